package com.ibm.nex.design.dir.ui.dialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A tab of an {@link AbstractTableSpecificationTabDialog}. The tab's control comes from
 * {@link #doCreateControl(Composite)}; it is built by the constructor unless the subclass asks to
 * build it later. The dialog asks the tab to validate, save, undo and confirm a close, and
 * refreshes its buttons whenever the tab's modified flag is set.
 */
public abstract class AbstractTableSpecificationTab extends CTabItem {

	protected AbstractTableSpecificationTabDialog parentDialog;

	protected boolean readOnly;

	private boolean modified;

	private String errorMessage;

	public AbstractTableSpecificationTab(CTabFolder tabFolder, AbstractTableSpecificationTabDialog parentDialog, String title) {
		this(tabFolder, parentDialog, title, true);
	}

	/**
	 * Pass false when doCreateControl needs the subclass's own fields. Those fields are not yet
	 * initialised while this constructor runs, so the subclass must call
	 * setControl(createControl(...)) itself afterwards.
	 */
	public AbstractTableSpecificationTab(CTabFolder tabFolder, AbstractTableSpecificationTabDialog parentDialog, String title,
			boolean createControl) {
		super(tabFolder, SWT.NONE);
		// The dialog is set before the control is built, so doCreateControl and setModified can
		// already use it.
		this.parentDialog = parentDialog;
		setText(title);
		if (createControl) {
			setControl(createControl(tabFolder));
		}
	}

	protected Control createControl(Composite parent) {
		return doCreateControl(parent);
	}

	protected abstract Composite doCreateControl(Composite parent);

	protected abstract boolean doValidate();

	/**
	 * Validates the tab; an invalid tab is marked with the error image.
	 */
	public boolean validate() {
		boolean valid = doValidate();
		setErrorTab(!valid);
		return valid;
	}

	public void setErrorTab(boolean error) {
		// A null image removes the error mark.
		setImage(error ? getDisplay().getSystemImage(SWT.ICON_ERROR) : null);
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		// Every change of the flag refreshes the dialog's OK button, so parentDialog must not be
		// null here.
		this.modified = modified;
		parentDialog.updateOkButton();
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * Asks whether the tab may be left; the default lets it go.
	 */
	public boolean confirmClose() {
		return true;
	}

	/**
	 * Saves the tab's edits; subclasses write their model first, then call this to clear the flag.
	 */
	public void doSave() {
		setModified(false);
	}

	/**
	 * Drops the tab's edits; the default only clears the flag.
	 */
	public void undoChanges() {
		setModified(false);
	}

	/**
	 * Left empty so this SWT widget may be subclassed; the default check rejects subclasses
	 * outside SWT.
	 */
	@Override
	protected void checkSubclass() {
	}
}
