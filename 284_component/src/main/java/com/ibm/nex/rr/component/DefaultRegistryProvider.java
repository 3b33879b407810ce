/*
 * Keeps a registry of URI registrations, each linked to named kinds and categories, on top of the
 * query manager and entity manager that the base provider supplies. Read methods delegate to the
 * query manager and wrap any exception in an ErrorCodeException with a method-specific code. Write
 * methods validate their arguments, build entities with random UUID ids and commit them through
 * the entity manager's transaction. Each public method first calls ensureIsInitialized, because
 * the query manager is only created in doInit and is null before it. The validateNames flag can be
 * changed at any time and affects how names are checked on later adds.
 */
package com.ibm.nex.rr.component;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;
import com.ibm.nex.rr.component.pojo.Category;
import com.ibm.nex.rr.component.pojo.IdentifiedObject;
import com.ibm.nex.rr.component.pojo.Kind;
import com.ibm.nex.rr.component.pojo.NamedObject;
import com.ibm.nex.rr.component.pojo.Registration;
import com.ibm.nex.rr.component.pojo.RegistrationCategory;
import com.ibm.nex.rr.component.pojo.RegistrationKind;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAEntityTransaction;

/**
 * <p>
 * This class is the default implementer of the {@link RegistryProvider}
 * interface.
 * </p>
 */
