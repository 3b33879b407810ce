package com.ibm.nex.core.launch;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * The process manager class is designed to manage a single process instance.
 *
 */
public class ProcessManager extends AbstractLifecycle implements
		ProcessOutputListener {
	
	/**
	 * Must be initialised before use: doInit opens the three standard streams and starts the
	 * readers for stdout and stderr.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	private Process process;

	private BufferedReader stdout;
	private ProcessOutputHandler stdoutHandler;
	private Thread stdoutThread;

	private BufferedReader stderr;
	private ProcessOutputHandler stderrHandler;
	private Thread stderrThread;

	private BufferedWriter stdin;

	/**
	 * True by default, so each output line is logged at info level until echo is changed.
	 */
	private boolean echo;

	public ProcessManager(Process process) {
		super();

		if (process == null) {
			throw new IllegalArgumentException("The argument 'process' is null"); //$NON-NLS-1$
		}

		this.process = process;
		this.echo = true;
	}

	public Process getProcess() {
		return process;
	}

	public boolean hasEnded() {
		boolean ended = false;

		try {
			process.exitValue();

			ended = true;
		} catch (IllegalThreadStateException e) {

		}

		return ended;
	}

	public void lineEmitted(ProcessOutputEvent event) {
		if (echo) {
			info(event.getLine());
		}
	}

	protected void doInit() {
		stdout = new BufferedReader(new InputStreamReader(
				process.getInputStream(), Charset.defaultCharset()));
		stderr = new BufferedReader(new InputStreamReader(
				process.getErrorStream(), Charset.defaultCharset()));
		stdin = new BufferedWriter(new OutputStreamWriter(
				process.getOutputStream(), Charset.defaultCharset()));

		stdoutHandler = new ProcessOutputHandler(stdout);
		stdoutHandler.addProcessOutputListener(this);

		stdoutThread = new Thread(stdoutHandler);
		// Daemon threads so that output readers left running do not keep the JVM alive.
		stdoutThread.setDaemon(true);
		stdoutThread.start();

		stderrHandler = new ProcessOutputHandler(stderr);
		stderrHandler.addProcessOutputListener(this);

		stderrThread = new Thread(stderrHandler);
		stderrThread.setDaemon(true);
		stderrThread.start();
	}

	protected void doDestroy() {
		stdoutHandler.removeProcessOutputListener(this);
		stderrHandler.removeProcessOutputListener(this);

		try {
			// Stdin is closed first, so a process reading it to end of file can end. The join
			// returns only once the stream reaches end of file, so this waits for the process to
			// close its output. Destroying while the process is still running blocks.
			stdin.close();
			stdoutThread.join();
			stderrThread.join();
			stderr.close();
			stdout.close();
		} catch (InterruptedException e) {
			throw new RuntimeException("Thread was interrupted", e);
		} catch (IOException e) {
			throw new RuntimeException(
					"I/O error occurred while closing readers and writer", e);
		}
	}
}
