package com.ibm.nex.dm.provider.lookup;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.SessionRequestInfo;
import com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider;

import java.sql.PreparedStatement;
import java.util.List;
import java.util.Map;

/**
 * Lookup state for masking; getMaxValue bounds keys from hash and random draws.
 */
public interface LookupMaskContext extends DataMaskContext {
	String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.lookup/src/main/java/com/ibm/nex/datamask/lookup/LookupMaskContext.java,v 1.5 2008-04-03 01:01:05 devuser1 Exp $";

	/**
	 * @return the currentColumnValues
	 */
	public List<Map.Entry<String, String>> getCurrentColumnValues();

	/**
	 * @return the ignoreFlags
	 */
	public Map<String, Integer> getIgnoreFlags();

	/**
	 * @return the jdbcdataStoreProvider
	 */
	public JdbcDatastoreProvider getJdbcdataStoreProvider();

	/**
	 * @return the maxValue
	 */
	public long getMaxValue();

	/**
	 * @return the metaData
	 */
	public Metadata getMetaData();

	/**
	 * @return the session
	 */
	public Session getSession();

	/**
	 * @return the sessionRequest
	 */
	public SessionRequestInfo getSessionRequest();
	
	/**
	 * @return the table
	 */
	public String getTable();

	/**
	 * @param currentColumnValues the currentColumnValues to set
	 */
	public void setCurrentColumnValues(
			List<Map.Entry<String, String>> currentColumnValues);

	/**
	 * @param ignoreFlags the ignoreFlags to set
	 */
	public void setIgnoreFlags(Map<String, Integer> ignoreFlags);

	/**
	 * @param jdbcdataStoreProvider the jdbcdataStoreProvider to set
	 */
	public void setJdbcdataStoreProvider(
			JdbcDatastoreProvider jdbcdataStoreProvider);

	/**
	 * @param maxValue the maxValue to set
	 */
	public void setMaxValue(long maxValue);

	/**
	 * @param metaData the metaData to set
	 */
	public void setMetaData(Metadata metaData);

	/**
	 * @param session the session to set
	 */
	public void setSession(Session session);

	/**
	 * @param sessionRequest the sessionRequest to set
	 */
	public void setSessionRequest(SessionRequestInfo sessionRequest);

	/**
	 * @param table the table to set
	 */
	public void setTable(String table);

	/**
	 * 
	 * @return the preparedStatementMap
	 */
	public Map<String, PreparedStatement> getPreparedStatementMap();
	
	/**
	 * @param preparedStatementMap the preparedStatementMap to set
	 */
	public void setPreparedStatementMap(Map<String,PreparedStatement> preparedStatementMap);
	
	/**
	 * Entries line up by index with the values being hashed; an empty list means no normalization.
	 */
	public List<String> getNormalizeExpressionList();
	
	public void setNormalizeExpressionList(List<String> normalizeExpressionList);
	
    /**
     * Implementations may reject negative values, which collide with hash error codes.
     */
    public void setHashValue(long hashValue);

    public long getHashValue();
}
