package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSCheckbox;
import MivoVex.LSComponents.LSChoice;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSDialog;
import MivoVex.LSComponents.LSMessageDialog;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSUtility.LSArrayList;
import MivoVex.LSUtility.LSDouble;
import MivoVex.LSUtility.LSInteger;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSStringList;

import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Results go back through arrays supplied by the caller. OK, View and Enter write them even when
 * no y column is ticked. Cancel and Escape leave them as they were, apart from the auto-view flag
 * reset below.
 */
public class LSPlotDataFileXYColumnNamesDialog extends LSDialog implements ActionListener, KeyListener
{
	// Dialog for selecting one x-axis column and one or more y-axes columns from a data file.

	private LSArrayList myArrayOfCheckboxes;
	private int myNumberOfColumns;

	private boolean[] myAutoViewPlotReturnedOrNull;
	/**
	 * Must hold at least one entry per column heading. Entry k belongs to the checkbox of data
	 * column k.
	 */
	private boolean[] myYAxisColumnHeadingStatesReturned;
	/**
	 * A one-element array. It receives an X choice index where 0 is Row number, while the Y states
	 * are indexed by data column without that offset.
	 */
	private int[] myXAxisColumnReturned;

	private LSChoice myXAxisColumnChoice;

	private LSButton myAutoViewPlotButton;

	private LSButton myOKButton;
	private LSButton myCancelButton;
	private LSButton myHelpButton;


	// CONSTRUCTOR METHOD
	public LSPlotDataFileXYColumnNamesDialog(
		LSPlotFrame parentMainFrame,
		String fileShortName,
		LSStringList columnHeadingNames,
		int xAxisColumnDefault,
		int[] xAxisColumnReturned,
		boolean[] yAxisColumnHeadingStatesReturned,
		boolean[] autoViewPlotReturnedOrNull)
	{
		super(parentMainFrame, "Select x-Axis and y-Axes from " + fileShortName, true, false);

		// Basic constraints for components in dialog.
		myContainer.SetConstraintAnchor(GridBagConstraints.CENTER);
		myContainer.SetConstraintFill(GridBagConstraints.BOTH);
		myContainer.SetConstraintInsets(2,4,2,2);

		// Set output parameters.

		myXAxisColumnReturned = xAxisColumnReturned;
		myYAxisColumnHeadingStatesReturned = yAxisColumnHeadingStatesReturned;
		myAutoViewPlotReturnedOrNull = autoViewPlotReturnedOrNull;

		// Starts as false so that Cancel, Escape or OK leaves auto-view off.
		if (myAutoViewPlotReturnedOrNull != null)
			myAutoViewPlotReturnedOrNull[0] = false;

		// Choice panel for x-Axis column.
		CreateChoicePanelForXAxis(columnHeadingNames, xAxisColumnDefault);

		// Checkbox panel for y-Axes columns.
		boolean secondCheckboxSelectedAsDefault = (parentMainFrame.GetNumberOfDataCurves() == 0);
		// The second column is pre-ticked only when the frame has no data curves yet.
		CreateCheckboxPanelForYAxis(columnHeadingNames, secondCheckboxSelectedAsDefault);

		// Button panel
		int headerRequiredStringLength = LSString.GetStringLength("Select y-axes columns from " + fileShortName) + 7;
		final int emulatorEOLcharactersAllowableWidth = 80;

		// Example: for "a.dat" the header needs 32 + 7 = 39 characters. Anything longer is capped
		// at 80.
		int headerPanelWidth = (headerRequiredStringLength > emulatorEOLcharactersAllowableWidth ?
			emulatorEOLcharactersAllowableWidth : headerRequiredStringLength);

		myContainer.AddBlankLineAsString(headerPanelWidth);

		LSPanel buttonPanel = new LSPanel(myContainer, 0, 1);
		LSContainer buttonContainer = buttonPanel.GetPanelAsContainer();
		CreateButtonPanel(buttonContainer);

		addKeyListener(this);

		myContainer.PackLocateShowContainerDefaultAlignment();

		RequestFocus();
	}


