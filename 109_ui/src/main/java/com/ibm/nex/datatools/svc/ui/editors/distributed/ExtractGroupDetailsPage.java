/*
 * Edits the data-group policy of a service access plan through a form section that holds a column
 * combo, radio buttons and number texts. createContents builds an ExtractGroupPanel and registers
 * this page as listener on its widgets. refresh then fills the controls from the binding's policy
 * properties, keyed on the start entity named by the plan's selection policy. User input returns
 * through selectionChanged, widgetSelected and modifyText. Each compares the new value with the
 * stored property and writes only a changed value to the page provider, when that provider is a
 * PropertyContext, then marks the page dirty and commits. refresh reads binding, so
 * setPolicyBinding must have been given a data-group binding first.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.StringLabelProvider;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * The Group detail page for the extract data group policy.
 * 
 *
 */
public class ExtractGroupDetailsPage extends AbstractServiceEditorDetailsPage implements ISelectionChangedListener {
	
    /**
     * COPYRIGHT TAG.
     */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
    /**
     * the binding for this page.
     */
    private PolicyBinding binding;
    /**
     * the panel this page uses.
     */
    private ExtractGroupPanel panel;
    /**
     * start table.
     */
    private Label startTable;
    /**
     * group column viewer.
     */
    private ComboViewer groupColumnViewer;
    /**
     * group per value button.
     */
    private Button groupPerValue;
    /**
     * group number button.
     */
    private Button groupNumber;
    /**
     * group number text.
     */
    private Text groupNumberText;
    /**
     * all rows button.
     */
    private Button allRows;
    /**
     * row number radio button.
     */
    private Button rowNumber;
    /**
     * row number text.
     */
    private Text rowNumberText;
    /**
     * the properties associated with this page.
     */
    private List<String> propertyIds = new ArrayList<String>();
    
    /**
     * the start entity.
     */
    private Entity startEntity;
    
    /**
     * the start entity path.
     */
    private String startEntityPath;
    
    /**
     * the attributes.
     */
    private List<String> attributes = new ArrayList<String>();

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorDetailsPage
     * #getPageTitle()
     */
    public String getPageTitle() {
        return Messages.ExtractGroupPanel_PageTitle;
    }

