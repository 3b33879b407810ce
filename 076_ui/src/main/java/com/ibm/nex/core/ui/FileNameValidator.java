package com.ibm.nex.core.ui;

import org.eclipse.core.runtime.IStatus;

/**
 * A validator for file names. Checks on the provided file name are
 * delegated to com.ibm.nex.core.util.FileNameValidator.
 * 
 * @deprecated Replaced by com.ibm.nex.core.util.FileNameValidator
 * 
 *
 */
@Deprecated
public class FileNameValidator {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	

	private static com.ibm.nex.core.util.FileNameValidator delegate = new com.ibm.nex.core.util.FileNameValidator();
			
	/**
	 * These lists are not used by the checks in this class, which rely only on the delegate.
	 */
	public final static String INVALID_UNIX_CHARACTERS = "\\\"\':*?^<>|";
	
	public final static String INVALID_WINDOWS_CHARACTERS = "/\"\'*?^<>|";

	/**
	 * Whether or not the provided file name complies with Unix file name requirements.
	 * @param fileName the file name to check.
	 * 
	 * @return whether or not the string complies with Unix file name requirements.
	 */
	public static boolean isUnixFileName ( String fileName ) {
		return delegate.isUnixFileName(fileName);
	}
	
	/**
	 * If there is a problem with using the provided file name on a Unix system, return a {@link IStatus} with the error, otherwise return {@code IStatus#OK_STATUS}.
	 * @param fileName the file name to check.
	 * 
	 * @return the status.
	 */
	public static IStatus validateUnixFileName ( String fileName ) {
		return delegate.validateUnixFileName(fileName);
	}

	/**
	 * Whether or not the provided file name complies with Unix file name requirements.
	 * @param fileName the file name to check.
	 * 
	 * @return whether or not the string complies with Unix file name requirements.
	 */
	public static boolean isValidUnixFileName ( String fileName ) {
		return validateUnixFileName(fileName).isOK();
	}
	
	/**
	 * Whether or not the provided file name complies with Windows file name requirements.
	 * @param fileName the file name to check.
	 * 
	 * @return whether or not this is a valid Windows file name.
	 */
	public static boolean isWindowsFileName ( String fileName ) {
		return delegate.isWindowsFileName(fileName);
	}
	
	/**
	 * If there is a problem using the provided filename on Windows, returns a status with the error, otherwise return {@code IStatus#OK_STATUS}.
	 * @param fileName the file name to check.
	 * 
	 * @return the status.
	 */
	public static IStatus validateWindowsFileName ( String fileName ) {
		return delegate.validateWindowsFileName(fileName);
	}

	/**
	 * Whether or not the provided file name complies with Windows file name requirements.
	 * @param fileName the file name to check.
	 * 
	 * @return whether or not this is a valid Windows file name.
	 */
	public static boolean isValidWindowsFileName ( String fileName ) {
		return validateWindowsFileName(fileName).isOK();
	}
	
	/**
	 * Whether or not the provided file name complies with any file name requirements.
	 * @param fileName
	 * @return
	 */
	public static boolean isValidFileName (String fileName){
		// A name passes if it is valid for either platform, so names valid on only one system are
		// accepted.
		if (isValidUnixFileName(fileName) || isValidWindowsFileName(fileName)){
			return true;
		}
		return false;

	}
	
	/**
	 * If there is a problem using the provided dataset name, return a {@link IStatus} with the error, otherwise return {@code IStatus#OK_STATUS}.
	 * @param datasetName the dataset name to check.
	 * 
	 * @return the status.
	 */
	public static IStatus validateDatasetName ( String datasetName ) {
		return delegate.validateDatasetName(datasetName);
	}
	
	/**
	 * Whether or not the provided dataset name is valid.
	 * @param datasetName the dataset name to check.
	 * 
	 * @return whether or not this is a valid dataset name.
	 */
	public static boolean isValidDatasetName ( String datasetName ) {
		return validateDatasetName(datasetName).isOK();
		
	}
	
	/**
	 * Only static methods are offered, so the class is never instantiated.
	 */
	private FileNameValidator() {
	}
	

}
