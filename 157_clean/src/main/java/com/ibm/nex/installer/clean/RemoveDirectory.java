package com.ibm.nex.installer.clean;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IInvokeContext;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IMStatuses;

import java.io.PrintWriter;
import java.util.logging.Level;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * 
 * The class that is called by the IBM Installation Manager for removing directories.
 */
public class RemoveDirectory {

	// Copyright notice.
	public static final String COPYRIGHT = ConfigConstants.COPYRIGHT;
    /**
     * Platform line separator, read once when the class loads.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");   //$NON-NLS-1$

	// Class logger.
    ILogger logger = IMLogger.getLogger( this.getClass().getCanonicalName() );

    /**
     * Entry point invoked by Installation Manager to remove directories. The body matches
     * Remove.run, so the action comes from args and not from this class.
     */
    public void run(IInvokeContext context, String[] args, PrintWriter out, IProgressMonitor monitor) throws Exception {      

    	long startTime = System.currentTimeMillis();  // Used to report the elapsed time.

    	// Entering.
    	final String startMsg = this.getClass().getCanonicalName() + ": START";  //$NON-NLS-1$
    	logger.debug(startMsg);
    	out.println(startMsg);

        IAgent agent = context.getAgent();
                  
        // Both early returns leave the file system untouched and skip the END message during
        // skipped installs and prerequisite checks.
        if (agent.isSkipInstall()) {
			return;
		}
		
		if (agent.isCheckingPrerequisites()) {
			return;
		}
    	  
        // Create the processor for the actions.
    	ActionProcessor actionProcessor = new ActionProcessor( out );
     	
    	// Send an informational message that the application is starting.
    	actionProcessor.logMessage( Level.INFO, "Running run()" );
    	
        // Process the actions.
        int rc = actionProcessor.processAction(args);
        
        // A nonzero code from processAction aborts the job with a CoreException built from the
        // processor's return code and message.
        if (rc != 0) {
	    	// Optionally, allow the user to test the running of the utility program.
	    	if ( actionProcessor.getDebug() ) {
            	actionProcessor.logMessage( Level.INFO, "Debugging is enabled - Allowing user to cancel..." );
		        // Cancelling only in debug mode lets a tester stop the job after a failure.
		        monitor.setCanceled(true);
	    	}
            IStatus err = IMStatuses.ERROR.get(actionProcessor.getReturnCode().toString(), actionProcessor.getMessage(), null, 
            		0, actionProcessor.getMessage(), new Object[0]);
            throw new CoreException(err);
        }
        
        // Reports the duration in milliseconds measured from startTime. It is reached only when rc
        // is 0.
        final String endMsg = this.getClass().getCanonicalName() + ": END. " + "(Completed in " + (System.currentTimeMillis() - startTime) + " ms)";
        logger.debug(endMsg);
        out.println(endMsg);
    	return;
    }
    
}
