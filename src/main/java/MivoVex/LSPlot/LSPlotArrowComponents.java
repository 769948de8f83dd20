/*
 * Builds and holds the input widgets for one arrow row of the plot frame's curve panel: a numbered
 * button, an arrow-end choice, a line type choice, a line width field and a sub-panel of four
 * start/end coordinate fields. The constructor creates every widget directly inside the frame's
 * curve panel container. AddAllPlotArrowComponents can then place the same widgets into any
 * container, using the layout constraints recorded when each was created. The getters read the
 * current widget contents on each call, and IsArrowComplete combines them to decide whether the
 * row can be drawn.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSChoice;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSLabel;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSComponents.LSTextFieldWithListenersIntDoubleString;
import MivoVex.LSUtility.LSColor;
import MivoVex.LSUtility.LSDouble;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSSystem;

import java.awt.GridBagConstraints;
import java.awt.Label;

/**
 * One instance per arrow row; the fields hold the live widgets, so every value is read back from
 * them rather than cached.
 */
class LSPlotArrowComponents
{
	/**
	 * Public so other code can reach the numbered button directly; its label is fixed at
	 * construction and is not renumbered later.
	 */
	public LSButton myCurveNumberButtonArrow;
	private LSChoice myArrowTipTailChoice;
	private LSLabel myArrowTipTailLabel;
	private LSPanel myStartAndEndValuesPanel;

	private LSPlotLineTypeChoice myArrowLineType;
	private LSTextField myArrowLineWidth;
	
	private LSTextFieldWithListenersIntDoubleString	myArrowStartXLocationTextField;
	private LSTextFieldWithListenersIntDoubleString	myArrowStartYLocationTextField;
	private LSTextFieldWithListenersIntDoubleString	myArrowEndXLocationTextField;
	private LSTextFieldWithListenersIntDoubleString	myArrowEndYLocationTextField;
	
	public LSPlotArrowComponents(LSPlotFrame inLSPlotFrame)
	{
		LSContainer curvePanelContainerOfLSPlotFrame;
		LSContainer startAndEndValuesPanel;
		
		// The number shown is one more than the frame's curve count at this moment, so with 2
		// curves already present the button reads "3".
		curvePanelContainerOfLSPlotFrame = inLSPlotFrame.GetCurvePanelContainer();
		int curveNumber = inLSPlotFrame.GetNumberOfCurves()+1;
		this.myCurveNumberButtonArrow = new LSButton(LSString.GetStringFromInteger(curveNumber),curvePanelContainerOfLSPlotFrame,1,1,inLSPlotFrame,null);			
		this.myArrowTipTailLabel = curvePanelContainerOfLSPlotFrame.AddLabelToLayout1Wide1High("Arrow type = ", Label.RIGHT);
		// The entries are added in a fixed order, so GetArrowTipTail returns 0 for tip, 1 for
		// tail, 2 for both and 3 for a plain line segment; reordering these lines changes the
		// meaning of every stored index.
		this.myArrowTipTailChoice = new LSChoice(4,curvePanelContainerOfLSPlotFrame,3,1,null);
		this.myArrowTipTailChoice.AddString("Arrow at tip");
		this.myArrowTipTailChoice.AddString("Arrow at tail");
		this.myArrowTipTailChoice.AddString("Arrow at tip and tail");
		this.myArrowTipTailChoice.AddString("No arrows (line segment)");
		this.myArrowTipTailChoice.SetSelectedIndex(0);
		this.myArrowLineType = new LSPlotLineTypeChoice(curvePanelContainerOfLSPlotFrame,inLSPlotFrame);
		// The width field gets 2 columns on Windows and 4 elsewhere, so its on-screen size differs
		// between platforms.
		int numberOfColumns = (LSSystem.IsOperatingSystemPCWindows())?2:4;
		this.myArrowLineWidth = new LSTextField("5.0 ",numberOfColumns,true,curvePanelContainerOfLSPlotFrame,1,1,null,null,null);
		// The anchor is switched to WEST just before the coordinate panel is created, so that
		// panel picks up the left-aligned anchor; the anchor stays WEST on the container
		// afterwards.
		curvePanelContainerOfLSPlotFrame.SetConstraintAnchor(GridBagConstraints.WEST);
		this.myStartAndEndValuesPanel = new LSPanel(curvePanelContainerOfLSPlotFrame,GridBagConstraints.REMAINDER,1);
		startAndEndValuesPanel = this.myStartAndEndValuesPanel.GetPanelAsContainer();
		this.CreateStartAndEndValuesOfLineSegment(startAndEndValuesPanel);
	}
	
