package MivoVex.LSUtility;

import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static string helpers, including a syntax check of gnuplot math functions of one variable.
 */
public class LSString
{
	/** gnuplot's built-in functions of one argument. */
	private static final Set<String> myFunctionNamesOneArgument = Set.of("abs", "acos", "acosh", "asin", "asinh", "atan",
		"atanh", "besj0", "besj1", "besy0", "besy1", "ceil", "cos", "cosh", "erf", "erfc", "exp", "floor", "gamma", "int",
		"inverf", "invnorm", "lgamma", "log", "log10", "norm", "rand", "sgn", "sin", "sinh", "sqrt", "tan", "tanh");

	private static final Pattern myNumberPattern = Pattern.compile("(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
	private static final Pattern myNamePattern = Pattern.compile("[A-Za-z_]\\w*");

	public static String GetStringFromInteger(int value) { return Integer.toString(value); }

	public static String GetStringFromDouble(double value) { return Double.toString(value); }

	/** @return the length, or 0 for null. */
	public static int GetStringLength(String text) { return text == null ? 0 : text.length(); }

	/** @return true for null or only white space. */
	public static boolean IsStringEmptyOrNull(String text) { return text == null || text.isBlank(); }

	/** @return true when both are null or both are equal. */
	public static boolean IsStringsEqualCaseSensitive(String a, String b) { return Objects.equals(a, b); }

	/** @return true when both are null or both are equal ignoring case. */
	public static boolean IsStringsEqualCaseInsensitive(String a, String b) { return a == null ? b == null : a.equalsIgnoreCase(b); }

	/**
	 * Syntax check of a gnuplot expression built from numbers, the variable, pi, + - * / ** ^, unary signs,
	 * parentheses and calls of gnuplot's built-in functions.
	 *
	 * @return true when text is such an expression.
	 */
	public static boolean IsValidMathFunctionOfIndependentVariable(String text, String variable)
	{
		return text != null && new MathFunctionParser(text, variable).IsValid();
	}

	/** Recursive-descent parser over one text; each Parse method consumes one grammar rule. */
	private static final class MathFunctionParser
	{
		private final String myText;
		private final String myVariable;
		private int myPosition;

		private MathFunctionParser(String text, String variable) { myText = text; myVariable = variable; }

		private boolean IsValid() { return ParseExpression() && SkipSpaces() == myText.length(); }

		private int SkipSpaces()
		{
			while (myPosition < myText.length() && Character.isWhitespace(myText.charAt(myPosition))) myPosition++;
			return myPosition;
		}

		/** Consumes token if it comes next. */
		private boolean Accept(String token)
		{
			if (!myText.startsWith(token, SkipSpaces())) return false;
			myPosition += token.length();
			return true;
		}

		/** Consumes pattern if it matches next; returns the match or null. */
		private String AcceptPattern(Pattern pattern)
		{
			Matcher matcher = pattern.matcher(myText).region(SkipSpaces(), myText.length());
			if (!matcher.lookingAt()) return null;
			myPosition = matcher.end();
			return matcher.group();
		}

		/** expression := term (('+' | '-') term)* */
		private boolean ParseExpression()
		{
			if (!ParseTerm()) return false;
			while (Accept("+") || Accept("-")) if (!ParseTerm()) return false;
			return true;
		}

		/** term := unary (('*' | '/') unary)*   ('**' is already taken by ParsePower) */
		private boolean ParseTerm()
		{
			if (!ParseUnary()) return false;
			while (Accept("*") || Accept("/")) if (!ParseUnary()) return false;
			return true;
		}

		/** unary := ('+' | '-') unary | power */
		private boolean ParseUnary() { return (Accept("-") || Accept("+")) ? ParseUnary() : ParsePower(); }

		/** power := primary [('**' | '^') unary] */
		private boolean ParsePower()
		{
			if (!ParsePrimary()) return false;
			return (Accept("**") || Accept("^")) ? ParseUnary() : true;
		}

		/** primary := number | variable | pi | '(' expression ')' | function '(' expression ')' | atan2 '(' expression ',' expression ')' */
		private boolean ParsePrimary()
		{
			if (Accept("(")) return ParseExpression() && Accept(")");
			if (AcceptPattern(myNumberPattern) != null) return true;
			String name = AcceptPattern(myNamePattern);
			if (name == null) return false;
			if (Accept("("))
			{
				if (name.equals("atan2")) return ParseExpression() && Accept(",") && ParseExpression() && Accept(")");
				return myFunctionNamesOneArgument.contains(name) && ParseExpression() && Accept(")");
			}
			return name.equals(myVariable) || name.equals("pi");
		}
	}
}
