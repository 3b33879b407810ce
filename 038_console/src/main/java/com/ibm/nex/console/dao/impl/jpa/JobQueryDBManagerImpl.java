/*
 * Stores saved job queries through the entity manager shared in AbstractBaseDBManager. For
 * environment type "EM" the list, save and update paths take the user name from the shared
 * connection's metadata instead of the caller. Update and delete first check that the record
 * exists and throw IllegalStateException when it does not. SQL failures are logged and mapped to
 * error 5016, except two SQL error codes reported as 5025 or 5026 with the query name.
 */
package com.ibm.nex.console.dao.impl.jpa;

import com.ibm.nex.console.dao.JobQueryDBManager;
import com.ibm.nex.console.jobquery.beans.JobQuery;
import com.ibm.nex.core.error.ErrorCodeException;

import java.sql.SQLException;
import java.util.List;

/**
 * JobQueryDBManagerImpl implements JobQueryDBManager
 * 
 */
public class JobQueryDBManagerImpl extends AbstractBaseDBManager implements JobQueryDBManager {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.console.dao.JobQueryDBManager#getAllJobQuery(java.lang.String, java.lang.String)
	 */
	public List<JobQuery> getAllJobQuery(String userName,String newEnvironmentType) throws ErrorCodeException {
		try{

			//for environment type "EM" the user name is taken from the database connection
			if (newEnvironmentType.equals("EM")) {
				// With no shared connection the caller's userName is kept.
				if(getConnection() != null) {
					userName = getConnection().getMetaData().getUserName(); 
				}
			}
			
			
			// Filters on both the user name and the environment type.
			return entityManager.queryEntities(JobQuery.class, "findAllJobQueryByUser",userName,newEnvironmentType);
		}catch(SQLException e){
			error(e.getMessage());
			throw new ErrorCodeException(5016,"job_query");
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.console.dao.JobQueryDBManager#saveJobQuery(com.ibm.nex.console.jobquery.beans.JobQuery)
	 */
	public void saveJobQuery(JobQuery jobQuery) throws ErrorCodeException {

		try{
			//for environment type "EM" the user name is taken from the database connection
			if (jobQuery.getEnvironmentType().equals("EM")) {
				// Unlike the list path, a missing connection leaves an empty user name on the
				// saved record.
				String userName="";
				if( getConnection() != null) {
					userName = getConnection().getMetaData().getUserName();	
				}
				jobQuery.setUserName(userName);
			}
			
			entityManager.insertEntity(jobQuery);
		}catch(SQLException e){
			error(e.getMessage());
			// SQL error code -239 on insert is reported as 5025 with the query's name; any other
			// code as 5016.
			if(e.getErrorCode() == -239){
				throw new ErrorCodeException(5025,jobQuery.getJobQueryName());
			}else{
				throw new ErrorCodeException(5016,"job_query");
			}
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.console.dao.JobQueryDBManager#updateJobQuery(com.ibm.nex.console.jobquery.beans.JobQuery)
	 */
	public void updateJobQuery(JobQuery newjobQuery) throws ErrorCodeException {
		try{
			//for environment type "EM" the user name is taken from the database connection
			if (newjobQuery.getEnvironmentType().equals("EM")) {
				String userName="";
				if(getConnection() != null) {
					userName = getConnection().getMetaData().getUserName();
				}
				newjobQuery.setUserName(userName);	
			}
			
			// Looks up the stored record by id and copies ten fields onto it; the environment type
			// is not among them.
			List<JobQuery> jobQueryToUpdate = entityManager.queryEntities(JobQuery.class, "findJobQueryById",newjobQuery.getJobQueryId());
			if(jobQueryToUpdate.size() > 0){
				jobQueryToUpdate.get(0).setJobQueryName(newjobQuery.getJobQueryName());
				jobQueryToUpdate.get(0).setUserName(newjobQuery.getUserName());
				jobQueryToUpdate.get(0).setServicePath(newjobQuery.getServicePath());
				jobQueryToUpdate.get(0).setJobStatus(newjobQuery.getJobStatus());
				jobQueryToUpdate.get(0).setMgmtCanonicalName(newjobQuery.getMgmtCanonicalName());
				jobQueryToUpdate.get(0).setStartDateRange(newjobQuery.getStartDateRange());
				jobQueryToUpdate.get(0).setStartDateTime(newjobQuery.getStartDateTime());
				jobQueryToUpdate.get(0).setEndDateTime(newjobQuery.getEndDateTime());
				jobQueryToUpdate.get(0).setServiceType(newjobQuery.getServiceType());
				jobQueryToUpdate.get(0).setServiceRequestType(newjobQuery.getServiceRequestType());
				entityManager.updateEntity(jobQueryToUpdate.get(0));
			}else{
				// This unchecked exception passes the SQLException handler and reaches the caller.
				throw new IllegalStateException("Job Query does not exists");
			}

		}catch(SQLException e){	
			error(e.getMessage());
			// SQL error code -346 during update is reported as 5026 with the new query name.
			if(e.getErrorCode() == -346){
				throw new ErrorCodeException(5026,newjobQuery.getJobQueryName());
			}else{
				throw new ErrorCodeException(5016,"job_query");
			}
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.console.dao.JobQueryDBManager#deleteJobQuery(com.ibm.nex.console.jobquery.beans.JobQuery)
	 */
	public void deleteJobQuery(JobQuery deletejobQuery) throws ErrorCodeException {

		try{
			// queryEntity reports whether the record exists before it is deleted.
			boolean result = entityManager.queryEntity(deletejobQuery);
			if(result){
				entityManager.deleteEntity(deletejobQuery);
			}else{
				throw new IllegalStateException("Job Query does not exists");
			}
		}catch(SQLException e){
			error(e.getMessage());
			throw new ErrorCodeException(5016,"job_query");
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.console.dao.JobQueryDBManager#getJobQueryByName(java.lang.String)
	 */
	public JobQuery getJobQueryByName(String JobQueryName) throws ErrorCodeException {

		try{
			List<JobQuery> jobQuery = entityManager.queryEntities(JobQuery.class, "findQueryByName",JobQueryName);
			// Only the first match is returned when several share the name; no match gives null.
			if(jobQuery.size() <= 0){
				return null;
			}else{
				return jobQuery.get(0);
			}
		}catch(SQLException e){
			error(e.getMessage());
			throw new ErrorCodeException(5016,"job_query");			
		}	
	}

}
