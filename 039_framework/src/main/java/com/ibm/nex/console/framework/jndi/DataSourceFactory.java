/*
 * Chooses how the console's Informix manager data source is obtained, based on system properties.
 * createDataSourceIDS sends designer-embedded or dev-mode runs to the development path and all
 * others to the production path. The production path loads a bridge class through BridgeServlet's
 * loader and calls its static getManagerIDSDataSource reflectively, swapping the thread's context
 * class loader for the call.
 */
package com.ibm.nex.console.framework.jndi;

import com.ibm.nex.core.crypt.AESCipher;

import java.io.IOException;

import javax.naming.NamingException;
import javax.sql.DataSource;

import org.eclipse.equinox.servletbridge.BridgeServlet;

/**
 * This class provides a factory for the manager data source for the console.
 * 
 * 
 * 
 */
public abstract class DataSourceFactory implements DataSource {

	// ----------------------------------------------------
	// Constants
	// ----------------------------------------------------

	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";//$NON-NLS-1$
	
	private static final String SERVLET_BRIDGE_CLASS = "com.ibm.nex.common.webapp.equinox.servlet.ServletBridge";

	// ----------------------------------------------------
	// Static Methods
	// ----------------------------------------------------

	/**
	 * Create the informix data source.
	 * 
	 * @throws IOException
	 */
	public static DataSource createDataSourceIDS() throws NamingException,
			IOException {

		String devModeProperty = System.getProperty("jndi.dev.mode");
		String embeddedMode = System.getProperty("eclipse.product");
		
		// A missing property counts as false; parseBoolean accepts only "true" in any case, so
		// "TRUE" gives true and "yes" gives false.
		boolean isDevMode = devModeProperty != null ? Boolean
				.parseBoolean(devModeProperty) : false;
				
		boolean isEmbeddedMode = embeddedMode != null ? embeddedMode.equalsIgnoreCase("com.ibm.nex.designer.ui.Designer") : false;
		
		// Embedded mode is tested first, so the dev-mode flag only matters outside the designer;
		// both lead to the same path.
		if (isEmbeddedMode) {
			return createDevModeDataSourceIDS();
		} else {
			if (isDevMode) {
				return createDevModeDataSourceIDS();
			} else {
				return createProductionModeDataSource();
			}
		}

	}

	/**
	 * Create the Informix data source in development mode
	 * 
	 * @return always null
	 */
	private static DataSource createDevModeDataSourceIDS() {
		String optimConsoleDBUrl = System.getProperty("consoleDBIDS.url");
		// Everything from "password=" onward is replaced by the rebuilt password part.
		final int endIndex = optimConsoleDBUrl.indexOf("password=");
		String password = System.getProperty("com.ibm.nex.informix.password");
		AESCipher cipher = new AESCipher();

		try {
			password = cipher.decrypt(password);
			optimConsoleDBUrl = optimConsoleDBUrl.substring(0, endIndex)
					+ "password=" + password;
		} catch (Throwable e) {

			// If decryption throws, the property value is appended unchanged.
			optimConsoleDBUrl = optimConsoleDBUrl.substring(0, endIndex)
					+ "password=" + password;
		}

		try {
			// Loading the driver class runs its static initialization; a missing driver is only
			// printed.
			Class.forName("com.informix.jdbc.IfxDriver");
		} catch (Exception client_exception) {
			client_exception.printStackTrace();
		}

		return null;

	}
	
	/**
	 * Creates the data source for production mode
	 * @return the data source, or null if it could not be obtained
	 */
	private static DataSource createProductionModeDataSource() {
		DataSource dataSource = null;
		Class servletBridge;
		// Saved so the finally block restores the thread's loader even when lookup or invocation
		// fails.
		ClassLoader backupClassLoader = Thread.currentThread().getContextClassLoader();
		ClassLoader webAppClassLoader = BridgeServlet.class.getClassLoader();
		Thread.currentThread().setContextClassLoader(webAppClassLoader);
		try {
			servletBridge = webAppClassLoader.loadClass(SERVLET_BRIDGE_CLASS);
			if (servletBridge != null) {
				// invoke(null) calls the method statically; any failure leaves dataSource null.
				dataSource = (DataSource) servletBridge.getMethod("getManagerIDSDataSource")
						.invoke(null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			Thread.currentThread().setContextClassLoader(backupClassLoader);
		}
		return dataSource;

	}
	
}
