package com.ibm.nex.core.ui.connectivity;

import com.ibm.nex.common.repository.RepositoryHelper;

import java.util.List;

import org.eclipse.datatools.connectivity.ICategory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ui.LocalRepositoryNode;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.providers.SQLModelContentProviderExtension;
import org.eclipse.datatools.connectivity.ui.navigator.ConnectionProfileContentProvider;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.viewers.Viewer;

/**
 * <p>
 * SQL model content provider for showing database objects in a tree or table
 * viewer.
 * </p>
 * 
 */
public class SQLModelContentProvider extends ConnectionProfileContentProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2008, 2009";

	/**
	 * The viewer being used to display database elements.
	 */
	private Viewer viewer;

	/**
	 * The SQL model content provider extension used for database elements.
	 */
	private SQLModelContentProviderExtension extension;

	/**
	 * Construct a new SQL model content provider and specify the table viewer or
	 * tree viewer to use.
	 * 
	 * @param viewer
	 *            the viewer used to display SQL models
	 */
	public SQLModelContentProvider(Viewer viewer) {
		super();
		this.viewer = viewer;
	}

	/**
	 * <p>
	 * Get the child elements of a parent element. Repository nodes, the profile
	 * manager and categories are handled by the parent class; all other
	 * elements are handled by the SQL model extension.
	 * 
	 */
	@Override
	public Object[] getChildren(Object parentElement) {

		if (parentElement instanceof LocalRepositoryNode
				|| parentElement instanceof ProfileManager
				|| parentElement instanceof ICategory) {

			return super.getChildren(parentElement);

		}

		// The extension is created lazily on the first non-navigator element and then reused, so
		// its input is set from whichever element first reaches this point.
		if (extension == null) {
			extension = new SQLModelContentProviderExtension();

			// A null viewer (as used only for getSchemas) skips inputChanged; the extension is
			// still created.
			if (viewer != null) {
				extension.inputChanged(viewer, null, parentElement);
			}

		}

		return extension.getChildren(parentElement);

	}

	/**
	 * Always true, so the viewer offers expansion for every element, including leaves; children
	 * are only computed on demand.
	 */
	public boolean hasChildren(Object element) {
		return true;

	}

	/**
	 * Returns null when the profile is not connected, so callers must treat null as "no schemas
	 * available" rather than an empty list.
	 */
	public List<Schema> getSchemas(IConnectionProfile connectionProfile) {

		// A null profile is rejected outright instead of being treated as disconnected.
		if (connectionProfile == null) {
			throw new IllegalArgumentException(
					"connectionProfile cannot be null.");
		}

		if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			return null;
		}

		RepositoryHelper helper = new RepositoryHelper();
		return helper.getSchemas(connectionProfile);

	}
}
