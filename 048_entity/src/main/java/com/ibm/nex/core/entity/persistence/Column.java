/*
 * Runtime-retained field annotation that maps a field to a named column and marks it with flags
 * that are all false unless set.
 */
package com.ibm.nex.core.entity.persistence;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for column
 * 
 * 
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
	/**
	 * The only member without a default, so every use must give a column name.
	 */
	String name();
	boolean trim() default false;
	boolean id() default false;
	boolean version() default false;
	boolean createTime() default false;
	boolean updateTime() default false;
	boolean createUser() default false;
	boolean updateUser() default false;
	boolean xml() default false;
}
