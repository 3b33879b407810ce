package com.ibm.nex.installer.clean;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.logging.Level;

import org.apache.commons.io.FileUtils;

/**
 * Utilities to copy directories, delete directories or files.
 */
public class ComponentUtils implements ConfigConstants {

    /**
     * Not read anywhere in this class; it only carries a notice string.
     */
    public static final String COPYRIGHT = "(c) Copyright Northwind Labs 2008, 2013";

	private ActionProcessor actionProcessor = null;
	/**
	 * Shared by instance methods as the status of the last operation and returned by getMessage();
	 * the static checks and several methods use a local of the same name, so their text never
	 * reaches this field.
	 */
	private String message = "";

    public ComponentUtils(ActionProcessor actionProcessor) {
        super();
        this.actionProcessor = actionProcessor;
    }    
    
	/**
	 * copyDirectory - This method will copy the contents from a source directory
	 * recursively to a target directory. If the target directory does not 
	 * exist, it will get created.
	 * 
	 * @param srcDir - a String containing the directory to be copied from, e.g
	 *             "C:/work/TestData/Home/TestSubFolder/"
	 * @param tarDir - a String containing the directory to be copied to, e.g
	 *            "C:/work/TestData/Home/SourceSubFolder/"
	 * 
	 * @throws ComponentUtilsException - if the source directory is not found
	 *            or targetDirectory cannot be created.
	 */
	public void copyDirectory(String srcDir, String tarDir) 
		throws ComponentUtilsException {
		// The target is validated and created before the source is checked, so a missing source
		// still leaves an empty target directory behind.
		File targetDirectory = null;
		String targetDir = "";
		
		// validate the target folder that we copy to.
		targetDir = validateDirectory(tarDir);
		targetDirectory = new File(targetDir);
		
		try
		{
			// This File already ends with a separator from validateDirectory; forceMkdir creates
			// any missing parents as well.
			makeDirectory(targetDirectory);
		}
		catch ( ComponentUtilsException e )
		{
			throw e; //rethrow the exception
		}
		
		// validateDirectory on a missing source creates and then removes it through testDirectory,
		// so the isDirectory test below still reports it as not found.
		String sourceDir = validateDirectory(srcDir);
		File sourceDirectory = new File(sourceDir);
		
    	if ( !sourceDirectory.isDirectory() )
    	{
    		message = MessageFormat.format(Messages.getString("ComponentUtils.SourceFolderNotFound"), sourceDirectory.getAbsolutePath());
    		actionProcessor.logMessage(Level.WARNING, message );
			throw new ComponentUtilsException( message );
	    } 
		else
		{
			message = MessageFormat.format(Messages.getString("ComponentUtils.StatusCopyingDirectory"), sourceDirectory.getAbsolutePath(), targetDirectory.getAbsolutePath()); 
		}
		
		try {
			actionProcessor.logMessage(Level.INFO, message);
			// The true argument keeps each copied file's last-modified date. Files already in the
			// target with the same names are overwritten.
			FileUtils.copyDirectory(sourceDirectory, targetDirectory, true);
		} 
		catch (IOException e) {
			// The stack trace goes to standard error only; the caller gets the IO text as the
			// exception message, without the cause attached.
			e.printStackTrace();
			message = e.getLocalizedMessage();
			throw new ComponentUtilsException( message  );
		}
	}

	/**
	 * deleteDirectory - This method deletes a directory with the specified targetDirectory
	 * name.
	 * 
	 * @param targetDirectoryName - the directory to be deleted. This folder could
	 *        contain files or folders.
	 * @throws ComponentUtilsException - if the directory name is invalid. If
	 *         the directory name given is a file name and not a directory name,
	 *         this is also an Exception.
	 */
	void deleteDirectory(String targetDirectoryName)
		throws ComponentUtilsException {
		File targetDirectory = null;
		String directoryName = "";
		
		// Verify that the directory passed in is valid before we try 
		// to access it by calling the validate method here.
		directoryName = validateDirectory(targetDirectoryName);
		targetDirectory = new File(directoryName);

		try {
			// Resolves to the File overload. A directory that does not exist passes silently,
			// because validateDirectory has just created and deleted it.
			deleteDirectory(targetDirectory);
		} catch (ComponentUtilsException e) {
			e.printStackTrace();
			throw new ComponentUtilsException(
				e.getLocalizedMessage());
		}
	}

