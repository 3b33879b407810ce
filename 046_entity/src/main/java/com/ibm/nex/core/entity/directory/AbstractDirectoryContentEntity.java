package com.ibm.nex.core.entity.directory;

import com.ibm.nex.core.entity.directory.internal.AbstractContentEntity;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;

import java.io.IOException;
import java.text.MessageFormat;

/**
 * An audited directory entity whose content is kept in a content table (named by the entity's
 * ContentTable annotation) in a row with the same ID as the entity; the subclass declares the ID
 * column.
 *
 * @param <P> the type of the content
 */
public abstract class AbstractDirectoryContentEntity<P extends DirectoryContent> extends AbstractAuditEntity {

	private Class<? extends DirectoryContent> directoryContentClass;

	private P directoryContent;

	/**
	 * Content is optional unless a caller sets this.
	 */
	private boolean contentRequired = false;

	/**
	 * The class is stored as given, and nothing here checks it against P.
	 */
	@SuppressWarnings("rawtypes")
	public AbstractDirectoryContentEntity(Class directoryContentClass) {
		super();
		this.directoryContentClass = directoryContentClass;
	}

	/**
	 * The ID of the entity, which is also the ID of its content row.
	 */
	public abstract String getId();

	public Class<? extends DirectoryContent> getDirectoryContentClass() {
		return directoryContentClass;
	}

	public P getDirectoryContent() {
		return directoryContent;
	}

	public void setDirectoryContent(P directoryContent) {
		this.directoryContent = directoryContent;
	}

	/**
	 * Whether the entity must be stored with content; an entity that requires content and has none
	 * is refused on insert and update.
	 */
	public boolean isContentRequired() {
		return contentRequired;
	}

	public void setContentRequired(boolean contentRequired) {
		this.contentRequired = contentRequired;
	}

	/**
	 * Returns the content row of this entity for its content table: the row with this entity's ID,
	 * holding the type and the raw bytes of the current content, if any.
	 */
	public AbstractContentEntity createContentEntity() throws IOException {
		// The annotation is looked up on the runtime class, so the concrete subclass must carry
		// it. Without it, this is an IllegalStateException.
		ContentTable contentTable = getClass().getAnnotation(ContentTable.class);
		if (contentTable == null) {
			throw new IllegalStateException(MessageFormat.format("Missing ContentTable annotation for entity {0}",
					getClass().getSimpleName()));
		}
		AbstractContentEntity contentEntity;
		try {
			// The content entity class is found by the table name and must have a no-argument
			// constructor.
			contentEntity = AbstractContentEntity.getContentEntityClass(contentTable.name()).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		// The ID is copied at the time of the call, so a later change of the entity's ID does not
		// reach this row.
		contentEntity.setId(getId());
		// With no content, the row still gets the ID, but its type and data stay unset.
		if (directoryContent != null) {
			contentEntity.setContentType(directoryContent.getContentType());
			contentEntity.setData(directoryContent.getRawContent());
		}
		return contentEntity;
	}

}
