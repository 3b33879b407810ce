/*
 * Stores, reads and deletes records of service executions and their audit artifacts in the
 * directory database, building on the named queries and entity operations inherited from
 * DefaultDirectoryEntityService. Lookups by id first load the service instance row, then its audit
 * records, then the content of those records, and attach them to the instance. Filtered listing
 * builds SQL from the fixed fragments declared below plus placeholder maps, runs it under a lock
 * on the shared entityManager, and returns each row as a column-to-value map. Writes either insert
 * an instance alone or update it together with a new audit record and its content row in one
 * transaction. Database failures are rethrown as ServiceInstanceManagementException with an
 * "IOQCO" or "IOQRT" prefix and a numeric code.
 */
package com.ibm.nex.service.instance.management.internal;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.directory.AuditObjectType;
import com.ibm.nex.core.entity.directory.AuditType;
import com.ibm.nex.core.entity.directory.ChecksumType;
import com.ibm.nex.core.entity.directory.DirectoryContentType;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.core.entity.directory.XMLDirectoryContent;
import com.ibm.nex.core.entity.directory.internal.TransactionContentEntity;
import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.core.entity.directory.utility.ChecksumUtil;
import com.ibm.nex.core.entity.persistence.DefaultEntityManager;
import com.ibm.nex.core.entity.transaction.OptimAuditRecords;
import com.ibm.nex.core.entity.transaction.ServiceInstancesInServiceSet;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.manager.common.ServiceInstanceRequestTypes;
import com.ibm.nex.manager.serviceset.entity.ServiceSetInstance;
import com.ibm.nex.rest.client.job.JobSearchParameters;
import com.ibm.nex.rest.client.job.Range;
import com.ibm.nex.service.instance.management.ServiceInstanceEventListener;
import com.ibm.nex.service.instance.management.ServiceInstanceManagementErrorCodes;
import com.ibm.nex.service.instance.management.api.ServiceInstanceManagementException;
import com.ibm.nex.service.instance.management.api.ServiceInstanceManager;
import com.ibm.nex.service.instance.management.api.entity.PSTPT2;
import com.ibm.nex.service.instance.management.api.entity.PSTPT3;
import com.ibm.nex.service.instance.management.api.entity.RestartRetryHistory;
import com.ibm.nex.service.instance.management.api.entity.ServiceInstance;
import com.ibm.nex.service.instance.management.helper.ServiceInstancesHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Class AbstractServiceInstanceManager is responsible for managing
 * service instances and audit entities.
 */
