/*
 * Wraps a policy binding that describes a primary key and bridges it to a stored OptimPrimaryKey
 * record and to the table entity that record points to. Callers build it from a binding, from a
 * stored record, or from both, and the stored record supplies the generic flag. Name lookups
 * prefer the linked table entity, which is loaded lazily by id and cached. When no entity is
 * linked, they fall back to splitting the binding's dotted table-name property into datastore,
 * schema and table. Deletion first removes PrimaryKey2 rows that match that three-part name, then
 * defers to the superclass.
 */
package com.ibm.nex.design.dir.model.entity;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.entity.Datastore;
import com.ibm.nex.design.dir.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.entity.OptimEntity;
import com.ibm.nex.design.dir.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.entity.Schema;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.pod.PrimaryKey2;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.PrimaryKey;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.rec.ChangeRecord;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

public class PrimaryKeyModelEntity extends
		OIMRootObjectModelEntity<PolicyBinding> {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Linked table entity, either set directly or loaded once by getEntity from the stored
	 * record's entity id.
	 */
	private OptimEntity entity;
	/**
	 * Wrapper around the linked entity, used to reach its datastore and schema; setEntity rebuilds
	 * it and getOptimModelEntity creates it on first need.
	 */
	private OptimModelEntity entityModel;
	/**
	 * Defaults to false when built from a binding alone; the record-based constructors copy it
	 * from the stored record.
	 */
	private boolean generic;

	public PrimaryKeyModelEntity(PolicyBinding modelContent,
			PersistenceManager persistenceManager) {
		super(modelContent, OptimPrimaryKey.class, persistenceManager);

	}

	@Override
	public OptimPrimaryKey createNewDesignDirectoryEntity()
			throws CoreException {
		// Fields are filled only when both the binding and a table entity are present; otherwise
		// the new record comes back as the superclass made it.
		OptimPrimaryKey optimPrimaryKeyEntity = (OptimPrimaryKey) super
				.createNewDesignDirectoryEntity();

		PolicyBinding policyBinding = getModelEntity();
		OptimEntity optimEntity = getEntity();
		if (policyBinding != null && optimEntity != null) {
			// Set the table name as name and description
			optimPrimaryKeyEntity.setName(optimEntity.getName());
			optimPrimaryKeyEntity.setDescription(optimEntity.getDescription());
			optimPrimaryKeyEntity.setEntityId(optimEntity.getId());
			optimPrimaryKeyEntity.setGeneric(isGeneric());
			optimPrimaryKeyEntity.setPersistenceContent(policyBinding);
		}

		return optimPrimaryKeyEntity;
	}

	public PrimaryKeyModelEntity(PolicyBinding modelContent,
			OptimPrimaryKey designDirectoryEntity,
			PersistenceManager persistenceManager) {
		super(modelContent, (AbstractDesignDirectoryContentEntity) designDirectoryEntity, OptimPrimaryKey.class,
				persistenceManager);

		// Keeps the wrapper's generic flag in step with the stored record, so createOIMRootObject
		// decides on the base creator id the same way the record does.
		setGeneric(designDirectoryEntity.isGeneric());
	}

	public PrimaryKeyModelEntity(OptimPrimaryKey designDirectoryEntity,
			PersistenceManager persistenceManager) {
		super(designDirectoryEntity.getPersistenceContent(),
				(AbstractDesignDirectoryContentEntity) designDirectoryEntity, OptimPrimaryKey.class,
				persistenceManager);

		setGeneric(designDirectoryEntity.isGeneric());
	}

	public static PrimaryKeyModelEntity getPrimaryKeyModelEntity(
			PersistenceManager persistenceManager, String id) throws SQLException {
		// Returns null rather than throwing when no stored primary key has this id.
		OptimPrimaryKey primaryKey = persistenceManager.getEntityWithId(
				OptimPrimaryKey.class, id);

		if (primaryKey == null) {
			return null;
		}

		return new PrimaryKeyModelEntity(primaryKey, persistenceManager);

	}

	public boolean deleteModelContent() throws SQLException, IOException {
		return true;
	}

	public void insertModelContent() throws SQLException, IOException,
			CoreException {
	}

	public boolean updateInsertModelContent() throws SQLException,
			IOException, CoreException {
		return true;
	}

	@Override
	public PrimaryKey createOIMRootObject(PolicyBinding modelContent)
			throws CoreException {
		if (modelContent != null) {
			// Only bindings whose policy id is the primary-key policy produce an object; any other
			// binding, or a null one, yields null.
			String policyId = modelContent.getPolicy().getId();
			if (policyId
					.equals("com.ibm.nex.ois.runtime.policy.primaryKeyPolicy")) {
				PrimaryKey primaryKey = DistributedFactory.eINSTANCE
						.createPrimaryKey();
				String name = PolicyModelHelper.getPropertyValue(modelContent
						.getPolicy(), "com.ibm.nex.core.models.policy.primaryKeyTableProperty");
				primaryKey.setName(name);
				// The base creator id is copied only for generic keys.
				if (isGeneric()) {
					String baseCreatorId = PolicyModelHelper
							.getPropertyValue(
									modelContent.getPolicy(),
									"com.ibm.nex.core.models.policy.baseCreatorIdProperty");
					primaryKey.setBaseCreatorID(baseCreatorId);
				}

				List<String> columns = PolicyModelHelper.getListPropertyValues(
						modelContent.getPolicy(), "com.ibm.nex.core.models.policy.ColumnsListProperty");

				// With no column list the key is still returned, just with no column names.
				if (columns != null) {
					for (String colum : columns) {
						primaryKey.getColumnNames().add(colum);
					}
					return primaryKey;
				} else {
					return primaryKey;
				}

			}
		}
		return null;
	}

	/**
	 * Replacing the entity also replaces the cached wrapper, so datastore and schema lookups
	 * follow the new entity.
	 */
	public void setEntity(OptimEntity entity) {
		this.entity = entity;

		this.entityModel = new OptimModelEntity(entity,
				getPersistenceManager());

	}

	/**
	 * 
	 * Gets generic
	 * 
	 * @return generic
	 */
	public boolean isGeneric() {
		return generic;
	}

	/**
	 * 
	 * Sets generic
	 * 
	 */
	public void setGeneric(boolean generic) {
		this.generic = generic;
	}

	public String getDataStoreName() throws SQLException, CoreException {
		String fullName = null;

		// When an entity wrapper exists, only its datastore is used; if that datastore is null,
		// fullName stays null and the method returns null without reading the policy.
		if (getOptimModelEntity() != null) {
			Datastore datastore = entityModel.getDatastore();

			if (datastore != null) {
				return datastore.getName();
			}
		} else if (getModelEntity() != null) {
			fullName = PolicyModelHelper.getPropertyValue(getModelEntity()
					.getPolicy(),
					"com.ibm.nex.core.models.policy.primaryKeyTableProperty");
		}

		if (fullName != null) {
			// Take full name and split
			String[] nameParts = fullName.split("\\.");

			// if the number is three then the first is the data store
			if (nameParts.length == 3) {
				return nameParts[0];
			}
		}

		return null;
	}

	public String getSchemaName() throws SQLException, CoreException {

		// Without an entity wrapper the name comes from the policy property: "DB1.SALES.ORDERS"
		// gives "SALES", and so does the two-part "DB1.SALES"; a name with no dot gives null.
		if (getOptimModelEntity() != null) {
			Schema schema = entityModel.getSchema();

			if (schema != null)
				return schema.getName();
		} else {
			String tableName = PolicyModelHelper.getPropertyValue(
					getModelEntity().getPolicy(),
					"com.ibm.nex.core.models.policy.primaryKeyTableProperty");
			if (tableName != null) {
				// split it on "."
				String[] nameParts = tableName.split("\\.");
				if (nameParts.length > 1) {
					return nameParts[1];
				}
			}
		}
		return null;
	}

	public String getTableName() throws SQLException, CoreException {

		if (getEntity() != null) {
			return getEntity().getName();
		} else {

			// Only a name with at least three parts yields a table, e.g. "DB1.SALES.ORDERS" gives
			// "ORDERS".
			String tableName = PolicyModelHelper.getPropertyValue(
					getModelEntity().getPolicy(),
					"com.ibm.nex.core.models.policy.primaryKeyTableProperty");

			if (tableName != null) {
				// split it on "."
				String[] nameParts = tableName.split("\\.");
				if (nameParts.length > 2) {
					return nameParts[2];
				}
			}
		}

		return null;
	}

	public OptimEntity getEntity() {
		// A failed load is logged and leaves entity null, so a later call tries the lookup again.
		if (entity == null && getDesignDirectoryEntity() != null) {
			String entityId = ((OptimPrimaryKey) getDesignDirectoryEntity())
					.getEntityId();
			if (entityId != null) {
				try {
					entity = getPersistenceManager().getEntityWithId(
							OptimEntity.class, entityId);
				} catch (SQLException e) {
					DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir",
							e.getMessage(), e);
				}
			}
		}

		return entity;
	}

	public OptimModelEntity getOptimModelEntity() {
		// Built on first use from getEntity, which may itself trigger the lazy load; it stays null
		// while no entity can be found.
		if (entityModel == null) {
			if (getEntity() != null) {
				entityModel = new OptimModelEntity(this.entity,
						getPersistenceManager());
			}
		}
		return entityModel;
	}

	@Override
	public boolean delete() throws SQLException, IOException, CoreException {
		// Only a three-part table name triggers removal of matching PrimaryKey2 rows; if that
		// removal reports failure, the method returns false and the superclass delete is skipped.
		if (getModelEntity() != null) {
			String fullName = PolicyModelHelper.getPropertyValue(
					getModelEntity().getPolicy(),
					"com.ibm.nex.core.models.policy.primaryKeyTableProperty");

			if (fullName != null) {
				String[] names = fullName.split("\\.");
				if (names != null && names.length == 3) {
					List<PrimaryKey2> optimKeys = getPersistenceManager()
							.queryEntities(PrimaryKey2.class,
									"GetPrimaryKey2ForTable",
									new Object[] { names[0], names[1], names[2] });
					if (optimKeys != null && optimKeys.size() > 0) {
						if (!getPersistenceManager().deleteAbstractEntities(
								optimKeys))
							return false;
					}
				}
			}

		}

		return super.delete();
	}

	public List<ChangeRecord> updateBasedOnDependentObjects()
			throws SQLException {
		return new ArrayList<ChangeRecord>();
	}

	/**
	 * Names a query used to look up records by name.
	 */
	public static String getQueryByNameString() {
		return "getByName";
	}
}
