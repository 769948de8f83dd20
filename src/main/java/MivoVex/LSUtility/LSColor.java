package MivoVex.LSUtility;

import java.awt.Color;

/**
 * Colour, with the light red that flags a warning in a text field.
 */
public class LSColor extends Color
{
	public static final LSColor BackgroundColorSuggestingWarning = new LSColor(255, 200, 200);

	public LSColor(int red, int green, int blue) { super(red, green, blue); }
}
