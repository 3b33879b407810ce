/*
 * Extends the standard connection-profile tree with MDS levels that are looked up by walking the
 * model. A profile resolves its Location property to an MDS name and gets the instance model from
 * the management provider; instances and containers return their own child lists. Anything that
 * fails to resolve falls back to the superclass.
 */
package com.ibm.nex.mds.oda.ui.connectivity.profile;

import com.ibm.nex.mds.management.component.DefaultMdsManagementProvider;
import com.ibm.nex.mds.oda.ui.MdsOdaUIPlugin;
import com.ibm.nex.model.mds.MdsContainer;
import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.model.mds.MdsTableSet;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ui.navigator.ConnectionProfileContentProvider;

/**
 * MdsDseContentProvider class implements the content provider for MDS
 * connection profiles: a profile shows its MDS instance, an instance its
 * containers and a container its table sets.
 */
public class MdsDseContentProvider extends ConnectionProfileContentProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.datatools.connectivity.ui.navigator.ConnectionProfileContentProvider
	 * #getChildren(java .lang.Object)
	 */
	@Override
	public Object[] getChildren(Object parentElement) {
		MdsInstance model;

		if (parentElement instanceof IConnectionProfile) {

			// If the Location property is missing, the model lookup is skipped and the superclass
			// supplies the children.
			String location = ((IConnectionProfile) parentElement)
					.getBaseProperties().getProperty("Location");
			if (null != location) {
				try {
					// Only the last path segment of the location is used as the instance name.
					String mdsName = MdsOdaUIPlugin.getMDSName(location);
					DefaultMdsManagementProvider provider = (DefaultMdsManagementProvider) MdsOdaUIPlugin
							.getDefault().getMdsMgmtProvider();
					model = provider.retrieveOmdsModel(mdsName);
					if (model != null) {
						return new Object[] { model };
					}
				} catch (Exception e) {
					// Any lookup failure is logged and the code falls through to the superclass
					// instead of returning an empty array.
					MdsOdaUIPlugin.getDefault().log(e.getMessage(), e);
				}
			}
		} else if (parentElement instanceof MdsInstance) {
			return ((MdsInstance) parentElement).getContainers().toArray();
		} else if (parentElement instanceof MdsContainer) {
			return ((MdsContainer) parentElement).getTableSets().toArray();
		}

		return super.getChildren(parentElement);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.ui.navigator.ConnectionProfileContentProvider#hasChildren(java.lang.Object)
	 */
	@Override
	public boolean hasChildren(Object element) {

		if (element instanceof IConnectionProfile) {
			// An unconnected profile reports no children, so the tree shows no expand arrow and
			// getChildren is not asked to load the model.
			if( ((IConnectionProfile) element).isConnected())
				return true;
			return false;
		} else if (element instanceof MdsTableSet) {
			// Table sets are always leaves.
			return false;
		}

		return super.hasChildren(element);

	}

}
