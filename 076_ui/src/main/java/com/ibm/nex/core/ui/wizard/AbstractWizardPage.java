package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.core.ui.editors.AbstractEditor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * An abstract implementation of the WizardPage class. It should be the super
 * class for all wizard pages in Optim applications.
 * <p>
 */
public abstract class AbstractWizardPage extends WizardPage implements WizardAction, SkippableWizardPage, SummaryDataProvider, DialogWrapperPage {

	/**
	 * The copyright string
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * The page dirty flag.
	 */
	private boolean dirty = false;

	/**
	 * A flag indicating that the page needs to interact with wizard mediator to
	 * determine next page.
	 */
	private boolean needMediation = false;

	/**
	 * The flag for indicating that the page is skipped.
	 */
	private boolean skip = false;

	/**
	 * The editor where this page lives.
	 */
	private AbstractEditor editor = null;

	/**
	 * Dialog owning this page when used as a wizard page
	 */
	private AbstractPageDialog dialog = null;

	/**
	 * Returns whether the content of the page is dirty.
	 * 
	 * @return <code>true</code> if the page content is dirty; otherwise, <code>false</code>.
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Sets whether the page content is dirty.
	 * 
	 * @param dirty <code>true</code> if the page content is dirty; otherwise, <code>false</code>.
	 */
	public void setDirty(boolean dirty) {
		this.dirty = dirty;
		// The editor is notified only when the page turns dirty, not when it is cleared.
		if (editor != null && dirty) {
			editor.propertyChange();
		}
	}

	/**
	 * Sets whether the page needs wizard mediator to determine next page.
	 * 
	 * @param need <code>true</code> if the page needs to interact with wizard
	 * mediator to determine next page; otherwise, <code>false</code>.
	 */
	public void setNeedMediation(boolean need) {
		this.needMediation = need;
	}

	/**
	 * Returns the editor where this page lives.
	 * 
	 * @return the editor where this page lives
	 */
	public AbstractEditor getEditor() {
		return editor;
	}

	/**
	 * Sets the editor where this page lives.
	 * 
	 * @param editor the editor where this page lives
	 */
	public void setEditor(AbstractEditor editor) {
		this.editor = editor;
	}

	/**
	 * Creates an AbstractWizardPage.
	 * <p>
	 * @param pageName the name for this page.
	 * @param title the title for this page.
	 * @param titleImage the image descriptor for the title area of this page.
	 */
	public AbstractWizardPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Creates an AbstractWizardPage.
	 * <p>
	 * @param pageName the name for this page.
	 */
	public AbstractWizardPage(String pageName) {
		super(pageName);
	}

