/*
 * Lists the data store aliases of the design directory in a table and lets the user pick one, edit
 * its connection or test it. createControl builds the widgets and wires this page as listener to
 * the table and buttons; the aliases are read only when the page is first shown, or again after
 * resetContent or a toggle of the filter button. Each change of selection writes the chosen alias
 * to the property context and recomputes the buttons and page completeness. widgetSelected tells
 * the three buttons apart by event source.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.NameComparator;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.actions.DatabaseConnectionRunnable;
import com.ibm.nex.design.dir.ui.properties.DatastoreModelEntityProperty;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.wizard.dsa.DataStoreAliasHelper;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Chooses the data store alias of the directory the tables of a new access definition come from.
 * The chosen alias is put in the context as the "Datastore model" property
 * ({@link DatastoreModelEntityProperty}) and its name as "DBALIAS_NAME". The page also edits the
 * connection of the chosen alias and tests it.
 */
public class DatastoreAliasSelectionPage extends AbstractPropertyContextWizardPage implements
		ISelectionChangedListener, SelectionListener {

	protected DatastoreAliasSelectionPanel panel;

	protected TableViewer dbAliasViewer;

	protected Button editButton;

	protected Button testConnectionButton;

	/**
	 * The same list object is the viewer's input; it is cleared and refilled in place, so setInput
	 * is given this list each time.
	 */
	protected List<DatastoreModelEntityTableItem> datastoreItems = new ArrayList<DatastoreModelEntityTableItem>();

	private DesignDirectoryEntityService persistenceManager;

	/**
	 * Keeps onVisible from reading the aliases again on every showing; resetContent clears it.
	 */
	private boolean contentLoaded;

	/**
	 * Defaults to the shared "Datastore model" name; loadContent reads the earlier choice back
	 * from this same name.
	 */
	private String datastoreModelEntityPropertyName = DatastoreModelEntityProperty.DATASTORE_MODEL_ENTITY;

	public DatastoreAliasSelectionPage(String pageName) {
		super(pageName);
		setTitle(Messages.DatastoreAliasSelectionPage_header);
		setDescription(Messages.DatastoreAliasSelectionPage_message);
	}

	public DatastoreAliasSelectionPage(String pageName, String title, String description) {
		super(pageName, title, (ImageDescriptor) null);
		setDescription(description);
	}

	public DesignDirectoryEntityService getPersistenceManager() {
		return persistenceManager;
	}

	public void setPersistenceManager(DesignDirectoryEntityService persistenceManager) {
		this.persistenceManager = persistenceManager;
	}

	/**
	 * Puts the chosen alias in the context under another name than "Datastore model", for a
	 * wizard choosing two aliases.
	 */
	public void setDatastoreModelEntityPropertyName(String datastoreModelEntityPropertyName) {
		this.datastoreModelEntityPropertyName = datastoreModelEntityPropertyName;
	}

	@Override
	public void createControl(Composite parent) {
		panel = new DatastoreAliasSelectionPanel(parent, SWT.NONE);
		dbAliasViewer = panel.getTableViewer();
		dbAliasViewer.setContentProvider(new ArrayContentProvider());
		for (TableViewerColumn column : panel.getColumns()) {
			column.setLabelProvider(new TableColumnLabelProvider());
		}
		dbAliasViewer.addSelectionChangedListener(this);
		editButton = panel.getEditButton();
		editButton.addSelectionListener(this);
		// Both buttons stay disabled until updateButtonStatus sees a selection.
		editButton.setEnabled(false);
		testConnectionButton = panel.getTestConnectionButton();
		testConnectionButton.addSelectionListener(this);
		testConnectionButton.setEnabled(false);
		// The panel may have no filter button, so every use of it is null-checked.
		if (panel.getFilterUnsupportedAliasesButton() != null) {
			panel.getFilterUnsupportedAliasesButton().addSelectionListener(this);
		}
		setControl(panel);
		setPageComplete(false);
	}

	@Override
	protected void onVisible() {
		super.onVisible();
		// Loading is deferred from createControl to the first showing, because loadContent reads
		// the context, which may have changed since the page was built.
		if (!contentLoaded) {
			loadContent();
		}
	}

	/**
	 * Reads the aliases again the next time the page is shown (the choices before it changed).
	 */
	protected void resetContent() {
		contentLoaded = false;
		datastoreItems.clear();
		// Guards against a call before createControl or after the table is disposed; the items are
		// cleared in either case.
		if (dbAliasViewer != null && !dbAliasViewer.getControl().isDisposed()) {
			dbAliasViewer.setInput(datastoreItems);
		}
	}

	/**
	 * Lists the aliases of the directory (those the context holds as "DATASTORE_MODELS" if any)
	 * and selects the one the context names, else the first.
	 */
	@SuppressWarnings("unchecked")
	protected void loadContent() {
		datastoreItems.clear();
		PropertyContext context = getContext();
		List<DatastoreModelEntity> datastoreModels = context != null ? context.getListProperty("DATASTORE_MODELS") : null; //$NON-NLS-1$
		// A non-empty "DATASTORE_MODELS" list in the context wins; the directory is queried only
		// otherwise. On SQLException the error is logged and the list stays null, leaving the
		// table empty.
		if ((datastoreModels == null || datastoreModels.isEmpty()) && persistenceManager != null) {
			try {
				datastoreModels = DatastoreModelEntity.getAllDataStoreModelEntities(persistenceManager);
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().log(DesignDirectoryUI.PLUGIN_ID, e.getMessage(), e);
			}
		}
		// The filter state is read at load time; a toggle of the button calls loadContent again to
		// apply it.
		boolean filterUnsupported = panel.getFilterUnsupportedAliasesButton() != null
				&& panel.getFilterUnsupportedAliasesButton().getSelection();
		if (datastoreModels != null) {
			for (DatastoreModelEntity datastoreModel : datastoreModels) {
				if (datastoreModel == null || (filterUnsupported && !isUsable(datastoreModel))) {
					continue;
				}
				datastoreItems.add(new DatastoreModelEntityTableItem(datastoreModel));
			}
		}
		// Sorting comes before the fallback choice below, so "first" means first by name.
		Collections.sort(datastoreItems, new NameComparator());
		dbAliasViewer.setInput(datastoreItems);
		contentLoaded = true;

		DatastoreModelEntityTableItem selection = null;
		// The property under this name must be a DatastoreModelEntityProperty, or the cast fails.
		DatastoreModelEntityProperty property = context != null
				? (DatastoreModelEntityProperty) context.getProperty(datastoreModelEntityPropertyName) : null;
		String selectedName = property != null && property.getValue() != null
				? property.getValue().getDbAliasName() : null;
		for (DatastoreModelEntityTableItem item : datastoreItems) {
			// Items are rebuilt on each load, so the earlier choice is found by alias name rather
			// than by object identity.
			if (selectedName != null && selectedName.equals(item.getName())) {
				selection = item;
				break;
			}
		}
		if (selection == null && !datastoreItems.isEmpty()) {
			selection = datastoreItems.get(0);
		}
		// The else branch is needed because with an empty table no selection event fires, so the
		// buttons and page completeness would not be updated otherwise.
		if (selection != null) {
			dbAliasViewer.setSelection(new StructuredSelection(selection), true);
		} else {
			updateButtonStatus();
		}
	}

	/**
	 * An alias is usable only when none of the three missing flags is set; an unusable alias can
	 * still be selected and edited, but it cannot be tested or complete the page.
	 */
	private static boolean isUsable(DatastoreModelEntity datastoreModel) {
		return !datastoreModel.isMissingProperties() && !datastoreModel.isMissingDBAliasInOptimDirectory()
				&& !datastoreModel.isMissingDBAliasRegistry();
	}

	/**
	 * The alias chosen in the table, <code>null</code> if none.
	 */
	protected DatastoreModelEntityTableItem getCurrentSelection() {
		IStructuredSelection selection = (IStructuredSelection) dbAliasViewer.getSelection();
		return selection.isEmpty() ? null : (DatastoreModelEntityTableItem) selection.getFirstElement();
	}

	/**
	 * Enables the buttons for the chosen alias; the page is complete when a usable alias is chosen.
	 */
	protected void updateButtonStatus() {
		// Only the first selected element counts; the table may hold none, in which case
		// everything is disabled.
		DatastoreModelEntityTableItem item = getCurrentSelection();
		DatastoreModelEntity datastoreModel = item != null ? item.getDatastoreEntity() : null;
		editButton.setEnabled(datastoreModel != null);
		testConnectionButton.setEnabled(datastoreModel != null && isUsable(datastoreModel));
		setPageComplete(datastoreModel != null && isUsable(datastoreModel));
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		DatastoreModelEntityTableItem item = getCurrentSelection();
		// Clearing the selection leaves the last alias in the context, but the page is then marked
		// incomplete.
		if (item != null && item.getDatastoreEntity() != null && getContext() != null) {
			DatastoreModelEntity datastoreModel = item.getDatastoreEntity();
			getContext().addProperty(new DatastoreModelEntityProperty(datastoreModel, datastoreModelEntityPropertyName));
			getContext().addStringProperty("DBALIAS_NAME", datastoreModel.getDbAliasName()); //$NON-NLS-1$
		}
		// Clears any message left by an earlier connection test for another alias.
		setErrorMessage(null);
		updateButtonStatus();
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == panel.getFilterUnsupportedAliasesButton()) {
			loadContent();
			return;
		}
		DatastoreModelEntityTableItem item = getCurrentSelection();
		if (item == null || item.getDatastoreEntity() == null) {
			return;
		}
		DatastoreModelEntity datastoreModel = item.getDatastoreEntity();
		if (e.getSource() == editButton) {
			// After a successful edit the item is selected again, so selectionChanged rewrites the
			// context and re-checks usability of the repaired alias.
			if (DataStoreAliasHelper.fixConnectionCreatingDBAlias(getShell(),
					datastoreModel.getModelEntity(), persistenceManager)) {
				dbAliasViewer.refresh();
				dbAliasViewer.setSelection(new StructuredSelection(item));
			}
		} else if (e.getSource() == testConnectionButton) {
			testConnection(datastoreModel);
			// Refreshes the row so any status the test changed is shown.
			dbAliasViewer.refresh(item);
		}
	}

	private void testConnection(DatastoreModelEntity datastoreModel) {
		DatabaseConnection connection = datastoreModel.getOrCreateConnection();
		// Without a connection the error names the alias itself, since no status message exists.
		if (connection == null) {
			setErrorMessage(MessageFormat.format(Messages.DatastoreAliasSelectionPanel_connectError,
					new Object[] { datastoreModel.getDbAliasName() }));
			return;
		}
		DatabaseConnectionRunnable runnable = new DatabaseConnectionRunnable(connection);
		try {
			// Runs in a forked thread without cancel. An InvocationTargetException is only logged,
			// and the status is still examined afterwards; an interruption leaves the error
			// message untouched.
			getContainer().run(true, false, runnable);
		} catch (InvocationTargetException e) {
			DesignDirectoryUI.getDefault().logException(e);
		} catch (InterruptedException e) {
			return;
		}
		// A null status counts as success and clears the message.
		if (runnable.getStatus() != null && !runnable.getStatus().isOK()) {
			setErrorMessage(MessageFormat.format(Messages.DatastoreAliasSelectionPanel_connectError,
					new Object[] { runnable.getStatus().getMessage() }));
		} else {
			setErrorMessage(null);
		}
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// A default selection, such as pressing Enter, acts like a click.
		widgetSelected(e);
	}
}
