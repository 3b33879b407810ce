/*
 * Supplies the DRA tree: the roots are a list of DRADatabase, children are read from each
 * DRACollection, and DRAGroup is the leaf level. Every element other than a group is cast to
 * DRACollection, so each node must be one.
 */
package com.ibm.nex.dra.resources.ui.wizard;

import com.ibm.nex.core.models.dra.DRACollection;
import com.ibm.nex.core.models.dra.DRADatabase;
import com.ibm.nex.core.models.dra.DRAGroup;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider.
 */
public class DRAGroupTreeContentProvider implements ITreeContentProvider {
    public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2008, 2009"; //$NON-NLS-1$

    /**
     * {@inheritDoc}
     */
    public Object[] getChildren(Object parentElement) {
    	// Groups are leaves and return null here, which agrees with hasChildren returning false
    	// for them.
    	if (parentElement instanceof DRAGroup) {
    		return null;
    	}

    	return ((DRACollection)parentElement).getChildren().toArray();
    }

    /**
     * {@inheritDoc}
     */
    public Object getParent(Object element) {
        DRACollection draObject = (DRACollection)element;
        return draObject.getParent();
    }

    /**
     * {@inheritDoc}
     */
    public boolean hasChildren(Object element) {
    	// Every element that is not a group reports children without checking, so an empty
    	// collection may show an expander with nothing under it.
    	return !(element instanceof DRAGroup);
    }

    /**
     * {@inheritDoc}
     */
    public Object[] getElements(Object inputElement) {
    	// Check if the input is a list of DRADatabase
    	if (!(inputElement instanceof List)) {
    		throw new IllegalArgumentException("Input is not a list of DRADatabases.");
    	}
    	
    	List<Object> list = (List<Object>)inputElement;
    	
    	// Only the first element is checked; an empty list is accepted.
    	if (!list.isEmpty() && !(list.get(0) instanceof DRADatabase)) {
    		throw new IllegalArgumentException("Input is not a list of DRADatabases.");
    	}
    	
    	// The array keeps the list's order, which becomes the order of the root nodes.
    	List<DRADatabase> draDatabases = (List<DRADatabase>)inputElement;
        return draDatabases.toArray();
    }

    /**
     * {@inheritDoc}
     */
    public void dispose() {
        // Nothing to dispose.
    }

    /**
     * {@inheritDoc}
     */
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        // Nothing to change.
    }
}
