package com.ibm.nex.core.ui;

import com.ibm.nex.core.ui.tree.TreeColumnData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Text;

/**
 * This is an util class,It offer few method, that can be used to create filter
 * for tree/table and create a list of CommonFilterAttributes according to the
 * table/tree columns.
 * <p>
 * 
 */
public class CommonFilterUtilities {

   public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014"; //$NON-NLS-1$

	/**
	 * Create a list of CommonFilterAttribute objects from table columns
	 */
	public static List<CommonFilterAttribute> createCommonFilterAttributes(
			TableColumnData[] columnDataArray) {
		List<CommonFilterAttribute> commonFilterAttributes = new ArrayList<CommonFilterAttribute>();
		for (TableColumnData tableColumnData : columnDataArray) {
			commonFilterAttributes.add(new CommonFilterAttribute(
					tableColumnData.getName(), tableColumnData.getColumnIndex()));
		}
		return commonFilterAttributes;
	}

	/**
	 * Create a list of CommonFilterAttribute objects from table or tree columns
	 */
	public static List<CommonFilterAttribute> createCommonFilterAttributes(
			List<?> columnDataArray) {
		List<CommonFilterAttribute> commonFilterAttributes = new ArrayList<CommonFilterAttribute>();
		// Entries that are neither TableColumnData nor TreeColumnData add a null to the result, so
		// callers may get nulls in the list.
		for (Object columnData : columnDataArray) {
			CommonFilterAttribute filterAttribute = null;
			if (columnData instanceof TableColumnData) {
				filterAttribute = new CommonFilterAttribute(
						((TableColumnData) columnData).getName(),
						((TableColumnData) columnData).getColumnIndex());
			} else if (columnData instanceof TreeColumnData) {
				filterAttribute = new CommonFilterAttribute(
						((TreeColumnData) columnData).getName(),
						((TreeColumnData) columnData).getColumnIndex());
			}
			// The result keeps the input order; it is not sorted by column index here.
			commonFilterAttributes.add(filterAttribute);
		}
		return commonFilterAttributes;
	}

	/**
	 * Create a TableNodeSingleStringGeneralFilter object from a table column
	 * array
	 */
	public static TableNodeSingleStringGeneralFilter createTableNodeSingleFilter(
			TableColumnData[] columnDataArray) {
		// Builds the attributes in column order and hands them to the filter unchanged.
		List<CommonFilterAttribute> commonFilterAttributes = createCommonFilterAttributes(columnDataArray);
		return new TableNodeSingleStringGeneralFilter(commonFilterAttributes);
	}

	/**
	 * Create a TableNodeSingleStringGeneralFilter object from a table column
	 * list
	 */
	public static TableNodeSingleStringGeneralFilter createTableNodeSingleFilter(
			List<TableColumnData> columnData) {
		List<CommonFilterAttribute> commonFilterAttributes = createCommonFilterAttributes(columnData);
		return new TableNodeSingleStringGeneralFilter(commonFilterAttributes);
	}

	/**
	 * Reset all filtered column and set filter text to default
	 */
	public static void clearFilters(TableNodeSingleStringGeneralFilter filter,
			Text filterText) {
		// Resets the filter columns before putting back the default prompt text.
		filter.resetFilterColumns();
		filterText.setText(Messages.CommonMessage_FilterDefault);
	}
}