	/**
	 * Delete a directory identified by a File object. If the directory does not exist,
	 * this method will return without issuing a ComponentUtilsException. An IO error
	 * while deleting is only logged.
	 *  
	 * @param targetDirectory -- a File object identifying the directory to be 
	 * deleted.
	 * @throws ComponentUtilsException - when the File object names a file
	 *        instead of a directory.
	 */
	public void deleteDirectory(File targetDirectory) throws ComponentUtilsException {
	    // A path that is neither a directory nor a file, such as a missing one, falls through both
	    // branches and returns without logging.
	    if ( targetDirectory.isDirectory() ) {
	        try {
	            FileUtils.deleteDirectory(targetDirectory);
	            actionProcessor.logMessage (Level.INFO, "Directory Deleted: " + targetDirectory);
	        }
	        catch (IOException e) {
	            e.printStackTrace();
	            message = MessageFormat.format(Messages.getString("ComponentUtils.DeleteFolderFailed"), targetDirectory.getAbsolutePath(), 
	            		e.getLocalizedMessage());
	            // A failed recursive delete is only logged at INFO and is not rethrown, so callers
	            // cannot tell it from success except through getMessage().
	            actionProcessor.logMessage(Level.INFO, message);
	            return;
	        }
	    } else if (targetDirectory.isFile()) {
	        message = MessageFormat.format(Messages.getString("ComponentUtils.FolderIsFile"), targetDirectory.getAbsolutePath());
	        actionProcessor.logMessage(Level.INFO, message );
	        // Naming a plain file is the only case this overload reports as an error.
	        throw new ComponentUtilsException(message);
	    }
	}

	/**
	 * deleteFile - This method deletes a file with the specified targetFileName
	 * name.
	 * 
	 * @param targetFileName - the file that will be deleted if there are
	 *        permissions to delete the file.
	 */
	void deleteFile(String targetFileName)
		throws ComponentUtilsException {
		File targetFile = null;
		String fileName = "";
		
		// Verify that the file name passed in is valid before trying 
		// to delete it.
		fileName = validateFile(targetFileName);
		targetFile = new File(fileName);

		try {
			// Resolves to the File overload; the caught exception is rethrown with only its
			// message.
			deleteFile(targetFile);
		} catch (ComponentUtilsException e) {
			e.printStackTrace();
			throw new ComponentUtilsException(
				e.getLocalizedMessage());
		}
	}

	/**
	 * Delete a file identified by a File object.
	 *
	 * @param targetFile -- a File object identifying the file to be
	 *         deleted.
	 */
	public void deleteFile( File targetFile )
	    throws ComponentUtilsException {
	    if ( targetFile.isFile() ) {
	        try {
	            // delete() returns false instead of throwing on most failures, so this branch is
	            // the normal failure path; it is logged and the method returns without an
	            // exception.
	            if ( targetFile.delete() ) {
	                return;
	            } else {
	                message =
	                    MessageFormat.format(Messages.getString("ComponentUtils.DeleteFileFailed"), targetFile.getAbsolutePath());
	                actionProcessor.logMessage(Level.INFO, message);
	                return;
	            }
	        } catch ( Exception e ) {
	            // Any runtime exception from delete() is reduced to its message at INFO and
	            // swallowed.
	            actionProcessor.logMessage(Level.INFO, e.getMessage());
	            return;
	        }
	    } else if ( targetFile.isDirectory() ) {
	        message =  MessageFormat.format(Messages.getString("ComponentUtils.FileIsFolder"), targetFile.getAbsolutePath());
	        actionProcessor.logMessage(Level.INFO, message);
	        throw new ComponentUtilsException(message);
	    }
	}
	
	
	/**
	 * Create a directory with a given name. The name is
	 * validated before trying to create the directory.
	 * 
	 * @param targetDirectoryName - a String containing
	 * 			the name of the directory to be created.
	 * 
	 * @throws ComponentUtilsException - if the directory
	 * 			could not be created for some reason.
	 */
	void makeDirectory(String targetDirectoryName)
		throws ComponentUtilsException {

		// Verify the passed in string is valid before we try to do things with it.
		String dirName = "";
		try {
			// validateDirectory already creates and removes a missing directory as a permission
			// check, so the directory is made twice.
			dirName = validateDirectory(targetDirectoryName);
		} catch (ComponentUtilsException e) {
			throw e; //rethrow the error, no reason to create any more.
		}
		// At this point, we know we have a valid directory name to create
		// a File object with.
		File targetDirectory = new File(dirName);
		try {
			makeDirectory(targetDirectory);
		} catch (ComponentUtilsException e) {
			throw e; // rethrow the error  - nothing more to add here
		}
		// The directory was successfully created if we get here. 

	}
	
