package com.ibm.nex.database.connectivity.helpers;

import com.ibm.nex.database.connectivity.Activator;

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

/**
 * 
 *         The <code>DriverJarHelper</code> is a helper class which centralizes
 *         common operations on database driver jar files.
 * 
 */
public class DriverJarHelper {
	
	/**
	 * Copyright notice
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";
	
	/**
	 * Retrieve the list of delimited jar files for the specified driver template. If there
	 * is no driver definitions related to the specified driver template, this method
	 * will return null.
	 * 
	 * @param driverTemplateId The driver template identification to evaluate
	 * @return A delimited list of jars from the driver template specified
	 */
	public static String getJarsFromDriverTemplate(String driverTemplateID) {
		String jarLocation = null;

		if(driverTemplateID == null){
			throw new IllegalArgumentException("'driverTemplateId' can not be null.");
		}
		
		// retrieve the datatools library and verify is there is a driver definition 
		// that can handle the current system (driver template)
		DriverInstance[] list = DriverManager.getInstance().getAllDriverInstances();

		// Now find all of the driver instances in use that has the same driver template 
		// specified by the system. 
		for (int i = 0; i < list.length; i++) {
			
			DriverInstance driverInstance = list[i];
			TemplateDescriptor templateDescriptor = driverInstance.getTemplate();

			if(templateDescriptor != null) {
			
				// Only the first driver instance whose template id matches is used; later matches
				// are ignored.
				String templateId = driverInstance.getTemplate().getId();
				// check for a matching template ID
				if (driverTemplateID.equals(templateId)) {
					jarLocation = driverInstance.getJarList();
					break;
				}
			}
		}

		// Stays null when no driver instance uses the given template.
		return jarLocation;
		
	}

	/**
	 * Saves a driver jar in the specified destination. 
	 * 
	 * @param jarFile Driver jar to save
	 * @param jarDestination The destination where the jar will be saved 
	 * @throws IOException
	 */
	public static void saveDriverJarFile(String jarFile, String jarDestination) throws IOException{
		
		if(jarFile == null) {
			throw new IllegalArgumentException("'jarFile' can not be null.");
		}
		
		if(jarDestination == null) {
			throw new IllegalArgumentException("'jarDestination' can not be null.");
		}
		
	    copyFile(jarFile, jarDestination);
	}
	
	/**
	 * Creates a timestamp file with the specified extension. Write errors are printed and ignored.
	 * 
	 * @param destLocation Location of the timestamp file
	 * @param ext File extension name of the timestamp file
	 * @return The timestamp written to the file
	 */
	public static String createTimestampOnJar(String destLocation, String ext) {
		if (destLocation == null) {
			throw new IllegalArgumentException("'destLocation' can not be null.");
		}

		String timestamp = String.valueOf(System.currentTimeMillis());
		try {
			// The file name is the current millis plus the extension, for example
			// "1700000000000.jar"; two calls within one millisecond write to the same file.
			File makefile = new File(destLocation, timestamp + "." + ext);
			FileWriter fwrite = new FileWriter(makefile);
			fwrite.write(timestamp);
			fwrite.flush();
			fwrite.close();
		} catch (IOException e) {
			// Write errors are printed only, so the timestamp is returned even if no file was
			// written.
			e.printStackTrace();
		}

		return timestamp;
	}		

