package com.ibm.nex.core.ui.preferences;

import com.ibm.nex.common.repository.SchemaProfile;
import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.core.ui.connectivity.SQLModelContentProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preference page that lists schema profiles and keeps them in the plugin store as numbered keys.
 */
public class SchemaProfilePreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {

	public static final String COPYRIGHT = "(C) Copyright Example Software Ltd. 2009";

	protected SchemaProfilePreferencesPanel panel;

	/*
	 * List of Schema Profiles entered by the user
	 */
	private List<SchemaProfile> profiles = new ArrayList<SchemaProfile>();

	public void init(IWorkbench workbench) {
	}

	@Override
	public boolean performOk() {
		// The profiles reach the store before the base class finishes the OK handling.
		savePreferences();
		return super.performOk();
	}

	protected Control createContents(Composite parent) {

		// create the panel
		panel = new SchemaProfilePreferencesPanel(parent, SWT.NONE);

		// add a focus listener
		// the focus listener handles the case where the table does not have a
		// table item selected, and no control on the panel has focus... when
		// the user tabs into the table, they can use the arrow keys to navigate
		// otherwise, you get stuck and cannot reach the "Add" button
		panel.getSchemaProfileTable().addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent e) {
				TableViewer viewer = panel.getSchemaProfileTableViewer();
				ISelection selection = viewer.getSelection();
				// With no selection the arrow keys cannot move through the table, so the first row
				// is selected for them.
				if (selection == null || selection.isEmpty()) {
					// An empty table has no row 0 to select, so the selection stays empty.
					if (panel.getSchemaProfileTable().getItemCount() != 0) {
						// the selection is null, and the table is not empty
						// set the selection to the first element in the table
						Object o = viewer.getElementAt(0);
						viewer.setSelection(new StructuredSelection(o));
					}
				}
			}

			@Override
			public void focusLost(FocusEvent e) {
				// do nothing
			}

		});

		// add logic to the Add Profile button
		panel.getAddProfileButton().addSelectionListener(
				new SelectionAdapter() {

					public void widgetSelected(SelectionEvent e) {
						addProfileButtonWidgetSelected(e);
					}
				});

		panel.setActionDeleteButtonSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				actionDeleteButtonWidgetSelected(e);
			}
		});

		// Load before updateInput so the table's first input already holds the stored profiles.
		loadPreferences();
		updateInput();
		return panel;
	}

	protected IPreferenceStore doGetPreferenceStore() {
		return OptimUIPlugin.getDefault().getPreferenceStore();
	}

	/**
	 * The user clicks the Add profile button.
	 * 
	 * @param e
	 */
	protected void addProfileButtonWidgetSelected(SelectionEvent e) {
		SQLModelContentProvider contentProvider = new SQLModelContentProvider(
				null);
		// Categories are hidden so that getChildren returns the connection profiles themselves.
		contentProvider.setShowCategories(false);
		Object[] connectionProfiles = contentProvider
				.getChildren(ProfileManager.getInstance());
		// With no connection profiles the dialog would have nothing to choose from, so show an
		// error in its place.
		if (connectionProfiles.length == 0) {
			MessageBox messageBox = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
			messageBox
					.setText(Messages
							.getString("SchemaProfilePreferencesPage.errorTitleNoConnectionProfiles")); // $NON-NLS-1$
			messageBox
					.setMessage(Messages
							.getString("SchemaProfilePreferencesPage.errorMessageNoConnectionProfiles")); // $NON-NLS-1$
			messageBox.open();
		} else {
			showAddProfileDialog();
		}
	}

	/**
	 * Show the Add Profile dialog
	 */
	protected void showAddProfileDialog() {

		// create dialog
		AddSchemaProfileDialog profileDialog = createAddSchemaProfileDialog();

		// create context
		AddSchemaProfileDialogContext context = new AddSchemaProfileDialogContext();
		// The dialog receives the live list, not a copy, so it can see the profiles already
		// entered.
		context.setSchemaProfiles(profiles);
		profileDialog.setContext(context);

		// open the dialog
		int code = profileDialog.open();

		if (code == Dialog.OK) {

			// get the connection profile and schema name and create new schema
			// profile
			SchemaProfile newProfile = new SchemaProfile(
					context.getConnectionProfile(), context.getSchema());

			// add the schema profile to the list of profiles
			profiles.add(newProfile);

			// The table is given the list again so the new row appears.
			updateInput();
		}
	}

	/**
	 * Builds the dialog for showAddProfileDialog, and subclasses can override it.
	 */
	protected AddSchemaProfileDialog createAddSchemaProfileDialog() {
		AddSchemaProfileDialog profileDialog = new AddSchemaProfileDialog(
				getShell());
		return profileDialog;
	}

	protected void updateInput() {
		panel.setInput(profiles);
	}

	/**
	 * The delete button's table row identifies which profile to remove, and removal happens only
	 * after the user answers Yes.
	 */
	private void actionDeleteButtonWidgetSelected(SelectionEvent e) {
		Button button = (Button) e.widget;
		TableItem item = panel.getItem(button);
		// A null item means the button has no table row behind it, and there is no profile to
		// delete.
		if (item == null) {
			throw new IllegalStateException(
					"This method is called from an invalid button."); //$NON-NLS-1$
		}
		SchemaProfile profile = (SchemaProfile) item.getData();

		MessageBox messageBox = new MessageBox(getShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO);
		messageBox
				.setText(Messages
						.getString("SchemaProfilePreferencesPage.confirmDeleteTitle")); //$NON-NLS-1$
		messageBox
				.setMessage(Messages
						.getString("SchemaProfilePreferencesPage.confirmDeleteMessage")); //$NON-NLS-1$
		if (messageBox.open() == SWT.YES) {
			// The item's data is the SchemaProfile the table shows, so remove() finds it in the
			// same list the table was given.
			profiles.remove(profile);
			// The table only shows the removal once it is given the list again.
			updateInput();
		}
	}

	/**
	 * Load the preferences from the eclipse preferences store and populate the
	 * schema profiles table.
	 */
	private void loadPreferences() {
		OptimUIPlugin.getDefault().loadSchemaProfilePreferences(
				doGetPreferenceStore(), profiles);
	}

	/**
	 * Save the preferences by storing them in the eclipse preferences store.
	 */
	private void savePreferences() {
		IPreferenceStore store = doGetPreferenceStore();
		// Keys are numbered from 1, e.g. two profiles write SchemaProfileName1..2 plus the empty
		// SchemaProfileName3 terminator.
		int schemaProfileIndex = 1;

		for (SchemaProfile profile : profiles) {
			store.setValue(
					"SchemaProfileName"
							+ schemaProfileIndex, profile.getName());
			store.setValue(
					"SchemaProfileDescription"
							+ schemaProfileIndex, profile.getDescription());
			store.setValue(
					"SchemaProfileHostName"
							+ schemaProfileIndex, profile.getHost());
			store.setValue(
					"SchemaProfileSchema"
							+ schemaProfileIndex, profile.getSchemaName());
			schemaProfileIndex++;
		}
		// write an empty preference to signify the end of the schema profiles
		store.setValue("SchemaProfileName"
				+ schemaProfileIndex, "");
	}
}
