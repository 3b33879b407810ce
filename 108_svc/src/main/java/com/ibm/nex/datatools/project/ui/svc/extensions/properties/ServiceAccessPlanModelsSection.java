/*
 * Fills a properties-view list with the model paths referenced by the selected service access
 * plan. The plan is read from the section's property source on each refresh.
 */
package com.ibm.nex.datatools.project.ui.svc.extensions.properties;

import com.ibm.nex.datatools.project.ui.policy.extensions.properties.DataAccessPlanServiceSection;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * The section of data access plan properties that shows the models.
 * 
 * 
 */
public class ServiceAccessPlanModelsSection extends
		DataAccessPlanServiceSection {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	@Override
	public void refresh() {
		ServiceAccessPlanPropertySource properties = (ServiceAccessPlanPropertySource) (Object) getPropertySource();
		ServiceAccessPlan accessPlan = (ServiceAccessPlan) properties.getDataAccessPlan();
		// A new list is built on each refresh, so with no plan the viewer input is an empty list.
		List<String> models = new ArrayList<String>();
		if (accessPlan != null) {
			models.addAll(accessPlan.getReferencedModelPaths());
		}
		getViewer().setInput(models);
	}
}
