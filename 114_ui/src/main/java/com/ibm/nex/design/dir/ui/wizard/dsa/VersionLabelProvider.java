package com.ibm.nex.design.dir.ui.wizard.dsa;

import org.eclipse.jface.viewers.LabelProvider;

import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.WizardConnection;

/**
 * Shows a version name of the version combo as the display string of the selected vendor.
 */
public class VersionLabelProvider extends LabelProvider {

	private String vendorProfileName;

	/**
	 * Takes effect on the next getText call. Labels already shown are not redone here.
	 */
	public void setVendorProfileName(String vendorProfileName) {
		this.vendorProfileName = vendorProfileName;
	}

	@Override
	public String getText(Object element) {
		// For non-String elements, an unset vendor or no display string, the text falls back to
		// the element's toString (empty for null).
		if (element instanceof String && vendorProfileName != null) {
			String displayString = WizardConnection.getVersionDisplayString(vendorProfileName, (String) element);
			if (displayString != null) {
				return displayString;
			}
		}
		return super.getText(element);
	}
}
