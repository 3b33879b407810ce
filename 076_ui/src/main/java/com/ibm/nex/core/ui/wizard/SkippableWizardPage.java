package com.ibm.nex.core.ui.wizard;

import org.eclipse.jface.wizard.IWizardPage;

/**
 * A wizard page which can be skipped if needed.
 */
public interface SkippableWizardPage extends IWizardPage {
    
    /**
     * Checks if its ok for the page to be skipped.
     * @return true if the page should be skipped.
     */
    boolean shouldSkip();
    
    /**
     * Sets if the page should be skipped or not.
     * @param skip true if the page should be skipped.
     */
    void setSkip(boolean skip);
    
    
}
