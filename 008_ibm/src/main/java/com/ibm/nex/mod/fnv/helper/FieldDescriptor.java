/*
 * Describes one entry in a walk over fields: its name, whether it is a plain field or the start or
 * end of a container, the reflected Field, the type its value is treated as, and an optional
 * FNVSerializationRule that sets escaping and inlining.
 */
package com.ibm.nex.mod.fnv.helper;

import com.ibm.nex.mod.fnv.annotation.FNVSerializationRule;

import java.lang.reflect.Field;

public class FieldDescriptor {
	
	public enum EntryType { FIELD, CONTAINER_BEGIN, CONTAINER_END };
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
	
	private String name;
	private EntryType entryType;
	private Field field;
	private Class runtimeType;
	private FNVSerializationRule serializationRule;
	
	/**
	 * The runtime type is the declared field type, and the rule is read from the field's
	 * annotation, so an unannotated field gets a null rule.
	 */
	protected FieldDescriptor(String name, EntryType entryType, Field field) {
		this.name = name;
		this.entryType = entryType;
		this.field = field;
		this.runtimeType = field.getType();
		this.serializationRule = field.getAnnotation(FNVSerializationRule.class);
	}
	
	/**
	 * With this constructor the runtime type may
	 * differ from the declared type.
	 */
	protected FieldDescriptor(Class fieldType, Field field, FNVSerializationRule serializationRule, EntryType entryType) {
		
		// Here the name always comes from the field, and the rule passed in is used as given, even
		// null.
		this.name = field.getName();
		this.field = field;
		this.runtimeType = fieldType;
		this.serializationRule = serializationRule;
		this.entryType = entryType;
	}
	
	public FNVSerializationRule getSerializationRule() {
		return this.serializationRule;
	}
	
	public boolean isEscaped() {
		// With no rule the entry counts as escaped; isInlined defaults to true the same way.
		if(this.serializationRule != null) {
			return this.serializationRule.escaped();
		}
		
		return true;
	}
	
	public boolean isInlined() {
		if(this.serializationRule != null) {
			return this.serializationRule.inlined();
		}
		
		return true;
	}
	
	public String getName() {
		return this.name;
	}

	public EntryType getType() {
		return this.entryType;
	}
	
	public Field getField() {
		return this.field;
	}
	
	public Class getRuntimeType() {
		return this.runtimeType;
	}
}
