/*
 * Supplies the cell text for the connection properties table. Column 0 shows the item's name and
 * every other column shows its value.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels the connection properties table: the property name, then its value (empty if unset).
 */
public class ConnectionPropertiesLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		// No column has an image.
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof ConnectionPropertiesTableItem)) {
			// Elements of any other type get no text.
			return null;
		}
		ConnectionPropertiesTableItem item = (ConnectionPropertiesTableItem) element;
		String text = columnIndex == 0 ? item.getName() : item.getValue();
		// A null name or value shows as an empty cell: the item ("user", null) in column 1 gives
		// "".
		return text == null ? "" : text; //$NON-NLS-1$
	}
}
