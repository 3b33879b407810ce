/*
 * Opens SWT file and folder dialogs and returns whatever path the dialog's open gives back.
 * Opening and saving a file share one helper that differs only in the dialog style. Saving also
 * turns on the dialog's overwrite confirmation.
 */
package com.ibm.nex.core.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Opens the system file and folder browsers; each method returns the chosen path, or
 * <code>null</code> when the user cancels.
 */
public class FileSystemBrowseUtility {

	public static String openFileSystemFile(Shell shell, String[] filterExtensions, String[] filterNames) {
		return browseFile(shell, SWT.OPEN, filterExtensions, filterNames);
	}

	public static String saveFileSystemFile(Shell shell, String[] filterExtensions, String[] filterNames) {
		return browseFile(shell, SWT.SAVE, filterExtensions, filterNames);
	}

	public static String openFileSystemFolder(Shell shell, String title, String message, String filterPath) {
		DirectoryDialog dialog = new DirectoryDialog(shell, SWT.OPEN);
		dialog.setText(title);
		dialog.setMessage(message);
		dialog.setFilterPath(filterPath);
		return dialog.open();
	}

	/**
	 * Overwrite confirmation is switched on only in SAVE style, so saving over an existing file
	 * asks first, while opening never does.
	 */
	private static String browseFile(Shell shell, int style, String[] filterExtensions, String[] filterNames) {
		FileDialog dialog = new FileDialog(shell, style);
		dialog.setFilterExtensions(filterExtensions);
		dialog.setFilterNames(filterNames);
		dialog.setOverwrite(style == SWT.SAVE);
		return dialog.open();
	}
}
