/*
 * Declares a point-and-shoot state: a NoneLocalNamedChoice type, plus local row list definition,
 * file name and server strings.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;

/**
 * The model object PointAndShootState of the distributed model.
 */
public interface PointAndShootState extends OIMObject {

	NoneLocalNamedChoice getType();

	void setType(NoneLocalNamedChoice value);

	String getLocalRowListDefinition();

	void setLocalRowListDefinition(String value);

	String getFileName();

	void setFileName(String value);

	String getServer();

	void setServer(String value);

}
