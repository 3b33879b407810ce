/*
 * Contract for writing an OEFResource's contents to a stream, using caller-supplied options.
 */
package com.ibm.nex.resource.oef;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public interface OEFSave {
	
	public void save(OEFResource resource, OutputStream outputStream, Map<?, ?> options) throws IOException;

}
