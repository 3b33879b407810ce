package com.ibm.nex.datastore.component;

import com.ibm.nex.common.component.AbstractProviderComponent;
import com.ibm.nex.core.lifecycle.State;

import java.util.List;

/**
 * The default implementation of a data store component: it holds the data store providers and
 * finds the one that accepts a URL.
 */
public class DefaultDatastoreComponent extends AbstractProviderComponent<DatastoreProvider> implements DatastoreComponent {

	public DatastoreProvider getProviderForURL(String url) {

		ensureIsInState(State.INITIALIZED);

		if (url == null) {
			throw new IllegalArgumentException("The argument 'url' is null"); //$NON-NLS-1$
		}

		List<DatastoreProvider> providers = getProviders();

		// Providers are asked in list order and the first that accepts wins. If two providers
		// accept the same URL, their order decides.
		for (DatastoreProvider provider : providers) {

			if (provider.acceptsURL(url)) {
				return provider;
			}

		}

		// When no provider accepts the URL, the result is null rather than an exception.
		return null;

	}

}
