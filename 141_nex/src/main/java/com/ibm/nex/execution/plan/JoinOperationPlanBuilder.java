/*
 * Builds operation plans whose data access is a SELECT processed as an inner join, and adds one
 * select action plan for the start entity of the selection policy. addSelectActions registers that
 * action plan on the context's operation plan, while createDataAccessPlan hands off to the
 * inherited builder with the join settings fixed and turns its checked failures into
 * PlanBuilderException.
 */
package com.ibm.nex.execution.plan;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.common.dap.ServiceAccessPlanHelper;
import com.ibm.nex.common.dap.relational.ProcessingModel;
import com.ibm.nex.common.dap.relational.StatementBuilderException;
import com.ibm.nex.common.dap.relational.StatementType;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.datastore.component.util.DatastoreHelper;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;

/**
 * 
 * This class builds join operation plans.
 *
 */
public class JoinOperationPlanBuilder extends
		EntityProcessingOperationPlanBuilder {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";

	@Override
	protected void addSelectActions(OperationContext operationContext, PolicyBinding selectionPolicyBinding) throws CoreException, PlanBuilderException {
		// The factory picks the action plan builder by the selection policy's id.
		ActionPlanBuilder actionPlanBuilder = getActionPlanBuilderFactory().createActionPlanBuilder(selectionPolicyBinding.getPolicy().getId());
		// The cast is needed because addActionPlan is not part of the OperationPlan interface; a
		// context holding another plan type fails here with ClassCastException.
		DefaultOperationPlan operationPlan = (DefaultOperationPlan) operationContext.getOperationPlan();

		// executionPlan is inherited state; the start entity found from it gives both the entity
		// name for the select and the key the action plan is stored under.
		Entity startEntity = ServiceAccessPlanHelper.getStartEntity(executionPlan, selectionPolicyBinding);

		ActionPlan actionPlan = createSelectActionPlan(operationContext, actionPlanBuilder, operationPlan.getDataAccessPlan(), operationContext.getSourceMetadata(), startEntity.getName(), selectionPolicyBinding.getPolicy());
		// The action plan is stored under the start entity's package-qualified name, built from
		// the same entity used for the select.
		operationPlan.addActionPlan(DatastoreHelper.createQualifiedName(startEntity.getPackage().getName(), startEntity.getName()), actionPlan);
	}
	
	@Override
	protected DataAccessPlan createDataAccessPlan(com.ibm.db.models.logical.Package sourcePackage,
			PolicyBinding selectionPolicyBinding,
			Session session) throws PlanBuilderException {
		try {
			// The statement type and processing model are fixed here: a SELECT run as an inner
			// join.
			return createDataAccessPlan(sourcePackage, StatementType.SELECT, ProcessingModel.INNER_JOIN, selectionPolicyBinding, session);
		} catch (StatementBuilderException e) {
			// Both catch blocks wrap the cause in error 4507, passing the caught exception's class
			// name and this method's name as the {0} and {1} message arguments.
			throw new PlanBuilderException(4507, 
										   new String[] { e.getClass().getCanonicalName(),
											"JoinOperationPlanBuilder.createDataAccessPlan()"},
					"Unexpected exception {0} received by {1}.", e);
		} catch (CoreException e) {
			throw new PlanBuilderException(4507, 
					   new String[] { e.getClass().getCanonicalName(),
						"JoinOperationPlanBuilder.createDataAccessPlan()"},
			"Unexpected exception {0} received by {1}.", e);
		}
	}
	
	
}
