/*
 * Describes a z/OS column map: the extract file and source table it reads, the destination table
 * it writes, a validation switch, and a list of per-column assignments.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.AbstractColumnMap;

import org.eclipse.emf.common.util.EList;

public interface ColumnMap extends AbstractColumnMap, AbstractZosObject {

	String getSourceExtractFileName();

	void setSourceExtractFileName(String value);

	String getSourceTableName();

	void setSourceTableName(String value);

	String getDestinationTableName();

	void setDestinationTableName(String value);

	OnOffChoice getValidateWhenCreated();

	void setValidateWhenCreated(OnOffChoice value);

	EList<ColumnMapEntryAssignment> getColumnAssignments();

}
