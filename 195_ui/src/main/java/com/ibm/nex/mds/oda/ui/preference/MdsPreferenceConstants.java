package com.ibm.nex.mds.oda.ui.preference;

/**
 * The keys of the MDS preferences in the plug-in's preference store.
 */
public interface MdsPreferenceConstants {

	/**
	 * The most rows a table set editor shows.
	 */
	public static final String TABLE_SET_MAX_ROW = "tableSetMaxRow"; //$NON-NLS-1$

	/**
	 * The directory of the MDS site used for testing from the designer.
	 */
	public static final String TEST_MDS_SITE = "testMdsSite"; //$NON-NLS-1$
}
