/*
 * Runs a callable statement and serves its out parameters by index. Initialization builds
 * m_OutParams, the 1-based indexes of parameters the record definition marks as out or return
 * values, and picks a slot offset from the query kind. executeUpdate keeps the parameter cursor
 * returned by execution; each index-based getter maps its index to an out-parameter ordinal,
 * fetches the Variant at ordinal plus offset from that cursor's buffer, and remembers it for
 * wasNull. The getters throw until a parameter cursor is held, which executeUpdate and
 * setParamRowCurs provide.
 */
package com.melvatra.jdbc;

import com.melvatra.navapi.ParamDef;
import com.melvatra.navapi.QSpec;
import com.melvatra.navapi.RecDef;
import com.melvatra.navapi.RowCur;
import com.melvatra.navapi.Variant;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

public class NvCallableStatementBase extends NvPreparedStatement {
	
	/**
	 * Variant from the latest index-based getter; null until one succeeds, and in that state
	 * wasNull throws.
	 */
	private Variant m_LastParam = null;
	/**
	 * Added to an out-parameter ordinal to find its buffer slot: 1 by default, 0 when
	 * QSpec.returnStatus is true for the query kind.
	 */
	private int m_StepInParam = 1;
	/**
	 * 1-based parameter indexes of out and return-value parameters, in declaration order; an
	 * entry's position is that parameter's ordinal.
	 */
	private int[] m_OutParams;	
	protected NvCallableStatementBase() {}
	
	NvCallableStatementBase(NvConnectionBase connection, String sql) throws SQLException {
        super(connection, sql);        
    }
    
    protected void initCallableStatement() throws SQLException {  	
    	if (QSpec.returnStatus(m_queryKind)) 
    		m_StepInParam = 0;
    	
    	prepareOutParams();
    }
    
    /**
     * Re-prepares the stored SQL and then rebuilds the offset and out-parameter map, so index
     * mapping follows the new record definition.
     */
    protected void reInitCallableStatement() throws SQLException {
    	reInitPreparedStatement(m_sSql); 
    	if (QSpec.returnStatus(m_queryKind)) 
    		m_StepInParam = 0;
    	prepareOutParams();
    }
        
	
	public synchronized ResultSet executeQuery() throws SQLException {        
		verifyOpenState();
		resetResultSet();
	    setParams();
	    RowCur rc = null;
	    rc = m_qs.execute(m_execFlags);
	    // Stream mode is requested only when m_resultSetTypeCode is 0 and the connection
	    // properties enable it.
	    if (m_resultSetTypeCode == 0) {
	    	if (m_Connection.m_connectProperties.getEnableStreamMode())
	    		rc.setStreamMode(true);
	    }
	    if (m_Connection.m_connectProperties.getBlobCodepage() != null) {
	    	rc.setBlobCodepage(m_Connection.m_connectProperties.getBlobCodepage());
	    }
	    // A parameter cursor carries out values, not rows, so it cannot back a ResultSet.
	    if (rc == null || rc.isParamRowset())
	         throw NvSQLWarning.createSQLException("NO_ROWSET_QUERY", "S1010");
	    		
	    m_CurrentResultSet = NvResultSet.createResultSet(this, rc);
	    m_CurrentResultSet.setAutoCloseStatement(m_bAutoClose);
        m_CurrentResultSet.setCallableStmtExecQueryRequest(true);
	    return m_CurrentResultSet;
	}
	
	public synchronized int executeUpdate() throws SQLException {		
		int updateCount = 0;
		RowCur rc = null;
		verifyOpenState();				 
		setParams();		 
		// Kind 1 runs the statement and keeps its cursor; kind 4 runs it as a batch with a
		// constant flag value and takes the count; any other kind executes nothing and leaves
		// updateCount at 0.
		if ( m_queryKind == 1) {
			rc = m_qs.execute(m_execFlags); 
		    if (m_resultSetTypeCode == 0) {
		    	if (m_Connection.m_connectProperties.getEnableStreamMode())
		    		rc.setStreamMode(true);
		    }
		    if (m_Connection.m_connectProperties.getBlobCodepage() != null) {
		    	rc.setBlobCodepage(m_Connection.m_connectProperties.getBlobCodepage());
		    }
		}
		else if ( m_queryKind == 4 )	 {
			updateCount = m_qs.executeBatch(2097184);
		}
		 	
		// A row-producing cursor means the statement was a query, so no update count exists.
		if (rc != null && !rc.isParamRowset()) {		     				    	
			 throw NvSQLWarning.createSQLException("NO_UPDATE_COUNT_QUERY", "S1010");		     
		}
		else {
			// The previous parameter cursor is destroyed unless execution returned the same
			// object; when rc is null (any kind but 1) the field is cleared and later
			// out-parameter getters throw NO_OUT_PARAM.
			if (m_ParamRowCurs != null && m_ParamRowCurs != rc)
				m_ParamRowCurs.destroy();
			m_ParamRowCurs = rc;
			if (m_ParamRowCurs != null) {
				// ausing the following ensure that the paramrowcur has a row (even if null row, and the variant can be access)
				// this makes handling for the wasnull in getouttparameter easier and simpler
				m_ParamRowCurs.getParamRowset();
			}
	    }
		return updateCount;
		
	}
	
	public synchronized boolean execute() throws SQLException {
		verifyOpenState();
		resetResultSet();
		setParams();  
        return execute(m_queryKind);                
	}
    	
    protected void finalize() throws Throwable {
    	super.finalize();
    }
    
    /**
     * Registration records nothing; prepareOutParams already knows the out parameters from the
     * record definition.
     */
    public synchronized void registerOutParameter(int paramIndex, int targetSqlType)
			throws SQLException {}
	
