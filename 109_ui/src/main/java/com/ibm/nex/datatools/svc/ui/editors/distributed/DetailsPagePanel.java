package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;

import java.util.Map;

import org.eclipse.swt.widgets.Widget;

/**
 * Interface to get Widget to Policy Property Map.
 * 
 *
 */
public interface DetailsPagePanel {

    public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010"; //$NON-NLS-1$

    /**
     * Get the widget to Policy property map.
     * 
     * @return map
     */
    public Map<Widget, PolicyPropertyDescriptor> getWidgetToPolicyPropertyMap();

    /**
     * Show Error Decoration
     * 
     * @param widget
     * @param show
     */
    public void showErrorDecoration(Widget widget, boolean show);
}
