package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.datatools.logical.ui.ext.Messages;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels the rows of the schema comparison table: the package of the logical model, then the
 * schema chosen for it, or "No match found" when there is none.
 */
public class ReconcileSchemaComparisonLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (!(element instanceof ReconcileSchemaComparisonTableItem)) {
			return null;
		}
		ReconcileSchemaComparisonTableItem item = (ReconcileSchemaComparisonTableItem) element;
		// Column 0 is the package; any other column shows the schema.
		if (columnIndex == 0) {
			return item.getThePackage().getName();
		}
		Schema schema = item.getTheSelectedSchema();
		// Compared ignoring case, so a null schema, or one named like the placeholder in any case,
		// shows as no match, with the localized message.
		if (schema == null || "No match found".equalsIgnoreCase(schema.getName())) { //$NON-NLS-1$
			return Messages.ReconcileSchemaComparisonPage_No_Match_Found;
		}
		return schema.getName();
	}
}
