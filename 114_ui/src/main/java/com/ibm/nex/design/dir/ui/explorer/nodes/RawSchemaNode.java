package com.ibm.nex.design.dir.ui.explorer.nodes;

import org.eclipse.swt.graphics.Image;

import com.ibm.nex.design.dir.model.optim.entity.RawSchema;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.util.Messages;

/**
 * The node of a schema of a data store, as read from the data store.
 */
public class RawSchemaNode extends AllSolutionsNode<RawSchema> {

	public RawSchemaNode(Object parent, RawSchema schema) {
		super(RawSchema.class, parent, schema);
	}

	@Override
	public Image getImage() {
		return getImage(ImageDescription.SCHEMA);
	}

	/**
	 * The label is the schema name as the data store reports it. The display type is the shared
	 * schema message.
	 */
	@Override
	public String getText() {
		return getElement().getSchemaName();
	}

	@Override
	public String getDisplayType() {
		return Messages.CommonMessage_Schema;
	}
}
