/*
 * Builds the design-time half of the new data source wizard: a three-column grid with a wrapping
 * description row, a data source combo with a button beside it, and a user name combo.
 * initDatabaseConnectionsCombo reads the data source policy bindings from the repository service,
 * lists their names, selects the first and calls loadUserNames. loadUserNames finds the binding
 * whose name equals the combo text, then records that binding and its user map keys, which the
 * getters hand to the wizard's later pages. The bindings list must be loaded before any combo
 * selection or the button's dialog triggers loadUserNames, because that method walks the list.
 */
package com.ibm.nex.datastore.ui.wizards;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DataSourceSelectionDialog;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datastore.ui.Messages;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class DesignTimeDataSourcePanel extends AbstractDataSourcePanel {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2011"; //$NON-NLS-1$
	private Label descriptionLabel;
	private Label databaseConnectionLabel;
	private Button newDatabaseConnectionButton;
	private Combo userNameCombo;
	private Label userNameLabel;
	private Combo databaseConnectionCombo;
	/**
	 * Bindings fetched by initDatabaseConnectionsCombo; loadUserNames searches them by name, so it
	 * depends on this list having been loaded first.
	 */
	private List<PolicyBinding> dataSourcePolicyBindings;
	/**
	 * Binding whose data store name matched the combo text on the last loadUserNames run; stays
	 * null until a match is found.
	 */
	private PolicyBinding dataSourcePolicyBinding;
	/**
	 * Key set of the matched binding's user map, kept so the run-time page can offer the same user
	 * names.
	 */
	private Set<String> userNames;

	/**
	 * Shared command manager instance; the button handler passes the post-dialog reload to its
	 * runCommand.
	 */
	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;

	/**
	 * Opens the panel alone in a shell, so its layout can be seen without the wizard.
	 */
	public static void main(String[] args) {
		showGUI();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.widgets.Widget#checkSubclass()
	 */
	@Override
	protected void checkSubclass() {
	}

	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		DesignTimeDataSourcePanel inst = new DesignTimeDataSourcePanel(shell,
				SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// A zero size means no size was preset, so panel and shell are packed to their preferred
		// sizes; otherwise computeTrim adds the shell's borders around the panel's size.
		if (size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}

		shell.open();
		// Event loop runs until the shell is closed and disposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public DesignTimeDataSourcePanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	private void initGUI() {
		// Any exception while building widgets is printed and swallowed, which can leave the panel
		// partly built with some fields null.
		try {
			GridLayout thisLayout = new GridLayout();
			thisLayout.numColumns = 3;
			thisLayout.makeColumnsEqualWidth = false;
			GridData thisData = new GridData();
			// Default grid data, so a parent using GridLayout gives the panel its preferred size
			// without stretching.
			setLayoutData(thisData);
			setLayout(thisLayout);
			{
				descriptionLabel = new Label(this, SWT.WRAP);
				GridData descriptionLabelLData = new GridData();
				descriptionLabelLData.horizontalAlignment = GridData.FILL;
				descriptionLabelLData.grabExcessHorizontalSpace = true;
				// Spanning all three columns puts the description on a row of its own; the grid
				// then fills label, combo, button, and then user name label and combo, leaving the
				// last cell of that row empty.
				descriptionLabelLData.horizontalSpan = 3;
				descriptionLabel.setLayoutData(descriptionLabelLData);
			}
			{
				databaseConnectionLabel = new Label(this, SWT.NONE);
				GridData databaseConnectionLabelLData = new GridData();
				databaseConnectionLabel.setLayoutData(databaseConnectionLabelLData);
			}
			{
				databaseConnectionCombo = new Combo(this, SWT.NONE);
				GridData databaseConnectionComboLData = new GridData();
				databaseConnectionComboLData.horizontalAlignment = GridData.FILL;
				databaseConnectionComboLData.grabExcessHorizontalSpace = true;
				databaseConnectionCombo.setLayoutData(databaseConnectionComboLData);
				// Both a plain selection and a default selection (Enter in the combo) end in
				// loadUserNames, so the user list follows the chosen data source.
				databaseConnectionCombo.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						databaseConnectionComboWidgetSelected(evt);
					}

					public void widgetDefaultSelected(SelectionEvent evt) {
						databaseConnectionComboWidgetDefaultSelected(evt);
					}
				});
			}
			{
				newDatabaseConnectionButton = new Button(this, SWT.PUSH | SWT.CENTER);
				GridData newDatabaseConnectionButtonLData = new GridData();
				newDatabaseConnectionButton.setLayoutData(newDatabaseConnectionButtonLData);
				newDatabaseConnectionButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent evt) {
						newDatabaseConnectionButtonWidgetSelected(evt);
					}

					public void widgetDefaultSelected(SelectionEvent evt) {
						newDatabaseConnectionButtonWidgetDefaultSelected(evt);
					}
				});
			}
			{
				userNameLabel = new Label(this, SWT.NONE);
				GridData userNameLabelLData = new GridData();
				userNameLabel.setLayoutData(userNameLabelLData);
			}
			{
				userNameCombo = new Combo(this, SWT.NONE);
				GridData userNameComboLData = new GridData();
				userNameComboLData.horizontalAlignment = GridData.FILL;
				userNameComboLData.grabExcessHorizontalSpace = true;
				// The combo fills its cell and takes the spare width, matching the data source
				// combo above it.
				userNameCombo.setLayoutData(userNameComboLData);
			}

			this.layout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return the descriptionLabel
	 */
	public Label getDescriptionLabel() {
		return this.descriptionLabel;
	}

	/**
	 * @return the databaseConnectionLabel
	 */
	public Label getDatabaseConnectionLabel() {
		return this.databaseConnectionLabel;
	}

	/**
	 * @return the databaseConnectionCombo
	 */
	public Combo getDatabaseConnectionCombo() {
		return this.databaseConnectionCombo;
	}

	/**
	 * @return the userNameLabel
	 */
	public Label getUserNameLabel() {
		return this.userNameLabel;
	}

	/**
	 * @return the userNameCombo
	 */
	public Combo getUserNameCombo() {
		return this.userNameCombo;
	}

	/**
	 * @return the newDatabaseConnectionButton
	 */
	public Button getNewDatabaseConnectionButton() {
		return this.newDatabaseConnectionButton;
	}

	/*
	 * populates the combo menu with Optim dataStores
	 * it also loads the userNames associated with the first dataSource
	 */
	protected void initDatabaseConnectionsCombo() {
		OptimDataSourceRepository dataSourceRepository = DatastoreUIActivator.getDefault().getDataSourceRepositoryService();
		try {
			this.dataSourcePolicyBindings = dataSourceRepository.getDataSourcePolicies();

			// Cleared first so repeated calls, such as the reload after the dialog, do not add the
			// same names twice.
			this.getDatabaseConnectionCombo().removeAll();
			for (PolicyBinding dataSource : this.dataSourcePolicyBindings) {
				String dataSourceName = PolicyModelHelper.getPropertyValue(dataSource.getPolicy(), "com.ibm.nex.core.models.policy.dataStoreName");
				// Blank names are skipped, so combo positions need not line up with list
				// positions; loadUserNames matches by text, not by index.
				if (!dataSourceName.equals("")) {
					this.getDatabaseConnectionCombo().add(dataSourceName);
				}
			}

			// Selecting index 0 sets the combo text to the first name, which loadUserNames then
			// matches to find the bindings' users.
			this.getDatabaseConnectionCombo().select(0);
			loadUserNames();
		} catch (CoreException e) {
			// On a repository or property error the error is logged and the user name list is not
			// reloaded.
			DatastoreUIActivator.getDefault().log("com.ibm.nex.datastore.ui", e.getMessage(), e);
			return;
		}
	}

	/*
	 * updates the userNames combo list based on the selected dataSource
	 */
	private void databaseConnectionComboWidgetDefaultSelected(SelectionEvent evt) {
		loadUserNames();
	}

	private void databaseConnectionComboWidgetSelected(SelectionEvent evt) {
		// Delegates so a plain selection and a default selection do the same reload.
		databaseConnectionComboWidgetDefaultSelected(evt);
	}

	/*
	 * presents the user with the datastore selection/creation dialog
	 * and shows any selected/new dataStore in the dataStore combo
	 */
	private void newDatabaseConnectionButtonWidgetDefaultSelected(SelectionEvent evt) {
		// Acts only on events raised by the new-connection button.
		if (evt.getSource() == this.newDatabaseConnectionButton) {
			final DataSourceSelectionDialog dialog = new DataSourceSelectionDialog(this.newDatabaseConnectionButton.getShell(), Messages.DataSourceSection_Dialog, Messages.DataSourceSelectionDialog_Dialog_Title, Messages.DataSourceSelectionDialog_Dialog_Message);
			int ret = dialog.open();

			// A cancelled dialog leaves both combos as they were.
			if (ret == Window.OK) {
				manager.runCommand(new Runnable() {

					@Override
					public void run() {
						IConnectionProfile selectedProfile = dialog.getSelectedConnection();
						if (selectedProfile != null) {
							// setText does not go through the combo selection listener, so the
							// data sources and user name list are reloaded here.
							initDatabaseConnectionsCombo();
							// The combo text is set to the chosen profile's name; if no data
							// source has that name, loadUserNames finds no match and the user list
							// keeps its previous entries.
							getDatabaseConnectionCombo().setText(selectedProfile.getName());
							loadUserNames();
						}
					}
				});

			}
		}
	}

	private void newDatabaseConnectionButtonWidgetSelected(SelectionEvent evt) {
		newDatabaseConnectionButtonWidgetDefaultSelected(evt);
	}

	/*
	 * loads a list of userNames associated with a given dataSource
	 */
	private void loadUserNames() {
		// Every binding is checked; if two share the selected name, the last one wins as the
		// recorded binding and user list.
		for (PolicyBinding dataSource : this.dataSourcePolicyBindings) {
			try {

				String dataSourceName = PolicyModelHelper.getPropertyValue(dataSource.getPolicy(), "com.ibm.nex.core.models.policy.dataStoreName");
				// Example: with combo text "SALES", only a binding whose data store name property
				// is "SALES" is taken.
				if (dataSourceName.equals(this.getDatabaseConnectionCombo().getText())) {
					this.dataSourcePolicyBinding = dataSource;
					EMap<String, String> userMap = PolicyModelHelper.getMapPropertyValues(dataSource.getPolicy(), "com.ibm.nex.datatools.models.ui.dataSourceUserMap");
					this.userNames = userMap.keySet();

					// drop the userNames of a previously selected dataSource
					this.getUserNameCombo().removeAll();
					for (String user : this.userNames) {
						this.getUserNameCombo().add(user);
					}

					// Shows the first user name as the default choice.
					this.getUserNameCombo().select(0);
				}
			} catch (CoreException e) {
				// A failure on one binding is logged and the loop carries on with the remaining
				// bindings.
				DatastoreUIActivator.getDefault().log("com.ibm.nex.datastore.ui", e.getMessage(), e);
			}
		}
	}

	/**
	 * @return the dataSourcePolicyBinding
	 */
	public PolicyBinding getDataSourcePolicyBinding() {
		// Read by the run-time page to reach the chosen data source's policy; null until
		// loadUserNames has matched a binding.
		return this.dataSourcePolicyBinding;
	}

	/**
	 * @return the userNames
	 */
	public Set<String> getUserNames() {
		// Null until loadUserNames has matched a binding.
		return this.userNames;
	}

}
