package com.melvatra.jdbc;

import com.melvatra.Messages;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;

public class NvDriverCoreBase implements Driver {
	//
	//	The branded product strings are not set in the constructor. They are
	//	initialized lazily by init(), which is called from connect, acceptsURL
	//	and getPropertyInfo.
	//

	private String m_sProductName;
	private final static String m_sProductVersion = Messages.getString("BRAND_PRODUCT_VERSION");
	private String m_sDriverName;

	private static final int m_iDriverMajorVersion = 2;
	private static final int m_iDriverMinorVersion = 0;
	private String m_sRegName;
	protected static final String DEFAULT_REGNAME = Messages.getString("BRAND_DEFAULT_REG_NAME");
	private String m_sJarName;
	protected static final String DEFAULT_JARNAME = Messages.getString("BRAND_DEFAULT_JAR_NAME");

	private String m_sUrlPrefix;
	private String m_sErrorMsg;

	private final static String USER = "user";										// username
	private final static String PASSWORD = "password";								// password
	static final String DEFTDP = "DefTdpName";									// default tdp
	static final String TDPMODE = "OneTdpMode";									// single tdp mode
	static final String PASSTHRU = "Passthru";									// passthru mode
	static final String DATABASE = "DATABASE";	// tdp name

	static final String ENCRYPTIONKEY = "encryptionkey";	// encryption key
	static final String FIREWALLPROTOCOL = "FirewallProtocol";	// firewall proxy protocol
	static final String DESCRIBERESULTSET = "DescribeResultset";		// describe result set
	static final String BLOBCODEPAGE = "BlobCodepage";					// blob code page
	private final static String LOGFILE = "LogFile";					// name of the log file
	private final static String IP = "Ip";									// IP of the TDP Server
	private final static String WORKSPACE = "Workspace";							// workspace name
	private final static String LOG = "Log";										// Log level
	private final static String STREAMMODE = "StreamMode";							// stream mode
	private final static String QUALIFYSCHEMA = "QualifySchema";					// reserved word escaping
	private final static String QUALIFYOWNER = "QualifyOwner";						// reserved word escaping (alias for QualifySchema)
	private final static String QUALIFYTABLE = "QualifyTable";						// reserved word escaping (alias for QualifySchema)
	private final static String ADDDEFAULTSCHEMA = "AddDefaultSchema";			// add default schema
	private final static String MAX_ACTIVE_CONNECTIONS = "MaxConnections"; 		// The maximum number of active connections
	private final static String MAX_ACTIVE_STMTS = "MaxStatements"; 				// The maximum number of active statements	
	private final static String OPTIMIZE_EMPTY_TRANS = "OptimizeEmptyTrans"; 		// Enable this property to prevent the JDBC driver from sending a new-transaction packet to the server in next prepare/execute statement
	
	static final int KEYVALUE_SEPARATOR		= ';';	// key-value pairs separated by semicolon
	static final int KEYVALUE_ASSIGNMENT	= '=';	// key-value assign by '='

	static final String STRING_KEYVALUE_SEPARATOR = ";";
	static final String STRING_KEYVALUE_ASSIGNMENT = "=";

	private boolean m_brandInit = false;
	public NvConnectProperties m_connectProperties = null;

	
	// the default schema
	static final String SYS = "SYS";
	
	
    //
    //	Accessor methods
    //

    public final String getErrorString()
    {
        return m_sErrorMsg;
    }

    public final String getErrorString(String extra)
    {
        // A null error message becomes the text "null" followed by extra.
        return new StringBuffer().append(m_sErrorMsg).append(extra).toString();
    }

	final String getDriverName()
	{
		return m_sDriverName;
	}

	final String getDriverVersion()
	{
		return new String(m_iDriverMajorVersion + "." + m_iDriverMinorVersion);
	}

	final String getProductName()
	{
		return m_sProductName;
	}

	final String getProductVersion()
	{
		return m_sProductVersion;
	}

	
	/**
	 * Default constructor.
	 * 
	 *
	 */
	public NvDriverCoreBase()
	{
	    setRegLookupName(DEFAULT_REGNAME);
        setJarLookupName(DEFAULT_JARNAME);
	}

		
	//****************************************************************************	
	//				implement methods of java.sql.Driver
	//****************************************************************************

	public final Connection connect(String url, Properties props)
		throws SQLException
	{
		return connect(null, url, props);
	}
	
