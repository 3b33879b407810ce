package com.ibm.nex.core.entity.directory;

/**
 * Directory content kept as the bytes it was given, stored with content type BYTE_ARRAY.
 */
public class ByteArrayDirectoryContent extends DirectoryContent<byte[]> {

	public ByteArrayDirectoryContent() {
		super();
	}

	public ByteArrayDirectoryContent(byte[] content) {
		super(content);
	}

	@Override
	public String getContentType() {
		return DirectoryContentType.BYTE_ARRAY.getLiteral();
	}

	@Override
	public byte[] getRawContent() {
		// The raw bytes are the content array itself, not a copy, so a change to one shows in the
		// other.
		return getContent();
	}

	@Override
	public void setRawContent(byte[] rawContent) {
		setContent(rawContent);
	}

}
