package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.core.models.privacy.PrivacyInformationHelper;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PrivacyPolicyPageEntityNode;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.design.dir.ui.explorer.nodes.RelationshipPageEntityNode;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The properties of an entity of the directory: its name, the relationships of the directory it is
 * the parent or the child of, and the privacy policies of the entity and its attributes.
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
		// The entity id is passed twice, once for the parent parameter of the query and once for
		// the child parameter.
		for (Relationship relationship : entityService.queryEntities(Relationship.class, "getRelationshipsByParentOrChildTableId", //$NON-NLS-1$
				new Object[] { entity.getId(), entity.getId() })) {
			// The flag is true when the entity is the parent. A relationship from the entity to
			// itself is therefore flagged as parent.
			relationships.add(new RelationshipPageEntityNode(relationship, entity.getId().equals(relationship.getParentId())));
		}
		return relationships;
	}

	/**
	 * Returns a row for the privacy information of the entity, if it has one, and of each of its
	 * attributes that has one.
	 */
	public List<PrivacyPolicyPageEntityNode> getReferencedPolicies() throws SQLException, IOException {
		List<PrivacyPolicyPageEntityNode> policies = new ArrayList<PrivacyPolicyPageEntityNode>();
		OptimEntity entity = node.getElement();
		DesignDirectoryEntityService entityService = node.getDesignDirecotryEntityService();
		if (entity == null || entityService == null) {
			return policies;
		}
		DirectoryContent content = entity.getDirectoryContent();
		if (content == null) {
			// Content is loaded when the entity does not carry it. An IOException here propagates
			// to the caller.
			content = entityService.queryDirectoryContent(entity);
		}
		// Content that is not a logical entity carries no privacy information, so the list stays
		// empty.
		if (content == null || !(content.getContent() instanceof Entity)) {
			return policies;
		}
		Entity logicalEntity = (Entity) content.getContent();
		// The entity's own privacy information comes first, then that of its attributes, in
		// attribute order. Attributes without any are skipped.
		PrivacyInformation entityInformation = PrivacyInformationHelper.getExtension(logicalEntity, PrivacyInformation.class);
		if (entityInformation != null) {
			policies.add(new PrivacyPolicyPageEntityNode(entityInformation));
		}
		for (Object attribute : logicalEntity.getAttributes()) {
			PrivacyInformation information = PrivacyInformationHelper.getExtension((Attribute) attribute, PrivacyInformation.class);
			if (information != null) {
				policies.add(new PrivacyPolicyPageEntityNode(information));
			}
		}
		return policies;
	}

	@Override
	public Object getPropertyValue(Object id) {
		if (id.equals("name")) { //$NON-NLS-1$
			return node.getText();
		}
		return super.getPropertyValue(id);
	}
}
