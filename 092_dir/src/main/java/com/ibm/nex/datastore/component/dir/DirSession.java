/*
 * Presents one directory on disk as a datastore session in which each file is a record, keyed by
 * its file name (item 0) with its content as item 1. select and pattern delete match file names
 * with RegexFileFilter. insert and update both go through updateOrInsert. That method and
 * delete(Record) first pass the key through resolveFile, so they only touch files inside the
 * session directory. Metadata requests are passed to the provider, and the transaction methods do
 * nothing.
 */
package com.ibm.nex.datastore.component.dir;

import com.ibm.nex.datastore.component.AbstractSession;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.component.RecordSetStatistics;
import com.ibm.nex.datastore.component.SimpleDelegatingRecordSet;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Definition of the Virtual Directory specific session class.
 * 
 */
public class DirSession extends AbstractSession<DirDatastoreProvider> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.dir/src/main/java/com/ibm/nex/datastore/component/dir/DirSession.java,v 1.4 2008-10-23 02:05:11 devuser2 Exp $";

	// the underlying directory represented by this session
	private File directory;

	/**
	 * Creates an instance.
	 * 
	 * @param provider
	 *            the associated provider
	 */
	protected DirSession(DirDatastoreProvider provider, File directory) {
		super(provider);
		// This is the directory that createSession confirmed with isDirectory; every key name is
		// resolved against it.
		this.directory = directory;
	}

	/**
	 * Gets the underlying directory contained by this session.
	 * 
	 * @return the underlying directory
	 */
	public File getDirectory() {
		return directory;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datastore.component.AbstractSession#describe(com.ibm.db.
	 * models.logical.Package)
	 */
	public Metadata describe(com.ibm.db.models.logical.Package dataAccessModel)
			throws DatastoreException {

		// The provider caches metadata by model name, so a second model with the same name gets
		// the first model's metadata instance back.
		return getTypedProvider().describe(dataAccessModel);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datastore.component.AbstractSession#doClose()
	 */
	@Override
	protected void doClose() throws DatastoreException {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datastore.component.AbstractSession#createRecord(com.ibm.nex
	 * . datastore.component.Metadata)
	 */
	public Record createRecord(Metadata metadata) throws DatastoreException {

		if (!(metadata instanceof DirMetadata)) {
			throw new DatastoreException("Incorrect metadata for this session");
		}
		// The record has no file, so its key item starts unset; insert, update and delete reject
		// it until a file name is set as item 0.
		return new DirRecord(this, (DirMetadata) metadata);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
     * com.ibm.nex.datastore.component.AbstractSession#select(java.lang.String,
	 * com.ibm.nex.datastore.component.Metadata)
	 */
	public RecordSet select(String selectionCriteria, Metadata metadata)
			throws DatastoreException {

		if (selectionCriteria == null) {
			throw new IllegalArgumentException(
					"The argument 'selectionCriteria' is null");
		}

		if (!(metadata instanceof DirMetadata)) {
			throw new DatastoreException("Incorrect metadata for this session");
		}
		// An invalid expression makes Pattern.compile throw PatternSyntaxException here, before
		// the directory is read.
		RegexFileFilter fileFilter = new RegexFileFilter(selectionCriteria);
	
		List<Record> records = new ArrayList<Record>();
		// Only direct entries of the directory are listed, and subdirectories whose names match
		// are returned along with files.
		File files[] = directory.listFiles(fileFilter);
		for (File file: files) {
			// Each record gets the file name as item 0 at construction; item 1 opens or reads the
			// file only when it is requested.
			records.add(new DirRecord(this, (DirMetadata)metadata, file));
		}
		return new SimpleDelegatingRecordSet(records);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datastore.component.AbstractSession#insert(com.ibm.nex.datastore
	 * .component.Record)
	 */
	public void insert(Record record) throws DatastoreException {
		// Passing false makes updateOrInsert fail if the file already exists and create it
		// otherwise.
		updateOrInsert(record, false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datastore.component.AbstractSession#update(com.ibm.nex.datastore
	 * .component.Record)
	 */
	public void update(Record record) throws DatastoreException {
		// Passing true makes updateOrInsert fail unless the file already exists.
		updateOrInsert(record, true);
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datastore.component.AbstractSession#delete(com.ibm.nex.
	 * datastore.component.Record)
	 */
	public void delete(Record record) throws DatastoreException {
		
		// get the name of the file
		String name = record.getItem(0, String.class);
		if (name == null) {
			throw new DatastoreException("Required key item not set");
		}
		// For a record that holds a file, this call opens a fresh stream on that file, and the
		// stream is closed straight away.
		InputStream inputStream = record.getItem(1, InputStream.class);
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (IOException e) {
				throw new DatastoreException("Unable to close inputstream associated with file");
			}
		}
		// This only requests a garbage collection, which the JVM may ignore.
		System.gc();
		
		// resolveFile rejects a name that points outside the session directory before anything is
		// deleted.
		File file = resolveFile(name);
		if (!file.delete()) {
			throw new DatastoreException("Unable to delete file");
		}
	}

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.datastore.component.AbstractSession#delete(com.ibm.nex.
     * datastore.component.RecordSet)
     */
    @Override
    public void delete(RecordSet recordSet) throws DatastoreException {

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.datastore.component.AbstractSession#insert(com.ibm.nex.datastore.component.RecordSet)
     */
    @Override
    public void insert(RecordSet recordSet) throws DatastoreException {

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.nex.datastore.component.AbstractSession#update(com.ibm.nex.datastore.component.RecordSet)
     */
    @Override
    public void update(RecordSet recordSet) throws DatastoreException {

    }
	/*
	 * (non-Javadoc)
	 * 
	 * @see
     * com.ibm.nex.datastore.component.AbstractSession#delete(java.lang.String,
	 * com.ibm.nex.datastore.component.Metadata)
	 */
    @Override
    public void delete(String deleteCriteria, Metadata metadata)
            throws DatastoreException {
        
        // Every entry whose whole name matches is deleted in listing order; the first failure
        // throws, and files already deleted stay deleted.
        RegexFileFilter fileFilter = new RegexFileFilter(deleteCriteria);
        File files[] = directory.listFiles(fileFilter);
        for (File file: files) {
            // File.delete also returns false for a matching subdirectory that is not empty.
            if (!file.delete()) {
                throw new DatastoreException("Unable to delete file");
            }
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.datastore.component.AbstractSession#beginTransaction()
     */
    public void beginTransaction() throws DatastoreException {

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.datastore.component.AbstractSession#commit()
     */
    public void commit() throws DatastoreException {

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.datastore.component.AbstractSession#rollback()
     */
    public void rollback() throws DatastoreException {

    }
	
	// utility methods

	// resolve a file name against the session directory, keeping it inside that directory
	private File resolveFile(String name) throws DatastoreException {
		File file = new File(directory, name);
		try {
			// Canonical paths remove "." and ".." segments, so the prefix test below compares real
			// locations.
			String base = directory.getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				// The trailing separator keeps a sibling from passing: with base "/data/in/", the
				// path "/data/inbox/a" does not match, though it starts with "/data/in".
				base = base + File.separator;
			}
			// For example, the name "../out/a" under "/data/in" becomes "/data/out/a" and is
			// rejected, and an empty name resolves to "/data/in" itself and is rejected too.
			if (!file.getCanonicalPath().startsWith(base)) {
				throw new DatastoreException(String.format(
						"The file name '%s' is not valid", name));
			}
		} catch (IOException e) {
			throw new DatastoreException("Unable to resolve file", e);
		}
		return file;
	}
    
	// write the contents of a file uniquely identified by the key
	private void updateOrInsert(Record record, boolean update) throws DatastoreException {

		if (record == null) {
			throw new IllegalArgumentException("The argument 'record' is null");
		}
		
		// get the name of the file
		String name = record.getItem(0, String.class);
		if (name == null) {
			throw new DatastoreException("Required key item not set");
		}
		
		File file = resolveFile(name);
		// Both sides of & are always evaluated; update of a missing file and insert of an existing
		// file fail, and an insert of a new name creates an empty file.
		if (update & !file.exists()) {
			throw new DatastoreException("Update of non-existing file");
		} else if (!update & file.exists()) {
			throw new DatastoreException("Insert of existing file");
		} else if (!file.exists()) {
			try {
				// The file is created before content is read, so an insert whose record has no
				// content stream still leaves an empty file.
				file.createNewFile();
			} catch (IOException e) {
				throw new DatastoreException("Unable to create file", e);
			}
		}
		
		// get the file content
		InputStream inputStream = record.getItem(1, InputStream.class);
		if (inputStream != null) {
			try {
				// The content is read in full, until end of stream, before the file is opened
				// for writing, since the stream may be reading the same file.
				ByteArrayOutputStream content = new ByteArrayOutputStream();
				byte[] bytes = new byte[8192];
				
				int bytesRead = 0;
				
				// The buffer is filled repeatedly until read returns -1, so streams that return
				// fewer bytes than asked are read in full.
				while ((bytesRead = inputStream.read(bytes)) != -1) {
					content.write(bytes, 0, bytesRead);
				}
				// The record's stream is closed here, so it cannot be read again after the write.
				inputStream.close();
				// Opening FileOutputStream truncates the file, so an update replaces the whole
				// content rather than appending to it.
				FileOutputStream outputStream =  new FileOutputStream(file);
				content.writeTo(outputStream);
				outputStream.close();
			} catch (IOException e) {
				throw new DatastoreException("Unable to write file content", e);
			}
		}
	}

	@Override
	public long delete(RecordSet recordSet, RecordSetStatistics statistics,
			long commitFrequency) throws DatastoreException {
		return 0;
	}

	@Override
	public long insert(RecordSet recordSet, RecordSetStatistics statistics,
			long commitFrequency) throws DatastoreException {
		return 0;
	}

	@Override
	public long update(RecordSet recordSet, RecordSetStatistics statistics,
			long commitFrequency) throws DatastoreException {
		return 0;
	}
}
