package com.ibm.nex.model.svc;

/**
 * The kind of an overridable object: a single overridden attribute or a group of overrides, as
 * described by {@link OverrideAttributeDescriptor} and {@link OverrideGroupDescriptor}.
 */
public enum OverrideType {

	/**
	 * Declaration order fixes ordinal(): ATTRIBUTE is 0, GROUP is 1.
	 */
	ATTRIBUTE,

	GROUP;
}
