/*
 * Stores and reads JobQuery rows through the inherited entity-service calls, each public method
 * running one named query or an insert, update or delete. SQL failures become ErrorCodeException
 * with code IOQMA 5016, as does an IOException from save or update; only update maps SQL error
 * code -346 to 5026 instead. In the EM environment a blank user name is first filled from
 * UserHelper, in the user lookup as well as in saves and updates. Missing rows on update or delete
 * raise IllegalStateException, which is not converted.
 */
package com.ibm.nex.jobquery.manager.internal;

import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.core.entity.persistence.UserHelper;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.jobquery.manager.JobQueryDBManager;
import com.ibm.nex.jobquery.manager.entity.JobQuery;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DefaultJobQueryDBManager extends DefaultDirectoryEntityService implements
        JobQueryDBManager {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
	public static final String ENVIRONMENT_EM = "EM";
	public static final String ENVIRONMENT_SM = "SM";
	
	public static final String DEFAULT_ENCODING = "UTF-8"; //$NON-NLS-1$

	public List<JobQuery> getAllJobQuery(String userName, String environmentType) throws ErrorCodeException {

		try {
			
			if ( userName == null || userName.isEmpty() ) {
				
				// For EM a null or empty user name is replaced by the current user from
				// UserHelper; other environments pass it through unchanged. A null environmentType
				// with a blank user name throws NullPointerException here.
				if ( environmentType.equals("EM")) {
					userName = UserHelper.getUserName();
				}

			}
			
			return queryEntities(JobQuery.class, "findAllJobQueryByUser", new Object[] { userName, environmentType });
		} catch (SQLException e) {
            error(e.getMessage());
            throw new ErrorCodeException("IOQMA", 5016, "optim_job_query");
		}			

	}
	
	public List<JobQuery> getAllJobQuery(List<String> userNames, String environmentType) throws ErrorCodeException {
		
		List<JobQuery> jobQueryResults= new ArrayList<JobQuery>();
			
		// Runs the single-user query once per name and concatenates the results in list order, so
		// a repeated name repeats its rows; an empty list returns an empty list, and the first
		// failure discards rows already gathered.
		for (String userName : userNames ) {
				jobQueryResults.addAll( getAllJobQuery(userName, environmentType) );
		}
	
		return jobQueryResults;
	}

	public void saveJobQuery(JobQuery jobQuery) throws ErrorCodeException {
		try {
			
			// Only EM records get a missing user name filled in before the insert; a null
			// environment type throws NullPointerException.
			if ( jobQuery.getEnvironmentType().equals("EM")) {
					if ( jobQuery.getUserName() == null || jobQuery.getUserName().isEmpty() ) {
						updateUserName(jobQuery);
					}
			}
		
			insertAbstractEntity(jobQuery);

		} catch (SQLException e) {

			throw new ErrorCodeException("IOQMA", 5016, "optim_job_query");

		} catch (IOException e) {

			throw new ErrorCodeException("IOQMA", 5016, "optim_job_query");

		}

	}
	
	private void updateUserName( JobQuery jobQuery) {

		String userName = "";
		userName = UserHelper.getUserName();
		
		jobQuery.setUserName(userName);
	}

	public void updateJobQuery(JobQuery jobQuery) throws ErrorCodeException {
		try {
			
			if ( jobQuery.getEnvironmentType().equals("EM")) {
				if ( jobQuery.getUserName() == null || jobQuery.getUserName().isEmpty() ) {					
					updateUserName(jobQuery);
				}
			}
		
			// Reloads the stored row by id and copies every field except environmentType onto it,
			// so the environment of a saved query cannot change here. Because servicePath and
			// serviceType are copied through their getters, a blank path or a null or distributed
			// platform type is saved as "ALL".
			JobQuery jobQueryToUpdate = queryEntity(JobQuery.class, "findJobQueryById", new Object[] { jobQuery.getId() });
			
			if (jobQueryToUpdate == null) {
				throw new IllegalStateException(
						"Existing service filter " + jobQuery.getJobQueryName() + " not found. The update failed. Check the server logs.");
			}
			
			jobQueryToUpdate.setJobQueryName(jobQuery.getJobQueryName());
			jobQueryToUpdate.setUserName(jobQuery.getUserName());
			jobQueryToUpdate.setServicePath(jobQuery.getServicePath());
			jobQueryToUpdate.setJobStatus(jobQuery.getJobStatus());
			jobQueryToUpdate.setMgmtCanonicalName(jobQuery.getMgmtCanonicalName());
			jobQueryToUpdate.setStartDateRange(jobQuery.getStartDateRange());
			jobQueryToUpdate.setStartDateTime(jobQuery.getStartDateTime());
			jobQueryToUpdate.setEndDateTime(jobQuery.getEndDateTime());
			jobQueryToUpdate.setServiceType(jobQuery.getServiceType());
			jobQueryToUpdate.setServiceRequestType(jobQuery.getServiceRequestType());
			
			updateAbstractEntity(jobQueryToUpdate);
		} catch (SQLException e) {
			error(e.getMessage());
			// SQL error code -346 is reported as 5026 with the query name; every other SQL error
			// as 5016.
			if (e.getErrorCode() == -346) {
				throw new ErrorCodeException("IOQMA", 5026, jobQuery.getJobQueryName());
			} else {
			throw new ErrorCodeException("IOQMA", 5016, "optim_job_query");
			}
		} catch (IOException e) {
			throw new ErrorCodeException("IOQMA", 5016, "optim_job_query");
		}

	}

	public void deleteJobQuery(JobQuery jobQuery) throws ErrorCodeException {
		try {
			JobQuery jobQueryToDelete = queryEntity(JobQuery.class, "findJobQueryById", new Object[] { jobQuery.getId() });
			if (jobQueryToDelete == null) {
				throw new IllegalStateException("Job Query does not exists");
			}
			// Deletes the object passed in, not the reloaded copy; the lookup only confirms that a
			// row with that id exists.
			deleteAbstractEntity(jobQuery);
		} catch (SQLException e) {
			error(e.getMessage());
			throw new ErrorCodeException("IOQMA", 5016, "optim_job_query");
		}
	}

	public JobQuery getJobQueryByName(String queryName) throws ErrorCodeException{
		
		try {
			
			return queryEntity(JobQuery.class, "findQueryByName", new Object[] { queryName });
		} catch (SQLException e ) {
			error(e.getMessage());
			throw new ErrorCodeException("IOQMA", 5016, "optim_job_query");
		}
		
	}

	protected void registerEntities() throws SQLException {
		super.registerEntities();
		registerEntity(JobQuery.class);

	}


	public JobQuery getJobQueryById(String queryId) throws ErrorCodeException {

		try {
			
			return queryEntity(JobQuery.class, "findJobQueryById", new Object[] { queryId });
		} catch (SQLException e) {
            error(e.getMessage());
            throw new ErrorCodeException("IOQMA", 5016, "optim_job_query");
		}		

	}
	

}
