package com.ibm.nex.core.launch;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Mock implementation of Process.
 * 
 * 
 */
public class MockProcess extends Process {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	/**
	 * The lock pairs setActive and destroy with waitFor: waitFor blocks while the process is active.
	 */
	private Object lock = new Object();

	private boolean active = true;
	private int exitValue;
	private InputStream errorStream = new ByteArrayInputStream(new byte[] {});
	private InputStream inputStream = new ByteArrayInputStream(new byte[] {});
	private OutputStream outputStream = new ByteArrayOutputStream();

	/**
	 * Sets input content.
	 * @param content The content.
	 */
	public void setInputContent(String content) {
		try {
			// UTF-8 is always supported, so the platform-default fallback below is not expected to
			// run.
			this.inputStream = new ByteArrayInputStream(content.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			this.inputStream = new ByteArrayInputStream(content.getBytes());
		}
	}

	/**
	 * Sets error content.
	 * @param content The content.
	 */
	public void setErrorContent(String content) {
		try {
			this.errorStream = new ByteArrayInputStream(content.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			this.errorStream = new ByteArrayInputStream(content.getBytes());
		}
	}

	/**
	 * Sets active state.
	 * @param active The active state.
	 */
	public void setActive(boolean active) {
		synchronized (lock) {
			this.active = active;
			this.lock.notifyAll();
		}
	}

	/**
	 * Ctor.
	 */
	public MockProcess() {
		super();
	}
	
	/**
	 * Sets the exit value that will be returned by the next exitValue request.
	 * 
	 * @param exitValue The exit value.
	 */
	public void setExitValue(int exitValue) {
		this.exitValue = exitValue;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Process#destroy()
	 */
	@Override
	public void destroy() {
		// Like setActive, this notifies the lock, so a thread blocked in waitFor returns.
		synchronized (lock) {
			active = false;
			exitValue = -1;
			lock.notifyAll();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Process#exitValue()
	 */
	@Override
	public int exitValue() {
		// This follows the Process contract, where exitValue throws IllegalThreadStateException
		// while the process is still running.
		if (active) {
			throw new IllegalThreadStateException("Still active");
		}
		return exitValue;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Process#getErrorStream()
	 */
	@Override
	public InputStream getErrorStream() {
		return errorStream;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Process#getInputStream()
	 */
	@Override
	public InputStream getInputStream() {
		return inputStream;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Process#getOutputStream()
	 */
	@Override
	public OutputStream getOutputStream() {
		return outputStream;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Process#waitFor()
	 */
	@Override
	public int waitFor() throws InterruptedException {
		synchronized (lock) {
			// The wait repeats while the process is active and returns at once if it is already
			// inactive.
			while (active) {
				lock.wait();
			}
		}
		return exitValue;
	}

}
