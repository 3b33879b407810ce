package com.ibm.nex.mod;

import com.ibm.nex.mod.io.TextFileOutput;
import com.ibm.nex.mod.logging.AbstractModRunnable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The MaskingWorker is the parent class for all masking workers.
 */
public abstract class MaskingWorker extends AbstractModRunnable implements MaskingConstants {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	/** Key for info message indicating that worker is starting. */
	private static final String INFO_STARTED = "MaskingWorker_Started";
	
	/** Key for info message indicating that worker is ending. */
	private static final String INFO_ENDED = "MaskingWorker_Ended";
	
	/** Key for error message indicating that masking of a row failed. */
	private static final String MASK_ERROR_ON_ROW = "MaskingWorker_ErrorOnRow";

	protected boolean running = false;
	protected MaskingContext context;
	protected List<File> files = new ArrayList<File>();
	protected int rc = 0;
	
	public MaskingWorker(MaskingContext context) {
		this.context = context;
	}
	
	/**
	 * Adds a file to be processed by the worker. 
	 *
	 * @param file The file.
	 */
	public void addFile(File file) {
		files.add(file);
	}
	
	public boolean isRunning() {
		return this.running;
	}
	
	public int getReturnCode() {
		return this.rc;
	}
	
	@Override
	protected void preRun() {
		this.running = true;
	}
	
	@Override
	protected void doRun() {
		
		debug(Messages.getString(INFO_STARTED));
		
		// process files
		for (File file : files) {
			
			// process a single file; one whose processing throws fails with 8
			try {
				processFile(file);
			} catch (RuntimeException e) {
				rc = Math.max(rc, 8);
				if (!this.context.getWorkItem().isContinueOnError()) throw e;
			}
			
			// stop processing further files if the return code is >4
			// and the user hasn't specified continue on error
			if ((rc>4) && (!this.context.getWorkItem().isContinueOnError())) break;
		}
		
		debug(Messages.getString(INFO_ENDED));
	}
	
	@Override
	protected void postRun(boolean succeedCompletion) {
		// A worker is no longer marked running once its run has ended, whether or not it
		// completed successfully.
		this.running = false;
	}
	
	protected abstract void processFile(File inputFile);
	
    protected TextFileOutput createExceptionOutput(TextFileOutput outputFile) throws IOException {
        return createExceptionOutput(outputFile.getOutputFile());
    }
	
    protected TextFileOutput createExceptionOutput(File outputFile) throws IOException {
        
        String outputFileAbsolutePath = outputFile.getAbsolutePath();
        String errorFileName = outputFileAbsolutePath;
        
        // strip the extension only if the dot belongs to the file name, not to a directory
        int lastDot = outputFileAbsolutePath.lastIndexOf('.');
        if (lastDot > outputFileAbsolutePath.lastIndexOf(File.separatorChar)) {
            
            errorFileName = outputFileAbsolutePath.substring(0, lastDot);
        } 
        errorFileName += ".log";
        
        File errorFile = new File (errorFileName);
        
        // An existing log file is reused instead of being recreated.
        if (! errorFile.exists ()) {
            
            errorFile.createNewFile();  
        }
        
        return new TextFileOutput(errorFile);
    }
    
    public static long calculateBytesPerSec(long startTime, long endTime, long totalBytes) {
        
        long bytesPerSec = 0l;
        long totalTimeMsec = endTime - startTime;
        
        // Under one second the total is returned unchanged, which also avoids dividing by a zero
        // whole-second count.
        if (totalTimeMsec < 1000l) {  // less than 1 second
            
            return totalBytes;     // return as bytes per sec
        }
        
        // Integer division on whole seconds: 5000 bytes over 2500 ms counts as 2 seconds, giving
        // 2500.
        bytesPerSec = totalBytes / (totalTimeMsec / 1000l);
        
        return bytesPerSec;
    }
}
