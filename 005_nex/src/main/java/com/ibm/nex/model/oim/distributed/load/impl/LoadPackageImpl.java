/*
 * Builds and registers the Ecore metamodel for load options. It has one abstract base class, nine
 * classes that each hold the option set for one database type, a partition-mapping class whose
 * instances the Sybase class contains, and eight enumerations. The static init method is the entry
 * point. It reuses or creates the single instance and makes sure the SQL model packages and the
 * sibling OIM packages are loaded. It then runs createPackageContents on every package before
 * initializePackageContents on any, freezes this package and registers it under its namespace URI.
 * The many accessors read features back by their position in creation order, so the create calls
 * and the getter indexes must change together.
 */
package com.ibm.nex.model.oim.distributed.load.impl;

import com.ibm.nex.model.oim.OIMPackage;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.convert.ConvertPackage;
import com.ibm.nex.model.oim.distributed.convert.impl.ConvertPackageImpl;
import com.ibm.nex.model.oim.distributed.impl.DistributedPackageImpl;
import com.ibm.nex.model.oim.distributed.load.AbstractLoadDBAlias;
import com.ibm.nex.model.oim.distributed.load.CopyType;
import com.ibm.nex.model.oim.distributed.load.DB2CSDBAlias;
import com.ibm.nex.model.oim.distributed.load.DB2MFDBAlias;
import com.ibm.nex.model.oim.distributed.load.FileType;
import com.ibm.nex.model.oim.distributed.load.HadoopDBAlias;
import com.ibm.nex.model.oim.distributed.load.InformixDBAlias;
import com.ibm.nex.model.oim.distributed.load.LoadFactory;
import com.ibm.nex.model.oim.distributed.load.LoadPackage;
import com.ibm.nex.model.oim.distributed.load.LoadType;
import com.ibm.nex.model.oim.distributed.load.LoadTypeForMainframe;
import com.ibm.nex.model.oim.distributed.load.LoadUtilityForTeradata;
import com.ibm.nex.model.oim.distributed.load.NetezzaDBAlias;
import com.ibm.nex.model.oim.distributed.load.OracleDBAlias;
import com.ibm.nex.model.oim.distributed.load.ProcessFileAttachments;
import com.ibm.nex.model.oim.distributed.load.ProcessingMode;
import com.ibm.nex.model.oim.distributed.load.SQLServerDBAlias;
import com.ibm.nex.model.oim.distributed.load.StatisticsOption;
import com.ibm.nex.model.oim.distributed.load.SybaseDBAlias;
import com.ibm.nex.model.oim.distributed.load.SybaseDBAliasPartitionMapping;
import com.ibm.nex.model.oim.distributed.load.TeradataDBAlias;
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
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * EPackage implementation whose fields cache the classifiers made in createPackageContents. Each
 * field stays null until that method runs, so any getter that reads a feature through one of them
 * throws NullPointerException if it is called earlier. Because the constructor is private,
 * instances come only from init(), which also guarantees the create-then-initialize order.
 */
public class LoadPackageImpl extends EPackageImpl implements LoadPackage {
	
	/**
	 * Base class of every per-database alias class. createPackageContents gives it no features of
	 * its own, and initializePackageContents marks it abstract with the OIM object class as its
	 * supertype.
	 */
	private EClass abstractLoadDBAliasEClass = null;
	
	/**
	 * Holds the class with the largest option set, 33 attributes. Its getters index positions 0
	 * through 32.
	 */
	private EClass db2CSDBAliasEClass = null;
	
	private EClass db2MFDBAliasEClass = null;
	
	/**
	 * Holds the class with only string options and one long-valued commit frequency. It is the
	 * only alias class here that has no load-type attribute.
	 */
	private EClass hadoopDBAliasEClass = null;
	
	private EClass informixDBAliasEClass = null;
	
	private EClass netezzaDBAliasEClass = null;
	
	private EClass oracleDBAliasEClass = null;
	
	private EClass sqlServerDBAliasEClass = null;
	
	/**
	 * The only alias class that owns a reference as well as attributes. The reference sits at
	 * feature position 13, after its 13 attributes.
	 */
	private EClass sybaseDBAliasEClass = null;
	
	/**
	 * Class for the items in the Sybase alias's partitionMappings containment list. Like the base
	 * class, its supertype is the OIM object class rather than the abstract alias.
	 */
	private EClass sybaseDBAliasPartitionMappingEClass = null;
	
	private EClass teradataDBAliasEClass = null;
	
	/**
	 * Each enum field is assigned by createEEnum in createPackageContents and receives its
	 * literals only in initializePackageContents. Between the two calls the enum exists but is
	 * empty.
	 */
	private EEnum copyTypeEEnum = null;
	
	private EEnum fileTypeEEnum = null;
	
	private EEnum loadTypeEEnum = null;
	
	private EEnum loadTypeForMainframeEEnum = null;
	
	private EEnum loadUtilityForTeradataEEnum = null;
	
	private EEnum processFileAttachmentsEEnum = null;
	
	private EEnum processingModeEEnum = null;
	
	private EEnum statisticsOptionEEnum = null;
	
