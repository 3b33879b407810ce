/*
 * Contract for entities whose identity is a single string id.
 */
package com.ibm.nex.serviceset.service.entity;

public interface IdentifiedObject {

	public String getId();
	
	public void setId(String id);
}
