/*
 * Stand-in for the model extensions of com.ibm.db.models.optim.extensions (data classification
 * and inferred foreign key details on SQL model objects, program agents), which no registry
 * serves. Written from the callers in this project: only the members they call.
 */
package com.ibm.db.models.optim.extensions;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;

public interface DataClassificationExtension extends SQLObject, ObjectExtension {

	DataClassification getDetails();

	void setDetails(DataClassification value);
}
