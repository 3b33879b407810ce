package com.ibm.nex.datastore.component.dir;

import com.ibm.nex.datastore.component.AbstractDatastoreProvider;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Kind;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.SessionRequestInfo;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The <code>DirDatastoreProvider</code> class defines the implementation of a
 * provider that supports the Virtual Directory datastore type.
 * </p>
 * 
 */
public class DirDatastoreProvider extends
		AbstractDatastoreProvider<DirMetadata> {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.dir/src/main/java/com/ibm/nex/datastore/component/dir/DirDatastoreProvider.java,v 1.3 2008-01-10 15:45:35 devuser1 Exp $";

	public static final String SCHEME = "directory";

	/**
	 * Creates a new instance.
	 * 
	 */
	public DirDatastoreProvider() {
		// Registers this provider for the DIRECTORY kind and the "directory" URL scheme that
		// createSession checks against.
		super(Kind.DIRECTORY, SCHEME);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datastore.component.AbstractDatastoreProvider#describe(com
	 * .ibm.db.models.logical.Package)
	 */
	@Override
	public DirMetadata describe(
			com.ibm.db.models.logical.Package dataAccessModel)
			throws DatastoreException {

		// The model name is the cache key, so two models with the same name share one metadata
		// instance.
		String id = dataAccessModel.getName();
		if (id == null) {
			throw new DatastoreException(
					"The specified DataAccessModel does not have an ID");
		}
		// check if the metadata for this descriptor has already been generated
		DirMetadata metadata = lookupMetadata(id);
		// A cached instance is returned as is, even if this model differs from the one it was
		// built from.
		if (metadata != null) {
			return metadata;
		}
		// generate the metadata
		metadata = new DirMetadata(dataAccessModel);
		// cache the metadata
		cacheMetadata(id, metadata);

		return metadata;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datastore.component.AbstractDatastoreProvider#doDestroy()
	 */
	@Override
	protected void doDestroy() {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datastore.component.AbstractDatastoreProvider#doInit()
	 */
	@Override
	protected void doInit() {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datastore.component.AbstractDatastoreProvider#createSession
	 * (com.ibm.nex.datastore.component.SessionRequestInfo)
	 */
	@Override
	public Session createSession(SessionRequestInfo requestInfo)
			throws DatastoreException {
		String url = requestInfo.getURL();
		// The scheme is checked first so the fixed-length prefix cut below only ever applies to
		// URLs that start with SCHEME.
		String scheme = getScheme(url);
		if (!SCHEME.equals(scheme)) {
			throw new DatastoreException(String.format(
					"The scheme '%s' is not supported", scheme));
		}
		URL location;
		try {
			// Strips the 10-character prefix "directory:" (the 9-letter SCHEME plus its colon), so
			// "directory:file:/data/in" leaves "file:/data/in" for URL to parse.
			location = new URL(url.substring(10));
		} catch (MalformedURLException e) {
			throw new DatastoreException(String.format(
					"The URL '%s' is not valid", url), e);
		}
		String filePathArg = location.getPath();

		// Check if the URL contains an authority i.e a Windows UNC path
		String urlAuthority = location.getAuthority();

		if (urlAuthority != null) {
			filePathArg = "\\\\" + urlAuthority + location.getPath();
		}

		File directory = new File(filePathArg);
		// This rejects both missing paths and paths that name a regular file, so a session is only
		// created over an existing directory.
		if (!directory.isDirectory()) {
			throw new DatastoreException(String.format(
					"The filesystem location '%s' is not a valid directory",
					directory.getAbsolutePath()));
		}
		return new DirSession(this, directory);
	}

}
