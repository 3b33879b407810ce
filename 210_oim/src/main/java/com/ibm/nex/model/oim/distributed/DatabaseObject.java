/*
 * Tags a model object with its database object type, read and set as one enum value.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;

public interface DatabaseObject extends OIMObject {
	DatabaseObjectType getType();

	void setType(DatabaseObjectType value);
}
