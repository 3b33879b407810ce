/*
 * Reads lines from one reader and passes each to the registered listeners as an event, stopping at
 * end of stream or on the first read error.
 */
package com.ibm.nex.core.launch;

import com.ibm.nex.core.lifecycle.AbstractRunnable;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;

public class ProcessOutputHandler extends AbstractRunnable {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	private ArrayList<ProcessOutputListener> listeners;
	private BufferedReader reader;

	public ProcessOutputHandler(BufferedReader reader) {
		super();

		this.listeners = new ArrayList<ProcessOutputListener>();

		if (reader == null) {
			throw new IllegalArgumentException("The argument 'reader' is null"); //$NON-NLS-1$
		}

		this.reader = reader;
	}

	public void addProcessOutputListener(ProcessOutputListener listener) {
		if (listener == null) {
			return;
		}

		// Duplicates are ignored, so a listener gets each line once.
		synchronized (listeners) {
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
		}
	}

	public void removeProcessOutputListener(ProcessOutputListener listener) {
		if (listener == null) {
			return;
		}

		synchronized (listeners) {
			listeners.remove(listener);
		}
	}

	protected void doRun() {
		String line = null;

		do {
			try {
				line = reader.readLine();

				if (line != null) {
					fireProcessOutputEvent(line);
				}

			} catch (IOException e) {
				// An I/O error ends the loop just as end of stream does, and the error is not
				// reported.
				line = null;
			}

		} while (line != null);

	}

	private void fireProcessOutputEvent(String line) {
		// The lock is held while listeners run, so adding or removing a listener from another
		// thread waits until the current line has been delivered; lines read while no listener is
		// registered are dropped.
		synchronized (listeners) {
			if (listeners.size() == 0) {
				return;
			}

			ProcessOutputEvent event = new ProcessOutputEvent(this, line);

			for (ProcessOutputListener listener : listeners) {
				try {
					listener.lineEmitted(event);
				} catch (Throwable e) {
					// We are eating all exceptions to make sure that all the
					// listeners are notified
				}
			}
		}
	}
}
