/*
 * Each test gets a new, initialized ODPP and destroys it afterwards. The tests check how mask
 * definition strings become native providers: service ID, operands and field descriptors. They
 * also check that the RDS definition is refused with message 3751, and that a validated provider
 * services a row set and then loses its token on destroy.
 */
package com.ibm.nex.odpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.nex.odpp.internal.InitializationOperand;
import com.ibm.nex.odpp.internal.ServiceDefinition;
import com.ibm.nex.odpp.rds.RDSProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Mask definitions turned into native providers, and their life cycle, with the stand-in of the
 * native library found on java.library.path.
 */
public class ODPPTest {

	private ODPP odpp;

	@Before
	public void setUp() {
		odpp = new ODPP();
		odpp.init();
		// setUp fails at once, with this message, when the native library did not load.
		assertTrue("native library not on java.library.path", ODPP.isLibraryLoaded());
	}

	@After
	public void tearDown() {
		odpp.destroy();
	}

	/**
	 * Returns the string value of the first operand with the given parameter ID, or null when no
	 * operand has it.
	 */
	private static String operand(ServiceDefinition definition, int parameterId) {
		for (InitializationOperand operand : definition.getInitializationOperands()) {
			if (operand.getParameterId() == parameterId) {
				return operand.getStringValue();
			}
		}
		return null;
	}

	@Test
	public void maskDefinitionsBecomeNativeProviders() {
		// FLDDEF1 becomes one of the provider's field descriptors, while the service definition's
		// field definitions stay empty.
		NativeProvider col = (NativeProvider) odpp.createProvider("PRO=COL, FLDDEF1=(NAME=acct, DT=VARCHAR, LEN=20)", "acct");
		assertEquals("AFF", col.getServiceDefinition().getServiceId());
		assertEquals("acct", operand(col.getServiceDefinition(), 4104));
		FieldDescriptor descriptor = col.getFieldDescriptors().get(0);
		assertEquals("acct", descriptor.getName());
		assertSame(DataType.VARCHAR, descriptor.getDataType());
		assertEquals(20, descriptor.getLength());
		assertTrue(col.getServiceDefinition().getFieldDefinitions().isEmpty());

		// an explicit source wins over the current field
		NativeProvider hash = (NativeProvider) odpp.createProvider("PRO=HASH, SRC=(a,b)", "c");
		assertEquals("a,b", operand(hash.getServiceDefinition(), 4117));
		assertEquals(null, operand(hash.getServiceDefinition(), 4104));
	}

	@Test
	public void badMaskDefinitionsAreRefused() {
		// RDS is registered as a provider, yet creating it must throw the error with 3751; fail
		// runs only if nothing is thrown.
		odpp.registerProvider(new ProviderDescriptor<RDSProvider>("RDS", RDSProvider.class));
		try {
			odpp.createProvider("PRO=RDS", "a");
			fail();
		} catch (ODPPErrorCodeException e) {
			assertEquals(3751, e.getMessageIdNumber());
		}
	}

	@Test
	public void validatedProvidersAreInitializedAgainToService() {
		Provider provider = odpp.createProvider("PRO=CCN", "ccn");
		provider.init();
		// Two rows of one wide string field: the first gets a string source, the second a Long.
		RowSet rowSet = odpp.createRowSet(2, new FieldDescriptor[] { new FieldDescriptor("ccn", DataType.WVARCHAR_SZ, 128, 0, 0) });
		rowSet.getRow(0).getField(0).setSource("4111111111111111");
		rowSet.getRow(1).getField(0).setSource(Long.valueOf(7));
		assertTrue(provider.validateProvider(rowSet));
		provider.service(rowSet);
		// Servicing leaves a positive service token; destroy sets it back to 0.
		assertTrue(((NativeProvider) provider).getServiceToken() > 0);
		provider.destroy();
		assertEquals(0, ((NativeProvider) provider).getServiceToken());
	}
}
