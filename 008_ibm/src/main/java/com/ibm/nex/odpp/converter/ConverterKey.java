package com.ibm.nex.odpp.converter;

/**
 * The converter key. Two keys are the same if the from type and to type are the
 * same.
 * 
 */
public class ConverterKey {
	final Class<?> fromClass;
	final Class<?> toClass;

	final int hash;

	/**
	 * Create an instance.
	 * 
	 * @param f the from type.
	 * @param t the to type.
	 */
	public ConverterKey(Class<?> f, Class<?> t) {
		// Types are standardized first, so int and Integer give equal keys.
		fromClass = ConverterFactory.getStandardizedClass(f);
		toClass = ConverterFactory.getStandardizedClass(t);
		// The hash is computed once because both classes are final; a null type throws
		// NullPointerException here.
		int hashValue = 17;
		hashValue = 31 * hashValue + fromClass.hashCode();
		hashValue = 31 * hashValue + toClass.hashCode();
		hash = hashValue;
	}

	/**
	 * Override equals().
	 * 
	 * @param o the object to compare to.
	 * @return true if equal, false otherwise.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (!(o instanceof ConverterKey)) {
			return false;
		}
		ConverterKey c = (ConverterKey) o;
		// Exact class equality is used: a subclass key never matches its superclass's converter.
		if (fromClass.equals(c.fromClass) && toClass.equals(c.toClass)) {
			return true;
		}
		return false;
	}

	/**
	 * Override hashCode().
	 * 
	 * @return the hash code.
	 */
	@Override
	public int hashCode() {
		return hash;
	}
}
