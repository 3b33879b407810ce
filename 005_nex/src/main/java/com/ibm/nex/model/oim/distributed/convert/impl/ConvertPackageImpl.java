/*
 * Builds and registers the Ecore metamodel for the convert package: ten classes and three enums
 * that describe convert actions and their key/value data, extended convert file info with
 * per-object data, and a family of file-option classes. `init()` is the entry point. It returns
 * the registered instance if one already exists. Otherwise it creates this package, makes the SQL
 * model packages load, and fetches the sibling OIM packages. It then runs two phases across all of
 * them: `createPackageContents` allocates classes and features with numeric ids, and
 * `initializePackageContents` sets names, types, supertypes, bounds and enum literals. Finally it
 * freezes and registers this package. The accessors return the stored class objects, or look up
 * features by position, so they only work after the first phase.
 */
package com.ibm.nex.model.oim.distributed.convert.impl;

import com.ibm.nex.model.oim.OIMPackage;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.convert.AbstractExtendedConvertCommonLayoutOptions;
import com.ibm.nex.model.oim.distributed.convert.AbstractExtendedConvertFileOptions;
import com.ibm.nex.model.oim.distributed.convert.CSVExtendedFileOptions;
import com.ibm.nex.model.oim.distributed.convert.ConvertAction;
import com.ibm.nex.model.oim.distributed.convert.ConvertActionKeyValueClassType;
import com.ibm.nex.model.oim.distributed.convert.ConvertActionKeyValueData;
import com.ibm.nex.model.oim.distributed.convert.ConvertActionOnError;
import com.ibm.nex.model.oim.distributed.convert.ConvertActionType;
import com.ibm.nex.model.oim.distributed.convert.ConvertFactory;
import com.ibm.nex.model.oim.distributed.convert.ConvertPackage;
import com.ibm.nex.model.oim.distributed.convert.ECMFileOptions;
import com.ibm.nex.model.oim.distributed.convert.ExtendedConvertFileInfo;
import com.ibm.nex.model.oim.distributed.convert.ExtendedConvertObjectData;
import com.ibm.nex.model.oim.distributed.convert.HadoopFileOptions;
import com.ibm.nex.model.oim.distributed.convert.XMLFileOptions;
import com.ibm.nex.model.oim.distributed.impl.DistributedPackageImpl;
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

/**
 * The package is a singleton that callers get through `init()`, since the constructor is private.
 * Every getter below relies on the fields and feature lists that `createPackageContents` fills.
 */
public class ConvertPackageImpl extends EPackageImpl implements ConvertPackage {
	/**
	 * Each classifier field stays null until `createPackageContents` assigns it, so the matching
	 * getter returns null before that phase has run.
	 */
	private EClass abstractExtendedConvertCommonLayoutOptionsEClass = null;

	private EClass abstractExtendedConvertFileOptionsEClass = null;

	private EClass convertActionEClass = null;

	private EClass convertActionKeyValueDataEClass = null;

	private EClass csvExtendedFileOptionsEClass = null;

	private EClass ecmFileOptionsEClass = null;

	private EClass extendedConvertFileInfoEClass = null;

	private EClass extendedConvertObjectDataEClass = null;

	private EClass hadoopFileOptionsEClass = null;

	private EClass xmlFileOptionsEClass = null;

	/**
	 * Enum classifiers are created in the same first phase as the classes. Their literals are only
	 * added later, in `initializePackageContents`.
	 */
	private EEnum convertActionTypeEEnum = null;

	private EEnum convertActionOnErrorEEnum = null;

	private EEnum convertActionKeyValueClassTypeEEnum = null;

	/**
	 * Hands the namespace URI and the factory singleton to `EPackageImpl`. `getConvertFactory`
	 * later casts that factory back to `ConvertFactory`.
	 */
	private ConvertPackageImpl() {
		super("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", ConvertFactory.eINSTANCE);
	}

	/**
	 * Static guard for `init()`. It is set before any other package is touched, so a nested call
	 * to `init()` during that work takes the early-return branch instead of building a second
	 * instance.
	 */
	private static boolean isInited = false;

