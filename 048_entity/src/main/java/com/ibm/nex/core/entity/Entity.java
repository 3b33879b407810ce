/*
 * Names an entity class; AbstractEntity falls back to the simple class name when this name is
 * empty.
 */
package com.ibm.nex.core.entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Specifies the entity name.
 */
@Target(value={ElementType.TYPE})
@Retention(value=RetentionPolicy.RUNTIME)
public @interface Entity {
	String name();
}
