/*
 * Plug-in activator for the service UI. On start it creates the service type info objects and
 * records the shared instance. It then opens a tracker for EventAdmin services and registers a
 * target-policy-node event publisher and a LocalEventAdmin as OSGi services. Stop closes the
 * tracker and removes both registrations. Between those calls it resolves images through a chain
 * of registries and registers event handlers for lists of topics.
 */
package com.ibm.nex.datatools.svc.ui;

import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.nex.datatools.dap.ui.LocalEventAdmin;
import com.ibm.nex.datatools.models.ui.ModelsUIPlugin;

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
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The plug-in class of the service UI; it also registers the event related OSGi services.
 */
public class ServiceUIPlugin extends AbstractUIPlugin {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

    public static final String PLUGIN_ID = "com.ibm.nex.datatools.svc.ui"; //$NON-NLS-1$

    /**
     * Set in start and cleared in stop, so getDefault returns null outside the bundle's active
     * period.
     */
    private static ServiceUIPlugin plugin;

    private ServiceTypeInfo serviceTypeInfo;

    private NewServiceTypeInfo newServiceTypeInfo;

    private ServiceTracker eventServiceTracker;

    private ServiceRegistration targetPolicySeviceRegistration;
    
    private TargetPolicyNodeEventPublisher targetPolicyEventPublisher;
    
    private LocalEventAdmin eventAdmin;
    
    private ServiceRegistration eventAdminRegistration;

    /**
     * Gets the default instance of the plugin.
     * 
     * @return the default instance of the plugin
     */
    public static ServiceUIPlugin getDefault() {
	return plugin;
    }

    @Override
    public void start(BundleContext context) throws Exception {
	super.start(context);
	serviceTypeInfo = new ServiceTypeInfo();
	newServiceTypeInfo = new NewServiceTypeInfo();
	plugin = this;
	// Tracks every EventAdmin service by class name, with no customizer. Once this bundle
	// registers its LocalEventAdmin below, that service is among those tracked.
	eventServiceTracker = new ServiceTracker(context, EventAdmin.class.getName(), null);
	eventServiceTracker.open();
	// The tracker is opened before it is handed to the publisher, so it is already tracking when
	// the publisher first uses it.
	targetPolicyEventPublisher = new TargetPolicyNodeEventPublisherImpl(eventServiceTracker);
	targetPolicySeviceRegistration = context.registerService(TargetPolicyNodeEventPublisher.class.getName(), targetPolicyEventPublisher, null);
	eventAdmin = new LocalEventAdmin(context);
	eventAdminRegistration = context.registerService(EventAdmin.class.getName(), eventAdmin, null);
    }

    @Override
    public void stop(BundleContext context) throws Exception {
	// Clears the shared instance first, then closes the tracker and unregisters both services
	// before the superclass stop runs.
	plugin = null;
	eventServiceTracker.close();
	targetPolicySeviceRegistration.unregister();
	eventAdminRegistration.unregister();
	super.stop(context);
    }

    /**
     * Logs at INFO severity under the given plugin id.
     */
    public void log(String pluginId, String message) {
	getLog().log(new Status(IStatus.INFO, pluginId, IStatus.OK, message, null));
    }

    /**
     * Always logs at ERROR severity, with the exception attached.
     */
    public void log(String pluginId, String message, Throwable exception) {
	getLog().log(new Status(IStatus.ERROR, pluginId, IStatus.OK, message, exception));
    }

    /**
     * Gets information about the service types.
     * 
     * @return the service type information
     */
    public ServiceTypeInfo getServiceTypeInfo() {
	return serviceTypeInfo;
    }

    public NewServiceTypeInfo getNewServiceTypeInfo() {
	return newServiceTypeInfo;
    }

    /**
     * Looks in the ModelsUIPlugin registry, then builds from this plugin's descriptor and caches
     * there. Next it tries the LogicalUIPlugin registry, then that plugin's descriptor, caching
     * the result there. The path alone is the key, so one relative path maps to one cached image
     * across both plugins. If the last image cannot be created, a fresh missing image is returned
     * that no registry owns, so the caller must dispose of it.
     */
    public static Image getImage(String imageFilePath) {

	if (imageFilePath == null) {
	    throw new IllegalArgumentException("The argument 'imageFilePath' is null");
	}

	ImageRegistry imageRegistry = ModelsUIPlugin.getDefault().getImageRegistry();
	Image image = imageRegistry.get(imageFilePath);

	if (image != null) {
	    return image;
	}

	ImageDescriptor imageDescriptor = imageDescriptorFromPlugin(PLUGIN_ID, imageFilePath);

	if (imageDescriptor != null) {
	    image = imageDescriptor.createImage();
	    if (image != null) {
		imageRegistry.put(imageFilePath, image);
		return image;
	    }
	}

	image = LogicalUIPlugin.getDefault().getImageRegistry().get(imageFilePath);

	if (image == null) {
	    imageDescriptor = LogicalUIPlugin.getImageDescriptor(imageFilePath);
	    image = imageDescriptor.createImage();
	    if (image != null) {
		LogicalUIPlugin.getDefault().getImageRegistry().put(imageFilePath, image);
		return image;
	    } else {
		return ImageDescriptor.getMissingImageDescriptor().createImage();
	    }
	}

	return image;
    }

    /**
     * Searches only this plugin and does not cache the result.
     */
    public static ImageDescriptor getImageDescriptor(String imageFilePath) {

	if (imageFilePath == null) {
	    throw new IllegalArgumentException("The argument 'imageFilePath' is null");
	}

	return imageDescriptorFromPlugin(PLUGIN_ID, imageFilePath);
    }

    /**
     * @return the eventServiceTracker
     */
    public ServiceTracker getEventServiceTracker() {
	return eventServiceTracker;
    }

    /**
     * The trailing wildcard subscribes handler to every topic under
     * com/ibm/nex/policy/policyBinding/, with no filter.
     */
    public ServiceRegistration registerPolicyBindingHandler(EventHandler handler) {
	List<String> topics = new ArrayList<String>(1);
	topics.add("com/ibm/nex/policy/policyBinding/*");
	return registerEventHandler(handler, topics, null);
    }

    /**
     * Registers handler as an EventHandler service whose EVENT_TOPIC property is the topic array,
     * adding EVENT_FILTER only for a non-empty filter. An empty topic list throws
     * IllegalArgumentException. The caller owns the returned registration and must unregister it.
     * The bundle must be active for its context to be used.
     */
    public ServiceRegistration registerEventHandler(EventHandler handler, List<String> topics, String filter) {
	if (topics.isEmpty()) {
	    throw new IllegalArgumentException("Empgty 'topics' specified!!");
	}

	Dictionary properties = new Hashtable();
	properties.put(EventConstants.EVENT_TOPIC, topics.toArray(new String[topics.size()]));
	if (filter != null && !filter.isEmpty()) {
	    properties.put(EventConstants.EVENT_FILTER, filter);
	}

	return this.getBundle().getBundleContext().registerService(EventHandler.class.getName(), handler, properties);
    }

    /**
     * @return the targetPolicyEventPublisher
     */
    public TargetPolicyNodeEventPublisher getTargetPolicyEventPublisher() {
	return targetPolicyEventPublisher;
    }

    /**
     * @return the eventAdmin
     */
    public LocalEventAdmin getEventAdmin() {
	return eventAdmin;
    }

    /**
     * @return the eventAdminRegistration
     */
    public ServiceRegistration getEventAdminRegistration() {
	return eventAdminRegistration;
    }
    

}
