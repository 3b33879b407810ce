/*
 * Drives the designer's UI from inside a running workbench: each test hands a Runnable class to
 * WorkbenchHost, and each run wraps its steps in DesignerJobs.run. Actions creates a Derby
 * profile, selects it in the data source explorer, shows its context menu to collect the
 * contributed actions, then creates the DRA model wizard's dialog and opens the preferences on the
 * DRA page. LookupDataSource presses Select connection on the lookup preference page through
 * inDialog, which, as used here, takes the step that opens a dialog, the dialog's class and the
 * steps to run on it, and checks the policy that OK stores.
 */
package com.ibm.nex.datastore.ui;

import static com.ibm.nex.datatools.DesignerJobs.inDialog;
import static com.ibm.nex.datatools.DesignerJobs.press;
import static com.ibm.nex.datatools.DesignerJobs.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.Consumer;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferencePage;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.navigator.CommonNavigator;
import org.junit.Test;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.wizards.ExecutorDataSourceSelectionDialog;
import com.ibm.nex.datatools.DesignerJobs;
import com.ibm.nex.datatools.DesignerJobs.Dialog;
import com.ibm.nex.design.dir.ui.explorer.WorkbenchHost;
import com.ibm.nex.dra.resources.ui.preferences.DRAPreferencesPage;
import com.ibm.nex.dra.resources.ui.wizard.DRAModelWizard;
import com.ibm.nex.mds.oda.ui.action.MdsOdaProfileDeleteAction;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;

/**
 * The MDS, DRA and NDS actions in the designer as bin/launcher starts it: on a connection profile
 * of the data source explorer, the context menu holds the MDS-aware delete and the creation of an
 * NDS profile; File > New lists the DRA model wizard and the preferences hold its profiles.
 */
public class DataSourceJobsTest {

	@Test
	public void theActionsAppearOnTheirNodes() throws Throwable {
		// Actions runs inside the workbench, not on the test's own thread.
		WorkbenchHost.runInWorkbench(Actions.class);
	}

	/** Runs in the designer. */
	public static class Actions implements Runnable {

		@Override
		public void run() {
			DesignerJobs.run(() -> {
				Properties properties = new Properties();
				// Vendor and version for the generic database profile created below.
				properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", "Derby");
				properties.setProperty("org.eclipse.datatools.connectivity.db.version", "10.1");
				IConnectionProfile profile = ProfileManager.getInstance().createProfile("SALESDB", "The sales database",
						"org.eclipse.datatools.connectivity.db.generic.connectionProfile", properties);

				IWorkbench workbench = PlatformUI.getWorkbench();
				IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();
				CommonNavigator explorer = (CommonNavigator) page.showView("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator");
				// Expanding first makes the tree create the profile's node, so it can be selected;
				// true reveals it.
				explorer.getCommonViewer().expandAll();
				explorer.getCommonViewer().setSelection(new StructuredSelection(profile), true);
				// An identity check: the selected element must be the profile object itself.
				assertTrue(explorer.getCommonViewer().getStructuredSelection().getFirstElement() == profile);
				Menu menu = explorer.getCommonViewer().getControl().getMenu();
				// SWT.Show lets the menu's listeners fill it before its items are read, and the
				// SWT.Hide below lets them clear it again.
				menu.notifyListeners(SWT.Show, new Event());
				List<IAction> actions = new ArrayList<IAction>();
				for (MenuItem item : menu.getItems()) {
					// Only items backed by an ActionContributionItem are kept, so separators and
					// other items are skipped.
					if (item.getData() instanceof ActionContributionItem) {
						actions.add(((ActionContributionItem) item.getData()).getAction());
					}
				}
				menu.notifyListeners(SWT.Hide, new Event());
				// The list of found actions is the failure message, so a failure shows what the
				// menu held.
				assertTrue(actions.toString(), actions.stream().anyMatch(action -> action instanceof MdsOdaProfileDeleteAction));
				assertTrue(actions.toString(), actions.stream().anyMatch(action -> "com.ibm.nex.nds.dse.ui.createNdsOdaProfile.action".equals(action.getId())));

				// The wizard is found in the new-wizard registry by its id and created from its
				// descriptor.
				INewWizard wizard = (INewWizard) workbench.getNewWizardRegistry().findWizard("com.ibm.nex.dra.resources.ui.wizard.DRAModelWizard").createWizard();
				assertTrue(wizard instanceof DRAModelWizard);
				// init runs before the wizard is placed in a dialog.
				wizard.init(workbench, StructuredSelection.EMPTY);
				Dialog dialog = new Dialog(workbench.getActiveWorkbenchWindow().getShell(), wizard);
				try {
					// create builds the dialog and its pages without opening it; close in finally
					// disposes it even when create throws.
					dialog.create();
				} finally {
					dialog.close();
				}
				// The page id given here is the page selected when the dialog is created.
				PreferenceDialog preferences = PreferencesUtil.createPreferenceDialogOn(workbench.getActiveWorkbenchWindow().getShell(),
						"com.ibm.nex.dra.resources.ui.preferences.DRAPreferencesPage", null, null);
				try {
					preferences.create();
					assertTrue(preferences.getSelectedPage() instanceof DRAPreferencesPage);
				} finally {
					preferences.close();
				}
			});
		}
	}

