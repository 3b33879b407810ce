/*
 * Checks a Provider's configuration fields against rules declared by annotations: some fields must
 * not be set together, and some require another field to be set. validate walks the declared
 * fields of the provider's class. It resolves each name listed in ConfigurationExclusive or
 * ConfigurationInclusive through the value descriptors keyed on name. Each resolved pair goes to a
 * check that reads both values from the provider instance. Unknown names, and rule annotations
 * without ConfigurationValue, only log warnings; a broken rule throws ODPPErrorCodeException.
 */
package com.ibm.nex.odpp;

import com.ibm.nex.mod.logging.AbstractModLoggable;
import com.ibm.nex.odpp.annotation.ConfigurationExclusive;
import com.ibm.nex.odpp.annotation.ConfigurationInclusive;
import com.ibm.nex.odpp.annotation.ConfigurationValue;
import com.ibm.nex.odpp.util.ReflectionHelper;
import com.ibm.nex.odpp.util.ValueDescriptor;

import java.lang.reflect.Field;
import java.util.Map;

public class ArgumentRuleValidator
		extends AbstractModLoggable {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

	private ReflectionHelper helper;

	private Provider provider;

	public ArgumentRuleValidator(Provider provider) {
		this.provider = provider;
		// The helper is built from the provider's runtime class, so the fields and annotations
		// inspected are those of the concrete subclass.
		helper = new ReflectionHelper(provider.getClass());
	}

	public ReflectionHelper getReflectionHelper() {
		return this.helper;
	}

	public void validate() {

		// Names in the rule annotations are resolved through this map, and getFieldName then
		// locates the actual Field in fieldsMap.
		Map<String, ValueDescriptor> descriptors = helper.getValueDescriptorsKeyedOnName();
		Map<String, Field> fieldsMap = helper.getDeclaredFieldsAsMap();
		for (Field field : fieldsMap.values()) {

			ConfigurationExclusive exclusiveAnnotation = field.getAnnotation(ConfigurationExclusive.class);
			ConfigurationInclusive inclusiveAnnotation = field.getAnnotation(ConfigurationInclusive.class);
			ConfigurationValue valueAnnotation = field.getAnnotation(ConfigurationValue.class);

			if (exclusiveAnnotation != null) {

				if (valueAnnotation != null) {

					for (String exclusive : exclusiveAnnotation.value()) {

						ValueDescriptor exclusiveValue = descriptors.get(exclusive);

						if (exclusiveValue == null) {
							warn("IOQDP", 3869, "Field ''{0}'' defined an unknown field ''{1}'' as exclusive.",
									new String[] { field.getName(), exclusive });
							// Skipping only this name lets the remaining names in the same
							// annotation still be checked.
							continue;
						}
						validateArgumentsExclusive(field, fieldsMap.get(exclusiveValue.getFieldName()));
					}
				} else {
					warn("IOQDP", 3864, "Field ''{0}''  defined exclusive options but omitted a configuration value.",
							field.getName());
				}
			}

			if (inclusiveAnnotation != null) {

				if (valueAnnotation != null) {

					for (String inclusive : inclusiveAnnotation.value()) {

						ValueDescriptor inclusiveValue = descriptors.get(inclusive);

						if (inclusiveValue == null) {
							warn("IOQDP", 3870, "Field ''{0}'' defined an unknown field ''{1}'' as inclusive.",
									new String[] { field.getName(), inclusive });
							continue;
						}

						validateArgumentsInclusive(field, fieldsMap.get(inclusiveValue.getFieldName()));
					}
				} else {
					warn("IOQDP", 3865, "Field ''{0}'' defined inclusive options but omitted a configuration value.",
							field.getName());
				}
			}
		}
	}

	protected void validateArgumentsExclusive(Field field1, Field field2) {

		// Values are read from the provider instance, with fields taken from the provider's
		// class. A null value counts as "not set".
		Object o1 = helper.getFieldValue(provider, field1);
		Object o2 = helper.getFieldValue(provider, field2);

		// Both set fails: if field A lists B as exclusive and both hold values, this throws 3764
		// with the names A and B.
		if (o1 != null && o2 != null) {
			throw new ODPPErrorCodeException("IOQDP", 3764, new String[] { field1.getName(), field2.getName() });
		}
	}

	protected void validateArgumentsInclusive(Field field1, Field field2) {

		Object o1 = helper.getFieldValue(provider, field1);
		Object o2 = helper.getFieldValue(provider, field2);

		// The check is one-directional: A set with B null throws 3765, while B set with A null
		// passes unless B declares its own rule.
		if (o1 != null && o2 == null) {
			throw new ODPPErrorCodeException("IOQDP", 3765, new String[] { field1.getName(), field2.getName() });
		}
	}

}
