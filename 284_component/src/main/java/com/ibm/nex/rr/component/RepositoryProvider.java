package com.ibm.nex.rr.component;

import com.ibm.nex.common.component.Provider;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.util.Version;
import com.ibm.nex.rr.component.pojo.Content;

import java.io.InputStream;
import java.util.List;

/**
 * A repository provider.
 */
public interface RepositoryProvider extends Provider {

	/**
	 * Gets a list of all content names.
	 * 
	 * @return All content names.
	 * 
	 * @throws ErrorCodeException
	 */
	public List<String> getContentNames() throws ErrorCodeException;

	/**
	 * Gets a list of all versions of content with the
	 * specified name.
	 * @param name
	 *            The name.
	 * 
	 * @return All versions of content with the specified
	 * name.
	 * 
	 * @throws ErrorCodeException
	 */
	public List<Version> getContentVersions(String name) throws ErrorCodeException;

	/**
	 * Gets a most recent version of content with the specified name.
	 * 
	 * @param name
	 *            The name.
	 *            
	 * @return The most recent version of content with the specified name.
	 * 
	 * @throws ErrorCodeException 
	 */
	public Content getContent(String name) throws ErrorCodeException;
	
	/**
	 * Gets  version of content with the specified name and version id
	 * 
	 * @param name
	 *            The name.
	 *            
	 * @param id
	 *            The version id.
	 * 
	 * @return The specific version of content with the specified name, or null
	 * if the content is not located.
	 * 
	 * @throws ErrorCodeException
	 */
	public Content getContent(String name, Version id) throws ErrorCodeException;

	/**
	 * Gets all content with the specified name.
	 * 
	 * @param name
	 *            The name.
	 * 
	 * @return All content with the specified name.
	 * 
	 * @throws ErrorCodeException
	 */
	public List<Content> getContents(String name) throws ErrorCodeException;

	/**
	 * Adds new content with the specified name, version, and content stream
	 * 
	 * @param name
	 *            The name.
	 * @param kind
	 *            The kind name.
	 * @param category
	 *            The category name.
	 * @param description
	 *            The description.
	 * @param version
	 *            The version of the content to add
	 * @param contentStream
	 *            The input stream.
	 *            
	 * @return New content
	 * 
	 * @throws ErrorCodeException
	 */
	public Content addContent(String name, String kind, String category, String description,
			Version version, InputStream contentStream) throws ErrorCodeException;
	
	/**
	 * Updates the specified content.
	 * 
	 * @param content
	 *            The content to update.
	 * @param contentStream
	 *            The input stream.
	 *            
	 * @throws ErrorCodeException 
	 */
	public void updateContent(Content content, InputStream contentStream) throws ErrorCodeException;

	/**
	 * Updates the newest version of content with the specified name.
	 * 
	 * @param name
	 *            The name.
	 * @param contentStream
	 *            The input stream.
	 *            
	 * @throws ErrorCodeException
	 */
	public void updateContent(String name, InputStream contentStream) throws ErrorCodeException;

	/**
	 * Removes the specified content.
	 * 
	 * @param content
	 *            The content to remove.
	 *            
	 * @throws ErrorCodeException
	 */
	public void removeContent(Content content) throws ErrorCodeException;
	
	/**
	 * Removes the newest version of content with the specified name.
	 * 
	 * @param name
	 *            The name.
	 *            
	 * @throws ErrorCodeException 
	 * @throws RepositoryException 
	 */
	public void removeContent(String name) 
			throws RepositoryException, ErrorCodeException;
}
