package com.ibm.nex.installer.wasce.merge;

import com.ibm.cic.agent.core.api.IInvokeContext;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.common.core.utils.FileUtil;
import com.ibm.nex.installer.wasce.merge.internal.Messages;

import java.io.File;
import java.io.PrintWriter;
import java.text.MessageFormat;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * This class merges WASCE configuration files together. 
 */
public class WasceMerge {

	public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2008, 2013";
	
	/**
	 * args[0] is the source directory and args[1] is the destination directory.
	 */
	public static final int EXPECTED_ARGUMENTS = 2;
	
	public static final String COPY_TASK_NAME = "IBMCopyingAllFiles";
	public static final String DERBY_COPY_TASK_NAME = "IBMCopyDerbyFiles";
	public static final String DERBY_FOLDER_NAME = "derby";
	public static final String SECURITY_FOLDER_NAME = "security";
	public static final String GROUPS_PROPERTIES_FILE_NAME = "groups.properties";
	public static final String USERS_PROPERTIES_FILE_NAME = "users.properties";
	
	ILogger logger = IMLogger.getLogger( getClass().getCanonicalName() );

	private File srcDirectory;
	private File destDirectory;
	
	/**
	 * One FileMerger serves both merges. This relies on it clearing its map after each mergeFiles
	 * call, or the groups file would receive the user entries.
	 */
	private FileMerger fileMerger = new FileMerger();

	
	/**
	 * Copies or merges the source directory into the destination directory.
	 * @param context the invoke context
	 * @param args the arguments passed to agent user object.  Pass in a source and destination directory as expected
	 * @param writer the writer progress messages are printed to
	 * @param monitor the progress monitor
	 * @throws Exception
	 */
	public void run(IInvokeContext context, String[] args, PrintWriter writer,
			IProgressMonitor monitor) throws Exception {
		// Start time for the elapsed milliseconds in the END message.
		long startTime = System.currentTimeMillis();
		
		String startMessage = new StringBuilder( getClass().getCanonicalName() )
			.append( ": START" )
			.toString();
		logger.debug(startMessage);
		writer.println(startMessage);
		
		// Must run first: it validates the arguments and sets srcDirectory and destDirectory,
		// which everything below reads.
		setupFiles(args);
		
		// Whether the destination exists picks the mode. A missing destination gets a full copy of
		// the source. An existing one only gets its security files merged and its Derby folder
		// added. mkdir creates only the last path element, so a missing parent makes it fail and
		// raises the error below.
		if (!destDirectory.exists()) {
			//the destination does not exist yet, so copy the whole source directory
			if (!destDirectory.mkdir()) {
				String explanation = Messages.getString("WasceMerge.DestinationCannotWriteExplanation"); //$NON-NLS-1$
				String message = MessageFormat.format(Messages.getString("WasceMerge.DestinationCannotWriteMessage"), new Object[] { destDirectory.getAbsolutePath() }).toString(); //$NON-NLS-1$
				String action = MessageFormat.format(Messages.getString("WasceMerge.DestinationCannotWriteAction"), new Object[] { destDirectory.getAbsolutePath() }).toString(); //$NON-NLS-1$
				
				throw new CoreException(IMStatusFactory.createErrorStatus(explanation, action, message));
			} else {
				FileUtil.copyDir(srcDirectory, destDirectory, true, false, true, false, true, COPY_TASK_NAME, monitor);
			}
				
		} else {
			String mergeMessage = "STARTING FILE MERGE";
			logger.debug(mergeMessage);
			writer.println(mergeMessage);
			//perform the merge on the selected files
			mergeFiles(monitor);
			mergeMessage = "MERGE COMPLETE";
			logger.debug(mergeMessage);
			writer.println(mergeMessage);
		}
		
		String endMessage = new StringBuilder( getClass().getCanonicalName() )
				.append( ": END. (Completed in " )
				.append( System.currentTimeMillis() - startTime )
				.append( " ms)")
				.toString();
		
		logger.debug(endMessage);
		writer.println(endMessage);
	}
	