	public final Connection connect(NvConnection conn, String url, Properties props)
		throws SQLException
	{
		NvConnection newConn = parseConnect(conn, url, props);
		if (newConn == null)
			return null;
		// The session is opened outside the driver's lock, as DriverManager offers every URL to
		// this driver, even while a connect waits for its server.
		NvConnectProperties connectProperties = newConn.m_connectProperties;
		return connectProperties.openConnection(newConn, connectProperties.getConnectionString());
	}

	/**
	 * The URL takes priority over props, and props only fill fields that are still null, or 0 for
	 * the log level. The order matters: the ip part is parsed first, then the keys, then props.
	 */
	private synchronized NvConnection parseConnect(NvConnection conn, String url, Properties props)
		throws SQLException
	{
		String prefix;
		String pconn = null;
		
		// A new properties object is made on every call and kept in a shared public field, so
		// the parse of connects on one driver instance runs one at a time.
		this.m_connectProperties = new NvConnectProperties();
		
		init();

		prefix = new String(url);
		// Per the java.sql.Driver contract, returns null for a URL this driver does not handle so
		// that DriverManager can try other drivers.
		if (!prefix.startsWith(m_sUrlPrefix))
		{
			return null;
		}
		// For a URL of the form prefix + "//bob@srv;Log=1", the leading "//" is removed below,
		// leaving "bob@srv;Log=1".
		pconn = prefix.substring(m_sUrlPrefix.length());

		// skip a leading '//'
		if (pconn.startsWith("//")) {
			pconn = pconn.substring(+2);
		}

		// extract user part
		parseIpPart(pconn);
		if (m_connectProperties.getUser()==null) {
			m_connectProperties.setUser(parseUrlValue(pconn, USER));
		}

		// extract password part
		if (m_connectProperties.getPassword()==null) {
			m_connectProperties.setPassword(parseUrlValue(pconn, PASSWORD));
		}

		String keyvaluePart = null;
		// Everything after the first ';' is kept as the raw connection string and later passed to
		// openConnection.
		int sep_pos = pconn.indexOf(KEYVALUE_SEPARATOR);
		if (sep_pos != -1)
		{
			keyvaluePart = pconn.substring(sep_pos+1);
			m_connectProperties.setConnectionString(keyvaluePart);
		}

		// encryption part
		m_connectProperties.setEncryptionKey(parseUrlValue(pconn, ENCRYPTIONKEY));
	
		// protocol part
		m_connectProperties.setFirewallProtocol(parseUrlValue(pconn, FIREWALLPROTOCOL));
		
		// tdp name is defined in the URL or in the properties
		parseTdpPart(pconn, props);

		// extract flags
		parseFlagsPart(pconn);
		
		// log level and log file
		m_connectProperties.setLogLevel(parseUrlValue(pconn, LOG));
		m_connectProperties.setLogFile(parseUrlValue(pconn, LOGFILE) );

		// stream mode
		m_connectProperties.setEnableStreamMode(parseStreamMode(pconn));

		//
		//	Now with the URL parsed know as much as possible. The URL overrides 
		//	all properties. No valid URL? Get from the properties object.
		//
		if (props != null)
		{
			if (m_connectProperties.getUser() == null) {
				m_connectProperties.setUser( props.getProperty(USER) );
			}
			if (m_connectProperties.getPassword() == null) {
				m_connectProperties.setPassword( props.getProperty(PASSWORD) );
			}
			if (m_connectProperties.getIp() == null) {
				m_connectProperties.setIp( props.getProperty(IP) );
			}
			if (m_connectProperties.getWorkspace() == null) {
				m_connectProperties.setWorkspace( props.getProperty(WORKSPACE) );
			}
			// Log level 0 is treated as unset. The props value is passed bare, so the
			// setter receives the same form as the URL path. getProperty returns null when
			// the property is absent.
			if (m_connectProperties.getLogLevel() == 0) {
				m_connectProperties.setLogLevel(props.getProperty(LOG));
			}
			if (m_connectProperties.getLogFile() == null) {
				m_connectProperties.setLogFile(props.getProperty(LOGFILE));
			}
		}


		// *********************************************************
		// Prepare connection
		// *********************************************************
		
		m_connectProperties.prepareConnection();


		// *********************************************************
		// Creating Log system
		// *********************************************************

		m_connectProperties.createLog();


		// *********************************************************
		// if there is no connection, we create a new one
		// *********************************************************

		NvConnection newConn = conn;
		// A caller-supplied connection is reused, so its properties must be reapplied from the
		// newly parsed values.
		if (newConn == null)
		{
			newConn = new NvConnection(this, prefix);
		}
		else
		{
			// if connections is already created, we have to set connection properties again
			newConn.setConnectionProperties();
		}


		// *********************************************************
		// print Log information
		// *********************************************************

		m_connectProperties.logConnection(this, newConn, url, props);


		return newConn;
	}

