/*
 * Runtime field annotation that dump reads by reflection. It gives a display name, native type,
 * format, description, and a prefix selecting constants to name.
 */
package com.ibm.nex.core.xca.packet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Member {
    
    String name();
    
    NativeType type();
    
    Format format() default Format.DEFAULT;
    
    String description() default "";
    
    String prefix() default "";
}
