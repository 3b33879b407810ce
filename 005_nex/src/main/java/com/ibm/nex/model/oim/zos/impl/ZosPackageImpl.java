/*
 * Builds and serves the Ecore metadata for the zos model: twenty-eight EClasses and nineteen
 * EEnums that describe requests, access definitions, maps and their settings. init() is the single
 * entry point. It reuses or constructs the one instance and loads the packages this one depends
 * on. It then runs createPackageContents() on every package of the group before calling any
 * initializePackageContents(), because the second phase wires supertypes and feature types across
 * packages. Each accessor reads the fields and feature lists that createPackageContents() fills,
 * and finds a feature by its position in its class's own feature list, so that creation order and
 * the getter indexes must stay in step.
 */
package com.ibm.nex.model.oim.zos.impl;

import com.ibm.nex.model.oim.OIMPackage;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.convert.ConvertPackage;
import com.ibm.nex.model.oim.distributed.convert.impl.ConvertPackageImpl;
import com.ibm.nex.model.oim.distributed.impl.DistributedPackageImpl;
import com.ibm.nex.model.oim.distributed.load.LoadPackage;
import com.ibm.nex.model.oim.distributed.load.impl.LoadPackageImpl;
import com.ibm.nex.model.oim.impl.OIMPackageImpl;
import com.ibm.nex.model.oim.zos.AbstractExtractRequest;
import com.ibm.nex.model.oim.zos.AbstractZosObject;
import com.ibm.nex.model.oim.zos.AbstractZosRequest;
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
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Package object for the zos namespace, built only through init(). It extends EPackageImpl, which
 * supplies createEClass, createEAttribute, initEClass and the other builder helpers used below,
 * and implements ZosPackage, whose getters give clients typed access to each classifier and
 * feature.
 */
public class ZosPackageImpl extends EPackageImpl implements ZosPackage {

	/**
	 * One field per EClass. Each field stays null until createPackageContents() assigns it, so any
	 * getter that reads a field before that call returns null, or throws NullPointerException when
	 * it indexes the feature list.
	 */
	private EClass abstractExtractRequestEClass = null;
	private EClass abstractZosObjectEClass = null;
	private EClass abstractZosRequestEClass = null;
	private EClass accessDefinitionEClass = null;
	private EClass accessDefinitionColumnEClass = null;
	private EClass accessDefinitionRelationshipEClass = null;
	private EClass accessDefinitionTableEClass = null;
	private EClass accessDefinitionVariableEClass = null;
	private EClass accessMethodEClass = null;
	private EClass archiveActionEClass = null;
	private EClass archiveRequestEClass = null;
	private EClass columnMapEClass = null;
	private EClass columnMapEntryAssignmentEClass = null;
	private EClass convertRequestEClass = null;
	private EClass csvSettingsEClass = null;
	private EClass csvTableEClass = null;
	private EClass deleteRequestEClass = null;
	private EClass extractRequestEClass = null;
	private EClass insertRequestEClass = null;
	private EClass loadRequestEClass = null;
	private EClass primaryKeyEClass = null;
	private EClass relationshipEClass = null;
	private EClass restoreRequestEClass = null;
	private EClass selectionCriteriaEClass = null;
	private EClass selectionCriteriaColumnEClass = null;
	private EClass selectionCriteriaTableEClass = null;
	private EClass tableMapEClass = null;
	private EClass tableAssignmentEClass = null;

	/**
	 * One field per EEnum. Like the EClass fields, they are null until createPackageContents()
	 * runs, and their literals are only added later, in initializePackageContents().
	 */
	private EEnum accessDefinitionDisplayOptionEEnum = null;
	private EEnum accessMethodTypeEEnum = null;
	private EEnum archiveActionTypeEEnum = null;
	private EEnum archiveIndexTypeEEnum = null;
	private EEnum commitDeleteMethodEEnum = null;
	private EEnum convertSourceFileTypeEEnum = null;
	private EEnum convertDestinationFileTypeEEnum = null;
	private EEnum editAccessEEnum = null;
	private EEnum keyScanChoiceEEnum = null;
	private EEnum onOffChoiceEEnum = null;
	private EEnum processReportTypeEEnum = null;
	private EEnum relationshipStatusEEnum = null;
	private EEnum relationshipTypeEEnum = null;
	private EEnum resolveSearchMethodEEnum = null;
	private EEnum securityTypeEEnum = null;
	private EEnum shareStatusEEnum = null;
	private EEnum sourceExpressionTypeEEnum = null;
	private EEnum tableMapEntryProcessingModeEEnum = null;
	private EEnum tableMapSourceTypeEEnum = null;

	/**
	 * The constructor is private so that only init() creates instances. It hands the superclass
	 * the zos namespace URI and the factory singleton, and getZosFactory() later casts that
	 * factory back to ZosFactory.
	 */
	private ZosPackageImpl() {
		super("http://www.ibm.com/nex/ecore/2.2.3/oim/zos", ZosFactory.eINSTANCE);
	}

