package com.ibm.nex.model.oim.zos.util;

import com.ibm.nex.model.oim.AbstractAccessDefinition;
import com.ibm.nex.model.oim.AbstractAssignment;
import com.ibm.nex.model.oim.AbstractColumnMap;
import com.ibm.nex.model.oim.AbstractPrimaryKey;
import com.ibm.nex.model.oim.AbstractRelationship;
import com.ibm.nex.model.oim.AbstractTableMap;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.OIMRootObject;
import com.ibm.nex.model.oim.Request;
import com.ibm.nex.model.oim.zos.AbstractExtractRequest;
import com.ibm.nex.model.oim.zos.AbstractZosObject;
import com.ibm.nex.model.oim.zos.AbstractZosRequest;
import com.ibm.nex.model.oim.zos.AccessDefinition;
import com.ibm.nex.model.oim.zos.AccessDefinitionColumn;
import com.ibm.nex.model.oim.zos.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.zos.AccessDefinitionTable;
import com.ibm.nex.model.oim.zos.AccessDefinitionVariable;
import com.ibm.nex.model.oim.zos.AccessMethod;
import com.ibm.nex.model.oim.zos.ArchiveAction;
import com.ibm.nex.model.oim.zos.ArchiveRequest;
import com.ibm.nex.model.oim.zos.CSVSettings;
import com.ibm.nex.model.oim.zos.CSVTable;
import com.ibm.nex.model.oim.zos.ColumnMap;
import com.ibm.nex.model.oim.zos.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.zos.ConvertRequest;
import com.ibm.nex.model.oim.zos.DeleteRequest;
import com.ibm.nex.model.oim.zos.ExtractRequest;
import com.ibm.nex.model.oim.zos.InsertRequest;
import com.ibm.nex.model.oim.zos.LoadRequest;
import com.ibm.nex.model.oim.zos.PrimaryKey;
import com.ibm.nex.model.oim.zos.Relationship;
import com.ibm.nex.model.oim.zos.RestoreRequest;
import com.ibm.nex.model.oim.zos.SelectionCriteria;
import com.ibm.nex.model.oim.zos.SelectionCriteriaColumn;
import com.ibm.nex.model.oim.zos.SelectionCriteriaTable;
import com.ibm.nex.model.oim.zos.TableAssignment;
import com.ibm.nex.model.oim.zos.TableMap;
import com.ibm.nex.model.oim.zos.ZosPackage;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.ibm.nex.model.oim.zos.ZosPackage
 * @generated
 */
