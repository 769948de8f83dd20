package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSChoice;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSUtility.LSArrayList;
import MivoVex.LSUtility.LSDirFileName;
import MivoVex.LSUtility.LSInteger;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSStringList;

import java.awt.GridBagConstraints;

/**
 * One instance per data-file curve. Its choices store indices, and index 0 is always the Row
 * number entry added by AddColumnHeadings.
 */
class LSPlotDataFileComponents
{
	// This class contains GUI components for one curve that is a data file.

	private LSDirFileName myDirFileName;
	private LSTextField myFileNameTextField;

	public LSButton myCurveNumberButtonDataFile;

	// X-axis and Y-axis data column numbers.
	// Storing the index numbers for column header selections instead of strings to avoid problem
	// if two column header names are the same.
	private LSChoice myCurveXColumnNumberChoice;
	/**
	 * Both choices list Row number first, so data column k sits at choice index k + 1.
	 */
	private LSChoice myCurveYColumnNumberChoice;

	/**
	 * One unit per data column, with no entry for Row number. GetXOrYColumnUnits depends on this
	 * when it offsets the choice index.
	 */
	private LSStringList myColumnUnitStrings;

	// Best fit, type, smooth, markers, marker scaling factor, data transition, legend.

	private LSPlotLegendLineMarkerScalingBestFitComponents myLegendLineMarkerScalingBestFitComponents;

	// Legend last set automatically, or " " once the user has edited the legend manually.

	private String myPreviousAutomaticLegendDescription;

	// Row number is the column heading name for the row numbers.

	public static final String myRowNumberHeadingName = "Row number";

	/**
	 * Matched case-insensitively, either bare or in parentheses. For example, "units" and
	 * "(NoUnits)" are both left out of labels.
	 */
	private static final String[] myListOfBoringUnits = { "Dimensionless", "None", "NoUnit", "NoUnits", "Unit", "Units" };

	// CONSTRUCTOR METHOD
	public LSPlotDataFileComponents(
		LSPlotFrame mainFrame,
		LSDirFileName dirFileName,
		LSStringList columnHeadingList,
		LSStringList columnUnitStrings,
		int xColumnNumber,
		int yColumnNumber
		)
	{
		// Main constructor method.

		myDirFileName = dirFileName;

		LSContainer curvePanelInFrame = mainFrame.GetCurvePanelContainer();

		// Add button, text field and column headers.

		int curveNumber = mainFrame.GetNumberOfCurves() + 1;

		// The button shows a 1-based curve number, so the first curve reads "1".
		myCurveNumberButtonDataFile = new LSButton(LSString.GetStringFromInteger(curveNumber), curvePanelInFrame, 1, 1, mainFrame, null);

		myFileNameTextField = new LSTextField(myDirFileName.GetFileNameShort(), 18, true, curvePanelInFrame, 2, 1, null, null, null);

		// Make text field be read only to prevent user from inadvertently changing value.
		// Set background color of text field to normal frame background color.

		myFileNameTextField.SetTextFieldEditableAndBackgroundColorOfTextField(false);

		// Both choices are built from the same headings list, so they always hold the same items
		// in the same order.
		myCurveXColumnNumberChoice = AddColumnHeadings(mainFrame, curvePanelInFrame, 1, columnHeadingList);
		myCurveYColumnNumberChoice = AddColumnHeadings(mainFrame, curvePanelInFrame, 1, columnHeadingList);

		// These are choice indices, not data column indices. 0 selects Row number.
		myCurveXColumnNumberChoice.SetSelectedIndex(xColumnNumber);
		myCurveYColumnNumberChoice.SetSelectedIndex(yColumnNumber);

		myColumnUnitStrings = columnUnitStrings;

		// Best fit, type, smooth, markers, marker scaling factor, data transition, legend.

		myLegendLineMarkerScalingBestFitComponents = new LSPlotLegendLineMarkerScalingBestFitComponents(curvePanelInFrame, mainFrame, true);

		// This must run after the Y choice, the unit strings and the legend components exist,
		// because it reads all three.
		AutomaticallySetTextInLegendFromDataCurveYAxis();

		curvePanelInFrame.SetConstraintFill(GridBagConstraints.BOTH);

	}

	// ADD ALL DATA FILE COMPONENTS METHOD
	public void AddAllDataFileComponents(LSContainer curvePanel)
	{
		curvePanel.AddComponentToLayout(myCurveNumberButtonDataFile,	myCurveNumberButtonDataFile.GetConstraintsWhenCreated() );
		curvePanel.AddComponentToLayout(myFileNameTextField,			myFileNameTextField.GetConstraintsWhenCreated() );

		curvePanel.AddComponentToLayout(myCurveXColumnNumberChoice,		myCurveXColumnNumberChoice.GetConstraintsWhenCreated() );
		curvePanel.AddComponentToLayout(myCurveYColumnNumberChoice,		myCurveYColumnNumberChoice.GetConstraintsWhenCreated() );
	
		myLegendLineMarkerScalingBestFitComponents.AddAllLegendEtcComponents(curvePanel);
	}

