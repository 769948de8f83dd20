/*
 * Builds a modeless dialog that shows system and Java help text above four command-line fields and
 * runs the entered command through LSSystem. The constructor lays out the text area, a label, the
 * fields and an Execute/Cancel button row, then shows the dialog and focuses the first field.
 * actionPerformed and keyTyped both funnel into the same two handlers, so the Execute button and
 * Enter behave identically, as do Cancel and Escape. After each run every field is recoloured by
 * the success flag and the help text is re-read.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSDialog;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSComponents.LSTextArea;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSUtility.LSSystem;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class LSPlotHelpWithOSCommandDialog
										extends LSDialog
										implements
										ActionListener,
										KeyListener
{

	/**
	 * Fixed count of command fields; it sizes the field array and bounds every loop over it.
	 */
	private static final int myNumberOfTextFieldsForOSCommand = 4;
	private LSButton myExecuteButton;
	private LSButton myCancelButton;
	private LSTextField[] myArrayOfOperatingSystemCommandsLSTextField;

	/**
	 * Kept as a field so EventExecuteButton can replace its text after a command has run.
	 */
	private LSTextArea myTextAreaWithOSHelpInformation;

	public LSPlotHelpWithOSCommandDialog(Frame dialogFrame, String commandToExecute)
	{
		super(dialogFrame, "PlotGenesis Operating System Help",
												false, false);
		myContainer.SetConstraintAnchor(GridBagConstraints.CENTER);
		myContainer.SetConstraintFill(GridBagConstraints.BOTH);
		myContainer.SetConstraintInsets(2, 4, 2, 2);
		myTextAreaWithOSHelpInformation = LSTextArea.NewLSTextArea(LSSystem.GetTextForHelpAboutOperatingSystemAndJava(),
								0, /* editable, */ false, myContainer, 0, 1);
		myContainer.AddBlankLineOne();
		String endingSpacesForTextFieldLabel = "   ";
		myContainer.AddLabelToLayoutRowRemainder1High("Enter" +
				" Operating System Command (with optional arguments):" + endingSpacesForTextFieldLabel, Label.LEFT);
		myArrayOfOperatingSystemCommandsLSTextField = new LSTextField[myNumberOfTextFieldsForOSCommand];
		for (int i=0; i < myNumberOfTextFieldsForOSCommand; i++) 
			{
			// Only the first field is pre-filled with the command passed in; the others start from
			// null, that is, empty.
			myArrayOfOperatingSystemCommandsLSTextField[i] = new LSTextField((i == 0 ? commandToExecute : null),
						80, true, myContainer, 0, 1, this, null, this);
			}
		
		CreateButtonPanel((new LSPanel(myContainer, 0, 1)).GetPanelAsContainer());
		myContainer.PackLocateShowContainerDefaultAlignment();
 		// Focus is requested after the dialog is packed and shown, so typing goes straight into
 		// the first command field.
 		myArrayOfOperatingSystemCommandsLSTextField[0].RequestFocus();
	}
	
	private void CreateButtonPanel(LSContainer container)
		{
		container.SetConstraintFill(GridBagConstraints.VERTICAL);
			{
			myExecuteButton = new LSButton("Execute", container, 1, 1, this, null);
			myCancelButton = new LSButton("Cancel", container, 1, 1, this, null);
			}
		container.SetConstraintFill(GridBagConstraints.BOTH);
		}

	private void EventCancelButton()
	{
		super.Dispose();
	}

	/**
	 * Only the leading run of non-empty fields counts: with "ls", "-l", "" and "x", the count
	 * stops at 2 and "x" is ignored.
	 */
	private void EventExecuteButton()
	{
		// get number of operating system command lines and put them into an array
		int numberOfTextFields;
		for (numberOfTextFields=0; numberOfTextFields < myNumberOfTextFieldsForOSCommand; numberOfTextFields++)
			{
			String oneTextField = myArrayOfOperatingSystemCommandsLSTextField[numberOfTextFields].GetTextFieldAsNonEmptyString();
			if (oneTextField == null) break; // commands end at the first empty text field
			}
		// With the first field empty, nothing runs and the field colours and help text are left as
		// they were.
		if (numberOfTextFields <= 0) 
			{
			return;
			}
		String[] arrayOfOperatingSystemCommands = new String[numberOfTextFields];
				
		for (int i=0; i < numberOfTextFields; i++) {
			arrayOfOperatingSystemCommands[i] = myArrayOfOperatingSystemCommandsLSTextField[i].GetTextFieldAsNonEmptyString();
		}

		final boolean output = false;
		final boolean throwException = false;

		// a single command line is executed as one string, multiple lines as an array
		boolean success;
		if (numberOfTextFields == 1)
			{
			success = LSSystem.ExecuteSystemCommandFromSingleString(arrayOfOperatingSystemCommands[0], output, throwException);
			}
		else
			{
			success = LSSystem.ExecuteSystemCommandFromArrayOfStrings(arrayOfOperatingSystemCommands, output, throwException);
			}
		
		// All four fields are coloured, including empty ones past the counted run, so the whole
		// group shows the last result.
		for (int i=0; i<myNumberOfTextFieldsForOSCommand; i++)
			myArrayOfOperatingSystemCommandsLSTextField[i].SetTextFieldForeAndBackGroundColorOKOrError(success);
			
		{
		// Re-reading the help text lets the area show what LSSystem reports after the command has
		// run.
		String textForInfo = LSSystem.GetTextForHelpAboutOperatingSystemAndJava();
		myTextAreaWithOSHelpInformation.SetTextAreaString(textForInfo);
		}			

		myArrayOfOperatingSystemCommandsLSTextField[0].RequestFocus();
	}

	/**
	 * Dispatch is by source identity; any other source is ignored.
	 */
	public void actionPerformed(ActionEvent ae)
		{
		Object object = ae.getSource();
		if (object == myCancelButton)
			EventCancelButton();
		else if (object == myExecuteButton)
			EventExecuteButton();
		}

	public void keyPressed(KeyEvent ke)
	{
		// Enter and Escape are handled once, when the key is typed.
	}

	public void keyReleased(KeyEvent ke)
	{
	}

	// KeyListener: Enter executes, Escape cancels
	public void keyTyped(KeyEvent ke)
		{
			{
			switch (ke.getKeyChar())
				{
				case '\n' :
		 			EventExecuteButton();
					break;

				// VK_ESCAPE has the same value as the Escape character, so it matches what
				// getKeyChar returns when Escape is typed.
				case KeyEvent.VK_ESCAPE :
		 			EventCancelButton();
					break;
				}
			}
		}

}
