package com.ibm.nex.core.ui.wizard;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.FileDialog;

/**
 * A wizard page on which the user picks one or more files: it keeps the chosen files as file URIs,
 * and whether a file must exist or be writable.
 */
public abstract class AbstractFileSelectionPage extends AbstractPropertyContextWizardPage {

	private List<URI> fileURIs = new ArrayList<URI>();

	/**
	 * By default a file must be given and must exist, and it need not be writable.
	 */
	private boolean required = true;

	private boolean selectedFileMustExist = true;

	private boolean selectedFileMustBeWritable = false;

	/**
	 * Empty by default, so the file dialog gets no filter patterns.
	 */
	private List<String> extensions = new ArrayList<String>();

	/**
	 * The file name shown when the page first becomes visible.
	 */
	protected String initialFileName;

	public AbstractFileSelectionPage(String pageName) {
		super(pageName);
	}

	public AbstractFileSelectionPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Opens the dialog in which the user picks files.
	 */
	protected abstract void showFileDialog();

	/**
	 * Opens a file dialog with the given text and style; the caller reads the choice from the
	 * returned dialog.
	 */
	protected FileDialog showFileDialog(String text, int style) {
		FileDialog dialog = new FileDialog(getShell(), style);
		dialog.setText(text);
		// The dialog offers the patterns in list order.
		dialog.setFilterExtensions(extensions.toArray(new String[extensions.size()]));
		// open blocks until the user closes the dialog, so the choice is readable from the
		// returned dialog.
		dialog.open();
		return dialog;
	}

	/**
	 * Replaces the chosen files with the given file names.
	 */
	protected void fillFileURIs(List<String> fileNames) {
		// Cleared first, so an empty list leaves no file chosen.
		fileURIs.clear();
		for (String fileName : fileNames) {
			// Relative names are made absolute against the working directory first. For example,
			// a.svc becomes a file URI of <working dir>/a.svc.
			fileURIs.add(URI.createFileURI(new File(fileName).getAbsolutePath()));
		}
	}

	/**
	 * Replaces the chosen files with the file named by the given text; an empty text chooses none.
	 * 
	 * @throws IllegalArgumentException if no file URI can be made of the text
	 */
	protected void fillFileURIs(String text) {
		List<String> fileNames = new ArrayList<String>();
		// Trimmed, so " a.svc " names a.svc. Blank or null text chooses no file.
		if (text != null && !text.trim().isEmpty()) {
			fileNames.add(text.trim());
		}
		fillFileURIs(fileNames);
	}

	/**
	 * Sets the file name patterns the file dialog offers, such as <code>*.svc</code>.
	 */
	public void setExtensions(List<String> extensions) {
		// Keeps the given list itself, so later changes to it reach the next dialog.
		this.extensions = extensions;
	}

	public List<URI> getFileURIs() {
		return fileURIs;
	}

	/**
	 * Returns the first chosen file, or <code>null</code> when none is chosen.
	 */
	public URI getFileURI() {
		return fileURIs.isEmpty() ? null : fileURIs.get(0);
	}

	public boolean isRequired() {
		return required;
	}


	public void setRequired(boolean required) {
		this.required = required;
	}

	public boolean isSelectedFileMustExist() {
		return selectedFileMustExist;
	}

	public void setSelectedFileMustExist(boolean selectedFileMustExist) {
		this.selectedFileMustExist = selectedFileMustExist;
	}

	public boolean isSelectedFileMustBeWritable() {
		return selectedFileMustBeWritable;
	}


	public void setSelectedFileMustBeWritable(boolean selectedFileMustBeWritable) {
		this.selectedFileMustBeWritable = selectedFileMustBeWritable;
	}

	/**
	 * Returns whether the chosen file can be written: an existing file must be writable, a new
	 * one must lie in a writable directory.
	 */
	public boolean isSelectedFileWritable() {
		URI fileURI = getFileURI();
		// No chosen file counts as not writable.
		if (fileURI == null) {
			return false;
		}
		File file = new File(fileURI.toFileString());
		if (file.exists()) {
			return file.canWrite();
		}
		// getAbsoluteFile comes first because a bare name like out.txt has a null parent, but its
		// absolute form has the working directory as parent.
		File directory = file.getAbsoluteFile().getParentFile();
		return directory != null && directory.isDirectory() && directory.canWrite();
	}

}
