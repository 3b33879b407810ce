/*
 * Runtime annotation for fields, naming the table and column the field's column refers to. Both
 * elements have no default.
 */
package com.ibm.nex.core.entity.persistence;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ForeignKey {
	String referencedTableName();
	String referencedColumnName();
}
