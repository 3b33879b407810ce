/*
 * Implements JobQueryManager by passing each call unchanged to the injected JobQueryDBManager,
 * which does the persistence. The delegate must be set through setJobQueryDbManager before any
 * other method is called, or those calls fail with a NullPointerException.
 */
package com.ibm.nex.console.jobquery.managers.impl;

import com.ibm.nex.console.dao.JobQueryDBManager;
import com.ibm.nex.console.jobquery.beans.JobQuery;
import com.ibm.nex.console.jobquery.managers.JobQueryManager;
import com.ibm.nex.core.error.ErrorCodeException;

import java.util.List;

/**
 * JobQuery instance manager delegating to the database manager.
 * 
 */
public class JobQueryManagerImpl implements
		JobQueryManager {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	private JobQueryDBManager jobQueryDbManager;

	public JobQueryDBManager getJobQueryDbManager() {
		return jobQueryDbManager;
	}

	public void setJobQueryDbManager(JobQueryDBManager jobQueryDbManager) {
		this.jobQueryDbManager = jobQueryDbManager;
	}





	public List<JobQuery> getAllJobQuery(String user,
			String environmentType) throws ErrorCodeException {
		return jobQueryDbManager.getAllJobQuery(user, environmentType);
	}

	public void saveJobQuery(JobQuery jobQuery) throws ErrorCodeException {
		jobQueryDbManager.saveJobQuery(jobQuery);
	}

	/**
	 * Returns the constant 1 whenever the delegate's update returns without throwing; the value
	 * does not report how many rows changed.
	 */
	public int updateJobQuery(JobQuery jobQuery) throws ErrorCodeException {
		jobQueryDbManager.updateJobQuery(jobQuery);
		return 1;
	}

	public void deleteJobQuery(JobQuery jobQuery) throws ErrorCodeException {
		jobQueryDbManager.deleteJobQuery(jobQuery);
	}

	public JobQuery getJobQueryByName(String queryName) throws ErrorCodeException{
		return jobQueryDbManager.getJobQueryByName(queryName);
	}


}
