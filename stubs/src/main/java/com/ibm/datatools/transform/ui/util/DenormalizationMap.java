/*
 * Stand-in for com.ibm.datatools.transform.ui.util.DenormalizationMap
 * (the map of the entities merged by a transformation to the tables that hold them), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.transform.ui.util;

import java.util.HashMap;

public class DenormalizationMap extends HashMap<Object, Object> {

	private static final long serialVersionUID = 1L;
}
