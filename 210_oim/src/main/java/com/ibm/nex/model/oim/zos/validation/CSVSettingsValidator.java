/*
 * Declares boolean checks for CSV output settings: file header generation with its begin and end
 * labels, column label use, the delimiters and escape character, and the list of CSV tables, plus
 * validate().
 */
package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.CSVTable;

import org.eclipse.emf.common.util.EList;

/**
 * This interface provides methods to perform basic validation.
 */
public interface CSVSettingsValidator {

	boolean validate();

	boolean validateGenerateFileHeader(YesNoChoice generateFileHeader);

	boolean validateBeginningLabel(String beginningLabel);

	boolean validateEndLabel(String endLabel);

	/**
	 * Each delimiter and the escape character is a single char, so multi-character values cannot
	 * be passed in.
	 */
	boolean validateHeaderDelimiter(char headerDelimiter);

	boolean validateUseColumnLabels(YesNoChoice useColumnLabels);

	boolean validateFieldDelimiter(char fieldDelimiter);

	boolean validateStringDelimiter(char stringDelimiter);

	boolean validateStringDelimiterEscapeCharacter(char stringDelimiterEscapeCharacter);

	boolean validateTables(EList<CSVTable> tables);

}
