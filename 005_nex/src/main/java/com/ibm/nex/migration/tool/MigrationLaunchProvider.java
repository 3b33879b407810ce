package com.ibm.nex.migration.tool;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.launch.LaunchEvent;
import com.ibm.nex.core.launch.LauncherException;
import com.ibm.nex.core.launch.ProcessInstance;
import com.ibm.nex.core.lifecycle.State;
import com.ibm.nex.launch.component.AbstractLaunchProvider;
import com.ibm.nex.launch.component.LaunchContext;
import com.ibm.nex.launch.component.pr0cmnd.Pr0cmndLaunchConstants;
import com.ibm.nex.ois.common.Action;
import com.ibm.nex.ois.common.RequestProcessingContext;
import com.ibm.nex.ois.locator.Location;
import com.ibm.nex.ois.locator.LocatorPlugin;
import com.ibm.nex.ois.pr0cmnd.launch.CommandLineHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MigrationLaunchProvider extends AbstractLaunchProvider implements Pr0cmndLaunchConstants, MigrationConstants {

    /**
     * Copyright message
     */
    public static final String COPYRIGHT = 
            "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

    /**
     * The name of the application to launch.
     */
    private String applicationName;
	private File applicationCurrentDirectory;

    /**
     * 
     * Sets the application name.   
     * 
     * @param applicationName the application name to set.  May not be <code>null</code>.
     */
    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }
    
    /**
     * 
     * Gets the application name.
     * 
     * @return the application name
     */
    public String getApplicationName() {
        return applicationName;
    }
    
    /**
     * 
     * This component produces a multi stage process
     * 
     * @param context the launch context.
     * @return <code>true</code>
     * @throws IllegalStateException if the component is not in the state <code>INITIALIZED</code>
     */
    @Override
    public boolean isMultiStage(LaunchContext context) {
        ensureIsInState(State.INITIALIZED);

        return true;
    }
    
    /**
     * 
     * Builds the command line for the export, import or run action of the request
     * 
     * @param context the launch context.  May not be <code>null</code>.
     * @return a single command line for the requested action
     * @throws LauncherException if the command line arguments can not be built
     * @throws IllegalStateException if the component is not in the state <code>INITIALIZED</code>
     * or the action is not recognized
     * @throws IllegalArgumentException if the argument <code>context</code> is <code>null</code>
     */
    @Override
    public String[][] getCommandLines(LaunchContext context)
            throws LauncherException {
        ensureIsInState(State.INITIALIZED);
        if (context == null) {
            throw new IllegalArgumentException("The argument 'context' is null");
        }

        // The context must carry a RequestProcessingContext under this key; when it is absent,
        // getAction() throws a NullPointerException.
        RequestProcessingContext requestProcessingContext = (RequestProcessingContext) context.getProperty("REQUEST_PROCESSING_CONTEXT");

        List<String> commandLine = null;
        
        if (requestProcessingContext.getAction().equals(Action.EXPORT)) {
        	commandLine = CommandLineHelper.createExportCommandLine(requestProcessingContext);
        } else if (requestProcessingContext.getAction().equals(Action.IMPORT)) {
        	commandLine = CommandLineHelper.createImportCommandLine(requestProcessingContext);
        } else if (requestProcessingContext.getAction().equals(Action.RUN)) {
        	commandLine = CommandLineHelper.createRunCommandLine(requestProcessingContext);
        }
        
        // Any action other than export, import or run leaves the list null and ends here.
        if (commandLine == null) {
        	throw new IllegalStateException("Unrecognized action in getCommandLines");
        }
        
        // Only one command line is ever produced, so start() can always index element 0.
        String[][] commands = new String[][]{commandLine.toArray(new String[commandLine.size()])};

        return commands;
    }

    /**
     * 
     * Starts an application.
     * 
     * @param context the launch context.  May not be <code>null</code>.
     * @return a valid process instance
     * @throws LauncherException if the application can not be started
     * @throws IllegalStateException if the component is not in the state <code>INITIALIZED</code>
     * @throws IllegalArgumentException if the argument <code>context</code> is <code>null</code>
     */
    @Override
    public ProcessInstance start(LaunchContext context) throws LauncherException {
        ensureIsInState(State.INITIALIZED);
        if (context == null) {
            throw new IllegalArgumentException("The argument 'context' is null");
        }

        // The descriptor is refreshed on every start so that the current directory tracks the
        // application name as it is now.
        updateProcessDescriptor(applicationName);

        //
        // Obtain the command lines
        //
        String[][] commandLines = getCommandLines(context);

        // Only the first command line is launched
        String[] commandLine = commandLines[0];

        //
        // Start the process instance
        //
        try {
            //
            // Get optional parameters
            //
    		String jobId = (String) context
    				.getProperty("jobId");

            //
            // We do not support changing the environment, so pass in an empty
            // map
            //
            Map<String, String> environmentVariables = new HashMap<String, String>();

            // Split arguments whose value contains spaces
            commandLine = adjustForArgumentsWithSpaces(commandLine);
            
            logArguments(applicationName, commandLine);
            
            //
            // Use the launcher provided by the framework
            //
            ProcessInstance processInstance = null;
            
            // Without a known directory the launcher chooses the working directory itself.
            if (applicationCurrentDirectory == null) {
            	processInstance = getLauncher().start(
                        applicationName, commandLine, jobId, environmentVariables,
                        context.getToken());
            } else {
                processInstance = getLauncher().start(
                        applicationName, applicationCurrentDirectory, commandLine, jobId, environmentVariables,
                        context.getToken());
            }
            
            //
            // Add the process monitor
            //
    		MigrationProcessMonitor processMonitor = new MigrationProcessMonitor();
    		processMonitor.setProcessInstance(processInstance);
    		processMonitor.setJobId(jobId);
    		// The start event is fired by hand right after launch, and before init(), so the start
    		// time is recorded even if the framework's own event comes before the monitor is
    		// registered.
    		processMonitor.processStarted(new LaunchEvent(this, processInstance));
    		processMonitor.init();
    		addProcessMonitor(processMonitor);
    		
            return processInstance;
        } catch(LauncherException le) {
            throw le;
        } catch (Exception e) {
            LauncherException launchException = new LauncherException(
                    "IOQRT", 3114, e);
            error(launchException);
            throw launchException;
        }
    }
 
    @Override
	public ProcessInstance restart(LaunchContext context) throws LauncherException {
		// Restart is not supported and always returns null.
		return null;
	}

    /**
     * Logs the arguments passed to the external process, masking credentials. 
     * 
     * @param application the path to the application, guaranteed to not be <code>null</code>.
     * @param arguments the arguments for the application, guaranteed to not be <code>null</code>.
     */
    @Override
    protected void logArguments(String application, String[] arguments) {
        StringBuilder builder = new StringBuilder();
        builder.append(application);
        
        for (String argument : arguments) {
            builder.append(' ');
            
            // Credential arguments keep only the first comma-separated field per CREDENTIAL=(
            // group and print the rest as asterisks, so the secret parts never reach the console.
            if (argument.startsWith("CREDENTIAL")) {
            	
            	// Splitting on the prefix leaves an empty leading part, which the isEmpty check
            	// drops; for example, CREDENTIAL=(u,p,x) logs as CREDENTIAL=(u,*,*).
            	String[] parts = argument.split("CREDENTIAL=\\(");
            	for (String part : parts) {
            		if (!part.isEmpty()) {
                    	String[] uparts = part.split(",");
                    	builder.append("CREDENTIAL=(");
                    	builder.append(uparts[0] + ",");
                    	builder.append("*,");
                    	builder.append("*)");
                    }
            	}
            } else {
            	builder.append(argument);
            }
        }

        System.out.println(MessageFormat.format(
                Messages.Launching,
                new Object[]{
                builder.toString()
                }));
    }
    
    /**
     * Performs the component specific initialisation.  Optional subclasses may override this method for custom
     * initialisation.  Custom implementations must chain to <code>super.doInit()</code>.
     */
    @Override
    protected void doInit() {
        super.doInit();
        
        // An application name is required before initialization, because the descriptor and the
        // working directory are derived from it.
        if (applicationName == null) {
            throw new IllegalStateException("An application name has not been set");
        }

        updateProcessDescriptor(applicationName);
    }
    
    @Override
    protected void updateProcessDescriptor(String applicationName) {
    	super.updateProcessDescriptor(applicationName);
    	
        // Obtain the location for the application
        LocatorPlugin locatorPlugin = LocatorPlugin.getDefault();
        
        if (locatorPlugin != null) {
            Location location = locatorPlugin.getLocationManager().getLocation(applicationName);
            
            // A located application runs from its own folder; otherwise the parent folder of the
            // name, when it has one, is used.
            if (location != null) {
                // Run the application from the directory it is located in
            	applicationCurrentDirectory = location.getFile().getParentFile();            	
            } else {
                if (applicationName != null) {
                    File applicationFile = new File(applicationName);
                    
                    // A bare name with no parent folder leaves the directory as it was, which may
                    // be a value left over from an earlier call.
                    if (applicationFile.getParentFile() != null) {
                        applicationCurrentDirectory = applicationFile.getParentFile();
                    }
                }
            }
        } else {
            if (applicationName != null) {
                File applicationFile = new File(applicationName);
                
                if (applicationFile.getParentFile() != null) {
                    applicationCurrentDirectory = applicationFile.getParentFile();
                }
            }
        }
    }


    /**
     * Performs the component specific destruction.  Optional subclasses may override this method for custom
     * cleaning.  Custom implementations must chain to <code>super.doDestroy()</code>.
     */
    @Override
    protected void doDestroy() {
        super.doDestroy();
    }
	
	private String[] adjustForArgumentsWithSpaces(String[] commandLine) {
    	List<String> newCommandLine = new ArrayList<String>();
    	
    	for (String part : commandLine) {
    		int equalIndex = part.indexOf('=');
    		// Credential arguments are never split, so their value stays one argument even when it
    		// holds spaces.
    		if (equalIndex == -1 || part.startsWith("CREDENTIAL")) {
    			newCommandLine.add(part);
    		} else {
    			// Only a space after the first '=' triggers a split; for example, "NAME=a b"
    			// becomes "NAME=" and "a b", two separate arguments.
    			int spaceIndex = part.indexOf(' ', equalIndex);
    			if (spaceIndex == -1) {
    				newCommandLine.add(part);
    			} else {
    				String firstSegment = part.substring(0, equalIndex + 1);
    				newCommandLine.add(firstSegment);
    				
    				String secondSegment = part.substring(equalIndex + 1);
    				newCommandLine.add(secondSegment);
    			}
    		}
    	}    	

    	return newCommandLine.toArray(new String[newCommandLine.size()]);
    }

	public File getApplicationCurrentDirectory() {
		return applicationCurrentDirectory;
	}
	
}