	/**
	 * Window > Preferences > Lookup Data Source: with none set yet, Select connection opens the
	 * connection dialog; after a Cancel there the user picks the sales database, and OK stores it as
	 * the executor's lookup data source. One whose policy does not name its data store opens the
	 * dialog too.
	 */
	@Test
	public void theLookupDataSourceIsChosenInThePreferences() throws Throwable {
		WorkbenchHost.runInWorkbench(LookupDataSource.class);
	}

	/** Runs in the designer. */
	public static class LookupDataSource implements Runnable {

		/**
		 * PAGE is both the page opened and the only page the preferences dialog shows.
		 */
		private static final String PAGE = "com.ibm.nex.datastore.ui.preferences.ExecutorLookupPreferencePage";

		@Override
		public void run() {
			DesignerJobs.run(() -> {
				Properties properties = new Properties();
				properties.setProperty("org.eclipse.datatools.connectivity.db.vendor", "Derby");
				properties.setProperty("org.eclipse.datatools.connectivity.db.version", "10.1");
				// The profile exists before the page opens, so the selection dialog can list
				// SALESDB.
				ProfileManager.getInstance().createProfile("SALESDB", "The sales database",
						"org.eclipse.datatools.connectivity.db.generic.connectionProfile", properties);
				// The repository is read after the preferences close to see what OK stored.
				OptimDataSourceRepository repository = DatastoreUIActivator.getDefault().getDataSourceRepositoryService();
				// Each dialog's steps add a label in the order they run; the check at the end
				// proves both expected dialogs opened.
				List<String> shown = new ArrayList<String>();

				inPreferences(preferences -> {
					// First press, with no lookup data source set yet: the dialog opens and Cancel
					// leaves nothing chosen.
					inDialog(() -> press(preferences.getShell(), Messages.LookupPreferencePage_Select_Connection),
							ExecutorDataSourceSelectionDialog.class, dialog -> {
								shown.add("none set");
								press(dialog.getShell(), IDialogConstants.CANCEL_LABEL);
							});
					// Second press: SALESDB is picked and OK closes the dialog with it.
					inDialog(() -> press(preferences.getShell(), Messages.LookupPreferencePage_Select_Connection),
							ExecutorDataSourceSelectionDialog.class, dialog -> {
								select(dialog.getShell(), "SALESDB");
								press(dialog.getShell(), IDialogConstants.OK_LABEL);
							});
					// performOk stores the page's choice; true means the page accepted it.
					assertTrue(((IPreferencePage) preferences.getSelectedPage()).performOk());
				});
				// The choice is stored as the dataStoreName property of the executor's lookup
				// policy.
				assertEquals("SALESDB", PolicyModelHelper.getPropertyValue(repository.getExecutorLookupDataSourcePolicy().getPolicy(),
						"com.ibm.nex.core.models.policy.dataStoreName"));

				// A policy with the designer datastore id but no dataStoreName property, bound
				// under the lookup binding's name.
				Policy policy = PolicyFactory.eINSTANCE.createPolicy();
				policy.setId("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy");
				PolicyBinding unnamed = PolicyFactory.eINSTANCE.createPolicyBinding();
				unnamed.setName("Lookup Policy Datastore");
				unnamed.setPolicy(policy);
				repository.addDataSourcePolicy(unnamed, true);
				// With that policy added, Select connection must open the dialog again, recorded
				// as unnamed.
				inPreferences(preferences -> inDialog(() -> press(preferences.getShell(), Messages.LookupPreferencePage_Select_Connection),
						ExecutorDataSourceSelectionDialog.class, dialog -> {
							shown.add("unnamed");
							press(dialog.getShell(), IDialogConstants.CANCEL_LABEL);
						}));
				// Both openings ran, in this order, and no other dialog steps did.
				assertEquals("[none set, unnamed]", shown.toString());
			});
		}

		/** Opens the preferences on the page, runs the user's steps and closes them. */
		private static void inPreferences(Consumer<PreferenceDialog> steps) {
			// The current display is the UI thread's, and its active shell at call time becomes
			// the dialog's parent.
			Display display = Display.getCurrent();
			inDialog(() -> PreferencesUtil.createPreferenceDialogOn(display.getActiveShell(), PAGE, new String[] { PAGE }, null).open(),
					PreferenceDialog.class, preferences -> {
						steps.accept(preferences);
						// inPreferences closes the dialog itself after the steps, so the steps
						// don't have to.
						preferences.close();
					});
		}
	}
}
