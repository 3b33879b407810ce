/*
 * Holds a source DAM and a sink DAM, both typed only as SQLObject, a list of databases and an
 * implicit transformation context.
 */
package com.ibm.nex.model.svc;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * The model object ServiceOperationContext of the svc model.
 */
public interface ServiceOperationContext extends SQLObject {

	/**
	 * Any SQLObject is accepted here; nothing narrows the type.
	 */
	SQLObject getSourceDAM();

	void setSourceDAM(SQLObject value);

	EList<Database> getDatabases();

	TransformationContext getImplicitTransformContext();

	void setImplicitTransformContext(TransformationContext value);

	SQLObject getSinkDAM();

	void setSinkDAM(SQLObject value);

}
