package MivoVex.LSUtility;

import java.awt.Font;

/**
 * Font, with the user's font size and the names offered by the font chooser.
 */
public class LSFont extends Font
{
	private static final String[] myStyleNames = {"Plain", "Bold", "Italic", "Bold Italic"};
	private static final String[] mySizeNames = {"8", "9", "10", "11", "12", "14", "16", "18", "20", "24", "28", "32", "36"};

	public LSFont(String family, int style, int size) { super(family, style, size); }

	/** @return the font size for dialogs, 12. */
	public static int GetUserFontSize() { return 12; }

	/** @return style names; the index is the java.awt.Font style value. */
	public static LSStringList GetFontStyleNames() { return LSStringList.NewStringList(myStyleNames); }

	/** @return font sizes as text. */
	public static LSStringList GetFontSizeNames() { return LSStringList.NewStringList(mySizeNames); }
}
