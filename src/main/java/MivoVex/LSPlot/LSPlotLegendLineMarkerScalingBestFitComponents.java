/*
 * Creates and holds the row of widgets that edits one curve's legend, line, marker, scaling
 * function, best-fit type and point skipping. The constructor builds the widgets but does not
 * place them; AddAllLegendEtcComponents adds them to a container in a fixed column order.
 * CreatePlotInformationLegendLineMarkerScalingBestFit reads the current widget values, falls back
 * to defaults for invalid numbers, and packs them into one LSPlotLegendLineMarkerScalingBestFit.
 * Nonlinear best-fit parameter guesses are kept between calls in myBestFitParameterGuesses, which
 * is filled through ProvideDialogToGuessNonlinearParametersInBestFitChoice and copied when the
 * object is built.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSChoice;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSComponents.LSTextFieldWithListenersIntDoubleString;
import MivoVex.LSUtility.LSColor;
import MivoVex.LSUtility.LSInteger;
import MivoVex.LSUtility.LSSystem;

import java.awt.Color;
import java.awt.event.ItemListener;

class LSPlotLegendLineMarkerScalingBestFitComponents
	{
	private LSChoice myLineTypeChoice;
	private LSChoice myMarkerTypeChoice;
	private LSChoice myBestFitTypeChoice;
	private LSTextFieldWithListenersIntDoubleString myLineWidthTextField;
	private LSTextFieldWithListenersIntDoubleString myMarkerSizeTextField;
	private LSTextField myLegendDescriptionTextField;
	private LSTextField myScalingFunctionTextField;
	private LSTextFieldWithListenersIntDoubleString mySkipIntegerOfDataPointsOnCurveTextField;
	/**
	 * Best-fit index from the previous guess dialog; a different selection resets the guesses to
	 * 1.0.
	 */
	private int myLastBestFitFunctionSelected;
	/**
	 * Stays null until the guess dialog has been opened once; its length matches the parameter
	 * count of the last type opened.
	 */
	private double[] myBestFitParameterGuesses;
	
	/**
	 * When withScalingFunctionBestFitDataPoints is false, the scaling and skip fields are made
	 * non-editable and the best-fit choice holds only its first entry, greyed out.
	 */
	public LSPlotLegendLineMarkerScalingBestFitComponents(LSContainer scrollerContainer, ItemListener itemListener,
															boolean withScalingFunctionBestFitDataPoints)
		{
		myLineTypeChoice = new LSPlotLineTypeChoice(scrollerContainer, itemListener);
		// The two width fields get 2 columns on Windows and 4 elsewhere.
		int numberOfColumnsLineThickness = (LSSystem.IsOperatingSystemPCWindows() ? 2 : 4); 
		myLineWidthTextField = new LSTextFieldWithListenersIntDoubleString(LSColor.BackgroundColorSuggestingWarning,
														"5.0 ", numberOfColumnsLineThickness,
														/* editable, */ true, scrollerContainer, 1, 1, null, null, null);
		myLineWidthTextField.SetRequiredNonNegative(true);

		int numberOfMarkerTypesAllowedPlusSpace = LSPlotMarkerType.GetNumberOfGuiMarkerTypes(); 
		// The first LSChoice argument is capped at 10: with the 17 marker names it is 10, while
		// all 17 names are still added below.
		int numberMarkerTypesShow = LSInteger.Min(10, numberOfMarkerTypesAllowedPlusSpace);
		myMarkerTypeChoice = new LSChoice(numberMarkerTypesShow, scrollerContainer, 1, 1, itemListener);
		for (int i=0; i<numberOfMarkerTypesAllowedPlusSpace; i++)
			{
			myMarkerTypeChoice.AddString(LSPlotMarkerType.GetGuiMarkerTypeNamei(i));
			}
		myMarkerTypeChoice.SetSelectedIndex(0);
		myMarkerSizeTextField = new LSTextFieldWithListenersIntDoubleString(LSColor.BackgroundColorSuggestingWarning,
														"1.0 ", numberOfColumnsLineThickness,
														/* editable, */ true, scrollerContainer, 1, 1, null, null, null);
		myMarkerSizeTextField.SetRequiredNonNegative(true);
		myLegendDescriptionTextField = new LSTextField("", 8, /* editable, */ true, scrollerContainer, 1, 1, null, null, null);

		myScalingFunctionTextField = new LSTextField("", 5, /* editable, */ true, scrollerContainer, 1, 1, null, null, null);
		myScalingFunctionTextField.SetTextFieldEditableAndBackgroundColorOfTextField(withScalingFunctionBestFitDataPoints);
		
		int bestFitTotalAndNone = LSPlotBestFitType.GetNumberOfBestFitTypes();
		// With the flag false, only index 0 is added, so the user cannot select any fitting type.
		int bestFitHowMany = (withScalingFunctionBestFitDataPoints ? bestFitTotalAndNone : 1);
		myBestFitTypeChoice = new LSChoice(bestFitHowMany, scrollerContainer, 1, 1, itemListener);
		for (int i=0; i<bestFitHowMany; i++)
			{
			myBestFitTypeChoice.AddString(LSPlotBestFitType.GetBestFitName(i));
			}
		myBestFitTypeChoice.SetSelectedIndex(0); // "None"
		if (!withScalingFunctionBestFitDataPoints)
			myBestFitTypeChoice.setBackground(Color.lightGray);

		mySkipIntegerOfDataPointsOnCurveTextField = new LSTextFieldWithListenersIntDoubleString(LSColor.BackgroundColorSuggestingWarning,
														"0", 1, /* editable, */ true, scrollerContainer, 0, 1, null, null, null);
		// Only non-negative whole numbers are accepted here; other input is replaced by 0 when
		// read.
		mySkipIntegerOfDataPointsOnCurveTextField.SetRequiredIntegerNonNegative();
		mySkipIntegerOfDataPointsOnCurveTextField.SetTextFieldEditableAndBackgroundColorOfTextField(withScalingFunctionBestFitDataPoints);
		}
		
	/**
	 * The add order defines the column order of the row; the skip field, created with width 0
	 * unlike the others, is added last.
	 */
	public void AddAllLegendEtcComponents(LSContainer scrollerContainer)
		{
		scrollerContainer.AddComponentToLayout(myLineTypeChoice, myLineTypeChoice.GetConstraintsWhenCreated());
		scrollerContainer.AddComponentToLayout(myLineWidthTextField, myLineWidthTextField.GetConstraintsWhenCreated());
		scrollerContainer.AddComponentToLayout(myMarkerTypeChoice, myMarkerTypeChoice.GetConstraintsWhenCreated());
		scrollerContainer.AddComponentToLayout(myMarkerSizeTextField, myMarkerSizeTextField.GetConstraintsWhenCreated());
		scrollerContainer.AddComponentToLayout(myLegendDescriptionTextField, myLegendDescriptionTextField.GetConstraintsWhenCreated());
		scrollerContainer.AddComponentToLayout(myScalingFunctionTextField, myScalingFunctionTextField.GetConstraintsWhenCreated());
		scrollerContainer.AddComponentToLayout(myBestFitTypeChoice, myBestFitTypeChoice.GetConstraintsWhenCreated());
		scrollerContainer.AddComponentToLayout(mySkipIntegerOfDataPointsOnCurveTextField, mySkipIntegerOfDataPointsOnCurveTextField.GetConstraintsWhenCreated());
		}

	/**
	 * For a type that needs guesses, myBestFitParameterGuesses must already hold at least that
	 * type's parameter count, which the guess dialog method ensures when it has been run for the
	 * selected type.
	 */
	public LSPlotLegendLineMarkerScalingBestFit CreatePlotInformationLegendLineMarkerScalingBestFit()
		{
		LSPlotLineType lineType = new LSPlotLineType(GetLineTypeIndex());
		LSPlotMarkerType markerType = new LSPlotMarkerType(GetMarkerTypeIndex());
		LSPlotBestFitType bestFitType = new LSPlotBestFitType(GetBestFitTypeIndex());
		if (bestFitType.IsBestFitTypeNumberSayGuessParams())
			{
			int numberOfParams = bestFitType.GetBestFitNumberOfParameters();
			for (int i=0; i<numberOfParams; i++)
				bestFitType.SetBestFitParameterGuess(i, myBestFitParameterGuesses[i]);
			}
		return (new LSPlotLegendLineMarkerScalingBestFit(GetLegendDescription(), lineType, GetLineWidth(), markerType,
						GetMarkerSize(), GetScalingFunction(), bestFitType, GetSkipIntegerOfDataPointsOnCurveInt()));
		}	
	
	public LSChoice GetBestFitTypeChoice()
		{
		return myBestFitTypeChoice;
		}

	private int GetBestFitTypeIndex()
		{
		return myBestFitTypeChoice.GetSelectedIndex();
		}

	public String GetLegendDescription()
		{
		return myLegendDescriptionTextField.GetTextFieldAsString();
		}
	
	public LSChoice GetLineTypeChoice()
		{
		return myLineTypeChoice;
		}

	private int GetLineTypeIndex()
		{
		return myLineTypeChoice.GetSelectedIndex();
		}

	private double GetLineWidth()
		{
		// Invalid or negative input is read as 3.0, not as the 5.0 shown initially.
		return myLineWidthTextField.GetTextFieldAsValidDoubleNonNegativeOrAlternate(3.0);
		}

	private double GetMarkerSize()
		{
		// Invalid or negative input is read as 1.0.
		return myMarkerSizeTextField.GetTextFieldAsValidDoubleNonNegativeOrAlternate(1.0);
		}

	public LSChoice GetMarkerTypeChoice()
		{
		return myMarkerTypeChoice;
		}

	private int GetMarkerTypeIndex()
		{
		return myMarkerTypeChoice.GetSelectedIndex();
		}

	private String GetScalingFunction()
		{
		return myScalingFunctionTextField.GetTextFieldAsString();
		}

	private int GetSkipIntegerOfDataPointsOnCurveInt()
		{
		return mySkipIntegerOfDataPointsOnCurveTextField.GetTextFieldValidIntegerNonNegativeOrAlternate(0);
		}

	public boolean IsBestFitTypeCubicSpline()
		{
		return LSPlotBestFitType.IsBestFitTypeNumberCubicSpline(GetBestFitTypeIndex());
		}

	public boolean IsBestFitTypeNone()
		{
		return LSPlotBestFitType.IsBestFitTypeNumberNone(GetBestFitTypeIndex());
		}

	/**
	 * Types below the cosine index return at once without a dialog. The array is reallocated only
	 * when the parameter count changes and reset to 1.0 only when the selection changed, so
	 * reopening the same type keeps earlier guesses. The array itself is handed to
	 * LSPlotBestFitComponents and later read when the plot object is built.
	 */
	public void ProvideDialogToGuessNonlinearParametersInBestFitChoice(LSPlotFrame plotFrame)
		{
		int selected = myBestFitTypeChoice.GetSelectedIndex();
		if (selected < LSPlotBestFitType.GetBestFitIndexForCosine()) 
			{
			return;
			}
		int numberOfParameters = LSPlotBestFitType.GetNumberOfBestFitParametersStatic(selected);
		if ((myBestFitParameterGuesses == null) || (myBestFitParameterGuesses.length != numberOfParameters))
			myBestFitParameterGuesses = new double[numberOfParameters];
		if (myLastBestFitFunctionSelected != selected)
			for (int i=0; i<numberOfParameters; i++)
				myBestFitParameterGuesses[i] = 1.0; // default value
		new LSPlotBestFitComponents(plotFrame, selected, myBestFitParameterGuesses,
					plotFrame.GetFunctionIndependentVarNameXOrTheta());
		myLastBestFitFunctionSelected = selected;
		}
	
	public void SetLegendDescription(String legendDescription)
		{
		myLegendDescriptionTextField.SetTextFieldFromString(legendDescription);
		}
	
	public void SetLegendEditableAndBackgroundColorOfTextField(boolean editable)
		{
		myLegendDescriptionTextField.SetTextFieldEditableAndBackgroundColorOfTextField(editable);
		}

	public void SetLineType(int lineType)
		{
		myLineTypeChoice.SetSelectedIndex(lineType);
		}

	}
