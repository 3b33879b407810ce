/*
 * Stand-in for org.eclipse.datatools.connectivity.ui.actions.AddProfileViewAction
 * (the action that creates a connection profile, optionally of one category), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.ui.actions;

import org.eclipse.datatools.connectivity.ICategory;
import org.eclipse.jface.action.Action;

/**
 * Running this does nothing here; the real action opens the new-profile wizard.
 */
public class AddProfileViewAction extends Action {

	private final String categoryID;

	public AddProfileViewAction() {
		this((String) null);
	}

	public AddProfileViewAction(ICategory category) {
		this(category == null ? null : category.getId());
	}

	public AddProfileViewAction(String categoryID) {
		this.categoryID = categoryID;
		setText("New Connection Profile");
	}

	public String getCategoryID() {
		return categoryID;
	}
}
