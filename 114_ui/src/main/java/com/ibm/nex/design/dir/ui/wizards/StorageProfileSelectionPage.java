package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.core.ui.tree.TableNode;
import com.ibm.nex.core.ui.wizard.ButtonParams;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePage;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePanel;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.pod.Object2;
import com.ibm.nex.design.dir.pod.Object3;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * Lists the storage profiles of the design directory, by name and description, for the user to
 * choose one. The name of the chosen profile is kept in the context as
 * {@link #STORAGE_PROFILE_NAME}.
 */
public class StorageProfileSelectionPage extends GenericButtonFilterTablePage {

	/**
	 * The context property holding the chosen storage profile name: the storage profile name
	 * property of an archive request's policy.
	 */
	public static final String STORAGE_PROFILE_NAME = "com.ibm.nex.core.models.policy.storageProfileNameProperty"; //$NON-NLS-1$

	private DesignDirectoryEntityService entityService;

	private List<TableNode> storageProfileList;

	public StorageProfileSelectionPage(String pageName) {
		// An empty parameter list, so the panel has no top buttons.
		super(pageName, new ArrayList<ButtonParams>());
	}

	public void setDesignDirecotryEntityService(DesignDirectoryEntityService entityService) {
		this.entityService = entityService;
	}

	@Override
	protected GenericButtonFilterTablePanel createPanel(Composite parent) {
		// The page stays incomplete until a profile is selected in handleSelectionChanged.
		panel = new StorageProfileSelectionPanel(null, parent, null, topButtonsParamList, false, SWT.NONE, true, false);
		setControl(panel);
		setPageComplete(false);
		return panel;
	}

	/**
	 * The storage profiles of the directory: Object3 rows in a SQL Server directory, Object2 rows
	 * in any other, as the directory explorer reads them. Read once per page.
	 */
	@Override
	protected List<TableNode> buildInput() {
		// Read once. Unlike ServiceSelectionPage, an empty or failed result is not queried again,
		// because the list is no longer null.
		if (storageProfileList == null) {
			storageProfileList = new ArrayList<TableNode>();
			if (entityService != null) {
				try {
					// The vendor stays empty without a directory connection, so the Object2 query
					// is used.
					String vendor = ""; //$NON-NLS-1$
					if (entityService.getDatabaseConnection() != null
							&& entityService.getDatabaseConnection().isDirectory()) {
						vendor = entityService.getDatabaseConnection().getConnectionInformation().getVendor();
					}
					// The constant comes first, so a null vendor simply selects the Object2 query.
					if (VendorProfile.SQL_SERVER.getVendorName().equals(vendor)) {
						for (Object3 object : entityService.queryEntities(Object3.class, "getObjectsByType3", //$NON-NLS-1$
								new Object[] { "Y" })) { //$NON-NLS-1$
							storageProfileList.add(new StorageProfileItem(object.getName(), object.getDescription()));
						}
					} else {
						for (Object2 object : entityService.queryEntities(Object2.class, "getObjectsByType2", //$NON-NLS-1$
								new Object[] { "Y" })) { //$NON-NLS-1$
							storageProfileList.add(new StorageProfileItem(object.getName(), object.getDescription()));
						}
					}
				} catch (SQLException e) {
					// The rows added before the failure are kept, and the list is not read again.
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
				}
			}
		}
		return storageProfileList;
	}

	@Override
	protected void handleSelectionChanged(IStructuredSelection selection) {
		Object selectedNode = selection.getFirstElement();
		if (selectedNode instanceof StorageProfileItem) {
			saveSelection(selectedNode);
		}
		setPageComplete(selectedNode != null);
	}

	@Override
	protected void handleCreateNewButtonSelected(boolean createNew) {
	}

	@Override
	public void saveSelection(Object selectedNode) {
		// Expects a StorageProfileItem; any other node fails the cast.
		getContext().addStringProperty(STORAGE_PROFILE_NAME, ((StorageProfileItem) selectedNode).getName());
	}

	public void widgetSelected(SelectionEvent e) {
		// Selection events can arrive before createPanel has set the panel.
		if (panel != null && e.getSource() == panel.getClearButton()) {
			resetFilter();
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	public void propertyChange(PropertyChangeEvent event) {
	}

	/**
	 * A storage profile as a row of the table: its name, then its description.
	 */
	static class StorageProfileItem extends AbstractTableNode<StorageProfileItem> {

		private String name;

		private String description;

		StorageProfileItem(String name, String description) {
			this.name = name;
			this.description = description;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void setName(String name) {
			this.name = name;
		}

		@Override
		public String getText(int columnIndex) {
			// Column 0 is the name, column 1 the description, and any other column is empty.
			return columnIndex == 0 ? name : columnIndex == 1 ? description : null;
		}
	}
}
