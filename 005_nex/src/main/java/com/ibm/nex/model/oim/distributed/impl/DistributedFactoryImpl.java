/*
 * Builds instances of the concrete classes of the distributed model and converts its enumerated
 * data types to and from text. EMF calls create with an EClass, and createFromString or
 * convertToString with an EDataType. Each of these switches on the classifier ID from
 * DistributedPackage and hands off to a typed method. The typed create methods construct the
 * matching Impl class. The FromString methods resolve a literal through the enum's get(String) and
 * throw IllegalArgumentException when nothing matches. init prefers a factory already registered
 * for the package.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.distributed.AccessByRowIdOption;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationshipColumn;
import com.ibm.nex.model.oim.distributed.AccessStrategy;
import com.ibm.nex.model.oim.distributed.AccessStrategyType;
import com.ibm.nex.model.oim.distributed.Action;
import com.ibm.nex.model.oim.distributed.AgeType;
import com.ibm.nex.model.oim.distributed.Aging;
import com.ibm.nex.model.oim.distributed.AlwaysNeverDefaultChoice;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.ArchiveAction;
import com.ibm.nex.model.oim.distributed.ArchiveIndex;
import com.ibm.nex.model.oim.distributed.ArchiveRequest;
import com.ibm.nex.model.oim.distributed.CSVColumn;
import com.ibm.nex.model.oim.distributed.CSVSettings;
import com.ibm.nex.model.oim.distributed.CSVTable;
import com.ibm.nex.model.oim.distributed.Calendar;
import com.ibm.nex.model.oim.distributed.CalendarAdjustmentDirection;
import com.ibm.nex.model.oim.distributed.CalendarAdjustmentType;
import com.ibm.nex.model.oim.distributed.CalendarDate;
import com.ibm.nex.model.oim.distributed.CalendarDayType;
import com.ibm.nex.model.oim.distributed.CalendarMonthNameData;
import com.ibm.nex.model.oim.distributed.CalendarReoccurType;
import com.ibm.nex.model.oim.distributed.CalendarRule;
import com.ibm.nex.model.oim.distributed.CalendarWhichType;
import com.ibm.nex.model.oim.distributed.CaseType;
import com.ibm.nex.model.oim.distributed.Column;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.distributed.ColumnMapProcedure;
import com.ibm.nex.model.oim.distributed.CommitDeleteMethod;
import com.ibm.nex.model.oim.distributed.CompressionModel;
import com.ibm.nex.model.oim.distributed.ConvertDestinationFileType;
import com.ibm.nex.model.oim.distributed.ConvertRequest;
import com.ibm.nex.model.oim.distributed.ConvertSourceFileType;
import com.ibm.nex.model.oim.distributed.Currency;
import com.ibm.nex.model.oim.distributed.CurrencyDateRange;
import com.ibm.nex.model.oim.distributed.CurrencyOptions;
import com.ibm.nex.model.oim.distributed.CurrencyRate;
import com.ibm.nex.model.oim.distributed.CurrencyType;
import com.ibm.nex.model.oim.distributed.DBAlias;
import com.ibm.nex.model.oim.distributed.DBAliasIndexTablespaceType;
import com.ibm.nex.model.oim.distributed.DBAliasObjectCreatorIDType;
import com.ibm.nex.model.oim.distributed.DBAliasTableCreatorIDType;
import com.ibm.nex.model.oim.distributed.DatabaseObject;
import com.ibm.nex.model.oim.distributed.DatabaseObjectType;
import com.ibm.nex.model.oim.distributed.DatabaseType;
import com.ibm.nex.model.oim.distributed.DefaultKeyScanChoice;
import com.ibm.nex.model.oim.distributed.DeleteBeforeInsertProcessMethod;
import com.ibm.nex.model.oim.distributed.DeleteByRowIdInvalidThresholdAction;
import com.ibm.nex.model.oim.distributed.DeleteRequest;
import com.ibm.nex.model.oim.distributed.DirectoryMap;
import com.ibm.nex.model.oim.distributed.DirectoryMapAssignment;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice;
import com.ibm.nex.model.oim.distributed.EmailNotifyEntry;
import com.ibm.nex.model.oim.distributed.EmailNotifySettings;
import com.ibm.nex.model.oim.distributed.EmailSendType;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.FileAttachment;
import com.ibm.nex.model.oim.distributed.InsertRequest;
import com.ibm.nex.model.oim.distributed.InsertTableMethod;
import com.ibm.nex.model.oim.distributed.InsertTableSettings;
import com.ibm.nex.model.oim.distributed.LoadRequest;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;
import com.ibm.nex.model.oim.distributed.ObjectAssignment;
import com.ibm.nex.model.oim.distributed.OnError;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.PrimaryKey;
import com.ibm.nex.model.oim.distributed.Relationship;
import com.ibm.nex.model.oim.distributed.ReportOptions;
import com.ibm.nex.model.oim.distributed.RestoreProcessSelectionMode;
import com.ibm.nex.model.oim.distributed.RestoreProcessType;
import com.ibm.nex.model.oim.distributed.RestoreRequest;
import com.ibm.nex.model.oim.distributed.RestoreRequestFileEntry;
import com.ibm.nex.model.oim.distributed.RestoreRequestProcessorEntry;
import com.ibm.nex.model.oim.distributed.SelectionCriteria;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaColumn;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaTable;
import com.ibm.nex.model.oim.distributed.SelectionCriteriaType;
import com.ibm.nex.model.oim.distributed.ShowCurrencyType;
import com.ibm.nex.model.oim.distributed.Solution;
import com.ibm.nex.model.oim.distributed.SortColumn;
import com.ibm.nex.model.oim.distributed.Status;
import com.ibm.nex.model.oim.distributed.Table;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableEncryptionEntry;
import com.ibm.nex.model.oim.distributed.TableEncryptionSettings;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.oim.distributed.TableThreshold;
import com.ibm.nex.model.oim.distributed.Variable;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Creates the objects of the distributed model and converts its enumerators to and from their literals.
 */