	private void setupFiles(String[] args) throws CoreException {
		if (args.length != EXPECTED_ARGUMENTS) {
			String explanation = Messages.getString("WasceMerge.InvalidNumberOfArgumentsExplanation");  //$NON-NLS-1$
			String message = MessageFormat.format(Messages.getString("WasceMerge.InvalidNumberOfArgumentsMessage"), new Object[] {EXPECTED_ARGUMENTS, args.length}).toString(); //$NON-NLS-1$
			String action = Messages.getString("WasceMerge.InvalidNumberOfArgumentsAction"); //$NON-NLS-1$
			
			throw new CoreException(IMStatusFactory.createErrorStatus(explanation, action, message));
		}
		
		// Null or empty paths are rejected before any File is built.
		if (args[0] == null || args[0].isEmpty() ||
			args[1] == null || args[1].isEmpty()) {
			String explanation = Messages.getString("WasceMerge.InvalidArgumentsExplanation");  //$NON-NLS-1$
			String message = Messages.getString("WasceMerge.InvalidArgumentsMessage"); //$NON-NLS-1$
			String action = Messages.getString("WasceMerge.InvalidArgumentsAction"); //$NON-NLS-1$
			
			throw new CoreException(IMStatusFactory.createErrorStatus(explanation, action, message));
		}
		
		setSource(args[0]);
		setDest(args[1]);
	}
	
	/**
	 * Sets the source folder path to copy from
	 * @param src the path for the source folder
	 * @throws CoreException 
	 */
	private void setSource(String src) throws CoreException {
		srcDirectory = new File(src);
		
		// Only the source must already be a directory. The destination is not checked because run
		// treats a missing destination as a fresh copy.
		if (!srcDirectory.isDirectory()) {
			String explanation = Messages.getString("WasceMerge.InvalidSourceLocationExplanation");  //$NON-NLS-1$
			String message = Messages.getString("WasceMerge.InvalidSourceLocationMessage"); //$NON-NLS-1$
			String action = Messages.getString("WasceMerge.InvalidSourceLocationAction"); //$NON-NLS-1$
			
			throw new CoreException(IMStatusFactory.createErrorStatus(explanation, action, message));
		}
	}
	
	/**
	 * Sets the destination folder path to copy to
	 * @param dest the path for the destination folder
	 */
	private void setDest(String dest) {
		destDirectory = new File(dest);
	}
	
