/*
 * Builds and serves the EMF metamodel of the mds model: nine concrete classes under an abstract
 * MdsObject root, which extends Ecore's ENamedElement, plus two enums. init() finds or constructs
 * the package, forces the SQL model packages and the XML type package to load, runs
 * createPackageContents to allocate every classifier and feature by numeric ID, then runs
 * initializePackageContents to give them names, types, bounds, opposites and supertypes, and
 * finally freezes the result. The accessors return the classifier fields or pick a feature out of
 * a class's own feature list by position, so they are valid only after creation and mirror its
 * call order. Three flags keep each stage from running twice.
 */
package com.ibm.nex.model.mds.impl;

import com.ibm.nex.model.mds.MdsColumn;
import com.ibm.nex.model.mds.MdsContainer;
import com.ibm.nex.model.mds.MdsFactory;
import com.ibm.nex.model.mds.MdsFormat;
import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.model.mds.MdsObject;
import com.ibm.nex.model.mds.MdsPackage;
import com.ibm.nex.model.mds.MdsSchema;
import com.ibm.nex.model.mds.MdsSoaService;
import com.ibm.nex.model.mds.MdsTable;
import com.ibm.nex.model.mds.MdsTableIndex;
import com.ibm.nex.model.mds.MdsTableKey;
import com.ibm.nex.model.mds.MdsTableSet;
import com.ibm.nex.model.mds.MdsType;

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
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * This class represents the Package object that defines the structure of this
 * MDS model.
 */
public class MdsPackageImpl extends EPackageImpl implements MdsPackage {
	/**
	 * Classifier handles, one per class, all null until createPackageContents assigns them. Before
	 * that step the class getters return null and the feature getters throw NullPointerException,
	 * because they call getEStructuralFeatures() on these fields; init() performs the step before
	 * handing the package out.
	 */
	private EClass mdsObjectEClass = null;

	private EClass mdsInstanceEClass = null;

	private EClass mdsSchemaEClass = null;

	private EClass mdsTableEClass = null;

	private EClass mdsColumnEClass = null;

	private EClass mdsTableKeyEClass = null;

	private EClass mdsTableIndexEClass = null;

	private EClass mdsContainerEClass = null;

	private EClass mdsTableSetEClass = null;

	private EClass mdsSoaServiceEClass = null;

	/**
	 * Enum handles, created with classifier IDs 10 and 11 after the ten classes took IDs 0 through
	 * 9; initializePackageContents later binds them to the MdsFormat and MdsType Java enums and
	 * adds their literals.
	 */
	private EEnum mdsFormatEEnum = null;

	private EEnum mdsTypeEEnum = null;

