package MivoVex.LSComponents;

import MivoVex.LSUtility.LSString;

import java.awt.Frame;
import java.awt.GridBagConstraints;

/**
 * This is a modal dialog class.
 * <P>
 * This dialog holds an LSTextArea along with an OK button and up to four additional buttons on the same row as the OK button.
 * 
 * @see LSDialogWithListenersAbstract
 * @see LSTextArea
 */
public class LSTextAreaDialog extends LSDialogWithListenersAbstract {
    /**
     * Set in constructor and used in various Action methods.
     */
    private LSButton myOKButton;
    
    /**
     * Set in constructor and used in various Action methods.
     */
    private LSButton myExtraButtonANextToOKButton;
    
    /**
     * Set in constructor and used in various Action methods.
     */
    private LSButton myExtraButtonBNextToOKButton;
    
    /**
     * Set in constructor and used in various Action methods.
     */
    private LSButton myExtraButtonCNextToOKButton;
    
    /**
     * Set in constructor and used in various Action methods.
     */
    private LSButton myExtraButtonDNextToOKButton;
    
    /**
     * Default constructor calls the constructor helper with null Strings for extra buttons.
     * 
     * @param frameOrNullChildOfForeFrame
     * @param title
     * @param isModal
     * @param isResizable
     * @param textForTextArea
     * @param isEditableTextArea
     */
    public LSTextAreaDialog(Frame frameOrNullChildOfForeFrame, String title, boolean isModal, boolean isResizable, String textForTextArea,
        boolean isEditableTextArea) {
        
        // The superclass must be constructed first, because the helper lays out its rows in the
        // inherited myContainer.
        super(frameOrNullChildOfForeFrame, title, isModal, isResizable);
        // Passing null for all four action strings creates no extra buttons, so only OK is shown.
        LSTextAreaDialogConstructorHelper(textForTextArea, isEditableTextArea, null, null, null, null);
    }
    
    /**
     * Full constructor creates LSTextArea and buttons.
     * 
     * @param frameOrNullChildOfForeFrame
     * @param title
     * @param isModal
     * @param isResizable
     * @param textForTextArea
     * @param isEditableTextArea
     * @param actionStringExtraButtonANextToOKButtonOrNull
     * @param actionStringExtraButtonBNextToOKButtonOrNull
     * @param actionStringExtraButtonCNextToOKButtonOrNull
     * @param actionStringExtraButtonDNextToOKButtonOrNull
     */
    public LSTextAreaDialog(Frame frameOrNullChildOfForeFrame, String title, boolean isModal, boolean isResizable, String textForTextArea,
        boolean isEditableTextArea, String actionStringExtraButtonANextToOKButtonOrNull, String actionStringExtraButtonBNextToOKButtonOrNull,
        String actionStringExtraButtonCNextToOKButtonOrNull, String actionStringExtraButtonDNextToOKButtonOrNull) {
        
        super(frameOrNullChildOfForeFrame, title, isModal, isResizable);
        LSTextAreaDialogConstructorHelper(textForTextArea, isEditableTextArea, actionStringExtraButtonANextToOKButtonOrNull,
            actionStringExtraButtonBNextToOKButtonOrNull, actionStringExtraButtonCNextToOKButtonOrNull, actionStringExtraButtonDNextToOKButtonOrNull);
    }
    
    /**
     * Creates multiple button panel for this window. Stores any additional buttons and sets up action listeners.
     * 
     * @param containerOfPanel
     * @param actionStringExtraButtonANextToOKButtonOrNull
     * @param actionStringExtraButtonBNextToOKButtonOrNull
     * @param actionStringExtraButtonCNextToOKButtonOrNull
     * @param actionStringExtraButtonDNextToOKButtonOrNull
     */
    private void CreateMultiButtonPanel(LSContainer containerOfPanel, String actionStringExtraButtonANextToOKButtonOrNull,
        String actionStringExtraButtonBNextToOKButtonOrNull, String actionStringExtraButtonCNextToOKButtonOrNull,
        String actionStringExtraButtonDNextToOKButtonOrNull) {
        
        // Create OK button and listeners for it.
        containerOfPanel.SetConstraintFill(GridBagConstraints.VERTICAL);
        // The OK button is always created and always comes first in the row. Extra buttons follow
        // it in A, B, C, D order.
        myOKButton = new LSButton("OK", containerOfPanel, 1, 1, this, this);
        
        // An empty or null action string creates no button and leaves the field null, which the
        // event check relies on.
        if (!LSString.IsStringEmptyOrNull(actionStringExtraButtonANextToOKButtonOrNull)) myExtraButtonANextToOKButton =
            new LSButton(actionStringExtraButtonANextToOKButtonOrNull, containerOfPanel, 1, 1, this, this);
        
        if (!LSString.IsStringEmptyOrNull(actionStringExtraButtonBNextToOKButtonOrNull)) myExtraButtonBNextToOKButton =
            new LSButton(actionStringExtraButtonBNextToOKButtonOrNull, containerOfPanel, 1, 1, this, this);
        
        if (!LSString.IsStringEmptyOrNull(actionStringExtraButtonCNextToOKButtonOrNull)) myExtraButtonCNextToOKButton =
            new LSButton(actionStringExtraButtonCNextToOKButtonOrNull, containerOfPanel, 1, 1, this, this);
        
        if (!LSString.IsStringEmptyOrNull(actionStringExtraButtonDNextToOKButtonOrNull)) myExtraButtonDNextToOKButton =
            new LSButton(actionStringExtraButtonDNextToOKButtonOrNull, containerOfPanel, 1, 1, this, this);
        
        // Reset filling.
        containerOfPanel.SetConstraintFill(GridBagConstraints.BOTH);
    }
    
