/*
 * Stores versioned binary content, found by id or by name and version, as a Content entity plus an
 * ordered series of ContentDetail chunks of at most 65536 bytes each. Reads delegate to the query
 * manager and wrap failures in ErrorCodeException. addContent validates the content type and
 * charset, reads the whole stream into details, then persists; updateContent replaces the details
 * inside one transaction; removeContent deletes the details before the content. Both addContent
 * and updateContent turn streams into chunks through appendContentDetails. Every public method
 * first ensures initialisation, because the query manager exists only after doInit.
 */
package com.ibm.nex.rr.component;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.util.Version;
import com.ibm.nex.rr.component.pojo.Content;
import com.ibm.nex.rr.component.pojo.ContentDetail;
import com.ibm.nex.rr.component.pojo.IdentifiedObject;
import com.ibm.nex.rr.component.pojo.NamedObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.UUID;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAEntityTransaction;

/**
 * <p>
 * This class is the default implementer of the {@link RepositoryProvider}
 * interface.
 * </p>
 */
public class DefaultRepositoryProvider extends
		AbstractRRProvider<RepositoryQueryManager> implements RepositoryProvider {

	/**
	 * The copyright notice;
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.rr.component.RepositoryProvider#getContentNames()
	 */
	public List<String> getContentNames() throws ErrorCodeException {
		ensureIsInitialized();

		try {
			return getQueryManager().getContentNames();
		} catch (final Exception e) {
			throw new ErrorCodeException(RepositoryErrorCodes.ERROR_CODE_GET_CONTENT_NAMES, Severity.ERROR, "", null, e);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.component.RepositoryProvider#getContentVersions(java.lang.String)
	 */
	@Override
	public List<Version> getContentVersions(String name)
			throws ErrorCodeException {
		ensureIsInitialized();

		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}

		try {
			// The name is not trimmed here, unlike in addContent, so the lookup uses it exactly as
			// given.
			return getQueryManager().getContentVersions(name);
		} catch (final Exception e) {
			throw new ErrorCodeException(RepositoryErrorCodes.ERROR_CODE_GET_CONTENT_VERSIONS, Severity.ERROR,
					new String[] { name }, null, e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.rr.component.RepositoryProvider#getContent(java.lang.String)
	 */
	public Content getContent(String id) throws ErrorCodeException {
		ensureIsInitialized();

		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}

		try {
			return getQueryManager().getContentById(id);
		} catch (final Exception e) {
			throw new ErrorCodeException(RepositoryErrorCodes.ERROR_CODE_GET_CONTENT, Severity.ERROR,
					new String[] { id }, null, e);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.component.RepositoryProvider#getContent(java.lang.String, com.ibm.nex.core.util.Version)
	 */
	@Override
	public Content getContent(String name, Version version)
			throws ErrorCodeException {
		ensureIsInitialized();

		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}

		if (version == null) {
			throw new IllegalArgumentException("The argument 'version' is null");
		}

		try {
			// Errors carry one combined parameter: name a with a version whose toString is 1.0
			// gives "name 'a' and version '1.0'".
			return getQueryManager().getContentByNameAndVersion(name, version);
		} catch (final Exception e) {
			throw new ErrorCodeException(RepositoryErrorCodes.ERROR_CODE_GET_CONTENT, Severity.ERROR,
					new String[] { String.format(
							"name '%s' and version '%s'", //$NON-NLS-1$
							name, version.toString()) }, null, e);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.component.RepositoryProvider#getContents(java.lang.String)
	 */
	@Override
	public List<Content> getContents(String name)
			throws ErrorCodeException {
		ensureIsInitialized();

		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}

		try {
			return getQueryManager().getContentsByName(name);
		} catch (final Exception e) {
			// Shares ERROR_CODE_GET_CONTENT with the single-content lookups.
			throw new ErrorCodeException(RepositoryErrorCodes.ERROR_CODE_GET_CONTENT, Severity.ERROR,
					new String[] { name }, null, e);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.rr.component.RepositoryProvider#addContent(java.lang.String,
	 *      java.lang.String, java.lang.String, java.lang.String,
	 *      com.ibm.nex.core.util.Version, java.io.InputStream)
	 */
	public Content addContent(String name, String description,
			String contentType, String charsetName, Version version,
			final InputStream inputStream) throws ErrorCodeException {
		// Arguments are checked in the order name, contentType, charset, version, inputStream, so
		// the first bad one decides the IllegalArgumentException. No stream data is read until all
		// of them have passed.
		ensureIsInitialized();

		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}

		name = name.trim();

		if (name.length() == 0) {
			throw new IllegalArgumentException("The argument 'name' is empty");
		}

		if (contentType == null) {
			throw new IllegalArgumentException(
					"The argument 'contentType' is null");
		}

		contentType = contentType.trim();

		if (contentType.length() == 0) {
			throw new IllegalArgumentException(
					"The argument 'contentType' is empty");
		}

		// The type must have text before the first slash. For "text/plain" the index is 4, giving
		// type "text" and sub-type "plain"; "/plain" gives index 0 and "plain" gives -1, and both
		// are rejected.
		int index = contentType.indexOf('/');

		if (index <= 0) {
			throw new IllegalArgumentException(
					"The argument 'contentType' does not denote a valid 'type/sub-type' content type");
		}

		// Both halves are trimmed only for these checks. The stored contentType is the original
		// with only its outer whitespace trimmed, so "text / plain" passes and is stored with its
		// inner spaces.
		final String type = contentType.substring(0, index).trim();

		if (type.length() == 0) {
			throw new IllegalArgumentException(
					"The argument 'contentType' has empty type");
		}

		final String subType = contentType.substring(index + 1).trim();

		if (subType.length() == 0) {
			throw new IllegalArgumentException(
					"The argument 'contentType' has empty sub-type");
		}

		// If this is a text type, then it may have a character set name
		if (type.equals("text")) {
			// Only a type of exactly "text", compared case-sensitively, gets a charset default: a
			// null or blank name becomes UTF-8, and any other name is trimmed.
			debug("The content type is '%s', so character set is relevant...",
					contentType);

			if (charsetName == null) {
				// use default
				charsetName = "UTF-8";

				debug("Character set name not supplied - defaulting to '%s'.",
						charsetName);
			} else {
				// Check validity
				charsetName = charsetName.trim();

				if (charsetName.length() == 0) {
					// use default
					charsetName = "UTF-8";

					debug(
							"Character set name is empty - defaulting to '%s'.",
							charsetName);
				}
			}
		}

		// For other types a null charset stays null, and a supplied one is checked without
		// trimming, so " UTF-8 " is rejected there although it would pass for text.
		// Charset.forName throws for illegal or unsupported names, and both cases become
		// IllegalArgumentException.
		if (charsetName != null) {
			try {
				Charset.forName(charsetName);
			} catch (final Exception e) {
				throw new IllegalArgumentException(String.format(
						"The charset '%s' is not valid", charsetName), e);
			}
		}

		if (version == null) {
			throw new IllegalArgumentException(
					"The argument 'version' is null");
		}

		if (inputStream == null) {
			throw new IllegalArgumentException("The argument 'inputStream' is null");
		}
		
		// Build Content instance
		final Content content = new Content(UUID.randomUUID().toString(), name,
				description, contentType, charsetName, version);

		// Read the data from the supplied input stream
		try {
			// The stream is read to its end into the content's details before any database work.
			// It is not closed here, and an IOException is reported with all the descriptive
			// arguments.
			appendContentDetails(content, inputStream);
		} catch (final IOException e) {
			String[] params = new String[] { String.format(
					"name '%s', description '%s', contentType '%s', charsetName '%s', version '%s'", name, description, contentType, charsetName, version.toString()) }; //$NON-NLS-1$
			throw new ErrorCodeException(RepositoryErrorCodes.ERROR_CODE_ADD_CONTENT, Severity.ERROR, params, null, e);
		}

		// Persist it
		try {
			// persist commits the content in a fresh transaction; the details built above are
			// already attached to the content object.
			persist(content);
		} catch (RepositoryException e) {
			String[] params = new String[] { String.format(
					"name '%s', description '%s', contentType '%s', charsetName '%s', version '%s'", name, description, contentType, charsetName, version.toString()) }; //$NON-NLS-1$
			throw new ErrorCodeException(RepositoryErrorCodes.ERROR_CODE_ADD_CONTENT, Severity.ERROR, params, null, e);
		}

		return content;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.component.RepositoryProvider#updateContent(com.ibm.nex.rr.component.pojo.Content, java.io.InputStream)
	 */
	@Override
	public void updateContent(Content content, InputStream inputStream) throws ErrorCodeException {
		ensureIsInitialized();

		if (content == null) {
			throw new IllegalArgumentException("The argument 'content' is null"); //$NON-NLS-1$
		}

		if (inputStream == null) {
			throw new IllegalArgumentException("The argument 'inputStream' is null");
		}
		
		OpenJPAEntityTransaction transaction = null;
		boolean success = false;

		try {
			transaction = getEntityManager().getTransaction();
			transaction.begin();

			// First remove existing details
			getEntityManager().removeAll(content.getDetails());
			// Clearing the collection stops the in-memory content from holding the removed
			// details, so appendContentDetails starts from an empty list.
			content.getDetails().clear();
			// The new details reuse the content id and start again at sequence 0, so the deletes
			// are flushed to the database before persistAll inserts the new rows.
			getEntityManager().flush();

			// Append content details from the stream
			appendContentDetails(content, inputStream);

			// Now persist the replacements
			getEntityManager().persistAll(content.getDetails());
			transaction.commit();

			success = true;
		} catch (final Exception e) {
			// If any step fails, the rollback in finally restores the rows, but the content object
			// passed in keeps whatever details list it had reached.
			throw new ErrorCodeException(RepositoryErrorCodes.ERROR_CODE_UPDATE_CONTENT, Severity.ERROR, "", null, e);
		} finally {
			if (!success) {
				if (transaction != null && transaction.isActive()) {
					transaction.rollback();
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.component.RepositoryProvider#updateContent(java.lang.String, java.io.InputStream)
	 */
	@Override
	public void updateContent(String id, InputStream inputStream) throws ErrorCodeException {
		// An id that is not found gives ERROR_CODE_GET_CONTENT, not the NoSuchContentException
		// that removeContent(String) uses.
		final Content content = getContent(id);
		
		if (content == null) {
			throw new ErrorCodeException(RepositoryErrorCodes.ERROR_CODE_GET_CONTENT, Severity.ERROR,
					new String[] { id }, null);
		}
		
		updateContent(content, inputStream);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.component.RepositoryProvider#removeContent(com.ibm.nex.rr.component.pojo.Content)
	 */
	@Override
	public void removeContent(Content content) throws  ErrorCodeException {
		ensureIsInitialized();

		if (content == null) {
			throw new IllegalArgumentException("The argument 'content' is null"); //$NON-NLS-1$
		}

		OpenJPAEntityTransaction transaction = null;
		boolean success = false;

		try {
			transaction = getEntityManager().getTransaction();
			transaction.begin();
			getEntityManager().removeAll(content.getDetails());
			// commitAndResume commits the detail deletions and keeps the transaction open for
			// removing the content itself. A failure after this point rolls back only the content
			// removal.
			transaction.commitAndResume();

			getEntityManager().remove(content);
			transaction.commit();
			
			success = true;
		} catch (final Exception e) {
			throw new ErrorCodeException(RepositoryErrorCodes.ERROR_CODE_REMOVE_CONTENT, Severity.ERROR, "", null, e);
		} finally {
			if (!success) {
				if (transaction != null && transaction.isActive()) {
					transaction.rollback();
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.component.RepositoryProvider#removeContent(java.lang.String)
	 */
	@Override
	public void removeContent(String id) throws RepositoryException, ErrorCodeException {
		final Content content = getContent(id);
		
		if (content == null) {
			throw new NoSuchContentException(RepositoryErrorCodes.ERROR_CODE_NO_SUCH_CONTENT, Severity.ERROR,
					new String[] { id }, String.format(
							"Content '%s' not found", id));
		}

		removeContent(content);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.rr.component.AbstractRRProvider#
	 * createQueryManager(org.apache.openjpa.persistence.OpenJPAEntityManager)
	 */
	@Override
	protected RepositoryQueryManager createQueryManager(
			OpenJPAEntityManager entityManager) {
		return new RepositoryQueryManager(entityManager);
	}

	/*
	 * Reads the data from the given input stream, splitting into blocks of up
	 * to 64K, and creating and appending a ContentDetail to the detail bag for
	 * each such block.
	 */
	private void appendContentDetails(final Content content,
			final InputStream inputStream) throws IOException {
		byte[] data;
		// The 64K buffer is reused for every chunk. offset counts the bytes filled so far, and
		// sequence numbers the chunks from 0.
		byte[] buffer = new byte[65536];
		int offset = 0;
		int length;
		int sequence = 0;
		boolean done = false;

		debug("Reading content from input stream..."); //$NON-NLS-1$

		while (!done) {
			// The inner loop keeps reading until the buffer is full or read returns -1 or 0; a
			// short read alone does not end a chunk.
			do {
				length = inputStream.read(buffer, offset, buffer.length
						- offset);

				debug("Read %d bytes.", length); //$NON-NLS-1$

				// A result of 0 or less ends the whole stream, not just the current chunk, because
				// done also stops the outer loop.
				if (length > 0) {
					offset += length;
				} else {
					// nothing more to read
					done = true;
				}
			} while (!done && offset < buffer.length && length > 0);

			// If we read anything, then add a detail with the current buffer
			if (offset > 0) {
				// A new array of exact size is copied out because the buffer is overwritten by the
				// next chunk. A 150000-byte stream yields details of 65536, 65536 and 18928 bytes
				// with sequences 0, 1 and 2. An empty stream yields none, and exactly 65536 bytes
				// yields one, because the following read returns -1 with offset 0.
				data = new byte[offset];

				System.arraycopy(buffer, 0, data, 0, offset);

				debug("Adding content detail with sequence %d and %d bytes of data.",
						sequence, data.length); //$NON-NLS-1$
				
				// Each detail is keyed by the content's id, so the content must already have its
				// id when this runs.
				final ContentDetail contentDetail = new ContentDetail(
						content.getId(), sequence, data);

				content.getDetails().add(contentDetail);

				// Reset buffer & increment sequence counter
				offset = 0;
				sequence++;
			}
		}
	}
	
	/**
	 * Persist object in own transaction.
	 * @param object
	 * @throws RepositoryException
	 */
	private <T extends IdentifiedObject> void persist(T object) throws RepositoryException {
		// Persists the object in its own transaction and throws RepositoryException on failure.
		// Because begin fails on an already active transaction, it must not be called from inside
		// updateContent or removeContent.
		OpenJPAEntityTransaction transaction = null;
		boolean success = false;

		try {
			transaction = getEntityManager().getTransaction();
			transaction.begin();
			getEntityManager().persist(object);
			transaction.commit();
			
			success = true;
		} catch (final Exception e) {
			// The error argument is the lower-cased simple class name, plus the quoted name when
			// the object is a NamedObject.
			String className = object.getClass().getSimpleName()
					.toLowerCase();

			String name = null;
			
			if (object instanceof NamedObject) {
				name = ((NamedObject) object).getName();
			}
			
			String argument = className + ((name != null) ? (" '" + name + "'")
					: ""); //$NON-NLS-1$ //$NON-NLS-2$

			throw new RepositoryException(RepositoryErrorCodes.ERROR_CODE_UNABLE_TO_PERSIST_OBJECT, Severity.ERROR,
					new String[] { argument }, "Unable to add " + argument); //$NON-NLS-1$
		} finally {
			if (!success) {
				if (transaction != null && transaction.isActive()) {
					transaction.rollback();
				}
			}
		}
	}	
}
