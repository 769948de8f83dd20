/*
 * Describes the best-fit types the plot can use, such as polynomials up to quintic, a cubic
 * spline, cosine, exponential and exponential-times-cosine, each identified by an index from 0 to
 * 10. Two parallel static tables hold the display names and the parameter names, and the same
 * index selects one entry from each. Static methods turn an index into a name, a parameter list or
 * a readable formula string. An instance stores one validated index together with an editable
 * array of starting guesses, one per parameter.
 */
package MivoVex.LSPlot;

import MivoVex.LSUtility.LSString;

class LSPlotBestFitType
{
	private int myBestFitNameNumber;
	private double [] myBestFitParameterGuessValues;


	/**
	 * The position in this array is the best-fit index used everywhere else; it must stay in step
	 * with myBestFitParameterArray and with the index constants below.
	 */
	private static final String [] myBestFitNames = {	"None",	// 0
														"Cubic Spline",	// 1
														"Average",	// 2
														"Linear",	// 3
														"Quadratic",	// 4
														"Cubic",	// 5
														"Quartic",	 // 6
														"Quintic",	 // 7
														"Cosine",	 // 8
														"Exp", // 9
														"Exp*cos"	 // 10
													};

	private static final int myBestFitIndexForCubicSpline = 1;
	private static final int myBestFitIndexForAverage = 2;
	private static final int myBestFitIndexForCosine = 8;
	private static final int myBestFitIndexForExponentOnly = 9;
	private static final int myBestFitIndexForExpCosine = 10;
	
	/**
	 * None and Cubic Spline each list one empty name, so they count as 1 parameter rather than 0.
	 */
	private static final String [] myParamsNone = {""}; // 0
	private static final String [] myParamsCubicSpline = {""}; // 1
	private static final String [] myParamsAverage = {"a"}; // 2
	private static final String [] myParamsLinear = {"a","b"}; // 3
	private static final String [] myParamsQuadratic = {"a","b","c"}; // 4
	private static final String [] myParamsCubic = {"a","b","c","d"}; // 5
	private static final String [] myParamsQuartic = {"a","b","c","d","e"}; // 6
	private static final String [] myParamsQuintic = {"a","b","c","d","e","f"}; // 7
	private static final String [] myParamsCosine = {"A","w","phase","offset"}; // 8
	private static final String [] myParamsExponential = {"A","p","offset"}; // 9
	private static final String [] myParamsExponentCos = {"A","p","w","phase","offset"}; // 10

	/**
	 * Row i gives the parameter names for best-fit index i, in the order the formulas and guess
	 * arrays use them.
	 */
	private static final String [][] myBestFitParameterArray = 
	{
			myParamsNone,myParamsCubicSpline,myParamsAverage,myParamsLinear,myParamsQuadratic,
			myParamsCubic,myParamsQuartic,myParamsQuintic,myParamsCosine,myParamsExponential,myParamsExponentCos
	};

	/**
	 * An index outside 0..10 becomes 0 (None), and every guess starts at 1.0; for example, Cosine
	 * gets four guesses, all 1.0, and None gets one.
	 */
	public LSPlotBestFitType(int inBestFitNameNumber)
	{
		int i;
		final double theDefaultGuessValue = 1.0;
		
		this.SetBestFitTypeNumber(inBestFitNameNumber);
		int numberOfParameters = this.GetBestFitNumberOfParameters();
		this.myBestFitParameterGuessValues = new double[numberOfParameters];
		
		for (i = 0; i < numberOfParameters; i++)
		{
			this.SetBestFitParameterGuess(i,theDefaultGuessValue);
		}
	}

