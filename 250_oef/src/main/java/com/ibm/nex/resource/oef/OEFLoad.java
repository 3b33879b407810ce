/*
 * Contract for reading a stream into an OEFResource, using caller-supplied options.
 */
package com.ibm.nex.resource.oef;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public interface OEFLoad {
	
	   public void load(OEFResource resource, InputStream inputStream, Map<?, ?> options) throws IOException;

}
