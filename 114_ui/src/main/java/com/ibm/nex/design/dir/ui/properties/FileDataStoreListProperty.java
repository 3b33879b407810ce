/*
 * Holds a list of FileDatastore entities as a named list property, with the caller supplying both
 * name and list. FILE_DATASTORES is a shared name callers may pass, but the constructor never
 * applies it itself.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.ui.properties.ListProperty;
import com.ibm.nex.design.dir.entity.FileDatastore;

import java.util.List;

/**
 * The custom project property definition.
 *  
 * 
 */
public class FileDataStoreListProperty extends ListProperty<FileDatastore> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	public static final String FILE_DATASTORES = "FILE_DATASTORES";

	public FileDataStoreListProperty(String propertyName, List<FileDatastore> propertyValue) {
		super(propertyName, propertyValue);
	}

}
