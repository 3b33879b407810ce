package com.ibm.nex.design.dir.ui.service.editors.distributed;

/**
 * The file name filters offered when browsing for Optim files, in the form of a file dialog
 * filter ("*.af;*.xf" names several extensions); the first of each list is the one shown first.
 */
public interface FileExtensionConstants {

	/** Archive and extract files. */
	public static final String[] FILE_EXTENSIONS_ALL = {"*.af;*.xf", "*.af", "*.xf", "*.*"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/** Archive files. */
	public static final String[] FILE_EXTENSIONS_ARCHIVE_ONLY = {"*.af", "*.*"}; //$NON-NLS-1$ //$NON-NLS-2$

	/** Archive index files. */
	public static final String[] FILE_EXTENSIONS_ARCHIVE_INDEX_ONLY = {"*.afx", "*.*"}; //$NON-NLS-1$ //$NON-NLS-2$
}
