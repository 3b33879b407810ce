/*
 * Lists the model files that the repository links to the data source chosen earlier in the wizard,
 * keeps only those in the project named by the context's "selected.optim.project" property, and
 * lets the user pick one. createControl wires the panel's table to a content provider, one label
 * provider per column, a name and schema filter, and listeners on the filter texts and clear
 * button, so it must run before the other handlers, which use panel and tableFilter. onVisible
 * reloads the shared inputs list when the data source binding changes. The chosen file goes into
 * the property context, and page completeness follows the table selection.
 */
package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.nex.core.ui.properties.BaseProperty;
import com.ibm.nex.core.properties.IResourceProperty;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.StringMatcherFilter;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.models.ui.ModelsUIPlugin;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.internal.misc.StringMatcher;

public class OptimModelSelectorPage extends AbstractPropertyContextWizardPage
		implements ModifyListener, SelectionListener,
		ISelectionChangedListener {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2010";
	private OptimModelSelectorPanel panel;
	/**
	 * Context key that onVisible reads the data source binding from; setting it to null stops any
	 * loading.
	 */
	private String selectedConnectionProperty = "selected.optim.source"; //$NON-NLS-1$
	/**
	 * Context key under which selectionChanged stores the chosen model file.
	 */
	private String selectedModelFileProperty = "selected.optim.file"; //$NON-NLS-1$

	/**
	 * Supplies the model paths and schema names for a data source, looked up by the binding's
	 * name.
	 */
	private final OptimDataSourceRepository repository = DatastoreUIActivator
			.getDefault().getDataSourceRepositoryService();

	/**
	 * The viewer's input; onVisible clears and refills this same list so a refresh shows the new
	 * rows, while setInputs swaps in another list.
	 */
	private List<OptimModelSelectorEntity> inputs = new ArrayList<OptimModelSelectorEntity>();

	/**
	 * Binding loaded last; onVisible compares it by reference, so showing the page again with the
	 * same binding keeps the rows and selection.
	 */
	private PolicyBinding selectedDataSource;
	private OptimModelSelectorTableFilter tableFilter;
	private Text modelNameFilter;
	private Text schemaNameFilter;

	public OptimModelSelectorPage(String pageName) {
		super(pageName);
		this.inputs = new ArrayList<OptimModelSelectorEntity>();
	}

	public OptimModelSelectorPage(String pageName, String title,
			String description) {
		super(pageName);
		this.setTitle(title);
		this.setDescription(description);
	}

	public void createControl(Composite parent) {
		panel = new OptimModelSelectorPanel(parent, SWT.NONE);
		panel.getItemViewer().setContentProvider(
				new ArrayContentProvider());
		// The viewer holds the list reference, so later changes to inputs need only a refresh.
		panel.getItemViewer().setInput(inputs);
		tableFilter = new OptimModelSelectorTableFilter();
		TableViewerColumn[] columns = panel.getColumns();
		// Each column gets its own label provider instance, because the provider remembers its
		// column in initialize.
		for (TableViewerColumn column : columns) {
			column
					.setLabelProvider(new OptimModelSelectorPageLabelProvider());
		}

		panel.getItemViewer().setFilters(new ViewerFilter[] { tableFilter });
		panel.getItemViewer().addSelectionChangedListener(this);
		this.modelNameFilter = panel.getModelNameFilter();
		this.schemaNameFilter = panel.getSchemaNameFilter();
		modelNameFilter.addModifyListener(this);
		schemaNameFilter.addModifyListener(this);
		// The panel also empties both filter texts on this button, which triggers modifyText;
		// widgetSelected here resets the filter and refreshes as well.
		panel.getClearButton().addSelectionListener(this);

		this.setControl(panel);
	}

	public String getSelectedConnectionProperty() {
		return selectedConnectionProperty;
	}

	protected void onVisible() {
		// Nothing loads without a key and a context, or when the stored value is not a datastore
		// policy binding.
		if (selectedConnectionProperty == null || this.getContext() == null) {
			return;
		}
		BaseProperty<PolicyBinding> datasourceConnectionProperty = (BaseProperty<PolicyBinding>) ((PropertyContext) this
				.getContext()).getProperty(selectedConnectionProperty);
		if (datasourceConnectionProperty == null
				|| !DatastorePolicyBindingFactory
						.isDataStorePolicy(datasourceConnectionProperty
								.getPropertyValue())) {
			return;
		}

		try {
			// A new binding object triggers a full reload, even if it has the same name as before.
			if (selectedDataSource != datasourceConnectionProperty
					.getPropertyValue()) {
				selectedDataSource = datasourceConnectionProperty
						.getPropertyValue();

				inputs.clear();

				// Each path is resolved to a workspace file; paths with no existing file are
				// skipped.
				List<String> modelList = repository
						.getModelReferences(selectedDataSource.getName());
				for (String modelPath : modelList) {
					IFile file = ModelUIHelper.getFileByPath(modelPath);
					if (file == null || !ModelUIHelper.fileExists(file)) {
						continue;
					}

					/*
					 * must match selected project
					 */
					String projectName = ((PropertyContext) this.getContext())
							.getStringProperty("selected.optim.project"); //$NON-NLS-1$

					if (projectName == null || file.getProject() == null) {
						continue;
					}
					// Example: with project "P", a file under project P is kept and one under
					// project Q is skipped.
					if (file.getProject().getName().equals(projectName)) {
						List<String> schemas = repository.getSchemaReferences(
								selectedDataSource.getName(), modelPath);
						inputs.add(new OptimModelSelectorEntity(file, schemas));
					}

				}

				// A refresh may drop the row that was selected, so completeness is recomputed
				// afterwards.
				panel.getItemViewer().refresh();
				setPageComplete(validatePage());
				return;
			}
		} catch (CoreException e) {
			ModelsUIPlugin.getDefault().log("com.ibm.nex.datatools.models.ui", //$NON-NLS-1$
					e.getMessage(), e);
		}
	}

	public void setSelectedConnectionProperty(String selectedConnectionProperty) {
		this.selectedConnectionProperty = selectedConnectionProperty;
	}

	public String getSelectedModelFileProperty() {
		return selectedModelFileProperty;
	}

	public void setSelectedModelFileProperty(String selectedModelFileProperty) {
		this.selectedModelFileProperty = selectedModelFileProperty;
	}

	public OptimModelSelectorPanel getPanel() {
		return panel;
	}

	/**
	 * Shows the file name in column 0 and the joined schema names in column 1, choosing by the
	 * Integer the panel stores as the column's data.
	 */
	private class OptimModelSelectorPageLabelProvider extends ColumnLabelProvider {
		public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2010";

		private TableViewerColumn viewerColumn;
		private TableViewer viewer;

		public Image getImage(Object element) {
			return null;
		}

		public String getText(Object element) {
			if (element instanceof OptimModelSelectorEntity) {
				OptimModelSelectorEntity optimModel = (OptimModelSelectorEntity) element;
				// The column data must be an Integer; the panel sets 0 and 1.
				int columnIndex = (Integer) viewerColumn.getColumn().getData();
				switch (columnIndex) {
				case 0:
					return optimModel.getLogicalModelFile().getName();
				case 1:
					return optimModel.getSchemaNamesString();
				default:
					return null;
				}
			}
			return null;
		}

		@Override
		protected void initialize(ColumnViewer viewer, ViewerColumn viewerColumn) {
			// The viewer calls this when the provider is set on a column; the column saved here
			// drives getText.
			super.initialize(viewer, viewerColumn);
			this.viewer = (TableViewer)viewer;
			this.viewerColumn = (TableViewerColumn)viewerColumn;
		}
	}

	/**
	 * Keeps separate name and schema patterns; both setters append "*", so typed text matches as a
	 * prefix, for example "cust" becomes "cust*" and matches "Customer.ldm" with case ignored.
	 */
	private class OptimModelSelectorTableFilter extends StringMatcherFilter {
		public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";

		/** the model name filter */
		private String nameFilter;

		/** compiled, reusable string matcher for nameFilter */
		private StringMatcher nameMatcher;

		/** the schemaFilter */
		private String schemaFilter;

		/** compiled, reusable string matcher for schemaFilter */
		private StringMatcher schemaMatcher;

		/** the default filter */
		public static final String DEFAULT_FILTER = "*"; //$NON-NLS-1$

		/**
		 * Returns true if and only if the element passes the filter criteria.
		 * This method applies the name and schema filter criteria and returns
		 * false if either of the tests fail.
		 * 
		 * @see ViewerFilter#select(Viewer, Object, Object)
		 */
		public boolean select(Viewer viewer, Object parentElement,
				Object element) {

			boolean result = true;

			// Rows that are not entities are always hidden.
			if (!(element instanceof OptimModelSelectorEntity)) {
				return false;
			}

			OptimModelSelectorEntity item = (OptimModelSelectorEntity) element;

			// apply name filter
			result = matchString(nameFilter, nameMatcher, item
					.getLogicalModelFile().getName());
			if (!result) {
				return false;
			}

			// apply schema filter
			result = matchString(schemaFilter, schemaMatcher, item
					.getSchemaNamesString());
			if (!result) {
				return false;
			}

			return result;
		}

		/**
		 * Resets the Filter to its initial state to NOT filter out any
		 * elements.<br>
		 * All filter attributes are set to their initial values.
		 */
		public void resetFilter() {
			// Return values are ignored here; the caller refreshes the viewer itself.
			setSchemaFilter(null);
			setNameFilter(null);
		}

		/**
		 * Checks the text against the filter; an unset or default filter
		 * accepts everything.
		 */
		private boolean matchString(final String filter,
				final StringMatcher matcher, final String text) {
			boolean result = true;

			// An unset filter or the bare "*" accepts every row.
			if (filter == null || filter.equals(DEFAULT_FILTER)) {
				return true;
			}

			if (matcher == null) {
				result = true;
			} else if (matcher.match(text)) {
				result = true;
			} else if (super.wordMatches(matcher, text)) {
				result = true;
			} else {
				result = false;
			}

			return result;
		}

		/**
		 * Returns the String used to filter the names displayed in the table.
		 * Only items whose name matches this filter are included in the table.
		 * 
		 * @return the pattern used to filter the table items
		 */
		public String getNameFilter() {
			return nameFilter;
		}

		/**
		 * Sets the String used to filter the names displayed in the table. Only
		 * items whose name matches this filter are included in the table.
		 * 
		 * @param filter
		 *            the pattern used to filter the table items
		 */
		public boolean setNameFilter(String filter) {
			// Empty text clears the pattern; a refresh is needed only if a pattern was set before.
			if (filter == null || filter.equals("")) { //$NON-NLS-1$
				nameMatcher = null;
				boolean refreshRequired = nameFilter != null;
				this.nameFilter = filter;
				return refreshRequired;
			} else if (nameFilter != null && nameFilter.equals(filter)) {
				return false;
			}

			// Example: "ab" is stored as "ab*" and compiled with case ignored and wildcards
			// honoured.
			nameFilter = filter + DEFAULT_FILTER;
			// The compiled matcher is reused by every select call until the text changes again.
			nameMatcher = new StringMatcher(nameFilter, true, false);

			return true;

		}

		/**
		 * Returns the schemaFilter.
		 * 
		 * @return String
		 */
		public String getSchemaFilter() {
			return schemaFilter;
		}

		/**
		 * Sets the schemaFilter.
		 * 
		 * @param filter
		 *            The schemaFilter to set
		 */
		public boolean setSchemaFilter(String filter) {
			// Same rules as setNameFilter, applied to the joined schema names.
			if (filter == null || filter.equals("")) { //$NON-NLS-1$
				schemaMatcher = null;
				boolean refreshRequired = schemaFilter != null;
				this.schemaFilter = filter;
				return refreshRequired;
			} else if (schemaFilter != null && schemaFilter.equals(filter)) {
				return false;
			}

			// Example: "SYS" becomes "SYS*" and matches a schema list beginning with "sys".
			schemaFilter = filter + DEFAULT_FILTER;
			schemaMatcher = new StringMatcher(schemaFilter, true, false);
			return true;

		}

	}

	public void modifyText(ModifyEvent e) {
		boolean needRefresh = false;

		// The event source tells which filter to update; refresh runs only when the setter reports
		// a change.
		if (modelNameFilter == e.getSource()) {
			needRefresh = tableFilter.setNameFilter(modelNameFilter.getText());
		} else if (schemaNameFilter == e.getSource()) {
			needRefresh = tableFilter
					.setSchemaFilter(schemaNameFilter.getText());
		}
		if (needRefresh) {
			this.panel.getItemViewer().refresh();
			setPageComplete(validatePage());
		}
	}

	/**
	 * Default selection, such as pressing Enter on the button, is handled like a click.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		this.widgetSelected(e);
	}

	public void widgetSelected(SelectionEvent e) {
		// Only the panel's clear button is handled; other sources are ignored.
		if (panel == null || e.getSource() != panel.getClearButton()) {
			return;
		}
		tableFilter.resetFilter();
		this.panel.getItemViewer().refresh();
		setPageComplete(validatePage());
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// The cast assumes every element in the viewer is an entity, which holds for the lists
		// this page builds.
		if (event.getSelection() != null && (!event.getSelection().isEmpty())) {
			OptimModelSelectorEntity selectedEntity = (OptimModelSelectorEntity) ((IStructuredSelection) event
					.getSelection()).getFirstElement();
			if (this.getContext() != null) {
				((PropertyContext) this.getContext())
						.addProperty(new IResourceProperty(
								selectedModelFileProperty, selectedEntity
										.getLogicalModelFile()));
				// The page is marked complete only when a context exists to hold the file.
				setPageComplete(true);
			}
		} else {
			setPageComplete(false);
		}

	}
	
	/**
	 * Returns true while no panel exists; after that the page is valid only when a table row is
	 * selected.
	 */
	private boolean validatePage() {
		if (this.panel != null) {
			ISelection selection = this.panel.getItemViewer().getSelection();
			if (selection == null || selection.isEmpty()) {
				return false;
			}
		}
		return true;
		
	}

	/**
	 * Returns the live list, so changes made by callers show up after the next refresh.
	 */
	public List<OptimModelSelectorEntity> getInputs() {
		return inputs;
	}

	/**
	 * Replaces the list reference and hands the new list to the viewer as its input.
	 */
	public void setInputs(List<OptimModelSelectorEntity> inputs) {
		this.inputs = inputs;
		if (panel != null) {
			this.panel.getItemViewer().setInput(this.inputs);
			// The item count covers only rows that pass the filter; when exactly one is shown and
			// nothing is selected, it is selected automatically.
			if (this.panel.getItemViewer().getTable().getItemCount() == 1) {
				if (this.panel.getItemViewer().getSelection() == null || 
						this.panel.getItemViewer().getSelection().isEmpty()) {
					TableItem item = this.panel.getItemViewer().getTable().getItem(0);
					Object object = item.getData();
					if (object != null) {
						// JFace fires selectionChanged here, so the single file is also stored in
						// the context.
						this.panel.getItemViewer().setSelection(new StructuredSelection(object));
					}
				}
			}
			
			setPageComplete(validatePage());
		}
		
	}
}
