/*
 * Builds the plot window and keeps its list of curve rows, which the rest of the package reads
 * when it writes a plot. The constructor lays out a control row, a limits row and a scrolling
 * curve panel, then opens any readable files named in args. actionPerformed and itemStateChanged
 * route button, checkbox and choice events; data files pass through
 * ReadDataFileHeadingNamesAndUnits and a column dialog before becoming rows. Axis and theta limits
 * are kept as strings, changed through the Set methods and the theta fields, and read back by
 * LSPlotWithGnuplot through the getters. Deleting a row rebuilds the whole curve panel so the
 * remaining rows close up and are renumbered.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSCheckbox;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSFrame;
import MivoVex.LSComponents.LSLabel;
import MivoVex.LSComponents.LSMessageDialog;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSComponents.LSTextFieldWithListenersIntDoubleString;
import MivoVex.LSUtility.LSArrayList;
import MivoVex.LSUtility.LSColor;
import MivoVex.LSUtility.LSDirFileName;
import MivoVex.LSUtility.LSDouble;
import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSStringList;
import MivoVex.LSUtility.LSSystem;

import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.GregorianCalendar;

/**
 * The plot window: a control row (add a function, data file, text or arrow, Plot, Help, Polar and
 * the axis limits) above a scrolling panel that holds one row per curve. Plot hands the rows to
 * LSPlotWithGnuplot.
 */
public class LSPlotFrame extends LSFrame implements ActionListener, ItemListener
{
	/**
	 * Compared with the current time at startup and on each Plot; once it has passed, a dialog is
	 * shown, but plotting still goes ahead.
	 */
	private GregorianCalendar myLicenseExpirationDate;

	/**
	 * One entry per curve row, in the order shown: LSPlotFunctionComponents,
	 * LSPlotDataFileComponents, LSPlotTextComponents or LSPlotArrowComponents.
	 */
	private LSArrayList myCurveComponents;

	/**
	 * Grid of heading labels and row components, laid out through myCurvePanelContainer and shown
	 * inside myCurveScrollPane.
	 */
	private Panel myCurvePanel;
	private ScrollPane myCurveScrollPane;
	private LSContainer myCurvePanelContainer;
	/**
	 * Kept so DeleteCurveRow can put the same labels back, with the constraints they were created
	 * with, after it clears the panel.
	 */
	private LSLabel[] myCurveHeadingLabels;

	/**
	 * actionPerformed tells these apart by object identity, so each must be the very instance that
	 * was created with this frame as its listener.
	 */
	private LSButton myFunctionButton, myDataFileButton, myTextButton, myArrowButton, myPlotButton, myHelpButton;
	private LSCheckbox myPolarCheckbox;

	/**
	 * The two booleans passed to each field pick x or y and min or max, in the same order as
	 * GetAxisLimitStringOrEmpty takes them: x min gets true, true and y max gets false, false.
	 */
	private LSTextFieldWithListenersForDoubleAxisLimits myXAxisMinTextField, myXAxisMaxTextField, myYAxisMinTextField, myYAxisMaxTextField;
	private LSTextFieldWithListenersIntDoubleString myThetaMinTextField, myThetaMaxTextField;

	// Axis limits as text; an empty y limit means autoscale.
	private String myXAxisMin = "-10", myXAxisMax = "10", myYAxisMin = "", myYAxisMax = "";
	/**
	 * Theta starts at 0 to 2π, the upper limit held as a string made from the double; when Polar
	 * is ticked these take the place of the x limits for new functions.
	 */
	private String myThetaMin = "0", myThetaMax = LSString.GetStringFromDouble(2 * Math.PI);

	/**
	 * Twelve headings, one per cell of a curve row, except that index 1 spans two cells.
	 */
	private static final String[] myCurveHeadingNames =
		{"#", "Function or file", "x", "y", "Line", "Width", "Marker", "Size", "Legend", "Scaling y", "Best fit", "Skip"};

