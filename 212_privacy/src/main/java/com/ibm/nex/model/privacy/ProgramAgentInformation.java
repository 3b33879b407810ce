/*
 * Model element holding a single string id on top of the SQLObject features.
 */
package com.ibm.nex.model.privacy;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface ProgramAgentInformation extends SQLObject {

	String getId();

	void setId(String value);

}
