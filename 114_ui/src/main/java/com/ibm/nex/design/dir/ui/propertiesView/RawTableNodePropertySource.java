package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawRelationship;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawRelationshipPageEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawTableNode;
import com.ibm.nex.design.dir.ui.util.DataStoreCacheManager;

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
		if (table == null || table.getDbaliasName() == null || table.getDbaliasName().isEmpty()) {
			return relationships;
		}
		DatastoreModelEntity datastoreModel = DataStoreCacheManager.getInstance().getDataStoreModelEntity(table.getDbaliasName());
		if (datastoreModel == null) {
			return relationships;
		}
		String schemaName = table.getSchemaName();
		String tableName = table.getTableName();
		for (RawRelationship relationship : datastoreModel.getRawRelationshipsForChildTable(schemaName, tableName)) {
			relationships.add(new RawRelationshipPageEntityNode(relationship, false));
		}
		for (RawTable child : datastoreModel.findRelatedTables(schemaName, tableName, 1, false, true, null)) {
			for (RawRelationship relationship : datastoreModel.getRawRelationshipsForChildTable(child.getSchemaName(),
					child.getTableName())) {
				if (schemaName.equals(relationship.getParentSchemaName()) && tableName.equals(relationship.getParentTableName())) {
					relationships.add(new RawRelationshipPageEntityNode(relationship, true));
				}
			}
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
