package com.ibm.nex.core.models.oim.policy;

import com.ibm.nex.core.models.ModelListBuilder;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

/**
 * A builder for OIMObjects
 * 
 */
public interface OIMObjectBuilder extends
		ModelListBuilder<OIMObject> {

	/**
	 * Set the service policies that this request uses.
	 * 
	 * @param servicePolicies
	 *            The list of policies used by this request.
	 */
	public void setServicePolicies(List<PolicyBinding> servicePolicies);
	
	/**
	 * Get the service policies that this request uses.
	 * 
	 * @return The list of policies used by this request.
	 */
	public List<PolicyBinding> getServicePolicies();

	/**
	 * Set the data access plan policies that this request uses.
	 * 
	 * @param dataAccessPlanPolicies
	 *            The list of policies used by this request.
	 */
	public void setDataAccessPlanPolicies(
			List<PolicyBinding> dataAccessPlanPolicies);

	/**
	 * Get the data access plan policies that this request uses.
	 * 
	 * @return The list of policies used by this request.
	 */
	public List<PolicyBinding> getDataAccessPlanPolicies();

	/**
	 * If this OIMObjectBuilder is building objects based on a Service Request,
	 * triggerId is the id of that service.
	 * 
	 * @param triggerId
	 *            Service Request id that triggers the OIM Object build.
	 */
	public void setTriggerId(String triggerId);

	/**
	 * Get trigger id for this builder. If this OIMObjectBuilder is building
	 * objects based on a Service Request, triggerId is the id of that service.
	 * 
	 * @return Service request id that triggers the OIM Object build.
	 */
	public String getTriggerId();
}
