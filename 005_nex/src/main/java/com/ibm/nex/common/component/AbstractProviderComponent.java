package com.ibm.nex.common.component;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of named providers for a component; names are unique and non-null, and init fails
 * unless at least one provider is registered.
 */
public class AbstractProviderComponent<E extends Provider> extends
		AbstractComponent {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	private Map<String, E> providers = new HashMap<String, E>();
	
	/**
	 * Returns the provider registered under the given name.
	 * 
	 * @param name the provider name
	 * @return the provider, or <code>null</code> if none is registered under that name
	 */
	public E getProvider(String name) {
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		
		return providers.get(name);
	}

	/**
	 * Returns the names of all registered providers.
	 * 
	 * @return the provider names
	 */
	public String[] getProviderNames() {
		String[] names = null;
		
		// Locks the map so the key set and size are read together, but the other methods read and
		// write it without this lock.
		synchronized(providers) {
			names = providers.keySet().toArray(new String[providers.size()]);
		}
		
		return names;
	}
	
	/**
	 * Sets the providers; may only be called once.
	 * 
	 * @param providers the providers to register
	 */
	public void setProviders(List<E> providers) {
		// State check
		if (this.providers.size() > 0) {
			throw new IllegalStateException("The providers have already been set");
		}
		
		if (providers == null) {
			throw new IllegalArgumentException("The argument 'providers' is null");
		}
		
		// Builds into a separate map so a null or duplicate entry throws before anything is
		// registered, leaving the registry unchanged.
		Map<String, E> validatedProviders = new HashMap<String, E>();
		for (E provider : providers) {
			if (provider == null) {
				throw new IllegalArgumentException("The argument 'providers' contains null provider");
			}
			
			String name = provider.getName();
			if (name == null) {
				throw new IllegalArgumentException("The argument 'providers' contains provider with null name");
			}
			
			if (validatedProviders.containsKey(name)) {
				throw new IllegalArgumentException("The argument 'providers' contains duplicate provider");
			}
			
			validatedProviders.put(name, provider);
		}
		
		// An empty list passes validation and registers nothing, so a later call is still allowed
		// and doInit still fails.
		this.providers.putAll(validatedProviders);
	}
	
	/**
	 * Returns a copy of the registered providers.
	 * 
	 * @return the providers
	 */
	protected List<E> getProviders() {
		List<E> providers = new ArrayList<E>();
		providers.addAll(this.providers.values());
		
		return providers;
	}
	
	
	/**
	 * Adds a single provider.
	 * 
	 * @param provider the provider to add
	 */
	protected void addProvider(E provider) {
		if (provider == null) {
			throw new IllegalArgumentException("The argument 'provider' is null");
		}
		
		String name = provider.getName();
		if (name == null) {
			throw new IllegalArgumentException("The provider has a null name");
		}
		
		// Rejects a duplicate name instead of replacing the existing provider.
		if (providers.containsKey(name)) {
			throw new IllegalArgumentException("The provider being added contains duplicate name : " + name);
		}
		
		providers.put(name, provider);
	}
	
	@Override
	protected void doInit() {
		// State check
		if (providers.size() == 0) {
			throw new IllegalStateException("No providers have been set");
		}
	}
	
	@Override
	protected void doDestroy() {
		// Clearing the map lets setProviders be called again after destroy.
		providers.clear();
	}
}
