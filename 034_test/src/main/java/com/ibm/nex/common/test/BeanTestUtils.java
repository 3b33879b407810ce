/*
 * Checks a bean's getter and setter by reflection. A caller fills a GetterSetterTestParams,
 * optionally with ValueParameters and a list of SpecialValueParameters, and passes it to
 * runGetterSetterTest. check then finds the methods, reads the initial value, sets the new value
 * and reads it back, sets the initial value back, and tries each special value in list order,
 * stopping at the first failure. Every reflective call goes through invoke, which turns anything
 * thrown into a BeanFailure; runGetterSetterTest turns that, or a failure text, into a
 * BeanTestResult.
 */
package com.ibm.nex.common.test;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Tests the getter and setter of a bean property: the getter first returns the initial value,
 * the setter changes what the getter returns, the initial value can be set back, and special
 * values are accepted or rejected as expected. Without value parameters the initial value is the
 * type's default and the new value another value of the type.
 */
public class BeanTestUtils {

	/**
	 * The parameter classes are inner, not static, so each needs an enclosing instance; callers
	 * create them through this one, as getInstance().new ValueParameters().
	 */
	private static final BeanTestUtils INSTANCE = new BeanTestUtils();

	public static BeanTestUtils getInstance() {
		return INSTANCE;
	}

	/**
	 * The outcome of a test: whether it ended normally, and otherwise why and, when the bean
	 * threw, the class of the exception.
	 */
	public static class BeanTestResult {

		/**
		 * Set only by runGetterSetterTest: true exactly when no failure text was produced.
		 */
		private boolean wasNormalTermination;
		private String explanatoryText;
		private Class<? extends Throwable> exceptionClass;

		public boolean isWasNormalTermination() {
			return wasNormalTermination;
		}

		public String getExplanatoryText() {
			return explanatoryText;
		}

		public Class<? extends Throwable> getExceptionClass() {
			return exceptionClass;
		}
	}

	/**
	 * The bean and the names of the getter and setter to test; either name may be
	 * <code>null</code>.
	 */
	public class GetterSetterTestParams {

		private Object objectInstance;
		private String getterMethodName;
		private String setterMethodName;
		private ValueParameters valueParameters;

		public Object getObjectInstance() {
			return objectInstance;
		}

		public void setObjectInstance(Object objectInstance) {
			this.objectInstance = objectInstance;
		}

		public String getGetterMethodName() {
			return getterMethodName;
		}

		public void setGetterMethodName(String getterMethodName) {
			this.getterMethodName = getterMethodName;
		}

		public String getSetterMethodName() {
			return setterMethodName;
		}

		public void setSetterMethodName(String setterMethodName) {
			this.setterMethodName = setterMethodName;
		}

		public ValueParameters getValueParameters() {
			return valueParameters;
		}

		public void setValueParameters(ValueParameters valueParameters) {
			this.valueParameters = valueParameters;
		}
	}

	/**
	 * The initial value, the new value to set, whether the initial value may be set back, and the
	 * special values to try in order.
	 */
	public class ValueParameters {

		private Object initialValue;
		private Object newSetValue;
		/**
		 * Defaults to true, so the initial value is set back unless a caller turns it off.
		 */
		private boolean resetToInitialValid = true;
		private List<SpecialValueParameters> specialValueParametersList;

		public Object getInitialValue() {
			return initialValue;
		}

		public void setInitialValue(Object initialValue) {
			this.initialValue = initialValue;
		}

		public Object getNewSetValue() {
			return newSetValue;
		}

		public void setNewSetValue(Object newSetValue) {
			this.newSetValue = newSetValue;
		}

		public boolean isResetToInitialValid() {
			return resetToInitialValid;
		}

		public void setResetToInitialValid(boolean resetToInitialValid) {
			this.resetToInitialValid = resetToInitialValid;
		}

		public List<SpecialValueParameters> getSpecialValueParametersList() {
			return specialValueParametersList;
		}

		public void setSpecialValueParametersList(List<SpecialValueParameters> specialValueParametersList) {
			this.specialValueParametersList = specialValueParametersList;
		}
	}

	/**
	 * A value to set, whether the setter must reject it (and with which exception class, if one
	 * is given), and the value the getter must return afterwards.
	 */
	public class SpecialValueParameters {

		private Object newSetValue;
		private boolean expectException;
		private Object expectedRetrievedValue;
		private Class<? extends Throwable> exceptionClass;

		public SpecialValueParameters() {
		}

