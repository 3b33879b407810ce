package com.ibm.nex.model.svc;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The model object TransformationContext of the svc model.
 */
public interface TransformationContext extends SQLObject {

	/**
	 * The source-to-destination map is held as opaque bytes, not as a structured map.
	 */
	byte[] getSrcToDestMap();

	void setSrcToDestMap(byte[] value);

}
