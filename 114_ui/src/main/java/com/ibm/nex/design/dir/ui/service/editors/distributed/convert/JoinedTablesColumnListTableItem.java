package com.ibm.nex.design.dir.ui.service.editors.distributed.convert;

import com.ibm.nex.core.ui.tree.AbstractTableNode;

/**
 * This class is used by a table viewer to show a column
 * of a joined table.
 */
public class JoinedTablesColumnListTableItem extends AbstractTableNode<String> {

    public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2013";

    private String columnName;
    private String tableName;
    private int position;
    
    /**
     * Creates an item for the given table, column and position.
     */
    public JoinedTablesColumnListTableItem(String tableName, String columnName, int position) {
    	this.tableName = tableName;
    	this.columnName = columnName;
    	this.position = position;
    }

    /**
     * Gets a column item from a string representing the fully qualified
     * column name.
     * 
     * @param fullColumnName
     */
    public JoinedTablesColumnListTableItem(String fullColumnName) {
    	
    	// if the name is null or empty, return
    	if (fullColumnName == null || fullColumnName.isEmpty()) {
    		// On null or empty input, both names stay null and the position stays 0.
    		return;
    	}
    	
    	// name must have four dot-separated parts, the last one being the column name
    	String [] nameParts = fullColumnName.split("\\.");
    	
    	if (nameParts == null || nameParts.length != 4) {
    		return;
    	}
    	
    	tableName = new StringBuilder(nameParts[0])
			.append(".")
			.append(nameParts[1])
			.append(".")
			.append(nameParts[2]).toString();
    	columnName = nameParts[3];
    	// -1 marks a position that is not known, unlike the 0 left by the early returns.
    	position = -1;  // may be unknown
    }

    /**
     * Gets the table name for the column, if any.
     * @return String - name of the table
     */
    public String getTableName() {
        return tableName;
    }
    
    /**
     * Gets the name of the column
     * @return String - name of the column
     */
    public String getColumnName() {
    	return columnName;
    }
    
    /**
     * Gets the position of the column
     * @return int - position of the column
     */
    public int getPosition() {
    	return position;
    }
    
    /**
     * Sets the position of the column
     * @param position - position of the column
     */
    public void setPosition(int position) {
    	this.position = position;
    }
    
    /**
     * Gets the fully qualified name of the column.
     * @return String - <table name>.<column name>
     */
    public String getFullyQualifiedColumnName() {
    	// Without a table name, only the column name is returned. A null column name appends the
    	// text "null".
    	String fullName = "";
    	if (tableName != null && !tableName.isEmpty()) {
    		fullName += (tableName + ".");
    	}
    	
    	fullName += columnName;
    	return fullName;
    }
    
    /**
     * Returns the column name for column 0 and the table name for column 1.
     */
    @Override
    public String getText(int columnIndex) {
    	if (columnIndex == 0) {
    		return getColumnName();
    	}
    	
    	if (columnIndex == 1) {
    		return getTableName();
    	}
    	// Columns other than 0 and 1 use the base class text.
    	return super.getText(columnIndex);
    }
}
