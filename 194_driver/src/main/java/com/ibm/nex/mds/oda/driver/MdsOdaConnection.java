/*
 * Opens an ODA connection to an MDS store named by the Location property, with an optional
 * Container property. open() checks the properties and probes the instance cache, but leaves both
 * the instance and the session unset. ensureInitialized() builds them on the first newQuery(), and
 * close() releases them. Every query comes from the single session this connection holds.
 */
package com.ibm.nex.mds.oda.driver;

import com.ibm.nex.mds.jmr.common.MDSInstanceCache;
import com.ibm.nex.xdsref.jmr.MDSException;
import com.ibm.nex.xdsref.jmr.MDSInstance;
import com.ibm.nex.xdsref.jmr.MDSSession;

import com.ibm.icu.util.ULocale;

import java.util.Properties;

import org.eclipse.datatools.connectivity.oda.IConnection;
import org.eclipse.datatools.connectivity.oda.IDataSetMetaData;
import org.eclipse.datatools.connectivity.oda.IQuery;
import org.eclipse.datatools.connectivity.oda.OdaException;

public class MdsOdaConnection implements IConnection {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	// location cannot be null.
	public static final String LOCATION = "Location";
	// container could be null, if so hard coded to TempCtn.
	public static final String CONTAINER = "Container";
	/**
	 * Set only when open() completes without an exception; close() clears it again.
	 */
	private boolean isOpen = false;
	private MDSSession session;
	private MDSInstance instance;
	private String location;
	private String container;

	@Override
	public void open(Properties connProperties) throws OdaException {
		try {
			if (connProperties == null) {
				throw new IllegalArgumentException("Connection properties cannot be null");
			}
			location = connProperties.getProperty(LOCATION);
			if (location == null) {
				throw new OdaException("location property is missing");
			}
			container = connProperties.getProperty(CONTAINER);
			if (container == null) {
				container = "TempCtn";
			}
			this.instance = MDSInstanceCache.INSTANCE.getMDSInstance(location);
			// invalidate the instance after established mds instance
			MDSInstanceCache.INSTANCE.remove(location);
			// The cache entry for this location was just removed and the field is cleared here, so
			// ensureInitialized() asks the cache again for this location on first use.
			this.instance = null;
		} catch (Exception e) {
			// All failures above, including the null-properties and missing-location errors,
			// become a new OdaException, and isOpen stays false.
			throw new OdaException(e);
		}
		this.isOpen = true;
	}

	@Override
	public void setAppContext(Object context) throws OdaException {
	}

	@Override
	public void close() throws OdaException {
		if (this.session != null) {
			try {
				// A failure while forcing the session is ignored so that close() still clears the
				// session and cache entry and marks the connection closed.
				this.session.force();
			} catch (Exception e) {
				// Ignore.
			}
			this.session = null;
		}
		if (this.instance != null) {
			MDSInstanceCache.INSTANCE.remove(location);
			instance = null;
		}
		this.isOpen = false;
	}

	@Override
	public boolean isOpen() throws OdaException {
		return isOpen;
	}

	@Override
	public IDataSetMetaData getMetaData(String dataSetType) throws OdaException {
		return new MdsOdaDataSetMetaData(this);
	}

	@Override
	public IQuery newQuery(String dataSetType) throws OdaException {
		ensureInitialized();
		return new MdsOdaQuery(session.acqQuery());
	}

	@Override
	public int getMaxQueries() throws OdaException {
		return 0;
	}

	@Override
	public void commit() throws OdaException {
	}

	@Override
	public void rollback() throws OdaException {
	}

	@Override
	public void setLocale(ULocale locale) throws OdaException {
	}

	/**
	 * Fills in what open() leaves unset: first the instance for the location from the cache, then
	 * a session bound to the container. The session field is assigned only after connect()
	 * succeeds, so a failed connect leaves it null and the next call retries; later calls reuse
	 * the existing session.
	 */
	private void ensureInitialized() throws OdaException {
		if (instance == null) {
			try {
				instance = MDSInstanceCache.INSTANCE.getMDSInstance(location);
			} catch (MDSException e) {
				throw new OdaException(e);
			}
			if (instance == null) {
				throw new OdaException("There is no MDS located at: " + location);
			}
		}
		if (session == null) {
			MDSSession newSession = instance.acqSession();
			newSession.setCtnName(container);
			try {
				newSession.connect();
			} catch (Exception e) {
				throw new OdaException(e);
			}
			session = newSession;
		}
	}
}
