/*
 * Tests how DefaultPackageInitializer checks its arguments and state, how it loads package classes
 * named by fully qualified class name, and how it works when wired through Spring. Each test
 * builds a fresh initializer, sets its name list once, then calls init and, where shown, destroy.
 * Success is checked through EPackage.Registry.INSTANCE, a JVM-wide static registry keyed by
 * namespace URI, not through the initializer itself.
 */
package com.ibm.nex.ecore;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EcorePackageImpl;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 
 * The unit of tests that determine if the PackageInitializer behavior is working
 * as expected.
 *
 */
public class DefaultPackageInitializerTest extends TestCase {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Test to ensure the DefaultPackageInitializer rejects argument values it doesn't
	 * expect.
	 */
	public void testArgumentValidation() {
		DefaultPackageInitializer initializer = new DefaultPackageInitializer();
		try {
			// The passing path is the caught IllegalArgumentException; fail runs only if no
			// exception is thrown.
			initializer.setPackageNames(null);
			fail("DefaultPackageInitializer failed to reject null package names");
		} catch (IllegalArgumentException e) {
			
		}
		List<String> packageNames = new ArrayList<String>();
		try {
			// An empty list is rejected too, so at least one name is required.
			initializer.setPackageNames(packageNames);
			fail("DefaultPackageInitializer failed to reject empty package names");
		} catch (IllegalArgumentException e) {
			
		}
	}
	
	/**
	 * Test to ensure the DefaultPackageInitializer rejects invalid states it doesn't
	 * expect.
	 */
	public void testStateValidation() {
		DefaultPackageInitializer initializer = new DefaultPackageInitializer();
		try {
			// Calling init before any names are set must throw IllegalStateException.
			initializer.init();
			fail("DefaultPackageInitializer failed to reject init with no package names set");
		} catch (IllegalStateException e) {
			
		}
		List<String> packageNames = new ArrayList<String>();
		packageNames.add("org.eclipse.emf.ecore.impl.EcorePackageImpl");
		initializer.setPackageNames(packageNames);
		try {
			// Names may be set only once: a second call, even with the same list, must throw
			// IllegalStateException.
			initializer.setPackageNames(packageNames);
			fail("DefaultPackageInitializer failed to reject resetting the package names");
		} catch (IllegalStateException e) {
			
		}
	}
	
	/**
	 * Test to ensure the DefaultPackageInitializer correctly initializes known packages.
	 */
	public void testInitialization() {
		DefaultPackageInitializer initializer = new DefaultPackageInitializer();
		
		List<String> packageNames = new ArrayList<String>();
		packageNames.add("org.eclipse.emf.ecore.impl.EcorePackageImpl");
		initializer.setPackageNames(packageNames);
		try {
			// Any RuntimeException from init is turned into a test failure instead of a test
			// error.
			initializer.init();
		} catch (RuntimeException e) {
			fail("DefaultPackageInitializer failed to initialize known Ecore packages");
		}
		EPackage ecorePackage = EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2002/Ecore");
		assertNotNull(ecorePackage);
		// The registered package must be the very object EcorePackageImpl.init returns, which
		// shows that one shared instance exists.
		assertSame(ecorePackage, EcorePackageImpl.init());
		// Runs only if the assertions above pass.
		initializer.destroy();
	}
	
	/**
	 * Test to ensure the DefaultPackageInitializer fails on non-Ecore input.
	 */
	public void testInvalidPackage() {
		DefaultPackageInitializer initializer = new DefaultPackageInitializer();
		
		List<String> packageNames = new ArrayList<String>();
		// The class exists but is not an Ecore package implementation, so init must still fail.
		packageNames.add("java.lang.String");
		initializer.setPackageNames(packageNames);
		try {
			initializer.init();
			fail("DefaultPackageInitializer failed to reject non-Ecore class");
		} catch (RuntimeException e) {
			
		}
		initializer.destroy();
	}
	
	/**
	 * Test to ensure the DefaultPackageInitializer fails on unknown Ecore input.
	 */
	public void testUnknownPackage() {
		DefaultPackageInitializer initializer = new DefaultPackageInitializer();
		
		List<String> packageNames = new ArrayList<String>();
		// The name refers to a class that is not on the classpath. Any RuntimeException from init
		// counts as rejection.
		packageNames.add("foo.bar.baz.DingPackageImpl");
		initializer.setPackageNames(packageNames);
		try {
			initializer.init();
			fail("DefaultPackageInitializer failed to reject non-existent Ecore class");
		} catch (RuntimeException e) {
			
		}
		initializer.destroy();
	}
	
	/**
	 * Test to ensure the DefaultPackageInitializer initializes correctly when
	 * configured by Spring.
	 */
	public void testApplicationContext() {
		// This test never calls init itself, so the assertions depend on the bean definition in
		// this classpath XML running the initializer. The context is never closed, so destroy is
		// not triggered here.
		ClassPathXmlApplicationContext applicationContext = new ClassPathXmlApplicationContext("/META-INF/DefaultPackageInitializerTest.xml");
		
		applicationContext.getBean("packageInitializer");
		
		EPackage ecorePackage = EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2002/Ecore");
		assertNotNull(ecorePackage);
		assertSame(ecorePackage, EcorePackageImpl.init());
	}
}
