/*
 * Copies a file from an installed plug-in's lib folder, addressed by a platform:/plugin URL, into
 * the JVM temp directory and returns the copy. Any IOException is rethrown wrapped in a
 * RuntimeException. Members are static, and the private constructor stops instantiation.
 */
package com.ibm.nex.database.connectivity.internal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.apache.commons.io.IOUtils;

public class JDBCDriverJarHelper {
    
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
    
    public static File getJarFile(String pluginId, String fileName) {
        try {
            URL url = new URL(String.format("platform:/plugin/%s/lib/%s", pluginId, fileName));
            InputStream inputStream = url.openStream();
            File tempDirectory = new File(System.getProperty("java.io.tmpdir"));
            
            // A name like "x/y.jar" first gets folder "x" under the temp directory; mkdir creates
            // only that one level.
            int lastIndexOfSeparator = fileName.lastIndexOf('/');
            if (lastIndexOfSeparator != -1) {
                File directory = new File(tempDirectory, fileName.substring(0, lastIndexOfSeparator));
                if (!directory.exists()) {
                    directory.mkdir();
                }
            }
            
            // The copy replaces any existing file of that name on each call.
            File file = new File(tempDirectory, fileName);
            OutputStream outputStream = new FileOutputStream(file);
            IOUtils.copy(inputStream, outputStream);
            outputStream.close();
            inputStream.close();
            return file;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    
    private JDBCDriverJarHelper() {
        // prohibit
    }
    
}
