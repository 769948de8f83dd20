/*
 * Maps GUI line-type indices to display names and to the line-type number or style name sent to
 * gnuplot. Indices 1 to 7 are regular dashed or solid lines; indices 8 to 12 select gnuplot
 * plotting styles instead of a numbered line type.
 */
package MivoVex.LSPlot;

import MivoVex.LSUtility.LSString;

class LSPlotLineType 
	{
	private int myGuiLineTypeNumber;

	// GuiLineTypeNumber == 0 means "None"
	// 1 means solid line, gnuplot 1
	// gnuplot 2 is long dashes
	// gnuplot 3 is short dashes
	
	private static final String[] myLineTypeNamesForGuiUserSelection = 
				{"None/thin", "Solid", "Short Dashed", "Long Dashed", "Dotted", "Long Dash/Dot",
										"Short Dash/Dot", "Dash Dash/Space", "Bargraph",
										"Impulse", "Step-right", "Step-middle", "Step-left" };

	public LSPlotLineType(int guiLineTypeNumber)
		{
		SetGuiLineTypeNumber(guiLineTypeNumber);
		}

	public static String GetGuiLineTypeNamei(int guiLineTypeNumber)
		{
		return myLineTypeNamesForGuiUserSelection[GetGuiLineTypeNumberOrDefault(guiLineTypeNumber)];
		}


	public int GetGuiLineTypeNumber()
		{
		return myGuiLineTypeNumber;
		}

	/**
	 * Any index outside the name table falls back to 1, the solid line; -1 or 13 both give 1.
	 */
	private static int GetGuiLineTypeNumberOrDefault(int guiLineTypeNumber)
		{
		return ((guiLineTypeNumber >= 0) && (guiLineTypeNumber < GetTotalNumberOfGuiLineTypes())
							? guiLineTypeNumber : 1);
		}
	
	/**
	 * GUI 2 and 3 are swapped because the GUI lists short dashes before long dashes while gnuplot
	 * uses the opposite order: GUI 2 gives "3". Indices 8 to 12 return a style name, and every
	 * other index is returned unchanged as text, for example 0 gives "0".
	 */
	public static String GetLineNumberOrStyleNameForGnuplot(int guiLineTypeNumber)
		{
		String lineStyleName = null;
		int gnuPlotLineTypeNumber = guiLineTypeNumber; 
		switch (guiLineTypeNumber)
			{
			case 2 :
				gnuPlotLineTypeNumber = 3;
				break;
			case 3 :
				gnuPlotLineTypeNumber = 2;
				break;
			case 8 :
				lineStyleName = "boxes";
				break;
			case 9 :
				lineStyleName = "impulses";
				break;
			case 10 :
				lineStyleName = "steps";
				break;
			case 11 :
				lineStyleName = "histeps";
				break;
			case 12 :
				lineStyleName = "fsteps";
				break;
			}
		return (lineStyleName == null ? LSString.GetStringFromInteger(gnuPlotLineTypeNumber) :
												lineStyleName);
		} 

	public static int GetMaxGnuplotLineTypeNumber()
		{
		return 7;
		}
	
	/**
	 * Cycles through 1 to 7: 3 gives 4, 7 gives 1, and 0 gives 1.
	 */
	public static int GetNextRegularGuiLineType(int currentGuiLineTypeNumber)
		{
		return 1 + (currentGuiLineTypeNumber % GetMaxGnuplotLineTypeNumber());
		}
	
	public static int GetTotalNumberOfGuiLineTypes()
		{
		return myLineTypeNamesForGuiUserSelection.length;
		}
		
	public static boolean IsGuiLineTypeBarGraph(int guiLineTypeNumber)
		{
		return guiLineTypeNumber == 8;
		}
		
	/**
	 * Accepts 0 to 7 inclusive, which includes the None/thin entry.
	 */
	public static boolean IsRegularGnuplotLineTypeNumber(int lineTypeNumber)
		{
		return ((lineTypeNumber >= 0) && (lineTypeNumber <= GetMaxGnuplotLineTypeNumber()));
		}

	private void SetGuiLineTypeNumber(int guiLineTypeNumber)
		{
		myGuiLineTypeNumber = GetGuiLineTypeNumberOrDefault(guiLineTypeNumber);
		}

	}
