package com.ibm.nex.datatools.logical.ui.ext.wizards;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels the rows of the impacted services table of the results page: the service, how it uses
 * the model, the number of its policies impacted, and whether its map is impacted.
 */
public class ImpactedSvcLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof ImpactedSvcTableItem)) {
			return null;
		}
		ImpactedSvcTableItem item = (ImpactedSvcTableItem) element;
		switch (columnIndex) {
		case 0:
			return item.getSvcPath();
		case 1:
			// The name of the usage constant, or an empty cell when it is unset.
			return item.getModelUsage() == null ? "" : item.getModelUsage().name(); //$NON-NLS-1$
		case 2:
			return String.valueOf(item.getNumPolicyImpacted());
		case 3:
			return String.valueOf(item.isMapAffected());
		}
		// Columns beyond the fourth get no text.
		return null;
	}
}
