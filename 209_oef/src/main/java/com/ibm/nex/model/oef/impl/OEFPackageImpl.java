/*
 * Builds the Ecore metadata for the oef model at run time. It makes forty EClasses for requests,
 * definitions, maps and their parts, and twenty-six EEnums for the choice lists, then ties them
 * together with attributes, references, supertypes and literals. The static init() is the entry
 * point: it obtains one package object, calls createPackageContents() to make empty classifier and
 * feature objects, then initializePackageContents() to name, type and link them, and finally
 * freezes the package. Every feature getter reads its EClass field and picks an entry of that
 * class's own feature list by position, so the creation order in createPackageContents() decides
 * what each getter returns. The static isInited flag and the per-instance isCreated and
 * isInitialized flags keep each phase from running twice.
 */
package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.AbstractAssignment;
import com.ibm.nex.model.oef.AbstractExtractRequest;
import com.ibm.nex.model.oef.AbstractRequest;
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Extends the library's EPackageImpl, which supplies the classifier list, the factory slot and the
 * createEClass, initEAttribute and related helpers used below. It implements OEFPackage by
 * returning the objects those helpers build, so callers reach classes and features through typed
 * getters rather than by looking them up by name.
 */
public class OEFPackageImpl extends EPackageImpl implements OEFPackage {
	/**
	 * Each EClass field stays null until createPackageContents() assigns it. Before that call the
	 * class getters return null, and the feature getters, which dereference the field, throw
	 * NullPointerException.
	 */
	private EClass optim6xObjectEClass = null;
	private EClass abstractAssignmentEClass = null;
	private EClass abstractExtractRequestEClass = null;
	private EClass abstractRequestEClass = null;
	private EClass accessDefinitionEClass = null;
	private EClass accessDefinitionRelationshipEClass = null;
	private EClass accessStrategyEClass = null;
	private EClass agingEClass = null;
	private EClass archiveActionEClass = null;
	private EClass archiveIndexEClass = null;
	private EClass archiveRequestEClass = null;
	private EClass columnEClass = null;
	private EClass columnAssignmentEClass = null;
	private EClass columnMapEClass = null;
	private EClass currencyOptionsEClass = null;
	private EClass databaseObjectEClass = null;
	private EClass deleteRequestEClass = null;
	private EClass directoryMapEClass = null;
	private EClass directoryMapAssignmentEClass = null;
	private EClass extractRequestEClass = null;
	private EClass fileAttachmentEClass = null;
	private EClass groupEClass = null;
	private EClass insertRequestEClass = null;
	private EClass insertTableSettingsEClass = null;
	private EClass objectAssignmentEClass = null;
	private EClass pointAndShootStateEClass = null;
	private EClass primaryKeyEClass = null;
	private EClass relationshipEClass = null;
	private EClass reportOptionsEClass = null;
	private EClass restoreRequestEClass = null;
	private EClass restoreRequestFileEntryEClass = null;
	private EClass restoreRequestProcessorEntryEClass = null;
	private EClass selectionCriteriaEClass = null;
	private EClass selectionCriteriaColumnEClass = null;
	private EClass selectionCriteriaTableEClass = null;
	private EClass sortColumnEClass = null;
	private EClass tableEClass = null;
	private EClass tableAssignmentEClass = null;
	private EClass tableMapEClass = null;
	private EClass variableEClass = null;
	/**
	 * The EEnum fields follow the same lifecycle. createPackageContents() creates them empty with
	 * classifier IDs 40 to 65, and only initializePackageContents() gives them their instance
	 * class, name and literals.
	 */
	private EEnum accessStrategyTypeEEnum = null;
	private EEnum actionEEnum = null;
	private EEnum alwaysNeverPromptChoiceEEnum = null;
	private EEnum andOrChoiceEEnum = null;
	private EEnum ascendingDescendingChoiceEEnum = null;
	private EEnum commitDeleteMethodEEnum = null;
	private EEnum databaseObjectTypeEEnum = null;
	private EEnum dataObjectsBothChoiceEEnum = null;
	private EEnum defaultKeyScanChoiceEEnum = null;
	private EEnum deleteBeforeInsertProcessMethodEEnum = null;
	private EEnum dormantInitialSelectedChoiceEEnum = null;
	private EEnum insertProcessMethodEEnum = null;
	private EEnum insertTableMethodEEnum = null;
	private EEnum mapSourceTypeEEnum = null;
	private EEnum leftCenterRightChoiceEEnum = null;
	private EEnum nameLabelChoiceEEnum = null;
	private EEnum noneLocalNamedChoiceEEnum = null;
	private EEnum moveCompareChoiceEEnum = null;
	private EEnum onErrorEEnum = null;
	private EEnum restoreProcessSelectionModeEEnum = null;
	private EEnum restoreProcessTypeEEnum = null;
	private EEnum selectionCriteriaTypeEEnum = null;
	private EEnum statusEEnum = null;
	private EEnum trueFalseChoiceEEnum = null;
	private EEnum yesNoChoiceEEnum = null;
	private EEnum ageTypeEEnum = null;

	/**
	 * Private, so outside code can get an instance only through init(). The superclass receives
	 * the namespace URI and the OEFFactory singleton, which getOEFFactory() later hands back;
	 * initializePackageContents() sets the same URI again.
	 */
	private OEFPackageImpl() {
		super("http://www.ibm.com/nex/ecore/2.0.0/oef", OEFFactory.eINSTANCE);
	}

	/**
	 * Static and shared by all callers of init(). It turns true before the package contents are
	 * built, so any later call to init(), including one made while the build is still running,
	 * takes the early return.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the oef package and builds it on the first call. The path is: reuse or construct the
	 * instance, mark initialisation as started, create the empty classifiers and features, fill
	 * them in, freeze, and return. Callers should use this rather than any constructor, since only
	 * this path runs both build phases in the required order.
	 */
	public static OEFPackage init() {
		// Once isInited is set, the answer comes from the global EPackage registry rather than
		// from a field, so later callers get whatever instance is registered under the namespace
		// URI.
		if (isInited)
			return (OEFPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.ibm.com/nex/ecore/2.0.0/oef");

		// Reuses an instance already registered under the namespace URI if it is of this class,
		// and otherwise constructs a new one. Any other kind of registry entry fails the
		// instanceof test, so construction follows.
		OEFPackageImpl theOEFPackage = (OEFPackageImpl) ((EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.0.0/oef") instanceof OEFPackageImpl) ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.0.0/oef")
				: new OEFPackageImpl());

		// Set before the two build steps, so a nested call to init() made during them returns
		// through the registry instead of starting a second build of the same package.
		isInited = true;

		// Must run before initializePackageContents(). That step calls the feature getters, which
		// index into the lists this step fills and would fail on the still-null EClass fields.
		theOEFPackage.createPackageContents();
		theOEFPackage.initializePackageContents();

		// Freezing marks the finished package and its contents as complete. It comes after both
		// build steps because the metadata is meant to stay fixed from here on.
		theOEFPackage.freeze();

		// The first caller gets this object directly; every later caller gets the registry lookup
		// in the early-return branch.
		return theOEFPackage;
	}

	/**
	 * Returns the root EClass. Six classes take it directly as supertype in
	 * initializePackageContents(), and every request class takes it through AbstractRequest, so
	 * they all inherit its name and description attributes as feature IDs 0 and 1.
	 */
	public EClass getOptim6xObject() {
		return optim6xObjectEClass;
	}

	/**
	 * Local position 0 is the first attribute created for this class. Because the class has no
	 * supertype, its feature ID is also 0; that is not true for most subclasses further down,
	 * where the two numbers differ.
	 */
	public EAttribute getOptim6xObject_Name() {
		return (EAttribute) optim6xObjectEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getOptim6xObject_Description() {
		return (EAttribute) optim6xObjectEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Root of the assignment family: ColumnAssignment, DirectoryMapAssignment, ObjectAssignment
	 * and TableAssignment all list it as supertype. The first three add no features of their own,
	 * so left and right are all they carry.
	 */
	public EClass getAbstractAssignment() {
		return abstractAssignmentEClass;
	}

	/**
	 * Like every feature getter here, it casts the list entry to the kind the creation step put at
	 * that position. Index 0 was made by createEAttribute, so the EAttribute cast holds; a
	 * createEReference at this position would make the cast throw.
	 */
	public EAttribute getAbstractAssignment_Left() {
		return (EAttribute) abstractAssignmentEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getAbstractAssignment_Right() {
		return (EAttribute) abstractAssignmentEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Marked abstract in initEClass, so reflective creation through the factory rejects it.
	 * ArchiveRequest and ExtractRequest extend it and inherit its thirty local features.
	 */
	public EClass getAbstractExtractRequest() {
		return abstractExtractRequestEClass;
	}

	/**
	 * Local index 0, but feature ID 3. The class inherits name and description (IDs 0 and 1) from
	 * Optim6xObject and server (ID 2) from AbstractRequest, so its own features were created with
	 * IDs 3 through 32.
	 */
	public EAttribute getAbstractExtractRequest_AccessDefinitionName() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 was made with createEReference, which is why this getter casts to EReference. If the
	 * creation order for this class changed, this cast and every later index would point at a
	 * different feature.
	 */
	public EReference getAbstractExtractRequest_LocalAccessDefinition() {
		return (EReference) abstractExtractRequestEClass
				.getEStructuralFeatures().get(1);
	}

	public EAttribute getAbstractExtractRequest_OverrideAccessDefinitionPointAndShootList() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(2);
	}

	/**
	 * Unlike localAccessDefinition at index 1, this reference is a containment in its
	 * initEReference call, so the PointAndShootState object is owned by the request.
	 */
	public EReference getAbstractExtractRequest_PointAndShootState() {
		return (EReference) abstractExtractRequestEClass
				.getEStructuralFeatures().get(3);
	}

	public EAttribute getAbstractExtractRequest_VariableNameValuePairs() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(4);
	}

	public EAttribute getAbstractExtractRequest_AlwaysPromptForVariableValuesAtRunTime() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(5);
	}

	public EAttribute getAbstractExtractRequest_IgnoreUnknownObjects() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(6);
	}

	/**
	 * Index 7 holds an int-typed attribute. With no default literal given, its model default is
	 * the EInt default of zero.
	 */
	public EAttribute getAbstractExtractRequest_RowLimit() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures()
				.get(7);
	}

