/*
 * Adds the details of one editable value to an override descriptor: type, path, rendering hint,
 * read-only flag, length and value bounds, a regex pattern and choices.
 */
package com.ibm.nex.model.svc;

import org.eclipse.emf.common.util.EList;

/**
 * The model object OverrideAttributeDescriptor of the svc model.
 */
public interface OverrideAttributeDescriptor extends OverrideDescriptor {

	String getExtendedDescription();

	void setExtendedDescription(String value);

	String getType();

	void setType(String value);

	String getPath();

	void setPath(String value);

	RenderingHint getRenderingHint();

	void setRenderingHint(RenderingHint value);

	boolean isReadOnly();

	void setReadOnly(boolean value);

	int getMinLength();

	void setMinLength(int value);

	int getMaxLength();

	void setMaxLength(int value);

	/**
	 * Value bounds are strings, unlike the int length bounds, so any numeric comparison requires
	 * parsing them first.
	 */
	String getMinValue();

	void setMinValue(String value);

	String getMaxValue();

	void setMaxValue(String value);

	String getRegexPattern();

	void setRegexPattern(String value);

	EList<String> getChoices();

}
