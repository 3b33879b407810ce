package com.ibm.nex.mod.fnv.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This is used on a field to indicate that it is not to be serialized or 
 * deserialized using Java Value Notation (JVN).
 *
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME) 
public @interface FNVTransient { 
}
