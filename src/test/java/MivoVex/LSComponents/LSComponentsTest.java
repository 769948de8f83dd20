/*
 * Exercises the AWT wrappers for checked text fields, the text-area dialog and the font chooser by
 * dispatching real action, key and focus events, then reading back colours, visibility and
 * returned fonts. Events run through EventQueue.invokeAndWait so listeners finish before each
 * assertion. The modal font chooser blocks its caller, so a helper thread finds it among the open
 * windows, sets its choices and presses a button.
 */
package MivoVex.LSComponents;

import static org.junit.jupiter.api.Assertions.*;

import MivoVex.LSUtility.LSColor;
import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSStringList;

import java.awt.*;
import java.awt.event.*;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.jupiter.api.Test;

/** Drives the AWT wrappers with real events (run under xvfb-run). */
class LSComponentsTest {

    /**
     * Depth-first search returning the first match; a non-null label is read from the child as a
     * Button, so every label search here passes Button.class.
     */
    private static <T extends Component> T Find(Container c, Class<T> type, String labelOrNull) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && (labelOrNull == null || labelOrNull.equals(((Button) child).getLabel()))) return type.cast(child);
            if (child instanceof Container) { T t = Find((Container) child, type, labelOrNull); if (t != null) return t; }
        }
        return null;
    }

    private static void Press(Button button) throws Exception {
        // invokeAndWait runs the listeners on the event dispatch thread and returns once they
        // finish, so state can be asserted straight after.
        EventQueue.invokeAndWait(() -> button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel())));
    }

    @Test
    void TextFieldValidationModes() throws Exception {
        Frame frame = new Frame("fields");
        LSContainer container = new LSContainer(frame);
        // mode, wrong, right
        String[][] cases = {{"real", "abc", "-1.5e3"}, {"integer", "1.5", "-3"}, {"nonnegative integer", "-3", "7"},
            {"function of x", "sin(y)", "x^2+cos(x)"}, {"empty", " ", "2"}};
        LSTextFieldWithListenersIntDoubleString[] fields = new LSTextFieldWithListenersIntDoubleString[cases.length];
        for (int i = 0; i < cases.length; i++) {
            fields[i] = new LSTextFieldWithListenersIntDoubleString(LSColor.BackgroundColorSuggestingWarning, "1", 10, true, container, 0, 1,
                null, null, null);
        }
        fields[1].SetRequiredInteger(true);
        fields[2].SetRequiredIntegerNonNegative();
        fields[3].SetFunctionIndependentVariable("x");
        frame.pack();
        frame.setVisible(true);
        try {
            for (int i = 0; i < cases.length; i++) {
                for (int k = 1; k <= 2; k++) {
                    LSTextFieldWithListenersIntDoubleString field = fields[i];
                    String text = cases[i][k];
                    // The two texts of a field differ in parity, so one goes as a key release and
                    // the other as an action; e.g. field 0 gets "abc" by action and "-1.5e3" by
                    // key, field 1 the reverse.
                    boolean byKey = (i + k) % 2 == 0;
                    EventQueue.invokeAndWait(() -> {
                        field.setText(text);
                        field.dispatchEvent(byKey ? new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_0, '0')
                            : new ActionEvent(field, ActionEvent.ACTION_PERFORMED, text));
                    });
                    // A wrong text turns the field to the warning colour, so k == 1 must warn and
                    // k == 2 must not.
                    boolean warned = LSColor.BackgroundColorSuggestingWarning.equals(field.getBackground());
                    assertEquals(k == 1, warned, cases[i][0] + " '" + text + "' via " + (byKey ? "key" : "action"));
                }
            }
        } finally {
            frame.dispose();
        }
    }

    @Test
    void TextAreaDialogExtraButtonsFocusLostAndOK() throws Exception {
        int[] clicksA = {0};
        AtomicReference<LSTextAreaDialog> ref = new AtomicReference<>();
        // Built on the event thread and handed out through an AtomicReference, since the lambda
        // cannot assign a local variable.
        EventQueue.invokeAndWait(() -> ref.set(new LSTextAreaDialog(null, "Text", false, false, "line one\nline two", false, "A", "B", null, null) {
            protected void EventButtonANextToOKButtonClickedVirtual() { clicksA[0]++; }
        }));
        LSTextAreaDialog dialog = ref.get();
        Button ok = Find(dialog, Button.class, "OK");
        assertNotNull(Find(dialog, Button.class, "B"));
        Press(Find(dialog, Button.class, "A"));
        assertEquals(1, clicksA[0]);
        assertTrue(dialog.isDisplayable());
        EventQueue.invokeAndWait(() -> {
            // Calls OK's focus listeners directly with FOCUS_LOST; the dialog must stay open, so
            // no listener treats losing focus as a press.
            FocusEvent lost = new FocusEvent(ok, FocusEvent.FOCUS_LOST);
            for (FocusListener listener : ok.getFocusListeners()) listener.focusLost(lost);
        });
        assertTrue(dialog.isDisplayable(), "a button losing focus is not a click");
        Press(ok);
        assertFalse(dialog.isDisplayable());
    }

    /** Opens the modal chooser on this thread; another thread sets the choices and presses the button. */
    private static LSFont Choose(LSFont initial, String[] selectedSeen, int family, int style, int size, String button) {
        Thread presser = new Thread(() -> {
            try {
                LSFontChooserDialog dialog = null;
                // Polls every 50 ms until a showing chooser exists; the caller's timeout ends the
                // wait if none appears.
                while (dialog == null) {
                    Thread.sleep(50);
                    for (Window w : Window.getWindows()) if (w instanceof LSFontChooserDialog && w.isShowing()) dialog = (LSFontChooserDialog) w;
                }
                LSFontChooserDialog found = dialog;
                EventQueue.invokeAndWait(() -> {
                    Choice[] choices = new Choice[3];
                    int n = 0;
                    for (Component c : found.getComponents()) if (c instanceof Choice) choices[n++] = (Choice) c;
                    for (int i = 0; i < 3; i++) selectedSeen[i] = choices[i].getSelectedItem();
                    choices[0].select(family); choices[1].select(style); choices[2].select(size);
                });
                // Pressed outside the invokeAndWait block, because Press calls invokeAndWait
                // itself, which throws when called on the event dispatch thread.
                Press(Find(found, Button.class, button));
            } catch (Exception e) { throw new RuntimeException(e); }
        });
        presser.start();
        LSStringList families = LSStringList.NewStringList("Helvetica", "Times", "Courier");
        return new LSFontChooserDialog(null, families, LSFont.GetFontStyleNames(), LSFont.GetFontSizeNames(), initial, false)
            .GetFontOrNullFromFontChooserDialog();
    }

    @Test
    void FontChooserOKAndCancel() {
        assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
            String[] seen = new String[3];
            // Style index 3 is "Bold Italic" in LSFont's style names; size index 7 is "18" (8, 9,
            // 10, 11, 12, 14, 16, 18).
            LSFont font = Choose(null, seen, 1, 3, 7, "OK"); // Times, Bold Italic, 18
            assertEquals("Times", font.getName());
            // Style names are indexed by Font style value, so index 3 is BOLD | ITALIC, 1 | 2 = 3.
            assertEquals(Font.BOLD | Font.ITALIC, font.getStyle());
            assertEquals(18, font.getSize());
            assertNull(Choose(new LSFont("Courier", Font.ITALIC, 14), seen, 0, 0, 0, "Cancel"));
            // seen holds the second call's preselection, which must match its initial Courier
            // italic 14 font.
            assertArrayEquals(new String[] {"Courier", "Italic", "14"}, seen, "preselected from the initial font");
        });
    }
}
