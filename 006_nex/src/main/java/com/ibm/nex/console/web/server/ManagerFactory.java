/*
 * Each typed getter asks getManager for one fixed bean name and casts the result. getManager reads
 * the context through the service tracker that the constructor opens, so managers can be fetched
 * only between construction and close.
 */
package com.ibm.nex.console.web.server;

import com.ibm.nex.console.proxy.managers.ProxyManager;
import com.ibm.nex.console.services.managers.JobManager;
import com.ibm.nex.console.repositoryadministration.base.managers.RepositoryAdministrationBaseManager;
import com.ibm.nex.console.repositoryadministration.usermanagement.managers.RepositoryAdminUserManagementManager;
import com.ibm.nex.core.error.ErrorCodeException;

import org.osgi.framework.BundleContext;
import org.osgi.framework.Filter;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.util.tracker.ServiceTracker;
import org.springframework.context.ApplicationContext;

/**
 * Hands out the console's managers: the beans of the Spring application context this bundle
 * publishes (as Spring-DM does, under the bundle's symbolic name).
 */
public class ManagerFactory {

	private static final String CONTEXT_SERVICE_NAME = "org.springframework.context.service.name"; //$NON-NLS-1$

	private final ServiceTracker applicationContextTracker;

	public ManagerFactory(BundleContext context) throws InvalidSyntaxException {
		// The filter matches only services published under the ApplicationContext class whose
		// service name property equals this bundle's symbolic name. A malformed result makes
		// createFilter throw InvalidSyntaxException out of the constructor.
		Filter filter = context.createFilter("(&(objectClass=" + ApplicationContext.class.getName() + ")(" //$NON-NLS-1$ //$NON-NLS-2$
				+ CONTEXT_SERVICE_NAME + "=" + context.getBundle().getSymbolicName() + "))"); //$NON-NLS-1$ //$NON-NLS-2$
		applicationContextTracker = new ServiceTracker(context, filter, null);
		// Opening starts the tracking, and getService returns null until a matching context is
		// registered.
		applicationContextTracker.open();
	}

	/**
	 * After the tracker is closed it yields no service, so every later getManager call throws.
	 */
	public void close() {
		applicationContextTracker.close();
	}

	public JobManager getJobManager() throws ErrorCodeException {
		return (JobManager) getManager("jobManager"); //$NON-NLS-1$
	}

	public ProxyManager getProxyManager() throws ErrorCodeException {
		return (ProxyManager) getManager("proxyManager"); //$NON-NLS-1$
	}

	public RepositoryAdministrationBaseManager getRepositoryAdministrationBaseManager() throws ErrorCodeException {
		return (RepositoryAdministrationBaseManager) getManager("repositoryAdministrationBaseManager"); //$NON-NLS-1$
	}

	public RepositoryAdminUserManagementManager getRepositoryAdminUserManagementManager() throws ErrorCodeException {
		return (RepositoryAdminUserManagementManager) getManager("repositoryAdminUserManagementManager"); //$NON-NLS-1$
	}

	/**
	 * Throws the same error whether the context is not yet published or lacks the bean. A bean of
	 * another type passes here and then fails with a ClassCastException in the typed getter's
	 * cast.
	 */
	private Object getManager(String beanName) throws ErrorCodeException {
		ApplicationContext applicationContext = (ApplicationContext) applicationContextTracker.getService();
		if (applicationContext == null || !applicationContext.containsBean(beanName)) {
			throw new ErrorCodeException("IOQMA", 5019, "The console manager " + beanName + " is not available"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return applicationContext.getBean(beanName);
	}
}
