package com.ibm.nex.mod;

import java.util.EventListener;

/**
 * A MaskActivityListener may be used to monitor ODPP mask activity for
 * any useful purpose.  
 *
 */
@SuppressWarnings("restriction")
public interface MaskActivityListener extends EventListener {
	
	/**
	 * All three callbacks run on the MaskingContext thread that drains the event throttle, not on
	 * the thread that produced the event.
	 */
	public void fileProcessingStarted(MaskActivityEvent event);
	public void fileProcessingEnded(MaskActivityEvent event);
	public void bytesProcessedEvent(MaskActivityEvent event);
	
}
