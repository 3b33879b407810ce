/*
 * Declares one table's insert settings: an InsertTableMethod and a YesNoChoice
 * delete-before-insert flag, unlike the enum-valued field on InsertRequest.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

/**
 * The model object InsertTableSettings of the distributed model.
 */
public interface InsertTableSettings extends OIMObject {

	InsertTableMethod getInsertMethod();

	void setInsertMethod(InsertTableMethod value);

	YesNoChoice getDeleteBeforeInsertMethod();

	void setDeleteBeforeInsertMethod(YesNoChoice value);

}
