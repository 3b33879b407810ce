/*
 * Supplies table cell text for LDMSchemaMatchTableItem rows by the column indexes defined on
 * LDMSchemaMatchPanel; getColumnImage returns null, so no cell shows an image.
 */
package com.ibm.nex.datatools.models.u.wizards;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class LDMSchemaMatchLabelProvider extends LabelProvider implements
		ITableLabelProvider {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof LDMSchemaMatchTableItem) {
			LDMSchemaMatchTableItem tableItem = (LDMSchemaMatchTableItem) element;
			switch (columnIndex) {
			case LDMSchemaMatchPanel.SCHEMA_COLUMN_INDEX:
				return tableItem.getSchemaName();
			case LDMSchemaMatchPanel.MATCHED_COLUMN_INDEX:
				// %s renders the count in its string form whatever type getNumberMatched returns,
				// and a null reference as the text null.
				return String.format("%s", tableItem.getNumberMatched()); //$NON-NLS-1$
			}
		}
		// Reached for elements that are not LDMSchemaMatchTableItem and for column indexes other
		// than the two constants.
		return null;
	}
}
