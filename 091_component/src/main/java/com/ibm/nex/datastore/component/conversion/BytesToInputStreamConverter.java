/*
 * Wraps a byte array in an InputStream for callers that read data sequentially, returning null
 * when the array is null.
 */
package com.ibm.nex.datastore.component.conversion;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Converts a byte array to an input stream using a <code>ByteArrayInputStream</code>.
 * 
 */
public class BytesToInputStreamConverter implements
		Converter<byte[], InputStream> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/BytesToInputStreamConverter.java,v 1.2 2007-09-27 20:33:51 devuser1 Exp $";

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang.Object)
	 */
	@Override
	public InputStream convert(byte[] object) throws ConverterException {
		if (object == null) {
			return null;
		}
		
		// ByteArrayInputStream reads the given array in place without copying it, so later writes
		// to the array show up in unread stream data. An empty array yields a stream already at
		// end of input.
		return new ByteArrayInputStream(object);
	}
}
