/*
 * Wraps a PolicyBinding as an entity-policy record for the persistence layer, keeping the bound
 * entity id, policy id, policy type, policy kind and local flag beside the binding. A new wrapper
 * comes from createEntityPolicyModel, which reads the id and type from the binding and asks the
 * runtime info for the kind. A stored one comes from getEntityPolicyModelEntity, which loads the
 * EntityPolicy row and its PolicyBinding content and restores the same fields from the row.
 * createNewDesignDirectoryEntity goes the other way, writing those fields and a deep copy of the
 * binding onto a fresh EntityPolicy row.
 */
package com.ibm.nex.design.dir.model.entity;

import com.ibm.nex.design.dir.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.entity.EntityPolicy;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.ois.runtime.Policy;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This class is the design directory wrapped entity policy model.
 * 
 *
 */
public class EntityPolicyModelEntity extends
		AbstractPolicyBindingModelEntity {
	
	public static final String COPYRIGHT = "\ufffd Copyright Northwind Systems 2010";

	/**
	 * Id of the entity this policy is bound to; only the factory methods and setEntityId set it,
	 * and createNewDesignDirectoryEntity writes it to the row.
	 */
	private String entityId;
	private String policyId;
	/**
	 * Taken from the binding's own policy, while policyKind comes from the runtime Policy's type
	 * kind id.
	 */
	private String policyType;
	private String policyKind;
	/**
	 * Stays false unless a factory method or setLocal changes it.
	 */
	private boolean isLocal = false;
	
	/**
	 * @param modelEntity
	 * @param persistenceManager
	 */
	public EntityPolicyModelEntity(PolicyBinding modelEntity,
			PersistenceManager persistenceManager) {
		// EntityPolicy.class is the persistence type handed to the base class for a wrapper that
		// has no stored row yet.
		super(modelEntity, EntityPolicy.class, persistenceManager);
	}

	/**
	 * @param modelEntity
	 * @param designDirectoryEntity
	 * @param persistenceManager
	 */
	public EntityPolicyModelEntity(PolicyBinding modelEntity,
			EntityPolicy designDirectoryEntity, PersistenceManager persistenceManager) {
		// Used when the row already exists; the cast selects the base constructor overload that
		// takes an existing content entity.
		super(modelEntity, (AbstractDesignDirectoryContentEntity)designDirectoryEntity, EntityPolicy.class,
				persistenceManager);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.model.entity.AbstractPolicyBindingModelEntity#isValidPolicy(com.ibm.nex.model.policy.PolicyBinding)
	 */
	@Override
	public boolean isValidPolicy(PolicyBinding modelEntity) {
		// Accepts every binding, so the base constructor's validity check never throws an
		// IllegalStateException for this class.
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.entity.AbstractModelEntity#deleteModelContent()
	 */
	@Override
	public boolean deleteModelContent() throws SQLException, IOException {
		// not used here
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.entity.AbstractModelEntity#insertModelContent()
	 */
	@Override
	public void insertModelContent() throws SQLException, IOException,
			CoreException {
		// not used here
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.entity.AbstractModelEntity#updateInsertModelContent()
	 */
	@Override
	public boolean updateInsertModelContent() throws SQLException, IOException,
			CoreException {
		// not used here
		return true;
	}

	/**
	 * The chained calls are not guarded, so a null model, a null policy on it, or a null result
	 * from getPolicyById ends in a NullPointerException. The returned wrapper is not stored;
	 * createNewDesignDirectoryEntity builds its row.
	 */
	public static EntityPolicyModelEntity createEntityPolicyModel(
			PolicyBinding model,
			PersistenceManager persistenceManager,
			String entityId, boolean isLocal)
			throws SQLException, IOException {
		// create a new instance based on passed in parameters
		EntityPolicyModelEntity modelEntity = new EntityPolicyModelEntity(model, persistenceManager);
		modelEntity.setEntityId(entityId);
		modelEntity.setPolicyId(model.getPolicy().getId());
		modelEntity.setPolicyType(model.getPolicy().getType());
		Policy policy = RuntimePlugin.getDefault().getRuntimeInfo().getPolicyById(model.getPolicy().getId());
		modelEntity.setPolicyKind(policy.getPolicyType().getPolicyTypeKind().getId());
		modelEntity.setLocal(isLocal);
		return modelEntity;
	}

	
	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.entity.AbstractModelEntity#createNewDesignDirectoryEntity()
	 */
	@Override
	public EntityPolicy createNewDesignDirectoryEntity()
			throws CoreException {
		// The cast assumes the base class returns an EntityPolicy, the type both constructors pass
		// to it.
		EntityPolicy entityPolicyPersistenceEntity = (EntityPolicy)super.createNewDesignDirectoryEntity();
		entityPolicyPersistenceEntity.setLocal(isLocal);
		entityPolicyPersistenceEntity.setEntityId(entityId);
		entityPolicyPersistenceEntity.setPolicyId(policyId);
		entityPolicyPersistenceEntity.setPolicyKind(policyKind);
		entityPolicyPersistenceEntity.setPolicyType(policyType);
		entityPolicyPersistenceEntity.setLocal(isLocal);

		// save model entity to persistence instance
		PolicyBinding policyCopy = EcoreUtil.copy(getModelEntity());
		// EcoreUtil.copy makes a deep copy, so later edits to the wrapped binding do not reach
		// this row's content unless a new row is built.
		entityPolicyPersistenceEntity.setPersistenceContent(policyCopy);
		return entityPolicyPersistenceEntity;
	}

	/**
	 * This method queries the data store for the entiy policy with the passed in entity policy id.
	 * @param entityPolicyId
	 * @return model entity
	 */
	public static EntityPolicyModelEntity getEntityPolicyModelEntity(
			PersistenceManager persistenceManager,
			String entityPolicyId)
			throws SQLException {
		EntityPolicyModelEntity retVal = null;
		// A missing row makes this method return null rather than throw; an existing row goes to
		// the row-based overload.
		EntityPolicy entityPolicyEntity = persistenceManager.getEntityWithId(EntityPolicy.class, entityPolicyId);
		if (entityPolicyEntity != null) {
			retVal = getEntityPolicyModelEntity(persistenceManager, entityPolicyEntity);
		}
		return retVal;
	}

	/**
	 * @param persistenceManager
	 * @param entityPolicyEntity
	 * @return
	 * @throws SQLException
	 */
	public static EntityPolicyModelEntity getEntityPolicyModelEntity(
			PersistenceManager persistenceManager,
			EntityPolicy entityPolicyEntity)
			throws SQLException {
		EntityPolicyModelEntity retVal = null;
		// A null row is rejected with an exception. A row with no id, or one whose binding content
		// is not found, yields null instead.
		if (entityPolicyEntity == null) {
			throw new IllegalArgumentException("getEntityPolicyModelEntity: entityPolicyEntity cannot be null.");
		}
		if (entityPolicyEntity.getId() == null) {
			return null;
		}
		// The binding is stored as content under the row's own id, so the same id finds both.
		PolicyBinding policyBinding = persistenceManager
				.getContentObjectWithId(entityPolicyEntity.getId(), PolicyBinding.class, true);

		if (policyBinding == null) {
			return null;
		}

		// isLocal, entityId, policyId, policyType and policyKind are restored from the stored row
		// on the returned wrapper.
		retVal = new EntityPolicyModelEntity(policyBinding, entityPolicyEntity, persistenceManager);
		retVal.setLocal(entityPolicyEntity.isLocal());
		retVal.setEntityId(entityPolicyEntity.getEntityId());
		retVal.setPolicyId(entityPolicyEntity.getPolicyId());
		retVal.setPolicyType(entityPolicyEntity.getPolicyType());
		retVal.setPolicyKind(entityPolicyEntity.getPolicyKind());
		return retVal;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

	public String getPolicyId() {
		return policyId;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyKind(String policyKind) {
		this.policyKind = policyKind;
	}

	public String getPolicyKind() {
		return policyKind;
	}

	/**
	 * @param isLocal the isLocal to set
	 */
	public void setLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

	/**
	 * @return the isLocal
	 */
	public boolean isLocal() {
		return isLocal;
	}
	
	/**
	 * Returns a new empty list on each call, so this wrapper reports no change records.
	 */
	public List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException 
	{
		return new ArrayList<ChangeRecord>();
	}
	

}
