/*
 * Static helpers that find a driver template's jar list in the Data Tools driver manager and stage
 * jar files in a per-vendor folder under the plug-in's state location. The methods share no state.
 * getDriverJarDestination only builds a path, so createDriverJarDestination must succeed before
 * saveDriverJarFile copies into it; otherwise creating the target file fails.
 * getJarsFromDriverTemplate returns one delimited string, which splitJars turns into single paths
 * that saveDriverJarFile hands to the private copyFile pair. createTimestampOnJar marks a folder
 * with a file named after the current time.
 */
package com.ibm.nex.datastore.registry;

import com.ibm.nex.datastore.DatastorePlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.drivers.IDriverMgmtConstants;
import org.eclipse.datatools.connectivity.drivers.models.TemplateDescriptor;

public class DriverJarHelper {

    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

    /**
     * Get a list of jars associated with this driver template 
     * 
     * @return a list of path to the driver jars
     */
    public static String getJarsFromDriverTemplate(String driverTemplateId) {
        
        if (driverTemplateId == null) {
            throw new IllegalArgumentException("'driverTemplateId' can not be null.");
        }
        // for all driver templates in the Datatools
        DriverInstance[] list = DriverManager.getInstance()
                .getAllDriverInstances();
        // Scans every registered driver instance in array order and returns the jar list of the
        // first whose template id equals the argument; instances without a template are skipped,
        // and null is returned when none match.
        for (int i = 0; i < list.length; i++) {
            DriverInstance driverInstance = list[i];
            TemplateDescriptor templateDescriptor = driverInstance.getTemplate();
            if (templateDescriptor != null) {
                String templateId = driverInstance.getTemplate().getId();
                // looking for our driver template id
                if (driverTemplateId.equals(templateId)) {
                    return driverInstance.getJarList();
                }
            }
        }
        return null;
    }
    
    /**
     * Copy the jar file into the destination directory.
     */
    public static void saveDriverJarFile(String jarFile, String jarDestination) throws IOException {
        if (jarFile == null) {
            throw new IllegalArgumentException("'jarFile' can not be null.");
        }
        if (jarDestination == null) {
            throw new IllegalArgumentException("'jarDestination' can not be null.");
        }
        // Copies under the source's base name, so saving '/a/b/x.jar' into '/d' writes '/d/x.jar'
        // and replaces any existing file of that name.
        copyFile(jarFile, jarDestination);
    }
    
