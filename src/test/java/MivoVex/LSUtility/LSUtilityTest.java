/*
 * Tests three static helpers: LSString's check that an expression is a valid function of one named
 * variable, LSSystem's command-line parse that returns a licence date and sets the gnuplot
 * directory, and LSSystem's command runner, which records the last command's output and exit
 * status.
 */
package MivoVex.LSUtility;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tests of the function check, the command-line parse and command execution.
 */
class LSUtilityTest
{
	@Test
	void FunctionCheckAcceptsGnuplotExpressionsAndRejectsOthers()
	{
		for (String valid : new String[] {"sin(x)", "x^2", "-3*exp(-x/2)", "x**2+pi"})
			assertTrue(LSString.IsValidMathFunctionOfIndependentVariable(valid, "x"), valid);
		assertTrue(LSString.IsValidMathFunctionOfIndependentVariable("1+cos(theta)", "theta"));
		// The rejected cases are a different variable, an unbalanced parenthesis, a dangling
		// operator, two terms side by side, an unknown function and the empty string.
		for (String invalid : new String[] {"sin(y)", "(x", "x*", "x y", "foo(x)", ""})
			assertFalse(LSString.IsValidMathFunctionOfIndependentVariable(invalid, "x"), invalid);
	}

	@Test
	void CommandLineGivesLicenceDateAndGnuplotDirectory(@TempDir Path directory)
	{
		// The five arguments are read as year, month, day, gnuplot directory and data file, and
		// afterwards the gnuplot command is a path inside that directory.
		int[] yearMonthDate = LSSystem.ParseCommandLineArgumentsGetLicenseExpirationYearMonthAndSetGnuplotDir(
			new String[] {"2030", "4", "15", directory.toString(), "file.dat"});
		assertArrayEquals(new int[] {2030, 4, 15}, yearMonthDate);
		assertEquals(directory.toFile(), new File(LSSystem.GetGnuplotCommand()).getParentFile());
		// With only two arguments no date is returned and the directory is cleared, so gnuplot is
		// then run by name.
		assertNull(LSSystem.ParseCommandLineArgumentsGetLicenseExpirationYearMonthAndSetGnuplotDir(new String[] {"2030", "4"}));
		assertEquals("gnuplot", LSSystem.GetGnuplotCommand(), "no directory: gnuplot from the PATH");
	}

	@Test
	void CommandsReportSuccessFailureAndOutput()
	{
		assertTrue(LSSystem.ExecuteSystemCommandFromSingleString("echo hi", false, false));
		assertEquals("hi", LSSystem.GetLastCommandOutput().trim());
		assertTrue(LSSystem.ExecuteSystemCommandFromArrayOfStrings(new String[] {"true"}, false, false));
		// A program that cannot be started gives false when the third argument is false. With
		// true, a failing command such as false, which exits with 1, throws a RuntimeException.
		assertFalse(LSSystem.ExecuteSystemCommandFromSingleString("no-such-program-for-LSSystem", false, false));
		assertThrows(RuntimeException.class, () -> LSSystem.ExecuteSystemCommandFromSingleString("false", false, true));
		assertFalse(LSSystem.ExecuteSystemCommandFromSingleString("false", false, false));
		// The help text reports the most recent command, here the final false, together with its
		// exit status.
		String help = LSSystem.GetTextForHelpAboutOperatingSystemAndJava();
		assertTrue(help.contains("Last command: false"), help);
		assertTrue(help.contains("exit status: 1"), help);
	}
}