	public static ConvertPackage init() {
		// After a completed first run, this lookup finds the instance that was put into the
		// registry at the end of `init()`.
		if (isInited)
			return (ConvertPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert");

		// Reuses a `ConvertPackageImpl` already held in the registry under this URI. If the entry
		// is missing or is some other kind of object, a new instance is constructed instead.
		ConvertPackageImpl theConvertPackage = (ConvertPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert") instanceof ConvertPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert") : new ConvertPackageImpl());

		isInited = true;

		// Calling `eClass()` on each SQL model package's `eINSTANCE` makes those packages load and
		// register before any OIM package starts building its contents.
		SQLSchemaPackage.eINSTANCE.eClass();
		SQLConstraintsPackage.eINSTANCE.eClass();
		SQLDataTypesPackage.eINSTANCE.eClass();
		SQLExpressionsPackage.eINSTANCE.eClass();
		SQLRoutinesPackage.eINSTANCE.eClass();
		SQLStatementsPackage.eINSTANCE.eClass();
		SQLTablesPackage.eINSTANCE.eClass();
		SQLAccessControlPackage.eINSTANCE.eClass();

		// For each sibling package, this takes the registered implementation when the registry
		// holds one of the expected impl type. Otherwise it falls back to the package's
		// `eINSTANCE`. The result must be the impl type because the phase methods are called on it
		// directly.
		OIMPackageImpl theOIMPackage = (OIMPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim") instanceof OIMPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim") : OIMPackage.eINSTANCE);
		DistributedPackageImpl theDistributedPackage = (DistributedPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed") instanceof DistributedPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed") : DistributedPackage.eINSTANCE);
		LoadPackageImpl theLoadPackage = (LoadPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load") instanceof LoadPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load") : LoadPackage.eINSTANCE);
		ZosPackageImpl theZosPackage = (ZosPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos") instanceof ZosPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos") : ZosPackage.eINSTANCE);
		// Fully qualified because this z/OS load package implementation has the same simple name,
		// `LoadPackageImpl`, as the distributed load package imported above.
		com.ibm.nex.model.oim.zos.load.impl.LoadPackageImpl theZosLoadPackage = (com.ibm.nex.model.oim.zos.load.impl.LoadPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load") instanceof com.ibm.nex.model.oim.zos.load.impl.LoadPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load") : com.ibm.nex.model.oim.zos.load.LoadPackage.eINSTANCE);

		// Every package creates its contents before any of them initializes.
		// `initializePackageContents` here reads classifiers owned by the OIM package
		// (`getOIMObject`, `getYesNoChoice`), and those must already exist. In this class the
		// `isCreated` flag makes a repeated call a no-op.
		theConvertPackage.createPackageContents();
		theOIMPackage.createPackageContents();
		theDistributedPackage.createPackageContents();
		theLoadPackage.createPackageContents();
		theZosPackage.createPackageContents();
		theZosLoadPackage.createPackageContents();

		// Second phase, run in the same package order. This class's own call is guarded by
		// `isInitialized`, so it runs its body once per instance.
		theConvertPackage.initializePackageContents();
		theOIMPackage.initializePackageContents();
		theDistributedPackage.initializePackageContents();
		theLoadPackage.initializePackageContents();
		theZosPackage.initializePackageContents();
		theZosLoadPackage.initializePackageContents();

		// Only this package is frozen here. The sibling packages reached above are left as they
		// are by this method.
		theConvertPackage.freeze();

		// Registration happens only after both phases, so any later lookup through the `isInited`
		// branch receives a fully built package.
		EPackage.Registry.INSTANCE.put("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert", theConvertPackage);
		return theConvertPackage;
	}

	/**
	 * Returns the class object created with classifier id 0 in `createPackageContents`. It is null
	 * if that phase has not run.
	 */
	@Override
	public EClass getAbstractExtendedConvertCommonLayoutOptions() {
		return abstractExtendedConvertCommonLayoutOptionsEClass;
	}

	@Override
	public EAttribute getAbstractExtendedConvertCommonLayoutOptions_GenerateMetaData() {
		// `getEStructuralFeatures()` lists only the features declared on this class, in creation
		// order. Index 0 is therefore the first `createEAttribute` call for the class (feature id
		// 13), and indexes 0 through 6 follow the seven calls in `createPackageContents` one for
		// one. Reordering those calls would make these getters return the wrong attribute.
		return (EAttribute)abstractExtendedConvertCommonLayoutOptionsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAbstractExtendedConvertCommonLayoutOptions_BeginningLabel() {
		return (EAttribute)abstractExtendedConvertCommonLayoutOptionsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAbstractExtendedConvertCommonLayoutOptions_EndLabel() {
		return (EAttribute)abstractExtendedConvertCommonLayoutOptionsEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAbstractExtendedConvertCommonLayoutOptions_HeaderDelimiter() {
		return (EAttribute)abstractExtendedConvertCommonLayoutOptionsEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAbstractExtendedConvertCommonLayoutOptions_FieldDelimiter() {
		return (EAttribute)abstractExtendedConvertCommonLayoutOptionsEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getAbstractExtendedConvertCommonLayoutOptions_StringDelimiter() {
		return (EAttribute)abstractExtendedConvertCommonLayoutOptionsEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getAbstractExtendedConvertCommonLayoutOptions_StringDelimiterEscapeCharacter() {
		return (EAttribute)abstractExtendedConvertCommonLayoutOptionsEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getAbstractExtendedConvertFileOptions() {
		return abstractExtendedConvertFileOptionsEClass;
	}

	/**
	 * Positions 0 to 3 match the four attributes created for this class with feature ids 9 to 12.
	 */
	@Override
	public EAttribute getAbstractExtendedConvertFileOptions_IncludeLobColumns() {
		return (EAttribute)abstractExtendedConvertFileOptionsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAbstractExtendedConvertFileOptions_LobDirectory() {
		return (EAttribute)abstractExtendedConvertFileOptionsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAbstractExtendedConvertFileOptions_UseNullFieldValue() {
		return (EAttribute)abstractExtendedConvertFileOptionsEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAbstractExtendedConvertFileOptions_NullFieldValue() {
		return (EAttribute)abstractExtendedConvertFileOptionsEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getConvertAction() {
		return convertActionEClass;
	}

	@Override
	public EAttribute getConvertAction_ActionType() {
		// Indexes 0 to 5 of this class are attributes. The cast to `EAttribute` holds only because
		// the matching six `createEAttribute` calls come first.
		return (EAttribute)convertActionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getConvertAction_UseNamedPipe() {
		return (EAttribute)convertActionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getConvertAction_OnError() {
		return (EAttribute)convertActionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getConvertAction_Delimiter() {
		return (EAttribute)convertActionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getConvertAction_Utility() {
		return (EAttribute)convertActionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getConvertAction_CommandLineOptions() {
		return (EAttribute)convertActionEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getConvertAction_KeyValueDatas() {
		// Index 6 is the only reference on this class. It is cast to `EReference` because the
		// seventh feature was made with `createEReference`, after the six attributes.
		return (EReference)convertActionEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getConvertActionKeyValueData() {
		return convertActionKeyValueDataEClass;
	}

	@Override
	public EAttribute getConvertActionKeyValueData_Key() {
		// Key, value and class type sit at positions 0, 1 and 2, matching feature ids 9, 10 and 11
		// created for this class.
		return (EAttribute)convertActionKeyValueDataEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getConvertActionKeyValueData_Value() {
		return (EAttribute)convertActionKeyValueDataEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getConvertActionKeyValueData_ClassType() {
		return (EAttribute)convertActionKeyValueDataEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * This class declares no features of its own, so it only has the class accessor. All its
	 * features come from its supertype.
	 */
	@Override
	public EClass getCSVExtendedFileOptions() {
		return csvExtendedFileOptionsEClass;
	}

	@Override
	public EClass getECMFileOptions() {
		return ecmFileOptionsEClass;
	}

	@Override
	public EAttribute getECMFileOptions_IncludeArchiveFileName() {
		// The four archive-related attributes are at positions 0 to 3, created with feature ids 20
		// to 23.
		return (EAttribute)ecmFileOptionsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getECMFileOptions_IncludeArchiveDescription() {
		return (EAttribute)ecmFileOptionsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getECMFileOptions_IncludeArchiveFileCreationDate() {
		return (EAttribute)ecmFileOptionsEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getECMFileOptions_IncludeArchiveGUID() {
		return (EAttribute)ecmFileOptionsEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getExtendedConvertFileInfo() {
		return extendedConvertFileInfoEClass;
	}

	@Override
	public EAttribute getExtendedConvertFileInfo_UseFileMacro() {
		// The five attributes come first, at positions 0 to 4. The two references follow at 5 and
		// 6, in the order of the two `createEReference` calls.
		return (EAttribute)extendedConvertFileInfoEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getExtendedConvertFileInfo_FileMacro() {
		return (EAttribute)extendedConvertFileInfoEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getExtendedConvertFileInfo_DefaultRowCount() {
		return (EAttribute)extendedConvertFileInfoEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getExtendedConvertFileInfo_DefaultMaximumFileSize() {
		return (EAttribute)extendedConvertFileInfoEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getExtendedConvertFileInfo_DefaultMaximumNumberOfFiles() {
		return (EAttribute)extendedConvertFileInfoEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getExtendedConvertFileInfo_ObjectDatas() {
		// Position 5 is the first reference created for this class (feature id 14). It must stay
		// before the `options` reference for this index to hold.
		return (EReference)extendedConvertFileInfoEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getExtendedConvertFileInfo_Options() {
		// Position 6 is the second reference (feature id 15) and the last feature of this class.
		return (EReference)extendedConvertFileInfoEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getExtendedConvertObjectData() {
		return extendedConvertObjectDataEClass;
	}

	@Override
	public EAttribute getExtendedConvertObjectData_FileName() {
		// The four attributes of per-object data sit at positions 0 to 3, created with feature ids
		// 9 to 12.
		return (EAttribute)extendedConvertObjectDataEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getExtendedConvertObjectData_RowCount() {
		return (EAttribute)extendedConvertObjectDataEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getExtendedConvertObjectData_MaximumFileSize() {
		return (EAttribute)extendedConvertObjectDataEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getExtendedConvertObjectData_MaximumNumberOfFiles() {
		return (EAttribute)extendedConvertObjectDataEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getHadoopFileOptions() {
		// Like the CSV class, this class and the XML class declare no features, so only the class
		// objects are exposed.
		return hadoopFileOptionsEClass;
	}

	@Override
	public EClass getXMLFileOptions() {
		return xmlFileOptionsEClass;
	}

	@Override
	public EEnum getConvertActionType() {
		// The enum getters return classifiers created with ids 10 to 12. Their literals exist only
		// after `initializePackageContents`.
		return convertActionTypeEEnum;
	}

	@Override
	public EEnum getConvertActionOnError() {
		return convertActionOnErrorEEnum;
	}

	@Override
	public EEnum getConvertActionKeyValueClassType() {
		return convertActionKeyValueClassTypeEEnum;
	}

	@Override
	public ConvertFactory getConvertFactory() {
		// Casts the factory instance that the constructor passed to `EPackageImpl`.
		return (ConvertFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance guard, so the first phase runs at most once even though `init()` and other
	 * packages may call it.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated)
			return;

		isCreated = true;

		// Classifier ids run 0 to 9 for classes and 10 to 12 for enums. Feature ids count across
		// inherited features, so they depend on the supertypes set later. For example, the
		// file-options base starts at 9 (ids 0 to 8 go to the features inherited from `OIMObject`)
		// and ends at 12. The common-layout class extends it, so it continues at 13 to 19, and the
		// ECM class extends common-layout and continues at 20 to 23.
		abstractExtendedConvertCommonLayoutOptionsEClass = createEClass(0);
		createEAttribute(abstractExtendedConvertCommonLayoutOptionsEClass, 13);
		createEAttribute(abstractExtendedConvertCommonLayoutOptionsEClass, 14);
		createEAttribute(abstractExtendedConvertCommonLayoutOptionsEClass, 15);
		createEAttribute(abstractExtendedConvertCommonLayoutOptionsEClass, 16);
		createEAttribute(abstractExtendedConvertCommonLayoutOptionsEClass, 17);
		createEAttribute(abstractExtendedConvertCommonLayoutOptionsEClass, 18);
		createEAttribute(abstractExtendedConvertCommonLayoutOptionsEClass, 19);

		// Starts at feature id 9 because its only supertype is `OIMObject`, set at the
		// `getOIMObject` line in the second phase.
		abstractExtendedConvertFileOptionsEClass = createEClass(1);
		createEAttribute(abstractExtendedConvertFileOptionsEClass, 9);
		createEAttribute(abstractExtendedConvertFileOptionsEClass, 10);
		createEAttribute(abstractExtendedConvertFileOptionsEClass, 11);
		createEAttribute(abstractExtendedConvertFileOptionsEClass, 12);

		// Concrete classes whose direct supertype is `OIMObject` all number their own features
		// from 9. The seventh feature here, id 15, is a reference rather than an attribute.
		convertActionEClass = createEClass(2);
		createEAttribute(convertActionEClass, 9);
		createEAttribute(convertActionEClass, 10);
		createEAttribute(convertActionEClass, 11);
		createEAttribute(convertActionEClass, 12);
		createEAttribute(convertActionEClass, 13);
		createEAttribute(convertActionEClass, 14);
		createEReference(convertActionEClass, 15);

		convertActionKeyValueDataEClass = createEClass(3);
		createEAttribute(convertActionKeyValueDataEClass, 9);
		createEAttribute(convertActionKeyValueDataEClass, 10);
		createEAttribute(convertActionKeyValueDataEClass, 11);

		// Gets no `createE*` calls because it declares no features. Its ids come entirely from the
		// common-layout supertype.
		csvExtendedFileOptionsEClass = createEClass(4);

		ecmFileOptionsEClass = createEClass(5);
		// Ids 20 to 23 follow directly after the common-layout range that ends at 19, because that
		// class is this one's supertype.
		createEAttribute(ecmFileOptionsEClass, 20);
		createEAttribute(ecmFileOptionsEClass, 21);
		createEAttribute(ecmFileOptionsEClass, 22);
		createEAttribute(ecmFileOptionsEClass, 23);

		extendedConvertFileInfoEClass = createEClass(6);
		createEAttribute(extendedConvertFileInfoEClass, 9);
		createEAttribute(extendedConvertFileInfoEClass, 10);
		createEAttribute(extendedConvertFileInfoEClass, 11);
		createEAttribute(extendedConvertFileInfoEClass, 12);
		createEAttribute(extendedConvertFileInfoEClass, 13);
		// The two references (ids 14 and 15) follow the five attributes (ids 9 to 13). Their order
		// fixes positions 5 and 6 used by the getters.
		createEReference(extendedConvertFileInfoEClass, 14);
		createEReference(extendedConvertFileInfoEClass, 15);

		extendedConvertObjectDataEClass = createEClass(7);
		createEAttribute(extendedConvertObjectDataEClass, 9);
		createEAttribute(extendedConvertObjectDataEClass, 10);
		createEAttribute(extendedConvertObjectDataEClass, 11);
		createEAttribute(extendedConvertObjectDataEClass, 12);

		// The Hadoop and XML classes, like the CSV class, create no features. XML inherits from
		// the file-options base, not the common-layout class.
		hadoopFileOptionsEClass = createEClass(8);

		xmlFileOptionsEClass = createEClass(9);

		// Enum ids continue the classifier numbering after the last class id, 9.
		convertActionTypeEEnum = createEEnum(10);

		convertActionOnErrorEEnum = createEEnum(11);

		convertActionKeyValueClassTypeEEnum = createEEnum(12);
	}

	/**
	 * Per-instance guard for the second phase. It is set before any work, so a re-entrant call
	 * returns at once.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized)
			return;
		this.isInitialized = true;

		// Name, prefix and namespace URI are set here rather than in the first phase. The URI
		// matches the one the constructor received and the key `init()` registers under.
		setName("convert");
		setNsPrefix("convert");
		setNsURI("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert");

		// Fetched from the registry rather than a field. It relies on `init()` having obtained the
		// OIM package before this runs, which happens at its sibling-package lookups.
		OIMPackage theOIMPackage = (OIMPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim");

		// Builds the hierarchy behind the feature numbering. The file-options base extends
		// `OIMObject`, and common-layout extends the file-options base. CSV, ECM and Hadoop extend
		// common-layout, while XML extends the file-options base directly. The other four classes
		// extend `OIMObject`.
		this.abstractExtendedConvertCommonLayoutOptionsEClass.getESuperTypes().add(getAbstractExtendedConvertFileOptions());
		this.abstractExtendedConvertFileOptionsEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		this.convertActionEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		this.convertActionKeyValueDataEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		this.csvExtendedFileOptionsEClass.getESuperTypes().add(getAbstractExtendedConvertCommonLayoutOptions());
		this.ecmFileOptionsEClass.getESuperTypes().add(getAbstractExtendedConvertCommonLayoutOptions());
		this.extendedConvertFileInfoEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		this.extendedConvertObjectDataEClass.getESuperTypes().add(theOIMPackage.getOIMObject());
		this.hadoopFileOptionsEClass.getESuperTypes().add(getAbstractExtendedConvertCommonLayoutOptions());
		this.xmlFileOptionsEClass.getESuperTypes().add(getAbstractExtendedConvertFileOptions());

		// Flags after the name are abstract (true), interface (false) and generated instance class
		// (true). So this class and the file-options base cannot be instantiated, while every
		// other class passes false for abstract.
		initEClass(this.abstractExtendedConvertCommonLayoutOptionsEClass, AbstractExtendedConvertCommonLayoutOptions.class, "AbstractExtendedConvertCommonLayoutOptions", true, false, true);

		// After the name come default literal (none), lower bound 0 and upper bound 1, then the
		// flags transient, volatile, changeable, unsettable, ID, unique, derived and ordered.
		// Every attribute in this method uses the same flags: an optional, single-valued,
		// changeable, non-ID value.
		initEAttribute(getAbstractExtendedConvertCommonLayoutOptions_GenerateMetaData(), theOIMPackage.getYesNoChoice(), "generateMetaData", null, 0, 1, AbstractExtendedConvertCommonLayoutOptions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getAbstractExtendedConvertCommonLayoutOptions_BeginningLabel(), this.ecorePackage.getEString(), "beginningLabel", null, 0, 1, AbstractExtendedConvertCommonLayoutOptions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getAbstractExtendedConvertCommonLayoutOptions_EndLabel(), this.ecorePackage.getEString(), "endLabel", null, 0, 1, AbstractExtendedConvertCommonLayoutOptions.class, false, false, true, false, false, true, false, true);
		// The four delimiter and escape attributes use the `EChar` type, so each holds one
		// character rather than a string.
		initEAttribute(getAbstractExtendedConvertCommonLayoutOptions_HeaderDelimiter(), this.ecorePackage.getEChar(), "headerDelimiter", null, 0, 1, AbstractExtendedConvertCommonLayoutOptions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getAbstractExtendedConvertCommonLayoutOptions_FieldDelimiter(), this.ecorePackage.getEChar(), "fieldDelimiter", null, 0, 1, AbstractExtendedConvertCommonLayoutOptions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getAbstractExtendedConvertCommonLayoutOptions_StringDelimiter(), this.ecorePackage.getEChar(), "stringDelimiter", null, 0, 1, AbstractExtendedConvertCommonLayoutOptions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getAbstractExtendedConvertCommonLayoutOptions_StringDelimiterEscapeCharacter(), this.ecorePackage.getEChar(), "stringDelimiterEscapeCharacter", null, 0, 1, AbstractExtendedConvertCommonLayoutOptions.class, false, false, true, false, false, true, false, true);

		initEClass(this.abstractExtendedConvertFileOptionsEClass, AbstractExtendedConvertFileOptions.class, "AbstractExtendedConvertFileOptions", true, false, true);

		// Yes/no options use the OIM package's `YesNoChoice` type, which is why the OIM package
		// had to be created before this phase.
		initEAttribute(getAbstractExtendedConvertFileOptions_IncludeLobColumns(), theOIMPackage.getYesNoChoice(), "includeLobColumns", null, 0, 1, AbstractExtendedConvertFileOptions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getAbstractExtendedConvertFileOptions_LobDirectory(), this.ecorePackage.getEString(), "lobDirectory", null, 0, 1, AbstractExtendedConvertFileOptions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getAbstractExtendedConvertFileOptions_UseNullFieldValue(), theOIMPackage.getYesNoChoice(), "useNullFieldValue", null, 0, 1, AbstractExtendedConvertFileOptions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getAbstractExtendedConvertFileOptions_NullFieldValue(), this.ecorePackage.getEString(), "nullFieldValue", null, 0, 1, AbstractExtendedConvertFileOptions.class, false, false, true, false, false, true, false, true);

		initEClass(this.convertActionEClass, ConvertAction.class, "ConvertAction", false, false, true);

		// Action type and on-error use this package's own enums, created with ids 10 and 11 in the
		// first phase.
		initEAttribute(getConvertAction_ActionType(), getConvertActionType(), "actionType", null, 0, 1, ConvertAction.class, false, false, true, false, false, true, false, true);
		initEAttribute(getConvertAction_UseNamedPipe(), theOIMPackage.getYesNoChoice(), "useNamedPipe", null, 0, 1, ConvertAction.class, false, false, true, false, false, true, false, true);
		initEAttribute(getConvertAction_OnError(), getConvertActionOnError(), "onError", null, 0, 1, ConvertAction.class, false, false, true, false, false, true, false, true);
		initEAttribute(getConvertAction_Delimiter(), this.ecorePackage.getEChar(), "delimiter", null, 0, 1, ConvertAction.class, false, false, true, false, false, true, false, true);
		initEAttribute(getConvertAction_Utility(), this.ecorePackage.getEString(), "utility", null, 0, 1, ConvertAction.class, false, false, true, false, false, true, false, true);
		initEAttribute(getConvertAction_CommandLineOptions(), this.ecorePackage.getEString(), "commandLineOptions", null, 0, 1, ConvertAction.class, false, false, true, false, false, true, false, true);
		// Upper bound -1 makes this an unbounded list, and lower bound 0 allows it to be empty.
		// The flags after the container class mark it as changeable, containment, not
		// proxy-resolving, unique and ordered, so each key/value entry is owned by one action.
		initEReference(getConvertAction_KeyValueDatas(), getConvertActionKeyValueData(), null, "keyValueDatas", null, 0, -1, ConvertAction.class, false, false, true, true, false, false, true, false, true);

		initEClass(this.convertActionKeyValueDataEClass, ConvertActionKeyValueData.class, "ConvertActionKeyValueData", false, false, true);

		initEAttribute(getConvertActionKeyValueData_Key(), this.ecorePackage.getEString(), "key", null, 0, 1, ConvertActionKeyValueData.class, false, false, true, false, false, true, false, true);
		initEAttribute(getConvertActionKeyValueData_Value(), this.ecorePackage.getEString(), "value", null, 0, 1, ConvertActionKeyValueData.class, false, false, true, false, false, true, false, true);
		initEAttribute(getConvertActionKeyValueData_ClassType(), getConvertActionKeyValueClassType(), "classType", null, 0, 1, ConvertActionKeyValueData.class, false, false, true, false, false, true, false, true);

		initEClass(this.csvExtendedFileOptionsEClass, CSVExtendedFileOptions.class, "CSVExtendedFileOptions", false, false, true);

		initEClass(this.ecmFileOptionsEClass, ECMFileOptions.class, "ECMFileOptions", false, false, true);

		initEAttribute(getECMFileOptions_IncludeArchiveFileName(), theOIMPackage.getYesNoChoice(), "includeArchiveFileName", null, 0, 1, ECMFileOptions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getECMFileOptions_IncludeArchiveDescription(), theOIMPackage.getYesNoChoice(), "includeArchiveDescription", null, 0, 1, ECMFileOptions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getECMFileOptions_IncludeArchiveFileCreationDate(), theOIMPackage.getYesNoChoice(), "includeArchiveFileCreationDate", null, 0, 1, ECMFileOptions.class, false, false, true, false, false, true, false, true);
		initEAttribute(getECMFileOptions_IncludeArchiveGUID(), theOIMPackage.getYesNoChoice(), "includeArchiveGUID", null, 0, 1, ECMFileOptions.class, false, false, true, false, false, true, false, true);

		initEClass(this.extendedConvertFileInfoEClass, ExtendedConvertFileInfo.class, "ExtendedConvertFileInfo", false, false, true);

		initEAttribute(getExtendedConvertFileInfo_UseFileMacro(), theOIMPackage.getYesNoChoice(), "useFileMacro", null, 0, 1, ExtendedConvertFileInfo.class, false, false, true, false, false, true, false, true);
		initEAttribute(getExtendedConvertFileInfo_FileMacro(), this.ecorePackage.getEString(), "fileMacro", null, 0, 1, ExtendedConvertFileInfo.class, false, false, true, false, false, true, false, true);
		// The three default attributes are `ELong` values with the default literal "0", so an
		// unset value reads as zero.
		initEAttribute(getExtendedConvertFileInfo_DefaultRowCount(), this.ecorePackage.getELong(), "defaultRowCount", "0", 0, 1, ExtendedConvertFileInfo.class, false, false, true, false, false, true, false, true);
		initEAttribute(getExtendedConvertFileInfo_DefaultMaximumFileSize(), this.ecorePackage.getELong(), "defaultMaximumFileSize", "0", 0, 1, ExtendedConvertFileInfo.class, false, false, true, false, false, true, false, true);
		initEAttribute(getExtendedConvertFileInfo_DefaultMaximumNumberOfFiles(), this.ecorePackage.getELong(), "defaultMaximumNumberOfFiles", "0", 0, 1, ExtendedConvertFileInfo.class, false, false, true, false, false, true, false, true);
		// Lower bound 1 requires at least one per-object data entry, and upper bound -1 allows any
		// number. It is a containment list like `keyValueDatas`.
		initEReference(getExtendedConvertFileInfo_ObjectDatas(), getExtendedConvertObjectData(), null, "objectDatas", null, 1, -1, ExtendedConvertFileInfo.class, false, false, true, true, false, false, true, false, true);
		// The flags mark this as a non-containment reference that resolves proxies, holding at
		// most one options object that this one does not own. Its type is the abstract
		// file-options base, so an instance of any of its concrete subclasses may be referenced.
		initEReference(getExtendedConvertFileInfo_Options(), getAbstractExtendedConvertFileOptions(), null, "options", null, 0, 1, ExtendedConvertFileInfo.class, false, false, true, false, true, false, true, false, true);

		initEClass(this.extendedConvertObjectDataEClass, ExtendedConvertObjectData.class, "ExtendedConvertObjectData", false, false, true);

		// File name is a string. Row count and the two maximums mirror the file-info defaults,
		// each an `ELong` with the literal "0".
		initEAttribute(getExtendedConvertObjectData_FileName(), this.ecorePackage.getEString(), "fileName", null, 0, 1, ExtendedConvertObjectData.class, false, false, true, false, false, true, false, true);
		initEAttribute(getExtendedConvertObjectData_RowCount(), this.ecorePackage.getELong(), "rowCount", "0", 0, 1, ExtendedConvertObjectData.class, false, false, true, false, false, true, false, true);
		initEAttribute(getExtendedConvertObjectData_MaximumFileSize(), this.ecorePackage.getELong(), "maximumFileSize", "0", 0, 1, ExtendedConvertObjectData.class, false, false, true, false, false, true, false, true);
		initEAttribute(getExtendedConvertObjectData_MaximumNumberOfFiles(), this.ecorePackage.getELong(), "maximumNumberOfFiles", "0", 0, 1, ExtendedConvertObjectData.class, false, false, true, false, false, true, false, true);

		// The Hadoop and XML classes, and the CSV class above, are concrete (abstract false) even
		// though they declare no features of their own.
		initEClass(this.hadoopFileOptionsEClass, HadoopFileOptions.class, "HadoopFileOptions", false, false, true);

		initEClass(this.xmlFileOptionsEClass, XMLFileOptions.class, "XMLFileOptions", false, false, true);

		// Literals are added in this order, which becomes the order of the enum's literal list.
		// Each enum here starts with its `NULL` constant, whose value is defined in the enum
		// class.
		initEEnum(this.convertActionTypeEEnum, ConvertActionType.class, "ConvertActionType");
		addEEnumLiteral(this.convertActionTypeEEnum, ConvertActionType.NULL);
		addEEnumLiteral(this.convertActionTypeEEnum, ConvertActionType.SCP);
		addEEnumLiteral(this.convertActionTypeEEnum, ConvertActionType.ECP);
		addEEnumLiteral(this.convertActionTypeEEnum, ConvertActionType.STA);
		addEEnumLiteral(this.convertActionTypeEEnum, ConvertActionType.ETA);

		// Three literals: `NULL`, `CONT` and `STOP`. This enum types the action's `onError`
		// attribute.
		initEEnum(this.convertActionOnErrorEEnum, ConvertActionOnError.class, "ConvertActionOnError");
		addEEnumLiteral(this.convertActionOnErrorEEnum, ConvertActionOnError.NULL);
		addEEnumLiteral(this.convertActionOnErrorEEnum, ConvertActionOnError.CONT);
		addEEnumLiteral(this.convertActionOnErrorEEnum, ConvertActionOnError.STOP);

		// Five literals typing the key/value entry's `classType` attribute, again led by `NULL`.
		initEEnum(this.convertActionKeyValueClassTypeEEnum, ConvertActionKeyValueClassType.class, "ConvertActionKeyValueClassType");
		addEEnumLiteral(this.convertActionKeyValueClassTypeEEnum, ConvertActionKeyValueClassType.NULL);
		addEEnumLiteral(this.convertActionKeyValueClassTypeEEnum, ConvertActionKeyValueClassType.USERDEF);
		addEEnumLiteral(this.convertActionKeyValueClassTypeEEnum, ConvertActionKeyValueClassType.LOGFILELOC);
		addEEnumLiteral(this.convertActionKeyValueClassTypeEEnum, ConvertActionKeyValueClassType.OPTIMVAR);
		addEEnumLiteral(this.convertActionKeyValueClassTypeEEnum, ConvertActionKeyValueClassType.NAMEDPIPE);
	}
}
