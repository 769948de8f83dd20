package MivoVex.LSComponents;

import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSStringList;

import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Modal dialog choosing a font family, style and size; the constructor returns when it is closed.
 */
public class LSFontChooserDialog extends LSDialog implements ActionListener {
    private LSChoice myFamilyChoice;
    
    private LSChoice myStyleChoice;
    
    private LSChoice mySizeChoice;
    
    private LSButton myOKButton;
    
    private LSButton myCancelButton;
    
    /**
     * Set by OK; stays null on Cancel or the close box.
     */
    private LSFont myFontOrNull;
    
    /**
     * Builds the dialog and shows it (modal).
     * 
     * @param frame owner, or null.
     * @param familyNames
     * @param styleNames index = java.awt.Font style value.
     * @param sizeNames integers as text.
     * @param initialFontOrNull preselects family name, style and size.
     * @param isResizable
     */
    public LSFontChooserDialog(Frame frame, LSStringList familyNames, LSStringList styleNames, LSStringList sizeNames,
        LSFont initialFontOrNull, boolean isResizable) {
        super(frame, "Font", true, isResizable);
        myContainer.SetConstraintInsets(2, 4, 2, 4);
        myFamilyChoice = NewChoiceWithLabel("Family:", familyNames);
        myStyleChoice = NewChoiceWithLabel("Style:", styleNames);
        mySizeChoice = NewChoiceWithLabel("Size:", sizeNames);
        if (initialFontOrNull != null) {
            SelectItem(myFamilyChoice, initialFontOrNull.getName());
            myStyleChoice.SetSelectedIndex(initialFontOrNull.getStyle());
            SelectItem(mySizeChoice, LSString.GetStringFromInteger(initialFontOrNull.getSize()));
        }
        LSContainer buttonContainer = new LSPanel(myContainer, 0, 1).GetPanelAsContainer();
        myOKButton = new LSButton("OK", buttonContainer, 1, 1, this, null);
        myCancelButton = new LSButton("Cancel", buttonContainer, 1, 1, this, null);
        myContainer.PackLocateShowContainerDefaultAlignment();
    }
    
    /**
     * Adds a right-aligned label and a choice holding the names, ending the row.
     */
    private LSChoice NewChoiceWithLabel(String label, LSStringList names) {
        myContainer.AddLabelToLayout1Wide1High(label, Label.RIGHT);
        LSChoice choice = new LSChoice(names.GetSizeOfArrayList(), myContainer, 0, 1, null);
        for (int i = 0; i < names.GetSizeOfArrayList(); i++)
            choice.AddString(names.GetStringAtIndex(i));
        return choice;
    }
    
    /**
     * Selects the item equal (ignoring case) to text, if there is one.
     */
    private static void SelectItem(LSChoice choice, String text) {
        for (int i = 0; i < choice.GetItemCount(); i++)
            if (LSString.IsStringsEqualCaseInsensitive(choice.GetItemAsString(i), text)) choice.SetSelectedIndex(i);
    }
    
    /**
     * @return the font chosen with OK, or null after Cancel or the close box.
     */
    public LSFont GetFontOrNullFromFontChooserDialog() {
        return myFontOrNull;
    }
    
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == myOKButton) myFontOrNull = new LSFont(myFamilyChoice.GetSelectedItemAsString(),
            myStyleChoice.GetSelectedIndex(), Integer.parseInt(mySizeChoice.GetSelectedItemAsString().trim()));
        if (event.getSource() == myOKButton || event.getSource() == myCancelButton) Dispose();
    }
}
