package com.ibm.nex.datastore.ui.properties;

import com.ibm.nex.core.properties.ObjectProperty;
import com.ibm.nex.ois.pr0cmnd.util.StoredProcedureAction;

/**
 * Named context property holding what is done with the stored procedures of a DB alias: create
 * new ones or use existing ones.
 */
public class StoredProcedureActionProperty extends ObjectProperty<StoredProcedureAction> {

	public StoredProcedureActionProperty(String name, StoredProcedureAction value) {
		// The value class is passed because a generic type argument is not kept at runtime.
		super(StoredProcedureAction.class, name, value);
	}
}
