/*
 * Declares boolean checks for an access definition's settings: a default qualifier and start table
 * name as String, four YesNoChoice flags, the PointAndShootState, and EMF lists of variables,
 * tables, relationships, archive actions and default paths. Each method takes one value, and
 * validate takes none.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.ArchiveAction;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.Table;
import com.ibm.nex.model.oim.distributed.Variable;

import org.eclipse.emf.common.util.EList;

public interface AccessDefinitionValidator {

	boolean validate();

	boolean validateDefaultQualifier(String defaultQualifier);

	boolean validateStartTableName(String startTableName);

	boolean validateDynamicallyAddTables(YesNoChoice dynamicallyAddTables);

	boolean validateModifySelectionCriteria(
			YesNoChoice modifySelectionCriteria);

	boolean validateSaveDefinitionChanges(YesNoChoice saveDefinitionChanges);

	boolean validateUseNew(YesNoChoice useNew);

	boolean validatePointAndShootState(PointAndShootState pointAndShootState);

	/**
	 * This check and the four list checks after it each take an entire EList, so the
	 * implementation decides how to treat individual elements and empty lists.
	 */
	boolean validateVariables(EList<Variable> variables);

	boolean validateTables(EList<Table> tables);

	boolean validateRelationships(
			EList<AccessDefinitionRelationship> relationships);

	boolean validateArchiveActions(EList<ArchiveAction> archiveActions);

	boolean validateDefaultPaths(EList<String> defaultPaths);

}
