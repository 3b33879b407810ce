/*
 * Adapts a RawTable into a table node with two text columns: the three-part name in column 0 and
 * the object type in column 1. An empty or missing type falls back to the TABLE literal. Images
 * and tooltips are always null, and setName and setImage ignore their arguments.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.models.sql.util.DatabaseTableTypesEnum;
import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;

import org.eclipse.swt.graphics.Image;

/**
 * Associates a {@link RawTable} with the {@link AbstractTableNode} domain.
 */
public class RelatedTableItem extends AbstractTableNode<RawTable> {

	
	/** The COPYRIGHT */
	public static final String COPYRIGHT = "© Copyright Example Ltd. 2012"; //$NON-NLS-1$

	private RawTable rawTable;

	public RelatedTableItem(RawTable rawTable) {
		this.rawTable = rawTable;
	}

	public Image getImage(int columnIndx) {
		return null;
	}

	@Override
	public String getName() {
		if (rawTable != null) {
			return rawTable.getTableName();
		}
		return null;
	}

	@Override
	public String getText(int columnIndx) {
		// A null table, or any column index other than 0 or 1, yields null text.
		if (rawTable != null) {
			switch(columnIndx) {
				case 0:
					return rawTable.getThreePartName();
				case 1:
					String type = rawTable.getType();
					// Both a null type and an empty type show as the TABLE literal of
					// DatabaseTableTypesEnum.
					if (type == null || type.isEmpty()) {
						type = DatabaseTableTypesEnum.TABLE.getLiteral();
					}
					return type;
			}
		}
		return null;
	}

	public void setImage(Image image, int columnIndex) {
	}

	public void setName(String name) {
	}

	public RawTable getRawTable() {
		return rawTable;
	}

	public void setRawTable(RawTable rawTable) {
		this.rawTable = rawTable;
	}

	public String getToolTipsString(int columnIndex) {
		return null;
	}

}
