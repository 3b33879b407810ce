/*
 * Adds layout settings on top of the file options: a metadata flag, beginning and end label
 * strings, and header, field and string delimiter characters, plus an escape character for the
 * string delimiter.
 */
package com.ibm.nex.model.oim.distributed.convert;

import com.ibm.nex.model.oim.YesNoChoice;

public interface AbstractExtendedConvertCommonLayoutOptions extends AbstractExtendedConvertFileOptions {

	YesNoChoice getGenerateMetaData();

	void setGenerateMetaData(YesNoChoice value);

	String getBeginningLabel();

	void setBeginningLabel(String value);

	String getEndLabel();

	void setEndLabel(String value);

	char getHeaderDelimiter();

	void setHeaderDelimiter(char value);

	char getFieldDelimiter();

	void setFieldDelimiter(char value);

	char getStringDelimiter();

	void setStringDelimiter(char value);

	char getStringDelimiterEscapeCharacter();

	void setStringDelimiterEscapeCharacter(char value);

}
