/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of
 * entities, attributes, keys and relationships; not served by any registry).
 * Written from the callers in this project: only the members they call.
 */
package com.ibm.db.models.logical;

import org.eclipse.emf.common.util.EList;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface Package extends SQLObject {

	EList<PackageContent> getContents();

	EList<Package> getChildren();

	Package getParent();

	void setParent(Package value);

	String getTargetNamespace();

	void setTargetNamespace(String value);

	EList<Entity> getEntitiesRecursively();
}
