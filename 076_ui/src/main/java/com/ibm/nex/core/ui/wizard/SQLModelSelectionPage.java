package com.ibm.nex.core.ui.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.connectivity.SQLModelContentProvider;
import com.ibm.nex.core.ui.connectivity.SQLModelLabelProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.ICategory;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SchemaNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.ICatalogNode;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * <p>
 * The wizard page used to select an RDB object.
 * </p>
 * 
 * @param <T>
 *            The RDB object type.
 * 
 */
public class SQLModelSelectionPage<T extends SQLObject> extends
		AbstractWizardPage implements SelectionListener,
		ISelectionChangedListener {
	public static final String COPYRIGHT = "\ufffd Copyright Acme Software Ltd. 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * The filter ID for Database category.
	 */
	public final static String CATEGORY_FILTER_ID = "org.eclipse.datatools.connectivity.db.category"; //$NON-NLS-1$

	/**
	 * The selectable RDB object type.
	 */
	private Class<T> type;

	/**
	 * Keep track of the configured action(s) to display in the context menu [if
	 * any].
	 */
	private List<ProxyAction> proxyActions = new ArrayList<ProxyAction>();

	/**
	 * The panel of this page.
	 */
	private SQLModelSelectionPanel panel;

	/**
	 * The most recently selected RDB object.
	 */
	private T selectedSQLObject;

	/**
	 * The most recently selected connection profile.
	 */
	private IConnectionProfile connectionProfile;

	/**
	 * Flag to indicate if the initial input to the viewer has been set.
	 */
	private boolean initialInputSet = false;

	/**
	 * Creates a selection page for the given RDB object type.
	 */
	public SQLModelSelectionPage(Class<T> type, String pageName, String title,
			ImageDescriptor titleImage) {

		super(pageName, title, titleImage);
		this.type = type;
	}

	/**
	 * Creates a selection page for the given RDB object type.
	 */
	public SQLModelSelectionPage(Class<T> type, String pageName) {

		super(pageName);
		this.type = type;
	}

	/**
	 * Returns the selectable RDB object selected by the user.
	 * 
	 * @return The RDB object selected by the user, if any; otherwise
	 *         <code>null</code>.
	 */
	public T getSelectedObject() {
		return selectedSQLObject;
	}

	/**
	 * Returns the connection profile used for the selection.
	 * 
	 * @return The connection profile used for the selection, if any; otherwise
	 *         <code>null</code>.
	 */
	public IConnectionProfile getConnectionProfile() {
		return connectionProfile;
	}

	/**
	 * Adds an object action delegate for the tree selection. Clients cannot
	 * call this method after <code>createControl</code> has been called, i.e.,
	 * after the panel has been created.
	 * 
	 * @param text
	 *            - The String text of the action to add, must not be
	 *            <code>null</code>.
	 * @param delegate
	 *            - The {@code IActionDelegate} to add, must not be
	 *            <code>null</code>.
	 * @param enabledForClass
	 *            - The class for which the action should be enabled based on
	 *            the selection tree object, must not be <code>null</code>.
	 * 
	 * @throws IllegalStateException
	 *             If this is called after <code>createControl</code> has been
	 *             called, i.e., after the panel has been created.
	 * @throws IllegalArgumentException
	 *             If <code>text</code> is <code>null</code>; or,
	 *             <code>delegate</code> is <code>null</code>; or, if
	 *             <code>enabledForClass</code> is <code>null</code>.
	 */
	public void addActionDelegate(String text, IActionDelegate delegate,
			Class<?> enabledForClass) {

		// Proxy actions are read once when createControl hooks the context menu, so any added
		// afterwards would never appear.
		if (panel != null) {
			throw new IllegalStateException("The panel has already been created"); //$NON-NLS-1$
		}

		if (text == null) {
			throw new IllegalArgumentException("The argument 'text' is null"); //$NON-NLS-1$
		}

		if (delegate == null) {
			throw new IllegalArgumentException("The argument 'delegate' is null"); //$NON-NLS-1$
		}

		if (enabledForClass == null) {
			throw new IllegalArgumentException(
					"The argument 'enabledForClass' is null"); //$NON-NLS-1$
		}

		proxyActions.add(new ProxyAction(text, delegate, enabledForClass));
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {

		// Create the panel
		//
		panel = new SQLModelSelectionPanel(parent, SWT.NONE);

		// Configure the tree viewer
		//
		CommonViewer databaseViewer = panel.getDatabaseViewer();
		databaseViewer.setContentProvider(new SQLModelContentProvider(
				databaseViewer));
		databaseViewer.setLabelProvider(new SQLModelLabelProvider());
		databaseViewer.addSelectionChangedListener(this);

		// Listen for button events
		//
		panel.getConnectButton().addSelectionListener(this);
		panel.getDisconnectButton().addSelectionListener(this);

		// Set the panel
		//
		setControl(panel);

		// Hook up the context menu [if any proxy actions were
		// configured]
		//
		hookContextMenu();

		// Since no RDB object was selected, set page complete to false
		//
		setPageComplete(false);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean visible) {

		// Set the model
		//
		if (visible && !initialInputSet) {
			// The input is set only on first show so that later visibility changes keep the tree's
			// expansion and selection.
			panel.getDatabaseViewer().setInput(ProfileManager.getInstance());
			initialInputSet = true;
		}

		super.setVisible(visible);
	}

	/**
	 * <p>
	 * If the user has selected an object, the following keys are provided:
	 * </p>
	 * <ul>
	 * <li><i>Always</i>: profile name;</li>
	 * <li>If RDB object selection type is Database: database name;</li>
	 * <li>If RDB object selection type is Schema: database name, schema name,
	 * and number of tables.</li>
	 * </ul>
	 * 
	 * @see com.ibm.nex.core.ui.wizard.AbstractWizardPage#getSummaryData()
	 */
	@Override
	public List<String[]> getSummaryData() {

		List<String[]> summaryData = new ArrayList<String[]>();

		// profile name
		//
		summaryData.add(new String[] {
				Messages.getString("SQLModelSelectionPage.profileProperty"), connectionProfile.getName() }); //$NON-NLS-1$

		if (type == Database.class) {

			// database name
			//
			summaryData
					.add(new String[] {
							Messages.getString("SQLModelSelectionPage.databaseProperty"), selectedSQLObject.getName() }); //$NON-NLS-1$

		} else if (type == Schema.class) {
			Schema schema = (Schema) selectedSQLObject;

			// database name
			//
			summaryData
					.add(new String[] {
							Messages.getString("SQLModelSelectionPage.databaseProperty"), schema.getDatabase().getName() }); //$NON-NLS-1$

			// schema name
			//
			summaryData
					.add(new String[] {
							Messages.getString("SQLModelSelectionPage.schemaProperty"), schema.getName() }); //$NON-NLS-1$

			// number of tables
			//
			int tableCount = 0;
			for (Object object : schema.getTables()) {
				if (object instanceof BaseTable) {
					++tableCount;
				}
			}
			summaryData.add(new String[] {
					Messages.getString("SQLModelSelectionPage.numberOfTables"), String.valueOf(tableCount) }); //$NON-NLS-1$
		}

		return summaryData;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent event) {
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent event) {
		// Every other button event is treated as disconnect, so only the connect and disconnect
		// buttons may register this listener.
		if (event.widget == panel.getConnectButton()) {
			connect();
		} else {
			disconnect();
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {

		// Reinitialize the variables/flags
		//
		selectedSQLObject = null;
		connectionProfile = null;
		// The error message is cleared on every selection change so that a message from an earlier
		// rejected schema does not remain.
		setErrorMessage(null);

		// Only the first selected element is considered
		//
		TreeSelection selection = (TreeSelection) panel.getDatabaseViewer()
				.getSelection();
		if (!selection.isEmpty()) {
			Object element = selection.getFirstElement();
			// The type check uses isAssignableFrom, so subclasses of the configured type also
			// qualify; any other element leaves the selection null and the page incomplete.
			if (type.isAssignableFrom(element.getClass())) {
				selectedSQLObject = type.cast(element);

				// Process and validate the selection
				//
				if (processAndValidateSelection()) {

					// Locate the connection profile
					//
					TreePath[] paths = selection.getPathsFor(element);
					// Both loops stop as soon as a profile is found, so the nearest profile along
					// the first path that contains one wins; if none of the paths holds a profile,
					// connectionProfile stays null even though an object was selected.
					for (int i = 0; i < paths.length && connectionProfile == null; ++i) {
						TreePath path = paths[i];
						for (int j = 0; j < path.getSegmentCount()
								&& connectionProfile == null; ++j) {
							Object segment = path.getSegment(j);
							if (segment instanceof IConnectionProfile) {
								connectionProfile = (IConnectionProfile) segment;
							}
						}
					}
				}
			}
		}

		// Configure the buttons based on the selected element
		//
		updateButtons();

		// Configure the page's completion flag
		//
		setPageComplete(selectedSQLObject != null);
	}

	private void hookContextMenu() {
		// No menu is installed when no proxy actions were configured, leaving the control's
		// default menu.
		if (proxyActions.size() == 0) {
			return;
		}

		MenuManager menuManager = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		// The menu is rebuilt on every show so its entries match the current selection.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new ContextMenuListener());

		Control control = panel.getDatabaseViewer().getControl();
		Menu menu = menuManager.createContextMenu(control);
		control.setMenu(menu);
	}

	private void connect() {
		TreeSelection selection = (TreeSelection) panel.getDatabaseViewer()
				.getSelection();
		// The cast holds because updateButtons enables connect and disconnect only while a
		// connection profile is the first selected element.
		IConnectionProfile connectionProfile = (IConnectionProfile) selection
				.getFirstElement();
		// BusyIndicator runs the connect synchronously on the UI thread, so updateButtons below
		// sees the resulting connection state.
		BusyIndicator.showWhile(getShell().getDisplay(), new ConnectRunnable(
				connectionProfile));
		updateButtons();
	}

	private void disconnect() {
		TreeSelection selection = (TreeSelection) panel.getDatabaseViewer()
				.getSelection();
		IConnectionProfile connectionProfile = (IConnectionProfile) selection
				.getFirstElement();
		BusyIndicator.showWhile(getShell().getDisplay(),
				new DisconnectRunnable(connectionProfile));
		updateButtons();
	}

	public SQLModelSelectionPanel getPanel() {
		return panel;
	}

	private void updateButtons() {
		TreeSelection selection = (TreeSelection) panel.getDatabaseViewer()
				.getSelection();
		Object element = selection.getFirstElement();

		// Both buttons are disabled unless a profile is selected; exactly one is enabled for a
		// profile, depending on whether it is connected.
		if (element instanceof IConnectionProfile) {
			IConnectionProfile connectionProfile = (IConnectionProfile) element;
			if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
				panel.getConnectButton().setEnabled(false);
				panel.getDisconnectButton().setEnabled(true);
			} else {
				panel.getConnectButton().setEnabled(true);
				panel.getDisconnectButton().setEnabled(false);
			}
		} else {
			panel.getConnectButton().setEnabled(false);
			panel.getDisconnectButton().setEnabled(false);
		}
	}

	private boolean processAndValidateSelection() {

		boolean isValid = true;

		if (type == Schema.class) {
			isValid = processAndValidateSchemaSelection();
		} else if (type != Database.class) {
			// Only Database and Schema are supported; any other type fails on the first matching
			// selection rather than at construction.
			throw new IllegalStateException(String.format(
					"The RDBSelection page type %s is not recognized.", //$NON-NLS-1$
					type.getName()));
		}

		if (!isValid) {
			// An invalid selection is cleared here so that selectionChanged skips the profile
			// lookup and marks the page incomplete.
			selectedSQLObject = null;
		}

		return isValid;
	}

	private boolean processAndValidateSchemaSelection() {

		if (type != Schema.class) {
			throw new IllegalStateException(
					"The selectable type is not Schema."); //$NON-NLS-1$
		}

		processSchemaSelection();
		return validateSchemaSelection();
	}

	private void processSchemaSelection() {

		if (type != Schema.class) {
			throw new IllegalStateException(
					"The selectable type is not Schema."); //$NON-NLS-1$
		}

		Schema schema = (Schema) selectedSQLObject;
		Database database = schema.getDatabase();
		if (database == null) {
			// When the schema has no direct database it is reached through its catalog, and the
			// result is stored back on the schema so later reads of getDatabase, such as the
			// summary, see it. This assumes getCatalog is non-null whenever getDatabase is null.
			database = schema.getCatalog().getDatabase();
			schema.setDatabase(database);
		}
	}

	private boolean validateSchemaSelection() {

		if (type != Schema.class) {
			throw new IllegalStateException(
					"The selectable type is not Schema."); //$NON-NLS-1$
		}

		Schema schema = (Schema) selectedSQLObject;
		// A schema with no tables is rejected. The count covers every entry of getTables, while
		// the summary counts only BaseTable entries, so a schema holding only other table kinds
		// passes here yet shows zero tables.
		if (schema.getTables().size() == 0) {
			setErrorMessage(Messages
					.getString("SQLModelSelectionPage.errorSchemaHasNoTables")); //$NON-NLS-1$
			return false;
		}

		return true;
	}

	private class DatabaseViewerFilter extends ViewerFilter {

		public DatabaseViewerFilter() {

		}

		/**
		 * {@inheritDoc}
		 * 
		 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer,
		 *      java.lang.Object, java.lang.Object)
		 */
		@Override
		public boolean select(Viewer viewer, Object parentElement,
				Object element) {

			// A Category passes only if it is the Database category;
			// connection profiles, connections and database, catalog
			// and schema elements pass; anything else is filtered out
			//
			if (element instanceof ICategory) {
				// Of all categories, only the Database category is kept.
				if (!((ICategory) element).getId().equals(CATEGORY_FILTER_ID)) {
					return false;
				}
			} else if (element instanceof IConnectionProfile) {
				// Filtering a profile also overwrites the page's connectionProfile field as a side
				// effect of select.
				connectionProfile = (IConnectionProfile) element;
			} else {
				if (element instanceof IConnection
						|| element instanceof Database
						|| element instanceof ICatalogNode
						|| element instanceof Catalog
						|| element instanceof Schema
						|| element instanceof SchemaNode) {
				} else {
					return false;
				}
			}

			return true;
		}
	}

	private class ConnectRunnable implements Runnable {

		private IConnectionProfile connectionProfile;

		public ConnectRunnable(IConnectionProfile connectionProfile) {
			this.connectionProfile = connectionProfile;
		}

		/**
		 * {@inheritDoc}
		 * 
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run() {

			IStatus result = connectionProfile.connect();
			// A failed connect is reported in a dialog and otherwise ignored; the buttons then
			// still show the profile as disconnected.
			if (!result.isOK()) {
				MessageDialog
						.openError(
								getShell(),
								Messages.getString("SQLModelSelectionPage.connectError.title"), //$NON-NLS-1$
								MessageFormat
										.format(Messages
												.getString("SQLModelSelectionPage.connectError.message"), //$NON-NLS-1$
												new Object[] { connectionProfile
														.getName() }));
			}
		}
	}

	private class DisconnectRunnable implements Runnable {

		private IConnectionProfile connectionProfile;

		public DisconnectRunnable(IConnectionProfile connectionProfile) {
			this.connectionProfile = connectionProfile;
		}

		/**
		 * {@inheritDoc}
		 * 
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run() {

			IStatus result = connectionProfile.disconnect();
			// A failed disconnect is reported in the same way, and the profile stays in its
			// previous state.
			if (!result.isOK()) {
				MessageDialog
						.openError(
								getShell(),
								Messages.getString("SQLModelSelectionPage.disconnectError.title"), //$NON-NLS-1$
								MessageFormat
										.format(Messages
												.getString("SQLModelSelectionPage.disconnectError.message"), //$NON-NLS-1$
												new Object[] { connectionProfile
														.getName() }));
			}
		}
	}

	private class ProxyAction extends Action {

		private IActionDelegate delegate;
		private Class<?> enabledForClass;

		public ProxyAction(String text, IActionDelegate delegate,
				Class<?> enabledForClass) {

			super(text);
			this.delegate = delegate;
			this.enabledForClass = enabledForClass;
		}

		public IActionDelegate getDelegate() {
			return delegate;
		}

		public Class<?> getEnabledForClass() {
			return enabledForClass;
		}

		/**
		 * {@inheritDoc}
		 *
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run() {

			// The proxy itself is passed as the action, so the delegate sees the label and
			// enablement shown in the menu.
			delegate.run(this);
		}
	}

	private class ContextMenuListener implements IMenuListener {

		public ContextMenuListener() {

		}

		/**
		 * {@inheritDoc}
		 *
		 * @see org.eclipse.jface.action.IMenuListener#menuAboutToShow(org.eclipse.jface.action.IMenuManager)
		 */
		@Override
		public void menuAboutToShow(IMenuManager menuManager) {

			TreeSelection selection = (TreeSelection) panel.getDatabaseViewer()
					.getSelection();
			Object element = selection.getFirstElement();
			if (element == null) {
				return;
			}

			for (ProxyAction proxyAction : proxyActions) {
				// Uses isAssignableFrom, so an action registered for a supertype also appears for
				// its subclasses.
				if (proxyAction.getEnabledForClass().isAssignableFrom(
						element.getClass())) {
					IActionDelegate delegate = proxyAction.getDelegate();
					// Object delegates receive the current selection before being added to the
					// menu, so they can act on it when run.
					if (delegate instanceof IObjectActionDelegate) {
						((IObjectActionDelegate) delegate).selectionChanged(
								proxyAction, selection);
					}
					menuManager.add(proxyAction);
				}
			}
		}
	}
}
