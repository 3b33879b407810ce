/*
 * EMF resource that passes byte-level reading and writing to separate JCLLoad and JCLSave objects.
 * When EMF's load or save reaches doLoad or doSave, each builds a new strategy through a protected
 * factory method. It then hands over this resource, the stream and the options. Subclasses can
 * override createJCLLoad or createJCLSave to supply other strategies.
 */
package com.ibm.nex.resource.jcl.impl;

import com.ibm.nex.resource.jcl.JCLLoad;
import com.ibm.nex.resource.jcl.JCLResource;
import com.ibm.nex.resource.jcl.JCLSave;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import org.eclipse.emf.ecore.resource.impl.ResourceImpl;

public class JCLResourceImpl extends ResourceImpl implements JCLResource {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.resource.impl.ResourceImpl#doLoad(java.io.InputStream, java.util.Map)
	 */
	@Override
	protected void doLoad(InputStream inputStream, Map<?, ?> options)
			throws IOException {
		JCLLoad jclLoad = createJCLLoad();
		jclLoad.load(this, inputStream, options);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.emf.ecore.resource.impl.ResourceImpl#doSave(java.io.OutputStream, java.util.Map)
	 */
	@Override
	protected void doSave(OutputStream outputStream, Map<?, ?> options)
			throws IOException {
		// A new JCLSaveImpl per save matters: it keeps the format flag in a field that is set only
		// when the option is present, so a reused instance would keep an earlier setting.
		JCLSave jclSave = createJCLSave();
		jclSave.save(this, outputStream, options);
	}

	protected JCLLoad createJCLLoad() {
		return new JCLLoadImpl();
	}


	protected JCLSave createJCLSave() {
		return new JCLSaveImpl();
	}



}
