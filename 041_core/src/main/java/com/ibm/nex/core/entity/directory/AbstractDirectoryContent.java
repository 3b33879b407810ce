package com.ibm.nex.core.entity.directory;

import com.ibm.nex.core.json.JSONHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Directory content that holds an object of a given class and tags it with a content type.
 * Subclasses write the object as raw bytes; the raw bytes are read back as the JSON form of
 * that class.
 */
public abstract class AbstractDirectoryContent<T> extends DirectoryContent<T> {

	private final String contentType;

	private final Class<T> contentClass;

	protected AbstractDirectoryContent(T content, String contentType, Class<T> contentClass)
			throws UnsupportedEncodingException {
		super(content);
		this.contentType = contentType;
		this.contentClass = contentClass;
	}

	@Override
	public String getContentType() {
		return contentType;
	}

	@Override
	public void setRawContent(byte[] rawContent) throws IOException {
		// Null raw bytes clear the content instead of failing.
		if (rawContent == null) {
			setContent(null);
			return;
		}
		// Only JSON content can be read back; any other type fails before any decoding.
		if (!DirectoryContentType.JSON.getLiteral().equals(contentType)) {
			throw new IOException(String.format("Content of type '%s' cannot be read back as %s.", contentType,
					contentClass.getName()));
		}
		// The bytes are decoded as UTF-8, then parsed as the content class.
		setContent(JSONHelper.fromJson(new String(rawContent, "utf-8"), contentClass));
	}
}
