/*
 * Checks that plot rows set up through the frame's buttons and widgets become the expected gnuplot
 * command text, and that gnuplot then runs that text. Each test builds a frame with the shared
 * support helpers and edits rows by typing, ticking and selecting. Dialogs are answered on threads
 * from WhenShowing, which are started before the action that opens the dialog and joined after it.
 * The tests then look for substrings in CreateGnuplotCommands and check the boolean from
 * PlotWithGnuplot. DisposeAllWindows runs after each test so no test's windows carry over into the
 * next.
 */
package MivoVex.LSPlot;

import static MivoVex.LSPlot.LSPlotTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import MivoVex.LSComponents.LSChoice;
import MivoVex.LSComponents.LSFontChooserDialog;
import MivoVex.LSComponents.LSTextAreaDialog;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSUtility.LSSystem;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.TextArea;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The gnuplot commands written for each kind of row, run by gnuplot (GNUTERM=dumb in the tests).
 */
class LSPlotWithGnuplotTest
{
	@AfterEach
	void CloseWindows()
	{
		DisposeAllWindows();
	}

	/**
	 * Presses Function and takes the row at index count minus one, which assumes the new row is
	 * appended last, then types the expression into that row's function field.
	 */
	private static LSPlotFunctionComponents AddFunction(LSPlotFrame frame, String function) throws Exception
	{
		Press(frame, "Function");
		LSPlotFunctionComponents row = (LSPlotFunctionComponents) frame.GetCurveComponents().GetObjectAtIndex(frame.GetNumberOfCurves() - 1);
		Type(row.GetPlotFunctionTextField(), function);
		return row;
	}

	@Test
	void FunctionsArePlottedInCartesianAndPolarCoordinates() throws Exception
	{
		LSPlotFrame frame = NewFrame();
		LSPlotFunctionComponents row = AddFunction(frame, "x^2");
		String commands = new LSPlotWithGnuplot(frame).CreateGnuplotCommands();
		// A new function row uses the dummy variable x, an x range of -10 to 10 and an autoscaled
		// y range, and the typed x^2 is written with gnuplot's ** power operator.
		assertTrue(commands.contains("set dummy x\nset xrange [-10:10]\nset yrange [*:*]\n"), commands);
		assertTrue(commands.contains("plot x**2 notitle with lines dt 1 lw 5.0\n"), commands);
		// PlotWithGnuplot returns whether gnuplot succeeded, and the last command output becomes
		// the failure message.
		assertTrue(new LSPlotWithGnuplot(frame).PlotWithGnuplot(), LSSystem.GetLastCommandOutput());

		// Ticking Polar makes theta the dummy variable, so the function is retyped in theta, and
		// the commands start with set polar and a t range of 0 to 2π.
		Tick(Find(frame, Checkbox.class, "Polar"), true);
		Type(row.GetPlotFunctionTextField(), "1+cos(theta)");
		commands = new LSPlotWithGnuplot(frame).CreateGnuplotCommands();
		assertTrue(commands.startsWith("set polar\nset trange [0:6.283185307179586]\nset dummy theta\n"), commands);
		assertTrue(new LSPlotWithGnuplot(frame).PlotWithGnuplot(), LSSystem.GetLastCommandOutput());
	}

	@Test
	void DataFileIsFittedScaledAndSmoothed(@TempDir Path directory) throws Exception
	{
		Path file = WriteFile(directory, "motion.dat", myMotionData);
		// The column-names dialog opens while the frame loads the file, so the thread that accepts
		// it has to be started before NewFrame and joined after it.
		Thread user = WhenShowing(LSPlotDataFileXYColumnNamesDialog.class, 1, dialog -> Do(() -> Press(dialog, " OK ")));
		LSPlotFrame frame = NewFrame(file.toString());
		user.join();
		Press(frame, "Function");
		LSPlotDataFileComponents row = (LSPlotDataFileComponents) frame.GetCurveComponents().GetObjectAtIndex(0);
		LSPlotLegendLineMarkerScalingBestFitComponents legendEtc = row.GetLegendLineMarkerScalingBestFitComponents();
		// Choice index 4 gives the quadratic fit f1(x) = a1 + b1*x + c1*x**2, and the default
		// cross marker is written as pt 1.
		Select(row.GetBestFitTypeChoice(), 4);
		assertEquals("+ (cross)", row.GetMarkerTypeChoiceComponent().GetSelectedItemAsString());
		((LSTextField) Field(legendEtc, "myScalingFunctionTextField")).setText("2*y");
		String commands = new LSPlotWithGnuplot(frame).CreateGnuplotCommands();
		String data = "'" + file + "' using 1:(y=column(2), 2*y) every 1";
		assertTrue(commands.contains("set xlabel \"t (s)\"\nset ylabel \"x (m)\"\n"), commands);
		assertTrue(commands.contains("f1(x) = a1 + b1*x + c1*x**2\na1 = 1.0\n"), commands);
		assertTrue(commands.contains("fit f1(x) " + data + " via a1,b1,c1\n"), commands);
		assertTrue(commands.contains("plot " + data + " title \"x (m)\" with linespoints dt 1 lw 5.0 pt 1 ps 1.0, f1(x) title \"Quadratic fit"), commands);
		assertTrue(new LSPlotWithGnuplot(frame).PlotWithGnuplot(), LSSystem.GetLastCommandOutput());

		// Fit choice 8 opens a dialog for a starting guess, and the 2.5 typed into its first field
		// comes out as A1 = 2.5 among the four fit parameters.
		Thread guesser = WhenShowing(LSPlotBestFitComponents.class, 1, dialog -> Do(() -> {
			Type(Find(dialog, LSTextField.class, null), "2.5");
			Press(dialog, "OK");
		}));
		Select(row.GetBestFitTypeChoice(), 8);
		guesser.join();
		commands = new LSPlotWithGnuplot(frame).CreateGnuplotCommands();
		assertTrue(commands.contains("A1 = 2.5\nw1 = 1.0\n"), commands);
		assertTrue(commands.contains(" via A1,w1,phase1,offset1\n"), commands);

		// Choice index 1 smooths the data with csplines instead of fitting, so no fit f1 command
		// is written.
		Select(row.GetBestFitTypeChoice(), 1);
		commands = new LSPlotWithGnuplot(frame).CreateGnuplotCommands();
		assertTrue(commands.contains(data + " smooth csplines title"), commands);
		assertFalse(commands.contains("fit f1"), commands);
		assertTrue(new LSPlotWithGnuplot(frame).PlotWithGnuplot(), LSSystem.GetLastCommandOutput());
	}