	/**
	 * Private, so other code reaches the package through init() or the EPackage registry rather
	 * than constructing one. The super call records the namespace URI and the factory singleton;
	 * getMdsFactory later casts that factory back to MdsFactory.
	 */
	private MdsPackageImpl() {
		super("http://www.ibm.com/nex/ecore/2.2.1/mds", MdsFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared by every caller in the class loader: once set, each later init()
	 * takes the registry lookup below instead of building a second package or re-running the
	 * content steps.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the package, creating and initializing it together with its
	 * dependencies on the first invocation.
	 */
	public static MdsPackage init() {
		// Repeat calls read the package back from the global EPackage registry under its namespace
		// URI rather than from a field, so the result is whatever the registry holds for that URI
		// and is cast to MdsPackage.
		if (isInited) return (MdsPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.1/mds");

		// Obtain or create the package
		MdsPackageImpl theMdsPackage = (MdsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.1/mds") instanceof MdsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.1/mds") : new MdsPackageImpl());

		// The flag is raised before the dependency packages are touched and before any contents
		// are built, so a reentrant init() triggered while those steps run leaves at the early
		// return above instead of constructing another MdsPackageImpl and building its contents a
		// second time.
		isInited = true;

		// Initialize simple dependencies
		SQLSchemaPackage.eINSTANCE.eClass();
		// These eight lines, together with the SQL schema line just above, read each package's
		// eINSTANCE, which forces those package classes to load and initialize before this
		// package's contents are built; the eClass() call simply gives each statement a use for
		// that reference.
		SQLConstraintsPackage.eINSTANCE.eClass();
		SQLDataTypesPackage.eINSTANCE.eClass();
		SQLExpressionsPackage.eINSTANCE.eClass();
		SQLRoutinesPackage.eINSTANCE.eClass();
		SQLStatementsPackage.eINSTANCE.eClass();
		SQLTablesPackage.eINSTANCE.eClass();
		SQLAccessControlPackage.eINSTANCE.eClass();
		// The XML type package has to be ready here because initializePackageContents fetches it
		// from the registry by namespace URI and uses its string type for MdsTableSet.charset.
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theMdsPackage.createPackageContents();

		// Initialize created meta-data
		theMdsPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theMdsPackage.freeze();

		// Both content steps and freeze() have run by now, so every accessor below returns a built
		// classifier or feature.
		return theMdsPackage;
	}

	/**
	 * Abstract root class; initializePackageContents makes it the supertype of the nine concrete
	 * classes, so each of them inherits ENamedElement's name.
	 */
	public EClass getMdsObject() {
		return mdsObjectEClass;
	}

	public EClass getMdsInstance() {
		return mdsInstanceEClass;
	}

	public EReference getMdsInstance_Schemas() {
		// Every feature accessor indexes getEStructuralFeatures(), which lists only the features
		// declared on that class, in the order createPackageContents created them. MdsObject
		// inherits two features through ENamedElement (eAnnotations and name), so local position n
		// carries feature ID n + 2: schemas is at position 0 and was created with ID 2. Inserting
		// or reordering a create call shifts every later position, so these indexes and the create
		// calls must change together.
		return (EReference) mdsInstanceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMdsInstance_Containers() {
		return (EReference) mdsInstanceEClass.getEStructuralFeatures().get(1);
	}

	public EReference getMdsInstance_SoaServices() {
		return (EReference) mdsInstanceEClass.getEStructuralFeatures().get(2);
	}

	public EReference getMdsInstance_SoaContainer() {
		// soaContainer is single-valued, non-containment and has no opposite, so the container it
		// points at keeps no link back to this instance; that container is normally one held in
		// the containers list.
		return (EReference) mdsInstanceEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getMdsInstance_Owner() {
		// Worked example of the offset: owner is the fifth feature created on MdsInstance, the
		// first attribute after four references; createEAttribute received ID 6, and 6 - 2 gives
		// position 4. The cast to EAttribute holds only because an attribute, not a reference, was
		// created at that position.
		return (EAttribute) mdsInstanceEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getMdsInstance_Location() {
		// location is flagged as the ID attribute of MdsInstance in initializePackageContents, so
		// its string is the value EcoreUtil.getID returns for an instance.
		return (EAttribute) mdsInstanceEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getMdsInstance_MdsType() {
		return (EAttribute) mdsInstanceEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getMdsInstance_MdsFormat() {
		return (EAttribute) mdsInstanceEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getMdsInstance_MdsDir() {
		return (EAttribute) mdsInstanceEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getMdsInstance_Encrypt() {
		return (EAttribute) mdsInstanceEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getMdsInstance_EncryptPwd() {
		return (EAttribute) mdsInstanceEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getMdsInstance_NextAsdUdi() {
		return (EAttribute) mdsInstanceEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getMdsInstance_NextLcdUdi() {
		return (EAttribute) mdsInstanceEClass.getEStructuralFeatures().get(12);
	}

	public EClass getMdsSchema() {
		return mdsSchemaEClass;
	}

	public EReference getMdsSchema_MdsInstance() {
		// Container-side opposite of MdsInstance.schemas: the two references name each other, so
		// EMF keeps them in step, and adding a schema to an instance's schemas list sets this
		// reference on the schema.
		return (EReference) mdsSchemaEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMdsSchema_Tables() {
		// Containment list of tables whose opposite is MdsTable.mdsSchema; it is declared without
		// an upper bound.
		return (EReference) mdsSchemaEClass.getEStructuralFeatures().get(1);
	}

	public EClass getMdsTable() {
		return mdsTableEClass;
	}

	public EReference getMdsTable_MdsSchema() {
		return (EReference) mdsTableEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMdsTable_Columns() {
		return (EReference) mdsTableEClass.getEStructuralFeatures().get(1);
	}

	public EReference getMdsTable_MdsPkd() {
		// mdsPkd is a single-valued containment reference, so a table holds at most one
		// MdsTableKey, whose mdsTable reference points back to the table.
		return (EReference) mdsTableEClass.getEStructuralFeatures().get(2);
	}

	public EReference getMdsTable_MdsIdx() {
		// Containment list of indexes, declared with an upper bound of 16; each MdsTableIndex
		// points back through its mdsTable reference.
		return (EReference) mdsTableEClass.getEStructuralFeatures().get(3);
	}

	public EReference getMdsTable_TableSets() {
		// tableSets is the non-containment side of the pairing with MdsTableSet.mdsTable; the
		// table sets themselves are contained by an MdsContainer, so a table refers to them
		// without owning them, and proxies on this reference are resolved on access.
		return (EReference) mdsTableEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getMdsTable_TblVer() {
		return (EAttribute) mdsTableEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getMdsTable_MdsTid() {
		return (EAttribute) mdsTableEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getMdsTable_Udi() {
		// udi is an int flagged as the ID attribute; MdsColumn, MdsTableKey, MdsTableIndex,
		// MdsContainer and MdsSoaService each declare their own udi with the same flag, each at
		// the last position of its class.
		return (EAttribute) mdsTableEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getMdsTable_XdsDsId() {
		return (EAttribute) mdsTableEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getMdsTable_XdsCat() {
		return (EAttribute) mdsTableEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getMdsTable_XdsType() {
		return (EAttribute) mdsTableEClass.getEStructuralFeatures().get(10);
	}

	public EClass getMdsColumn() {
		return mdsColumnEClass;
	}

	public EReference getMdsColumn_MdsTable() {
		// Back reference to the owning table, opposite of MdsTable.columns; it is the container
		// side, not itself a containment.
		return (EReference) mdsColumnEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getMdsColumn_SeqNo() {
		return (EAttribute) mdsColumnEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getMdsColumn_Type() {
		return (EAttribute) mdsColumnEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getMdsColumn_Length() {
		return (EAttribute) mdsColumnEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getMdsColumn_Precision() {
		return (EAttribute) mdsColumnEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getMdsColumn_OrdNo() {
		return (EAttribute) mdsColumnEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getMdsColumn_Scale() {
		return (EAttribute) mdsColumnEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getMdsColumn_Nullable() {
		return (EAttribute) mdsColumnEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getMdsColumn_LeadQual() {
		return (EAttribute) mdsColumnEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getMdsColumn_TrailQual() {
		return (EAttribute) mdsColumnEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getMdsColumn_LeadDecPrec() {
		return (EAttribute) mdsColumnEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getMdsColumn_TrailDecPrec() {
		return (EAttribute) mdsColumnEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getMdsColumn_TstmpPrec() {
		return (EAttribute) mdsColumnEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getMdsColumn_Indentity() {
		return (EAttribute) mdsColumnEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getMdsColumn_Generated() {
		return (EAttribute) mdsColumnEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getMdsColumn_FileAttachment() {
		return (EAttribute) mdsColumnEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getMdsColumn_Udi() {
		// Position 16, created with ID 18; it is the ID attribute of MdsColumn, declared as a
		// primitive int.
		return (EAttribute) mdsColumnEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getMdsColumn_NtvRNum() {
		return (EAttribute) mdsColumnEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getMdsColumn_AdtCat() {
		return (EAttribute) mdsColumnEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getMdsColumn_AdtRel() {
		return (EAttribute) mdsColumnEClass.getEStructuralFeatures().get(19);
	}

	public EClass getMdsTableKey() {
		return mdsTableKeyEClass;
	}

	public EReference getMdsTableKey_MdsTable() {
		return (EReference) mdsTableKeyEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMdsTableKey_PkCols() {
		// pkCols has no opposite, so columns do not know which keys use them; it is
		// non-containment with proxy resolution and an upper bound of 64, and its columns stay
		// owned by their table's columns list.
		return (EReference) mdsTableKeyEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getMdsTableKey_Physical() {
		return (EAttribute) mdsTableKeyEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getMdsTableKey_MdsAid() {
		return (EAttribute) mdsTableKeyEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getMdsTableKey_Udi() {
		return (EAttribute) mdsTableKeyEClass.getEStructuralFeatures().get(4);
	}

	public EClass getMdsTableIndex() {
		return mdsTableIndexEClass;
	}

	public EReference getMdsTableIndex_MdsTable() {
		return (EReference) mdsTableIndexEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMdsTableIndex_KeyCols() {
		// Like pkCols, keyCols is a one-way, non-containment reference to columns, here bounded at
		// 16 entries.
		return (EReference) mdsTableIndexEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getMdsTableIndex_Unique() {
		return (EAttribute) mdsTableIndexEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getMdsTableIndex_Physical() {
		return (EAttribute) mdsTableIndexEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getMdsTableIndex_MdsAid() {
		return (EAttribute) mdsTableIndexEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getMdsTableIndex_Udi() {
		return (EAttribute) mdsTableIndexEClass.getEStructuralFeatures().get(5);
	}

	public EClass getMdsContainer() {
		return mdsContainerEClass;
	}

	public EReference getMdsContainer_MdsInstance() {
		// Container side of MdsInstance.containers; a container lives in at most one instance's
		// list.
		return (EReference) mdsContainerEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMdsContainer_TableSets() {
		return (EReference) mdsContainerEClass.getEStructuralFeatures().get(1);
	}

	public EReference getMdsContainer_SoaServices() {
		// soaServices on a container is non-containment and pairs with
		// MdsSoaService.serviceContainer; the services themselves are contained by
		// MdsInstance.soaServices, so this list only refers to them and allows up to 16384
		// entries.
		return (EReference) mdsContainerEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getMdsContainer_BaseDir() {
		return (EAttribute) mdsContainerEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getMdsContainer_MdsIid() {
		return (EAttribute) mdsContainerEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getMdsContainer_Udi() {
		return (EAttribute) mdsContainerEClass.getEStructuralFeatures().get(5);
	}

	public EClass getMdsTableSet() {
		return mdsTableSetEClass;
	}

	public EReference getMdsTableSet_MdsContainer() {
		return (EReference) mdsTableSetEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMdsTableSet_MdsTable() {
		// Non-containment single reference, opposite of MdsTable.tableSets; the table set is owned
		// by its container, not by the table it names.
		return (EReference) mdsTableSetEClass.getEStructuralFeatures().get(1);
	}

	public EReference getMdsTableSet_ReferenceServices() {
		// referenceServices and updateServices are the table-set sides of two many-to-many
		// pairings with MdsSoaService.referenceTableSets and updateTableSets; each side allows up
		// to 8192 entries.
		return (EReference) mdsTableSetEClass.getEStructuralFeatures().get(2);
	}

	public EReference getMdsTableSet_UpdateServices() {
		return (EReference) mdsTableSetEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getMdsTableSet_CtsVer() {
		return (EAttribute) mdsTableSetEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getMdsTableSet_Compressed() {
		return (EAttribute) mdsTableSetEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getMdsTableSet_Encrypted() {
		return (EAttribute) mdsTableSetEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getMdsTableSet_DataDir() {
		return (EAttribute) mdsTableSetEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getMdsTableSet_IndexDir() {
		return (EAttribute) mdsTableSetEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getMdsTableSet_LobCompressed() {
		return (EAttribute) mdsTableSetEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getMdsTableSet_Log() {
		return (EAttribute) mdsTableSetEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getMdsTableSet_Options() {
		return (EAttribute) mdsTableSetEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getMdsTableSet_Charset() {
		return (EAttribute) mdsTableSetEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getMdsTableSet_Reuse() {
		return (EAttribute) mdsTableSetEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getMdsTableSet_MdsSid() {
		// mdsSid is the ID attribute of MdsTableSet and, unlike the udi attributes of the other
		// classes, is a primitive long with default literal "0".
		return (EAttribute) mdsTableSetEClass.getEStructuralFeatures().get(14);
	}

	public EClass getMdsSoaService() {
		return mdsSoaServiceEClass;
	}

	public EReference getMdsSoaService_MdsInstance() {
		return (EReference) mdsSoaServiceEClass.getEStructuralFeatures().get(0);
	}

	public EReference getMdsSoaService_ReferenceTableSets() {
		return (EReference) mdsSoaServiceEClass.getEStructuralFeatures().get(1);
	}

	public EReference getMdsSoaService_UpdateTableSets() {
		return (EReference) mdsSoaServiceEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getMdsSoaService_SvcUdi() {
		return (EAttribute) mdsSoaServiceEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getMdsSoaService_LcdUdi() {
		return (EAttribute) mdsSoaServiceEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getMdsSoaService_PopulateCtn() {
		return (EAttribute) mdsSoaServiceEClass.getEStructuralFeatures().get(5);
	}

	public EReference getMdsSoaService_ServiceContainer() {
		// Position 6 is a reference although its neighbours are attributes: in
		// createPackageContents the serviceContainer reference is created with ID 8 between the
		// attributes with IDs 7 and 9, so this accessor casts to EReference while positions 3 to 5
		// and 7 to 9 cast to EAttribute.
		return (EReference) mdsSoaServiceEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getMdsSoaService_LdmPath() {
		return (EAttribute) mdsSoaServiceEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getMdsSoaService_LdmTstmp() {
		return (EAttribute) mdsSoaServiceEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getMdsSoaService_Udi() {
		return (EAttribute) mdsSoaServiceEClass.getEStructuralFeatures().get(9);
	}

	public EEnum getMdsFormat() {
		// Both enum accessors return the handles assigned by createEEnum; their literals come from
		// the Java enums via addEEnumLiteral.
		return mdsFormatEEnum;
	}

	public EEnum getMdsType() {
		return mdsTypeEEnum;
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 */
	public MdsFactory getMdsFactory() {
		// Casts the factory instance passed to the constructor; it succeeds as long as nothing has
		// replaced the factory with one that is not an MdsFactory.
		return (MdsFactory) getEFactoryInstance();
	}

	/**
	 * Per instance, unlike the static isInited, so it guards this particular package object's
	 * contents.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects of the package. This method is guarded to
	 * have no effect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Repeat calls return at once, so the classifier fields are assigned only once and the
		// feature lists are never appended to twice, which would shift no positions but would
		// duplicate features.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		mdsObjectEClass = createEClass(0);

		// MdsInstance gets its four references first (IDs 2 to 5) and then nine attributes (IDs 6
		// to 14), giving local positions 0 to 12 that its accessors read.
		mdsInstanceEClass = createEClass(1);
		createEReference(mdsInstanceEClass, 2);
		createEReference(mdsInstanceEClass, 3);
		createEReference(mdsInstanceEClass, 4);
		createEReference(mdsInstanceEClass, 5);
		createEAttribute(mdsInstanceEClass, 6);
		createEAttribute(mdsInstanceEClass, 7);
		createEAttribute(mdsInstanceEClass, 8);
		createEAttribute(mdsInstanceEClass, 9);
		createEAttribute(mdsInstanceEClass, 10);
		createEAttribute(mdsInstanceEClass, 11);
		createEAttribute(mdsInstanceEClass, 12);
		createEAttribute(mdsInstanceEClass, 13);
		createEAttribute(mdsInstanceEClass, 14);

		// MdsSchema declares two references, IDs 2 and 3, read at positions 0 and 1.
		mdsSchemaEClass = createEClass(2);
		createEReference(mdsSchemaEClass, 2);
		createEReference(mdsSchemaEClass, 3);

		// MdsTable: five references with IDs 2 to 6, then six attributes with IDs 7 to 12.
		mdsTableEClass = createEClass(3);
		createEReference(mdsTableEClass, 2);
		createEReference(mdsTableEClass, 3);
		createEReference(mdsTableEClass, 4);
		createEReference(mdsTableEClass, 5);
		createEReference(mdsTableEClass, 6);
		createEAttribute(mdsTableEClass, 7);
		createEAttribute(mdsTableEClass, 8);
		createEAttribute(mdsTableEClass, 9);
		createEAttribute(mdsTableEClass, 10);
		createEAttribute(mdsTableEClass, 11);
		createEAttribute(mdsTableEClass, 12);

		// MdsColumn starts with its single back reference, ID 2, then nineteen attributes with IDs
		// 3 to 21, which is why its accessors run from position 0 to 19.
		mdsColumnEClass = createEClass(4);
		createEReference(mdsColumnEClass, 2);
		createEAttribute(mdsColumnEClass, 3);
		createEAttribute(mdsColumnEClass, 4);
		createEAttribute(mdsColumnEClass, 5);
		createEAttribute(mdsColumnEClass, 6);
		createEAttribute(mdsColumnEClass, 7);
		createEAttribute(mdsColumnEClass, 8);
		createEAttribute(mdsColumnEClass, 9);
		createEAttribute(mdsColumnEClass, 10);
		createEAttribute(mdsColumnEClass, 11);
		createEAttribute(mdsColumnEClass, 12);
		createEAttribute(mdsColumnEClass, 13);
		createEAttribute(mdsColumnEClass, 14);
		createEAttribute(mdsColumnEClass, 15);
		createEAttribute(mdsColumnEClass, 16);
		createEAttribute(mdsColumnEClass, 17);
		createEAttribute(mdsColumnEClass, 18);
		createEAttribute(mdsColumnEClass, 19);
		createEAttribute(mdsColumnEClass, 20);
		createEAttribute(mdsColumnEClass, 21);

		// MdsTableKey: two references (IDs 2, 3) and three attributes (IDs 4 to 6).
		mdsTableKeyEClass = createEClass(5);
		createEReference(mdsTableKeyEClass, 2);
		createEReference(mdsTableKeyEClass, 3);
		createEAttribute(mdsTableKeyEClass, 4);
		createEAttribute(mdsTableKeyEClass, 5);
		createEAttribute(mdsTableKeyEClass, 6);

		// MdsTableIndex: two references (IDs 2, 3) and four attributes (IDs 4 to 7).
		mdsTableIndexEClass = createEClass(6);
		createEReference(mdsTableIndexEClass, 2);
		createEReference(mdsTableIndexEClass, 3);
		createEAttribute(mdsTableIndexEClass, 4);
		createEAttribute(mdsTableIndexEClass, 5);
		createEAttribute(mdsTableIndexEClass, 6);
		createEAttribute(mdsTableIndexEClass, 7);

		// MdsContainer: three references (IDs 2 to 4) and three attributes (IDs 5 to 7).
		mdsContainerEClass = createEClass(7);
		createEReference(mdsContainerEClass, 2);
		createEReference(mdsContainerEClass, 3);
		createEReference(mdsContainerEClass, 4);
		createEAttribute(mdsContainerEClass, 5);
		createEAttribute(mdsContainerEClass, 6);
		createEAttribute(mdsContainerEClass, 7);

		// MdsTableSet: four references (IDs 2 to 5) and eleven attributes (IDs 6 to 16).
		mdsTableSetEClass = createEClass(8);
		createEReference(mdsTableSetEClass, 2);
		createEReference(mdsTableSetEClass, 3);
		createEReference(mdsTableSetEClass, 4);
		createEReference(mdsTableSetEClass, 5);
		createEAttribute(mdsTableSetEClass, 6);
		createEAttribute(mdsTableSetEClass, 7);
		createEAttribute(mdsTableSetEClass, 8);
		createEAttribute(mdsTableSetEClass, 9);
		createEAttribute(mdsTableSetEClass, 10);
		createEAttribute(mdsTableSetEClass, 11);
		createEAttribute(mdsTableSetEClass, 12);
		createEAttribute(mdsTableSetEClass, 13);
		createEAttribute(mdsTableSetEClass, 14);
		createEAttribute(mdsTableSetEClass, 15);
		createEAttribute(mdsTableSetEClass, 16);

		// MdsSoaService is the one class whose references and attributes interleave: references
		// with IDs 2 to 4, attributes 5 to 7, a reference with ID 8, then attributes 9 to 11. Its
		// accessors' EReference and EAttribute casts follow exactly this pattern.
		mdsSoaServiceEClass = createEClass(9);
		createEReference(mdsSoaServiceEClass, 2);
		createEReference(mdsSoaServiceEClass, 3);
		createEReference(mdsSoaServiceEClass, 4);
		createEAttribute(mdsSoaServiceEClass, 5);
		createEAttribute(mdsSoaServiceEClass, 6);
		createEAttribute(mdsSoaServiceEClass, 7);
		createEReference(mdsSoaServiceEClass, 8);
		createEAttribute(mdsSoaServiceEClass, 9);
		createEAttribute(mdsSoaServiceEClass, 10);
		createEAttribute(mdsSoaServiceEClass, 11);

		// Create enums
		mdsFormatEEnum = createEEnum(10);
		// Enum IDs continue the package-wide classifier numbering after the classes, giving 10 for
		// MdsFormat and 11 for MdsType; the numbers must not collide with the class IDs.
		mdsTypeEEnum = createEEnum(11);
	}

	/**
	 * Per instance, like isCreated; set before the work begins, so if an exception interrupts the
	 * method, later calls still return early and do not repeat it.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no effect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Requires createPackageContents to have run, since nearly every statement below
		// dereferences the classifier fields or reads features by position; init() calls the two
		// in that order. After the enums, the method ends by calling createResource with the
		// namespace URI, which places the package in a resource under that URI.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("mds");
		setNsPrefix("mds");
		// Sets the namespace URI again, with the same value the constructor received.
		setNsURI("http://www.ibm.com/nex/ecore/2.2.1/mds");

		// Obtain other dependent packages
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		// Ecore supplies ENamedElement and its name attribute; the XML type package supplies the
		// string type for charset. Both are looked up in the registry by their namespace URIs and
		// cast to their package interfaces.
		XMLTypePackage theXMLTypePackage = (XMLTypePackage) EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

		// Add supertypes to classes
		mdsObjectEClass.getESuperTypes().add(theEcorePackage.getENamedElement());
		// MdsObject already has ENamedElement as its supertype from the line above, so adding it
		// here gives every concrete class eAnnotations and name; those two inherited features are
		// why own feature IDs start at 2.
		mdsInstanceEClass.getESuperTypes().add(this.getMdsObject());
		mdsSchemaEClass.getESuperTypes().add(this.getMdsObject());
		mdsTableEClass.getESuperTypes().add(this.getMdsObject());
		mdsColumnEClass.getESuperTypes().add(this.getMdsObject());
		mdsTableKeyEClass.getESuperTypes().add(this.getMdsObject());
		mdsTableIndexEClass.getESuperTypes().add(this.getMdsObject());
		mdsContainerEClass.getESuperTypes().add(this.getMdsObject());
		mdsTableSetEClass.getESuperTypes().add(this.getMdsObject());
		mdsSoaServiceEClass.getESuperTypes().add(this.getMdsObject());

		// Initialize classes and features; add operations and parameters
		initEClass(mdsObjectEClass, MdsObject.class, "MdsObject", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// The MdsObject class above is initialized as abstract and as an interface, so it has no
		// instances; this and the other eight classes are concrete, non-interface and bound to
		// their Java interfaces.
		initEClass(mdsInstanceEClass, MdsInstance.class, "MdsInstance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The arguments after the feature are the target type, the opposite feature, the name, a
		// default, the lower and upper bounds and the owning Java class, followed by flags. An
		// upper bound of -1 means unbounded. Because schemas is composite with
		// MdsSchema.mdsInstance as its opposite, a schema has at most one owning instance, and
		// adding it to another instance's list moves it there.
		initEReference(getMdsInstance_Schemas(), this.getMdsSchema(), this.getMdsSchema_MdsInstance(), "schemas", null, 0, -1, MdsInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Declares ENamedElement.name as the key of the schemas reference, so within one instance
		// the schemas are told apart by their name values.
		getMdsInstance_Schemas().getEKeys().add(theEcorePackage.getENamedElement_Name());
		// containers and soaServices are containment lists bounded at 8192 entries each, whose
		// opposites are MdsContainer.mdsInstance and MdsSoaService.mdsInstance.
		initEReference(getMdsInstance_Containers(), this.getMdsContainer(), this.getMdsContainer_MdsInstance(), "containers", null, 0, 8192, MdsInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMdsInstance_SoaServices(), this.getMdsSoaService(), this.getMdsSoaService_MdsInstance(), "soaServices", null, 0, 8192, MdsInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A null opposite makes soaContainer one-way; as a non-containment reference it resolves
		// proxies, unlike the three containment references above.
		initEReference(getMdsInstance_SoaContainer(), this.getMdsContainer(), null, "soaContainer", null, 0, 1, MdsInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsInstance_Owner(), ecorePackage.getEString(), "owner", null, 0, 1, MdsInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// location is the only attribute of MdsInstance flagged as an ID.
		initEAttribute(getMdsInstance_Location(), ecorePackage.getEString(), "location", null, 0, 1, MdsInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsInstance_MdsType(), this.getMdsType(), "mdsType", "", 0, 1, MdsInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsInstance_MdsFormat(), this.getMdsFormat(), "mdsFormat", "", 0, 1, MdsInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsInstance_MdsDir(), ecorePackage.getEString(), "mdsDir", null, 0, 1, MdsInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EBooleanObject maps to java.lang.Boolean, so encrypt can be null as well as true or
		// false; by contrast the EBoolean attributes of MdsTableSet map to the primitive boolean
		// and default to false.
		initEAttribute(getMdsInstance_Encrypt(), ecorePackage.getEBooleanObject(), "encrypt", null, 0, 1, MdsInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsInstance_EncryptPwd(), ecorePackage.getEString(), "encryptPwd", null, 0, 1, MdsInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// nextAsdUdi and nextLcdUdi use the primitive short type without a default literal, so
		// their unset value is the primitive default of 0.
		initEAttribute(getMdsInstance_NextAsdUdi(), ecorePackage.getEShort(), "nextAsdUdi", null, 0, 1, MdsInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsInstance_NextLcdUdi(), ecorePackage.getEShort(), "nextLcdUdi", null, 0, 1, MdsInstance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mdsSchemaEClass, MdsSchema.class, "MdsSchema", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMdsSchema_MdsInstance(), this.getMdsInstance(), this.getMdsInstance_Schemas(), "mdsInstance", null, 0, 1, MdsSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMdsSchema_Tables(), this.getMdsTable(), this.getMdsTable_MdsSchema(), "tables", null, 0, -1, MdsSchema.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mdsTableEClass, MdsTable.class, "MdsTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMdsTable_MdsSchema(), this.getMdsSchema(), this.getMdsSchema_Tables(), "mdsSchema", null, 0, 1, MdsTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// columns is a containment list bounded at 1024 entries; each MdsColumn points back
		// through mdsTable.
		initEReference(getMdsTable_Columns(), this.getMdsColumn(), this.getMdsColumn_MdsTable(), "columns", null, 0, 1024, MdsTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment with an upper bound of 1 makes mdsPkd a single MdsTableKey value rather than
		// a list.
		initEReference(getMdsTable_MdsPkd(), this.getMdsTableKey(), this.getMdsTableKey_MdsTable(), "mdsPkd", null, 0, 1, MdsTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMdsTable_MdsIdx(), this.getMdsTableIndex(), this.getMdsTableIndex_MdsTable(), "mdsIdx", null, 0, 16, MdsTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// tableSets on a table is non-containment with proxy resolution, bounded at 64, and its
		// opposite is MdsTableSet.mdsTable.
		initEReference(getMdsTable_TableSets(), this.getMdsTableSet(), this.getMdsTableSet_MdsTable(), "tableSets", null, 0, 64, MdsTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "0" is converted through the EShort data type to a short 0. This
		// line takes EShort from the registry-fetched Ecore package, while the other attributes
		// take their Ecore types through the ecorePackage field.
		initEAttribute(getMdsTable_TblVer(), theEcorePackage.getEShort(), "tblVer", "0", 0, 1, MdsTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsTable_MdsTid(), ecorePackage.getEShort(), "mdsTid", "0", 0, 1, MdsTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Flagged IS_ID: udi is the value EcoreUtil.getID returns for a table.
		initEAttribute(getMdsTable_Udi(), ecorePackage.getEInt(), "udi", null, 0, 1, MdsTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsTable_XdsDsId(), ecorePackage.getEShort(), "xdsDsId", "0", 0, 1, MdsTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsTable_XdsCat(), ecorePackage.getEShort(), "xdsCat", "17", 0, 1, MdsTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsTable_XdsType(), ecorePackage.getEShort(), "xdsType", null, 0, 1, MdsTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mdsColumnEClass, MdsColumn.class, "MdsColumn", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMdsColumn_MdsTable(), this.getMdsTable(), this.getMdsTable_Columns(), "mdsTable", null, 0, 1, MdsColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// seqNo, precision and scale use EShortObject, so they can be null, whereas ordNo just
		// below uses primitive EShort.
		initEAttribute(getMdsColumn_SeqNo(), ecorePackage.getEShortObject(), "seqNo", null, 0, 1, MdsColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsColumn_Type(), ecorePackage.getEString(), "type", null, 0, 1, MdsColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsColumn_Length(), ecorePackage.getEIntegerObject(), "length", null, 0, 1, MdsColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsColumn_Precision(), ecorePackage.getEShortObject(), "precision", null, 0, 1, MdsColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsColumn_OrdNo(), ecorePackage.getEShort(), "ordNo", null, 0, 1, MdsColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsColumn_Scale(), ecorePackage.getEShortObject(), "scale", null, 0, 1, MdsColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsColumn_Nullable(), ecorePackage.getEBooleanObject(), "nullable", null, 0, 1, MdsColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsColumn_LeadQual(), ecorePackage.getEString(), "leadQual", null, 0, 1, MdsColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsColumn_TrailQual(), ecorePackage.getEString(), "trailQual", null, 0, 1, MdsColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsColumn_LeadDecPrec(), ecorePackage.getEString(), "leadDecPrec", null, 0, 1, MdsColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsColumn_TrailDecPrec(), ecorePackage.getEString(), "trailDecPrec", null, 0, 1, MdsColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsColumn_TstmpPrec(), ecorePackage.getEString(), "tstmpPrec", null, 0, 1, MdsColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsColumn_Indentity(), ecorePackage.getEBooleanObject(), "indentity", null, 0, 1, MdsColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsColumn_Generated(), ecorePackage.getEBooleanObject(), "generated", null, 0, 1, MdsColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsColumn_FileAttachment(), ecorePackage.getEBooleanObject(), "fileAttachment", null, 0, 1, MdsColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsColumn_Udi(), ecorePackage.getEInt(), "udi", null, 0, 1, MdsColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ntvRNum carries default literal "0", which the EShort data type turns into a short 0.
		initEAttribute(getMdsColumn_NtvRNum(), ecorePackage.getEShort(), "ntvRNum", "0", 0, 1, MdsColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsColumn_AdtCat(), ecorePackage.getEShort(), "adtCat", null, 0, 1, MdsColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsColumn_AdtRel(), ecorePackage.getEShort(), "adtRel", null, 0, 1, MdsColumn.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mdsTableKeyEClass, MdsTableKey.class, "MdsTableKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMdsTableKey_MdsTable(), this.getMdsTable(), this.getMdsTable_MdsPkd(), "mdsTable", null, 0, 1, MdsTableKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// pkCols has a null opposite and is non-composite, so a key only refers to columns that
		// remain contained in their table's columns list.
		initEReference(getMdsTableKey_PkCols(), this.getMdsColumn(), null, "pkCols", null, 0, 64, MdsTableKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsTableKey_Physical(), ecorePackage.getEBooleanObject(), "physical", null, 0, 1, MdsTableKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsTableKey_MdsAid(), ecorePackage.getEShort(), "mdsAid", "17", 0, 1, MdsTableKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsTableKey_Udi(), ecorePackage.getEInt(), "udi", null, 0, 1, MdsTableKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mdsTableIndexEClass, MdsTableIndex.class, "MdsTableIndex", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMdsTableIndex_MdsTable(), this.getMdsTable(), this.getMdsTable_MdsIdx(), "mdsTable", null, 0, 1, MdsTableIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMdsTableIndex_KeyCols(), this.getMdsColumn(), null, "keyCols", null, 0, 16, MdsTableIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsTableIndex_Unique(), ecorePackage.getEBooleanObject(), "unique", null, 0, 1, MdsTableIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsTableIndex_Physical(), ecorePackage.getEBooleanObject(), "physical", null, 0, 1, MdsTableIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsTableIndex_MdsAid(), ecorePackage.getEShort(), "mdsAid", "17", 0, 1, MdsTableIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsTableIndex_Udi(), ecorePackage.getEInt(), "udi", null, 0, 1, MdsTableIndex.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mdsContainerEClass, MdsContainer.class, "MdsContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMdsContainer_MdsInstance(), this.getMdsInstance(), this.getMdsInstance_Containers(), "mdsInstance", null, 0, 1, MdsContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment of table sets, up to 8192 entries, paired with MdsTableSet.mdsContainer;
		// this is the reference that owns every MdsTableSet.
		initEReference(getMdsContainer_TableSets(), this.getMdsTableSet(), this.getMdsTableSet_MdsContainer(), "tableSets", null, 0, 8192, MdsContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Non-containment side of the container–service pairing, bounded at 16384; the opposite is
		// MdsSoaService.serviceContainer.
		initEReference(getMdsContainer_SoaServices(), this.getMdsSoaService(), this.getMdsSoaService_ServiceContainer(), "soaServices", null, 0, 16384, MdsContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsContainer_BaseDir(), ecorePackage.getEString(), "baseDir", null, 0, 1, MdsContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsContainer_MdsIid(), ecorePackage.getEShort(), "mdsIid", "0", 0, 1, MdsContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsContainer_Udi(), ecorePackage.getEInt(), "udi", null, 0, 1, MdsContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mdsTableSetEClass, MdsTableSet.class, "MdsTableSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMdsTableSet_MdsContainer(), this.getMdsContainer(), this.getMdsContainer_TableSets(), "mdsContainer", null, 0, 1, MdsTableSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMdsTableSet_MdsTable(), this.getMdsTable(), this.getMdsTable_TableSets(), "mdsTable", null, 0, 1, MdsTableSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both service references are many-to-many and paired with the service's
		// referenceTableSets and updateTableSets, so adding a service here also adds this table
		// set to that service's matching list.
		initEReference(getMdsTableSet_ReferenceServices(), this.getMdsSoaService(), this.getMdsSoaService_ReferenceTableSets(), "referenceServices", null, 0, 8192, MdsTableSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMdsTableSet_UpdateServices(), this.getMdsSoaService(), this.getMdsSoaService_UpdateTableSets(), "updateServices", null, 0, 8192, MdsTableSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsTableSet_CtsVer(), ecorePackage.getEShort(), "ctsVer", null, 0, 1, MdsTableSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// compressed, encrypted, lobCompressed and log use primitive EBoolean, so they cannot be
		// null and read false until set.
		initEAttribute(getMdsTableSet_Compressed(), ecorePackage.getEBoolean(), "compressed", null, 0, 1, MdsTableSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsTableSet_Encrypted(), ecorePackage.getEBoolean(), "encrypted", null, 0, 1, MdsTableSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsTableSet_DataDir(), ecorePackage.getEString(), "dataDir", null, 0, 1, MdsTableSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsTableSet_IndexDir(), ecorePackage.getEString(), "indexDir", null, 0, 1, MdsTableSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsTableSet_LobCompressed(), ecorePackage.getEBoolean(), "lobCompressed", null, 0, 1, MdsTableSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsTableSet_Log(), ecorePackage.getEBoolean(), "log", null, 0, 1, MdsTableSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsTableSet_Options(), ecorePackage.getEInt(), "options", null, 0, 1, MdsTableSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// charset uses the XML type package's string type, not Ecore's EString.
		initEAttribute(getMdsTableSet_Charset(), theXMLTypePackage.getString(), "charset", null, 0, 1, MdsTableSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsTableSet_Reuse(), ecorePackage.getEBooleanObject(), "reuse", null, 0, 1, MdsTableSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// ELong with default literal "0" and the ID flag: mdsSid is the value EcoreUtil.getID
		// returns for a table set.
		initEAttribute(getMdsTableSet_MdsSid(), ecorePackage.getELong(), "mdsSid", "0", 0, 1, MdsTableSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mdsSoaServiceEClass, MdsSoaService.class, "MdsSoaService", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Container side of MdsInstance.soaServices, which is the containment that owns each
		// service.
		initEReference(getMdsSoaService_MdsInstance(), this.getMdsInstance(), this.getMdsInstance_SoaServices(), "mdsInstance", null, 0, 1, MdsSoaService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMdsSoaService_ReferenceTableSets(), this.getMdsTableSet(), this.getMdsTableSet_ReferenceServices(), "referenceTableSets", null, 0, 8192, MdsSoaService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMdsSoaService_UpdateTableSets(), this.getMdsTableSet(), this.getMdsTableSet_UpdateServices(), "updateTableSets", null, 0, 8192, MdsSoaService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsSoaService_SvcUdi(), ecorePackage.getEShort(), "svcUdi", "0", 0, 1, MdsSoaService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsSoaService_LcdUdi(), ecorePackage.getEShort(), "lcdUdi", null, 0, 1, MdsSoaService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsSoaService_PopulateCtn(), ecorePackage.getEBoolean(), "populateCtn", null, 0, 1, MdsSoaService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// serviceContainer resolves proxies and pairs with MdsContainer.soaServices; a service has
		// one owning instance but may also name one container here.
		initEReference(getMdsSoaService_ServiceContainer(), this.getMdsContainer(), this.getMdsContainer_SoaServices(), "serviceContainer", null, 0, 1, MdsSoaService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsSoaService_LdmPath(), ecorePackage.getEString(), "ldmPath", null, 0, 1, MdsSoaService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsSoaService_LdmTstmp(), ecorePackage.getEString(), "ldmTstmp", null, 0, 1, MdsSoaService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMdsSoaService_Udi(), ecorePackage.getEInt(), "udi", null, 0, 1, MdsSoaService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(mdsFormatEEnum, MdsFormat.class, "MdsFormat");
		// Literals are added in order UNKNOWN, DERIVED, SECURED, and that order is the order of
		// the EEnum's literal list.
		addEEnumLiteral(mdsFormatEEnum, MdsFormat.UNKNOWN);
		addEEnumLiteral(mdsFormatEEnum, MdsFormat.DERIVED);
		addEEnumLiteral(mdsFormatEEnum, MdsFormat.SECURED);

		initEEnum(mdsTypeEEnum, MdsType.class, "MdsType");
		// MdsType's literals are added as UNKNOWN, VIRTUAL, PRIVATE, SHARED, in that order.
		addEEnumLiteral(mdsTypeEEnum, MdsType.UNKNOWN);
		addEEnumLiteral(mdsTypeEEnum, MdsType.VIRTUAL);
		addEEnumLiteral(mdsTypeEEnum, MdsType.PRIVATE);
		addEEnumLiteral(mdsTypeEEnum, MdsType.SHARED);

		// Create resource
		createResource("http://www.ibm.com/nex/ecore/2.2.1/mds");
	}

}
