package com.ibm.nex.datatools.models.u.wizards;

/**
 * Invisible root of the entity selection tree; its elements (model files, packages or entities)
 * are the top level nodes.
 */
public class EntitySelectionWithFilterPageRoot {

	private Object[] elements;

	public EntitySelectionWithFilterPageRoot(Object[] elements) {
		// The array is kept as given. A null array gives an empty tree through the content
		// provider.
		this.elements = elements;
	}

	public Object[] getElements() {
		return elements;
	}
}
