package com.ibm.nex.mod.ui.service;

import com.ibm.nex.core.error.MessageRange;
import com.ibm.nex.core.error.dita.DefaultMessageManager;
import com.ibm.nex.core.error.dita.MessageLocator;
import com.ibm.nex.core.launch.DefaultLauncher;
import com.ibm.nex.core.launch.LauncherException;
import com.ibm.nex.core.launch.ProcessDescriptor;
import com.ibm.nex.core.launch.ProcessInstance;
import com.ibm.nex.core.lifecycle.DefaultReaper;
import com.ibm.nex.mod.fnv.serializer.FNVSerializeException;
import com.ibm.nex.mod.logging.AbstractModLoggable;
import com.ibm.nex.mod.ui.WorkQueueHelper;
import com.ibm.nex.mod.workqueue.WorkQueue;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MaskingService extends AbstractModLoggable {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
	
	protected DefaultLauncher launcher;
	
	protected DefaultReaper<ProcessInstance> reaper;
	
	
	/*
	 * Add a message range which will be used to retrieve message templates for IOQ messages for the
	 * ModC application.
	 */
	static {
		
		
		String location = "";
		
		// MODDIR is concatenated directly with the jar name, so it must end with a path separator.
		String modDir = System.getenv("MODDIR");
		
		// Production, windows
		if (modDir != null) {
			// e.g. jar:file:c:/foo/lib/ioqmoda.jar!/l10n
			location = "jar:" + new File(modDir + "ioqmoda.jar").toURI().toString() + "!/l10n";
		}
		// Developer, within Eclipse
		else {
			// Without MODDIR, messages are located as the tool itself locates them; if they are
			// absent, message parsing relies on the fallback templates in the process manager.
			location = MessageLocator.getDefault().createLocation("com.ibm.nex.mod.error.messages", "l10n"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		// Registers IOQDP codes 1 through 9999 so the process manager can localize and match tool
		// output.
		DefaultMessageManager.getDefault().getMessageRangeManager().addRange(new MessageRange("com.ibm.nex.component.mod", 1, 9999, 
				"IOQDP", location));
	}

	
	/**
	 * Constructor
	 */
	public MaskingService() {
		init();
	}
	
	/**
	 * Configure masking service for use
	 */
	public void init() {
		// Launcher setup order matters: reaper initialized and attached, descriptors set, then
		// launcher.init.
		launcher = new DefaultLauncher();
		
		reaper = new DefaultReaper<ProcessInstance>();
		reaper.init();
		
		launcher.setReaper(reaper);

		// Add launcher descriptor for os-specific command
		List<ProcessDescriptor> descriptors = new ArrayList<ProcessDescriptor>();
		if (System.getProperty("os.name").toLowerCase().contains("win")) {
			descriptors.add(new ProcessDescriptor("IOQMaskingTool", "IOQMaskingTool.bat", true));
		} else {
			descriptors.add(new ProcessDescriptor("IOQMaskingTool", "IOQMaskingTool.sh", true));
		}		
		
		// Add launcher descriptor for ioqmoda utility (so launcher can resolve arguments to actual java invocation)
		descriptors.add(MaskingServiceLauncherUtil.getJavaProcessDescriptor());
		
		launcher.setProcessDescriptors(descriptors);
		
		launcher.init();
	}

	/**
	 * Executes masking for a work queue, written to a temporary config file
	 * 
	 * @param workQueue the work queue to execute
	 */
	public MaskingServiceContext execute(WorkQueue workQueue) throws IOException, LauncherException, FNVSerializeException {
		// The temporary file is never deleted here and stays behind after masking.
		File configFile = File.createTempFile("workQueue", ".ioqmoda");
		
		FileWriter fw = new FileWriter(configFile);
		BufferedWriter bw = new BufferedWriter(fw);
		// A line size of -1 and pretty printing are passed to the FNV writer.
		WorkQueueHelper.write(workQueue, bw, -1, true);
		bw.flush();
		// Closing only the FileWriter is enough because the buffer was flushed just before; if
		// write throws, the file handle is left open.
		fw.close();
		
		return execute(configFile.getAbsolutePath());
	}
	
	
	/**
	 * Executes masking for a particular config file
	 * 
	 * @param configFile path of the config file
	 */
	public MaskingServiceContext execute(String configFile) throws LauncherException {
		  
        ProcessInstance processInstance = null;
		
		debug("Executing masking task using config file " + configFile);
		// The token argument is passed through to the launcher.
		processInstance = MaskingServiceLauncherUtil.start(launcher, configFile, System.getenv(), new String("token"));
		
		MaskingServiceContext context = new MaskingServiceContext(processInstance);

		// Log process in debug mode
		if (isDebugEnabled()) {
			
			List<String> commands = processInstance.getCommand();
			debug("Command:");
			StringBuffer commandBuf = new StringBuffer("  ");
			for (String command : commands) {
				commandBuf.append(command);
				commandBuf.append(' ');
			}
			debug(commandBuf.toString());

			Map<String, String> envVars = processInstance.getEnvironment();
			debug("Environment:");
			for (String envKey : envVars.keySet()) {
				debug("  " + envKey + "=" + envVars.get(envKey));
			}
		}
		
		return context;
		
	}
	

	/**
	 * Gets an id which identifies a particular masking task 
	 * 
	 * @param context context for the masking task
	 * @return the id
	 */
	public String getId(MaskingServiceContext context) {
		return context.getProcessInstance().getId();
	}

	/**
	 * Destroys a running masking task
	 * 
	 * @param context context for the masking task
	 */
	public void destroy(MaskingServiceContext context) {
		context.destroy();
	}
	
	/**
	 * Returns the return code for the masking task
	 * 
	 * @param context context for the masking task
	 * @return the return code, or null if masking is not complete yet
	 */
	public Integer getReturnCode(MaskingServiceContext context) {
		try {
			// exitValue throws while the process is still running, which is mapped to null for
			// "not finished".
			return context.processInstance.getProcess().exitValue();
		}
		catch (IllegalThreadStateException e) {
			return null;
		}
	}
	
	
	/**
	 * Gets the % complete across the entire masking operation. This number is extrapolated based
	 * on the work item we are currently working on and the percentage complete that work item is.
	 * 
	 * @param context context
	 * @return the % complete, or null if % complete cannot be determined 
	 */
	public Integer getPercentageComplete(MaskingServiceContext context) {
	
		// Null is returned until a progress line has reported both values, or when the total is
		// zero.
		if (context.getCurrentWorkItem() == null || context.getTotalWorkItems() == null 
				     || context.getTotalWorkItems().intValue() == 0.0) {
			return null;
		}
		
		// Work item numbers are 1-based. Example: item 3 of 4 at 50% gives (2 + 0.5) / 4 * 100 =
		// 62.
		double val = context.getCurrentWorkItem().doubleValue() - 1; // Work items completed before the current one
		
		Integer percentage = context.getCurrentWorkItemPercentageComplete();
		
		if (percentage == null || percentage < 0.0 || percentage > 100.0) {
			return null;
		}
		
		val += percentage.doubleValue() / 100.0;
		val /= context.getTotalWorkItems().doubleValue();
		val *= 100;
		
		// Catches progress numbers out of range, such as a current item above the total.
		if (val < 0.0 || val > 100.0) {
			return null;
		}
		
		return new Double(val).intValue();
	}
	
	
	/**
	 * Gets the report file currently being worked on. 
	 * 
	 * @param context context
	 * @return the report file currently being worked on, or null, if it could not be determined
     */
	public String getHTMLReportFile(MaskingServiceContext context) {
		return context.getReport();
	}
	

	/**
	 * Gets the XML report file currently being worked on. 
	 * 
	 * @param context context
	 * @return the report file currently being worked on, or null, if it could not be determined
     */
	public String getXMLReportFile(MaskingServiceContext context) {
		// Derives the XML report path by replacing every ".html" in the HTML report path.
		if (context.getReport() != null && context.getReport().contains(".html")) {
			return context.getReport().replace(".html", ".xml");
		}
		else {
			return null;
		}
	}	

	/**
	 * Gets full console log of messages written to standard out and standard error during masking
	 *
	 * @param context context
	 * @return console messages, in order from least recent to most recent
     */
	public List<MaskingServiceConsoleEntry> getConsoleLog(MaskingServiceContext context) {
		return context.getConsoleLogEntries();
	}

	/**
	 * Simple test harness for executing masking on the mod service
	 */
	public static void main(String[] args) {

		if (args.length == 0) {
			System.err.println("Usage: MaskingService <configuration file>"); //$NON-NLS-1$
			return;
		}
    	MaskingService service = new MaskingService();
    	try {
    		MaskingServiceContext context = service.execute(args[0]);

    		Integer exitCode;
    		do {
    			// Poll the MoD service for return code
    			exitCode = service.getReturnCode(context);
    			
    			System.out.println(context.processInstance.getName());
    			System.out.println("   Exit code:            " + exitCode);
    			System.out.println("   Current work item:    " + context.getCurrentWorkItem() + "/" + context.getTotalWorkItems());
    			System.out.println("   Work item % complete: " + context.getCurrentWorkItemPercentageComplete());
    			System.out.println("   Overall complete:     " + service.getPercentageComplete(context) + "%");
    			System.out.println("   HTML report:          " + service.getHTMLReportFile(context));
    			System.out.println("   XML report:           " + service.getXMLReportFile(context));
    			System.out.println("   ID:                   " + service.getId(context));
    			
    			
    			// Write any console entries to standard out
    			try {
    				// The short pause keeps this polling loop from spinning.
    				Thread.sleep(100);
    			}
    			catch (Exception e) {
    			}
    			
    			List<MaskingServiceConsoleEntry> entries = service.getConsoleLog(context);
    			// Iteration locks the list the process manager appends to, avoiding concurrent
    			// modification; the list is reprinted in full on each pass.
    			synchronized(entries) {
	    			for (MaskingServiceConsoleEntry entry : entries) {
	    				System.out.println("Console output: " + entry.getDate() + ","
	    						                              + entry.getDitaCode() + ","
	    						                              + entry.getMessage() + ","
	    						                              + entry.getSeverity());
	    			}
    			}
    			
    		}
    		while (exitCode == null);
    		
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
	
}
