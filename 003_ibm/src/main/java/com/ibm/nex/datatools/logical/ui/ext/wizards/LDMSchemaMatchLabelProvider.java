package com.ibm.nex.datatools.logical.ui.ext.wizards;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels the rows of the schema table of {@link LDMSchemaMatchPanel}: the schema name and the
 * number of entities matched in it.
 */
public class LDMSchemaMatchLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof LDMSchemaMatchTableItem) {
			LDMSchemaMatchTableItem tableItem = (LDMSchemaMatchTableItem) element;
			switch (columnIndex) {
			// The cases use the panel's column constants, so the labels follow the panel's column
			// order.
			case LDMSchemaMatchPanel.SCHEMA_COLUMN_INDEX:
				return tableItem.getSchemaName();
			case LDMSchemaMatchPanel.MATCHED_COLUMN_INDEX:
				return String.valueOf(tableItem.getNumberMatched());
			}
		}
		// Other elements, and other columns, get no text.
		return null;
	}
}
