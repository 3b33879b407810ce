package com.ibm.nex.design.dir.ui.dap.editors;

/**
 * The Class AbstractTableSpecificationTab.
 */
public abstract class AbstractTableSpecificationTab {

    /** The Constant COPYRIGHT. */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

    /** modified indicates whether or not the tab has been modified. */
    private boolean modified = false;
    
    /** The parent dialog. */
    protected EditCriteriaDialog parentDialog;

    /**
     * Constructor.
     *
     * @param parentDialog the parent dialog
     */
    public AbstractTableSpecificationTab(EditCriteriaDialog parentDialog) {
	this.parentDialog = parentDialog;
    }

    /**
     * Sets the modified flag.
     * 
     * @param modified the new modified flag
     */
    public void setModified(boolean modified) {
	// The OK button is refreshed only when the flag turns on; clearing it leaves the dialog state
	// as it was.
	this.modified = modified;
	if (modified) {
	    parentDialog.updateOkButton();
	}
    }

    /**
     * Is modified.
     * 
     * @return whether or not the tab has been modified
     */
    public boolean isModified() {
	return modified;
    }
    
    /**
     * Checks if is complete.
     *
     * @return true, if is complete
     */
    public boolean isComplete() {
	// Subclasses override this to block completion; the default treats every tab as complete.
	return true;
    }

    /**
     * Save changes.
     */
    public void saveChanges() {
	// default implementation does nothing
    }
    
    /**
     * Undo changes.
     */
    public void undoChanges() {
	// No data is restored here; the default only asks the dialog to recompute its OK button.
	parentDialog.updateOkButton();
    }

}
