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

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 * @see com.ibm.nex.model.oim.zos.ZosPackage
 * @generated
 */
public class ZosAdapterFactory extends AdapterFactoryImpl {

	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static ZosPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public ZosAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ZosPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ZosSwitch<Adapter> modelSwitch = new ZosSwitch<Adapter>() {
		public Adapter caseAbstractExtractRequest(AbstractExtractRequest object) {
			return createAbstractExtractRequestAdapter();
		}

		public Adapter caseAbstractZosObject(AbstractZosObject object) {
			return createAbstractZosObjectAdapter();
		}

		public Adapter caseAbstractZosRequest(AbstractZosRequest object) {
			return createAbstractZosRequestAdapter();
		}

		public Adapter caseAccessDefinition(AccessDefinition object) {
			return createAccessDefinitionAdapter();
		}

		public Adapter caseAccessDefinitionColumn(AccessDefinitionColumn object) {
			return createAccessDefinitionColumnAdapter();
		}

		public Adapter caseAccessDefinitionRelationship(AccessDefinitionRelationship object) {
			return createAccessDefinitionRelationshipAdapter();
		}

		public Adapter caseAccessDefinitionTable(AccessDefinitionTable object) {
			return createAccessDefinitionTableAdapter();
		}

		public Adapter caseAccessDefinitionVariable(AccessDefinitionVariable object) {
			return createAccessDefinitionVariableAdapter();
		}

		public Adapter caseAccessMethod(AccessMethod object) {
			return createAccessMethodAdapter();
		}

		public Adapter caseArchiveAction(ArchiveAction object) {
			return createArchiveActionAdapter();
		}

		public Adapter caseArchiveRequest(ArchiveRequest object) {
			return createArchiveRequestAdapter();
		}

		public Adapter caseColumnMap(ColumnMap object) {
			return createColumnMapAdapter();
		}

		public Adapter caseColumnMapEntryAssignment(ColumnMapEntryAssignment object) {
			return createColumnMapEntryAssignmentAdapter();
		}

		public Adapter caseConvertRequest(ConvertRequest object) {
			return createConvertRequestAdapter();
		}

		public Adapter caseCSVSettings(CSVSettings object) {
			return createCSVSettingsAdapter();
		}

		public Adapter caseCSVTable(CSVTable object) {
			return createCSVTableAdapter();
		}

		public Adapter caseDeleteRequest(DeleteRequest object) {
			return createDeleteRequestAdapter();
		}

		public Adapter caseExtractRequest(ExtractRequest object) {
			return createExtractRequestAdapter();
		}

		public Adapter caseInsertRequest(InsertRequest object) {
			return createInsertRequestAdapter();
		}

		public Adapter caseLoadRequest(LoadRequest object) {
			return createLoadRequestAdapter();
		}

		public Adapter casePrimaryKey(PrimaryKey object) {
			return createPrimaryKeyAdapter();
		}

		public Adapter caseRelationship(Relationship object) {
			return createRelationshipAdapter();
		}

		public Adapter caseRestoreRequest(RestoreRequest object) {
			return createRestoreRequestAdapter();
		}

		public Adapter caseSelectionCriteria(SelectionCriteria object) {
			return createSelectionCriteriaAdapter();
		}

		public Adapter caseSelectionCriteriaColumn(SelectionCriteriaColumn object) {
			return createSelectionCriteriaColumnAdapter();
		}

		public Adapter caseSelectionCriteriaTable(SelectionCriteriaTable object) {
			return createSelectionCriteriaTableAdapter();
		}

		public Adapter caseTableMap(TableMap object) {
			return createTableMapAdapter();
		}

		public Adapter caseTableAssignment(TableAssignment object) {
			return createTableAssignmentAdapter();
		}

		public Adapter caseEModelElement(EModelElement object) {
			return createEModelElementAdapter();
		}

		public Adapter caseENamedElement(ENamedElement object) {
			return createENamedElementAdapter();
		}

		public Adapter caseSQLObject(SQLObject object) {
			return createSQLObjectAdapter();
		}

		public Adapter caseObjectExtension(ObjectExtension object) {
			return createObjectExtensionAdapter();
		}

		public Adapter caseOIMObject(OIMObject object) {
			return createOIMObjectAdapter();
		}

		public Adapter caseOIMRootObject(OIMRootObject object) {
			return createOIMRootObjectAdapter();
		}

		public Adapter caseRequest(Request object) {
			return createRequestAdapter();
		}

		public Adapter caseAbstractAccessDefinition(AbstractAccessDefinition object) {
			return createAbstractAccessDefinitionAdapter();
		}

		public Adapter caseAbstractColumnMap(AbstractColumnMap object) {
			return createAbstractColumnMapAdapter();
		}

		public Adapter caseAbstractAssignment(AbstractAssignment object) {
			return createAbstractAssignmentAdapter();
		}

		public Adapter caseColumnAssignment(ColumnAssignment object) {
			return createColumnAssignmentAdapter();
		}

		public Adapter caseAbstractPrimaryKey(AbstractPrimaryKey object) {
			return createAbstractPrimaryKeyAdapter();
		}

		public Adapter caseAbstractRelationship(AbstractRelationship object) {
			return createAbstractRelationshipAdapter();
		}

		public Adapter caseAbstractTableMap(AbstractTableMap object) {
			return createAbstractTableMapAdapter();
		}

		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc -->
	 * This implementation delegates to the model switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.AbstractExtractRequest
	 * <em>Abstract Extract Request</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.AbstractExtractRequest
	 * @generated
	 */
	public Adapter createAbstractExtractRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.AbstractZosObject
	 * <em>Abstract Zos Object</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.AbstractZosObject
	 * @generated
	 */
	public Adapter createAbstractZosObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.AbstractZosRequest
	 * <em>Abstract Zos Request</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.AbstractZosRequest
	 * @generated
	 */
	public Adapter createAbstractZosRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.AccessDefinition
	 * <em>Access Definition</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.AccessDefinition
	 * @generated
	 */
	public Adapter createAccessDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.AccessDefinitionColumn
	 * <em>Access Definition Column</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.AccessDefinitionColumn
	 * @generated
	 */
	public Adapter createAccessDefinitionColumnAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.AccessDefinitionRelationship
	 * <em>Access Definition Relationship</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.AccessDefinitionRelationship
	 * @generated
	 */
	public Adapter createAccessDefinitionRelationshipAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.AccessDefinitionTable
	 * <em>Access Definition Table</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.AccessDefinitionTable
	 * @generated
	 */
	public Adapter createAccessDefinitionTableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.AccessDefinitionVariable
	 * <em>Access Definition Variable</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.AccessDefinitionVariable
	 * @generated
	 */
	public Adapter createAccessDefinitionVariableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.AccessMethod <em>Access Method</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.AccessMethod
	 * @generated
	 */
	public Adapter createAccessMethodAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.ArchiveAction <em>Archive Action</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.ArchiveAction
	 * @generated
	 */
	public Adapter createArchiveActionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.ArchiveRequest <em>Archive Request</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.ArchiveRequest
	 * @generated
	 */
	public Adapter createArchiveRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.ColumnMap <em>Column Map</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.ColumnMap
	 * @generated
	 */
	public Adapter createColumnMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.ColumnMapEntryAssignment
	 * <em>Column Map Entry Assignment</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.ColumnMapEntryAssignment
	 * @generated
	 */
	public Adapter createColumnMapEntryAssignmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.ConvertRequest <em>Convert Request</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.ConvertRequest
	 * @generated
	 */
	public Adapter createConvertRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.CSVSettings <em>CSV Settings</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.CSVSettings
	 * @generated
	 */
	public Adapter createCSVSettingsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.CSVTable <em>CSV Table</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.CSVTable
	 * @generated
	 */
	public Adapter createCSVTableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.DeleteRequest <em>Delete Request</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.DeleteRequest
	 * @generated
	 */
	public Adapter createDeleteRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.ExtractRequest <em>Extract Request</em>}
	 * '. <!-- begin-user-doc --> This default implementation returns null so
	 * that we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.ExtractRequest
	 * @generated
	 */
	public Adapter createExtractRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.InsertRequest <em>Insert Request</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.InsertRequest
	 * @generated
	 */
	public Adapter createInsertRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.LoadRequest <em>Load Request</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.LoadRequest
	 * @generated
	 */
	public Adapter createLoadRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.PrimaryKey <em>Primary Key</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.PrimaryKey
	 * @generated
	 */
	public Adapter createPrimaryKeyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.Relationship <em>Relationship</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.Relationship
	 * @generated
	 */
	public Adapter createRelationshipAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.RestoreRequest <em>Restore Request</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.RestoreRequest
	 * @generated
	 */
	public Adapter createRestoreRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.SelectionCriteria
	 * <em>Selection Criteria</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.SelectionCriteria
	 * @generated
	 */
	public Adapter createSelectionCriteriaAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.SelectionCriteriaColumn
	 * <em>Selection Criteria Column</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.SelectionCriteriaColumn
	 * @generated
	 */
	public Adapter createSelectionCriteriaColumnAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.SelectionCriteriaTable
	 * <em>Selection Criteria Table</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.SelectionCriteriaTable
	 * @generated
	 */
	public Adapter createSelectionCriteriaTableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.TableMap <em>Table Map</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.TableMap
	 * @generated
	 */
	public Adapter createTableMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.zos.TableAssignment
	 * <em>Table Assignment</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.zos.TableAssignment
	 * @generated
	 */
	public Adapter createTableAssignmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link org.eclipse.emf.ecore.EModelElement <em>EModel Element</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.EModelElement
	 * @generated
	 */
	public Adapter createEModelElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link org.eclipse.emf.ecore.ENamedElement <em>ENamed Element</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.ENamedElement
	 * @generated
	 */
	public Adapter createENamedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link org.eclipse.datatools.modelbase.sql.schema.SQLObject
	 * <em>SQL Object</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.schema.SQLObject
	 * @generated
	 */
	public Adapter createSQLObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link org.eclipse.datatools.modelbase.sql.schema.ObjectExtension
	 * <em>Object Extension</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.schema.ObjectExtension
	 * @generated
	 */
	public Adapter createObjectExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.OIMObject <em>OIM Object</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.OIMObject
	 * @generated
	 */
	public Adapter createOIMObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.OIMRootObject <em>OIM Root Object</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.OIMRootObject
	 * @generated
	 */
	public Adapter createOIMRootObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.Request <em>Request</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.Request
	 * @generated
	 */
	public Adapter createRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.AbstractAccessDefinition
	 * <em>Abstract Access Definition</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.AbstractAccessDefinition
	 * @generated
	 */
	public Adapter createAbstractAccessDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.AbstractColumnMap <em>Abstract Column Map</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.AbstractColumnMap
	 * @generated
	 */
	public Adapter createAbstractColumnMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.AbstractAssignment <em>Abstract Assignment</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.AbstractAssignment
	 * @generated
	 */
	public Adapter createAbstractAssignmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.ColumnAssignment <em>Column Assignment</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.ColumnAssignment
	 * @generated
	 */
	public Adapter createColumnAssignmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.AbstractPrimaryKey
	 * <em>Abstract Primary Key</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.AbstractPrimaryKey
	 * @generated
	 */
	public Adapter createAbstractPrimaryKeyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.AbstractRelationship
	 * <em>Abstract Relationship</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.AbstractRelationship
	 * @generated
	 */
	public Adapter createAbstractRelationshipAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.AbstractTableMap <em>Abstract Table Map</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.AbstractTableMap
	 * @generated
	 */
	public Adapter createAbstractTableMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This
	 * default implementation returns null. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //ZosAdapterFactory
