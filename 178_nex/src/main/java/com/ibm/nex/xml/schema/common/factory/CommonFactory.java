/*
 * Keeps one ObjectFactory, built when the class first loads, in a shared static field.
 */
package com.ibm.nex.xml.schema.common.factory;

import com.ibm.nex.xml.schema.common.ObjectFactory;

/**
 * Callers read the static instance field directly instead of creating their own factory.
 */
public final class CommonFactory {

	/** Copyright */
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2010";
	
	/** Factory instance */
	public static ObjectFactory instance = new ObjectFactory();

}
