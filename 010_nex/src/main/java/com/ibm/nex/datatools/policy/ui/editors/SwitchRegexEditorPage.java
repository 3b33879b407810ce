/*
 * An editor page that lists each data-mask provider of a switched policy with its regular
 * expression and lets the user override those expressions in a table. init builds the rows from
 * the policy's provider-to-regex defaults and replaces each default with a user-supplied regex
 * when the lookup-select binding holds one. Edits reach propertyChange through
 * SwitchRegexEditSupport. propertyChange rewrites the user regex property with only the entries
 * that differ from the defaults, then notifies this page's listeners. lookupSelect is resolved
 * lazily and cached. For the credit-card and national-ID switch policies it comes from the binding
 * or the node; otherwise it comes from the data access plan, which needs policyBindingNode.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.datatools.policy.ui.utils.PrivacyPolicyHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class SwitchRegexEditorPage extends AbstractPolicyEditorPage implements IPropertyChangeListener {

	private SwitchRegexPanel panel;
	private PolicyBinding switchedPolicyBinding;
	private PolicyBindingNode policyBindingNode;
	private FormToolkit toolkit;
	private List<SwitchRegexTableItem> input = new ArrayList<SwitchRegexTableItem>();
	private ListenerList listeners = new ListenerList();
	private PolicyBinding lookupSelect;
	public SwitchRegexEditorPage(PolicyBinding switchedPolicyBinding,  FormToolkit toolkit) {
		this.switchedPolicyBinding = switchedPolicyBinding;
		this.toolkit = toolkit;
		// Runs before any node is set, so for lookup policies resolved through the data access
		// plan no user regexes are found yet.
		init();
	
		
	}

	private void init(){	
		try {
			// A CoreException from this lookup is rethrown as IllegalStateException, so
			// construction fails.
			Map<String,String> policyRegexMap = PolicyModelHelper.getProviderIdToRegexMap(switchedPolicyBinding.getPolicy().getId());
			Set <String> providers = policyRegexMap.keySet();
			String regex;
			String userRegex;
			EMap<String,String> userMap = getUserRegxMap();
			for (String provider: providers){
				regex = policyRegexMap.get(provider);
				if (userMap != null && !userMap.isEmpty()){
					userRegex = findUserRegex(userMap, provider);
					if (userRegex != null){
						regex = userRegex;
					}
				}
				input.add(new SwitchRegexTableItem(switchedPolicyBinding.getPolicy().getId(), provider, regex));
			}
			// The rows are pushed to the viewer only when the panel already exists, as happens
			// when setPolicyBinding is called after getPanel.
			if (panel != null){
				panel.getTableViewer().setInput(input);	
			}			
			
		} catch (CoreException e) {
			throw new IllegalStateException("The switchedPolicyBinding does not contain data mask providers!!");
		}		
	}
		

	/**
	 * Returns the value for an exact, case-sensitive key match, or null when the provider has no
	 * user entry.
	 */
	private String findUserRegex(EMap<String, String> userMap, String provider) {
		Set<String> userList = userMap.keySet();
		for (Iterator iterator = userList.iterator(); iterator.hasNext();) {
			String userEntry = (String) iterator.next();
			if (userEntry.equals(provider)){
				return userMap.get(userEntry);
			}		
		}
		return null;
	}

	private EMap<String,String> getUserRegxMap(){
		try {
			// The ID/CCN check comes first, so those policies use their own binding even if they
			// also count as switched lookup policies.
			if (isIdCCNSwitchPolicy(switchedPolicyBinding)){
				if (lookupSelect == null){
					lookupSelect = switchedPolicyBinding;
				}
			}
			else if (PrivacyPolicyHelper.isSwitchedPolicy(switchedPolicyBinding)){
				if (PrivacyPolicyHelper.isLookupPolicy(switchedPolicyBinding)){
					if (policyBindingNode != null){
						if (lookupSelect == null){
							// Without a binding node, lookupSelect stays null and no user regexes
							// are returned.
							lookupSelect = PrivacyPolicyHelper.getSwitchedLookupSelectPolicy(policyBindingNode.getEditorPageProvider().getPolicyBindEditorContext().getDataAccessPlan(), switchedPolicyBinding);
						}
					}
				}
			}
			
			if (lookupSelect == null){
				return null;
			}
			// A missing property or CoreException yields null, which init treats as having no
			// overrides.
			return PolicyModelHelper.getMapPropertyValues(lookupSelect.getPolicy(), "com.ibm.nex.core.models.policy.userSuppliedRegexesProperty");			
		} catch (CoreException e) {
			return null;
		}
	}
	@Override
	public String getPageTitle() {
		return Messages.SwitchRegexPage_pageTitle;
	}

	@Override
	public Composite getPanel(Composite parent) {
		// The panel is built once; later calls return it unchanged whatever parent they pass.
		if (panel != null){
			return panel;
		}
		
		panel = new SwitchRegexPanel(toolkit, parent, SWT.NULL);
		panel.getTableViewer().setLabelProvider(new SwitchRegexTableLabelProvider());
		panel.getTableViewer().setContentProvider(new ArrayContentProvider());
		// The regex column's data must be a SwitchRegexTableEnum, which selects the editor
		// SwitchRegexEditSupport creates.
		SwitchRegexEditSupport editSupport = new SwitchRegexEditSupport(panel.getTableViewer(), (SwitchRegexTableEnum)panel.getRegexColumn().getColumn().getData());
		editSupport.addPropertyChangeListener(this);
		panel.getRegexColumn().setEditingSupport(editSupport);
		panel.layout();
		return panel;
	}

	@Override
	public PolicyBinding getPolicyBinding() {
		return switchedPolicyBinding;
	}

	@Override
	public PolicyBindingNode getPolicyBindingNode() {
		return policyBindingNode;
	}

	@Override
	public boolean onPropertyChange(PropertyChangeEvent event) {
		// Only the switchedLookupSelectPolicy property, which this page fires itself, is reported
		// as handled.
		if (event.getProperty().equals("com.ibm.nex.core.models.policy.switchedLookupSelectPolicy")){
			return true;
		}
		return false;
	}

	@Override
	public void setPolicyBinding(PolicyBinding policyBinding) {
		this.switchedPolicyBinding = policyBinding;
		if (panel != null){
			// The rows are cleared first because init appends; without this every rebind would
			// duplicate them.
			input.clear();
			init();
		}
		
	}

	@Override
	public void setPolicyBindingNode(PolicyBindingNode policyBindingNode) {
		this.policyBindingNode = policyBindingNode;
		if (policyBindingNode != null){
			// A non-null node replaces the binding with the node's own, which rebuilds the rows if
			// the panel exists.
			this.setPolicyBinding(policyBindingNode.getPolicyBinidng());
		}		
	}

	
	public List<SwitchRegexTableItem> getInput() {
		return input;
	}

	
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		listeners.add(listener);
		
	}

	@Override
	public boolean validatePage(boolean showError) {
		return true;
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		if (event.getSource() instanceof SwitchRegexTableItem){
			updatePolicyBinding();
		}
		
	}
	
	private void updatePolicyBinding(){
		try {
			if (lookupSelect == null){
				if (isIdCCNSwitchPolicy(switchedPolicyBinding)){
					// This branch dereferences policyBindingNode, so the node must be set before
					// any edit is saved.
					lookupSelect = this.policyBindingNode.getPolicyBinidng();
				}
				else{
					lookupSelect = PrivacyPolicyHelper.getSwitchedLookupSelectPolicy(policyBindingNode.getEditorPageProvider().getPolicyBindEditorContext().getDataAccessPlan(), switchedPolicyBinding);
				}
			}			
			if (lookupSelect != null) {
				PolicyProperty userRegexMap = PolicyModelHelper.getInputProperty(lookupSelect.getPolicy(),
						"com.ibm.nex.core.models.policy.userSuppliedRegexesProperty");
				Map<String, String> policyRegexMap = PolicyModelHelper
						.getProviderIdToRegexMap(this.switchedPolicyBinding.getPolicy().getId());
				String regex;
				String providerId;
				String defaultRegex;
				List<Map.Entry<String, String>> propertyMap = new ArrayList<Map.Entry<String, String>>();
				for (SwitchRegexTableItem item : input) {
					regex = item.getRegex();
					providerId = item.getProviderId();
					defaultRegex = policyRegexMap.get(providerId);
					// Providers without a default are dropped and rows equal to their default are
					// omitted. With defaults A=x and B=y and rows A=x and B=z, only B→z is stored.
					if (defaultRegex != null) {
						if (!defaultRegex.equals(regex)) {
							propertyMap.add(ServiceModelHelper.createStringToStringMapEntry(providerId, regex));
						}
					}
				}
				// Each edit replaces the whole binding with a literal map, so removed overrides
				// vanish from the property.
				userRegexMap.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL,
						propertyMap));
				// The event carries null values; it only signals that the lookup-select policy's
				// regexes changed.
				firePropertyChangedEvent(new PropertyChangeEvent(this,
						"com.ibm.nex.core.models.policy.switchedLookupSelectPolicy", null, null),
						listeners);
			}
		} catch (CoreException e) {
			// Failures are logged, and the property may be left unchanged.
			DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e);
		}	
	}
	
	private boolean isIdCCNSwitchPolicy(PolicyBinding binding){
		if (binding != null){
			String policyId = binding.getPolicy().getId();
			// The policy ids are compared case-insensitively.
			if ("com.ibm.nex.core.models.policy.switchedCreditCard".equalsIgnoreCase(policyId)
					||  "com.ibm.nex.core.models.policy.nationalIDSwitchPolicy".equalsIgnoreCase(policyId)
					){
				return true;
			}
		}
		return false;
	}

}
