/*
 * Holds one row of the relationship table selection viewer: the raw table, the DBMS name it came
 * from and whether a primary key was found. Column 0 shows the table's three-part name and column
 * 1 a localized yes or no. The name and image setters do nothing, so rows are fixed once built.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.graphics.Image;

public class RelationshipTableSelectionTableItem extends AbstractTableNode<RawTable> {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2012";
	
	private RawTable rawTable;
	
	private String dbmsName;
	
	private boolean primaryKeyExist;
	
	public RelationshipTableSelectionTableItem(RawTable rawTable, String dbmsName,
			boolean primaryKeyExist) {
		super();
		this.rawTable = rawTable;
		this.dbmsName = dbmsName;
		this.primaryKeyExist = primaryKeyExist;
	}

	@Override
	public Image getImage(int columnIndx) {
		return null;
	}

	@Override
	public String getName() {
		// Gives only the table name, unlike the three-part name shown in column 0.
		if (rawTable != null) {
			return rawTable.getTableName();
		}
		
		return null;
	}

	@Override
	public String getText(int columnIndx) {
		if (rawTable != null) {
			// Columns other than 0 and 1, or a null raw table, give null.
			switch (columnIndx) {
			case 0:
				return rawTable.getThreePartName();
			case 1:
				if (primaryKeyExist) {
					return Messages.CommonMessage_Yes;
				}
				return Messages.CommonMessage_No;
			}
		}
		
		return null;
	}

	@Override
	public String getToolTipsString(int columnIndex) {
		return null;
	}

	@Override
	public void setImage(Image image, int columnIndex) {
	}

	@Override
	public void setName(String name) {
	}

	public RawTable getRawTable() {
		return rawTable;
	}

	public String getDbmsName() {
		return dbmsName;
	}
}
