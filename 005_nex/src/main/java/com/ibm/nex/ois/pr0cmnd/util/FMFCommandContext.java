/*
 * Collects settings for an ExportMetadata run through setters and writes them as one command line
 * to a file when setCommandFileName is called. That setter writes at once, so the directory name,
 * replace flag, server and input path must be set beforehand; later changes never reach the file.
 * The XF or AF token comes from the input path's extension, not from the extract-file field.
 */
package com.ibm.nex.ois.pr0cmnd.util;

import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The <code>FMFCommandContext</code> class holds the settings of an
 * ExportMetadata command and writes them to a command file.
 * 
 */
public class FMFCommandContext {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
	
	private String commandFileName;
	private String inputFilePath;
	private boolean extractFile;
	private String outputFilePath;
	private String optimDirectoryName;
	private boolean replace;
	private String inputFileName;
	private String executable;
	private String server;
	private String jobID;
	
	public FMFCommandContext() {
		// Makes the written REPLACE token YES unless setReplace(false) is called before
		// setCommandFileName.
		replace = true;
	}

	public String getInputFilePath() {
		return inputFilePath;
	}

	public void setInputFilePath(String inputFilePath) {
		this.inputFilePath = inputFilePath;
	}

	public boolean isReplace() {
		return replace;
	}

	public void setReplace(boolean replace) {
		this.replace = replace;
	}
	
	public String getJobID() {
		return jobID;
	}

	public void setJobID(String jobID) {
		this.jobID = jobID;
	}
	
	public void setCommandFileName(String absolutePath) {
		commandFileName = absolutePath;
		FileWriter fos = null;
		try {
			// FileWriter truncates any existing file; I/O failures are only printed, so the caller
			// is not told that the file may be missing or incomplete.
			fos = new FileWriter(commandFileName);
			String replace = (isReplace()) ? "YES" : "NO";
			String fileType = (isExtractFile()) ? "XF" : "AF";
			// With directory D, replace on, server S and input path c:/in.xf, the line is OPTIMDIR
			// D REPLACE YES XF S "c:/in.xf" RUN ExportMetadata; only the input path is quoted.
			fos.write("OPTIMDIR " + getOptimDirectoryName() + " " + "REPLACE " + replace + 
					" " + fileType + " " + server +
				" " + "\"" + getInputFilePath() + "\"" + " RUN ExportMetadata");
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private String getOptimDirectoryName() {
		return optimDirectoryName;
	}

	public void setOptimDirectoryName(String optimDirectoryName) {
		this.optimDirectoryName = optimDirectoryName;
	}

	public boolean isExtractFile() {
		// The check ignores case, so IN.XF also gives XF, and the field is recomputed on each
		// call.
		if (getInputFilePath().toLowerCase().endsWith(".xf")) {
			extractFile = true;
		} else {
			extractFile = false;
		}
		return extractFile;
	}

	public void setExtractFile(boolean extractFile) {
		this.extractFile = extractFile;
	}

	public String getCommandFileName() {
		return commandFileName;
	}

	public void setOutputFilePath(String output) {
		outputFilePath = output;
	}

	public void setInputFileName(String name) {
		inputFileName = name;
	}
	
	public String getOutputFilePath() {
		return outputFilePath;
	}

	public String getInputFileName() {
		return inputFileName;
	}
	
	public void setExecutable(String executable) {
		this.executable = executable;
	}

	public String getExecutable() {
		return executable;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

}
