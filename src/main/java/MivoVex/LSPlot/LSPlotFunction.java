/*
 * Holds the function text and a legend, line, marker and best-fit settings object for one function
 * curve. Both stay null until their setters run, because the constructor sets nothing. The
 * independent variable names are static, so setting one changes the name seen by every instance
 * and by every caller of the getters at once. They start as x, y and theta.
 */
package MivoVex.LSPlot;

class LSPlotFunction
{
	// This class holds the function string and legend settings for one curve that is a function.

	// Function, legend.
	private String myPlotFunctionString;

	private LSPlotLegendLineMarkerScalingBestFit myLegendLineMarkerScalingBestFit;

	private static String myIndependentVariableNameX = "x";
	private static String myIndependentVariableNameY = "y";
	private static String myIndependentVariableNameTheta = "theta"; // Variable name without leading backslash.

	// CONSTRUCTOR METHOD
	public LSPlotFunction()
	{
	}

	public static String GetIndependentVariableNameTheta()
	{
		return myIndependentVariableNameTheta;
	}

	public static String GetIndependentVariableNameX()
	{
		return myIndependentVariableNameX;
	}

	/**
	 * Reads the current static values at call time, so an earlier SetIndependentVariableNameTheta
	 * or SetIndependentVariableNameX call is reflected in the result.
	 */
	public static String GetIndependentVariableNameXTheta(boolean isThetaRequested)
	{
		String independentVariableNameXTheta = (isThetaRequested ? GetIndependentVariableNameTheta() : GetIndependentVariableNameX() );

		return independentVariableNameXTheta;
	}

	public static String GetIndependentVariableNameY()
	{
		return myIndependentVariableNameY;
	}

	

	public LSPlotLegendLineMarkerScalingBestFit GetLegendLineMarkerScalingBestFit()
	{
		return myLegendLineMarkerScalingBestFit;
	}

	public String GetPlotFunctionString()
	{
		return myPlotFunctionString;
	}

	/**
	 * No check is made on the value, so null or empty replaces the shared name for all callers.
	 */
	public static void SetIndependentVariableNameTheta(String indepVarName)
	{
		myIndependentVariableNameTheta = indepVarName;
	}

	public static void SetIndependentVariableNameX(String indepVarName)
	{
		myIndependentVariableNameX = indepVarName;
	}

	public static void SetIndependentVariableNameY(String indepVarName)
	{
		myIndependentVariableNameY = indepVarName;
	}

	public void SetLegendLineMarkerScalingBestFit(LSPlotLegendLineMarkerScalingBestFit legendLineMarkerScalingBestFit)
	{
		myLegendLineMarkerScalingBestFit = legendLineMarkerScalingBestFit;
	}

	public void SetPlotFunctionString(String plotFunctionString)
	{
		myPlotFunctionString = plotFunctionString;
	}
}
