/*
 * Exercises AbstractBuildContext through MockBuildContext: argument and state checks on resource
 * creation, both ways of creating a resource, how the resource set maps a file extension to a
 * resource factory with and without a custom map, and the growth of the diagnostics list. Each
 * test builds its own context, so no state carries over between tests.
 */
package com.ibm.nex.core.models;

import java.util.HashMap;
import java.util.Map;

import junit.framework.TestCase;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class BuildContextTest extends TestCase {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Tests the buildContext argument validation.
	 *
	 */
	public void testArgumentValidation() {
		// createResource with an explicit URI must reject null with an IllegalArgumentException;
		// any other outcome reaches fail.
		MockBuildContext buildContext = new MockBuildContext();
		
		try {
			buildContext.createResource(null);
			fail("AbstractBuildContext failed to reject null URI"); //$NON-NLS-1$
		} catch(IllegalArgumentException e) {
			// The buildContext should throw an IllegalArgumentException
		}
	}
	
	/**
	 * Tests the state validation with no URI set.
	 *
	 */
	public void testStateValidation() {
		// A new context has no URI yet, so the no-argument createResource must throw an
		// IllegalStateException rather than build a resource.
		MockBuildContext buildContext = new MockBuildContext();
		
		try {
			buildContext.createResource();
			fail("AbstractBuildContext failed to reject creating a resource with no URI set"); //$NON-NLS-1$
		} catch(IllegalStateException e) {
			// The buildContext should throw an IllegalStateException
		}
	}
	
    /**
     * Tests the resource creation.
     */
    public void testResourceCreation() {
    	MockBuildContext buildContext;
    	URI uri;
    	Resource resource;
    	
    	buildContext = new MockBuildContext();
    	uri = URI.createFileURI("test.xmi"); //$NON-NLS-1$
		// First path: the URI is passed directly. The second path below stores it with setURI and
		// then calls the no-argument form, which depends on that earlier call.
		resource = buildContext.createResource(uri);
		assertNotNull(resource);
    	
		buildContext.setURI(uri);
		resource = buildContext.createResource();
		assertNotNull(resource);
    }
    
    /**
     * Tests the file extension to resource factory map for default
     * buildContext.
     */
    public void testExtensionToFactoryMapDefaults() {
       	MockBuildContext buildContext;
    	ResourceSet resourceSet;
    	URI uri;
    	Resource resource;
    	
    	buildContext = new MockBuildContext();
    	resourceSet = buildContext.getResourceSet();
    	assertNotNull(resourceSet);
    	uri = URI.createFileURI("test.mock"); //$NON-NLS-1$
		// With no custom map, a file named test.mock still yields an XMIResourceImpl from the
		// context's resource set.
		resource = resourceSet.createResource(uri);
		assertEquals(XMIResourceImpl.class, resource.getClass());
    }
    
    /**
     * Tests the file extension to resource factory map for custom map.
     */
    public void testExtensionToFactoryMap() {
     	MockBuildContext buildContext;
    	Map<String, Resource.Factory> extensionToFactoryMap;
    	ResourceSet resourceSet;
    	URI uri;
    	Resource resource;
    	
    	extensionToFactoryMap = new HashMap<String, Resource.Factory>();
    	// Registering MockResourceFactory under the extension mock makes the same file name
    	// produce a plain ResourceImpl, the class that factory returns.
    	extensionToFactoryMap.put("mock", new MockResourceFactory()); //$NON-NLS-1$
    	buildContext = new MockBuildContext(extensionToFactoryMap);
    	resourceSet = buildContext.getResourceSet();
    	assertNotNull(resourceSet);
    	uri = URI.createFileURI("test.mock"); //$NON-NLS-1$
		resource = resourceSet.createResource(uri);
		assertEquals(ResourceImpl.class, resource.getClass());
    }
    
    /**
     * Tests the diagnostics.
     */
    public void testDiagnostics() {
    	MockBuildContext buildContext = new MockBuildContext();
    	
    	assertTrue(buildContext.getDiagnostics().isEmpty());
    	
    	// Each add grows the list by one: empty, then 1, then 2.
    	buildContext.add(new BasicDiagnostic());
    	assertEquals(1, buildContext.getDiagnostics().size());
    	
    	buildContext.add(new BasicDiagnostic());
    	assertEquals(2, buildContext.getDiagnostics().size());
    }
}
