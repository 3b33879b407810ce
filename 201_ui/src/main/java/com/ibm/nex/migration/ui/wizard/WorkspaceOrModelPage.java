/*
 * Offers two mutually exclusive choices, migrating the whole workspace or migrating models, and
 * tells the owning wizard which selector page to skip. This works only when the wizard is a
 * StrawmanMigrationWizard. The button listeners clear the other button and reset both skip flags
 * on each new selection. When the page is shown, updateButtons reconciles the selections with
 * which buttons are enabled. The page counts as complete only while one choice is selected.
 */
package com.ibm.nex.migration.ui.wizard;

import com.ibm.nex.core.ui.wizard.AbstractWizardPage;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class WorkspaceOrModelPage extends AbstractWizardPage {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.plugins/com.ibm.nex.core.models.prv.ui/src/main/java/com/ibm/nex/core/models/prv/ui/wizard/WorkspaceOrModelPage.java,v 1.13 2009/01/08 14:14:00 jdoe Exp $"; //$NON-NLS-1$

	/**
	 * The panel is created in createControl, and every accessor dereferences it, so none may be
	 * called before the control exists.
	 */
	private WorkspaceOrModelPanel panel;
	
	/**
	 * Constructor with a default page name.
	 */
	public WorkspaceOrModelPage() {
		super("Migration Type Page");//$NON-NLS-1$
	}

	/**
	 * Super class constructor.
	 * 
	 * @param pageName
	 *            - a String.
	 */
	public WorkspaceOrModelPage(String pageName) {
		super(pageName);
	}

	/**
	 * {@inheritDoc}
	 */
	public WorkspaceOrModelPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt
	 * .widgets.Composite)
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.horizontalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		container.setLayout(gridLayout);
		setControl(container);

		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new FillLayout());
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		panel = new WorkspaceOrModelPanel(composite, SWT.NONE);
		// Whole workspace is the default choice.
		panel.getWholeWorkspaceButton().setSelection(true);
		skipModelSelectorPage(true);
		// Of this pair, the second call is the last the wizard sees, so the model selector is left
		// unskipped until a listener or updateButtons sets the flags again.
		skipModelSelectorPage(false);
		
		panel.getWholeWorkspaceButton().addSelectionListener(new SelectionListener() {
			
			public void widgetDefaultSelected(SelectionEvent e) {
				// A default selection, such as pressing Enter, is handled exactly like a click.
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {				
				boolean selection = panel.getWholeWorkspaceButton().getSelection();
				// A deselection event is ignored, so only the newly chosen button updates the
				// wizard's skip flags.
				if (selection) {
					// Clearing the other button by hand keeps at most one choice selected.
					panel.getModelsButton().setSelection(!selection);
					skipModelSelectorPage(selection);
					skipWorkspaceSelectorPage(!selection);
					updatePageStatus(true);
				}				
			}
		});
		panel.getModelsButton().addSelectionListener(new SelectionListener() {
			
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {				
				boolean selection = panel.getModelsButton().getSelection();
				if (selection) {
					panel.getWholeWorkspaceButton().setSelection(!selection);
					// This mirrors the whole-workspace listener: the workspace selector is skipped
					// and the model selector is shown.
					skipWorkspaceSelectorPage(selection);
					skipModelSelectorPage(!selection);		
					updatePageStatus(true);
				}				
			}
		});

		// Update the page status
		updatePageStatus(true);
		setErrorMessage(null);
	}


    public boolean isMigrateModels() {
   		return panel.getModelsButton().getSelection();
    }

    public boolean isMigrateWorkspace() {
   		return panel.getWholeWorkspaceButton().getSelection();
    }
     
    public void setVisible(boolean visible) {
		if (visible) {
			IWizard wizard = getWizard();
			// The skip helpers quietly do nothing for other wizards, but showing the page in one
			// is refused outright.
			if (!(wizard instanceof StrawmanMigrationWizard)) {
				throw new IllegalStateException(
						"WorkspaceOrModelPage is designed to work only with wizards that implement " +
						"the StrawmanMigrationWizard interface"); //$NON-NLS-1$
			}
			// Running this before super.setVisible means the skip flags are final before the page
			// appears and the next page is chosen.
			updateButtons();
		}
		super.setVisible(visible);
	}	
	
	private void skipModelSelectorPage(boolean skip) {
		IWizard wizard = getWizard();
		// This is a no-op when the wizard is null or of another type.
		if (wizard instanceof StrawmanMigrationWizard) {
			((StrawmanMigrationWizard) wizard).skipModelSelectorPage(skip);
		}
		
	}
	
	private void skipWorkspaceSelectorPage(boolean skip) {
		IWizard wizard = getWizard();
		if (wizard instanceof StrawmanMigrationWizard) {
			((StrawmanMigrationWizard) wizard).skipWorkspaceSelectorPage(skip);
		}
		
	}
	
	
	/**
	 * Updates the Button selection.
	 */
	private void updateButtons() {
		// Both Models and Whole Workspace should not be selected
		boolean buttonSelected = false;
		// For example, if both buttons are selected and enabled, models wins and whole workspace
		// is cleared. Any selected button that is disabled is cleared.
		if (panel.getModelsButton().getSelection()) {
			if (panel.getModelsButton().isEnabled()) {
				buttonSelected = true;
			} else {
				panel.getModelsButton().setSelection(false);
			}
		}
		if (panel.getWholeWorkspaceButton().getSelection()) {
			if (panel.getWholeWorkspaceButton().isEnabled()) {
				if (buttonSelected == false) {
					buttonSelected = true;
				} else {
					panel.getWholeWorkspaceButton().setSelection(false);
				}
			} else {
				panel.getWholeWorkspaceButton().setSelection(false);
			}
		}
		if (!buttonSelected) {
			panel.getModelsButton().setSelection(false);
			panel.getWholeWorkspaceButton().setSelection(false);
			
			// If neither choice survived, models is preferred, then whole workspace. If neither is
			// enabled, both stay cleared and the page is incomplete.
			if (panel.getModelsButton().isEnabled()) {
				panel.getModelsButton().setSelection(true);
			} else if (panel.getWholeWorkspaceButton().isEnabled()){
				panel.getWholeWorkspaceButton().setSelection(true);
			}
		}
		
		// Each selector page is skipped unless its button ends up selected; for example, models
		// selected means the workspace selector is skipped.
		skipModelSelectorPage(!panel.getModelsButton().getSelection());
		skipWorkspaceSelectorPage(!panel.getWholeWorkspaceButton().getSelection());
		
	}

	/**
	 * Updates the page complete status.
	 * 
	 * @param pageComplete
	 *            - The page complete state to set.
	 */
	protected void updatePageStatus(boolean pageComplete) {
		// Every caller in this class passes true, so completeness in practice rests on the
		// selection check in isPageComplete.
		setPageComplete(pageComplete);
	}
	
	/**
	 * Returns true if this page is complete and one of the migration options is selected.
	 * @return True if this page is complete
	 */
	public boolean isPageComplete() {
		if (super.isPageComplete()) {
			// Besides the base class's own state, at least one choice must be selected.
			if ((panel.getModelsButton().getSelection()) ||
					panel.getWholeWorkspaceButton().getSelection()){
				return true;
			}
		} 
		return false;
	}

}
