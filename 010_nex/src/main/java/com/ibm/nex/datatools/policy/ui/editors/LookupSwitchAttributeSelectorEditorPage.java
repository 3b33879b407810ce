/*
 * Edits two properties of a switched lookup select policy: the switch attribute path and the
 * default lookup table (default data source). getPanel builds the panel once and listens to both
 * of its combos. setPolicyBinding, or setPolicyBindingNode through it, then runs init, but only
 * after the panel exists. init fills the switch combo with the attribute paths of the entity that
 * holds the current switch path, and fills the table combo with binding names taken from the
 * policy's domain type. Choosing a combo item writes a property binding back into the policy and
 * passes a PropertyChangeEvent with the listeners to firePropertyChangedEvent.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyDomainTypeDescriptor;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.editors.wizards.LookupSwitchAttributeSelectorPanel;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.ois.runtime.Policy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class LookupSwitchAttributeSelectorEditorPage extends
		AbstractPolicyEditorPage implements SelectionListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	public static final String SWITCH_VALUE_PATH_ITEM_NAME = "com.ibm.nex.datatools.policy.ui.editors.wizards.switchValuePathItem";

	public static final String DEFAULT_LOOKUP_TABLE_NAME = "com.ibm.nex.datatools.policy.ui.editors.wizards.defaultLookupTableNameItem";

	private LookupSwitchAttributeSelectorPanel panel;
	private PolicyBinding policyBinding;
	private PolicyBindingNode policyBindingNode;

	/**
	 * Entity path that attributePaths was last built for; init reloads the attribute list only
	 * when the switch path points into a different entity.
	 */
	private String maskEntityPath;

	private String switchAttributePath;

	private String defaultLookupTable;

	/**
	 * Paths of the attributes of the entity at maskEntityPath, in the order the entity returns
	 * them; cleared and refilled whenever that entity changes.
	 */
	private List<String> attributePaths = new ArrayList<String>();

	private Combo switchAttributeCombo;

	private Combo defaultLookupTableCombo;

	/**
	 * Listeners added by addPropertyChangeListener; widgetSelected passes them with each event it
	 * fires.
	 */
	private ListenerList listeners = new ListenerList();

	/**
	 * @param policyBinding
	 */
	public LookupSwitchAttributeSelectorEditorPage(PolicyBinding policyBinding) {
		super();

		this.policyBinding = policyBinding;
	}

	/**
	 * @param listener
	 */
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		listeners.add(listener);
	}

	/**
	 * @return the title
	 */
	public String getPageTitle() {
		return Messages.LookupPolicyEditorPageProvider_LookupSelectTab;
	}

	/**
	 * Reads the switch path from the policy and falls back to the first policy target when the
	 * property is unset. It needs getPanel to have run first, because it calls setText on
	 * switchAttributeCombo without a null check.
	 */
	private void init() {
		try {
			if (policyBinding != null) {
				switchAttributePath = PolicyModelHelper
						.getPropertyValue(
								policyBinding.getPolicy(),
								"com.ibm.nex.core.models.policy.switchPathPolicyProperty");
				if (switchAttributePath == null) {
					switchAttributePath = policyBinding.getPolicyTargets()
							.get(0);
				}
				// the entity path is the switch attribute path without its last segment
				int index = switchAttributePath.lastIndexOf("/");
				// Example: "pkg/Customer/STATE" yields entity path "pkg/Customer", while a path
				// with no slash yields an empty entity path.
				String entityPath = "";
				if (index != -1) {
					entityPath = switchAttributePath.substring(0, index);
				}
				// On the first call maskEntityPath is null, so the attributes are always loaded.
				// Switching between attributes of the same entity skips the model lookup and keeps
				// the combo items.
				if (maskEntityPath == null
						|| !maskEntityPath.equals(entityPath)) {
					maskEntityPath = entityPath;
					attributePaths.clear();
					SQLObject entityObj = ModelUIHelper
							.getLogicalModelObject(maskEntityPath);
					// The combo items are replaced only when the path resolves to an Entity; for
					// any other object, or null, the list is cleared but the combo keeps its
					// previous items.
					if (entityObj instanceof Entity) {

						Entity maskEntity = (Entity) entityObj;
						if (maskEntity != null) {
							List<Attribute> attributes = maskEntity
									.getAttributes();
							for (Attribute attribute : attributes) {
								attributePaths.add(ModelUIHelper
										.getSQLObjectPath(attribute));
							}
							if (switchAttributeCombo != null) {
								switchAttributeCombo
										.setItems(attributePaths
												.toArray(new String[attributePaths
														.size()]));
							}
						}
					}
				}

				if (switchAttributePath != null) {
					switchAttributeCombo.setText(switchAttributePath);
				}
				// This reads the policy of the current policyBinding.
				populateDefaultDataStoreCombo();
			}
		} catch (CoreException e) {
			// A CoreException from reading properties or filling the table combo is turned into an
			// unchecked IllegalStateException, so it reaches callers of setPolicyBinding. The
			// message names the lookup bindings property whatever the cause was.
			throw new IllegalStateException(String.format(
					"The %s doesn't contains %s .", policyBinding.getPolicy()
							.getId(),
					"com.ibm.nex.core.models.policy.lookupBindingsPolicyProperty"));
		}
	}

	/**
	 * @throws CoreException
	 */
	private void populateDefaultDataStoreCombo() throws CoreException {
		// The policy id comes from policyBinding, the binding selected for this page.
		String policyId = policyBinding.getPolicy()
				.getId();
		// The policy descriptor is looked up by id in the plugin's PolicyInfo, and its domain type
		// then supplies the bindings offered as default tables.
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		Policy policyDescriptor = policyInfo.getPolicyById(policyId);

		PolicyDomainTypeDescriptor domainType = policyInfo
				.getPolicyDomainTypeDescriptor(policyDescriptor);

		// A missing domain type, or a null or empty binding list below, raises a CoreException
		// that init rethrows as IllegalStateException.
		if (domainType == null) {
			throw new CoreException(new Status(IStatus.ERROR,
					"com.ibm.nex.datatools.policy.ui",
					"No domain type found for lookup binding policy.  Should be impossible."));
		}

		List<PolicyBinding> potentialDefaultPolicyBindings = domainType
				.getDomainPolicyBindingsForDomainPackage();

		if (potentialDefaultPolicyBindings == null
				|| potentialDefaultPolicyBindings.isEmpty()) {
			throw new CoreException(
					new Status(
							IStatus.ERROR,
							"com.ibm.nex.datatools.policy.ui",
							"No domain type policy bindings found for lookup binding policy.  Should be impossible."));
		}

		String[] bindingNames = new String[potentialDefaultPolicyBindings
				.size()];

		int nameIndex = 0;
		for (PolicyBinding potentialDefaultPolicyBinding : potentialDefaultPolicyBindings) {
			bindingNames[nameIndex++] = potentialDefaultPolicyBinding.getName();
		}

		// Names are sorted alphabetically, so the combo order does not depend on the list order;
		// for example ["Zip", "Area"] shows as Area, Zip.
		Arrays.sort(bindingNames);

		panel.getDefaultLookupTableCombo().setItems(bindingNames);

		defaultLookupTable = PolicyModelHelper
				.getPropertyValue(
						policyBinding.getPolicy(),
						"com.ibm.nex.core.models.policy.defaultDataSource");
		// The stored default is shown only if it equals one of the offered names; otherwise the
		// combo text is left as it was.
		if (defaultLookupTable != null && !defaultLookupTable.isEmpty()) {
			for (String bindingName : bindingNames) {
				if (bindingName.equals(defaultLookupTable)) {
					panel.getDefaultLookupTableCombo().setText(
							defaultLookupTable);
				}
			}
		}
	}

	/**
	 * The panel is created only on the first call, and later calls return it even when given a
	 * different parent. The combos are not filled here; that happens when setPolicyBinding runs
	 * afterwards.
	 */
	public Composite getPanel(Composite parent) {
		if (panel == null) {
			panel = new LookupSwitchAttributeSelectorPanel(parent, SWT.NULL);
			switchAttributeCombo = panel.getSwitchAttributeCombo();
			defaultLookupTableCombo = panel.getDefaultLookupTableCombo();
			switchAttributeCombo.addSelectionListener(this);
			defaultLookupTableCombo.addSelectionListener(this);
			defaultLookupTableCombo.setEnabled(true);
		}

		return panel;
	}

	/**
	 * @return the policyBinding
	 */
	public PolicyBinding getPolicyBinding() {
		return policyBinding;
	}

	public PolicyBindingNode getPolicyBindingNode() {
		return policyBindingNode;
	}

	/**
	 * @param event
	 * @return
	 */

	public boolean onPropertyChange(PropertyChangeEvent event) {
		// Returns true only for the two property names that widgetSelected writes and fires events
		// for.
		if (event.getProperty().equals(
				"com.ibm.nex.core.models.policy.switchPathPolicyProperty")
				|| event.getProperty().equals(
						"com.ibm.nex.core.models.policy.defaultDataSource")) {
			return true;
		}
		return false;
	}

	/**
	 * @param policyBinding
	 *            the policyBinding to set
	 */
	public void setPolicyBinding(PolicyBinding policyBinding) {
		// init is deferred until getPanel has created the panel, because init writes into its
		// combos.
		this.policyBinding = policyBinding;
		if (panel != null) {
			init();
		}
	}

	/**
	 * @param policyBindingNode
	 */

	public void setPolicyBindingNode(PolicyBindingNode policyBindingNode) {
		// The node's own binding is used if it is a switched lookup select policy. Otherwise every
		// matching child calls setPolicyBinding, so the last match wins. If nothing matches, the
		// current binding stays.
		this.policyBindingNode = policyBindingNode;
		if (policyBindingNode != null) {
			if (isSwitchSelectPolicy(policyBindingNode.getPolicyBinidng())) {
				setPolicyBinding(policyBindingNode.getPolicyBinidng());
			}
			// Find the selected node in the children
			else if (policyBindingNode.getChildren() != null) {
				List<PolicyBindingNode> children = policyBindingNode
						.getChildren();
				for (PolicyBindingNode child : children) {
					if (isSwitchSelectPolicy(child.getPolicyBinidng())) {
						setPolicyBinding(child.getPolicyBinidng());
					}
				}
			}
		}
	}

	/**
	 * A binding matches only when it has a policy whose id equals the switched lookup select
	 * policy id.
	 */
	private boolean isSwitchSelectPolicy(PolicyBinding policyBinding) {
		if (policyBinding != null && policyBinding.getPolicy() != null
				&& policyBinding.getPolicy().getId()
						.equals("com.ibm.nex.core.models.policy.switchedLookupSelectPolicy")
						) {
			return true;
		}
		return false;
	}

	/**
	 * @param showError
	 * @return
	 */

	public boolean validatePage(boolean showError) {
		// No checks are made; the page always reports itself valid.
		return true;
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// The source is compared by identity to pick which of the two combos fired.
		if (e.getSource() == switchAttributeCombo) {
			String oldValue = switchAttributePath;
			switchAttributePath = switchAttributeCombo.getText();
			// Assumes the policy has this input property; the result is used without a null check.
			PolicyProperty switchPathProperty = PolicyModelHelper
					.getInputProperty(
							policyBinding.getPolicy(),
							"com.ibm.nex.core.models.policy.switchPathPolicyProperty");
			// The switch path is bound as a RECORD_PATH, with the path passed as both values.
			switchPathProperty.setBinding(PolicyModelHelper
					.createPropertyBinding(PropertyBindingType.RECORD_PATH,
							switchAttributePath, switchAttributePath));
			PropertyChangeEvent event = new PropertyChangeEvent(this,
					"com.ibm.nex.core.models.policy.switchPathPolicyProperty",
					oldValue, switchAttributePath);
			firePropertyChangedEvent(event, listeners);
		} else if (e.getSource() == defaultLookupTableCombo) {
			String oldValue = defaultLookupTable;
			defaultLookupTable = defaultLookupTableCombo.getText();
			// An empty selection updates the field, but it writes no binding and fires no event.
			if (defaultLookupTable != null && !defaultLookupTable.isEmpty()) {
				PolicyProperty defaultDataSourceProperty = PolicyModelHelper
						.getInputProperty(
								policyBinding.getPolicy(),
								"com.ibm.nex.core.models.policy.defaultDataSource");
				// The table name is bound as a LITERAL, with the name passed as both values.
				defaultDataSourceProperty.setBinding(PolicyModelHelper
						.createPropertyBinding(PropertyBindingType.LITERAL,
								defaultLookupTable, defaultLookupTable));
				PropertyChangeEvent event = new PropertyChangeEvent(this,
						"com.ibm.nex.core.models.policy.defaultDataSource",
						oldValue, defaultLookupTable);
				firePropertyChangedEvent(event, listeners);

			}
		}
	}

}