	public LSPlotFrame(boolean isFirstPlotWindow, int licenseYear, int licenseMonth, int licenseDate, String[] args)
	{
		super("Plot");
		// Java's own, lenient reading of the numbers: month 0 is January, date 0 the day before the 1st.
		myLicenseExpirationDate = new GregorianCalendar(licenseYear, licenseMonth, licenseDate);
		// Only a starting capacity; rows are added one at a time as buttons or files create them.
		myCurveComponents = new LSArrayList(10);

		// Defaults for the frame's own grid: cells keep their preferred size and sit against the
		// left edge.
		myContainer.SetConstraintAnchor(GridBagConstraints.WEST);
		myContainer.SetConstraintFill(GridBagConstraints.NONE);
		myContainer.SetConstraintInsets(2, 4, 2, 4);
		// Each LSPanel is 0 cells wide, which, as for the last curve heading, ends the grid row,
		// so the controls and the limits sit on rows of their own above the curve panel.
		CreateControlPanel(new LSPanel(myContainer, 0, 1).GetPanelAsContainer());
		CreateLimitsPanel(new LSPanel(myContainer, 0, 1).GetPanelAsContainer());
		CreateCurvePanel();

		// Closing the first plot window ends the program.
		if (isFirstPlotWindow)
			addWindowListener(new WindowAdapter() { public void windowClosing(WindowEvent event) { System.exit(0); } });

		// The window is shown before the license check and before any files named in args are
		// opened.
		myContainer.PackLocateShowContainerDefaultAlignment();
		ShowNagDialogWhenLicenseExpired();

		// A null args is allowed, and paths that are not readable files are skipped without a
		// message. getAbsoluteFile makes getParent return a directory even for a bare name such as
		// data.txt, for which the relative File would give null.
		for (int i = 0; args != null && i < args.length; i++)
		{
			File file = new File(args[i]).getAbsoluteFile();
			if (file.isFile() && file.canRead())
				OpenDataFile(new LSDirFileName(file.getParent(), file.getName()));
		}
	}

	private void CreateControlPanel(LSContainer container)
	{
		container.SetConstraintInsets(0, 2, 0, 2);
		// Every button reports to this frame; actionPerformed decides what each one does.
		myFunctionButton = new LSButton("Function", container, 1, 1, this, null);
		myDataFileButton = new LSButton("Data file", container, 1, 1, this, null);
		myTextButton = new LSButton("Text", container, 1, 1, this, null);
		myArrowButton = new LSButton("Arrow", container, 1, 1, this, null);
		myPlotButton = new LSButton("Plot", container, 1, 1, this, null);
		myHelpButton = new LSButton("Help", container, 1, 1, this, null);
		// Width 0 ends the control row after the checkbox; its changes go to itemStateChanged.
		myPolarCheckbox = new LSCheckbox("Polar", false, null, container, 0, 1, this);
	}

	private void CreateLimitsPanel(LSContainer container)
	{
		container.SetConstraintInsets(0, 2, 0, 2);
		container.AddLabelToLayout1Wide1High("x min", Label.RIGHT);
		myXAxisMinTextField = new LSTextFieldWithListenersForDoubleAxisLimits(this, true, true, myXAxisMin, 6, true, container, 1, 1, null, null, null);
		container.AddLabelToLayout1Wide1High("x max", Label.RIGHT);
		myXAxisMaxTextField = new LSTextFieldWithListenersForDoubleAxisLimits(this, true, false, myXAxisMax, 6, true, container, 1, 1, null, null, null);
		container.AddLabelToLayout1Wide1High("y min", Label.RIGHT);
		myYAxisMinTextField = new LSTextFieldWithListenersForDoubleAxisLimits(this, false, true, myYAxisMin, 6, true, container, 1, 1, null, null, null);
		container.AddLabelToLayout1Wide1High("y max", Label.RIGHT);
		myYAxisMaxTextField = new LSTextFieldWithListenersForDoubleAxisLimits(this, false, false, myYAxisMax, 6, true, container, 1, 1, null, null, null);
		container.AddLabelToLayout1Wide1High("theta min", Label.RIGHT);
		// theta min spans 1 cell and theta max 0 cells, which ends the limits row.
		myThetaMinTextField = CreateThetaTextField(container, true, 1);
		container.AddLabelToLayout1Wide1High("theta max", Label.RIGHT);
		myThetaMaxTextField = CreateThetaTextField(container, false, 0);
	}

