/*
 * Wraps a java.sql.DatabaseMetaData so that each query against it is recorded through a Log before
 * and after it is forwarded to the driver. Each wrapper follows one sequence. logCall opens a
 * StringBuffer for the call, and logParam appends any arguments. preCallFlush runs before the
 * driver is entered, and then either logReturn records the result or logReturnSQLExp records the
 * failure and supplies the exception to throw. Methods that return a ResultSet hand back a
 * LogResultSet built on the same Log, so reads on metadata results pass through the logging layer
 * too. The two fields are set once by the constructor and read by every method, while each call
 * builds its own local buffer.
 */
package com.melvatra.log;

/** This class handles all the delegations and logging of the DatabaseMetaData methods.
 * @see		java.sql.DatabaseMetaData
 */
public class LogDatabaseMetaDataBase /*not final*/{

	/**
	 * The driver's metadata object that each wrapper forwards to. It is protected, so a subclass
	 * can call it directly; such calls skip the logging sequence these wrappers perform.
	 */
	protected java.sql.DatabaseMetaData m_internal;
	/**
	 * Builds and records the entry for each call. This same instance is passed into every
	 * LogResultSet created below, so result sets obtained here log through the same Log.
	 */
	protected Log m_log;

	/**
	 * Stores both references as given, without checks or copies. A null log fails every wrapper
	 * with a NullPointerException at its first statement, because m_log is dereferenced there.
	 * Calls made directly on meta by other code are not seen by this wrapper.
	 */
	public LogDatabaseMetaDataBase(java.sql.DatabaseMetaData meta, Log log) 
	{	m_internal = meta; 
		m_log = log; 
	}

