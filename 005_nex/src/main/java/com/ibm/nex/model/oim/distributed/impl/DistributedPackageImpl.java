/*
 * Builds the Ecore metadata for the distributed request model: fifty-nine EClasses and thirty-six
 * EEnums describing request settings, access definitions, table and column maps, calendars,
 * currency and aging options, database aliases and restore entries. The static init method makes
 * one instance and runs two passes over it and five related packages: createPackageContents makes
 * unnamed class, feature and enum shells with fixed numeric IDs, then initializePackageContents
 * names and types them, links supertypes and adds enum literals. The package is then frozen and
 * registered. The many getters return those shells by position in each class's feature list, so
 * their indexes must stay in step with the order of the create calls.
 */
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.OIMPackage;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.convert.ConvertPackage;
import com.ibm.nex.model.oim.distributed.convert.impl.ConvertPackageImpl;
import com.ibm.nex.model.oim.distributed.load.LoadPackage;
import com.ibm.nex.model.oim.distributed.load.impl.LoadPackageImpl;
import com.ibm.nex.model.oim.impl.OIMPackageImpl;
import com.ibm.nex.model.oim.zos.ZosPackage;
import com.ibm.nex.model.oim.zos.impl.ZosPackageImpl;

import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.AbstractExtractRequest;
import com.ibm.nex.model.oim.distributed.AbstractTableMapBasedRequest;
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
import org.eclipse.emf.ecore.EcorePackage;

/**
 * Holds one EClass or EEnum field per classifier. The fields start null and only
 * createPackageContents assigns them, so before that pass a classifier getter returns null and a
 * feature getter throws a NullPointerException when it reads the feature list of a null class. The
 * constructor is private, and init is where the one instance is made, reused or returned from the
 * registry.
 */
public class DistributedPackageImpl extends EPackageImpl implements DistributedPackage {
	/**
	 * Classifier 0, the first shell created. Its own features get IDs 11 to 46, and the getters
	 * below read them back as list indexes 0 to 35.
	 */
	private EClass abstractExtractRequestEClass = null;

	/**
	 * Classifier 1. Once initializePackageContents links the supertypes it becomes the parent of
	 * the extract, table-map-based, delete and restore request classes, and it is itself a subtype
	 * of the OIM Request class.
	 */
	private EClass abstractDistributedRequestEClass = null;

	/**
	 * Classifier 2. It is the shared parent of the convert, insert and load request classes, and
	 * holds a table map name alongside an optional contained local table map.
	 */
	private EClass abstractTableMapBasedRequestEClass = null;

	/**
	 * Classifier 3. Its own feature IDs start at 10, not the 9 used by the classes that extend
	 * only the OIM object, because its supertype is the OIM abstract access definition.
	 */
	private EClass accessDefinitionEClass = null;

	/**
	 * Classifier 4. Each instance is contained in the relationships list of an AccessDefinition.
	 */
	private EClass accessDefinitionRelationshipEClass = null;

	/**
	 * Classifier 5. Each instance is contained in the columns list of an
	 * AccessDefinitionRelationship.
	 */
	private EClass accessDefinitionRelationshipColumnEClass = null;

	/**
	 * Classifier 6. Each instance is contained in the accessStrategyList of a DeleteRequest.
	 */
	private EClass accessStrategyEClass = null;

	/**
	 * Classifier 7. The convert, insert and load request classes each hold two separate contained
	 * Aging values, one through functionAging and one through globalAging.
	 */
	private EClass agingEClass = null;

	/**
	 * Classifier 8. ArchiveAction lists are contained by four owners: AccessDefinition, Table,
	 * TableAssignment and TableMap.
	 */
	private EClass archiveActionEClass = null;

	/**
	 * Classifier 9. Each instance holds a single many-valued list of column names and is contained
	 * by Table through archiveIndexes.
	 */
	private EClass archiveIndexEClass = null;

	/**
	 * Classifier 10. It extends AbstractExtractRequest, so its first own feature ID is 47, just
	 * past that parent's range of 11 to 46.
	 */
	private EClass archiveRequestEClass = null;

	/**
	 * Classifier 11. Calendar is one of three classes, with ColumnMapProcedure and Currency, that
	 * are given both the OIM object and the OIM root object as supertypes.
	 */
	private EClass calendarEClass = null;

	/**
	 * Classifier 12. A Calendar refers to these through a non-containment dates list, so they must
	 * be owned somewhere else.
	 */
	private EClass calendarDateEClass = null;

	/**
	 * Classifier 13. A Calendar may refer to at most 12 of these through its months reference.
	 */
	private EClass calendarMonthNameDataEClass = null;

	/**
	 * Classifier 14. Its three features are created in the order avoidDates, searchDates,
	 * adjustment, although their getters appear in this class in a different order.
	 */
	private EClass calendarRuleEClass = null;

	/**
	 * Classifier 15. Column entries are contained by Table through its columns reference.
	 */
	private EClass columnEClass = null;

	/**
	 * Classifier 16. A ColumnMap must hold at least one ColumnMapEntryAssignment, because
	 * columnAssignments is declared with a lower bound of 1.
	 */
	private EClass columnMapEClass = null;

	/**
	 * Classifier 17. Its own IDs start at 11 because its supertype is the OIM ColumnAssignment
	 * rather than the plain OIM object.
	 */
	private EClass columnMapEntryAssignmentEClass = null;

	/**
	 * Classifier 18. It carries one string attribute, procedureText, and is also an OIM root
	 * object.
	 */
	private EClass columnMapProcedureEClass = null;

	/**
	 * Classifier 19. It can be used as a request of its own or as the contained
	 * localConvertRequest of an ExtractRequest.
	 */
	private EClass convertRequestEClass = null;

	/**
	 * Classifier 20. It is contained at most once in a ConvertRequest through csvSettings, and it
	 * requires at least one CSVTable.
	 */
	private EClass csvSettingsEClass = null;

	/**
	 * Classifier 21. A CSVTable requires at least one CSVColumn through its columns reference.
	 */
	private EClass csvTableEClass = null;

	/**
	 * Classifier 22. It holds one EInt attribute, position.
	 */
	private EClass csvColumnEClass = null;

	/**
	 * Classifier 23. Its five references are all non-containment and resolve proxies, so a
	 * Currency does not own its date ranges or type tables.
	 */
	private EClass currencyEClass = null;

	/**
	 * Classifier 24. It holds a date pair and a non-containment list of CurrencyRate.
	 */
	private EClass currencyDateRangeEClass = null;

	/**
	 * Classifier 25. The convert, insert and load requests each contain one through their
	 * currencyOptions reference.
	 */
	private EClass currencyOptionsEClass = null;

	/**
	 * Classifier 26. Its rate attribute is the only EFloat in this package.
	 */
	private EClass currencyRateEClass = null;

	/**
	 * Classifier 27. Currency refers to these from four separate lists, typeTable1 to typeTable4.
	 */
	private EClass currencyTypeEClass = null;

	/**
	 * Classifier 28. AbstractExtractRequest contains these in objectList.
	 */
	private EClass databaseObjectEClass = null;

	/**
	 * Classifier 29. With 28 attributes and no references it is the widest class here apart from
	 * the abstract extract request.
	 */
	private EClass dbAliasEClass = null;

	/**
	 * Classifier 30. It can be a request of its own and can also be contained by ArchiveRequest
	 * through deleteRequest.
	 */
	private EClass deleteRequestEClass = null;

	/**
	 * Classifier 31. InsertRequest contains one through fileAttachmentDirectoryMap.
	 */
	private EClass directoryMapEClass = null;

	/**
	 * Classifier 32. It declares no features of its own; everything it has comes from the OIM
	 * abstract assignment supertype.
	 */
	private EClass directoryMapAssignmentEClass = null;

	/**
	 * Classifier 33. EmailNotifySettings contains a list of these.
	 */
	private EClass emailNotifyEntryEClass = null;

	/**
	 * Classifier 34. Every request that extends AbstractDistributedRequest can contain one.
	 */
	private EClass emailNotifySettingsEClass = null;

	/**
	 * Classifier 35. It shares the numbering from 47 with ArchiveRequest, because both extend
	 * AbstractExtractRequest.
	 */
	private EClass extractRequestEClass = null;

	/**
	 * Classifier 36. Table contains a list of these through fileAttachments.
	 */
	private EClass fileAttachmentEClass = null;

	/**
	 * Classifier 37. Its own IDs start at 17, after the six features of
	 * AbstractTableMapBasedRequest on top of the eleven of its parent.
	 */
	private EClass insertRequestEClass = null;

	/**
	 * Classifier 38. InsertRequest contains a list of these through tableSettings.
	 */
	private EClass insertTableSettingsEClass = null;

	/**
	 * Classifier 39. It extends AbstractTableMapBasedRequest, like the convert and insert
	 * requests, and so also numbers its own features from 17.
	 */
	private EClass loadRequestEClass = null;

	/**
	 * Classifier 40. Like DirectoryMapAssignment it declares no own features, and TableMap uses it
	 * for eleven separate lists.
	 */
	private EClass objectAssignmentEClass = null;

	/**
	 * Classifier 41. AbstractExtractRequest, AccessDefinition and RestoreRequestFileEntry each
	 * contain one separately through their own pointAndShootState reference.
	 */
	private EClass pointAndShootStateEClass = null;

	/**
	 * Classifier 42. Its supertype is the OIM abstract primary key.
	 */
	private EClass primaryKeyEClass = null;

	/**
	 * Classifier 43. Its supertype is the OIM abstract relationship, and it contains OIM column
	 * assignments.
	 */
	private EClass relationshipEClass = null;

	/**
	 * Classifier 44. The convert, insert and load requests each contain one.
	 */
	private EClass reportOptionsEClass = null;

	/**
	 * Classifier 45. It numbers its own features from 11 as a direct subtype of
	 * AbstractDistributedRequest.
	 */
	private EClass restoreRequestEClass = null;

	/**
	 * Classifier 46. RestoreRequest contains these through fileEntries.
	 */
	private EClass restoreRequestFileEntryEClass = null;

	/**
	 * Classifier 47. RestoreRequest contains these through processorEntries, and each can contain
	 * a whole request.
	 */
	private EClass restoreRequestProcessorEntryEClass = null;

	/**
	 * Classifier 48. It is used both as RestoreRequest's globalSelectionCriteria and as the
	 * localSelectionCriteria of each file entry.
	 */
	private EClass selectionCriteriaEClass = null;

	/**
	 * Classifier 49. SelectionCriteriaTable contains a list of these.
	 */
	private EClass selectionCriteriaColumnEClass = null;

	/**
	 * Classifier 50. SelectionCriteria contains a list of these through tables.
	 */
	private EClass selectionCriteriaTableEClass = null;

	/**
	 * Classifier 51. Table contains a list of these through sortColumns.
	 */
	private EClass sortColumnEClass = null;

	/**
	 * Classifier 52. It is the table entry of an AccessDefinition, which requires at least one.
	 */
	private EClass tableEClass = null;

	/**
	 * Classifier 53. Its own IDs start at 11, and TableMap contains these through
	 * tableAssignments.
	 */
	private EClass tableAssignmentEClass = null;

	/**
	 * Classifier 54. TableEncryptionSettings contains a list of these.
	 */
	private EClass tableEncryptionEntryEClass = null;

	/**
	 * Classifier 55. AbstractExtractRequest refers to one without containing it.
	 */
	private EClass tableEncryptionSettingsEClass = null;

	/**
	 * Classifier 56. Its 11 attributes are followed by 13 references, and
	 * AbstractTableMapBasedRequest contains one as localTableMap.
	 */
	private EClass tableMapEClass = null;

	/**
	 * Classifier 57. AbstractExtractRequest contains a list of these through tableThresholds.
	 */
	private EClass tableThresholdEClass = null;

	/**
	 * Classifier 58, the last class. The next ID, 59, goes to the first enum.
	 */
	private EClass variableEClass = null;

	/**
	 * Enum classifier 59. Enum IDs continue the class numbering up to 94, in the same order as
	 * these fields.
	 */
	private EEnum accessByRowIdOptionEEnum = null;

	/**
	 * Enum 60. It types AccessStrategy.accessStrategyType.
	 */
	private EEnum accessStrategyTypeEEnum = null;

	/**
	 * Enum 61. initializePackageContents adds its nineteen literals with NULL first, and it types
	 * both action and sameAs of ArchiveAction.
	 */
	private EEnum actionEEnum = null;

	/**
	 * Enum 62. It types Aging.ageType.
	 */
	private EEnum ageTypeEEnum = null;

	/**
	 * Enum 63. It types AccessStrategy.compareRowContents.
	 */
	private EEnum alwaysNeverDefaultChoiceEEnum = null;

	/**
	 * Enum 64. It types the disableTriggers and disableConstraints attributes of InsertRequest.
	 */
	private EEnum alwaysNeverPromptChoiceEEnum = null;

	/**
	 * Enum 65. It types DBAlias.identifierCase.
	 */
	private EEnum caseTypeEEnum = null;

	/**
	 * Enum 66. It types InsertRequest.commitDeleteMethod.
	 */
	private EEnum commitDeleteMethodEEnum = null;

	/**
	 * Enum 67. It types Calendar.adjustmentDirection.
	 */
	private EEnum calendarAdjustmentDirectionEEnum = null;

	/**
	 * Enum 68. It types CalendarDate.dayType.
	 */
	private EEnum calendarDayTypeEEnum = null;

	/**
	 * Enum 69. It is shared by CalendarDate.resolveType and CalendarRule.adjustment.
	 */
	private EEnum calendarAdjustmentTypeEEnum = null;

	/**
	 * Enum 70. It types CalendarDate.reoccurType.
	 */
	private EEnum calendarReoccurTypeEEnum = null;

	/**
	 * Enum 71. It types CalendarDate.whichType.
	 */
	private EEnum calendarWhichTypeEEnum = null;

	/**
	 * Enum 72. It types the compressionModel attribute of AbstractExtractRequest.
	 */
	private EEnum compressionModelEEnum = null;

	/**
	 * Enum 73. It types ConvertRequest.sourceFileType.
	 */
	private EEnum convertSourceFileTypeEEnum = null;

	/**
	 * Enum 74. It types ConvertRequest.destinationFileType and has eight literals, counting NULL.
	 */
	private EEnum convertDestinationFileTypeEEnum = null;

	/**
	 * Enum 75. It types DatabaseObject.type.
	 */
	private EEnum databaseObjectTypeEEnum = null;

	/**
	 * Enum 76. It types DBAlias.databaseType.
	 */
	private EEnum databaseTypeEEnum = null;

	/**
	 * Enum 77. It types DBAlias.indexTablespaceType.
	 */
	private EEnum dbAliasIndexTablespaceTypeEEnum = null;

	/**
	 * Enum 78. It types the alias, synonym and trigger creator ID types of DBAlias.
	 */
	private EEnum dbAliasObjectCreatorIDTypeEEnum = null;

	/**
	 * Enum 79. It types only DBAlias.indexCreatorIDType.
	 */
	private EEnum dbAliasTableCreatorIDTypeEEnum = null;

	/**
	 * Enum 80. It types parentTableAccess and childTableAccess of AccessDefinitionRelationship.
	 */
	private EEnum defaultKeyScanChoiceEEnum = null;

	/**
	 * Enum 81. It types InsertRequest.deleteBeforeInsertMethod.
	 */
	private EEnum deleteBeforeInsertProcessMethodEEnum = null;

	/**
	 * Enum 82. It types DeleteRequest.deleteByRowIdInvalidThresholdAction.
	 */
	private EEnum deleteByRowIdInvalidThresholdActionEEnum = null;

	/**
	 * Enum 83. It types AccessDefinitionRelationship.usage.
	 */
	private EEnum dormantInitialSelectedChoiceEEnum = null;

	/**
	 * Enum 84. It types EmailNotifyEntry.sendType.
	 */
	private EEnum emailSendTypeEEnum = null;

	/**
	 * Enum 85. It types InsertTableSettings.insertMethod, while InsertRequest.insertMethod uses an
	 * OIM enum instead.
	 */
	private EEnum insertTableMethodEEnum = null;

	/**
	 * Enum 86. It types sourceType1 and sourceType2 of TableMap.
	 */
	private EEnum mapSourceTypeEEnum = null;

	/**
	 * Enum 87. It types PointAndShootState.type.
	 */
	private EEnum noneLocalNamedChoiceEEnum = null;

	/**
	 * Enum 88. It types ArchiveAction.onError.
	 */
	private EEnum onErrorEEnum = null;

	/**
	 * Enum 89. It types RestoreRequest.requestSelectionMode.
	 */
	private EEnum restoreProcessSelectionModeEEnum = null;

	/**
	 * Enum 90. It types RestoreRequest.processType.
	 */
	private EEnum restoreProcessTypeEEnum = null;

	/**
	 * Enum 91. It types RestoreRequestFileEntry.selectionCriteriaType.
	 */
	private EEnum selectionCriteriaTypeEEnum = null;

	/**
	 * Enum 92. It types Currency.showCurrencyType.
	 */
	private EEnum showCurrencyTypeEEnum = null;

	/**
	 * Enum 93. It types AccessDefinitionRelationship.status.
	 */
	private EEnum statusEEnum = null;

	/**
	 * Enum 94, the last classifier created. AccessDefinition and TableMap use it with the default
	 * literal "0" rather than "NULL".
	 */
	private EEnum solutionEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package's
	 * namespace URI.
	 * <p>
	 * Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see #init()
	 */
	private DistributedPackageImpl() {
		// Passes the namespace URI and the DistributedFactory singleton to EPackageImpl.
		// initializePackageContents sets the same URI again through setNsURI, so a change to the
		// URI has to be made in both places, as well as in init and the registry calls.
		super("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed", DistributedFactory.eINSTANCE);
	}

	/**
	 * Whether this package has already been initialized.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static DistributedPackage init() {
		// Once the flag is set, later calls skip all building and return whatever the global
		// registry holds under this namespace URI, cast to DistributedPackage. If nothing is
		// registered there yet, the lookup yields null and null is returned.
		if (isInited)
			return (DistributedPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed");

		// Obtain or create and register package
		DistributedPackageImpl theDistributedPackage = (DistributedPackageImpl) (EPackage.Registry.INSTANCE
				.get("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed") instanceof DistributedPackageImpl ? EPackage.Registry.INSTANCE
				.get("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed") : new DistributedPackageImpl());

		// Set before any dependency is touched. A call back into init while the other packages are
		// being created or initialized then takes the early return above instead of building a
		// second instance.
		isInited = true;

		// Initialize simple dependencies
		SQLSchemaPackage.eINSTANCE.eClass();
		// These eClass calls, like the SQLSchemaPackage one above, make each SQL model package
		// exist before this package refers to its types. Only SQLSchemaPackage is looked up again
		// later, for the ObjectExtension supertype of Variable.
		SQLConstraintsPackage.eINSTANCE.eClass();
		SQLDataTypesPackage.eINSTANCE.eClass();
		SQLExpressionsPackage.eINSTANCE.eClass();
		SQLRoutinesPackage.eINSTANCE.eClass();
		SQLStatementsPackage.eINSTANCE.eClass();
		SQLTablesPackage.eINSTANCE.eClass();
		SQLAccessControlPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		OIMPackageImpl theOIMPackage = (OIMPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim") instanceof OIMPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim") : OIMPackage.eINSTANCE);
		// For each interdependent package, an implementation already in the registry is reused,
		// and otherwise that package's eINSTANCE is taken. Holding it as the Impl type gives
		// access to the createPackageContents and initializePackageContents calls below.
		LoadPackageImpl theLoadPackage = (LoadPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load") instanceof LoadPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load") : LoadPackage.eINSTANCE);
		// The convert package is obtained like the load package; both later become subpackages of
		// this one in initializePackageContents.
		ConvertPackageImpl theConvertPackage = (ConvertPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert") instanceof ConvertPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert") : ConvertPackage.eINSTANCE);
		// The Zos package takes part in both passes below but is not nested under this package.
		ZosPackageImpl theZosPackage = (ZosPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos") instanceof ZosPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos") : ZosPackage.eINSTANCE);
		// Written with its full name because the simple name LoadPackageImpl already refers to the
		// distributed load package imported at the top.
		com.ibm.nex.model.oim.zos.load.impl.LoadPackageImpl theZosLoadPackage = (com.ibm.nex.model.oim.zos.load.impl.LoadPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load") instanceof com.ibm.nex.model.oim.zos.load.impl.LoadPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load") : com.ibm.nex.model.oim.zos.load.LoadPackage.eINSTANCE);

		// Create package meta-data objects
		theDistributedPackage.createPackageContents();
		// All six packages get their shells before any is initialized, because one package's
		// initialize pass reads classifiers of another, such as theOIMPackage.getRequest() used as
		// a supertype. Running both passes package by package would hand it null fields.
		theOIMPackage.createPackageContents();
		theLoadPackage.createPackageContents();
		theConvertPackage.createPackageContents();
		theZosPackage.createPackageContents();
		theZosLoadPackage.createPackageContents();

		// Initialize created meta-data
		theDistributedPackage.initializePackageContents();
		// The second pass runs in the same package order. This package's pass is guarded by its
		// own isInitialized flag, so a repeated call does nothing.
		theOIMPackage.initializePackageContents();
		theLoadPackage.initializePackageContents();
		theConvertPackage.initializePackageContents();
		theZosPackage.initializePackageContents();
		theZosLoadPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDistributedPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed",
				theDistributedPackage);
		// The package returned here has been frozen and put into the registry just above, so later
		// init calls take the isInited branch and find it there.
		return theDistributedPackage;
	}

	/**
	 * Returns the shell made by createEClass(0), which is null until createPackageContents has
	 * run.
	 */
	@Override
	public EClass getAbstractExtractRequest() {
		return abstractExtractRequestEClass;
	}

