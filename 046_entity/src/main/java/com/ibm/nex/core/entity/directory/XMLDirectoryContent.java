package com.ibm.nex.core.entity.directory;

/**
 * Directory content kept as the bytes it was given, stored with content type XML.
 */
public class XMLDirectoryContent extends DirectoryContent<byte[]> {

	public XMLDirectoryContent() {
		super();
	}

	public XMLDirectoryContent(byte[] content) {
		super(content);
	}

	@Override
	public String getContentType() {
		return DirectoryContentType.XML.getLiteral();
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
