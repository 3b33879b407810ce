package com.ibm.nex.core.entity.persistence;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The {@link NamedQuery} annotation marks a class whose representation 
 * stores a named SQL query.
 * {@link NamedQuery} objects can be stored individually or as a collection.
 * When creating a collection, use the {@link NamedQueries NamedQueries} 
 * annotation to mark the collection.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface NamedQuery {
	// Name that a query is looked up by; the sql element holds the statement text.
	String name();
	String sql();
}