	public final boolean acceptsURL(String url)
		throws SQLException
	{
		init();
		return url.startsWith(m_sUrlPrefix);
	}

	/**
	 * Lists only the properties that neither the URL nor props supply yet. It returns null instead
	 * of an empty array when nothing is missing.
	 */
	public final DriverPropertyInfo[] getPropertyInfo(String url, Properties props)
		throws SQLException
	{
		init();

		Vector props_buff = new Vector();
		String prefix = null;
		String urlParse[] = null;
		String user = null;
		String pass = null;

		if (url != null)
		{
			prefix = new String(url);
		}
		// A null url leaves prefix null, so this line throws NullPointerException instead of the
		// WRONG_URL exception.
		if (prefix.startsWith(m_sUrlPrefix) != true)
		{
			throw NvSQLWarning.createSQLException("WRONG_URL", "S1010");
		}

		String extracturl = prefix.substring(m_sUrlPrefix.length());
		urlParse = new String[4];
		user = null;
		pass = null;
		// The URL keeps any leading "//" here, unlike in connect, so a host written after "//" is
		// reported with the slashes.
		parseIpPart(extracturl, urlParse);
		String host = urlParse[2];
		String workspace = urlParse[3];

		//
		//	Add property needed for getting user name.
		//
		addUserProperties(props_buff, prefix, props);
		
		//
		//	Add property needed for getting user password.
		//
		addPasswordProperties(props_buff, prefix, props);

		//
		//	Add property needed for getting default tdp.
		//
		addDefaultTdpProperties(props_buff, prefix, props);

		//
		//	Add property needed for getting passthru mode.
		//
		addPassthruProperties(props_buff, prefix, props);

		//
		//	Add property needed for getting single tdp.
		//
		addTdpModeProperties(props_buff, prefix, props);

		//
		//	Add property needed for getting schema qualification mode.
		//
		addQualifySchemaProperties(props_buff, prefix, props);

		//
		//	Add property needed for getting host name.
		//
		if (host == null)
		{
			// Host and workspace come only from the ip part, so these prompts appear only when
			// that part lacks them; the helpers then also check "Ip=" and "Workspace=" keys.
			addIpProperties(props_buff, prefix, props);
		}

		//
		//	Add property needed for getting workspace name.
		//
		if (workspace == null)
		{
			addWorkspaceProperties(props_buff, prefix, props);
		}

		//
		//	Build an array of the collected properties. If there is
		//	no property to show, return null.
		//
		DriverPropertyInfo[] props_array = null;
		int size = props_buff.size();
		if (size > 0)
		{
			props_array = new DriverPropertyInfo[size];
			for (int i = 0; i < size; i++)
			{
				props_array[i] = (DriverPropertyInfo)props_buff.elementAt(i);
			}
		}

		props_buff = null;
		return props_array;
	}

	
	//**********************************************************************
	//
	//	addPasswordProperties()

	private static void addPasswordProperties(Vector props_buff, String url, Properties props)
	{
		String pass = null;
		if (props != null)
		{
			pass = props.getProperty(PASSWORD);
		}

		if (pass == null)
		{
			DriverPropertyInfo pi = new DriverPropertyInfo(PASSWORD, null);
			pi.description = new String("A password to connect with.");
			pi.required = false;
			props_buff.addElement(pi);
		}
	}

	//**********************************************************************
	//
	//	addUserProperties()

	private static void addUserProperties(Vector props_buff, String url, Properties props)
	{
		String user = null;
		if (props != null)
		{
			user = props.getProperty(USER);
		}

		if (user == null)
		{
			DriverPropertyInfo pi = new DriverPropertyInfo(USER, null);
			pi.description = new String("A user name to connect with.");
			pi.required = false;
			props_buff.addElement(pi);
		}
	}
	
	//**********************************************************************
	//
	//	addIpProperties()
	
