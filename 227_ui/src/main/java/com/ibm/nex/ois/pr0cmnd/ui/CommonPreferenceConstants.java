package com.ibm.nex.ois.pr0cmnd.ui;

/**
 * The interface for pr0cmnd common preference constants
 */
public interface CommonPreferenceConstants {
	/**
	 * the setting for the pr0cmnd artifact directory
	 */
	public final String ARTIFACT_DIRETCORY = "artifactDirectory"; //$NON-NLS-1$

	/**
	 * the setting for the pr0cmnd test server
	 */
	public final String TEST_SERVER = "testServer"; //$NON-NLS-1$

	/**
	 * the setting for the pr0cmnd quiet option
	 */
	public final String QUIET_OPTION = "quiet"; //$NON-NLS-1$

	/**
	 * the setting for the pr0cmnd monitor option
	 */
	public final String MONITOR_OPTION = "monitor"; //$NON-NLS-1$
}
