package com.ibm.nex.ois.resources.ui.load;

/**
 * How the Oracle loader writes rows: through the conventional path or the direct path.
 */
public enum LoadMethod {
	/**
	 * Declaration order fixes ordinal() and values() order; reordering changes both.
	 */
	CONVENTIONALPATH, DIRECTPATH
}
