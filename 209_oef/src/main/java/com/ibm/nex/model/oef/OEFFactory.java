package com.ibm.nex.model.oef;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the model.
 *
 * @see com.ibm.nex.model.oef.OEFPackage
 * @generated
 */
public interface OEFFactory extends EFactory {
	OEFFactory eINSTANCE = com.ibm.nex.model.oef.impl.OEFFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Optim6x Object</em>'.
	 */
	Optim6xObject createOptim6xObject();

	/**
	 * Returns a new object of class '<em>Abstract Assignment</em>'.
	 */
	AbstractAssignment createAbstractAssignment();

	/**
	 * Returns a new object of class '<em>Access Definition</em>'.
	 */
	AccessDefinition createAccessDefinition();

	/**
	 * Returns a new object of class '<em>Access Definition Relationship</em>'.
	 */
	AccessDefinitionRelationship createAccessDefinitionRelationship();

	/**
	 * Returns a new object of class '<em>Access Strategy</em>'.
	 */
	AccessStrategy createAccessStrategy();

	/**
	 * Returns a new object of class '<em>Aging</em>'.
	 */
	Aging createAging();

	/**
	 * Returns a new object of class '<em>Archive Action</em>'.
	 */
	ArchiveAction createArchiveAction();

	/**
	 * Returns a new object of class '<em>Archive Index</em>'.
	 */
	ArchiveIndex createArchiveIndex();

	/**
	 * Returns a new object of class '<em>Archive Request</em>'.
	 */
	ArchiveRequest createArchiveRequest();

	/**
	 * Returns a new object of class '<em>Column</em>'.
	 */
	Column createColumn();

	/**
	 * Returns a new object of class '<em>Column Assignment</em>'.
	 */
	ColumnAssignment createColumnAssignment();

	/**
	 * Returns a new object of class '<em>Column Map</em>'.
	 */
	ColumnMap createColumnMap();

	/**
	 * Returns a new object of class '<em>Currency Options</em>'.
	 */
	CurrencyOptions createCurrencyOptions();

	/**
	 * Returns a new object of class '<em>Database Object</em>'.
	 */
	DatabaseObject createDatabaseObject();

	/**
	 * Returns a new object of class '<em>Delete Request</em>'.
	 */
	DeleteRequest createDeleteRequest();

	/**
	 * Returns a new object of class '<em>Directory Map</em>'.
	 */
	DirectoryMap createDirectoryMap();

	/**
	 * Returns a new object of class '<em>Directory Map Assignment</em>'.
	 */
	DirectoryMapAssignment createDirectoryMapAssignment();

	/**
	 * Returns a new object of class '<em>Extract Request</em>'.
	 */
	ExtractRequest createExtractRequest();

	/**
	 * Returns a new object of class '<em>File Attachment</em>'.
	 */
	FileAttachment createFileAttachment();

	/**
	 * Returns a new object of class '<em>Group</em>'.
	 */
	Group createGroup();

	/**
	 * Returns a new object of class '<em>Insert Request</em>'.
	 */
	InsertRequest createInsertRequest();

	/**
	 * Returns a new object of class '<em>Insert Table Settings</em>'.
	 */
	InsertTableSettings createInsertTableSettings();

	/**
	 * Returns a new object of class '<em>Object Assignment</em>'.
	 */
	ObjectAssignment createObjectAssignment();

	/**
	 * Returns a new object of class '<em>Point And Shoot State</em>'.
	 */
	PointAndShootState createPointAndShootState();

	/**
	 * Returns a new object of class '<em>Primary Key</em>'.
	 */
	PrimaryKey createPrimaryKey();

	/**
	 * Returns a new object of class '<em>Relationship</em>'.
	 */
	Relationship createRelationship();

	/**
	 * Returns a new object of class '<em>Report Options</em>'.
	 */
	ReportOptions createReportOptions();

	/**
	 * Returns a new object of class '<em>Restore Request</em>'.
	 */
	RestoreRequest createRestoreRequest();

	/**
	 * Returns a new object of class '<em>Restore Request File Entry</em>'.
	 */
	RestoreRequestFileEntry createRestoreRequestFileEntry();

	/**
	 * Returns a new object of class '<em>Restore Request Processor Entry</em>'.
	 */
	RestoreRequestProcessorEntry createRestoreRequestProcessorEntry();

	/**
	 * Returns a new object of class '<em>Selection Criteria</em>'.
	 */
	SelectionCriteria createSelectionCriteria();

	/**
	 * Returns a new object of class '<em>Selection Criteria Column</em>'.
	 */
	SelectionCriteriaColumn createSelectionCriteriaColumn();

	/**
	 * Returns a new object of class '<em>Selection Criteria Table</em>'.
	 */
	SelectionCriteriaTable createSelectionCriteriaTable();

	/**
	 * Returns a new object of class '<em>Sort Column</em>'.
	 */
	SortColumn createSortColumn();

	/**
	 * Returns a new object of class '<em>Table</em>'.
	 */
	Table createTable();

	/**
	 * Returns a new object of class '<em>Table Assignment</em>'.
	 */
	TableAssignment createTableAssignment();

	/**
	 * Returns a new object of class '<em>Table Map</em>'.
	 */
	TableMap createTableMap();

	/**
	 * Returns a new object of class '<em>Variable</em>'.
	 */
	Variable createVariable();

	/**
	 * Returns the package supported by this factory.
	 */
	OEFPackage getOEFPackage();
}
