/*
 * Declares boolean checks for one table assignment: column map name, a local column map, archive
 * actions, processing mode, the delete-before-insert flag and key limit, plus validate().
 */
package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.ArchiveAction;
import com.ibm.nex.model.oim.zos.ColumnMap;
import com.ibm.nex.model.oim.zos.TableMapEntryProcessingMode;

import org.eclipse.emf.common.util.EList;

/**
 * This interface provides methods to perform basic validation.
 */
public interface TableAssignmentValidator {

	boolean validate();

	boolean validateColumnMapName(String columnMapName);

	/**
	 * A column map can be given by name or locally as a ColumnMap object, and each form has its
	 * own check.
	 */
	boolean validateLocalColumnMap(ColumnMap localColumnMap);

	boolean validateArchiveActions(EList<ArchiveAction> archiveActions);

	boolean validateProcessingMode(TableMapEntryProcessingMode processingMode);

	boolean validateDeleteBeforeInsert(YesNoChoice deleteBeforeInsert);

	boolean validateKeyLimit(int keyLimit);

}
