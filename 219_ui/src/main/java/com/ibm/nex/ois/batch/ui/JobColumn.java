package com.ibm.nex.ois.batch.ui;

/**
 * The <code>JobColumn</code> class is an enumeration that identifies the
 * columns in the job view.
 */
public enum JobColumn {
	/**
	 * Columns of the job view in display order: host, job, return code, spool file, size.
	 */
	HOST, JOB, RC, SPOOL_FILE, SIZE;
}
