package com.ibm.nex.console.clients;

import com.ibm.nex.core.entity.service.manager.DefaultDirectoryEntityServiceManager;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.dispatch.service.ServiceRequestDispatcherService;
import com.ibm.nex.globalpreferences.manager.GlobalPreferencesManager;
import com.ibm.nex.informix.connectivity.ConnectionFactory;
import com.ibm.nex.informix.connectivity.ConnectionInformation;
import com.ibm.nex.rest.client.utils.HttpClientFactory;

import java.util.Dictionary;
import java.util.Hashtable;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The activator of the console's clients in the manager embedded in the designer: it finds the
 * services the console uses and follows the connection to the data directory, which the designer
 * announces on the connection-changed topic.
 */
public class EmbeddedActivator implements BundleActivator, EventHandler {

	/** The topic the data directory connection changes are posted on. */
	public static final String CONNECTION_CHANGED_TOPIC = "com/ibm/nex/console/event/connection/Changed";

	/** The event property holding the data directory's connection information. */
	public static final String CONNECTION_INFORMATION = "com.ibm.nex.console.connectionInformation";

	/**
	 * This is null before start finishes and after stop begins, so callers of getDefault must
	 * allow for null.
	 */
	private static EmbeddedActivator instance;

	private BundleContext bundleContext;

	private ServiceTracker entityServiceManagerTracker;

	private ServiceTracker connectionFactoryTracker;

	private ServiceTracker httpClientFactoryTracker;

	private ServiceTracker globalPreferencesManagerTracker;

	private ServiceTracker dispatcherServiceTracker;

	/**
	 * The field is volatile because the event thread writes it while other threads read it. It is
	 * null until the first connection-changed event arrives.
	 */
	private volatile ConnectionInformation ddConnectionInfo;

	public static EmbeddedActivator getDefault() {
		return instance;
	}

	public void start(BundleContext context) throws Exception {
		// The context must be set first, because openTracker and the listener registration read
		// this field.
		bundleContext = context;
		// The entity service manager's plug-in registers the manager under its class name.
		entityServiceManagerTracker = openTracker(DefaultDirectoryEntityServiceManager.class);
		connectionFactoryTracker = openTracker(ConnectionFactory.class);
		httpClientFactoryTracker = openTracker(HttpClientFactory.class);
		globalPreferencesManagerTracker = openTracker(GlobalPreferencesManager.class);
		dispatcherServiceTracker = openTracker(ServiceRequestDispatcherService.class);
		registerDDConnectionChangedListener(this);
		// The instance is published last so getDefault never hands out an activator with unopened
		// trackers.
		instance = this;
	}

	public void stop(BundleContext context) throws Exception {
		// The instance is cleared before the trackers close so no new caller reaches closing
		// trackers.
		instance = null;
		entityServiceManagerTracker.close();
		connectionFactoryTracker.close();
		httpClientFactoryTracker.close();
		globalPreferencesManagerTracker.close();
		dispatcherServiceTracker.close();
		// The framework unregisters the event handler itself when it unregisters a stopping
		// bundle's services.
		bundleContext = null;
	}

	private ServiceTracker openTracker(Class<?> type) {
		// Services are tracked by class name with no filter. getService gives one matching
		// service, or null while none is registered.
		ServiceTracker tracker = new ServiceTracker(bundleContext, type.getName(), null);
		tracker.open();
		return tracker;
	}

	/**
	 * Keeps the data directory connection the designer last announced.
	 */
	public void handleEvent(Event event) {
		Object connectionInformation = event.getProperty(CONNECTION_INFORMATION);
		// An event without the property, or with another type, leaves the last known connection in
		// place.
		if (connectionInformation instanceof ConnectionInformation) {
			ddConnectionInfo = (ConnectionInformation) connectionInformation;
		}
	}

	/**
	 * Has the handler told of each change of the data directory connection.
	 */
	public void registerDDConnectionChangedListener(EventHandler handler) {
		Dictionary<String, Object> properties = new Hashtable<String, Object>();
		properties.put(EventConstants.EVENT_TOPIC, CONNECTION_CHANGED_TOPIC);
		// The handler receives this topic only. The call uses bundleContext, so it works only
		// between start and stop.
		bundleContext.registerService(EventHandler.class.getName(), handler, properties);
	}

	public ConnectionInformation getDDConnectionInfo() {
		return ddConnectionInfo;
	}

	/**
	 * Each getter returns null while no such service is registered. This one is tracked under
	 * DefaultDirectoryEntityServiceManager's name but returned as the interface.
	 */
	public DirectoryEntityServiceManager getEntityServiceManager() {
		return (DirectoryEntityServiceManager) entityServiceManagerTracker.getService();
	}

	public ConnectionFactory getConnectionFactory() {
		return (ConnectionFactory) connectionFactoryTracker.getService();
	}

	public HttpClientFactory getHttpClientFactory() {
		return (HttpClientFactory) httpClientFactoryTracker.getService();
	}

	public GlobalPreferencesManager getGlobalPreferencesManager() {
		return (GlobalPreferencesManager) globalPreferencesManagerTracker.getService();
	}

	public ServiceRequestDispatcherService getServiceRequestDispatcherService() {
		return (ServiceRequestDispatcherService) dispatcherServiceTracker.getService();
	}
}
