package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.datatools.dap.ui.Messages;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPageProvider;
import com.ibm.nex.datatools.policy.ui.utils.PrivacyPolicyHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.privacy.EnforcementEntry;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.Set;

import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Display;

/**
 * This is a convienence class that serves as the model element
 * for an item in the PrivacyPoliciesPanel table and filter viewer.
 */
public class PrivacyPolicyTableItem  {
	
	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2010";
	
	// The root package for the data access plan for this Privacy Policy 
	private Package rootPackage;
	
	// The data access plan for this Privacy Policy
	private DataAccessPlan dataAccessPlan;
	
	// The actual Privacy Policy itself.
	private PolicyBinding privacyPolicy;
	
	// the status of this Privacy Policy binding
	private PrivacyPolicyStatusType status;
	
	// the node for this policy binding
	private PolicyBindingNode policyBindingNode;
	
	// the entity path of the column
	private String entityPath;
	
	// indicates if the entity path is compliant with the policy
	private PrivacyComplianceStatusType complianceStatus;
	
	// the enforcement point for this policy
	// initialize it to none, then set it to the correct value
	private String enforcement;
	
	private String enforcementId;
	
	private PrivacyInformation privacyInformation;
	
	// indicates if this policy is in error
	private boolean policyInError;
	
	private ListenerList listeners;
	
	public PrivacyPolicyTableItem( Package rootPackage, DataAccessPlan dataAccessPlan, PolicyBinding privacyPolicy, PolicyBindingNode bindingNode) {
		// Defaults mean a new item shows as OK, not applicable and with no enforcement until the
		// setters change it.
		this.complianceStatus = PrivacyComplianceStatusType.NOT_APPLICABLE;
		this.enforcement = Messages.PrivacyPoliciesLabelProvider_EnforcementNone;
		this.status = PrivacyPolicyStatusType.PRIVACY_POLICY_OK;
		this.listeners = new ListenerList();
		this.policyInError = false;
		
		this.privacyPolicy = privacyPolicy;
		this.policyBindingNode = bindingNode;
		this.rootPackage = rootPackage;
		this.dataAccessPlan = dataAccessPlan;
		// The entity path is computed once here and is not recomputed if the plan or the policy is
		// replaced later.
		this.entityPath = PrivacyPolicyHelper.getTargetEntityPath(dataAccessPlan, privacyPolicy);
	}
	
	/**
	 * Get the display value for the attribute column; for single attribute or for multiple attributes.
	 * 
	 * @return attribute name (may be null) or multiple attribute text.
	 */
	public String getAttributeLabel() {
		
		if ( PrivacyPolicyHelper.isMultiValuePolicy(this.privacyPolicy) ) {
  		    // The attributes are looked up through the binding node's policy, not through the
  		    // privacyPolicy field.
  		    Set<String> mappedAttributes = PrivacyPolicyHelper.getMappedAttributes(this.getDataAccessPlan(), policyBindingNode.getPolicyBinidng());
		    // A single mapped attribute shows only its last path segment; for example "a/b/COL"
		    // shows "COL". A null or empty path gives null.
		    if ( mappedAttributes.size() == 1 ) {
		    	String attributePath = mappedAttributes.iterator().next();	    
		    	String attributeName = null;    	
		    	if ( attributePath  != null && !attributePath.isEmpty() )  {
		    		String[] segments = attributePath.split("/"); //$NON-NLS-1$
		    		if ( segments.length >= 1 )
		    		   attributeName = segments[segments.length-1];
		      	}
		    	return attributeName;
		    }
		    else 
		    	return Messages.PrivacyPoliciesLabelProvider_MultipleAttributes;
	    }
		else 
			return PrivacyPolicyHelper.getTargetAttributeName(this.privacyPolicy);
	}
	
	
	/**
	 * Get the display value for the entity column; for single attribute this
	 * should equal the name of the table the attributed resides in.
	 * 
	 * @return the target entity name
	 */
	public String getEntityName() {
		return PrivacyPolicyHelper.getTargetEntityName(dataAccessPlan, privacyPolicy);
	}
	
	public PolicyBinding getPrivacyPolicy() {
		return privacyPolicy;
	}

	public void setPrivacyPolicy(PolicyBinding privacyPolicy) {
		this.privacyPolicy = privacyPolicy;
	}

