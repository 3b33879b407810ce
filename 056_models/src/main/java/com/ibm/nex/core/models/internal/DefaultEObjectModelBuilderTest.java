/*
 * Checks that the default EObject model builder, once named, builds a non-null model on its own
 * and, when given an EMF resource, builds a model that belongs to that resource.
 */
package com.ibm.nex.core.models.internal;

import junit.framework.TestCase;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

public class DefaultEObjectModelBuilderTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	public void testBuild() {
		DefaultEObjectModelBuilder modelBuilder = new DefaultEObjectModelBuilder();
		modelBuilder.setName("test");
		assertNotNull(modelBuilder.build());
		
		ResourceSet resourceSet = new ResourceSetImpl();
		// createResource only makes an in-memory resource for the URI. Nothing is read from or
		// written to bar.xmi here.
		URI uri = URI.createFileURI("bar.xmi");
		Resource resource = resourceSet.createResource(uri);
		EObject model = modelBuilder.build(resource);
		assertNotNull(model);
		assertSame(resource, model.eResource());
	}
}
