package com.ibm.nex.rest.resource.rr;

import com.ibm.nex.rr.service.RegistryService;
import com.ibm.nex.rr.service.RepositoryService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;

/**
 * This class controls the plug-in life cycle
 */
public class Activator implements BundleActivator {

	// The copyright notice.
	public static final String COPYRIGHT = "\uFFFD Copyright Sample Vendor 2011"; //$NON-NLS-1$

	// The activator.
	private static Activator activator;
	
	// The registry service tracker.
	private ServiceTracker registryServiceTracker;
	
	// The repository service tracker.
	private ServiceTracker repositoryServiceTracker;
	
	// The service registration.
	private ServiceRegistration registryResourceServiceRegistration;
	
	// The service registration.
	private ServiceRegistration repositoryResourceServiceRegistration;

	/**
	 * Gets the activator.
	 * 
	 * @return The bundle activator
	 */
	public static Activator getDefault() {
		return activator;
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
	    // The tracker must be opened before getService is called, or getService returns null.
	    final HttpRegistryResource registryResource = new HttpRegistryResource();
	    registryServiceTracker = new ServiceTracker(context, RegistryService.class.getName(), null) {
	        public Object addingService(ServiceReference reference) {
	            Object service = super.addingService(reference);
	            registryResource.setRegistryService((RegistryService) service);
	            return service;
	        }
	    };
	    registryServiceTracker.open();
	    
	    // This is read at start; if no registry service is registered yet the tracker hands one
	    // to the resource when it is registered.
	    RegistryService registryService = 
	        (RegistryService)registryServiceTracker.getService();	    
	    
	    final HttpRepositoryResource repositoryResource = new HttpRepositoryResource();
	    repositoryServiceTracker = new ServiceTracker(context, RepositoryService.class.getName(), null) {
	        public Object addingService(ServiceReference reference) {
	            Object service = super.addingService(reference);
	            repositoryResource.setRepositoryService((RepositoryService) service);
	            return service;
	        }
	    };
	    repositoryServiceTracker.open();
	    
	    RepositoryService repositoryService = 
	        (RepositoryService)repositoryServiceTracker.getService();	    
	    
	    // The resource keeps the service captured above until the tracker adds another.
	    registryResource.setRegistryService(registryService);
	    
	    registryResourceServiceRegistration = 
	        context.registerService(HttpRegistryResource.class.getName(), registryResource, null);
	    
	    repositoryResource.setRepositoryService(repositoryService);
	    
	    repositoryResourceServiceRegistration = 
	        context.registerService(HttpRepositoryResource.class.getName(), repositoryResource, null);
	    
	    // The static instance is published only after both resources are registered, so getDefault
	    // returns null until start completes.
	    activator = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
	    activator = null;
	    
	    // Resources are unregistered before their trackers close, so no published resource
	    // outlives the service tracking behind it.
	    repositoryResourceServiceRegistration.unregister();
	    registryResourceServiceRegistration.unregister();
	    
	    repositoryServiceTracker.close();
	    registryServiceTracker.close();
	}
}
