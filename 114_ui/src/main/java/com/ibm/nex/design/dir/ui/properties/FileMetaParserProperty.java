/*
 * Carries one FileMetaParser as a typed property under a name the caller chooses.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.properties.AbstractProperty;
import com.ibm.nex.jaxb.filemeta.helper.FileMetaParser;

/**
 * A {@link Property} for a {@link FileMetaParser}.
 */
public class FileMetaParserProperty extends
		AbstractProperty<FileMetaParser> {

    public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2014";

    public FileMetaParserProperty(
			String propertyName, FileMetaParser fileMetaParser) {
		// Registers the FileMetaParser class token and the name, then stores the parser through
		// setValue.
		super(FileMetaParser.class, propertyName);
		setValue(fileMetaParser);
	}
}
