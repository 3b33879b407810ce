/*
 * Contract for reading and writing an object's named attributes, locating a single id attribute,
 * and tracking which attributes changed since the last markAsClean; AbstractEntity implements it
 * over annotated fields.
 */
package com.ibm.nex.core.entity;

import java.lang.reflect.Field;
import java.util.Set;

public interface AttributeProvider {
	
	Set<String> getAttributeNames();
	
	boolean hasAttribute(String attributeName);
	
	Class<?> getAttributeType(String attributeName);
	
	Object getAttributeValue(String attributeName);
	
	<T> T getAttributeValue(String attributeName, Class<T> type);
	
	Field getIdAttribute() ;
	
	String getIdAttributeValue();
	
	boolean isIdEntity();
	
	void setIdAttributeValue(String newValue);
	
	void setAttributeValue(String attributeName, Object newValue);
	
	Set<String> getDirtyAttributeNames();
	
	boolean isDirty();
	
	boolean isDirty(String attributeName);
	
	void markAsDirty(String attributeName);

	void markAsClean();
	
	void markAsClean(String attributeName);

}
