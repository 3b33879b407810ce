/*
 * Drives an already started Process: init wraps its stdout and stderr in readers drained by two
 * daemon threads and its stdin in a writer, and destroy tears these down in order. Each thread
 * runs a ProcessOutputHandler that reports every line back to this object's lineEmitted, which
 * logs it at info level while echo is set. Draining both streams at once keeps the child from
 * stalling on a full output pipe. destroy depends on init having run, since it uses the handlers,
 * threads and streams init creates.
 */
package com.ibm.nex.core.launch;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * ProcessManager
 *
 */
public class ProcessManager extends AbstractLifecycle implements ProcessOutputListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	private Process process;
	private BufferedReader stdout;
	private ProcessOutputHandler stdoutHandler;
	private Thread stdoutThread;
	private BufferedReader stderr;
	private ProcessOutputHandler stderrHandler;
	private Thread stderrThread;
	private BufferedWriter stdin;
	
	private boolean echo = true;
	
	/**
	 * Constructor.
	 * 
	 */
	public ProcessManager(Process process) {
		super();
		
		if (process == null) {
			throw new IllegalArgumentException("The argument 'process' is null");
		}
		
		this.process = process;
	}

	public Process getProcess() {
		return process;
	}
	
	public boolean hasEnded() {
		boolean ended = false;
		
		// Probes exitValue, which throws while the process runs, so no blocking waitFor is needed.
		try {
			process.exitValue();
			ended = true;
		} catch (IllegalThreadStateException e) {
			ended = false;
		}
		
		return ended;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.launch.ProcessOutputListener#lineEmitted(com.ibm.nex.core.launch.ProcessOutputEvent)
	 */
	public void lineEmitted(ProcessOutputEvent event) {

		if (echo) {
			info(event.getLine());
		}
		
		return;
	}



	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doInit()
	 */
	@Override
	protected void doInit() {

		// All three streams use the platform default charset, so the child must write and read
		// text in that encoding.
		stdout = new BufferedReader(new InputStreamReader(process.getInputStream(), Charset.defaultCharset()));
		stderr = new BufferedReader(new InputStreamReader(process.getErrorStream(), Charset.defaultCharset()));
		stdin = new BufferedWriter(new OutputStreamWriter(process.getOutputStream(), Charset.defaultCharset()));
		
		stdoutHandler = new ProcessOutputHandler(stdout);
		stdoutHandler.addProcessOutputListener(this);
		stdoutThread = new Thread(stdoutHandler);
		// Daemon threads do not keep the JVM running if the child never closes its output.
		stdoutThread.setDaemon(true);
		stdoutThread.start();
		
		stderrHandler = new ProcessOutputHandler(stderr);
		stderrHandler.addProcessOutputListener(this);
		stderrThread = new Thread(stderrHandler);
		stderrThread.setDaemon(true);
		stderrThread.start();
		
		return;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doDestroy()
	 */
	@Override
	protected void doDestroy() {
		
		// Detached first, so lines still read while the threads finish are no longer logged.
		stdoutHandler.removeProcessOutputListener(this);
		stderrHandler.removeProcessOutputListener(this);
		
		try {
			// Stdin is closed first, so a child reading it to end of file can exit.
			stdin.close();
			
			// Each join returns only when its reader hits end of stream or an I/O error, so
			// destroy blocks until the child closes both output streams.
			stdoutThread.join();			// wait until work is done
			stderrThread.join();			// wait until work is done
			
			// The output streams are closed only after both readers have finished with them.
			stderr.close();
			stdout.close();
		} catch (InterruptedException e) {
			throw new RuntimeException("Thread was interrupted", e);
		} catch (IOException e) {
			throw new RuntimeException("I/O error occurred while closing readers and writer", e);
		}
	}
}
