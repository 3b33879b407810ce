package com.ibm.nex.design.dir.ui.explorer;

/**
 * Plain virtual folder for views, with no entity type.
 */
public class ViewFolder extends VirtualFolder {

	public final static String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012";
	
	/**
	 * This is the constructor
	 * 
	 * @param name the name of the folder
	 */
	public ViewFolder(String name) {
	  super(name);
	}



}
