package MivoVex.LSComponents;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;

/**
 * Dialog laid out through its LSContainer. The close box disposes it unless SetDialogToDoNothingOnCloseOperation() was called.
 */
public class LSDialog extends Dialog {
    /**
     * The dialog itself as container: anchor CENTER, fill BOTH.
     */
    protected LSContainer myContainer;
    
    /**
     * Set by SetDialogToDoNothingOnCloseOperation().
     */
    private boolean myDoNothingOnClose;
    
    /**
     * @param ownerWindowOrNull null → the frontmost visible Frame, if any.
     * @param title
     * @param isModal
     * @param isResizable
     */
    public LSDialog(Window ownerWindowOrNull, String title, boolean isModal, boolean isResizable) {
        super(ownerWindowOrNull != null ? ownerWindowOrNull : FrontFrameOrNull(), title,
            isModal ? Dialog.DEFAULT_MODALITY_TYPE : Dialog.ModalityType.MODELESS);
        setResizable(isResizable);
        myContainer = new LSContainer(this);
        myContainer.SetConstraintAnchor(GridBagConstraints.CENTER);
        myContainer.SetConstraintFill(GridBagConstraints.BOTH);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                if (!myDoNothingOnClose) EventCloseBox();
            }
        });
    }
    
    /**
     * The dialog's key listeners also hear the keys typed in every child present when it is packed, so Enter and Escape work
     * wherever the focus is.
     */
    public void addNotify() {
        super.addNotify();
        for (KeyListener keyListener : getKeyListeners())
            AddKeyListenerToChildren(this, keyListener);
    }
    
    private static void AddKeyListenerToChildren(Container container, KeyListener keyListener) {
        for (Component child : container.getComponents()) {
            if (!Arrays.asList(child.getKeyListeners()).contains(keyListener)) child.addKeyListener(keyListener);
            if (child instanceof Container) AddKeyListenerToChildren((Container) child, keyListener);
        }
    }
    
    /**
     * @return the active visible Frame, else the last visible one, else null.
     */
    private static Frame FrontFrameOrNull() {
        Frame front = null;
        for (Frame frame : Frame.getFrames())
            if (frame.isVisible() && (front == null || !front.isActive())) front = frame;
        return front;
    }
    
    /**
     * Close box clicked (and allowed): disposes the dialog.
     */
    void EventCloseBox() {
        Dispose();
    }
    
    /**
     * Disposes the dialog; a modal dialog's PackLocateShowContainerDefaultAlignment() then returns.
     */
    public void Dispose() {
        dispose();
    }
    
    /**
     * Requests the keyboard focus.
     */
    public void RequestFocus() {
        requestFocus();
    }
    
    /**
     * After this the close box does nothing.
     */
    public void SetDialogToDoNothingOnCloseOperation() {
        myDoNothingOnClose = true;
    }
}
