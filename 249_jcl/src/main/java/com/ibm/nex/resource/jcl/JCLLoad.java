/*
 * Contract for reading JCL text from a stream into a given resource.
 */
package com.ibm.nex.resource.jcl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public interface JCLLoad {

	void load ( JCLResource resource, InputStream inputStream, Map<?,?>options ) throws IOException;
}
