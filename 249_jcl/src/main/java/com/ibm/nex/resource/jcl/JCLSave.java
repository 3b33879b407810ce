/*
 * Contract for writing a resource's contents to a stream as JCL text.
 */
package com.ibm.nex.resource.jcl;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public interface JCLSave {

	void save ( JCLResource resource, OutputStream outputStream, Map<?,?> options ) throws IOException;
}
