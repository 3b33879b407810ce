/*
 * Details page that shows a data source properties panel for a design-time data store policy
 * binding. initialize must run before createContents, because createContents takes its toolkit
 * from the stored managed form. createContents builds the section and the panel. selectionChanged
 * accepts a single design-time data store node, and refresh then passes that binding to the panel
 * and sets the section title and description. The page keeps no editable state of its own: commit
 * does nothing, isDirty and isStale return false, and setFormInput returns false.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.ui.OptimDataSourcePropertiesPanel;
import com.ibm.nex.datatools.dap.ui.Messages;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class DesignTimeDataStorePolicyPropertyPage implements IDetailsPage {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	private OptimDataSourcePropertiesPanel panel;
	private PolicyBindingNode dataStoreNode;
	private IManagedForm managedForm;
	private Section section;
	private Composite client;




	
	@Override
	public void createContents(Composite parent) {
		TableWrapLayout layout = new TableWrapLayout();
		parent.setLayout(layout);
		FormToolkit toolkit = managedForm.getToolkit();
		
		// The section is created only once; a later call reuses it.
		if(section == null){
			section = toolkit.createSection(parent, Section.DESCRIPTION | Section.TITLE_BAR);
		}
		TableWrapData sectionGridData = new TableWrapData();
		sectionGridData.grabHorizontal = true;
		sectionGridData.grabVertical = true;
		section.setLayoutData(sectionGridData);
		
		client = toolkit.createComposite(section, SWT.WRAP);
		GridLayout clientlayout = new GridLayout();
		clientlayout.marginWidth=2;
		clientlayout.marginHeight=2;
		client.setLayout(clientlayout);
		
		panel = new OptimDataSourcePropertiesPanel(client, SWT.NONE);
		toolkit.paintBordersFor(client);
		section.setClient(client);
		section.layout();
		
		// Reflows the managed form so it resizes around the newly created controls.
		managedForm.reflow(true);
	}

	@Override
	public void commit(boolean onSave) {

	}

	@Override
	public void dispose() {

	}

	@Override
	public void initialize(IManagedForm form) {
		
		this.managedForm = form;

	}

	@Override
	public boolean isDirty() {
		return false;

	}

	@Override
	public boolean isStale() {
		return false;

	}

	@Override
	public void refresh() {
		// Does nothing until createContents has built the panel and a design-time node has been
		// selected.
		if(dataStoreNode != null && panel != null){
			panel.setOptimDataSource(dataStoreNode.getPolicyBinidng());
			
			// A lookup binding is titled with its own name, and its description is chosen by exact
			// name match. For example, a binding named "Distributed Lookup Datastore" gets the
			// distributed lookup description. A lookup name matching none of the three keeps the
			// previous description.
			if(DatastorePolicyBindingFactory.isLookupDataStorePolicy(dataStoreNode.getPolicyBinidng())){
				String policyBindingName = dataStoreNode.getPolicyBinidng().getName();

				section.setText(policyBindingName);
				if(policyBindingName.equals("z/OS Lookup Datastore")){
				section.setDescription(Messages.DesignTimeDataStorePolicyPropertyPage_ZLookupDescription);
				}else if(policyBindingName.equals("Distributed Lookup Datastore")){
					section.setDescription(Messages.DesignTimeDataStorePolicyPropertyPage_DistributeLookupDescription);
				}else if(policyBindingName.equals("Lookup Policy Datastore")){
					section.setDescription(Messages.DesignTimeDataStorePolicyPropertyPage_ExecutorLookupDescription);
				}
			}else{
				section.setText(Messages.DesignTimeDataStorePolicyPropertyPage_Title);
				section.setDescription(Messages.DesignTimeDataStorePolicyPropertyPage_Description);
			}
		}

	}

	@Override
	public void setFocus() {

	}

	@Override
	public boolean setFormInput(Object input) {
		
			return false;

	}

	@Override
	public void selectionChanged(IFormPart part, ISelection selection) {
		// Assumes the selection is structured; any other selection type throws ClassCastException
		// here.
		IStructuredSelection ssel = (IStructuredSelection) selection;
		// Empty or multiple selections are ignored, so the page keeps showing the previously
		// selected node.
		if(ssel.size() == 1){
			if( ssel.getFirstElement() instanceof PolicyBindingNode ){

				// Nodes for any other policy id are ignored, so only design-time data store
				// bindings reach refresh.
				if(((PolicyBindingNode)ssel.getFirstElement()).getPolicyBinidng().getPolicy().getId().
					equals("com.ibm.nex.datatools.moldels.ui.designerDatastorePolicy")){
					dataStoreNode = (PolicyBindingNode)ssel.getFirstElement(); 
					refresh();
				}

			}
		}
	}
		



}
