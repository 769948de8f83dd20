/*
 * Tests the plot window end to end with the shared support helpers: buttons are pressed, fields
 * typed into and check-boxes ticked through dispatched AWT events, then getters and colours are
 * checked. Modal dialogs block the thread that opens them, so WhenShowing starts a thread that
 * waits for each dialog and answers it. Frames get a licence to 2100 unless a test needs an
 * expired one.
 */
package MivoVex.LSPlot;

import static MivoVex.LSPlot.LSPlotTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import MivoVex.LSComponents.LSTextArea;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSUtility.LSArrayList;
import MivoVex.LSUtility.LSColor;
import MivoVex.LSUtility.LSStringList;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plot window's jobs, driven through its own buttons, fields and dialogs.
 */
class LSPlotFrameTest
{
	/**
	 * Disposing every window keeps a dialog left by one test from being found by Showing in the
	 * next.
	 */
	@AfterEach
	void CloseWindows()
	{
		DisposeAllWindows();
	}

	@Test
	void NewRowsTakeNextLineTypeAndDeletingRenumbers() throws Exception
	{
		LSPlotFrame frame = NewFrame();
		Press(frame, "Function");
		Press(frame, "Function");
		Press(frame, "Text");
		// The list is read once and checked again after the delete, so GetCurveComponents hands
		// back the live list rather than a snapshot.
		LSArrayList rows = frame.GetCurveComponents();
		assertEquals(3, frame.GetNumberOfCurves());
		LSPlotFunctionComponents first = (LSPlotFunctionComponents) rows.GetObjectAtIndex(0);
		LSPlotFunctionComponents second = (LSPlotFunctionComponents) rows.GetObjectAtIndex(1);
		assertEquals(1, first.GetLineTypeChoiceComponent().GetSelectedIndex(), "Solid");
		assertEquals(2, second.GetLineTypeChoiceComponent().GetSelectedIndex(), "next regular line type");

		// A row's number button deletes the row; later rows move up and are renumbered, e.g. the
		// text row goes from 3 to 2, and the panel is laid out without the deleted button.
		Press(first.myCurveNumberButtonFunction);
		assertEquals(2, frame.GetNumberOfCurves());
		LSPlotTextComponents text = (LSPlotTextComponents) rows.GetObjectAtIndex(1);
		assertSame(second, rows.GetObjectAtIndex(0));
		assertEquals("1", second.myCurveNumberButtonFunction.getLabel());
		assertEquals("2", text.myCurveNumberButtonText.getLabel());
		Container curvePanel = second.myCurveNumberButtonFunction.getParent();
		assertFalse(Arrays.asList(curvePanel.getComponents()).contains(first.myCurveNumberButtonFunction));
		assertSame(curvePanel, text.myCurveNumberButtonText.getParent(), "laid out again");
	}

	@Test
	void DataFileOnCommandLineGivesOneRowPerTickedColumn(@TempDir Path directory) throws Exception
	{
		Path file = WriteFile(directory, "motion.dat", myMotionData);
		// The column-names dialog opens while the frame is being built, so its answer is set up on
		// another thread first; the file's headings give columns t, x and v.
		Thread user = WhenShowing(LSPlotDataFileXYColumnNamesDialog.class, 1, dialog -> Do(() -> {
			Tick(Find(dialog, Checkbox.class, "v "), true);
			Press(dialog, " OK ");
		}));
		LSPlotFrame frame = NewFrame("2030", file.toString());
		user.join();
		// Two rows, x and v against column 1 (t), each legend joining a heading with its unit
		// entry, e.g. "v" and "(m/s)" give "v (m/s)".
		assertEquals(2, frame.GetNumberOfDataCurves());
		String[] legends = {"x (m)", "v (m/s)"};
		for (int i = 0; i < 2; i++)
		{
			LSPlotDataFileComponents row = (LSPlotDataFileComponents) frame.GetCurveComponents().GetObjectAtIndex(i);
			assertEquals(1, row.GetXColumnNumber());
			assertEquals(i + 2, row.GetYColumnNumber());
			assertEquals(legends[i], row.GetLegendLineMarkerScalingBestFitComponents().GetLegendDescription());
			assertEquals(i + 1, row.GetLineTypeChoiceComponent().GetSelectedIndex());
		}
	}

	@Test
	void HeadingsAndUnitsAreReadFromDataFiles(@TempDir Path directory) throws Exception
	{
		LSStringList[] withUnits = LSPlotFrame.ReadDataFileHeadingNamesAndUnits(WriteFile(directory, "a", myMotionData).toString());
		assertEquals("v", withUnits[0].GetStringAtIndex(2));
		assertEquals("(m/s)", withUnits[1].GetStringAtIndex(2));
		// Element 0 holds the heading names, element 1 the units; a file without a units line
		// gives null there, and the leading blank line does not stop the headings being found.
		LSStringList[] noUnits = LSPlotFrame.ReadDataFileHeadingNamesAndUnits(WriteFile(directory, "b", "\nt x\n0 1\n").toString());
		assertEquals("x", noUnits[0].GetStringAtIndex(1));
		assertNull(noUnits[1]);
		// With only a comment line, names are made up as "Column n" counting from 1, one per data
		// column: three here.
		LSStringList[] noHeadings = LSPlotFrame.ReadDataFileHeadingNamesAndUnits(WriteFile(directory, "c", "# n\n0 1 2\n1 2 3\n").toString());
		assertEquals(3, noHeadings[0].GetSizeOfArrayList());
		assertEquals("Column 3", noHeadings[0].GetStringAtIndex(2));
		assertNull(noHeadings[1]);
	}

