/*
 * CSV output settings: an optional file header with beginning and end labels, header, field and
 * string delimiter characters plus an escape character, a column-label flag, and an owned list of
 * per-table entries.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

public interface CSVSettings extends OIMObject
{

	YesNoChoice getGenerateFileHeader();

	void setGenerateFileHeader(YesNoChoice value);

	String getBeginningLabel();

	void setBeginningLabel(String value);

	String getEndLabel();

	void setEndLabel(String value);

	/**
	 * The delimiters are single chars, so a delimiter of more than one character cannot be held.
	 */
	char getHeaderDelimiter();

	void setHeaderDelimiter(char value);

	YesNoChoice getUseColumnLabels();

	void setUseColumnLabels(YesNoChoice value);

	char getFieldDelimiter();

	void setFieldDelimiter(char value);

	char getStringDelimiter();

	void setStringDelimiter(char value);

	char getStringDelimiterEscapeCharacter();

	void setStringDelimiterEscapeCharacter(char value);

	EList<CSVTable> getTables();
}
