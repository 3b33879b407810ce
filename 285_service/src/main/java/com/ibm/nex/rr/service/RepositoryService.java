package com.ibm.nex.rr.service;

import com.ibm.nex.core.util.Version;
import com.ibm.nex.rr.service.entity.Content;
import com.ibm.nex.rr.service.entity.ContentDetails;

import java.util.List;

/**
 * Simple service for storing and locating versioned content
 */
public interface RepositoryService {

	/**
	 * Returns a list of all known content names in the repository.
	 * 
	 * @return a list of all known content names in the repository.
	 */
	public List<String> getContentNames() throws RepositoryException;
	
	/**
	 * Returns all versions of the content with the specified name.
	 * 
	 * @param name the content name for which to locate entries.
	 * 
	 * @return a list of all versions with the specified content name.
	 */
	public List<Version> getContentVersions(String name) throws RepositoryException;

	/**
	 * Returns the content with the specified unversioned name. If there are more
	 * than one content objects with the specified name, then this method should
	 * return the content object with the highest version.
	 * 
	 * @param name the name of the content for which to locate content. This
	 * name should not contain any version details.
	 * @return the content object for the specified name. This content object
	 * will be the content object with the highest version, if multiple content
	 * objects are versioned with the same unversioned name.
	 */
	public Content getContent(String name) throws RepositoryException;
	
	/**
	 * Returns the content with the specified unversioned name and version.
	 * 
	 * @param name the name of the content for which to locate content. This
	 * name should not contain any version details.
	 * @param version the version of the content to return.
	 * @return the content object for the specified name and version.
	 */
	public Content getContent(String name, Version version) throws RepositoryException;
	
	/**
	 * Returns all content with the specified name. Each version
	 * of content with the same name is stored under that
	 * name.
	 * 
	 * @param name the name of the content for which to locate content
	 * 
	 * @return a list of all content objects with the specified name.
	 * 
	 */
	public List<Content> getContents(String name) throws RepositoryException;
	
	/**
	 * Returns the content details for the content.
	 * 
	 * @param content the content with the details to retrieve.
	 * @return the content details for the content.
	 */
	public ContentDetails getContentDetails(Content content) throws RepositoryException;
	
	/**
	 * Returns the content details for the content with the specified name.
	 * 
	 * @param name the name of the content for which to to retrieve details.
	 * @return the content details for the content with the specified name.
	 */
	public ContentDetails getContentDetails(String name) throws RepositoryException;
	
	/**
	 * Adds a new content object with the specified data
	 * to the repository. 
	 * 
	 * @param name the name of the content to add.
	 * @param kind the kind of the content.
	 * @param category the category of the content.
	 * @param description the description of the content.
	 * @param version the version of the content.
	 * @param data the raw data to store at the content.
	 * @return the newly added content.
	 */
	public Content addContent(String name, String kind, String category,
			String description, Version version, byte[] data)
					throws RepositoryException;
	
	/**
	 * Replaces the data of the specified content.
	 * 
	 * @param content the content to update.
	 * @param data the new data for the content.
	 * @throws NoSuchContentException thrown if the content
	 * does not exist in the repository.
	 * 
	 * @throws RepositoryException thrown if any errors occur
	 * during the update. 
	 */
	public void updateContent(Content content, byte[] data)
			throws NoSuchContentException, RepositoryException;
	
	/**
	 * Replaces the data of the content with the specified name.
	 * 
	 * @param name the name of the content to update.
	 * @param data the new data for the content.
	 * 
	 * @throws NoSuchContentException thrown if the name
	 * is not a content name.
	 * 
	 * @throws RepositoryException thrown if any errors occur
	 * during the update. 
	 */
	public void updateContent(String name, byte[] data)
			throws NoSuchContentException, RepositoryException;
	
	/**
	 * Removes the specified content.
	 * 
	 * @param content the content to remove
	 * @throws NoSuchContentException thrown if the content
	 * does not exist in the repository.
	 * 
	 * @throws RepositoryException thrown if any other errors occur.
	 */
	void removeContent(Content content) throws
		NoSuchContentException, RepositoryException;
	
	/**
	 * Removes the content with the specified name.
	 * 
	 * @param name the content name.
	 * @throws NoSuchContentException thrown if the content
	 * does not exist in the repository.
	 * 
	 * @throws RepositoryException thrown if any other errors occur.
	 */
	public void removeContent(String name) throws
		NoSuchContentException, RepositoryException;

} // RepositoryService
