package MivoVex.LSComponents;

import java.awt.Button;
import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;

/**
 * Button created into an LSContainer.
 */
public class LSButton extends Button {
    /**
     * Constraints it was added with.
     */
    private GridBagConstraints myConstraintsWhenCreated;
    
    /**
     * @param label
     * @param container
     * @param wide grid width, 0 = remainder.
     * @param high grid height, 0 = remainder.
     * @param actionListenerOrNull
     * @param focusListenerOrNull
     */
    public LSButton(String label, LSContainer container, int wide, int high, ActionListener actionListenerOrNull,
        FocusListener focusListenerOrNull) {
        super(label);
        if (actionListenerOrNull != null) addActionListener(actionListenerOrNull);
        if (focusListenerOrNull != null) addFocusListener(focusListenerOrNull);
        myConstraintsWhenCreated = container.AddComponentWithCloneOfCurrentConstraints(this, wide, high);
    }
    
    /**
     * @return the constraints it was added with.
     */
    public GridBagConstraints GetConstraintsWhenCreated() {
        return myConstraintsWhenCreated;
    }
}
