package com.ibm.nex.design.dir.ui.editors;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.core.ui.BasePanel;
import com.ibm.nex.core.ui.ControlDecoration;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Abstracts panels that show the details of a policy property
 * 
 */
public abstract class AbstractPolicyPropertyPanel extends BasePanel implements
		PolicyPropertyPanel {
	
	public static final String COPYRIGHT = "© Copyright Sample Vendor 2011";
	
	protected FormToolkit toolkit;
	
	/**
	 * Only controls given to the two-argument createErrorDecoration are recorded here.
	 */
	private List<Widget> errorDecorationWidgets = new ArrayList<Widget>();

	private Map<Widget, PolicyPropertyDescriptor> widgetsToPolicyPropertyMap = new HashMap<Widget, PolicyPropertyDescriptor>();
	private Map<Widget, ControlDecoration> widgetsToErrorDecorationMap = new HashMap<Widget, ControlDecoration>();
	private Map<Widget, Map<String,String>> widgetsToErrorMessagesMap = new HashMap<Widget, Map<String,String>>();
	
	// access to the core model's policy info
	private static PolicyInfo policyInfo;
	
	// known error message types
	public static final String WIDGET_ERROR_TYPE_REQUIRED = "WIDGET_ERROR_TYPE_REQUIRED";
	public static final String WIDGET_ERROR_TYPE_INVALID_VALUE = "WIDGET_ERROR_TYPE_INVALID_VALUE";
	public static final String WIDGET_ERROR_TYPE_INVALID_FORMAT = "WIDGET_ERROR_TYPE_INVALID_FORMAT";
	
	/**
	 * @return the policyInfo
	 */
	public static PolicyInfo getPolicyInfo() {
		return policyInfo;
	}
	
	/**
	 * Loaded lazily and shared by all panels; stays null while the core policy plugin is
	 * unavailable.
	 */
	private static void initializePolicyInfo() {
		CorePolicyPlugin corePolicyPlugin = CorePolicyPlugin.getDefault();
		if (corePolicyPlugin != null) {
			policyInfo = corePolicyPlugin.getPolicyInfo();
		}
	}

	/**
	 * 
	 * @param parent
	 * @param style
	 * @param toolkit
	 */
	public AbstractPolicyPropertyPanel(Composite parent, int style, FormToolkit toolkit){
		super(parent, style);	
		
		this.toolkit = toolkit;
		
		// inherit parent color
		setBackground(parent.getBackground());
		// Each new panel retries the lookup until it succeeds once.
		if (policyInfo == null) {
			initializePolicyInfo();
		}
	}

	/**
	 * Returns the map of widgets to policy properties
	 * @return map of widgets to policy properties
	 */
	public Map<Widget, PolicyPropertyDescriptor> getWidgetToPolicyPropertyMap() {
		return widgetsToPolicyPropertyMap;
	}

	/**
	 * Retrieves the policy property descriptor of the given property id and if it exists,
	 * it is added to widgetsToPolicyPropertyMap if the given widget matches a widget the
	 * editor was able to determine is a valid policy property 
	 * @param widget
	 * @param propertyId
	 */
	public void findAndAddPropertyDescriptor(Widget widget, String propertyId) {
		// Descriptors are stored on the outermost policy panel, so nested panels share one map.
		AbstractPolicyPropertyPanel topmostPolicyPropertyPanel = getTopmostPolicyPropertyPanel();
		topmostPolicyPropertyPanel.findAndAddPropertyDescriptorInternal(widget, propertyId);
	}

	/**
	 * Adds the policy property if the widget matches a widget the
	 * editor was able to determine is a valid policy property 
	 * @param widget
	 * @param propertyDescriptor
	 */
	public void addPropertyDescriptor(Widget widget, PolicyPropertyDescriptor propertyDescriptor) {
		AbstractPolicyPropertyPanel topmostPolicyPropertyPanel = getTopmostPolicyPropertyPanel();
		topmostPolicyPropertyPanel.addPropertyDescriptorInternal(widget, propertyDescriptor);
	}

	/**
	 * Returns the map of widgets to decorations (exclamation points
	 * used to indicate to the user the field is required but not set).
	 * 
	 * @return widget to control decoration map
	 */
	public Map<Widget, ControlDecoration> getWidgetsToDecorationMap() {
		return widgetsToErrorDecorationMap;
	}

	/**
	 * Shows the error decoration (exclamation point) if the show flag is true; otherwise hides it
	 * @param widget
	 * @param show
	 */
	public void showErrorDecoration(Widget widget, boolean show) {
		ControlDecoration errorDecoration = getErrorDecoration(widget);
		if (errorDecoration != null) {
			if (show) {
				errorDecoration.show();
			} else {
				errorDecoration.hide();				
			}
		}
	}

	/**
	 * Returns the error decoration associated with a widget (can be null if none)
	 * @param widget
	 * @return ControlDecoration
	 */
	public ControlDecoration getErrorDecoration(Widget widget) {
		return getTopmostPolicyPropertyPanel().widgetsToErrorDecorationMap.get(widget);
	}
	
	/**
	 * Returns the error message associated with a type for the widget, can be null
	 * @param widget
	 * @param messageType
	 * @return the error message or null
	 */
	public String getErrorMessageFromType(Widget widget, String messageType) {
		Map<String,String> errorMessages = widgetsToErrorMessagesMap.get(widget);
		if (errorMessages != null) {
			return errorMessages.get(messageType);
		}
		return null;
	}

	/**
	 * Creates an error decoration (exclamation point) for the given control
	 * under the given parent and keeps track of any widget it is created for
	 * @param control
	 * @param parent
	 * @return ControlDecoration
	 */
	public ControlDecoration createErrorDecoration(Control control, Composite parent) {		
		// The control is recorded on this panel, but the decoration itself is stored on the
		// topmost panel.
		errorDecorationWidgets.add(control);		
		return createErrorDecoration(control, parent, null);
	}
	
	/**
	 * Creates an error decoration (exclamation point) for the given control
	 * under the given parent and keeps track of any widget it is created for
	 * @param control
	 * @param parent
	 * @param errorMessages - initial set of error messages, can be null
	 * @return ControlDecoration
	 */
	public ControlDecoration createErrorDecoration(Control control, Composite parent, Map<String,String> errorMessages) {		
		// Decorations and their messages are stored on the topmost panel so nested panels share
		// them.
		AbstractPolicyPropertyPanel topmostPolicyPropertyPanel = getTopmostPolicyPropertyPanel();		
		return topmostPolicyPropertyPanel.createErrorDecorationInternal(control, parent, errorMessages);
	}
	
	/**
	 * Formats the given message argument where the critical string parts of the
	 * format are the policy property min and max values; if the isZeroSpecial
	 * argument is set to true and the min value is 0, it is replaced with
	 * the value 1
	 * @param message
	 * @param widget
	 * @param isZeroSpecial
	 * @return message with min/max values replaced in
	 */
	public String formatMessageWithRange(String message, Widget widget, boolean isZeroSpecial) {
		// With no descriptor for the widget the message is returned unformatted. A non-numeric min
		// throws NumberFormatException.
		PolicyPropertyDescriptor propertyDescriptor = getTopmostPolicyPropertyPanel().widgetsToPolicyPropertyMap.get(widget);
		if (propertyDescriptor != null) {
			String min = propertyDescriptor.getMin();
			// Example: min "0", max "10" and isZeroSpecial give arguments {1, 10} for placeholders
			// {0} and {1}.
			if (isZeroSpecial && Integer.parseInt(min) == 0) {
				min = Integer.toString(1);
			}
			return MessageFormat.format(message, new Object[]{min, propertyDescriptor.getMax()});
		} else {
			// fall back on message that is not in the expected format
			return message;
		}		
	}

	/**
	 * Creates an error decoration (exclamation point) for the given control
	 * under the given parent and keeps track of any widget it is created for.
	 * Named internal as the public method is a delegate to apply the method on
	 * the topmost AbstractPolicyPropertyPanel
	 * 
	 * @param control
	 * @param parent
	 * @param errorMessages - initial set of error messages, can be null
	 * @return ControlDecoration
	 */
	public ControlDecoration createErrorDecorationInternal(Control control, Composite parent, Map<String,String> errorMessages) {
		ControlDecoration errorDecoration = super.createErrorDecoration(control, parent);
		widgetsToErrorDecorationMap.put(control, errorDecoration);
		// A null message map is stored as is; lookups for that widget then return null.
		widgetsToErrorMessagesMap.put(control, errorMessages);
		return errorDecoration;
	}
	
	/**
	 * Retrieves the policy property descriptor of the given property id and if it exists,
	 * it is added to widgetsToPolicyPropertyMap if the given widget matches a widget the
	 * editor was able to determine is a valid policy property. Named internal as the public
	 * method is a delegate to apply the method on the topmost AbstractPolicyPropertyPanel
	 *  
	 * @param widget
	 * @param propertyId
	 */
	private void findAndAddPropertyDescriptorInternal(Widget widget, String propertyId) {
		if (widget == null) {
			throw new IllegalArgumentException("Argument 'widget' cannot is null.");
		}
		if (propertyId != null){
			try {
				// Assumes policyInfo was loaded; lookup failures are logged and the widget is left
				// unmapped.
				PolicyPropertyDescriptor propertyDescriptor = policyInfo.getPolicyPropertyDescriptor(propertyId);
				if (propertyDescriptor != null) {
					widgetsToPolicyPropertyMap.put(widget, propertyDescriptor);
				} 
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
			}
		}
	}

	/**
	 * Adds the propertyDescriptor to widgetsToPolicyPropertyMap if the given widget matches a widget the
	 * editor was able to determine is a valid policy property. Named internal as the public
	 * method is a delegate to apply the method on the topmost AbstractPolicyPropertyPanel
	 * 
	 * @param widget
	 * @param propertyDescriptor
	 */
	private void addPropertyDescriptorInternal(Widget widget, PolicyPropertyDescriptor propertyDescriptor) {
		if (widget == null) {
			throw new IllegalArgumentException("Argument 'widget' cannot is null.");
		}
		if (propertyDescriptor != null){
			widgetsToPolicyPropertyMap.put(widget, propertyDescriptor);
		}
	}

	/**
	 * Returns the outermost ancestor of this panel that is 
	 * a derivative of AbstractPolicyPropertyPanel, or this
	 * panel if there is none. The whole parent chain is
	 * traversed. Policy property data is managed at the
	 * top level.
	 * 
	 * @return the topmost policy property panel
	 */
	protected AbstractPolicyPropertyPanel getTopmostPolicyPropertyPanel() {
		// Keeps walking after a match so the outermost panel wins, not the nearest one.
		AbstractPolicyPropertyPanel topmostPolicyPropertyPanel = this;
		Composite parent = getParent();
		while (parent != null) {
			if (parent instanceof AbstractPolicyPropertyPanel) {
				topmostPolicyPropertyPanel = (AbstractPolicyPropertyPanel) parent;
			}
			parent = parent.getParent();
		}
		return topmostPolicyPropertyPanel;
	}

	/**
	 * Fills the caller's list instead of returning one; a null list is ignored.
	 */
	public void getErrorDecorationWidgets(List<Widget> widgets) {
		if(widgets != null) {
			widgets.addAll(errorDecorationWidgets); 
		}		
	}

}
