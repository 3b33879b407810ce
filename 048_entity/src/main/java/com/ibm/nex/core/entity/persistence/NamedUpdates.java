package com.ibm.nex.core.entity.persistence;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The {@link NamedUpdates} annotation marks a class whose representation 
 * can store multiple {@link NamedUpdate NamedUpdate} representations.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface NamedUpdates {
	// Holds several NamedUpdate entries on one class.
	NamedUpdate[] value();
}
