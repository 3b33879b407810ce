/*
 * Declares checks for a table assignment: validate for the whole object, the column map given by
 * name or as a local object, and the list of archive actions.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.distributed.ArchiveAction;
import com.ibm.nex.model.oim.distributed.ColumnMap;

import org.eclipse.emf.common.util.EList;

/**
 * A validator for the model object '<em><b>Table Assignment</b></em>'.
 *
 */
public interface TableAssignmentValidator {
	public boolean validate();
	public boolean validateColumnMapName(String columnMapName);
	public boolean validateLocalColumnMap(ColumnMap localColumnMap);
	public boolean validateArchiveActions(EList<ArchiveAction> archiveActions);
}
