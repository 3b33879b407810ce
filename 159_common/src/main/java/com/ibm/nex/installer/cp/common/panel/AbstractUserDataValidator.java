package com.ibm.nex.installer.cp.common.panel;

import com.ibm.cic.agent.core.api.UserDataValidator;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.web.common.utils.MapUtils;

import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;

/**
 * Base of the panel validators. The panels put their switches into the user data map:
 * user.skipValidation, user.showAllPanels, user.showAllFields, and the event key
 * (user.runClientValidation) that asks for the checks that reach the network or the disk.
 */
public abstract class AbstractUserDataValidator extends UserDataValidator implements CommonConstants {

	/**
	 * Null until setContext is called; getAdaptable hands back whatever was set, including null.
	 */
	protected IAdaptable adaptable = null;

	/**
	 * Level 1 unless a subclass changes it.
	 */
	protected int logLevel = 1;

	public void setContext(IAdaptable context) {
		this.adaptable = context;
	}

	public IAdaptable getAdaptable() {
		return adaptable;
	}

	/**
	 * Skips when the panel said so (user.skipValidation is true).
	 */
	public boolean shouldSkipValidation(Map map) {
		return MapUtils.getBooleanValue(map, "user.skipValidation"); //$NON-NLS-1$
	}

	/**
	 * Whether every panel is shown, as the debug setting of the panels asks.
	 */
	protected boolean alwaysShowPanel(Map map) {
		return MapUtils.getBooleanValue(map, "user.showAllPanels"); //$NON-NLS-1$
	}

	/**
	 * Whether every field is shown, as the debug setting of the panels asks.
	 */
	protected boolean showAllFields(Map map) {
		return MapUtils.getBooleanValue(map, "user.showAllFields"); //$NON-NLS-1$
	}

	/**
	 * Whether the checks that reach out (network, disk) run: the event key must be true and
	 * the field must be among the data being validated.
	 */
	protected boolean runNetworkEvents(Map map, String eventKey, String fieldKey) {
		// The field check runs first, so the event flag is read only when the field is in the map.
		return MapUtils.containsKey(map, fieldKey) && MapUtils.getBooleanValue(map, eventKey);
	}

	public abstract IStatus validateUserData(Map map);
}
