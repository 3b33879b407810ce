package com.ibm.nex.design.dir.entity;

import com.ibm.nex.model.policy.PersistenceContent;

/**
 * Base class for design directory entities that have model content.
 *
 * @param <P> type of PersistenceContent of the design directory entity
 */
public abstract class AbstractDesignDirectoryContentEntity<P extends PersistenceContent> extends AbstractDesignDirectoryEntity {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2012";

	private P persistenceContent;

	private Class persistenceContentType;

	/**
	 * Defaults to true, so insert copies model content unless a caller or subclass turns this off.
	 */
	private boolean contentRequired = true;

	/*
	 * Return the persistence content.
	 */
	public P getPersistenceContent() {
		return persistenceContent;
	}

	/*
	 * Set the persistence content and remember its type.
	 */
	public void setPersistenceContent(P content) {
		// A null content throws NullPointerException here after the field has already been
		// assigned.
		this.persistenceContent = content;
		this.persistenceContentType = content.getClass();
	}

	public boolean isContentRequired() {
		return contentRequired;
	}

	public void setContentRequired(boolean contentRequired) {
		this.contentRequired = contentRequired;
	}

	/**
	 * When no type was recorded, it is taken from the current content and cached; with neither
	 * set, null is returned.
	 */
	public Class getPersistenceContentType() {
		if (this.persistenceContentType == null) {
			if (this.persistenceContent != null) {
				this.persistenceContentType = this.persistenceContent.getClass();
			}
		}
		return this.persistenceContentType;
	}

	public void setPersistenceContentType(Class persistenceContentType) {
		this.persistenceContentType = persistenceContentType;
	}

}