	private static void addIpProperties(Vector props_buff, String url, Properties props)
	{
		String ip = parseUrlValue(url, IP);
		if (props != null)
		{
			if (ip == null)
			{
				ip = props.getProperty(IP);
			}
		}

		if (ip == null)
		{
			DriverPropertyInfo pi = new DriverPropertyInfo(IP, null);
			pi.description = new String("IP of the server to connect to");
			pi.required = false;
			props_buff.addElement(pi);
		}
	}
	
	//**********************************************************************
	//
	//	addWorkspaceProperties()

	private static void addWorkspaceProperties(Vector props_buff, String url, Properties props)
	{
		String  ws = parseUrlValue(url, WORKSPACE);
		if (props != null)
		{
			if (ws == null)
			{
				ws = props.getProperty(WORKSPACE);
			}
		}

		if (ws == null)
		{
			DriverPropertyInfo pi = new DriverPropertyInfo(WORKSPACE, null);
			// The description repeats the user text even though this entry is for the workspace.
			pi.description = new String("A user name to connect with.");
			pi.required = false;
			props_buff.addElement(pi);
		}
	}

	//**********************************************************************
	//
	//	addDefaultTdpProperties()

	private static void addDefaultTdpProperties(Vector props_buff, String url, Properties props)
	{
		String tdpname = null;
		String useSingleTdp = null;
		tdpname = parseUrlValue(url, DEFTDP);
		useSingleTdp = parseUrlValue(url, TDPMODE);
		if (props != null)
		{
			if (tdpname == null)
			{
				tdpname = props.getProperty(DEFTDP);
			}
			if (useSingleTdp == null)
			{
				useSingleTdp = props.getProperty(TDPMODE);
			}
		}
		// DefTdpName is reported as required only when single-TDP mode is explicitly "1" and no
		// name is given by either the URL or props.
		if (tdpname == null) 
		{
			if (useSingleTdp != null)
			{
				if ("1".equalsIgnoreCase(useSingleTdp)) 
				{
					// we require tdp default in this mode
					DriverPropertyInfo pi = new DriverPropertyInfo(DEFTDP, null);
					pi.description = new String("A default TDP to use.");
					pi.required = true;
					props_buff.addElement(pi);
				}
			}
		}
	}

	//**********************************************************************
	//
	//	addTdpModeProperties()

	private static void addTdpModeProperties(Vector props_buff, String url, Properties props)
	{
		String useSingleTdp = null;
		useSingleTdp = parseUrlValue(url, TDPMODE);
		if (props != null)
		{
			if (useSingleTdp == null)
			{
				useSingleTdp = props.getProperty(TDPMODE);
			}
		}
		if (useSingleTdp == null) 
		{
			// It defaults to "0" in the info, yet connect treats a missing OneTdpMode as
			// single-TDP mode.
			DriverPropertyInfo pi = new DriverPropertyInfo(TDPMODE, "0");
			pi.description = new String("Use single tdp mode.");
			pi.required = false;
			pi.choices = new String[2];
			pi.choices[0] = new String("0");
			pi.choices[1] = new String("1");
			props_buff.addElement(pi);
		}
	}

	//**********************************************************************
	//
	//	addPassthruProperties()

	private static void addPassthruProperties(Vector props_buff, String url, Properties props)
	{
		String passthru = null;
		String useSingleTdp = null;
		passthru = parseUrlValue(url, PASSTHRU);
		useSingleTdp = parseUrlValue(url, TDPMODE);
		if (props != null)
		{
			if (passthru == null)
			{
				passthru = props.getProperty(PASSTHRU);
			}
			if (useSingleTdp == null)
			{
				useSingleTdp = props.getProperty(TDPMODE);
			}
		}
		// The Passthru choice is offered only in explicit single-TDP mode ("1").
		if (passthru == null) 
		{
			if (useSingleTdp != null)
			{
				if ("1".equalsIgnoreCase(useSingleTdp)) 
				{
					DriverPropertyInfo pi = new DriverPropertyInfo(PASSTHRU, "0");
					pi.description = new String("Use passthru mode.");
					pi.required = false;
					pi.choices = new String[2];
					pi.choices[0] = new String("0");
					pi.choices[1] = new String("1");
					props_buff.addElement(pi);
				}
			}
		}
	}

	//**********************************************************************
	//
	//	addQualifySchemaProperties()

