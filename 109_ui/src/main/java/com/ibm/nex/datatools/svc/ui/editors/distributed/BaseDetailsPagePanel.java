/*
 * Panel base that records which widget edits which policy property and which error decoration
 * belongs to which control. Subclasses build their widgets, register each with
 * findAndAddPropertyDescriptor, and create decorations through createErrorDecoration so that
 * showErrorDecoration can find them later. The details pages read both through the
 * DetailsPagePanel methods.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Widget;

/**
 * 
 * Base implementation of Details Page Panel.
 *
 *
 */
public class BaseDetailsPagePanel extends BasePanel implements DetailsPagePanel {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010"; //$NON-NLS-1$

    /**
     * The getter hands out this map itself, so a page that cached it also sees widgets registered
     * afterwards.
     */
    private Map<Widget, PolicyPropertyDescriptor> widgetsToPolicyPropertyMap =
            new HashMap<Widget, PolicyPropertyDescriptor>();

    private Map<Widget, ControlDecoration> widgetsToErrorDecorationMap = new HashMap<Widget, ControlDecoration>();

    /**
     * Static, so it is fetched once when the class loads and shared by every panel.
     */
    private static PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();

    public BaseDetailsPagePanel(Composite parent, int style) {
        super(parent, style);

    }

    public Map<Widget, PolicyPropertyDescriptor> getWidgetToPolicyPropertyMap() {
        return this.widgetsToPolicyPropertyMap;
    }

    /**
     * A null widget throws; a null property id is ignored; an id with no descriptor adds nothing;
     * a lookup failure is logged, not thrown. Registering the same widget again replaces its
     * descriptor.
     */
    public void findAndAddPropertyDescriptor(Widget widget, String propertyId) throws IllegalArgumentException {

        if (widget == null) {
            throw new IllegalArgumentException("Widget arugument is null !!"); //$NON-NLS-1$
        }

        if (propertyId != null) {

            try {
                PolicyPropertyDescriptor propertyDescriptor = policyInfo.getPolicyPropertyDescriptor(propertyId);
                if (propertyDescriptor != null) {
                    widgetsToPolicyPropertyMap.put(widget, propertyDescriptor);
                }
            } catch (CoreException e) {
                ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e); //$NON-NLS-1$
            }
        }
    }

    public Map<Widget, ControlDecoration> getWidgetsToDecorationMap() {
        return widgetsToErrorDecorationMap;
    }

    public void addWidgetToErrorDecoratonMap(Widget widget, ControlDecoration errorDecoration) {
        widgetsToErrorDecorationMap.put(widget, errorDecoration);
    }

    public void showErrorDecoration(Widget widget, boolean show) {

        // Widgets with no registered decoration are ignored, so callers need not check first.
        ControlDecoration errorDecorations = widgetsToErrorDecorationMap.get(widget);
        if (errorDecorations != null) {
            if (show) {
                errorDecorations.show();
            } else {
                errorDecorations.hide();
            }
        }
    }

    public ControlDecoration createErrorDecoration(Control control, Composite parent) {

        ControlDecoration errorDecoration = super.createErrorDecoration(control, parent);
        // Registering here is what lets showErrorDecoration find the decoration by its control.
        addWidgetToErrorDecoratonMap(control, errorDecoration);

        return errorDecoration;
    }
}
