package com.ibm.nex.informix.control.internal.ontape;

import com.ibm.nex.core.launch.Launcher;
import com.ibm.nex.core.launch.LauncherException;
import com.ibm.nex.core.launch.ProcessInstance;
import com.ibm.nex.core.launch.ProcessOutputHandler;
import com.ibm.nex.informix.control.internal.AbstractExecution;
import com.ibm.nex.informix.control.internal.OutputParser;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * Runs "ontape" and writes its STDOUT byte for byte into the backup file, while STDERR is
 * collected as text.
 */
public class OntapeBackupExecution extends AbstractExecution<OntapeBackupExecution> {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	private String backupFileName;
	
	public OntapeBackupExecution(final String backupFileName, final Launcher launcher,
			final OutputParser<OntapeBackupExecution> outputParser, final String... args) {
		
		super(launcher, outputParser, "ontape", null, args, null);
		
		this.backupFileName = backupFileName;
		
	}

	@Override
	protected void doRun() throws LauncherException {
		
		// The process starts before the output file is opened, so if the file cannot be created
		// the running process is destroyed before the exception is thrown.
		final ProcessInstance processInstance = getLauncher().start(name, directory, args, environment);

		final Process process = processInstance.getProcess();
		
		// open the file stream for the backup
		OutputStream outputFile;
		try {
			outputFile = new FileOutputStream(backupFileName);
		} catch (FileNotFoundException e) {
			
			error("Unable to locate output file ''{0}''", backupFileName);
			
			process.destroy();
			
			throw new RuntimeException("Unable to locate file " + backupFileName);
		}

		// copy the process' STDOUT into the backup file
		final OntapeStreamHandler stdoutHandler = new OntapeStreamHandler(process
				.getInputStream(), outputFile);
		// The copy into the file runs through OntapeStreamHandler, which closes both streams when
		// the copy ends.
		stdoutHandler.init();
		
		// collect the process' STDERR
		final BufferedReader stderrReader = new BufferedReader(
				new InputStreamReader(process.getErrorStream()));

		final ProcessOutputHandler stderrHandler = new ProcessOutputHandler(
				stderrReader);

		final InformixProcessOutputListener stderrListener = new InformixProcessOutputListener();
		stderrHandler.addProcessOutputListener(stderrListener);
		stderrHandler.init();

		final boolean isWindows = "win32".equals(System
				.getProperty("osgi.os"));

		// On Windows with doesNotEndOnWindows set, STDERR is polled every 5 seconds. The wait ends
		// after the first 5-second period in which no new line appears.
		if (isWindows && (doesNotEndOnWindows)) {
			/*
			 * The command does not end on Windows, so poll STDERR until it
			 * stops producing output.
			 */

			debug("Executing ''{0}'' which does not end on Windows. Tracking output...", getName());

			boolean moreOutput;
			int intLineCount;
			int stdErrLineCount = 0;
			do {

				try {
					// An interrupt only cuts this sleep short and does not stop the polling.
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					// Do nothing
				}

				moreOutput = false;

				intLineCount = stderrListener.getLineCount();
				debug("Line count for STDERR is {0}.", intLineCount);
				if (intLineCount > stdErrLineCount) {
					stdErrLineCount = intLineCount;
					moreOutput = true;
				}

				
				debug("More output produced since last sleep: {0}.", moreOutput);
			} while (moreOutput);

			// The real exit value is unknown, so report success.
			exitValue = 0;
		} else {
			try {
				// An interrupted wait is reported as exit value -1.
				exitValue = process.waitFor();
			} catch (InterruptedException e) {
				exitValue = -1;
			}

			stdoutHandler.destroy();
			stderrHandler.destroy();
		}
		
		// store stderr results
		stderr = stderrListener.getOutput();

	}
	
	public void setBackupFileName(String backupFileName) {
		this.backupFileName = backupFileName;
	}

	public String getBackupFileName() {
		return backupFileName;
	}

}
