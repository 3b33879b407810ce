/*
 * Declares boolean checks for a z/OS access definition as a whole, plus validate() for the
 * definition. The checks cover the default creator ID, start table name, the flags for adding
 * tables and changing selection criteria, the initial display, the use-new flag and a
 * point-and-shoot row list data set.
 */
package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.AccessDefinitionDisplayOption;
import com.ibm.nex.model.oim.zos.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.zos.AccessDefinitionTable;
import com.ibm.nex.model.oim.zos.AccessDefinitionVariable;

import org.eclipse.emf.common.util.EList;

/**
 * This interface provides methods to perform basic validation.
 */
public interface AccessDefinitionValidator {

	boolean validate();

	boolean validateDefaultCreatorID(String defaultCreatorID);

	boolean validateStartTableName(String startTableName);

	boolean validateDynamicallyAddTables(YesNoChoice dynamicallyAddTables);

	boolean validateModifySelectionCriteria(YesNoChoice modifySelectionCriteria);

	boolean validateInitialDisplay(AccessDefinitionDisplayOption initialDisplay);

	boolean validateUseNew(YesNoChoice useNew);

	boolean validatePointAndShootRowListDataSet(String pointAndShootRowListDataSet);

	/**
	 * Tables, relationships and variables are each passed as an EList, and their element types
	 * each have a validator interface of their own in this package.
	 */
	boolean validateTables(EList<AccessDefinitionTable> tables);

	boolean validateRelationships(EList<AccessDefinitionRelationship> relationships);

	boolean validateVariables(EList<AccessDefinitionVariable> variables);

}
