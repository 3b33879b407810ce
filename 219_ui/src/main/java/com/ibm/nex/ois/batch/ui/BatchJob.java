package com.ibm.nex.ois.batch.ui;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The <code>BatchJob</code> class is a data structure that represents a batch
 * job that was submitted to a host. Instances of this class contain the
 * identifier and the return code of the job and the spool files produced when
 * the job was run.
 */
public class BatchJob implements Comparable<BatchJob> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private BatchHost host;
	private String id;
	private int returnCode;
	private SortedMap<String, BatchSpoolFile> spoolFiles;

	/**
	 * Creates a new instance of the <code>BatchJob</code> class with the
	 * specified identifier.
	 * 
	 * @param id The identifier of this job.
	 */
	public BatchJob(String id) {
		// A return code of -1 marks a job whose return code has not been set yet.
		this.returnCode = -1;
		// Spool files are keyed and sorted by name; adding a second file with the same name
		// replaces the first.
		this.spoolFiles = new TreeMap<String, BatchSpoolFile>();

		if (id == null) {
			throw new IllegalArgumentException(
					"The argument 'id' is null"); //$NON-NLS-1$
		}

		this.id = id;
	}

	/**
	 * Gets the <code>BatchHost</code> on which this batch job was run.
	 * 
	 * @return The <code>BatchHost</code> on which this batch job was run.
	 */
	public BatchHost getHost() {
		return this.host;
	}

	/**
	 * Sets the <code>BatchHost</code> on which this batch job was run.
	 * 
	 * @param host The <code>BatchHost</code> on which this batch job was run.
	 */
	public void setHost(BatchHost host) {
		this.host = host;
	}

	/**
	 * Gets the identifier of this batch job.
	 * 
	 * @return The identifier of this batch job.
	 */
	public String getId() {
		return this.id;
	}

	/**
	 * Gets the return code of this batch job that was run.
	 * 
	 * @return The return code of this batch job.
	 */
	public int getReturnCode() {
		return this.returnCode;
	}

	/**
	 * Sets the return code of this batch job.
	 * 
	 * @param returnCode The return code of this batch job.
	 */
	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}
	
	/**
	 * Determines if this batch job contains any spool files.
	 * 
	 * @return <code>true</code> if this batch job does not contain any spool
	 *         files; <code>false</code> otherwise.
	 */
	public boolean isEmpty() {
		synchronized (spoolFiles) {
			return this.spoolFiles.isEmpty();
		}
	}

	/**
	 * Adds a spool file to this batch job.
	 * 
	 * @param spoolFile The spool file to add to this batch job.
	 * @throws The argument 'spoolFile' is <code>null</code>.
	 */
	public void addSpoolFile(BatchSpoolFile spoolFile) {
		if (spoolFile == null) {
			throw new IllegalArgumentException(
					"The argument 'spoolFile' is null"); //$NON-NLS-1$
		}

		synchronized (spoolFiles) {
			// The back-reference is set under the same lock as the map update so the two stay
			// consistent.
			spoolFile.setJob(this);
			this.spoolFiles.put(spoolFile.getName(), spoolFile);
		}
	}

	/**
	 * Removes the specified spool file from this batch job.
	 * 
	 * @param spoolFile The spool file to remove form this batch job.
	 * @throws The argument 'spoolFile' is <code>null</code>.
	 */
	public void removeSpoolFile(BatchSpoolFile spoolFile) {
		if (spoolFile == null) {
			throw new IllegalArgumentException(
					"The argument 'spoolFile' is null"); //$NON-NLS-1$
		}

		// Removal goes by name, so any spool file with that name is removed, not only this
		// instance.
		removeSpoolFile(spoolFile.getName());
	}

	/**
	 * Removes the spool file with the specified name.
	 * 
	 * @param spoolFileName The name of the spool file to remove.
	 * @throws The argument 'spoolFileName' is <code>null</code>.
	 */
	public void removeSpoolFile(String spoolFileName) {
		if (spoolFileName == null) {
			throw new IllegalArgumentException(
					"The argument 'spoolFileName' is null"); //$NON-NLS-1$
		}

		synchronized (spoolFiles) {
			// An unknown name is ignored; only a file that was actually removed is detached from
			// this job.
			BatchSpoolFile spoolFile = this.spoolFiles.remove(spoolFileName);

			if (spoolFile != null) {
				spoolFile.setJob(null);
			}
		}
	}

	/**
	 * Gets all of the spool files contained by this batch job.
	 * 
	 * @return An array of all of the spool files contained by this batch job.
	 */
	public BatchSpoolFile[] getSpoolFiles() {
		synchronized (spoolFiles) {
			// The returned array is a snapshot in name order.
			return this.spoolFiles.values().toArray(
					new BatchSpoolFile[this.spoolFiles.size()]);
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(BatchJob job) {
		// Ordering, equality and hash code depend only on the identifier; the return code and
		// spool files are not compared.
		return this.id.compareTo(job.getId());
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if (!(object instanceof BatchJob)) {
			return false;
		}

		BatchJob job = (BatchJob) object;

		return this.id.equals(job.id);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		return this.id.hashCode();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return new StringBuilder(getClass().getName())
				.append("[id = ") //$NON-NLS-1$
				.append(this.id)
				.append(", returnCode = ") //$NON-NLS-1$
				.append(this.returnCode)
				.append("]") //$NON-NLS-1$
				.toString();
	}

}
