package com.ibm.nex.core.entity.directory;

/**
 * An audited directory entity whose content is kept in a content table (named by the entity's
 * ContentTable annotation) in a row with the same ID as the entity.
 *
 * @param <P> the type of the content
 */
public abstract class AbstractDirectoryIdContentEntity<P extends DirectoryContent> extends AbstractIdAuditEntity {

	private Class<? extends DirectoryContent> directoryContentClass;

	private P directoryContent;

	private boolean contentRequired = false;

	@SuppressWarnings("rawtypes")
	public AbstractDirectoryIdContentEntity(Class directoryContentClass) {
		super();
		this.directoryContentClass = directoryContentClass;
	}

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

}
