/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of packages,
 * entities, attributes, keys and relationships), which no registry serves. Written from the
 * callers in this project: only the members they call, on the served EMF and DTP SQL model.
 */
package com.ibm.db.models.logical;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface PrivacyData extends SQLObject {

	String getClassification();

	void setClassification(String value);

	String getEnforcement();

	void setEnforcement(String value);

	String getPolicyId();

	void setPolicyId(String value);
}