	public PrivacyPolicyStatusType getStatus() {
		return status;
	}

	public void setStatus(PrivacyPolicyStatusType status) {
		this.status = status;
	}

	public PolicyBindingNode getPolicyBindingNode() {
		return policyBindingNode;
	}
	
	public PolicyEditorPageProvider getEditorPageProvider() {
		return policyBindingNode.getEditorPageProvider();
	}

	public PrivacyComplianceStatusType getComplianceStatus() {
		return complianceStatus;
	}

	public void setComplianceStatus(PrivacyComplianceStatusType complianceStatus) {
		this.complianceStatus = complianceStatus;
	}

	public void setPolicyBindingNode(PolicyBindingNode policyBindingNode) {
		this.policyBindingNode = policyBindingNode;
	}

	public DataAccessPlan getDataAccessPlan() {
		return dataAccessPlan;
	}

	public void setDataAccessPlan(DataAccessPlan dataAccessPlan) {
		this.dataAccessPlan = dataAccessPlan;
	}

	public String getEntityPath() {
		return entityPath;
	}

	public String getEnforcement() {
		return enforcement;
	}

	public void setEnforcement(String enforcement) {
		this.enforcement = enforcement;
	}

	public Package getRootPackage() {
		return rootPackage;
	}
	
	public void setRootPackage(Package rootPackage) {
		this.rootPackage = rootPackage;
	}

	public String getEnforcementId() {
		return enforcementId;
	}

	public void setEnforcementId(String enforcementId) {
		this.enforcementId = enforcementId;
	}

	public PrivacyInformation getPrivacyInformation() {
		return privacyInformation;
	}

	public void setPrivacyInformation(PrivacyInformation privacyInformation) {
		this.privacyInformation = privacyInformation;
		// A null privacyInformation throws here; without an enforcement entry, the earlier
		// enforcement values are kept.
		EnforcementEntry enforcementEntry = privacyInformation.getEnforcementEntry();
		if (enforcementEntry != null) {
			this.enforcement = enforcementEntry.getLabel();
			this.enforcementId = enforcementEntry.getEnforcementId();
		}
	}

	public boolean isPolicyInError() {
		return policyInError;
	}

	/**
	 * The status always follows the error flag, but listeners are notified only when the flag
	 * actually changes.
	 */
	public void setPolicyInError(boolean policyInError) {
		boolean oldValue = this.policyInError;
		this.policyInError = policyInError;
		if ( policyInError ) {
			this.status = PrivacyPolicyStatusType.PRIVACY_POLICY_IN_ERROR;
		} else {
			this.status = PrivacyPolicyStatusType.PRIVACY_POLICY_OK;
		}
		if ( oldValue != policyInError ) {
			// The event's property name is the binding's name, and its new value is this item.
			PropertyChangeEvent event = new PropertyChangeEvent(this, this.policyBindingNode.getPolicyBinidng().getName(), null, this);
			this.firePropertyChangedEvent(event);
		}
	}
	
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		listeners.add(listener);
	}

	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		listeners.remove(listener);
	}
	
    public void firePropertyChangedEvent(final PropertyChangeEvent changeEvent ) {
    	
    	 // With no listeners nothing is dispatched, and syncExec is never called.
    	 if ( listeners == null || listeners.isEmpty() )
    		 return;
    	
    	 // Dispatch this event in the UI thread.
    	 Runnable runnable = new Runnable() {
			public void run() {

				if ( listeners == null )
	    			 return;

				Object[] listenerObjects = listeners
						.getListeners();
				for (int i = 0; i < listenerObjects.length; i++) {
					final IPropertyChangeListener listener = (IPropertyChangeListener) listenerObjects[i];
					// Each listener runs through SafeRunner, so one listener throwing does not
					// stop the rest; the exceptions are ignored.
					SafeRunner.run(new ISafeRunnable() {
						public void run() throws Exception {
							listener.propertyChange(changeEvent);
						}

						public void handleException(Throwable exception) {
						}
					});
				}
			}
		};
		
		// Off the UI thread, the call blocks in syncExec until the listeners have run on the
		// display thread.
		if ( Display.getCurrent() == null ) {
			Display.getDefault().syncExec(runnable);
		}
		else {
			runnable.run();
		}
	}

}
