package com.ibm.nex.datatools.policy.ui.utils;

/**
 * A property selector whose value is the path of an entity taken from a policy.
 */
public abstract class AbstractPolicyPathSelector extends PropertySelectorReference {

	/**
	 * The reference is handed unchanged to PropertySelectorReference.
	 */
	public AbstractPolicyPathSelector(String reference) {
		super(reference);
	}
}
