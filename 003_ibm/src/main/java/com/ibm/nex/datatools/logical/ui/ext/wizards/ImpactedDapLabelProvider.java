package com.ibm.nex.datatools.logical.ui.ext.wizards;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels the rows of the impacted data access plans table of the results page: the plan, whether
 * its selection is impacted, and the number of its privacy policies impacted.
 */
public class ImpactedDapLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof ImpactedDapTableItem)) {
			return null;
		}
		ImpactedDapTableItem item = (ImpactedDapTableItem) element;
		switch (columnIndex) {
		case 0:
			return item.getDap().getName();
		case 1:
			// Shown as "true" or "false".
			return String.valueOf(item.isSelectionImpacted());
		case 2:
			// The count of the plan's privacy policies, e.g. "3" for three; the list must not be
			// null.
			return String.valueOf(item.getPrivacyPolicyList().size());
		}
		// Columns beyond the third, and other elements, get no text.
		return null;
	}
}
