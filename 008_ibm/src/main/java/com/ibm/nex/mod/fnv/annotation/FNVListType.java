package com.ibm.nex.mod.fnv.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Used to indicate that a getter (determined by JavaBeans standards - isXX, getXX)
 * or field (if contiguous with the getter and if 'public' visibility) should be 
 * served with a particular FNV Class.
 * <br>
 * <br>In the FNV Class use case, 'field' is the name of the field within the value
 * to use in determining the FNV Class to employ in serialization and deserialization.
 * <br>
 * <br>In the FNV Class example case, there are two choices for FNV Class, depending 
 * on the value of the 'online' field.  This is of boolean type, so the usage is:
 * <br>
 * <br>@FNVListType(object=@FNVObjectType(field="online"),
 * <br>                 any = {@FNVAnyBranch(label="true", 
 * <br>                                      field="type", 
 * <br>                                      clazz=ERunstat.ObjectsOptions.class),
 * <br>                        @FNVAnyBranch(label="false", 
 * <br>                                      field="type", 
 * <br>                                      clazz=ERunstat.TablesOptions.class)
 * <br>                       }
 * <br>)
 * <br>@FNVSerializationRule(label="table", escaped=true)
 * <br>protected List<StatsTable> tables = new ArrayList<StatsTable>();
 *
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME) 
public @interface FNVListType {
    /** The FNVAnyBranch elements containing specific implemetations to use based on field values. Repeated Metadata. */
    public FNVAnyBranch[] any() default {};

    /** The FNVObjectType element containing the optional link to implementing a typed deserialization within a list of homogeneous elements. */
    public FNVObjectType object() default @FNVObjectType(field="");
}
