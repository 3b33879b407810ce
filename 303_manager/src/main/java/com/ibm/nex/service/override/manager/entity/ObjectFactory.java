package com.ibm.nex.service.override.manager.entity;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This class contains methods used to create object representations for the 
 * entities used by the service override component. 
 *
 */
@XmlRegistry
public class ObjectFactory {

	public ObjectFactory(){}
	
	/**
	 * Creates an overrideEntry object
	 */
	public OverrideEntry createOverrideEntry() {
	      return new OverrideEntry();
	}
	
	/** 
	 * Creates an overrides object
	 */
	public Overrides createOverrides() {
	      return new Overrides();
	}
	
	
}
