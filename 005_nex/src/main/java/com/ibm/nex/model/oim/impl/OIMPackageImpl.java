package com.ibm.nex.model.oim.impl;

import com.ibm.nex.model.oim.AbstractAccessDefinition;
import com.ibm.nex.model.oim.AbstractAssignment;
import com.ibm.nex.model.oim.AbstractColumnMap;
import com.ibm.nex.model.oim.AbstractPrimaryKey;
import com.ibm.nex.model.oim.AbstractRelationship;
import com.ibm.nex.model.oim.AbstractTableMap;
import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.AscendingDescendingChoice;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.model.oim.Group;
import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.LeftCenterRightChoice;
import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.NameLabelChoice;
import com.ibm.nex.model.oim.OIMFactory;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.OIMPackage;
import com.ibm.nex.model.oim.OIMRootObject;
import com.ibm.nex.model.oim.Request;
import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import com.ibm.nex.model.oim.distributed.convert.ConvertPackage;
import com.ibm.nex.model.oim.distributed.convert.impl.ConvertPackageImpl;
import com.ibm.nex.model.oim.distributed.impl.DistributedPackageImpl;
import com.ibm.nex.model.oim.distributed.load.LoadPackage;
import com.ibm.nex.model.oim.distributed.load.impl.LoadPackageImpl;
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
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class OIMPackageImpl extends EPackageImpl implements OIMPackage {
	private EClass oimObjectEClass = null;

	private EClass oimRootObjectEClass = null;

	private EClass abstractAssignmentEClass = null;

	private EClass abstractAccessDefinitionEClass = null;

	private EClass abstractColumnMapEClass = null;

	private EClass abstractPrimaryKeyEClass = null;

	private EClass abstractRelationshipEClass = null;

	private EClass abstractTableMapEClass = null;

	private EClass columnAssignmentEClass = null;

	private EClass groupEClass = null;

	private EClass requestEClass = null;

	private EEnum andOrChoiceEEnum = null;

	private EEnum ascendingDescendingChoiceEEnum = null;

	private EEnum dataObjectsBothChoiceEEnum = null;

	private EEnum leftCenterRightChoiceEEnum = null;

	private EEnum moveCompareChoiceEEnum = null;

	private EEnum nameLabelChoiceEEnum = null;

	private EEnum trueFalseChoiceEEnum = null;

	private EEnum yesNoChoiceEEnum = null;

	private EEnum insertProcessMethodEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package
	 * namespace URI.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private OIMPackageImpl() {
		super("http://www.ibm.com/nex/ecore/2.2.3/oim", OIMFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.  Simple
	 * dependencies are satisfied by calling this method on all
	 * dependent packages before doing anything else.  This method drives
	 * initialization for interdependent packages directly, in parallel
	 * with this package, itself.
	 * <p>Of this package and its interdependencies, all packages which
	 * have not yet been registered by their URI values are first created
	 * and registered.  The packages are then initialized in two steps:
	 * meta-model objects for all of the packages are created before any
	 * are initialized, since one package's meta-model objects may refer to
	 * those of another.
	 * <p>Invocation of this method will not affect any packages that have
	 * already been initialized.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static OIMPackage init() {
		if (isInited) return (OIMPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim");

		// Obtain or create and register package
		OIMPackageImpl theOIMPackage = (OIMPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.ibm.com/nex/ecore/2.2.3/oim") instanceof OIMPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.ibm.com/nex/ecore/2.2.3/oim") : new OIMPackageImpl());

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
		DistributedPackageImpl theDistributedPackage = (DistributedPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed") instanceof DistributedPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed") : DistributedPackage.eINSTANCE);
		LoadPackageImpl theLoadPackage = (LoadPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load") instanceof LoadPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load") : LoadPackage.eINSTANCE);
		ConvertPackageImpl theConvertPackage = (ConvertPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert") instanceof ConvertPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert") : ConvertPackage.eINSTANCE);
		ZosPackageImpl theZosPackage = (ZosPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos") instanceof ZosPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos") : ZosPackage.eINSTANCE);
		com.ibm.nex.model.oim.zos.load.impl.LoadPackageImpl zosLoadPackage = (com.ibm.nex.model.oim.zos.load.impl.LoadPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load") instanceof com.ibm.nex.model.oim.zos.load.impl.LoadPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos/load") : com.ibm.nex.model.oim.zos.load.LoadPackage.eINSTANCE);

		// Create package meta-data objects
		theOIMPackage.createPackageContents();
		theDistributedPackage.createPackageContents();
		theLoadPackage.createPackageContents();
		theConvertPackage.createPackageContents();
		theZosPackage.createPackageContents();
		zosLoadPackage.createPackageContents();

		// Initialize created meta-data
		theOIMPackage.initializePackageContents();
		theDistributedPackage.initializePackageContents();
		theLoadPackage.initializePackageContents();
		theConvertPackage.initializePackageContents();
		theZosPackage.initializePackageContents();
		zosLoadPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theOIMPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.ibm.com/nex/ecore/2.2.3/oim", theOIMPackage);
		return theOIMPackage;
	}


	@Override
	public EClass getOIMObject() {
		return oimObjectEClass;
	}


	@Override
	public EClass getOIMRootObject() {
		return oimRootObjectEClass;
	}


	@Override
	public EClass getAbstractAssignment() {
		return abstractAssignmentEClass;
	}


	@Override
	public EAttribute getAbstractAssignment_Left() {
		return (EAttribute)abstractAssignmentEClass.getEStructuralFeatures().get(0);
	}


	@Override
	public EAttribute getAbstractAssignment_Right() {
		return (EAttribute)abstractAssignmentEClass.getEStructuralFeatures().get(1);
	}


	@Override
	public EClass getAbstractAccessDefinition() {
		return abstractAccessDefinitionEClass;
	}


	@Override
	public EReference getAbstractAccessDefinition_Group() {
		return (EReference)abstractAccessDefinitionEClass.getEStructuralFeatures().get(0);
	}


	@Override
	public EClass getAbstractColumnMap() {
		return abstractColumnMapEClass;
	}


	@Override
	public EClass getAbstractPrimaryKey() {
		return abstractPrimaryKeyEClass;
	}


	@Override
	public EClass getAbstractRelationship() {
		return abstractRelationshipEClass;
	}


	@Override
	public EClass getAbstractTableMap() {
		return abstractTableMapEClass;
	}


	@Override
	public EClass getColumnAssignment() {
		return columnAssignmentEClass;
	}


	@Override
	public EClass getGroup() {
		return groupEClass;
	}


	@Override
	public EAttribute getGroup_ColumnName() {
		return (EAttribute)groupEClass.getEStructuralFeatures().get(0);
	}


	@Override
	public EAttribute getGroup_RowCount() {
		return (EAttribute)groupEClass.getEStructuralFeatures().get(1);
	}


	@Override
	public EAttribute getGroup_ValueCount() {
		return (EAttribute)groupEClass.getEStructuralFeatures().get(2);
	}


	@Override
	public EClass getRequest() {
		return requestEClass;
	}


	@Override
	public EEnum getAndOrChoice() {
		return andOrChoiceEEnum;
	}


	@Override
	public EEnum getAscendingDescendingChoice() {
		return ascendingDescendingChoiceEEnum;
	}


	@Override
	public EEnum getDataObjectsBothChoice() {
		return dataObjectsBothChoiceEEnum;
	}


	@Override
	public EEnum getLeftCenterRightChoice() {
		return leftCenterRightChoiceEEnum;
	}


	@Override
	public EEnum getMoveCompareChoice() {
		return moveCompareChoiceEEnum;
	}


	@Override
	public EEnum getNameLabelChoice() {
		return nameLabelChoiceEEnum;
	}


	@Override
	public EEnum getTrueFalseChoice() {
		return trueFalseChoiceEEnum;
	}


	@Override
	public EEnum getYesNoChoice() {
		return yesNoChoiceEEnum;
	}


	@Override
	public EEnum getInsertProcessMethod() {
		return insertProcessMethodEEnum;
	}


	@Override
	public OIMFactory getOIMFactory() {
		return (OIMFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		oimObjectEClass = createEClass(0);

		oimRootObjectEClass = createEClass(1);

		abstractAssignmentEClass = createEClass(2);
		createEAttribute(abstractAssignmentEClass, 9);
		createEAttribute(abstractAssignmentEClass, 10);

		abstractAccessDefinitionEClass = createEClass(3);
		createEReference(abstractAccessDefinitionEClass, 9);

		abstractColumnMapEClass = createEClass(4);

		abstractPrimaryKeyEClass = createEClass(5);

		abstractRelationshipEClass = createEClass(6);

		abstractTableMapEClass = createEClass(7);

		columnAssignmentEClass = createEClass(8);

		groupEClass = createEClass(9);
		createEAttribute(groupEClass, 9);
		createEAttribute(groupEClass, 10);
		createEAttribute(groupEClass, 11);

		requestEClass = createEClass(10);

		// Create enums
		andOrChoiceEEnum = createEEnum(11);
		ascendingDescendingChoiceEEnum = createEEnum(12);
		dataObjectsBothChoiceEEnum = createEEnum(13);
		leftCenterRightChoiceEEnum = createEEnum(14);
		moveCompareChoiceEEnum = createEEnum(15);
		nameLabelChoiceEEnum = createEEnum(16);
		trueFalseChoiceEEnum = createEEnum(17);
		yesNoChoiceEEnum = createEEnum(18);
		insertProcessMethodEEnum = createEEnum(19);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("oim");
		setNsPrefix("oim");
		setNsURI("http://www.ibm.com/nex/ecore/2.2.3/oim");

		// Obtain other dependent packages
		DistributedPackage theDistributedPackage = (DistributedPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/distributed");
		ZosPackage theZosPackage = (ZosPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/nex/ecore/2.2.3/oim/zos");
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage)EPackage.Registry.INSTANCE.getEPackage(SQLSchemaPackage.eNS_URI);

		// Add subpackages
		getESubpackages().add(theDistributedPackage);
		getESubpackages().add(theZosPackage);

		// Add supertypes to classes
		oimObjectEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		oimObjectEClass.getESuperTypes().add(theSQLSchemaPackage.getObjectExtension());
		abstractAssignmentEClass.getESuperTypes().add(this.getOIMObject());
		abstractAccessDefinitionEClass.getESuperTypes().add(this.getOIMObject());
		abstractAccessDefinitionEClass.getESuperTypes().add(this.getOIMRootObject());
		abstractColumnMapEClass.getESuperTypes().add(this.getOIMObject());
		abstractColumnMapEClass.getESuperTypes().add(this.getOIMRootObject());
		abstractPrimaryKeyEClass.getESuperTypes().add(this.getOIMObject());
		abstractPrimaryKeyEClass.getESuperTypes().add(this.getOIMRootObject());
		abstractRelationshipEClass.getESuperTypes().add(this.getOIMObject());
		abstractRelationshipEClass.getESuperTypes().add(this.getOIMRootObject());
		abstractTableMapEClass.getESuperTypes().add(this.getOIMObject());
		abstractTableMapEClass.getESuperTypes().add(this.getOIMRootObject());
		columnAssignmentEClass.getESuperTypes().add(this.getAbstractAssignment());
		groupEClass.getESuperTypes().add(this.getOIMObject());
		requestEClass.getESuperTypes().add(this.getOIMObject());
		requestEClass.getESuperTypes().add(this.getOIMRootObject());

		// Initialize classes and features; add operations and parameters
		initEClass(oimObjectEClass, OIMObject.class, "OIMObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(oimRootObjectEClass, OIMRootObject.class, "OIMRootObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(abstractAssignmentEClass, AbstractAssignment.class, "AbstractAssignment", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAbstractAssignment_Left(), ecorePackage.getEString(), "left", null, 0, 1, AbstractAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractAssignment_Right(), ecorePackage.getEString(), "right", null, 0, 1, AbstractAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(abstractAccessDefinitionEClass, AbstractAccessDefinition.class, "AbstractAccessDefinition", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAbstractAccessDefinition_Group(), this.getGroup(), null, "group", null, 0, 1, AbstractAccessDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(abstractColumnMapEClass, AbstractColumnMap.class, "AbstractColumnMap", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(abstractPrimaryKeyEClass, AbstractPrimaryKey.class, "AbstractPrimaryKey", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(abstractRelationshipEClass, AbstractRelationship.class, "AbstractRelationship", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(abstractTableMapEClass, AbstractTableMap.class, "AbstractTableMap", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(columnAssignmentEClass, ColumnAssignment.class, "ColumnAssignment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(groupEClass, Group.class, "Group", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGroup_ColumnName(), ecorePackage.getEString(), "columnName", null, 0, 1, Group.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGroup_RowCount(), ecorePackage.getEInt(), "rowCount", null, 0, 1, Group.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGroup_ValueCount(), ecorePackage.getEInt(), "valueCount", null, 0, 1, Group.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(requestEClass, Request.class, "Request", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Initialize enums and add enum literals
		initEEnum(andOrChoiceEEnum, AndOrChoice.class, "AndOrChoice");
		addEEnumLiteral(andOrChoiceEEnum, AndOrChoice.NULL);
		addEEnumLiteral(andOrChoiceEEnum, AndOrChoice.AND);
		addEEnumLiteral(andOrChoiceEEnum, AndOrChoice.OR);

		initEEnum(ascendingDescendingChoiceEEnum, AscendingDescendingChoice.class, "AscendingDescendingChoice");
		addEEnumLiteral(ascendingDescendingChoiceEEnum, AscendingDescendingChoice.NULL);
		addEEnumLiteral(ascendingDescendingChoiceEEnum, AscendingDescendingChoice.ASCENDING);
		addEEnumLiteral(ascendingDescendingChoiceEEnum, AscendingDescendingChoice.DESCENDING);

		initEEnum(dataObjectsBothChoiceEEnum, DataObjectsBothChoice.class, "DataObjectsBothChoice");
		addEEnumLiteral(dataObjectsBothChoiceEEnum, DataObjectsBothChoice.NULL);
		addEEnumLiteral(dataObjectsBothChoiceEEnum, DataObjectsBothChoice.DATA);
		addEEnumLiteral(dataObjectsBothChoiceEEnum, DataObjectsBothChoice.OBJECTS);
		addEEnumLiteral(dataObjectsBothChoiceEEnum, DataObjectsBothChoice.BOTH);

		initEEnum(leftCenterRightChoiceEEnum, LeftCenterRightChoice.class, "LeftCenterRightChoice");
		addEEnumLiteral(leftCenterRightChoiceEEnum, LeftCenterRightChoice.NULL);
		addEEnumLiteral(leftCenterRightChoiceEEnum, LeftCenterRightChoice.LEFT);
		addEEnumLiteral(leftCenterRightChoiceEEnum, LeftCenterRightChoice.CENTER);
		addEEnumLiteral(leftCenterRightChoiceEEnum, LeftCenterRightChoice.RIGHT);

		initEEnum(moveCompareChoiceEEnum, MoveCompareChoice.class, "MoveCompareChoice");
		addEEnumLiteral(moveCompareChoiceEEnum, MoveCompareChoice.NULL);
		addEEnumLiteral(moveCompareChoiceEEnum, MoveCompareChoice.MOVE);
		addEEnumLiteral(moveCompareChoiceEEnum, MoveCompareChoice.COMPARE);

		initEEnum(nameLabelChoiceEEnum, NameLabelChoice.class, "NameLabelChoice");
		addEEnumLiteral(nameLabelChoiceEEnum, NameLabelChoice.NULL);
		addEEnumLiteral(nameLabelChoiceEEnum, NameLabelChoice.NAME);
		addEEnumLiteral(nameLabelChoiceEEnum, NameLabelChoice.LABEL);

		initEEnum(trueFalseChoiceEEnum, TrueFalseChoice.class, "TrueFalseChoice");
		addEEnumLiteral(trueFalseChoiceEEnum, TrueFalseChoice.NULL);
		addEEnumLiteral(trueFalseChoiceEEnum, TrueFalseChoice.TRUE);
		addEEnumLiteral(trueFalseChoiceEEnum, TrueFalseChoice.FALSE);

		initEEnum(yesNoChoiceEEnum, YesNoChoice.class, "YesNoChoice");
		addEEnumLiteral(yesNoChoiceEEnum, YesNoChoice.NULL);
		addEEnumLiteral(yesNoChoiceEEnum, YesNoChoice.YES);
		addEEnumLiteral(yesNoChoiceEEnum, YesNoChoice.NO);

		initEEnum(insertProcessMethodEEnum, InsertProcessMethod.class, "InsertProcessMethod");
		addEEnumLiteral(insertProcessMethodEEnum, InsertProcessMethod.NULL);
		addEEnumLiteral(insertProcessMethodEEnum, InsertProcessMethod.INSERT);
		addEEnumLiteral(insertProcessMethodEEnum, InsertProcessMethod.UPDATE);
		addEEnumLiteral(insertProcessMethodEEnum, InsertProcessMethod.BOTH);
		addEEnumLiteral(insertProcessMethodEEnum, InsertProcessMethod.MIXED);

		// Create resource
		createResource("http://www.ibm.com/nex/ecore/2.2.3/oim");
	}

} //OIMPackageImpl
