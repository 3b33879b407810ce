/*
 * Reads the rows of a consumption view from the current directory database and turns each row into
 * a DataGrowthDetailsBean for a data growth report. A lazily created shared instance prepares the
 * query once per datastore and keeps the PreparedStatement in a cache, keyed by datastore name
 * plus a query key, so later calls reuse it. The public handler builds the SQL.
 * getPreparedStatement fills in the schema and caches the statement, executeQuery runs it, and
 * processResultSet maps the rows. On a lost connection, a disconnect, or a retry after error
 * -4470, that datastore's cached statements are closed and dropped.
 */
package com.ibm.nex.console.datagrowth.controller;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionEvent;
import com.ibm.nex.database.common.DatabaseConnectionListener;
import com.ibm.nex.manager.common.ManagerRequestContext;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataGrowthReportDataBean implements DatabaseConnectionListener {
	public static final String COPYRIGHT = "\ufffd Copyright Acme Ltd. 2014  \ufffd Copyright Northwind\ufffd Group 2017";
	/**
	 * The same names are read back one by one in processResultSet, so a column added here reaches
	 * the bean only if a matching getter call is added there.
	 */
	private String columns = "FILE_GUID, SERVER, FILE_NAME, DATA_BYTE_COUNT, ROWS_EXTRACTED, ENTITIES, CREATION_USER, CREATION_DATE, SERVICE_NAME, ACCESS_DEFINITION, STORAGE_PROFILE, TOTAL_SIZE";
    /**
     * Keys look like "DS1,CONSUMPTION_VIEW". destroyInstance removes the entries of one datastore
     * by matching this datastore-name prefix.
     */
    private Map<String,PreparedStatement> statementCache = new HashMap<String,PreparedStatement>();
    private static DataGrowthReportDataBean singleton;
    private DatabaseConnection dbConnection;
    /**
     * Counts -4470 retries across calls. It is reset to 0 only when the limit is passed.
     */
    private int DATAGROWTH_RETRY_COUNT = 0; //NOSONAR
    private final int MAX_RETRY_COUNT = 5;
    
    /**
     * Returns the connection set through setDatabaseConnection if there is one. Otherwise it takes
     * the request context's current directory connection and registers this bean as its listener
     * without storing it, so while no connection is set the lookup and the registration repeat on
     * every call.
     */
    public DatabaseConnection getDatabaseConnection(){
    	if(dbConnection==null){
    		DatabaseConnection conn = ManagerRequestContext.getInstance().getCurrentDirectoryConnection();
    		conn.addDatabaseConnectionListener(this);
    		return conn;
    	}else{
    		return dbConnection;
    	}
    }
    
    public void setDatabaseConnection(DatabaseConnection conn){
    	this.dbConnection = conn;
    }
    
    private DataGrowthReportDataBean(){
    	
    }
    
    /**
     * The null check and the assignment are not synchronized.
     */
    public static DataGrowthReportDataBean getInstance(){
        if (singleton == null) {
            singleton = new DataGrowthReportDataBean();
        }
        return singleton;
    }
	/**
	 * Being synchronized, only one caller at a time runs the shared cached statement and touches
	 * the retry counter, including any nested retry that re-enters this method.
	 */
	public synchronized List<DataGrowthDetailsBean> handleGetDataPrivacyConsumptionData() throws Exception{
		String query = "";
		// ${schema} stays a placeholder until the statement is first prepared for a datastore.
		query = "SELECT " + columns + " FROM ${schema}." +"OPTIM_DATA_CONSUMPTION_VIEW";
		return executeQuery(getPreparedStatement("CONSUMPTION_VIEW", query));
	}
	
    private PreparedStatement getPreparedStatement(String key, String query) 
    throws Exception{
    	// Throws ErrorCodeException when no connection is available. It returns null when there is
    	// no JDBC Connection, and executeQuery turns that null into a null result.
    	DatabaseConnection dbConn = getDatabaseConnection();
    	if(dbConn!=null){
	        String datastoreAlias = dbConn.getConnectionInformation().getDatastoreName();
	        key = datastoreAlias + "," + key;
	        // On a cache hit the statement prepared earlier for this datastore is returned, and
	        // the schema and connection are not consulted again.
	        if(statementCache.containsKey(key)){
	        	return statementCache.get(key);
	        }
    		String schema = dbConn.getSchemaName();
	        // For a schema "S1", "${schema}.OPTIM_DATA_CONSUMPTION_VIEW" becomes
	        // "S1.OPTIM_DATA_CONSUMPTION_VIEW".
	        query = query.replace("${schema}", schema);
    		Connection conn = dbConn.getConnection();
    		if(conn!=null){
    	        try {
    	        	PreparedStatement stmt = conn.prepareStatement(query);
    	            statementCache.put(key, stmt);
    	            return stmt;
    	        } catch (SQLException e) {
    	            throw new Exception("Data Privacy consumption detail could not be processed. Error: "+e.getMessage());
    	        }
    		}
    		return null;
    	}else{
    		throw new ErrorCodeException("IOQCO", 1078, "Connection is null");
    	}
    }
    
    /**
     * Closes only the ResultSet, because the statement stays in the cache for reuse. Any failure,
     * checked or not, is rewrapped as a plain Exception carrying the original message.
     */
    private List<DataGrowthDetailsBean> executeQuery(PreparedStatement stmt) throws Exception {
    	ResultSet rs = null;
        if(stmt!=null){
        	try {
        		rs = stmt.executeQuery();
                return processResultSet(rs);
            } catch (SQLException e) {
                throw new Exception("Data Privacy consumption detail could not be processed. Error: "+e.getMessage());
            } catch (Exception e){
                throw new Exception("Data Privacy consumption detail could not be processed. Error: "+e.getMessage());
            } finally {
                if(rs != null){
                    try{ rs.close(); } catch(SQLException e) {}
                }
            }
        }
        return null;
    }
    
    /** Process the result from the query execution
     * @param 	rs		ResultSet to be processed
     * @return			List of beans representing the result of the query
     */
    private List<DataGrowthDetailsBean> processResultSet(ResultSet rs)
    {
        List<DataGrowthDetailsBean> list = new ArrayList<DataGrowthDetailsBean>();
        try{
            if(rs!=null){
            	while(rs.next())
                {
                    DataGrowthDetailsBean bean = new DataGrowthDetailsBean();
                    bean.setAccess_definition(rs.getString("ACCESS_DEFINITION"));
                    Timestamp createTime = rs.getTimestamp("CREATION_DATE");
                    // A row with a null creation date is dropped entirely, even though its access
                    // definition has already been read into the discarded bean.
                    if(createTime==null) continue;
                    // The creation date is kept as epoch milliseconds.
                    bean.setCreateTimeInMillisec(createTime.getTime());
                    bean.setCreation_user(rs.getString("CREATION_USER"));
                    bean.setEntities(rs.getInt("ENTITIES"));
                    bean.setFile_guid(rs.getString("FILE_GUID"));
                    bean.setFile_name(rs.getString("FILE_NAME"));
                    bean.setDataByte_count(rs.getString("DATA_BYTE_COUNT"));
                    bean.setRows_extracted(rs.getInt("ROWS_EXTRACTED"));
                    bean.setServer(rs.getString("SERVER"));
                    bean.setService_name(rs.getString("SERVICE_NAME"));
                    bean.setStorage_profile(rs.getString("STORAGE_PROFILE"));
                    bean.setTotal_size(rs.getLong("TOTAL_SIZE"));
                    list.add(bean);
                }
            	return list;
            }
        } catch(SQLException e){
        	/**
        	 * On SQL error -4470 the query is run again, up to a limited number of attempts;
        	 * once the attempts are used up the counter is reset and null is returned.
        	 */
        	e.printStackTrace();
        	if (e.getErrorCode() == -4470) {
        		try {
					// With <= and a limit of 5, counter values 0 through 5 pass, so up to six
					// re-runs happen before the counter is reset.
					if(DATAGROWTH_RETRY_COUNT <= MAX_RETRY_COUNT){
						DATAGROWTH_RETRY_COUNT+=1;
						System.err.println("Retrying the call for data growth : "+DATAGROWTH_RETRY_COUNT+" ATTEMPT");
						// The datastore's cached statements are closed first, so the re-run prepares
						// a fresh one; the nested call's result is returned directly.
						destroyInstance(getDatabaseConnection().getConnectionInformation().getDatastoreName());
						return handleGetDataPrivacyConsumptionData();
					} else {
						DATAGROWTH_RETRY_COUNT = 0;
						return null;
					}
				} catch (Exception e1) {
					System.err.println("OOPS AGAIN RAN INTO ERROR");
					e1.printStackTrace();
					throw new RuntimeException(e1.getMessage(), e1);
				}
        	} 
        	// Any other error code is rethrown unchecked, with the SQLException kept as the cause.
        	throw new RuntimeException(e.getMessage(), e);
        }catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage(), e);
        }
        // Reached only when there is no result set; the empty list is returned.
        return list;
    }
    

	/**
	 * Iterator removal lets entries be dropped during the walk. A statement whose close fails is
	 * still removed, so the next request for that datastore prepares a new one.
	 */
	private synchronized void destroyInstance(String aliasName) {
	    // purge the cache of any lingering statements on this connection
	    Iterator<String> keys = statementCache.keySet().iterator();
	    while (keys.hasNext()) {
	    	String key = keys.next();
	    	if (key.startsWith(aliasName)) {
	    		try {
	                PreparedStatement stmt = statementCache.get(key);
	                stmt.close();
	            } catch (SQLException e) {
	                // ignore exception
	            }
	    		keys.remove();
	        }
	    }
	}
	
	public void connectSuccessful(DatabaseConnectionEvent event) {
	    // nothing happens here
	}
	
	public void aboutToBeDisconnected(DatabaseConnectionEvent event) {
	}
	
	/**
	 * Both a disconnect and a lost connection purge the alias's statements, so the next query
	 * prepares fresh statements on whichever connection is then current.
	 */
	public void disconnectSuccessful(DatabaseConnectionEvent event) {
	    destroyInstance(event.getDataSourceAlias());
	}
	
	public void connectionLost(DatabaseConnectionEvent event) {
	    destroyInstance(event.getDataSourceAlias());
	}
	
}
