/*
 * Stand-in for the logical data model of com.ibm.db.models.logical (an EMF model of packages,
 * entities, attributes, keys and relationships), which no registry serves. Written from the
 * callers in this project: only the members they call, on the served EMF and DTP SQL model.
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.*;
import com.ibm.db.models.logical.Package;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class LogicalDataModelFactoryImpl extends EFactoryImpl implements LogicalDataModelFactory {

	/**
	 * A generated EMF factory's init() first asks EPackage.Registry for a factory registered under
	 * the namespace URI. This stub skips that and returns the package's own factory, and touching
	 * eINSTANCE builds the package if needed.
	 */
	public static LogicalDataModelFactory init() {
		return (LogicalDataModelFactory) LogicalDataModelPackage.eINSTANCE.getEFactoryInstance();
	}

	@Override
	public EObject create(EClass eClass) {
		if (eClass.getEPackage() != getEPackage() || eClass.isAbstract()) {
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
		String name = eClass.getName();
		if (name.equals("Package")) {
			return createPackage();
		}
		if (name.equals("Entity")) {
			return createEntity();
		}
		if (name.equals("Attribute")) {
			return createAttribute();
		}
		if (name.equals("AlternateKey")) {
			return createAlternateKey();
		}
		if (name.equals("PrimaryKey")) {
			return createPrimaryKey();
		}
		if (name.equals("ForeignKey")) {
			return createForeignKey();
		}
		if (name.equals("InversionEntry")) {
			return createInversionEntry();
		}
		if (name.equals("Relationship")) {
			return createRelationship();
		}
		if (name.equals("RelationshipEnd")) {
			return createRelationshipEnd();
		}
		if (name.equals("EntityConstraint")) {
			return createEntityConstraint();
		}
		if (name.equals("AtomicDomain")) {
			return createAtomicDomain();
		}
		if (name.equals("PrivacyData")) {
			return createPrivacyData();
		}
		throw new IllegalArgumentException("The class '" + name + "' is not a valid classifier");
	}

	/**
	 * The value of an enumeration's literal is its enumerator (RelationshipType,
	 * CardinalityType, ...), as the model's attributes hold it.
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		if (eDataType instanceof EEnum) {
			EEnumLiteral literal = ((EEnum) eDataType).getEEnumLiteralByLiteral(initialValue);
			if (literal == null) {
				throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
			}
			return literal.getInstance();
		}
		// For data types other than enumerations this falls through to EFactoryImpl's generic
		// conversion, where a generated EMF factory would throw IllegalArgumentException.
		return super.createFromString(eDataType, initialValue);
	}

	public Package createPackage() {
		return new PackageImpl();
	}

	public Entity createEntity() {
		return new EntityImpl();
	}

	public Attribute createAttribute() {
		return new AttributeImpl();
	}

	public AlternateKey createAlternateKey() {
		return new AlternateKeyImpl();
	}

	public PrimaryKey createPrimaryKey() {
		return new PrimaryKeyImpl();
	}

	public ForeignKey createForeignKey() {
		return new ForeignKeyImpl();
	}

	public InversionEntry createInversionEntry() {
		return new InversionEntryImpl();
	}

	public Relationship createRelationship() {
		return new RelationshipImpl();
	}

	public RelationshipEnd createRelationshipEnd() {
		return new RelationshipEndImpl();
	}

	public EntityConstraint createEntityConstraint() {
		return new EntityConstraintImpl();
	}

	public AtomicDomain createAtomicDomain() {
		return new AtomicDomainImpl();
	}

	public PrivacyData createPrivacyData() {
		return new PrivacyDataImpl();
	}

	public LogicalDataModelPackage getLogicalDataModelPackage() {
		return (LogicalDataModelPackage) getEPackage();
	}
}
