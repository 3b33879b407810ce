/*
 * Runtime-retained annotation placed on packet classes to give each one a structure name, a udi
 * and a description that reflection can read.
 */
package com.ibm.nex.core.xca.packet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines the "struct" term from C++.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Structure {
	String name();
	int udi();
	/**
	 * This element is optional and defaults to an empty string when it is omitted.
	 */
	String description() default "";
}
