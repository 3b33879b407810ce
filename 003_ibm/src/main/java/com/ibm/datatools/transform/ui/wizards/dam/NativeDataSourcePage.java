/*
 * Lets the user enter native data source settings (connection string, username, password,
 * character set) for an ODS chosen earlier in the wizard. The settings are edited in an
 * OptimDataSourceNativePanel. Every edit or selection revalidates the panel to set page
 * completeness and records the "Update ODS with Native properties?" flag in the shared
 * PropertyContext. createControl builds the panel and only then subscribes to the context. When
 * the "ODS" property changes, the page is skipped if native access is unavailable for that
 * binding; otherwise the panel is loaded from it.
 */
package com.ibm.datatools.transform.ui.wizards.dam;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.ui.Messages;
import com.ibm.nex.datastore.ui.OptimDataSourceNativePanel;
import com.ibm.nex.datatools.models.ui.properties.PolicyBindingProperty;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * @see com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage
 *
 */
public class NativeDataSourcePage extends AbstractPropertyContextWizardPage implements ModifyListener,
		SelectionListener, IPropertyChangeListener {

	/**
	 * Copyright string
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Created in createControl and null before then; every listener method dereferences it.
	 */
	private OptimDataSourceNativePanel panel;

	/**
	 * @param pageName of the wizard page
	 * @param title of the wizard page
	 * @param titleImage of the wizard page
	 */
	public NativeDataSourcePage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		setDescription(Messages.NativeDataSourcePage_description);
	}

	/**
	 * @param pageName of the wizard page
	 */
	public NativeDataSourcePage(String pageName) {
		// Unlike the other constructor, this one takes the title from the message bundle.
		super(pageName);
		setTitle(Messages.NativeDataSourcePage_title);
		setDescription(Messages.NativeDataSourcePage_description);
	}

	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		// The two boolean flags go straight to the panel constructor; the label of the use-native
		// button is replaced just below.
		panel = new OptimDataSourceNativePanel(parent, SWT.NONE, true, true);
		panel.getUseNativeButton().setText(Messages.NativeDataSourcePage_nativeButtonText);
		panel.layout();
		setControl(panel);
		// UTF-8 is the default character set; if it is not in the list, indexOf gives -1 and SWT's
		// Combo.select ignores that out-of-range index.
		panel.getCharSet().select(panel.getCharSet().indexOf("UTF-8")); //$NON-NLS-1$
		panel.getOdsConnectionString().addModifyListener(this);
		panel.getUsername().addModifyListener(this);
		panel.getPassword().addModifyListener(this);
		// The character set gets both a selection and a modify listener, so picking an entry and
		// typing text both trigger revalidation.
		panel.getCharSet().addSelectionListener(this);
		panel.getCharSet().addModifyListener(this);
		((PropertyContext) getContext()).addPropertyChangeListener(this);
	}

	/**
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		// All four field branches do the same thing: revalidate and raise the update flag; only
		// the order of the two calls differs between branches.
		if (e.getSource().equals(panel.getOdsConnectionString())) {
			((PropertyContext) getContext()).addBooleanProperty("Update ODS with Native properties?", true); //$NON-NLS-1$
			setPageComplete(panel.validateNativeProperties());
		} else if (e.getSource().equals(panel.getUsername())) {
			setPageComplete(panel.validateNativeProperties());
			((PropertyContext) getContext()).addBooleanProperty("Update ODS with Native properties?", true); //$NON-NLS-1$
		} else if (e.getSource().equals(panel.getPassword())) {
			setPageComplete(panel.validateNativeProperties());
			((PropertyContext) getContext()).addBooleanProperty("Update ODS with Native properties?", true); //$NON-NLS-1$
		} else if (e.getSource().equals(panel.getCharSet())) {
			setPageComplete(panel.validateNativeProperties());
			((PropertyContext) getContext()).addBooleanProperty("Update ODS with Native properties?", true); //$NON-NLS-1$
		}

	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		// Default selection, such as Enter in the combo, is handled the same as a normal
		// selection.
		widgetSelected(e);
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource().equals(panel.getUseNativeButton())) {
			// Checking the button makes the native fields count, so they are validated and the
			// update flag is raised.
			if (panel.getUseNativeButton().getSelection()) {
				setPageComplete(panel.validateNativeProperties());
				((PropertyContext) getContext()).addBooleanProperty("Update ODS with Native properties?", true); //$NON-NLS-1$
			} else {
				// Unchecking drops any earlier validation error and allows the page to finish,
				// with the flag false so the ODS is not updated.
				setErrorMessage(null);
				setPageComplete(true);
				((PropertyContext) getContext()).addBooleanProperty("Update ODS with Native properties?", false); //$NON-NLS-1$
			}
		} else if (e.getSource().equals(panel.getCharSet())) {
			// With no use-native button, or with it checked, only the character set is validated;
			// otherwise the full native property set is.
			if (panel.getUseNativeButton() == null || panel.getUseNativeButton().getSelection() == true) {
				setPageComplete(panel.validateCharacterSet());
			} else {
				setPageComplete(panel.validateNativeProperties());
			}
			((PropertyContext) getContext()).addBooleanProperty("Update ODS with Native properties?", true); //$NON-NLS-1$
		}
	}

	/**
	 * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse.jface.util.PropertyChangeEvent)
	 */
	public void propertyChange(PropertyChangeEvent event) {
		// The page shares the context with other pages, so events for any other property are
		// ignored.
		if (!event.getProperty().equals("ODS")) { //$NON-NLS-1$
			return;
		}
		PolicyBindingProperty property = ((PropertyContext) getContext()).getProperty("ODS", //$NON-NLS-1$
				PolicyBindingProperty.class);
		if (property == null) {
			throw new IllegalStateException("Missing property ODS"); //$NON-NLS-1$
		}
		PolicyBinding policyBinding = property.getPropertyValue();
		if (policyBinding == null) {
			throw new IllegalStateException("Policy binding is null"); //$NON-NLS-1$
		}

		// setSkip drives page navigation: with no native access the page is skipped instead of
		// shown empty.
		if (!DatastorePolicyBindingFactory.isNativeAvailable(policyBinding)) {
			setSkip(true);
		} else {
			setSkip(false);
			panel.setOptimDataSource(policyBinding);
			// Listeners are attached to the use-native button only after the binding is loaded,
			// and only when the panel created that button.
			if (panel.getUseNativeButton() != null) {
				panel.getUseNativeButton().addSelectionListener(this);
				panel.getOdsConnectionString().addModifyListener(this);
			}
		}
	}

	/**
	 * @return the panel embedded into the page
	 */
	public OptimDataSourceNativePanel getPanel() {
		return panel;
	}
}
