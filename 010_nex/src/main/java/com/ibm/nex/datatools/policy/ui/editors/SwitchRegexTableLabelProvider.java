package com.ibm.nex.datatools.policy.ui.editors;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the switch regex table: the data mask provider in the first
 * column, its regular expression in the second.
 */
public class SwitchRegexTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		// No column has an image.
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof SwitchRegexTableItem)) {
			// Elements of other types get no text in any column.
			return null;
		}
		SwitchRegexTableItem item = (SwitchRegexTableItem) element;
		switch (columnIndex) {
		case 0:
			// Falls back to the provider id when the item has no provider name.
			return item.getProviderName() != null ? item.getProviderName() : item.getProviderId();
		case 1:
			return item.getRegex();
		default:
			return null;
		}
	}
}
