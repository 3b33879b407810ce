package com.ibm.nex.core.models.oim.insert;

import com.ibm.nex.core.models.oim.AbstractTableMapBasedRequestBuilder;
import com.ibm.nex.core.models.oim.util.OIMObjectBuilderUtility;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.CommitDeleteMethod;
import com.ibm.nex.model.oim.distributed.DeleteBeforeInsertProcessMethod;
import com.ibm.nex.model.oim.distributed.InsertRequest;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;

/**
 * Provides common implementation methods for the model builders associated with a distributed
 * insert request.
 * 
 */
public abstract class AbstractDistributedInsertRequestBuilder
                                                             extends
                                                             AbstractTableMapBasedRequestBuilder<InsertRequest> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * Populate insert request with the contents of delete options tab.
	 * 
	 * @param policyBinding
	 *            the delete options policy binding
	 * @param request
	 *            the insert request that is partially populated during the execution of this builder.
	 * @throws CoreException
	 *             if there is an error populating the insert request.
	 */
	public void populateInsertDeleteOptions(PolicyBinding policyBinding, InsertRequest request) throws CoreException {
		// Validate that the policy id matches the delete options policy ID
		validatePolicyId(policyBinding, "com.ibm.nex.ois.runtime.policy.deleteOptionsPolicy");

		Policy policy = policyBinding.getPolicy();

		// Populate delete before insert option
		DeleteBeforeInsertProcessMethod deleteBeforeInsert = (DeleteBeforeInsertProcessMethod) PolicyModelHelper
						.getEnumPropertyValue(policy, "com.ibm.nex.core.models.policy.policyProperty.deleteOptions");
		request.setDeleteBeforeInsertMethod(deleteBeforeInsert);

		// When delete before insert is not set to none populate commit delete option
		// field
		if (deleteBeforeInsert != DeleteBeforeInsertProcessMethod.NONE) {
			CommitDeleteMethod commitDelete = (CommitDeleteMethod) PolicyModelHelper.getEnumPropertyValue(policy,
							"com.ibm.nex.core.models.policy.policyProperty.commitDeleteMethod");
			request.setCommitDeleteMethod(commitDelete);
		}
	}

	/**
	 * Populate insert request with the contents of process options tab.
	 * 
	 * @param policyBinding
	 *            the process options policy binding
	 * @param request
	 *            the insert request that is partially populated during the execution of this builder.
	 * @throws CoreException
	 *             if there is an error populating the insert request.
	 */
	public void populateInsertProcessOptions(PolicyBinding policyBinding, InsertRequest request) throws CoreException {
		// Validate that the policy id matches the process options policy ID
		validatePolicyId(policyBinding, "com.ibm.nex.ois.runtime.policy.processOptionsPolicy");

		Policy policy = policyBinding.getPolicy();

		// Commit frequency and discard row limit are stored as strings, and the utility converts
		// them to integers before they are set.
		String commitFrequency = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.commitFrequency");
		request.setCommitFrequency(OIMObjectBuilderUtility.getIntegerValue(commitFrequency));

		String discardRowLimit = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.discardRowLimit");
		request.setDiscardRowLimit(OIMObjectBuilderUtility.getIntegerValue(discardRowLimit));

		YesNoChoice processFileAttachments = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy,
						"com.ibm.nex.core.models.policy.processFile");
		request.setProcessFileAttachments(processFileAttachments);

		YesNoChoice lockTables = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy,
						"com.ibm.nex.core.models.policy.policyProperty.lockTables");
		request.setLockTables(lockTables);

		// Determine the insert process method
		InsertProcessMethod insertProcess = (InsertProcessMethod) PolicyModelHelper.getEnumPropertyValue(policy,
						"com.ibm.nex.core.models.policy.policyProperty.processOptions");
		request.setInsertMethod(insertProcess);
	}

	/**
	 * Populate the insert request with the disable options tab contents.
	 * 
	 * @param policyBinding
	 *            the disable options policy binding
	 * @param request
	 *            the insert request that is partially populated during the execution of this builder.
	 * @throws CoreException
	 *             if there is an error populating the insert request.
	 */
	public void populateInsertDisableOptions(PolicyBinding policyBinding, InsertRequest request) throws CoreException {
		// Validate that the policy id matches the disable options policy ID
		validatePolicyId(policyBinding, "com.ibm.nex.ois.runtime.policy.disableOptionsPolicy");

		Policy policy = policyBinding.getPolicy();

		AlwaysNeverPromptChoice disableConstraints = (AlwaysNeverPromptChoice) PolicyModelHelper.getEnumPropertyValue(
						policy, "com.ibm.nex.core.models.policy.policyProperty.disableConstraints");
		request.setDisableConstraints(disableConstraints);

		AlwaysNeverPromptChoice disableTriggers = (AlwaysNeverPromptChoice) PolicyModelHelper.getEnumPropertyValue(
						policy, "com.ibm.nex.core.models.policy.policyProperty.disableTriggers");
		request.setDisableTriggers(disableTriggers);

		// The call create property sets the request's always-show-create-before-execution flag.
		YesNoChoice alwaysCallCreate = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy,
						"com.ibm.nex.core.models.policy.policyProperty.callCreate");
		request.setAlwaysShowCreateBeforeExecution(alwaysCallCreate);
	}
}
