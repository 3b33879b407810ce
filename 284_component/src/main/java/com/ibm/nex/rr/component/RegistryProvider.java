package com.ibm.nex.rr.component;

import com.ibm.nex.common.component.Provider;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.rr.component.pojo.Category;
import com.ibm.nex.rr.component.pojo.Kind;
import com.ibm.nex.rr.component.pojo.Registration;

import java.util.List;
import java.util.Set;

/**
 * A registry provider.
 */
public interface RegistryProvider extends Provider {

	/**
	 * Gets a registration matching the specified URI.
	 * 
	 * @param uri
	 *            The URI.
	 *            
	 * @return A registration.
	 * 
	 * @throws ErrorCodeException 
	 */
	public Registration getRegistration(String uri)
			throws ErrorCodeException;

	/**
	 * Adds a registration with the specified URI, kindNames and
	 * categoryNames.
	 * 
	 * @param uri
	 *            The URI.
	 * @param kindNames
	 *            The set of kind names.
	 * @param categoryNames
	 *            The set of category names.
	 * 
	 * @return The added registration.
	 * 
	 * @throws ErrorCodeException 
	 */
	public Registration addRegistration(String uri, Set<String> kindNames,
			Set<String> categoryNames) throws ErrorCodeException;
	
	/**
	 * Adds a registration with the specified URI, kindName and
	 * categoryName.
	 * 
	 * @param uri
	 *            The URI.
	 * @param kindName
	 *            The kind name.
	 * @param categoryName
	 *            The category name.
	 * 
	 * @return The added registration.
	 * 
	 * @throws ErrorCodeException 
	 */
	public Registration addRegistration(String uri, String kindName,
			String categoryName) throws ErrorCodeException;

	/**
	 * Removes the specified registration.
	 * 
	 * @param registration
	 *            The registration.
	 * 
	 * @throws ErrorCodeException 
	 */
	public void removeRegistration(Registration registration) throws ErrorCodeException;
	
	/**
	 * Removes the registration with the specified URI.
	 * 
	 * @param uri
	 *            The URI.
	 * 
	 * @throws ErrorCodeException
	 * @throws NoSuchRegistrationException 
	 */
	public void removeRegistration(String uri) 
			throws NoSuchRegistrationException, ErrorCodeException;
	
	/**
	 * Find the collection of registration entries that match
	 * the given URI and Kind/Category list parameters.
	 * 
	 * @param uri The URI.
	 * @param kindNames The kind names.
	 * @param categoryNames The category names.
	 *
	 * @return List of database registry entries
	 * 
	 * @throws ErrorCodeException
	 */
	public List<Registration> findRegistrations(String uri, Set<String> kindNames, 
			Set<String> categoryNames) throws ErrorCodeException;
		
	/**
	 * Gets all kinds.
	 * 
	 * @return All kinds.
	 * 
	 * @throws ErrorCodeException
	 */
	public List<Kind> getAllKinds() throws ErrorCodeException;

	/**
	 * Gets all kind names.
	 * 
	 * @return All kind names.
	 * 
	 * @throws ErrorCodeException
	 */
	public List<String> getAllKindNames() throws ErrorCodeException;

	/**
	 * Gets a kind with the specified name.
	 * 
	 * @param name
	 *            The name.
	 *            
	 * @return A kind with the specified name, or null if no kind
	 * exists with the specified name.
	 * 
	 * @throws ErrorCodeException
	 */
	public Kind getKind(String name) throws ErrorCodeException;

	/**
	 * Adds a kind with the specified name and description
	 * 
	 * @param name
	 *            The name.
	 * @param description
	 *            The description.
	 *            
	 * @return The kind added
	 * 
	 * @throws ErrorCodeException
	 */
	public Kind addKind(String name, String description) throws ErrorCodeException;

	/**
	 * Gets all categories.
	 * 
	 * @return All categories.
	 * 
	 * @throws ErrorCodeException
	 */
	public List<Category> getAllCategories() throws ErrorCodeException;

	/**
	 * Gets all category names.
	 * 
	 * @return All category names.
	 * 
	 * @throws ErrorCodeException
	 */
	public List<String> getAllCategoryNames() throws ErrorCodeException;

	/**
	 * Gets a category with the specified name.
	 * 
	 * @param name
	 *            The name.
	 *            
	 * @return A category with the specified name, or null if no category
	 * exists with the specified name.
	 * 
	 * @throws ErrorCodeException
	 */
	public Category getCategory(String name) throws ErrorCodeException;

	/**
	 * Adds a category with the specified name and description
	 * 
	 * @param name
	 *            The name.
	 * @param description
	 *            The description.
	 * 
	 * @return The category added.
	 *            
	 * @throws ErrorCodeException
	 */
	public Category addCategory(String name, String description) throws ErrorCodeException;
}
