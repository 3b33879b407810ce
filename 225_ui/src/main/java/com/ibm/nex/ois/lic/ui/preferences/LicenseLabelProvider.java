package com.ibm.nex.ois.lic.ui.preferences;

import com.ibm.nex.ois.lic.ui.preferences.node.AbstractLicenseNode;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Tree label provider that shows the text of the license nodes of {@link LicenseContentProvider}.
 */
public class LicenseLabelProvider extends LabelProvider {

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element) {
		if (element instanceof AbstractLicenseNode) {
			return ((AbstractLicenseNode) element).getText();
		}
		// Other elements fall back to LabelProvider: the element's toString(), or the empty string
		// for null.
		return super.getText(element);
	}

}
