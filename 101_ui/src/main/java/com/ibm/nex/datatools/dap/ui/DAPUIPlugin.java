package com.ibm.nex.datatools.dap.ui;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.EventAdmin;
import org.osgi.service.event.EventHandler;
import org.osgi.util.tracker.ServiceTracker;

/**
 * This is the main plugin class allowing control of the DAP UI plugin within
 * the framework.
 * 
 * The plugin is also being used to hold some eventing mechanics instantiated in
 * the <code>start</code> implementation.
 */
public class DAPUIPlugin extends AbstractUIPlugin {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	/** 
	 * The ID of the plugin
	 */
	public static final String PLUGIN_ID = "com.ibm.nex.datatools.dap.ui"; //$NON-NLS-1$
	
	/**
	 * Our plugin instance.
	 */
	private static DAPUIPlugin plugin;
	
	/**
	 * The tracker of event services
	 */
	private ServiceTracker eventServiceTracker;
	
	/**
	 * The handle to our publisher registration
	 */
	private ServiceRegistration publisherRegistration;
	
	/**
	 * The handle to our selection publisher registration
	 */

	private ServiceRegistration selectionPublisherRegistration;
	
	/**
	 * The publisher of policy bind events.
	 */
	private PolicyBindEventPublisher policyBindEventPublisher;
	private SelectionEventPulblisher selectionPolicyEventPublisher;
	
	/**
	 * The handle to our local event admin
	 */
	private LocalEventAdmin eventAdmin;
	
	/**
	 * The handle to our event admin registration
	 */
	private ServiceRegistration eventAdminRegistration;
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		// The superclass start runs first so that the bundle and its UI plugin state are set up
		// before anything below uses them.
		super.start(context);
		// The static instance is set before any service is registered, so getDefault already works
		// for code that reacts to those registrations.
		plugin = this;
		
		// The null customizer tracks every registered EventAdmin service, including the local one
		// registered at the end of this method.
		eventServiceTracker = new ServiceTracker(context, EventAdmin.class.getName(), null);
		// The tracker must be open before the publishers fire; until it is opened, getService
		// returns null and every event is dropped.
		eventServiceTracker.open();
		
		// The publishers keep only the tracker and look up an EventAdmin each time they fire, so
		// they follow services that come and go after startup.
		policyBindEventPublisher = new PolicyBindEventPublisherImpl(eventServiceTracker);
		
		selectionPolicyEventPublisher = new SelectionEventPublisherImpl(eventServiceTracker);
		
		// The publisher is registered with no properties, so other bundles find it by its
		// interface name only.
		publisherRegistration = context.registerService(PolicyBindEventPublisher.class.getName(), policyBindEventPublisher, null);
	
		selectionPublisherRegistration = context.registerService(SelectionEventPulblisher.class.getName(), selectionPolicyEventPublisher, null);
		
		// The local admin holds this bundle's context and uses it to look up handler services on
		// every event it sends.
		eventAdmin = new LocalEventAdmin(context);
		// Registering it as an EventAdmin puts it in reach of the tracker opened above. Which
		// EventAdmin getService returns then depends on how the framework ranks the registrations.
		eventAdminRegistration = context.registerService(EventAdmin.class.getName(), eventAdmin, null);
	        
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// The static instance is cleared first, so getDefault returns null for the whole shutdown.
		plugin = null;
		
		// After the tracker is closed, the publishers' getService returns null and any later fire
		// is dropped without an error.
		eventServiceTracker.close();
		
		publisherRegistration.unregister();
		
		selectionPublisherRegistration.unregister();
		
		eventAdminRegistration.unregister();
		
