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
 * An abstract process monitor that provides functionality common to process
 * monitors for applications.
 */
public abstract class AbstractProcessMonitor extends AbstractLifecycle implements ProcessMonitor, Reapable {
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2007, 2008, 2009, 2014";
    /**
     * Zero means no reap deadline has been set yet; AbstractLaunchProvider.canReap stamps a
     * deadline on first check.
     */
    private long millis = 0;
	private ProcessInstance processInstance;
	private ProcessManager processManager;
	
	/**
	 * Returns the millis.
	 * 
	 * @return The millis.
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
		this.millis = millis;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.launch.component.ProcessMonitor#getProcessInstance()
	 */
	@Override
	public ProcessInstance getProcessInstance() {
		return processInstance;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.launch.component.ProcessMonitor#setProcessInstance(com.ibm.nex.core.launch.ProcessInstance)
	 */
	@Override
	public void setProcessInstance(ProcessInstance processInstance) {
		// The process instance can be set once only, and a second call fails before the null
		// check.
		if (this.processInstance != null) {
			throw new IllegalStateException("Process instance already set");
		}
		if (processInstance == null) {
			throw new IllegalArgumentException("The argument 'processInstance' is null");
		}
		this.processInstance = processInstance;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.launch.component.ProcessMonitor#getExitValue()
	 */
	@Override
	public int getExitValue() {
		if (processInstance == null) {
			throw new IllegalStateException("Process instance not set");
		}
		// Process.exitValue throws IllegalThreadStateException while the process is still running;
		// hasEnded relies on this.
		return processInstance.getProcess().exitValue();
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.launch.component.ProcessMonitor#hasEnded()
	 */
	@Override
	public boolean hasEnded() {
		// Running is detected by the exception from exitValue; a missing process instance throws
		// IllegalStateException here, which is not caught.
		try {
			getExitValue();
		} catch (IllegalThreadStateException e) {
			return false;
		}
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.Reapable#canReap()
	 */
	@Override
	public boolean canReap() {
		// A monitor without a process instance is always reapable.
		if (processInstance == null) {
			return true;
		}
		return hasEnded();
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.Reapable#reaped()
	 */
	@Override
	public void reaped() {
		// Only an initialized monitor is destroyed, so reaping a monitor that was never
		// initialized or already destroyed does nothing.
		if (isInState(State.INITIALIZED)) {
			destroy();
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doInit()
	 */
	protected void doInit() {
		if (processInstance == null) {
			throw new IllegalStateException("Process instance not set");
		}
		// doInit needs the process instance first; the process manager is created over that
		// process.
		processManager = new ProcessManager(processInstance.getProcess());
		processManager.init();
	}
		
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doDestroy()
	 */
	protected void doDestroy() {
		if (processManager != null) {
			processManager.destroy();
		}
	}
		
	/**
	 * Reads an application monitor log into a byte array.
	 * 
	 * @param logFile
	 *            The log file.
	 * @return A byte array.
	 * @throws IOException
	 */
	protected byte[] readLogFileData(File logFile) throws IOException {
		byte[] buffer = new byte[4096];

		// Read a stream
		FileInputStream fileInputStream = new FileInputStream(logFile);

		// Write the stream to a byte array
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		int bytesRead = 0;

		// A read of -1 marks end of file; a zero-length file yields an empty array.
		do {
			bytesRead = fileInputStream.read(buffer);
			if (bytesRead > 0) {
				byteArrayOutputStream.write(buffer, 0, bytesRead);
			}
		} while (bytesRead > 0);

		// If read throws, the stream is not closed here.
		fileInputStream.close();
		return byteArrayOutputStream.toByteArray();
	}	
	
}
