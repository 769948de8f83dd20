import MivoVex.LSPlot.LSPlotFrame;
import MivoVex.LSUtility.LSSystem;

/**
 * Creates an LSPlotFrame and provides plotting capabilities with little fuss.
 * <P>
 * Execute
 * <P>
 * 	java MGPlot
 * <P>
 * to see the first plotting window.
 */
public class MGPlot {
    
    /**
     * First plot window created.
     * 
     * @param args command-line arguments; parsed for the license expiration and Gnuplot directory, then passed on to the plot frame.
     */
    public static void main(String[] args)    {	    	
        // Command-line license years below this value fall back to it.
        final int INCLUDE_PLOT_WINDOW_IN_ALL_OPTIONS_SOLO_LICENSE_DEFAULT_YEAR = 2028;
        
        // The result may be null, and only an array of exactly three entries is accepted below.
        int[] licenseExpirationYearMonthDateFromCommandLineOrNull =
            LSSystem.ParseCommandLineArgumentsGetLicenseExpirationYearMonthAndSetGnuplotDir(args);
        // Checking the length first keeps the reads of entries 0, 1 and 2 within bounds.
        boolean isCommandLineLicenseExpirationYearMonthDatePresentAndCorrect =
            licenseExpirationYearMonthDateFromCommandLineOrNull != null && licenseExpirationYearMonthDateFromCommandLineOrNull.length == 3;
        boolean isCommandLineLicenceExpirationYearMonthDateYearAdvanced =
            isCommandLineLicenseExpirationYearMonthDatePresentAndCorrect
            && licenseExpirationYearMonthDateFromCommandLineOrNull[0] >= INCLUDE_PLOT_WINDOW_IN_ALL_OPTIONS_SOLO_LICENSE_DEFAULT_YEAR;
        // The command-line year and month are used only when they are at or beyond the default year.
        int licenseExpirationYearValue =
            isCommandLineLicenceExpirationYearMonthDateYearAdvanced ? licenseExpirationYearMonthDateFromCommandLineOrNull[0]
                : INCLUDE_PLOT_WINDOW_IN_ALL_OPTIONS_SOLO_LICENSE_DEFAULT_YEAR;
        // For example, 2030 4 15 gives 2030, 4, 15, while 2027 4 15 gives 2028, 0, 15.
        int licenseExpirationMonthValue = isCommandLineLicenceExpirationYearMonthDateYearAdvanced
            ? licenseExpirationYearMonthDateFromCommandLineOrNull[1] : 0;
        int licenseExpirationDateValue =
            isCommandLineLicenseExpirationYearMonthDatePresentAndCorrect ? licenseExpirationYearMonthDateFromCommandLineOrNull[2] : 0;
        LSSystem.SystemClassStoreFullPathToClassContainingTheProgramsMainMethod();
        LSSystem.StoreCommandLineArgumentsToProgramMainMethod(args);
        
        new LSPlotFrame(true, licenseExpirationYearValue, licenseExpirationMonthValue, licenseExpirationDateValue, args);
    }	
    
}