	/**
	 * A real number typed here becomes theta's minimum or maximum at once.
	 */
	private LSTextFieldWithListenersIntDoubleString CreateThetaTextField(LSContainer container, final boolean isMin, int wide)
	{
		return new LSTextFieldWithListenersIntDoubleString(LSColor.BackgroundColorSuggestingWarning, isMin ? myThetaMin : myThetaMax,
			8, true, container, wide, 1, null, null, null)
		{
			// Runs on Enter, focus loss or a key press. The parent check runs first, and a value
			// is stored only when it returns no error, so a field holding bad text leaves the last
			// good theta in place; isMin, captured from the enclosing call, picks which limit is
			// written.
			protected String LSTextFieldEventActionOrFocusLostOrKeyEventReturnErrorStringVirtual()
			{
				String errorStringOrNull = super.LSTextFieldEventActionOrFocusLostOrKeyEventReturnErrorStringVirtual();
				if (errorStringOrNull == null && isMin)
					SetThetaMinStringForFunctions(GetTextFieldAsString());
				else if (errorStringOrNull == null)
					SetThetaMaxStringForFunctions(GetTextFieldAsString());
				return errorStringOrNull;
			}
		};
	}

	private void CreateCurvePanel()
	{
		myCurvePanel = new Panel();
		myCurvePanelContainer = new LSContainer(myCurvePanel);
		// Sets the curve panel's anchor, fill and insets before the headings are added, just as is
		// done after each new row.
		ResetCurvePanelConstraints();
		myCurveHeadingLabels = new LSLabel[myCurveHeadingNames.length];
		// The file name is two cells wide, like a data row's; the last heading ends the row.
		for (int i = 0; i < myCurveHeadingNames.length; i++)
			myCurveHeadingLabels[i] = new LSLabel(myCurveHeadingNames[i], Label.CENTER, myCurvePanelContainer,
				i == 1 ? 2 : i == myCurveHeadingNames.length - 1 ? 0 : 1, 1);

		// Rows stay at the top left of the scrolling area.
		Panel topLeftPanel = new Panel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		topLeftPanel.add(myCurvePanel);
		myCurveScrollPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
		myCurveScrollPane.add(topLeftPanel);
		// Preferred size in pixels; the constraints below let the area grow and shrink with the
		// window.
		myCurveScrollPane.setPreferredSize(new Dimension(1150, 420));
		GridBagConstraints constraints = new GridBagConstraints();
		// REMAINDER ends the frame's row, and fill BOTH with weights of 1 gives all spare window
		// space to the scrolling area.
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.weightx = 1;
		constraints.weighty = 1;
		myContainer.AddComponentToLayout(myCurveScrollPane, constraints);
	}

	/**
	 * Rows change the anchor and fill of the curve panel while they build themselves, so the
	 * constraints are set again after each new row.
	 */
	private void ResetCurvePanelConstraints()
	{
		myCurvePanelContainer.SetConstraintAnchor(GridBagConstraints.CENTER);
		myCurvePanelContainer.SetConstraintFill(GridBagConstraints.HORIZONTAL);
		myCurvePanelContainer.SetConstraintInsets(1, 2, 1, 2);
	}

	public void actionPerformed(ActionEvent event)
	{
		// Sources are matched by identity: first the fixed controls, then each row's number
		// button.
		Object source = event.getSource();
		if (source == myFunctionButton)
			EventFunctionButton();
		else if (source == myDataFileButton)
			EventDataFileButton();
		else if (source == myTextButton)
			AddCurveRow(new LSPlotTextComponents(this));
		else if (source == myArrowButton)
			AddCurveRow(new LSPlotArrowComponents(this));
		else if (source == myPlotButton)
			EventPlotButton();
		else if (source == myHelpButton)
			new LSPlotHelpWithOSCommandDialog(this, LSSystem.GetGnuplotCommand() + " --version");
		else
			for (int i = 0; i < GetNumberOfCurves(); i++)
				if (source == GetCurveNumberButton(myCurveComponents.GetObjectAtIndex(i)))
				{
					// A row's number button deletes that row; return at once, because the indices
					// after it have shifted.
					DeleteCurveRow(i);
					return;
				}
	}

