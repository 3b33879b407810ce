/*
 * Builds the objects of the zos model and turns the model's enumeration values into text and back.
 * The create method switches on an EClass's classifier ID and calls one of the no-argument create
 * methods, each of which returns a new implementation instance. createFromString and
 * convertToString switch on an EDataType's classifier ID and call a per-enumeration helper pair.
 * Those helpers use the enumeration's static get(String) lookup and toString. init prefers a
 * factory already registered under the package namespace URI and otherwise builds a new one. All
 * three dispatchers reject classifier IDs they do not list with IllegalArgumentException.
 */
package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.zos.AccessDefinition;
import com.ibm.nex.model.oim.zos.AccessDefinitionColumn;
import com.ibm.nex.model.oim.zos.AccessDefinitionDisplayOption;
import com.ibm.nex.model.oim.zos.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.zos.AccessDefinitionTable;
import com.ibm.nex.model.oim.zos.AccessDefinitionVariable;
import com.ibm.nex.model.oim.zos.AccessMethod;
import com.ibm.nex.model.oim.zos.AccessMethodType;
import com.ibm.nex.model.oim.zos.ArchiveAction;
import com.ibm.nex.model.oim.zos.ArchiveActionType;
import com.ibm.nex.model.oim.zos.ArchiveIndexType;
import com.ibm.nex.model.oim.zos.ArchiveRequest;
import com.ibm.nex.model.oim.zos.CSVSettings;
import com.ibm.nex.model.oim.zos.CSVTable;
import com.ibm.nex.model.oim.zos.ColumnMap;
import com.ibm.nex.model.oim.zos.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.zos.CommitDeleteMethod;
import com.ibm.nex.model.oim.zos.ConvertDestinationFileType;
import com.ibm.nex.model.oim.zos.ConvertRequest;
import com.ibm.nex.model.oim.zos.ConvertSourceFileType;
import com.ibm.nex.model.oim.zos.DeleteRequest;
import com.ibm.nex.model.oim.zos.EditAccess;
import com.ibm.nex.model.oim.zos.ExtractRequest;
import com.ibm.nex.model.oim.zos.InsertRequest;
import com.ibm.nex.model.oim.zos.KeyScanChoice;
import com.ibm.nex.model.oim.zos.LoadRequest;
import com.ibm.nex.model.oim.zos.OnOffChoice;
import com.ibm.nex.model.oim.zos.PrimaryKey;
import com.ibm.nex.model.oim.zos.ProcessReportType;
import com.ibm.nex.model.oim.zos.Relationship;
import com.ibm.nex.model.oim.zos.RelationshipStatus;
import com.ibm.nex.model.oim.zos.RelationshipType;
import com.ibm.nex.model.oim.zos.ResolveSearchMethod;
import com.ibm.nex.model.oim.zos.RestoreRequest;
import com.ibm.nex.model.oim.zos.SecurityType;
import com.ibm.nex.model.oim.zos.SelectionCriteria;
import com.ibm.nex.model.oim.zos.SelectionCriteriaColumn;
import com.ibm.nex.model.oim.zos.SelectionCriteriaTable;
import com.ibm.nex.model.oim.zos.ShareStatus;
import com.ibm.nex.model.oim.zos.SourceExpressionType;
import com.ibm.nex.model.oim.zos.TableAssignment;
import com.ibm.nex.model.oim.zos.TableMap;
import com.ibm.nex.model.oim.zos.TableMapEntryProcessingMode;
import com.ibm.nex.model.oim.zos.TableMapSourceType;
import com.ibm.nex.model.oim.zos.ZosFactory;
import com.ibm.nex.model.oim.zos.ZosPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Creates the objects of the zos model and converts its enumerators to and from their literals.
 */
public class ZosFactoryImpl extends EFactoryImpl implements ZosFactory {

