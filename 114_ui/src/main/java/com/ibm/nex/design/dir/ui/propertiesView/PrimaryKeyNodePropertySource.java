package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.nex.design.dir.ui.explorer.nodes.AttributePageEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PrimaryKeyNode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * The properties of the primary key of an entity: its name and its key attributes.
 */
public class PrimaryKeyNodePropertySource extends DesignDirecotryNodePropertySource {

	private PrimaryKeyNode node;

	public PrimaryKeyNodePropertySource(PrimaryKeyNode node) {
		super(node);
		this.node = node;
	}

	/**
	 * Returns the attributes of the key, each marked as part of the primary key.
	 */
	public List<AttributePageEntityNode> getKeyAttributes() throws CoreException {
		List<AttributePageEntityNode> keyAttributes = new ArrayList<AttributePageEntityNode>();
		PrimaryKey primaryKey = node.getElement();
		if (primaryKey != null) {
			// The key's attributes come as an untyped list and are cast to Attribute, keeping the
			// key's order.
			for (Object attribute : primaryKey.getAttributes()) {
				AttributePageEntityNode attributeNode = new AttributePageEntityNode((Attribute) attribute);
				// Every row comes from the key itself, so each is flagged as a key attribute.
				attributeNode.setPartOfPrimaryKey(true);
				keyAttributes.add(attributeNode);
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
