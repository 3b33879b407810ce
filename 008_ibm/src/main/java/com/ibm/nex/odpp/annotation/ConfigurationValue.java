package com.ibm.nex.odpp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The <code>ConfigurationValue</code> annotation is used to mark Java provider
 * member fields that users can use to configure the provider.
 *
 */
@Target(value = ElementType.FIELD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ConfigurationValue {

	/**
	 * Configuration key the value is read under, such as MASKTYPE or SEED.
	 */
	String name();

	boolean required() default false;

	/**
	 * An empty string means no default is given; the providers set values such as UNIQUE or 5.0.
	 */
	String defaultValue() default "";
	
	String propertyName() default "";
	
	String environmentValueName() default "";

}
