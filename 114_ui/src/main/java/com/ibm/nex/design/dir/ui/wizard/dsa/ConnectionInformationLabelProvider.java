package com.ibm.nex.design.dir.ui.wizard.dsa;

import org.eclipse.jface.viewers.LabelProvider;

import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.WizardConnection;

/**
 * Shows a vendor profile name of the vendor combo as its display string.
 */
public class ConnectionInformationLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof String) {
			String displayString = WizardConnection.getVendorDisplayString((String) element);
			// Unknown vendor names, and elements that are no strings, get LabelProvider's text:
			// toString, or empty for null.
			if (displayString != null) {
				return displayString;
			}
		}
		return super.getText(element);
	}
}