public class DefaultRegistryProvider extends
		AbstractRRProvider<RegistryQueryManager> implements RegistryProvider {
	
	/**
	 * The copyright notice;
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	// Validate names as URIs?
	private boolean validateNames = true;
	
	/**
	 * Returns the flag that controls whether kind & category names are
	 * validated as URIs when registrations, kinds and categories are added.
	 * 
	 * @return {@code true} if name validation is performed, otherwise
	 *         {@code false}.
	 */
	public boolean isValidateNames() {
		return validateNames;
	}

	/**
	 * Sets the flag that controls whether kind & category names are validated
	 * as URIs when registrations, kinds and categories are added.
	 * 
	 * @param validateNames
	 *            {@code true} if name validation is performed, otherwise
	 *            {@code false}.
	 */
	public void setValidateNames(boolean validateNames) {
		this.validateNames = validateNames;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.rr.component.RegistryProvider#
	 * getRegistration(java.lang.String)
	 */
	public Registration getRegistration(String id) throws ErrorCodeException {
		ensureIsInitialized();

		if (id == null) {
			throw new IllegalArgumentException("The argument 'id' is null"); //$NON-NLS-1$
		}

		try {
			// The query manager's result is returned as is; removeRegistration(String) treats a
			// null result as not found.
			return getQueryManager().getRegistrationById(id);
		} catch (final Exception e) {
			String[] params = new String[] { id };
			// Any failure, checked or unchecked, is wrapped with the id as the single message
			// parameter.
			throw new ErrorCodeException(RegistryErrorCodes.ERROR_CODE_GET_REGISTRATION, Severity.ERROR, params, null, e);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.component.RegistryProvider#addRegistration(java.lang.String, java.util.Set, java.util.Set)
	 */
	@Override
	public Registration addRegistration(String uri, Set<String> kindNames, Set<String> categoryNames) throws ErrorCodeException {
		// The uri and every kind and category name are validated before any query or write. A bad
		// argument is therefore rejected with IllegalArgumentException and leaves the database
		// untouched.
		ensureIsInitialized();

		if (uri == null) {
			throw new IllegalArgumentException("The argument 'uri' is null"); //$NON-NLS-1$
		}

		// The uri is trimmed and then rebuilt through java.net.URI, so the stored value is its
		// parsed string form: "  urn:x  " becomes "urn:x", while "a b" fails to parse because of
		// the space.
		uri = uri.trim();

		if (uri.length() == 0) {
			throw new IllegalArgumentException("The argument 'uri' is empty"); //$NON-NLS-1$
		}

		try {
			uri = new URI(uri).toString();
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException(
					"The argument 'uri' is not a valid URI", e); //$NON-NLS-1$
		}

		// A null set means no kinds, and an empty set has the same effect. Elements are not
		// trimmed, and with validateNames off any non-null string passes here and is only tested
		// by the lookup below.
		if (kindNames != null) {
			for (final String kindName : kindNames) {
				if (kindName == null) {
					throw new IllegalArgumentException(
							"The argument 'kindNames' contains null element"); //$NON-NLS-1$
				}

				// The URI is built only to test the syntax; the name itself is kept unchanged for
				// the lookup.
				if (validateNames) {
					try {
						new URI(kindName);
					} catch (URISyntaxException e) {
						throw new IllegalArgumentException(
								String
										.format(
												"The argument 'kindNames' contains element '%s' which is not a valid URI", //$NON-NLS-1$
												kindName), e);
					}
				}
			}
		}

		// Category names follow the same null and URI rules as kind names.
		if (categoryNames != null) {
			for (final String categoryName : categoryNames) {
				if (categoryName == null) {
					throw new IllegalArgumentException(
							"The argument 'categoryNames' contains null element"); //$NON-NLS-1$
				}

				if (validateNames) {
					try {
						new URI(categoryName);
					} catch (URISyntaxException e) {
						throw new IllegalArgumentException(
								String
										.format(
												"The argument 'categoryNames' contains element '%s' which is not a valid URI", //$NON-NLS-1$
												categoryName), e);
					}
				}
			}
		}

		debug("Adding registration for '%s'...", uri); //$NON-NLS-1$

		// Create registration
		final Registration registration = new Registration(UUID.randomUUID()
				.toString(), uri);

		// Resolve kind names
		if (kindNames != null) {
			debug("Kind names not null - processing..."); //$NON-NLS-1$

			// For each supplied kind name, we need to find/resolve a Kind
			// instance representing the name
			for (final String kindName : kindNames) {
				debug("Processing kind '%s'...", kindName); //$NON-NLS-1$

				Kind kind = null;

				try {
					// Each name must already exist as a Kind, and it is looked up by the exact
					// supplied string. A name that addKind stored in trimmed, URI-normalised form
					// must be passed in that same form.
					kind = getQueryManager().getKindByName(kindName);
				} catch (Exception e) {
					debug("Querying kind '%s' failed.", kindName); //$NON-NLS-1$

					final String[] params = new String[] { uri };
					// Query failures and unknown names both map to ERROR_CODE_ADD_REGISTRATION
					// with the uri as parameter; only the query failure carries a cause.
					throw new ErrorCodeException(RegistryErrorCodes.ERROR_CODE_ADD_REGISTRATION, Severity.ERROR, params,
							null, e);
				}

				// An unknown name aborts the whole add, and since nothing has been persisted yet,
				// no partial registration is left behind.
				if (kind == null) {
					debug("Kind '%s' not found.", kindName); //$NON-NLS-1$

					// Unsupported kindName
					final String[] params = new String[] { uri };
					throw new ErrorCodeException(RegistryErrorCodes.ERROR_CODE_ADD_REGISTRATION, Severity.ERROR, params,
							null);
				}

				// Create an associative RegistrationKind
				final RegistrationKind registrationKind = new RegistrationKind(
						registration, kind);

				// Add to registration bag
				registration.getKinds().add(registrationKind);
			}
		}

		// Resolve category names
		if (categoryNames != null) {
			debug("Category names not null - processing..."); //$NON-NLS-1$

			// For each supplied category name, we need to find/resolve a
			// Category instance representing the name
			for (final String categoryName : categoryNames) {
				// Category resolution mirrors the kind loop above, including the all-or-nothing
				// failure on a query error or an unknown name.
				Category category = null;

				try {
					category = getQueryManager()
							.getCategoryByName(categoryName);
				} catch (Exception e) {
					debug("Querying category '%s' failed.", categoryName); //$NON-NLS-1$

					final String[] params = new String[] { uri };
					throw new ErrorCodeException(RegistryErrorCodes.ERROR_CODE_ADD_REGISTRATION, Severity.ERROR, params,
							null, e);
				}

				if (category == null) {
					debug("Category '%s' not found.", categoryName); //$NON-NLS-1$

					// Unsupported categoryName
					final String[] params = new String[] { uri };
					throw new ErrorCodeException(RegistryErrorCodes.ERROR_CODE_ADD_REGISTRATION, Severity.ERROR, params,
							null);
				}

				// Create an associative RegistrationCategory
				final RegistrationCategory registrationCategory = new RegistrationCategory(
						registration, category);

				// Add to registration bag
				registration.getCategories().add(registrationCategory);
			}
		}

		// Persist registration
		try {
			// persist commits the registration in its own transaction and reports failure as
			// RegistryException, which is translated here into the add-registration code.
			persist(registration);
		} catch (RegistryException e) {
			final String[] params = new String[] { uri };
			throw new ErrorCodeException(RegistryErrorCodes.ERROR_CODE_ADD_REGISTRATION, Severity.ERROR, params, null, e);
		}

		// The returned object carries the generated UUID id, which getRegistration and
		// removeRegistration(String) accept.
		return registration;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.component.RegistryProvider#addRegistration(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public Registration addRegistration(final String uri, final String kindName,
			final String categoryName) throws ErrorCodeException {
		// Adapts the single-name form: a null kind or category name becomes a null set, meaning
		// none, while a non-null name becomes a one-element set validated like any other.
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

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.component.RegistryProvider#removeRegistration(com.ibm.nex.rr.component.pojo.Registration)
	 */
	@Override
	public void removeRegistration(Registration registration)
			throws ErrorCodeException {
		ensureIsInitialized();

		if (registration == null) {
			throw new IllegalArgumentException(
					"The argument 'registration' is null"); //$NON-NLS-1$
		}

		OpenJPAEntityTransaction transaction = null;
		// success is set only after the final commit, so the finally block rolls back only when an
		// exception has left the transaction active.
		boolean success = false;

		try {
			transaction = getEntityManager().getTransaction();
			transaction.begin();

			// First remove kinds & categories
			getEntityManager().removeAll(registration.getKinds());
			getEntityManager().removeAll(registration.getCategories());
			// commitAndResume commits the link deletions and keeps the transaction open, so the
			// links that refer to the registration are gone before the registration itself is
			// removed. If the second step fails, the rollback in finally undoes only that step,
			// and the link deletions stay committed.
			transaction.commitAndResume();

			// removeAll with a one-element array removes just the registration.
			getEntityManager().removeAll(new Object[] { registration });
			transaction.commit();
			
			success = true;
		} catch (final Exception e) {
			// The error parameters are the registration's id and uri, in that order.
			String[] params = new String[] { registration.getId(), registration
					.getUri() };
			throw new ErrorCodeException(RegistryErrorCodes.ERROR_CODE_REMOVE_REGISTRATION, Severity.ERROR, params, null, e);
		} finally {
			if (!success) {
				if (transaction != null && transaction.isActive()) {
					transaction.rollback();
				}
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.component.RegistryProvider#removeRegistration(java.lang.String)
	 */
	@Override
	public void removeRegistration(String id)
			throws NoSuchRegistrationException, ErrorCodeException {
		// getRegistration also performs the initialisation and null-id checks, so a lookup failure
		// surfaces with its ERROR_CODE_GET_REGISTRATION rather than with a removal code.
		final Registration registration = getRegistration(id);
		
		if (registration == null) {
			throw new NoSuchRegistrationException(RegistryErrorCodes.ERROR_CODE_REGISTRATION_NOT_FOUND, Severity.ERROR,
					new String[] { id }, String.format(
							"Content '%s' not found", id));
		}

		removeRegistration(registration);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.rr.component.RegistryProvider#
	 * findRegistrations(java.lang.String, java.util.Set,
	 * java.util.Set)
	 */
	public List<Registration> findRegistrations(
			final String uri, final Set<String> kindNames, final Set<String> categoryNames) throws ErrorCodeException {
		ensureIsInitialized();

		// Apart from this debug output, the arguments go to the query manager unchecked: a null
		// uri and null or empty sets are passed on as given, and their meaning is decided there.
		debug("Finding registrations..."); //$NON-NLS-1$

		if (uri == null) {
			debug("No URI specified."); //$NON-NLS-1$
		} else {
			debug("URI is '%s'.", uri); //$NON-NLS-1$
		}

		if (kindNames != null && !kindNames.isEmpty()) {
			debug("%d kind name(s) specified:", kindNames.size()); //$NON-NLS-1$

			for (final String kindName : kindNames) {
				debug("Kind name: '%s'.", kindName); //$NON-NLS-1$
			}
		} else {
			debug("No kind names specified."); //$NON-NLS-1$
		}

		if (categoryNames != null && !categoryNames.isEmpty()) {
			debug("%d category name(s) specified:", categoryNames.size()); //$NON-NLS-1$

			for (final String categoryName : categoryNames) {
				debug("Category name: '%s'", categoryName); //$NON-NLS-1$
			}
		} else {
			debug("No category names found."); //$NON-NLS-1$
		}

		try {
			return getQueryManager().findRegistrations(uri, kindNames, categoryNames);
		} catch (final Exception e) {
			// The single error parameter is the uri, which may be null.
			String[] params = new String[] { uri };
			throw new ErrorCodeException(RegistryErrorCodes.ERROR_CODE_FIND_REGISTRATION, Severity.ERROR, params, null, e);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.component.RegistryProvider#getAllKinds()
	 */
	@Override
	public List<Kind> getAllKinds() throws ErrorCodeException {
		ensureIsInitialized();

		try {
			return getQueryManager().getAllKinds();
		} catch (final Exception e) {
			// The params argument is an empty string rather than an array, because no value
			// identifies the request.
			throw new ErrorCodeException(RegistryErrorCodes.ERROR_CODE_GET_KINDS, Severity.ERROR, "", null, e);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.component.RegistryProvider#getAllKindNames()
	 */
	@Override
	public List<String> getAllKindNames() throws ErrorCodeException {
		ensureIsInitialized();

		try {
			return getQueryManager().getAllKindNames();
		} catch (final Exception e) {
			throw new ErrorCodeException(RegistryErrorCodes.ERROR_CODE_GET_KIND_NAMES, Severity.ERROR, "", null, e);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.component.RegistryProvider#getKind(java.lang.String)
	 */
	@Override
	public Kind getKind(String id) throws ErrorCodeException {
		ensureIsInitialized();

		try {
			// Unlike getRegistration, this method does not reject a null id; it goes straight to
			// the query manager.
			return getQueryManager().getKindById(id);
		} catch (final Exception e) {
			String[] params = new String[] { id };

			throw new ErrorCodeException(RegistryErrorCodes.ERROR_CODE_GET_KIND_WITH_ID, Severity.ERROR, params, null, e);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.component.RegistryProvider#addKind(java.lang.String, java.lang.String)
	 */
	@Override
	public Kind addKind(String name, String description)
			throws ErrorCodeException {
		ensureIsInitialized();

		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null"); //$NON-NLS-1$
		}

		// The name is trimmed and, with validateNames on, replaced by its URI string form. With
		// validateNames off, any trimmed non-empty text is stored as is.
		name = name.trim();

		if (name.length() == 0) {
			throw new IllegalArgumentException("The argument 'name' is empty"); //$NON-NLS-1$
		}

		if (validateNames) {
			try {
				name = new URI(name).toString();
			} catch (URISyntaxException e) {
				throw new IllegalArgumentException(
						"The argument 'name' is not a valid URI", e); //$NON-NLS-1$
			}
		}

		// No check for an existing kind of the same name is made before persisting. Any
		// persistence failure is reported as ERROR_CODE_ADD_KIND with the name and description as
		// parameters.
		Kind kind = new Kind(UUID.randomUUID().toString(), name, description);

		try {
			persist(kind);

			return kind;
		} catch (RegistryException e) {
			String[] params = new String[] { name, description };
			throw new ErrorCodeException(RegistryErrorCodes.ERROR_CODE_ADD_KIND, Severity.ERROR, params, null, e);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.component.RegistryProvider#getAllCategories()
	 */
	@Override
	public List<Category> getAllCategories() throws ErrorCodeException {
		ensureIsInitialized();

		try {
			return getQueryManager().getAllCategories();
		} catch (final Exception e) {
			throw new ErrorCodeException(RegistryErrorCodes.ERROR_CODE_GET_CATEGORIES, Severity.ERROR, "", null, e);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.component.RegistryProvider#getAllCategoryNames()
	 */
	@Override
	public List<String> getAllCategoryNames() throws ErrorCodeException {
		ensureIsInitialized();

		try {
			return getQueryManager().getAllCategoryNames();
		} catch (final Exception e) {
			throw new ErrorCodeException(RegistryErrorCodes.ERROR_CODE_GET_CATEGORIE_NAMES, Severity.ERROR, "", null, e);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.component.RegistryProvider#getCategory(java.lang.String)
	 */
	@Override
	public Category getCategory(String id) throws ErrorCodeException {
		ensureIsInitialized();

		try {
			return getQueryManager().getCategoryById(id);
		} catch (final Exception e) {
			String[] params = new String[] { id };

			throw new ErrorCodeException(RegistryErrorCodes.ERROR_CODE_GET_CATEGORY_WITH_ID, Severity.ERROR, params, null, e);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.rr.component.RegistryProvider#addCategory(java.lang.String, java.lang.String)
	 */
	@Override
	public Category addCategory(String name, String description)
			throws ErrorCodeException {
		// addCategory follows the same trim, validation and persist steps as addKind, with the
		// category error codes.
		ensureIsInitialized();

		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null"); //$NON-NLS-1$
		}

		name = name.trim();

		if (name.length() == 0) {
			throw new IllegalArgumentException("The argument 'name' is empty"); //$NON-NLS-1$
		}

		if (validateNames) {
			try {
				name = new URI(name).toString();
			} catch (URISyntaxException e) {
				throw new IllegalArgumentException(
						"The argument 'name' is not a valid URI", e); //$NON-NLS-1$
			}
		}

		Category category = new Category(UUID.randomUUID().toString(), name,
				description);

		try {
			persist(category);

			return category;
		} catch (RegistryException e) {
			String[] params = new String[] { name, description };
			throw new ErrorCodeException(RegistryErrorCodes.ERROR_CODE_ADD_CATEGORY, Severity.ERROR, params, null, e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.rr.component.AbstractRRProvider#
	 * createQueryManager(org.apache.openjpa.persistence.OpenJPAEntityManager)
	 */
	@Override
	protected RegistryQueryManager createQueryManager(
			OpenJPAEntityManager entityManager) {
		// Called from doInit in AbstractRRProvider to bind the registry queries to the provider's
		// entity manager.
		return new RegistryQueryManager(entityManager);
	}
	
	/*
	 * Persist registry entity in own transaction.
	 */
	private <T extends IdentifiedObject> void persist(T object) throws RegistryException {
		OpenJPAEntityTransaction transaction = null;
		// Each call opens and commits its own transaction. Because begin fails on an already
		// active transaction, persist must not be called inside another transaction on this entity
		// manager.
		boolean success = false;

		try {
			transaction = getEntityManager().getTransaction();
			transaction.begin();
			getEntityManager().persist(object);
			transaction.commit();
			
			success = true;
		} catch (final Exception e) {
			// The error argument is the lower-cased simple class name, plus the quoted name for
			// NamedObject instances. A NamedObject of class Kind named urn:a gives "kind 'urn:a'",
			// and the message reads "Unable to add kind 'urn:a'".
			String className = object.getClass().getSimpleName()
					.toLowerCase();

			String name = null;
			
			if (object instanceof NamedObject) {
				name = ((NamedObject) object).getName();
			}
			
			String argument = className + ((name != null) ? (" '" + name + "'")
					: ""); //$NON-NLS-1$ //$NON-NLS-2$

			throw new RegistryException(RegistryErrorCodes.ERROR_CODE_UNABLE_TO_PERSIST_OBJECT, Severity.ERROR,
					new String[] { argument }, "Unable to add " + argument); //$NON-NLS-1$
		} finally {
			// Rollback runs only when the commit did not complete and the transaction is still
			// active, so a failure inside begin itself does not trigger a second error.
			if (!success) {
				if (transaction != null && transaction.isActive()) {
					transaction.rollback();
				}
			}
		}
	}
}