	public void itemStateChanged(ItemEvent event)
	{
		Object source = event.getSource();
		// The polar checkbox is handled on its own; any other item event is checked against every
		// data row's best fit and y column choices.
		if (source == myPolarCheckbox)
		{
			EventPolarCheckbox();
			return;
		}
		for (int i = 0; i < GetNumberOfCurves(); i++)
		{
			Object row = myCurveComponents.GetObjectAtIndex(i);
			if (!(row instanceof LSPlotDataFileComponents))
				continue;
			LSPlotDataFileComponents dataRow = (LSPlotDataFileComponents) row;
			if (source == dataRow.GetBestFitTypeChoice())
			{
				// The marker is set before the parameter dialog opens, and that dialog is given
				// this frame.
				dataRow.AutomaticallySetMarkerDueToBestFitChoice();
				dataRow.GetLegendLineMarkerScalingBestFitComponents().ProvideDialogToGuessNonlinearParametersInBestFitChoice(this);
			}
			else if (source == dataRow.GetYColumnNumberChoice())
				dataRow.AutomaticallySetTextInLegendFromDataCurveYAxis();
		}
	}

	private void EventFunctionButton()
	{
		String variable = GetFunctionIndependentVarNameXOrTheta();
		AddCurveRowWithNextLineType(new LSPlotFunctionComponents(this, "sin(" + variable + ")",
			GetXThetaMinStringForFunctions(), GetXThetaMaxStringForFunctions()));
	}

	private void EventDataFileButton()
	{
		// An AWT FileDialog is modal, so setVisible returns once a choice is made; getFile is null
		// on cancel, and then nothing is opened.
		FileDialog fileDialog = new FileDialog(this, "Open data file", FileDialog.LOAD);
		fileDialog.setVisible(true);
		if (fileDialog.getFile() != null)
			OpenDataFile(new LSDirFileName(fileDialog.getDirectory(), fileDialog.getFile()));
	}

	/**
	 * Reads the file's headings and units, asks for the x and y columns, and adds one row per
	 * ticked y column. View or Enter in the column dialog plots at once.
	 */
	private void OpenDataFile(LSDirFileName dirFileName)
	{
		LSStringList[] headingsAndUnits;
		try
		{
			// Only IOException is caught here; the user sees the full path, and no row is added.
			headingsAndUnits = ReadDataFileHeadingNamesAndUnits(dirFileName.GetDirFileNameFull());
		}
		catch (IOException exception)
		{
			LSMessageDialog.NewUserMessageDialog(this, "Unable to read the data file", dirFileName.GetDirFileNameFull());
			return;
		}
		LSStringList headings = headingsAndUnits[0];
		int numberOfColumns = headings.GetSizeOfArrayList();
		// The single-element and per-column arrays act as out parameters: they are read as soon as
		// the dialog's constructor returns. Unless the dialog changes them, x stays column 1, no y
		// column is ticked and auto plot stays off.
		int[] xColumnReturned = {1};
		boolean[] yColumnStatesReturned = new boolean[numberOfColumns];
		boolean[] autoViewPlotReturned = {false};
		new LSPlotDataFileXYColumnNamesDialog(this, dirFileName.GetFileNameShort(), headings, 1,
			xColumnReturned, yColumnStatesReturned, autoViewPlotReturned);
		// Indices here are 0-based, but rows take 1-based column numbers: ticking the second and
		// third boxes adds two rows with y columns 2 and 3, both sharing the chosen x column.
		// headingsAndUnits[1] may be null.
		for (int column = 0; column < numberOfColumns; column++)
			if (yColumnStatesReturned[column])
				AddCurveRowWithNextLineType(new LSPlotDataFileComponents(this, dirFileName, headings, headingsAndUnits[1],
					xColumnReturned[0], column + 1));
		// Plots once, after every ticked row has been added.
		if (autoViewPlotReturned[0])
			EventPlotButton();
	}

