package com.ibm.nex.common.test;

/**
 * Mock class only for use with BeanTestUtils unit tests.
 * 
 *
 */
public class MockBean {
	
	public static final String COPYRIGHT = 
		"\ufffd Copyright Example Vendor 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * Each field starts at its type's default; the tests' initial values rely on these.
	 */
	private boolean testBoolean = false;
	private float testFloat = 0;
	private double testDouble = 0;
	private String testString = null;
	private byte testByte = 0;
	private char testChar = 0;
	private short testShort = 0;
	private int testInt = 0;
	private long testLong = 0;
	private MockObjectForField testMockObjectForField = null;
	
	
	/**
	 * @return the testBoolean
	 */
	public final boolean isTestBoolean() {
		return testBoolean;
	}
	
	/**
	 * @return the testByte
	 */
	public final byte getTestByte() {
		return testByte;
	}
	
	/**
	 * @return the testChar
	 */
	public final char getTestChar() {
		return testChar;
	}
	
	/**
	 * @return the testDouble
	 */
	public final double getTestDouble() {
		return testDouble;
	}
	
	/**
	 * @return the testFloat
	 */
	public final float getTestFloat() {
		return testFloat;
	}
	
	/**
	 * @return the testInt
	 */
	public final int getTestInt() {
		return testInt;
	}
	
	/**
	 * @return the testLong
	 */
	public final long getTestLong() {
		return testLong;
	}
	
	/**
	 * @return the testMockObjectForField
	 */
	public final MockObjectForField getTestMockObjectForField() {
		return testMockObjectForField;
	}
	
	/**
	 * @return the testShort
	 */
	public final short getTestShort() {
		return testShort;
	}
	
	/**
	 * @return the testString
	 */
	public final String getTestString() {
		return testString;
	}
	
	/**
	 * @param testBoolean the testBoolean to set
	 */
	public final void setTestBoolean(boolean testBoolean) {
		this.testBoolean = testBoolean;
	}
	
	/**
	 * @param testBoolean the testBoolean to set
	 */
	public final void setTestBooleanFalseInvalid(boolean testBoolean) {
		// False is the field's default, so an initial-value check against this setter always
		// throws.
		if (testBoolean == false) {
			throw new IllegalArgumentException("Invalid FALSE value provided."
				);
		}
		this.testBoolean = testBoolean;
	}
	
	/**
	 * @param testByte the testByte to set
	 */
	public final void setTestByte(byte testByte) {
		this.testByte = testByte;
	}
	
	/**
	 * @param testChar the testChar to set
	 */
	public final void setTestChar(char testChar) {
		this.testChar = testChar;
	}
	
	/**
	 * @param testDouble the testDouble to set
	 */
	public final void setTestDouble(double testDouble) {
		this.testDouble = testDouble;
	}
	
	/**
	 * @param testFloat the testFloat to set
	 */
	public final void setTestFloat(float testFloat) {
		this.testFloat = testFloat;
	}
	
	/**
	 * @param testInt the testInt to set
	 */
	public final void setTestInt(int testInt) {
		this.testInt = testInt;
	}
	
	/**
	 * @param testLong the testLong to set
	 */
	public final void setTestLong(long testLong) {
		this.testLong = testLong;
	}
	
	/**
	 * @param testMockObjectForField the testMockObjectForField to set
	 */
	public final void setTestMockObjectForField(
			MockObjectForField testMockObjectForField) {
		this.testMockObjectForField = testMockObjectForField;
	}
	
	/**
	 * @param testShort the testShort to set
	 */
	public final void setTestShort(short testShort) {
		this.testShort = testShort;
	}
	
	/**
	 * @param testString the testString to set
	 */
	public final void setTestString(String testString) {
		this.testString = testString;
	}
	
	/**
	 * Set an integer value.
	 * @param testInt - the integer to set.
	 */
	public final void setTestIntNegOneInvalid(int testInt) {
		// Only -1 is refused; every other int, negatives included, is stored.
		if (testInt == -1) {
			throw new IllegalArgumentException("Integer set to -1");
		}
		this.testInt = testInt;
	}
}
