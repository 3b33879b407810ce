/*
 * Wraps a policy binding that belongs to one Optim entity and stores it as an EntityPolicy
 * directory row. A new binding goes through createEntityPolicyModel, which records the entity id,
 * the binding's policy id and the local flag. createNewDesignDirectoryEntity later puts these on
 * the row, with a copy of the binding as content. Reading goes the other way:
 * getEntityPolicyModelEntity loads the row, fetches its content if needed, and rebuilds the
 * wrapper from the stored binding and the row's fields. The model content hooks do nothing,
 * because all data lives in the one row.
 */
package com.ibm.nex.design.dir.model.optim.entity;

import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;
import com.ibm.nex.design.dir.optim.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.rec.ChangeRecord;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * A policy (a column map procedure) of one Optim entity, stored as an entity policy with a copy of
 * its policy binding as content.
 */
public class EntityPolicyModelEntity extends AbstractModelEntity<PolicyBinding> {

	/**
	 * Id of the entity the policy belongs to; only the static factories set it, so an instance
	 * built directly by a constructor stores null.
	 */
	private String entityId;

	private String policyId;

	private boolean isLocal = false;

	public EntityPolicyModelEntity(PolicyBinding modelEntity, DesignDirectoryEntityService entityService) {
		super(modelEntity, EntityPolicy.class, entityService);
	}

	public EntityPolicyModelEntity(PolicyBinding modelEntity, EntityPolicy designDirectoryEntity,
			DesignDirectoryEntityService entityService) {
		super(modelEntity, designDirectoryEntity, EntityPolicy.class, entityService);
	}

	/**
	 * model.getPolicy() must not be null, since its id is read at once; nothing is written here,
	 * as the fields are used only when the base class asks for a new row.
	 */
	public static EntityPolicyModelEntity createEntityPolicyModel(PolicyBinding model,
			DesignDirectoryEntityService entityService, String entityId, boolean isLocal) {
		EntityPolicyModelEntity modelEntity = new EntityPolicyModelEntity(model, entityService);
		modelEntity.entityId = entityId;
		modelEntity.policyId = model.getPolicy().getId();
		modelEntity.setLocal(isLocal);
		return modelEntity;
	}

	@Override
	public EntityPolicy createNewDesignDirectoryEntity() throws CoreException {
		// The base class creates the row; the name comes from the binding, and the ids and local
		// flag come from the fields the factory set.
		EntityPolicy entityPolicy = (EntityPolicy) super.createNewDesignDirectoryEntity();
		entityPolicy.setName(getModelEntity().getName());
		entityPolicy.setEntityId(entityId);
		entityPolicy.setPolicyId(policyId);
		entityPolicy.setLocal(isLocal);
		// The row holds a copy, so later edits to the wrapped binding do not reach the stored
		// content until the row is written again.
		PolicyBinding policyCopy = EcoreUtil.copy(getModelEntity());
		entityPolicy.setDirectoryContent(new PolicyBindingDirectoryContent(policyCopy));
		return entityPolicy;
	}

	public static EntityPolicyModelEntity getEntityPolicyModelEntity(DesignDirectoryEntityService entityService,
			String entityPolicyId) throws SQLException, IOException {
		// Reads the row without its content; the overload below fetches the content when it is
		// missing. An unknown id gives null.
		EntityPolicy entityPolicy = entityService.getDesignDirectoryEntityWithId(EntityPolicy.class, entityPolicyId);
		if (entityPolicy == null) {
			return null;
		}
		return getEntityPolicyModelEntity(entityService, entityPolicy);
	}

	public static EntityPolicyModelEntity getEntityPolicyModelEntity(DesignDirectoryEntityService entityService,
			EntityPolicy entityPolicy) throws SQLException, IOException {
		if (entityPolicy == null) {
			throw new IllegalArgumentException("getEntityPolicyModelEntity: entityPolicyEntity cannot be null.");
		}
		// A row that was never stored has no id and nothing to read.
		if (entityPolicy.getId() == null) {
			return null;
		}
		if (entityPolicy.getDirectoryContent() == null) {
			entityService.queryDirectoryContent(entityPolicy);
		}
		// The fetch may find nothing, or the stored content may be empty; both give null rather
		// than a wrapper with no binding.
		if (entityPolicy.getDirectoryContent() == null || entityPolicy.getDirectoryContent().getContent() == null) {
			return null;
		}
		EntityPolicyModelEntity modelEntity = new EntityPolicyModelEntity(entityPolicy.getDirectoryContent().getContent(),
				entityPolicy, entityService);
		modelEntity.entityId = entityPolicy.getEntityId();
		modelEntity.policyId = entityPolicy.getPolicyId();
		modelEntity.setLocal(entityPolicy.isLocal());
		return modelEntity;
	}

	/**
	 * Returns the column maps with an assignment that uses the entity policy.
	 */
	public static List<ColumnMap> getReferencedColumnMaps(DesignDirectoryEntityService entityService, String entityPolicyId)
			throws SQLException {
		// Assignments are matched by policy id alone, so the global policy lookup works for an
		// entity policy id as well.
		return GlobalPolicyModelEntity.getReferencedColumnMaps(entityService, entityPolicyId);
	}

	public boolean isLocal() {
		return isLocal;
	}

	public void setLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

	/**
	 * The entity policy keeps everything in its own row, so the insert, update and delete hooks do
	 * nothing and report success.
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
