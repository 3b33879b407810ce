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

public class DistributedPackageImpl extends EPackageImpl implements DistributedPackage {
	private EClass abstractExtractRequestEClass = null;

	private EClass abstractDistributedRequestEClass = null;

	private EClass abstractTableMapBasedRequestEClass = null;

	private EClass accessDefinitionEClass = null;

	private EClass accessDefinitionRelationshipEClass = null;

	private EClass accessDefinitionRelationshipColumnEClass = null;

	private EClass accessStrategyEClass = null;

	private EClass agingEClass = null;

	private EClass archiveActionEClass = null;

	private EClass archiveIndexEClass = null;

	private EClass archiveRequestEClass = null;

	private EClass calendarEClass = null;

	private EClass calendarDateEClass = null;

	private EClass calendarMonthNameDataEClass = null;

	private EClass calendarRuleEClass = null;

	private EClass columnEClass = null;

	private EClass columnMapEClass = null;

	private EClass columnMapEntryAssignmentEClass = null;

	private EClass columnMapProcedureEClass = null;

	private EClass convertRequestEClass = null;

	private EClass csvSettingsEClass = null;

	private EClass csvTableEClass = null;

	private EClass csvColumnEClass = null;

	private EClass currencyEClass = null;

	private EClass currencyDateRangeEClass = null;

	private EClass currencyOptionsEClass = null;

	private EClass currencyRateEClass = null;

	private EClass currencyTypeEClass = null;

	private EClass databaseObjectEClass = null;

	private EClass dbAliasEClass = null;

	private EClass deleteRequestEClass = null;

	private EClass directoryMapEClass = null;

	private EClass directoryMapAssignmentEClass = null;

	private EClass emailNotifyEntryEClass = null;

	private EClass emailNotifySettingsEClass = null;

	private EClass extractRequestEClass = null;

	private EClass fileAttachmentEClass = null;

	private EClass insertRequestEClass = null;

	private EClass insertTableSettingsEClass = null;

	private EClass loadRequestEClass = null;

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

	private EClass tableEncryptionEntryEClass = null;

	private EClass tableEncryptionSettingsEClass = null;

	private EClass tableMapEClass = null;

	private EClass tableThresholdEClass = null;

	private EClass variableEClass = null;

	private EEnum accessByRowIdOptionEEnum = null;

	private EEnum accessStrategyTypeEEnum = null;

	private EEnum actionEEnum = null;

	private EEnum ageTypeEEnum = null;

	private EEnum alwaysNeverDefaultChoiceEEnum = null;

	private EEnum alwaysNeverPromptChoiceEEnum = null;

	private EEnum caseTypeEEnum = null;

	private EEnum commitDeleteMethodEEnum = null;

	private EEnum calendarAdjustmentDirectionEEnum = null;

	private EEnum calendarDayTypeEEnum = null;

	private EEnum calendarAdjustmentTypeEEnum = null;

	private EEnum calendarReoccurTypeEEnum = null;

	private EEnum calendarWhichTypeEEnum = null;

	private EEnum compressionModelEEnum = null;

	private EEnum convertSourceFileTypeEEnum = null;

	private EEnum convertDestinationFileTypeEEnum = null;

	private EEnum databaseObjectTypeEEnum = null;

	private EEnum databaseTypeEEnum = null;

	private EEnum dbAliasIndexTablespaceTypeEEnum = null;

	private EEnum dbAliasObjectCreatorIDTypeEEnum = null;

	private EEnum dbAliasTableCreatorIDTypeEEnum = null;

	private EEnum defaultKeyScanChoiceEEnum = null;

	private EEnum deleteBeforeInsertProcessMethodEEnum = null;

	private EEnum deleteByRowIdInvalidThresholdActionEEnum = null;

	private EEnum dormantInitialSelectedChoiceEEnum = null;

	private EEnum emailSendTypeEEnum = null;

	private EEnum insertTableMethodEEnum = null;

	private EEnum mapSourceTypeEEnum = null;

	private EEnum noneLocalNamedChoiceEEnum = null;

	private EEnum onErrorEEnum = null;

	private EEnum restoreProcessSelectionModeEEnum = null;

	private EEnum restoreProcessTypeEEnum = null;

	private EEnum selectionCriteriaTypeEEnum = null;

	private EEnum showCurrencyTypeEEnum = null;

