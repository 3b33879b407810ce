package com.ibm.nex.design.dir.model.entity;

import com.ibm.nex.design.dir.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.model.policy.PolicyBinding;

/**
 * This class is the abstract for any policy model entities.
 *
 */
public abstract class AbstractPolicyBindingModelEntity extends
		AbstractModelEntity<PolicyBinding> {

	public static final String COPYRIGHT = "\ufffd Copyright Northwind Systems 2012";
	
	/**
	 * @param modelEntity
	 * @param designDirectoryEntityType
	 * @param persistenceManager
	 * @throws IllegalStateException if the modelEntity is not a valid one for the policy type.
	 */
	public AbstractPolicyBindingModelEntity(PolicyBinding modelEntity, Class designDirectoryEntityType,
			PersistenceManager persistenceManager) {
		// isValidPolicy is called after the superclass constructor returns, so a subclass override
		// runs before the subclass's own field initializers have taken effect and must not rely on
		// them.
		super(modelEntity, designDirectoryEntityType, persistenceManager);
		// A null binding skips validation, so an entity can be built empty; only a non-null
		// binding that this subclass rejects aborts construction.
		if (modelEntity != null && !isValidPolicy(modelEntity)) {
			throw new IllegalStateException("Incorrect policy binding specified in the model entity");
		}
	}

	/**
	 * @param modelEntity
	 * @param designDirectoryEntity
	 * @param persistenceContentEntityType
	 * @param persistenceManager
	 * @throws IllegalStateException if the modelEntity is not a valid one for the policy type.
	 */
	public AbstractPolicyBindingModelEntity(
			PolicyBinding modelEntity,
			AbstractDesignDirectoryContentEntity designDirectoryEntity, Class persistenceContentEntityType,
			PersistenceManager persistenceManager) {
		super(modelEntity, designDirectoryEntity, persistenceContentEntityType, persistenceManager);
		// Same rule as the other constructor: null is accepted, a rejected non-null binding
		// throws.
		if (modelEntity != null && !isValidPolicy(modelEntity)) {
			throw new IllegalStateException("Incorrect policy binding specified in the model entity");
		}
	}

	/**
	 * Evaluate if the passed in policy binding is a valid one for this model entity.
	 * @param modelEntity
	 * @return true if the model entity is valid
	 */
	public abstract boolean isValidPolicy(PolicyBinding modelEntity); 
}
