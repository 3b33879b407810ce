/*
 * Pairs a model object with extra classes for JAXB; AbstractMultiActionController marshals the
 * model and, when creating a context, adds these classes plus the model's class.
 */
package com.ibm.nex.console.framework.webmvc;

import java.util.ArrayList;

public class ModelAndView {

	// ----------------------------------------------------
	// Constants
	// ----------------------------------------------------
	
	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";//$NON-NLS-1$
	
	private Object model;
	ArrayList<Class<?>> extraClasses = new ArrayList<Class<?>>();
	
	public ModelAndView(){
		
	}
	
	public void setModel(Object model){
		this.model = model;
	}
	
	public Object getModel(){
		return this.model;
	}
	
	public void addExtraClass(Class<?> cl){
		this.extraClasses.add(cl);
	}
	
	/**
	 * Returns the live list, so callers' additions change this instance.
	 */
	public ArrayList<Class<?>> getExtraClasses(){
		return this.extraClasses;
	}

}
