/*
 * EMF resource whose loading and saving are passed to separate OEF loader and saver objects.
 * ResourceImpl's load and save hand an open stream to doLoad and doSave, which pass this resource
 * and the options on.
 */
package com.ibm.nex.resource.oef.impl;

import com.ibm.nex.resource.oef.OEFLoad;
import com.ibm.nex.resource.oef.OEFResource;
import com.ibm.nex.resource.oef.OEFSave;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;

public class OEFResourceImpl extends ResourceImpl implements OEFResource {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corp. 2007"; //$NON-NLS-1$

	
	public static final String HEADER = "$Header: /cvsroot/optim/com.ibm.nex.resource.oef/src/com/ibm/nex/resource/oef/impl/OEFResourceImpl.java,v 1.3 2008/09/03 04:43:56 jdoe Exp $"; //$NON-NLS-1$
	
	public OEFResourceImpl() {
		super();
	}

	public OEFResourceImpl(URI new_uri) {
		super(new_uri);
	}

	protected void doLoad(InputStream inputStream, Map<?, ?> options) throws IOException {
		// A new loader is made on every call, so loader instances are never reused across loads.
		OEFLoad oefLoad = createOEFLoad();
		oefLoad.load(this, inputStream, options);
	}
	
	protected void doSave(OutputStream outputStream, Map<?, ?> options) throws IOException {
		OEFSave oefSave = createOEFSave();
		oefSave.save(this, outputStream, options);
	}
	
	/**
	 * Subclasses can override these two factory methods to supply a different loader or saver
	 * without changing doLoad or doSave.
	 */
	protected OEFLoad createOEFLoad() {
		return new OEFLoadImpl();
	}
	
	protected OEFSave createOEFSave() {
		return new OEFSaveImpl();
	}
	
}
