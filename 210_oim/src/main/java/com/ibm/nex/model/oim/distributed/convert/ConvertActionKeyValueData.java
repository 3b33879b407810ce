/*
 * One key/value string pair held in a convert action's list, tagged with a class type that says
 * what kind of entry it is.
 */
package com.ibm.nex.model.oim.distributed.convert;

import com.ibm.nex.model.oim.OIMObject;

public interface ConvertActionKeyValueData extends OIMObject {

	String getKey();

	void setKey(String value);

	String getValue();

	void setValue(String value);

	ConvertActionKeyValueClassType getClassType();

	void setClassType(ConvertActionKeyValueClassType value);

}
