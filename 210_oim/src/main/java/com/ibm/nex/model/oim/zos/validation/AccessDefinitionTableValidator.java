/*
 * Declares boolean checks for one table entry of a z/OS access definition, plus validate() for the
 * whole entry. The checks cover its access string, reference and index flags, archive options,
 * extract frequency and limit, predicate operator, where clause and correlation name.
 */
package com.ibm.nex.model.oim.zos.validation;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.AccessDefinitionColumn;
import com.ibm.nex.model.oim.zos.ArchiveAction;

import org.eclipse.emf.common.util.EList;

/**
 * This interface provides methods to perform basic validation.
 */
public interface AccessDefinitionTableValidator {

	boolean validate();

	boolean validateAccess(String access);

	boolean validateIsReference(YesNoChoice isReference);

	boolean validateAreColumnsIndexed(YesNoChoice areColumnsIndexed);

	boolean validateDeleteAfterArchive(YesNoChoice deleteAfterArchive);

	boolean validateArchiveCriteriaOperator(AndOrChoice archiveCriteriaOperator);

	boolean validateExtractFrequency(int extractFrequency);

	boolean validateExtractLimit(int extractLimit);

	boolean validatePredicateOperator(AndOrChoice predicateOperator);

	boolean validateColumnsModified(YesNoChoice columnsModified);

	boolean validateWhereClause(String whereClause);

	boolean validateCorrelationName(String correlationName);

	/**
	 * Archive actions and columns are passed as whole EMF ELists, and their element types each
	 * have a validator interface of their own in this package.
	 */
	boolean validateArchiveActions(EList<ArchiveAction> archiveActions);

	boolean validateColumns(EList<AccessDefinitionColumn> columns);

}
