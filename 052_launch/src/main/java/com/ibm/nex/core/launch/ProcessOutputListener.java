/*
 * Receives each line a ProcessOutputHandler reads from a process stream.
 */
package com.ibm.nex.core.launch;

import java.util.EventListener;

/**
 * ProcessOutputListener
 *
 */
public interface ProcessOutputListener extends EventListener {

	public void lineEmitted(ProcessOutputEvent event);
}
