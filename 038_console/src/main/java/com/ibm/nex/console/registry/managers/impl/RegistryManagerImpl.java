package com.ibm.nex.console.registry.managers.impl;

import com.ibm.nex.console.clients.DefaultClientFactory;
import com.ibm.nex.console.registry.managers.RegistryManager;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.globalpreferences.manager.GlobalPreferencesManager;
import com.ibm.nex.rest.client.rr.Category;
import com.ibm.nex.rest.client.rr.HttpRegistryClient;
import com.ibm.nex.rest.client.rr.Kind;
import com.ibm.nex.rest.client.rr.Registration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implementation of RegistryManager
 * 
 *
 */
public class RegistryManagerImpl implements RegistryManager {

	public static final String COPYRIGHT = "© Copyright Example Vendor 2008, 2009, 2010, 2011";
	private HttpRegistryClient httpRegistryClient;
	private GlobalPreferencesManager preferencesManager;
	private DefaultClientFactory clientFactory;
	private String lastRegistryUri;
	
	/**
	 * @return the httpRegistryClient
	 * @throws HttpClientException 
	 * @throws IOException 
	 */
	public HttpRegistryClient getHttpRegistryClient() throws IOException, HttpClientException {
		String uri = null;
		try {
			// A failed address lookup is only printed, so uri stays null and is passed on to the
			// factory.
			uri = preferencesManager.getRegistryAddress();
		} catch (ErrorCodeException e) {
			e.printStackTrace();
		}
		// Rebuilds the client when none exists or the registry address changed, including a change
		// from or to a null address.
		if (httpRegistryClient == null || (lastRegistryUri == null ? uri != null : !(lastRegistryUri.equals((uri)))) ) {
			this.lastRegistryUri = uri;
			httpRegistryClient = clientFactory.getClientFactory().createRegistryClient(uri);
		}
		 
		return httpRegistryClient;
	}

	/**
	 * @param httpRegistryClient
	 *            the httpRegistryClient to set
	 */
	public void setHttpRegistryClient(HttpRegistryClient httpRegistryClient, String preferenceURL) {
		this.httpRegistryClient = httpRegistryClient;
		// The cached URI gets "/registry" appended, so a later address lookup must return exactly
		// that form, or the injected client is replaced on the next call.
		this.lastRegistryUri = preferenceURL + "/registry";
	}

	/**
	 * @return the preferencesManager
	 */
	public GlobalPreferencesManager getPreferencesManager() {
		return preferencesManager;
	}

	/**
	 * @param preferencesManager
	 *            the preferencesManager to set
	 */
	public void setPreferencesManager(GlobalPreferencesManager preferencesManager) {
		this.preferencesManager = preferencesManager;
	}

	/**
	 * @return the clientFactory
	 */
	public DefaultClientFactory getClientFactory() {
		return clientFactory;
	}

