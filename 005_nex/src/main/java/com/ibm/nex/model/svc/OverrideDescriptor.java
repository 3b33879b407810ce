/*
 * Common fields of an override entry: id, uuid, enabled and visible flags, a delegate class name
 * with a delegate-validation switch, and a link to an OverrideGroupDescriptor.
 */
package com.ibm.nex.model.svc;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The model object OverrideDescriptor of the svc model.
 */
public interface OverrideDescriptor extends SQLObject, ObjectExtension {

	String getId();

	void setId(String value);

	String getUuid();

	void setUuid(String value);

	boolean isEnabled();

	void setEnabled(boolean value);

	String getDelegateClassName();

	void setDelegateClassName(String value);

	boolean isUseDelegateValidation();

	void setUseDelegateValidation(boolean value);

	/**
	 * OverrideGroupDescriptor is itself an OverrideDescriptor, so a group's descriptor list can
	 * hold other groups.
	 */
	OverrideGroupDescriptor getGroup();

	void setGroup(OverrideGroupDescriptor value);

	boolean isVisible();

	void setVisible(boolean value);

}
