package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.util.FileNameValidator;

import java.io.File;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;

/**
 * A wizard page on which the user names one file, by typing it or by browsing for it.
 */
public class FileSelectionPage extends AbstractFileSelectionPage implements ModifyListener, SelectionListener {

	protected FileSelectionPanel panel;

	/**
	 * Whether a typed name is taken with the default suffix appended when it has none.
	 */
	private boolean allowsEnhancedFileName;

	public FileSelectionPage(String pageName) {
		super(pageName);
	}

	public FileSelectionPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public FileSelectionPanel getPanel() {
		return panel;
	}

	@Override
	public void createControl(Composite parent) {
		panel = new FileSelectionPanel(parent, SWT.NONE);
		panel.getFileText().addModifyListener(this);
		panel.getBrowseButton().addSelectionListener(this);
		setControl(panel);
		// The page stays incomplete until the text first changes, even when no file is required.
		setPageComplete(false);
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		// The initial name goes in only when the field is empty, so earlier text survives. setText
		// fires modifyText, which validates.
		if (initialFileName != null && !initialFileName.isEmpty() && panel.getFileText().getText().isEmpty()) {
			panel.getFileText().setText(initialFileName);
		}
	}

	/**
	 * Returns the suffix a new file name gets; <code>null</code> when there is none.
	 */
	protected String getDefaultSuffix() {
		return null;
	}

	/**
	 * When set, a typed name is taken as {@link FileNameValidator#formatTargetFileName} makes it
	 * with the default suffix.
	 */
	public void setAllowsEnhancedFileName(boolean allowsEnhancedFileName) {
		this.allowsEnhancedFileName = allowsEnhancedFileName;
	}

	public void modifyText(ModifyEvent event) {
		try {
			String text = panel.getFileText().getText();
			// With enhanced names on, the formatted name becomes the chosen file, while the field
			// still shows what was typed.
			fillFileURIs(allowsEnhancedFileName ? FileNameValidator.formatTargetFileName(text, getDefaultSuffix()) : text);
		} catch (IllegalArgumentException e) {
			setErrorMessage(Messages.FileSelectionPage_selectFileMessage);
			setPageComplete(false);
			return;
		}
		validatePage();
	}

	/**
	 * Checks the chosen file and shows what is wrong with it.
	 */
	protected void validatePage() {
		URI fileURI = getFileURI();
		if (fileURI == null) {
			// An empty name is no error; the page is complete exactly when no file is required.
			setErrorMessage(null);
			setPageComplete(!isRequired());
			return;
		}
		String errorMessage = null;
		File file = new File(fileURI.toFileString());
		// A file that must exist is checked for existence and for being a file. Writability is
		// tested only for files that need not exist.
		if (isSelectedFileMustExist()) {
			if (!file.exists()) {
				errorMessage = Messages.FileSelectionPage_selectFileMessage;
			} else if (!file.isFile()) {
				errorMessage = Messages.FileSelectionPage_selectionNotFileMessage;
			}
		} else if (file.isDirectory()) {
			errorMessage = Messages.FileSelectionPage_selectionNotFileMessage;
		} else if (isSelectedFileMustBeWritable() && !isSelectedFileWritable()) {
			errorMessage = Messages.FileSelectionPage_selectionNotWritableMessage;
		}
		// Any chosen file marks the page dirty, valid or not; an empty name does not.
		setDirty(true);
		setErrorMessage(errorMessage);
		setPageComplete(errorMessage == null);
	}

	@Override
	protected void showFileDialog() {
		FileDialog dialog = showFileDialog(Messages.FileSelectionPage_selectFileMessage,
				isSelectedFileMustExist() ? SWT.OPEN : SWT.SAVE);
		String fileName = dialog.getFileName();
		// Without a file name, the field is left as it was.
		if (fileName != null && !fileName.isEmpty()) {
			// Filter path and name join into the full path. Setting the text fires modifyText,
			// which validates.
			panel.getFileText().setText(new File(dialog.getFilterPath(), fileName).getPath());
		}
	}

	public void widgetSelected(SelectionEvent event) {
		if (event.getSource() == panel.getBrowseButton()) {
			browseButtonWidgetSelected(event);
		}
	}

	/**
	 * Called when the browse button is pressed: shows the file dialog.
	 */
	protected void browseButtonWidgetSelected(SelectionEvent event) {
		showFileDialog();
	}

	public void widgetDefaultSelected(SelectionEvent event) {
		// A default selection acts as a press.
		widgetSelected(event);
	}
}
