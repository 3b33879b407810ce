package com.ibm.nex.datatools.project.ui.policy.extensions.properties;

import com.ibm.nex.datatools.project.ui.policy.extensions.providers.content.node.DataAccessPlanNode;
import com.ibm.nex.model.svc.DataAccessPlan;

/**
 * Resolves the selected object to a plan only when it is a DataAccessPlanNode; a null or any other
 * selection gives a null plan, which both sections show as an empty list.
 */
public class DataAccessPlanPropertySource extends AbstractAccessPlanPropertySource {
	
	public static final String COPYRIGHT = 
		"\ufffd Copyright IBM Corp. 2008, 2009";
	
	public DataAccessPlan getDataAccessPlan() {
		Object object = getObject();
		if (object == null) {
			return null;
		}
		if (object instanceof DataAccessPlanNode) {
			return ((DataAccessPlanNode)object).getDataAccessPlan();
		}
		return null;
	}
	
}
