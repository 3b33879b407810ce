package com.ibm.nex.rr.component;

import com.ibm.nex.common.openjpa.AbstractQueryManager;
import com.ibm.nex.rr.component.pojo.Category;
import com.ibm.nex.rr.component.pojo.Kind;
import com.ibm.nex.rr.component.pojo.Registration;
import com.ibm.nex.rr.component.pojo.RegistrationCategory;
import com.ibm.nex.rr.component.pojo.RegistrationKind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAQuery;

/**
 * A registry query manager manages the lifecycle of queries for the
 * {@link RegistryProvider}.
 */
public class RegistryQueryManager extends AbstractQueryManager {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	/**
	 * Returns all registrations.
	 */
	private static final String GET_ALL_REGISTRATIONS = 
		"select r from Registration r";
	
	/**
	 * Returns a registration with a specified URI.
	 */
	private static final String GET_REGISTRATIONS_BY_URI = 
		"select r from Registration r where r.uri = :uri";

	/**
	 * Returns registrations with a specified kind name.
	 */
	private static final String GET_REGISTRATIONS_BY_KIND = 
	"select distinct r from Registration r, RegistrationKind rk, Kind k where r.id = rk.registrationId and rk.kindId = k.id and k.name = :name";

	/**
	 * Returns registrations with a specified category name.
	 */
	private static final String GET_REGISTRATIONS_BY_CATEGORY = 
	"select distinct r from Registration r, RegistrationCategory rc, Category c where r.id = rc.registrationId and rc.categoryId = c.id and c.name = :name";
	
	/**
	 * Returns all categories.
	 */
	private static final String GET_ALL_CATEGORIES = 
		"select c from Category c";
	
	/**
	 * Returns all category names.
	 */
	private static final String GET_ALL_CATEGORY_NAMES = 
		"select c.name from Category c";

	/**
	 * Returns a category with a specified name.
	 */
	private static final String GET_CATEGORY_BY_NAME = 
		"select c from Category c where c.name = :name";
	
	/**
	 * Returns all kinds.
	 */
	private static final String GET_ALL_KINDS = 
		"select k from Kind k";
	
	/**
	 * Returns all kind names.
	 */
	private static final String GET_ALL_KIND_NAMES = 
		"select k.name from Kind k";

	/**
	 * Returns a kind with a specified name.
	 */
	private static final String GET_KIND_BY_NAME = 
		"select k from Kind k where k.name = :name";
	
	/**
	 * Constructs a RegistryQueryManager with the specified entity manager.
	 * 
	 * @param entityManager
	 *            The entity manager.
	 */
	public RegistryQueryManager(OpenJPAEntityManager entityManager) {
		super(entityManager);
		// Each query is stored under the name that the lookup methods below pass to getQuery, so a
		// renamed key must be renamed in both places.
		addQuery("getAllRegistrations", GET_ALL_REGISTRATIONS);
		addQuery("getRegistrationsByUri", GET_REGISTRATIONS_BY_URI);
		addQuery("getRegistrationsByKind", GET_REGISTRATIONS_BY_KIND);
		addQuery("getRegistrationsByCategory", GET_REGISTRATIONS_BY_CATEGORY);
		addQuery("getAllCategories", GET_ALL_CATEGORIES);
		addQuery("getAllCategoryNames", GET_ALL_CATEGORY_NAMES);
		addQuery("getCategoryByName", GET_CATEGORY_BY_NAME);
		addQuery("getAllKinds", GET_ALL_KINDS);
		addQuery("getAllKindNames", GET_ALL_KIND_NAMES);
		addQuery("getKindByName", GET_KIND_BY_NAME);
	}

	/**
	 * Returns a list of all registrations.
	 * 
	 * @return							All registrations, or an empty
	 *                                  List if no registrations exist.
	 */
	public List<Registration> getAllRegistrations() {
		OpenJPAQuery query = getQuery("getAllRegistrations");
		// A stored query is shared by every caller of this manager, so result class, parameters
		// and execution are done while holding the query's lock to keep one thread from changing
		// another's parameters.
		synchronized(query) {
			query.setResultClass(Registration.class);
			return query.getResultList();
		}
	}
	
