package MivoVex.LSUtility;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.CodeSource;

/**
 * Static system helpers: operating system, command line, gnuplot's location and running commands.
 */
public class LSSystem
{
	/** gnuplot's directory from the command line, or null for gnuplot from the PATH. */
	private static String myGnuplotDirectoryOrNull;
	private static String myMainClassPath = "(not stored)";
	private static String[] myCommandLineArguments = {};
	private static String myLastCommand;
	private static int myLastCommandExitStatus;
	private static String myLastCommandOutput = "";

	public static boolean IsOperatingSystemPCWindows() { return System.getProperty("os.name", "").startsWith("Windows"); }

	public static void SystemSleepSuspendExecution(long milliseconds)
	{
		try { Thread.sleep(milliseconds); }
		catch (InterruptedException e) { Thread.currentThread().interrupt(); }
	}

	/**
	 * The first three integer arguments are the licence's year, month and date; the first argument that
	 * names an existing directory becomes gnuplot's directory (none: gnuplot from the PATH).
	 *
	 * @return {year, month, date}, or null when fewer than three arguments are integers.
	 */
	public static int[] ParseCommandLineArgumentsGetLicenseExpirationYearMonthAndSetGnuplotDir(String[] args)
	{
		int[] yearMonthDate = new int[3];
		int integersFound = 0;
		myGnuplotDirectoryOrNull = null;
		for (String arg : args)
		{
			if (LSInteger.IsValidIntegerFromString(arg))
			{
				if (integersFound < 3) yearMonthDate[integersFound++] = Integer.parseInt(arg.trim());
			}
			else if (myGnuplotDirectoryOrNull == null && new File(arg).isDirectory()) myGnuplotDirectoryOrNull = arg;
		}
		return integersFound == 3 ? yearMonthDate : null;
	}

	/** @return "&lt;dir&gt;/gnuplot", or "gnuplot" when no directory was given. */
	public static String GetGnuplotCommand()
	{
		return myGnuplotDirectoryOrNull == null ? "gnuplot" : new File(myGnuplotDirectoryOrNull, "gnuplot").getPath();
	}

	/** Stores the name and code-source location (class directory or jar) of the class whose main method started the program. */
	public static void SystemClassStoreFullPathToClassContainingTheProgramsMainMethod()
	{
		Class<?> mainClass = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
			.walk(frames -> frames.reduce((first, last) -> last)).get().getDeclaringClass();
		CodeSource source = mainClass.getProtectionDomain().getCodeSource();
		try { myMainClassPath = mainClass.getName() + " in " + (source == null ? "?" : new File(source.getLocation().toURI()).getPath()); }
		catch (Exception e) { myMainClassPath = mainClass.getName() + " in " + source.getLocation(); }
	}

	public static void StoreCommandLineArgumentsToProgramMainMethod(String[] args) { myCommandLineArguments = args.clone(); }

	/** @return lines on the operating system, Java, the program, gnuplot and the last command run. */
	public static String GetTextForHelpAboutOperatingSystemAndJava()
	{
		StringBuilder text = new StringBuilder()
			.append("Operating system: ").append(System.getProperty("os.name")).append(' ').append(System.getProperty("os.version"))
			.append(" (").append(System.getProperty("os.arch")).append(")\n")
			.append("Java: ").append(System.getProperty("java.version")).append(" from ").append(System.getProperty("java.vendor")).append('\n')
			.append("Java home: ").append(System.getProperty("java.home")).append('\n')
			.append("Working directory: ").append(System.getProperty("user.dir")).append('\n')
			.append("Main class: ").append(myMainClassPath).append('\n')
			.append("Arguments: ").append(String.join(" ", myCommandLineArguments)).append('\n')
			.append("Gnuplot command: ").append(GetGnuplotCommand()).append('\n');
		if (myLastCommand == null) return text.append("Last command: (none)\n").toString();
		return text.append("Last command: ").append(myLastCommand).append('\n')
			.append("Last command exit status: ").append(myLastCommandExitStatus).append('\n')
			.append("Last command output:\n").append(myLastCommandOutput).toString();
	}

	/** Runs one command whose program and arguments are separated by white space. */
	public static boolean ExecuteSystemCommandFromSingleString(String line, boolean output, boolean throwException)
	{
		return ExecuteSystemCommandFromArrayOfStrings(line.trim().split("\\s+"), output, throwException);
	}

	/**
	 * Runs one command, waits for it and records command, exit status and output (stdout and stderr,
	 * through a temporary file, never a pipe). A program that cannot start has status -1.
	 *
	 * @param programAndArguments the program followed by its arguments.
	 * @param output also print the output to System.out.
	 * @param throwException throw a RuntimeException on failure instead of returning false.
	 * @return true on exit status 0.
	 */
	public static boolean ExecuteSystemCommandFromArrayOfStrings(String[] programAndArguments, boolean output, boolean throwException)
	{
		myLastCommand = String.join(" ", programAndArguments);
		File outputFile = null;
		try
		{
			outputFile = File.createTempFile("LSSystem", ".txt");
			Process process = new ProcessBuilder(programAndArguments).redirectErrorStream(true).redirectOutput(outputFile).start();
			myLastCommandExitStatus = process.waitFor();
			myLastCommandOutput = new String(Files.readAllBytes(outputFile.toPath()));
		}
		catch (IOException | InterruptedException e)
		{
			myLastCommandExitStatus = -1;
			myLastCommandOutput = e.getMessage();
		}
		finally
		{
			if (outputFile != null) outputFile.delete();
		}
		if (output) System.out.print(myLastCommandOutput);
		if (myLastCommandExitStatus != 0 && throwException)
			throw new RuntimeException("Command failed with exit status " + myLastCommandExitStatus + ": " + myLastCommand + "\n" + myLastCommandOutput);
		return myLastCommandExitStatus == 0;
	}

	/** @return the output of the last command run (its error message when it could not start). */
	public static String GetLastCommandOutput() { return myLastCommandOutput; }
}
