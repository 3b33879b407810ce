package com.melvatra.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class NvDatabaseMetaDataBase
{ 

  protected NvConnectionBase m_Connection; 
  /**
   * Overwritten in the constructor by getCatalogSeparator when that returns a non-empty value. It
   * is the only separator parseTdpName and stripTdpName search for.
   */
  private String             m_sTdpSeparator = ":";
  /**
   * Any occurrence of this character in a name makes the TDP helpers treat the first character as
   * an opening quote.
   */
  private String             m_sQuotedChar   = "\"";
  private NvDriverCoreBase   m_Driver;
  
  /**
   * Default user for the Connect method
   */
  private static final String CONNECT_DEF_USER = "";

   /**
   * Identifier quote string
   */
  private static final String IDENTIFIER_QUOTE_STR = "\"";

  /**
   * SQL special characters
   */
  private static final String SQL_SPECIAL_CHARACTERS = "#$";
  
  /**
   * The "Owner" SQL term
   */
  private static final String SQL_OWNER_TERM = "Owner";

  /**
   * The "Procedure" SQL term
   */
  private static final String SQL_PROCEDURE_TERM = "Procedure";
  /**
   * The "Qualifier" SQL term
   */
  private static final String SQL_QUALIFIER_TERM = "Data Source";

  /**
   * Table name Qualifier separator
   */
  private static final String QUAL_SEP_STR = ":";

  /**
   * Values and limitations for the Nav Sql driver
   */
   
  private static final int SQL_MAX_BINARY_LITERAL_LEN = 0;
   
  /**
   * Zero in these limits is the JDBC convention for "no limit or unknown".
   */
  private static final int SQL_MAX_CHAR_LITERAL_LEN = 0;
   
  private static final int SQL_MAX_INDEX_SIZE = 0;
   
  private static final int SQL_MAX_ROW_SIZE = 0;
   
  private static final int SQL_MAX_STATEMENT_LEN = 0;
   
  private static final int SQL_MAX_TABLES_IN_SELECT = 0;
   
  private static final int SQL_MAX_COLUMNS_IN_GROUP_BY = 30;
    
  private static final int SQL_MAX_COLUMNS_IN_INDEX = 30;
    
  private static final int SQL_MAX_COLUMNS_IN_ORDER_BY = 30;
    
  private static final int SQL_MAX_COLUMN_NAME_LEN = 64;
    
  private static final int SQL_MAX_CURSOR_NAME_LEN = 64;
    
  private static final int SQL_MAX_OWNER_NAME_LEN = 64;
    
  private static final int SQL_MAX_PROCEDURE_NAME_LEN = 64;
    
  private static final int SQL_MAX_QUALIFIER_NAME_LEN = 64;
    
  private static final int SQL_MAX_TABLE_NAME_LEN = 64;
   
  private static final int SQL_MAX_USER_NAME_LEN = 0;

  /**
   * From the jdbc metadata requirements		
   * SQL_ALL_TYPES = 0 means that this DMS supports all types.
   */	
  protected static final int SQL_ALL_TYPES = 0;
  
  /**
   * What effect should NULL values have on getTables result set?
   */
  private static final int SCHEMA_NULL_QUALIFIER = 1;		// pass null as qualifier to system procedures
  /**
   * These bits are combined with OR into the final numeric argument of every nav_proc call, so
   * each must stay a distinct power of two.
   */
  private static final int SCHEMA_QUALIFY_SCHEMA = 2;		// include schema qualifiers as part of owner name
  private static final int SCHEMA_IGNORE_GETCONTENTS_FAIL = 4;	// do not sp_jdbc_getcontents fails - only for filling the 1st navsp table
  private static final int SCHEMA_EMPTY_QUALIFIER = 8; 	// pass empty string as qualifier to sp_jdbc_getcontents
  private static final int SCHEMA_DEFAULT_OWNER = 16; 		// pass owner context as flag schemaPattern
 

   
  protected NvDatabaseMetaDataBase()
  {
  }
  
   /**
    * The connection must be stored before getCatalogSeparator runs, because that call goes through
    * verifyOpenStatus and throws if m_Connection is still null.
    */
   NvDatabaseMetaDataBase (NvConnectionBase conn) throws SQLException
   {
        m_Connection   = conn;
        m_Driver       = conn.getDriverCore();
        
        // The separator used for splitting names comes from getCatalogSeparator, so a subclass
        // override of it changes parsing too. An empty or null result keeps the ":" default, so
        // parseTdpName always has a non-empty separator to search for.
        String tdpSeparator = getCatalogSeparator();
        if(tdpSeparator != null && tdpSeparator.length() > 0)
        	m_sTdpSeparator = tdpSeparator;
   }


  /**
   *  Can all the procedures returned by getProcedures be called
   * by the current user ?
   * @return true if so  */
  public synchronized boolean allProceduresAreCallable ()
    throws SQLException
		{
      verifyOpenStatus ();
      return true;
		}

  /**
   *  Can all the tables returned by getTable be SELECTed by
   * the current user ?
   * @return true if so  */
  public synchronized boolean allTablesAreSelectable ()
    throws SQLException
    {
      verifyOpenStatus ();
      return true;
    }


  /**
   *
   *  Return the connection URL for this database.
   * @return the url or null if it cannot be generated */
  public synchronized String getURL () 
    throws SQLException
    {		
      verifyOpenStatus ();
      return m_Connection.getURL ();
    }


  /**
   *
   *  Return the connected username
   * @return the current username */
  public synchronized String getUserName () 
    throws SQLException
		{
			verifyOpenStatus ();
			return CONNECT_DEF_USER;
		}


  /**
   * Is the database in read-only mode?
   * @return true if so  */
  public synchronized boolean isReadOnly ()
    throws SQLException
    {
      verifyOpenStatus ();
      return false;
    }


  /**
   * Are NULL values sorted high?
   * @return true if so  */
  public synchronized boolean nullsAreSortedHigh () 
    throws SQLException
		{
			verifyOpenStatus ();
			return false;
		}


  /**
   *  Are NULL values sorted low?
   * @return true if so  */
  public synchronized boolean nullsAreSortedLow () 
    throws SQLException
		{
			verifyOpenStatus ();
			return true;
		}


  /**
   *  Are NULLs sorted at the start regardless of sort order?
   * @return true if so  */
  public synchronized boolean nullsAreSortedAtStart () 
    throws SQLException
    {
			verifyOpenStatus ();
      return false;
		}


  /**
   * Are NULLs sorted at the end regardless of sort order?
   * @return true if so  */
  public synchronized boolean nullsAreSortedAtEnd () 
    throws SQLException
    {
			verifyOpenStatus ();
      return false;
    }


  /**
   * What's the name of this database product?
   * @return database product name  */
  public synchronized String getDatabaseProductName () 
    throws SQLException
    {
      // The product and driver getters skip verifyOpenStatus and read m_Driver, which close() does
      // not clear, so they keep working after close.
      return m_Driver.getProductName ();
    }


  /**
   * What's the version of this database product?
   * @return database version  */
  public synchronized String getDatabaseProductVersion () 
    throws SQLException
    {
      return m_Driver.getProductVersion ();
    }


  /**
   * What's the name of this JDBC driver?
   * @return JDBC driver name  */
  public synchronized String getDriverName() 
    throws SQLException
    {
      return m_Driver.getDriverName();
    }


  /**
   * What's the version of this JDBC driver?
   * @return JDBC driver version  */
  public synchronized String getDriverVersion () 
    throws SQLException
    {
      return m_Driver.getDriverVersion();
    }


  /**
   *  What's this JDBC driver's major version number?
   * @return JDBC driver major version  */
  public synchronized int getDriverMajorVersion()
    {
      return m_Driver.getMajorVersion();
    }


  /**
   * What's this JDBC driver's minor version number?
   * @return JDBC driver minor version number  */
  public synchronized int getDriverMinorVersion()
    {
      return m_Driver.getMinorVersion();
    }


  /**
   *  Does the database store tables in a local file?
   * @return true if so  */
  public synchronized boolean usesLocalFiles () 
    throws SQLException
    {
			verifyOpenStatus ();
			return false;
		}


  /**
   * Does the database use a file for each table?
   * @return true if the database uses a local file for each table  */
  public synchronized boolean usesLocalFilePerTable () 
    throws SQLException
    {
			verifyOpenStatus ();
			return false;
		}


  /**
   * Does the database treat mixed case unquoted SQL identifiers as
   * case sensitive and as a result store them in mixed case?
   * @return true if so  */
  public synchronized boolean supportsMixedCaseIdentifiers()
		throws SQLException
		{
			verifyOpenStatus ();
			// The mixed-case answers come from the connection's case-sensitivity setting.
			// supportsMixed* and storesMixed* are always opposite.
			return m_Connection.isCaseSensitive();
		}

  /**
   * Does the database treat mixed case unquoted SQL identifiers as
   * case insensitive and stores them in upper case?
   * @return true if so  */
  public synchronized boolean storesUpperCaseIdentifiers () 
    throws SQLException
    {
			verifyOpenStatus ();
			return false;
		}


  /**
   * Does the database treat mixed case unquoted SQL identifiers as
   * case insensitive and stores them in lower case?
   * @return true if so  */
  public synchronized boolean storesLowerCaseIdentifiers () 
    throws SQLException
    {
			verifyOpenStatus ();
			return false;
		}


  /**
   * Does the database treat mixed case unquoted SQL identifiers as
   * case insensitive and stores them in mixed case?
   * @return true if so  */
  public synchronized boolean storesMixedCaseIdentifiers () 
    throws SQLException
    {
			verifyOpenStatus ();
			return !m_Connection.isCaseSensitive();
		}


  /**
   * Does the database treat mixed case quoted SQL identifiers as
   * case sensitive and as a result store them in mixed case?
   * @return true if so  */
  public synchronized boolean supportsMixedCaseQuotedIdentifiers() 
		throws SQLException
		{
			verifyOpenStatus ();
			return m_Connection.isCaseSensitive();
		}


  /**
   *  Does the database treat mixed case quoted SQL identifiers as
   * case insensitive and stores them in uppercase?
   * @return true if so  */
  public synchronized boolean storesUpperCaseQuotedIdentifiers () 
    throws SQLException
    {
			verifyOpenStatus ();
			return false;
		}


  /**
   * Does the database treat mixed case quoted SQL identifiers as
   * case insensitive and stores them in lower case?
   * @return true if so  */
  public synchronized boolean storesLowerCaseQuotedIdentifiers () 
    throws SQLException
    {
			verifyOpenStatus ();
			return false;
		}


  /**
   * Does the database treat mixed case quoted SQL identifiers as
   * case insensitive and stores them in mixed case?
   * @return true if so  */
  public synchronized boolean storesMixedCaseQuotedIdentifiers () 
    throws SQLException
    {
			verifyOpenStatus ();
			return !m_Connection.isCaseSensitive();
		}


  /**
   * What's the string used to quote SQL identifiers?
   * This returns a space " " if identifier quoting is not supported
   * @return the quoting string  */
  public synchronized String getIdentifierQuoteString () 
    throws SQLException
    {
			verifyOpenStatus ();
      return IDENTIFIER_QUOTE_STR;
    }
  
  /**
   * Get a comma separated list of all a database's SQL keywords
   * that are NOT also SQL92 keywords.
   * @return the list  */
  public synchronized String getSQLKeywords()
    throws SQLException
		{
			verifyOpenStatus ();

      return   "ACCESS,CALL,DISTINCTROW,FORCE,LIMIT,LOJ,MANY_TO_MANY,MANY_TO_ONE," +
               "MYWHERE,NAV_CONVERT,NESTEDJOIN,ONE_TO_MANY,ONE_TO_ONE,OPTIONS,PROC," +
               "ROJ,SCAN,STRING,TEXT,WITHOUT";
		}


  /**
   * Get a comma separated list of math functions.
   * @return the list  */
  public synchronized String getNumericFunctions() 
    throws SQLException
    {
			verifyOpenStatus ();

			return 	"ABS,ACOS,ASIN,ATAN,CEILING,COS,EXP,FLOOR,LOG,MOD,PI,POWER,ROUND,SIGN,SIN,SQRT,TAN,TRUNCATE";
		}


  /**
   * Get a comma separated list of string functions.
   * @return the list  */
  public synchronized String getStringFunctions()
    throws SQLException
    {
			verifyOpenStatus ();

              return   "ASCII,CONCAT,LCASE,LENGTH,LTRIM,RTRIM,SUBSTRING,UCASE";
	    }


  /**
   * Get a comma separated list of system functions.
   * @return the list  */
  public synchronized String getSystemFunctions()
    throws SQLException
    {
			verifyOpenStatus ();

			return   "IFNULL";
		}


  /**
   * Get a comma separated list of time and date functions.
   * @return the list  */
  public synchronized String getTimeDateFunctions()
    throws SQLException
		{
			verifyOpenStatus ();

      return   "CURDATE,DAYNAME,DAYOFWEEK,DAYOFYEAR,HOUR,MINUTE,MONTH," +
               "MONTHNAME,NOW,QUARTER,SECOND,WEEK,YEAR";
		}


  /**
   * This is the string that can be used to escape '_' or '%' in
   * the string pattern style catalog search parameters.
   * <P>The '_' character represents any single character.
   * <P>The '%' character represents any sequence of zero or more
   * characters.
   * @return the string used to escape wildcard characters  */
  public synchronized String getSearchStringEscape()
    throws SQLException
		{
			verifyOpenStatus ();

      return "\\";
		}


  /**
   * Get all the "extra" characters that can be used in unquoted
   * identifier names (those beyond a-z, 0-9, _, and $).
   * @return the string containing the extra characters  */
  public synchronized String getExtraNameCharacters()
    throws SQLException
		{
			verifyOpenStatus ();
      // This returns a new String, so a caller holding the result gets a separate instance from
      // the constant.
      return new String(SQL_SPECIAL_CHARACTERS);
		}


  /**
   * Is "ALTER TABLE" with an add column supported?
   * @return true if so  */
  public synchronized boolean supportsAlterTableWithAddColumn()
    throws SQLException
    {
			verifyOpenStatus ();

      return false;
    }


  /**
   * Is "ALTER TABLE" with a drop column supported?
   * @return true if so  */
  public synchronized boolean supportsAlterTableWithDropColumn()
    throws SQLException
		{
			verifyOpenStatus ();

      return false;
		}


  /**
   * Is column aliasing supported?
   * @return true if so  */
  public synchronized boolean supportsColumnAliasing() 
    throws SQLException
		{
			verifyOpenStatus ();

			return true;
		}


  /**
   * Are concatenations between NULL and non-NULL values NULL?
   * @return true if so  */
  public synchronized boolean nullPlusNonNullIsNull () 
    throws SQLException
    {
			verifyOpenStatus ();

      return true;
		}


  /**
   * Is CONVERT supported?
   * @return true if so  */
  public synchronized boolean supportsConvert()
    throws SQLException
		{
			verifyOpenStatus ();

			return false;
		}


  /**
   * Is CONVERT supported between SQL types?
   * @param fromType the type to convert from
   * @param toType the type to convert to
   * @return true if so  */
  public synchronized boolean supportsConvert (int fromType, int toType) 
    throws SQLException
		{
			verifyOpenStatus ();

			return false;
		}


  /**
   * Are table correlation names supported?
   * @return true if so  */
  public synchronized boolean supportsTableCorrelationNames()
    throws SQLException
    {
			verifyOpenStatus ();

      return true;
    }


  /**
   * If table correlation names are supported, are they restricted
   * to be different from the names of the tables?
   * @return true if so  */
  public synchronized boolean supportsDifferentTableCorrelationNames() 
    throws SQLException
    {
			verifyOpenStatus ();

			return false;
		}


  /**
   * Are expressions in "ORDER BY" lists supported?
   * <P>E.g. select col1 from table1 order by col2+col3;
   * @return true if so  */
  public synchronized boolean supportsExpressionsInOrderBy() 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   * Can an "ORDER BY" clause use columns not in the SELECT statement?
   * @return true if so  */
  public synchronized boolean supportsOrderByUnrelated () 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   * Is some form of "GROUP BY" clause supported?
   * @return true if so  */
  public synchronized boolean supportsGroupBy () 
    throws SQLException
		{
			verifyOpenStatus ();

			return true;
		}


  /**
   * Can a "GROUP BY" clause use columns not in the SELECT statement?
   * @return true if so  */
  public synchronized boolean supportsGroupByUnrelated ()
    throws SQLException
		{
			verifyOpenStatus ();

			return true;
		}


  /**
   * Can a "GROUP BY" clause add columns not in the SELECT provided it specifies all
   * the columns in the SELECT?
   * @return true if so  */
  public synchronized boolean supportsGroupByBeyondSelect ()
    throws SQLException
    {
			verifyOpenStatus ();

      return true;
    }


  /**
   * Is the escape character in "LIKE" clauses supported?
   * @return true if so  */
  public synchronized boolean supportsLikeEscapeClause() 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   * Are multiple ResultSets from a single execute supported?
   * @return true if so  */
  public synchronized boolean supportsMultipleResultSets() 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   * Can we have multiple transactions open at once
   * on multiple connections?
   * @return true if so  */
  public synchronized boolean supportsMultipleTransactions() 
    throws SQLException
    {
			verifyOpenStatus ();

			return false;
		}


  /**
   * Can columns be defined as non-nullable?
   * @return true if so  */
  public synchronized boolean supportsNonNullableColumns() 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   * Is the ODBC Minimum SQL grammar supported?
   * All JDBC Compliant drivers must return true.
   * @return true if so  */
  public synchronized boolean supportsMinimumSQLGrammar() 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   *  Is the ODBC Core SQL grammar supported?
   * @return true if so  */
  public synchronized boolean supportsCoreSQLGrammar() 
    throws SQLException
		{
			verifyOpenStatus ();

			return true;
		}


  /**
   * Is the ODBC Extended SQL grammar supported?
   * @return true if so  */
  public synchronized boolean supportsExtendedSQLGrammar() 
    throws SQLException
    {
			verifyOpenStatus ();

			return false;
		}


  /**
   * Is the ANSI92 entry level SQL grammar supported?
   * @return true if so  */
  public synchronized boolean supportsANSI92EntryLevelSQL() 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   * Is the ANSI92 intermediate SQL grammar supported?
   * @return true if so  */
  public synchronized boolean supportsANSI92IntermediateSQL() 
    throws SQLException
    {
			verifyOpenStatus ();

			return false;
		}


  /**
   * Is the ANSI92 full SQL grammar supported?
   * @return true if so  */
  public synchronized boolean supportsANSI92FullSQL() 
    throws SQLException
    {
			verifyOpenStatus ();

			return false;
		}


  /**
   * Is the SQL Integrity Enhancement Facility supported?
   * @return true if so  */
  public synchronized boolean supportsIntegrityEnhancementFacility() 
    throws SQLException
		{
			verifyOpenStatus ();

			return false;
		}


  /**
   *  Is some form of outer join supported?
   * @return true if so  */
  public synchronized boolean supportsOuterJoins() 
    throws SQLException
		{
			verifyOpenStatus ();

			return true;
		}


  /**
   *  Are full nested outer joins supported?
   * @return true if so  */
  public synchronized boolean supportsFullOuterJoins() 
    throws SQLException
		{
			verifyOpenStatus ();

			return false;
		}


  /**
   * Is there limited support for outer joins?
   * (This will be true if supportFullOuterJoins is true.)
   * @return true if so  */
  public synchronized boolean supportsLimitedOuterJoins() 
    throws SQLException
		{
			verifyOpenStatus ();

			return false;
		}


  /**
   * What's the database vendor's preferred term for "schema"?
   * @return the vendor term  */
  public synchronized String getSchemaTerm() 
    throws SQLException
    {
			verifyOpenStatus ();

      return SQL_OWNER_TERM;
    }


  /**
   * What's the database vendor's preferred term for "procedure"?
   * @return the vendor term  */
  public synchronized String getProcedureTerm()
    throws SQLException
		{
			verifyOpenStatus ();

			return SQL_PROCEDURE_TERM;
		}


  /**
   * What's the database vendor's preferred term for "Catalog"
   * @return the vendor term  */
  public synchronized String getCatalogTerm() 
    throws SQLException
    {
			verifyOpenStatus ();
			String term = "";

			// on one tdp mode the TDP name will not be part of the database, 
			// so the catalog term, which is the reference to the TDP, is ommitted

			if(!m_Connection.isOneTdpMode())
				term = SQL_QUALIFIER_TERM;
			
      return term;
    }


  /**
   * Does a catalog name appear at the start of a fully qualified table name?
   * @return true if it appears at the start  */
  public synchronized boolean isCatalogAtStart() 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   * What's the separator between qualifier and table name?
   * @return the separator or an empty string  */
  public synchronized String getCatalogSeparator() 
    throws SQLException
    {
			verifyOpenStatus ();

      return QUAL_SEP_STR;
    }


  /**
   * Can a schema name be used in a data manipulation statement?
   * @return true if so  */
  public synchronized boolean supportsSchemasInDataManipulation()
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   *  Can a schema name be used in a procedure call statement?
   * @return true if so  */
  public synchronized boolean supportsSchemasInProcedureCalls() 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   * Can a schema name be used in a table definition statement?
   * @return true if so  */
  public synchronized boolean supportsSchemasInTableDefinitions() 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   *  Can a schema name be used in an index definition statement?
   * @return true if so  */
  public synchronized boolean supportsSchemasInIndexDefinitions()
    throws SQLException
		{
			verifyOpenStatus ();

			return true;
		}


  /**
   *  Can a schema name be used in a privilege definition statement?
   * @return true if so  */
  public synchronized boolean supportsSchemasInPrivilegeDefinitions()
    throws SQLException
		{
			verifyOpenStatus ();

			return false;
		}


  /**
   *  Can a catalog name be used in a data manipulation statement?
   * @return true if so  */
  public synchronized boolean supportsCatalogsInDataManipulation() 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   * Can a catalog name be used in a procedure call statement?
   * @return true if so  */
  public synchronized boolean supportsCatalogsInProcedureCalls()
    throws SQLException
		{
			verifyOpenStatus ();

			return true;
		}


  /**
   * Can a catalog name be used in a table definition statement?
   * @return true if so  */
  public synchronized boolean supportsCatalogsInTableDefinitions() 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   * Can a catalog name be used in an index definition statement?
   * @return true if so  */
  public synchronized boolean supportsCatalogsInIndexDefinitions() 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   * Can a catalog name be used in a privilege definition statement?
   * @return true if so  */
  public synchronized boolean supportsCatalogsInPrivilegeDefinitions() 
    throws SQLException
    {
			verifyOpenStatus ();

			return false;
		}


  /**
   * Is positioned DELETE supported?
   * @return true if so  */
  public synchronized boolean supportsPositionedDelete() 
    throws SQLException
    {
			verifyOpenStatus ();

			return false;
		}


  /**
   * Is positioned UPDATE supported?
   * @return true if so  */
  public synchronized  boolean supportsPositionedUpdate () 
    throws SQLException
    {
			verifyOpenStatus ();

			return false;
		}


  /**
   * Is SELECT for UPDATE supported?
   * @return true if so  */
  public synchronized boolean supportsSelectForUpdate () 
    throws SQLException
		{
			verifyOpenStatus ();

			return false;
		}


  /**
   * Are stored procedure calls using the stored procedure escape
   * syntax supported?
   * @return true if so  */
  public synchronized boolean supportsStoredProcedures () 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   *  Are subqueries in comparison expressions supported?
   * A JDBC Compliant driver will always return true.
   * @return true if so  */
  public synchronized boolean supportsSubqueriesInComparisons() 
    throws SQLException
		{
			verifyOpenStatus ();
			
			return true;
		}


  /**
   * Are subqueries in 'exists' expressions supported?
   * @return true if so  */
  public synchronized boolean supportsSubqueriesInExists() 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   * Are subqueries in 'in' statements supported?
   * @return true if so  */
  public synchronized boolean supportsSubqueriesInIns () 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   * Are subqueries in quantified expressions supported?
   * @return true if so  */
  public synchronized boolean supportsSubqueriesInQuantifieds() 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   * Are correlated subqueries supported?
   * A JDBC Compliant driver will always return true.
   * @return true if so  */
  public synchronized boolean supportsCorrelatedSubqueries() 
    throws SQLException
		{
			verifyOpenStatus ();

			return true;
		}


  /**
   * Is SQL UNION supported?
   * @return true if so  */
  public synchronized boolean supportsUnion () 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   * Is SQL UNION ALL supported?
   * @return true if so  */
  public synchronized boolean supportsUnionAll () 
    throws SQLException
    {
			verifyOpenStatus ();
			
			return true;
		}


  /**
   * Can cursors remain open across commits?
   * @return true if so  */
  public synchronized boolean supportsOpenCursorsAcrossCommit()
    throws SQLException
		{
			verifyOpenStatus ();

			return false;
		}


  /**
   * Can cursors remain open across rollbacks?
   * @return true if so  */
  public synchronized boolean supportsOpenCursorsAcrossRollback() 
    throws SQLException
    {
			verifyOpenStatus ();
			
			return false;
		}


  /**
   * Can statements remain open across commits?
   * @return true if so  */
  public synchronized boolean supportsOpenStatementsAcrossCommit() 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   * Can statements remain open across rollbacks?
   * @return true if so  */
  public synchronized boolean supportsOpenStatementsAcrossRollback() 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   * How many hex characters can you have in an inline binary literal?
   * @return max literal length  */
  public synchronized int getMaxBinaryLiteralLength () 
    throws SQLException
    {
			verifyOpenStatus ();

			return SQL_MAX_BINARY_LITERAL_LEN;
		}


  /**
   * What's the max length for a character literal?
   * @return literal length  */
  public synchronized int getMaxCharLiteralLength () 
    throws SQLException
    {
			verifyOpenStatus ();

			return SQL_MAX_CHAR_LITERAL_LEN;
		}


  /**
   *  What's the limit on column name length?
   * @return max column name length in bytes  */
  public synchronized int getMaxColumnNameLength() 
    throws SQLException
    {
			verifyOpenStatus ();

      return SQL_MAX_COLUMN_NAME_LEN;
    }


  /**
   * What's the maximum number of columns in a "GROUP BY" clause?
   * @return max number of columns  */
  public synchronized int getMaxColumnsInGroupBy () 
    throws SQLException
    {
			verifyOpenStatus ();

      return SQL_MAX_COLUMNS_IN_GROUP_BY;
    }


  /**
   * What's the maximum number of columns allowed in an index?
   * @return max number of columns  */
  public synchronized int getMaxColumnsInIndex() 
    throws SQLException
    {
			verifyOpenStatus ();

      return SQL_MAX_COLUMNS_IN_INDEX;
    }


  /**
   * What's the maximum number of columns in an "ORDER BY" clause?
   * Nav driver always returns 30
   * @return max number of columns  */
  public synchronized int getMaxColumnsInOrderBy() 
    throws SQLException
    {
			verifyOpenStatus ();

      return SQL_MAX_COLUMNS_IN_ORDER_BY;
    }


  /**
   * What's the maximum number of columns in a "SELECT" list?
   * @return max number of columns  */
  public synchronized int getMaxColumnsInSelect() 
    throws SQLException
    {
			verifyOpenStatus ();

			return 0;
		}


  /**
   *  What's the maximum number of columns in a table?
   * @return max number of columns  */
  public synchronized int getMaxColumnsInTable ()
    throws SQLException
    {
			verifyOpenStatus ();

			return 0;
		}


  /**
   * How many active connections can we have at a time to this database?
   * @return max number of active connections  */
  public synchronized int getMaxConnections () 
    throws SQLException
    {
			verifyOpenStatus ();

			// Connection and statement limits come from the connection, not from the constants
			// above.
			return m_Connection.getMaxConnections();
		}


  /**
   * What's the maximum cursor name length?
   * @return max cursor name length in bytes  */
  public synchronized int getMaxCursorNameLength() 
    throws SQLException
    {
			verifyOpenStatus ();

      return SQL_MAX_CURSOR_NAME_LEN;
    }


  /**
   * Retrieves the maximum number of bytes for an index, including all of the parts of the index.
   * @return max index length in bytes  */
  public synchronized int getMaxIndexLength()
    throws SQLException
		{
			verifyOpenStatus ();

			return SQL_MAX_INDEX_SIZE;
		}


  /**
   * What's the maximum length allowed for a schema name?
   * @return max name length in bytes  */
  public synchronized int getMaxSchemaNameLength() 
    throws SQLException
    {

			verifyOpenStatus ();

			return SQL_MAX_OWNER_NAME_LEN;
		}


  /**
   * What's the maximum length of a procedure name?
   * @return max name length in bytes  */
  public synchronized int getMaxProcedureNameLength() 
    throws SQLException
    {

			verifyOpenStatus ();

			return SQL_MAX_PROCEDURE_NAME_LEN;
		}


  /**
   *  What's the maximum length of a catalog name?
   * @return max name length in bytes  */
  public synchronized int getMaxCatalogNameLength ()
    throws SQLException
    {

			verifyOpenStatus ();

			int maxLength = 0;

			// only one tdp mode reports a catalog name length
			if(m_Connection.isOneTdpMode())
				maxLength = SQL_MAX_QUALIFIER_NAME_LEN;

      return maxLength;
    }


  /**
   * What's the maximum length of a single row?
   * @return max row size in bytes  */
  public synchronized int getMaxRowSize()
    throws SQLException
		{
			verifyOpenStatus ();

			return SQL_MAX_ROW_SIZE;
		}


  /**
   * Did getMaxRowSize() include LONGVARCHAR and LONGVARBINARY blobs?
   * @return true if so  */
  public synchronized boolean doesMaxRowSizeIncludeBlobs()
    throws SQLException
		{
			verifyOpenStatus ();

			return false;
		}


  /**
   * What's the maximum length of an SQL statement?
   * @return max length in bytes  */
  public synchronized int getMaxStatementLength() 
    throws SQLException
    {
			verifyOpenStatus ();

			return SQL_MAX_STATEMENT_LEN;
		}


  /**
   * How many active statements can we have open at one time
   * to this database?
   * @return the maximum  */
  public synchronized int getMaxStatements() 
    throws SQLException
    {
			verifyOpenStatus ();

			return m_Connection.getMaxStatements();
		}


  /**
   * What's the maximum length of a single table name?
   * @return max name length in bytes  */
  public synchronized int getMaxTableNameLength() 
    throws SQLException
    {
			verifyOpenStatus ();

			return SQL_MAX_TABLE_NAME_LEN;
		}


  /**
   * What's the maximum number of tables in a "SELECT" statement?
   * @return max number of tables  */
  public synchronized int getMaxTablesInSelect () 
    throws SQLException
    {
			verifyOpenStatus ();

			return SQL_MAX_TABLES_IN_SELECT;
		}


  /**
   * What's the maximum length of a user name?
   * Nav Driver always returns 0
   * @return max name length in bytes  */
  public synchronized int getMaxUserNameLength() 
    throws SQLException
    {
			verifyOpenStatus ();

      return SQL_MAX_USER_NAME_LEN;
    }


  /**
   * What is the database's default transaction isolation level?
   * @return the default isolation level
   * @see NvConnection  */
  public synchronized int getDefaultTransactionIsolation() 
    throws SQLException
    {
			verifyOpenStatus ();

			// The default isolation level is supplied by the connection, as with the per-level
			// support flags.
			return m_Connection.getDefaultTransactionIsolation();
		}


  /**
   * Are transactions supported?
   * @return true if so  */
  public synchronized boolean supportsTransactions () 
    throws SQLException
    {
			verifyOpenStatus ();

			return true;
		}


  /**
   * Does the database support the given transaction isolation level?
   * @param level the values are defined in java.sql.Connection
   * @return true if so
   * @see Connection  */
  public synchronized boolean supportsTransactionIsolationLevel (final int level) 
    throws SQLException
		{
			verifyOpenStatus ();
			boolean supportFlag = false;

			// Only the four real isolation levels are asked of the connection. TRANSACTION_NONE
			// and any unknown value report false.
			switch (level)
			{
				case Connection.TRANSACTION_NONE           : supportFlag = false;
				                                             break;
				case Connection.TRANSACTION_READ_UNCOMMITTED:  
				                                             supportFlag = m_Connection.isSuppReadUncommitted();
                                                     break;
				case Connection.TRANSACTION_READ_COMMITTED : 
				                                             supportFlag = m_Connection.isSuppReadCommitted();
                                                     break;
				case Connection.TRANSACTION_REPEATABLE_READ: 
				                                             supportFlag = m_Connection.isSuppRepeatableRead();
                                                     break; 
        case Connection.TRANSACTION_SERIALIZABLE   : 
                                                     supportFlag = m_Connection.isSuppSerializable();
        	                                           break;
        default                                    : supportFlag = false;
			}
                                                               
			return supportFlag;
		}


  /**
   * Are both data definition and data manipulation statements
   * within a transaction supported?
   * @return true if so  */
  public synchronized boolean supportsDataDefinitionAndDataManipulationTransactions() 
    throws SQLException
    {
			verifyOpenStatus ();

			return false;
		}


  /**
   * Are only data manipulation statements within a transaction
   * supported?
   * @return true if so  */
  public synchronized boolean supportsDataManipulationTransactionsOnly() 
    throws SQLException
    {
			verifyOpenStatus ();

			return false;
		}


  /**
   * Does a data definition statement within a transaction force
   * the transaction to commit?
   * @return true if so  */
  public synchronized boolean dataDefinitionCausesTransactionCommit() 
    throws SQLException
		{
			verifyOpenStatus ();

			return false;
		}


  /**
   * Is a data definition statement within a transaction ignored?
   * @return true if so  */
  public synchronized boolean dataDefinitionIgnoredInTransactions() 
    throws SQLException
		{
			verifyOpenStatus ();

			return true;
		}


  /**
   *  Get a description of stored procedures available in a
   * catalog.
   * <p>Only procedure descriptions matching the schema and
   * procedure name criteria are returned.  They are ordered by
   * PROCEDURE_SCHEM and PROCEDURE_NAME.
   *
   * <P>Each procedure description has the the following columns:
   *  <OL>
   *  <LI><B>PROCEDURE_CAT</B> String => procedure catalog (may be null)
   *  <LI><B>PROCEDURE_SCHEM</B> String => procedure schema (may be null)
   *  <LI><B>PROCEDURE_NAME</B> String => procedure name
   *  <LI> reserved for future use
   *  <LI> reserved for future use
   *  <LI> reserved for future use
   *  <LI><B>REMARKS</B> String => explanatory comment on the procedure
   *  <LI><B>PROCEDURE_TYPE</B> short => kind of procedure:
   *      <UL>
   *      <LI> procedureResultUnknown - May return a result
   *      <LI> procedureNoResult - Does not return a result
   *      <LI> procedureReturnsResult - Returns a result
   *      </UL>
   *  </OL>
   *
   * @param catalog a catalog name; "" retrieves those without a catalog; null means 
   *  drop catalog name from the selection criteria
   * @param schemaPattern a schema name pattern; "" retrieves those 
   * without a schema
   * @param procedureNamePattern a procedure name pattern
   * @return ResultSet each row is a procedure description
   * @see #getSearchStringEscape
   */
  public synchronized ResultSet getProcedures  (String catalog, String schemaPattern, String procedureNamePattern)
		throws SQLException
		{
			verifyOpenStatus ();
			int options = 0;
			
			StringBuffer procedureQuery = new StringBuffer();
			procedureQuery.append("select "); 
			procedureQuery.append("PROCEDURE_CAT, PROCEDURE_SCHEM, PROCEDURE_NAME, NUM_INPUT_PARAMS, "); 
			procedureQuery.append("NUM_OUTPUT_PARAMS, NUM_RESULT_SETS, REMARKS, PROCEDURE_TYPE "); 
			procedureQuery.append("from nav_proc:sp_jdbc_procedures(");

			// A "tdp:schema" pattern is split so the prefix can serve as the qualifier when no
			// catalog or default TDP is given. The schema argument then carries only the part
			// after the separator.
			String schemaPatternTdp = parseTdpName(schemaPattern);
			if(schemaPatternTdp != null)
				schemaPattern = stripTdpName(schemaPattern);

			String defaultTDP = m_Connection.getDefaultTdp();
			String procedureTDP = determineTdp(catalog, schemaPatternTdp, defaultTDP, m_Connection.qualifySchema());

			// The options argument is a bit set made from the SCHEMA_* constants: 1, 2, 4, 8 and
			// 16 are distinct bits, so OR-ing them never collides. For example, a connection that
			// adds the default schema, qualifies schemas and has a default TDP sends 16|2|8|1 =
			// 27.
			if(m_Connection.isAddDefaultSchema())
				options |= SCHEMA_DEFAULT_OWNER;
			
			if(m_Connection.qualifySchema())
				options |= SCHEMA_QUALIFY_SCHEMA|SCHEMA_EMPTY_QUALIFIER;	

			// A null default TDP sets SCHEMA_IGNORE_GETCONTENTS_FAIL (4). Otherwise
			// SCHEMA_NULL_QUALIFIER (1) is set, so exactly one of the two bits is always present
			// here.
			if(defaultTDP == null) 
				options |= SCHEMA_IGNORE_GETCONTENTS_FAIL;
			else
				options |= SCHEMA_NULL_QUALIFIER;

			// The argument order must match the procedure's parameter list: qualifier, schema
			// pattern, name pattern, then options.
			addStringParameter(procedureQuery, procedureTDP);
			addStringParameter(procedureQuery, schemaPattern);  	// a schema name pattern; "" retrieves those without a schema
			addStringParameter(procedureQuery, procedureNamePattern);  
         	   	
			procedureQuery.append(options);
                  	   	
			// The ORDER BY ordinals refer to the select list above: 2 is PROCEDURE_SCHEM and 3 is
			// PROCEDURE_NAME. Reordering the selected columns changes the sort.
			procedureQuery.append(") order by 2, 3");
			
			NvAutoCloseStatement stmt = null;
			
   		// The returned ResultSet belongs to an auto-close statement. No statement handle is kept
   		// here, so closing it is left to that statement type.
   		stmt = (NvAutoCloseStatement)  m_Connection.createAutoCloseStatement();

   		return stmt.executeQuery(procedureQuery.toString());
		}


  /**
   *  Get a description of a catalog's stored procedure parameters
   * and result columns.
   *
   * <P>Only descriptions matching the schema, procedure and
   * parameter name criteria are returned.  They are ordered by
   * PROCEDURE_SCHEM and PROCEDURE_NAME. Within this, the return value,
   * if any, is first. Next are the parameter descriptions in call
   * order. The column descriptions follow in column number order.
   *
   * <P>Each row in the ResultSet is a parameter description or
   * column description with the following fields:
   *  <OL>
   *  <LI><B>PROCEDURE_CAT</B> String => procedure catalog (may be null)
   *  <LI><B>PROCEDURE_SCHEM</B> String => procedure schema (may be null)
   *  <LI><B>PROCEDURE_NAME</B> String => procedure name
   *  <LI><B>COLUMN_NAME</B> String => column/parameter name
   *  <LI><B>COLUMN_TYPE</B> Short => kind of column/parameter: 
   *      <UL>
   *      <LI> procedureColumnUnknown - nobody knows
   *      <LI> procedureColumnIn - IN parameter
   *      <LI> procedureColumnInOut - INOUT parameter
   *      <LI> procedureColumnOut - OUT parameter
   *      <LI> procedureColumnReturn - procedure return value
   *      <LI> procedureColumnResult - result column in ResultSet
   *      </UL>
   *  <LI><B>DATA_TYPE</B> short => SQL type from java.sql.Types
   *  <LI><B>TYPE_NAME</B> String => SQL type name
   *  <LI><B>PRECISION</B> int => precision
   *  <LI><B>LENGTH</B> int => length in bytes of data
   *  <LI><B>SCALE</B> short => scale
   *  <LI><B>RADIX</B> Short => radix
   *  <LI><B>NULLABLE</B> Short => can it contain NULL?
   *      <UL>
   *      <LI> procedureNoNulls - does not allow NULL values
   *      <LI> procedureNullable - allows NULL values
   *      <LI> procedureNullableUnknown - nullability unknown
   *      </UL>
   *  <LI><B>REMARKS</B> String => comment describing parameter/column
   *  </OL>
   *
   * <P><B>Note:</B> Some databases may not return the column
   * descriptions for a procedure. Additional columns beyond
   * REMARKS can be defined by the database.
   *
   * @param catalog a catalog name; "" retrieves those without a catalog; null means
   *   drop catalog name from the selection criteria
   * @param schemaPattern a schema name pattern; "" retrieves those
   *  without a schema
   * @param procedureNamePattern a procedure name pattern
   * @param columnNamePattern a column name pattern
   * @return ResultSet each row describes a stored procedure parameter or
   *      column
   * @see #getSearchStringEscape
   */
  public synchronized ResultSet getProcedureColumns  (String catalog, String schemaPattern, 
                                          String procedureNamePattern, String columnNamePattern)
		throws SQLException
		{
			verifyOpenStatus ();
			int options = 0;
			
			StringBuffer procedureQuery = new StringBuffer();
			procedureQuery.append("select "); 
			procedureQuery.append("PROCEDURE_CAT, PROCEDURE_SCHEM, PROCEDURE_NAME, COLUMN_NAME, "); 
			procedureQuery.append("COLUMN_TYPE, DATA_TYPE, TYPE_NAME, PRECISION, LENGTH, SCALE, RADIX, NULLABLE, REMARKS "); 
			procedureQuery.append("from nav_proc:sp_jdbc_procedure_columns(");

			// The same split of a "tdp:schema" pattern as in getProcedures. The prefix only
			// matters when no catalog and no default TDP are present.
			String schemaPatternTdp = parseTdpName(schemaPattern);
			if(schemaPatternTdp != null)
				schemaPattern = stripTdpName(schemaPattern);

			String defaultTDP = m_Connection.getDefaultTdp();
			String proc_column_TDP = determineTdp(catalog, schemaPatternTdp, defaultTDP, m_Connection.qualifySchema());
					
			if(m_Connection.isAddDefaultSchema())
				options |= SCHEMA_DEFAULT_OWNER;
			
			if(m_Connection.qualifySchema())
				options |= SCHEMA_QUALIFY_SCHEMA|SCHEMA_EMPTY_QUALIFIER;	

			if(defaultTDP == null) 
				options |= SCHEMA_IGNORE_GETCONTENTS_FAIL;
			else
				options |= SCHEMA_NULL_QUALIFIER;

			// Qualifier, schema, procedure and column patterns are followed by options. A null
			// pattern becomes '%'.
			addStringParameter(procedureQuery, proc_column_TDP);
			addStringParameter(procedureQuery, schemaPattern);  
			addStringParameter(procedureQuery, procedureNamePattern); 
			addStringParameter(procedureQuery, columnNamePattern);
         	   	
			procedureQuery.append(options);
      	   	
			// Sorts by PROCEDURE_SCHEM (2) and PROCEDURE_NAME (3) only. Within a procedure, row
			// order is whatever the procedure returns.
			procedureQuery.append(") order by 2, 3");
			
			NvAutoCloseStatement stmt = null;
			
		    stmt = (NvAutoCloseStatement)  m_Connection.createAutoCloseStatement();
    
		    return  stmt.executeQuery(procedureQuery.toString());                         
		}


  /**
   *  Get a description of tables available in a catalog.
   *
   * <P>Only table descriptions matching the catalog, schema, table
   * name and type criteria are returned.  They are ordered by
   * TABLE_TYPE, TABLE_SCHEM and TABLE_NAME.
   *
   * <P>Each table description has the following columns:
   *  <OL>
   *  <LI><B>TABLE_CAT</B> String => table catalog (may be null)
   *  <LI><B>TABLE_SCHEM</B> String => table schema (may be null)
   *  <LI><B>TABLE_NAME</B> String => table name
   *  <LI><B>TABLE_TYPE</B> String => table type.
   *         Typical types are "TABLE", "VIEW", "SYSTEM TABLE", 
   *  <LI><B>REMARKS</B> String => explanatory comment on the table
   *  </OL>
   *
   * <P><B>Note:</B> Some databases may not return information for
   * all tables.
   *
   * @param catalog a catalog name; "" retrieves those without a catalog; null means
   *    drop catalog name from the selection criteria
   * @param schemaPattern a schema name pattern; "" retrieves those
   *     without a schema
   * @param tableNamePattern a table name pattern
   * @param types a list of table types to include; null returns
   * all types
   * @return ResultSet each row is a table description
   * @see #getSearchStringEscape
   */
  public synchronized ResultSet getTables  (String catalog, String schemaPattern, 
		              		     String tableNamePattern, String types[])
		throws SQLException
		{
			verifyOpenStatus ();
			int options = 0;
			StringBuffer typesParam = null;
			
			// The type names are joined into one comma-separated string, for example
			// {"TABLE","VIEW"} gives "TABLE,VIEW". A null array leaves typesParam null and is sent
			// as '%'. An empty array yields an empty string, which is sent as ''.
			if(types != null)
			{
				typesParam = new StringBuffer();
				for(int index = 0; index < types.length; index++) 
				{
					typesParam.append(types[index]);
					if(index != (types.length-1))
						typesParam.append(",");
				}
			}

			StringBuffer tableQuery = new StringBuffer();
			tableQuery.append("select "); 
			tableQuery.append("TABLE_CAT, TABLE_SCHEM, TABLE_NAME, TABLE_TYPE, REMARKS "); 
			tableQuery.append(" from nav_proc:sp_jdbc_tables(");

			String schemaPatternTdp = parseTdpName(schemaPattern);
			if(schemaPatternTdp != null)
				schemaPattern = stripTdpName(schemaPattern);

			String defaultTDP = m_Connection.getDefaultTdp();
            
			/* if catalog name is jdbc's null then set the option value
			*  to use the empty catalog
			*/
			boolean qualifySchema = m_Connection.qualifySchema() || (catalog == null &&  defaultTDP == null);
				                
			// The local flag above affects the SYS handling in determineTdp and the option bits
			// below for this call only.
			String tablesTDP = determineTdp(catalog, schemaPatternTdp, defaultTDP, qualifySchema);
				
			if(m_Connection.isAddDefaultSchema())
				options |= SCHEMA_DEFAULT_OWNER;

			if(qualifySchema)
				options |= SCHEMA_QUALIFY_SCHEMA|SCHEMA_EMPTY_QUALIFIER;		

		
			if(defaultTDP == null) 
				options |= SCHEMA_IGNORE_GETCONTENTS_FAIL;
			else
				options |= SCHEMA_NULL_QUALIFIER;

			addStringParameter(tableQuery, tablesTDP);
			addStringParameter(tableQuery, schemaPattern);   
			addStringParameter(tableQuery, tableNamePattern);  
			// The types argument is always sent, as '%' when no types were given, so the
			// procedure's argument count stays fixed.
			if(typesParam != null)
				addStringParameter(tableQuery, typesParam.toString()); 
			else
				addStringParameter(tableQuery, null); 
                                           	   	
			tableQuery.append(options);
                  	   	
			// Sorts by TABLE_TYPE (4), TABLE_SCHEM (2) and TABLE_NAME (3), following the select
			// list order.
			tableQuery.append(") order by 4, 2, 3"); 
			
			NvAutoCloseStatement stmt = null;
			
		    stmt = (NvAutoCloseStatement)  m_Connection.createAutoCloseStatement();
			return stmt.executeQuery(tableQuery.toString());
		}


  /**
   *  Get the schema names available in this database.  The results
   * are ordered by schema name.
   *
   * <P>The schema column is:
   *  <OL>
   *  <LI><B>TABLE_SCHEM</B> String => schema name
   *  </OL>
   * @return ResultSet each row has a single String column that is a
   * schema name
   */
  public synchronized ResultSet getSchemas()
    throws SQLException
		{
			verifyOpenStatus ();
			int options = 0;
			
			StringBuffer schemaQuery = new StringBuffer();
			schemaQuery.append("select TABLE_SCHEM"); 
			schemaQuery.append(" from nav_proc:sp_jdbc_schemas(");

			String defaultTDP = m_Connection.getDefaultTdp();
			// No catalog or schema input exists here, so the qualifier comes from the default TDP
			// or the connection's current TDP. SYS maps to '%'.
			String schemasTDP = determineTdp(null, null, defaultTDP, m_Connection.qualifySchema());
			
			if(m_Connection.isAddDefaultSchema())
				options |= SCHEMA_DEFAULT_OWNER;
					
			if(m_Connection.qualifySchema())
				options |= SCHEMA_QUALIFY_SCHEMA|SCHEMA_EMPTY_QUALIFIER;	

			
			// Unlike the pattern methods, a non-null default TDP adds no SCHEMA_NULL_QUALIFIER bit
			// here.
			if(defaultTDP == null ) 
				 options |= SCHEMA_IGNORE_GETCONTENTS_FAIL;
			
			// Only the qualifier and options are passed, so this procedure takes two arguments.
			addStringParameter(schemaQuery, schemasTDP);
			schemaQuery.append(options); 
                  	   	
			schemaQuery.append(") ORDER BY 1"); 
			
			NvAutoCloseStatement stmt = null;
			
   		stmt = (NvAutoCloseStatement) m_Connection.createAutoCloseStatement();
   		return stmt.executeQuery(schemaQuery.toString());
		}


  /**
   * Get the catalog names available in this database.  The results
   * are ordered by catalog name.
   *
   * <P>The catalog column is:
   *  <OL>
   *  <LI><B>TABLE_CAT</B> String => catalog name
   *  </OL>
   *
   * @return ResultSet each row has a single String column that is a
   * catalog name
   */
  public synchronized ResultSet getCatalogs()
    throws SQLException
		{ 
			verifyOpenStatus(); 
			int options = 0;               
			
			if(m_Connection.isAddDefaultSchema())
				options |= SCHEMA_DEFAULT_OWNER;

			NvAutoCloseStatement stmt = null; 

			String catalogQuery = null;
            String defaultTdp = m_Connection.getDefaultTdp();
			
			// With no default TDP, all catalogs are listed and fetch failures are ignored via bit
			// 4.
			if(defaultTdp == null) {
			    catalogQuery = new StringBuffer().append("Select TABLE_CAT from nav_proc:sp_jdbc_catalogs('%',").append(options|SCHEMA_IGNORE_GETCONTENTS_FAIL).append(") ORDER BY 1").toString();
			} else {
				// With a default TDP, "where 1 = 0" returns an empty result that still has the
				// TABLE_CAT column. This matches getCatalogTerm, which then reports no catalog
				// term.
				catalogQuery = new StringBuffer().append("Select TABLE_CAT from nav_proc:sp_jdbc_catalogs('%',").append(options).append(") where 1 = 0").toString();
			}
			stmt   = (NvAutoCloseStatement)m_Connection.createAutoCloseStatement();

			return stmt.executeQuery(catalogQuery);
		}


  /**
   * Get the table types available in this database.  The results
   * are ordered by table type.
   *
   * <P>The table type is:
   *  <OL>
   *  <LI><B>TABLE_TYPE</B> String => table type.  Typical types are "TABLE",
   *                    "VIEW",	"SYSTEM TABLE", "GLOBAL TEMPORARY", 
   *  		      "LOCAL TEMPORARY", "ALIAS", "SYNONYM".
   *  </OL>
   *
   * @return ResultSet each row has a single String column that is a
   * table type
   */
  public synchronized ResultSet getTableTypes()
    throws SQLException
		{
			verifyOpenStatus ();
			int options = 0;
			
			StringBuffer typeQuery = new StringBuffer();
			// DISTINCT collapses the per-table rows of sp_jdbc_tables into one row per type.
			typeQuery.append("select DISTINCT TABLE_TYPE"); 
			typeQuery.append(" from nav_proc:sp_jdbc_tables(");

			String defaultTDP = m_Connection.getDefaultTdp();
			String gettypeTDP = determineTdp(null, null, defaultTDP, m_Connection.qualifySchema());
			
			if(m_Connection.isAddDefaultSchema())
				options |= SCHEMA_DEFAULT_OWNER;
					
			if(m_Connection.qualifySchema())
				options |= SCHEMA_QUALIFY_SCHEMA|SCHEMA_EMPTY_QUALIFIER;	
			
			if(defaultTDP == null) 
				 options |= SCHEMA_IGNORE_GETCONTENTS_FAIL;
         	   	
			addStringParameter(typeQuery, gettypeTDP);
			// Schema, table and type are fixed to the '%' wildcard so every table type is
			// considered. The literal carries its own trailing comma before the options.
			typeQuery.append("'%','%','%',"); 
			typeQuery.append(options); 
                  	   	
			typeQuery.append(")"+" order by 1"); 
			
			NvAutoCloseStatement stmt = null;   		
			stmt = (NvAutoCloseStatement) m_Connection.createAutoCloseStatement();
   			return stmt.executeQuery(typeQuery.toString());
		} 

  /**
   * Get a description of table columns available in
   * a catalog.
   *
   * <P>Only column descriptions matching the catalog, schema, table
   * and column name criteria are returned.  They are ordered by
   * TABLE_SCHEM, TABLE_NAME and ORDINAL_POSITION.
   *
   * <P>Each column description has the following columns:
   *  <OL>
   *  <LI><B>TABLE_CAT</B> String => table catalog (may be null)
   *  <LI><B>TABLE_SCHEM</B> String => table schema (may be null)
   *  <LI><B>TABLE_NAME</B> String => table name
   *  <LI><B>COLUMN_NAME</B> String => column name
   *  <LI><B>DATA_TYPE</B> short => SQL type from java.sql.Types
   *  <LI><B>TYPE_NAME</B> String => Data source dependent type name
   *  <LI><B>COLUMN_SIZE</B> int => column size.  For char or date
   *      types this is the maximum number of characters, for numeric or
   *      decimal types this is precision.
   *  <LI><B>BUFFER_LENGTH</B> is not used.
   *  <LI><B>DECIMAL_DIGITS</B> int => the number of fractional digits
   *  <LI><B>NUM_PREC_RADIX</B> int => Radix (typically either 10 or 2)
   *  <LI><B>NULLABLE</B> int => is NULL allowed?
   *      <UL>
   *      <LI> columnNoNulls - might not allow NULL values
   *      <LI> columnNullable - definitely allows NULL values
   *      <LI> columnNullableUnknown - nullability unknown
   *      </UL>
   *  <LI><B>REMARKS</B> String => comment describing column (may be null)
   * <LI><B>COLUMN_DEF</B> String => default value (may be null)
   * <LI><B>SQL_DATA_TYPE</B> int => unused
   * <LI><B>SQL_DATETIME_SUB</B> int => unused
   * <LI><B>CHAR_OCTET_LENGTH</B> int => for char types the 
   *       maximum number of bytes in the column
   * <LI><B>ORDINAL_POSITION</B> int => index of column in table 
   *      (starting at 1)
   * <LI><B>IS_NULLABLE</B> String  => "NO" means column definitely 
   *      does not allow NULL values; "YES" means the column might 
   *      allow NULL values.  An empty string means nobody knows.
   *  </OL>
   *
   * @param catalog a catalog name; "" retrieves those without a catalog; null means
   *   drop catalog name from the selection criteria
   * @param schemaPattern a schema name pattern; "" retrieves those without a schema
   * @param tableNamePattern a table name pattern
   * @param columnNamePattern a column name pattern
   * @return ResultSet each row is a column description
   * @see #getSearchStringEscape
   */
  public synchronized ResultSet getColumns  (String catalog, String schemaPattern, 
                                 String tableNamePattern, String columnNamePattern)
		throws SQLException
		{
			verifyOpenStatus ();
			int options = 0;
			
			StringBuffer columnQuery = new StringBuffer();
			columnQuery.append("select "); 
			columnQuery.append("TABLE_CAT, TABLE_SCHEM, TABLE_NAME, COLUMN_NAME, DATA_TYPE, "); 
			columnQuery.append("TYPE_NAME, COLUMN_SIZE, BUFFER_LENGTH, DECIMAL_DIGITS, NUM_PREC_RADIX, "); 
			columnQuery.append("NULLABLE, REMARKS, COLUMN_DEF, SQL_DATA_TYPE, SQL_DATETIME_SUB, "); 
			columnQuery.append("CHAR_OCTET_LENGTH, ORDINAL_POSITION, IS_NULLABLE ");
			columnQuery.append("from nav_proc:sp_jdbc_columns(");

			
			// The same "tdp:schema" handling as in the other pattern methods.
			String schemaPatternTdp = parseTdpName(schemaPattern);
			if(schemaPatternTdp != null)
				schemaPattern = stripTdpName(schemaPattern);

			String defaultTDP = m_Connection.getDefaultTdp();
			String columnsTDP = determineTdp(catalog, schemaPatternTdp, defaultTDP, m_Connection.qualifySchema());
				
			if(m_Connection.isAddDefaultSchema())
				options |= SCHEMA_DEFAULT_OWNER;
			
			if(m_Connection.qualifySchema())
				options |= SCHEMA_QUALIFY_SCHEMA|SCHEMA_EMPTY_QUALIFIER;	
		
			if(defaultTDP == null) 
				 options |= SCHEMA_IGNORE_GETCONTENTS_FAIL;
			else
                 options |= SCHEMA_NULL_QUALIFIER;

			addStringParameter(columnQuery, columnsTDP);
			addStringParameter(columnQuery, schemaPattern);   
			addStringParameter(columnQuery, tableNamePattern);  
			addStringParameter(columnQuery, columnNamePattern); 
                                                       	   	
			columnQuery.append(options);
                  	   	
			// Sorts by TABLE_SCHEM (2), TABLE_NAME (3) and ORDINAL_POSITION (17). Column 17 counts
			// the select list, so adding or removing a selected column shifts it.
			columnQuery.append(") order by 2, 3, 17"); 
			
			NvAutoCloseStatement stmt = null;
			stmt = (NvAutoCloseStatement) m_Connection.createAutoCloseStatement();
			return stmt.executeQuery(columnQuery.toString());
		}
  
  

  /**
   * Get a description of the access rights for a table's columns.
   *
   * <P>Only privileges matching the column name criteria are
   * returned.  They are ordered by COLUMN_NAME and PRIVILEGE.
   *
   * <P>Each privilige description has the following columns:
   *  <OL>
   *  <LI><B>TABLE_CAT</B> String => table catalog (may be null)
   *  <LI><B>TABLE_SCHEM</B> String => table schema (may be null)
   *  <LI><B>TABLE_NAME</B> String => table name
   *  <LI><B>COLUMN_NAME</B> String => column name
   *  <LI><B>GRANTOR</B> => grantor of access (may be null)
   *  <LI><B>GRANTEE</B> String => grantee of access
   *  <LI><B>PRIVILEGE</B> String => name of access (SELECT, 
   *      INSERT, UPDATE, REFRENCES, ...)
   *  <LI><B>IS_GRANTABLE</B> String => "YES" if grantee is permitted 
   *      to grant to others; "NO" if not; null if unknown 
   *  </OL>
   *
   * @param catalog a catalog name; "" retrieves those without a catalog; null means
   *   drop catalog name from the selection criteria
   * @param schemaPattern a schema name pattern; "" retrieves those
   * without a schema
   * @param table a table name
   * @param columnNamePattern a column name pattern
   * @return ResultSet each row is a column privilege description
   * @see #getSearchStringEscape
   */
  public synchronized ResultSet getColumnPrivileges (String catalog, String schemaPattern, String tableNamePattern, 
		                          String columnNamePattern)
		throws SQLException
		{
			verifyOpenStatus ();
			int options = 0;
			
			StringBuffer columnPrivQuery = new StringBuffer();
			columnPrivQuery.append("select "); 
			columnPrivQuery.append("TABLE_CAT, TABLE_SCHEM, TABLE_NAME, COLUMN_NAME, GRANTOR, GRANTEE, PRIVILEGE, IS_GRANTABLE");
			columnPrivQuery.append(" from nav_proc:sp_jdbc_column_privileges(");

			String schemaPatternTdp = parseTdpName(schemaPattern);
			if(schemaPatternTdp != null)
				schemaPattern = stripTdpName(schemaPattern);

			String defaultTDP = m_Connection.getDefaultTdp();
			String colPrivTDP = determineTdp(catalog, schemaPatternTdp, defaultTDP, m_Connection.qualifySchema());
					
			if(m_Connection.isAddDefaultSchema())
				options |= SCHEMA_DEFAULT_OWNER;
			
			if(m_Connection.qualifySchema())
				options |= SCHEMA_QUALIFY_SCHEMA|SCHEMA_EMPTY_QUALIFIER;	
		
			if(defaultTDP == null) 
				 options |= SCHEMA_IGNORE_GETCONTENTS_FAIL;
			else
                 options |= SCHEMA_NULL_QUALIFIER;

			addStringParameter(columnPrivQuery, colPrivTDP);
			addStringParameter(columnPrivQuery, schemaPattern);   
			addStringParameter(columnPrivQuery, tableNamePattern);
			addStringParameter(columnPrivQuery, columnNamePattern);
			columnPrivQuery.append(options);
                  	   	
			// Sorts by COLUMN_NAME (4) and then PRIVILEGE (7).
			columnPrivQuery.append(") order by 4, 7"); 
			
			NvAutoCloseStatement stmt = null;

			stmt = (NvAutoCloseStatement) m_Connection.createAutoCloseStatement();
				
			return stmt.executeQuery(columnPrivQuery.toString());
		}
  


  /**
   * Get a description of the access rights for each table available
   * in a catalog. Note that a table privilege applies to one or
   * more columns in the table. It would be wrong to assume that
   * this priviledge applies to all columns (this may be true for
   * some systems but is not true for all.)
   *
   * <P>Only privileges matching the schema and table name
   * criteria are returned.  They are ordered by TABLE_SCHEM,
   * TABLE_NAME, and PRIVILEGE.
   *
   * <P>Each privilige description has the following columns:
   *  <OL>
   *  <LI><B>TABLE_CAT</B> String => table catalog (may be null)
   *  <LI><B>TABLE_SCHEM</B> String => table schema (may be null)
   *  <LI><B>TABLE_NAME</B> String => table name
   *  <LI><B>GRANTOR</B> => grantor of access (may be null)
   *  <LI><B>GRANTEE</B> String => grantee of access
   *  <LI><B>PRIVILEGE</B> String => name of access (SELECT, 
   *      INSERT, UPDATE, REFRENCES, ...)
   *  <LI><B>IS_GRANTABLE</B> String => "YES" if grantee is permitted 
   *      to grant to others; "NO" if not; null if unknown 
   *  </OL>
   *
   * @param catalog a catalog name; "" retrieves those without a catalog; null means
   *   drop catalog name from the selection criteria
   * @param schemaPattern a schema name pattern; "" retrieves those
   *     without a schema
   * @param tableNamePattern a table name pattern
   * @return ResultSet each row is a table privilege description
   * @see #getSearchStringEscape
   */
  public synchronized ResultSet getTablePrivileges (String catalog, String schemaPattern, 
                                       String tableNamePattern)
		throws SQLException
		{   
			verifyOpenStatus ();
			int options = 0;
			
			StringBuffer tablePrivQuery = new StringBuffer();
			tablePrivQuery.append("select "); 
			tablePrivQuery.append("TABLE_CAT, TABLE_SCHEM, TABLE_NAME, GRANTOR, GRANTEE, PRIVILEGE, IS_GRANTABLE");
			tablePrivQuery.append(" from nav_proc:sp_jdbc_table_privileges(");

			
			String schemaPatternTdp = parseTdpName(schemaPattern);
			if(schemaPatternTdp != null)
				schemaPattern = stripTdpName(schemaPattern);

			String defaultTDP = m_Connection.getDefaultTdp();
			String tablePrivTDP = determineTdp(catalog, schemaPatternTdp, defaultTDP, m_Connection.qualifySchema());
					
			if(m_Connection.isAddDefaultSchema())
				options |= SCHEMA_DEFAULT_OWNER;
			
			if(m_Connection.qualifySchema())
				options |= SCHEMA_QUALIFY_SCHEMA|SCHEMA_EMPTY_QUALIFIER;	
		
			if(defaultTDP == null) 
				 options |= SCHEMA_IGNORE_GETCONTENTS_FAIL;
			else
                 options |= SCHEMA_NULL_QUALIFIER;

			addStringParameter(tablePrivQuery, tablePrivTDP);
			addStringParameter(tablePrivQuery, schemaPattern);   
			addStringParameter(tablePrivQuery, tableNamePattern);  
                                                    	   	
			tablePrivQuery.append(options);
                  	   	
			// Sorts by TABLE_SCHEM (2), TABLE_NAME (3) and PRIVILEGE (6).
			tablePrivQuery.append(") order by 2, 3, 6");
			
			NvAutoCloseStatement stmt = null;

			stmt = (NvAutoCloseStatement) m_Connection.createAutoCloseStatement();
		    return stmt.executeQuery(tablePrivQuery.toString());
		}


  /**
   * Get a description of a table's optimal set of columns that
   * uniquely identifies a row. They are ordered by SCOPE.
   *
   * <P>Each column description has the following columns:
   *  <OL>
   *  <LI><B>SCOPE</B> short => actual scope of result
   *      <UL>
   *      <LI> bestRowTemporary - very temporary, while using row
   *      <LI> bestRowTransaction - valid for remainder of current transaction
   *      <LI> bestRowSession - valid for remainder of current session
   *      </UL>
   *  <LI><B>COLUMN_NAME</B> String => column name
   *  <LI><B>DATA_TYPE</B> short => SQL data type from java.sql.Types 
   *  <LI><B>TYPE_NAME</B> String => Data source dependent type name
   *  <LI><B>COLUMN_SIZE</B> int => precision
   *  <LI><B>BUFFER_LENGTH</B> int => not used
   *  <LI><B>DECIMAL_DIGITS</B> short  => scale
   *  <LI><B>PSEUDO_COLUMN</B> short => is this a pseudo column 
   *      like an Oracle ROWID
   *      <UL>
   *      <LI> bestRowUnknown - may or may not be pseudo column
   *      <LI> bestRowNotPseudo - is NOT a pseudo column 
   *      <LI> bestRowPseudo - is a pseudo column
   *      </UL>
   *  </OL>
   *
   * @param catalog a catalog name; "" retrieves those without a catalog; null means
   *    drop catalog name from the selection criteria
   * @param schema a schema name; "" retrieves those without a schema
   * @param table a table name
   * @param scope the scope of interest; use same values as SCOPE
   * @param nullable include columns that are nullable?
   * @return ResultSet each row is a column description  */
  public synchronized ResultSet getBestRowIdentifier (String catalog, String schema, 
                                         String table, int scope, boolean nullable)
		throws SQLException
		{
			verifyOpenStatus ();
			int options = 0;
			
			StringBuffer infoQuery = new StringBuffer();
			infoQuery.append("select "); 
			infoQuery.append("SCOPE, COLUMN_NAME, DATA_TYPE, TYPE_NAME, COLUMN_SIZE, BUFFER_LENGTH, "); 
			infoQuery.append("DECIMAL_DIGITS, PSEUDO_COLUMN");
			infoQuery.append(" from nav_proc:sp_jdbc_best_row_id(");

			
			String schemaTdp = parseTdpName(schema);
			if(schemaTdp != null)
				schema = stripTdpName(schema);

			String defaultTDP = m_Connection.getDefaultTdp();
			String infoTDP = determineTdp(catalog, schemaTdp, defaultTDP, m_Connection.qualifySchema());
					
			if(m_Connection.isAddDefaultSchema())
				options |= SCHEMA_DEFAULT_OWNER;
			
			// This method ORs in SCHEMA_NULL_QUALIFIER (1) here rather than SCHEMA_EMPTY_QUALIFIER
			// (8), as getVersionColumns also does, so the bit sets differ from getColumns.
			if(m_Connection.qualifySchema())
				options |= SCHEMA_QUALIFY_SCHEMA|SCHEMA_NULL_QUALIFIER;	
		
			if(defaultTDP == null) 
				 options |= SCHEMA_IGNORE_GETCONTENTS_FAIL;
			else
                 options |= SCHEMA_NULL_QUALIFIER;

			addStringParameter(infoQuery, infoTDP);
			addStringParameter(infoQuery, schema);   
			addStringParameter(infoQuery, table);  
			// The scope is sent as a number, and nullable is sent as 1 or 0 rather than a SQL
			// boolean. Both are followed by commas so that options can come last.
			infoQuery.append(scope).append(","); 
			infoQuery.append(nullable?1:0).append(","); 
                                                    	   	
			infoQuery.append(options);
                  	   	
			infoQuery.append(") order by 1"); 
			
			NvAutoCloseStatement stmt = null;

			stmt = (NvAutoCloseStatement) m_Connection.createAutoCloseStatement();
		    return stmt.executeQuery(infoQuery.toString());
		}


  /**
   *  Get a description of a table's columns that are automatically
   * updated when any value in a row is updated. They are
   * unordered.
   *
   * <P>Each column description has the following columns:
   *  <OL>
   *  <LI><B>SCOPE</B> short => is not used
   *  <LI><B>COLUMN_NAME</B> String => column name
   *  <LI><B>DATA_TYPE</B> short => SQL data type from java.sql.Types
   *  <LI><B>TYPE_NAME</B> String => Data source-dependent type name
   *  <LI><B>COLUMN_SIZE</B> int => precision
   *  <LI><B>BUFFER_LENGTH</B> int => length of column value in bytes
   *  <LI><B>DECIMAL_DIGITS</B> short  => scale
   *  <LI><B>PSEUDO_COLUMN</B> short => is this a pseudo column 
   *      like an Oracle ROWID
   *      <UL>
   *      <LI> versionColumnUnknown - may or may not be pseudo column
   *      <LI> versionColumnNotPseudo - is NOT a pseudo column 
   *      <LI> versionColumnPseudo - is a pseudo column
   *      </UL>
   *  </OL>
   *
   * @param catalog a catalog name; "" retrieves those without a catalog; null means
   *   drop catalog name from the selection criteria
   * @param schema a schema name; "" retrieves those without a schema
   * @param table a table name
   * @return ResultSet each row is a column description  */
  public synchronized ResultSet getVersionColumns(String catalog, String schema, 
                                     String table)
		throws SQLException
		{
			verifyOpenStatus ();
			int options = 0;
			
			StringBuffer infoQuery = new StringBuffer();
			infoQuery.append("select "); 
			infoQuery.append("SCOPE, COLUMN_NAME, DATA_TYPE, TYPE_NAME, COLUMN_SIZE, BUFFER_LENGTH, "); 
			infoQuery.append("DECIMAL_DIGITS, PSEUDO_COLUMN ");
			// This reuses the best-row procedure only to get a result with the required column
			// layout.
			infoQuery.append("from nav_proc:sp_jdbc_best_row_id(");

			
			String schemaTdp = parseTdpName(schema);
			if(schemaTdp != null)
				schema = stripTdpName(schema);

			String defaultTDP = m_Connection.getDefaultTdp();
			String infoTDP = determineTdp(catalog, schemaTdp, defaultTDP, m_Connection.qualifySchema());
					
			if(m_Connection.isAddDefaultSchema())
				options |= SCHEMA_DEFAULT_OWNER;
			
			if(m_Connection.qualifySchema())
				options |= SCHEMA_QUALIFY_SCHEMA|SCHEMA_NULL_QUALIFIER;	
		
			if(defaultTDP == null) 
				 options |= SCHEMA_IGNORE_GETCONTENTS_FAIL;
			else
                 options |= SCHEMA_NULL_QUALIFIER;

			addStringParameter(infoQuery, infoTDP);
			addStringParameter(infoQuery, schema);   
			addStringParameter(infoQuery, table);  
			// Scope and nullable are passed as fixed zeros because the rows are discarded anyway.
			infoQuery.append(" 0 , "); 
			infoQuery.append(" 0 , ");  
                                                    	   	
			infoQuery.append(options);
                  	   	
			// "where 1 = 0" always returns zero rows with the column metadata still present.
			infoQuery.append(") where 1 = 0"); 
			
			NvAutoCloseStatement stmt = null;

			stmt = (NvAutoCloseStatement) m_Connection.createAutoCloseStatement();
		    return stmt.executeQuery(infoQuery.toString());
		}


  /**
   * Get a description of a table's primary key columns.  They
   * are ordered by COLUMN_NAME.
   *
   * <P>Each primary key column description has the following columns:
   *  <OL>
   *  <LI><B>TABLE_CAT</B> String => table catalog (may be null)
   *  <LI><B>TABLE_SCHEM</B> String => table schema (may be null)
   *  <LI><B>TABLE_NAME</B> String => table name
   *  <LI><B>COLUMN_NAME</B> String => column name
   *  <LI><B>KEY_SEQ</B> short => sequence number within primary key
   *  <LI><B>PK_NAME</B> String => primary key constraint name
   *  </OL>
   *
   * @param catalog a catalog name; "" retrieves those without a catalog; null means
   *   drop catalog name from the selection criteria
   * @param table a table name 
   * @param schema a schema name; "" retrieves those without a schema
   * @return ResultSet each row is a primary key column description
   * @see #getSearchStringEscape
   */
  public synchronized ResultSet getPrimaryKeys(String catalog, String schema,
                                  String table)
		throws SQLException
		{
			verifyOpenStatus ();
			int options = 0;
			
			StringBuffer infoQuery = new StringBuffer();
			infoQuery.append("select "); 
			infoQuery.append("TABLE_CAT, TABLE_SCHEM, TABLE_NAME, COLUMN_NAME, KEY_SEQ, PK_NAME ");
			infoQuery.append("from nav_proc:sp_jdbc_primary_keys(");

			
			String schemaTdp = parseTdpName(schema);
			if(schemaTdp != null)
				schema = stripTdpName(schema);

			String defaultTDP = m_Connection.getDefaultTdp();
			String infoTDP = determineTdp(catalog, schemaTdp, defaultTDP, m_Connection.qualifySchema());
					
			if(m_Connection.isAddDefaultSchema())
				options |= SCHEMA_DEFAULT_OWNER;
			
			if(m_Connection.qualifySchema())
				options |= SCHEMA_QUALIFY_SCHEMA|SCHEMA_EMPTY_QUALIFIER;	
		
			if(defaultTDP == null) 
				 options |= SCHEMA_IGNORE_GETCONTENTS_FAIL;
			else
                 options |= SCHEMA_NULL_QUALIFIER;

			addStringParameter(infoQuery, infoTDP);
			addStringParameter(infoQuery, schema);   
			addStringParameter(infoQuery, table);  
                                                    	   	
			infoQuery.append(options);
                  	   	
			// Sorts by COLUMN_NAME (4).
			infoQuery.append(") order by 4"); 
			
			NvAutoCloseStatement stmt = null;

			stmt = (NvAutoCloseStatement) m_Connection.createAutoCloseStatement();
		    return stmt.executeQuery(infoQuery.toString());
		}


  /**
   * Get a description of the primary key columns that are
   * referenced by a table's foreign key columns (the primary keys
   * imported by a table).  They are ordered by PKTABLE_CAT,
   * PKTABLE_SCHEM, PKTABLE_NAME, and KEY_SEQ.
   *
   * <P>Each primary key column description has the following columns:
   *  <OL>
   *  <LI><B>PKTABLE_CAT</B> String => primary key table catalog (may be null)
   *  <LI><B>PKTABLE_SCHEM</B> String => primary key table schema (may be null)
   *  <LI><B>PKTABLE_NAME</B> String => primary key table name
   *  <LI><B>PKCOLUMN_NAME</B> String => primary key column name
   *  <LI><B>FKTABLE_CAT</B> String => foreign key table catalog (may be null)
   *  <LI><B>FKTABLE_SCHEM</B> String => foreign key table schema (may be null)
   *  <LI><B>FKTABLE_NAME</B> String => foreign key table name
   *  <LI><B>FKCOLUMN_NAME</B> String => foreign key column name
   *  <LI><B>KEY_SEQ</B> short => sequence number within foreign key
   *  <LI><B>UPDATE_RULE</B> short => What happens to 
   *       foreign key when primary is updated:
   *      <UL>
   *      <LI> importedNoAction - do not allow update of primary key if it has been imported
   *      <LI> importedKeyCascade - change imported key to agree with primary key update   
   *      <LI> importedKeySetNull - change imported key to NULL if its primary key has been updated
   *      <LI> importedKeySetDefault - change imported key to default values if its primary key has been updated
   *      <LI> importedKeyRestrict - same as importedKeyNoAction
   *                                 (for ODBC 2.x compatibility)
   *      </UL>
   *  <LI><B>DELETE_RULE</B> short => What happens to 
   *      the foreign key when primary is deleted.
   *      <UL>
   *      <LI> importedKeyNoAction - do not allow delete of primary key if it has been imported
   *      <LI> importedKeyCascade - delete rows that import a deleted key
   *      <LI> importedKeySetNull - change imported key to NULL if its primary key has been deleted
   *      <LI> importedKeyRestrict - same as importedKeyNoAction
   *                                 (for ODBC 2.x compatibility)
   *      <LI> importedKeySetDefault - change imported key to default if its
   *                                   primary key has been deleted
   *      </UL>
   *  <LI><B>FK_NAME</B> String => foreign key name (may be null)
   *  <LI><B>PK_NAME</B> String => primary key name (may be null)
   *  <LI><B>DEFERRABILITY</B> short => can the evaluation of foreign key 
   *      constraints be deferred until commit
   *      <UL>
   *      <LI> importedKeyInitiallyDeferred - see SQL92 for definition
   *      <LI> importedKeyInitiallyImmediate - see SQL92 for definition 
   *      <LI> importedKeyNotDeferrable - see SQL92 for definition 
   *      </UL>
   *  </OL>
   *
   * @param catalog a catalog name; "" retrieves those without a catalog; null means
   *    drop catalog name from the selection criteria
   * @param schema a schema name; "" retrieves those without a schema
   * @param table a table name
   * @return ResultSet each row is a primary key column description
   * @see #getExportedKeys
   */
  public synchronized ResultSet getImportedKeys  (String catalog, String schema,
                                 String table)
		throws SQLException
		{
			verifyOpenStatus ();
			int options = 0;
			
			StringBuffer infoQuery = new StringBuffer();
			infoQuery.append("select "); 
			infoQuery.append("PKTABLE_CAT, PKTABLE_SCHEM, PKTABLE_NAME, PKCOLUMN_NAME, FKTABLE_CAT, "); 
			infoQuery.append("FKTABLE_SCHEM, FKTABLE_NAME, FKCOLUMN_NAME, KEY_SEQ, UPDATE_RULE, DELETE_RULE, "); 
			infoQuery.append("FK_NAME, PK_NAME, DEFERRABILITY ");
			infoQuery.append("from nav_proc:sp_jdbc_imported_keys(");

			
			String schemaTdp = parseTdpName(schema);
			if(schemaTdp != null)
				schema = stripTdpName(schema);

			String defaultTDP = m_Connection.getDefaultTdp();
			String infoTDP = determineTdp(catalog, schemaTdp, defaultTDP, m_Connection.qualifySchema());
					
			if(m_Connection.isAddDefaultSchema())
				options |= SCHEMA_DEFAULT_OWNER;
			
			if(m_Connection.qualifySchema())
				options |= SCHEMA_QUALIFY_SCHEMA|SCHEMA_EMPTY_QUALIFIER;	
		
			// Key methods never set SCHEMA_IGNORE_GETCONTENTS_FAIL. Only a non-null default TDP
			// adds bit 1.
			if(defaultTDP != null) 
                 options |= SCHEMA_NULL_QUALIFIER;

			addStringParameter(infoQuery, infoTDP);
			addStringParameter(infoQuery, schema);   
			addStringParameter(infoQuery, table);  
                                                    	   	
			infoQuery.append(options);
                  	   	
			// Sorts by PKTABLE_CAT, PKTABLE_SCHEM, PKTABLE_NAME and KEY_SEQ (1, 2, 3, 9).
			infoQuery.append(") order by 1, 2, 3, 9"); 
			
			NvAutoCloseStatement stmt = null;

			stmt = (NvAutoCloseStatement) m_Connection.createAutoCloseStatement();
		    return stmt.executeQuery(infoQuery.toString());
		}


  /**
   * Get a description of the foreign key columns that reference a
   * table's primary key columns (the foreign keys exported by a
   * table).  They are ordered by FKTABLE_CAT, FKTABLE_SCHEM,
   * FKTABLE_NAME, and KEY_SEQ.
   *
   * <P>Each foreign key column description has the following columns:
   *  <OL>
   *  <LI><B>PKTABLE_CAT</B> String => primary key table catalog (may be null)
   *  <LI><B>PKTABLE_SCHEM</B> String => primary key table schema (may be null)
   *  <LI><B>PKTABLE_NAME</B> String => primary key table name
   *  <LI><B>PKCOLUMN_NAME</B> String => primary key column name
   *  <LI><B>FKTABLE_CAT</B> String => foreign key table catalog (may be null) 
   *      being exported (may be null)
   *  <LI><B>FKTABLE_SCHEM</B> String => foreign key table schema (may be null) 
   *      being exported (may be null)
   *  <LI><B>FKTABLE_NAME</B> String => foreign key table name 
   *      being exported
   *  <LI><B>FKCOLUMN_NAME</B> String => foreign key column name 
   *      being exported
   *  <LI><B>KEY_SEQ</B> short => sequence number within foreign key
   *  <LI><B>UPDATE_RULE</B> short => What happens to 
   *       foreign key when primary is updated:
   *      <UL>
   *      <LI> importedNoAction - do not allow update of primary key if it has been imported
   *      <LI> importedKeyCascade - change imported key to agree with primary key update   
   *      <LI> importedKeySetNull - change imported key to NULL if its primary key has been updated
   *      <LI> importedKeySetDefault - change imported key to default values if its primary key has been updated
   *      <LI> importedKeyRestrict - same as importedKeyNoAction
   *                                 (for ODBC 2.x compatibility)
   *      </UL>
   *  <LI><B>DELETE_RULE</B> short => What happens to 
   *      the foreign key when primary is deleted.
   *      <UL>
   *      <LI> importedKeyNoAction - do not allow delete of primary key if it has been imported
   *      <LI> importedKeyCascade - delete rows that import a deleted key
   *      <LI> importedKeySetNull - change imported key to NULL if its primary key has been deleted
   *      <LI> importedKeyRestrict - same as importedKeyNoAction
   *                                 (for ODBC 2.x compatibility)
   *      <LI> importedKeySetDefault - change imported key to default if its
   *                                   primary key has been deleted
   *      </UL>
   *  <LI><B>FK_NAME</B> String => foreign key identifier (may be null)
   *  <LI><B>PK_NAME</B> String => primary key identifier (may be null)
   *  <LI><B>DEFERRABILITY</B> short => can the evaluation of foreign key 
   *      constraints be deferred until commit
   *      <UL>
   *      <LI> importedKeyInitiallyDeferred - see SQL92 for definition
   *      <LI> importedKeyInitiallyImmediate - see SQL92 for definition 
   *      <LI> importedKeyNotDeferrable - see SQL92 for definition 
   *      </UL>
   *  </OL>
   *
   * 
   * @param catalog a catalog name; "" retrieves those without a catalog; null means
   *    drop catalog name from the selection criteria
   * @param schema a schema name; "" retrieves those without a schema
   * @param table a table name
   * @return ResultSet each row is a foreign key column description
   * @see #getImportedKeys
   */
  public synchronized ResultSet getExportedKeys (String catalog, String schema,
                                 String table)
		throws SQLException
		{
			verifyOpenStatus ();
			int options = 0;
			
			StringBuffer infoQuery = new StringBuffer();
			infoQuery.append("select "); 
			infoQuery.append("PKTABLE_CAT, PKTABLE_SCHEM, PKTABLE_NAME, PKCOLUMN_NAME, "); 
			infoQuery.append("FKTABLE_CAT, FKTABLE_SCHEM, FKTABLE_NAME, FKCOLUMN_NAME, KEY_SEQ, "); 
			infoQuery.append("UPDATE_RULE, DELETE_RULE, FK_NAME, PK_NAME, DEFERRABILITY");
			infoQuery.append(" from nav_proc:sp_jdbc_exported_keys(");

			
			String schemaTdp = parseTdpName(schema);
			if(schemaTdp != null)
				schema = stripTdpName(schema);

			String defaultTDP = m_Connection.getDefaultTdp();
			String infoTDP = determineTdp(catalog, schemaTdp, defaultTDP, m_Connection.qualifySchema());
					
			if(m_Connection.isAddDefaultSchema())
				options |= SCHEMA_DEFAULT_OWNER;
			
			if(m_Connection.qualifySchema())
				options |= SCHEMA_QUALIFY_SCHEMA|SCHEMA_EMPTY_QUALIFIER;	
		
			if(defaultTDP != null) 
                 options |= SCHEMA_NULL_QUALIFIER;

			addStringParameter(infoQuery, infoTDP);
			addStringParameter(infoQuery, schema);   
			addStringParameter(infoQuery, table);  
                                                    	   	
			infoQuery.append(options);
                  	   	
			// Sorts by FKTABLE_CAT, FKTABLE_SCHEM, FKTABLE_NAME and KEY_SEQ (5, 6, 7, 9).
			infoQuery.append(") order by 5, 6, 7, 9"); 
			
			NvAutoCloseStatement stmt = null;

			stmt = (NvAutoCloseStatement) m_Connection.createAutoCloseStatement();
		    return stmt.executeQuery(infoQuery.toString());
		}


  /**
   * Get a description of the foreign key columns in the foreign key
   * table that reference the primary key columns of the primary key
   * table (describe how one table imports another's key.) This
   * should normally return a single foreign key/primary key pair
   * (most tables only import a foreign key from a table once.)  They
   * are ordered by FKTABLE_CAT, FKTABLE_SCHEM, FKTABLE_NAME, and
   * KEY_SEQ.
   *
   * <P>Each foreign key column description has the following columns:
   *  <OL>
   *  <LI><B>PKTABLE_CAT</B> String => primary key table catalog (may be null)
   *  <LI><B>PKTABLE_SCHEM</B> String => primary key table schema (may be null)
   *  <LI><B>PKTABLE_NAME</B> String => primary key table name
   *  <LI><B>PKCOLUMN_NAME</B> String => primary key column name
   *  <LI><B>FKTABLE_CAT</B> String => foreign key table catalog (may be null) 
   *      being exported (may be null)
   *  <LI><B>FKTABLE_SCHEM</B> String => foreign key table schema (may be null) 
   *      being exported (may be null)
   *  <LI><B>FKTABLE_NAME</B> String => foreign key table name 
   *      being exported
   *  <LI><B>FKCOLUMN_NAME</B> String => foreign key column name 
   *      being exported
   *  <LI><B>KEY_SEQ</B> short => sequence number within foreign key
   *  <LI><B>UPDATE_RULE</B> short => What happens to 
   *       foreign key when primary is updated:
   *      <UL>
   *      <LI> importedNoAction - do not allow update of primary key if it has been imported
   *      <LI> importedKeyCascade - change imported key to agree with primary key update   
   *      <LI> importedKeySetNull - change imported key to NULL if its primary key has been updated
   *      <LI> importedKeySetDefault - change imported key to default values if its primary key has been updated
   *      <LI> importedKeyRestrict - same as importedKeyNoAction
   *                                 (for ODBC 2.x compatibility)
   *      </UL>
   *  <LI><B>DELETE_RULE</B> short => What happens to 
   *      the foreign key when primary is deleted.
   *      <UL>
   *      <LI> importedKeyNoAction - do not allow delete of primary key if it has been imported
   *      <LI> importedKeyCascade - delete rows that import a deleted key
   *      <LI> importedKeySetNull - change imported key to NULL if its primary key has been deleted
   *      <LI> importedKeyRestrict - same as importedKeyNoAction
   *                                 (for ODBC 2.x compatibility)
   *      <LI> importedKeySetDefault - change imported key to default if its
   *                                   primary key has been deleted
   *      </UL>
   *  <LI><B>FK_NAME</B> String => foreign key identifier (may be null)
   *  <LI><B>PK_NAME</B> String => primary key identifier (may be null)
   *  <LI><B>DEFERRABILITY</B> short => can the evaluation of foreign key 
   *      constraints be deferred until commit
   *      <UL>
   *      <LI> importedKeyInitiallyDeferred - see SQL92 for definition
   *      <LI> importedKeyInitiallyImmediate - see SQL92 for definition 
   *      <LI> importedKeyNotDeferrable - see SQL92 for definition 
   *      </UL>
   *  </OL>
   *
   * @param primaryCatalog a catalog name; 
   *    "" retrieves those without a catalog; null means
   *    drop catalog name from the selection criteria
   * @param primarySchema a schema name; "" retrieves those 
   *    without a schema
   * @param primaryTable the table name that exports the key
   * @param foreignCatalog a catalog name; 
   *    "" retrieves those without a catalog; null means
   *    drop catalog name from the selection criteria
   * @param foreignSchema a schema name; "" retrieves those 
   *    without a schema
   * @param foreignTable the table name that imports the key
   * @return ResultSet each row is a foreign key column description
   * @see #getImportedKeys
   */
  public synchronized ResultSet getCrossReference (String primaryCatalog, String primarySchema,
                                  String primaryTable, String foreignCatalog, 
                                  String foreignSchema, String foreignTable)
		throws SQLException
		{
			verifyOpenStatus ();
			int options = 0;
			
			StringBuffer infoQuery = new StringBuffer();
			infoQuery.append("select "); 
			infoQuery.append("PKTABLE_CAT, PKTABLE_SCHEM, PKTABLE_NAME, PKCOLUMN_NAME, FKTABLE_CAT, "); 
			infoQuery.append("FKTABLE_SCHEM, FKTABLE_NAME, FKCOLUMN_NAME, KEY_SEQ, UPDATE_RULE, DELETE_RULE, "); 
			infoQuery.append("FK_NAME, PK_NAME, DEFERRABILITY ");
			infoQuery.append("from nav_proc:sp_jdbc_cross_ref(");

			
			String schemaTdp = parseTdpName(primarySchema);
			if(schemaTdp != null)
				primarySchema = stripTdpName(primarySchema);

			String defaultTDP = m_Connection.getDefaultTdp();
			// The primary and foreign sides each get their own qualifier. The options are computed
			// once and apply to both sides.
			String primaryTDP = determineTdp(primaryCatalog, schemaTdp, defaultTDP, m_Connection.qualifySchema());
					
			if(m_Connection.isAddDefaultSchema())
				options |= SCHEMA_DEFAULT_OWNER;
			
			if(m_Connection.qualifySchema())
				options |= SCHEMA_QUALIFY_SCHEMA|SCHEMA_EMPTY_QUALIFIER;	
		
			if(defaultTDP != null) 
                 options |= SCHEMA_NULL_QUALIFIER;

			addStringParameter(infoQuery, primaryTDP);
			addStringParameter(infoQuery, primarySchema);   
			addStringParameter(infoQuery, primaryTable); 
                                                    	   	
			// schemaTdp is reused for the foreign side. It is reassigned before use, so the
			// primary prefix never leaks into foreignTDP.
			schemaTdp = parseTdpName(foreignSchema);
			if(schemaTdp != null)
				foreignSchema = stripTdpName(foreignSchema);
			
			String foreignTDP = determineTdp(foreignCatalog, schemaTdp, defaultTDP, m_Connection.qualifySchema());
              
			addStringParameter(infoQuery, foreignTDP);
			addStringParameter(infoQuery, foreignSchema);   
			addStringParameter(infoQuery, foreignTable); 
            	
			// The argument order is primary qualifier, schema and table, then foreign qualifier,
			// schema and table, then options.
			infoQuery.append(options);
                  	   	
			infoQuery.append(") order by 5, 6, 7, 9"); 
			
			NvAutoCloseStatement stmt = null;

			stmt = (NvAutoCloseStatement) m_Connection.createAutoCloseStatement();
		    return stmt.executeQuery(infoQuery.toString());
		}


  /**
   *  Get a description of all the standard SQL types supported by
   * this database. They are ordered by DATA_TYPE and then by how
   * closely the data type maps to the corresponding JDBC SQL type.
   *
   * <P>Each type description has the following columns:
   *  <OL>
   *  <LI><B>TYPE_NAME</B> String => Type name
   *  <LI><B>DATA_TYPE</B> short => SQL data type from java.sql.Types 
   *  <LI><B>PRECISION</B> int => maximum precision
   *  <LI><B>LITERAL_PREFIX</B> String => prefix used to quote a literal 
   *      (may be null)
   *  <LI><B>LITERAL_SUFFIX</B> String => suffix used to quote a literal 
   *    (may be null)
   *  <LI><B>CREATE_PARAMS</B> String => parameters used in creating 
   *      the type (may be null)
   *  <LI><B>NULLABLE</B> short => can you use NULL for this type?
   *      <UL>
   *      <LI> typeNoNulls - does not allow NULL values
   *      <LI> typeNullable - allows NULL values
   *      <LI> typeNullableUnknown - nullability unknown
   *      </UL>
   *  <LI><B>CASE_SENSITIVE</B> boolean=> is it case sensitive?
   *  <LI><B>SEARCHABLE</B> short => can you use "WHERE" based 
   *       on this type:
   *      <UL>
   *      <LI> typePredNone - No support
   *      <LI> typePredChar - Only supported with WHERE .. LIKE
   *      <LI> typePredBasic - Supported except for WHERE .. LIKE
   *      <LI> typeSearchable - Supported for all WHERE ..
   *      </UL>
   *  <LI><B>UNSIGNED_ATTRIBUTE</B> boolean => is it unsigned?
   *  <LI><B>FIXED_PREC_SCALE</B> boolean => can it be a money value?
   *  <LI><B>AUTO_INCREMENT</B> boolean => can it be used for an 
   *      auto-increment value?
   *  <LI><B>LOCAL_TYPE_NAME</B> String => localized version of type name 
   *      (may be null)
   *  <LI><B>MINIMUM_SCALE</B> short => minimum scale supported
   *  <LI><B>MAXIMUM_SCALE</B> short => maximum scale supported
   *  <LI><B>SQL_DATA_TYPE</B> int => unused
   *  <LI><B>SQL_DATETIME_SUB</B> int => unused
   *  <LI><B>NUM_PREC_RADIX</B> int => usually 2 or 10
   *  </OL>
   *
   * @return ResultSet each row is a SQL type description
   */
   public synchronized ResultSet getTypeInfo()
    throws SQLException
    {
		verifyOpenStatus ();	
		StringBuffer typeInfo = new StringBuffer();
		typeInfo.append("select ");
		typeInfo.append("TYPE_NAME, DATA_TYPE, PRECISION, LITERAL_PREFIX, ");
		typeInfo.append("LITERAL_SUFFIX, CREATE_PARAMS, NULLABLE, CASE_SENSITIVE, SEARCHABLE, UNSIGNED_ATTRIBUTE, ");
		typeInfo.append("FIXED_PREC_SCALE, AUTO_INCREMENT, LOCAL_TYPE_NAME, MINIMUM_SCALE, MAXIMUM_SCALE, ");
		typeInfo.append("SQL_DATA_TYPE, SQL_DATETIME_SUB, NUM_PREC_RADIX ");
		typeInfo.append("from nav_proc:sp_jdbc_get_type_info(");
		// SQL_ALL_TYPES (0) asks for every type. Sorting by 2 orders the rows by DATA_TYPE.
		typeInfo.append(SQL_ALL_TYPES).append(") ORDER BY 2");
		NvAutoCloseStatement stmt = null;
			
		stmt 	= (NvAutoCloseStatement)m_Connection.createAutoCloseStatement();
							
		return stmt.executeQuery(typeInfo.toString());
			
    	}


  /**
   * Get a description of a table's indices and statistics. They are
   * ordered by NON_UNIQUE, TYPE, INDEX_NAME, and SEQ_IN_INDEX.
   *
   * <P>Each index column description has the following columns:
   *  <OL>
   *  <LI><B>TABLE_CAT</B> String => table catalog (may be null)
   *  <LI><B>TABLE_SCHEM</B> String => table schema (may be null)
   *  <LI><B>TABLE_NAME</B> String => table name
   *  <LI><B>NON_UNIQUE</B> boolean => Can index values be non-unique? 
   *      false when TYPE is tableIndexStatistic
   *  <LI><B>INDEX_QUALIFIER</B> String => index catalog (may be null); 
   *      null when TYPE is tableIndexStatistic
   *  <LI><B>INDEX_NAME</B> String => index name; null when TYPE is 
   *      tableIndexStatistic
   *  <LI><B>TYPE</B> short => index type:
   *      <UL>
   *      <LI> tableIndexStatistic - this identifies table statistics that are
   *           returned in conjuction with a table's index descriptions
   *      <LI> tableIndexClustered - this is a clustered index
   *      <LI> tableIndexHashed - this is a hashed index
   *      <LI> tableIndexOther - this is some other style of index
   *      </UL>
   *  <LI><B>ORDINAL_POSITION</B> short => column sequence number 
   *      within index; zero when TYPE is tableIndexStatistic
   *  <LI><B>COLUMN_NAME</B> String => column name; null when TYPE is 
   *      tableIndexStatistic
   *  <LI><B>ASC_OR_DESC</B> String => column sort sequence, "A" => ascending
   *      "D" => descending, may be null if sort sequence is not supported;
   *      null when TYPE is tableIndexStatistic
   *  <LI><B>CARDINALITY</B> int => When TYPE is tableIndexStatistic then
   *      this is the number of rows in the table; otherwise it is the 
   *      number of unique values in the index.
   *  <LI><B>PAGES</B> int => When TYPE is  tableIndexStatisic then 
   *      this is the number of pages used for the table, otherwise it 
   *      is the number of pages used for the current index.
   *  <LI><B>FILTER_CONDITION</B> String => Filter condition, if any.
   *      (may be null)
   *  </OL>
   *
   * @param catalog a catalog name; "" retrieves those without a catalog; null means
   *    drop catalog name from the selection criteria
   * @param schema a schema name; "" retrieves those without a schema
   * @param table a table name
   * @param unique when true, return only indices for unique values; 
   *     when false, return indices regardless of whether unique or not 
   * @param approximate when true, result is allowed to reflect approximate 
   *     or out of data values; when false, results are requested to be
   *     accurate
   * @return ResultSet each row is an index column description
   */
  public synchronized ResultSet getIndexInfo (String catalog, String schema, String table,
			 boolean unique, boolean approximate)
		throws SQLException
		{
			verifyOpenStatus ();
			int options = 0;
			
			StringBuffer infoQuery = new StringBuffer();
			infoQuery.append("select "); 
			infoQuery.append("TABLE_CAT, TABLE_SCHEM, TABLE_NAME, NON_UNIQUE, INDEX_QUALIFIER, "); 
			infoQuery.append("INDEX_NAME, TYPE, ORDINAL_POSITION, COLUMN_NAME, ASC_OR_DESC, "); 
			infoQuery.append("CARDINALITY, PAGES, FILTER_CONDITION");
			infoQuery.append(" from nav_proc:sp_jdbc_index_info(");

			
			String schemaTdp = parseTdpName(schema);
			if(schemaTdp != null)
				schema = stripTdpName(schema);

			String defaultTDP = m_Connection.getDefaultTdp();
			String infoTDP = determineTdp(catalog, schemaTdp, defaultTDP, m_Connection.qualifySchema());
					
			if(m_Connection.isAddDefaultSchema())
				options |= SCHEMA_DEFAULT_OWNER;
			
			if(m_Connection.qualifySchema())
				options |= SCHEMA_QUALIFY_SCHEMA|SCHEMA_EMPTY_QUALIFIER;	
		
			if(defaultTDP == null) 
				 options |= SCHEMA_IGNORE_GETCONTENTS_FAIL;
			else
                 options |= SCHEMA_NULL_QUALIFIER;

			addStringParameter(infoQuery, infoTDP);
			addStringParameter(infoQuery, schema);   
			addStringParameter(infoQuery, table);  
			// unique and approximate are sent as 1 or 0, each followed by a comma before the
			// options.
			infoQuery.append(unique ? 1 : 0).append(",");
			infoQuery.append(approximate ? 1 : 0).append(","); 
                                                    	   	
			infoQuery.append(options);
                  	   	
			// Sorts by NON_UNIQUE (4), TYPE (7), INDEX_NAME (6) and ORDINAL_POSITION (8).
			infoQuery.append(") order by 4, 7, 6, 8"); 
			
			NvAutoCloseStatement stmt = null;

			stmt = (NvAutoCloseStatement) m_Connection.createAutoCloseStatement();
		    return stmt.executeQuery(infoQuery.toString());
		}

  // appends a quoted string argument, or the '%' wildcard when the value is null
  private void addStringParameter(StringBuffer query, String value) {
      if (value != null) {
          // Single quotes are doubled so the value stays inside one SQL string literal. For
          // example, O'Brien becomes 'O''Brien',. A null value becomes the match-all pattern, not
          // an SQL NULL.
          query.append("'").append(value.replace("'", "''")).append("',");
      } else {
          query.append("'%',");
      }
  }
    
  /**
   * After this, every method that calls verifyOpenStatus throws SQLSTATE 08003. The driver-info
   * getters, which skip that check, still use m_Driver.
   */
  final synchronized  void close ()
  {
    // remove all references to "this" handle
    m_Connection   = null; 
  }
  
  /* The following method verifies that the meta data instance is in open status. 
   * if the meta data instance is not in an open status then it raises a protocol
   * error.
   */
  protected void verifyOpenStatus ()
  throws SQLException
  {
    // A null connection is the only closed marker, and it is set by close().
    if (m_Connection == null)
      throw NvSQLWarning.createSQLException("OBJ_CLOSED", new Object[] {"CONNECTION"}, "08003");

  }

  /**
   * The connection argument is not compared. Any call closes this instance and reports true.
   */
  final synchronized boolean close(NvConnectionBase  connection)
  {
      close();
      return true;
  }
  
  /**
   * Picks the qualifier passed as the first argument to the nav_proc procedures. A non-null
   * tdpWildCard (the connection's default TDP) always wins over both the catalog and the prefix
   * parsed from the schema.
   */
  private String determineTdp(String catalog, String schemaQTdp, String tdpWildCard, boolean qualifySchema)
  {
	  	String currentTdp = null;
	  	// With a default TDP set, catalog and schema prefix are ignored completely. For example,
	  	// default "A", catalog "B" and schema "C:x" give "A".
	  	if(tdpWildCard != null)
	  		currentTdp = tdpWildCard;
	  	else 
	  	{
	  		// Without a default, the order is: the explicit JDBC catalog, then the prefix parsed
	  		// from the schema pattern, then the connection's current TDP. A catalog of "" is
	  		// non-null and so is passed through as the empty string.
	  		if(catalog != null)  // jdbc specific 
	  			currentTdp = catalog;
	  		else if(schemaQTdp != null)
	  			currentTdp = schemaQTdp;
	  		else 
	  		{
	  			currentTdp = m_Connection.getCurrentTdp();
	  			// A current TDP named SYS, compared without regard to case, is turned into null.
	  			// addStringParameter then sends the '%' wildcard instead of a qualifier.
	  			if("SYS".equalsIgnoreCase(currentTdp))
	  				currentTdp = null;
	  		}
		  	
		  	// This check only has an effect when catalog or the schema prefix itself was SYS. The
		  	// current-TDP branch has already cleared SYS.
		  	if(qualifySchema) 
		  	{
				if("SYS".equalsIgnoreCase(currentTdp)) 
					currentTdp = null;
		  	}
	  	}

	  	// A null result means the caller emits '%' for the qualifier argument.
	  	return currentTdp;
  }
  
  /**
   * Returns the text before the first separator, or null when there is no separator or the name is
   * null. With the default ":", "tdp:own" gives "tdp". If a quote appears anywhere in the name,
   * the first character is skipped as an opening quote, so "\"tdp:own\"" also gives "tdp".
   */
  private String parseTdpName(String dbObjectName)
  {
	boolean quotedFlag = false;
	
	if(dbObjectName == null)
		return null;
	
	// The quote check looks at the whole name, not only the first character. The skip at
	// substring(1,...) assumes the quote is the leading character.
	if(dbObjectName.indexOf(m_sQuotedChar) != -1)
		quotedFlag = true;
	
	int pos = dbObjectName.indexOf(m_sTdpSeparator);
	if(pos == -1)
		return null;

	if(quotedFlag)
		return dbObjectName.substring(1,pos);
	else
		return dbObjectName.substring(0,pos);
  }
  
  /**
   * Companion to parseTdpName. It returns the part after the first separator and puts a leading
   * quote back when the name contained one. For example, "\"tdp:own\"" gives "\"own\"", "tdp:own"
   * gives "own", and a name with no separator is returned unchanged.
   */
  private String stripTdpName(String dbObjectName)
  {
	boolean quotedFlag = false;
	
	if(dbObjectName == null)
		return null;
	
	if(dbObjectName.indexOf(m_sQuotedChar) != -1)
		quotedFlag = true;
	
	int pos = dbObjectName.indexOf(m_sTdpSeparator);
	// Only the first separator splits the name, so "a:b:c" gives "b:c".
	if(pos == -1)
		return dbObjectName;
	
	if(quotedFlag)
		return new StringBuffer().append("\"").append(dbObjectName.substring(pos+1)).toString();
	else
		return dbObjectName.substring(pos+1);
  }

  public static String getQualifierSeparator() {
      return QUAL_SEP_STR;
  }
}
