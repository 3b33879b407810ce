package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

/**
 * The <code>Table</code> interface
 *
 */
public interface Table extends OIMObject {

	/**
	 * Gets the <code>reference</code> yes no choice
	 * @return YesNoChoice
	 */
	YesNoChoice getReference();
	/**
	 * Sets the <code>reference</code>
	 * 
	 * @param reference a YesNoChoice
	 */
	void setReference(YesNoChoice reference);

	/**
	 * Gets the table <code>extractFrequency</code>
	 * 
	 * @return int the table <code>extractFrequency</code>
	 */
	int getExtractFrequency();
	/**
	 * Sets the table <code>extractFrequency</code>
	 * 
	 * @param extractFrequency an int that represents the frequency of the extract
	 */
	void setExtractFrequency(int extractFrequency);

	/**
	 * Gets the table <code>extractLimit</code>
	 * 
	 * @return long the table <code>extractLimit</code>
	 */
	long getExtractLimit();
	/**
	 * Sets the table <code>extractLimit</code>
	 * 
	 * @param extractLimit a long that represents the <code>extractLimit</code>
	 */
	void setExtractLimit(long extractLimit);

	/**
	 * Gets the table <code>deleteAfterArchive</code>
	 * 
	 * @return YesNoChoice the table <code>deleteAfterArchive</code>
	 */
	YesNoChoice getDeleteAfterArchive();
	/**
	 * Sets the table <code>deleteAfterArchive</code>
	 * 
	 * @param deleteAfterArchive a YesNoChoice that represents the <code>deleteAfterArchive</code>
	 */
	void setDeleteAfterArchive(YesNoChoice deleteAfterArchive);

	/**
	 * Gets the table <code>extractUncommittedRows</code>
	 * 
	 * @return YesNoChoice the table <code>extractUncommittedRows</code>
	 */
	YesNoChoice getExtractUncommittedRows();
	/**
	 * Sets the table <code>extractUncommittedRows</code>
	 * 
	 * @param extractUncommittedRows a YesNoChoice that represents the <code>extractUncommittedRows</code>
	 */
	void setExtractUncommittedRows(YesNoChoice extractUncommittedRows);

	/**
	 * Gets the table <code>predicateOperator</code>
	 * 
	 * @return AndOrChoice the table <code>predicateOperator</code>
	 */
	AndOrChoice getPredicateOperator();
	/**
	 * Sets the table <code>predicateOperator</code>
	 * 
	 * @param predicateOperator an AndOrChoice that represents the <code>predicateOperator</code>
	 */
	void setPredicateOperator(AndOrChoice predicateOperator);

	/**
	 * Gets the table <code>variableDelimiter</code>
	 * 
	 * @return char the table <code>variableDelimiter</code>
	 */
	char getVariableDelimiter();
	/**
	 * Sets the table <code>variableDelimiter</code>
	 * 
	 * @param variableDelimiter a char that defines the variable delimiter
	 */
	void setVariableDelimiter(char variableDelimiter);

	/**
	 * Gets the table <code>columnsModified</code>
	 * 
	 * @return YesNoChoice the table <code>columnsModified</code>
	 */
	YesNoChoice getColumnsModified();
	/**
	 * Sets the table <code>columnsModified</code>
	 * 
	 * @param columnsModified a YesNoChoice that represents the <code>columnsModified</code>
	 */
	void setColumnsModified(YesNoChoice columnsModified);

	/**
	 * Gets the table <code>correlationName</code>
	 * 
	 * @return String the table <code>correlationName</code>
	 */
	String getCorrelationName();
	/**
	 * Sets the table <code>correlationName</code>
	 * 
	 * @param correlationName a String that represents the <code>correlationName</code>
	 */
	void setCorrelationName(String correlationName);

	/**
	 * Gets the table <code>accessByRowIdOption</code>
	 * 
	 * @return AccessByRowIdOption the table <code>accessByRowIdOption</code> 
	 */
	AccessByRowIdOption getAccessByRowIdOption();
	/**
	 * Sets the table <code>accessByRowIdOption</code>
	 * 
	 * @param accessByRowIdOption an AccessByRowIdOption that represents the <code>accessByRowIdOption</code> 
	 */
	void setAccessByRowIdOption(AccessByRowIdOption accessByRowIdOption);

	/**
	 * Gets the table <code>whereClause</code>
	 * 
	 * @return String the table <code>whereClause</code> 
	 */
	String getWhereClause();
	/**
	 * Sets the table <code>whereClause</code>
	 * 
	 * @param whereClause a String that defines the table <code>whereClause</code> 
	 */
	void setWhereClause(String whereClause);

	/**
	 * Gets the table <code>columns</code>
	 * 
	 * @return EList<Column> the table <code>columns</code> 
	 */
	EList<Column> getColumns();

	/**
	 * Gets the table <code>sortColumns</code> list
	 * @return EList<SortColumn> the <code>sortColumns</code> list
	 */
	EList<SortColumn> getSortColumns();

	/**
	 * Gets the <code>archiveActions</code> list
	 * @return EList<ArchiveAction> the <code>archiveActions</code> list
	 */
	EList<ArchiveAction> getArchiveActions();

	/**
	 * Gets the table <code>fileAttachments</code> list
	 * @return EList<FileAttachment> the <code>fileAttachments</code> list
	 */
	EList<FileAttachment> getFileAttachments();

	/**
	 * Gets the table <code>archiveIndexes</code> list
	 * @return EList<ArchiveIndex> the <code>archiveIndexes</code> list 
	 */
	EList<ArchiveIndex> getArchiveIndexes();
}
