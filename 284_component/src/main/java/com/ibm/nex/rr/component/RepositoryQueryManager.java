package com.ibm.nex.rr.component;

import com.ibm.nex.common.openjpa.AbstractQueryManager;
import com.ibm.nex.core.util.Version;
import com.ibm.nex.rr.component.pojo.Content;
import com.ibm.nex.rr.component.pojo.ContentDetail;

import java.util.List;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAQuery;

/**
 * A repository query manager manages the lifecycle of queries for the
 * {@link RepositoryProvider}.
 */
public class RepositoryQueryManager extends AbstractQueryManager {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	/**
	 * Returns distinct names of all content.
	 */
	private static final String GET_CONTENT_NAMES = 
		"select distinct c.name from Content c";

	/**
	 * Returns all versions of the content for the specified name.
	 */
	private static final String GET_CONTENT_VERSIONS =
		"select c.versionMajor, c.versionMinor, c.versionPatch from Content c where c.name = :name";

	/**
	 * Returns all content.
	 */
	private static final String GET_ALL_CONTENTS = 
		"select c from Content c";

	/**
	 * Returns all versions of the content with the specified name.
	 */
	private static final String GET_CONTENTS_BY_NAME = 
		"select c from Content c where c.name = :name";

	/**
	 * Returns the specified version of the content with the specified name.
	 */
	private static final String GET_CONTENTS_BY_NAME_AND_VERSION = 
		"select c from Content c where c.name = :name and c.versionMajor = :versionMajor and c.versionMinor = :versionMinor and c.versionPatch = :versionPatch";

	/**
	 * Returns the content detail for content with the specified identifier.
	 */
	private static final String GET_CONTENT_DETAILS_BY_ID = 
		"select cd from ContentDetail cd where cd.id = :id order by cd.sequence";

	/**
	 * Constructs a RepositoryQueryManager with the specified entity manager.
	 * 
	 * @param entityManager
	 *            The entity manager.
	 */
	public RepositoryQueryManager(OpenJPAEntityManager entityManager) {
		super(entityManager);
		// Each query is stored under the name that the lookup methods below pass to getQuery.
		addQuery("getContentNames", GET_CONTENT_NAMES);
		addQuery("getContentVersions", GET_CONTENT_VERSIONS);
		addQuery("getAllContents", GET_ALL_CONTENTS);
		addQuery("getContentsByName", GET_CONTENTS_BY_NAME);
		addQuery("getContentsByNameAndVersion", GET_CONTENTS_BY_NAME_AND_VERSION);
		addQuery("getContentDetailsById", GET_CONTENT_DETAILS_BY_ID);
	}

	/**
	 * Returns a list of the names of all content in the repository.
	 * 
	 * @return	All content names, or an empty List if no content is
	 *          defined in the repository.
	 */
	public List<String> getContentNames() {
		OpenJPAQuery query = getQuery("getContentNames");
		// Stored queries are shared by every caller, so parameters are set and the query is run
		// while holding its lock.
		synchronized(query) {
			query.setResultClass(String.class);
			return query.getResultList();
		}
	}

	/**
	 * Returns a list of all versions of content with the specified name. 
	 * @param name
	 *            The content name.
	 * @return							All versions of the content with
	 *                                  the specified name.
	 * @throws IllegalArgumentException If the content name is null
	 * 
	 */
	public List<Version> getContentVersions(String name) {
		if (name == null) {
			throw new IllegalArgumentException(
					"The argument 'name' is null");
		}
		OpenJPAQuery query = getQuery("getContentVersions");
		synchronized(query) {
			query.setParameter("name", name);
			// Each result row holds the major, minor and patch columns in that order, and these
			// are mapped into Version as the result class.
			query.setResultClass(Version.class);
			return query.getResultList();
		}
	}

	
	/**
	 * Returns a list of all content in the repository.
	 * 
	 * @return							All content, or an empty List if no
	 *                                  content is defined in the repository.
	 */
	public List<Content> getAllContents() {
		OpenJPAQuery query = getQuery("getAllContents");
		synchronized(query) {
			query.setResultClass(Content.class);
			return query.getResultList();
		}
	}
	
	/**
	 * Returns the content with the specified identifier.
	 * 
	 * @param id
	 *            The identifier.
	 * @return							The content with the specified
	 *                                  identifier, or null if no content
	 *                                  exists with the specified identifier.
	 * @throws IllegalArgumentException
	 *             If the specified identifier is null.
	 * 
	 */
	public Content getContentById(String id) {
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}
		return getEntityManager().find(Content.class, id);
	}
	
	/**
	 * Returns all versions of content with the specified name.
	 * 
	 * @param name
	 *            The content name.
	 * @return							All content with the specified
	 *                                  name, or an empty List if no content
	 *                                  exists with the specified name.
	 * @throws IllegalArgumentException If the content name is null
	 * 
	 */
	public List<Content> getContentsByName(String name) {
		if (name == null) {
			throw new IllegalArgumentException(
					"The argument 'name' is null");
		}
		OpenJPAQuery query = getQuery("getContentsByName");
		synchronized(query) {
			query.setParameter("name", name);
			query.setResultClass(Content.class);
			return query.getResultList();
		}
	}

	/**
	 * Returns the specified version of content with the specified name.
	 * 
	 * @param name The name.
	 * @param version The version
	 *            
	 * @return The specified version of content with the specified name, null
	 * if the content is not located.
	 * 
	 * @throws IllegalArgumentException If the content name or version is null
	 * 
	 */
	public Content getContentByNameAndVersion(String name, Version version) {
		if (name == null) {
			throw new IllegalArgumentException(
					"The argument 'name' is null");
		}
		if (version == null) {
			throw new IllegalArgumentException(
					"The argument 'version' is null");
		}
		OpenJPAQuery query = getQuery("getContentsByNameAndVersion");
		synchronized(query) {
			query.setParameter("name", name);
			// The version is matched on all three parts, so 1.2.0 and 1.2.1 are separate rows.
			query.setParameter("versionMajor", version.getMajor());
			query.setParameter("versionMinor", version.getMinor());
			query.setParameter("versionPatch", version.getPatch());
			query.setResultClass(Content.class);
			// Running the query twice lets no match return null rather than throwing; duplicate
			// name and version rows still make getSingleResult throw.
			if (query.getResultList().size() > 0) {
				return (Content) query.getSingleResult();
			}
			else {
				return null;
			}
		}
	}

	/**
	 * Returns a list of all content detail entries in sequence associated
	 * with a specified content identifier
	 * 
	 * @param id
	 *            The content identifier.
	 * @return							All content detail entries associated
	 *                                  with the specified identifier, 
	 *                                  or an empty list if none were located.
	 * @throws IllegalArgumentException If the content id is null
	 * 
	 */
	public List<ContentDetail> getContentDetailsById(String id) {
		if (id == null) {
			throw new IllegalArgumentException(
					"The argument 'id' is null");
		}
		OpenJPAQuery query = getQuery("getContentDetailsById");
		synchronized(query) {
			// Details come back ordered by sequence, so callers can join them in list order to
			// rebuild the content.
			query.setParameter("id", id);
			query.setResultClass(ContentDetail.class);
			return query.getResultList();
		}
	}

}
