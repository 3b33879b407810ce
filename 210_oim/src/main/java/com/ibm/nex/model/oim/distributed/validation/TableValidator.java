/*
 * Declares the checks for a table model object. It has a no-argument validate for the whole object
 * and one boolean check per attribute, each handed only the candidate value. Switches use
 * YesNoChoice, the predicate operator uses AndOrChoice, and columns, sort columns, archive
 * actions, file attachments and archive indexes arrive as EMF lists.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessByRowIdOption;
import com.ibm.nex.model.oim.distributed.ArchiveAction;
import com.ibm.nex.model.oim.distributed.ArchiveIndex;
import com.ibm.nex.model.oim.distributed.Column;
import com.ibm.nex.model.oim.distributed.FileAttachment;
import com.ibm.nex.model.oim.distributed.SortColumn;

import org.eclipse.emf.common.util.EList;

/**
 * A validator for the model object '<em><b>Table</b></em>'.
 *
 */
public interface TableValidator {
	public boolean validate();
	public boolean validateReference(YesNoChoice reference);
	/**
	 * Extract frequency and extract limit are primitive ints, so these checks cannot receive null,
	 * but they do receive zero and negative values.
	 */
	public boolean validateExtractFrequency(int extractFrequency);
	public boolean validateExtractLimit(int extractLimit);
	public boolean validateDeleteAfterArchive(YesNoChoice deleteAfterArchive);
	public boolean validateExtractUncommittedRows(YesNoChoice extractUncommittedRows);
	public boolean validatePredicateOperator(AndOrChoice predicateOperator);
	/**
	 * The variable delimiter is a single char, so this check cannot be given an empty or
	 * multi-character value.
	 */
	public boolean validateVariableDelimiter(char variableDelimiter);
	public boolean validateColumnsModified(YesNoChoice columnsModified);
	public boolean validateCorrelationName(String correlationName);
	public boolean validateAccessByRowIdOption(AccessByRowIdOption accessByRowIdOption);
	public boolean validateWhereClause(String whereClause);
	/**
	 * Each list check below receives the whole EMF list, so an empty list reaches the
	 * implementation as one call.
	 */
	public boolean validateColumns(EList<Column> columns);
	public boolean validateSortColumns(EList<SortColumn> sortColumns);
	public boolean validateArchiveActions(EList<ArchiveAction> archiveActions);
	public boolean validateFileAttachments(EList<FileAttachment> fileAttachments);
	public boolean validateArchiveIndexes(EList<ArchiveIndex> archiveIndexes);
}
