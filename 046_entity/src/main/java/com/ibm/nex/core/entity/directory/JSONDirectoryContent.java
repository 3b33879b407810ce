package com.ibm.nex.core.entity.directory;

/**
 * Directory content kept as the bytes it was given, stored with content type JSON.
 */
public class JSONDirectoryContent extends DirectoryContent<byte[]> {

	public JSONDirectoryContent() {
		super();
	}

	public JSONDirectoryContent(byte[] content) {
		super(content);
	}

	@Override
	public String getContentType() {
		return DirectoryContentType.JSON.getLiteral();
	}

	/**
	 * The raw content is the content itself, with no conversion in either direction.
	 */
	@Override
	public byte[] getRawContent() {
		return getContent();
	}

	@Override
	public void setRawContent(byte[] rawContent) {
		setContent(rawContent);
	}

}
