/*
 * Stand-in for the installer's file service (com.installshield.wizard, not served by any registry):
 * only the members this project calls.
 */
package com.installshield.wizard.service.file;

import com.installshield.wizard.service.ServiceException;

public interface FileService {

	/** getDirectoryList filter: files only. */
	int FILES = 0;
	/** getDirectoryList filter: directories only. */
	int DIRECTORIES = 1;
	/** getDirectoryList filter: files and directories. */
	int FILES_AND_DIRECTORIES = 2;

	boolean fileExists(String name) throws ServiceException;

	/** The names of the entries of the directory that pass the filter. */
	String[] getDirectoryList(String directory, int filter) throws ServiceException;

	String getSeparator() throws ServiceException;

	String getParent(String name) throws ServiceException;

	void deleteFile(String name) throws ServiceException;

	/** Deletes the directory, only when it is empty if onlyIfEmpty, read-only entries too if removeReadOnly. */
	void deleteDirectory(String directory, boolean onlyIfEmpty, boolean removeReadOnly) throws ServiceException;

	boolean isDirectoryWritable(String directory) throws ServiceException;

	long getFileSize(String name) throws ServiceException;

	long calculateDirectorySize(String directory) throws ServiceException;
}