public class DistributedFactoryImpl extends EFactoryImpl implements DistributedFactory {

	/**
	 * Returns the factory the global EPackage registry holds for this package's namespace URI when
	 * there is one, so callers of init share that instance with the registry. Only when none is
	 * found does it construct a new factory.
	 */
	public static DistributedFactory init() {
		try {
			// The registry lookup and the cast to DistributedFactory both run inside the try, so a
			// failing lookup or a registered object of another type is caught rather than
			// propagated.
			DistributedFactory theDistributedFactory = (DistributedFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed");
			// A null result means nothing is registered under that URI; control then falls through
			// to the fallback.
			if (theDistributedFactory != null) {
				return theDistributedFactory;
			}
		}
		catch (Exception exception) {
			// The exception is logged through EcorePlugin and swallowed, so init still returns a
			// usable factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered or the lookup failed. The new instance is not put
		// into the registry here, so repeated calls in that state each return a separate factory.
		return new DistributedFactoryImpl();
	}

	/**
	 * It is public so the registry and init can instantiate it. The class declares no fields of
	 * its own, so separate instances convert and create identically.
	 */
	public DistributedFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Dispatch uses only the classifier ID, so the EClass must come from DistributedPackage.
		// The ID is a position within one package, and an EClass from another package carrying the
		// same number would select the wrong branch.
		switch (eClass.getClassifierID()) {
			// Each case returns a newly constructed object; nothing is cached or shared between
			// calls, so two calls with the same EClass give two distinct objects.
			case DistributedPackage.ACCESS_DEFINITION: return createAccessDefinition();
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP: return createAccessDefinitionRelationship();
			case DistributedPackage.ACCESS_DEFINITION_RELATIONSHIP_COLUMN: return createAccessDefinitionRelationshipColumn();
			case DistributedPackage.ACCESS_STRATEGY: return createAccessStrategy();
			case DistributedPackage.AGING: return createAging();
			case DistributedPackage.ARCHIVE_ACTION: return createArchiveAction();
			case DistributedPackage.ARCHIVE_INDEX: return createArchiveIndex();
			case DistributedPackage.ARCHIVE_REQUEST: return createArchiveRequest();
			case DistributedPackage.CALENDAR: return createCalendar();
			case DistributedPackage.CALENDAR_DATE: return createCalendarDate();
			case DistributedPackage.CALENDAR_MONTH_NAME_DATA: return createCalendarMonthNameData();
			case DistributedPackage.CALENDAR_RULE: return createCalendarRule();
			case DistributedPackage.COLUMN: return createColumn();
			case DistributedPackage.COLUMN_MAP: return createColumnMap();
			case DistributedPackage.COLUMN_MAP_ENTRY_ASSIGNMENT: return createColumnMapEntryAssignment();
			// For example, the COLUMN_MAP_PROCEDURE EClass yields a new ColumnMapProcedureImpl
			// whose procedureText is null and reports as unset.
			case DistributedPackage.COLUMN_MAP_PROCEDURE: return createColumnMapProcedure();
			case DistributedPackage.CONVERT_REQUEST: return createConvertRequest();
			case DistributedPackage.CSV_SETTINGS: return createCSVSettings();
			case DistributedPackage.CSV_TABLE: return createCSVTable();
			// CSV_COLUMN yields a CSVColumnImpl at position 0. Its eIsSet reports that position as
			// unset until another value is assigned.
			case DistributedPackage.CSV_COLUMN: return createCSVColumn();
			case DistributedPackage.CURRENCY: return createCurrency();
			case DistributedPackage.CURRENCY_DATE_RANGE: return createCurrencyDateRange();
			case DistributedPackage.CURRENCY_OPTIONS: return createCurrencyOptions();
			case DistributedPackage.CURRENCY_RATE: return createCurrencyRate();
			case DistributedPackage.CURRENCY_TYPE: return createCurrencyType();
			// DATABASE_OBJECT yields a DatabaseObjectImpl whose type starts as the NULL
			// enumerator, never Java null.
			case DistributedPackage.DATABASE_OBJECT: return createDatabaseObject();
			case DistributedPackage.DB_ALIAS: return createDBAlias();
			case DistributedPackage.DELETE_REQUEST: return createDeleteRequest();
			case DistributedPackage.DIRECTORY_MAP: return createDirectoryMap();
			// DIRECTORY_MAP_ASSIGNMENT yields a DirectoryMapAssignmentImpl, which adds no features
			// of its own beyond its assignment superclass.
			case DistributedPackage.DIRECTORY_MAP_ASSIGNMENT: return createDirectoryMapAssignment();
			case DistributedPackage.EMAIL_NOTIFY_ENTRY: return createEmailNotifyEntry();
			case DistributedPackage.EMAIL_NOTIFY_SETTINGS: return createEmailNotifySettings();
			case DistributedPackage.EXTRACT_REQUEST: return createExtractRequest();
			case DistributedPackage.FILE_ATTACHMENT: return createFileAttachment();
			case DistributedPackage.INSERT_REQUEST: return createInsertRequest();
			case DistributedPackage.INSERT_TABLE_SETTINGS: return createInsertTableSettings();
			case DistributedPackage.LOAD_REQUEST: return createLoadRequest();
			case DistributedPackage.OBJECT_ASSIGNMENT: return createObjectAssignment();
			// PointAndShootState is an EClass here, so it is created as an object rather than
			// parsed from text. A RestoreRequestFileEntry holds one through setPointAndShootState.
			case DistributedPackage.POINT_AND_SHOOT_STATE: return createPointAndShootState();
			case DistributedPackage.PRIMARY_KEY: return createPrimaryKey();
			case DistributedPackage.RELATIONSHIP: return createRelationship();
			case DistributedPackage.REPORT_OPTIONS: return createReportOptions();
			case DistributedPackage.RESTORE_REQUEST: return createRestoreRequest();
			case DistributedPackage.RESTORE_REQUEST_FILE_ENTRY: return createRestoreRequestFileEntry();
			case DistributedPackage.RESTORE_REQUEST_PROCESSOR_ENTRY: return createRestoreRequestProcessorEntry();
			// Selection criteria, their tables and their columns are three separate classifiers,
			// each created on its own. The nesting between them is carried by the tables list of
			// SelectionCriteria and the columns list of SelectionCriteriaTable.
			case DistributedPackage.SELECTION_CRITERIA: return createSelectionCriteria();
			case DistributedPackage.SELECTION_CRITERIA_COLUMN: return createSelectionCriteriaColumn();
			case DistributedPackage.SELECTION_CRITERIA_TABLE: return createSelectionCriteriaTable();
			case DistributedPackage.SORT_COLUMN: return createSortColumn();
			case DistributedPackage.TABLE: return createTable();
			case DistributedPackage.TABLE_ASSIGNMENT: return createTableAssignment();
			case DistributedPackage.TABLE_ENCRYPTION_ENTRY: return createTableEncryptionEntry();
			case DistributedPackage.TABLE_ENCRYPTION_SETTINGS: return createTableEncryptionSettings();
			case DistributedPackage.TABLE_MAP: return createTableMap();
			case DistributedPackage.TABLE_THRESHOLD: return createTableThreshold();
			case DistributedPackage.VARIABLE: return createVariable();
			default:
				// Thrown for any classifier ID without a case, with the class name in the message,
				// e.g. "The class 'Foo' is not a valid classifier".
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Parses text into a value of one of this package's enumerated data types. Each case
		// forwards both the data type and the text, so the typed method can name the data type if
		// it rejects the value.
		switch (eDataType.getClassifierID()) {
			case DistributedPackage.ACCESS_BY_ROW_ID_OPTION:
				// The typed FromString methods use eDataType only for the error message; the
				// lookup itself depends on the text alone.
				return createAccessByRowIdOptionFromString(eDataType, initialValue);
			case DistributedPackage.ACCESS_STRATEGY_TYPE:
				return createAccessStrategyTypeFromString(eDataType, initialValue);
			case DistributedPackage.ACTION:
				return createActionFromString(eDataType, initialValue);
			case DistributedPackage.AGE_TYPE:
				return createAgeTypeFromString(eDataType, initialValue);
			case DistributedPackage.ALWAYS_NEVER_DEFAULT_CHOICE:
				return createAlwaysNeverDefaultChoiceFromString(eDataType, initialValue);
			case DistributedPackage.ALWAYS_NEVER_PROMPT_CHOICE:
				return createAlwaysNeverPromptChoiceFromString(eDataType, initialValue);
			case DistributedPackage.CASE_TYPE:
				return createCaseTypeFromString(eDataType, initialValue);
			case DistributedPackage.COMMIT_DELETE_METHOD:
				return createCommitDeleteMethodFromString(eDataType, initialValue);
			case DistributedPackage.CALENDAR_ADJUSTMENT_DIRECTION:
				return createCalendarAdjustmentDirectionFromString(eDataType, initialValue);
			case DistributedPackage.CALENDAR_DAY_TYPE:
				return createCalendarDayTypeFromString(eDataType, initialValue);
			case DistributedPackage.CALENDAR_ADJUSTMENT_TYPE:
				return createCalendarAdjustmentTypeFromString(eDataType, initialValue);
			case DistributedPackage.CALENDAR_REOCCUR_TYPE:
				return createCalendarReoccurTypeFromString(eDataType, initialValue);
			case DistributedPackage.CALENDAR_WHICH_TYPE:
				return createCalendarWhichTypeFromString(eDataType, initialValue);
			case DistributedPackage.COMPRESSION_MODEL:
				return createCompressionModelFromString(eDataType, initialValue);
			case DistributedPackage.CONVERT_SOURCE_FILE_TYPE:
				return createConvertSourceFileTypeFromString(eDataType, initialValue);
			case DistributedPackage.CONVERT_DESTINATION_FILE_TYPE:
				return createConvertDestinationFileTypeFromString(eDataType, initialValue);
			case DistributedPackage.DATABASE_OBJECT_TYPE:
				return createDatabaseObjectTypeFromString(eDataType, initialValue);
			case DistributedPackage.DATABASE_TYPE:
				return createDatabaseTypeFromString(eDataType, initialValue);
			case DistributedPackage.DB_ALIAS_INDEX_TABLESPACE_TYPE:
				return createDBAliasIndexTablespaceTypeFromString(eDataType, initialValue);
			case DistributedPackage.DB_ALIAS_OBJECT_CREATOR_ID_TYPE:
				return createDBAliasObjectCreatorIDTypeFromString(eDataType, initialValue);
			case DistributedPackage.DB_ALIAS_TABLE_CREATOR_ID_TYPE:
				return createDBAliasTableCreatorIDTypeFromString(eDataType, initialValue);
			case DistributedPackage.DEFAULT_KEY_SCAN_CHOICE:
				return createDefaultKeyScanChoiceFromString(eDataType, initialValue);
			case DistributedPackage.DELETE_BEFORE_INSERT_PROCESS_METHOD:
				return createDeleteBeforeInsertProcessMethodFromString(eDataType, initialValue);
			case DistributedPackage.DELETE_BY_ROW_ID_INVALID_THRESHOLD_ACTION:
				return createDeleteByRowIdInvalidThresholdActionFromString(eDataType, initialValue);
			case DistributedPackage.DORMANT_INITIAL_SELECTED_CHOICE:
				return createDormantInitialSelectedChoiceFromString(eDataType, initialValue);
			case DistributedPackage.EMAIL_SEND_TYPE:
				return createEmailSendTypeFromString(eDataType, initialValue);
			case DistributedPackage.INSERT_TABLE_METHOD:
				return createInsertTableMethodFromString(eDataType, initialValue);
			case DistributedPackage.MAP_SOURCE_TYPE:
				return createMapSourceTypeFromString(eDataType, initialValue);
			case DistributedPackage.NONE_LOCAL_NAMED_CHOICE:
				return createNoneLocalNamedChoiceFromString(eDataType, initialValue);
			case DistributedPackage.ON_ERROR:
				return createOnErrorFromString(eDataType, initialValue);
			case DistributedPackage.RESTORE_PROCESS_SELECTION_MODE:
				return createRestoreProcessSelectionModeFromString(eDataType, initialValue);
			case DistributedPackage.RESTORE_PROCESS_TYPE:
				// For example, RESTORE_PROCESS_TYPE with "INSERT" returns
				// RestoreProcessType.INSERT.
				return createRestoreProcessTypeFromString(eDataType, initialValue);
			case DistributedPackage.SELECTION_CRITERIA_TYPE:
				// SELECTION_CRITERIA_TYPE with "LOCAL" returns SelectionCriteriaType.LOCAL,
				// whereas "local" ends in an IllegalArgumentException from the typed method.
				return createSelectionCriteriaTypeFromString(eDataType, initialValue);
			case DistributedPackage.SHOW_CURRENCY_TYPE:
				return createShowCurrencyTypeFromString(eDataType, initialValue);
			case DistributedPackage.STATUS:
				return createStatusFromString(eDataType, initialValue);
			case DistributedPackage.SOLUTION:
				return createSolutionFromString(eDataType, initialValue);
			default:
				// Reached for any data type without a case here, including those of other
				// packages; the data type's name goes into the message.
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// This is the inverse of createFromString and picks its typed converter by the same
		// classifier IDs. A data type added to one switch needs its counterpart in the other, or
		// its values cannot round-trip between object and text.
		switch (eDataType.getClassifierID()) {
			// The typed ToString methods never read eDataType, so the switch on its classifier ID
			// alone decides which method runs.
			case DistributedPackage.ACCESS_BY_ROW_ID_OPTION:
				return convertAccessByRowIdOptionToString(eDataType, instanceValue);
			case DistributedPackage.ACCESS_STRATEGY_TYPE:
				return convertAccessStrategyTypeToString(eDataType, instanceValue);
			case DistributedPackage.ACTION:
				return convertActionToString(eDataType, instanceValue);
			case DistributedPackage.AGE_TYPE:
				return convertAgeTypeToString(eDataType, instanceValue);
			case DistributedPackage.ALWAYS_NEVER_DEFAULT_CHOICE:
				return convertAlwaysNeverDefaultChoiceToString(eDataType, instanceValue);
			case DistributedPackage.ALWAYS_NEVER_PROMPT_CHOICE:
				return convertAlwaysNeverPromptChoiceToString(eDataType, instanceValue);
			case DistributedPackage.CASE_TYPE:
				return convertCaseTypeToString(eDataType, instanceValue);
			case DistributedPackage.COMMIT_DELETE_METHOD:
				return convertCommitDeleteMethodToString(eDataType, instanceValue);
			case DistributedPackage.CALENDAR_ADJUSTMENT_DIRECTION:
				return convertCalendarAdjustmentDirectionToString(eDataType, instanceValue);
			case DistributedPackage.CALENDAR_DAY_TYPE:
				return convertCalendarDayTypeToString(eDataType, instanceValue);
			case DistributedPackage.CALENDAR_ADJUSTMENT_TYPE:
				return convertCalendarAdjustmentTypeToString(eDataType, instanceValue);
			case DistributedPackage.CALENDAR_REOCCUR_TYPE:
				return convertCalendarReoccurTypeToString(eDataType, instanceValue);
			case DistributedPackage.CALENDAR_WHICH_TYPE:
				return convertCalendarWhichTypeToString(eDataType, instanceValue);
			case DistributedPackage.COMPRESSION_MODEL:
				return convertCompressionModelToString(eDataType, instanceValue);
			case DistributedPackage.CONVERT_SOURCE_FILE_TYPE:
				return convertConvertSourceFileTypeToString(eDataType, instanceValue);
			case DistributedPackage.CONVERT_DESTINATION_FILE_TYPE:
				return convertConvertDestinationFileTypeToString(eDataType, instanceValue);
			case DistributedPackage.DATABASE_OBJECT_TYPE:
				return convertDatabaseObjectTypeToString(eDataType, instanceValue);
			case DistributedPackage.DATABASE_TYPE:
				return convertDatabaseTypeToString(eDataType, instanceValue);
			case DistributedPackage.DB_ALIAS_INDEX_TABLESPACE_TYPE:
				return convertDBAliasIndexTablespaceTypeToString(eDataType, instanceValue);
			case DistributedPackage.DB_ALIAS_OBJECT_CREATOR_ID_TYPE:
				return convertDBAliasObjectCreatorIDTypeToString(eDataType, instanceValue);
			case DistributedPackage.DB_ALIAS_TABLE_CREATOR_ID_TYPE:
				return convertDBAliasTableCreatorIDTypeToString(eDataType, instanceValue);
			case DistributedPackage.DEFAULT_KEY_SCAN_CHOICE:
				return convertDefaultKeyScanChoiceToString(eDataType, instanceValue);
			case DistributedPackage.DELETE_BEFORE_INSERT_PROCESS_METHOD:
				return convertDeleteBeforeInsertProcessMethodToString(eDataType, instanceValue);
			case DistributedPackage.DELETE_BY_ROW_ID_INVALID_THRESHOLD_ACTION:
				return convertDeleteByRowIdInvalidThresholdActionToString(eDataType, instanceValue);
			case DistributedPackage.DORMANT_INITIAL_SELECTED_CHOICE:
				return convertDormantInitialSelectedChoiceToString(eDataType, instanceValue);
			case DistributedPackage.EMAIL_SEND_TYPE:
				return convertEmailSendTypeToString(eDataType, instanceValue);
			case DistributedPackage.INSERT_TABLE_METHOD:
				return convertInsertTableMethodToString(eDataType, instanceValue);
			case DistributedPackage.MAP_SOURCE_TYPE:
				return convertMapSourceTypeToString(eDataType, instanceValue);
			case DistributedPackage.NONE_LOCAL_NAMED_CHOICE:
				return convertNoneLocalNamedChoiceToString(eDataType, instanceValue);
			case DistributedPackage.ON_ERROR:
				return convertOnErrorToString(eDataType, instanceValue);
			case DistributedPackage.RESTORE_PROCESS_SELECTION_MODE:
				return convertRestoreProcessSelectionModeToString(eDataType, instanceValue);
			case DistributedPackage.RESTORE_PROCESS_TYPE:
				// RestoreProcessType.LOAD becomes "LOAD", which is the text createFromString
				// accepts back for that data type.
				return convertRestoreProcessTypeToString(eDataType, instanceValue);
			case DistributedPackage.SELECTION_CRITERIA_TYPE:
				return convertSelectionCriteriaTypeToString(eDataType, instanceValue);
			case DistributedPackage.SHOW_CURRENCY_TYPE:
				return convertShowCurrencyTypeToString(eDataType, instanceValue);
			case DistributedPackage.STATUS:
				return convertStatusToString(eDataType, instanceValue);
			case DistributedPackage.SOLUTION:
				return convertSolutionToString(eDataType, instanceValue);
			default:
				// Like the parsing switch, an unknown data type raises IllegalArgumentException
				// instead of returning null.
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each typed create method returns the Impl instance through its interface type, so callers
	 * depend only on the interface. Where the Impl constructors are shown they are protected, and
	 * this class can call them because it shares their package.
	 */
	public AccessDefinition createAccessDefinition() {
		AccessDefinitionImpl accessDefinition = new AccessDefinitionImpl();
		return accessDefinition;
	}

	public AccessDefinitionRelationship createAccessDefinitionRelationship() {
		AccessDefinitionRelationshipImpl accessDefinitionRelationship = new AccessDefinitionRelationshipImpl();
		return accessDefinitionRelationship;
	}

	public AccessDefinitionRelationshipColumn createAccessDefinitionRelationshipColumn() {
		AccessDefinitionRelationshipColumnImpl accessDefinitionRelationshipColumn = new AccessDefinitionRelationshipColumnImpl();
		return accessDefinitionRelationshipColumn;
	}

	public AccessStrategy createAccessStrategy() {
		AccessStrategyImpl accessStrategy = new AccessStrategyImpl();
		return accessStrategy;
	}

	public Aging createAging() {
		AgingImpl aging = new AgingImpl();
		return aging;
	}

	public ArchiveAction createArchiveAction() {
		ArchiveActionImpl archiveAction = new ArchiveActionImpl();
		return archiveAction;
	}

	public ArchiveIndex createArchiveIndex() {
		ArchiveIndexImpl archiveIndex = new ArchiveIndexImpl();
		return archiveIndex;
	}

	public ArchiveRequest createArchiveRequest() {
		ArchiveRequestImpl archiveRequest = new ArchiveRequestImpl();
		return archiveRequest;
	}

	public Calendar createCalendar() {
		CalendarImpl calendar = new CalendarImpl();
		return calendar;
	}

	public CalendarDate createCalendarDate() {
		CalendarDateImpl calendarDate = new CalendarDateImpl();
		return calendarDate;
	}

	public CalendarMonthNameData createCalendarMonthNameData() {
		CalendarMonthNameDataImpl calendarMonthNameData = new CalendarMonthNameDataImpl();
		return calendarMonthNameData;
	}

	public CalendarRule createCalendarRule() {
		CalendarRuleImpl calendarRule = new CalendarRuleImpl();
		return calendarRule;
	}

	public Column createColumn() {
		ColumnImpl column = new ColumnImpl();
		return column;
	}

	public ColumnMap createColumnMap() {
		ColumnMapImpl columnMap = new ColumnMapImpl();
		return columnMap;
	}

	public ColumnMapEntryAssignment createColumnMapEntryAssignment() {
		ColumnMapEntryAssignmentImpl columnMapEntryAssignment = new ColumnMapEntryAssignmentImpl();
		return columnMapEntryAssignment;
	}

	/**
	 * Returns a ColumnMapProcedureImpl with null procedure text; callers fill it through
	 * setProcedureText.
	 */
	public ColumnMapProcedure createColumnMapProcedure() {
		ColumnMapProcedureImpl columnMapProcedure = new ColumnMapProcedureImpl();
		return columnMapProcedure;
	}

	public ConvertRequest createConvertRequest() {
		ConvertRequestImpl convertRequest = new ConvertRequestImpl();
		return convertRequest;
	}

	public CSVSettings createCSVSettings() {
		CSVSettingsImpl cSVSettings = new CSVSettingsImpl();
		return cSVSettings;
	}

	public CSVTable createCSVTable() {
		CSVTableImpl cSVTable = new CSVTableImpl();
		return cSVTable;
	}

	/**
	 * The returned column has position 0 until setPosition is called.
	 */
	public CSVColumn createCSVColumn() {
		CSVColumnImpl cSVColumn = new CSVColumnImpl();
		return cSVColumn;
	}

	public Currency createCurrency() {
		CurrencyImpl currency = new CurrencyImpl();
		return currency;
	}

	public CurrencyDateRange createCurrencyDateRange() {
		CurrencyDateRangeImpl currencyDateRange = new CurrencyDateRangeImpl();
		return currencyDateRange;
	}

	public CurrencyOptions createCurrencyOptions() {
		CurrencyOptionsImpl currencyOptions = new CurrencyOptionsImpl();
		return currencyOptions;
	}

	public CurrencyRate createCurrencyRate() {
		CurrencyRateImpl currencyRate = new CurrencyRateImpl();
		return currencyRate;
	}

	/**
	 * Both codes of the new currency type start as null and report as unset.
	 */
	public CurrencyType createCurrencyType() {
		CurrencyTypeImpl currencyType = new CurrencyTypeImpl();
		return currencyType;
	}

	/**
	 * The new object's type is the NULL enumerator; setType(null) on it keeps that value.
	 */
	public DatabaseObject createDatabaseObject() {
		DatabaseObjectImpl databaseObject = new DatabaseObjectImpl();
		return databaseObject;
	}

	public DBAlias createDBAlias() {
		DBAliasImpl dBAlias = new DBAliasImpl();
		return dBAlias;
	}

	public DeleteRequest createDeleteRequest() {
		DeleteRequestImpl deleteRequest = new DeleteRequestImpl();
		return deleteRequest;
	}

	public DirectoryMap createDirectoryMap() {
		DirectoryMapImpl directoryMap = new DirectoryMapImpl();
		return directoryMap;
	}

	/**
	 * The returned object carries only what AbstractAssignmentImpl provides, since
	 * DirectoryMapAssignmentImpl declares nothing further.
	 */
	public DirectoryMapAssignment createDirectoryMapAssignment() {
		DirectoryMapAssignmentImpl directoryMapAssignment = new DirectoryMapAssignmentImpl();
		return directoryMapAssignment;
	}

	public EmailNotifyEntry createEmailNotifyEntry() {
		EmailNotifyEntryImpl emailNotifyEntry = new EmailNotifyEntryImpl();
		return emailNotifyEntry;
	}

	public EmailNotifySettings createEmailNotifySettings() {
		EmailNotifySettingsImpl emailNotifySettings = new EmailNotifySettingsImpl();
		return emailNotifySettings;
	}

	public ExtractRequest createExtractRequest() {
		ExtractRequestImpl extractRequest = new ExtractRequestImpl();
		return extractRequest;
	}

	public FileAttachment createFileAttachment() {
		FileAttachmentImpl fileAttachment = new FileAttachmentImpl();
		return fileAttachment;
	}

	public InsertRequest createInsertRequest() {
		InsertRequestImpl insertRequest = new InsertRequestImpl();
		return insertRequest;
	}

	public InsertTableSettings createInsertTableSettings() {
		InsertTableSettingsImpl insertTableSettings = new InsertTableSettingsImpl();
		return insertTableSettings;
	}

	public LoadRequest createLoadRequest() {
		LoadRequestImpl loadRequest = new LoadRequestImpl();
		return loadRequest;
	}

	public ObjectAssignment createObjectAssignment() {
		ObjectAssignmentImpl objectAssignment = new ObjectAssignmentImpl();
		return objectAssignment;
	}

	public PointAndShootState createPointAndShootState() {
		PointAndShootStateImpl pointAndShootState = new PointAndShootStateImpl();
		return pointAndShootState;
	}

	public PrimaryKey createPrimaryKey() {
		PrimaryKeyImpl primaryKey = new PrimaryKeyImpl();
		return primaryKey;
	}

	public Relationship createRelationship() {
		RelationshipImpl relationship = new RelationshipImpl();
		return relationship;
	}

	public ReportOptions createReportOptions() {
		ReportOptionsImpl reportOptions = new ReportOptionsImpl();
		return reportOptions;
	}

	public RestoreRequest createRestoreRequest() {
		RestoreRequestImpl restoreRequest = new RestoreRequestImpl();
		return restoreRequest;
	}

	/**
	 * A file entry's selection criteria type takes one of the four SelectionCriteriaType
	 * constants. Its local selection criteria is a separate SelectionCriteria created through
	 * createSelectionCriteria.
	 */
	public RestoreRequestFileEntry createRestoreRequestFileEntry() {
		RestoreRequestFileEntryImpl restoreRequestFileEntry = new RestoreRequestFileEntryImpl();
		return restoreRequestFileEntry;
	}

	/**
	 * A processor entry's local request is typed as AbstractDistributedRequest, so it can hold,
	 * for example, a RestoreRequest from createRestoreRequest, assigned through setLocalRequest.
	 */
	public RestoreRequestProcessorEntry createRestoreRequestProcessorEntry() {
		RestoreRequestProcessorEntryImpl restoreRequestProcessorEntry = new RestoreRequestProcessorEntryImpl();
		return restoreRequestProcessorEntry;
	}

	public SelectionCriteria createSelectionCriteria() {
		SelectionCriteriaImpl selectionCriteria = new SelectionCriteriaImpl();
		return selectionCriteria;
	}

	/**
	 * Operator and predicate of a criteria column are plain strings, so no conversion in this
	 * factory applies to them.
	 */
	public SelectionCriteriaColumn createSelectionCriteriaColumn() {
		SelectionCriteriaColumnImpl selectionCriteriaColumn = new SelectionCriteriaColumnImpl();
		return selectionCriteriaColumn;
	}

	/**
	 * The table's predicate operator is an AndOrChoice from the parent package, so its text
	 * conversion has no case in this factory's switches.
	 */
	public SelectionCriteriaTable createSelectionCriteriaTable() {
		SelectionCriteriaTableImpl selectionCriteriaTable = new SelectionCriteriaTableImpl();
		return selectionCriteriaTable;
	}

	public SortColumn createSortColumn() {
		SortColumnImpl sortColumn = new SortColumnImpl();
		return sortColumn;
	}

	public Table createTable() {
		TableImpl table = new TableImpl();
		return table;
	}

	public TableAssignment createTableAssignment() {
		TableAssignmentImpl tableAssignment = new TableAssignmentImpl();
		return tableAssignment;
	}

	public TableEncryptionEntry createTableEncryptionEntry() {
		TableEncryptionEntryImpl tableEncryptionEntry = new TableEncryptionEntryImpl();
		return tableEncryptionEntry;
	}

	public TableEncryptionSettings createTableEncryptionSettings() {
		TableEncryptionSettingsImpl tableEncryptionSettings = new TableEncryptionSettingsImpl();
		return tableEncryptionSettings;
	}

	public TableMap createTableMap() {
		TableMapImpl tableMap = new TableMapImpl();
		return tableMap;
	}

	public TableThreshold createTableThreshold() {
		TableThresholdImpl tableThreshold = new TableThresholdImpl();
		return tableThreshold;
	}

	/**
	 * This is the last of the object creators. Each classifier case in create has one such method,
	 * so a new model class needs both a case there and a method here.
	 */
	public Variable createVariable() {
		VariableImpl variable = new VariableImpl();
		return variable;
	}

	/**
	 * Every FromString method below follows this pattern. The enum's static get(String) performs
	 * the lookup, and a null result becomes an IllegalArgumentException naming the rejected value
	 * and the data type. A literal that matches no constant therefore fails during parsing instead
	 * of producing a null attribute value.
	 */
	public AccessByRowIdOption createAccessByRowIdOptionFromString(EDataType eDataType, String initialValue) {
		AccessByRowIdOption result = AccessByRowIdOption.get(initialValue);
		// For a rejected value X the message reads "The value 'X' is not a valid enumerator of '"
		// followed by the data type's name and a closing quote.
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Every ToString method follows this pattern: null stays null, and any other value becomes its
	 * toString. For the enumerators whose code is shown, toString is the literal that get(String)
	 * matches.
	 */
	public String convertAccessByRowIdOptionToString(EDataType eDataType, Object instanceValue) {
		// toString is called on the plain Object, so whatever value is passed in is converted
		// without checking that it belongs to this enum.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AccessStrategyType createAccessStrategyTypeFromString(EDataType eDataType, String initialValue) {
		AccessStrategyType result = AccessStrategyType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAccessStrategyTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public Action createActionFromString(EDataType eDataType, String initialValue) {
		Action result = Action.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertActionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AgeType createAgeTypeFromString(EDataType eDataType, String initialValue) {
		AgeType result = AgeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAgeTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AlwaysNeverDefaultChoice createAlwaysNeverDefaultChoiceFromString(EDataType eDataType, String initialValue) {
		AlwaysNeverDefaultChoice result = AlwaysNeverDefaultChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAlwaysNeverDefaultChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public AlwaysNeverPromptChoice createAlwaysNeverPromptChoiceFromString(EDataType eDataType, String initialValue) {
		AlwaysNeverPromptChoice result = AlwaysNeverPromptChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAlwaysNeverPromptChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CaseType createCaseTypeFromString(EDataType eDataType, String initialValue) {
		CaseType result = CaseType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCaseTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CommitDeleteMethod createCommitDeleteMethodFromString(EDataType eDataType, String initialValue) {
		CommitDeleteMethod result = CommitDeleteMethod.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCommitDeleteMethodToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CalendarAdjustmentDirection createCalendarAdjustmentDirectionFromString(EDataType eDataType, String initialValue) {
		CalendarAdjustmentDirection result = CalendarAdjustmentDirection.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCalendarAdjustmentDirectionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CalendarDayType createCalendarDayTypeFromString(EDataType eDataType, String initialValue) {
		CalendarDayType result = CalendarDayType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCalendarDayTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CalendarAdjustmentType createCalendarAdjustmentTypeFromString(EDataType eDataType, String initialValue) {
		CalendarAdjustmentType result = CalendarAdjustmentType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCalendarAdjustmentTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CalendarReoccurType createCalendarReoccurTypeFromString(EDataType eDataType, String initialValue) {
		CalendarReoccurType result = CalendarReoccurType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCalendarReoccurTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CalendarWhichType createCalendarWhichTypeFromString(EDataType eDataType, String initialValue) {
		CalendarWhichType result = CalendarWhichType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCalendarWhichTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CompressionModel createCompressionModelFromString(EDataType eDataType, String initialValue) {
		CompressionModel result = CompressionModel.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCompressionModelToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ConvertSourceFileType createConvertSourceFileTypeFromString(EDataType eDataType, String initialValue) {
		ConvertSourceFileType result = ConvertSourceFileType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertConvertSourceFileTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ConvertDestinationFileType createConvertDestinationFileTypeFromString(EDataType eDataType, String initialValue) {
		ConvertDestinationFileType result = ConvertDestinationFileType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertConvertDestinationFileTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * This supplies the values DatabaseObjectImpl.setType receives from text. A literal that
	 * matches no DatabaseObjectType constant throws here.
	 */
	public DatabaseObjectType createDatabaseObjectTypeFromString(EDataType eDataType, String initialValue) {
		DatabaseObjectType result = DatabaseObjectType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDatabaseObjectTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DatabaseType createDatabaseTypeFromString(EDataType eDataType, String initialValue) {
		DatabaseType result = DatabaseType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDatabaseTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DBAliasIndexTablespaceType createDBAliasIndexTablespaceTypeFromString(EDataType eDataType, String initialValue) {
		DBAliasIndexTablespaceType result = DBAliasIndexTablespaceType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDBAliasIndexTablespaceTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DBAliasObjectCreatorIDType createDBAliasObjectCreatorIDTypeFromString(EDataType eDataType, String initialValue) {
		DBAliasObjectCreatorIDType result = DBAliasObjectCreatorIDType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDBAliasObjectCreatorIDTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DBAliasTableCreatorIDType createDBAliasTableCreatorIDTypeFromString(EDataType eDataType, String initialValue) {
		DBAliasTableCreatorIDType result = DBAliasTableCreatorIDType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDBAliasTableCreatorIDTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DefaultKeyScanChoice createDefaultKeyScanChoiceFromString(EDataType eDataType, String initialValue) {
		DefaultKeyScanChoice result = DefaultKeyScanChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDefaultKeyScanChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DeleteBeforeInsertProcessMethod createDeleteBeforeInsertProcessMethodFromString(EDataType eDataType, String initialValue) {
		DeleteBeforeInsertProcessMethod result = DeleteBeforeInsertProcessMethod.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDeleteBeforeInsertProcessMethodToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DeleteByRowIdInvalidThresholdAction createDeleteByRowIdInvalidThresholdActionFromString(EDataType eDataType, String initialValue) {
		DeleteByRowIdInvalidThresholdAction result = DeleteByRowIdInvalidThresholdAction.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDeleteByRowIdInvalidThresholdActionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DormantInitialSelectedChoice createDormantInitialSelectedChoiceFromString(EDataType eDataType, String initialValue) {
		DormantInitialSelectedChoice result = DormantInitialSelectedChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDormantInitialSelectedChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public EmailSendType createEmailSendTypeFromString(EDataType eDataType, String initialValue) {
		EmailSendType result = EmailSendType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertEmailSendTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public InsertTableMethod createInsertTableMethodFromString(EDataType eDataType, String initialValue) {
		InsertTableMethod result = InsertTableMethod.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertInsertTableMethodToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public MapSourceType createMapSourceTypeFromString(EDataType eDataType, String initialValue) {
		MapSourceType result = MapSourceType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertMapSourceTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public NoneLocalNamedChoice createNoneLocalNamedChoiceFromString(EDataType eDataType, String initialValue) {
		NoneLocalNamedChoice result = NoneLocalNamedChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertNoneLocalNamedChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * OnError is a different enum from ConvertActionOnError in the convert subpackage; only
	 * OnError has a case in this factory.
	 */
	public OnError createOnErrorFromString(EDataType eDataType, String initialValue) {
		OnError result = OnError.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertOnErrorToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * RestoreProcessSelectionMode is the type of RestoreRequest's request selection mode. Rejected
	 * literals throw here, as in every other FromString method.
	 */
	public RestoreProcessSelectionMode createRestoreProcessSelectionModeFromString(EDataType eDataType, String initialValue) {
		RestoreProcessSelectionMode result = RestoreProcessSelectionMode.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertRestoreProcessSelectionModeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Traced through RestoreProcessType.get: "INSERT" gives INSERT, and "NULL" gives the NULL
	 * constant, which is a real enumerator rather than Java null. "insert" or a null argument
	 * makes get return null, so this method throws with the value and the data type name in the
	 * message.
	 */
	public RestoreProcessType createRestoreProcessTypeFromString(EDataType eDataType, String initialValue) {
		RestoreProcessType result = RestoreProcessType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * LOAD gives "LOAD". A null instance value gives null rather than the four-letter text "null".
	 */
	public String convertRestoreProcessTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Traced through SelectionCriteriaType.get: "NONE" gives NONE, and "GLOBAL" gives GLOBAL. Any
	 * text other than the four exact literals, including mixed case such as "Global", produces the
	 * IllegalArgumentException.
	 */
	public SelectionCriteriaType createSelectionCriteriaTypeFromString(EDataType eDataType, String initialValue) {
		SelectionCriteriaType result = SelectionCriteriaType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Converting any SelectionCriteriaType constant and parsing the result back returns the same
	 * constant, because its toString is the literal that get(String) matches.
	 */
	public String convertSelectionCriteriaTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ShowCurrencyType createShowCurrencyTypeFromString(EDataType eDataType, String initialValue) {
		ShowCurrencyType result = ShowCurrencyType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertShowCurrencyTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Status and Solution close both switches. Their lookups follow the same rule: a null from
	 * get(String) turns into an IllegalArgumentException.
	 */
	public Status createStatusFromString(EDataType eDataType, String initialValue) {
		Status result = Status.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertStatusToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public Solution createSolutionFromString(EDataType eDataType, String initialValue) {
		Solution result = Solution.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * This is the last converter. Like the others it ignores eDataType and passes null through.
	 */
	public String convertSolutionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * This gives a typed view of the package attached to this factory. The cast assumes that
	 * package is the DistributedPackage.
	 */
	public DistributedPackage getDistributedPackage() {
		return (DistributedPackage)getEPackage();
	}

	/**
	 * Static access to the package singleton, available without a factory instance. It is marked
	 * deprecated and returns the same object as DistributedPackage.eINSTANCE.
	 */
	@Deprecated
	public static DistributedPackage getPackage() {
		return DistributedPackage.eINSTANCE;
	}

}
