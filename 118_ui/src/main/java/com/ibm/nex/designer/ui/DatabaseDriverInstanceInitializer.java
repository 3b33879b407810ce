/*
 * Creates a connectivity driver instance for each known driver template that has none yet. Three
 * parallel static arrays hold the template id, display name and driver class for each row.
 * initializeDriverInstances walks them by index, looks up an existing instance by template id and
 * name, and picks a jar list from the name. It then creates the instance only when the lookup
 * finds nothing and the template descriptor exists.
 */
package com.ibm.nex.designer.ui;

import com.ibm.nex.datastore.registry.RegistryConnectionProfileHelper;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;

import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.drivers.models.TemplateDescriptor;

/**
 * This class is used to create the driver instances for the known
 * driver templates when they do not exist yet.
 */
public class DatabaseDriverInstanceInitializer {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Jar lists are one string with entries separated by semicolons, and they are passed in that
	 * form when an instance is created.
	 */
	private static final String DB2UDB_JAR_FILE = "db2jcc.jar;db2jcc_license_cu.jar";
	
	private static final String DB2UDB_95_JAR_FILE = "db2jcc.jar";
	
	private static final String SQL_SERVER_2008_JAR_FILE = "sqljdbc4.jar";
	
	private static final String NETEZZA_JAR_FILE = "nzjdbc.jar";
	
	private static final String TERADATA_JAR_FILE = "terajdbc4.jar;tdgssconfig.jar";
	
	/**
	 * Row i of driverTemplates, driverNames and driverClasses together describes one driver, so
	 * add or remove a row at the same index in all three arrays. Template ids and names repeat
	 * across rows.
	 */
	private static String [] driverTemplates = new String [] {
		"org.eclipse.datatools.enablement.ibm.db2.luw.driverTemplate",
		"org.eclipse.datatools.enablement.ibm.db2.luw.driverTemplate",
		"org.eclipse.datatools.enablement.ibm.db2.luw.driverTemplate",
		"org.eclipse.datatools.enablement.ibm.db2.zseries.driverTemplate",
		"org.eclipse.datatools.enablement.ibm.db2.zseries.driverTemplate",
		"org.eclipse.datatools.enablement.ibm.informix.10_0.driverTemplate",
		"org.eclipse.datatools.enablement.ibm.informix.10_0.driverTemplate",
		"org.eclipse.datatools.enablement.ibm.informix.10_0.driverTemplate",
		"org.eclipse.datatools.enablement.ibm.informix.10_0.driverTemplate",
		"org.eclipse.datatools.enablement.ibm.informix.9_2.driverTemplate",
		"org.eclipse.datatools.enablement.ibm.informix.9_3.driverTemplate",
		"org.eclipse.datatools.enablement.ibm.informix.9_4.driverTemplate",
		"org.eclipse.datatools.enablement.oracle.9.driverTemplate",
		"org.eclipse.datatools.enablement.oracle.10.driverTemplate",
		"org.eclipse.datatools.enablement.oracle.11.driverTemplate",
		"org.eclipse.datatools.connectivity.db.generic.genericDriverTemplate",
		"org.eclipse.datatools.connectivity.db.sybase.ase.genericDriverTemplate_12",
		"org.eclipse.datatools.connectivity.db.sybase.ase.genericDriverTemplate_12",
		"org.eclipse.datatools.connectivity.db.sybase.ase.genericDriverTemplate_15",
		"org.eclipse.datatools.connectivity.db.generic.genericDriverTemplate",
		"org.eclipse.datatools.connectivity.db.generic.genericDriverTemplate"
	};
	
	/**
	 * Each name is the lookup key for an existing instance and also the key that chooses the jar
	 * list in initializeDriverInstances, so renaming one of the matched names changes which jars
	 * it gets.
	 */
	private static String [] driverNames = new String [] {
		"IBM Data Server Driver for JDBC and SQLJ",
		"IBM Data Server Driver for JDBC and SQLJ",
		"IBM Data Server Driver for JDBC and SQLJ V9.5",
		"IBM Data Server Driver for JDBC and SQLJ",
		"IBM Z Series Data Server Driver for JDBC and SQLJ",
		"Informix 10.0 JDBC Driver",
		"Informix 10.0 JDBC Driver",
		"Informix 10.0 JDBC Driver",
		"Informix 10.0 JDBC Driver",
		"Informix 9.2 JDBC Driver",
		"Informix 9.3 JDBC Driver",
		"Informix 9.4 JDBC Driver",
		"Oracle 9 Thin Driver",
		"Oracle 10 Thin Driver",
		"Oracle 11 Thin Driver",
		"Microsoft JDBC Driver 4.0 for SQL Server",
		"Sybase JDBC Driver for Sybase ASE 12.x",
		"Sybase JDBC Driver for Sybase ASE 12.x",
		"Sybase JDBC Driver for Sybase ASE 15.x",
		"Teradata Driver",
		"Netezza Driver v4.5"
	};
	
