/*
 * Creates a new RestoreRequest and fills it by looking up the service's policy bindings by id and
 * passing them to the inherited populate methods in a fixed order: general options, global
 * selection, subset files, archive file entries, processors, then e-mail notification. The request
 * is appended to the base build result, and that list is also added to the resource when one is
 * given.
 */
package com.ibm.nex.core.models.oim.restore;

import com.ibm.nex.core.models.oim.OIMModelsPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.RestoreRequest;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The default builder for restore requests.
 */
public class DefaultRestoreRequestBuilder extends
		AbstractDistributedRestoreRequestBuilder {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";

	public DefaultRestoreRequestBuilder() {
		super();
	}

	@Override
	protected RestoreRequest createRequest() {
		return DistributedFactory.eINSTANCE.createRestoreRequest();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected List<OIMObject> doBuild(Resource resource) {
		// The request is added to this list after whatever objects the base class built.
		List<OIMObject> objects = super.doBuild(resource);

		RestoreRequest restoreRequest = super.getRequest();

		try {
			super.setRequest(restoreRequest);

			restoreRequest.setName(getQualifiedRequestName());

			List<PolicyBinding> bindings = PolicyModelHelper
					.getPolicyBindingByPolicyId(
							getServicePolicies(),
							"com.ibm.nex.ois.runtime.policy.generalOptionsRestorePolicy");
			// Each step uses only the first binding found for its policy id, except archive file
			// entries, where every matching binding is passed.
			if (bindings.size() > 0) {
				populateGeneralOptions(bindings.get(0), restoreRequest);
			}
			bindings = PolicyModelHelper
					.getPolicyBindingByPolicyId(getServicePolicies(),
							"com.ibm.nex.ois.runtime.policy.selectionPolicy");
			if (bindings.size() > 0) {
				populateGlobalSelectionCriteriaOptions(bindings.get(0),
						restoreRequest);
			}
			bindings = PolicyModelHelper
					.getPolicyBindingByPolicyId(getServicePolicies(), "com.ibm.nex.ois.runtime.policy.restoreSubsetFilesPolicy");
			if (bindings.size() > 0) {
				populateSubsetOptions(bindings.get(0), restoreRequest);
			}
			bindings = PolicyModelHelper
					.getPolicyBindingByPolicyId(getServicePolicies(), "com.ibm.nex.ois.runtime.policy.fileEntriesPolicy");
			if (bindings.size() > 0) {
				populateArchiveFileOptions(bindings, restoreRequest);
			}
			bindings = PolicyModelHelper
					.getPolicyBindingByPolicyId(getServicePolicies(), "com.ibm.nex.ois.runtime.policy.restoreProcessorsPolicy");
			if (bindings.size() > 0) {
				populateProcessRequestOptions(bindings.get(0), restoreRequest);
			}
			bindings = PolicyModelHelper
					.getPolicyBindingByPolicyId(getServicePolicies(), "com.ibm.nex.ois.runtime.policy.emailNotifySettingsPolicy");
			if (bindings.size() > 0) {
				populateEmailNotificationSettings(bindings.get(0),
						restoreRequest);
			}

		} catch (CoreException e) {
			// A CoreException from any step skips the remaining steps and is only logged, so the
			// request is still returned with whatever was populated before the failure.
			OIMModelsPlugin.getDefault().logErrorMessage(e, e.getMessage());
		}

		objects.add(restoreRequest);

		// With no resource, the objects are only returned.
		if (resource != null) {
			resource.getContents().addAll(objects);
		}

		return objects;
	}

}
