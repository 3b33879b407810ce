/*
 * Describes a z/OS convert run. A source file of a given type is turned into a destination file of
 * a chosen type, guided by a control file and a table map. The table map can be given by name or
 * as an object. Discard-limit, sort and CSV options also apply.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.YesNoChoice;

public interface ConvertRequest extends AbstractZosRequest {

	ConvertSourceFileType getSourceFileType();

	void setSourceFileType(ConvertSourceFileType value);

	String getSourceFileName();

	void setSourceFileName(String value);

	YesNoChoice getOverwriteSourceFile();

	void setOverwriteSourceFile(YesNoChoice value);

	/**
	 * Values come from ConvertDestinationFileType, whose get(int) returns null for any code
	 * outside 0 to 3.
	 */
	ConvertDestinationFileType getDestinationFileType();

	void setDestinationFileType(ConvertDestinationFileType value);

	String getDestinationFileName();

	void setDestinationFileName(String value);

	String getControlFileName();

	void setControlFileName(String value);

	String getTableMapName();

	void setTableMapName(String value);

	TableMap getTableMap();

	void setTableMap(TableMap value);

	int getDiscardRowLimit();

	void setDiscardRowLimit(int value);

	YesNoChoice getSortRows();

	void setSortRows(YesNoChoice value);
	
	CSVSettings getCsvSettings();

	void setCsvSettings(CSVSettings csvSettings);

}
