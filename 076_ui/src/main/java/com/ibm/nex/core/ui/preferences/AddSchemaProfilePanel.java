/*
 * Builds a panel with a table of connection profiles above a read-only schema combo, placed by a
 * FormLayout. A TableViewer fills the table; its content provider, label provider and filter are
 * wired in postInitGUI. The filter hides profiles that have no database URL or whose name matches
 * an entry in schemaProfiles. Selecting a row connects the profile if needed, loads its schemas,
 * and fills the combo in list order, so a combo index equals a list index. Resize handlers keep
 * the table filling the panel and let the last column absorb width changes.
 */
package com.ibm.nex.core.ui.preferences;

import com.ibm.nex.common.repository.SchemaProfile;
import com.ibm.nex.core.models.jdbcinfo.JDBCConnectionInfo;
import com.ibm.nex.core.models.jdbcinfo.JDBCConnectionInfoFactory;
import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.core.ui.connectivity.SQLModelContentProvider;
import com.ibm.nex.core.ui.connectivity.SQLModelLabelProvider;
import com.ibm.nex.core.ui.jobs.ConnectRunnable;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class AddSchemaProfilePanel extends Composite {

	private Table connectionProfileTable;
	private Label schemaLabel;
	private TableColumn connectionProfileNameTableColumn;
	private TableColumn connectionProfileDescriptionTableColumn;
	private TableColumn connectionProfileHostNameTableColumn;
	private Combo schemaCombo;
	private TableViewer connectionProfileTableViewer;

	/**
	 * Chooses each cell's text by comparing the column object rather than a fixed index, so the
	 * creation order of the columns (name, host, description) needs no matching index table.
	 */
	private class ConnectionProfilePreferencesLabelProvider extends
			SQLModelLabelProvider implements ITableLabelProvider {

		public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009"; //$NON-NLS-1$

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java
		 * .lang .Object, int)
		 */
		public Image getColumnImage(Object element, int columnIndex) {

			return null;

		}

		public String getColumnText(Object element, int columnIndex) {

			// The cast holds because the filter lets only IConnectionProfile elements reach the
			// table.
			IConnectionProfile profile = (IConnectionProfile) element;
			TableColumn tableColumn = connectionProfileTable
					.getColumn(columnIndex);

			if (tableColumn == connectionProfileNameTableColumn) {

				return profile.getName();

			} else if (tableColumn == connectionProfileDescriptionTableColumn) {

				return profile.getDescription();

			} else if (tableColumn == connectionProfileHostNameTableColumn) {

				// The host is taken from the profile's DTP database URL property and parsed by the
				// JDBC connection info factory.
				Properties properties = profile.getBaseProperties();
				String url = properties
						.getProperty("org.eclipse.datatools.connectivity.db.URL");

				try {

					JDBCConnectionInfo connectionInfo = JDBCConnectionInfoFactory
							.createJDBCConnectionInfo(url);

					return connectionInfo.getHost();

				} catch (MalformedURLException e) {

					// A URL that cannot be parsed is shown as localhost, not as an error.
					return "localhost";

				}

			}

			// Reached only for a column that is none of the three created in initGUI.
			throw new IllegalArgumentException(
					"columnIndex refers to an invalid column.");

		}

	}

	/**
	 * Keeps only connection profiles that carry a database URL and are not yet used by a schema
	 * profile.
	 */
	private class ConnectionProfileFilter extends ViewerFilter {

		public boolean select(Viewer viewer, Object parentElement,
				Object element) {

			if (!(element instanceof IConnectionProfile)) {

				return false;

			}

			IConnectionProfile connectionProfile = (IConnectionProfile) element;
			Properties properties = connectionProfile.getBaseProperties();
			String url = properties
					.getProperty("org.eclipse.datatools.connectivity.db.URL");

			if (url == null) {

				return false;

			}

			String profileName = connectionProfile.getName();

			// Names are matched exactly with equals, so an existing schema profile named DB1 hides
			// profile DB1 but not db1. schemaProfiles must be set before the viewer gets its
			// input.
			for (SchemaProfile schemaProfile : schemaProfiles) {
				if (schemaProfile.getName().equals(profileName)) {
					return false;
				}
			}

			return true;

		}

	}

	/**
	 * Profile of the most recently selected row; it stays set even when its schemas fail to load.
	 */
	private IConnectionProfile connectionProfile = null;

	/**
	 * Null after a failed load; otherwise it is in the same order as the combo items.
	 */
	private List<Schema> schemas = null;

	private List<SchemaProfile> schemaProfiles = null;

	public static void main(String[] args) {

		showGUI();

	}

	/**
	 * Opens the panel alone in its own shell and runs the SWT event loop until that shell is
	 * closed.
	 */
	public static void showGUI() {

		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		AddSchemaProfilePanel inst = new AddSchemaProfilePanel(shell, SWT.NONE);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();

		// initGUI normally sets the size to 419 by 245, so packing happens only if that step did
		// not run. Otherwise computeTrim adds the shell's borders so the client area matches the
		// panel size.
		if (size.x == 0 && size.y == 0) {

			inst.pack();
			shell.pack();

		} else {

			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);

		}

		shell.open();

		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	/**
	 * Creates an instance of AddSchemaProfilePanel.
	 */
	public AddSchemaProfilePanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	public TableViewer getConnectionProfileTableViewer() {

		return connectionProfileTableViewer;

	}

	public IConnectionProfile getConnectionProfile() {

		return connectionProfile;

	}

	public List<Schema> getSchemas() {

		return schemas;

	}

	public Combo getSchemaCombo() {

		return schemaCombo;

	}

	/**
	 * Works because fillSchemaCombo adds the names in list order; with no selection, -1 gives
	 * null.
	 */
	public Schema getSelectedSchema() {

		int selectionIndex = schemaCombo.getSelectionIndex();

		if (selectionIndex != -1) {
			return schemas.get(selectionIndex);
		}

		return null;

	}

	public void setSchemaProfiles(List<SchemaProfile> schemaProfiles) {
		this.schemaProfiles = schemaProfiles;
	}

	private void initGUI() {

		try {

			FormLayout thisLayout = new FormLayout();
			this.setLayout(thisLayout);
			// Start size; the FormAttachment offsets below are what getTableMargins reads back
			// later.
			this.setSize(419, 245);
			this.addControlListener(new ControlAdapter() {
				public void controlResized(ControlEvent evt) {
					handleControlResized(evt);
				}
			});

			schemaLabel = new Label(this, SWT.NONE);
			FormData schemaLabelLData = new FormData();
			schemaLabelLData.width = 395;
			schemaLabelLData.height = 13;
			// FormAttachment(0, 1000, 12) means 0/1000 of the width plus 12 pixels from the left;
			// (1000, 1000, -37) means the bottom edge minus 37 pixels.
			schemaLabelLData.left = new FormAttachment(0, 1000, 12);
			schemaLabelLData.bottom = new FormAttachment(1000, 1000, -37);
			schemaLabelLData.right = new FormAttachment(1000, 1000, -12);
			schemaLabel.setLayoutData(schemaLabelLData);
			schemaLabel.setText(Messages
					.getString("AddSchemaProfilePanel.schemaLabelText"));

			schemaCombo = new Combo(this, SWT.READ_ONLY);
			FormData schemaComboLData = new FormData();
			schemaComboLData.width = 165;
			schemaComboLData.height = 19;
			schemaComboLData.left = new FormAttachment(0, 1000, 12);
			schemaComboLData.right = new FormAttachment(1000, 1000, -218);
			schemaComboLData.bottom = new FormAttachment(1000, 1000, -11);
			schemaCombo.setLayoutData(schemaComboLData);
			// Disabled until fillSchemaCombo has names to show.
			schemaCombo.setEnabled(false);

			FormData connectionProfileTableLData = new FormData();
			connectionProfileTableLData.width = 378;
			connectionProfileTableLData.height = 152;
			connectionProfileTableLData.left = new FormAttachment(0, 1000, 12);
			connectionProfileTableLData.top = new FormAttachment(0, 1000, 14);
			connectionProfileTableLData.right = new FormAttachment(1000, 1000,
					-12);
			// The 62-pixel bottom offset leaves room under the table for the schema label and
			// combo.
			connectionProfileTableLData.bottom = new FormAttachment(1000, 1000,
					-62);
			connectionProfileTable = new Table(this, SWT.BORDER
					| SWT.FULL_SELECTION);
			connectionProfileTable.setLayoutData(connectionProfileTableLData);
			connectionProfileTable.setLinesVisible(true);
			connectionProfileTable.setHeaderVisible(true);
			// Registered here, before the dialog adds its own listener, so schema loading happens
			// first.
			connectionProfileTable.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					connectionProfileTableWidgetSelected(evt);
				}
			});

			connectionProfileNameTableColumn = new TableColumn(
					connectionProfileTable, SWT.NULL);
			connectionProfileNameTableColumn.setText(Messages
					.getString("AddSchemaProfilePanel.connectionProfileNameTableColumnText"));
			connectionProfileNameTableColumn.setWidth(60);
			// Widening or narrowing this column makes handleResizedColumns shrink or grow the last
			// column so the column widths still add up to the table width.
			connectionProfileNameTableColumn.addControlListener(new ControlAdapter() {
				public void controlResized(ControlEvent evt) {
					handleResizedColumns(evt);
				}
			});

			connectionProfileHostNameTableColumn = new TableColumn(
					connectionProfileTable, SWT.NULL);
			connectionProfileHostNameTableColumn.setText(Messages
					.getString("AddSchemaProfilePanel.connectionProfileHostNameTableColumnText"));
			connectionProfileHostNameTableColumn.setWidth(60);
			connectionProfileHostNameTableColumn.addControlListener(new ControlAdapter() {
				public void controlResized(ControlEvent evt) {
					handleResizedColumns(evt);
				}
			});

			connectionProfileDescriptionTableColumn = new TableColumn(
					connectionProfileTable, SWT.NULL);
			connectionProfileDescriptionTableColumn.setText(Messages
					.getString("AddSchemaProfilePanel.connectionProfileDescriptionTableColumnText"));
			connectionProfileDescriptionTableColumn.setWidth(271);
			// The description column is last and gets its width from the resize handlers, so the
			// user cannot drag it.
			connectionProfileDescriptionTableColumn.setResizable(false);

			this.layout();
			// Runs after the widgets exist, because the viewer wraps the finished table.
			postInitGUI();

		} catch (Exception e) {

			// Any failure while building is only logged, which can leave the panel partly built.
			OptimUIPlugin.getDefault().log("com.ibm.nex.core.ui",
					e.getMessage(), e);

		}

	}

	private void postInitGUI() {

		connectionProfileTableViewer = new TableViewer(connectionProfileTable);

		SQLModelContentProvider contentProvider = new SQLModelContentProvider(
				connectionProfileTableViewer);
		// Categories are turned off so profiles appear as rows directly; the filter would drop
		// category nodes anyway.
		contentProvider.setShowCategories(false);

		connectionProfileTableViewer.setContentProvider(contentProvider);
		connectionProfileTableViewer
				.setLabelProvider(new ConnectionProfilePreferencesLabelProvider());
		connectionProfileTableViewer.addFilter(new ConnectionProfileFilter());

	}

	private void connectionProfileTableWidgetSelected(SelectionEvent evt) {

		int row = connectionProfileTable.getSelectionIndex();

		if (row == -1) {

			return;

		}

		// The row index maps to the viewer's element after filtering, which matches the table's
		// rows.
		connectionProfile = (IConnectionProfile) connectionProfileTableViewer
				.getElementAt(row);

		if (loadSchemas()) {

			fillSchemaCombo();

		} else {

			clearSchemaCombo();

		}

	}

	private boolean loadSchemas() {

		// An unconnected profile is connected first, with a busy cursor shown while
		// ConnectRunnable runs on the UI thread.
		if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {

			BusyIndicator.showWhile(this.getShell().getDisplay(),
					new ConnectRunnable(this.getShell(), connectionProfile));

		}

		// Reset so a failed load does not leave the schemas of a previously selected profile
		// behind.
		schemas = null;

		// Checked again because the connect attempt above can fail.
		if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {

			// No viewer is passed because only getSchemas is used, and it does not touch the
			// viewer.
			SQLModelContentProvider provider = new SQLModelContentProvider(null);
			schemas = provider.getSchemas(connectionProfile);

		}

		if (schemas != null) {

			return true;

		}

		return false;

	}

	private void clearSchemaCombo() {
		schemaCombo.removeAll();
		schemaCombo.setEnabled(false);
	}

	private void fillSchemaCombo() {

		List<String> schemaNames = new ArrayList<String>();

		for (int index = 0; index < schemas.size(); index++) {

			Schema schema = schemas.get(index);
			String schemaName = schema.getName();
			schemaNames.add(schemaName);

		}

		// setItems replaces any names left from an earlier profile.
		schemaCombo.setItems(schemaNames.toArray(new String[0]));
		schemaCombo.setEnabled(true);

	}

	/**
	 * Fits the table to the panel's client area minus the form margins, and moves the width change
	 * into the last column. When shrinking, the column narrows before the table does; when
	 * growing, the table widens first, so the columns never exceed the table. Example: client
	 * width 419 minus margins 24 gives 395; an old table width of 378 gives +17, so the last
	 * column grows by 17.
	 */
	private void handleControlResized(ControlEvent evt) {

		TableColumn[] columns = connectionProfileTable.getColumns();

		// Returns early if no columns exist yet, since resizeLastColumn needs a last column.
		if (columns.length == 0) {

			return;

		}

		// Repainting is paused so the two-step resize appears as one update.
		this.setRedraw(false);

		Point desiredTableSize = getDesiredTableSize();
		Point oldTableSize = connectionProfileTable.getSize();
		int sizeChange = desiredTableSize.x - oldTableSize.x;

		if (sizeChange < 0) {

			resizeLastColumn(sizeChange);
			connectionProfileTable.setSize(desiredTableSize.x,
					desiredTableSize.y);

		} else {

			connectionProfileTable.setSize(desiredTableSize.x,
					desiredTableSize.y);
			resizeLastColumn(sizeChange);

		}

		this.setRedraw(true);

	}

	private Point getDesiredTableSize() {

		Rectangle panelArea = this.getClientArea();
		Point tableMargins = getTableMargins();
		Point desiredTableSize = new Point(0, 0);
		desiredTableSize.x = panelArea.width - tableMargins.x;
		desiredTableSize.y = panelArea.height - tableMargins.y;

		return desiredTableSize;

	}

	private Point getTableMargins() {

		FormData formData = (FormData) connectionProfileTable.getLayoutData();
		Point margins = new Point(0, 0);
		// The right and bottom offsets are negative, so they are negated. With 12, -12, 14 and -62
		// this gives 24 wide and 76 high.
		margins.x = formData.left.offset + (-1 * formData.right.offset);
		margins.y = formData.top.offset + (-1 * formData.bottom.offset);

		return margins;

	}

	/**
	 * After a column is resized, the last column takes up the difference. Example: a client width
	 * of 374 with columns 80, 60 and 271 (sum 411) gives -37, so the last column becomes 234.
	 */
	private void handleResizedColumns(ControlEvent evt) {

		TableColumn[] columns = connectionProfileTable.getColumns();
		int totalColumnWidth = 0;

		for (TableColumn column : columns) {

			totalColumnWidth += column.getWidth();

		}

		Rectangle tableClientArea = connectionProfileTable.getClientArea();
		int changeToLastColumn = tableClientArea.width - totalColumnWidth;

		resizeLastColumn(changeToLastColumn);

	}

	private void resizeLastColumn(int sizeChange) {

		TableColumn lastColumn = getLastColumn();
		int newColumnSize = lastColumn.getWidth() + sizeChange;

		// Clamped at zero so a large shrink never sets a negative width.
		if (newColumnSize < 0) {

			newColumnSize = 0;

		}

		lastColumn.setWidth(newColumnSize);

	}

	private TableColumn getLastColumn() {

		TableColumn[] columns = connectionProfileTable.getColumns();

		// Expects at least one column; handleControlResized checks for that, and
		// handleResizedColumns only runs from a column's own event.
		return columns[columns.length - 1];

	}

	public Label getSchemaLabel() {
		return schemaLabel;
	}

}
