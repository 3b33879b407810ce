package com.ibm.nex.installer.tools;

import com.ibm.nex.installer.clean.ConfigConstants;
import com.ibm.cic.agent.core.api.IInvokeContext;
import com.ibm.cic.agent.core.api.IMStatuses;

import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.logging.Level;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class is the the main class for com.ibm.nex.installer
 * <p>
 * If processing the action fails and error output parsing is enabled, a CoreException is thrown.
 */

public class Main implements ConfigConstants {
	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2008, 2013" ; //$NON-NLS-1$

	public static void main(String[] arguments) {
		ActionProcessor actionProcessor = new ActionProcessor();
		actionProcessor.logMessage(Level.INFO, "Running main()");
		actionProcessor.processAction(arguments);
	}

	/**
	 * The run method is the starting point of the shell.  This is where the arguments are 
	 * processed accordingly.
	 * 
	 * @param invokeContext
	 * @param arguments
	 * @param writer
	 * @param monitor
	 * @throws CoreException
	 */
	
	public void run(IInvokeContext invokeContext, String[] arguments, PrintWriter writer, IProgressMonitor monitor) throws CoreException {
		writer.write("com.ibm.nex.installer.Main initiated.\n"); //$NON-NLS-1$
		
		// Process the arguments
		ActionProcessor actionProcessor = new ActionProcessor(writer);
		actionProcessor.logMessage(Level.INFO, "Running run()");
		// A nonzero result from processAction means the action failed. A result of 0 returns
		// without doing anything more.
		if (actionProcessor.processAction(arguments) != 0) {
			if (actionProcessor.getDebug()) {
				actionProcessor.logMessage(Level.INFO,
						"Debugging is enabled - Allowing user to cancel...");
				// Cancelling the monitor lets a debugging user stop the install instead of
				// continuing.
				monitor.setCanceled(true);
			}
			
			// Only when error-output parsing is on does a failure turn into a CoreException that
			// stops the install.
			if (actionProcessor.isParseErrorOutput()) {
				actionProcessor.logMessage(Level.INFO,
						"Execution Message Parcing is enabled - Terminate the install");
                /*
                 * The code below parses the result of the return code
                 * and according builds status codes that can be interpreted 
                 * by the IBM Install Manager installer.
                 */
				IStatus status = Status.OK_STATUS;
				
				String action = "";
				String explanation = "";
				
				String message = "";
				
				if (actionProcessor.getComponent() == com.ibm.nex.installer.tools.IMComponents.COMP_PROXY)
				{
					message = Messages.getString("ActionProcessor.ExecFileMessage"); //$NON-NLS-1$
					
					switch (actionProcessor.getReturnCode())
					{
					// Success returns without throwing, even though processAction reported
					// nonzero.
					case RC_SUCCESS:
						
						return;
						
					case RC_OPTIM_SERVER_INSTALL_FAILED_TEMP_SPACE:
						action = Messages.getString("ActionProcessor.ExecFileTempSpaceAction"); //$NON-NLS-1$
						explanation = Messages.getString("ActionProcessor.ExecFileTempSpaceExplanation"); //$NON-NLS-1$
						break;
						
					case RC_OPTIM_SERVER_INSTALL_CANCELED:
						action = Messages.getString("ActionProcessor.ExecFileCancelAction"); //$NON-NLS-1$
						explanation = Messages.getString("ActionProcessor.ExecFileCancelExplanation"); //$NON-NLS-1$
						break;
						
					case RC_OPTIM_SERVER_INSTALL_FAILED:
						action = Messages.getString("ActionProcessor.ExecFileFailedAction"); //$NON-NLS-1$
						explanation = MessageFormat.format(
								Messages.getString("ActionProcessor.ExecFileFailedExplanation"), //$NON-NLS-1$
								new Object[] {actionProcessor.getReturnCodeString()});
						break;
						
					default:
						action = Messages.getString("ActionProcessor.ExecFileFailedAction"); //$NON-NLS-1$
						explanation = MessageFormat.format(
								Messages.getString("ActionProcessor.ExecFileFailedExplanation"), //$NON-NLS-1$
								new Object[] {actionProcessor.getReturnCodeString()});
						break;	
					}
				}
				else // If the component is not the PROXY java, then the message has already been parsed.
				{
					message = actionProcessor.getMessage();
					action = Messages.getString("ActionProcessor.ExecFileFailedAction"); //$NON-NLS-1$
				}

				// This is the exception handler.  It pushes all the information up to the console
				status = IMStatuses.ERROR.get(message, explanation, action, 
												0, message, new Object[0]);
				
				throw new CoreException(status);
			}
		}

	}
}
