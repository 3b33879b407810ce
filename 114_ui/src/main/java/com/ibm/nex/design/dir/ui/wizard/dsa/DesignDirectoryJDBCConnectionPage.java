/*
 * Presents a JDBC connection for the design directory as read-only host, port, server and database
 * labels, plus a table of the driver JARs that the selected template requires, and lets the user
 * point each JAR at a file on disk. When the page is shown, onVisible reads the "selectedTemplate"
 * and connection-information properties from the wizard context and copies the connection's fields
 * into context string properties and labels. It then calls populateJarFilesTable, which merges the
 * template's JAR names with stored preference locations and earlier choices, and validateJarFiles,
 * which checks each file and saves good locations as preferences.
 * updateSelectionConnectionInformationFromContext later builds a ConnectionInformation back out of
 * the context. The inherited fields initialized, selectedTemplate and
 * selectedConnectionInformation are shared state, and a template change or propertyChange clears
 * them so that the next visit reloads everything.
 */
package com.ibm.nex.design.dir.ui.wizard.dsa;

import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.UIUtilities;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.datastore.ui.properties.JarFileEntry;
import com.ibm.nex.datastore.ui.properties.JarFileListProperty;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.JDBCConnectionPanel;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.JarFilesTableViewerLabelProvider;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.ConnectionInformationProperty;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableItem;
import org.osgi.service.prefs.Preferences;

/**
 * Shows connection details as labels rather than entry fields, takes the driver JAR list from the
 * chosen template, and routes every button, selection and context-property event to this one
 * object.
 */
public class DesignDirectoryJDBCConnectionPage extends JDBCConnectionPage {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2010";
	/**
	 * These four value labels are fetched from the panel in createControl and stay null until
	 * then, so onVisible and updateControls need createControl to have run first.
	 */
	private Label hostValueLabel;
	private Label portValueLabel;
	private Label serverValueLabel;
	private Label databaseValueLabel;