		public SpecialValueParameters(Object newSetValue, boolean expectException,
				Object expectedRetrievedValue, Class<? extends Throwable> exceptionClass) {
			this.newSetValue = newSetValue;
			this.expectException = expectException;
			this.expectedRetrievedValue = expectedRetrievedValue;
			this.exceptionClass = exceptionClass;
		}

		public Object getNewSetValue() {
			return newSetValue;
		}

		public void setNewSetValue(Object newSetValue) {
			this.newSetValue = newSetValue;
		}

		public boolean isExpectException() {
			return expectException;
		}

		public void setExpectException(boolean expectException) {
			this.expectException = expectException;
		}

		public Object getExpectedRetrievedValue() {
			return expectedRetrievedValue;
		}

		public void setExpectedRetrievedValue(Object expectedRetrievedValue) {
			this.expectedRetrievedValue = expectedRetrievedValue;
		}

		public Class<? extends Throwable> getExceptionClass() {
			return exceptionClass;
		}

		public void setExceptionClass(Class<? extends Throwable> exceptionClass) {
			this.exceptionClass = exceptionClass;
		}
	}

	/**
	 * The bean method threw; carries what it threw.
	 */
	private static class BeanFailure extends Exception {

		private static final long serialVersionUID = 1L;

		BeanFailure(String message, Throwable cause) {
			super(message, cause);
		}
	}

	/**
	 * Runs the test.
	 * 
	 * @return the result, never <code>null</code>
	 */
	public static BeanTestResult runGetterSetterTest(GetterSetterTestParams params) {
		BeanTestResult result = new BeanTestResult();
		try {
			// A null text from check means the test passed.
			result.explanatoryText = check(params);
		} catch (BeanFailure e) {
			result.explanatoryText = e.getMessage();
			// Each BeanFailure is built with a cause, the bean's own throwable or the reflection
			// exception, so the result reports that class, for example IllegalArgumentException
			// when a value does not fit the setter.
			result.exceptionClass = e.getCause().getClass();
		}
		result.wasNormalTermination = result.explanatoryText == null;
		return result;
	}

	/**
	 * @return <code>null</code> if the test passes, otherwise why it failed
	 */
	private static String check(GetterSetterTestParams params) throws BeanFailure {
		// Missing inputs are reported as failure texts, not thrown.
		if (params == null) {
			return "No test parameters given";
		}
		Object bean = params.getObjectInstance();
		if (bean == null) {
			return "No object instance given";
		}
		String getterName = params.getGetterMethodName();
		String setterName = params.getSetterMethodName();
		if (getterName == null && setterName == null) {
			return "Neither a getter nor a setter name given";
		}
		Method getter = null;
		if (getterName != null) {
			getter = findMethod(bean.getClass(), getterName, 0);
			if (getter == null) {
				return "No getter '" + getterName + "' without parameters on " + bean.getClass().getName();
			}
		}
		Method setter = null;
		if (setterName != null) {
			setter = findMethod(bean.getClass(), setterName, 1);
			if (setter == null) {
				return "No setter '" + setterName + "' with one parameter on " + bean.getClass().getName();
			}
		}
		// At least one of the two methods is present here; the setter's parameter type wins, so
		// the default and test values fit what the setter takes.
		Class<?> type = setter != null ? setter.getParameterTypes()[0] : getter.getReturnType();

		ValueParameters values = params.getValueParameters();
		// Without value parameters the values come from the type: for an int property the getter
		// must first return 0, then 37 is set and read back. With value parameters their values
		// are used as given, even when null.
		Object initialValue = values != null ? values.getInitialValue() : defaultValue(type);
		Object newValue = values != null ? values.getNewSetValue() : otherValue(type);
		boolean resetValid = values == null || values.isResetToInitialValid();

		// The first read happens before any set, so the bean must still hold its initial value
		// when passed in.
		if (getter != null && !equal(initialValue, invoke(getter, bean))) {
			return "The getter did not return the initial value " + initialValue;
		}
		// A getter alone is only checked for its initial value.
		if (setter == null) {
			return null;
		}
		// With no getter the setter is still called, so only an exception it throws can fail the
		// test.
		invoke(setter, bean, newValue);
		if (getter != null && !equal(newValue, invoke(getter, bean))) {
			return "The getter did not return the value set, " + newValue;
		}
		// When reset is off, the bean keeps the new value and the special values start from it.
		if (resetValid) {
			invoke(setter, bean, initialValue);
			if (getter != null && !equal(initialValue, invoke(getter, bean))) {
				return "The getter did not return the initial value set back, " + initialValue;
			}
		}
		// Special values run in list order on the same bean, each starting from what the one
		// before left behind.
		if (values != null && values.getSpecialValueParametersList() != null) {
			for (SpecialValueParameters special : values.getSpecialValueParametersList()) {
				String failure = checkSpecialValue(bean, getter, setter, special);
				if (failure != null) {
					return failure;
				}
			}
		}
		return null;
	}