	/**
	 * Passes the namespace URI and the load factory singleton to EPackageImpl. getLoadFactory
	 * later returns that factory through getEFactoryInstance.
	 */
	private LoadPackageImpl() {
		super("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", LoadFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared by every call of init in this class loader. It is set before
	 * dependent packages are touched, which makes a re-entrant call return early instead of
	 * building a second instance.
	 */
	private static boolean isInited = false;
	
	/**
	 * Returns the one registered load package and builds it on first use. Callers get a frozen,
	 * fully typed package. The work is done once per class loader because of the isInited flag.
	 */
	public static LoadPackage init() {
		// On later calls the registry lookup by namespace URI returns the instance stored at the
		// end of the first call.
		if (isInited) return (LoadPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load");

		// Registry.get returns the raw entry, which may be a descriptor rather than a package.
		// Only an entry that is already a LoadPackageImpl is reused; anything else leads to a
		// fresh instance.
		LoadPackageImpl theLoadPackage = (LoadPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load") instanceof LoadPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load") : new LoadPackageImpl());

		// Set before the dependency packages below are initialized. If their initialization calls
		// back into init, the early return is taken rather than a second build.
		isInited = true;
		
		// Reading each datatools SQL package's eINSTANCE and calling eClass() forces those
		// packages to load before this model's sibling packages refer to their classifiers.
		SQLSchemaPackage.eINSTANCE.eClass();
		SQLConstraintsPackage.eINSTANCE.eClass();
		SQLDataTypesPackage.eINSTANCE.eClass();
		SQLExpressionsPackage.eINSTANCE.eClass();
		SQLRoutinesPackage.eINSTANCE.eClass();
		SQLStatementsPackage.eINSTANCE.eClass();
		SQLTablesPackage.eINSTANCE.eClass();
		SQLAccessControlPackage.eINSTANCE.eClass();

		// For each sibling OIM package, the registered implementation is used if the registry
		// holds one; otherwise its eINSTANCE is used. Either way the cast expects the Impl class
		// so that its create and initialize methods can be called.
		OIMPackageImpl theOIMPackage = (OIMPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim") instanceof OIMPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim") : OIMPackage.eINSTANCE);
		DistributedPackageImpl theDistributedPackage = (DistributedPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed") instanceof DistributedPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed") : DistributedPackage.eINSTANCE);
		ConvertPackageImpl theConvertPackage = (ConvertPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert") instanceof ConvertPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert") : ConvertPackage.eINSTANCE);
		ZosPackageImpl theZosPackage = (ZosPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos") instanceof ZosPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos") : ZosPackage.eINSTANCE);
		// The z/OS load package has the same simple class name as this class, so it is written
		// fully qualified.
		com.ibm.nex.model.oim.zos.load.impl.LoadPackageImpl theZosLoadPackage = (com.ibm.nex.model.oim.zos.load.impl.LoadPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load") instanceof com.ibm.nex.model.oim.zos.load.impl.LoadPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load") : com.ibm.nex.model.oim.zos.load.LoadPackage.eINSTANCE);

		// All packages create their empty classifiers first. initializePackageContents of one
		// package refers to classifiers of another, such as the OIM object class and YesNoChoice,
		// and those must exist before any typing starts.
		theLoadPackage.createPackageContents();
		theOIMPackage.createPackageContents();
		theDistributedPackage.createPackageContents();
		theConvertPackage.createPackageContents();
		theZosPackage.createPackageContents();
		theZosLoadPackage.createPackageContents();

		// Second phase: supertypes, names, types and enum literals are filled in. The
		// isInitialized guard in each package makes repeated calls harmless.
		theLoadPackage.initializePackageContents();
		theOIMPackage.initializePackageContents();
		theDistributedPackage.initializePackageContents();
		theConvertPackage.initializePackageContents();
		theZosPackage.initializePackageContents();
		theZosLoadPackage.initializePackageContents();

		// Only this package is frozen here, after both phases are complete.
		theLoadPackage.freeze();

		// Registering under the namespace URI is what later lookups, including the early return in
		// init, rely on.
		EPackage.Registry.INSTANCE.put("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load", theLoadPackage);
		return theLoadPackage;
	}

	/**
	 * Returns the abstract base class. Null until createPackageContents has run.
	 */
	public EClass getAbstractLoadDBAlias() {
		return abstractLoadDBAliasEClass;
	}

	/**
	 * Returns the class for the largest option set. Its features come back in creation order,
	 * which the following getters index. Every attribute declared for it is optional and
	 * single-valued, with bounds 0 to 1.
	 */
	public EClass getDB2CSDBAlias() {
		return db2CSDBAliasEClass;
	}

	/**
	 * Position 0, created with id 9. It is typed by this package's LoadType enum, so if it is
	 * never set it holds the first literal, NULL.
	 */
	public EAttribute getDB2CSDBAlias_LoadType() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1, id 10. It is typed by the OIM package's YesNoChoice enum.
	 */
	public EAttribute getDB2CSDBAlias_PerformLoad() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2, id 11. YesNoChoice from the OIM package.
	 */
	public EAttribute getDB2CSDBAlias_DeleteFilesIfSuccessful() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3, id 12. YesNoChoice from the OIM package.
	 */
	public EAttribute getDB2CSDBAlias_DeleteFilesIfFailure() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4, id 13. YesNoChoice from the OIM package.
	 */
	public EAttribute getDB2CSDBAlias_LoadWhenSourceIsEmpty() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Position 5, id 14. YesNoChoice from the OIM package.
	 */
	public EAttribute getDB2CSDBAlias_UseNamedPipe() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Position 6, id 15. YesNoChoice from the OIM package.
	 */
	public EAttribute getDB2CSDBAlias_UseInLineLobs() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Position 7, id 16. YesNoChoice from the OIM package.
	 */
	public EAttribute getDB2CSDBAlias_ScanLobsForDelimiters() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Position 8, id 17. YesNoChoice from the OIM package.
	 */
	public EAttribute getDB2CSDBAlias_UseMultiLoadImportWithDeleteTask() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Position 9, id 18. YesNoChoice from the OIM package.
	 */
	public EAttribute getDB2CSDBAlias_UseIdentityOverride() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Position 10, id 19. YesNoChoice from the OIM package.
	 */
	public EAttribute getDB2CSDBAlias_LoadFromRemoteClient() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Position 11, id 20. YesNoChoice from the OIM package.
	 */
	public EAttribute getDB2CSDBAlias_MarkAsNonRecoverable() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Position 12, id 21. YesNoChoice from the OIM package.
	 */
	public EAttribute getDB2CSDBAlias_StorePrimaryKeyExceptions() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Position 13, id 22, the last of the YesNoChoice run that starts at position 1.
	 */
	public EAttribute getDB2CSDBAlias_StoreReferentialIntegrityExceptions() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Position 14, id 23. A plain Ecore string with no default.
	 */
	public EAttribute getDB2CSDBAlias_ExceptionTableCreatorID() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Position 15, id 24. Ecore string.
	 */
	public EAttribute getDB2CSDBAlias_WorkstationPathForTemporaryFiles() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(15);
	}


	/**
	 * Position 16, id 25. Ecore string.
	 */
	public EAttribute getDB2CSDBAlias_ServerPathForTemporaryFiles() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Position 17, id 26. Ecore string.
	 */
	public EAttribute getDB2CSDBAlias_ServerPathForDb2TemporaryFiles() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Position 18, id 27. Typed by this package's FileType enum, whose first literal is NULL.
	 */
	public EAttribute getDB2CSDBAlias_FileType() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * Position 19, id 28. Ecore string.
	 */
	public EAttribute getDB2CSDBAlias_Delimiter() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * Position 20, id 29. Ecore string.
	 */
	public EAttribute getDB2CSDBAlias_AdditionalParameters() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * Position 21, id 30. Typed by the CopyType enum, whose literals are NULL, IMAGE, ADSM and
	 * NOCOPY in that order.
	 */
	public EAttribute getDB2CSDBAlias_CopyType() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * Position 22, id 31. Ecore string.
	 */
	public EAttribute getDB2CSDBAlias_ImageCopyPath() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(22);
	}

	/**
	 * Position 23, id 32. Ecore int with no default literal, so an unset value reads as 0.
	 */
	public EAttribute getDB2CSDBAlias_AdsmSessionCount() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(23);
	}

	/**
	 * Position 24, id 33. Ecore boolean with default literal "false", which is the first of four
	 * such flags.
	 */
	public EAttribute getDB2CSDBAlias_SelectStatisticsTableAndDistribution() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(24);
	}

	/**
	 * Position 25, id 34. Ecore boolean defaulting to false.
	 */
	public EAttribute getDB2CSDBAlias_SelectStatisticsIndexesOnly() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(25);
	}

	/**
	 * Position 26, id 35. Ecore boolean defaulting to false.
	 */
	public EAttribute getDB2CSDBAlias_SelectStatisticsTableAndIndexes() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(26);
	}

	/**
	 * Position 27, id 36. Ecore boolean defaulting to false, the last of the four flags.
	 */
	public EAttribute getDB2CSDBAlias_SelectStatisticsExtendedIndexStats() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(27);
	}

	/**
	 * Position 28, id 37. Ecore int, reading 0 when unset.
	 */
	public EAttribute getDB2CSDBAlias_CommitFrequency() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(28);
	}

	/**
	 * Position 29, id 38. Ecore int.
	 */
	public EAttribute getDB2CSDBAlias_DiscardRowLimit() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(29);
	}

	/**
	 * Position 30, id 39. Typed by the StatisticsOption enum: NULL, NONE, DEFAULT, CUSTOM.
	 */
	public EAttribute getDB2CSDBAlias_StatisticsOption() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(30);
	}

	/**
	 * Position 31, id 40. Ecore int.
	 */
	public EAttribute getDB2CSDBAlias_MaximumTeradataSessions() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(31);
	}

	/**
	 * Position 32, id 41, the last DB2CS feature. Ecore int.
	 */
	public EAttribute getDB2CSDBAlias_OverrideBufferSize() {
		return (EAttribute)db2CSDBAliasEClass.getEStructuralFeatures().get(32);
	}

	/**
	 * Returns the class with 22 attributes at positions 0 to 21, all optional and single-valued.
	 */
	public EClass getDB2MFDBAlias() {
		return db2MFDBAliasEClass;
	}

	/**
	 * Position 0, id 9. Unlike the other load types, it is typed by LoadTypeForMainframe, whose
	 * literals are NULL, RESUME and REPLACEENTIRETABLESPACE.
	 */
	public EAttribute getDB2MFDBAlias_LoadType() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1, id 10. Ecore string.
	 */
	public EAttribute getDB2MFDBAlias_WorkstationPathForTemporaryFiles() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2, id 11. YesNoChoice from the OIM package.
	 */
	public EAttribute getDB2MFDBAlias_PerformLoggingDuringLoad() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3, id 12. YesNoChoice.
	 */
	public EAttribute getDB2MFDBAlias_ResetPendingFlag() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4, id 13. YesNoChoice.
	 */
	public EAttribute getDB2MFDBAlias_EnforceReferentialIntegrityDuringLoad() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Position 5, id 14. YesNoChoice.
	 */
	public EAttribute getDB2MFDBAlias_UseSingleLoadDataFile() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Position 6, id 15. YesNoChoice.
	 */
	public EAttribute getDB2MFDBAlias_RunInlineRunstats() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Position 7, id 16. YesNoChoice.
	 */
	public EAttribute getDB2MFDBAlias_ProduceStatisticsReport() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Position 8, id 17. YesNoChoice.
	 */
	public EAttribute getDB2MFDBAlias_LoadWhenSourceIsEmpty() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Position 9, id 18. Ecore int, reading 0 when unset.
	 */
	public EAttribute getDB2MFDBAlias_DiscardRowLimit() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Position 10, id 19. Ecore int.
	 */
	public EAttribute getDB2MFDBAlias_CodePage() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Position 11, id 20. YesNoChoice.
	 */
	public EAttribute getDB2MFDBAlias_TransferFileToZOS() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Position 12, id 21. YesNoChoice.
	 */
	public EAttribute getDB2MFDBAlias_SubmitJobOnZOS() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Position 13, id 22. YesNoChoice.
	 */
	public EAttribute getDB2MFDBAlias_ReviewGeneratedJCLOnZOS() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Position 14, id 23. YesNoChoice.
	 */
	public EAttribute getDB2MFDBAlias_SaveGeneratedJCLOnZOS() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Position 15, id 24. YesNoChoice, the last of that type in this class.
	 */
	public EAttribute getDB2MFDBAlias_UseFTPLoginFromPersonalOptions() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Position 16, id 25. Ecore string.
	 */
	public EAttribute getDB2MFDBAlias_FtpServer() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Position 17, id 26. Ecore int, so an unset port reads as 0.
	 */
	public EAttribute getDB2MFDBAlias_FtpPort() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Position 18, id 27. Ecore string.
	 */
	public EAttribute getDB2MFDBAlias_FtpUserId() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * Position 19, id 28. Ecore string; the model gives it no special type or transient flag, so
	 * it is stored like any other string.
	 */
	public EAttribute getDB2MFDBAlias_FtpEncodedPassword() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * Position 20, id 29. Ecore string.
	 */
	public EAttribute getDB2MFDBAlias_FtpDatasetQualifier() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * Position 21, id 30, the last DB2MF feature. Ecore string.
	 */
	public EAttribute getDB2MFDBAlias_JclTemplate() {
		return (EAttribute)db2MFDBAliasEClass.getEStructuralFeatures().get(21);
	}
	
	/**
	 * Returns the class with six attributes at positions 0 to 5.
	 */
	public EClass getHadoopDBAlias() {
		return hadoopDBAliasEClass;
	}

	/**
	 * Position 0, id 9. Ecore string.
	 */
	public EAttribute getHadoopDBAlias_HadoopUrl() {
		return (EAttribute)hadoopDBAliasEClass.getEStructuralFeatures().get(0);
	}


	/**
	 * Position 1, id 10. Ecore string.
	 */
	public EAttribute getHadoopDBAlias_HadoopUserId() {
		return (EAttribute)hadoopDBAliasEClass.getEStructuralFeatures().get(1);
	}


	/**
	 * Position 2, id 11. Ecore string, not marked transient, so it is serialized with the rest of
	 * the alias.
	 */
	public EAttribute getHadoopDBAlias_HadoopEncodedPassword() {
		return (EAttribute)hadoopDBAliasEClass.getEStructuralFeatures().get(2);
	}


	/**
	 * Position 3, id 12. Ecore string.
	 */
	public EAttribute getHadoopDBAlias_WorkstationPathForTemporaryFiles() {
		return (EAttribute)hadoopDBAliasEClass.getEStructuralFeatures().get(3);
	}


	/**
	 * Position 4, id 13. Unlike the int-typed commit frequencies of the other classes, it is an
	 * Ecore long with default literal "10000", so an unset value reads as 10000L.
	 */
	public EAttribute getHadoopDBAlias_CommitFrequency() {
		return (EAttribute)hadoopDBAliasEClass.getEStructuralFeatures().get(4);
	}


	/**
	 * Position 5, id 14, the last Hadoop feature. Ecore string.
	 */
	public EAttribute getHadoopDBAlias_AdditionalParameters() {
		return (EAttribute)hadoopDBAliasEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the class with 14 attributes. Here performLoad precedes loadType, the reverse of
	 * DB2CS, so equal names do not share positions across classes.
	 */
	public EClass getInformixDBAlias() {
		return informixDBAliasEClass;
	}

	/**
	 * Position 0, id 9. YesNoChoice.
	 */
	public EAttribute getInformixDBAlias_PerformLoad() {
		return (EAttribute)informixDBAliasEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1, id 10. LoadType enum, NULL if unset.
	 */
	public EAttribute getInformixDBAlias_LoadType() {
		return (EAttribute)informixDBAliasEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2, id 11. YesNoChoice.
	 */
	public EAttribute getInformixDBAlias_DeleteFilesIfSuccessful() {
		return (EAttribute)informixDBAliasEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3, id 12. YesNoChoice.
	 */
	public EAttribute getInformixDBAlias_DeleteFilesIfFailure() {
		return (EAttribute)informixDBAliasEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4, id 13. YesNoChoice.
	 */
	public EAttribute getInformixDBAlias_LoadWhenSourceIsEmpty() {
		return (EAttribute)informixDBAliasEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Position 5, id 14. YesNoChoice.
	 */
	public EAttribute getInformixDBAlias_UseNamedPipe() {
		return (EAttribute)informixDBAliasEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Position 6, id 15. Ecore int.
	 */
	public EAttribute getInformixDBAlias_CommitFrequency() {
		return (EAttribute)informixDBAliasEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Position 7, id 16. Ecore int.
	 */
	public EAttribute getInformixDBAlias_DiscardRowLimit() {
		return (EAttribute)informixDBAliasEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Position 8, id 17. YesNoChoice.
	 */
	public EAttribute getInformixDBAlias_CreateExceptionTables() {
		return (EAttribute)informixDBAliasEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Position 9, id 18. YesNoChoice.
	 */
	public EAttribute getInformixDBAlias_DeleteRowsFromExistingExceptionTables() {
		return (EAttribute)informixDBAliasEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Position 10, id 19. Ecore string.
	 */
	public EAttribute getInformixDBAlias_WorkstationPathForTemporaryFiles() {
		return (EAttribute)informixDBAliasEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Position 11, id 20. Ecore string.
	 */
	public EAttribute getInformixDBAlias_AdditionalParameters() {
		return (EAttribute)informixDBAliasEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Position 12, id 21. Typed by AlwaysNeverPromptChoice from the distributed package, not
	 * YesNoChoice.
	 */
	public EAttribute getInformixDBAlias_DisableTriggers() {
		return (EAttribute)informixDBAliasEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Position 13, id 22, the last Informix feature. AlwaysNeverPromptChoice.
	 */
	public EAttribute getInformixDBAlias_DisableConstraints() {
		return (EAttribute)informixDBAliasEClass.getEStructuralFeatures().get(13);
	}
	
	/**
	 * Returns the class with 12 attributes at positions 0 to 11.
	 */
	public EClass getNetezzaDBAlias() {
		return netezzaDBAliasEClass;
	}

	/**
	 * Position 0, id 9. YesNoChoice.
	 */
	public EAttribute getNetezzaDBAlias_PerformLoad() {
		return (EAttribute)netezzaDBAliasEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1, id 10. LoadType enum.
	 */
	public EAttribute getNetezzaDBAlias_LoadType() {
		return (EAttribute)netezzaDBAliasEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2, id 11. YesNoChoice.
	 */
	public EAttribute getNetezzaDBAlias_DeleteFilesIfSuccessful() {
		return (EAttribute)netezzaDBAliasEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3, id 12. YesNoChoice.
	 */
	public EAttribute getNetezzaDBAlias_DeleteFilesIfFailure() {
		return (EAttribute)netezzaDBAliasEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4, id 13. YesNoChoice.
	 */
	public EAttribute getNetezzaDBAlias_LoadWhenSourceIsEmpty() {
		return (EAttribute)netezzaDBAliasEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Position 5, id 14. YesNoChoice. Because it sits here, useNamedPipe moves to position 6, one
	 * later than in Informix.
	 */
	public EAttribute getNetezzaDBAlias_EnableDelimiterPreScan() {
		return (EAttribute)netezzaDBAliasEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Position 6, id 15. YesNoChoice.
	 */
	public EAttribute getNetezzaDBAlias_UseNamedPipe() {
		return (EAttribute)netezzaDBAliasEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Position 7, id 16. Ecore int, 0 when unset.
	 */
	public EAttribute getNetezzaDBAlias_MaxErrors() {
		return (EAttribute)netezzaDBAliasEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Position 8, id 17. Ecore string.
	 */
	public EAttribute getNetezzaDBAlias_WorkstationPathForTemporaryFiles() {
		return (EAttribute)netezzaDBAliasEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Position 9, id 18. FileType enum.
	 */
	public EAttribute getNetezzaDBAlias_FileType() {
		return (EAttribute)netezzaDBAliasEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Position 10, id 19. Ecore string.
	 */
	public EAttribute getNetezzaDBAlias_Delimiter() {
		return (EAttribute)netezzaDBAliasEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Position 11, id 20, the last Netezza feature. Ecore string.
	 */
	public EAttribute getNetezzaDBAlias_AdditionalParameters() {
		return (EAttribute)netezzaDBAliasEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the class with 21 attributes at positions 0 to 20.
	 */
	public EClass getOracleDBAlias() {
		return oracleDBAliasEClass;
	}

	/**
	 * Position 0, id 9. LoadType enum.
	 */
	public EAttribute getOracleDBAlias_LoadType() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1, id 10. YesNoChoice.
	 */
	public EAttribute getOracleDBAlias_PerformLoad() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2, id 11. YesNoChoice.
	 */
	public EAttribute getOracleDBAlias_DeleteFilesIfSuccessful() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3, id 12. YesNoChoice.
	 */
	public EAttribute getOracleDBAlias_DeleteFilesIfFailure() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4, id 13. YesNoChoice.
	 */
	public EAttribute getOracleDBAlias_LoadWhenSourceIsEmpty() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Position 5, id 14. YesNoChoice.
	 */
	public EAttribute getOracleDBAlias_UseNamedPipe() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Position 6, id 15. YesNoChoice.
	 */
	public EAttribute getOracleDBAlias_CompressedFiles() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Position 7, id 16. YesNoChoice.
	 */
	public EAttribute getOracleDBAlias_InlineLOBs() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Position 8, id 17. YesNoChoice.
	 */
	public EAttribute getOracleDBAlias_UseDiscardFile() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Position 9, id 18. YesNoChoice.
	 */
	public EAttribute getOracleDBAlias_UseDirectPath() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Position 10, id 19. YesNoChoice.
	 */
	public EAttribute getOracleDBAlias_UseParallelLoads() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Position 11, id 20. YesNoChoice.
	 */
	public EAttribute getOracleDBAlias_UseUnrecoverableLoads() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Position 12, id 21. YesNoChoice.
	 */
	public EAttribute getOracleDBAlias_CreateExceptionTables() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Position 13, id 22. Ecore int.
	 */
	public EAttribute getOracleDBAlias_DiscardRowLimit() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Position 14, id 23. Ecore string.
	 */
	public EAttribute getOracleDBAlias_WorkstationPathForTemporaryFiles() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Position 15, id 24. Ecore string.
	 */
	public EAttribute getOracleDBAlias_ServerPathForTemporaryFiles() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Position 16, id 25. Ecore string.
	 */
	public EAttribute getOracleDBAlias_AdditionalParameters() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Position 17, id 26. AlwaysNeverPromptChoice from the distributed package.
	 */
	public EAttribute getOracleDBAlias_DisableTriggers() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Position 18, id 27. AlwaysNeverPromptChoice.
	 */
	public EAttribute getOracleDBAlias_DisableConstraints() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * Position 19, id 28. Ecore int; here it follows the trigger and constraint options, where
	 * Informix places it at position 6.
	 */
	public EAttribute getOracleDBAlias_CommitFrequency() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * Position 20, id 29, the last Oracle feature. Ecore string.
	 */
	public EAttribute getOracleDBAlias_Delimiter() {
		return (EAttribute)oracleDBAliasEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * Returns the class with 14 attributes at positions 0 to 13.
	 */
	public EClass getSQLServerDBAlias() {
		return sqlServerDBAliasEClass;
	}

	/**
	 * Position 0, id 9. YesNoChoice.
	 */
	public EAttribute getSQLServerDBAlias_PerformLoad() {
		return (EAttribute)sqlServerDBAliasEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1, id 10. LoadType enum.
	 */
	public EAttribute getSQLServerDBAlias_LoadType() {
		return (EAttribute)sqlServerDBAliasEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2, id 11. YesNoChoice.
	 */
	public EAttribute getSQLServerDBAlias_DeleteFilesIfSuccessful() {
		return (EAttribute)sqlServerDBAliasEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3, id 12. YesNoChoice.
	 */
	public EAttribute getSQLServerDBAlias_DeleteFilesIfFailure() {
		return (EAttribute)sqlServerDBAliasEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4, id 13. YesNoChoice.
	 */
	public EAttribute getSQLServerDBAlias_LoadWhenSourceIsEmpty() {
		return (EAttribute)sqlServerDBAliasEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Position 5, id 14. YesNoChoice.
	 */
	public EAttribute getSQLServerDBAlias_UseNamedPipe() {
		return (EAttribute)sqlServerDBAliasEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Position 6, id 15. YesNoChoice.
	 */
	public EAttribute getSQLServerDBAlias_UseDiscardFile() {
		return (EAttribute)sqlServerDBAliasEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Position 7, id 16. Ecore int.
	 */
	public EAttribute getSQLServerDBAlias_DiscardRowLimit() {
		return (EAttribute)sqlServerDBAliasEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Position 8, id 17. Ecore string.
	 */
	public EAttribute getSQLServerDBAlias_WorkstationPathForTemporaryFiles() {
		return (EAttribute)sqlServerDBAliasEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Position 9, id 18. Ecore string.
	 */
	public EAttribute getSQLServerDBAlias_ServerPathForTemporaryFiles() {
		return (EAttribute)sqlServerDBAliasEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Position 10, id 19. Ecore string.
	 */
	public EAttribute getSQLServerDBAlias_AdditionalParameters() {
		return (EAttribute)sqlServerDBAliasEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Position 11, id 20. AlwaysNeverPromptChoice.
	 */
	public EAttribute getSQLServerDBAlias_DisableTriggers() {
		return (EAttribute)sqlServerDBAliasEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Position 12, id 21. AlwaysNeverPromptChoice.
	 */
	public EAttribute getSQLServerDBAlias_DisableConstraints() {
		return (EAttribute)sqlServerDBAliasEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Position 13, id 22, the last SQL Server feature. YesNoChoice.
	 */
	public EAttribute getSQLServerDBAlias_UseNTAuthentication() {
		return (EAttribute)sqlServerDBAliasEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the class whose first 13 features are attributes and whose 14th is a containment
	 * reference.
	 */
	public EClass getSybaseDBAlias() {
		return sybaseDBAliasEClass;
	}

	/**
	 * Position 0, id 9. YesNoChoice.
	 */
	public EAttribute getSybaseDBAlias_PerformLoad() {
		return (EAttribute)sybaseDBAliasEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1, id 10. LoadType enum.
	 */
	public EAttribute getSybaseDBAlias_LoadType() {
		return (EAttribute)sybaseDBAliasEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2, id 11. YesNoChoice.
	 */
	public EAttribute getSybaseDBAlias_DeleteFilesIfSuccessful() {
		return (EAttribute)sybaseDBAliasEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3, id 12. YesNoChoice.
	 */
	public EAttribute getSybaseDBAlias_DeleteFilesIfFailure() {
		return (EAttribute)sybaseDBAliasEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4, id 13. YesNoChoice.
	 */
	public EAttribute getSybaseDBAlias_LoadWhenSourceIsEmpty() {
		return (EAttribute)sybaseDBAliasEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Position 5, id 14. YesNoChoice.
	 */
	public EAttribute getSybaseDBAlias_UseNamedPipe() {
		return (EAttribute)sybaseDBAliasEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Position 6, id 15. YesNoChoice.
	 */
	public EAttribute getSybaseDBAlias_UseDiscardFile() {
		return (EAttribute)sybaseDBAliasEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Position 7, id 16. Ecore int.
	 */
	public EAttribute getSybaseDBAlias_DiscardRowLimit() {
		return (EAttribute)sybaseDBAliasEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Position 8, id 17. Ecore string.
	 */
	public EAttribute getSybaseDBAlias_WorkstationPathForTemporaryFiles() {
		return (EAttribute)sybaseDBAliasEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Position 9, id 18. Ecore string.
	 */
	public EAttribute getSybaseDBAlias_ServerPathForTemporaryFiles() {
		return (EAttribute)sybaseDBAliasEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Position 10, id 19. Ecore string.
	 */
	public EAttribute getSybaseDBAlias_AdditionalParameters() {
		return (EAttribute)sybaseDBAliasEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Position 11, id 20. AlwaysNeverPromptChoice.
	 */
	public EAttribute getSybaseDBAlias_DisableTriggers() {
		return (EAttribute)sybaseDBAliasEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Position 12, id 21. AlwaysNeverPromptChoice.
	 */
	public EAttribute getSybaseDBAlias_DisableConstraints() {
		return (EAttribute)sybaseDBAliasEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Position 13 is the reference created by createEReference with id 22, which is why this
	 * getter casts to EReference. Reordering the create calls would make the cast fail.
	 */
	public EReference getSybaseDBAlias_PartitionMappings() {
		return (EReference)sybaseDBAliasEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the element class of the partitionMappings list, which has just two string
	 * attributes.
	 */
	public EClass getSybaseDBAliasPartitionMapping() {
		return sybaseDBAliasPartitionMappingEClass;
	}

	/**
	 * Position 0, id 9. Ecore string.
	 */
	public EAttribute getSybaseDBAliasPartitionMapping_TableName() {
		return (EAttribute)sybaseDBAliasPartitionMappingEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1, id 10. Ecore string.
	 */
	public EAttribute getSybaseDBAliasPartitionMapping_PartitionName() {
		return (EAttribute)sybaseDBAliasPartitionMappingEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the class with 19 attributes at positions 0 to 18.
	 */
	public EClass getTeradataDBAlias() {
		return teradataDBAliasEClass;
	}

	/**
	 * Position 0, id 9. LoadType enum.
	 */
	public EAttribute getTeradataDBAlias_LoadType() {
		return (EAttribute)teradataDBAliasEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1, id 10. LoadUtilityForTeradata enum: NULL, MULTILOAD, FASTLOAD.
	 */
	public EAttribute getTeradataDBAlias_LoadUtility() {
		return (EAttribute)teradataDBAliasEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2, id 11. YesNoChoice. Because loadUtility comes before it, the shared options here
	 * sit one position later than in Oracle.
	 */
	public EAttribute getTeradataDBAlias_PerformLoad() {
		return (EAttribute)teradataDBAliasEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 3, id 12. YesNoChoice.
	 */
	public EAttribute getTeradataDBAlias_DeleteFilesIfSuccessful() {
		return (EAttribute)teradataDBAliasEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 4, id 13. YesNoChoice.
	 */
	public EAttribute getTeradataDBAlias_DeleteFilesIfFailure() {
		return (EAttribute)teradataDBAliasEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Position 5, id 14. YesNoChoice.
	 */
	public EAttribute getTeradataDBAlias_LoadWhenSourceIsEmpty() {
		return (EAttribute)teradataDBAliasEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Position 6, id 15. YesNoChoice.
	 */
	public EAttribute getTeradataDBAlias_UseNamedPipe() {
		return (EAttribute)teradataDBAliasEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Position 7, id 16. YesNoChoice.
	 */
	public EAttribute getTeradataDBAlias_UseInLineLobs() {
		return (EAttribute)teradataDBAliasEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Position 8, id 17. YesNoChoice.
	 */
	public EAttribute getTeradataDBAlias_ScanLobsForDelimiters() {
		return (EAttribute)teradataDBAliasEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Position 9, id 18. YesNoChoice.
	 */
	public EAttribute getTeradataDBAlias_CreateExceptionTables() {
		return (EAttribute)teradataDBAliasEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Position 10, id 19. YesNoChoice.
	 */
	public EAttribute getTeradataDBAlias_IgnoreDuplicateRows() {
		return (EAttribute)teradataDBAliasEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Position 11, id 20. YesNoChoice.
	 */
	public EAttribute getTeradataDBAlias_IgnoreMissingRows() {
		return (EAttribute)teradataDBAliasEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Position 12, id 21. Ecore string; this class names its path for data files rather than
	 * temporary files.
	 */
	public EAttribute getTeradataDBAlias_WorkstationPathForDataFiles() {
		return (EAttribute)teradataDBAliasEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Position 13, id 22. FileType enum.
	 */
	public EAttribute getTeradataDBAlias_FileType() {
		return (EAttribute)teradataDBAliasEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Position 14, id 23. Ecore string.
	 */
	public EAttribute getTeradataDBAlias_Delimiter() {
		return (EAttribute)teradataDBAliasEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Position 15, id 24. Ecore string.
	 */
	public EAttribute getTeradataDBAlias_AdditionalParameters() {
		return (EAttribute)teradataDBAliasEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Position 16, id 25. Ecore int.
	 */
	public EAttribute getTeradataDBAlias_CheckPoint() {
		return (EAttribute)teradataDBAliasEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Position 17, id 26. Ecore int.
	 */
	public EAttribute getTeradataDBAlias_ErrorLimit() {
		return (EAttribute)teradataDBAliasEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * Position 18, id 27, the last Teradata feature. Ecore int.
	 */
	public EAttribute getTeradataDBAlias_MaximumTeradataSessions() {
		return (EAttribute)teradataDBAliasEClass.getEStructuralFeatures().get(18);
	}
	
	
	/**
	 * Enum getters return the cached EEnum objects. These are non-null after createPackageContents
	 * but hold no literals until initializePackageContents has run.
	 */
	public EEnum getCopyType() {
		return copyTypeEEnum;
	}

	public EEnum getFileType() {
		return fileTypeEEnum;
	}

	public EEnum getLoadType() {
		return loadTypeEEnum;
	}

	public EEnum getLoadTypeForMainframe() {
		return loadTypeForMainframeEEnum;
	}

	public EEnum getLoadUtilityForTeradata() {
		return loadUtilityForTeradataEEnum;
	}

	public EEnum getProcessFileAttachments() {
		return processFileAttachmentsEEnum;
	}

	public EEnum getProcessingMode() {
		return processingModeEEnum;
	}

	public EEnum getStatisticsOption() {
		return statisticsOptionEEnum;
	}

	/**
	 * The cast is valid because the constructor passed LoadFactory.eINSTANCE as this package's
	 * factory.
	 */
	public LoadFactory getLoadFactory() {
		return (LoadFactory)getEFactoryInstance();
	}

	/**
	 * Instance flag that makes createPackageContents run its body once; init calls it, and a
	 * second call would otherwise append duplicate features.
	 */
	private boolean isCreated = false;

	/**
	 * First phase: makes each classifier and its features, empty and unnamed. Classes take ids 0
	 * to 10 and enums 11 to 18, in that sequence. Features are appended per class in call order,
	 * and that order is the position each getter reads.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// The base class gets no create calls for features, so it has none of its own.
		abstractLoadDBAliasEClass = createEClass(0);

		// 33 attributes with ids 9 through 41. Id 9+i lands at position i; for example, id 27
		// becomes position 18, read by getDB2CSDBAlias_FileType.
		db2CSDBAliasEClass = createEClass(1);
		createEAttribute(db2CSDBAliasEClass, 9);
		createEAttribute(db2CSDBAliasEClass, 10);
		createEAttribute(db2CSDBAliasEClass, 11);
		createEAttribute(db2CSDBAliasEClass, 12);
		createEAttribute(db2CSDBAliasEClass, 13);
		createEAttribute(db2CSDBAliasEClass, 14);
		createEAttribute(db2CSDBAliasEClass, 15);
		createEAttribute(db2CSDBAliasEClass, 16);
		createEAttribute(db2CSDBAliasEClass, 17);
		createEAttribute(db2CSDBAliasEClass, 18);
		createEAttribute(db2CSDBAliasEClass, 19);
		createEAttribute(db2CSDBAliasEClass, 20);
		createEAttribute(db2CSDBAliasEClass, 21);
		createEAttribute(db2CSDBAliasEClass, 22);
		createEAttribute(db2CSDBAliasEClass, 23);
		createEAttribute(db2CSDBAliasEClass, 24);
		createEAttribute(db2CSDBAliasEClass, 25);
		createEAttribute(db2CSDBAliasEClass, 26);
		createEAttribute(db2CSDBAliasEClass, 27);
		createEAttribute(db2CSDBAliasEClass, 28);
		createEAttribute(db2CSDBAliasEClass, 29);
		createEAttribute(db2CSDBAliasEClass, 30);
		createEAttribute(db2CSDBAliasEClass, 31);
		createEAttribute(db2CSDBAliasEClass, 32);
		createEAttribute(db2CSDBAliasEClass, 33);
		createEAttribute(db2CSDBAliasEClass, 34);
		createEAttribute(db2CSDBAliasEClass, 35);
		createEAttribute(db2CSDBAliasEClass, 36);
		createEAttribute(db2CSDBAliasEClass, 37);
		createEAttribute(db2CSDBAliasEClass, 38);
		createEAttribute(db2CSDBAliasEClass, 39);
		createEAttribute(db2CSDBAliasEClass, 40);
		createEAttribute(db2CSDBAliasEClass, 41);

		// 22 attributes with ids 9 through 30. For example, id 18 becomes position 9, read by
		// getDB2MFDBAlias_DiscardRowLimit.
		db2MFDBAliasEClass = createEClass(2);
		createEAttribute(db2MFDBAliasEClass, 9);
		createEAttribute(db2MFDBAliasEClass, 10);
		createEAttribute(db2MFDBAliasEClass, 11);
		createEAttribute(db2MFDBAliasEClass, 12);
		createEAttribute(db2MFDBAliasEClass, 13);
		createEAttribute(db2MFDBAliasEClass, 14);
		createEAttribute(db2MFDBAliasEClass, 15);
		createEAttribute(db2MFDBAliasEClass, 16);
		createEAttribute(db2MFDBAliasEClass, 17);
		createEAttribute(db2MFDBAliasEClass, 18);
		createEAttribute(db2MFDBAliasEClass, 19);
		createEAttribute(db2MFDBAliasEClass, 20);
		createEAttribute(db2MFDBAliasEClass, 21);
		createEAttribute(db2MFDBAliasEClass, 22);
		createEAttribute(db2MFDBAliasEClass, 23);
		createEAttribute(db2MFDBAliasEClass, 24);
		createEAttribute(db2MFDBAliasEClass, 25);
		createEAttribute(db2MFDBAliasEClass, 26);
		createEAttribute(db2MFDBAliasEClass, 27);
		createEAttribute(db2MFDBAliasEClass, 28);
		createEAttribute(db2MFDBAliasEClass, 29);
		createEAttribute(db2MFDBAliasEClass, 30);
		
		// Six attributes with ids 9 through 14. Id 13 is position 4, the long commit frequency.
		hadoopDBAliasEClass = createEClass(3);
		createEAttribute(hadoopDBAliasEClass, 9);
		createEAttribute(hadoopDBAliasEClass, 10);
		createEAttribute(hadoopDBAliasEClass, 11);
		createEAttribute(hadoopDBAliasEClass, 12);
		createEAttribute(hadoopDBAliasEClass, 13);
		createEAttribute(hadoopDBAliasEClass, 14);


		// 14 attributes with ids 9 through 22. Ids 21 and 22 become positions 12 and 13, the two
		// AlwaysNeverPromptChoice options.
		informixDBAliasEClass = createEClass(4);
		createEAttribute(informixDBAliasEClass, 9);
		createEAttribute(informixDBAliasEClass, 10);
		createEAttribute(informixDBAliasEClass, 11);
		createEAttribute(informixDBAliasEClass, 12);
		createEAttribute(informixDBAliasEClass, 13);
		createEAttribute(informixDBAliasEClass, 14);
		createEAttribute(informixDBAliasEClass, 15);
		createEAttribute(informixDBAliasEClass, 16);
		createEAttribute(informixDBAliasEClass, 17);
		createEAttribute(informixDBAliasEClass, 18);
		createEAttribute(informixDBAliasEClass, 19);
		createEAttribute(informixDBAliasEClass, 20);
		createEAttribute(informixDBAliasEClass, 21);
		createEAttribute(informixDBAliasEClass, 22);

		// 12 attributes with ids 9 through 20, mapped to positions 0 to 11.
		netezzaDBAliasEClass = createEClass(5);
		createEAttribute(netezzaDBAliasEClass, 9);
		createEAttribute(netezzaDBAliasEClass, 10);
		createEAttribute(netezzaDBAliasEClass, 11);
		createEAttribute(netezzaDBAliasEClass, 12);
		createEAttribute(netezzaDBAliasEClass, 13);
		createEAttribute(netezzaDBAliasEClass, 14);
		createEAttribute(netezzaDBAliasEClass, 15);
		createEAttribute(netezzaDBAliasEClass, 16);
		createEAttribute(netezzaDBAliasEClass, 17);
		createEAttribute(netezzaDBAliasEClass, 18);
		createEAttribute(netezzaDBAliasEClass, 19);
		createEAttribute(netezzaDBAliasEClass, 20);

		// 21 attributes with ids 9 through 29. Id 29 is position 20, the delimiter.
		oracleDBAliasEClass = createEClass(6);
		createEAttribute(oracleDBAliasEClass, 9);
		createEAttribute(oracleDBAliasEClass, 10);
		createEAttribute(oracleDBAliasEClass, 11);
		createEAttribute(oracleDBAliasEClass, 12);
		createEAttribute(oracleDBAliasEClass, 13);
		createEAttribute(oracleDBAliasEClass, 14);
		createEAttribute(oracleDBAliasEClass, 15);
		createEAttribute(oracleDBAliasEClass, 16);
		createEAttribute(oracleDBAliasEClass, 17);
		createEAttribute(oracleDBAliasEClass, 18);
		createEAttribute(oracleDBAliasEClass, 19);
		createEAttribute(oracleDBAliasEClass, 20);
		createEAttribute(oracleDBAliasEClass, 21);
		createEAttribute(oracleDBAliasEClass, 22);
		createEAttribute(oracleDBAliasEClass, 23);
		createEAttribute(oracleDBAliasEClass, 24);
		createEAttribute(oracleDBAliasEClass, 25);
		createEAttribute(oracleDBAliasEClass, 26);
		createEAttribute(oracleDBAliasEClass, 27);
		createEAttribute(oracleDBAliasEClass, 28);
		createEAttribute(oracleDBAliasEClass, 29);


		// 14 attributes with ids 9 through 22, mapped to positions 0 to 13.
		sqlServerDBAliasEClass = createEClass(7);
		createEAttribute(sqlServerDBAliasEClass, 9);
		createEAttribute(sqlServerDBAliasEClass, 10);
		createEAttribute(sqlServerDBAliasEClass, 11);
		createEAttribute(sqlServerDBAliasEClass, 12);
		createEAttribute(sqlServerDBAliasEClass, 13);
		createEAttribute(sqlServerDBAliasEClass, 14);
		createEAttribute(sqlServerDBAliasEClass, 15);
		createEAttribute(sqlServerDBAliasEClass, 16);
		createEAttribute(sqlServerDBAliasEClass, 17);
		createEAttribute(sqlServerDBAliasEClass, 18);
		createEAttribute(sqlServerDBAliasEClass, 19);
		createEAttribute(sqlServerDBAliasEClass, 20);
		createEAttribute(sqlServerDBAliasEClass, 21);
		createEAttribute(sqlServerDBAliasEClass, 22);


		// 13 attributes with ids 9 through 21 are followed by the reference.
		sybaseDBAliasEClass = createEClass(8);
		createEAttribute(sybaseDBAliasEClass, 9);
		createEAttribute(sybaseDBAliasEClass, 10);
		createEAttribute(sybaseDBAliasEClass, 11);
		createEAttribute(sybaseDBAliasEClass, 12);
		createEAttribute(sybaseDBAliasEClass, 13);
		createEAttribute(sybaseDBAliasEClass, 14);
		createEAttribute(sybaseDBAliasEClass, 15);
		createEAttribute(sybaseDBAliasEClass, 16);
		createEAttribute(sybaseDBAliasEClass, 17);
		createEAttribute(sybaseDBAliasEClass, 18);
		createEAttribute(sybaseDBAliasEClass, 19);
		createEAttribute(sybaseDBAliasEClass, 20);
		createEAttribute(sybaseDBAliasEClass, 21);
		// Created last so that it is position 13, matching the EReference cast in
		// getSybaseDBAlias_PartitionMappings.
		createEReference(sybaseDBAliasEClass, 22);

		// Two attributes, ids 9 and 10, at positions 0 and 1.
		sybaseDBAliasPartitionMappingEClass = createEClass(9);
		createEAttribute(sybaseDBAliasPartitionMappingEClass, 9);
		createEAttribute(sybaseDBAliasPartitionMappingEClass, 10);

		// 19 attributes with ids 9 through 27. Id 10, position 1, is the load utility.
		teradataDBAliasEClass = createEClass(10);
		createEAttribute(teradataDBAliasEClass, 9);
		createEAttribute(teradataDBAliasEClass, 10);
		createEAttribute(teradataDBAliasEClass, 11);
		createEAttribute(teradataDBAliasEClass, 12);
		createEAttribute(teradataDBAliasEClass, 13);
		createEAttribute(teradataDBAliasEClass, 14);
		createEAttribute(teradataDBAliasEClass, 15);
		createEAttribute(teradataDBAliasEClass, 16);
		createEAttribute(teradataDBAliasEClass, 17);
		createEAttribute(teradataDBAliasEClass, 18);
		createEAttribute(teradataDBAliasEClass, 19);
		createEAttribute(teradataDBAliasEClass, 20);
		createEAttribute(teradataDBAliasEClass, 21);
		createEAttribute(teradataDBAliasEClass, 22);
		createEAttribute(teradataDBAliasEClass, 23);
		createEAttribute(teradataDBAliasEClass, 24);
		createEAttribute(teradataDBAliasEClass, 25);
		createEAttribute(teradataDBAliasEClass, 26);
		createEAttribute(teradataDBAliasEClass, 27);


		// Enum ids continue after the last class id, 10, and run from 11 to 18.
		copyTypeEEnum = createEEnum(11);
		fileTypeEEnum = createEEnum(12);
		loadTypeEEnum = createEEnum(13);
		loadTypeForMainframeEEnum = createEEnum(14);
		loadUtilityForTeradataEEnum = createEEnum(15);
		processFileAttachmentsEEnum = createEEnum(16);
		processingModeEEnum = createEEnum(17);
		statisticsOptionEEnum = createEEnum(18);
	}

	/**
	 * Instance flag that keeps the second phase from running twice, which would add supertypes and
	 * literals again.
	 */
	private boolean isInitialized = false;

	/**
	 * Second phase: sets package identity, supertypes, names, types, bounds and defaults for every
	 * feature, then the enum literals. It must run after createPackageContents of this and the
	 * referenced packages, because it reads their classifiers.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Name, prefix and namespace URI are set here rather than in the constructor's arguments
		// alone, so the package identity is complete only after this phase.
		setName("load");
		setNsPrefix("load");
		setNsURI("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load");

		// These lookups by namespace URI depend on the OIM, Ecore and distributed packages already
		// being registered, or the casts receive null and the later calls fail.
		OIMPackage theOIMPackage = (OIMPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim");
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		DistributedPackage theDistributedPackage = (DistributedPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed");

		// The base class and the partition-mapping class extend the OIM object class; the other
		// classes extend the base class, so every class here shares the OIM object's features.
		abstractLoadDBAliasEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		db2CSDBAliasEClass.getESuperTypes().add(this.getAbstractLoadDBAlias());
		db2MFDBAliasEClass.getESuperTypes().add(this.getAbstractLoadDBAlias());
		hadoopDBAliasEClass.getESuperTypes().add(this.getAbstractLoadDBAlias());
		informixDBAliasEClass.getESuperTypes().add(this.getAbstractLoadDBAlias());
		netezzaDBAliasEClass.getESuperTypes().add(this.getAbstractLoadDBAlias());
		oracleDBAliasEClass.getESuperTypes().add(this.getAbstractLoadDBAlias());
		sqlServerDBAliasEClass.getESuperTypes().add(this.getAbstractLoadDBAlias());
		sybaseDBAliasEClass.getESuperTypes().add(this.getAbstractLoadDBAlias());
		sybaseDBAliasPartitionMappingEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		teradataDBAliasEClass.getESuperTypes().add(this.getAbstractLoadDBAlias());

		// IS_ABSTRACT means the factory cannot instantiate the base class directly; each concrete
		// subclass below passes !IS_ABSTRACT.
		initEClass(abstractLoadDBAliasEClass, AbstractLoadDBAlias.class, "AbstractLoadDBAlias", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(db2CSDBAliasEClass, DB2CSDBAlias.class, "DB2CSDBAlias", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Every initEAttribute here uses bounds 0 to 1 and is changeable, not transient and not
		// unsettable. Attributes differ only in type, name and default literal. Enum-typed ones
		// with a null default take the enum's first literal, NULL.
		initEAttribute(getDB2CSDBAlias_LoadType(), this.getLoadType(), "loadType", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_PerformLoad(), theOIMPackage.getYesNoChoice(), "performLoad", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_DeleteFilesIfSuccessful(), theOIMPackage.getYesNoChoice(), "deleteFilesIfSuccessful", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_DeleteFilesIfFailure(), theOIMPackage.getYesNoChoice(), "deleteFilesIfFailure", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_LoadWhenSourceIsEmpty(), theOIMPackage.getYesNoChoice(), "loadWhenSourceIsEmpty", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_UseNamedPipe(), theOIMPackage.getYesNoChoice(), "useNamedPipe", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_UseInLineLobs(), theOIMPackage.getYesNoChoice(), "useInLineLobs", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_ScanLobsForDelimiters(), theOIMPackage.getYesNoChoice(), "scanLobsForDelimiters", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_UseMultiLoadImportWithDeleteTask(), theOIMPackage.getYesNoChoice(), "useMultiLoadImportWithDeleteTask", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_UseIdentityOverride(), theOIMPackage.getYesNoChoice(), "useIdentityOverride", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_LoadFromRemoteClient(), theOIMPackage.getYesNoChoice(), "loadFromRemoteClient", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_MarkAsNonRecoverable(), theOIMPackage.getYesNoChoice(), "markAsNonRecoverable", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_StorePrimaryKeyExceptions(), theOIMPackage.getYesNoChoice(), "storePrimaryKeyExceptions", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_StoreReferentialIntegrityExceptions(), theOIMPackage.getYesNoChoice(), "storeReferentialIntegrityExceptions", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_ExceptionTableCreatorID(), theEcorePackage.getEString(), "exceptionTableCreatorID", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_WorkstationPathForTemporaryFiles(), theEcorePackage.getEString(), "workstationPathForTemporaryFiles", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_ServerPathForTemporaryFiles(), theEcorePackage.getEString(), "serverPathForTemporaryFiles", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_ServerPathForDb2TemporaryFiles(), theEcorePackage.getEString(), "serverPathForDb2TemporaryFiles", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_FileType(), this.getFileType(), "fileType", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_Delimiter(), theEcorePackage.getEString(), "delimiter", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_AdditionalParameters(), theEcorePackage.getEString(), "additionalParameters", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_CopyType(), this.getCopyType(), "copyType", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_ImageCopyPath(), theEcorePackage.getEString(), "imageCopyPath", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_AdsmSessionCount(), theEcorePackage.getEInt(), "adsmSessionCount", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The four statistics flags are the only attributes in the file with an explicit boolean
		// default, "false".
		initEAttribute(getDB2CSDBAlias_SelectStatisticsTableAndDistribution(), theEcorePackage.getEBoolean(), "selectStatisticsTableAndDistribution", "false", 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_SelectStatisticsIndexesOnly(), theEcorePackage.getEBoolean(), "selectStatisticsIndexesOnly", "false", 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_SelectStatisticsTableAndIndexes(), theEcorePackage.getEBoolean(), "selectStatisticsTableAndIndexes", "false", 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_SelectStatisticsExtendedIndexStats(), theEcorePackage.getEBoolean(), "selectStatisticsExtendedIndexStats", "false", 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The inherited ecorePackage field supplies EInt here, while other lines read types
		// through theEcorePackage from the registry.
		initEAttribute(getDB2CSDBAlias_CommitFrequency(), ecorePackage.getEInt(), "commitFrequency", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_DiscardRowLimit(), ecorePackage.getEInt(), "discardRowLimit", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_StatisticsOption(), this.getStatisticsOption(), "statisticsOption", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_MaximumTeradataSessions(), ecorePackage.getEInt(), "maximumTeradataSessions", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2CSDBAlias_OverrideBufferSize(), ecorePackage.getEInt(), "overrideBufferSize", null, 0, 1, DB2CSDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(db2MFDBAliasEClass, DB2MFDBAlias.class, "DB2MFDBAlias", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// This class uses the mainframe load enum instead of LoadType, so the two cannot be
		// assigned to each other.
		initEAttribute(getDB2MFDBAlias_LoadType(), this.getLoadTypeForMainframe(), "loadType", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_WorkstationPathForTemporaryFiles(), theEcorePackage.getEString(), "workstationPathForTemporaryFiles", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_PerformLoggingDuringLoad(), theOIMPackage.getYesNoChoice(), "performLoggingDuringLoad", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_ResetPendingFlag(), theOIMPackage.getYesNoChoice(), "resetPendingFlag", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_EnforceReferentialIntegrityDuringLoad(), theOIMPackage.getYesNoChoice(), "enforceReferentialIntegrityDuringLoad", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_UseSingleLoadDataFile(), theOIMPackage.getYesNoChoice(), "useSingleLoadDataFile", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_RunInlineRunstats(), theOIMPackage.getYesNoChoice(), "runInlineRunstats", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_ProduceStatisticsReport(), theOIMPackage.getYesNoChoice(), "produceStatisticsReport", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_LoadWhenSourceIsEmpty(), theOIMPackage.getYesNoChoice(), "loadWhenSourceIsEmpty", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_DiscardRowLimit(), ecorePackage.getEInt(), "discardRowLimit", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_CodePage(), ecorePackage.getEInt(), "codePage", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_TransferFileToZOS(), theOIMPackage.getYesNoChoice(), "transferFileToZOS", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_SubmitJobOnZOS(), theOIMPackage.getYesNoChoice(), "submitJobOnZOS", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_ReviewGeneratedJCLOnZOS(), theOIMPackage.getYesNoChoice(), "reviewGeneratedJCLOnZOS", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_SaveGeneratedJCLOnZOS(), theOIMPackage.getYesNoChoice(), "saveGeneratedJCLOnZOS", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_UseFTPLoginFromPersonalOptions(), theOIMPackage.getYesNoChoice(), "useFTPLoginFromPersonalOptions", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_FtpServer(), theEcorePackage.getEString(), "ftpServer", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_FtpPort(), ecorePackage.getEInt(), "ftpPort", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_FtpUserId(), theEcorePackage.getEString(), "ftpUserId", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_FtpEncodedPassword(), theEcorePackage.getEString(), "ftpEncodedPassword", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_FtpDatasetQualifier(), theEcorePackage.getEString(), "ftpDatasetQualifier", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDB2MFDBAlias_JclTemplate(), theEcorePackage.getEString(), "jclTemplate", null, 0, 1, DB2MFDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		// The Hadoop class has only strings plus one long, with no YesNoChoice options.
		initEClass(hadoopDBAliasEClass, HadoopDBAlias.class, "HadoopDBAlias", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getHadoopDBAlias_HadoopUrl(), theEcorePackage.getEString(), "hadoopUrl", null, 0, 1, HadoopDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHadoopDBAlias_HadoopUserId(), theEcorePackage.getEString(), "hadoopUserId", null, 0, 1, HadoopDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHadoopDBAlias_HadoopEncodedPassword(), theEcorePackage.getEString(), "hadoopEncodedPassword", null, 0, 1, HadoopDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHadoopDBAlias_WorkstationPathForTemporaryFiles(), theEcorePackage.getEString(), "workstationPathForTemporaryFiles", null, 0, 1, HadoopDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The literal "10000" is converted to the long default, so new Hadoop aliases start with a
		// commit frequency of 10000.
		initEAttribute(getHadoopDBAlias_CommitFrequency(), ecorePackage.getELong(), "commitFrequency", "10000", 0, 1, HadoopDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHadoopDBAlias_AdditionalParameters(), theEcorePackage.getEString(), "additionalParameters", null, 0, 1, HadoopDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		
		initEClass(informixDBAliasEClass, InformixDBAlias.class, "InformixDBAlias", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInformixDBAlias_PerformLoad(), theOIMPackage.getYesNoChoice(), "performLoad", null, 0, 1, InformixDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixDBAlias_LoadType(), this.getLoadType(), "loadType", null, 0, 1, InformixDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixDBAlias_DeleteFilesIfSuccessful(), theOIMPackage.getYesNoChoice(), "deleteFilesIfSuccessful", null, 0, 1, InformixDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixDBAlias_DeleteFilesIfFailure(), theOIMPackage.getYesNoChoice(), "deleteFilesIfFailure", null, 0, 1, InformixDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixDBAlias_LoadWhenSourceIsEmpty(), theOIMPackage.getYesNoChoice(), "loadWhenSourceIsEmpty", null, 0, 1, InformixDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixDBAlias_UseNamedPipe(), theOIMPackage.getYesNoChoice(), "useNamedPipe", null, 0, 1, InformixDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixDBAlias_CommitFrequency(), ecorePackage.getEInt(), "commitFrequency", null, 0, 1, InformixDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixDBAlias_DiscardRowLimit(), ecorePackage.getEInt(), "discardRowLimit", null, 0, 1, InformixDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixDBAlias_CreateExceptionTables(), theOIMPackage.getYesNoChoice(), "createExceptionTables", null, 0, 1, InformixDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixDBAlias_DeleteRowsFromExistingExceptionTables(), theOIMPackage.getYesNoChoice(), "deleteRowsFromExistingExceptionTables", null, 0, 1, InformixDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixDBAlias_WorkstationPathForTemporaryFiles(), theEcorePackage.getEString(), "workstationPathForTemporaryFiles", null, 0, 1, InformixDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixDBAlias_AdditionalParameters(), theEcorePackage.getEString(), "additionalParameters", null, 0, 1, InformixDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Trigger and constraint options take three-valued choices from the distributed package
		// rather than yes or no.
		initEAttribute(getInformixDBAlias_DisableTriggers(), theDistributedPackage.getAlwaysNeverPromptChoice(), "disableTriggers", null, 0, 1, InformixDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInformixDBAlias_DisableConstraints(), theDistributedPackage.getAlwaysNeverPromptChoice(), "disableConstraints", null, 0, 1, InformixDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The Netezza class reuses FileType and LoadType from this package and YesNoChoice from
		// OIM.
		initEClass(netezzaDBAliasEClass, NetezzaDBAlias.class, "NetezzaDBAlias", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNetezzaDBAlias_PerformLoad(), theOIMPackage.getYesNoChoice(), "performLoad", null, 0, 1, NetezzaDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetezzaDBAlias_LoadType(), this.getLoadType(), "loadType", null, 0, 1, NetezzaDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetezzaDBAlias_DeleteFilesIfSuccessful(), theOIMPackage.getYesNoChoice(), "deleteFilesIfSuccessful", null, 0, 1, NetezzaDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetezzaDBAlias_DeleteFilesIfFailure(), theOIMPackage.getYesNoChoice(), "deleteFilesIfFailure", null, 0, 1, NetezzaDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetezzaDBAlias_LoadWhenSourceIsEmpty(), theOIMPackage.getYesNoChoice(), "loadWhenSourceIsEmpty", null, 0, 1, NetezzaDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetezzaDBAlias_EnableDelimiterPreScan(), theOIMPackage.getYesNoChoice(), "enableDelimiterPreScan", null, 0, 1, NetezzaDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetezzaDBAlias_UseNamedPipe(), theOIMPackage.getYesNoChoice(), "useNamedPipe", null, 0, 1, NetezzaDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetezzaDBAlias_MaxErrors(), ecorePackage.getEInt(), "maxErrors", null, 0, 1, NetezzaDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetezzaDBAlias_WorkstationPathForTemporaryFiles(), theEcorePackage.getEString(), "workstationPathForTemporaryFiles", null, 0, 1, NetezzaDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetezzaDBAlias_FileType(), this.getFileType(), "fileType", null, 0, 1, NetezzaDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetezzaDBAlias_Delimiter(), theEcorePackage.getEString(), "delimiter", null, 0, 1, NetezzaDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetezzaDBAlias_AdditionalParameters(), theEcorePackage.getEString(), "additionalParameters", null, 0, 1, NetezzaDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The Oracle class has the most YesNoChoice options of the distributed aliases, thirteen.
		initEClass(oracleDBAliasEClass, OracleDBAlias.class, "OracleDBAlias", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getOracleDBAlias_LoadType(), this.getLoadType(), "loadType", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleDBAlias_PerformLoad(), theOIMPackage.getYesNoChoice(), "performLoad", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleDBAlias_DeleteFilesIfSuccessful(), theOIMPackage.getYesNoChoice(), "deleteFilesIfSuccessful", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleDBAlias_DeleteFilesIfFailure(), theOIMPackage.getYesNoChoice(), "deleteFilesIfFailure", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleDBAlias_LoadWhenSourceIsEmpty(), theOIMPackage.getYesNoChoice(), "loadWhenSourceIsEmpty", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleDBAlias_UseNamedPipe(), theOIMPackage.getYesNoChoice(), "useNamedPipe", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleDBAlias_CompressedFiles(), theOIMPackage.getYesNoChoice(), "compressedFiles", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleDBAlias_InlineLOBs(), theOIMPackage.getYesNoChoice(), "inlineLOBs", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleDBAlias_UseDiscardFile(), theOIMPackage.getYesNoChoice(), "useDiscardFile", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleDBAlias_UseDirectPath(), theOIMPackage.getYesNoChoice(), "useDirectPath", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleDBAlias_UseParallelLoads(), theOIMPackage.getYesNoChoice(), "useParallelLoads", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleDBAlias_UseUnrecoverableLoads(), theOIMPackage.getYesNoChoice(), "useUnrecoverableLoads", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleDBAlias_CreateExceptionTables(), theOIMPackage.getYesNoChoice(), "createExceptionTables", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleDBAlias_DiscardRowLimit(), ecorePackage.getEInt(), "discardRowLimit", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleDBAlias_WorkstationPathForTemporaryFiles(), theEcorePackage.getEString(), "workstationPathForTemporaryFiles", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleDBAlias_ServerPathForTemporaryFiles(), theEcorePackage.getEString(), "serverPathForTemporaryFiles", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleDBAlias_AdditionalParameters(), theEcorePackage.getEString(), "additionalParameters", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleDBAlias_DisableTriggers(), theDistributedPackage.getAlwaysNeverPromptChoice(), "disableTriggers", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleDBAlias_DisableConstraints(), theDistributedPackage.getAlwaysNeverPromptChoice(), "disableConstraints", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleDBAlias_CommitFrequency(), ecorePackage.getEInt(), "commitFrequency", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getOracleDBAlias_Delimiter(), theEcorePackage.getEString(), "delimiter", null, 0, 1, OracleDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The SQL Server class matches the Sybase layout up to position 12 and adds one
		// YesNoChoice at position 13.
		initEClass(sqlServerDBAliasEClass, SQLServerDBAlias.class, "SQLServerDBAlias", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSQLServerDBAlias_PerformLoad(), theOIMPackage.getYesNoChoice(), "performLoad", null, 0, 1, SQLServerDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLServerDBAlias_LoadType(), this.getLoadType(), "loadType", null, 0, 1, SQLServerDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLServerDBAlias_DeleteFilesIfSuccessful(), theOIMPackage.getYesNoChoice(), "deleteFilesIfSuccessful", null, 0, 1, SQLServerDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLServerDBAlias_DeleteFilesIfFailure(), theOIMPackage.getYesNoChoice(), "deleteFilesIfFailure", null, 0, 1, SQLServerDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLServerDBAlias_LoadWhenSourceIsEmpty(), theOIMPackage.getYesNoChoice(), "loadWhenSourceIsEmpty", null, 0, 1, SQLServerDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLServerDBAlias_UseNamedPipe(), theOIMPackage.getYesNoChoice(), "useNamedPipe", null, 0, 1, SQLServerDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLServerDBAlias_UseDiscardFile(), theOIMPackage.getYesNoChoice(), "useDiscardFile", null, 0, 1, SQLServerDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLServerDBAlias_DiscardRowLimit(), ecorePackage.getEInt(), "discardRowLimit", null, 0, 1, SQLServerDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLServerDBAlias_WorkstationPathForTemporaryFiles(), theEcorePackage.getEString(), "workstationPathForTemporaryFiles", null, 0, 1, SQLServerDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLServerDBAlias_ServerPathForTemporaryFiles(), theEcorePackage.getEString(), "serverPathForTemporaryFiles", null, 0, 1, SQLServerDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLServerDBAlias_AdditionalParameters(), theEcorePackage.getEString(), "additionalParameters", null, 0, 1, SQLServerDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLServerDBAlias_DisableTriggers(), theDistributedPackage.getAlwaysNeverPromptChoice(), "disableTriggers", null, 0, 1, SQLServerDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLServerDBAlias_DisableConstraints(), theDistributedPackage.getAlwaysNeverPromptChoice(), "disableConstraints", null, 0, 1, SQLServerDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSQLServerDBAlias_UseNTAuthentication(), theOIMPackage.getYesNoChoice(), "useNTAuthentication", null, 0, 1, SQLServerDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Same attribute layout as the SQL Server class for positions 0 to 12.
		initEClass(sybaseDBAliasEClass, SybaseDBAlias.class, "SybaseDBAlias", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSybaseDBAlias_PerformLoad(), theOIMPackage.getYesNoChoice(), "performLoad", null, 0, 1, SybaseDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSybaseDBAlias_LoadType(), this.getLoadType(), "loadType", null, 0, 1, SybaseDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSybaseDBAlias_DeleteFilesIfSuccessful(), theOIMPackage.getYesNoChoice(), "deleteFilesIfSuccessful", null, 0, 1, SybaseDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSybaseDBAlias_DeleteFilesIfFailure(), theOIMPackage.getYesNoChoice(), "deleteFilesIfFailure", null, 0, 1, SybaseDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSybaseDBAlias_LoadWhenSourceIsEmpty(), theOIMPackage.getYesNoChoice(), "loadWhenSourceIsEmpty", null, 0, 1, SybaseDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSybaseDBAlias_UseNamedPipe(), theOIMPackage.getYesNoChoice(), "useNamedPipe", null, 0, 1, SybaseDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSybaseDBAlias_UseDiscardFile(), theOIMPackage.getYesNoChoice(), "useDiscardFile", null, 0, 1, SybaseDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSybaseDBAlias_DiscardRowLimit(), ecorePackage.getEInt(), "discardRowLimit", null, 0, 1, SybaseDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSybaseDBAlias_WorkstationPathForTemporaryFiles(), theEcorePackage.getEString(), "workstationPathForTemporaryFiles", null, 0, 1, SybaseDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSybaseDBAlias_ServerPathForTemporaryFiles(), theEcorePackage.getEString(), "serverPathForTemporaryFiles", null, 0, 1, SybaseDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSybaseDBAlias_AdditionalParameters(), theEcorePackage.getEString(), "additionalParameters", null, 0, 1, SybaseDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSybaseDBAlias_DisableTriggers(), theDistributedPackage.getAlwaysNeverPromptChoice(), "disableTriggers", null, 0, 1, SybaseDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSybaseDBAlias_DisableConstraints(), theDistributedPackage.getAlwaysNeverPromptChoice(), "disableConstraints", null, 0, 1, SybaseDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A containment list with lower bound 0 and upper bound -1 (unbounded) and no opposite
		// end. Mappings are owned by the alias, and proxies are not resolved.
		initEReference(getSybaseDBAlias_PartitionMappings(), this.getSybaseDBAliasPartitionMapping(), null, "partitionMappings", null, 0, -1, SybaseDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The partition-mapping class is concrete, so the factory can create list items.
		initEClass(sybaseDBAliasPartitionMappingEClass, SybaseDBAliasPartitionMapping.class, "SybaseDBAliasPartitionMapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSybaseDBAliasPartitionMapping_TableName(), theEcorePackage.getEString(), "tableName", null, 0, 1, SybaseDBAliasPartitionMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSybaseDBAliasPartitionMapping_PartitionName(), theEcorePackage.getEString(), "partitionName", null, 0, 1, SybaseDBAliasPartitionMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The Teradata class adds the utility choice and checkpoint and error-limit integers to
		// the shared load options.
		initEClass(teradataDBAliasEClass, TeradataDBAlias.class, "TeradataDBAlias", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTeradataDBAlias_LoadType(), this.getLoadType(), "loadType", null, 0, 1, TeradataDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTeradataDBAlias_LoadUtility(), this.getLoadUtilityForTeradata(), "loadUtility", null, 0, 1, TeradataDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTeradataDBAlias_PerformLoad(), theOIMPackage.getYesNoChoice(), "performLoad", null, 0, 1, TeradataDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTeradataDBAlias_DeleteFilesIfSuccessful(), theOIMPackage.getYesNoChoice(), "deleteFilesIfSuccessful", null, 0, 1, TeradataDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTeradataDBAlias_DeleteFilesIfFailure(), theOIMPackage.getYesNoChoice(), "deleteFilesIfFailure", null, 0, 1, TeradataDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTeradataDBAlias_LoadWhenSourceIsEmpty(), theOIMPackage.getYesNoChoice(), "loadWhenSourceIsEmpty", null, 0, 1, TeradataDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTeradataDBAlias_UseNamedPipe(), theOIMPackage.getYesNoChoice(), "useNamedPipe", null, 0, 1, TeradataDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTeradataDBAlias_UseInLineLobs(), theOIMPackage.getYesNoChoice(), "useInLineLobs", null, 0, 1, TeradataDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTeradataDBAlias_ScanLobsForDelimiters(), theOIMPackage.getYesNoChoice(), "scanLobsForDelimiters", null, 0, 1, TeradataDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTeradataDBAlias_CreateExceptionTables(), theOIMPackage.getYesNoChoice(), "createExceptionTables", null, 0, 1, TeradataDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTeradataDBAlias_IgnoreDuplicateRows(), theOIMPackage.getYesNoChoice(), "ignoreDuplicateRows", null, 0, 1, TeradataDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTeradataDBAlias_IgnoreMissingRows(), theOIMPackage.getYesNoChoice(), "ignoreMissingRows", null, 0, 1, TeradataDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTeradataDBAlias_WorkstationPathForDataFiles(), theEcorePackage.getEString(), "workstationPathForDataFiles", null, 0, 1, TeradataDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTeradataDBAlias_FileType(), this.getFileType(), "fileType", null, 0, 1, TeradataDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTeradataDBAlias_Delimiter(), theEcorePackage.getEString(), "delimiter", null, 0, 1, TeradataDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTeradataDBAlias_AdditionalParameters(), theEcorePackage.getEString(), "additionalParameters", null, 0, 1, TeradataDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTeradataDBAlias_CheckPoint(), ecorePackage.getEInt(), "checkPoint", null, 0, 1, TeradataDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTeradataDBAlias_ErrorLimit(), ecorePackage.getEInt(), "errorLimit", null, 0, 1, TeradataDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTeradataDBAlias_MaximumTeradataSessions(), ecorePackage.getEInt(), "maximumTeradataSessions", null, 0, 1, TeradataDBAlias.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Literals are added in order, and NULL is first in every enum, so it is the default for
		// enum attributes declared with no default literal.
		initEEnum(copyTypeEEnum, CopyType.class, "CopyType");
		addEEnumLiteral(copyTypeEEnum, CopyType.NULL);
		addEEnumLiteral(copyTypeEEnum, CopyType.IMAGE);
		addEEnumLiteral(copyTypeEEnum, CopyType.ADSM);
		addEEnumLiteral(copyTypeEEnum, CopyType.NOCOPY);

		// Eight literals, three of them specific to Teradata. DB2CS, Netezza and Teradata all
		// share this one enum.
		initEEnum(fileTypeEEnum, FileType.class, "FileType");
		addEEnumLiteral(fileTypeEEnum, FileType.NULL);
		addEEnumLiteral(fileTypeEEnum, FileType.IXF);
		addEEnumLiteral(fileTypeEEnum, FileType.ASCII);
		addEEnumLiteral(fileTypeEEnum, FileType.DELIMITED);
		addEEnumLiteral(fileTypeEEnum, FileType.ISERIES_IXF);
		addEEnumLiteral(fileTypeEEnum, FileType.TERADATA_ASCII);
		addEEnumLiteral(fileTypeEEnum, FileType.TERADATA_DELIMITED);
		addEEnumLiteral(fileTypeEEnum, FileType.TERADATA_BINARY);

		// LoadType is shared by every alias class except DB2MF and Hadoop.
		initEEnum(loadTypeEEnum, LoadType.class, "LoadType");
		addEEnumLiteral(loadTypeEEnum, LoadType.NULL);
		addEEnumLiteral(loadTypeEEnum, LoadType.INSERT);
		addEEnumLiteral(loadTypeEEnum, LoadType.REPLACE);
		addEEnumLiteral(loadTypeEEnum, LoadType.APPEND);
		addEEnumLiteral(loadTypeEEnum, LoadType.TRUNCATE);
		addEEnumLiteral(loadTypeEEnum, LoadType.DELETE);

		// Three literals, NULL first.
		initEEnum(loadTypeForMainframeEEnum, LoadTypeForMainframe.class, "LoadTypeForMainframe");
		addEEnumLiteral(loadTypeForMainframeEEnum, LoadTypeForMainframe.NULL);
		addEEnumLiteral(loadTypeForMainframeEEnum, LoadTypeForMainframe.RESUME);
		addEEnumLiteral(loadTypeForMainframeEEnum, LoadTypeForMainframe.REPLACEENTIRETABLESPACE);

		// Used only by the Teradata class's loadUtility attribute.
		initEEnum(loadUtilityForTeradataEEnum, LoadUtilityForTeradata.class, "LoadUtilityForTeradata");
		addEEnumLiteral(loadUtilityForTeradataEEnum, LoadUtilityForTeradata.NULL);
		addEEnumLiteral(loadUtilityForTeradataEEnum, LoadUtilityForTeradata.MULTILOAD);
		addEEnumLiteral(loadUtilityForTeradataEEnum, LoadUtilityForTeradata.FASTLOAD);

		// This enum and ProcessingMode are built and registered with their literals, although no
		// attribute in this package is typed by either.
		initEEnum(processFileAttachmentsEEnum, ProcessFileAttachments.class, "ProcessFileAttachments");
		addEEnumLiteral(processFileAttachmentsEEnum, ProcessFileAttachments.NULL);
		addEEnumLiteral(processFileAttachmentsEEnum, ProcessFileAttachments.FAILPROCESS);
		addEEnumLiteral(processFileAttachmentsEEnum, ProcessFileAttachments.PROCESSCOLUMNS);

		initEEnum(processingModeEEnum, ProcessingMode.class, "ProcessingMode");
		addEEnumLiteral(processingModeEEnum, ProcessingMode.NULL);
		addEEnumLiteral(processingModeEEnum, ProcessingMode.SEQUENCE);
		addEEnumLiteral(processingModeEEnum, ProcessingMode.PARALLEL);

		// Typed by the DB2CS statisticsOption attribute, which separately has four boolean
		// statistics flags with false defaults.
		initEEnum(statisticsOptionEEnum, StatisticsOption.class, "StatisticsOption");
		addEEnumLiteral(statisticsOptionEEnum, StatisticsOption.NULL);
		addEEnumLiteral(statisticsOptionEEnum, StatisticsOption.NONE);
		addEEnumLiteral(statisticsOptionEEnum, StatisticsOption.DEFAULT);
		addEEnumLiteral(statisticsOptionEEnum, StatisticsOption.CUSTOM);
	}

}
