package com.ibm.nex.datastore.component.mds;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.datastore.component.AbstractDatastoreProvider;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Kind;
import com.ibm.nex.datastore.component.SessionRequestInfo;
import com.ibm.nex.datastore.nat.NativeDatastoreProvider;
import com.ibm.nex.mds.jmr.common.MDSInstanceCache;
import com.ibm.nex.mds.jmr.common.MdsOmdsUtil;
import com.ibm.nex.xdsref.jmr.MDSException;
import com.ibm.nex.xdsref.jmr.MDSInstance;

import java.io.IOException;

/**
 * Provider for the "mds" scheme; each session it creates shares this instance, and createSession
 * overwrites the URL held here, so getCurrentURL reflects only the most recent request.
 */
public class MdsDatastoreProvider extends AbstractDatastoreProvider<MdsMetadata> implements NativeDatastoreProvider {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2010";  //$NON-NLS-1$
	public final static String SCHEME = "mds";

	private MdsURL currentURL;
	protected boolean debugState;

    /**
     * Constructor.
     */
	public MdsDatastoreProvider() {
		super(Kind.MDS, SCHEME);
		this.debugState = isDebugEnabled();
	}
	
	/**
	 * Create a new MDS session.
	 * 
	 * @param requestInfo the SessionRequestInfo object.
	 * @return a MDS session.
	 * @throws DatastoreException if an error occurs while creating the
	 * session
	 */
	@Override
	public MdsSession createSession(SessionRequestInfo requestInfo) throws DatastoreException {
		// Stored in a field rather than a local, so a later createSession replaces what
		// getCurrentURL returns for earlier sessions.
		currentURL = new MdsURL(requestInfo.getURL());
		
		MDSInstance instance = null;	
		try {
			instance = MDSInstanceCache.INSTANCE.getMDSInstance(currentURL.getLocation());
		} catch (MDSException mdse) {
			throw new DatastoreException(mdse);
		}
		// The cache may answer null instead of throwing, so a missing OMDS is reported as a
		// DatastoreException with the location in the text.
		if (instance == null) {
			String msg = String.format("There is no OMDS at location=%s", currentURL.getLocation());
		    error(msg);
			throw new DatastoreException(msg);
		}
		
        String containerName = currentURL.getContainer();
        // A session is bound to one container; without a name there is nothing to pass to
        // MdsSession, so fail before any model is read.
        if (containerName == null) {
			String msg = String.format("MDSUrl has no Container Name Url=%s", requestInfo.getURL());
		    error(msg);
			throw new DatastoreException(msg);
        }
        
        // Create the MDS model, if needed
        if (currentURL.getOmdsModel() == null) {
            try {
                currentURL.setOmdsModel(MdsOmdsUtil.retrieveMdsModel(instance));
            } catch (IOException ioe) {
                // Only the message text is kept, so the IOException's stack trace is not attached
                // to the DatastoreException.
                String msg = String.format("IOException reading OMDS Model. Error Text=%s", ioe.getLocalizedMessage());
                error(msg);
                throw new DatastoreException(msg);
            }
        }

	    return new MdsSession(this, instance, containerName);
	}

	@Override
	protected void doInit() {
		// no initialization required
	}

	@Override
	protected void doDestroy() {
		// Shuts down the shared cache that every session of this provider drew its instance from.
		MDSInstanceCache.INSTANCE.shutdownCache();
	}

	/**
	 * Describing a data model is not supported by this provider.
	 *
	 * @param dam the Package (DAM)
	 * @return always null
	 * @throws DatastoreException never thrown by this implementation
	 */
	@Override
	public MdsMetadata describe(Package dam) throws DatastoreException {
		return null;
	}

	/**
	 * Gets the MDSUrl for the current session
	 * @return the current MdsURL
	 */
    protected MdsURL getCurrentURL() {
        return currentURL;
    }

}
