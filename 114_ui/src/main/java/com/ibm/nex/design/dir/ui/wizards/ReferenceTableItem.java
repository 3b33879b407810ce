/*
 * Presents a RawTable as a table row: column 0 shows its three-part name and column 1 its type.
 * Any other column, or a missing table, yields null, and the image, tooltip and name setters do
 * nothing.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;

import org.eclipse.swt.graphics.Image;

public class ReferenceTableItem extends AbstractTableNode<RawTable> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$
	private RawTable rawTable;

	public ReferenceTableItem(RawTable rawTable){
		this.rawTable = rawTable;
	}

	@Override
	public Image getImage(int columnIndx) {
		return null;
	}

	@Override
	public String getName() {
		if(rawTable != null){
			return rawTable.getTableName();
		}
		return null;
	}

	@Override
	public String getText(int columnIndx) {
		if(rawTable != null){
			// Only columns 0 and 1 have text; column 2, for example, falls through to null.
			switch(columnIndx){
			case 0 :
				return rawTable.getThreePartName();
			case 1 :
				return rawTable.getType();
			}
		}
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
	public void setRawTable(RawTable rawTable) {
		this.rawTable = rawTable;
	}

	@Override
	public String getToolTipsString(int columnIndex) {
		return null;
	}
	
	

}
