package MivoVex.LSComponents;

import java.awt.GridBagConstraints;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentListener;

/**
 * Scrollbar created into an LSContainer.
 */
public class LSScrollBar extends Scrollbar {
    /**
     * Constraints it was added with.
     */
    private GridBagConstraints myConstraintsWhenCreated;
    
    /**
     * @param orientation Scrollbar.HORIZONTAL (0) or VERTICAL (1).
     * @param value
     * @param visible
     * @param min
     * @param max
     * @param container
     * @param wide grid width, 0 = remainder.
     * @param high grid height, 0 = remainder.
     * @param adjustmentListenerOrNull
     */
    public LSScrollBar(int orientation, int value, int visible, int min, int max, LSContainer container, int wide, int high,
        AdjustmentListener adjustmentListenerOrNull) {
        super(orientation, value, visible, min, max);
        if (adjustmentListenerOrNull != null) addAdjustmentListener(adjustmentListenerOrNull);
        myConstraintsWhenCreated = container.AddComponentWithCloneOfCurrentConstraints(this, wide, high);
    }
    
    /**
     * @return the constraints it was added with.
     */
    public GridBagConstraints GetConstraintsWhenCreated() {
        return myConstraintsWhenCreated;
    }
    
    /**
     * @param value clamped by AWT to min .. max - visible.
     */
    public void SetScrollbarValueFromInteger(int value) {
        setValue(value);
    }
}
