package com.melvatra.jdbc;

import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * NvDriver is Melvatra Connect's implementation of the java.sql.Driver interface.
 * It has the ability to connect to an Melvatra driver. 
 * An NvDriver instance is returned by the JDBC DriverManager as a result of a call to the DriverManager.getConnection( ... ) method.
 * &nbsp;  In this case an attempt to locate an appropriate driver is done by calling <code>acceptsURL</code> on 
 * each of the installed drivers.<br>
 * <br>
 * <p><strong>Driver Manager Example:</strong></p>
 * <pre>
 * NvDriver jdbcDriver1 = (NvDriver)DriverManager.getDriver("jdbc:MelvatraConnector");<br>   where jdbc:MelvatraConnector is driver format  in TNS Alias File
 * </pre>
 * <table border=1 cellspacing=2 cellpadding=5 summary="">
 *	<tr>
 *	   <td><p><strong>&lt;driver format> </strong></p></td>
 *	   <td><p><strong>&lt;driver> </strong></p></td>
 *	   </tr>
 *     <tr>
 *	   <td><p>'jdbc:MelvatraConnector'</p></td>
 *     <td>com.melvatra.jdbc.NvDriver</td>
 *	   </tr>
 *	 <tr>
 *	   <td><p>'jdbc:MelvatraJISBridge'</p></td>
 *     <td>com.melvatra.jdbc.NvJisDriver</td>
 *	   </tr>
 * </table>
 * </p>
 * 
 * <p>C:\&lt;TNS_Alias_Path>\jdbcbridge.ora</strong></p>
 * <pre><p>;temp Driver Name jdbc:MelvatraJISBridge
 * driverclass		com.melvatra.jdbc.NvJisDriver
 * driverprefix		jdbc:MelvatraJISBridge
 * jdbc.drivers=com.melvatra.jdbc.NvJisDriver
 * dataSourcename   connector
 * ;end</pre>
 * 
 * <p><strong>NvDataSource Example, where connecting to server DB2Server and the database DB2Database, through connect:</strong></p>
 * <pre>&lt;hostName>[:&lt;portNumber>]/&lt;DataSourceName>/&lt;user>/&lt;password>
 * </pre><br>
 * 
 * 
 *
 */
public class NvDriver extends NvDriverCoreBase {

	/**
	 * @see com.melvatra.jdbc.NvDriverCoreBase#NvDriverCoreBase()
	 *
	 */
	public NvDriver() {
		super();
		// The registry and jar lookup names are set before any init(). This constructor does not
		// call init(), so initialization is left to a later call.
		this.setRegLookupName(DEFAULT_REGNAME);
		this.setJarLookupName(DEFAULT_JARNAME);
	}

	/**
	 * Creates the driver and initializes it right away when initFlag is true.
	 *
	 */
	public NvDriver(boolean initFlag) {
		super();
		this.setRegLookupName(DEFAULT_REGNAME);
		this.setJarLookupName(DEFAULT_JARNAME);
		// With initFlag false, this behaves like the no-argument constructor.
		if (initFlag ) {
			this.init();
		}
	}

	static {
		try {
			// Runs once when the class is loaded, so loading the class is enough to make
			// DriverManager offer this driver.
			DriverManager.registerDriver(new NvDriver());
		}
		catch(SQLException se)
		{
			// A registration failure is only printed. Class loading still succeeds, but the driver
			// is then not registered with DriverManager.
			se.printStackTrace();
		}
	}

}
