package com.ibm.nex.model.oef;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Table</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getTable()
 * @model
 */
public interface Table extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @model
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Table#getName <em>Name</em>}' attribute.
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Reference</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getReference();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Table#getReference <em>Reference</em>}' attribute.
	 */
	void setReference(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Extract Frequency</b></em>' attribute.
	 * @model
	 */
	int getExtractFrequency();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Table#getExtractFrequency <em>Extract Frequency</em>}' attribute.
	 */
	void setExtractFrequency(int value);

	/**
	 * Returns the value of the '<em><b>Extract Limit</b></em>' attribute.
	 * @model
	 */
	int getExtractLimit();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Table#getExtractLimit <em>Extract Limit</em>}' attribute.
	 */
	void setExtractLimit(int value);

	/**
	 * Returns the value of the '<em><b>Delete After Archive</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getDeleteAfterArchive();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Table#getDeleteAfterArchive <em>Delete After Archive</em>}' attribute.
	 */
	void setDeleteAfterArchive(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Extract Uncommitted Rows</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getExtractUncommittedRows();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Table#getExtractUncommittedRows <em>Extract Uncommitted Rows</em>}' attribute.
	 */
	void setExtractUncommittedRows(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Predicate Operator</b></em>' attribute.
	 * @model
	 */
	AndOrChoice getPredicateOperator();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Table#getPredicateOperator <em>Predicate Operator</em>}' attribute.
	 */
	void setPredicateOperator(AndOrChoice value);

	/**
	 * Returns the value of the '<em><b>Variable Delimiter</b></em>' attribute.
	 * @model
	 */
	char getVariableDelimiter();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Table#getVariableDelimiter <em>Variable Delimiter</em>}' attribute.
	 */
	void setVariableDelimiter(char value);

	/**
	 * Returns the value of the '<em><b>Columns Modified</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getColumnsModified();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Table#getColumnsModified <em>Columns Modified</em>}' attribute.
	 */
	void setColumnsModified(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Correlation Name</b></em>' attribute.
	 * @model
	 */
	String getCorrelationName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Table#getCorrelationName <em>Correlation Name</em>}' attribute.
	 */
	void setCorrelationName(String value);

	/**
	 * Returns the value of the '<em><b>Where Clause</b></em>' attribute.
	 * @model
	 */
	String getWhereClause();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Table#getWhereClause <em>Where Clause</em>}' attribute.
	 */
	void setWhereClause(String value);

	/**
	 * Returns the value of the '<em><b>Columns</b></em>' reference.
	 * @model
	 */
	EList<Column> getColumns();

	/**
	 * Returns the value of the '<em><b>Sort Columns</b></em>' reference.
	 * @model
	 */
	EList<SortColumn> getSortColumns();

	/**
	 * Returns the value of the '<em><b>Archive Actions</b></em>' reference.
	 * @model
	 */
	EList<ArchiveAction> getArchiveActions();

	/**
	 * Returns the value of the '<em><b>File Attachments</b></em>' reference.
	 * @model
	 */
	EList<FileAttachment> getFileAttachments();

	/**
	 * Returns the value of the '<em><b>Archive Indexes</b></em>' reference.
	 * @model
	 */
	EList<ArchiveIndex> getArchiveIndexes();
}