	private static void addQualifySchemaProperties(Vector props_buff, String url, Properties props)
	{
		String qualifySchema = null;
		qualifySchema = parseUrlValue(url, QUALIFYSCHEMA);
		if (props != null)
		{
			if (qualifySchema == null)
			{
				qualifySchema = props.getProperty(QUALIFYSCHEMA);
			}
		}
		if (qualifySchema == null)
		{
			DriverPropertyInfo pi = new DriverPropertyInfo(QUALIFYSCHEMA, null);
			pi.description = new String("Qualify schema names with the TDP name.");
			pi.required = false;
			pi.choices = new String[2];
			pi.choices[0] = new String("0");
			pi.choices[1] = new String("1");
			props_buff.addElement(pi);
		}
	}

	//**************************************************************
	//			  version methods of java.sql.Driver
	//**************************************************************

	public final int getMajorVersion()
	{
		return m_iDriverMajorVersion;
	}

	public final int getMinorVersion()
	{
		return m_iDriverMinorVersion;
	}

	public final boolean jdbcCompliant()
	{
		return false;
	}

	/**
	 * Returns the value of the first "key=value" pair whose key matches strKey, or null when
	 * strSrc or strKey is null or the key is absent. Pairs are separated by ';'.
	 */
	private static String parseUrlValue(String strSrc, String strKey)
	{
		String strValue;

		if (strSrc == null) {
			return null;
		}
		if (strKey == null) {
			return null;
		}
		
		int index  = 0;
		int len = strSrc.length();
		char ch = 0;

		String upperSrc = strSrc.toUpperCase();
		String upperKey = strKey.toUpperCase();

		while (true)
		{
			// Matching runs on upper-cased copies, so keys are case-insensitive ("LOGFILE=" and
			// "logfile=" both match), but the value is cut from the original string and keeps its
			// case.
			index = upperSrc.indexOf(upperKey, index);
			if (index == -1) {
				return null;
			}
			// A match counts only if the key starts the string or is preceded, after skipping
			// spaces, by ';'. This keeps "Log" from matching inside "DescribeResultset;Log=..." as
			// part of another word.
			int i = index - 1;
			for (; i >= 0; i--)
			{
				ch = strSrc.charAt(i);
				if (Character.isSpaceChar(ch) == false) {
					break;
				}
			}

			// Not at a pair boundary: step one character forward and search again, so a later true
			// occurrence of the key can still be found.
			if ((i >= 0) && (ch != KEYVALUE_SEPARATOR))
			{
				index = index + 1;
				continue;
			}

			// Skips spaces after the key; the next non-space char must be '='. A key that is only
			// a prefix of a longer one (for example "Log" inside "LogFile=x") fails here and the
			// search resumes.
			for (i = index + strKey.length(); i < len; i++)
			{
				ch = strSrc.charAt(i);
				if (Character.isSpaceChar(ch) == false) {
					break;
				}
			}

			// Key found at the very end with nothing after it: no value, keep scanning from the
			// end so the next indexOf returns -1.
			if (i == len)
			{
				index = i;
				continue;
			}

			if (ch != KEYVALUE_ASSIGNMENT)
			{
				index = i;
				continue;
			}

			i++;

			// The value runs up to the next ';' or the end of the string and is returned
			// untrimmed, so "Log = 3 ;" yields " 3 ". An empty value such as "Ip=;" yields "", not
			// null.
			int end = strSrc.indexOf(';', i);
			if (end == -1) {
				end = len;
			}
			strValue = strSrc.substring(i, end);

			return strValue;
		}
	}

	/**
	 * Returns "key=value", or null if either argument is null. For example, ("Log", "3") gives
	 * "Log=3".
	 */
	static final String buildKeyValue(String key, String value)
	{
		if (value == null)
		{
			return null;
		}
		if (key == null)
		{
			return null;
		}

		StringBuffer sb = new StringBuffer(key);

		sb.append(STRING_KEYVALUE_ASSIGNMENT);

		sb.append(value);

		return new String(sb);
	}

	public final String getRegLookupName()
	{
		return m_sRegName;
	}

	public final void setRegLookupName(String regName)
	{
		m_sRegName = regName;
	}
	
	public final String getJarLookupName()
	{
		return m_sJarName;
	}
	
	public final void setJarLookupName(String jarName)
	{
		m_sJarName = jarName;
	}


