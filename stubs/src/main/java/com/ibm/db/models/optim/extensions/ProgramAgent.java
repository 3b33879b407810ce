/*
 * Stand-in for the model extensions of com.ibm.db.models.optim.extensions (data classification
 * and inferred foreign key details on SQL model objects, program agents), which no registry
 * serves. Written from the callers in this project: only the members they call.
 */
package com.ibm.db.models.optim.extensions;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface ProgramAgent extends SQLObject {

	String getVersion();

	void setVersion(String value);
}
