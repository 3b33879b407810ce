package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

/**
 * This interface defines the names of the properties that are applicable to instances of type CSVSettings
 * 
 * 
 */
public interface CSVSettingsProperties {
	
	/**
	 * Ids of CSV settings properties; each must match the name a property source and section use
	 * for the same value.
	 */
	String GENERATE_FILE_HEADER = "generateFileHeader";
	String BEGINNING_LABEL = "beginningLabel";
	String END_LABEL = "endLabel";
	String HEADER_DELIMITER = "headerDelimiter";
	String USE_COLUMN_LABELS = "useColumnLabels";
	String FIELD_DELIMITER = "fieldDelimiter";
	String STRING_DELIMITER = "stringDelimiter";
	String STRING_DELIMITER_ESCAPE_CHARACTER = "stringDelimiterEscapeCharacter";
}
