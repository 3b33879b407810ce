/*
 * An annotation tagged by a source string, holding its details as a list of key/value MapType
 * pairs.
 */
package com.ibm.nex.model.exportimport;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface EAnnotation extends EObject {
	EList<MapType> getDetails();

	String getSource();

	void setSource(String value);

}