	/**
	 * getMessage - this method will return the status message
	 * of the last operation performed as defined by each method's
	 * message. 
	 * 
	 * @return message - a String containing the status message.
	 */
	public String getMessage( ) {
		return message;		
	}
	
	/**
	 * isDirectory - this method will check if the directoryName is
	 * a valid directory.
	 * 
	 * @param directory - a String containing the name of the directory.
	 * @return true - if the directory exits
	 * 		   false - if it does not exits.
	 * @throws ComponentUtilsException - if a directory name is not given.
	 */
	public static boolean isDirectory( String directory ) 
		throws ComponentUtilsException
	{
		String message = "";
		String directoryName = "";
		
		// check for a NULL string supplied by the caller
		if ( directory == null ) {
			message = Messages.getString("ComponentUtils.FolderNameEmpty");
			throw new ComponentUtilsException ( message );
		}
		// We have a valid String, lets clean it before we use it.
		directoryName = directory.trim();
		// Trimming first means a blank name such as "   " is rejected like an empty one.
		if ( directoryName.compareTo("") == 0 ) {
			message = Messages.getString("ComponentUtils.FolderNameEmpty");
			throw new ComponentUtilsException ( message );
		}

		// Create the File object Finally.
		File tempDirectory = new File ( directoryName.toString());
		try {
			// Testing isFile before isDirectory lets an existing file be reported as an error
			// instead of simply returning false.
			if ( tempDirectory.isFile() ) {
				message =  MessageFormat.format(Messages.getString("ComponentUtils.FolderIsFile"), tempDirectory.getAbsolutePath());
				throw new ComponentUtilsException( message );
			} else if ( tempDirectory.isDirectory() ) {
				return true;
			} else {
				// false means nothing exists at the path; it is not an error for this overload.
				return false;
			}
		} catch (SecurityException e) {
			e.printStackTrace();
			message = e.getLocalizedMessage();
			throw new ComponentUtilsException( message );
		}
	}
	
	
	/**
	 * isDirectory - this method will check if the directoryName is a valid directory.
	 * 
	 * @param directory - a File object containing the directory name.
	 * @return true - if the directory exites
	 *         false - if it does not exits.
	 * @throws ComponentUtilsException - if a directory name is not given.
	 */
	public static boolean isDirectory( File directory, boolean mustExists ) 
		throws ComponentUtilsException
	{
		String message = "";

		// check for a failure while trying to create the File object
		// at the caller end.
		try {
			// A null File throws NullPointerException here; only SecurityException is converted
			// below.
			if ( directory.isFile() ) {
				message =  MessageFormat.format(Messages.getString("ComponentUtils.FolderIsFile"), directory.getAbsolutePath());
				throw new ComponentUtilsException( message );
			} else if ( directory.isDirectory() ) {
				return true;
			} else {
				// With mustExists false, a missing directory returns false; with true, it is an
				// error.
				if ( mustExists ) {
					message =  MessageFormat.format(Messages.getString("ComponentUtils.FolderNotFound"), directory.getAbsolutePath());
					throw new ComponentUtilsException( message );
				} else {
					return false;
				}
			}
		} catch (SecurityException e) {
			e.printStackTrace();
			message = e.getLocalizedMessage();
			throw new ComponentUtilsException( message );
		}
	}