	/**
	 * Sets the pattern that the no-argument wrappers repeat. sbuff is created outside the try so
	 * the catch can still reach it, and the driver runs only after preCallFlush. An unchecked
	 * exception from the driver is not caught, so it leaves with the call opened but with no
	 * return or failure recorded.
	 */
	public boolean allProceduresAreCallable() throws java.sql.SQLException
	{
		// logCall is given the wrapped object and the method name as a literal string. The
		// StringBuffer it returns holds this call's record through the later steps, and because it
		// is local, concurrent calls never write into the same buffer.
		StringBuffer sbuff = m_log.logCall(m_internal, "allProceduresAreCallable");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.allProceduresAreCallable();
			// logReturn records the boolean only on the success path. A failed call reaches
			// logReturnSQLExp instead, and never both.
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * Follows the same sequence as allProceduresAreCallable. Only the name string and the
	 * delegated method differ, and the boolean passes through unchanged.
	 */
	public boolean allTablesAreSelectable() throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "allTablesAreSelectable");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.allTablesAreSelectable();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * A String result goes to the String overload of logReturn and is returned as received. A null
	 * URL from the driver is passed to logReturn and then returned as null, with no substitution
	 * here.
	 */
	public String getURL() throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "getURL");
		try
		{	m_log.preCallFlush(sbuff);
			String ret = m_internal.getURL();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The user name comes straight from the driver and passes through this wrapper untouched. It
	 * is recorded by logReturn before the caller sees it, in the same way as getURL.
	 */
	public String getUserName() throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "getUserName");
		try
		{	m_log.preCallFlush(sbuff);
			String ret = m_internal.getUserName();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The read-only flag is fetched fresh from the driver on each call. The wrapper keeps no
	 * cached value, so two calls produce two separate log records and two driver round trips.
	 */
	public boolean isReadOnly() throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "isReadOnly");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.isReadOnly();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * nullsAreSortedHigh and the three queries that follow are forwarded on their own. The wrapper
	 * does not check them against one another, so a caller that asks all four produces four
	 * independent records, each with the driver's own answer.
	 */
	public boolean nullsAreSortedHigh() throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "nullsAreSortedHigh");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.nullsAreSortedHigh();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean nullsAreSortedLow() throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "nullsAreSortedLow");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.nullsAreSortedLow();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean nullsAreSortedAtStart() throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "nullsAreSortedAtStart");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.nullsAreSortedAtStart();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * Same sequence as the other sort-order queries. The brace position differs from the earlier
	 * wrappers, but the steps and their order are identical.
	 */
	public boolean nullsAreSortedAtEnd() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "nullsAreSortedAtEnd");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.nullsAreSortedAtEnd();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }
	
	/**
	 * The product name and version strings come back unparsed. Any comparison a caller makes on
	 * them happens after logReturn has already recorded the raw text.
	 */
	public String getDatabaseProductName() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getDatabaseProductName");
		try
		{	m_log.preCallFlush(sbuff);
			String ret = m_internal.getDatabaseProductName();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public String getDatabaseProductVersion() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getDatabaseProductVersion");
		try
		{	m_log.preCallFlush(sbuff);
			String ret = m_internal.getDatabaseProductVersion();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The driver name and version are handled like the product strings: one logCall, then
	 * preCallFlush, then the delegated call and logReturn with the String as given.
	 */
	public String getDriverName() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getDriverName");
		try
		{	m_log.preCallFlush(sbuff);
			String ret = m_internal.getDriverName();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public String getDriverVersion() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getDriverVersion");
		try
		{	m_log.preCallFlush(sbuff);
			String ret = m_internal.getDriverVersion();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * There is no try/catch here because this delegated method declares no SQLException, so there
	 * is no path to logReturnSQLExp. For a driver at version 4.2, this wrapper returns 4 and
	 * getDriverMinorVersion returns 2, each logged as a separate call through the int overload of
	 * logReturn.
	 */
	public int getDriverMajorVersion() {
		StringBuffer sbuff = m_log.logCall(m_internal, "getDriverMajorVersion");
		m_log.preCallFlush(sbuff);
		int ret = m_internal.getDriverMajorVersion();
		m_log.logReturn(sbuff, ret);
		return ret;
    }

	/**
	 * Mirrors getDriverMajorVersion, with no checked exception path. An unchecked exception from
	 * the driver leaves after preCallFlush with no return recorded.
	 */
	public int getDriverMinorVersion() {
		StringBuffer sbuff = m_log.logCall(m_internal, "getDriverMinorVersion");
		m_log.preCallFlush(sbuff);
		int ret = m_internal.getDriverMinorVersion();
		m_log.logReturn(sbuff, ret);
		return ret;
    }

	/**
	 * A boolean passthrough using the standard try sequence, so a SQLException from the driver is
	 * recorded by logReturnSQLExp before it propagates.
	 */
	public boolean usesLocalFiles() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "usesLocalFiles");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.usesLocalFiles();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean usesLocalFilePerTable() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "usesLocalFilesPerTable");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.usesLocalFilePerTable();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * Starts the identifier-case group. To learn how unquoted identifiers are stored, a caller
	 * typically asks storesUpperCaseIdentifiers, storesLowerCaseIdentifiers and
	 * storesMixedCaseIdentifiers in turn, which gives three separate log records, because each is
	 * its own forwarded call.
	 */
	public boolean supportsMixedCaseIdentifiers()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsMixedCaseIdentifiers");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsMixedCaseIdentifiers();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean storesUpperCaseIdentifiers()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "storesUpperCaseIdentifiers");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.storesUpperCaseIdentifiers();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean storesLowerCaseIdentifiers()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "storesLowerCaseIdentifiers");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.storesLowerCaseIdentifiers();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean storesMixedCaseIdentifiers()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "storesMixedCaseIdentifiers");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.storesMixedCaseIdentifiers();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The quoted-identifier variants mirror the unquoted ones above. Each keeps its own name
	 * string, so the records for quoted and unquoted case handling can be told apart.
	 */
	public boolean supportsMixedCaseQuotedIdentifiers()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsMixedCaseQuotedIdentifiers");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsMixedCaseQuotedIdentifiers();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean storesUpperCaseQuotedIdentifiers()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "storesUpperCaseQuotedIdentifiers");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.storesUpperCaseQuotedIdentifiers();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean storesLowerCaseQuotedIdentifiers()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "storesLowerCaseQuotedIdentifiers");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.storesLowerCaseQuotedIdentifiers();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean storesMixedCaseQuotedIdentifiers()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "storesMixedCaseQuotedIdentifiers");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.storesMixedCaseQuotedIdentifiers();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The quote string is returned as the driver gives it. Under JDBC, a driver that does not
	 * support identifier quoting returns a single space, and that space is passed through and
	 * logged like any other value.
	 */
	public String getIdentifierQuoteString() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getIdentifierQuoteString");
		try
		{	m_log.preCallFlush(sbuff);
			String ret = m_internal.getIdentifierQuoteString();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The keyword and function lists are single comma-separated Strings under JDBC. Each is logged
	 * and returned whole; this wrapper does not split or parse them.
	 */
	public String getSQLKeywords() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getSQLKeywords");
		try
		{	m_log.preCallFlush(sbuff);
			String ret = m_internal.getSQLKeywords();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public String getNumericFunctions() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getNumericFunctions");
		try
		{	m_log.preCallFlush(sbuff);
			String ret = m_internal.getNumericFunctions();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public String getStringFunctions() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getStringFunctions");
		try
		{	m_log.preCallFlush(sbuff);
			String ret = m_internal.getStringFunctions();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public String getSystemFunctions() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getSystemFunctions");
		try
		{	m_log.preCallFlush(sbuff);
			String ret = m_internal.getSystemFunctions();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public String getTimeDateFunctions() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getTimeDateFunctions");
		try
		{	m_log.preCallFlush(sbuff);
			String ret = m_internal.getTimeDateFunctions();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The escape string is returned unchanged. Callers that build LIKE patterns from it rely on
	 * receiving the driver's exact value, and nothing here alters it.
	 */
	public String getSearchStringEscape() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getSearchStringEscape");
		try
		{	m_log.preCallFlush(sbuff);
			String ret = m_internal.getSearchStringEscape();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * Extra name characters come back as one String. An empty result from the driver passes
	 * through as empty.
	 */
	public String getExtraNameCharacters()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getExtraNameCharacters");
		try
		{	m_log.preCallFlush(sbuff);
			String ret = m_internal.getExtraNameCharacters();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The ALTER TABLE capability queries are forwarded one at a time. Each answer is recorded
	 * separately, so a caller asking about both add and drop produces two records.
	 */
	public boolean supportsAlterTableWithAddColumn()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsAlterTableWithAddColumn");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsAlterTableWithAddColumn();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsAlterTableWithDropColumn()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsAlterTableWithDropColumn");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsAlterTableWithDropColumn();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsColumnAliasing()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsColumnAliasing");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsColumnAliasing();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * A boolean passthrough like the capability queries around it, with the standard sequence and
	 * exception path.
	 */
	public boolean nullPlusNonNullIsNull()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "nullPlusNonNullIsNull");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.nullPlusNonNullIsNull();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * This no-argument supportsConvert and the two-argument overload below pass the same name
	 * string to logCall. Only the fromType and toType parameter entries added by the overload tell
	 * the two apart in the log.
	 */
	public boolean supportsConvert() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsConvert");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsConvert();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The parameters are appended to sbuff before preCallFlush, so the record passed on before the
	 * driver runs already holds the arguments. For example, supportsConvert(Types.INTEGER,
	 * Types.VARCHAR) records fromType as 4 and toType as 12 before the driver is asked.
	 */
	public boolean supportsConvert(int fromType, int toType)
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsConvert");
		try
		{	m_log.logParam(sbuff, "fromType", fromType);
			m_log.logParam(sbuff, "toType", toType);
			m_log.preCallFlush(sbuff);
			// The arguments are forwarded exactly as received. This wrapper does not check that
			// they are valid java.sql.Types codes, so any int reaches the driver.
			boolean ret = m_internal.supportsConvert(fromType, toType);
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The correlation-name queries use the standard sequence.
	 * supportsDifferentTableCorrelationNames below is a separate call with its own record.
	 */
	public boolean supportsTableCorrelationNames()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsTableCorrelationNames");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsTableCorrelationNames();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsDifferentTableCorrelationNames()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsDifferentTableCorrelationNames");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsDifferentTableCorrelationNames();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsExpressionsInOrderBy()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsExpressionsInOrderBy");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsExpressionsInOrderBy();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsOrderByUnrelated()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsOrderByUnrelated");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsOrderByUnrelated();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The GROUP BY capability queries are three distinct forwarded calls. A caller checking all
	 * three gets three log records in the order it asked.
	 */
	public boolean supportsGroupBy() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsGroupBy");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsGroupBy();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsGroupByUnrelated()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsGroupByUnrelated");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsGroupByUnrelated();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsGroupByBeyondSelect()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsGroupByBeyondSelect");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsGroupByBeyondSelect();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsLikeEscapeClause()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsLikeEscapeClause");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsLikeEscapeClause();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * A boolean passthrough, with no parameters to log between logCall and preCallFlush.
	 */
	public boolean supportsMultipleResultSets()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsMultipleResultSets");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsMultipleResultSets();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsMultipleTransactions()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsMultipleTransactions");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsMultipleTransactions();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsNonNullableColumns()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsNonNullableColumns");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsNonNullableColumns();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The grammar and ANSI92 levels are each asked of the driver separately. The wrapper does not
	 * infer one level from another, for example full support implying entry level, so each answer
	 * is the driver's own.
	 */
	public boolean supportsMinimumSQLGrammar()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsMinimumSQLGrammar");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsMinimumSQLGrammar();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsCoreSQLGrammar()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsCoreSQLGrammar");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsCoreSQLGrammar();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsExtendedSQLGrammar()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsExtendedSQLGrammar");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsExtendedSQLGrammar();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsANSI92EntryLevelSQL()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsANSI92EntryLevelSQL");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsANSI92EntryLevelSQL();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsANSI92IntermediateSQL()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsANSI92IntermediateSQL");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsANSI92IntermediateSQL();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsANSI92FullSQL()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsANSI92FullSQL");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsANSI92FullSQL();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * A boolean passthrough with the standard try sequence.
	 */
	public boolean supportsIntegrityEnhancementFacility()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsIntegrityEnhancementFacility");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsIntegrityEnhancementFacility();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The three outer-join queries are forwarded separately. Any relation between their answers is
	 * whatever the driver reports.
	 */
	public boolean supportsOuterJoins() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsOuterJoins");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsOuterJoins();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsFullOuterJoins() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsFullOuterJoins");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsFullOuterJoins();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsLimitedOuterJoins() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsLimitedOuterJoins");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsLimitedOuterJoins();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The term getters return the driver's wording as a String, unchanged.
	 */
	public String getSchemaTerm() throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "getSchemaTerm");
		try
		{	m_log.preCallFlush(sbuff);
			String ret = m_internal.getSchemaTerm();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public String getProcedureTerm() throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "getProcedureTerm");
		try
		{	m_log.preCallFlush(sbuff);
			String ret = m_internal.getProcedureTerm();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public String getCatalogTerm() throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "getCatalogTerm");
		try
		{	m_log.preCallFlush(sbuff);
			String ret = m_internal.getCatalogTerm();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * Reports catalog placement. It pairs with getCatalogSeparator below when building qualified
	 * names, but each is logged and fetched on its own.
	 */
	public boolean isCatalogAtStart() throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "isCatalogAtStart");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.isCatalogAtStart();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public String getCatalogSeparator() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getCatalogSeparator");
		try
		{	m_log.preCallFlush(sbuff);
			String ret = m_internal.getCatalogSeparator();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The schema-usage queries cover different statement kinds and are forwarded one by one, each
	 * with its own name string for logCall.
	 */
	public boolean supportsSchemasInDataManipulation()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsSchemasInDataManipulation");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsSchemasInDataManipulation();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsSchemasInProcedureCalls()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsSchemasInProcedureCalls");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsSchemasInProcedureCalls();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsSchemasInTableDefinitions()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsSchemasInTableDefinitions");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsSchemasInTableDefinitions();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsSchemasInIndexDefinitions()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsSchemasInIndexDefinitions");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsSchemasInIndexDefinitions();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsSchemasInPrivilegeDefinitions()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsSchemasInPrivilegeDefinitions");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsSchemasInPrivilegeDefinitions();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The catalog-usage queries mirror the schema group, with the same sequence and independent
	 * records.
	 */
	public boolean supportsCatalogsInDataManipulation()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsCatalogsInDataManipulation");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsCatalogsInDataManipulation();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsCatalogsInProcedureCalls()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsCatalogsInProcedureCalls");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsCatalogsInProcedureCalls();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsCatalogsInTableDefinitions()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsCatalogsInTableDefinitions");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsCatalogsInTableDefinitions();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsCatalogsInIndexDefinitions()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsCatalogsInIndexDefinitions");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsCatalogsInIndexDefinitions();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsCatalogsInPrivilegeDefinitions()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsCatalogsInPrivilegeDefinitions");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsCatalogsInPrivilegeDefinitions();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * Positioned delete and update are separate capability calls. Neither result is derived from
	 * the other here.
	 */
	public boolean supportsPositionedDelete()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsPositionedDelete");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsPositionedDelete();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsPositionedUpdate()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsPositionedUpdate");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsPositionedUpdate();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsSelectForUpdate()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsSelectForUpdate");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsSelectForUpdate();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * A boolean passthrough, like the capability queries before it.
	 */
	public boolean supportsStoredProcedures()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsStoredProcedures");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsStoredProcedures();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The subquery capability queries are forwarded individually. A caller probing all four or
	 * five gets one record per probe.
	 */
	public boolean supportsSubqueriesInComparisons()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsSubqueriesInComparisons");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsSubqueriesInComparisons();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsSubqueriesInExists()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsSubqueriesInExists");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsSubqueriesInExists();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsSubqueriesInIns()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsSubqueriesInIns");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsSubqueriesInIns();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsSubqueriesInQuantifieds()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsSubqueriesInQuantifieds");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsSubqueriesInQuantifieds();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsCorrelatedSubqueries()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsCorrelatedSubqueries");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsCorrelatedSubqueries();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * supportsUnion and supportsUnionAll are distinct calls with distinct records.
	 */
	public boolean supportsUnion() throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsUnion");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsUnion();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsUnionAll() throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsUnionAll");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsUnionAll();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The four open-across-commit and open-across-rollback queries are independent booleans, each
	 * fetched and logged on its own.
	 */
	public boolean supportsOpenCursorsAcrossCommit()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsOpenCursorsAcrossCommit");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsOpenCursorsAcrossCommit();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsOpenCursorsAcrossRollback()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsOpenCursorsAcrossRollback");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsOpenCursorsAcrossRollback();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsOpenStatementsAcrossCommit()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsOpenStatementsAcrossCommit");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsOpenStatementsAcrossCommit();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsOpenStatementsAcrossRollback()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsOpenStatementsAcrossRollback");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsOpenStatementsAcrossRollback();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The max-length getters return int through the int overload of logReturn. Under JDBC, 0 means
	 * no limit or an unknown limit, and this wrapper passes that 0 through without translating it.
	 */
	public int getMaxBinaryLiteralLength() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getMaxBinaryLiteralLength");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getMaxBinaryLiteralLength();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public int getMaxCharLiteralLength()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getMaxCharLiteralLength");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getMaxCharLiteralLength();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public int getMaxColumnNameLength() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getMaxColumnNameLength");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getMaxColumnNameLength();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The column-count limits follow the same int passthrough, so a 0 from the driver reaches the
	 * caller as 0.
	 */
	public int getMaxColumnsInGroupBy()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getMaxColumnsInGroupBy");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getMaxColumnsInGroupBy();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public int getMaxColumnsInIndex()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getMaxColumnsInIndex");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getMaxColumnsInIndex();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public int getMaxColumnsInOrderBy() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getMaxColumnsInOrderBy");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getMaxColumnsInOrderBy();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public int getMaxColumnsInSelect() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getMaxColumnsInSelect");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getMaxColumnsInSelect();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public int getMaxColumnsInTable() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getMaxColumnsInTable");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getMaxColumnsInTable();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The connection limit is fetched live on each call and is not cached here.
	 */
	public int getMaxConnections() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getMaxConnections");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getMaxConnections();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public int getMaxCursorNameLength()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getMaxCursorNameLength");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getMaxCursorNameLength();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public int getMaxIndexLength() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getMaxIndexLength");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getMaxIndexLength();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public int getMaxSchemaNameLength() 
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getMaxSchemaNameLength");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getMaxSchemaNameLength();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public int getMaxProcedureNameLength()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getMaxProcedureNameLength");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getMaxProcedureNameLength();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public int getMaxCatalogNameLength() 
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getMaxCatalogNameLength");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getMaxCatalogNameLength();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * Pairs with doesMaxRowSizeIncludeBlobs below to interpret the size. The two are separate
	 * calls with separate records.
	 */
	public int getMaxRowSize() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getMaxRowSize");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getMaxRowSize();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * A boolean passthrough that tells how to read the value from getMaxRowSize.
	 */
	public boolean doesMaxRowSizeIncludeBlobs()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "doesMaxRowSizeIncludeBlobs");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.doesMaxRowSizeIncludeBlobs();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * An int passthrough; 0 from the driver is returned as 0 without interpretation.
	 */
	public int getMaxStatementLength()
	throws java.sql.SQLException	
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "getMaxStatementLength");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getMaxStatementLength();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public int getMaxStatements()
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "getMaxStatements");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getMaxStatements();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public int getMaxTableNameLength()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getMaxTableNameLength");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getMaxTableNameLength();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public int getMaxTablesInSelect()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getMaxTablesInSelect");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getMaxTablesInSelect();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public int getMaxUserNameLength()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getMaxUserNameLength");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getMaxUserNameLength();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * Returns the driver's raw isolation code. For example, TRANSACTION_READ_COMMITTED comes back
	 * and is logged as 2, not as a name.
	 */
	public int getDefaultTransactionIsolation()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getDefaultTransactionIsolation");
		try
		{	m_log.preCallFlush(sbuff);
			int ret = m_internal.getDefaultTransactionIsolation();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsTransactions()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsTransactions");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsTransactions();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * level is logged before preCallFlush and forwarded unchecked. A call with 8, which is
	 * TRANSACTION_SERIALIZABLE, records level as 8 and then asks the driver.
	 */
	public boolean supportsTransactionIsolationLevel(int level)
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsTransactionIsolationLevel");
		try
		{	m_log.logParam(sbuff, "level", level);
			m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsTransactionIsolationLevel(level);
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The transaction DDL and DML queries are forwarded independently, so the driver's answers are
	 * not reconciled against one another.
	 */
	public boolean supportsDataDefinitionAndDataManipulationTransactions() 
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsDataDefinitionAndDataManipulationTransactions");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsDataDefinitionAndDataManipulationTransactions();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean supportsDataManipulationTransactionsOnly() 
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "supportsDataManipulationTransactionsOnly");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.supportsDataManipulationTransactionsOnly();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * A boolean passthrough, like the other transaction queries.
	 */
	public boolean dataDefinitionCausesTransactionCommit()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "dataDefinitionCausesTransactionCommit");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.dataDefinitionCausesTransactionCommit();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	public boolean dataDefinitionIgnoredInTransactions()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "dataDefinitionIgnoredInTransactions");
		try
		{	m_log.preCallFlush(sbuff);
			boolean ret = m_internal.dataDefinitionIgnoredInTransactions();
			m_log.logReturn(sbuff, ret);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * Each parameter is logged first, including nulls, which JDBC treats as not narrowing the
	 * search, and then forwarded unchanged. logReturn sees the driver's raw ResultSet before
	 * wrapping, so the logged return refers to the unwrapped object, while the caller receives a
	 * LogResultSet.
	 */
	public java.sql.ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern)
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getProcedures");
		try
		{	m_log.logParam(sbuff, "catalog", catalog);
			m_log.logParam(sbuff, "schemaPattern", schemaPattern);
			m_log.logParam(sbuff, "procedureNamePattern", procedureNamePattern);

			m_log.preCallFlush(sbuff);
			java.sql.ResultSet ret = m_internal.getProcedures(catalog, schemaPattern,  procedureNamePattern);
			m_log.logReturn(sbuff, ret);
			// Wrapping happens only when the driver returns non-null. A null result therefore
			// reaches the caller as null rather than as a wrapper around nothing.
			if (ret != null) ret = new LogResultSet(ret, m_log);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * Four parameters are logged in declaration order before the flush. The result is wrapped like
	 * getProcedures, so reading procedure column rows goes through the same Log.
	 */
	public java.sql.ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern)
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getProcedureColumns");
		try
		{	m_log.logParam(sbuff, "catalog", catalog);
			m_log.logParam(sbuff, "schemaPattern", schemaPattern);
			m_log.logParam(sbuff, "procedureNamePattern", procedureNamePattern);
			m_log.logParam(sbuff, "columnNamePattern", columnNamePattern);
            
			m_log.preCallFlush(sbuff);
			java.sql.ResultSet ret = m_internal.getProcedureColumns(catalog, schemaPattern, procedureNamePattern, columnNamePattern);
			m_log.logReturn(sbuff, ret);
			if (ret != null)
				ret = new LogResultSet(ret, m_log);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * types is logged through an array overload of logParam. A null array, which JDBC reads as all
	 * table types, is passed through to the driver as null.
	 */
	public java.sql.ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String types[]) 
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getTables");
		try
		{	m_log.logParam(sbuff, "catalog", catalog);
			m_log.logParam(sbuff, "schemaPattern", schemaPattern);
			m_log.logParam(sbuff, "tableNamePattern", tableNamePattern);
			m_log.logParam(sbuff, "types", types);

			m_log.preCallFlush(sbuff);
			java.sql.ResultSet ret = m_internal.getTables(catalog, schemaPattern, tableNamePattern, types);
			m_log.logReturn(sbuff, ret);
			// The wrap happens after logReturn, so the recorded return value is the driver's own
			// ResultSet, not the LogResultSet returned to the caller.
			if (ret != null) ret = new LogResultSet(ret, m_log);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * Takes no parameters, so preCallFlush follows logCall directly. The result is wrapped when
	 * non-null.
	 */
	public java.sql.ResultSet getSchemas() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getSchemas");
		try
		{	m_log.preCallFlush(sbuff);
			java.sql.ResultSet ret = m_internal.getSchemas();
			m_log.logReturn(sbuff, ret);
			if (ret != null) ret = new LogResultSet(ret, m_log);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * Same shape as getSchemas: no parameters, the raw result is logged, and a non-null result is
	 * wrapped.
	 */
	public java.sql.ResultSet getCatalogs() throws java.sql.SQLException
	 {
		StringBuffer sbuff = m_log.logCall(m_internal, "getCatalogs");
		try
		{	m_log.preCallFlush(sbuff);
			java.sql.ResultSet ret = m_internal.getCatalogs();
			m_log.logReturn(sbuff, ret);
			if (ret != null) ret = new LogResultSet(ret, m_log);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The table-type listing is wrapped so that reads over its rows are also logged.
	 */
	public java.sql.ResultSet getTableTypes()
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getTableTypes");
		try
		{	m_log.preCallFlush(sbuff);
			java.sql.ResultSet ret = m_internal.getTableTypes();
			m_log.logReturn(sbuff, ret);
			if (ret != null) ret = new LogResultSet(ret, m_log);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }


    /**
     * Pattern arguments are logged exactly as passed, wildcards included, before the driver
     * applies them.
     */
    public java.sql.ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern)
	throws java.sql.SQLException {

		StringBuffer sbuff = m_log.logCall(m_internal, "getColumns");
		try
		{	m_log.logParam(sbuff, "catalog", catalog);
			m_log.logParam(sbuff, "schemaPattern", schemaPattern);
			m_log.logParam(sbuff, "tableNamePattern", tableNamePattern);
			m_log.logParam(sbuff, "columnNamePattern", columnNamePattern);

			m_log.preCallFlush(sbuff);
			java.sql.ResultSet ret = m_internal.getColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern);
			m_log.logReturn(sbuff, ret);
            if (ret != null) ret = new LogResultSet(ret, m_log);
            
            return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * schema and table are plain names here and only columnNamePattern is a pattern, but the
	 * wrapper logs all four the same way and forwards them unchanged.
	 */
	public java.sql.ResultSet getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern)
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getColumnPrivileges");
		try
		{	m_log.logParam(sbuff, "catalog", catalog);
			m_log.logParam(sbuff, "schema", schema);
			m_log.logParam(sbuff, "table", table);
			m_log.logParam(sbuff, "columnNamePattern", columnNamePattern);

			m_log.preCallFlush(sbuff);
			java.sql.ResultSet ret = m_internal.getColumnPrivileges(catalog, schema, table, columnNamePattern);
			m_log.logReturn(sbuff, ret);
			if (ret != null) ret = new LogResultSet(ret, m_log);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * Logs its three arguments, forwards them unchanged, and wraps a non-null result in
	 * LogResultSet.
	 */
	public java.sql.ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern)
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "getTablePrivilegs");
		try
		{	m_log.logParam(sbuff, "catalog", catalog);
			m_log.logParam(sbuff, "schemaPattern", schemaPattern);
			m_log.logParam(sbuff, "tableNamePattern", tableNamePattern);

			m_log.preCallFlush(sbuff);
			java.sql.ResultSet ret = m_internal.getTablePrivileges(catalog, schemaPattern, tableNamePattern);
			m_log.logReturn(sbuff, ret);
			if (ret != null) ret = new LogResultSet(ret, m_log);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * scope is logged as a raw int. For example, DatabaseMetaData.bestRowSession is recorded as 2,
	 * and nullable is logged through the boolean overload before the flush.
	 */
	public java.sql.ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope, boolean nullable)
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "getBestRowIdentifier");
		try
		{	m_log.logParam(sbuff, "catalog", catalog);
			m_log.logParam(sbuff, "schema", schema);
			m_log.logParam(sbuff, "scope", scope);
			m_log.logParam(sbuff, "nullable", nullable);

			m_log.preCallFlush(sbuff);
			java.sql.ResultSet ret = m_internal.getBestRowIdentifier(catalog, schema, table, scope, nullable);
			m_log.logReturn(sbuff, ret);
			if (ret != null) ret = new LogResultSet(ret, m_log);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The three name arguments are logged in order, then the driver call's non-null result is
	 * wrapped.
	 */
	public java.sql.ResultSet getVersionColumns(String catalog, String schema, String table)
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "getVersionColumns");
		try
		{	m_log.logParam(sbuff, "catalog", catalog);
			m_log.logParam(sbuff, "schema", schema);
			m_log.logParam(sbuff, "table", table);

			m_log.preCallFlush(sbuff);
			java.sql.ResultSet ret = m_internal.getVersionColumns(catalog, schema, table);
			m_log.logReturn(sbuff, ret);
			if (ret != null) ret = new LogResultSet(ret, m_log);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * Same sequence as getVersionColumns: three parameters logged, the raw result passed to
	 * logReturn, and a non-null result wrapped.
	 */
	public java.sql.ResultSet getPrimaryKeys(String catalog, String schema, String table)
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "getPrimaryKeys");
		try
		{	m_log.logParam(sbuff, "catalog", catalog);
			m_log.logParam(sbuff, "schema", schema);
			m_log.logParam(sbuff, "table", table);

			m_log.preCallFlush(sbuff);
			java.sql.ResultSet ret = m_internal.getPrimaryKeys(catalog, schema, table);
			m_log.logReturn(sbuff, ret);
			if (ret != null) ret = new LogResultSet(ret, m_log);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The imported-key lookup mirrors getPrimaryKeys in its steps; only the delegated method and
	 * name string differ.
	 */
	public java.sql.ResultSet getImportedKeys(String catalog, String schema, String table)
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "getImportedKeys");
		try
		{	m_log.logParam(sbuff, "catalog", catalog);
			m_log.logParam(sbuff, "schema", schema);
			m_log.logParam(sbuff, "table", table);

			m_log.preCallFlush(sbuff);
			java.sql.ResultSet ret = m_internal.getImportedKeys(catalog, schema, table);
			m_log.logReturn(sbuff, ret);
			if (ret != null) ret = new LogResultSet(ret, m_log);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The exported-key lookup has the same shape, and a non-null result is wrapped with m_log.
	 */
	public java.sql.ResultSet getExportedKeys(String catalog, String schema, String table)
	throws java.sql.SQLException
	{
		StringBuffer sbuff = m_log.logCall(m_internal, "getExportedKeys");
		try
		{	m_log.logParam(sbuff, "catalog", catalog);
			m_log.logParam(sbuff, "schema", schema);
			m_log.logParam(sbuff, "table", table);

			m_log.preCallFlush(sbuff);
			java.sql.ResultSet ret = m_internal.getExportedKeys(catalog, schema, table);
			m_log.logReturn(sbuff, ret);
			if (ret != null) ret = new LogResultSet(ret, m_log);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * The six arguments are logged primary-side first, then foreign-side, matching the order in
	 * which they are forwarded, so the record reads in the same order as the driver call.
	 */
	public java.sql.ResultSet getCrossReference(String primaryCatalog, String primarySchema, String primaryTable, String foreignCatalog, String foreignSchema, String foreignTable)
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getCrossReference");
		try
		{	m_log.logParam(sbuff, "primaryCatalog", primaryCatalog);
			m_log.logParam(sbuff, "primarySchema", primarySchema);
			m_log.logParam(sbuff, "primaryTable", primaryTable);
			m_log.logParam(sbuff, "foreignCatalog", foreignCatalog);
			m_log.logParam(sbuff, "foreignSchema", foreignSchema);
			m_log.logParam(sbuff, "foreignTable", foreignTable);

			m_log.preCallFlush(sbuff);
			java.sql.ResultSet ret = m_internal.getCrossReference(primaryCatalog, primarySchema, primaryTable, foreignCatalog, foreignSchema, foreignTable);
			m_log.logReturn(sbuff, ret);
			if (ret != null) ret = new LogResultSet(ret, m_log);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * Takes no parameters; a non-null type listing is wrapped so that iterating its rows is
	 * logged.
	 */
	public java.sql.ResultSet getTypeInfo() throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getTypeInfo");
		try
		{	m_log.preCallFlush(sbuff);
			java.sql.ResultSet ret = m_internal.getTypeInfo();
			m_log.logReturn(sbuff, ret);
			if (ret != null) ret = new LogResultSet(ret, m_log);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }

	/**
	 * unique and approximate are logged as booleans before the flush. Under JDBC, unique true
	 * limits rows to unique indexes, and approximate true lets the driver return estimated
	 * statistics; both are forwarded as given.
	 */
	public java.sql.ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate)
	throws java.sql.SQLException {
		StringBuffer sbuff = m_log.logCall(m_internal, "getIndexInfo");
		try
		{	m_log.logParam(sbuff, "catalog", catalog);
			m_log.logParam(sbuff, "schema", schema);
			m_log.logParam(sbuff, "table", table);
			m_log.logParam(sbuff, "unique", unique);
			m_log.logParam(sbuff, "approximate", approximate);

			m_log.preCallFlush(sbuff);
			java.sql.ResultSet ret = m_internal.getIndexInfo(catalog, schema, table, unique, approximate);
			m_log.logReturn(sbuff, ret);
			// This wrap is the last step. If the driver threw, the catch runs instead and no
			// LogResultSet is created.
			if (ret != null) ret = new LogResultSet(ret, m_log);
			return ret;
		}
		catch (java.sql.SQLException sqle)
		{	throw m_log.logReturnSQLExp(sbuff, sqle); }
    }
}
