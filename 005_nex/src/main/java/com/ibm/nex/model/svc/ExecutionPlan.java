package com.ibm.nex.model.svc;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * The model object ExecutionPlan of the svc model.
 */
public interface ExecutionPlan extends ServiceAccessPlan {

	/**
	 * Held as a String, not ExecutionPlanType, so the type does not limit it to that enum's
	 * literals.
	 */
	String getExecutionPlanType();

	void setExecutionPlanType(String value);

	EList<SQLObject> getExecutionModels();

}