	/**
	 * Returns the registered factory when the global EPackage registry has one for the zos
	 * namespace URI; otherwise it returns a new ZosFactoryImpl. Any exception during lookup or
	 * cast is logged and swallowed, so callers always receive a non-null factory.
	 */
	public static ZosFactory init() {
		try {
			// The registry key must match the namespace URI exactly. A null result means nothing
			// is registered, and control falls through to the fallback below. The cast to
			// ZosFactory is inside the try block, so a registered factory of another type raises
			// ClassCastException, which the catch below handles.
			ZosFactory theZosFactory = (ZosFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.ibm.com/nex/ecore/2.2.3/oim/zos");
			if (theZosFactory != null) {
				return theZosFactory;
			}
		}
		catch (Exception exception) {
			// Logging instead of rethrowing keeps init usable during early startup or outside a
			// plug-in runtime. The only visible sign of a failed lookup is this log entry.
			EcorePlugin.INSTANCE.log(exception);
		}
		// The fallback instance is not put into the registry here. Two calls that both reach this
		// line therefore return two distinct factories, and neither is the one a later
		// registration would supply.
		return new ZosFactoryImpl();
	}

	/**
	 * Only delegates to EFactoryImpl, so the owning package is not set by this constructor.
	 * getZosPackage below depends on the factory being attached to a package afterwards.
	 */
	public ZosFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Classifier IDs are positions within ZosPackage only, so the EClass passed in must belong
		// to this package. A class from another package whose ID happens to equal one of these
		// constants would yield the wrong kind of object. For example, an EClass with ID
		// ZosPackage.TABLE_MAP reaches createTableMap and returns a new TableMapImpl.
		switch (eClass.getClassifierID()) {
			case ZosPackage.ACCESS_DEFINITION: return createAccessDefinition();
			case ZosPackage.ACCESS_DEFINITION_COLUMN: return createAccessDefinitionColumn();
			case ZosPackage.ACCESS_DEFINITION_RELATIONSHIP: return createAccessDefinitionRelationship();
			case ZosPackage.ACCESS_DEFINITION_TABLE: return createAccessDefinitionTable();
			case ZosPackage.ACCESS_DEFINITION_VARIABLE: return createAccessDefinitionVariable();
			case ZosPackage.ACCESS_METHOD: return createAccessMethod();
			case ZosPackage.ARCHIVE_ACTION: return createArchiveAction();
			case ZosPackage.ARCHIVE_REQUEST: return createArchiveRequest();
			case ZosPackage.COLUMN_MAP: return createColumnMap();
			case ZosPackage.COLUMN_MAP_ENTRY_ASSIGNMENT: return createColumnMapEntryAssignment();
			case ZosPackage.CONVERT_REQUEST: return createConvertRequest();
			case ZosPackage.CSV_SETTINGS: return createCSVSettings();
			case ZosPackage.CSV_TABLE: return createCSVTable();
			case ZosPackage.DELETE_REQUEST: return createDeleteRequest();
			case ZosPackage.EXTRACT_REQUEST: return createExtractRequest();
			case ZosPackage.INSERT_REQUEST: return createInsertRequest();
			case ZosPackage.LOAD_REQUEST: return createLoadRequest();
			case ZosPackage.PRIMARY_KEY: return createPrimaryKey();
			case ZosPackage.RELATIONSHIP: return createRelationship();
			case ZosPackage.RESTORE_REQUEST: return createRestoreRequest();
			case ZosPackage.SELECTION_CRITERIA: return createSelectionCriteria();
			case ZosPackage.SELECTION_CRITERIA_COLUMN: return createSelectionCriteriaColumn();
			case ZosPackage.SELECTION_CRITERIA_TABLE: return createSelectionCriteriaTable();
			case ZosPackage.TABLE_MAP: return createTableMap();
			case ZosPackage.TABLE_ASSIGNMENT: return createTableAssignment();
			default:
				// Reached for any ID without a case here, including classifiers of this package
				// that are not listed, such as the enumeration data types. Those must go through
				// createFromString instead.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only enumeration data types are listed, 19 cases in all. Each case passes both arguments
		// unchanged to the matching FromString helper, which either returns an enumerator or
		// throws. Adding a new data type to the package needs a case here and a matching case in
		// convertToString, or it will fall to the default branch.
		switch (eDataType.getClassifierID()) {
			case ZosPackage.ACCESS_DEFINITION_DISPLAY_OPTION:
				return createAccessDefinitionDisplayOptionFromString(eDataType, initialValue);
			case ZosPackage.ACCESS_METHOD_TYPE:
				return createAccessMethodTypeFromString(eDataType, initialValue);
			case ZosPackage.ARCHIVE_ACTION_TYPE:
				return createArchiveActionTypeFromString(eDataType, initialValue);
			case ZosPackage.ARCHIVE_INDEX_TYPE:
				return createArchiveIndexTypeFromString(eDataType, initialValue);
			case ZosPackage.COMMIT_DELETE_METHOD:
				return createCommitDeleteMethodFromString(eDataType, initialValue);
			case ZosPackage.CONVERT_SOURCE_FILE_TYPE:
				return createConvertSourceFileTypeFromString(eDataType, initialValue);
			case ZosPackage.CONVERT_DESTINATION_FILE_TYPE:
				return createConvertDestinationFileTypeFromString(eDataType, initialValue);
			case ZosPackage.EDIT_ACCESS:
				return createEditAccessFromString(eDataType, initialValue);
			case ZosPackage.KEY_SCAN_CHOICE:
				return createKeyScanChoiceFromString(eDataType, initialValue);
			case ZosPackage.ON_OFF_CHOICE:
				return createOnOffChoiceFromString(eDataType, initialValue);
			case ZosPackage.PROCESS_REPORT_TYPE:
				return createProcessReportTypeFromString(eDataType, initialValue);
			case ZosPackage.RELATIONSHIP_STATUS:
				return createRelationshipStatusFromString(eDataType, initialValue);
			case ZosPackage.RELATIONSHIP_TYPE:
				return createRelationshipTypeFromString(eDataType, initialValue);
			case ZosPackage.RESOLVE_SEARCH_METHOD:
				return createResolveSearchMethodFromString(eDataType, initialValue);
			case ZosPackage.SECURITY_TYPE:
				return createSecurityTypeFromString(eDataType, initialValue);
			case ZosPackage.SHARE_STATUS:
				return createShareStatusFromString(eDataType, initialValue);
			case ZosPackage.SOURCE_EXPRESSION_TYPE:
				return createSourceExpressionTypeFromString(eDataType, initialValue);
			case ZosPackage.TABLE_MAP_ENTRY_PROCESSING_MODE:
				return createTableMapEntryProcessingModeFromString(eDataType, initialValue);
			case ZosPackage.TABLE_MAP_SOURCE_TYPE:
				return createTableMapSourceTypeFromString(eDataType, initialValue);
			default:
				// Unlisted data types fail here rather than falling back to EFactoryImpl's generic
				// string conversion. Callers therefore get an exception, not a best-effort value,
				// for any data type the switch does not cover.
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// Lists the same 19 data types as createFromString, in the same order. Text written by a
		// case here is read back by the matching case there. If the two lists drift apart, a value
		// could be saved but not loaded again.
		switch (eDataType.getClassifierID()) {
			case ZosPackage.ACCESS_DEFINITION_DISPLAY_OPTION:
				return convertAccessDefinitionDisplayOptionToString(eDataType, instanceValue);
			case ZosPackage.ACCESS_METHOD_TYPE:
				return convertAccessMethodTypeToString(eDataType, instanceValue);
			case ZosPackage.ARCHIVE_ACTION_TYPE:
				return convertArchiveActionTypeToString(eDataType, instanceValue);
			case ZosPackage.ARCHIVE_INDEX_TYPE:
				return convertArchiveIndexTypeToString(eDataType, instanceValue);
			case ZosPackage.COMMIT_DELETE_METHOD:
				return convertCommitDeleteMethodToString(eDataType, instanceValue);
			case ZosPackage.CONVERT_SOURCE_FILE_TYPE:
				return convertConvertSourceFileTypeToString(eDataType, instanceValue);
			case ZosPackage.CONVERT_DESTINATION_FILE_TYPE:
				return convertConvertDestinationFileTypeToString(eDataType, instanceValue);
			case ZosPackage.EDIT_ACCESS:
				return convertEditAccessToString(eDataType, instanceValue);
			case ZosPackage.KEY_SCAN_CHOICE:
				return convertKeyScanChoiceToString(eDataType, instanceValue);
			case ZosPackage.ON_OFF_CHOICE:
				return convertOnOffChoiceToString(eDataType, instanceValue);
			case ZosPackage.PROCESS_REPORT_TYPE:
				return convertProcessReportTypeToString(eDataType, instanceValue);
			case ZosPackage.RELATIONSHIP_STATUS:
				return convertRelationshipStatusToString(eDataType, instanceValue);
			case ZosPackage.RELATIONSHIP_TYPE:
				return convertRelationshipTypeToString(eDataType, instanceValue);
			case ZosPackage.RESOLVE_SEARCH_METHOD:
				return convertResolveSearchMethodToString(eDataType, instanceValue);
			case ZosPackage.SECURITY_TYPE:
				return convertSecurityTypeToString(eDataType, instanceValue);
			case ZosPackage.SHARE_STATUS:
				return convertShareStatusToString(eDataType, instanceValue);
			case ZosPackage.SOURCE_EXPRESSION_TYPE:
				return convertSourceExpressionTypeToString(eDataType, instanceValue);
			case ZosPackage.TABLE_MAP_ENTRY_PROCESSING_MODE:
				return convertTableMapEntryProcessingModeToString(eDataType, instanceValue);
			case ZosPackage.TABLE_MAP_SOURCE_TYPE:
				return convertTableMapSourceTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each create method below returns a new, uncontained instance with no features set. Any
	 * defaults come from the implementation class's own constructor. The caller must add the
	 * object to a containment reference or resource for it to be saved.
	 */
	public AccessDefinition createAccessDefinition() {
		AccessDefinitionImpl accessDefinition = new AccessDefinitionImpl();
		return accessDefinition;
	}

	public AccessDefinitionColumn createAccessDefinitionColumn() {
		AccessDefinitionColumnImpl accessDefinitionColumn = new AccessDefinitionColumnImpl();
		return accessDefinitionColumn;
	}

	public AccessDefinitionRelationship createAccessDefinitionRelationship() {
		AccessDefinitionRelationshipImpl accessDefinitionRelationship = new AccessDefinitionRelationshipImpl();
		return accessDefinitionRelationship;
	}

	public AccessDefinitionTable createAccessDefinitionTable() {
		AccessDefinitionTableImpl accessDefinitionTable = new AccessDefinitionTableImpl();
		return accessDefinitionTable;
	}

	public AccessDefinitionVariable createAccessDefinitionVariable() {
		AccessDefinitionVariableImpl accessDefinitionVariable = new AccessDefinitionVariableImpl();
		return accessDefinitionVariable;
	}

	public AccessMethod createAccessMethod() {
		AccessMethodImpl accessMethod = new AccessMethodImpl();
		return accessMethod;
	}

	public ArchiveAction createArchiveAction() {
		ArchiveActionImpl archiveAction = new ArchiveActionImpl();
		return archiveAction;
	}

	public ArchiveRequest createArchiveRequest() {
		ArchiveRequestImpl archiveRequest = new ArchiveRequestImpl();
		return archiveRequest;
	}

	public ColumnMap createColumnMap() {
		ColumnMapImpl columnMap = new ColumnMapImpl();
		return columnMap;
	}

	public ColumnMapEntryAssignment createColumnMapEntryAssignment() {
		ColumnMapEntryAssignmentImpl columnMapEntryAssignment = new ColumnMapEntryAssignmentImpl();
		return columnMapEntryAssignment;
	}

	public ConvertRequest createConvertRequest() {
		ConvertRequestImpl convertRequest = new ConvertRequestImpl();
		return convertRequest;
	}

	/**
	 * Same pattern as the other create methods: a fresh CSVSettingsImpl with nothing set, returned
	 * through its interface type.
	 */
	public CSVSettings createCSVSettings() {
		CSVSettingsImpl cSVSettings = new CSVSettingsImpl();
		return cSVSettings;
	}

	public CSVTable createCSVTable() {
		CSVTableImpl cSVTable = new CSVTableImpl();
		return cSVTable;
	}

	public DeleteRequest createDeleteRequest() {
		DeleteRequestImpl deleteRequest = new DeleteRequestImpl();
		return deleteRequest;
	}

	public ExtractRequest createExtractRequest() {
		ExtractRequestImpl extractRequest = new ExtractRequestImpl();
		return extractRequest;
	}

	public InsertRequest createInsertRequest() {
		InsertRequestImpl insertRequest = new InsertRequestImpl();
		return insertRequest;
	}

	public LoadRequest createLoadRequest() {
		LoadRequestImpl loadRequest = new LoadRequestImpl();
		return loadRequest;
	}

	public PrimaryKey createPrimaryKey() {
		PrimaryKeyImpl primaryKey = new PrimaryKeyImpl();
		return primaryKey;
	}

	public Relationship createRelationship() {
		RelationshipImpl relationship = new RelationshipImpl();
		return relationship;
	}

	public RestoreRequest createRestoreRequest() {
		RestoreRequestImpl restoreRequest = new RestoreRequestImpl();
		return restoreRequest;
	}

	public SelectionCriteria createSelectionCriteria() {
		SelectionCriteriaImpl selectionCriteria = new SelectionCriteriaImpl();
		return selectionCriteria;
	}

	public SelectionCriteriaColumn createSelectionCriteriaColumn() {
		SelectionCriteriaColumnImpl selectionCriteriaColumn = new SelectionCriteriaColumnImpl();
		return selectionCriteriaColumn;
	}

	public SelectionCriteriaTable createSelectionCriteriaTable() {
		SelectionCriteriaTableImpl selectionCriteriaTable = new SelectionCriteriaTableImpl();
		return selectionCriteriaTable;
	}

	public TableMap createTableMap() {
		TableMapImpl tableMap = new TableMapImpl();
		return tableMap;
	}

	/**
	 * TableAssignment is the last class listed in create. A class added to the package needs both
	 * a method like this one and a case in that switch.
	 */
	public TableAssignment createTableAssignment() {
		TableAssignmentImpl tableAssignment = new TableAssignmentImpl();
		return tableAssignment;
	}

	/**
	 * Looks up the enumerator whose literal equals initialValue. The eDataType argument is used
	 * only to name the type in the error message. Unlike a bare get(String) call, a failed lookup
	 * never returns null here: it raises IllegalArgumentException naming both the rejected text
	 * and the data type.
	 */
	public AccessDefinitionDisplayOption createAccessDefinitionDisplayOptionFromString(EDataType eDataType, String initialValue) {
		AccessDefinitionDisplayOption result = AccessDefinitionDisplayOption.get(initialValue);
		// A string that matches no literal, for example one differing only in case if get compares
		// exactly, causes an exception. This rejects the whole value during loading instead of
		// leaving the attribute unset.
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null passes through as null, so an unset attribute produces no text. Any other object is
	 * turned into text by its own toString, with no type check. Round-tripping through
	 * createAccessDefinitionDisplayOptionFromString therefore needs toString to return the literal
	 * that get(String) matches.
	 */
	public String convertAccessDefinitionDisplayOptionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Same lookup-or-throw rule as the display-option helper, applied to AccessMethodType. It
	 * never returns null.
	 */
	public AccessMethodType createAccessMethodTypeFromString(EDataType eDataType, String initialValue) {
		AccessMethodType result = AccessMethodType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null in, null out. Otherwise the value's toString is returned unchecked, so any object is
	 * accepted here even if it is not an AccessMethodType.
	 */
	public String convertAccessMethodTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ArchiveActionType createArchiveActionTypeFromString(EDataType eDataType, String initialValue) {
		ArchiveActionType result = ArchiveActionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertArchiveActionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * ArchiveIndexType parsing. Text that get(String) cannot map to an enumerator is reported with
	 * the data type's name, which identifies which attribute failed to load.
	 */
	public ArchiveIndexType createArchiveIndexTypeFromString(EDataType eDataType, String initialValue) {
		ArchiveIndexType result = ArchiveIndexType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertArchiveIndexTypeToString(EDataType eDataType, Object instanceValue) {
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

	/**
	 * The source and destination file-type helpers are separate pairs that call different
	 * enumerations. Text valid for ConvertSourceFileType is only accepted here if
	 * ConvertSourceFileType.get also recognises it.
	 */
	public ConvertSourceFileType createConvertSourceFileTypeFromString(EDataType eDataType, String initialValue) {
		ConvertSourceFileType result = ConvertSourceFileType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertConvertSourceFileTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Parses destination file types with ConvertDestinationFileType.get. It does not fall back to
	 * the source-type enumeration when the lookup fails.
	 */
	public ConvertDestinationFileType createConvertDestinationFileTypeFromString(EDataType eDataType, String initialValue) {
		ConvertDestinationFileType result = ConvertDestinationFileType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertConvertDestinationFileTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public EditAccess createEditAccessFromString(EDataType eDataType, String initialValue) {
		EditAccess result = EditAccess.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertEditAccessToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * KeyScanChoice parsing follows the same rule. An empty string is treated like any other text
	 * and succeeds only if get(String) maps it to an enumerator.
	 */
	public KeyScanChoice createKeyScanChoiceFromString(EDataType eDataType, String initialValue) {
		KeyScanChoice result = KeyScanChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertKeyScanChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * OnOffChoice parsing. The result is a single enumerator instance returned by get, not a new
	 * object, so callers may compare results by identity.
	 */
	public OnOffChoice createOnOffChoiceFromString(EDataType eDataType, String initialValue) {
		OnOffChoice result = OnOffChoice.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertOnOffChoiceToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ProcessReportType createProcessReportTypeFromString(EDataType eDataType, String initialValue) {
		ProcessReportType result = ProcessReportType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertProcessReportTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * RelationshipStatus and RelationshipType below are distinct enumerations with separate
	 * lookups. Text accepted by one is not thereby accepted by the other.
	 */
	public RelationshipStatus createRelationshipStatusFromString(EDataType eDataType, String initialValue) {
		RelationshipStatus result = RelationshipStatus.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertRelationshipStatusToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public RelationshipType createRelationshipTypeFromString(EDataType eDataType, String initialValue) {
		RelationshipType result = RelationshipType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertRelationshipTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ResolveSearchMethod createResolveSearchMethodFromString(EDataType eDataType, String initialValue) {
		ResolveSearchMethod result = ResolveSearchMethod.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertResolveSearchMethodToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * SecurityType parsing. A failure throws IllegalArgumentException, which is unchecked, so
	 * callers that load user-edited text must catch it themselves.
	 */
	public SecurityType createSecurityTypeFromString(EDataType eDataType, String initialValue) {
		SecurityType result = SecurityType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSecurityTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ShareStatus createShareStatusFromString(EDataType eDataType, String initialValue) {
		ShareStatus result = ShareStatus.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertShareStatusToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public SourceExpressionType createSourceExpressionTypeFromString(EDataType eDataType, String initialValue) {
		SourceExpressionType result = SourceExpressionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSourceExpressionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * TableMapEntryProcessingMode parsing uses the same lookup-or-throw rule. The error text
	 * quotes initialValue exactly as passed in, including any surrounding spaces.
	 */
	public TableMapEntryProcessingMode createTableMapEntryProcessingModeFromString(EDataType eDataType, String initialValue) {
		TableMapEntryProcessingMode result = TableMapEntryProcessingMode.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTableMapEntryProcessingModeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Last enumeration handled by the factory. A new enumeration needs a helper pair like this one
	 * plus a case in both createFromString and convertToString.
	 */
	public TableMapSourceType createTableMapSourceTypeFromString(EDataType eDataType, String initialValue) {
		TableMapSourceType result = TableMapSourceType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null in, null out. Otherwise toString of the given value is returned, matching every other
	 * ToString helper in this class.
	 */
	public String convertTableMapSourceTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Casts whatever package this factory is attached to. Before attachment, getEPackage has
	 * nothing to return, so the result is null rather than ZosPackage.eINSTANCE.
	 */
	public ZosPackage getZosPackage() {
		return (ZosPackage)getEPackage();
	}

	/**
	 * Returns the static package singleton directly. It needs no factory instance and does not
	 * depend on which package this factory is attached to, unlike getZosPackage above.
	 */
	@Deprecated
	public static ZosPackage getPackage() {
		return ZosPackage.eINSTANCE;
	}

}
