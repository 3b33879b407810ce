/*
 * A service definition with product platform, type, template id and an access plan.
 */
package com.ibm.nex.model.svc;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The model object Service of the svc model.
 */
public interface Service extends SQLObject {

	String getProductPlatform();

	void setProductPlatform(String value);

	String getType();

	void setType(String value);

	String getTemplateId();

	void setTemplateId(String value);

	/**
	 * Typed as the AccessPlan base, so any subtype, such as ServiceAccessPlan, fits.
	 */
	AccessPlan getAccessPlan();

	void setAccessPlan(AccessPlan value);

}
