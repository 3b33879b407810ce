package com.ibm.nex.design.dir.ui.explorer;

/**
 * A virtual folder that holds the design directory entities of one type.
 *
 * @param <T> the type of the entities in the folder
 */
public abstract class AbstractDesignDirectoryVirtualFolder<T> extends VirtualFolder {

	/**
	 * The kind of entity the folder holds; it is fixed when the folder is made and cannot be
	 * changed.
	 */
	private Class<T> entityClass;

	public AbstractDesignDirectoryVirtualFolder(String name, Class<T> entityClass) {
		super(name);
		this.entityClass = entityClass;
	}

	/**
	 * Returns the class given to the constructor, which may be null if the caller passed none.
	 */
	public Class<T> getEntityClass() {
		return entityClass;
	}
}
