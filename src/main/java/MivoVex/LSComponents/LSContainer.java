package MivoVex.LSComponents;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Window;

/**
 * Wraps an AWT Container with a GridBagLayout and the current constraints used for every component created into it.
 * <P>
 * A grid width or height of 0 means GridBagConstraints.REMAINDER.
 */
public class LSContainer {
    /**
     * The wrapped container.
     */
    private Container myContainer;
    
    /**
     * Current constraints; each new component gets a clone of them.
     */
    private GridBagConstraints myConstraints = new GridBagConstraints();
    
    /**
     * Sets a GridBagLayout on the container.
     * 
     * @param container
     */
    public LSContainer(Container container) {
        myContainer = container;
        myContainer.setLayout(new GridBagLayout());
    }
    
    /**
     * Adds a component with a clone of the current constraints whose grid width and height are wide and high.
     * 
     * @return the clone, to be kept by the component.
     */
    GridBagConstraints AddComponentWithCloneOfCurrentConstraints(Component component, int wide, int high) {
        GridBagConstraints constraints = (GridBagConstraints) myConstraints.clone();
        constraints.gridwidth = (wide == 0 ? GridBagConstraints.REMAINDER : wide);
        constraints.gridheight = (high == 0 ? GridBagConstraints.REMAINDER : high);
        AddComponentToLayout(component, constraints);
        return constraints;
    }
    
    /**
     * Adds a blank label that ends the row.
     */
    public void AddBlankLabelToLayoutRowRemainder1High() {
        AddLabelToLayoutRowRemainder1High(" ", Label.LEFT);
    }
    
    /**
     * Adds one empty line that ends the row.
     */
    public void AddBlankLineOne() {
        AddLabelToLayoutRowRemainder1High(" ", Label.LEFT);
    }
    
    /**
     * Adds a blank line of the given width in characters that ends the row.
     * 
     * @param widthInCharacters
     */
    public void AddBlankLineAsString(int widthInCharacters) {
        AddLabelToLayoutRowRemainder1High(" ".repeat(Math.max(widthInCharacters, 1)), 0);
    }
    
    /**
     * @param component
     * @param constraints used as given (GridBagLayout keeps its own copy).
     */
    public void AddComponentToLayout(Component component, GridBagConstraints constraints) {
        myContainer.add(component, constraints);
    }
    
    /**
     * @param text
     * @param align 0/1/2 = Label.LEFT/CENTER/RIGHT.
     * @return the label, one cell wide and high.
     */
    public LSLabel AddLabelToLayout1Wide1High(String text, int align) {
        return new LSLabel(text, align, this, 1, 1);
    }
    
    /**
     * @param text
     * @param align 0/1/2 = Label.LEFT/CENTER/RIGHT.
     * @return the label, which ends the row.
     */
    public LSLabel AddLabelToLayoutRowRemainder1High(String text, int align) {
        return new LSLabel(text, align, this, 0, 1);
    }
    
    /**
     * Packs the window of the container, centres it over its visible owner or else on the screen, and shows it.
     * <P>
     * For a modal dialog this returns only after the dialog is disposed.
     */
    public void PackLocateShowContainerDefaultAlignment() {
        Container container = myContainer;
        while (!(container instanceof Window))
            container = container.getParent();
        Window window = (Window) container;
        window.pack();
        Window owner = window.getOwner();
        window.setLocationRelativeTo(owner != null && owner.isVisible() ? owner : null);
        window.setVisible(true);
    }
    
    /**
     * @param anchor a GridBagConstraints anchor.
     */
    public void SetConstraintAnchor(int anchor) {
        myConstraints.anchor = anchor;
    }
    
    /**
     * @param fill a GridBagConstraints fill.
     */
    public void SetConstraintFill(int fill) {
        myConstraints.fill = fill;
    }
    
    /**
     * @param top
     * @param left
     * @param bottom
     * @param right
     */
    public void SetConstraintInsets(int top, int left, int bottom, int right) {
        myConstraints.insets = new java.awt.Insets(top, left, bottom, right);
    }
}
