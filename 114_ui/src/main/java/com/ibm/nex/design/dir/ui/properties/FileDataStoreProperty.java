/*
 * Wraps one FileDatastore as a typed property labelled with FILE_DATA_STORE. The constructor
 * registers the type and label with the base class, then stores the given data store as the value.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.ui.properties.AbstractProperty;
import com.ibm.nex.design.dir.entity.FileDatastore;

/**
 * The custom project property definition.
 *  
 * 
 */
public class FileDataStoreProperty extends AbstractProperty<FileDatastore> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	public static final String FILE_DATA_STORE = "File data store";

	public FileDataStoreProperty(FileDatastore fileDatastore) {
		super(FileDatastore.class, FILE_DATA_STORE);
		setValue(fileDatastore);
	}

}
