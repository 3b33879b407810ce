package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.model.optim.entity.RawColumn;
import com.ibm.nex.design.dir.model.optim.entity.RawPrimaryKey;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawColumnPageEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawPrimaryKeyNode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * The properties of the primary key of a data store table: its name and its key columns.
 */
public class RawPrimaryKeyNodePropertySource extends DesignDirecotryNodePropertySource {

	private RawPrimaryKeyNode node;

	public RawPrimaryKeyNodePropertySource(RawPrimaryKeyNode node) {
		super(node);
		this.node = node;
	}

	/**
	 * Returns the columns of the key, each marked as part of the primary key.
	 */
	public List<RawColumnPageEntityNode> getKeyAttributes() throws CoreException {
		List<RawColumnPageEntityNode> keyAttributes = new ArrayList<RawColumnPageEntityNode>();
		RawPrimaryKey primaryKey = node.getElement();
		// A key with no attribute list gives an empty list rather than failing.
		if (primaryKey != null && primaryKey.getAttributes() != null) {
			for (RawColumn column : primaryKey.getAttributes()) {
				RawColumnPageEntityNode columnNode = new RawColumnPageEntityNode(column);
				// Every row comes from the key itself, so each is flagged as part of the primary
				// key.
				columnNode.setPartOfPrimaryKey(true);
				keyAttributes.add(columnNode);
			}
		}
		return keyAttributes;
	}

	@Override
	public Object getPropertyValue(Object id) {
		if (id.equals("name")) { //$NON-NLS-1$
			return node.getText();
		}
		return super.getPropertyValue(id);
	}
}
