/*
 * Base table node whose getters all return null and whose setters do nothing, so a subclass
 * overrides only the name, images, texts, tooltips or colours it actually supplies, and callers
 * get null for everything else.
 */
package com.ibm.nex.core.ui.tree;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public abstract class AbstractTableNode<E> implements TableNode<E> {

	public static final String COPYRIGHT = "\ufffd Copyright Examplesoft Ltd. 2013";

	@Override
	public String getName() {
		return null;
	}

	@Override
	public void setName(String name) {
	}

	@Override
	public Image getImage(int columnIndex) {
		return null;
	}

	@Override
	public void setImage(Image image, int columnIndex) {
	}

	@Override
	public String getText(int columnIndex) {
		return null;
	}

	@Override
	public String getToolTipsString(int columnIndex) {
		return null;
	}

	@Override
	public Color getForeground(int columnIndex) {
		return null;
	}

}
