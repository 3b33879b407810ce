package com.ibm.nex.mod;

import com.ibm.nex.core.util.EventThrottle;
import com.ibm.nex.mod.logging.AbstractModRunnable;
import com.ibm.nex.mod.reporting.ModAppReportType;
import com.ibm.nex.mod.workqueue.Parallelize;
import com.ibm.nex.mod.workqueue.WorkItem;
import com.ibm.nex.odpp.ODPP;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * A MaskingContext is a container for all state data 
 * associated with a launch of the IOQDP.
 *
 */
@SuppressWarnings("restriction")
public class MaskingContext extends AbstractModRunnable {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private Map<Parallelize, ParallelizationStrategy> parallelizationStrategies = 
			new HashMap<Parallelize, ParallelizationStrategy>();
	private Map<String, File> inputOutputFileMap = 
			new HashMap<String, File>();
	private Map<String, File> inputExceptionFileMap = 
			new HashMap<String, File>();
	/**
	 * Events pass through this throttle so that listeners run on the doRun thread rather than on
	 * the thread that produces them.
	 */
	private EventThrottle<MaskActivityEvent> eventThrottle = new EventThrottle<MaskActivityEvent>(10000, 1000);
	private List<MaskActivityListener> listeners = new ArrayList<MaskActivityListener>();
	private ModAppReportType report;
	private ODPP odpp;
	private WorkItem workItem;
	
	private boolean odppDebugFlag = false;
	private File reportFile = null;
	
	private long fileErrorLimit = 0;
	private long workItemErrorLimit = 0;
	private long fileErrorCount = 0;
	private long workItemErrorCount = 0;
	private int reportingPercentage;
	private int reportingInterval = MaskingConstants.DEFAULT_REPORTING_PERCENTAGE;
	private long workItemFilesByteCount = 0;
	
	/**
	 * Constructor. 
	 * 
	 * Accepts another <code>MaskingContext</code> instance and uses its 
	 * contents to populate this instance.
	 * 
	 * @param context
	 */
	public MaskingContext(MaskingContext context) {
		// The copy shares the file map, the throttle, the listener list, the report and the odpp
		// instance with the source. The exception-file map, the error counts and the byte count
		// start fresh.
		configureParallelization();
		inputOutputFileMap = context.inputOutputFileMap;
		eventThrottle = context.eventThrottle;
		listeners = context.listeners;
		report = context.report;
		odpp = context.odpp;
		workItem = context.workItem;
		
		odppDebugFlag = context.odppDebugFlag;
		reportFile = context.reportFile;
		fileErrorLimit = context.fileErrorLimit;
		workItemErrorLimit = context.workItemErrorLimit;
		reportingInterval = context.reportingInterval;
		reportingPercentage = context.reportingPercentage;
	}
	
	/**
	 * Constructor.
	 * 
	 * Sets the reporting percentage to zero.
	 * 
	 */
	public MaskingContext() {
		configureParallelization();
		reportingPercentage = 0;
	}
	
	/**
     * Constructs a new <code>MaskingContext</code>.  Sets the operations 
     * tracing value.
     */
    public MaskingContext(MaskingOptions options) {
		
        configureParallelization();

        if (options != null) {
        	Level debugLogLevel = options.getDebug();
        	if (debugLogLevel != null) {
        		// The ODPP debug flag is set only when the requested level is ALL or lower.
        		odppDebugFlag = debugLogLevel.intValue() <= Level.ALL.intValue();
        	}
        }
	}

	public ParallelizationStrategy getParallelizationStrategy(Parallelize parallelize) {
		return parallelizationStrategies.get(parallelize);
	}

	public File getOutputFile(String inputFileName) {
		return inputOutputFileMap.get(inputFileName);
	}
	
	public File getExceptionFile(String inputFileName) {
		return inputExceptionFileMap.get(inputFileName);
	}

	public void addInputFileToOutputFileMapping(String inputFile, File outputFile) {
		inputOutputFileMap.put(inputFile, outputFile);
	}

