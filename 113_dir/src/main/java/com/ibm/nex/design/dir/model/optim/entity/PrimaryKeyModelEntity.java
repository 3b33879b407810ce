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

	private static final String PRIMARY_KEY_TABLE_PROPERTY = "com.ibm.nex.core.models.policy.primaryKeyTableProperty"; //$NON-NLS-1$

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
			OptimPrimaryKey primaryKey = entityService.getDesignDirectoryEntityWithContentForId(OptimPrimaryKey.class, id);
			if (primaryKey == null) {
				return null;
			}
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
		if (modelContent != null
				&& modelContent.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.primaryKeyPolicy")) { //$NON-NLS-1$
			PrimaryKey primaryKey = DistributedFactory.eINSTANCE.createPrimaryKey();
			primaryKey.setName(PolicyModelHelper.getPropertyValue(modelContent.getPolicy(), PRIMARY_KEY_TABLE_PROPERTY));
			List<String> columns = PolicyModelHelper.getListPropertyValues(modelContent.getPolicy(),
					"com.ibm.nex.core.models.policy.ColumnsListProperty"); //$NON-NLS-1$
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
		if (getEntity() != null) {
			return getEntity().getName();
		}
		String tableName = PolicyModelHelper.getPropertyValue(getModelEntity().getPolicy(), PRIMARY_KEY_TABLE_PROPERTY);
		if (tableName != null) {
			String[] nameParts = tableName.split("\\."); //$NON-NLS-1$
			if (nameParts.length > 2) {
				return nameParts[2];
			}
		}
		return null;
	}

	public OptimEntity getEntity() throws SQLException {
		if (entity == null && getDesignDirectoryEntity() != null) {
			String entityId = ((OptimPrimaryKey) getDesignDirectoryEntity()).getEntityId();
			if (entityId != null) {
				entity = getEntityService().getDesignDirectoryEntityWithId(OptimEntity.class, entityId);
			}
		}
		return entity;
	}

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