	public final synchronized void initDefaultBrandedMembers()
	{
		m_sProductName = Messages.getString("BRAND_PRODUCT_NAME");
		m_sDriverName = Messages.getString("BRAND_DRIVER_NAME");
		// acceptsURL and connect depend on this prefix; if the message lookup returns null, their
		// startsWith calls throw NullPointerException.
		m_sUrlPrefix = Messages.getString("BRAND_URL_PREFIX");
		m_sErrorMsg = Messages.getString("BRAND_ERROR_MESSAGE");
		m_brandInit = true;
	}

  	/**
  	 * Branded strings load once, on first use. The method is synchronized so a concurrent first
  	 * call cannot observe the flag before the fields are set.
  	 */
  	public final synchronized void init()
  	{
  		if (!m_brandInit) {
  			initDefaultBrandedMembers();
  		}
  	}

	/**
	 * The count is fixed at 0 and the arrays are never filled, so this always returns the generic
	 * NO_WARN_INFO warning. The 01004 branch cannot be reached.
	 */
	NvSQLWarning assumeDataTruncationWarning(byte[] buf,
														byte[] strbuf,
														byte[] enginestatus,
														Object conn)
	{
		NvSQLWarning warning = null;

		int	send_info_index = 0;
		int	send_info_cnt = 0;
		
		int[] 		codes = new int[1];
		String[]	states = new String[1];
		String[]	messages = new String[1];
		
		// if send_info_cnt greater than 0 then a truncation state is turned
		// into a warning with its message and code; otherwise a warning
		// without detailed information is returned
		if (send_info_cnt == 0)
		{
			warning = new NvSQLWarning(ErrorMessage.getErrorMessage("NO_WARN_INFO"), conn);
		}
		else if ("01004".equals(states[send_info_index]))
		{
			warning = new NvSQLWarning(messages[send_info_index], states[send_info_index], codes[send_info_index], conn);
		}
		return warning;
	}

	
	/**
	 * Overwrites user, password, ip and workspace on the fresh properties object. connect relies
	 * on this running before its null checks, so values from the URL's ip part take priority over
	 * "user=" keys and over props.
	 */
	private void parseIpPart(String pconn) {
		String urlParse[] = new String[4];
		parseIpPart(pconn, urlParse);
		m_connectProperties.setUser(urlParse[0]);
		m_connectProperties.setPassword(urlParse[1]);
		m_connectProperties.setIp(urlParse[2]);
		m_connectProperties.setWorkspace(urlParse[3]);
	}
	
	//**********************************************************************
	//
	//	parseIpPart()

	private void parseIpPart(String extractedurl, String result[] )
	{
		String user=null, password=null, host=null, workspace=null;

		int sep_pos = extractedurl.indexOf(KEYVALUE_SEPARATOR);
		if (sep_pos == -1)
		{
			host = extractedurl;
		}
		else
		{
			host = extractedurl.substring(0,sep_pos);
		}

		// the first segment is already a key-value pair, so there is no ip part
		if (host.indexOf(KEYVALUE_ASSIGNMENT)!=-1)
		{
			
			return ;
		}

		sep_pos = host.indexOf('@');
		if (sep_pos != -1)
		{
			host = host.substring(sep_pos+1);

			// Offset sep_pos was found in host, which here still starts at the same index as
			// extractedurl, so taking it from extractedurl gives the same prefix. Example:
			// "bob:pw@srv/ws;Log=1" gives user "bob", password "pw", host "srv", workspace "ws".
			String userpass = extractedurl.substring(0, sep_pos); 
			
			// extract user and password
			sep_pos = userpass.indexOf(':');
			if (sep_pos == -1)
			{
				user = userpass;
			}
			else 
			{
				user = userpass.substring(0, sep_pos);
				password = userpass.substring(sep_pos+1);
			}
		}
		
		// extract host and workspace
		sep_pos = host.indexOf('/');
		if (sep_pos != -1)
		{
			workspace = host.substring(sep_pos+1);
			host = host.substring(0, sep_pos);
		}
		
		result[0] = user;
		result[1] = password;
		result[2] = host;
		result[3] = workspace;
	}
	
	//**********************************************************************
	//
	//	parseTdpPart()

