/*
 * Turns the rows and limits of an LSPlotFrame into a gnuplot script and runs gnuplot on it.
 * CreateGnuplotCommands writes the settings first. For each row it then adds fit definitions,
 * labels and arrows as separate commands, while functions, data and fitted curves collect into one
 * plot command written last, so each fit runs before plot uses its parameters. PlotWithGnuplot
 * writes that script to a temporary file and starts gnuplot; a failure to write or run shows the
 * error text in a dialog. Each instance holds only the frame and reads it afresh on each call.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSTextAreaDialog;
import MivoVex.LSUtility.LSArrayList;
import MivoVex.LSUtility.LSInteger;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSStringList;
import MivoVex.LSUtility.LSSystem;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Writes the curves of a plot window as gnuplot commands into a file and runs gnuplot on it;
 * gnuplot draws the plot in its own window. When gnuplot can't run or reports an error, its
 * message is shown in an LSTextAreaDialog.
 */
class LSPlotWithGnuplot
{
	private LSPlotFrame myPlotFrame;

	/**
	 * Four family names, copied into a new list by GetGnuplotFontFamilyNames.
	 */
	private static final String[] myGnuplotFontFamilyNames = {"Helvetica", "Times", "Courier", "Symbol"};

	public LSPlotWithGnuplot(LSPlotFrame plotFrame)
	{
		myPlotFrame = plotFrame;
	}

	/**
	 * Font families that every gnuplot terminal knows; offered by the text row's font chooser.
	 */
	public static LSStringList GetGnuplotFontFamilyNames()
	{
		return LSStringList.NewStringList(myGnuplotFontFamilyNames);
	}

	/**
	 * Writes the commands to a file and runs gnuplot -persist on it; true when gnuplot succeeds.
	 */
	public boolean PlotWithGnuplot()
	{
		String errorText;
		try
		{
			// A fresh temporary file for every plot, removed when the JVM exits, not when gnuplot
			// finishes.
			File commandFile = File.createTempFile("LSPlot", ".gnuplot");
			commandFile.deleteOnExit();
			Files.writeString(commandFile.toPath(), CreateGnuplotCommands());
			// Passing an argument array leaves a path with spaces as one argument; -persist keeps
			// gnuplot's plot window open after gnuplot exits.
			String[] command = {LSSystem.GetGnuplotCommand(), "-persist", commandFile.getPath()};
			if (LSSystem.ExecuteSystemCommandFromArrayOfStrings(command, false, false))
				return true;
			// On failure the dialog shows the command's last output.
			errorText = LSSystem.GetLastCommandOutput();
		}
		catch (IOException exception)
		{
			// Covers failures both in creating and in writing the temporary file.
			errorText = exception.toString();
		}
		new LSTextAreaDialog(myPlotFrame, "Gnuplot error", false, true, errorText, false);
		return false;
	}

