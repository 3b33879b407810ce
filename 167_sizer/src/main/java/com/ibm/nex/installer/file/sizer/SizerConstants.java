/*
 * Holds the command-line switches and numeric defaults that Sizer and SizerFilter use by
 * implementing this interface. Note that "-d" is both the short divide action and the short delete
 * option; Sizer tells them apart by argument position.
 */
package com.ibm.nex.installer.file.sizer;

public interface SizerConstants {
	
	String ACTION_DIVIDE_LONG = "-divide"; //$NON-NLS-1$
	String ACTION_DIVIDE_SHORT = "-d"; //$NON-NLS-1$
	
	String ACTION_HELP_LONG = "-help"; //$NON-NLS-1$      
	String ACTION_HELP_SHORT = "-h"; //$NON-NLS-1$        

	String ACTION_JOIN_LONG = "-join"; //$NON-NLS-1$
	String ACTION_JOIN_SHORT = "-j"; //$NON-NLS-1$
	
	
	/**
	 * Size in bytes of the copy buffer.
	 */
	int DEFAULT_BUFFER_SIZE = 1024;     
	int DEFAULT_PART_SIZE = 536870912; //0.5GB
	/**
	 * Zero means no part count was requested, so execute skips its part-count branch.
	 */
	int DEFAULT_NUM_PARTS = 0;
	
	String PARM_PART_SIZE_SHORT = "-s"; //$NON-NLS-1$
	String PARM_PART_SIZE_LONG = "-size"; //$NON-NLS-1$
	String PARM_NUM_PARTS_SHORT = "-p"; //$NON-NLS-1$
	String PARM_NUM_PARTS_LONG = "-parts"; //$NON-NLS-1$
	String PARM_DELETE_SHORT = "-d"; //$NON-NLS-1$
	String PARM_DELETE_LONG = "-delete"; //$NON-NLS-1$
	String STRING_EMPTY = ""; //$NON-NLS-1$
}
