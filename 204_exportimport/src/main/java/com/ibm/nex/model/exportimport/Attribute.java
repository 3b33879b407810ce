/*
 * Describes one attribute (column-like member) of an Entity, with its data type, default value,
 * abbreviation and annotations. The required flag can be unset, so "not specified" differs from
 * false.
 */
package com.ibm.nex.model.exportimport;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Attribute extends EObject {
	EList<EAnnotation> getEAnnotations();

	String getAbbreviation();

	void setAbbreviation(String value);

	String getDataType();

	void setDataType(String value);

	String getDefaultValue();

	void setDefaultValue(String value);

	String getDescription();

	void setDescription(String value);

	String getName();

	void setName(String value);

	boolean isRequired();

	void setRequired(boolean value);

	void unsetRequired();

	boolean isSetRequired();

}
