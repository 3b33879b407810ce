/*
 * Base for override descriptors, carrying a name, a label and a description.
 */
package com.ibm.nex.model.exportimport;

import org.eclipse.emf.ecore.EObject;

public interface SQLObjectType extends EObject {
	
	
	String getDescription();

	void setDescription(String value);

	String getLabel();

	void setLabel(String value);

	String getName();

	void setName(String value);

}
