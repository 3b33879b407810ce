package com.ibm.nex.dm.provider.lookup;

import com.ibm.nex.datamask.DefaultDataMaskContext;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.SessionRequestInfo;
import com.ibm.nex.datastore.component.jdbc.JdbcDatastoreProvider;

import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mutable holder of lookup state for one masking operation; most fields start null and are only
 * checked where noted.
 */
public class DefaultLookupMaskContext extends DefaultDataMaskContext implements
		LookupMaskContext {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.lookup/src/main/java/com/ibm/nex/datamask/lookup/DefaultLookupMaskContext.java,v 1.1 2008-04-03 01:01:05 devuser1 Exp $";
	

	private Boolean cache;
	private JdbcDatastoreProvider jdbcdataStoreProvider;
	private SessionRequestInfo sessionRequest;
	private Session session;
	private Metadata metaData;
	private String table;
	/**
	 * Zero until set; the provider's hash rejects a zero maxValue and the random key depends on
	 * it.
	 */
	private long maxValue = 0;
	/**
	 * Never negative, because the setter rejects values below zero.
	 */
	private long hashValue = 0;

	// Current value in each column and if we need to ignore each column for mask
	private List<Map.Entry<String, String>> currentColumnValues = null;
	/**
	 * Both column values and ignore flags stay null until set, so readers must allow for null.
	 */
	private Map<String, Integer> ignoreFlags = null;
	/**
	 * Starts as an empty map and can never be set to null.
	 */
	private Map<String, PreparedStatement> preparedStatementMap = new HashMap<String, PreparedStatement>();
	
	/**
	 * normalizeExpressionList - Normalization expression specified by the consuming application
	 */
	private List<String> normalizeExpressionList = new ArrayList<String>();

	
	/**
	 * @return the currentColumnValues
	 */
	public List<Map.Entry<String, String>> getCurrentColumnValues() {
		// Returns the stored list itself, not a copy.
		return currentColumnValues;
	}

	public long getHashValue() {
		return hashValue;
	}
	
	/**
	 * @return the ignoreFlags
	 */
	public Map<String, Integer> getIgnoreFlags() {
		return ignoreFlags;
	}

	/**
	 * @return the jdbcdataStoreProvider
	 */
	public JdbcDatastoreProvider getJdbcdataStoreProvider() {
		return jdbcdataStoreProvider;
	}

	/**
	 * @return the maxValue
	 */
	public long getMaxValue() {
		return maxValue;
	}

	/**
	 * @return the metaData
	 */
	public Metadata getMetaData() {
		return metaData;
	}

	/**
	 * @return the normalizeExpressionList
	 */
	public List<String> getNormalizeExpressionList() {
		return normalizeExpressionList;
	}

	/**
	 * @return the preparedStatementMap
	 */
	final public Map<String, PreparedStatement> getPreparedStatementMap() {
		return preparedStatementMap;
	}

	/**
	 * @return the session
	 */
	public Session getSession() {
		return session;
	}

	/**
	 * @return the sessionRequest
	 */
	public SessionRequestInfo getSessionRequest() {
		return sessionRequest;
	}

	/**
	 * @return the table
	 */
	public String getTable() {
		return table;
	}

	/**
	 * @param currentColumnValues the currentColumnValues to set
	 */
	public void setCurrentColumnValues(
			List<Map.Entry<String, String>> currentColumnValues) {
		this.currentColumnValues = currentColumnValues;
	}

	public void setHashValue(long hashValue) {
		// Negative values are reserved for the error codes returned by hash, so they cannot be
		// stored as a hash value.
		if (hashValue < 0) {
			throw new IllegalArgumentException("Hash Value must be greater than or equal to 0, but "
				 + hashValue + " was passed.");
		}
		this.hashValue = hashValue;
	}

	/**
	 * @param ignoreFlags the ignoreFlags to set
	 */
	public void setIgnoreFlags(Map<String, Integer> ignoreFlags) {
		this.ignoreFlags = ignoreFlags;
	}

	/**
	 * @param jdbcdataStoreProvider the jdbcdataStoreProvider to set
	 */
	public void setJdbcdataStoreProvider(
			JdbcDatastoreProvider jdbcdataStoreProvider) {
		this.jdbcdataStoreProvider = jdbcdataStoreProvider;
	}

	/**
	 * @param value the maxValue to set
	 */
	public void setMaxValue(long value) {
		// Not validated; zero or negative values are only caught, if at all, when hashing or
		// drawing a key.
		this.maxValue = value;
	}

	/**
	 * @param metaData the metaData to set
	 */
	public void setMetaData(Metadata metaData) {
		this.metaData = metaData;
	}

	/**
	 * @param normalizeExpressionList the normalizeExpressionList to set
	 */
	public void setNormalizeExpressionList(List<String> normalizeExpressionList) {
		if (normalizeExpressionList == null) {
			throw new IllegalArgumentException("Cannot specify a null normalizeExpressionList.");
		}
		// Kept by reference, like the other collections in this context.
		this.normalizeExpressionList = normalizeExpressionList;
	}

	/**
	 * @param preparedStatementMap the preparedStatementMap to set
	 */
	final public void setPreparedStatementMap(
			Map<String,PreparedStatement> preparedStatementMap) {
		if (preparedStatementMap == null) {
			throw new IllegalArgumentException("Cannot specify a null preparedStatementMap.");
		}
		// The map is shared with the caller, not copied.
		this.preparedStatementMap = preparedStatementMap;
	}

	/**
	 * @param session the session to set
	 */
	public void setSession(Session session) {
		this.session = session;
	}

	/**
	 * @param sessionRequest the sessionRequest to set
	 */
	public void setSessionRequest(SessionRequestInfo sessionRequest) {
		this.sessionRequest = sessionRequest;
	}

	/**
	 * @param table the table to set
	 */
	public void setTable(String table) {
		this.table = table;
	}
}
