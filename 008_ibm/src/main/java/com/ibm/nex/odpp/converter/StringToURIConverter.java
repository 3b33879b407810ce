package com.ibm.nex.odpp.converter;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Converts string to a URI. If the string contains a colon after its second
 * character it is turned into a URI using <code>new URI(string);</code>. Otherwise, or if
 * that fails, the value is treated as a file system path,
 * <code>new File(string).getAbsoluteFile().toURI()</code>.
 */
public class StringToURIConverter extends
		AbstractConverter<String, URI> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	public static String [] WELL_KNOWN_SCHEMES = new String [] {
		"file", "hdfs", "gpfs", "http", "https", "ftp", "ftps"
	};
	
	/**
	 * Built once from WELL_KNOWN_SCHEMES; later changes to that array are not reflected here.
	 */
	protected static HashSet<String> schemes = new HashSet<String>(Arrays.asList(WELL_KNOWN_SCHEMES));

	public StringToURIConverter() {
		super(String.class, URI.class);
	}

	@Override
	public URI convert(String string) {
		
		// a colon at index 1 is taken as a drive letter, not a scheme
		int index = string.indexOf(':');
		
		// Index 0 means an empty scheme and index 1 a drive letter such as "C:", so both fall
		// through to file handling.
		if (index > 0 && index != 1) {
			try {
				return new URI(string);
			} catch (URISyntaxException e) {
				// treat as a file
				
			}
		} 
		
		// Relative paths resolve against the current working directory.
		return new File(string).getAbsoluteFile().toURI();
		
	}

}