	// CREATE BUTTON PANEL METHOD
	private void CreateButtonPanel(LSContainer buttonContainer)
	{

		buttonContainer.SetConstraintFill(GridBagConstraints.VERTICAL);

		// Button panel.

		if (myAutoViewPlotReturnedOrNull != null)
			myAutoViewPlotButton	=  new LSButton(" View " , buttonContainer, 1, 1, this, null );

		myOKButton     = new LSButton(" OK " 	  , buttonContainer, 1, 1, this, null );
		myCancelButton = new LSButton(" Cancel " , buttonContainer, 1, 1, this, null );
		myHelpButton   = new LSButton(" Help "   , buttonContainer, 1, 1, this, null);

		buttonContainer.SetConstraintFill(GridBagConstraints.BOTH);
	}

	// CREATE CHECKBOX PANEL FOR Y-AXIS METHOD
	private void CreateCheckboxPanelForYAxis(LSStringList columnHeadingNames, boolean secondCheckboxSelectedAsDefault)
	{
		// Create panel of dialog box that has check boxes, one for each column in a data file.

		LSPanel checkboxPanel = new LSPanel(myContainer, 0, 1);
		LSContainer checkboxContainer = checkboxPanel.GetPanelAsContainer();

		myNumberOfColumns = columnHeadingNames.GetSizeOfArrayList();
		myArrayOfCheckboxes = new LSArrayList(myNumberOfColumns);

		// Create minimum 7 rows.  Standard layout of rectangular array.

		final double maximumPerColumn = 22;

		// Each run of this many checkboxes ends one layout row. A row holds at least 7, and more
		// only above 154 columns. For example, 30 columns give max(ceil(30/22), 7) = 7, so the
		// rows hold 7, 7, 7, 7 and 2.
		int numberOfRowsRequired = LSInteger.Max((int) LSDouble.Ceil(myNumberOfColumns / maximumPerColumn), 7);

		// Add components into dialog box grid used for overall layout of components.

		int numberOfCheckboxesInCurrentColumn = 0;

		for (int checkboxesAdded = 0; checkboxesAdded < myNumberOfColumns; ++checkboxesAdded)
		{
			// Set position of component in layout that is same as components in dialog box.

			boolean startNewColumn = ( (++numberOfCheckboxesInCurrentColumn < numberOfRowsRequired) ? false : true);

			// The final checkbox also ends its row, unless the count has already ended it.
			boolean lastColumnOfCheckboxes = (!startNewColumn && checkboxesAdded + 1 == myNumberOfColumns);

			// Width 0 ends the current row of the layout.
			int checkboxWidth = (startNewColumn || lastColumnOfCheckboxes ? 0 : 1);

			if (startNewColumn)
				numberOfCheckboxesInCurrentColumn = 0;

			// Only checkbox index 1 can start ticked.
			boolean secondCheckboxSelected = (checkboxesAdded == 1 ? secondCheckboxSelectedAsDefault : false);

			String checkboxLabel = columnHeadingNames.GetStringAtIndex(checkboxesAdded) + " ";
			LSCheckbox checkbox = new LSCheckbox(checkboxLabel, secondCheckboxSelected, null, checkboxContainer, checkboxWidth, 1, null);
			myArrayOfCheckboxes.AddObjectToArray(checkbox);
		}
	}

	private void CreateChoicePanelForXAxis(LSStringList columnHeadingNames, int xAxisColumnDefault)
	{
		// Choice panel for x-Axis column.

		LSPanel choicePanel = new LSPanel(myContainer, 0, 1);
		LSContainer choiceContainer = choicePanel.GetPanelAsContainer();

		choiceContainer.AddLabelToLayout1Wide1High(" x-Axis:", Label.CENTER);
		// The frame is null here. The choice still gets the same Row number first entry as the
		// curve choices.
		myXAxisColumnChoice = LSPlotDataFileComponents.AddColumnHeadings(null, choiceContainer, 0, columnHeadingNames);

		myXAxisColumnChoice.SetSelectedIndex(xAxisColumnDefault);
	}


