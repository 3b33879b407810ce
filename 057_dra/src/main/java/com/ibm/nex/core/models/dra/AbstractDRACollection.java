package com.ibm.nex.core.models.dra;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class is the abstract base for all DRA resources. A DRA resource is an
 * object that can have parent and child DRA resources.
 * 
 * 
 */
public abstract class AbstractDRACollection<P extends AbstractDRACollection, C extends AbstractDRACollection>
		          implements DRACollection {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
    protected String name;

	protected int id;

	protected P parent = null;

	protected List<C> children = new ArrayList<C>();

	private Class<P> parentType;

    private Class<C> childType;

    /**
	 * Finds the DRA resource off of the supplied id.
	 * 
	 * @return The DRA resource matching the supplied id, or null if none
	 *         matches
	 * @param id
	 *            The ID of the DRA resource to look for
	 * @param draObjects
	 *            The list of DRA resources to search for the specified id
	 */
	public static <T extends DRACollection> T findDRAObjectById(int id,
			List<T> draObjects) {
		// Stays null when no element matches or the list is empty, so callers must check for null.
		T retval = null;
		if (draObjects == null) {
			throw new IllegalArgumentException("draObjects cannot be null.");
		}
		// The first match wins and stops the scan; when several resources share an id, later ones
		// are never returned.
		for (T draObject : draObjects) {
			if (draObject.getId() == id) {
				retval = draObject;
				break;
			}
		}
		return retval;
	}

	/**
	 * Constructor
	 */
	public AbstractDRACollection() {
		// Leaves id at zero and name, parent type and child type null; callers using this form
		// must set them.
		super();
	}
	
	/**
	 * Constructor
	 * 
	 * @param id
	 *            The ID of this resource
	 * @param name
	 *            The name of this resource
	 * @param parentType
	 *            The type of the parent resource
	 * @param childType
	 *            The type of the child resources
	 */
	public AbstractDRACollection(int id, String name, Class<P> parentType,
			Class<C> childType) {
		super();
		this.id = id;
		this.name = name;
		this.parentType = parentType;
		this.childType = childType;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets the parentType
	 * 
	 * @return Returns the parentType.
	 */
	public Class<P> getParentType() {
		return parentType;
	}

	/**
	 * Gets the childType
	 * 
	 * @return Returns the childType.
	 */
	public Class<C> getChildType() {
		return childType;
	}

	public P getParent() {
		return parent;
	}

	public List<C> getChildren() {
		return children;
	}

	/**
	 * Adds a child to this DRA resource
	 * 
	 * @param child
	 *            The child DRA resource to add
	 */
	public void addChild(C child) {
		if (child == null) {
			throw new IllegalArgumentException("child cannot be null.");
		}
		// The child is appended without checking for duplicates, so adding the same child twice
		// lists it twice.
		children.add(child);
		// The back link is set after the add, and the child's old parent list is not updated; only
		// this side of the link is kept.
		child.setParent(this);
	}

	/**
	 * Returns the child DRA resource for the supplied id
	 * 
	 * @param id
	 *            The ID of the child resource to look for
	 * @return The child DRA resource, or null if a child with the supplied ID
	 *         was not found
	 */
	public C findChild(int id) {
		// Searches direct children only, not grandchildren.
		return findDRAObjectById(id, children);
	}

	/**
	 * Sets the parent of this resource
	 * 
	 * @param parent
	 *            The parent DRA resource
	 */
	public void setParent(P parent) {
		// Only the parent reference changes; the parent's child list is not touched, so calling
		// this alone leaves the two sides out of step.
		this.parent = parent;
	}

}
