/*
 * Supplies the properties view with the service access plan wrapped by a service access plan node,
 * the object that the adapter factory binds to this source.
 */
package com.ibm.nex.datatools.project.ui.svc.extensions.properties;

import com.ibm.nex.datatools.project.ui.policy.extensions.properties.AbstractAccessPlanPropertySource;
import com.ibm.nex.datatools.project.ui.svc.extensions.providers.content.node.ServiceAccessPlanNode;
import com.ibm.nex.model.svc.DataAccessPlan;

/**
 * This class is used to populate the properties view.
 * 
 */
public class ServiceAccessPlanPropertySource extends AbstractAccessPlanPropertySource {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	@Override
	public DataAccessPlan getDataAccessPlan() {
		Object object = getObject();
		// Any other bound object, or none, yields null, which the sections show as an empty list.
		if (object instanceof ServiceAccessPlanNode) {
			return ((ServiceAccessPlanNode) object).getServiceAccessPlan();
		} else {
			return null;
		}
	}
}
