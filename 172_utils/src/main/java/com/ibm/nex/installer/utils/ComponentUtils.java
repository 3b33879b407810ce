package com.ibm.nex.installer.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.MessageFormat;
import java.util.logging.Level;

import org.apache.commons.io.FileUtils;

/**
 * This class provides support for managing components in plug-in
 * development.
 *         <p>
 *         </p>
 *         This class provides capabilities to ouput progress and error
 *         ,messages to the console.
 * 
 * 
 */
public class ComponentUtils implements ConfigConstants {
	/**
	 * The text is fixed, and the same constant in ConfigConstants is hidden by this one inside
	 * this class.
	 */
	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2008, 2010";
	
	/**
	 * Every instance method logs through this processor, so it must be non-null before any of them
	 * is called.
	 */
	private ActionProcessor actionProcessor = null;
	/**
	 * Holds the text of the last logged or thrown message, overwritten by each call; getMessage
	 * returns it, so it is only meaningful right after the call of interest.
	 */
	private String message = "";
	
	/**
	 * Constructor  
	 */
	public ComponentUtils(ActionProcessor actionProcessor) {
		this.actionProcessor = actionProcessor;
	}
	
	/**
	 * Method is used to copy a directory from one location to another.
	 * <p>
	 * </p>
	 * This is a utility that is more powerful than the standard Java way to copy a directory.
	 * This utility will build the destination directory if it does not exist.
	 * 
	 * @param sourceDir      	a full path name to a source directory. Must exist.
	 * @param targetDir 			a full path name to a target directory. Will be created 
	 * 					   			if it does not exist.
	 *  
	 * @throws ComponentUtilsException  
	 */
	public void copyDirectory(String sourceDir, String targetDir) throws ComponentUtilsException {		
		// Create the target folder if needed
		String validTargetDir = validateDirectory(targetDir);
		// validateDirectory has already created and deleted a missing target, so makeDirectory
		// below is what leaves it in place.
		File targetFolder = new File(validTargetDir);
		try {
			// Runs before the source check, so a missing source still leaves an empty target
			// folder behind.
			makeDirectory(targetFolder);
		} catch (ComponentUtilsException e) {
			throw(e);
		}
		// Source directory must always exist
		String validSourceDir = validateDirectory(sourceDir);
		File sourceFolder = new File(validSourceDir);
		// This also fails when the source path names a file rather than a folder.
		if(!sourceFolder.isDirectory()) {
			message = MessageFormat.format(Messages.getString("ComponentUtils.SourceFolderNotFound"),sourceFolder.getAbsolutePath());
			actionProcessor.logMessage(Level.WARNING,message);
			throw new ComponentUtilsException(message);
		}
		
		// Copy the contents to the target folder
		message = MessageFormat.format(Messages.getString("ComponentUtils.StatusCopyingDirectory"),sourceFolder.getAbsolutePath(),targetFolder.getAbsolutePath());
		try {
			actionProcessor.logMessage(Level.INFO,message);
			// The third argument keeps the file dates of the source on the copies; existing target
			// files with the same names are overwritten.
			FileUtils.copyDirectory(sourceFolder, targetFolder, true);
		} catch (IOException e) {
			e.printStackTrace();
			message = e.getLocalizedMessage();	
			throw new ComponentUtilsException(message);
		}
	}
	
	/**
	 * Method is used to copy a source file to a target directory.
	 * 
	 * @param sourceDir      	a full path name to a source directory.
	 * @param targetDir 			a full path name to a target directory. Must exist. 
	 * @param fileName 			the name of the file to copy.
	 *  
	 * @throws ComponentUtilsException 
	 * 			Will be thrown if the source file or the target directory does not exist.
	 */
	public void copyFile(String sourceDir, String targetDir, String fileName) throws ComponentUtilsException {
		// Both paths come back ending in a separator, which the plain concatenation of fileName
		// below relies on.
		String validSourceDir = validateDirectory(sourceDir);
		String validTargetDir = validateDirectory(targetDir);
		File targetFolder = new File(validTargetDir);
		try {
			// The target folder must already exist here, unlike copyDirectory, which creates it.
			if(!targetFolder.exists())
			{
				message = MessageFormat.format(Messages.getString("ComponentUtils.FolderNotFound"),fileName,targetFolder.getAbsolutePath());
				throw new ComponentUtilsException(message);
			}
		} catch (SecurityException e) {
			e.printStackTrace();
			message = e.getLocalizedMessage();	
			throw new ComponentUtilsException(message);
		}
		
		// For example "/opt/src" and "a.txt" give "/opt/src/a.txt", because validateDirectory
		// appended the "/".
		String sourcePath = validSourceDir + fileName;
		String targetPath = validTargetDir + fileName;
		// This formatted text is only kept in message; the log line below uses its own fixed
		// English text.
		message = MessageFormat.format(Messages.getString("ComponentUtils.StatusCopying"), sourcePath,targetPath);
		actionProcessor.logMessage(Level.INFO,"Copying file:" + sourcePath + " to " + targetPath);
		File sourceFile = new File(sourcePath);
		File targetFile = new File(targetPath);
		try	{
			if(!sourceFile.exists()){
				// Source file must always exist
				message = MessageFormat.format(Messages.getString("ComponentUtils.FileNotFound"), sourcePath);
				throw new ComponentUtilsException(message);
			}
			
			// The two-argument static overload does the byte copy and truncates an existing target
			// file.
			copyFile(sourceFile,targetFile);
		} catch (ComponentUtilsException e) {
			e.printStackTrace();
			message = e.getLocalizedMessage();	
			throw new ComponentUtilsException(message);
		}
	}
	