	private static String checkSpecialValue(Object bean, Method getter, Method setter,
			SpecialValueParameters special) throws BeanFailure {
		// An expected rejection counts as a pass. An unexpected exception, or one not an instance
		// of the given class, is rethrown and fails the test. With no class given, any exception
		// matches.
		try {
			invoke(setter, bean, special.getNewSetValue());
			if (special.isExpectException()) {
				return "The setter accepted " + special.getNewSetValue();
			}
		} catch (BeanFailure e) {
			Class<? extends Throwable> expected = special.getExceptionClass();
			if (!special.isExpectException()
					|| (expected != null && !expected.isInstance(e.getCause()))) {
				throw e;
			}
		}
		// The getter is read whether or not the setter rejected the value, so for a rejected value
		// the expected value names what the bean must still hold.
		if (getter != null && !equal(special.getExpectedRetrievedValue(), invoke(getter, bean))) {
			return "The getter did not return " + special.getExpectedRetrievedValue() + " after setting "
					+ special.getNewSetValue();
		}
		return null;
	}

	private static Method findMethod(Class<?> clazz, String name, int parameterCount) {
		// getMethods gives public methods, inherited ones included, and the first with the name
		// and parameter count is taken. With overloaded one-parameter setters, which one is used
		// depends on the order reflection returns.
		for (Method method : clazz.getMethods()) {
			if (method.getName().equals(name) && method.getParameterTypes().length == parameterCount) {
				return method;
			}
		}
		return null;
	}

	private static Object invoke(Method method, Object bean, Object... arguments) throws BeanFailure {
		try {
			// A null value still arrives as a one-element argument array, because its static type
			// is Object.
			return method.invoke(bean, arguments);
		} catch (InvocationTargetException e) {
			// What the bean threw becomes the cause, so the result names the bean's exception
			// class, not the reflection wrapper.
			throw new BeanFailure(method.getName() + " threw " + e.getCause(), e.getCause());
		} catch (Exception e) {
			// Reflection failures, such as an argument of the wrong type or an inaccessible
			// method, also become failures, with the reflection exception as cause.
			throw new BeanFailure(method.getName() + " could not be called: " + e, e);
		}
	}

	private static boolean equal(Object expected, Object actual) {
		// Uses the expected value's equals, so the boxed types must match: Integer 37 does not
		// equal Long 37.
		return expected == null ? actual == null : expected.equals(actual);
	}

	/**
	 * Returns what a field of the type holds before any assignment: false, the zero char, zero in
	 * the right box for the other primitives, and null for every reference type, wrappers
	 * included.
	 */
	private static Object defaultValue(Class<?> type) {
		if (type == boolean.class) {
			return Boolean.FALSE;
		}
		if (type == char.class) {
			return Character.valueOf((char) 0);
		}
		if (type.isPrimitive()) {
			return convert(type, 0);
		}
		return null;
	}

	/**
	 * Returns a value unlike the default: true, 'x', "test", 37 for numbers, or a new instance
	 * from a public no-argument constructor. A type without such a constructor fails the test with
	 * a BeanFailure.
	 */
	private static Object otherValue(Class<?> type) throws BeanFailure {
		if (type == boolean.class || type == Boolean.class) {
			return Boolean.TRUE;
		}
		if (type == char.class || type == Character.class) {
			return Character.valueOf('x');
		}
		if (type == String.class) {
			return "test"; //$NON-NLS-1$
		}
		if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
			return convert(type, 37);
		}
		try {
			return type.getConstructor().newInstance();
		} catch (Exception e) {
			throw new BeanFailure("No test value for type " + type.getName(), e);
		}
	}

	/**
	 * int and any unlisted type fall through to Integer, so convert(int.class, 37) gives Integer
	 * 37 and convert(long.class, 37) gives Long 37.
	 */
	private static Object convert(Class<?> type, int value) {
		if (type == byte.class || type == Byte.class) {
			return Byte.valueOf((byte) value);
		}
		if (type == short.class || type == Short.class) {
			return Short.valueOf((short) value);
		}
		if (type == long.class || type == Long.class) {
			return Long.valueOf(value);
		}
		if (type == float.class || type == Float.class) {
			return Float.valueOf(value);
		}
		if (type == double.class || type == Double.class) {
			return Double.valueOf(value);
		}
		return Integer.valueOf(value);
	}
}