	/**
	 * Returns the column headings and the units (null when the file has no units line). Lines
	 * starting with # are comments; before the first line of numbers, a line of words gives the
	 * headings and a second one the units. Without a heading line the columns are named Column 1,
	 * Column 2, and so on.
	 */
	static LSStringList[] ReadDataFileHeadingNamesAndUnits(String fullPath) throws IOException
	{
		// Slot 0 takes the first word or number line and slot 1 a second word line; otherwise slot
		// 1 stays null.
		LSStringList[] headingsAndUnits = new LSStringList[2];
		int numberOfWordLines = 0;
		// try-with-resources closes the reader both on success and on exception; a failed open or
		// read propagates as IOException.
		try (BufferedReader reader = new BufferedReader(new FileReader(fullPath)))
		{
			String line;
			while ((line = reader.readLine()) != null)
			{
				String trimmedLine = line.trim();
				// Blank and # lines are skipped wherever they appear and are not counted as lines.
				if (trimmedLine.isEmpty() || trimmedLine.startsWith("#"))
					continue;
				String[] words = trimmedLine.split("\\s+");
				// Only the first word decides: 1.5 abc counts as numbers, while abc 1.5 counts as
				// words.
				boolean isLineOfNumbers = LSDouble.IsValidDoubleFromString(words[0]);
				// Numbers after a single word line end the scan, which leaves the units null.
				if (isLineOfNumbers && numberOfWordLines > 0)
					break;
				LSStringList list = new LSStringList(words.length);
				for (int i = 0; i < words.length; i++)
					list.AddStringToArray(isLineOfNumbers ? "Column " + (i + 1) : words[i]);
				headingsAndUnits[numberOfWordLines++] = list;
				// Trace: # comment, time speed, s m/s, 0 1 gives headings time, speed and units s,
				// m/s; the scan stops after two word lines or at any line of numbers.
				if (isLineOfNumbers || numberOfWordLines == 2)
					break;
			}
		}
		// An empty or comment-only file yields an empty heading list, so callers see 0 columns
		// rather than null.
		if (headingsAndUnits[0] == null)
			headingsAndUnits[0] = new LSStringList(0);
		return headingsAndUnits;
	}

	private void EventPlotButton()
	{
		// When the license has expired the dialog comes first, and the plot still runs afterwards.
		ShowNagDialogWhenLicenseExpired();
		// A new LSPlotWithGnuplot reads the frame's rows and limits as they stand at this moment.
		new LSPlotWithGnuplot(this).PlotWithGnuplot();
	}

	private void EventPolarCheckbox()
	{
		String variable = GetFunctionIndependentVarNameXOrTheta();
		// Only function rows get the new variable and are checked again; data, text and arrow rows
		// are left as they are.
		for (int i = 0; i < GetNumberOfCurves(); i++)
		{
			Object row = myCurveComponents.GetObjectAtIndex(i);
			if (row instanceof LSPlotFunctionComponents)
			{
				((LSPlotFunctionComponents) row).GetPlotFunctionTextField().SetFunctionIndependentVariable(variable);
				((LSPlotFunctionComponents) row).VerifyTextFieldIsFunctionOfIndependentVariable();
			}
		}
	}

	private void ShowNagDialogWhenLicenseExpired()
	{
		// The calendar is midnight at the start of the given date, so the dialog already shows
		// during that day.
		if (new GregorianCalendar().after(myLicenseExpirationDate))
			new LSPlotExpiredOrNoLicenseDialog(this);
	}

	/**
	 * A new function or data row takes the next regular line type after the last function or data
	 * row; the first one stays Solid.
	 */
	private void AddCurveRowWithNextLineType(Object row)
	{
		// Only the last function or data row in list order sets lineType. Text and arrow rows are
		// ignored, and when there are no such rows lineType stays 0.
		int lineType = 0;
		for (int i = 0; i < GetNumberOfCurves(); i++)
		{
			Object earlierRow = myCurveComponents.GetObjectAtIndex(i);
			if (earlierRow instanceof LSPlotFunctionComponents)
				lineType = ((LSPlotFunctionComponents) earlierRow).GetLineTypeChoiceComponent().GetSelectedIndex();
			else if (earlierRow instanceof LSPlotDataFileComponents)
				lineType = ((LSPlotDataFileComponents) earlierRow).GetLineTypeChoiceComponent().GetSelectedIndex();
		}
		// The else branch casts to LSPlotDataFileComponents, so only function or data rows may be
		// passed here.
		int nextLineType = LSPlotLineType.GetNextRegularGuiLineType(lineType);
		if (row instanceof LSPlotFunctionComponents)
			((LSPlotFunctionComponents) row).SetLineType(nextLineType);
		else
			((LSPlotDataFileComponents) row).SetLineType(nextLineType);
		AddCurveRow(row);
	}

