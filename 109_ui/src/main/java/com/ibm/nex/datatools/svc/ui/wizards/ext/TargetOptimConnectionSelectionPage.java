/*
 * Wizard page that lets the user pick a target connection, reusing the source page's data source
 * table but narrowing it with its own filter. The filter keeps only connections whose referenced
 * models exist in the project named by the context's selected.optim.project property. For a native
 * service, it also requires the vendor of the source connection, which is read from the context
 * each time the page becomes visible. Choosing a row publishes it as the targetConnection property
 * and refreshes the native connection fields, copying the source connection's values when the
 * target is the source binding itself. Template type and incompleteSvc property changes decide
 * whether the wizard skips this page.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datastore.ui.wizards.OptimDataSourceSelectionPanel;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.models.ui.properties.PolicyBindingProperty;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.TemplateTypeDescriptor;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * Selection page that lists all of the valid target connections associated with a selected source
 * connection.
 * 
 * 
 */
public class TargetOptimConnectionSelectionPage extends SourceOptimConnectionSelectionPage 
	implements IPropertyChangeListener, ModifyListener, SelectionListener, ISelectionChangedListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	
	/**
	 * Panel built by the superclass and cached in createControl; updateNativeConnectionProperties
	 * dereferences it whenever the nativeSerivce flag is set, so createControl must have run
	 * first.
	 */
	private OptimDataSourceSelectionPanel panel;
	
	
	/**
	 * Source binding read from the context on each onVisible; it is compared by identity with
	 * dataSourceConnection to detect that the chosen target is the source itself.
	 */
	private PolicyBinding selectedSourceConnection;
	
	
	/**
	 * Created lazily by getViewerFilter; the same instance is kept so the source connection set on
	 * it persists between visits.
	 */
	private TargetConnectionFilter filter;
	
	
	/**
	 * Repository the filter asks for the model paths that a connection references.
	 */
	private final OptimDataSourceRepository repository = 
		DatastoreUIActivator.getDefault().getDataSourceRepositoryService();
	
	
	/**
	 * Constructs a TargetOptimConnectionSelectionPage.
	 * 
	 * @param pageName the name of the page.
	 */
	public TargetOptimConnectionSelectionPage(String pageName) {
		super(pageName);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.svc.ui.wizards.ext.SourceOptimConnectionSelectionPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		
		// Must follow super.createControl, which creates the panel this page reuses.
		panel = getPanel();

		// Without a context no listener is registered, so propertyChange never runs and the page
		// is never skipped or reset.
		if (getContext() != null) {
			((PropertyContext) getContext()).addPropertyChangeListener(this);
		}
	}

	
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse.jface.util.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		if(event.getProperty() == "com.ibm.nex.datatools.svc.ui.templateType"){ //$NON-NLS-1$
			Object newValue = event.getNewValue();
			if(newValue instanceof TemplateTypeDescriptor){
				TemplateTypeDescriptor template = (TemplateTypeDescriptor)newValue;
				// An in-place template skips this page; any other template shows it again and
				// marks it incomplete, so a target connection has to be chosen before the wizard
				// can advance.
				if("com.ibm.nex.datatools.svc.ui.inplaceTemplate".equals(template.getId())){ //$NON-NLS-1$
					setSkip(true);
				}
				else{
					setSkip(false);
					setPageComplete(false);
				}
			}
		}
		else if(event.getProperty() == "com.ibm.nex.datatools.svc.ui.incompleteSvc"){ //$NON-NLS-1$
			// The flag is read back from the context rather than from the event's new value; true
			// skips the page, false shows it and leaves it incomplete.
			boolean incompleteSvc = ((PropertyContext) getContext()).getBooleanProperty(
					"com.ibm.nex.datatools.svc.ui.incompleteSvc"); //$NON-NLS-1$
			if(incompleteSvc){
				setSkip(true);
			}
			else{
				setSkip(false);
				setPageComplete(false);
			}
		}
		
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.svc.ui.wizards.ext.SourceOptimConnectionSelectionPage#getViewerFilter()
	 */
	@Override
	public ViewerFilter getViewerFilter() {
		// Lazy creation keeps one filter for the page's lifetime, so onVisible and the viewer
		// share the same source connection state.
		if (filter == null) {
			filter = new TargetConnectionFilter();
		}
		
		return filter;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.svc.ui.wizards.ext.SourceOptimConnectionSelectionPage#onVisible()
	 */
	@Override
	protected void onVisible() {
		setTitle(Messages.TargetOptimConnectionSelectionPage_Title);
		
		if (getContext() != null) {
			
			if (filter == null) {
				// Called for its side effect of assigning the field; the returned filter is not
				// needed here.
				getViewerFilter();
			}
			
			Property<PolicyBinding> sourceConnection = ((PropertyContext) getContext()).
				getProperty("com.ibm.nex.datatools.svc.ui.sourceConnection"); //$NON-NLS-1$
			
			if (sourceConnection != null) {
				// Nothing below runs when the context holds no sourceConnection property, so the
				// superclass's onVisible is then skipped too.
				selectedSourceConnection = sourceConnection.getValue();
				
				// The vendor restriction applies only to a native service; otherwise a source
				// connection left from an earlier visit is cleared so every connection in the
				// project passes.
				if (((PropertyContext) getContext()).getBooleanProperty(
						"com.ibm.nex.datatools.svc.ui.nativeSerivce")) { //$NON-NLS-1$
					filter.setSourceConnection(selectedSourceConnection);
				} else if (filter.getSourceConnection() != null) {
					filter.setSourceConnection(null);
				}
				
				// Called only after the filter's source connection has been set for this visit.
				super.onVisible();
				
				// Identity check: if the previously chosen target is the very source binding, its
				// native fields are refilled from the source connection properties.
				if (dataSourceConnection == selectedSourceConnection) {
					updateNativeConnectionProperties();
				}
			}
		}
	}

	/**
	 * Fills the native connection fields from the source connection properties in the context
	 * when the selected target connection is the source connection.
	 */
	@Override
	protected void updateNativeConnectionProperties() {
		super.updateNativeConnectionProperties();

		// Copying happens only when the design-properties panel is not drawn and the target is the
		// source binding; each value is skipped when it is absent or its widget is null or
		// disposed.
		if (!isDrawDesignPropertiesPanel() && 
				dataSourceConnection == selectedSourceConnection) {
			
			// Connection string
			String propertyValue = ((PropertyContext) getContext()).getStringProperty(
					"com.ibm.nex.datatools.svc.ui.sourceConnectionConnectionString"); //$NON-NLS-1$
			if (propertyValue != null) {
				if (connectionStringText != null && !connectionStringText.isDisposed()) {
					connectionStringText.setText(propertyValue);
				}
			}
			
			// Char Set
			propertyValue = ((PropertyContext) getContext()).getStringProperty(
					"com.ibm.nex.datatools.svc.ui.sourceConnectionCharset"); //$NON-NLS-1$
			if (propertyValue != null) {
				if (charSetCombo != null && !charSetCombo.isDisposed()) {
					charSetCombo.setText(propertyValue);
				}
			}
			
			// User Name
			propertyValue = ((PropertyContext) getContext()).getStringProperty(
					"com.ibm.nex.datatools.svc.ui.sourceConnectionUserName"); //$NON-NLS-1$
			if (propertyValue != null) {
				if (userNameText != null && !userNameText.isDisposed()) {
					userNameText.setText(propertyValue);
				}
			}
			
			// Password
			propertyValue = ((PropertyContext) getContext()).getStringProperty(
					"com.ibm.nex.datatools.svc.ui.sourceConnectionPassword"); //$NON-NLS-1$
			if (propertyValue != null) {
				if (passwordText != null && !passwordText.isDisposed()) {
					passwordText.setText(propertyValue);
				}
			}
		}

		// For a native service the panel's native option is forced on whatever connection is
		// chosen.
		if (((PropertyContext) getContext()).getBooleanProperty(
				"com.ibm.nex.datatools.svc.ui.nativeSerivce")) { //$NON-NLS-1$
			panel.getNativeGroup().getNativePanel().setUseNative(true);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.svc.ui.wizards.ext.SourceOptimConnectionSelectionPage#drawNativeGroup()
	 */
	@Override
	protected void drawNativeGroup() {
		// The panel is null until createControl caches it, and in that case nothing is drawn.
		if (panel != null) {
			panel.drawNativeGroup(false);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.svc.ui.wizards.ext.SourceOptimConnectionSelectionPage#isDrawDesignPropertiesPanel()
	 */
	@Override
	protected boolean isDrawDesignPropertiesPanel() {
		// Outcomes: no connection gives false; a connection without a native driver gives true;
		// otherwise, with a container, the result is true only when the service is not native.
		// Example: a native-capable connection with nativeSerivce false returns true.
		if (dataSourceConnection != null) {
			if (!DatastorePolicyBindingFactory.isNativeAvailable(dataSourceConnection)) {
				// If a native driver does not exist for the given connection then we should always
				// draw the design properties panel.
				return true;
			} else if (getContainer() != null) {
				return !((PropertyContext) getContext()).getBooleanProperty(
						"com.ibm.nex.datatools.svc.ui.nativeSerivce"); //$NON-NLS-1$
			}
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// A charset choice counts as an edit of the target connection and sets the
		// targetConnectionUpdate flag; every selection then revalidates the page.
		if (e.getSource() == charSetCombo) {
			((PropertyContext) getContext()).addBooleanProperty(
					"com.ibm.nex.datatools.svc.ui.targetConnectionUpdate", true); //$NON-NLS-1$
		}
		
		setPageComplete(validatePage());
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		// Edits to any of the four native fields set the targetConnectionUpdate flag; events from
		// other sources only trigger revalidation.
		if (e.getSource() == connectionStringText || e.getSource() == userNameText || 
				e.getSource() == passwordText || e.getSource() == charSetCombo) {
			
			((PropertyContext) getContext()).addBooleanProperty(
					"com.ibm.nex.datatools.svc.ui.targetConnectionUpdate", true); //$NON-NLS-1$
		}
		
		setPageComplete(validatePage());
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		if (event.getSelection() != null) {
			// The selection is read from the panel's table viewer rather than from the event, and
			// only its first element is used.
			Object selection = ((StructuredSelection) panel.getDataSourceTableViewer().getSelection()).getFirstElement();
			if (selection instanceof PolicyBinding && getContext() != null) {
				// The binding is published as the targetConnection property before the native
				// fields are refreshed and the page is revalidated.
				dataSourceConnection = (PolicyBinding) selection;
				((PropertyContext) getContext()).addProperty(new PolicyBindingProperty(
						"com.ibm.nex.datatools.svc.ui.targetConnection", //$NON-NLS-1$
						dataSourceConnection));
				updateNativeConnectionProperties();
				setPageComplete(validatePage());
			} else if (selection == null && getContext() != null) {
				// An empty selection clears both the field and the context property and leaves the
				// page incomplete; a selected element that is not a binding changes nothing.
				dataSourceConnection = null;
				((PropertyContext) getContext()).removeProperty("com.ibm.nex.datatools.svc.ui.targetConnection"); //$NON-NLS-1$
				setPageComplete(false);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.svc.ui.wizards.ext.SourceOptimConnectionSelectionPage#removeNativePropertiesListeners()
	 */
	@Override
	protected void removeNativePropertiesListeners() {
		// Detaches this page only from widgets that still exist: modify listeners from the three
		// text fields, and the selection listener from the charset combo.
		if (connectionStringText != null && !connectionStringText.isDisposed()) {
			connectionStringText.removeModifyListener(this);
		}
		if (userNameText != null && !userNameText.isDisposed()) {
			userNameText.removeModifyListener(this);
		}
		if (passwordText != null && !passwordText.isDisposed()) {
			passwordText.removeModifyListener(this);
		}
		if (charSetCombo != null && !charSetCombo.isDisposed()) {
			charSetCombo.removeSelectionListener(this);
		}
	}

	/**
	 * Keeps only connections that reference a model in the selected OPTIM project and, when a
	 * source connection is set, share its vendor.
	 */
	private class TargetConnectionFilter extends ViewerFilter {
		
		/**
		 * Null means no vendor restriction is applied.
		 */
		private PolicyBinding sourceConnection;

		/**
		 * @return the sourceConnection
		 */
		public PolicyBinding getSourceConnection() {
			return sourceConnection;
		}

		/**
		 * @param sourceConnection the sourceConnection to set
		 */
		public void setSourceConnection(PolicyBinding sourceConnection) {
			this.sourceConnection = sourceConnection;
		}

		/*
		 * (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// Elements that are not bindings are rejected.
			if(element instanceof PolicyBinding){
				try {
					PolicyBinding targetConnection = (PolicyBinding) element;
					// Model paths are looked up by the connection's name.
					List<String> modelList = repository.getModelReferences(((PolicyBinding)element).getName());
					// Accepts on the first model that exists in the workspace, belongs to the
					// selected project and, when a source connection is set, has a vendor matching
					// the source's. Example: both vendors X with one such model gives true, while
					// a null vendor on either side never matches.
					for(String modelPath : modelList){
						IFile file = ModelUIHelper.getFileByPath(modelPath);
						if(file != null && ModelUIHelper.fileExists(file)){
							// Make sure that the model belongs to the selected OPTIM project
							if(file.getProject().getName().equals(((PropertyContext) getContext()).
									getStringProperty("selected.optim.project"))) { //$NON-NLS-1$
								if (sourceConnection == null) {
									return true;
								} else {
									String sourceVendor = DatastorePolicyBindingFactory.getVendor(sourceConnection.getPolicy());
									String targetVendor = DatastorePolicyBindingFactory.getVendor(targetConnection.getPolicy());
									if (sourceVendor != null && targetVendor != null && 
											sourceVendor.equals(targetVendor)) {
										return true;
									}
								}
							}
						}
					}
				} catch (CoreException e) {
					// A lookup failure is logged and the connection is hidden, instead of the
					// exception propagating into the viewer.
					ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e); //$NON-NLS-1$
				}
			}
			return false;
		}
		
	}

}
