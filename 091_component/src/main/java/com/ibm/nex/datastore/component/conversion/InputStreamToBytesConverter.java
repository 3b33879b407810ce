package com.ibm.nex.datastore.component.conversion;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Convert an InputStream to byte[].
 * 
 * 
 */
public class InputStreamToBytesConverter implements
        Converter<InputStream, byte[]> {

    public static final String COPYRIGHT = "\ufffd Copyright Sample Software 2007, 2008, 2009";

    public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/InputStreamToBytesConverter.java,v 1.1 2008-10-18 17:19:52 devuser3 Exp $";

    /**
     * Create a new InputStreamToBytesConverter.
     */
    public InputStreamToBytesConverter() {
        super();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.nex.datastore.component.conversion.Converter#convert(java.lang
     * .Object)
     */
    @Override
    public byte[] convert(InputStream inputStream) throws ConverterException {
        // A null stream gives null and is left untouched.
        if (inputStream == null) {
            return null;
        }

        // Bytes collect here, so the final array length comes from what was written, not from the
        // buffer size.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        try {
            // The buffer is sized from available() with a lower bound. available() is only an
            // estimate of bytes readable without blocking, and it can be 0.
            byte[] buffer = new byte[Math.max(inputStream.available(), 4096)];
            int readCount = 0;
            int totalCount = 0;
            // The loop ends when a read returns -1. The -1 is returned at end of stream.
            do {
                readCount = inputStream.read(buffer, 0, buffer.length);
                if (readCount > 0) {
                    outputStream.write(buffer, 0, readCount);
                    totalCount += readCount;
                }
            } while (readCount != -1);

            // This converter closes the stream it was given, so callers must not reuse it
            // afterwards.
            inputStream.close();

            buffer = outputStream.toByteArray();

            outputStream.close();

            return buffer;
        } catch (IOException e) {
            // Any read or close failure is rewrapped as a ConverterException.
            throw new ConverterException("Unable to read file", e);
        }

    }

}
