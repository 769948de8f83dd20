package MivoVex.LSComponents;

import MivoVex.LSUtility.LSDouble;
import MivoVex.LSUtility.LSInteger;
import MivoVex.LSUtility.LSString;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;

/**
 * Text field that validates its content as a function, integer, nonnegative integer, nonnegative real number or real number.
 * 
 * @see LSTextFieldWithListenersAbstract
 */

public class LSTextFieldWithListenersIntDoubleString extends LSTextFieldWithListenersAbstract {
    
    /**
     * Null or empty means no function is required.
     */
    private String myFunctionIndependentVariable;
    
    private boolean myRequiredNonNegative;
    
    /**
     * When this and myRequiredNonNegative are both true, the field requires a nonnegative integer.
     */
    private boolean myRequiredInteger;

    /**
     * Creates the text field with an initial double value.
     * 
     * @param backgroundColor
     * @param initialDoubleValueOrSetToEmptyStringToInitiallyHaveNothingInTextField
     * @param columns
     * @param isEditableForUserInput
     * @param containerForField
     * @param gridX
     * @param gridY
     * @param actionOccursListenerOfParentOrChild
     * @param focusListenerOfParentOrChild
     * @param keyListenerOfParentOrChild
     */
    public LSTextFieldWithListenersIntDoubleString(Color backgroundColor, double initialDoubleValueOrSetToEmptyStringToInitiallyHaveNothingInTextField, int columns, boolean isEditableForUserInput, LSContainer containerForField, int gridX, int gridY, ActionListener actionOccursListenerOfParentOrChild, FocusListener focusListenerOfParentOrChild, KeyListener keyListenerOfParentOrChild) {
        super(backgroundColor, initialDoubleValueOrSetToEmptyStringToInitiallyHaveNothingInTextField, columns, isEditableForUserInput, containerForField, gridX, gridY, actionOccursListenerOfParentOrChild, focusListenerOfParentOrChild, keyListenerOfParentOrChild);
    }

    /**
     * Creates the text field with an initial String value.
     * 
     * @param backgroundColor
     * @param initialStringValue
     * @param columns
     * @param isEditableForUserInput
     * @param containerForField
     * @param gridX
     * @param gridY
     * @param actionOccursListenerOfParentOrChild
     * @param focusListenerOfParentOrChild
     * @param keyListenerOfParentOrChild
     */
    public LSTextFieldWithListenersIntDoubleString(Color backgroundColor, String initialStringValue, int columns, boolean isEditableForUserInput, LSContainer containerForField, int gridX, int gridY, ActionListener actionOccursListenerOfParentOrChild, FocusListener focusListenerOfParentOrChild, KeyListener keyListenerOfParentOrChild) {
        super(backgroundColor, initialStringValue, columns, isEditableForUserInput, containerForField, gridX, gridY, actionOccursListenerOfParentOrChild, focusListenerOfParentOrChild, keyListenerOfParentOrChild);
    }

    /**
     * @return true if an independent variable has been set, so that the field must hold a function.
     */
    public boolean IsRequiredFunction() {
        // An empty string counts the same as null, meaning no function is required.
        return !LSString.IsStringEmptyOrNull(myFunctionIndependentVariable);
    }

    /**
     * @return myRequiredInteger.
     */
    public boolean IsRequiredInteger() {
        return myRequiredInteger;
    }

    /**
     * @return true if the field must hold a nonnegative integer.
     */
    public boolean IsRequiredIntegerNonNegative() {
        return IsRequiredInteger() && IsRequiredNonNegative();
    }

    /**
     * @return myRequiredNonNegative.
     */
    public boolean IsRequiredNonNegative() {
        return myRequiredNonNegative;
    }