	/**
	 * Static guard that turns every call to init() after the first into a registry lookup, so the
	 * package is built at most once per class loader.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, fills and registers the package in a fixed order: dependencies first, then creation
	 * for every package of the group, then initialization for every package, then freeze and
	 * registration. Calling the two phases in any other order would let
	 * initializePackageContents() ask for supertypes or enum types whose EClassifier objects do
	 * not exist yet.
	 */
	public static ZosPackage init() {
		// A later call does no work and returns whatever the global registry holds under the zos
		// namespace URI.
		if (isInited)
			return (ZosPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos");
		// If the registry already holds a ZosPackageImpl under this URI, that instance is reused.
		// Anything else, including no entry at all, leads to a fresh instance from the private
		// constructor.
		ZosPackageImpl theZosPackage = (ZosPackageImpl) (EPackage.Registry.INSTANCE.get("http://www.ibm.com/nex/ecore/2.2.3/oim/zos") instanceof ZosPackageImpl ? EPackage.Registry.INSTANCE
				.get("http://www.ibm.com/nex/ecore/2.2.3/oim/zos") : new ZosPackageImpl());
		// The flag is set before any dependency is touched. A re-entrant call to init() that
		// arrives while the dependencies are loading therefore takes the early return instead of
		// building a second instance.
		isInited = true;
		// Calling eClass() on each DataTools SQL package's eINSTANCE forces those packages to
		// exist and register. initializePackageContents() later looks up the SQL schema package in
		// the registry to use its ObjectExtension class as a supertype.
		SQLSchemaPackage.eINSTANCE.eClass();
		SQLConstraintsPackage.eINSTANCE.eClass();
		SQLDataTypesPackage.eINSTANCE.eClass();
		SQLExpressionsPackage.eINSTANCE.eClass();
		SQLRoutinesPackage.eINSTANCE.eClass();
		SQLStatementsPackage.eINSTANCE.eClass();
		SQLTablesPackage.eINSTANCE.eClass();
		SQLAccessControlPackage.eINSTANCE.eClass();
		// Gets the OIM package implementation in the same way as this package: the registry entry
		// if it is already an OIMPackageImpl, otherwise the eINSTANCE singleton. The cast to the
		// Impl type is needed because createPackageContents and initializePackageContents are
		// declared on the implementation.
		OIMPackageImpl theOIMPackage = (OIMPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim") instanceof OIMPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim") : OIMPackage.eINSTANCE);
		// Gets the distributed package, and below it the distributed load and convert packages,
		// with the same registry-or-singleton pattern. All of them take part in the two-phase
		// build that follows.
		DistributedPackageImpl theDistributedPackage = (DistributedPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed") instanceof DistributedPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed") : DistributedPackage.eINSTANCE);
		LoadPackageImpl theLoadPackage = (LoadPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load") instanceof LoadPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load") : LoadPackage.eINSTANCE);
		ConvertPackageImpl theConvertPackage = (ConvertPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert") instanceof ConvertPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert") : ConvertPackage.eINSTANCE);
		// The zos load package is written with fully qualified names because the imported simple
		// names LoadPackage and LoadPackageImpl already refer to the distributed load package.
		// Mixing the two would cast the wrong package.
		com.ibm.nex.model.oim.zos.load.impl.LoadPackageImpl theZosLoadPackage = (com.ibm.nex.model.oim.zos.load.impl.LoadPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load") instanceof com.ibm.nex.model.oim.zos.load.impl.LoadPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load") : com.ibm.nex.model.oim.zos.load.LoadPackage.eINSTANCE);
		// Phase one for all six packages: each one only creates its empty EClass, EEnum and
		// feature objects with their IDs. No package reads another during this phase.
		theZosPackage.createPackageContents();
		theOIMPackage.createPackageContents();
		theDistributedPackage.createPackageContents();
		theLoadPackage.createPackageContents();
		theConvertPackage.createPackageContents();
		theZosLoadPackage.createPackageContents();
		// Phase two for all six packages: names, supertypes, types, bounds and literals are filled
		// in. This package's own pass refers to OIM classifiers such as Request and YesNoChoice,
		// so every package has to finish phase one before any starts phase two.
		theZosPackage.initializePackageContents();
		theOIMPackage.initializePackageContents();
		theDistributedPackage.initializePackageContents();
		theLoadPackage.initializePackageContents();
		theConvertPackage.initializePackageContents();
		theZosLoadPackage.initializePackageContents();
		// freeze() marks this package's metadata as complete so EMF can treat it as fixed from
		// here on. Only this package is frozen here; the other packages are left as they are.
		theZosPackage.freeze();
		// Registration makes the fully built instance the one that later init() calls and
		// namespace-based lookups return.
		EPackage.Registry.INSTANCE.put("http://www.ibm.com/nex/ecore/2.2.3/oim/zos", theZosPackage);
		return theZosPackage;
	}

	/**
	 * Returns the EClass for the abstract base of the archive and extract requests. Like every
	 * getter in this class, it is only meaningful after createPackageContents() has run.
	 */
	@Override
	public EClass getAbstractExtractRequest() {
		return abstractExtractRequestEClass;
	}

	/**
	 * Position 0 in the class's own feature list is the first feature createPackageContents() made
	 * for this class, the reference with feature ID 9. The cast to EReference holds only because
	 * that first call was createEReference.
	 */
	@Override
	public EReference getAbstractExtractRequest_AccessDefinition() {
		return (EReference) abstractExtractRequestEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1 is the attribute created with feature ID 10. For this class the feature ID is
	 * always the list position plus 9, so rowLimit at position 1 has ID 10.
	 */
	@Override
	public EAttribute getAbstractExtractRequest_RowLimit() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludePrimaryKeysAndRelationships() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludeIndexes() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludeViews() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludeMaterializedQueryTables() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludeAliases() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludeSynonyms() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludeColumnFieldProcedureNames() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludeTriggers() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludeUserDefinedTypesAndFunctions() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IncludeStoredProcedures() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Position 12 is the last of the thirteen features created for this class, ID 21.
	 * ArchiveRequest and ExtractRequest number their own features from 22, just past it.
	 */
	@Override
	public EAttribute getAbstractExtractRequest_VariableNameValuePairs() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * AbstractZosObject's features are created with IDs 0 to 7, so here the list position and the
	 * feature ID coincide.
	 */
	@Override
	public EClass getAbstractZosObject() {
		return abstractZosObjectEClass;
	}

	@Override
	public EAttribute getAbstractZosObject_Security() {
		return (EAttribute) abstractZosObjectEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAbstractZosObject_OwnerID() {
		return (EAttribute) abstractZosObjectEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * The modification timestamp is held as six separate int attributes, year through second, at
	 * positions 2 to 7, rather than as one date value.
	 */
	@Override
	public EAttribute getAbstractZosObject_ModifiedYear() {
		return (EAttribute) abstractZosObjectEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAbstractZosObject_ModifiedMonth() {
		return (EAttribute) abstractZosObjectEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAbstractZosObject_ModifiedDay() {
		return (EAttribute) abstractZosObjectEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getAbstractZosObject_ModifiedHour() {
		return (EAttribute) abstractZosObjectEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getAbstractZosObject_ModifiedMinute() {
		return (EAttribute) abstractZosObjectEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getAbstractZosObject_ModifiedSecond() {
		return (EAttribute) abstractZosObjectEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * AbstractZosRequest has no features of its own, so no indexed getters follow it. It serves
	 * only as the common supertype of the request classes.
	 */
	@Override
	public EClass getAbstractZosRequest() {
		return abstractZosRequestEClass;
	}

	@Override
	public EClass getAccessDefinition() {
		return accessDefinitionEClass;
	}

	/**
	 * AccessDefinition's own features start at ID 18 but at list position 0.
	 * getEStructuralFeatures() holds only the class's own features, so the getters index from 0
	 * while the IDs keep counting after the inherited features.
	 */
	@Override
	public EAttribute getAccessDefinition_DefaultCreatorID() {
		return (EAttribute) accessDefinitionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAccessDefinition_StartTableName() {
		return (EAttribute) accessDefinitionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAccessDefinition_DynamicallyAddTables() {
		return (EAttribute) accessDefinitionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAccessDefinition_ModifySelectionCriteria() {
		return (EAttribute) accessDefinitionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAccessDefinition_InitialDisplay() {
		return (EAttribute) accessDefinitionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getAccessDefinition_UseNew() {
		return (EAttribute) accessDefinitionEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getAccessDefinition_PointAndShootRowListDataSet() {
		return (EAttribute) accessDefinitionEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Position 7 is the first of the three references that follow seven attributes (IDs 18 to 24),
	 * so tables is ID 25. Inserting a new attribute before it in createPackageContents() would
	 * shift this index and break the EReference cast.
	 */
	@Override
	public EReference getAccessDefinition_Tables() {
		return (EReference) accessDefinitionEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getAccessDefinition_Relationships() {
		return (EReference) accessDefinitionEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getAccessDefinition_Variables() {
		return (EReference) accessDefinitionEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EClass getAccessDefinitionColumn() {
		return accessDefinitionColumnEClass;
	}

	/**
	 * AccessDefinitionColumn has fifteen attributes and no references, at IDs 9 to 23 and
	 * positions 0 to 14, so each getter's index is its feature ID minus 9.
	 */
	@Override
	public EAttribute getAccessDefinitionColumn_Display() {
		return (EAttribute) accessDefinitionColumnEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAccessDefinitionColumn_HeadingDisplay() {
		return (EAttribute) accessDefinitionColumnEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAccessDefinitionColumn_HeadingPosition() {
		return (EAttribute) accessDefinitionColumnEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAccessDefinitionColumn_SortLevel() {
		return (EAttribute) accessDefinitionColumnEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAccessDefinitionColumn_SortOrder() {
		return (EAttribute) accessDefinitionColumnEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getAccessDefinitionColumn_Access() {
		return (EAttribute) accessDefinitionColumnEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getAccessDefinitionColumn_Predicate() {
		return (EAttribute) accessDefinitionColumnEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Positions 7 through 14 hold the archive index type, date format, date, pivot year and the
	 * four year, month, week and day counts, in the order they are created.
	 */
	@Override
	public EAttribute getAccessDefinitionColumn_ArchiveIndexType() {
		return (EAttribute) accessDefinitionColumnEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getAccessDefinitionColumn_ArchiveDateFormat() {
		return (EAttribute) accessDefinitionColumnEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getAccessDefinitionColumn_ArchiveDate() {
		return (EAttribute) accessDefinitionColumnEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getAccessDefinitionColumn_ArchivePivotYear() {
		return (EAttribute) accessDefinitionColumnEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getAccessDefinitionColumn_ArchiveYears() {
		return (EAttribute) accessDefinitionColumnEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getAccessDefinitionColumn_ArchiveMonths() {
		return (EAttribute) accessDefinitionColumnEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getAccessDefinitionColumn_ArchiveWeeks() {
		return (EAttribute) accessDefinitionColumnEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getAccessDefinitionColumn_ArchiveDays() {
		return (EAttribute) accessDefinitionColumnEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EClass getAccessDefinitionRelationship() {
		return accessDefinitionRelationshipEClass;
	}

	/**
	 * AccessDefinitionRelationship has twelve attributes, IDs 9 to 20. Index k here corresponds to
	 * feature ID k + 9, for example ChildTableName at position 11 has ID 20.
	 */
	@Override
	public EAttribute getAccessDefinitionRelationship_Status() {
		return (EAttribute) accessDefinitionRelationshipEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAccessDefinitionRelationship_Question1() {
		return (EAttribute) accessDefinitionRelationshipEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAccessDefinitionRelationship_Question2() {
		return (EAttribute) accessDefinitionRelationshipEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAccessDefinitionRelationship_Type() {
		return (EAttribute) accessDefinitionRelationshipEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAccessDefinitionRelationship_HasDuplicateRelationships() {
		return (EAttribute) accessDefinitionRelationshipEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getAccessDefinitionRelationship_ChildLimit() {
		return (EAttribute) accessDefinitionRelationshipEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getAccessDefinitionRelationship_ParentTableAccess() {
		return (EAttribute) accessDefinitionRelationshipEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getAccessDefinitionRelationship_ParentKeyLimit() {
		return (EAttribute) accessDefinitionRelationshipEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getAccessDefinitionRelationship_ChildTableAccess() {
		return (EAttribute) accessDefinitionRelationshipEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getAccessDefinitionRelationship_ChildKeyLimit() {
		return (EAttribute) accessDefinitionRelationshipEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getAccessDefinitionRelationship_ParentTableName() {
		return (EAttribute) accessDefinitionRelationshipEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getAccessDefinitionRelationship_ChildTableName() {
		return (EAttribute) accessDefinitionRelationshipEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EClass getAccessDefinitionTable() {
		return accessDefinitionTableEClass;
	}

	/**
	 * AccessDefinitionTable has eleven attributes (IDs 9 to 19) followed by two references (IDs 20
	 * and 21). The getters below cast positions 0 to 10 to EAttribute and positions 11 and 12 to
	 * EReference.
	 */
	@Override
	public EAttribute getAccessDefinitionTable_Access() {
		return (EAttribute) accessDefinitionTableEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAccessDefinitionTable_IsReference() {
		return (EAttribute) accessDefinitionTableEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAccessDefinitionTable_AreColumnsIndexed() {
		return (EAttribute) accessDefinitionTableEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAccessDefinitionTable_DeleteAfterArchive() {
		return (EAttribute) accessDefinitionTableEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAccessDefinitionTable_ArchiveCriteriaOperator() {
		return (EAttribute) accessDefinitionTableEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getAccessDefinitionTable_ExtractFrequency() {
		return (EAttribute) accessDefinitionTableEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getAccessDefinitionTable_ExtractLimit() {
		return (EAttribute) accessDefinitionTableEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getAccessDefinitionTable_PredicateOperator() {
		return (EAttribute) accessDefinitionTableEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getAccessDefinitionTable_ColumnsModified() {
		return (EAttribute) accessDefinitionTableEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getAccessDefinitionTable_WhereClause() {
		return (EAttribute) accessDefinitionTableEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getAccessDefinitionTable_CorrelationName() {
		return (EAttribute) accessDefinitionTableEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Position 11 is the first reference, ID 20. The archive actions it leads to are contained
	 * objects, as set in initializePackageContents().
	 */
	@Override
	public EReference getAccessDefinitionTable_ArchiveActions() {
		return (EReference) accessDefinitionTableEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EReference getAccessDefinitionTable_Columns() {
		return (EReference) accessDefinitionTableEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EClass getAccessDefinitionVariable() {
		return accessDefinitionVariableEClass;
	}

	/**
	 * The variable class has only two attributes, prompt and default value, at positions 0 and 1
	 * (IDs 9 and 10).
	 */
	@Override
	public EAttribute getAccessDefinitionVariable_Prompt() {
		return (EAttribute) accessDefinitionVariableEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAccessDefinitionVariable_DefaultValue() {
		return (EAttribute) accessDefinitionVariableEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getAccessMethod() {
		return accessMethodEClass;
	}

	/**
	 * AccessMethod's three attributes sit at IDs 9 to 11. DeleteRequest lists AccessMethod objects
	 * through its only non-containment reference.
	 */
	@Override
	public EAttribute getAccessMethod_TableName() {
		return (EAttribute) accessMethodEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAccessMethod_AccessMethodType() {
		return (EAttribute) accessMethodEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAccessMethod_KeyLookupLimit() {
		return (EAttribute) accessMethodEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getArchiveAction() {
		return archiveActionEClass;
	}

	/**
	 * ArchiveAction holds the action kind, share status and a where clause at positions 0 to 2.
	 * Both AccessDefinitionTable and TableAssignment contain lists of these.
	 */
	@Override
	public EAttribute getArchiveAction_Action() {
		return (EAttribute) archiveActionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getArchiveAction_ShareStatus() {
		return (EAttribute) archiveActionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getArchiveAction_WhereClause() {
		return (EAttribute) archiveActionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getArchiveRequest() {
		return archiveRequestEClass;
	}

	/**
	 * ArchiveRequest's own features start at ID 22 because it extends AbstractExtractRequest,
	 * whose own features end at 21. The getters still index from 0.
	 */
	@Override
	public EAttribute getArchiveRequest_ArchiveFileName() {
		return (EAttribute) archiveRequestEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getArchiveRequest_ArchiveIndexFileName() {
		return (EAttribute) archiveRequestEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getArchiveRequest_GroupName() {
		return (EAttribute) archiveRequestEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getArchiveRequest_DeferDeleteAfterArchive() {
		return (EAttribute) archiveRequestEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4 is ArchiveRequest's single reference, ID 26, leading to a DeleteRequest that the
	 * archive request contains.
	 */
	@Override
	public EReference getArchiveRequest_DeleteRequest() {
		return (EReference) archiveRequestEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getColumnMap() {
		return columnMapEClass;
	}

	/**
	 * ColumnMap's own features start at ID 17, so SourceExtractFileName at position 0 has ID 17
	 * and ColumnAssignments at position 4 has ID 21.
	 */
	@Override
	public EAttribute getColumnMap_SourceExtractFileName() {
		return (EAttribute) columnMapEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getColumnMap_SourceTableName() {
		return (EAttribute) columnMapEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getColumnMap_DestinationTableName() {
		return (EAttribute) columnMapEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getColumnMap_ValidateWhenCreated() {
		return (EAttribute) columnMapEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getColumnMap_ColumnAssignments() {
		return (EReference) columnMapEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getColumnMapEntryAssignment() {
		return columnMapEntryAssignmentEClass;
	}

	/**
	 * ColumnMapEntryAssignment adds one attribute, ID 11, on top of what it inherits from OIM's
	 * ColumnAssignment.
	 */
	@Override
	public EAttribute getColumnMapEntryAssignment_SourceExpressionCode() {
		return (EAttribute) columnMapEntryAssignmentEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getConvertRequest() {
		return convertRequestEClass;
	}

	/**
	 * ConvertRequest mixes attributes and references in one list, so the cast type depends on the
	 * exact position: positions 7 and 10 are references, and every other position is an attribute.
	 */
	@Override
	public EAttribute getConvertRequest_SourceFileType() {
		return (EAttribute) convertRequestEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getConvertRequest_SourceFileName() {
		return (EAttribute) convertRequestEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getConvertRequest_OverwriteSourceFile() {
		return (EAttribute) convertRequestEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getConvertRequest_DestinationFileType() {
		return (EAttribute) convertRequestEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getConvertRequest_DestinationFileName() {
		return (EAttribute) convertRequestEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getConvertRequest_ControlFileName() {
		return (EAttribute) convertRequestEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getConvertRequest_TableMapName() {
		return (EAttribute) convertRequestEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Position 7 is the reference created with ID 16 between the attribute with ID 15 and the one
	 * with ID 17. That placement is why DiscardRowLimit, next, is still an attribute at position
	 * 8.
	 */
	@Override
	public EReference getConvertRequest_TableMap() {
		return (EReference) convertRequestEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getConvertRequest_DiscardRowLimit() {
		return (EAttribute) convertRequestEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getConvertRequest_SortRows() {
		return (EAttribute) convertRequestEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getConvertRequest_CsvSettings() {
		return (EReference) convertRequestEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EClass getCSVSettings() {
		return csvSettingsEClass;
	}

	/**
	 * CSVSettings has eight attributes followed by one reference. Four of the attributes are
	 * single characters (the header, field and string delimiters and the escape character), typed
	 * as EChar.
	 */
	@Override
	public EAttribute getCSVSettings_GenerateFileHeader() {
		return (EAttribute) csvSettingsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getCSVSettings_BeginningLabel() {
		return (EAttribute) csvSettingsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getCSVSettings_EndLabel() {
		return (EAttribute) csvSettingsEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getCSVSettings_HeaderDelimiter() {
		return (EAttribute) csvSettingsEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getCSVSettings_UseColumnLabels() {
		return (EAttribute) csvSettingsEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getCSVSettings_FieldDelimiter() {
		return (EAttribute) csvSettingsEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getCSVSettings_StringDelimiter() {
		return (EAttribute) csvSettingsEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getCSVSettings_StringDelimiterEscapeCharacter() {
		return (EAttribute) csvSettingsEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Position 8, ID 17, is the containment list of CSVTable objects; its lower bound of 1 is set
	 * in initializePackageContents().
	 */
	@Override
	public EReference getCSVSettings_Tables() {
		return (EReference) csvSettingsEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EClass getCSVTable() {
		return csvTableEClass;
	}

	/**
	 * CSVTable has exactly one attribute of its own, the destination dataset name, at ID 9.
	 */
	@Override
	public EAttribute getCSVTable_DestinationDataset() {
		return (EAttribute) csvTableEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getDeleteRequest() {
		return deleteRequestEClass;
	}

	/**
	 * DeleteRequest has eight attributes (IDs 9 to 16) and then one reference at position 8 (ID
	 * 17).
	 */
	@Override
	public EAttribute getDeleteRequest_ExtractFileName() {
		return (EAttribute) deleteRequestEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDeleteRequest_ControlFileName() {
		return (EAttribute) deleteRequestEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDeleteRequest_LockTables() {
		return (EAttribute) deleteRequestEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getDeleteRequest_CommitFrequency() {
		return (EAttribute) deleteRequestEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getDeleteRequest_DiscardRowLimit() {
		return (EAttribute) deleteRequestEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getDeleteRequest_CompareRowContents() {
		return (EAttribute) deleteRequestEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getDeleteRequest_ReviewArchiveDeleteList() {
		return (EAttribute) deleteRequestEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getDeleteRequest_IsSourceFileArchive() {
		return (EAttribute) deleteRequestEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Of all references in this package, only this one is neither containment nor proxy-free: it
	 * refers to AccessMethod objects without owning them.
	 */
	@Override
	public EReference getDeleteRequest_AccessMethodList() {
		return (EReference) deleteRequestEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EClass getExtractRequest() {
		return extractRequestEClass;
	}

	/**
	 * ExtractRequest continues AbstractExtractRequest's numbering at ID 22, in the same way as
	 * ArchiveRequest, because both have that class as their only supertype.
	 */
	@Override
	public EAttribute getExtractRequest_ExtractFileName() {
		return (EAttribute) extractRequestEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getExtractRequest_ExtractSourceType() {
		return (EAttribute) extractRequestEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getExtractRequest_RunConvertAfterExtract() {
		return (EAttribute) extractRequestEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3, ID 25, is a contained ConvertRequest that an extract request can carry along
	 * with its RunConvertAfterExtract flag.
	 */
	@Override
	public EReference getExtractRequest_ConvertRequest() {
		return (EReference) extractRequestEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getInsertRequest() {
		return insertRequestEClass;
	}

	/**
	 * InsertRequest lists five attributes, then the TableMap reference at position 5 (ID 14), then
	 * four more attributes at positions 6 to 9.
	 */
	@Override
	public EAttribute getInsertRequest_SourceFileName() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getInsertRequest_ControlFileName() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getInsertRequest_InsertMethod() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getInsertRequest_CommitFrequency() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getInsertRequest_TableMapName() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * The reference sits at position 5 between attributes, so the getter casts to EReference only
	 * here while its neighbours cast to EAttribute.
	 */
	@Override
	public EReference getInsertRequest_TableMap() {
		return (EReference) insertRequestEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getInsertRequest_DiscardRowLimit() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getInsertRequest_LockTables() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getInsertRequest_DeleteBeforeInsertMethod() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getInsertRequest_CommitDeleteMethod() {
		return (EAttribute) insertRequestEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EClass getLoadRequest() {
		return loadRequestEClass;
	}

	/**
	 * LoadRequest has twenty-six features: two attributes, the TableMap reference at position 2
	 * (ID 11), then twenty-three attributes running to ID 34.
	 */
	@Override
	public EAttribute getLoadRequest_SourceFileName() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLoadRequest_ControlFileName() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getLoadRequest_TableMap() {
		return (EReference) loadRequestEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * LoadUtility, RunstatsMethod, RestartOption and JclReviewOption take enum types from the zos
	 * load subpackage rather than from this package or OIM.
	 */
	@Override
	public EAttribute getLoadRequest_LoadUtility() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getLoadRequest_PerformLoggingDuringLoad() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getLoadRequest_ResetCopyPending() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getLoadRequest_EnforceReferentialIntegrityDuringLoad() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getLoadRequest_SortRowsByClusterIndex() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getLoadRequest_AgeDateValues() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getLoadRequest_DisplayTemplateAssignments() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getLoadRequest_CreateFullImageCopy() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getLoadRequest_LocalCopyCount() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getLoadRequest_RemoteCopyCount() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getLoadRequest_InvokeRunstats() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getLoadRequest_RunstatsMethod() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getLoadRequest_ProduceStatisticsReport() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getLoadRequest_RestartOption() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getLoadRequest_DeleteAllRowsInTablespace() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EAttribute getLoadRequest_CanTablespaceContainRows() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(18);
	}

	@Override
	public EAttribute getLoadRequest_ReuseDictionary() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(19);
	}

	@Override
	public EAttribute getLoadRequest_ForceLOBDataToExternalPDSE() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(20);
	}

	@Override
	public EAttribute getLoadRequest_JclReviewOption() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(21);
	}

	@Override
	public EAttribute getLoadRequest_ProcessReportType() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(22);
	}

	@Override
	public EAttribute getLoadRequest_DiscardRowLimit() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(23);
	}

	@Override
	public EAttribute getLoadRequest_GeneratedFileNamePrefix() {
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(24);
	}

	@Override
	public EAttribute getLoadRequest_FieldSpecificationHeaderFile() {
		// Position 25 is the last LoadRequest feature, ID 34. Twenty-six create calls give
		// positions 0 to 25, matching the getters above.
		return (EAttribute) loadRequestEClass.getEStructuralFeatures().get(25);
	}

	@Override
	public EClass getPrimaryKey() {
		return primaryKeyEClass;
	}

	/**
	 * PrimaryKey adds one attribute, ID 17, which initializePackageContents() makes multi-valued.
	 */
	@Override
	public EAttribute getPrimaryKey_ColumnNames() {
		return (EAttribute) primaryKeyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getRelationship() {
		return relationshipEClass;
	}

	/**
	 * Relationship's own features are two table-name attributes and one column-assignment
	 * reference, IDs 17 to 19.
	 */
	@Override
	public EAttribute getRelationship_ChildTableName() {
		return (EAttribute) relationshipEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRelationship_ParentTableName() {
		return (EAttribute) relationshipEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getRelationship_ColumnAssignments() {
		return (EReference) relationshipEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getRestoreRequest() {
		return restoreRequestEClass;
	}

	/**
	 * RestoreRequest mixes attributes and references: positions 6 and 10 are references (IDs 15
	 * and 19), and all other positions are attributes.
	 */
	@Override
	public EAttribute getRestoreRequest_ArchiveFileName() {
		return (EAttribute) restoreRequestEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRestoreRequest_RestoreMethod() {
		return (EAttribute) restoreRequestEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getRestoreRequest_RestoreRowLimit() {
		return (EAttribute) restoreRequestEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getRestoreRequest_CommitFrequency() {
		return (EAttribute) restoreRequestEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getRestoreRequest_DiscardRowLimit() {
		return (EAttribute) restoreRequestEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getRestoreRequest_ProcessReportType() {
		return (EAttribute) restoreRequestEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getRestoreRequest_SelectionCriteria() {
		return (EReference) restoreRequestEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getRestoreRequest_SubsetFileName() {
		return (EAttribute) restoreRequestEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getRestoreRequest_UseCaseSensitiveSearch() {
		return (EAttribute) restoreRequestEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getRestoreRequest_ResolveSearchMethod() {
		return (EAttribute) restoreRequestEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Position 10, ID 19, is a contained InsertRequest, so a restore request owns the insert
	 * settings it runs with.
	 */
	@Override
	public EReference getRestoreRequest_InsertRequest() {
		return (EReference) restoreRequestEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EClass getSelectionCriteria() {
		return selectionCriteriaEClass;
	}

	/**
	 * SelectionCriteria is a start table name and a list of per-table criteria, which in turn hold
	 * per-column criteria, giving a three-level tree of contained objects.
	 */
	@Override
	public EAttribute getSelectionCriteria_StartTableName() {
		return (EAttribute) selectionCriteriaEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getSelectionCriteria_TableCriteria() {
		return (EReference) selectionCriteriaEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getSelectionCriteriaColumn() {
		return selectionCriteriaColumnEClass;
	}

	@Override
	public EAttribute getSelectionCriteriaColumn_Operator() {
		return (EAttribute) selectionCriteriaColumnEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSelectionCriteriaColumn_Predicate() {
		return (EAttribute) selectionCriteriaColumnEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getSelectionCriteriaTable() {
		return selectionCriteriaTableEClass;
	}

	/**
	 * SelectionCriteriaTable's reference is at position 2 (ID 11), between its operator attributes
	 * and its where clause at position 3 (ID 12).
	 */
	@Override
	public EAttribute getSelectionCriteriaTable_Reference() {
		return (EAttribute) selectionCriteriaTableEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getSelectionCriteriaTable_PredicateOperator() {
		return (EAttribute) selectionCriteriaTableEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getSelectionCriteriaTable_ColumnCriteria() {
		return (EReference) selectionCriteriaTableEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getSelectionCriteriaTable_WhereClause() {
		return (EAttribute) selectionCriteriaTableEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getTableMap() {
		return tableMapEClass;
	}

	/**
	 * TableMap's eight attributes come in paired slots (creator ID 1 and 2, source type 1 and 2,
	 * source value 1 and 2) followed by the entries list at position 8 (ID 25).
	 */
	@Override
	public EAttribute getTableMap_SourceCreatorID1() {
		return (EAttribute) tableMapEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTableMap_SourceCreatorID2() {
		return (EAttribute) tableMapEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTableMap_DefaultColumnMapId() {
		return (EAttribute) tableMapEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTableMap_SourceType1() {
		return (EAttribute) tableMapEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getTableMap_SourceValue1() {
		return (EAttribute) tableMapEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getTableMap_SourceType2() {
		return (EAttribute) tableMapEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getTableMap_SourceValue2() {
		return (EAttribute) tableMapEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getTableMap_ValidationRule() {
		return (EAttribute) tableMapEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getTableMap_TableMapEntries() {
		return (EReference) tableMapEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EClass getTableAssignment() {
		return tableAssignmentEClass;
	}

	/**
	 * TableAssignment has one attribute, two references at positions 1 and 2 (IDs 12 and 13), then
	 * three attributes at positions 3 to 5 (IDs 14 to 16).
	 */
	@Override
	public EAttribute getTableAssignment_ColumnMapName() {
		return (EAttribute) tableAssignmentEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTableAssignment_LocalColumnMap() {
		return (EReference) tableAssignmentEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getTableAssignment_ArchiveActions() {
		return (EReference) tableAssignmentEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTableAssignment_ProcessingMode() {
		return (EAttribute) tableAssignmentEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getTableAssignment_DeleteBeforeInsert() {
		return (EAttribute) tableAssignmentEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getTableAssignment_KeyLimit() {
		return (EAttribute) tableAssignmentEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * The enum getters return the fields created with classifier IDs 28 to 46. Their literals
	 * exist only after initializePackageContents() has run.
	 */
	@Override
	public EEnum getAccessDefinitionDisplayOption() {
		return accessDefinitionDisplayOptionEEnum;
	}

	@Override
	public EEnum getAccessMethodType() {
		return accessMethodTypeEEnum;
	}

	@Override
	public EEnum getArchiveActionType() {
		return archiveActionTypeEEnum;
	}

	@Override
	public EEnum getArchiveIndexType() {
		return archiveIndexTypeEEnum;
	}

	@Override
	public EEnum getCommitDeleteMethod() {
		return commitDeleteMethodEEnum;
	}

	@Override
	public EEnum getConvertSourceFileType() {
		return convertSourceFileTypeEEnum;
	}

	@Override
	public EEnum getConvertDestinationFileType() {
		return convertDestinationFileTypeEEnum;
	}

	@Override
	public EEnum getEditAccess() {
		return editAccessEEnum;
	}

	@Override
	public EEnum getKeyScanChoice() {
		return keyScanChoiceEEnum;
	}

	@Override
	public EEnum getOnOffChoice() {
		return onOffChoiceEEnum;
	}

	@Override
	public EEnum getProcessReportType() {
		return processReportTypeEEnum;
	}

	@Override
	public EEnum getRelationshipStatus() {
		return relationshipStatusEEnum;
	}

	@Override
	public EEnum getRelationshipType() {
		return relationshipTypeEEnum;
	}

	@Override
	public EEnum getResolveSearchMethod() {
		return resolveSearchMethodEEnum;
	}

	@Override
	public EEnum getSecurityType() {
		return securityTypeEEnum;
	}

	@Override
	public EEnum getShareStatus() {
		return shareStatusEEnum;
	}

	@Override
	public EEnum getSourceExpressionType() {
		return sourceExpressionTypeEEnum;
	}

	@Override
	public EEnum getTableMapEntryProcessingMode() {
		return tableMapEntryProcessingModeEEnum;
	}

	@Override
	public EEnum getTableMapSourceType() {
		return tableMapSourceTypeEEnum;
	}

	/**
	 * Casts the factory passed to the superclass constructor, ZosFactory.eINSTANCE, back to its
	 * interface type.
	 */
	@Override
	public ZosFactory getZosFactory() {
		return (ZosFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance guard; since the constructor is private and init() builds one instance, this
	 * makes a repeated phase-one call a no-op.
	 */
	private boolean isCreated = false;

	/**
	 * Phase one: creates every EClass, EEnum and feature object with its numeric ID and nothing
	 * else. Names, types and supertypes are left empty until initializePackageContents(). The
	 * order of the create calls inside each class defines the list positions that the getters rely
	 * on.
	 */
	public void createPackageContents() {
		// The flag is set before any object is created, so a second call, even a re-entrant one,
		// returns without adding duplicate features.
		if (isCreated)
			return;
		isCreated = true;
		// createEClass takes the classifier ID, and createEAttribute and createEReference take the
		// feature ID. Classes use IDs 0 to 27 in the order of the fields, and the enums continue
		// with 28 to 46, so each classifier's ID is also its position in the package's classifier
		// list.
		abstractExtractRequestEClass = createEClass(0);
		createEReference(abstractExtractRequestEClass, 9);
		createEAttribute(abstractExtractRequestEClass, 10);
		createEAttribute(abstractExtractRequestEClass, 11);
		createEAttribute(abstractExtractRequestEClass, 12);
		createEAttribute(abstractExtractRequestEClass, 13);
		createEAttribute(abstractExtractRequestEClass, 14);
		createEAttribute(abstractExtractRequestEClass, 15);
		createEAttribute(abstractExtractRequestEClass, 16);
		createEAttribute(abstractExtractRequestEClass, 17);
		createEAttribute(abstractExtractRequestEClass, 18);
		createEAttribute(abstractExtractRequestEClass, 19);
		createEAttribute(abstractExtractRequestEClass, 20);
		createEAttribute(abstractExtractRequestEClass, 21);

		// AbstractZosObject numbers its attributes from 0, which shows it is created with no
		// inherited features counted before its own.
		abstractZosObjectEClass = createEClass(1);
		createEAttribute(abstractZosObjectEClass, 0);
		createEAttribute(abstractZosObjectEClass, 1);
		createEAttribute(abstractZosObjectEClass, 2);
		createEAttribute(abstractZosObjectEClass, 3);
		createEAttribute(abstractZosObjectEClass, 4);
		createEAttribute(abstractZosObjectEClass, 5);
		createEAttribute(abstractZosObjectEClass, 6);
		createEAttribute(abstractZosObjectEClass, 7);

		// No features are created for AbstractZosRequest, so classes that extend it start their
		// own IDs right after whatever it inherits from OIM's Request, 9 in the blocks below.
		abstractZosRequestEClass = createEClass(2);

		// AccessDefinition starts at 18, after the features it inherits from OIM's
		// AbstractAccessDefinition and AbstractZosObject. The three references come last, after
		// the seven attributes.
		accessDefinitionEClass = createEClass(3);
		createEAttribute(accessDefinitionEClass, 18);
		createEAttribute(accessDefinitionEClass, 19);
		createEAttribute(accessDefinitionEClass, 20);
		createEAttribute(accessDefinitionEClass, 21);
		createEAttribute(accessDefinitionEClass, 22);
		createEAttribute(accessDefinitionEClass, 23);
		createEAttribute(accessDefinitionEClass, 24);
		createEReference(accessDefinitionEClass, 25);
		createEReference(accessDefinitionEClass, 26);
		createEReference(accessDefinitionEClass, 27);

		// Fifteen attributes, IDs 9 to 23, and no references, giving the fifteen getters at
		// positions 0 to 14.
		accessDefinitionColumnEClass = createEClass(4);
		createEAttribute(accessDefinitionColumnEClass, 9);
		createEAttribute(accessDefinitionColumnEClass, 10);
		createEAttribute(accessDefinitionColumnEClass, 11);
		createEAttribute(accessDefinitionColumnEClass, 12);
		createEAttribute(accessDefinitionColumnEClass, 13);
		createEAttribute(accessDefinitionColumnEClass, 14);
		createEAttribute(accessDefinitionColumnEClass, 15);
		createEAttribute(accessDefinitionColumnEClass, 16);
		createEAttribute(accessDefinitionColumnEClass, 17);
		createEAttribute(accessDefinitionColumnEClass, 18);
		createEAttribute(accessDefinitionColumnEClass, 19);
		createEAttribute(accessDefinitionColumnEClass, 20);
		createEAttribute(accessDefinitionColumnEClass, 21);
		createEAttribute(accessDefinitionColumnEClass, 22);
		createEAttribute(accessDefinitionColumnEClass, 23);

		accessDefinitionRelationshipEClass = createEClass(5);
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

		// Eleven attributes, then two references. The getters for ArchiveActions and Columns
		// depend on these two createEReference calls staying in this order.
		accessDefinitionTableEClass = createEClass(6);
		createEAttribute(accessDefinitionTableEClass, 9);
		createEAttribute(accessDefinitionTableEClass, 10);
		createEAttribute(accessDefinitionTableEClass, 11);
		createEAttribute(accessDefinitionTableEClass, 12);
		createEAttribute(accessDefinitionTableEClass, 13);
		createEAttribute(accessDefinitionTableEClass, 14);
		createEAttribute(accessDefinitionTableEClass, 15);
		createEAttribute(accessDefinitionTableEClass, 16);
		createEAttribute(accessDefinitionTableEClass, 17);
		createEAttribute(accessDefinitionTableEClass, 18);
		createEAttribute(accessDefinitionTableEClass, 19);
		createEReference(accessDefinitionTableEClass, 20);
		createEReference(accessDefinitionTableEClass, 21);

		accessDefinitionVariableEClass = createEClass(7);
		createEAttribute(accessDefinitionVariableEClass, 9);
		createEAttribute(accessDefinitionVariableEClass, 10);

		accessMethodEClass = createEClass(8);
		createEAttribute(accessMethodEClass, 9);
		createEAttribute(accessMethodEClass, 10);
		createEAttribute(accessMethodEClass, 11);

		archiveActionEClass = createEClass(9);
		createEAttribute(archiveActionEClass, 9);
		createEAttribute(archiveActionEClass, 10);
		createEAttribute(archiveActionEClass, 11);

		// ArchiveRequest starts at 22: AbstractExtractRequest ends its own features at 21, so its
		// subclasses continue numbering from there.
		archiveRequestEClass = createEClass(10);
		createEAttribute(archiveRequestEClass, 22);
		createEAttribute(archiveRequestEClass, 23);
		createEAttribute(archiveRequestEClass, 24);
		createEAttribute(archiveRequestEClass, 25);
		createEReference(archiveRequestEClass, 26);

		// ColumnMap starts at 17, after the features it inherits from OIM's AbstractColumnMap and
		// from AbstractZosObject.
		columnMapEClass = createEClass(11);
		createEAttribute(columnMapEClass, 17);
		createEAttribute(columnMapEClass, 18);
		createEAttribute(columnMapEClass, 19);
		createEAttribute(columnMapEClass, 20);
		createEReference(columnMapEClass, 21);

		columnMapEntryAssignmentEClass = createEClass(12);
		createEAttribute(columnMapEntryAssignmentEClass, 11);

		// The reference with ID 16 is created between two attribute calls, which is why
		// getConvertRequest_TableMap reads position 7 and DiscardRowLimit reads position 8.
		convertRequestEClass = createEClass(13);
		createEAttribute(convertRequestEClass, 9);
		createEAttribute(convertRequestEClass, 10);
		createEAttribute(convertRequestEClass, 11);
		createEAttribute(convertRequestEClass, 12);
		createEAttribute(convertRequestEClass, 13);
		createEAttribute(convertRequestEClass, 14);
		createEAttribute(convertRequestEClass, 15);
		createEReference(convertRequestEClass, 16);
		createEAttribute(convertRequestEClass, 17);
		createEAttribute(convertRequestEClass, 18);
		createEReference(convertRequestEClass, 19);

		csvSettingsEClass = createEClass(14);
		createEAttribute(csvSettingsEClass, 9);
		createEAttribute(csvSettingsEClass, 10);
		createEAttribute(csvSettingsEClass, 11);
		createEAttribute(csvSettingsEClass, 12);
		createEAttribute(csvSettingsEClass, 13);
		createEAttribute(csvSettingsEClass, 14);
		createEAttribute(csvSettingsEClass, 15);
		createEAttribute(csvSettingsEClass, 16);
		createEReference(csvSettingsEClass, 17);

		csvTableEClass = createEClass(15);
		createEAttribute(csvTableEClass, 9);

		deleteRequestEClass = createEClass(16);
		createEAttribute(deleteRequestEClass, 9);
		createEAttribute(deleteRequestEClass, 10);
		createEAttribute(deleteRequestEClass, 11);
		createEAttribute(deleteRequestEClass, 12);
		createEAttribute(deleteRequestEClass, 13);
		createEAttribute(deleteRequestEClass, 14);
		createEAttribute(deleteRequestEClass, 15);
		createEAttribute(deleteRequestEClass, 16);
		createEReference(deleteRequestEClass, 17);

		// ExtractRequest, like ArchiveRequest, starts at 22 after AbstractExtractRequest's own
		// features.
		extractRequestEClass = createEClass(17);
		createEAttribute(extractRequestEClass, 22);
		createEAttribute(extractRequestEClass, 23);
		createEAttribute(extractRequestEClass, 24);
		createEReference(extractRequestEClass, 25);

		// The TableMap reference is the sixth create call, ID 14, matching the getter at position
		// 5.
		insertRequestEClass = createEClass(18);
		createEAttribute(insertRequestEClass, 9);
		createEAttribute(insertRequestEClass, 10);
		createEAttribute(insertRequestEClass, 11);
		createEAttribute(insertRequestEClass, 12);
		createEAttribute(insertRequestEClass, 13);
		createEReference(insertRequestEClass, 14);
		createEAttribute(insertRequestEClass, 15);
		createEAttribute(insertRequestEClass, 16);
		createEAttribute(insertRequestEClass, 17);
		createEAttribute(insertRequestEClass, 18);

		// Twenty-six create calls, IDs 9 to 34. The only reference is the third call, ID 11,
		// matching getLoadRequest_TableMap at position 2.
		loadRequestEClass = createEClass(19);
		createEAttribute(loadRequestEClass, 9);
		createEAttribute(loadRequestEClass, 10);
		createEReference(loadRequestEClass, 11);
		createEAttribute(loadRequestEClass, 12);
		createEAttribute(loadRequestEClass, 13);
		createEAttribute(loadRequestEClass, 14);
		createEAttribute(loadRequestEClass, 15);
		createEAttribute(loadRequestEClass, 16);
		createEAttribute(loadRequestEClass, 17);
		createEAttribute(loadRequestEClass, 18);
		createEAttribute(loadRequestEClass, 19);
		createEAttribute(loadRequestEClass, 20);
		createEAttribute(loadRequestEClass, 21);
		createEAttribute(loadRequestEClass, 22);
		createEAttribute(loadRequestEClass, 23);
		createEAttribute(loadRequestEClass, 24);
		createEAttribute(loadRequestEClass, 25);
		createEAttribute(loadRequestEClass, 26);
		createEAttribute(loadRequestEClass, 27);
		createEAttribute(loadRequestEClass, 28);
		createEAttribute(loadRequestEClass, 29);
		createEAttribute(loadRequestEClass, 30);
		createEAttribute(loadRequestEClass, 31);
		createEAttribute(loadRequestEClass, 32);
		createEAttribute(loadRequestEClass, 33);
		createEAttribute(loadRequestEClass, 34);

		// PrimaryKey and Relationship both start at 17, after the features inherited from their
		// OIM base and AbstractZosObject.
		primaryKeyEClass = createEClass(20);
		createEAttribute(primaryKeyEClass, 17);

		relationshipEClass = createEClass(21);
		createEAttribute(relationshipEClass, 17);
		createEAttribute(relationshipEClass, 18);
		createEReference(relationshipEClass, 19);

		// References at IDs 15 and 19 interleave with attributes, matching the getters at
		// positions 6 and 10.
		restoreRequestEClass = createEClass(22);
		createEAttribute(restoreRequestEClass, 9);
		createEAttribute(restoreRequestEClass, 10);
		createEAttribute(restoreRequestEClass, 11);
		createEAttribute(restoreRequestEClass, 12);
		createEAttribute(restoreRequestEClass, 13);
		createEAttribute(restoreRequestEClass, 14);
		createEReference(restoreRequestEClass, 15);
		createEAttribute(restoreRequestEClass, 16);
		createEAttribute(restoreRequestEClass, 17);
		createEAttribute(restoreRequestEClass, 18);
		createEReference(restoreRequestEClass, 19);

		selectionCriteriaEClass = createEClass(23);
		createEAttribute(selectionCriteriaEClass, 9);
		createEReference(selectionCriteriaEClass, 10);

		selectionCriteriaColumnEClass = createEClass(24);
		createEAttribute(selectionCriteriaColumnEClass, 9);
		createEAttribute(selectionCriteriaColumnEClass, 10);

		selectionCriteriaTableEClass = createEClass(25);
		createEAttribute(selectionCriteriaTableEClass, 9);
		createEAttribute(selectionCriteriaTableEClass, 10);
		createEReference(selectionCriteriaTableEClass, 11);
		createEAttribute(selectionCriteriaTableEClass, 12);

		// TableMap starts at 17 like the other classes that also extend AbstractZosObject, with
		// the entries reference last at 25.
		tableMapEClass = createEClass(26);
		createEAttribute(tableMapEClass, 17);
		createEAttribute(tableMapEClass, 18);
		createEAttribute(tableMapEClass, 19);
		createEAttribute(tableMapEClass, 20);
		createEAttribute(tableMapEClass, 21);
		createEAttribute(tableMapEClass, 22);
		createEAttribute(tableMapEClass, 23);
		createEAttribute(tableMapEClass, 24);
		createEReference(tableMapEClass, 25);

		// TableAssignment starts at 11 and places its two references as the second and third
		// calls, matching getter positions 1 and 2.
		tableAssignmentEClass = createEClass(27);
		createEAttribute(tableAssignmentEClass, 11);
		createEReference(tableAssignmentEClass, 12);
		createEReference(tableAssignmentEClass, 13);
		createEAttribute(tableAssignmentEClass, 14);
		createEAttribute(tableAssignmentEClass, 15);
		createEAttribute(tableAssignmentEClass, 16);

		// Enum IDs pick up at 28, right after the last class ID 27, in the same order as the enum
		// fields and getters.
		accessDefinitionDisplayOptionEEnum = createEEnum(28);
		accessMethodTypeEEnum = createEEnum(29);
		archiveActionTypeEEnum = createEEnum(30);
		archiveIndexTypeEEnum = createEEnum(31);
		commitDeleteMethodEEnum = createEEnum(32);
		convertSourceFileTypeEEnum = createEEnum(33);
		convertDestinationFileTypeEEnum = createEEnum(34);
		editAccessEEnum = createEEnum(35);
		keyScanChoiceEEnum = createEEnum(36);
		onOffChoiceEEnum = createEEnum(37);
		processReportTypeEEnum = createEEnum(38);
		relationshipStatusEEnum = createEEnum(39);
		relationshipTypeEEnum = createEEnum(40);
		resolveSearchMethodEEnum = createEEnum(41);
		securityTypeEEnum = createEEnum(42);
		shareStatusEEnum = createEEnum(43);
		sourceExpressionTypeEEnum = createEEnum(44);
		tableMapEntryProcessingModeEEnum = createEEnum(45);
		tableMapSourceTypeEEnum = createEEnum(46);
	}

	/**
	 * Per-instance guard for phase two, set before any work, so repeated or re-entrant calls
	 * return at once instead of adding supertypes and literals twice.
	 */
	private boolean isInitialized = false;

	/**
	 * Phase two: names the package, links supertypes, then gives each class, feature and enum its
	 * name, type, bounds and flags, and finally adds the enum literals. It looks up the packages
	 * it depends on in the registry, where init() has already made sure they exist.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;
		// Sets the package name, namespace prefix and namespace URI. The URI is the same one
		// init() uses for its registry lookups and registration.
		setName("zos");
		setNsPrefix("zos");
		setNsURI("http://www.ibm.com/nex/ecore/2.2.3/oim/zos");
		// Each dependency is found by its namespace URI in the global registry. A package that was
		// not registered yet would come back null here and fail at its first use below.
		com.ibm.nex.model.oim.zos.load.LoadPackage theZosLoadPackage = (com.ibm.nex.model.oim.zos.load.LoadPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load");
		OIMPackage theOIMPackage = (OIMPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim");
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///org/eclipse/datatools/modelbase/sql/schema.ecore");
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.eclipse.org/emf/2002/Ecore");

		// Nests the zos load package under this one, so it appears in this package's subpackage
		// list.
		getESubpackages().add(theZosLoadPackage);

		// Supertypes are attached before any initEClass call. Some point into OIM or the SQL
		// schema package, which is why all packages must have finished phase one first.
		abstractExtractRequestEClass.getESuperTypes().add(getAbstractZosRequest());
		abstractZosRequestEClass.getESuperTypes().add(theOIMPackage.getRequest());
		// Classes that get two supertypes receive the OIM base first and AbstractZosObject second.
		// Since inherited features are counted in supertype order, swapping them would no longer
		// match the feature IDs used in createPackageContents().
		accessDefinitionEClass.getESuperTypes().add(theOIMPackage.getAbstractAccessDefinition());
		accessDefinitionEClass.getESuperTypes().add(getAbstractZosObject());
		accessDefinitionColumnEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		accessDefinitionRelationshipEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		accessDefinitionTableEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		accessDefinitionVariableEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		// AccessDefinitionVariable takes its second supertype from the DataTools SQL schema
		// package rather than from AbstractZosObject, the second supertype that the other
		// two-supertype classes here receive.
		accessDefinitionVariableEClass.getESuperTypes().add(theSQLSchemaPackage.getObjectExtension());
		accessMethodEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		archiveActionEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		archiveRequestEClass.getESuperTypes().add(getAbstractExtractRequest());
		columnMapEClass.getESuperTypes().add(theOIMPackage.getAbstractColumnMap());
		columnMapEClass.getESuperTypes().add(getAbstractZosObject());
		columnMapEntryAssignmentEClass.getESuperTypes().add(theOIMPackage.getColumnAssignment());
		convertRequestEClass.getESuperTypes().add(getAbstractZosRequest());
		csvSettingsEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		csvTableEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		deleteRequestEClass.getESuperTypes().add(getAbstractZosRequest());
		extractRequestEClass.getESuperTypes().add(getAbstractExtractRequest());
		insertRequestEClass.getESuperTypes().add(getAbstractZosRequest());
		loadRequestEClass.getESuperTypes().add(getAbstractZosRequest());
		primaryKeyEClass.getESuperTypes().add(theOIMPackage.getAbstractPrimaryKey());
		primaryKeyEClass.getESuperTypes().add(getAbstractZosObject());
		relationshipEClass.getESuperTypes().add(theOIMPackage.getAbstractRelationship());
		relationshipEClass.getESuperTypes().add(getAbstractZosObject());
		restoreRequestEClass.getESuperTypes().add(getAbstractZosRequest());
		selectionCriteriaEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		selectionCriteriaColumnEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		selectionCriteriaTableEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		tableMapEClass.getESuperTypes().add(theOIMPackage.getAbstractTableMap());
		tableMapEClass.getESuperTypes().add(getAbstractZosObject());
		tableAssignmentEClass.getESuperTypes().add(theOIMPackage.getAbstractAssignment());

		// initEClass names the class and binds its Java interface. IS_ABSTRACT here prevents the
		// factory from creating direct instances, as it also does for AbstractZosObject and
		// AbstractZosRequest.
		initEClass(
				abstractExtractRequestEClass,
				AbstractExtractRequest.class,
				"AbstractExtractRequest",
				IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// initEReference arguments in order: feature, target type, opposite (none), name, default,
		// lower and upper bound, owning class, then the flags. IS_COMPOSITE makes this a
		// containment, so the request owns its AccessDefinition and that object can have no other
		// container at the same time.
		initEReference(
				getAbstractExtractRequest_AccessDefinition(),
				getAccessDefinition(),
				null,
				"accessDefinition",
				null,
				0,
				1,
				AbstractExtractRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// rowLimit is an ELong, the only long-valued attribute here. The other counts and limits
		// in this package use EInt.
		initEAttribute(
				getAbstractExtractRequest_RowLimit(),
				ecorePackage.getELong(),
				"rowLimit",
				null,
				0,
				1,
				AbstractExtractRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// YesNoChoice is an OIM enum. The default literal "NULL" names that enum's NULL literal,
		// which is why enum-typed attributes pass the string "NULL" rather than Java null.
		initEAttribute(
				getAbstractExtractRequest_IncludePrimaryKeysAndRelationships(),
				theOIMPackage.getYesNoChoice(),
				"includePrimaryKeysAndRelationships",
				"NULL",
				0,
				1,
				AbstractExtractRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAbstractExtractRequest_IncludeIndexes(),
				theOIMPackage.getYesNoChoice(),
				"includeIndexes",
				"NULL",
				0,
				1,
				AbstractExtractRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAbstractExtractRequest_IncludeViews(),
				theOIMPackage.getYesNoChoice(),
				"includeViews",
				"NULL",
				0,
				1,
				AbstractExtractRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAbstractExtractRequest_IncludeMaterializedQueryTables(),
				theOIMPackage.getYesNoChoice(),
				"includeMaterializedQueryTables",
				"NULL",
				0,
				1,
				AbstractExtractRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAbstractExtractRequest_IncludeAliases(),
				theOIMPackage.getYesNoChoice(),
				"includeAliases",
				"NULL",
				0,
				1,
				AbstractExtractRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAbstractExtractRequest_IncludeSynonyms(),
				theOIMPackage.getYesNoChoice(),
				"includeSynonyms",
				"NULL",
				0,
				1,
				AbstractExtractRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAbstractExtractRequest_IncludeColumnFieldProcedureNames(),
				theOIMPackage.getYesNoChoice(),
				"includeColumnFieldProcedureNames",
				"NULL",
				0,
				1,
				AbstractExtractRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAbstractExtractRequest_IncludeTriggers(),
				theOIMPackage.getYesNoChoice(),
				"includeTriggers",
				"NULL",
				0,
				1,
				AbstractExtractRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAbstractExtractRequest_IncludeUserDefinedTypesAndFunctions(),
				theOIMPackage.getYesNoChoice(),
				"includeUserDefinedTypesAndFunctions",
				"NULL",
				0,
				1,
				AbstractExtractRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAbstractExtractRequest_IncludeStoredProcedures(),
				theOIMPackage.getYesNoChoice(),
				"includeStoredProcedures",
				"NULL",
				0,
				1,
				AbstractExtractRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// variableNameValuePairs is a single optional EString, bounds 0 to 1, so all pairs are
		// held in one string value.
		initEAttribute(
				getAbstractExtractRequest_VariableNameValuePairs(),
				ecorePackage.getEString(),
				"variableNameValuePairs",
				null,
				0,
				1,
				AbstractExtractRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		// AbstractZosObject is abstract and only contributes the security, owner and timestamp
		// attributes to the classes that list it as a supertype.
		initEClass(
				abstractZosObjectEClass,
				AbstractZosObject.class,
				"AbstractZosObject",
				IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// this.getSecurityType() returns the EEnum object created in phase one. Its literals are
		// added only at the end of this method, which is enough since typing an attribute needs
		// just the object.
		initEAttribute(
				getAbstractZosObject_Security(),
				this.getSecurityType(),
				"security",
				null,
				0,
				1,
				AbstractZosObject.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAbstractZosObject_OwnerID(),
				ecorePackage.getEString(),
				"ownerID",
				null,
				0,
				1,
				AbstractZosObject.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// The six modified-time parts are EInt attributes with bounds 0 to 1 and no default
		// literal.
		initEAttribute(
				getAbstractZosObject_ModifiedYear(),
				ecorePackage.getEInt(),
				"modifiedYear",
				null,
				0,
				1,
				AbstractZosObject.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAbstractZosObject_ModifiedMonth(),
				ecorePackage.getEInt(),
				"modifiedMonth",
				null,
				0,
				1,
				AbstractZosObject.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAbstractZosObject_ModifiedDay(),
				ecorePackage.getEInt(),
				"modifiedDay",
				null,
				0,
				1,
				AbstractZosObject.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAbstractZosObject_ModifiedHour(),
				ecorePackage.getEInt(),
				"modifiedHour",
				null,
				0,
				1,
				AbstractZosObject.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAbstractZosObject_ModifiedMinute(),
				ecorePackage.getEInt(),
				"modifiedMinute",
				null,
				0,
				1,
				AbstractZosObject.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAbstractZosObject_ModifiedSecond(),
				ecorePackage.getEInt(),
				"modifiedSecond",
				null,
				0,
				1,
				AbstractZosObject.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		// Abstract and featureless; it appears in the supertype lists of AbstractExtractRequest
		// and the convert, delete, insert, load and restore requests.
		initEClass(
				abstractZosRequestEClass,
				AbstractZosRequest.class,
				"AbstractZosRequest",
				IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		// AccessDefinition is concrete. Its own features are initialized in the same order they
		// were created, though initialization finds each feature through its getter, not by
		// position.
		initEClass(
				accessDefinitionEClass,
				AccessDefinition.class,
				"AccessDefinition",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getAccessDefinition_DefaultCreatorID(),
				ecorePackage.getEString(),
				"defaultCreatorID",
				null,
				0,
				1,
				AccessDefinition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinition_StartTableName(),
				ecorePackage.getEString(),
				"startTableName",
				null,
				0,
				1,
				AccessDefinition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinition_DynamicallyAddTables(),
				theOIMPackage.getYesNoChoice(),
				"dynamicallyAddTables",
				"NULL",
				0,
				1,
				AccessDefinition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinition_ModifySelectionCriteria(),
				theOIMPackage.getYesNoChoice(),
				"modifySelectionCriteria",
				"NULL",
				0,
				1,
				AccessDefinition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// InitialDisplay is typed by this package's AccessDefinitionDisplayOption, whose NULL
		// literal is added first at the end of this method.
		initEAttribute(
				getAccessDefinition_InitialDisplay(),
				this.getAccessDefinitionDisplayOption(),
				"initialDisplay",
				"NULL",
				0,
				1,
				AccessDefinition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinition_UseNew(),
				theOIMPackage.getYesNoChoice(),
				"useNew",
				"NULL",
				0,
				1,
				AccessDefinition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinition_PointAndShootRowListDataSet(),
				ecorePackage.getEString(),
				"pointAndShootRowListDataSet",
				null,
				0,
				1,
				AccessDefinition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// Lower bound 1 and upper bound -1 (unbounded) make tables a required, many-valued
		// containment. A definition with no tables does not meet its declared bounds.
		initEReference(
				getAccessDefinition_Tables(),
				this.getAccessDefinitionTable(),
				null,
				"tables",
				null,
				1,
				-1,
				AccessDefinition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// Relationships and variables, unlike tables, have lower bound 0, so an empty list meets
		// their bounds.
		initEReference(
				getAccessDefinition_Relationships(),
				this.getAccessDefinitionRelationship(),
				null,
				"relationships",
				null,
				0,
				-1,
				AccessDefinition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(
				getAccessDefinition_Variables(),
				this.getAccessDefinitionVariable(),
				null,
				"variables",
				null,
				0,
				-1,
				AccessDefinition.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		// AccessDefinitionColumn has only the OIM object base as its supertype, so it carries no
		// zos owner or timestamp attributes.
		initEClass(
				accessDefinitionColumnEClass,
				AccessDefinitionColumn.class,
				"AccessDefinitionColumn",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getAccessDefinitionColumn_Display(),
				theOIMPackage.getYesNoChoice(),
				"display",
				"NULL",
				0,
				1,
				AccessDefinitionColumn.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// The heading display and position attributes use OIM's NameLabelChoice and
		// LeftCenterRightChoice enums, both with "NULL" as their default literal.
		initEAttribute(
				getAccessDefinitionColumn_HeadingDisplay(),
				theOIMPackage.getNameLabelChoice(),
				"headingDisplay",
				"NULL",
				0,
				1,
				AccessDefinitionColumn.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionColumn_HeadingPosition(),
				theOIMPackage.getLeftCenterRightChoice(),
				"headingPosition",
				"NULL",
				0,
				1,
				AccessDefinitionColumn.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionColumn_SortLevel(),
				ecorePackage.getEInt(),
				"sortLevel",
				null,
				0,
				1,
				AccessDefinitionColumn.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// sortOrder gets a null default literal instead of "NULL", unlike the heading attributes
		// next to it.
		initEAttribute(
				getAccessDefinitionColumn_SortOrder(),
				theOIMPackage.getAscendingDescendingChoice(),
				"sortOrder",
				null,
				0,
				1,
				AccessDefinitionColumn.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionColumn_Access(),
				this.getEditAccess(),
				"access",
				"NULL",
				0,
				1,
				AccessDefinitionColumn.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionColumn_Predicate(),
				ecorePackage.getEString(),
				"predicate",
				null,
				0,
				1,
				AccessDefinitionColumn.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// archiveIndexType uses this package's ArchiveIndexType, whose literals are NULL, DENSE,
		// NONE and SPARSE in that order.
		initEAttribute(
				getAccessDefinitionColumn_ArchiveIndexType(),
				this.getArchiveIndexType(),
				"archiveIndexType",
				"NULL",
				0,
				1,
				AccessDefinitionColumn.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionColumn_ArchiveDateFormat(),
				ecorePackage.getEString(),
				"archiveDateFormat",
				null,
				0,
				1,
				AccessDefinitionColumn.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionColumn_ArchiveDate(),
				ecorePackage.getEString(),
				"archiveDate",
				null,
				0,
				1,
				AccessDefinitionColumn.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionColumn_ArchivePivotYear(),
				ecorePackage.getEInt(),
				"archivePivotYear",
				null,
				0,
				1,
				AccessDefinitionColumn.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionColumn_ArchiveYears(),
				ecorePackage.getEInt(),
				"archiveYears",
				null,
				0,
				1,
				AccessDefinitionColumn.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionColumn_ArchiveMonths(),
				ecorePackage.getEInt(),
				"archiveMonths",
				null,
				0,
				1,
				AccessDefinitionColumn.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionColumn_ArchiveWeeks(),
				ecorePackage.getEInt(),
				"archiveWeeks",
				null,
				0,
				1,
				AccessDefinitionColumn.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionColumn_ArchiveDays(),
				ecorePackage.getEInt(),
				"archiveDays",
				null,
				0,
				1,
				AccessDefinitionColumn.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				accessDefinitionRelationshipEClass,
				AccessDefinitionRelationship.class,
				"AccessDefinitionRelationship",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// status is typed by RelationshipStatus and type by RelationshipType, both enums of this
		// package, and both with a null default literal.
		initEAttribute(
				getAccessDefinitionRelationship_Status(),
				this.getRelationshipStatus(),
				"status",
				null,
				0,
				1,
				AccessDefinitionRelationship.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionRelationship_Question1(),
				theOIMPackage.getYesNoChoice(),
				"question1",
				"NULL",
				0,
				1,
				AccessDefinitionRelationship.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionRelationship_Question2(),
				theOIMPackage.getYesNoChoice(),
				"question2",
				"NULL",
				0,
				1,
				AccessDefinitionRelationship.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionRelationship_Type(),
				this.getRelationshipType(),
				"type",
				null,
				0,
				1,
				AccessDefinitionRelationship.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// hasDuplicateRelationships is a YesNoChoice with a null default literal, while question1
		// and question2 above use "NULL".
		initEAttribute(
				getAccessDefinitionRelationship_HasDuplicateRelationships(),
				theOIMPackage.getYesNoChoice(),
				"hasDuplicateRelationships",
				null,
				0,
				1,
				AccessDefinitionRelationship.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionRelationship_ChildLimit(),
				ecorePackage.getEInt(),
				"childLimit",
				null,
				0,
				1,
				AccessDefinitionRelationship.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// Parent and child table access use KeyScanChoice, each paired with an EInt key limit at
		// the next feature.
		initEAttribute(
				getAccessDefinitionRelationship_ParentTableAccess(),
				this.getKeyScanChoice(),
				"parentTableAccess",
				"NULL",
				0,
				1,
				AccessDefinitionRelationship.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionRelationship_ParentKeyLimit(),
				ecorePackage.getEInt(),
				"parentKeyLimit",
				null,
				0,
				1,
				AccessDefinitionRelationship.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionRelationship_ChildTableAccess(),
				this.getKeyScanChoice(),
				"childTableAccess",
				"NULL",
				0,
				1,
				AccessDefinitionRelationship.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionRelationship_ChildKeyLimit(),
				ecorePackage.getEInt(),
				"childKeyLimit",
				null,
				0,
				1,
				AccessDefinitionRelationship.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionRelationship_ParentTableName(),
				ecorePackage.getEString(),
				"parentTableName",
				null,
				0,
				1,
				AccessDefinitionRelationship.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionRelationship_ChildTableName(),
				ecorePackage.getEString(),
				"childTableName",
				null,
				0,
				1,
				AccessDefinitionRelationship.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				accessDefinitionTableEClass,
				AccessDefinitionTable.class,
				"AccessDefinitionTable",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// AccessDefinitionTable's access is a plain EString, whereas AccessDefinitionColumn's
		// access attribute is typed by the EditAccess enum.
		initEAttribute(
				getAccessDefinitionTable_Access(),
				ecorePackage.getEString(),
				"access",
				null,
				0,
				1,
				AccessDefinitionTable.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionTable_IsReference(),
				theOIMPackage.getYesNoChoice(),
				"isReference",
				"NULL",
				0,
				1,
				AccessDefinitionTable.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionTable_AreColumnsIndexed(),
				theOIMPackage.getYesNoChoice(),
				"areColumnsIndexed",
				"NULL",
				0,
				1,
				AccessDefinitionTable.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionTable_DeleteAfterArchive(),
				theOIMPackage.getYesNoChoice(),
				"deleteAfterArchive",
				"NULL",
				0,
				1,
				AccessDefinitionTable.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// The archive criteria and predicate operators both use OIM's AndOrChoice with a "NULL"
		// default.
		initEAttribute(
				getAccessDefinitionTable_ArchiveCriteriaOperator(),
				theOIMPackage.getAndOrChoice(),
				"archiveCriteriaOperator",
				"NULL",
				0,
				1,
				AccessDefinitionTable.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionTable_ExtractFrequency(),
				ecorePackage.getEInt(),
				"extractFrequency",
				null,
				0,
				1,
				AccessDefinitionTable.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionTable_ExtractLimit(),
				ecorePackage.getEInt(),
				"extractLimit",
				null,
				0,
				1,
				AccessDefinitionTable.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionTable_PredicateOperator(),
				theOIMPackage.getAndOrChoice(),
				"predicateOperator",
				"NULL",
				0,
				1,
				AccessDefinitionTable.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionTable_ColumnsModified(),
				theOIMPackage.getYesNoChoice(),
				"columnsModified",
				null,
				0,
				1,
				AccessDefinitionTable.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionTable_WhereClause(),
				ecorePackage.getEString(),
				"whereClause",
				null,
				0,
				1,
				AccessDefinitionTable.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionTable_CorrelationName(),
				ecorePackage.getEString(),
				"correlationName",
				null,
				0,
				1,
				AccessDefinitionTable.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// Both references of AccessDefinitionTable are unbounded containments with lower bound 0,
		// so a table owns its archive actions and columns.
		initEReference(
				getAccessDefinitionTable_ArchiveActions(),
				this.getArchiveAction(),
				null,
				"archiveActions",
				null,
				0,
				-1,
				AccessDefinitionTable.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(
				getAccessDefinitionTable_Columns(),
				this.getAccessDefinitionColumn(),
				null,
				"columns",
				null,
				0,
				-1,
				AccessDefinitionTable.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				accessDefinitionVariableEClass,
				AccessDefinitionVariable.class,
				"AccessDefinitionVariable",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getAccessDefinitionVariable_Prompt(),
				ecorePackage.getEString(),
				"prompt",
				null,
				0,
				1,
				AccessDefinitionVariable.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessDefinitionVariable_DefaultValue(),
				ecorePackage.getEString(),
				"defaultValue",
				null,
				0,
				1,
				AccessDefinitionVariable.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		// AccessMethod pairs a table name with an AccessMethodType value and an EInt key lookup
		// limit.
		initEClass(
				accessMethodEClass,
				AccessMethod.class,
				"AccessMethod",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getAccessMethod_TableName(),
				ecorePackage.getEString(),
				"tableName",
				null,
				0,
				1,
				AccessMethod.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessMethod_AccessMethodType(),
				this.getAccessMethodType(),
				"accessMethodType",
				null,
				0,
				1,
				AccessMethod.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getAccessMethod_KeyLookupLimit(),
				ecorePackage.getEInt(),
				"keyLookupLimit",
				null,
				0,
				1,
				AccessMethod.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				archiveActionEClass,
				ArchiveAction.class,
				"ArchiveAction",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// action defaults to ArchiveActionType's NULL literal. shareStatus, next, has a null
		// default literal.
		initEAttribute(
				getArchiveAction_Action(),
				this.getArchiveActionType(),
				"action",
				"NULL",
				0,
				1,
				ArchiveAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getArchiveAction_ShareStatus(),
				this.getShareStatus(),
				"shareStatus",
				null,
				0,
				1,
				ArchiveAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getArchiveAction_WhereClause(),
				ecorePackage.getEString(),
				"whereClause",
				null,
				0,
				1,
				ArchiveAction.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				archiveRequestEClass,
				ArchiveRequest.class,
				"ArchiveRequest",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getArchiveRequest_ArchiveFileName(),
				ecorePackage.getEString(),
				"archiveFileName",
				null,
				0,
				1,
				ArchiveRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getArchiveRequest_ArchiveIndexFileName(),
				ecorePackage.getEString(),
				"archiveIndexFileName",
				null,
				0,
				1,
				ArchiveRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getArchiveRequest_GroupName(),
				ecorePackage.getEString(),
				"groupName",
				null,
				0,
				1,
				ArchiveRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getArchiveRequest_DeferDeleteAfterArchive(),
				theOIMPackage.getYesNoChoice(),
				"deferDeleteAfterArchive",
				"NULL",
				0,
				1,
				ArchiveRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// The archive request contains at most one DeleteRequest, bounds 0 to 1.
		initEReference(
				getArchiveRequest_DeleteRequest(),
				this.getDeleteRequest(),
				null,
				"deleteRequest",
				null,
				0,
				1,
				ArchiveRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				columnMapEClass,
				ColumnMap.class,
				"ColumnMap",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getColumnMap_SourceExtractFileName(),
				ecorePackage.getEString(),
				"sourceExtractFileName",
				null,
				0,
				1,
				ColumnMap.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getColumnMap_SourceTableName(),
				ecorePackage.getEString(),
				"sourceTableName",
				null,
				0,
				1,
				ColumnMap.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getColumnMap_DestinationTableName(),
				ecorePackage.getEString(),
				"destinationTableName",
				null,
				0,
				1,
				ColumnMap.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// validateWhenCreated uses this package's OnOffChoice rather than OIM's YesNoChoice.
		initEAttribute(
				getColumnMap_ValidateWhenCreated(),
				this.getOnOffChoice(),
				"validateWhenCreated",
				null,
				0,
				1,
				ColumnMap.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// Like AccessDefinition's tables, a ColumnMap requires at least one contained
		// ColumnMapEntryAssignment.
		initEReference(
				getColumnMap_ColumnAssignments(),
				this.getColumnMapEntryAssignment(),
				null,
				"columnAssignments",
				null,
				1,
				-1,
				ColumnMap.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				columnMapEntryAssignmentEClass,
				ColumnMapEntryAssignment.class,
				"ColumnMapEntryAssignment",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// sourceExpressionCode is typed by SourceExpressionType, whose literals are NULL followed
		// by single letters.
		initEAttribute(
				getColumnMapEntryAssignment_SourceExpressionCode(),
				this.getSourceExpressionType(),
				"sourceExpressionCode",
				null,
				0,
				1,
				ColumnMapEntryAssignment.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				convertRequestEClass,
				ConvertRequest.class,
				"ConvertRequest",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Source and destination file types use two separate enums. The destination enum has one
		// more literal, CSV, than the source enum.
		initEAttribute(
				getConvertRequest_SourceFileType(),
				this.getConvertSourceFileType(),
				"sourceFileType",
				null,
				0,
				1,
				ConvertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getConvertRequest_SourceFileName(),
				ecorePackage.getEString(),
				"sourceFileName",
				null,
				0,
				1,
				ConvertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getConvertRequest_OverwriteSourceFile(),
				theOIMPackage.getYesNoChoice(),
				"overwriteSourceFile",
				null,
				0,
				1,
				ConvertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getConvertRequest_DestinationFileType(),
				this.getConvertDestinationFileType(),
				"destinationFileType",
				null,
				0,
				1,
				ConvertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getConvertRequest_DestinationFileName(),
				ecorePackage.getEString(),
				"destinationFileName",
				null,
				0,
				1,
				ConvertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getConvertRequest_ControlFileName(),
				ecorePackage.getEString(),
				"controlFileName",
				null,
				0,
				1,
				ConvertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getConvertRequest_TableMapName(),
				ecorePackage.getEString(),
				"tableMapName",
				null,
				0,
				1,
				ConvertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// ConvertRequest, InsertRequest and LoadRequest each contain their own TableMap. Because a
		// contained object has one container, one TableMap instance cannot sit under two requests
		// at once.
		initEReference(
				getConvertRequest_TableMap(),
				this.getTableMap(),
				null,
				"tableMap",
				null,
				0,
				1,
				ConvertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getConvertRequest_DiscardRowLimit(),
				ecorePackage.getEInt(),
				"discardRowLimit",
				null,
				0,
				1,
				ConvertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getConvertRequest_SortRows(),
				theOIMPackage.getYesNoChoice(),
				"sortRows",
				null,
				0,
				1,
				ConvertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// csvSettings is an optional contained CSVSettings, bounds 0 to 1.
		initEReference(
				getConvertRequest_CsvSettings(),
				this.getCSVSettings(),
				null,
				"csvSettings",
				null,
				0,
				1,
				ConvertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				csvSettingsEClass,
				CSVSettings.class,
				"CSVSettings",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getCSVSettings_GenerateFileHeader(),
				theOIMPackage.getYesNoChoice(),
				"generateFileHeader",
				null,
				0,
				1,
				CSVSettings.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getCSVSettings_BeginningLabel(),
				ecorePackage.getEString(),
				"beginningLabel",
				null,
				0,
				1,
				CSVSettings.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getCSVSettings_EndLabel(),
				ecorePackage.getEString(),
				"endLabel",
				null,
				0,
				1,
				CSVSettings.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// headerDelimiter, fieldDelimiter, stringDelimiter and stringDelimiterEscapeCharacter are
		// EChar attributes, each holding a single character.
		initEAttribute(
				getCSVSettings_HeaderDelimiter(),
				ecorePackage.getEChar(),
				"headerDelimiter",
				null,
				0,
				1,
				CSVSettings.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getCSVSettings_UseColumnLabels(),
				theOIMPackage.getYesNoChoice(),
				"useColumnLabels",
				null,
				0,
				1,
				CSVSettings.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getCSVSettings_FieldDelimiter(),
				ecorePackage.getEChar(),
				"fieldDelimiter",
				null,
				0,
				1,
				CSVSettings.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getCSVSettings_StringDelimiter(),
				ecorePackage.getEChar(),
				"stringDelimiter",
				null,
				0,
				1,
				CSVSettings.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getCSVSettings_StringDelimiterEscapeCharacter(),
				ecorePackage.getEChar(),
				"stringDelimiterEscapeCharacter",
				null,
				0,
				1,
				CSVSettings.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// tables has lower bound 1, so CSVSettings needs at least one CSVTable to meet its bounds.
		initEReference(
				getCSVSettings_Tables(),
				this.getCSVTable(),
				null,
				"tables",
				null,
				1,
				-1,
				CSVSettings.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				csvTableEClass,
				CSVTable.class,
				"CSVTable",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getCSVTable_DestinationDataset(),
				ecorePackage.getEString(),
				"destinationDataset",
				null,
				0,
				1,
				CSVTable.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				deleteRequestEClass,
				DeleteRequest.class,
				"DeleteRequest",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getDeleteRequest_ExtractFileName(),
				ecorePackage.getEString(),
				"extractFileName",
				null,
				0,
				1,
				DeleteRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getDeleteRequest_ControlFileName(),
				ecorePackage.getEString(),
				"controlFileName",
				null,
				0,
				1,
				DeleteRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getDeleteRequest_LockTables(),
				theOIMPackage.getYesNoChoice(),
				"lockTables",
				"NULL",
				0,
				1,
				DeleteRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getDeleteRequest_CommitFrequency(),
				ecorePackage.getEInt(),
				"commitFrequency",
				null,
				0,
				1,
				DeleteRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getDeleteRequest_DiscardRowLimit(),
				ecorePackage.getEInt(),
				"discardRowLimit",
				null,
				0,
				1,
				DeleteRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getDeleteRequest_CompareRowContents(),
				theOIMPackage.getYesNoChoice(),
				"compareRowContents",
				"NULL",
				0,
				1,
				DeleteRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getDeleteRequest_ReviewArchiveDeleteList(),
				theOIMPackage.getYesNoChoice(),
				"reviewArchiveDeleteList",
				"NULL",
				0,
				1,
				DeleteRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getDeleteRequest_IsSourceFileArchive(),
				theOIMPackage.getYesNoChoice(),
				"isSourceFileArchive",
				"NULL",
				0,
				1,
				DeleteRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// The one non-containment reference here: !IS_COMPOSITE means the AccessMethod objects
		// belong to another container, and IS_RESOLVE_PROXIES lets EMF resolve them lazily when
		// they live in another resource.
		initEReference(
				getDeleteRequest_AccessMethodList(),
				this.getAccessMethod(),
				null,
				"accessMethodList",
				null,
				0,
				-1,
				DeleteRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_COMPOSITE,
				IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				extractRequestEClass,
				ExtractRequest.class,
				"ExtractRequest",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The type comes from theEcorePackage, looked up in the registry above, while the other
		// string attributes use the inherited ecorePackage field.
		initEAttribute(
				getExtractRequest_ExtractFileName(),
				theEcorePackage.getEString(),
				"extractFileName",
				null,
				0,
				1,
				ExtractRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// extractSourceType uses OIM's DataObjectsBothChoice with a "NULL" default.
		initEAttribute(
				getExtractRequest_ExtractSourceType(),
				theOIMPackage.getDataObjectsBothChoice(),
				"extractSourceType",
				"NULL",
				0,
				1,
				ExtractRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getExtractRequest_RunConvertAfterExtract(),
				theOIMPackage.getYesNoChoice(),
				"runConvertAfterExtract",
				"NULL",
				0,
				1,
				ExtractRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// An extract request can contain at most one ConvertRequest, bounds 0 to 1.
		initEReference(
				getExtractRequest_ConvertRequest(),
				this.getConvertRequest(),
				null,
				"convertRequest",
				null,
				0,
				1,
				ExtractRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				insertRequestEClass,
				InsertRequest.class,
				"InsertRequest",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getInsertRequest_SourceFileName(),
				ecorePackage.getEString(),
				"sourceFileName",
				null,
				0,
				1,
				InsertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getInsertRequest_ControlFileName(),
				ecorePackage.getEString(),
				"controlFileName",
				null,
				0,
				1,
				InsertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// insertMethod uses OIM's InsertProcessMethod. RestoreRequest's restoreMethod uses the
		// same enum.
		initEAttribute(
				getInsertRequest_InsertMethod(),
				theOIMPackage.getInsertProcessMethod(),
				"insertMethod",
				null,
				0,
				1,
				InsertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getInsertRequest_CommitFrequency(),
				ecorePackage.getEInt(),
				"commitFrequency",
				null,
				0,
				1,
				InsertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getInsertRequest_TableMapName(),
				ecorePackage.getEString(),
				"tableMapName",
				null,
				0,
				1,
				InsertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(
				getInsertRequest_TableMap(),
				this.getTableMap(),
				null,
				"tableMap",
				null,
				0,
				1,
				InsertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getInsertRequest_DiscardRowLimit(),
				ecorePackage.getEInt(),
				"discardRowLimit",
				null,
				0,
				1,
				InsertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getInsertRequest_LockTables(),
				theOIMPackage.getYesNoChoice(),
				"lockTables",
				"NULL",
				0,
				1,
				InsertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getInsertRequest_DeleteBeforeInsertMethod(),
				theOIMPackage.getYesNoChoice(),
				"deleteBeforeInsertMethod",
				null,
				0,
				1,
				InsertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// commitDeleteMethod uses this package's CommitDeleteMethod, whose literals are NULL,
		// AFTEREACHTABLE and ATEND.
		initEAttribute(
				getInsertRequest_CommitDeleteMethod(),
				this.getCommitDeleteMethod(),
				"commitDeleteMethod",
				null,
				0,
				1,
				InsertRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				loadRequestEClass,
				LoadRequest.class,
				"LoadRequest",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getLoadRequest_SourceFileName(),
				ecorePackage.getEString(),
				"sourceFileName",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_ControlFileName(),
				ecorePackage.getEString(),
				"controlFileName",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(
				getLoadRequest_TableMap(),
				this.getTableMap(),
				null,
				"tableMap",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// theZosLoadPackage supplies LoadUtilityType here, and later RunstatsMethod, RestartOption
		// and JCLReviewOption. The subpackage must have finished phase one for these getters to
		// return objects.
		initEAttribute(
				getLoadRequest_LoadUtility(),
				theZosLoadPackage.getLoadUtilityType(),
				"loadUtility",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_PerformLoggingDuringLoad(),
				theOIMPackage.getYesNoChoice(),
				"performLoggingDuringLoad",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_ResetCopyPending(),
				theOIMPackage.getYesNoChoice(),
				"resetCopyPending",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_EnforceReferentialIntegrityDuringLoad(),
				theOIMPackage.getYesNoChoice(),
				"enforceReferentialIntegrityDuringLoad",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_SortRowsByClusterIndex(),
				theOIMPackage.getYesNoChoice(),
				"sortRowsByClusterIndex",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_AgeDateValues(),
				theOIMPackage.getYesNoChoice(),
				"ageDateValues",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_DisplayTemplateAssignments(),
				theOIMPackage.getYesNoChoice(),
				"displayTemplateAssignments",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_CreateFullImageCopy(),
				theOIMPackage.getYesNoChoice(),
				"createFullImageCopy",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// localCopyCount and remoteCopyCount are EInt attributes with bounds 0 to 1 and no default
		// literal.
		initEAttribute(
				getLoadRequest_LocalCopyCount(),
				ecorePackage.getEInt(),
				"localCopyCount",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_RemoteCopyCount(),
				ecorePackage.getEInt(),
				"remoteCopyCount",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_InvokeRunstats(),
				theOIMPackage.getYesNoChoice(),
				"invokeRunstats",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_RunstatsMethod(),
				theZosLoadPackage.getRunstatsMethod(),
				"runstatsMethod",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_ProduceStatisticsReport(),
				theOIMPackage.getYesNoChoice(),
				"produceStatisticsReport",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_RestartOption(),
				theZosLoadPackage.getRestartOption(),
				"restartOption",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_DeleteAllRowsInTablespace(),
				theOIMPackage.getYesNoChoice(),
				"deleteAllRowsInTablespace",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_CanTablespaceContainRows(),
				theOIMPackage.getYesNoChoice(),
				"canTablespaceContainRows",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_ReuseDictionary(),
				theOIMPackage.getYesNoChoice(),
				"reuseDictionary",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_ForceLOBDataToExternalPDSE(),
				theOIMPackage.getYesNoChoice(),
				"forceLOBDataToExternalPDSE",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_JclReviewOption(),
				theZosLoadPackage.getJCLReviewOption(),
				"jclReviewOption",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_ProcessReportType(),
				this.getProcessReportType(),
				"processReportType",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_DiscardRowLimit(),
				ecorePackage.getEInt(),
				"discardRowLimit",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_GeneratedFileNamePrefix(),
				ecorePackage.getEString(),
				"generatedFileNamePrefix",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getLoadRequest_FieldSpecificationHeaderFile(),
				ecorePackage.getEString(),
				"fieldSpecificationHeaderFile",
				null,
				0,
				1,
				LoadRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				primaryKeyEClass,
				PrimaryKey.class,
				"PrimaryKey",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// columnNames has upper bound -1, so it is a list of strings. IS_UNIQUE makes EMF keep
		// that list free of duplicate names.
		initEAttribute(
				getPrimaryKey_ColumnNames(),
				ecorePackage.getEString(),
				"columnNames",
				null,
				0,
				-1,
				PrimaryKey.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				relationshipEClass,
				Relationship.class,
				"Relationship",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getRelationship_ChildTableName(),
				ecorePackage.getEString(),
				"childTableName",
				null,
				0,
				1,
				Relationship.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getRelationship_ParentTableName(),
				ecorePackage.getEString(),
				"parentTableName",
				null,
				0,
				1,
				Relationship.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// Relationship's column assignments are typed by OIM's ColumnAssignment directly, while
		// ColumnMap's list uses this package's ColumnMapEntryAssignment subtype.
		initEReference(
				getRelationship_ColumnAssignments(),
				theOIMPackage.getColumnAssignment(),
				null,
				"columnAssignments",
				null,
				0,
				-1,
				Relationship.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				restoreRequestEClass,
				RestoreRequest.class,
				"RestoreRequest",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getRestoreRequest_ArchiveFileName(),
				ecorePackage.getEString(),
				"archiveFileName",
				null,
				0,
				1,
				RestoreRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getRestoreRequest_RestoreMethod(),
				theOIMPackage.getInsertProcessMethod(),
				"restoreMethod",
				null,
				0,
				1,
				RestoreRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getRestoreRequest_RestoreRowLimit(),
				ecorePackage.getEInt(),
				"restoreRowLimit",
				null,
				0,
				1,
				RestoreRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getRestoreRequest_CommitFrequency(),
				ecorePackage.getEInt(),
				"commitFrequency",
				null,
				0,
				1,
				RestoreRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getRestoreRequest_DiscardRowLimit(),
				ecorePackage.getEInt(),
				"discardRowLimit",
				null,
				0,
				1,
				RestoreRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getRestoreRequest_ProcessReportType(),
				this.getProcessReportType(),
				"processReportType",
				null,
				0,
				1,
				RestoreRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// selectionCriteria is an optional contained SelectionCriteria, and insertRequest below is
		// an optional contained InsertRequest.
		initEReference(
				getRestoreRequest_SelectionCriteria(),
				this.getSelectionCriteria(),
				null,
				"selectionCriteria",
				null,
				0,
				1,
				RestoreRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getRestoreRequest_SubsetFileName(),
				ecorePackage.getEString(),
				"subsetFileName",
				null,
				0,
				1,
				RestoreRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getRestoreRequest_UseCaseSensitiveSearch(),
				theOIMPackage.getYesNoChoice(),
				"useCaseSensitiveSearch",
				null,
				0,
				1,
				RestoreRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// resolveSearchMethod uses ResolveSearchMethod, with literals NULL, ARCHIVE_INDEX,
		// ACCESSIBLE_DATA and BOTH.
		initEAttribute(
				getRestoreRequest_ResolveSearchMethod(),
				this.getResolveSearchMethod(),
				"resolveSearchMethod",
				null,
				0,
				1,
				RestoreRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(
				getRestoreRequest_InsertRequest(),
				this.getInsertRequest(),
				null,
				"insertRequest",
				null,
				0,
				1,
				RestoreRequest.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				selectionCriteriaEClass,
				SelectionCriteria.class,
				"SelectionCriteria",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getSelectionCriteria_StartTableName(),
				ecorePackage.getEString(),
				"startTableName",
				null,
				0,
				1,
				SelectionCriteria.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// tableCriteria is an unbounded containment, and each SelectionCriteriaTable in turn
		// contains its column criteria.
		initEReference(
				getSelectionCriteria_TableCriteria(),
				this.getSelectionCriteriaTable(),
				null,
				"tableCriteria",
				null,
				0,
				-1,
				SelectionCriteria.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				selectionCriteriaColumnEClass,
				SelectionCriteriaColumn.class,
				"SelectionCriteriaColumn",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getSelectionCriteriaColumn_Operator(),
				ecorePackage.getEString(),
				"operator",
				null,
				0,
				1,
				SelectionCriteriaColumn.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getSelectionCriteriaColumn_Predicate(),
				ecorePackage.getEString(),
				"predicate",
				null,
				0,
				1,
				SelectionCriteriaColumn.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				selectionCriteriaTableEClass,
				SelectionCriteriaTable.class,
				"SelectionCriteriaTable",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// reference and predicateOperator take "NULL" defaults, from YesNoChoice and AndOrChoice
		// respectively.
		initEAttribute(
				getSelectionCriteriaTable_Reference(),
				theOIMPackage.getYesNoChoice(),
				"reference",
				"NULL",
				0,
				1,
				SelectionCriteriaTable.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getSelectionCriteriaTable_PredicateOperator(),
				theOIMPackage.getAndOrChoice(),
				"predicateOperator",
				"NULL",
				0,
				1,
				SelectionCriteriaTable.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(
				getSelectionCriteriaTable_ColumnCriteria(),
				this.getSelectionCriteriaColumn(),
				null,
				"columnCriteria",
				null,
				0,
				-1,
				SelectionCriteriaTable.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getSelectionCriteriaTable_WhereClause(),
				ecorePackage.getEString(),
				"whereClause",
				null,
				0,
				1,
				SelectionCriteriaTable.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				tableMapEClass,
				TableMap.class,
				"TableMap",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getTableMap_SourceCreatorID1(),
				ecorePackage.getEString(),
				"sourceCreatorID1",
				null,
				0,
				1,
				TableMap.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getTableMap_SourceCreatorID2(),
				ecorePackage.getEString(),
				"sourceCreatorID2",
				null,
				0,
				1,
				TableMap.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getTableMap_DefaultColumnMapId(),
				ecorePackage.getEString(),
				"defaultColumnMapId",
				null,
				0,
				1,
				TableMap.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// sourceType1 and sourceType2 share the TableMapSourceType enum, each followed by its
		// string value attribute.
		initEAttribute(
				getTableMap_SourceType1(),
				this.getTableMapSourceType(),
				"sourceType1",
				null,
				0,
				1,
				TableMap.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getTableMap_SourceValue1(),
				ecorePackage.getEString(),
				"sourceValue1",
				null,
				0,
				1,
				TableMap.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getTableMap_SourceType2(),
				this.getTableMapSourceType(),
				"sourceType2",
				null,
				0,
				1,
				TableMap.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getTableMap_SourceValue2(),
				ecorePackage.getEString(),
				"sourceValue2",
				null,
				0,
				1,
				TableMap.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// validationRule uses OIM's MoveCompareChoice with a null default literal.
		initEAttribute(
				getTableMap_ValidationRule(),
				theOIMPackage.getMoveCompareChoice(),
				"validationRule",
				null,
				0,
				1,
				TableMap.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// tableMapEntries is an unbounded containment of TableAssignment objects.
		initEReference(
				getTableMap_TableMapEntries(),
				this.getTableAssignment(),
				null,
				"tableMapEntries",
				null,
				0,
				-1,
				TableMap.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		initEClass(
				tableAssignmentEClass,
				TableAssignment.class,
				"TableAssignment",
				!IS_ABSTRACT,
				!IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(
				getTableAssignment_ColumnMapName(),
				ecorePackage.getEString(),
				"columnMapName",
				null,
				0,
				1,
				TableAssignment.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// localColumnMap is an optional contained ColumnMap; columnMapName, before it, holds a map
		// name as a plain string.
		initEReference(
				getTableAssignment_LocalColumnMap(),
				this.getColumnMap(),
				null,
				"localColumnMap",
				null,
				0,
				1,
				TableAssignment.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEReference(
				getTableAssignment_ArchiveActions(),
				this.getArchiveAction(),
				null,
				"archiveActions",
				null,
				0,
				-1,
				TableAssignment.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				IS_COMPOSITE,
				!IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getTableAssignment_ProcessingMode(),
				this.getTableMapEntryProcessingMode(),
				"processingMode",
				"NULL",
				0,
				1,
				TableAssignment.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		initEAttribute(
				getTableAssignment_DeleteBeforeInsert(),
				theOIMPackage.getYesNoChoice(),
				"deleteBeforeInsert",
				"NULL",
				0,
				1,
				TableAssignment.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);
		// keyLimit is the only attribute here with a numeric default literal: "0" is converted to
		// the int 0 when no value is set.
		initEAttribute(
				getTableAssignment_KeyLimit(),
				ecorePackage.getEInt(),
				"keyLimit",
				"0",
				0,
				1,
				TableAssignment.class,
				!IS_TRANSIENT,
				!IS_VOLATILE,
				IS_CHANGEABLE,
				!IS_UNSETTABLE,
				!IS_ID,
				IS_UNIQUE,
				!IS_DERIVED,
				IS_ORDERED);

		// initEEnum binds each EEnum to its Java enum class, and addEEnumLiteral appends literals
		// in call order. Every enum here gets NULL first, so NULL is always its first literal and
		// the one that the "NULL" default literals above name.
		initEEnum(accessDefinitionDisplayOptionEEnum, AccessDefinitionDisplayOption.class,
				"AccessDefinitionDisplayOption");
		addEEnumLiteral(accessDefinitionDisplayOptionEEnum, AccessDefinitionDisplayOption.NULL);
		addEEnumLiteral(accessDefinitionDisplayOptionEEnum, AccessDefinitionDisplayOption.DATA);
		addEEnumLiteral(accessDefinitionDisplayOptionEEnum, AccessDefinitionDisplayOption.STARTTABLE);
		addEEnumLiteral(accessDefinitionDisplayOptionEEnum, AccessDefinitionDisplayOption.ACCESSEDTABLES);

		initEEnum(accessMethodTypeEEnum, AccessMethodType.class, "AccessMethodType");
		addEEnumLiteral(accessMethodTypeEEnum, AccessMethodType.NULL);
		addEEnumLiteral(accessMethodTypeEEnum, AccessMethodType.OPTIMDETERMINES);
		addEEnumLiteral(accessMethodTypeEEnum, AccessMethodType.USEEYLOOKUP);
		addEEnumLiteral(accessMethodTypeEEnum, AccessMethodType.USETABLESCAN);

		// ArchiveActionType has thirteen literals: NULL, then four each for the EXT, DEL and REST
		// groups, in the order they are added.
		initEEnum(archiveActionTypeEEnum, ArchiveActionType.class, "ArchiveActionType");
		addEEnumLiteral(archiveActionTypeEEnum, ArchiveActionType.NULL);
		addEEnumLiteral(archiveActionTypeEEnum, ArchiveActionType.BEFORE_EXT_1ST_ROW);
		addEEnumLiteral(archiveActionTypeEEnum, ArchiveActionType.BEFORE_EXT_ROW);
		addEEnumLiteral(archiveActionTypeEEnum, ArchiveActionType.AFTER_EXT_ROW);
		addEEnumLiteral(archiveActionTypeEEnum, ArchiveActionType.AFTER_EXT_LAST_ROW);
		addEEnumLiteral(archiveActionTypeEEnum, ArchiveActionType.BEFORE_DEL_1ST_ROW);
		addEEnumLiteral(archiveActionTypeEEnum, ArchiveActionType.BEFORE_DEL_ROW);
		addEEnumLiteral(archiveActionTypeEEnum, ArchiveActionType.AFTER_DEL_ROW);
		addEEnumLiteral(archiveActionTypeEEnum, ArchiveActionType.AFTER_DEL_LAST_ROW);
		addEEnumLiteral(archiveActionTypeEEnum, ArchiveActionType.BEFORE_REST_1ST_ROW);
		addEEnumLiteral(archiveActionTypeEEnum, ArchiveActionType.BEFORE_REST_ROW);
		addEEnumLiteral(archiveActionTypeEEnum, ArchiveActionType.AFTER_REST_ROW);
		addEEnumLiteral(archiveActionTypeEEnum, ArchiveActionType.AFTER_REST_LAST_ROW);

		initEEnum(archiveIndexTypeEEnum, ArchiveIndexType.class, "ArchiveIndexType");
		addEEnumLiteral(archiveIndexTypeEEnum, ArchiveIndexType.NULL);
		addEEnumLiteral(archiveIndexTypeEEnum, ArchiveIndexType.DENSE);
		addEEnumLiteral(archiveIndexTypeEEnum, ArchiveIndexType.NONE);
		addEEnumLiteral(archiveIndexTypeEEnum, ArchiveIndexType.SPARSE);

		initEEnum(commitDeleteMethodEEnum, CommitDeleteMethod.class, "CommitDeleteMethod");
		addEEnumLiteral(commitDeleteMethodEEnum, CommitDeleteMethod.NULL);
		addEEnumLiteral(commitDeleteMethodEEnum, CommitDeleteMethod.AFTEREACHTABLE);
		addEEnumLiteral(commitDeleteMethodEEnum, CommitDeleteMethod.ATEND);

		initEEnum(convertSourceFileTypeEEnum, ConvertSourceFileType.class, "ConvertSourceFileType");
		addEEnumLiteral(convertSourceFileTypeEEnum, ConvertSourceFileType.NULL);
		addEEnumLiteral(convertSourceFileTypeEEnum, ConvertSourceFileType.EXTRACT);
		addEEnumLiteral(convertSourceFileTypeEEnum, ConvertSourceFileType.ARCHIVE);

		initEEnum(convertDestinationFileTypeEEnum, ConvertDestinationFileType.class, "ConvertDestinationFileType");
		addEEnumLiteral(convertDestinationFileTypeEEnum, ConvertDestinationFileType.NULL);
		addEEnumLiteral(convertDestinationFileTypeEEnum, ConvertDestinationFileType.EXTRACT);
		addEEnumLiteral(convertDestinationFileTypeEEnum, ConvertDestinationFileType.ARCHIVE);
		addEEnumLiteral(convertDestinationFileTypeEEnum, ConvertDestinationFileType.CSV);

		initEEnum(editAccessEEnum, EditAccess.class, "EditAccess");
		addEEnumLiteral(editAccessEEnum, EditAccess.NULL);
		addEEnumLiteral(editAccessEEnum, EditAccess.UPDATABLE);
		addEEnumLiteral(editAccessEEnum, EditAccess.DISPLAYONLY);

		initEEnum(keyScanChoiceEEnum, KeyScanChoice.class, "KeyScanChoice");
		addEEnumLiteral(keyScanChoiceEEnum, KeyScanChoice.NULL);
		addEEnumLiteral(keyScanChoiceEEnum, KeyScanChoice.FORCE_KEY_LOOKUP);
		addEEnumLiteral(keyScanChoiceEEnum, KeyScanChoice.FORCE_SCAN);

		initEEnum(onOffChoiceEEnum, OnOffChoice.class, "OnOffChoice");
		addEEnumLiteral(onOffChoiceEEnum, OnOffChoice.NULL);
		addEEnumLiteral(onOffChoiceEEnum, OnOffChoice.ON);
		addEEnumLiteral(onOffChoiceEEnum, OnOffChoice.OFF);

		initEEnum(processReportTypeEEnum, ProcessReportType.class, "ProcessReportType");
		addEEnumLiteral(processReportTypeEEnum, ProcessReportType.NULL);
		addEEnumLiteral(processReportTypeEEnum, ProcessReportType.DETAIL);
		addEEnumLiteral(processReportTypeEEnum, ProcessReportType.SUMMARY);

		initEEnum(relationshipStatusEEnum, RelationshipStatus.class, "RelationshipStatus");
		addEEnumLiteral(relationshipStatusEEnum, RelationshipStatus.NULL);
		addEEnumLiteral(relationshipStatusEEnum, RelationshipStatus.NEW);
		addEEnumLiteral(relationshipStatusEEnum, RelationshipStatus.SELECTED);
		addEEnumLiteral(relationshipStatusEEnum, RelationshipStatus.NOTSELECTED);
		addEEnumLiteral(relationshipStatusEEnum, RelationshipStatus.UNKNOWN);

		initEEnum(relationshipTypeEEnum, RelationshipType.class, "RelationshipType");
		addEEnumLiteral(relationshipTypeEEnum, RelationshipType.NULL);
		addEEnumLiteral(relationshipTypeEEnum, RelationshipType.DB2);
		addEEnumLiteral(relationshipTypeEEnum, RelationshipType.PST);
		addEEnumLiteral(relationshipTypeEEnum, RelationshipType.OPT);
		addEEnumLiteral(relationshipTypeEEnum, RelationshipType.IMS);

		initEEnum(resolveSearchMethodEEnum, ResolveSearchMethod.class, "ResolveSearchMethod");
		addEEnumLiteral(resolveSearchMethodEEnum, ResolveSearchMethod.NULL);
		addEEnumLiteral(resolveSearchMethodEEnum, ResolveSearchMethod.ARCHIVE_INDEX);
		addEEnumLiteral(resolveSearchMethodEEnum, ResolveSearchMethod.ACCESSIBLE_DATA);
		addEEnumLiteral(resolveSearchMethodEEnum, ResolveSearchMethod.BOTH);

		initEEnum(securityTypeEEnum, SecurityType.class, "SecurityType");
		addEEnumLiteral(securityTypeEEnum, SecurityType.NULL);
		addEEnumLiteral(securityTypeEEnum, SecurityType.PUBLIC);
		addEEnumLiteral(securityTypeEEnum, SecurityType.READONLY);
		addEEnumLiteral(securityTypeEEnum, SecurityType.PRIVATE);

		initEEnum(shareStatusEEnum, ShareStatus.class, "ShareStatus");
		addEEnumLiteral(shareStatusEEnum, ShareStatus.NULL);
		addEEnumLiteral(shareStatusEEnum, ShareStatus.NOTSHARED);
		addEEnumLiteral(shareStatusEEnum, ShareStatus.OWNER);

		// SourceExpressionType's single-letter literals are appended in the order shown after
		// NULL, and that order fixes their positions in the enum's literal list.
		initEEnum(sourceExpressionTypeEEnum, SourceExpressionType.class, "SourceExpressionType");
		addEEnumLiteral(sourceExpressionTypeEEnum, SourceExpressionType.NULL);
		addEEnumLiteral(sourceExpressionTypeEEnum, SourceExpressionType.A);
		addEEnumLiteral(sourceExpressionTypeEEnum, SourceExpressionType.B);
		addEEnumLiteral(sourceExpressionTypeEEnum, SourceExpressionType.C);
		addEEnumLiteral(sourceExpressionTypeEEnum, SourceExpressionType.D);
		addEEnumLiteral(sourceExpressionTypeEEnum, SourceExpressionType.E);
		addEEnumLiteral(sourceExpressionTypeEEnum, SourceExpressionType.F);
		addEEnumLiteral(sourceExpressionTypeEEnum, SourceExpressionType.H);
		addEEnumLiteral(sourceExpressionTypeEEnum, SourceExpressionType.I);
		addEEnumLiteral(sourceExpressionTypeEEnum, SourceExpressionType.J);
		addEEnumLiteral(sourceExpressionTypeEEnum, SourceExpressionType.K);
		addEEnumLiteral(sourceExpressionTypeEEnum, SourceExpressionType.L);
		addEEnumLiteral(sourceExpressionTypeEEnum, SourceExpressionType.M);
		addEEnumLiteral(sourceExpressionTypeEEnum, SourceExpressionType.N);
		addEEnumLiteral(sourceExpressionTypeEEnum, SourceExpressionType.P);
		addEEnumLiteral(sourceExpressionTypeEEnum, SourceExpressionType.T);
		addEEnumLiteral(sourceExpressionTypeEEnum, SourceExpressionType.U);
		addEEnumLiteral(sourceExpressionTypeEEnum, SourceExpressionType.X);
		addEEnumLiteral(sourceExpressionTypeEEnum, SourceExpressionType.Y);

		// TableMapEntryProcessingMode supplies the NULL default that TableAssignment's
		// processingMode names.
		initEEnum(tableMapEntryProcessingModeEEnum, TableMapEntryProcessingMode.class, "TableMapEntryProcessingMode");
		addEEnumLiteral(tableMapEntryProcessingModeEEnum, TableMapEntryProcessingMode.NULL);
		addEEnumLiteral(tableMapEntryProcessingModeEEnum, TableMapEntryProcessingMode.INSERT);
		addEEnumLiteral(tableMapEntryProcessingModeEEnum, TableMapEntryProcessingMode.UPDATE);
		addEEnumLiteral(tableMapEntryProcessingModeEEnum, TableMapEntryProcessingMode.BOTH);

		// TableMapSourceType is the last enum built. Its four literals complete the package before
		// init() freezes it.
		initEEnum(tableMapSourceTypeEEnum, TableMapSourceType.class, "TableMapSourceType");
		addEEnumLiteral(tableMapSourceTypeEEnum, TableMapSourceType.NULL);
		addEEnumLiteral(tableMapSourceTypeEEnum, TableMapSourceType.EXTRACT_FILE);
		addEEnumLiteral(tableMapSourceTypeEEnum, TableMapSourceType.ACCESS_DEFINITION);
		addEEnumLiteral(tableMapSourceTypeEEnum, TableMapSourceType.DATABASE_TABLE);

	}

}
