/*
 * Lets the user edit a policy's aging parameters through a panel with four radio choices (none,
 * incremental, specific year, multiple rule) and six text fields. Each text edit becomes a
 * PropertyChangeEvent whose property name is the policy property id, fired to the registered
 * listeners. onPropertyChange writes the event value into the policy as a literal binding, after
 * clearing the properties of unselected choices. getPanel must run before setPolicyBindingNode,
 * because init writes stored values into the panel's widgets and picks the radio button. The
 * initialized flag lets resetBindingProperties act only after init has finished loading.
 */
package com.ibm.nex.datatools.policy.ui.distributed.editors.wizards;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.policy.ui.distributed.utils.Messages;
import com.ibm.nex.datatools.policy.ui.distributed.wizards.AgingParametersPanel;
import com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * The aging parameters page.
 *
 */
public class AgePolicyEditorPage extends AbstractPolicyEditorPage implements SelectionListener,
ModifyListener {
	
	/**
	 * The copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	/**
	 * Created once by getPanel and null before that, so init, validatePage and the listener
	 * methods all depend on getPanel having run first.
	 */
	private AgingParametersPanel panel;
	
	/** The defined policy binding node */
	private PolicyBindingNode policyBindingNode;

	/** The defined policy binding */
	private PolicyBinding policyBinding;
	
	/**
	 * Listeners that receive the events built in modifyText and widgetDefaultSelected; they are
	 * kept here rather than by the superclass.
	 */
	private ListenerList listeners = new ListenerList();
	
	/** A flag that indicates this page was initialized */
	private boolean initialized;
	
	/**
	 * An identical listener added twice is stored once, because ListenerList compares by identity
	 * by default.
	 */
	@Override
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		listeners.add(listener);
	}

	
	/**
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#getPageTitle()
	 */
	@Override
	public String getPageTitle() {
	
		return Messages.DistributedMaskPageProvider_AgingParametersPageTitle;
	}

	/**
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#getPanel(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public Composite getPanel(Composite parent) {
	
		// Only the first call builds the panel; later calls return the same panel and ignore the
		// parent passed in.
		if (panel == null) {
			panel = new AgingParametersPanel(parent, SWT.NONE); 
			
			// Puts default values in the incremental fields before init loads the policy; init
			// only overwrites fields whose stored value is non-empty.
			panel.resetIncrementalToDefaultValues();
		}
		
		//add the listeners
		panel.getNoneButton().addSelectionListener(this);
		panel.getIncrementalButton().addSelectionListener(this);
		panel.getSpecificYearButton().addSelectionListener(this);
		panel.getMultipleRuleButton().addSelectionListener(this);
		// Each of the six text fields reports to modifyText, which maps the source widget to its
		// property id.
		panel.getYearsText().addModifyListener(this);
		panel.getMonthsText().addModifyListener(this);
		panel.getWeeksText().addModifyListener(this);
		panel.getDaysText().addModifyListener(this);
		panel.getSpecificYearText().addModifyListener(this);
		panel.getMultipleRuleText().addModifyListener(this);
		
		return panel;		
	}
	
	@Override
	public PolicyBinding getPolicyBinding(){
		return policyBinding;
	}
	
	@Override
	public PolicyBindingNode getPolicyBindingNode() {
		return policyBindingNode;
	}
	
	@Override
	public boolean onPropertyChange(PropertyChangeEvent event) {
		
		// Without a node there is no policy to write into, so the change is reported as not
		// handled.
		if (policyBindingNode != null) {
			Policy thePolicy = policyBindingNode.getPolicyBinidng().getPolicy();
			
			String property = event.getProperty();
			// A null new value becomes an empty string, so a cleared field is stored as an empty
			// literal rather than skipped.
			String newValue = event.getNewValue() != null ? event.getNewValue().toString() : "";
			
			// Check for the *TEXT values as opposed to bindings...
			if (newValue.equals(Messages.AgingParametersPage_IncrementalYears) 
					|| newValue.equals(Messages.AgingParametersPage_IncrementalMonths)
					|| newValue.equals(Messages.AgingParametersPage_IncrementalWeeks)
					|| newValue.equals(Messages.AgingParametersPage_IncrementalDays)
				    ) {
				// A value equal to one of the localized incremental labels is ignored and reported
				// as not handled, so no binding is written for it.
				return false;
			}
			
			// The id is looked up among the input properties first and among the output properties
			// only if no input matches.
			PolicyProperty bindingProperty = PolicyModelHelper.getInputProperty(thePolicy, property);
			if (bindingProperty == null) {
				bindingProperty = PolicyModelHelper.getOutputProperty(thePolicy, property);
			}

			// An id that matches no property, such as the multi-rule button event name, falls
			// through to false.
			if (bindingProperty != null) {
				// Need to handle the "None" case
				resetBindingProperties();
				
				// The binding is written after the reset, so this value stays even when its own
				// radio button is unselected. Example: property ageIncrementalYears with new value
				// "5" replaces that property's binding with the literal "5".
				bindingProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, property, newValue));				
				return true;
			}
		}
		
		return false;
	}
	
	
	
	// These will reset all of the input properties based on the radio button state so that
	// the none button is a real acceptable binding
	private  void resetBindingProperties() {
		
		// Skipped while init is still loading, so values being pushed into the fields are not
		// cleared half way.
		if(policyBindingNode != null && initialized){
		
			Policy policy = policyBindingNode.getPolicyBinidng().getPolicy();		
	
			// All six ids are looked up among the input properties only; a property the policy
			// lacks stays null and is skipped below.
			PolicyProperty yearsProperty = PolicyModelHelper.
					getInputProperty(policy, "com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalYears");
			
			PolicyProperty monthsProperty = PolicyModelHelper.
					getInputProperty(policy, "com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalMonths");
			
			PolicyProperty weeksProperty = PolicyModelHelper.
					getInputProperty(policy, "com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalWeeks");
			
			PolicyProperty daysProperty = PolicyModelHelper.
					getInputProperty(policy, "com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalDays");
			
			PolicyProperty specificYearProperty = PolicyModelHelper.
					getInputProperty(policy, "com.ibm.nex.datatools.policy.ui.distributed.ageSpecificYear");
			
			PolicyProperty multipleRuleProperty = PolicyModelHelper.
					getInputProperty(policy, "com.ibm.nex.datatools.policy.ui.distributed.ageMultipleRule");
			 
			// When incremental is not selected, all four incremental properties get empty
			// literals. Example: with specific year selected and a stored years value of "5",
			// years becomes "" and only the specific year keeps a value.
			if (panel.getIncrementalButton().getSelection() == false) {
				if (yearsProperty != null) {				
					yearsProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, "com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalYears", ""));				
				}
				
				if (monthsProperty != null) {				
					monthsProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, "com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalMonths", ""));				
				}
				
				if (weeksProperty != null) {				
					weeksProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, "com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalWeeks", ""));				
				}		
				
				if (daysProperty != null) {				
					daysProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, "com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalDays", ""));				
				}			

			}
			
			// Same clearing for the specific year property whenever its button is unselected.
			if (panel.getSpecificYearButton().getSelection() == false) {
				if (specificYearProperty != null) {
					specificYearProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, "com.ibm.nex.datatools.policy.ui.distributed.ageSpecificYear", ""));
				}
			}
			
			// Same clearing for the multiple rule property.
			if(panel.getMultipleRuleButton().getSelection() == false){
				if(multipleRuleProperty != null){
					multipleRuleProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL, "com.ibm.nex.datatools.policy.ui.distributed.ageMultipleRule", ""));
				}
			}		
		}
		
	}
	
	/**
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#setPolicyBinding(com.ibm.nex.model.policy.PolicyBinding)
	 */
	@Override
	public void setPolicyBinding(PolicyBinding policyBinding) {
		
		// Only a non-null binding triggers init; null just drops the reference and leaves the
		// panel as it is.
		if(policyBinding != null) {
			this.policyBinding = policyBinding;
			init();
		}else{
			this.policyBinding = null;
		}		
	}
	
	/**
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#setPolicyBindingNode(com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode)
	 */
	@Override
	public void setPolicyBindingNode(PolicyBindingNode policyBindingNode) {
		// The node is stored before setPolicyBinding, and the node must not be null because its
		// binding is read straight away.
		this.policyBindingNode = policyBindingNode;
		setPolicyBinding(policyBindingNode.getPolicyBinidng());
	}
	
	/**
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage#validatePage(boolean)
	 */
	@Override
	public boolean validatePage(boolean showError) {
		// The panel decides validity; the result is compared by identity with the shared OK_STATUS
		// instance, so any other status object fails the page.
		IStatus status = panel.validatePropertyValues(true);
		
		if (status != Status.OK_STATUS) {
			return false;
		}
		
		return true;
	}
	
	//----------------------------- Listener events start -------------------
	
	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		
		// The panel first updates radio and field state; only the multiple rule button then fires
		// an event, whose new value is that button's selection state.
		panel.handleRadioSwitching(e);

		if (e.getSource() == panel.getMultipleRuleButton()) {
			
			PropertyChangeEvent changeEvent = new PropertyChangeEvent(this,
					"AgePolicyEditorPage_MultiRuleButton_Selected",
					null,  panel.getMultipleRuleButton().getSelection());
			
			firePropertyChangedEvent(changeEvent, listeners);
		}
	}
			
	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		
		// A click and a default selection are handled the same way.
		widgetDefaultSelected(e);
	}
	
	/**
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		
		// The event carries the field's current text as the new value and null as the old value; a
		// source matching none of the six fields fires nothing.
		if (e.getSource() == panel.getYearsText()) {
			PropertyChangeEvent changeEvent = new PropertyChangeEvent(this,
					"com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalYears",
					null, panel.getYearsText().getText());

			firePropertyChangedEvent(changeEvent, listeners);
		} else if (e.getSource() == panel.getMonthsText()) {
			PropertyChangeEvent changeEvent = new PropertyChangeEvent(this,
					"com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalMonths",
					null, panel.getMonthsText().getText());

			firePropertyChangedEvent(changeEvent, listeners);
		} else if (e.getSource() == panel.getWeeksText()) {
			PropertyChangeEvent changeEvent = new PropertyChangeEvent(this,
					"com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalWeeks",
					null, panel.getWeeksText().getText());

			firePropertyChangedEvent(changeEvent, listeners);
		} else if (e.getSource() == panel.getDaysText()) {
			PropertyChangeEvent changeEvent = new PropertyChangeEvent(this,
					"com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalDays",
					null, panel.getDaysText().getText());

			firePropertyChangedEvent(changeEvent, listeners);
		} else if (e.getSource() == panel.getSpecificYearText()) {
			PropertyChangeEvent changeEvent = new PropertyChangeEvent(this,
					"com.ibm.nex.datatools.policy.ui.distributed.ageSpecificYear",
					null, panel.getSpecificYearText().getText());

			firePropertyChangedEvent(changeEvent, listeners);
		} else if (e.getSource() == panel.getMultipleRuleText()) {
			PropertyChangeEvent changeEvent = new PropertyChangeEvent(this,
					"com.ibm.nex.datatools.policy.ui.distributed.ageMultipleRule",
					null, panel.getMultipleRuleText().getText());

			firePropertyChangedEvent(changeEvent, listeners);
		}
	}
	
	/**
	 * Initialize the property values for the selected policy.
	 */
	private void init()
	{
		// Record which choice has stored values so the radio button is picked only after every
		// field has been filled.
		boolean isIncremental = false;
		boolean isSpecificYear = false;
		boolean isMultipleRule = false;
		
		try
		{
			// Cleared before loading, so a reload blocks resetBindingProperties again until it
			// finishes.
			initialized = false;
			String value = null;
			
			// Each property is read from the bound policy; a non-empty value is put in its field
			// and marks its choice, while an empty or missing value leaves the field untouched.
			value = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalYears");
			if(value != null && !value.isEmpty()){
				panel.getYearsText().setText(value);
				isIncremental = true;
			}

			value = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalMonths");
			if(value != null && !value.isEmpty()){
				panel.getMonthsText().setText(value);
				isIncremental = true;
			}
			
			value = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalWeeks");
			if(value != null && !value.isEmpty()){
				panel.getWeeksText().setText(value);
				isIncremental = true;
			}
			
			value = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalDays");
			if(value != null && !value.isEmpty()){
				panel.getDaysText().setText(value);
				isIncremental = true;
			}

			value = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.datatools.policy.ui.distributed.ageSpecificYear");
			if(value != null && !value.isEmpty()){
				panel.getSpecificYearText().setText(value);
				isSpecificYear = true;
			}
			
			value = PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.datatools.policy.ui.distributed.ageMultipleRule");
			if(value != null && !value.isEmpty()){
				panel.getMultipleRuleText().setText(value);
				isMultipleRule = true;
			}
			
			//NOTE: we cannot set the radio buttons safely until we
			//know if all the values have been
			//pushed into the GUI as we need to enable/disable
			// the text boxes correctly and completely
			panel.getNoneButton().setSelection(false);
			// Incremental wins over specific year, which wins over multiple rule. Example: with
			// years "2" and a multiple rule stored, incremental is selected; the rule text is
			// filled but is not enabled here.
			if(isIncremental){
				panel.getIncrementalButton().setSelection(true);
				panel.getYearsText().setEnabled(true);
				panel.getMonthsText().setEnabled(true);
				panel.getWeeksText().setEnabled(true);
				panel.getDaysText().setEnabled(true);
			}else if(isSpecificYear){
				panel.getSpecificYearButton().setSelection(true);
				panel.getSpecificYearText().setEnabled(true);
			}else if(isMultipleRule){
				panel.getMultipleRuleButton().setSelection(true);
				panel.getMultipleRuleText().setEnabled(true);
			}else{  //default to None button
				// None is selected only when all six values are empty or missing.
				panel.getNoneButton().setSelection(true);
			}
			
			// Set only when loading completes; if a CoreException is thrown, initialized stays
			// false and resetBindingProperties keeps skipping its clearing.
			initialized = true;
		}
		catch(CoreException e)
		{
		}
		
	}
}
