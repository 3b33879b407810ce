package com.ibm.nex.odpp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The <code>ConfigurationInclusive</code> annotation marks a provider field
 * with a list of configuration names.
 *
 */
@Target(value = ElementType.FIELD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface ConfigurationInclusive {

    /**
     * Configuration names listed for the annotated field. Retained at runtime so they can be read
     * through reflection.
     */
    String[] value();

}
