/*
 * Declares getter and setter pairs for a name and a description.
 */
package com.ibm.nex.rr.component.pojo;

public interface NamedObject {
	String getName();
	void setName(String name);
	String getDescription();
	void setDescription(String description);
}
