package com.ibm.nex.core.ui;

import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.widgets.Composite;

/**
 * Table column data used when working with a table viewer.
 *
 */
public class TableColumnData {

	private String name;
	/**
	 * Width as a percentage of the table width, stored as given and not range checked here.
	 */
	private int percentWidth;
	private TableViewerColumn tableColumn;	
	private int columnIndex;


	{	
		// -1 marks a column whose index has not been assigned yet; callers that pass it on to a
		// node lookup get whatever that node returns for -1.
		columnIndex = -1;
	}
	
	/**
	 * Create new table column data using the specified name and width percent.
	 * @param columnName The specified name.
	 * @param percentWidth The specified width percent.
	 */
	public TableColumnData(String columnName, int percentWidth) {
		name = columnName;
		this.percentWidth = percentWidth;
	}

	/**
	 * Create new table column data for a table of the given panel using the specified name and width percent.
	 * @param parent The panel the table is created in.
	 * @param columnName The specified name.
	 * @param percentWidth The specified width percent.
	 */
	public TableColumnData(Composite parent, String columnName, int percentWidth) {
		this(columnName, percentWidth);
	}

	/**
	 * Get the name of the column.
	 * @return The column name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Get the width percent. 
	 * @return The width percent.
	 */
	public int getPercentWidth() {
		return percentWidth;
	}
	
	/**
	 * Get the table viewer column.
	 * @return The table viewer column.
	 */
	public TableViewerColumn getTableViewerColumn() {
		return tableColumn;
	}
	
	/**
	 * Set the table viewer column.
	 * @param tableViewerColumn The table viewer column.
	 */
	public void setTableViewerColumn(TableViewerColumn tableViewerColumn) {
		tableColumn = tableViewerColumn;
	}

	/**
	 * Get the index of the column.
	 * @return The index of the column.
	 */
	public int getColumnIndex() {
		return columnIndex;
	}

	/**
	 * Set the column index.
	 * @param columnIndex The index of the column.
	 */
	public void setColumnIndex(int columnIndex) {
		this.columnIndex = columnIndex;
	}
}
