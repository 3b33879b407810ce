/*
 * Declares the storage operations for saved job queries: listing them by user and environment
 * type, inserting, updating, deleting and looking one up by name, each reporting failure as
 * ErrorCodeException.
 */
package com.ibm.nex.console.dao;

import com.ibm.nex.console.jobquery.beans.JobQuery;
import com.ibm.nex.core.error.ErrorCodeException;

import java.util.List;

/**
 * JobQueryDBManager provides CRUD operations on the job queries
 * 
 */
public interface JobQueryDBManager {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * For environment type "EM" the implementation replaces userName with the database
	 * connection's user name.
	 */
	public List<JobQuery> getAllJobQuery(String userName,String newEnvironmentType) throws ErrorCodeException;
	
	public void saveJobQuery(JobQuery jobQuery) throws ErrorCodeException;
	
	public void updateJobQuery(JobQuery newjobQuery) throws ErrorCodeException;
	
	public void deleteJobQuery(JobQuery deletejobQuery) throws ErrorCodeException;
	
	public JobQuery getJobQueryByName(String JobQueryName) throws ErrorCodeException;
		
}
