/*
 * Wizard page where the user picks a DRA connection profile, after which the DRA databases
 * reachable through it are loaded into the shared DRAModelWizardContext. Each time the page is
 * shown, the combo is filled once, either from the context's profiles or, when the context has
 * none, from the DRA plugin preferences. Pressing Next first loads the databases for the selected
 * profile, reusing the cached list when the selection is unchanged. It then refuses to advance
 * when no databases were found. DRAGroupPage later reads the databases from the same context.
 */
package com.ibm.nex.dra.resources.ui.wizard;

import com.ibm.nex.common.repository.SchemaProfile;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.dra.resources.ui.DRAResourcesUIPlugin;
import com.ibm.nex.dra.resources.ui.Messages;
import com.ibm.nex.repository.dra.DRARepositoryHelper;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * DRA model wizard connection profile page.
 */
public class DRAConnectionProfilePage extends AbstractWizardPage {

    public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2008, 2009"; //$NON-NLS-1$
    /**
     * The panel is created in createControl, so onVisible and onWizardNext rely on that call
     * having run first.
     */
    private DRAConnectionProfilePanel panel;

    /**
	 * Constructor for DRAConnectionProfilePage.
	 * 
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public DRAConnectionProfilePage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Constructor for DRAConnectionProfilePage.
	 * 
	 * @param pageName
	 */
	public DRAConnectionProfilePage(String pageName) {
		super(pageName);
	}

    /**
     * {@inheritDoc}
     */
	public void createControl(Composite parent) {
        panel = new DRAConnectionProfilePanel(parent, SWT.NONE);
        
        panel.getDraConnectionProfileCombo().addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
            	// Changing the profile clears any stale message, such as the no-groups error from
            	// an earlier Next.
            	draComboSelected();
            }
        });

        setControl(panel);
	}

    /**
     * {@inheritDoc}
     */
    public boolean onWizardNext() {
		// The order matters: isPageValid reads the database list that loadDRAGroups stores, and
		// that list is only set when the load succeeds.
		if (!loadDRAGroups()) {
			return false;
		}

		if (!isPageValid()) {
			return false;
		}

		return super.onWizardNext();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onVisible() {
        super.onVisible();
		loadConnectionProfiles();
    }

    /**
     * Handle DRA combo box selection.
     */
	private void draComboSelected() {
		setErrorMessage(null);
	}

	/**
     * Gets the wizard context.
     * 
     * @return The wizard context.
     */
    private DRAModelWizardContext getContext() {
        DRAModelWizard wizard = (DRAModelWizard)getWizard();
        return wizard.getContext();
    }

    /**
     * Loads connection profiles.
     */
    private void loadConnectionProfiles() {
        // The combo is filled only once. A non-empty combo means profiles were already loaded, so
        // returning to this page keeps the user's selection.
        if (panel.getDraConnectionProfileCombo().getItems().length != 0) {
            return;
        }
        
        DRAModelWizardContext context = getContext();
        List<SchemaProfile> profiles = context.getDraConnectionProfiles();
        
        // The context's own list is passed in to be filled from the DRA preferences, so the loaded
        // profiles stay in the context.
        if (profiles.size() == 0) {
        	OptimUIPlugin.getDefault().loadSchemaProfilePreferences(DRAResourcesUIPlugin.getDefault().getPreferenceStore(), profiles);
        }
        
        // With no profiles at all, the combo stays empty and the page cannot complete.
        if (profiles.size() == 0) {
        	setPageComplete(false);
    		return;
        }
        
    	int profileCount = profiles.size();
        String[] profileNames = new String[profiles.size()];
        
        for (int i = 0; i < profileCount; i++) {
            profileNames[i] = profiles.get(i).getName();
        }
 
        Combo profileCombo = panel.getDraConnectionProfileCombo();
        profileCombo.setItems(profileNames);
        // The first profile is preselected, so Next always sees a valid selection index.
        profileCombo.select(0);
        setPageComplete(true);
    }

	/**
     * Loads DRA groups.
     * @return true if the groups are loaded, false otherwise
     */
	private boolean loadDRAGroups() {
        DRAModelWizardContext context = getContext();

        // A changed selection drops the cached databases so they are reloaded for the new profile.
        // The same index returns the cached list without calling the repository helper.
        if (context.getSelectedDraProfileIndex() != panel.getDraConnectionProfileCombo().getSelectionIndex()) {
            context.setDraDatabases(null);
        }
		
		if (context.getDraDatabases() != null) {
			return true;
		}
        // The index is stored before getSelectedDraProfile is called, so the profile looked up
        // matches the combo.
        context.setSelectedDraProfileIndex(panel.getDraConnectionProfileCombo().getSelectionIndex());

        SchemaProfile profile = context.getSelectedDraProfile();
		DRARepositoryHelper helper = DRARepositoryHelper.getSharedInstance();
		
		// On failure the databases stay null and the page does not advance; no error message is
		// set here.
		if (!helper.loadGroups(profile)) {
			return false;
		}
		
		context.setDraDatabases(helper.getDraDatabases());
		return true;
	}

	/**
	 * @return true if all page validations are successful, false otherwise
	 * Ensure that at least one DRA database was loaded.
	 */
	private boolean isPageValid() {
		DRAModelWizardContext context = getContext();
		String errorMessageKey = null;
		
		// An empty list, for example from a profile that reaches no DRA groups, shows an error and
		// blocks Next.
		if (context.getDraDatabases().size() == 0) {
			errorMessageKey = "DRAConnectionProfilePage.errorMessageNoGroups";  //$NON-NLS-1$
		}
		
		boolean isValid = (errorMessageKey == null);
		
		if (isValid) {
	        setErrorMessage(null);
		}
		else {
	        setErrorMessage(Messages.getString(errorMessageKey)); 
		}

		return isValid;
	}
}
