/*
 * Holds one configurable field's settings, set once in the constructor and with no setters.
 * ReflectionHelper.getValueDescriptors builds one for each field that carries a ConfigurationValue
 * annotation. It passes the Java field name and the annotation's name, required flag, default
 * value, property name and environment name.
 */
package com.ibm.nex.odpp.util;

/**
 * This is a helper class that is used to describe a field in a class
 * for use by classes that support data providers.
 *
 */
public class ValueDescriptor {

    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";
    
    private String fieldName;
    private String name;
    private boolean required;
    private String defaultValue;
    private String propertyName;
    private String environmentValueName;
    
    public ValueDescriptor(String fieldName, String name, boolean required,
            String defaultValue, String propertyName, String environmentValueName) {
        super();
        this.fieldName = fieldName;
        this.name = name;
        this.required = required;
        // These three are null, not empty, when the annotation leaves them blank, because
        // ReflectionHelper turns empty strings into null.
        this.defaultValue = defaultValue;
        this.propertyName = propertyName;
        this.environmentValueName = environmentValueName;
    }
    
    /**
     * This is the Java field name, while getName is the configuration key that
     * getValueDescriptorsKeyedOnName sorts and indexes by.
     */
    public String getFieldName() {
        return fieldName;
    }

    public String getName() {
        return name;
    }

    public boolean isRequired() {
        return required;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getEnvironmentValueName() {
        return environmentValueName;
    }
    
}
