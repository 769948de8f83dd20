package MivoVex.LSComponents;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.TextArea;

/**
 * Text area created into an LSContainer.
 */
public class LSTextArea extends TextArea {
    /**
     * Constraints it was added with.
     */
    private GridBagConstraints myConstraintsWhenCreated;
    
    /**
     * @param text
     * @param rows
     * @param columns
     * @param scrollbars a TextArea.SCROLLBARS_ value.
     * @param editable
     * @param container
     * @param wide grid width, 0 = remainder.
     * @param high grid height, 0 = remainder.
     */
    public LSTextArea(String text, int rows, int columns, int scrollbars, boolean editable, LSContainer container, int wide, int high) {
        super(text, rows, columns, scrollbars);
        setEditable(editable);
        myConstraintsWhenCreated = container.AddComponentWithCloneOfCurrentConstraints(this, wide, high);
    }
    
    /**
     * Creates a text area with both scroll bars, sized to the text.
     */
    public static LSTextArea NewLSTextArea(String text, boolean editable, LSContainer container, int wide, int high) {
        return NewLSTextArea(text, SCROLLBARS_BOTH, editable, container, wide, high);
    }
    
    /**
     * Creates a text area sized to the text: its line count and one more for the scroll bar (at most 30) and longest line (at most 100 columns).
     */
    public static LSTextArea NewLSTextArea(String text, int scrollbars, boolean editable, LSContainer container, int wide, int high) {
        String[] lines = (text == null ? "" : text).split("\r?\n");
        int columns = 1;
        for (String line : lines)
            columns = Math.max(columns, line.length());
        return new LSTextArea(text, Math.min(30, lines.length + 1), Math.min(100, columns), scrollbars, editable, container,
            wide, high);
    }
    
    /**
     * @return the constraints it was added with.
     */
    public GridBagConstraints GetConstraintsWhenCreated() {
        return myConstraintsWhenCreated;
    }
    
    /**
     * @param font
     */
    public void SetTextAreaFont(Font font) {
        setFont(font);
    }
    
    /**
     * @param text replaces the whole text.
     */
    public void SetTextAreaString(String text) {
        setText(text);
    }
}
