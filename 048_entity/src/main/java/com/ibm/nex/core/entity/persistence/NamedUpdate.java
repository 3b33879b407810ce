/*
 * Runtime annotation for classes that pairs an update name with its SQL text. NamedUpdates groups
 * several of them.
 */
package com.ibm.nex.core.entity.persistence;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface NamedUpdate {
	String name();
	String sql();
}
