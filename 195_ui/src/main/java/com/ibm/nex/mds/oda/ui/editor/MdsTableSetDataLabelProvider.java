package com.ibm.nex.mds.oda.ui.editor;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels a row of table set data: each table column shows the row's value in that column; a
 * column the row does not have shows nothing.
 */
public class MdsTableSetDataLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		// No column has an image.
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof MdsTableSetDataEditorRowData) {
			MdsTableSetDataEditorRowData rowData = (MdsTableSetDataEditorRowData) element;
			// Columns past the row's own count show empty instead of failing, so a short row can
			// sit in a wider table.
			if (columnIndex < rowData.getColumnCount()) {
				return rowData.getColumnValue(columnIndex);
			}
		}
		return null;
	}
}
