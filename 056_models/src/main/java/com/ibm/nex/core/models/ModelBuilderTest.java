package com.ibm.nex.core.models;

import junit.framework.TestCase;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Tests the <code>ModelBuilder</code> implementations.
 * 
 * 
 */
public class ModelBuilderTest extends TestCase {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * Tests the constructor and method argument validation.
	 */
	public void testArgumentValidation() {
		try {
			// The builder's model type must be non-null and an interface; a concrete EObject class
			// is rejected.
			new InvalidModelBuilder<MockModel>(null, "mock"); //$NON-NLS-1$
			fail("AbstractModelBuilder failed to reject null type"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// The constructor should throw an IllegalArgumentException
		}

		try {
			new InvalidModelBuilder<MockModelImpl>(MockModelImpl.class, "mock"); //$NON-NLS-1$
			fail("AbstractModelBuilder failed to reject non-interface type"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// The constructor should throw an IllegalArgumentException
		}

		try {
			// The file extension must be non-null and non-empty; both cases raise
			// IllegalArgumentException.
			new InvalidModelBuilder<MockModel>(MockModel.class, null);
			fail("AbstractModelBuilder failed to reject null file extension"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// The constructor should throw an IllegalArgumentException
		}

		try {
			new InvalidModelBuilder<MockModel>(MockModel.class, ""); //$NON-NLS-1$
			fail("AbstractModelBuilder failed to reject empty file extension"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// The constructor should throw an IllegalArgumentException
		}

		DefaultMockModelBuilder modelBuilder = new DefaultMockModelBuilder();

		try {
			// Name and version setters reject null instead of leaving the builder unnamed.
			modelBuilder.setName(null);
			fail("AbstractModelBuilder failed to reject null name"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// This method should throw an IllegalArgumentException
		}

		try {
			modelBuilder.setVersion(null);
			fail("AbstractModelBuilder failed to reject null version"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// This method should throw an IllegalArgumentException
		}

		try {
			// build(Resource) checks the resource in stages: non-null, non-null URI, file URI,
			// extension equal to the builder's, then a resource set. Each step below fixes one
			// fault so the next check is reached.
			modelBuilder.build((Resource) null);
			fail("AbstractModelBuilder failed to reject null resource"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// This method should throw an IllegalArgumentException
		}

		Resource resource = new XMIResourceImpl();

		try {
			modelBuilder.build(resource);
			fail("AbstractModelBuilder failed to reject resource with null URI"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// This method should throw an IllegalArgumentException
		}

		// An http URI has a file extension-like segment missing and is not a file URI, so it fails
		// before the extension check.
		resource.setURI(URI.createURI("http://www.foo.bar.com/ding")); //$NON-NLS-1$
		try {
			modelBuilder.build(resource);
			fail("AbstractModelBuilder failed to reject resource with non-file URI"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// This method should throw an IllegalArgumentException
		}

		// A file URI whose extension is "dsm" differs from "mock" and is rejected.
		resource.setURI(URI.createFileURI("test.dsm")); //$NON-NLS-1$
		try {
			modelBuilder.build(resource);
			fail("AbstractModelBuilder failed to reject resource with URI with incorrect file extension"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// This method should throw an IllegalArgumentException
		}

		// URI and extension are now valid; the resource was never added to a resource set, so this
		// last check fails.
		resource.setURI(URI.createFileURI("test.mock")); //$NON-NLS-1$
		try {
			modelBuilder.build(resource);
			fail("AbstractModelBuilder failed to reject resource with no resource set"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// This method should throw an IllegalArgumentException
		}

		ResourceSet resourceSet = new ResourceSetImpl();

		try {
			// build(URI, ResourceSet) applies the same URI checks: non-null, file scheme, matching
			// extension, then a non-null resource set.
			modelBuilder.build((URI) null, resourceSet);
			fail("AbstractModelBuilder failed to reject null URI"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// This method should throw an IllegalArgumentException
		}

		try {
			modelBuilder.build(URI.createURI("http://www.foo.bar.com/ding"), //$NON-NLS-1$
					resourceSet);
			fail("AbstractModelBuilder failed to reject non-file URI"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// This method should throw an IllegalArgumentException
		}

		try {
			modelBuilder.build(URI.createFileURI("test.dsm"), resourceSet); //$NON-NLS-1$
			fail("AbstractModelBuilder failed to reject URI with incorrect file extension"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// This method should throw an IllegalArgumentException
		}

		try {
			modelBuilder.build(URI.createFileURI("test.mock"), null); //$NON-NLS-1$
			fail("AbstractModelBuilder failed to reject null resource set"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// This method should throw an IllegalArgumentException
		}
	}

	/**
	 * Tests the state validation.
	 */
	public void testStateValidation() {
		DefaultMockModelBuilder modelBuilder;

		modelBuilder = new DefaultMockModelBuilder(MockModel.class, "mock"); //$NON-NLS-1$
		try {
			// Name is never set, so build() must raise IllegalStateException, not an argument
			// error.
			modelBuilder.build();
			fail("AbstractModelBuilder failed to reject validation with null name"); //$NON-NLS-1$
		} catch (IllegalStateException e) {
			// The validate method should throw an IllegalStateException
		}
	}

	/**
	 * Tests the model builder type.
	 */
	public void testType() {
		DefaultMockModelBuilder modelBuilder;

		modelBuilder = new DefaultMockModelBuilder(MockModel.class, "mock"); //$NON-NLS-1$
		assertSame(MockModel.class, modelBuilder.getType());
	}

	/**
	 * Tests the file extension.
	 */
	public void testFileExtension() {
		DefaultMockModelBuilder modelBuilder;

		modelBuilder = new DefaultMockModelBuilder(MockModel.class, "mock"); //$NON-NLS-1$
		assertEquals("mock", modelBuilder.getFileExtension()); //$NON-NLS-1$
	}
}
