package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.ui.CommonFilterAttribute;
import com.ibm.nex.core.ui.CommonFilterUtilities;
import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableNodeSingleStringGeneralFilter;

import org.eclipse.jface.viewers.Viewer;

/**
 * Filters the columns (attributes of a table's model entity) by one string, matched against the
 * texts of the chosen columns of the list: the column's name and its data type, as
 * {@link ArchiveIndexColumnListPanel} shows them.
 */
public class AttributeSingleStringFilter extends TableNodeSingleStringGeneralFilter {

	/**
	 * Each filter attribute's index is passed to ArchiveIndexColumnListPanel.getText, so this
	 * array must follow that panel's column order.
	 */
	public AttributeSingleStringFilter(TableColumnData[] columnDataArray) {
		super(CommonFilterUtilities.createCommonFilterAttributes(columnDataArray));
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Only attributes can match. Any other element is hidden, and so is every attribute when
		// no filter column is selected.
		if (element instanceof Attribute) {
			for (CommonFilterAttribute filterAttribute : commonFilterAttributes) {
				if (filterAttribute.isSelected()
						&& matcher.match(ArchiveIndexColumnListPanel.getText((Attribute) element, filterAttribute.getIndex()))) {
					return true;
				}
			}
		}
		return false;
	}
}