	public void addInputFileToExceptionFileMapping(String inputFile, File exceptionFile) {
		inputExceptionFileMap.put(inputFile, exceptionFile);
	}

	/**
	 * Add the provided listener to the list of registered listeners.
	 * 
	 * @param listener
	 */
	public void addMaskActivityListener(MaskActivityListener listener) {
		if (listener == null) {
			return;
		}
		// The listener list is shared with copied contexts, so every access locks the list itself.
		synchronized(listeners) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}
	
	/**
	 * Remove the given listener from the list of registered listeners.
	 * 
	 * @param listener
	 */
	public void removeMaskActivityListener(MaskActivityListener listener) {
		if (listener == null) {
			return;
		}
		synchronized(listeners) {
			if (listeners.contains(listener)) {
				listeners.remove(listener);
			}
		}
	}
	
	/**
	 * Accepts a <code>MaskActivityEvent</code> and adds it to the
	 * event throttle, which is designed to allow a single listener
	 * to process events on an execution thread separate from
	 * the producer.
	 * 
	 * @param event
	 */
	public void addEvent(MaskActivityEvent event) {
		eventThrottle.addEvent(event);
	}
	
	/**
	 * @return the odpp
	 */
	public ODPP getODPP() {
		return odpp;
	}

	/**
	 * @return the workItem
	 */
	public WorkItem getWorkItem() {
		return workItem;
	}

	/**
	 * @param workItem the workItem to set
	 */
	public void setWorkItem(WorkItem workItem) {
		this.workItem = workItem;
	}

	/**
	 * Initialize an instance of the ODPP.
	 * 
	 */
	
	@Override
	protected void doInit() {
		// The ODPP is created and initialised before the base class starts the run, so it is
		// already available when doRun dispatches its first event.
		odpp = new ODPP(odppDebugFlag);
		odpp.init();
		super.doInit();
	}
	
	@Override
	protected void doRun() {
		while (isActive()) {
			MaskActivityEvent event = eventThrottle.getEvent();
			if (event == null) {
				// When the throttle is empty, the loop polls every 100 ms instead of spinning.
				sleep(100);
			} else {
				// The lock is held for the whole dispatch, so add and remove calls wait until the
				// current event has been delivered.
				synchronized(listeners) {
					try {
						if (!listeners.isEmpty()) {
							for (MaskActivityListener l : listeners) {
								switch(event.getType()) {
								case MaskActivityEvent.TYPE_FILE_PROCESSING_STARTED:{
									l.fileProcessingStarted(event);
									break;
								}
								case MaskActivityEvent.TYPE_FILE_PROCESSING_ENDED:{
									l.fileProcessingEnded(event);
									break;
								}
								case MaskActivityEvent.TYPE_BYTES_PROCESSED:{
									l.bytesProcessedEvent(event);
									break;
								}
								}
							}
						}
					} catch (Throwable t) {
						// Eat it
					}
				}
			}
		}
	}
	
	@Override
	protected void doDestroy() {
		// This fails if doInit never ran, because odpp is still null.
		odpp.destroy();
		super.doDestroy();
	}
	
	/**
	 * Placeholder for loading parallelization strategies.
	 */
	private void configureParallelization() {
		
		// The two numbers for each level rise from NONE to HIGH, from 1 and 1 up to 4 and 16.
		parallelizationStrategies.put(Parallelize.NONE, new ParallelizationStrategy(Parallelize.NONE, 1, 1));
		parallelizationStrategies.put(Parallelize.LOW, new ParallelizationStrategy(Parallelize.LOW, 1, 2));
		parallelizationStrategies.put(Parallelize.MEDIUM, new ParallelizationStrategy(Parallelize.MEDIUM, 2, 8));
		parallelizationStrategies.put(Parallelize.HIGH, new ParallelizationStrategy(Parallelize.HIGH, 4, 16));
		
	}

	/**
	 * @return the listeners
	 */
	public List<MaskActivityListener> getListeners() {
		return listeners;
	}

