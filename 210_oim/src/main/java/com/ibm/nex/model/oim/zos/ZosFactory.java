package com.ibm.nex.model.oim.zos;

import com.ibm.nex.model.oim.zos.impl.ZosFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.nex.model.oim.zos.ZosPackage
 * @generated
 */
public interface ZosFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ZosFactory eINSTANCE = ZosFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Access Definition</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Access Definition</em>'.
	 * @generated
	 */
	AccessDefinition createAccessDefinition();

	/**
	 * Returns a new object of class '<em>Access Definition Column</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Access Definition Column</em>'.
	 * @generated
	 */
	AccessDefinitionColumn createAccessDefinitionColumn();

	/**
	 * Returns a new object of class '<em>Access Definition Relationship</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Access Definition Relationship</em>'.
	 * @generated
	 */
	AccessDefinitionRelationship createAccessDefinitionRelationship();

	/**
	 * Returns a new object of class '<em>Access Definition Table</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Access Definition Table</em>'.
	 * @generated
	 */
	AccessDefinitionTable createAccessDefinitionTable();

	/**
	 * Returns a new object of class '<em>Access Definition Variable</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Access Definition Variable</em>'.
	 * @generated
	 */
	AccessDefinitionVariable createAccessDefinitionVariable();

	/**
	 * Returns a new object of class '<em>Access Method</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Access Method</em>'.
	 * @generated
	 */
	AccessMethod createAccessMethod();

	/**
	 * Returns a new object of class '<em>Archive Action</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Archive Action</em>'.
	 * @generated
	 */
	ArchiveAction createArchiveAction();

	/**
	 * Returns a new object of class '<em>Archive Request</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Archive Request</em>'.
	 * @generated
	 */
	ArchiveRequest createArchiveRequest();

	/**
	 * Returns a new object of class '<em>Column Map</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Column Map</em>'.
	 * @generated
	 */
	ColumnMap createColumnMap();

	/**
	 * Returns a new object of class '<em>Column Map Entry Assignment</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Column Map Entry Assignment</em>'.
	 * @generated
	 */
	ColumnMapEntryAssignment createColumnMapEntryAssignment();

	/**
	 * Returns a new object of class '<em>Convert Request</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Convert Request</em>'.
	 * @generated
	 */
	ConvertRequest createConvertRequest();

	/**
	 * Returns a new object of class '<em>CSV Settings</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>CSV Settings</em>'.
	 * @generated
	 */
	CSVSettings createCSVSettings();

	/**
	 * Returns a new object of class '<em>CSV Table</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>CSV Table</em>'.
	 * @generated
	 */
	CSVTable createCSVTable();

	/**
	 * Returns a new object of class '<em>Delete Request</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Delete Request</em>'.
	 * @generated
	 */
	DeleteRequest createDeleteRequest();

	/**
	 * Returns a new object of class '<em>Extract Request</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Extract Request</em>'.
	 * @generated
	 */
	ExtractRequest createExtractRequest();

	/**
	 * Returns a new object of class '<em>Insert Request</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Insert Request</em>'.
	 * @generated
	 */
	InsertRequest createInsertRequest();

	/**
	 * Returns a new object of class '<em>Load Request</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Load Request</em>'.
	 * @generated
	 */
	LoadRequest createLoadRequest();

	/**
	 * Returns a new object of class '<em>Primary Key</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Primary Key</em>'.
	 * @generated
	 */
	PrimaryKey createPrimaryKey();

	/**
	 * Returns a new object of class '<em>Relationship</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Relationship</em>'.
	 * @generated
	 */
	Relationship createRelationship();

	/**
	 * Returns a new object of class '<em>Restore Request</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Restore Request</em>'.
	 * @generated
	 */
	RestoreRequest createRestoreRequest();

	/**
	 * Returns a new object of class '<em>Selection Criteria</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Selection Criteria</em>'.
	 * @generated
	 */
	SelectionCriteria createSelectionCriteria();

	/**
	 * Returns a new object of class '<em>Selection Criteria Column</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Selection Criteria Column</em>'.
	 * @generated
	 */
	SelectionCriteriaColumn createSelectionCriteriaColumn();

	/**
	 * Returns a new object of class '<em>Selection Criteria Table</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Selection Criteria Table</em>'.
	 * @generated
	 */
	SelectionCriteriaTable createSelectionCriteriaTable();

	/**
	 * Returns a new object of class '<em>Table Map</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Table Map</em>'.
	 * @generated
	 */
	TableMap createTableMap();

	/**
	 * Returns a new object of class '<em>Table Assignment</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Table Assignment</em>'.
	 * @generated
	 */
	TableAssignment createTableAssignment();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	ZosPackage getZosPackage();

} //ZosFactory
