package com.ibm.nex.datatools.project.ui.oim.extensions.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.icu.lang.UCharacter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TypedListener;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * An abstract base class for property sections.
 *
 */
@SuppressWarnings("restriction")
public abstract class AbstractDefinitionPropertySection extends
		AbstractPropertySection implements ResourceSetListener, ModifyListener {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009";

	private Map<Object, Class<? extends Enum<?>>> enumerationMap;

	private List<Widget> widgets;

	/**
	 * The standard length for controls to have labels in front of them.
	 */
	private int standardLabelWidth;

	private IPropertySource propertySource;

	/**
	 * The last created control. Subclasses may use this control's properties in
	 * the construction of new controls.
	 */
	private Control lastControl;

	public AbstractDefinitionPropertySection() {
		super();
		enumerationMap = new HashMap<Object, Class<? extends Enum<?>>>();
		widgets = new ArrayList<Widget>();
		// Overwritten at once by the factor below, so the effective default is 85 * 2.4 = 204.
		standardLabelWidth = 85;
		setLabelWidthFactor(2.4);
	}

	/**
	 * Returns the "standard" width of labels that are in front of other
	 * controls.
	 * 
	 * @return The "standard" width of labels that are in front of other
	 *         controls.
	 */
	public int getStandardLabelWidth() {
		return standardLabelWidth;
	}

	/**
	 * Sets the "standard" width of labels that are in front of other controls.
	 * 
	 * @param standardLabelWidth
	 *            The new width of standard labels.
	 */
	public void setStandardLabelWidth(int standardLabelWidth) {
		this.standardLabelWidth = standardLabelWidth;
	}

	/**
	 * Sets the "standard" width of labels that are in front of other controls
	 * using an arbitrary factor.
	 * 
	 * @param factor
	 *            The factor to multiply with the default label width of 85.
	 * @see #setStandardLabelWidth(int)
	 */
	public void setLabelWidthFactor(double factor) {
		// A negative factor is rejected; a zero factor is allowed and yields a width of 0.
		if (factor < 0) {
			throw new IllegalArgumentException(
					"The argument 'factor' is negative");
		}

		// Truncates toward zero, e.g. a factor of 2.4 gives (int) 204.0 = 204.
		this.standardLabelWidth = (int) (85.0 * factor);
	}

	/**
	 * Adds a widget to the list of tracked widgets.
	 * 
	 * @param widget
	 *            The widget to add to the list of tracked widgets.
	 * 
	 * @see #getWidgets()
	 */
	public void addWidget(Widget widget) {
		widgets.add(widget);
	}

	/**
	 * Returns the list of tracked widgets.
	 * 
	 * @return The list of tracked widgets.
	 * 
	 * @see #addWidget(Widget)
	 */
	public List<Widget> getWidgets() {
		// Callers get a read-only view; widgets are only added through addWidget.
		return Collections.unmodifiableList(widgets);
	}

	/**
	 * @see org.eclipse.emf.transaction.ResourceSetListener#getFilter()
	 */
	public NotificationFilter getFilter() {
		// No filter, so every notification in the editing domain reaches this listener.
		return null;
	}

	/**
	 * @see org.eclipse.emf.transaction.ResourceSetListener#isAggregatePrecommitListener()
	 */
	public boolean isAggregatePrecommitListener() {
		return false;
	}

	/**
	 * @see org.eclipse.emf.transaction.ResourceSetListener#isPostcommitOnly()
	 */
	public boolean isPostcommitOnly() {
		return false;
	}

	/**
	 * @see org.eclipse.emf.transaction.ResourceSetListener#isPrecommitOnly()
	 */
	public boolean isPrecommitOnly() {
		return false;
	}

	/**
	 * @see org.eclipse.emf.transaction.ResourceSetListener#resourceSetChanged(org.eclipse.emf.transaction.ResourceSetChangeEvent)
	 */
	public void resourceSetChanged(ResourceSetChangeEvent event) {
		// Any change in the resource set refreshes the displayed values, whichever object changed.
		refresh();
	}

	/**
	 * @see org.eclipse.emf.transaction.ResourceSetListener#transactionAboutToCommit(org.eclipse.emf.transaction.ResourceSetChangeEvent)
	 */
	public Command transactionAboutToCommit(ResourceSetChangeEvent event)
			throws RollbackException {
		// Without a property source of the expected type, no follow-up command is produced.
		AbstractDefinitionPropertySource source = getPropertySource(AbstractDefinitionPropertySource.class);
		if (source == null) {
			return null;
		}

		List<Command> commands = new ArrayList<Command>();

		for (Notification notification : (List<Notification>) event.getNotifications()) {
			// Only notifications from the object currently shown are passed to handleNotification.
			if (notification.getNotifier() != source.getObject()) {
				continue;
			}

			Command command = handleNotification(notification);
			if (command != null) {
				commands.add(command);
			}
		}

		// No command, a single command, or a compound of several, so the transaction runs at most
		// one extra command.
		if (commands.isEmpty()) {
			return null;
		} else if (commands.size() == 1) {
			return commands.get(0);
		} else {
			return new CompoundCommand(commands);
		}
	}

	public void createControls(Composite parent,
			TabbedPropertySheetPage aTabbedPropertySheetPage) {
		preCreateControls();

		// The superclass must set up the widget factory before the form composite is created from
		// it.
		super.createControls(parent, aTabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createFlatFormComposite(
				parent);
		doCreateControls(composite);

		postCreateControls();
	}

	public void setInput(IWorkbenchPart part, ISelection selection) {
		preSetInput(part, selection);

		doSetInput(part, selection);

		postSetInput(part, selection);
	}

	public void dispose() {
		preDispose();

		doDispose();

		postDispose();
	}

	public void refresh() {
		preRefresh();

		doRefresh();

		postRefresh();
	}

	/**
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent evt) {
		preModifyText(evt);

		doModifyText(evt);

		postModifyText(evt);
	}

	/**
	 * Performs operations before the GUI component for this property section
	 * are created. This method may be used for setting the label width
	 * factor.
	 * 
	 * @see #doCreateControls(Composite)
	 * @see #postCreateControls()
	 * @see #setLabelWidthFactor(double)
	 */
	protected void preCreateControls() {
	}

	/**
	 * Creates GUI components for this property section.
	 * 
	 * @param parent
	 *            The parent composite used for laying out components.
	 * 
	 * @see #preCreateControls()
	 * @see #postCreateControls()
	 */
	protected abstract void doCreateControls(Composite parent);

	/**
	 * Performs operations after the GUI components for this property section
	 * are initialized.
	 * 
	 * @see #preCreateControls()
	 * @see #doCreateControls(Composite)
	 */
	protected void postCreateControls() {
	}

	/**
	 * Performs operations before the selected target for this property section
	 * changes. This method may be used for advanced change tracking
	 * capabilities beyond {@link #getWidgets()}.
	 * 
	 * @see #doSetInput(IWorkbenchPart, ISelection)
	 * @see #postSetInput(IWorkbenchPart, ISelection)
	 */
	protected void preSetInput(IWorkbenchPart part, ISelection selection) {
	}

	/**
	 * Modifies the selected target for this property section.
	 * 
	 * @param selection
	 *            The selected objects.
	 * 
	 * @see #preSetInput(IWorkbenchPart, ISelection)
	 * @see #postSetInput(IWorkbenchPart, ISelection)
	 */
	protected void doSetInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);

		// The selection is assumed to be structured; only its first element is shown.
		Object input = ((IStructuredSelection) selection).getFirstElement();
		propertySource = (IPropertySource) Platform.getAdapterManager()
				.getAdapter(input, IPropertySource.class);

		// Each call registers this section again; the listener is removed only in doDispose.
		DataToolsPlugin.getDefault().getEditingDomain()
				.addResourceSetListener(this);
	}

	/**
	 * Performs operations after the selected target for this property section
	 * changes.
	 * 
	 * @see #preSetInput(IWorkbenchPart, ISelection)
	 * @see #doSetInput(IWorkbenchPart, ISelection)
	 */
	protected void postSetInput(IWorkbenchPart part, ISelection selection) {
	}

	/**
	 * Performs operations before {@link #dispose()} is executed. This method
	 * may be used for advanced change tracking capabilities beyond
	 * {@link #getWidgets()}.
	 * 
	 * @see #doDispose()
	 * @see #postDispose()
	 */
	protected void preDispose() {
	}

	/**
	 * Disposes of this property section. This method is initially responsible
	 * for unregistering the section as a resource set listener so that the
	 * GUI's properties are not updated after the input is unset.
	 */
	protected void doDispose() {
		DataToolsPlugin.getDefault().getEditingDomain()
				.removeResourceSetListener(this);
	}

	/**
	 * Performs operations after {@link #dispose()} is executed.
	 * 
	 * @see #preDispose()
	 * @see #doDispose()
	 */
	protected void postDispose() {
	}

	/**
	 * Performs operations before {@link #refresh()} is executed. This method
	 * may be used for advanced change tracking capabilities beyond
	 * {@link #getWidgets()}.
	 * 
	 * @see #doRefresh()
	 * @see #postRefresh()
	 */
	protected void preRefresh() {
	}

	/**
	 * Refreshes the tracked widgets of this property section from the
	 * property source.
	 */
	protected void doRefresh() {
		for (Widget widget : widgets) {
			Object id = widget.getData();
			// Widgets without a property id in their data are not bound to a property and are
			// skipped.
			if (id == null) {
				continue;
			}

			String propertyValue;

			if (widget instanceof Combo && enumerationMap.containsKey(id)) {
				// Assumes the enum property value is never null; a NULL constant is shown as an
				// empty entry, matching how the combo items were built.
				Enum<?> value = (Enum<?>) getPropertySource().getPropertyValue(
						widget.getData());
				propertyValue = value.name();
				if (propertyValue.equals("NULL")) {
					propertyValue = "";
				}
			} else {
				propertyValue = getTextPropertyValueForWidget(widget);
				if (propertyValue == null) {
					propertyValue = "";
				}
			}

			propertyValue = translatePropertyValue(id, propertyValue);
			if (propertyValue == null) {
				propertyValue = "";
			}

			String widgetText = getWidgetText(widget);
			if (widgetText == null) {
				widgetText = "";
			}

			// Unchanged text is skipped so the widget is not rewritten and the caret is not
			// disturbed.
			if (widgetText.equals(propertyValue)) {
				continue;
			}

			setWidgetText(widget, propertyValue);
		}
	}

	/**
	 * Performs operations after {@link #refresh()} is executed.
	 * 
	 * @see #preRefresh()
	 * @see #doRefresh()
	 */
	protected void postRefresh() {
	}

	/**
	 * Translates values from abstract property values to strings representing
	 * those values, possibly using widget metainformation. For example,
	 * combo-boxes do not simply have string values; instead, values are
	 * associated with the items in the combo box that contain the user-visible
	 * text.
	 * <p>
	 * This method does not have to be re-implemented, and is invoked
	 * automatically after the string representation of the property value is
	 * obtained. However, sub-classes may override this behavior; the default
	 * implementation immediately returns the original string value.
	 * </p>
	 * 
	 * @param id
	 *            The identifier of the property.
	 * @param propertyValue
	 *            The property value that may be modified by this method.
	 * @return The property value. If the return value is null, the empty
	 *         string <tt>""</tt> is used instead.
	 * 
	 * @see #getTextPropertyValueForWidget(Widget)
	 */
	protected String translatePropertyValue(Object id, String propertyValue) {
		return propertyValue;
	}

	/**
	 * Performs operations before {@link #modifyText(ModifyEvent)} is executed.
	 */
	protected void preModifyText(ModifyEvent evt) {
	}

	/**
	 * Writes the text of the modified widget to the property source of the
	 * selected target.
	 * 
	 * @param evt
	 *            The modification event received from the widget.
	 * 
	 */
	protected void doModifyText(ModifyEvent evt) {
		Widget widget = evt.widget;

		Object id = widget.getData();
		// Unbound widgets are ignored so no property is written.
		if (id == null) {
			return;
		}

		if (widget instanceof Combo) {
			if (this.enumerationMap.containsKey(id)) {
				Class<? extends Enum<?>> type = this.enumerationMap.get(id);
				// Enumeration combos map their text back to a constant through the data stored
				// under each item name.
				propertySource.setPropertyValue(id, getWidgetValue(widget, type));
			} else {
				String widgetText = translateWidgetText(id,
						getWidgetText(widget));
				if (null == widgetText) {
					widgetText = "";
				}

				// Assumes the property source is an AbstractDefinitionPropertySource; otherwise
				// this dereferences null.
				EStructuralFeature feature = getPropertySource(AbstractDefinitionPropertySource.class).getFeature(id);
				EClassifier eType = feature.getEType();
				
				// The property type is chosen by its EMF type name: an empty text becomes a space
				// for EChar, and unparsable text becomes -1 for EInt.
				if (eType.getName().equals("EChar")) { //$NON-NLS-1$
					Character value;
					if (widgetText.isEmpty()) {
						value = ' ';
					} else {
						value = widgetText.charAt(0);
					}
					propertySource.setPropertyValue(id, value);	
				} else if (eType.getName().equals("EInt")) { //$NON-NLS-1$
					Integer value;
					try {
						value = new Integer(widgetText);
					} catch (Exception e) {
						value = -1;
					}
					propertySource.setPropertyValue(id, value);
				} else {
					propertySource.setPropertyValue(id, widgetText);	
				}
			}
		} else if (widget instanceof Text) {
			EStructuralFeature feature = getPropertySource(AbstractDefinitionPropertySource.class).getFeature(id);
			EClassifier eType = feature.getEType();
			
			if (eType.getName().equals("EChar")) { //$NON-NLS-1$
				propertySource.setPropertyValue(id, getWidgetCharacter(widget));
			} else if (eType.getName().equals("EInt")) { //$NON-NLS-1$
				propertySource.setPropertyValue(id, getWidgetInteger(widget));
			} else {
				propertySource.setPropertyValue(id, getWidgetText(widget));
			}
		}
	}

	/**
	 * Performs operations after {@link #modifyText(ModifyEvent)} are executed.
	 */
	protected void postModifyText(ModifyEvent evt) {
	}

	/**
	 * Translates text representations of values to abstract property values,
	 * possibly using widget metainformation. For example, combo-boxes do not
	 * simply have string values; instead, values are associated with the items
	 * in the combo box that contain the user-visible text.
	 * <p>
	 * This method does not have to be re-implemented, and is invoked
	 * automatically for combo boxes that are not bound to an enumeration.
	 * However, sub-classes may override this behavior; the default
	 * implementation immediately returns the original string value.
	 * </p>
	 * 
	 * @param id
	 *            The identifier of the property.
	 * @param widgetText
	 *            The text value that may be modified by this method.
	 * @return The text value. If the return value is null, the empty string
	 *         <tt>""</tt> is used instead.
	 * 
	 * @see #doModifyText(ModifyEvent)
	 */
	protected String translateWidgetText(Object id, String widgetText) {
		return widgetText;
	}

	/**
	 * Handles changes to the underlying object. If this method returns an
	 * editing domain command, then the command is fired in the same resource
	 * set update (and wrapped up in the exact same transaction). Thus this
	 * method should be used when the properties of one object are synchronized
	 * with the properties of another object.
	 * <p>
	 * The default implementation returns null.
	 * </p>
	 * 
	 * @param notification
	 *            The EMF notification sent when the object changes.
	 * @return A command to perform required editing domain updates, or null if
	 *         no changes are required.
	 */
	protected Command handleNotification(Notification notification) {
		return null;
	}

	/**
	 * Returns the property source for the object presently being displayed in
	 * the GUI.
	 * 
	 * @return The property source for the object presently being displayed in
	 *         the GUI.
	 */
	protected IPropertySource getPropertySource() {
		return propertySource;
	}

	/**
	 * Returns the typed property source for the object presently being
	 * displayed in the GUI.
	 * 
	 * @param propertySourceClass
	 *            The class of the property source to return.
	 * @return The typed property source for the object presently being
	 *         displayed in the GUI, or null if it is not of the given class.
	 * 
	 * @see #getPropertySource()
	 * @see Platform#getAdapterManager()
	 * @see IPropertySource
	 */
	protected <T extends IPropertySource> T getPropertySource(
			Class<T> propertySourceClass) {
		if (propertySource == null) {
			return null;
		}

		if (propertySourceClass.isAssignableFrom(propertySource.getClass())) {
			@SuppressWarnings("unchecked")
			T result = (T) propertySource;
			return result;
		} else {
			return null;
		}
	}

	/**
	 * Creates a group composite (with optional label) in the passed parent
	 * using the given options.
	 * 
	 * @param parent
	 *            The parent composite of the new group.
	 * @param text
	 *            The optional label for the group.
	 * @param indentControl
	 *            <tt>true</tt> if the group should be indented (and thus
	 *            an informative label should be present); <tt>false</tt> if
	 *            the group should span the full width of its parent.
	 * @param control
	 *            The control located above the returned group. If <tt>null</tt>
	 *            , this group is located in the topmost position.
	 * @return The new group composite.
	 */
	protected Group createGroup(Composite parent, String text,
			boolean indentControl, Control control) {
		Group group = getWidgetFactory().createGroup(parent, text);

		FillLayout layout = new FillLayout();
		group.setLayout(layout);

		FormData formData = new FormData();
		// Indented groups line up with controls placed after a standard-width label.
		int indent = indentControl ? standardLabelWidth : 0;
		formData.left = new FormAttachment(0, indent);
		formData.right = new FormAttachment(100, 0);

		if (control != null) {
			// Places this group 4 pixels below the given control.
			formData.top = new FormAttachment(control, 0, 4);
		} else {
			formData.top = new FormAttachment(0, 4);
		}

		group.setLayoutData(formData);

		return group;
	}

	/**
	 * Creates a GUI component for editing a simple textual property.
	 * 
	 * @param parent
	 *            The parent composite in which to layout this component.
	 * @param id
	 *            The identifier of the property that will be edited by this
	 *            text component.
	 * @param control
	 *            The GUI control located above this text component; if null,
	 *            this text component will be displayed below the last created
	 *            control, or at the top of the given parent.
	 * @param multiLine
	 *            <tt>true</tt> if this text component should have space
	 *            allocated to more than one line; <tt>false</tt> if the
	 *            returned component should have space allocated to only one
	 *            line.
	 * @return A new GUI component for editing a simple textual property.
	 */
	protected Text createText(Composite parent, Object id, Control control,
			boolean multiLine) {
		return createText(parent, id, control, multiLine, false, null);
	}

	/**
	 * Creates a GUI component for editing a simple textual property.
	 * 
	 * @param parent
	 *            The parent composite in which to layout this component.
	 * @param id
	 *            The identifier of the property that will be edited by this
	 *            text component.
	 * @param label
	 *            The text label for this component.
	 * @return A new GUI component for editing a simple textual property.
	 */
	protected Text createText(Composite parent, Object id, String label) {
		return createText(parent, id, null, false, true, label);
	}

	/**
	 * Creates a GUI component for editing a simple textual property.
	 * 
	 * @param parent
	 *            The parent composite in which to layout this component.
	 * @param id
	 *            The identifier of the property that will be edited by this
	 *            text component.
	 * @param control
	 *            The GUI control located above this text component; if null,
	 *            this text component will be displayed below the last created
	 *            control, or at the top of the given parent.
	 * @param multiLine
	 *            <tt>true</tt> if this text component should have space
	 *            allocated to more than one line; <tt>false</tt> if the
	 *            returned component should have space allocated to only one
	 *            line.
	 * @param trackControl
	 *            <tt>true</tt> if this text component should be added to the
	 *            collection of tracked widgets (as returned by calls to
	 *            {@link #getWidgets()}), <tt>false</tt> otherwise.
	 * @param label
	 *            The text label for this component.
	 * @return A new GUI component for editing a simple textual property.
	 */
	protected Text createText(Composite parent, Object id, Control control,
			boolean multiLine, boolean trackControl, String label) {
		// Multi-line texts get a fixed height of 75 pixels; single-line texts use their default
		// height.
		int style = multiLine ? SWT.MULTI : SWT.SINGLE;
		Text text = getWidgetFactory().createText(parent, null,
				style);
		text.setData(id);

		FormData formData = new FormData();
		if (multiLine) {
			formData.height = 75;
		}
		formData.left = new FormAttachment(0, standardLabelWidth);
		formData.right = new FormAttachment(100, 0);

		// With no control given, layout continues below the most recently created control, so
		// creation order sets vertical order.
		if (control == null) {
			control = lastControl;
		}

		if (control != null) {
			formData.top = new FormAttachment(control, 0, 4);
		} else {
			formData.top = new FormAttachment(0, 4);
		}
		text.setLayoutData(formData);

		text.addModifyListener(this);
		if (trackControl) {
			addWidget(text);
		}

		if (label != null) {
			// No label is created when none is given.
			createLabelForControl(parent, text, label);
		}

		// Recorded so the next control created without an explicit anchor stacks beneath this one.
		lastControl = text;

		return text;
	}

	/**
	 * Creates a non-editable combo box component.
	 * 
	 * @param parent
	 *            The parent composite in which to layout this component.
	 * @param id
	 *            The identifier of the property that will be edited by this
	 *            component.
	 * @param label
	 *            The text label for this component.
	 * @return A new combo box component.
	 */
	protected Combo createCombo(Composite parent, Object id, String label) {
		return createCombo(parent, id, false, label);
	}

	/**
	 * Creates a combo box component that can have a user-defined value.
	 * 
	 * @param parent
	 *            The parent composite in which to layout this component.
	 * @param id
	 *            The identifier of the property that will be edited by this
	 *            component.
	 * @param editable
	 *            <tt>true</tt> if the user should be allowed to set
	 *            arbitrary values, <tt>false</tt> if only the predefined
	 *            values should be allowed.
	 * @param label
	 *            The text label for this component.
	 * @return A new combo box component.
	 */
	protected Combo createCombo(Composite parent, Object id,
			boolean editable, String label) {
		return createCombo(parent, id, null, true, editable, label);
	}

	/**
	 * Creates a non-editable combo box component.
	 * 
	 * @param parent
	 *            The parent composite in which to layout this component.
	 * @param id
	 *            The identifier of the property that will be edited by this
	 *            component.
	 * @param control
	 *            The GUI control located above this component; if null,
	 *            this component will be displayed below the last created
	 *            control, or at the top of the given parent.
	 * @param trackControl
	 *            <tt>true</tt> if this component should be added to the
	 *            collection of tracked widgets (as returned by calls to
	 *            {@link #getWidgets()}), <tt>false</tt> otherwise.
	 * @param label
	 *            The text label for this component.
	 * @return A new combo box component.
	 */
	protected Combo createCombo(Composite parent, Object id, Control control,
			boolean trackControl, String label) {
		return createCombo(parent, id, control, trackControl, false, label);
	}

	/**
	 * Creates a combo box component that can have a user-defined value.
	 * 
	 * @param parent
	 *            The parent composite in which to layout this component.
	 * @param id
	 *            The identifier of the property that will be edited by this
	 *            component.
	 * @param control
	 *            The GUI control located above this component; if null,
	 *            this component will be displayed below the last created
	 *            control, or at the top of the given parent.
	 * @param trackControl
	 *            <tt>true</tt> if this component should be added to the
	 *            collection of tracked widgets (as returned by calls to
	 *            {@link #getWidgets()}), <tt>false</tt> otherwise.
	 * @param editable
	 *            <tt>true</tt> if the user should be allowed to set
	 *            arbitrary values, <tt>false</tt> if only the predefined
	 *            values should be allowed.
	 * @param label
	 *            The text label for this component.
	 * @return A new combo box component.
	 */
	protected Combo createCombo(Composite parent, Object id, Control control,
			boolean trackControl, boolean editable, String label) {
		// A combo is read-only unless marked editable.
		int style = editable ? SWT.NONE : SWT.READ_ONLY;
		int flags = SWT.DROP_DOWN | style;
		Combo combo = new Combo(parent, flags);
		combo.setData(id);

		// No right attachment is set, so the combo keeps its preferred width.
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, standardLabelWidth);

		if (control == null) {
			control = lastControl;
		}

		if (control != null) {
			formData.top = new FormAttachment(control, 0, 4);
		} else {
			formData.top = new FormAttachment(0, 4);
		}
		combo.setLayoutData(formData);

		combo.addModifyListener(this);
		if (trackControl) {
			addWidget(combo);
		}

		if (label != null) {
			// No label is created when none is given.
			createLabelForControl(parent, combo, label);
		}

		lastControl = combo;

		return combo;
	}

	/**
	 * Creates a non-editable combo box component with the given enumeration
	 * values.
	 * 
	 * @param parent
	 *            The parent composite in which to layout this component.
	 * @param id
	 *            The identifier of the property that will be edited by this
	 *            component.
	 * @param label
	 *            The text label for this component.
	 * @param type
	 *            The Java enumeration type defining the allowed values for this
	 *            combo box.
	 * @return A new combo box component.
	 */
	protected <T extends Enum<?>> Combo createCombo(Composite parent,
			Object id, String label, Class<T> type) {
		return createCombo(parent, id, null, true, label, type);
	}

	/**
	 * Creates a non-editable combo box component with the given enumeration
	 * values.
	 * 
	 * @param parent
	 *            The parent composite in which to layout this component.
	 * @param id
	 *            The identifier of the property that will be edited by this
	 *            component.
	 * @param control
	 *            The GUI control located above this component; if null,
	 *            this component will be displayed below the last created
	 *            control, or at the top of the given parent.
	 * @param trackControl
	 *            <tt>true</tt> if this component should be added to the
	 *            collection of tracked widgets (as returned by calls to
	 *            {@link #getWidgets()}), <tt>false</tt> otherwise.
	 * @param label
	 *            The text label for this component.
	 * @param type
	 *            The Java enumeration type defining the allowed values for this
	 *            combo box.
	 * @return A new combo box component.
	 */
	protected <T extends Enum<?>> Combo createCombo(Composite parent,
			Object id, Control control, boolean trackControl, String label,
			Class<T> type) {
		Combo combo = createCombo(parent, id, control, trackControl, label);

		for (T enumConstant : type.getEnumConstants()) {
			String name = enumConstant.name();
			// A constant named "null" in any case is shown as an empty item; the data key is that
			// empty name, so selecting it maps back to the constant.
			if (name.equalsIgnoreCase("null")) {
				name = "";
			}
			combo.add(name);
			combo.setData(name, enumConstant);
		}

		// Registering the type makes refresh and modify treat this combo as an enumeration.
		enumerationMap.put(id, type);

		return combo;
	}

	/**
	 * Creates a text label to describe the properties of a given control.
	 * 
	 * @param parent
	 *            The parent composite of the new label.
	 * @param control
	 *            The control described by the label.
	 * @param label
	 *            The label text.
	 * @return The new label.
	 */
	protected CLabel createLabelForControl(Composite parent, Control control,
			String label) {
		CLabel cLabel = getWidgetFactory().createCLabel(parent, label);

		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		// The label ends 5 pixels left of the control and is vertically centered on it.
		formData.right = new FormAttachment(control, -5);
		formData.top = new FormAttachment(control, 0, SWT.CENTER);
		cLabel.setLayoutData(formData);

		return cLabel;
	}

	/**
	 * Returns the string value of the given widget; if the widget does not
	 * support text manipulation or its text is empty, returns null.
	 * 
	 * @param widget
	 *            The widget for which to obtain text.
	 * @return The string value of the given widget.
	 */
	protected String getWidgetText(Widget widget) {
		final String result;

		if (widget instanceof Text) {
			result = ((Text) widget).getText();
		} else if (widget instanceof Combo) {
			result = ((Combo) widget).getText();
		} else {
			result = null;
		}

		// Empty text is reported as null, so callers handle empty and missing text the same way.
		if (result != null && result.isEmpty()) {
			return null;
		} else {
			return result;
		}
	}

	/**
	 * Returns the first character of the given widget's text; if the widget
	 * has no text, returns a space.
	 * 
	 * @param widget
	 *            The widget for which to obtain character value.
	 * @return The character value of the given widget.
	 */
	protected Character getWidgetCharacter(Widget widget) {
		String result = getWidgetText(widget);

		if (result == null || result.isEmpty()) {
			return ' ';
		} else {
			return result.charAt(0);
		}
	}

	/**
	 * Returns the integer value of the given widget; if the widget's text is
	 * not an integer, returns -1.
	 * 
	 * @param widget
	 *            The widget for which to obtain integer value.
	 * @return The integer value of the given widget.
	 */
	protected Integer getWidgetInteger(Widget widget) {
		String result = getWidgetText(widget);

		try {
			// A null or non-numeric text, including out-of-range numbers, yields -1.
			return new Integer(result);
		} catch (Exception e) {
			return -1;
		}

	}
	
	/**
	 * Returns the enumeration value of the given widget; if no value matches
	 * the widget's text, returns null.
	 * 
	 * @param widget
	 *            The widget for which to obtain a value.
	 * @return The enumeration value of the given widget.
	 */
	protected <T extends Enum<?>> T getWidgetValue(Widget widget,
			Class<T> type) {
		final String widgetText = getWidgetText(widget);

		// The widget's own data is looked up first using the item text as key; an empty text uses
		// the empty key that the "null" constant was stored under.
		Object data = widget.getData(widgetText != null ? widgetText : "");
		if (data instanceof Enum) {
			@SuppressWarnings("unchecked")
			T result = (T) data;
			return result;
		}

		String name;

		// With no text, the constant named "NULL" is looked for, matching case exactly.
		if (widgetText == null) {
			name = "NULL";
		} else {
			name = widgetText;
		}

		for (T enumConstant : type.getEnumConstants()) {
			if (enumConstant.name().equals(name)) {
				return enumConstant;
			}
		}

		return null;
	}

	/**
	 * Sets the string value of the particular widget. If the widget is not a
	 * text-based widget, this method will have no effect.
	 * 
	 * @param widget
	 *            The widget whose string value to modify.
	 * @param text
	 *            The new string value for the given widget, or null to clear
	 *            the value of the widget.
	 */
	protected void setWidgetText(Widget widget, String text) {
		if (text == null) {
			text = "";
		}

		// The section's modify listener is detached during programmatic updates so that refreshing
		// a widget does not write its value back to the model.
		boolean isModifyListener = isListener(widget, SWT.Modify);

		if (widget instanceof Text) {
			Text tWidget = (Text) widget;

			if (isModifyListener) {
				tWidget.removeModifyListener(this);
			}
			tWidget.setText(text);
			if (isModifyListener) {
				tWidget.addModifyListener(this);
			}
		} else if (widget instanceof Combo) {
			Combo cWidget = (Combo) widget;

			if (isModifyListener) {
				cWidget.removeModifyListener(this);
			}
			cWidget.setText(text);
			if (isModifyListener) {
				cWidget.addModifyListener(this);
			}
		}
	}

	/**
	 * Returns the string property value for the given widget.
	 * 
	 * @param widget
	 *            The widget that may display the given value.
	 * @return A property value for the given widget, or the empty string if
	 *         the value is of no supported type.
	 */
	protected String getTextPropertyValueForWidget(Widget widget) {
		Object property = getPropertySource().getPropertyValue(
				widget.getData());
		if (property instanceof String) {
			return (String) property;
		} else if (property instanceof Number) {
			return ((Number) property).toString();
		} else if (property instanceof Character) {
			return ((Character) property).toString();
		} else if (property instanceof Enum) {
			return ((Enum<?>) property).name();
		} else {
			// Null or unsupported property values show as empty text.
			return "";
		}
	}

	/**
	 * Returns <code>true</code> if the supplied widget contains the supplied
	 * listener; <code>false</code> otherwise.
	 * 
	 * @param widget
	 *            the widget to check
	 * @param eventType
	 *            the type of event fired
	 * 
	 * @return <code>true</code> if the supplied widget contains the supplied
	 *         listener; <code>false</code> otherwise.
	 */
	protected boolean isListener(Widget widget, int eventType) {
		Listener[] listeners = widget.getListeners(eventType);

		if (null == listeners || 0 == listeners.length) {
			return false;
		}

		for (Listener listener : listeners) {

			if (this == listener) {
				return true;
			}

			// Listeners added through addModifyListener are wrapped in a TypedListener, so the
			// wrapped listener is compared too.
			if (listener instanceof TypedListener) {
				if (((TypedListener) listener).getEventListener() == this) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Restricts a text widget to one character.
	 * 
	 */
	public static class CharacterVerifyListener implements VerifyListener {

		/**
		 * @see org.eclipse.swt.events.VerifyListener#verifyText(org.eclipse.swt.events.VerifyEvent)
		 */
		public void verifyText(VerifyEvent event) {

			String input = ((Text) event.widget).getText();
			// Builds the text as it would be after the edit: the part before the replaced range,
			// the inserted text, then the part after.
			String value = input.substring(0, event.start) + event.text
					+ input.substring(event.end);
			// Rejects any edit leaving more than one character; deleting down to empty is allowed.
			if (value.length() > 1) {
				event.doit = false;
				Display.getDefault().beep();
			}

		}
	}

	/**
	 * Restricts text to integer values
	 */
	public static class IntegerVerifyListener implements VerifyListener {

		/**
		 * @see org.eclipse.swt.events.VerifyListener#verifyText(org.eclipse.swt.events.VerifyEvent)
		 */
		public void verifyText(VerifyEvent event) {

			String input = ((Text) event.widget).getText();
			String value = input.substring(0, event.start) + event.text
					+ input.substring(event.end);
			// Empty or blank text is allowed so the field can be cleared while typing.
			if (value.trim().isEmpty()) {
				return;
			}

			try {
				// Values outside the int range also fail to parse and are rejected.
				Integer.parseInt(value);
			} catch (NumberFormatException e) {
				event.doit = false;
				Display.getDefault().beep();
			}

		}
	}

	/**
	 * Restricts text to double values
	 */
	public static class DoubleVerifyListener implements VerifyListener {

		/**
		 * @see org.eclipse.swt.events.VerifyListener#verifyText(org.eclipse.swt.events.VerifyEvent)
		 */
		public void verifyText(VerifyEvent event) {

			String input = ((Text) event.widget).getText();
			String value = input.substring(0, event.start) + event.text
					+ input.substring(event.end);
			if (value.trim().isEmpty()) {
				return;
			}

			try {
				Double.parseDouble(value);
				// Reject a trailing type suffix such as 'd' or 'f'
				int codePoint = UCharacter.codePointAt(value.toCharArray(), value.length()-1);
				if (UCharacter.isLetter(codePoint)) {
					throw new NumberFormatException();
				}
			} catch (NumberFormatException e) {
				event.doit = false;
				Display.getDefault().beep();
			}			
		}
	}
}
