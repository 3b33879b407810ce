/*
 * Adds trimmed NAME, DESCRIPTION and OBJECT_STATE columns to an ID-keyed entity whose content
 * lives in a content table; only NAME is declared non-nullable. It declares the same name and
 * description columns as AbstractNamedAuditEntity because it extends the content branch rather
 * than that class.
 */
package com.ibm.nex.core.entity.directory;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.persistence.Column;

/**
 * A directory entity with content, a name, a description and an object state.
 *
 * @param <P> the type of the content
 */
public abstract class AbstractNamedContentEntity<P extends DirectoryContent> extends AbstractDirectoryIdContentEntity<P> {

	@Attribute(nullable = false)
	@Column(name = "NAME", trim = true)
	private String name;

	@Attribute
	@Column(name = "DESCRIPTION", trim = true)
	private String description;

	@Attribute
	@Column(name = "OBJECT_STATE", trim = true)
	private String objectState;

	/**
	 * The content class is passed up unchanged, and getDirectoryContentClass later returns it.
	 */
	@SuppressWarnings("rawtypes")
	public AbstractNamedContentEntity(Class directoryContentClass) {
		super(directoryContentClass);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		setAttributeValue("name", name);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		setAttributeValue("description", description);
	}

	public String getObjectState() {
		return objectState;
	}

	public void setObjectState(String objectState) {
		setAttributeValue("objectState", objectState);
	}

}
