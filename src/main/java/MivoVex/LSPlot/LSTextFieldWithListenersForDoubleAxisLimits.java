package MivoVex.LSPlot;

import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSTextFieldWithListenersIntDoubleString;
import MivoVex.LSUtility.LSColor;

import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;

/**
 * Field for one axis limit. Two constructor flags choose which of the four frame setters receives
 * the value.
 */
public class LSTextFieldWithListenersForDoubleAxisLimits extends LSTextFieldWithListenersIntDoubleString
{
  LSPlotFrame myPlotFrame;                // reference so that the axis limits can be set after text was changed
  boolean myIsXAxisTrueElseYAxisFalse;
  boolean myIsMinTrueElseMaxFalse;

  public LSTextFieldWithListenersForDoubleAxisLimits(LSPlotFrame thePlotFrame, boolean isXAxisTrueElseYAxisFalse, boolean isMinTrueElseMaxFalse,  String labelToBecomeTextField,  int columns, boolean isEditable, LSContainer container,int wide, int high,    ActionListener theActionListener, FocusListener theFocusListener, KeyListener theKeyListener)
  {
    // Starts with the warning background colour.
    super(LSColor.BackgroundColorSuggestingWarning, labelToBecomeTextField, columns, isEditable, container, wide, high, theActionListener, theFocusListener, theKeyListener);
    myPlotFrame = thePlotFrame;
    myIsXAxisTrueElseYAxisFalse = isXAxisTrueElseYAxisFalse;
    myIsMinTrueElseMaxFalse     = isMinTrueElseMaxFalse;
  }

  /**********************************************************************************************************************************************************************
  *  Called on an action, focus loss or key event; checks that the text is a valid real number and passes it to the plot frame as axis limit
  *  -  returns an error string if the text is not a valid real number, else null
  **********************************************************************************************************************************************************************/
  protected String LSTextFieldEventActionOrFocusLostOrKeyEventReturnErrorStringVirtual()
  {
    // Invalid text returns a message and leaves the frame's limits unchanged.
    if (!super.IsTextFieldValidDouble())
      return  new StringBuffer("Error: Unable to interpret  ").append( GetTextFieldAsString() ).append( "  as a real number.").toString();
  
    // value must be a valid double
    String newValue = super.GetTextFieldAsString();
    // Every accepted event, including each key event, pushes the limit at once.
    boolean doImmediate = true;
    // The first else pairs with the inner if and the second with the outer one. Adding statements
    // to any branch needs braces.
    if (myIsXAxisTrueElseYAxisFalse)  // x axis
      if (myIsMinTrueElseMaxFalse)
        myPlotFrame.SetXAxisMinForFunctions(newValue, doImmediate);
      else
        myPlotFrame.SetXAxisMaxForFunctions(newValue, doImmediate);
    else   // y axis
      if (myIsMinTrueElseMaxFalse)
        myPlotFrame.SetYAxisMinForFunctions(newValue, doImmediate);
      else
        myPlotFrame.SetYAxisMaxForFunctions(newValue, doImmediate);

    // Null tells the caller the text was accepted.
    return null;
  }

}   // END
