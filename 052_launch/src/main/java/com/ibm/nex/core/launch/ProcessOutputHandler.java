/*
 * Reads lines from one process stream on its own thread and passes each to registered
 * ProcessOutputListener objects. doRun loops until the reader reaches end of stream or throws, so
 * the thread ends when the child closes that stream.
 */
package com.ibm.nex.core.launch;

import com.ibm.nex.core.lifecycle.AbstractRunnable;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * ProcessOutputHandler
 *
 */
public class ProcessOutputHandler extends AbstractRunnable {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	private ArrayList<ProcessOutputListener> listeners = new ArrayList<ProcessOutputListener>();
	private BufferedReader reader;
	
	/**
	 * Constructor.
	 * 
	 */
	public ProcessOutputHandler(BufferedReader reader) {
		super();
		
		if (reader == null) {
			throw new IllegalArgumentException("The argument 'reader' is null");
		}
		
		this.reader = reader;
	}

	public void addProcessOutputListener(ProcessOutputListener listener) {
		
		if (listener == null) {
			return;
		}
		
		synchronized (listeners) {
			// A listener is registered once however often it is added.
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
		
		return;
	}

	public void removeProcessOutputListener(ProcessOutputListener listener) {
		
		if (listener == null) {
			return;
		}
		
		synchronized (listeners) {
			listeners.remove(listener);
		}
		
		return;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.lifecycle.AbstractRunnable#doRun()
	 */
	@Override
	protected void doRun() {
		
		while (true) {
			
			String line = null;
			
			try {
				// readLine blocks until a full line, end of stream or an error; a null result and
				// an IOException both end the loop.
				line = reader.readLine();
				if (line != null) {
					fireProcessOutputEvent(line);
				}
			} catch (IOException e) {
				// exit, the stream can no longer be read
				line = null;
			}
			
			if (line == null) {
				break;
			}
		}

		return;
	}

	private void fireProcessOutputEvent(String line) {
		
		// Listeners run while the list lock is held, so adding or removing a listener from another
		// thread waits until the current line has been delivered; failures are swallowed per
		// listener.
		synchronized (listeners) {
			if (listeners.size() == 0) {
				return;
			}
			
			ProcessOutputEvent event = new ProcessOutputEvent(this, line);
			
			for (ProcessOutputListener listener : listeners) {
				try {
					listener.lineEmitted(event);
				} catch (Throwable t) {
					// ignore
				}
			}
		}
			
		return;
	}}
