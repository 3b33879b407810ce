/*
 * Converts strings and booleans to the OIM model's EMF enumerator values and back, and parses
 * numeric strings with a zero fallback. Each enumerator getter hands off to one private generic
 * lookup. That lookup finds the enumerator class's static getByName method by reflection and
 * invokes it, looking up null or empty input as the name "NULL". Reflection failures are logged
 * through the plugin and give null, while a name with no match is logged and thrown as
 * IllegalArgumentException. The class keeps no state.
 */
package com.ibm.nex.core.models.oim.util;

import com.ibm.nex.core.models.oim.OIMModelsPlugin;
import com.ibm.nex.model.oim.AscendingDescendingChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessByRowIdOption;
import com.ibm.nex.model.oim.distributed.DatabaseObjectType;
import com.ibm.nex.model.oim.distributed.InsertTableMethod;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.eclipse.emf.common.util.Enumerator;

public class OIMObjectBuilderUtility {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$

	public OIMObjectBuilderUtility() {
	}

	public static com.ibm.nex.model.oim.distributed.DatabaseObjectType getDatabaseObjectType(
			java.lang.String databaseObjectType) {
		return OIMObjectBuilderUtility.getEnumeratorByName(
				com.ibm.nex.model.oim.distributed.DatabaseObjectType.class,
				databaseObjectType);
	}

	public static com.ibm.nex.model.oim.AscendingDescendingChoice getAscendingDescendingChoice(
			java.lang.String ascendingDescendingType) {
		return OIMObjectBuilderUtility.getEnumeratorByName(
				com.ibm.nex.model.oim.AscendingDescendingChoice.class,
				ascendingDescendingType);
	}

	/**
	 * Matches the input against enumerator names, whereas getYesNoChoice below reads its input as
	 * boolean text.
	 */
	public static com.ibm.nex.model.oim.YesNoChoice getYesNoChoiceOriginal(
			java.lang.String stringValue) {
		return OIMObjectBuilderUtility.getEnumeratorByName(
				com.ibm.nex.model.oim.YesNoChoice.class, stringValue);

	}

	/**
	 * Only "true", in any letter case, gives YES; null, "yes", "1" or any other text gives NO.
	 */
	public static com.ibm.nex.model.oim.YesNoChoice getYesNoChoice(
			java.lang.String booleanValue) {
		if (null != booleanValue) {
			if (booleanValue.equalsIgnoreCase("true")) //$NON-NLS-1$
				return com.ibm.nex.model.oim.YesNoChoice.YES;
			else
				return com.ibm.nex.model.oim.YesNoChoice.NO;
		} else
			return com.ibm.nex.model.oim.YesNoChoice.NO;
	}

	public static com.ibm.nex.model.oim.YesNoChoice getYesNoChoice(
			boolean value) {
		return value ? com.ibm.nex.model.oim.YesNoChoice.YES
				: com.ibm.nex.model.oim.YesNoChoice.NO;
	}

	/**
	 * A null value counts as false, just like NO.
	 */
	public static boolean getBoolean(com.ibm.nex.model.oim.YesNoChoice value) {
		if (null != value
				&& value == com.ibm.nex.model.oim.YesNoChoice.YES) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Null, empty and unparsable input all give 0, so "abc" and "0" return the same value; " 5"
	 * with a leading space also fails to parse and returns 0.
	 */
	public static int getIntegerValue(java.lang.String stringValue) {
		int intValue = 0;
		if (null != stringValue
				&& !stringValue.equals("")) //$NON-NLS-1$
			try {
				intValue = (new Integer(stringValue)).intValue();
			} catch (NumberFormatException e) {
				// nothing to do
			}
		return intValue;
	}

	/**
	 * Same fallback as getIntegerValue, but wider range: "3000000000" parses here, while
	 * getIntegerValue returns 0 for it because it overflows int.
	 */
	public static long getLongValue(java.lang.String stringValue) {
		long longValue = 0;
		if (null != stringValue
				&& !stringValue.equals("")) //$NON-NLS-1$
			try {
				longValue = (new Long(stringValue)).longValue();
			} catch (NumberFormatException e) {
				// nothing to do
			}
		return longValue;
	}

	public static com.ibm.nex.model.oim.distributed.InsertTableMethod getInsertTableMethod(
			java.lang.String insertTableProcess) {
		return OIMObjectBuilderUtility.getEnumeratorByName(
				com.ibm.nex.model.oim.distributed.InsertTableMethod.class,
				insertTableProcess);

	}

	public static com.ibm.nex.model.oim.distributed.AccessByRowIdOption getAccessByRowIdOption(
			java.lang.String extractRowIdValue) {
		return OIMObjectBuilderUtility.getEnumeratorByName(
				com.ibm.nex.model.oim.distributed.AccessByRowIdOption.class,
				extractRowIdValue);
	}

	/**
	 * Lookup an Enumerator by name.
	 * 
	 * @param c
	 *            the class of the enumerator
	 * @param value
	 *            the value to look for in the enumerator name. If value is an
	 *            empty string or null, the name "NULL" is looked up.
	 * @return the enumerator, or null if the lookup method cannot be invoked.
	 * @throws IllegalArgumentException
	 *             if no enumerator matches value.
	 */
	private static <T extends Enumerator> T getEnumeratorByName(Class<T> c,
			String value) {

		// Empty input becomes the literal name "NULL"; an enumerator class with no such literal
		// makes getByName return null, which leads to the exception further down.
		if (null == value || value.isEmpty()) {
			value = "NULL";
		}

		Method method = null;

		try {
			// getMethod sees only public methods, so a getByName that is not public ends up in
			// NoSuchMethodException, which is logged and gives null.
			method = c.getMethod("getByName", new Class[] { String.class });
		} catch (SecurityException e1) {
			OIMModelsPlugin.getDefault().logErrorMessage(e1, e1.getMessage());
			return null;
		} catch (NoSuchMethodException e1) {
			OIMModelsPlugin.getDefault().logErrorMessage(e1, e1.getMessage());
			return null;
		}

		T enumerator = null;

		try {
			// getByName is static, so invoke ignores the target argument c; an exception thrown
			// inside getByName arrives wrapped in InvocationTargetException and is logged and
			// returned as null rather than rethrown.
			enumerator = (T) method.invoke(c, new Object[] { value });
		} catch (IllegalArgumentException e) {
			OIMModelsPlugin.getDefault().logErrorMessage(e, e.getMessage());
			return null;
		} catch (IllegalAccessException e) {
			OIMModelsPlugin.getDefault().logErrorMessage(e, e.getMessage());
			return null;
		} catch (InvocationTargetException e) {
			OIMModelsPlugin.getDefault().logErrorMessage(e, e.getMessage());
			return null;
		}

		// A null result means no literal has that name; for example "MAYBE" for YesNoChoice is
		// logged and then thrown.
		if (null == enumerator) {
			final String errorMessage = String.format(
					"The token '%s' is not valid for an enumerator %s", value,
					c.getName());
			OIMModelsPlugin.getDefault().logMessage(errorMessage);
			throw new IllegalArgumentException(errorMessage);
		}

		return enumerator;
	}

}
