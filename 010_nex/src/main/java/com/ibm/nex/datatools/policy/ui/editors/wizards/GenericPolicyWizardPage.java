/*
 * Builds a policy wizard page from a registered page descriptor, and the same object also serves
 * as a policy editor page. createControl looks the descriptor up by pageId, so setPageId must be
 * called first. It creates one GenericPropertyGroupComposite per property group and caches them in
 * groupUIMap, which onVisible, getValueMap, validatePage and addPropertyChangeListener all walk.
 * Changes reported by the groups revalidate the page. In editor use, setPolicyBindingNode fills
 * the property panels from a binding node and its children, and onPropertyChange writes an edited
 * value back into the matching policy property binding.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPage;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PolicyWizardPageDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PrivacyPolicyHelper;
import com.ibm.nex.datatools.policy.ui.utils.PropertyGroup;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class GenericPolicyWizardPage extends AbstractBindWizardPage implements
		IPropertyChangeListener, PolicyEditorPage {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	private String pageId;
	private GenericPolicyWizardPanel panel;
	private PolicyWizardPageDescriptor policyWizardPageDescriptor;
	private PolicyBinding policyBinding;
	private PolicyBindingNode policyBindingNode;
	private String selectedEntityPath;
	private boolean initialized;

	// used as a cache of the group composites
	// used in getValueMap()
	Map<PropertyGroup, GenericPropertyGroupComposite> groupUIMap = new HashMap<PropertyGroup, GenericPropertyGroupComposite>();

	public GenericPolicyWizardPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public GenericPolicyWizardPage(String pageName) {
		super(pageName);
	}

	/** {@inheritDoc} */
	public void createControl(Composite parent) {
		// The page ID is the key for the descriptor lookup below, so it has to be set before the
		// page is shown.
		if (pageId == null) {
			throw new IllegalStateException(
					"Page ID must be set before createControl");
		}

		if (panel == null) {
			panel = new GenericPolicyWizardPanel(parent, SWT.NONE);

			// Initialize all policy property panels
			// A. Get the page descriptor
			PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault()
					.getPolicyUIInfo();
			// A descriptor already loaded through getPolicyWizardPageDescriptor is reused;
			// otherwise a missing registration fails fast here.
			if (policyWizardPageDescriptor == null) {
				policyWizardPageDescriptor = policyUIInfo
						.getPolicyWizardPage(pageId);
				if (policyWizardPageDescriptor == null) {
					throw new IllegalStateException("No page registered for ID "
							+ pageId);
				}
			}

			// B. initialize all the panels
			List<PropertyGroup> groups = policyWizardPageDescriptor
					.getPropertyGroups();
			Point size = panel.getSize();
			// The panel's current height is split evenly, so 300 pixels and 3 groups give 100
			// each. The descriptor must list at least one group, or this integer division throws
			// ArithmeticException.
			int height = size.y / groups.size();
			for (PropertyGroup group : groups) {
				GenericPropertyGroupComposite groupComposite = null;
				// Without a wizard context, as in editor use, the groups get no access plan and no
				// entity path.
				if (getPolicyBindWizardContext() == null) {
					groupComposite = new GenericPropertyGroupComposite(panel,
							panel.getStyle(), group, null, null);
				} else {
					groupComposite = new GenericPropertyGroupComposite(panel,
							panel.getStyle(), group, getPolicyBindWizardContext()
									.getAccessPlan(), getPolicyBindWizardContext()
									.getSelectedEntityPath());
				}
				groupComposite.setSize(new Point(size.x, height));
				groupComposite.setDialogPage(this);
				groupComposite.addPropertyChangeListener(this);
				// The page listens to each group, so any property change runs validatePage with
				// errors shown.
				groupUIMap.put(group, groupComposite);
			}
			/*
			 * Change the page complete status to false when the wizard page
			 * is first loaded.
			 * */
			setPageComplete(false);
			panel.layout();
		} else {
			// A repeat call returns before setControl, which already ran on the first call.
			return;
		}

		setControl(panel);

	}

	public String getPageId() {
		return pageId;
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}



	@Override
	protected void onVisible() {
		super.onVisible();

		// Check to see if the primary entity was changed before checking the
		// validation settings. A change in the primary entity will result in
		// the panel being cleared.
		Collection<GenericPropertyGroupComposite> subPanels = groupUIMap
				.values();
		// This assumes a wizard context is present. selectedEntityPath starts as null, so the
		// first visit with a path also clears the groups. A null path in the context keeps the
		// current values.
		String context_selectedEntityPath = getPolicyBindWizardContext()
				.getSelectedEntityPath();
		if ((context_selectedEntityPath != null)
				&& !context_selectedEntityPath.equals(selectedEntityPath)) {

			selectedEntityPath = getPolicyBindWizardContext()
					.getSelectedEntityPath();
			// Clear all widgets on the panel
			for (GenericPropertyGroupComposite subPanel : subPanels) {
				subPanel.clear();
				subPanel.setMaskEntityPath(selectedEntityPath);

			}

		}
		// Every group refreshes whether or not it was cleared above.
		for (GenericPropertyGroupComposite subPanel : subPanels) {
			subPanel.onVisible();
		}

		// The first showing validates silently, hiding decorations and the message. Later showings
		// display errors.
		if (!initialized) {
			setPageComplete(validatePage(false));
			this.setErrorMessage(null);
			initialized = true;
		} else
			setPageComplete(validatePage(true));
	}

	/**
	 * Values from all groups are merged into one map. If two groups return the same reference,
	 * whichever is walked later wins. The capacity given is only a sizing hint.
	 */
	public Map<PropertyReference, String> getValueMap() {
		Collection<GenericPropertyGroupComposite> subPanels = groupUIMap
				.values();
		Map<PropertyReference, String> valueMap = new HashMap<PropertyReference, String>(
				subPanels.size());
		for (GenericPropertyGroupComposite subPanel : subPanels) {
			valueMap.putAll(subPanel.getValueMap());
		}
		return valueMap;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse
	 * .jface.util.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		setPageComplete(validatePage(true));
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#isPageComplete()
	 */
	@Override
	public boolean isPageComplete() {
		// Before createControl the page never reports itself complete, whatever the inherited flag
		// says.
		if (panel == null) {
			return false;
		}
		return super.isPageComplete();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.datatools.policy.ui.editors.wizards.AbstractBindWizardPage
	 * #validatePage(boolean)
	 */
	@Override
	public boolean validatePage(boolean showError) {
		// Stops at the first group whose status is not OK and returns false. INFO clears the
		// message and ERROR shows it, while other severities leave the message as it is. When
		// showError is false, decorations are hidden and the message is cleared. Returns true only
		// when every group is OK, and that includes having no groups.
		IStatus status = Status.OK_STATUS;

		if (panel == null)
			return false;

		Collection<GenericPropertyGroupComposite> subPanels = groupUIMap
				.values();
		for (GenericPropertyGroupComposite subPanel : subPanels) {
			status = subPanel.validatePropertyValues();
			if (status.getSeverity() == IStatus.OK) {
				this.setErrorMessage(null);
				continue;
			}
			if (status.getSeverity() == IStatus.INFO) {
				this.setErrorMessage(null);
			} else if (status.getSeverity() == IStatus.ERROR) {
				this.setErrorMessage(status.getMessage());
			}
			if (!showError) {
				subPanel.hideErrorDecorations();
				this.setErrorMessage(null);
			}
			return false;
		}
		return true;
	}

	/**
	 * @return the groupUIMap
	 */
	public Map<PropertyGroup, GenericPropertyGroupComposite> getGroupUIMap() {
		return groupUIMap;
	}

	/**
	 * Returns the policy binding model for this editor
	 * 
	 * @return the policy to bind to the targets
	 */
	@Override
	public PolicyBinding getPolicyBinding() {
		return this.policyBinding;
	}

	/**
	 * Sets the policy binding model for this editor
	 * 
	 * @param policyBinding
	 *            the policy to bind to the targets
	 */
	@Override
	public void setPolicyBinding(PolicyBinding policyBinding) {
		this.policyBinding = policyBinding;
	}

	/**
	 * Get the panel for this page
	 */
	@Override
	public Composite getPanel(Composite parent) {
		// Creates the controls lazily. With a null parent and no panel yet, this returns null.
		if (panel == null && parent != null) {
			createControl(parent);
		}
		return panel;
	}

	/**
	 * Get the title
	 */
	@Override
	public String getPageTitle() {
		return getTitle();
	}

	/**
	 * Update the information in the wizard page
	 */
	public void updateInformation(PolicyBindWizardContext context) {

	}

	/**
	 * Load the property panel values from the policy binding node and,
	 * until one succeeds, from its children
	 */
	private void update() {
		if (this.policyBindingNode != null) {
			// Called before createControl, the panel is null, so the list is empty and nothing is
			// loaded.
			List<AbstractPropertyPanel> propertyPanels = getAllPropertyPanels(panel);
			for (AbstractPropertyPanel propertyPanel : propertyPanels) {
				PolicyPropertyDescriptor policyPropertyDescriptor = propertyPanel
						.getPolicyPropertyDescriptor();
				String propertyId = policyPropertyDescriptor.getId();
				// This method changes the policyBinding field as it works. Each panel is first
				// filled from the node's own binding, then from each child in turn until one fills
				// it. The field is set back to the node's own binding at the end.
				this.policyBinding = policyBindingNode.getPolicyBinidng();
				boolean valueUpdate = false;
				valueUpdate = updatePanelValue(propertyPanel, propertyId,
						policyPropertyDescriptor);
				for (Object child : policyBindingNode.getChildren()) {
					// Once a binding has filled the panel, the remaining children are skipped.
					if (valueUpdate) {
						break;
					}
					this.policyBinding = ((PolicyBindingNode) child).getPolicyBinidng();
					valueUpdate = updatePanelValue(propertyPanel, propertyId,
							policyPropertyDescriptor);
				}
			}
			this.policyBinding = policyBindingNode.getPolicyBinidng();
		}
	}

	/**
	 * True means the panel was filled. List and map panels count as filled only when the value is
	 * non-empty, and a CoreException counts as not filled. The instanceof tests run in order, so a
	 * panel matching several types takes the first branch.
	 */
	@SuppressWarnings("unchecked")
	private boolean updatePanelValue(AbstractPropertyPanel propertyPanel,
			String propertyId,
			PolicyPropertyDescriptor policyPropertyDescriptor) {
		try {
			if (propertyPanel instanceof PropertyListPanel
					|| propertyPanel instanceof PropertyMapPanel) {
				if (propertyPanel instanceof PropertyListPanel) {
					List<String> values = PolicyModelHelper.getListPropertyValues(
							this.policyBinding.getPolicy(), propertyId);
					if (values != null && values.size() > 0) {
						((PropertyListPanel) propertyPanel).getTableViewer().setInput(
								values);
						return true;
					} else {
						return false;
					}
				} else if (propertyPanel instanceof PropertyMapPanel) {
					EMap<String, String> values = PolicyModelHelper.getMapPropertyValues(
							this.policyBinding.getPolicy(), propertyId);
					if (values != null && values.size() > 0) {
						((PropertyMapPanel) propertyPanel).getTableViewer().setInput(
								values);
						return true;
					} else {
						return false;
					}
				}
			} else {
				String value = PolicyModelHelper.getPropertyValue(
						this.policyBinding.getPolicy(), propertyId);
				if (value == null || value.isEmpty()) {
					// An absent value lets the panel apply its own defaults first. The value then
					// falls back to "false" for a boolean panel with a button, or to the empty
					// string otherwise.
					propertyPanel.onVisible();
					if (propertyPanel instanceof PropertyBooleanPanel
							&& ((PropertyBooleanPanel) propertyPanel)
									.getPropertyButton() != null)
						value = "false"; //$NON-NLS-1$
					else
						value = "";
				}
				if (propertyPanel instanceof PropertyBooleanPanel) {
					// Any value other than a case-insensitive "true" clears the check box. Boolean
					// panels always report filled.
					if (value.equalsIgnoreCase("TRUE")) { //$NON-NLS-1$

						((PropertyBooleanPanel) propertyPanel)
								.getPropertyButton().setSelection(true);
						return true;
					} else {
						((PropertyBooleanPanel) propertyPanel)
								.getPropertyButton().setSelection(false);
						return true;
					}
				} else if (propertyPanel instanceof MaskEntityAttributeSelector) {
					String attributePath = null;
					// For database lookup policies the path comes from the property itself, or
					// else from the first policy target. Other policies take the target attribute
					// path from the helper.
					if (this.policyBinding
							.getPolicy()
							.getType()
							.equals("com.ibm.nex.core.models.policy.databaseLookupPolicyType"))//$NON-NLS-1$
					{
						attributePath = PolicyModelHelper.getPropertyValue(
								this.policyBinding.getPolicy(), propertyId);
						if (attributePath == null) {
							attributePath = this.policyBinding
									.getPolicyTargets().get(0);
						}
					} else {
						attributePath = PrivacyPolicyHelper
								.getTargetAttributePath(this.policyBinding);
					}

					if (attributePath != null) {
						SQLObject sqlObject = ModelUIHelper
								.getLogicalModelObject(attributePath);

						if (sqlObject instanceof Attribute) {
							Entity entity = ((Attribute) sqlObject)
									.getEntity();

							// The combo offers every attribute of the same entity, with a leading
							// blank choice when the property is optional. For example, an optional
							// property on an entity with attributes A and B gives "", A's path and
							// B's path.
							List<String> attributePathList = new ArrayList<String>();
							List<Attribute> attributes = entity.getAttributes();
							if (policyPropertyDescriptor != null
									&& policyPropertyDescriptor.isRequired() == false) {
								attributePathList.add(""); //$NON-NLS-1$
							}
							for (Attribute attribute : attributes) {
								attributePathList.add(ModelUIHelper
										.getSQLObjectPath(attribute));
							}

							((MaskEntityAttributeSelector) propertyPanel)
									.getPropertyCombo()
									.setItems(
											attributePathList
													.toArray(new String[attributePathList
															.size()]));
							if (value != null) {
								((PropertyComboPanel) propertyPanel)
										.getPropertyCombo().setText(value);
							}
							// A path that does not resolve to an Attribute falls through to the
							// false result at the end.
							return true;
						}
					}
				} else if (propertyPanel instanceof PropertyComboPanel) {

					((PropertyComboPanel) propertyPanel)
							.setPolicyBinding(this.policyBinding);
					// The binding is handed over before onVisible so the combo can load its items.
					// An exact item match is selected; otherwise the text is set. Either way the
					// panel counts as filled.
					propertyPanel.onVisible();

					int index = ((PropertyComboPanel) propertyPanel)
							.getPropertyValueIndex(value);
					if (index != -1) {
						((PropertyComboPanel) propertyPanel).getPropertyCombo()
								.select(index);
						return true;
					} else if (value != null) {
						((PropertyComboPanel) propertyPanel).getPropertyCombo()
								.setText(value);
						return true;
					} else {
						return true;
					}
				} else if (propertyPanel instanceof PropertyTextPanel) {
					if (value != null) {
						((PropertyTextPanel) propertyPanel).getPropertyText()
								.setText(value);
					}
					// A text panel always counts as filled, even when its text is left untouched.
					return true;
				} else {
					return false;
				}
			}
		} catch (CoreException e) {
			// the value could not be read; report it as not updated
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	protected List<AbstractPropertyPanel> getAllPropertyPanels(Composite parent) {
		List<AbstractPropertyPanel> propertyPanels = new ArrayList<AbstractPropertyPanel>();
		if (parent != null) {
			Control[] children = parent.getChildren();
			if (children != null) {
				for (Control child : children) {
					if (child instanceof AbstractPropertyPanel) {
						propertyPanels.add((AbstractPropertyPanel) child);
					} else if (child instanceof Composite) {
						propertyPanels
								.addAll(getAllPropertyPanels((Composite) child));
					}
				}

			} else {
				return propertyPanels;
			}
		} else {
			return propertyPanels;
		}
		return propertyPanels;
	}

	public PolicyWizardPageDescriptor getPolicyWizardPageDescriptor() {
		// Unlike createControl, this lazy lookup returns null instead of throwing when the ID is
		// unregistered.
		if (policyWizardPageDescriptor == null) {
			PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault()
					.getPolicyUIInfo();
			policyWizardPageDescriptor = policyUIInfo
					.getPolicyWizardPage(pageId);
		}
		return policyWizardPageDescriptor;
	}

	@Override
	public PolicyBindingNode getPolicyBindingNode() {
		return this.policyBindingNode;
	}

	@Override
	public void setPolicyBindingNode(PolicyBindingNode policyBindingNode) {
		this.policyBindingNode = policyBindingNode;
		// Values load at once, so the controls should already exist; otherwise update finds no
		// panels.
		update();
	}

	/**
	 * On property change
	 */
	@Override
	public boolean onPropertyChange(PropertyChangeEvent event) {
		if (this.policyBindingNode != null) {
			// Edits go into the node's own policy only, never into its children's.
			Policy thePolicy = policyBindingNode.getPolicyBinidng().getPolicy();
			String property = event.getProperty();
			String newValue = event.getNewValue() != null ? event.getNewValue()
					.toString() : ""; //$NON-NLS-1$
			// Doubles every backslash: the pattern matches one backslash and the replacement
			// writes two, so C:\dir becomes C:\\dir.
			newValue = newValue.replaceAll("\\\\", "\\\\\\\\"); //$NON-NLS-1$
			Map<PropertyReference, String> panelValueMap = this.getValueMap();
			Set<PropertyReference> propertyReferences = panelValueMap.keySet();
			for (PropertyReference propertyReference : propertyReferences) {
				// Only properties shown by some panel are written. The input property is tried
				// first, then the output property.
				if (property.equals(propertyReference.getReference())) {
					PolicyProperty bindingProperty = PolicyModelHelper
							.getInputProperty(thePolicy,
									propertyReference.getReference());
					if (bindingProperty == null)
						bindingProperty = PolicyModelHelper.getOutputProperty(
								thePolicy, propertyReference.getReference());

					if (bindingProperty != null
							&& bindingProperty.getPropertyType() != null) {
						int propertyType = bindingProperty.getPropertyType()
								.getValue();
						// 1 binds a record path, 0 binds a literal value
						if (propertyType == 1) {
							// A record-path binding carries only the value, while a literal
							// binding also carries the property name.
							bindingProperty
									.setBinding(PolicyModelHelper.createPropertyBinding(
											PropertyBindingType.RECORD_PATH,
											newValue));
						} else if (propertyType == 0) {
							bindingProperty
									.setBinding(PolicyModelHelper.createPropertyBinding(
											PropertyBindingType.LITERAL,
											property, newValue));
						}
						// Returns true once a typed property is found, even when its type is
						// neither 0 nor 1 and the binding is left unchanged.
						return true;
					}
				}
			}
			// False when no panel reference matches the property, or when the property or its type
			// is missing.
			return false;
		} else {
			return false;
		}
	}
	
	@Override
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		// Only composites that already exist get the listener. Called before createControl, this
		// registers nothing.
		Map<PropertyGroup, GenericPropertyGroupComposite> propertyMaps = getGroupUIMap();
		Iterator groupCompositeIterator = propertyMaps.values().iterator();
		while (groupCompositeIterator.hasNext()) {
			GenericPropertyGroupComposite groupComposite = (GenericPropertyGroupComposite) groupCompositeIterator
					.next();
			groupComposite.addPropertyChangeListener(listener);
		}
	}
}