	/**
	 * isFile - this method will check if the file exists.
	 * 
	 * @param file - a String containing the name of the file.
	 * @return true - if the file exits
	 * 		   false - if it does not exits.
	 * @throws ComponentUtilsException - if a file name is not given.
	 */
	public static boolean isFile( String file ) 
		throws ComponentUtilsException
	{
		String message = "";
		String fileName = "";
	
		// check for a NULL string supplied by the caller
		if ( file == null ) {
			message = Messages.getString("ComponentUtils.FileNameEmpty");
			throw new ComponentUtilsException ( message );
		}
		// We have a valid String, lets clean it before we use it.
		fileName = file.trim();
		// Like isDirectory(String), whitespace-only names count as empty.
		if ( fileName.compareTo("") == 0 ) {
			message = Messages.getString("ComponentUtils.FileNameEmpty");
			throw new ComponentUtilsException ( message );
		}
	
		// Create the File object Finally.
		File tempFile = new File ( fileName.toString());
		try {
			// A directory at the path is an error rather than false, so callers can tell "missing"
			// from "wrong kind".
			if ( tempFile.isDirectory() ) {
				message =  MessageFormat.format(Messages.getString("ComponentUtils.FileIsFolder"), tempFile.getAbsolutePath());
				throw new ComponentUtilsException( message );
			}
			else if ( tempFile.isFile() ) {
				return true;
			}
			else {
				return false;
			}
		} catch (SecurityException e) {
			e.printStackTrace();
			message = e.getLocalizedMessage();
			throw new ComponentUtilsException( message );
		}
	}

	/**
	 * isFile - this method will check if the file exists.
	 * 
	 * @param file - a File object.
	 * @return true - if the file exits
	 * 		false - if it does not exits.
	 * @throws ComponentUtilsException - if a file name is not given.
	 */
	public static boolean isFile( File file, boolean mustExists ) 
		throws ComponentUtilsException
	{
		String message = "";
	
		try {
			// A null File is not handled here and surfaces as NullPointerException.
			if ( file.isDirectory() ) {
				message =  MessageFormat.format(Messages.getString("ComponentUtils.FileIsFolder"), file.getAbsolutePath());
				throw new ComponentUtilsException( message );
			}
			else if ( file.isFile() ) {
				return true;
			}
			else {
				if ( mustExists ) {
					message =  MessageFormat.format(Messages.getString("ComponentUtils.FileNotFound"), file.getAbsolutePath());
					throw new ComponentUtilsException( message );
				} else {
					return false;
				}
			}
		} catch (SecurityException e) {
			e.printStackTrace();
			message = e.getLocalizedMessage();
			throw new ComponentUtilsException( message );
		}
	}

