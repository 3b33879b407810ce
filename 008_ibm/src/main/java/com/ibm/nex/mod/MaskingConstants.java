/*
 * Return codes, progress-reporting defaults and file-name pieces shared across the masking tool;
 * Main passes the tool's return code to System.exit.
 */
package com.ibm.nex.mod;

/**
 * Holds various constants for masking.
 *
 */
@SuppressWarnings("restriction")
public interface MaskingConstants {
	
	/**
	 * Codes rise with severity; Main maps an unexpected RuntimeException to RC_SEVERE_ERROR.
	 */
	public static final int RC_SUCCESS = 0;
	public static final int RC_WARNING = 4;
	public static final int RC_PROCESS_ERROR = 8;
	public static final int RC_SEVERE_ERROR = 12;
	
    /**
     * Default step for progress reports; with 10, DefaultMaskActivityListener keeps 100 / 10 + 1 =
     * 11 flags and reports each 10% of bytes once.
     */
    public static final int DEFAULT_REPORTING_PERCENTAGE = 10;
    public static final int DEFAULT_DATA_SIZE = 128;
	
	public static final String EXCEPTION_FILE_EXTENSION = ".log"; //$NON-NLS-1$
	public static final String FILENAME_SEPARATOR = "_"; //$NON-NLS-1$
	public static final String DEFAULT_REPORT_NAME = "ioqmodaReport"; //$NON-NLS-1$
	public static final String INVALID_INPUT_INDICATOR = "****ODPP_INVALID_INPUT_FOUND***"; //$NON-NLS-1$
	
}
