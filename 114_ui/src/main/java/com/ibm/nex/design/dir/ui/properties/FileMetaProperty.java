package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.rest.filemeta.jaxb.FileMeta;
import com.ibm.nex.core.ui.properties.AbstractProperty;

/**
 * The FileMetaProperty represents the FileMeta object from the
 * com.ibm.nex.core.rest.filemeta bundle.
 */
public class FileMetaProperty extends AbstractProperty<FileMeta> {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2013"; //$NON-NLS-1$

	/**
	 * 
	 * @param propertyName The name of the property.
	 * @param fileMetaItem The FileMeta value of the property.
	 */
	public FileMetaProperty(String propertyName, FileMeta fileMetaItem) {
		// The value is set only after the superclass is built with FileMeta.class as the value
		// type, so setValue runs against a fully constructed property.
		super(FileMeta.class, propertyName);
		setValue(fileMetaItem);
	}
}
