package com.ibm.nex.core.models.svc;

import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Builds a service model from its type, template, source data access plan,
 * source-to-target map and target update policy.
 */
public interface ServiceBuilder {

	/**
	 * In DefaultServiceBuilder the name is given to both the service and its access plan.
	 */
	public void setName(String name);

	public void setDescription(String description);

	public void setVersion(String version);

	/**
	 * @param serviceType the id of the service type
	 */
	public void setServiceType(String serviceType);

	/**
	 * @param templateType the id of the service template
	 */
	public void setTemplateType(String templateType);

	/**
	 * @param sourceAccessPlanPath the path of the source plan: its model path, a slash and its name
	 */
	public void setSourceAccessPlanPath(String sourceAccessPlanPath);

	/**
	 * In DefaultServiceBuilder, when no path is set, this plan's name serves as its path.
	 */
	public void setSourceAccessPlan(DataAccessPlan sourceAccessPlan);

	public void setSourceToTargetMapPolicy(PolicyBinding sourceToTargetMapPolicy);

	/**
	 * The entity paths in its update map add model paths the access plan references.
	 */
	public void setTargetUpdatePolicy(PolicyBinding targetUpdatePolicy);

	/**
	 * Build the service.
	 * 
	 * @return the service
	 * @throws CoreException if the service cannot be built
	 */
	public SQLObject build() throws CoreException;
}
