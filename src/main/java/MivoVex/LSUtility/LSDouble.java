package MivoVex.LSUtility;

import java.util.regex.Pattern;

/**
 * Static real-number helpers; text is trimmed and must be a plain decimal number such as -1.5e-3.
 */
public class LSDouble
{
	private static final Pattern myDecimalPattern = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

	public static double Ceil(double value) { return Math.ceil(value); }

	/** @return the number in text, or alternate when text is not a valid number. */
	public static double GetValidDoubleFromString(String text, double alternate)
	{
		return IsValidDoubleFromString(text) ? Double.parseDouble(text.trim()) : alternate;
	}

	/** @return true when the trimmed text is a finite number. */
	public static boolean IsValidDoubleFromString(String text)
	{
		return text != null && myDecimalPattern.matcher(text.trim()).matches() && Double.isFinite(Double.parseDouble(text.trim()));
	}

	/** @return true when the trimmed text is a finite number that is 0 or more. */
	public static boolean IsValidDoubleNonNegativeFromString(String text)
	{
		return IsValidDoubleFromString(text) && IsValidDoubleNonNegative(Double.parseDouble(text.trim()));
	}

	/** @return true when value is finite and 0 or more. */
	public static boolean IsValidDoubleNonNegative(double value) { return Double.isFinite(value) && value >= 0; }
}