	/**
	 * Create a new instance of this class.
	 */
	public DesignDirectoryJDBCConnectionPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Create a new instance of this class.
	 */
	public DesignDirectoryJDBCConnectionPage(String pageName) {
		super(pageName);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets
	 * .Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		// The inherited panel, button and viewer fields are assigned here, and every other method
		// of the page dereferences them.
		panel = new JDBCConnectionPanel(parent, SWT.NONE, true);
		setControl(panel);
		hostValueLabel = panel.getHostValueLabel();

		portValueLabel = panel.getPortNumberValueLabel();
		serverValueLabel = panel.getServerValueLabel();
		databaseValueLabel = panel.getDatabaseNameValueLabel();
		testConnectionButton = panel.getTestConnectionButton();
		editButton = panel.getEditButton();
		addButton = panel.getAddButton();
		jarListViewer = panel.getJarFilesTableViewer();
		// The page itself is the single listener for these buttons, and widgetSelected tells them
		// apart by comparing e.widget.
		panel.getEditOptioanlPropButton().addSelectionListener(this);
		testConnectionButton.addSelectionListener(this);
		// With ArrayContentProvider the viewer can take the jarFiles list directly as its input in
		// populateJarFilesTable.
		jarListViewer.setContentProvider(new ArrayContentProvider());
		jarListViewer.addSelectionChangedListener(this);
		// The upload button starts disabled and is enabled later only when the selected or first
		// JAR entry has no validation result.
		panel.switchUploadButton(false);
		addButton.addSelectionListener(this);
		editButton.addSelectionListener(this);

		// Registering with the context lets propertyChange reset the page when different
		// connection information is put into the context.
		if (getContext() != null) {
			getContext().addPropertyChangeListener(this);
		}

		setPageComplete(false);
		jarListViewer
				.setLabelProvider(new JarFilesTableViewerLabelProvider(jarListViewer) {
					// Column 0 shows the JAR's label and column 1 its location; any other column,
					// or an element that is not a JarFileEntry, yields null.
					@Override
					public String getColumnText(Object element, int columnIndex) {
						if (element instanceof JarFileEntry) {
							switch (columnIndex) {
							case 0:
								return ((JarFileEntry) element).getLabel();
							case 1:
								return ((JarFileEntry) element).getLocation();
							}
						}
						return null;
					}
				});
		panel.switchUploadButton(false);
		setPageComplete(false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt
	 * .events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		// After the file dialog, the table is refreshed so that a new location shows, the JARs are
		// flagged for revalidation, and the page is revalidated; every other widget is handled by
		// the superclass.
		if (e.widget == editButton) {
			handleButtonSelection();
			jarListViewer.refresh();
			jarFileRevalidationRequired = true;
			validatePage();
		} else {
			super.widgetSelected(e);
		}
	}

	/**
	 * Initialize the page based on information from the wizard context.
	 */
	@Override
	protected void onVisible() {

		// The template is read on each visit, and if it is a different instance (compared by
		// reference), the cached connection and the initialized flag are cleared so the block
		// below runs again.
		ConnectionInformationProperty templateProperty = getContext()
				.getProperty("selectedTemplate",
						ConnectionInformationProperty.class);

		if (templateProperty != null) {
			ConnectionInformation newTemplate = templateProperty
					.getValue();

			// a new driver template is being used so reset
			if (selectedTemplate != newTemplate) {
				selectedTemplate = newTemplate;
				selectedConnectionInformation = null;
				initialized = false;
			}
		}

		// The values are loaded only once per template or connection, so that returning to the
		// page does not overwrite what is already in the context.
		if (!initialized) {

			// When no connection is cached, the JDBC fields of the context's connection are copied
			// into the "hostName", "portNumber", "server" and "database" string properties, making
			// the context the one source for the labels below; null fields are skipped, which
			// keeps any existing values.
			if ((getContext() != null)
					&& (selectedConnectionInformation == null)) {
				ConnectionInformationProperty selectionInfoProperty = getContext()
						.getProperty(
								ConnectionInformationProperty.CONNECTIONINFORMATION,
								ConnectionInformationProperty.class);
				if (selectionInfoProperty != null) {
					selectedConnectionInformation = selectionInfoProperty
							.getValue();
					if (selectedConnectionInformation != null) {

						String hostName = selectedConnectionInformation
								.getJdbcConnectionInformation()
								.getConnectionProfileHost();
						if (hostName != null) {
							getContext().addStringProperty(
									"hostName", hostName);
						}

						String portNumber = selectedConnectionInformation
								.getJdbcConnectionInformation()
								.getPortNumber();
						if (portNumber != null) {
							getContext().addStringProperty(
									"portNumber", portNumber);
						}

						String serverName = selectedConnectionInformation
								.getJdbcConnectionInformation()
								.getDatabaseServer();
						if (serverName != null) {
							getContext().addStringProperty(
									"server", serverName);
						}

						String databaseName = selectedConnectionInformation
								.getJdbcConnectionInformation()
								.getDatabaseName();
						if (databaseName != null) {
							getContext().addStringProperty(
									"database", databaseName);
						}
					}
				}
			}

			// A key that is missing from the context leaves the matching label's current text
			// unchanged.
			String hostName = getContext()
					.getStringProperty("hostName");
			if (hostName != null) {
				hostValueLabel.setText(hostName);
			}

			String portNumber = getContext()
					.getStringProperty("portNumber");
			if (portNumber != null) {
				portValueLabel.setText(portNumber);
			} else { // if portNumber is not available from the context
						// get it from the template
				if (selectedTemplate != null) {
					String portNumberString = selectedTemplate
							.getJdbcConnectionInformation().getPortNumber();
					if (portNumberString != null) {
						portValueLabel.setText(portNumberString);
					}
				}

			}

			String serverName = getContext()
					.getStringProperty("server");
			if (serverName != null) {
				serverValueLabel.setText(serverName);
			}

			String databaseName = getContext()
					.getStringProperty("database");
			if (databaseName != null) {
				databaseValueLabel.setText(databaseName);
			}

			// populateJarFilesTable rebuilds jarFiles and sets the upload and edit buttons before
			// validatePage runs.
			updateControls();

			populateJarFilesTable();

			validatePage();

		}

		// This is set even when the block was skipped, and only a template change or
		// propertyChange clears it again.
		initialized = true;
	}

	/**
	 * Update the visibility of controls based on the selected connection type.
	 */
	@Override
	protected void updateControls() {

		// Each caption and value label is shown or hidden together by the same inherited
		// predicate, and the database caption text depends on the vendor.
		setControlVisible(panel.getHostLabel(), isHostControlsVisible());
		setControlVisible(hostValueLabel, isHostControlsVisible());
		setControlVisible(panel.getPortNumberLabel(),
				isPortNumberControlsVisible());
		setControlVisible(portValueLabel, isPortNumberControlsVisible());
		setControlVisible(panel.getServerLabel(), isServerControlsVisible());
		setControlVisible(serverValueLabel, isServerControlsVisible());
		panel.getDatabaseNameLabel()
				.setText(getVendorSpecificDatabaseLabel());
		setControlVisible(panel.getDatabaseNameLabel(),
				isDatabaseControlsVisible());
		setControlVisible(databaseValueLabel, isDatabaseControlsVisible());

		setControlVisible(panel.getEditOptioanlPropButton(),
				isEditAdditonalPropertiesVisible());

	}

	/**
	 * Update the information in the connection information using the view page
	 * context.
	 * 
	 * @return the connection information
	 */
	@Override
	public ConnectionInformation updateSelectionConnectionInformationFromContext() {

		// Without a context this returns null; otherwise it always builds, stores and returns a
		// ConnectionInformation.
		if (getContext() != null) {

			ConnectionInformationProperty selectionInfoProperty = getContext()
					.getProperty(
							ConnectionInformationProperty.CONNECTIONINFORMATION,
							ConnectionInformationProperty.class);

			// These locals shadow the page fields of the same names, so this method leaves the
			// page's cached template and connection untouched.
			ConnectionInformation selectedConnectionInformation = null;
			if (selectionInfoProperty != null) {
				selectedConnectionInformation = selectionInfoProperty
						.getValue();
			}

			ConnectionInformation selectedTemplate = null;
			ConnectionInformationProperty templateProperty = getContext()
					.getProperty("selectedTemplate",
							ConnectionInformationProperty.class);

			if (templateProperty != null) {
				selectedTemplate = templateProperty
						.getValue();
			}

			// A fresh object is used when the context has no connection yet, so every setter below
			// has a target.
			if (selectedConnectionInformation == null) {
				selectedConnectionInformation = new ConnectionInformation();
			}

			// update them in the Jdbc connection info
			String hostName = getContext()
					.getStringProperty("hostName");
			if (hostName != null) {
				selectedConnectionInformation.getJdbcConnectionInformation()
						.addConnectionProfileHost(hostName);
			}

			String portNumber = getContext()
					.getStringProperty("portNumber");
			if (portNumber != null) {
				selectedConnectionInformation.getJdbcConnectionInformation()
						.addPortNumber(portNumber);
			}

			String serverName = getContext()
					.getStringProperty("server");
			if (serverName != null) {
				selectedConnectionInformation.getJdbcConnectionInformation()
						.addDatabaseServer(serverName);
			}

			if (selectedTemplate != null) {
				selectedConnectionInformation.setVendor(selectedTemplate
						.getVendor());
				selectedConnectionInformation.getJdbcConnectionInformation()
						.setUrl(
								selectedTemplate.getJdbcConnectionInformation()
										.getUrl(false));
			}

			// The datastore name falls back to the host name when "optimDataSourceName" is absent,
			// and is null if both are absent.
			String dsaName = getContext()
					.getStringProperty("optimDataSourceName");
			if (dsaName != null) {
				selectedConnectionInformation.setDatastoreName(dsaName);
			} else {
				selectedConnectionInformation.setDatastoreName(hostName);
			}

			String description = getContext()
					.getStringProperty("description");
			if (description != null) {
				selectedConnectionInformation.setDescription(description);
			}

			String selectedVersion = getContextVersion();
			if (selectedVersion != null) {
				selectedConnectionInformation.setVersion(selectedVersion);
			}

			String connectionString = getContext()
					.getStringProperty("connectionString");
			if (connectionString != null) {
				selectedConnectionInformation.getNativeConnectionInformation()
						.setConnectString(connectionString);
			}

			String databaseName = getContext()
					.getStringProperty("database");
			if (databaseName != null) {
				selectedConnectionInformation.getJdbcConnectionInformation()
						.addDatabaseName(databaseName);
			}

			String userId = getContext()
					.getStringProperty("userName");
			if (userId != null) {
				selectedConnectionInformation.setUserName(userId);
			}

			String defaultSchema = getContext()
					.getStringProperty("SCHEMA");
			if (defaultSchema != null) {
				selectedConnectionInformation.getJdbcConnectionInformation()
						.addDefaultSchema(defaultSchema);
			}

			String password = getContext()
					.getStringProperty("password");
			if (password != null) {
				selectedConnectionInformation.setPassword(password);
			}

			JarFileListProperty jarFileListProperty = (JarFileListProperty) getContext()
					.getProperty("jarFiles");

			if (jarFileListProperty != null) {

				List<JarFileEntry> jarFiles = jarFileListProperty
						.getValue();
				if (jarFiles != null) {

					// Locations are joined with ";" in list order, so entries at /a/x.jar and
					// /b/y.jar give "/a/x.jar;/b/y.jar", the same separator that
					// populateJarFilesTable splits on; an empty list adds "".
					StringBuffer jarPath = new StringBuffer();

					for (JarFileEntry jarFile : jarFiles) {
						String location = jarFile.getLocation();
						if (jarPath.length() == 0) {
							jarPath.append(location);
						} else {
							jarPath.append(";");
							jarPath.append(location);
						}
					}

					String jarList = jarPath.toString();
					selectedConnectionInformation.getJdbcConnectionInformation()
							.addJarList(jarList);

				}
			}

			// The result replaces the connection-information property, so later readers of the
			// context get the updated object.
			getContext()
					.addProperty(new ConnectionInformationProperty(
							ConnectionInformationProperty.CONNECTIONINFORMATION,
							selectedConnectionInformation));

			return selectedConnectionInformation;

		}
		return null;

	}

	/**
	 * Update the connection information based on a template.
	 * 
	 * @param connectionInformation
	 *            the connection information to update
	 * @throws MissingDriverJarException
	 *             if a driver JAR is missing
	 * @throws UnsupportedVendorVersionException
	 *             if a vendor version is not supported
	 * @throws SQLException
	 *             if a template could not be updated
	 * @throws IOException
	 *             if an I/O exception occurs
	 */
	@Override
	protected void updateConnectionBasedOnTemplate(
			ConnectionInformation connectionInformation)
			throws MissingDriverJarException,
			UnsupportedVendorVersionException, SQLException, IOException {

		// Work is handed to the plug-in's DatabaseConnectionManager, and a missing manager is
		// reported as an unchecked IllegalStateException rather than one of the declared
		// exceptions.
		DatabaseConnectionManager connectionManager = DesignDirectoryUI
				.getDefault().getDatabaseConnectionManager();
		if (connectionManager != null) {
			connectionManager.updateBasedOnDefaultTemplate(connectionInformation);
			return;
		}

		throw new IllegalStateException(
				"Database connection manager is null");
	}

	/**
	 * Pre-populate the page.
	 */
	@Override
	protected void prePopulatePage() {


	}

	/**
	 * Populate the JAR files table.
	 */
	@Override
	protected void populateJarFilesTable() {

		// Without a context nothing is rebuilt, but validateJarFiles still runs on the current
		// jarFiles.
		if (getContext() != null) {
			if (getContext()
					.containsProperty("jarFiles")) {
				// The context's list replaces the field, and a null list becomes an empty one.
				jarFiles = getContext()
						.getListProperty("jarFiles");
				if (jarFiles == null) {
					jarFiles = new ArrayList<JarFileEntry>();
				}
			}

			// Earlier entries are kept before jarFiles is cleared, so that a location chosen
			// before can be reused when the preferences hold none for that JAR name.
			List<JarFileEntry> existingJarFileEntries = new ArrayList<JarFileEntry>();

			if (!jarFiles.isEmpty()) {
				existingJarFileEntries.addAll(jarFiles);
				jarFiles.clear();
			}

			ConnectionInformationProperty templateProperty = getContext()
					.getProperty("selectedTemplate",
							ConnectionInformationProperty.class);
			if (templateProperty != null) {
				selectedTemplate = templateProperty
						.getValue();
			}

			// For each ";"-separated name in the template's JAR list, the location comes from the
			// "com.ibm.nex.design.dir" instance preferences keyed by that name; if that is empty,
			// the last earlier entry with the same label supplies it. For example, template
			// "a.jar;b.jar" with a preference for a.jar and an earlier entry b.jar at /lib/b.jar
			// gives both entries locations.
			if (selectedTemplate != null) {
				String requriedjars = selectedTemplate
						.getJdbcConnectionInformation().getJarList();

				String[] jars = requriedjars.split(";");
				if ((jars != null) && (jars.length > 0)) {
					for (String jar : jars) {
						JarFileEntry jarEntry = new JarFileEntry(jar);
						Preferences node = new InstanceScope()
								.getNode("com.ibm.nex.design.dir");
						String location = node.get(jar, "");
						if ((location == null) || (location.isEmpty())) {

							for (JarFileEntry existingJarEntry : existingJarFileEntries) {
								if (existingJarEntry.getLabel() != null) {
									if (existingJarEntry.getLabel().equals(jar)) {

										jarEntry.setLocation(existingJarEntry
												.getLocation());

									}
								}
							}
						} else {
							jarEntry.setLocation(location);
						}
						jarFiles.add(jarEntry);
					}
				}
			}

			// jars may have been selected previously for this connection
			// add any new location information to the jar entries
			if (selectedConnectionInformation != null) {

				// The connection's saved JAR list holds full paths; an entry whose label is a
				// suffix of such a path takes that path, so "/lib/x.jar" sets the location of
				// entry "x.jar", while a path equal to the label is skipped.
				String selectedJarList = selectedConnectionInformation
						.getJdbcConnectionInformation().getJarList();

				String[] jars = selectedJarList.split(";");
				if ((jars != null) && (jars.length > 0)) {
					for (String jar : jars) {

						for (JarFileEntry jarFile : jarFiles) {
							if (jarFile.getLabel().equals(jar)) {
								continue;
							}
							if (jar.endsWith(jarFile.getLabel())) {

								File file = new File(jar);
								if (file.exists()) {
									jarFile.setLocation(jar);
								} else {
									jarFile.setLocation(jar);
								}
							}
						}
					}
				}
			}

			// The list is stored in the context only when it has entries, so an empty result
			// leaves any earlier property in place.
			if (!jarFiles.isEmpty()) {
				getContext()
						.addProperty((Property) new JarFileListProperty(
								"jarFiles", jarFiles));
			}

			jarListViewer.setInput(jarFiles);

			// The first row is selected and add and edit are enabled only when the table has rows.
			if (jarListViewer.getTable().getItemCount() > 0) {
				jarListViewer.getTable().select(0);
				addButton.setEnabled(true);
				editButton.setEnabled(true);
			} else {
				addButton.setEnabled(false);
				editButton.setEnabled(false);
			}
		}

		validateJarFiles();
	}

	/**
	 * Validate the JAR files.
	 * 
	 * @return an error message
	 */
	@Override
	protected String validateJarFiles() {

		// Entries with a null label are skipped; the first entry with no location or a nonexistent
		// file is marked missing and ends the loop, so later entries keep their previous result
		// and are not saved.
		String errorMessage = null;

		for (JarFileEntry jarFileEntry : jarFiles) {
			if (jarFileEntry.getLabel() == null) {
				continue;
			}
			String jarLocation = jarFileEntry.getLocation();
			if ((jarLocation == null) || (jarLocation.isEmpty())) {
				jarFileEntry
						.setValidationResult(Messages.JDBCConnectionPage_MissingJar);
				errorMessage = Messages.JDBCConnectionPage_MissingJar;
				break;
			} else {
				File jarFile = new File(jarFileEntry.getLocation());
				if (!jarFile.exists()) {
					jarFileEntry
							.setValidationResult(Messages.JDBCConnectionPage_MissingJar);
					errorMessage = Messages.JDBCConnectionPage_MissingJar;
					break;
				} else {
					// A valid location is saved as a preference under the JAR's label, which is
					// where populateJarFilesTable looks first on later visits.
					jarFileEntry.setValidationResult(null);
					UIUtilities
							.setPreferenceValue(
									"com.ibm.nex.design.dir",
									jarFileEntry.getLabel(),
									jarFileEntry.getLocation());
				}
			}
		}

		// The upload button follows the first row, which is selected here, and is enabled only if
		// that row's entry passed validation.
		if (panel.getJarFilesTableViewer().getTable().getItemCount() > 0) {
			panel.getJarFilesTableViewer().getTable().select(0);
			TableItem item = panel.getJarFilesTableViewer().getTable()
					.getItem(0);
			if (item.getData() instanceof JarFileEntry) {
				if (((JarFileEntry) item.getData()).getValidationResult() == null) {
					panel.switchUploadButton(true);
				} else {
					panel.switchUploadButton(false);
				}
			} else {
				panel.switchUploadButton(false);
			}
		} else {
			panel.switchUploadButton(false);

		}

		// The context is updated again so that it holds the list with its new validation results.
		if ((jarFiles != null) && (jarFiles.size() > 0)) {
			getContext()
					.addProperty((Property) new JarFileListProperty(
							"jarFiles", jarFiles));
		}

		// This returns null when every checked entry has a location that exists, otherwise the
		// missing-JAR message.
		return errorMessage;
	}

	/**
	 * Process a selection change event.
	 * 
	 * @param event
	 *            the event
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// Only the first selected element counts; an empty selection or a non-JarFileEntry element
		// leaves the upload button as it was.
		ISelection selection = event.getSelection();
		if (selection instanceof IStructuredSelection) {
			Object[] objects = ((IStructuredSelection) selection).toArray();
			if (objects.length > 0) {
				if (objects[0] instanceof JarFileEntry) {
					if (((JarFileEntry) objects[0]).getValidationResult() == null) {
						panel.switchUploadButton(true);
					} else {
						panel.switchUploadButton(false);
					}
				}
			}
		}
	}

	/**
	 * Handle a button selection.
	 */
	@Override
	protected void handleButtonSelection() {
		// The list comes from the context rather than the field, and the table's selection index
		// is used as the list index, which relies on the row order matching the list order.
		List<JarFileEntry> jarFiles = getContext()
				.getListProperty("jarFiles");
		if (jarFiles != null) {
			int index = jarListViewer.getTable().getSelectionIndex();
			if ((index >= 0) && (index < jarFiles.size())) {
				JarFileEntry entry = jarFiles.get(index);
				String jarFileName = entry.getLabel();
				if ((jarFileName != null) && (!jarFileName.isEmpty())) {
					FileDialog dlg = new FileDialog(getShell());
					dlg.setFileName(jarFileName);
					// The dialog filter is built from the label's suffix, so "driver.jar" gives
					// "*.jar"; a name without a dot gives lastIndexOf -1 and no filter.
					int suffixIndex = jarFileName.lastIndexOf('.');
					if ((suffixIndex >= 0) && (suffixIndex < jarFileName.length())) {
						dlg.setFilterExtensions(new String[] { "*"
								+ jarFileName.substring(suffixIndex) });
					}
					String fullPath = dlg.open();
					if (fullPath != null) {
						// The file-name part after the last separator is taken, so
						// "/opt/lib/driver.jar" gives "driver.jar"; a path with no separator, or
						// one ending in one, is compared whole.
						suffixIndex = fullPath.lastIndexOf(File.separator);
						String fullPathName;
						if ((suffixIndex >= 0)  && (suffixIndex < (fullPath.length() - 1))) {
							fullPathName = fullPath.substring(suffixIndex + 1);
						} else {
							fullPathName = fullPath;
						}
						// Only a file with the same name, ignoring case, is accepted, and it must
						// exist before the location is set and the validation result is cleared;
						// otherwise an error dialog appears and the entry is unchanged.
						if (jarFileName.equalsIgnoreCase(fullPathName)) {
							File file = new File(fullPath);
							if (file.exists()) {
								entry.setLocation(fullPath);
								entry.setValidationResult(null);
							} else {
								MessageDialog
										.openError(
												getShell(),
												Messages.JDBCConnectionPage_MissingJarFileTitle,
												Messages.JDBCConnectionPage_MissingJarFileMessage);
							}
						} else {
							MessageDialog
									.openError(
											getShell(),
											Messages.JDBCConnectionPage_WrongJarFileTitle,
											Messages.JDBCConnectionPage_WrongJarFileMessage);
						}
					}
				}
			}
		}
	}

	@Override
	protected boolean validateConflict() {
		// This page always reports no conflict.
		return false;
	}

	/**
	 * Process a property change event.
	 * 
	 * @param event
	 *            the event
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Only connection-information events matter; a different object (compared by reference)
		// clears the cache and the initialized flag so that the next onVisible reloads from the
		// context, while the same object is ignored.
		if ((event.getProperty() != null)
				&& (event.getProperty()
						.equals(ConnectionInformationProperty.CONNECTIONINFORMATION))) {

			ConnectionInformation connectionInformation = (ConnectionInformation) event
					.getNewValue();
			if (connectionInformation != selectedConnectionInformation) {
				initialized = false;
				selectedConnectionInformation = null;
			}
		}
	}
}