	/**
	 * Index 0 of the class's own features, created with ID 11. Every getter of this class uses
	 * index = feature ID − 11. Reordering the create calls in createPackageContents silently
	 * changes what these getters return, and initializePackageContents would then name and type
	 * the wrong shells.
	 */
	@Override
	public EAttribute getAbstractExtractRequest_AccessDefinitionName() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				0);
	}

	/**
	 * Index 1, ID 12, is made by createEReference, so the cast to EReference holds. If the create
	 * kind and the cast type ever disagree, this line throws ClassCastException.
	 */
	@Override
	public EReference getAbstractExtractRequest_LocalAccessDefinition() {
		return (EReference) abstractExtractRequestEClass.getEStructuralFeatures().get(
				1);
	}

	/**
	 * Index 2, ID 13, is typed by the OIM YesNoChoice enum with the default literal "NULL".
	 */
	@Override
	public EAttribute getAbstractExtractRequest_OverrideAccessDefinitionPointAndShootList() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				2);
	}

	/**
	 * Index 3, ID 14, is a single contained PointAndShootState, the same target class that
	 * AccessDefinition and RestoreRequestFileEntry contain.
	 */
	@Override
	public EReference getAbstractExtractRequest_PointAndShootState() {
		return (EReference) abstractExtractRequestEClass.getEStructuralFeatures().get(
				3);
	}

	/**
	 * Index 4, ID 15, is declared as a single EString with an upper bound of 1, so all name/value
	 * pairs are kept in one string value.
	 */
	@Override
	public EAttribute getAbstractExtractRequest_VariableNameValuePairs() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				4);
	}

	/**
	 * Index 5, ID 16, is a YesNoChoice defaulting to the "NULL" literal.
	 */
	@Override
	public EAttribute getAbstractExtractRequest_AlwaysPromptForVariableValuesAtRunTime() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				5);
	}

	/**
	 * Index 6, ID 17, is a YesNoChoice defaulting to the "NULL" literal.
	 */
	@Override
	public EAttribute getAbstractExtractRequest_IgnoreUnknownObjects() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				6);
	}

	/**
	 * Index 7, ID 18, is the only ELong among this class's attributes, so it can hold counts
	 * beyond the int range that the other numeric features use.
	 */
	@Override
	public EAttribute getAbstractExtractRequest_RowLimit() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				7);
	}

	/**
	 * Index 8, ID 19, is an EInt with no default literal. DeleteRequest declares its own attribute
	 * with the same name and type rather than sharing this one.
	 */
	@Override
	public EAttribute getAbstractExtractRequest_DatabaseConnectionCount() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				8);
	}

	/**
	 * Index 9, ID 20, is a YesNoChoice. The kind of compression is held separately at index 10.
	 */
	@Override
	public EAttribute getAbstractExtractRequest_CompressFile() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				9);
	}

	/**
	 * Index 10, ID 21, is typed by this package's CompressionModel enum (NULL, INLINE, POST)
	 * rather than by a YesNoChoice.
	 */
	@Override
	public EAttribute getAbstractExtractRequest_CompressionModel() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				10);
	}

	/**
	 * Index 11, ID 22, is a YesNoChoice defaulting to "NULL".
	 */
	@Override
	public EAttribute getAbstractExtractRequest_EnableActiveCompression() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				11);
	}

	/**
	 * Index 12, ID 23, is a single EInt that sits beside the per-table list at index 13.
	 */
	@Override
	public EAttribute getAbstractExtractRequest_DefaultTableThreshold() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				12);
	}

	/**
	 * Index 13, ID 24, is many-valued (upper bound -1) and contained. It holds TableThreshold
	 * objects, each with one EInt threshold.
	 */
	@Override
	public EReference getAbstractExtractRequest_TableThresholds() {
		return (EReference) abstractExtractRequestEClass.getEStructuralFeatures().get(
				13);
	}

	/**
	 * Index 14, ID 25. DeleteRequest declares its own attribute with the same name at its index
	 * 12.
	 */
	@Override
	public EAttribute getAbstractExtractRequest_GenerateStatisticalReport() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				14);
	}

	/**
	 * Index 15, ID 26. InsertRequest and LoadRequest declare their own attributes with the same
	 * name, and LoadRequest's is typed by a load package enum.
	 */
	@Override
	public EAttribute getAbstractExtractRequest_ProcessFileAttachments() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				15);
	}

	/**
	 * Indexes 16 to 32 (IDs 27 to 43) are seventeen consecutive YesNoChoice flags, one per kind of
	 * database object, each defaulting to the literal "NULL".
	 */
	@Override
	public EAttribute getAbstractExtractRequest_IncludeAliasesAndSynonyms() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				16);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludeAssemblies() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				17);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludeDefaults() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				18);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludeFunctions() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				19);
	}

	/**
	 * Index 20, ID 31. It sits in the middle of the seventeen object-kind flags, so adding a flag
	 * before it shifts this index.
	 */
	@Override
	public EAttribute getAbstractExtractRequest_IncludeIndexes() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				20);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludeMethods() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				21);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludePackages() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				22);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludePartitionFunctions() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				23);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludePartitionSchemes() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				24);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludePrimaryKeys() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				25);
	}

	/**
	 * Index 26, ID 37, one of the object-kind flags.
	 */
	@Override
	public EAttribute getAbstractExtractRequest_IncludeProcedures() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				26);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludeRelationships() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				27);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludeRules() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				28);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludeSequences() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				29);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludeTriggers() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				30);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludeUserDefinedTypes() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				31);
	}

	/**
	 * Index 32, ID 43, the last of the seventeen object-kind flags.
	 */
	@Override
	public EAttribute getAbstractExtractRequest_IncludeViews() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				32);
	}

	/**
	 * Index 33, ID 44, is a plain EString with no default.
	 */
	@Override
	public EAttribute getAbstractExtractRequest_ObjectDefaultQualifier() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				33);
	}

	/**
	 * Index 34, ID 45, is a contained list of DatabaseObject entries, whose type attribute uses
	 * the DatabaseObjectType enum.
	 */
	@Override
	public EReference getAbstractExtractRequest_ObjectList() {
		return (EReference) abstractExtractRequestEClass.getEStructuralFeatures().get(
				34);
	}

	/**
	 * Index 35, ID 46, the last own feature. Unlike the other references of this class it is
	 * non-containment and resolves proxies, so the settings object has to be owned elsewhere to be
	 * saved by reference.
	 */
	@Override
	public EReference getAbstractExtractRequest_TableEncryptionSettings() {
		return (EReference) abstractExtractRequestEClass.getEStructuralFeatures().get(
				35);
	}

	/**
	 * Classifier 1. Its two own features are IDs 9 and 10.
	 */
	@Override
	public EClass getAbstractDistributedRequest() {
		return abstractDistributedRequestEClass;
	}

	/**
	 * Index 0, ID 9. An attribute named "server" is also declared separately on ColumnMap,
	 * PointAndShootState, RestoreRequestFileEntry and TableMap.
	 */
	@Override
	public EAttribute getAbstractDistributedRequest_Server() {
		return (EAttribute) abstractDistributedRequestEClass.getEStructuralFeatures().get(
				0);
	}

	/**
	 * Index 1, ID 10, is a single contained EmailNotifySettings, inherited by every request class
	 * that extends this one.
	 */
	@Override
	public EReference getAbstractDistributedRequest_EmailNotifySettings() {
		return (EReference) abstractDistributedRequestEClass.getEStructuralFeatures().get(
				1);
	}

	/**
	 * Classifier 2. Its own features are IDs 11 to 16, read back as indexes 0 to 5; the getters
	 * for indexes 4 and 5 appear further down.
	 */
	@Override
	public EClass getAbstractTableMapBasedRequest() {
		return abstractTableMapBasedRequestEClass;
	}

	/**
	 * Index 0, ID 11, is a YesNoChoice defaulting to "NULL".
	 */
	@Override
	public EAttribute getAbstractTableMapBasedRequest_AlwaysShowTableMapBeforeExecution() {
		return (EAttribute) abstractTableMapBasedRequestEClass.getEStructuralFeatures().get(
				0);
	}

	/**
	 * Index 1, ID 12, is an EString holding a table map name.
	 */
	@Override
	public EAttribute getAbstractTableMapBasedRequest_TableMapName() {
		return (EAttribute) abstractTableMapBasedRequestEClass.getEStructuralFeatures().get(
				1);
	}

	/**
	 * Index 2, ID 13, is a contained TableMap and the only reference among this class's six
	 * features.
	 */
	@Override
	public EReference getAbstractTableMapBasedRequest_LocalTableMap() {
		return (EReference) abstractTableMapBasedRequestEClass.getEStructuralFeatures().get(
				2);
	}

	/**
	 * Index 3, ID 14, is an EString. Indexes 4 and 5 are read by getters placed after
	 * DeleteRequest's.
	 */
	@Override
	public EAttribute getAbstractTableMapBasedRequest_SourceFileName() {
		return (EAttribute) abstractTableMapBasedRequestEClass.getEStructuralFeatures().get(
				3);
	}


	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCalendarRule_SearchDates()
	 */
	public EAttribute getCalendarRule_SearchDates() {
		// Index 1 of CalendarRule (ID 10). Index 0 is read by getCalendarRule_AvoidDates much
		// further down. The getters' position in this class has no effect; only the order of the
		// create calls does.
		return (EAttribute)calendarRuleEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCalendarRule_Adjustment()
	 */
	public EAttribute getCalendarRule_Adjustment() {
		// Index 2, ID 11, is typed by CalendarAdjustmentType, the same enum CalendarDate uses for
		// resolveType.
		return (EAttribute)calendarRuleEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumn()
	 */
	public EClass getColumn() {
		// Classifier 15. Its seven attributes are IDs 9 to 15, and it has no references.
		return columnEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumn_Displayed()
	 */
	public EAttribute getColumn_Displayed() {
		// Index 0, ID 9, is a YesNoChoice defaulting to "NULL".
		return (EAttribute)columnEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumn_HeadingDisplay()
	 */
	public EAttribute getColumn_HeadingDisplay() {
		// Index 1, ID 10, is typed by the OIM NameLabelChoice enum.
		return (EAttribute)columnEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumn_HeadingPosition()
	 */
	public EAttribute getColumn_HeadingPosition() {
		// Index 2, ID 11, is typed by the OIM LeftCenterRightChoice enum.
		return (EAttribute)columnEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumn_NativeLOB()
	 */
	public EAttribute getColumn_NativeLOB() {
		// Index 3, ID 12, is a YesNoChoice.
		return (EAttribute)columnEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumn_Extract()
	 */
	public EAttribute getColumn_Extract() {
		// Index 4, ID 13, is a YesNoChoice defaulting to "NULL".
		return (EAttribute)columnEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumn_Association()
	 */
	public EAttribute getColumn_Association() {
		// Index 5, ID 14, is a plain EString.
		return (EAttribute)columnEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumn_Predicate()
	 */
	public EAttribute getColumn_Predicate() {
		// Index 6, ID 15, the last Column feature, is an EString.
		return (EAttribute)columnEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMap()
	 */
	public EClass getColumnMap() {
		// Classifier 16. Its own IDs are 9 to 16, and only the last is a reference.
		return columnMapEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMap_ValidationRule()
	 */
	public EAttribute getColumnMap_ValidationRule() {
		// Index 0, ID 9, is typed by the OIM MoveCompareChoice enum with no default literal given;
		// TableMap.validationRule uses the same type.
		return (EAttribute)columnMapEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMap_Server()
	 */
	public EAttribute getColumnMap_Server() {
		// Index 1, ID 10.
		return (EAttribute)columnMapEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMap_NonExistantDestinationUsesSource()
	 */
	public EAttribute getColumnMap_NonExistantDestinationUsesSource() {
		// Index 2, ID 11, is typed by the OIM TrueFalseChoice rather than YesNoChoice, and
		// defaults to "NULL".
		return (EAttribute)columnMapEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMap_SourceExtractFileName()
	 */
	public EAttribute getColumnMap_SourceExtractFileName() {
		// Index 3, ID 12, is one of the four file and table name strings at indexes 3 to 6.
		return (EAttribute)columnMapEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMap_DestinationExtractFileName()
	 */
	public EAttribute getColumnMap_DestinationExtractFileName() {
		// Index 4, ID 13.
		return (EAttribute)columnMapEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMap_SourceTableName()
	 */
	public EAttribute getColumnMap_SourceTableName() {
		// Index 5, ID 14.
		return (EAttribute)columnMapEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMap_DestinationTableName()
	 */
	public EAttribute getColumnMap_DestinationTableName() {
		// Index 6, ID 15.
		return (EAttribute)columnMapEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMap_ColumnAssignments()
	 */
	public EReference getColumnMap_ColumnAssignments() {
		// Index 7, ID 16, is contained with a lower bound of 1, so a valid ColumnMap holds at
		// least one entry.
		return (EReference)columnMapEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMapEntryAssignment()
	 */
	public EClass getColumnMapEntryAssignment() {
		// Classifier 17. Its own features are IDs 11 and 12.
		return columnMapEntryAssignmentEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMapEntryAssignment_ColumnMapProcedureName()
	 */
	public EAttribute getColumnMapEntryAssignment_ColumnMapProcedureName() {
		// Index 0, ID 11, is an EString naming a procedure.
		return (EAttribute)columnMapEntryAssignmentEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMapEntryAssignment_LocalColumnMapProcedure()
	 */
	public EReference getColumnMapEntryAssignment_LocalColumnMapProcedure() {
		// Index 1, ID 12, is non-containment and resolves proxies. The referenced
		// ColumnMapProcedure is not owned by the assignment.
		return (EReference)columnMapEntryAssignmentEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMapProcedure()
	 */
	public EClass getColumnMapProcedure() {
		// Classifier 18. Its single feature is ID 9.
		return columnMapProcedureEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getColumnMapProcedure_ProcedureText()
	 */
	public EAttribute getColumnMapProcedure_ProcedureText() {
		// Index 0, ID 9, the only feature of the class.
		return (EAttribute)columnMapProcedureEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest()
	 */
	public EClass getConvertRequest() {
		// Classifier 19. Its own IDs are 17 to 33, so every getter here uses index = ID − 17.
		return convertRequestEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_SourceFileType()
	 */
	public EAttribute getConvertRequest_SourceFileType() {
		// Index 0, ID 17. Apart from NULL, the ConvertSourceFileType enum has only EXTRACT and
		// ARCHIVE.
		return (EAttribute)convertRequestEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_OverwriteSourceFile()
	 */
	public EAttribute getConvertRequest_OverwriteSourceFile() {
		// Index 1, ID 18, is a YesNoChoice with no default literal.
		return (EAttribute)convertRequestEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_DestinationFileType()
	 */
	public EAttribute getConvertRequest_DestinationFileType() {
		// Index 2, ID 19, is typed by ConvertDestinationFileType.
		return (EAttribute)convertRequestEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_DestinationFileName()
	 */
	public EAttribute getConvertRequest_DestinationFileName() {
		// Index 3, ID 20, is an EString.
		return (EAttribute)convertRequestEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_ShowCurrencyPage()
	 */
	public EAttribute getConvertRequest_ShowCurrencyPage() {
		// Index 4, ID 21. InsertRequest and LoadRequest each declare their own attribute with the
		// same name.
		return (EAttribute)convertRequestEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_ShowAgingPages()
	 */
	public EAttribute getConvertRequest_ShowAgingPages() {
		// Index 5, ID 22.
		return (EAttribute)convertRequestEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_FunctionAging()
	 */
	public EReference getConvertRequest_FunctionAging() {
		// Index 6, ID 23, is a contained Aging. Index 7 holds a second, independent Aging of the
		// same class.
		return (EReference)convertRequestEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_GlobalAging()
	 */
	public EReference getConvertRequest_GlobalAging() {
		// Index 7, ID 24.
		return (EReference)convertRequestEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_ReportOptions()
	 */
	public EReference getConvertRequest_ReportOptions() {
		// Index 8, ID 25, is a contained ReportOptions.
		return (EReference)convertRequestEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_CurrencyOptions()
	 */
	public EReference getConvertRequest_CurrencyOptions() {
		// Index 9, ID 26, is a contained CurrencyOptions.
		return (EReference)convertRequestEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_CompressDestinationFile()
	 */
	public EAttribute getConvertRequest_CompressDestinationFile() {
		// Index 10, ID 27, is a YesNoChoice.
		return (EAttribute)convertRequestEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_DiscardRowLimit()
	 */
	public EAttribute getConvertRequest_DiscardRowLimit() {
		// Index 11, ID 28, is an EInt. DeleteRequest and InsertRequest declare their own
		// attributes with the same name.
		return (EAttribute)convertRequestEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_IncludeFileAttachments()
	 */
	public EAttribute getConvertRequest_IncludeFileAttachments() {
		// Index 12, ID 29.
		return (EAttribute)convertRequestEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_CsvSettings()
	 */
	public EReference getConvertRequest_CsvSettings() {
		// Index 13, ID 30, is a contained CSVSettings, which itself requires at least one
		// CSVTable.
		return (EReference)convertRequestEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_ExtendedConvertFileInfo()
	 */
	public EReference getConvertRequest_ExtendedConvertFileInfo() {
		// Index 14, ID 31. Its target type comes from the convert subpackage, so that package must
		// be created before this reference is initialized.
		return (EReference)convertRequestEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_UseActions()
	 */
	public EAttribute getConvertRequest_UseActions() {
		// Index 15, ID 32, is a YesNoChoice.
		return (EAttribute)convertRequestEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getConvertRequest_Actions()
	 */
	public EReference getConvertRequest_Actions() {
		// Index 16, ID 33, the last own feature, is a contained list typed by the convert
		// subpackage's ConvertAction.
		return (EReference)convertRequestEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCSVSettings()
	 */
	public EClass getCSVSettings() {
		// Classifier 20. Its features are IDs 9 and 10.
		return csvSettingsEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCSVSettings_StartTableName()
	 */
	public EAttribute getCSVSettings_StartTableName() {
		// Index 0, ID 9.
		return (EAttribute)csvSettingsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCSVSettings_Tables()
	 */
	public EReference getCSVSettings_Tables() {
		// Index 1, ID 10, is contained with a lower bound of 1.
		return (EReference)csvSettingsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCSVTable()
	 */
	public EClass getCSVTable() {
		// Classifier 21. Its features are IDs 9 to 11.
		return csvTableEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCSVTable_ConstraintName()
	 */
	public EAttribute getCSVTable_ConstraintName() {
		// Index 0, ID 9.
		return (EAttribute)csvTableEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCSVTable_ParentName()
	 */
	public EAttribute getCSVTable_ParentName() {
		// Index 1, ID 10.
		return (EAttribute)csvTableEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCSVTable_Columns()
	 */
	public EReference getCSVTable_Columns() {
		// Index 2, ID 11, is contained with a lower bound of 1.
		return (EReference)csvTableEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCSVColumn()
	 */
	public EClass getCSVColumn() {
		// Classifier 22. Its single feature is ID 9.
		return csvColumnEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCSVColumn_Position()
	 */
	public EAttribute getCSVColumn_Position() {
		// Index 0, ID 9, is an EInt.
		return (EAttribute)csvColumnEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrency()
	 */
	public EClass getCurrency() {
		// Classifier 23. Four attributes, IDs 9 to 12, are followed by five references, IDs 13 to
		// 17.
		return currencyEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrency_CenturyPivot()
	 */
	public EAttribute getCurrency_CenturyPivot() {
		// Index 0, ID 9, is an EInt.
		return (EAttribute)currencyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrency_DecimalPlaces()
	 */
	public EAttribute getCurrency_DecimalPlaces() {
		// Index 1, ID 10, is an EInt.
		return (EAttribute)currencyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrency_AllowEditingCurrencyDescriptions()
	 */
	public EAttribute getCurrency_AllowEditingCurrencyDescriptions() {
		// Index 2, ID 11, is a YesNoChoice with no default literal.
		return (EAttribute)currencyEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrency_ShowCurrencyType()
	 */
	public EAttribute getCurrency_ShowCurrencyType() {
		// Index 3, ID 12, is typed by ShowCurrencyType.
		return (EAttribute)currencyEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrency_DateRanges()
	 */
	public EReference getCurrency_DateRanges() {
		// Index 4, ID 13, is non-containment with a lower bound of 1, so a valid Currency refers
		// to at least one date range it does not own.
		return (EReference)currencyEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrency_TypeTable1()
	 */
	public EReference getCurrency_TypeTable1() {
		// Indexes 5 to 8 (IDs 14 to 17) are four parallel non-containment lists of CurrencyType,
		// numbered 1 to 4 and otherwise declared identically.
		return (EReference)currencyEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrency_TypeTable2()
	 */
	public EReference getCurrency_TypeTable2() {
		// Index 6, ID 15.
		return (EReference)currencyEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrency_TypeTable3()
	 */
	public EReference getCurrency_TypeTable3() {
		// Index 7, ID 16.
		return (EReference)currencyEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrency_TypeTable4()
	 */
	public EReference getCurrency_TypeTable4() {
		// Index 8, ID 17, the last Currency feature.
		return (EReference)currencyEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyDateRange()
	 */
	public EClass getCurrencyDateRange() {
		// Classifier 24. Its features are IDs 9 to 11.
		return currencyDateRangeEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyDateRange_FromDate()
	 */
	public EAttribute getCurrencyDateRange_FromDate() {
		// Index 0, ID 9, is an EDate.
		return (EAttribute)currencyDateRangeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyDateRange_ToDate()
	 */
	public EAttribute getCurrencyDateRange_ToDate() {
		// Index 1, ID 10, is an EDate.
		return (EAttribute)currencyDateRangeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyDateRange_Rates()
	 */
	public EReference getCurrencyDateRange_Rates() {
		// Index 2, ID 11, is non-containment and resolves proxies.
		return (EReference)currencyDateRangeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyOptions()
	 */
	public EClass getCurrencyOptions() {
		// Classifier 25. Its five attributes are IDs 9 to 13.
		return currencyOptionsEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyOptions_DefaultTableName()
	 */
	public EAttribute getCurrencyOptions_DefaultTableName() {
		// Index 0, ID 9.
		return (EAttribute)currencyOptionsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyOptions_GlobalTableName()
	 */
	public EAttribute getCurrencyOptions_GlobalTableName() {
		// Index 1, ID 10.
		return (EAttribute)currencyOptionsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyOptions_FromType()
	 */
	public EAttribute getCurrencyOptions_FromType() {
		// Index 2, ID 11, is an EString rather than an enum.
		return (EAttribute)currencyOptionsEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyOptions_ToType()
	 */
	public EAttribute getCurrencyOptions_ToType() {
		// Index 3, ID 12, is an EString.
		return (EAttribute)currencyOptionsEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyOptions_Triang()
	 */
	public EAttribute getCurrencyOptions_Triang() {
		// Index 4, ID 13, is typed by the OIM TrueFalseChoice.
		return (EAttribute)currencyOptionsEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyRate()
	 */
	public EClass getCurrencyRate() {
		// Classifier 26. Its five attributes are IDs 9 to 13.
		return currencyRateEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyRate_FromCurrencyCode()
	 */
	public EAttribute getCurrencyRate_FromCurrencyCode() {
		// Index 0, ID 9.
		return (EAttribute)currencyRateEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyRate_FromDescription()
	 */
	public EAttribute getCurrencyRate_FromDescription() {
		// Index 1, ID 10.
		return (EAttribute)currencyRateEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyRate_ToCurrencyCode()
	 */
	public EAttribute getCurrencyRate_ToCurrencyCode() {
		// Index 2, ID 11.
		return (EAttribute)currencyRateEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyRate_ToDescription()
	 */
	public EAttribute getCurrencyRate_ToDescription() {
		// Index 3, ID 12.
		return (EAttribute)currencyRateEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyRate_Rate()
	 */
	public EAttribute getCurrencyRate_Rate() {
		// Index 4, ID 13, is an EFloat with the default literal "0".
		return (EAttribute)currencyRateEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyType()
	 */
	public EClass getCurrencyType() {
		// Classifier 27. Its features are IDs 9 and 10.
		return currencyTypeEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyType_DatabaseCode()
	 */
	public EAttribute getCurrencyType_DatabaseCode() {
		// Index 0, ID 9.
		return (EAttribute)currencyTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getCurrencyType_CurrencyCode()
	 */
	public EAttribute getCurrencyType_CurrencyCode() {
		// Index 1, ID 10.
		return (EAttribute)currencyTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDatabaseObject()
	 */
	public EClass getDatabaseObject() {
		// Classifier 28. Its single feature is ID 9.
		return databaseObjectEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDatabaseObject_Type()
	 */
	public EAttribute getDatabaseObject_Type() {
		// Index 0, ID 9, is typed by DatabaseObjectType with no default literal.
		return (EAttribute)databaseObjectEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias()
	 */
	public EClass getDBAlias() {
		// Classifier 29. Its 28 attributes are IDs 9 to 36, read back as indexes 0 to 27.
		return dbAliasEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_DatabaseType()
	 */
	public EAttribute getDBAlias_DatabaseType() {
		// Index 0, ID 9, is typed by DatabaseType with the default "NULL".
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_DatabaseVersion()
	 */
	public EAttribute getDBAlias_DatabaseVersion() {
		// Index 1, ID 10, is an EInt with the default literal "0".
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_IdentifierCase()
	 */
	public EAttribute getDBAlias_IdentifierCase() {
		// Index 2, ID 11, is typed by CaseType.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_CodePage()
	 */
	public EAttribute getDBAlias_CodePage() {
		// Index 3, ID 12, is an EInt with the default "0".
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_DelimiterCharacter()
	 */
	public EAttribute getDBAlias_DelimiterCharacter() {
		// Index 4, ID 13, is an EChar.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_DecimalSeparator()
	 */
	public EAttribute getDBAlias_DecimalSeparator() {
		// Index 5, ID 14, is an EChar.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_ConnectionString()
	 */
	public EAttribute getDBAlias_ConnectionString() {
		// Index 6, ID 15, is an EString.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_DatabaseQualifier()
	 */
	public EAttribute getDBAlias_DatabaseQualifier() {
		// Index 7, ID 16.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_AliasCreatorIDType()
	 */
	public EAttribute getDBAlias_AliasCreatorIDType() {
		// Index 8, ID 17, is typed by DBAliasObjectCreatorIDType; the synonym and trigger types at
		// indexes 10 and 12 use the same enum.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_AliasCreatorID()
	 */
	public EAttribute getDBAlias_AliasCreatorID() {
		// Index 9, ID 18.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_SynonymCreatorIDType()
	 */
	public EAttribute getDBAlias_SynonymCreatorIDType() {
		// Index 10, ID 19.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_SynonymCreatorID()
	 */
	public EAttribute getDBAlias_SynonymCreatorID() {
		// Index 11, ID 20.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_TriggerCreatorIDType()
	 */
	public EAttribute getDBAlias_TriggerCreatorIDType() {
		// Index 12, ID 21.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_TriggerCreatorID()
	 */
	public EAttribute getDBAlias_TriggerCreatorID() {
		// Index 13, ID 22.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_StoredProcedureQualifier()
	 */
	public EAttribute getDBAlias_StoredProcedureQualifier() {
		// Index 14, ID 23.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_NetworkServerName()
	 */
	public EAttribute getDBAlias_NetworkServerName() {
		// Index 15, ID 24.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_DatabaseName()
	 */
	public EAttribute getDBAlias_DatabaseName() {
		// Index 16, ID 25.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_UseDefaultDatabase()
	 */
	public EAttribute getDBAlias_UseDefaultDatabase() {
		// Index 17, ID 26, is a YesNoChoice defaulting to "NULL".
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_DefaultTablespace()
	 */
	public EAttribute getDBAlias_DefaultTablespace() {
		// Index 18, ID 27.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_UseDefaultTablespace()
	 */
	public EAttribute getDBAlias_UseDefaultTablespace() {
		// Index 19, ID 28, is a YesNoChoice with no default literal, unlike useDefaultDatabase at
		// index 17.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_TableAllocationPercentage()
	 */
	public EAttribute getDBAlias_TableAllocationPercentage() {
		// Index 20, ID 29, is an EInt defaulting to "0".
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_IndexAllocationPercentage()
	 */
	public EAttribute getDBAlias_IndexAllocationPercentage() {
		// Index 21, ID 30, is an EInt defaulting to "0".
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_IndexCreatorIDType()
	 */
	public EAttribute getDBAlias_IndexCreatorIDType() {
		// Index 22, ID 31. Unlike the other creator ID types it uses DBAliasTableCreatorIDType,
		// whose TABLE literal takes the place of OBJECT.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(22);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_IndexCreatorID()
	 */
	public EAttribute getDBAlias_IndexCreatorID() {
		// Index 23, ID 32.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(23);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_IndexTablespaceType()
	 */
	public EAttribute getDBAlias_IndexTablespaceType() {
		// Index 24, ID 33, is typed by DBAliasIndexTablespaceType.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(24);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_IndexTablespace()
	 */
	public EAttribute getDBAlias_IndexTablespace() {
		// Index 25, ID 34.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(25);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_IsPasswordRequired()
	 */
	public EAttribute getDBAlias_IsPasswordRequired() {
		// Index 26, ID 35, is a YesNoChoice.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(26);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDBAlias_IsUnicodeDatabase()
	 */
	public EAttribute getDBAlias_IsUnicodeDatabase() {
		// Index 27, ID 36, the last DBAlias feature.
		return (EAttribute)dbAliasEClass.getEStructuralFeatures().get(27);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDeleteRequest()
	 */
	public EClass getDeleteRequest() {
		// Classifier 30. Its own IDs are 11 to 28, so index = ID − 11; the getters for indexes 7
		// to 17 appear further down.
		return deleteRequestEClass;
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDeleteRequest_ExtractFileName()
	 */
	public EAttribute getDeleteRequest_ExtractFileName() {
		// Index 0, ID 11.
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDeleteRequest_ControlFileName()
	 */
	public EAttribute getDeleteRequest_ControlFileName() {
		// Index 1, ID 12. AbstractTableMapBasedRequest declares its own attribute with the same
		// name.
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDeleteRequest_DiscardRowLimit()
	 */
	public EAttribute getDeleteRequest_DiscardRowLimit() {
		// Index 2, ID 13.
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDeleteRequest_CommitFrequency()
	 */
	public EAttribute getDeleteRequest_CommitFrequency() {
		// Index 3, ID 14, is an EInt. InsertRequest declares its own attribute with the same name.
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDeleteRequest_DatabaseConnectionCount()
	 */
	public EAttribute getDeleteRequest_DatabaseConnectionCount() {
		// Index 4, ID 15.
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDeleteRequest_LockTables()
	 */
	public EAttribute getDeleteRequest_LockTables() {
		// Index 5, ID 16, is a YesNoChoice.
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @see com.ibm.nex.model.oim.distributed.DistributedPackage#getDeleteRequest_ReviewArchiveDeleteList()
	 */
	public EAttribute getDeleteRequest_ReviewArchiveDeleteList() {
		// Index 6, ID 17.
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(6);
	}


	/**
	 * Index 4 of AbstractTableMapBasedRequest, ID 15, placed here, away from its class's other
	 * getters.
	 */
	public EAttribute getAbstractTableMapBasedRequest_ControlFileName() {
		return (EAttribute)abstractTableMapBasedRequestEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5, ID 16, the last feature of AbstractTableMapBasedRequest.
	 */
	public EAttribute getAbstractTableMapBasedRequest_DeleteControlFileIfSuccessful() {
		return (EAttribute)abstractTableMapBasedRequestEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Classifier 3. Its own IDs are 10 to 23, so index = ID − 10.
	 */
	public EClass getAccessDefinition() {
		return accessDefinitionEClass;
	}

	/**
	 * Index 0, ID 10.
	 */
	public EAttribute getAccessDefinition_DefaultQualifier() {
		return (EAttribute)accessDefinitionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 11. CSVSettings declares its own attribute with the same name.
	 */
	public EAttribute getAccessDefinition_StartTableName() {
		return (EAttribute)accessDefinitionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 12, is a YesNoChoice defaulting to "NULL".
	 */
	public EAttribute getAccessDefinition_DynamicallyAddTables() {
		return (EAttribute)accessDefinitionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 13.
	 */
	public EAttribute getAccessDefinition_ModifySelectionCriteria() {
		return (EAttribute)accessDefinitionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, ID 14.
	 */
	public EAttribute getAccessDefinition_SaveDefinitionChanges() {
		return (EAttribute)accessDefinitionEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5, ID 15.
	 */
	public EAttribute getAccessDefinition_UseNew() {
		return (EAttribute)accessDefinitionEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6, ID 16.
	 */
	public EAttribute getAccessDefinition_UseFastMigration() {
		return (EAttribute)accessDefinitionEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7, ID 17, is a contained PointAndShootState.
	 */
	public EReference getAccessDefinition_PointAndShootState() {
		return (EReference)accessDefinitionEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8, ID 18, is typed by Solution with the default literal "0".
	 */
	public EAttribute getAccessDefinition_Solution() {
		return (EAttribute)accessDefinitionEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Index 9, ID 19, is a contained list of Variable.
	 */
	public EReference getAccessDefinition_Variables() {
		return (EReference)accessDefinitionEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Index 10, ID 20, is contained with a lower bound of 1, so an access definition needs at
	 * least one Table.
	 */
	public EReference getAccessDefinition_Tables() {
		return (EReference)accessDefinitionEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Index 11, ID 21, is a contained list of AccessDefinitionRelationship.
	 */
	public EReference getAccessDefinition_Relationships() {
		return (EReference)accessDefinitionEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Index 12, ID 22, is a contained list of ArchiveAction.
	 */
	public EReference getAccessDefinition_ArchiveActions() {
		return (EReference)accessDefinitionEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Index 13, ID 23, is a many-valued EString attribute rather than a reference.
	 */
	public EAttribute getAccessDefinition_DefaultPaths() {
		return (EAttribute)accessDefinitionEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Classifier 4. Its own IDs are 9 to 22.
	 */
	public EClass getAccessDefinitionRelationship() {
		return accessDefinitionRelationshipEClass;
	}

	/**
	 * Index 0, ID 9, is typed by Status with no default literal. For an EEnum type, EMF then falls
	 * back to the enum's first literal, which here is NULL.
	 */
	public EAttribute getAccessDefinitionRelationship_Status() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10, is typed by DormantInitialSelectedChoice with the default "NULL".
	 */
	public EAttribute getAccessDefinitionRelationship_Usage() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 11, is a YesNoChoice.
	 */
	public EAttribute getAccessDefinitionRelationship_Question1() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 12, is a YesNoChoice.
	 */
	public EAttribute getAccessDefinitionRelationship_Question2() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, ID 13, is an EInt.
	 */
	public EAttribute getAccessDefinitionRelationship_Limit() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5, ID 14, is an EString, not an enum.
	 */
	public EAttribute getAccessDefinitionRelationship_Type() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6, ID 15.
	 */
	public EAttribute getAccessDefinitionRelationship_ParentTableName() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7, ID 16, is typed by DefaultKeyScanChoice. The child side at index 10 uses the same
	 * enum.
	 */
	public EAttribute getAccessDefinitionRelationship_ParentTableAccess() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8, ID 17, is an EInt.
	 */
	public EAttribute getAccessDefinitionRelationship_ParentKeyLimit() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Index 9, ID 18.
	 */
	public EAttribute getAccessDefinitionRelationship_ChildTableName() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Index 10, ID 19.
	 */
	public EAttribute getAccessDefinitionRelationship_ChildTableAccess() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Index 11, ID 20.
	 */
	public EAttribute getAccessDefinitionRelationship_ChildKeyLimit() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Index 12, ID 21, is a contained list of AccessDefinitionRelationshipColumn.
	 */
	public EReference getAccessDefinitionRelationship_Columns() {
		return (EReference)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Index 13, ID 22, is typed by the OIM AndOrChoice.
	 */
	public EAttribute getAccessDefinitionRelationship_IgnoreCriteriaOperator() {
		return (EAttribute)accessDefinitionRelationshipEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Classifier 5. Its features are IDs 9 to 13.
	 */
	public EClass getAccessDefinitionRelationshipColumn() {
		return accessDefinitionRelationshipColumnEClass;
	}

	/**
	 * Index 0, ID 9, is a YesNoChoice.
	 */
	public EAttribute getAccessDefinitionRelationshipColumn_IgnoreNullValue() {
		return (EAttribute)accessDefinitionRelationshipColumnEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10.
	 */
	public EAttribute getAccessDefinitionRelationshipColumn_IgnoreBlankValue() {
		return (EAttribute)accessDefinitionRelationshipColumnEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 11.
	 */
	public EAttribute getAccessDefinitionRelationshipColumn_IgnoreZeroLengthValue() {
		return (EAttribute)accessDefinitionRelationshipColumnEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 12, is a YesNoChoice. The number itself is held at index 4.
	 */
	public EAttribute getAccessDefinitionRelationshipColumn_IgnoreSpecifiedNumber() {
		return (EAttribute)accessDefinitionRelationshipColumnEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, ID 13, is an EString typed through theEcorePackage, not a numeric type.
	 */
	public EAttribute getAccessDefinitionRelationshipColumn_NumberToIgnore() {
		return (EAttribute)accessDefinitionRelationshipColumnEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Classifier 6. Its features are IDs 9 to 13.
	 */
	public EClass getAccessStrategy() {
		return accessStrategyEClass;
	}

	/**
	 * Index 0, ID 9.
	 */
	public EAttribute getAccessStrategy_TableName() {
		return (EAttribute)accessStrategyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10, is typed by AccessStrategyType.
	 */
	public EAttribute getAccessStrategy_AccessStrategyType() {
		return (EAttribute)accessStrategyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 11, is an EInt.
	 */
	public EAttribute getAccessStrategy_KeyLookupLimit() {
		return (EAttribute)accessStrategyEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 12, is typed by AlwaysNeverDefaultChoice, whereas DeleteRequest's attribute with
	 * the same name is a YesNoChoice.
	 */
	public EAttribute getAccessStrategy_CompareRowContents() {
		return (EAttribute)accessStrategyEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, ID 13, is a YesNoChoice with no default literal.
	 */
	public EAttribute getAccessStrategy_IncludeLOBsInCompare() {
		return (EAttribute)accessStrategyEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Classifier 7. Its fifteen attributes are IDs 9 to 23.
	 */
	public EClass getAging() {
		return agingEClass;
	}

	/**
	 * Index 0, ID 9, is typed by AgeType.
	 */
	public EAttribute getAging_AgeType() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10. Indexes 1 to 4 are four EInt amounts.
	 */
	public EAttribute getAging_Years() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 11.
	 */
	public EAttribute getAging_Months() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 12.
	 */
	public EAttribute getAging_Weeks() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, ID 13.
	 */
	public EAttribute getAging_Days() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5, ID 14, is an EInt.
	 */
	public EAttribute getAging_SpecificYear() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6, ID 15, is an EDate.
	 */
	public EAttribute getAging_SpecificDate() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7, ID 16, is an EDate.
	 */
	public EAttribute getAging_TargetStart() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8, ID 17, is an EDate.
	 */
	public EAttribute getAging_TargetEnd() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Index 9, ID 18, is an EInt.
	 */
	public EAttribute getAging_Multiple() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Index 10, ID 19, is an EString.
	 */
	public EAttribute getAging_Rule() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Index 11, ID 20, is an EString naming a calendar rather than a reference to a Calendar
	 * object.
	 */
	public EAttribute getAging_Calendar() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Index 12, ID 21, is an EInt.
	 */
	public EAttribute getAging_Pivot() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Index 13, ID 22, is a YesNoChoice with no default literal.
	 */
	public EAttribute getAging_InvalidDates() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Index 14, ID 23, the last Aging feature.
	 */
	public EAttribute getAging_SkippedDates() {
		return (EAttribute)agingEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Classifier 8. Its features are IDs 9 to 15.
	 */
	public EClass getArchiveAction() {
		return archiveActionEClass;
	}

	/**
	 * Index 0, ID 9, is typed by Action. Index 4 uses the same enum.
	 */
	public EAttribute getArchiveAction_Action() {
		return (EAttribute)archiveActionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10.
	 */
	public EAttribute getArchiveAction_WhereClause() {
		return (EAttribute)archiveActionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 11, is an EString with the default ":".
	 */
	public EAttribute getArchiveAction_Delimiter() {
		return (EAttribute)archiveActionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 12, is an EString with no default.
	 */
	public EAttribute getArchiveAction_AccessDefinitionDelimiter() {
		return (EAttribute)archiveActionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, ID 13.
	 */
	public EAttribute getArchiveAction_SameAs() {
		return (EAttribute)archiveActionEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5, ID 14, is an EString rather than a reference to DBAlias.
	 */
	public EAttribute getArchiveAction_DbAlias() {
		return (EAttribute)archiveActionEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6, ID 15, is typed by OnError.
	 */
	public EAttribute getArchiveAction_OnError() {
		return (EAttribute)archiveActionEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Classifier 9. Its single feature is ID 9.
	 */
	public EClass getArchiveIndex() {
		return archiveIndexEClass;
	}

	/**
	 * Index 0, ID 9, is a many-valued EString.
	 */
	public EAttribute getArchiveIndex_ColumnNames() {
		return (EAttribute)archiveIndexEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Classifier 10. Its own IDs are 47 to 59, so index = ID − 47.
	 */
	public EClass getArchiveRequest() {
		return archiveRequestEClass;
	}

	/**
	 * Index 0, ID 47.
	 */
	public EAttribute getArchiveRequest_ArchiveFileName() {
		return (EAttribute)archiveRequestEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 48.
	 */
	public EAttribute getArchiveRequest_ArchiveIndexFileName() {
		return (EAttribute)archiveRequestEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 49.
	 */
	public EAttribute getArchiveRequest_FileAccessDefinitionName() {
		return (EAttribute)archiveRequestEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 50.
	 */
	public EAttribute getArchiveRequest_GroupName() {
		return (EAttribute)archiveRequestEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, ID 51.
	 */
	public EAttribute getArchiveRequest_StorageProfileName() {
		return (EAttribute)archiveRequestEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5, ID 52, is a YesNoChoice.
	 */
	public EAttribute getArchiveRequest_DeferDeleteAfterArchive() {
		return (EAttribute)archiveRequestEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6, ID 53.
	 */
	public EAttribute getArchiveRequest_ReviewDeleteList() {
		return (EAttribute)archiveRequestEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7, ID 54.
	 */
	public EAttribute getArchiveRequest_CreateReport() {
		return (EAttribute)archiveRequestEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8, ID 55.
	 */
	public EAttribute getArchiveRequest_ReportRequestName() {
		return (EAttribute)archiveRequestEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Index 9, ID 56, is an EString.
	 */
	public EAttribute getArchiveRequest_LocalReportRequestString() {
		return (EAttribute)archiveRequestEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Index 10, ID 57, is a contained DeleteRequest and the only reference of this class.
	 */
	public EReference getArchiveRequest_DeleteRequest() {
		return (EReference)archiveRequestEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Index 11, ID 58, is a many-valued EString.
	 */
	public EAttribute getArchiveRequest_CollectionNames() {
		return (EAttribute)archiveRequestEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Index 12, ID 59, the last ArchiveRequest feature.
	 */
	public EAttribute getArchiveRequest_CompressIndexFile() {
		return (EAttribute)archiveRequestEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Classifier 11. Seven attributes, IDs 9 to 15, are followed by three references, IDs 16 to
	 * 18.
	 */
	public EClass getCalendar() {
		return calendarEClass;
	}

	/**
	 * Index 0, ID 9.
	 */
	public EAttribute getCalendar_AdjustmentDirection() {
		return (EAttribute)calendarEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10, is an EBoolean, while the day itself is the EInt at index 2.
	 */
	public EAttribute getCalendar_WeekendDay1Exists() {
		return (EAttribute)calendarEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 11.
	 */
	public EAttribute getCalendar_WeekendDay1() {
		return (EAttribute)calendarEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 12, is an EBoolean paired with the EInt at index 4.
	 */
	public EAttribute getCalendar_WeekendDay2Exists() {
		return (EAttribute)calendarEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, ID 13.
	 */
	public EAttribute getCalendar_WeekendDay2() {
		return (EAttribute)calendarEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5, ID 14, is an EChar.
	 */
	public EAttribute getCalendar_DefaultDateSeparator() {
		return (EAttribute)calendarEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6, ID 15, is an EInt.
	 */
	public EAttribute getCalendar_DefaultYear() {
		return (EAttribute)calendarEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7, ID 16, is non-containment with an upper bound of 12.
	 */
	public EReference getCalendar_Months() {
		return (EReference)calendarEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8, ID 17, is non-containment.
	 */
	public EReference getCalendar_Dates() {
		return (EReference)calendarEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Index 9, ID 18, is non-containment.
	 */
	public EReference getCalendar_Rules() {
		return (EReference)calendarEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Classifier 12. Its fourteen attributes are IDs 9 to 22.
	 */
	public EClass getCalendarDate() {
		return calendarDateEClass;
	}

	/**
	 * Index 0, ID 9, is typed by CalendarDayType.
	 */
	public EAttribute getCalendarDate_DayType() {
		return (EAttribute)calendarDateEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10, is an EInt.
	 */
	public EAttribute getCalendarDate_DayOfWeek() {
		return (EAttribute)calendarDateEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 11, is typed by CalendarWhichType.
	 */
	public EAttribute getCalendarDate_WhichType() {
		return (EAttribute)calendarDateEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 12.
	 */
	public EAttribute getCalendarDate_WhichValue() {
		return (EAttribute)calendarDateEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, ID 13.
	 */
	public EAttribute getCalendarDate_Offset() {
		return (EAttribute)calendarDateEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5, ID 14.
	 */
	public EAttribute getCalendarDate_Duration() {
		return (EAttribute)calendarDateEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6, ID 15, is a YesNoChoice defaulting to "NULL".
	 */
	public EAttribute getCalendarDate_AbsorbDate() {
		return (EAttribute)calendarDateEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7, ID 16, is typed by CalendarAdjustmentType.
	 */
	public EAttribute getCalendarDate_ResolveType() {
		return (EAttribute)calendarDateEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8, ID 17, is an EString, while the start year at index 9 is an EInt.
	 */
	public EAttribute getCalendarDate_ReoccurStartMonth() {
		return (EAttribute)calendarDateEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Index 9, ID 18.
	 */
	public EAttribute getCalendarDate_ReoccurStartYear() {
		return (EAttribute)calendarDateEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Index 10, ID 19, is typed by CalendarReoccurType.
	 */
	public EAttribute getCalendarDate_ReoccurType() {
		return (EAttribute)calendarDateEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Index 11, ID 20.
	 */
	public EAttribute getCalendarDate_ReoccurValue() {
		return (EAttribute)calendarDateEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Index 12, ID 21, is an EBoolean paired with the EDate at index 13.
	 */
	public EAttribute getCalendarDate_ReoccurEndDateExists() {
		return (EAttribute)calendarDateEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Index 13, ID 22, the last CalendarDate feature.
	 */
	public EAttribute getCalendarDate_ReoccurEndDate() {
		return (EAttribute)calendarDateEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Classifier 13. Its single feature is ID 9.
	 */
	public EClass getCalendarMonthNameData() {
		return calendarMonthNameDataEClass;
	}

	/**
	 * Index 0, ID 9.
	 */
	public EAttribute getCalendarMonthNameData_LongName() {
		return (EAttribute)calendarMonthNameDataEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Classifier 14. Its features are IDs 9 to 11.
	 */
	public EClass getCalendarRule() {
		return calendarRuleEClass;
	}

	/**
	 * Index 0, ID 9, is a many-valued EString; searchDates at index 1 has the same shape.
	 */
	public EAttribute getCalendarRule_AvoidDates() {
		return (EAttribute)calendarRuleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 7 of DeleteRequest, ID 18, continuing the getters for indexes 0 to 6 above.
	 */
	public EAttribute getDeleteRequest_DeleteControlFileIfSuccessful() {
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8, ID 19.
	 */
	public EAttribute getDeleteRequest_IsSourceFileArchive() {
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Index 9, ID 20.
	 */
	public EAttribute getDeleteRequest_IncludeLOBColumnsInRowComparison() {
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Index 10, ID 21, is a YesNoChoice.
	 */
	public EAttribute getDeleteRequest_CompareRowContents() {
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Index 11, ID 22.
	 */
	public EAttribute getDeleteRequest_VerifyTableStructureInDatabase() {
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Index 12, ID 23.
	 */
	public EAttribute getDeleteRequest_GenerateStatisticalReport() {
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Index 13, ID 24, is a contained list of AccessStrategy and the only reference of this class.
	 */
	public EReference getDeleteRequest_AccessStrategyList() {
		return (EReference)deleteRequestEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Index 14, ID 25.
	 */
	public EAttribute getDeleteRequest_EnableDeleteByRowId() {
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Index 15, ID 26, is an EInt. The action taken is at index 16.
	 */
	public EAttribute getDeleteRequest_DeleteByRowIdInvalidThresholdValue() {
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Index 16, ID 27, is typed by DeleteByRowIdInvalidThresholdAction.
	 */
	public EAttribute getDeleteRequest_DeleteByRowIdInvalidThresholdAction() {
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Index 17, ID 28, the last DeleteRequest feature.
	 */
	public EAttribute getDeleteRequest_ShowDeleteByRowIdPage() {
		return (EAttribute)deleteRequestEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Classifier 31. Its features are IDs 9 and 10.
	 */
	public EClass getDirectoryMap() {
		return directoryMapEClass;
	}

	/**
	 * Index 0, ID 9, is an EString.
	 */
	public EAttribute getDirectoryMap_DefaultDirectory() {
		return (EAttribute)directoryMapEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10, is a contained list of DirectoryMapAssignment.
	 */
	public EReference getDirectoryMap_Entries() {
		return (EReference)directoryMapEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Classifier 32. It has no own features and so no feature getters.
	 */
	public EClass getDirectoryMapAssignment() {
		return directoryMapAssignmentEClass;
	}

	/**
	 * Classifier 33. Its features are IDs 9 and 10.
	 */
	public EClass getEmailNotifyEntry() {
		return emailNotifyEntryEClass;
	}

	/**
	 * Index 0, ID 9, is typed by EmailSendType.
	 */
	public EAttribute getEmailNotifyEntry_SendType() {
		return (EAttribute)emailNotifyEntryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10, is a plain EString.
	 */
	public EAttribute getEmailNotifyEntry_EmailAddress() {
		return (EAttribute)emailNotifyEntryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Classifier 34. Its features are IDs 9 and 10.
	 */
	public EClass getEmailNotifySettings() {
		return emailNotifySettingsEClass;
	}

	/**
	 * Index 0, ID 9, is an EBoolean with the default literal "false".
	 */
	public EAttribute getEmailNotifySettings_SilentModeOnly() {
		return (EAttribute)emailNotifySettingsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10, is a contained list.
	 */
	public EReference getEmailNotifySettings_EmailNotifyEntries() {
		return (EReference)emailNotifySettingsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Classifier 35. Its own IDs are 47 to 53.
	 */
	public EClass getExtractRequest() {
		return extractRequestEClass;
	}

	/**
	 * Index 0, ID 47. DeleteRequest declares its own attribute with the same name.
	 */
	public EAttribute getExtractRequest_ExtractFileName() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 48, is typed by the OIM DataObjectsBothChoice.
	 */
	public EAttribute getExtractRequest_ExtractSourceType() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 49.
	 */
	public EAttribute getExtractRequest_PointAndShootStartTable() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 50, is a name string. The contained alternative is at index 4.
	 */
	public EAttribute getExtractRequest_ConvertRequestName() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, ID 51, is a contained ConvertRequest.
	 */
	public EReference getExtractRequest_LocalConvertRequest() {
		return (EReference)extractRequestEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5, ID 52, is a YesNoChoice with no default literal.
	 */
	public EAttribute getExtractRequest_RunConvertAfterExtract() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6, ID 53, the last ExtractRequest feature.
	 */
	public EAttribute getExtractRequest_DeleteExtractFileIfConvertFails() {
		return (EAttribute)extractRequestEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Classifier 36. Its features are IDs 9 to 15.
	 */
	public EClass getFileAttachment() {
		return fileAttachmentEClass;
	}

	/**
	 * Index 0, ID 9.
	 */
	public EAttribute getFileAttachment_Prefix() {
		return (EAttribute)fileAttachmentEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10.
	 */
	public EAttribute getFileAttachment_Trigger() {
		return (EAttribute)fileAttachmentEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 11.
	 */
	public EAttribute getFileAttachment_Stop() {
		return (EAttribute)fileAttachmentEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 12.
	 */
	public EAttribute getFileAttachment_DeleteFile() {
		return (EAttribute)fileAttachmentEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, ID 13.
	 */
	public EAttribute getFileAttachment_IncludeDefaultPaths() {
		return (EAttribute)fileAttachmentEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5, ID 14, is declared not unique, so the list may hold the same string more than once;
	 * searchPaths at index 6 is declared unique.
	 */
	public EAttribute getFileAttachment_NameParts() {
		return (EAttribute)fileAttachmentEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6, ID 15.
	 */
	public EAttribute getFileAttachment_SearchPaths() {
		return (EAttribute)fileAttachmentEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Classifier 37. Its own IDs are 17 to 34, so index = ID − 17.
	 */
	public EClass getInsertRequest() {
		return insertRequestEClass;
	}

	/**
	 * Index 0, ID 17.
	 */
	public EAttribute getInsertRequest_DiscardRowLimit() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 18.
	 */
	public EAttribute getInsertRequest_CommitFrequency() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 19.
	 */
	public EAttribute getInsertRequest_LockTables() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 20, is typed by the OIM InsertProcessMethod, not this package's
	 * InsertTableMethod.
	 */
	public EAttribute getInsertRequest_InsertMethod() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, ID 21, is typed by DeleteBeforeInsertProcessMethod.
	 */
	public EAttribute getInsertRequest_DeleteBeforeInsertMethod() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5, ID 22, is typed by CommitDeleteMethod.
	 */
	public EAttribute getInsertRequest_CommitDeleteMethod() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6, ID 23.
	 */
	public EAttribute getInsertRequest_AlwaysShowCreateBeforeExecution() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7, ID 24, is typed by AlwaysNeverPromptChoice.
	 */
	public EAttribute getInsertRequest_DisableTriggers() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8, ID 25.
	 */
	public EAttribute getInsertRequest_DisableConstraints() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Index 9, ID 26.
	 */
	public EAttribute getInsertRequest_ShowCurrencyPage() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Index 10, ID 27.
	 */
	public EAttribute getInsertRequest_ShowAgingPages() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Index 11, ID 28, is a YesNoChoice, whereas LoadRequest types its attribute with the same
	 * name by a load package enum.
	 */
	public EAttribute getInsertRequest_ProcessFileAttachments() {
		return (EAttribute)insertRequestEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Index 12, ID 29, the first of six contained references, IDs 29 to 34.
	 */
	public EReference getInsertRequest_FunctionAging() {
		return (EReference)insertRequestEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Index 13, ID 30.
	 */
	public EReference getInsertRequest_GlobalAging() {
		return (EReference)insertRequestEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Index 14, ID 31.
	 */
	public EReference getInsertRequest_ReportOptions() {
		return (EReference)insertRequestEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Index 15, ID 32.
	 */
	public EReference getInsertRequest_CurrencyOptions() {
		return (EReference)insertRequestEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Index 16, ID 33, is a contained list of InsertTableSettings.
	 */
	public EReference getInsertRequest_TableSettings() {
		return (EReference)insertRequestEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Index 17, ID 34, is a contained DirectoryMap.
	 */
	public EReference getInsertRequest_FileAttachmentDirectoryMap() {
		return (EReference)insertRequestEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Classifier 38. Its features are IDs 9 and 10.
	 */
	public EClass getInsertTableSettings() {
		return insertTableSettingsEClass;
	}

	/**
	 * Index 0, ID 9, is typed by InsertTableMethod.
	 */
	public EAttribute getInsertTableSettings_InsertMethod() {
		return (EAttribute)insertTableSettingsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10, is a YesNoChoice here, while the InsertRequest attribute with the same name
	 * uses DeleteBeforeInsertProcessMethod.
	 */
	public EAttribute getInsertTableSettings_DeleteBeforeInsertMethod() {
		return (EAttribute)insertTableSettingsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Classifier 39. Its own IDs are 17 to 29.
	 */
	public EClass getLoadRequest() {
		return loadRequestEClass;
	}

	/**
	 * Index 0, ID 17.
	 */
	public EAttribute getLoadRequest_StopOnErrorInLoader() {
		return (EAttribute)loadRequestEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 18.
	 */
	public EAttribute getLoadRequest_StopOnFirstConvertError() {
		return (EAttribute)loadRequestEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 19, is typed by the load subpackage's ProcessingMode.
	 */
	public EAttribute getLoadRequest_ProcessingMode() {
		return (EAttribute)loadRequestEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 20.
	 */
	public EAttribute getLoadRequest_AlwaysShowCreateBeforeExecution() {
		return (EAttribute)loadRequestEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, ID 21.
	 */
	public EAttribute getLoadRequest_AlwaysEstimateResourcesBeforeExecution() {
		return (EAttribute)loadRequestEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5, ID 22.
	 */
	public EAttribute getLoadRequest_ShowCurrencyPage() {
		return (EAttribute)loadRequestEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6, ID 23.
	 */
	public EAttribute getLoadRequest_ShowAgingPages() {
		return (EAttribute)loadRequestEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7, ID 24, is typed by the load subpackage's ProcessFileAttachments enum.
	 */
	public EAttribute getLoadRequest_ProcessFileAttachments() {
		return (EAttribute)loadRequestEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8, ID 25, the first of five contained references.
	 */
	public EReference getLoadRequest_FunctionAging() {
		return (EReference)loadRequestEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Index 9, ID 26.
	 */
	public EReference getLoadRequest_GlobalAging() {
		return (EReference)loadRequestEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Index 10, ID 27.
	 */
	public EReference getLoadRequest_ReportOptions() {
		return (EReference)loadRequestEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Index 11, ID 28.
	 */
	public EReference getLoadRequest_CurrencyOptions() {
		return (EReference)loadRequestEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Index 12, ID 29, is typed by the load package's AbstractLoadDBAlias, with a lower bound of 1
	 * and not unique.
	 */
	public EReference getLoadRequest_DbAliases() {
		return (EReference)loadRequestEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Classifier 40. It has no own features.
	 */
	public EClass getObjectAssignment() {
		return objectAssignmentEClass;
	}

	/**
	 * Classifier 41. Its features are IDs 9 to 12.
	 */
	public EClass getPointAndShootState() {
		return pointAndShootStateEClass;
	}

	/**
	 * Index 0, ID 9, is typed by NoneLocalNamedChoice.
	 */
	public EAttribute getPointAndShootState_Type() {
		return (EAttribute)pointAndShootStateEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10.
	 */
	public EAttribute getPointAndShootState_LocalRowListDefinition() {
		return (EAttribute)pointAndShootStateEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 11.
	 */
	public EAttribute getPointAndShootState_FileName() {
		return (EAttribute)pointAndShootStateEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 12.
	 */
	public EAttribute getPointAndShootState_Server() {
		return (EAttribute)pointAndShootStateEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Classifier 42. Its features are IDs 9 and 10.
	 */
	public EClass getPrimaryKey() {
		return primaryKeyEClass;
	}

	/**
	 * Index 0, ID 9.
	 */
	public EAttribute getPrimaryKey_BaseCreatorID() {
		return (EAttribute)primaryKeyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10, is a many-valued EString.
	 */
	public EAttribute getPrimaryKey_ColumnNames() {
		return (EAttribute)primaryKeyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Classifier 43. Its features are IDs 9 to 12.
	 */
	public EClass getRelationship() {
		return relationshipEClass;
	}

	/**
	 * Index 0, ID 9. The child name comes before the parent name here, the reverse of
	 * AccessDefinitionRelationship.
	 */
	public EAttribute getRelationship_ChildTableName() {
		return (EAttribute)relationshipEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10.
	 */
	public EAttribute getRelationship_ParentTableName() {
		return (EAttribute)relationshipEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 11.
	 */
	public EAttribute getRelationship_BaseCreatorId() {
		return (EAttribute)relationshipEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 12, is a contained list of the OIM ColumnAssignment class.
	 */
	public EReference getRelationship_ColumnAssignments() {
		return (EReference)relationshipEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Classifier 44. Its features are IDs 9 to 14.
	 */
	public EClass getReportOptions() {
		return reportOptionsEClass;
	}

	/**
	 * Index 0, ID 9, is typed by TrueFalseChoice.
	 */
	public EAttribute getReportOptions_ReportErrors() {
		return (EAttribute)reportOptionsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10.
	 */
	public EAttribute getReportOptions_ReportInvalidDates() {
		return (EAttribute)reportOptionsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 11.
	 */
	public EAttribute getReportOptions_ReportSkippedDates() {
		return (EAttribute)reportOptionsEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 12, is an EInt.
	 */
	public EAttribute getReportOptions_MaximumErrorsPerTable() {
		return (EAttribute)reportOptionsEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, ID 13, is an EInt.
	 */
	public EAttribute getReportOptions_MaximumErrorsPerExecution() {
		return (EAttribute)reportOptionsEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5, ID 14.
	 */
	public EAttribute getReportOptions_ReportAgingSummary() {
		return (EAttribute)reportOptionsEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Classifier 45. Its own IDs are 11 to 19.
	 */
	public EClass getRestoreRequest() {
		return restoreRequestEClass;
	}

	/**
	 * Index 0, ID 11, is a contained list of RestoreRequestFileEntry.
	 */
	public EReference getRestoreRequest_FileEntries() {
		return (EReference)restoreRequestEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 12, is typed by RestoreProcessType.
	 */
	public EAttribute getRestoreRequest_ProcessType() {
		return (EAttribute)restoreRequestEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 13, is a contained list.
	 */
	public EReference getRestoreRequest_ProcessorEntries() {
		return (EReference)restoreRequestEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 14.
	 */
	public EAttribute getRestoreRequest_RequestSelectionMode() {
		return (EAttribute)restoreRequestEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, ID 15.
	 */
	public EAttribute getRestoreRequest_AutomaticallyGenerateSubsetFiles() {
		return (EAttribute)restoreRequestEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5, ID 16.
	 */
	public EAttribute getRestoreRequest_CompressSubsetFiles() {
		return (EAttribute)restoreRequestEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6, ID 17.
	 */
	public EAttribute getRestoreRequest_ContinueProcessingIfErrors() {
		return (EAttribute)restoreRequestEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7, ID 18.
	 */
	public EAttribute getRestoreRequest_DeleteSubsetFilesAfterSuccessfulRun() {
		return (EAttribute)restoreRequestEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8, ID 19, is a contained SelectionCriteria.
	 */
	public EReference getRestoreRequest_GlobalSelectionCriteria() {
		return (EReference)restoreRequestEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Classifier 46. Its features are IDs 9 to 20.
	 */
	public EClass getRestoreRequestFileEntry() {
		return restoreRequestFileEntryEClass;
	}

	/**
	 * Index 0, ID 9.
	 */
	public EAttribute getRestoreRequestFileEntry_FileName() {
		return (EAttribute)restoreRequestFileEntryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10, is an EInt.
	 */
	public EAttribute getRestoreRequestFileEntry_FileID() {
		return (EAttribute)restoreRequestFileEntryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 11.
	 */
	public EAttribute getRestoreRequestFileEntry_Server() {
		return (EAttribute)restoreRequestFileEntryEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 12.
	 */
	public EAttribute getRestoreRequestFileEntry_SubsetFileName() {
		return (EAttribute)restoreRequestFileEntryEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, ID 13, is an EInt.
	 */
	public EAttribute getRestoreRequestFileEntry_RestoreRowLimit() {
		return (EAttribute)restoreRequestFileEntryEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5, ID 14, is an EString. The contained AccessDefinition is at index 6.
	 */
	public EAttribute getRestoreRequestFileEntry_OverriddenAccessDefinitionImage() {
		return (EAttribute)restoreRequestFileEntryEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6, ID 15.
	 */
	public EReference getRestoreRequestFileEntry_OverriddenAccessDefinition() {
		return (EReference)restoreRequestFileEntryEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7, ID 16, is typed by TrueFalseChoice.
	 */
	public EAttribute getRestoreRequestFileEntry_RunSubsetOnly() {
		return (EAttribute)restoreRequestFileEntryEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8, ID 17.
	 */
	public EReference getRestoreRequestFileEntry_PointAndShootState() {
		return (EReference)restoreRequestFileEntryEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Index 9, ID 18, is typed by SelectionCriteriaType.
	 */
	public EAttribute getRestoreRequestFileEntry_SelectionCriteriaType() {
		return (EAttribute)restoreRequestFileEntryEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Index 10, ID 19.
	 */
	public EReference getRestoreRequestFileEntry_LocalSelectionCriteria() {
		return (EReference)restoreRequestFileEntryEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Index 11, ID 20, the last feature of this class.
	 */
	public EAttribute getRestoreRequestFileEntry_DeltaFileName() {
		return (EAttribute)restoreRequestFileEntryEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Classifier 47. Its features are IDs 9 to 12.
	 */
	public EClass getRestoreRequestProcessorEntry() {
		return restoreRequestProcessorEntryEClass;
	}

	/**
	 * Index 0, ID 9.
	 */
	public EAttribute getRestoreRequestProcessorEntry_RequestName() {
		return (EAttribute)restoreRequestProcessorEntryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10, is typed by the abstract AbstractDistributedRequest, so it holds an instance
	 * of a concrete request subclass.
	 */
	public EReference getRestoreRequestProcessorEntry_LocalRequest() {
		return (EReference)restoreRequestProcessorEntryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 11.
	 */
	public EAttribute getRestoreRequestProcessorEntry_SelectorValue1() {
		return (EAttribute)restoreRequestProcessorEntryEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 12.
	 */
	public EAttribute getRestoreRequestProcessorEntry_SelectorValue2() {
		return (EAttribute)restoreRequestProcessorEntryEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Classifier 48. Its features are IDs 9 and 10.
	 */
	public EClass getSelectionCriteria() {
		return selectionCriteriaEClass;
	}

	/**
	 * Index 0, ID 9, is typed by AndOrChoice.
	 */
	public EAttribute getSelectionCriteria_TableOperator() {
		return (EAttribute)selectionCriteriaEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10.
	 */
	public EReference getSelectionCriteria_Tables() {
		return (EReference)selectionCriteriaEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Classifier 49. Its features are IDs 9 and 10.
	 */
	public EClass getSelectionCriteriaColumn() {
		return selectionCriteriaColumnEClass;
	}

	/**
	 * Index 0, ID 9, is a plain EString.
	 */
	public EAttribute getSelectionCriteriaColumn_Operator() {
		return (EAttribute)selectionCriteriaColumnEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10.
	 */
	public EAttribute getSelectionCriteriaColumn_Predicate() {
		return (EAttribute)selectionCriteriaColumnEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Classifier 50. Its features are IDs 9 to 11.
	 */
	public EClass getSelectionCriteriaTable() {
		return selectionCriteriaTableEClass;
	}

	/**
	 * Index 0, ID 9.
	 */
	public EAttribute getSelectionCriteriaTable_PredicateOperator() {
		return (EAttribute)selectionCriteriaTableEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10.
	 */
	public EAttribute getSelectionCriteriaTable_WhereClause() {
		return (EAttribute)selectionCriteriaTableEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 11.
	 */
	public EReference getSelectionCriteriaTable_Columns() {
		return (EReference)selectionCriteriaTableEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Classifier 51. Its single feature is ID 9.
	 */
	public EClass getSortColumn() {
		return sortColumnEClass;
	}

	/**
	 * Index 0, ID 9, is typed by the OIM AscendingDescendingChoice.
	 */
	public EAttribute getSortColumn_Order() {
		return (EAttribute)sortColumnEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Classifier 52. Twelve attributes, IDs 9 to 20, are followed by five references, IDs 21 to
	 * 25.
	 */
	public EClass getTable() {
		return tableEClass;
	}

	/**
	 * Index 0, ID 9.
	 */
	public EAttribute getTable_Reference() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10, is an EInt defaulting to "0".
	 */
	public EAttribute getTable_ExtractFrequency() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 11, is an ELong defaulting to "0".
	 */
	public EAttribute getTable_ExtractLimit() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 12.
	 */
	public EAttribute getTable_DeleteAfterArchive() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, ID 13.
	 */
	public EAttribute getTable_ExtractUncommittedRows() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 6, ID 15. Index 5 is read by getTable_DisableDatabaseCipher near the end of the
	 * getters.
	 */
	public EAttribute getTable_PredicateOperator() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7, ID 16, is an EChar.
	 */
	public EAttribute getTable_VariableDelimiter() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8, ID 17.
	 */
	public EAttribute getTable_ColumnsModified() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Index 9, ID 18.
	 */
	public EAttribute getTable_CorrelationName() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Index 10, ID 19, is typed by AccessByRowIdOption.
	 */
	public EAttribute getTable_AccessByRowIdOption() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Index 11, ID 20, the last attribute.
	 */
	public EAttribute getTable_WhereClause() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Index 12, ID 21, the first of five contained lists.
	 */
	public EReference getTable_Columns() {
		return (EReference)tableEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Index 13, ID 22.
	 */
	public EReference getTable_SortColumns() {
		return (EReference)tableEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Index 14, ID 23.
	 */
	public EReference getTable_ArchiveActions() {
		return (EReference)tableEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Index 15, ID 24.
	 */
	public EReference getTable_FileAttachments() {
		return (EReference)tableEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Index 16, ID 25, the last Table feature.
	 */
	public EReference getTable_ArchiveIndexes() {
		return (EReference)tableEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Classifier 53. Its own IDs are 11 to 13.
	 */
	public EClass getTableAssignment() {
		return tableAssignmentEClass;
	}

	/**
	 * Index 0, ID 11.
	 */
	public EAttribute getTableAssignment_ColumnMapName() {
		return (EAttribute)tableAssignmentEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 12, is a contained ColumnMap.
	 */
	public EReference getTableAssignment_LocalColumnMap() {
		return (EReference)tableAssignmentEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 13.
	 */
	public EReference getTableAssignment_ArchiveActions() {
		return (EReference)tableAssignmentEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Classifier 54. Its features are IDs 9 and 10.
	 */
	public EClass getTableEncryptionEntry() {
		return tableEncryptionEntryEClass;
	}

	/**
	 * Index 0, ID 9, is typed by TrueFalseChoice.
	 */
	public EAttribute getTableEncryptionEntry_EncryptionType() {
		return (EAttribute)tableEncryptionEntryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10.
	 */
	public EAttribute getTableEncryptionEntry_QualifiedTableName() {
		return (EAttribute)tableEncryptionEntryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Classifier 55. Its features are IDs 9 to 12.
	 */
	public EClass getTableEncryptionSettings() {
		return tableEncryptionSettingsEClass;
	}

	/**
	 * Index 0, ID 9.
	 */
	public EAttribute getTableEncryptionSettings_EncryptArchiveFile() {
		return (EAttribute)tableEncryptionSettingsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10.
	 */
	public EAttribute getTableEncryptionSettings_EncryptIndexFile() {
		return (EAttribute)tableEncryptionSettingsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 11.
	 */
	public EAttribute getTableEncryptionSettings_EncryptExtractFile() {
		return (EAttribute)tableEncryptionSettingsEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 12, is a contained list.
	 */
	public EReference getTableEncryptionSettings_TableEncryptionEntries() {
		return (EReference)tableEncryptionSettingsEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Classifier 56. Its eleven attributes are indexes 0 to 10 (IDs 9 to 19), and its thirteen
	 * references are indexes 11 to 23 (IDs 20 to 32).
	 */
	public EClass getTableMap() {
		return tableMapEClass;
	}

	/**
	 * Index 0, ID 9.
	 */
	public EAttribute getTableMap_SourceQualifier1() {
		return (EAttribute)tableMapEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10.
	 */
	public EAttribute getTableMap_SourceQualifier2() {
		return (EAttribute)tableMapEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2, ID 11.
	 */
	public EAttribute getTableMap_DefaultColumnMapId() {
		return (EAttribute)tableMapEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, ID 12, is typed by MapSourceType and paired with the value at index 4.
	 */
	public EAttribute getTableMap_SourceType1() {
		return (EAttribute)tableMapEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, ID 13.
	 */
	public EAttribute getTableMap_SourceValue1() {
		return (EAttribute)tableMapEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5, ID 14.
	 */
	public EAttribute getTableMap_SourceType2() {
		return (EAttribute)tableMapEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6, ID 15.
	 */
	public EAttribute getTableMap_SourceValue2() {
		return (EAttribute)tableMapEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7, ID 16.
	 */
	public EAttribute getTableMap_ValidationRule() {
		return (EAttribute)tableMapEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8, ID 17.
	 */
	public EAttribute getTableMap_UseDefaultValuesForUnusedObjects() {
		return (EAttribute)tableMapEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Index 9, ID 18, defaults to the literal "0".
	 */
	public EAttribute getTableMap_Solution() {
		return (EAttribute)tableMapEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Index 10, ID 19, the last attribute.
	 */
	public EAttribute getTableMap_Server() {
		return (EAttribute)tableMapEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Index 11, ID 20, is a contained list of TableAssignment.
	 */
	public EReference getTableMap_TableAssignments() {
		return (EReference)tableMapEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Indexes 12 to 22 (IDs 21 to 31) are eleven contained lists, all typed by ObjectAssignment
	 * and differing only in name.
	 */
	public EReference getTableMap_Assemblies() {
		return (EReference)tableMapEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Index 13, ID 22.
	 */
	public EReference getTableMap_Defaults() {
		return (EReference)tableMapEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Index 14, ID 23.
	 */
	public EReference getTableMap_Functions() {
		return (EReference)tableMapEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Index 15, ID 24.
	 */
	public EReference getTableMap_Packages() {
		return (EReference)tableMapEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Index 16, ID 25.
	 */
	public EReference getTableMap_PartitionFunctions() {
		return (EReference)tableMapEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Index 17, ID 26.
	 */
	public EReference getTableMap_PartitionSchemes() {
		return (EReference)tableMapEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Index 18, ID 27.
	 */
	public EReference getTableMap_Procedures() {
		return (EReference)tableMapEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * Index 19, ID 28.
	 */
	public EReference getTableMap_Rules() {
		return (EReference)tableMapEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * Index 20, ID 29.
	 */
	public EReference getTableMap_Sequences() {
		return (EReference)tableMapEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * Index 21, ID 30.
	 */
	public EReference getTableMap_UserDefinedTypes() {
		return (EReference)tableMapEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * Index 22, ID 31.
	 */
	public EReference getTableMap_Views() {
		return (EReference)tableMapEClass.getEStructuralFeatures().get(22);
	}

	/**
	 * Index 23, ID 32, the last TableMap feature.
	 */
	public EReference getTableMap_ArchiveActions() {
		return (EReference)tableMapEClass.getEStructuralFeatures().get(23);
	}

	/**
	 * Classifier 57. Its single feature is ID 9.
	 */
	public EClass getTableThreshold() {
		return tableThresholdEClass;
	}

	/**
	 * Index 0, ID 9, is an EInt.
	 */
	public EAttribute getTableThreshold_Threshold() {
		return (EAttribute)tableThresholdEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Classifier 58. Its features are IDs 9 and 10.
	 */
	public EClass getVariable() {
		return variableEClass;
	}

	/**
	 * Index 0, ID 9.
	 */
	public EAttribute getVariable_Prompt() {
		return (EAttribute)variableEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1, ID 10.
	 */
	public EAttribute getVariable_DefaultValue() {
		return (EAttribute)variableEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * The enum getters return their fields directly; each is null before createPackageContents and
	 * has no literals until initializePackageContents.
	 */
	public EEnum getAccessByRowIdOption() {
		return accessByRowIdOptionEEnum;
	}

	public EEnum getAccessStrategyType() {
		return accessStrategyTypeEEnum;
	}

	public EEnum getAction() {
		return actionEEnum;
	}

	public EEnum getAgeType() {
		return ageTypeEEnum;
	}

	public EEnum getAlwaysNeverDefaultChoice() {
		return alwaysNeverDefaultChoiceEEnum;
	}

	public EEnum getAlwaysNeverPromptChoice() {
		return alwaysNeverPromptChoiceEEnum;
	}

	public EEnum getCaseType() {
		return caseTypeEEnum;
	}

	public EEnum getCommitDeleteMethod() {
		return commitDeleteMethodEEnum;
	}

	public EEnum getCalendarAdjustmentDirection() {
		return calendarAdjustmentDirectionEEnum;
	}

	public EEnum getCalendarDayType() {
		return calendarDayTypeEEnum;
	}

	public EEnum getCalendarAdjustmentType() {
		return calendarAdjustmentTypeEEnum;
	}

	public EEnum getCalendarReoccurType() {
		return calendarReoccurTypeEEnum;
	}

	public EEnum getCalendarWhichType() {
		return calendarWhichTypeEEnum;
	}

	public EEnum getCompressionModel() {
		return compressionModelEEnum;
	}

	public EEnum getConvertSourceFileType() {
		return convertSourceFileTypeEEnum;
	}

	public EEnum getConvertDestinationFileType() {
		return convertDestinationFileTypeEEnum;
	}

	public EEnum getDatabaseObjectType() {
		return databaseObjectTypeEEnum;
	}

	public EEnum getDatabaseType() {
		return databaseTypeEEnum;
	}

	public EEnum getDBAliasIndexTablespaceType() {
		return dbAliasIndexTablespaceTypeEEnum;
	}

	public EEnum getDBAliasObjectCreatorIDType() {
		return dbAliasObjectCreatorIDTypeEEnum;
	}

	public EEnum getDBAliasTableCreatorIDType() {
		return dbAliasTableCreatorIDTypeEEnum;
	}

	public EEnum getDefaultKeyScanChoice() {
		return defaultKeyScanChoiceEEnum;
	}

	public EEnum getDeleteBeforeInsertProcessMethod() {
		return deleteBeforeInsertProcessMethodEEnum;
	}

	public EEnum getDeleteByRowIdInvalidThresholdAction() {
		return deleteByRowIdInvalidThresholdActionEEnum;
	}

	public EEnum getDormantInitialSelectedChoice() {
		return dormantInitialSelectedChoiceEEnum;
	}

	public EEnum getEmailSendType() {
		return emailSendTypeEEnum;
	}

	public EEnum getInsertTableMethod() {
		return insertTableMethodEEnum;
	}

	public EEnum getMapSourceType() {
		return mapSourceTypeEEnum;
	}

	public EEnum getNoneLocalNamedChoice() {
		return noneLocalNamedChoiceEEnum;
	}

	public EEnum getOnError() {
		return onErrorEEnum;
	}

	public EEnum getRestoreProcessSelectionMode() {
		return restoreProcessSelectionModeEEnum;
	}

	public EEnum getRestoreProcessType() {
		return restoreProcessTypeEEnum;
	}

	public EEnum getSelectionCriteriaType() {
		return selectionCriteriaTypeEEnum;
	}

	public EEnum getShowCurrencyType() {
		return showCurrencyTypeEEnum;
	}

	public EEnum getStatus() {
		return statusEEnum;
	}

	public EEnum getSolution() {
		return solutionEEnum;
	}

	/**
	 * Returns the factory installed by the constructor, cast back to DistributedFactory.
	 */
	public DistributedFactory getDistributedFactory() {
		return (DistributedFactory)getEFactoryInstance();
	}

	/**
	 * Index 5 of Table, ID 14, sits between extractUncommittedRows and predicateOperator.
	 * initializePackageContents fills it in that same position.
	 */
	public EAttribute getTable_DisableDatabaseCipher() {
		return (EAttribute)tableEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Guard for createPackageContents, per instance, so a second call returns at once and leaves
	 * the existing shells in place.
	 */
	private boolean isCreated = false;

	/**
	 * First pass: appends each class and its features, then the enums, giving each a numeric ID.
	 * createEClass appends to this package's classifier list, and createEAttribute and
	 * createEReference append to the owner's feature list, so the call order fixes the indexes the
	 * getters read. Names and types are set later, by initializePackageContents.
	 */
	public void createPackageContents() {
		// Returns before anything else if this pass has already run.
		if (isCreated) return;
		// Set before the first shell is made.
		isCreated = true;

		// Create classes and their features
		abstractExtractRequestEClass = createEClass(0);
		// IDs 11 to 46 here map to getter indexes 0 to 35. Each call's kind, attribute or
		// reference, must match the cast in the matching getter and the init call in
		// initializePackageContents.
		createEAttribute(abstractExtractRequestEClass, 11);
		// A reference at ID 12, matching the EReference cast at getter index 1.
		createEReference(abstractExtractRequestEClass, 12);
		createEAttribute(abstractExtractRequestEClass, 13);
		createEReference(abstractExtractRequestEClass, 14);
		createEAttribute(abstractExtractRequestEClass, 15);
		createEAttribute(abstractExtractRequestEClass, 16);
		createEAttribute(abstractExtractRequestEClass, 17);
		createEAttribute(abstractExtractRequestEClass, 18);
		createEAttribute(abstractExtractRequestEClass, 19);
		createEAttribute(abstractExtractRequestEClass, 20);
		createEAttribute(abstractExtractRequestEClass, 21);
		createEAttribute(abstractExtractRequestEClass, 22);
		createEAttribute(abstractExtractRequestEClass, 23);
		// A reference at ID 24, the tableThresholds list.
		createEReference(abstractExtractRequestEClass, 24);
		createEAttribute(abstractExtractRequestEClass, 25);
		createEAttribute(abstractExtractRequestEClass, 26);
		createEAttribute(abstractExtractRequestEClass, 27);
		createEAttribute(abstractExtractRequestEClass, 28);
		createEAttribute(abstractExtractRequestEClass, 29);
		createEAttribute(abstractExtractRequestEClass, 30);
		createEAttribute(abstractExtractRequestEClass, 31);
		createEAttribute(abstractExtractRequestEClass, 32);
		createEAttribute(abstractExtractRequestEClass, 33);
		createEAttribute(abstractExtractRequestEClass, 34);
		createEAttribute(abstractExtractRequestEClass, 35);
		createEAttribute(abstractExtractRequestEClass, 36);
		createEAttribute(abstractExtractRequestEClass, 37);
		createEAttribute(abstractExtractRequestEClass, 38);
		createEAttribute(abstractExtractRequestEClass, 39);
		createEAttribute(abstractExtractRequestEClass, 40);
		createEAttribute(abstractExtractRequestEClass, 41);
		createEAttribute(abstractExtractRequestEClass, 42);
		createEAttribute(abstractExtractRequestEClass, 43);
		createEAttribute(abstractExtractRequestEClass, 44);
		// IDs 45 and 46 are the objectList and tableEncryptionSettings references.
		createEReference(abstractExtractRequestEClass, 45);
		createEReference(abstractExtractRequestEClass, 46);

		// IDs 9 and 10: with the OIM Request supertype in place, the parent's features take the
		// IDs below 9.
		abstractDistributedRequestEClass = createEClass(1);
		createEAttribute(abstractDistributedRequestEClass, 9);
		createEReference(abstractDistributedRequestEClass, 10);

		// IDs 11 to 16, the same starting number as AbstractExtractRequest, because both follow
		// the eleven features numbered 0 to 10.
		abstractTableMapBasedRequestEClass = createEClass(2);
		createEAttribute(abstractTableMapBasedRequestEClass, 11);
		createEAttribute(abstractTableMapBasedRequestEClass, 12);
		createEReference(abstractTableMapBasedRequestEClass, 13);
		createEAttribute(abstractTableMapBasedRequestEClass, 14);
		createEAttribute(abstractTableMapBasedRequestEClass, 15);
		createEAttribute(abstractTableMapBasedRequestEClass, 16);

		// Starts at 10, one later than the plain OIM-object classes, for its fourteen features.
		accessDefinitionEClass = createEClass(3);
		createEAttribute(accessDefinitionEClass, 10);
		createEAttribute(accessDefinitionEClass, 11);
		createEAttribute(accessDefinitionEClass, 12);
		createEAttribute(accessDefinitionEClass, 13);
		createEAttribute(accessDefinitionEClass, 14);
		createEAttribute(accessDefinitionEClass, 15);
		createEAttribute(accessDefinitionEClass, 16);
		createEReference(accessDefinitionEClass, 17);
		createEAttribute(accessDefinitionEClass, 18);
		createEReference(accessDefinitionEClass, 19);
		createEReference(accessDefinitionEClass, 20);
		createEReference(accessDefinitionEClass, 21);
		createEReference(accessDefinitionEClass, 22);
		createEAttribute(accessDefinitionEClass, 23);

		// IDs 9 to 22; only ID 21 is a reference.
		accessDefinitionRelationshipEClass = createEClass(4);
		createEAttribute(accessDefinitionRelationshipEClass, 9);
		createEAttribute(accessDefinitionRelationshipEClass, 10);
		createEAttribute(accessDefinitionRelationshipEClass, 11);
		createEAttribute(accessDefinitionRelationshipEClass, 12);
		createEAttribute(accessDefinitionRelationshipEClass, 13);
		createEAttribute(accessDefinitionRelationshipEClass, 14);
		createEAttribute(accessDefinitionRelationshipEClass, 15);
		createEAttribute(accessDefinitionRelationshipEClass, 16);
		createEAttribute(accessDefinitionRelationshipEClass, 17);
		createEAttribute(accessDefinitionRelationshipEClass, 18);
		createEAttribute(accessDefinitionRelationshipEClass, 19);
		createEAttribute(accessDefinitionRelationshipEClass, 20);
		createEReference(accessDefinitionRelationshipEClass, 21);
		createEAttribute(accessDefinitionRelationshipEClass, 22);

		// IDs 9 to 13, all attributes.
		accessDefinitionRelationshipColumnEClass = createEClass(5);
		createEAttribute(accessDefinitionRelationshipColumnEClass, 9);
		createEAttribute(accessDefinitionRelationshipColumnEClass, 10);
		createEAttribute(accessDefinitionRelationshipColumnEClass, 11);
		createEAttribute(accessDefinitionRelationshipColumnEClass, 12);
		createEAttribute(accessDefinitionRelationshipColumnEClass, 13);

		// IDs 9 to 13, all attributes.
		accessStrategyEClass = createEClass(6);
		createEAttribute(accessStrategyEClass, 9);
		createEAttribute(accessStrategyEClass, 10);
		createEAttribute(accessStrategyEClass, 11);
		createEAttribute(accessStrategyEClass, 12);
		createEAttribute(accessStrategyEClass, 13);

		// IDs 9 to 23, all attributes.
		agingEClass = createEClass(7);
		createEAttribute(agingEClass, 9);
		createEAttribute(agingEClass, 10);
		createEAttribute(agingEClass, 11);
		createEAttribute(agingEClass, 12);
		createEAttribute(agingEClass, 13);
		createEAttribute(agingEClass, 14);
		createEAttribute(agingEClass, 15);
		createEAttribute(agingEClass, 16);
		createEAttribute(agingEClass, 17);
		createEAttribute(agingEClass, 18);
		createEAttribute(agingEClass, 19);
		createEAttribute(agingEClass, 20);
		createEAttribute(agingEClass, 21);
		createEAttribute(agingEClass, 22);
		createEAttribute(agingEClass, 23);

		// IDs 9 to 15.
		archiveActionEClass = createEClass(8);
		createEAttribute(archiveActionEClass, 9);
		createEAttribute(archiveActionEClass, 10);
		createEAttribute(archiveActionEClass, 11);
		createEAttribute(archiveActionEClass, 12);
		createEAttribute(archiveActionEClass, 13);
		createEAttribute(archiveActionEClass, 14);
		createEAttribute(archiveActionEClass, 15);

		// One attribute at ID 9.
		archiveIndexEClass = createEClass(9);
		createEAttribute(archiveIndexEClass, 9);

		// Starts at 47, right after AbstractExtractRequest's 46; only ID 57 is a reference.
		archiveRequestEClass = createEClass(10);
		createEAttribute(archiveRequestEClass, 47);
		createEAttribute(archiveRequestEClass, 48);
		createEAttribute(archiveRequestEClass, 49);
		createEAttribute(archiveRequestEClass, 50);
		createEAttribute(archiveRequestEClass, 51);
		createEAttribute(archiveRequestEClass, 52);
		createEAttribute(archiveRequestEClass, 53);
		createEAttribute(archiveRequestEClass, 54);
		createEAttribute(archiveRequestEClass, 55);
		createEAttribute(archiveRequestEClass, 56);
		createEReference(archiveRequestEClass, 57);
		createEAttribute(archiveRequestEClass, 58);
		createEAttribute(archiveRequestEClass, 59);

		// Attributes at IDs 9 to 15 and references at IDs 16 to 18.
		calendarEClass = createEClass(11);
		createEAttribute(calendarEClass, 9);
		createEAttribute(calendarEClass, 10);
		createEAttribute(calendarEClass, 11);
		createEAttribute(calendarEClass, 12);
		createEAttribute(calendarEClass, 13);
		createEAttribute(calendarEClass, 14);
		createEAttribute(calendarEClass, 15);
		createEReference(calendarEClass, 16);
		createEReference(calendarEClass, 17);
		createEReference(calendarEClass, 18);

		// Fourteen attributes, IDs 9 to 22.
		calendarDateEClass = createEClass(12);
		createEAttribute(calendarDateEClass, 9);
		createEAttribute(calendarDateEClass, 10);
		createEAttribute(calendarDateEClass, 11);
		createEAttribute(calendarDateEClass, 12);
		createEAttribute(calendarDateEClass, 13);
		createEAttribute(calendarDateEClass, 14);
		createEAttribute(calendarDateEClass, 15);
		createEAttribute(calendarDateEClass, 16);
		createEAttribute(calendarDateEClass, 17);
		createEAttribute(calendarDateEClass, 18);
		createEAttribute(calendarDateEClass, 19);
		createEAttribute(calendarDateEClass, 20);
		createEAttribute(calendarDateEClass, 21);
		createEAttribute(calendarDateEClass, 22);

		// A single attribute.
		calendarMonthNameDataEClass = createEClass(13);
		createEAttribute(calendarMonthNameDataEClass, 9);

		// Three attributes in the order avoidDates, searchDates, adjustment.
		calendarRuleEClass = createEClass(14);
		createEAttribute(calendarRuleEClass, 9);
		createEAttribute(calendarRuleEClass, 10);
		createEAttribute(calendarRuleEClass, 11);

		// Seven attributes, IDs 9 to 15.
		columnEClass = createEClass(15);
		createEAttribute(columnEClass, 9);
		createEAttribute(columnEClass, 10);
		createEAttribute(columnEClass, 11);
		createEAttribute(columnEClass, 12);
		createEAttribute(columnEClass, 13);
		createEAttribute(columnEClass, 14);
		createEAttribute(columnEClass, 15);

		// Seven attributes, then the columnAssignments reference at ID 16.
		columnMapEClass = createEClass(16);
		createEAttribute(columnMapEClass, 9);
		createEAttribute(columnMapEClass, 10);
		createEAttribute(columnMapEClass, 11);
		createEAttribute(columnMapEClass, 12);
		createEAttribute(columnMapEClass, 13);
		createEAttribute(columnMapEClass, 14);
		createEAttribute(columnMapEClass, 15);
		createEReference(columnMapEClass, 16);

		// Starts at 11 because its OIM ColumnAssignment supertype fills the lower IDs.
		columnMapEntryAssignmentEClass = createEClass(17);
		createEAttribute(columnMapEntryAssignmentEClass, 11);
		createEReference(columnMapEntryAssignmentEClass, 12);

		// A single attribute.
		columnMapProcedureEClass = createEClass(18);
		createEAttribute(columnMapProcedureEClass, 9);

		// IDs 17 to 33, interleaving attributes and references; the pattern must match the casts
		// in the ConvertRequest getters one for one.
		convertRequestEClass = createEClass(19);
		createEAttribute(convertRequestEClass, 17);
		createEAttribute(convertRequestEClass, 18);
		createEAttribute(convertRequestEClass, 19);
		createEAttribute(convertRequestEClass, 20);
		createEAttribute(convertRequestEClass, 21);
		createEAttribute(convertRequestEClass, 22);
		createEReference(convertRequestEClass, 23);
		createEReference(convertRequestEClass, 24);
		createEReference(convertRequestEClass, 25);
		createEReference(convertRequestEClass, 26);
		createEAttribute(convertRequestEClass, 27);
		createEAttribute(convertRequestEClass, 28);
		createEAttribute(convertRequestEClass, 29);
		createEReference(convertRequestEClass, 30);
		createEReference(convertRequestEClass, 31);
		createEAttribute(convertRequestEClass, 32);
		createEReference(convertRequestEClass, 33);

		// One attribute and one reference.
		csvSettingsEClass = createEClass(20);
		createEAttribute(csvSettingsEClass, 9);
		createEReference(csvSettingsEClass, 10);

		// Two attributes, then a reference.
		csvTableEClass = createEClass(21);
		createEAttribute(csvTableEClass, 9);
		createEAttribute(csvTableEClass, 10);
		createEReference(csvTableEClass, 11);

		// A single attribute.
		csvColumnEClass = createEClass(22);
		createEAttribute(csvColumnEClass, 9);

		// Four attributes, then five references.
		currencyEClass = createEClass(23);
		createEAttribute(currencyEClass, 9);
		createEAttribute(currencyEClass, 10);
		createEAttribute(currencyEClass, 11);
		createEAttribute(currencyEClass, 12);
		createEReference(currencyEClass, 13);
		createEReference(currencyEClass, 14);
		createEReference(currencyEClass, 15);
		createEReference(currencyEClass, 16);
		createEReference(currencyEClass, 17);

		// Two attributes, then a reference.
		currencyDateRangeEClass = createEClass(24);
		createEAttribute(currencyDateRangeEClass, 9);
		createEAttribute(currencyDateRangeEClass, 10);
		createEReference(currencyDateRangeEClass, 11);

		// Five attributes.
		currencyOptionsEClass = createEClass(25);
		createEAttribute(currencyOptionsEClass, 9);
		createEAttribute(currencyOptionsEClass, 10);
		createEAttribute(currencyOptionsEClass, 11);
		createEAttribute(currencyOptionsEClass, 12);
		createEAttribute(currencyOptionsEClass, 13);

		// Five attributes.
		currencyRateEClass = createEClass(26);
		createEAttribute(currencyRateEClass, 9);
		createEAttribute(currencyRateEClass, 10);
		createEAttribute(currencyRateEClass, 11);
		createEAttribute(currencyRateEClass, 12);
		createEAttribute(currencyRateEClass, 13);

		// Two attributes.
		currencyTypeEClass = createEClass(27);
		createEAttribute(currencyTypeEClass, 9);
		createEAttribute(currencyTypeEClass, 10);

		// A single attribute.
		databaseObjectEClass = createEClass(28);
		createEAttribute(databaseObjectEClass, 9);

		// Twenty-eight attributes, IDs 9 to 36, with no references.
		dbAliasEClass = createEClass(29);
		createEAttribute(dbAliasEClass, 9);
		createEAttribute(dbAliasEClass, 10);
		createEAttribute(dbAliasEClass, 11);
		createEAttribute(dbAliasEClass, 12);
		createEAttribute(dbAliasEClass, 13);
		createEAttribute(dbAliasEClass, 14);
		createEAttribute(dbAliasEClass, 15);
		createEAttribute(dbAliasEClass, 16);
		createEAttribute(dbAliasEClass, 17);
		createEAttribute(dbAliasEClass, 18);
		createEAttribute(dbAliasEClass, 19);
		createEAttribute(dbAliasEClass, 20);
		createEAttribute(dbAliasEClass, 21);
		createEAttribute(dbAliasEClass, 22);
		createEAttribute(dbAliasEClass, 23);
		createEAttribute(dbAliasEClass, 24);
		createEAttribute(dbAliasEClass, 25);
		createEAttribute(dbAliasEClass, 26);
		createEAttribute(dbAliasEClass, 27);
		createEAttribute(dbAliasEClass, 28);
		createEAttribute(dbAliasEClass, 29);
		createEAttribute(dbAliasEClass, 30);
		createEAttribute(dbAliasEClass, 31);
		createEAttribute(dbAliasEClass, 32);
		createEAttribute(dbAliasEClass, 33);
		createEAttribute(dbAliasEClass, 34);
		createEAttribute(dbAliasEClass, 35);
		createEAttribute(dbAliasEClass, 36);

		// IDs 11 to 28; the one reference is at ID 24.
		deleteRequestEClass = createEClass(30);
		createEAttribute(deleteRequestEClass, 11);
		createEAttribute(deleteRequestEClass, 12);
		createEAttribute(deleteRequestEClass, 13);
		createEAttribute(deleteRequestEClass, 14);
		createEAttribute(deleteRequestEClass, 15);
		createEAttribute(deleteRequestEClass, 16);
		createEAttribute(deleteRequestEClass, 17);
		createEAttribute(deleteRequestEClass, 18);
		createEAttribute(deleteRequestEClass, 19);
		createEAttribute(deleteRequestEClass, 20);
		createEAttribute(deleteRequestEClass, 21);
		createEAttribute(deleteRequestEClass, 22);
		createEAttribute(deleteRequestEClass, 23);
		createEReference(deleteRequestEClass, 24);
		createEAttribute(deleteRequestEClass, 25);
		createEAttribute(deleteRequestEClass, 26);
		createEAttribute(deleteRequestEClass, 27);
		createEAttribute(deleteRequestEClass, 28);

		// One attribute and one reference.
		directoryMapEClass = createEClass(31);
		createEAttribute(directoryMapEClass, 9);
		createEReference(directoryMapEClass, 10);

		// No features are created, so this class only carries what it inherits.
		directoryMapAssignmentEClass = createEClass(32);

		// Two attributes.
		emailNotifyEntryEClass = createEClass(33);
		createEAttribute(emailNotifyEntryEClass, 9);
		createEAttribute(emailNotifyEntryEClass, 10);

		// One attribute and one reference.
		emailNotifySettingsEClass = createEClass(34);
		createEAttribute(emailNotifySettingsEClass, 9);
		createEReference(emailNotifySettingsEClass, 10);

		// IDs 47 to 53; only ID 51 is a reference.
		extractRequestEClass = createEClass(35);
		createEAttribute(extractRequestEClass, 47);
		createEAttribute(extractRequestEClass, 48);
		createEAttribute(extractRequestEClass, 49);
		createEAttribute(extractRequestEClass, 50);
		createEReference(extractRequestEClass, 51);
		createEAttribute(extractRequestEClass, 52);
		createEAttribute(extractRequestEClass, 53);

		// Seven attributes.
		fileAttachmentEClass = createEClass(36);
		createEAttribute(fileAttachmentEClass, 9);
		createEAttribute(fileAttachmentEClass, 10);
		createEAttribute(fileAttachmentEClass, 11);
		createEAttribute(fileAttachmentEClass, 12);
		createEAttribute(fileAttachmentEClass, 13);
		createEAttribute(fileAttachmentEClass, 14);
		createEAttribute(fileAttachmentEClass, 15);

		// Twelve attributes at IDs 17 to 28, then six references at IDs 29 to 34.
		insertRequestEClass = createEClass(37);
		createEAttribute(insertRequestEClass, 17);
		createEAttribute(insertRequestEClass, 18);
		createEAttribute(insertRequestEClass, 19);
		createEAttribute(insertRequestEClass, 20);
		createEAttribute(insertRequestEClass, 21);
		createEAttribute(insertRequestEClass, 22);
		createEAttribute(insertRequestEClass, 23);
		createEAttribute(insertRequestEClass, 24);
		createEAttribute(insertRequestEClass, 25);
		createEAttribute(insertRequestEClass, 26);
		createEAttribute(insertRequestEClass, 27);
		createEAttribute(insertRequestEClass, 28);
		createEReference(insertRequestEClass, 29);
		createEReference(insertRequestEClass, 30);
		createEReference(insertRequestEClass, 31);
		createEReference(insertRequestEClass, 32);
		createEReference(insertRequestEClass, 33);
		createEReference(insertRequestEClass, 34);

		// Two attributes.
		insertTableSettingsEClass = createEClass(38);
		createEAttribute(insertTableSettingsEClass, 9);
		createEAttribute(insertTableSettingsEClass, 10);

		// Eight attributes at IDs 17 to 24, then five references at IDs 25 to 29.
		loadRequestEClass = createEClass(39);
		createEAttribute(loadRequestEClass, 17);
		createEAttribute(loadRequestEClass, 18);
		createEAttribute(loadRequestEClass, 19);
		createEAttribute(loadRequestEClass, 20);
		createEAttribute(loadRequestEClass, 21);
		createEAttribute(loadRequestEClass, 22);
		createEAttribute(loadRequestEClass, 23);
		createEAttribute(loadRequestEClass, 24);
		createEReference(loadRequestEClass, 25);
		createEReference(loadRequestEClass, 26);
		createEReference(loadRequestEClass, 27);
		createEReference(loadRequestEClass, 28);
		createEReference(loadRequestEClass, 29);

		// No own features.
		objectAssignmentEClass = createEClass(40);

		// Four attributes.
		pointAndShootStateEClass = createEClass(41);
		createEAttribute(pointAndShootStateEClass, 9);
		createEAttribute(pointAndShootStateEClass, 10);
		createEAttribute(pointAndShootStateEClass, 11);
		createEAttribute(pointAndShootStateEClass, 12);

		// Two attributes.
		primaryKeyEClass = createEClass(42);
		createEAttribute(primaryKeyEClass, 9);
		createEAttribute(primaryKeyEClass, 10);

		// Three attributes, then a reference.
		relationshipEClass = createEClass(43);
		createEAttribute(relationshipEClass, 9);
		createEAttribute(relationshipEClass, 10);
		createEAttribute(relationshipEClass, 11);
		createEReference(relationshipEClass, 12);

		// Six attributes.
		reportOptionsEClass = createEClass(44);
		createEAttribute(reportOptionsEClass, 9);
		createEAttribute(reportOptionsEClass, 10);
		createEAttribute(reportOptionsEClass, 11);
		createEAttribute(reportOptionsEClass, 12);
		createEAttribute(reportOptionsEClass, 13);
		createEAttribute(reportOptionsEClass, 14);

		// IDs 11 to 19, with references at 11, 13 and 19.
		restoreRequestEClass = createEClass(45);
		createEReference(restoreRequestEClass, 11);
		createEAttribute(restoreRequestEClass, 12);
		createEReference(restoreRequestEClass, 13);
		createEAttribute(restoreRequestEClass, 14);
		createEAttribute(restoreRequestEClass, 15);
		createEAttribute(restoreRequestEClass, 16);
		createEAttribute(restoreRequestEClass, 17);
		createEAttribute(restoreRequestEClass, 18);
		createEReference(restoreRequestEClass, 19);

		// IDs 9 to 20, with references at 15, 17 and 19.
		restoreRequestFileEntryEClass = createEClass(46);
		createEAttribute(restoreRequestFileEntryEClass, 9);
		createEAttribute(restoreRequestFileEntryEClass, 10);
		createEAttribute(restoreRequestFileEntryEClass, 11);
		createEAttribute(restoreRequestFileEntryEClass, 12);
		createEAttribute(restoreRequestFileEntryEClass, 13);
		createEAttribute(restoreRequestFileEntryEClass, 14);
		createEReference(restoreRequestFileEntryEClass, 15);
		createEAttribute(restoreRequestFileEntryEClass, 16);
		createEReference(restoreRequestFileEntryEClass, 17);
		createEAttribute(restoreRequestFileEntryEClass, 18);
		createEReference(restoreRequestFileEntryEClass, 19);
		createEAttribute(restoreRequestFileEntryEClass, 20);

		// The reference sits at ID 10, between attributes.
		restoreRequestProcessorEntryEClass = createEClass(47);
		createEAttribute(restoreRequestProcessorEntryEClass, 9);
		createEReference(restoreRequestProcessorEntryEClass, 10);
		createEAttribute(restoreRequestProcessorEntryEClass, 11);
		createEAttribute(restoreRequestProcessorEntryEClass, 12);

		// One attribute and one reference.
		selectionCriteriaEClass = createEClass(48);
		createEAttribute(selectionCriteriaEClass, 9);
		createEReference(selectionCriteriaEClass, 10);

		// Two attributes.
		selectionCriteriaColumnEClass = createEClass(49);
		createEAttribute(selectionCriteriaColumnEClass, 9);
		createEAttribute(selectionCriteriaColumnEClass, 10);

		// Two attributes, then a reference.
		selectionCriteriaTableEClass = createEClass(50);
		createEAttribute(selectionCriteriaTableEClass, 9);
		createEAttribute(selectionCriteriaTableEClass, 10);
		createEReference(selectionCriteriaTableEClass, 11);

		// A single attribute.
		sortColumnEClass = createEClass(51);
		createEAttribute(sortColumnEClass, 9);

		// Twelve attributes, IDs 9 to 20, then five references, IDs 21 to 25. The sixth attribute,
		// ID 14, is the one read by getTable_DisableDatabaseCipher.
		tableEClass = createEClass(52);
		createEAttribute(tableEClass, 9);
		createEAttribute(tableEClass, 10);
		createEAttribute(tableEClass, 11);
		createEAttribute(tableEClass, 12);
		createEAttribute(tableEClass, 13);
		createEAttribute(tableEClass, 14);
		createEAttribute(tableEClass, 15);
		createEAttribute(tableEClass, 16);
		createEAttribute(tableEClass, 17);
		createEAttribute(tableEClass, 18);
		createEAttribute(tableEClass, 19);
		createEAttribute(tableEClass, 20);
		createEReference(tableEClass, 21);
		createEReference(tableEClass, 22);
		createEReference(tableEClass, 23);
		createEReference(tableEClass, 24);
		createEReference(tableEClass, 25);

		// Starts at 11: one attribute, then two references.
		tableAssignmentEClass = createEClass(53);
		createEAttribute(tableAssignmentEClass, 11);
		createEReference(tableAssignmentEClass, 12);
		createEReference(tableAssignmentEClass, 13);

		// Two attributes.
		tableEncryptionEntryEClass = createEClass(54);
		createEAttribute(tableEncryptionEntryEClass, 9);
		createEAttribute(tableEncryptionEntryEClass, 10);

		// Three attributes, then a reference.
		tableEncryptionSettingsEClass = createEClass(55);
		createEAttribute(tableEncryptionSettingsEClass, 9);
		createEAttribute(tableEncryptionSettingsEClass, 10);
		createEAttribute(tableEncryptionSettingsEClass, 11);
		createEReference(tableEncryptionSettingsEClass, 12);

		// Eleven attributes, IDs 9 to 19, then thirteen references, IDs 20 to 32.
		tableMapEClass = createEClass(56);
		createEAttribute(tableMapEClass, 9);
		createEAttribute(tableMapEClass, 10);
		createEAttribute(tableMapEClass, 11);
		createEAttribute(tableMapEClass, 12);
		createEAttribute(tableMapEClass, 13);
		createEAttribute(tableMapEClass, 14);
		createEAttribute(tableMapEClass, 15);
		createEAttribute(tableMapEClass, 16);
		createEAttribute(tableMapEClass, 17);
		createEAttribute(tableMapEClass, 18);
		createEAttribute(tableMapEClass, 19);
		createEReference(tableMapEClass, 20);
		createEReference(tableMapEClass, 21);
		createEReference(tableMapEClass, 22);
		createEReference(tableMapEClass, 23);
		createEReference(tableMapEClass, 24);
		createEReference(tableMapEClass, 25);
		createEReference(tableMapEClass, 26);
		createEReference(tableMapEClass, 27);
		createEReference(tableMapEClass, 28);
		createEReference(tableMapEClass, 29);
		createEReference(tableMapEClass, 30);
		createEReference(tableMapEClass, 31);
		createEReference(tableMapEClass, 32);

		// A single attribute.
		tableThresholdEClass = createEClass(57);
		createEAttribute(tableThresholdEClass, 9);

		// Two attributes.
		variableEClass = createEClass(58);
		createEAttribute(variableEClass, 9);
		createEAttribute(variableEClass, 10);

		// Create enums
		accessByRowIdOptionEEnum = createEEnum(59);
		// The enum IDs run on from 59 without a gap; createEEnum appends to the same classifier
		// list as the classes.
		accessStrategyTypeEEnum = createEEnum(60);
		actionEEnum = createEEnum(61);
		ageTypeEEnum = createEEnum(62);
		alwaysNeverDefaultChoiceEEnum = createEEnum(63);
		alwaysNeverPromptChoiceEEnum = createEEnum(64);
		caseTypeEEnum = createEEnum(65);
		commitDeleteMethodEEnum = createEEnum(66);
		calendarAdjustmentDirectionEEnum = createEEnum(67);
		calendarDayTypeEEnum = createEEnum(68);
		calendarAdjustmentTypeEEnum = createEEnum(69);
		calendarReoccurTypeEEnum = createEEnum(70);
		calendarWhichTypeEEnum = createEEnum(71);
		compressionModelEEnum = createEEnum(72);
		convertSourceFileTypeEEnum = createEEnum(73);
		convertDestinationFileTypeEEnum = createEEnum(74);
		databaseObjectTypeEEnum = createEEnum(75);
		databaseTypeEEnum = createEEnum(76);
		dbAliasIndexTablespaceTypeEEnum = createEEnum(77);
		dbAliasObjectCreatorIDTypeEEnum = createEEnum(78);
		dbAliasTableCreatorIDTypeEEnum = createEEnum(79);
		defaultKeyScanChoiceEEnum = createEEnum(80);
		deleteBeforeInsertProcessMethodEEnum = createEEnum(81);
		deleteByRowIdInvalidThresholdActionEEnum = createEEnum(82);
		dormantInitialSelectedChoiceEEnum = createEEnum(83);
		emailSendTypeEEnum = createEEnum(84);
		insertTableMethodEEnum = createEEnum(85);
		mapSourceTypeEEnum = createEEnum(86);
		noneLocalNamedChoiceEEnum = createEEnum(87);
		onErrorEEnum = createEEnum(88);
		restoreProcessSelectionModeEEnum = createEEnum(89);
		restoreProcessTypeEEnum = createEEnum(90);
		selectionCriteriaTypeEEnum = createEEnum(91);
		showCurrencyTypeEEnum = createEEnum(92);
		statusEEnum = createEEnum(93);
		// Solution is the last classifier at ID 94, so this package holds 95 classifiers in all.
		solutionEEnum = createEEnum(94);
	}

	/**
	 * Guard for the second pass, kept apart from isCreated so each pass can be skipped on its own.
	 */
	private boolean isInitialized = false;


	/**
	 * Second pass: names the package, nests subpackages, adds supertypes, then names, types and
	 * bounds every shell from the first pass and adds enum literals. It needs
	 * createPackageContents to have run on this and the other packages, because it calls their
	 * getters and the getters index into the shells' lists.
	 */
	public void initializePackageContents() {
		// Skips the whole pass when it has already run.
		if (isInitialized)
			return;
		// Set before any work is done, so the pass runs at most once per instance.
		isInitialized = true;

		// Initialize package
		setName("distributed");
		// Name and namespace prefix are both "distributed".
		setNsPrefix("distributed");
		// Repeats the URI given to the constructor and used by init and the registry.
		setNsURI("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed");

		// Obtain other dependent packages
		LoadPackage theLoadPackage = (LoadPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load");
		// These lookups go through the registry rather than the variables in init, so they rely on
		// the load, convert and OIM packages being registered under these URIs when this pass
		// runs.
		ConvertPackage theConvertPackage = (ConvertPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert");
		OIMPackage theOIMPackage = (OIMPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim");
		// ecorePackage, the field inherited from EPackageImpl, and theEcorePackage fetched here
		// both name Ecore's own package; the code below uses either for Ecore data types.
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage(EcorePackage.eNS_URI);

		// Needed only for the ObjectExtension supertype of Variable.
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage)EPackage.Registry.INSTANCE
				.getEPackage("http:///org/eclipse/datatools/modelbase/sql/schema.ecore");

		// Nests the load package under this one; the Zos packages built in init are not nested
		// here.
		getESubpackages().add(theLoadPackage);
		// Nests the convert package as the second subpackage.
		getESubpackages().add(theConvertPackage);

		// Add supertypes to classes
		abstractExtractRequestEClass.getESuperTypes().add(this.getAbstractDistributedRequest());
		// Supertype links are what the numbering in createPackageContents assumes.
		// AbstractDistributedRequest sits on the OIM Request here and numbers its own features
		// from 9, and ArchiveRequest starts at 47 right after the 11 to 46 range of
		// AbstractExtractRequest.
		abstractDistributedRequestEClass.getESuperTypes().add(theOIMPackage.getRequest());
		// AbstractTableMapBasedRequest sits at the same depth as AbstractExtractRequest, which is
		// why both start their own IDs at 11.
		abstractTableMapBasedRequestEClass.getESuperTypes().add(this.getAbstractDistributedRequest());
		// The only class placed on the OIM abstract access definition, matching its first own ID
		// of 10.
		accessDefinitionEClass.getESuperTypes().add(theOIMPackage.getAbstractAccessDefinition());
		accessDefinitionRelationshipEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		accessDefinitionRelationshipColumnEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		accessStrategyEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		agingEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		archiveActionEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		archiveIndexEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		// ArchiveRequest and ExtractRequest both extend AbstractExtractRequest, and so inherit its
		// 36 features and the two from AbstractDistributedRequest.
		archiveRequestEClass.getESuperTypes().add(this.getAbstractExtractRequest());
		calendarEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		// The second supertype of Calendar; the same pair is given to ColumnMapProcedure and
		// Currency.
		calendarEClass.getESuperTypes().add(theOIMPackage.getOIMRootObject());
		calendarDateEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		calendarMonthNameDataEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		calendarRuleEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		columnEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		// ColumnMap extends the OIM abstract column map rather than the plain OIM object.
		columnMapEClass.getESuperTypes().add(theOIMPackage.getAbstractColumnMap());
		// The ColumnAssignment supertype accounts for ColumnMapEntryAssignment's first own ID of
		// 11.
		columnMapEntryAssignmentEClass.getESuperTypes().add(theOIMPackage.getColumnAssignment());
		columnMapProcedureEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		columnMapProcedureEClass.getESuperTypes().add(theOIMPackage.getOIMRootObject());
		// The convert, insert and load requests all extend AbstractTableMapBasedRequest and number
		// their own features from 17.
		convertRequestEClass.getESuperTypes().add(this.getAbstractTableMapBasedRequest());
		csvSettingsEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		csvTableEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		csvColumnEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		currencyEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		currencyEClass.getESuperTypes().add(theOIMPackage.getOIMRootObject());
		currencyDateRangeEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		currencyOptionsEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		currencyRateEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		currencyTypeEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		databaseObjectEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		dbAliasEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		// DeleteRequest and RestoreRequest extend AbstractDistributedRequest directly.
		deleteRequestEClass.getESuperTypes().add(this.getAbstractDistributedRequest());
		directoryMapEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		// DirectoryMapAssignment, ObjectAssignment and TableAssignment share the OIM abstract
		// assignment supertype; only TableAssignment adds features of its own.
		directoryMapAssignmentEClass.getESuperTypes().add(theOIMPackage.getAbstractAssignment());
		emailNotifyEntryEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		emailNotifySettingsEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		extractRequestEClass.getESuperTypes().add(this.getAbstractExtractRequest());
		fileAttachmentEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		insertRequestEClass.getESuperTypes().add(this.getAbstractTableMapBasedRequest());
		insertTableSettingsEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		loadRequestEClass.getESuperTypes().add(this.getAbstractTableMapBasedRequest());
		objectAssignmentEClass.getESuperTypes().add(theOIMPackage.getAbstractAssignment());
		pointAndShootStateEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		// PrimaryKey and Relationship extend OIM abstract types rather than the plain OIM object.
		primaryKeyEClass.getESuperTypes().add(theOIMPackage.getAbstractPrimaryKey());
		relationshipEClass.getESuperTypes().add(theOIMPackage.getAbstractRelationship());
		reportOptionsEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		restoreRequestEClass.getESuperTypes().add(this.getAbstractDistributedRequest());
		restoreRequestFileEntryEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		restoreRequestProcessorEntryEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		selectionCriteriaEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		selectionCriteriaColumnEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		selectionCriteriaTableEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		sortColumnEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		tableEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		tableAssignmentEClass.getESuperTypes().add(theOIMPackage.getAbstractAssignment());
		tableEncryptionEntryEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		tableEncryptionSettingsEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		// TableMap extends the OIM abstract table map.
		tableMapEClass.getESuperTypes().add(theOIMPackage.getAbstractTableMap());
		tableThresholdEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		variableEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		// The only supertype taken from the SQL schema package, which is why init makes sure that
		// package exists first.
		variableEClass.getESuperTypes().add(theSQLSchemaPackage.getObjectExtension());

		// Initialize classes and features
		initEClass(abstractExtractRequestEClass, AbstractExtractRequest.class, "AbstractExtractRequest", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Argument order for initEAttribute: feature shell, type, name, default literal, lower
		// bound, upper bound (-1 for many), owning Java interface, then the flags transient,
		// volatile, changeable, unsettable, ID, unique, derived and ordered. The name given here
		// is what the model's serialization uses, so renaming it changes the stored form.
		initEAttribute(getAbstractExtractRequest_AccessDefinitionName(), ecorePackage.getEString(), "accessDefinitionName", null, 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// For initEReference the third argument is the opposite end, null here. After the bounds
		// come transient, volatile, changeable, containment, resolve proxies, unsettable, unique,
		// derived and ordered. This one is contained and does not resolve proxies.
		initEReference(getAbstractExtractRequest_LocalAccessDefinition(), this.getAccessDefinition(), null, "localAccessDefinition", null, 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The string "NULL" is the default literal; each enum given it has a NULL constant added
		// first.
		initEAttribute(getAbstractExtractRequest_OverrideAccessDefinitionPointAndShootList(), theOIMPackage.getYesNoChoice(), "overrideAccessDefinitionPointAndShootList", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAbstractExtractRequest_PointAndShootState(), this.getPointAndShootState(), null, "pointAndShootState", null, 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_VariableNameValuePairs(), ecorePackage.getEString(), "variableNameValuePairs", null, 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_AlwaysPromptForVariableValuesAtRunTime(), theOIMPackage.getYesNoChoice(), "alwaysPromptForVariableValuesAtRunTime", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_IgnoreUnknownObjects(), theOIMPackage.getYesNoChoice(), "ignoreUnknownObjects", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ELong, lower bound 0, upper bound 1: a single optional value.
		initEAttribute(getAbstractExtractRequest_RowLimit(), ecorePackage.getELong(), "rowLimit", null, 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_DatabaseConnectionCount(), ecorePackage.getEInt(), "databaseConnectionCount", null, 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_CompressFile(), theOIMPackage.getYesNoChoice(), "compressFile", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_CompressionModel(), this.getCompressionModel(), "compressionModel", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_EnableActiveCompression(), theOIMPackage.getYesNoChoice(), "enableActiveCompression", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_DefaultTableThreshold(), ecorePackage.getEInt(), "defaultTableThreshold", null, 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -1 makes this a contained many-valued list.
		initEReference(getAbstractExtractRequest_TableThresholds(), this.getTableThreshold(), null, "tableThresholds", null, 0, -1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_GenerateStatisticalReport(), theOIMPackage.getYesNoChoice(), "generateStatisticalReport", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_ProcessFileAttachments(), theOIMPackage.getYesNoChoice(), "processFileAttachments", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_IncludeAliasesAndSynonyms(), theOIMPackage.getYesNoChoice(), "includeAliasesAndSynonyms", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_IncludeAssemblies(), theOIMPackage.getYesNoChoice(), "includeAssemblies", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_IncludeDefaults(), theOIMPackage.getYesNoChoice(), "includeDefaults", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_IncludeFunctions(), theOIMPackage.getYesNoChoice(), "includeFunctions", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_IncludeIndexes(), theOIMPackage.getYesNoChoice(), "includeIndexes", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_IncludeMethods(), theOIMPackage.getYesNoChoice(), "includeMethods", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_IncludePackages(), theOIMPackage.getYesNoChoice(), "includePackages", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_IncludePartitionFunctions(), theOIMPackage.getYesNoChoice(), "includePartitionFunctions", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_IncludePartitionSchemes(), theOIMPackage.getYesNoChoice(), "includePartitionSchemes", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_IncludePrimaryKeys(), theOIMPackage.getYesNoChoice(), "includePrimaryKeys", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_IncludeProcedures(), theOIMPackage.getYesNoChoice(), "includeProcedures", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_IncludeRelationships(), theOIMPackage.getYesNoChoice(), "includeRelationships", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_IncludeRules(), theOIMPackage.getYesNoChoice(), "includeRules", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_IncludeSequences(), theOIMPackage.getYesNoChoice(), "includeSequences", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_IncludeTriggers(), theOIMPackage.getYesNoChoice(), "includeTriggers", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_IncludeUserDefinedTypes(), theOIMPackage.getYesNoChoice(), "includeUserDefinedTypes", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_IncludeViews(), theOIMPackage.getYesNoChoice(), "includeViews", "NULL", 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractExtractRequest_ObjectDefaultQualifier(), ecorePackage.getEString(), "objectDefaultQualifier", null, 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Another contained list, holding the DatabaseObject entries.
		initEReference(getAbstractExtractRequest_ObjectList(), this.getDatabaseObject(), null, "objectList", null, 0, -1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Non-containment with proxy resolution, the reverse of the other references of this
		// class.
		initEReference(getAbstractExtractRequest_TableEncryptionSettings(), this.getTableEncryptionSettings(), null, "tableEncryptionSettings", null, 0, 1, AbstractExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Abstract: along with its two subtypes created above and below, it is one of the three
		// abstract classes in the package.
		initEClass(abstractDistributedRequestEClass, AbstractDistributedRequest.class, "AbstractDistributedRequest", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAbstractDistributedRequest_Server(), ecorePackage.getEString(), "server", null, 0, 1, AbstractDistributedRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The contained notification settings inherited by every request subtype.
		initEReference(getAbstractDistributedRequest_EmailNotifySettings(), this.getEmailNotifySettings(), null, "emailNotifySettings", null, 0, 1, AbstractDistributedRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Abstract, like AbstractExtractRequest.
		initEClass(abstractTableMapBasedRequestEClass, AbstractTableMapBasedRequest.class, "AbstractTableMapBasedRequest", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAbstractTableMapBasedRequest_AlwaysShowTableMapBeforeExecution(), theOIMPackage.getYesNoChoice(), "alwaysShowTableMapBeforeExecution", "NULL", 0, 1, AbstractTableMapBasedRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractTableMapBasedRequest_TableMapName(), ecorePackage.getEString(), "tableMapName", null, 0, 1, AbstractTableMapBasedRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The local table map is contained by the request.
		initEReference(getAbstractTableMapBasedRequest_LocalTableMap(), this.getTableMap(), null, "localTableMap", null, 0, 1, AbstractTableMapBasedRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractTableMapBasedRequest_SourceFileName(), ecorePackage.getEString(), "sourceFileName", null, 0, 1, AbstractTableMapBasedRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractTableMapBasedRequest_ControlFileName(), ecorePackage.getEString(), "controlFileName", null, 0, 1, AbstractTableMapBasedRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractTableMapBasedRequest_DeleteControlFileIfSuccessful(), theOIMPackage.getYesNoChoice(), "deleteControlFileIfSuccessful", "NULL", 0, 1, AbstractTableMapBasedRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Concrete; the remaining classes here are all concrete.
		initEClass(accessDefinitionEClass, AccessDefinition.class, "AccessDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAccessDefinition_DefaultQualifier(), ecorePackage.getEString(), "defaultQualifier", null, 0, 1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinition_StartTableName(), ecorePackage.getEString(), "startTableName", null, 0, 1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinition_DynamicallyAddTables(), theOIMPackage.getYesNoChoice(), "dynamicallyAddTables", "NULL", 0, 1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinition_ModifySelectionCriteria(), theOIMPackage.getYesNoChoice(), "modifySelectionCriteria", "NULL", 0, 1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinition_SaveDefinitionChanges(), theOIMPackage.getYesNoChoice(), "saveDefinitionChanges", "NULL", 0, 1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinition_UseNew(), theOIMPackage.getYesNoChoice(), "useNew", "NULL", 0, 1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinition_UseFastMigration(), theOIMPackage.getYesNoChoice(), "useFastMigration", "NULL", 0, 1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAccessDefinition_PointAndShootState(), this.getPointAndShootState(), null, "pointAndShootState", null, 0, 1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "0" is given for an attribute typed by Solution, not the "NULL" used
		// for the other enums.
		initEAttribute(getAccessDefinition_Solution(), this.getSolution(), "solution", "0", 0, 1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAccessDefinition_Variables(), this.getVariable(), null, "variables", null, 0, -1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Lower bound 1: an AccessDefinition is meant to hold at least one Table.
		initEReference(getAccessDefinition_Tables(), this.getTable(), null, "tables", null, 1, -1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAccessDefinition_Relationships(), this.getAccessDefinitionRelationship(), null, "relationships", null, 0, -1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAccessDefinition_ArchiveActions(), this.getArchiveAction(), null, "archiveActions", null, 0, -1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A many-valued EString attribute, declared unique.
		initEAttribute(getAccessDefinition_DefaultPaths(), ecorePackage.getEString(), "defaultPaths", null, 0, -1, AccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(accessDefinitionRelationshipEClass, AccessDefinitionRelationship.class, "AccessDefinitionRelationship", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// No default literal; for an EEnum EMF then uses the first literal, NULL.
		initEAttribute(getAccessDefinitionRelationship_Status(), this.getStatus(), "status", null, 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_Usage(), this.getDormantInitialSelectedChoice(), "usage", "NULL", 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_Question1(), theOIMPackage.getYesNoChoice(), "question1", "NULL", 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_Question2(), theOIMPackage.getYesNoChoice(), "question2", "NULL", 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_Limit(), ecorePackage.getEInt(), "limit", null, 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_Type(), ecorePackage.getEString(), "type", null, 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_ParentTableName(), ecorePackage.getEString(), "parentTableName", null, 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The parent and child access attributes share the DefaultKeyScanChoice enum.
		initEAttribute(getAccessDefinitionRelationship_ParentTableAccess(), this.getDefaultKeyScanChoice(), "parentTableAccess", "NULL", 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_ParentKeyLimit(), ecorePackage.getEInt(), "parentKeyLimit", null, 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_ChildTableName(), ecorePackage.getEString(), "childTableName", null, 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_ChildTableAccess(), this.getDefaultKeyScanChoice(), "childTableAccess", "NULL", 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationship_ChildKeyLimit(), ecorePackage.getEInt(), "childKeyLimit", null, 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAccessDefinitionRelationship_Columns(), this.getAccessDefinitionRelationshipColumn(), null, "columns", null, 0, -1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The AndOrChoice enum from the OIM package.
		initEAttribute(getAccessDefinitionRelationship_IgnoreCriteriaOperator(), theOIMPackage.getAndOrChoice(), "ignoreCriteriaOperator", "NULL", 0, 1, AccessDefinitionRelationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(accessDefinitionRelationshipColumnEClass, AccessDefinitionRelationshipColumn.class, "AccessDefinitionRelationshipColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAccessDefinitionRelationshipColumn_IgnoreNullValue(), theOIMPackage.getYesNoChoice(), "ignoreNullValue", "NULL", 0, 1, AccessDefinitionRelationshipColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationshipColumn_IgnoreBlankValue(), theOIMPackage.getYesNoChoice(), "ignoreBlankValue", "NULL", 0, 1, AccessDefinitionRelationshipColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationshipColumn_IgnoreZeroLengthValue(), theOIMPackage.getYesNoChoice(), "ignoreZeroLengthValue", "NULL", 0, 1, AccessDefinitionRelationshipColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessDefinitionRelationshipColumn_IgnoreSpecifiedNumber(), theOIMPackage.getYesNoChoice(), "ignoreSpecifiedNumber", "NULL", 0, 1, AccessDefinitionRelationshipColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed through theEcorePackage as an EString, so the number is kept as text.
		initEAttribute(getAccessDefinitionRelationshipColumn_NumberToIgnore(), theEcorePackage.getEString(), "numberToIgnore", null, 0, 1, AccessDefinitionRelationshipColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(accessStrategyEClass, AccessStrategy.class, "AccessStrategy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAccessStrategy_TableName(), ecorePackage.getEString(), "tableName", null, 0, 1, AccessStrategy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessStrategy_AccessStrategyType(), this.getAccessStrategyType(), "accessStrategyType", null, 0, 1, AccessStrategy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessStrategy_KeyLookupLimit(), ecorePackage.getEInt(), "keyLookupLimit", null, 0, 1, AccessStrategy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// AlwaysNeverDefaultChoice, typed from this package.
		initEAttribute(getAccessStrategy_CompareRowContents(), this.getAlwaysNeverDefaultChoice(), "compareRowContents", "", 0, 1, AccessStrategy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAccessStrategy_IncludeLOBsInCompare(), theOIMPackage.getYesNoChoice(), "includeLOBsInCompare", null, 0, 1, AccessStrategy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(agingEClass, Aging.class, "Aging", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Aging attributes are all single-valued; the dates use EDate.
		initEAttribute(getAging_AgeType(), this.getAgeType(), "ageType", null, 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAging_Years(), ecorePackage.getEInt(), "years", null, 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAging_Months(), ecorePackage.getEInt(), "months", null, 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAging_Weeks(), ecorePackage.getEInt(), "weeks", null, 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAging_Days(), ecorePackage.getEInt(), "days", null, 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAging_SpecificYear(), ecorePackage.getEInt(), "specificYear", null, 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAging_SpecificDate(), ecorePackage.getEDate(), "specificDate", null, 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAging_TargetStart(), ecorePackage.getEDate(), "targetStart", null, 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAging_TargetEnd(), ecorePackage.getEDate(), "targetEnd", null, 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAging_Multiple(), ecorePackage.getEInt(), "multiple", null, 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAging_Rule(), ecorePackage.getEString(), "rule", null, 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The calendar is named by string rather than referenced.
		initEAttribute(getAging_Calendar(), ecorePackage.getEString(), "calendar", null, 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAging_Pivot(), ecorePackage.getEInt(), "pivot", null, 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A YesNoChoice with a null default literal.
		initEAttribute(getAging_InvalidDates(), theOIMPackage.getYesNoChoice(), "invalidDates", null, 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAging_SkippedDates(), theOIMPackage.getYesNoChoice(), "skippedDates", null, 0, 1, Aging.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(archiveActionEClass, ArchiveAction.class, "ArchiveAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The action and sameAs attributes both use the Action enum.
		initEAttribute(getArchiveAction_Action(), this.getAction(), "action", "NULL", 0, 1, ArchiveAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArchiveAction_WhereClause(), ecorePackage.getEString(), "whereClause", null, 0, 1, ArchiveAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The only attribute here with a ":" default literal.
		initEAttribute(getArchiveAction_Delimiter(), ecorePackage.getEString(), "delimiter", ":", 0, 1, ArchiveAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArchiveAction_AccessDefinitionDelimiter(), ecorePackage.getEString(), "accessDefinitionDelimiter", null, 0, 1, ArchiveAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArchiveAction_SameAs(), this.getAction(), "sameAs", "NULL", 0, 1, ArchiveAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArchiveAction_DbAlias(), ecorePackage.getEString(), "dbAlias", null, 0, 1, ArchiveAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArchiveAction_OnError(), this.getOnError(), "onError", "NULL", 0, 1, ArchiveAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(archiveIndexEClass, ArchiveIndex.class, "ArchiveIndex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Many-valued string list.
		initEAttribute(getArchiveIndex_ColumnNames(), ecorePackage.getEString(), "columnNames", null, 0, -1, ArchiveIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Concrete subclass of the abstract extract request.
		initEClass(archiveRequestEClass, ArchiveRequest.class, "ArchiveRequest", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getArchiveRequest_ArchiveFileName(), ecorePackage.getEString(), "archiveFileName", null, 0, 1, ArchiveRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArchiveRequest_ArchiveIndexFileName(), ecorePackage.getEString(), "archiveIndexFileName", null, 0, 1, ArchiveRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArchiveRequest_FileAccessDefinitionName(), ecorePackage.getEString(), "fileAccessDefinitionName", null, 0, 1, ArchiveRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArchiveRequest_GroupName(), ecorePackage.getEString(), "groupName", null, 0, 1, ArchiveRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArchiveRequest_StorageProfileName(), ecorePackage.getEString(), "storageProfileName", null, 0, 1, ArchiveRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArchiveRequest_DeferDeleteAfterArchive(), theOIMPackage.getYesNoChoice(), "deferDeleteAfterArchive", "NULL", 0, 1, ArchiveRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArchiveRequest_ReviewDeleteList(), theOIMPackage.getYesNoChoice(), "reviewDeleteList", "NULL", 0, 1, ArchiveRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArchiveRequest_CreateReport(), theOIMPackage.getYesNoChoice(), "createReport", "NULL", 0, 1, ArchiveRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArchiveRequest_ReportRequestName(), ecorePackage.getEString(), "reportRequestName", null, 0, 1, ArchiveRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArchiveRequest_LocalReportRequestString(), ecorePackage.getEString(), "localReportRequestString", null, 0, 1, ArchiveRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The contained DeleteRequest, so an archive request owns its delete settings.
		initEReference(getArchiveRequest_DeleteRequest(), this.getDeleteRequest(), null, "deleteRequest", null, 0, 1, ArchiveRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Many-valued and unique.
		initEAttribute(getArchiveRequest_CollectionNames(), ecorePackage.getEString(), "collectionNames", null, 0, -1, ArchiveRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getArchiveRequest_CompressIndexFile(), theOIMPackage.getYesNoChoice(), "compressIndexFile", "NULL", 0, 1, ArchiveRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(calendarEClass, Calendar.class, "Calendar", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCalendar_AdjustmentDirection(), this.getCalendarAdjustmentDirection(), "adjustmentDirection", null, 0, 1, Calendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EBoolean flags paired with the EInt days that follow.
		initEAttribute(getCalendar_WeekendDay1Exists(), theEcorePackage.getEBoolean(), "weekendDay1Exists", null, 0, 1, Calendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalendar_WeekendDay1(), theEcorePackage.getEInt(), "weekendDay1", null, 0, 1, Calendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalendar_WeekendDay2Exists(), theEcorePackage.getEBoolean(), "weekendDay2Exists", null, 0, 1, Calendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalendar_WeekendDay2(), theEcorePackage.getEInt(), "weekendDay2", null, 0, 1, Calendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EChar typed through theEcorePackage.
		initEAttribute(getCalendar_DefaultDateSeparator(), theEcorePackage.getEChar(), "defaultDateSeparator", null, 0, 1, Calendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalendar_DefaultYear(), theEcorePackage.getEInt(), "defaultYear", null, 0, 1, Calendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound 12, non-containment with proxy resolution.
		initEReference(getCalendar_Months(), this.getCalendarMonthNameData(), null, "months", null, 0, 12, Calendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Non-containment; the dates are owned elsewhere.
		initEReference(getCalendar_Dates(), this.getCalendarDate(), null, "dates", null, 0, -1, Calendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCalendar_Rules(), this.getCalendarRule(), null, "rules", null, 0, -1, Calendar.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(calendarDateEClass, CalendarDate.class, "CalendarDate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCalendarDate_DayType(), this.getCalendarDayType(), "dayType", null, 0, 1, CalendarDate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalendarDate_DayOfWeek(), theEcorePackage.getEInt(), "dayOfWeek", null, 0, 1, CalendarDate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalendarDate_WhichType(), this.getCalendarWhichType(), "whichType", null, 0, 1, CalendarDate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalendarDate_WhichValue(), theEcorePackage.getEInt(), "whichValue", null, 0, 1, CalendarDate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalendarDate_Offset(), theEcorePackage.getEInt(), "offset", null, 0, 1, CalendarDate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalendarDate_Duration(), theEcorePackage.getEInt(), "duration", null, 0, 1, CalendarDate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// YesNoChoice defaulting to "NULL".
		initEAttribute(getCalendarDate_AbsorbDate(), theOIMPackage.getYesNoChoice(), "absorbDate", "NULL", 0, 1, CalendarDate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalendarDate_ResolveType(), this.getCalendarAdjustmentType(), "resolveType", null, 0, 1, CalendarDate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalendarDate_ReoccurStartMonth(), theEcorePackage.getEString(), "reoccurStartMonth", null, 0, 1, CalendarDate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalendarDate_ReoccurStartYear(), theEcorePackage.getEInt(), "reoccurStartYear", null, 0, 1, CalendarDate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalendarDate_ReoccurType(), this.getCalendarReoccurType(), "reoccurType", null, 0, 1, CalendarDate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalendarDate_ReoccurValue(), theEcorePackage.getEInt(), "reoccurValue", null, 0, 1, CalendarDate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalendarDate_ReoccurEndDateExists(), theEcorePackage.getEBoolean(), "reoccurEndDateExists", null, 0, 1, CalendarDate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed through ecorePackage while its neighbours use theEcorePackage; both name the same
		// Ecore package.
		initEAttribute(getCalendarDate_ReoccurEndDate(), ecorePackage.getEDate(), "reoccurEndDate", null, 0, 1, CalendarDate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(calendarMonthNameDataEClass, CalendarMonthNameData.class, "CalendarMonthNameData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCalendarMonthNameData_LongName(), theEcorePackage.getEString(), "longName", null, 0, 1, CalendarMonthNameData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(calendarRuleEClass, CalendarRule.class, "CalendarRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The avoid and search dates are many-valued strings.
		initEAttribute(getCalendarRule_AvoidDates(), theEcorePackage.getEString(), "avoidDates", null, 0, -1, CalendarRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalendarRule_SearchDates(), theEcorePackage.getEString(), "searchDates", null, 0, -1, CalendarRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCalendarRule_Adjustment(), this.getCalendarAdjustmentType(), "adjustment", null, 0, 1, CalendarRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(columnEClass, Column.class, "Column", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getColumn_Displayed(), theOIMPackage.getYesNoChoice(), "displayed", "NULL", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// NameLabelChoice from the OIM package.
		initEAttribute(getColumn_HeadingDisplay(), theOIMPackage.getNameLabelChoice(), "headingDisplay", "NULL", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumn_HeadingPosition(), theOIMPackage.getLeftCenterRightChoice(), "headingPosition", "NULL", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumn_NativeLOB(), theOIMPackage.getYesNoChoice(), "nativeLOB", "NULL", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumn_Extract(), theOIMPackage.getYesNoChoice(), "extract", "NULL", 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumn_Association(), ecorePackage.getEString(), "association", null, 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumn_Predicate(), ecorePackage.getEString(), "predicate", null, 0, 1, Column.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(columnMapEClass, ColumnMap.class, "ColumnMap", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getColumnMap_ValidationRule(), theOIMPackage.getMoveCompareChoice(), "validationRule", null, 0, 1, ColumnMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnMap_Server(), ecorePackage.getEString(), "server", null, 0, 1, ColumnMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// TrueFalseChoice defaulting to "NULL".
		initEAttribute(getColumnMap_NonExistantDestinationUsesSource(), theOIMPackage.getTrueFalseChoice(), "nonExistantDestinationUsesSource", "NULL", 0, 1, ColumnMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnMap_SourceExtractFileName(), ecorePackage.getEString(), "sourceExtractFileName", null, 0, 1, ColumnMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnMap_DestinationExtractFileName(), ecorePackage.getEString(), "destinationExtractFileName", null, 0, 1, ColumnMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnMap_SourceTableName(), ecorePackage.getEString(), "sourceTableName", null, 0, 1, ColumnMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getColumnMap_DestinationTableName(), ecorePackage.getEString(), "destinationTableName", null, 0, 1, ColumnMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Lower bound 1, contained.
		initEReference(getColumnMap_ColumnAssignments(), this.getColumnMapEntryAssignment(), null, "columnAssignments", null, 1, -1, ColumnMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(columnMapEntryAssignmentEClass, ColumnMapEntryAssignment.class, "ColumnMapEntryAssignment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getColumnMapEntryAssignment_ColumnMapProcedureName(), ecorePackage.getEString(), "columnMapProcedureName", null, 0, 1, ColumnMapEntryAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Non-containment with proxy resolution.
		initEReference(getColumnMapEntryAssignment_LocalColumnMapProcedure(), this.getColumnMapProcedure(), null, "localColumnMapProcedure", null, 0, 1, ColumnMapEntryAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(columnMapProcedureEClass, ColumnMapProcedure.class, "ColumnMapProcedure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getColumnMapProcedure_ProcedureText(), ecorePackage.getEString(), "procedureText", null, 0, 1, ColumnMapProcedure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(convertRequestEClass, ConvertRequest.class, "ConvertRequest", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// ConvertRequest attributes are mostly enums with no default literal.
		initEAttribute(getConvertRequest_SourceFileType(), this.getConvertSourceFileType(), "sourceFileType", null, 0, 1, ConvertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConvertRequest_OverwriteSourceFile(), theOIMPackage.getYesNoChoice(), "overwriteSourceFile", null, 0, 1, ConvertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConvertRequest_DestinationFileType(), this.getConvertDestinationFileType(), "destinationFileType", null, 0, 1, ConvertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConvertRequest_DestinationFileName(), ecorePackage.getEString(), "destinationFileName", null, 0, 1, ConvertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConvertRequest_ShowCurrencyPage(), theOIMPackage.getYesNoChoice(), "showCurrencyPage", null, 0, 1, ConvertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConvertRequest_ShowAgingPages(), theOIMPackage.getYesNoChoice(), "showAgingPages", null, 0, 1, ConvertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConvertRequest_FunctionAging(), this.getAging(), null, "functionAging", null, 0, 1, ConvertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConvertRequest_GlobalAging(), this.getAging(), null, "globalAging", null, 0, 1, ConvertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConvertRequest_ReportOptions(), this.getReportOptions(), null, "reportOptions", null, 0, 1, ConvertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConvertRequest_CurrencyOptions(), this.getCurrencyOptions(), null, "currencyOptions", null, 0, 1, ConvertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConvertRequest_CompressDestinationFile(), theOIMPackage.getYesNoChoice(), "compressDestinationFile", null, 0, 1, ConvertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConvertRequest_DiscardRowLimit(), ecorePackage.getEInt(), "discardRowLimit", null, 0, 1, ConvertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConvertRequest_IncludeFileAttachments(), theOIMPackage.getYesNoChoice(), "includeFileAttachments", null, 0, 1, ConvertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConvertRequest_CsvSettings(), this.getCSVSettings(), null, "csvSettings", null, 0, 1, ConvertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Its type comes from the convert package through theConvertPackage.
		initEReference(getConvertRequest_ExtendedConvertFileInfo(), theConvertPackage.getExtendedConvertFileInfo(), null, "extendedConvertFileInfo", null, 0, 1, ConvertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConvertRequest_UseActions(), theOIMPackage.getYesNoChoice(), "useActions", null, 0, 1, ConvertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A contained list of ConvertAction from the convert package.
		initEReference(getConvertRequest_Actions(), theConvertPackage.getConvertAction(), null, "actions", null, 0, -1, ConvertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(csvSettingsEClass, CSVSettings.class, "CSVSettings", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCSVSettings_StartTableName(), ecorePackage.getEString(), "startTableName", null, 0, 1, CSVSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Lower bound 1.
		initEReference(getCSVSettings_Tables(), this.getCSVTable(), null, "tables", null, 1, -1, CSVSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(csvTableEClass, CSVTable.class, "CSVTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCSVTable_ConstraintName(), ecorePackage.getEString(), "constraintName", null, 0, 1, CSVTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCSVTable_ParentName(), ecorePackage.getEString(), "parentName", null, 0, 1, CSVTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Lower bound 1.
		initEReference(getCSVTable_Columns(), this.getCSVColumn(), null, "columns", null, 1, -1, CSVTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(csvColumnEClass, CSVColumn.class, "CSVColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCSVColumn_Position(), ecorePackage.getEInt(), "position", null, 0, 1, CSVColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(currencyEClass, Currency.class, "Currency", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCurrency_CenturyPivot(), ecorePackage.getEInt(), "centuryPivot", null, 0, 1, Currency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCurrency_DecimalPlaces(), ecorePackage.getEInt(), "decimalPlaces", null, 0, 1, Currency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCurrency_AllowEditingCurrencyDescriptions(), theOIMPackage.getYesNoChoice(), "allowEditingCurrencyDescriptions", null, 0, 1, Currency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCurrency_ShowCurrencyType(), this.getShowCurrencyType(), "showCurrencyType", null, 0, 1, Currency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Lower bound 1, non-containment.
		initEReference(getCurrency_DateRanges(), this.getCurrencyDateRange(), null, "dateRanges", null, 1, -1, Currency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The four type tables share one declaration shape.
		initEReference(getCurrency_TypeTable1(), this.getCurrencyType(), null, "typeTable1", null, 0, -1, Currency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCurrency_TypeTable2(), this.getCurrencyType(), null, "typeTable2", null, 0, -1, Currency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCurrency_TypeTable3(), this.getCurrencyType(), null, "typeTable3", null, 0, -1, Currency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCurrency_TypeTable4(), this.getCurrencyType(), null, "typeTable4", null, 0, -1, Currency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(currencyDateRangeEClass, CurrencyDateRange.class, "CurrencyDateRange", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCurrencyDateRange_FromDate(), ecorePackage.getEDate(), "fromDate", null, 0, 1, CurrencyDateRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCurrencyDateRange_ToDate(), ecorePackage.getEDate(), "toDate", null, 0, 1, CurrencyDateRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Non-containment list of rates.
		initEReference(getCurrencyDateRange_Rates(), this.getCurrencyRate(), null, "rates", null, 0, -1, CurrencyDateRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(currencyOptionsEClass, CurrencyOptions.class, "CurrencyOptions", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCurrencyOptions_DefaultTableName(), ecorePackage.getEString(), "defaultTableName", null, 0, 1, CurrencyOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCurrencyOptions_GlobalTableName(), ecorePackage.getEString(), "globalTableName", null, 0, 1, CurrencyOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCurrencyOptions_FromType(), ecorePackage.getEString(), "fromType", null, 0, 1, CurrencyOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCurrencyOptions_ToType(), ecorePackage.getEString(), "toType", null, 0, 1, CurrencyOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// TrueFalseChoice with no default literal.
		initEAttribute(getCurrencyOptions_Triang(), theOIMPackage.getTrueFalseChoice(), "triang", null, 0, 1, CurrencyOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(currencyRateEClass, CurrencyRate.class, "CurrencyRate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCurrencyRate_FromCurrencyCode(), ecorePackage.getEString(), "fromCurrencyCode", null, 0, 1, CurrencyRate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCurrencyRate_FromDescription(), ecorePackage.getEString(), "fromDescription", null, 0, 1, CurrencyRate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCurrencyRate_ToCurrencyCode(), ecorePackage.getEString(), "toCurrencyCode", null, 0, 1, CurrencyRate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCurrencyRate_ToDescription(), ecorePackage.getEString(), "toDescription", null, 0, 1, CurrencyRate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EFloat defaulting to "0".
		initEAttribute(getCurrencyRate_Rate(), theEcorePackage.getEFloat(), "rate", "0", 0, 1, CurrencyRate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(currencyTypeEClass, CurrencyType.class, "CurrencyType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCurrencyType_DatabaseCode(), ecorePackage.getEString(), "databaseCode", null, 0, 1, CurrencyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCurrencyType_CurrencyCode(), ecorePackage.getEString(), "currencyCode", null, 0, 1, CurrencyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(databaseObjectEClass, DatabaseObject.class, "DatabaseObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// No default literal.
		initEAttribute(getDatabaseObject_Type(), this.getDatabaseObjectType(), "type", null, 0, 1, DatabaseObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dbAliasEClass, DBAlias.class, "DBAlias", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// DBAlias enum attributes mostly default to "NULL".
		initEAttribute(getDBAlias_DatabaseType(), this.getDatabaseType(), "databaseType", "NULL", 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EInt defaulting to "0".
		initEAttribute(getDBAlias_DatabaseVersion(), ecorePackage.getEInt(), "databaseVersion", "0", 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_IdentifierCase(), this.getCaseType(), "identifierCase", "NULL", 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_CodePage(), ecorePackage.getEInt(), "codePage", "0", 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_DelimiterCharacter(), ecorePackage.getEChar(), "delimiterCharacter", "''", 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_DecimalSeparator(), ecorePackage.getEChar(), "decimalSeparator", "''", 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_ConnectionString(), ecorePackage.getEString(), "connectionString", null, 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_DatabaseQualifier(), ecorePackage.getEString(), "databaseQualifier", null, 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The alias, synonym and trigger creator ID types share one enum.
		initEAttribute(getDBAlias_AliasCreatorIDType(), this.getDBAliasObjectCreatorIDType(), "aliasCreatorIDType", "NULL", 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_AliasCreatorID(), ecorePackage.getEString(), "aliasCreatorID", null, 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_SynonymCreatorIDType(), this.getDBAliasObjectCreatorIDType(), "synonymCreatorIDType", "NULL", 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_SynonymCreatorID(), ecorePackage.getEString(), "synonymCreatorID", null, 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_TriggerCreatorIDType(), this.getDBAliasObjectCreatorIDType(), "triggerCreatorIDType", "NULL", 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_TriggerCreatorID(), ecorePackage.getEString(), "triggerCreatorID", null, 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_StoredProcedureQualifier(), ecorePackage.getEString(), "storedProcedureQualifier", null, 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_NetworkServerName(), ecorePackage.getEString(), "networkServerName", null, 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_DatabaseName(), ecorePackage.getEString(), "databaseName", null, 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_UseDefaultDatabase(), theOIMPackage.getYesNoChoice(), "useDefaultDatabase", "NULL", 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_DefaultTablespace(), ecorePackage.getEString(), "defaultTablespace", null, 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// YesNoChoice with no default literal, unlike useDefaultDatabase just above it.
		initEAttribute(getDBAlias_UseDefaultTablespace(), theOIMPackage.getYesNoChoice(), "useDefaultTablespace", null, 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_TableAllocationPercentage(), ecorePackage.getEInt(), "tableAllocationPercentage", "0", 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_IndexAllocationPercentage(), ecorePackage.getEInt(), "indexAllocationPercentage", "0", 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Uses DBAliasTableCreatorIDType rather than the object variant.
		initEAttribute(getDBAlias_IndexCreatorIDType(), this.getDBAliasTableCreatorIDType(), "indexCreatorIDType", "NULL", 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_IndexCreatorID(), ecorePackage.getEString(), "indexCreatorID", null, 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_IndexTablespaceType(), this.getDBAliasIndexTablespaceType(), "indexTablespaceType", "NULL", 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_IndexTablespace(), ecorePackage.getEString(), "indexTablespace", null, 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_IsPasswordRequired(), theOIMPackage.getYesNoChoice(), "isPasswordRequired", "NULL", 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDBAlias_IsUnicodeDatabase(), theOIMPackage.getYesNoChoice(), "isUnicodeDatabase", "NULL", 0, 1, DBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Concrete; its attributes follow AbstractDistributedRequest's two.
		initEClass(deleteRequestEClass, DeleteRequest.class, "DeleteRequest", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDeleteRequest_ExtractFileName(), ecorePackage.getEString(), "extractFileName", null, 0, 1, DeleteRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeleteRequest_ControlFileName(), ecorePackage.getEString(), "controlFileName", null, 0, 1, DeleteRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeleteRequest_DiscardRowLimit(), ecorePackage.getEInt(), "discardRowLimit", null, 0, 1, DeleteRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeleteRequest_CommitFrequency(), ecorePackage.getEInt(), "commitFrequency", null, 0, 1, DeleteRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeleteRequest_DatabaseConnectionCount(), ecorePackage.getEInt(), "databaseConnectionCount", null, 0, 1, DeleteRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeleteRequest_LockTables(), theOIMPackage.getYesNoChoice(), "lockTables", "NULL", 0, 1, DeleteRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeleteRequest_ReviewArchiveDeleteList(), theOIMPackage.getYesNoChoice(), "reviewArchiveDeleteList", "NULL", 0, 1, DeleteRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeleteRequest_DeleteControlFileIfSuccessful(), theOIMPackage.getYesNoChoice(), "deleteControlFileIfSuccessful", "NULL", 0, 1, DeleteRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeleteRequest_IsSourceFileArchive(), theOIMPackage.getYesNoChoice(), "isSourceFileArchive", "NULL", 0, 1, DeleteRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeleteRequest_IncludeLOBColumnsInRowComparison(), theOIMPackage.getYesNoChoice(), "includeLOBColumnsInRowComparison", "NULL", 0, 1, DeleteRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeleteRequest_CompareRowContents(), theOIMPackage.getYesNoChoice(), "compareRowContents", "NULL", 0, 1, DeleteRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeleteRequest_VerifyTableStructureInDatabase(), theOIMPackage.getYesNoChoice(), "verifyTableStructureInDatabase", "NULL", 0, 1, DeleteRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeleteRequest_GenerateStatisticalReport(), theOIMPackage.getYesNoChoice(), "generateStatisticalReport", "NULL", 0, 1, DeleteRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The only reference of DeleteRequest, contained.
		initEReference(getDeleteRequest_AccessStrategyList(), this.getAccessStrategy(), null, "accessStrategyList", null, 0, -1, DeleteRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeleteRequest_EnableDeleteByRowId(), theOIMPackage.getYesNoChoice(), "enableDeleteByRowId", "NULL", 0, 1, DeleteRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeleteRequest_DeleteByRowIdInvalidThresholdValue(), ecorePackage.getEInt(), "deleteByRowIdInvalidThresholdValue", null, 0, 1, DeleteRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeleteRequest_DeleteByRowIdInvalidThresholdAction(), this.getDeleteByRowIdInvalidThresholdAction(), "deleteByRowIdInvalidThresholdAction", "NULL", 0, 1, DeleteRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeleteRequest_ShowDeleteByRowIdPage(), theOIMPackage.getYesNoChoice(), "showDeleteByRowIdPage", "NULL", 0, 1, DeleteRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(directoryMapEClass, DirectoryMap.class, "DirectoryMap", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDirectoryMap_DefaultDirectory(), ecorePackage.getEString(), "defaultDirectory", "", 0, 1, DirectoryMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDirectoryMap_Entries(), this.getDirectoryMapAssignment(), null, "entries", null, 0, -1, DirectoryMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialized with no features.
		initEClass(directoryMapAssignmentEClass, DirectoryMapAssignment.class, "DirectoryMapAssignment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(emailNotifyEntryEClass, EmailNotifyEntry.class, "EmailNotifyEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEmailNotifyEntry_SendType(), this.getEmailSendType(), "sendType", "NULL", 0, 1, EmailNotifyEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEmailNotifyEntry_EmailAddress(), ecorePackage.getEString(), "emailAddress", null, 0, 1, EmailNotifyEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(emailNotifySettingsEClass, EmailNotifySettings.class, "EmailNotifySettings", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// EBoolean defaulting to "false".
		initEAttribute(getEmailNotifySettings_SilentModeOnly(), ecorePackage.getEBoolean(), "silentModeOnly", "false", 0, 1, EmailNotifySettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEmailNotifySettings_EmailNotifyEntries(), this.getEmailNotifyEntry(), null, "emailNotifyEntries", null, 0, -1, EmailNotifySettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(extractRequestEClass, ExtractRequest.class, "ExtractRequest", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getExtractRequest_ExtractFileName(), ecorePackage.getEString(), "extractFileName", null, 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_ExtractSourceType(), theOIMPackage.getDataObjectsBothChoice(), "extractSourceType", "NULL", 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_PointAndShootStartTable(), ecorePackage.getEString(), "pointAndShootStartTable", null, 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_ConvertRequestName(), ecorePackage.getEString(), "convertRequestName", null, 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The contained convert request.
		initEReference(getExtractRequest_LocalConvertRequest(), this.getConvertRequest(), null, "localConvertRequest", null, 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_RunConvertAfterExtract(), theOIMPackage.getYesNoChoice(), "runConvertAfterExtract", null, 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExtractRequest_DeleteExtractFileIfConvertFails(), theOIMPackage.getYesNoChoice(), "deleteExtractFileIfConvertFails", null, 0, 1, ExtractRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(fileAttachmentEClass, FileAttachment.class, "FileAttachment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFileAttachment_Prefix(), ecorePackage.getEString(), "prefix", null, 0, 1, FileAttachment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFileAttachment_Trigger(), ecorePackage.getEString(), "trigger", null, 0, 1, FileAttachment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFileAttachment_Stop(), theOIMPackage.getYesNoChoice(), "stop", "NULL", 0, 1, FileAttachment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFileAttachment_DeleteFile(), theOIMPackage.getYesNoChoice(), "deleteFile", "NULL", 0, 1, FileAttachment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFileAttachment_IncludeDefaultPaths(), theOIMPackage.getYesNoChoice(), "includeDefaultPaths", "NULL", 0, 1, FileAttachment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Not unique, so repeated name parts are kept.
		initEAttribute(getFileAttachment_NameParts(), ecorePackage.getEString(), "nameParts", null, 0, -1, FileAttachment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFileAttachment_SearchPaths(), ecorePackage.getEString(), "searchPaths", null, 0, -1, FileAttachment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(insertRequestEClass, InsertRequest.class, "InsertRequest", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInsertRequest_DiscardRowLimit(), ecorePackage.getEInt(), "discardRowLimit", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_CommitFrequency(), ecorePackage.getEInt(), "commitFrequency", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_LockTables(), theOIMPackage.getYesNoChoice(), "lockTables", "NULL", 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// InsertProcessMethod from the OIM package.
		initEAttribute(getInsertRequest_InsertMethod(), theOIMPackage.getInsertProcessMethod(), "insertMethod", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_DeleteBeforeInsertMethod(), this.getDeleteBeforeInsertProcessMethod(), "deleteBeforeInsertMethod", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_CommitDeleteMethod(), this.getCommitDeleteMethod(), "commitDeleteMethod", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_AlwaysShowCreateBeforeExecution(), theOIMPackage.getYesNoChoice(), "alwaysShowCreateBeforeExecution", "NULL", 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// AlwaysNeverPromptChoice, shared with disableConstraints.
		initEAttribute(getInsertRequest_DisableTriggers(), this.getAlwaysNeverPromptChoice(), "disableTriggers", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_DisableConstraints(), this.getAlwaysNeverPromptChoice(), "disableConstraints", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_ShowCurrencyPage(), theOIMPackage.getYesNoChoice(), "showCurrencyPage", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_ShowAgingPages(), theOIMPackage.getYesNoChoice(), "showAgingPages", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInsertRequest_ProcessFileAttachments(), theOIMPackage.getYesNoChoice(), "processFileAttachments", "NULL", 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInsertRequest_FunctionAging(), this.getAging(), null, "functionAging", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInsertRequest_GlobalAging(), this.getAging(), null, "globalAging", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInsertRequest_ReportOptions(), this.getReportOptions(), null, "reportOptions", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInsertRequest_CurrencyOptions(), this.getCurrencyOptions(), null, "currencyOptions", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A contained list of per-table settings.
		initEReference(getInsertRequest_TableSettings(), this.getInsertTableSettings(), null, "tableSettings", null, 0, -1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInsertRequest_FileAttachmentDirectoryMap(), this.getDirectoryMap(), null, "fileAttachmentDirectoryMap", null, 0, 1, InsertRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(insertTableSettingsEClass, InsertTableSettings.class, "InsertTableSettings", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInsertTableSettings_InsertMethod(), this.getInsertTableMethod(), "insertMethod", null, 0, 1, InsertTableSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A YesNoChoice, unlike the InsertRequest attribute with the same name.
		initEAttribute(getInsertTableSettings_DeleteBeforeInsertMethod(), theOIMPackage.getYesNoChoice(), "deleteBeforeInsertMethod", null, 0, 1, InsertTableSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(loadRequestEClass, LoadRequest.class, "LoadRequest", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLoadRequest_StopOnErrorInLoader(), theOIMPackage.getYesNoChoice(), "stopOnErrorInLoader", "NULL", 0, 1, LoadRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLoadRequest_StopOnFirstConvertError(), theOIMPackage.getYesNoChoice(), "stopOnFirstConvertError", "NULL", 0, 1, LoadRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ProcessingMode from the load package.
		initEAttribute(getLoadRequest_ProcessingMode(), theLoadPackage.getProcessingMode(), "processingMode", null, 0, 1, LoadRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLoadRequest_AlwaysShowCreateBeforeExecution(), theOIMPackage.getYesNoChoice(), "alwaysShowCreateBeforeExecution", "NULL", 0, 1, LoadRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLoadRequest_AlwaysEstimateResourcesBeforeExecution(), theOIMPackage.getYesNoChoice(), "alwaysEstimateResourcesBeforeExecution", "NULL", 0, 1, LoadRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLoadRequest_ShowCurrencyPage(), theOIMPackage.getYesNoChoice(), "showCurrencyPage", null, 0, 1, LoadRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLoadRequest_ShowAgingPages(), theOIMPackage.getYesNoChoice(), "showAgingPages", null, 0, 1, LoadRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by the load package, defaulting to "NULL".
		initEAttribute(getLoadRequest_ProcessFileAttachments(), theLoadPackage.getProcessFileAttachments(), "processFileAttachments", "NULL", 0, 1, LoadRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLoadRequest_FunctionAging(), this.getAging(), null, "functionAging", null, 0, 1, LoadRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLoadRequest_GlobalAging(), this.getAging(), null, "globalAging", null, 0, 1, LoadRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLoadRequest_ReportOptions(), this.getReportOptions(), null, "reportOptions", null, 0, 1, LoadRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getLoadRequest_CurrencyOptions(), this.getCurrencyOptions(), null, "currencyOptions", null, 0, 1, LoadRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Lower bound 1 and not unique.
		initEReference(getLoadRequest_DbAliases(), theLoadPackage.getAbstractLoadDBAlias(), null, "dbAliases", null, 1, -1, LoadRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// No features.
		initEClass(objectAssignmentEClass, ObjectAssignment.class, "ObjectAssignment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pointAndShootStateEClass, PointAndShootState.class, "PointAndShootState", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// NoneLocalNamedChoice defaulting to "NULL".
		initEAttribute(getPointAndShootState_Type(), this.getNoneLocalNamedChoice(), "type", "NULL", 0, 1, PointAndShootState.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPointAndShootState_LocalRowListDefinition(), ecorePackage.getEString(), "localRowListDefinition", null, 0, 1, PointAndShootState.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPointAndShootState_FileName(), ecorePackage.getEString(), "fileName", null, 0, 1, PointAndShootState.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPointAndShootState_Server(), ecorePackage.getEString(), "server", null, 0, 1, PointAndShootState.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(primaryKeyEClass, PrimaryKey.class, "PrimaryKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPrimaryKey_BaseCreatorID(), ecorePackage.getEString(), "baseCreatorID", null, 0, 1, PrimaryKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Many-valued column names.
		initEAttribute(getPrimaryKey_ColumnNames(), ecorePackage.getEString(), "columnNames", null, 0, -1, PrimaryKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(relationshipEClass, Relationship.class, "Relationship", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRelationship_ChildTableName(), ecorePackage.getEString(), "childTableName", null, 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationship_ParentTableName(), ecorePackage.getEString(), "parentTableName", null, 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRelationship_BaseCreatorId(), ecorePackage.getEString(), "baseCreatorId", null, 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by the OIM ColumnAssignment.
		initEReference(getRelationship_ColumnAssignments(), theOIMPackage.getColumnAssignment(), null, "columnAssignments", null, 0, -1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(reportOptionsEClass, ReportOptions.class, "ReportOptions", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// TrueFalseChoice flags defaulting to "NULL".
		initEAttribute(getReportOptions_ReportErrors(), theOIMPackage.getTrueFalseChoice(), "reportErrors", "NULL", 0, 1, ReportOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportOptions_ReportInvalidDates(), theOIMPackage.getTrueFalseChoice(), "reportInvalidDates", "NULL", 0, 1, ReportOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportOptions_ReportSkippedDates(), theOIMPackage.getTrueFalseChoice(), "reportSkippedDates", "NULL", 0, 1, ReportOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportOptions_MaximumErrorsPerTable(), ecorePackage.getEInt(), "maximumErrorsPerTable", null, 0, 1, ReportOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportOptions_MaximumErrorsPerExecution(), ecorePackage.getEInt(), "maximumErrorsPerExecution", null, 0, 1, ReportOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReportOptions_ReportAgingSummary(), theOIMPackage.getTrueFalseChoice(), "reportAgingSummary", "NULL", 0, 1, ReportOptions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(restoreRequestEClass, RestoreRequest.class, "RestoreRequest", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// RestoreRequest holds contained lists of file and processor entries.
		initEReference(getRestoreRequest_FileEntries(), this.getRestoreRequestFileEntry(), null, "fileEntries", null, 0, -1, RestoreRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRestoreRequest_ProcessType(), this.getRestoreProcessType(), "processType", null, 0, 1, RestoreRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRestoreRequest_ProcessorEntries(), this.getRestoreRequestProcessorEntry(), null, "processorEntries", null, 0, -1, RestoreRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRestoreRequest_RequestSelectionMode(), this.getRestoreProcessSelectionMode(), "requestSelectionMode", null, 0, 1, RestoreRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRestoreRequest_AutomaticallyGenerateSubsetFiles(), theOIMPackage.getYesNoChoice(), "automaticallyGenerateSubsetFiles", null, 0, 1, RestoreRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRestoreRequest_CompressSubsetFiles(), theOIMPackage.getYesNoChoice(), "compressSubsetFiles", null, 0, 1, RestoreRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRestoreRequest_ContinueProcessingIfErrors(), theOIMPackage.getYesNoChoice(), "continueProcessingIfErrors", null, 0, 1, RestoreRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRestoreRequest_DeleteSubsetFilesAfterSuccessfulRun(), theOIMPackage.getYesNoChoice(), "deleteSubsetFilesAfterSuccessfulRun", null, 0, 1, RestoreRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRestoreRequest_GlobalSelectionCriteria(), this.getSelectionCriteria(), null, "globalSelectionCriteria", null, 0, 1, RestoreRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(restoreRequestFileEntryEClass, RestoreRequestFileEntry.class, "RestoreRequestFileEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRestoreRequestFileEntry_FileName(), ecorePackage.getEString(), "fileName", null, 0, 1, RestoreRequestFileEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRestoreRequestFileEntry_FileID(), ecorePackage.getEInt(), "fileID", null, 0, 1, RestoreRequestFileEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRestoreRequestFileEntry_Server(), ecorePackage.getEString(), "server", null, 0, 1, RestoreRequestFileEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRestoreRequestFileEntry_SubsetFileName(), ecorePackage.getEString(), "subsetFileName", null, 0, 1, RestoreRequestFileEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRestoreRequestFileEntry_RestoreRowLimit(), ecorePackage.getEInt(), "restoreRowLimit", null, 0, 1, RestoreRequestFileEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRestoreRequestFileEntry_OverriddenAccessDefinitionImage(), ecorePackage.getEString(), "overriddenAccessDefinitionImage", null, 0, 1, RestoreRequestFileEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The contained AccessDefinition override.
		initEReference(getRestoreRequestFileEntry_OverriddenAccessDefinition(), this.getAccessDefinition(), null, "overriddenAccessDefinition", null, 0, 1, RestoreRequestFileEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// TrueFalseChoice defaulting to "NULL".
		initEAttribute(getRestoreRequestFileEntry_RunSubsetOnly(), theOIMPackage.getTrueFalseChoice(), "runSubsetOnly", "NULL", 0, 1, RestoreRequestFileEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRestoreRequestFileEntry_PointAndShootState(), this.getPointAndShootState(), null, "pointAndShootState", null, 0, 1, RestoreRequestFileEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRestoreRequestFileEntry_SelectionCriteriaType(), this.getSelectionCriteriaType(), "selectionCriteriaType", null, 0, 1, RestoreRequestFileEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRestoreRequestFileEntry_LocalSelectionCriteria(), this.getSelectionCriteria(), null, "localSelectionCriteria", null, 0, 1, RestoreRequestFileEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRestoreRequestFileEntry_DeltaFileName(), ecorePackage.getEString(), "deltaFileName", null, 0, 1, RestoreRequestFileEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(restoreRequestProcessorEntryEClass, RestoreRequestProcessorEntry.class, "RestoreRequestProcessorEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRestoreRequestProcessorEntry_RequestName(), ecorePackage.getEString(), "requestName", null, 0, 1, RestoreRequestProcessorEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by the abstract request class, contained.
		initEReference(getRestoreRequestProcessorEntry_LocalRequest(), this.getAbstractDistributedRequest(), null, "localRequest", null, 0, 1, RestoreRequestProcessorEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRestoreRequestProcessorEntry_SelectorValue1(), ecorePackage.getEString(), "selectorValue1", null, 0, 1, RestoreRequestProcessorEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRestoreRequestProcessorEntry_SelectorValue2(), ecorePackage.getEString(), "selectorValue2", null, 0, 1, RestoreRequestProcessorEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(selectionCriteriaEClass, SelectionCriteria.class, "SelectionCriteria", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// AndOrChoice defaulting to "NULL".
		initEAttribute(getSelectionCriteria_TableOperator(), theOIMPackage.getAndOrChoice(), "tableOperator", "NULL", 0, 1, SelectionCriteria.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSelectionCriteria_Tables(), this.getSelectionCriteriaTable(), null, "tables", null, 0, -1, SelectionCriteria.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(selectionCriteriaColumnEClass, SelectionCriteriaColumn.class, "SelectionCriteriaColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSelectionCriteriaColumn_Operator(), ecorePackage.getEString(), "operator", null, 0, 1, SelectionCriteriaColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSelectionCriteriaColumn_Predicate(), ecorePackage.getEString(), "predicate", null, 0, 1, SelectionCriteriaColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(selectionCriteriaTableEClass, SelectionCriteriaTable.class, "SelectionCriteriaTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSelectionCriteriaTable_PredicateOperator(), theOIMPackage.getAndOrChoice(), "predicateOperator", "NULL", 0, 1, SelectionCriteriaTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSelectionCriteriaTable_WhereClause(), ecorePackage.getEString(), "whereClause", null, 0, 1, SelectionCriteriaTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSelectionCriteriaTable_Columns(), this.getSelectionCriteriaColumn(), null, "columns", null, 0, -1, SelectionCriteriaTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sortColumnEClass, SortColumn.class, "SortColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// AscendingDescendingChoice from the OIM package.
		initEAttribute(getSortColumn_Order(), theOIMPackage.getAscendingDescendingChoice(), "order", "NULL", 0, 1, SortColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tableEClass, Table.class, "Table", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTable_Reference(), theOIMPackage.getYesNoChoice(), "reference", "NULL", 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EInt defaulting to "0".
		initEAttribute(getTable_ExtractFrequency(), ecorePackage.getEInt(), "extractFrequency", "0", 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ELong defaulting to "0".
		initEAttribute(getTable_ExtractLimit(), ecorePackage.getELong(), "extractLimit", "0", 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_DeleteAfterArchive(), theOIMPackage.getYesNoChoice(), "deleteAfterArchive", "NULL", 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_ExtractUncommittedRows(), theOIMPackage.getYesNoChoice(), "extractUncommittedRows", "NULL", 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Initialized in sixth place, matching feature ID 14 from the first pass.
		initEAttribute(getTable_DisableDatabaseCipher(), theOIMPackage.getYesNoChoice(), "disableDatabaseCipher", "NULL", 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_PredicateOperator(), theOIMPackage.getAndOrChoice(), "predicateOperator", "NULL", 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EChar with no default.
		initEAttribute(getTable_VariableDelimiter(), ecorePackage.getEChar(), "variableDelimiter", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_ColumnsModified(), theOIMPackage.getYesNoChoice(), "columnsModified", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_CorrelationName(), ecorePackage.getEString(), "correlationName", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_AccessByRowIdOption(), this.getAccessByRowIdOption(), "accessByRowIdOption", "NULL", 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTable_WhereClause(), ecorePackage.getEString(), "whereClause", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Five contained lists follow.
		initEReference(getTable_Columns(), this.getColumn(), null, "columns", null, 0, -1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTable_SortColumns(), this.getSortColumn(), null, "sortColumns", null, 0, -1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTable_ArchiveActions(), this.getArchiveAction(), null, "archiveActions", null, 0, -1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTable_FileAttachments(), this.getFileAttachment(), null, "fileAttachments", null, 0, -1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTable_ArchiveIndexes(), this.getArchiveIndex(), null, "archiveIndexes", null, 0, -1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tableAssignmentEClass, TableAssignment.class, "TableAssignment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTableAssignment_ColumnMapName(), ecorePackage.getEString(), "columnMapName", null, 0, 1, TableAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The contained local ColumnMap.
		initEReference(getTableAssignment_LocalColumnMap(), this.getColumnMap(), null, "localColumnMap", null, 0, 1, TableAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTableAssignment_ArchiveActions(), this.getArchiveAction(), null, "archiveActions", null, 0, -1, TableAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tableEncryptionEntryEClass, TableEncryptionEntry.class, "TableEncryptionEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// TrueFalseChoice defaulting to "NULL".
		initEAttribute(getTableEncryptionEntry_EncryptionType(), theOIMPackage.getTrueFalseChoice(), "encryptionType", "NULL", 0, 1, TableEncryptionEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableEncryptionEntry_QualifiedTableName(), ecorePackage.getEString(), "qualifiedTableName", null, 0, 1, TableEncryptionEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tableEncryptionSettingsEClass, TableEncryptionSettings.class, "TableEncryptionSettings", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Three YesNoChoice encryption flags.
		initEAttribute(getTableEncryptionSettings_EncryptArchiveFile(), theOIMPackage.getYesNoChoice(), "encryptArchiveFile", "NULL", 0, 1, TableEncryptionSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableEncryptionSettings_EncryptIndexFile(), theOIMPackage.getYesNoChoice(), "encryptIndexFile", "NULL", 0, 1, TableEncryptionSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableEncryptionSettings_EncryptExtractFile(), theOIMPackage.getYesNoChoice(), "encryptExtractFile", "NULL", 0, 1, TableEncryptionSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTableEncryptionSettings_TableEncryptionEntries(), this.getTableEncryptionEntry(), null, "tableEncryptionEntries", null, 0, -1, TableEncryptionSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tableMapEClass, TableMap.class, "TableMap", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTableMap_SourceQualifier1(), ecorePackage.getEString(), "sourceQualifier1", null, 0, 1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableMap_SourceQualifier2(), ecorePackage.getEString(), "sourceQualifier2", null, 0, 1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableMap_DefaultColumnMapId(), ecorePackage.getEString(), "defaultColumnMapId", null, 0, 1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The two source types share MapSourceType.
		initEAttribute(getTableMap_SourceType1(), this.getMapSourceType(), "sourceType1", null, 0, 1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableMap_SourceValue1(), ecorePackage.getEString(), "sourceValue1", null, 0, 1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableMap_SourceType2(), this.getMapSourceType(), "sourceType2", null, 0, 1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableMap_SourceValue2(), ecorePackage.getEString(), "sourceValue2", null, 0, 1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableMap_ValidationRule(), theOIMPackage.getMoveCompareChoice(), "validationRule", null, 0, 1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableMap_UseDefaultValuesForUnusedObjects(), theOIMPackage.getYesNoChoice(), "useDefaultValuesForUnusedObjects", "NULL", 0, 1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Solution defaulting to "0".
		initEAttribute(getTableMap_Solution(), this.getSolution(), "solution", "0", 0, 1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTableMap_Server(), ecorePackage.getEString(), "server", null, 0, 1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTableMap_TableAssignments(), this.getTableAssignment(), null, "tableAssignments", null, 0, -1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Eleven object-assignment lists share this declaration shape.
		initEReference(getTableMap_Assemblies(), this.getObjectAssignment(), null, "assemblies", null, 0, -1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTableMap_Defaults(), this.getObjectAssignment(), null, "defaults", null, 0, -1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTableMap_Functions(), this.getObjectAssignment(), null, "functions", null, 0, -1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTableMap_Packages(), this.getObjectAssignment(), null, "packages", null, 0, -1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTableMap_PartitionFunctions(), this.getObjectAssignment(), null, "partitionFunctions", null, 0, -1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTableMap_PartitionSchemes(), this.getObjectAssignment(), null, "partitionSchemes", null, 0, -1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTableMap_Procedures(), this.getObjectAssignment(), null, "procedures", null, 0, -1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTableMap_Rules(), this.getObjectAssignment(), null, "rules", null, 0, -1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTableMap_Sequences(), this.getObjectAssignment(), null, "sequences", null, 0, -1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTableMap_UserDefinedTypes(), this.getObjectAssignment(), null, "userDefinedTypes", null, 0, -1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTableMap_Views(), this.getObjectAssignment(), null, "views", null, 0, -1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A contained list of ArchiveAction.
		initEReference(getTableMap_ArchiveActions(), this.getArchiveAction(), null, "archiveActions", null, 0, -1, TableMap.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tableThresholdEClass, TableThreshold.class, "TableThreshold", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// EInt threshold.
		initEAttribute(getTableThreshold_Threshold(), ecorePackage.getEInt(), "threshold", null, 0, 1, TableThreshold.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(variableEClass, Variable.class, "Variable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Two plain EString attributes.
		initEAttribute(getVariable_Prompt(), ecorePackage.getEString(), "prompt", null, 0, 1, Variable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVariable_DefaultValue(), ecorePackage.getEString(), "defaultValue", null, 0, 1, Variable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(accessByRowIdOptionEEnum, AccessByRowIdOption.class, "AccessByRowIdOption");
		// Literals are added in list order, with NULL first; an enum attribute with no default
		// literal takes this first literal.
		addEEnumLiteral(accessByRowIdOptionEEnum, AccessByRowIdOption.NULL);
		addEEnumLiteral(accessByRowIdOptionEEnum, AccessByRowIdOption.NEVER);
		addEEnumLiteral(accessByRowIdOptionEEnum, AccessByRowIdOption.DYNAMIC);
		addEEnumLiteral(accessByRowIdOptionEEnum, AccessByRowIdOption.ALWAYS);

		initEEnum(accessStrategyTypeEEnum, AccessStrategyType.class, "AccessStrategyType");
		// NULL first, then three access strategies.
		addEEnumLiteral(accessStrategyTypeEEnum, AccessStrategyType.NULL);
		addEEnumLiteral(accessStrategyTypeEEnum, AccessStrategyType.DEFAULT);
		addEEnumLiteral(accessStrategyTypeEEnum, AccessStrategyType.FORCEKEYLOOKUP);
		addEEnumLiteral(accessStrategyTypeEEnum, AccessStrategyType.FORCESCAN);

		initEEnum(actionEEnum, Action.class, "Action");
		// Nineteen literals with NULL first, used by ArchiveAction's action and sameAs.
		addEEnumLiteral(actionEEnum, Action.NULL);
		addEEnumLiteral(actionEEnum, Action.SEP);
		addEEnumLiteral(actionEEnum, Action.BEFRT);
		addEEnumLiteral(actionEEnum, Action.BER);
		addEEnumLiteral(actionEEnum, Action.AELRT);
		addEEnumLiteral(actionEEnum, Action.EEP);
		addEEnumLiteral(actionEEnum, Action.SDP);
		addEEnumLiteral(actionEEnum, Action.BDFRT);
		addEEnumLiteral(actionEEnum, Action.BDR);
		addEEnumLiteral(actionEEnum, Action.ADR);
		addEEnumLiteral(actionEEnum, Action.ADLRT);
		addEEnumLiteral(actionEEnum, Action.EDP);
		addEEnumLiteral(actionEEnum, Action.SRP);
		addEEnumLiteral(actionEEnum, Action.BRFRT);
		addEEnumLiteral(actionEEnum, Action.BRR);
		addEEnumLiteral(actionEEnum, Action.ARR);
		addEEnumLiteral(actionEEnum, Action.ARLRT);
		addEEnumLiteral(actionEEnum, Action.ERP);
		addEEnumLiteral(actionEEnum, Action.AELT);

		initEEnum(ageTypeEEnum, AgeType.class, "AgeType");
		// NULL first, then six age types.
		addEEnumLiteral(ageTypeEEnum, AgeType.NULL);
		addEEnumLiteral(ageTypeEEnum, AgeType.NONE);
		addEEnumLiteral(ageTypeEEnum, AgeType.INCREMENTAL);
		addEEnumLiteral(ageTypeEEnum, AgeType.SPECIFICYEAR);
		addEEnumLiteral(ageTypeEEnum, AgeType.SPECIFICDATE);
		addEEnumLiteral(ageTypeEEnum, AgeType.TARGETDATES);
		addEEnumLiteral(ageTypeEEnum, AgeType.RULEBASED);

		initEEnum(alwaysNeverDefaultChoiceEEnum, AlwaysNeverDefaultChoice.class, "AlwaysNeverDefaultChoice");
		// NULL first.
		addEEnumLiteral(alwaysNeverDefaultChoiceEEnum, AlwaysNeverDefaultChoice.NULL);
		addEEnumLiteral(alwaysNeverDefaultChoiceEEnum, AlwaysNeverDefaultChoice.ALWAYS);
		addEEnumLiteral(alwaysNeverDefaultChoiceEEnum, AlwaysNeverDefaultChoice.NEVER);
		addEEnumLiteral(alwaysNeverDefaultChoiceEEnum, AlwaysNeverDefaultChoice.DEFAULT);

		initEEnum(alwaysNeverPromptChoiceEEnum, AlwaysNeverPromptChoice.class, "AlwaysNeverPromptChoice");
		// NULL first.
		addEEnumLiteral(alwaysNeverPromptChoiceEEnum, AlwaysNeverPromptChoice.NULL);
		addEEnumLiteral(alwaysNeverPromptChoiceEEnum, AlwaysNeverPromptChoice.ALWAYS);
		addEEnumLiteral(alwaysNeverPromptChoiceEEnum, AlwaysNeverPromptChoice.NEVER);
		addEEnumLiteral(alwaysNeverPromptChoiceEEnum, AlwaysNeverPromptChoice.PROMPT);

		initEEnum(caseTypeEEnum, CaseType.class, "CaseType");
		// NULL first, then four case choices.
		addEEnumLiteral(caseTypeEEnum, CaseType.NULL);
		addEEnumLiteral(caseTypeEEnum, CaseType.UPPER);
		addEEnumLiteral(caseTypeEEnum, CaseType.LOWER);
		addEEnumLiteral(caseTypeEEnum, CaseType.MIXED);
		addEEnumLiteral(caseTypeEEnum, CaseType.PRESERVED);

		initEEnum(commitDeleteMethodEEnum, CommitDeleteMethod.class, "CommitDeleteMethod");
		// NULL first.
		addEEnumLiteral(commitDeleteMethodEEnum, CommitDeleteMethod.NULL);
		addEEnumLiteral(commitDeleteMethodEEnum, CommitDeleteMethod.AFTEREACHTABLE);
		addEEnumLiteral(commitDeleteMethodEEnum, CommitDeleteMethod.ONCOMPLETION);

		initEEnum(calendarAdjustmentDirectionEEnum, CalendarAdjustmentDirection.class, "CalendarAdjustmentDirection");
		// NULL first.
		addEEnumLiteral(calendarAdjustmentDirectionEEnum, CalendarAdjustmentDirection.NULL);
		addEEnumLiteral(calendarAdjustmentDirectionEEnum, CalendarAdjustmentDirection.NEXT);
		addEEnumLiteral(calendarAdjustmentDirectionEEnum, CalendarAdjustmentDirection.PREVIOUS);

		initEEnum(calendarDayTypeEEnum, CalendarDayType.class, "CalendarDayType");
		// NULL first.
		addEEnumLiteral(calendarDayTypeEEnum, CalendarDayType.NULL);
		addEEnumLiteral(calendarDayTypeEEnum, CalendarDayType.EASTER);
		addEEnumLiteral(calendarDayTypeEEnum, CalendarDayType.WORKDAY);
		addEEnumLiteral(calendarDayTypeEEnum, CalendarDayType.SPECIFIC);

		initEEnum(calendarAdjustmentTypeEEnum, CalendarAdjustmentType.class, "CalendarAdjustmentType");
		// NULL first; the order differs from CalendarReoccurType, where NONE is also last.
		addEEnumLiteral(calendarAdjustmentTypeEEnum, CalendarAdjustmentType.NULL);
		addEEnumLiteral(calendarAdjustmentTypeEEnum, CalendarAdjustmentType.CLOSEST);
		addEEnumLiteral(calendarAdjustmentTypeEEnum, CalendarAdjustmentType.PREVIOUS);
		addEEnumLiteral(calendarAdjustmentTypeEEnum, CalendarAdjustmentType.NEXT);
		addEEnumLiteral(calendarAdjustmentTypeEEnum, CalendarAdjustmentType.NONE);

		initEEnum(calendarReoccurTypeEEnum, CalendarReoccurType.class, "CalendarReoccurType");
		// NULL first, NONE last.
		addEEnumLiteral(calendarReoccurTypeEEnum, CalendarReoccurType.NULL);
		addEEnumLiteral(calendarReoccurTypeEEnum, CalendarReoccurType.DAY);
		addEEnumLiteral(calendarReoccurTypeEEnum, CalendarReoccurType.WEEK);
		addEEnumLiteral(calendarReoccurTypeEEnum, CalendarReoccurType.MONTH);
		addEEnumLiteral(calendarReoccurTypeEEnum, CalendarReoccurType.YEAR);
		addEEnumLiteral(calendarReoccurTypeEEnum, CalendarReoccurType.NONE);

		initEEnum(calendarWhichTypeEEnum, CalendarWhichType.class, "CalendarWhichType");
		// NULL first.
		addEEnumLiteral(calendarWhichTypeEEnum, CalendarWhichType.NULL);
		addEEnumLiteral(calendarWhichTypeEEnum, CalendarWhichType.EVERY);
		addEEnumLiteral(calendarWhichTypeEEnum, CalendarWhichType.LAST);

		initEEnum(compressionModelEEnum, CompressionModel.class, "CompressionModel");
		// NULL first.
		addEEnumLiteral(compressionModelEEnum, CompressionModel.NULL);
		addEEnumLiteral(compressionModelEEnum, CompressionModel.INLINE);
		addEEnumLiteral(compressionModelEEnum, CompressionModel.POST);

		initEEnum(convertSourceFileTypeEEnum, ConvertSourceFileType.class, "ConvertSourceFileType");
		// NULL first.
		addEEnumLiteral(convertSourceFileTypeEEnum, ConvertSourceFileType.NULL);
		addEEnumLiteral(convertSourceFileTypeEEnum, ConvertSourceFileType.EXTRACT);
		addEEnumLiteral(convertSourceFileTypeEEnum, ConvertSourceFileType.ARCHIVE);

		initEEnum(convertDestinationFileTypeEEnum, ConvertDestinationFileType.class, "ConvertDestinationFileType");
		// Eight literals with NULL first.
		addEEnumLiteral(convertDestinationFileTypeEEnum, ConvertDestinationFileType.NULL);
		addEEnumLiteral(convertDestinationFileTypeEEnum, ConvertDestinationFileType.EXTRACT);
		addEEnumLiteral(convertDestinationFileTypeEEnum, ConvertDestinationFileType.CSV);
		addEEnumLiteral(convertDestinationFileTypeEEnum, ConvertDestinationFileType.CSVF);
		addEEnumLiteral(convertDestinationFileTypeEEnum, ConvertDestinationFileType.ECMF);
		addEEnumLiteral(convertDestinationFileTypeEEnum, ConvertDestinationFileType.XMLF);
		addEEnumLiteral(convertDestinationFileTypeEEnum, ConvertDestinationFileType.XMLBOF);
		addEEnumLiteral(convertDestinationFileTypeEEnum, ConvertDestinationFileType.HDFSF);

		initEEnum(databaseObjectTypeEEnum, DatabaseObjectType.class, "DatabaseObjectType");
		// NULL first, then eleven object kinds.
		addEEnumLiteral(databaseObjectTypeEEnum, DatabaseObjectType.NULL);
		addEEnumLiteral(databaseObjectTypeEEnum, DatabaseObjectType.ASSEMBLY);
		addEEnumLiteral(databaseObjectTypeEEnum, DatabaseObjectType.DEFAULT);
		addEEnumLiteral(databaseObjectTypeEEnum, DatabaseObjectType.FUNCTION);
		addEEnumLiteral(databaseObjectTypeEEnum, DatabaseObjectType.PACKAGE);
		addEEnumLiteral(databaseObjectTypeEEnum, DatabaseObjectType.PARTITION_FUNCTION);
		addEEnumLiteral(databaseObjectTypeEEnum, DatabaseObjectType.PARTITION_SCHEME);
		addEEnumLiteral(databaseObjectTypeEEnum, DatabaseObjectType.PROCEDURE);
		addEEnumLiteral(databaseObjectTypeEEnum, DatabaseObjectType.RULE);
		addEEnumLiteral(databaseObjectTypeEEnum, DatabaseObjectType.SEQUENCE);
		addEEnumLiteral(databaseObjectTypeEEnum, DatabaseObjectType.USER_DEFINED_TYPE);
		addEEnumLiteral(databaseObjectTypeEEnum, DatabaseObjectType.VIEW);

		initEEnum(databaseTypeEEnum, DatabaseType.class, "DatabaseType");
		// NULL first, then nine database kinds.
		addEEnumLiteral(databaseTypeEEnum, DatabaseType.NULL);
		addEEnumLiteral(databaseTypeEEnum, DatabaseType.DB2MVS);
		addEEnumLiteral(databaseTypeEEnum, DatabaseType.DB2CS);
		addEEnumLiteral(databaseTypeEEnum, DatabaseType.ORACLE);
		addEEnumLiteral(databaseTypeEEnum, DatabaseType.SYBASEASE);
		addEEnumLiteral(databaseTypeEEnum, DatabaseType.INFORMIX);
		addEEnumLiteral(databaseTypeEEnum, DatabaseType.SQLSERVER);
		addEEnumLiteral(databaseTypeEEnum, DatabaseType.ODBC);
		addEEnumLiteral(databaseTypeEEnum, DatabaseType.TERADATA);
		addEEnumLiteral(databaseTypeEEnum, DatabaseType.NETEZZA);

		initEEnum(dbAliasIndexTablespaceTypeEEnum, DBAliasIndexTablespaceType.class, "DBAliasIndexTablespaceType");
		// NULL first.
		addEEnumLiteral(dbAliasIndexTablespaceTypeEEnum, DBAliasIndexTablespaceType.NULL);
		addEEnumLiteral(dbAliasIndexTablespaceTypeEEnum, DBAliasIndexTablespaceType.TABLE);
		addEEnumLiteral(dbAliasIndexTablespaceTypeEEnum, DBAliasIndexTablespaceType.SOURCE);
		addEEnumLiteral(dbAliasIndexTablespaceTypeEEnum, DBAliasIndexTablespaceType.EXPLICIT);

		initEEnum(dbAliasObjectCreatorIDTypeEEnum, DBAliasObjectCreatorIDType.class, "DBAliasObjectCreatorIDType");
		// NULL first, then OBJECT, SOURCE, CURRENT and EXPLICIT.
		addEEnumLiteral(dbAliasObjectCreatorIDTypeEEnum, DBAliasObjectCreatorIDType.NULL);
		addEEnumLiteral(dbAliasObjectCreatorIDTypeEEnum, DBAliasObjectCreatorIDType.OBJECT);
		addEEnumLiteral(dbAliasObjectCreatorIDTypeEEnum, DBAliasObjectCreatorIDType.SOURCE);
		addEEnumLiteral(dbAliasObjectCreatorIDTypeEEnum, DBAliasObjectCreatorIDType.CURRENT);
		addEEnumLiteral(dbAliasObjectCreatorIDTypeEEnum, DBAliasObjectCreatorIDType.EXPLICIT);

		initEEnum(dbAliasTableCreatorIDTypeEEnum, DBAliasTableCreatorIDType.class, "DBAliasTableCreatorIDType");
		// Like the object variant, but with TABLE in second place.
		addEEnumLiteral(dbAliasTableCreatorIDTypeEEnum, DBAliasTableCreatorIDType.NULL);
		addEEnumLiteral(dbAliasTableCreatorIDTypeEEnum, DBAliasTableCreatorIDType.TABLE);
		addEEnumLiteral(dbAliasTableCreatorIDTypeEEnum, DBAliasTableCreatorIDType.SOURCE);
		addEEnumLiteral(dbAliasTableCreatorIDTypeEEnum, DBAliasTableCreatorIDType.CURRENT);
		addEEnumLiteral(dbAliasTableCreatorIDTypeEEnum, DBAliasTableCreatorIDType.EXPLICIT);

		initEEnum(defaultKeyScanChoiceEEnum, DefaultKeyScanChoice.class, "DefaultKeyScanChoice");
		// NULL first.
		addEEnumLiteral(defaultKeyScanChoiceEEnum, DefaultKeyScanChoice.NULL);
		addEEnumLiteral(defaultKeyScanChoiceEEnum, DefaultKeyScanChoice.DEFAULT);
		addEEnumLiteral(defaultKeyScanChoiceEEnum, DefaultKeyScanChoice.FORCE_KEY_LOOKUP);
		addEEnumLiteral(defaultKeyScanChoiceEEnum, DefaultKeyScanChoice.FORCE_SCAN);

		initEEnum(deleteBeforeInsertProcessMethodEEnum, DeleteBeforeInsertProcessMethod.class, "DeleteBeforeInsertProcessMethod");
		// NULL first.
		addEEnumLiteral(deleteBeforeInsertProcessMethodEEnum, DeleteBeforeInsertProcessMethod.NULL);
		addEEnumLiteral(deleteBeforeInsertProcessMethodEEnum, DeleteBeforeInsertProcessMethod.NONE);
		addEEnumLiteral(deleteBeforeInsertProcessMethodEEnum, DeleteBeforeInsertProcessMethod.ALL);
		addEEnumLiteral(deleteBeforeInsertProcessMethodEEnum, DeleteBeforeInsertProcessMethod.MIXED);

		initEEnum(deleteByRowIdInvalidThresholdActionEEnum, DeleteByRowIdInvalidThresholdAction.class, "DeleteByRowIdInvalidThresholdAction");
		// NULL first.
		addEEnumLiteral(deleteByRowIdInvalidThresholdActionEEnum, DeleteByRowIdInvalidThresholdAction.NULL);
		addEEnumLiteral(deleteByRowIdInvalidThresholdActionEEnum, DeleteByRowIdInvalidThresholdAction.STOP);
		addEEnumLiteral(deleteByRowIdInvalidThresholdActionEEnum, DeleteByRowIdInvalidThresholdAction.CONTINUE);
		addEEnumLiteral(deleteByRowIdInvalidThresholdActionEEnum, DeleteByRowIdInvalidThresholdAction.CONTINUEWITHSTANDARDDELETE);

		initEEnum(dormantInitialSelectedChoiceEEnum, DormantInitialSelectedChoice.class, "DormantInitialSelectedChoice");
		// NULL first.
		addEEnumLiteral(dormantInitialSelectedChoiceEEnum, DormantInitialSelectedChoice.NULL);
		addEEnumLiteral(dormantInitialSelectedChoiceEEnum, DormantInitialSelectedChoice.DORMANT);
		addEEnumLiteral(dormantInitialSelectedChoiceEEnum, DormantInitialSelectedChoice.INITIAL);
		addEEnumLiteral(dormantInitialSelectedChoiceEEnum, DormantInitialSelectedChoice.SELECTED);

		initEEnum(emailSendTypeEEnum, EmailSendType.class, "EmailSendType");
		// NULL first.
		addEEnumLiteral(emailSendTypeEEnum, EmailSendType.NULL);
		addEEnumLiteral(emailSendTypeEEnum, EmailSendType.ALWAYS);
		addEEnumLiteral(emailSendTypeEEnum, EmailSendType.SUCCESS);
		addEEnumLiteral(emailSendTypeEEnum, EmailSendType.FAILURE);

		initEEnum(insertTableMethodEEnum, InsertTableMethod.class, "InsertTableMethod");
		// NULL first.
		addEEnumLiteral(insertTableMethodEEnum, InsertTableMethod.NULL);
		addEEnumLiteral(insertTableMethodEEnum, InsertTableMethod.INSERT);
		addEEnumLiteral(insertTableMethodEEnum, InsertTableMethod.UPDATE);
		addEEnumLiteral(insertTableMethodEEnum, InsertTableMethod.BOTH);

		initEEnum(mapSourceTypeEEnum, MapSourceType.class, "MapSourceType");
		// NULL first.
		addEEnumLiteral(mapSourceTypeEEnum, MapSourceType.NULL);
		addEEnumLiteral(mapSourceTypeEEnum, MapSourceType.EXTRACT_FILE);
		addEEnumLiteral(mapSourceTypeEEnum, MapSourceType.LOCAL_ACCESS_DEFINITION);
		addEEnumLiteral(mapSourceTypeEEnum, MapSourceType.NAMED_ACCESS_DEFINITION);
		addEEnumLiteral(mapSourceTypeEEnum, MapSourceType.DATABASE_TABLE);

		initEEnum(noneLocalNamedChoiceEEnum, NoneLocalNamedChoice.class, "NoneLocalNamedChoice");
		// NULL first.
		addEEnumLiteral(noneLocalNamedChoiceEEnum, NoneLocalNamedChoice.NULL);
		addEEnumLiteral(noneLocalNamedChoiceEEnum, NoneLocalNamedChoice.NONE);
		addEEnumLiteral(noneLocalNamedChoiceEEnum, NoneLocalNamedChoice.LOCAL);
		addEEnumLiteral(noneLocalNamedChoiceEEnum, NoneLocalNamedChoice.NAMED);

		initEEnum(onErrorEEnum, OnError.class, "OnError");
		// NULL first.
		addEEnumLiteral(onErrorEEnum, OnError.NULL);
		addEEnumLiteral(onErrorEEnum, OnError.PROCESS);
		addEEnumLiteral(onErrorEEnum, OnError.SKIP);
		addEEnumLiteral(onErrorEEnum, OnError.STOP);

		initEEnum(restoreProcessSelectionModeEEnum, RestoreProcessSelectionMode.class, "RestoreProcessSelectionMode");
		// NULL first.
		addEEnumLiteral(restoreProcessSelectionModeEEnum, RestoreProcessSelectionMode.NULL);
		addEEnumLiteral(restoreProcessSelectionModeEEnum, RestoreProcessSelectionMode.DATAMODEL);
		addEEnumLiteral(restoreProcessSelectionModeEEnum, RestoreProcessSelectionMode.GROUP);
		addEEnumLiteral(restoreProcessSelectionModeEEnum, RestoreProcessSelectionMode.DESCRIPTION);
		addEEnumLiteral(restoreProcessSelectionModeEEnum, RestoreProcessSelectionMode.DATE);

		initEEnum(restoreProcessTypeEEnum, RestoreProcessType.class, "RestoreProcessType");
		// NULL first.
		addEEnumLiteral(restoreProcessTypeEEnum, RestoreProcessType.NULL);
		addEEnumLiteral(restoreProcessTypeEEnum, RestoreProcessType.INSERT);
		addEEnumLiteral(restoreProcessTypeEEnum, RestoreProcessType.LOAD);

		initEEnum(selectionCriteriaTypeEEnum, SelectionCriteriaType.class, "SelectionCriteriaType");
		// NULL first.
		addEEnumLiteral(selectionCriteriaTypeEEnum, SelectionCriteriaType.NULL);
		addEEnumLiteral(selectionCriteriaTypeEEnum, SelectionCriteriaType.NONE);
		addEEnumLiteral(selectionCriteriaTypeEEnum, SelectionCriteriaType.LOCAL);
		addEEnumLiteral(selectionCriteriaTypeEEnum, SelectionCriteriaType.GLOBAL);

		initEEnum(showCurrencyTypeEEnum, ShowCurrencyType.class, "ShowCurrencyType");
		// NULL first.
		addEEnumLiteral(showCurrencyTypeEEnum, ShowCurrencyType.NULL);
		addEEnumLiteral(showCurrencyTypeEEnum, ShowCurrencyType.ISO);
		addEEnumLiteral(showCurrencyTypeEEnum, ShowCurrencyType.EURO);
		addEEnumLiteral(showCurrencyTypeEEnum, ShowCurrencyType.USER);

		initEEnum(statusEEnum, Status.class, "Status");
		// NULL first.
		addEEnumLiteral(statusEEnum, Status.NULL);
		addEEnumLiteral(statusEEnum, Status.KNOWN);
		addEEnumLiteral(statusEEnum, Status.NEW_KNOWN);
		addEEnumLiteral(statusEEnum, Status.UNKNOWN);
		addEEnumLiteral(statusEEnum, Status.NEW_UNKNOWN);

		initEEnum(solutionEEnum, Solution.class, "Solution");
		// NULL first; attributes typed by Solution default to "0" instead.
		addEEnumLiteral(solutionEEnum, Solution.NULL);
		addEEnumLiteral(solutionEEnum, Solution.DG);
		addEEnumLiteral(solutionEEnum, Solution.TDM);
		addEEnumLiteral(solutionEEnum, Solution.ALL);

	}
}
