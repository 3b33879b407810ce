/*
 * Stand-in for the installation agent's file utilities (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.common.core.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.eclipse.core.runtime.IProgressMonitor;

public final class FileUtil {

	private FileUtil() {
	}

	public static void copyFile(File source, File dest) throws IOException {
		if (dest.getParentFile() != null) {
			dest.getParentFile().mkdirs();
		}
		Files.copy(source.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
	}

	/**
	 * Copies a directory tree.
	 *
	 * @param recursive copy subdirectories
	 * @param skipExisting leave files that already exist at the destination
	 * @param overwrite replace files that exist at the destination
	 * @param deleteSource remove the source afterwards
	 * @param preserveTime keep the modification times
	 */
	public static void copyDir(File source, File dest, boolean recursive, boolean skipExisting, boolean overwrite,
			boolean deleteSource, boolean preserveTime, String taskName, IProgressMonitor monitor) throws IOException {
		if (monitor != null) {
			monitor.subTask(taskName);
		}
		dest.mkdirs();
		File[] children = source.listFiles();
		if (children != null) {
			for (File child : children) {
				File target = new File(dest, child.getName());
				if (child.isDirectory()) {
					if (recursive) {
						copyDir(child, target, true, skipExisting, overwrite, deleteSource, preserveTime, taskName, null);
					}
				} else if (!target.exists() || (!skipExisting && overwrite)) {
					if (preserveTime) {
						Files.copy(child.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
					} else {
						Files.copy(child.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
					}
				}
				if (deleteSource && !child.isDirectory()) {
					child.delete();
				}
			}
		}
		if (deleteSource) {
			source.delete();
		}
	}
}
