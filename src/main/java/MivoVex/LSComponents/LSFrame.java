package MivoVex.LSComponents;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Frame laid out through its LSContainer; the close box disposes it (a subclass may add its own WindowListener).
 */
public class LSFrame extends Frame {
    /**
     * The frame itself as container: anchor CENTER, fill BOTH.
     */
    protected LSContainer myContainer;
    
    /**
     * @param title
     */
    public LSFrame(String title) {
        super(title);
        myContainer = new LSContainer(this);
        myContainer.SetConstraintAnchor(GridBagConstraints.CENTER);
        myContainer.SetConstraintFill(GridBagConstraints.BOTH);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                dispose();
            }
        });
    }
}
