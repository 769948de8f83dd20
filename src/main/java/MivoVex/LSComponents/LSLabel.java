package MivoVex.LSComponents;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Label;

/**
 * Label created into an LSContainer.
 */
public class LSLabel extends Label {
    /**
     * Constraints it was added with.
     */
    private GridBagConstraints myConstraintsWhenCreated;
    
    /**
     * @param text
     * @param align 0/1/2 = Label.LEFT/CENTER/RIGHT.
     * @param container
     * @param wide grid width, 0 = remainder.
     * @param high grid height, 0 = remainder.
     */
    public LSLabel(String text, int align, LSContainer container, int wide, int high) {
        super(text, align);
        myConstraintsWhenCreated = container.AddComponentWithCloneOfCurrentConstraints(this, wide, high);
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
    public void SetLabelFont(Font font) {
        setFont(font);
    }
}
