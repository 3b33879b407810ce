/*
 * Maps a string to a constant of the enum class given at construction, matching without regard to
 * case, and lists the allowed names when nothing matches.
 */
package com.ibm.nex.odpp.converter;

import java.lang.reflect.Method;

/**
 * Creates an enum using a string value as discriminator. The enum must have the method
 * <code>valueOf(String string)</code>.
 */
@SuppressWarnings("rawtypes")
public class StringToEnumConverter<E extends Enum> extends AbstractConverter<String, E> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	public StringToEnumConverter(Class<E> toType) {
		super(String.class, toType);
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	public E convert(String t) {
		Class<E> toType = getToType();
		String [] allowable;
		try {
			Method method = toType.getMethod("valueOf", String.class);
			
			E [] enums = toType.getEnumConstants();
			for (E enumValue : enums) {
				// Each constant's toString is compared ignoring case, so "red" finds RED. The
				// matched text is then passed to valueOf, which needs it to equal the constant's
				// name.
				if (enumValue.toString().compareToIgnoreCase(t) == 0) {
					return (E) method.invoke(toType, enumValue.toString());
				}
			}
			
			allowable = new String[enums.length];
			for (int i = 0; i < allowable.length; i++) {
				allowable[i] = enums[i].toString();
			}
		} catch (Exception e) {
			// Reflection failures and a null input are both rethrown unchecked.
			throw new RuntimeException(e);
		}
		// This is reached only when no constant matched, and it reports the target type, the input
		// and every allowed name.
		throw new InvalidStringSourceValue(toType, t, allowable);
	}

}
