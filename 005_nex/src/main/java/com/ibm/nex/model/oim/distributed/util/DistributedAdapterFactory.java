package com.ibm.nex.model.oim.distributed.util;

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
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.AbstractExtractRequest;
import com.ibm.nex.model.oim.distributed.AbstractTableMapBasedRequest;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationshipColumn;
import com.ibm.nex.model.oim.distributed.AccessStrategy;
import com.ibm.nex.model.oim.distributed.Aging;
import com.ibm.nex.model.oim.distributed.ArchiveAction;
import com.ibm.nex.model.oim.distributed.ArchiveIndex;
import com.ibm.nex.model.oim.distributed.ArchiveRequest;
import com.ibm.nex.model.oim.distributed.CSVColumn;
import com.ibm.nex.model.oim.distributed.CSVSettings;
import com.ibm.nex.model.oim.distributed.CSVTable;
import com.ibm.nex.model.oim.distributed.Calendar;
import com.ibm.nex.model.oim.distributed.CalendarDate;
import com.ibm.nex.model.oim.distributed.CalendarMonthNameData;
import com.ibm.nex.model.oim.distributed.CalendarRule;
import com.ibm.nex.model.oim.distributed.Column;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.distributed.ColumnMapProcedure;
import com.ibm.nex.model.oim.distributed.ConvertRequest;
import com.ibm.nex.model.oim.distributed.Currency;
import com.ibm.nex.model.oim.distributed.CurrencyDateRange;
import com.ibm.nex.model.oim.distributed.CurrencyOptions;
import com.ibm.nex.model.oim.distributed.CurrencyRate;
import com.ibm.nex.model.oim.distributed.CurrencyType;
import com.ibm.nex.model.oim.distributed.DBAlias;
import com.ibm.nex.model.oim.distributed.DatabaseObject;
import com.ibm.nex.model.oim.distributed.DeleteRequest;
import com.ibm.nex.model.oim.distributed.DirectoryMap;
import com.ibm.nex.model.oim.distributed.DirectoryMapAssignment;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.EmailNotifyEntry;
import com.ibm.nex.model.oim.distributed.EmailNotifySettings;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.FileAttachment;
import com.ibm.nex.model.oim.distributed.InsertRequest;
import com.ibm.nex.model.oim.distributed.InsertTableSettings;
import com.ibm.nex.model.oim.distributed.LoadRequest;
import com.ibm.nex.model.oim.distributed.ObjectAssignment;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.PrimaryKey;
import com.ibm.nex.model.oim.distributed.Relationship;
import com.ibm.nex.model.oim.distributed.ReportOptions;
import com.ibm.nex.model.oim.distributed.RestoreRequest;
import com.ibm.nex.model.oim.distributed.RestoreRequestFileEntry;
import com.ibm.nex.model.oim.distributed.RestoreRequestProcessorEntry;
import com.ibm.nex.model.oim.distributed.SelectionCriteria;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaColumn;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaTable;
import com.ibm.nex.model.oim.distributed.SortColumn;
import com.ibm.nex.model.oim.distributed.Table;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableEncryptionEntry;
import com.ibm.nex.model.oim.distributed.TableEncryptionSettings;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.oim.distributed.TableThreshold;
import com.ibm.nex.model.oim.distributed.Variable;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.nex.model.oim.distributed.DistributedPackage
 * @generated
 */
