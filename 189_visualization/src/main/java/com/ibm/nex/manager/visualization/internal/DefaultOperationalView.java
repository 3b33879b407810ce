/*
 * Serves operational, data-privacy and data-growth report data read from directory views through
 * the inherited entity service. Most query methods follow one path: get SQL text from a query
 * builder or helper, or use inline text; fill a value map and a column map keyed by the same
 * placeholder tokens; call executeQuery while holding the entityManager lock; turn the ResultSet
 * into a list of row maps; close it in finally; then hand the rows to a helper that fills a report
 * bean. getDataGrowthAccessDefinition instead reads its single column straight from the ResultSet.
 * The constructor chooses the environment type, which decides whether registerEntities registers
 * any view entities, and isOracleOptimDirectory chooses the SQL dialect for the operational
 * queries. SQL and other failures inside the query step are printed and rethrown wrapped in
 * ReportDataException.
 */
package com.ibm.nex.manager.visualization.internal;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.manager.visualization.OperationalReportData;
import com.ibm.nex.manager.visualization.ReportDataException;
import com.ibm.nex.manager.visualization.beans.DataPrivacyStatistics;
import com.ibm.nex.manager.visualization.beans.DataPrivacyStatisticsByDS;
import com.ibm.nex.manager.visualization.beans.ServiceStatistics;
import com.ibm.nex.manager.visualization.beans.ServiceTrends;
import com.ibm.nex.manager.visualization.entity.DataConsumptionView;
import com.ibm.nex.manager.visualization.entity.DataPrivacyView;
import com.ibm.nex.manager.visualization.entity.MaskingEnforcementView;
import com.ibm.nex.manager.visualization.entity.OperationalView;
import com.ibm.nex.manager.visualization.helpers.CommonHelper;
import com.ibm.nex.manager.visualization.helpers.DataGrowthHelper;
import com.ibm.nex.manager.visualization.helpers.DataMaskingHelper;
import com.ibm.nex.manager.visualization.helpers.VisualizationHelper;
import com.ibm.nex.manager.visualization.helpers.VisualizationQueryBuilder;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DefaultOperationalView extends DefaultDirectoryEntityService implements
        OperationalReportData {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2017  "
            + "\ufffd Copyright UNICOM\ufffd Systems, Inc. 2017";
    
    /**
     * Environment type, "SM" unless the constructor switches it to "EM"; registerEntities reads it
     * to decide whether the view entity classes get registered.
     */
    private String currentEnvType = "SM";
    
    public DefaultOperationalView() {
        // check the mode
        String embeddedMode = System.getProperty("eclipse.product");
        // A missing eclipse.product property counts as not embedded, so the type stays "SM"; the
        // product id comparison ignores case.
        boolean isEmbeddedMode = (embeddedMode != null ? embeddedMode
                .equalsIgnoreCase("com.ibm.nex.designer.ui.Designer") : false);
        if (isEmbeddedMode)
            currentEnvType = "EM";
    }


    /**
     * Registers the four view entity classes only when the environment type is "SM"; in "EM" mode
     * nothing is registered here.
     */
    @Override
    protected void registerEntities() throws SQLException {
        
       
        if(currentEnvType.equals("SM")){
            
            // register each entity class
            registerEntity(OperationalView.class);
            registerEntity(DataPrivacyView.class);
            registerEntity(MaskingEnforcementView.class);
            registerEntity(DataConsumptionView.class);
      }
       
        
    }
    
    /***
     * Check if the directory is an Oracle type directory
     * 
     * @return true if the directory is an Oracle type directory
     */
    private boolean isOracleOptimDirectory() {
        // The answer feeds each query builder call below, so it decides which SQL dialect the
        // operational queries are generated in.
        DatabaseConnection databaseConnection = getDatabaseConnection();

        // A connection that is not a directory connection gives false whatever its vendor.
        if (databaseConnection.isDirectory()) {
            ConnectionInformation directoryConnectionInformation = databaseConnection
                    .getConnectionInformation();

            String directoryVendor = directoryConnectionInformation.getVendor();

            // Exact, case-sensitive match of the connection's vendor against the vendor name of
            // VendorProfile.ORACLE.
            if (directoryVendor
                    .equals(VendorProfile.ORACLE.getVendorName())) {

                return true;
            }
        }

        return false;
    }

    @Override
    public ServiceStatistics getServerStatisticsData(long startDate, long endDate, 
            FilterType filterType,
            String origin,
            String server,
            Map<String, String> proxies)
            throws ReportDataException {

        //generate DB2 / ORACLE sql based on the input parameters
        String query = VisualizationQueryBuilder.getServerStatisticsQuery(startDate, endDate, filterType, server, isOracleOptimDirectory());
        
        //define linked hash map in order to execute the sql query
        LinkedHashMap<String, Object> parameterValueMap = new LinkedHashMap<String, Object>();
        // The value map is a LinkedHashMap, so it iterates in put order: START_TIME, END_TIME,
        // then any proxy tokens; the column map is a plain HashMap keyed by the same tokens,
        // pairing each token with a view column token.
        HashMap<String, String> parameterColumnMap = new HashMap<String, String>();
                
        //set all the parameters and their values needed for sql query
        parameterValueMap.put("${START_TIME}", startDate);
        parameterColumnMap.put("${START_TIME}", "${OPTIM_OPERATIONAL_VIEW.START_TIME}");    
        parameterValueMap.put("${END_TIME}", endDate);
        parameterColumnMap.put("${END_TIME}", "${OPTIM_OPERATIONAL_VIEW.END_TIME}");
        // The query builder received the same server value, so proxy tokens are added only when it
        // is non-null.
        if (server != null) {
            buildServerParameters(server, parameterValueMap, parameterColumnMap);
        }
        
        // The bean carries the range as decimal strings of milliseconds, e.g. 86400000 becomes
        // "86400000"; filterType must not be null because toString is called on it.
        ServiceStatistics statistics = new ServiceStatistics();
        statistics.setStartDate(Long.toString(startDate));
        statistics.setEndDate(Long.toString(endDate));
        statistics.setFilterType(filterType.toString());        
        
        //list where we send the resultset map for further processing
        List<Map<String, String>> serviceStatisticsResults = null;
        
        ResultSet rs = null;
        //execute the query
        try {
            // Running the query and converting its rows happen under the same entityManager lock
            // the other query methods take, so rs is not read after the lock is released.
            synchronized (entityManager) {                
                rs = executeQuery(OperationalView.class, query, parameterValueMap, parameterColumnMap); 
                serviceStatisticsResults = CommonHelper.convertResultSetToMap(rs);                
            }
            //replace server names (with canonical names) from front end
            if (filterType == FilterType.server && proxies != null) {
                // Applied only when filtering by server and a proxies map was given; other filter
                // types keep the names as stored.
                CommonHelper.replaceServerUrlToCanonicalName(
                        serviceStatisticsResults, proxies);
            }
        } catch (SQLException e) {
            // Both branches print the trace and wrap the cause; the finally block still closes rs,
            // and a failure while closing is ignored so it cannot replace the original exception.
            e.printStackTrace();
            throw new ReportDataException(e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ReportDataException(e);
        } finally {
            try {
                if (rs != null && !rs.isClosed()) {
                    rs.close();
                }
            } catch (SQLException e) {
            }
        }  
        
        //process the result set to get information required for front end
        VisualizationHelper.processResultsetForServerStatistics(serviceStatisticsResults, filterType, statistics);
        
        return statistics;
    }
    
    /***
     * Builds the server parameters for one or more server names.
     * 1 server name: a single ${PROXY_URL} parameter.
     * more than 1 server name: one numbered ${PROXY_URL_n} parameter per name.
     * 
     * @param server - a single server name or a ", " separated list of server names
     * @param parameterValueMap - map receiving the server names. They are the values passed to the sql query
     * @param parameterColumnMap - map receiving the parameter columns. They are used in the sql query.
     * 
     */
    public void buildServerParameters(String server, LinkedHashMap<String, Object> parameterValueMap, HashMap<String, String> parameterColumnMap) {
        //split the input into the single server urls
        String[] serverList = server.split(", ");
        
        // Names are split on comma plus space exactly: "a" gives ${PROXY_URL}=a, while "a,b"
        // without the space also stays one name; an empty string splits to one empty element and
        // becomes ${PROXY_URL}="".
        if(serverList.length == 1) {                
            parameterValueMap.put("${PROXY_URL}", server);
            parameterColumnMap.put("${PROXY_URL}", "${OPTIM_OPERATIONAL_VIEW.PROXY_URL}");    
        }
        
        // For "a, b" this puts ${PROXY_URL_0}=a and ${PROXY_URL_1}=b; numbering starts at zero and
        // follows the order in the input.
        if(serverList.length > 1){
            for(int i = 0; i < serverList.length; i++){
                String proxy_url = new StringBuilder("${PROXY_URL_").append(i).append("}").toString();
                parameterValueMap.put(proxy_url, serverList[i]);
                // Every numbered token points to the same PROXY_URL column, since all names are
                // matched against that one column.
                parameterColumnMap.put(proxy_url, "${OPTIM_OPERATIONAL_VIEW.PROXY_URL}"); 
            }            
        }
        return;
    }

    @Override   
    public ServiceTrends getServerTrendsData(long startDate, long endDate,
            FilterType filterType, String origin,
            String server, Map<String, String> proxies)
            throws ReportDataException {
        // The length of the range in milliseconds decides the width of each trend bucket.
        long interval = endDate - startDate;
                
        String unit = "WEEK";
        long unitValue = 7 * 24 * 60 * 60 * 1000L;
        
        // A negative range throws IllegalArgumentException directly, before any query is built, so
        // it is not wrapped in ReportDataException.
        if (interval < 0) {
            throw new IllegalArgumentException("End date is before start date.");
        } else if (interval < 7 * 24 * 60 * 60 * 1000L) {
            unit = "HOUR";
            unitValue = 60 * 60 * 1000L;
        } else if (interval < 56 * 24 * 60 * 60 * 1000L) {
            // up to 8 weeks the trend is shown per day
            unit = "DAY";
            unitValue = 24 * 60 * 60 * 1000L;
        }

        //generate DB2 / ORACLE sql based on the input parameters
        String query = VisualizationQueryBuilder.getServerTrendQuery(filterType, unit, origin, server, isOracleOptimDirectory());
        
        //define linked hash map in order to execute the sql query
        LinkedHashMap<String, Object> parameterValueMap = new LinkedHashMap<String, Object>();
        HashMap<String, String> parameterColumnMap = new HashMap<String, String>();
        
        //set all the parameters and their values needed for sql query               
        parameterValueMap.put("${START_TIME}", startDate);
        parameterColumnMap.put("${START_TIME}", "${OPTIM_OPERATIONAL_VIEW.START_TIME}");    
        parameterValueMap.put("${END_TIME}", endDate);
        parameterColumnMap.put("${END_TIME}", "${OPTIM_OPERATIONAL_VIEW.END_TIME}");    
        // The origin token is bound only when origin is non-null; the query builder received the
        // same origin value.
        if (origin != null) {
            parameterValueMap.put("${ORIGIN}", origin);
            parameterColumnMap.put("${ORIGIN}", "${OPTIM_OPERATIONAL_VIEW.ORIGIN}");
        }        
        if (server != null) {
            buildServerParameters(server, parameterValueMap, parameterColumnMap);
        }
        
        ServiceTrends statistics = new ServiceTrends();
        statistics.setStartDate(Long.toString(startDate));
        statistics.setEndDate(Long.toString(endDate));
        statistics.setFilterType(filterType.toString());
        // The bean records the bucket width in milliseconds, e.g. 3,600,000 for HOUR.
        statistics.setInterval(unitValue);
        
        //list where we send the resultset map for further processing
        List<Map<String, String>> serviceTrendsResults = null;

        ResultSet rs = null;
        //execute the query
        try {
            synchronized (entityManager) {
                rs = executeQuery(OperationalView.class, query, parameterValueMap, parameterColumnMap);    
                serviceTrendsResults = CommonHelper.convertResultSetToMap(rs);
            }
            //replace server names (with canonical names) from front end
            if (filterType == FilterType.server && proxies != null) {
                CommonHelper.replaceServerUrlToCanonicalName(
                        serviceTrendsResults, proxies);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            throw new ReportDataException(e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ReportDataException(e);
        } finally {
            try {
                if (rs != null && !rs.isClosed()) {
                    rs.close();
                }
            } catch (SQLException e) {
            }
        }

        //process the result set to get information required for front end
        VisualizationHelper.processResultsetForServiceTrends(
                serviceTrendsResults, statistics, filterType, unit, unitValue,
                startDate, endDate);
        
        //do the post processing based on the items that was process above
        VisualizationHelper.postProcessServiceTrend(statistics, filterType,
                unitValue);
        return statistics;
    }
    
    @Override
    public DataPrivacyStatistics getDataPrivacyStatistics() throws ReportDataException{
        //get the overall data privacy statistics. 

        
        //list where we send the resultset map for further processing
		List<Map<String, String>> privacyStatsResults = null;

		ResultSet rs = null;

		try {
            synchronized (entityManager) {
                // Uses the executeQuery overload that takes a string name and an argument array,
                // here empty; no parameter maps are built for this report.
                rs = executeQuery(DataPrivacyView.class, "getDPStatistics", new Object[] {});
                privacyStatsResults = CommonHelper.convertResultSetToMap(rs);
            }
		} catch (SQLException e) {
            e.printStackTrace();
            throw new ReportDataException(e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ReportDataException(e);
        } finally {
            try {
                if (rs != null && !rs.isClosed()) {
                    rs.close();
                }
            } catch (SQLException e) {
            }
        }        
        //process the result set to get information required for front end
        return DataMaskingHelper.processDaPrivacyStatisticsResultSet(privacyStatsResults);
    }
    
    @Override
    public DataPrivacyStatisticsByDS getDataPrivacyStatisticsByDataSource() throws ReportDataException{        
        
        //list where we send the resultset map for further processing
		List<Map<String, String>> privacyStatsByDSResults = null;        
		
		ResultSet rs = null;        
		try {
            synchronized (entityManager) {
                // Same pattern as getDataPrivacyStatistics, with the per-data-source name and the
                // by-data-source helper.
                rs = executeQuery(DataPrivacyView.class, "getDPStatisticsByDatasource", new Object[] {});
                privacyStatsByDSResults = CommonHelper.convertResultSetToMap(rs);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            throw new ReportDataException(e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ReportDataException(e);
        } finally {
            try {
                if (rs != null && !rs.isClosed()) {
                    rs.close();
                }
            } catch (SQLException e) {
            }
        }  

        //process the result set to get information required for front end
        return DataMaskingHelper.processDataPrivacyStatsByDSResultSet(privacyStatsByDSResults);
    }
    
    @Override
    public ServiceTrends getDataGrowthTrends(long startDate, long endDate, FilterType filterType, String accessDefinition)
	    throws ReportDataException {

	// Only a null filter or FilterType.accessDefinition is accepted; any other filter type is
	// rejected before the query is built.
	if (filterType != null && filterType != FilterType.accessDefinition)
	    throw new IllegalArgumentException("Unsupported filterType value: " + filterType.toString());

	// An access definition without a filter type is rejected, so the accepted pairs are (null,
	// null), (accessDefinition, null) and (accessDefinition, name).
	if (filterType == null && accessDefinition != null) {
	    throw new IllegalArgumentException(
		    "The access definition parameter is only valid for FilterType.accessDefinition");
	}

	// A negative start is clamped to 0 before the range check, e.g. start -5 and end 100 become 0
	// and 100; start -5 and end -1 becomes 0 and -1 and still throws.
	if (startDate < 0)
	    startDate = 0L;
	long interval = endDate - startDate;
	if (interval < 0)
	    throw new IllegalArgumentException("End date is before start date.");    

	
        //define linked hash map in order to execute the sql query
        LinkedHashMap<String, Object> parameterValueMap = new LinkedHashMap<String, Object>();
        HashMap<String, String> parameterColumnMap = new HashMap<String, String>();

	//generate sql based on the input parameters
	String query = DataGrowthHelper.getDataGrowthTrendsQuery(accessDefinition);

        
        //set all the parameters and their values needed for sql query               
        parameterValueMap.put("${START_TIME}", new Timestamp(startDate));
        parameterColumnMap.put("${START_TIME}", "${OPTIM_DATA_CONSUMPTION_VIEW.CREATION_DATE}");
        parameterValueMap.put("${END_TIME}", new Timestamp(endDate));
        parameterColumnMap.put("${END_TIME}", "${OPTIM_DATA_CONSUMPTION_VIEW.CREATION_DATE}");

	// The access definition token is added only when a name was given, matching the query text the
	// helper produced from the same argument.
	if (accessDefinition != null) {
	    parameterValueMap.put("${ACCESS_DEFINITION}", accessDefinition);
	    parameterColumnMap.put("${ACCESS_DEFINITION}", "${OPTIM_DATA_CONSUMPTION_VIEW.ACCESS_DEFINITION}");
	}

        //list where we send the resultset map for further processing
	List<Map<String, String>> datagrowthTrendsResults = null;

        ResultSet rs = null;
        //execute the query
        try {
            synchronized (entityManager) {
                rs = executeQuery(DataConsumptionView.class, query, parameterValueMap, parameterColumnMap);   
                datagrowthTrendsResults = CommonHelper.convertResultSetToMap(rs);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            throw new ReportDataException(e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ReportDataException(e);
        } finally {
            try {
                if (rs != null && !rs.isClosed()) {
                    rs.close();
                }
            } catch (SQLException e) {
            }
        }


	// The helper receives the clamped start date together with the original filter arguments.
	return DataGrowthHelper.processDataGrowthTrendsResults(datagrowthTrendsResults, startDate, endDate, filterType,
		accessDefinition);

    }

    @Override
    public List<Map<String, String>>getComplianceData() throws ReportDataException {

            // Here the lock covers the whole try, including the return and the finally that closes
            // rs.
            synchronized(entityManager) {
            ResultSet rs = null;
            try {
                // The query text has no value placeholders, so both parameter maps are passed as
                // null.
                rs = executeQuery(DataPrivacyView.class, 
                   "SELECT DATA_STORE_NAME, DATASTORESCHEMA_NAME, COLUMN_NAME, VENDOR, CLASSIFICATION_ID, PR.NAME, PR.SERVICE_TYPE, PV.UPDATE_TIME, PV.UPDATE_USER, PR2.POLICY_ID, PR.TABLE_MAP_NAME, PR.TABLE_MAP_IS_LOCAL, PV.COLUMN_MAP_NAME, PV.COLUMN_MAP_IS_LOCAL FROM ${schema}.OPTIM_DATA_PRIVACY_VIEW PV LEFT OUTER JOIN (SELECT OS.NAME, OS.SERVICE_TYPE, TMA.COLUMN_MAP_ID, TM.NAME AS TABLE_MAP_NAME, TM.IS_LOCAL AS TABLE_MAP_IS_LOCAL from ${schema}.OPTIM_TABLE_MAP_ASSIGNMENTS TMA, ${schema}.OPTIM_SERVICES OS, ${schema}.OPTIM_TABLE_MAPS TM where TMA.TABLE_MAP_ID=OS.TABLE_MAP_ID and TM.ID=TMA.TABLE_MAP_ID) PR ON PV.ID=PR.COLUMN_MAP_ID  LEFT OUTER JOIN (SELECT OEP.ID, OEP.POLICY_ID from ${schema}.OPTIM_ENTITY_POLICIES OEP, ${schema}.OPTIM_COLUMN_MAP_ASSIGNMENTS CMA where CMA.COLUMN_MAP_POLICY_ID=OEP.ID) PR2 ON PV.COLUMN_MAP_POLICY_ID=PR2.ID", 
                    null, null);
                
                // The return value is computed before finally runs, so the rows are already
                // converted when rs is closed.
                return CommonHelper.convertResultSetToMap(rs);
                
            } catch (SQLException e) {
                e.printStackTrace();
                throw new ReportDataException(e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new ReportDataException(e);
            } finally {
                    try {
                            if (rs != null) {
                                    rs.close();
                            }
                    } catch (SQLException e) {
                    }
            }
            }  
    }
    
    @Override
    public List<Map<String, String>>getEnforcementData() throws ReportDataException {
        
            synchronized(entityManager) {
            ResultSet rs = null;
            try {
                // Newest enforcement rows come first, ordered by END_TIME descending; no
                // parameters are bound.
                rs = executeQuery(DataPrivacyView.class, 
                  "select * from ${schema}.OPTIM_MASKING_ENFORCEMENT_VIEW ORDER BY END_TIME DESC", 
                      null, null);
                

                return CommonHelper.convertResultSetToMap(rs);
                
            } catch (SQLException e) {
                e.printStackTrace();
                throw new ReportDataException(e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new ReportDataException(e);
            } finally {
                    try {
                            if (rs != null) {
                                    rs.close();
                            }
                    } catch (SQLException e) {
                    }
            }       
            } 
    }  
    
    @Override
    public List<Map<String, String>>getDataGrowthConsumptionData() throws ReportDataException {
        
            synchronized(entityManager) {
            ResultSet rs = null;
            try {
                // Rows come newest first by CREATION_DATE; no parameters are bound.
                rs = executeQuery(DataConsumptionView.class, 
                     "select * from ${schema}.OPTIM_DATA_CONSUMPTION_VIEW ORDER BY CREATION_DATE DESC", 
                        null, null);
                
                return CommonHelper.convertResultSetToMap(rs);
                
            } catch (SQLException e) {
                e.printStackTrace();
                throw new ReportDataException(e);
            } catch (Exception e) {
                e.printStackTrace();
                throw new ReportDataException(e);
            } finally {
                    try {
                            if (rs != null) {
                                    rs.close();
                            }
                    } catch (SQLException e) {
                    }
            }     
            } 
    }
    
    @Override   
    public List<Map<String, String>> getServerStatisticsDetails(long startDate, long endDate,
            FilterType filterType,
            String server,
            String filterValue)
            throws ReportDataException {

        //generate DB2 / ORACLE sql based on the input parameters
        String query = VisualizationQueryBuilder.getServiceStatisticsDetailsQuery(filterType, server, filterValue, isOracleOptimDirectory());
        
      //define linked hash map in order to execute the sql query
        LinkedHashMap<String, Object> parameterValueMap = new LinkedHashMap<String, Object>();
        HashMap<String, String> parameterColumnMap = new HashMap<String, String>();
                
        //set all the parameters and their values needed for sql query
        parameterValueMap.put("${START_TIME}", startDate);
        parameterColumnMap.put("${START_TIME}", "${OPTIM_OPERATIONAL_VIEW.START_TIME}");    
        parameterValueMap.put("${END_TIME}", endDate);
        parameterColumnMap.put("${END_TIME}", "${OPTIM_OPERATIONAL_VIEW.END_TIME}");
        if (server != null) {
            buildServerParameters(server, parameterValueMap, parameterColumnMap);
        }
        // serviceType and elapsedTime both bind the value as ${REQUEST_TYPE} on the REQUEST_TYPE
        // column, server treats it as one or more server names, and any other filter type binds
        // nothing for it.
        if (filterValue != null) {
            if (filterType == FilterType.serviceType || filterType == FilterType.elapsedTime) {
                parameterValueMap.put("${REQUEST_TYPE}", filterValue);
                parameterColumnMap.put("${REQUEST_TYPE}", "${OPTIM_OPERATIONAL_VIEW.REQUEST_TYPE}");
            }
            else if (filterType == FilterType.server) {
                // Tokens already put from the server argument under the same name are overwritten,
                // e.g. a single filterValue replaces ${PROXY_URL}.
                buildServerParameters(filterValue, parameterValueMap, parameterColumnMap);
            }
        }
        
        
        ServiceStatistics statistics = new ServiceStatistics();
        statistics.setStartDate(Long.toString(startDate));
        statistics.setEndDate(Long.toString(endDate));
        statistics.setFilterType(filterType.toString());
        
        
        //list where we send the resultset map for further processing
        List<Map<String, String>> serviceStatisticsDetailsResults = null;
        
        ResultSet rs = null;
        //execute the query
        try {
            synchronized (entityManager) {
                rs = executeQuery(OperationalView.class, query, parameterValueMap, parameterColumnMap);
                serviceStatisticsDetailsResults = CommonHelper.convertResultSetToMap(rs);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            throw new ReportDataException(e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ReportDataException(e);
        } finally {
            try {
                if (rs != null && !rs.isClosed()) {
                    rs.close();
                }
            } catch (SQLException e) {
            }
        }  
        
        
        // The rows are returned as converted, with no helper processing and no canonical server
        // name replacement.
        return serviceStatisticsDetailsResults;
    }




	
	@Override
	public List<String> getDataGrowthAccessDefinition() throws ReportDataException {

		// Lists each access definition name once, in ascending order; no parameters are bound.
		String query = "SELECT DISTINCT ACCESS_DEFINITION FROM ${schema}.OPTIM_DATA_CONSUMPTION_VIEW ORDER BY ACCESS_DEFINITION ASC";

		// list where we collect the access definition names
		List<String> datagrowthADResults = new ArrayList<String>();

		ResultSet rs = null;
		// execute the query
		try {
			synchronized (entityManager) {
				// The rows are read inside the lock, and the list starts empty, so a query with no
				// rows returns an empty list rather than null.
				rs = executeQuery(DataConsumptionView.class, query, null, null);
				while (rs.next()) {
					// A SQL NULL value is added as a null entry, since getString returns null for
					// it.
					datagrowthADResults.add(rs.getString("ACCESS_DEFINITION"));
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ReportDataException(e);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ReportDataException(e);
		} finally {
			try {
				if (rs != null && !rs.isClosed()) {
					rs.close();
				}
			} catch (SQLException e) {
			}
		}

		return datagrowthADResults;
	}
}
