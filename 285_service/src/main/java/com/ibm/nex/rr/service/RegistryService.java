package com.ibm.nex.rr.service;

import com.ibm.nex.rr.service.entity.Category;
import com.ibm.nex.rr.service.entity.Kind;
import com.ibm.nex.rr.service.entity.Registration;

import java.util.List;
import java.util.Set;

/**
 * Simple service for registering and locating information objects
 */
public interface RegistryService {

	/**
	 * Returns the registration with the specified name. 
	 * 
	 * @param name the name of the registration.
	 * @return the registration.
	 */
	public Registration getRegistration(String name) throws RegistryException;
	
	/**
	 * Adds a new registration with the specified name.
	 * 
	 * @param name the name of the new registration.
	 * @param kinds the set of kind names for the registration.
	 * @param categories the set of category names for the registration.
	 * @return the new registration.
	 */
	Registration addRegistration(String name, Set<String> kinds, Set<String> categories)
			throws RegistryException;

	/**
	 * Adds a new registration with the specified name.
	 * 
	 * @param name the name of the new registration.
	 * @param kind the kind name for the registration.
	 * @param category the category name for the registration.
	 * @return the new registration.
	 */
	Registration addRegistration(String name, String kind, String category)
			throws RegistryException;

	/**
	 * Removes the specified registration.
	 * 
	 * @param registration the registration to be removed.
	 */
	void removeRegistration(Registration registration)
			throws NoSuchRegistrationException, RegistryException;

	/**
	 * Removes the registration with the specified name.
	 * 
	 * @param name the registration name.
	 */
	public void removeRegistration(String name)
			throws NoSuchRegistrationException, RegistryException;

	/**
	 * Finds all registrations that match the specified criteria.
	 * Criteria can be null for "all categories" or "all kinds".
	 * @param name the name of the registration
	 * @param kindNames the kind names of the registration
	 * @param categoryNames the category names of the registration
	 * @return the matching registrations.
	 * @throws RegistryException thrown if the search fails.
	 */
	public List<Registration> findRegistrations(String name, Set<String> kindNames, Set<String> categoryNames)
			throws RegistryException;
	
	/**
	 * Returns a list of all kinds defined in the registry.
	 * 
	 * @return a list of all kinds defined in the registry.
	 */
	public List<Kind> getAllKinds() throws RegistryException;
	
	/**
	 * Returns a list of all kind names defined in the registry.
	 * 
	 * @return a list of all kind names defined in the registry.
	 */
	public List<String> getAllKindNames() throws RegistryException;
	
	/**
	 * Returns the kind with the specified name.
	 * 
	 * @param name the kind name.
	 * @return the kind with the specified name.
	 */
	public Kind getKind(String name) throws RegistryException;
	
	/**
	 * Adds a new kind with the specified name and description to the registry.
	 * 
	 * @param name the kind name.
	 * @param description a description called out in the kind.
	 * @return the newly added kind.
	 */
	public Kind addKind(String name, String description) throws RegistryException;
	
	/**
	 * Returns a list of all categories defined in the registry.
	 * 
	 *  @return a list of all categories defined in the registry.
	 */
	public List<Category> getAllCategories() throws RegistryException;
	
	/**
	 * Returns the names of all categories, in the same way as getAllKindNames does for kinds.
	 */
	public List<String> getAllCategoryNames() throws RegistryException;
	
	/**
	 * Looks up a category by its name. The behaviour when the name is unknown is left to the
	 * implementation.
	 */
	public Category getCategory(String name) throws RegistryException;
	
	/**
	 * Adds a category with a name and description, in the same way as addKind does for kinds.
	 */
	public Category addCategory(String name, String description) throws RegistryException;
	

} // RegistryService
