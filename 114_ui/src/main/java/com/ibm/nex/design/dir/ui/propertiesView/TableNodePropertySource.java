package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RelationshipPageEntityNode;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The properties of an entity of the directory: its name, and the relationships of the directory
 * it is the parent or the child of.
 */
public class TableNodePropertySource extends DesignDirecotryNodePropertySource {

	private OptimEntityNode node;

	public TableNodePropertySource(OptimEntityNode node) {
		super(node);
		this.node = node;
	}

	/**
	 * Returns a row for each relationship of the directory the entity is the parent or the child of.
	 */
	public List<RelationshipPageEntityNode> getReferencedRelationships() throws SQLException {
		List<RelationshipPageEntityNode> relationships = new ArrayList<RelationshipPageEntityNode>();
		OptimEntity entity = node.getElement();
		DesignDirectoryEntityService entityService = node.getDesignDirecotryEntityService();
		if (entity == null || entityService == null) {
			return relationships;
		}
		for (Relationship relationship : entityService.queryEntities(Relationship.class, "getOptimRelationships", //$NON-NLS-1$
				new Object[] { entity.getId(), entity.getId() })) {
			relationships.add(new RelationshipPageEntityNode(relationship, entity.getId().equals(relationship.getParentId())));
		}
		return relationships;
	}

	@Override
	public Object getPropertyValue(Object id) {
		if (id.equals("name")) { //$NON-NLS-1$
			return node.getText();
		}
		return super.getPropertyValue(id);
	}
}