	/**
	 *  
	 * This methods create the destination location where the driver jars will reside. If this method is not able to 
	 * create the desired destination it will return false.
	 * 
	 * @param jarDestination Driver jar destination
	 * @return A true flag if there is a directory to save the driver jar
	 */
	public static boolean createDriverJarDestination(String jarDestination) throws IOException {

		boolean success = false;
		
		if (jarDestination == null) {
			throw new IllegalArgumentException("'jarDestination' can not be null.");
		}

		// Create the directory before adding the jar files (System Properties Folder)
		File destinationDirectory = new File(jarDestination);
		// The checks run in order: create if missing, then confirm it is a directory, then confirm
		// it is writable; each failure is logged and returns false without throwing.
		if (!destinationDirectory.exists() && (!destinationDirectory.mkdirs())) {
			
			Activator.getDefault().getLog().log(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "Unable to create a directory for ." + jarDestination));
			
		} else if (!destinationDirectory.isDirectory()) {
			Activator.getDefault().getLog().log(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "The jar destination is not a directory ." + jarDestination));
		} else if (!new File(jarDestination).canWrite()) {
			Activator.getDefault().getLog().log(new Status(IStatus.ERROR, Activator.PLUGIN_ID, "It is unable to write to this directory. " + jarDestination));
		}
		else {
			success = true;
		}
		
		return success;
	} 

	/**
	 * Retrieve the location where the driver will be stored.
	 * 
	 * @param vendorName Database vendor to set the value as a directory
	 * @param vendorVersion Database vendor version structure
	 * @return The destination for the jars
	 */
	public static String getDriverJarDestination(String vendorName, String vendorVersion) throws IOException{
		
		if(vendorName == null) {
			throw new IllegalArgumentException("'vendorName' can not be null.");
		}
		
		if(vendorVersion == null) {
			throw new IllegalArgumentException("'vendorVersion' can not be null.");
		}
		
		StringBuffer buffer = new StringBuffer();
		String stateLocation = 
		Platform.getStateLocation(Platform.getBundle(Activator.PLUGIN_ID)).toOSString();
		// Yields <state location>/<vendorName>/<vendorVersion>; the directory is not created here.
		buffer.append( stateLocation).append(File.separator). 
				  append(vendorName).append(File.separator).
				  append(vendorVersion);
		
		File destDirectory = new File(buffer.toString());
		return destDirectory.getAbsolutePath();

	}	
	
	/**
	 * This method will split the delimited jar string into a list of its entries
	 * 
	 * Example: "C:\opti85test.jar;C:\alternatejars" will return a list containing 
	 *           C:\opti85test.jar
	 *           C:\alternatejars
	 *           
	 * @param jarFiles Driver jar names, delimited by the driver path delimiter
	 * @throws IOException
	 */
	public static List<String> splitJars(String jarFiles) throws IOException {

		if (jarFiles == null) {
			throw new IllegalArgumentException("'jarFiles' can not be null.");
		}		
		
		List<String> jarList = new ArrayList<String>();
		// StringTokenizer drops empty tokens, so repeated or trailing delimiters do not produce
		// empty entries.
		StringTokenizer token = new StringTokenizer(jarFiles, IDriverMgmtConstants.PATH_DELIMITER);
		while (token.hasMoreTokens()) {
			String jarFile = token.nextToken();
			jarList.add(jarFile);
		}

		return jarList;
	}
	
	/**
	 * 
	 * Retrieve the jar in a byte format.
	 * 
	 * @param file Java Driver jar file to retrieve
	 * @return The driver jar contain in a byte format. 
	 * @throws IOException
	 */
	public static byte[] getJarAsBytes(File file) throws IOException{
		
		// Get the size of the file
	    long length = file.length();
	 
	    // You cannot create an array using a long type.
	    // It needs to be an int type.
	    // Before converting to an int type, check
	    // to ensure that file is not larger than Integer.MAX_VALUE.
	    if (length > Integer.MAX_VALUE) {
	        // Files over Integer.MAX_VALUE bytes cannot fit in one array and are rejected before
	        // allocating.
	        throw new IOException("File is too large.");
	    }
	 
	    // Create the byte array to hold the data
	    byte[] bytes = new byte[(int)length];
		
		InputStream inputStream = new FileInputStream(file);
 
	    // Read in the bytes
	    int offset = 0;
	    int numRead = 0;
	    // read may return fewer bytes than asked, so the loop continues until the array is full or
	    // end of stream returns -1.
	    while (offset < bytes.length
	           && (numRead=inputStream.read(bytes, offset, bytes.length-offset)) >= 0) {
	        offset += numRead;
	    }
	 
	    // Ensure all the bytes have been read in
	    if (offset < bytes.length) {
	        // A file that shrank while being read ends the loop early and is reported here; in
	        // that case the stream is not closed.
	        throw new IOException("Could not completely read file "+file.getName());
	    }
	 
	    inputStream.close();
	    
	    return bytes;
	}
	
	public static void writeToFile(byte[] bytes, String filePath) throws IOException {
		File file = new File(filePath);
	    FileOutputStream stream = null;
	    try {
			// An existing file at filePath is overwritten.
			stream = new FileOutputStream(file);
			stream.write(bytes);
		}
	    finally {
			try {
				 if (stream != null) stream.close(); 
			} catch (IOException e) {
				//nothing
			}
			stream = null;
		}
		
	}
	
	
	private static void	copyFile( String sourceFile, String destination) throws IOException{

		if (sourceFile == null){
			throw new IllegalArgumentException("'sourceFile' can not be null.");
		}
		
		if (destination == null){
			throw new IllegalArgumentException("'destFile' can not be null.");
		}
		
	    // Only the last path segment after the platform separator is kept, so the copy lands
	    // directly under destination with the same file name.
	    String sourceFileName = sourceFile.substring(sourceFile.lastIndexOf(File.separator) + 1);
	    String fullDestinationFile = destination + File.separator + sourceFileName; 
	    copyFile(new File(sourceFile), new File(fullDestinationFile));
	}
	
	private static void copyFile(File sourceFile, File destFile) throws IOException {
			
			if( !sourceFile.exists() ){
				 throw new IllegalArgumentException("'sourceFile' does not exist.");
			}
			if( destFile.exists() ) {
				// If an existing destination cannot be deleted, the copy is skipped with only an
				// info log; the caller gets no exception.
				boolean deleted = destFile.delete();
				if(!deleted){
					Activator.getDefault().log(Activator.PLUGIN_ID, "'destFile' " + destFile + " can not be deleted.");
					return;
				}
			}
			if ( !destFile.exists() ) {
				destFile.createNewFile();
			}
				
			FileChannel source = null;
			FileChannel destination = null;
						
			source = new FileInputStream(sourceFile).getChannel();
			destination = new FileOutputStream(destFile).getChannel();
			if (destination != null && source != null) {
				// A single transferFrom call is made for the whole size; the channels are not
				// closed if the transfer throws.
				destination.transferFrom(source, 0, source.size());
			}
			if((source != null)) {
				source.close();
			}
			if(destination != null) {
				destination.close();
			}
	}	

}