	/**
	 * Method is used to copy a source file to a target file.
	 * 
	 * @param sourceFile      	the source file.
	 * @param targetFile 			the target file.
	 *  
	 * @throws ComponentUtilsException 
	 */
	public static void copyFile(File sourceFile,File targetFile) 
	throws ComponentUtilsException {
		// Static, so it logs nothing and only reports through the exception text.
		FileChannel inChannel;
		FileChannel outChannel;
		try {
			inChannel = new FileInputStream(sourceFile).getChannel();
			outChannel = new FileOutputStream(targetFile).getChannel();
			// Copies the whole file from offset 0 to the current source size, repeating until all bytes are moved.
			long size = inChannel.size();
			long position = 0;
			while (position < size) {
				long count = inChannel.transferTo(position, size - position, outChannel);
				if (count <= 0) {
					throw new IOException(sourceFile.getAbsolutePath());
				}
				position += count;
			}
			inChannel.close();
			outChannel.close();
		} catch (IOException e) {
			e.printStackTrace();
			String text = MessageFormat.format(Messages.getString("ComponentUtils.CopyFileFailed"), sourceFile.getAbsolutePath(), targetFile.getAbsolutePath(), e.getLocalizedMessage());
			throw new ComponentUtilsException(text);
		}
	}
	
	/**
	 * Method is used to delete a given directory
	 * <p>
	 * The method will delete the directory and its contents. If the deletion failed
	 * then the method will throw a ComponentUtilsException.  <br>
	 * If the path is a file, a ComponentUtilsException is raised. 
	 *                                                                                                                   
	 * @param directory a full path name to a directory
	 *             
	 * @throws ComponentUtilsException   Will be thrown if the a problem with a file on the folder.
	 */
	void deleteDirectory(String directory) throws ComponentUtilsException {
		// A missing directory is created and deleted by validation, and then is not a folder, so
		// nothing is deleted and no error is raised.
		String validDirectory = validateDirectory(directory);
		File directoryFile = new File(validDirectory);
		try {			
			deleteDirectory(directoryFile);
		} catch (ComponentUtilsException e) {
			e.printStackTrace();
			throw new ComponentUtilsException(e.getLocalizedMessage());
		}
	}
	
	/**
	 * Method is used to delete a given directory
	 * <p>
	 * The method will delete the directory and its contents. If the deletion failed
	 * then the method will throw a ComponentUtilsException.  <br>
	 * If the path is a file, a ComponentUtilsException is raised. 
	 *                                                                                                                   
	 * @param file the directory to delete
	 *             
	 * @throws ComponentUtilsException   Will be thrown if the a problem with a file on the folder.
	 */
	public void deleteDirectory(File file) throws ComponentUtilsException {
		// A path that is neither a folder nor a file falls through both branches and returns
		// silently.
		if (file.isDirectory()) {
			try {
				// Removes the folder with all its contents, recursing into subfolders.
				FileUtils.deleteDirectory(file);
				actionProcessor.logMessage(Level.INFO,"Directory Deleted: " + file);
			} catch (IOException e) {
				e.printStackTrace();
				message = MessageFormat.format(Messages.getString("ComponentUtils.DeleteFolderFailed"), file.getAbsolutePath(),e.getLocalizedMessage());
				actionProcessor.logMessage(Level.INFO,message);
				throw new ComponentUtilsException(message);
			}
		} else if (file.isFile()) {
			message = MessageFormat.format(Messages.getString("ComponentUtils.FolderIsFile"), file.getAbsolutePath());
			actionProcessor.logMessage(Level.INFO,message);
			throw new ComponentUtilsException(message);
		}
	}
	
