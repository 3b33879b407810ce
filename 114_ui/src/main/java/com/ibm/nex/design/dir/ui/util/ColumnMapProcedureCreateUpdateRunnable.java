/*
 * Runs the save in one pass: `getExistingModel` looks for a stored procedure, then `run` either
 * updates it or builds and inserts a new one. Both the lookup and the creation choose between
 * global and entity policies by whether `entityId` is null. Any failure reaches the caller as an
 * `InvocationTargetException`, as `IRunnableWithProgress` requires.
 */
package com.ibm.nex.design.dir.ui.util;

import com.ibm.nex.core.entity.directory.AbstractNamedContentEntity;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.design.dir.model.optim.entity.EntityPolicyModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.GlobalPolicyModelEntity;
import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.optim.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.model.policy.PolicyBinding;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Stores a named column map procedure in the design directory of the current entity service: a
 * global procedure (a global policy) when no entity id is given, else a procedure of that entity
 * (a named entity policy). A procedure of the same policy and name that is stored already gets the
 * new text and description; otherwise a new one is inserted, ready to run.
 */
public class ColumnMapProcedureCreateUpdateRunnable implements IRunnableWithProgress {

	/**
	 * Policy property that holds the procedure body; both the update and the insert path write it.
	 */
	private static final String EXPRESSION_TEXT_PROPERTY = "com.ibm.nex.core.models.oim.cmExpressionText"; //$NON-NLS-1$

	/**
	 * Policy property that holds the procedure name; only the insert path sets it, so an update
	 * keeps the stored name.
	 */
	private static final String PROCEDURE_NAME_PROPERTY = "com.ibm.nex.core.models.oim.cmProcedureName"; //$NON-NLS-1$

	private String policyId;

	private String entityId;

	private String procedureName;

	private String description;

	private String procedureText;

	/**
	 * A global procedure.
	 */
	public ColumnMapProcedureCreateUpdateRunnable(String policyId, String procedureName, String description,
			String procedureText) {
		this(policyId, null, procedureName, description, procedureText);
	}

	/**
	 * A procedure of the entity with the given id.
	 */
	public ColumnMapProcedureCreateUpdateRunnable(String policyId, String entityId, String procedureName,
			String description, String procedureText) {
		this.policyId = policyId;
		this.entityId = entityId;
		this.procedureName = procedureName;
		this.description = description;
		this.procedureText = procedureText;
	}

	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		DesignDirectoryEntityService entityService = DesignDirectoryUI.getDefault().getModelEntityServiceManager()
				.getEntityService();
		// Without a connection the run stops here, before any lookup, with the cause wrapped the
		// same way as later failures.
		if (entityService == null) {
			throw new InvocationTargetException(new IllegalStateException("No design directory connection")); //$NON-NLS-1$
		}
		try {
			AbstractModelEntity<PolicyBinding> model = getExistingModel(entityService);
			// Update path: the description goes onto both the binding and the directory entity so
			// the two agree. The name and the object state are left as stored.
			if (model != null) {
				PolicyBinding policyBinding = model.getModelEntity();
				policyBinding.setDescription(description);
				PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(), EXPRESSION_TEXT_PROPERTY, procedureText);
				((AbstractNamedContentEntity) model.getDesignDirectoryEntity()).setDescription(description);
				model.updateInsert();
				return;
			}

			// The new binding starts from the defaults of the policy given by `policyId`, before
			// the name and text are added.
			PolicyBinding policyBinding = PolicyModelHelper.createDefaultPolicyBinding(policyId);
			policyBinding.setName(procedureName);
			policyBinding.setDescription(description);
			PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(), PROCEDURE_NAME_PROPERTY, procedureName);
			PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(), EXPRESSION_TEXT_PROPERTY, procedureText);
			// Same null test on `entityId` as in `getExistingModel`, so a procedure is looked up
			// and created in the same kind of policy.
			if (entityId == null) {
				model = GlobalPolicyModelEntity.createGlobalPolicyModel(policyBinding, entityService, false);
			} else {
				model = EntityPolicyModelEntity.createEntityPolicyModel(policyBinding, entityService, entityId, false);
			}
			// The directory entity is created before `insert` so that its description and
			// `READY_TO_RUN` state are saved together with the binding.
			AbstractNamedContentEntity entity = model.createNewDesignDirectoryEntity();
			entity.setDescription(description);
			entity.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
			model.insert();
		} catch (Exception e) {
			throw new InvocationTargetException(e);
		}
	}

	private AbstractModelEntity<PolicyBinding> getExistingModel(DesignDirectoryEntityService entityService)
			throws Exception {
		// A global procedure is found by policy id and name. An entity procedure is found by
		// policy id, name and a fixed third query argument. A found row is then loaded as its
		// model entity.
		if (entityId == null) {
			GlobalPolicy globalPolicy = entityService.queryEntity(GlobalPolicy.class, "getByPolicyIdAndName", //$NON-NLS-1$
					new Object[] { policyId, procedureName });
			return globalPolicy == null ? null
					: GlobalPolicyModelEntity.getGlobalPolicyModelEntity(entityService, globalPolicy.getId());
		}
		EntityPolicy entityPolicy = entityService.queryEntity(EntityPolicy.class,
				"getEntityPolicyWithPolicyIdNameIsLocal", new Object[] { policyId, procedureName, "f" }); //$NON-NLS-1$ //$NON-NLS-2$
		return entityPolicy == null ? null : EntityPolicyModelEntity.getEntityPolicyModelEntity(entityService, entityPolicy);
	}
}
