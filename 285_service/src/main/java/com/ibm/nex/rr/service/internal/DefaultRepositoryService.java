/*
 * Stores named, versioned content through a shared EntityManager. Each item is kept as two
 * entities that share one generated UUID id: a Content row with the metadata and a ContentDetails
 * row with the bytes. Every public method calls ensureIsInitialized first, and all database work
 * is done while holding the entity manager's monitor. Each SQLException is wrapped in a
 * RepositoryException with a numeric code. registerEntities makes both entity classes known to the
 * manager.
 */
package com.ibm.nex.rr.service.internal;

import com.ibm.nex.core.entity.AttributeProvider;
import com.ibm.nex.core.entity.persistence.EntityManager;
import com.ibm.nex.core.util.Version;
import com.ibm.nex.rr.service.NoSuchContentException;
import com.ibm.nex.rr.service.RepositoryException;
import com.ibm.nex.rr.service.RepositoryService;
import com.ibm.nex.rr.service.entity.Content;
import com.ibm.nex.rr.service.entity.ContentDetails;

import java.nio.charset.Charset;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * This class implements the default repository service.
 * 
 */
public class DefaultRepositoryService extends
		AbstractRegistryRepositoryService implements RepositoryService {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011";

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.rr.service.RepositoryService#getContentNames()
	 */
	public List<String> getContentNames() throws RepositoryException {
		// This runs before any other work, so the initialization check comes ahead of building the
		// result.
		ensureIsInitialized();
		List<String> contentNames = new ArrayList<String>();
		EntityManager entityManager = getEntityManager();
		// Locking the shared entity manager serializes this query with every other call in this
		// class that locks it. The result set is read and closed inside the lock.
		synchronized (entityManager) {
			try {
				ResultSet resultSet = entityManager.executeQuery(
						Content.class, "getAllContentNames");
				while (resultSet.next()) {
					String contentName = resultSet.getString(1);
					contentNames.add(contentName);
				}
				resultSet.close();
			} catch (SQLException e) {
				throw new RepositoryException(3660, e);
			}

		}
		return contentNames;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.rr.service.RepositoryService#getContentVersions(java.lang
	 * .String)
	 */
	public List<Version> getContentVersions(String name)
			throws RepositoryException {
		ensureIsInitialized();

		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}

		List<Version> contentVersions = new ArrayList<Version>();
		EntityManager entityManager = getEntityManager();
		synchronized (entityManager) {
			try {
				ResultSet resultSet = entityManager.executeQuery(
						Content.class, "getContentVersionsForName", name);
				while (resultSet.next()) {
					// Columns 1 to 3 hold the major, minor and patch numbers, so a row (2, 1, 0)
					// becomes Version 2.1.0.
					int versionMajor = resultSet.getInt(1);
					int versionMinor = resultSet.getInt(2);
					int versionPatch = resultSet.getInt(3);
					contentVersions.add(new Version(versionMajor, versionMinor,
							versionPatch));
				}
				resultSet.close();
			} catch (SQLException e) {
				throw new RepositoryException(3662, name, e);
			}

		}
		return contentVersions;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.rr.service.RepositoryService#getContent(java.lang.String)
	 */
	public Content getContent(String id) throws RepositoryException {
		ensureIsInitialized();

		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}

		return getContent0(id);
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.rr.service.RepositoryService#getContent(java.lang.String,
	 * com.ibm.nex.core.util.Version)
	 */
	public Content getContent(String name, Version version)
			throws RepositoryException {
		ensureIsInitialized();

		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}

		if (version == null) {
			throw new IllegalArgumentException("The argument 'version' is null");
		}

		EntityManager entityManager = getEntityManager();
		synchronized (entityManager) {
			try {
				// This stays null when no row matches, so an unknown name and version pair gives
				// the caller null rather than an exception.
				Content content = null;
				ResultSet resultSet = entityManager.executeQuery(
						Content.class, "getContentByNameAndVersion", name,
						version.getMajor(), version.getMinor(),
						version.getPatch());
				// Only the first matching row is read; any further rows are ignored.
				if (resultSet.next()) {

					content = new Content();
					// populateEntity copies the current row's columns into the empty Content.
					entityManager.populateEntity(content, resultSet);
				}
				resultSet.close();

				return content;
			} catch (SQLException e) {
				throw new RepositoryException(3661, name, e);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.rr.service.RepositoryService#getContents(java.lang.String)
	 */
	public List<Content> getContents(String name) throws RepositoryException {
		ensureIsInitialized();

		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		List<Content> contents = new ArrayList<Content>();
		EntityManager entityManager = getEntityManager();
		synchronized (entityManager) {
			try {
				ResultSet resultSet = entityManager.executeQuery(
						Content.class, "getContentsByName", name);
				while (resultSet.next()) {
					// A new Content is made for each row, so the list entries do not share state.
					Content content = new Content();
					entityManager.populateEntity(content, resultSet);
					contents.add(content);
				}
				resultSet.close();
			} catch (SQLException e) {
				throw new RepositoryException(3661, name, e);
			}
		}

		return contents;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.rr.service.RepositoryService#getContentDetails(com.ibm.nex.rr
	 * .service.entity.Content)
	 */
	public ContentDetails getContentDetails(Content content)
			throws RepositoryException {
		ensureIsInitialized();

		if (content == null) {
			throw new IllegalArgumentException(
					"The argument 'content' is null");
		}

		// The id overload repeats the initialization check and returns null when no details row
		// exists.
		return getContentDetails(content.getId());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.rr.service.RepositoryService#getContentDetails(java.lang.String)
	 */
	public ContentDetails getContentDetails(String id)
			throws RepositoryException {
		ensureIsInitialized();

		if (id == null) {
			throw new IllegalArgumentException(
					"The argument 'content' is null");
		}

		return getContentDetails0(id);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.rr.service.RepositoryService#addContent(java.lang.String,
	 * java.lang.String, java.lang.String, java.lang.String,
	 * com.ibm.nex.core.util.Version, byte[])
	 */
	public Content addContent(String name, String description,
			String contentType, String charsetName, Version version,
			byte[] bytes) throws RepositoryException {
		ensureIsInitialized();

		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		// The name is trimmed before the emptiness check and stored trimmed. For example, "  docs
		// " is stored as "docs", and a name made only of whitespace is rejected.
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

		// index <= 0 rejects both a missing slash (-1) and a leading slash (0), as in "/plain".
		int index = contentType.indexOf('/');

		if (index <= 0) {
			throw new IllegalArgumentException(
					"The argument 'contentType' does not denote a valid 'type/sub-type' content type");
		}

		// For "text / plain", type becomes "text" and subType becomes "plain". contentType itself
		// keeps its inner spaces, since only its ends were trimmed. "text/" fails on the empty
		// sub-type.
		String type = contentType.substring(0, index).trim();
		if (type.length() == 0) {
			throw new IllegalArgumentException(
					"The argument 'contentType' has empty type");
		}

		String subType = contentType.substring(index + 1).trim();
		if (subType.length() == 0) {
			throw new IllegalArgumentException(
					"The argument 'contentType' has empty sub-type");

		}

		// Only an exact, lowercase "text" type enables the charset default; "Text/plain" does not.
		if (type.equals("text")) {
			debug("The content type is '%s', so character set is relevant...",
					contentType);

			// For text types, a null or blank charset becomes UTF-8. For any other type, a null
			// charset stays null and is stored that way.
			if (charsetName == null) {
				charsetName = "UTF-8";

				debug("Character set name not supplied - defaulting to '%s'.",
						charsetName);
			} else {
				charsetName = charsetName.trim();
				if (charsetName.length() == 0) {
					charsetName = "UTF-8";
					debug("Character set name is empty - defaulting to '%s'.",
							charsetName);
				}
			}
		}

		// For non-text types the charset name is not trimmed, so it is checked exactly as
		// supplied.
		if (charsetName != null) {
			try {
				// The returned Charset is discarded; the call only validates the name. Catching
				// Exception turns both illegal and unsupported names into
				// IllegalArgumentException.
				Charset.forName(charsetName);
			} catch (Exception e) {
				throw new IllegalArgumentException(String.format(
						"The charset '%s' is not valid", charsetName), e);
			}
		}

		// version and bytes are checked after the charset, so a bad charset is reported first.
		if (version == null) {
			throw new IllegalArgumentException("The argument 'version' is null");
		}

		if (bytes == null) {
			throw new IllegalArgumentException("The argument 'bytes' is null");
		}

		EntityManager entityManager = getEntityManager();
		synchronized (entityManager) {
			List<AttributeProvider> attributeProviders = new ArrayList<AttributeProvider>();
			// The random UUID is the shared key that links the Content row and the ContentDetails
			// row.
			String id = UUID.randomUUID().toString();
			Content content = new Content(id, name, description, contentType,
					charsetName, version);
			attributeProviders.add(content);
			ContentDetails contentDetails = new ContentDetails(id, bytes);
			attributeProviders.add(contentDetails);

			try {
				// Both entities go to the manager in a single call, with Content listed before
				// ContentDetails.
				entityManager.insertEntities(attributeProviders);
			} catch (SQLException e) {
				throw new RepositoryException(3663, e);
			}

			// The caller gets the Content object built here, not one re-read from the store.
			return content;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.rr.service.RepositoryService#updateContent(com.ibm.nex.rr
	 * .service.entity.Content, byte[])
	 */
	public void updateContent(Content content, byte[] bytes)
			throws NoSuchContentException, RepositoryException {
		ensureIsInitialized();

		if (content == null) {
			throw new IllegalArgumentException(
					"The argument 'content' is null");
		}

		updateContent(content.getId(), bytes);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.service.RepositoryService#updateContent(java.lang.String, byte[])
	 */
	public void updateContent(String id, byte[] bytes)
			throws NoSuchContentException, RepositoryException {
		ensureIsInitialized();

		if (id == null) {
			throw new IllegalArgumentException(
					"The argument 'id' is null");
		}

		if (bytes == null) {
			throw new IllegalArgumentException("The argument 'bytes' is null");
		}

		EntityManager entityManager = getEntityManager();
		synchronized (entityManager) {
			// The details are loaded while holding the same lock used for the write.
			// getContentDetails0 locks the same monitor again, which Java allows because monitors
			// are reentrant.
			ContentDetails contentDetails = getContentDetails0(id);

			if (contentDetails == null) {
				// An id with no details row is reported as NoSuchContentException, using the same
				// code 3661 as the lookups.
				throw new NoSuchContentException(3661, id);
			}

			// Only the blob is replaced. The Content metadata, including its version, is left
			// unchanged.
			contentDetails.setBlob(bytes);

			try {
				entityManager.updateEntity(contentDetails);
			} catch (SQLException e) {
				throw new RepositoryException(3664, id, e);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.rr.service.RepositoryService#removeContent(com.ibm.nex.rr.service
	 * .entity.Content)
	 */
	public void removeContent(Content content) throws NoSuchContentException,
			RepositoryException {
		ensureIsInitialized();

		if (content == null) {
			throw new IllegalArgumentException(
					"The argument 'content' is null");
		}

		// The details entity needs only the id. It is listed before the Content, so the bytes come
		// before the metadata in the delete request.
		List<AttributeProvider> attributeProviders = new ArrayList<AttributeProvider>();
		attributeProviders.add(new ContentDetails(content.getId()));
		attributeProviders.add(content);

		EntityManager entityManager = getEntityManager();
		synchronized (entityManager) {
			try {
			entityManager.deleteEntities(attributeProviders);
			} catch (SQLException e) {
				throw new RepositoryException(3665, content.getId(), e);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.service.RepositoryService#removeContent(java.lang.String)
	 */
	public void removeContent(String id) throws RepositoryException,
			NoSuchContentException {
		ensureIsInitialized();

		if (id == null) {
			throw new IllegalArgumentException(
					"The argument 'content' is null");
		}

		// The lookup confirms the id exists and supplies the full Content that
		// removeContent(Content) deletes.
		Content content = getContent0(id);

		if (content == null) {
			throw new NoSuchContentException(3661, id);
		}
		
		removeContent(content);
	}

	/**
	 * Registers the two entity classes that the queries, inserts, updates and deletes in this
	 * class operate on.
	 */
	@Override
	protected void registerEntities(EntityManager entityManager)
			throws SQLException {
		entityManager.registerEntity(Content.class);
		entityManager.registerEntity(ContentDetails.class);

	}

	/**
	 * Builds a Content holding only the id. queryEntity fills it in and returns false when no row
	 * exists, which is mapped to null; getContent(String) and removeContent(String) rely on that
	 * null.
	 */
	private Content getContent0(String id) throws RepositoryException {
		EntityManager entityManager = getEntityManager();
		synchronized (entityManager) {
			Content content = new Content(id);
			try {
				if(! entityManager.queryEntity(content)) {
					return null;
				}
				
				return content;
			} catch (SQLException e) {
				throw new RepositoryException(3661, id, e);
			}
		}
	}

	/**
	 * Works the same way for the bytes entity. getContentDetails(String) and updateContent(String,
	 * byte[]) rely on its null result for an unknown id.
	 */
	private ContentDetails getContentDetails0(String id)
			throws RepositoryException {
		EntityManager entityManager = getEntityManager();
		synchronized (entityManager) {
			ContentDetails contentDetails = new ContentDetails(id);
			try {
				if(! entityManager.queryEntity(contentDetails)) {
					return null;
				}
				
				return contentDetails;
			} catch (SQLException e) {
				throw new RepositoryException(3661, id, e);
			}
		}
	}

}