	/**
	 * Method is used to make a directory and any parent directories 
	 * when they don't exists
	 * <p>
	 * 
	 * @param sType a full path name to a directory
	 *             
	 * @throws ComponentUtilsException   Will be thrown if the argument is invalid
	 * or a ComponentUtilsException occurs on testDirectory.
	 */
	void makeDirectory(String sType) throws ComponentUtilsException {
		// Validate make sure the argument is /file must not be null or empty
		String sValidType="";
		try {
			 // Validation yields the path with a trailing separator, and it creates and deletes a
			 // missing folder before the real creation below.
			 sValidType = validateDirectory(sType);
		} catch (ComponentUtilsException e) {
			throw(e);
		} 
		File file = new File(sValidType);
		try {
			makeDirectory(file); 
		} catch (ComponentUtilsException e) {
			throw(e);
		}
	}
	
	/**
	 * Method is used to return the results of a ComponentUtils operation.
	 * 
	 * @return the last message of a ComponentUtils operation
	 */
	public String getMessage() {
		// Returns the shared field, so with several callers on one instance it may hold another
		// call's text.
		return(this.message);
	}
	
	/**
	 * Method is used to verify a directory
	 * <p>
	 * 
	 * @param directory a full path name to a directory
	 *             
	 * @return true if the directory exists
	 * 
	 * @throws ComponentUtilsException   Will be thrown if the name is empty or the path is a file.
	 */
	public static boolean isDirectory(String directory) throws ComponentUtilsException {
		// Unlike validateDirectory, this needs no instance, logs nothing and never creates
		// anything on disk.
		String validDirectory = "";
		String message = "";
		
		// Check the directory name
		if (directory == null) {
			message = Messages.getString("ComponentUtils.FolderNameEmpty");
			throw new ComponentUtilsException(message);
		}
		// Surrounding blanks are ignored, and a name of only spaces counts as empty.
		validDirectory = directory.trim();
		if (validDirectory.compareTo(STRING_EMPTY) == 0) {
			message = Messages.getString("ComponentUtils.FolderNameEmpty");
			throw new ComponentUtilsException(message);
		}
		// Test to see if the folder is a file 
		File file = new File(validDirectory.toString());
		try {
			boolean isFile = file.isFile();
			if (isFile) {
				message = MessageFormat.format(Messages.getString("ComponentUtils.FolderIsFile"), file.getAbsolutePath());
				throw new ComponentUtilsException(message);
			}
			// False means nothing exists at the path.
			return(file.isDirectory());
		} catch (SecurityException e) {
			e.printStackTrace();
			message = e.getLocalizedMessage();
			throw new ComponentUtilsException(message);
		}
	}
	
	/**
	 * Method is used to verify a directory
	 * <p>
	 * 
	 * @param file the directory to verify
	 * @param isRequired whether a missing directory is an error
	 *             
	 * @throws ComponentUtilsException   Will be thrown if the path is a file, or if the
	 * directory is required but missing.
	 */
	public static boolean isDirectory(File file,boolean isRequired) throws ComponentUtilsException {
		String message = "";
		
		
		try {
			// An existing file is always an error, whatever isRequired says.
			boolean isFile = file.isFile();
			if (isFile) {
				message = MessageFormat.format(Messages.getString("ComponentUtils.FolderIsFile"), file.getAbsolutePath());
				throw new ComponentUtilsException(message);
			}
			boolean isDirectory = file.isDirectory();
			if (isDirectory) {
				return(true);
			}
			if (isRequired) {
				message = MessageFormat.format(Messages.getString("ComponentUtils.FolderNotFound"), file.getAbsolutePath());
				throw new ComponentUtilsException(message);
			}
			return(false);
		} catch (SecurityException e) {
			e.printStackTrace();
			message = e.getLocalizedMessage();
			throw new ComponentUtilsException(message);
		}
	}
	
