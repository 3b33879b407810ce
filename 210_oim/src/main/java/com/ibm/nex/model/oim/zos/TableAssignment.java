/*
 * Holds one entry of a z/OS table map. The entry either names a column map or embeds a local one,
 * and adds archive actions, a processing mode, delete-before-insert and a key limit.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.AbstractAssignment;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

public interface TableAssignment extends AbstractAssignment {

	String getColumnMapName();

	void setColumnMapName(String value);

	ColumnMap getLocalColumnMap();

	void setLocalColumnMap(ColumnMap value);

	EList<ArchiveAction> getArchiveActions();

	TableMapEntryProcessingMode getProcessingMode();

	void setProcessingMode(TableMapEntryProcessingMode value);

	YesNoChoice getDeleteBeforeInsert();

	void setDeleteBeforeInsert(YesNoChoice value);

	int getKeyLimit();

	void setKeyLimit(int value);

}
