/*
 * Finds the attributes that make up a primary key stored in the directory. The instance method
 * loads the key with its content by the node's element id and passes it to the static method,
 * which can also be called directly with a key and an entity service. The static method reads the
 * key's column names from the policy bound in its content, loads the logical entity named by the
 * key's entity id, and maps each column name to that entity's attribute in key order. When any of
 * these pieces is missing, the result is an empty list.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.OptimModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.explorer.nodes.AttributePageEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimPrimaryKeyNode;
import com.ibm.nex.model.policy.PolicyBinding;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * The properties of a primary key of the directory: those of a directory entity, and the
 * attributes of its entity the key is made of.
 */
public class OptimPrimaryKeyNodePropertySource extends DesignDirecotryNodePropertySource {

	private OptimPrimaryKeyNode node;

	public OptimPrimaryKeyNodePropertySource(OptimPrimaryKeyNode node) {
		super(node);
		this.node = node;
	}

	/**
	 * Returns a row for each column of the key, in the order of the key, that its entity has.
	 */
	public List<AttributePageEntityNode> getKeyAttributes() throws SQLException, IOException, CoreException {
		List<AttributePageEntityNode> attributes = new ArrayList<AttributePageEntityNode>();
		DesignDirectoryEntityService entityService = node.getDesignDirecotryEntityService();
		// Without an element or an entity service nothing can be loaded, so the empty list is
		// returned.
		if (node.getElement() == null || entityService == null) {
			return attributes;
		}
		OptimPrimaryKey primaryKey = entityService.getDesignDirectoryEntityWithContentForId(OptimPrimaryKey.class,
				node.getElement().getId());
		return getKeyAttributes(primaryKey, entityService);
	}

	/**
	 * Returns a row for each column of the key, in the order of the key, that its entity has.
	 */
	public static List<AttributePageEntityNode> getKeyAttributes(OptimPrimaryKey primaryKey, DesignDirectoryEntityService entityService)
			throws SQLException, IOException, CoreException {
		List<AttributePageEntityNode> attributes = new ArrayList<AttributePageEntityNode>();
		// A key passed in without its content is loaded again, with content, by its id.
		if (primaryKey != null && primaryKey.getDirectoryContent() == null) {
			primaryKey = entityService.getDesignDirectoryEntityWithContentForId(OptimPrimaryKey.class, primaryKey.getId());
		}
		// The key's entity id is resolved as a three-part name into the directory entity.
		OptimEntity optimEntity = primaryKey == null ? null : OptimModelEntity.getOptimEntityByThreePartName(primaryKey.getEntityId(), entityService);
		// Returns empty when the key, its content or its entity could not be found.
		if (primaryKey == null || primaryKey.getDirectoryContent() == null || optimEntity == null) {
			return attributes;
		}
		DirectoryContent content = entityService.queryDirectoryContent(optimEntity);
		// The key's content is cast to a policy binding; the columns list property of its policy
		// holds the names of the key columns.
		PolicyBinding policyBinding = (PolicyBinding) primaryKey.getDirectoryContent().getContent();
		List<String> columns = PolicyModelHelper.getListPropertyValues(policyBinding.getPolicy(),
				"com.ibm.nex.core.models.policy.ColumnsListProperty"); //$NON-NLS-1$
		// Returns empty when the entity's content is not a logical entity or the policy has no
		// column list.
		if (content == null || !(content.getContent() instanceof Entity) || columns == null) {
			return attributes;
		}
		// For example, key columns ID and CODE, where the entity has only an ID attribute, give
		// one row, for ID.
		for (String column : columns) {
			Attribute attribute = DatastoreModelEntity.findAttribute((Entity) content.getContent(), column);
			if (attribute != null) {
				attributes.add(new AttributePageEntityNode(attribute));
			}
		}
		return attributes;
	}

	@Override
	public Object getPropertyValue(Object id) {
		if (id.equals("name")) { //$NON-NLS-1$
			return node.getText();
		}
		return super.getPropertyValue(id);
	}
}
