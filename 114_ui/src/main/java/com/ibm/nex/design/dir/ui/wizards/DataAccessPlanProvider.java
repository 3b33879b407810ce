package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.model.svc.DataAccessPlan;

/**
 * Lets wizard pages share one data access plan and whether it is newly created; the constants are
 * property keys pages use to pass DAP choices.
 */
public interface DataAccessPlanProvider {

	/**
	 * Copyright Notice.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/** key for creating a new data access plan. */
	static final String CREATE_NEW_DAP = "DataAccessPlanProvider.CreateNewDap"; //$NON-NLS-1$

    /** key for the new data access plan name. */
    static final String NEW_DAP_NAME = "NewDataAccessPlanNamePage.NewDAPNAME"; //$NON-NLS-1$
    
    /** key for the related entities flag. */
    static final String IS_RELATED_ENTITIES = "NewDataAccessPlanNamePage.isRelated"; //$NON-NLS-1$
    
    /** key for Optim Directory start entity selection. */
    static final String NEW_DAP_START_ENTITY = "StartRelatedSetPage.startEntity"; //$NON-NLS-1$
    
    /** key for Optim Directory related entities selection. */
    static final String NEW_DAP_RELATED_ENTITY = "StartRelatedSetPage.relatedEntities"; //$NON-NLS-1$

    /** key for Optim Directory reference entities selection. */
    static final String NEW_DAP_REFERENCE_ENTITY = "MultiEntitySelectorPage.referenceEntities"; //$NON-NLS-1$
    
	public DataAccessPlan getDataAccessPlan();
	
	public void setDataAccessPlan(DataAccessPlan dataAccessPlan);
	
	public boolean isNewDataAccessPlan();
	
	public void setNewDataAccessPlan(boolean isNew);
	
	/**
	 * Passing true asks the implementer to skip the pages that create a data access plan.
	 */
	public void skipDAPCreationPages(boolean b);

}
