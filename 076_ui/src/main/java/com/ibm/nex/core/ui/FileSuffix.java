/*
 * Holds string constants for archive, extract, index, control, CSV, XML and ECM file suffixes and
 * two file-dialog search patterns. The suffixes are upper case while SEARCH_FOR_EXTRACT_FILE is
 * lower case, so only a comparison that ignores case matches them.
 */
package com.ibm.nex.core.ui;

public class FileSuffix {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	public final static String DISTRIBUTED_ARCHIVE_FILE_SUFFIX = ".AF";
	public final static String DISTRIBUTED_EXTRACT_FILE_SUFFIX = ".XF";
	public final static String DISTRIBUTED_ARCHIVE_INDEX_FILE_SUFFIX = ".AFX";
	public final static String DISTRIBUTED_CONTROL_FILE_SUFFIX = ".CF";

	public final static String SEARCH_FOR_ALL_FILE = "*.*";
	public final static String SEARCH_FOR_EXTRACT_FILE = "*.xf";
	
	public final static String DISTRIBUTED_CSV_SUFFIX = ".CSV";
	public final static String DISTRIBUTED_XML_FILE_SUFFIX = ".XML";
	public final static String DISTRIBUTED_ECMF_FILE_SUFFIX = ".ECM";
}
