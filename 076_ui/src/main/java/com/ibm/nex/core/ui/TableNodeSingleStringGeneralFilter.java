package com.ibm.nex.core.ui;

import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.core.ui.wizard.ConfigurableStringMatcher;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.Display;

public class TableNodeSingleStringGeneralFilter extends ViewerFilter {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014"; //$NON-NLS-1$
    
    /**
     * Each attribute names a column index and whether that column takes part in matching; the
     * dialog edits this same list.
     */
    protected List<CommonFilterAttribute> commonFilterAttributes = new ArrayList<CommonFilterAttribute>();
    protected ConfigurableStringMatcher matcher = null;
    
    
    {
        // Each filter gets its own matcher, created before any constructor body runs, so
        // setMatchValue is safe right after construction.
        matcher = new ConfigurableStringMatcher();
        matcher.setDefaultMatchValue(Messages.CommonMessage_FilterDefault);
    }
    
    public TableNodeSingleStringGeneralFilter() {
        super();
    }
    
    /**
     * Create a new set of filter columns with the passed in values. If the values are null, no 
     * filter columns are set. 
     * 
     * @param commonFilterAttributes
     */
    public TableNodeSingleStringGeneralFilter(List<CommonFilterAttribute> commonFilterAttributes) {       
        this();
        if (commonFilterAttributes != null) {
            // The list's contents are copied into the filter's own list; later changes to the
            // passed list are not seen.
            setSelectedColumnsFilterValues(commonFilterAttributes);
        }
        
    }
    
    /**
     * Reset the current set of filter column values to the
     * passed in value.
     * 
     * @param filterAtrribute
     */
    public void setSelectedColumnsFilterValues(CommonFilterAttribute filterAtrribute ) {
        // A null attribute is ignored and keeps the current list, rather than clearing it.
        if (filterAtrribute != null ) {
            commonFilterAttributes.clear();
            commonFilterAttributes.add(filterAtrribute);
        } 
    }
    
    /**
     * Reset the set of filter column values to the 
     * passed in value list
     * 
     * @param commonFilterAttributes
     */
    public void setSelectedColumnsFilterValues(List<CommonFilterAttribute> commonFilterAttributes ) {
        if (commonFilterAttributes != null ) {
            this.commonFilterAttributes.clear();
            this.commonFilterAttributes.addAll(commonFilterAttributes);
        }
    }
    
    /**
     * Get the number of filter columns that have been selected.
     * 
     * @return
     */
    public int getSelectedColumnsFilterValuesCount() {
        int count = 0;
        for (CommonFilterAttribute currenttColumnsValue : commonFilterAttributes) {
            if (currenttColumnsValue.isSelected()) {
                count++;    
            }
         }
        return count;
    }
    
    public void setMatchValue(String theValue) {
        matcher.setMatchValue(theValue);
    }
    

    /**
     * Launch a column selection dialog for the user to select the column that should be filtered. 
     */
    public void launchColumnSelectionDialog() {
        // The dialog receives the live list, so selection changes made in it apply to this filter
        // directly.
        CommonFilterOptionsSelectionDialog columnFilter = new CommonFilterOptionsSelectionDialog(commonFilterAttributes, Display.getDefault().getActiveShell());
        columnFilter.open();
    }
    
    /**
     * Clears the match value and marks all filter columns as selected again. 
     */
    
    public void resetFilterColumns() {
    	
        // A null match value hands matching back to the matcher's default behaviour.
        matcher.setMatchValue(null);
        for (CommonFilterAttribute currenttColumnsValue : commonFilterAttributes) {
                currenttColumnsValue.setSelected(true);
       }
    }
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        if (element instanceof AbstractTableNode) {
            AbstractTableNode atn = (AbstractTableNode)element;
            for (CommonFilterAttribute currenttColumnsValue : commonFilterAttributes) {
                // A row is shown as soon as any selected column's text matches; with no selected
                // columns, or for elements that are not AbstractTableNode, it is hidden.
                if (currenttColumnsValue.isSelected() && matcher.match(atn.getText(currenttColumnsValue.getIndex()))) {
                    return true;
                }
            }
        }
        return false;
    }
}
