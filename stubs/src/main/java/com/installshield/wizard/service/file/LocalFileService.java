/*
 * Stand-in for the installer's file service (com.installshield.wizard, not served by any
 * registry): works on the local file system.
 */
package com.installshield.wizard.service.file;

import java.io.File;

import com.installshield.wizard.service.ServiceException;

public class LocalFileService implements FileService {

	public boolean fileExists(String name) {
		return new File(name).exists();
	}

	public String[] getDirectoryList(String directory, int filter) throws ServiceException {
		File[] entries = new File(directory).listFiles();
		if (entries == null) {
			throw new ServiceException("Not a readable directory: " + directory);
		}
		java.util.List<String> names = new java.util.ArrayList<String>();
		for (File entry : entries) {
			// A filter other than the three constants works as FILES: for 5, (5 == DIRECTORIES) is
			// false, so only entries that are not directories pass.
			if (filter == FILES_AND_DIRECTORIES || (filter == DIRECTORIES) == entry.isDirectory()) {
				names.add(entry.getName());
			}
		}
		return names.toArray(new String[names.size()]);
	}

	public String getSeparator() {
		return File.separator;
	}

	public String getParent(String name) {
		return new File(name).getParent();
	}

	public void deleteFile(String name) throws ServiceException {
		File file = new File(name);
		if (file.exists() && !file.delete()) {
			throw new ServiceException("Cannot delete " + name);
		}
	}

	public void deleteDirectory(String directory, boolean onlyIfEmpty, boolean removeReadOnly) throws ServiceException {
		File dir = new File(directory);
		String[] children = dir.list();
		// A path that is missing or is not a directory is passed over without an exception.
		if (children == null) {
			return;
		}
		if (children.length > 0) {
			if (onlyIfEmpty) {
				return;
			}
			for (File child : dir.listFiles()) {
				if (child.isDirectory()) {
					deleteDirectory(child.getPath(), false, removeReadOnly);
				} else {
					if (!child.canWrite() && !removeReadOnly) {
						throw new ServiceException("Read-only file " + child);
					}
					deleteFile(child.getPath());
				}
			}
		}
		if (!dir.delete()) {
			throw new ServiceException("Cannot delete " + directory);
		}
	}

	public boolean isDirectoryWritable(String directory) {
		File dir = new File(directory);
		return dir.isDirectory() && dir.canWrite();
	}

	public long getFileSize(String name) {
		return new File(name).length();
	}

	public long calculateDirectorySize(String directory) {
		long size = 0;
		File[] entries = new File(directory).listFiles();
		if (entries != null) {
			for (File entry : entries) {
				size += entry.isDirectory() ? calculateDirectorySize(entry.getPath()) : entry.length();
			}
		}
		return size;
	}
}
