/*
 * Checks BeanTestUtils.runGetterSetterTest against MockBean. Each test fills a
 * GetterSetterTestParams with getter and setter method names, a target object and, optionally,
 * ValueParameters. It then reads the three parts of the returned BeanTestResult: the
 * normal-termination flag, the explanatory text and the exception class. setUp rebuilds the bean
 * and parameter objects before every test, so no test sees values left by another. In the failure
 * cases here, a message is expected and the exception class stays null, except where a MockBean
 * setter itself throws.
 */
package com.ibm.nex.common.test;

import java.util.ArrayList;
import java.util.List;

import com.ibm.nex.common.test.BeanTestUtils.BeanTestResult;
import com.ibm.nex.common.test.BeanTestUtils.GetterSetterTestParams;
import com.ibm.nex.common.test.BeanTestUtils.SpecialValueParameters;
import com.ibm.nex.common.test.BeanTestUtils.ValueParameters;

import junit.framework.TestCase;

/**
 * JUnitTest case for BeanTestUtils class
 * 
 */
public class BeanTestUtilsTest extends TestCase {
	
	public final static String COPYRIGHT = 
		"\ufffd Copyright Example Vendor 2007, 2008, 2009";  //$NON-NLS-1$

	/**
	 * Recreated per test, so the bean starts at MockBean's field defaults (false, 0, 0.0 and
	 * null). The value-parameter tests below declare initial values that match these defaults.
	 */
	private MockBean mockBean;
	private GetterSetterTestParams gsTestParams;
	private ValueParameters valueParams;
	private List<SpecialValueParameters> specialValueParams;

	/**
	 * JUnit 3 name-based constructor; the name picks which test method this instance runs.
	 */
	public BeanTestUtilsTest(String name) {
		super(name);
	}

	/*
	 * @see TestCase#setUp()
	 */
	@Override
	protected void setUp() throws Exception {
		// The superclass setup runs first, before any fixture is built.
		super.setUp();
		
		mockBean = new MockBean();
		// ValueParameters and GetterSetterTestParams are inner classes of BeanTestUtils, so they
		// need an enclosing instance; the qualified new uses the object returned by getInstance()
		// as that instance.
		valueParams = BeanTestUtils.getInstance().new ValueParameters();
		gsTestParams = BeanTestUtils.getInstance().new GetterSetterTestParams();
		specialValueParams = new ArrayList<SpecialValueParameters>();
		
	}
	
	/**
	 * Tests that the result of running the test with a null
	 * GetterSetterTestParams argument is not successful.
	 */
	public void testRunGetterSetterTestNullArg() {
		
		// Prepare
		GetterSetterTestParams gsTestParams = null;

		// Execute
		BeanTestResult result =
			BeanTestUtils.runGetterSetterTest(gsTestParams);
		
		// Assert
		assertFalse("Expect abnormal termination.",
			result.isWasNormalTermination());
		// A null parameter object is expected to come back as a reported failure with text, not as
		// a thrown exception, so getExceptionClass stays null.
		assertNotNull("Expect an error message.", result.getExplanatoryText());
		assertNull("Expect no exceptions.", result.getExceptionClass());
		
	}
	
	/**
	 * Test that the result of running the test with a null object instance
	 * in the GetterSetterTestParams is not successful,
	 */
	public void testRunGetterSetterTestNullObjInstance() {
		
		// The method names are valid here; only the missing target object should make the run
		// fail.
		this.gsTestParams.setGetterMethodName("isTestBoolean");
		this.gsTestParams.setSetterMethodName("setTestBoolean");
		this.gsTestParams.setObjectInstance(null);
		
		BeanTestResult result =
			BeanTestUtils.runGetterSetterTest(this.gsTestParams);
		
		assertFalse("Expect abnormal termination.",
			result.isWasNormalTermination());
		assertNotNull("Expect an error message.", result.getExplanatoryText());
		assertNull("Expect no exceptions.", result.getExceptionClass());
		
	}
	