	/**
	 * @param factory the clientFactory to set
	 */
	public void setClientFactory(DefaultClientFactory factory) {
		this.clientFactory = factory;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.console.registry.managers.RegistryManager#getRegistrations()
	 */
	@Override
	public List<Registration> getRegistrations() throws IOException,
			HttpClientException {
		try {
			// Ids and each registration come from separate requests, and the client is looked up
			// again per id, so an address change mid-loop switches servers.
			List<String> ids = getHttpRegistryClient().getRegistrationIds();
			List<Registration> registrations = new ArrayList<Registration>();
			for(String id : ids) {
				registrations.add(getHttpRegistryClient().getRegistration(id));
			}
			return registrations;
		} catch (HttpClientException hce) {
			// Only the generic IOQCO 1000 error whose raw message mentions 404 is translated; all
			// other failures propagate unchanged.
			if (isUnknownError(hce)) {
				// This was likely a 404, throw exception with nicer message
				throw new HttpClientException("IOQMA", 5022, getHttpRegistryClient().getUrl(), hce);
			} else {
				// No translation of the exception required, rethrow
				throw hce;
			}
		}
	}

	/**
	 * @param httpClientException
	 * returns true if the exception is an unknow Error, which probably means the server returned 404
	 * @return
	 */
	private boolean isUnknownError(HttpClientException httpClientException) {
		// Matches on prefix, number and the text "404"; any of the three differing counts as a
		// known error.
		if (httpClientException.getMessageIdPrefix().equals("IOQCO") &&
				httpClientException.getMessageIdNumber() == 1000 &&
				httpClientException.getRawMessage() != null && httpClientException.getRawMessage().contains("404")) {
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.console.registry.managers.RegistryManager#getRegistrations(java.lang.String, java.util.Set, java.util.Set)
	 */
	@Override
	public List<Registration> getRegistrations(String uri,
			Set<String> kindNames, Set<String> categoryNames)
			throws IOException, HttpClientException {
		try {
			// Same filtering and per-id fetch as getRegistrations() without arguments.
			List<String> ids = getHttpRegistryClient().getRegistrationIds(uri, kindNames, categoryNames);
			List<Registration> registrations = new ArrayList<Registration>();
			for(String id : ids) {
				registrations.add(getHttpRegistryClient().getRegistration(id));
			}
			return registrations;
		} catch (HttpClientException hce) {
			if (isUnknownError(hce)) {
				// This was likely a 404, throw exception with nicer message
				throw new HttpClientException("IOQMA", 5022, getHttpRegistryClient().getUrl(), hce);
			} else {
				// No translation of the exception required, rethrow
				throw hce;
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.console.registry.managers.RegistryManager#getRegistration(java.lang.String)
	 */
	@Override
	public Registration getRegistration(String id) throws IOException,
			HttpClientException {
		try {
			return getHttpRegistryClient().getRegistration(id);
		} catch (HttpClientException hce) {
			if (isUnknownError(hce)) {
				// This was likely a 404, throw exception with nicer message
				throw new HttpClientException("IOQMA", 5022, getHttpRegistryClient().getUrl(), hce);
			} else {
				// No translation of the exception required, rethrow
				throw hce;
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.console.registry.managers.RegistryManager#addRegistration(java.lang.String, java.util.Set, java.util.Set)
	 */
	@Override
	public void addRegistration(String resourceURI, Set<String> kinds,
			Set<String> categories) throws IOException, HttpClientException {
		try {
			getHttpRegistryClient().addRegistration(resourceURI, kinds, categories);
		} catch (HttpClientException hce) {
			if (isUnknownError(hce)) {
				// This was likely a 404, throw exception with nicer message
				throw new HttpClientException("IOQMA", 5022, getHttpRegistryClient().getUrl(), hce);
			} else {
				// No translation of the exception required, rethrow
				throw hce;
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.console.registry.managers.RegistryManager#removeRegistration(java.lang.String)
	 */
	@Override
	public void removeRegistration(String id) throws IOException,
			HttpClientException {
		try {
			getHttpRegistryClient().removeRegistration(id);
		} catch (HttpClientException hce) {
			if (isUnknownError(hce)) {
				// This was likely a 404, throw exception with nicer message
				throw new HttpClientException("IOQMA", 5022, getHttpRegistryClient().getUrl(), hce);
			} else {
				// No translation of the exception required, rethrow
				throw hce;
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.console.registry.managers.RegistryManager#getCategories()
	 */
	@Override
	public List<Category> getCategories() throws IOException,
			HttpClientException {
		try {
			return getHttpRegistryClient().getCategories();
		} catch (HttpClientException hce) {
			if (isUnknownError(hce)) {
				// This was likely a 404, throw exception with nicer message
				throw new HttpClientException("IOQMA", 5022, getHttpRegistryClient().getUrl(), hce);
			} else {
				// No translation of the exception required, rethrow
				throw hce;
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.console.registry.managers.RegistryManager#getKinds()
	 */
	@Override
	public List<Kind> getKinds() throws IOException, HttpClientException {
		try {
			return getHttpRegistryClient().getKinds();
		} catch (HttpClientException hce) {
			if (isUnknownError(hce)) {
				// This was likely a 404, throw exception with nicer message
				throw new HttpClientException("IOQMA", 5022, getHttpRegistryClient().getUrl(), hce);
			} else {
				// No translation of the exception required, rethrow
				throw hce;
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.console.registry.managers.RegistryManager#addKind(java.lang.String, java.lang.String)
	 */
	@Override
	public void addKind(String name, String description) throws IOException,
			HttpClientException {
		try {
			getHttpRegistryClient().addKind(name, description);
		} catch (HttpClientException hce) {
			if (isUnknownError(hce)) {
				// This was likely a 404, throw exception with nicer message
				throw new HttpClientException("IOQMA", 5022, getHttpRegistryClient().getUrl(), hce);
			} else {
				// No translation of the exception required, rethrow
				throw hce;
			}
		}

	}

}
