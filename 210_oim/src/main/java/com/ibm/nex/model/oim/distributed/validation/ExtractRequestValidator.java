/*
 * Declares checks for an extract request: validate for the whole object, plus one boolean check
 * per setting that is handed only the candidate value.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.ConvertRequest;

/**
 * A validator for the model object '<em><b>Extract Request</b></em>'.
 *
 */
public interface ExtractRequestValidator {
	public boolean validate();
	public boolean validateExtractFileName(String extractFileName);
	public boolean validateExtractSourceType(DataObjectsBothChoice extractSourceType);
	public boolean validatePointAndShootStartTable(String pointAndShootStartTable);
	public boolean validateConvertRequestName(String convertRequestName);
	/**
	 * The convert request can be given either by name or as a local ConvertRequest object, and
	 * each form has its own check.
	 */
	public boolean validateLocalConvertRequest(ConvertRequest localConvertRequest);
	public boolean validateRunConvertAfterExtract(YesNoChoice runConvertAfterExtract);
	public boolean validateDeleteExtractFileIfConvertFails(YesNoChoice deleteExtractFileIfConvertFails);

}
