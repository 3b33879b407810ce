/*
 * Edits an update policy binding for one target: it shows the target's data access model path, a
 * checkbox table of target entity paths paired with an action value, and an optional commit
 * frequency field. Choosing a node through selectionChanged or setPolicyBindingNode stores it and
 * calls refresh. refresh re-reads the binding from the node's access plan, rebuilds inputs from
 * the policy's update property map, and reloads the table and commit frequency. Clicking Insert or
 * Update stamps that action on the checked rows, pushes the whole map into the page provider when
 * it is a PropertyContext, and marks the page dirty. inputs is created in initialize, so refresh
 * and the button handlers need initialize to have run first.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.properties.MapProperty;
import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorDetailsPage;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class TargetPolicyBindingSection extends AbstractPolicyEditorDetailsPage implements SelectionListener, ICheckStateListener, ModifyListener {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Co. 2008, 2009"; //$NON-NLS-1$
	
	private Text targetModelText;
	private Button insertButton;
	private Button updateButton;
	private Button selectAllButton;
	private Button deslectAllButton;
	
	private CheckboxTableViewer tableViewer;
	public static final String[] typeInputs = new String[] {};
	
	private TargetPolicyBindingNode updatePolicyBindingNode;
	private PolicyBinding updatePolicyBinding;
	/**
	 * Read from the bound policy on each refresh; refresh walks its entries to build one table row
	 * per key.
	 */
	private EMap<String, String> updatePolicyPropertyMap;
	
	/**
	 * Both the table rows and the viewer input, so changes to an entity show once
	 * tableViewer.refresh() runs.
	 */
	private List<TargetPolicyBindingSectionTableEntity> inputs;
	private TargetPolicyBindingPanel panel;
	
	private Text commitFrequencyText;
	private Label commitFrequencyLabel;
	private Label errorImageLabel;
	private Label errorTextLabel;
	
	
	/**
	 * Last commit frequency read from the policy or accepted from the text field. modifyText
	 * compares against it so that only real changes are pushed. While it is null, no push happens.
	 */
	private String commitPropertyValue;
	
	/**
	 * Constructor.
	 */
	public TargetPolicyBindingSection() {
		super();		
        // The properties field initializer runs before this body even though it is declared at the
        // end of the class; getEditPolicyProperties returns these ids.
        properties.add("com.ibm.nex.core.models.policy.updatePropertyMap");
        properties.add("com.ibm.nex.core.models.policy.commitFrequency");
	}

	@Override
	public void createContents(Composite parent) {

		TableWrapLayout layout = new TableWrapLayout();
		layout.topMargin = 0;
		layout.leftMargin = 5;
		parent.setLayout(layout);
		
		panel = new TargetPolicyBindingPanel(parent,managedForm);
		
		try {
			PolicyPropertyDescriptor propertyDescriptor = 
				CorePolicyPlugin.getDefault().getPolicyInfo().getPolicyPropertyDescriptor("com.ibm.nex.core.models.policy.commitFrequency");
			// The commit frequency widgets exist only when the policy info has a descriptor for
			// the property. Otherwise commitFrequencyText and the error labels stay null, which is
			// why refresh, modifyText and setErrorLabelsVisible check them.
			if(propertyDescriptor != null){
				
				GridData panelGridData = new GridData(SWT.FILL, SWT.FILL, true, false);
				panelGridData.horizontalSpan = 3;
				Composite newPanel = panel.addComposite(SWT.NONE, panelGridData);

				GridLayout newPanelLayout = new GridLayout();
				// Four columns in this order: label, text field, error icon, error text.
				newPanelLayout.numColumns = 4;
				newPanelLayout.makeColumnsEqualWidth = false;
				newPanel.setLayout(newPanelLayout);
				
				String labelText = propertyDescriptor.getLabel();
				GridData labelGridData = new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false);		
				commitFrequencyLabel = new Label(newPanel, SWT.NONE);
				commitFrequencyLabel.setText(labelText);
				commitFrequencyLabel.setLayoutData(labelGridData);
				
				
				GridData textGridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);		
				textGridData.widthHint = 70;
				commitFrequencyText = new Text(newPanel, SWT.FILL | SWT.BORDER);
				// At most six characters, so the largest value that can be typed is 999999.
				commitFrequencyText.setTextLimit(6);
				commitFrequencyText.setLayoutData(textGridData);
				// SWT also fires this listener for programmatic setText calls, including the one
				// in refresh.
				commitFrequencyText.addModifyListener(this);

				GridData errorlabelGridData = new GridData(SWT.BEGINNING, SWT.BEGINNING, false, false);		
				errorImageLabel = new Label(newPanel, SWT.NONE);
				errorImageLabel.setImage(getErrorImage());
				errorImageLabel.setLayoutData(errorlabelGridData);
				errorImageLabel.pack();
				
				GridData errorTextGridData = new GridData(SWT.BEGINNING, SWT.BEGINNING, true, false);		
				errorTextLabel= new Label(newPanel, SWT.NONE);
				
				// Formatted once, while the field is still empty. modifyText only toggles
				// visibility and never rewrites this text.
				String errorText = "(" + MessageFormat.format(Messages.UpdatePolicyBindingSection_InvalidateNumber, new Object[] {commitFrequencyText.getText()}) + ")";
				
				errorTextLabel.setText(errorText);
				errorTextLabel.setLayoutData(errorTextGridData);
				
				// create the description label
				String labelDescription = propertyDescriptor.getDescription();
				labelGridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
				// The description takes the first two of the four columns of the panel grid.
				labelGridData.horizontalSpan = 2;
				panel.addLabel(labelDescription,labelGridData);
			}
		} catch (CoreException e1) {
			// If the descriptor lookup fails, the error is logged and the page is built without
			// the commit frequency widgets.
			ServiceUIPlugin.getDefault()
			.log(
					"com.ibm.nex.datatools.svc.ui",
					e1.getMessage(), e1);
		}

		panel.getSection().setText(Messages.UpdatePolicyBindingSection_SectionTitle);
		panel.getSection().setDescription(Messages.UpdatePolicyBindingSection_SectionDescription);

		insertButton = panel.getVerticalButton1();
		updateButton = panel.getVerticalButton2();
		panel.getVerticalButton3().setVisible(false);
		deslectAllButton = panel.getDeselectAllButton();
		selectAllButton = panel.getSelectAllButton();
		
		addSelectionListenerToButtons();
		
		// Insert and Update stay disabled until checkStateChanged or selectAll finds a checked
		// row.
		changeButtonState(false);
		
		targetModelText = panel.getTargetModelText();
		
		// create the table viewer
		tableViewer = panel.getTableViewer();  
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new TargetTableLabelProvider());
		tableViewer.addCheckStateListener(this);
		
		tableViewer.getTable().addControlListener(new ControlAdapter(){
			
			public void controlResized(ControlEvent e) {
				Rectangle area = tableViewer.getTable().getClientArea();
				// Skipped while the table has no width yet. Otherwise the width is split 70/30, so
				// a 400-pixel client area gives columns of 280 and 120.
				if (area.width > 0) {
					tableViewer.getTable().getColumn(0).setWidth(area.width * 70/100);
					tableViewer.getTable().getColumn(1).setWidth(area.width * 30/100);

				}
			}
		});
	}


	@Override
	public void initialize(IManagedForm form) {
		super.initialize(form);
		inputs = new ArrayList<TargetPolicyBindingSectionTableEntity>();
	}
	/**
	 * @see org.eclipse.ui.forms.IFormPart#refresh()
	 */
	public void refresh() {
		
		try{
			if (updatePolicyBindingNode != null) {
				
				// The binding is derived again from the access plan rather than taken from the
				// node, then written back onto the node.
				updatePolicyBinding = ServiceModelUIHelper.getTargetUpdatePolicyBinding((ServiceAccessPlan)updatePolicyBindingNode.getAccessPlan());
				updatePolicyBindingNode.setPolicyBinidng(updatePolicyBinding);
				// Cleared even when no binding is found, so the table is emptied instead of
				// showing the previous target.
				inputs.clear();
				if (updatePolicyBinding != null) {
					//get the map property
					updatePolicyPropertyMap = PolicyModelHelper.getMapPropertyValues(updatePolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.updatePropertyMap");
					
					// get the target models
					List<com.ibm.db.models.logical.Package> targetModels = ServiceModelUIHelper.getUpdatePolicyModels(updatePolicyBinding);
					// Rows and the path are filled only when there is at least one target model,
					// and only the first model's path is shown. With none, inputs stays empty and
					// targetModelText keeps its earlier text.
					if(targetModels.size()>0){
						//  get the DAM path 
						String targetDAMPath = ServiceModelHelper.getDataAccessModelPath(targetModels.get(0));
						// set the text label with the DAM path
						targetModelText.setText(targetDAMPath);
						
						// create the table entities
						Set<Entry<String, String>> entrySet = updatePolicyPropertyMap.entrySet();
						Iterator<Entry<String, String>> mapEntryIterator = entrySet.iterator();
						while(mapEntryIterator.hasNext()){
							Entry<String, String> mapEntry = mapEntryIterator.next();
							// The map key becomes the target entity path (column 0) and the value
							// becomes the action (column 1).
							TargetPolicyBindingSectionTableEntity tableEntity = new TargetPolicyBindingSectionTableEntity(mapEntry.getKey(), mapEntry.getValue());
							inputs.add(tableEntity);
						}
					}
				}
				tableViewer.setInput(inputs);
				
				// update the commitFrequency summary
				if(commitFrequencyText != null && updatePolicyBinding != null){
					// commitPropertyValue is assigned before setText, so the ModifyEvent that
					// setText fires finds equal values in modifyText and neither pushes a property
					// nor marks the page dirty.
					commitPropertyValue = PolicyModelHelper.getPropertyValue(updatePolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.commitFrequency");
					if(commitPropertyValue != null){
						commitFrequencyText.setText(commitPropertyValue);
					}
				}
				updateButtonsState();
			}			
		} catch (CoreException ex) {
			ServiceUIPlugin.getDefault()
					.log(
							"com.ibm.nex.datatools.svc.ui",
							ex.getMessage(), ex);
		}
	}

	/*
	 *  (non-Javadoc)
	 * @see com.ibm.nex.datatools.policy.ui.editors.PolicyEditorDetailsPage#selectionChanged(org.eclipse.ui.forms.IFormPart, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IFormPart part, ISelection selection) {
		IStructuredSelection ssel = (IStructuredSelection) selection;
		// Acts only on a single TargetPolicyBindingNode whose binding uses the update policy id.
		// Any other selection is ignored and the previous node stays shown.
		if (ssel.size() == 1 && 
				ssel.getFirstElement() instanceof TargetPolicyBindingNode &&
				((TargetPolicyBindingNode)ssel.getFirstElement()).getPolicyBinidng() != null &&
				((TargetPolicyBindingNode)ssel.getFirstElement()).getPolicyBinidng().getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.updatePolicy")) {
			updatePolicyBindingNode = (TargetPolicyBindingNode)ssel.getFirstElement();
			refresh();
		}
	}

	/*
	 *  (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		
		// widgetSelected delegates here, so a plain click and a default selection are handled the
		// same way.
		if(e.getSource() == selectAllButton){
			selectAll(true);
		}else if (e.getSource() == deslectAllButton){
			selectAll(false);
		}else if (e.getSource() == updateButton){
	  		onUpdateOrInsertButtonClicked("UPDATE");
		} else if (e.getSource() == insertButton){
	  		onUpdateOrInsertButtonClicked("INSERT");
	  	}
		updateButtonsState();
	}

	/*
	 *  (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
	  	widgetDefaultSelected(e);	  	
	}

	/*
	 *  (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICheckStateListener#checkStateChanged(org.eclipse.jface.viewers.CheckStateChangedEvent)
	 */
	public void checkStateChanged(CheckStateChangedEvent event) {
		CheckboxTableViewer source = (CheckboxTableViewer)event.getSource();
		TargetPolicyBindingSectionTableEntity entity = (TargetPolicyBindingSectionTableEntity)event.getElement();
		
		// The entity's own flag is flipped rather than read from the event, because
		// onUpdateOrInsertButtonClicked reads that flag. The viewer is then forced to match it.
		if(entity.isChecked()){
			entity.setChecked(false);			
		}else{
			entity.setChecked(true);
		}
		source.setChecked(entity, entity.isChecked());
		if (source.getCheckedElements().length == 0) {
			changeButtonState(false);
		}else{
			changeButtonState(true);
		}
		updateButtonsState();
	}
	
	/**
	 * Trace: A="INSERT" checked, B="" unchecked, C="UPDATE" checked, then Update is clicked. A
	 * becomes UPDATE and sets changed, C keeps UPDATE, both are unchecked, and the pushed map is
	 * {A:UPDATE, C:UPDATE}; B is left out.
	 */
	private void onUpdateOrInsertButtonClicked(String actionType){
	  		
		boolean changed = false;
		Map<String, String> map = new HashMap<String, String>();
		
	  	for (TargetPolicyBindingSectionTableEntity input : inputs) {
	  		
	  		if (input.isChecked()) {
	  			// changed becomes true only if some checked row had a different action, so
	  			// applying an action a row already has pushes nothing.
	  			if (!input.getValue().equals(actionType)) {
	  				changed = true;
	  			}
	  			input.setValue(actionType);	  			
	  			input.setChecked(false);
	  		}
	  		// Every row with a non-empty value goes into the map, not only the rows edited now.
	  		if (!input.getValue().equals("")) {
	  			map.put(input.getTargetEntityPath(), input.getValue());
	  		}
	  		
	  	}
	  	tableViewer.setAllChecked(false);
	  	changeButtonState(false);
	  	tableViewer.refresh();
	  	if (changed) {
	  		MapProperty mapProperty = new MapProperty("com.ibm.nex.core.models.policy.updatePropertyMap", map);
	  		
	  		// When the provider is not a PropertyContext the map is not recorded, but the page is
	  		// still marked dirty.
	  		if(getPolicyEditorPageProvider() instanceof PropertyContext){
				((PropertyContext)getPolicyEditorPageProvider()).addProperty((Property)mapProperty);
			}
	  		setDirty(true);
	  	}
	}
	
	/**
	 * Sets the model flags and the viewer check states together so the two stay in step.
	 */
	private void selectAll(boolean selected) {
		for (TargetPolicyBindingSectionTableEntity input : inputs) {
			input.setChecked(
					selected);
		}
		changeButtonState(selected);
		tableViewer.setAllChecked(selected);
		tableViewer.refresh();
	}
	
	private void changeButtonState(boolean enable){
		// Null checks because the buttons are assigned only in createContents.
		if(insertButton != null){
			insertButton.setEnabled(enable);
		}
		if(updateButton != null){
			updateButton.setEnabled(enable);
		}
	}
	
	private void addSelectionListenerToButtons(){
		//add listeners to the buttons
		insertButton.addSelectionListener(this);
		updateButton.addSelectionListener(this);
		deslectAllButton.addSelectionListener(this);
		selectAllButton.addSelectionListener(this);
	}
	 
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		if(commitFrequencyText != null){
			String commitFrequency = commitFrequencyText.getText();
			
			//check if the input is valid, e.g. positive number
			try{
				// Examples: "12" hides the error labels; "0" or "-5" shows them; "" or "abc"
				// throws NumberFormatException, which also shows them.
				if(Long.parseLong(commitFrequency) < 1){
					setErrorLabelsVisible(true);
				}else{
					setErrorLabelsVisible(false);
				}
			}catch (NumberFormatException ex){
				setErrorLabelsVisible(true);
			}
			
			// Pushes only when a value was loaded and the text now differs from it. Retyping the
			// loaded "1000" sends nothing.
			if(commitPropertyValue != null && !commitPropertyValue.equals(commitFrequency)){
				
				commitPropertyValue = commitFrequency;
				
				//  if it has changed from the object model, update
				if(getPolicyEditorPageProvider() instanceof PropertyContext){
					((PropertyContext)getPolicyEditorPageProvider()).addStringProperty("com.ibm.nex.core.models.policy.commitFrequency", commitPropertyValue);
				}
				setDirty(true);
				commit(false);
				
			}
		}
	}


	private void updateButtonsState(){
	
		// With no viewer or no rows, all four buttons are disabled. Otherwise, with 3 rows and 1
		// checked, both Select All and Deselect All are enabled; with all 3 checked, only Deselect
		// All is.
		if(tableViewer != null && inputs.size()> 0){
			int checkedElementsSize = tableViewer.getCheckedElements().length;
			
			// update select all button
			if(checkedElementsSize != inputs.size()){
				selectAllButton.setEnabled(true);
			}else{
				selectAllButton.setEnabled(false);
			}
			
			// update deselect all button
			if(tableViewer.getCheckedElements().length > 0){
				deslectAllButton.setEnabled(true);
			}else{
				deslectAllButton.setEnabled(false);
			}
			
		}else {
			selectAllButton.setEnabled(false);
			deslectAllButton.setEnabled(false);
			insertButton.setEnabled(false);
			updateButton.setEnabled(false);
		}
		
	}
	
	private Image getErrorImage() {
		// A one-element array lets the Runnable hand its result back to this method.
		final Image[] image = new Image[1];
		
		Display.getDefault().syncExec(new Runnable() {

			public void run() {
				// syncExec runs this on the UI thread. The new image is half the icon's size,
				// truncated: 32x32 gives 16x16 and 33 gives 16.
				Image errorImage =  Display.getDefault().getSystemImage(SWT.ICON_ERROR);
				
				int width  = errorImage.getBounds().width;
				int height = errorImage.getBounds().height;
				
				// Resize the error icon to small icon
				image[0] = new Image(Display.getDefault(),errorImage.getImageData().scaledTo((int)(width*0.5),(int)(height*0.5)));
			}
		});
		return image[0];
	}
	 
	private void setErrorLabelsVisible(boolean visible){
		if(errorImageLabel != null) {
			errorImageLabel.setVisible(visible);
		}
		
		if(errorTextLabel != null){
			errorTextLabel.setVisible(visible);
		}
	}
	
	public String getPageTitle() {
		return null;
	}

	@Override
	public PolicyBinding getPolicyBinding() {
		return updatePolicyBinding;
	}

	public PolicyBindingNode getPolicyBindingNode() {
		return updatePolicyBindingNode;
	}

	@Override
	public void setPolicyBinding(PolicyBinding policyBinding) {
		// Null bindings and bindings whose policy has a different id are ignored, keeping the
		// current binding.
		if(policyBinding!= null && policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.updatePolicy")){
			this.updatePolicyBinding = policyBinding;
		}
	}


	public void setPolicyBindingNode(PolicyBindingNode policyBindingNode) {
		// Unlike selectionChanged, this path checks only the node type, not the policy id, before
		// refreshing.
		if(policyBindingNode instanceof TargetPolicyBindingNode){
			updatePolicyBindingNode = (TargetPolicyBindingNode)policyBindingNode;
			refresh();
		}
	}


	public boolean validatePage(boolean showError) {
		return false;
	}


	public List<TargetPolicyBindingSectionTableEntity> getInputs() {
		// Returns the field itself, so callers see and can change the live rows.
		return inputs;
	}

	/**
	 * Declared here but filled in the constructor.
	 */
	List<String> properties = new ArrayList<String>();
	public List<String> getEditPolicyProperties(){
		return properties;
	}
}
