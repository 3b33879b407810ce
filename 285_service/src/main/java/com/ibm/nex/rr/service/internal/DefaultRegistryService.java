/*
 * Stores and queries registrations, kinds and categories through the entity manager and JDBC
 * connection that AbstractRegistryRepositoryService creates lazily on first use. Public operations
 * check arguments, get the shared entity manager and hold its monitor while working, so calls from
 * different threads run one at a time on the one connection. Adding a registration resolves every
 * kind and category name to a stored entity before inserting the registration and its link rows
 * together. Removal deletes the link rows and the registration in one call. Searching builds a
 * parameterised SQL query that collects ids, then loads each full registration by id through
 * getRegistration0.
 */
package com.ibm.nex.rr.service.internal;

import com.ibm.nex.core.entity.AttributeProvider;
import com.ibm.nex.core.entity.persistence.EntityManager;
import com.ibm.nex.rr.service.NoSuchRegistrationException;
import com.ibm.nex.rr.service.RegistryException;
import com.ibm.nex.rr.service.RegistryService;
import com.ibm.nex.rr.service.entity.Category;
import com.ibm.nex.rr.service.entity.Kind;
import com.ibm.nex.rr.service.entity.Registration;
import com.ibm.nex.rr.service.entity.RegistrationCategory;
import com.ibm.nex.rr.service.entity.RegistrationKind;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Default implementation of the {@link RegistryService}.
 *
 */
public class DefaultRegistryService extends AbstractRegistryRepositoryService implements RegistryService {

	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	/** When set to true, inserted kind and category names will be validated as proper URIs */
	private boolean validateNames;
	
	/**
	 * Creates an instance of DefaultRegistryService
	 */
	public DefaultRegistryService() {
		super();
		// Validation is on by default; turning it off affects only kind and category names, never
		// the registration URI.
		validateNames = true;
	}
	
	/**
	 * Returns whether insert kind and category names are validated as proper URIs.
	 * 
	 * @return Whether insert kind and category names are validated as proper URIs.
	 */
	public boolean isValidateNames() {
		return validateNames;
	}

