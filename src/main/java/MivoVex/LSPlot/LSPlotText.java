/*
 * Stores the settings of one text label placed on a plot: its text, position, justification,
 * rotation, layering and font. Values are set once in the constructor and read back through
 * getters, with an empty or null position read as "0.0".
 */
package MivoVex.LSPlot;

import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSString;

class LSPlotText
	{
	private String myText;
	private String myTextXLocationAsString; // by default, use 0.0 if empty
	private String myTextYLocationAsString; // by default, use 0.0 if empty
	private int myTextJustification; // center, leftJustified, rightJustified
	private boolean myTextRotateVertical; // else text not rotated
	private boolean myTextIsBehindPlot;
	private LSFont myTextFontChosenOrNull;	// null for default font
	
	/**
	 * Values expected in myTextJustification; the constructor stores any int without checking it
	 * against them.
	 */
	public static final int myTextLeftJustified = -1;
	public static final int myTextCenterJustified = 0;
	public static final int myTextRightJustified = 1;


	/**
	 * Each argument is stored as given, with no validation; a null font means the default font.
	 */
	public LSPlotText(
			String text, String textXLocation, String textYLocation,
			int textJustification, boolean textRotateVertical,
			boolean textIsBehindPlot,
			LSFont textFontChosenOrNull)
		{
		SetText(text);
		SetTextXLocation(textXLocation);
		SetTextYLocation(textYLocation);
		SetTextJustification(textJustification);
		SetTextRotateVertical(textRotateVertical);
		SetTextBehindPlot(textIsBehindPlot);
		SetTextFontChosen(textFontChosenOrNull);
		}
	
	public String GetText()
		{
		return myText;
		}
	
	public LSFont GetTextFontChosenOrNull()
		{
		return myTextFontChosenOrNull;
		}
	
	public int GetTextJustification()
		{
		return myTextJustification;
		}

	public String GetTextXLocationAsString()
		{
		// Both null and "" read as "0.0"; the field itself keeps the original value.
		return (LSString.IsStringEmptyOrNull(myTextXLocationAsString) ? "0.0" : myTextXLocationAsString);
		}

	public String GetTextYLocationAsString()
		{
		return (LSString.IsStringEmptyOrNull(myTextYLocationAsString) ? "0.0" : myTextYLocationAsString);
		}

	public boolean IsTextBehindPlot()
		{
		return myTextIsBehindPlot;
		}

	public boolean IsTextRotateVertical()
		{
		return myTextRotateVertical;
		}
	
	private void SetText(String text)
		{
		myText = text;
		}
	
	private void SetTextBehindPlot(boolean behindText)
		{
		myTextIsBehindPlot = behindText;
		}
	
	private void SetTextFontChosen(LSFont textFontChosen)
		{
		myTextFontChosenOrNull = textFontChosen;
		}

	private void SetTextJustification(int textJustification)
		{
		myTextJustification = textJustification;
		}

	private void SetTextRotateVertical(boolean textRotateVertical)
		{
		myTextRotateVertical = textRotateVertical;
		}
	
	private void SetTextXLocation(String textLocation)
		{
		myTextXLocationAsString = textLocation;
		}

	private void SetTextYLocation(String textLocation)
		{
		myTextYLocationAsString = textLocation;
		}
	
	
	}
