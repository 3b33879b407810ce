package com.ibm.nex.launch.component;

import com.ibm.nex.core.launch.ProcessInstance;
import com.ibm.nex.core.launch.ProcessManager;
import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.lifecycle.Reapable;
import com.ibm.nex.core.lifecycle.State;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Watches one launched process; it becomes reapable once its process has exited, or at once if no
 * instance was ever set.
 */
public abstract class AbstractProcessMonitor extends AbstractLifecycle implements ProcessMonitor, Reapable {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009, 2014"; //$NON-NLS-1$

	// The time in millis after which this monitor may be reaped; zero until first set
	private long millis = 0;
	
	// The process instance
	private ProcessInstance processInstance;
	
	// The process manager
	private ProcessManager processManager;

	/**
	 * Returns the millis.
	 *
	 * @return the millis.
	 */
	public long getMillis() {
		return millis;
	}
	
	/**
	 * Sets the millis.
	 *
	 * @param millis the millis to set.
	 */
	public void setMillis(long millis) {
		// Zero means no reap deadline yet; the launch provider fills it in on its first check.
		this.millis = millis;
	}
	
	@Override
	public ProcessInstance getProcessInstance() {
		return processInstance;
	}
	
	@Override
	public void setProcessInstance(ProcessInstance processInstance) {
		
		if (this.processInstance != null) {
			throw new IllegalStateException("Process instance already set"); //$NON-NLS-1$
		}
		
		if (processInstance == null) {
			throw new IllegalArgumentException("The argument 'processInstance' is null"); //$NON-NLS-1$
		}
		
		this.processInstance = processInstance;
		
	}
	
	@Override
	public int getExitValue() {
		
		if (this.processInstance == null) {
			throw new IllegalStateException("Process instance not set"); //$NON-NLS-1$
		}
		
		return processInstance.getProcess().exitValue();

	}
	
	/**
	 * Process.exitValue throws IllegalThreadStateException while the process still runs, which is
	 * read here as not ended; with no instance set, the IllegalStateException is not caught and
	 * passes to the caller.
	 */
	@Override
	public boolean hasEnded() {
		
		try {
			getExitValue();
			return true;
		} catch (IllegalThreadStateException ex) {
			return false;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.Reapable#canReap()
	 */
	@Override
	public boolean canReap() {
		
		// If a process instance has not been set
		if (processInstance == null) {
			return true;
		}
		
		return hasEnded();
		
	}
	
	@Override
	public void reaped() {
		
		// Only an initialised monitor is destroyed, so one reaped before init or after destroy is
		// left as it is.
		if (isInState(State.INITIALIZED)) {
			destroy();
		}
		
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doInit()
	 */
	@Override
	protected void doInit() {
		
		if (processInstance == null) {
			throw new IllegalStateException("Process instance not set"); //$NON-NLS-1$
		}
		
		// The process instance must be set before init; the manager is created here and released
		// in doDestroy.
		processManager = new ProcessManager(processInstance.getProcess());
		processManager.init();
		
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doDestroy()
	 */
	@Override
	protected void doDestroy() {
		
		if (processManager != null) {
			processManager.destroy();
		}
		
	}

	/**
	 * Read data from the log file
	 * 
	 * @param file
	 * @return array of bytes represents log data
	 * @throws IOException
	 */
	protected byte[] readLogFileData(File file) throws IOException {
		
		int read = 0;
		final int bufferSize = 1024 * 4;
		byte[] buffer = new byte[bufferSize];
		FileInputStream fileInputStream = new FileInputStream(file);
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// Reads until end of stream, where read returns -1; a buffer of 4096 bytes is copied in
		// chunks. If a read throws, the stream is not closed.
		do {
			read = fileInputStream.read(buffer);
			if (read > 0) {
				output.write(buffer, 0, read);
			}
		} while (read > 0);
		fileInputStream.close();

		return output.toByteArray();
	
	}

	
}
