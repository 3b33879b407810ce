/*
 * Master/details block of the editor. The top pane is a single-select table of data store policy
 * bindings referenced by the access plan, and the bottom pane shows a property page for the
 * selected binding. createContent lets the base class build both panes, then stacks them
 * vertically, fills the table and selects a node so a details page appears at once. A table
 * selection is passed to the managed form through the section part, and the details part then asks
 * the registered page provider for a matching page. getParts, commit and isDirty expose the
 * section part and details part to the owning editor.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datatools.dap.ui.Messages;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanFormEditorInput;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanPolicySorter;
import com.ibm.nex.datatools.policy.ui.editors.DefaultPolicyBindingPropertyPage;
import com.ibm.nex.datatools.policy.ui.editors.PoliciesSectionLabelProvider;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindEditorContext;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.datatools.policy.ui.utils.PrivacyPolicyHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IDetailsPageProvider;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class DataSourceSectionMasterBlock extends MasterDetailsBlock implements SectionContextProvider {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	private Section section;
	private TableViewer dataSourceViewer;
	private Button changeButton;
	private EditorFormContext editorContext;
	private SectionPart spart;

	private DataAccessPlanFormEditorInput input;

	private IManagedForm managedForm;



	/**
	 * Constructor
	 * 
	 * @param context the editor context
	 */
	public DataSourceSectionMasterBlock(EditorFormContext context) {
		editorContext = context;
	}

	/**
	 * @see org.eclipse.ui.forms.MasterDetailsBlock#createContent(org.eclipse.ui.forms.IManagedForm)
	 */
	public void createContent(final IManagedForm managedForm, final Composite parent) {
		super.createContent(managedForm, parent);
		// sashForm exists only after super.createContent, so orientation and weights must be set
		// afterwards; weights 10 and 90 give the table about a tenth of the height.
		sashForm.setOrientation(SWT.VERTICAL);
		sashForm.setWeights(new int[]{10,90});
		// The table is filled only after the details part is registered, so the initial selection
		// can already open a details page.
		setDataSourceInput();

		updateButtons();
	}

	/**
	 * @see org.eclipse.ui.forms.MasterDetailsBlock#createMasterPart(org.eclipse.ui.forms.IManagedForm, org.eclipse.swt.widgets.Composite)
	 */
	protected void createMasterPart(final IManagedForm managedForm, final Composite parent) {
		this.managedForm = managedForm;
		final FormToolkit toolkit = managedForm.getToolkit();
		section = toolkit.createSection(parent, Section.DESCRIPTION | Section.TITLE_BAR);
		section.setText( Messages.DataSourceSection_Title);
		section.setDescription(Messages.DataSourceSectionMasterBlock_sectionDescription);

		GridData sectionGridData = new GridData(SWT.FILL, SWT.FILL, true, false);
		section.setLayoutData(sectionGridData);

		// section client
		Composite client = toolkit.createComposite(section, SWT.WRAP);

		GridLayout layout = new GridLayout();
		layout.numColumns=2;
		layout.marginWidth=2;
		layout.marginHeight=2;
		client.setLayout(layout);
		client.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		// data source table
		dataSourceViewer = new TableViewer (client, SWT.BORDER | SWT.SINGLE );
		GridData gd = new GridData(GridData.FILL_BOTH);
		// Keeps the table a few rows tall, since the details pane is meant to take most of the
		// space.
		gd.heightHint = 30;
		dataSourceViewer.getControl().setLayoutData(gd);

		toolkit.paintBordersFor(client);

		// edit(change) button
		changeButton = toolkit.createButton(client, Messages.DataSourceSection_Change, SWT.PUSH);
		GridData editButtonGD = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING );
		changeButton.setLayoutData(editButtonGD);
		changeButton.setEnabled(false);
		changeButton.setVisible(false);

		section.setClient(client);

		// Registering the section part with the managed form makes it the source part passed to
		// fireSelectionChanged.
		spart = new SectionPart(section);
		spart.initialize(managedForm);

		dataSourceViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				
					updateButtons();
					// Forwarding the selection to the managed form is what lets the details part
					// switch to the page for the selected node.
					managedForm.fireSelectionChanged(spart, event.getSelection()); 
					
				
				
			}
		});


		dataSourceViewer.setContentProvider(new ArrayContentProvider());
		dataSourceViewer.setLabelProvider(new PoliciesSectionLabelProvider());
		dataSourceViewer.setSorter(new DataAccessPlanPolicySorter());
	}

	/**
	 * @see org.eclipse.ui.forms.MasterDetailsBlock#createToolBarActions(org.eclipse.ui.forms.IManagedForm)
	 */
	protected void createToolBarActions(IManagedForm managedForm) {
	}

	/**
	 * @see org.eclipse.ui.forms.MasterDetailsBlock#registerPages(org.eclipse.ui.forms.DetailsPart)
	 */
	protected void registerPages(DetailsPart detailsPart) {
		detailsPart.setPageProvider(new IDetailsPageProvider(){

			@Override
			public Object getPageKey(Object object) {
				// Each PolicyBindingNode is its own page key; any other object yields a null key
				// and therefore no page.
				if(object instanceof PolicyBindingNode){
					return object;
				}
				return null;
			}

			@Override
			public IDetailsPage getPage(Object key) {
				if(key != null && key instanceof PolicyBindingNode) {
					String policyId = ((PolicyBindingNode)key).getPolicyBinidng().getPolicy().getId();
					// A binding whose policy id equals this constant gets the design-time data
					// store page; every other binding gets a generic page built for its own policy
					// id.
					if(policyId.equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy")){
						return new DesignTimeDataStorePolicyPropertyPage(); 
					}else{
						DefaultPolicyBindingPropertyPage page = 
							new DefaultPolicyBindingPropertyPage(policyId);
						return page;
					}
				}
				return null;
			}});
	}

	/**
	 * @return the data source section
	 */
	public Section getSection() {
		return section;
	}


	/**
	 * Updates the form buttons
	 */
	private void updateButtons() {
		if (dataSourceViewer != null) {
			dataSourceViewer.getSelection().isEmpty();
		}

	}

	/**
	 * Fills the data source table with the data store policies referenced by the access plan.
	 */
	private void setDataSourceInput() {
		if (dataSourceViewer != null &&
				editorContext != null) {


			// Assumes the editor input is a DataAccessPlanFormEditorInput; any other input type
			// throws ClassCastException here.
			input = (DataAccessPlanFormEditorInput) editorContext.getEditor().getEditorInput();
			if (input != null && input.getAccessPlan() != null) {
				try {
					// Combines the access plan's referenced data store bindings with its lookup
					// data store bindings into one list.
					List<PolicyBinding> dataStorePolices = 
						ModelUIHelper.getReferenceDataStorePolicies(input.getAccessPlan());
					dataStorePolices.addAll(PrivacyPolicyHelper.getReferenceLookupDataStores(input.getAccessPlan()));

					// This local context hides the field of the same name. Only getDataAccessPlan
					// returns data; the other getters return null and the setters do nothing. It
					// is used only to build the table nodes below.
					PolicyBindEditorContext editorContext = new PolicyBindEditorContext(){

						@Override
						public DataAccessPlan getDataAccessPlan() {
							return input.getAccessPlan();
						}

						@Override
						public ServiceAccessPlan getServiceAccessPlan() {
							return null;
						}

						@Override
						public void setDataAccessPlan(DataAccessPlan dataAccessPlan) {

						}

						@Override
						public void setServiceAccessPlan(
								ServiceAccessPlan svcPlan) {

						}

						@Override
						public PolicyBindingNode getCurrentBindingNode() {
							return null;
						}

						@Override
						public FormToolkit getFormToolkit() {
							return null;
						}

						public void setCurrentBindingNode(
								PolicyBindingNode currentBindingNode) {


						}

						@Override
						public void setFormToolkit(FormToolkit formToolkit) {
						}

						@Override
						public String getProductPlatform() {
							return null;
						}

						@Override
						public void setProductPlatform(String productPlatform) {
							
						}

					};

					List<PolicyBindingNode> nodes = 
						DataAccessPlanHelper.getChildren(dataStorePolices, editorContext);
					dataSourceViewer.setInput(nodes);
					
					// Selecting the first node in the list fires the selection listener, which
					// opens its details page. The sorter orders the rows, so this node may not be
					// the top row shown. An empty list leaves the selection empty.
					if(nodes.size() > 0){
						dataSourceViewer.setSelection(new StructuredSelection(nodes.get(0)));
					}

				} catch (CoreException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * @return list of parts
	 */
	public List<IFormPart> getParts() {
		
		List<IFormPart> parts = new ArrayList<IFormPart>();
		// Returns the section part first, then the details part.
		parts.add(spart);
		parts.add(detailsPart);

		return parts;
	}

	public void commit(boolean onSave){
		// Commits only on save; a call with onSave false does nothing.
		if(onSave){
			spart.commit(onSave);
			detailsPart.commit(onSave);
		}
	}


	public boolean isDirty(){
		// Dirty when either the section part or the details part reports changes.
		if(spart.isDirty() || detailsPart.isDirty()){
			return true;
		}
		return false;
	}

	

}
