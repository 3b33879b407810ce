package com.ibm.nex.core.entity.directory;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.PrimaryKey;

/**
 * An audited directory entity keyed by a string ID whose content is kept in a content table (named
 * by the entity's ContentTable annotation) in a row with the same ID as the entity.
 *
 * @param <P> the type of the content
 */
public abstract class AbstractDirectoryIdContentEntity<P extends DirectoryContent> extends AbstractDirectoryContentEntity<P> {

	/**
	 * This is the ID column that AbstractDirectoryContentEntity leaves to its subclass. It also
	 * becomes the ID of the content row.
	 */
	@Attribute(nullable = false)
	@Column(name = "ID", trim = true, id = true)
	@PrimaryKey
	private String id;

	@SuppressWarnings("rawtypes")
	public AbstractDirectoryIdContentEntity(Class directoryContentClass) {
		super(directoryContentClass);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		// The string must match the field name exactly.
		setAttributeValue("id", id);
	}

}
