package MivoVex.LSComponents;

import MivoVex.LSUtility.LSColor;
import MivoVex.LSUtility.LSDouble;
import MivoVex.LSUtility.LSInteger;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;

/**
 * One-line text field created into an LSContainer, with typed getters and OK/error colouring.
 */
public class LSTextField extends TextField {
    /**
     * Constraints it was added with.
     */
    private GridBagConstraints myConstraintsWhenCreated;
    
    /**
     * @param initialTextOrNull
     * @param columns
     * @param editable
     * @param container
     * @param wide grid width, 0 = remainder.
     * @param high grid height, 0 = remainder.
     * @param actionListenerOrNull
     * @param focusListenerOrNull
     * @param keyListenerOrNull
     */
    public LSTextField(String initialTextOrNull, int columns, boolean editable, LSContainer container, int wide, int high,
        ActionListener actionListenerOrNull, FocusListener focusListenerOrNull, KeyListener keyListenerOrNull) {
        super(initialTextOrNull, columns);
        SetTextFieldEditableAndBackgroundColorOfTextField(editable);
        if (actionListenerOrNull != null) addActionListener(actionListenerOrNull);
        if (focusListenerOrNull != null) addFocusListener(focusListenerOrNull);
        if (keyListenerOrNull != null) addKeyListener(keyListenerOrNull);
        myConstraintsWhenCreated = container.AddComponentWithCloneOfCurrentConstraints(this, wide, high);
    }
    
    /**
     * @return the constraints it was added with.
     */
    public GridBagConstraints GetConstraintsWhenCreated() {
        return myConstraintsWhenCreated;
    }
    
    /**
     * @return the trimmed text, or null when it is empty.
     */
    public String GetTextFieldAsNonEmptyString() {
        String text = GetTextFieldAsString();
        return text.isEmpty() ? null : text;
    }
    
    /**
     * @return the trimmed text, never null.
     */
    public String GetTextFieldAsString() {
        return getText().trim();
    }
    
    /**
     * @param alternate
     * @return the text as a nonnegative real number, or alternate when it is not one.
     */
    public double GetTextFieldAsValidDoubleNonNegativeOrAlternate(double alternate) {
        String text = GetTextFieldAsString();
        return LSDouble.IsValidDoubleNonNegativeFromString(text) ? LSDouble.GetValidDoubleFromString(text, alternate) : alternate;
    }
    
    /**
     * @param alternate
     * @return the text as a nonnegative integer, or alternate when it is not one.
     */
    public int GetTextFieldValidIntegerNonNegativeOrAlternate(int alternate) {
        String text = GetTextFieldAsString();
        return LSInteger.IsValidIntegerNonNegativeFromString(text) ? Integer.parseInt(text) : alternate;
    }
    
    /**
     * @return true when the text is a finite real number.
     */
    public boolean IsTextFieldValidDouble() {
        return LSDouble.IsValidDoubleFromString(GetTextFieldAsString());
    }
    
    /**
     * Requests the keyboard focus.
     */
    public void RequestFocus() {
        requestFocus();
    }
    
    /**
     * @param ok true → white, false → LSColor.BackgroundColorSuggestingWarning.
     */
    public void SetTextFieldBackgroundColorOKOrError(boolean ok) {
        setBackground(ok ? Color.white : LSColor.BackgroundColorSuggestingWarning);
    }
    
    /**
     * @param editable true → white background, false → the normal control background.
     */
    public void SetTextFieldEditableAndBackgroundColorOfTextField(boolean editable) {
        setEditable(editable);
        setBackground(editable ? Color.white : SystemColor.control);
    }
    
    /**
     * @param ok true → dark green text on white, false → red text on the warning colour.
     */
    public void SetTextFieldForeAndBackGroundColorOKOrError(boolean ok) {
        setForeground(ok ? new Color(0, 128, 0) : Color.red);
        SetTextFieldBackgroundColorOKOrError(ok);
    }
    
    /**
     * @param text
     */
    public void SetTextFieldFromString(String text) {
        setText(text);
    }
}