    /*
     * (non-Javadoc)
     * @seecom.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorDetailsPage
     * #getPolicyBinding()
     */
    @Override
    public PolicyBinding getPolicyBinding() {
        return binding;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorDetailsPage
     * #onPropertyChange(org.eclipse.jface.util.PropertyChangeEvent)
     */
    public boolean onPropertyChange(PropertyChangeEvent event) {
        // Returns false for every event; this page does not react to property change events.
        return false;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorDetailsPage
     * #setPolicyBinding(com.ibm.nex.model.policy.PolicyBinding)
     */
    @Override
    public void setPolicyBinding(PolicyBinding policyBinding) {
        if (policyBinding.getPolicy().getId().equals(
                "com.ibm.nex.ois.runtime.policy.dataGroupPolicy")) {
            // Any other policy id leaves the previous binding in place, so binding is either null
            // or a dataGroupPolicy binding.
            binding = policyBinding;
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.nex.datatools.policy.ui.editors.DetailsPage#validatePage(boolean
     * )
     */
    @Override
    public boolean validatePage(boolean showError) {

        // Returns false for every call; showError is not used.
        return false;
    }

    /*
     * (non-Javadoc)
     * @seecom.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorDetailsPage
     * #createContents(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void createContents(Composite parent) {
        // The layout is set on parent before the base class builds its contents into it: a top
        // margin of 0 and a left margin of 5 pixels.
        TableWrapLayout layout = new TableWrapLayout();
        layout.topMargin = 0;
        layout.leftMargin = 5;
        parent.setLayout(layout);
        super.createContents(parent);

        // section comes from the base class; when it is null no panel is built and all the widget
        // fields stay null.
        if (section != null) {

            Composite client = managedForm.getToolkit().createComposite(section,
                    SWT.NONE);

            TableWrapData clientGridData = new TableWrapData(TableWrapData.FILL_GRAB,
                    TableWrapData.FILL);
            client.setLayoutData(clientGridData);

            // A GridLayout is needed here because the panel below sets GridData on itself.
            client.setLayout(new GridLayout());

            panel = new ExtractGroupPanel(managedForm.getToolkit(),
                    client, SWT.NONE);
            panel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true,
                    false));

            startTable = panel.getStartTable();
            
            groupColumnViewer = panel.getGroupColumnViewer();
            groupColumnViewer.setContentProvider(new ArrayContentProvider());
            groupColumnViewer.setLabelProvider(new StringLabelProvider());
            // Choosing a column calls selectionChanged on this page, which writes groupOnColumn.
            groupColumnViewer.addSelectionChangedListener(this);
            
            // groupPerValue gets no listener here; groupPerUniqueColumn is written from
            // groupNumber's events as the inverse of that radio's state.
            groupPerValue = panel.getGroupPerValue();

            groupNumber = panel.getGroupNumber();
            groupNumber.addSelectionListener(this);
            
            groupNumberText = panel.getGroupNumberText();
            
            // allRows and rowNumber both reach widgetSelected, which keeps rowNumberText enabled
            // only while rowNumber is selected.
            allRows = panel.getAllRows();
            allRows.addSelectionListener(this);
            
            rowNumber = panel.getRowNumber();
            rowNumber.addSelectionListener(this);
            
            rowNumberText = panel.getRowNumberText();
    
            managedForm.getToolkit().paintBordersFor(client);
            section.setClient(client);
            section.layout();
        }

        // Recomputes the form layout now that the section has its client.
        managedForm.reflow(true);

    }

    /*
     * (non-Javadoc)
     * @seecom.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorDetailsPage
     * #initialize(org.eclipse.ui.forms.IManagedForm)
     */
    @Override
    public void initialize(IManagedForm form) {
        super.initialize(form);
    }

    @Override
    public void refresh() {
        super.refresh();
        
        // The start entity comes from the plan's selection policy, not from this page's binding,
        // so the column choices follow whatever start table that policy names.
        ServiceAccessPlan svcPlan = (ServiceAccessPlan) this.getPolicyBindingNode().getAccessPlan();
        
        try {
			PolicyBinding selectionPolicy = ServiceModelUIHelper.getSelectionPolicyBinding(svcPlan);
			
			String startEntityProperty = PolicyModelHelper.getPropertyPath(selectionPolicy.getPolicy(), 
					"com.ibm.nex.core.models.policy.startEntity");
			
			// If we don't have an entity path yet, or this is a new start entity, refresh the page
			if (startEntityPath == null || !startEntityPath.equals(startEntityProperty)) {
				// Caching the path means that later refreshes with the same start entity skip
				// everything below, so the current contents of the controls are not reloaded from
				// the model.
				startEntityPath = startEntityProperty;
				
				startEntity = (Entity)ServiceModelUIHelper.getLogicalModelObject(startEntityPath);
				
				// The same list object is cleared and refilled, with the NONE label first so the
				// combo offers a no-column choice; for example, attributes A and B give [NONE, A,
				// B].
				attributes.clear();
				attributes.add(com.ibm.nex.datatools.models.ui.Messages.SQLObjectLabelProvider_NONE);
				Iterator<Attribute> attributeIterator = startEntity.getAttributes().iterator();
				
				while(attributeIterator.hasNext()) {
					attributes.add(attributeIterator.next().getName());
				}
				
				if (startTable != null) {
					startTable.setText(startEntity.getName());
				}
				
				if (groupColumnViewer != null) {
					groupColumnViewer.setInput(attributes);
				}
				
				// determine current value for groupOnColumn property
				String groupColumnProperty = PolicyModelHelper.getPropertyValue(binding.getPolicy(), "com.ibm.nex.core.models.policy.groupOnColumn");
				
				String columnName = com.ibm.nex.datatools.models.ui.Messages.SQLObjectLabelProvider_NONE;
				
				// groupOnColumn holds the entity path, a slash and the column name. For example,
				// path 'P/T' with property 'P/T/C' gives substring(4) = 'C'. A property that does
				// not start with the current path leaves NONE selected.
				if (groupColumnProperty != null && groupColumnProperty.startsWith(startEntityPath)) {
					columnName = groupColumnProperty.substring(startEntityPath.length() + 1);
				}
				
				// set column selection
				groupColumnViewer.setSelection(new StructuredSelection(columnName));
				
				// Radio and text values are loaded only when a column is chosen; with NONE the
				// controls keep their current state.
				if (!columnName.equals(com.ibm.nex.datatools.models.ui.Messages.SQLObjectLabelProvider_NONE)) {
					String uniqueGroupProperty = PolicyModelHelper.getPropertyValue(binding.getPolicy(), "com.ibm.nex.core.models.policy.groupPerUniqueColumn");
		
					// Any value other than a case-insensitive TRUE, including a missing property,
					// selects the numbered-groups radio and loads uniqueGroups into its text when
					// present.
					if (uniqueGroupProperty != null && uniqueGroupProperty.equalsIgnoreCase("TRUE")) {									
						groupPerValue.setSelection(true);
						groupNumber.setSelection(false);
					} else {
						groupPerValue.setSelection(false);
						groupNumber.setSelection(true);
						
						String groupNumberProperty = PolicyModelHelper.getPropertyValue(binding.getPolicy(), "com.ibm.nex.core.models.policy.uniqueGroups");
						
						if (groupNumberProperty != null) {
							groupNumberText.setText(groupNumberProperty);
						}
					}
					
					String allRowProperty = PolicyModelHelper.getPropertyValue(binding.getPolicy(), "com.ibm.nex.core.models.policy.selectAllRows");
					
					// The same rule applies to rows: only TRUE selects all rows; otherwise
					// rowNumber is selected and rowsPerGroup fills its text when present.
					if (allRowProperty != null && allRowProperty.equalsIgnoreCase("TRUE")) {									
						allRows.setSelection(true);
						rowNumber.setSelection(false);
					} else {
						allRows.setSelection(false);
						rowNumber.setSelection(true);
						
						String rowNumberProperty = PolicyModelHelper.getPropertyValue(binding.getPolicy(), "com.ibm.nex.core.models.policy.rowsPerGroup");
						
						if (rowNumberProperty != null) {
							rowNumberText.setText(rowNumberProperty);
						}
					}
				}
			}
		
		} catch (CoreException e) {
			// A failure reading either policy leaves the controls as they are and is logged under
			// the plugin id.
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
		}
    }

	@Override
	public List<String> getEditPolicyProperties() {
        // The list is filled on the first call only; every call returns the same list of the five
        // properties this page reads and writes.
        if (propertyIds.isEmpty()) {
            propertyIds.add("com.ibm.nex.core.models.policy.groupOnColumn");
            propertyIds.add("com.ibm.nex.core.models.policy.groupPerUniqueColumn");
            propertyIds.add("com.ibm.nex.core.models.policy.uniqueGroups");
            propertyIds.add("com.ibm.nex.core.models.policy.selectAllRows");
            propertyIds.add("com.ibm.nex.core.models.policy.rowsPerGroup");
        }
        
        return propertyIds;
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {

		// Only events from the column combo are handled; its elements are Strings, either
		// attribute names or the NONE label.
		if (event.getSource() == groupColumnViewer) {
			IStructuredSelection selection = (IStructuredSelection)event.getSelection();
	
			String selectedColumn = (String) selection.getFirstElement();
			
	        try {
	        	String groupColumnProperty = PolicyModelHelper.getPropertyValue(binding.getPolicy(), "com.ibm.nex.core.models.policy.groupOnColumn");
	        	boolean changed = false;
	        	
	        	// Choosing NONE stores an empty string, and only when a non-empty column is stored
	        	// now. In every NONE case enableGroup disables the group and row controls and
	        	// clears both texts.
	        	if (selectedColumn.equals(com.ibm.nex.datatools.models.ui.Messages.SQLObjectLabelProvider_NONE)) {
	        		if ( groupColumnProperty != null && !groupColumnProperty.equals("")) {
		        		changed = true;
		        		selectedColumn = "";
		        	}
					panel.enableGroup(Messages.ExtractGroupPanel_NumberGroupText, false);
	        	} else {
	        		// A real column is stored as the full path. For example, 'P/T' plus 'C' gives
	        		// 'P/T/C', which refresh splits back into the column name.
	        		selectedColumn = startEntityPath + "/" + selectedColumn;
	        		if ( groupColumnProperty == null || !groupColumnProperty.equals(selectedColumn)) {
		        		changed = true;
		        	}
					panel.enableGroup(Messages.ExtractGroupPanel_NumberGroupText, true);
	        	}
	
	    		// Nothing is written unless the value changed and the page provider is a
	    		// PropertyContext; setDirty(true) is called before commit(false).
	    		if (changed && this.getPolicyEditorPageProvider() instanceof PropertyContext) {
	    			((PropertyContext)this.getPolicyEditorPageProvider()).addStringProperty("com.ibm.nex.core.models.policy.groupOnColumn", selectedColumn);
	    			
	    			setDirty(true);
	    			commit(false);
	    		}
		    } catch (CoreException e) {
		           ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
		    }
		}
	}

	/**
	 * Refresh UI and update the policy if required.
	 * 
	 * @param e SelectionEvent.
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {

		// After the base handling, both texts are re-synced with their radios on every event: a
		// text is enabled only while its radio is selected, and it is emptied when that radio is
		// not selected.
		super.widgetSelected(e);
		
		boolean groupNumberSelected = groupNumber.getSelection();
		groupNumberText.setEnabled(groupNumberSelected);
		if (!groupNumberSelected) groupNumberText.setText("");
		
		boolean rowNumberSelected = rowNumber.getSelection();
		rowNumberText.setEnabled(rowNumberSelected);
		if (!rowNumberSelected) rowNumberText.setText("");
		
		// Only groupNumber and rowNumber events write properties; each stored flag is the inverse
		// of that radio's selection.
		if (e.getSource() == groupNumber) {

	        try {
	            String propertyValue = PolicyModelHelper.getPropertyValue(this
	                    .getPolicyBinding().getPolicy(),
	                    "com.ibm.nex.core.models.policy.groupPerUniqueColumn");

	            // For example, when groupNumber is deselected the value is true, so
	            // groupPerUniqueColumn becomes 'true' unless it already reads true in any letter
	            // case.
	            boolean value = !groupNumberSelected;
				if (propertyValue == null
	                    || !propertyValue.equalsIgnoreCase(Boolean.toString(value))) {
	    			if (this.getPolicyEditorPageProvider() instanceof PropertyContext) {
	    				((PropertyContext)this.getPolicyEditorPageProvider()).addStringProperty("com.ibm.nex.core.models.policy.groupPerUniqueColumn", Boolean.toString(value));
                        
                        setDirty(true);
                        commit(false);
	    			}
	            }
	        } catch (CoreException e1) {
	        }
			
		} else if (e.getSource() == rowNumber) {
			
	        try {
	            String propertyValue = PolicyModelHelper.getPropertyValue(this
	                    .getPolicyBinding().getPolicy(),
	                    "com.ibm.nex.core.models.policy.selectAllRows");

	            // Likewise, selecting rowNumber stores 'false' in selectAllRows, and deselecting
	            // it stores 'true'.
	            boolean value = !rowNumberSelected;
				if (propertyValue == null
	                    || !propertyValue.equalsIgnoreCase(Boolean.toString(value))) {
	    			if (this.getPolicyEditorPageProvider() instanceof PropertyContext) {
	    				((PropertyContext)this.getPolicyEditorPageProvider()).addStringProperty("com.ibm.nex.core.models.policy.selectAllRows", Boolean.toString(value));
                        
                        setDirty(true);
                        commit(false);
	    			}
	            }
	        } catch (CoreException e1) {
	        }
		}
	}
    
	/**
	 * Validates the number of groups or rows entered, which must be an
	 * integer of at least 1; an empty value is accepted only when the text
	 * is disabled.
	 * 
     * Only change the policy value when the value is different from current one.
     * 
     * @param e ModifyEvent.
     */
	@Override
	public void modifyText(ModifyEvent e) {
		// get the number of rows or groups
		Text source = (Text) (e).getSource();
		
		if (source != null) {
			 String value = source.getText();
            
			 // Texts with no entry in widgetPoropertyMap are ignored; the entry supplies the
			 // policy property id to compare against and write.
			 PolicyPropertyDescriptor propertyDescriptor = this.widgetPoropertyMap
                       .get(source);
             if (propertyDescriptor != null) {
                 try {
                     String propertyValue = PolicyModelHelper.getPropertyValue(this
                             .getPolicyBinding().getPolicy(),
                             propertyDescriptor.getId());

                     // Validation runs only when the text differs from the stored value, so an
                     // unchanged value neither shows nor hides a decoration.
                     if (propertyValue == null
                             || !propertyValue.equals(value)) {
                    	 
                    	 boolean parseErrorOccurred = false;
                    	 
                    	 // For example, '0' or '-3' shows the error decoration and stops, and '5'
                    	 // hides it and goes on. 'abc', or an empty enabled text, fails parsing
                    	 // and is rejected, while an empty disabled text is stored as an empty
                    	 // string.
                    	 try {
                    		 if ((new Integer(value).intValue()) < 1) {
                    			 panel.showErrorDecoration(source, true);
                    			 parseErrorOccurred = true;
                    		 } else {
                    			 panel.showErrorDecoration(source, false);
                    		 }
                    	 } catch (NumberFormatException ex) {
                    		// allow an empty string in a disabled text but report an error otherwise
                    		 if ((source.isEnabled() || !value.equals(""))) {
                    			 panel.showErrorDecoration(source, true);
                    			 parseErrorOccurred = true;
                        		} else {
                            		 panel.showErrorDecoration(source, false);
                            	}
                    	 }
                    	 // A rejected value leaves the stored property unchanged, with the
                    	 // decoration still visible.
                    	 if ( parseErrorOccurred) return;
                    	 if (this.getPolicyEditorPageProvider() instanceof PropertyContext) {
                    		 ((PropertyContext)this.getPolicyEditorPageProvider()).addStringProperty(propertyDescriptor.getId(), value);
                    		 
                    		 setDirty(true);
                    		 commit(false);
                    	 }
                     }
                 } catch (CoreException e1) {
                 }
             }
		}
	}
		
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorDetailsPage#getDetailsPanel()
	 */
	@Override
	public DetailsPagePanel getDetailsPanel() {
		// Returns null when createContents found no section.
		return panel;
	}
}
