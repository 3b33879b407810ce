/*
 * Checks that IResourceProperty reports the Eclipse IResource type.
 */
package com.ibm.nex.core.properties;

import org.eclipse.core.resources.IResource;

public class IResourcePropertyTest extends AbstractPropertyTest {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	public IResourcePropertyTest() {
		super();
		// Nothing to do
	}

	public void testGetType() {
		// The value is null, so the type must come from the property class and not from the value.
		IResourceProperty property = new IResourceProperty(
				"TestPropertyName", null);
		checkGetType(property, IResource.class);
	}
}
