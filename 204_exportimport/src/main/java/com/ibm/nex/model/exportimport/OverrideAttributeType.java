/*
 * Describes one overridable attribute setting. It adds constraints (minimum and maximum length and
 * value, a regex pattern, read-only) and a rendering hint to the descriptor fields.
 */
package com.ibm.nex.model.exportimport;

public interface OverrideAttributeType extends OverrideDescriptorType {
	String getExtendedDescription();

	void setExtendedDescription(String value);

	/**
	 * Lengths are ints with unset pairs, while minimum and maximum values are strings, so they are
	 * not limited to numbers.
	 */
	int getMaxLength();

	void setMaxLength(int value);

	void unsetMaxLength();

	boolean isSetMaxLength();

	String getMaxValue();

	void setMaxValue(String value);

	int getMinLength();

	void setMinLength(int value);

	void unsetMinLength();

	boolean isSetMinLength();

	String getMinValue();

	void setMinValue(String value);

	String getPath();

	void setPath(String value);

	boolean isReadOnly();

	void setReadOnly(boolean value);

	void unsetReadOnly();

	boolean isSetReadOnly();

	String getRegexPattern();

	void setRegexPattern(String value);

	RenderingHintType getRenderingHint();

	void setRenderingHint(RenderingHintType value);

	void unsetRenderingHint();

	boolean isSetRenderingHint();

	String getType();

	void setType(String value);

}
