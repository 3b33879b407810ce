/*
 * Declares the shared metadata every top-level export/import model object carries: annotations,
 * creation and update user and time, description, id, name, object state and version. As an EMF
 * object interface, its features take part in EMF's reflective access and change notification.
 */
package com.ibm.nex.model.exportimport;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface AbstractEntity extends EObject {
	EList<EAnnotation> getEAnnotations();
	
	XMLGregorianCalendar getCreateTime();

	void setCreateTime(XMLGregorianCalendar value);

	String getCreateUser();

	void setCreateUser(String value);

	String getDescription();

	void setDescription(String value);

	String getId();

	void setId(String value);

	String getName();

	void setName(String value);

	ObjectStateType getObjectState();

	void setObjectState(ObjectStateType value);

	/**
	 * Only object state and version have unset/isSet pairs, so for these two a value that was
	 * never set can be told apart from one explicitly set to its default.
	 */
	void unsetObjectState();

	boolean isSetObjectState();

	XMLGregorianCalendar getUpdateTime();

	void setUpdateTime(XMLGregorianCalendar value);

	String getUpdateUser();

	void setUpdateUser(String value);

	int getVersion();

	void setVersion(int value);

	void unsetVersion();

	boolean isSetVersion();

}