	/**
	 * The whole gnuplot command file for the frame's rows, ranges and polar setting.
	 */
	public String CreateGnuplotCommands()
	{
		// Trace with one row sin(x), Polar off and default limits: set dummy x, set xrange
		// [-10:10], set yrange [*:*], set fit quiet, set fit nolog, then plot sin(x) notitle
		// followed by its style.
		String variable = myPlotFrame.GetFunctionIndependentVarNameXOrTheta();
		StringBuilder commands = new StringBuilder();
		StringBuilder plotElements = new StringBuilder();
		// trange takes the theta limits, while xrange below still comes from the x limits.
		if (myPlotFrame.IsPolarPlot())
			commands.append("set polar\nset trange [").append(myPlotFrame.GetXThetaMinStringForFunctions()).append(":")
				.append(myPlotFrame.GetXThetaMaxStringForFunctions()).append("]\n");
		commands.append("set dummy ").append(variable).append("\n");
		commands.append("set xrange [").append(GetRangeLimit(true, true)).append(":").append(GetRangeLimit(true, false)).append("]\n");
		commands.append("set yrange [").append(GetRangeLimit(false, true)).append(":").append(GetRangeLimit(false, false)).append("]\n");
		commands.append("set fit quiet\nset fit nolog\n");

		LSArrayList rows = myPlotFrame.GetCurveComponents();
		// Axis labels come only from the first data row in list order.
		boolean isAxisLabelSet = false;
		for (int i = 0; i < rows.GetSizeOfArrayList(); i++)
		{
			Object row = rows.GetObjectAtIndex(i);
			if (row instanceof LSPlotFunctionComponents)
				AppendFunction((LSPlotFunctionComponents) row, plotElements);
			else if (row instanceof LSPlotDataFileComponents)
			{
				LSPlotDataFileComponents dataRow = (LSPlotDataFileComponents) row;
				if (!isAxisLabelSet)
					AppendAxisLabels(dataRow, commands);
				isAxisLabelSet = true;
				// i + 1 is the row's position, matching its number button, so fit names follow row
				// numbers, for example f1 and f3.
				AppendDataFile(dataRow, i + 1, variable, commands, plotElements);
			}
			else if (row instanceof LSPlotTextComponents && ((LSPlotTextComponents) row).IsTextComplete())
			{
				LSPlotTextComponents textRow = (LSPlotTextComponents) row;
				AppendText(new LSPlotText(textRow.GetText(), textRow.GetTextXLocation(), textRow.GetTextYLocation(),
					textRow.GetTextJustification(), textRow.IsTextRotateVertical(), textRow.IsTextBehindPlot(),
					textRow.GetTextFontChosen()), commands);
			}
			else if (row instanceof LSPlotArrowComponents && ((LSPlotArrowComponents) row).IsArrowComplete())
				AppendArrow((LSPlotArrowComponents) row, commands);
		}
		// With only text or arrow rows there is no plot command, just the set commands.
		if (plotElements.length() > 0)
			commands.append("plot ").append(plotElements).append("\n");
		return commands.toString();
	}

	private String GetRangeLimit(boolean isXAxis, boolean isMin)
	{
		String limit = myPlotFrame.GetAxisLimitStringOrEmpty(isXAxis, isMin);
		// An empty limit becomes *, gnuplot's autoscale for that end of the range.
		return LSString.IsStringEmptyOrNull(limit) ? "*" : limit;
	}

	private void AppendFunction(LSPlotFunctionComponents functionRow, StringBuilder plotElements)
	{
		// A row with an empty or null function adds nothing to the plot.
		if (LSString.IsStringEmptyOrNull(functionRow.GetPlotFunctionString()))
			return;
		LSPlotFunction function = new LSPlotFunction();
		function.SetPlotFunctionString(functionRow.GetPlotFunctionString());
		function.SetLegendLineMarkerScalingBestFit(
			functionRow.GetLegendLineMarkerScalingBestFitComponents().CreatePlotInformationLegendLineMarkerScalingBestFit());
		LSPlotLegendLineMarkerScalingBestFit information = function.GetLegendLineMarkerScalingBestFit();
		AppendPlotElement(plotElements, GetGnuplotPowers(function.GetPlotFunctionString()),
			GetTitle(information.GetLegendDescription()) + GetWithStyle(information));
	}

	/**
	 * The x label, and the y label when there is only one data row, from the first data row.
	 */
	private void AppendAxisLabels(LSPlotDataFileComponents dataRow, StringBuilder commands)
	{
		String xLabel = LSPlotDataFileComponents.GetHeadingNameAndUnits(dataRow.GetXColumnChoiceSelectedString(), dataRow.GetXColumnChoiceSelectedUnits());
		if (xLabel != null)
			commands.append("set xlabel \"").append(xLabel).append("\"\n");
		String yLabel = LSPlotDataFileComponents.GetHeadingNameAndUnits(dataRow.GetYColumnChoiceSelectedString(), dataRow.GetYColumnChoiceSelectedUnits());
		// The y label is written only when there is exactly one data row, because several rows may
		// plot different columns.
		if (yLabel != null && myPlotFrame.GetNumberOfDataCurves() == 1)
			commands.append("set ylabel \"").append(yLabel).append("\"\n");
	}