	public void actionPerformed(ActionEvent event)
	{
		final Object sourceObject = event.getSource();

		// Returning here stops a null source from matching myAutoViewPlotButton, which stays null
		// when no auto-view array was given.
		if (sourceObject == null)
			return;

		final boolean isDataPlotViewRequested = true;

		// View and OK take the same path. Only the auto-view flag differs.
		if (sourceObject == myAutoViewPlotButton)
			EventOKButton(isDataPlotViewRequested);
		else if (sourceObject == myOKButton)
			EventOKButton(!isDataPlotViewRequested);
		else if (sourceObject == myCancelButton)
			EventCancelButton();
		else if (sourceObject == myHelpButton)
			EventHelpButton();
		else
			return;
	}


	private void EventCancelButton()
	{
		Dispose();
	}


	private void EventHelpButton()
	{
		LSMessageDialog.NewUserMessageDialog(this,
			"Select one x-axis column.",
			"Select one or more check-boxes for y-axes.",
			"Otherwise, press Cancel.");
	}

	private void EventOKButton(boolean isDataPlotViewRequested)
	{
		// Outputs are written even when this returns false. In that case the dialog stays open for
		// another attempt.
		final boolean isXYColumnSelectionSuccessful = ProcessDialogBoxActions();

		if (isXYColumnSelectionSuccessful)
		{
			if (myAutoViewPlotReturnedOrNull != null)
				myAutoViewPlotReturnedOrNull[0] = isDataPlotViewRequested;

			Dispose();
		}
		else
		{
			LSMessageDialog.NewUserMessageDialog(this,
				"No y-axes columns were selected for graphing.",
				"Select one or more check-boxes or press Cancel.");
		}
	}


	// PROCESS DIALOG BOX ACTIONS METHOD
	private boolean ProcessDialogBoxActions()
	{

		// Future calculations need state of Y column checkboxes and xAxisColumn choice.

		myXAxisColumnReturned[0] = myXAxisColumnChoice.GetSelectedIndex();

		// Process state of checkboxes for y-axis data columns to determine number selected
		// and save state of checkboxes for subsequent processing of table.

		int numberOfVerticalColumnsSelected = 0;

		for (int column = 0; column < myNumberOfColumns; ++column)
		{
			LSCheckbox checkbox = (LSCheckbox) myArrayOfCheckboxes.GetObjectAtIndex(column);

			boolean yColumnCheckboxWasSelected = checkbox.GetCheckboxState();

			if (yColumnCheckboxWasSelected)
				++numberOfVerticalColumnsSelected;

			// Every entry is overwritten, including unticked ones, so no earlier value in the
			// array survives.
			myYAxisColumnHeadingStatesReturned[column] = yColumnCheckboxWasSelected;
		}

		// Only the Y selection is checked. Any X index is accepted, including Row number.
		return (numberOfVerticalColumnsSelected > 0);
	}

	// OVERRIDE KEY PRESSED METHOD
	public void keyPressed(KeyEvent event)
	{
		// Enter key views the plot, Escape key cancels the dialog, once, when the key is typed.
	}

	// OVERRIDE KEY RELEASED METHOD
	public void keyReleased(KeyEvent event)
	{
		// Do nothing.
	}
	// OVERRIDE KEY TYPED METHOD
	public void keyTyped(KeyEvent event)
	{
		// Get current keyboard character typed by user.

		char keyChar = event.getKeyChar();

		switch (keyChar)
		{
		// Enter behaves like View, not OK. When there is no auto-view array, the flag is simply
		// not stored.
		case '\n':
			final boolean isDataPlotViewRequested = true;
			EventOKButton(isDataPlotViewRequested);
			return;
		case '\u001b':
			EventCancelButton();
			return;
		default:
			// Do not process any other key.
			return;
		}
	}
}
