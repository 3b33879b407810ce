package com.ibm.nex.core.entity.directory;

import java.io.IOException;

/**
 * The content a directory entity keeps in a content table: the object itself, its raw bytes as
 * stored, and the content type literal of the row.
 *
 * @param <T> the type of the content object
 */
public abstract class DirectoryContent<T> {

	/**
	 * getRawContent and setRawContent turn this object into the bytes of the DATA column and back.
	 * Their round trip should give equal content.
	 */
	private T content;

	/**
	 * Without an argument, the content stays null until set.
	 */
	protected DirectoryContent() {
		super();
	}

	protected DirectoryContent(T content) {
		this.content = content;
	}

	public T getContent() {
		return content;
	}

	public void setContent(T content) {
		this.content = content;
	}

	/**
	 * Returns the literal stored in the CONTENT_TYPE column of the content row.
	 */
	public abstract String getContentType();

	/**
	 * Returns the content as the bytes stored in the DATA column of the content row.
	 */
	public abstract byte[] getRawContent() throws IOException;

	/**
	 * Sets the content from the bytes read from the DATA column of the content row.
	 */
	public abstract void setRawContent(byte[] rawContent) throws IOException;

}
