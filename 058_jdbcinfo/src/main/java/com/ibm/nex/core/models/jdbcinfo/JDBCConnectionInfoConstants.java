package com.ibm.nex.core.models.jdbcinfo;

/**
 * The Interface JDBCConnectionInfoConstants.
 */
public interface JDBCConnectionInfoConstants {

	/** The Constant JDBC_SCHEMA. */
	static final String JDBC_SCHEMA = "jdbc"; //$NON-NLS-1$

	/** The Constant PROTOCOL_DB2. */
	static final String PROTOCOL_DB2 = "db2"; //$NON-NLS-1$
	
	/** The Constant PROTOCOL_DERBY. */
	static final String PROTOCOL_DERBY = "derby"; //$NON-NLS-1$

	/** The Constant PROTOCOL_ORACLE. */
	static final String PROTOCOL_ORACLE = "oracle"; //$NON-NLS-1$
	
	/** The Constant PROTOCOL_MICROSOFT. */
	static final String PROTOCOL_MICROSOFT = "microsoft"; //$NON-NLS-1$
	
	/** The Constant PROTOCOL_SQLSERVER. */
	static final String PROTOCOL_SQLSERVER = "sqlserver"; //$NON-NLS-1$
	
	/**
	 * This is matched against the whole token after "jdbc:". The tokenizer splits only on ':' and
	 * ';', so the hyphen stays inside the token.
	 */
	static final String PROTOCOL_INFORMIX = "informix-sqli"; //$NON-NLS-1$
	
	/**
	 * Protocols are compared with equals, so the case must match exactly.
	 */
	static final String PROTOCOL_SYBASE = "sybase"; //$NON-NLS-1$
}
