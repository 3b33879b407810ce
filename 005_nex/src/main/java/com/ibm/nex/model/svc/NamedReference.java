package com.ibm.nex.model.svc;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

/**
 * The model object NamedReference of the svc model.
 */
public interface NamedReference extends SQLObject, ObjectExtension {

	String getType();

	void setType(String value);

	/**
	 * References are plain Strings; edit the returned list, as no setter exists.
	 */
	EList<String> getReferences();

}
