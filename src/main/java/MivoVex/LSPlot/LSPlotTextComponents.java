/*
 * Builds and reads one row of text-entry controls in the plot frame's curve panel. The row holds a
 * curve-number button, a text field, and a side panel with x and y location fields, a
 * Left/Center/Right radio group, Rotate and Behind checkboxes, and a Font button. The constructor
 * creates every component in the frame's container, and AddAllTextComponents later re-adds them
 * using the constraints each one recorded at creation. The Font button is the only event handled
 * here; the font the user confirms is kept in a field for later reads. Getters expose the current
 * field and checkbox states, and IsTextComplete checks that the text and both coordinates are
 * non-empty.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSCheckbox;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSFontChooserDialog;
import MivoVex.LSComponents.LSLabel;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSComponents.LSTextFieldWithListenersIntDoubleString;
import MivoVex.LSUtility.LSColor;
import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSStringList;

import java.awt.CheckboxGroup;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listens only for its own Font button; the curve-number button reports its clicks to the plot
 * frame instead.
 */
class LSPlotTextComponents implements ActionListener       // for text specific objects
{
	/**
	 * Reference to the owning LSPlotFrame
	 */
	private LSPlotFrame             myPlotFrame;

	// Components for text
	public  LSButton         myCurveNumberButtonText;
	private LSLabel          myTextLabel;
	private LSTextField      myText;

	private LSCheckbox        myLeftJustify, myCenterJustify, myRightJustify;

	private LSCheckbox        myRotateVerticalCheckBox;
	private LSCheckbox        myTextIsBehindPlotCheckBox;
	private LSButton         myTextFontButton;
	/**
	 * Stays null until the user confirms a font in the dialog, and keeps the last confirmed font
	 * when a later dialog returns null.
	 */
	private LSFont          myTextFontChosen;                     // last chosen font

	private LSPanel          myTextLocationJustificationRotationPanel;
	/**
	 * Location values are kept and returned as raw strings; nothing in this class parses them.
	 */
	private LSTextFieldWithListenersIntDoubleString myTextXLocationTextField;
	private LSTextFieldWithListenersIntDoubleString myTextYLocationTextField;


	public LSPlotTextComponents(LSPlotFrame thePlotFrame)
	{
		myPlotFrame       = thePlotFrame;
		LSContainer curvePanelContainer = myPlotFrame.GetCurvePanelContainer();
		// The button shows the number the new curve will get: with 3 curves already in the frame,
		// it is labelled "4".
		int numberOfCurveToBeAdded                 = myPlotFrame.GetNumberOfCurves() + 1;
							//   String buttonLabel, 	                          LSContainer container, int numCol, int numRow, ActionListener theActionListener, FocusListener theFocusListener
		myCurveNumberButtonText  = new LSButton(LSString.GetStringFromInteger(numberOfCurveToBeAdded), curvePanelContainer, 1, 1, thePlotFrame, null);
		myTextLabel              = curvePanelContainer.AddLabelToLayout1Wide1High("Text = ", Label.RIGHT);
						 // String initialText,  int numberOfColumns, boolean isEditable, LSContainer container, int columns, int rows, ActionListener theActionListener, FocusListener theFocusListener, KeyListener theKeyListener
		myText                   = new LSTextField( "SomeText",            20,              true,           curvePanelContainer,    3,         1,              null, null, null);
		// The panel goes to the right side and takes the rest of the row.
		curvePanelContainer.SetConstraintAnchor(GridBagConstraints.EAST);
		// The anchor is set to EAST just above, before this call, so the panel is placed with that
		// anchor. Creating the panel first would lose it.
		myTextLocationJustificationRotationPanel = new LSPanel(curvePanelContainer,0, 1);
		// Anchors the inner container EAST before CreateTextLocationJustificationRotationPanel
		// adds its controls, so they are created with that anchor.
		myTextLocationJustificationRotationPanel.GetPanelAsContainer().SetConstraintAnchor(GridBagConstraints.EAST);
		CreateTextLocationJustificationRotationPanel(myTextLocationJustificationRotationPanel.GetPanelAsContainer());
	}

	/**
	 * Re-inserts the four top-level components built by the constructor, each with the constraints
	 * it recorded when created, so the row comes back with the layout it was first built with.
	 */
	public void AddAllTextComponents (LSContainer curvePanelContainer)
	{
		curvePanelContainer.AddComponentToLayout(myCurveNumberButtonText, myCurveNumberButtonText.GetConstraintsWhenCreated());
		curvePanelContainer.AddComponentToLayout(myTextLabel, myTextLabel.GetConstraintsWhenCreated());
		curvePanelContainer.AddComponentToLayout(myText, myText.GetConstraintsWhenCreated());
		curvePanelContainer.AddComponentToLayout(myTextLocationJustificationRotationPanel, myTextLocationJustificationRotationPanel.GetConstraintsWhenCreated());
	}

