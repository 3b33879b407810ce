/*
 * Supplies the services that reference a selected point and shoot list; the inherited service
 * section provides everything else.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;

import java.sql.SQLException;
import java.util.List;

import org.eclipse.ui.views.properties.IPropertySource;

/**
 * This property section shows a list of services that reference a point and shoot list.
 *
 */
public class PointAndShootListServicePropertySection extends AbstractDesignDirectoryServicePropertySection {

    public static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2012";

    /**
     * @see com.ibm.nex.design.dir.ui.propertiesView.AbstractDesignDirectoryServicePropertySection#getReferencedServices(org.eclipse.ui.views.properties.IPropertySource)
     */
    @Override
    protected List<Service> getReferencedServices(IPropertySource propertySource) {
        // Expects a PointAndShootListNodePropertySource; any other source throws
        // ClassCastException before the try is reached.
        PointAndShootListNodePropertySource nodeSource = (PointAndShootListNodePropertySource) propertySource;

        try {
            return nodeSource.getReferencedServices();
        } catch (SQLException e) {
        	// A SQLException is logged, and null is returned in place of a list.
        	DesignDirectoryUI.getDefault().logException(e);

            return null;
        }
    }

}
