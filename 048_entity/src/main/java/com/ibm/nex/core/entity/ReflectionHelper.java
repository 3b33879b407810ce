/*
 * Collects fields by walking a class's superclass chain, skipping static fields unless asked to
 * include them, and keeping only fields that carry every given annotation.
 */
package com.ibm.nex.core.entity;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class ReflectionHelper {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011";
	
	public static List<Field> getFields(Class<?> clazz, Class<?> upperClass, boolean includeStatic, Class<? extends Annotation>... annotationClasses) {
		if (clazz == null) {
			throw new IllegalArgumentException("The argument 'clazz' is null");
		}
		
		// A null bound means Object, whose own fields are then excluded, because the walk stops
		// before the bound.
		if (upperClass == null) {
			upperClass = Object.class;
		}

        List<Field> fields = new ArrayList<Field>();
        
        Class<?> current = clazz;

        while (current != upperClass) {
            Field[] declaredFields = current.getDeclaredFields();
            
            for (Field field : declaredFields) {
            	if (!includeStatic) {
            		if (Modifier.isStatic(field.getModifiers()))
            			continue;
            	}
            	
            	// With no annotation classes, a count of 0 reaches the length of 0, so every field
            	// passes; with two classes, both annotations must be present.
            	int count = 0;
            	
            	for (Class<? extends Annotation> annotationClass : annotationClasses) {
	            	Annotation annotation = field.getAnnotation(annotationClass);
	            	
	            	if (annotation != null) {
	            		++count;
	            	}	
            	}
            	
            	if (count >= annotationClasses.length) {
            		fields.add(field);
            	}
            }
            
            current = current.getSuperclass();
        }
        
        return fields;
	}
	
	/**
	 * No instances are created; only the static method is used.
	 */
	private ReflectionHelper() {}
	
}
