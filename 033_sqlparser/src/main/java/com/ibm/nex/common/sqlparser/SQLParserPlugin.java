/*
 * On start, the plugin records itself as the shared instance and registers one DefaultSQLParser in
 * the OSGi service registry under the SQLParserService interface name; stop undoes both.
 */
package com.ibm.nex.common.sqlparser;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class SQLParserPlugin extends Plugin {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	public static final String PLUGIN_ID = "com.ibm.nex.common.sqlparser";
	
	/**
	 * Set in start and cleared in stop, so getDefault returns null outside that window, and
	 * DefaultSQLParser's logging of null results depends on it.
	 */
	private static SQLParserPlugin plugin;
	
	private DefaultSQLParser defaultSQLParser;
	
	private ServiceRegistration sqlParserRegistration;
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		defaultSQLParser = new DefaultSQLParser();
		sqlParserRegistration = context.registerService( SQLParserService.class.getName(), defaultSQLParser, null );
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		sqlParserRegistration.unregister();
		super.stop(context);
	}

	public static SQLParserPlugin getDefault() {
		return plugin;
	}

	public DefaultSQLParser getDefaultSQLParser() {
		return defaultSQLParser;
	}

	/**
	 * Replacing the parser here leaves the registered service unchanged, since it still holds the
	 * instance created in start.
	 */
	public void setDefaultSQLParser(DefaultSQLParser defaultSQLParser) {
		this.defaultSQLParser = defaultSQLParser;
	}

}
