/*
 * A plain bean holding one policy property in JSON form: its id and name, display label and
 * description, its Java and property types, and two boolean flags. It has no logic of its own;
 * each field is read and written only through its getter and setter pair.
 */
package com.ibm.nex.core.models.policy;

import com.ibm.nex.model.policy.BaseJavaType;
import com.ibm.nex.model.policy.PropertyType;

/**
 * The JSON form of a policy property, with the descriptor's label, description and flags.
 */
public class PolicyPropertyJson implements OptimJsonObject {

	private String id;

	private String name;

	private String label;

	private String description;

	private BaseJavaType javaType;

	private PropertyType propertyType;

	/**
	 * A primitive, so this flag and the next are false, not null, until a setter is called.
	 */
	private boolean required;

	private boolean encrypted;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BaseJavaType getJavaType() {
		return javaType;
	}

	public void setJavaType(BaseJavaType javaType) {
		this.javaType = javaType;
	}

	public PropertyType getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(PropertyType propertyType) {
		this.propertyType = propertyType;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public boolean isEncrypted() {
		return encrypted;
	}

	public void setEncrypted(boolean encrypted) {
		this.encrypted = encrypted;
	}
}
