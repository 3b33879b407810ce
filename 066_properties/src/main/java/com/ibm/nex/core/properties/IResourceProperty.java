package com.ibm.nex.core.properties;

import org.eclipse.core.resources.IResource;

/**
 * Workspace resource property definition
 */
public class IResourceProperty extends AbstractProperty<IResource> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2013"; //$NON-NLS-1$

	public IResourceProperty(String name, IResource value) {
		super(IResource.class, name, value);
	}
}
