package com.ibm.nex.datastore.ui.properties;

import com.ibm.nex.core.properties.ListProperty;

import java.util.List;

/**
 * Named context property holding the JDBC driver jars of a data store alias.
 */
public class JarFileListProperty extends ListProperty<JarFileEntry> {

	public JarFileListProperty(String name, List<JarFileEntry> value) {
		super(name, value);
	}
}
