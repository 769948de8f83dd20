package MivoVex.LSComponents;

import MivoVex.LSUtility.LSString;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Text field that checks itself on every action, focus-lost and key-released event and colours its background by the result.
 * <P>
 * The check is never run from the constructor, since a subclass's fields are not set yet there.
 */
public abstract class LSTextFieldWithListenersAbstract extends LSTextField implements ActionListener, FocusListener, KeyListener {
    /**
     * Background shown while the check reports an error.
     */
    private Color myErrorColor;
    
    /**
     * @param errorColor background shown on error.
     * @param initialText
     * @param columns
     * @param editable
     * @param container
     * @param wide grid width, 0 = remainder.
     * @param high grid height, 0 = remainder.
     * @param actionListenerOrNull
     * @param focusListenerOrNull
     * @param keyListenerOrNull
     */
    public LSTextFieldWithListenersAbstract(Color errorColor, String initialText, int columns, boolean editable, LSContainer container,
        int wide, int high, ActionListener actionListenerOrNull, FocusListener focusListenerOrNull, KeyListener keyListenerOrNull) {
        super(initialText, columns, editable, container, wide, high, actionListenerOrNull, focusListenerOrNull, keyListenerOrNull);
        myErrorColor = errorColor;
        addActionListener(this);
        addFocusListener(this);
        addKeyListener(this);
    }
    
    /**
     * Same as the String constructor; NaN starts the field empty.
     */
    public LSTextFieldWithListenersAbstract(Color errorColor, double initialValue, int columns, boolean editable, LSContainer container,
        int wide, int high, ActionListener actionListenerOrNull, FocusListener focusListenerOrNull, KeyListener keyListenerOrNull) {
        this(errorColor, Double.isNaN(initialValue) ? "" : LSString.GetStringFromDouble(initialValue), columns, editable, container, wide,
            high, actionListenerOrNull, focusListenerOrNull, keyListenerOrNull);
    }
    
    /**
     * Runs the check and colours the background: null → white, a message → the error colour.
     */
    private void CheckAndColor() {
        setBackground(LSTextFieldEventActionOrFocusLostOrKeyEventReturnErrorStringVirtual() == null ? Color.white : myErrorColor);
    }
    
    /**
     * @return null when the text is acceptable, else an error or warning message.
     */
    protected abstract String LSTextFieldEventActionOrFocusLostOrKeyEventReturnErrorStringVirtual();
    
    public void actionPerformed(ActionEvent event) {
        CheckAndColor();
    }
    
    public void focusGained(FocusEvent event) {}
    
    public void focusLost(FocusEvent event) {
        CheckAndColor();
    }
    
    public void keyPressed(KeyEvent event) {}
    
    public void keyReleased(KeyEvent event) {
        CheckAndColor();
    }
    
    public void keyTyped(KeyEvent event) {}
}