	// ADD COLUMN HEADINGS METHOD
	public static LSChoice AddColumnHeadings(LSPlotFrame mainFrame, LSContainer curvePanel, int xAnchor, LSStringList columnHeadingList)
	{
		int dataColumns = columnHeadingList.GetSizeOfArrayList();
		// Caps the open list at 10 visible entries. With 25 columns it still shows 10.
		int numberOfColumnHeadingsForChoiceToDisplayOnceOpened = LSInteger.Min(dataColumns, 10);

		LSChoice choice = new LSChoice(numberOfColumnHeadingsForChoiceToDisplayOnceOpened, curvePanel, xAnchor, 1, mainFrame);

		// Added before the data headings so that index 0 is Row number in every choice built here.
		choice.AddString(myRowNumberHeadingName);

		for (int column = 0; column < dataColumns; ++column)
			choice.AddString(columnHeadingList.GetStringAtIndex(column));

		return choice;
	}

	public void AutomaticallySetMarkerDueToBestFitChoice()
	{
		// If user changes Best fit choice, this method changes Marker choice from None to Cross unless best fit choice
		// is None or Cubic spline selected.

		LSPlotLegendLineMarkerScalingBestFitComponents legendLineMarkerScalingBestFitComponents = GetLegendLineMarkerScalingBestFitComponents();

		// The marker is left alone for None and Cubic spline fits.
		if (IsBestFitTypeNone() || IsBestFitTypeCubicSpline() )
			return;

		LSChoice markerTypeChoice = legendLineMarkerScalingBestFitComponents.GetMarkerTypeChoice();

		int selectedIndex = markerTypeChoice.GetSelectedIndex();
		final int indexNoMarker = 0;

		// A marker the user already picked is kept. Only None (index 0) is replaced, and it
		// becomes Cross (index 2, after the dot).
		if (selectedIndex != indexNoMarker)
			return;

		final int indexCross = 2;
		markerTypeChoice.SetSelectedIndex(indexCross);
	}

	public void AutomaticallySetTextInLegendFromDataCurveYAxis()
	{
		// This method determines if previously the legend was heading name or blank.
		
		// If previously the legend was heading name, change legend if heading name has changed.
		// If previously the legend was blank, do not change legend.

		// Once the user has manually changed the legend, the previous legend description is " "
		// and the legend is no longer automatically changed by resetting the Y-axis column.

		if (myPreviousAutomaticLegendDescription == " ")
			return;

		// Determine state of Legend text field.

		LSPlotLegendLineMarkerScalingBestFitComponents legendLineMarkerScalingBestFitComponents = GetLegendLineMarkerScalingBestFitComponents();

		String currentLegendDescription = legendLineMarkerScalingBestFitComponents.GetLegendDescription();

		// This is false only when no automatic legend was set yet (null) and the legend is empty.
		// Every other state counts as non-empty.
		boolean isCurrentLegendNonempty = ( (myPreviousAutomaticLegendDescription == null) && LSString.IsStringEmptyOrNull(currentLegendDescription) ? false : true);

		boolean userManuallyEditedExistingLegend = isCurrentLegendNonempty
			&& !LSString.IsStringsEqualCaseSensitive(myPreviousAutomaticLegendDescription, currentLegendDescription);

		if (userManuallyEditedExistingLegend)
		{
			// Do not automatically change comment in legend by user resetting the Y-axis column
			// (user manually changed legend).

			myPreviousAutomaticLegendDescription = " ";
			return;
		}

		// Automatically set the legend.

		String yAxisHeadingName = GetYColumnChoiceSelectedString();
		String yAxisDataColumnUnits = GetYColumnChoiceSelectedUnits();
		String headingNameAndUnitsForLegend = GetHeadingNameAndUnits(yAxisHeadingName, yAxisDataColumnUnits);

		// Skipping an identical write leaves the text field untouched when the heading has not
		// changed.
		if (LSString.IsStringsEqualCaseSensitive(myPreviousAutomaticLegendDescription, headingNameAndUnitsForLegend) )
			; // Legend description does not need to be changed.
		else
		{
			// An empty heading gives a null result, and null is stored. The next call then again
			// treats an empty legend as unedited.
			myPreviousAutomaticLegendDescription = headingNameAndUnitsForLegend;
			legendLineMarkerScalingBestFitComponents.SetLegendDescription(headingNameAndUnitsForLegend);
		}

	}


	public LSChoice GetBestFitTypeChoice()
	{
		return myLegendLineMarkerScalingBestFitComponents.GetBestFitTypeChoice();
	}

	public LSDirFileName GetDirFileName()
	{
		return myDirFileName;
	}

