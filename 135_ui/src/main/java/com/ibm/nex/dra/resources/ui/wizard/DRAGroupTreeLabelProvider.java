/*
 * Gives each DRA tree node its name as text and an icon chosen by its model type. Icons are loaded
 * through DRAResourcesUIPlugin.getImage, so found images are cached in the shared image registry.
 * The constructor takes the viewer but keeps nothing. Labels never refresh on property changes,
 * because listeners are ignored and isLabelProperty returns false.
 */
package com.ibm.nex.dra.resources.ui.wizard;

import com.ibm.nex.core.models.dra.DRACollection;
import com.ibm.nex.core.models.dra.DRADatabase;
import com.ibm.nex.core.models.dra.DRAGroup;
import com.ibm.nex.core.models.dra.DRASet;
import com.ibm.nex.core.models.dra.DRAVersion;
import com.ibm.nex.core.models.dra.DRAView;
import com.ibm.nex.dra.resources.ui.DRAResourcesUIPlugin;

import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

/**
 * Object tree label provider.
 */
public class DRAGroupTreeLabelProvider implements ILabelProvider {
    public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2008, 2009"; //$NON-NLS-1$

    /**
     * Constructor for DRAGroupTreeLabelProvider.
     * 
     * @param treeViewer The tree viewer.
     */
    public DRAGroupTreeLabelProvider(AbstractTreeViewer treeViewer) {
    }

    /**
     * {@inheritDoc}
     */
    public Image getImage(Object element) {
		String iconFile = null;

		// The first matching type wins, and an element of any other type gets null, so no icon is
		// shown for it.
		if (element instanceof DRADatabase) {
			iconFile = DRAIcons.DATABASE_ICON;
		}
		else if (element instanceof DRASet) {
			iconFile = DRAIcons.SET_ICON;
		}
		else if (element instanceof DRAView) {
			iconFile = DRAIcons.CONFIGURATION_ICON;
		}
		else if (element instanceof DRAVersion) {
			iconFile = DRAIcons.VERSION_ICON;
		}
		else if (element instanceof DRAGroup) {
			iconFile = DRAIcons.GROUP_ICON;
		}

        if (iconFile != null) {
        	// Paths are cached per path, so every node of one type reuses one Image. A path that
        	// cannot be found instead yields a newly created missing-image placeholder on each
        	// call.
        	return DRAResourcesUIPlugin.getImage(iconFile);
        }
        
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public String getText(Object element) {
    	// Every element is cast to DRACollection, so the tree must hold only those.
    	DRACollection collection = (DRACollection)element;
    	return collection.getName();
    }

    /**
     * {@inheritDoc}
     */
    public void addListener(ILabelProviderListener listener) {
        // Nothing to add.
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
    public boolean isLabelProperty(Object element, String property) {
        // False means property changes never make the viewer recompute a label.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public void removeListener(ILabelProviderListener listener) {
        // Nothing to remove.
    }
}
