/*
 * Supplies icons and text for the MDS nodes in the connection-profile tree. Instances, table sets
 * and containers get registry images looked up by file name. Profiles, instances and containers
 * are labelled by name. A table set is labelled with its table's XDS qualifier plus its
 * schema-qualified table name. Every other element goes to the superclass.
 */
package com.ibm.nex.mds.oda.ui.connectivity.profile;

import com.ibm.nex.model.mds.MdsContainer;
import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.model.mds.MdsTable;
import com.ibm.nex.model.mds.MdsTableSet;
import com.ibm.nex.xdsref.jmr.XDSCategory;
import com.ibm.nex.xdsref.jmr.XDSTypeInCategory;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.util.resources.ResourceLoader;
import org.eclipse.datatools.connectivity.ui.navigator.ConnectionProfileLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * MdsDseLabelProvider class implements the label provider for the
 * connection profile that is registered with the MDS ODA Driver.  This
 * provider provides appropriate labels and icons for profile elements.
 *
 */
public class MdsDseLabelProvider extends ConnectionProfileLabelProvider {
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.ui.navigator.ConnectionProfileLabelProvider#getImage(java.lang.Object)
	 */
	@Override
	public Image getImage(Object element) {

		if (element instanceof MdsInstance) {
			// Images are fetched from the data tools resource registry by file name instead of
			// being created here, so this class never disposes them.
			return ResourceLoader.INSTANCE.queryImageFromRegistry("database.gif");
		}
		else if (element instanceof MdsTableSet) {
			return ResourceLoader.INSTANCE.queryImageFromRegistry("table.gif");
		}
		else if (element instanceof MdsContainer) {
			return ResourceLoader.INSTANCE.queryImageFromRegistry("domain.gif");
		}else {
			return super.getImage(element);
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.ui.navigator.ConnectionProfileLabelProvider#getDescription(java.lang.Object)
	 */
	@Override
	public String getDescription(Object element) {
	    // Delegates unchanged, so MDS elements get whatever description the superclass produces.
	    return super.getDescription(element);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.ui.navigator.ConnectionProfileLabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element) {
		if (element instanceof IConnectionProfile) {
			return ((IConnectionProfile) element).getName();	// return profile name
		}
		else if (element instanceof MdsInstance) {
			return ((MdsInstance) element).getName();	// return instance name
		}
		else if (element instanceof MdsContainer) {
			return ((MdsContainer) element).getName();	// return container name
		}
		else if (element instanceof MdsTableSet) {
			MdsTableSet tset = (MdsTableSet)element;
			MdsTable     tsetTbl = tset.getMdsTable();
			// Resolves the type object from the table's stored XDS category and type values so
			// that their alias names can be shown.
			XDSTypeInCategory xdsType = XDSCategory.locateTypeForCategory(tsetTbl.getXdsCat(), tsetTbl.getXdsType());
			String        xdsQual = xdsType.getCategory().getAliasName() + "-" + xdsType.getAliasName();
			// For example, a category alias A, type alias B, schema S and table T give the label
			// "A-B S.T".
			return xdsQual + " " + tsetTbl.getMdsSchema().getName() + "." + tsetTbl.getName(); // return table set name
		}
		else {
			// Any element that is not one of the handled kinds is labelled by the superclass.
			return super.getText(element);
		}
	}
}
