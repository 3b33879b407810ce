/*
 * Describes a z/OS extract into a named file from data, object definitions or both, with a switch
 * and a nested request for a convert afterwards.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.model.oim.YesNoChoice;

public interface ExtractRequest extends AbstractExtractRequest {

	String getExtractFileName();

	void setExtractFileName(String value);

	DataObjectsBothChoice getExtractSourceType();

	void setExtractSourceType(DataObjectsBothChoice value);

	YesNoChoice getRunConvertAfterExtract();

	void setRunConvertAfterExtract(YesNoChoice value);

	ConvertRequest getConvertRequest();

	void setConvertRequest(ConvertRequest value);

}