	/**
	 * Test that the result of running the test with neither getter nor 
	 * setter methods specified is not successful.
	 */
	public void testRunGetterSetterTestNoMethods() {
		
		// With both names null there is nothing to call, so failure is expected; compare the next
		// two tests, where one name alone is enough for success.
		this.gsTestParams.setGetterMethodName(null);
		this.gsTestParams.setSetterMethodName(null);
		this.gsTestParams.setObjectInstance(mockBean);
		
		BeanTestResult result = 
			BeanTestUtils.runGetterSetterTest(this.gsTestParams);
		
		assertFalse("Expect abnormal termination.", 
			result.isWasNormalTermination());
		assertNotNull("Expect an error message.", result.getExplanatoryText());
		assertNull("Expect no exceptions.", result.getExceptionClass());
		
	}
	
	/**
	 * Test that the result of running the test with null getter method 
	 * specified is successful.
	 */
	public void testRunGetterSetterTestNullGetMethod() {
		
		// Only a setter is given; the test expects this to pass, so a getter is optional.
		this.gsTestParams.setGetterMethodName(null);
		this.gsTestParams.setSetterMethodName("setTestBoolean");
		this.gsTestParams.setObjectInstance(mockBean);
		
		BeanTestResult result = 
			BeanTestUtils.runGetterSetterTest(this.gsTestParams);
		
		assertTrue("Expect normal termination.", 
			result.isWasNormalTermination());
		assertNull("Expect no message.", result.getExplanatoryText());
		assertNull("Expect no exceptions.", result.getExceptionClass());
		
	}
	
	/**
	 * Test that the result of running the test with defective geter method 
	 * specified is not successful.
	 */
	public void testRunGetterSetterTestBogusGetMethod() {
		
		// MockBean has no method with this name, so the lookup fails; the failure is reported
		// through the text alone, with no exception class recorded.
		this.gsTestParams.setGetterMethodName("bogusGetMethod");
		this.gsTestParams.setSetterMethodName("setTestBoolean");
		this.gsTestParams.setObjectInstance(mockBean);
		
		BeanTestResult result = 
			BeanTestUtils.runGetterSetterTest(this.gsTestParams);
		
		assertFalse("Expect abnormal termination.", 
			result.isWasNormalTermination());
		assertNotNull("Expect an error message.", result.getExplanatoryText());
		assertNull("Expect no exceptions.", result.getExceptionClass());
		
	}
	
	/**
	 * Test that the result of running the test with null setter method 
	 * specified is successful.
	 */
	public void testRunGetterSetterTestNullSetMethod() {
		
		// Only a getter is given; this is also expected to pass.
		this.gsTestParams.setGetterMethodName("isTestBoolean");
		this.gsTestParams.setSetterMethodName(null);
		this.gsTestParams.setObjectInstance(mockBean);
		
		BeanTestResult result = 
			BeanTestUtils.runGetterSetterTest(this.gsTestParams);
		
		assertTrue("Expect normal termination.", 
			result.isWasNormalTermination());
		assertNull("Expect no message.", result.getExplanatoryText());
		assertNull("Expect no exceptions.", result.getExceptionClass());
		
	}
	
	/**
	 * Test that the result of running the test with defective setter method 
	 * specified is not successful.
	 */
	public void testRunGetterSetterTestBogusSetMethod() {
		
		// Same as the bogus getter case, but for the setter name.
		this.gsTestParams.setGetterMethodName("isTestBoolean");
		this.gsTestParams.setSetterMethodName("bogusSetMethod");
		this.gsTestParams.setObjectInstance(mockBean);
		
		BeanTestResult result = 
			BeanTestUtils.runGetterSetterTest(this.gsTestParams);
		
		assertFalse("Expect abnormal termination.", 
			result.isWasNormalTermination());
		assertNotNull("Expect an error message.", result.getExplanatoryText());
		assertNull("Expect no exceptions.", result.getExceptionClass());
		
	}
	
