/*
 * Holds a named Eclipse workspace resource, recording IResource as its value type.
 */
package com.ibm.nex.core.properties;

import org.eclipse.core.resources.IResource;

/**
 * Workspace resource property definition
 */
public class IResourceProperty extends AbstractProperty<IResource> {

	public IResourceProperty(String name, IResource value) {
		super(IResource.class, name, value);
	}
}
