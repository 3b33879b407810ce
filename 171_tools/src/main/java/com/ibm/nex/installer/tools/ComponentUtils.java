package com.ibm.nex.installer.tools;

import com.ibm.nex.installer.clean.ComponentUtilsException;
import com.ibm.nex.installer.clean.ConfigConstants;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.MessageFormat;
import java.util.logging.Level;

import org.apache.commons.io.FileUtils;

/**
 * Class {@code ComponentUtils} provides file and directory utilities.
 */
public class ComponentUtils implements ConfigConstants {

	public static final String COPYRIGHT = "(c) Copyright Acme Software 2008, 2013"; //$NON-NLS-1$

	private ActionProcessor actionProcessor = null;
	/**
	 * This holds the text of the most recent error or status built by an instance method, and
	 * getMessage returns it. Each call on the same instance overwrites it.
	 */
	private String message = ""; //$NON-NLS-1$

	/**
	 * Instantiate properties utility
	 * 
	 * @param processor
	 *            the {@link ActionProcessor}
	 */
	public ComponentUtils(ActionProcessor processor) {
	
		actionProcessor = processor;
		
	}

	/**
	 * This method copies all sub directories and files from the source
	 * directory to the target directory.
	 * 
	 * @param srcDir
	 *            the source directory
	 * @param tarDir
	 *            destination the destination directory
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	public void copyDirectory(String srcDir, String tarDir)
			throws ComponentUtilsException {
		
		String targetDir = "";
		File targetDirectory = null;

		/**
		 * Validate directories
		 */
		targetDir = validateDirectory(tarDir);
		targetDirectory = new File(targetDir);

		/**
		 * Make target directory
		 */
		try {

			// This call is a no-op if the target already exists as a directory. If the target is a
			// file, it throws.
			makeDirectory(targetDirectory);
	
		} catch (ComponentUtilsException e) {

			throw e;
	
		}
	
		String sourceDir = "";
		File sourceDirectory = null;
	
		sourceDir = validateDirectory(srcDir);
		sourceDirectory = new File(sourceDir);
	
		/**
		 * Valid source
		 */
		if (!sourceDirectory.isDirectory()) {

			/**
			 * Log and throw exception
			 */
			message = MessageFormat.format(Messages
					.getString("ComponentUtils.SourceFolderNotFound"), //$NON-NLS-1$
					sourceDirectory
							.getAbsolutePath());
			actionProcessor.logMessage(Level.WARNING, message);
			throw new ComponentUtilsException(message);
	
		}
	
		/**
		 * Log status and perform copy
		 */
		message = MessageFormat.format(Messages
				.getString("ComponentUtils.StatusCopyingDirectory"), //$NON-NLS-1$
				sourceDirectory.getAbsolutePath(), targetDirectory
						.getAbsolutePath());
	
