/*
 * Runs as the bundle's plugin and looks up extensions contributed to it. start opens a tracker for
 * the message manager service, creates and registers the default override service, and then
 * publishes the singleton; stop undoes these steps in reverse order. The two lookup methods walk
 * the extension registry for the first factory or decorator element whose children list the
 * requested product platform and type. They instantiate that element's class, log any failure and
 * keep searching, and return null when nothing matches.
 */
package com.ibm.nex.core.models.svc;

import com.ibm.nex.core.error.MessageManager;
import com.ibm.nex.core.models.svc.override.DefaultOverrideService;
import com.ibm.nex.core.models.svc.override.OverrideService;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceRequest;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

public class ServicePlugin extends Plugin {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2007, 2008, 2009";
	public static final String PLUGIN_ID = "com.ibm.nex.core.models.svc";

	/**
	 * Set as the last step of start and cleared as the first step of stop, so getDefault returns
	 * null outside that window.
	 */
	private static ServicePlugin plugin;

	/**
	 * With no filter it tracks every service registered under the MessageManager interface name.
	 */
	private ServiceTracker messageManagerServiceTracker;
	private OverrideService overrideService;
	/**
	 * Kept so that stop can withdraw the override service from the OSGi registry.
	 */
	private ServiceRegistration overrideServiceRegistration;;

	public static ServicePlugin getDefault() {
		return plugin;
	}

	public MessageManager getMessageManager() {
		// The tracker returns one of the tracked MessageManager services, or null when none is
		// registered.
		return (MessageManager) messageManagerServiceTracker.getService();
	}

	public ServiceRequestFactory getServiceRequestFactory(Service service) {
		if (service == null) {
			throw new IllegalArgumentException(
					"The argument 'service' is null");
		}

		// Matching relies only on the service's product platform and type.
		return getServiceRequestFactory(service.getProductPlatform(),
                        service.getType());
	}

	public ServiceRequestFactory getServiceRequestFactory(
			String productPlatform, String type) {
		if (productPlatform == null) {
			throw new IllegalArgumentException(
					"The argument 'productPlatform' is null");
		}

		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null");
		}

		// Each successful call creates a new factory instance through createExecutableExtension.
		// For platform "p" and type "t", an element matches only if it has a productPlatform child
		// with id "p" that holds a type child with id "t".
		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint(
				PLUGIN_ID, "ServiceRequestFactory");
		IExtension[] extensions = extensionPoint.getExtensions();

		for (IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension
					.getConfigurationElements();

			for (IConfigurationElement configurationElement : configurationElements) {
				if (configurationElement.getName().equals(
						"serviceRequestFactory")
						&& hasProductPlatformAndType(configurationElement,
								productPlatform, type)) {
					try {
						return (ServiceRequestFactory) configurationElement
								.createExecutableExtension("class");
					} catch (CoreException e) {
						// The exception is only logged, so the loop goes on and a later matching
						// element can still supply the factory.
						getLog().log(e.getStatus());
					}
				}
			}
		}

		// Reached when no element matched or every matching element failed to instantiate.
		return null;
	}

	public OverrideDecorator getOverrideDecorator(ServiceRequest serviceRequest) {
		if (serviceRequest == null) {
			throw new IllegalArgumentException(
					"The argument 'serviceRequest' is null");
		}
		
		return getOverrideDecorator(serviceRequest.getProductPlatform(),
				serviceRequest.getType());
	}

	public OverrideDecorator getOverrideDecorator(String productPlatform,
			String type) {
		if (productPlatform == null) {
			throw new IllegalArgumentException(
					"The argument 'productPlatform' is null");
		}

		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null");
		}

		// Same search as for request factories, but over the OverrideDecorator point and its
		// overrideDecorator elements.
		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint(
				PLUGIN_ID, "OverrideDecorator");
		IExtension[] extensions = extensionPoint.getExtensions();

		for (IExtension extension : extensions) {
			IConfigurationElement[] configurationElements = extension
					.getConfigurationElements();

			for (IConfigurationElement configurationElement : configurationElements) {
				if (configurationElement.getName().equals("overrideDecorator")
						&& hasProductPlatformAndType(configurationElement,
								productPlatform, type)) {
					try {
						return (OverrideDecorator) configurationElement
								.createExecutableExtension("class");
					} catch (CoreException e) {
						getLog().log(e.getStatus());
					}
				}
			}
		}

		// Null means there was no match, or every match failed.
		return null;
	}

	public OverrideService getOverrideService() {
		return overrideService;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);

		messageManagerServiceTracker = new ServiceTracker(context,
				MessageManager.class.getName(), null);
		// Tracking begins only once open is called.
		messageManagerServiceTracker.open();
		
		// register the override service
		overrideService = new DefaultOverrideService();
		
		// The service is registered under the OverrideService interface name with no properties,
		// and it is the same instance that getOverrideService returns.
		overrideServiceRegistration = context.registerService(OverrideService.class.getName(), overrideService, null);

		// Published last, so getDefault never exposes a partly started plugin.
		plugin = this;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		plugin = null;

		// The service is unregistered before its field is cleared, so other bundles stop seeing it
		// first.
		overrideServiceRegistration.unregister();
		overrideServiceRegistration = null;
		
		overrideService = null;
		
		// Closing the tracker releases the message manager services it holds.
		messageManagerServiceTracker.close();
		
		super.stop(context);
	}

	/**
	 * The type must be listed under the same productPlatform child whose id matched. A type listed
	 * under another platform does not count. Both comparisons use String.equals, so they are exact
	 * and case-sensitive.
	 */
	private boolean hasProductPlatformAndType(
			IConfigurationElement configurationElement,
			String productPlatform,
			String type) {
		IConfigurationElement[] productPlatformElements = configurationElement
				.getChildren("productPlatform");

		for (IConfigurationElement productPlatformElement : productPlatformElements) {
			if (productPlatformElement.getAttribute("id").equals(
					productPlatform)) {
				IConfigurationElement[] typeElements = productPlatformElement
						.getChildren("type");

				for (IConfigurationElement typeElement : typeElements) {
					if (typeElement.getAttribute("id").equals(type)) {
						return true;
					}
				}
			}
		}

		return false;
	}

}
