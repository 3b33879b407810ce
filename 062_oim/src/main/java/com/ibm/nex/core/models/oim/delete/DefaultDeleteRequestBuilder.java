/*
 * Builds a complete DeleteRequest. The inherited build creates the base objects and the request,
 * then the email, general, process, row-id and access-strategy bindings are looked up by id in
 * that order and applied. General options must come before process options, because process
 * options read the archive flag that general options set.
 */
package com.ibm.nex.core.models.oim.delete;

import com.ibm.nex.core.models.oim.OIMModelsPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.DeleteRequest;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class constructs a DeleteRequest construct. It will populate the values
 * for the request from the set of PolicyBindings defined for this service.
 */
public class DefaultDeleteRequestBuilder extends
		AbstractDistributedDeleteRequestBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2010"; //$NON-NLS-1$

	@Override
	protected List<OIMObject> doBuild(Resource resource) {

		// build request in the super
		List<OIMObject> objects = super.doBuild(resource);
		DeleteRequest deleteRequest = super.getRequest();

		// bind the policy values to the request
		List<PolicyBinding> bindings;
		// Only the first binding for each id is used. Any exception, including an index error when
		// no binding has that id, is logged and skips every later populate step, but the partly
		// filled request is still added and returned.
		try {
			bindings = PolicyModelHelper.getPolicyBindingByPolicyId(
					getServicePolicies(),
					"com.ibm.nex.ois.runtime.policy.emailNotifySettingsPolicy");			
			populateEmailNotificationSettings(bindings.get(0), deleteRequest);
			
			bindings = PolicyModelHelper.getPolicyBindingByPolicyId(
					getServicePolicies(),
					"com.ibm.nex.ois.runtime.policy.generalOptionsDeletePolicy");
			populateGeneralOptions(bindings.get(0), deleteRequest);
			
			bindings = PolicyModelHelper.getPolicyBindingByPolicyId(
					getServicePolicies(),
					"com.ibm.nex.ois.runtime.policy.deleteProcessOptionsPolicy");
			populateDeleteProcessOptions(bindings.get(0), deleteRequest);
			
			bindings = PolicyModelHelper.getPolicyBindingByPolicyId(
					getServicePolicies(),
					"com.ibm.nex.ois.runtime.policy.deleteByRowIdPolicy");
			populateDeleteByRowIdOptions(bindings.get(0), deleteRequest);
			
			bindings = PolicyModelHelper.getPolicyBindingByPolicyId(
					getServicePolicies(),
					"com.ibm.nex.ois.runtime.policy.deleteAccessStrategyPolicy");
			populateAccessStrategy(bindings.get(0),deleteRequest);
			
		} catch (Exception e) {
			OIMModelsPlugin.getDefault().logErrorMessage(e, e.getMessage());
		}

		// add the request to the list
		objects.add(deleteRequest);
		
		// With a null resource the objects are only returned, not attached.
		if (resource != null) {
			resource.getContents().addAll(objects);
		}

		return objects;
	}
}
