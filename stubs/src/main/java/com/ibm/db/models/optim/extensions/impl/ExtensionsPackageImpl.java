/*
 * Stand-in for the model extensions of com.ibm.db.models.optim.extensions (data classification
 * and inferred foreign key details on SQL model objects, program agents), which no registry
 * serves. Written from the callers in this project: only the members they call.
 */
package com.ibm.db.models.optim.extensions.impl;

import com.ibm.db.models.optim.extensions.*;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The package of the logical data model. Its classes and features are built here at first
 * use; the model objects keep their feature values in EMF's dynamic settings.
 */
public class ExtensionsPackageImpl extends EPackageImpl implements ExtensionsPackage {

	private static boolean isInited = false;

	private EClass dataClassificationExtensionEClass;
	private EClass dataClassificationEClass;
	private EClass inferredForeignKeyDetailsEClass;
	private EClass programAgentEClass;

	private ExtensionsPackageImpl() {
		super(eNS_URI, new ExtensionsFactoryImpl());
	}

	public static ExtensionsPackage init() {
		if (isInited) {
			return (ExtensionsPackage) EPackage.Registry.INSTANCE.getEPackage(ExtensionsPackage.eNS_URI);
		}
		ExtensionsPackageImpl thePackage = new ExtensionsPackageImpl();
		isInited = true;
		SQLSchemaPackage.eINSTANCE.eClass();
		thePackage.createContents();
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(ExtensionsPackage.eNS_URI, thePackage);
		return thePackage;
	}

	private EClass newClass(Class<?> instanceClass, boolean isAbstract) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(instanceClass.getSimpleName());
		eClass.setInstanceClass(instanceClass);
		eClass.setAbstract(isAbstract);
		getEClassifiers().add(eClass);
		return eClass;
	}

	private EEnum newEnum(Class<?> instanceClass, Enumerator[] literals) {
		EEnum eEnum = EcoreFactory.eINSTANCE.createEEnum();
		eEnum.setName(instanceClass.getSimpleName());
		eEnum.setInstanceClass(instanceClass);
		for (Enumerator literal : literals) {
			EEnumLiteral eLiteral = EcoreFactory.eINSTANCE.createEEnumLiteral();
			eLiteral.setName(literal.getName());
			eLiteral.setValue(literal.getValue());
			eLiteral.setInstance(literal);
			eEnum.getELiterals().add(eLiteral);
		}
		getEClassifiers().add(eEnum);
		return eEnum;
	}

	private void attribute(EClass owner, String name, EClassifier type, Object defaultValue) {
		EAttribute eAttribute = EcoreFactory.eINSTANCE.createEAttribute();
		eAttribute.setName(name);
		eAttribute.setEType(type);
		if (defaultValue != null) {
			eAttribute.setDefaultValueLiteral(defaultValue.toString());
		}
		owner.getEStructuralFeatures().add(eAttribute);
	}

	private EReference reference(EClass owner, String name, EClass type, boolean many, boolean containment) {
		EReference eReference = EcoreFactory.eINSTANCE.createEReference();
		eReference.setName(name);
		eReference.setEType(type);
		eReference.setUpperBound(many ? EStructuralFeature.UNBOUNDED_MULTIPLICITY : 1);
		eReference.setContainment(containment);
		eReference.setResolveProxies(!containment);
		owner.getEStructuralFeatures().add(eReference);
		return eReference;
	}

	private static void opposites(EReference one, EReference other) {
		one.setEOpposite(other);
		other.setEOpposite(one);
	}

	private void createContents() {
		setName(eNAME);
		setNsURI(eNS_URI);
		setNsPrefix(eNS_PREFIX);
		dataClassificationExtensionEClass = newClass(DataClassificationExtension.class, false);
		dataClassificationEClass = newClass(DataClassification.class, false);
		inferredForeignKeyDetailsEClass = newClass(InferredForeignKeyDetails.class, false);
		programAgentEClass = newClass(ProgramAgent.class, false);
		dataClassificationExtensionEClass.getESuperTypes().add(SQLSchemaPackage.eINSTANCE.getSQLObject());
		dataClassificationExtensionEClass.getESuperTypes().add(SQLSchemaPackage.eINSTANCE.getObjectExtension());
		dataClassificationEClass.getESuperTypes().add(SQLSchemaPackage.eINSTANCE.getSQLObject());
		inferredForeignKeyDetailsEClass.getESuperTypes().add(SQLSchemaPackage.eINSTANCE.getSQLObject());
		inferredForeignKeyDetailsEClass.getESuperTypes().add(SQLSchemaPackage.eINSTANCE.getObjectExtension());
		programAgentEClass.getESuperTypes().add(SQLSchemaPackage.eINSTANCE.getSQLObject());
		EReference DataClassificationExtension_details = reference(dataClassificationExtensionEClass, "details", dataClassificationEClass, false, true);
		attribute(dataClassificationEClass, "type", EcorePackage.Literals.ESTRING, null);
		attribute(programAgentEClass, "version", EcorePackage.Literals.ESTRING, null);
		createResource(eNS_URI);
	}

	public EClass getDataClassificationExtension() {
		return dataClassificationExtensionEClass;
	}

	public EReference getDataClassificationExtension_Details() {
		return (EReference) dataClassificationExtensionEClass.getEStructuralFeature("details");
	}

	public EClass getDataClassification() {
		return dataClassificationEClass;
	}

	public EAttribute getDataClassification_Type() {
		return (EAttribute) dataClassificationEClass.getEStructuralFeature("type");
	}

	public EClass getInferredForeignKeyDetails() {
		return inferredForeignKeyDetailsEClass;
	}

	public EClass getProgramAgent() {
		return programAgentEClass;
	}

	public EAttribute getProgramAgent_Version() {
		return (EAttribute) programAgentEClass.getEStructuralFeature("version");
	}

	public ExtensionsFactory getExtensionsFactory() {
		return (ExtensionsFactory) getEFactoryInstance();
	}
}
