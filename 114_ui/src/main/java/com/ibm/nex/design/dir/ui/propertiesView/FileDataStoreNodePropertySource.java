package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.entity.Datastore;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FileDatastoreNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;
import java.util.List;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * The property source used to contain all data in a file data store.
 * 
 * 
 */
public class FileDataStoreNodePropertySource extends
		DesignDirecotryNodePropertySource {

	private FileDatastoreNode node;

	private PropertyDescriptor[] propertyDescriptors;

	private static final String SUFFIX_SERVER_PATH = " (%s : %s)"; //$NON-NLS-1$

	/**
	 * Constructor
	 * 
	 * @param node
	 *            The design directory node
	 */
	public FileDataStoreNodePropertySource(DesignDirectoryNode node) {
		super(node);
		// The cast ties this source to file data store nodes; any other node type fails here.
		this.node = (FileDatastoreNode) node;
	}

	/**
	 * Return the list of data stores that reference this data store.
	 * 
	 * @return A list of data stores
	 * @throws SQLException
	 *             If any of the getDataStoresForFile() fails.
	 */
	public List<Datastore> getReferencedDataStoreAliases() throws SQLException {
		return DatastoreModelEntity.getDataStoresForFile(
				node.getPersistenceManager(), node.getElement().getId());
	}

	/**
	 * {@inheritDoc} 
	 * @see com.ibm.nex.design.dir.ui.propertiesView.DesignDirecotryNodePropertySource#getPropertyValue(java.lang.Object)
	 */
	@Override
	public Object getPropertyValue(Object id) {
		if (id.equals("name")) {
			return node.getText();
		} else if (id.equals("filePath")) {
			return getFilePath();
		} else if (id.equals("server")) {
			return getServer();
		}

		// Ids other than the three descriptor ids show as an empty string rather than falling back
		// to the superclass.
		return "";
	}

	/**
	 * Return the file path.
	 * 
	 * @return The file path
	 */
	public String getFilePath() {
		String path = node.getElement().getPath();
		String serverName = node.getElement().getServer();

		// Only the path gets an empty default; a null server is formatted as the text "null".
		path = path != null ? path : ""; //$NON-NLS-1$

		// For server "srv1" and path "/data/a.txt" this yields " (srv1 : /data/a.txt)", including
		// the leading space.
		return String.format(SUFFIX_SERVER_PATH, serverName, path);
	}

	/**
	 * Return the server name.
	 * 
	 * @return The sever name
	 */
	public String getServer() {
		String serverName = node.getElement().getServer();

		return serverName != null ? serverName : ""; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc} 
	 * @see com.ibm.nex.design.dir.ui.propertiesView.DesignDirecotryNodePropertySource#getEditableValue()
	 */
	@Override
	public Object getEditableValue() {
		return null;
	}

	/**
	 * {@inheritDoc} 
	 * @see com.ibm.nex.design.dir.ui.propertiesView.DesignDirecotryNodePropertySource#getPropertyDescriptors()
	 */
	public IPropertyDescriptor[] getPropertyDescriptors() {
		// Built once per instance and reused; the ids here must match those handled in
		// getPropertyValue.
		if (propertyDescriptors == null) {
			propertyDescriptors = new PropertyDescriptor[3];
			propertyDescriptors[0] = new PropertyDescriptor("name",
					Messages.CommonMessage_NameColumn);
			propertyDescriptors[1] = new PropertyDescriptor("filePath",
					Messages.Property_FilePath);
			propertyDescriptors[2] = new PropertyDescriptor("server",
					Messages.Property_Server);
		}

		return propertyDescriptors;
	}

}
