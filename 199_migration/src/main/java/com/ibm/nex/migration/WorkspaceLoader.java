package com.ibm.nex.migration;

import java.io.FileNotFoundException;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This is a utility that loads eclipse file resource models into the
 * workspace
 *
 */
public interface WorkspaceLoader {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";  //$NON-NLS-1$

	/**
	 * Load a dam file from within a project into the workspace
	 * 
	 * @param folderFileMap
	 *            folder to file mapping
	 * @param damFolder
	 *            folder path
	 * @param damFileName
	 *            name of rdam file
	 * @return the loaded resource
	 * @throws FileNotFoundException
	 * @throws CoreException
	 */
	public Resource ecoreLoadFromFile(Properties folderFileMap,
			String damFolder, String damFileName) throws FileNotFoundException,
			CoreException;

	/**
	 * Load a dam file from within a project into the workspace
	 * 
	 * @param damFolder
	 *            folder path
	 * @param damFileName
	 *            name of rdam file excluding the file extension
	 * @param damFileExtension
	 *            the extension you enter damFileName without the extension
	 *            included in the damFileName string
	 * @return the loaded resource
	 * @throws FileNotFoundException
	 * @throws CoreException
	 */
	public Resource ecoreLoadFromFile(String damFolder, String damFileName,
			String damFileExtension) throws FileNotFoundException,
			CoreException;

	
	/**
	 * Load a dam file from within a project into the workspace
	 * 
	 * @param damFolder
	 *            folder path
	 * @param damFileName
	 *            name of rdam file
	 * 
	 * @return the loaded resource
	 * @throws FileNotFoundException
	 * @throws CoreException
	 */
	public Resource ecoreLoadFromFile(String damFolder, String damFileName)
	throws FileNotFoundException,
	CoreException;	
}
