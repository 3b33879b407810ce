/*
 * Stand-in for the installation agent's template custom panel (com.ibm.cic, not served by any registry):
 * only the members this project calls.
 */
package com.ibm.cic.agent.core.custompanel.api;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import com.ibm.cic.agent.core.api.ICustomPanelData;
import com.ibm.cic.agent.core.api.IProfile;

/**
 * A panel described by widgets bound to user data. The host creates the widgets, calls
 * updateWidgets when a triggering widget changes, validate before leaving the panel, and
 * postProcessUserData to store the values into the profile.
 */
public abstract class TemplateCustomPanel {

	private final String name;
	private final List<UserData> userDataList = new ArrayList<UserData>();
	private ICustomPanelData customPanelData;

	public TemplateCustomPanel(String name) {
		this.name = name;
	}

	/** A value the panel edits, stored in the profile under its key. */
	public class UserData {

		private final String key;
		private final String label;
		private String value;
		private String defaultValue;
		private IStatus status = Status.OK_STATUS;

		UserData(String key, String label) {
			this.key = key;
			this.label = label;
		}

		public UserData defaultValue(String defaultValue) {
			this.defaultValue = defaultValue;
			return this;
		}

		public String getValue() {
			return value != null ? value : defaultValue;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public UserData status(IStatus status) {
			this.status = status;
			return this;
		}

		public UserData error(String message) {
			this.status = new Status(IStatus.ERROR, "com.ibm.cic.agent.core", message);
			return this;
		}

		public IStatus getStatus() {
			return status;
		}

		public String getKey() {
			return key;
		}

		public String getLabel() {
			return label;
		}
	}

	protected UserData createUserData(String key, String label) {
		UserData userData = new UserData(key, label);
		userDataList.add(userData);
		return userData;
	}

	public abstract void createWidgets(TemplateWidgetContainer parentContainer);

	public void updateWidgets(UserData userData) {
	}

	public boolean updateWidgetsOnVisible() {
		return false;
	}

	public boolean shouldSkip() {
		return false;
	}

	public void validate(IProgressMonitor monitor) {
	}

	/** Stores every user data value into the panel's profile. */
	protected void postProcessUserData() {
		IProfile profile = customPanelData == null ? null : customPanelData.getProfile();
		if (profile == null) {
			return;
		}
		for (UserData userData : userDataList) {
			if (userData.getValue() != null) {
				profile.setUserData(userData.getKey(), userData.getValue());
			}
		}
	}

	public ICustomPanelData getCustomPanelData() {
		return customPanelData;
	}

	public void setCustomPanelData(ICustomPanelData customPanelData) {
		this.customPanelData = customPanelData;
	}

	public String getName() {
		return name;
	}

	public List<UserData> getUserData() {
		return userDataList;
	}
}
