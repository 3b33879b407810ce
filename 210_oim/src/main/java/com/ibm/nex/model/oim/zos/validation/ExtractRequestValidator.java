package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.ConvertRequest;

/**
 * This interface provides methods to perform basic validation before executing extract requests.
 */
public interface ExtractRequestValidator {

	/**
	 * Validates that all important requirements are met before attempting to run the request.
	 */
	boolean validate();

	/**
	 * Validates the extract file name.
	 */
	boolean validateExtractFileName(String extractFileName);

	/**
	 * Validates whether the extract takes data, objects or both.
	 */
	boolean validateExtractSourceType(DataObjectsBothChoice extractSourceType);

	/**
	 * The convert flag and the convert request are checked separately.
	 */
	boolean validateRunConvertAfterExtract(YesNoChoice runConvertAfterExtract);

	boolean validateConvertRequest(ConvertRequest convertRequest);

}
