/*
 * Records a native component's name, the file found for it and the source that found it, all fixed
 * at construction.
 */
package com.ibm.nex.ois.locator;

import java.io.File;

/**
 * Where a native component was found, and how.
 */
public class Location {

	private String name;

	private File file;

	private Source source;

	public Location(String name, File file, Source source) {
		this.name = name;
		this.file = file;
		this.source = source;
	}

	public String getName() {
		return name;
	}

	public File getFile() {
		return file;
	}

	public Source getSource() {
		return source;
	}
}
