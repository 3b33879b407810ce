package com.ibm.nex.core.osgi;

import com.ibm.nex.core.TestActivator;
import com.ibm.nex.core.lifecycle.State;

import java.io.File;

import junit.framework.TestCase;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * TestCase for {@link DefaultServiceFactory}.
 * 
 */
public class DefaultServiceFactoryTest extends TestCase {

	/**
	 * Each test starts a factory with the test bundle context and destroys it at the end.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	/*
	 * Ensure the factory reports the test scope.
	 */
	public void testScope() {

		DefaultServiceFactory serviceFactory = new DefaultServiceFactory();
		serviceFactory.setContext(TestActivator.getDefault()
				.getBundleContext());
		serviceFactory.init();

		// When the factory runs in the test bundle, it must report Scope.TEST.
		assertTrue(Scope.TEST.equals(serviceFactory.getScope()));

		serviceFactory.destroy();

	}

	/*
	 * Create our simple service.
	 */
	public void testCreateSimpleService() throws Exception {

		DefaultServiceFactory serviceFactory = new DefaultServiceFactory();
		serviceFactory.setContext(TestActivator.getDefault()
				.getBundleContext());
		serviceFactory.init();

		// The factory maps the SimpleService interface to DefaultSimpleService.
		SimpleService service = serviceFactory.createService(SimpleService.class);

		assertTrue(service instanceof DefaultSimpleService);

		serviceFactory.destroy();

	}

	/*
	 * Create our dummy service and ensure lifecycle methods are called.
	 */
	public void testCreateServiceWithLifecycle() throws Exception {

		DefaultServiceFactory serviceFactory = new DefaultServiceFactory();
		serviceFactory.setContext(TestActivator.getDefault()
				.getBundleContext());
		serviceFactory.init();

		// Create the service instance
		DummyService service = serviceFactory
				.createService(DummyService.class);

		assertTrue(service instanceof DefaultDummyService);

		// Ensure the service instance is initialized
		assertTrue(service.getState() == State.INITIALIZED);

		// Destroy the factory
		serviceFactory.destroy();

		// Ensure the service instance is destroyed
		assertTrue(service.getState() == State.DESTROYED);

	}

	/*
	 * Create our composite service that has a dependency on a simple OSGi
	 * service. The simple service is created and registered prior to the
	 * composite service.
	 */
	public void testCreateCompositeServiceWithTrack() throws Exception {

		BundleContext context = TestActivator.getDefault().getBundleContext();

		DefaultServiceFactory serviceFactory = new DefaultServiceFactory();
		serviceFactory.setContext(context);
		serviceFactory.init();

		// Create the simple service instance directly
		SimpleService simpleService = serviceFactory.createService(SimpleService.class);

		// Register the simple service instance so we can track it.
		ServiceRegistration serviceRegistration = context.registerService(
				SimpleService.class.getName(), simpleService, null);

		// Try to retrieve and create the composite service
		CompositeOneService service = serviceFactory.createService(CompositeOneService.class);

		assertTrue(service instanceof DefaultCompositeOneService);

		// Destroy the factory
		serviceFactory.destroy();

		// Unregister the simple service
		serviceRegistration.unregister();

	}

	/*
	 * Create our composite service that has a dependency on a simple service.
	 * The simple service should be instantiated as the composite service is
	 * created.
	 */
	public void testCreateCompositeServiceWithCreate() throws Exception {

		DefaultServiceFactory serviceFactory = new DefaultServiceFactory();
		serviceFactory.setContext(TestActivator.getDefault()
				.getBundleContext());
		serviceFactory.init();

		// Try to retrieve and create the composite service
		CompositeTwoService service = serviceFactory.createService(CompositeTwoService.class);

		assertTrue(service instanceof DefaultCompositeTwoService);

		// Destroy the factory
		serviceFactory.destroy();

	}
	
	/*
	 * Create our service that has many "properties".  Use this to exercise the
	 * reflection code. 
	 */
	public void testCreateMultiPropertyService() throws Exception {

		DefaultServiceFactory serviceFactory = new DefaultServiceFactory();
		serviceFactory.setContext(TestActivator.getDefault()
				.getBundleContext());
		serviceFactory.init();

		// Try to retrieve and create the multi property service
		MultiPropertyService service = serviceFactory.createService(MultiPropertyService.class);
		
		assertTrue(service instanceof DefaultMultiPropertyService);
		
		// Assert the properties are what they got set to...
		DefaultMultiPropertyService implementation = (DefaultMultiPropertyService)service;
		
		// Each assertion checks that a configured value was converted to the setter's type, from
		// boolean through to File.
		assertTrue(implementation.isFlag());
		assertEquals((byte)1, implementation.getTiny());
		assertEquals((short)2, implementation.getLittle());
		assertEquals(3, implementation.getNormal());
		assertEquals(4L, implementation.getLarge());
		assertEquals(123.45f, implementation.getAmount());
		assertEquals(0.98765d, implementation.getRatio());
		assertEquals("Glenn Quagmire", implementation.getName());
		assertEquals(new File("lois.txt"), implementation.getLocation());

		// Destroy the factory
		serviceFactory.destroy();

	}

}
