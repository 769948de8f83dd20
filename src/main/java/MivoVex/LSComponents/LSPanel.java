package MivoVex.LSComponents;

import java.awt.GridBagConstraints;
import java.awt.Panel;

/**
 * Panel created into an LSContainer, with its own LSContainer for its children.
 */
public class LSPanel extends Panel {
    /**
     * Constraints it was added with.
     */
    private GridBagConstraints myConstraintsWhenCreated;
    
    /**
     * The panel's own container: anchor CENTER, fill BOTH, insets 0.
     */
    private LSContainer myPanelContainer;
    
    /**
     * @param container
     * @param wide grid width, 0 = remainder.
     * @param high grid height, 0 = remainder.
     */
    public LSPanel(LSContainer container, int wide, int high) {
        myPanelContainer = new LSContainer(this);
        myPanelContainer.SetConstraintAnchor(GridBagConstraints.CENTER);
        myPanelContainer.SetConstraintFill(GridBagConstraints.BOTH);
        myPanelContainer.SetConstraintInsets(0, 0, 0, 0);
        myConstraintsWhenCreated = container.AddComponentWithCloneOfCurrentConstraints(this, wide, high);
    }
    
    /**
     * @return the constraints it was added with.
     */
    public GridBagConstraints GetConstraintsWhenCreated() {
        return myConstraintsWhenCreated;
    }
    
    /**
     * @return the panel's own LSContainer.
     */
    public LSContainer GetPanelAsContainer() {
        return myPanelContainer;
    }
}
