/*
 * Contract that exposes a plan's entities as a list of strings.
 */
package com.ibm.nex.execution.plan;

import java.util.List;

public interface DataAccessPlan {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	public List<String> getEntities();

}