	/**
	 * Accepts only an existing regular file; null, blank, a folder or a missing path are reported
	 * and thrown.
	 */
	boolean isLocked(String file) throws ComponentUtilsException {
		boolean bReturn = false;
		int status = 1;
		
		if (file == null) {
			message = Messages.getString("ComponentUtils.FileNameEmpty");
			actionProcessor.logMessage(Level.WARNING,message);
			throw new ComponentUtilsException(message);
		}
		String validFile = null;
		// The trimmed name is what gets tested, so " a.txt " checks "a.txt".
		validFile = file.trim();
		if (validFile.compareTo(STRING_EMPTY) == 0) {
			message = Messages.getString("ComponentUtils.FileNameEmpty");
			actionProcessor.logMessage(Level.WARNING,message);
			throw new ComponentUtilsException(message);
		}
		try {
			File fileToCheck = new File(validFile.toString());
			if (fileToCheck.isDirectory())
			{
				message = MessageFormat.format(Messages.getString("ComponentUtils.FileIsFolder"), fileToCheck.getAbsolutePath());
				actionProcessor.logMessage(Level.WARNING,message);
				throw new ComponentUtilsException(message);
			}
			else if (fileToCheck.isFile())
			{
				bReturn  = isLocked(fileToCheck);
			}
			else
			{
				message = MessageFormat.format(Messages.getString("ComponentUtils.FileDoesNotExits"), fileToCheck.getAbsolutePath());
				actionProcessor.logMessage(Level.WARNING,message);
				throw new ComponentUtilsException(message);
			}
		} catch (NullPointerException e1) {
			message = e1.getLocalizedMessage();
			actionProcessor.logMessage(Level.WARNING,message);
			throw new ComponentUtilsException(message);
		} catch (SecurityException e1) {
			message = e1.getLocalizedMessage();
			actionProcessor.logMessage(Level.WARNING,message);
			throw new ComponentUtilsException(message);
		}
		return (bReturn);
	}
	
