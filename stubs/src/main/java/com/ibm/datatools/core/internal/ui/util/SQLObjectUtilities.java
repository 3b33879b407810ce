/*
 * Stand-in for com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities
 * (helpers on SQL model resources), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.resource.Resource;

public class SQLObjectUtilities {

	private SQLObjectUtilities() {
	}

	/**
	 * Returns the SQL model objects at the top of the resource.
	 */
	public static List getRoots(Resource resource) {
		List roots = new ArrayList();
		if (resource != null) {
			for (Object content : resource.getContents()) {
				if (content instanceof SQLObject) {
					roots.add(content);
				}
			}
		}
		return roots;
	}
}
