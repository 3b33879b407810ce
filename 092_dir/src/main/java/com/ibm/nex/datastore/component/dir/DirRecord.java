package com.ibm.nex.datastore.component.dir;

import com.ibm.nex.datastore.component.AbstractRecord;
import com.ibm.nex.datastore.component.DatastoreException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Definition of the
 * 
 * Virtual Directory specific {@link Record} class.
 * 
 */
public class DirRecord extends AbstractRecord<DirSession, DirMetadata> {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.dir/src/main/java/com/ibm/nex/datastore/component/dir/DirRecord.java,v 1.4 2008-10-23 02:05:11 devuser2 Exp $";

	public static final String ITEM_FILENAME = "/FILE/NAME";

	public static final String ITEM_CONTENT = "/FILE/CONTENT";

	// the associated file
	private File file;

	/**
	 * Creates a new instance with the specified parent session, descriptor, and
	 * file.
	 * 
	 * @param session
	 *            the parent session
	 * @param metadata
	 *            the metadata associated with the record
	 * @param file
	 *            the associated file
	 * @throws DatastoreException
	 *             a problem occurs in creating the record
	 */
	protected DirRecord(DirSession session, DirMetadata metadata, File file)
			throws DatastoreException {
		// When a file is given, item 0 is filled with its bare name; a record built without a file
		// starts with no items set.
		super(session, metadata);
		this.file = file;
		if (file != null) {
			setItems(file);
		}
	}

	/**
	 * Creates a new instance with the specified parent session and descriptor.
	 * The file associated with this record will be set after initialization.
	 * 
	 * @param session
	 *            the parent session
	 * @param metadata
	 *            the metadata associated with the record
	 * @throws DatastoreException
	 *             a problem occurs in creating the record
	 */
	protected DirRecord(DirSession session, DirMetadata metadata)
			throws DatastoreException {
		this(session, metadata, null);
	}

	/**
	 * Gets the file associated with this record.
	 * 
	 * 
	 * @return the associated file
	 */
	public File getFile() {
		return file;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datastore.component.AbstractRecord#getItem(java.lang.String,
	 *      java.lang.Class)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getItem(String name, Class<T> clazz) throws DatastoreException {

		// Content is served straight from the file only while a file is attached; otherwise, or
		// for other types, the stored item is returned.
		if (name.equals(ITEM_CONTENT) && file != null) {
			if (clazz.equals(InputStream.class)) {
				try {
					// Each call opens a new stream that the caller must close.
					return (T) new FileInputStream(file);
				} catch (FileNotFoundException e) {
					throw new DatastoreException(e);
				}
			} else if (clazz.equals(byte[].class)) {
				return (T) getBytesFromFile();
			}

		}

		return super.getItem(name, clazz);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getItem(int index, Class<T> clazz) throws DatastoreException {

		// Index 1 is the content item, matching the item order set by DirMetadata.
		if (index == 1 && file != null) {
			if (clazz.equals(InputStream.class)) {
				try {
					return (T) new FileInputStream(file);
				} catch (FileNotFoundException e) {
					throw new DatastoreException(e);
				}
			} else if (clazz.equals(byte[].class)) {
				return (T) getBytesFromFile();
			}
		}
		return super.getItem(index, clazz);
	}

	private byte[] getBytesFromFile() throws DatastoreException {

		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(file);
		} catch (FileNotFoundException e1) {
			throw new DatastoreException(e1);
		}
		// The buffer size is the file length cast to int, so the whole file is read into memory at
		// once; an empty file yields an empty array without reading.
		byte[] bytes = new byte[(int) file.length()];
		if (bytes.length > 0) {

			try {
				int offset = 0;
				int bytesRead = 0;
				// Reads repeat until read returns 0 or -1, filling the buffer from the current
				// offset.
				do {
					bytesRead = inputStream.read(bytes, offset, bytes.length
							- offset);
					offset = offset + bytesRead;
				} while (bytesRead > 0);
				inputStream.close();
				return bytes;
			} catch (IOException e) {
				throw new DatastoreException("Unable to read file", e);
			}
		}
		return bytes;
	}

	/**
	 * Retrieves the associated file content as a byte array
	 * 
	 * @return the byte array
	 * @throws DatastoreException
	 */
	public byte[] getBytes() throws DatastoreException {
		return getItem(1, byte[].class);
	}

	/**
	 * Sets the byte array.
	 * 
	 * @param bytes
	 *            the input byte array
	 * @throws DatastoreException
	 */
	public void setBytes(byte[] bytes) throws DatastoreException {
		try {
			// Each call writes the bytes to a new temporary file and attaches that file to the
			// record, replacing any file set before.
			file = File.createTempFile("record", null);
			FileOutputStream outputStream = new FileOutputStream(file);
			outputStream.write(bytes);
			outputStream.close();
		} catch (IOException e) {
			throw new DatastoreException(e);
		}
	}

	private void setItems(File file) throws DatastoreException {
		// Only the key item is set here; the content is read lazily from the file in getItem.
		setItem(0, file.getName());
	}
}
