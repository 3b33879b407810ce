/*
 * Chooses the user management manager from what the web application exposes, trying EBS, then DB2,
 * then LDAP, and falling back to OOBUserManagementDBManager. Each probe loads the ServletBridge
 * class through the BridgeServlet's class loader and calls a static no-argument getter on it by
 * reflection, swapping the thread's context class loader for the call. The DB2 probe also fills
 * two static fields with the SQL statements that createUserManagementDBManager then hands to the
 * DB2 manager, so that probe must run first. When the system property jndi.dev.mode is true, no
 * probe runs and the default manager is returned.
 */
package com.ibm.nex.console.al.dbmanager;

import java.lang.reflect.Method;
import java.util.Properties;

import javax.sql.DataSource;

import org.eclipse.equinox.servletbridge.BridgeServlet;

/**
 * Creates the user management manager matching the data sources that the
 * servlet bridge provides.
 */
public class DBManagerFactory {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";
    
    /**
     * Loaded by name at run time; each probe asks it for one resource through a static getter.
     */
    private static final String SERVLET_BRIDGE_CLASS = "com.ibm.nex.common.webapp.equinox.servlet.ServletBridge";

    /**
     * These are static, so they are shared by all callers and overwritten by each DB2 probe; they
     * are read right after createDB2DataSource in createUserManagementDBManager.
     */
    private static String db2UsersSelect;
    private static String db2RolesSelect;
    
	/**
     * Picks the EBS, DB2 or LDAP manager in that order, falling back to the
     * default manager when none is configured.
     */
    public static IUserManagementDBManager createUserManagementDBManager() {
        // None of the managers returned here gets an entity manager factory, so callers must set
        // one before using the JPA-backed methods.
        DataSource ebsDataSource = createEBSDataSource();
        if (ebsDataSource != null) {
            EBSUserManagementDBManager ebsUserManagementDBManager = new EBSUserManagementDBManager();
            ebsUserManagementDBManager.setEBSDataSource(ebsDataSource);
            return ebsUserManagementDBManager;
        }
        DataSource db2DataSource = createDB2DataSource();
        if (db2DataSource != null) {
            DB2UserManagementDBManager db2UserManagementDBManager = new DB2UserManagementDBManager();
            db2UserManagementDBManager.setDb2DataSource(db2DataSource);
            db2UserManagementDBManager.setDb2UsersSelect(db2UsersSelect);
            db2UserManagementDBManager.setDb2RolesSelect(db2RolesSelect);
            return db2UserManagementDBManager;
        }
        Properties ldapProperties = createLDAPProperties();
        // The properties are null when the bridge returns null, and empty in dev mode or when the
        // lookup fails; in either case LDAP is skipped.
        if (ldapProperties != null && ldapProperties.size() > 0) {
	        LDAPUserManagementDBManager ldapUserManagementDBManager = new LDAPUserManagementDBManager();
	        ldapUserManagementDBManager.setLdapProperties(ldapProperties);
	        // Initialized here, after its properties are set and before it is returned.
	        ldapUserManagementDBManager.initialize();
	        return ldapUserManagementDBManager;
        }
        return new OOBUserManagementDBManager();
    }

    public static OOBUserManagementDBManager getDefaultUserManagementDBManager() {
        return new OOBUserManagementDBManager();
    }
    
    /**
     * Unlike the EBS branch of createUserManagementDBManager, no data source is set on this
     * instance.
     */
    public static EBSUserManagementDBManager getEBSUserManagementDBManager() {
        return new EBSUserManagementDBManager();
    }
    
    private static DataSource createEBSDataSource() {
        DataSource ebsDataSource = null;
        String devModeProperty = System.getProperty("jndi.dev.mode");
        // Boolean.parseBoolean is true only for "true" in any letter case; a missing or other
        // value means not dev mode.
        boolean devMode = devModeProperty != null ? Boolean
                .parseBoolean(devModeProperty) : false;

        if (!devMode) {
            ClassLoader backupClassLoader = Thread.currentThread()
                    .getContextClassLoader();

            ClassLoader webAppClassLoader = BridgeServlet.class
                    .getClassLoader();
            // The context loader is switched to the BridgeServlet's loader for the reflective call
            // and is restored in finally, also when the catch returns early.
            Thread.currentThread().setContextClassLoader(webAppClassLoader);

            Class<?> servletBridge = null;
            try {
                servletBridge = webAppClassLoader.loadClass(SERVLET_BRIDGE_CLASS);
                if (servletBridge != null) {
                    Method method = servletBridge.getMethod("getEBSDataSource", new Class[0]);	
                    ebsDataSource = (DataSource) method.invoke(null, new Object[0]);
                }
            } catch (Exception ex) {
                // Any reflective failure, such as a missing class or method or an exception from
                // the getter, gives null, so the next option is tried.
                return ebsDataSource;
            } finally {
                Thread.currentThread().setContextClassLoader(backupClassLoader);
            }
        }
        return ebsDataSource;
    }

    private static DataSource createDB2DataSource() {
        DataSource db2DataSource = null;
        String devModeProperty = System.getProperty("jndi.dev.mode");
        boolean devMode = devModeProperty != null ? Boolean
                .parseBoolean(devModeProperty) : false;

        if (!devMode) {
            ClassLoader backupClassLoader = Thread.currentThread()
                    .getContextClassLoader();

            ClassLoader webAppClassLoader = BridgeServlet.class
                    .getClassLoader();
            Thread.currentThread().setContextClassLoader(webAppClassLoader);

            Class<?> servletBridge = null;
            try {
                servletBridge = webAppClassLoader.loadClass(SERVLET_BRIDGE_CLASS);
                if (servletBridge != null) {
                    Method method = servletBridge.getMethod("getDB2DataSource", new Class[0]);	
                    // If reading a statement fails after this succeeds, the data source is still
                    // returned and the static statement fields keep their earlier values.
                    db2DataSource = (DataSource) method.invoke(null, new Object[0]);
                    method = servletBridge.getMethod("getDB2UsersSelect", new Class[0]);	
                    db2UsersSelect = (String) method.invoke(null, new Object[0]);
                    method = servletBridge.getMethod("getDB2RolesSelect", new Class[0]);	
                    db2RolesSelect = (String) method.invoke(null, new Object[0]);
                }
            } catch (Exception ex) {
                return db2DataSource;
            } finally {
                Thread.currentThread().setContextClassLoader(backupClassLoader);
            }
        }
        return db2DataSource;
    }

    private static Properties createLDAPProperties() {
    	// Starts empty, so dev mode or a failed lookup yields no properties rather than null.
    	Properties ldapProperties = new Properties();
        String devModeProperty = System.getProperty("jndi.dev.mode");
        boolean devMode = devModeProperty != null ? Boolean
                .parseBoolean(devModeProperty) : false;

        if (!devMode) {
            ClassLoader backupClassLoader = Thread.currentThread()
                    .getContextClassLoader();

            ClassLoader webAppClassLoader = BridgeServlet.class
                    .getClassLoader();
            Thread.currentThread().setContextClassLoader(webAppClassLoader);

            Class<?> servletBridge = null;
            try {
                servletBridge = webAppClassLoader.loadClass(SERVLET_BRIDGE_CLASS);
                if (servletBridge != null) {
                    Method method = servletBridge.getMethod("getLDAPProperties", new Class[0]);	
                    ldapProperties = (Properties) method.invoke(null, new Object[0]);
                }
            } catch (Exception ex) {
                return ldapProperties;
            } finally {
                Thread.currentThread().setContextClassLoader(backupClassLoader);
            }
        }
        return ldapProperties;
    }

}
