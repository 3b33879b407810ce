package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.entity.Datastore;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastorePageEntityNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * The property section used to show all of the data stores that are referencing
 * the selected file data store.
 * 
 * 
 */
public class FileDataStoreDataStoresPropertySection extends
		AbstractDesignDirecotryPropertySection {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * Shared by every instance of this section; doCreateControls installs fresh label providers
	 * into these same column objects each time.
	 */
	protected static TableColumnData[] columnDataArray = new TableColumnData[1];

	static {
		columnDataArray[0] = new TableColumnData(
				Messages.Property_DataStoreAliasesUsedColumn, 100);
	}

	protected List<DatastorePageEntityNode> input = new ArrayList<DatastorePageEntityNode>();
	protected TableViewer tableViewer;

	/**
	 * {@inheritDoc}
	 */	
	protected void doCreateControls(final Composite parent) {
		// No title is given, so only the single alias column describes the table.
		tableViewer = createTablePart(parent, null, columnDataArray);
		tableViewer.setContentProvider(new ArrayContentProvider());

		for (int i = 0; i < columnDataArray.length; i++) {
			columnDataArray[i].getTableViewerColumn().setLabelProvider(
					new TableColumnLabelProvider());
		}

		// The viewer keeps this same list as input, so refreshTableViewer refills it in place and
		// only needs a refresh.
		tableViewer.setInput(input);
		addTableViewer(tableViewer);
	}

	/**
	 * {@inheritDoc}
	 */	
	protected void refreshTableViewer(final TableViewer tableViewer) {
		// Cleared first so an SQL failure, which yields null below, leaves an empty table rather
		// than stale rows.
		input.clear();

		IPropertySource propertySource = getPropertySource();
		List<Datastore> datastores = getReferencedDataStoreAliases(propertySource);

		if (datastores != null) {
			for (Datastore datastore : datastores) {
				DatastorePageEntityNode datastoreNode = new DatastorePageEntityNode(
						datastore);
				input.add(datastoreNode);
			}
		}

		tableViewer.refresh();
	}

	/**
	 * Return a list of all data stores that reference the selected file data
	 * store.
	 * 
	 * @param propertySource
	 *            The property source of the selected file data store.
	 * @return A list of data stores.
	 */
	protected List<Datastore> getReferencedDataStoreAliases(
			final IPropertySource propertySource) {
		// Assumes this section is only shown for file data store nodes; any other source fails
		// with a ClassCastException.
		FileDataStoreNodePropertySource nodeSource = (FileDataStoreNodePropertySource) propertySource;

		try {
			return nodeSource.getReferencedDataStoreAliases();
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}

		// Null signals a logged SQL failure; the caller treats it as no referencing data stores.
		return null;
	}

}