	/**
	 * isLocked - This method tests whether the file specified by 'name'
	 * is locked. If the name is null or if it is an empty string or if the
	 * file does not exist, this method will throw an Exception. If the file
	 * is locked, this method will return true and if it is not locked, it
	 * will return false.
	 * 
	 * @param name - a String containing the file name, e.g
	 * C:\\mytestfolder\\mytestFile.jar"
	 * 
	 * @return true - if the file is currently locked by another program.
	 * @return false - if the file is not currently locked by any program.
	 * 
	 * @throws ComponentUtilsException - if the name is empty, names a folder
	 * or a missing file, or the file cannot be accessed.
	 */
	boolean isLocked(String name) throws ComponentUtilsException
	{
	    
		String fileName = "";
		boolean locked =	false;
    	// check for a NULL string supplied by the caller
    	if ( name == null ) {
			message = Messages.getString("ComponentUtils.FileNameEmpty");
			actionProcessor.logMessage(Level.WARNING, message );
			throw new ComponentUtilsException ( message );
		}
		// We have a valid String, lets clean it before we use it.
		fileName = name.trim();
		if ( fileName.compareTo("") == 0 ) {
			message = Messages.getString("ComponentUtils.FileNameEmpty");
			actionProcessor.logMessage(Level.WARNING, message );
			throw new ComponentUtilsException ( message );
		}
		// The file name cannot be empty at this point.
		try {
		    
		    // Create the File system object
    		File tempFile = new File( fileName.toString());

    		// we should only accept a valid name and not a folder
    		if ( tempFile.isDirectory() ) {
    			// Unlike the isFile checks, a missing file is also an error here, because the
    			// rename probe below needs an existing file.
    			message = MessageFormat.format(Messages.getString("ComponentUtils.FileIsFolder"), tempFile.getAbsolutePath());
        		actionProcessor.logMessage(Level.WARNING, message );
        		throw new ComponentUtilsException ( message );
    		} 
    		else if ( ! tempFile.isFile() ) {
    			message = MessageFormat.format(Messages.getString("ComponentUtils.FileDoesNotExits"), tempFile.getAbsolutePath());
        		actionProcessor.logMessage(Level.WARNING, message );
        		throw new ComponentUtilsException ( message );
    		} 

    		// The checks above guarantee an existing regular file, so the File overload is not
    		// given null from this path.
    		locked = isLocked ( tempFile );

        	return locked;
    		
		} catch ( NullPointerException e ) {
		    
			// This should not happen, but if it does, then it means that our logic checks
			// for the invalid name has a problem.
			message = e.getLocalizedMessage();
    		actionProcessor.logMessage(Level.WARNING, message );
			throw new ComponentUtilsException( message );
			
		} catch (SecurityException e) {
		    
			// Cannot access the file, so treat this as an error.
			message = e.getLocalizedMessage();
    		actionProcessor.logMessage(Level.WARNING, message );
			throw new ComponentUtilsException( message );
			
		}
		
	}
	

	/**
	 * isLocked - This method tests whether the file specified by 'file'
	 * is locked by trying to rename it and renaming it back.
	 * 
	 * @param file - a 'File' object for the file we are testing.
	 * @return locked - a boolean value of whether the file is locked or not.
	 * 			true - the file is currently locked.
	 * 			false - the file could be renamed, so it is not locked.
	 * @throws ComponentUtilsException - if the File is null or cannot be accessed.
	 */
	boolean isLocked(File file) 
		throws ComponentUtilsException
	{
		boolean locked =	false;
		String fileTempName = "";
        if ( file == null ) {
            // This message key belongs to ComponentProperties, not to the ComponentUtils keys used
            // elsewhere.
            message = Messages.getString("ComponentProperties.Required");
            actionProcessor.logMessage(Level.WARNING, message );
            throw new ComponentUtilsException ( message );
        }
        
        // The probe name is the absolute path with one character added, for example "C:\a\b.jar"
        // becomes "C:\a\b.jarx". The probe stays in the same directory, so the rename does not
        // move the file to another disk.
        fileTempName = file.getAbsolutePath() + "x";
        File fileTemp = new File ( fileTempName );
        
        // try to rename the file on the same disk; a failed rename means it is locked.
		try {
			// renameTo reports failure by returning false, which is read as locked. An existing
			// file with the probe name can also make it fail, so the result is then reported as
			// locked.
			locked = !( file.renameTo(fileTemp) );
			// now rename it back to the original if the rename succeeded.
			if ( ! locked ) {
				// The result of the rename back is not checked. If it fails, the file stays under
				// the probe name, yet the method still reports it as not locked.
				fileTemp.renameTo( file );
			}
		} catch ( SecurityException e ) {
			// Cannot access the file, so treat this as locked.
			message = e.getLocalizedMessage();
    		actionProcessor.logMessage(Level.WARNING, message );
    		// This value is never returned, because the exception below ends the method.
    		locked = true;
			throw new ComponentUtilsException( message );
			
		} catch ( NullPointerException e ) {
			
			// This should not happen, but if it does, then it could mean that our logic checks
			// for the invalid name has a problem.
			message = e.getLocalizedMessage();
    		actionProcessor.logMessage(Level.WARNING, message );
    		locked = false;
			throw new ComponentUtilsException( message );
			
		} catch ( Exception e ) {
			
			// unknown error
			message = e.getLocalizedMessage();
    		actionProcessor.logMessage(Level.WARNING, message );
			throw new ComponentUtilsException( message );
			
		}
		
		if ( locked ) {
		    message = MessageFormat.format(Messages.getString("ComponentUtils.FileIsLocked"), file.getAbsolutePath());
		} else {
			message = MessageFormat.format(Messages.getString("ComponentUtils.FileNotLocked"), file.getAbsolutePath());
		}

		// Both outcomes are logged at WARNING, including the unlocked case.
		actionProcessor.logMessage(Level.WARNING, message );
		
		return locked;
	}