    public synchronized void registerOutParameter(int paramIndex, int targetSqlType, int scale) throws SQLException {}
	
	/**
	 * Reports on the parameter read last by any index-based getter, not on a given index.
	 */
	public synchronized boolean wasNull() throws SQLException {
		verifyOpenState();
		if (m_LastParam == null)
			throw NvSQLWarning.createSQLException("NO_GETBEFORE_WASNULL", "S1C00");
		
		return m_LastParam.isNull();	
	}
	
	/**
	 * Each getter below repeats this pattern: check the statement is open, resolve the parameter
	 * into m_LastParam, then convert it with the matching Variant accessor.
	 */
	public synchronized String getString(int parameterIndex) throws SQLException {
		verifyOpenState();
		GetOutParam(parameterIndex);
		return m_LastParam.getString();
	}
	
	public synchronized boolean getBoolean(int parameterIndex) throws SQLException {
		verifyOpenState();
		GetOutParam(parameterIndex);
		return m_LastParam.getBoolean();
	}
	
	public synchronized byte getByte(int parameterIndex) throws SQLException {
		verifyOpenState();
		GetOutParam(parameterIndex);
		return m_LastParam.getByte();		
	}
	
	public synchronized short getShort(int parameterIndex) throws SQLException {
		verifyOpenState();
		GetOutParam(parameterIndex);
		return m_LastParam.getShort();
	}
	
	public synchronized int getInt(int parameterIndex) throws SQLException {
		verifyOpenState();
		GetOutParam(parameterIndex);
		return m_LastParam.getInt();		
	}
	
	public synchronized long getLong(int parameterIndex) throws SQLException {
		verifyOpenState();
		GetOutParam(parameterIndex);
		return m_LastParam.getLong();
	}
	
	public synchronized float getFloat(int parameterIndex) throws SQLException {
		verifyOpenState();
		GetOutParam(parameterIndex);
		return m_LastParam.getFloat();
	}
	
	public synchronized double getDouble(int parameterIndex) throws SQLException {
		verifyOpenState();
		GetOutParam(parameterIndex);
		return m_LastParam.getDouble();
	}
	
	/**
	 * The scale is passed straight to the Variant conversion.
	 */
	public synchronized BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
		verifyOpenState();
		GetOutParam(parameterIndex);
		return m_LastParam.getBigDecimal(scale);
	}
	
	public synchronized byte[] getBytes(int parameterIndex) throws SQLException {
		verifyOpenState();
		GetOutParam(parameterIndex);
		return m_LastParam.getBytes();
	}
	
	public synchronized Date getDate(int parameterIndex) throws SQLException {
		verifyOpenState();
		GetOutParam(parameterIndex);
		return m_LastParam.getDate();
	}
	
	public synchronized Time getTime(int parameterIndex) throws SQLException {
		verifyOpenState();
		GetOutParam(parameterIndex);
		return m_LastParam.getTime();
	}
	
	public synchronized Timestamp getTimestamp(int parameterIndex) throws SQLException {
		verifyOpenState();
		GetOutParam(parameterIndex);
		return m_LastParam.getTimestamp();
	}
	
	public synchronized Object getObject(int parameterIndex) throws SQLException {
		verifyOpenState();
		GetOutParam(parameterIndex);
		return m_LastParam.getObject();
	}
	
	/**
	 * Example: parameters 1 IN, 2 OUT and 3 OUT give m_OutParams {2, 3}; getInt(3) resolves
	 * ordinal 1 and reads slot 1+1 = 2, or slot 1 when the offset is 0.
	 */
	private void GetOutParam(int parameterIndex) throws SQLException  {
		verifyParamIndex(parameterIndex);
		if (m_ParamRowCurs == null)
			throw NvSQLWarning.createSQLException("NO_OUT_PARAM", "S1C00");
			
		int outParamInx = getOutParamIndex(parameterIndex);
			
		m_LastParam = m_ParamRowCurs.getBufDef().getVariantByIndex(outParamInx+m_StepInParam);
	}
	
	/**
	 * Linear search of m_OutParams; an index that is not an out parameter falls back to ordinal 0,
	 * the first out parameter's slot.
	 */
	private int getOutParamIndex(int nCol) {
		int nLen = m_OutParams.length;
		for (int i = 0; i < nLen; i++) {
			if (m_OutParams[i] == nCol)
				return i;
		}
		
		return 0;
	}
	
	/**
	 * Sizes the array by getOutParamCount and fills it in one pass over all parameters, so it
	 * relies on that count equalling the parameters flagged out or return value; four parameters
	 * with the 2nd and 4th out give {2, 4}.
	 */
	private void prepareOutParams() throws SQLException {
		RecDef rd = getRecDef();
		int cnt = rd.getParamCount();
		m_OutParams = new int[rd.getOutParamCount()];			
		int j = 0;
		for (int i = 0; i < cnt; i++){
			ParamDef pd = rd.getParam(i);
			if ( pd.isOut() || pd.isReturnVal() ) 
			{				
				m_OutParams[j] = i+1; // out param index should be 1 based
				j++;
			}
		} 	
	}
	
	
	/**
	 * Installs a parameter cursor produced elsewhere for the getters; unlike executeUpdate, it
	 * does not destroy the cursor held before.
	 */
	public void setParamRowCurs(RowCur rc) throws SQLException {
		m_ParamRowCurs = rc;
		if (m_ParamRowCurs != null) {
			// ausing the following ensure that the paramrowcur has a row (even if null row, and the variant can be access)
			// this makes handling for the wasnull in getouttparameter easier and simpler
			m_ParamRowCurs.getParamRowset();
		}
		
	}
	public RowCur getParamRowCurs() {
		return m_ParamRowCurs;
	}
 
}