	/**
	 * Merges the security files of the source and destination folders and copies the Derby folder if missing
	 * @param monitor the progress monitor
	 * @throws CoreException 
	 */
	private void mergeFiles(IProgressMonitor monitor) throws CoreException {
		String sourceDirectoryPath = srcDirectory.getAbsolutePath();
		
		// Appending the separator lets names be joined by concatenation, so "/opt/src" becomes
		// "/opt/src/" and then "/opt/src/security". Paths that already end with it, such as a
		// root, are left alone.
		if (!sourceDirectoryPath.endsWith(File.separator)) {
			sourceDirectoryPath = new StringBuilder( sourceDirectoryPath )
									.append( File.separator )
									.toString();
		}
		
		String destDirectoryPath = destDirectory.getAbsolutePath();
		
		if (!destDirectoryPath.endsWith(File.separator)) {
			destDirectoryPath = new StringBuilder( destDirectoryPath )
									.append( File.separator )
									.toString();
		}
		
		//merge users and group security files together
		File destSecurityDirectory = new File( new StringBuilder(destDirectoryPath).append(SECURITY_FOLDER_NAME).toString() );
		
		// Gives the copies in performMerge a target directory when the destination has no security
		// folder yet.
		if (!destSecurityDirectory.exists()) {
			destSecurityDirectory.mkdir();
		}
		
		File sourceUsersFile = new File( new StringBuilder(sourceDirectoryPath)
				.append(SECURITY_FOLDER_NAME)
				.append(File.separator)
				.append(USERS_PROPERTIES_FILE_NAME).toString() 
		);
		
		File sourceGroupsFile = new File( new StringBuilder(sourceDirectoryPath)
			.append(SECURITY_FOLDER_NAME)
			.append(File.separator)
			.append(GROUPS_PROPERTIES_FILE_NAME).toString() 
		);
		
		File destUsersFile = new File( new StringBuilder(destDirectoryPath)
			.append(SECURITY_FOLDER_NAME)
			.append(File.separator)
			.append(USERS_PROPERTIES_FILE_NAME).toString() 
		);
		
		File destGroupsFile = new File( new StringBuilder(destDirectoryPath)
			.append(SECURITY_FOLDER_NAME)
			.append(File.separator)
			.append(GROUPS_PROPERTIES_FILE_NAME).toString() 
		);
		
		// Each file pair is merged separately. If the destination file exists, the source file
		// must exist too, or FileMerger throws its missing-file error.
		performMerge(sourceUsersFile, destUsersFile);
		
		performMerge(sourceGroupsFile, destGroupsFile);
		
		//copy the Derby folder if one is not present in the destination folder
		File sourceDerbyDirectory = new File( new StringBuilder(sourceDirectoryPath)
			.append(DERBY_FOLDER_NAME).toString()
		);
		
		File destDerbyDirectory = new File( new StringBuilder(destDirectoryPath)
			.append(DERBY_FOLDER_NAME).toString()
		);
		
		try {
			// An existing Derby directory is left untouched, and nothing inside it is merged or
			// overwritten.
			if (!destDerbyDirectory.isDirectory()) {
				FileUtil.copyDir(sourceDerbyDirectory, destDerbyDirectory, true, false, true, false, true, DERBY_COPY_TASK_NAME, monitor);
			}
		} catch (Exception e) {
			String explanation = Messages.getString("WasceMerge.UnableToCopyDerbyDirectoryExplanation");  //$NON-NLS-1$
			String message = MessageFormat.format(Messages.getString("WasceMerge.UnableToCopyDerbyDirectoryMessage"), new Object[] { destDerbyDirectory.getAbsolutePath() }).toString(); //$NON-NLS-1$
			String action = Messages.getString("WasceMerge.UnableToCopyDerbyDirectoryAction"); //$NON-NLS-1$
			
			throw new CoreException(IMStatusFactory.createErrorStatus(explanation, action, message));
		}
			
	}
	
	/**
	 * Perform the merge accordingly.  If the destination file does not exist, then copy the source file as is.  Otherwise, merge the 
	 * contents together.
	 * @param sourceFile the source file to be merged with the destination file
	 * @param destFile the destination file to be merged with the source file
	 * @throws CoreException 
	 */
	private void performMerge(File sourceFile, File destFile) throws CoreException {
		if (sourceFile == null || destFile == null) {
			String explanation = Messages.getString("WasceMerge.MergeFilesUninitializedExplanation");  //$NON-NLS-1$
			String message = Messages.getString("WasceMerge.MergeFilesUninitializedMessage"); //$NON-NLS-1$
			String action = Messages.getString("WasceMerge.MergeFilesUninitializedAction"); //$NON-NLS-1$
			
			throw new CoreException(IMStatusFactory.createErrorStatus(explanation, action, message));
		}
		
		// An existing destination file is merged, with its own values winning over the source for
		// shared keys. Otherwise the source file is copied unchanged.
		if (destFile.isFile()) {
			fileMerger.mergeFiles(sourceFile, destFile);
		} else {
			//perform a copy
			try {
				FileUtil.copyFile(sourceFile, destFile);
			} catch (Exception e) {
				String explanation = Messages.getString("WasceMerge.UnableToCopyFileExplanation");  //$NON-NLS-1$
				String message = MessageFormat.format(Messages.getString("WasceMerge.UnableToCopyFileMessage"), new Object[] { sourceFile.getAbsolutePath(), destFile.getAbsolutePath() } ).toString(); //$NON-NLS-1$
				String action = Messages.getString("WasceMerge.UnableToCopyFileAction"); //$NON-NLS-1$
				
				throw new CoreException(IMStatusFactory.createErrorStatus(explanation, action, message));
			}
		}
	}
}