	/**
	 * makeDirectory - this method will accept a File object and create
	 * the directory. If the directory already exits, nothing is done.
	 *
	 * @param targetDirectory - a File object containing the directory name.
	 * @throws ComponentUtilsException - if the name is a file or the
	 *             directory could not be created for some reason.
	 */
	public void makeDirectory(File targetDirectory) 
		throws ComponentUtilsException 
	{
		// An existing directory is left as it is, so repeated calls do no harm.
		if ( ! targetDirectory.isDirectory() ) {
			if ( targetDirectory.isFile() ) {
				String message = MessageFormat.format(Messages.getString("ComponentUtils.FolderIsFile"), targetDirectory.getAbsolutePath());
				actionProcessor.logMessage(Level.WARNING, message);
				throw new ComponentUtilsException(message);
			}
			try {
				
				FileUtils.forceMkdir(targetDirectory);
				
			} catch (IOException e) {
				String message = "";
					// IO error or failed creating directory
					e.printStackTrace();
					message = MessageFormat.format(
							Messages.getString("ComponentUtils.MakeFolderFailed"), targetDirectory.getAbsolutePath(),
							e.getLocalizedMessage());
					actionProcessor.logMessage(Level.WARNING, message);
					throw new ComponentUtilsException(message);
			} catch ( NullPointerException e ) {
				String message = "";
					message = Messages.getString("ComponentUtils.FolderNameEmpty");
					actionProcessor.logMessage(Level.WARNING, message );
					throw new ComponentUtilsException ( message );
			}
		} 
	}

	/**
	 * testDirectory - this method will accept a File object and, if the
	 * directory does not exist, first create the directory and then delete it
	 * again. This tests if the user will have permissions to create or
	 * delete the directory.
	 * 
	 * If the directory already exits, nothing is done.
	 * 
	 * @param targetDirectory - a File object containing the directory name.
	 * 
	 * @throws ComponentUtilsException - if the supplied directory name is
	 *            a file or the directory could not be created or deleted.
	 */
	void testDirectory(File targetDirectory) 
		throws ComponentUtilsException 
	{
		String message = "";

		// An existing directory is taken as proof of access and is not touched, so nothing under
		// it can be deleted by this probe.
		if ( ! targetDirectory.isDirectory() ) {
			if ( targetDirectory.isFile() ) {
				message = MessageFormat.format(Messages.getString("ComponentUtils.FolderIsFile"), targetDirectory.getAbsolutePath());
				actionProcessor.logMessage(Level.INFO, message );
				throw new ComponentUtilsException ( message );
			}
			try {
				// forceMkdir can create several missing parent levels, but only the leaf is
				// deleted below. Parents created by the probe stay behind.
				FileUtils.forceMkdir(targetDirectory);
			} catch (IOException e) {

				// IO error or failed creating directory
				e.printStackTrace();
				message = e.getLocalizedMessage();
				actionProcessor.logMessage(Level.INFO, message    );
				throw new ComponentUtilsException( message );
			} catch ( NullPointerException e ) {
				message = Messages.getString("ComponentUtils.FolderNameEmpty");
				actionProcessor.logMessage(Level.INFO, message );
				throw new ComponentUtilsException ( message );
			}
			try {
				// The leaf was just created and is empty, so this removes only what the probe
				// made.
				FileUtils.deleteDirectory(targetDirectory);
			} catch (IOException e) {

				// IO error or unable to delete the folder.
				e.printStackTrace();
				message = MessageFormat.format(Messages.getString("ComponentUtils.DeleteFolderFailed"),targetDirectory.getAbsolutePath(), 
						e.getLocalizedMessage());
				actionProcessor.logMessage(Level.INFO, message );
				throw new ComponentUtilsException( message );
			}

		} 
	}

