package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.core.models.privacy.PrivacyInformationHelper;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawRelationship;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawRelationshipPageEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawTableNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawTablePrivacyPolicyEntityNode;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheManager;
import com.ibm.nex.model.privacy.PrivacyInformation;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The properties of a table of a data store, and the relationships of the database it is the
 * parent or the child of.
 */
public class RawTableNodePropertySource extends DesignDirecotryNodePropertySource {

	private RawTableNode node;

	public RawTableNodePropertySource(RawTableNode node) {
		super(node);
		this.node = node;
	}

	/**
	 * Returns a row for each foreign key of the table (the table is the child) and for each
	 * foreign key of a table one level below it that refers to it (the table is the parent).
	 */
	public List<RawRelationshipPageEntityNode> getReferencedRelationships() throws SQLException {
		List<RawRelationshipPageEntityNode> relationships = new ArrayList<RawRelationshipPageEntityNode>();
		RawTable table = node.getElement();
		// The data store model is cached by alias name. A table with no alias name cannot be
		// looked up, so it has no rows.
		if (table == null || table.getDbaliasName() == null || table.getDbaliasName().isEmpty()) {
			return relationships;
		}
		// A null model here, for example one not yet cached, also gives an empty list.
		DatastoreModelEntity datastoreModel = DataStoreCacheManager.getInstance().getDataStoreModelEntity(table.getDbaliasName());
		if (datastoreModel == null) {
			return relationships;
		}
		String schemaName = table.getSchemaName();
		String tableName = table.getTableName();
		// These are the foreign keys in which the table is the child, flagged false.
		for (RawRelationship relationship : datastoreModel.getRawRelationshipsForChildTable(schemaName, tableName)) {
			relationships.add(new RawRelationshipPageEntityNode(relationship, false));
		}
		// For each table that findRelatedTables returns one level away, only its foreign keys
		// whose parent is this table are kept, flagged true.
		for (RawTable child : datastoreModel.findRelatedTables(schemaName, tableName, 1, false, true, null)) {
			for (RawRelationship relationship : datastoreModel.getRawRelationshipsForChildTable(child.getSchemaName(),
					child.getTableName())) {
				// The table must have a schema and table name here. Both are compared
				// case-sensitively with the relationship's parent.
				if (schemaName.equals(relationship.getParentSchemaName()) && tableName.equals(relationship.getParentTableName())) {
					relationships.add(new RawRelationshipPageEntityNode(relationship, true));
				}
			}
		}
		return relationships;
	}

	/**
	 * Returns a row for the privacy information of the table and of each of its columns, as the
	 * directory's entity of the same data store, schema and name holds it; none when the directory
	 * has no such entity.
	 */
	public List<RawTablePrivacyPolicyEntityNode> getReferencedPrivacyPolicies() throws SQLException {
		List<RawTablePrivacyPolicyEntityNode> policies = new ArrayList<RawTablePrivacyPolicyEntityNode>();
		RawTable table = node.getElement();
		DesignDirectoryEntityService entityService = node.getDesignDirecotryEntityService();
		if (table == null || entityService == null) {
			return policies;
		}
		// The parameters are table name, alias name and schema name, in the order the query
		// expects.
		OptimEntity entity = entityService.queryEntity(OptimEntity.class, "getByNameForSchema", //$NON-NLS-1$
				new Object[] { table.getTableName(), table.getDbaliasName(), table.getSchemaName() });
		if (entity == null) {
			return policies;
		}
		DirectoryContent content = entity.getDirectoryContent();
		if (content == null) {
			// An IOException while loading the content is logged, not thrown, and leads to an
			// empty list.
			try {
				content = entityService.queryDirectoryContent(entity);
			} catch (IOException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}
		// Only content that is a logical entity holds privacy information.
		if (content == null || !(content.getContent() instanceof Entity)) {
			return policies;
		}
		Entity logicalEntity = (Entity) content.getContent();
		// The table's own privacy information comes first, then that of its attributes, in
		// attribute order. Attributes without any are skipped.
		PrivacyInformation entityInformation = PrivacyInformationHelper.getExtension(logicalEntity, PrivacyInformation.class);
		if (entityInformation != null) {
			policies.add(new RawTablePrivacyPolicyEntityNode(entityInformation));
		}
		for (Object attribute : logicalEntity.getAttributes()) {
			PrivacyInformation information = PrivacyInformationHelper.getExtension((Attribute) attribute, PrivacyInformation.class);
			if (information != null) {
				policies.add(new RawTablePrivacyPolicyEntityNode(information));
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
