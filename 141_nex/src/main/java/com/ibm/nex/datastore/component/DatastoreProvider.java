package com.ibm.nex.datastore.component;

import com.ibm.nex.common.component.Provider;
import com.ibm.nex.datastore.component.conversion.ConverterFactory;

/**
 * Opens sessions on one kind of data store and describes data access models for it.
 */
public interface DatastoreProvider extends Provider {

	public Kind getKind();

	public String getName();

	public ConverterFactory getConverterFactory();

	/**
	 * Tells whether this provider opens sessions for the given URL.
	 */
	public boolean acceptsURL(String url);

	/**
	 * This describes a data access model without an open session, unlike Session.describe.
	 */
	public Metadata describe(com.ibm.db.models.logical.Package dataAccessModel) throws DatastoreException;

	public Session createSession(SessionRequestInfo requestInfo) throws DatastoreException;
}