	/**
	 * A file counts as locked when it cannot be renamed; a successful rename is undone at once.
	 */
	boolean isLocked(File file) throws ComponentUtilsException {
		boolean bReturn = false;
		int status = 1;
		if (file == null) {
			message = Messages.getString("ComponentProperties.Required");
			actionProcessor.logMessage(Level.WARNING,message);
			throw new ComponentUtilsException(message);
		}
		// Use the file.renameTo to determine if the file is locked
		String oldFile = file.getAbsolutePath();
		// The probe name is the full path plus "x", for example "/opt/a.log" becomes
		// "/opt/a.logx".
		String newFile = oldFile + "x";
		File newFileFile = new File(newFile);
		try {
			status = 1;
			// True means the rename failed, which is read as locked.
			bReturn = (!file.renameTo(newFileFile));
			status = 2;
			if(!bReturn)
			{
				// Restores the original name; its result is not checked, so the file may stay
				// under the probe name.
				newFileFile.renameTo(file);
			}
		} catch (SecurityException e) {
			// File security problem
			message = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.WARNING,message);
			throw new ComponentUtilsException(message);
		} catch (NullPointerException e) {
			// The file is null or empty
			message = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.WARNING,message);
			throw new ComponentUtilsException(message);
		} catch (Exception e) {
			// All other errors just report
			message = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.WARNING,message);
			throw new ComponentUtilsException(message);	
		}
		if (bReturn) {
			message = MessageFormat.format(Messages.getString("ComponentUtils.FileIsLocked"), file.getAbsolutePath());
		}
		else {
			message = MessageFormat.format(Messages.getString("ComponentUtils.FileNotLocked"), file.getAbsolutePath());
		}
		// Both outcomes are logged at WARNING level.
		actionProcessor.logMessage(Level.WARNING,message);
		return(bReturn); 
	}
	
	/**
	 * Method is used to make a directory and any parent directories 
	 * when they don't exists
	 * <p>
	 * 
	 * @param file the directory to make
	 *             
	 * @throws ComponentUtilsException   Will be thrown if the path is a file
	 * or the directory cannot be made.
	 */
	public void makeDirectory(File file) throws ComponentUtilsException {
		// An existing folder is accepted as is, so repeated calls do nothing.
		if (!file.isDirectory()) {
			if (file.isFile()) {
				String text = MessageFormat.format(Messages.getString("ComponentUtils.FolderIsFile"), file.getAbsolutePath());
				actionProcessor.logMessage(Level.WARNING,text);
				throw new ComponentUtilsException(text);
			}
			else {
		        // If the file does not exists then we need to create the folder.
				try {
					// Creates any missing parent folders as well.
					FileUtils.forceMkdir(file);
				} catch (IOException e) {
					String msg = "";
					e.printStackTrace();
					msg = MessageFormat.format(Messages.getString("ComponentUtils.MakeFolderFailed"), file.getAbsolutePath(),e.getLocalizedMessage());
					actionProcessor.logMessage(Level.WARNING,msg);
					throw new ComponentUtilsException(msg);	
				} catch (NullPointerException e) {
					String msg = "";
					msg = Messages.getString("ComponentUtils.FolderNameEmpty");
					actionProcessor.logMessage(Level.WARNING,msg);
					throw new ComponentUtilsException(msg);
				}
			}
		}
	}
	
	/**
	 * Method is used to verify a directory
	 * <p>
	 * The method will raise an ComponentUtilsException if the directory can not be build or
	 * tested for writting and deleting. 
	 * 
	 * @param file a full path name to a directory
	 *             
	 * @throws ComponentUtilsException   Will be thrown if a problem with the directory.
	 */
	void testDirectory(File file) throws ComponentUtilsException {
		// An existing folder passes without being touched or written to.
		if (!file.isDirectory()) {
			if (file.isFile()) {
				String text = MessageFormat.format(Messages.getString("ComponentUtils.FolderIsFile"), file.getAbsolutePath());
				actionProcessor.logMessage(Level.INFO,text);
				throw new ComponentUtilsException(text);
			}
			else {
		        // If the file does not exists then we need to create the folder.
				try {
					// Proves a missing folder can be created, including its parents.
					FileUtils.forceMkdir(file);
				} catch (IOException e) {
					String msg = "";
					e.printStackTrace();
					msg = e.getLocalizedMessage();
					actionProcessor.logMessage(Level.INFO,msg);
					throw new ComponentUtilsException(msg);
				} catch (NullPointerException e) {
					String msg = "";
					msg = Messages.getString("ComponentUtils.FolderNameEmpty");
					actionProcessor.logMessage(Level.INFO,msg);
					throw new ComponentUtilsException(msg);
				}
				
				// We made the folder so we now need to delete it.
				try {
					// Removes the folder just made so validation leaves no trace; parents created
					// along the way are not removed.
					FileUtils.deleteDirectory(file);
				} catch (IOException e) {
					String text ="";
					e.printStackTrace();
					text = MessageFormat.format(Messages.getString("ComponentUtils.DeleteFolderFailed"), file.getAbsolutePath(),e.getLocalizedMessage());
					actionProcessor.logMessage(Level.INFO,text);
					throw new ComponentUtilsException(text);
				}
			}
		}
	}
	
	/**
	 * Method validates a path to a directory based on the rules for this class.
	 * <p>
	 * The method checks the path name and, if the directory does not exist, tests
	 * that it can be made and deleted. The method will add a separator to the end
	 * of the path if it is missing. 
	 * 
	 * @param directory a path to a folder
	 * 
	 * @return valid full path name  to a folder
	 *             
	 * @throws ComponentUtilsException   Will be thrown if the a problem with a file on the folder.
	 */
	String validateDirectory(String directory) throws ComponentUtilsException {
		// Rules: not null, not blank after trimming, ends in a separator, and is not an existing
		// file.
		String dir = "";
		String validDirectory = "";
		
		// Check if a directory passed
		if (directory == null) {
			dir = Messages.getString("ComponentUtils.FolderNameEmpty");
			throw new ComponentUtilsException(dir);
		}
		validDirectory = directory.trim();
		if (validDirectory.compareTo(STRING_EMPTY) == 0) {
			dir = Messages.getString("ComponentUtils.FolderNameEmpty");
			throw new ComponentUtilsException(dir);
		}

		// Append a separator to the end of the directory if missing
		StringBuilder buffer = new StringBuilder(validDirectory);
		// Either slash is accepted as the ending, so "C:\tmp\" and "C:/tmp/" are kept as they are.
		if(! (buffer.toString().endsWith(STRING_SLASH) || buffer.toString().endsWith(STRING_BACK_SLASH)))
		{
			// The platform separator is used only when no slash ends the path, for example
			// "/opt/x" becomes "/opt/x/".
			buffer.append( File.separatorChar);
		}

		// Test to see if the folder the folder name is valid
		try {
			File f = new File(buffer.toString());
			// A missing folder is created and deleted here as a test, so every validation of a new
			// path touches the disk.
			testDirectory(f);
		} catch (ComponentUtilsException e1) {
			throw(e1);
		} catch (NullPointerException e2) {
			dir = Messages.getString("ComponentUtils.FolderNameEmpty");
			throw new ComponentUtilsException(dir);
		}
		
		String sReturn = buffer.toString();
		actionProcessor.logMessage(Level.INFO,"Validated Directory  = " + sReturn);
		return(sReturn);
	}
}
