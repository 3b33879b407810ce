/*
 * Wizard page that wraps a SlushBucketPanel, which moves strings between an available list and a
 * selected list. Most methods simply delegate to the panel, so they work only after createControl
 * has run. The sorted flag is passed to the panel's constructor, so setSorted has to be called
 * before createControl to take effect.
 */
package com.ibm.nex.core.ui.wizard;

import java.util.Collection;
import java.util.Set;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;

public class SlushBucketPage extends AbstractWizardPage {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2007, 2008, 2009"; //$NON-NLS-1$
	
	protected SlushBucketPanel panel;
    /**
     * Defaults to true and is read only when the panel is created.
     */
    private boolean sorted = true;
	
	public SlushBucketPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public SlushBucketPage(String pageName) {
		super(pageName);
	}

    /**
     * @return Returns the sorted.
     */
    public boolean isSorted() {
        return sorted;
    }

    /**
     * @param sorted The sorted to set.
     */
    public void setSorted(boolean sorted) {
        this.sorted = sorted;
    }
    
    /**
     * Forwards the listener to the panel, which must already exist.
     */
    public void addModifyListener(ModifyListener listener) {
    	panel.addModifyListener(listener);
    }

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		panel = new SlushBucketPanel(parent, SWT.NONE, sorted);
        setControl(panel);
        // The page starts incomplete, and this class never marks it complete.
        setPageComplete(false);
	}
	
	/**
	 * Returns the panel's current set of selected items.
	 */
	public Set<String> getSelectedItems() {
		return panel.getSelectedItems();
	}

	public void setAvailableText(String availableText) {
		panel.setAvailableText(availableText);
	}
	
	public void setSelectedText(String selectedText) {
		panel.setSelectedText(selectedText);
	}
	
    public void setItems(Collection<String> items) {
    	panel.setItems(items);
    }
    
    /**
     * The selected items are placed in the selected list and left out of the available list.
     */
    public void setItems(Collection<String> availableItems, Collection<String> selectedItems) {
    	panel.setItems(availableItems, selectedItems);
    }
}