	private EEnum statusEEnum = null;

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
		if (isInited)
			return (DistributedPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed");

		// Obtain or create and register package
		DistributedPackageImpl theDistributedPackage = (DistributedPackageImpl) (EPackage.Registry.INSTANCE
				.get("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed") instanceof DistributedPackageImpl ? EPackage.Registry.INSTANCE
				.get("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed") : new DistributedPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		SQLSchemaPackage.eINSTANCE.eClass();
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
		LoadPackageImpl theLoadPackage = (LoadPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load") instanceof LoadPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load") : LoadPackage.eINSTANCE);
		ConvertPackageImpl theConvertPackage = (ConvertPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert") instanceof ConvertPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert") : ConvertPackage.eINSTANCE);
		ZosPackageImpl theZosPackage = (ZosPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos") instanceof ZosPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos") : ZosPackage.eINSTANCE);
		com.ibm.nex.model.oim.zos.load.impl.LoadPackageImpl theZosLoadPackage = (com.ibm.nex.model.oim.zos.load.impl.LoadPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load") instanceof com.ibm.nex.model.oim.zos.load.impl.LoadPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load") : com.ibm.nex.model.oim.zos.load.LoadPackage.eINSTANCE);

		// Create package meta-data objects
		theDistributedPackage.createPackageContents();
		theOIMPackage.createPackageContents();
		theLoadPackage.createPackageContents();
		theConvertPackage.createPackageContents();
		theZosPackage.createPackageContents();
		theZosLoadPackage.createPackageContents();

		// Initialize created meta-data
		theDistributedPackage.initializePackageContents();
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
		return theDistributedPackage;
	}

	@Override
	public EClass getAbstractExtractRequest() {
		return abstractExtractRequestEClass;
	}

	@Override
	public EAttribute getAbstractExtractRequest_AccessDefinitionName() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				0);
	}

	@Override
	public EReference getAbstractExtractRequest_LocalAccessDefinition() {
		return (EReference) abstractExtractRequestEClass.getEStructuralFeatures().get(
				1);
	}

	@Override
	public EAttribute getAbstractExtractRequest_OverrideAccessDefinitionPointAndShootList() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				2);
	}

	@Override
	public EReference getAbstractExtractRequest_PointAndShootState() {
		return (EReference) abstractExtractRequestEClass.getEStructuralFeatures().get(
				3);
	}

	@Override
	public EAttribute getAbstractExtractRequest_VariableNameValuePairs() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				4);
	}

	@Override
	public EAttribute getAbstractExtractRequest_AlwaysPromptForVariableValuesAtRunTime() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				5);
	}

	@Override
	public EAttribute getAbstractExtractRequest_IgnoreUnknownObjects() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				6);
	}

	@Override
	public EAttribute getAbstractExtractRequest_RowLimit() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				7);
	}

	@Override
	public EAttribute getAbstractExtractRequest_DatabaseConnectionCount() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				8);
	}

	@Override
	public EAttribute getAbstractExtractRequest_CompressFile() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				9);
	}

	@Override
	public EAttribute getAbstractExtractRequest_CompressionModel() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				10);
	}

	@Override
	public EAttribute getAbstractExtractRequest_EnableActiveCompression() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				11);
	}

	@Override
	public EAttribute getAbstractExtractRequest_DefaultTableThreshold() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				12);
	}

	@Override
	public EReference getAbstractExtractRequest_TableThresholds() {
		return (EReference) abstractExtractRequestEClass.getEStructuralFeatures().get(
				13);
	}

	@Override
	public EAttribute getAbstractExtractRequest_GenerateStatisticalReport() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				14);
	}

	@Override
	public EAttribute getAbstractExtractRequest_ProcessFileAttachments() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				15);
	}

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

	@Override
	public EAttribute getAbstractExtractRequest_IncludeViews() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				32);
	}

	@Override
	public EAttribute getAbstractExtractRequest_ObjectDefaultQualifier() {
		return (EAttribute) abstractExtractRequestEClass.getEStructuralFeatures().get(
				33);
	}

	@Override
	public EReference getAbstractExtractRequest_ObjectList() {
		return (EReference) abstractExtractRequestEClass.getEStructuralFeatures().get(
				34);
	}

	@Override
	public EReference getAbstractExtractRequest_TableEncryptionSettings() {
		return (EReference) abstractExtractRequestEClass.getEStructuralFeatures().get(
				35);
	}

	@Override
	public EClass getAbstractDistributedRequest() {
		return abstractDistributedRequestEClass;
	}

	@Override
	public EAttribute getAbstractDistributedRequest_Server() {
		return (EAttribute) abstractDistributedRequestEClass.getEStructuralFeatures().get(
				0);
	}

	@Override
	public EReference getAbstractDistributedRequest_EmailNotifySettings() {
		return (EReference) abstractDistributedRequestEClass.getEStructuralFeatures().get(
				1);
	}

	@Override
	public EClass getAbstractTableMapBasedRequest() {
		return abstractTableMapBasedRequestEClass;
	}

	@Override
	public EAttribute getAbstractTableMapBasedRequest_AlwaysShowTableMapBeforeExecution() {
		return (EAttribute) abstractTableMapBasedRequestEClass.getEStructuralFeatures().get(
				0);
	}

	@Override
	public EAttribute getAbstractTableMapBasedRequest_TableMapName() {
		return (EAttribute) abstractTableMapBasedRequestEClass.getEStructuralFeatures().get(
				1);
	}

	@Override
	public EReference getAbstractTableMapBasedRequest_LocalTableMap() {
		return (EReference) abstractTableMapBasedRequestEClass.getEStructuralFeatures().get(
				2);
	}

	@Override
	public EAttribute getAbstractTableMapBasedRequest_SourceFileName() {
		return (EAttribute) abstractTableMapBasedRequestEClass.getEStructuralFeatures().get(
				3);
	}

}
