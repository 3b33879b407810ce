/*
 * Shows the results of a reconcile run, all taken from the wizard context. createControl attaches
 * content providers, label providers and sorters to the panel's two combos and three tables, and
 * makes the page's completion follow the panel's check box. onVisible loads the schema packages
 * that have change records, then builds one row per data access plan and one per service from the
 * impact maps. Choosing a schema rebuilds the options combo through refreshOptionsCombo, which
 * then refills the model-changes table through refreshModelChangesTableViewer. createControl must
 * run before onVisible, because onVisible and both refresh methods use the panel and viewers that
 * it stores.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.model.policy.MappedPolicy;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.ChangeType;
import com.ibm.nex.model.rec.ReconcileRecord;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class ReconcileResultsPage extends AbstractReconcileWizardPage {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";

	private ReconcileResultsPanel panel;

	private ComboViewer schemaComboViewer;

	private ComboViewer optionsComboViewer;

	/**
	 * Options combo input. Element 0 is always the "All entitites/relationships" string, and any
	 * later elements are AFFECTED ChangeRecords. The same list instance is cleared and refilled on
	 * each refresh.
	 */
	private List<Object> optionsList = new ArrayList<Object>();
	
	/**
	 * One row per data access plan, rebuilt from the context's DAP impact map each time the page
	 * is shown.
	 */
	private List<ImpactedDapTableItem> impactedDapTableItemList = new ArrayList<ImpactedDapTableItem>();
	
	/**
	 * One row per service key, rebuilt from the context's service impact map each time the page is
	 * shown.
	 */
	private List<ImpactedSvcTableItem> impactedSvcTableItemList = new ArrayList<ImpactedSvcTableItem>();

	private TableViewer modelChangesViewer;
	
	/**
	 * Rows of the model-changes table. It is cleared and refilled in place and handed back to the
	 * viewer as its input.
	 */
	private List<ReconcileRecord> modelChangesList = new ArrayList<ReconcileRecord>();

	private TableViewer dapTableViewer;

	private TableViewer serviceTableViewer;

	public ReconcileResultsPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public ReconcileResultsPage(String pageName) {
		super(pageName);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		// Creating the panel builds every widget at once. The getters below only hand out the
		// instances it created.
		this.panel = new ReconcileResultsPanel(parent, SWT.NONE);

		schemaComboViewer = panel.getSchemaCombo();
		schemaComboViewer.setContentProvider(new ArrayContentProvider());
		schemaComboViewer.setLabelProvider(new SchemaLabelProvider());
		schemaComboViewer.setSorter(new ViewerSorter());
		
		optionsComboViewer = panel.getOptionsCombo();
		optionsComboViewer.setContentProvider(new ArrayContentProvider());
		optionsComboViewer.setLabelProvider(new OptionsLabelProvider());
		optionsComboViewer.setSorter(new ViewerSorter());

		// One listener instance serves both combos; it tells them apart by the event source.
		ComboChangedListner listener = new ComboChangedListner() ;

		schemaComboViewer.addSelectionChangedListener(listener);
		optionsComboViewer.addSelectionChangedListener(listener);
		
		modelChangesViewer = panel.getModelChangesViewer();
		modelChangesViewer.setContentProvider(new ArrayContentProvider());
		// The label provider gets the context's path-object map. The sorter is built with this
		// provider and column index 1.
		ModelChangesLabelProvider mcLabelProvider = new ModelChangesLabelProvider(getWizardContext().getPathObjectMap());
		modelChangesViewer.setLabelProvider(mcLabelProvider);
		modelChangesViewer.setSorter(new GenericColumnSorter(mcLabelProvider, 1, SWT.NONE));
		
		dapTableViewer = panel.getDapTableViewer();
		dapTableViewer.setContentProvider(new ArrayContentProvider());
		ImpactedDapLabelProvider impactedDapLabelProvider = new ImpactedDapLabelProvider();
		dapTableViewer.setLabelProvider(impactedDapLabelProvider);
		dapTableViewer.setSorter(new GenericColumnSorter(impactedDapLabelProvider, 0, SWT.NONE));
		
		serviceTableViewer = panel.getServicesViewer();
		serviceTableViewer.setContentProvider(new ArrayContentProvider());
		ImpactedSvcLabelProvider impactedSvcLabelProvider = new ImpactedSvcLabelProvider();
		serviceTableViewer.setLabelProvider(impactedSvcLabelProvider);
		serviceTableViewer.setSorter(new GenericColumnSorter(impactedSvcLabelProvider, 0, SWT.NONE));
		
		
		// Ticking the check box marks the page complete and clearing it marks the page incomplete,
		// so it controls whether the wizard can move on.
		panel.getCheckBoxButton().addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
				if(panel.getCheckBoxButton().getSelection()){
					//enable the btnNext button
					setPageComplete(true);
				}else{
					//disable the btnNext button
					setPageComplete(false);
				}
				
			}

			public void widgetSelected(SelectionEvent e) {
				// A click is handled the same way as a default selection, so both read the box's
				// current state.
				widgetDefaultSelected(e);
			}}
		);

		panel.pack();
		setControl(panel);
		//disable the btnNext button
		setPageComplete(false);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.logical.ui.ext.wizards.AbstractReconcileWizardPage#onVisible()
	 */
	@Override
	protected void onVisible() {
		super.onVisible();
		// With no schema change records, the check box is disabled and the method returns early.
		// The combos and tables keep whatever input they already had.
		if(getWizardContext().getSchemaChangeRecordMap()  == null || getWizardContext().getSchemaChangeRecordMap().isEmpty()){
			//disabling the check box button
			panel.getCheckBoxButton().setEnabled(false);
			return;			
		}
		
		//Enabling the check box button
		panel.getCheckBoxButton().setEnabled(true);
		
		// The map is non-empty at this point, so get(0) exists. The list order follows the map's
		// key set, and the combo's sorter orders what is displayed.
		List<Package> schemaPackages = new ArrayList<Package>(getWizardContext().getSchemaChangeRecordMap().keySet());
		schemaComboViewer.setInput(schemaPackages);
		schemaComboViewer.setSelection(new StructuredSelection(schemaPackages.get(0)));
		// Called directly, so the options and the table follow the schema that was just selected.
		refreshOptionsCombo();

		impactedDapTableItemList.clear();
		Set<Entry<DataAccessPlan, List<PolicyImpactRecord>>> dapPolicyEntrySet = getWizardContext().getDapPolicyImpactRecordMap().entrySet();
		for (Entry<DataAccessPlan, List<PolicyImpactRecord>> entry : dapPolicyEntrySet){
			ImpactedDapTableItem tableItem = new ImpactedDapTableItem(entry.getKey());
			List<PolicyImpactRecord> policyIRList = entry.getValue();
			for (PolicyImpactRecord policyImpactRecord : policyIRList) {
				// Ids are compared ignoring case. Every privacy record is added to the list, the
				// selection flag is set once, and other ids are ignored. Example: ids privacy,
				// selectionPolicy, privacy give two privacy policies and selectionImpacted true.
				if(policyImpactRecord.getPolicy().getId().equalsIgnoreCase("com.ibm.nex.ois.runtime.policytypekind.privacy")){
					tableItem.getPrivacyPolicyList().add(policyImpactRecord.getPolicy());
				}else if(!tableItem.isSelectionImpacted() && policyImpactRecord.getPolicy().getId().equalsIgnoreCase("com.ibm.nex.ois.runtime.policy.selectionPolicy")){
					tableItem.setSelectionImpacted(true);
				}
			}
			impactedDapTableItemList.add(tableItem);
		}
		dapTableViewer.setInput(impactedDapTableItemList);
		
		impactedSvcTableItemList.clear();
		Set<Entry<String, ServiceImpactRecord>> svcPolicyEntrySet = getWizardContext().getSvcServiceImpactRecordMap().entrySet();
		for (Entry<String, ServiceImpactRecord> entry : svcPolicyEntrySet){
			ServiceImpactRecord svcImpactRecord = entry.getValue();
			ImpactedSvcTableItem tableItem = new ImpactedSvcTableItem(entry.getKey());
			tableItem.setModelUsage(svcImpactRecord.getUsage());
			List<PolicyImpactRecord> policyIRList = svcImpactRecord.getPolicyImpactRecordList();
			// MappedPolicy records only set the map flag; all other records are counted. Example:
			// three records, one of them a MappedPolicy, give mapAffected true and
			// numPolicyImpacted 2.
			int numPolicyImpacted = 0;
			for (PolicyImpactRecord policyImpactRecord : policyIRList) {
				if(policyImpactRecord.getPolicy() instanceof MappedPolicy){
					tableItem.setMapAffected(true);
				}else{
					numPolicyImpacted ++;
				}
			}
			tableItem.setNumPolicyImpacted(numPolicyImpacted);
			impactedSvcTableItemList.add(tableItem);
		}
		serviceTableViewer.setInput(impactedSvcTableItemList);
	}
	
	public void refreshOptionsCombo(){
		// The cast relies on the schema combo's input holding only Package keys.
		Package schema = (com.ibm.db.models.logical.Package) ((StructuredSelection)(schemaComboViewer
				.getSelection())).getFirstElement();
		
		ChangeRecord schemaRec = getWizardContext().getSchemaChangeRecordMap().get(schema);
		
		// The options are the "All" entry followed by the selected schema's direct child records
		// that are ChangeRecords of type AFFECTED. Other children are skipped.
		optionsList.clear();
		optionsList.add("All entitites/relationships");		
		List<ReconcileRecord> parentRecords = schemaRec.getRecords();
		for (ReconcileRecord parentRecord : parentRecords) {
			if(parentRecord instanceof ChangeRecord){
				ChangeRecord parentChangeRecord = (ChangeRecord)parentRecord;
				if(parentChangeRecord.getChangeType() == ChangeType.AFFECTED){
					optionsList.add(parentRecord);
				}
			}
		}
		optionsComboViewer.setInput(optionsList);
		// The "All" entry is selected first, so the table starts by showing every child of the
		// schema.
		optionsComboViewer.setSelection(new StructuredSelection(optionsList.get(0)));
		refreshModelChangesTableViewer();
	}
	
	public void refreshModelChangesTableViewer(){
		this.modelChangesList.clear();
		Package schema = (com.ibm.db.models.logical.Package) ((StructuredSelection)(schemaComboViewer
				.getSelection())).getFirstElement();
		// The selection is either the "All" string or one of the ChangeRecords added in
		// refreshOptionsCombo.
		Object selection = ((StructuredSelection)(optionsComboViewer.getSelection())).getFirstElement();
		
		if(selection instanceof String){
			// Must match the string added in refreshOptionsCombo, ignoring case. Any other string
			// leaves the table empty.
			if(((String)selection).equalsIgnoreCase("All entitites/relationships")){
				ChangeRecord schemaRec = getWizardContext().getSchemaChangeRecordMap().get(schema);
				List<ReconcileRecord> entityRecords = schemaRec.getRecords();
				for (ReconcileRecord record : entityRecords) {
					this.modelChangesList.add(record);
				}
			}
		}
		
		// For a chosen record, only its direct children are listed, one level deep.
		if(selection instanceof ReconcileRecord){
			ReconcileRecord rc = (ReconcileRecord) selection;
			List<ReconcileRecord> records = rc.getRecords();
			for (ReconcileRecord record : records) {
				this.modelChangesList.add(record);
			}
		}
		
		modelChangesViewer.setInput(modelChangesList);
	}
	
	public class ComboChangedListner implements ISelectionChangedListener {

		public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010";
		
		public void selectionChanged(SelectionChangedEvent event){
			// The source is compared by identity with the schema viewer. Any other source is
			// treated as the options combo.
			if (event.getSource() == schemaComboViewer) {
				refreshOptionsCombo();
			}else{
				refreshModelChangesTableViewer();
			}
		}
	}
	
}
