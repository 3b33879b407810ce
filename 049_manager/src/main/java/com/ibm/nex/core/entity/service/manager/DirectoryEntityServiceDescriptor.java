package com.ibm.nex.core.entity.service.manager;

import com.ibm.nex.core.entity.service.AbstractEntityService;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * This class encapsulates information that is extracted from an Entity Service
 * registration.
 */
public class DirectoryEntityServiceDescriptor {

	private static final String ENTITY_SERVICE_CLASS_NAME_ATTRIBUTE = "entityServiceClass";

	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	/**
	 * Unique identifier of the Entity Service. This id must be unique.
	 */
	private String id;
	
	/**
	 * Entity Service Class Name (extends from class
	 * {@link com.ibm.nex.core.entity.service.AbstractEntityService}
	 * <p>
	 * This field is same as the value of Attribute 'entityServiceClass'
	 */
	private String entityServiceClassname;

	/**
	 * The configuration element.
	 */
	private IConfigurationElement configurationElement;
	
	/**
	 * Entity Service is a of bootstrap type Data Store Connection 
	 */
	private boolean bootstrap = false;

	/**
	 * Entity Service is a of startup type Data Store Connection 
	 */
    private boolean startup = false;


	/**
	 * Entity Service is a of directory type Data Store Connection 
	 */
	private boolean directory = false;
	
	/**
	 * Entity Service is a of DS_ALIAS type Data Store Connection 
	 * A DS_ALIAS is a type of datastore that is not primarily a directory datastore, this flag 
	 * indicates whether the entity service should be registered for connections of this datastore type.
	 */
	private boolean dsa = false;
	
	
	/**
	 * Construct the descriptor of the entity service
	 * 
	 * @param id
	 *            Entity service id
	 * @param configurationElement
	 *            The configuration element
	 */
	public DirectoryEntityServiceDescriptor(String id,
			IConfigurationElement configurationElement) {
		this.id = id;
		this.configurationElement = configurationElement;
		
		// get the entity service class name
		this.entityServiceClassname = configurationElement.getAttribute(ENTITY_SERVICE_CLASS_NAME_ATTRIBUTE);
		
		IConfigurationElement[] bootstraps = configurationElement
				.getChildren("BOOTSTRAP");
		// Presence of a child element sets a flag; its content is ignored, and one child is
		// enough.
		if (bootstraps != null && bootstraps.length > 0) {
			bootstrap = true;
		}
		
		IConfigurationElement[] startups = configurationElement
		.getChildren("STARTUP");
		if (startups != null && startups.length > 0) {
			startup = true;
		}
		
		
		// DIRECTORY and DS_ALIAS_AND_DIRECTORY both set directory, so either tag registers the
		// service for directory connections.
		IConfigurationElement[] directories = configurationElement
		.getChildren("DIRECTORY");
		
		if (directories != null && directories.length > 0) {
			directory = true;
		}

		// accept entity services of type DS_ALIAS_AND_DIRECTORY as directory as well as DS_ALIAS
		IConfigurationElement[] dsaDirectories = configurationElement
		.getChildren("DS_ALIAS_AND_DIRECTORY");
		
		// The combined tag sets both flags, making the service eligible for pure directory
		// connections and pure DS_ALIAS connections alike.
		if (dsaDirectories != null && dsaDirectories.length > 0) {
			directory = true;
			dsa = true;
		}
		
		
		IConfigurationElement[] dsas= configurationElement
		.getChildren("DS_ALIAS");
		
		if (dsas != null && dsas.length > 0) {
			dsa = true;
		}
	}

	/**
	 * Gets the unique id of the entity service.
	 * 
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Get the entity service
	 * 
	 * @return the AbstractEntityService
	 * @throws CoreException
	 *             if not possible to get the entity service
	 */
	public AbstractEntityService getEntityService() throws CoreException {
		// Only reachable when the constructor was given null, since the field is never assigned
		// elsewhere.
		if (configurationElement == null) {
			throw new IllegalStateException(
					"Set configuration element must be called before getAction");
		}

		Object object = configurationElement
				.createExecutableExtension(ENTITY_SERVICE_CLASS_NAME_ATTRIBUTE);
		// A class that does not extend AbstractEntityService gives null, and the manager then
		// throws NullPointerException when it configures the service.
		if (AbstractEntityService.class
				.isAssignableFrom(object.getClass())) {
			return (AbstractEntityService) object;
		}
		return null;
	}

	/**
	 * @return the entityServiceClassname
	 */
	public String getEntityServiceClassName() {
		return entityServiceClassname;
	}

	/**
	 * @return the configurationElement
	 */
	public IConfigurationElement getConfigurationElement() {		
		return configurationElement;
	}
	
	/**
	 * @return the startup
	 */
	public boolean isStartup() {
		return startup;
	}

	/**
	 * @param startup the startup to set
	 */
	public void setStartup(boolean startup) {
		this.startup = startup;
	}

	/**
	 * @return the directory
	 */
	public boolean isDirectory() {
		return directory;
	}

	/**
	 * @param directory the directory to set
	 */
	public void setDirectory(boolean directory) {
		this.directory = directory;
	}

	/**
	 * @return dsa
	 */
	public boolean isDsa() {
		return dsa;
	}

	/**
	 * @param dsa the dsa to set
	 */
	public void setDsa(boolean dsa) {
		this.dsa = dsa;
	}

	/**
	 * @return the bootstrap
	 */
	public boolean isBootstrap() {
		return bootstrap;
	}

	/**
	 * @param bootstrap the bootstrap to set
	 */
	public void setBootstrap(boolean bootstrap) {
		this.bootstrap = bootstrap;
	}
}
