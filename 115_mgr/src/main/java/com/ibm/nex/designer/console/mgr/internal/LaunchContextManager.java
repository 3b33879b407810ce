/*
 * Caches one LaunchContext per project, service and request name, returning the same context until
 * it goes unused for maxAge milliseconds. A reaper must be set before initialization: doInit
 * registers this manager as its listener, each new descriptor is added to the reaper, and the
 * reaped callback removes the expired descriptor from the map. All map access is synchronized on
 * the map itself, so lookups, explicit removals and reap callbacks do not interleave.
 */
package com.ibm.nex.designer.console.mgr.internal;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.core.lifecycle.ReapEvent;
import com.ibm.nex.core.lifecycle.ReapListener;
import com.ibm.nex.core.lifecycle.Reaper;
import com.ibm.nex.launch.component.LaunchContext;
import com.ibm.nex.model.svc.ServiceRequest;

import java.util.HashMap;
import java.util.Map;

public class LaunchContextManager extends AbstractLifecycle implements
		ReapListener<LaunchContextDescriptor> {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Systems 2010"; //$NON-NLS-1$

	/**
	 * Keyed by the string built in getKey; guarded by synchronizing on this map.
	 */
	private Map<String, LaunchContextDescriptor> descriptors = new HashMap<String, LaunchContextDescriptor>();

	// must be set before initialization
	private Reaper<LaunchContextDescriptor> reaper;

	/**
	 * Copied into each descriptor when it is created, so changing it later affects only contexts
	 * created afterwards.
	 */
	private long maxAge = LaunchContextDescriptor.DEFAULT_MAX_AGE;

	public Reaper<LaunchContextDescriptor> getReaper() {
		return reaper;
	}

	public void setReaper(Reaper<LaunchContextDescriptor> reaper) {
		// A second reaper is refused; doDestroy clears the field, which allows setting one again.
		if (this.reaper != null) {
			throw new IllegalStateException("A reaper has already been set");
		}
		this.reaper = reaper;
	}

	public long getMaxAge() {
		return maxAge;
	}

	public void setMaxAge(long maxAge) {
		if (maxAge < 1) {
			throw new IllegalArgumentException(
					"The argument 'maxAge' is less than one");
		}
		this.maxAge = maxAge;
	}

	public LaunchContext getLaunchContext(
			String projectName, String serviceName, ServiceRequest serviceRequest) {
		ensureIsInitialized();
		
		if (projectName == null) {
			throw new IllegalArgumentException("The argument 'projectName' is null");
		}
		
		if (serviceName == null) {
			throw new IllegalArgumentException("The argument 'serviceName' is null");
		}

		if (serviceRequest == null) {
			throw new IllegalArgumentException("The argument 'serviceRequest' is null");
		}
		
		String key = getKey(projectName, serviceName, serviceRequest);

		synchronized (descriptors) {
			LaunchContext launchContext = null;
			LaunchContextDescriptor descriptor = descriptors.get(key);
			if (descriptor != null) {
				// This refreshes the descriptor's access time; a descriptor already reaped but
				// still mapped yields null here and falls through to create a replacement that
				// overwrites the stale entry.
				launchContext = descriptor.getLaunchContext();
				
			}
			
			if (launchContext != null) {
				return launchContext;
			}

			launchContext = new LaunchContext();
			descriptor = new LaunchContextDescriptor(
					launchContext);
			descriptor.setMaxAge(maxAge);
			
			descriptors.put(key, descriptor);
			// Registering with the reaper is what lets this context expire; without it the entry
			// would stay until removed explicitly.
			reaper.add(descriptor);

			return launchContext;

		}

	}

	public void removeLaunchContext(
			String projectName, String serviceName, ServiceRequest serviceRequest) {
		ensureIsInitialized();
		
		if (projectName == null) {
			throw new IllegalArgumentException("The argument 'projectName' is null");
		}
		
		if (serviceName == null) {
			throw new IllegalArgumentException("The argument 'serviceName' is null");
		}

		if (serviceRequest == null) {
			throw new IllegalArgumentException("The argument 'serviceRequest' is null");
		}
		
		String key = getKey(projectName, serviceName, serviceRequest);
		
		synchronized (descriptors) {
			// Only the map entry goes; the descriptor is still held by the reaper and its context
			// is not cleared.
			descriptors.remove(key);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.lifecycle.ReapListener#aboutToReap(com.ibm.nex.core.
	 * lifecycle.ReapEvent)
	 */
	@Override
	public void aboutToReap(
			ReapEvent<LaunchContextDescriptor> event) {
		// no-op
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.lifecycle.ReapListener#reaped(com.ibm.nex.core.lifecycle
	 * .ReapEvent)
	 */
	@Override
	public void reaped(
			ReapEvent<LaunchContextDescriptor> event) {
		synchronized (descriptors) {
			// Removal is by value because the event carries the descriptor, not its key; if the
			// entry was already removed or replaced, nothing matches and the map is unchanged.
			descriptors.values().remove(event.getReapable());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doInit()
	 */
	@Override
	protected void doInit() {
		if (reaper == null) {
			throw new IllegalStateException("A reaper has not been set");
		}

		// Without this listener, reaped descriptors would stay in the map and keep returning null
		// contexts.
		reaper.addReapListener(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.lifecycle.AbstractLifecycle#doDestroy()
	 */
	@Override
	protected void doDestroy() {
		// Requires a successful init, since reaper is assumed non-null here.
		reaper.removeReapListener(this);
		reaper = null;

		descriptors.clear();
	}

	private String getKey(String projectName, String serviceName, ServiceRequest serviceRequest) {
		// For project "p", service "s" and a request named "r" the key is "/p/s[r]"; requests with
		// equal names share one context.
		return String.format("/%s/%s[%s]", projectName, serviceName,
				serviceRequest.getName());
	}

}
