package com.ibm.nex.ois.batch.ui;

/**
 * A spool file of a host batch job as the job view shows it: its name, its size in bytes and the
 * job it belongs to.
 */
public class BatchSpoolFile {

	private String name;

	/**
	 * In bytes; 0 until setSize is called. As an int it cannot exceed 2147483647.
	 */
	private int size;

	/**
	 * Null until setJob is called.
	 */
	private BatchJob job;

	public BatchSpoolFile(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public BatchJob getJob() {
		return job;
	}

	public void setJob(BatchJob job) {
		this.job = job;
	}
}
