/*
 * Builds the controls for one function curve in a plot frame's curve panel: a numbered button, a
 * text field holding the function, and the shared legend, line, marker, scaling and best-fit
 * controls. The constructor creates these in the frame's curve panel container and may push the
 * given lower and upper range strings into the frame. AddAllFunctionComponents then places them in
 * a container, using the constraints each component got when it was created.
 * VerifyTextFieldIsFunctionOfIndependentVariable recolors the function field once its text can be
 * checked.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSChoice;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSTextFieldWithListenersIntDoubleString;
import MivoVex.LSUtility.LSColor;
import MivoVex.LSUtility.LSString;

class LSPlotFunctionComponents
{
   public LSButton myCurveNumberButtonFunction;
   private LSPlotFrame myPlotFrame;
   private LSTextFieldWithListenersIntDoubleString myFunctionLSTextField;
   private LSPlotLegendLineMarkerScalingBestFitComponents myLegendLineMarkerScalingBestFitComponents;
   
   public LSPlotFunctionComponents(LSPlotFrame inPlotFrame,
      String inFunctionString, String inThetaMinString, String inThetaMaxString)
   {
      LSContainer tempCurvePanelContainer = inPlotFrame.GetCurvePanelContainer();
      // The count is read before this row is counted, so with two curves already present this
      // button is labelled "3".
      int tempCurveNumber = inPlotFrame.GetNumberOfCurves() + 1;
      myCurveNumberButtonFunction = new LSButton
         (LSString.GetStringFromInteger(tempCurveNumber), tempCurvePanelContainer, 1, 1, inPlotFrame, null);
      myFunctionLSTextField = new LSTextFieldWithListenersIntDoubleString
         (LSColor.BackgroundColorSuggestingWarning, inFunctionString, 20, true, tempCurvePanelContainer, 4, 1, null, null, null);
      // The independent variable name comes from the frame: x or theta, depending on the plot
      // type.
      myFunctionLSTextField.SetFunctionIndependentVariable(inPlotFrame.GetFunctionIndependentVarNameXOrTheta());
      myLegendLineMarkerScalingBestFitComponents = new LSPlotLegendLineMarkerScalingBestFitComponents
         (tempCurvePanelContainer, inPlotFrame, false);
      boolean tempAreThetaMinsEqual = LSString.IsStringsEqualCaseSensitive(inThetaMinString, inPlotFrame.GetXThetaMinStringForFunctions());
      boolean tempAreThetaMaxsEqual = LSString.IsStringsEqualCaseSensitive(inThetaMaxString, inPlotFrame.GetXThetaMaxStringForFunctions());
      // Only update the frame's range when the given min/max differ from its current ones
      if (inPlotFrame.IsPolarPlot())
      {
         if (!tempAreThetaMinsEqual)
         {
            inPlotFrame.SetThetaMinStringForFunctions(inThetaMinString);
         }
         if (!tempAreThetaMaxsEqual)
         {
            inPlotFrame.SetThetaMaxStringForFunctions(inThetaMaxString);
         }
      }
      else
      {
         if (!tempAreThetaMinsEqual)
         {
            inPlotFrame.SetXAxisMinForFunctions(inThetaMinString, true);
         }
         if (!tempAreThetaMaxsEqual)
         {
            inPlotFrame.SetXAxisMaxForFunctions(inThetaMaxString, true);
         }
      }
      // The frame is kept so the later validity check can read the independent variable name from
      // it again.
      myPlotFrame = inPlotFrame; 
   }
   
   public void AddAllFunctionComponents(LSContainer inLocationContainer)
   {
      inLocationContainer.AddComponentToLayout(myCurveNumberButtonFunction, myCurveNumberButtonFunction.GetConstraintsWhenCreated());
      inLocationContainer.AddComponentToLayout(myFunctionLSTextField, myFunctionLSTextField.GetConstraintsWhenCreated());
      myLegendLineMarkerScalingBestFitComponents.AddAllLegendEtcComponents(inLocationContainer);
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
   
   public String GetPlotFunctionString()
   {
      return myFunctionLSTextField.GetTextFieldAsString();
   }
   
   public LSTextFieldWithListenersIntDoubleString GetPlotFunctionTextField()
   {
      return myFunctionLSTextField;
   }
   
   public void SetLineType(int inLineTypeInt)
   {
      myLegendLineMarkerScalingBestFitComponents.SetLineType(inLineTypeInt);
   }
   
   public void VerifyTextFieldIsFunctionOfIndependentVariable()
   {
      // The name is read from the frame now rather than at construction, so the check uses the
      // frame's current x or theta setting.
      boolean tempStringIsValidFunctionOfIndependentVar = LSString.IsValidMathFunctionOfIndependentVariable
         (GetPlotFunctionString(), myPlotFrame.GetFunctionIndependentVarNameXOrTheta());
      // True gives the OK color and false gives the error color, and either one replaces the
      // initial warning color.
      myFunctionLSTextField.SetTextFieldBackgroundColorOKOrError(tempStringIsValidFunctionOfIndependentVar);
   }
}
