package com.ibm.nex.ois.batch.ui;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The <code>BatchHost</code> class is a data structure that represents a host.
 * Instances of this class contain the name of the host and the batch jobs that
 * were submitted on the host.
 */
public class BatchHost implements Comparable<BatchHost> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private BatchManager manager;
	private String name;
	private boolean connected;
	/**
	 * Keyed by job identifier and sorted by it, so getJobs returns jobs in identifier order and a
	 * second job with the same identifier replaces the first.
	 */
	private SortedMap<String, BatchJob> jobs;

	/**
	 * Creates a new instance of the <code>BatchHost</code> class for the host
	 * with the specified name.
	 * 
	 * @param name The name of the host to create.
	 * @throws The argument 'name' is null.
	 */
	public BatchHost(String name) {
		// The job map is created before the null check, so every instance that escapes the
		// constructor has a non-null map and a non-null name.
		this.connected = false;
		this.jobs = new TreeMap<String, BatchJob>();

		if (name == null) {
			throw new IllegalArgumentException(
					"The argument 'name' is null"); //$NON-NLS-1$
		}

		this.name = name;
	}

	/**
	 * Gets the <code>BatchManager</code> to which this batch host belongs.
	 * 
	 * @return The <code>BatchManager</code> to which this batch host belongs.
	 */
	public BatchManager getManager() {
		return this.manager;
	}

	/**
	 * Sets the <code>BatchManager</code> to which this batch host belongs.
	 * 
	 * @param manager The <code>BatchManager</code> to which this batch host 
	 *                belongs.
	 */
	public void setManager(BatchManager manager) {
		this.manager = manager;
	}

	/**
	 * Gets the name of this batch host.
	 * 
	 * @return The name of this batch host.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Determines if this batch host is connected.
	 * 
	 * @return <code>true</code> if this batch host is connected;
	 *         <code>false</code> otherwise.
	 */
	public boolean isConnected() {
		return this.connected;
	}

	/**
	 * Sets whether this batch host is connected.
	 * 
	 * @param connected <code>true</code> if this batch host is connected;
	 *        <code>false</code> otherwise.
	 */
	public void setConnected(boolean connected) {
		// Marking the host disconnected drops all of its jobs; reconnecting does not bring them
		// back.
		this.connected = connected;

		if (!connected) {
			// This clear runs without locking the job map, unlike the other accesses to it.
			this.jobs.clear();
		}
	}
	
	/**
	 * Determines if this batch host contains any jobs.
	 * 
	 * @return <code>true</code> if this batch host does not contain any jobs;
	 *         <code>false</code> otherwise.
	 */
	public boolean isEmpty() {
		synchronized (jobs) {
			return this.jobs.isEmpty();
		}
	}

	/**
	 * Adds a batch job to this batch host.
	 * 
	 * @param job The batch job to add.
	 * @throws The argument 'job' is <code>null</code>.
	 */
	public void addJob(BatchJob job) {
		if (job == null) {
			throw new IllegalArgumentException(
					"The argument 'job' is null"); //$NON-NLS-1$
		}

		// The back-reference is set inside the lock so the job's host and the map entry change
		// together.
		synchronized (jobs) {
			job.setHost(this);
			// An existing job with the same identifier is replaced, and the replaced job keeps its
			// host reference.
			this.jobs.put(job.getId(), job);
		}
	}

	/**
	 * Removes a job with the specified identifier from this batch host.
	 * 
	 * @param id The identifier of the job to remove.
	 * @throws The argument 'id' is <code>null</code>.
	 */
	public void removeJob(String id) {
		if (id == null) {
			throw new IllegalArgumentException(
					"The argument 'id' is null"); //$NON-NLS-1$
		}

		synchronized (jobs) {
			// Removing an unknown identifier does nothing; only a job that was actually removed
			// has its host reference cleared.
			BatchJob job = this.jobs.remove(id);

			if (job != null) {
				job.setHost(null);
			}
		}
	}
	
	/**
	 * Removes the specified job from this batch host.
	 * 
	 * @param job The job to remove.
	 * @throws The argument 'job' is <code>null</code>.
	 */
	public void removeJob(BatchJob job) {
		if (job == null) {
			throw new IllegalArgumentException(
					"The argument 'job' is null"); //$NON-NLS-1$
		}
		
		// Removal goes by identifier, so any job with the same identifier is removed, not only
		// this instance.
		removeJob(job.getId());
	}

	/**
	 * Determines if this batch host contains a job with the specified
	 * identifier.
	 * 
	 * @param id The identifier of the job.
	 * @return <code>true</code> if this batch host contains a job with the
	 *         specified identifier; <code>false</code> otherwise.
	 * @throws The argument 'id' is <code>null</code>.
	 */
	public boolean hasJob(String id) {
		if (id == null) {
			throw new IllegalArgumentException(
					"The argument 'id' is null"); //$NON-NLS-1$
		}

		synchronized (jobs) {
			return this.jobs.containsKey(id);
		}
	}

	/**
	 * Gets a job with a specified identifier.
	 * 
	 * @param id The identifier of the job.
	 * @return The job with the specified identifier or <code>null</code> if
	 *         there is no job with the specified identifier.
	 * @throws The argument 'id' is <code>null</code>.
	 */
	public BatchJob getJob(String id) {
		if (id == null) {
			throw new IllegalArgumentException(
					"The argument 'id' is null"); //$NON-NLS-1$
		}

		synchronized (jobs) {
			return this.jobs.get(id);
		}
	}

	/**
	 * Gets all of the jobs contained by this batch host.
	 * 
	 * @return An array of all of the jobs contained by this batch host.
	 */
	public BatchJob[] getJobs() {
		synchronized (this.jobs) {
			// The array is a snapshot taken under the lock; later changes to the host do not
			// affect it.
			return this.jobs.values().toArray(
					new BatchJob[this.jobs.size()]);
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(BatchHost host) {
		// Ordering, equality and hash code all depend only on the name, so two hosts with the same
		// name are interchangeable as keys.
		return this.name.compareTo(host.name);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}

		if (!(object instanceof BatchHost)) {
			return false;
		}

		BatchHost host = (BatchHost) object;

		return this.name.equals(host.name);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		return this.name.hashCode();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return new StringBuilder(getClass().getName())
				.append("[name = ") //$NON-NLS-1$
				.append(this.name)
				.append("]") //$NON-NLS-1$
				.toString();
	}

}