	/**
	 * Test that the result of running the test using defaults for boolean 
	 * data type is successful.
	 */
	public void testRunGetterSetterTestBooleanDefault() {
		
		// No ValueParameters are set, so the values written and compared come from BeanTestUtils
		// itself for a boolean property.
		this.gsTestParams.setGetterMethodName("isTestBoolean");
		this.gsTestParams.setSetterMethodName("setTestBoolean");
		this.gsTestParams.setObjectInstance(mockBean);
		
		BeanTestResult result = 
			BeanTestUtils.runGetterSetterTest(this.gsTestParams);
		
		assertTrue("Expect normal termination.", 
			result.isWasNormalTermination());
		assertNull("Expect no message.", result.getExplanatoryText());
		assertNull("Expect no exceptions.", result.getExceptionClass());
		
	}
	
	/**
	 * Test that the result of running the test using the invalid setting for
	 * boolean data type is not successful.
	 */
	public void testRunGetterSetterTestBooleanResetInvalid() {
		
		this.gsTestParams.setGetterMethodName("isTestBoolean");
		// setTestBooleanFalseInvalid throws IllegalArgumentException whenever it receives false,
		// which is also the bean's starting value. The test expects the utility to pass false at
		// some point, to catch the exception and to record its class in the result rather than let
		// it escape.
		this.gsTestParams.setSetterMethodName("setTestBooleanFalseInvalid");
		this.gsTestParams.setObjectInstance(mockBean);
		
		BeanTestResult result = 
			BeanTestUtils.runGetterSetterTest(this.gsTestParams);
		
		assertFalse("Expect abnormal termination.", 
			result.isWasNormalTermination());
		assertNotNull("Expect a message.", result.getExplanatoryText());
		assertEquals("Expect IllegalArgumentException.", 
			IllegalArgumentException.class, result.getExceptionClass());
		
	}
	
	/**
	 * Test that the result of running the test using value parameters for 
	 * boolean data type is successful.
	 */
	public void testRunGetterSetterTestBooleanValueParams() {
		
		this.gsTestParams.setGetterMethodName("isTestBoolean");
		this.gsTestParams.setSetterMethodName("setTestBoolean");
		this.gsTestParams.setObjectInstance(mockBean);
		
		// The initial value false matches MockBean's default, and the new value true differs from
		// it, so a successful set can be seen through the getter.
		valueParams.setInitialValue(false);
		valueParams.setNewSetValue(true);
		valueParams.setResetToInitialValid(true);
		this.gsTestParams.setValueParameters(valueParams);
		
		BeanTestResult result = 
			BeanTestUtils.runGetterSetterTest(this.gsTestParams);
		
		assertTrue("Expect normal termination.", 
			result.isWasNormalTermination());
		assertNull("Expect no message.", result.getExplanatoryText());
		assertNull("Expect no exceptions.", result.getExceptionClass());
		
	}
	
	/**
	 * Test that the result of running the test using value parameters for 
	 * boolean data type is successful.
	 */
	public void testRunGetterSetterTestBooleanValueParamsResetInvalid() {
		
		this.gsTestParams.setGetterMethodName("isTestBoolean");
		this.gsTestParams.setSetterMethodName("setTestBoolean");
		this.gsTestParams.setObjectInstance(mockBean);
		
		valueParams.setInitialValue(false);
		valueParams.setNewSetValue(true);
		// Even with resetToInitialValid false, normal termination is expected; setTestBoolean
		// itself accepts false.
		valueParams.setResetToInitialValid(false);
		this.gsTestParams.setValueParameters(valueParams);

		BeanTestResult result = 
			BeanTestUtils.runGetterSetterTest(this.gsTestParams);
		
		assertTrue("Expect normal termination.", 
			result.isWasNormalTermination());
		assertNull("Expect no message.", result.getExplanatoryText());
		assertNull("Expect no exceptions.", result.getExceptionClass());
		
	}
	
	/**
	 * Test that the result of running the test using defaults for double
	 * data type is successful.
	 */
	public void testRunGetterSetterTestDoubleDefault() {
		
		this.gsTestParams.setGetterMethodName("getTestDouble");
		this.gsTestParams.setSetterMethodName("setTestDouble");
		this.gsTestParams.setObjectInstance(mockBean);
		
		BeanTestResult result = 
			BeanTestUtils.runGetterSetterTest(this.gsTestParams);
		
		assertTrue("Expect normal termination.", 
			result.isWasNormalTermination());
		assertNull("Expect no message.", result.getExplanatoryText());
		assertNull("Expect no exceptions.", result.getExceptionClass());
		
	}
	