	public static String GetHeadingNameAndUnits(String baseHeadingName, String baseHeadingUnits)
	{
		// Put units into the heading name to create a string
		// that can be displayed as an axis label and added into the legend.

		if (LSString.IsStringEmptyOrNull(baseHeadingName))
			return null;

		// Units are appended exactly as given, after one space. The parentheses in the example
		// below must already be part of the units string.
		if (LSPlotDataFileComponents.IsStringNullEmptyOrBoringUnits(baseHeadingUnits) )
			return baseHeadingName; // Example:  v

		// Example:  v (km/hr)

		String headingNameAndUnits = baseHeadingName + " " + baseHeadingUnits;

		return headingNameAndUnits;
	}

	public LSPlotLegendLineMarkerScalingBestFitComponents GetLegendLineMarkerScalingBestFitComponents()
	{
		return myLegendLineMarkerScalingBestFitComponents;
	}

	public LSChoice GetLineTypeChoiceComponent()
	{
		return myLegendLineMarkerScalingBestFitComponents.GetLineTypeChoice();
	}

	public LSChoice GetMarkerTypeChoiceComponent()
	{
		return myLegendLineMarkerScalingBestFitComponents.GetMarkerTypeChoice();
	}

	public String GetXColumnChoiceSelectedString()
	{
		return myCurveXColumnNumberChoice.GetSelectedItemAsString();
	}

	public String GetXColumnChoiceSelectedUnits()
	{
		return GetXOrYColumnUnits(myCurveXColumnNumberChoice);
	}

	public int GetXColumnNumber()
	{
		// Returns the choice index, which is one higher than the data column index. 0 means Row
		// number.
		return myCurveXColumnNumberChoice.GetSelectedIndex();
	}

	public LSChoice GetXColumnNumberChoice()
	{
		return myCurveXColumnNumberChoice;
	}

	private String GetXOrYColumnUnits(LSChoice choice)
	{
		int numberOfItems = (choice == null ? 0 : choice.GetItemCount() );

		if (numberOfItems == 0)
			return null;

		// If first column heading string is "Row number", then counter must start with 1.

		int counterOffset;
		String firstString = choice.GetItemAsString(0);

		// Example: with Row number first, 3 data columns and 3 units, choice index 2 maps to unit
		// 1.
		counterOffset = (LSString.IsStringsEqualCaseSensitive(firstString, myRowNumberHeadingName) ? 1 : 0);

		int numberOfUnits = LSArrayList.GetSizeOfArrayList(myColumnUnitStrings);

		// If the unit list does not line up with the choice items, this returns no units rather
		// than the units of a different column.
		if (numberOfUnits + counterOffset != numberOfItems)
			return null;

		int selectedIndex = choice.GetSelectedIndex();
		if (selectedIndex == 0 && counterOffset > 0)
			return null; // Row number does not have units.

		int columnUnitNumber = selectedIndex - counterOffset;

		if (columnUnitNumber >= numberOfUnits)
			return null;

		return myColumnUnitStrings.GetStringAtIndex(columnUnitNumber);
	}

	public String GetYColumnChoiceSelectedString()
	{
		return myCurveYColumnNumberChoice.GetSelectedItemAsString();
	}

	public String GetYColumnChoiceSelectedUnits()
	{
		return GetXOrYColumnUnits(myCurveYColumnNumberChoice);
	}

	public int GetYColumnNumber()
	{
		return myCurveYColumnNumberChoice.GetSelectedIndex();
	}

	public LSChoice GetYColumnNumberChoice()
	{
		return myCurveYColumnNumberChoice;
	}

	

	public boolean IsBestFitTypeCubicSpline()
	{
		return myLegendLineMarkerScalingBestFitComponents.IsBestFitTypeCubicSpline()
	;
	}

	public boolean IsBestFitTypeNone()
	{
		return myLegendLineMarkerScalingBestFitComponents.IsBestFitTypeNone();
	}

	public static boolean IsStringNullEmptyOrBoringUnits(String str)
	{
		// Null or empty returns true without entering the loop. The loop stops at the first match.
		boolean stringNullEmptyOrBoringUnits = LSString.IsStringEmptyOrNull(str);

		int numberOfItems = myListOfBoringUnits.length;

		for (int index = 0; index < numberOfItems && stringNullEmptyOrBoringUnits == false; ++index)
		{
			String boringUnit = myListOfBoringUnits[index];

			stringNullEmptyOrBoringUnits = LSString.IsStringsEqualCaseInsensitive(boringUnit, str);

			if (stringNullEmptyOrBoringUnits == false)
				stringNullEmptyOrBoringUnits = LSString.IsStringsEqualCaseInsensitive("(" + boringUnit + ")", str);
		}

		return stringNullEmptyOrBoringUnits;
	}

	public void SetLineType(int lineType)
	{
		myLegendLineMarkerScalingBestFitComponents.SetLineType(lineType);
	}

}
