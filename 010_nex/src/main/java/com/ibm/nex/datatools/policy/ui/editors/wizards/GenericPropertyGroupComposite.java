/*
 * Builds an SWT group of property editor panels from a PropertyGroup descriptor, picking one panel
 * kind per property reference, and relays panel changes to its own listeners. The constructor
 * loads the group's optional validator, then initGUI fills propertyUIMap, which later drives value
 * collection, validation, enabling, visibility hooks and error-decoration hiding. Each panel
 * reports changes to propertyChange, which re-fires them with this composite as the source. When
 * the group's active property changes, it also enables or disables every other panel. Listener
 * notification always happens on a UI thread and blocks until all listeners have run.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.datatools.policy.ui.utils.PropertyGroup;
import com.ibm.nex.datatools.policy.ui.utils.PropertyGroupValidator;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;
import com.ibm.nex.model.policy.BaseJavaType;
import com.ibm.nex.model.policy.JavaListType;
import com.ibm.nex.model.policy.JavaMapType;
import com.ibm.nex.model.policy.JavaType;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;

public class GenericPropertyGroupComposite extends Composite implements IPropertyChangeListener {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private Group propertyGroup;

	/**
	 * Maps each tracked property reference to its panel. Map-typed properties are never added, so
	 * getValueMap, validation, enabling, clear and onVisible all skip them. HashMap iteration
	 * order is unspecified, so the order in which panels are validated is unspecified too.
	 */
	private Map<PropertyReference,PropertyPanel> propertyUIMap = new HashMap();
		
	private PropertyGroup propertyGroupDescriptor;
	
	private DialogPage dialogPage;
	
	/**
	 * Null when the descriptor supplies no validator or loading it failed; validatePropertyValues
	 * then goes straight to the per-panel checks.
	 */
	private PropertyGroupValidator propertyGroupValidator;
	
	private ListenerList listeners = new ListenerList();
	 
	private DataAccessPlan dataAccessPlan;
	
	private String maskEntityPath;
	
	public GenericPropertyGroupComposite(Composite parent, int style,
			PropertyGroup propertyGroupDescriptor, DataAccessPlan dataAccessPlan,
			String maskEntityPath) {
		super(parent, style);
		this.propertyGroupDescriptor = propertyGroupDescriptor;
		this.dataAccessPlan = dataAccessPlan;
		this.maskEntityPath = maskEntityPath;
		
		try {
			// A CoreException here is logged and does not stop construction; the group simply runs
			// without a group-level validator.
			propertyGroupValidator = propertyGroupDescriptor.getPropertyGroupValidator();
			if ( propertyGroupValidator != null) {
				propertyGroupValidator.setPropertyGroupComposite(this);
			}
		} catch (CoreException e) {
			DataAccessPlanUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.policy.ui",
					"Error retreieving group validator '" + propertyGroupDescriptor.getPropertyValidatorClassName() + "'. Ignoring validator");
			propertyGroupValidator = null;
		}

		// Runs after the fields are assigned because panel creation reads maskEntityPath and
		// dataAccessPlan.
		initGUI();
	}

	private void initGUI() {

		try {
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = true;
			GridData groupLData = new GridData();
			groupLData.horizontalAlignment = GridData.FILL;
			groupLData.grabExcessHorizontalSpace = true;
			setLayoutData(groupLData);
			setLayout(thisLayout);
			// All property panels are children of this Group, not of the composite itself, so they
			// share its single equal-width column layout.
			propertyGroup = new Group(this, SWT.NONE);
			GridLayout propertyGroupLayout = new GridLayout();
			propertyGroupLayout.horizontalSpacing = 8;
			propertyGroupLayout.makeColumnsEqualWidth = true;
			propertyGroup.setLayout(propertyGroupLayout);
			GridData propertyGroupLData = new GridData();
			propertyGroupLData.horizontalAlignment = GridData.FILL;
			propertyGroupLData.grabExcessHorizontalSpace = true;
			propertyGroup.setLayoutData(propertyGroupLData);
			propertyGroup.setText(propertyGroupDescriptor.getLabel());
			List<PropertyReference> propertyRefs = propertyGroupDescriptor.getPropertyReferences();
			
			for (PropertyReference propertyRef : propertyRefs) {
				PolicyPropertyDescriptor policyPropertyDescriptor = propertyRef.getPolicyPropertyDescriptor();
				PropertyPanel propertyUI;
				BaseJavaType javaType = policyPropertyDescriptor.getJavaType();
				// Only string-to-string maps get a panel; map panels are not tracked in the UI map
				if ( javaType instanceof JavaMapType ) {
					if ( ((JavaMapType)javaType).getValueType().equals(JavaType.ESTRING_TO_STRING_MAP_ENTRY ) ) {
						new PropertyMapPanel(propertyGroup, propertyRef, getStyle());
					}
				} else {
					
					// This test comes first, so a boolean property gets PropertyBooleanPanel even
					// if it is also flagged as user input or has a selector. The remaining
					// branches are tried in order and the first match wins, ending in a plain text
					// panel.
					if (javaType.getValueType().equals(JavaType.BOOLEAN) ) {
						propertyUI = new PropertyBooleanPanel(propertyGroup, propertyRef, getStyle());
					} else if (propertyRef.isUserInput()) {
						if (propertyRef.isPassword()) {
							propertyUI = new PropertyTextPanel(propertyGroup, propertyRef, getStyle(), true);
						} else {
							propertyUI = new PropertyTextPanel(propertyGroup, propertyRef, getStyle(), false);
						}
					} else if (propertyRef.isMaskEntityAttributeSelector()) {
						 propertyUI = new MaskEntityAttributeSelector(propertyGroup, propertyRef, getStyle(), maskEntityPath);
						// Registering the selector as a listener of this composite lets it receive
						// the "maskEntityPath" event fired by setMaskEntityPath, along with every
						// re-fired panel event.
						addPropertyChangeListener((MaskEntityAttributeSelector)propertyUI);
					} else if (propertyRef.isSelectionPolicyPathSelector()) {
						// Both path-selector kinds get the plan held at creation time; a later
						// setDataAccessPlan call does not reach selectors that already exist.
						propertyUI = new SelectionPolicyEntitySelector(propertyGroup, propertyRef, getStyle());
						((SelectionPolicyEntitySelector) propertyUI).setDataAccessPlan(dataAccessPlan);
					} else if (propertyRef.isQueryPolicyPathSelector()) {
						propertyUI = new SelectionPolicyEntitySelector(propertyGroup, propertyRef, getStyle());
						((SelectionPolicyEntitySelector) propertyUI).setDataAccessPlan(dataAccessPlan);
					} else if (javaType instanceof JavaListType) {
						propertyUI = new PropertyListPanel(propertyGroup, propertyRef, getStyle());
					} else if (propertyRef.getPropertySelector() != null) {
						propertyUI = new PropertyComboPanel(propertyGroup, propertyRef, getStyle());
					} else {
						propertyUI = new PropertyTextPanel(propertyGroup, propertyRef, getStyle(), false);
					}
					
					// Every tracked panel reports its changes back to this composite, which drives
					// the relay and enable logic in propertyChange.
					propertyUI.addPropertyChangeListener(this);
					propertyUIMap.put(propertyRef, propertyUI);

				}
			}
			
			layout();
		} catch (Exception e) {
			// Any failure while building panels is logged and leaves the group with only the
			// panels created before the failure.
			DataAccessPlanUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.policy.ui",
					e.getMessage(),
					e);
		}
		
	}

	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		listeners.add(listener);
	}
	
	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		listeners.remove(listener);
	}
	
	/**
	 * Listeners are snapshotted with getListeners, so adding or removing listeners during delivery
	 * does not affect the current event. SafeRunner catches listener exceptions, and the empty
	 * handleException discards them, so one failing listener does not stop the rest.
	 */
	public void firePropertyChangedEvent(final PropertyChangeEvent changeEvent) {
		if ( listeners != null && ( !listeners.isEmpty() ) ) {
			Runnable runnable = new Runnable() {
				public void run() {
					if ( listeners != null) {
						Object[] listenerObjects = listeners.getListeners();
						for ( int i = 0; i < listenerObjects.length; i++) {
							final IPropertyChangeListener listener = (IPropertyChangeListener)listenerObjects[i];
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
			};
			
			// Off the UI thread, syncExec runs the delivery on the default display's thread and
			// waits for it to finish; on a UI thread it runs inline.
			if ( Display.getCurrent() == null )
				Display.getDefault().syncExec(runnable);
			else
				runnable.run();
		}
	}


	/**
	 * Forwards the visibility hook to every tracked panel; map panels are not included.
	 */
	public void onVisible() {
		Set<Entry<PropertyReference, PropertyPanel>> entries = propertyUIMap.entrySet();
		for ( Entry<PropertyReference, PropertyPanel> entry : entries ) {
			PropertyPanel propertyPanel = entry.getValue();
			propertyPanel.onVisible();
		}
	}

	/**
	 * Builds a fresh map from each panel's current value on every call. A value may be null or
	 * empty, and map-typed properties never appear.
	 */
	public Map<PropertyReference,String> getValueMap() {
		Set<Entry<PropertyReference, PropertyPanel>> entries = propertyUIMap.entrySet();
		Map<PropertyReference,String> valueMap = new HashMap<PropertyReference,String>(entries.size());
		for ( Entry<PropertyReference, PropertyPanel> entry : entries ) {
			PropertyPanel propertyPanel = entry.getValue();
			String value = propertyPanel.getValue();
			valueMap.put(entry.getKey(), value);
		}
		return valueMap;
	}

	public PropertyGroup getPropertyGroupDescriptor() {
		return propertyGroupDescriptor;
	}

	/**
	 * Returns the live internal map, not a copy, so changes a caller makes affect this composite.
	 */
	public Map<PropertyReference, PropertyPanel> getPropertyUIMap() {
		return propertyUIMap;
	}
	
	public DialogPage getDialogPage() {
		return dialogPage;
	}
	
	/*
	 * This method propagates the details of the dialog to the property panel components
	 */
	public void setDialogPage(DialogPage dialogPage) {
		// Panels already exist by this point, so the page must be pushed to each of them here;
		// panels never read it from the composite.
		this.dialogPage = dialogPage;
		if ( !propertyUIMap.isEmpty() ) {
			Collection<PropertyPanel> panels = propertyUIMap.values();
			for (PropertyPanel panel : panels) {
				 panel.setDialogPage(dialogPage);
			}
		}
	}
	
	/**
	 * The group validator sees all values first. Only an OK result leads to the per-property
	 * checks, which stop at the first failure.
	 */
	public IStatus validatePropertyValues() {
		IStatus status = Status.OK_STATUS;
		if ( propertyGroupValidator != null)
			status = propertyGroupValidator.validatePropertyValues(getValueMap());
		if ( status.equals(Status.OK_STATUS) ) {
			Map<PropertyReference,String> valueMap = getValueMap();
			Set<PropertyReference> propertyRefs = valueMap.keySet();
			for ( PropertyReference propertyReference : propertyRefs) {
				String propertyValue = valueMap.get(propertyReference);
				PolicyPropertyDescriptor policyPropertyDescriptor = propertyReference.getPolicyPropertyDescriptor();
				// An empty or null value stops validation with an INFO status only when the
				// property is required; an empty optional property skips panel validation. For
				// example, if required property "p" is empty, the result is INFO "missing requried
				// property p".
				if ( propertyValue == null || propertyValue.isEmpty()) {
					if ( policyPropertyDescriptor.isRequired() ) {
						status = new Status(IStatus.INFO, "com.ibm.nex.datatools.policy.ui", 
								"missing requried property " + policyPropertyDescriptor.getId(), null); //$NON-NLS-1$
						break;
					} else continue;
				}
				try {
					// Exceptions from the cast or from the panel's own check become an ERROR
					// status that names the value and the property label.
					status = ((AbstractPropertyPanel)propertyUIMap.get(propertyReference)).validatePropertyValue(propertyValue);
				} catch (Exception ex) {
					String message = MessageFormat.format(Messages.PropertyValidator_UnableToValidateProperty, new Object[] { propertyValue, policyPropertyDescriptor.getLabel() });
					status = new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui", message, ex);
				}
				// This is an identity check, so any status object other than the shared OK_STATUS
				// instance ends the loop and is returned.
				if ( status != Status.OK_STATUS )
					break;
			}
		}
		return status;
	}

	public void propertyChange(PropertyChangeEvent event) {
		/*
		 * Propagete property changes to listeners... especially the wizard page
		 */
		PropertyChangeEvent newEvent = new PropertyChangeEvent(this, event.getProperty(), event.getOldValue(), event.getNewValue());
		firePropertyChangedEvent(newEvent);
		/*
		 * Enable or disable the other panels according to the group's active property
		 * 
		 */
		if ( event.getProperty().equals(propertyGroupDescriptor.getActivePropertyReference()) ) {
			Object newValue = event.getNewValue();
			if ( newValue instanceof String) {
				boolean enable = ( ((String)newValue).equalsIgnoreCase("true") ); //$NON-NLS-1$
				Iterator<PropertyReference> propertyRefereceIterator = propertyUIMap.keySet().iterator();
				while ( propertyRefereceIterator.hasNext() ) {
					PropertyReference ref = propertyRefereceIterator.next();
					// The active property's own panel is skipped by comparing descriptor ids, so
					// it stays usable to switch the group back on.
					if ( !ref.getPolicyPropertyDescriptor().getId().equals(propertyGroupDescriptor.getActivePropertyReference()) ) {
						propertyUIMap.get(ref).setEnabled(enable);
					}
				}
			}
		}

	}
	
	public DataAccessPlan getDataAccessPlan() {
		return dataAccessPlan;
	}

	public void setDataAccessPlan(DataAccessPlan dataAccessPlan) {
		this.dataAccessPlan = dataAccessPlan;
	}
	
	public String getMaskEntityPath() {
		return maskEntityPath;
	}

	public void setMaskEntityPath(String newMaskEntityPath) {
		String oldValue = maskEntityPath;
		maskEntityPath = newMaskEntityPath;
		// The event fires only when the value actually changes. When the old value is null it
		// always fires, even if the new value is null as well.
		if ( oldValue == null || !oldValue.equals(maskEntityPath) ) {
			PropertyChangeEvent event = new PropertyChangeEvent(this, "maskEntityPath", oldValue, maskEntityPath);
			firePropertyChangedEvent(event);
		}
	}


	/**
	 * Only marks each tracked panel as uninitialized; values are not reset here.
	 */
	public void clear() {
		Set<Entry<PropertyReference, PropertyPanel>> entries = propertyUIMap.entrySet();
		for ( Entry<PropertyReference, PropertyPanel> entry : entries ) {
			PropertyPanel propertyPanel = entry.getValue();
			propertyPanel.setInitialized(false);
		}
		
	}


	public void hideErrorDecorations() {
		// getValueMap has the same keys as propertyUIMap, so this visits every tracked panel and
		// hides both the error decoration and its hover text.
		Map<PropertyReference,String> valueMap = getValueMap();
		Set<PropertyReference> propertyRefs = valueMap.keySet();
		for ( PropertyReference propertyReference : propertyRefs) {
			AbstractPropertyPanel propertyPanel = (AbstractPropertyPanel)propertyUIMap.get(propertyReference);
			ControlDecoration errorDecoration = propertyPanel.getErrorControlDecoration();
			if ( errorDecoration != null ) {
				errorDecoration.hide();
				errorDecoration.hideHover();
			}
		}

	}

}
