/*
 * Supplies the base class with a directory read from a system property on each call, with an
 * optional relative path appended. The base class then makes it canonical and checks that it
 * exists.
 */
package com.ibm.nex.common.component;

import java.io.File;

/**
 * The root directory is the directory named by a system property, or a path relative to it.
 */
public class PropertyRootDirectoryStrategy extends AbstractRootDirectoryStrategy {

	private String propertyName;

	/**
	 * This is optional, and once set it cannot be cleared because the setter refuses null.
	 */
	private String relativePath;

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		if (propertyName == null) {
			throw new IllegalArgumentException("The argument 'propertyName' is null");
		}
		this.propertyName = propertyName;
	}

	public String getRelativePath() {
		return relativePath;
	}

	public void setRelativePath(String relativePath) {
		if (relativePath == null) {
			throw new IllegalArgumentException("The argument 'relativePath' is null");
		}
		this.relativePath = relativePath;
	}

	@Override
	protected File determineRootDirectory() {
		if (propertyName == null) {
			throw new IllegalStateException("The property name has not been set");
		}
		// The property is read on every call, so a change to it changes the next result.
		String value = System.getProperty(propertyName);
		if (value == null) {
			throw new IllegalStateException(String.format("The system property '%s' is not set", propertyName));
		}
		File directory = new File(value);
		if (relativePath != null) {
			// For example, a property value of /opt/app and a relative path of data give
			// /opt/app/data.
			directory = new File(directory, relativePath);
		}
		return directory;
	}
}
