/*
 * Extends the abstract column map with a validation rule, a server, a TrueFalseChoice for
 * nonExistantDestinationUsesSource, source and destination extract file names and table names, and
 * a list of column assignments.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.AbstractColumnMap;
import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.TrueFalseChoice;

import org.eclipse.emf.common.util.EList;

public interface ColumnMap extends AbstractColumnMap {
	
	MoveCompareChoice getValidationRule();

	void setValidationRule(MoveCompareChoice validationRule);

	String getServer();

	void setServer(String server);

	TrueFalseChoice getNonExistantDestinationUsesSource();

	void setNonExistantDestinationUsesSource(TrueFalseChoice nonExistantDestinationUsesSource);

	String getSourceExtractFileName();

	void setSourceExtractFileName(String sourceExtractFileName);

	String getDestinationExtractFileName();

	void setDestinationExtractFileName(String destinationExtractFileName);

	String getSourceTableName();

	void setSourceTableName(String sourceTable);

	String getDestinationTableName();

	void setDestinationTableName(String destinationTable);

	/**
	 * No setter exists, so assignments are added or removed through the returned EList.
	 */
	EList<ColumnMapEntryAssignment> getColumnAssignments();
}
