/*
 * Lets wizard pages obtain the wizard's StartRelatedSetPage instance.
 */
package com.ibm.nex.datatools.models.u.wizards;

public interface StartRelatedSetPageProvider {
    /**
     * @return the startRelatedSetPage
     */
    public StartRelatedSetPage getStartRelatedSetPage();
}