	public EAttribute getAbstractExtractRequest_DatabaseConnectionCount() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(8);
	}

	public EAttribute getAbstractExtractRequest_CompressFile() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures()
				.get(9);
	}

	public EAttribute getAbstractExtractRequest_GenerateStatisticalReport() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(10);
	}

	public EAttribute getAbstractExtractRequest_ProcessFileAttachments() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(11);
	}

	public EAttribute getAbstractExtractRequest_IncludeAliasesAndSynonyms() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(12);
	}

	public EAttribute getAbstractExtractRequest_IncludeAssemblies() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(13);
	}

	public EAttribute getAbstractExtractRequest_IncludeDefaults() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(14);
	}

	public EAttribute getAbstractExtractRequest_IncludeFunctions() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(15);
	}

	public EAttribute getAbstractExtractRequest_IncludeIndexes() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(16);
	}

	public EAttribute getAbstractExtractRequest_IncludePackages() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(17);
	}

	public EAttribute getAbstractExtractRequest_IncludePartitionFunctions() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(18);
	}

	public EAttribute getAbstractExtractRequest_IncludePartitionSchemes() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(19);
	}

	public EAttribute getAbstractExtractRequest_IncludePrimaryKeys() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(20);
	}

	public EAttribute getAbstractExtractRequest_IncludeProcedures() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(21);
	}

	public EAttribute getAbstractExtractRequest_IncludeRelationships() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(22);
	}

	public EAttribute getAbstractExtractRequest_IncludeRules() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures()
				.get(23);
	}

	public EAttribute getAbstractExtractRequest_IncludeSequences() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures()
				.get(24);
	}

	public EAttribute getAbstractExtractRequest_IncludeTriggers() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures()
				.get(25);
	}

	public EAttribute getAbstractExtractRequest_IncludeUserDefinedTypes() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(26);
	}

	public EAttribute getAbstractExtractRequest_IncludeViews() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures()
				.get(27);
	}

	public EAttribute getAbstractExtractRequest_ObjectDefaultQualifier() {
		return (EAttribute) abstractExtractRequestEClass
				.getEStructuralFeatures().get(28);
	}

	/**
	 * Index 29 is the last local feature of this class and matches feature ID 32, the last ID
	 * passed to createEReference for it. ArchiveRequest and ExtractRequest start their own
	 * numbering at 33, right after it.
	 */
	public EReference getAbstractExtractRequest_ObjectList() {
		return (EReference) abstractExtractRequestEClass.getEStructuralFeatures()
				.get(29);
	}

	/**
	 * Abstract base of every request kind: DeleteRequest, InsertRequest and RestoreRequest
	 * directly, and ArchiveRequest and ExtractRequest through AbstractExtractRequest.
	 */
	public EClass getAbstractRequest() {
		return abstractRequestEClass;
	}

	/**
	 * Local index 0, feature ID 2, because name and description from Optim6xObject take IDs 0 and
	 * 1.
	 */
	public EAttribute getAbstractRequest_Server() {
		return (EAttribute) abstractRequestEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * A concrete subclass of Optim6xObject whose local features were created with IDs 2 to 14. It
	 * is the type of AbstractExtractRequest's localAccessDefinition reference.
	 */
	public EClass getAccessDefinition() {
		return accessDefinitionEClass;
	}

	/**
	 * Index 0 here corresponds to feature ID 2. The offset of two applies to every getter of this
	 * class, so index 12 further down is ID 14.
	 */
	public EAttribute getAccessDefinition_DefaultQualifier() {
		return (EAttribute) accessDefinitionEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getAccessDefinition_StartTableName() {
		return (EAttribute) accessDefinitionEClass.getEStructuralFeatures()
				.get(1);
	}

	public EAttribute getAccessDefinition_DynamicallyAddTables() {
		return (EAttribute) accessDefinitionEClass.getEStructuralFeatures()
				.get(2);
	}

	public EAttribute getAccessDefinition_ModifySelectionCriteria() {
		return (EAttribute) accessDefinitionEClass.getEStructuralFeatures()
				.get(3);
	}

	public EAttribute getAccessDefinition_SaveDefinitionChanges() {
		return (EAttribute) accessDefinitionEClass.getEStructuralFeatures()
				.get(4);
	}

	public EAttribute getAccessDefinition_UseNew() {
		return (EAttribute) accessDefinitionEClass.getEStructuralFeatures()
				.get(5);
	}

	/**
	 * Indices 6 to 11 are the references created with IDs 8 to 13. All of them are containments,
	 * so the point-and-shoot state, group, variables, tables, relationships and archive actions
	 * belong to the access definition.
	 */
	public EReference getAccessDefinition_PointAndShootState() {
		return (EReference) accessDefinitionEClass.getEStructuralFeatures()
				.get(6);
	}

	public EReference getAccessDefinition_Group() {
		return (EReference) accessDefinitionEClass.getEStructuralFeatures()
				.get(7);
	}

	public EReference getAccessDefinition_Variables() {
		return (EReference) accessDefinitionEClass.getEStructuralFeatures()
				.get(8);
	}

	public EReference getAccessDefinition_Tables() {
		return (EReference) accessDefinitionEClass.getEStructuralFeatures()
				.get(9);
	}

	public EReference getAccessDefinition_Relationships() {
		return (EReference) accessDefinitionEClass.getEStructuralFeatures()
				.get(10);
	}

	public EReference getAccessDefinition_ArchiveActions() {
		return (EReference) accessDefinitionEClass.getEStructuralFeatures()
				.get(11);
	}

	/**
	 * Index 12 is an attribute again, created last with ID 14 after the six references. Its upper
	 * bound is -1, so the feature holds a list of strings rather than one value.
	 */
	public EAttribute getAccessDefinition_DefaultPaths() {
		return (EAttribute) accessDefinitionEClass.getEStructuralFeatures()
				.get(12);
	}

	/**
	 * Has no supertype, so its thirteen attributes use feature IDs 0 to 12, the same numbers as
	 * their local indices.
	 */
	public EClass getAccessDefinitionRelationship() {
		return accessDefinitionRelationshipEClass;
	}

	public EAttribute getAccessDefinitionRelationship_Name() {
		return (EAttribute) accessDefinitionRelationshipEClass
				.getEStructuralFeatures().get(0);
	}

	public EAttribute getAccessDefinitionRelationship_Status() {
		return (EAttribute) accessDefinitionRelationshipEClass
				.getEStructuralFeatures().get(1);
	}

	public EAttribute getAccessDefinitionRelationship_Usage() {
		return (EAttribute) accessDefinitionRelationshipEClass
				.getEStructuralFeatures().get(2);
	}

	public EAttribute getAccessDefinitionRelationship_Question1() {
		return (EAttribute) accessDefinitionRelationshipEClass
				.getEStructuralFeatures().get(3);
	}

	public EAttribute getAccessDefinitionRelationship_Question2() {
		return (EAttribute) accessDefinitionRelationshipEClass
				.getEStructuralFeatures().get(4);
	}

	public EAttribute getAccessDefinitionRelationship_Limit() {
		return (EAttribute) accessDefinitionRelationshipEClass
				.getEStructuralFeatures().get(5);
	}

	public EAttribute getAccessDefinitionRelationship_Type() {
		return (EAttribute) accessDefinitionRelationshipEClass
				.getEStructuralFeatures().get(6);
	}

	public EAttribute getAccessDefinitionRelationship_ParentTableName() {
		return (EAttribute) accessDefinitionRelationshipEClass
				.getEStructuralFeatures().get(7);
	}

	public EAttribute getAccessDefinitionRelationship_ParentTableAccess() {
		return (EAttribute) accessDefinitionRelationshipEClass
				.getEStructuralFeatures().get(8);
	}

	public EAttribute getAccessDefinitionRelationship_ParentKeyLimit() {
		return (EAttribute) accessDefinitionRelationshipEClass
				.getEStructuralFeatures().get(9);
	}

	public EAttribute getAccessDefinitionRelationship_ChildTableName() {
		return (EAttribute) accessDefinitionRelationshipEClass
				.getEStructuralFeatures().get(10);
	}

	public EAttribute getAccessDefinitionRelationship_ChildTableAccess() {
		return (EAttribute) accessDefinitionRelationshipEClass
				.getEStructuralFeatures().get(11);
	}

	public EAttribute getAccessDefinitionRelationship_ChildKeyLimit() {
		return (EAttribute) accessDefinitionRelationshipEClass
				.getEStructuralFeatures().get(12);
	}

	/**
	 * Element type of DeleteRequest.accessStrategyList. Its three attributes use IDs 0 to 2, since
	 * it has no supertype.
	 */
	public EClass getAccessStrategy() {
		return accessStrategyEClass;
	}

	public EAttribute getAccessStrategy_TableName() {
		return (EAttribute) accessStrategyEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAccessStrategy_AccessStrategyType() {
		return (EAttribute) accessStrategyEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getAccessStrategy_KeyLookupLimit() {
		return (EAttribute) accessStrategyEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * InsertRequest uses this type twice, as the contained functionAging and globalAging
	 * references. Its fifteen attributes use IDs 0 to 14.
	 */
	public EClass getAging() {
		return agingEClass;
	}

	public EAttribute getAging_AgeType() {
		return (EAttribute) agingEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getAging_Years() {
		return (EAttribute) agingEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getAging_Months() {
		return (EAttribute) agingEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getAging_Weeks() {
		return (EAttribute) agingEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getAging_Days() {
		return (EAttribute) agingEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getAging_SpecificYear() {
		return (EAttribute) agingEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Indices 6 to 8 are the three EDate-typed attributes of this class. The others are ints,
	 * strings, the AgeType selector and two YesNoChoice values.
	 */
	public EAttribute getAging_SpecificDate() {
		return (EAttribute) agingEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getAging_TargetStart() {
		return (EAttribute) agingEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getAging_TargetEnd() {
		return (EAttribute) agingEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getAging_Multiple() {
		return (EAttribute) agingEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getAging_Rule() {
		return (EAttribute) agingEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getAging_Calendar() {
		return (EAttribute) agingEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getAging_Pivot() {
		return (EAttribute) agingEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getAging_InvalidDates() {
		return (EAttribute) agingEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getAging_SkippedDates() {
		return (EAttribute) agingEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * AccessDefinition and Table hold this type in contained lists, while TableAssignment and
	 * TableMap list it without containment. Its seven attributes use IDs 0 to 6.
	 */
	public EClass getArchiveAction() {
		return archiveActionEClass;
	}

	public EAttribute getArchiveAction_Action() {
		return (EAttribute) archiveActionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getArchiveAction_WhereClause() {
		return (EAttribute) archiveActionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Indices 2 and 3 are EChar-typed, so each holds a single character rather than a string.
	 */
	public EAttribute getArchiveAction_Delimiter() {
		return (EAttribute) archiveActionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getArchiveAction_AccessDefinitionDelimiter() {
		return (EAttribute) archiveActionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getArchiveAction_SameAs() {
		return (EAttribute) archiveActionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getArchiveAction_DbAlias() {
		return (EAttribute) archiveActionEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getArchiveAction_OnError() {
		return (EAttribute) archiveActionEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Table.archiveIndexes refers to this type without containment. Its local indices equal its
	 * feature IDs, 0 and 1.
	 */
	public EClass getArchiveIndex() {
		return archiveIndexEClass;
	}

	public EAttribute getArchiveIndex_Name() {
		return (EAttribute) archiveIndexEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 is many-valued and unique, so an index's column names form a list with no repeated
	 * entries.
	 */
	public EAttribute getArchiveIndex_ColumnNames() {
		return (EAttribute) archiveIndexEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Concrete extract-style request whose own features start at ID 33, after the 33 it inherits
	 * through AbstractExtractRequest, AbstractRequest and Optim6xObject.
	 */
	public EClass getArchiveRequest() {
		return archiveRequestEClass;
	}

	/**
	 * Local index 0 maps to feature ID 33; index 8, the deleteRequest reference, maps to 41.
	 */
	public EAttribute getArchiveRequest_ArchiveFileName() {
		return (EAttribute) archiveRequestEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getArchiveRequest_ArchiveIndexFileName() {
		return (EAttribute) archiveRequestEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getArchiveRequest_FileAccessDefinitionName() {
		return (EAttribute) archiveRequestEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getArchiveRequest_GroupName() {
		return (EAttribute) archiveRequestEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getArchiveRequest_StorageProfileName() {
		return (EAttribute) archiveRequestEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getArchiveRequest_DeferDeleteAfterArchive() {
		return (EAttribute) archiveRequestEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getArchiveRequest_ReviewDeleteList() {
		return (EAttribute) archiveRequestEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getArchiveRequest_CreateReport() {
		return (EAttribute) archiveRequestEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Index 8 is the only reference of this class. Its initEReference call makes it non-containing
	 * with proxy resolution, so the DeleteRequest is linked rather than owned.
	 */
	public EReference getArchiveRequest_DeleteRequest() {
		return (EReference) archiveRequestEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Table.columns holds this type as a contained list. Its eight attributes use IDs 0 to 7; five
	 * of them are choice enums with "NULL" as the default literal.
	 */
	public EClass getColumn() {
		return columnEClass;
	}

	public EAttribute getColumn_Name() {
		return (EAttribute) columnEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getColumn_Displayed() {
		return (EAttribute) columnEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getColumn_HeadingDisplay() {
		return (EAttribute) columnEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getColumn_HeadingPosition() {
		return (EAttribute) columnEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getColumn_NativeLOB() {
		return (EAttribute) columnEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getColumn_Extract() {
		return (EAttribute) columnEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getColumn_Association() {
		return (EAttribute) columnEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getColumn_Predicate() {
		return (EAttribute) columnEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Declares no features of its own and inherits left and right from AbstractAssignment. That is
	 * why no attribute getters follow and createPackageContents() creates only the class.
	 */
	public EClass getColumnAssignment() {
		return columnAssignmentEClass;
	}

	/**
	 * Extends Optim6xObject, so its five features use IDs 2 to 6. The getters below are not
	 * declared in list order; only the index each one reads decides what it returns.
	 */
	public EClass getColumnMap() {
		return columnMapEClass;
	}

	/**
	 * Index 0 (ID 2) is extractFileName, the first attribute created and initialised for this
	 * class.
	 */
	public EAttribute getColumnMap_ExtractFileName() {
		return (EAttribute) columnMapEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 3 (ID 5) is validationRule, the fourth entry in the list. This getter is declared
	 * before the getters for sourceTableName and destinationTableName, which read indices 1 and 2.
	 */
	public EAttribute getColumnMap_ValidationRule() {
		return (EAttribute) columnMapEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getColumnMap_SourceTableName() {
		return (EAttribute) columnMapEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getColumnMap_DestinationTableName() {
		return (EAttribute) columnMapEClass.getEStructuralFeatures().get(2);
	}

	public EReference getColumnMap_ColumnAssignments() {
		return (EReference) columnMapEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * InsertRequest.currencyOptions refers to this type without containment. Its five attributes
	 * use IDs 0 to 4.
	 */
	public EClass getCurrencyOptions() {
		return currencyOptionsEClass;
	}

	public EAttribute getCurrencyOptions_DefaultTableName() {
		return (EAttribute) currencyOptionsEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getCurrencyOptions_GlobalTableName() {
		return (EAttribute) currencyOptionsEClass.getEStructuralFeatures()
				.get(1);
	}

	public EAttribute getCurrencyOptions_FromType() {
		return (EAttribute) currencyOptionsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getCurrencyOptions_ToType() {
		return (EAttribute) currencyOptionsEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4, triang, is typed by TrueFalseChoice rather than YesNoChoice and has no default
	 * literal. Its model default is therefore the first TrueFalseChoice literal, NULL.
	 */
	public EAttribute getCurrencyOptions_Triang() {
		return (EAttribute) currencyOptionsEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Element type of AbstractExtractRequest.objectList. It holds a name plus a DatabaseObjectType
	 * tag, at IDs 0 and 1.
	 */
	public EClass getDatabaseObject() {
		return databaseObjectEClass;
	}

	public EAttribute getDatabaseObject_Name() {
		return (EAttribute) databaseObjectEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 is typed by DatabaseObjectType. No default literal is given, so the enum's first
	 * literal, NULL, becomes the default.
	 */
	public EAttribute getDatabaseObject_Type() {
		return (EAttribute) databaseObjectEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Extends AbstractRequest directly, so its local features are IDs 3 to 12 and local index n is
	 * feature ID n + 3.
	 */
	public EClass getDeleteRequest() {
		return deleteRequestEClass;
	}

	/**
	 * Index 0 corresponds to feature ID 3; for example, accessStrategyList at index 9 is ID 12.
	 */
	public EAttribute getDeleteRequest_ControlFileName() {
		return (EAttribute) deleteRequestEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDeleteRequest_DeleteControlFileIfSuccessful() {
		return (EAttribute) deleteRequestEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDeleteRequest_CommitFrequency() {
		return (EAttribute) deleteRequestEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDeleteRequest_DiscardRowLimit() {
		return (EAttribute) deleteRequestEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDeleteRequest_DatabaseConnectionCount() {
		return (EAttribute) deleteRequestEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDeleteRequest_LockTables() {
		return (EAttribute) deleteRequestEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getDeleteRequest_CompareRowContents() {
		return (EAttribute) deleteRequestEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getDeleteRequest_IncludeLOBColumnsInRowComparison() {
		return (EAttribute) deleteRequestEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getDeleteRequest_GenerateStatisticalReport() {
		return (EAttribute) deleteRequestEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Index 9 is many-valued and non-containing, so the AccessStrategy objects it lists are not
	 * owned by the delete request.
	 */
	public EReference getDeleteRequest_AccessStrategyList() {
		return (EReference) deleteRequestEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * InsertRequest.fileAttachmentDirectoryMap refers to this type. It holds a default directory
	 * string and a list of entries, at IDs 0 and 1.
	 */
	public EClass getDirectoryMap() {
		return directoryMapEClass;
	}

	public EAttribute getDirectoryMap_DefaultDirectory() {
		return (EAttribute) directoryMapEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 lists DirectoryMapAssignment objects without containment. Each of them carries only
	 * the inherited left and right strings.
	 */
	public EReference getDirectoryMap_Entries() {
		return (EReference) directoryMapEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Has no features of its own, like ColumnAssignment; everything it holds comes from
	 * AbstractAssignment.
	 */
	public EClass getDirectoryMapAssignment() {
		return directoryMapAssignmentEClass;
	}

	/**
	 * Second subclass of AbstractExtractRequest. Like ArchiveRequest, its own features start at ID
	 * 33, here running from 33 to 35.
	 */
	public EClass getExtractRequest() {
		return extractRequestEClass;
	}

	/**
	 * Local index 0 is feature ID 33, the same ID ArchiveRequest uses for archiveFileName. Feature
	 * IDs are counted per class, so the two do not clash.
	 */
	public EAttribute getExtractRequest_ExtractFileName() {
		return (EAttribute) extractRequestEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getExtractRequest_ExtractSourceType() {
		return (EAttribute) extractRequestEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getExtractRequest_PointAndShootStartTable() {
		return (EAttribute) extractRequestEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Table.fileAttachments holds this type as a contained list. Its seven attributes use IDs 0 to
	 * 6.
	 */
	public EClass getFileAttachment() {
		return fileAttachmentEClass;
	}

	public EAttribute getFileAttachment_Prefix() {
		return (EAttribute) fileAttachmentEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFileAttachment_Trigger() {
		return (EAttribute) fileAttachmentEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getFileAttachment_Stop() {
		return (EAttribute) fileAttachmentEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getFileAttachment_DeleteFile() {
		return (EAttribute) fileAttachmentEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getFileAttachment_IncludeDefaultPaths() {
		return (EAttribute) fileAttachmentEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Indices 5 and 6 are both many-valued string lists; the other five attributes hold single
	 * values.
	 */
	public EAttribute getFileAttachment_NameParts() {
		return (EAttribute) fileAttachmentEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getFileAttachment_SearchPaths() {
		return (EAttribute) fileAttachmentEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * AccessDefinition.group holds this type as a single contained value. It carries a column name
	 * and two int counts at IDs 0 to 2.
	 */
	public EClass getGroup() {
		return groupEClass;
	}

	public EAttribute getGroup_ColumnName() {
		return (EAttribute) groupEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getGroup_RowCount() {
		return (EAttribute) groupEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getGroup_ValueCount() {
		return (EAttribute) groupEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Extends AbstractRequest, so its 22 local features use IDs 3 to 24. Seven of them are
	 * references, and those are the getters here that cast to EReference.
	 */
	public EClass getInsertRequest() {
		return insertRequestEClass;
	}

	/**
	 * Index 0 is feature ID 3; the last getter of this class, at index 21, is ID 24.
	 */
	public EAttribute getInsertRequest_SourceFileName() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getInsertRequest_ControlFileName() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getInsertRequest_DeleteControlFileIfSuccessful() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getInsertRequest_TableMapName() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4 is a non-containing reference to a TableMap, so the map is linked and not owned. The
	 * string tableMapName sits beside it at index 3.
	 */
	public EReference getInsertRequest_LocalTableMap() {
		return (EReference) insertRequestEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getInsertRequest_AlwaysShowTableMapBeforeExecution() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getInsertRequest_InsertMethod() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getInsertRequest_DeleteBeforeInsertMethod() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getInsertRequest_CommitDeleteMethod() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(8);
	}

	public EReference getInsertRequest_TableSettings() {
		return (EReference) insertRequestEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getInsertRequest_LockTables() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getInsertRequest_ProcessFileAttachments() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Indices 12 and 13 both point at Aging, and both are containments, so one insert request can
	 * own two separate Aging objects.
	 */
	public EReference getInsertRequest_FunctionAging() {
		return (EReference) insertRequestEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Same type as index 12 but a distinct feature. Swapping their creation order would swap what
	 * these two getters return, with no type error to show it.
	 */
	public EReference getInsertRequest_GlobalAging() {
		return (EReference) insertRequestEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getInsertRequest_CommitFrequency() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getInsertRequest_DiscardRowLimit() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getInsertRequest_DisableTriggers() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getInsertRequest_DisableConstraints() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getInsertRequest_AlwaysShowCreateBeforeExecution() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(18);
	}

	public EReference getInsertRequest_ReportOptions() {
		return (EReference) insertRequestEClass.getEStructuralFeatures().get(19);
	}

	public EReference getInsertRequest_CurrencyOptions() {
		return (EReference) insertRequestEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * Index 21 is the last local feature. Like reportOptions and currencyOptions before it, it is
	 * non-containing.
	 */
	public EReference getInsertRequest_FileAttachmentDirectoryMap() {
		return (EReference) insertRequestEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * Element type of InsertRequest.tableSettings. It holds a name plus two per-table method
	 * choices at IDs 0 to 2.
	 */
	public EClass getInsertTableSettings() {
		return insertTableSettingsEClass;
	}

	public EAttribute getInsertTableSettings_Name() {
		return (EAttribute) insertTableSettingsEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getInsertTableSettings_InsertMethod() {
		return (EAttribute) insertTableSettingsEClass.getEStructuralFeatures()
				.get(1);
	}

	public EAttribute getInsertTableSettings_DeleteBeforeInsertMethod() {
		return (EAttribute) insertTableSettingsEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Third subclass of AbstractAssignment with no features of its own. TableMap uses it as the
	 * element type of eleven non-containing lists.
	 */
	public EClass getObjectAssignment() {
		return objectAssignmentEClass;
	}

	/**
	 * AbstractExtractRequest, AccessDefinition and RestoreRequestFileEntry each hold one of these
	 * as a contained value. Its type attribute takes NoneLocalNamedChoice values.
	 */
	public EClass getPointAndShootState() {
		return pointAndShootStateEClass;
	}

	public EAttribute getPointAndShootState_Type() {
		return (EAttribute) pointAndShootStateEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getPointAndShootState_LocalRowListDefinition() {
		return (EAttribute) pointAndShootStateEClass.getEStructuralFeatures()
				.get(1);
	}

	public EAttribute getPointAndShootState_FileName() {
		return (EAttribute) pointAndShootStateEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * Extends Optim6xObject, so baseCreatorID and columnNames are IDs 2 and 3 at local indices 0
	 * and 1.
	 */
	public EClass getPrimaryKey() {
		return primaryKeyEClass;
	}

	public EAttribute getPrimaryKey_BaseCreatorID() {
		return (EAttribute) primaryKeyEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPrimaryKey_ColumnNames() {
		return (EAttribute) primaryKeyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Extends Optim6xObject; its four local features use IDs 2 to 5.
	 */
	public EClass getRelationship() {
		return relationshipEClass;
	}

	public EAttribute getRelationship_ChildTableName() {
		return (EAttribute) relationshipEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRelationship_ParentTableName() {
		return (EAttribute) relationshipEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getRelationship_BaseCreatorId() {
		return (EAttribute) relationshipEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3 is a contained list of ColumnAssignment. TableAssignment holds the same element type
	 * without containment.
	 */
	public EReference getRelationship_ColumnAssignments() {
		return (EReference) relationshipEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * InsertRequest.reportOptions refers to this type without containment. It holds four
	 * TrueFalseChoice flags and two int limits at IDs 0 to 5.
	 */
	public EClass getReportOptions() {
		return reportOptionsEClass;
	}

	public EAttribute getReportOptions_ReportErrors() {
		return (EAttribute) reportOptionsEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getReportOptions_ReportInvalidDates() {
		return (EAttribute) reportOptionsEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getReportOptions_ReportSkippedDates() {
		return (EAttribute) reportOptionsEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getReportOptions_MaximumErrorsPerTable() {
		return (EAttribute) reportOptionsEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getReportOptions_MaximumErrorsPerExecution() {
		return (EAttribute) reportOptionsEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getReportOptions_ReportAgingSummary() {
		return (EAttribute) reportOptionsEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Extends AbstractRequest, so its features use IDs 3 to 11. Two of its references are lists,
	 * holding file entries and processor entries.
	 */
	public EClass getRestoreRequest() {
		return restoreRequestEClass;
	}

	/**
	 * Index 0 is feature ID 3 and is a reference, which is why the first getter of this class
	 * casts to EReference.
	 */
	public EReference getRestoreRequest_FileEntries() {
		return (EReference) restoreRequestEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getRestoreRequest_ProcessType() {
		return (EAttribute) restoreRequestEClass.getEStructuralFeatures().get(1);
	}

	public EReference getRestoreRequest_ProcessorEntries() {
		return (EReference) restoreRequestEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getRestoreRequest_RequestSelectionMode() {
		return (EAttribute) restoreRequestEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getRestoreRequest_AutomaticallyGenerateSubsetFiles() {
		return (EAttribute) restoreRequestEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getRestoreRequest_CompressSubsetFiles() {
		return (EAttribute) restoreRequestEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getRestoreRequest_ContinueProcessingIfErrors() {
		return (EAttribute) restoreRequestEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getRestoreRequest_DeleteSubsetFilesAfterSuccessfulRun() {
		return (EAttribute) restoreRequestEClass.getEStructuralFeatures().get(7);
	}

	public EReference getRestoreRequest_GlobalSelectionCriteria() {
		return (EReference) restoreRequestEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Element type of RestoreRequest.fileEntries. It has nine features at IDs 0 to 8, two of them
	 * references.
	 */
	public EClass getRestoreRequestFileEntry() {
		return restoreRequestFileEntryEClass;
	}

	public EAttribute getRestoreRequestFileEntry_FileName() {
		return (EAttribute) restoreRequestFileEntryEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getRestoreRequestFileEntry_FileID() {
		return (EAttribute) restoreRequestFileEntryEClass.getEStructuralFeatures()
				.get(1);
	}

	public EAttribute getRestoreRequestFileEntry_Server() {
		return (EAttribute) restoreRequestFileEntryEClass.getEStructuralFeatures()
				.get(2);
	}

	public EAttribute getRestoreRequestFileEntry_SubsetFileName() {
		return (EAttribute) restoreRequestFileEntryEClass.getEStructuralFeatures()
				.get(3);
	}

	public EAttribute getRestoreRequestFileEntry_RestoreRowLimit() {
		return (EAttribute) restoreRequestFileEntryEClass.getEStructuralFeatures()
				.get(4);
	}

	public EAttribute getRestoreRequestFileEntry_OverriddenAccessDefinitionImage() {
		return (EAttribute) restoreRequestFileEntryEClass.getEStructuralFeatures()
				.get(5);
	}

	public EReference getRestoreRequestFileEntry_PointAndShootState() {
		return (EReference) restoreRequestFileEntryEClass.getEStructuralFeatures()
				.get(6);
	}

	public EAttribute getRestoreRequestFileEntry_SelectionCriteriaType() {
		return (EAttribute) restoreRequestFileEntryEClass.getEStructuralFeatures()
				.get(7);
	}

	public EReference getRestoreRequestFileEntry_LocalSelectionCriteria() {
		return (EReference) restoreRequestFileEntryEClass.getEStructuralFeatures()
				.get(8);
	}

	/**
	 * Element type of RestoreRequest.processorEntries. Its localRequest reference is typed by the
	 * abstract AbstractRequest.
	 */
	public EClass getRestoreRequestProcessorEntry() {
		return restoreRequestProcessorEntryEClass;
	}

	public EAttribute getRestoreRequestProcessorEntry_RequestName() {
		return (EAttribute) restoreRequestProcessorEntryEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1. Because AbstractRequest is abstract, the object this points at must be an instance
	 * of a concrete request class, such as DeleteRequest or InsertRequest.
	 */
	public EReference getRestoreRequestProcessorEntry_LocalRequest() {
		return (EReference) restoreRequestProcessorEntryEClass
				.getEStructuralFeatures().get(1);
	}

	public EAttribute getRestoreRequestProcessorEntry_SelectorValue1() {
		return (EAttribute) restoreRequestProcessorEntryEClass
				.getEStructuralFeatures().get(2);
	}

	public EAttribute getRestoreRequestProcessorEntry_SelectorValue2() {
		return (EAttribute) restoreRequestProcessorEntryEClass
				.getEStructuralFeatures().get(3);
	}

	/**
	 * RestoreRequest.globalSelectionCriteria and RestoreRequestFileEntry.localSelectionCriteria
	 * both refer to this type without containment. It holds an AndOrChoice operator plus a list of
	 * tables.
	 */
	public EClass getSelectionCriteria() {
		return selectionCriteriaEClass;
	}

	public EAttribute getSelectionCriteria_TableOperator() {
		return (EAttribute) selectionCriteriaEClass.getEStructuralFeatures()
				.get(0);
	}

	public EReference getSelectionCriteria_Tables() {
		return (EReference) selectionCriteriaEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * SelectionCriteriaTable.columns holds this type as a contained list. It has three string
	 * attributes at IDs 0 to 2.
	 */
	public EClass getSelectionCriteriaColumn() {
		return selectionCriteriaColumnEClass;
	}

	public EAttribute getSelectionCriteriaColumn_Name() {
		return (EAttribute) selectionCriteriaColumnEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getSelectionCriteriaColumn_Operator() {
		return (EAttribute) selectionCriteriaColumnEClass.getEStructuralFeatures()
				.get(1);
	}

	public EAttribute getSelectionCriteriaColumn_Predicate() {
		return (EAttribute) selectionCriteriaColumnEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * SelectionCriteria.tables lists this type without containment, while its own columns list at
	 * index 3 is a containment.
	 */
	public EClass getSelectionCriteriaTable() {
		return selectionCriteriaTableEClass;
	}

	public EAttribute getSelectionCriteriaTable_Name() {
		return (EAttribute) selectionCriteriaTableEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getSelectionCriteriaTable_PredicateOperator() {
		return (EAttribute) selectionCriteriaTableEClass.getEStructuralFeatures()
				.get(1);
	}

	public EAttribute getSelectionCriteriaTable_WhereClause() {
		return (EAttribute) selectionCriteriaTableEClass.getEStructuralFeatures()
				.get(2);
	}

	public EReference getSelectionCriteriaTable_Columns() {
		return (EReference) selectionCriteriaTableEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * Table.sortColumns holds this type as a contained list. Its order attribute is at index 0 and
	 * name at index 1, the reverse of most classes here.
	 */
	public EClass getSortColumn() {
		return sortColumnEClass;
	}

	/**
	 * Index 0 is typed by AscendingDescendingChoice, with "NULL" as its default literal.
	 */
	public EAttribute getSortColumn_Order() {
		return (EAttribute) sortColumnEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSortColumn_Name() {
		return (EAttribute) sortColumnEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * AccessDefinition.tables holds this type as a contained list. It has eleven attributes at IDs
	 * 0 to 10, followed by five list references at 11 to 15.
	 */
	public EClass getTable() {
		return tableEClass;
	}

	public EAttribute getTable_Name() {
		return (EAttribute) tableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTable_Reference() {
		return (EAttribute) tableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTable_ExtractFrequency() {
		return (EAttribute) tableEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTable_ExtractLimit() {
		return (EAttribute) tableEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTable_DeleteAfterArchive() {
		return (EAttribute) tableEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTable_ExtractUncommittedRows() {
		return (EAttribute) tableEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTable_PredicateOperator() {
		return (EAttribute) tableEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTable_VariableDelimiter() {
		return (EAttribute) tableEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getTable_ColumnsModified() {
		return (EAttribute) tableEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getTable_CorrelationName() {
		return (EAttribute) tableEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getTable_WhereClause() {
		return (EAttribute) tableEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Index 11 is the first reference; indices 0 to 10 are all attributes. The cast kind switches
	 * exactly where createPackageContents() switches from createEAttribute to createEReference.
	 */
	public EReference getTable_Columns() {
		return (EReference) tableEClass.getEStructuralFeatures().get(11);
	}

	public EReference getTable_SortColumns() {
		return (EReference) tableEClass.getEStructuralFeatures().get(12);
	}

	public EReference getTable_ArchiveActions() {
		return (EReference) tableEClass.getEStructuralFeatures().get(13);
	}

	public EReference getTable_FileAttachments() {
		return (EReference) tableEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Index 15 differs from the other four list references of Table. Its initEReference call makes
	 * it non-containing, so ArchiveIndex objects are linked, not owned.
	 */
	public EReference getTable_ArchiveIndexes() {
		return (EReference) tableEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Extends AbstractAssignment, so left and right take IDs 0 and 1 and its own features take IDs
	 * 2 to 4.
	 */
	public EClass getTableAssignment() {
		return tableAssignmentEClass;
	}

	/**
	 * Index 0 is feature ID 2; the two references follow at indices 1 and 2, which are IDs 3 and
	 * 4.
	 */
	public EAttribute getTableAssignment_ColumnMapName() {
		return (EAttribute) tableAssignmentEClass.getEStructuralFeatures().get(0);
	}

	public EReference getTableAssignment_ColumnAssignments() {
		return (EReference) tableAssignmentEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTableAssignment_ArchiveActions() {
		return (EReference) tableAssignmentEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Extends Optim6xObject. It has nine attributes at IDs 2 to 10, then thirteen list references
	 * at IDs 11 to 23.
	 */
	public EClass getTableMap() {
		return tableMapEClass;
	}

	/**
	 * Local index n maps to feature ID n + 2; for example, tableAssignments at index 9 is ID 11.
	 */
	public EAttribute getTableMap_SourceQualifier1() {
		return (EAttribute) tableMapEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTableMap_SourceQualifier2() {
		return (EAttribute) tableMapEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getTableMap_DefaultColumnMapId() {
		return (EAttribute) tableMapEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getTableMap_SourceType1() {
		return (EAttribute) tableMapEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getTableMap_SourceValue1() {
		return (EAttribute) tableMapEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getTableMap_SourceType2() {
		return (EAttribute) tableMapEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getTableMap_SourceValue2() {
		return (EAttribute) tableMapEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getTableMap_ValidationRule() {
		return (EAttribute) tableMapEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getTableMap_Server() {
		return (EAttribute) tableMapEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Index 9 lists TableAssignment objects without containment. It is the first of the map's
	 * thirteen non-containing references.
	 */
	public EReference getTableMap_TableAssignments() {
		return (EReference) tableMapEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Indices 10 to 20 all list ObjectAssignment and differ only by feature, so each getter's
	 * index is the only thing that tells them apart.
	 */
	public EReference getTableMap_Assemblies() {
		return (EReference) tableMapEClass.getEStructuralFeatures().get(10);
	}

	public EReference getTableMap_Defaults() {
		return (EReference) tableMapEClass.getEStructuralFeatures().get(11);
	}

	public EReference getTableMap_Functions() {
		return (EReference) tableMapEClass.getEStructuralFeatures().get(12);
	}

	public EReference getTableMap_Packages() {
		return (EReference) tableMapEClass.getEStructuralFeatures().get(13);
	}

	public EReference getTableMap_PartitionFunctions() {
		return (EReference) tableMapEClass.getEStructuralFeatures().get(14);
	}

	public EReference getTableMap_PartitionSchemes() {
		return (EReference) tableMapEClass.getEStructuralFeatures().get(15);
	}

	public EReference getTableMap_Procedures() {
		return (EReference) tableMapEClass.getEStructuralFeatures().get(16);
	}

	public EReference getTableMap_Rules() {
		return (EReference) tableMapEClass.getEStructuralFeatures().get(17);
	}

	public EReference getTableMap_Sequences() {
		return (EReference) tableMapEClass.getEStructuralFeatures().get(18);
	}

	public EReference getTableMap_UserDefinedTypes() {
		return (EReference) tableMapEClass.getEStructuralFeatures().get(19);
	}

	public EReference getTableMap_Views() {
		return (EReference) tableMapEClass.getEStructuralFeatures().get(20);
	}

	public EReference getTableMap_ArchiveActions() {
		return (EReference) tableMapEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * AccessDefinition.variables holds this type as a contained list. It has name, prompt and
	 * default value strings at IDs 0 to 2.
	 */
	public EClass getVariable() {
		return variableEClass;
	}

	public EAttribute getVariable_Name() {
		return (EAttribute) variableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getVariable_Prompt() {
		return (EAttribute) variableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getVariable_DefaultValue() {
		return (EAttribute) variableEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Each enum getter returns the field set by createEEnum(). The literals are added only in
	 * initializePackageContents(), so before that the EEnum exists but is empty.
	 */
	public EEnum getAccessStrategyType() {
		return accessStrategyTypeEEnum;
	}

	public EEnum getAction() {
		return actionEEnum;
	}

	public EEnum getAlwaysNeverPromptChoice() {
		return alwaysNeverPromptChoiceEEnum;
	}

	public EEnum getAndOrChoice() {
		return andOrChoiceEEnum;
	}

	public EEnum getAscendingDescendingChoice() {
		return ascendingDescendingChoiceEEnum;
	}

	public EEnum getCommitDeleteMethod() {
		return commitDeleteMethodEEnum;
	}

	public EEnum getDatabaseObjectType() {
		return databaseObjectTypeEEnum;
	}

	public EEnum getDataObjectsBothChoice() {
		return dataObjectsBothChoiceEEnum;
	}

	public EEnum getDefaultKeyScanChoice() {
		return defaultKeyScanChoiceEEnum;
	}

	public EEnum getDeleteBeforeInsertProcessMethod() {
		return deleteBeforeInsertProcessMethodEEnum;
	}

	public EEnum getDormantInitialSelectedChoice() {
		return dormantInitialSelectedChoiceEEnum;
	}

	public EEnum getInsertProcessMethod() {
		return insertProcessMethodEEnum;
	}

	public EEnum getInsertTableMethod() {
		return insertTableMethodEEnum;
	}

	public EEnum getMapSourceType() {
		return mapSourceTypeEEnum;
	}

	public EEnum getLeftCenterRightChoice() {
		return leftCenterRightChoiceEEnum;
	}

	public EEnum getNameLabelChoice() {
		return nameLabelChoiceEEnum;
	}

	public EEnum getNoneLocalNamedChoice() {
		return noneLocalNamedChoiceEEnum;
	}

	public EEnum getMoveCompareChoice() {
		return moveCompareChoiceEEnum;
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

	/**
	 * Status is the one enum here whose NULL literal is added last rather than first.
	 */
	public EEnum getStatus() {
		return statusEEnum;
	}

	public EEnum getTrueFalseChoice() {
		return trueFalseChoiceEEnum;
	}

	public EEnum getYesNoChoice() {
		return yesNoChoiceEEnum;
	}

	/**
	 * AgeType is the last classifier, with ID 65, and it types Aging.ageType.
	 */
	public EEnum getAgeType() {
		return ageTypeEEnum;
	}

	/**
	 * Casts the factory held by the superclass, which the constructor set to OEFFactory.eINSTANCE.
	 */
	public OEFFactory getOEFFactory() {
		return (OEFFactory) getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents() per instance. init() calls the method only once, but the
	 * method is public and can be reached directly.
	 */
	private boolean isCreated = false;

	/**
	 * Creates every classifier and structural feature as an empty object with its ID, in the order
	 * the getters rely on. Names, types, bounds and supertypes are not set here;
	 * initializePackageContents() does that, so the two methods must run in this order.
	 */
	public void createPackageContents() {
		// A second call returns at once, so each classifier and feature is made only once and the
		// feature lists are not extended again.
		if (this.isCreated)
			return;
		// Set before any creation, so a re-entrant call during this method also returns early.
		this.isCreated = true;

		// createEClass(0) makes an EClass with classifier ID 0 and appends it to the package's
		// classifier list. Class IDs count up from 0 to 39 in the same order as the list.
		this.optim6xObjectEClass = createEClass(0);
		// createEAttribute appends to the owner's own feature list and gives the feature the ID
		// passed. The list position becomes the index the getter reads, here 0 for name.
		createEAttribute(this.optim6xObjectEClass, 0);
		createEAttribute(this.optim6xObjectEClass, 1);

		// No supertype, so its two attributes restart at ID 0.
		this.abstractAssignmentEClass = createEClass(1);
		createEAttribute(this.abstractAssignmentEClass, 0);
		createEAttribute(this.abstractAssignmentEClass, 1);

		// IDs start at 3 because the class will inherit three features: name, description and
		// server. The supertypes themselves are attached only later, in
		// initializePackageContents().
		this.abstractExtractRequestEClass = createEClass(2);
		// First local feature: list index 0, feature ID 3, read back by
		// getAbstractExtractRequest_AccessDefinitionName().
		createEAttribute(this.abstractExtractRequestEClass, 3);
		// Reference and attribute creations interleave in declaration order. Position 1 is a
		// reference, so getAbstractExtractRequest_LocalAccessDefinition() casts to EReference.
		createEReference(this.abstractExtractRequestEClass, 4);
		createEAttribute(this.abstractExtractRequestEClass, 5);
		createEReference(this.abstractExtractRequestEClass, 6);
		createEAttribute(this.abstractExtractRequestEClass, 7);
		createEAttribute(this.abstractExtractRequestEClass, 8);
		createEAttribute(this.abstractExtractRequestEClass, 9);
		createEAttribute(this.abstractExtractRequestEClass, 10);
		createEAttribute(this.abstractExtractRequestEClass, 11);
		createEAttribute(this.abstractExtractRequestEClass, 12);
		createEAttribute(this.abstractExtractRequestEClass, 13);
		createEAttribute(this.abstractExtractRequestEClass, 14);
		createEAttribute(this.abstractExtractRequestEClass, 15);
		createEAttribute(this.abstractExtractRequestEClass, 16);
		createEAttribute(this.abstractExtractRequestEClass, 17);
		createEAttribute(this.abstractExtractRequestEClass, 18);
		createEAttribute(this.abstractExtractRequestEClass, 19);
		createEAttribute(this.abstractExtractRequestEClass, 20);
		createEAttribute(this.abstractExtractRequestEClass, 21);
		createEAttribute(this.abstractExtractRequestEClass, 22);
		createEAttribute(this.abstractExtractRequestEClass, 23);
		createEAttribute(this.abstractExtractRequestEClass, 24);
		createEAttribute(this.abstractExtractRequestEClass, 25);
		createEAttribute(this.abstractExtractRequestEClass, 26);
		createEAttribute(this.abstractExtractRequestEClass, 27);
		createEAttribute(this.abstractExtractRequestEClass, 28);
		createEAttribute(this.abstractExtractRequestEClass, 29);
		createEAttribute(this.abstractExtractRequestEClass, 30);
		createEAttribute(this.abstractExtractRequestEClass, 31);
		// Thirtieth local feature, ID 32. The thirty IDs 3 to 32 plus the three inherited features
		// make the 33 features that ArchiveRequest and ExtractRequest inherit.
		createEReference(this.abstractExtractRequestEClass, 32);

		// A single local attribute at ID 2, after the two from Optim6xObject.
		this.abstractRequestEClass = createEClass(3);
		createEAttribute(this.abstractRequestEClass, 2);

		// IDs 2 to 14: six attributes, then six references, then one more attribute, matching the
		// casts in the AccessDefinition getters.
		this.accessDefinitionEClass = createEClass(4);
		createEAttribute(this.accessDefinitionEClass, 2);
		createEAttribute(this.accessDefinitionEClass, 3);
		createEAttribute(this.accessDefinitionEClass, 4);
		createEAttribute(this.accessDefinitionEClass, 5);
		createEAttribute(this.accessDefinitionEClass, 6);
		createEAttribute(this.accessDefinitionEClass, 7);
		createEReference(this.accessDefinitionEClass, 8);
		createEReference(this.accessDefinitionEClass, 9);
		createEReference(this.accessDefinitionEClass, 10);
		createEReference(this.accessDefinitionEClass, 11);
		createEReference(this.accessDefinitionEClass, 12);
		createEReference(this.accessDefinitionEClass, 13);
		createEAttribute(this.accessDefinitionEClass, 14);

		// No supertype, so IDs equal local indices, 0 to 12.
		this.accessDefinitionRelationshipEClass = createEClass(5);
		createEAttribute(this.accessDefinitionRelationshipEClass, 0);
		createEAttribute(this.accessDefinitionRelationshipEClass, 1);
		createEAttribute(this.accessDefinitionRelationshipEClass, 2);
		createEAttribute(this.accessDefinitionRelationshipEClass, 3);
		createEAttribute(this.accessDefinitionRelationshipEClass, 4);
		createEAttribute(this.accessDefinitionRelationshipEClass, 5);
		createEAttribute(this.accessDefinitionRelationshipEClass, 6);
		createEAttribute(this.accessDefinitionRelationshipEClass, 7);
		createEAttribute(this.accessDefinitionRelationshipEClass, 8);
		createEAttribute(this.accessDefinitionRelationshipEClass, 9);
		createEAttribute(this.accessDefinitionRelationshipEClass, 10);
		createEAttribute(this.accessDefinitionRelationshipEClass, 11);
		createEAttribute(this.accessDefinitionRelationshipEClass, 12);

		this.accessStrategyEClass = createEClass(6);
		createEAttribute(this.accessStrategyEClass, 0);
		createEAttribute(this.accessStrategyEClass, 1);
		createEAttribute(this.accessStrategyEClass, 2);

		this.agingEClass = createEClass(7);
		createEAttribute(this.agingEClass, 0);
		createEAttribute(this.agingEClass, 1);
		createEAttribute(this.agingEClass, 2);
		createEAttribute(this.agingEClass, 3);
		createEAttribute(this.agingEClass, 4);
		createEAttribute(this.agingEClass, 5);
		createEAttribute(this.agingEClass, 6);
		createEAttribute(this.agingEClass, 7);
		createEAttribute(this.agingEClass, 8);
		createEAttribute(this.agingEClass, 9);
		createEAttribute(this.agingEClass, 10);
		createEAttribute(this.agingEClass, 11);
		createEAttribute(this.agingEClass, 12);
		createEAttribute(this.agingEClass, 13);
		createEAttribute(this.agingEClass, 14);

		this.archiveActionEClass = createEClass(8);
		createEAttribute(this.archiveActionEClass, 0);
		createEAttribute(this.archiveActionEClass, 1);
		createEAttribute(this.archiveActionEClass, 2);
		createEAttribute(this.archiveActionEClass, 3);
		createEAttribute(this.archiveActionEClass, 4);
		createEAttribute(this.archiveActionEClass, 5);
		createEAttribute(this.archiveActionEClass, 6);

		this.archiveIndexEClass = createEClass(9);
		createEAttribute(this.archiveIndexEClass, 0);
		createEAttribute(this.archiveIndexEClass, 1);

		// Local IDs 33 to 41; for example, the deleteRequest reference is the ninth local feature,
		// so its ID is 33 + 8 = 41.
		this.archiveRequestEClass = createEClass(10);
		createEAttribute(this.archiveRequestEClass, 33);
		createEAttribute(this.archiveRequestEClass, 34);
		createEAttribute(this.archiveRequestEClass, 35);
		createEAttribute(this.archiveRequestEClass, 36);
		createEAttribute(this.archiveRequestEClass, 37);
		createEAttribute(this.archiveRequestEClass, 38);
		createEAttribute(this.archiveRequestEClass, 39);
		createEAttribute(this.archiveRequestEClass, 40);
		createEReference(this.archiveRequestEClass, 41);

		this.columnEClass = createEClass(11);
		createEAttribute(this.columnEClass, 0);
		createEAttribute(this.columnEClass, 1);
		createEAttribute(this.columnEClass, 2);
		createEAttribute(this.columnEClass, 3);
		createEAttribute(this.columnEClass, 4);
		createEAttribute(this.columnEClass, 5);
		createEAttribute(this.columnEClass, 6);
		createEAttribute(this.columnEClass, 7);

		// Created with no features, since everything it has is inherited from AbstractAssignment.
		this.columnAssignmentEClass = createEClass(12);

		// IDs 2 to 6 go in the order extractFileName, sourceTableName, destinationTableName,
		// validationRule, columnAssignments, as the initialisation calls for this class confirm.
		this.columnMapEClass = createEClass(13);
		createEAttribute(this.columnMapEClass, 2);
		createEAttribute(this.columnMapEClass, 3);
		createEAttribute(this.columnMapEClass, 4);
		createEAttribute(this.columnMapEClass, 5);
		createEReference(this.columnMapEClass, 6);

		this.currencyOptionsEClass = createEClass(14);
		createEAttribute(this.currencyOptionsEClass, 0);
		createEAttribute(this.currencyOptionsEClass, 1);
		createEAttribute(this.currencyOptionsEClass, 2);
		createEAttribute(this.currencyOptionsEClass, 3);
		createEAttribute(this.currencyOptionsEClass, 4);

		this.databaseObjectEClass = createEClass(15);
		createEAttribute(this.databaseObjectEClass, 0);
		createEAttribute(this.databaseObjectEClass, 1);

		// IDs 3 to 12, following the two features of Optim6xObject plus server from
		// AbstractRequest.
		this.deleteRequestEClass = createEClass(16);
		createEAttribute(this.deleteRequestEClass, 3);
		createEAttribute(this.deleteRequestEClass, 4);
		createEAttribute(this.deleteRequestEClass, 5);
		createEAttribute(this.deleteRequestEClass, 6);
		createEAttribute(this.deleteRequestEClass, 7);
		createEAttribute(this.deleteRequestEClass, 8);
		createEAttribute(this.deleteRequestEClass, 9);
		createEAttribute(this.deleteRequestEClass, 10);
		createEAttribute(this.deleteRequestEClass, 11);
		createEReference(this.deleteRequestEClass, 12);

		this.directoryMapEClass = createEClass(17);
		createEAttribute(this.directoryMapEClass, 0);
		createEReference(this.directoryMapEClass, 1);

		// Created with no features, like ColumnAssignment.
		this.directoryMapAssignmentEClass = createEClass(18);

		// Shares the starting ID 33 with ArchiveRequest, since both inherit the same 33 features.
		this.extractRequestEClass = createEClass(19);
		createEAttribute(this.extractRequestEClass, 33);
		createEAttribute(this.extractRequestEClass, 34);
		createEAttribute(this.extractRequestEClass, 35);

		this.fileAttachmentEClass = createEClass(20);
		createEAttribute(this.fileAttachmentEClass, 0);
		createEAttribute(this.fileAttachmentEClass, 1);
		createEAttribute(this.fileAttachmentEClass, 2);
		createEAttribute(this.fileAttachmentEClass, 3);
		createEAttribute(this.fileAttachmentEClass, 4);
		createEAttribute(this.fileAttachmentEClass, 5);
		createEAttribute(this.fileAttachmentEClass, 6);

		this.groupEClass = createEClass(21);
		createEAttribute(this.groupEClass, 0);
		createEAttribute(this.groupEClass, 1);
		createEAttribute(this.groupEClass, 2);

		// IDs 3 to 24. The seven createEReference calls here line up with the seven InsertRequest
		// getters that cast to EReference.
		this.insertRequestEClass = createEClass(22);
		createEAttribute(this.insertRequestEClass, 3);
		createEAttribute(this.insertRequestEClass, 4);
		createEAttribute(this.insertRequestEClass, 5);
		createEAttribute(this.insertRequestEClass, 6);
		createEReference(this.insertRequestEClass, 7);
		createEAttribute(this.insertRequestEClass, 8);
		createEAttribute(this.insertRequestEClass, 9);
		createEAttribute(this.insertRequestEClass, 10);
		createEAttribute(this.insertRequestEClass, 11);
		createEReference(this.insertRequestEClass, 12);
		createEAttribute(this.insertRequestEClass, 13);
		createEAttribute(this.insertRequestEClass, 14);
		createEReference(this.insertRequestEClass, 15);
		createEReference(this.insertRequestEClass, 16);
		createEAttribute(this.insertRequestEClass, 17);
		createEAttribute(this.insertRequestEClass, 18);
		createEAttribute(this.insertRequestEClass, 19);
		createEAttribute(this.insertRequestEClass, 20);
		createEAttribute(this.insertRequestEClass, 21);
		createEReference(this.insertRequestEClass, 22);
		createEReference(this.insertRequestEClass, 23);
		createEReference(this.insertRequestEClass, 24);

		this.insertTableSettingsEClass = createEClass(23);
		createEAttribute(this.insertTableSettingsEClass, 0);
		createEAttribute(this.insertTableSettingsEClass, 1);
		createEAttribute(this.insertTableSettingsEClass, 2);

		// Created with no features, like the other plain assignment classes.
		this.objectAssignmentEClass = createEClass(24);

		this.pointAndShootStateEClass = createEClass(25);
		createEAttribute(this.pointAndShootStateEClass, 0);
		createEAttribute(this.pointAndShootStateEClass, 1);
		createEAttribute(this.pointAndShootStateEClass, 2);

		// Starts at ID 2, after the inherited name and description.
		this.primaryKeyEClass = createEClass(26);
		createEAttribute(this.primaryKeyEClass, 2);
		createEAttribute(this.primaryKeyEClass, 3);

		// IDs 2 to 5; the last one is a reference.
		this.relationshipEClass = createEClass(27);
		createEAttribute(this.relationshipEClass, 2);
		createEAttribute(this.relationshipEClass, 3);
		createEAttribute(this.relationshipEClass, 4);
		createEReference(this.relationshipEClass, 5);

		this.reportOptionsEClass = createEClass(28);
		createEAttribute(this.reportOptionsEClass, 0);
		createEAttribute(this.reportOptionsEClass, 1);
		createEAttribute(this.reportOptionsEClass, 2);
		createEAttribute(this.reportOptionsEClass, 3);
		createEAttribute(this.reportOptionsEClass, 4);
		createEAttribute(this.reportOptionsEClass, 5);

		// Starts with a reference at ID 3. The pattern of references and attributes here must
		// match the casts in the RestoreRequest getters.
		this.restoreRequestEClass = createEClass(29);
		createEReference(this.restoreRequestEClass, 3);
		createEAttribute(this.restoreRequestEClass, 4);
		createEReference(this.restoreRequestEClass, 5);
		createEAttribute(this.restoreRequestEClass, 6);
		createEAttribute(this.restoreRequestEClass, 7);
		createEAttribute(this.restoreRequestEClass, 8);
		createEAttribute(this.restoreRequestEClass, 9);
		createEAttribute(this.restoreRequestEClass, 10);
		createEReference(this.restoreRequestEClass, 11);

		this.restoreRequestFileEntryEClass = createEClass(30);
		createEAttribute(this.restoreRequestFileEntryEClass, 0);
		createEAttribute(this.restoreRequestFileEntryEClass, 1);
		createEAttribute(this.restoreRequestFileEntryEClass, 2);
		createEAttribute(this.restoreRequestFileEntryEClass, 3);
		createEAttribute(this.restoreRequestFileEntryEClass, 4);
		createEAttribute(this.restoreRequestFileEntryEClass, 5);
		createEReference(this.restoreRequestFileEntryEClass, 6);
		createEAttribute(this.restoreRequestFileEntryEClass, 7);
		createEReference(this.restoreRequestFileEntryEClass, 8);

		this.restoreRequestProcessorEntryEClass = createEClass(31);
		createEAttribute(this.restoreRequestProcessorEntryEClass, 0);
		createEReference(this.restoreRequestProcessorEntryEClass, 1);
		createEAttribute(this.restoreRequestProcessorEntryEClass, 2);
		createEAttribute(this.restoreRequestProcessorEntryEClass, 3);

		this.selectionCriteriaEClass = createEClass(32);
		createEAttribute(this.selectionCriteriaEClass, 0);
		createEReference(this.selectionCriteriaEClass, 1);

		this.selectionCriteriaColumnEClass = createEClass(33);
		createEAttribute(this.selectionCriteriaColumnEClass, 0);
		createEAttribute(this.selectionCriteriaColumnEClass, 1);
		createEAttribute(this.selectionCriteriaColumnEClass, 2);

		this.selectionCriteriaTableEClass = createEClass(34);
		createEAttribute(this.selectionCriteriaTableEClass, 0);
		createEAttribute(this.selectionCriteriaTableEClass, 1);
		createEAttribute(this.selectionCriteriaTableEClass, 2);
		createEReference(this.selectionCriteriaTableEClass, 3);

		this.sortColumnEClass = createEClass(35);
		createEAttribute(this.sortColumnEClass, 0);
		createEAttribute(this.sortColumnEClass, 1);

		// Attributes take IDs 0 to 10, then references take 11 to 15.
		this.tableEClass = createEClass(36);
		createEAttribute(this.tableEClass, 0);
		createEAttribute(this.tableEClass, 1);
		createEAttribute(this.tableEClass, 2);
		createEAttribute(this.tableEClass, 3);
		createEAttribute(this.tableEClass, 4);
		createEAttribute(this.tableEClass, 5);
		createEAttribute(this.tableEClass, 6);
		createEAttribute(this.tableEClass, 7);
		createEAttribute(this.tableEClass, 8);
		createEAttribute(this.tableEClass, 9);
		createEAttribute(this.tableEClass, 10);
		createEReference(this.tableEClass, 11);
		createEReference(this.tableEClass, 12);
		createEReference(this.tableEClass, 13);
		createEReference(this.tableEClass, 14);
		createEReference(this.tableEClass, 15);

		// Starts at ID 2, after left and right from AbstractAssignment.
		this.tableAssignmentEClass = createEClass(37);
		createEAttribute(this.tableAssignmentEClass, 2);
		createEReference(this.tableAssignmentEClass, 3);
		createEReference(this.tableAssignmentEClass, 4);

		// IDs 2 to 10 go to attributes and 11 to 23 to references, 22 local features in all.
		this.tableMapEClass = createEClass(38);
		createEAttribute(this.tableMapEClass, 2);
		createEAttribute(this.tableMapEClass, 3);
		createEAttribute(this.tableMapEClass, 4);
		createEAttribute(this.tableMapEClass, 5);
		createEAttribute(this.tableMapEClass, 6);
		createEAttribute(this.tableMapEClass, 7);
		createEAttribute(this.tableMapEClass, 8);
		createEAttribute(this.tableMapEClass, 9);
		createEAttribute(this.tableMapEClass, 10);
		createEReference(this.tableMapEClass, 11);
		createEReference(this.tableMapEClass, 12);
		createEReference(this.tableMapEClass, 13);
		createEReference(this.tableMapEClass, 14);
		createEReference(this.tableMapEClass, 15);
		createEReference(this.tableMapEClass, 16);
		createEReference(this.tableMapEClass, 17);
		createEReference(this.tableMapEClass, 18);
		createEReference(this.tableMapEClass, 19);
		createEReference(this.tableMapEClass, 20);
		createEReference(this.tableMapEClass, 21);
		createEReference(this.tableMapEClass, 22);
		createEReference(this.tableMapEClass, 23);

		// Last class, with ID 39; the enums follow from ID 40.
		this.variableEClass = createEClass(39);
		createEAttribute(this.variableEClass, 0);
		createEAttribute(this.variableEClass, 1);
		createEAttribute(this.variableEClass, 2);

		// createEEnum makes an empty EEnum with the given classifier ID and appends it after the
		// classes; its literals are added later.
		this.accessStrategyTypeEEnum = createEEnum(40);
		this.actionEEnum = createEEnum(41);
		this.alwaysNeverPromptChoiceEEnum = createEEnum(42);
		this.andOrChoiceEEnum = createEEnum(43);
		this.ascendingDescendingChoiceEEnum = createEEnum(44);
		this.commitDeleteMethodEEnum = createEEnum(45);
		this.databaseObjectTypeEEnum = createEEnum(46);
		this.dataObjectsBothChoiceEEnum = createEEnum(47);
		this.defaultKeyScanChoiceEEnum = createEEnum(48);
		this.deleteBeforeInsertProcessMethodEEnum = createEEnum(49);
		this.dormantInitialSelectedChoiceEEnum = createEEnum(50);
		this.insertProcessMethodEEnum = createEEnum(51);
		this.insertTableMethodEEnum = createEEnum(52);
		this.mapSourceTypeEEnum = createEEnum(53);
		this.leftCenterRightChoiceEEnum = createEEnum(54);
		this.nameLabelChoiceEEnum = createEEnum(55);
		this.noneLocalNamedChoiceEEnum = createEEnum(56);
		this.moveCompareChoiceEEnum = createEEnum(57);
		this.onErrorEEnum = createEEnum(58);
		this.restoreProcessSelectionModeEEnum = createEEnum(59);
		this.restoreProcessTypeEEnum = createEEnum(60);
		this.selectionCriteriaTypeEEnum = createEEnum(61);
		this.statusEEnum = createEEnum(62);
		this.trueFalseChoiceEEnum = createEEnum(63);
		this.yesNoChoiceEEnum = createEEnum(64);
		// Last classifier, with ID 65, so the package ends up with 66 classifiers.
		this.ageTypeEEnum = createEEnum(65);
	}

	/**
	 * Per-instance guard for the second phase, kept separately from isCreated.
	 */
	private boolean isInitialized = false;

	/**
	 * Fills in what the first phase created, in this order: package name, prefix and URI;
	 * supertypes; each class's instance class, name and features; each enum's literals; and
	 * finally a resource for the package. Attribute types such as getYesNoChoice() are used before
	 * their initEEnum call further down. That works because the EEnum objects already exist from
	 * createPackageContents().
	 */
	public void initializePackageContents() {
		// A second call returns early, so supertypes and literals are not added twice.
		if (this.isInitialized)
			return;
		this.isInitialized = true;

		setName("oef");
		setNsPrefix("oef");
		// Repeats the namespace URI the constructor already passed to the superclass.
		setNsURI("http://www.ibm.com/nex/ecore/2.0.0/oef");

		// Supertypes are attached before any feature is initialised. From here on each class's
		// full feature list includes the inherited features, which is what the IDs chosen in
		// createPackageContents() assume.
		this.abstractExtractRequestEClass.getESuperTypes().add(
				getAbstractRequest());
		// Through AbstractRequest, every request class inherits name and description.
		this.abstractRequestEClass.getESuperTypes().add(getOptim6xObject());
		this.accessDefinitionEClass.getESuperTypes().add(getOptim6xObject());
		// ArchiveRequest thereby inherits 33 features, which is why its own IDs began at 33.
		this.archiveRequestEClass.getESuperTypes().add(
				getAbstractExtractRequest());
		// Three of the four assignment classes get their entire content from this supertype link,
		// since they declare no features.
		this.columnAssignmentEClass.getESuperTypes().add(
				getAbstractAssignment());
		this.columnMapEClass.getESuperTypes().add(getOptim6xObject());
		this.deleteRequestEClass.getESuperTypes().add(getAbstractRequest());
		this.directoryMapAssignmentEClass.getESuperTypes().add(
				getAbstractAssignment());
		// ExtractRequest takes the same supertype as ArchiveRequest, which is why both number
		// their own features from 33.
		this.extractRequestEClass.getESuperTypes().add(
				getAbstractExtractRequest());
		this.insertRequestEClass.getESuperTypes().add(getAbstractRequest());
		// ObjectAssignment is the element type of TableMap's eleven object lists.
		this.objectAssignmentEClass.getESuperTypes().add(getAbstractAssignment());
		this.primaryKeyEClass.getESuperTypes().add(getOptim6xObject());
		this.relationshipEClass.getESuperTypes().add(getOptim6xObject());
		this.restoreRequestEClass.getESuperTypes().add(getAbstractRequest());
		this.tableAssignmentEClass.getESuperTypes().add(getAbstractAssignment());
		this.tableMapEClass.getESuperTypes().add(getOptim6xObject());

		// initEClass sets the Java instance class, the class name, the abstract and interface
		// flags, and one further flag. Optim6xObject is neither abstract nor an interface, so it
		// can be instantiated itself.
		initEClass(this.optim6xObjectEClass, Optim6xObject.class,
				"Optim6xObject", false, false, true);
		// After the container class come eight flags: transient, volatile, changeable, unsettable,
		// ID, unique, derived and ordered. Nearly every attribute here passes false, false, true,
		// false, false, true, false, true, so it is stored, settable, not an ID and not
		// unsettable. Bounds 0 and 1 make it optional and single-valued.
		initEAttribute(getOptim6xObject_Name(), this.ecorePackage
				.getEString(), "name", null, 0, 1, Optim6xObject.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getOptim6xObject_Description(), this.ecorePackage
				.getEString(), "description", null, 0, 1, Optim6xObject.class,
				false, false, true, false, false, true, false, true);

		// Passed false for abstract, so AbstractAssignment can be created directly, unlike
		// AbstractRequest and AbstractExtractRequest.
		initEClass(this.abstractAssignmentEClass, AbstractAssignment.class,
				"AbstractAssignment", false, false, true);
		initEAttribute(getAbstractAssignment_Left(), this.ecorePackage
				.getEString(), "left", null, 0, 1, AbstractAssignment.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getAbstractAssignment_Right(), this.ecorePackage
				.getEString(), "right", null, 0, 1, AbstractAssignment.class,
				false, false, true, false, false, true, false, true);

		// The fourth argument is true here, marking the class abstract, so reflective creation
		// through the factory rejects it; only its subclasses can be instantiated.
		initEClass(this.abstractExtractRequestEClass,
				AbstractExtractRequest.class, "AbstractExtractRequest", true,
				false, true);
		initEAttribute(getAbstractExtractRequest_AccessDefinitionName(),
				this.ecorePackage.getEString(), "accessDefinitionName", null, 0,
				1, AbstractExtractRequest.class, false, false, true, false,
				false, true, false, true);
		// References take nine flags after the container class: transient, volatile, changeable,
		// containment, resolve proxies, unsettable, unique, derived, ordered. Here containment is
		// false and proxy resolution true, so the access definition is linked rather than owned
		// and may be a proxy that is resolved on access.
		initEReference(getAbstractExtractRequest_LocalAccessDefinition(),
				getAccessDefinition(), null, "localAccessDefinition", null, 0,
				1, AbstractExtractRequest.class, false, false, true, false,
				true, false, true, false, true);
		// The default value literal "NULL" is stored as text. It is turned into a YesNoChoice
		// value through the package's factory when the default is asked for; the same pattern
		// recurs for most choice-typed attributes below.
		initEAttribute(
				getAbstractExtractRequest_OverrideAccessDefinitionPointAndShootList(),
				getYesNoChoice(), "overrideAccessDefinitionPointAndShootList",
				"NULL", 0, 1, AbstractExtractRequest.class, false, false, true,
				false, false, true, false, true);
		// Here the containment flag is true and proxy resolution false, so the PointAndShootState
		// is owned by the request and saved as part of it.
		initEReference(getAbstractExtractRequest_PointAndShootState(),
				getPointAndShootState(), null, "pointAndShootState", null, 0, 1,
				AbstractExtractRequest.class, false, false, true, true, false,
				false, true, false, true);
		initEAttribute(getAbstractExtractRequest_VariableNameValuePairs(),
				this.ecorePackage.getEString(), "variableNameValuePairs", null,
				0, 1, AbstractExtractRequest.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(
				getAbstractExtractRequest_AlwaysPromptForVariableValuesAtRunTime(),
				getYesNoChoice(), "alwaysPromptForVariableValuesAtRunTime",
				"NULL", 0, 1, AbstractExtractRequest.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(getAbstractExtractRequest_IgnoreUnknownObjects(),
				getYesNoChoice(), "ignoreUnknownObjects", "NULL", 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		// An int attribute with no default literal takes the EInt default, zero, as its model
		// default.
		initEAttribute(getAbstractExtractRequest_RowLimit(), this.ecorePackage
				.getEInt(), "rowLimit", null, 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getAbstractExtractRequest_DatabaseConnectionCount(),
				this.ecorePackage.getEInt(), "databaseConnectionCount", null, 0,
				1, AbstractExtractRequest.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getAbstractExtractRequest_CompressFile(),
				getYesNoChoice(), "compressFile", "NULL", 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getAbstractExtractRequest_GenerateStatisticalReport(),
				getYesNoChoice(), "generateStatisticalReport", "NULL", 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getAbstractExtractRequest_ProcessFileAttachments(),
				getYesNoChoice(), "processFileAttachments", "NULL", 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getAbstractExtractRequest_IncludeAliasesAndSynonyms(),
				getYesNoChoice(), "includeAliasesAndSynonyms", "NULL", 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getAbstractExtractRequest_IncludeAssemblies(),
				getYesNoChoice(), "includeAssemblies", "NULL", 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getAbstractExtractRequest_IncludeDefaults(),
				getYesNoChoice(), "includeDefaults", "NULL", 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getAbstractExtractRequest_IncludeFunctions(),
				getYesNoChoice(), "includeFunctions", "NULL", 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getAbstractExtractRequest_IncludeIndexes(),
				getYesNoChoice(), "includeIndexes", "NULL", 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getAbstractExtractRequest_IncludePackages(),
				getYesNoChoice(), "includePackages", "NULL", 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(
				getAbstractExtractRequest_IncludePartitionFunctions(),
				getYesNoChoice(), "includePartitionFunctions", "NULL", 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getAbstractExtractRequest_IncludePartitionSchemes(),
				getYesNoChoice(), "includePartitionSchemes", "NULL", 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getAbstractExtractRequest_IncludePrimaryKeys(),
				getYesNoChoice(), "includePrimaryKeys", "NULL", 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getAbstractExtractRequest_IncludeProcedures(),
				getYesNoChoice(), "includeProcedures", "NULL", 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getAbstractExtractRequest_IncludeRelationships(),
				getYesNoChoice(), "includeRelationships", "NULL", 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getAbstractExtractRequest_IncludeRules(),
				getYesNoChoice(), "includeRules", "NULL", 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getAbstractExtractRequest_IncludeSequences(),
				getYesNoChoice(), "includeSequences", "NULL", 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getAbstractExtractRequest_IncludeTriggers(),
				getYesNoChoice(), "includeTriggers", "NULL", 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getAbstractExtractRequest_IncludeUserDefinedTypes(),
				getYesNoChoice(), "includeUserDefinedTypes", "NULL", 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getAbstractExtractRequest_IncludeViews(),
				getYesNoChoice(), "includeViews", "NULL", 0, 1,
				AbstractExtractRequest.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getAbstractExtractRequest_ObjectDefaultQualifier(),
				this.ecorePackage.getEString(), "objectDefaultQualifier", null,
				0, 1, AbstractExtractRequest.class, false, false, true, false,
				false, true, false, true);
		// Upper bound -1 makes this a many-valued list, and containment false means the
		// DatabaseObject entries are only referenced.
		initEReference(getAbstractExtractRequest_ObjectList(),
				getDatabaseObject(), null, "objectList", null, 0, -1,
				AbstractExtractRequest.class, false, false, true, false, true,
				false, true, false, true);

		// Also abstract; every request reaches name, description and server through it.
		initEClass(this.abstractRequestEClass, AbstractRequest.class,
				"AbstractRequest", true, false, true);
		initEAttribute(getAbstractRequest_Server(), this.ecorePackage
				.getEString(), "server", null, 0, 1, AbstractRequest.class,
				false, false, true, false, false, true, false, true);

		initEClass(this.accessDefinitionEClass, AccessDefinition.class,
				"AccessDefinition", false, false, true);
		initEAttribute(getAccessDefinition_DefaultQualifier(), this.ecorePackage
				.getEString(), "defaultQualifier", null, 0, 1,
				AccessDefinition.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getAccessDefinition_StartTableName(), this.ecorePackage
				.getEString(), "startTableName", null, 0, 1,
				AccessDefinition.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getAccessDefinition_DynamicallyAddTables(),
				getYesNoChoice(), "dynamicallyAddTables", "NULL", 0, 1,
				AccessDefinition.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getAccessDefinition_ModifySelectionCriteria(),
				getYesNoChoice(), "modifySelectionCriteria", "NULL", 0, 1,
				AccessDefinition.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getAccessDefinition_SaveDefinitionChanges(),
				getYesNoChoice(), "saveDefinitionChanges", "NULL", 0, 1,
				AccessDefinition.class, false, false, true, false, false, true,
				false, true);
		// The names passed here, such as "useNew", are what lookup by name and serialisation use.
		// The Java getters find their feature by position, not by this name.
		initEAttribute(getAccessDefinition_UseNew(), getYesNoChoice(),
				"useNew", "NULL", 0, 1, AccessDefinition.class, false, false,
				true, false, false, true, false, true);
		initEReference(getAccessDefinition_PointAndShootState(),
				getPointAndShootState(), null, "pointAndShootState", null, 0, 1,
				AccessDefinition.class, false, false, true, true, false, false,
				true, false, true);
		// Single-valued containment: bounds 0 and 1 with the containment flag true, so an access
		// definition owns at most one Group.
		initEReference(getAccessDefinition_Group(), getGroup(), null, "group",
				null, 0, 1, AccessDefinition.class, false, false, true, true,
				false, false, true, false, true);
		initEReference(getAccessDefinition_Variables(), getVariable(), null,
				"variables", null, 0, -1, AccessDefinition.class, false, false,
				true, true, false, false, true, false, true);
		initEReference(getAccessDefinition_Tables(), getTable(), null, "tables",
				null, 0, -1, AccessDefinition.class, false, false, true, true,
				false, false, true, false, true);
		initEReference(getAccessDefinition_Relationships(),
				getAccessDefinitionRelationship(), null, "relationships", null,
				0, -1, AccessDefinition.class, false, false, true, true, false,
				false, true, false, true);
		initEReference(getAccessDefinition_ArchiveActions(), getArchiveAction(),
				null, "archiveActions", null, 0, -1,
				AccessDefinition.class, false, false, true, true, false, false,
				true, false, true);
		// Upper bound -1 gives a list of strings, and the unique flag true means the same path
		// string is not held twice.
		initEAttribute(getAccessDefinition_DefaultPaths(), this.ecorePackage
				.getEString(), "defaultPaths", null, 0, -1,
				AccessDefinition.class, false, false, true, false, false, true,
				false, true);

		// Concrete class with no supertype.
		initEClass(this.accessDefinitionRelationshipEClass,
				AccessDefinitionRelationship.class,
				"AccessDefinitionRelationship", false, false, true);
		initEAttribute(getAccessDefinitionRelationship_Name(),
				this.ecorePackage.getEString(), "name", null, 0, 1,
				AccessDefinitionRelationship.class, false, false, true, false,
				false, true, false, true);
		// Typed by Status with no default literal. An EEnum's default is its first literal, and
		// Status lists KNOWN first, so this attribute's model default is KNOWN rather than NULL.
		initEAttribute(getAccessDefinitionRelationship_Status(), getStatus(),
				"status", null, 0, 1, AccessDefinitionRelationship.class,
				false, false, true, false, false, true, false, true);
		// The only attribute typed by DormantInitialSelectedChoice.
		initEAttribute(getAccessDefinitionRelationship_Usage(),
				getDormantInitialSelectedChoice(), "usage", "NULL", 0, 1,
				AccessDefinitionRelationship.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getAccessDefinitionRelationship_Question1(),
				getYesNoChoice(), "question1", "NULL", 0, 1,
				AccessDefinitionRelationship.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getAccessDefinitionRelationship_Question2(),
				getYesNoChoice(), "question2", "NULL", 0, 1,
				AccessDefinitionRelationship.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getAccessDefinitionRelationship_Limit(),
				this.ecorePackage.getEInt(), "limit", null, 0, 1,
				AccessDefinitionRelationship.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getAccessDefinitionRelationship_Type(),
				this.ecorePackage.getEString(), "type", null, 0, 1,
				AccessDefinitionRelationship.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getAccessDefinitionRelationship_ParentTableName(),
				this.ecorePackage.getEString(), "parentTableName", null, 0, 1,
				AccessDefinitionRelationship.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getAccessDefinitionRelationship_ParentTableAccess(),
				getDefaultKeyScanChoice(), "parentTableAccess", "NULL", 0, 1,
				AccessDefinitionRelationship.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getAccessDefinitionRelationship_ParentKeyLimit(),
				this.ecorePackage.getEInt(), "parentKeyLimit", null, 0, 1,
				AccessDefinitionRelationship.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getAccessDefinitionRelationship_ChildTableName(),
				this.ecorePackage.getEString(), "childTableName", null, 0, 1,
				AccessDefinitionRelationship.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getAccessDefinitionRelationship_ChildTableAccess(),
				getDefaultKeyScanChoice(), "childTableAccess", "NULL", 0, 1,
				AccessDefinitionRelationship.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getAccessDefinitionRelationship_ChildKeyLimit(),
				this.ecorePackage.getEInt(), "childKeyLimit", null, 0, 1,
				AccessDefinitionRelationship.class, false, false, true, false,
				false, true, false, true);

		// Concrete class with no supertype.
		initEClass(this.accessStrategyEClass, AccessStrategy.class,
				"AccessStrategy", false, false, true);
		initEAttribute(getAccessStrategy_TableName(), this.ecorePackage
				.getEString(), "tableName", null, 0, 1, AccessStrategy.class,
				false, false, true, false, false, true, false, true);
		// No default literal, so the model default is AccessStrategyType's first literal, NULL.
		initEAttribute(getAccessStrategy_AccessStrategyType(),
				getAccessStrategyType(), "accessStrategyType", null, 0, 1,
				AccessStrategy.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getAccessStrategy_KeyLookupLimit(),
				this.ecorePackage.getEInt(), "keyLookupLimit", null, 0, 1,
				AccessStrategy.class, false, false, true, false, false, true,
				false, true);

		// None of Aging's attributes has a default literal, so each falls back to its type's
		// default: zero for ints, null for strings and dates, and the first literal for enums.
		initEClass(this.agingEClass, Aging.class, "Aging", false, false, true);
		initEAttribute(getAging_AgeType(), getAgeType(), "ageType", null, 0, 1,
				Aging.class, false, false, true, false, false, true, false, true);
		initEAttribute(getAging_Years(), this.ecorePackage.getEInt(), "years",
				null, 0, 1, Aging.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getAging_Months(), this.ecorePackage.getEInt(), "months",
				null, 0, 1, Aging.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getAging_Weeks(), this.ecorePackage.getEInt(), "weeks",
				null, 0, 1, Aging.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getAging_Days(), this.ecorePackage.getEInt(), "days",
				null, 0, 1, Aging.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getAging_SpecificYear(), this.ecorePackage.getEInt(),
				"specificYear", null, 0, 1, Aging.class, false, false, true,
				false, false, true, false, true);
		// EDate-typed, so values are date objects rather than formatted strings; with no default
		// literal, the default is null.
		initEAttribute(getAging_SpecificDate(), this.ecorePackage.getEDate(),
				"specificDate", null, 0, 1, Aging.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(getAging_TargetStart(), this.ecorePackage.getEDate(),
				"targetStart", null, 0, 1, Aging.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(getAging_TargetEnd(), this.ecorePackage.getEDate(),
				"targetEnd", null, 0, 1, Aging.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getAging_Multiple(), this.ecorePackage.getEInt(),
				"multiple", null, 0, 1, Aging.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getAging_Rule(), this.ecorePackage.getEString(), "rule",
				null, 0, 1, Aging.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getAging_Calendar(), this.ecorePackage.getEString(),
				"calendar", null, 0, 1, Aging.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getAging_Pivot(), this.ecorePackage.getEInt(), "pivot",
				null, 0, 1, Aging.class, false, false, true, false, false, true,
				false, true);
		// YesNoChoice without a "NULL" default literal, so the default comes from the enum's first
		// literal, NULL.
		initEAttribute(getAging_InvalidDates(), getYesNoChoice(),
				"invalidDates", null, 0, 1, Aging.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(getAging_SkippedDates(), getYesNoChoice(),
				"skippedDates", null, 0, 1, Aging.class, false, false, true,
				false, false, true, false, true);

		// Concrete class with no supertype.
		initEClass(this.archiveActionEClass, ArchiveAction.class,
				"ArchiveAction", false, false, true);
		// Typed by Action, whose nineteen literals are added near the end of this method.
		initEAttribute(getArchiveAction_Action(), getAction(), "action",
				"NULL", 0, 1, ArchiveAction.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getArchiveAction_WhereClause(), this.ecorePackage
				.getEString(), "whereClause", null, 0, 1, ArchiveAction.class,
				false, false, true, false, false, true, false, true);
		// EChar-typed, so it holds one character rather than a string; Table.variableDelimiter
		// uses the same type.
		initEAttribute(getArchiveAction_Delimiter(), this.ecorePackage
				.getEChar(), "delimiter", null, 0, 1, ArchiveAction.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getArchiveAction_AccessDefinitionDelimiter(),
				this.ecorePackage.getEChar(), "accessDefinitionDelimiter", null,
				0, 1, ArchiveAction.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getArchiveAction_SameAs(), this.ecorePackage
				.getEString(), "sameAs", null, 0, 1, ArchiveAction.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getArchiveAction_DbAlias(), this.ecorePackage
				.getEString(), "dbAlias", null, 0, 1, ArchiveAction.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getArchiveAction_OnError(), getOnError(), "onError",
				"NULL", 0, 1, ArchiveAction.class, false, false, true, false,
				false, true, false, true);

		initEClass(this.archiveIndexEClass, ArchiveIndex.class, "ArchiveIndex",
				false, false, true);
		initEAttribute(getArchiveIndex_Name(), this.ecorePackage.getEString(),
				"name", null, 0, 1, ArchiveIndex.class, false, false, true,
				false, false, true, false, true);
		// Many-valued and unique: an index's column names form a list without repeats.
		initEAttribute(getArchiveIndex_ColumnNames(),
				this.ecorePackage.getEString(), "columnNames", null, 0, -1,
				ArchiveIndex.class, false, false, true, false, false, true,
				false, true);

		// Concrete class; its features follow the 33 it inherits.
		initEClass(this.archiveRequestEClass, ArchiveRequest.class,
				"ArchiveRequest", false, false, true);
		initEAttribute(getArchiveRequest_ArchiveFileName(),
				this.ecorePackage.getEString(), "archiveFileName", null, 0, 1,
				ArchiveRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getArchiveRequest_ArchiveIndexFileName(),
				this.ecorePackage.getEString(), "archiveIndexFileName", null, 0,
				1, ArchiveRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getArchiveRequest_FileAccessDefinitionName(),
				this.ecorePackage.getEString(), "fileAccessDefinitionName",
				null, 0, 1, ArchiveRequest.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getArchiveRequest_GroupName(), this.ecorePackage
				.getEString(), "groupName", null, 0, 1, ArchiveRequest.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getArchiveRequest_StorageProfileName(),
				this.ecorePackage.getEString(), "storageProfileName", null, 0,
				1, ArchiveRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getArchiveRequest_DeferDeleteAfterArchive(),
				getYesNoChoice(), "deferDeleteAfterArchive", "NULL", 0, 1,
				ArchiveRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getArchiveRequest_ReviewDeleteList(), getYesNoChoice(),
				"reviewDeleteList", "NULL", 0, 1, ArchiveRequest.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getArchiveRequest_CreateReport(), getYesNoChoice(),
				"createReport", "NULL", 0, 1, ArchiveRequest.class, false,
				false, true, false, false, true, false, true);
		// Non-containment reference with proxy resolution, so the DeleteRequest lives elsewhere
		// and this request only points at it.
		initEReference(getArchiveRequest_DeleteRequest(), getDeleteRequest(),
				null, "deleteRequest", null, 0, 1, ArchiveRequest.class, false,
				false, true, false, true, false, true, false, true);

		// Concrete class with no supertype.
		initEClass(this.columnEClass, Column.class, "Column", false, false,
				true);
		initEAttribute(getColumn_Name(), this.ecorePackage.getEString(),
				"name", null, 0, 1, Column.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getColumn_Displayed(), getYesNoChoice(), "displayed",
				"NULL", 0, 1, Column.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getColumn_HeadingDisplay(), getNameLabelChoice(),
				"headingDisplay", "NULL", 0, 1, Column.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getColumn_HeadingPosition(), getLeftCenterRightChoice(),
				"headingPosition", "NULL", 0, 1, Column.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getColumn_NativeLOB(), getYesNoChoice(), "nativeLOB",
				"NULL", 0, 1, Column.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getColumn_Extract(), getYesNoChoice(), "extract",
				"NULL", 0, 1, Column.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getColumn_Association(), this.ecorePackage.getEString(),
				"association", null, 0, 1, Column.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(getColumn_Predicate(), this.ecorePackage.getEString(),
				"predicate", null, 0, 1, Column.class, false, false, true,
				false, false, true, false, true);

		// Initialised with no features; its left and right come from AbstractAssignment.
		initEClass(this.columnAssignmentEClass, ColumnAssignment.class,
				"ColumnAssignment", false, false, true);

		// The attributes are initialised in list order, extractFileName first and validationRule
		// fourth, which is the order the ColumnMap getters index.
		initEClass(this.columnMapEClass, ColumnMap.class, "ColumnMap", false,
				false, true);
		initEAttribute(getColumnMap_ExtractFileName(), this.ecorePackage
				.getEString(), "extractFileName", null, 0, 1, ColumnMap.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getColumnMap_SourceTableName(), this.ecorePackage
				.getEString(), "sourceTableName", null, 0, 1, ColumnMap.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getColumnMap_DestinationTableName(),
				this.ecorePackage.getEString(), "destinationTableName", null, 0,
				1, ColumnMap.class, false, false, true, false, false, true,
				false, true);
		// Typed by MoveCompareChoice with no default literal, so the model default is its first
		// literal, NULL. TableMap.validationRule uses the same type.
		initEAttribute(getColumnMap_ValidationRule(), getMoveCompareChoice(),
				"validationRule", null, 0, 1, ColumnMap.class, false, false,
				true, false, false, true, false, true);
		// Containment list of ColumnAssignment, so the map owns its assignments.
		initEReference(getColumnMap_ColumnAssignments(),
				getColumnAssignment(), null, "columnAssignments", null, 0, -1,
				ColumnMap.class, false, false, true, true, false, false, true,
				false, true);

		initEClass(this.currencyOptionsEClass, CurrencyOptions.class,
				"CurrencyOptions", false, false, true);
		initEAttribute(getCurrencyOptions_DefaultTableName(),
				this.ecorePackage.getEString(), "defaultTableName", null, 0, 1,
				CurrencyOptions.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getCurrencyOptions_GlobalTableName(),
				this.ecorePackage.getEString(), "globalTableName", null, 0, 1,
				CurrencyOptions.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getCurrencyOptions_FromType(), this.ecorePackage
				.getEString(), "fromType", null, 0, 1, CurrencyOptions.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getCurrencyOptions_ToType(), this.ecorePackage
				.getEString(), "toType", null, 0, 1, CurrencyOptions.class,
				false, false, true, false, false, true, false, true);
		// TrueFalseChoice without a default literal, so it defaults to NULL, the enum's first
		// literal.
		initEAttribute(getCurrencyOptions_Triang(), getTrueFalseChoice(),
				"triang", null, 0, 1, CurrencyOptions.class, false, false,
				true, false, false, true, false, true);

		initEClass(this.databaseObjectEClass, DatabaseObject.class,
				"DatabaseObject", false, false, true);
		initEAttribute(getDatabaseObject_Name(), this.ecorePackage.getEString(),
				"name", null, 0, 1, DatabaseObject.class, false, false, true,
				false, false, true, false, true);
		// DatabaseObjectType without a default literal, so its first literal, NULL, is the
		// default.
		initEAttribute(getDatabaseObject_Type(), getDatabaseObjectType(),
				"type", null, 0, 1, DatabaseObject.class, false, false, true,
				false, false, true, false, true);

		initEClass(this.deleteRequestEClass, DeleteRequest.class,
				"DeleteRequest", false, false, true);
		initEAttribute(getDeleteRequest_ControlFileName(),
				this.ecorePackage.getEString(), "controlFileName", null, 0, 1,
				DeleteRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getDeleteRequest_DeleteControlFileIfSuccessful(),
				getYesNoChoice(), "deleteControlFileIfSuccessful", "NULL", 0, 1,
				DeleteRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getDeleteRequest_CommitFrequency(),
				this.ecorePackage.getEInt(), "commitFrequency", null, 0, 1,
				DeleteRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getDeleteRequest_DiscardRowLimit(),
				this.ecorePackage.getEInt(), "discardRowLimit", null, 0, 1,
				DeleteRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getDeleteRequest_DatabaseConnectionCount(),
				this.ecorePackage.getEInt(), "databaseConnectionCount", null, 0,
				1, DeleteRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getDeleteRequest_LockTables(), getYesNoChoice(),
				"lockTables", "NULL", 0, 1, DeleteRequest.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getDeleteRequest_CompareRowContents(), getYesNoChoice(),
				"compareRowContents", "NULL", 0, 1, DeleteRequest.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(
				getDeleteRequest_IncludeLOBColumnsInRowComparison(),
				getYesNoChoice(), "includeLOBColumnsInRowComparison", "NULL", 0,
				1, DeleteRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getDeleteRequest_GenerateStatisticalReport(),
				getYesNoChoice(), "generateStatisticalReport", "NULL", 0, 1,
				DeleteRequest.class, false, false, true, false, false, true,
				false, true);
		// Many-valued and non-containing, so the AccessStrategy objects are referenced, not owned.
		initEReference(getDeleteRequest_AccessStrategyList(),
				getAccessStrategy(), null, "accessStrategyList", null, 0, -1,
				DeleteRequest.class, false, false, true, false, true, false,
				true, false, true);

		// Concrete class with no supertype.
		initEClass(this.directoryMapEClass, DirectoryMap.class,
				"DirectoryMap", false, false, true);
		initEAttribute(getDirectoryMap_DefaultDirectory(),
				this.ecorePackage.getEString(), "defaultDirectory", "", 0, 1,
				DirectoryMap.class, false, false, true, false, false, true,
				false, true);
		// The entries are referenced without containment.
		initEReference(getDirectoryMap_Entries(),
				getDirectoryMapAssignment(), null, "entries", null, 0, -1,
				DirectoryMap.class, false, false, true, false, true, false,
				true, false, true);

		// Has no features of its own and inherits left and right.
		initEClass(this.directoryMapAssignmentEClass,
				DirectoryMapAssignment.class, "DirectoryMapAssignment", false,
				false, true);

		initEClass(this.extractRequestEClass, ExtractRequest.class,
				"ExtractRequest", false, false, true);
		initEAttribute(getExtractRequest_ExtractFileName(),
				this.ecorePackage.getEString(), "extractFileName", null, 0, 1,
				ExtractRequest.class, false, false, true, false, false, true,
				false, true);
		// Typed by DataObjectsBothChoice, which no other attribute uses.
		initEAttribute(getExtractRequest_ExtractSourceType(),
				getDataObjectsBothChoice(), "extractSourceType", "NULL", 0, 1,
				ExtractRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getExtractRequest_PointAndShootStartTable(),
				this.ecorePackage.getEString(), "pointAndShootStartTable", null,
				0, 1, ExtractRequest.class, false, false, true, false, false,
				true, false, true);

		initEClass(this.fileAttachmentEClass, FileAttachment.class,
				"FileAttachment", false, false, true);
		initEAttribute(getFileAttachment_Prefix(),
				this.ecorePackage.getEString(), "prefix", null, 0, 1,
				FileAttachment.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getFileAttachment_Trigger(),
				this.ecorePackage.getEString(), "trigger", null, 0, 1,
				FileAttachment.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getFileAttachment_Stop(), getYesNoChoice(), "stop",
				"NULL", 0, 1, FileAttachment.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getFileAttachment_DeleteFile(), getYesNoChoice(),
				"deleteFile", "NULL", 0, 1, FileAttachment.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getFileAttachment_IncludeDefaultPaths(),
				getYesNoChoice(), "includeDefaultPaths", "NULL", 0, 1,
				FileAttachment.class, false, false, true, false, false, true,
				false, true);
		// Many-valued and unique strings, so duplicate name parts are not stored twice.
		initEAttribute(getFileAttachment_NameParts(),
				this.ecorePackage.getEString(), "nameParts", null, 0, -1,
				FileAttachment.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getFileAttachment_SearchPaths(),
				this.ecorePackage.getEString(), "searchPaths", null, 0, -1,
				FileAttachment.class, false, false, true, false, false, true,
				false, true);

		initEClass(this.groupEClass, Group.class, "Group", false, false, true);
		initEAttribute(getGroup_ColumnName(), this.ecorePackage.getEString(),
				"columnName", null, 0, 1, Group.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(getGroup_RowCount(), this.ecorePackage.getEInt(),
				"rowCount", null, 0, 1, Group.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getGroup_ValueCount(), this.ecorePackage.getEInt(),
				"valueCount", null, 0, 1, Group.class, false, false, true,
				false, false, true, false, true);

		initEClass(this.insertRequestEClass, InsertRequest.class,
				"InsertRequest", false, false, true);
		initEAttribute(getInsertRequest_SourceFileName(),
				this.ecorePackage.getEString(), "sourceFileName", null, 0, 1,
				InsertRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getInsertRequest_ControlFileName(),
				this.ecorePackage.getEString(), "controlFileName", null, 0, 1,
				InsertRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getInsertRequest_DeleteControlFileIfSuccessful(),
				getYesNoChoice(), "deleteControlFileIfSuccessful", "NULL", 0, 1,
				InsertRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getInsertRequest_TableMapName(),
				this.ecorePackage.getEString(), "tableMapName", null, 0, 1,
				InsertRequest.class, false, false, true, false, false, true,
				false, true);
		// Non-containing and proxy-resolving, so the TableMap is linked rather than owned by the
		// insert request.
		initEReference(getInsertRequest_LocalTableMap(), getTableMap(), null,
				"localTableMap", null, 0, 1, InsertRequest.class, false, false,
				true, false, true, false, true, false, true);
		initEAttribute(getInsertRequest_AlwaysShowTableMapBeforeExecution(),
				getYesNoChoice(), "alwaysShowTableMapBeforeExecution", "NULL",
				0, 1, InsertRequest.class, false, false, true, false, false,
				true, false, true);
		// Uses InsertProcessMethod, which has a MIXED literal that InsertTableMethod, the type
		// used for per-table settings, lacks.
		initEAttribute(getInsertRequest_InsertMethod(),
				getInsertProcessMethod(), "insertMethod", null, 0, 1,
				InsertRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getInsertRequest_DeleteBeforeInsertMethod(),
				getDeleteBeforeInsertProcessMethod(), "deleteBeforeInsertMethod",
				null, 0, 1, InsertRequest.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getInsertRequest_CommitDeleteMethod(),
				getCommitDeleteMethod(), "commitDeleteMethod", null, 0, 1,
				InsertRequest.class, false, false, true, false, false, true,
				false, true);
		initEReference(getInsertRequest_TableSettings(),
				getInsertTableSettings(), null, "tableSettings", null, 0, -1,
				InsertRequest.class, false, false, true, false, true, false,
				true, false, true);
		initEAttribute(getInsertRequest_LockTables(), getYesNoChoice(),
				"lockTables", "NULL", 0, 1, InsertRequest.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getInsertRequest_ProcessFileAttachments(),
				getYesNoChoice(), "processFileAttachments", "NULL", 0, 1,
				InsertRequest.class, false, false, true, false, false, true,
				false, true);
		// Containment reference, so the insert request owns its function Aging; globalAging below
		// is a second, separate containment of the same type.
		initEReference(getInsertRequest_FunctionAging(), getAging(), null,
				"functionAging", null, 0, 1, InsertRequest.class, false, false,
				true, true, false, false, true, false, true);
		initEReference(getInsertRequest_GlobalAging(), getAging(), null,
				"globalAging", null, 0, 1, InsertRequest.class, false, false,
				true, true, false, false, true, false, true);
		initEAttribute(getInsertRequest_CommitFrequency(),
				this.ecorePackage.getEInt(), "commitFrequency", null, 0, 1,
				InsertRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getInsertRequest_DiscardRowLimit(),
				this.ecorePackage.getEInt(), "discardRowLimit", null, 0, 1,
				InsertRequest.class, false, false, true, false, false, true,
				false, true);
		// AlwaysNeverPromptChoice types only this attribute and disableConstraints.
		initEAttribute(getInsertRequest_DisableTriggers(),
				getAlwaysNeverPromptChoice(), "disableTriggers", null, 0, 1,
				InsertRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getInsertRequest_DisableConstraints(),
				getAlwaysNeverPromptChoice(), "disableConstraints", null, 0, 1,
				InsertRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getInsertRequest_AlwaysShowCreateBeforeExecution(),
				getYesNoChoice(), "alwaysShowCreateBeforeExecution", "NULL", 0,
				1, InsertRequest.class, false, false, true, false, false, true,
				false, true);
		// Non-containing, so the ReportOptions object is referenced, not owned.
		initEReference(getInsertRequest_ReportOptions(), getReportOptions(),
				null, "reportOptions", null, 0, 1, InsertRequest.class, false,
				false, true, false, true, false, true, false, true);
		initEReference(getInsertRequest_CurrencyOptions(),
				getCurrencyOptions(), null, "currencyOptions", null, 0, 1,
				InsertRequest.class, false, false, true, false, true, false,
				true, false, true);
		initEReference(getInsertRequest_FileAttachmentDirectoryMap(),
				getDirectoryMap(), null, "fileAttachmentDirectoryMap", null, 0,
				1, InsertRequest.class, false, false, true, false, true, false,
				true, false, true);

		initEClass(this.insertTableSettingsEClass, InsertTableSettings.class,
				"InsertTableSettings", false, false, true);
		initEAttribute(getInsertTableSettings_Name(),
				this.ecorePackage.getEString(), "name", null, 0, 1,
				InsertTableSettings.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getInsertTableSettings_InsertMethod(),
				getInsertTableMethod(), "insertMethod", null, 0, 1,
				InsertTableSettings.class, false, false, true, false, false,
				true, false, true);
		// Typed by YesNoChoice, whereas InsertRequest's deleteBeforeInsertMethod uses
		// DeleteBeforeInsertProcessMethod.
		initEAttribute(getInsertTableSettings_DeleteBeforeInsertMethod(),
				getYesNoChoice(), "deleteBeforeInsertMethod", null, 0, 1,
				InsertTableSettings.class, false, false, true, false, false,
				true, false, true);

		// Has no features of its own; its content is left and right from AbstractAssignment.
		initEClass(this.objectAssignmentEClass, ObjectAssignment.class,
				"ObjectAssignment", false, false, true);

		initEClass(this.pointAndShootStateEClass, PointAndShootState.class,
				"PointAndShootState", false, false, true);
		// Typed by NoneLocalNamedChoice, with the "NULL" default literal.
		initEAttribute(getPointAndShootState_Type(), getNoneLocalNamedChoice(),
				"type", "NULL", 0, 1, PointAndShootState.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getPointAndShootState_LocalRowListDefinition(),
				this.ecorePackage.getEString(), "localRowListDefinition", null,
				0, 1, PointAndShootState.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getPointAndShootState_FileName(), this.ecorePackage
				.getEString(), "fileName", null, 0, 1, PointAndShootState.class,
				false, false, true, false, false, true, false, true);

		initEClass(this.primaryKeyEClass, PrimaryKey.class, "PrimaryKey",
				false, false, true);
		initEAttribute(getPrimaryKey_BaseCreatorID(), this.ecorePackage
				.getEString(), "baseCreatorID", null, 0, 1, PrimaryKey.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getPrimaryKey_ColumnNames(), this.ecorePackage
				.getEString(), "columnNames", null, 0, -1, PrimaryKey.class,
				false, false, true, false, false, true, false, true);

		initEClass(this.relationshipEClass, Relationship.class, "Relationship",
				false, false, true);
		initEAttribute(getRelationship_ChildTableName(), this.ecorePackage
				.getEString(), "childTableName", null, 0, 1, Relationship.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getRelationship_ParentTableName(), this.ecorePackage
				.getEString(), "parentTableName", null, 0, 1, Relationship.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getRelationship_BaseCreatorId(), this.ecorePackage
				.getEString(), "baseCreatorId", null, 0, 1, Relationship.class,
				false, false, true, false, false, true, false, true);
		// Containment list, so a relationship owns its column assignments.
		initEReference(getRelationship_ColumnAssignments(),
				getColumnAssignment(), null, "columnAssignments", null, 0, -1,
				Relationship.class, false, false, true, true, false, false,
				true, false, true);

		initEClass(this.reportOptionsEClass, ReportOptions.class,
				"ReportOptions", false, false, true);
		// TrueFalseChoice with a "NULL" default literal, unlike CurrencyOptions.triang, which has
		// none.
		initEAttribute(getReportOptions_ReportErrors(), getTrueFalseChoice(),
				"reportErrors", "NULL", 0, 1, ReportOptions.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getReportOptions_ReportInvalidDates(),
				getTrueFalseChoice(), "reportInvalidDates", "NULL", 0, 1,
				ReportOptions.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getReportOptions_ReportSkippedDates(),
				getTrueFalseChoice(), "reportSkippedDates", "NULL", 0, 1,
				ReportOptions.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getReportOptions_MaximumErrorsPerTable(),
				this.ecorePackage.getEInt(), "maximumErrorsPerTable", null, 0,
				1, ReportOptions.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getReportOptions_MaximumErrorsPerExecution(),
				this.ecorePackage.getEInt(), "maximumErrorsPerExecution", null,
				0, 1, ReportOptions.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getReportOptions_ReportAgingSummary(),
				getTrueFalseChoice(), "reportAgingSummary", "NULL", 0, 1,
				ReportOptions.class, false, false, true, false, false, true,
				false, true);

		initEClass(this.restoreRequestEClass, RestoreRequest.class,
				"RestoreRequest", false, false, true);
		// Non-containing list of file entries.
		initEReference(getRestoreRequest_FileEntries(),
				getRestoreRequestFileEntry(), null, "fileEntries", null, 0, -1,
				RestoreRequest.class, false, false, true, false, true, false,
				true, false, true);
		initEAttribute(getRestoreRequest_ProcessType(),
				getRestoreProcessType(), "processType", null, 0, 1,
				RestoreRequest.class, false, false, true, false, false, true,
				false, true);
		initEReference(getRestoreRequest_ProcessorEntries(),
				getRestoreRequestProcessorEntry(), null, "processorEntries",
				null, 0, -1, RestoreRequest.class, false, false, true, false,
				true, false, true, false, true);
		initEAttribute(getRestoreRequest_RequestSelectionMode(),
				getRestoreProcessSelectionMode(), "requestSelectionMode", null,
				0, 1, RestoreRequest.class, false, false, true, false, false,
				true, false, true);
		// These four YesNoChoice flags have no default literal, so their defaults come from the
		// enum's first literal rather than from parsing "NULL".
		initEAttribute(getRestoreRequest_AutomaticallyGenerateSubsetFiles(),
				getYesNoChoice(), "automaticallyGenerateSubsetFiles", null, 0,
				1, RestoreRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getRestoreRequest_CompressSubsetFiles(),
				getYesNoChoice(), "compressSubsetFiles", null, 0, 1,
				RestoreRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getRestoreRequest_ContinueProcessingIfErrors(),
				getYesNoChoice(), "continueProcessingIfErrors", null, 0, 1,
				RestoreRequest.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(
				getRestoreRequest_DeleteSubsetFilesAfterSuccessfulRun(),
				getYesNoChoice(), "deleteSubsetFilesAfterSuccessfulRun", null,
				0, 1, RestoreRequest.class, false, false, true, false, false,
				true, false, true);
		initEReference(getRestoreRequest_GlobalSelectionCriteria(),
				getSelectionCriteria(), null, "globalSelectionCriteria", null,
				0, 1, RestoreRequest.class, false, false, true, false, true,
				false, true, false, true);

		initEClass(this.restoreRequestFileEntryEClass,
				RestoreRequestFileEntry.class, "RestoreRequestFileEntry", false,
				false, true);
		initEAttribute(getRestoreRequestFileEntry_FileName(),
				this.ecorePackage.getEString(), "fileName", null, 0, 1,
				RestoreRequestFileEntry.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getRestoreRequestFileEntry_FileID(),
				this.ecorePackage.getEInt(), "fileID", null, 0, 1,
				RestoreRequestFileEntry.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getRestoreRequestFileEntry_Server(),
				this.ecorePackage.getEString(), "server", null, 0, 1,
				RestoreRequestFileEntry.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getRestoreRequestFileEntry_SubsetFileName(),
				this.ecorePackage.getEString(), "subsetFileName", null, 0, 1,
				RestoreRequestFileEntry.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getRestoreRequestFileEntry_RestoreRowLimit(),
				this.ecorePackage.getEInt(), "restoreRowLimit", null, 0, 1,
				RestoreRequestFileEntry.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getRestoreRequestFileEntry_OverriddenAccessDefinitionImage(),
				this.ecorePackage.getEString(),
				"overriddenAccessDefinitionImage", null, 0, 1,
				RestoreRequestFileEntry.class, false, false, true, false,
				false, true, false, true);
		initEReference(getRestoreRequestFileEntry_PointAndShootState(),
				getPointAndShootState(), null, "pointAndShootState", null, 0, 1,
				RestoreRequestFileEntry.class, false, false, true, true,
				false, false, true, false, true);
		initEAttribute(getRestoreRequestFileEntry_SelectionCriteriaType(),
				getSelectionCriteriaType(), "selectionCriteriaType", null, 0, 1,
				RestoreRequestFileEntry.class, false, false, true, false,
				false, true, false, true);
		initEReference(getRestoreRequestFileEntry_LocalSelectionCriteria(),
				getSelectionCriteria(), null, "localSelectionCriteria", null, 0,
				1, RestoreRequestFileEntry.class, false, false, true, false,
				true, false, true, false, true);

		initEClass(this.restoreRequestProcessorEntryEClass,
				RestoreRequestProcessorEntry.class,
				"RestoreRequestProcessorEntry", false, false, true);
		initEAttribute(getRestoreRequestProcessorEntry_RequestName(),
				this.ecorePackage.getEString(), "requestName", null, 0, 1,
				RestoreRequestProcessorEntry.class, false, false, true, false,
				false, true, false, true);
		// Typed by the abstract AbstractRequest, so an instance of any concrete request class may
		// be linked; the link is non-containing.
		initEReference(getRestoreRequestProcessorEntry_LocalRequest(),
				getAbstractRequest(), null, "localRequest", null, 0, 1,
				RestoreRequestProcessorEntry.class, false, false, true, false,
				true, false, true, false, true);
		initEAttribute(getRestoreRequestProcessorEntry_SelectorValue1(),
				this.ecorePackage.getEString(), "selectorValue1", null, 0, 1,
				RestoreRequestProcessorEntry.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getRestoreRequestProcessorEntry_SelectorValue2(),
				this.ecorePackage.getEString(), "selectorValue2", null, 0, 1,
				RestoreRequestProcessorEntry.class, false, false, true, false,
				false, true, false, true);

		initEClass(this.selectionCriteriaEClass, SelectionCriteria.class,
				"SelectionCriteria", false, false, true);
		initEAttribute(getSelectionCriteria_TableOperator(), getAndOrChoice(),
				"tableOperator", "NULL", 0, 1, SelectionCriteria.class, false,
				false, true, false, false, true, false, true);
		// Non-containing list of SelectionCriteriaTable.
		initEReference(getSelectionCriteria_Tables(), getSelectionCriteriaTable(),
				null, "tables", null, 0, -1, SelectionCriteria.class, false,
				false, true, false, true, false, true, false, true);

		initEClass(this.selectionCriteriaColumnEClass,
				SelectionCriteriaColumn.class, "SelectionCriteriaColumn", false,
				false, true);
		initEAttribute(getSelectionCriteriaColumn_Name(), this.ecorePackage
				.getEString(), "name", null, 0, 1,
				SelectionCriteriaColumn.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getSelectionCriteriaColumn_Operator(),
				this.ecorePackage.getEString(), "operator", null, 0, 1,
				SelectionCriteriaColumn.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getSelectionCriteriaColumn_Predicate(),
				this.ecorePackage.getEString(), "predicate", null, 0, 1,
				SelectionCriteriaColumn.class, false, false, true, false,
				false, true, false, true);

		initEClass(this.selectionCriteriaTableEClass,
				SelectionCriteriaTable.class, "SelectionCriteriaTable", false,
				false, true);
		initEAttribute(getSelectionCriteriaTable_Name(), this.ecorePackage
				.getEString(), "name", null, 0, 1,
				SelectionCriteriaTable.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getSelectionCriteriaTable_PredicateOperator(),
				getAndOrChoice(), "predicateOperator", "NULL", 0, 1,
				SelectionCriteriaTable.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getSelectionCriteriaTable_WhereClause(),
				this.ecorePackage.getEString(), "whereClause", null, 0, 1,
				SelectionCriteriaTable.class, false, false, true, false, false,
				true, false, true);
		// Containment list, so the table owns its columns.
		initEReference(getSelectionCriteriaTable_Columns(),
				getSelectionCriteriaColumn(), null, "columns", null, 0, -1,
				SelectionCriteriaTable.class, false, false, true, true, false,
				false, true, false, true);

		initEClass(this.sortColumnEClass, SortColumn.class, "SortColumn",
				false, false, true);
		initEAttribute(getSortColumn_Order(), getAscendingDescendingChoice(),
				"order", "NULL", 0, 1, SortColumn.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(getSortColumn_Name(), this.ecorePackage.getEString(),
				"name", null, 0, 1, SortColumn.class, false, false, true,
				false, false, true, false, true);

		initEClass(this.tableEClass, Table.class, "Table", false, false, true);
		initEAttribute(getTable_Name(), this.ecorePackage.getEString(), "name",
				null, 0, 1, Table.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getTable_Reference(), getYesNoChoice(), "reference",
				"NULL", 0, 1, Table.class, false, false, true, false, false,
				true, false, true);
		initEAttribute(getTable_ExtractFrequency(), this.ecorePackage
				.getEInt(), "extractFrequency", null, 0, 1, Table.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getTable_ExtractLimit(), this.ecorePackage.getEInt(),
				"extractLimit", null, 0, 1, Table.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(getTable_DeleteAfterArchive(), getYesNoChoice(),
				"deleteAfterArchive", "NULL", 0, 1, Table.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getTable_ExtractUncommittedRows(), getYesNoChoice(),
				"extractUncommittedRows", "NULL", 0, 1, Table.class, false,
				false, true, false, false, true, false, true);
		initEAttribute(getTable_PredicateOperator(), getAndOrChoice(),
				"predicateOperator", "NULL", 0, 1, Table.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getTable_VariableDelimiter(), this.ecorePackage
				.getEChar(), "variableDelimiter", null, 0, 1, Table.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getTable_ColumnsModified(), getYesNoChoice(),
				"columnsModified", null, 0, 1, Table.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(getTable_CorrelationName(), this.ecorePackage
				.getEString(), "correlationName", null, 0, 1, Table.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getTable_WhereClause(), this.ecorePackage.getEString(),
				"whereClause", null, 0, 1, Table.class, false, false, true,
				false, false, true, false, true);
		initEReference(getTable_Columns(), getColumn(), null, "columns", null,
				0, -1, Table.class, false, false, true, true, false, false,
				true, false, true);
		initEReference(getTable_SortColumns(), getSortColumn(), null,
				"sortColumns", null, 0, -1, Table.class, false, false, true,
				true, false, false, true, false, true);
		initEReference(getTable_ArchiveActions(), getArchiveAction(), null,
				"archiveActions", null, 0, -1, Table.class, false, false, true,
				true, false, false, true, false, true);
		initEReference(getTable_FileAttachments(), getFileAttachment(), null,
				"fileAttachments", null, 0, -1, Table.class, false, false, true,
				true, false, false, true, false, true);
		// The flags make this reference non-containing with proxy resolution, unlike the four
		// contained lists before it.
		initEReference(getTable_ArchiveIndexes(), getArchiveIndex(), null,
				"archiveIndexes", null, 0, -1, Table.class, false, false, true,
				false, true, false, true, false, true);

		initEClass(this.tableAssignmentEClass, TableAssignment.class,
				"TableAssignment", false, false, true);
		initEAttribute(getTableAssignment_ColumnMapName(),
				this.ecorePackage.getEString(), "columnMapName", null, 0, 1,
				TableAssignment.class, false, false, true, false, false, true,
				false, true);
		// Non-containing, whereas ColumnMap and Relationship contain their column assignments.
		initEReference(getTableAssignment_ColumnAssignments(),
				getColumnAssignment(), null, "columnAssignments", null, 0, -1,
				TableAssignment.class, false, false, true, false, true, false,
				true, false, true);
		initEReference(getTableAssignment_ArchiveActions(), getArchiveAction(),
				null, "archiveActions", null, 0, -1, TableAssignment.class,
				false, false, true, false, true, false, true, false, true);

		initEClass(this.tableMapEClass, TableMap.class, "TableMap", false,
				false, true);
		initEAttribute(getTableMap_SourceQualifier1(), this.ecorePackage
				.getEString(), "sourceQualifier1", null, 0, 1, TableMap.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getTableMap_SourceQualifier2(), this.ecorePackage
				.getEString(), "sourceQualifier2", null, 0, 1, TableMap.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getTableMap_DefaultColumnMapId(), this.ecorePackage
				.getEString(), "defaultColumnMapId", null, 0, 1, TableMap.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getTableMap_SourceType1(), getMapSourceType(),
				"sourceType1", null, 0, 1, TableMap.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(getTableMap_SourceValue1(), this.ecorePackage
				.getEString(), "sourceValue1", null, 0, 1, TableMap.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getTableMap_SourceType2(), getMapSourceType(),
				"sourceType2", null, 0, 1, TableMap.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(getTableMap_SourceValue2(), this.ecorePackage
				.getEString(), "sourceValue2", null, 0, 1, TableMap.class,
				false, false, true, false, false, true, false, true);
		initEAttribute(getTableMap_ValidationRule(), getMoveCompareChoice(),
				"validationRule", null, 0, 1, TableMap.class, false, false,
				true, false, false, true, false, true);
		initEAttribute(getTableMap_Server(), this.ecorePackage.getEString(),
				"server", null, 0, 1, TableMap.class, false, false, true, false,
				false, true, false, true);
		// First of thirteen non-containing list references on TableMap.
		initEReference(getTableMap_TableAssignments(), getTableAssignment(),
				null, "tableAssignments", null, 0, -1, TableMap.class, false,
				false, true, false, true, false, true, false, true);
		// The eleven lists from here on are typed by ObjectAssignment and differ only in feature
		// name and index.
		initEReference(getTableMap_Assemblies(), getObjectAssignment(), null,
				"assemblies", null, 0, -1, TableMap.class, false, false, true,
				false, true, false, true, false, true);
		initEReference(getTableMap_Defaults(), getObjectAssignment(), null,
				"defaults", null, 0, -1, TableMap.class, false, false, true,
				false, true, false, true, false, true);
		initEReference(getTableMap_Functions(), getObjectAssignment(), null,
				"functions", null, 0, -1, TableMap.class, false, false, true,
				false, true, false, true, false, true);
		initEReference(getTableMap_Packages(), getObjectAssignment(), null,
				"packages", null, 0, -1, TableMap.class, false, false, true,
				false, true, false, true, false, true);
		initEReference(getTableMap_PartitionFunctions(),
				getObjectAssignment(), null, "partitionFunctions", null, 0, -1,
				TableMap.class, false, false, true, false, true, false, true,
				false, true);
		initEReference(getTableMap_PartitionSchemes(), getObjectAssignment(),
				null, "partitionSchemes", null, 0, -1, TableMap.class, false,
				false, true, false, true, false, true, false, true);
		initEReference(getTableMap_Procedures(), getObjectAssignment(), null,
				"procedures", null, 0, -1, TableMap.class, false, false, true,
				false, true, false, true, false, true);
		initEReference(getTableMap_Rules(), getObjectAssignment(), null,
				"rules", null, 0, -1, TableMap.class, false, false, true, false,
				true, false, true, false, true);
		initEReference(getTableMap_Sequences(), getObjectAssignment(), null,
				"sequences", null, 0, -1, TableMap.class, false, false, true,
				false, true, false, true, false, true);
		initEReference(getTableMap_UserDefinedTypes(), getObjectAssignment(),
				null, "userDefinedTypes", null, 0, -1, TableMap.class, false,
				false, true, false, true, false, true, false, true);
		initEReference(getTableMap_Views(), getObjectAssignment(), null,
				"views", null, 0, -1, TableMap.class, false, false, true,
				false, true, false, true, false, true);
		// Last TableMap feature, at index 21 with ID 23.
		initEReference(getTableMap_ArchiveActions(), getArchiveAction(), null,
				"archiveActions", null, 0, -1, TableMap.class, false, false,
				true, false, true, false, true, false, true);

		initEClass(this.variableEClass, Variable.class, "Variable", false,
				false, true);
		initEAttribute(getVariable_Name(), this.ecorePackage.getEString(),
				"name", null, 0, 1, Variable.class, false, false, true, false,
				false, true, false, true);
		initEAttribute(getVariable_Prompt(), this.ecorePackage.getEString(),
				"prompt", null, 0, 1, Variable.class, false, false, true,
				false, false, true, false, true);
		initEAttribute(getVariable_DefaultValue(), this.ecorePackage
				.getEString(), "defaultValue", null, 0, 1, Variable.class,
				false, false, true, false, false, true, false, true);

		// initEEnum sets the enum's Java class and name. addEEnumLiteral appends literals in call
		// order, and that order makes the first literal the default for attributes that give no
		// default literal.
		initEEnum(this.accessStrategyTypeEEnum, AccessStrategyType.class,
				"AccessStrategyType");
		// NULL goes first, so it is this enum's default.
		addEEnumLiteral(this.accessStrategyTypeEEnum, AccessStrategyType.NULL);
		addEEnumLiteral(this.accessStrategyTypeEEnum,
				AccessStrategyType.DEFAULT);
		addEEnumLiteral(this.accessStrategyTypeEEnum,
				AccessStrategyType.FORCEKEYLOOKUP);
		addEEnumLiteral(this.accessStrategyTypeEEnum,
				AccessStrategyType.FORCESCAN);

		// Nineteen literals, with NULL first.
		initEEnum(this.actionEEnum, Action.class, "Action");
		addEEnumLiteral(this.actionEEnum, Action.NULL);
		addEEnumLiteral(this.actionEEnum, Action.SEP);
		addEEnumLiteral(this.actionEEnum, Action.BEFRT);
		addEEnumLiteral(this.actionEEnum, Action.BER);
		addEEnumLiteral(this.actionEEnum, Action.AELRT);
		addEEnumLiteral(this.actionEEnum, Action.EEP);
		addEEnumLiteral(this.actionEEnum, Action.SDP);
		addEEnumLiteral(this.actionEEnum, Action.BDFRT);
		addEEnumLiteral(this.actionEEnum, Action.BDR);
		addEEnumLiteral(this.actionEEnum, Action.ADR);
		addEEnumLiteral(this.actionEEnum, Action.ADLRT);
		addEEnumLiteral(this.actionEEnum, Action.EDP);
		addEEnumLiteral(this.actionEEnum, Action.SRP);
		addEEnumLiteral(this.actionEEnum, Action.BRFRT);
		addEEnumLiteral(this.actionEEnum, Action.BRR);
		addEEnumLiteral(this.actionEEnum, Action.ARR);
		addEEnumLiteral(this.actionEEnum, Action.ARLRT);
		addEEnumLiteral(this.actionEEnum, Action.ERP);
		addEEnumLiteral(this.actionEEnum, Action.AELT);

		initEEnum(this.alwaysNeverPromptChoiceEEnum,
				AlwaysNeverPromptChoice.class, "AlwaysNeverPromptChoice");
		addEEnumLiteral(this.alwaysNeverPromptChoiceEEnum,
				AlwaysNeverPromptChoice.NULL);
		addEEnumLiteral(this.alwaysNeverPromptChoiceEEnum,
				AlwaysNeverPromptChoice.ALWAYS);
		addEEnumLiteral(this.alwaysNeverPromptChoiceEEnum,
				AlwaysNeverPromptChoice.NEVER);
		addEEnumLiteral(this.alwaysNeverPromptChoiceEEnum,
				AlwaysNeverPromptChoice.PROMPT);

		// Shared by SelectionCriteria.tableOperator, SelectionCriteriaTable.predicateOperator and
		// Table.predicateOperator.
		initEEnum(this.andOrChoiceEEnum, AndOrChoice.class, "AndOrChoice");
		addEEnumLiteral(this.andOrChoiceEEnum, AndOrChoice.NULL);
		addEEnumLiteral(this.andOrChoiceEEnum, AndOrChoice.AND);
		addEEnumLiteral(this.andOrChoiceEEnum, AndOrChoice.OR);

		initEEnum(this.ascendingDescendingChoiceEEnum,
				AscendingDescendingChoice.class, "AscendingDescendingChoice");
		addEEnumLiteral(this.ascendingDescendingChoiceEEnum,
				AscendingDescendingChoice.NULL);
		addEEnumLiteral(this.ascendingDescendingChoiceEEnum,
				AscendingDescendingChoice.ASCENDING);
		addEEnumLiteral(this.ascendingDescendingChoiceEEnum,
				AscendingDescendingChoice.DESCENDING);

		initEEnum(this.commitDeleteMethodEEnum, CommitDeleteMethod.class,
				"CommitDeleteMethod");
		addEEnumLiteral(this.commitDeleteMethodEEnum,
				CommitDeleteMethod.NULL);
		addEEnumLiteral(this.commitDeleteMethodEEnum,
				CommitDeleteMethod.AFTEREACHTABLE);
		addEEnumLiteral(this.commitDeleteMethodEEnum,
				CommitDeleteMethod.ONCOMPLETION);

		initEEnum(this.databaseObjectTypeEEnum, DatabaseObjectType.class,
				"DatabaseObjectType");
		addEEnumLiteral(this.databaseObjectTypeEEnum,
				DatabaseObjectType.NULL);
		addEEnumLiteral(this.databaseObjectTypeEEnum,
				DatabaseObjectType.ASSEMBLY);
		addEEnumLiteral(this.databaseObjectTypeEEnum,
				DatabaseObjectType.DEFAULT);
		addEEnumLiteral(this.databaseObjectTypeEEnum,
				DatabaseObjectType.FUNCTION);
		addEEnumLiteral(this.databaseObjectTypeEEnum,
				DatabaseObjectType.PACKAGE);
		addEEnumLiteral(this.databaseObjectTypeEEnum,
				DatabaseObjectType.PARTITION_FUNCTION);
		addEEnumLiteral(this.databaseObjectTypeEEnum,
				DatabaseObjectType.PARTITION_SCHEME);
		addEEnumLiteral(this.databaseObjectTypeEEnum,
				DatabaseObjectType.PROCEDURE);
		addEEnumLiteral(this.databaseObjectTypeEEnum,
				DatabaseObjectType.RULE);
		addEEnumLiteral(this.databaseObjectTypeEEnum,
				DatabaseObjectType.SEQUENCE);
		addEEnumLiteral(this.databaseObjectTypeEEnum,
				DatabaseObjectType.USER_DEFINED_TYPE);
		addEEnumLiteral(this.databaseObjectTypeEEnum,
				DatabaseObjectType.VIEW);

		initEEnum(this.dataObjectsBothChoiceEEnum, DataObjectsBothChoice.class,
				"DataObjectsBothChoice");
		addEEnumLiteral(this.dataObjectsBothChoiceEEnum,
				DataObjectsBothChoice.NULL);
		addEEnumLiteral(this.dataObjectsBothChoiceEEnum,
				DataObjectsBothChoice.DATA);
		addEEnumLiteral(this.dataObjectsBothChoiceEEnum,
				DataObjectsBothChoice.OBJECTS);
		addEEnumLiteral(this.dataObjectsBothChoiceEEnum,
				DataObjectsBothChoice.BOTH);

		initEEnum(this.defaultKeyScanChoiceEEnum, DefaultKeyScanChoice.class,
				"DefaultKeyScanChoice");
		addEEnumLiteral(this.defaultKeyScanChoiceEEnum,
				DefaultKeyScanChoice.NULL);
		addEEnumLiteral(this.defaultKeyScanChoiceEEnum,
				DefaultKeyScanChoice.DEFAULT);
		addEEnumLiteral(this.defaultKeyScanChoiceEEnum,
				DefaultKeyScanChoice.FORCE_KEY_LOOKUP);
		addEEnumLiteral(this.defaultKeyScanChoiceEEnum,
				DefaultKeyScanChoice.FORCE_SCAN);

		initEEnum(this.deleteBeforeInsertProcessMethodEEnum,
				DeleteBeforeInsertProcessMethod.class,
				"DeleteBeforeInsertProcessMethod");
		addEEnumLiteral(this.deleteBeforeInsertProcessMethodEEnum,
				DeleteBeforeInsertProcessMethod.NULL);
		addEEnumLiteral(this.deleteBeforeInsertProcessMethodEEnum,
				DeleteBeforeInsertProcessMethod.NONE);
		addEEnumLiteral(this.deleteBeforeInsertProcessMethodEEnum,
				DeleteBeforeInsertProcessMethod.ALL);
		addEEnumLiteral(this.deleteBeforeInsertProcessMethodEEnum,
				DeleteBeforeInsertProcessMethod.MIXED);

		initEEnum(this.dormantInitialSelectedChoiceEEnum,
				DormantInitialSelectedChoice.class,
				"DormantInitialSelectedChoice");
		addEEnumLiteral(this.dormantInitialSelectedChoiceEEnum,
				DormantInitialSelectedChoice.NULL);
		addEEnumLiteral(this.dormantInitialSelectedChoiceEEnum,
				DormantInitialSelectedChoice.DORMANT);
		addEEnumLiteral(this.dormantInitialSelectedChoiceEEnum,
				DormantInitialSelectedChoice.INITIAL);
		addEEnumLiteral(this.dormantInitialSelectedChoiceEEnum,
				DormantInitialSelectedChoice.SELECTED);

		initEEnum(this.insertProcessMethodEEnum, InsertProcessMethod.class,
				"InsertProcessMethod");
		addEEnumLiteral(this.insertProcessMethodEEnum,
				InsertProcessMethod.NULL);
		addEEnumLiteral(this.insertProcessMethodEEnum,
				InsertProcessMethod.INSERT);
		addEEnumLiteral(this.insertProcessMethodEEnum,
				InsertProcessMethod.UPDATE);
		addEEnumLiteral(this.insertProcessMethodEEnum,
				InsertProcessMethod.BOTH);
		addEEnumLiteral(this.insertProcessMethodEEnum,
				InsertProcessMethod.MIXED);

		initEEnum(this.insertTableMethodEEnum, InsertTableMethod.class,
				"InsertTableMethod");
		addEEnumLiteral(this.insertTableMethodEEnum,
				InsertTableMethod.NULL);
		addEEnumLiteral(this.insertTableMethodEEnum,
				InsertTableMethod.INSERT);
		addEEnumLiteral(this.insertTableMethodEEnum,
				InsertTableMethod.UPDATE);
		addEEnumLiteral(this.insertTableMethodEEnum,
				InsertTableMethod.BOTH);

		initEEnum(this.mapSourceTypeEEnum, MapSourceType.class,
				"MapSourceType");
		addEEnumLiteral(this.mapSourceTypeEEnum, MapSourceType.NULL);
		addEEnumLiteral(this.mapSourceTypeEEnum,
				MapSourceType.EXTRACT_FILE);
		addEEnumLiteral(this.mapSourceTypeEEnum,
				MapSourceType.LOCAL_ACCESS_DEFINITION);
		addEEnumLiteral(this.mapSourceTypeEEnum,
				MapSourceType.NAMED_ACCESS_DEFINITION);
		addEEnumLiteral(this.mapSourceTypeEEnum,
				MapSourceType.DATABASE_TABLE);

		initEEnum(this.leftCenterRightChoiceEEnum,
				LeftCenterRightChoice.class, "LeftCenterRightChoice");
		addEEnumLiteral(this.leftCenterRightChoiceEEnum,
				LeftCenterRightChoice.NULL);
		addEEnumLiteral(this.leftCenterRightChoiceEEnum,
				LeftCenterRightChoice.LEFT);
		addEEnumLiteral(this.leftCenterRightChoiceEEnum,
				LeftCenterRightChoice.CENTER);
		addEEnumLiteral(this.leftCenterRightChoiceEEnum,
				LeftCenterRightChoice.RIGHT);

		initEEnum(this.nameLabelChoiceEEnum, NameLabelChoice.class,
				"NameLabelChoice");
		addEEnumLiteral(this.nameLabelChoiceEEnum, NameLabelChoice.NULL);
		addEEnumLiteral(this.nameLabelChoiceEEnum, NameLabelChoice.NAME);
		addEEnumLiteral(this.nameLabelChoiceEEnum, NameLabelChoice.LABEL);

		initEEnum(this.noneLocalNamedChoiceEEnum, NoneLocalNamedChoice.class,
				"NoneLocalNamedChoice");
		addEEnumLiteral(this.noneLocalNamedChoiceEEnum,
				NoneLocalNamedChoice.NULL);
		addEEnumLiteral(this.noneLocalNamedChoiceEEnum,
				NoneLocalNamedChoice.NONE);
		addEEnumLiteral(this.noneLocalNamedChoiceEEnum,
				NoneLocalNamedChoice.LOCAL);
		addEEnumLiteral(this.noneLocalNamedChoiceEEnum,
				NoneLocalNamedChoice.NAMED);

		initEEnum(this.moveCompareChoiceEEnum, MoveCompareChoice.class,
				"MoveCompareChoice");
		addEEnumLiteral(this.moveCompareChoiceEEnum,
				MoveCompareChoice.NULL);
		addEEnumLiteral(this.moveCompareChoiceEEnum,
				MoveCompareChoice.MOVE);
		addEEnumLiteral(this.moveCompareChoiceEEnum,
				MoveCompareChoice.COMPARE);

		initEEnum(this.onErrorEEnum, OnError.class, "OnError");
		addEEnumLiteral(this.onErrorEEnum, OnError.NULL);
		addEEnumLiteral(this.onErrorEEnum, OnError.PROCESS);
		addEEnumLiteral(this.onErrorEEnum, OnError.SKIP);
		addEEnumLiteral(this.onErrorEEnum, OnError.STOP);

		initEEnum(this.restoreProcessSelectionModeEEnum,
				RestoreProcessSelectionMode.class,
				"RestoreProcessSelectionMode");
		addEEnumLiteral(this.restoreProcessSelectionModeEEnum,
				RestoreProcessSelectionMode.NULL);
		addEEnumLiteral(this.restoreProcessSelectionModeEEnum,
				RestoreProcessSelectionMode.DATAMODEL);
		addEEnumLiteral(this.restoreProcessSelectionModeEEnum,
				RestoreProcessSelectionMode.GROUP);
		addEEnumLiteral(this.restoreProcessSelectionModeEEnum,
				RestoreProcessSelectionMode.DESCRIPTION);
		addEEnumLiteral(this.restoreProcessSelectionModeEEnum,
				RestoreProcessSelectionMode.DATE);

		initEEnum(this.restoreProcessTypeEEnum, RestoreProcessType.class,
				"RestoreProcessType");
		addEEnumLiteral(this.restoreProcessTypeEEnum,
				RestoreProcessType.NULL);
		addEEnumLiteral(this.restoreProcessTypeEEnum,
				RestoreProcessType.INSERT);
		addEEnumLiteral(this.restoreProcessTypeEEnum,
				RestoreProcessType.LOAD);

		initEEnum(this.selectionCriteriaTypeEEnum,
				SelectionCriteriaType.class, "SelectionCriteriaType");
		addEEnumLiteral(this.selectionCriteriaTypeEEnum,
				SelectionCriteriaType.NULL);
		addEEnumLiteral(this.selectionCriteriaTypeEEnum,
				SelectionCriteriaType.NONE);
		addEEnumLiteral(this.selectionCriteriaTypeEEnum,
				SelectionCriteriaType.LOCAL);
		addEEnumLiteral(this.selectionCriteriaTypeEEnum,
				SelectionCriteriaType.GLOBAL);

		// The only enum here that does not start with NULL. KNOWN comes first and so is the
		// default of AccessDefinitionRelationship.status.
		initEEnum(this.statusEEnum, Status.class, "Status");
		addEEnumLiteral(this.statusEEnum, Status.KNOWN);
		addEEnumLiteral(this.statusEEnum, Status.NEW_KNOWN);
		addEEnumLiteral(this.statusEEnum, Status.UNKNOWN);
		addEEnumLiteral(this.statusEEnum, Status.NEW_UNKNOWN);
		// NULL is the fifth and last Status literal.
		addEEnumLiteral(this.statusEEnum, Status.NULL);

		initEEnum(this.trueFalseChoiceEEnum, TrueFalseChoice.class,
				"TrueFalseChoice");
		addEEnumLiteral(this.trueFalseChoiceEEnum, TrueFalseChoice.NULL);
		addEEnumLiteral(this.trueFalseChoiceEEnum, TrueFalseChoice.TRUE);
		addEEnumLiteral(this.trueFalseChoiceEEnum, TrueFalseChoice.FALSE);

		// The most widely used enum in the package; most flag attributes are typed by it.
		initEEnum(this.yesNoChoiceEEnum, YesNoChoice.class, "YesNoChoice");
		addEEnumLiteral(this.yesNoChoiceEEnum, YesNoChoice.NULL);
		addEEnumLiteral(this.yesNoChoiceEEnum, YesNoChoice.YES);
		addEEnumLiteral(this.yesNoChoiceEEnum, YesNoChoice.NO);

		// Seven literals with NULL first, so NULL is Aging.ageType's default.
		initEEnum(this.ageTypeEEnum, AgeType.class, "AgeType");
		addEEnumLiteral(this.ageTypeEEnum, AgeType.NULL);
		addEEnumLiteral(this.ageTypeEEnum, AgeType.NONE);
		addEEnumLiteral(this.ageTypeEEnum, AgeType.INCREMENTAL);
		addEEnumLiteral(this.ageTypeEEnum, AgeType.SPECIFICYEAR);
		addEEnumLiteral(this.ageTypeEEnum, AgeType.SPECIFICDATE);
		addEEnumLiteral(this.ageTypeEEnum, AgeType.TARGETDATES);
		addEEnumLiteral(this.ageTypeEEnum, AgeType.RULEBASED);

		// createResource makes a resource with the namespace URI and places this package in it, so
		// model objects that refer to these classifiers can be saved with references through that
		// URI. It runs last, once the package is complete.
		createResource("http://www.ibm.com/nex/ecore/2.0.0/oef");
	}
}