		try {
	
			actionProcessor.logMessage(Level.INFO, message);
			// The third argument, true, preserves the file dates on the copies. Existing files in
			// the target are overwritten, and extra files there are kept.
			FileUtils.copyDirectory(sourceDirectory, targetDirectory, true);
	
		} catch (IOException e) {
	
			/**
			 * Dump stack trace - throw exception indicating copy failed
			 */
			e.printStackTrace();
			message = e.getLocalizedMessage();
			throw new ComponentUtilsException(message);
	
		}
	
	}

	/**
	 * This method copies a file from the source directory to the target
	 * directory.
	 * 
	 * @param sourceDirectoryName
	 *            the source directory name
	 * @param targetDirectoryName
	 *            the destination directory name
	 * @param fileName
	 *            the name of the file to copy
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	public void copyFile(
			String sourceDirectoryName, 
			String targetDirectoryName, 
			String fileName) 
			throws ComponentUtilsException {
		
		String sourceDirName = "";
		String targetDirName = "";
		File tempTargetDirectory = null;
	
		// Validating the source directory runs testDirectory on it. If the source is missing, it
		// is created and deleted, and the missing file is reported further down.
		sourceDirName = validateDirectory(sourceDirectoryName);
		targetDirName = validateDirectory(targetDirectoryName);
		tempTargetDirectory = new File(targetDirName);
	
		try {
	
			// The target directory must already exist. Unlike copyDirectory, this method does not
			// create it.
			if (!tempTargetDirectory.exists()) {
	
				message = MessageFormat.format(
						Messages.getString("ComponentUtils.FolderNotFound"), //$NON-NLS-1$
						fileName, tempTargetDirectory
								.getAbsolutePath());
				throw new ComponentUtilsException(message);
	
			}
	
		} catch (SecurityException e) {
	
			e.printStackTrace();
			message = e.getLocalizedMessage();
			throw new ComponentUtilsException(message);
	
		}
	
		String sourceFileName = "";
		String targetFileName = "";
		File sourceFile = null;
		File destinationFile = null;
	
		// Concatenation is correct only because validateDirectory guarantees a trailing separator.
		// For example, "/opt/src" becomes "/opt/src/", and adding "a.jar" gives "/opt/src/a.jar".
		sourceFileName = sourceDirName + fileName;
		targetFileName = targetDirName + fileName;
	
		message = MessageFormat.format(Messages
				.getString("ComponentUtils.StatusCopying"), //$NON-NLS-1$
				sourceFileName, targetFileName);
		actionProcessor.logMessage(Level.INFO, "Copying file:" + //$NON-NLS-1$
				sourceFileName + " to " + //$NON-NLS-1$
				targetFileName);
		sourceFile = new File(sourceFileName);
		destinationFile = new File(targetFileName);
	
		try {
	
			/**
			 * If source does't exists - throw exception
			 */
			if (!sourceFile.exists()) {
	
				message = MessageFormat.format(
						Messages.getString("ComponentUtils.FileNotFound"), //$NON-NLS-1$
						sourceFileName);
				throw new ComponentUtilsException(message);
	
			}
	
			/**
			 * Copy file
			 */
			copyFile(sourceFile, destinationFile);
	
		} catch (ComponentUtilsException e) {
	
			e.printStackTrace();
			message = e.getLocalizedMessage();
			throw new ComponentUtilsException(message);
	
		}
	
	}

	/**
	 * This method copies a file from the input path to the out put path.
	 * 
	 * @param inputFile
	 *            the input file
	 * @param outputFile
	 *            the output file
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	public static void copyFile(File inputFile, File outputFile)
			throws ComponentUtilsException {

		try {

			FileInputStream fileInputStream = new FileInputStream(inputFile);
			FileChannel sourceChannel = fileInputStream.getChannel();

			FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
			FileChannel destinationChannel = fileOutputStream.getChannel();

			// The copy covers the source size as measured at this moment, repeating until all
			// bytes are moved. The output file is created or truncated when its stream opens.
			long size = sourceChannel.size();
			long position = 0;
			while (position < size) {
				long count = sourceChannel.transferTo(position, size - position,
						destinationChannel);
				if (count <= 0) {
					throw new IOException(inputFile.getAbsolutePath());
				}
				position += count;
			}
			// The channels are closed before their streams, on the success path only.
			sourceChannel.close();
			destinationChannel.close();

			fileOutputStream.close();
			fileInputStream.close();

		} catch (IOException e) {

			e.printStackTrace();
			String message = MessageFormat.format(
					Messages.getString("ComponentUtils.CopyFileFailed"), //$NON-NLS-1$
					inputFile.getAbsolutePath(), outputFile.getAbsolutePath(),
					e.getLocalizedMessage());
			throw new ComponentUtilsException(message);

		}

	}

	/**
	 * This method deletes the specified directory.
	 * 
	 * @param targetDirectoryName
	 *            the directory to delete
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	void deleteDirectory(String targetDirectoryName)
			throws ComponentUtilsException {

		String directoryName = "";
		File targetDirectory = null;

		/**
		 * Validate directory
		 */
		directoryName = validateDirectory(targetDirectoryName);
		targetDirectory = new File(directoryName);

		try {

			deleteDirectory(targetDirectory);

		} catch (ComponentUtilsException e) {

			e.printStackTrace();
			throw new ComponentUtilsException(e.getLocalizedMessage());

		}

	}

	/**
	 * This method deletes the specified directory.
	 * 
	 * @param targetDirectory
	 *            the directory to delete
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	public void deleteDirectory(File targetDirectory)
			throws ComponentUtilsException {

		// A path that does not exist matches neither branch, so the call returns quietly. Only an
		// existing file is an error.
		if (targetDirectory.isDirectory()) {

			try {

				/**
				 * Delete directory
				 */
				FileUtils.deleteDirectory(targetDirectory);
				actionProcessor.logMessage(Level.INFO, "Directory Deleted: " + //$NON-NLS-1$
						targetDirectory.getName());

			} catch (IOException e) {

				e.printStackTrace();
				message = MessageFormat.format(
						Messages.getString("ComponentUtils.DeleteFolderFailed"), //$NON-NLS-1$
						targetDirectory.getAbsolutePath(), e
								.getLocalizedMessage());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

		} else if (targetDirectory.isFile()) {

			/**
			 * Folder is invalid
			 */
			message = MessageFormat.format(
					Messages.getString("ComponentUtils.FolderIsFile"), //$NON-NLS-1$
					targetDirectory.getAbsolutePath());
			actionProcessor.logMessage(Level.INFO, message);
			throw new ComponentUtilsException(message);

		}

	}

	/**
	 * This method deletes the specified file.
	 * 
	 * @param targetFileName
	 *            the target file to delete
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	void deleteFile(String targetFileName)
			throws ComponentUtilsException {

		String fileName = "";
		File targetFile = null;
	
		/**
		 * Validate file
		 */
		fileName = validateFile(targetFileName);
		targetFile = new File(fileName);
	
		try {

			deleteFile(targetFile);
	
		} catch (ComponentUtilsException e) {

			e.printStackTrace();
			throw new ComponentUtilsException(e.getLocalizedMessage());
	
		}
	
	}

	/**
	 * This method deletes the specified file.
	 * 
	 * @param targetFile
	 *            the target file to delete
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	public void deleteFile(File targetFile)
			throws ComponentUtilsException {

		// A missing path is a silent no-op. An existing directory is an error.
		if (targetFile.isFile()) {

			try {

				/**
				 * Delete file
				 */
				FileUtils.forceDelete(targetFile);
				actionProcessor.logMessage(Level.INFO, "File deleted: " + //$NON-NLS-1$
						targetFile.getName());

			} catch (IOException e) {

				e.printStackTrace();
				message = MessageFormat.format(
						Messages.getString("ComponentUtils.DeleteFileFailed"), //$NON-NLS-1$
						targetFile.getAbsolutePath(), e
								.getLocalizedMessage());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

		} else if (targetFile.isDirectory()) {

			/**
			 * File is invalid
			 */
			message = MessageFormat.format(
					Messages.getString("ComponentUtils.FileIsFolder"), //$NON-NLS-1$
					targetFile.getAbsolutePath());
			actionProcessor.logMessage(Level.INFO, message);
			throw new ComponentUtilsException(message);

		}

	}

	/**
	 * This method tests and creates a directory, including all parents.
	 * 
	 * @param targetDirectoryName
	 *            the directory name
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	void makeDirectory(String targetDirectoryName) throws ComponentUtilsException {

		String dirName = ""; //$NON-NLS-1$
		try {
			dirName = validateDirectory(targetDirectoryName);
		}
		catch (ComponentUtilsException e) {
			throw e;
		}
	
		File targetDirectory = new File(dirName);

		try {
			makeDirectory(targetDirectory);
		}
		catch (ComponentUtilsException e) {
			throw e;
		}

	}

	/**
	 * @return the message
	 */
	public String getMessage() {

		return message;

	}

	/**
	 * This method returns true if the directory exists and is a directory and
	 * false if it does not exists.
	 * 
	 * @param directory
	 *            the directory name
	 * @return <b>TRUE</b> if target is a directory, <b>FALSE</b> otherwise
	 * @throws ComponentUtilsException
	 */
	public static boolean isDirectory(String directory)
			throws ComponentUtilsException {

		String message = ""; //$NON-NLS-1$
		String directoryName = ""; //$NON-NLS-1$

		/**
		 * If directory name is missing then throw exception
		 */
		if (directory == null) {

			/**
			 * Log and throw exception
			 */
			message = Messages.getString("ComponentUtils.FolderNameEmpty"); //$NON-NLS-1$
			throw new ComponentUtilsException(message);

		}

		/**
		 * If directory name is an empty string then throw exception
		 */
		directoryName = directory.trim();
		if (directoryName.compareTo("") == 0) { //$NON-NLS-1$

			/**
			 * Log and throw exception
			 */
			message = Messages.getString("ComponentUtils.FolderNameEmpty"); //$NON-NLS-1$
			throw new ComponentUtilsException(message);

		}

		/**
		 * Make file object for directory name
		 */
		java.io.File tempDirectory = new java.io.File(directoryName.toString());

		try {

			/**
			 * If the target is not a directory then throw an exception
			 */
			if (tempDirectory.isFile()) {

				/**
				 * Log and throw exception
				 */
				message = MessageFormat.format(Messages
						.getString("ComponentUtils.FolderIsFile"), //$NON-NLS-1$
						tempDirectory.getAbsolutePath());
				throw new ComponentUtilsException(message);

			}

			/**
			 * If the target is not a directory return false
			 */
			if (!tempDirectory.isDirectory()) {

				return (false);

			}

		} catch (SecurityException e) {

			/**
			 * Log and throw exception
			 */
			e.printStackTrace();
			message = e.getLocalizedMessage();
			throw new ComponentUtilsException(message);

		}

		/**
		 * Directory exists so return true
		 */
		return (true);

	}

	/**
	 * This method returns true if the directory exists and is a directory and
	 * false if it does not exists.
	 * 
	 * @param directory
	 *            the directory to check
	 * @param mustExists
	 *            indicates that a directory must exists
	 * @return <b>TRUE</b> if target is a directory, <b>FALSE</b> otherwise
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	public static boolean isDirectory(File directory, boolean mustExists)
			throws ComponentUtilsException {
	
		String message = ""; //$NON-NLS-1$
		
		try {
	
			/**
			 * If the target is not a directory then throw an exception
			 */
			if (directory.isFile()) {
	
				/**
				 * Target is a file so throw an exception
				 */
				message = MessageFormat.format(
						Messages.getString("ComponentUtils.FolderIsFile"), //$NON-NLS-1$
						directory.getAbsolutePath());
				throw new ComponentUtilsException(message);
	
			}
	
			/**
			 * If the directory exists then return true
			 */
			if (directory.isDirectory()) {
	
				/**
				 * Target is a directory and this method return true
				 */
				return (true);
	
			}
	
			/**
			 * Check if the directory must exists - if it must then throw
			 * exception since directory does not exists
			 */
			if (mustExists) {
	
				/**
				 * Target does not exists but must - throw exception
				 */
				message = MessageFormat.format(
						Messages.getString("ComponentUtils.FolderNotFound"), //$NON-NLS-1$
						directory.getAbsolutePath());
				throw new ComponentUtilsException(message);
	
			} else {
	
				/**
				 * Target does not exists and is not required to - just return
				 * false No need to throw exception
				 */
				return (false);
	
			}
	
		} catch (SecurityException e) {
	
			/**
			 * Throw exception on security violation
			 */
			e.printStackTrace();
			message = e.getLocalizedMessage();
			throw new ComponentUtilsException(message);
	
		}
	
	}

	/**
	 * This method returns true if the file exists and is not a directory and
	 * false if it does not exists.
	 * 
	 * @param file
	 *            the file to check
	 * @return <b>TRUE</b> if target is a file, <b>FALSE</b> otherwise
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	public static boolean isFile(
			String file) 
			throws ComponentUtilsException {
		
		String message = "";
		String fileName = "";
	
		/**
		 * If file name is missing then throw exception
		 */
		if (file == null) {
	
			/**
			 * Log and throw exception
			 */
			message = Messages.getString("ComponentUtils.FileNameEmpty");
			throw new ComponentUtilsException(message);
	
		}
	
		/**
		 * If file name is an empty string then throw exception
		 */
		fileName = file.trim();
		if (fileName.compareTo("") == 0) {
	
			/**
			 * Log and throw exception
			 */
			message = Messages.getString("ComponentUtils.FileNameEmpty");
			throw new ComponentUtilsException(message);
	
		}
	
		/**
		 * Make file object for file name
		 */
		java.io.File tempFile = new java.io.File(fileName.toString());
	
		try {
	
			/**
			 * If the target is not a file then throw an exception
			 */
			if (tempFile.isDirectory()) {
	
				/**
				 * Log and throw exception
				 */
				message = MessageFormat.format(Messages
						.getString("ComponentUtils.FileIsFolder"), //$NON-NLS-1$
						tempFile.getAbsolutePath());
				throw new ComponentUtilsException(message);
	
			}
	
			/**
			 * If the target is not a file return false
			 */
			if (!tempFile.isFile()) {
	
				return (false);
	
			}
	
		} catch (SecurityException e) {
	
			/**
			 * Log and throw exception
			 */
			e.printStackTrace();
			message = e.getLocalizedMessage();
			throw new ComponentUtilsException(message);
	
		}
	
		/**
		 * File exists so return true
		 */
		return (true);
	
	}

	/**
	 * This method returns true if the file exists and is not a directory and
	 * false if it does not exists.
	 * 
	 * @param file
	 *            the file to check
	 * @param mustExists
	 *            indicates that the file must exists
	 * @return <b>TRUE</b> if target is a file, <b>FALSE</b> otherwise
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	public static boolean isFile(File file, boolean mustExists)
			throws ComponentUtilsException {

		String message = ""; //$NON-NLS-1$

		try {

			/**
			 * If the target is a directory then throw an exception
			 */
			if (file.isDirectory()) {

				/**
				 * Target is a directory so throw an exception
				 */
				message = MessageFormat.format(Messages
						.getString("ComponentUtils.FileIsFolder"), //$NON-NLS-1$
						file.getAbsolutePath());
				throw new ComponentUtilsException(message);

			}

			/**
			 * If the file exists then return true
			 */
			if (file.isFile()) {

				/**
				 * Target is a file and this method return true
				 */
				return (true);

			}

			/**
			 * If the path does not exist and it must exists throw exception
			 */
			if (mustExists) {

				/**
				 * File does not exists but must - throw an exception
				 */
				message = MessageFormat
						.format(Messages
								.getString("ComponentUtils.FileDoesNotExits"), //$NON-NLS-1$
								file.getAbsolutePath());
				throw new ComponentUtilsException(message);

			} else {

				/**
				 * File does not exist and it is not required that path exists -
				 * return false no need to throw an exception
				 */
				return (false);

			}

		} catch (SecurityException e) {

			/**
			 * Throw an exception when path is a security violation
			 */
			e.printStackTrace();
			message = e.getLocalizedMessage();
			throw new ComponentUtilsException(message);

		}

	}

	/**
	 * This method returns true if the file is locked and false if it not
	 * locked.
	 * 
	 * @param name
	 *            the file to check
	 * @return <b>TRUE</b> if target is locked, <b>FALSE</b> otherwise
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	boolean isLocked(String name) throws ComponentUtilsException {
		String fileName = ""; //$NON-NLS-1$
		boolean locked = false;
	
		/**
		 * If file name is missing then throw exception
		 */
		if (name == null) {
	
			/**
			 * Log and throw exception
			 */
			message = Messages.getString("ComponentUtils.FileNameEmpty"); //$NON-NLS-1$
			actionProcessor.logMessage(Level.WARNING, message);
			throw new ComponentUtilsException(message);
	
		}
	
		/**
		 * If file name is an empty string then throw exception
		 */
		fileName = name.trim();
		if (fileName.compareTo("") == 0) { //$NON-NLS-1$
	
			/**
			 * Log and throw exception
			 */
			message = Messages.getString("ComponentUtils.FileNameEmpty"); //$NON-NLS-1$
			actionProcessor.logMessage(Level.WARNING, message);
			throw new ComponentUtilsException(message);
	
		}
	
		try {
	
			/**
			 * Make file object for file name
			 */
			java.io.File tempFile = new java.io.File(fileName.toString());
	
			/**
			 * If the target is a directory then throw an exception
			 */
			if (tempFile.isDirectory()) {
	
				/**
				 * Log and throw exception
				 */
				message = MessageFormat.format(Messages
						.getString("ComponentUtils.FileIsFolder"), //$NON-NLS-1$
						tempFile.getAbsolutePath());
				actionProcessor.logMessage(Level.WARNING, message);
				throw new ComponentUtilsException(message);
	
			}
	
			/**
			 * If the target is not a file then throw an exception
			 */
			if (!tempFile.isFile()) {
	
				/**
				 * Log and throw exception
				 */
				message = MessageFormat
						.format(Messages
								.getString("ComponentUtils.FileDoesNotExits"), //$NON-NLS-1$
								tempFile.getAbsolutePath());
				actionProcessor.logMessage(Level.WARNING, message);
				throw new ComponentUtilsException(message);
	
			}
	
			locked = isLocked(tempFile);
	
		} catch (NullPointerException e) {
	
			/**
			 * Log and throw exception
			 */
			message = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.WARNING, message);
			throw new ComponentUtilsException(message);
	
		} catch (SecurityException e) {
	
			/**
			 * Log and throw exception
			 */
			message = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.WARNING, message);
			throw new ComponentUtilsException(message);
	
		}
	
		/**
		 * Return the lock state
		 */
		return (locked);
	
	}

	/**
	 * This method returns true if the file is locked and false if it not
	 * locked.
	 * 
	 * @param file
	 *            the file to check
	 * @return <b>TRUE</b> if target is locked, <b>FALSE</b> otherwise
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	boolean isLocked(File file) throws ComponentUtilsException {

		boolean locked = false;
		String fileTempName = ""; //$NON-NLS-1$

		/**
		 * If file name is missing then throw exception
		 */
		if (file == null) {

			/**
			 * Log and throw exception
			 */
			message = Messages.getString("ComponentProperties.Required"); //$NON-NLS-1$
			actionProcessor.logMessage(Level.WARNING, message);
			throw new ComponentUtilsException(message);

		}

		/**
		 * Create temporary file name
		 */
		fileTempName =  file.getAbsolutePath() + "x"; 
		File fileTemp = new File(fileTempName);
				

		try {

			/**
			 * Test by renaming file - this will fail of file is in use or
			 * required security not provided
			 */
			locked = !file.renameTo(fileTemp);

			/**
			 * Undo last rename
			 */
			if (!locked) {

				fileTemp.renameTo(file);

			}

		} catch (SecurityException e) {

			/**
			 * Log message and throw exception
			 */
			message = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.WARNING, message);
			locked = true;
			throw new ComponentUtilsException(message);

		} catch (NullPointerException e) {

			/**
			 * Log message and throw exception
			 */
			message = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.WARNING, message);
			locked = false;
			throw new ComponentUtilsException(message);

		} catch (Exception e) {

			/**
			 * Log message and throw exception
			 */
			message = e.getLocalizedMessage();
			actionProcessor.logMessage(Level.WARNING, message);
			throw new ComponentUtilsException(message);

		}

		if (locked) {

			message = MessageFormat.format(Messages
					.getString("ComponentUtils.FileIsLocked"), file //$NON-NLS-1$
					.getAbsolutePath());

		} else {

			message = MessageFormat.format(Messages
					.getString("ComponentUtils.FileNotLocked"), file //$NON-NLS-1$
					.getAbsolutePath());

		}

		// Both outcomes are logged at WARNING level, and the message field then holds the locked
		// or not-locked text.
		actionProcessor.logMessage(Level.WARNING, message);

		return locked;

	}

	/**
	 * This method tests and creates a directory, including all parents.
	 * 
	 * @param targetDirectory
	 *            the directory to create
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	public void makeDirectory(File targetDirectory) throws ComponentUtilsException {

		// An existing directory is left untouched, and only an existing file blocks creation.
		if (!targetDirectory.isDirectory()) {

			if (targetDirectory.isFile()) {

				/**
				 * Target directory is invalid
				 */
				String message = MessageFormat.format(Messages
						.getString("ComponentUtils.FolderIsFile"), //$NON-NLS-1$
						targetDirectory.getAbsolutePath());
				actionProcessor.logMessage(Level.WARNING, message);
				throw new ComponentUtilsException(message);

			} else {

				try {

					// forceMkdir creates any missing parent directories too.
					FileUtils.forceMkdir(targetDirectory);

				} catch (IOException e) {

					String message = ""; //$NON-NLS-1$

					e.printStackTrace();
					message = MessageFormat.format(Messages
							.getString("ComponentUtils.MakeFolderFailed"), //$NON-NLS-1$
							targetDirectory.getAbsolutePath(), e
									.getLocalizedMessage());
					actionProcessor.logMessage(Level.WARNING, message);
					throw new ComponentUtilsException(message);

				} catch (NullPointerException e) {

					String message = ""; //$NON-NLS-1$

					message = Messages.getString("ComponentUtils.FolderNameEmpty"); //$NON-NLS-1$
					actionProcessor.logMessage(Level.WARNING, message);
					throw new ComponentUtilsException(message);

				}

			}

		}

	}

	/**
	 * This method moves a directory from the source directory to the target
	 * directory.
	 * 
	 * @param sourceDirectoryName
	 *            the source directory name
	 * @param targetDirectoryName
	 *            the target directory name
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	void moveDirectory(String sourceDirectoryName,
			String targetDirectoryName) throws ComponentUtilsException {

		String srcDirectoryName = ""; //$NON-NLS-1$
		String tarDirectoryName = ""; //$NON-NLS-1$
		File sourceDirectory = null;
		File targetDirectory = null;

		/**
		 * Validate directories
		 */
		srcDirectoryName = validateDirectory(sourceDirectoryName);
		tarDirectoryName = validateDirectory(targetDirectoryName);
		sourceDirectory = new File(srcDirectoryName);
		targetDirectory = new File(tarDirectoryName);

		/**
		 * Move directory
		 */
		try {

			moveDirectory(sourceDirectory, targetDirectory);

		} catch (ComponentUtilsException e) {

			e.printStackTrace();
			throw new ComponentUtilsException(e.getLocalizedMessage());

		}

	}

	/**
	 * This method moves a directory from the source directory to the target
	 * directory. The sourceDirectory cannot be null. If the targetDirectory
	 * exists then an exception is thrown.
	 * 
	 * @param sourceDirectory
	 *            the source directory
	 * @param targetDirectory
	 *            the target directory
	 * @throws ComponentUtilsException
	 */
	public void moveDirectory(File sourceDirectory,
			File targetDirectory) throws ComponentUtilsException {

		/**
		 * Verify that source is a folder and target does not exists
		 */
		if (sourceDirectory.isDirectory() && !targetDirectory.exists()) {

			try {

				// moveToDirectory places the source inside the target. With createDestDir set to
				// true, moving "/a/lib" to "/b/new" yields "/b/new/lib", and "/b/new" is created.
				// Compare renameDirectory, where the source itself becomes the target.
				FileUtils.moveToDirectory(sourceDirectory, targetDirectory,
						true);
				actionProcessor.logMessage(Level.INFO, "Directory " + //$NON-NLS-1$
						sourceDirectory.getName() + " moved to " + //$NON-NLS-1$
						targetDirectory.getName());

			} catch (IOException e) {

				e.printStackTrace();
				message = MessageFormat.format(
						Messages.getString("ComponentUtils.MoveFailed"), //$NON-NLS-1$
						sourceDirectory.getAbsolutePath(), e
								.getLocalizedMessage());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

		} else {

			/**
			 * If source is not directory throw an exception
			 */
			if (sourceDirectory.isFile()) {

				message = MessageFormat.format(
						Messages.getString("ComponentUtils.FolderIsFile"), //$NON-NLS-1$
						sourceDirectory.getAbsolutePath());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

			/**
			 * If target is not directory throw an exception
			 */
			if (targetDirectory.isFile()) {

				message = MessageFormat.format(
						Messages.getString("ComponentUtils.FolderIsFile"), //$NON-NLS-1$
						targetDirectory.getAbsolutePath());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

			/**
			 * If target exists throw an exception
			 */
			if (targetDirectory.exists()) {

				message = MessageFormat
						.format(Messages
								.getString("ComponentUtils.TargetExists"), //$NON-NLS-1$
								sourceDirectory.getAbsolutePath(),
								targetDirectory.getAbsolutePath());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

			/**
			 * Source does not exists throw an exception
			 */
			message = MessageFormat.format(
					Messages.getString("ComponentUtils.SourceFolderNotFound"), //$NON-NLS-1$
					sourceDirectory.getAbsolutePath());
			actionProcessor.logMessage(Level.INFO, message);
			throw new ComponentUtilsException(message);

		}

	}

	/**
	 * This method moves a file from the source file to the target file.
	 * 
	 * @param sourceFileName
	 *            the source file name
	 * @param targetFileName
	 *            the target file name
	 * @throws ComponentUtilsException
	 */
	void moveFile(String sourceFileName, String targetFileName)
			throws ComponentUtilsException {

		String srcFileName = ""; //$NON-NLS-1$
		String tarFileName = ""; //$NON-NLS-1$
		File sourceFile = null;
		File targetFile = null;

		/**
		 * Validate files
		 */
		srcFileName = validateFile(sourceFileName);
		tarFileName = validateFile(targetFileName);
		sourceFile = new File(srcFileName);
		targetFile = new File(tarFileName);

		try {

			moveFile(sourceFile, targetFile);

		} catch (ComponentUtilsException e) {

			e.printStackTrace();
			throw new ComponentUtilsException(e.getLocalizedMessage());

		}

	}

	/**
	 * This method moves a file from the source directory to the target
	 * directory.
	 * 
	 * @param sourceFile
	 *            the source file
	 * @param targetFile
	 *            the target file
	 * @throws ComponentUtilsException
	 */
	public void moveFile(File sourceFile, File targetFile)
			throws ComponentUtilsException {

		/**
		 * Verify that source is a file and target does not exists
		 */
		if (sourceFile.isFile() && !targetFile.exists()) {

			try {

				FileUtils.moveFile(sourceFile, targetFile);
				actionProcessor.logMessage(Level.INFO, "File move: " + //$NON-NLS-1$
						sourceFile.getName());

			} catch (IOException e) {

				e.printStackTrace();
				message = MessageFormat.format(
						Messages.getString("ComponentUtils.MoveFailed"), //$NON-NLS-1$
						sourceFile.getAbsolutePath(), e
								.getLocalizedMessage());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

		} else {

			/**
			 * Source is not a file throw an exception
			 */
			if (sourceFile.isDirectory()) {

				message = MessageFormat.format(
						Messages.getString("ComponentUtils.FileIsFolder"), //$NON-NLS-1$
						sourceFile.getAbsolutePath());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

			/**
			 * Target is a directory throw an exception
			 */
			if (targetFile.isDirectory()) {

				message = MessageFormat
						.format(Messages
								.getString("ComponentUtils.FileIsFolder"), //$NON-NLS-1$
								targetFile.getAbsolutePath());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

			/**
			 * Don't overwrite existing file
			 */
			if (targetFile.exists()) {

				message = MessageFormat.format(
						Messages.getString("ComponentUtils.TargetExists"), //$NON-NLS-1$
						sourceFile.getAbsolutePath(), targetFile
								.getAbsolutePath());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

			/**
			 * Source does not exists throw an exception
			 */
			message = MessageFormat.format(
					Messages.getString("ComponentUtils.FileNotFound"), //$NON-NLS-1$
					sourceFile.getAbsolutePath());
			actionProcessor.logMessage(Level.INFO, message);
			throw new ComponentUtilsException(message);

		}

	}

	/**
	 * This method renames a directory from the source directory to the target
	 * directory.
	 * 
	 * @param sourceDirectoryName
	 *            the source directory name
	 * @param targetDirectoryName
	 *            the target directory name
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	void renameDirectory(String sourceDirectoryName,
			String targetDirectoryName) throws ComponentUtilsException {

		String srcDirectoryName = ""; //$NON-NLS-1$
		String tarDirectoryName = ""; //$NON-NLS-1$
		File sourceDirectory = null;
		File targetDirectory = null;

		/**
		 * Validate directories
		 */
		srcDirectoryName = validateDirectory(sourceDirectoryName);
		tarDirectoryName = validateDirectory(targetDirectoryName);
		sourceDirectory = new File(srcDirectoryName);
		targetDirectory = new File(tarDirectoryName);

		/**
		 * Rename directory
		 */
		try {

			renameDirectory(sourceDirectory, targetDirectory);

		} catch (ComponentUtilsException e) {

			e.printStackTrace();
			throw new ComponentUtilsException(e.getLocalizedMessage());

		}

	}

	/**
	 * This method renames a directory from the source directory to the target
	 * directory. The sourceDirectory cannot be null. If the targetDirectory
	 * exists then an exception is thrown.
	 * 
	 * @param sourceDirectory
	 *            the source directory
	 * @param targetDirectory
	 *            the target directory
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	public void renameDirectory(File sourceDirectory,
			File targetDirectory) throws ComponentUtilsException {

		/**
		 * Verify that source is a folder and target does not exists
		 */
		if (sourceDirectory.isDirectory() && !targetDirectory.exists()) {

			try {

				// moveDirectory makes the source itself become the target path. Moving "/a/lib" to
				// "/b/lib2" leaves "/b/lib2" holding the contents of "lib".
				FileUtils.moveDirectory(sourceDirectory, targetDirectory);

				/**
				 * Validate rename by ensuring the target exists
				 */
				if (!targetDirectory.exists()) {

					/**
					 * Target folder does not exists
					 */
					message = MessageFormat.format(
							Messages
									.getString("ComponentUtils.RenameFailed"), //$NON-NLS-1$
							sourceDirectory.getAbsolutePath(), Messages
									.getString("ComponentUtils.RenameNotFound")); //$NON-NLS-1$
					actionProcessor.logMessage(Level.SEVERE, message);
					throw new ComponentUtilsException(message);

				}

				actionProcessor.logMessage(Level.INFO, "Directory " + sourceDirectory.getName() + " renamed to " + targetDirectory.getName()); //$NON-NLS-1$ //$NON-NLS-2$

			} catch (Exception e) {

				/**
				 * Log and throw exception
				 */
				e.printStackTrace();
				message = MessageFormat
						.format(Messages
								.getString("ComponentUtils.RenameFailed"), //$NON-NLS-1$
								sourceDirectory.getAbsolutePath(), e
										.getLocalizedMessage());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

		} else {

			/**
			 * If source is not directory throw an exception
			 */
			if (sourceDirectory.isFile()) {

				message = MessageFormat.format(
						Messages.getString("ComponentUtils.FolderIsFile"), //$NON-NLS-1$
						sourceDirectory.getAbsolutePath());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

			/**
			 * If target is not directory throw an exception
			 */
			if (targetDirectory.isFile()) {

				message = MessageFormat.format(
						Messages.getString("ComponentUtils.FolderIsFile"), //$NON-NLS-1$
						targetDirectory.getAbsolutePath());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

			/**
			 * If target exists throw an exception
			 */
			if (targetDirectory.exists()) {

				message = MessageFormat
						.format(Messages
								.getString("ComponentUtils.TargetExists"), //$NON-NLS-1$
								sourceDirectory.getAbsolutePath(),
								targetDirectory.getAbsolutePath());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

			/**
			 * Source does not exists throw an exception
			 */
			message = MessageFormat.format(
					Messages.getString("ComponentUtils.SourceFolderNotFound"), //$NON-NLS-1$
					sourceDirectory.getAbsolutePath());
			actionProcessor.logMessage(Level.INFO, message);
			throw new ComponentUtilsException(message);

		}

	}

	/**
	 * This method renames a file from the source file to the target file.
	 * 
	 * @param sourceFileName
	 *            the source file name
	 * @param targetFileName
	 *            the target file name
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	void renameFile(String sourceFileName, String targetFileName)
			throws ComponentUtilsException {

		String srcFileName = ""; //$NON-NLS-1$
		String tarFileName = ""; //$NON-NLS-1$
		File sourceFile = null;
		File targetFile = null;

		/**
		 * Validate files
		 */
		srcFileName = validateFile(sourceFileName);
		tarFileName = validateFile(targetFileName);
		sourceFile = new File(srcFileName);
		targetFile = new File(tarFileName);

		try {

			renameFile(sourceFile, targetFile);

		} catch (ComponentUtilsException e) {

			e.printStackTrace();
			throw new ComponentUtilsException(e.getLocalizedMessage());

		}

	}

	/**
	 * This method renames a file from the source directory to the target
	 * directory.
	 * 
	 * @param sourceFile
	 *            the source file
	 * @param targetFile
	 *            the target file
	 * @throws ComponentUtilsException
	 */
	public void renameFile(File sourceFile, File targetFile)
			throws ComponentUtilsException {

		/**
		 * Verify that source is a file and target does not exists
		 */
		if (sourceFile.isFile() && !targetFile.exists()) {

			try {

				// This is the same call that moveFile makes. The difference is the existence check
				// on the target afterwards.
				FileUtils.moveFile(sourceFile, targetFile);

				/**
				 * Validate rename by ensuring the file exists
				 */
				if (!targetFile.exists()) {

					/**
					 * Target file does not exists
					 */
					message = MessageFormat.format(
							Messages
									.getString("ComponentUtils.RenameFailed"), //$NON-NLS-1$
							sourceFile.getAbsolutePath(), Messages
									.getString("ComponentUtils.RenameNotFound")); //$NON-NLS-1$
					actionProcessor.logMessage(Level.SEVERE, message);
					throw new ComponentUtilsException(message);

				}

				actionProcessor.logMessage(Level.INFO, "File renamed: " + //$NON-NLS-1$
						sourceFile.getName());

			} catch (Exception e) {

				e.printStackTrace();
				message = MessageFormat
						.format(Messages
								.getString("ComponentUtils.RenameFailed"), //$NON-NLS-1$
								sourceFile.getAbsolutePath(), e
										.getLocalizedMessage());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

		} else {

			/**
			 * Source is not a file throw an exception
			 */
			if (sourceFile.isDirectory()) {

				message = MessageFormat.format(
						Messages.getString("ComponentUtils.FileIsFolder"), //$NON-NLS-1$
						sourceFile.getAbsolutePath());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

			/**
			 * Target is a directory throw an exception
			 */
			if (targetFile.isDirectory()) {

				message = MessageFormat
						.format(Messages
								.getString("ComponentUtils.FileIsFolder"), //$NON-NLS-1$
								targetFile.getAbsolutePath());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

			/**
			 * Don't overwrite existing file
			 */
			if (targetFile.exists()) {

				message = MessageFormat.format(
						Messages.getString("ComponentUtils.TargetExists"), //$NON-NLS-1$
						sourceFile.getAbsolutePath(), targetFile
								.getAbsolutePath());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

			/**
			 * Source does not exists throw an exception
			 */
			message = MessageFormat.format(
					Messages.getString("ComponentUtils.FileNotFound"), //$NON-NLS-1$
					sourceFile.getAbsolutePath());
			actionProcessor.logMessage(Level.INFO, message);
			throw new ComponentUtilsException(message);

		}

	}

	/**
	 * This method tests that a directory can be created. If it does not
	 * exist, it is made and then deleted.
	 * 
	 * @param targetDirectory
	 *            the directory to test
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	void testDirectory(File targetDirectory) throws ComponentUtilsException {

		/**
		 * If the target is not a directory then make it and delete it again
		 */
		if (!targetDirectory.isDirectory()) {

			/**
			 * If the target exists and is a file then throw an exception
			 */
			if (targetDirectory.isFile()) {

				/**
				 * Log and throw exception
				 */
				String message = MessageFormat.format(Messages
						.getString("ComponentUtils.FolderIsFile"), //$NON-NLS-1$
						targetDirectory.getAbsolutePath());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

			/**
			 * If the path is not a directory then make force it
			 */
			try {

				FileUtils.forceMkdir(targetDirectory);

			} catch (IOException e) {

				/**
				 * Log and throw exception
				 */
				String message = ""; //$NON-NLS-1$

				e.printStackTrace();
				message = e.getLocalizedMessage();
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			} catch (NullPointerException e) {

				/**
				 * Log and throw exception
				 */
				String message = ""; //$NON-NLS-1$

				message = Messages.getString("ComponentUtils.FolderNameEmpty"); //$NON-NLS-1$
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

			/**
			 * Delete forced directory
			 */
			try {

				FileUtils.deleteDirectory(targetDirectory);

			} catch (IOException e) {

				/**
				 * Log and throw exception
				 */
				String message = ""; //$NON-NLS-1$

				e.printStackTrace();
				message = MessageFormat.format(Messages
						.getString("ComponentUtils.DeleteFolderFailed"), //$NON-NLS-1$
						targetDirectory.getAbsolutePath(), e
								.getLocalizedMessage());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);

			}

		}

	}

	/**
	 * This method validates a directory. If the validation fails then an
	 * exception is thrown.
	 *   
	 * @param directory 
	 * 			the directory to validate
	 * @return the validated directory
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	String validateDirectory(
			String directory) 
			throws ComponentUtilsException {
	
		// This is the directory check that the copy, move, rename and delete wrappers use for
		// their string paths. It rejects null or blank names and appends a trailing separator. It
		// then calls testDirectory, which creates a missing path and deletes it again. A directory
		// that already exists is left as it is.
		String message = "";
		String directoryName = "";
	
		/**
		 * If directory name is missing then throw exception
		 */
		if (directory == null) {
	
			/**
			 * Log and throw exception
			 */
			message = Messages.getString("ComponentUtils.FolderNameEmpty");
			throw new ComponentUtilsException(message);
	
		}
	
		/**
		 * If directory name is an empty string then throw exception
		 */
		directoryName = directory.trim();
		if (directoryName.compareTo("") == 0) {
	
			/**
			 * Log and throw exception
			 */
			message = Messages.getString("ComponentUtils.FolderNameEmpty");
			throw new ComponentUtilsException(message);
	
		}
	
		/**
		 * Check validate directory - ensure it ends in "/" or "\"
		 */
		StringBuilder directoryBuffer = new StringBuilder(directoryName);
		// Both slash forms are accepted as a trailing separator, so a name already ending in "/"
		// or "\" is left unchanged. Other names get the platform separator, so "C:\data" becomes
		// "C:\data\" on Windows. Callers rely on this when they append a file name directly.
		if (!directoryBuffer.toString().endsWith("/")
				&& !directoryBuffer.toString().endsWith("\\")) {
	
			directoryBuffer.append(File.separatorChar);
	
		}
	
		try {
	
			/**
			 * Make file object for directory name
			 */
			java.io.File tempDirectory = new java.io.File(directoryBuffer
					.toString());
	
			/**
			 * Test whether directory is valid
			 */
			testDirectory(tempDirectory);
	
		} catch (ComponentUtilsException e) {
			
			/**
			 * Throw exception since path is not valid
			 */
			throw e;
	
		} catch (NullPointerException e) {
	
			/**
			 * Throw exception since path is not valid
			 */
			message = Messages.getString("ComponentUtils.FolderNameEmpty");
			throw new ComponentUtilsException(message);
	
		}
	
		/**
		 * Directory name matches requirements
		 */
		directoryName = directoryBuffer.toString();
	
		// The returned name is the trimmed name plus a trailing separator. It is not the name as
		// the caller passed it.
		actionProcessor.logMessage(Level.INFO, "Validated Directory  = " + //$NON-NLS-1$
				directoryName);
	
		return directoryName;
	
	}

	/**
	 * This method validates a file name. It ensures that the name is not
	 * empty and does not denote a directory. If the validation fails then an
	 * exception is thrown.
	 * 
	 * @param file
	 * 			the file to validate
	 * @return the validated file
	 * @throws ComponentUtilsException
	 *             thrown on error
	 */
	String validateFile(String file) throws ComponentUtilsException {

		String message = ""; //$NON-NLS-1$
		String fileName = ""; //$NON-NLS-1$
	
		/**
		 * If file name is missing then throw exception
		 */
		if (file == null) {
	
			/**
			 * Log and throw exception
			 */
			message = Messages.getString("ComponentUtils.FileNameEmpty"); //$NON-NLS-1$
			throw new ComponentUtilsException(message);
	
		}
	
		/**
		 * If file name is an empty string then throw exception
		 */
		fileName = file.trim();
		if (fileName.compareTo("") == 0) { //$NON-NLS-1$
	
			/**
			 * Log and throw exception
			 */
			message = Messages.getString("ComponentUtils.FileNameEmpty"); //$NON-NLS-1$
			throw new ComponentUtilsException(message);
	
		}
	
		try {
	
			/**
			 * Make file object for file name
			 */
			java.io.File tempFile = new java.io.File(fileName);
	
			/**
			 * If the path is a directory throw exception
			 */
			if ((!tempFile.isFile()) && (tempFile.isDirectory())) {
	
				/**
				 * Log and throw exception
				 */
				message = MessageFormat.format(Messages
						.getString("ComponentUtils.FileIsFolder"), //$NON-NLS-1$
						tempFile.getAbsolutePath());
				actionProcessor.logMessage(Level.INFO, message);
				throw new ComponentUtilsException(message);
	
			}
	
		} catch (ComponentUtilsException e) {
	
			/**
			 * Throw exception since path is not valid
			 */
			throw e;
	
		} catch (NullPointerException e) {
	
			/**
			 * Throw exception since path is not valid
			 */
			message = Messages.getString("ComponentUtils.FileNameEmpty"); //$NON-NLS-1$
			throw new ComponentUtilsException(message);
	
		}
	
		/**
		 * File name matches requirements
		 */
		actionProcessor.logMessage(Level.INFO, "Validated file  = " + fileName); //$NON-NLS-1$
	
		// The trimmed name is returned, with no separator added.
		return fileName;
	
	}
}
