/*
 * Holds a named java.io.File value, recording File as its type.
 */
package com.ibm.nex.core.properties;

import java.io.File;

/**
 * File property definition
 */
public class FileProperty extends AbstractProperty<File> {

	public FileProperty(String name, File value) {
		super(File.class, name, value);
	}
}
