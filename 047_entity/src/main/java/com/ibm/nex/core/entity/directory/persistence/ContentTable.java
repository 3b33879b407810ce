package com.ibm.nex.core.entity.directory.persistence;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the table that holds the content of a directory entity.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ContentTable {

	/**
	 * The content table name; the directory entity service maps it to a content entity class.
	 */
	String name();

}
