package com.ibm.nex.core.ui.preferences;

/**
 * Told when the embedded manager preferences change.
 */
public interface EmbeddedManagerPreferencePageListener {

	/**
	 * Called after a changed preference value has been stored.
	 * 
	 * @return <code>true</code> if the listener handled the change
	 */
	boolean notifyPreferenceChanged();
}
