package com.ibm.nex.design.dir.ui.explorer.nodes;

import org.eclipse.swt.graphics.Image;

import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.util.Messages;

/**
 * The node of a table that the design directory holds as an entity. The node records whether
 * the table was also found in its data store; the decorator marks it out of sync otherwise.
 */
public class OptimEntityNode extends AllSolutionsNode<OptimEntity> {

	/**
	 * False until setFoundRawTable is called, so a node whose table lookup never ran reads as not
	 * found.
	 */
	private boolean foundRawTable;

	public OptimEntityNode(Object parent, OptimEntity entity) {
		super(OptimEntity.class, parent, entity);
	}

	@Override
	public Image getImage() {
		return getImage(ImageDescription.ENTITY);
	}

	@Override
	public String getText() {
		return getElement().getName();
	}

	@Override
	public String getDisplayType() {
		return Messages.CommonMessage_ObjectType_Table;
	}

	public boolean isFoundRawTable() {
		return foundRawTable;
	}

	public void setFoundRawTable(boolean foundRawTable) {
		this.foundRawTable = foundRawTable;
	}
}
