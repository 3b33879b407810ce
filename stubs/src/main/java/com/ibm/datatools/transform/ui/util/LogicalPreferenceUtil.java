/*
 * Stand-in for com.ibm.datatools.transform.ui.util.LogicalPreferenceUtil
 * (the logical model naming preferences), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.transform.ui.util;

import com.ibm.db.models.logical.Entity;

public class LogicalPreferenceUtil {

	private LogicalPreferenceUtil() {
	}

	/**
	 * Returns the name of a new foreign key of the child entity: "CHILD_PARENT_FK", or
	 * "CHILD_FK" without a parent.
	 */
	public static String getExpandedFKString(Entity child, Entity parent) {
		StringBuilder name = new StringBuilder(child.getName());
		if (parent != null) {
			name.append('_').append(parent.getName());
		}
		return name.append("_FK").toString();
	}
}
