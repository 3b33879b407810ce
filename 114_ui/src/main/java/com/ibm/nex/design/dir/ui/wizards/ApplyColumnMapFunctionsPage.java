/*
 * Wizard page that lets the user choose whether a column map applies the privacy functions of the
 * source table, the target table, or neither. The page is driven by the shared PropertyContext.
 * propertyChange watches the column map choice and the source and target entity properties. For a
 * local map it asks ColumnMapUtility whether each table has functions, and updatePageControls
 * shows the matching radio buttons or marks the page skipped. Radio clicks are written back to the
 * context as boolean properties. setPersistenceManager must be called before the lookups run,
 * since they pass the stored service through.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.util.ColumnMapUtility;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class ApplyColumnMapFunctionsPage extends AbstractPropertyContextWizardPage implements SelectionListener, IPropertyChangeListener {

	public static final String COPYRIGHT = ApplyColumnMapFunctionsPanel.COPYRIGHT;
	
	private ApplyColumnMapFunctionsPanel panel; 
	/**
	 * Entity service used for every table and privacy function lookup. It is set only through
	 * setPersistenceManager.
	 */
	private DesignDirectoryEntityService persistenceManager;
	
	/**
	 * Instantiates a new apply column map functions page.
	 *
	 * @param pageName the page name
	 */
	public ApplyColumnMapFunctionsPage(String pageName) {
		super(pageName);
	}

	/**
	 * Instantiates a new apply column map functions page.
	 *
	 * @param pageName the page name
	 * @param pageTitle the page title
	 * @param pageDescription the page description
	 */
	public ApplyColumnMapFunctionsPage(String pageName, String pageTitle,
			String pageDescription) {
		super(pageName);
		setTitle(pageTitle);
		setMessage(pageDescription);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		// The page is incomplete until a context change triggers updatePageControls.
		this.panel = new ApplyColumnMapFunctionsPanel(parent, SWT.NONE);

		// Add the listeners 
		this.panel.getSourcePolicyButton().addSelectionListener(this);
		this.panel.getTargetPolicyButton().addSelectionListener(this);
		this.panel.getIgnorePolicyButton().addSelectionListener(this);

		this.panel.layout();
		setControl(this.panel);
		
		// The page listens for context changes only if a context is already set when the control
		// is created. Otherwise propertyChange never runs.
		if (getContext() != null) {
			((PropertyContext) getContext()).addPropertyChangeListener(this);
		}
		
		setPageComplete(false);
		
	}
	
    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt
     * .events.SelectionEvent)
     */
    @Override
	public void widgetSelected(SelectionEvent e) {

    	handleSelectionEvents(e);
    }

    public void widgetDefaultSelected(SelectionEvent e) {
    	
    	handleSelectionEvents(e);
    }

    /* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage#onVisible()
	 */
	@Override
	public void onVisible() {
		super.onVisible();
	}
	
	

	/* (non-Javadoc)
	 * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse.jface.util.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		
		// A source or target table of a named column map has been selected
		
		if (event != null && "ColumnMap_SourceEntityId".equals(event.getProperty())) {
			Object newValue = event.getNewValue();
			if (newValue instanceof RawTable) {
				
				handleShowPageLogicForNamedColumnMap();
			}
		}
		
		if (event != null && "ColumnMap_TargetEntityId".equals(event.getProperty())) {
			Object newValue = event.getNewValue();
			if (newValue instanceof Boolean || newValue instanceof RawTable) {
				if (newValue instanceof RawTable) {
					handleShowPageLogicForNamedColumnMap();
				}
			}
		}
		
		// The choice between a new local column map and a named one has changed
		
		if (event != null && "createNewColumnMap".equals(event.getProperty())) {
			Object newValue = event.getNewValue();
			if (newValue instanceof Boolean) {
				// The flag is read back from the context, not from the event value, and only after
				// the event carries a Boolean.
				boolean isLocalColumnMap = ((PropertyContext) getContext()).getBooleanProperty(
						"createNewColumnMap");
				
				if (isLocalColumnMap) {
					handleShowPageLogicForLocalColumnMap();
				}
				else {
					// a named column map has been chosen, so this page is skipped
					setSkip(true);
				}
			}
		}

	}

	/**
	 * Must be called before any context change that leads to a lookup.
	 */
	public void setPersistenceManager(DesignDirectoryEntityService persistenceManagerService) {
		this.persistenceManager = persistenceManagerService;
	}
	
	/**
	 * Hides or shows only the source and target buttons. The ignore button is never hidden here.
	 */
	private void setControlVisibleButtons(boolean source, boolean target) {
		
		setControlVisible(this.panel.getSourcePolicyButton(),source );
		setControlVisible(this.panel.getTargetPolicyButton(), target);
		
	}
	
	/**
	 * Each radio click stores that button's selection state under its own context property. In SWT
	 * a radio change also fires a selection event on the button being cleared, so that button's
	 * property is set back to false.
	 */
	private void handleSelectionEvents(SelectionEvent selectionEvent) {

		if (selectionEvent.getSource() == this.panel.getSourcePolicyButton()) {
			((PropertyContext) getContext()).addBooleanProperty("UseSourceTablePrivacyFunctions", this.panel.getSourcePolicyButton().getSelection());
		} else if (selectionEvent.getSource() == this.panel.getTargetPolicyButton()) {

			((PropertyContext) getContext()).addBooleanProperty("UseTargetTablePrivacyFunctions", this.panel.getTargetPolicyButton().getSelection());
		}
		else if (selectionEvent.getSource() == this.panel.getIgnorePolicyButton()) {

			((PropertyContext) getContext()).addBooleanProperty("IgnorePrivacyFucntions", this.panel.getIgnorePolicyButton().getSelection());
		}		
	}

	/**
	 * 
	 * Called when a new local column map is to be created.
	 */
	private void handleShowPageLogicForLocalColumnMap() {

		
		try {
			// The source table is resolved to its three-part name before the check. The target is
			// checked by entity id, and only when one is set, so a missing target counts as having
			// no functions.
			String sourceEntityId = ((PropertyContext) getContext()).getStringProperty("sourceEntityId");
			String sourceTableName = DatastoreModelEntity.getOptimEntityThreePartName(persistenceManager, sourceEntityId);
			boolean sourcePolicyExists = ColumnMapUtility.isPrivacyFunctionsExist(
					sourceTableName, persistenceManager);

			String targetEntityId = ((PropertyContext) getContext()).getStringProperty("targetEntityId");
			boolean targetPolicyExists = false;
			if (targetEntityId != null) {
				targetPolicyExists = ColumnMapUtility.isPrivacyFunctionsExistWithEntityId(
					targetEntityId, persistenceManager);
			}

			updatePageControls(sourcePolicyExists, targetPolicyExists);
		} catch (SQLException e) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", e.getMessage(), e));  //$NON-NLS-1$
		
		} catch (IOException e) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", e.getMessage(), e));  //$NON-NLS-1$
		}
	}

	/**
	 * Both flags stay false here, so updatePageControls takes the no-functions branch, which marks
	 * the page skipped and records ColumnMap_FunctionsExist as false. The page is then set
	 * complete.
	 */
	private void handleShowPageLogicForNamedColumnMap() {

		// The tables of a named column map are not resolved, so no policy is found for them
		
		boolean sourcePolicyExists = false;
		boolean targetPolicyExists = false;
		
		RawTable leftTable = null;
		if (leftTable != null) {
			sourcePolicyExists = ColumnMapUtility.isPrivacyFunctionsExist(leftTable, persistenceManager);
		}
		
		RawTable rightTable = null;
		if (rightTable != null) {
			targetPolicyExists = ColumnMapUtility.isPrivacyFunctionsExist(rightTable, persistenceManager);
		}
		
		updatePageControls(sourcePolicyExists, targetPolicyExists);


		setPageComplete(true);

	}

	
	/**
	 * Picks one of four cases from the two flags, sets the radio buttons, their labels and the
	 * message, and records the default choice in the context. For example, source true and target
	 * false shows only the source button, labels it with the generic apply text, selects it, and
	 * stores UseSourceTablePrivacyFunctions as true.
	 */
	private void updatePageControls(boolean sourcePolicyExists, boolean targetPolicyExists) {
		
		boolean privacyFunctionsExist = false;
		String message = "";
		
		
		// When both tables have functions, both buttons are shown with source and target labels,
		// and source is the default choice.
		if (sourcePolicyExists && targetPolicyExists) {
						
			setSkip(false);
			privacyFunctionsExist = true;
			this.panel.getSourcePolicyButton().setSelection(true);
			this.panel.getTargetPolicyButton().setSelection(false);
			this.panel.getIgnorePolicyButton().setSelection(false);
			
			this.panel.getSourcePolicyButton().setText(Messages.ApplyColumnMapFunctionsPage_ApplySourcePolicyButton);
			this.panel.getTargetPolicyButton().setText(Messages.ApplyColumnMapFunctionsPage_ApplyTargetPolicyButton);
		
			setControlVisibleButtons(true, true);
			
			message = Messages.ApplyColumnMapFunctionsPage_SourceAndTargetDescription;
			((PropertyContext) getContext()).addBooleanProperty("UseSourceTablePrivacyFunctions", this.panel.getSourcePolicyButton().getSelection());
		}  else if (sourcePolicyExists && !targetPolicyExists){
			
			setSkip(false);
			privacyFunctionsExist = true;
			this.panel.getSourcePolicyButton().setSelection(true);
			this.panel.getIgnorePolicyButton().setSelection(false);
		
			setControlVisibleButtons(true, false);
			this.panel.getSourcePolicyButton().setText(Messages.ApplyColumnMapFunctionsPage_ApplyPolicyButton);
			message = Messages.ApplyColumnMapFunctionsPage_SourceDescription;
			((PropertyContext) getContext()).addBooleanProperty("UseSourceTablePrivacyFunctions", this.panel.getSourcePolicyButton().getSelection());
		}
		else if (!sourcePolicyExists && targetPolicyExists){
			
			setSkip(false);
			privacyFunctionsExist = true;
			this.panel.getTargetPolicyButton().setSelection(true);
			this.panel.getIgnorePolicyButton().setSelection(false);
		
			setControlVisibleButtons(false, true);
			this.panel.getTargetPolicyButton().setText(Messages.ApplyColumnMapFunctionsPage_ApplyPolicyButton);
			message = Messages.ApplyColumnMapFunctionsPage_TargetDescription;
			((PropertyContext) getContext()).addBooleanProperty("UseTargetTablePrivacyFunctions", this.panel.getTargetPolicyButton().getSelection());
		}
		else if (!sourcePolicyExists && !targetPolicyExists){
			// When neither table has functions, no button state changes and the message stays
			// empty.
			privacyFunctionsExist = false;
			setSkip(true);
		}
		
		setMessage(message);

		((PropertyContext) getContext()).addBooleanProperty("ColumnMap_FunctionsExist", privacyFunctionsExist);
		setPageComplete(true);

	}
	
}