	/**
	 * validateDirectory - this method will check if the target directory is valid or not. 
	 * It will first make sure the input is not NULL nor is it the empty string, then
	 * append the File.separatorChar if required. It will then test whether the directory
	 * can be created and deleted if it does not exist yet.
	 * 
	 * @param directory - a String containing the folder name
	 * @return - this method returns a String containing the directory name 
	 * ending with a separator. 
	 * @throws ComponentUtilsException - if the user passes in a NULL or zero length
	 * 			string or if the target directory is a file or cannot be
	 *         created or deleted by the user.          
	 */
	String validateDirectory( String directory ) 
		throws ComponentUtilsException
	{
		String message = "";
		String directoryName = "";
		// check for a NULL string supplied by the caller
		if ( directory == null ) {
			message = Messages.getString("ComponentUtils.FolderNameEmpty");
			throw new ComponentUtilsException ( message );
		}
		// We have a valid String, lets clean it before we use it.
		directoryName = directory.trim();
		if ( directoryName.compareTo("") == 0 ) {
			message = Messages.getString("ComponentUtils.FolderNameEmpty");
			throw new ComponentUtilsException ( message );
		}
		// Make it into a string buffer so that we can append required string to it.
		StringBuilder directoryBuffer = new StringBuilder(directoryName);
		// Our standard is that all of our directories end with a "/" or "\" char
		if ( ( directoryBuffer.toString().endsWith("/") == false ) &&
				( directoryBuffer.toString().endsWith("\\") == false )) {
			directoryBuffer.append(File.separatorChar);
		}
		// Create the File object Finally.
		try  {
			File tempDirectory = new File ( directoryBuffer.toString());
			// Has the side effect of creating and deleting a missing directory, so validation
			// fails when the user cannot write at that place.
			testDirectory( tempDirectory );
		} catch ( ComponentUtilsException e ) {

			// Just pass it on...
			throw e;
		} catch ( NullPointerException e ) {

			// This is just a safety check to make sure we do not 
			// break on this method.
			message = Messages.getString("ComponentUtils.FolderNameEmpty");
			throw new ComponentUtilsException ( message );
		}
		// Send the name with its trailing separator back.
		directoryName = directoryBuffer.toString();

		actionProcessor.logMessage(Level.INFO, "Validated Directory  = " + directoryName);

		return directoryName;
	}

	/**
	 * validateFile - this method will check if the target is a valid file
	 * and return the file name on success. If the name supplied is an empty
	 * string or NULL, an exception is thrown. If the file exists, the name
	 * with any leading or trailing blank characters removed is returned to
	 * the caller...
	 * 
	 * @param file - a String containing the file name
	 * @return - this method returns a string  containing the file name.
	 * @throws ComponentUtilsException - if the user passes in a NULL or zero length
	 * 			string or if the file does not exist...         
	 */
	String validateFile( String file ) 
		throws ComponentUtilsException
	{
		String message = "";
		String fileName = "";

		// check for a NULL string supplied by the caller
		if ( file == null ) {
			message = Messages.getString("ComponentUtils.FileNameEmpty");
			throw new ComponentUtilsException ( message );
		}
		// We have a valid String, lets clean it before we use it.
		fileName = file.trim();
		if ( fileName.compareTo("") == 0 ) {
			message = Messages.getString("ComponentUtils.FileNameEmpty");
			throw new ComponentUtilsException ( message );
		}

		// Check whether the file exists and if so, return its name.
		// We do not create it if it does not exist.
		 
		if ( isFile(fileName) ) {
			actionProcessor.logMessage(Level.INFO, "Validated file  = " + fileName);
			return fileName;
		} else {
			// The not-found message has no path in it, unlike the other messages built with
			// MessageFormat.
			message = Messages.getString("ComponentUtils.FileNotFound");
			throw new ComponentUtilsException ( message );
		}
	}

}
