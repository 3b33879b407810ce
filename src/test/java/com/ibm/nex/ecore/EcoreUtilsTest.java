/*
 * Builds a class whose attribute is typed by a data type held in a package that belongs to no
 * resource. Only the class is in the XMI resource. Checks that addToResource brings the whole
 * package into the resource.
 */
package com.ibm.nex.ecore;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.Test;

public class EcoreUtilsTest {

	@Test
	public void addToResourceKeepsAReferencedObjectInItsContainer() {
		EcoreFactory factory = EcoreFactory.eINSTANCE;
		EPackage types = factory.createEPackage();
		EDataType text = factory.createEDataType();
		types.getEClassifiers().add(text);
		EClass customer = factory.createEClass();
		EAttribute name = factory.createEAttribute();
		name.setEType(text);
		customer.getEStructuralFeatures().add(name);
		Resource resource = new XMIResourceImpl();
		resource.getContents().add(customer);

		EcoreUtils.addToResource(customer, resource, new ArrayList<EObject>());

		// Adding the data type itself to the resource's contents would take it out of its package,
		// and getEPackage would then no longer return types.
		assertSame(types, text.getEPackage());
		assertTrue(resource.getContents().contains(types));
	}
}
