/*
 * Shows a modal notice with an enlarged title label, one OK button and a scroll bar. Pressing OK
 * steps the scroll bar across its range with a pause at each step, then disposes the dialog. A
 * static flag shared by every instance shortens the pause once any instance has finished this, so
 * the first acknowledgement waits longer than later ones.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSDialog;
import MivoVex.LSComponents.LSFrame;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSComponents.LSScrollBar;
import MivoVex.LSUtility.LSColor;
import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSSystem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class LSPlotExpiredOrNoLicenseDialog extends LSDialog implements ActionListener
{
	private LSButton myOKButton;
	private LSScrollBar myScrollBar;

	// Set once the NAG screen has been acknowledged; later displays use a shorter delay.

	private static boolean myHasNagScreenAlreadyBeenDisplayed;


	// CONSTRUCTOR METHOD
	public LSPlotExpiredOrNoLicenseDialog(LSFrame parentFrameOrNull)
	{  	super(
			parentFrameOrNull, 
			"Purchase  software  at  www.software-vendor.example ",
			true,
			false); 

		// Basic constraints for components in this dialog.

		myContainer.SetConstraintAnchor(10);
		myContainer.SetConstraintFill(1);
		myContainer.SetConstraintInsets(2,4,2,4);

		// Create title with larger font for emphasizing this is NAG screen.

		final double largerFactor = 1.2;
		// The title size is 1.2 times the user font size, truncated toward zero: a user size of 12
		// gives 14, since 12 × 1.2 = 14.4.
		int oneLabelFontSize = (int) (largerFactor * LSFont.GetUserFontSize() );
 		LSFont oneLabelFont = new LSFont("Serif", 1, oneLabelFontSize);

		myContainer.AddLabelToLayoutRowRemainder1High("       Unlicensed software:  Click OK to continue.       ", 1).SetLabelFont(oneLabelFont);

		// Button panel.

		LSContainer buttonContainer = (new LSPanel(myContainer, 0, 1)).GetPanelAsContainer();

		CreateButtonPanel(buttonContainer);

		// Scrollbar.

		final int defaultScrollbarValue = 0;
		final int defaultVisibleAmount = 5;
		final int minimumValue = 0;
		final int maximumValue = 100;

		// The range 0 to 100 is what the OK handler's animation walks through, so changing
		// minimumValue or maximumValue means changing the step arithmetic there too.
		myScrollBar = new LSScrollBar(0, defaultScrollbarValue, defaultVisibleAmount,
			minimumValue, maximumValue,
			myContainer, 0, 1, null);

		myScrollBar.setBackground(new LSColor(100,100,255));

		// Closing the window does nothing, which leaves the OK handler as the path that disposes
		// the dialog.
		SetDialogToDoNothingOnCloseOperation();

		myContainer.PackLocateShowContainerDefaultAlignment();
	}

	// CREATE BUTTON PANEL METHOD
	private void CreateButtonPanel(LSContainer buttonContainer)
	{
		buttonContainer.SetConstraintFill(3);

		// Button panel.

		myOKButton     = new LSButton("OK"       , buttonContainer, 1, 1, this, null);

		buttonContainer.SetConstraintFill(1);
	}

	private void SuspendExecutionAndScrollBarFromLeftToRightWhileNagScreenDisplayed()
	{
	}

	public void actionPerformed(ActionEvent event)
	{
		Object object = event.getSource();
		if (object == myOKButton)
		{
			// Animate the scroll bar from left to right before closing the dialog.

			long oneStepDelay = (myHasNagScreenAlreadyBeenDisplayed ? 10 : 40);

			// With 50 steps, the total pause is 50 × 40 = 2000 on the first acknowledgement and 50
			// × 10 = 500 afterwards, in whatever unit SystemSleepSuspendExecution uses.
			int totalNumberOfSteps = 50;
			for (int animationStep = 0; animationStep < totalNumberOfSteps; ++animationStep)
			{
				// The values run 2, 4, … 100, so the last step lands exactly on maximumValue; a
				// different step count needs a different factor to still end at 100.
				int newScrollbarValue = 2 * (animationStep + 1);
				myScrollBar.SetScrollbarValueFromInteger(newScrollbarValue);

				LSSystem.SystemSleepSuspendExecution(oneStepDelay);
			}

			// The flag is static and set only after the full animation, so any later dialog in the
			// same process uses the 10 step delay.
			myHasNagScreenAlreadyBeenDisplayed = true;

			Dispose();
		}
	}
}
