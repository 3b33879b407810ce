package com.ibm.nex.datatools.models.u.wizards;

/**
 * Lets a wizard expose its entity selector page to other pages.
 */
public interface EntitySelectorPageProvider {
    /**
     * @return the entitySelectorPage
     */
    public EntitySelectorPage getEntitySelectorPage();
}
