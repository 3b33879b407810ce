/*
 * Describes a z/OS table map. It has two source slots, each with a creator ID, type and value,
 * plus a default column map ID and a validation rule. Its list of table assignments carries the
 * per-table column maps.
 */
package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.AbstractTableMap;
import com.ibm.nex.model.oim.MoveCompareChoice;

import org.eclipse.emf.common.util.EList;

public interface TableMap extends AbstractTableMap, AbstractZosObject {

	String getSourceCreatorID1();

	void setSourceCreatorID1(String value);

	String getSourceCreatorID2();

	void setSourceCreatorID2(String value);

	String getDefaultColumnMapId();

	void setDefaultColumnMapId(String value);

	TableMapSourceType getSourceType1();

	void setSourceType1(TableMapSourceType value);

	String getSourceValue1();

	void setSourceValue1(String value);

	TableMapSourceType getSourceType2();

	void setSourceType2(TableMapSourceType value);

	String getSourceValue2();

	void setSourceValue2(String value);

	MoveCompareChoice getValidationRule();

	void setValidationRule(MoveCompareChoice value);

	EList<TableAssignment> getTableMapEntries();	
		
}
