/*
 * Defines how a wizard component exposes the data access plan it works on, whether that plan is
 * new, and a switch to skip the plan-creation pages. It also defines property keys for values such
 * as the new plan's name and its start, related and reference entities.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.model.svc.DataAccessPlan;

public interface AccessDefinitionProvider {
	public static final String COPYRIGHT = "\u00a9 Copyright Acme Software Co. 2008, 2009";
	
	public static final String CREATE_NEW_DAP = "DataAccessPlanProvider.CreateNewDap";
	public static final String NEW_DAP_NAME = "NewDataAccessPlanNamePage.NewDAPNAME";
	public static final String IS_RELATED_ENTITIES = "NewDataAccessPlanNamePage.isRelated";
	public static final String NEW_DAP_START_ENTITY = "StartRelatedSetPage.startEntity";
	public static final String NEW_DAP_RELATED_ENTITY = "StartRelatedSetPage.relatedEntities";
	public static final String NEW_DAP_REFERENCE_ENTITY = "MultiEntitySelectorPage.referenceEntities";

	public DataAccessPlan getDataAccessPlan();

	public void setDataAccessPlan(DataAccessPlan dap);

	public boolean isNewDataAccessPlan();

	public void setNewDataAccessPlan(boolean newDap);


	public void skipDAPCreationPages(boolean skip);

}
