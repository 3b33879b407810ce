/*
 * Makes sure the work directory exists, then creates the default monitoring service and registers
 * it with the OSGi framework under the ServiceRequestMonitoringService interface name. Both the
 * service and this activator are then exposed to other code. The static activator reference is set
 * as the last step of start and cleared as the first step of stop. getDefault therefore returns
 * null before start finishes and after stop begins.
 */
package com.ibm.nex.service.monitoring;

import com.ibm.nex.core.util.OptimSystemPropertyConstants;

import java.io.File;
import java.util.logging.Logger;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class Activator implements BundleActivator {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	private ServiceRequestMonitoringService service;
	
	/**
	 * Shared static handle to the running activator. It is null whenever the bundle is not
	 * started.
	 */
	private static Activator activator;
	
	/**
	 * Kept so that stop can unregister exactly the registration that start created.
	 */
	private ServiceRegistration serviceRegistration;
	
	public static Activator getDefault() {
		return activator;
	}
	
	public ServiceRequestMonitoringService getServiceRequestMonitoringService() {
		return service;
	}


	@Override
	public void start(BundleContext context) throws Exception {
		// Runs before the service is created, so the directory is already in place when the
		// service first lists it.
		initWorkDirectory();
		service = new DefaultServiceRequestMonitoringService();
		// Registered with no service properties, under the interface name rather than the
		// implementation class.
		serviceRegistration = context.registerService(ServiceRequestMonitoringService.class.getName(), service, null);
		// Published only after registration succeeds, so a start that throws leaves getDefault
		// returning null.
		activator = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		activator = null;
		this.serviceRegistration.unregister();
		this.service = null;
	}

	/**
	 * Reads the Optim RSI work directory root from the system property. If the
	 * property is not set, the default work directory root is used. If the work
	 * directory does not exist, it is created.
	 */
	private void initWorkDirectory() {
		String workDirectoryBaseName = System.getProperty("com.ibm.optim.rsi.workdir.root");
		// A missing property is not an error: the code logs a warning and falls back to the
		// default root constant.
		if (workDirectoryBaseName == null) {
			Logger.getAnonymousLogger().warning("The Proxy work directory system property is not set, defaulting to use system temp directory.");
			workDirectoryBaseName = OptimSystemPropertyConstants.OPTIM_RSI_WORKDIR_ROOT_DEFAULT;
		}
		File workDirectoryBase = new File(workDirectoryBaseName);
		// An existing path is left untouched; only a missing one is created, together with any
		// missing parent directories.
		if (!workDirectoryBase.exists()) {
			Logger.getAnonymousLogger().info(String.format("Work directory %s does not exist, creating...", workDirectoryBaseName));
			workDirectoryBase.mkdirs();
		}
	}

}
