package com.ibm.nex.core.entity.directory.internal;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.directory.AbstractIdAuditEntity;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.core.entity.directory.DirectoryContentType;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.EntityManager;
import com.ibm.nex.core.entity.persistence.Table;

import java.io.IOException;
import java.sql.SQLException;

/**
 * A row of a content table: the content of the directory entity with the same ID, as its content
 * type literal and its raw bytes.
 */
public abstract class AbstractContentEntity extends AbstractIdAuditEntity {

	public static final String GET_BY_ID = "getById";

	@Attribute(nullable = false)
	@Column(name = "CONTENT_TYPE", trim = true)
	private String contentType;

	@Attribute
	@Column(name = "DATA")
	private byte[] data;

	/**
	 * Returns the content entity class of the content table of the name.
	 */
	public static Class<? extends AbstractContentEntity> getContentEntityClass(String contentTableName) {
		// Each listed class must carry a Table annotation. The name match ignores case, and a name
		// matching none throws.
		Class<?>[] contentClasses = { DefinitionContentEntity.class, ConfigurationContentEntity.class,
				TransactionContentEntity.class };
		for (Class<?> contentClass : contentClasses) {
			if (contentTableName.equalsIgnoreCase(contentClass.getAnnotation(Table.class).name())) {
				@SuppressWarnings("unchecked")
				Class<? extends AbstractContentEntity> result = (Class<? extends AbstractContentEntity>) contentClass;
				return result;
			}
		}
		throw new IllegalStateException("Unknown content table " + contentTableName);
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		setAttributeValue("contentType", contentType);
	}

	public byte[] getData() {
		return data;
	}

	/**
	 * @return the data when the content type is XML, else <code>null</code>
	 */
	public byte[] getXMLData() {
		// A null content type also gives null.
		return DirectoryContentType.XML.getLiteral().equals(contentType) ? data : null;
	}

	public void setData(byte[] data) {
		setAttributeValue("data", data);
	}

	/**
	 * Reads this row (by its ID) through the entity manager and returns its data as content of the
	 * given class, or null when there is no such row.
	 */
	public <T extends DirectoryContent> T getSQLObjectDirectoryContent(EntityManager entityManager, Class<T> contentClass)
			throws SQLException, IOException {
		boolean found;
		// Queries on a shared entity manager are serialized by locking the manager itself.
		synchronized (entityManager) {
			found = entityManager.queryEntity(this);
		}
		if (!found) {
			return null;
		}
		return toDirectoryContent(contentClass);
	}

	/**
	 * Returns the data of this row as content of the given class.
	 */
	public <T extends DirectoryContent> T toDirectoryContent(Class<T> contentClass) throws IOException {
		T content;
		try {
			// The class needs an accessible no-argument constructor; failing to create one becomes
			// an IllegalArgumentException.
			content = contentClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot create content of class " + contentClass.getName(), e);
		}
		content.setRawContent(getData());
		return content;
	}

}
