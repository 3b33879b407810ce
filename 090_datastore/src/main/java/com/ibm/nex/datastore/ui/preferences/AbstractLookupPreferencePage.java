/*
 * Builds a preference page that shows the name of a lookup data source in a read-only field, with
 * a button to change it. On creation it shows the binding stored in the repository, falling back
 * to the subclass's default. The change button and Restore Defaults replace the binding and mark
 * the page changed. performOk writes the binding to the data source repository only when it
 * changed, is non-null and the subclass does not report cancel. Subclasses supply the stored,
 * default and newly chosen bindings and the cancel state.
 */
package com.ibm.nex.datastore.ui.preferences;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datastore.ui.Messages;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preference page showing the data source the lookup policies of a product
 * platform read from; the subclass lets the user pick another one, and OK
 * stores the choice in the data source repository.
 */
public abstract class AbstractLookupPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

	private String productPlatform;

	private PolicyBinding binding;

	/**
	 * Set whenever the shown binding is replaced, and cleared only after a successful save, so a
	 * failed save leaves the change pending for the next OK.
	 */
	private boolean changed;

	private Text dataSourceText;

	protected AbstractLookupPreferencePage(String productPlatform) {
		this.productPlatform = productPlatform;
	}

	public void init(IWorkbench workbench) {
	}

	@Override
	protected Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		// Three columns place the label, the text field and the button on one row.
		composite.setLayout(new GridLayout(3, false));
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Label label = new Label(composite, SWT.NONE);
		label.setText(Messages.ExecutorLookupPreferencePage_Lookup_DataSource);
		dataSourceText = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		dataSourceText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Button changeButton = new Button(composite, SWT.PUSH);
		changeButton.setText(Messages.LookupPreferencePage_Select_Connection);
		changeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				PolicyBinding newBinding = handleDataStoreChange();
				// Compared by reference: a subclass that returns the current binding when nothing
				// was chosen leaves both the flag and the field untouched.
				if (newBinding != binding) {
					binding = newBinding;
					changed = true;
					showBinding();
				}
			}
		});
		// Loading the initial binding does not set changed, so opening the page and pressing OK
		// stores nothing.
		binding = getRepositoryLookupDataStoreBinding();
		if (binding == null) {
			binding = getDefaultLookupDataStoreBinding();
		}
		showBinding();
		return composite;
	}

	private void showBinding() {
		String name = ""; //$NON-NLS-1$
		if (binding != null) {
			try {
				// Shows the policy's data store name property; if reading it fails, the binding's
				// own name is shown instead, and a null name becomes an empty field.
				name = PolicyModelHelper.getPropertyValue(binding.getPolicy(), "com.ibm.nex.core.models.policy.dataStoreName"); //$NON-NLS-1$
			} catch (CoreException e) {
				name = binding.getName();
			}
		}
		// Keeps setText from being called on a field that is missing or already disposed.
		if (dataSourceText != null && !dataSourceText.isDisposed()) {
			dataSourceText.setText(name == null ? "" : name); //$NON-NLS-1$
		}
	}

	@Override
	protected void performDefaults() {
		binding = getDefaultLookupDataStoreBinding();
		// Marked changed even when the default equals the current binding, so OK after Restore
		// Defaults always stores a non-null default.
		changed = true;
		showBinding();
		super.performDefaults();
	}

	@Override
	public boolean performOk() {
		if (changed && binding != null && !isCancelPressed()) {
			try {
				// On failure the error is shown and logged, and returning false keeps the
				// preference dialog open with changed still set.
				DatastoreUIActivator.getDefault().getDataSourceRepositoryService().addDataSourcePolicy(binding, true);
				changed = false;
			} catch (CoreException e) {
				MessageDialog.openError(getShell(), Messages.LookupDataStorePreferencePage_error, e.getLocalizedMessage());
				DatastoreUIActivator.getDefault().log("com.ibm.nex.datastore.ui", Messages.LookupDataStorePreferencePage_error, e); //$NON-NLS-1$
				return false;
			}
		}
		return true;
	}

	/**
	 * The lookup data source binding shown by the page.
	 */
	protected PolicyBinding getBinding() {
		return binding;
	}

	/**
	 * The lookup data source set in the repository, <code>null</code> if none is.
	 */
	protected abstract PolicyBinding getRepositoryLookupDataStoreBinding();

	/**
	 * Lets the user choose another lookup data source; returns the binding to
	 * show, the current one when nothing was chosen.
	 */
	protected abstract PolicyBinding handleDataStoreChange();

	/**
	 * Used when the repository has no binding and on Restore Defaults; a null result leaves the
	 * field empty and makes OK save nothing.
	 */
	protected abstract PolicyBinding getDefaultLookupDataStoreBinding();

	/**
	 * When this returns true, performOk skips the save and returns true.
	 */
	protected abstract boolean isCancelPressed();
}