	/**
	 * The data row as 'file' using X:Y every skip+1, and its best fit: a fitted function beside
	 * the data, or the data drawn as a cubic spline.
	 */
	private void AppendDataFile(LSPlotDataFileComponents dataRow, int curveNumber, String variable, StringBuilder commands,
		StringBuilder plotElements)
	{
		LSPlotLegendLineMarkerScalingBestFit information =
			dataRow.GetLegendLineMarkerScalingBestFitComponents().CreatePlotInformationLegendLineMarkerScalingBestFit();
		String scalingFunction = information.GetScalingFunction();
		// With scaling y^2 on column 3 this gives (y=column(3), y**2): y is set first, and the
		// comma expression takes the last value.
		String yColumn = LSString.IsStringEmptyOrNull(scalingFunction) ? LSString.GetStringFromInteger(dataRow.GetYColumnNumber())
			: "(y=column(" + dataRow.GetYColumnNumber() + "), " + GetGnuplotPowers(scalingFunction) + ")";
		// Example: '/d/f.dat' using 1:3 every 1 when skip is 0.
		String dataAndColumns = "'" + dataRow.GetDirFileName().GetDirFileNameFull() + "' using " + dataRow.GetXColumnNumber() + ":"
			+ yColumn + " every " + (information.GetSkipIntegerOfDataPoints() + 1);
		LSPlotBestFitType bestFitType = information.GetBestFitType();
		String smooth = bestFitType.IsBestFitTypeNumberCubicSpline() ? " smooth csplines" : "";
		AppendPlotElement(plotElements, dataAndColumns + smooth, GetTitle(information.GetLegendDescription()) + GetWithStyle(information));
		// When the fit type needs no parameters, only the data element is plotted.
		if (!bestFitType.IsBestFitTypeNumberSayNeedParameters())
			return;

		// Parameters carry the curve's number, so fits of several rows don't share them.
		String functionName = "f" + curveNumber + "(" + variable + ")";
		// The fit function, then each parameter with its starting guess, must come before the fit
		// command that uses them.
		commands.append(functionName).append(" = ").append(GetGnuplotPowers(bestFitType.GetBestFitFunction(curveNumber, variable))).append("\n");
		StringBuilder parameterNames = new StringBuilder();
		for (int i = 0; i < bestFitType.GetBestFitNumberOfParameters(); i++)
		{
			String parameterName = bestFitType.GetBestFitParameterNameAndInteger(i, curveNumber);
			commands.append(parameterName).append(" = ").append(bestFitType.GetBestFitParameterGuess(i)).append("\n");
			parameterNames.append(i == 0 ? "" : ",").append(parameterName);
		}
		// The fit reads the same file, columns, scaling and skip as the plotted points.
		commands.append("fit ").append(functionName).append(" ").append(dataAndColumns).append(" via ").append(parameterNames).append("\n");
		String legend = information.GetLegendDescription();
		// The fitted curve is drawn as a line of width 2, titled with the fit name and, when there
		// is one, the row's legend.
		AppendPlotElement(plotElements, functionName, " title \"" + bestFitType.GetBestFitName() + " fit"
			+ (LSString.IsStringEmptyOrNull(legend) ? "" : " of " + legend) + "\" with lines lw 2");
	}

