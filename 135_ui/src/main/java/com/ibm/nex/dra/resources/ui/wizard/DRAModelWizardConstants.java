/*
 * Sets the wizard shell's size in pixels.
 */
package com.ibm.nex.dra.resources.ui.wizard;

public interface DRAModelWizardConstants {
    
    public static final int MINIMUM_WIZARD_WIDTH = 550;

    public static final int MINIMUM_WIZARD_HEIGHT = 400;
}
