package com.ibm.nex.core.ui.wizard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * This class extends a regular wizard page and holds an
 * ExpressionAssignmentPanel.  It simply holds onto the composite widget
 * and provides convenience setter methods.
 */
public class ExpressionAssignmentPage extends AbstractWizardPage implements
        ISelectionChangedListener 
	{

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

    private ExpressionAssignmentPanel panel = null;
    private String leftGroupText = null;
    private TableViewer leftListViewer = null;
    private List<Object> leftList = null;
    private IContentProvider leftListContentProvider = null;
    private ILabelProvider leftListLabelProvider = null;
    private String rightGroupText = null;
    private Text rightTextField = null;
    private Button resetAllButton = null;
    private ViewerSorter leftListSorter = null;
    private boolean pageAlwaysComplete = true;

    /**
     * The mappings where the key is FROM entity and the value
     * is TO-Expression.
     */
    private Map<Object, String> mappings = new HashMap<Object, String>();
    private boolean clearMappingsByDefault = true;
    private boolean clearLeftListByDefault = true;
    private boolean clearExpressionByDefault = true;
 
    /**
     * Create the page with the provider title and image descriptor.
     * 
     * @param pageName
     *            The name of the page.
     * @param title
     *            Title to display on the page.
     * @param titleImage
     *            An image to display on the page.
     */
    public ExpressionAssignmentPage(String pageName, String title,
            ImageDescriptor titleImage) {
        super(pageName, title, titleImage);
    }

    /**
     * @param pageName
     */
    public ExpressionAssignmentPage(String pageName) {
        super(pageName);

    }

    /**
     * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
     */
    public void selectionChanged(SelectionChangedEvent event) {        
        enableButtons();
    }
    
    /**
     * Creates the control for this wizard page.
     * 
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        this.panel = new ExpressionAssignmentPanel(parent, SWT.NONE);
        
        // configure the two group gui components
        if (leftGroupText != null) {
            panel.getLeftGroup().setText(leftGroupText);
        }
        if (rightGroupText != null) {
            panel.getRightGroup().setText(rightGroupText);
        }
        
        leftListViewer = panel.getLeftListViewer();
        
 		// With no sorter set, the viewer's own sorter is read back, so getLeftListSorter then
 		// returns the panel's default; a sorter set before createControl is applied here instead.
 		if ( leftListSorter == null ) {
 			leftListSorter = leftListViewer.getSorter();
 		} else {
 			leftListViewer.setSorter(leftListSorter);
 		}
        
        // configure the left list
        if (leftListContentProvider != null) {
            leftListViewer.setContentProvider(leftListContentProvider);
        } else {
            // Without a provider an ArrayContentProvider is used, which matches the Object array
            // passed to setInput in setVisible.
            leftListViewer.setContentProvider(new ArrayContentProvider());
        }
        if (leftListLabelProvider != null) {
            leftListViewer.setLabelProvider(leftListLabelProvider);
        }
        
        // Any change of selection in the left list re-runs enableButtons, so subclasses that
        // override it can react to the chosen entity.
        leftListViewer.addSelectionChangedListener( this );
        
        rightTextField = panel.getRightTextField();
        
        resetAllButton = panel.getResetAllButton();  

        // The button stays disabled here, and its listener only refreshes page completion; no code
        // in this class enables it or clears anything from it.
        resetAllButton.setEnabled(false);
        
        resetAllButton.addSelectionListener(new SelectionListener() {
            /**
             * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
             */
            public void widgetDefaultSelected(SelectionEvent e) {
                enableButtons();
            }

            /**
             * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
             */
            public void widgetSelected(SelectionEvent e) {
                widgetDefaultSelected(e);
            }
        });
        
        

        setControl(panel);
        // The page starts hidden, so the first setVisible(true) from the wizard performs the
        // clearing and the loading of the left list.
        setVisible(false);
        // Completion follows only the pageAlwaysComplete flag; no check of mappings or the
        // expression is made here or in enableButtons.
        setPageComplete( pageAlwaysComplete);
        setErrorMessage(null); // should not initially have error message

    }

    /**
     * @return the leftGroupText
     */
    public String getLeftGroupText() {
        return leftGroupText;
    }

    /**
     * @param leftGroupText
     *            the leftGroupText to set
     */
    public void setLeftGroupText(String leftGroupText) {
        this.leftGroupText = leftGroupText;
        if (panel != null && panel.getLeftGroup() != null) {
            panel.getLeftGroup().setText(leftGroupText);
        }
    }

    /**
     * @param leftGroupEntityText the leftGroupEntityText to set
     */
    public void setLeftGroupEntityText(String leftGroupEntityText) {        
        if (panel != null && panel.getLeftGroupEntityLabel() != null) {
            panel.getLeftGroupEntityLabel().setText(leftGroupEntityText);
        }
    }

    /**
     * @param leftGroupEntityTooltip the leftGroupEntityTooltip to set
     */
    public void setLeftGroupTooltip(String leftGroupEntityTooltip) {        
        if (panel != null && panel.getLeftGroupEntityLabel() != null) {
            panel.getLeftGroupEntityLabel().setToolTipText(leftGroupEntityTooltip);
        }
    }

    
    /**
     * @return the rightGroupText
     */
    public String getRightGroupText() {
        return rightGroupText;
    }

    /**
     * @param rightGroupText
     *            the rightGroupText to set
     */
    public void setRightGroupText(String rightGroupText) {
        this.rightGroupText = rightGroupText;
        if (panel != null && panel.getRightGroup() != null) {
            panel.getRightGroup().setText(rightGroupText);
        }
    }

    /**
     * @param rightGroupEntityText the rightGroupEntityText to set
     */
    public void setRightGroupEntityText(String rightGroupEntityText) {        
        if (panel != null && panel.getRightGroupEntityLabel() != null) {
            panel.getRightGroupEntityLabel().setText(rightGroupEntityText);
        }
    }
    
    /**
     * @param rightGroupEntityTooltip the rightGroupEntityTooltip to set
     */
    public void setRightGroupTooltip(String rightGroupEntityTooltip) {        
        if (panel != null && panel.getRightGroupEntityLabel() != null) {
            panel.getRightGroupEntityLabel().setToolTipText(rightGroupEntityTooltip);
        }
    }

    /**
     * @return the leftListContentProvider
     */
    public IContentProvider getLeftListContentProvider() {
        return leftListContentProvider;
    }

    /**
     * @param leftListContentProvider
     *            the leftListContentProvider to set
     */
    public void setLeftListContentProvider(
            IContentProvider leftListContentProvider) {
        this.leftListContentProvider = leftListContentProvider;
    }

    /**
     * @return the leftListLabelProvider
     */
    public ILabelProvider getLeftListLabelProvider() {
        return leftListLabelProvider;
    }

    /**
     * @param leftListLabelProvider
     *            the leftListLabelProvider to set
     */
    public void setLeftListLabelProvider(ILabelProvider leftListLabelProvider) {
        this.leftListLabelProvider = leftListLabelProvider;
    }

    /**
     * @return the leftList
     */
    public java.util.List getLeftList() {
        return leftList;
    }

    /**
     * @param leftList
     *            the leftList to set
     */
    public void setLeftList(List<Object> leftList) {
        this.leftList = leftList;
    }

	/**
	 * @return Map the mappings where the key is FROM entity and the value
	 * is TO-Expression.
	 */
	public Map<Object, String> getMappings() {
		return mappings;
	}

	/**
	 * Clears the mappings.
	 */
	public void clearMappings() {
		mappings.clear();
	}

	/**
	 * @see org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		// Clearing runs only when the page turns visible, before the superclass shows it; hiding
		// leaves mappings, list and text as they are, so going back and forth resets them unless
		// the clear flags are turned off.
		if ( visible  ) {			

			// NOTE: Clear only occurs on visible transition
			
			// Clear the mapping by default ?
			if ( clearMappingsByDefault) {
				mappings.clear();
			}
			
			// Set left list ?
			if ( leftList != null) {
				// Clear left list by default ?
				if ( clearLeftListByDefault ) {
					// The left list is only loaded when leftList is non-null; with a null list the
					// table keeps whatever rows it had, even when clearLeftListByDefault is true.
					this.leftListViewer.getTable().removeAll();  
				}		
				
				// The input is a fresh array copy of leftList taken on each show, so later changes
				// to leftList are not seen until the next time the page becomes visible or
				// clearLeftListViewer runs.
				this.leftListViewer.setInput(leftList.toArray());
			}
			
			// Clear right text by default ?
			if ( rightTextField != null && clearExpressionByDefault ) {
				rightTextField.clearSelection();
				rightTextField.setText( "" );
			}
		}
		
		super.setVisible(visible);
	}
	
	/**
     * Updates the page completion state.
     */
    protected void enableButtons() {
        setPageComplete( this.pageAlwaysComplete );
    }

	/**
	 * @return the clearMappingsByDefault
	 */
	public final boolean isClearMappingsByDefault() {
		return clearMappingsByDefault;
	}

	/**
	 * @param clearMappingsByDefault the clearMappingsByDefault to set
	 */
	public final void setClearMappingsByDefault(boolean clearMappingsByDefault) {
		this.clearMappingsByDefault = clearMappingsByDefault;
	}

	/**
	 * @return the leftListSorter
	 */
	public final ViewerSorter getLeftListSorter() {
		return this.leftListSorter;
	}

	/**
	 * @param leftListSorter the leftListSorter to set
	 */
	public final void setLeftListSorter(ViewerSorter leftListSorter) {
		this.leftListSorter = leftListSorter;
		if ( this.leftListViewer != null ) {
			this.leftListViewer.setSorter( this.leftListSorter );
		}
	}

	/**
	 * @return the clearExpressionByDefault
	 */
	public boolean isClearExpressionByDefault() {
		return this.clearExpressionByDefault;
	}

	/**
	 * @param clearExpressionByDefault the clearExpressionByDefault to set
	 */
	public void setClearExpressionByDefault(boolean clearExpressionByDefault) {
		this.clearExpressionByDefault = clearExpressionByDefault;
	}

	/**
	 * @return the clearLeftListByDefault
	 */
	public boolean isClearLeftListByDefault() {
		return this.clearLeftListByDefault;
	}

	/**
	 * @param clearLeftListByDefault the clearLeftListByDefault to set
	 */
	public void setClearLeftListByDefault(boolean clearLeftListByDefault) {
		this.clearLeftListByDefault = clearLeftListByDefault;
	}
	

	/**
	 * Clears the left list viewer by removing all of the elements from 
	 * the table, then sets the left list as its input again.
	 */
	public final void clearLeftListViewer() {
		if ( this.leftListViewer == null ) {
			return;
		}	
		
		this.leftListViewer.getTable().removeAll();
		if ( leftList != null ) {
			this.leftListViewer.setInput(leftList.toArray());
		}
	}

	/**
	 * Clear the expression field.
	 */
	public final void clearExpressionField() {
		if ( this.rightTextField == null ) {
			return;
		}	
		
		this.rightTextField.clearSelection();
		this.rightTextField.setText( "" );		
	}	
	
	/**
	 * @return the pageAlwaysComplete
	 */
	public boolean isPageAlwaysComplete() {
		return pageAlwaysComplete;
	}

	/**
	 * @param pageAlwaysComplete the pageAlwaysComplete to set
	 */
	public void setPageAlwaysComplete(boolean pageAlwaysComplete) {
		this.pageAlwaysComplete = pageAlwaysComplete;
	}

	

	
}