    /**
     * Tests if string is empty or null, is a valid double, is a valid double nonnegative, is a valid integer
     * and is a valid integer nonnegative, as specified by the instance variables.
     * <P>
     * Also checks to see if the math function is valid when an independent variable is set.
     * 
     * @see LSString#IsValidMathFunctionOfIndependentVariable(String, String)
     * @see LSTextFieldWithListenersAbstract#LSTextFieldEventActionOrFocusLostOrKeyEventReturnErrorStringVirtual()
     * @return error or warning string, or null on success.
     */
    protected String LSTextFieldEventActionOrFocusLostOrKeyEventReturnErrorStringVirtual() {
        // Null is returned only when the text passes the single check chosen below.
        String errorStringOrNullOnSuccess = null;

        String textInField = GetTextFieldAsString();

        // Empty text is always an error. Fields that need an integer also get the real-number
        // message.
        if (LSString.IsStringEmptyOrNull(textInField)) {
            if (IsRequiredFunction()) errorStringOrNullOnSuccess = "Error: Empty or null string cannot be interpreted as a function.";
            else errorStringOrNullOnSuccess = "Error: Empty or null string cannot be interpreted as a real number.";
        }
        else if (IsRequiredFunction()) {
            // A text that does not look like a function of the variable gives a warning, not an
            // error, but it is still returned as non-null.
            if (!LSString.IsValidMathFunctionOfIndependentVariable(textInField, myFunctionIndependentVariable)) {
                errorStringOrNullOnSuccess = new StringBuffer("Warning: The following seems to ").append("be a strange function of ")
                    .append(myFunctionIndependentVariable).append("\n").append(textInField).toString();
            }
        }
        else if (IsRequiredIntegerNonNegative()) {
            // The combined test must come before the single-flag tests. Otherwise one of those
            // would match first and skip the other requirement.
            if (!LSInteger.IsValidIntegerNonNegativeFromString(textInField)) {
                errorStringOrNullOnSuccess =
                    new StringBuffer("Error: Unable to interpret  ").append(textInField).append("  as a nonnegative integer.").toString();
            }
        }
        else if (IsRequiredInteger()) {
            if (!LSInteger.IsValidIntegerFromString(textInField)) {
                errorStringOrNullOnSuccess =
                    new StringBuffer("Error: Unable to interpret  ").append(textInField).append("  as an integer.").toString();
            }
        }
        else if (IsRequiredNonNegative()) {
            // Nonnegative without integer accepts fractions, so 2.5 passes here but fails when
            // integers are required.
            if (!LSDouble.IsValidDoubleNonNegativeFromString(textInField)) {
                errorStringOrNullOnSuccess =
                    new StringBuffer("Error: Unable to interpret  ").append(textInField).append("  as a nonnegative real number.").toString();
            }
        }
        else {
            if (!LSDouble.IsValidDoubleFromString(textInField)) {
                errorStringOrNullOnSuccess =
                    new StringBuffer("Error: Unable to interpret  ").append(textInField).append("  as a real number.").toString();
            }
        }

        return errorStringOrNullOnSuccess;

    }

    /**
     * @param independentVariable independent variable of the required function, or null for none.
     */
    public void SetFunctionIndependentVariable(String independentVariable) {
        // Setting a variable does not clear the integer or nonnegative flags. The function check
        // still runs first during validation.
        myFunctionIndependentVariable = independentVariable;
    }

    /**
     * @param isRequiredInteger if true, the field must hold an integer and no function is required.
     */
    public void SetRequiredInteger(boolean isRequiredInteger) {
        myRequiredInteger = isRequiredInteger;
        // Requiring an integer clears the function variable. Passing false leaves the variable
        // unchanged.
        if (isRequiredInteger) SetFunctionIndependentVariable(null);
    }

    /**
     * After this call no function is required, since both setters clear the independent variable.
     */
    public void SetRequiredIntegerNonNegative() {
        SetRequiredInteger(true);
        SetRequiredNonNegative(true);
    }

    /**
     * @param isRequiredNonNegative if true, the field must hold a nonnegative value and no function is required.
     */
    public void SetRequiredNonNegative(boolean isRequiredNonNegative) {
        myRequiredNonNegative = isRequiredNonNegative;
        // Requiring a nonnegative value clears the function variable. Passing false leaves the
        // variable unchanged.
        if (isRequiredNonNegative) SetFunctionIndependentVariable(null);
    }
}
