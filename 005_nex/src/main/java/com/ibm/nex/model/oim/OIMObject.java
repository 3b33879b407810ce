package com.ibm.nex.model.oim;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The model object OIMObject of the oim model.
 */
public interface OIMObject extends SQLObject, ObjectExtension {


}