		// The superclass stop runs last, after this plugin has released its own registrations.
		super.stop(context);
	}

	/**
	 * Return the plugin instance.
	 * 
	 * @return the active plugin
	 */
	public static DAPUIPlugin getDefault() {
		return plugin;
	}
	
	/**
	 * Obtain the image with the given file path.
	 * 
	 * @param imageFilePath The path to the image resource
	 * @return The image
	 */
	public static Image getImage(String imageFilePath) {
		if (imageFilePath == null) {
			throw new IllegalArgumentException("The argument 'imageFilePath' is null");
		}
		// This needs a started plugin: outside start and stop, getDefault returns null and this
		// line throws.
		ImageRegistry imageRegistry = getDefault().getImageRegistry();
        // The registry is keyed by the path string itself, so two different strings that name the
        // same file get separate images.
        Image image = imageRegistry.get(imageFilePath);
        
        if (image != null) {
		    return image;
		}
		
		ImageDescriptor imageDescriptor = imageDescriptorFromPlugin(PLUGIN_ID, imageFilePath); 
		
		if (imageDescriptor != null) {
			// The new image goes into the registry, which owns it from here on, so callers must
			// not dispose it.
			image = imageDescriptor.createImage();
		    imageRegistry.put(imageFilePath, image);
		    return image;
		}
        // This fallback image is not put in the registry, so every call that reaches it builds a
        // new Image.
        return ImageDescriptor.getMissingImageDescriptor().createImage();
	}
	
	/**
	 * Return an image specification.
	 * 
	 * @param imageFilePath The path to the image specification
	 * @return The image specification.
	 */
	public static ImageDescriptor getImageDescriptor(String imageFilePath) {
		if (imageFilePath == null) {
			throw new IllegalArgumentException("The argument 'imageFilePath' is null");
		}
		return imageDescriptorFromPlugin(PLUGIN_ID, imageFilePath);	
	}

	/**
	 * Log a message about an event
	 * @param pluginId the id of the plugin being logged about
	 * @param message the message
	 */
	public void log(String pluginId, String message) {
		// Informational entry with status code 0 and no exception attached.
		getLog().log(new Status(IStatus.INFO, pluginId, 0, message, null));
	}
	
	/**
	 * Log an error about an event
	 * @param pluginId the id of the plugin being logged about
	 * @param message the message
	 * @param t The throwable generating the error
	 */
	public void log(String pluginId, String message, Throwable t) {
		// Error entry with status code 0, carrying the throwable so the log keeps its stack trace.
		getLog().log(new Status(IStatus.ERROR, pluginId, 0, message, t));
	}
	
	/**
	 * Return the service tracker for tracking event services.
	 * 
	 * @return The tracker
	 */
	public ServiceTracker getEventServiceTracker() {
		return eventServiceTracker;
	}
	
	/**
	 * Register an handler for policy binding events.
	 * 
	 * @param handler The event handler implementation.
	 * @return The service registration handle.
	 */
	public ServiceRegistration registerPolicyBindingHandler(EventHandler handler) {
		List<String> topics = new ArrayList<String>(1);
		// The trailing wildcard makes this handler match any topic one or more levels below
		// policyBinding.
		topics.add("com/ibm/nex/policy/policyBinding/*");
		return registerEventHandler(handler, topics, null);
	}
	
	/**
	 * Register an event handler
	 * 
	 * @param handler The handler implementation.
	 * @param topics The list of topics of interest.
	 * @param filter The filter to apply to received events (optional)
	 * @return Tne handle to the handle registration.
	 */
	public ServiceRegistration registerEventHandler(EventHandler handler, List<String> topics, String filter) {
		// An empty list is rejected because a handler with no topics would never match. A null
		// list fails here with a NullPointerException.
		if (topics.isEmpty() == true) {
			throw new IllegalArgumentException("Empgty 'topics' specified!!");
		}
		Dictionary properties = new Hashtable();
		// The topics are stored as a String array, which any EventAdmin reads, LocalEventAdmin
		// through its Object[] branch.
		properties.put("event.topics", topics.toArray(new String[topics.size()]));
		// A null or empty filter is left out entirely, so the handler takes every event on its
		// topics.
		if (filter != null && filter.isEmpty() == false) {
			properties.put("event.filter", filter);
		}
		// The handler is registered under this bundle's context. The caller owns the returned
		// registration and must unregister it.
		return getBundle().getBundleContext().registerService(EventHandler.class.getName(), handler, properties);
	}
	
	/**
	 * Describes the publisher of policy binding events.
	 * 
	 */
	public interface PolicyBindEventPublisher {
		
		/**
		 * Fire an event reporting the creation of a policy binding.
		 * 
		 * @param event The policy binding event
		 */
		public void firePolicyAddedEvent(PolicyBindingEvent event);
		
		/**
		 * Fire an event reporting the removal of a policy binding.
		 * 
		 * @param event The policy binding event
		 */
		public void firePolicyRemovedEvent(PolicyBindingEvent event);

		/**
		 * Fire an event reporting the modification of a policy binding.
		 * 
		 * @param event The policy binding event
		 */
		public void firePolicyModifiedEvent(PolicyBindingEvent event);
	}
	
	/**
	 * A simple policy binding event publisher implementation.
	 *
	 */
	public class PolicyBindEventPublisherImpl implements PolicyBindEventPublisher {
		
		/**
		 * The event service tracker used to track and acquire event services.
		 */
		ServiceTracker eventServiceTracker = null;
		
		/**
		 * The default constructor
		 * @param eventServiceTracker The service tracker that can be queried to acquire a valid event service to post an event. 
		 */
		public PolicyBindEventPublisherImpl(ServiceTracker eventServiceTracker) {
			this.eventServiceTracker = eventServiceTracker;
		}

		/* (non-Javadoc)
		 * @see com.ibm.nex.datatools.dap.ui.DAPUIPlugin.PolicyBindEventPublisher#firePolicyAddedEvent(com.ibm.nex.datatools.dap.ui.PolicyBindingEvent)
		 */
		public void firePolicyAddedEvent(PolicyBindingEvent event) {
			// If no EventAdmin is tracked at the moment, the event is discarded without notice.
			EventAdmin eventService = (EventAdmin) eventServiceTracker.getService();
			if (eventService != null) {
				// postEvent goes to whichever EventAdmin the tracker returns. With LocalEventAdmin
				// it is delivered synchronously, before this method returns.
				eventService.postEvent(event);
			}
		}
		
		/* (non-Javadoc)
		 * @see com.ibm.nex.datatools.dap.ui.DAPUIPlugin.PolicyBindEventPublisher#firePolicyRemovedEvent(com.ibm.nex.datatools.dap.ui.PolicyBindingEvent)
		 */
		public void firePolicyRemovedEvent(PolicyBindingEvent event) {
			// Same lookup and drop rule as the add case. Only the topic carried by the event tells
			// handlers that a binding was removed.
			EventAdmin eventService = (EventAdmin) eventServiceTracker.getService();
			if (eventService != null) {
				eventService.postEvent(event);
			}
		}
		
		/* (non-Javadoc)
		 * @see com.ibm.nex.datatools.dap.ui.DAPUIPlugin.PolicyBindEventPublisher#firePolicyModifiedEvent(com.ibm.nex.datatools.dap.ui.PolicyBindingEvent)
		 */
		public void firePolicyModifiedEvent(PolicyBindingEvent event) {
			// Same lookup and drop rule as the add case. Only the topic carried by the event tells
			// handlers that a binding was modified.
			EventAdmin eventService = (EventAdmin) eventServiceTracker.getService();
			if (eventService != null) {
				eventService.postEvent(event);
			}
		}

	}
	/**
	 * @return the policyBindEventPublisher
	 */
	public PolicyBindEventPublisher getPolicyBindEventPublisher() {
		return policyBindEventPublisher;
	}
	
	/**
	 * @return the selectionPolicyEventPublisher
	 */
	public SelectionEventPulblisher getSelectionPolicyEventPublisher() {
		return selectionPolicyEventPublisher;
	}

	/**
	 * Return the "local" event admin
	 * @return The local event admin
	 */
	public LocalEventAdmin getEventAdmin() {
		return eventAdmin;
	}

	/**
	 * Return the hande to the local event admin registration
	 * @return The handle to the event admin registration
	 */
	public ServiceRegistration getEventAdminRegistration() {
		return eventAdminRegistration;
	}
}
