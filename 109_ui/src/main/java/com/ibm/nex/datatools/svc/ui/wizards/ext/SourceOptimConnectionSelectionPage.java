/*
 * Shows the Optim data source policy bindings in a table, keeps only those that a model in the
 * project named by the "selected.optim.project" context property refers to, and records the chosen
 * binding in the shared PropertyContext. setInput runs each time the page becomes visible. It
 * loads the bindings for the selected service type's platforms, or all bindings, and selects the
 * row on its own when just one remains. A selection change stores the binding and calls
 * updateNativeConnectionProperties, which shows either a design-time panel or a native-properties
 * group, depending on whether native access is available for that binding. Edits in the native
 * fields are copied into context properties and mark the connection as updated, and every change
 * recomputes page completion through validatePage.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datastore.ui.wizards.OptimDataSourceSelectionPanel;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.models.ui.properties.PolicyBindingProperty;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceTypeDescriptor;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.ois.runtime.ProductPlatform;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * 
 * The wizard page showing a list of {@link PolicyBinding} instances and prompting the
 * user to select one of the {@link PolicyBinding} instances as data source.
 *
 */
public class SourceOptimConnectionSelectionPage extends AbstractPropertyContextWizardPage implements SelectionListener,
		ModifyListener, ISelectionChangedListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Created in createControl and null before it, which is why setInput checks it before touching
	 * the table.
	 */
	private OptimDataSourceSelectionPanel panel;
	
	/**
	 * Currently selected binding, or null when the table has no selection;
	 * isDrawDesignPropertiesPanel and validatePage both branch on it.
	 */
	protected PolicyBinding dataSourceConnection;
	
	/**
	 * Looked up once when the page is constructed and shared by the filter and setInput.
	 */
	private final OptimDataSourceRepository repository = DatastoreUIActivator.getDefault()
			.getDataSourceRepositoryService();
	
	/**
	 * The native field widgets are assigned only when the native group is freshly drawn in
	 * updateNativeConnectionProperties, so they stay null until a binding with native access has
	 * been selected.
	 */
	protected Text connectionStringText;
	
	protected Text userNameText;
	
	protected Text passwordText;
	
	protected Combo charSetCombo;
	
	/**
	 * May be null if the native panel supplies no such button, so each use checks for null and
	 * disposal first.
	 */
	protected Button useNativeButton;
	
	/**
	 * Created lazily by getViewerFilter.
	 */
	private SourceConnectionFilter filter;
	
	/**
	 * Creates a new <code>SourceOptimConnectionSelectionPage</code> instance.
	 * 
	 * @param pageName the name of the page
	 */
	public SourceOptimConnectionSelectionPage(String pageName) {
		super(pageName);
		setTitle(Messages.SourceOptimConnectionSelectionPage_Title);
	}

	@Override
	public void createControl(Composite parent) {
		panel = new OptimDataSourceSelectionPanel(parent, SWT.NONE);
		
		// Rows are the PolicyBinding elements of the list passed to setInput.
		ArrayContentProvider provider = new ArrayContentProvider();
		panel.getDataSourceTableViewer().setContentProvider(provider);
		
		TableViewerColumn[] columnViewers = panel.getColumns();
		if (columnViewers != null) {
			for (int i = 0; i < columnViewers.length; i++) {
				// Each column gets its own label provider instance.
				columnViewers[i].setLabelProvider(new OptimConnectionLabelProvider());
			}
		}
		
		// The page listens to its own table so that selectionChanged can track the chosen binding.
		panel.getDataSourceTableViewer().addSelectionChangedListener(this);

		// The page stays incomplete until a binding is selected and validated.
		setPageComplete(false);
		setControl(panel);
	}
	
	/**
	 * Returns the same filter instance on every call, creating it on first use.
	 */
	public ViewerFilter getViewerFilter() {
		if (filter == null) {
			filter = new SourceConnectionFilter();
		}
		return filter;
	}
	
	/**
	 * Accepts only the data source connections referenced by a model file of the selected project.
	 *
	 */
	private class SourceConnectionFilter extends ViewerFilter {

		private PolicyBinding sourceConnection;
		
		public PolicyBinding getSourceConnection() {
			return sourceConnection;
		}

		public void setSourceConnection(PolicyBinding sourceConnection) {
			this.sourceConnection = sourceConnection;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer,
		 * java.lang.Object, java.lang.Object)
		 */
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			
			// A binding passes when any model path it references resolves to an existing file
			// whose project name equals the "selected.optim.project" string; for example, a model
			// at "/P1/a.dbm" with "P1" selected passes. Anything else is rejected.
			if (element instanceof PolicyBinding) {
				PolicyBinding dsConnection = (PolicyBinding) element;

				try {
					List<String> modelList = repository.getModelReferences(dsConnection.getName());

					for (String modelPath : modelList) {
						// A CoreException on one path is logged and the loop moves on to the next
						// path, so a single bad model does not reject the binding.
						try {
							IFile file = ModelUIHelper.getFileByPath(modelPath);
							if (file != null && ModelUIHelper.fileExists(file)) {
								if (file.getProject().getName().equals(((PropertyContext) getContext()).getStringProperty(
										"selected.optim.project"))) {
									return true;
								}
							}
						} catch (CoreException e) {
							ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
						}
					}
				} catch (CoreException e) {
					// If the model references cannot be read, the failure is logged and the
					// binding is rejected.
					ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
				}

				return false;
			}

			return false;
		}

	}

	/**
	 * Reloads the table from the repository, applies the project filter and may preselect a row;
	 * failures are logged, not thrown.
	 */
	private void setInput() {

		try {
			if (panel != null && panel.getDataSourceTableViewer() != null) {
				// Stays null when there is no context or no service-type property, which leads to
				// the unrestricted listing below.
				ServiceTypeDescriptor selectedServiceType = null;

				if (getContext() != null) {
					Property svcTypeProperty = ((PropertyContext) getContext())
							.getProperty("com.ibm.nex.datatools.svc.ui.svcType");

					if (svcTypeProperty != null) {
						selectedServiceType = ((ServiceTypeProperty) svcTypeProperty)
								.getValue();
					}
				}

				List<PolicyBinding> input = new ArrayList<PolicyBinding>();
				if (selectedServiceType != null) {
					// The lists returned for each supported platform are appended in platform
					// order.
					List<ProductPlatform> platforms = selectedServiceType.getSupportedPlatForms();

					for (ProductPlatform platform : platforms) {
						input.addAll(repository.getDataSourcePolicies(platform.getId()));
					}

				} else {
					// With no service type, every data source binding is listed.
					input = repository.getDataSourcePolicies();
				}

				panel.getDataSourceTableViewer().setInput(input);
				panel.getDataSourceTableViewer().addFilter(getViewerFilter());
				// The refresh applies the filter, so the item count checked next covers only the
				// rows that passed it.
				panel.getDataSourceTableViewer().refresh();

				// When filtering leaves exactly one row and nothing is selected, that row is
				// selected; the viewer then notifies selectionChanged, which stores the binding
				// and builds the matching panel.
				if (panel.getDataSourceTableViewer().getTable().getItemCount() == 1 && (panel.getDataSourceTableViewer().getSelection() == null
						|| panel.getDataSourceTableViewer().getSelection().isEmpty())) {
					TableItem item = panel.getDataSourceTableViewer().getTable().getItem(0);
					Object object = item.getData();

					if (object != null) {
						panel.getDataSourceTableViewer().setSelection(new StructuredSelection(object));
					}
				}
			}
		}

		catch (CoreException e) {
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
		}

	}

	/**
	 * Detaches field listeners and clears the stored connection values first, then shows the
	 * design panel or the native group for dataSourceConnection.
	 */
	protected void updateNativeConnectionProperties() {
		// always remove previous property listeners when creating new one.
		removeNativePropertiesListeners();

		// Design branch: the native group is disposed, with its button listener removed first, and
		// the design group is drawn only if absent.
		if (isDrawDesignPropertiesPanel()) {

			if (panel.getNativeGroup() != null && !panel.getNativeGroup().isDisposed()) {
				if (useNativeButton != null && !useNativeButton.isDisposed()) {
					useNativeButton.removeSelectionListener(this);
				}

				panel.getNativeGroup().dispose();
			}

			if (panel.getDesignTimePanel() == null || panel.getDesignTimePanel().isDisposed()) {
				panel.drawDesignGroup();
				panel.layout(true);
			}

			panel.getDesignTimePanel().setOptimDataSource(dataSourceConnection);
		} else {
			if (panel.getDesignTimePanel() != null && !panel.getDesignTimePanel().isDisposed()) {
				panel.getDesignTimePanel().dispose();
			}

			// The field widgets are fetched only when the group is newly drawn; a group that still
			// exists keeps its current widgets.
			if (panel.getNativeGroup() == null || panel.getNativeGroup().isDisposed()) {
				drawNativeGroup();

				useNativeButton = panel.getNativeGroup().getNativePanel().getUseNativeButton();
				if (useNativeButton != null) {
					useNativeButton.addSelectionListener(this);
				}

				connectionStringText = panel.getNativeGroup().getNativePanel().getOdsConnectionString();
				userNameText = panel.getNativeGroup().getNativePanel().getUsername();
				passwordText = panel.getNativeGroup().getNativePanel().getPassword();
				charSetCombo = panel.getNativeGroup().getNativePanel().getCharSet();
				panel.layout(true);
			}

			panel.getNativeGroup().getNativePanel().setOptimDataSource(dataSourceConnection);
			// The fields are enabled only while validatePage fails, that is, when native use is on
			// and a field is empty or the charset is not in the list; otherwise they are disabled.
			enableNativeProperties(!validatePage());

			// The listeners are attached again here because removeNativePropertiesListeners
			// detached them at the start of this method.
			connectionStringText.addModifyListener(this);
			userNameText.addModifyListener(this);
			passwordText.addModifyListener(this);
			charSetCombo.addSelectionListener(this);
			charSetCombo.addModifyListener(this);

			// The button's current state is copied into the "nativeSerivce" context flag that
			// validatePage reads.
			if (useNativeButton != null && !useNativeButton.isDisposed()) {
				useNativeButton.setEnabled(true);

				((PropertyContext) getContext()).addBooleanProperty("com.ibm.nex.datatools.svc.ui.nativeSerivce",
						useNativeButton.getSelection());
			}
		}
	}

	@Override
	protected void onVisible() {
		// The table is reloaded before the base class handles visibility, so it reflects the
		// current service type and project each time the page is shown.
		setInput();

		super.onVisible();
	}

	/**
	 * @return {@code true} if a design time properties panel should be drawn; {@code false} if a native properties
	 * panel should be drawn.
	 */
	protected boolean isDrawDesignPropertiesPanel() {
		// With no binding the result is false, which selects the native path.
		if (dataSourceConnection != null) {
			return !DatastorePolicyBindingFactory.isNativeAvailable(dataSourceConnection);
		}

		return false;
	}

	/**
	 * Assumes the four field widgets are non-null, which holds only after the native group has
	 * been drawn.
	 */
	private void enableNativeProperties(boolean enable) {
		if (useNativeButton != null && !useNativeButton.isDisposed()) {
			useNativeButton.setEnabled(enable);
		}

		userNameText.setEnabled(enable);
		passwordText.setEnabled(enable);
		connectionStringText.setEnabled(enable);
		charSetCombo.setEnabled(enable);
	}

	/**
	 * With no binding both checks are skipped and the result is true; selectionChanged marks the
	 * page incomplete on its own in that case.
	 */
	protected boolean validatePage() {
		if (dataSourceConnection != null) {
			// A binding without native access needs none of the native fields.
			if (!DatastorePolicyBindingFactory.isNativeAvailable(dataSourceConnection)) {
				return true;
			}
		}
		
		if (dataSourceConnection != null) {
			// Native mode counts as on when either the context flag or the button is set; then all
			// four fields must be non-empty, and the charset must match an entry, so a typed
			// "UTF8X" that is not in the list gives indexOf -1 and false.
			if ((getContext() != null
					&& ((PropertyContext) getContext()).getBooleanProperty("com.ibm.nex.datatools.svc.ui.nativeSerivce")
					|| (useNativeButton != null && !useNativeButton.isDisposed() && useNativeButton.getSelection()))) {
				if (connectionStringText.getText() == null || connectionStringText.getText().isEmpty()) {
					return false;
				}

				if (userNameText.getText() == null || userNameText.getText().isEmpty()) {
					return false;
				}

				if (passwordText.getText() == null || passwordText.getText().isEmpty()) {
					return false;
				}

				if (charSetCombo.getText() == null || charSetCombo.getText().isEmpty()
						|| charSetCombo.indexOf(charSetCombo.getText()) == -1) {
					return false;
				}
			}
		}
		
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// Default selection, such as pressing Enter, is handled the same way as an ordinary
		// selection.
		widgetSelected(e);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {

		// When the toggle is turned on and the fields do not yet validate, they are enabled so the
		// user can fill them.
		if (e.getSource() == useNativeButton) {
			((PropertyContext) getContext()).addBooleanProperty("com.ibm.nex.datatools.svc.ui.nativeSerivce", useNativeButton.getSelection());

			if (useNativeButton.getSelection() && !validatePage()) {
				enableNativeProperties(true);
			}
		} else if (e.getSource() == charSetCombo) {
			((PropertyContext) getContext()).addBooleanProperty("com.ibm.nex.datatools.svc.ui.sourceConnectionUpdate", true);
		
			((PropertyContext) getContext()).addStringProperty("com.ibm.nex.datatools.svc.ui.sourceConnectionCharset",
				charSetCombo.getText());
		}
		
		// Runs for every selection source, including the charset combo.
		setPageComplete(validatePage());
	}

	@Override
	public void modifyText(ModifyEvent e) {
		// Each text field sets the shared update flag and stores its text under its own key.
		if (e.getSource() == connectionStringText) {
			((PropertyContext) getContext()).addBooleanProperty("com.ibm.nex.datatools.svc.ui.sourceConnectionUpdate", true);
			
			((PropertyContext) getContext()).addStringProperty("com.ibm.nex.datatools.svc.ui.sourceConnectionConnectionString",
					connectionStringText.getText());
		}
		else if (e.getSource() == userNameText) {
			((PropertyContext) getContext()).addBooleanProperty("com.ibm.nex.datatools.svc.ui.sourceConnectionUpdate", true);
			
			((PropertyContext) getContext()).addStringProperty("com.ibm.nex.datatools.svc.ui.sourceConnectionUserName",
					userNameText.getText());
		}
		else if (e.getSource() == passwordText) {
			((PropertyContext) getContext()).addBooleanProperty("com.ibm.nex.datatools.svc.ui.sourceConnectionUpdate", true);
			
			((PropertyContext) getContext()).addStringProperty("com.ibm.nex.datatools.svc.ui.sourceConnectionPassword",
					passwordText.getText());
		}
		
		else if (e.getSource() == charSetCombo) {
			String charSetString = charSetCombo.getText();
			// Typed text is stored only when it matches an existing entry, which is then selected;
			// otherwise nothing is stored, but completion is still recomputed.
			int index = charSetCombo.indexOf(charSetString);
			
			if (index >= 0) {
				charSetCombo.select(index);

				((PropertyContext) getContext()).addBooleanProperty("com.ibm.nex.datatools.svc.ui.sourceConnectionUpdate", true);
				
				((PropertyContext) getContext()).addStringProperty("com.ibm.nex.datatools.svc.ui.sourceConnectionCharset",
						charSetCombo.getText());
			}
		} 
		
		setPageComplete(validatePage());
	}

	public OptimDataSourceSelectionPanel getPanel() {
		return panel;
	}
	
	/**
	 * The widgets may be null because they were never drawn, or disposed, so each is checked; the
	 * property removals assume a non-null context.
	 */
	protected void removeNativePropertiesListeners() {
		if (connectionStringText != null && !connectionStringText.isDisposed()) {
			connectionStringText.removeModifyListener(this);
		}
		
		if (userNameText != null && ! userNameText.isDisposed()) {
			userNameText.removeModifyListener(this);
		}
		
		if (passwordText != null && ! passwordText.isDisposed()) {
			passwordText.removeModifyListener(this);
		}
		
		if (charSetCombo != null && !charSetCombo.isDisposed()) {
			charSetCombo.removeSelectionListener(this);
		}
		
		((PropertyContext) getContext()).removeProperty("com.ibm.nex.datatools.svc.ui.sourceConnectionConnectionString");
		((PropertyContext) getContext()).removeProperty("com.ibm.nex.datatools.svc.ui.sourceConnectionCharset");
		((PropertyContext) getContext()).removeProperty("com.ibm.nex.datatools.svc.ui.sourceConnectionUserName");
		((PropertyContext) getContext()).removeProperty("com.ibm.nex.datatools.svc.ui.sourceConnectionPassword");
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// Reads the viewer's current selection rather than the event's; the cast assumes the table
		// yields a StructuredSelection.
		if (event.getSelection() != null) {
			ISelection selection = panel.getDataSourceTableViewer().getSelection();
			
			Object object = ((StructuredSelection) selection).getFirstElement();
			
			if (object instanceof PolicyBinding &&  getContext() != null) {	
				// The binding is stored and the panels are rebuilt before validatePage runs,
				// because validatePage reads the native widgets that the rebuild sets up.
				dataSourceConnection = (PolicyBinding) object;
				((PropertyContext) getContext()).addProperty(new PolicyBindingProperty(
						"com.ibm.nex.datatools.svc.ui.sourceConnection", dataSourceConnection));
				
				updateNativeConnectionProperties();
				
				setPageComplete(validatePage());
			} else if (object == null && getContext() != null) {
				dataSourceConnection = null;
				((PropertyContext) getContext()).removeProperty("com.ibm.nex.datatools.svc.ui.sourceConnection");
				
				setPageComplete(false);
			}
		}
	}

	/**
	 * Protected hook that subclasses can override to change how the native group is drawn.
	 */
	protected void drawNativeGroup() {
		if (panel != null) {
			panel.drawNativeGroup(true);
		}
	}
}