	private void AddCurveRow(Object row)
	{
		// Only records the row and refreshes the layout; this method does not place the row's
		// components in myCurvePanel.
		myCurveComponents.AddObjectToArray(row);
		ResetCurvePanelConstraints();
		// Validating the scroll pane lays it out again, so the new row shows and the scroll bars
		// update.
		myCurveScrollPane.validate();
	}

	/**
	 * Removes the row, lays the remaining rows out again and renumbers their buttons.
	 */
	private void DeleteCurveRow(int index)
	{
		// Trace: deleting index 1 of rows 1, 2, 3 leaves two rows whose buttons read 1 and 2.
		myCurveComponents.RemoveObjectAtIndex(index);
		// removeAll drops the headings as well, so they are added back first, with their original
		// constraints.
		myCurvePanel.removeAll();
		for (int i = 0; i < myCurveHeadingLabels.length; i++)
			myCurvePanelContainer.AddComponentToLayout(myCurveHeadingLabels[i], myCurveHeadingLabels[i].GetConstraintsWhenCreated());
		// Any row that is not one of the first three types is cast to LSPlotArrowComponents, so
		// the list must hold only the four row types.
		for (int i = 0; i < GetNumberOfCurves(); i++)
		{
			Object row = myCurveComponents.GetObjectAtIndex(i);
			if (row instanceof LSPlotFunctionComponents)
				((LSPlotFunctionComponents) row).AddAllFunctionComponents(myCurvePanelContainer);
			else if (row instanceof LSPlotDataFileComponents)
				((LSPlotDataFileComponents) row).AddAllDataFileComponents(myCurvePanelContainer);
			else if (row instanceof LSPlotTextComponents)
				((LSPlotTextComponents) row).AddAllTextComponents(myCurvePanelContainer);
			else
				((LSPlotArrowComponents) row).AddAllPlotArrowComponents(myCurvePanelContainer);
			GetCurveNumberButton(row).setLabel(LSString.GetStringFromInteger(i + 1));
		}
		myCurveScrollPane.validate();
	}

	private static LSButton GetCurveNumberButton(Object row)
	{
		// Follows the same four-type rule as DeleteCurveRow; any other object would fail the final
		// cast.
		if (row instanceof LSPlotFunctionComponents)
			return ((LSPlotFunctionComponents) row).myCurveNumberButtonFunction;
		if (row instanceof LSPlotDataFileComponents)
			return ((LSPlotDataFileComponents) row).myCurveNumberButtonDataFile;
		if (row instanceof LSPlotTextComponents)
			return ((LSPlotTextComponents) row).myCurveNumberButtonText;
		return ((LSPlotArrowComponents) row).myCurveNumberButtonArrow;
	}

	/**
	 * The value of one axis limit for the plot: empty when its field is empty (autoscale).
	 */
	String GetAxisLimitStringOrEmpty(boolean isXAxisTrueElseYAxisFalse, boolean isMinTrueElseMaxFalse)
	{
		if (isXAxisTrueElseYAxisFalse)
			return isMinTrueElseMaxFalse ? GetLimitOrEmpty(myXAxisMinTextField, myXAxisMin) : GetLimitOrEmpty(myXAxisMaxTextField, myXAxisMax);
		return isMinTrueElseMaxFalse ? GetLimitOrEmpty(myYAxisMinTextField, myYAxisMin) : GetLimitOrEmpty(myYAxisMaxTextField, myYAxisMax);
	}

