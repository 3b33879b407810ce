/*
 * Launches the Pr0cmnd executable for one migration step and attaches a monitor to the started
 * process. start turns the RequestProcessingContext stored in the launch context into one command
 * line through CommandLineHelper. It then splits arguments whose values contain blanks, prints the
 * line with credentials masked, and starts the process in the executable's parent directory when
 * that directory is known. The application name must be set before init, because doInit and start
 * both use it to resolve that directory. isMultiStage, getCommandLines and start all require the
 * INITIALIZED state.
 */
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

public class MigrationLaunchProvider extends AbstractLaunchProvider 
	implements Pr0cmndLaunchConstants, MigrationConstants {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	/**
	 * Locator name or file path of the executable; doInit throws if it is still null.
	 */
	private String applicationName;
	/**
	 * Working directory for the launched process, derived in updateProcessDescriptor. It stays
	 * null when no parent can be found, and start then uses the launcher call that takes no
	 * directory.
	 */
	private File applicationCurrentDirectory;

	public MigrationLaunchProvider() {
		super();
	}
	
	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}
	
	public String getApplicationName() {
		return applicationName;
	}

	public boolean isMultiStage(LaunchContext context) {
		ensureIsInState(State.INITIALIZED);
				
		return true;
	}

	public String[][] getCommandLines(LaunchContext context)
			throws LauncherException {
		ensureIsInState(State.INITIALIZED);

		if (context == null) {
			throw new IllegalArgumentException("The argument 'context' is null");
		}

		// The action selects the CommandLineHelper builder: EXPORT, IMPORT and RUN are handled,
		// and any other action leaves the list null and ends in IllegalStateException.
		RequestProcessingContext requestProcessingContext = (RequestProcessingContext) context.getProperty(MigrationConstants.PROPERTY_REQUEST_PROCESSING_CONTEXT);
		List<String> _optionList = null;
		if (requestProcessingContext.getAction().equals(Action.EXPORT)) {
			_optionList = CommandLineHelper.createExportCommandLine(requestProcessingContext);
		}		
		else if (requestProcessingContext.getAction().equals(Action.IMPORT)) {
			_optionList = CommandLineHelper.createImportCommandLine(requestProcessingContext);
		}		
		else if (requestProcessingContext.getAction().equals(Action.RUN)) {
			_optionList = CommandLineHelper.createRunCommandLine(requestProcessingContext);
		}
		
		if (_optionList == null ) {
			throw new IllegalStateException("Unrecognized action in getCommandLines");
		}
		
		// The result holds exactly one command line, which start reads as commandLines[0].
		String[][] commandLines = new String[][]{_optionList.toArray(new String[_optionList.size()])};
		
		return commandLines;
	}

	public ProcessInstance start(LaunchContext context) throws LauncherException {		
		ensureIsInState(State.INITIALIZED);

		if (context == null) {
			throw new IllegalArgumentException("The argument 'context' is null");
		}
		
		
		// Resolves applicationCurrentDirectory again from the current name before launching, so a
		// name set after init is used.
		updateProcessDescriptor(applicationName);
		
		String[][] commandLines = getCommandLines(context);
				
		try {
			
			String jobId = (String) context.getProperty("jobId");
			Map<String, String> environment = new HashMap<String, String>();
			// Blank splitting happens before logging, so the printed line shows the arguments in
			// the form the launcher receives them.
			commandLines[0] = adjustForArgumentsWithSpaces(commandLines[0]);
			logArguments(applicationName, commandLines[0]);
			
			ProcessInstance processInstance = null;
			
			if (applicationCurrentDirectory == null) {
				processInstance = 
						getLauncher().start(applicationName, commandLines[0], jobId, environment, context.getToken());
			}

			else {
				processInstance = 
						getLauncher().start(applicationName, applicationCurrentDirectory, commandLines[0], jobId, environment, context.getToken());
			}
			
			// The monitor receives processStarted directly, which prints the start message and
			// records the start time, before it is initialized and registered.
			MigrationProcessMonitor processMonitor = new MigrationProcessMonitor();
			processMonitor.setProcessInstance(processInstance);
			processMonitor.setJobId(jobId);
			
			processMonitor.processStarted(new LaunchEvent(this, processInstance));
			
			processMonitor.init();
			
			addProcessMonitor(processMonitor);
		
			return processInstance;
		}
		catch (LauncherException e) {

			throw e;
		}
		catch (Exception e) {
			// Any failure other than a LauncherException is wrapped in a new LauncherException,
			// passed to error, then thrown.
			LauncherException newException = new LauncherException("IOQRT", 3114, e);	
			
			error(newException);
			
			throw newException;
		}		
	}

	public ProcessInstance restart(LaunchContext context)
			throws LauncherException {
		return null;
	}

	/**
	 * Prints the command line, masking the user name and password of each credential argument.
	 * 
	 * @param executable
	 * @param arguments
	 */
	protected void logArguments(String executable, String[] arguments) {
		StringBuilder argumentBuilder = new StringBuilder();
		argumentBuilder.append(executable);
		
		for (String argument : arguments) {
			
			argumentBuilder.append(' ');
			
			if (argument.startsWith("CREDENTIAL")) {
				// Example: CREDENTIAL=(DB1,usr,pw) splits into '' and 'DB1,usr,pw)'. The empty
				// piece is skipped and the other prints as CREDENTIAL=(DB1,*,*), keeping only the
				// text before its first comma.
				String[] dbAliasInfo = argument.split("CREDENTIAL=\\(");
				for (String dbAliasCredential : dbAliasInfo) {
					if (!dbAliasCredential.isEmpty()) {
						String[] parts = dbAliasCredential.split(",");
						// write the first part of the array (the dbAlias name) all others are masked
						argumentBuilder.append("CREDENTIAL=(");
						argumentBuilder.append(parts[0] + ",");
						argumentBuilder.append("*,");						
						argumentBuilder.append("*)");						
					}					
				}
			}
			else {
				argumentBuilder.append(argument);
			}
		}
	
		System.out.println(MessageFormat.format(Messages.Launching, new Object[] {argumentBuilder.toString()}));
	}
	
	
	/**
	 * Fails with IllegalStateException when no application name was set, then resolves the working
	 * directory from that name.
	 */
	@Override
	protected void doInit() {
		super.doInit();
				
		if (applicationName == null) {
			throw new IllegalStateException("An application name has not been set");
		}
		
		updateProcessDescriptor(applicationName);
		
	}
	
	/**
	 * The locator comes first: if LocatorPlugin is available and knows the name, the located
	 * file's parent becomes the directory. Otherwise the name is treated as a file path and its
	 * parent is used, so /opt/app/pr0cmnd gives /opt/app. A bare name with no parent leaves the
	 * previous value untouched.
	 */
	@Override
	protected void updateProcessDescriptor(String name) {
		
		super.updateProcessDescriptor(name);
		
		LocatorPlugin locator = LocatorPlugin.getDefault();
		
		if (locator != null) {
			Location location = locator.getLocationManager().getLocation(name);
			
			if (location != null) {
				applicationCurrentDirectory = location.getFile().getParentFile();
			}
			else {
				if (name != null) {
					File file = new File(name);
					if (file.getParentFile() != null) {
						applicationCurrentDirectory = file.getParentFile();
					}
				}
			}
		}
		else {
			if (name != null) {
				File file = new File(name);
				if (file.getParentFile() != null) {
					applicationCurrentDirectory = file.getParentFile();
				}
			}			
		}		
	}
	
	@Override
	protected void doDestroy() {		
		super.doDestroy();
	}
	
	/**
	 * Splits each non-credential argument whose value after '=' contains blanks
	 * into the part up to and including '=' and the value part.
	 * 
	 * @param arguments
	 * @return the adjusted arguments
	 */
	private String[] adjustForArgumentsWithSpaces(
			String[] arguments) {
		List<String> stringList = new ArrayList<String>();
		for (String argument : arguments) {
			int equalsPosition = argument.indexOf('=');
			// CREDENTIAL arguments are kept whole even when they contain blanks.
			if ((equalsPosition != -1) && (!argument.startsWith("CREDENTIAL") )){
				// Only a blank after the first '=' counts. Example: 'OUT=my file.txt' becomes
				// 'OUT=' and 'my file.txt', while 'A=B' and arguments without '=' pass through
				// unchanged.
				int blankPosition = argument.indexOf(' ', equalsPosition);
				if (blankPosition == -1) {
					stringList.add(argument);
				}
				else {
					String prefix = argument.substring(0, equalsPosition + 1);
					stringList.add(prefix);
					String suffix = argument.substring(equalsPosition + 1);
					stringList.add(suffix);
				}
			}
			else {
				stringList.add(argument);
			}
		}
		return stringList.toArray(new String[stringList.size()]);
	}
	
	/**
	 * @return the applicationCurrentDirectory
	 */
	public File getApplicationCurrentDirectory() {
		return applicationCurrentDirectory;
	}

}
