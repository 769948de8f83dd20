/*
 * Holds one GUI marker-type index and the table of marker names shown in the GUI. Any out-of-range
 * index is replaced by 0, "None", both in the stored value and when a name is looked up.
 */
package MivoVex.LSPlot;

class LSPlotMarkerType 
{
	/**
	 * Always a valid index into the name table, because the constructor stores it only through the
	 * range check.
	 */
	private int myGuiMarkerTypeNumber;
	
	private static final String[] myMarkerTypeNamesForGuiUserSelection =
				{"None", ". (dot)", "+ (cross)", "x", "* (star)", "Square", "SQUARE",
										"Circle", "CIRCLE", "TriangleUp", "TRIANGLEUp", "TriangleDown",
										"TRIANGLEDown", "Diamond", "DIAMOND", "Hexagon", "HEXAGON"};

	public LSPlotMarkerType(int guiMarkerTypeNumber)
		{
		SetGuiMarkerTypeNumber(guiMarkerTypeNumber);
		}

	public static String GetGuiMarkerTypeNamei(int markerTypeNumber)
		{
		return myMarkerTypeNamesForGuiUserSelection[GetGuiMarkerTypeNumberOrDefault(markerTypeNumber)];
		}
	
	public int GetGuiMarkerTypeNumber()
		{
		return myGuiMarkerTypeNumber;
		}

	/**
	 * Counts the names including "None", so the range of valid indices is 0 to this value minus
	 * one.
	 */
	public static int GetNumberOfGuiMarkerTypes()
		{
		return myMarkerTypeNamesForGuiUserSelection.length;
		}
	
	/**
	 * Provides a valid marker type even for an out-of-range value.
	 * @return (myMarkerTypeNamesForGuiUserSelection.length > markerTypeNumber >= 0
	 *         ?  markerTypeNumber : 0).
	 */
	private static int GetGuiMarkerTypeNumberOrDefault(int markerTypeNumber)
		{
		return ((markerTypeNumber >= 0) && (markerTypeNumber < GetNumberOfGuiMarkerTypes())
								? markerTypeNumber : 0);
		}
		
	private void SetGuiMarkerTypeNumber(int guiMarkerTypeNumber)
		{
		myGuiMarkerTypeNumber =
				GetGuiMarkerTypeNumberOrDefault(guiMarkerTypeNumber);
		}

}
