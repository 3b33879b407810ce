/*
 * Base option set that every extended convert file type inherits: a LOB column flag, a LOB
 * directory string, and a null-field flag paired with its string value.
 */
package com.ibm.nex.model.oim.distributed.convert;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

public interface AbstractExtendedConvertFileOptions extends OIMObject {

	YesNoChoice getIncludeLobColumns();

	void setIncludeLobColumns(YesNoChoice value);

	String getLobDirectory();

	void setLobDirectory(String value);

	YesNoChoice getUseNullFieldValue();

	void setUseNullFieldValue(YesNoChoice value);

	String getNullFieldValue();

	void setNullFieldValue(String value);

}
