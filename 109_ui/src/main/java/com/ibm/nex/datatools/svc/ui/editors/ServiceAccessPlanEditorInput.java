package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanEditorInput;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The input of the service access plan editor: the access plan of a service,
 * edited in place, and the service holding it.
 */
public class ServiceAccessPlanEditorInput extends DataAccessPlanEditorInput {

	public ServiceAccessPlanEditorInput(SQLObject service, ServiceAccessPlan accessPlan, String name) {
		// The service comes first; the editor page saves the resource of getModel() from this
		// input.
		super(service, accessPlan, name);
	}
}