	/**
	 * Test that the result of running the test using value parameters for
	 * double data type is successful.
	 */
	public void testRunGetterSetterTestDoubleValueParams() {
		
		this.gsTestParams.setGetterMethodName("getTestDouble");
		this.gsTestParams.setSetterMethodName("setTestDouble");
		this.gsTestParams.setObjectInstance(mockBean);
		
		// The cast makes the literal a double, so it boxes as Double to match the double property;
		// an uncast 0 would box as Integer.
		valueParams.setInitialValue((double) 0);
		valueParams.setNewSetValue((double) 37.37);
		valueParams.setResetToInitialValid(true);
		this.gsTestParams.setValueParameters(valueParams);
		
		BeanTestResult result = 
			BeanTestUtils.runGetterSetterTest(this.gsTestParams);
		
		assertTrue("Expect normal termination.", 
			result.isWasNormalTermination());
		assertNull("Expect no message.", result.getExplanatoryText());
		assertNull("Expect no exceptions.", result.getExceptionClass());
		
	}
	
	/**
	 * The same default-value check as for boolean and double, for a String property whose bean
	 * value starts as null.
	 */
	public void testRunGetterSetterTestStringDefault() {
		
		this.gsTestParams.setGetterMethodName("getTestString");
		this.gsTestParams.setSetterMethodName("setTestString");
		this.gsTestParams.setObjectInstance(mockBean);
		
		BeanTestResult result = 
			BeanTestUtils.runGetterSetterTest(this.gsTestParams);
		
		assertTrue("Expect normal termination.", 
			result.isWasNormalTermination());
		assertNull("Expect no message.", result.getExplanatoryText());
		assertNull("Expect no exceptions.", result.getExceptionClass());
		
	}
	
	public void testRunGetterSetterTestStringValueParams() {
		
		this.gsTestParams.setGetterMethodName("getTestString");
		this.gsTestParams.setSetterMethodName("setTestString");
		this.gsTestParams.setObjectInstance(mockBean);
		
		// A null initial value matches testString's starting value in MockBean.
		valueParams.setInitialValue(null);
		valueParams.setNewSetValue("Bada-bing");
		valueParams.setResetToInitialValid(true);
		this.gsTestParams.setValueParameters(valueParams);
		
		BeanTestResult result = 
			BeanTestUtils.runGetterSetterTest(this.gsTestParams);
		
		assertTrue("Expect normal termination.", 
			result.isWasNormalTermination());
		assertNull("Expect no message.", result.getExplanatoryText());
		assertNull("Expect no exceptions.", result.getExceptionClass());
		
	}
	
	/**
	 * Default-value check for a property of a user-defined reference type.
	 */
	public void testRunGetterSetterTestObjectDefault() {
		
		this.gsTestParams.setGetterMethodName("getTestMockObjectForField");
		this.gsTestParams.setSetterMethodName("setTestMockObjectForField");
		this.gsTestParams.setObjectInstance(mockBean);
		
		BeanTestResult result = 
			BeanTestUtils.runGetterSetterTest(this.gsTestParams);
		
		assertTrue("Expect normal termination.", 
			result.isWasNormalTermination());
		assertNull("Expect no message.", result.getExplanatoryText());
		assertNull("Expect no exceptions.", result.getExceptionClass());
		
	}
	
	public void testRunGetterSetterTestObjectValueParams() {
		
		this.gsTestParams.setGetterMethodName("getTestMockObjectForField");
		this.gsTestParams.setSetterMethodName("setTestMockObjectForField");
		this.gsTestParams.setObjectInstance(mockBean);
		
		valueParams.setInitialValue(null);
		// A fresh MockObjectForField instance is the value written and then expected back from the
		// getter.
		valueParams.setNewSetValue(new MockObjectForField());
		valueParams.setResetToInitialValid(true);
		this.gsTestParams.setValueParameters(valueParams);
		
		BeanTestResult result = 
			BeanTestUtils.runGetterSetterTest(this.gsTestParams);
		
		assertTrue("Expect normal termination.", 
			result.isWasNormalTermination());
		assertNull("Expect no message.", result.getExplanatoryText());
		assertNull("Expect no exceptions.", result.getExceptionClass());
		
	}
	
