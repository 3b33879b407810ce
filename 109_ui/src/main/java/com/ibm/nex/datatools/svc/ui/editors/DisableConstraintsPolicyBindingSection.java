/*
 * Shows a disable-constraints policy binding as a two-column checkbox table of target entity paths
 * and their disable values: "ALL", "NONE", or constraint keys joined by ':'. Selecting a matching
 * binding node calls refresh, which rebuilds the rows from the policy's map property and adds the
 * target update policy's paths that the map lacks. The buttons change the checked rows, rebuild
 * the whole map without "NONE" rows, hand it to the page provider as a MapProperty, then mark the
 * page dirty and commit. Button enablement follows the checked rows through changeButtonState and
 * updateButtonsState. initialize must run before refresh, which uses the inputs list, and
 * createContents builds the widgets that refresh fills.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.properties.MapProperty;
import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.StringLabelProvider;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorDetailsPage;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPageProvider;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIProviderDescriptor;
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

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Implements both listener interfaces so one instance serves as the listener for every button and
 * for the table's check events.
 */
public class DisableConstraintsPolicyBindingSection extends
		AbstractPolicyEditorDetailsPage implements SelectionListener,
		ICheckStateListener {
	/** The copyright message. */
	public static final String COPYRIGHT = "\ufffd Copyright Example Software Co. 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Shows the data access model path of the update policy's first target model; refresh leaves
	 * it unchanged when there is no update policy binding.
	 */
	private Text targetModelText;
	
	private Button disableAllButton;

	private Button enableAllButton;

	private Button selectAllButton;

	private Button deslectAllButton;

	private Button selectContraintButton;
	
	private CheckboxTableViewer tableViewer;
	

	final public static String [] typeInputs = new String[] {
			 };

	private DisableConstraintPolicyBindingNode disablePolicyBindingNode;
	private PolicyBinding disableConstraintPolicyBinding;

	/**
	 * Maps a target entity path to its disable value, as read from the bound policy in refresh.
	 */
	private EMap<String, String> disableConstraintPolicyPropertyMap;

	/**
	 * Rows backing the table; refresh passes this same list to setInput, so edits to its entities
	 * show after tableViewer.refresh().
	 */
	private List<TargetPolicyBindingSectionTableEntity> inputs;

	private TargetPolicyBindingPanel panel;
	
	@Override
	public void createContents(Composite parent) {
		TableWrapLayout layout = new TableWrapLayout();
		layout.topMargin = 0;
		layout.leftMargin = 5;
		parent.setLayout(layout);

		// The panel supplies the section, the vertical and select buttons, the table viewer, its
		// columns and the target model text.
		panel = new TargetPolicyBindingPanel(parent, managedForm);
		
		panel.getSection().setText(Messages.DisableConstraintSection_title);
		panel.getSection().setDescription(Messages.DisableConstraintSection_SectionDescription);

		disableAllButton = panel.getVerticalButton1();
		disableAllButton.setText(Messages.DisableConstraintSection_disableAll);
		enableAllButton = panel.getVerticalButton2();
		enableAllButton.setText(Messages.DisableConstraintSection_enableAll);
		selectContraintButton = panel.getVerticalButton3();
		selectContraintButton.setText(Messages.DisableConstraintSection_selectConstraints);
		
		deslectAllButton = panel.getDeselectAllButton();
		selectAllButton = panel.getSelectAllButton();
		
		addSelectionListenerToButtons();
		// Action buttons start disabled because no row is checked yet.
		changeButtonState(false);
		
		tableViewer = panel.getTableViewer();
		tableViewer.setContentProvider(new ArrayContentProvider());
		tableViewer.setLabelProvider(new TargetTableLabelProvider());
		tableViewer.getTable().addControlListener(new ControlAdapter() {
			/*
			 * (non-Javadoc)
			 * 
			 * @see
			 * org.eclipse.swt.events.ControlAdapter#controlResized(org.eclipse.
			 * swt .events.ControlEvent)
			 */
			@Override
			public void controlResized(ControlEvent e) {
				Rectangle area = tableViewer.getTable().getClientArea();
				// Skips resizing while the table has no width yet; otherwise splits the width
				// evenly with integer division, so a width of 401 gives two 200-pixel columns.
				if (area.width > 0) {
					tableViewer.getTable().getColumn(0).setWidth( area.width * 50 / 100); 
					tableViewer.getTable().getColumn(1).setWidth( area.width * 50 / 100);
				}
			}
		});
		
		// Column 1 is the column that shows the disable value.
		TableColumn column1 = panel.getColumns()[1];
		column1.setText(Messages.DisableConstraintSection_disableConlumn);
		
		tableViewer.addCheckStateListener(this);
		
		targetModelText = panel.getTargetModelText();
		
		// Registers this page with a page provider, which later receives the map property written
		// by the actions.
		initEditorPageProvider();
	}

	public void initialize(IManagedForm form) {
		super.initialize(form);
		// Rows are created here, so refresh and updateButtonsState need initialize to have run
		// first.
		inputs = new ArrayList<TargetPolicyBindingSectionTableEntity>();
	}

	public void refresh() {
		try {
			// Without a selected node there is nothing to show, and the table and buttons keep
			// their state.
			if (disablePolicyBindingNode != null) {
				disableConstraintPolicyBinding = disablePolicyBindingNode
						.getPolicyBinidng();
				// Clearing first keeps repeated refreshes from adding the same rows twice.
				inputs.clear();

				if (disablePolicyBindingNode != null) {
					disableConstraintPolicyPropertyMap = PolicyModelHelper
							.getMapPropertyValues(
									disableConstraintPolicyBinding.getPolicy(),
									"com.ibm.nex.core.models.policy.disableConstraintsPropertyMap");
					
					// process update policy
					PolicyBinding updatePolicyBinding = 
						ServiceModelUIHelper.getTargetUpdatePolicyBinding((ServiceAccessPlan) disablePolicyBindingNode.getAccessPlan());
					// With no update policy binding, only rows from the disable map appear.
					if (updatePolicyBinding != null){
						List<com.ibm.db.models.logical.Package> targetModels = ServiceModelUIHelper.getUpdatePolicyModels(updatePolicyBinding);
						String targetDAMPath = ServiceModelHelper.getDataAccessModelPath(targetModels.get(0));
						targetModelText.setText(targetDAMPath);
					}
					
					// Rows from the disable map come first, keeping their stored values.
					Iterator<Map.Entry<String, String>> mapEntryIterator = disableConstraintPolicyPropertyMap
							.entrySet().iterator();
					while (mapEntryIterator.hasNext()) {
						Map.Entry<String, String> mapEntry = mapEntryIterator
								.next();
						TargetPolicyBindingSectionTableEntity tableEntity = new TargetPolicyBindingSectionTableEntity(
								mapEntry.getKey(), mapEntry.getValue());
						inputs.add(tableEntity);
					}

					// add the items in the update policy which are not included
					// in the disable constraints policy
					if (updatePolicyBinding != null) {
						// Adds paths that appear only in the update policy with "NONE"; for
						// example, map {A: ALL} and update paths {A, B} give rows A=ALL and
						// B=NONE.
						Iterator<String> updatePathIterator = PolicyModelHelper
								.getMapPropertyValues(
										updatePolicyBinding.getPolicy(),
										"com.ibm.nex.core.models.policy.updatePropertyMap")
								.keySet().iterator();
						while (updatePathIterator.hasNext()) {
							String updatePath = updatePathIterator.next();
							if (!disableConstraintPolicyPropertyMap
									.containsKey(updatePath)) {
								TargetPolicyBindingSectionTableEntity tableEntity = new TargetPolicyBindingSectionTableEntity(updatePath, "NONE");
								inputs.add(tableEntity);
							}
						}
					}
				}
				
				tableViewer.setInput(inputs);
				updateButtonsState();
			}
	} catch (CoreException ex) {
		// A failure to read the policy properties is logged rather than rethrown.
		ServiceUIPlugin.getDefault().log(
				"com.ibm.nex.datatools.svc.ui", ex.getMessage(), ex);
	}

	}
	
	public void selectionChanged(IFormPart part, ISelection selection) {
		IStructuredSelection ssel = (IStructuredSelection) selection;
		// Only a single selected disable-constraints node is taken; the node is stored even when
		// its policy id differs, but only a matching id triggers refresh.
		if (ssel.size() == 1 && ssel.getFirstElement() instanceof DisableConstraintPolicyBindingNode) {
			disablePolicyBindingNode = (DisableConstraintPolicyBindingNode) ssel.getFirstElement();
			if (disablePolicyBindingNode.getPolicyBinidng().getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.disableConstraintsPolicy")) {
				refresh();
			}
			
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		Object source = e.getSource();
		if (source == disableAllButton) {
			onEnableOrDisableButtonClicked(false);
		} else if (source == enableAllButton) {
			onEnableOrDisableButtonClicked(true);
		} else if (source == selectAllButton) {
			selectAll(true);
		} else if (source == deslectAllButton) {
			selectAll(false);
		} else if (source == selectContraintButton) {
			onSelectConstraintsButtonClicked();

		} 
		
		// Runs after every button action so the select and deselect buttons match the new checked
		// state.
		updateButtonsState();
	}

	public void widgetSelected(SelectionEvent e) {
		// A click and a default selection do the same thing.
		widgetDefaultSelected(e);
	}

	public void checkStateChanged(CheckStateChangedEvent event) {
		CheckboxTableViewer source = (CheckboxTableViewer) event.getSource();
		TargetPolicyBindingSectionTableEntity entity = (TargetPolicyBindingSectionTableEntity) event
				.getElement();
		// Flips the row's own checked flag to follow the click, then sets the viewer from that
		// flag so the row and the table agree.
		if (entity.isChecked()) {
			entity.setChecked(false);
		} else {
			entity.setChecked(true);
		}

		source.setChecked(entity, entity.isChecked());
		// Action buttons are enabled while at least one row is checked.
		if (source.getCheckedElements().length == 0) {
			changeButtonState(false);
		} else {
			changeButtonState(true);
		}
		
		updateButtonsState();

	}

	

	private void changeButtonState(boolean enable) {

		// The null checks allow calls before the buttons exist.
		if (disableAllButton != null) {
			disableAllButton.setEnabled(enable);
		}
		if (enableAllButton != null) {
			enableAllButton.setEnabled(enable);
		}
		if (selectContraintButton != null){
			// will only be enabled for one selection
			if (tableViewer != null && tableViewer.getCheckedElements().length != 1) {
				selectContraintButton.setEnabled(false);
			} else {
				selectContraintButton.setEnabled(enable);
			}
		}

	}

	
	public List<TargetPolicyBindingSectionTableEntity> getInputs() {
		return inputs;
	}

	public void setInputs(List<TargetPolicyBindingSectionTableEntity> inputs) {
		// Replaces the list used by the actions and button state; the table shows a new list only
		// after refresh calls setInput.
		this.inputs = inputs;
	}

	
	private void selectAll(boolean selected) {
		for (TargetPolicyBindingSectionTableEntity input : inputs) {
			input.setChecked(selected);
		}
		// Checking every row enables the action buttons, and clearing every row disables them.
		changeButtonState(selected);
		tableViewer.setAllChecked(selected);
		tableViewer.refresh();
	}

	

	private void onEnableOrDisableButtonClicked(boolean enableAll) {
		boolean changed = false;
		Map<String, String> map = new HashMap<String, String>();
		for (TargetPolicyBindingSectionTableEntity input : inputs) {
			if (input.isChecked()) {
				// Enable all sets checked rows to "NONE" and disable all sets them to "ALL";
				// changed records whether any value actually differed.
				if (enableAll) {
					if (!input.getValue().equals("NONE")){
						changed = true;
					}
					input.setValue("NONE");
				} else {
					if (!input.getValue().equals("ALL")){
						changed = true;
					}
					input.setValue("ALL");
				}
				// set back to unchecked
				input.setChecked(false);
			}
			// The map is rebuilt from every row, checked or not, leaving out "NONE", so the
			// property holds the full state; for example, A=ALL checked and B="K1:K2" unchecked,
			// after enable all, give {B: "K1:K2"}.
			if (!input.getValue().equals("NONE")){
				map.put(input.getTargetEntityPath(), input.getValue());
			}			
		}

		// Every row ends unchecked, so the action buttons are disabled again.
		tableViewer.setAllChecked(false);
		changeButtonState(false);
		
		tableViewer.refresh();
		
		//add property
		if (changed) {
			MapProperty mapProperty = new MapProperty(
					"com.ibm.nex.core.models.policy.disableConstraintsPropertyMap",
					map);
			// The property reaches the model only when the page provider is a PropertyContext.
			if (getPolicyEditorPageProvider() instanceof PropertyContext) {
				((PropertyContext) getPolicyEditorPageProvider())
						.addProperty((Property) mapProperty);
			}
			setDirty(true);
			commit(false);
		}

	}


	/**
	 * Edits only the first checked row, as the break at the end of the loop shows.
	 */
	private void onSelectConstraintsButtonClicked() {
		for (TargetPolicyBindingSectionTableEntity tableEntity : inputs) {
			if (tableEntity.isChecked()) {
				String entityPath = tableEntity.getTargetEntityPath();
				Entity entity = null;
				try {
					// The row's path is resolved to a logical Entity; when none is found, no
					// dialog opens and the loop ends.
					entity = (Entity) ModelUIHelper.getLogicalModelObject(entityPath);
					if (entity != null) {
						List<String> keys = ModelUIHelper.getKeys(entity);
						List<String> initialCheckedKeys = new ArrayList<String>();
						// Pre-selects keys from the stored value: "ALL" selects every key, "NONE"
						// selects none, and "PK1:FK2" selects PK1 and FK2.
						if (tableEntity.getValue().equals("ALL")){
							initialCheckedKeys.addAll(keys);
						} else if (tableEntity.getValue().equals("NONE")){
							// nothing to do
						} else {
							String [] values = tableEntity.getValue().split(":");
							for (String value : values){
								initialCheckedKeys.add(value);
							}
						}
						
						ListSelectionDialog selectionDialog = new ListSelectionDialog(
								Display.getCurrent().getActiveShell(), keys, new ArrayContentProvider(), new StringLabelProvider(),
								Messages.SourceToTargetMappingPolicyBindingSection_remvoeDialogDescription);

						selectionDialog.setInitialElementSelections(initialCheckedKeys);
						selectionDialog.setTitle(Messages.DisableConstraintSection_selectDialog);
						selectionDialog.setMessage(Messages.DisableConstraintSection_selectDialog_message);
						selectionDialog.open();
						// On cancel, the value and the checked state of the row stay as they were.
						if (selectionDialog.getReturnCode() == Window.OK) {
							
							Object [] results = selectionDialog.getResult();
	
							// An empty selection turns the row's constraints back on as "NONE".
							if (results == null || results.length == 0) {
								tableEntity.setValue("NONE");
							} else {
								// Joins the chosen keys with ':', so [PK1, FK2] gives "PK1:FK2";
								// choosing every key stores the joined list, not "ALL".
								StringBuffer constraintValue = new StringBuffer();
								for (int r = 0;r<results.length ; r++){
									String key = (String) results[r];
									if (r > 0) {
										constraintValue.append(":");
									}
									constraintValue.append(key);
								}
								
								tableEntity.setValue(constraintValue.toString());
							}
							
							if (results != null) {
								// As in the enable and disable actions, the whole map is rebuilt
								// from all rows without "NONE" values.
								Map<String, String> map = new HashMap<String, String>();
								for (TargetPolicyBindingSectionTableEntity input : inputs) {
									if (!input.getValue().equals("NONE")){
										map.put(input.getTargetEntityPath(), input.getValue());
									}			
								}	

								// content changed
								MapProperty mapProperty = new MapProperty(
										"com.ibm.nex.core.models.policy.disableConstraintsPropertyMap",
										map);
								if (getPolicyEditorPageProvider() instanceof PropertyContext) {
									((PropertyContext) getPolicyEditorPageProvider())
											.addProperty((Property) mapProperty);
								}
								setDirty(true);
								commit(false);
							}
							// set back to unchecked
							tableEntity.setChecked(false);
							tableViewer.setChecked(tableEntity, false);
							changeButtonState(tableViewer.getCheckedElements().length > 0);
							updateButtonsState();
							tableViewer.refresh();
							
						}
					}

				} catch (CoreException e) {
					ServiceUIPlugin.getDefault().log(
							"com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
					// If resolving the row fails, the error is logged and the next checked row is
					// tried instead of stopping.
					continue;
				}
				
				// only the first checked entity is edited
				break;
			}
		}
	}
	
	private void initEditorPageProvider() {
		PolicyEditorPageProvider pageProvider = getPolicyEditorPageProvider();

		// When no provider is set yet, the first UI descriptor registered for the
		// disable-constraints policy supplies one.
		if (getPolicyEditorPageProvider() == null) {
			PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault()
					.getPolicyUIInfo();
			try {
				List<PolicyUIProviderDescriptor> policyUIDescriptors = policyUIInfo
						.getPolicyUIDescriptors("com.ibm.nex.ois.runtime.policy.disableConstraintsPolicy");
				if (policyUIDescriptors != null
						&& !policyUIDescriptors.isEmpty()) {
					PolicyUIProviderDescriptor policyUIDescriptor = policyUIDescriptors
							.get(0);
					pageProvider = (PolicyEditorPageProvider) policyUIDescriptor
							.getEditorPageProvider();
					setPolicyEditorPageProvider(pageProvider);
				}
			} catch (CoreException e) {
				ServiceUIPlugin.getDefault().log(
						"com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
			}
		}

		// The provider is bound to the disable-constraints policy id and to this page as its
		// details page.
		if (pageProvider != null) {
			pageProvider
					.setPolicyId("com.ibm.nex.ois.runtime.policy.disableConstraintsPolicy");
			pageProvider.addModifyListeners();
			pageProvider.setDetailsPage(this);
		}
	}
	
	private void addSelectionListenerToButtons() {
		disableAllButton.addSelectionListener(this);
		enableAllButton.addSelectionListener(this);
		deslectAllButton.addSelectionListener(this);
		selectAllButton.addSelectionListener(this);
		selectContraintButton.addSelectionListener(this);
	}

	private void updateButtonsState() {
		if (tableViewer != null && inputs.size() > 0) {
			int checkedElementsSize = tableViewer.getCheckedElements().length;
			// Select all stays enabled until every row is checked, and deselect all is enabled
			// while any row is checked; three rows with one checked enable both.
			if (checkedElementsSize != inputs.size()) {
				selectAllButton.setEnabled(true);
			} else {
				selectAllButton.setEnabled(false);
			}
			if (tableViewer.getCheckedElements().length > 0) {
				deslectAllButton.setEnabled(true);
			} else {
				deslectAllButton.setEnabled(false);
			}

		} else {
			// With no rows, the four bulk buttons are disabled; the select constraints button is
			// left to changeButtonState.
			selectAllButton.setEnabled(false);
			deslectAllButton.setEnabled(false);
			disableAllButton.setEnabled(false);
			enableAllButton.setEnabled(false);
		}

	}

	public String getPageTitle() {

		return null;
	}

	public PolicyBinding getPolicyBinding() {

		return disableConstraintPolicyBinding;
	}

	public PolicyBindingNode getPolicyBindingNode() {

		return disablePolicyBindingNode;
	}

	public void setPolicyBinding(PolicyBinding policyBinding) {
		// A null binding or a binding for another policy id is ignored.
		if (policyBinding != null
				&& policyBinding.getPolicy().getId().equals(
						"com.ibm.nex.ois.runtime.policy.disableConstraintsPolicy")) {

			this.disableConstraintPolicyBinding = policyBinding;
		}

	}

	public void setPolicyBindingNode(PolicyBindingNode policyBindingNode) {
		// Only a disable-constraints node is accepted, and accepting one rebuilds the table at
		// once.
		if (policyBindingNode instanceof DisableConstraintPolicyBindingNode) {

			this.disablePolicyBindingNode = (DisableConstraintPolicyBindingNode) policyBindingNode;

			refresh();

		}
	}

	public boolean validatePage(boolean showError) {

		return false;
	}
	
	public List<String> getEditPolicyProperties() {
		// Lists the one property id this page edits, the same id the actions write.
		List<String> propertyIds = new ArrayList<String>();
		propertyIds
				.add("com.ibm.nex.core.models.policy.disableConstraintsPropertyMap");
		return propertyIds;
	}
	

}
