package com.ibm.nex.odpp.util;

import com.ibm.nex.odpp.annotation.ConfigurationValue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * This class provides utility methods at the convenience of the data
 * providers.
 * 
 */
public class ReflectionHelper {

    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

    private Class<?> type;

    public ReflectionHelper(Class<?> type) {
        this.type = type;
    }

    public Class<?> getType() {
        return type;
    }

    /**
     * Returns a list of all fields of the type being managed by this
     * reflection helper.
     * 
     * @return A list of field objects.
     */
    public List<Field> getFieldsAsList() {
        List<Field> ret = new ArrayList<Field>();
        Class<?> currentClass = type;

        // Walks up to Object but excludes Object itself. An interface, primitive or Object type
        // has no superclass of Object, so getSuperclass returns null and the loop throws a
        // NullPointerException.
        while (currentClass != Object.class) {
            Field[] fields = currentClass.getDeclaredFields();
            for (Field field : fields) {
                // Subclass fields come before superclass fields. Fields of every visibility,
                // including static and synthetic ones, are included.
                ret.add(field);
            }

            currentClass = currentClass.getSuperclass();
        }

        return ret;
    }
    
    /**
     * Returns a map using field name as the key and Field as the value
     * of all fields of the type being managed by this reflection helper.
     * 
     * @return A map of field names to field objects.
     */
    public Map<String, Field> getDeclaredFieldsAsMap() {
        Map<String, Field> ret = new HashMap<String, Field>();
        Class<?> currentClass = type;

        while (currentClass != Object.class) {
            Field[] fields = currentClass.getDeclaredFields();
            for (Field field : fields) {
                // Subclass fields are put first, so a superclass field with the same name replaces
                // them in the map.
                ret.put(field.getName(), field);
            }

            currentClass = currentClass.getSuperclass();
        }

        return ret;
    }

    /**
     * Returns a map of value descriptors keyed on name from the value descriptors
     * list.
     * 
     * @return A map of value descriptors using the name as the key.
     */
    public Map<String, ValueDescriptor> getValueDescriptorsKeyedOnName() {
        // Sorted by name. Descriptors sharing a name keep only the last one, which comes from the
        // furthest superclass.
        Map<String, ValueDescriptor> ret = new TreeMap<String, ValueDescriptor>();

        List<ValueDescriptor> valueDescriptors = getValueDescriptors();
        for (ValueDescriptor valueDescriptor : valueDescriptors) {
            ret.put(valueDescriptor.getName(), valueDescriptor);
        }

        return ret;
    }

    /** 
     * Returns the list of value descriptors of this type. This is done by
     * first looking for all ConfigurationValue annotations in the fields
     * of the object and then reading the values available in the 
     * annotation.
     * 
     * @return List of ValueDescriptor objects.
     */
    public List<ValueDescriptor> getValueDescriptors() {
        List<ValueDescriptor> ret = new ArrayList<ValueDescriptor>();

        List<Field> fields = getFieldsAsList();
        for (Field field : fields) {
            ConfigurationValue annotation = 
                    field.getAnnotation(ConfigurationValue.class);
            if (annotation != null) {
                String fieldName = field.getName();
                String name = annotation.name();
                boolean required = annotation.required();
                String defaultValue = annotation.defaultValue();
                // Empty annotation strings mean "not set" and become null, so an empty string
                // cannot be used as a real default.
                if (defaultValue.isEmpty()) {
                    defaultValue = null;
                }
                String propertyName = annotation.propertyName();
                if (propertyName.isEmpty()) {
                    propertyName = null;
                }
                String envVarName = annotation.environmentValueName();
                if (envVarName.isEmpty()) {
                    envVarName = null;
                }
                ValueDescriptor vd = new ValueDescriptor(fieldName, name,
                        required, defaultValue, propertyName, envVarName);
                ret.add(vd);
            }
        }

        return ret;
    }

    /** 
     * Returns the set of value descriptor names of this type. This is done by
     * first looking for all ConfigurationValue annotations in the fields
     * of the object and then reading the names from the annotation.
     * 
     * @return Set of Strings
     */
    public Set<String> getValueDescriptorNames() {
        Set<String> ret = new TreeSet<String>();

        List<Field> fields = getFieldsAsList();
        for (Field field : fields) {
            ConfigurationValue annotation = 
                    field.getAnnotation(ConfigurationValue.class);
            if (annotation != null) {
                // get name
                String name = annotation.name();
                // Annotation members are never null, so every annotated field's name is added. The
                // TreeSet sorts the names and drops duplicates.
                if (name != null) {
                	ret.add((field.getAnnotation(ConfigurationValue.class)).name());
                }

            }
        }

        return ret;
    }
    
    /**
     * Reads the value through a public JavaBean getter, not the field itself. For a field "count"
     * that is getCount(), and for a boolean "enabled" it is isEnabled().
     */
    public Object getFieldValue(Object o, Field field) {
        // build getter name
        String prefix;
        Class<?> fieldType = field.getType();
        if ((fieldType == boolean.class) || (fieldType == Boolean.class)) {
            prefix = "is";
        } else {
            prefix = "get";
        }
        String fieldName = field.getName();
        String getterName = prefix + Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
        
        Object value = null;
        try {
            // getMethod only finds public methods. A missing getter or an exception thrown while
            // invoking it both give null, the same as a null value.
            Method getter = o.getClass().getMethod(getterName);
            value = getter.invoke(o);
        } catch (Exception e) {
            // no usable getter; null is returned
        }
        
        return value;
    }
}
