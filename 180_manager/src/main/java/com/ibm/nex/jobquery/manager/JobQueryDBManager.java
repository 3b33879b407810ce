package com.ibm.nex.jobquery.manager;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.jobquery.manager.entity.JobQuery;

import java.util.List;

/**
 * Persistence operations for saved job queries; every failure surfaces as an ErrorCodeException
 * rather than a raw SQL or IO exception.
 */
public interface JobQueryDBManager {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	public static final String JOB_QUERY_MANAGER_ID = "com.ibm.nex.jobquery.manager.JobQueryDBManager"; //$NON-NLS-1$
	
	
	public List<JobQuery> getAllJobQuery(String userName, String environmentType) throws ErrorCodeException;
	/**
	 * Runs the single-user lookup once per name and concatenates the results in list order; an
	 * empty list yields an empty result.
	 */
	public List<JobQuery> getAllJobQuery(List<String> userNames, String environmentType) throws ErrorCodeException;

	public void saveJobQuery(JobQuery jobDefinition) throws ErrorCodeException;
	public void updateJobQuery(JobQuery jobDefinition) throws ErrorCodeException;
	public void deleteJobQuery(JobQuery jobDefinition) throws ErrorCodeException;
	public JobQuery getJobQueryByName(String queryName) throws ErrorCodeException;
	
	/**
	 * Get an existing JobQuery with the given id value from the database.
	 * 
	 * @param queryId the id of the JobQuery to look up
	 * @return JobQuery Object representing the found object
	 * @throws ErrorCodeException most likely occurs when an exception occurs
	 *           while talking to the DB
	 */
	public JobQuery getJobQueryById(String queryId) throws ErrorCodeException;

}
