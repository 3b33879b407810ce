package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.OIMRootObject;

/**
 * A root object, so it can stand alone and be referred to by name.
 */
public interface ColumnMapProcedure extends OIMObject, OIMRootObject {

	/**
	 * Returns the value of the '<em>Procedure Text</em>' attribute.
	 * @return the value of the '<em>Procedure Text</em>' attribute.
	 */
	String getProcedureText();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.ColumnMapProcedure#getProcedureText <em>Procedure Text</em>}' attribute.
	 * @param value the new value of the '<em>Procedure Text</em>' attribute.
	 */
	void setProcedureText(String value);

}