    /**
     * Doesn't actually do anything but a derived class can use this method in their overridden version when an extra button is pressed.
     */
    protected void EventButtonANextToOKButtonClickedVirtual() {}
    
    /**
     * Doesn't actually do anything but a derived class can use this method in their overridden version when an extra button is pressed.
     */
    protected void EventButtonBNextToOKButtonClickedVirtual() {}
    
    /**
     * Doesn't actually do anything but a derived class can use this method in their overridden version when an extra button is pressed.
     */
    protected void EventButtonCNextToOKButtonClickedVirtual() {}
    
    /**
     * Doesn't actually do anything but a derived class can use this method in their overridden version when an extra button is pressed.
     */
    protected void EventButtonDNextToOKButtonClickedVirtual() {}
    
    /**
     * @param actionOrLostFocusOrKeyEventTarget
     * 
     * @see LSDialogWithListenersAbstract#LSDialogWithListenersCheckActionOrFocusLostOrKeyEventTargetVirtual(Object)
     */
    protected void LSDialogWithListenersCheckActionOrFocusLostOrKeyEventTargetVirtual(Object actionOrLostFocusOrKeyEventTarget) {
        // Only the dialog itself or the OK button closes the dialog. Extra buttons call their hook
        // and leave it open.
        boolean isUserRequestingDialogTermination = false;
        
        // An event whose target is the dialog itself is treated as a request to close it.
        if (actionOrLostFocusOrKeyEventTarget == this) isUserRequestingDialogTermination = true;
        else if (actionOrLostFocusOrKeyEventTarget == myOKButton) {
            isUserRequestingDialogTermination = true;
        }
        else if (actionOrLostFocusOrKeyEventTarget == myExtraButtonANextToOKButton && myExtraButtonANextToOKButton != null) {
            // This is reached only when button A exists. The null check keeps a null target from
            // matching a button that was never created.
            EventButtonANextToOKButtonClickedVirtual();
        }
        else if (actionOrLostFocusOrKeyEventTarget == myExtraButtonBNextToOKButton && myExtraButtonBNextToOKButton != null) {
            EventButtonBNextToOKButtonClickedVirtual();
        }
        else if (actionOrLostFocusOrKeyEventTarget == myExtraButtonCNextToOKButton && myExtraButtonCNextToOKButton != null) {
            EventButtonCNextToOKButtonClickedVirtual();
        }
        else if (actionOrLostFocusOrKeyEventTarget == myExtraButtonDNextToOKButton && myExtraButtonDNextToOKButton != null) {
            EventButtonDNextToOKButtonClickedVirtual();
        }
        
        // Calling super.Dispose() runs the superclass version, so an override of Dispose in a
        // subclass of this dialog is not used here.
        if (isUserRequestingDialogTermination) super.Dispose();
    }
    
    /**
     * Clients should not call this directly.
     * 
     * @param textForTextArea
     * @param isEditableTextArea
     * @param actionStringExtraButtonANextToOKButtonOrNull
     * @param actionStringExtraButtonBNextToOKButtonOrNull
     * @param actionStringExtraButtonCNextToOKButtonOrNull
     * @param actionStringExtraButtonDNextToOKButtonOrNull
     */
    private void LSTextAreaDialogConstructorHelper(String textForTextArea, boolean isEditableTextArea,
        String actionStringExtraButtonANextToOKButtonOrNull, String actionStringExtraButtonBNextToOKButtonOrNull,
        String actionStringExtraButtonCNextToOKButtonOrNull, String actionStringExtraButtonDNextToOKButtonOrNull) {
        
        // These constraints are set before any row is added, so the blank label, text area and
        // button panel all fill their cells.
        myContainer.SetConstraintAnchor(GridBagConstraints.CENTER);
        myContainer.SetConstraintFill(GridBagConstraints.BOTH);
        myContainer.SetConstraintInsets(2, 4, 2, 4);
        
        // A blank label fills row 0, above the text area.
        myContainer.AddBlankLabelToLayoutRowRemainder1High(); // row 0
        LSTextArea.NewLSTextArea(textForTextArea, isEditableTextArea, myContainer, 0, 1); // row 1
        
        // The buttons go into their own panel, so they share a single row of the dialog's grid.
        LSPanel panelForOKButton = new LSPanel(myContainer, 0, 1);// row 2
        // The buttons are laid out in the panel's own container, not in myContainer.
        CreateMultiButtonPanel(panelForOKButton.GetPanelAsContainer(), actionStringExtraButtonANextToOKButtonOrNull,
            actionStringExtraButtonBNextToOKButtonOrNull, actionStringExtraButtonCNextToOKButtonOrNull,
            actionStringExtraButtonDNextToOKButtonOrNull);
        
        // This must stay last. Packing before all three rows are added would size the dialog
        // without them.
        myContainer.PackLocateShowContainerDefaultAlignment();
    }
    
}