	private void parseTdpPart(String extractedurl, Properties props)
	{
		String tdpname=null, useSingleTdp=null, passthru=null, databasename=null;
		boolean singleTdpMode = true;
		boolean passthruMode = false;
		
		databasename = parseUrlValue(extractedurl, DATABASE);
		
		// if not set in URL - take it from the properties
		if (databasename == null && props != null)
		{
			databasename = props.getProperty(DATABASE);
		}
		
		
		if (databasename != null)
		{
			tdpname = databasename;
		}
		else 
		{
			tdpname = parseUrlValue(extractedurl, DEFTDP);
			useSingleTdp = parseUrlValue(extractedurl, TDPMODE);
			passthru = parseUrlValue(extractedurl, PASSTHRU);
			if (props != null)
			{
				if (tdpname == null)
				{
					tdpname = props.getProperty(DEFTDP);
				}
				if (useSingleTdp == null)
				{
					useSingleTdp = props.getProperty(TDPMODE);
				}
				
				if (passthru == null)
				{
					passthru = props.getProperty(PASSTHRU);
				}
			}

			// OneTdpMode absent means single-TDP mode; only an explicit "0" turns it off.
			if (useSingleTdp == null)
			{
				// nothing is defined
				// assuming - regular user in single tdp mode

				if (passthru != null &&
					tdpname == null)
				{
					// single tdp mode is assummed
					// passthru is set
					// tdpname is not defined
					// So, assuming 'empty' tdpname == SYS
					tdpname = SYS;
				}
			}

			// equalsIgnoreCase tolerates null, so an unset mode leaves singleTdpMode true.
			if ("0".equalsIgnoreCase(useSingleTdp)) {
				singleTdpMode = false;
			}
			
			if ((passthru != null) &&
				("1".equalsIgnoreCase(passthru))) {
				passthruMode = true;
			}
		}

		m_connectProperties.setOneTdpMode(singleTdpMode);
		m_connectProperties.setPassThruMode(passthruMode);
		m_connectProperties.setDefTdpName(tdpname);
		m_connectProperties.setDatabaseName(databasename);
	}

	//**********************************************************************
	//
	//	parseFlagsPart()

	private void parseFlagsPart(String extractedurl) {
		m_connectProperties.setQualifySchema(NvDriverCoreBase.parseQualifySchema(extractedurl));
		m_connectProperties.setAddDefaultSchema(NvDriverCoreBase.parseAddDefaultSchema(extractedurl));
		//Parse max active connections and max active statements
		m_connectProperties.setMaxConnections(NvDriverCoreBase.parseMaxConnections(extractedurl));
		m_connectProperties.setMaxStatements(NvDriverCoreBase.parseMaxStatements(extractedurl));
		//This property is used to prevent the driver from sending a new-transaction packet to the server, in the next prepare/execute statement
		m_connectProperties.setOptimizeEmptyTrans(NvDriverCoreBase.parseOptimizeEmptyTrans(extractedurl));
		//describe result set is enabled by default, the property set to 0 disables it
		m_connectProperties.setDescribeResultSet(NvDriverCoreBase.parseDescribeResultSet(extractedurl));
		//Parse blob codepage
		m_connectProperties.setBlobCodepage(NvDriverCoreBase.parseBlobCodepage(extractedurl));
	}

	//****************************************************************************
	//	parseQualifySchema(String extractedurl)
	//
	//	Is used to implement escaping reserved words by qualifying
	//	tables and columns with their schema

	private static boolean parseQualifySchema(String extractedurl)
	{
		boolean qualifySchema = false;
		
		// if property is explicitly set - take it
		String qualifySchemaStr 	= parseUrlValue(extractedurl, QUALIFYSCHEMA);
		String qualifyOwnerStr 		= parseUrlValue(extractedurl, QUALIFYOWNER);
		String qualifyTableStr		= parseUrlValue(extractedurl, QUALIFYTABLE);
		
		// We assume that if one of props turned on, the 
		// driver will qualify schema 
		if (
			("1".equalsIgnoreCase(qualifySchemaStr)) ||
			("1".equalsIgnoreCase(qualifyTableStr)) ||
			("1".equalsIgnoreCase(qualifyOwnerStr))
		   )
		{
			qualifySchema = true;
		}
						
		return qualifySchema;
	}
	//****************************************************************************
	//	parseAddDefaultSchema(String extractedurl)
	//****************************************************************************

