package com.ibm.nex.datatools.policy.ui.distributed.wizards;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.datatools.policy.ui.editors.wizards.GenericPolicyWizardPage;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * The date format page.
 * 
 */
public class AgingDateFormatPage extends GenericPolicyWizardPage {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
 
	public AgingDateFormatPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}
	
	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		// Without a context no listener is registered, so this page never sees the ageNone flag
		// and is never skipped.
		if (getContext() != null) {
			((PropertyContext) getContext()).addPropertyChangeListener(this);
		}
	}
	
	/**
	 * Reacts to the ageNone flag fired by AgingParametersPage. The text "true" in any case skips
	 * this page; any other value, including null, shows it again. All other properties go to the
	 * superclass.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		if (event.getProperty().equals("com.ibm.nex.datatools.policy.ui.distributed.ageNone")) {
			String value = (String) event.getNewValue();
			
			if (value != null && value.equalsIgnoreCase("true")) {
				setSkip(true);
			} else {
				setSkip(false);
			}
		} else {
			super.propertyChange(event);
		}
	}
}
