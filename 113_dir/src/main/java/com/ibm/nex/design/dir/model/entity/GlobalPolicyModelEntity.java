/*
 * Wraps a global PolicyBinding for persistence as a GlobalPolicy row, keeping policy id, type,
 * kind and local flag beside the binding, but no entity id. createGlobalPolicyModel builds a new
 * wrapper and gets the kind from the runtime info. getGlobalPolicyModelEntity finds the stored row
 * by the binding's name and policy id and copies the row's fields back.
 * createNewDesignDirectoryEntity writes the fields and a deep copy of the binding to a new row.
 * createOIMRootObject picks the first Currency or Calendar extension attached to the binding,
 * depending on the policy id.
 */
package com.ibm.nex.design.dir.model.entity;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.design.dir.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.entity.GlobalPolicy;
import com.ibm.nex.design.dir.entity.OIMRootObjectModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.model.oim.OIMRootObject;
import com.ibm.nex.model.oim.distributed.Calendar;
import com.ibm.nex.model.oim.distributed.Currency;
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
 * This class is the design directory wrapped global policy model.
 * 
 *
 */
public class GlobalPolicyModelEntity extends
		OIMRootObjectModelEntity<PolicyBinding> {
	/**
	 * These fields mirror columns of the GlobalPolicy row and are filled by the factory methods or
	 * the setters.
	 */
	private String policyId;
	private String policyType;
	private String policyKind;
	private boolean isLocal = false;
	
	public static final String COPYRIGHT = "\ufffd Copyright Northwind Systems 2012";

	/**
	 * @param modelEntity
	 * @param persistenceManager
	 */
	public GlobalPolicyModelEntity(PolicyBinding modelEntity,
			PersistenceManager persistenceManager) {
		// GlobalPolicy.class tells the base class which row type a new wrapper creates.
		super(modelEntity, GlobalPolicy.class, persistenceManager);
	}
		
	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.entity.AbstractModelEntity#createNewDesignDirectoryEntity()
	 */
	@Override
	public GlobalPolicy createNewDesignDirectoryEntity()
			throws CoreException {
		// The cast assumes the base class returns an instance of the GlobalPolicy type passed to
		// the constructor.
		GlobalPolicy globalPolicyEntity = (GlobalPolicy)super.createNewDesignDirectoryEntity();
		globalPolicyEntity.setLocal(isLocal);
		globalPolicyEntity.setPolicyId(policyId);
		globalPolicyEntity.setPolicyKind(policyKind);
		globalPolicyEntity.setPolicyType(policyType);

		// save model entity to persistence instance
		PolicyBinding policyCopy = EcoreUtil.copy(getModelEntity());
		// The stored content is a deep copy, so later changes to the wrapped binding leave this
		// row's content as it was.
		globalPolicyEntity.setPersistenceContent(policyCopy);
		return globalPolicyEntity;
	}
	
	

	/**
	 * @param modelEntity
	 * @param designDirectoryEntity
	 * @param persistenceManager
	 */
	public GlobalPolicyModelEntity(PolicyBinding modelEntity,
			GlobalPolicy designDirectoryEntity,
			PersistenceManager persistenceManager) {
		// Used for a row that is already stored; the cast selects the base constructor that takes
		// an existing content entity.
		super(modelEntity, (AbstractDesignDirectoryContentEntity) designDirectoryEntity, GlobalPolicy.class, persistenceManager);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.entity.AbstractModelEntity#deleteModelContent()
	 */
	@Override
	public boolean deleteModelContent() throws SQLException, IOException {
		// not used in this model entity
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.entity.AbstractModelEntity#insertModelContent()
	 */
	@Override
	public void insertModelContent() throws SQLException, IOException,
			CoreException {
		// not in used in this model entity
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.entity.AbstractModelEntity#updateInsertModelContent()
	 */
	@Override
	public boolean updateInsertModelContent() throws SQLException, IOException,
			CoreException {
		// not in used in this model entity.
		return true;
	}

	/**
	 * Same flow as for entity policies, without an entity id. An unknown policy id gives a null
	 * Policy and then a NullPointerException on the next line; the result is not stored.
	 */
	public static GlobalPolicyModelEntity createGlobalPolicyModel(
			PolicyBinding model,
			PersistenceManager persistenceManager,
			boolean isLocal)
			throws SQLException, IOException {
		// create a new instance based on passed in parameters
		GlobalPolicyModelEntity modelEntity = new GlobalPolicyModelEntity(model, persistenceManager);
		modelEntity.setPolicyId(model.getPolicy().getId());
		modelEntity.setPolicyType(model.getPolicy().getType());
		Policy policy = RuntimePlugin.getDefault().getRuntimeInfo().getPolicyById(model.getPolicy().getId());
		modelEntity.setPolicyKind(policy.getPolicyType().getPolicyTypeKind().getId());
		modelEntity.setLocal(isLocal);
		return modelEntity;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.entity.OIMRootObjectModelEntity#createOIMRootObject(com.ibm.nex.model.oim.ModelExtensibleElement)
	 */
	@Override
	public OIMRootObject createOIMRootObject(PolicyBinding model)
			throws CoreException {
		// A null model, or a policy id other than the two checked below, gives null.
		if (model != null) {
			String policyId = model.getPolicy().getId();
			// For a currency policy with two Currency extensions attached, the first in the
			// returned list becomes the root object; with an empty or null list the method falls
			// through to null.
			if (policyId.equals("com.ibm.nex.core.models.policy.currencyPolicy")) {
				List<Currency> currencyList = AnnotationHelper.getObjectExtensionsByType(model, Currency.class);
				if (currencyList != null && currencyList.size() > 0)
					return currencyList.get(0);
			} else if (policyId.equals("com.ibm.nex.core.models.policy.calendarPolicy")) {
				// Calendar policies are handled the same way, returning the first Calendar
				// extension.
				List<Calendar> canlendarList = AnnotationHelper.getObjectExtensionsByType(model, Calendar.class);
				if (canlendarList != null && canlendarList.size() > 0)
					return canlendarList.get(0);				
			}
		}
		return null;
	}

	/**
	 * It queries the data store for the global policy with the passed in policy binding.
	 * @param policyBinding
	 * @return model entity
	 */
	public static GlobalPolicyModelEntity getGlobalPolicyModelEntity(
			PersistenceManager persistenceManager,
			PolicyBinding policyBinding)
			throws SQLException {
		GlobalPolicyModelEntity retVal = null;
		// A null persistence manager or binding returns null without querying.
		if (persistenceManager != null && policyBinding != null) {
			// The arguments are passed as name, then policy id; this order must match the
			// parameters of the named query.
			GlobalPolicy policyEntity = persistenceManager
					.queryEntity(GlobalPolicy.class, "getByPolicyIdAndName", new Object[] {policyBinding.getName(), policyBinding.getPolicy().getId()});
			if (policyEntity != null) {
				retVal = new GlobalPolicyModelEntity(policyBinding, policyEntity, persistenceManager);
				retVal.setLocal(policyEntity.isLocal());
				retVal.setPolicyId(policyEntity.getPolicyId());
				retVal.setPolicyKind(policyEntity.getPolicyKind());
				retVal.setPolicyType(policyEntity.getPolicyType());
				// The wrapper keeps the binding the caller passed in, not content loaded from the
				// row.
				retVal.setModelEntity(policyBinding);
			}
		}
		return retVal;
	}

	public String getPolicyId() {
		return policyId;
	}

	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPolicyKind() {
		return policyKind;
	}

	public void setPolicyKind(String policyKind) {
		this.policyKind = policyKind;
	}

	public boolean isLocal() {
		return isLocal;
	}

	public void setLocal(boolean isLocal) {
		this.isLocal = isLocal;
	}

	/**
	 * Returns a new empty list each time; no dependent-object changes are reported.
	 */
	public List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException 
	{
		return new ArrayList<ChangeRecord>();
	}
	


}
