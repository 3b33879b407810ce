/*
 * Reads a bundle's symbolic name from its manifest. The File overload checks that the directory,
 * META-INF and MANIFEST.MF exist, then opens the file and passes the stream to the InputStream
 * overload. That overload parses the main attributes, closes the stream and strips any directives
 * after the first semicolon.
 */
package com.ibm.nex.core.util.plugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * Reads and parses entries in a manifest file 
 *
 */
public class ManifestParser {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2008, 2009";
	
	public static String parse(File pluginBaseLocation) throws IOException {
		if (pluginBaseLocation == null || (! pluginBaseLocation.exists()) || (! pluginBaseLocation.isDirectory())) {
			throw new IllegalArgumentException("The plugin base location must be a directory and must exist");
		}
		
		File metaInfDirectory = new File(pluginBaseLocation, "META-INF");
		
		if (! metaInfDirectory.exists()) {
			throw new IllegalStateException("The plugin must contain a META-INF directory");
		}
		
		File manifestFile = new File(metaInfDirectory, "MANIFEST.MF");
		
		if (! manifestFile.exists()) {
			throw new IllegalStateException("The plugin must contain a MANIFEST.MF file");
		}
		
		FileInputStream inputStream = new FileInputStream(manifestFile);
		
		return parse(inputStream);
	}

	public static String parse(InputStream inputStream) throws IOException {
		Manifest manifest = new Manifest();
		manifest.read(inputStream);
		
		// Closing here means callers hand ownership of the stream to this method.
		inputStream.close();
		
		Attributes attributes = manifest.getMainAttributes();
		
		String id = attributes.getValue("Bundle-SymbolicName");
		
		if (id == null) {
			throw new IllegalStateException("Required attribute 'Bundle-SymbolicName' not found");
		}
		
		// For example, "com.x.core;singleton:=true" yields "com.x.core"; an index of 0 is not
		// trimmed, so ";x" is returned whole.
		int index = id.indexOf(';');
		
		if (index > 0) {
			id = id.substring(0, index);
		}
		
		return id;
	}
}
