package com.ibm.nex.core.entity.persistence;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The Table annotation is used to define a database table.
 * 
 * A class with a Table annotation identifies the database table 
 * mapped to by the class. The name() value must be specified to identify
 * the table name. Optionally, the catalog() value and schema() value may
 * be specified to identify the catalog and schema names. If the table
 * is in the current or default schema for the current database connection,
 * the values of the catalog() and schema() fields may be left at their
 * default values of the empty string ("").
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    /**
     * The name of the catalog containing the table.
     * 
     * If the table is in the default catalog, the value of catalog() should be
     * set to the empty string ("").
     */
    public String catalog() default "";

    /**
     * The name of the schema containing the table.
     * 
     * If the table is in the default schema, the value of schema() should be
     * set to the empty string ("").
     */
    public String schema() default "";

    /**
     * The name of the table mapped to by the Entity.
     */
    public String name();
}
