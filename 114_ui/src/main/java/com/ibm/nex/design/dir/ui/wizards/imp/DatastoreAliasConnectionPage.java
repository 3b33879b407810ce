package com.ibm.nex.design.dir.ui.wizards.imp;

import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.ui.wizards.DatastoreAliasSelectionPage;
import com.ibm.nex.design.dir.ui.wizards.DatastoreModelEntityTableItem;

/**
 * Page used to select data stores and to test their database connections.
 * 
 */
public class DatastoreAliasConnectionPage extends DatastoreAliasSelectionPage  {

	public final static String COPYRIGHT = "© Copyright IBM Corp. 2010";
	
	/**
	 * Constructs an instance of {@link DatastoreAliasConnectionPage}
	 * 
	 * @param pageName the name of the page
	 */
	public DatastoreAliasConnectionPage(String pageName) {
		super(pageName);
	}

	/**
	 * Constructs an instance of {@link DatastoreAliasConnectionPage}
	 * 
	 * @param pageName the name of the page
	 * @param title the title of the page
	 * @param description the description of the page
	 */
	public DatastoreAliasConnectionPage(String pageName, String title, String description) {
		super(pageName, title, description);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onVisible() {
		// Buttons and page completion are recomputed each time the page is shown.
		super.onVisible();
		updateButtonStatus();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void updateButtonStatus() {
		// Edit is enabled for any selection at first and then narrowed once the entity and its
		// connection state are known.
		if ((dbAliasViewer.getSelection() != null) && !dbAliasViewer.getSelection().isEmpty()) {
			editButton.setEnabled(true);

			DatastoreModelEntityTableItem selectedDatastoreModel = getCurrentSelection();
			DatastoreModelEntity datastoreModelEntity = selectedDatastoreModel.getDatastoreEntity();
			
			if (datastoreModelEntity != null) {
				if (datastoreModelEntity.isMissingProperties() || datastoreModelEntity.isMissingDBAliasInOptimDirectory()
						|| datastoreModelEntity.isMissingDBAliasRegistry()) {
					// the data store cannot be validated, so its connection cannot be tested
					testConnectionButton.setEnabled(false);
				} else {
					// editing is only allowed while the data store is not connected
					DatabaseConnection connection = selectedDatastoreModel.getDatastoreEntity().getOrCreateConnection();
					// Edit stays enabled only for an existing connection that is not yet
					// connected; a null or open connection disables it.
					if ((connection != null) && !connection.isConnected()) {
						editButton.setEnabled(true);
					} else {
						editButton.setEnabled(false);
					}
					testConnectionButton.setEnabled(true);
				}
			} else {
				editButton.setEnabled(false);
				testConnectionButton.setEnabled(false);
			}
			setErrorMessage(null);
		} else {
			// With no selection only the edit button is disabled; the test-connection button keeps
			// its previous state.
			editButton.setEnabled(false);
		}

		// complete only if all the data stores in the table viewer are valid
		for (DatastoreModelEntityTableItem datastoreItem : datastoreItems) {
			DatastoreModelEntity datastoreModelEntity = datastoreItem.getDatastoreEntity();
			// a data store with missing information keeps the page incomplete
			if (datastoreModelEntity == null || datastoreModelEntity.isMissingProperties() || datastoreModelEntity.isMissingDBAliasInOptimDirectory() 
					|| datastoreModelEntity.isMissingDBAliasRegistry()) {
				setPageComplete(false);
				return;
			}
		}
		
		setPageComplete(true);
	}
}
