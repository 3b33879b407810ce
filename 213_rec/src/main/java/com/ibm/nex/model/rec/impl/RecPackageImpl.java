package com.ibm.nex.model.rec.impl;

import com.ibm.nex.model.rec.AnnotatedSQLObjectRecord;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.ChangeType;
import com.ibm.nex.model.rec.DataAccessPlanImpactRecord;
import com.ibm.nex.model.rec.ImpactRecord;
import com.ibm.nex.model.rec.LDMReconcileRecord;
import com.ibm.nex.model.rec.RecFactory;
import com.ibm.nex.model.rec.RecPackage;
import com.ibm.nex.model.rec.ReconcileActionStatus;
import com.ibm.nex.model.rec.ReconcileRecord;
import com.ibm.nex.model.rec.ServicePlanImpactRecord;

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
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class RecPackageImpl extends EPackageImpl implements RecPackage {
	private EClass reconcileRecordEClass = null;

	private EClass changeRecordEClass = null;

	private EClass annotatedSQLObjectRecordEClass = null;

	private EClass impactRecordEClass = null;

	private EClass ldmReconcileRecordEClass = null;

	private EClass dataAccessPlanImpactRecordEClass = null;

	private EClass servicePlanImpactRecordEClass = null;

	private EEnum changeTypeEEnum = null;

	private EEnum reconcileActionStatusEEnum = null;

	private RecPackageImpl() {
		super(eNS_URI, RecFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static RecPackage init() {
		if (isInited) {
			return (RecPackage) EPackage.Registry.INSTANCE
					.getEPackage(RecPackage.eNS_URI);
		}

		// Obtain or create and register package
		Object registeredRecPackage = EPackage.Registry.INSTANCE
				.get(eNS_URI);
		RecPackageImpl theRecPackage = registeredRecPackage instanceof RecPackageImpl ? (RecPackageImpl) registeredRecPackage
				: new RecPackageImpl();

		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();
		SQLSchemaPackage.eINSTANCE.eClass();
		SQLConstraintsPackage.eINSTANCE.eClass();
		SQLDataTypesPackage.eINSTANCE.eClass();
		SQLExpressionsPackage.eINSTANCE.eClass();
		SQLRoutinesPackage.eINSTANCE.eClass();
		SQLStatementsPackage.eINSTANCE.eClass();
		SQLTablesPackage.eINSTANCE.eClass();
		SQLAccessControlPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theRecPackage.createPackageContents();

		// Initialize created meta-data
		theRecPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theRecPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(RecPackage.eNS_URI, theRecPackage);
		return theRecPackage;
	}

	public EClass getReconcileRecord() {
		return reconcileRecordEClass;
	}

	public EAttribute getReconcileRecord_Source() {
		return (EAttribute)reconcileRecordEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getReconcileRecord_SourceClassName() {
		return (EAttribute)reconcileRecordEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getReconcileRecord_Target() {
		return (EAttribute)reconcileRecordEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getReconcileRecord_TargetClassName() {
		return (EAttribute)reconcileRecordEClass.getEStructuralFeatures().get(3);
	}

	public EReference getReconcileRecord_Parent() {
		return (EReference)reconcileRecordEClass.getEStructuralFeatures().get(4);
	}

	public EReference getReconcileRecord_Records() {
		return (EReference)reconcileRecordEClass.getEStructuralFeatures().get(5);
	}

	public EClass getChangeRecord() {
		return changeRecordEClass;
	}

	public EAttribute getChangeRecord_ChangeType() {
		return (EAttribute)changeRecordEClass.getEStructuralFeatures().get(0);
	}

	public EClass getAnnotatedSQLObjectRecord() {
		return annotatedSQLObjectRecordEClass;
	}

	public EAttribute getAnnotatedSQLObjectRecord_OriginalName() {
		return (EAttribute)annotatedSQLObjectRecordEClass.getEStructuralFeatures().get(0);
	}

	public EClass getImpactRecord() {
		return impactRecordEClass;
	}

	public EAttribute getImpactRecord_ActonStatus() {
		return (EAttribute)impactRecordEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getImpactRecord_IsFixRequired() {
		return (EAttribute)impactRecordEClass.getEStructuralFeatures().get(1);
	}

	public EReference getImpactRecord_Changes() {
		return (EReference)impactRecordEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLDMReconcileRecord() {
		return ldmReconcileRecordEClass;
	}

	public EAttribute getLDMReconcileRecord_Timestamp() {
		return (EAttribute)ldmReconcileRecordEClass.getEStructuralFeatures().get(0);
	}

	public EReference getLDMReconcileRecord_ImpactRecords() {
		return (EReference)ldmReconcileRecordEClass.getEStructuralFeatures().get(1);
	}

	public EClass getDataAccessPlanImpactRecord() {
		return dataAccessPlanImpactRecordEClass;
	}

	public EClass getServicePlanImpactRecord() {
		return servicePlanImpactRecordEClass;
	}

	public EEnum getChangeType() {
		return changeTypeEEnum;
	}

	public EEnum getReconcileActionStatus() {
		return reconcileActionStatusEEnum;
	}

	public RecFactory getRecFactory() {
		return (RecFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Create classes and their features
		reconcileRecordEClass = createEClass(RECONCILE_RECORD);
		createEAttribute(reconcileRecordEClass, RECONCILE_RECORD__SOURCE);
		createEAttribute(reconcileRecordEClass, RECONCILE_RECORD__SOURCE_CLASS_NAME);
		createEAttribute(reconcileRecordEClass, RECONCILE_RECORD__TARGET);
		createEAttribute(reconcileRecordEClass, RECONCILE_RECORD__TARGET_CLASS_NAME);
		createEReference(reconcileRecordEClass, RECONCILE_RECORD__PARENT);
		createEReference(reconcileRecordEClass, RECONCILE_RECORD__RECORDS);

		changeRecordEClass = createEClass(CHANGE_RECORD);
		createEAttribute(changeRecordEClass, CHANGE_RECORD__CHANGE_TYPE);

		annotatedSQLObjectRecordEClass = createEClass(ANNOTATED_SQL_OBJECT_RECORD);
		createEAttribute(annotatedSQLObjectRecordEClass, ANNOTATED_SQL_OBJECT_RECORD__ORIGINAL_NAME);

		impactRecordEClass = createEClass(IMPACT_RECORD);
		createEAttribute(impactRecordEClass, IMPACT_RECORD__ACTON_STATUS);
		createEAttribute(impactRecordEClass, IMPACT_RECORD__IS_FIX_REQUIRED);
		createEReference(impactRecordEClass, IMPACT_RECORD__CHANGES);

		ldmReconcileRecordEClass = createEClass(LDM_RECONCILE_RECORD);
		createEAttribute(ldmReconcileRecordEClass, LDM_RECONCILE_RECORD__TIMESTAMP);
		createEReference(ldmReconcileRecordEClass, LDM_RECONCILE_RECORD__IMPACT_RECORDS);

		dataAccessPlanImpactRecordEClass = createEClass(DATA_ACCESS_PLAN_IMPACT_RECORD);

		servicePlanImpactRecordEClass = createEClass(SERVICE_PLAN_IMPACT_RECORD);

		// Create enums
		changeTypeEEnum = createEEnum(CHANGE_TYPE);
		reconcileActionStatusEEnum = createEEnum(RECONCILE_ACTION_STATUS);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		SQLSchemaPackage theSQLSchemaPackage = (SQLSchemaPackage)EPackage.Registry.INSTANCE.getEPackage("http:///org/eclipse/datatools/modelbase/sql/schema.ecore"); //$NON-NLS-1$
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		reconcileRecordEClass.getESuperTypes().add(theSQLSchemaPackage.getSQLObject());
		changeRecordEClass.getESuperTypes().add(this.getReconcileRecord());
		annotatedSQLObjectRecordEClass.getESuperTypes().add(this.getChangeRecord());
		impactRecordEClass.getESuperTypes().add(this.getReconcileRecord());
		ldmReconcileRecordEClass.getESuperTypes().add(this.getReconcileRecord());
		ldmReconcileRecordEClass.getESuperTypes().add(theSQLSchemaPackage.getObjectExtension());
		dataAccessPlanImpactRecordEClass.getESuperTypes().add(this.getImpactRecord());
		servicePlanImpactRecordEClass.getESuperTypes().add(this.getImpactRecord());

		// Initialize classes and features; add operations and parameters
		initEClass(reconcileRecordEClass, ReconcileRecord.class, "ReconcileRecord", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getReconcileRecord_Source(), ecorePackage.getEString(), "source", null, 0, 1, ReconcileRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getReconcileRecord_SourceClassName(), ecorePackage.getEString(), "sourceClassName", null, 0, 1, ReconcileRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getReconcileRecord_Target(), ecorePackage.getEString(), "target", null, 0, 1, ReconcileRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getReconcileRecord_TargetClassName(), ecorePackage.getEString(), "targetClassName", null, 0, 1, ReconcileRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getReconcileRecord_Parent(), this.getReconcileRecord(), this.getReconcileRecord_Records(), "parent", null, 0, 1, ReconcileRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getReconcileRecord_Records(), this.getReconcileRecord(), this.getReconcileRecord_Parent(), "records", null, 0, -1, ReconcileRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(changeRecordEClass, ChangeRecord.class, "ChangeRecord", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getChangeRecord_ChangeType(), this.getChangeType(), "changeType", null, 0, 1, ChangeRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(annotatedSQLObjectRecordEClass, AnnotatedSQLObjectRecord.class, "AnnotatedSQLObjectRecord", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getAnnotatedSQLObjectRecord_OriginalName(), ecorePackage.getEString(), "originalName", null, 0, 1, AnnotatedSQLObjectRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(impactRecordEClass, ImpactRecord.class, "ImpactRecord", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getImpactRecord_ActonStatus(), this.getReconcileActionStatus(), "actonStatus", null, 0, 1, ImpactRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getImpactRecord_IsFixRequired(), ecorePackage.getEBoolean(), "isFixRequired", null, 0, 1, ImpactRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getImpactRecord_Changes(), this.getChangeRecord(), null, "changes", null, 0, -1, ImpactRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(ldmReconcileRecordEClass, LDMReconcileRecord.class, "LDMReconcileRecord", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getLDMReconcileRecord_Timestamp(), theEcorePackage.getEDouble(), "timestamp", null, 0, 1, LDMReconcileRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getLDMReconcileRecord_ImpactRecords(), this.getImpactRecord(), null, "impactRecords", null, 0, -1, LDMReconcileRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(dataAccessPlanImpactRecordEClass, DataAccessPlanImpactRecord.class, "DataAccessPlanImpactRecord", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		initEClass(servicePlanImpactRecordEClass, ServicePlanImpactRecord.class, "ServicePlanImpactRecord", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		// Initialize enums and add enum literals
		initEEnum(changeTypeEEnum, ChangeType.class, "ChangeType"); //$NON-NLS-1$
		addEEnumLiteral(changeTypeEEnum, ChangeType.MATCHED);
		addEEnumLiteral(changeTypeEEnum, ChangeType.ADDED);
		addEEnumLiteral(changeTypeEEnum, ChangeType.DELETED);
		addEEnumLiteral(changeTypeEEnum, ChangeType.AFFECTED);
		addEEnumLiteral(changeTypeEEnum, ChangeType.CHANGED);

		initEEnum(reconcileActionStatusEEnum, ReconcileActionStatus.class, "ReconcileActionStatus"); //$NON-NLS-1$
		addEEnumLiteral(reconcileActionStatusEEnum, ReconcileActionStatus.NOT_FIXED);
		addEEnumLiteral(reconcileActionStatusEEnum, ReconcileActionStatus.FIXED);

		// Create resource
		createResource(eNS_URI);
	}

} //RecPackageImpl
