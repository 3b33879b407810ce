package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.TableColumnData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertyConstants;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The base of the sections of the properties view for the nodes of the design directory
 * explorer. A section shows the property source of the selected node, mostly in tables: on each
 * refresh, each table added with {@link #addTableViewer(TableViewer)} is refreshed by
 * {@link #refreshTableViewer(TableViewer)}, then {@link #postRefresh()} runs.
 */
public abstract class AbstractDesignDirecotryPropertySection extends AbstractPropertySection {

	private IPropertySource propertySource;

	/**
	 * Refreshed in the order they were added.
	 */
	private List<TableViewer> tableViewers = new ArrayList<TableViewer>();

	/**
	 * Creates the controls of the section in a composite with a form layout.
	 */
	protected abstract void doCreateControls(Composite parent);

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		// Subclasses lay their controls out in this flat form composite with FormData, as
		// createTablePart does.
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		doCreateControls(composite);
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		// Cleared first, so a selection with no property source leaves null, not the previous one.
		propertySource = null;
		if (selection instanceof IStructuredSelection) {
			// Only the first element of a multiple selection is shown.
			Object element = ((IStructuredSelection) selection).getFirstElement();
			if (element instanceof IPropertySource) {
				propertySource = (IPropertySource) element;
			} else if (element instanceof IAdaptable) {
				// An adaptable element is asked itself; the adapter manager only serves other
				// objects, and either may give null.
				propertySource = ((IAdaptable) element).getAdapter(IPropertySource.class);
			} else if (element != null) {
				propertySource = Platform.getAdapterManager().getAdapter(element, IPropertySource.class);
			}
		}
	}

	/**
	 * The property source of the selected node, <code>null</code> if it has none.
	 */
	protected IPropertySource getPropertySource() {
		return propertySource;
	}

	@Override
	public void refresh() {
		for (TableViewer tableViewer : tableViewers) {
			refreshTableViewer(tableViewer);
		}
		// Runs after the tables are refreshed, even when there are none.
		postRefresh();
	}

	/**
	 * Fills a table of the section from the property source; nothing unless overridden.
	 */
	protected void refreshTableViewer(TableViewer tableViewer) {
	}

	/**
	 * Runs at the end of each refresh; nothing unless overridden.
	 */
	protected void postRefresh() {
	}

	/**
	 * Adds a table to those refreshed with the section.
	 */
	protected void addTableViewer(TableViewer tableViewer) {
		tableViewers.add(tableViewer);
	}

	/**
	 * Creates a table with the given columns, under a title if one is given, that fills the
	 * section.
	 */
	protected TableViewer createTablePart(Composite parent, String title, TableColumnData[] columns) {
		TabbedPropertySheetWidgetFactory factory = getWidgetFactory();
		Composite composite = factory.createComposite(parent);
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(100, 0);
		// Spans the section's width, starting VSPACE below its top and reaching its bottom.
		formData.top = new FormAttachment(0, ITabbedPropertyConstants.VSPACE);
		formData.bottom = new FormAttachment(100, 0);
		composite.setLayoutData(formData);
		composite.setLayout(new GridLayout(1, false));
		if (title != null) {
			Label label = factory.createLabel(composite, title);
			label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		}
		// The table is not added for refreshing; pass it to addTableViewer so refresh fills it.
		return BasePanel.createTableViewer(factory, composite, columns, true);
	}
}
