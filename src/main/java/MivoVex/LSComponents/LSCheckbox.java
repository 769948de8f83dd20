package MivoVex.LSComponents;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.GridBagConstraints;
import java.awt.event.ItemListener;

/**
 * Checkbox (or radio button when in a group) created into an LSContainer.
 */
public class LSCheckbox extends Checkbox {
    /**
     * Constraints it was added with.
     */
    private GridBagConstraints myConstraintsWhenCreated;
    
    /**
     * @param label
     * @param state
     * @param groupOrNull
     * @param container
     * @param wide grid width, 0 = remainder.
     * @param high grid height, 0 = remainder.
     * @param itemListenerOrNull
     */
    public LSCheckbox(String label, boolean state, CheckboxGroup groupOrNull, LSContainer container, int wide, int high,
        ItemListener itemListenerOrNull) {
        super(label, state, groupOrNull);
        if (itemListenerOrNull != null) addItemListener(itemListenerOrNull);
        myConstraintsWhenCreated = container.AddComponentWithCloneOfCurrentConstraints(this, wide, high);
    }
    
    /**
     * @return true when checked.
     */
    public boolean GetCheckboxState() {
        return getState();
    }
    
    /**
     * @return the constraints it was added with.
     */
    public GridBagConstraints GetConstraintsWhenCreated() {
        return myConstraintsWhenCreated;
    }
}
