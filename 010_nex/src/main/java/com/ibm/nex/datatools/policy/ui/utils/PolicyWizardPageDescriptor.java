package com.ibm.nex.datatools.policy.ui.utils;

import com.ibm.nex.core.models.policy.AbstractNonOISDescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptor of a policy wizard page read from the policy wizard page
 * extension point: its title, message and property groups.
 */
public class PolicyWizardPageDescriptor extends AbstractNonOISDescriptor {

	private String title;

	private String message;

	private List<PropertyGroup> propertyGroups = new ArrayList<PropertyGroup>();

	/**
	 * @param id the page id
	 * @param title the page title
	 * @param message the page message
	 */
	public PolicyWizardPageDescriptor(String id, String title, String message) {
		super(id, title, message);
		// The title and message are also kept here; the setters change only these copies, not what
		// the superclass was given.
		this.title = title;
		this.message = message;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * This returns the live list, never null, so changes to it change the descriptor's groups.
	 */
	public List<PropertyGroup> getPropertyGroups() {
		return propertyGroups;
	}
}
