package com.ibm.nex.jes.service;

/**
 * A type that bundles information about a submitted batch job.
 * 
 * 
 */
public class JobDescriptor {
	/**
	 * The shared copyright statement.
	 */
	public final static String COPYRIGHT = "\ufffd Copyright Example Software 2010";

	/**
	 * All four values may be null when a caller has no use for them; nothing here checks them.
	 */
	private String hostName;
	private String userName;
	private String id;
	/**
	 * Distinct from id: FtpJobMonitor matches this value against the ids JES reports when polling.
	 */
	private String jobId;

	/**
	 * JobDescriptor constructor. Any of the arguments which are not relevant to
	 * the caller can be set to null.
	 * 
	 * @param hostName
	 *            The name of the host the job was submitted to.
	 * @param userName
	 *            The user name used to submit the job.
	 * @param id
	 *            The unique id associated with the job.
	 * @param jobId
	 *            The job's id.
	 */
	public JobDescriptor(String hostName, String userName, String id,
			String jobId) {
		this.hostName = hostName;
		this.userName = userName;
		this.id = id;
		this.jobId = jobId;
	}

	/**
	 * Return the value of hostName.
	 * 
	 * @return the value of hostName
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * Return the value of userName.
	 * 
	 * @return the value of userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * Return the value of id.
	 * 
	 * @return the value of id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Return the value of jobId.
	 * 
	 * @return the value of jobId
	 */
	public String getJobId() {
		return jobId;
	}

}