	private void AppendText(LSPlotText text, StringBuilder commands)
	{
		// Any justification other than the left or centre constants is written as right.
		String justification = text.GetTextJustification() == LSPlotText.myTextLeftJustified ? "left"
			: text.GetTextJustification() == LSPlotText.myTextCenterJustified ? "center" : "right";
		commands.append("set label \"").append(text.GetText()).append("\" at ").append(text.GetTextXLocationAsString()).append(",")
			.append(text.GetTextYLocationAsString()).append(" ").append(justification)
			.append(text.IsTextRotateVertical() ? " rotate by 90" : "").append(text.IsTextBehindPlot() ? " back" : " front");
		// A chosen font is written as "name,size".
		if (text.GetTextFontChosenOrNull() != null)
			commands.append(" font \"").append(text.GetTextFontChosenOrNull().getName()).append(",")
				.append(text.GetTextFontChosenOrNull().getSize()).append("\"");
		commands.append("\n");
	}

	private void AppendArrow(LSPlotArrowComponents arrowRow, StringBuilder commands)
	{
		// GetArrowTipTail indexes this array, so it must be 0 to 3.
		final String[] heads = {"head", "backhead", "heads", "nohead"};
		String lineNumberOrStyle = LSPlotLineType.GetLineNumberOrStyleNameForGnuplot(arrowRow.GetArrowLineType().GetSelectedIndex());
		commands.append("set arrow from ").append(arrowRow.GetArrowStartXLocationAsString()).append(",")
			.append(arrowRow.GetArrowStartYLocationAsString()).append(" to ").append(arrowRow.GetArrowEndXLocationAsString()).append(",")
			.append(arrowRow.GetArrowEndYLocationAsString()).append(" ").append(heads[arrowRow.GetArrowTipTail()])
			.append(" lw ").append(arrowRow.GetArrowLineWidth());
		// Line type 0 and named styles add no dash type.
		if (LSInteger.IsValidIntegerFromString(lineNumberOrStyle) && !lineNumberOrStyle.equals("0"))
			commands.append(" dt ").append(lineNumberOrStyle);
		commands.append("\n");
	}

	/**
	 * A line type number is a dash type and a name is the style; None/thin is points when a
	 * marker is chosen, else a thin line. Marker n is gnuplot's point type n-1.
	 */
	private static String GetWithStyle(LSPlotLegendLineMarkerScalingBestFit information)
	{
		int lineType = information.GetLineType().GetGuiLineTypeNumber();
		int markerType = information.GetMarkerType().GetGuiMarkerTypeNumber();
		String lineNumberOrStyle = LSPlotLineType.GetLineNumberOrStyleNameForGnuplot(lineType);
		String marker = markerType > 0 ? " pt " + (markerType - 1) + " ps " + information.GetMarkerSize() : "";
		// A non-integer line string is a gnuplot style name, used as is, with the line width and
		// no marker.
		if (!LSInteger.IsValidIntegerFromString(lineNumberOrStyle))
			return " with " + lineNumberOrStyle + " lw " + information.GetLineWidth();
		// Line type 0 gives points when a marker is chosen; otherwise a line of width 1, whatever
		// the width field says.
		if (lineType == 0)
			return markerType > 0 ? " with points" + marker : " with lines lw 1";
		// Example: dash 2, width 1.0, marker 3 of size 1.5 gives with linespoints dt 2 lw 1.0 pt 2
		// ps 1.5.
		return " with " + (markerType > 0 ? "linespoints" : "lines") + " dt " + lineNumberOrStyle + " lw " + information.GetLineWidth() + marker;
	}

	private static String GetTitle(String legend)
	{
		// The legend is put inside quotes exactly as typed.
		return LSString.IsStringEmptyOrNull(legend) ? " notitle" : " title \"" + legend + "\"";
	}

	/**
	 * gnuplot writes powers as **.
	 */
	private static String GetGnuplotPowers(String function)
	{
		// ** first becomes ^ and then every ^ becomes **, so x^2 and x**2 both end as x**2.
		return function.replace("**", "^").replace("^", "**");
	}

	private static void AppendPlotElement(StringBuilder plotElements, String element, String titleAndStyle)
	{
		// Elements are separated by commas, with none before the first.
		plotElements.append(plotElements.length() == 0 ? "" : ", ").append(element).append(titleAndStyle);
	}
}
