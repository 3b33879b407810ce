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
 * The class that is called by the IBM Installation Manager for removing items.
 */
public class Remove {

	// Copyright notice.
	public static final String COPYRIGHT = ConfigConstants.COPYRIGHT;
    /**
     * Platform line separator, read once when the class loads.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");  //$NON-NLS-1$

	// Class logger.
    ILogger logger = IMLogger.getLogger( this.getClass().getCanonicalName() );

    /**
     * Entry point invoked by Installation Manager. It processes args through ActionProcessor and
     * reports failure by throwing CoreException.
     */
    public void run(IInvokeContext context, String[] args, PrintWriter out, IProgressMonitor monitor) throws Exception {      

    	long startTime = System.currentTimeMillis();  // Used to report the elapsed time.

    	// Entering.
    	final String startMsg = this.getClass().getCanonicalName() + ": START";  //$NON-NLS-1$
    	logger.debug(startMsg);
    	out.println(startMsg);

        IAgent agent = context.getAgent();
                  
        // Nothing is removed while installation is skipped or prerequisites are being checked.
        // These early returns log no END message.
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
        
        // Any nonzero code is a failure. The enum return code and the message go into the error
        // status.
        if (rc != 0) {
	    	// Optionally, allow the user to test the running of the utility program.
	    	if ( actionProcessor.getDebug() ) {
            	actionProcessor.logMessage( Level.INFO, "Debugging is enabled - Allowing user to cancel..." );
		        // In debug mode the monitor is also cancelled before the exception is thrown.
		        monitor.setCanceled(true);
	    	}
            IStatus err = IMStatuses.ERROR.get(actionProcessor.getReturnCode().toString(), actionProcessor.getMessage(), null, 
            		0, actionProcessor.getMessage(), new Object[0]);
            throw new CoreException(err);
        }
        
        // Elapsed time in milliseconds since entry, logged only on success.
        final String endMsg = this.getClass().getCanonicalName() + ": END. " + "(Completed in " + (System.currentTimeMillis() - startTime) + " ms)";
        logger.debug(endMsg);
        out.println(endMsg);
    	return;
    }
    
}