	/**
	 * @return the report
	 */
	public ModAppReportType getReport() {
		return report;
	}

	/**
	 * @param report the report to set
	 */
	public void setReport(ModAppReportType report) {
		this.report = report;
	}

	/**
	 * @return the reportFile
	 */
	public File getReportFile() {
		return reportFile;
	}

	public File getHTMLReportFile() {
		
		return getHTMLReportFile(reportFile);
	}
	
	public static File getHTMLReportFile(File reportFile) {
		if (reportFile == null) {
			return null;
		}
		String htmlFileName = reportFile.getAbsolutePath();
		// Only the last extension is replaced. For example, r.tar.xml becomes r.tar.html, and a
		// name with no dot simply gains .html.
		int extIndex = htmlFileName.lastIndexOf('.');
		if (extIndex > -1) {
			htmlFileName = htmlFileName.substring(0, extIndex);
		}
		htmlFileName += ".html"; //$NON-NLS-1$
		return new File(htmlFileName);
	}
	
	/**
	 * @param reportFile the reportFile to set
	 */
	public void setReportFile(File reportFile) {
		this.reportFile = reportFile;
	}

	/**
	 * @return the fileErrorCount
	 */
	public long getFileErrorCount() {
		return fileErrorCount;
	}

	/**
	 * @param fileErrorCount the fileErrorCount to set
	 */
	public void setFileErrorCount(long fileErrorCount) {
		this.fileErrorCount = fileErrorCount;
	}

	/**
	 * @return the workItemErrorCount
	 */
	public long getWorkItemErrorCount() {
		return workItemErrorCount;
	}

	/**
	 * @param workItemErrorCount the workItemErrorCount to set
	 */
	public void setWorkItemErrorCount(long workItemErrorCount) {
		this.workItemErrorCount = workItemErrorCount;
	}

	/**
	 * Increments the error count and tests for reaching an error limit.
	 * Returns true if the number of errors has not reached the limit.
	 * 
	 * @return true if processing may continue
	 */
	public boolean incrementWorkItemErrorCount() {
		workItemErrorCount++;
		// A limit of 0 or less means there is no limit. With a limit of 3, the third error returns
		// false.
		return workItemErrorLimit <= 0 || workItemErrorCount < workItemErrorLimit;
	}

	/**
	 * Increments the error count and tests for reaching an error limit.
	 * Returns true if the number of errors has not reached the limit.
	 * 
	 * @return true if processing may continue
	 */
	public boolean incrementFileErrorCount() {
		fileErrorCount++;
		// A limit of 0 or less means there is no limit. With a limit of 3, the third error returns
		// false.
		return fileErrorLimit <= 0 || fileErrorCount < fileErrorLimit;
	}
	
	/**
	 * @return the fileErrorLimit
	 */
	public long getFileErrorLimit() {
		return fileErrorLimit;
	}

	/**
	 * @param fileErrorLimit the fileErrorLimit to set
	 */
	public void setFileErrorLimit(long fileErrorLimit) {
		this.fileErrorLimit = fileErrorLimit;
	}

	/**
	 * @return the workItemErrorLimit
	 */
	public long getWorkItemErrorLimit() {
		return workItemErrorLimit;
	}

	/**
	 * @param workItemErrorLimit the workItemErrorLimit to set
	 */
	public void setWorkItemErrorLimit(long workItemErrorLimit) {
		this.workItemErrorLimit = workItemErrorLimit;
	}

	public int getReportingInterval() {
		return reportingInterval;
	}

	public void setReportingInterval(int reportingInterval) {
		this.reportingInterval = reportingInterval;
	}

	public long getWorkItemFilesByteCount() {
		return workItemFilesByteCount;
	}

	public void setWorkItemFilesByteCount(long workItemFilesByteCount) {
		this.workItemFilesByteCount = workItemFilesByteCount;
	}

	public int getReportingPercentage() {
		return reportingPercentage;
	}

	public void setReportingPercentage(int reportingPercentage) {
		this.reportingPercentage = reportingPercentage;
	}

}
