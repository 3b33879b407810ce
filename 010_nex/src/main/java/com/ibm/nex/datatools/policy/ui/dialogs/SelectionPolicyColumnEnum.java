package com.ibm.nex.datatools.policy.ui.dialogs;

/**
 * The columns of the selection policy entity selector.
 */
public enum SelectionPolicyColumnEnum {
	/**
	 * Each constant is set as data on its table column in the entity selector dialog.
	 */
	ENTITYPATH, TYPE, MODELNAME
}
