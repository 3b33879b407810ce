/*
 * Adds to the distributed request a table map, given by name or held locally, plus source and
 * control file names and two flags: show the map before running, and delete the control file on
 * success.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.YesNoChoice;

public interface AbstractTableMapBasedRequest extends AbstractDistributedRequest {

	YesNoChoice getAlwaysShowTableMapBeforeExecution();

	void setAlwaysShowTableMapBeforeExecution(YesNoChoice value);

	String getTableMapName();

	void setTableMapName(String value);

	TableMap getLocalTableMap();

	void setLocalTableMap(TableMap value);

	String getSourceFileName();

	void setSourceFileName(String value);

	String getControlFileName();

	void setControlFileName(String value);

	YesNoChoice getDeleteControlFileIfSuccessful();

	void setDeleteControlFileIfSuccessful(YesNoChoice value);

}
