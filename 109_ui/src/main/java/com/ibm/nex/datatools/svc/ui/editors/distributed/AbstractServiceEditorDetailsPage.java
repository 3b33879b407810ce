/*
 * A details page base that ties panel widgets to policy properties and keeps the two in step in
 * both directions. refresh reads each mapped property from the current binding's policy and writes
 * it into Text, Button or Label widgets, registering this page as a listener on the editable ones
 * the first time through. Edits come back through modifyText and widgetSelected, which skip
 * unchanged values, check the text against the property's Java type, then store the string through
 * the page provider and mark the page dirty. The widget-to-descriptor map is fetched lazily from
 * the subclass's panel, and selectionChanged swaps the binding node before refreshing.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorDetailsPage;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.model.policy.BaseJavaType;
import com.ibm.nex.model.policy.JavaType;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.IFormPart;

/**
 *
 * Abstract Service Editor Details Page.
 *
 *
 */
public abstract class AbstractServiceEditorDetailsPage extends AbstractPolicyEditorDetailsPage implements
        ModifyListener, SelectionListener {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010"; //$NON-NLS-1$

    /**
     * Null until getEditPolicyProperties or refresh first finds a non-null panel, then cached for
     * good; every handler treats null as nothing to do.
     */
    protected Map<Widget, PolicyPropertyDescriptor> widgetPoropertyMap;

    private PolicyBindingNode node;

    /**
     * Set only by a refresh that gets past the binding check, so a refresh that returns early
     * still leaves listener registration for a later one.
     */
    private boolean widgetListenersAdded = false;

    /**
     * Returns a new mutable list of descriptor ids in the map's value order, empty when there is
     * no panel or map, so subclasses can append to it; two widgets mapped to one property give
     * that id twice.
     */
    public List<String> getEditPolicyProperties() {
        DetailsPagePanel panel = getDetailsPanel();

        List<String> properties = new ArrayList<String>();
        if (panel != null && widgetPoropertyMap == null) {
            widgetPoropertyMap = panel.getWidgetToPolicyPropertyMap();
        }

        if (widgetPoropertyMap == null || widgetPoropertyMap.isEmpty()) {
            return properties;
        } else {

            Iterator<PolicyPropertyDescriptor> propertyDescriptors = widgetPoropertyMap.values().iterator();
            while (propertyDescriptors.hasNext()) {
                properties.add(propertyDescriptors.next().getId());
            }

            return properties;
        }

    }

    /**
     * Always reports the page as not valid unless a subclass overrides it.
     */
    public boolean validatePage(boolean complete) {

        return false;
    }

    @Override
    public void refresh() {

        // Listeners are attached only on the first refresh that reaches the widgets, so repeated
        // refreshes never register the page twice on the same widget.
        boolean needToAddWidgetListeneres = !widgetListenersAdded;
        DetailsPagePanel panel = getDetailsPanel();
        // A freshly fetched map forces listener registration even if the flag says otherwise.
        if (panel != null && widgetPoropertyMap == null) {
            widgetPoropertyMap = panel.getWidgetToPolicyPropertyMap();
            needToAddWidgetListeneres = true;
        }

        PolicyBinding binding = getPolicyBinding();

        // A missing binding or panel returns before the flag is set.
        if (binding == null || widgetPoropertyMap == null) {
            return;
        }

        Iterator<Widget> widgetIterator = widgetPoropertyMap.keySet().iterator();
        while (widgetIterator.hasNext()) {
            Widget widget = widgetIterator.next();
            PolicyPropertyDescriptor policyDescriptor = widgetPoropertyMap.get(widget);
            try {
                String value = PolicyModelHelper.getPropertyValue(binding.getPolicy(), policyDescriptor.getId());
                // An unset property shows as empty text, and an unchecked box for buttons.
                if (value == null) {
                    value = ""; //$NON-NLS-1$
                }
                // On later refreshes setText fires modifyText, whose equality check keeps the
                // shown value from being written back.
                if (widget instanceof Text) {
                    ((Text) widget).setText(value);
                    if (needToAddWidgetListeneres) {
                        ((Text) widget).addModifyListener(this);
                    }
                } else if (widget instanceof Button) {

                    // Only "true" in any case checks the box; "", "yes" or "1" all uncheck it.
                    if (value.equalsIgnoreCase(Boolean.toString(true))) {
                        ((Button) widget).setSelection(true);
                    } else {
                        ((Button) widget).setSelection(false);
                    }
                    if (needToAddWidgetListeneres) {
                        ((Button) widget).addSelectionListener(this);
                    }
                } else if (widget instanceof Label) {
                    ((Label) widget).setText(value);
                }
            } catch (CoreException e) {
                // A failed read leaves that widget as it was and the loop moves on to the rest.
                e.printStackTrace();
            }
        }
        widgetListenersAdded = true;

        return;
    }

    public void selectionChanged(IFormPart part, ISelection selection) {

        // Assumes a structured selection; anything but exactly one PolicyBindingNode is ignored.
        IStructuredSelection ssel = (IStructuredSelection) selection;
        if (ssel.size() == 1 && ssel.getFirstElement() instanceof PolicyBindingNode) {

            PolicyBindingNode node = (PolicyBindingNode) ssel.getFirstElement();
            // Identity compare, so selecting the node already shown does not refresh.
            if (node != getPolicyBindingNode()) {
                setPolicyBindingNode(node);
                refresh();
            }
        }
    }

    /**
     * Policy binding updated.
     * 
     * @param policyBindingNode
     *            the policy binding node selected by the user.
     */
    public void setPolicyBindingNode(PolicyBindingNode policyBindingNode) {
        // A null node clears the stored node but leaves the previous binding in place.
        this.node = policyBindingNode;
        if (node != null) {
            setPolicyBinding(node.getPolicyBinidng());
        }
    }

    public PolicyBindingNode getPolicyBindingNode() {
        return node;
    }

    public void widgetDefaultSelected(SelectionEvent e) {
        widgetSelected(e);
    }

    /**
     * Only Button sources are handled here; Text edits arrive through modifyText.
     */
    public void widgetSelected(SelectionEvent e) {

        Object source = e.getSource();

        if (widgetPoropertyMap != null && source instanceof Button) {
            updatePolicyProperty((Button) source);
        }
    }

    /**
     * Writes a checkbox state only for BOOLEAN descriptors and needs widgetPoropertyMap non-null.
     * Example: box checked and stored value "TRUE" returns early; stored "false" or null stores
     * "true", marks dirty and commits. A failed read is swallowed and the write goes ahead.
     */
    protected void updatePolicyProperty(Button button) {

        if (button != null) {
            PolicyPropertyDescriptor propertyDescriptor = widgetPoropertyMap.get(button);
            if (propertyDescriptor != null) {

                BaseJavaType javaType = propertyDescriptor.getJavaType();
                if (javaType.getValueType() == JavaType.BOOLEAN) {
                    boolean value = button.getSelection();
                    try {
                        String propertyValue =
                                PolicyModelHelper.getPropertyValue(getPolicyBinding().getPolicy(),
                                        propertyDescriptor.getId());
                        if (propertyValue != null && propertyValue.equalsIgnoreCase(Boolean.toString(value))) {
                            return;
                        }
                    } catch (CoreException e) {
                    }

                    // Without a PropertyContext provider nothing is stored and the page stays
                    // clean.
                    if (getPolicyEditorPageProvider() instanceof PropertyContext) {
                        ((PropertyContext) getPolicyEditorPageProvider()).addStringProperty(propertyDescriptor.getId(),
                                Boolean.toString(value));
                        setDirty(true);
                        commit(false);
                    }
                }
            }

        }
    }

    public void modifyText(ModifyEvent e) {
        Object source = e.getSource();

        if (source == null || widgetPoropertyMap == null) {
            return;
        }

        // The cast holds because refresh registers this listener only on Text widgets.
        if (((Text) source).isEnabled() == false) {
            // No modification if the text widget is not enabled
            return;
        }
        String value = ((Text) source).getText();

        PolicyPropertyDescriptor propertyDescriptor = widgetPoropertyMap.get(source);
        if (propertyDescriptor != null) {

            try {
                String propertyValue =
                        PolicyModelHelper.getPropertyValue(getPolicyBinding().getPolicy(), propertyDescriptor.getId());
                // Skips the write when text equals the stored value, which is what happens for
                // text set by refresh; an unset value counts as empty.
                if (propertyValue == null ? value.length() == 0 : propertyValue.equals(value)) {
                    return;
                }
            } catch (CoreException e1) {
                // A failed read drops the edit without marking the page dirty.
                return;
            }

            BaseJavaType javaType = propertyDescriptor.getJavaType();
            // Each numeric branch only test-parses: "12" hides the error mark and goes on, "12a"
            // or "" shows it and returns without storing; the raw text, not the parsed number, is
            // what gets stored.
            if (javaType.getValueType() == JavaType.INTEGER) {
                try {
                    new Integer(value);
                    getDetailsPanel().showErrorDecoration((Text) source, false);
                } catch (NumberFormatException e1) {
                    getDetailsPanel().showErrorDecoration((Text) source, true);
                    return;
                }
            } else if (javaType.getValueType() == JavaType.LONG) {
                try {
                    new Long(value);
                    getDetailsPanel().showErrorDecoration((Text) source, false);
                } catch (NumberFormatException e1) {
                    getDetailsPanel().showErrorDecoration((Text) source, true);
                    return;
                }
            } else if (javaType.getValueType() == JavaType.DOUBLE) {
                try {
                    new Double(value);
                    getDetailsPanel().showErrorDecoration((Text) source, false);
                } catch (NumberFormatException e1) {
                    getDetailsPanel().showErrorDecoration((Text) source, true);
                    return;
                }
            } else if (javaType.getValueType() == JavaType.BOOLEAN) {
                // Boolean text is accepted only as true or false in any case and is stored as
                // typed, e.g. "TRUE".
                if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
                    getDetailsPanel().showErrorDecoration((Text) source, false);
                } else {
                    getDetailsPanel().showErrorDecoration((Text) source, true);
                    return;
                }
            }
            // Types other than the four checked are stored without any check.
            if (getPolicyEditorPageProvider() instanceof PropertyContext) {
                ((PropertyContext) getPolicyEditorPageProvider()).addStringProperty(propertyDescriptor.getId(), value);
                setDirty(true);
                commit(false);
            }
        }
    }

    /**
     * May be null before the subclass builds its contents; the lazy map fetch above allows for
     * that.
     */
    public abstract DetailsPagePanel getDetailsPanel();

}
