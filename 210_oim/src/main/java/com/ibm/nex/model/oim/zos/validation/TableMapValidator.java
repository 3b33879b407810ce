/*
 * Declares checks for a z/OS table map: one whole-object validate method, plus per-property
 * methods that each take a candidate value and return a boolean verdict.
 */
package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.zos.TableAssignment;
import com.ibm.nex.model.oim.zos.TableMapSourceType;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.nex.model.oim.zos.TableMap}.
 */
public interface TableMapValidator {
	boolean validate();

	boolean validateSourceCreatorID1(String value);
	boolean validateSourceCreatorID2(String value);
	boolean validateDefaultColumnMapId(String value);
	/**
	 * Source type and value come in two numbered pairs, matching the two source creator ID checks.
	 */
	boolean validateSourceType1(TableMapSourceType value);
	boolean validateSourceValue1(String value);
	boolean validateSourceType2(TableMapSourceType value);
	boolean validateSourceValue2(String value);
	boolean validateValidationRule(MoveCompareChoice value);
	boolean validateTableMapEntries(EList<TableAssignment> value);
}
