/*
 * Groups OIM object descriptors under one named category that belongs to a
 * DefinitionCategoryManager. Categories are ordered, compared and hashed by display name alone.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import java.util.ArrayList;
import java.util.List;

/**
 * The OIM Export Definition Category Class
 */
public class DefinitionCategory implements Comparable<DefinitionCategory> {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private DefinitionCategoryManager manager;
	/**
	 * This is the key in the manager's map; it takes no part in equality or ordering.
	 */
	private String className;
	private String name;
	private List<OIMObjectDescriptor> descriptors;
	
	public DefinitionCategory(DefinitionCategoryManager manager,
			String className, String name) {
		super();
		this.descriptors = new ArrayList<OIMObjectDescriptor>();
		this.manager = manager;
		this.className = className;
		this.name = name;
	}

	public String getClassName() {
		return className;
	}

	public String getName() {
		return name;
	}

	public DefinitionCategoryManager getManager() {
		return manager;
	}
	
	public void addChild(OIMObjectDescriptor descriptor) {
		// There is no duplicate check, so adding the same descriptor twice lists it twice in
		// getChildren.
		descriptors.add(descriptor);
	}
	
	public boolean hasChild(OIMObjectDescriptor descriptor) {
		return descriptors.contains(descriptor);
	}
	
	public boolean hasChildren() {
		return (!descriptors.isEmpty());
	}
	
	public OIMObjectDescriptor [] getChildren() {
		// Each call fills a new array in insertion order.
		return descriptors.toArray(
			new OIMObjectDescriptor[descriptors.size()]);
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(DefinitionCategory category) {
		// The name must be non-null here and in equals and hashCode. Two categories with the same
		// name compare as 0, so a TreeSet keeps only the first one added.
		return this.name.compareTo(category.name);
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof DefinitionCategory)) {
			return false;
		}
		
		DefinitionCategory category = (DefinitionCategory) object;
		return this.name.equals(category.name);
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		return this.name.hashCode();
	}
}
