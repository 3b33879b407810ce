package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.nex.model.svc.DataAccessPlan;

/**
 * Gives wizard pages the data access plan a wizard works on, and whether it is a new plan.
 */
public interface DataAccessPlanProvider {

	public DataAccessPlan getDataAccessPlan();

	public void setDataAccessPlan(DataAccessPlan dataAccessPlan);

	/**
	 * DataAccessPlanSelectorPage sets this on every choice change, together with
	 * skipDAPCreationPages(!isNew).
	 */
	public boolean isNewDataAccessPlan();

	public void setNewDataAccessPlan(boolean isNew);

	/**
	 * Skip (or show again) the wizard pages that create a new plan.
	 */
	public void skipDAPCreationPages(boolean skip);
}
