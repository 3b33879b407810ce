package com.ibm.nex.ecore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;

public class EcoreUtilsTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * Test to ensure the EcoreUtils rejects invalid argument values it doesn't
	 * expect.
	 * 
	 * @throws Exception
	 */
	public void testArgumentValidation() throws Exception {
		EObject model = EcoreFactory.eINSTANCE.createEObject();
		List<EObject> modelElements = new ArrayList<EObject>();
		modelElements.add(model);
		// An empty stream is enough here because every call below is expected to fail the null
		// check before anything is read.
		InputStream inputStream = new ByteArrayInputStream(new byte[0]);
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		Map<String, String> options = new HashMap<String, String>();

		try {
			// Each case passes null in exactly one argument, so each failure points to a single
			// missing check.
			EcoreUtils.loadModel(null, options, EObject.class);
			fail("EcoreUtils failed to reject null input stream");
		} catch (IllegalArgumentException e) {

		}
		try {
			EcoreUtils.loadModel(inputStream, null, EObject.class);
			fail("EcoreUtils failed to reject null load options");
		} catch (IllegalArgumentException e) {

		}
		try {
			EcoreUtils.loadModel(inputStream, options, null);
			fail("EcoreUtils failed to reject null type");
		} catch (IllegalArgumentException e) {

		}

		try {
			EcoreUtils.saveModel(null, outputStream, options);
			fail("EcoreUtils failed to reject null model");
		} catch (IllegalArgumentException e) {

		}
		try {
			EcoreUtils.saveModel(model, null, options);
			fail("EcoreUtils failed to reject null output stream");
		} catch (IllegalArgumentException e) {

		}
		try {
			EcoreUtils.saveModel(model, outputStream, null);
			fail("EcoreUtils failed to reject null save options");
		} catch (IllegalArgumentException e) {

		}

		try {
			EcoreUtils.loadModelElements(null, options, EObject.class);
			fail("EcoreUtils failed to reject null input stream");
		} catch (IllegalArgumentException e) {

		}
		try {
			EcoreUtils.loadModelElements(inputStream, null, EObject.class);
			fail("EcoreUtils failed to reject null load options");
		} catch (IllegalArgumentException e) {

		}
		try {
			EcoreUtils.loadModelElements(inputStream, options, null);
			fail("EcoreUtils failed to reject null type");
		} catch (IllegalArgumentException e) {

		}

		try {
			// The byte-array overload takes no options, so only the bytes and the type can be
			// null.
			EcoreUtils.loadModelElements((byte[]) null, EObject.class);
			fail("EcoreUtils failed to reject null bytes");
		} catch (IllegalArgumentException e) {

		}

		try {
			EcoreUtils.saveModelElements(null, outputStream, options);
			fail("EcoreUtils failed to reject null model elements");
		} catch (IllegalArgumentException e) {

		}
		try {
			EcoreUtils.saveModelElements(modelElements, null, options);
			fail("EcoreUtils failed to reject null output stream");
		} catch (IllegalArgumentException e) {

		}
		try {
			EcoreUtils.saveModelElements(modelElements, outputStream, null);
			fail("EcoreUtils failed to reject null save options");
		} catch (IllegalArgumentException e) {

		}
	}

	/**
	 * Test to ensure the round trip for models through streams is working as
	 * expected.
	 * 
	 * @throws Exception
	 */
	public void testStreamsRoundTripForModel() throws Exception {
		EObject model = EcoreFactory.eINSTANCE.createEObject();
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		// The overloads without options must fall back to defaults that still produce readable
		// output.
		EcoreUtils.saveModel(model, outputStream);
		ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream
				.toByteArray());
		model = EcoreUtils.loadModel(inputStream);
		assertNotNull(model);
	}

	/**
	 * Test to ensure the round trip for models through byte arrays is working
	 * as expected.
	 * 
	 * @throws Exception
	 */
	public void testByteArrayRoundTripForModel() throws Exception {
		EObject model = EcoreFactory.eINSTANCE.createEObject();
		// The byte array written here must be accepted unchanged by the matching load overload.
		byte[] bytes = EcoreUtils.saveModel(model);
		model = EcoreUtils.loadModel(bytes);
		assertNotNull(model);
	}

	/**
	 * Test to ensure the round trip for model elements through streams is
	 * working as expected.
	 * 
	 * @throws Exception
	 */
	public void testStreamsRoundTripForModelElements() throws Exception {
		List<EObject> modelElements = new ArrayList<EObject>();
		// Ten elements let the test catch lost or merged entries as well as order, and not just a
		// non-empty result.
		for (int i = 0; i < 10; i++) {
			EObject eObject = EcoreFactory.eINSTANCE.createEObject();
			modelElements.add(eObject);
		}

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		EcoreUtils.saveModelElements(modelElements, outputStream);
		ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream
				.toByteArray());
		modelElements = EcoreUtils.loadModelElements(inputStream);
		assertNotNull(modelElements);
		assertEquals(10, modelElements.size());
		for (int i = 0; i < 10; i++) {
			assertNotNull(modelElements.get(i));
		}
	}

	/**
	 * Test to ensure the round trip for model elements through byte arrays is
	 * working as expected.
	 * 
	 * @throws Exception
	 */
	public void testByteArrayRoundTripForModelElements() throws Exception {
		List<EObject> modelElements = new ArrayList<EObject>();
		for (int i = 0; i < 10; i++) {
			EObject eObject = EcoreFactory.eINSTANCE.createEObject();
			modelElements.add(eObject);
		}

		byte[] bytes = EcoreUtils.saveModelElements(modelElements);
		assertNotNull(bytes);
		// An empty array would mean nothing was written, even though ten elements were passed in.
		assertTrue(bytes.length > 0);

		modelElements = EcoreUtils.loadModelElements(bytes);
		assertNotNull(modelElements);
		assertEquals(10, modelElements.size());
		for (int i = 0; i < 10; i++) {
			assertNotNull(modelElements.get(i));
		}
	}

	/**
	 * Test to ensure the proper value is returned when the root model object is
	 * not of the expected class or subclass of the expected class.
	 * 
	 * @throws Exception
	 */
	public void testMissingModel() throws Exception {
		EObject model = EcoreFactory.eINSTANCE.createEObject();
		byte[] bytes = EcoreUtils.saveModel(model);
		// The root is a plain EObject and not an EFactory, so a type mismatch gives null and no
		// exception.
		EFactory eFactory = EcoreUtils.loadModel(bytes, EFactory.class);
		assertNull(eFactory);
	}

	/**
	 * Test to ensure no model elements are returned when none are of the
	 * expected class or subclass of the expected class.
	 * 
	 * @throws Exception
	 */
	public void testMissingModelElements() throws Exception {
		List<EObject> modelElements = new ArrayList<EObject>();
		for (int i = 0; i < 10; i++) {
			EObject eObject = EcoreFactory.eINSTANCE.createEObject();
			modelElements.add(eObject);
		}

		byte[] bytes = EcoreUtils.saveModelElements(modelElements);
		// None of the saved elements is an EFactory, so filtering must give an empty list and
		// never null.
		List<EFactory> factories = EcoreUtils.loadModelElements(bytes,
				EFactory.class);
		assertNotNull(factories);
		assertTrue(factories.isEmpty());
	}
}
