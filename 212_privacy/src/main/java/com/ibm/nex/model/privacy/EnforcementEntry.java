/*
 * Model element pairing an enforcement identifier string with a Source value, on top of the
 * SQLObject features.
 */
package com.ibm.nex.model.privacy;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface EnforcementEntry extends SQLObject {

	String getEnforcementId();

	void setEnforcementId(String value);

	Source getSource();

	void setSource(Source value);

}
