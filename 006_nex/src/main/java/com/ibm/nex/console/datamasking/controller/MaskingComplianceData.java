/*
 * Serves two masking reports from the current directory database. The compliance list comes from
 * the data privacy view left-joined with table map, service and policy assignments, and the
 * enforcement list comes from the masking enforcement view. A lazily created shared instance
 * prepares each query once per datastore and caches the PreparedStatement under
 * "<datastore>,<key>", with the cache map locked during access. Compliance rows are mapped by
 * position in getComplianceData, while enforcement rows are mapped by column name onto bean
 * properties through introspection. Each handler stores the caller's locale for the beans it
 * builds, and connection events purge a datastore's cached statements.
 */
package com.ibm.nex.console.datamasking.controller;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionEvent;
import com.ibm.nex.database.common.DatabaseConnectionListener;
import com.ibm.nex.manager.common.ManagerRequestContext;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MaskingComplianceData implements DatabaseConnectionListener {
	public static final String COPYRIGHT = "\ufffd Copyright Acme Ltd. 2014  \ufffd Copyright Northwind\ufffd Group 2017";
	/**
	 * getComplianceData reads these fourteen columns by position 1 to 14, so their order here
	 * fixes which setter each value reaches.
	 */
	private String columns = "DATA_STORE_NAME, DATASTORESCHEMA_NAME, COLUMN_NAME, VENDOR, CLASSIFICATION_ID, PR.NAME, PR.SERVICE_TYPE, PV.UPDATE_TIME, PV.UPDATE_USER, PR2.POLICY_ID, PR.TABLE_MAP_NAME, PR.TABLE_MAP_IS_LOCAL, PV.COLUMN_MAP_NAME, PV.COLUMN_MAP_IS_LOCAL";
	/**
	 * The AS aliases let the outer column list refer to PR.TABLE_MAP_NAME and
	 * PR.TABLE_MAP_IS_LOCAL.
	 */
	private String columns2 = "OS.NAME, OS.SERVICE_TYPE, TMA.COLUMN_MAP_ID, TM.NAME AS TABLE_MAP_NAME, TM.IS_LOCAL AS TABLE_MAP_IS_LOCAL";
    private Map<String,PreparedStatement> statementCache = new HashMap<String,PreparedStatement>();
    private static MaskingComplianceData singleton;
    private DatabaseConnection dbConnection;
    /**
     * Each handler call sets this, and every bean built afterwards receives it, so rows carry the
     * locale of the most recent call.
     */
    private Locale locale;
    /**
     * Used as both the fetch size and the row limit of each prepared statement, so one report
     * returns at most 1000 rows.
     */
    private static final int maxNumberOfRows = 1000;
    /**
     * processResultSet, the enforcement path, advances this counter, while getComplianceData
     * advances ENFORCEMENT_RETRY_COUNT.
     */
    private int COMPILANCE_RETRY_COUNT = 0; //NOSONAR
    private int ENFORCEMENT_RETRY_COUNT = 0; //NOSONAR
    private final int MAX_RETRY_COUNT = 5;
    
  
    
    /**
     * Returns the connection set through setDatabaseConnection if there is one. Otherwise it
     * fetches the current directory connection and registers this bean as its listener on every
     * such call.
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
    
    private MaskingComplianceData(){
    	
    }
    
    public static MaskingComplianceData getInstance(){
        if (singleton == null) {
            singleton = new MaskingComplianceData();
        }
        return singleton;
    }
	/**
	 * Because both joins are left outer joins, a privacy view row with no table map assignment or
	 * no policy still appears, with nulls in the joined columns.
	 */
	public List<MaskingComplianceDetailsBean> handleGetMaskingComplianceData(Locale locale) throws Exception{
		this.locale = locale;
		String query = "";
		query = "SELECT " + columns + " FROM ${schema}." +"OPTIM_DATA_PRIVACY_VIEW PV LEFT OUTER JOIN ";
		query += "(SELECT " + columns2;
		query += " from ${schema}.OPTIM_TABLE_MAP_ASSIGNMENTS TMA, ${schema}.OPTIM_SERVICES OS, ${schema}.OPTIM_TABLE_MAPS TM where TMA.TABLE_MAP_ID=OS.TABLE_MAP_ID and TM.ID=TMA.TABLE_MAP_ID) PR ON PV.ID=PR.COLUMN_MAP_ID ";
		query += " LEFT OUTER JOIN (SELECT OEP.ID, OEP.POLICY_ID from ${schema}.OPTIM_ENTITY_POLICIES OEP, ${schema}.OPTIM_COLUMN_MAP_ASSIGNMENTS CMA where CMA.COLUMN_MAP_POLICY_ID=OEP.ID) PR2 ON PV.COLUMN_MAP_POLICY_ID=PR2.ID";
		return getComplianceData(getPreparedStatement("COMPLIANCE_VIEW", query));		
	}	
	/**
	 * Selects every view column, and processResultSet matches them to bean properties by name
	 * rather than position.
	 */
	public List<MaskingComplianceDetailsBean> handleGetMaskingEnforcementData(Locale locale) throws Exception{
		this.locale = locale;
		String query = "";
		query = "SELECT * FROM ${schema}." + "OPTIM_MASKING_ENFORCEMENT_VIEW";
		return executeQuery(getPreparedStatement("ENFORCEMENT_VIEW", query));
		
	}
    private PreparedStatement getPreparedStatement(String key, String query) 
    throws Exception{
    	DatabaseConnection dbConn = getDatabaseConnection();
    	if(dbConn!=null){
	        String datastoreAlias = dbConn.getConnectionInformation().getDatastoreName();
	        key = datastoreAlias + "," + key;
	        // The cache is locked only for the lookup and for the insert. The schema substitution
	        // and the preparing in between run unlocked.
	        synchronized (statementCache) {
	        	if(statementCache.containsKey(key)){
	        		return statementCache.get(key);
	        	}
	        }
    		String schema = dbConn.getSchemaName();
	        query = query.replace("${schema}", schema);
    		Connection conn = dbConn.getConnection();
    		if(conn!=null){
    			// Auto-commit is turned off on the shared connection on every cache miss, before
    			// the statement is prepared.
    			conn.setAutoCommit(false);
    	        try {
    	        	PreparedStatement stmt = conn.prepareStatement(query);
    	            stmt.setFetchSize(maxNumberOfRows);
    	            stmt.setMaxRows(maxNumberOfRows);
    	            synchronized (statementCache) {
    	            	statementCache.put(key, stmt);
    	            }
    	            return stmt;
    	        } catch (SQLException e) {
    	            throw new Exception("Data Masking detail could not be processed. Error: "+e.getMessage());
    	        }
    		}
    		return null;
    	}else{
    		throw new ErrorCodeException("IOQCO", 1078, "Connection is null");
    	}
    }
    
    /**
     * Synchronized on the instance, so a nested retry from processResultSet re-enters through the
     * same lock.
     */
    private synchronized List<MaskingComplianceDetailsBean> executeQuery(PreparedStatement stmt) throws Exception {
    	ResultSet rs = null;
        if(stmt!=null){
        	try {
        		rs = stmt.executeQuery();
                return processResultSet(rs);
            } catch (SQLException e) {
                throw new Exception("Data Masking detail could not be processed. Error: "+e.getMessage());
            } catch (Exception e){
                throw new Exception("Data Masking detail could not be processed. Error: "+e.getMessage());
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
    private List<MaskingComplianceDetailsBean> processResultSet(ResultSet rs)
    {
        List<MaskingComplianceDetailsBean> list = new ArrayList<MaskingComplianceDetailsBean>();
        try
        {
            BeanInfo beanInfo = Introspector.getBeanInfo(MaskingComplianceDetailsBean.class); // property descriptors used to map result columns to bean setters
            PropertyDescriptor[] descriptors = beanInfo.getPropertyDescriptors();
            if(rs!=null){
            	ResultSetMetaData rsmd = rs.getMetaData();
            	int columnsCount = rsmd.getColumnCount();
            	// Built once per result set rather than per row. For example, a column named
            	// COLUMN_NAME maps to the index of the property column_name.
            	Map<String, Integer> map = mapColumnNamesToProperties(rs, descriptors);
            	
            	while(rs.next())
            	{
            		MaskingComplianceDetailsBean bean = new MaskingComplianceDetailsBean(locale);
            		for(int count = 1; count <= columnsCount; count++)
                    {
            			/**
            			 * Null values and columns without a matching bean property are skipped.
            			 */
                        String obj = rs.getString(count);
                        if(obj!=null){
                        	String columnName = rsmd.getColumnName(count);
        	            	if(map.containsKey(columnName)){
        	            		int index = map.get(columnName);
        	            		Method setter = descriptors[index].getWriteMethod();
        	            		if(setter!=null){
        	            			// Every value is passed as a String, so only single-String
        	            			// setters succeed. Any other setter makes invoke throw, and
        	            			// the catch below ends mapping with the rows gathered so far.
        	            			setter.invoke(bean, obj);
        	            		}
        	            	}
                        }
                    }
                    list.add(bean);
                }
            	return list;
            }
        }
        catch(SQLException e){
        	/**
        	 * On SQL error -4470 the query is run again, up to a limited number of attempts;
        	 * once the attempts are used up the counter is reset and null is returned.
        	 */
        	e.printStackTrace();
        	if (e.getErrorCode() == -4470) {
				try {
					// With < and a limit of 5, the counter runs 1 to 5, giving five re-runs before
					// it is reset. The cached statement is kept, so each re-run executes it again.
					if(COMPILANCE_RETRY_COUNT < MAX_RETRY_COUNT){
						COMPILANCE_RETRY_COUNT+=1;
						System.err.println("Retrying the call for compliance : "+COMPILANCE_RETRY_COUNT+" ATTEMPT");
						return handleGetMaskingEnforcementData(locale);
					} else {
						COMPILANCE_RETRY_COUNT = 0;
						return null;
					}
				} catch (Exception e1) {
					System.err.println("OOPS AGAIN RAN INTO ERROR");
					// A failed retry is only logged, and control falls through to the final return
					// with the rows gathered before the error.
					e1.printStackTrace();
				}
        	} 
        }
        catch (Exception e) {
            // Reflection failures from the setter calls land here. They are logged, and the
            // partial list is returned.
            e.printStackTrace();
        }
        // Also reached when rs is null, which gives an empty list.
        return list;
    }
    
        /**
         * Each column maps to the first property descriptor whose name matches it ignoring case,
         * and columns with no match get no entry. The stored values are indexes into the same
         * descriptors array the caller holds.
         */
        protected Map<String,Integer> mapColumnNamesToProperties(ResultSet rs, PropertyDescriptor[] descriptors) throws SQLException{
            	ResultSetMetaData rsmd = rs.getMetaData();
            	int columnsCount = rsmd.getColumnCount();
            	Map<String,Integer> map = new HashMap<String,Integer>();
            	for(int count = 1; count <= columnsCount; count++){
            		String columnName = rsmd.getColumnName(count);
            		for(int i = 0; i < descriptors.length; i++){
            			if(columnName.equalsIgnoreCase(descriptors[i].getName())){
            				map.put(columnName, i);
            				break;
            			}
            		}
            	}
            	return map;
    	}
        
    /**
     * A SQL error other than -4470 is rethrown as a plain Exception. Error -4470 goes through the
     * retry below.
     */
    private synchronized List<MaskingComplianceDetailsBean> getComplianceData(PreparedStatement stmt) throws Exception {

        List<MaskingComplianceDetailsBean> list = new ArrayList<MaskingComplianceDetailsBean>();
    	ResultSet rs = null;
        if(stmt!=null){
        	try {
        		rs = stmt.executeQuery();
        		if(rs!=null){
            		while(rs.next()){
            			MaskingComplianceDetailsBean bean = new MaskingComplianceDetailsBean(locale);
            			ResultSetMetaData rsmd = rs.getMetaData();
            			// A row whose metadata reports a column count other than 14 is left out
            			// rather than failing. The metadata is fetched again for each row.
            			if(rsmd.getColumnCount()==14){
            				bean.setData_store_name(rs.getString(1));
                			bean.setDatastoreSchema_name(rs.getString(2));
                			bean.setColumn_name(rs.getString(3));
                			bean.setVendor(rs.getString(4));
                			bean.setClassification_id(rs.getString(5));
                			bean.setName(rs.getString(6));
                			bean.setService_type(rs.getString(7));
                			bean.setUpdate_time(rs.getString(8));
                			bean.setUpdate_user(rs.getString(9));
                			bean.setPolicy_id(rs.getString(10));
                			bean.setTable_map_name(rs.getString(11));
                			bean.setTable_map_is_local(rs.getString(12));
                			bean.setColumn_map_name(rs.getString(13));
                			bean.setColumn_map_is_local(rs.getString(14));
                			list.add(bean);
            			}
            		}
            	}
        		return list;
        		
            } catch (SQLException e) {
            	/**
            	 * On SQL error -4470 the query is run again, up to a limited number of attempts;
            	 * once the attempts are used up the counter is reset and null is returned.
            	 */
            		
				if (e.getErrorCode() == -4470) {
					try {
						// With the <= test, counts 1 to 6 each re-run the query with a freshly
						// prepared statement. The counter is then reset to 0 and null is returned.
						if(ENFORCEMENT_RETRY_COUNT <= MAX_RETRY_COUNT){
							ENFORCEMENT_RETRY_COUNT+=1;
							System.err.println("Retrying the call for enforcement : "+ENFORCEMENT_RETRY_COUNT+" ATTEMPT");
							synchronized (statementCache) {
								// Removing the statement through the values view drops its cache
								// entry without closing it. The nested handler call then misses
								// the cache and prepares a new statement.
								statementCache.values().remove(stmt);
							}
							return handleGetMaskingComplianceData(locale);
						} else {
							ENFORCEMENT_RETRY_COUNT = 0;
							return null;
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				} else {
					throw new Exception("Data Masking detail could not be processed. Error: "+e.getMessage());
				}
            } catch (Exception e){
                // Non-SQL failures, for example inside a setter, are rewrapped with only the
                // original message.
                throw new Exception("Data Masking detail could not be processed. Error: "+e.getMessage());
            } finally {
                if(rs != null){
                    try{ rs.close(); } catch(SQLException e) {}
                }
            }
            // Reached when the retry itself threw; the rows
            // collected before the failure are returned.
            return list;
        }
        return list;
    }
    

	/**
	 * Unlike the retry path, this closes the statements it removes. Holding the cache lock keeps
	 * the purge from interleaving with the lookups and inserts in getPreparedStatement.
	 */
	private void destroyInstance(String aliasName) {
	    // purge the cache of any lingering statements on this connection
	    synchronized (statementCache) {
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
	}
	
	public void connectSuccessful(DatabaseConnectionEvent event) {
	    // nothing happens here
	}
	
	public void aboutToBeDisconnected(DatabaseConnectionEvent event) {
	}
	
	/**
	 * Both a disconnect and a lost connection purge the alias's statements, so later reports
	 * prepare new ones on the connection that is then current.
	 */
	public void disconnectSuccessful(DatabaseConnectionEvent event) {
	    destroyInstance(event.getDataSourceAlias());
	}
	
	public void connectionLost(DatabaseConnectionEvent event) {
	    destroyInstance(event.getDataSourceAlias());
	}
	
}
