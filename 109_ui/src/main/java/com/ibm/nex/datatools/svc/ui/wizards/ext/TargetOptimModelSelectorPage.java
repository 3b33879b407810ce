/*
 * Wizard page that places an insert/update radio group above the inherited model selector and
 * collects the model used to map the target data source. The radio choice is written to the shared
 * PropertyContext as the targetOperationType string. Each time the page becomes visible, the entry
 * whose file matches the source logical model is dropped from the choices. Each model selection
 * copies the stored file into the ServiceWizardContext as the target logical model. Template type,
 * incompleteSvc and targetConnection property changes decide whether the page is skipped and reset
 * its completion.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.nex.core.properties.Property;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.datatools.models.u.wizards.OptimModelSelectorEntity;
import com.ibm.nex.datatools.models.u.wizards.OptimModelSelectorPage;
import com.ibm.nex.datatools.models.u.wizards.OptimModelSelectorPanel;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.TemplateTypeDescriptor;
import com.ibm.nex.datatools.svc.ui.wizards.ServiceWizardContext;
import com.ibm.nex.model.svc.UpdatePolicyType;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * 
 * Model selector page to allow the user to select a model that will be used
 * to map the target data source.
 * 
 */
public class TargetOptimModelSelectorPage extends OptimModelSelectorPage implements SelectionListener, IPropertyChangeListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * Cached after super.createControl builds it inside this page's composite.
	 */
	private OptimModelSelectorPanel panel;
	/**
	 * The radio buttons are matched by identity in widgetSelected to pick the operation type.
	 */
	private Button insertButton;
	private Button updateButton;
	
	/**
	 * Constructs a TargetOptimModelSelectorPage.
	 * 
	 * @param pageName the name of the page.
	 */
	public TargetOptimModelSelectorPage(String pageName) {
		super(pageName);
	}

	/**
	 * Constructs a TargetOptimModelSelectorPage.
	 * 
	 * @param pageName the name of the page.
	 * @param title the title of the page.
	 * @param description a text description of the page.
	 */
	public TargetOptimModelSelectorPage(String pageName, String title, String description) {
		// Title and description are applied after the single-argument superclass constructor.
		super(pageName);
		setTitle(title);
		setDescription(description);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.models.u.wizards.OptimModelSelectorPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		// This composite wraps both the radio group and the superclass panel; setControl at the
		// end makes it the page's control.
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout compositeLayout = new GridLayout(1, false);
		composite.setLayout(compositeLayout);
		
		// Target Options Panel
		// Create the Target Operation control
		GridData targetUpdateGroupLData = new GridData();
		targetUpdateGroupLData.horizontalAlignment = GridData.FILL;
		targetUpdateGroupLData.grabExcessHorizontalSpace = true;
		Group targetUpdateGroup = new Group(composite, SWT.NONE);
		GridLayout targetUpdateGroupLayout = new GridLayout();
		targetUpdateGroupLayout.makeColumnsEqualWidth = true;
		// Two equal-width columns put the insert and update buttons side by side.
		targetUpdateGroupLayout.numColumns = 2;
		targetUpdateGroup.setLayout(targetUpdateGroupLayout);
		targetUpdateGroup.setLayoutData(targetUpdateGroupLData);
		targetUpdateGroup.setText(Messages.TargetOptionsPanel_targetOperationTypeGroupText);
		
		GridData insertButtonLData = new GridData();
		insertButton = new Button(targetUpdateGroup, SWT.RADIO | SWT.LEFT);
		insertButton.setLayoutData(insertButtonLData);
		insertButton.setText(Messages.TargetOptionsPanel_insertOperation);
		insertButton.setToolTipText(Messages.TargetModel_Selector_insert_help);
		insertButton.addSelectionListener(this);
		// Insert is the default visible choice, but no targetOperationType property is written
		// until a button fires a selection event.
		insertButton.setSelection(true);
		
		GridData updateButtonLData = new GridData();
		updateButton = new Button(targetUpdateGroup, SWT.RADIO | SWT.LEFT);
		updateButton.setLayoutData(updateButtonLData);
		updateButton.setText(Messages.TargetOptionsPanel_updateOperation);
		updateButton.setToolTipText(Messages.TargetModel_Selector_update_help);
		updateButton.addSelectionListener(this);
		
		// The superclass panel is built into the same composite below the radio group and then
		// given fill layout data so it takes the remaining space.
		super.createControl(composite);
		
		panel = getPanel();
		panel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		
		// Registration lets propertyChange skip or reset this page as other pages change the
		// context.
		if (getContext() != null) {
			((PropertyContext) getContext()).addPropertyChangeListener(this);
		}
		
		setControl(composite);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.models.u.wizards.OptimModelSelectorPage#onVisible()
	 */
	@Override
	protected void onVisible() {
		super.onVisible();
		
		// The cast requires a ServiceWizardContext; a null source model file leaves the inputs
		// untouched.
		IFile sourceModelFile = ((ServiceWizardContext) getContext()).getSourceLogicalModelFile();
		
		if (sourceModelFile != null) {
			List<OptimModelSelectorEntity> inputs = getInputs();
			for (OptimModelSelectorEntity input : inputs) {
				IFile inputFile = input.getLogicalModelFile();
				// Files are compared by their full workspace path strings, so the source model
				// cannot also be offered as the target.
				if (inputFile != null && sourceModelFile.getFullPath().toOSString().equals(inputFile.getFullPath().toOSString())) {
					// The loop breaks right after the removal, so the modified list is not
					// iterated further and at most one entry is removed per visit.
					inputs.remove(input);
					setInputs(inputs);
					break;
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// Each button writes the matching UpdatePolicyType name without checking its selection
		// state; events from other sources, or with no context, write nothing.
		if (e.getSource() == insertButton && getContext() != null) {	
			((PropertyContext) getContext()).addStringProperty(
					"com.ibm.nex.datatools.svc.ui.targetOperationType", //$NON-NLS-1$
					UpdatePolicyType.INSERT.getName());
		} else if (e.getSource() == updateButton && getContext() != null) {
			((PropertyContext) getContext()).addStringProperty(
					"com.ibm.nex.datatools.svc.ui.targetOperationType", //$NON-NLS-1$
					UpdatePolicyType.UPDATE.getName());
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse.jface.util.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// An in-place template or a true incompleteSvc flag skips the page; otherwise the page is
		// shown again and marked incomplete.
		if(event.getProperty().equals("com.ibm.nex.datatools.svc.ui.templateType")){ //$NON-NLS-1$
			Object newValue = event.getNewValue();
			if(newValue instanceof TemplateTypeDescriptor){
				TemplateTypeDescriptor template = (TemplateTypeDescriptor)newValue;
				if("com.ibm.nex.datatools.svc.ui.inplaceTemplate".equals(template.getId())){ //$NON-NLS-1$
					setSkip(true);
				}
				else{
					setSkip(false);
					setPageComplete(false);
				}
			}
		}
		else if(event.getProperty().equals("com.ibm.nex.datatools.svc.ui.incompleteSvc")){ //$NON-NLS-1$
			boolean incompleteSvc = ((PropertyContext) getContext()).getBooleanProperty(
					"com.ibm.nex.datatools.svc.ui.incompleteSvc"); //$NON-NLS-1$
			if(incompleteSvc){
				setSkip(true);
			}
			else{
				setSkip(false);
				setPageComplete(false);
			}
		}
		else if(event.getProperty().equals("com.ibm.nex.datatools.svc.ui.targetConnection")){ //$NON-NLS-1$
			// A new target connection reshows the page and forces a fresh model choice.
			setSkip(false);
			setPageComplete(false);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.models.u.wizards.OptimModelSelectorPage#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// After the superclass handles the event, the file is read back from the context under
		// getSelectedModelFileProperty.
		super.selectionChanged(event);
		
		// Store the target logical model file in the context
		if (getContext() instanceof ServiceWizardContext) {
			Property<IResource> selectedFileProperty = ((PropertyContext)getContext()).
				getProperty(getSelectedModelFileProperty());
			// When no file property is stored, any earlier target model in the wizard context is
			// left as it was.
			if (selectedFileProperty != null) {
				((ServiceWizardContext) getContext()).setTargetLogicalModelFile((IFile) selectedFileProperty.getValue());
			}
		}
	}
}
