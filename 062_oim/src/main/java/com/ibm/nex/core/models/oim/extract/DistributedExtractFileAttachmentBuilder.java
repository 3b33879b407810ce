/*
 * Builds one distributed FileAttachment for each data access plan policy binding whose policy id
 * equals the trigger id. Each attachment takes its name from the binding. Its prefix, trigger,
 * three YesNoChoice flags, name parts and search paths come from properties of the bound policy,
 * read through PolicyModelHelper. Any exception, including a failed cast of a property value, ends
 * the walk and is recorded in getDiagnostics; attachments built before it are still returned.
 */
package com.ibm.nex.core.models.oim.extract;

import com.ibm.nex.core.models.oim.policy.AbstractOIMObjectBuilder;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.FileAttachment;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * <p>Builds the FileAttachments from the data access plan.</p>
 * 
 *
 */
public class DistributedExtractFileAttachmentBuilder extends AbstractOIMObjectBuilder {
  
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$


	/**
	 * @param resource
	 * @return a list of File Attachment OIMObjects
	 */
	@Override
	protected List<OIMObject> doBuild(Resource resource) {
		
		List<OIMObject> objects = new ArrayList<OIMObject>();

		try {			
			PolicyBinding fileAttachmentPolicyBinding = null;
            List<PolicyBinding> policies = getDataAccessPlanPolicies();
			
			// iterate the data access plan policies
			for (PolicyBinding policyBinding : policies) {
				// Non-null ids other than the trigger id are skipped. A null id falls through and
				// reuses the previously matched binding, or reaches the exception below when no
				// binding has matched yet.
				if (policyBinding.getPolicy().getId() != null) {
					// Save the fileAttachmentPolicy
					if (policyBinding.getPolicy().getId().equals(getTriggerId())) {
						fileAttachmentPolicyBinding = policyBinding;
					} else {
						if (!policyBinding.getPolicy().getId().equals(getTriggerId())) {
							continue;
						}
					}
				}

				if (fileAttachmentPolicyBinding == null) {
					throw new IllegalArgumentException("The policyBinding is null for " 
							+ getTriggerId());
				}

				validatePolicyId(fileAttachmentPolicyBinding, getTriggerId());
				
				Policy policy = fileAttachmentPolicyBinding.getPolicy();

				// Create the file attachment
				FileAttachment fileAttachment = DistributedFactory.eINSTANCE
						.createFileAttachment();

				fileAttachment.setName(fileAttachmentPolicyBinding.getName());
				
				// Set the various properties
				String prefix = PolicyModelHelper
						.getPropertyValue(
								policy,
								"com.ibm.nex.core.models.policy.policyProperty.prefix"); //$NON-NLS-1$
				fileAttachment.setPrefix(prefix);

				String trigger = PolicyModelHelper
						.getPropertyValue(
								policy,
								"com.ibm.nex.core.models.policy.policyProperty.trigger"); //$NON-NLS-1$
				fileAttachment.setTrigger(trigger);

				// Each enum property result is cast to YesNoChoice. A value of another enum type
				// throws ClassCastException, which the catch below turns into a diagnostic that
				// ends the build.
				YesNoChoice yesNoChoiceValue = (YesNoChoice) PolicyModelHelper
						.getEnumPropertyValue(
								policy,
								"com.ibm.nex.core.models.policy.policyProperty.stop"); //$NON-NLS-1$
				fileAttachment.setStop(yesNoChoiceValue);

				yesNoChoiceValue = (YesNoChoice) PolicyModelHelper
						.getEnumPropertyValue(
								policy,
								"com.ibm.nex.core.models.policy.policyProperty.includeDefaultPaths"); //$NON-NLS-1$
				fileAttachment.setDeleteFile(yesNoChoiceValue);

				yesNoChoiceValue = (YesNoChoice) PolicyModelHelper
						.getEnumPropertyValue(
								policy,
								"com.ibm.nex.core.models.policy.policyProperty.deleteFile"); //$NON-NLS-1$
				fileAttachment.setIncludeDefaultPaths(yesNoChoiceValue);

				List<String> nameParts = PolicyModelHelper
						.getListPropertyValues(
								policy,
								"com.ibm.nex.core.models.policy.policyProperty.nameParts"); //$NON-NLS-1$
				// addAll appends, so the name parts keep the order of the property's list. A null
				// list would throw inside addAll and end the build.
				fileAttachment.getNameParts().addAll(nameParts);

				// The raw EList cast is unchecked and only succeeds when getListPropertyValues
				// returns an EList instance. Any other List type throws ClassCastException here,
				// and that exception is recorded as a diagnostic.
				@SuppressWarnings("unchecked")
				EList<String> searchPaths = (EList)PolicyModelHelper
						.getListPropertyValues(
								policy,
								"com.ibm.nex.core.models.policy.policyProperty.searchPaths"); //$NON-NLS-1$
				fileAttachment.getSearchPaths().addAll(searchPaths);
				
				objects.add(fileAttachment);
				
			}
		} catch (Exception ex) {
			getDiagnostics().add(
					BasicDiagnostic.toDiagnostic(CorePolicyPlugin.createErrorStatus(ex.getMessage())));
		}

		return objects;
	}
}
