package MivoVex.LSUtility;

/**
 * Static integer helpers.
 */
public class LSInteger
{
	public static int Min(int a, int b) { return Math.min(a, b); }

	public static int Max(int a, int b) { return Math.max(a, b); }

	/** @return true when the trimmed text is an int. */
	public static boolean IsValidIntegerFromString(String text)
	{
		if (text == null) return false;
		try { Integer.parseInt(text.trim()); return true; }
		catch (NumberFormatException e) { return false; }
	}

	/** @return true when the trimmed text is an int that is 0 or more. */
	public static boolean IsValidIntegerNonNegativeFromString(String text)
	{
		return IsValidIntegerFromString(text) && Integer.parseInt(text.trim()) >= 0;
	}
}
