/*
 * Turns the delete request that triggered the build into up to four policy bindings: email
 * notification settings, process options, delete by row id options and access strategies. doBuild
 * calls each create method in that order, leaves out those that return null, and adds the rest to
 * the resource when one is given. Each create method makes a binding from a policy id through
 * createPolicyBinding, then copies the request's fields into the policy's properties. A
 * CoreException while setting a property goes into the context's diagnostics, and the binding is
 * still returned.
 */
package com.ibm.nex.core.models.oim.delete;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.AbstractDistributedRequestPolicyBuilder;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.AccessStrategy;
import com.ibm.nex.model.oim.distributed.DeleteRequest;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Turns a delete request (alone or the one of an archive request) into the policy bindings the
 * delete request builders read: the process options, the delete by row id options and the access
 * strategies.
 */
public class DistributedDeletePolicyBuilder extends AbstractDistributedRequestPolicyBuilder<DeleteRequest> {

	public DistributedDeletePolicyBuilder(DeleteRequest request) {
		super(DeleteRequest.class, request);
	}

	@Override
	protected List<PolicyBinding> doBuild(Resource resource) {
		List<PolicyBinding> bindings = new ArrayList<PolicyBinding>();
		OIMObject oimObject = getTriggerOIMObject();
		// A trigger object that is not a delete request gives an empty list, and nothing is added
		// to the resource.
		if (oimObject instanceof DeleteRequest) {
			DeleteRequest request = (DeleteRequest) oimObject;
			// The array fixes the order of the bindings in the result and in the resource: email
			// settings, process options, row id options, access strategies.
			for (PolicyBinding binding : new PolicyBinding[] { getEmailNotifySettingsPolicyBinding(request),
					createDeleteProcessOptionsPolicyBinding(request), createDeleteByRowIdOptionsPolicyBinding(request),
					createAccessStrategyPolicyBinding(request) }) {
				// Each create method returns null for a null request or when createPolicyBinding
				// gives no binding, so such entries are skipped rather than added as nulls.
				if (binding != null) {
					bindings.add(binding);
				}
			}
		}
		// Without a resource the bindings are only returned to the caller.
		if (resource != null) {
			resource.getContents().addAll(bindings);
		}
		return bindings;
	}

	/**
	 * @return the process options binding of the delete request, or null without one
	 */
	public PolicyBinding createDeleteProcessOptionsPolicyBinding(DeleteRequest request) {
		if (request == null) {
			return null;
		}
		PolicyBinding binding = createPolicyBinding("com.ibm.nex.ois.runtime.policy.deleteProcessOptionsPolicy"); //$NON-NLS-1$
		// When createPolicyBinding gives null for the id, no property is set and null is returned.
		if (binding != null) {
			try {
				Policy policy = binding.getPolicy();
				PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.commitFrequency", request.getCommitFrequency()); //$NON-NLS-1$
				PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.discardRowLimit", request.getDiscardRowLimit()); //$NON-NLS-1$
				PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.dbConnections", request.getDatabaseConnectionCount()); //$NON-NLS-1$
				// The control file name is set only when the request has one, so a null name
				// leaves the policy's own value in place.
				if (request.getControlFileName() != null) {
					PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.controlFileName", request.getControlFileName()); //$NON-NLS-1$
				}
				PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.deleteControlFileIfSuccessful", request.getDeleteControlFileIfSuccessful()); //$NON-NLS-1$
				PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.policyProperty.lockTables", request.getLockTables()); //$NON-NLS-1$
				PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.compareRowContents", request.getCompareRowContents()); //$NON-NLS-1$
				PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.reviewArchiveDeleteList", request.getReviewArchiveDeleteList()); //$NON-NLS-1$
				PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.generateStatistics", request.getGenerateStatisticalReport()); //$NON-NLS-1$
				PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.includeLOBRowComparison", request.getIncludeLOBColumnsInRowComparison()); //$NON-NLS-1$
				PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.verifyTableStructureDB", request.getVerifyTableStructureInDatabase()); //$NON-NLS-1$
			} catch (CoreException e) {
				// The first property that fails stops the rest of the setters: the properties
				// after it keep their policy values, yet the binding is returned as if whole.
				getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
			}
		}
		return binding;
	}

	/**
	 * @return the delete by row id options binding of the delete request, or null without one
	 */
	public PolicyBinding createDeleteByRowIdOptionsPolicyBinding(DeleteRequest request) {
		if (request == null) {
			return null;
		}
		PolicyBinding binding = createPolicyBinding("com.ibm.nex.ois.runtime.policy.deleteByRowIdPolicy"); //$NON-NLS-1$
		// Same pattern as the process options: no binding gives null, and a failing setter leaves
		// the later properties as they were.
		if (binding != null) {
			try {
				Policy policy = binding.getPolicy();
				PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.deleteByRowId", request.getEnableDeleteByRowId()); //$NON-NLS-1$
				PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.showDeleteByRowIdPage", request.getShowDeleteByRowIdPage()); //$NON-NLS-1$
				PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.deleteByRowIdInvalidThresholdValue", //$NON-NLS-1$
						request.getDeleteByRowIdInvalidThresholdValue());
				PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.deleteByRowIdInvalidThresholdAction", //$NON-NLS-1$
						request.getDeleteByRowIdInvalidThresholdAction());
			} catch (CoreException e) {
				getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
			}
		}
		return binding;
	}

	/**
	 * @return the access strategy binding whose table name property carries copies of the
	 *         request's access strategies, or null without a delete request
	 */
	public PolicyBinding createAccessStrategyPolicyBinding(DeleteRequest request) {
		if (request == null) {
			return null;
		}
		PolicyBinding binding = createPolicyBinding("com.ibm.nex.ois.runtime.policy.deleteAccessStrategyPolicy"); //$NON-NLS-1$
		if (binding != null) {
			PolicyProperty tableNames = PolicyModelHelper.getProperty(binding.getPolicy(),
					"com.ibm.nex.core.models.policy.accessStrategyTableName"); //$NON-NLS-1$
			// The strategies ride as object extensions of the table name property; a policy
			// without that property gives a binding with no strategies.
			if (tableNames != null) {
				for (AccessStrategy accessStrategy : request.getAccessStrategyList()) {
					// Copies are attached, so the binding does not hold the request's own strategy
					// objects; one copy is added for each strategy, in the request's order.
					AnnotationHelper.addObjectExtension(tableNames, EcoreUtil.copy(accessStrategy));
				}
			}
		}
		return binding;
	}
}