	@Test
	void TextAndArrowBecomeLabelAndArrow()
	{
		// The 30-second preemptive timeout turns a font dialog that never appears or never closes
		// into a test failure rather than a join that blocks forever.
		assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
			LSPlotFrame frame = NewFrame();
			AddFunction(frame, "sin(x)");
			Press(frame, "Text");
			Press(frame, "Arrow");
			LSPlotTextComponents text = (LSPlotTextComponents) frame.GetCurveComponents().GetObjectAtIndex(1);
			LSPlotArrowComponents arrow = (LSPlotArrowComponents) frame.GetCurveComponents().GetObjectAtIndex(2);
			Thread user = WhenShowing(LSFontChooserDialog.class, 1, dialog -> Do(() -> {
				Find(dialog, LSChoice.class, null).select("Times");
				Press(dialog, "OK");
			}));
			// The Font button is looked up in the container that holds the text row's curve-number
			// button.
			Press(text.myCurveNumberButtonText.getParent(), "Font");
			user.join();
			// Right and Rotate give "right rotate by 90", arrow line type index 3 gives dt 2, and
			// tip/tail choice index 2 gives heads.
			Tick(Find(frame, Checkbox.class, "Right"), true);
			Tick(Find(frame, Checkbox.class, "Rotate"), true);
			Select(arrow.GetArrowLineType(), 3);
			((Choice) Field(arrow, "myArrowTipTailChoice")).select(2);
			String commands = new LSPlotWithGnuplot(frame).CreateGnuplotCommands();
			assertTrue(commands.contains("set label \"SomeText\" at 0.0,0.0 right rotate by 90 front font \"Times,8\"\n"), commands);
			assertTrue(commands.contains("set arrow from 0.0,0.0 to 1.0,1.0 heads lw 5.0 dt 2\n"), commands);
			assertEquals("Times", frame.GetLastTextComponentFontOrNull().getName());
			assertTrue(new LSPlotWithGnuplot(frame).PlotWithGnuplot(), LSSystem.GetLastCommandOutput());
		});
	}

	@Test
	void GnuplotErrorsAreShownInADialog(@TempDir Path directory) throws Exception
	{
		LSPlotFrame frame = NewFrame();
		AddFunction(frame, "foo(x)");
		// The commands are still written for the unknown function foo, but gnuplot rejects them,
		// and its error text is shown in a text-area dialog.
		assertFalse(new LSPlotWithGnuplot(frame).PlotWithGnuplot());
		String message = Find(Showing(LSTextAreaDialog.class), TextArea.class, null).getText();
		assertTrue(message.contains("undefined function: foo"), message);
		DisposeAllWindows();

		// Pointing the gnuplot directory at an empty temporary directory means the program cannot
		// be started. The empty argument list restores the setting before any assertion can fail,
		// so the directory is not left set if the test stops early.
		LSSystem.ParseCommandLineArgumentsGetLicenseExpirationYearMonthAndSetGnuplotDir(new String[] {directory.toString()});
		frame = NewFrame();
		AddFunction(frame, "sin(x)");
		assertFalse(new LSPlotWithGnuplot(frame).PlotWithGnuplot());
		LSSystem.ParseCommandLineArgumentsGetLicenseExpirationYearMonthAndSetGnuplotDir(new String[0]);
		message = Find(Showing(LSTextAreaDialog.class), TextArea.class, null).getText();
		assertTrue(message.contains("Cannot run program"), message);
	}
}
