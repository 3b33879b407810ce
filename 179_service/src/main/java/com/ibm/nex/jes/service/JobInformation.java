package com.ibm.nex.jes.service;

/**
 * A type that bundles the data and JCL of a batch job.
 * 
 * 
 */
public class JobInformation {
	/**
	 * The shared copyright statement.
	 */
	public final static String COPYRIGHT = "\ufffd Copyright Example Software 2010";

	/**
	 * Immutable holder built by JobService.createJobInformation; the two flags say whether request
	 * and output datasets take part in the job.
	 */
	private String jobData;
	private String jcl;
	private boolean useRequestDataset;
	private boolean useOutputDataset;

	/**
	 * JobInformation constructor.
	 * 
	 * @param jobData
	 *            The job data.
	 * @param jcl
	 *            The job's JCL.
	 * @param useRequestDataset
	 *            Whether a request dataset is used.
	 * @param useOutputDataset
	 *            Whether an output dataset is used.
	 */
	public JobInformation(String jobData, String jcl, boolean useRequestDataset,
			boolean useOutputDataset) {
		this.jobData = jobData;
		this.jcl = jcl;
		this.useRequestDataset = useRequestDataset;
		this.useOutputDataset = useOutputDataset;
	}

	/**
	 * Return the value of jobData.
	 * 
	 * @return the value of jobData
	 */
	public String getJobData() {
		return jobData;
	}

	/**
	 * Return the value of jcl.
	 * 
	 * @return the value of jcl
	 */
	public String getJcl() {
		return jcl;
	}

	/**
	 * Return the value of useRequestDataset.
	 * 
	 * @return the value of useRequestDataset
	 */
	public boolean isUseRequestDataset() {
		return useRequestDataset;
	}

	/**
	 * Return the value of useOutputDataset.
	 * 
	 * @return the value of useOutputDataset
	 */
	public boolean isUseOutputDataset() {
		return useOutputDataset;
	}

}
