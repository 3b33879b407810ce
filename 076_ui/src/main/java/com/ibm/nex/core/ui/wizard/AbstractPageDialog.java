package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.dialog.AbstractPropertyContextDialog;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog showing one wizard page: the page made by {@link #createPage()} fills the dialog area,
 * its messages go to the title area and its completeness enables the OK button. A dialog whose
 * {@link #createPage()} gives none fills its area and enables its buttons itself.
 */
public abstract class AbstractPageDialog extends AbstractPropertyContextDialog {

	private DialogWrapperPage page;

	/**
	 * The OK button, for subclasses that create it themselves.
	 */
	protected Button okButton;

	public AbstractPageDialog(Shell parentShell, String name, String title, String message) {
		super(parentShell, name, title, message);
	}

	public AbstractPageDialog(Shell parentShell, String name, String title, String message, Image image) {
		super(parentShell, name, title, message, image);
	}

	/**
	 * Creates the page the dialog shows.
	 */
	public abstract DialogWrapperPage createPage();

	public DialogWrapperPage getWizardPage() {
		return page;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		// The dialog's own title, message and image are shown before the page exists;
		// updateMessage may replace them later.
		setDialogElements();
		page = createPage();
		if (page == null) {
			// a dialog that fills its area itself (AddRelatedTablesToADDialog) has no page
			return dialogArea;
		}
		// The page learns its dialog before its controls are made, so it can report messages and
		// completeness from createControl on.
		page.setDialog(this);
		// createPage must give an IWizardPage; any other page fails here with a
		// ClassCastException.
		IWizardPage wizardPage = (IWizardPage) page;
		wizardPage.createControl(dialogArea);
		Control control = wizardPage.getControl();
		// Layout data the page set itself is kept; otherwise the page fills the dialog area.
		if (control != null && control.getLayoutData() == null) {
			control.setLayoutData(new GridData(GridData.FILL_BOTH));
		}
		return dialogArea;
	}

	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		if (page == null) {
			return contents;
		}
		// This runs after super.createContents, since the title area and the OK button exist only
		// then.
		updateMessage();
		setPageComplete(((IWizardPage) page).isPageComplete());
		return contents;
	}

	/**
	 * Shows the page's error message, or else its message, in the title area.
	 */
	public void updateMessage() {
		// Before the shell exists there is no title area to write to.
		if (page == null || getShell() == null) {
			return;
		}
		IWizardPage wizardPage = (IWizardPage) page;
		String errorMessage = wizardPage.getErrorMessage();
		if (errorMessage != null) {
			setErrorMessage(errorMessage);
			return;
		}
		setErrorMessage(null);
		String message = wizardPage.getMessage();
		if (message != null) {
			int type = wizardPage instanceof IMessageProvider ? ((IMessageProvider) wizardPage).getMessageType() : IMessageProvider.NONE;
			setMessage(message, type);
		} else {
			// With no page message, the dialog's own title, message and image come back.
			setDialogElements();
		}
	}

	/**
	 * Enables the OK button when the page is complete.
	 */
	public void setPageComplete(boolean complete) {
		// Null before the button bar is made; a disposed button is left alone.
		Button okButton = getButton(IDialogConstants.OK_ID);
		if (okButton != null && !okButton.isDisposed()) {
			okButton.setEnabled(complete);
		}
	}
}
