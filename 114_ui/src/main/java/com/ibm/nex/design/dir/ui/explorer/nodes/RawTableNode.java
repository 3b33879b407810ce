package com.ibm.nex.design.dir.ui.explorer.nodes;

import org.eclipse.swt.graphics.Image;

import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.util.Messages;

/**
 * The node of a table of a data store, as read from the data store.
 */
public class RawTableNode extends AllSolutionsNode<RawTable> {

	public RawTableNode(Object parent, RawTable table) {
		super(RawTable.class, parent, table);
	}

	/**
	 * Uses the same ENTITY image and table display type as OptimEntityNode, so data store tables
	 * and directory tables look alike.
	 */
	@Override
	public Image getImage() {
		return getImage(ImageDescription.ENTITY);
	}

	@Override
	public String getText() {
		return getElement().getTableName();
	}

	@Override
	public String getDisplayType() {
		return Messages.CommonMessage_ObjectType_Table;
	}
}
