package com.ibm.nex.mod.ui.service;

import com.ibm.nex.core.launch.DefaultLauncher;
import com.ibm.nex.core.launch.LauncherException;
import com.ibm.nex.core.launch.ProcessDescriptor;
import com.ibm.nex.core.launch.ProcessInstance;

import java.io.File;
import java.util.Map;

public class MaskingServiceLauncherUtil {
	
   public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
	
	public static final String DEFAULT_JAVA_EXECUTABLE = "java";
	
	public static final String PATH_SEPERATOR = System.getProperty("path.separator");
	
	public static String PATH_ENV_VARIABLE;
	
	public static String JAVA_EXTENSION;
	
	static {
	    // The Windows check is a case-insensitive substring match on os.name.
	    JAVA_EXTENSION = System.getProperty("os.name").toLowerCase().contains("win") ? ".exe" : "";
		PATH_ENV_VARIABLE = System.getenv("PATH");
		if (PATH_ENV_VARIABLE == null) {
			// Some Windows environments spell the variable "Path"; it may still be null, and
			// getJavaExecutablePath then throws.
			PATH_ENV_VARIABLE = System.getenv("Path");
		}
	}
	
	protected MaskingServiceLauncherUtil() {
		
	}
	
	public static ProcessDescriptor getJavaProcessDescriptor() {
		return new ProcessDescriptor("ioqmoda", getJavaExecutablePath(), true);
	}
	
	public static ProcessInstance start(DefaultLauncher launcher, String configFile, Map<String, String> env, Object token) throws LauncherException {
		 // This is our work directory
		String modDir = System.getenv("MODDIR");
		
		// MODDIR set: run the masking tool script from the work directory
		if (modDir != null) {
			return launcher.start("IOQMaskingTool", new File(modDir), new String[]{"-i", configFile, "-r"}, env, token);
		}
		// Otherwise run the Java main class directly
		else {
			// The child runs with this JVM's classpath so it can load the tool's Main class, and
			// its library path so it can load the native masking library.
			String classpath = System.getProperty("java.class.path"); // Use the same classpath as this process
			String libraryPath = "-Djava.library.path=" + System.getProperty("java.library.path"); //$NON-NLS-1$
			return launcher.start("ioqmoda", new String[]{libraryPath, "-cp", classpath, "com.ibm.nex.ioqmoda.Main", "-i", configFile, "-r"}, env, token);
		}
		
	}
	
	public static String getJavaExecutablePath() {
		// Returns the first java found in PATH order with backslashes turned into forward slashes,
		// or the bare name so the OS resolves it at launch.
		String[] paths = PATH_ENV_VARIABLE.split(PATH_SEPERATOR);
		for (String path : paths) {
			File file = new File(path, DEFAULT_JAVA_EXECUTABLE + JAVA_EXTENSION);
			if (file.exists()) {
				// Use forward slashes in the returned path
				return file.getAbsolutePath().replace("\\", "/");
			}
		}
		return DEFAULT_JAVA_EXECUTABLE; // Not found on the PATH; fall back to the plain executable name
	}
}
