package com.ibm.nex.core.properties;

import java.io.File;

/**
 * File property definition
 */
public class FileProperty extends AbstractProperty<File> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2013"; //$NON-NLS-1$

	public FileProperty(String name, File value) {
		super(File.class, name, value);
	}
}
