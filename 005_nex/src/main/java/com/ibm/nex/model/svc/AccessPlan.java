package com.ibm.nex.model.svc;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The model object AccessPlan of the svc model.
 */
public interface AccessPlan extends SQLObject, ObjectExtension {


}
