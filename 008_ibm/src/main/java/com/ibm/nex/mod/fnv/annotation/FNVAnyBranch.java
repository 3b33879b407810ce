package com.ibm.nex.mod.fnv.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Used to indicate that the type of a value in an array of heterogeneous objects is
 * determined by a field within the entry, and is not constant.  The 'field'
 * member of the FNVAnyBranch should identify the name of the field to use in
 * differentiating one entry from another.  The 'value' of that field will be used 
 * to indicate from what FNV Class branch the value is from.  This branch is determined 
 * by reading the label in the serialization rule, and trying to find that in the 'any' 
 * member of the enclosing annotation.  The label is compared with the value in each of the branches.
 * <br>
 * <br>Example:
 * <br>  @FNVListType (
 * <br>      object=@FNVObjectType(field="online"),
 * <br>      any = {
 * <br>          @FNVAnyBranch(
 * <br>				label="true", field="type", clazz=ERunstat.ObjectsOptions.class),
 * <br>          @FNVAnyBranch(
 * <br>				label="false", field="type", clazz=ERunstat.TablesOptions.class  )
 * <br>      }
 * <br>  )
 * <br>  @FNVSerializationRule(label="objs")
 * <br>  protected List<Features> objects = new ArrayList<Features>();
 * <br>
 * <br>In the above example, the 'online' field is examined.  If it is false, it uses one FNV Class (TablesOptions), 
 * <br>while if it's true, it uses another FNV Class (ObjectsOptions).
 * <br>
 * <br>Example input for this situation:
 * <br>tables.condition=ALL
 * <br>tables.distribution=ALL
 * <br>table=MASTER.mohead
 * <br>table=CORPORATE.mocurr
 * <br>  ,
 * <br>online=true
 * <br>objs=catalog.*
 * <br>objs=amount.*
 * <br>  ,
 * 
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME) 
public @interface FNVAnyBranch {
    /** The match to use in determining what branch the value belongs under. */
    public FNVSerializationRule label() default @FNVSerializationRule("");

    /** The field from which the current value is found, indicating what type of branch this is. */
    public String field() default "";

    /** The Class of the branch to use with the indicated label value. */
    @SuppressWarnings("rawtypes")
    public Class clazz();
}