	/**
	 * Controls are appended left to right in call order: x field, y field, a spacer, three
	 * justification boxes, another spacer, then Rotate, Behind and Font.
	 */
	private void CreateTextLocationJustificationRotationPanel(LSContainer container)
	{
		container.AddLabelToLayout1Wide1High("x=", Label.RIGHT);
										//    String initialText,                        int numberOfColumns,true, LSContainer container,int columns, int rows,        ActionListener theActionListener, FocusListener theFocusListener, KeyListener theKeyListener
		myTextXLocationTextField = new LSTextFieldWithListenersIntDoubleString(LSColor.BackgroundColorSuggestingWarning, "0.0",              4,              true,          container,           1,    1,           null,                     null,                  null);
		container.AddLabelToLayout1Wide1High("y=", Label.RIGHT);
										//    String initialText,                        int numberOfColumns,true, LSContainer container,int columns, int rows,        ActionListener theActionListener, FocusListener theFocusListener, KeyListener theKeyListener
		myTextYLocationTextField = new LSTextFieldWithListenersIntDoubleString(LSColor.BackgroundColorSuggestingWarning, "0.0",              4,              true,          container,           1,    1,           null,                     null,                  null);
		container.AddLabelToLayout1Wide1High("   ", Label.CENTER);

		// The shared group makes the three justification boxes mutually exclusive, and Left starts
		// selected, so exactly one is checked from the start.
		CheckboxGroup justifyRadioButtonExclusiveGroup = new CheckboxGroup();                        // String checkboxLabel, boolean setChecked, CheckboxGroup grp, LSContainer container,int wide, int high
		myLeftJustify           =   new LSCheckbox("Left", true, justifyRadioButtonExclusiveGroup, container,1, 1, null);
		myCenterJustify         =   new LSCheckbox("Center",false, justifyRadioButtonExclusiveGroup,container,1,1, null);
		myRightJustify          =   new LSCheckbox("Right",false,justifyRadioButtonExclusiveGroup, container,1, 1, null);
		container.AddLabelToLayout1Wide1High(" ", Label.CENTER);
		// A null group makes Rotate and Behind independent checkboxes, and both start unchecked.
		myRotateVerticalCheckBox  = new LSCheckbox ("Rotate", false, null, container, 1, 1, null);
		myTextIsBehindPlotCheckBox = new LSCheckbox ("Behind", false, null, container, 1, 1, null);
		// Passing this object as the listener routes Font clicks to actionPerformed below.
		myTextFontButton          = new LSButton ("Font", container, 1, 1, this, null);
	}

	public void actionPerformed(ActionEvent theEvent)
	{
		Object source = theEvent.getSource();
		if (source == myTextFontButton)
			EventFontButtonForTextComponent();
	}

	private void EventFontButtonForTextComponent()
	{
		// Seeds the dialog with this row's last confirmed font, or otherwise with the frame's last
		// text font, which may itself be null.
		LSFont oldFont = (myTextFontChosen != null)?   myTextFontChosen : myPlotFrame.GetLastTextComponentFontOrNull();
		// The family list offered in the dialog comes from LSPlotWithGnuplot rather than from the
		// system's installed fonts.
		LSStringList fontFamilyNames = LSPlotWithGnuplot.GetGnuplotFontFamilyNames();
		LSStringList fontStyleNames  = LSFont.GetFontStyleNames();
		LSStringList fontSizeNames   = LSFont.GetFontSizeNames();
		LSFont fontFromFontChooser = (new LSFontChooserDialog(myPlotFrame, fontFamilyNames, fontStyleNames, fontSizeNames, oldFont,false)).GetFontOrNullFromFontChooserDialog();
		// A null result leaves the previous choice, or null, untouched.
		if (fontFromFontChooser != null)
		{
			myTextFontChosen = fontFromFontChooser;
		}
	}

	public String GetText()            {return myText.GetTextFieldAsString();}
	public LSFont      GetTextFontChosen(){return myTextFontChosen;  }

	/**
	 * Depends on the radio group: Left wins if checked, then Center, and anything else reports
	 * Right. For example, with Center checked it returns LSPlotText.myTextCenterJustified.
	 */
	public int GetTextJustification()   { return (myLeftJustify.GetCheckboxState()) ? LSPlotText.myTextLeftJustified : (myCenterJustify.GetCheckboxState()) ? LSPlotText.myTextCenterJustified : LSPlotText.myTextRightJustified;}

	public String GetTextXLocation(){ return myTextXLocationTextField.GetTextFieldAsString();  }
	public String GetTextYLocation() { return myTextYLocationTextField.GetTextFieldAsString();   }
	public boolean IsTextBehindPlot()  {return myTextIsBehindPlotCheckBox.GetCheckboxState();    }      // false is DEFAULT, text is behind plot only if checked
	/**
	 * Returns false if the x location, the y location or the text is empty or null. Only emptiness
	 * is checked here, so a location such as "abc" still counts as complete.
	 */
	public boolean IsTextComplete()
	{
		if  (LSString.IsStringEmptyOrNull(GetTextXLocation()) || LSString.IsStringEmptyOrNull(GetTextYLocation())   ||  LSString.IsStringEmptyOrNull(myText.GetTextFieldAsString()))
			return false;
		else
			return true;
	}

	public boolean IsTextRotateVertical(){return myRotateVerticalCheckBox.GetCheckboxState();}

} // END LSPlotTextComponents
