package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;
import com.ibm.nex.datatools.policy.ui.utils.PropertySelectorDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PropertySelectorReference;
import com.ibm.nex.datatools.policy.ui.utils.PropertyValidator;
import com.ibm.nex.model.policy.BaseJavaType;
import com.ibm.nex.model.policy.DateType;
import com.ibm.nex.model.policy.JavaListType;
import com.ibm.nex.model.policy.JavaMapType;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

/**
 * 
 * This class is extended by any user interface components which edits a specific
 * property of an Optim Policy.
 * 
 *
 */
public abstract class AbstractPropertyPanel extends Composite implements
		PropertyPanel {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private PropertyReference propertyReference;
	private Composite propertyDescriptionComposite;
	private Label propertyDescriptionText;
	private Composite propertyControlsComposite;
	private Label propertyLabel;
	private ListenerList listeners = new ListenerList();
	private PropertyValidator propertyValidator = null;
	private DialogPage dialogPage;
	private boolean showDescription = true;
	private boolean showLabel = true;
	private ControlDecoration requiredDecoration;

	/**
	 * 
	 * Creates a new property panel.
	 * 
	 * @param parent
	 *            parent container
	 * @param propertyReference
	 *            reference to an Optim Policy property.
	 * @param style
	 *            widget style
	 */
	public AbstractPropertyPanel(Composite parent,
			PropertyReference propertyReference, int style,
			boolean showDescription, boolean showLabel) {
		// showDescription and showLabel are assigned before initGUI because initGUI reads them to
		// decide which widgets to create. Changing them later through the setters does not rebuild
		// the panel.
		super(parent, style);
		this.showDescription = showDescription;
		this.showLabel = showLabel;
		this.propertyReference = propertyReference;
		initValidator();
		initGUI();
	}

	/**
	 * 
	 * Creates a new property panel.
	 * 
	 * @param parent
	 *            parent container
	 * @param propertyReference
	 *            reference to an Optim Policy property.
	 * @param style
	 *            widget style
	 */
	public AbstractPropertyPanel(Composite parent,
			PropertyReference propertyReference, int style) {
		// This constructor leaves showDescription and showLabel at their defaults of true, so both
		// the description and the label are shown.
		super(parent, style);
		this.propertyReference = propertyReference;
		initValidator();
		initGUI();
	}

	/**
	 * Runs from both constructors before initGUI. When no validator class name is configured,
	 * propertyValidator stays null and validatePropertyValue falls back to its built-in type
	 * checks. A CoreException while loading is only logged, so the panel is still built without a
	 * validator.
	 */
	private void initValidator() {
		String validatorClass = propertyReference.getPropertyValidatorClassName();
		if (validatorClass != null && !validatorClass.isEmpty()) {
			try {
				// load the validator
				this.propertyValidator = propertyReference.getPropertyValidator();
			} catch (CoreException e) {
				DataAccessPlanUIPlugin.getDefault().log(
						"com.ibm.nex.datatools.policy.ui",
						"Error instantiating validator " + validatorClass, e); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Creates a panel containing the selected property's description and its
	 * field
	 */
	private void initGUI() {
		GridData propertyCompositeLData = new GridData();
		propertyCompositeLData.horizontalAlignment = GridData.FILL;
		propertyCompositeLData.grabExcessHorizontalSpace = true;

		GridLayout propertyCompositeLayout = new GridLayout();
		propertyCompositeLayout.makeColumnsEqualWidth = true;
		propertyCompositeLayout.horizontalSpacing = 8;
		setLayout(propertyCompositeLayout);
		setLayoutData(propertyCompositeLData);

		// The description area is created only when showing is enabled and the text is non-empty.
		// Otherwise propertyDescriptionComposite and propertyDescriptionText stay null, and
		// getPropertyDescriptionComposite and getPropertyDescriptionText then return null.
		String description = propertyReference.getPolicyPropertyDescriptor().getDescription();		
		if (showDescription && description != null && !description.isEmpty()) {
			propertyDescriptionComposite = new Composite(this, SWT.NONE);
			GridLayout propertyDescriptionCompositeLayout = new GridLayout();
			propertyDescriptionCompositeLayout.makeColumnsEqualWidth = true;

			GridData propertyDescriptionCompositeLData = new GridData();
			propertyDescriptionCompositeLData.grabExcessHorizontalSpace = true;
			propertyDescriptionCompositeLData.horizontalAlignment = GridData.FILL;

			propertyDescriptionComposite
					.setLayoutData(propertyDescriptionCompositeLData);
			propertyDescriptionComposite
					.setLayout(propertyDescriptionCompositeLayout);
			GridData propertyDescriptionTextLData = new GridData();
			propertyDescriptionTextLData.horizontalAlignment = GridData.FILL;
			propertyDescriptionTextLData.grabExcessHorizontalSpace = true;
			// A small widthHint combined with FILL lets the wrapping label take the available
			// width, instead of sizing itself to the full unwrapped text.
			propertyDescriptionTextLData.widthHint = 100;
			propertyDescriptionText = new Label(propertyDescriptionComposite,
					SWT.WRAP);
			propertyDescriptionText.setLayoutData(propertyDescriptionTextLData);
			propertyDescriptionText.setBackground(propertyDescriptionComposite
					.getBackground());
			propertyDescriptionText.setText(description);

		}

		GridData propertyControlsCompositeLData = new GridData();
		propertyControlsCompositeLData.grabExcessHorizontalSpace = true;
		propertyControlsCompositeLData.horizontalAlignment = GridData.FILL;

		propertyControlsComposite = new Composite(this, SWT.NONE);
		propertyControlsComposite.setBackground(getBackground());
		GridLayout propertyControlsCompositeLayout = new GridLayout();
		// There are two columns: the label created here, and the editing control that a subclass
		// adds to this composite.
		propertyControlsCompositeLayout.numColumns = 2;
		propertyControlsCompositeLayout.horizontalSpacing = 8;

		propertyControlsCompositeLayout.marginRight = 20;
		propertyControlsComposite.setLayout(propertyControlsCompositeLayout);
		propertyControlsComposite.setLayoutData(propertyControlsCompositeLData);

		if (showLabel) {
			propertyLabel = new Label(propertyControlsComposite, SWT.NONE);
			GridData propertyLabelLData = new GridData();
			propertyLabelLData.horizontalAlignment = GridData.BEGINNING;
			propertyLabel.setLayoutData(propertyLabelLData);
			PolicyPropertyDescriptor policyPropertyDescriptor = propertyReference
					.getPolicyPropertyDescriptor();

			String label = policyPropertyDescriptor.getLabel();

			// The label always ends with exactly one colon, whether or not the descriptor text
			// already has one.
			if (!label.endsWith(":")) //$NON-NLS-1$
				label += ":"; //$NON-NLS-1$

			// The required decoration is always created when a label is shown and is then toggled
			// on or off. This lets updateProerptyReference switch the marker later without
			// creating a new decoration.
			requiredDecoration = createRequriedDecoration(propertyLabel,
					propertyControlsComposite);
			if (policyPropertyDescriptor.isRequired()) {
				requiredDecoration.show();
			} else {
				requiredDecoration.hide();
			}
			propertyLabel.setText(label);
		}
	}

	@Override
	public PropertySelectorDescriptor getPropertySelector() {
		PropertyReference propertyReference = getPropertyReference();
		PropertySelectorReference selector = propertyReference
				.getPropertySelector();
		// Returns null when the property has no selector reference configured.
		if (selector == null) {
			return null;
		}
		PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault()
				.getPolicyUIInfo();
		return policyUIInfo.getPropertySelector(selector.getReference());
	}

	/**
	 * @return the propertyDescriptionComposite
	 */
	@Override
	public Composite getPropertyDescriptionComposite() {
		return propertyDescriptionComposite;
	}

	/**
	 * @return the propertyDescriptionText
	 */
	@Override
	public Label getPropertyDescriptionText() {
		return propertyDescriptionText;
	}

	/**
	 * @return the propertyControlsComposite
	 */
	@Override
	public Composite getPropertyControlsComposite() {
		return propertyControlsComposite;
	}

	/**
	 * @return the propertyLabel
	 */
	@Override
	public Label getPropertyLabel() {
		return propertyLabel;
	}

	/**
	 * Method invoked to prepare the panel when it is visible. Sub-classes
	 * implement this method to ensure that their contents are ready for
	 * presentation.
	 */
	public abstract void onVisible();

	/**
	 * Returns the property reference.
	 * 
	 * @return the property reference.
	 */
	public PropertyReference getPropertyReference() {
		return propertyReference;
	}

	/**
	 * Adds a property change listener.
	 * 
	 * @param listener
	 *            request to add a property change listener.
	 */
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		listeners.add(listener);
	}

	/**
	 * Removes a property change listener.
	 * 
	 * @param listener
	 *            request to remove a property change listener.
	 */
	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Fires a property change event to all registered property change
	 * listeners..
	 * 
	 * @param changeEvent
	 *            the property change event to notify property change listeners.
	 */
	public void firePropertyChangedEvent(final PropertyChangeEvent changeEvent) {

		// Returns early when there are no listeners, so no cross-thread syncExec is paid for when
		// nobody is listening.
		if ((listeners == null) || (listeners.isEmpty()))
			return;

		Runnable runnable = new Runnable() {

			public void run() {
				if (listeners == null) {
					return;
				}

				// Multicast the event
				Object[] listenerObjects = listeners.getListeners();

				for (int i = 0; i < listenerObjects.length; i++) {

					final IPropertyChangeListener listener = (IPropertyChangeListener) listenerObjects[i];

					// Each listener runs inside SafeRunner with an empty handler, so one failing
					// listener does not stop the rest from being notified and its exception is not
					// rethrown to the caller.
					SafeRunner.run(new ISafeRunnable() {

						public void handleException(Throwable exception) {

							// Nothing to do
						}

						public void run() throws Exception {
							listener.propertyChange(changeEvent);
						}
					});
				}
			}
		};

		// Fire the property change event synchronously in the UI thread
		if (Display.getCurrent() == null) {
			Display.getDefault().syncExec(runnable);
		} else {
			runnable.run();
		}
	}

	/**
	 * Returns the property descriptor for the associated property reference.
	 * 
	 * @return the property descriptor for the associated property reference.
	 */
	public PolicyPropertyDescriptor getPolicyPropertyDescriptor() {

		// Returns null when there is no reference, or when resolution fails with a CoreException,
		// which is logged. validatePropertyValue dereferences the result in some branches.
		if (propertyReference == null) {

			return null;
		}

		PolicyPropertyDescriptor policyPropertyDescriptor = null;

		try {

			policyPropertyDescriptor = DataAccessPlanUIPlugin.getDefault()
					.getPolicyUIInfo()
					.getPolicyPropertyDescriptor(propertyReference);
		} catch (CoreException e) {

			DataAccessPlanUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.policy.ui",
					"Error resolving property reference", //$NON-NLS-1$
					e);
		}

		return policyPropertyDescriptor;
	}

	/**
	 * Gets the propertyValidator.
	 *
	 * @return the value of propertyValidator
	 */
	public PropertyValidator getPropertyValidator() {
		return propertyValidator;
	}

	/**
	 * Sets the propertyValidator.
	 *
	 * @param propertyValidator
	 * the value to set the propertyValidator to 
	 */
	public void setPropertyValidator(PropertyValidator propertyValidator) {
		this.propertyValidator = propertyValidator;
	}

	/**
	 * Validates the property value based on its targeted java class and if a
	 * property validator is associated with the property renference
	 * 
	 * @param propertyValue
	 *            The value to validate
	 * @return status of the validation
	 */
	public IStatus validatePropertyValue(String propertyValue) {

		IStatus status = Status.OK_STATUS;

		String message = null;
		PolicyPropertyDescriptor policyPropertyDescriptor = this
				.getPolicyPropertyDescriptor();
		PropertyValidator validator = this.getPropertyValidator();

		// The error decoration is supplied by the subclass and may be null; most uses below guard
		// against that.
		ControlDecoration errorDecoration = getErrorControlDecoration();

		if (validator != null) {
			// use the validator if specified
			status = validator.validatePropertyValue(policyPropertyDescriptor,
					propertyValue);
		} else {
			// An empty or null value for a non-required property passes at once and clears any
			// displayed error. Type checks are applied only to non-empty values or to required
			// properties.
			if (!policyPropertyDescriptor.isRequired()
					&& (propertyValue == null || propertyValue.isEmpty())) {
				if (getDialogPage() != null) {
					getDialogPage().setErrorMessage(null);
				}
				if (errorDecoration != null) {
					errorDecoration.hide();
				}
				return status;
			}

			// simple validation on the property value vs its java class
			// specification
			if (policyPropertyDescriptor != null) {
				BaseJavaType javaType = policyPropertyDescriptor.getJavaType();

				// we don't validate list or map 
				if ((javaType instanceof JavaListType)
						|| (javaType instanceof JavaMapType)) {
					return status;
				}
				// The cases 1 to 5 are matched against javaType.getValueType().getValue() and
				// select the boolean, int, long, double and date checks below. Any other value
				// leaves the status OK.
				switch (javaType.getValueType().getValue()) {
				case 1:
					// only allow for boolean property value is true or false;
					if (!propertyValue.equalsIgnoreCase("true")
							&& !propertyValue.equalsIgnoreCase("false")) { //$NON-NLS-1$ //$NON-NLS-2$
						message = MessageFormat.format(
								Messages.PropertyValidator_InvalidBooleanValue,
								new Object[] { propertyValue });
						status = new Status(IStatus.ERROR,
								"com.ibm.nex.datatools.policy.ui", message);
					}

					break;
				case 2:
					try {
						// parseInt only checks the value: "12" passes, while "12.0" and
						// "3000000000" fail, because they are not integers or exceed the int
						// range.
						Integer.parseInt(propertyValue);
					} catch (Exception ex) {
						message = MessageFormat.format(
								Messages.PropertyValidator_InvalidIntegerValue,
								new Object[] { propertyValue });
						status = new Status(IStatus.ERROR,
								"com.ibm.nex.datatools.policy.ui", message, ex);
					}

					break;
				case 3:
					try {
						Long.parseLong(propertyValue);
					} catch (Exception ex) {
						message = MessageFormat.format(
								Messages.PropertyValidator_InvalidLongValue,
								new Object[] { propertyValue });
						status = new Status(IStatus.ERROR,
								"com.ibm.nex.datatools.policy.ui", message, ex);
					}

					break;
				case 4:
					try {
						Double.parseDouble(propertyValue);
					} catch (Exception ex) {
						message = MessageFormat.format(
								Messages.PropertyValidator_InvalidDoubleValue,
								new Object[] { propertyValue });
						status = new Status(IStatus.ERROR,
								"com.ibm.nex.datatools.policy.ui", message, ex);
					}

					break;
				case 5:
					// The pattern comes from the DateType. A null or invalid pattern is reported
					// with the same invalid-date message as an unparsable value. parse() can
					// accept a value that has only a matching prefix, for example trailing
					// characters after a valid date.
					String dateFormat = ((DateType) javaType).getDateFormat();
					SimpleDateFormat format;

					try {
						format = new SimpleDateFormat(dateFormat);
						format.parse(propertyValue);
					} catch (NullPointerException ex) {
						message = MessageFormat.format(
								Messages.PropertyValidator_InvalidDateValue,
								new Object[] { propertyValue, dateFormat });

						status = new Status(IStatus.ERROR,
								"com.ibm.nex.datatools.policy.ui", message, ex);
					} catch (IllegalArgumentException ex) {
						message = MessageFormat.format(
								Messages.PropertyValidator_InvalidDateValue,
								new Object[] { propertyValue, dateFormat });

						status = new Status(IStatus.ERROR,
								"com.ibm.nex.datatools.policy.ui", message, ex);

					} catch (ParseException ex) {
						message = MessageFormat.format(
								Messages.PropertyValidator_InvalidDateValue,
								new Object[] { propertyValue, dateFormat });

						status = new Status(IStatus.ERROR,
								"com.ibm.nex.datatools.policy.ui", message, ex);
					}
					break;
				}
			}
		}

		// notify the UI with the validation result state
		if (status.getSeverity() == IStatus.OK) {
			if (getDialogPage() != null) {
				getDialogPage().setErrorMessage(null);
			}

			if (errorDecoration != null) {
				errorDecoration.hide();
			}
		} else {
			if (getDialogPage() != null) {

				// Only ERROR severity updates the dialog page. A non-OK status of lower severity
				// from a validator leaves the page message unchanged.
				if (!policyPropertyDescriptor.isRequired() &&
						(propertyValue == null || propertyValue.isEmpty())) {
					getDialogPage().setErrorMessage(null);
					if (errorDecoration != null) {
						errorDecoration.hide();
					}
				} else if (status.getSeverity() == IStatus.ERROR) {
					getDialogPage().setErrorMessage(status.getMessage());
					if (errorDecoration != null) {
						errorDecoration.show();
						errorDecoration.setShowHover(true);
						errorDecoration.setDescriptionText(status.getMessage());
					}
				}
			} else {
				if (errorDecoration != null) {
					errorDecoration.show();
					errorDecoration.setShowHover(true);
					errorDecoration.setDescriptionText(status.getMessage());
				}
			}
		}

		return status;

	}

	/**
	 * Gets the dialogPage.
	 * 
	 * @return the value of dialogPage
	 */
	public DialogPage getDialogPage() {
		return dialogPage;
	}

	/**
	 * Sets the dialogPage.
	 * 
	 * @param dialogPage
	 *            the value to set the dialogPage to
	 */
	public void setDialogPage(DialogPage dialogPage) {
		this.dialogPage = dialogPage;
	}

	/**
	 * Gets whether to show the description of the editor field or not.
	 * 
	 * @return true if you want to show description, false otherwise
	 */
	public boolean isShowDescription() {
		return showDescription;
	}

	/**
	 * Sets whether to show the description of the editor field or not.
	 * 
	 * @param showDescription
	 *            the value to set the showDescription to
	 */
	public void setShowDescription(boolean showDescription) {
		this.showDescription = showDescription;
	}

	/**
	 * Gets whether to show the label of the editor field or not.
	 * 
	 * @return the value of showLabel
	 */
	public boolean isShowLabel() {
		return showLabel;
	}

	/**
	 * Sets whether to show the label of the editor field or not.
	 * 
	 * @param showLabel
	 *            the value to set the showLabel to
	 */
	public void setShowLabel(boolean showLabel) {
		this.showLabel = showLabel;
	}

	/**
	 * Creates a control decoration representing that a property is required
	 * which will show to the left of the control
	 * 
	 * @param control
	 *            The control to create the decoration for
	 * @param parent
	 *            The control parent to create the decoration for
	 * @return the control decoration
	 */
	public ControlDecoration createRequriedDecoration(Control control,
			Composite parent) {
		return createDecoration(control, SWT.LEFT,
				FieldDecorationRegistry.DEC_REQUIRED, parent);
	}

	/**
	 * Creates a control decoration representing an error decoration
	 * 
	 * @param control
	 *            The control to create the decoration for
	 * @param parent
	 *            The control parent to create the decoration for
	 * @return the control decoration
	 */
	public ControlDecoration createErrorDecoration(Control control,
			Composite parent) {
		return createDecoration(control, SWT.RIGHT,
				FieldDecorationRegistry.DEC_ERROR, parent);
	}

	/**
	 * Creates a control decoration showing the image of the given field
	 * decoration
	 * 
	 * @param control
	 *            The control to create the decoration for
	 * @param postion
	 *            The position of the decoration relative to the control
	 * @param decorationId
	 *            The decoration Id
	 * @param parent
	 *            The control parent to create the decoration for
	 * @return the control decoration
	 */
	public ControlDecoration createDecoration(Control control, int postion,
			String decorationId, Composite parent) {

		// create the decoration next to the control
		ControlDecoration controlDecoration = new ControlDecoration(control,
				postion, parent);

		FieldDecoration fieldDecoration = FieldDecorationRegistry.getDefault()
				.getFieldDecoration(decorationId);
		controlDecoration.setImage(fieldDecoration.getImage());

		return controlDecoration;

	}

	/**
	 * Gets the error control decoration
	 * 
	 * @return the error control decoration
	 */
	public abstract ControlDecoration getErrorControlDecoration();

	/**
	 * Updates the flag if the proerpty reference is required or not
	 *
	 * @param required new value to set if the property referene is required or not
	 */
	public void updateProerptyReference(boolean required) {
		// This changes the shared descriptor's required flag, which later affects
		// validatePropertyValue's empty-value rule, as well as updating the marker if one exists.
		if (getPropertyReference() != null) {
			getPropertyReference().getPolicyPropertyDescriptor().setRequired(required);
		}
		if (requiredDecoration != null) {
			if (required) {
				requiredDecoration.show();
			} else {
				requiredDecoration.hide();
			}
		}
	}
	
}