public class DistributedAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static DistributedPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DistributedAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DistributedPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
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
		}
		else {
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DistributedSwitch<Adapter> modelSwitch =
		new DistributedSwitch<Adapter>() {
			@Override
			public Adapter caseAbstractExtractRequest(AbstractExtractRequest object) {
				return createAbstractExtractRequestAdapter();
			}
			@Override
			public Adapter caseAbstractDistributedRequest(AbstractDistributedRequest object) {
				return createAbstractDistributedRequestAdapter();
			}
			@Override
			public Adapter caseAbstractTableMapBasedRequest(AbstractTableMapBasedRequest object) {
				return createAbstractTableMapBasedRequestAdapter();
			}
			@Override
			public Adapter caseAccessDefinition(AccessDefinition object) {
				return createAccessDefinitionAdapter();
			}
			@Override
			public Adapter caseAccessDefinitionRelationship(AccessDefinitionRelationship object) {
				return createAccessDefinitionRelationshipAdapter();
			}
			@Override
			public Adapter caseAccessDefinitionRelationshipColumn(AccessDefinitionRelationshipColumn object) {
				return createAccessDefinitionRelationshipColumnAdapter();
			}
			@Override
			public Adapter caseAccessStrategy(AccessStrategy object) {
				return createAccessStrategyAdapter();
			}
			@Override
			public Adapter caseAging(Aging object) {
				return createAgingAdapter();
			}
			@Override
			public Adapter caseArchiveAction(ArchiveAction object) {
				return createArchiveActionAdapter();
			}
			@Override
			public Adapter caseArchiveIndex(ArchiveIndex object) {
				return createArchiveIndexAdapter();
			}
			@Override
			public Adapter caseArchiveRequest(ArchiveRequest object) {
				return createArchiveRequestAdapter();
			}
			@Override
			public Adapter caseCalendar(Calendar object) {
				return createCalendarAdapter();
			}
			@Override
			public Adapter caseCalendarDate(CalendarDate object) {
				return createCalendarDateAdapter();
			}
			@Override
			public Adapter caseCalendarMonthNameData(CalendarMonthNameData object) {
				return createCalendarMonthNameDataAdapter();
			}
			@Override
			public Adapter caseCalendarRule(CalendarRule object) {
				return createCalendarRuleAdapter();
			}
			@Override
			public Adapter caseColumn(Column object) {
				return createColumnAdapter();
			}
			@Override
			public Adapter caseColumnMap(ColumnMap object) {
				return createColumnMapAdapter();
			}
			@Override
			public Adapter caseColumnMapEntryAssignment(ColumnMapEntryAssignment object) {
				return createColumnMapEntryAssignmentAdapter();
			}
			@Override
			public Adapter caseColumnMapProcedure(ColumnMapProcedure object) {
				return createColumnMapProcedureAdapter();
			}
			@Override
			public Adapter caseConvertRequest(ConvertRequest object) {
				return createConvertRequestAdapter();
			}
			@Override
			public Adapter caseCSVSettings(CSVSettings object) {
				return createCSVSettingsAdapter();
			}
			@Override
			public Adapter caseCSVTable(CSVTable object) {
				return createCSVTableAdapter();
			}
			@Override
			public Adapter caseCSVColumn(CSVColumn object) {
				return createCSVColumnAdapter();
			}
			@Override
			public Adapter caseCurrency(Currency object) {
				return createCurrencyAdapter();
			}
			@Override
			public Adapter caseCurrencyDateRange(CurrencyDateRange object) {
				return createCurrencyDateRangeAdapter();
			}
			@Override
			public Adapter caseCurrencyOptions(CurrencyOptions object) {
				return createCurrencyOptionsAdapter();
			}
			@Override
			public Adapter caseCurrencyRate(CurrencyRate object) {
				return createCurrencyRateAdapter();
			}
			@Override
			public Adapter caseCurrencyType(CurrencyType object) {
				return createCurrencyTypeAdapter();
			}
			@Override
			public Adapter caseDatabaseObject(DatabaseObject object) {
				return createDatabaseObjectAdapter();
			}
			@Override
			public Adapter caseDBAlias(DBAlias object) {
				return createDBAliasAdapter();
			}
			@Override
			public Adapter caseDeleteRequest(DeleteRequest object) {
				return createDeleteRequestAdapter();
			}
			@Override
			public Adapter caseDirectoryMap(DirectoryMap object) {
				return createDirectoryMapAdapter();
			}
			@Override
			public Adapter caseDirectoryMapAssignment(DirectoryMapAssignment object) {
				return createDirectoryMapAssignmentAdapter();
			}
			@Override
			public Adapter caseEmailNotifyEntry(EmailNotifyEntry object) {
				return createEmailNotifyEntryAdapter();
			}
			@Override
			public Adapter caseEmailNotifySettings(EmailNotifySettings object) {
				return createEmailNotifySettingsAdapter();
			}
			@Override
			public Adapter caseExtractRequest(ExtractRequest object) {
				return createExtractRequestAdapter();
			}
			@Override
			public Adapter caseFileAttachment(FileAttachment object) {
				return createFileAttachmentAdapter();
			}
			@Override
			public Adapter caseInsertRequest(InsertRequest object) {
				return createInsertRequestAdapter();
			}
			@Override
			public Adapter caseInsertTableSettings(InsertTableSettings object) {
				return createInsertTableSettingsAdapter();
			}
			@Override
			public Adapter caseLoadRequest(LoadRequest object) {
				return createLoadRequestAdapter();
			}
			@Override
			public Adapter caseObjectAssignment(ObjectAssignment object) {
				return createObjectAssignmentAdapter();
			}
			@Override
			public Adapter casePointAndShootState(PointAndShootState object) {
				return createPointAndShootStateAdapter();
			}
			@Override
			public Adapter casePrimaryKey(PrimaryKey object) {
				return createPrimaryKeyAdapter();
			}
			@Override
			public Adapter caseRelationship(Relationship object) {
				return createRelationshipAdapter();
			}
			@Override
			public Adapter caseReportOptions(ReportOptions object) {
				return createReportOptionsAdapter();
			}
			@Override
			public Adapter caseRestoreRequest(RestoreRequest object) {
				return createRestoreRequestAdapter();
			}
			@Override
			public Adapter caseRestoreRequestFileEntry(RestoreRequestFileEntry object) {
				return createRestoreRequestFileEntryAdapter();
			}
			@Override
			public Adapter caseRestoreRequestProcessorEntry(RestoreRequestProcessorEntry object) {
				return createRestoreRequestProcessorEntryAdapter();
			}
			@Override
			public Adapter caseSelectionCriteria(SelectionCriteria object) {
				return createSelectionCriteriaAdapter();
			}
			@Override
			public Adapter caseSelectionCriteriaColumn(SelectionCriteriaColumn object) {
				return createSelectionCriteriaColumnAdapter();
			}
			@Override
			public Adapter caseSelectionCriteriaTable(SelectionCriteriaTable object) {
				return createSelectionCriteriaTableAdapter();
			}
			@Override
			public Adapter caseSortColumn(SortColumn object) {
				return createSortColumnAdapter();
			}
			@Override
			public Adapter caseTable(Table object) {
				return createTableAdapter();
			}
			@Override
			public Adapter caseTableAssignment(TableAssignment object) {
				return createTableAssignmentAdapter();
			}
			@Override
			public Adapter caseTableEncryptionEntry(TableEncryptionEntry object) {
				return createTableEncryptionEntryAdapter();
			}
			@Override
			public Adapter caseTableEncryptionSettings(TableEncryptionSettings object) {
				return createTableEncryptionSettingsAdapter();
			}
			@Override
			public Adapter caseTableMap(TableMap object) {
				return createTableMapAdapter();
			}
			@Override
			public Adapter caseTableThreshold(TableThreshold object) {
				return createTableThresholdAdapter();
			}
			@Override
			public Adapter caseVariable(Variable object) {
				return createVariableAdapter();
			}
			@Override
			public Adapter caseEModelElement(EModelElement object) {
				return createEModelElementAdapter();
			}
			@Override
			public Adapter caseENamedElement(ENamedElement object) {
				return createENamedElementAdapter();
			}
			@Override
			public Adapter caseSQLObject(SQLObject object) {
				return createSQLObjectAdapter();
			}
			@Override
			public Adapter caseObjectExtension(ObjectExtension object) {
				return createObjectExtensionAdapter();
			}
			@Override
			public Adapter caseOIMObject(OIMObject object) {
				return createOIMObjectAdapter();
			}
			@Override
			public Adapter caseOIMRootObject(OIMRootObject object) {
				return createOIMRootObjectAdapter();
			}
			@Override
			public Adapter caseRequest(Request object) {
				return createRequestAdapter();
			}
			@Override
			public Adapter caseAbstractAccessDefinition(AbstractAccessDefinition object) {
				return createAbstractAccessDefinitionAdapter();
			}
			@Override
			public Adapter caseAbstractColumnMap(AbstractColumnMap object) {
				return createAbstractColumnMapAdapter();
			}
			@Override
			public Adapter caseAbstractAssignment(AbstractAssignment object) {
				return createAbstractAssignmentAdapter();
			}
			@Override
			public Adapter caseColumnAssignment(ColumnAssignment object) {
				return createColumnAssignmentAdapter();
			}
			@Override
			public Adapter caseAbstractPrimaryKey(AbstractPrimaryKey object) {
				return createAbstractPrimaryKeyAdapter();
			}
			@Override
			public Adapter caseAbstractRelationship(AbstractRelationship object) {
				return createAbstractRelationshipAdapter();
			}
			@Override
			public Adapter caseAbstractTableMap(AbstractTableMap object) {
				return createAbstractTableMapAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.AbstractExtractRequest <em>Abstract Extract Request</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.AbstractExtractRequest
	 * @generated
	 */
	public Adapter createAbstractExtractRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.AbstractDistributedRequest <em>Abstract Distributed Request</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.AbstractDistributedRequest
	 * @generated
	 */
	public Adapter createAbstractDistributedRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.AbstractTableMapBasedRequest <em>Abstract Table Map Based Request</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.AbstractTableMapBasedRequest
	 * @generated
	 */
	public Adapter createAbstractTableMapBasedRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.AccessDefinition <em>Access Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.AccessDefinition
	 * @generated
	 */
	public Adapter createAccessDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship <em>Access Definition Relationship</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship
	 * @generated
	 */
	public Adapter createAccessDefinitionRelationshipAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.AccessDefinitionRelationshipColumn <em>Access Definition Relationship Column</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.AccessDefinitionRelationshipColumn
	 * @generated
	 */
	public Adapter createAccessDefinitionRelationshipColumnAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.AccessStrategy <em>Access Strategy</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.AccessStrategy
	 * @generated
	 */
	public Adapter createAccessStrategyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.Aging <em>Aging</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.Aging
	 * @generated
	 */
	public Adapter createAgingAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.ArchiveAction <em>Archive Action</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.ArchiveAction
	 * @generated
	 */
	public Adapter createArchiveActionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.ArchiveIndex <em>Archive Index</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.ArchiveIndex
	 * @generated
	 */
	public Adapter createArchiveIndexAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.ArchiveRequest <em>Archive Request</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.ArchiveRequest
	 * @generated
	 */
	public Adapter createArchiveRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.Calendar <em>Calendar</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.Calendar
	 * @generated
	 */
	public Adapter createCalendarAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.CalendarDate <em>Calendar Date</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.CalendarDate
	 * @generated
	 */
	public Adapter createCalendarDateAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.CalendarMonthNameData <em>Calendar Month Name Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.CalendarMonthNameData
	 * @generated
	 */
	public Adapter createCalendarMonthNameDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.CalendarRule <em>Calendar Rule</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.CalendarRule
	 * @generated
	 */
	public Adapter createCalendarRuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.Column <em>Column</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.Column
	 * @generated
	 */
	public Adapter createColumnAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.ColumnMap <em>Column Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.ColumnMap
	 * @generated
	 */
	public Adapter createColumnMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment <em>Column Map Entry Assignment</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment
	 * @generated
	 */
	public Adapter createColumnMapEntryAssignmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.ColumnMapProcedure <em>Column Map Procedure</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.ColumnMapProcedure
	 * @generated
	 */
	public Adapter createColumnMapProcedureAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.ConvertRequest <em>Convert Request</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.ConvertRequest
	 * @generated
	 */
	public Adapter createConvertRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.CSVSettings <em>CSV Settings</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.CSVSettings
	 * @generated
	 */
	public Adapter createCSVSettingsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.CSVTable <em>CSV Table</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.CSVTable
	 * @generated
	 */
	public Adapter createCSVTableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.CSVColumn <em>CSV Column</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.CSVColumn
	 * @generated
	 */
	public Adapter createCSVColumnAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.Currency <em>Currency</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.Currency
	 * @generated
	 */
	public Adapter createCurrencyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.CurrencyDateRange <em>Currency Date Range</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.CurrencyDateRange
	 * @generated
	 */
	public Adapter createCurrencyDateRangeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.CurrencyOptions <em>Currency Options</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.CurrencyOptions
	 * @generated
	 */
	public Adapter createCurrencyOptionsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.CurrencyRate <em>Currency Rate</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.CurrencyRate
	 * @generated
	 */
	public Adapter createCurrencyRateAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.CurrencyType <em>Currency Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.CurrencyType
	 * @generated
	 */
	public Adapter createCurrencyTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.DatabaseObject <em>Database Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.DatabaseObject
	 * @generated
	 */
	public Adapter createDatabaseObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.DBAlias <em>DB Alias</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.DBAlias
	 * @generated
	 */
	public Adapter createDBAliasAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.DeleteRequest <em>Delete Request</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.DeleteRequest
	 * @generated
	 */
	public Adapter createDeleteRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.DirectoryMap <em>Directory Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.DirectoryMap
	 * @generated
	 */
	public Adapter createDirectoryMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.DirectoryMapAssignment <em>Directory Map Assignment</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.DirectoryMapAssignment
	 * @generated
	 */
	public Adapter createDirectoryMapAssignmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.EmailNotifyEntry <em>Email Notify Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.EmailNotifyEntry
	 * @generated
	 */
	public Adapter createEmailNotifyEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.EmailNotifySettings <em>Email Notify Settings</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.EmailNotifySettings
	 * @generated
	 */
	public Adapter createEmailNotifySettingsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.ExtractRequest <em>Extract Request</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.ExtractRequest
	 * @generated
	 */
	public Adapter createExtractRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.FileAttachment <em>File Attachment</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.FileAttachment
	 * @generated
	 */
	public Adapter createFileAttachmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.InsertRequest <em>Insert Request</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.InsertRequest
	 * @generated
	 */
	public Adapter createInsertRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.InsertTableSettings <em>Insert Table Settings</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.InsertTableSettings
	 * @generated
	 */
	public Adapter createInsertTableSettingsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.LoadRequest <em>Load Request</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.LoadRequest
	 * @generated
	 */
	public Adapter createLoadRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.ObjectAssignment <em>Object Assignment</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.ObjectAssignment
	 * @generated
	 */
	public Adapter createObjectAssignmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.PointAndShootState <em>Point And Shoot State</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.PointAndShootState
	 * @generated
	 */
	public Adapter createPointAndShootStateAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.PrimaryKey <em>Primary Key</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.PrimaryKey
	 * @generated
	 */
	public Adapter createPrimaryKeyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.Relationship <em>Relationship</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.Relationship
	 * @generated
	 */
	public Adapter createRelationshipAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.ReportOptions <em>Report Options</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.ReportOptions
	 * @generated
	 */
	public Adapter createReportOptionsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.RestoreRequest <em>Restore Request</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.RestoreRequest
	 * @generated
	 */
	public Adapter createRestoreRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.RestoreRequestFileEntry <em>Restore Request File Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.RestoreRequestFileEntry
	 * @generated
	 */
	public Adapter createRestoreRequestFileEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.RestoreRequestProcessorEntry <em>Restore Request Processor Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.RestoreRequestProcessorEntry
	 * @generated
	 */
	public Adapter createRestoreRequestProcessorEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.SelectionCriteria <em>Selection Criteria</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.SelectionCriteria
	 * @generated
	 */
	public Adapter createSelectionCriteriaAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.SelectionCriteriaColumn <em>Selection Criteria Column</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.SelectionCriteriaColumn
	 * @generated
	 */
	public Adapter createSelectionCriteriaColumnAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.SelectionCriteriaTable <em>Selection Criteria Table</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.SelectionCriteriaTable
	 * @generated
	 */
	public Adapter createSelectionCriteriaTableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.SortColumn <em>Sort Column</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.SortColumn
	 * @generated
	 */
	public Adapter createSortColumnAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.Table <em>Table</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.Table
	 * @generated
	 */
	public Adapter createTableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.TableAssignment <em>Table Assignment</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.TableAssignment
	 * @generated
	 */
	public Adapter createTableAssignmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.TableEncryptionEntry <em>Table Encryption Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.TableEncryptionEntry
	 * @generated
	 */
	public Adapter createTableEncryptionEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.TableEncryptionSettings <em>Table Encryption Settings</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.TableEncryptionSettings
	 * @generated
	 */
	public Adapter createTableEncryptionSettingsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.TableMap <em>Table Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.TableMap
	 * @generated
	 */
	public Adapter createTableMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.TableThreshold <em>Table Threshold</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.TableThreshold
	 * @generated
	 */
	public Adapter createTableThresholdAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.distributed.Variable <em>Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.distributed.Variable
	 * @generated
	 */
	public Adapter createVariableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.EModelElement <em>EModel Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.EModelElement
	 * @generated
	 */
	public Adapter createEModelElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.ENamedElement <em>ENamed Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.ENamedElement
	 * @generated
	 */
	public Adapter createENamedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.schema.SQLObject <em>SQL Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.schema.SQLObject
	 * @generated
	 */
	public Adapter createSQLObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.datatools.modelbase.sql.schema.ObjectExtension <em>Object Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.schema.ObjectExtension
	 * @generated
	 */
	public Adapter createObjectExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.OIMObject <em>OIM Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.OIMObject
	 * @generated
	 */
	public Adapter createOIMObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.OIMRootObject <em>OIM Root Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.OIMRootObject
	 * @generated
	 */
	public Adapter createOIMRootObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.Request <em>Request</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.Request
	 * @generated
	 */
	public Adapter createRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.AbstractAccessDefinition <em>Abstract Access Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.AbstractAccessDefinition
	 * @generated
	 */
	public Adapter createAbstractAccessDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.AbstractColumnMap <em>Abstract Column Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.AbstractColumnMap
	 * @generated
	 */
	public Adapter createAbstractColumnMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.AbstractAssignment <em>Abstract Assignment</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.AbstractAssignment
	 * @generated
	 */
	public Adapter createAbstractAssignmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.ColumnAssignment <em>Column Assignment</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.ColumnAssignment
	 * @generated
	 */
	public Adapter createColumnAssignmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.AbstractPrimaryKey <em>Abstract Primary Key</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.AbstractPrimaryKey
	 * @generated
	 */
	public Adapter createAbstractPrimaryKeyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.AbstractRelationship <em>Abstract Relationship</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.AbstractRelationship
	 * @generated
	 */
	public Adapter createAbstractRelationshipAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.nex.model.oim.AbstractTableMap <em>Abstract Table Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.AbstractTableMap
	 * @generated
	 */
	public Adapter createAbstractTableMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
