package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.TableColumnLabelProvider;
import com.ibm.nex.core.ui.tree.TableNode;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The base of the selection pages built on GenericButtonFilterTablePanel: radio buttons on top, a
 * filtered table of named nodes below. Subclasses build the table's nodes, keep the selection in
 * the property context and react to the top buttons.
 */
public abstract class GenericButtonFilterTablePage extends AbstractPropertyContextWizardPage implements
		SelectionListener, ModifyListener, ISelectionChangedListener, IPropertyChangeListener {

	/**
	 * The panel that createPanel builds; createControl keeps it.
	 */
	protected GenericButtonFilterTablePanel panel;

	/**
	 * The top buttons, created by the panel in this order.
	 */
	protected List<ButtonParams> topButtonsParamList;

	/**
	 * Filters the table by node name.
	 */
	private GenericLabelFilter nameFilter = new GenericLabelFilter(new LabelProvider() {
		public String getText(Object element) {
			// Nodes that are not TableNodes have no name, so while a filter is set they are
			// hidden.
			return element instanceof TableNode ? ((TableNode<?>) element).getName() : null;
		}
	}, 0);

	public GenericButtonFilterTablePage(String pageName, List<ButtonParams> topButtonsParamList) {
		super(pageName);
		this.topButtonsParamList = topButtonsParamList;
	}

	public GenericButtonFilterTablePage(String pageName, String title, String message,
			List<ButtonParams> topButtonsParamList) {
		super(pageName, title, (ImageDescriptor) null);
		setMessage(message);
		this.topButtonsParamList = topButtonsParamList;
	}

	/**
	 * The nodes the table lists.
	 */
	protected abstract List<TableNode> buildInput();

	/**
	 * Called when the table selection changes.
	 */
	protected abstract void handleSelectionChanged(IStructuredSelection selection);

	/**
	 * Called when a top button switches between creating a new object and choosing one.
	 */
	protected abstract void handleCreateNewButtonSelected(boolean createNew);

	/**
	 * Keeps the selected node in the property context.
	 */
	public abstract void saveSelection(Object selectedNode);

	/**
	 * Called when the name of a new object is edited; pages with a name field override it.
	 */
	public void handleNameModify() {
	}

	/**
	 * Builds the panel; subclasses build their own kinds of panel.
	 */
	protected GenericButtonFilterTablePanel createPanel(Composite parent) {
		panel = new GenericButtonFilterTablePanel(null, parent, null, topButtonsParamList, false, 0, true);
		setControl(panel);
		return panel;
	}

	public void createControl(Composite parent) {
		// The panel that createPanel returns is kept, including one built by a subclass override.
		panel = createPanel(parent);
		for (Button button : panel.getTopButtons()) {
			button.addSelectionListener(this);
		}
		if (panel.getFilterText() != null) {
			panel.getFilterText().addModifyListener(this);
		}
		if (panel.getClearButton() != null) {
			panel.getClearButton().addSelectionListener(this);
		}
		// The rows are the table nodes of buildInput; each column shows a node's text for it.
		panel.getTableViewer().setContentProvider(new ArrayContentProvider());
		for (TableViewerColumn column : panel.getColumns()) {
			column.setLabelProvider(new TableColumnLabelProvider());
		}
		panel.getTableViewer().addSelectionChangedListener(this);
		// Without a property context the page gets no property change events.
		if (getContext() != null) {
			getContext().addPropertyChangeListener(this);
		}
		setTableViewerInput();
	}

	/**
	 * Gives the table the nodes of buildInput and shows their count.
	 */
	public void setTableViewerInput() {
		if (panel == null || panel.getTableViewer() == null) {
			return;
		}
		// buildInput runs on every call, so the table shows the current nodes and not those of the
		// first showing.
		panel.getTableViewer().setInput(buildInput());
		panel.updateTotal();
	}

	protected void onVisible() {
		// Each time the page is shown, the nodes are rebuilt.
		setTableViewerInput();
	}

	public GenericButtonFilterTablePanel getPanel() {
		return panel;
	}

	public void selectionChanged(SelectionChangedEvent event) {
		// The table viewer gives structured selections, so the cast holds.
		handleSelectionChanged((IStructuredSelection) event.getSelection());
	}

	/**
	 * Filters the table by the text of the filter field: a node stays when its name starts with
	 * the text (case ignored, * and ? as wildcards).
	 */
	public void modifyText(ModifyEvent e) {
		// Modify events from other sources, such as a subclass's name field, are ignored here.
		if (panel != null && e.getSource() == panel.getFilterText()) {
			// The filters are replaced and the table refreshed only when the filter text actually
			// changed.
			if (nameFilter.setNameFilter(panel.getFilterText().getText())) {
				panel.getTableViewer().setFilters(new ViewerFilter[] { nameFilter });
				panel.refreshViewer();
			}
			if (panel.getClearButton() != null) {
				// The clear button is active only while there is text to clear.
				panel.getClearButton().setEnabled(!panel.getFilterText().getText().isEmpty());
			}
		}
	}

	/**
	 * Empties the filter field, which shows every node again.
	 */
	protected void resetFilter() {
		if (panel != null && panel.getFilterText() != null) {
			// Setting the text fires a modify event, and modifyText then switches the filter off.
			panel.getFilterText().setText(""); //$NON-NLS-1$
		}
	}

	/**
	 * Enables or disables the table together with its filter field and clear button.
	 */
	protected void enableTableViewerAndFilter(boolean enabled) {
		if (panel == null) {
			return;
		}
		panel.getTableViewer().getControl().setEnabled(enabled);
		if (panel.getFilterText() != null) {
			panel.getFilterText().setEnabled(enabled);
		}
		if (panel.getClearButton() != null) {
			// This keeps the rule of modifyText: the clear button is enabled only when the filter
			// field has text, and never while the table is disabled.
			panel.getClearButton().setEnabled(enabled && panel.getFilterText() != null
					&& !panel.getFilterText().getText().isEmpty());
		}
	}

	/**
	 * Enables or disables the panel's check box, when it has one.
	 */
	protected void enableCheckBoxButton(boolean enabled) {
		if (panel != null && panel.getCheckBoxButton() != null) {
			panel.getCheckBoxButton().setEnabled(enabled);
		}
	}
}
