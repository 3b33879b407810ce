/*
 * Shows SaveRelationshipSelectionPage inside a page dialog and hands it the dialog's property
 * context, so the user's choice and any new name and description are recorded where the caller can
 * read them. createPage builds the page, createContents stretches its panel, and configureShell
 * adds help and centers the window.
 */
package com.ibm.nex.design.dir.ui.relationship.editors;

import com.ibm.nex.core.ui.wizard.AbstractPageDialog;
import com.ibm.nex.core.ui.wizard.DialogWrapperPage;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class SaveRelationshipDialog extends AbstractPageDialog {
    public static final String COPYRIGHT = "© Copyright IBM Corp. 2014"; //$NON-NLS-1$
    private SaveRelationshipSelectionPage page;

	/**
     * Builds a dialog.
     * 
     * @param parentShell
     *            the callers shell
     */
    public SaveRelationshipDialog(Shell parentShell) {
        super(parentShell, Messages.RelationshipSaveDialog_Title, Messages.RelationshipSaveDialog_Message, Messages.RelationshipSaveDialog_Description);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.core.ui.wizard.AbstractPageDialog#createPage()
     */
    public DialogWrapperPage createPage() {
       page = new SaveRelationshipSelectionPage("SaveRelationshipSelectionPage"); //$NON-NLS-1$
        // Gives the page the dialog's own context, so the values the page writes are held by this
        // dialog.
        page.setContext(getPropertyContext());
        return page;
    }

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createContents(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createContents(Composite parent) {
		Control control = super.createContents(parent);
		// Reads the page field after super.createContents, so it relies on createPage having run
		// by then; the panel then grows with the dialog in both directions.
		page.getPanel().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		return control;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.ui.wizard.AbstractPageDialog#configureShell(org.eclipse.swt.widgets.Shell)
	 */
    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(newShell, "com.ibm.nex.design.dir.ui" //$NON-NLS-1$
                + "SaveRelationshipDialog"); //$NON-NLS-1$
        setLocationToCenterOfParent(newShell);
    }
}
