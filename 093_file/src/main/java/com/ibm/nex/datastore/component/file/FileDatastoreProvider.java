/*
 * Defines a datastore provider for file-based datastores, identified to its abstract base class by
 * the file kind and the "file" scheme string, and supplies the lifecycle hooks and session factory
 * that the base contract requires.
 */
package com.ibm.nex.datastore.component.file;

import com.ibm.nex.datastore.component.AbstractDatastoreProvider;
import com.ibm.nex.datastore.component.AbstractMetadata;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Kind;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.SessionRequestInfo;

public class FileDatastoreProvider extends AbstractDatastoreProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.file/src/main/java/com/ibm/nex/datastore/component/file/FileDatastoreProvider.java,v 1.2 2007-09-27 20:34:12 devuser01 Exp $";

    /**
     * Scheme string handed to the base class alongside the kind, so subclasses and callers can
     * reuse the same constant.
     */
    public static final String SCHEME = "file";
    
    /**
     * Takes no arguments; the kind and scheme are fixed by the constructor rather than configured.
     */
    public FileDatastoreProvider() {
    	super(Kind.FILE, SCHEME);
	}

	@Override
	public AbstractMetadata describe(com.ibm.db.models.logical.Package logicalPackage)
			throws DatastoreException {
		return null;
	}

	@Override
	protected void doDestroy() {
		
	}

	@Override
	protected void doInit() {
		
	}
	
 	public Session createSession(SessionRequestInfo requestInfo) throws DatastoreException {
		return null;
	}
}