	@Test
	void ExpiredLicenceNagsAtStartAndBeforeEachPlot()
	{
		// Each nag is modal, so the constructor and the Plot press wait until the helper thread
		// closes it; the timeout ends the test if one never closes.
		assertTimeoutPreemptively(Duration.ofSeconds(60), () -> {
			int[] nags = {0};
			Thread user = WhenShowing(LSPlotExpiredOrNoLicenseDialog.class, 2, nag -> Do(() -> {
				nags[0]++;
				nag.dispatchEvent(new WindowEvent(nag, WindowEvent.WINDOW_CLOSING));
				assertTrue(nag.isShowing(), "the close box does nothing");
				Press(nag, "OK");
			}));
			// Licence year 2020 has passed, so the nag shows during construction and again when
			// Plot is pressed, two in all; a window-closing event must not close it, only OK.
			LSPlotFrame frame = new LSPlotFrame(false, 2020, 0, 1, new String[0]);
			assertEquals(1, nags[0]);
			Press(frame, "Plot");
			user.join();
			assertEquals(2, nags[0]);

			NewFrame();
			assertNull(Showing(LSPlotExpiredOrNoLicenseDialog.class), "no nag before the expiry");
		});
	}

	@Test
	void PolarSwitchesToThetaAndRechecksFunctions() throws Exception
	{
		LSPlotFrame frame = NewFrame();
		Press(frame, "Function");
		LSTextField function = ((LSPlotFunctionComponents) frame.GetCurveComponents().GetObjectAtIndex(0)).GetPlotFunctionTextField();
		// Ticking Polar renames the function variable to theta and rechecks existing rows, so the
		// default text written in x is warned.
		Tick(Find(frame, Checkbox.class, "Polar"), true);
		assertEquals("theta", frame.GetFunctionIndependentVarNameXOrTheta());
		assertEquals(LSColor.BackgroundColorSuggestingWarning, function.getBackground(), "sin(x) is strange in theta");
		Type(function, "1+cos(theta)");
		assertEquals(Color.white, function.getBackground());
		// Polar mode moves the function range minimum from the usual -10 to 0.
		assertEquals("0", frame.GetXThetaMinStringForFunctions());
	}

	@Test
	void AxisLimitFieldsTakeOnlyRealNumbers() throws Exception
	{
		LSPlotFrame frame = NewFrame();
		LSTextFieldWithListenersForDoubleAxisLimits xMin = Find(frame, LSTextFieldWithListenersForDoubleAxisLimits.class, null);
		// The frame keeps the last good limit, -10, while the field holds a wrong text, and takes
		// -5 once it parses.
		Type(xMin, "-5x");
		assertEquals(LSColor.BackgroundColorSuggestingWarning, xMin.getBackground());
		assertEquals("-10", frame.GetXThetaMinStringForFunctions());
		Type(xMin, "-5");
		assertEquals(Color.white, xMin.getBackground());
		assertEquals("-5", frame.GetXThetaMinStringForFunctions());
	}

	@Test
	void HelpShowsSystemTextAndRunsCommands(@TempDir Path directory) throws Exception
	{
		LSPlotFrame frame = NewFrame();
		Press(frame, "Help");
		LSPlotHelpWithOSCommandDialog help = Showing(LSPlotHelpWithOSCommandDialog.class);
		LSTextField command = Find(help, LSTextField.class, null);
		// The command field starts as "gnuplot --version"; after Execute the text area shows lines
		// in LSSystem's help-text format, ending with the command's exit status.
		assertEquals("gnuplot --version", command.GetTextFieldAsString());
		Press(help, "Execute");
		LSTextArea text = Find(help, LSTextArea.class, null);
		assertTrue(text.getText().contains("Last command: gnuplot --version\nLast command exit status: 0"), text.getText());
		assertEquals(Color.white, command.getBackground());
		Type(command, "false");
		Press(help, "Execute");
		assertTrue(text.getText().contains("Last command: false\nLast command exit status: 1"), text.getText());
		// The field is white after exit status 0 and turns to the warning colour after status 1
		// from false.
		assertEquals(LSColor.BackgroundColorSuggestingWarning, command.getBackground());
		// One Enter (pressed, then typed) runs the command once.
		Path runs = directory.resolve("runs");
		Type(command, "sh " + WriteFile(directory, "count.sh", "echo run >> '" + runs + "'\n"));
		EventQueue.invokeAndWait(() -> {
			command.dispatchEvent(new KeyEvent(command, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
			command.dispatchEvent(new KeyEvent(command, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n'));
		});
		assertEquals("run\n", Files.readString(runs));
	}
}
