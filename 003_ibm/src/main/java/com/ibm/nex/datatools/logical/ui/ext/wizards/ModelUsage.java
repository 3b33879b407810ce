package com.ibm.nex.datatools.logical.ui.ext.wizards;

/*
 * Enum to allow us to differentiate between source, target and source/target models
 */
public enum ModelUsage {
	/**
	 * SOURCE_AND_TARGET marks a model used in both roles.
	 */
	SOURCE, TARGET, SOURCE_AND_TARGET
}
