package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.AbstractAssignment;
import com.ibm.nex.model.oef.AccessDefinition;
import com.ibm.nex.model.oef.AccessDefinitionRelationship;
import com.ibm.nex.model.oef.AccessStrategy;
import com.ibm.nex.model.oef.AccessStrategyType;
import com.ibm.nex.model.oef.Action;
import com.ibm.nex.model.oef.AgeType;
import com.ibm.nex.model.oef.Aging;
import com.ibm.nex.model.oef.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oef.AndOrChoice;
import com.ibm.nex.model.oef.ArchiveAction;
import com.ibm.nex.model.oef.ArchiveIndex;
import com.ibm.nex.model.oef.ArchiveRequest;
import com.ibm.nex.model.oef.AscendingDescendingChoice;
import com.ibm.nex.model.oef.Column;
import com.ibm.nex.model.oef.ColumnAssignment;
import com.ibm.nex.model.oef.ColumnMap;
import com.ibm.nex.model.oef.CommitDeleteMethod;
import com.ibm.nex.model.oef.CurrencyOptions;
import com.ibm.nex.model.oef.DataObjectsBothChoice;
import com.ibm.nex.model.oef.DatabaseObject;
import com.ibm.nex.model.oef.DatabaseObjectType;
import com.ibm.nex.model.oef.DefaultKeyScanChoice;
import com.ibm.nex.model.oef.DeleteBeforeInsertProcessMethod;
import com.ibm.nex.model.oef.DeleteRequest;
import com.ibm.nex.model.oef.DirectoryMap;
import com.ibm.nex.model.oef.DirectoryMapAssignment;
import com.ibm.nex.model.oef.DormantInitialSelectedChoice;
import com.ibm.nex.model.oef.ExtractRequest;
import com.ibm.nex.model.oef.FileAttachment;
import com.ibm.nex.model.oef.Group;
import com.ibm.nex.model.oef.InsertProcessMethod;
import com.ibm.nex.model.oef.InsertRequest;
import com.ibm.nex.model.oef.InsertTableMethod;
import com.ibm.nex.model.oef.InsertTableSettings;
import com.ibm.nex.model.oef.LeftCenterRightChoice;
import com.ibm.nex.model.oef.MapSourceType;
import com.ibm.nex.model.oef.MoveCompareChoice;
import com.ibm.nex.model.oef.NameLabelChoice;
import com.ibm.nex.model.oef.NoneLocalNamedChoice;
import com.ibm.nex.model.oef.OEFFactory;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.ObjectAssignment;
import com.ibm.nex.model.oef.OnError;
import com.ibm.nex.model.oef.Optim6xObject;
import com.ibm.nex.model.oef.PointAndShootState;
import com.ibm.nex.model.oef.PrimaryKey;
import com.ibm.nex.model.oef.Relationship;
import com.ibm.nex.model.oef.ReportOptions;
import com.ibm.nex.model.oef.RestoreProcessSelectionMode;
import com.ibm.nex.model.oef.RestoreProcessType;
import com.ibm.nex.model.oef.RestoreRequest;
import com.ibm.nex.model.oef.RestoreRequestFileEntry;
import com.ibm.nex.model.oef.RestoreRequestProcessorEntry;
import com.ibm.nex.model.oef.SelectionCriteria;
import com.ibm.nex.model.oef.SelectionCriteriaColumn;
import com.ibm.nex.model.oef.SelectionCriteriaTable;
import com.ibm.nex.model.oef.SelectionCriteriaType;
import com.ibm.nex.model.oef.SortColumn;
import com.ibm.nex.model.oef.Status;
import com.ibm.nex.model.oef.Table;
import com.ibm.nex.model.oef.TableAssignment;
import com.ibm.nex.model.oef.TableMap;
import com.ibm.nex.model.oef.TrueFalseChoice;
import com.ibm.nex.model.oef.Variable;
import com.ibm.nex.model.oef.YesNoChoice;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class OEFFactoryImpl extends EFactoryImpl implements OEFFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static OEFFactory init() {
		try {
			OEFFactory theOEFFactory = (OEFFactory)EPackage.Registry.INSTANCE.getEFactory(OEFPackage.eNS_URI);
			if (theOEFFactory != null) {
				return theOEFFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new OEFFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public OEFFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case OEFPackage.OPTIM6X_OBJECT: return createOptim6xObject();
			case OEFPackage.ABSTRACT_ASSIGNMENT: return createAbstractAssignment();
			case OEFPackage.ACCESS_DEFINITION: return createAccessDefinition();
			case OEFPackage.ACCESS_DEFINITION_RELATIONSHIP: return createAccessDefinitionRelationship();
			case OEFPackage.ACCESS_STRATEGY: return createAccessStrategy();
			case OEFPackage.AGING: return createAging();
			case OEFPackage.ARCHIVE_ACTION: return createArchiveAction();
			case OEFPackage.ARCHIVE_INDEX: return createArchiveIndex();
			case OEFPackage.ARCHIVE_REQUEST: return createArchiveRequest();
			case OEFPackage.COLUMN: return createColumn();
			case OEFPackage.COLUMN_ASSIGNMENT: return createColumnAssignment();
			case OEFPackage.COLUMN_MAP: return createColumnMap();
			case OEFPackage.CURRENCY_OPTIONS: return createCurrencyOptions();
			case OEFPackage.DATABASE_OBJECT: return createDatabaseObject();
			case OEFPackage.DELETE_REQUEST: return createDeleteRequest();
			case OEFPackage.DIRECTORY_MAP: return createDirectoryMap();
			case OEFPackage.DIRECTORY_MAP_ASSIGNMENT: return createDirectoryMapAssignment();
			case OEFPackage.EXTRACT_REQUEST: return createExtractRequest();
			case OEFPackage.FILE_ATTACHMENT: return createFileAttachment();
			case OEFPackage.GROUP: return createGroup();
			case OEFPackage.INSERT_REQUEST: return createInsertRequest();
			case OEFPackage.INSERT_TABLE_SETTINGS: return createInsertTableSettings();
			case OEFPackage.OBJECT_ASSIGNMENT: return createObjectAssignment();
			case OEFPackage.POINT_AND_SHOOT_STATE: return createPointAndShootState();
			case OEFPackage.PRIMARY_KEY: return createPrimaryKey();
			case OEFPackage.RELATIONSHIP: return createRelationship();
			case OEFPackage.REPORT_OPTIONS: return createReportOptions();
			case OEFPackage.RESTORE_REQUEST: return createRestoreRequest();
			case OEFPackage.RESTORE_REQUEST_FILE_ENTRY: return createRestoreRequestFileEntry();
			case OEFPackage.RESTORE_REQUEST_PROCESSOR_ENTRY: return createRestoreRequestProcessorEntry();
			case OEFPackage.SELECTION_CRITERIA: return createSelectionCriteria();
			case OEFPackage.SELECTION_CRITERIA_COLUMN: return createSelectionCriteriaColumn();
			case OEFPackage.SELECTION_CRITERIA_TABLE: return createSelectionCriteriaTable();
			case OEFPackage.SORT_COLUMN: return createSortColumn();
			case OEFPackage.TABLE: return createTable();
			case OEFPackage.TABLE_ASSIGNMENT: return createTableAssignment();
			case OEFPackage.TABLE_MAP: return createTableMap();
			case OEFPackage.VARIABLE: return createVariable();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case OEFPackage.ACCESS_STRATEGY_TYPE:
				return createAccessStrategyTypeFromString(eDataType, initialValue);
			case OEFPackage.ACTION:
				return createActionFromString(eDataType, initialValue);
			case OEFPackage.ALWAYS_NEVER_PROMPT_CHOICE:
				return createAlwaysNeverPromptChoiceFromString(eDataType, initialValue);
			case OEFPackage.AND_OR_CHOICE:
				return createAndOrChoiceFromString(eDataType, initialValue);
			case OEFPackage.ASCENDING_DESCENDING_CHOICE:
				return createAscendingDescendingChoiceFromString(eDataType, initialValue);
			case OEFPackage.COMMIT_DELETE_METHOD:
				return createCommitDeleteMethodFromString(eDataType, initialValue);
			case OEFPackage.DATABASE_OBJECT_TYPE:
				return createDatabaseObjectTypeFromString(eDataType, initialValue);
			case OEFPackage.DATA_OBJECTS_BOTH_CHOICE:
				return createDataObjectsBothChoiceFromString(eDataType, initialValue);
			case OEFPackage.DEFAULT_KEY_SCAN_CHOICE:
				return createDefaultKeyScanChoiceFromString(eDataType, initialValue);
			case OEFPackage.DELETE_BEFORE_INSERT_PROCESS_METHOD:
				return createDeleteBeforeInsertProcessMethodFromString(eDataType, initialValue);
			case OEFPackage.DORMANT_INITIAL_SELECTED_CHOICE:
				return createDormantInitialSelectedChoiceFromString(eDataType, initialValue);
			case OEFPackage.INSERT_PROCESS_METHOD:
				return createInsertProcessMethodFromString(eDataType, initialValue);
			case OEFPackage.INSERT_TABLE_METHOD:
				return createInsertTableMethodFromString(eDataType, initialValue);
			case OEFPackage.MAP_SOURCE_TYPE:
				return createMapSourceTypeFromString(eDataType, initialValue);
			case OEFPackage.LEFT_CENTER_RIGHT_CHOICE:
				return createLeftCenterRightChoiceFromString(eDataType, initialValue);
			case OEFPackage.NAME_LABEL_CHOICE:
				return createNameLabelChoiceFromString(eDataType, initialValue);
			case OEFPackage.NONE_LOCAL_NAMED_CHOICE:
				return createNoneLocalNamedChoiceFromString(eDataType, initialValue);
			case OEFPackage.MOVE_COMPARE_CHOICE:
				return createMoveCompareChoiceFromString(eDataType, initialValue);
			case OEFPackage.ON_ERROR:
				return createOnErrorFromString(eDataType, initialValue);
			case OEFPackage.RESTORE_PROCESS_SELECTION_MODE:
				return createRestoreProcessSelectionModeFromString(eDataType, initialValue);
			case OEFPackage.RESTORE_PROCESS_TYPE:
				return createRestoreProcessTypeFromString(eDataType, initialValue);
			case OEFPackage.SELECTION_CRITERIA_TYPE:
				return createSelectionCriteriaTypeFromString(eDataType, initialValue);
			case OEFPackage.STATUS:
				return createStatusFromString(eDataType, initialValue);
			case OEFPackage.TRUE_FALSE_CHOICE:
				return createTrueFalseChoiceFromString(eDataType, initialValue);
			case OEFPackage.YES_NO_CHOICE:
				return createYesNoChoiceFromString(eDataType, initialValue);
			case OEFPackage.AGE_TYPE:
				return createAgeTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case OEFPackage.ACCESS_STRATEGY_TYPE:
				return convertAccessStrategyTypeToString(eDataType, instanceValue);
			case OEFPackage.ACTION:
				return convertActionToString(eDataType, instanceValue);
			case OEFPackage.ALWAYS_NEVER_PROMPT_CHOICE:
				return convertAlwaysNeverPromptChoiceToString(eDataType, instanceValue);
			case OEFPackage.AND_OR_CHOICE:
				return convertAndOrChoiceToString(eDataType, instanceValue);
			case OEFPackage.ASCENDING_DESCENDING_CHOICE:
				return convertAscendingDescendingChoiceToString(eDataType, instanceValue);
			case OEFPackage.COMMIT_DELETE_METHOD:
				return convertCommitDeleteMethodToString(eDataType, instanceValue);
			case OEFPackage.DATABASE_OBJECT_TYPE:
				return convertDatabaseObjectTypeToString(eDataType, instanceValue);
			case OEFPackage.DATA_OBJECTS_BOTH_CHOICE:
				return convertDataObjectsBothChoiceToString(eDataType, instanceValue);
			case OEFPackage.DEFAULT_KEY_SCAN_CHOICE:
				return convertDefaultKeyScanChoiceToString(eDataType, instanceValue);
			case OEFPackage.DELETE_BEFORE_INSERT_PROCESS_METHOD:
				return convertDeleteBeforeInsertProcessMethodToString(eDataType, instanceValue);
			case OEFPackage.DORMANT_INITIAL_SELECTED_CHOICE:
				return convertDormantInitialSelectedChoiceToString(eDataType, instanceValue);
			case OEFPackage.INSERT_PROCESS_METHOD:
				return convertInsertProcessMethodToString(eDataType, instanceValue);
			case OEFPackage.INSERT_TABLE_METHOD:
				return convertInsertTableMethodToString(eDataType, instanceValue);
			case OEFPackage.MAP_SOURCE_TYPE:
				return convertMapSourceTypeToString(eDataType, instanceValue);
			case OEFPackage.LEFT_CENTER_RIGHT_CHOICE:
				return convertLeftCenterRightChoiceToString(eDataType, instanceValue);
			case OEFPackage.NAME_LABEL_CHOICE:
				return convertNameLabelChoiceToString(eDataType, instanceValue);
			case OEFPackage.NONE_LOCAL_NAMED_CHOICE:
				return convertNoneLocalNamedChoiceToString(eDataType, instanceValue);
			case OEFPackage.MOVE_COMPARE_CHOICE:
				return convertMoveCompareChoiceToString(eDataType, instanceValue);
			case OEFPackage.ON_ERROR:
				return convertOnErrorToString(eDataType, instanceValue);
			case OEFPackage.RESTORE_PROCESS_SELECTION_MODE:
				return convertRestoreProcessSelectionModeToString(eDataType, instanceValue);
			case OEFPackage.RESTORE_PROCESS_TYPE:
				return convertRestoreProcessTypeToString(eDataType, instanceValue);
			case OEFPackage.SELECTION_CRITERIA_TYPE:
				return convertSelectionCriteriaTypeToString(eDataType, instanceValue);
			case OEFPackage.STATUS:
				return convertStatusToString(eDataType, instanceValue);
			case OEFPackage.TRUE_FALSE_CHOICE:
				return convertTrueFalseChoiceToString(eDataType, instanceValue);
			case OEFPackage.YES_NO_CHOICE:
				return convertYesNoChoiceToString(eDataType, instanceValue);
			case OEFPackage.AGE_TYPE:
				return convertAgeTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	public Optim6xObject createOptim6xObject() {
		Optim6xObjectImpl optim6xObject = new Optim6xObjectImpl();
		return optim6xObject;
	}

	/**
	 * @generated
	 */
	public AbstractAssignment createAbstractAssignment() {
		AbstractAssignmentImpl abstractAssignment = new AbstractAssignmentImpl();
		return abstractAssignment;
	}

	/**
	 * @generated
	 */
	public AccessDefinition createAccessDefinition() {
		AccessDefinitionImpl accessDefinition = new AccessDefinitionImpl();
		return accessDefinition;
	}

	/**
	 * @generated
	 */
	public AccessDefinitionRelationship createAccessDefinitionRelationship() {
		AccessDefinitionRelationshipImpl accessDefinitionRelationship = new AccessDefinitionRelationshipImpl();
		return accessDefinitionRelationship;
	}

	/**
	 * @generated
	 */
	public AccessStrategy createAccessStrategy() {
		AccessStrategyImpl accessStrategy = new AccessStrategyImpl();
		return accessStrategy;
	}

	/**
	 * @generated
	 */
	public Aging createAging() {
		AgingImpl aging = new AgingImpl();
		return aging;
	}

	/**
	 * @generated
	 */
	public ArchiveAction createArchiveAction() {
		ArchiveActionImpl archiveAction = new ArchiveActionImpl();
		return archiveAction;
	}

	/**
	 * @generated
	 */
	public ArchiveIndex createArchiveIndex() {
		ArchiveIndexImpl archiveIndex = new ArchiveIndexImpl();
		return archiveIndex;
	}

	/**
	 * @generated
	 */
	public ArchiveRequest createArchiveRequest() {
		ArchiveRequestImpl archiveRequest = new ArchiveRequestImpl();
		return archiveRequest;
	}

	/**
	 * @generated
	 */
	public Column createColumn() {
		ColumnImpl column = new ColumnImpl();
		return column;
	}

	/**
	 * @generated
	 */
	public ColumnAssignment createColumnAssignment() {
		ColumnAssignmentImpl columnAssignment = new ColumnAssignmentImpl();
		return columnAssignment;
	}

	/**
	 * @generated
	 */
	public ColumnMap createColumnMap() {
		ColumnMapImpl columnMap = new ColumnMapImpl();
		return columnMap;
	}

	/**
	 * @generated
	 */
	public CurrencyOptions createCurrencyOptions() {
		CurrencyOptionsImpl currencyOptions = new CurrencyOptionsImpl();
		return currencyOptions;
	}

	/**
	 * @generated
	 */
	public DatabaseObject createDatabaseObject() {
		DatabaseObjectImpl databaseObject = new DatabaseObjectImpl();
		return databaseObject;
	}

	/**
	 * @generated
	 */
	public DeleteRequest createDeleteRequest() {
		DeleteRequestImpl deleteRequest = new DeleteRequestImpl();
		return deleteRequest;
	}

	/**
	 * @generated
	 */
	public DirectoryMap createDirectoryMap() {
		DirectoryMapImpl directoryMap = new DirectoryMapImpl();
		return directoryMap;
	}

	/**
	 * @generated
	 */
	public DirectoryMapAssignment createDirectoryMapAssignment() {
		DirectoryMapAssignmentImpl directoryMapAssignment = new DirectoryMapAssignmentImpl();
		return directoryMapAssignment;
	}

	/**
	 * @generated
	 */
	public ExtractRequest createExtractRequest() {
		ExtractRequestImpl extractRequest = new ExtractRequestImpl();
		return extractRequest;
	}

	/**
	 * @generated
	 */
	public FileAttachment createFileAttachment() {
		FileAttachmentImpl fileAttachment = new FileAttachmentImpl();
		return fileAttachment;
	}

	/**
	 * @generated
	 */
	public Group createGroup() {
		GroupImpl group = new GroupImpl();
		return group;
	}

	/**
	 * @generated
	 */
	public InsertRequest createInsertRequest() {
		InsertRequestImpl insertRequest = new InsertRequestImpl();
		return insertRequest;
	}

	/**
	 * @generated
	 */
	public InsertTableSettings createInsertTableSettings() {
		InsertTableSettingsImpl insertTableSettings = new InsertTableSettingsImpl();
		return insertTableSettings;
	}

	/**
	 * @generated
	 */
	public ObjectAssignment createObjectAssignment() {
		ObjectAssignmentImpl objectAssignment = new ObjectAssignmentImpl();
		return objectAssignment;
	}

	/**
	 * @generated
	 */
	public PointAndShootState createPointAndShootState() {
		PointAndShootStateImpl pointAndShootState = new PointAndShootStateImpl();
		return pointAndShootState;
	}

	/**
	 * @generated
	 */
	public PrimaryKey createPrimaryKey() {
		PrimaryKeyImpl primaryKey = new PrimaryKeyImpl();
		return primaryKey;
	}

	/**
	 * @generated
	 */
	public Relationship createRelationship() {
		RelationshipImpl relationship = new RelationshipImpl();
		return relationship;
	}

	/**
	 * @generated
	 */
	public ReportOptions createReportOptions() {
		ReportOptionsImpl reportOptions = new ReportOptionsImpl();
		return reportOptions;
	}

	/**
	 * @generated
	 */
	public RestoreRequest createRestoreRequest() {
		RestoreRequestImpl restoreRequest = new RestoreRequestImpl();
		return restoreRequest;
	}

	/**
	 * @generated
	 */
	public RestoreRequestFileEntry createRestoreRequestFileEntry() {
		RestoreRequestFileEntryImpl restoreRequestFileEntry = new RestoreRequestFileEntryImpl();
		return restoreRequestFileEntry;
	}

	/**
	 * @generated
	 */
	public RestoreRequestProcessorEntry createRestoreRequestProcessorEntry() {
		RestoreRequestProcessorEntryImpl restoreRequestProcessorEntry = new RestoreRequestProcessorEntryImpl();
		return restoreRequestProcessorEntry;
	}

	/**
	 * @generated
	 */
	public SelectionCriteria createSelectionCriteria() {
		SelectionCriteriaImpl selectionCriteria = new SelectionCriteriaImpl();
		return selectionCriteria;
	}

	/**
	 * @generated
	 */
	public SelectionCriteriaColumn createSelectionCriteriaColumn() {
		SelectionCriteriaColumnImpl selectionCriteriaColumn = new SelectionCriteriaColumnImpl();
		return selectionCriteriaColumn;
	}

	/**
	 * @generated
	 */
	public SelectionCriteriaTable createSelectionCriteriaTable() {
		SelectionCriteriaTableImpl selectionCriteriaTable = new SelectionCriteriaTableImpl();
		return selectionCriteriaTable;
	}

	/**
	 * @generated
	 */
	public SortColumn createSortColumn() {
		SortColumnImpl sortColumn = new SortColumnImpl();
		return sortColumn;
	}

	/**
	 * @generated
	 */
	public Table createTable() {
		TableImpl table = new TableImpl();
		return table;
	}

	/**
	 * @generated
	 */
	public TableAssignment createTableAssignment() {
		TableAssignmentImpl tableAssignment = new TableAssignmentImpl();
		return tableAssignment;
	}

	/**
	 * @generated
	 */
	public TableMap createTableMap() {
		TableMapImpl tableMap = new TableMapImpl();
		return tableMap;
	}

	/**
	 * @generated
	 */
	public Variable createVariable() {
		VariableImpl variable = new VariableImpl();
		return variable;
	}

	/**
	 * @generated
	 */
	public AccessStrategyType createAccessStrategyTypeFromString(EDataType eDataType, String initialValue) {
		AccessStrategyType result = AccessStrategyType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertAccessStrategyTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public Action createActionFromString(EDataType eDataType, String initialValue) {
		Action result = Action.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertActionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public AlwaysNeverPromptChoice createAlwaysNeverPromptChoiceFromString(EDataType eDataType, String initialValue) {
		AlwaysNeverPromptChoice result = AlwaysNeverPromptChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertAlwaysNeverPromptChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public AndOrChoice createAndOrChoiceFromString(EDataType eDataType, String initialValue) {
		AndOrChoice result = AndOrChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertAndOrChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public AscendingDescendingChoice createAscendingDescendingChoiceFromString(EDataType eDataType, String initialValue) {
		AscendingDescendingChoice result = AscendingDescendingChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertAscendingDescendingChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public CommitDeleteMethod createCommitDeleteMethodFromString(EDataType eDataType, String initialValue) {
		CommitDeleteMethod result = CommitDeleteMethod.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertCommitDeleteMethodToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public DatabaseObjectType createDatabaseObjectTypeFromString(EDataType eDataType, String initialValue) {
		DatabaseObjectType result = DatabaseObjectType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertDatabaseObjectTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public DataObjectsBothChoice createDataObjectsBothChoiceFromString(EDataType eDataType, String initialValue) {
		DataObjectsBothChoice result = DataObjectsBothChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertDataObjectsBothChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public DefaultKeyScanChoice createDefaultKeyScanChoiceFromString(EDataType eDataType, String initialValue) {
		DefaultKeyScanChoice result = DefaultKeyScanChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertDefaultKeyScanChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public DeleteBeforeInsertProcessMethod createDeleteBeforeInsertProcessMethodFromString(EDataType eDataType, String initialValue) {
		DeleteBeforeInsertProcessMethod result = DeleteBeforeInsertProcessMethod.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertDeleteBeforeInsertProcessMethodToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public DormantInitialSelectedChoice createDormantInitialSelectedChoiceFromString(EDataType eDataType, String initialValue) {
		DormantInitialSelectedChoice result = DormantInitialSelectedChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertDormantInitialSelectedChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public InsertProcessMethod createInsertProcessMethodFromString(EDataType eDataType, String initialValue) {
		InsertProcessMethod result = InsertProcessMethod.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertInsertProcessMethodToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public InsertTableMethod createInsertTableMethodFromString(EDataType eDataType, String initialValue) {
		InsertTableMethod result = InsertTableMethod.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertInsertTableMethodToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public MapSourceType createMapSourceTypeFromString(EDataType eDataType, String initialValue) {
		MapSourceType result = MapSourceType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertMapSourceTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public LeftCenterRightChoice createLeftCenterRightChoiceFromString(EDataType eDataType, String initialValue) {
		LeftCenterRightChoice result = LeftCenterRightChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertLeftCenterRightChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public NameLabelChoice createNameLabelChoiceFromString(EDataType eDataType, String initialValue) {
		NameLabelChoice result = NameLabelChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertNameLabelChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public NoneLocalNamedChoice createNoneLocalNamedChoiceFromString(EDataType eDataType, String initialValue) {
		NoneLocalNamedChoice result = NoneLocalNamedChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertNoneLocalNamedChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public MoveCompareChoice createMoveCompareChoiceFromString(EDataType eDataType, String initialValue) {
		MoveCompareChoice result = MoveCompareChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertMoveCompareChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public OnError createOnErrorFromString(EDataType eDataType, String initialValue) {
		OnError result = OnError.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertOnErrorToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public RestoreProcessSelectionMode createRestoreProcessSelectionModeFromString(EDataType eDataType, String initialValue) {
		RestoreProcessSelectionMode result = RestoreProcessSelectionMode.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertRestoreProcessSelectionModeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public RestoreProcessType createRestoreProcessTypeFromString(EDataType eDataType, String initialValue) {
		RestoreProcessType result = RestoreProcessType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertRestoreProcessTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public SelectionCriteriaType createSelectionCriteriaTypeFromString(EDataType eDataType, String initialValue) {
		SelectionCriteriaType result = SelectionCriteriaType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertSelectionCriteriaTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public Status createStatusFromString(EDataType eDataType, String initialValue) {
		Status result = Status.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertStatusToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public TrueFalseChoice createTrueFalseChoiceFromString(EDataType eDataType, String initialValue) {
		TrueFalseChoice result = TrueFalseChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertTrueFalseChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public YesNoChoice createYesNoChoiceFromString(EDataType eDataType, String initialValue) {
		YesNoChoice result = YesNoChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertYesNoChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public AgeType createAgeTypeFromString(EDataType eDataType, String initialValue) {
		AgeType result = AgeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertAgeTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public OEFPackage getOEFPackage() {
		return (OEFPackage)getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static OEFPackage getPackage() {
		return OEFPackage.eINSTANCE;
	}
}
