package com.ibm.nex.ois.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A descriptor manager is a managed collection of AbstractDescriptor objects,
 * indexed by id and by uri.
 * 
 */
public class DescriptorManager<T extends AbstractDescriptor> {

	public static final java.lang.String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * The ordered list of all model objects for a given sub-type of
	 * AbstractDescriptor.
	 */
	private List<T> list;

	/**
	 * An index into the list. The string key is the id of the model object.
	 */
	private Map<String, T> idMap;

	/**
	 * An index into their list. The string key is the uri of the model object.
	 */
	private Map<String, T> uriMap;

	/**
	 * Create an empty descriptor manager.
	 */
	public DescriptorManager() {
		this.list = new ArrayList<T>();
		this.idMap = new HashMap<String, T>();
		this.uriMap = new HashMap<String, T>();
	}

	/**
	 * Add the given descriptor to this manager.
	 * 
	 * @param descriptor
	 *            the descriptor to add.
	 */
	public void addDescriptor(T descriptor) {
		// A repeated id or URI replaces the earlier map entry but the list keeps both entries, so
		// the list can hold descriptors the maps no longer return.
		this.list.add(descriptor);
		this.idMap.put(descriptor.getId(), descriptor);
		this.uriMap.put(descriptor.getUri(), descriptor);
	}

	/**
	 * Return whether the give descriptor id is managed by this descriptor
	 * manager.
	 * 
	 * @param id
	 *            the descriptor id
	 * @return <code>true</code> if the descriptor is associated with this
	 *         descriptor manager, <code>false</code> otherwise.
	 */
	public boolean hasDescriptor(String id) {
		return this.idMap.containsKey(id);
	}

	/**
	 * Return the list of descriptors.
	 * 
	 * @return the list of descriptors.
	 */
	public List<T> getDescriptors() {
		// The internal list is returned, so callers can add to it without updating the id and URI
		// indexes.
		return this.list;
	}

	/**
	 * Return the descriptor associated with the given id. Return
	 * <code>null</code> if no descriptor is associated with the id.
	 * 
	 * @param id
	 *            the OIS runtime id
	 * @return the descriptor.
	 */
	public T getDescriptorById(String id) {
		return this.idMap.get(id);
	}

	/**
	 * Return the descriptor associated with the given uri. Return
	 * <code>null</code> if no descriptor is associated with the uri.
	 * 
	 * @param uri
	 *            the descriptor uri
	 * @return the descriptor.
	 */
	public T getDescriptorByUri(String uri) {
		return this.uriMap.get(uri);
	}

}
