/*
 * Adds to a named, labelled object the common override descriptor fields: id, uuid, delegate class
 * name, and enabled, visible and delegate-validation flags.
 */
package com.ibm.nex.model.exportimport;

public interface OverrideDescriptorType extends SQLObjectType {
	String getDelegateClassName();

	void setDelegateClassName(String value);

	boolean isEnabled();

	void setEnabled(boolean value);

	void unsetEnabled();

	boolean isSetEnabled();

	String getId();

	void setId(String value);

	/**
	 * The accessor keeps the spelling Validaton; callers and any serialized form must use that
	 * exact name.
	 */
	boolean isUseDelegateValidaton();

	void setUseDelegateValidaton(boolean value);

	void unsetUseDelegateValidaton();

	/**
	 * Enabled, visible and use-delegate-validation can each be unset.
	 */
	boolean isSetUseDelegateValidaton();

	String getUuid();

	void setUuid(String value);

	boolean isVisible();

	void setVisible(boolean value);

	void unsetVisible();

	boolean isSetVisible();

}
