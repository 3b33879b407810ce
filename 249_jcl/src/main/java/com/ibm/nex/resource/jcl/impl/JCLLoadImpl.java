/*
 * Default load strategy that JCLResourceImpl creates in doLoad; load reads nothing from the stream
 * and throws UnsupportedOperationException for any arguments.
 */
package com.ibm.nex.resource.jcl.impl;

import com.ibm.nex.resource.jcl.JCLLoad;
import com.ibm.nex.resource.jcl.JCLResource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class JCLLoadImpl implements JCLLoad {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	@Override
	public void load(JCLResource resource, InputStream inputStream, Map<?,?>options)
			throws IOException {
		throw new UnsupportedOperationException("Not implemented yet");
	}

}