	/**
	 * Builds a readable formula for the type; inBestFitNameNumber must be 0..10, because the
	 * parameter-name lookup is done before any branch and has no range check.
	 */
	public static String GetBestFitFunction(int inBestFitNameNumber,int inExponentOfTermForErrorPlot,String inVariableString)
	{
		String functionString = "";
		String theVariableString;
		
		// A null or empty variable name falls back to "x".
		if (LSString.IsStringEmptyOrNull(inVariableString))
		{
			theVariableString = "x";
		}
		else
		{
			theVariableString = inVariableString;
		}

		String [] parameterNamesOnly = LSPlotBestFitType.GetBestFitParameterNamesStatic(inBestFitNameNumber);

		// Indexes 2 to 7 build a polynomial term by term; for Quadratic with exponent -1 the
		// string grows as "a", then "a + b*x", then "a + b*x + c*x^2".
		if ((inBestFitNameNumber >= LSPlotBestFitType.myBestFitIndexForAverage) &&
			(inBestFitNameNumber < LSPlotBestFitType.myBestFitIndexForCosine))	// average and the polynomials
		{
			int i;
			int numberOfParameters = LSPlotBestFitType.GetNumberOfBestFitParametersStatic(inBestFitNameNumber);
			
			for (i = 0; i < numberOfParameters; i++)
			{
				final String asterisk = "*";
				final String exponentMarker = "^";
				final String plusSign = " + ";
				
				String concatenatedParameterNameAndInteger =
					LSPlotBestFitType.GetBestFitParameterNameAndIntegerStatic(parameterNamesOnly[i],inExponentOfTermForErrorPlot);  

				// Term 0 is the constant; terms from 1 onward add " + name*var", and from 2 onward
				// also add "^i", so term 1 carries no power marker.
				if (i == 0)
				{
					functionString = concatenatedParameterNameAndInteger;
				}
				if (i > 0)
				{
					functionString = functionString + plusSign + concatenatedParameterNameAndInteger + asterisk + theVariableString;
				}
				if (i > 1)     // Powers of 2 and greater for the polynomials
				{
					functionString = functionString + exponentMarker+i;
				}
			}
		}
		else if (inBestFitNameNumber == LSPlotBestFitType.myBestFitIndexForCosine)
		{
			final String asterisk = "*";
			final String plusSign = " + ";
			int i;
						
			String [] concatenatedParameterNameAndIntegers = new String [parameterNamesOnly.length];
			for (i = 0; i < concatenatedParameterNameAndIntegers.length; i++)
			{
				concatenatedParameterNameAndIntegers[i] = LSPlotBestFitType.GetBestFitParameterNameAndIntegerStatic(parameterNamesOnly[i],inExponentOfTermForErrorPlot);
			}

			// Produces "A*cos(w*x + phase)  +  offset", with two spaces around the final plus.
			functionString =concatenatedParameterNameAndIntegers[0]+"*cos("+concatenatedParameterNameAndIntegers[1]+asterisk+theVariableString+plusSign+concatenatedParameterNameAndIntegers[2]+")"+"  +  "+concatenatedParameterNameAndIntegers[3];
		}
		else if (inBestFitNameNumber == LSPlotBestFitType.myBestFitIndexForExponentOnly)
		{
			final String asterisk = "*";
			final String plusSign = " + ";
			int i;
						
			String [] concatenatedParameterNameAndIntegers = new String [parameterNamesOnly.length];
			for (i = 0; i < concatenatedParameterNameAndIntegers.length; i++)
			{
				concatenatedParameterNameAndIntegers[i] = LSPlotBestFitType.GetBestFitParameterNameAndIntegerStatic(parameterNamesOnly[i],inExponentOfTermForErrorPlot);
			}

			// Produces "A*exp(p*x) + offset".
			functionString =concatenatedParameterNameAndIntegers[0]+"*exp("+concatenatedParameterNameAndIntegers[1]+asterisk+theVariableString+")"+plusSign+concatenatedParameterNameAndIntegers[2];
		}
		else if (inBestFitNameNumber == LSPlotBestFitType.myBestFitIndexForExpCosine)
		{
			final String asterisk = "*";
			final String plusSign = " + ";
			int i;
						
			String [] concatenatedParameterNameAndIntegers = new String [parameterNamesOnly.length];
			for (i = 0; i < concatenatedParameterNameAndIntegers.length; i++)
			{
				concatenatedParameterNameAndIntegers[i] = LSPlotBestFitType.GetBestFitParameterNameAndIntegerStatic(parameterNamesOnly[i],inExponentOfTermForErrorPlot);
			}

			// Produces "A*exp(p*x)*cos(w*x + phase)  +  offset".
			functionString =concatenatedParameterNameAndIntegers[0]+"*exp("+concatenatedParameterNameAndIntegers[1]+asterisk+theVariableString+")"+"*cos("+concatenatedParameterNameAndIntegers[2]+asterisk+theVariableString+plusSign+concatenatedParameterNameAndIntegers[3]+")"+"  +  "+concatenatedParameterNameAndIntegers[4];
		}
		// None (0) and Cubic Spline (1) match no branch and return an empty string.
		return functionString;
	}

	public String GetBestFitFunction(int inExponentOfTermForErrorPlot,String inVariableString)
	{
		return LSPlotBestFitType.GetBestFitFunction(this.myBestFitNameNumber, inExponentOfTermForErrorPlot, inVariableString);
	}
	
	public static int GetBestFitIndexForCosine() { return LSPlotBestFitType.myBestFitIndexForCosine; }
	
	public String GetBestFitName() { return LSPlotBestFitType.GetBestFitName(this.myBestFitNameNumber); }
	
	/**
	 * Unlike the parameter lookups, this one clamps the index, so an index out of range returns
	 * "None" instead of throwing.
	 */
	public static String GetBestFitName(int inBestFitNameNumber)
	{
		int validNumber = LSPlotBestFitType.GetBestFitNameNumberOrDefault(inBestFitNameNumber);
		return LSPlotBestFitType.myBestFitNames[validNumber];
	}