public class ZosSwitch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static ZosPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ZosSwitch() {
		if (modelPackage == null) {
			modelPackage = ZosPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				AbstractExtractRequest abstractExtractRequest = (AbstractExtractRequest)theEObject;
				T result = caseAbstractExtractRequest(abstractExtractRequest);
				if (result == null) result = caseAbstractZosRequest(abstractExtractRequest);
				if (result == null) result = caseRequest(abstractExtractRequest);
				if (result == null) result = caseOIMObject(abstractExtractRequest);
				if (result == null) result = caseOIMRootObject(abstractExtractRequest);
				if (result == null) result = caseSQLObject(abstractExtractRequest);
				if (result == null) result = caseObjectExtension(abstractExtractRequest);
				if (result == null) result = caseENamedElement(abstractExtractRequest);
				if (result == null) result = caseEModelElement(abstractExtractRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				AbstractZosObject abstractZosObject = (AbstractZosObject)theEObject;
				T result = caseAbstractZosObject(abstractZosObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				AbstractZosRequest abstractZosRequest = (AbstractZosRequest)theEObject;
				T result = caseAbstractZosRequest(abstractZosRequest);
				if (result == null) result = caseRequest(abstractZosRequest);
				if (result == null) result = caseOIMObject(abstractZosRequest);
				if (result == null) result = caseOIMRootObject(abstractZosRequest);
				if (result == null) result = caseSQLObject(abstractZosRequest);
				if (result == null) result = caseObjectExtension(abstractZosRequest);
				if (result == null) result = caseENamedElement(abstractZosRequest);
				if (result == null) result = caseEModelElement(abstractZosRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				AccessDefinition accessDefinition = (AccessDefinition)theEObject;
				T result = caseAccessDefinition(accessDefinition);
				if (result == null) result = caseAbstractAccessDefinition(accessDefinition);
				if (result == null) result = caseAbstractZosObject(accessDefinition);
				if (result == null) result = caseOIMObject(accessDefinition);
				if (result == null) result = caseOIMRootObject(accessDefinition);
				if (result == null) result = caseSQLObject(accessDefinition);
				if (result == null) result = caseObjectExtension(accessDefinition);
				if (result == null) result = caseENamedElement(accessDefinition);
				if (result == null) result = caseEModelElement(accessDefinition);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				AccessDefinitionColumn accessDefinitionColumn = (AccessDefinitionColumn)theEObject;
				T result = caseAccessDefinitionColumn(accessDefinitionColumn);
				if (result == null) result = caseOIMObject(accessDefinitionColumn);
				if (result == null) result = caseSQLObject(accessDefinitionColumn);
				if (result == null) result = caseObjectExtension(accessDefinitionColumn);
				if (result == null) result = caseENamedElement(accessDefinitionColumn);
				if (result == null) result = caseEModelElement(accessDefinitionColumn);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				AccessDefinitionRelationship accessDefinitionRelationship = (AccessDefinitionRelationship)theEObject;
				T result = caseAccessDefinitionRelationship(accessDefinitionRelationship);
				if (result == null) result = caseOIMObject(accessDefinitionRelationship);
				if (result == null) result = caseSQLObject(accessDefinitionRelationship);
				if (result == null) result = caseObjectExtension(accessDefinitionRelationship);
				if (result == null) result = caseENamedElement(accessDefinitionRelationship);
				if (result == null) result = caseEModelElement(accessDefinitionRelationship);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				AccessDefinitionTable accessDefinitionTable = (AccessDefinitionTable)theEObject;
				T result = caseAccessDefinitionTable(accessDefinitionTable);
				if (result == null) result = caseOIMObject(accessDefinitionTable);
				if (result == null) result = caseSQLObject(accessDefinitionTable);
				if (result == null) result = caseObjectExtension(accessDefinitionTable);
				if (result == null) result = caseENamedElement(accessDefinitionTable);
				if (result == null) result = caseEModelElement(accessDefinitionTable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				AccessDefinitionVariable accessDefinitionVariable = (AccessDefinitionVariable)theEObject;
				T result = caseAccessDefinitionVariable(accessDefinitionVariable);
				if (result == null) result = caseOIMObject(accessDefinitionVariable);
				if (result == null) result = caseSQLObject(accessDefinitionVariable);
				if (result == null) result = caseObjectExtension(accessDefinitionVariable);
				if (result == null) result = caseENamedElement(accessDefinitionVariable);
				if (result == null) result = caseEModelElement(accessDefinitionVariable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8: {
				AccessMethod accessMethod = (AccessMethod)theEObject;
				T result = caseAccessMethod(accessMethod);
				if (result == null) result = caseOIMObject(accessMethod);
				if (result == null) result = caseSQLObject(accessMethod);
				if (result == null) result = caseObjectExtension(accessMethod);
				if (result == null) result = caseENamedElement(accessMethod);
				if (result == null) result = caseEModelElement(accessMethod);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				ArchiveAction archiveAction = (ArchiveAction)theEObject;
				T result = caseArchiveAction(archiveAction);
				if (result == null) result = caseOIMObject(archiveAction);
				if (result == null) result = caseSQLObject(archiveAction);
				if (result == null) result = caseObjectExtension(archiveAction);
				if (result == null) result = caseENamedElement(archiveAction);
				if (result == null) result = caseEModelElement(archiveAction);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				ArchiveRequest archiveRequest = (ArchiveRequest)theEObject;
				T result = caseArchiveRequest(archiveRequest);
				if (result == null) result = caseAbstractExtractRequest(archiveRequest);
				if (result == null) result = caseAbstractZosRequest(archiveRequest);
				if (result == null) result = caseRequest(archiveRequest);
				if (result == null) result = caseOIMObject(archiveRequest);
				if (result == null) result = caseOIMRootObject(archiveRequest);
				if (result == null) result = caseSQLObject(archiveRequest);
				if (result == null) result = caseObjectExtension(archiveRequest);
				if (result == null) result = caseENamedElement(archiveRequest);
				if (result == null) result = caseEModelElement(archiveRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				ColumnMap columnMap = (ColumnMap)theEObject;
				T result = caseColumnMap(columnMap);
				if (result == null) result = caseAbstractColumnMap(columnMap);
				if (result == null) result = caseAbstractZosObject(columnMap);
				if (result == null) result = caseOIMObject(columnMap);
				if (result == null) result = caseOIMRootObject(columnMap);
				if (result == null) result = caseSQLObject(columnMap);
				if (result == null) result = caseObjectExtension(columnMap);
				if (result == null) result = caseENamedElement(columnMap);
				if (result == null) result = caseEModelElement(columnMap);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				ColumnMapEntryAssignment columnMapEntryAssignment = (ColumnMapEntryAssignment)theEObject;
				T result = caseColumnMapEntryAssignment(columnMapEntryAssignment);
				if (result == null) result = caseColumnAssignment(columnMapEntryAssignment);
				if (result == null) result = caseAbstractAssignment(columnMapEntryAssignment);
				if (result == null) result = caseOIMObject(columnMapEntryAssignment);
				if (result == null) result = caseSQLObject(columnMapEntryAssignment);
				if (result == null) result = caseObjectExtension(columnMapEntryAssignment);
				if (result == null) result = caseENamedElement(columnMapEntryAssignment);
				if (result == null) result = caseEModelElement(columnMapEntryAssignment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13: {
				ConvertRequest convertRequest = (ConvertRequest)theEObject;
				T result = caseConvertRequest(convertRequest);
				if (result == null) result = caseAbstractZosRequest(convertRequest);
				if (result == null) result = caseRequest(convertRequest);
				if (result == null) result = caseOIMObject(convertRequest);
				if (result == null) result = caseOIMRootObject(convertRequest);
				if (result == null) result = caseSQLObject(convertRequest);
				if (result == null) result = caseObjectExtension(convertRequest);
				if (result == null) result = caseENamedElement(convertRequest);
				if (result == null) result = caseEModelElement(convertRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14: {
				CSVSettings csvSettings = (CSVSettings)theEObject;
				T result = caseCSVSettings(csvSettings);
				if (result == null) result = caseOIMObject(csvSettings);
				if (result == null) result = caseSQLObject(csvSettings);
				if (result == null) result = caseObjectExtension(csvSettings);
				if (result == null) result = caseENamedElement(csvSettings);
				if (result == null) result = caseEModelElement(csvSettings);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15: {
				CSVTable csvTable = (CSVTable)theEObject;
				T result = caseCSVTable(csvTable);
				if (result == null) result = caseOIMObject(csvTable);
				if (result == null) result = caseSQLObject(csvTable);
				if (result == null) result = caseObjectExtension(csvTable);
				if (result == null) result = caseENamedElement(csvTable);
				if (result == null) result = caseEModelElement(csvTable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16: {
				DeleteRequest deleteRequest = (DeleteRequest)theEObject;
				T result = caseDeleteRequest(deleteRequest);
				if (result == null) result = caseAbstractZosRequest(deleteRequest);
				if (result == null) result = caseRequest(deleteRequest);
				if (result == null) result = caseOIMObject(deleteRequest);
				if (result == null) result = caseOIMRootObject(deleteRequest);
				if (result == null) result = caseSQLObject(deleteRequest);
				if (result == null) result = caseObjectExtension(deleteRequest);
				if (result == null) result = caseENamedElement(deleteRequest);
				if (result == null) result = caseEModelElement(deleteRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 17: {
				ExtractRequest extractRequest = (ExtractRequest)theEObject;
				T result = caseExtractRequest(extractRequest);
				if (result == null) result = caseAbstractExtractRequest(extractRequest);
				if (result == null) result = caseAbstractZosRequest(extractRequest);
				if (result == null) result = caseRequest(extractRequest);
				if (result == null) result = caseOIMObject(extractRequest);
				if (result == null) result = caseOIMRootObject(extractRequest);
				if (result == null) result = caseSQLObject(extractRequest);
				if (result == null) result = caseObjectExtension(extractRequest);
				if (result == null) result = caseENamedElement(extractRequest);
				if (result == null) result = caseEModelElement(extractRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18: {
				InsertRequest insertRequest = (InsertRequest)theEObject;
				T result = caseInsertRequest(insertRequest);
				if (result == null) result = caseAbstractZosRequest(insertRequest);
				if (result == null) result = caseRequest(insertRequest);
				if (result == null) result = caseOIMObject(insertRequest);
				if (result == null) result = caseOIMRootObject(insertRequest);
				if (result == null) result = caseSQLObject(insertRequest);
				if (result == null) result = caseObjectExtension(insertRequest);
				if (result == null) result = caseENamedElement(insertRequest);
				if (result == null) result = caseEModelElement(insertRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 19: {
				LoadRequest loadRequest = (LoadRequest)theEObject;
				T result = caseLoadRequest(loadRequest);
				if (result == null) result = caseAbstractZosRequest(loadRequest);
				if (result == null) result = caseRequest(loadRequest);
				if (result == null) result = caseOIMObject(loadRequest);
				if (result == null) result = caseOIMRootObject(loadRequest);
				if (result == null) result = caseSQLObject(loadRequest);
				if (result == null) result = caseObjectExtension(loadRequest);
				if (result == null) result = caseENamedElement(loadRequest);
				if (result == null) result = caseEModelElement(loadRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 20: {
				PrimaryKey primaryKey = (PrimaryKey)theEObject;
				T result = casePrimaryKey(primaryKey);
				if (result == null) result = caseAbstractPrimaryKey(primaryKey);
				if (result == null) result = caseAbstractZosObject(primaryKey);
				if (result == null) result = caseOIMObject(primaryKey);
				if (result == null) result = caseOIMRootObject(primaryKey);
				if (result == null) result = caseSQLObject(primaryKey);
				if (result == null) result = caseObjectExtension(primaryKey);
				if (result == null) result = caseENamedElement(primaryKey);
				if (result == null) result = caseEModelElement(primaryKey);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 21: {
				Relationship relationship = (Relationship)theEObject;
				T result = caseRelationship(relationship);
				if (result == null) result = caseAbstractRelationship(relationship);
				if (result == null) result = caseAbstractZosObject(relationship);
				if (result == null) result = caseOIMObject(relationship);
				if (result == null) result = caseOIMRootObject(relationship);
				if (result == null) result = caseSQLObject(relationship);
				if (result == null) result = caseObjectExtension(relationship);
				if (result == null) result = caseENamedElement(relationship);
				if (result == null) result = caseEModelElement(relationship);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 22: {
				RestoreRequest restoreRequest = (RestoreRequest)theEObject;
				T result = caseRestoreRequest(restoreRequest);
				if (result == null) result = caseAbstractZosRequest(restoreRequest);
				if (result == null) result = caseRequest(restoreRequest);
				if (result == null) result = caseOIMObject(restoreRequest);
				if (result == null) result = caseOIMRootObject(restoreRequest);
				if (result == null) result = caseSQLObject(restoreRequest);
				if (result == null) result = caseObjectExtension(restoreRequest);
				if (result == null) result = caseENamedElement(restoreRequest);
				if (result == null) result = caseEModelElement(restoreRequest);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 23: {
				SelectionCriteria selectionCriteria = (SelectionCriteria)theEObject;
				T result = caseSelectionCriteria(selectionCriteria);
				if (result == null) result = caseOIMObject(selectionCriteria);
				if (result == null) result = caseSQLObject(selectionCriteria);
				if (result == null) result = caseObjectExtension(selectionCriteria);
				if (result == null) result = caseENamedElement(selectionCriteria);
				if (result == null) result = caseEModelElement(selectionCriteria);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 24: {
				SelectionCriteriaColumn selectionCriteriaColumn = (SelectionCriteriaColumn)theEObject;
				T result = caseSelectionCriteriaColumn(selectionCriteriaColumn);
				if (result == null) result = caseOIMObject(selectionCriteriaColumn);
				if (result == null) result = caseSQLObject(selectionCriteriaColumn);
				if (result == null) result = caseObjectExtension(selectionCriteriaColumn);
				if (result == null) result = caseENamedElement(selectionCriteriaColumn);
				if (result == null) result = caseEModelElement(selectionCriteriaColumn);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 25: {
				SelectionCriteriaTable selectionCriteriaTable = (SelectionCriteriaTable)theEObject;
				T result = caseSelectionCriteriaTable(selectionCriteriaTable);
				if (result == null) result = caseOIMObject(selectionCriteriaTable);
				if (result == null) result = caseSQLObject(selectionCriteriaTable);
				if (result == null) result = caseObjectExtension(selectionCriteriaTable);
				if (result == null) result = caseENamedElement(selectionCriteriaTable);
				if (result == null) result = caseEModelElement(selectionCriteriaTable);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 26: {
				TableMap tableMap = (TableMap)theEObject;
				T result = caseTableMap(tableMap);
				if (result == null) result = caseAbstractTableMap(tableMap);
				if (result == null) result = caseAbstractZosObject(tableMap);
				if (result == null) result = caseOIMObject(tableMap);
				if (result == null) result = caseOIMRootObject(tableMap);
				if (result == null) result = caseSQLObject(tableMap);
				if (result == null) result = caseObjectExtension(tableMap);
				if (result == null) result = caseENamedElement(tableMap);
				if (result == null) result = caseEModelElement(tableMap);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 27: {
				TableAssignment tableAssignment = (TableAssignment)theEObject;
				T result = caseTableAssignment(tableAssignment);
				if (result == null) result = caseAbstractAssignment(tableAssignment);
				if (result == null) result = caseOIMObject(tableAssignment);
				if (result == null) result = caseSQLObject(tableAssignment);
				if (result == null) result = caseObjectExtension(tableAssignment);
				if (result == null) result = caseENamedElement(tableAssignment);
				if (result == null) result = caseEModelElement(tableAssignment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Extract Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Extract Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractExtractRequest(AbstractExtractRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Zos Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Zos Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractZosObject(AbstractZosObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Zos Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Zos Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractZosRequest(AbstractZosRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Access Definition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Access Definition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAccessDefinition(AccessDefinition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Access Definition Column</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Access Definition Column</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAccessDefinitionColumn(AccessDefinitionColumn object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Access Definition Relationship</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Access Definition Relationship</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAccessDefinitionRelationship(AccessDefinitionRelationship object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Access Definition Table</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Access Definition Table</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAccessDefinitionTable(AccessDefinitionTable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Access Definition Variable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Access Definition Variable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAccessDefinitionVariable(AccessDefinitionVariable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Access Method</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Access Method</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAccessMethod(AccessMethod object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Archive Action</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Archive Action</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseArchiveAction(ArchiveAction object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Archive Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Archive Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseArchiveRequest(ArchiveRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Column Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Column Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseColumnMap(ColumnMap object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Column Map Entry Assignment</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Column Map Entry Assignment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseColumnMapEntryAssignment(ColumnMapEntryAssignment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Convert Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Convert Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseConvertRequest(ConvertRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CSV Settings</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>CSV Settings</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCSVSettings(CSVSettings object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CSV Table</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>CSV Table</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCSVTable(CSVTable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Delete Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Delete Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDeleteRequest(DeleteRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Extract Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Extract Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseExtractRequest(ExtractRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Insert Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Insert Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseInsertRequest(InsertRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Load Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Load Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLoadRequest(LoadRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Primary Key</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Primary Key</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePrimaryKey(PrimaryKey object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Relationship</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Relationship</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRelationship(Relationship object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Restore Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Restore Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRestoreRequest(RestoreRequest object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Selection Criteria</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Selection Criteria</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSelectionCriteria(SelectionCriteria object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Selection Criteria Column</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Selection Criteria Column</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSelectionCriteriaColumn(SelectionCriteriaColumn object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Selection Criteria Table</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Selection Criteria Table</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSelectionCriteriaTable(SelectionCriteriaTable object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Table Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Table Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTableMap(TableMap object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Table Assignment</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Table Assignment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTableAssignment(TableAssignment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EModel Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EModel Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseEModelElement(EModelElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ENamed Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ENamed Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseENamedElement(ENamedElement object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>SQL Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>SQL Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSQLObject(SQLObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Object Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Object Extension</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseObjectExtension(ObjectExtension object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>OIM Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>OIM Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOIMObject(OIMObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>OIM Root Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>OIM Root Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseOIMRootObject(OIMRootObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Request</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Request</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRequest(Request object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Access Definition</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Access Definition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractAccessDefinition(AbstractAccessDefinition object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Column Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Column Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractColumnMap(AbstractColumnMap object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Assignment</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Assignment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractAssignment(AbstractAssignment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Column Assignment</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Column Assignment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseColumnAssignment(ColumnAssignment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Primary Key</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Primary Key</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractPrimaryKey(AbstractPrimaryKey object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Relationship</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Relationship</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractRelationship(AbstractRelationship object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract Table Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract Table Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractTableMap(AbstractTableMap object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} //ZosSwitch