	/**
	 * Adds the six top-level widgets in row order, reusing each widget's creation-time
	 * constraints; the four coordinate fields come along inside the panel and are not added
	 * separately.
	 */
	public void AddAllPlotArrowComponents(LSContainer inLSContainer)
	{
		inLSContainer.AddComponentToLayout(this.myCurveNumberButtonArrow, this.myCurveNumberButtonArrow.GetConstraintsWhenCreated());

		inLSContainer.AddComponentToLayout(this.myArrowTipTailLabel, this.myArrowTipTailLabel.GetConstraintsWhenCreated());

		inLSContainer.AddComponentToLayout(this.myArrowTipTailChoice,this.myArrowTipTailChoice.GetConstraintsWhenCreated());

		inLSContainer.AddComponentToLayout(this.myArrowLineType,this.myArrowLineType.GetConstraintsWhenCreated());
				
		inLSContainer.AddComponentToLayout(this.myArrowLineWidth,this.myArrowLineWidth.GetConstraintsWhenCreated());

		inLSContainer.AddComponentToLayout(this.myStartAndEndValuesPanel,this.myStartAndEndValuesPanel.GetConstraintsWhenCreated());		
	}
	
	
	/**
	 * Adds a right-aligned label, then a 3-column field that shares the same container, so each
	 * call appends one label/field pair in order.
	 */
	private LSTextFieldWithListenersIntDoubleString CreateStartAndEndValueOfLineSegmentLSTextField(
		LSContainer inLSContainer,
		String inLabelString,
		String inTextFieldString)
	{
		LSTextFieldWithListenersIntDoubleString textField;

		inLSContainer.AddLabelToLayout1Wide1High(inLabelString, Label.RIGHT);
		textField = new LSTextFieldWithListenersIntDoubleString(LSColor.BackgroundColorSuggestingWarning,
																inTextFieldString,3,true,inLSContainer,1,1,
																null,null,null);

		return textField;

	}
	
	/**
	 * Default segment runs from (0.0, 0.0) to (1.0, 1.0); the four calls run in xStart, yStart,
	 * xEnd, yEnd order, and that order is also the left-to-right order on screen.
	 */
	private void CreateStartAndEndValuesOfLineSegment(LSContainer inLSContainer)
	{
		this.myArrowStartXLocationTextField = this.CreateStartAndEndValueOfLineSegmentLSTextField(inLSContainer,
																								  "xStart=",
																								  "0.0");
		this.myArrowStartYLocationTextField = this.CreateStartAndEndValueOfLineSegmentLSTextField(inLSContainer,
																								  "yStart=",
																								  "0.0");
		this.myArrowEndXLocationTextField = this.CreateStartAndEndValueOfLineSegmentLSTextField(inLSContainer,
																								  "xEnd=",
																								  "1.0");
		this.myArrowEndYLocationTextField = this.CreateStartAndEndValueOfLineSegmentLSTextField(inLSContainer,
																								  "yEnd=",
																								  "1.0");
	}
	
	public String GetArrowEndXLocationAsString() { return this.myArrowEndXLocationTextField.GetTextFieldAsString(); }
	public String GetArrowEndYLocationAsString() { return this.myArrowEndYLocationTextField.GetTextFieldAsString(); }
	public LSChoice GetArrowLineType() { return this.myArrowLineType; }
	/**
	 * Parsing is done on every call; when the text is not a valid non-negative number, the
	 * alternate value 1.0 is returned instead of 5.0.
	 */
	public double GetArrowLineWidth() { return this.myArrowLineWidth.GetTextFieldAsValidDoubleNonNegativeOrAlternate(1.); }
	public String GetArrowStartXLocationAsString() { return this.myArrowStartXLocationTextField.GetTextFieldAsString(); }
	public String GetArrowStartYLocationAsString() { return this.myArrowStartYLocationTextField.GetTextFieldAsString(); }
	public int GetArrowTipTail() { return this.myArrowTipTailChoice.GetSelectedIndex(); }
	
	/**
	 * Returns false as soon as any coordinate field is empty or null, or when the width is not a
	 * valid non-negative double; the coordinate text is only checked for emptiness here, not
	 * parsed as a number.
	 */
	public boolean IsArrowComplete()
	{
		if (LSString.IsStringEmptyOrNull(this.GetArrowStartXLocationAsString())) { return false; }
		if (LSString.IsStringEmptyOrNull(this.GetArrowStartYLocationAsString())) { return false; }
		if (LSString.IsStringEmptyOrNull(this.GetArrowEndXLocationAsString())) { return false; }
		if (LSString.IsStringEmptyOrNull(this.GetArrowEndYLocationAsString())) { return false; }
		if (LSDouble.IsValidDoubleNonNegative(this.GetArrowLineWidth()) == false) { return false; }
		
		return true;
	}
}