	public int GetBestFitNumberOfParameters() { return LSPlotBestFitType.GetNumberOfBestFitParametersStatic(this.myBestFitNameNumber); }
	public double GetBestFitParameterGuess(int inIndex) { return this.myBestFitParameterGuessValues[inIndex]; }
	
	public String GetBestFitParameterNameAndInteger(int inIndex,int inInteger)
	{
		String parameterNameOnly = GetBestFitParameterNameOnly(inIndex);
		
		return LSPlotBestFitType.GetBestFitParameterNameAndIntegerStatic(parameterNameOnly, inInteger);

	}

	/**
	 * A negative integer leaves the name unchanged; zero or more is appended, so ("b", 2) gives
	 * "b2" and ("b", -1) gives "b".
	 */
	private static String GetBestFitParameterNameAndIntegerStatic(String inParameterName,int inInteger)
	{
		
		String functionString;
		if (inInteger < 0)
		{
			functionString = inParameterName;
		}
		else
		{
			functionString = inParameterName+LSString.GetStringFromInteger(inInteger);
		}

		return functionString;
	}

	private String GetBestFitParameterNameOnly(int inIndex)
	{
		return LSPlotBestFitType.GetBestFitParameterNamesStatic(this.myBestFitNameNumber)[inIndex];
	}

	/**
	 * Returns the shared table row itself, and the index is used as given without clamping.
	 */
	public static String [] GetBestFitParameterNamesStatic(int inBestFitNameNumber)
	{
		return LSPlotBestFitType.myBestFitParameterArray[inBestFitNameNumber];
	}

	
	private int GetBestFitTypeNumber() { return this.myBestFitNameNumber; }
	
	/**
	 * Counts the empty placeholder entry, so this returns 1 for None and Cubic Spline.
	 */
	public static int GetNumberOfBestFitParametersStatic(int inBestFitNameNumber)
	{ 
		return LSPlotBestFitType.GetBestFitParameterNamesStatic(inBestFitNameNumber).length;
	}
	
	public static int GetNumberOfBestFitTypes() { return LSPlotBestFitType.myBestFitNames.length; }
	
	/**
	 * Any number outside 0..10 maps to 0, the None entry.
	 */
	private static int GetBestFitNameNumberOrDefault(int inBestFitNameNumber)
	{
		int theBestFitNameNumber;

		if ((inBestFitNameNumber >= 0) && (inBestFitNameNumber < LSPlotBestFitType.GetNumberOfBestFitTypes()))
		{
			theBestFitNameNumber = inBestFitNameNumber;
		}
		else
		{
			theBestFitNameNumber = 0;
		}
		return theBestFitNameNumber;
	}

	public boolean IsBestFitTypeNumberCubicSpline() { return (this.GetBestFitTypeNumber() == LSPlotBestFitType.myBestFitIndexForCubicSpline); }
	public static boolean IsBestFitTypeNumberCubicSpline(int inBestFitNameNumber)
	{
		
		return (inBestFitNameNumber == LSPlotBestFitType.myBestFitIndexForCubicSpline);
	}

	public boolean IsBestFitTypeNumberNone() { return (this.GetBestFitTypeNumber() == 0); }
	
	public static boolean IsBestFitTypeNumberNone(int inBestFitNameNumber)
	{
		final int indexForNone = 0;
		
		return (inBestFitNameNumber == indexForNone);
	}

	/**
	 * True only for Cosine, Exp and Exp*cos (indexes 8 to 10), the types placed at or after Cosine
	 * in the table.
	 */
	public boolean IsBestFitTypeNumberSayGuessParams()
	{
		return (this.GetBestFitTypeNumber() >= LSPlotBestFitType.myBestFitIndexForCosine);
	}

	public boolean IsBestFitTypeNumberSayNeedParameters()
	{
		// Average is the first type with parameters, so only None and Cubic Spline report that
		// they need none.
		return (this.GetBestFitTypeNumber() >= LSPlotBestFitType.myBestFitIndexForAverage);
	}
	
	public static boolean IsBestFitTypeNumberSayNeedParameters(int inBestFitNameNumber)
	{
		
		return (inBestFitNameNumber >= LSPlotBestFitType.myBestFitIndexForAverage);
	}

	/**
	 * inIndex must be below the parameter count chosen at construction; the guess array is never
	 * resized.
	 */
	public void SetBestFitParameterGuess(int inIndex,double inValue) { this.myBestFitParameterGuessValues[inIndex] = inValue; }
	private void SetBestFitTypeNumber(int inBestFitNameNumber) { this.myBestFitNameNumber = LSPlotBestFitType.GetBestFitNameNumberOrDefault(inBestFitNameNumber); }

}