	/**
	 * {@inheritDoc}
	 * @see org.eclipse.jface.wizard.WizardPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if (visible) {
			onVisible();
		} else {
			onInvisible();
		}
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Overrides this method so that this page can report the message on the
	 * status line if the page lives in an editor
	 * 
	 * @see org.eclipse.jface.dialogs.DialogPage#setErrorMessage(java.lang.String)
	 */
	public void setErrorMessage(String newMessage) {
		// In an editor the message goes to the status line and the page's own message area is left
		// unchanged.
		if (editor == null) {
			super.setErrorMessage(newMessage);
			// notify dialog to update
			if (dialog != null) {
				dialog.updateMessage();
			}
		} else {
			editor.getEditorSite().getActionBars().getStatusLineManager().setErrorMessage(newMessage);
		}
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Implements this method so that a page will interact with its wizard's
	 * mediator (if the wizard's mediator is available for this page), calling
	 * WizardMediator.mediatePage.
	 * 
	 * @see org.eclipse.jface.wizard.WizardPage#getNextPage()
	 * @see com.ibm.nex.core.ui.wizard.WizardAction#onWizardNext()
	 */
	public boolean onWizardNext() {
		// Always returns true, so the page change is never vetoed from here.
		if (!needMediation) {
			return true;
		}

		IWizard wizard = getWizard();
		if (wizard instanceof WizardMediator) {
			WizardMediator wizardMediator = (WizardMediator) wizard;
			wizardMediator.mediatePage(this);
		}
		return true;
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Overrides this method to behave when this page becomes the active
	 * (visible) page. The method is called by the platform framework.
	 * 
	 * @see com.ibm.nex.core.ui.wizard.WizardAction#onSetActive()
	 */
	public void onSetActive() {
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.core.ui.wizard.SkippableWizardPage#setSkip(boolean)
	 */
	public void setSkip(boolean skip) {
		this.skip = skip;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.core.ui.wizard.SkippableWizardPage#shouldSkip()
	 */
	public boolean shouldSkip() {
		return this.skip;
	}

	/**
	 * Returns the label-value pairs showing the properties of this page.
	 * <p>
	 * SubClasses may override this method to present their specify
	 * summary data.
	 * @return the label-value pairs
	 */
	public List<String[]> getSummaryData() {
		return new ArrayList<String[]>();
	}

	/**
	 * {@inheritDoc}
	 * @see org.eclipse.jface.wizard.WizardPage#setPageComplete(boolean)
	 */
	public void setPageComplete(boolean complete) {
		// Without a container only false is passed through, so a page not yet in a wizard cannot
		// report itself complete, unless it is wrapped in a dialog.
		if (getContainer() != null || !complete) {
			super.setPageComplete(complete);
		}
		// when wrapped in a dialog, update the dialog as well
		if (dialog != null) {
			super.setPageComplete(complete);
			dialog.setPageComplete(complete);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.DialogWrapperPage#getDialog()
	 */
	@Override
	public AbstractPageDialog getDialog() {
		return this.dialog;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.DialogWrapperPage#setDialog(com.ibm.nex.core.ui.wizard.AbstractPageDialog)
	 */
	@Override
	public void setDialog(AbstractPageDialog dialog) {
		this.dialog = dialog;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.DialogPage#setMessage(java.lang.String, int)
	 */
	@Override
	public void setMessage(String newMessage, int newType) {
		super.setMessage(newMessage, newType);
		// notify dialog to update
		if(dialog != null) {
			dialog.updateMessage();
		}
	}
	


	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.DialogPage#getShell()
	 */
	@Override
	public Shell getShell() {
		// A page wrapped in a dialog uses the dialog's shell, as it may have no wizard container.
		if (dialog != null) {
			return dialog.getShell();
		}
		return super.getShell();
	}

	/**
	 * Returns the page of the specified class and name.
	 * 
	 * @param clazz
	 *            the class of the page to be searched
	 * @param name
	 *            the name of the page to be searched. It can be <code>null</code>
	 * @return the matching IWizardPage; otherwise, <code>null</code>
	 */
	protected <T extends IWizardPage> T getPage(Class<T> clazz, String name) {
		// Returns null when the page is not yet added to a wizard.
		IWizard wizard = getWizard();
		if(wizard == null) {
			return null;
		}
		for (IWizardPage page : wizard.getPages()) {
			if (clazz.isAssignableFrom(page.getClass())) {
				if (name != null && !name.equals(page.getName())) {
					continue;
				}
				return (T) page;
			}
		}
		return null;
	}

	/**
	 * Returns the page of the specified class.
	 * 
	 * @param clazz
	 *            the clas of the page to be searched
	 * @return the matching IWizardPage; otherwise, <code>null</code>
	 */
	protected <T extends IWizardPage> T getPage(Class<T> clazz) {
		return getPage(clazz, null);
	}



	/**
	 * A function for sub class to override so that subclass will get notified
	 * when this page becomes visible.
	 */
	protected void onVisible() {}

	/**
	 * A function for sub class to override so that subclass will get notified
	 * when this page becomes invisible.
	 */
	protected void onInvisible() {}


	/**
	 * Skips or unskips the specified page in the current wizard.
	 * 
	 * @param name
	 *            the name of the skippable page in the wizard
	 * @param skip
	 *            <code>true</code> if page to be skipped; otherwise, <code>false</code>.
	 */
	protected void skipPage(String name, boolean skip) {
		// get the current wizard
		IWizard wizard = getWizard();
		// Throws ClassCastException if the named page is not an AbstractWizardPage; a missing name
		// is ignored.
		AbstractWizardPage page = (AbstractWizardPage) wizard.getPage(name);

		if (page != null) {
			page.setSkip(skip);
		}
	}

	/**
	 * Initializes the combo pannel with input strings.
	 * 
	 * @param combo The combo panel to be initialized.
	 * @param comboStrings The combo strings for the combo to show.
	 * @param initialIndex The initial index of the combo string to select.
	 */
	protected void initializeCombo(Combo combo, String[] comboStrings, int initialIndex) {
		combo.setItems(comboStrings);
		// initialIndex must fall within comboStrings to select anything.
		combo.select(initialIndex);
	}

	/**
	 * Initializes the history combo pannel with input strings.
	 * 
	 * @param combo The history combo panel to be initialized.
	 * @param pluginId The plug-in ID that contains record of its history strings.
	 * @param historyName The name of the history whose entries the combo shows.
	 */
	protected void initializeHistoryCombo(Combo combo, String pluginId, String historyName) {
		List<String> historyEntries = OptimUIPlugin.getDefault().getHistoryEntries(pluginId, historyName);
		for (String itemString : historyEntries) {
			combo.add(itemString);
		}
		
		// The first history entry is selected, so the combo starts with its first history value
		// when any exist.
		if (combo.getItemCount() > 0) {
			combo.select(0);
		}
	}
	
	/**
	 * Sets the visibility of the specified control.
	 * 
	 * @param control
	 *            the control whose visibility is to be set
	 * @param visible
	 *            <code>true</code> if the control is to be visible; otherwise, <code>false</code>. 
	 */
	protected void setControlVisible(Control control, boolean visible) {
		Object data = control.getLayoutData();
		if (data instanceof GridData) {
			GridData gridData = (GridData) data;
			// Excluding the control from GridData keeps a hidden control from taking up space.
			gridData.exclude = !visible;
			control.setVisible(visible);
			// layout the parents of the control
			Composite parent = control.getParent();
			// Every ancestor is laid out again so size changes propagate to the shell.
			while (parent != null) {
				parent.layout(true);
				parent = parent.getParent();
			}

		} else {
			// Only GridData layouts are supported, since the exclude flag is needed.
			throw new IllegalArgumentException("The control is on a composite whose layout type is not supported."); //$NON-NLS-1$
		}

	}

}
