/*
 * Base record of this package: an SQLObject naming a source and a target, each with a class name.
 * It links to a parent record and holds a list of child records, so records can form a tree.
 */
package com.ibm.nex.model.rec;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

public interface ReconcileRecord extends SQLObject {
	String getSource();
	void setSource(String value);
	
	String getSourceClassName();
	void setSourceClassName(String value);

	String getTarget();
	void setTarget(String value);

	String getTargetClassName();
	void setTargetClassName(String value);

	ReconcileRecord getParent();
	void setParent(ReconcileRecord value);
	
	EList<ReconcileRecord> getRecords();
	
} // ReconcileRecord