	public void testRunGetterSetterTestIntDefault() {
		
		this.gsTestParams.setGetterMethodName("getTestInt");
		this.gsTestParams.setSetterMethodName("setTestInt");
		this.gsTestParams.setObjectInstance(mockBean);
		
		BeanTestResult result = 
			BeanTestUtils.runGetterSetterTest(this.gsTestParams);
		
		assertTrue("Expect normal termination.", 
			result.isWasNormalTermination());
		assertNull("Expect no message.", result.getExplanatoryText());
		assertNull("Expect no exceptions.", result.getExceptionClass());
		
	}
	
	public void testRunGetterSetterTestIntValueParams() {
		
		this.gsTestParams.setGetterMethodName("getTestInt");
		this.gsTestParams.setSetterMethodName("setTestInt");
		this.gsTestParams.setObjectInstance(mockBean);
		
		// As with the double test, the casts keep the boxed values as Integer for the int
		// property.
		valueParams.setInitialValue((int) 0);
		valueParams.setNewSetValue((int) 37);
		valueParams.setResetToInitialValid(true);
		this.gsTestParams.setValueParameters(valueParams);
		
		BeanTestResult result = 
			BeanTestUtils.runGetterSetterTest(this.gsTestParams);
		
		assertTrue("Expect normal termination.", 
			result.isWasNormalTermination());
		assertNull("Expect no message.", result.getExplanatoryText());
		assertNull("Expect no exceptions.", result.getExceptionClass());
		
	}
	
	/**
	 * Reads with getTestInt but writes with setTestIntNegOneInvalid, which rejects -1 and stores
	 * any other value. The normal values 0 and 37 are set as usual. The list adds special cases,
	 * each with a value to set, whether an exception is expected, the value expected back and the
	 * expected exception class.
	 */
	public void testRunGetterSetterTestIntSVP() {
		
		this.gsTestParams.setGetterMethodName("getTestInt");
		this.gsTestParams.setSetterMethodName("setTestIntNegOneInvalid");
		this.gsTestParams.setObjectInstance(mockBean);
		
		this.valueParams.setInitialValue((int) 0);
		this.valueParams.setNewSetValue((int) 37);
		this.valueParams.setResetToInitialValid(true);
		
		List<SpecialValueParameters> specialValueParamList = 
			new ArrayList<SpecialValueParameters>();
		
		// Entry 1: 3 is accepted and 3 is expected back.
		specialValueParamList.add(
			BeanTestUtils.getInstance().new SpecialValueParameters((int)3,
					false, (int)3, null));
		
		// Entry 2 is built with the no-argument constructor and setters instead of the
		// four-argument form: -3 is accepted and read back unchanged.
		SpecialValueParameters svp = 
			BeanTestUtils.getInstance().new SpecialValueParameters();
		svp.setExceptionClass(null);
		svp.setExpectedRetrievedValue((int)-3);
		svp.setExpectException(false);
		svp.setNewSetValue((int)-3);
		specialValueParamList.add(svp);
		
		// Entry 3: -1 makes the setter throw IllegalArgumentException before it assigns the field.
		// The field still holds the -3 stored by entry 2, which is why -3 is the value expected
		// back. Reordering the list would change that expected value.
		specialValueParamList.add(
			BeanTestUtils.getInstance().new SpecialValueParameters((int)-1,
					true, (int)-3, IllegalArgumentException.class));
		
		valueParams.setSpecialValueParametersList(specialValueParamList);
		
		this.gsTestParams.setValueParameters(valueParams);
		
		BeanTestResult result = 
			BeanTestUtils.runGetterSetterTest(this.gsTestParams);
		
		// The exception in entry 3 is declared as expected, so the run as a whole must still end
		// normally with no message or exception class.
		assertTrue("Expect normal termination.", 
			result.isWasNormalTermination());
		assertNull("Expect no message.", result.getExplanatoryText());
		assertNull("Expect no exceptions.", result.getExceptionClass());
		
	}
}
