package com.ibm.nex.mod;

import com.ibm.nex.mod.logging.AbstractModLoggable;

/**
 * A <code>DefaultMaskActivityListener</code> implements the listener
 * interface defined by <code>MaskActivityListener</code> and reports
 * the percentage of processing completed for a work item.
 *
 */
@SuppressWarnings("nls")
public class DefaultMaskActivityListener extends AbstractModLoggable implements MaskActivityListener {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

    private long fileReportingInterval = 1000;
    private long byteReportingInterval = 0;
    private long fileCounter = 0;
    private long numberOfFiles = 0;
    private long numberOfBytesInFiles = 0;
    private long numberOfBytesProcessed = 0;
    private boolean[] percentageDisplayed;
    private int reportingPercentage = MaskingConstants.DEFAULT_REPORTING_PERCENTAGE;
    private MaskingContext maskingContext = null;
    private String workItemName = null;
    
    private static final String PROCESSING_MSG = "DefaultMaskActivityListener_ProcessingFiles";
    private static final String UNNAMED_WORK_ITEM_MSG = "DefaultMaskActivityListener_UnnamedWorkItem";

    /**
     * Constructor.
     * <p>
     * Computes reporting intervals based on the number of files,
     * the total number of bytes within the files, and the percentage
     * based number of displays to make within the reporting.
     * 
     * @param context the masking context
     * @param numFiles the number of files to process
     */
    public DefaultMaskActivityListener(MaskingContext context, long numFiles) {
    	
    	// A negative file count is treated as zero, and then the 100% message in
    	// fileProcessingEnded never fires.
    	numberOfFiles = numFiles >= 0 ? numFiles : 0;
    	
    	numberOfBytesInFiles = context.getWorkItemFilesByteCount();
    	// The byte total is held at 1 or more so that it never acts as a zero divisor in later
    	// progress math.
    	if (numberOfBytesInFiles < 1) {
    		numberOfBytesInFiles = 1;
    	}
    	
    	reportingPercentage = context.getReportingInterval();
    	
        calculateIntervals(numberOfFiles, numberOfBytesInFiles, reportingPercentage);
        
        // There is one slot per reporting step plus a spare. For example, 10% gives 100/10+1 = 11
        // slots, and 30% gives 3+1 = 4.
        int numElements = reportingPercentage > 0 ? (100 / reportingPercentage) + 1 : 1; 
        
        percentageDisplayed = new boolean[numElements];
        
        maskingContext = context;
        workItemName = context.getWorkItem().getWorkItemName();
        
        if (workItemName == null || workItemName.isEmpty()) {
        	workItemName = Messages.getString(UNNAMED_WORK_ITEM_MSG);
        }
    }
    
    @Override
    public synchronized void fileProcessingStarted(MaskActivityEvent event) {
    }

    @Override
    public void fileProcessingEnded(MaskActivityEvent event) {
    	
    	long filesProcessed = 0;
    	
    	synchronized(this) {
    		// The increment happens under the lock so that each call from a concurrent event sees
    		// its own file number.
    		filesProcessed = ++fileCounter;
    	}
    	
    	// Only the call that reaches exactly numberOfFiles reports 100%, and it reports that even
    	// if the byte-based progress lags behind.
    	if (filesProcessed == numberOfFiles) {
    		info("IOQDP", 3805, "Processing {0}% complete for work item ''{1}''.", new String[] {Integer.toString(100), workItemName}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		maskingContext.setReportingPercentage(100);
    	}
    }

    @Override
    public void bytesProcessedEvent(MaskActivityEvent event) {
    	
    	long bytesProcessed = getBytesProcessed(event);

    	boolean displayPercentage = false;
    	
    	int numReportingIncrements = 0;
    	
    	synchronized (this) {
    		// Each event carries only its own byte amount, so progress here is the sum across all
    		// events.
    		numberOfBytesProcessed += bytesProcessed;

    		bytesProcessed = numberOfBytesProcessed;

    		if (byteReportingInterval > 0) {
    			// For example, 1000 total bytes at 10% gives an interval of 100, and a running
    			// total of 350 gives 3 increments, which is reported as 30%.
    			numReportingIncrements = (int) Math.min(bytesProcessed / byteReportingInterval, percentageDisplayed.length - 1);
    		}
    		if (numReportingIncrements > 0) {
    			// Each increment is reported at most once, even when several events land in the
    			// same step.
    			displayPercentage = percentageDisplayed[numReportingIncrements - 1];
    			if (displayPercentage == false) {
    				percentageDisplayed[numReportingIncrements - 1] = true;
    			}
    		}
    	}

    	// An interval of 0 comes from a 0% reporting setting or from a total too small to reach 1
    	// byte per step; in that case there is no percentage output.
    	if (byteReportingInterval == 0) {
    		return;
    	}

    	if (numReportingIncrements > 0 && displayPercentage == false) {
    		
    		int percentageProcessed = numReportingIncrements * reportingPercentage;
    		
    		maskingContext.setReportingPercentage(percentageProcessed);
    		
    		// The 100% message is left to fileProcessingEnded so that it appears only once.
    		if (percentageProcessed < 100) {
    			info("IOQDP", 3805, "Processing {0}% complete for work item ''{1}''.", new String[] {Integer.toString(percentageProcessed), workItemName}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		}

    		debug("Processed " + bytesProcessed + " bytes of " + numberOfBytesInFiles);   
    	}
    }

    /**
     * Treat the source as a ByteProcessingTally instance.  Capture the byte
     * count and return it.  Zero is returned if any error occurs, such as
     * a class cast exception.
     * 
     * @param event the activity event
     * @return the byte count of the event source
     */
    protected long getBytesProcessed(MaskActivityEvent event) {
    	
    	long total = 0;
    	
    	try {
    		// A source that is not a ByteProcessingTally contributes 0 bytes.
    		ByteProcessingTally tally = (ByteProcessingTally) event.getSource();
    		total = tally.getByteCount();
    	} catch (Throwable t) {
    		// Eat for any reason
    	}
    	return total;
    }
    
    
    /**
     * Calculate the reporting intervals given the number of files, the number
     * of bytes within the file list, and the reporting interval.
     *
     * @param num_files
     * @param numBytes
     * @param reportingInterval
     */
    private void calculateIntervals(long num_files, long numBytes, int reportingInterval) {
    	
    	if (reportingInterval == 0) {
    		fileReportingInterval = 0;
    		byteReportingInterval = 0;
    	}
    	
    	// Integer division truncates here. For example, 5 files at 10% gives 0, which disables
    	// interval reporting.
    	fileReportingInterval = (num_files * reportingInterval) / 100;
    	byteReportingInterval = (numBytes * reportingInterval) / 100;
    }

}