	/**
	 * Returns the registration with the specified ID
	 * 
	 * @param id
	 *            The identifier.
	 *            
	 * @return A registration with the specified ID, null if no 
	 *         registration exists with the specified ID.
	 * @throws IllegalArgumentException
	 *             If the specified identifier is null.
	 */
	public synchronized Registration getRegistrationById(String id) {
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}
		return getEntityManager().find(Registration.class, id);
	}
	
	/**
	 * Returns a list of all registrations matching a 
	 * specified URI.
	 * 
	 * @param uri
	 *            The URI.
	 * @return All registrations matching a specified URI, or an empty list
	 *         if no registrations exist with the specified URI.
	 * @throws IllegalArgumentException If the uri is null.
	 */
	public List<Registration> getRegistrationsByUri(String uri) {
		if (uri == null) {
			throw new IllegalArgumentException(
					"The argument 'uri' is null");
		}
		OpenJPAQuery query = getQuery("getRegistrationsByUri");
		synchronized(query) {
			query.setResultClass(Registration.class);
			query.setParameter("uri", uri);
			return query.getResultList();
		}
	}

	/**
	 * Returns a list of all registrations matching a 
	 * specified kind name.
	 * 
	 * @param name
	 *            The kind name.
	 * @return All registrations matching a specified kind name, or an empty
	 *         list if no registrations exist with the specified kind name.
	 * @throws IllegalArgumentException If the name is null.
	 */
	public List<Registration> getRegistrationsByKind(String name) {
		if (name == null) {
			throw new IllegalArgumentException(
					"The argument 'name' is null");
		}
		OpenJPAQuery query = getQuery("getRegistrationsByKind");
		synchronized(query) {
			query.setResultClass(Registration.class);
			query.setParameter("name", name);
			return query.getResultList();
		}
	}

	/**
	 * Returns a list of registration entries matching a 
	 * specified set of kind names.
	 * 
	 * @param names
	 *            The kind names.
	 * @return All registrations matching any of the specified kind names,
	 *         or an empty list if none exist.
	 * @throws IllegalArgumentException If the names are null or empty.
	 */
	public List<Registration> getRegistrationsByKind(Set<String> names) {
		if (names == null) {
			throw new IllegalArgumentException("The argument 'names' is null");
		}
		if (names.isEmpty()) {
			throw new IllegalArgumentException("The argument 'names' is empty");
		}
		// A single name reuses the stored single-name query instead of building a new one.
		if (names.size() == 1) {
			return getRegistrationsByKind(names.iterator().next());
		}
		StringBuilder builder = new StringBuilder();
		// Built per call because the number of names varies; names go in as parameters, never into
		// the query text.
		builder.append("select distinct r from Registration r, RegistrationKind rk, Kind k where r.id = rk.registrationId and rk.kindId = k.id and (");
		// Names are passed as query parameters
		List<String> values = new ArrayList<String>();
		Iterator<String> iterator = names.iterator();
		while (iterator.hasNext()) {
			builder.append("k.name = :name");
			// Parameter suffixes follow insertion order, so three names give name0, name1 and
			// name2, matching the indexes used when binding below.
			builder.append(values.size());
			values.add(iterator.next());
			if (iterator.hasNext()) {
				builder.append(" or ");
			}
		}
		builder.append(")");
		// The query is created fresh for this call and is not shared, so no lock is taken.
		OpenJPAQuery query = createQuery(builder.toString());
		query.setResultClass(Registration.class);
		for (int i = 0; i < values.size(); i++) {
			query.setParameter("name" + i, values.get(i));
		}
		return query.getResultList();
	}

	/**
	 * Returns a list of all registration entries matching a 
	 * specified category name.
	 * 
	 * @param name
	 *            The category name.
	 * @return All registration entries matching a specified category name, or
	 *         an empty list if none are found with the specified category name.
	 * @throws IllegalArgumentException If the category name is null.
	 */
	public List<Registration> getRegistrationsByCategory(String name) {
		if (name == null) {
			throw new IllegalArgumentException(
					"The argument 'name' is null");
		}
		OpenJPAQuery query = getQuery("getRegistrationsByCategory");
		synchronized(query) {
			query.setResultClass(Registration.class);
			query.setParameter("name", name);
			return query.getResultList();
		}
	}
	
	/**
	 * Returns a list of Registration entries matching a 
	 * specified set of category names.
	 * 
	 * @param names
	 *            The collection of category names.
	 * @return All registrations matching any of the specified category names,
	 *         or an empty list if none exist.
	 * @throws IllegalArgumentException If the category name collection is null or empty.
	 */
	public List<Registration> getRegistrationsByCategory(Set<String> names) {
		if (names == null) {
			throw new IllegalArgumentException("The argument 'names' is null");
		}
		if (names.isEmpty()) {
			throw new IllegalArgumentException("The argument 'names' is empty");
		}
		// A single name reuses the stored single-name query instead of building a new one.
		if (names.size() == 1) {
			return getRegistrationsByCategory(names.iterator().next());
		}
		StringBuilder builder = new StringBuilder();
		builder.append("select distinct r from Registration r, RegistrationCategory rc, Category c where r.id = rc.registrationId and rc.categoryId = c.id and (");
		// Names are passed as query parameters
		List<String> values = new ArrayList<String>();
		Iterator<String> iterator = names.iterator();
		while (iterator.hasNext()) {
			// Parameter suffixes follow insertion order, so two names give name0 and name1,
			// matching the binding loop below.
			builder.append("c.name = :name");
			builder.append(values.size());
			values.add(iterator.next());
			if (iterator.hasNext()) {
				builder.append(" or ");
			}
		}
		builder.append(")");
		OpenJPAQuery query = createQuery(builder.toString());
		query.setResultClass(Registration.class);
		for (int i = 0; i < values.size(); i++) {
			query.setParameter("name" + i, values.get(i));
		}
		return query.getResultList();
	}

	/**
	 * Find the collection of registration entries that match
	 * the given URI and Kind/Category list parameters.
	 * 
	 * @param uri The URI
	 * @param kindNames The kind names.
	 * @param categoryNames The category names.
	 * @return List of database registry entries
	 */
	public List<Registration> findRegistrations(String uri, Set<String> kindNames, Set<String> categoryNames) {
		// A blank or whitespace-only URI, like an empty name set, is treated as no filter at all.
		if (uri != null) {
			uri = uri.trim();
			if (uri.length() == 0) {
				uri = null;
			}
		}
		if (kindNames != null && kindNames.isEmpty()) {
			kindNames = null;
		}
		if (categoryNames != null && categoryNames.isEmpty()) {
			categoryNames = null;
		}
		// With no filter left the query would have nothing after "where", so all registrations are
		// returned instead.
		if (uri == null && kindNames == null && categoryNames == null) {
			return getAllRegistrations();
		}
		// Values are passed as query parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		StringBuilder builder = new StringBuilder();
		builder.append("select distinct r from Registration r");
		if (kindNames != null) {
			// The join tables are added only when the matching filter is present, so an unused
			// join cannot limit the results.
			builder.append(", RegistrationKind rk, Kind k");
		}
		if (categoryNames != null) {
			builder.append(", RegistrationCategory rc, Category c");
		}
		boolean needsAnd = false;
		builder.append(" where");
		if (uri != null) {
			builder.append(" r.uri ");
			// A value containing % is matched with like as a pattern; any other value must match
			// exactly.
			if (uri.contains("%")) {
				builder.append("like");
			}
			else {
				builder.append("=");
			}
			builder.append(" :uri");
			parameters.put("uri", uri);
			needsAnd = true;
		}
		// Conditions for the URI, the kinds and the categories are joined with and, while names
		// within one set are joined with or. For example, kinds {a, b} and category {x} match a
		// registration with kind a or b that also has category x.
		if (kindNames != null) {
			if (needsAnd) {
				builder.append(" and");
			}
			builder.append(" r.id = rk.registrationId and rk.kindId = k.id and (");
			int index = 0;
			Iterator<String> iterator = kindNames.iterator();
			while (iterator.hasNext()) {
				String name = iterator.next();
				builder.append("k.name ");
				if (name.contains("%")) {
					builder.append("like");
				}
				else {
					builder.append("=");
				}
				// Parameter names carry a per-set index, as in kindName0 and kindName1, so kind
				// and category parameters never collide in the shared map.
				String parameterName = "kindName" + index++;
				builder.append(" :");
				builder.append(parameterName);
				parameters.put(parameterName, name);
				if (iterator.hasNext()) {
					builder.append(" or ");
				}
			}
			builder.append(")");
			needsAnd = true;
		}
		if (categoryNames != null) {
			if (needsAnd) {
				builder.append(" and");
			}
			builder.append(" r.id = rc.registrationId and rc.categoryId = c.id and (");
			int index = 0;
			Iterator<String> iterator = categoryNames.iterator();
			while (iterator.hasNext()) {
				String name = iterator.next();
				builder.append("c.name ");
				if (name.contains("%")) {
					builder.append("like");
				}
				else {
					builder.append("=");
				}
				String parameterName = "categoryName" + index++;
				builder.append(" :");
				builder.append(parameterName);
				parameters.put(parameterName, name);
				if (iterator.hasNext()) {
					builder.append(" or ");
				}
			}
			builder.append(")");
		}
		OpenJPAQuery query = createQuery(builder.toString());
		// The query is new on each call, so this lock guards nothing shared with other callers.
		synchronized(query) {
			query.setResultClass(Registration.class);
			for (Map.Entry<String, Object> parameter : parameters.entrySet()) {
				query.setParameter(parameter.getKey(), parameter.getValue());
			}
			return query.getResultList();
		}
	}

	/**
	 * Returns a list of all kinds.
	 * 
	 * @return All kinds, or an empty List if no kinds
	 * exist.
	 */
	public List<Kind> getAllKinds() {
		OpenJPAQuery query = getQuery("getAllKinds");
		synchronized(query) {
			query.setResultClass(Kind.class);
			return query.getResultList();
		}
	}
	
	/**
	 * Returns a kind with the specified identifier.
	 * 
	 * @param id
	 *            The identifier.
	 * 
	 * @return A kind with the specified identifier, or
	 *         null if no kind exists with the specified identifier.
	 * @throws IllegalArgumentException
	 *             If the specified identifier is null.
	 * 
	 */
	public Kind getKindById(String id) {
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}
		return getEntityManager().find(Kind.class, id);
	}
	
	/**
	 * Returns a list of all kind names.
	 * 
	 * @return All kind names, or an empty List if no kinds
	 * exist.
	 */
	public List<String> getAllKindNames() {
		OpenJPAQuery query = getQuery("getAllKindNames");
		synchronized(query) {
			query.setResultClass(String.class);
			return query.getResultList();
		}
	}

	/**
	 * Returns a kind with the specified name.
	 * 
	 * @param name
	 *            The name.
	 * 
	 * @return A kind with the specified name, or
	 *         null if no kind exists with the specified name.
	 * @throws IllegalArgumentException
	 *             If the specified name is null.
	 */
	public Kind getKindByName(String name) {
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		OpenJPAQuery query = getQuery("getKindByName");
		synchronized(query) {
			query.setResultClass(Kind.class);
			query.setParameter("name", name);
			// Running the query twice lets no match return null rather than throwing from
			// getSingleResult; more than one match with the same name still makes getSingleResult
			// throw.
			if (query.getResultList().size() > 0) {
				return (Kind) query.getSingleResult();
			}
			else {
				return null;
			}
		}
	}
	
	/**
	 * 
	 * @param id
	 *            identifier of the registration we need kind information on
	 * 
	 * @return the list of kind entities associated with the database kind entries
	 * associated to a registration noted by its id, or null if no such
	 * registration exists
	 * 
	 */
	public List<Kind> getKindsByRegistrationId(String id) {
		
		// Throws IllegalArgumentException when the id is null, because getRegistrationById checks
		// it.
		Registration thisReg = getRegistrationById(id);
		if (thisReg == null) {
			return null;
		}
		List<Kind> kindRet = new ArrayList<Kind>();
		Set<RegistrationKind> regKindSet = thisReg.getKinds();
		if (regKindSet != null) {
			for(Iterator<RegistrationKind> regKindSetIterator = regKindSet.iterator(); regKindSetIterator.hasNext();) {
				RegistrationKind regKind = regKindSetIterator.next();
				// Looks each kind up by id one at a time; a kind id with no matching row adds a
				// null entry to the list.
				Kind thisKind = getEntityManager().find(Kind.class, regKind.getKindId());
				kindRet.add(thisKind);
			}
		}
		return kindRet;
	}

	
	/**
	 * Returns a list of all categories.
	 * 
	 * @return All categories, or an empty List if no categories
	 * exist.
	 */
	public List<Category> getAllCategories() {
		OpenJPAQuery query = getQuery("getAllCategories");
		synchronized(query) {
			query.setResultClass(Category.class);
			return query.getResultList();
		}
	}
	
	/**
	 * Returns a category with the specified identifier.
	 * 
	 * @param id
	 *            The identifier.
	 * 
	 * @return A category with the specified identifier, or
	 *         null if no category exists with the specified identifier.
	 * @throws IllegalArgumentException
	 *             If the specified identifier is null.
	 * 
	 */
	public Category getCategoryById(String id) {
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}
		return getEntityManager().find(Category.class, id);
	}
	
	/**
	 * Returns a list of all category names.
	 * 
	 * @return All category names, or an empty List if no categories
	 * exist.
	 */
	public List<String> getAllCategoryNames() {
		OpenJPAQuery query = getQuery("getAllCategoryNames");
		synchronized(query) {
			query.setResultClass(String.class);
			return query.getResultList();
		}
	}

	/**
	 * Returns a category with the specified name.
	 * 
	 * @param name
	 *            The name.
	 * 
	 * @return A category with the specified name, or
	 *         null if no category exists with the specified name.
	 * @throws IllegalArgumentException
	 *             If the specified name is null.
	 */
	public Category getCategoryByName(String name) {
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		OpenJPAQuery query = getQuery("getCategoryByName");
		synchronized(query) {
			query.setResultClass(Category.class);
			query.setParameter("name", name);
			// Running the query twice lets no match return null rather than throwing from
			// getSingleResult; more than one match with the same name still makes getSingleResult
			// throw.
			if (query.getResultList().size() > 0) {
				return (Category) query.getSingleResult();
			}
			else {
				return null;
			}
		}
	}
	
	/**
	 * 
	 * @param id
	 *            identifier of the registration we need category information on
	 * 
	 * @return the list of category entities associated with the database category entries
	 * associated to a registration noted by its id, or null if no such
	 * registration exists
	 * 
	 */
	public List<Category> getCategoriesByRegistrationId(String id) {
		
		Registration thisReg = getRegistrationById(id);
		if (thisReg == null) {
			return null;
		}
		List<Category> categoryRet = new ArrayList<Category>();
		Set<RegistrationCategory> regCatSet = thisReg.getCategories();
		if (regCatSet != null) {
			for(Iterator<RegistrationCategory> regCatSetIterator = regCatSet.iterator(); regCatSetIterator.hasNext();) {
				RegistrationCategory regCat = regCatSetIterator.next();
				// Looks each category up by id one at a time; a category id with no matching row
				// adds a null entry to the list.
				Category thisCat = getEntityManager().find(Category.class, regCat.getCategoryId());
				categoryRet.add(thisCat);
			}
		}
		return categoryRet;
	}

}
