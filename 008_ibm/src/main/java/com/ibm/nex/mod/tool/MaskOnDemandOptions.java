package com.ibm.nex.mod.tool;

/**
 * Option names for use with the Masking on Demand application
 */

public interface MaskOnDemandOptions {
	/**
	 * The name of the input file
	 */
	public static final String OPTION_INPUT = "input";
	/**
	 * The option specifying that the job is to continue on error
	 */
	public static final String OPTION_CONTINUE_ON_ERROR = "continueOnError";
	/**
	 * The option specifying that the job is to run on a Hadoop cluster
	 */
	public static final String OPTION_HADOOP_INPUT = "hadoop";
	/**
	 * The option specifying that the input file is a JSON file
	 */
	public static final String OPTION_JSON_INPUT = "JSON";
	/**
	 * The flag controlling the runtime report
	 */
	public static final String OPTION_NOSHOW_REPORT = "report";
	/**
	 * Specifies the debug log level at which to have Masking on Demand operate
	 */
	public static final String OPTION_DEBUG_LEVEL = "debug-level";
	/**
	 * Specifies the name of the debug log to be created
	 */
	public static final String OPTION_DEBUG_OUT = "debug-file";
	/**
	 * Specifies the numeric value representing the reporting percentage
	 */
	public static final String OPTION_PERCENTAGE = "reporting-percent";
}
