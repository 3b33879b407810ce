package com.ibm.nex.core.entity.persistence;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The {@link NamedQueries} annotation marks a class whose 
 * representation can store multiple {@link NamedQuery} representations.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface NamedQueries {
	// Holds several NamedQuery entries on one class.
	NamedQuery[] value();
}
