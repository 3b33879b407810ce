package com.ibm.nex.datatools.policy.ui.editors.wizards;

import java.util.Map;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of a map property table: the key in the first column, the value in
 * the second.
 */
public class PropertyMapPanelTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	@SuppressWarnings("rawtypes")
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof Map.Entry) {
			Object text = columnIndex == 0 ? ((Map.Entry) element).getKey() : ((Map.Entry) element).getValue();
			return text == null ? "" : text.toString(); //$NON-NLS-1$
		}
		// Elements that are not map entries show their text in the first column only; null shows
		// as empty text.
		return columnIndex == 0 && element != null ? element.toString() : ""; //$NON-NLS-1$
	}
}