    /**
     * Create a timestamp file in the destination location. 
     */
    public static String createTimestampOnJar(String destLocation, String ext) {
        
        if (destLocation == null) {
            throw new IllegalArgumentException("'destLocation' can not be null.");
        }
        
        // The same millisecond value names the file and is its content, e.g. 12345 with ext 'ts'
        // gives a file '12345.ts' containing '12345'.
        String timestamp = String.valueOf(System.currentTimeMillis());
        
        try {
            File makefile = new File(destLocation, timestamp + "." + ext);
            FileWriter fwrite = new FileWriter(makefile);
            fwrite.write(timestamp);
            fwrite.flush();
            fwrite.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        return timestamp;
    }
    
    /**
     * Returns true only when the path exists, or was created with its parents, as a writable
     * directory; each failed check logs an error and returns false instead of throwing.
     */
    public static boolean createDriverJarDestination(String jarDestination) throws IOException {
        
        if (jarDestination == null) {
            throw new IllegalArgumentException("'jarDestination' can not be null.");
        }
        
        File destinationDirectory = new File(jarDestination);
        if (!destinationDirectory.exists()) {
            if (destinationDirectory.mkdirs()) {
                // success
            } else {
                DatastorePlugin.getDefault().getLog().log(new Status(IStatus.ERROR,
                        "com.ibm.nex.datastore", "Unable to create a directory for ." + jarDestination));
                return false;
            }
        }
        // Also reached when the path already existed, so a plain file at that path is rejected
        // here.
        if (!destinationDirectory.isDirectory()) {
            DatastorePlugin.getDefault().getLog().log(new Status(IStatus.ERROR,
                        "com.ibm.nex.datastore", "The jar destination is not a directory ." + jarDestination));
            return false;
        }
        if (!(new File(jarDestination)).canWrite()) {
            DatastorePlugin.getDefault().getLog().log(new Status(IStatus.ERROR,
                        "com.ibm.nex.datastore", "It is unable to write to this directory. " + jarDestination));
            return false;
        }
        return true;
    }
    
    /**
     * Configuration#vendorName, #vendorVersion form a directory to store the driver jar and its timestamp file. 
     */
    public static String getDriverJarDestination(String vendorName, String vendorVersion) throws IOException {
        
        if (vendorName == null) {
            throw new IllegalArgumentException("'vendorName' can not be null.");
        }
        if (vendorVersion == null) {
            throw new IllegalArgumentException("'vendorVersion' can not be null.");
        }
        
        StringBuffer buffer = new StringBuffer();
        // build the directory for driver jar specific to the Datastore and this Nex
        String stateLocation = Platform.getStateLocation(Platform.getBundle("com.ibm.nex.datastore")).toOSString();
        buffer.append(stateLocation).append(File.separator).append(vendorName).append(File.separator).append(vendorVersion);
        // path of the destination for copying a driver jar
        File destDirectory = new File(buffer.toString());
        return destDirectory.getAbsolutePath();
        
    }
    
    /**
     * Split jar files by given path delimiter. 
     */
    public static List<String> splitJars(String jarFiles) throws IOException {
        
        if (jarFiles == null) {
            throw new IllegalArgumentException("'jarFiles' can not be null.");
        }
        List<String> jarList = new ArrayList<String>();
        // StringTokenizer drops empty tokens, so adjacent or trailing delimiters add no empty
        // entries and an empty string yields an empty list; entries are not trimmed.
        StringTokenizer token = new StringTokenizer(jarFiles, IDriverMgmtConstants.PATH_DELIMITER);
        while(token.hasMoreTokens()) { 
            String jarFile = token.nextToken();
            jarList.add(jarFile);
        }
       return jarList;
    }
    
    public static byte[] getJarAsBytes(File file) throws IOException {
        InputStream inputStream = new FileInputStream(file);
        long length = file.length();     
        
        // The array is sized from the file length, so files over Integer.MAX_VALUE bytes cannot be
        // held and are refused before allocation.
        if (length > Integer.MAX_VALUE) {
            throw new IOException("File is too large.");
        }

        byte[] bytes = new byte[(int)length];       
        int offset = 0;
        int numRead = 0;
        // read may return fewer bytes than asked, so the loop keeps reading at the advancing
        // offset until the array is full or read returns -1 at end of stream.
        while (offset < bytes.length && (numRead = inputStream.read(bytes, offset, bytes.length-offset)) >= 0) {
            offset += numRead;
        }
        
        // Ending short means the stream ran out before the length taken at the start was reached.
        if (offset < bytes.length) {
            throw new IOException("Could not completely read file "+file.getName());
        }
        inputStream.close();       
        return bytes;
     }    

    /**
     * This routine write the bytes to a java.io.File under the path provided.
     * The arguments are assumed to be be able to write to.
     */
    public static void writeToFile(byte[] bytes, String filePath) throws IOException {
        File file = new File(filePath);
        FileOutputStream fos = null;
         // Write the bytes to the file
        try {
            // FileOutputStream truncates an existing file, so the bytes replace any previous
            // content.
            fos = new FileOutputStream(file);
            fos.write(bytes);
        } finally {
            // Close output stream.
            try {
                // Close failures are swallowed, so only open or write errors reach the caller.
                if (fos != null) fos.close();
            } catch (IOException ioe) { }
            fos = null;
        }
     }

    /**
     * Copy a file to a directory
     * 
     * @param sourceFile
     * @param destination
     */
    private static void copyFile(String sourceFile, String destination) throws IOException {
        if (sourceFile == null) {
            throw new IllegalArgumentException("'sourceFile' can not be null.");
        }
        if (destination == null) {
            throw new IllegalArgumentException("'destFile' can not be null.");
        }
        
        // When no separator is present, lastIndexOf gives -1 and the whole string is used as the
        // name; '/lib/db.jar' gives 'db.jar' where the separator is '/'.
        String sourceFileName = sourceFile.substring(sourceFile.lastIndexOf(File.separator) + 1) ;
        String fullDestinationFile = destination + File.separator + sourceFileName;
        
        copyFile(new File(sourceFile), new File(fullDestinationFile));
    }
    
    private static void copyFile(File sourceFile, File destFile) throws IOException {
        
        if (!sourceFile.exists()) {
            throw new IllegalArgumentException("'sourceFile' does not exist.");
        }
        // An existing target is deleted first; if deletion fails, the failure is logged and the
        // method returns without copying or throwing.
        if (destFile.exists()) {
            boolean deleted = destFile.delete();
            if (!deleted) {
                DatastorePlugin.getDefault().log("com.ibm.nex.datastore",
                        "'destFile' " + destFile + " can not be deleted.");
                return;
            }
        }
        if (!destFile.exists()) {
            destFile.createNewFile();
        }
        
        FileChannel source = null;
        FileChannel destination = null;
        source = new FileInputStream(sourceFile).getChannel();
        destination = new FileOutputStream(destFile).getChannel();
        
        if (destination != null && source != null) {
            // transferFrom copies source.size() bytes from position 0 into the freshly created,
            // empty target.
            destination.transferFrom(source, 0, source.size());
        }
        if (source != null) {
            source.close();
        }
        if (destination != null) {
            destination.close();
        }
    }     

}
