/*
 * A plain string key/value pair, used for annotation details, registry properties and compression
 * settings.
 */
package com.ibm.nex.model.exportimport;

import org.eclipse.emf.ecore.EObject;

public interface MapType extends EObject {
	String getKey();

	void setKey(String value);

	String getValue();

	void setValue(String value);

}
