package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.xml.schema.common.FileBaseType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Lets the user choose another Optim file, by one of the file selection methods, in place of a
 * source file that is no longer valid.
 */
public class ReplaceOptimFileOptionsDialog extends AbstractTitleAreaDialog {

	protected FileSelectionMethodPage page;

	private String serverName;

	private String fileName;

	public ReplaceOptimFileOptionsDialog(Shell parentShell, String title, String message, String description) {
		this(parentShell, title, message, description, null, null);
	}

	/**
	 * @param serverName the server of the file being replaced, or null
	 * @param fileName the file being replaced, shown first in the file history
	 */
	public ReplaceOptimFileOptionsDialog(Shell parentShell, String title, String message, String description,
			String serverName, String fileName) {
		super(parentShell, title, message, description);
		this.serverName = serverName;
		this.fileName = fileName;
		// The dialog is made resizable; the page's control gets FILL_BOTH below to follow the
		// size.
		setShellStyle(getShellStyle() | SWT.RESIZE);
	}

	/**
	 * Creates the page the dialog shows.
	 */
	public FileSelectionMethodPage getFileSelectionPage() {
		// Each call builds a new page and replaces the field that okPressed and getFileBaseType
		// read. A later call leaves them on a page without a control.
		page = new ReplaceFileSelectionPage("ReplaceFileSelectionPage", true, serverName, fileName); //$NON-NLS-1$
		return page;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		setDialogElements();
		FileSelectionMethodPage selectionPage = getFileSelectionPage();
		// The page needs a context before createControl; one already set is kept.
		if (selectionPage.getContext() == null) {
			selectionPage.setContext(new PropertyContext());
		}
		selectionPage.createControl(dialogArea);
		// Layout data is set only if the page set none, so the page's own layout wins.
		if (selectionPage.getControl() != null && selectionPage.getControl().getLayoutData() == null) {
			selectionPage.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
		}
		// The history is filled after the controls exist.
		selectionPage.initHistory();
		return dialogArea;
	}

	/**
	 * Closes only once a valid file is chosen; else the page's error stays shown.
	 */
	@Override
	protected void okPressed() {
		// This needs createDialogArea to have run; page is null before. Returning keeps the dialog
		// open.
		if (!page.isPageComplete()) {
			setErrorMessage(page.getErrorMessage());
			return;
		}
		// The history is saved only on a successful OK.
		page.saveSelectionMethodHistory();
		super.okPressed();
	}

	/**
	 * @return the file chosen, or null
	 */
	public FileBaseType getFileBaseType() {
		// This throws if called before the dialog area exists.
		return page.getFileBaseType();
	}
}
