package MivoVex.LSComponents;

import java.awt.Button;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Dialog that hands the target of action, focus-lost and Enter key events to one virtual method; Escape and the close box hand over
 * the dialog itself.
 * <P>
 * A button that merely loses focus is not a click. Key events are heard from every child present when the dialog is packed (see LSDialog).
 */
public abstract class LSDialogWithListenersAbstract extends LSDialog implements ActionListener, FocusListener, KeyListener {
    /**
     * @param ownerWindowOrNull null → the frontmost visible Frame, if any.
     * @param title
     * @param isModal
     * @param isResizable
     */
    public LSDialogWithListenersAbstract(Window ownerWindowOrNull, String title, boolean isModal, boolean isResizable) {
        super(ownerWindowOrNull, title, isModal, isResizable);
        addKeyListener(this);
    }
    
    /**
     * @param target the event's source, or this dialog for Escape and the close box.
     */
    protected abstract void LSDialogWithListenersCheckActionOrFocusLostOrKeyEventTargetVirtual(Object target);
    
    /**
     * The close box hands over the dialog itself.
     */
    void EventCloseBox() {
        LSDialogWithListenersCheckActionOrFocusLostOrKeyEventTargetVirtual(this);
    }
    
    public void actionPerformed(ActionEvent event) {
        LSDialogWithListenersCheckActionOrFocusLostOrKeyEventTargetVirtual(event.getSource());
    }
    
    public void focusGained(FocusEvent event) {}
    
    public void focusLost(FocusEvent event) {
        if (!(event.getSource() instanceof Button)) LSDialogWithListenersCheckActionOrFocusLostOrKeyEventTargetVirtual(event.getSource());
    }
    
    public void keyPressed(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ENTER) LSDialogWithListenersCheckActionOrFocusLostOrKeyEventTargetVirtual(event.getSource());
        else if (event.getKeyCode() == KeyEvent.VK_ESCAPE) LSDialogWithListenersCheckActionOrFocusLostOrKeyEventTargetVirtual(this);
    }
    
    public void keyReleased(KeyEvent event) {}
    
    public void keyTyped(KeyEvent event) {}
}
