/*
 * Shows, in one four-column table, the services that a subclass reports as referring to the
 * selected node. doCreateControls builds the table once, binds it to one shared list and registers
 * it with the base section. On each refresh, refreshTableViewer empties that list, refills it from
 * getReferencedServices for the current property source, and redraws the viewer. The list object
 * itself is kept, so the viewer's input is set only once.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.core.ui.TableColumnData;
import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * A section that lists the services that refer to the selected node: their name, description,
 * the user who last changed them and when.
 */
public abstract class AbstractDesignDirectoryServicePropertySection extends AbstractDesignDirecotryPropertySection {

	/**
	 * Static, so these column data objects are shared by every instance of every subclass;
	 * doCreateControls reads their table viewer columns only after createTablePart has built the
	 * table from them.
	 */
	private static TableColumnData[] columnDataArray = new TableColumnData[4];

	static {
		// The four widths are equal, 25 each, and the column order matches the indexes that
		// ServiceEntry.getText switches on.
		columnDataArray[0] = new TableColumnData(Messages.CommonMessage_NameColumn, 25);
		columnDataArray[1] = new TableColumnData(Messages.CommonMessage_DescriptionColumn, 25);
		columnDataArray[2] = new TableColumnData(Messages.Property_modifiedBy, 25);
		columnDataArray[3] = new TableColumnData(Messages.Property_ModifiedDateColumn, 25);
	}

	/**
	 * The viewer's input; refreshTableViewer changes this same list in place, so replacing it
	 * would leave the viewer showing the old list.
	 */
	private List<ServiceEntry> input = new ArrayList<ServiceEntry>();

	/**
	 * The services that refer to the node of the property source; <code>null</code> if they
	 * cannot be read.
	 */
	protected abstract List<Service> getReferencedServices(IPropertySource propertySource);

	@Override
	protected void doCreateControls(Composite parent) {
		TableViewer tableViewer = createTablePart(parent, null, columnDataArray);
		tableViewer.setContentProvider(new ArrayContentProvider());
		for (TableColumnData columnData : columnDataArray) {
			columnData.getTableViewerColumn().setLabelProvider(new TableColumnLabelProvider());
		}
		tableViewer.setInput(input);
		addTableViewer(tableViewer);
	}

	@Override
	protected void refreshTableViewer(TableViewer tableViewer) {
		// Cleared first, so a node with no property source, or whose services come back null,
		// shows an empty table rather than the previous node's rows.
		input.clear();
		IPropertySource propertySource = getPropertySource();
		if (propertySource != null) {
			List<Service> services = getReferencedServices(propertySource);
			if (services != null) {
				for (Service service : services) {
					input.add(new ServiceEntry(service));
				}
			}
		}
		// The viewer already holds this list, so a refresh is enough to show the new rows.
		tableViewer.refresh();
	}

	/**
	 * One table row per service, giving the text of each of the four columns.
	 */
	private static class ServiceEntry extends AbstractTableNode<Service> {

		private Service service;

		ServiceEntry(Service service) {
			this.service = service;
		}

		@Override
		public String getName() {
			return service.getName();
		}

		@Override
		public String getText(int columnIndex) {
			switch (columnIndex) {
			case 0:
				return service.getName();
			case 1:
				return service.getDescription();
			case 2:
				return service.getUpdateUser();
			case 3:
				// A null update time gives an empty cell; otherwise the time is formatted with the
				// default locale's date and time style.
				return service.getUpdateTime() == null ? "" : DateFormat.getDateTimeInstance().format(service.getUpdateTime()); //$NON-NLS-1$
			default:
				return null;
			}
		}
	}
}
