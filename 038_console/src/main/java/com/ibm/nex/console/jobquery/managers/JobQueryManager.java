package com.ibm.nex.console.jobquery.managers;

import com.ibm.nex.console.jobquery.beans.JobQuery;
import com.ibm.nex.core.error.ErrorCodeException;

import java.util.List;

/**
 * JobQuery instance manager.
 * 
 */
public interface JobQueryManager {

	public final static String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	/** 
	 * Returns all the jobQueries associated with the user
	 * 
	 * @param user the user logged in
	 * @param environmentType the environment type
	 * @return List of JobQuery objects
	 * @throws ErrorCodeException if errors occurred in selecting jobQueries from database.
	 */
	public List<JobQuery> getAllJobQuery(String user, String environmentType) throws ErrorCodeException ;

	/** 
	 * Save a jobQuery in database
	 * 
	 * @param jobQuery the jobQuery object to be saved
	 * @throws ErrorCodeException if errors occurred in saving jobQuery in database.
	 */
	public void saveJobQuery(JobQuery jobQuery) throws ErrorCodeException ;

	/** 
	 * Delete the provided jobQuery
	 * 
	 * @param jobQuery the jobQuery to delete
	 * @throws ErrorCodeException if errors occurred in deleting jobQueries from database.
	 */
	public void deleteJobQuery(JobQuery jobQuery) throws ErrorCodeException ;

	/** 
	 * Returns a jobQuery with the queryName as given
	 * 
	 * @param queryName the name of the jobQuery
	 * @return the matching jobQuery
	 * @throws ErrorCodeException if errors occurred in getting jobQuery From database.
	 */
	public JobQuery getJobQueryByName(String queryName) throws ErrorCodeException;

	/** 
	 * Update the jobQuery provided
	 * 
	 * @param jobQuery the jobQuery to update
	 * @throws ErrorCodeException if errors occurred in updating the jobQuery in database.
	 */
	public int updateJobQuery(JobQuery jobQuery) throws ErrorCodeException;

}