	private static boolean parseAddDefaultSchema(String extractedurl)
	{
		boolean addDefaultSchema = true;
		
		// if property is explicitly set - take it
		String addDefaultSchemaStr	= parseUrlValue(extractedurl, ADDDEFAULTSCHEMA);
		String addDefaultOwnerStr	= parseUrlValue(extractedurl, "AddDefaultOwner");
		
		// We assume that if one of props turned off, the 
		// driver won't prepend with the default schema
		if (
			("0".equalsIgnoreCase(addDefaultSchemaStr)) ||
			("0".equalsIgnoreCase(addDefaultOwnerStr))
		   )
		{
			addDefaultSchema = false;
		}
		return addDefaultSchema;
	}

	//****************************************************************************
	//	parseStreamMode(String extractedurl)
	//
	//	Is used to define streaming mode
	//****************************************************************************

	private static boolean parseStreamMode(String extractedurl)
	{
		boolean enableStreamMode = false;
		
		// if property is explicitly set - take it
		String enableModeStr	= parseUrlValue(extractedurl, STREAMMODE);
		
		// We assume that if parameter is turned on, the 
		// driver will operate on minimum data collection basis
		if (
			("1".equalsIgnoreCase(enableModeStr))
		   )
		{
			enableStreamMode = true;
		}
		return enableStreamMode;
	}
	
	//****************************************************************************
    //	parseMaxConnections(String extractedurl)
	//
	//	Is used to determine the maximum active connections
	//****************************************************************************
	private static int parseMaxConnections(String extractedurl) {
		int maxConnections = 0;
		
		String maxConnectionsStr = parseUrlValue(extractedurl, NvDriverCoreBase.MAX_ACTIVE_CONNECTIONS);
		
		if (maxConnectionsStr != null) {
			try {
				maxConnections = Integer.parseInt(maxConnectionsStr);	
			}
			catch(NumberFormatException e)
			{
				maxConnections = 0;
			}
		}		
		return maxConnections;
	}
	
	//****************************************************************************
	//  parseMaxStatements(String extractedurl)
	//	Is used to determine the maximum active statements
	//****************************************************************************
	private static int parseMaxStatements(String extractedurl) {
		int maxStatements = 0;
		
		String maxStatementsStr = parseUrlValue(extractedurl, NvDriverCoreBase.MAX_ACTIVE_STMTS);
		
		if (maxStatementsStr != null) {
			try {
				maxStatements = Integer.parseInt(maxStatementsStr);	
			}
			catch(NumberFormatException e)
			{
				maxStatements = 0;
			}
		}		
		return maxStatements;
	}
	
	//****************************************************************************
	//	parseOptimizeEmptyTrans(String extractedurl)
	//
	//  determine if to enable the optimize-empty-transaction
	//	Property value :
	//	false - default - always send new trans packet
	//	true  - don't send new trans in next prepare/execute statement 
	//****************************************************************************	
	private static boolean parseOptimizeEmptyTrans(String extractedurl) {
		boolean optimizeEmptyTrans = false;
		
		String optimizeEmptyTransStr = parseUrlValue(extractedurl, NvDriverCoreBase.OPTIMIZE_EMPTY_TRANS);
		
		if (optimizeEmptyTransStr != null) {
			if ("1".equalsIgnoreCase(optimizeEmptyTransStr))
				optimizeEmptyTrans = true;
		}		
		return optimizeEmptyTrans;
	}
	
	//****************************************************************************
	//  parseDescribeResultSet(String extractedurl)
	//
	//	Describe result set is on unless the property is set to 0
	//****************************************************************************	
	private static boolean parseDescribeResultSet(String extractedurl) {
		// Only an explicit "0" disables it; any other value, including "false", keeps it on.
		boolean describeResultSet = true;
		
		String describeResultSetStr = parseUrlValue(extractedurl, NvDriverCoreBase.DESCRIBERESULTSET);
		
		if (describeResultSetStr != null) {
			if ("0".equalsIgnoreCase(describeResultSetStr))
				describeResultSet = false;
		}		
		return describeResultSet;
	}
	
	//****************************************************************************
	//  parseBlobCodepage(String extractedurl)
	//
	//	Returns the blob code page value of the URL, or null
	//****************************************************************************	
	private static String parseBlobCodepage(String extractedurl) {
		return parseUrlValue(extractedurl, NvDriverCoreBase.BLOBCODEPAGE);
	}
	

    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
        throw new java.sql.SQLFeatureNotSupportedException(com.melvatra.jdbc.ErrorMessage.getErrorMessage("NOT_SUPPORTED", "getParentLogger()"), "S1C00");
    }
}