public class AbstractServiceInstanceManager extends DefaultDirectoryEntityService implements
        ServiceInstanceManager, ServiceInstanceManagementErrorCodes, ServiceInstanceRequestTypes {

    public static final String COPYRIGHT = "\ufffd Copyright Example Software 2012,2013,2014 \ufffd Copyright Sample\ufffd Vendor Ltd. 2017"; //$NON-NLS-1$
    /**
     * Registered event listeners; add and remove lock on this list, and getListeners hands out
     * this same list rather than a copy.
     */
    private List<ServiceInstanceEventListener> listeners = new ArrayList<ServiceInstanceEventListener>();
    
    /**
     * Restricts listings to the same eight distributed request types that getServiceInstances
     * filters on in Java; getServiceInstancesWithFilter drops it when the caller names one request
     * type.
     */
    String requestTypeFilterQuery = " AND REQUEST_TYPE IN ('com.ibm.nex.model.oim.distributed.ArchiveRequest','com.ibm.nex.model.oim.distributed.CompareRequest','com.ibm.nex.model.oim.distributed.ConvertRequest','com.ibm.nex.model.oim.distributed.DeleteRequest','com.ibm.nex.model.oim.distributed.ExtractRequest','com.ibm.nex.model.oim.distributed.InsertRequest','com.ibm.nex.model.oim.distributed.LoadRequest','com.ibm.nex.model.oim.distributed.RestoreRequest') "; //$NON-NLS-1$

   /**
    * The eleven columns returned per row; ServiceInstancesHelper.convertResultSetToMap turns each
    * row of this projection into one map.
    */
   String columns = "ID, SERVICE_NAME, REQUEST_TYPE, START_TIME, END_TIME, HAS_ENDED, RETURN_CODE, PROXY_URL, EXECUTED_BY, ORIGIN, FOLDER_PATH"; //$NON-NLS-1$
    
   /**
    * The "WHERE 1=1" lets every later fragment start with " AND " no matter which filters are
    * present, so fragments can be appended in any combination.
    */
   String selectStatement = new StringBuilder("SELECT ").append(columns).append(" FROM ${schema}.OPTIM_SERVICE_INSTANCES WHERE 1=1 ").toString();  //$NON-NLS-1$ $NON-NLS-2$
   
   
    /**
     * Excludes instances listed in the service-set membership table, so filtered and group
     * listings show only standalone executions.
     */
    String excludeServiceSetsSQL = " AND ID NOT IN (SELECT SERVICE_INSTANCE_ID FROM ${schema}.OPTIM_SERVICE_INSTANCES_IN_SET)"; //$NON-NLS-1$
    
    /**
     * Newest executions first; appended last because ORDER BY must follow every predicate.
     */
    String orderBy = " ORDER BY START_TIME DESC"; //$NON-NLS-1$

    /**
     * Inserts the instance as a directory entity; both SQL and I/O failures are reported with code
     * 1804 and the instance id.
     */
    public void addServiceInstance(ServiceInstance serviceInstance)
            throws ServiceInstanceManagementException {
        if (serviceInstance == null) {
            throw new IllegalArgumentException("The argument 'serviceInstance' is null"); //$NON-NLS-1$
        }
        try {
        	insertDirectoryEntity(serviceInstance);
        } catch (SQLException e) {
        	// An SQLException during the insert is printed and reported to the caller.
        	System.out.println("SQLException encountered " + e.getMessage()); //$NON-NLS-1$
        	throw new ServiceInstanceManagementException("IOQCO", 1804, serviceInstance.getId());
        } catch (IOException e) {
            throw new ServiceInstanceManagementException("IOQCO", 1804, serviceInstance.getId());
        }
    }

    /**
     * Returns an artifact's stored text as UTF-8, preferring the XML data column and falling back
     * to the raw data column; it returns null when no audit record or content row exists, and ""
     * when both columns are null.
     */
    public String getServiceArtifact(String executionId, String artifactName)
            throws ServiceInstanceManagementException {
        if (executionId == null) {
            throw new IllegalArgumentException("The argument 'executionId' is null");
        }
        if (artifactName == null) {
            throw new IllegalArgumentException("The argument 'artifactName' is null");
        }
        String artifactFileName="";
        // When the upper-cased name is not itself an audit type, getAuditType maps it from a file
        // name, for example "job_run.log" becomes the PROCESS_REPORT literal.
        if (AuditType.isAuditType(artifactName.toUpperCase())) artifactFileName=artifactName;
            else
         artifactFileName=getAuditType(artifactName);
        
        try {
            // Finds the audit record by execution id and audit type; its id is then the key of the
            // content row.
            OptimAuditRecords artifact = queryEntity(OptimAuditRecords.class,
                    "getAuditByServiceInstIdAudit",
                    new Object[] { executionId,artifactFileName});
            
            if (artifact == null) {
                return null;
            }
            
            TransactionContentEntity processReportContent = queryEntity(TransactionContentEntity.class,
                                "getById",
                                new Object[] { artifact.getId()});
            if (processReportContent == null){
            	return null;
            }
            byte[] content = processReportContent.getXMLData();
    		try {
    		    if (content != null){
    		        return new String(content, "UTF-8"); //$NON-NLS-1$
    		    }
    		    content = processReportContent.getData();
    		    if (content == null){
    		    	return ""; //$NON-NLS-1$
    		    }
    		    return new String(content, "UTF-8"); //$NON-NLS-1$
    		} catch (UnsupportedEncodingException e) {
    		    // Fallback decode with the platform charset, only reached if UTF-8 were
    		    // unavailable.
    		    return new String(content);
    		}
        } catch (SQLException e) {
            // Only the lookup queries can throw SQLException; decoding problems never reach this
            // code 1800 path.
            throw new ServiceInstanceManagementException("IOQCO", 1800, executionId);
        }
    }

    /**
     * Same lookup as getServiceArtifact, but reads only the raw data column and ignores XML data,
     * returning "" when that column is null.
     */
    public String getServiceArtifactForLegacyProcessReport(String executionId, String artifactName)
            throws ServiceInstanceManagementException {
        if (executionId == null) {
            throw new IllegalArgumentException("The argument 'executionId' is null");
        }
        if (artifactName == null) {
            throw new IllegalArgumentException("The argument 'artifactName' is null");
        }
        
        String artifactFileName="";
        if (AuditType.isAuditType(artifactName.toUpperCase())) artifactFileName=artifactName;
        else
         artifactFileName=getAuditType(artifactName);
        
        try {
            OptimAuditRecords artifact = queryEntity(OptimAuditRecords.class,
                    "getAuditByServiceInstIdAudit",
                    new Object[] { executionId,artifactFileName});
            
            if (artifact == null) {
                return null;
            }
            
            TransactionContentEntity processReportContent = queryEntity(TransactionContentEntity.class,
                                "getById",
                                new Object[] { artifact.getId()});
            
            if (processReportContent == null){
            	return null;
            }
            byte[] content = processReportContent.getData();
    		try {
    		    if (content == null){
    		    	return ""; //$NON-NLS-1$
    		    }
    		    return new String(content, "UTF-8"); //$NON-NLS-1$
    		} catch (UnsupportedEncodingException e) {
    		    return new String(content);
    		}
        } catch (SQLException e) {
            throw new ServiceInstanceManagementException("IOQCO", 1800, executionId);
        }
    }
    
    
    /**
     * Builds the list by loading the full instance with getServiceInstance, so artifact contents
     * are also fetched; names come out in artifact order and duplicates are kept.
     */
    public List<String> getServiceArtifactNames(String executionId)
            throws ServiceInstanceManagementException {
        if (executionId == null) {
            throw new IllegalArgumentException("The argument 'executionId' is null");
        }
        
        ServiceInstance serviceInstance = getServiceInstance(executionId);
        // getServiceInstance returns null for an unknown id, which is reported the same way as
        // missing artifacts.
        if (serviceInstance == null || serviceInstance.getArtifacts() == null) {
            throw new ServiceInstanceManagementException("IOQCO", 1802, executionId);
        }
        
        List<String> artifactNames = new ArrayList<String>();
        for (OptimAuditRecords artifact : serviceInstance.getArtifacts()) {
            // The audit type literal of each record serves as the artifact name.
            artifactNames.add(artifact.getAuditType());
        }
        
        return artifactNames;
    }


    /**
     * Loads every instance with findAllServiceInstances and keeps only the eight distributed
     * request types, matching requestTypeFilterQuery; the filtering happens in memory after the
     * full query.
     */
    public List<ServiceInstance> getServiceInstances()
            throws ServiceInstanceManagementException {
        List<ServiceInstance> filteredServiceInstances = new ArrayList<ServiceInstance>();
        try {
            List<ServiceInstance> serviceInstances = queryEntities(
                    ServiceInstance.class, true, "findAllServiceInstances", //$NON-NLS-1$
                    new Object[]{});
            for (ServiceInstance serviceInstance : serviceInstances) {
                if (serviceInstance.getRequestType().equals(
                        "com.ibm.nex.model.oim.distributed.DeleteRequest")
                        || serviceInstance.getRequestType().equals(
                                "com.ibm.nex.model.oim.distributed.ExtractRequest")
                        || serviceInstance.getRequestType().equals(
                                "com.ibm.nex.model.oim.distributed.ArchiveRequest")
                        || serviceInstance.getRequestType().equals(
                                "com.ibm.nex.model.oim.distributed.InsertRequest")
                        || serviceInstance.getRequestType().equals(
                                "com.ibm.nex.model.oim.distributed.LoadRequest")
                        || serviceInstance.getRequestType().equals(
                                "com.ibm.nex.model.oim.distributed.ConvertRequest")
                        || serviceInstance.getRequestType().equals(
                                "com.ibm.nex.model.oim.distributed.RestoreRequest")
                        || serviceInstance.getRequestType().equals(
                                "com.ibm.nex.model.oim.distributed.CompareRequest")) {
                    filteredServiceInstances.add(serviceInstance);
                }
            }
            
            return filteredServiceInstances;            
        } catch (SQLException exception) {
            // Code 3709 is the shared "query failed" code used by the listing methods in this
            // class.
            throw new ServiceInstanceManagementException("IOQRT", 3709, exception);
        }       
    }


    /**
     * True only when the connection is a directory connection and its vendor name equals
     * VendorProfile.ORACLE's; any other case returns false.
     */
    private boolean isOracleOptimDirectory() {
        DatabaseConnection databaseConnection = getDatabaseConnection();
        if (databaseConnection.isDirectory()){
            ConnectionInformation directoryConnectionInformation =  databaseConnection.getConnectionInformation();
        	String directoryVendor = directoryConnectionInformation.getVendor();
        	if (directoryVendor.equals(VendorProfile.ORACLE.getVendorName())){
        		return true;
        	}
        }
		return false;		
	}

    /**
     * Builds one filtered SELECT over the service instances table and returns each row as a map; a
     * non-empty filteredServicesForUser bypasses every other filter, and a null
     * jobSearchParameters gives the default listing.
     */
    public List<Map<String, String>> getServiceInstancesWithFilter(JobSearchParameters jobSearchParameters, Set<String> filteredServicesForUser, boolean isEmbedded)
            throws ServiceInstanceManagementException {
    
    	// Each ${NAME} placeholder in the SQL gets a value in parameterValueMap and a column
    	// reference in parameterColumnMap, and both go to executeQuery; the LinkedHashMap keeps
    	// placeholders in the order they were added.
    	LinkedHashMap<String, Object> parameterValueMap= new LinkedHashMap<String, Object>();
  		Map<String, String> parameterColumnMap = new HashMap<String, String>();
    	
    	String query = "";
    	String originQuery = "";
        String executedByQuery = "";

        boolean addRequestTypeFilter = true; 
        
    	// Embedded callers always filter on origin EMBEDDED_MANAGER, and any runFrom value in the
    	// search parameters is then ignored.
    	if (isEmbedded){

        	originQuery = " AND ORIGIN=${ORIGIN} "; //$NON-NLS-1$
        	parameterValueMap.put("${ORIGIN}", "EMBEDDED_MANAGER"); //$NON-NLS-1$ 
            parameterColumnMap.put("${ORIGIN}", "${OPTIM_SERVICE_INSTANCES.ORIGIN}"); //$NON-NLS-1$
            
    	} else if (jobSearchParameters != null) {
    		String executedFrom = jobSearchParameters.getRunFrom();
    		if (executedFrom != null && !executedFrom.isEmpty()) {
    			originQuery = " AND ORIGIN=${ORIGIN} "; //$NON-NLS-1$
    			parameterValueMap.put("${ORIGIN}", executedFrom.trim()); //$NON-NLS-1$ 
    	        parameterColumnMap.put("${ORIGIN}", "${OPTIM_SERVICE_INSTANCES.ORIGIN}"); //$NON-NLS-1$
            }
    	}
        
        
        // The group path is taken before any search parameter is read, so origin, state, time and
        // user filters do not apply to it.
        if (filteredServicesForUser != null && filteredServicesForUser.size() > 0){
        	
    	   return getServiceInstancesForGroup(filteredServicesForUser);
        }
        	

     
        // With no search parameters the query keeps the origin filter (if embedded) and the fixed
        // request-type list, and nothing else.
        if (jobSearchParameters == null){
        	
        	
            query = new StringBuilder(selectStatement).append(originQuery).append(requestTypeFilterQuery).append(excludeServiceSetsSQL).append(orderBy).toString();
            return processQuery(query, parameterValueMap, parameterColumnMap);
           
        }
        
       
        String additionalPredicate="";
        
        if (jobSearchParameters.getStates() != null && jobSearchParameters.getStates().size() > 0){
          // Only the first requested state is used; any further states in the list are ignored.
          String filterState = jobSearchParameters.getStates().get(0);
          
          // STOPPED and QUEUED short-circuit to an empty result without querying.
          if (filterState.equalsIgnoreCase(ServiceInstancesHelper.STOPPED) || filterState.equalsIgnoreCase(ServiceInstancesHelper.QUEUED)) 
        	  return new ArrayList<Map<String, String>>();
          
          additionalPredicate = ServiceInstancesHelper.getStatusQuery(filterState);
          
        }
          
        if (jobSearchParameters.getServiceRequestType() != null && !jobSearchParameters.getServiceRequestType().isEmpty()) {
            // An explicit request type replaces the fixed eight-type list instead of narrowing it,
            // so any stored type can be matched.
            addRequestTypeFilter = false;
            additionalPredicate = additionalPredicate + " AND REQUEST_TYPE = ${REQUEST_TYPE}" ; //$NON-NLS-1$
        	parameterValueMap.put("${REQUEST_TYPE}", jobSearchParameters.getServiceRequestType()); //$NON-NLS-1$
        	parameterColumnMap.put("${REQUEST_TYPE}", "${OPTIM_SERVICE_INSTANCES.REQUEST_TYPE}"); //$NON-NLS-1$
            
        }
        
        if (jobSearchParameters.getProxyList() != null && jobSearchParameters.getProxyList().size() > 0) {
          List<String> proxyList  = jobSearchParameters.getProxyList();
          // The server predicate helper adds its own placeholders to both maps and is told whether
          // the directory matches VendorProfile.ORACLE.
          additionalPredicate = additionalPredicate + ServiceInstancesHelper.getServerPredicate(proxyList, parameterValueMap, parameterColumnMap, isOracleOptimDirectory());
        }

        if(jobSearchParameters.getStartRange() != null) {
            Range range = jobSearchParameters.getStartRange();

         // A zero bound means unset; for example minimum 1000 and maximum 0 adds only " AND
         // START_TIME >= ${START_TIME}".
         if(range.getMinimumTime() != 0) {
           additionalPredicate = additionalPredicate + " AND START_TIME >= ${START_TIME}"; //$NON-NLS-1$
           parameterValueMap.put("${START_TIME}", range.getMinimumTime());  //$NON-NLS-1$

           parameterColumnMap.put("${START_TIME}", "${OPTIM_SERVICE_INSTANCES.START_TIME}"); //$NON-NLS-1$
          }

         if(range.getMaximumTime() != 0) {
           // The maximum bound also excludes rows with END_TIME 0, so instances without a recorded
           // end time are left out once a maximum is given.
           additionalPredicate = additionalPredicate + " AND END_TIME <= ${END_TIME}  AND  END_TIME <> 0"; //$NON-NLS-1$
           parameterValueMap.put("${END_TIME}", range.getMaximumTime());  //$NON-NLS-1$
           parameterColumnMap.put("${END_TIME}", "${OPTIM_SERVICE_INSTANCES.END_TIME}"); //$NON-NLS-1$
          }
        }
          
          
        
        String executedBy = jobSearchParameters.getRunBy();
        if (executedBy != null && !executedBy.isEmpty()) {
            executedByQuery = " AND EXECUTED_BY=${EXECUTED_BY} "; //$NON-NLS-1$
            parameterValueMap.put("${EXECUTED_BY}", executedBy); //$NON-NLS-1$
            parameterColumnMap.put("${EXECUTED_BY}", "${OPTIM_SERVICE_INSTANCES.EXECUTED_BY}"); //$NON-NLS-1$
        }
        
        // Fragments are appended as origin, optional request-type list, collected predicates,
        // executed-by, service-set exclusion, then ordering; both branches differ only in the
        // request-type list.
        if (addRequestTypeFilter) {
		   	query = new StringBuilder(selectStatement).append(originQuery).append(requestTypeFilterQuery).append(additionalPredicate).append(executedByQuery).append(excludeServiceSetsSQL).append(orderBy).toString();
       } else {
		   	query = new StringBuilder(selectStatement).append(originQuery).append(additionalPredicate).append(executedByQuery).append(excludeServiceSetsSQL).append(orderBy).toString();
       }

        return processQuery(query, parameterValueMap, parameterColumnMap);
        
    }
    
    /**
     * Lists the executions whose SERVICE_ID is in the given set, with one numbered placeholder per
     * id.
     */
    private List<Map<String, String>> getServiceInstancesForGroup(Set<String> filteredServicesForUser) throws ServiceInstanceManagementException{
    	
    	LinkedHashMap<String, Object> parameterValueMap= new LinkedHashMap<String, Object>();
  		Map<String, String> parameterColumnMap = new HashMap<String, String>();
    	
    	String filteredServiceIdClause  = " AND SERVICE_ID IN ("; //$NON-NLS-1$
    	
    	Object[] filteredServicesArray = filteredServicesForUser.toArray();
    	for (int i = 0 ; i < filteredServicesArray.length; i++){
    		// Placeholders are numbered by array position; two ids give " AND SERVICE_ID IN
    		// (${ID_0}, ${ID_1})".
    		String idParam = new StringBuilder("${ID_").append(i).append("}").toString();  //$NON-NLS-1$
            parameterValueMap.put(idParam, filteredServicesArray[i].toString());
            parameterColumnMap.put(idParam, "${OPTIM_SERVICE_INSTANCES.ID}"); //$NON-NLS-1$
            
    		// The first id is appended without a separator so the list has no leading comma.
    		if ( i == 0){
    			filteredServiceIdClause = filteredServiceIdClause + idParam;
    		} else {
    			filteredServiceIdClause = filteredServiceIdClause + ", " + idParam; //$NON-NLS-1$
    		}
    	}
    	
    	
    	// Closing the IN list; the caller ensures the set is non-empty, so the list never ends up
    	// empty.
    	filteredServiceIdClause = filteredServiceIdClause + ")";        	 //$NON-NLS-1$
    		  	
    	 String query = new StringBuilder(selectStatement).append(filteredServiceIdClause).append(excludeServiceSetsSQL).append(orderBy).toString();
    	 List<Map<String, String>> queryResults = processQuery(query, parameterValueMap, parameterColumnMap);
    	 
    	 parameterValueMap.clear();
    	 parameterColumnMap.clear();
    	 
    	 return queryResults;
    	 
         
     }
    
    /**
     * Runs a SQL string built in this class and converts the whole result set to maps while
     * holding the entityManager lock, so the query and the reading of its rows are not interleaved
     * with other users of the same manager.
     */
    private List<Map<String, String>> processQuery(String query, LinkedHashMap<String, Object> parameterValueMap, Map<String, String> parameterColumnMap) throws ServiceInstanceManagementException {
		 
		 List<Map<String, String>> queryResults = null;
		 ResultSet rs = null;
		 try {
			 synchronized (entityManager) {
			 	rs = executeQuery(ServiceInstance.class, query, parameterValueMap, parameterColumnMap);
			    queryResults = ServiceInstancesHelper.convertResultSetToMap(rs);
			 }
			 
		 } catch (SQLException e) {
			e.printStackTrace();
			// The stack trace is printed and the failure is rethrown with the shared listing code
			// 3709.
			throw new ServiceInstanceManagementException("IOQRT", 3709, e);
		 } finally {
			 // The result set is closed on both success and failure; a close failure is ignored so
			 // it cannot hide the result or the original exception.
			 try {
				if (rs != null && !rs.isClosed()) {
				   rs.close();
				}
			 } catch (SQLException e) {
				//Nothing to do
			}
		 }
 
	       return queryResults;
 	}

    /**
     * Has an empty body: nothing is stored and no exception is thrown.
     */
    public void register(String executionId,
            String proxyUrl, String userId, String serverName) 
            throws ServiceInstanceManagementException {
    }

    /**
     * Deletes an instance with its audit records, restart history and content rows; an unknown id
     * or any SQL failure is reported with code 1803.
     */
    public void removeServiceInstance(String executionId)
            throws ServiceInstanceManagementException {
        if (executionId == null) {
            throw new IllegalArgumentException("The argument 'executionId' is null");
        }
        
        List<AbstractAuditEntity> abstractEntities = new ArrayList<AbstractAuditEntity>();
        
        // getServiceInstance returns null for an unknown id, which is reported as a failed removal.
        ServiceInstance serviceInstance = getServiceInstance(executionId);
        if (serviceInstance == null) {
            throw new ServiceInstanceManagementException("IOQCO", 1803, executionId);
        }
        List<TransactionContentEntity> auditContents = new ArrayList<TransactionContentEntity>();
		try {
			for (OptimAuditRecords artifact : serviceInstance.getArtifacts()) {
				// METADATA_XML records are skipped and are neither deleted nor have their contents
				// fetched.
				if (artifact.getAuditType().equalsIgnoreCase(AuditType.METADATA_XML.getLiteral())) continue;
				DirectoryContent<?> content = artifact.getDirectoryContent();
				// Records whose content is absent or already loaded are deleted as they are; only
				// records with an unloaded content object have their content rows queried for
				// separate deletion.
				if (content == null || content.getContent() != null) {
			        ((List) abstractEntities).add(artifact);
			        continue;
				}
				// The record is marked as not needing content, and its content rows are collected
				// to be deleted on their own below.
				artifact.setContentRequired(false);
				List<TransactionContentEntity> contents = queryEntities(TransactionContentEntity.class,
		                "getById",
		                new Object[] { artifact.getId()});
				
                if (contents != null) {
                    auditContents.addAll(contents);
                }
                
		        ((List) abstractEntities).add(artifact);
			}
			// Restart history is queried by execution id and added only when it exists.
			RestartRetryHistory restartRetryHistory = getRestartRetryHistory(executionId);
			if (restartRetryHistory != null) {
				((List) abstractEntities).add(restartRetryHistory);
			}
			
			// The instance goes last in the list, after its audit records and history.
			abstractEntities.add(serviceInstance);
		        
			// Directory entities are deleted first; the collected content rows are deleted
			// afterwards and only when there are any.
			deleteDirectoryEntities(abstractEntities);
            if (auditContents.size() > 0)deleteAbstractEntities(auditContents);
            
		} catch (SQLException e) {
			throw new ServiceInstanceManagementException("IOQCO", 1803, executionId);
		}
    }
    
    /**
     * Running timing totals in milliseconds for getServiceInstance: 1 is the instance query, 2 the
     * audit-record query, 3 the content query and 4 attaching contents; they are public and grow
     * until resetGetServiceInstanceTimes is called.
     */
    public long getServiceInstanceTime1 = 0;
    public long getServiceInstanceTime2 = 0;
    public long getServiceInstanceTime3 = 0;
    public long getServiceInstanceTime4 = 0;
    /**
     * numCalls counts every getServiceInstance call, including ones that fail the null check;
     * numArtifacts sums the audit records loaded.
     */
    public long numCalls = 0;
    public long numArtifacts = 0;
    public void resetGetServiceInstanceTimes() {
    	getServiceInstanceTime1 = 0;
        getServiceInstanceTime2 = 0;
        getServiceInstanceTime3 = 0;
        getServiceInstanceTime4 = 0;
        numCalls = 0;
        numArtifacts = 0;
    }

    /**
     * Loads an instance by id and then fills its artifact list with its audit records and their
     * directory contents; returns null for an unknown id, and reports instance-query failures as
     * 1800 and artifact failures as 1801.
     */
    public ServiceInstance getServiceInstance(String id)
            throws ServiceInstanceManagementException {   
    	numCalls++;
        if (id == null) {
            throw new IllegalArgumentException("The argument 'id' is null");
        }
        ServiceInstance serviceInstance = new ServiceInstance(id);
        try {
        	long startTime = System.currentTimeMillis();
            serviceInstance = queryEntity(ServiceInstance.class,
                    "findServiceInstancesById",
                    new Object[] { id });
            long endTime = System.currentTimeMillis();
            getServiceInstanceTime1 = getServiceInstanceTime1 + (endTime - startTime);
           if (serviceInstance == null) {
            	return null;
            }
        } catch (SQLException e) {
            throw new ServiceInstanceManagementException("IOQCO", 1800, id);
        }

        try {
        	long startTime = System.currentTimeMillis();
            List<OptimAuditRecords> artifacts = queryEntities(OptimAuditRecords.class,
                    "getAuditByServiceInstId",
                    new Object[] { id });
        	long endTime = System.currentTimeMillis();
        	getServiceInstanceTime2 = getServiceInstanceTime2 + (endTime - startTime);
            numArtifacts = numArtifacts + artifacts.size();
        	startTime = System.currentTimeMillis();
            if (artifacts.size() > 0) {
            	startTime = System.currentTimeMillis();
                // Contents are fetched for all records in one call and then matched back onto the
                // records before they are added to the instance.
                List<XMLDirectoryContent> contents = queryDirectoryContents(artifacts);
            	endTime = System.currentTimeMillis();
            	getServiceInstanceTime3 = getServiceInstanceTime3 + (endTime - startTime);
                startTime = System.currentTimeMillis();
                updateDirectoryContents(artifacts, contents);
                
                serviceInstance.getArtifacts().addAll(artifacts);
                endTime = System.currentTimeMillis();
                getServiceInstanceTime4 = getServiceInstanceTime4 + (endTime - startTime);
            }           
        } catch (SQLException e) {
            throw new ServiceInstanceManagementException("IOQCO", 1801, id);
        } catch (IOException e) {
            throw new ServiceInstanceManagementException("IOQCO", 1801, id);
        }      
        return serviceInstance;
    }

    /**
     * Returns only the instance row, without audit records or contents; null when the id is
     * unknown.
     */
    public ServiceInstance getServiceInstanceWithoutContents(String id)
            throws ServiceInstanceManagementException {
        if (id == null) {
            throw new IllegalArgumentException("The argument 'id' is null");
        }
        try {
            return queryEntity(ServiceInstance.class,
                    "findServiceInstancesById",
                    new Object[] { id });
        } catch (SQLException e) {
            throw new ServiceInstanceManagementException("IOQCO", 1800, id);
        }   
    }

    /**
     * Loads instances in batches, using one named query per batch size whose name ends with that
     * size, for example findServiceInstancesByMultipleIDs plus the size; an empty list returns an
     * empty result without querying, and ids must not be null.
     */
    public List<ServiceInstance> getMultipleServiceInstancesWithoutContents(List<String> ids)
            throws SQLException {
        List<ServiceInstance> totalResults = new ArrayList<ServiceInstance>();
        int nextIndexToUse = 0;
        int idsRemaining = ids.size();
        int batchIndex = 0;
        int batchSize = DefaultEntityManager.BATCH_SIZES[batchIndex];
        while (idsRemaining > 0) {
        	// Step down to a batch size that doesn't exceed the number of ids
            // remaining in the list.
            while (idsRemaining < batchSize) {
            	batchSize = DefaultEntityManager.BATCH_SIZES[++batchIndex];
            }
            // Each pass takes exactly batchSize ids starting at nextIndexToUse, and the named
            // query gets them as its positional parameters.
            List<String> idSublist = ids.subList(nextIndexToUse,
                    nextIndexToUse + batchSize);
            List<ServiceInstance> queryResults = queryEntities(ServiceInstance.class,
                    new StringBuilder("findServiceInstancesByMultipleIDs")
                            .append(batchSize).toString(),
                    idSublist.toArray(new Object[idSublist.size()]));
            totalResults.addAll(queryResults);
            idsRemaining = idsRemaining - batchSize;
            nextIndexToUse = nextIndexToUse + batchSize;
        }
        return totalResults;
    }
    

    /**
     * Null listeners are ignored, and a listener already in the list is not added again.
     */
    public void addServiceSetListener(ServiceInstanceEventListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Null listeners are ignored, and so are listeners not currently registered.
     */
    public void removeServiceSetListener(ServiceInstanceEventListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Gets the listeners.
     * 
     * @return the listeners
     */
    public List<ServiceInstanceEventListener> getListeners() {
        return listeners;
    }

    /**
     * Runs one query per origin and concatenates the results in origin order, so a repeated origin
     * yields its instances twice; any exception, including one from a null list, becomes code
     * 3709.
     */
    public List<ServiceInstance> getServiceInstancesByOrigin(List<String> origins)
            throws ServiceInstanceManagementException {
        try {
            List<ServiceInstance> serviceInstances = new ArrayList<ServiceInstance>();
                for (String origin : origins)
                   serviceInstances.addAll(queryEntities(ServiceInstance.class, "findServiceInstancesByOrigin", new Object[] { origin })); //$NON-NLS-1$
            return serviceInstances;
        } catch (Exception exception) {
            throw new ServiceInstanceManagementException("IOQRT", 3709, exception);
        } 
    }
    
    /**
     * True when at least one service-set membership row references the execution id; SQL failures
     * are reported as 3711.
     */
    public boolean isServiceInstanceInServiceSet(String serviceExecutionId)
			throws ServiceInstanceManagementException {
    	 boolean serviceInstanceIsInSet = false;
         try {
             Object[] parameters = {
                 serviceExecutionId
             };
             List<ServiceInstancesInServiceSet> serviceInstances = queryEntities(ServiceInstancesInServiceSet.class,
                     "findServiceSetByServiceId", parameters); //$NON-NLS-1$
             if (serviceInstances != null && serviceInstances.size() > 0) serviceInstanceIsInSet = true;
             return serviceInstanceIsInSet;
         } catch (SQLException exception) {
             throw new ServiceInstanceManagementException("IOQRT", 3711,
                     serviceExecutionId, exception);
         }
	}
    
    /**
     * Failures are logged through error() before being rethrown as code 1713 with the record's
     * execution id.
     */
    public void saveRestartRetryHistory(RestartRetryHistory restartRetryHistory) throws ServiceInstanceManagementException {
        try {
        	insertAbstractEntity(restartRetryHistory);
		} catch (SQLException exception) {
			error(exception);
			throw new ServiceInstanceManagementException("IOQCO", 1713, restartRetryHistory.getServiceExecutionId(), exception);
		} catch (IOException e) {
			error(e);
			throw new ServiceInstanceManagementException("IOQCO", 1713, restartRetryHistory.getServiceExecutionId(), e);
		}
    }
    
    /**
     * Returns the single restart history for the execution, or whatever queryEntity yields when
     * none exists; SQL failures become 1715.
     */
    public RestartRetryHistory getRestartRetryHistory(String serviceExecutionId) throws ServiceInstanceManagementException {
        try {
            return queryEntity(RestartRetryHistory.class, "findRestartHistoryByServiceInstanceId", new Object[] {serviceExecutionId});
        } catch (SQLException exception) {
            throw new ServiceInstanceManagementException("IOQCO", 1715, serviceExecutionId, exception);
        }
        
    }
    
    public List<RestartRetryHistory> getRestartRetryHistoryByParentId(String parentExecutionId) throws ServiceInstanceManagementException {
        try {
            List<RestartRetryHistory> restartRetryList = new ArrayList<RestartRetryHistory>();
            // The empty list made above is replaced by the query result.
            restartRetryList = queryEntities(RestartRetryHistory.class, "findRestartHistoryByParentExecutionId", new Object[] {parentExecutionId});
            
            return restartRetryList;
        } catch (SQLException exception) {
            throw new ServiceInstanceManagementException("IOQCO", 1715, parentExecutionId, exception);
        }
        
    }
    
    @Override
    protected void registerEntities()
    		throws SQLException {
    	// The inherited entities are registered first, then the entity classes queried by this
    	// class.
    	super.registerEntities();
    	registerEntity(ServiceInstance.class);
    	registerEntity(RestartRetryHistory.class);
    	registerEntity(ServiceSetInstance.class);
    	registerEntity(ServiceInstancesInServiceSet.class);
    	registerEntity(OptimAuditRecords.class);
    	registerEntity(TransactionContentEntity.class);
    	// VendorProfile.SQL_SERVER connections register PSTPT3, and every other vendor registers
    	// PSTPT2.
    	if (!getDatabaseConnection().getConnectionInformation().getVendor().equals(VendorProfile.SQL_SERVER.getVendorName())){
    		registerEntity(PSTPT2.class);
    	} else {
    		registerEntity(PSTPT3.class);
    	}
    }
    
    public List<ServiceInstance> getServiceInstancesByServiceName(String serviceName)
			throws ServiceInstanceManagementException {
        try {
            // The name is upper-cased before matching; a null name throws inside the try and is
            // reported as 3709 like query failures.
            List<ServiceInstance> serviceInstances = queryEntities(ServiceInstance.class, "findServiceInstancesByServiceName", new Object[] { serviceName.toUpperCase() }); //$NON-NLS-1$
            return serviceInstances;
        } catch (Exception exception) {
            throw new ServiceInstanceManagementException("IOQRT", 3709, exception);
        }
	}
    
    public List<ServiceInstance> getServiceInstancesByServiceNameAndEndDate(
			String serviceName, long endTimeFrom, long endTimeTo)
			throws ServiceInstanceManagementException {
        try {
            // Same upper-casing as the name-only lookup, with the two end-time bounds passed
            // through unchanged to the named query.
            List<ServiceInstance> serviceInstances = queryEntities(ServiceInstance.class, "findServiceInstancesByServiceNameEndDate", new Object[] { serviceName.toUpperCase(), endTimeFrom, endTimeTo }); //$NON-NLS-1$
            return serviceInstances;
        } catch (Exception exception) {
            throw new ServiceInstanceManagementException("IOQRT", 3709, exception);
        }
	}
    
    public List<ServiceInstance> getServiceInstancesByEndDate(long endTimeFrom, long endTimeTo)
			throws ServiceInstanceManagementException {
        try {
            // Both end-time bounds go to the named query as given; no check is made that from is
            // not after to.
            List<ServiceInstance> serviceInstances = queryEntities(ServiceInstance.class, "findServiceInstancesByEndDate", new Object[] { endTimeFrom, endTimeTo }); //$NON-NLS-1$
            return serviceInstances;
        } catch (Exception exception) {
            throw new ServiceInstanceManagementException("IOQRT", 3709, exception);
        }
	}
    
    /**
	 * Maps an artifact file name to the literal of its audit type.
	 * 
	 * @param fileName the artifact file name
	 * @return the audit type literal, {@code OTHER} if nothing matches
	 */
	protected String getAuditType(String fileName){
		String auditType = "";
		// Tests run in order and the first match wins, so "request.properties" becomes
		// EXECUTION_PROPERTIES, not SERVICE_REQUEST.
		if (fileName.contains("run.log")){
			auditType = AuditType.PROCESS_REPORT.getLiteral();
		} else 
			if (fileName.contains("import.log")){
			auditType = AuditType.IMPORT_LOG.getLiteral();
			} else 
				if (fileName.contains(".properties")){
					auditType = AuditType.EXECUTION_PROPERTIES.getLiteral();
				} else 
					if (fileName.contains("JCL")){
						auditType = AuditType.JCL.getLiteral();
					} else 
						if (fileName.contains("request")){
							auditType = AuditType.SERVICE_REQUEST.getLiteral();
						} else 
							if (fileName.contains("response")){
								auditType = AuditType.SERVICE_RESPONSE.getLiteral();
							} else 
								if (fileName.contains("overrides")){
									auditType = AuditType.OVERRIDE_FILE.getLiteral();
								} else {
									auditType = AuditType.OTHER.getLiteral();
								}
		
		
		return auditType;
	}

	/**
	 * Maps a service request type to the literal of its audit object type.
	 * 
	 * @param serviceRequestType the service request type
	 * @return the audit object type literal
	 * @throws ServiceInstanceManagementException if the request type is not supported
	 */
	protected String getObjectType(String serviceRequestType) throws ServiceInstanceManagementException{
		String objectType = "";
		// Matching is case-insensitive and ordered, so a type such as "com...RestoreRequest"
		// lower-cased to "...restorerequest" reaches the restore branch; a type that contains none
		// of the eight words throws 3712.
		if (serviceRequestType.toLowerCase().contains("extract")){
			objectType = AuditObjectType.DISTRIBUTED_EXTRACT_REQUEST.getLiteral();
		} else 
			if (serviceRequestType.toLowerCase().contains("archive")){
			objectType = AuditObjectType.DISTRIBUTED_ARCHIVE_REQUEST.getLiteral();
			} else 
				if (serviceRequestType.toLowerCase().contains("delete")){
					objectType = AuditObjectType.DISTRIBUTED_DELETE_REQUEST.getLiteral();
				} else 
					if (serviceRequestType.toLowerCase().contains("load")){
						objectType = AuditObjectType.DISTRIBUTED_LOAD_REQUEST.getLiteral();
					} else 
						if (serviceRequestType.toLowerCase().contains("restore")){
							objectType = AuditObjectType.DISTRIBUTED_RESTORE_REQUEST.getLiteral();
						} else 
							if (serviceRequestType.toLowerCase().contains("insert")){
								objectType = AuditObjectType.DISTRIBUTED_INSERT_REQUEST.getLiteral();
							} else 
								if (serviceRequestType.toLowerCase().contains("convert")){
									objectType = AuditObjectType.DISTRIBUTED_CONVERT_REQUEST.getLiteral();
								} else 
									if (serviceRequestType.toLowerCase().contains("compare")){
										objectType = AuditObjectType.DISTRIBUTED_COMPARE_REQUEST.getLiteral();
									} else {
										throw new ServiceInstanceManagementException("IOQRT", 3712);
									}
		
		return objectType;
	}
	
	/**
	 * Updates the instance, inserts the audit entity and inserts a content row in one transaction,
	 * joining the caller's transaction when one is open and opening and committing its own
	 * otherwise.
	 */
	protected <E extends AbstractAuditEntity> void updateServiceInstance(ServiceInstance serviceInstance, E entity, String processReportContent )
			throws SQLException, IOException {
        synchronized (entityManager) {
            // Whether this call owns the transaction decides both the commit below and the
            // IOException rollback.
            boolean localTransaction = !entityManager.isInTransaction();
            if (localTransaction) {
                entityManager.beginTransaction();
            }
            try {
               super.updateAbstractEntity(serviceInstance);
    		   super.insertAbstractEntity(entity);
    		   TransactionContentEntity contentEntity = new TransactionContentEntity();
    		   contentEntity.setContentType(DirectoryContentType.BYTE_ARRAY.getLiteral());
    		   // The content is stored as UTF-8, matching the artifact readers.
    		   contentEntity.setData(processReportContent.getBytes("UTF-8")); //$NON-NLS-1$
    		   // The content row takes the audit entity's id, so a reader querying getById with
    		   // that entity's id finds it.
    		   contentEntity.setId(entity.getIdAttributeValue());
    		   super.insertAbstractEntity(contentEntity);
            } catch (SQLException e) {
                // On an SQLException, any active transaction is rolled back, including one the
                // caller opened. On an IOException, only a transaction opened here is rolled back.
                if (entityManager.isInTransaction()) {
                    entityManager.rollbackTransaction();
                }
                e.printStackTrace();
                throw e;
            } catch (IOException e) {
                if (localTransaction && entityManager.isInTransaction()) {
                    entityManager.rollbackTransaction();
                }
                throw e;
            }

            // Only a transaction opened here is committed; a caller's transaction is left for the
            // caller to commit.
            if (localTransaction) {
                entityManager.commitTransaction();
            }
        }
	}

	/**
	 * Computes the checksum of the content using the checksum type configured for the audit type.
	 * 
	 * @param auditType the audit type literal
	 * @param content the content to checksum
	 * @return the checksum
	 * @throws IOException if the content cannot be read
	 * @throws ServiceInstanceManagementException if no checksum type is configured for the audit type
	 */
	protected long getCheckSum(String auditType, ByteArrayInputStream content) throws IOException, ServiceInstanceManagementException{
		long auditChecksum = 0l;
		// The checksum kind is looked up per audit type; an audit type with no configured kind
		// throws 3713.
		ChecksumType checksumType = AuditType.auditChecksumMap.get(AuditType.get(auditType));
		if (checksumType != null){
			switch(checksumType){
			case ADLER32:
				// The checksum is computed from the stream's bytes, so the stream has been read by
				// the time this returns.
				auditChecksum = new ChecksumUtil().getChecksumAdler32(content);
				break;
			case CRC32:
				auditChecksum = new ChecksumUtil().getChecksumCRC32(content);
				break;
			}
			return auditChecksum;
		}
		throw new ServiceInstanceManagementException("IOQRT", 3713);
	}
	
	/**
	 * Counts audit records for a service instance with a count query, reading column 1 of the
	 * first row under the entityManager lock.
	 */
	public int getAuditRecordCountForService(String serviceID) {
		int count = 0;
		ResultSet resultSet = null;
		try {
			synchronized (entityManager) {
				resultSet = entityManager.executeQuery(OptimAuditRecords.class,
	                "getCountAuditByServiceInstId",
	                new Object[] { serviceID});
				if (resultSet.next()) {
					// Returns 0 when the query yields no row; an SQLException is printed and also
					// leaves the count at 0.
					count = resultSet.getInt(1);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException e) {
					// Nothing to do
				}
			}
		}
		return count;
	}

}
