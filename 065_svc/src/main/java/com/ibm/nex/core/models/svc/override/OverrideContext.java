package com.ibm.nex.core.models.svc.override;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.model.svc.OverrideAttributeDescriptor;
import com.ibm.nex.model.svc.OverrideDescriptor;
import com.ibm.nex.model.svc.OverrideGroupDescriptor;
import com.ibm.nex.model.svc.ServiceRequest;

/**
 * The state of one round of override work on a service request: the service, the delegates
 * made for the request's descriptors (by descriptor UUID) and the listeners told of changes.
 */
public class OverrideContext {

	private ServiceRequest serviceRequest;

	private OverrideService overrideService;

	/**
	 * Starts as the default locale when the context is made.
	 */
	private Locale locale = Locale.getDefault();

	/**
	 * Keyed by descriptor UUID; a second delegate for one UUID replaces the first.
	 */
	private Map<String, OverrideDelegate> delegates = new HashMap<String, OverrideDelegate>();

	/**
	 * Copy-on-write so a listener may add or remove listeners while being told of a change.
	 */
	private List<OverrideDescriptorListener> listeners = new CopyOnWriteArrayList<OverrideDescriptorListener>();

	private DescriptorHelper descriptorHelper = new DescriptorHelper();

	public OverrideContext(ServiceRequest serviceRequest) {
		if (serviceRequest == null) {
			throw new IllegalArgumentException("The argument 'serviceRequest' is null"); //-NLS-1$
		}
		this.serviceRequest = serviceRequest;
	}

	public ServiceRequest getServiceRequest() {
		return serviceRequest;
	}

	public OverrideService getOverrideService() {
		return overrideService;
	}

	public void setOverrideService(OverrideService overrideService) {
		this.overrideService = overrideService;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public void addDelegate(String uuid, OverrideDelegate delegate) {
		delegates.put(uuid, delegate);
	}

	/**
	 * Returns the delegate of the descriptor with the UUID when it is of the type, else null.
	 */
	public <T extends OverrideDelegate> T getDelegate(String uuid, Class<T> type) {
		OverrideDelegate delegate = delegates.get(uuid);
		// A missing delegate and one of another type both give null.
		return type.isInstance(delegate) ? type.cast(delegate) : null;
	}

	public <T extends OverrideDescriptor> T findDescriptorById(String id, Class<T> type) {
		// Groups are searched in order, and the first group with a match wins.
		for (OverrideGroupDescriptor group : serviceRequest.getOverrideGroups()) {
			T descriptor = descriptorHelper.findDescriptorById(group, id, type);
			if (descriptor != null) {
				return descriptor;
			}
		}
		return null;
	}

	public <T extends OverrideDescriptor> T findDescriptorByUuid(String uuid, Class<T> type) {
		for (OverrideGroupDescriptor group : serviceRequest.getOverrideGroups()) {
			T descriptor = descriptorHelper.findDescriptorByUUID(group, uuid, type);
			if (descriptor != null) {
				return descriptor;
			}
		}
		return null;
	}

	public void addOverrideDescriptorListener(OverrideDescriptorListener listener) {
		listeners.add(listener);
	}

	public void removeOverrideDescriptorListener(OverrideDescriptorListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Package-private so that only the delegates of this package fire changes.
	 */
	void fireAttributeChanged(OverrideDescriptorEvent event) {
		for (OverrideDescriptorListener listener : listeners) {
			listener.attributeChanged(event);
		}
	}

	/**
	 * The attribute's value as the service reads it from the request now, or null when it
	 * cannot be read.
	 */
	String getCurrentValue(OverrideAttributeDescriptor descriptor) {
		// Without a service or a path there is nothing to read.
		if (overrideService == null || descriptor == null || descriptor.getPath() == null) {
			return null;
		}
		try {
			return overrideService.getValue(serviceRequest, descriptor);
		} catch (ErrorCodeException e) {
			return null;
		}
	}
}
