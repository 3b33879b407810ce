/*
 * Holds one uploaded multipart part in memory as a Spring MultipartFile. The constructor drains
 * the part's stream into a byte array and drops up to two trailing CR or LF bytes. Every accessor
 * then works from that array, so the stream is read only once and the size is fixed after
 * construction.
 */
package com.ibm.nex.console.framework.webmvc;

import com.ibm.nex.runservice.tool.io.MultiPartInputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.springframework.web.multipart.MultipartFile;

public class DefaultMultipartFile implements MultipartFile {
	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009";
	
	private String name;
	private String originalFileName;
	private String contentType;
	private byte[] contentBytes;

	public DefaultMultipartFile(String name, String originalFileName,
			String contentType, MultiPartInputStream inputStream) throws IOException {

		this.name = name;
		this.contentType = contentType;
		this.originalFileName = originalFileName;
		
		readInternal(inputStream);

	}
	
	private void readInternal(MultiPartInputStream inputStream) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		byte[] tempBuffer = new byte[1024];
		int readCount = 0;
		int totalBytesRead = 0;
		int bytesToTruncate =0;
		
		// The loop stops when read returns zero or a negative count, so a zero-length read also
		// ends the part.
		while ((readCount = inputStream.read(tempBuffer)) > 0) {
			totalBytesRead += readCount;
			outputStream.write(tempBuffer, 0, readCount);
			tempBuffer = new byte[1024];
		}
		
		tempBuffer = outputStream.toByteArray();
		
		// the content may end in a \r \n so remove the line terminator if present
		if (totalBytesRead > 2) {
			if ((tempBuffer[totalBytesRead-1] == '\r') || (tempBuffer[totalBytesRead-1] == '\n')) {
				// one line terminator character
				bytesToTruncate++;
			} 
			// The second-to-last byte is dropped only when the last byte was, so a terminator
			// followed by data is kept.
			if ((bytesToTruncate > 0) && ((tempBuffer[totalBytesRead-2] == '\r') || (tempBuffer[totalBytesRead-2] == '\n'))) {
				// another line terminator character
				bytesToTruncate++;
			}
			totalBytesRead -= bytesToTruncate;
		}
		
		contentBytes = new byte[totalBytesRead];
		// Copying only totalBytesRead bytes is what removes the trailing terminators from the
		// stored content.
		System.arraycopy(tempBuffer, 0, contentBytes, 0, totalBytesRead);
	}

	/* (non-Javadoc)
	 * @see org.springframework.web.multipart.MultipartFile#getBytes()
	 */
	@Override
	public byte[] getBytes() throws IOException {
		return contentBytes;
	}

	/* (non-Javadoc)
	 * @see org.springframework.web.multipart.MultipartFile#getContentType()
	 */
	@Override
	public String getContentType() {
		return contentType;
	}

	/* (non-Javadoc)
	 * @see org.springframework.web.multipart.MultipartFile#getInputStream()
	 */
	@Override
	public InputStream getInputStream() throws IOException {
		return new ByteArrayInputStream(contentBytes);
	}

	/* (non-Javadoc)
	 * @see org.springframework.web.multipart.MultipartFile#getName()
	 */
	@Override
	public String getName() {
		return this.name;
	}

	/* (non-Javadoc)
	 * @see org.springframework.web.multipart.MultipartFile#getOriginalFilename()
	 */
	@Override
	public String getOriginalFilename() {
		return this.originalFileName;
	}

	/* (non-Javadoc)
	 * @see org.springframework.web.multipart.MultipartFile#getSize()
	 */
	@Override
	public long getSize() {
		// Both the size and isEmpty reflect the trimmed length, not the number of bytes read from
		// the stream.
		return this.contentBytes.length;
	}

	/* (non-Javadoc)
	 * @see org.springframework.web.multipart.MultipartFile#isEmpty()
	 */
	@Override
	public boolean isEmpty() {
		if (contentBytes.length==0) return true;
		return false;
	}

	/* (non-Javadoc)
	 * @see org.springframework.web.multipart.MultipartFile#transferTo(java.io.File)
	 */
	@Override
	public void transferTo(File file) throws IOException, IllegalStateException {
		// Creates or overwrites the file with the stored bytes. This can be called more than once,
		// because the content stays in memory.
		FileOutputStream fileOutputStream = new FileOutputStream(file);
		fileOutputStream.write(this.contentBytes);
		fileOutputStream.close();
	}

}
