/*
 * Marks a field as an entity attribute and states whether setters may change it and whether they
 * may set it to null.
 */
package com.ibm.nex.core.entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value={ElementType.FIELD})
@Retention(value=RetentionPolicy.RUNTIME)
public @interface Attribute {
	boolean writable() default true;
	
	boolean nullable() default true;
	
}
