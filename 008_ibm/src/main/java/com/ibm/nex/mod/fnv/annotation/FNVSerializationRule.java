package com.ibm.nex.mod.fnv.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This setting governs the general rules for serialization of data members.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME) 
public @interface FNVSerializationRule { 
    /** The default label to use in serializing the property name, and in looking for the correct assignment during deserialization. */
    public String value() default "";

    /** If class-valued, the label to use to preface the start of the serialized class.  Default is value. */
    public String openLabel() default "";

    /** If class-valued, the label to use to finish off the serialization of the class.  Default is openLabel with '.' prepended if there is no supply of the value. Set this to openLabel to inline the closing brace. */
    public String closeLabel() default "";

    /** True if objects of this type are reentrant and should be used inline. */
    public boolean inlined() default false;

    /** For scalar or scalar-valued array data, whether to escape the strings when serializing (and unescape them during deserialization.) */
    public boolean escaped() default true;

}
