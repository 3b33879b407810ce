package com.ibm.nex.datastore.component;

import com.ibm.nex.core.lifecycle.AbstractLifecycle;
import com.ibm.nex.datastore.component.conversion.ConverterFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the data store providers: a kind, a name that is also the URL scheme it accepts, a
 * converter factory, and a cache of the metadata it has described, keyed by model id.
 */
public abstract class AbstractDatastoreProvider<M extends Metadata> extends AbstractLifecycle implements DatastoreProvider {

	private Kind kind;

	private String name;

	protected ConverterFactory converterFactory = new ConverterFactory();

	/**
	 * Guarded by locking the map itself, in both lookupMetadata and cacheMetadata.
	 */
	private Map<String, M> metadataCache = new HashMap<String, M>();

	protected AbstractDatastoreProvider(Kind kind, String name) {
		if (kind == null) {
			throw new IllegalArgumentException("The argument 'kind' is null");
		}
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		this.kind = kind;
		this.name = name;
	}

	public Kind getKind() {
		return kind;
	}

	public String getName() {
		return name;
	}

	public ConverterFactory getConverterFactory() {
		return converterFactory;
	}

	/**
	 * Accepts a URL whose scheme is this provider's name.
	 */
	public boolean acceptsURL(String url) {
		// For example, a provider named "jdbc" accepts "jdbc:db2:SAMPLE"; a null URL is never
		// accepted.
		return url != null && name.equals(getScheme(url));
	}

	public abstract M describe(com.ibm.db.models.logical.Package dataAccessModel) throws DatastoreException;

	public abstract Session createSession(SessionRequestInfo requestInfo) throws DatastoreException;

	/**
	 * Returns the scheme of a URL: the text before its first colon, or <code>null</code> if it has none.
	 */
	protected String getScheme(String url) {
		if (url == null) {
			return null;
		}
		int index = url.indexOf(':');
		// Index > 0 so that a leading colon gives no scheme: ":x" gives null, "jdbc:db2:x" gives
		// "jdbc".
		return index > 0 ? url.substring(0, index) : null;
	}

	protected M lookupMetadata(String id) {
		synchronized (metadataCache) {
			return metadataCache.get(id);
		}
	}

	protected void cacheMetadata(String id, M metadata) {
		synchronized (metadataCache) {
			// A second entry with the same id replaces the first.
			metadataCache.put(id, metadata);
		}
	}
}