	private static String GetLimitOrEmpty(LSTextFieldWithListenersIntDoubleString textField, String limit)
	{
		// Emptiness is judged from the field's text, but the value returned is the stored string
		// set through the Set methods: a cleared x max field gives "", and so autoscale, even
		// while myXAxisMax still holds 10.
		return LSString.IsStringEmptyOrNull(textField.GetTextFieldAsString()) ? "" : limit;
	}

	LSArrayList GetCurveComponents()
	{
		// Returns the list itself, not a copy; LSPlotWithGnuplot iterates it directly.
		return myCurveComponents;
	}

	public LSContainer GetCurvePanelContainer()
	{
		return myCurvePanelContainer;
	}

	public String GetFunctionIndependentVarNameXOrTheta()
	{
		return LSPlotFunction.GetIndependentVariableNameXTheta(IsPolarPlot());
	}

	/**
	 * The newest font chosen in any text row, or null when none was chosen.
	 */
	public LSFont GetLastTextComponentFontOrNull()
	{
		LSFont font = null;
		for (int i = 0; i < GetNumberOfCurves(); i++)
		{
			Object row = myCurveComponents.GetObjectAtIndex(i);
			// Later rows overwrite earlier ones, so the last text row in list order that has a
			// font wins.
			if (row instanceof LSPlotTextComponents && ((LSPlotTextComponents) row).GetTextFontChosen() != null)
				font = ((LSPlotTextComponents) row).GetTextFontChosen();
		}
		return font;
	}

	public int GetNumberOfCurves()
	{
		return myCurveComponents.GetSizeOfArrayList();
	}

	public int GetNumberOfDataCurves()
	{
		int numberOfDataCurves = 0;
		for (int i = 0; i < GetNumberOfCurves(); i++)
			if (myCurveComponents.GetObjectAtIndex(i) instanceof LSPlotDataFileComponents)
				numberOfDataCurves++;
		return numberOfDataCurves;
	}

	public String GetXThetaMaxStringForFunctions()
	{
		// Polar picks the theta limit; otherwise the stored x limit is returned.
		return IsPolarPlot() ? myThetaMax : myXAxisMax;
	}

	public String GetXThetaMinStringForFunctions()
	{
		return IsPolarPlot() ? myThetaMin : myXAxisMin;
	}

	public boolean IsPolarPlot()
	{
		return myPolarCheckbox.GetCheckboxState();
	}

	public void SetThetaMaxStringForFunctions(String thetaMax)
	{
		// The value is stored and then shown; the field update is skipped when the field already
		// shows this text.
		myThetaMax = thetaMax;
		ShowLimitInTextField(myThetaMaxTextField, thetaMax);
	}

	public void SetThetaMinStringForFunctions(String thetaMin)
	{
		myThetaMin = thetaMin;
		ShowLimitInTextField(myThetaMinTextField, thetaMin);
	}

	public void SetXAxisMaxForFunctions(String xAxisMax, boolean immediate)
	{
		myXAxisMax = xAxisMax;
		// With immediate false only the stored value changes, and the field keeps its current
		// text.
		if (immediate)
			ShowLimitInTextField(myXAxisMaxTextField, xAxisMax);
	}

	public void SetXAxisMinForFunctions(String xAxisMin, boolean immediate)
	{
		myXAxisMin = xAxisMin;
		if (immediate)
			ShowLimitInTextField(myXAxisMinTextField, xAxisMin);
	}

	public void SetYAxisMaxForFunctions(String yAxisMax, boolean immediate)
	{
		myYAxisMax = yAxisMax;
		if (immediate)
			ShowLimitInTextField(myYAxisMaxTextField, yAxisMax);
	}

	public void SetYAxisMinForFunctions(String yAxisMin, boolean immediate)
	{
		myYAxisMin = yAxisMin;
		if (immediate)
			ShowLimitInTextField(myYAxisMinTextField, yAxisMin);
	}

	/**
	 * Text the field already shows is left alone, so typing in it keeps its caret.
	 */
	private static void ShowLimitInTextField(LSTextFieldWithListenersIntDoubleString textField, String limit)
	{
		// The comparison is case sensitive.
		if (!LSString.IsStringsEqualCaseSensitive(textField.GetTextFieldAsString(), limit))
			textField.SetTextFieldFromString(limit);
	}
}