	/**
	 * Sets whether insert kind and category names are validated as proper URIs.
	 * 
	 * @param validateNames Whether insert kind and category names are validated as proper URIs.
	 */
	public void setValidateNames(boolean validateNames) {
		// When false, addKind and addCategory store the trimmed name as given, and addRegistration
		// accepts any non-null kind or category name.
		this.validateNames = validateNames;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Registration getRegistration(String id)
			throws RegistryException {
		ensureIsInitialized();
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}
		// Returns null when no row has this id; only removeRegistration(String) turns a missing
		// registration into NoSuchRegistrationException.
		return getRegistration0(id);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Registration addRegistration(String uri, Set<String> kindNames,
			Set<String> categoryNames) throws RegistryException {
		ensureIsInitialized();
		if (uri == null) {
			throw new IllegalArgumentException("The argument 'uri' is null");
		}
		// The URI is always trimmed and parsed, whatever validateNames says; for example " urn:a "
		// becomes "urn:a", while "a b" fails to parse because of the space.
		uri = uri.trim();
		if (uri.length() == 0) {
			throw new IllegalArgumentException("The argument 'uri' is empty");
		}
		try {
			uri = new URI(uri).toString();
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException("The argument 'uri' is not a valid URI", e);
		}
		// All names are checked before the entity manager is obtained or locked, so bad input
		// fails without touching the database. Names are only parsed here, not trimmed or
		// replaced, so the exact given string is what is looked up later.
		if (kindNames != null) {
			Iterator<String> iterator = kindNames.iterator();
			while (iterator.hasNext()) {
				String kindName = iterator.next();
				if (kindName == null) {
					throw new IllegalArgumentException("The argument 'kindNames' contains null element");
				}
				if (validateNames) {
					try {
						new URI(kindName);
					} catch (URISyntaxException e) {
						throw new IllegalArgumentException(
								String.format("The argument 'kindNames' contains element '%s' which is not a valid URI",
										kindName), e);
					}
				}
			}
		}
		if (categoryNames != null) {
			Iterator<String> iterator = categoryNames.iterator();
			while (iterator.hasNext()) {
				String categoryName = iterator.next();
				if (categoryName == null) {
					throw new IllegalArgumentException("The argument 'categoryNames' contains null element");
				}
				if (validateNames) {
					try {
						new URI(categoryName);
					} catch (URISyntaxException e) {
						throw new IllegalArgumentException(
								String.format("The argument 'categoryNames' contains element '%s' which is not a valid URI",
										categoryName), e);
					}
				}
			}
		}
		debug("Adding registration for '%s'...", uri);
		EntityManager entityManager = getEntityManager();
		// The lock is held across every name lookup and the final insert, so no other call on this
		// service can use the connection between them.
		synchronized (entityManager) {
			List<AttributeProvider> attributeProviders =
					new ArrayList<AttributeProvider>();
			// The new registration gets a random UUID as its id.
			Registration registration = new Registration(UUID.randomUUID().toString(), uri);
			attributeProviders.add(registration);
			if (kindNames != null) {
				debug("Kind names not null - processing...");
				Iterator<String> iterator = kindNames.iterator();
				while (iterator.hasNext()) {
					String kindName = iterator.next();
					Kind kind = new Kind();
					boolean success = false;
					try {
						// The named query "getKindByName" fills in the empty Kind; false means no
						// kind has that name. Both a failed query and a missing kind raise error
						// 3621 before anything has been inserted.
						success = entityManager.queryEntity(kind, "getKindByName", kindName);
					} catch (Exception e) {
						debug("Querying kind '%s' failed.", kindName);
						throw new RegistryException(3621, uri, e);
					}
					if (!success) {
						debug("Kind '%s' not found.", kindName);
						throw new RegistryException(3621, uri);
					}
					// The resolved kind is also attached to the returned registration, so callers
					// see the same kinds getRegistration would load.
					registration.getKinds().add(kind);
					RegistrationKind registrationKind = new RegistrationKind(registration, kind);
					attributeProviders.add(registrationKind);
				}
			}
			if (categoryNames != null) {
				debug("Category names not null - processing...");
				Iterator<String> iterator = categoryNames.iterator();
				while (iterator.hasNext()) {
					String categoryName = iterator.next();
					Category category = new Category();
					boolean success = false;
					try {
						success = entityManager.queryEntity(category, "getCategoryByName", categoryName);
					} catch (Exception e) {
						debug("Querying category '%s' failed.", categoryName);
						throw new RegistryException(3621, uri, e);
					}
					if (!success) {
						debug("Category '%s' not found.", categoryName);
						throw new RegistryException(3621, uri);
					}
					registration.getCategories().add(category);
					RegistrationCategory registrationCategory =
							new RegistrationCategory(registration, category);
					attributeProviders.add(registrationCategory);
				}
			}
			try {
				// The registration was added to the list first, so it comes before its link
				// entities; everything collected is inserted in this single call.
				entityManager.insertEntities(attributeProviders);
			} catch (SQLException e) {
				throw new RegistryException(3621, uri, e);
			}
			return registration;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Registration addRegistration(String uri, String kindName,
			String categoryName) throws RegistryException {
		ensureIsInitialized();
		// Wraps each single name in a one-element set, while null stays null and means no kinds or
		// categories; for example ("urn:a", "urn:k", null) becomes kindNames {"urn:k"} and
		// categoryNames null.
		Set<String> kindNames = null;
		if (kindName != null) {
			kindNames = new HashSet<String>();
			kindNames.add(kindName);
		}
		Set<String> categoryNames = null;
		if (categoryName != null) {
			categoryNames = new HashSet<String>();
			categoryNames.add(categoryName);
		}
		return addRegistration(uri, kindNames, categoryNames);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void removeRegistration(Registration registration)
			throws NoSuchRegistrationException, RegistryException {
		ensureIsInitialized();
		if (registration == null) {
			throw new IllegalArgumentException("The argument 'registration' is null");
		}
		EntityManager entityManager = getEntityManager();
		synchronized (entityManager) {
			List<AttributeProvider> attributeProviders =
					new ArrayList<AttributeProvider>();
			// The link rows to delete come from the kinds and categories held in the given object,
			// not from a fresh read of the database. They are listed before the registration
			// itself.
			Iterator<Kind> iterator = registration.getKinds().iterator();
			while (iterator.hasNext()) {
				Kind kind = iterator.next();
				attributeProviders.add(new RegistrationKind(registration, kind));
			}
			Iterator<Category> iterator2 = registration.getCategories().iterator();
			while (iterator2.hasNext()) {
				Category category = iterator2.next();
				attributeProviders.add(new RegistrationCategory(registration, category));
			}
			attributeProviders.add(registration);
			try {
				entityManager.deleteEntities(attributeProviders);
			} catch (SQLException e) {
				// Error 3622 carries both the id and the URI of the registration.
				throw new RegistryException(3622,
						new String [] { registration.getId(), registration.getUri() }, e);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void removeRegistration(String id)
			throws NoSuchRegistrationException, RegistryException {
		ensureIsInitialized();
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}
		// getRegistration0 loads the stored kinds and categories as well, so the delete that
		// follows covers the link rows actually in the database.
		Registration registration = getRegistration0(id);
		if (registration == null) {
			throw new NoSuchRegistrationException(3620, id);
		}
		removeRegistration(registration);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Registration> findRegistrations(String uri,
			Set<String> kindNames, Set<String> categoryNames)
			throws RegistryException {
		ensureIsInitialized();
		// A blank URI and empty name sets are turned into null, so each such criterion is dropped
		// from the query instead of matching nothing.
		if (uri != null) {
			uri = uri.trim();
			if (uri.isEmpty()) {
				uri = null;
			}
		}
		if (kindNames != null) {
			if (kindNames.isEmpty()) {
				kindNames = null;
			}
		}
		if (categoryNames != null) {
			if (categoryNames.isEmpty()) {
				categoryNames = null;
			}
		}
		EntityManager entityManager = getEntityManager();
		synchronized (entityManager) {
			try {
				List<String> ids = new ArrayList<String>();
				// Values bound to the '?' placeholders of the query, in order
				List<String> parameters = new ArrayList<String>();
				StringBuilder builder = new StringBuilder();
				// Each filter adds its link table to the from clause, and the conditions are
				// joined with and. For example uri "urn:%" with kinds {"k1","k2"} builds "select
				// r.id from registrations r, registration_kind rk where r.uri like ? and r.id =
				// rk.registration_id and rk.kind_id in (select id from kinds where name = ? or
				// name = ?)" with parameters [urn:%, k1, k2].
				builder.append("select r.id from registrations r");
				if (kindNames != null) {
					builder.append(", registration_kind rk");
				}
				if (categoryNames != null) {
					builder.append(", registration_category rc");
				}
				// With no criteria at all, no where clause is added and every registration id is
				// selected.
				if ((uri != null) || (kindNames != null) || (categoryNames != null)) {
					builder.append(" where ");
					if (uri != null) {
						builder.append("r.uri");
						// A '%' anywhere in the value switches the test from equality to a like
						// pattern.
						if (uri.contains("%")) {
							builder.append(" like ");
						} else {
							builder.append(" = ");
						}
						builder.append("?");
						// Values are bound as parameters rather than appended to the SQL, and this
						// list keeps them in the same order as their placeholders.
						parameters.add(uri);
					}
					if (kindNames != null) {
						if (uri != null) {
							builder.append(" and ");
						}
						builder.append("r.id = rk.registration_id and rk.kind_id in (select id from kinds where ");
						Iterator<String> it = kindNames.iterator();
						int count = 0;
						while (it.hasNext()) {
							String kindName = it.next();
							if (count > 0) {
								builder.append(" or ");
							}
							builder.append("name");
							// Names within one set are joined with or, so a registration matches
							// if it is linked to any of the given names.
							if (kindName.contains("%")) {
								builder.append(" like ");
							} else {
								builder.append(" = ");
							}
							builder.append("?");
							parameters.add(kindName);
							count++;
						}
						builder.append(")");
					}
					if (categoryNames != null) {
						if ((uri != null) || (kindNames != null)) {
							builder.append(" and ");
						}
						builder.append("r.id = rc.registration_id and rc.category_id in (select id from categories where ");
						Iterator<String> it = categoryNames.iterator();
						int count = 0;
						while (it.hasNext()) {
							String categoryName = it.next();
							if (count > 0) {
								builder.append(" or ");
							}
							builder.append("name");
							if (categoryName.contains("%")) {
								builder.append(" like ");
							} else {
								builder.append(" = ");
							}
							builder.append("?");
							parameters.add(categoryName);
							count++;
						}
						builder.append(")");
					}
				}
				// getEntityManager above must run first, because the connection field is only set
				// when the entity manager is created.
				Connection connection = getConnection();
				// Auto-commit is switched off so the query runs inside a transaction, which the
				// rollback below ends since nothing was written.
				connection.setAutoCommit(false);
				PreparedStatement statement = connection.prepareStatement(builder.toString());
				for (int index = 0; index < parameters.size(); index++) {
					statement.setString(index + 1, parameters.get(index));
				}
				ResultSet resultSet = statement.executeQuery();
				// No distinct is applied, so a registration linked to two matching kinds yields
				// its id twice and appears twice in the result.
				while (resultSet.next()) {
					String id = resultSet.getString(1);
					ids.add(id);
				}
				resultSet.close();
				statement.close();
				connection.rollback();
				List<Registration> registrations =
						new ArrayList<Registration>();
				Iterator<String> iterator = ids.iterator();
				while (iterator.hasNext()) {
					String id = iterator.next();
					// Each id is loaded in full with its kinds and categories. This lock is
					// already held, and Java monitors are re-entrant, so the nested synchronized
					// block in getRegistration0 does not block. A null result is skipped.
					Registration registration = getRegistration0(id);
					if (registration != null) {
						registrations.add(registration);
					}
				}
				return registrations;
			} catch (SQLException e) {
				// The URI in the error may be null once blank input has been normalised.
				throw new RegistryException(3623, uri, e);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Kind> getAllKinds() throws RegistryException {
		ensureIsInitialized();
		EntityManager entityManager = getEntityManager();
		synchronized (entityManager) {
			try {
				// Returns every stored kind with no filter.
				return entityManager.queryEntities(Kind.class);
			} catch (SQLException e) {
				throw new RegistryException(3624, e);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<String> getAllKindNames() throws RegistryException {
		ensureIsInitialized();
		List<String> kindNames = new ArrayList<String>();
		EntityManager entityManager = getEntityManager();
		synchronized (entityManager) {
			try {
				// The named query "getAllKindNames" returns Kind entities, and only the name of
				// each is copied into the result.
				List<Kind> kinds = entityManager.queryEntities(Kind.class, "getAllKindNames");
				Iterator<Kind> iterator = kinds.iterator();
				while (iterator.hasNext()) {
					Kind kind = iterator.next();
					kindNames.add(kind.getName());
				}
			} catch (SQLException e) {
				throw new RegistryException(3625, e);
			}
		}
		return kindNames;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Kind getKind(String id) throws RegistryException {
		ensureIsInitialized();
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}
		return getKind0(id);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Kind addKind(String name, String description) throws RegistryException {
		// The id is created before the name is checked. With validation on, the name is replaced
		// by its parsed URI form.
		String id = UUID.randomUUID().toString();
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		name = name.trim();
		if (name.length() == 0) {
			throw new IllegalArgumentException("The argument 'name' is empty");
		}
		if (validateNames) {
			try {
				name = new URI(name).toString();
			} catch (URISyntaxException e) {
				throw new IllegalArgumentException("The argument 'name' is not a valid URI", e);
			}
		}
		Kind kind = new Kind(id, name, description);
		EntityManager entityManager = getEntityManager();
		synchronized (entityManager) {
			try {
				entityManager.insertEntity(kind);
			} catch (SQLException e) {
				// Error 3627 carries the name and description; the description may be null.
				throw new RegistryException(3627,
						new String[] { name, description }, e);
			}
		}
		return kind;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Category> getAllCategories() throws RegistryException {
		// Returns every stored category with no filter.
		ensureIsInitialized();
		EntityManager entityManager = getEntityManager();
		synchronized (entityManager) {
			try {
				return entityManager.queryEntities(Category.class);
			} catch (SQLException e) {
				throw new RegistryException(3628, e);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<String> getAllCategoryNames() throws RegistryException {
		ensureIsInitialized();
		List<String> categoryNames = new ArrayList<String>();
		EntityManager entityManager = getEntityManager();
		synchronized (entityManager) {
			try {
				// Same pattern as getAllKindNames, using the "getAllCategoryNames" query.
				List<Category> categories = entityManager.queryEntities(Category.class, "getAllCategoryNames");
				Iterator<Category> iterator = categories.iterator();
				while (iterator.hasNext()) {
					Category category = iterator.next();
					categoryNames.add(category.getName());
				}
			} catch (SQLException e) {
				throw new RegistryException(3630, e);
			}
		}
		return categoryNames;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Category getCategory(String id) throws RegistryException {
		ensureIsInitialized();
		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null");
		}
		return getCategory0(id);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Category addCategory(String name, String description) throws RegistryException {
		// Mirrors addKind: trim, reject empty, and normalise to URI form only while validateNames
		// is true.
		String id = UUID.randomUUID().toString();
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null");
		}
		name = name.trim();
		if (name.length() == 0) {
			throw new IllegalArgumentException("The argument 'name' is empty");
		}
		if (validateNames) {
			try {
				name = new URI(name).toString();
			} catch (URISyntaxException e) {
				throw new IllegalArgumentException("The argument 'name' is not a valid URI", e);
			}
		}
		Category category = new Category(id, name, description);
		EntityManager entityManager = getEntityManager();
		synchronized (entityManager) {
			try {
				entityManager.insertEntity(category);
			} catch (SQLException e) {
				throw new RegistryException(3631,
						new String[] { name, description }, e);
			}
		}
		return category;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void registerEntities(EntityManager entityManager)
			throws SQLException {
		// Called once from getEntityManager, before the new manager is published, so all five
		// entity types are registered before any query runs.
		entityManager.registerEntity(Registration.class);
		entityManager.registerEntity(Kind.class);
		entityManager.registerEntity(Category.class);
		entityManager.registerEntity(RegistrationKind.class);
		entityManager.registerEntity(RegistrationCategory.class);
	}

	/**
	 * Gets a {@link Registration} by its id.
	 * 
	 * @param id The id of the registration
	 * @return The entity, or null if not found
	 * @throws RegistryException Thrown if an unexpected error occurs while
	 *         attempting to obtain the entity
	 */
	private Registration getRegistration0(String id)
			throws RegistryException {
		EntityManager entityManager = getEntityManager();
		synchronized (entityManager) {
			// The new Registration holds only the id; queryEntity fills in the other fields and
			// returns false when no row matches.
			Registration registration = new Registration(id);
			try {
				boolean success = entityManager.queryEntity(registration);
				if (!success) {
					return null;
				}
				// Link rows are read as children of the registration, and each gives a kind id
				// from which a Kind is loaded and appended.
				List<RegistrationKind> registrationKinds =
						entityManager.queryChildEntities(registration, RegistrationKind.class);
				Iterator<RegistrationKind> it = registrationKinds.iterator();
				while (it.hasNext()) {
					RegistrationKind registrationKind = it.next();
					Kind kind = new Kind(registrationKind.getKindId());
					entityManager.queryEntity(kind);
					registration.getKinds().add(kind);
				}
				// Categories are filled the same way, through the registration's category link
				// rows.
				List<RegistrationCategory> registrationCategories =
						entityManager.queryChildEntities(registration, RegistrationCategory.class);
				Iterator<RegistrationCategory> it2 = registrationCategories.iterator();
				while (it2.hasNext()) {
					RegistrationCategory registrationCategory = it2.next();
					Category category = new Category(registrationCategory.getCategoryId());
					entityManager.queryEntity(category);
					registration.getCategories().add(category);
				}
				return registration;
			} catch (SQLException e) {
				// Error 3620 here reports a database failure; a missing row returns null instead.
				throw new RegistryException(3620, id, e);
			}
		}
	}

	/**
	 * Gets a {@link Kind} by its id.
	 * 
	 * @param id The id of the kind
	 * @return The entity, or null if not found
	 * @throws RegistryException Thrown if an unexpected error occurs while
	 *         attempting to obtain the entity
	 */
	private Kind getKind0(String id)
			throws RegistryException {
		EntityManager entityManager = getEntityManager();
		synchronized (entityManager) {
			// Same pattern as getRegistration0 without child rows: fill by id, or return null when
			// not found.
			Kind kind = new Kind(id);
			try {
				if (!entityManager.queryEntity(kind)) {
					return null;
				}
				return kind;
			} catch (SQLException e) {
				throw new RegistryException(3626, id, e);
			}
		}
	}

	/**
	 * Gets a {@link Category} by its id.
	 * 
	 * @param id The id of the category
	 * @return The entity, or null if not found
	 * @throws RegistryException Thrown if an unexpected error occurs while
	 *         attempting to obtain the entity
	 */
	private Category getCategory0(String id)
			throws RegistryException {
		EntityManager entityManager = getEntityManager();
		synchronized (entityManager) {
			// Same pattern as getKind0, reporting failures as error 3629.
			Category category = new Category(id);
			try {
				if (!entityManager.queryEntity(category)) {
					return null;
				}
				return category;
			} catch (SQLException e) {
				throw new RegistryException(3629, id, e);
			}
		}
	}
}
