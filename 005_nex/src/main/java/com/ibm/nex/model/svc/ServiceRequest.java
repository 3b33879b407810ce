/*
 * Base type for executor and distributed requests: product platform, type, response URL, log level
 * and a list of override groups.
 */
package com.ibm.nex.model.svc;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * The model object ServiceRequest of the svc model.
 */
public interface ServiceRequest extends SQLObject {

	String getProductPlatform();

	void setProductPlatform(String value);

	String getType();

	void setType(String value);

	String getResponseURL();

	void setResponseURL(String value);

	ServiceLogLevel getLogLevel();

	void setLogLevel(ServiceLogLevel value);

	/**
	 * There is no setter; override groups are added on the returned list.
	 */
	EList<OverrideGroupDescriptor> getOverrideGroups();

}
