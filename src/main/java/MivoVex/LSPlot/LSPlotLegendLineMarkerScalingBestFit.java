/*
 * Immutable holder of one curve's plot settings. It is filled once through the constructor and
 * read through getters by LSPlotWithGnuplot when it writes a curve's title, style, scaling and
 * best fit.
 */
package MivoVex.LSPlot;

/**
 * Holds one curve's legend, line, marker, scaling function, best fit and point skipping, as read
 * from its row when Plot is pressed.
 */
class LSPlotLegendLineMarkerScalingBestFit
	{
	private String myLegendDescription;
	private LSPlotLineType myLineType;
	private double myLineWidth;
	private LSPlotMarkerType myMarkerType;
	private double myMarkerSize;
	/**
	 * An empty or null scaling function leaves the y column unscaled; otherwise, inside it, y
	 * stands for the column's value.
	 */
	private String myScalingFunction;
	private LSPlotBestFitType myBestFitType;
	/**
	 * AppendDataFile writes this as every skip+1, so 0 keeps every point and 2 keeps every third.
	 */
	private int mySkipIntegerOfDataPoints;

	public LSPlotLegendLineMarkerScalingBestFit(String legendDescription, LSPlotLineType lineType, double lineWidth,
						LSPlotMarkerType markerType, double markerSize, String scalingFunction,
						LSPlotBestFitType bestFitType, int skipIntegerOfDataPoints)
		{
		myLegendDescription = legendDescription;
		myLineType = lineType;
		myLineWidth = lineWidth;
		myMarkerType = markerType;
		myMarkerSize = markerSize;
		myScalingFunction = scalingFunction;
		myBestFitType = bestFitType;
		mySkipIntegerOfDataPoints = skipIntegerOfDataPoints;
		}

	public LSPlotBestFitType GetBestFitType()
		{
		return myBestFitType;
		}

	public String GetLegendDescription()
		{
		return myLegendDescription;
		}

	public LSPlotLineType GetLineType()
		{
		return myLineType;
		}

	public double GetLineWidth()
		{
		return myLineWidth;
		}

	public double GetMarkerSize()
		{
		return myMarkerSize;
		}

	public LSPlotMarkerType GetMarkerType()
		{
		return myMarkerType;
		}

	public String GetScalingFunction()
		{
		return myScalingFunction;
		}

	public int GetSkipIntegerOfDataPoints()
		{
		return mySkipIntegerOfDataPoints;
		}

	}
