/*
 * One action run as part of a convert: its type, a named-pipe flag, error handling, a delimiter
 * character, a utility name and command-line options. The key/value entries come back as a live
 * list with no setter, so callers edit that list in place.
 */
package com.ibm.nex.model.oim.distributed.convert;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

public interface ConvertAction extends OIMObject {

	ConvertActionType getActionType();

	void setActionType(ConvertActionType value);

	YesNoChoice getUseNamedPipe();

	void setUseNamedPipe(YesNoChoice value);

	ConvertActionOnError getOnError();

	void setOnError(ConvertActionOnError value);

	char getDelimiter();

	void setDelimiter(char value);

	String getUtility();

	void setUtility(String value);

	String getCommandLineOptions();

	void setCommandLineOptions(String value);

	EList<ConvertActionKeyValueData> getKeyValueDatas();

}
