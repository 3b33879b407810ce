package com.ibm.nex.design.dir.model.optim.entity;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.optim.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.PrimaryKey;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.rec.ChangeRecord;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * The primary key of an Optim entity, held as a primary key policy binding whose table property
 * names the table as datastore.schema.table.
 */
public class PrimaryKeyModelEntity extends OIMRootObjectModelEntity<PolicyBinding> {

	/**
	 * The value is the whole name, e.g. DS1.SCHEMA1.EMP, which getTableNamePart splits.
	 */
	private static final String PRIMARY_KEY_TABLE_PROPERTY = "com.ibm.nex.core.models.policy.primaryKeyTableProperty"; //$NON-NLS-1$

	private static final String COLUMNS_PROPERTY = "com.ibm.nex.core.models.policy.ColumnsListProperty"; //$NON-NLS-1$

	/** Splits alias.schema.table at the dots outside double quotes. */
	private static final String NAME_PART_SEPARATOR = "\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)"; //$NON-NLS-1$

	private OptimEntity entity;

	public PrimaryKeyModelEntity(PolicyBinding modelContent, OptimPrimaryKey designDirectoryEntity,
			DesignDirectoryEntityService entityService) {
		super(modelContent, designDirectoryEntity, OptimPrimaryKey.class, entityService);
	}

	/**
	 * Returns the model entity of the primary key with the id, or null; a content that cannot be
	 * read is logged and gives null.
	 */
	public static PrimaryKeyModelEntity getPrimaryKeyModelEntity(DesignDirectoryEntityService entityService, String id)
			throws SQLException {
		try {
			// Only a failure to read the content is logged and turned into null; SQLException
			// reaches the caller.
			OptimPrimaryKey primaryKey = entityService.getDesignDirectoryEntityWithContentForId(OptimPrimaryKey.class, id);
			if (primaryKey == null) {
				return null;
			}
			// A row without content still gives a model entity, with a null binding.
			PolicyBinding policyBinding = primaryKey.getDirectoryContent() == null ? null
					: (PolicyBinding) primaryKey.getDirectoryContent().getContent();
			return new PrimaryKeyModelEntity(policyBinding, primaryKey, entityService);
		} catch (IOException e) {
			DesignDirectoryModelPlugin.getDefault().logException(e);
			return null;
		}
	}

	@Override
	public PrimaryKey createOIMRootObject(PolicyBinding modelContent) throws CoreException {
		// A null binding or any other policy id gives null.
		if (modelContent != null
				&& modelContent.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.primaryKeyPolicy")) { //$NON-NLS-1$
			PrimaryKey primaryKey = DistributedFactory.eINSTANCE.createPrimaryKey();
			// The key's name is the full three-part table property, not the table name alone.
			primaryKey.setName(PolicyModelHelper.getPropertyValue(modelContent.getPolicy(), PRIMARY_KEY_TABLE_PROPERTY));
			List<String> columns = PolicyModelHelper.getListPropertyValues(modelContent.getPolicy(), COLUMNS_PROPERTY);
			if (columns != null) {
				primaryKey.getColumnNames().addAll(columns);
			}
			return primaryKey;
		}
		return null;
	}

	/**
	 * The name of the entity of the key, else the last part of the table property.
	 */
	public String getTableName() throws SQLException, CoreException {
		// The entity's own name wins; the table property is only used while no entity is found.
		if (getEntity() != null) {
			return getEntity().getName();
		}
		return getTableNamePart(2);
	}

	/**
	 * The data store alias of the key's table, the first part of the table property.
	 */
	public String getDataStoreName() throws CoreException {
		return getTableNamePart(0);
	}

	/**
	 * The schema of the key's table, the second part of the table property.
	 */
	public String getSchemaName() throws CoreException {
		return getTableNamePart(1);
	}

	private String getTableNamePart(int index) throws CoreException {
		String tableName = PolicyModelHelper.getPropertyValue(getModelEntity().getPolicy(), PRIMARY_KEY_TABLE_PROPERTY);
		if (tableName != null) {
			// Dots inside double quotes do not split: DS1."MY.SCHEMA".EMP gives DS1, "MY.SCHEMA",
			// EMP, quotes kept. A limit of -1 keeps trailing empty parts, so A.B. gives three
			// parts.
			String[] nameParts = tableName.split(NAME_PART_SEPARATOR, -1);
			// An index past the parts, or a missing property, gives null.
			if (nameParts.length > index) {
				return nameParts[index];
			}
		}
		return null;
	}

	/**
	 * The entity of the key's table, which the key names by its three part name
	 * (alias.schema.table) with its content; null while the directory holds none.
	 */
	public OptimEntity getEntity() throws SQLException {
		// The lookup result is kept once found; while it stays null, each call queries again.
		if (entity == null && getDesignDirectoryEntity() != null) {
			// The entity id holds the three-part name of the table.
			String entityId = ((OptimPrimaryKey) getDesignDirectoryEntity()).getEntityId();
			if (entityId != null) {
				try {
					entity = OptimModelEntity.getOptimEntityByThreePartName(entityId, getEntityService());
				} catch (IOException e) {
					// A read failure is logged and leaves the entity null for this call.
					DesignDirectoryModelPlugin.getDefault().logException(e);
				}
			}
		}
		return entity;
	}

	/**
	 * The entity of the key's table; when the directory holds none yet, it is read from the data
	 * store alias into the directory.
	 */
	public OptimEntity createEntity() throws SQLException, IOException, CoreException {
		if (getEntity() == null) {
			// This needs the directory entity, which it does not check for null.
			entity = OptimModelEntity.createOptimEntity(getEntityService(), ((OptimPrimaryKey) getDesignDirectoryEntity()).getEntityId());
		}
		return entity;
	}

	/**
	 * The names of the key's columns, in the order of the key.
	 */
	public List<String> getColumnNames() throws CoreException {
		return PolicyModelHelper.getListPropertyValues(getModelEntity().getPolicy(), COLUMNS_PROPERTY);
	}

	/**
	 * Makes the columns, in their order, the columns of the key.
	 */
	public void setColumnNames(List<String> columnNames) {
		// Replaces the whole column list with a literal list binding, keeping the given order.
		PolicyModelHelper.getInputProperty(getModelEntity().getPolicy(), COLUMNS_PROPERTY).setBinding(
				PolicyModelHelper.createListPropertyBinding(PropertyBindingType.LITERAL, columnNames));
	}

	/**
	 * The key is stored only as its own row, so these content steps do nothing and report success.
	 */
	public void insertModelContent() throws SQLException, IOException, CoreException {
	}

	public boolean updateInsertModelContent() throws SQLException, IOException, CoreException {
		return true;
	}

	public boolean deleteModelContent() throws SQLException, IOException, CoreException {
		return true;
	}

	public List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException {
		return new ArrayList<ChangeRecord>();
	}
}
