package com.ibm.nex.design.dir.ui.editors;

import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.core.ui.ControlDecoration;

import java.util.Map;

import org.eclipse.swt.widgets.Widget;

/**
 * Provides a method for policies to set their properties
 * 
 */
public interface PolicyPropertyPanel {
	
	public static final String COPYRIGHT = "© Copyright Sample Vendor 2011";
	
	/**
	 * Returns the map of widgets to policy properties
	 * @return map of widgets to policy properties
	 */
	Map<Widget, PolicyPropertyDescriptor> getWidgetToPolicyPropertyMap();
	
	/**
	 * Shows the error decoration (exclamation point) if the show flag is true; otherwise hides it
	 * @param widget
	 * @param show
	 */
	void showErrorDecoration(Widget widget, boolean show);

	/**
	 * Returns the error decoration associated with a widget (can be null if none)
	 * @param widget
	 * @return ControlDecoration
	 */
	ControlDecoration getErrorDecoration(Widget widget);
	
	/**
	 * Returns the error message associated with a type for the widget, can be null
	 * @param widget
	 * @param messageType
	 * @return the error message or null
	 */
	String getErrorMessageFromType(Widget widget, String messageType);
	

}
