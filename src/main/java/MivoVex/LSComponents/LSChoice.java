package MivoVex.LSComponents;

import java.awt.Choice;
import java.awt.GridBagConstraints;
import java.awt.event.ItemListener;

/**
 * Drop-down choice created into an LSContainer.
 */
public class LSChoice extends Choice {
    /**
     * Constraints it was added with.
     */
    private GridBagConstraints myConstraintsWhenCreated;
    
    /**
     * @param rowsShown rows shown when opened (AWT decides this itself, so it is only a hint).
     * @param container
     * @param wide grid width, 0 = remainder.
     * @param high grid height, 0 = remainder.
     * @param itemListenerOrNull
     */
    public LSChoice(int rowsShown, LSContainer container, int wide, int high, ItemListener itemListenerOrNull) {
        if (itemListenerOrNull != null) addItemListener(itemListenerOrNull);
        myConstraintsWhenCreated = container.AddComponentWithCloneOfCurrentConstraints(this, wide, high);
    }
    
    /**
     * @param item appended at the end.
     */
    public void AddString(String item) {
        add(item);
    }
    
    /**
     * @return the constraints it was added with.
     */
    public GridBagConstraints GetConstraintsWhenCreated() {
        return myConstraintsWhenCreated;
    }
    
    /**
     * @param index
     * @return the item at index.
     */
    public String GetItemAsString(int index) {
        return getItem(index);
    }
    
    /**
     * @return number of items.
     */
    public int GetItemCount() {
        return getItemCount();
    }
    
    /**
     * @return selected index, -1 when none.
     */
    public int GetSelectedIndex() {
        return getSelectedIndex();
    }
    
    /**
     * @return selected item, null when none.
     */
    public String GetSelectedItemAsString() {
        return getSelectedItem();
    }
    
    /**
     * @param index
     */
    public void SetSelectedIndex(int index) {
        select(index);
    }
}
