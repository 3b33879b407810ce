/*
 * Read-only holder for the settings of a masking run: work queue, log level, optional input
 * configuration file, reporting percentage and whether to hide the report.
 */
package com.ibm.nex.mod;

import com.ibm.nex.mod.workqueue.WorkQueue;

import java.io.File;
import java.util.logging.Level;

public class MaskingOptions {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	private WorkQueue workQueue;
	private Level debug = Level.INFO;
	private File inputConfigFile = null;
	private int reportingPercentage = 10;
	private boolean hideReport = false;
	
	public MaskingOptions(WorkQueue workQueue, Level debug, File inputConfigFile, int percentage, boolean hideReport) {
		this.workQueue = workQueue;
		this.debug = debug;
		this.inputConfigFile = inputConfigFile;
		this.reportingPercentage = percentage;
		this.hideReport = hideReport;
	}
	
	/**
	 * Leaves reportingPercentage at its field default of 10. Both constructors overwrite the debug
	 * and inputConfigFile defaults, even when passed null.
	 */
	public MaskingOptions(WorkQueue workQueue, Level debug, File inputConfigFile, boolean hideReport) {
		this.workQueue = workQueue;
		this.debug = debug;
		this.inputConfigFile = inputConfigFile;
		this.hideReport = hideReport;
	}

	public WorkQueue getWorkQueue() {
		return workQueue;
	}

	public Level getDebug() {
		return debug;
	}

	public File getInputConfigFile() {
		return inputConfigFile;
	}

	public int getReportingPercentage() {
		return reportingPercentage;
	}
	
	
	public boolean isHideReport() {
		return hideReport;
	}
}
