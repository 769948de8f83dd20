/*
 * Shows a modal-style dialog that lets the user edit the starting guesses for a best-fit
 * function's parameters. The constructor lays out the function formula, one label and text field
 * per parameter prefilled from the caller's array, an advice text area and an OK button, and then
 * packs and shows the dialog. The caller's array is kept by reference. When OK is pressed, each
 * field is parsed and written back into that same array, so the caller sees the new guesses once
 * the dialog is closed.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSDialog;
import MivoVex.LSComponents.LSFrame;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSComponents.LSTextArea;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSUtility.LSDouble;
import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSString;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LSPlotBestFitComponents extends LSDialog implements ActionListener 
{

	/**
	 * The caller's own array, not a copy; writes here change the caller's parameter guesses.
	 */
	private double [] myArrayOfGuessesToFill;
	private LSTextField [] myTextFields;
	private LSButton myOKButton;

	/**
	 * inParameters must not be longer than the parameter-name list for inBestFitNameNumber,
	 * because the loop indexes both arrays with the same counter.
	 */
	public LSPlotBestFitComponents(LSFrame inLSFrame,int inBestFitNameNumber,double [] inParameters, String inVariableName)
	{
		super(inLSFrame,"Guesses for parameter values",true,false);

		final int anchor = GridBagConstraints.CENTER;
		final int fill = GridBagConstraints.BOTH;
		final int top = 2, bottom = 2, left = 3, right = 3;
		
		
		this.myContainer.SetConstraintAnchor(anchor);
		this.myContainer.SetConstraintFill(fill);
		this.myContainer.SetConstraintInsets(top,left,bottom,right);
		this.myArrayOfGuessesToFill = inParameters;
		
		// Passing -1 as the exponent makes the formula use bare parameter names, for example "a +
		// b*x" for Linear.
		String functionString = LSPlotBestFitType.GetBestFitFunction(inBestFitNameNumber, -1, inVariableName);

		this.myContainer.AddLabelToLayoutRowRemainder1High(functionString, Label.CENTER);

		int numberOfParameters = this.myArrayOfGuessesToFill.length;
		this.myTextFields = new LSTextField[numberOfParameters];
		
		String [] parameterNameStrings = LSPlotBestFitType.GetBestFitParameterNamesStatic(inBestFitNameNumber);
		
		
		for (int i = 0; i < numberOfParameters; i++)
		{
			String parameterNameString = parameterNameStrings[i];
			String labelString = parameterNameString+" = ";
			this.myContainer.AddLabelToLayout1Wide1High(labelString, Label.RIGHT);
			String textFieldString = LSString.GetStringFromDouble(this.myArrayOfGuessesToFill[i]);
			// Each field shows the current guess, so reopening the dialog starts from the values
			// stored by the last OK.
			this.myTextFields[i] =	new LSTextField(textFieldString,20,true,this.myContainer,0,1,null,null,null);
		}
		
		String tipString = "";
		tipString +=	 "Fitting the selected function requires nonlinear optimization.\n";
		tipString +=	 "\n";
		tipString +=	 "Best results are obtained by providing good guesses for the\n";
		tipString +=	 "values of parameters in the function.\n";
		tipString +=	 "Otherwise, use the default values (which frequently work).\n";
		tipString +=	 "\n";
		tipString +=	 "Or, try an average, linear, quadratic, cubic, quartic, or\n";
		tipString +=	 "quintic function all of which use linear optimization.\n";
		tipString +=	 "\n";
		tipString +=	 "If neither a plot or error message appears, the nonlinear optimization\n";
		tipString +=	 "may have failed so try a different guess for the parameter values.\n";
		tipString +=	 "\n";
		tipString +=	 "Note: Nonlinear optimization is as much art as science.\n";		
		
		LSTextArea textArea = new LSTextArea(tipString,12,70,3,false,this.myContainer,0,1);
		LSFont font = new LSFont("Serif",Font.BOLD,LSFont.GetUserFontSize());
		textArea.SetTextAreaFont(font);

		// The panel spans the rest of the row, so the OK button sits on its own line below the
		// text area.
		LSPanel okCancelPanel = new LSPanel(this.myContainer,GridBagConstraints.REMAINDER,1);
		
		this.CreateButtonPanel(okCancelPanel.GetPanelAsContainer());
		this.myContainer.PackLocateShowContainerDefaultAlignment();
	}

	public void AddAllBestFitComponents(LSContainer inLSContainer)
	{
	}
	
	/**
	 * Fill is set to VERTICAL only while the OK button is created and is then put back to BOTH, so
	 * components added to this container later still get BOTH.
	 */
	private void CreateButtonPanel(LSContainer inLSContainer)
	{
		final int fill = GridBagConstraints.VERTICAL;
		
		inLSContainer.SetConstraintFill(fill);
		
		this.myOKButton = new LSButton("OK",inLSContainer,1,1,this,null);
		
		inLSContainer.SetConstraintFill(GridBagConstraints.BOTH);
	}

	/**
	 * Overwrites every entry of the caller's array in index order; any field whose text is not a
	 * valid double is stored as 1.0.
	 */
	private void EventOKButton()
	{
		int i;
		
		int numberOfTextFields = this.GetNumberOfTextFields();
		for (i = 0; i < numberOfTextFields; i++)
		{
			this.myArrayOfGuessesToFill[i] =this.GetTextFieldDouble(i);
		}
				
	}

	/**
	 * The count comes from the array length, which matches the text field array because both were
	 * sized from it in the constructor.
	 */
	private int GetNumberOfTextFields() { return this.myArrayOfGuessesToFill.length; }
	private LSTextField GetTextField(int inIndex) { return this.myTextFields[inIndex]; }
	private double GetTextFieldDouble(int inIndex) { return LSDouble.GetValidDoubleFromString(this.GetTextFieldText(inIndex),1.); }
	private String GetTextFieldText(int inIndex) { return this.GetTextField(inIndex).GetTextFieldAsString(); }

	
	/**
	 * Only the OK button is handled; the guesses are stored first and the dialog is disposed
	 * afterwards, so the values are in place before control returns to the caller.
	 */
	public void actionPerformed(ActionEvent inActionEvent)
	{
		if (inActionEvent.getSource() == this.myOKButton)
		{
			this.EventOKButton();
			super.Dispose();
		}
	}

}