	private static String [] driverClasses = new String [] {
		"com.ibm.db2.jcc.DB2Driver",
		"com.ibm.db2.jcc.DB2Driver",
		"com.ibm.db2.jcc.DB2Driver",
		"com.ibm.db2.jcc.DB2Driver",
		"com.ibm.db2.jcc.DB2Driver",
		"com.informix.jdbc.IfxDriver",
		"com.informix.jdbc.IfxDriver",
		"com.informix.jdbc.IfxDriver",
		"com.informix.jdbc.IfxDriver",
		"com.informix.jdbc.IfxDriver",
		"com.informix.jdbc.IfxDriver",
		"com.informix.jdbc.IfxDriver",
		"oracle.jdbc.OracleDriver",
		"oracle.jdbc.OracleDriver",
		"oracle.jdbc.OracleDriver",
		"com.microsoft.sqlserver.jdbc.SQLServerDriver",
		"com.sybase.jdbc2.jdbc.SybDriver",
		"com.sybase.jdbc2.jdbc.SybDriver",
		"com.sybase.jdbc3.jdbc.SybDriver",
		"com.teradata.jdbc.TeraDriver",
		"org.netezza.Driver"
	};
	
	/**
	 * Runs once over every row; nothing is returned, and failures to find a template are only
	 * logged.
	 */
	public static void initializeDriverInstances () {
		
		// The loop indexes all three arrays with the same i, so unequal lengths would misalign
		// rows or overrun the shorter array; the method fails fast before touching any driver.
		if (driverTemplates.length != driverClasses.length ||
				driverTemplates.length != driverNames.length) {
			
			throw new IllegalStateException("A new driver template has been added without adding the corresponding class and name");
		}
		
		for (int i = 0; i < driverTemplates.length; i++) {
			
			String driverTemplateId = driverTemplates[i];
			String driverName = driverNames[i];
			// A non-null result means an instance already exists for this template and name, so
			// this row is left unchanged.
			DriverInstance driverInstance = RegistryConnectionProfileHelper.getDriverInstance(driverTemplateId, driverName);

			// Names not matched below keep jars as null, and that null is what is handed to
			// createNewDriverInstance for them.
			String jars = null;
			if (driverName.equals("IBM Data Server Driver for JDBC and SQLJ")) {
				
				jars = DB2UDB_JAR_FILE;
			}
			else if (driverName.equals("IBM Data Server Driver for JDBC and SQLJ V9.5")) {
				
				jars = DB2UDB_95_JAR_FILE;
			}
			else if (driverName.equals("Microsoft JDBC Driver 4.0 for SQL Server")) {
				
				jars = SQL_SERVER_2008_JAR_FILE;
			}
			else if (driverName.equals("Netezza Driver v4.5")) {
				jars = NETEZZA_JAR_FILE;
			}
			else if (driverName.equals("Teradata Driver")) {
				jars = TERADATA_JAR_FILE;
			}
			
			// The jar list is worked out for every row, but it is used only on this branch.
			if (driverInstance == null) {

				TemplateDescriptor templateDescriptor = TemplateDescriptor.getDriverTemplateDescriptor(driverTemplateId);
				// A template that cannot be resolved is logged and skipped, and the loop goes on
				// to the next row.
				if (templateDescriptor == null) {
					
					DesignDirectoryUI.getDefault().logErrorMessage("Error locating driver template for id: " + driverTemplateId);
				}
				else {
					
					// Example: at i = 2 the template is the luw template and the name is the V9.5
					// name, so jars is "db2jcc.jar" and the class is com.ibm.db2.jcc.DB2Driver.
					DriverManager.getInstance().createNewDriverInstance(
							driverTemplateId, 
							driverName, 
							jars, 
							driverClasses[i]
					);
				}
			}
		}
	}
}
