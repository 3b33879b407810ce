/*
 * Fills a properties-view list with the data access plan references held by the selected service
 * access plan. Each refresh reads the plan from the section's property source and gives the viewer
 * a new list, which is empty when there is no plan or no such reference.
 */
package com.ibm.nex.datatools.project.ui.svc.extensions.properties;

import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.project.ui.policy.extensions.properties.DataAccessPlanServiceSection;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * The section of data access plan properties that shows the data access plans.
 * 
 * 
 */
public class ServiceAccessPlanDAPSection extends
		DataAccessPlanServiceSection {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	@Override
	public void refresh() {
		// The property source must be a ServiceAccessPlanPropertySource; any other type makes this
		// cast fail.
		ServiceAccessPlanPropertySource properties = (ServiceAccessPlanPropertySource) (Object) getPropertySource();
		ServiceAccessPlan accessPlan = (ServiceAccessPlan) properties.getDataAccessPlan();
		List<String> daps = new ArrayList<String>();
		if (accessPlan != null) {
			NamedReference dapReference = ServiceModelHelper.getNamedReference(accessPlan, DataAccessPlan.class);
			if (dapReference != null) {
				daps.addAll(dapReference.getReferences());
			}
		}
		getViewer().setInput(daps);
	}
}
