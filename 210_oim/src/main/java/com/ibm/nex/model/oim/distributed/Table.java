package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Table</b></em>'.
 */
public interface Table extends OIMObject {
	/**
	 * Returns the value of the '<em><b>Reference</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.nex.model.oim.YesNoChoice}.
	 * @return the value of the '<em>Reference</em>' attribute.
	 * @see com.ibm.nex.model.oim.YesNoChoice
	 * @see #setReference(YesNoChoice)
	 */
	YesNoChoice getReference();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.Table#getReference <em>Reference</em>}' attribute.
	 * @param value the new value of the '<em>Reference</em>' attribute.
	 * @see com.ibm.nex.model.oim.YesNoChoice
	 * @see #getReference()
	 */
	void setReference(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Extract Frequency</b></em>' attribute.
	 * @return the value of the '<em>Extract Frequency</em>' attribute.
	 * @see #setExtractFrequency(int)
	 */
	int getExtractFrequency();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.Table#getExtractFrequency <em>Extract Frequency</em>}' attribute.
	 * @param value the new value of the '<em>Extract Frequency</em>' attribute.
	 * @see #getExtractFrequency()
	 */
	void setExtractFrequency(int value);

	/**
	 * Returns the value of the '<em><b>Extract Limit</b></em>' attribute.
	 * @return the value of the '<em>Extract Limit</em>' attribute.
	 * @see #setExtractLimit(long)
	 */
	long getExtractLimit();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.Table#getExtractLimit <em>Extract Limit</em>}' attribute.
	 * @param value the new value of the '<em>Extract Limit</em>' attribute.
	 * @see #getExtractLimit()
	 */
	void setExtractLimit(long value);

	/**
	 * Returns the value of the '<em><b>Delete After Archive</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.nex.model.oim.YesNoChoice}.
	 * @return the value of the '<em>Delete After Archive</em>' attribute.
	 * @see com.ibm.nex.model.oim.YesNoChoice
	 * @see #setDeleteAfterArchive(YesNoChoice)
	 */
	YesNoChoice getDeleteAfterArchive();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.Table#getDeleteAfterArchive <em>Delete After Archive</em>}' attribute.
	 * @param value the new value of the '<em>Delete After Archive</em>' attribute.
	 * @see com.ibm.nex.model.oim.YesNoChoice
	 * @see #getDeleteAfterArchive()
	 */
	void setDeleteAfterArchive(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Extract Uncommitted Rows</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.nex.model.oim.YesNoChoice}.
	 * @return the value of the '<em>Extract Uncommitted Rows</em>' attribute.
	 * @see com.ibm.nex.model.oim.YesNoChoice
	 * @see #setExtractUncommittedRows(YesNoChoice)
	 */
	YesNoChoice getExtractUncommittedRows();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.Table#getExtractUncommittedRows <em>Extract Uncommitted Rows</em>}' attribute.
	 * @param value the new value of the '<em>Extract Uncommitted Rows</em>' attribute.
	 * @see com.ibm.nex.model.oim.YesNoChoice
	 * @see #getExtractUncommittedRows()
	 */
	void setExtractUncommittedRows(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Disable Database Cipher</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.nex.model.oim.YesNoChoice}.
	 * @return the value of the '<em>Disable Database Cipher</em>' attribute.
	 * @see com.ibm.nex.model.oim.YesNoChoice
	 * @see #setDisableDatabaseCipher(YesNoChoice)
	 */
	YesNoChoice getDisableDatabaseCipher();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.Table#getDisableDatabaseCipher <em>Disable Database Cipher</em>}' attribute.
	 * @param value the new value of the '<em>Disable Database Cipher</em>' attribute.
	 * @see com.ibm.nex.model.oim.YesNoChoice
	 * @see #getDisableDatabaseCipher()
	 */
	void setDisableDatabaseCipher(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Predicate Operator</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.nex.model.oim.AndOrChoice}.
	 * @return the value of the '<em>Predicate Operator</em>' attribute.
	 * @see com.ibm.nex.model.oim.AndOrChoice
	 * @see #setPredicateOperator(AndOrChoice)
	 */
	AndOrChoice getPredicateOperator();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.Table#getPredicateOperator <em>Predicate Operator</em>}' attribute.
	 * @param value the new value of the '<em>Predicate Operator</em>' attribute.
	 * @see com.ibm.nex.model.oim.AndOrChoice
	 * @see #getPredicateOperator()
	 */
	void setPredicateOperator(AndOrChoice value);

	/**
	 * Returns the value of the '<em><b>Variable Delimiter</b></em>' attribute.
	 * @return the value of the '<em>Variable Delimiter</em>' attribute.
	 * @see #setVariableDelimiter(char)
	 */
	char getVariableDelimiter();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.Table#getVariableDelimiter <em>Variable Delimiter</em>}' attribute.
	 * @param value the new value of the '<em>Variable Delimiter</em>' attribute.
	 * @see #getVariableDelimiter()
	 */
	void setVariableDelimiter(char value);

	/**
	 * Returns the value of the '<em><b>Columns Modified</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.nex.model.oim.YesNoChoice}.
	 * @return the value of the '<em>Columns Modified</em>' attribute.
	 * @see com.ibm.nex.model.oim.YesNoChoice
	 * @see #setColumnsModified(YesNoChoice)
	 */
	YesNoChoice getColumnsModified();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.Table#getColumnsModified <em>Columns Modified</em>}' attribute.
	 * @param value the new value of the '<em>Columns Modified</em>' attribute.
	 * @see com.ibm.nex.model.oim.YesNoChoice
	 * @see #getColumnsModified()
	 */
	void setColumnsModified(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Correlation Name</b></em>' attribute.
	 * @return the value of the '<em>Correlation Name</em>' attribute.
	 * @see #setCorrelationName(String)
	 */
	String getCorrelationName();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.Table#getCorrelationName <em>Correlation Name</em>}' attribute.
	 * @param value the new value of the '<em>Correlation Name</em>' attribute.
	 * @see #getCorrelationName()
	 */
	void setCorrelationName(String value);

	/**
	 * Returns the value of the '<em><b>Access By Row Id Option</b></em>' attribute.
	 * The literals are from the enumeration {@link com.ibm.nex.model.oim.distributed.AccessByRowIdOption}.
	 * @return the value of the '<em>Access By Row Id Option</em>' attribute.
	 * @see com.ibm.nex.model.oim.distributed.AccessByRowIdOption
	 * @see #setAccessByRowIdOption(AccessByRowIdOption)
	 */
	AccessByRowIdOption getAccessByRowIdOption();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.Table#getAccessByRowIdOption <em>Access By Row Id Option</em>}' attribute.
	 * @param value the new value of the '<em>Access By Row Id Option</em>' attribute.
	 * @see com.ibm.nex.model.oim.distributed.AccessByRowIdOption
	 * @see #getAccessByRowIdOption()
	 */
	void setAccessByRowIdOption(AccessByRowIdOption value);

	/**
	 * Returns the value of the '<em><b>Where Clause</b></em>' attribute.
	 * @return the value of the '<em>Where Clause</em>' attribute.
	 * @see #setWhereClause(String)
	 */
	String getWhereClause();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oim.distributed.Table#getWhereClause <em>Where Clause</em>}' attribute.
	 * @param value the new value of the '<em>Where Clause</em>' attribute.
	 * @see #getWhereClause()
	 */
	void setWhereClause(String value);

	/**
	 * Returns the value of the '<em><b>Columns</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.nex.model.oim.distributed.Column}.
	 * @return the value of the '<em>Columns</em>' reference list.
	 */
	EList<Column> getColumns();

	/**
	 * Returns the value of the '<em><b>Sort Columns</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.nex.model.oim.distributed.SortColumn}.
	 * @return the value of the '<em>Sort Columns</em>' reference list.
	 */
	EList<SortColumn> getSortColumns();

	/**
	 * Returns the value of the '<em><b>Archive Actions</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.nex.model.oim.distributed.ArchiveAction}.
	 * @return the value of the '<em>Archive Actions</em>' reference list.
	 */
	EList<ArchiveAction> getArchiveActions();

	/**
	 * Returns the value of the File Attachments reference list. The list contents are of type
	 * FileAttachment. Like the other list getters on this interface there is no setter, so callers
	 * change the contents through the returned EList rather than replacing it.
	 */
	EList<FileAttachment> getFileAttachments();

	/**
	 * Returns the value of the '<em><b>Archive Indexes</b></em>' reference list.
	 * The list contents are of type {@link com.ibm.nex.model.oim.distributed.ArchiveIndex}.
	 * @return the value of the '<em>Archive Indexes</em>' reference list.
	 */
	EList<ArchiveIndex> getArchiveIndexes();

} // Table
