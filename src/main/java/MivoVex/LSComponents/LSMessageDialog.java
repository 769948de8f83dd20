package MivoVex.LSComponents;

import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Modal message: one label per line and an OK button; OK, Enter, Escape and the close box close it.
 */
public class LSMessageDialog extends LSDialog implements ActionListener {
    /**
     * Builds and shows the message; returns when it is closed.
     */
    private LSMessageDialog(Window owner, String... lines) {
        super(owner, "Message", true, false);
        myContainer.SetConstraintInsets(2, 8, 2, 8);
        for (String line : lines)
            myContainer.AddLabelToLayoutRowRemainder1High(line, Label.LEFT);
        myContainer.SetConstraintFill(GridBagConstraints.NONE);
        new LSButton(" OK ", myContainer, 0, 1, this, null);
        KeyAdapter enterOrEscapeCloses = new KeyAdapter() {
            public void keyPressed(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.VK_ENTER || event.getKeyCode() == KeyEvent.VK_ESCAPE) Dispose();
            }
        };
        addKeyListener(enterOrEscapeCloses);
        myContainer.PackLocateShowContainerDefaultAlignment();
    }
    
    /**
     * Shows a modal message and returns when the user closes it.
     * 
     * @param owner frame or dialog, or null.
     * @param lines one label each.
     */
    public static void NewUserMessageDialog(Window owner, String... lines) {
        new LSMessageDialog(owner, lines);
    }
    
    public void actionPerformed(ActionEvent event) {
        Dispose();
    }
}
