/*
 * Form page that shows a Datastore's name, description and persisted policy-binding content in a
 * DatastoreEditorPanel and writes edits back to the entity. createFormContent builds the panel and
 * calls init, which fills the fields from the editor input and the persistence manager and only
 * then starts listening for changes. Any later edit marks both the page and the editor input
 * dirty, and doSave copies the field texts back into the Datastore, parsing the policy text into
 * SQL objects.
 */
package com.ibm.nex.design.dir.ui.editors;

import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormPage;
import com.ibm.nex.design.dir.entity.Datastore;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.util.DesignDirectoryUtil;
import com.ibm.nex.model.policy.PolicyBinding;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;

public class DatastoreEditorPage extends AbstractPropertyContextFormPage
		implements ModifyListener {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	private DatastoreEditorPanel panel;

	public DatastoreEditorPage(String id, String title) {
		super(id, title);
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		super.createFormContent(managedForm);
		// The panel's container fills the form body horizontally but does not take spare vertical
		// space.
		Composite panelComposite = managedForm.getToolkit().createComposite(	managedForm.getForm().getBody());
		panelComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		panelComposite.setLayout(new GridLayout());
		panel = new DatastoreEditorPanel(panelComposite, SWT.NONE);
	
		// init reads and writes the panel created above, so it has to run after the panel exists.
		init();
		panel.layout();
	}

	public void init(){
		// For any other input type the fields stay empty and no modify listeners are attached, so
		// edits never mark the page dirty.
		if (getEditorInput() instanceof DesignDirectoryEditorInput<?>){
			Datastore dataStoreEntity = ((DatastoreModelEntity) ((DesignDirectoryEditorInput<?>)getEditorInput()).getModelEntity()).getDesignDirectoryEntity();
			
			if (dataStoreEntity != null){
				String name = dataStoreEntity.getName();
				if (name != null)
					panel.getNameText().setText(name);
				String descriptionText = dataStoreEntity.getDescription();
				if (descriptionText != null)
					panel.getDescriptionText().setText(descriptionText);
				String dataStoreId = dataStoreEntity.getId();
				// The policy-binding text is loaded from the persistence manager by entity id;
				// without an id the field stays blank.
				if (dataStoreId != null){
					DesignDirectoryEditorInput<DatastoreModelEntity> editorInput = (DesignDirectoryEditorInput<DatastoreModelEntity>)getEditorInput();
					PersistenceManager persistenceManager = editorInput.getModelPersistenceManager().getPersistenceManager();
					try {
						String contentString = persistenceManager.getContentWithId(dataStoreId);
						if (contentString != null)
							panel.getPolicyBindingText().setText(contentString);
					} catch (SQLException e) {
						// A failed lookup is only printed, leaving the policy field empty while
						// the rest of the page still loads.
						e.printStackTrace();
					}
				}
			}
			//register for changes
			panel.getNameText().addModifyListener(this);
			panel.getDescriptionText().addModifyListener(this);
			panel.getPolicyBindingText().addModifyListener(this);
		}
	}
	
	@Override
	public IStatus validatePage() {
		return Status.OK_STATUS;
	}

	@Override
	public void modifyText(ModifyEvent e) {
		// Marks the shared editor input dirty as well as this page, when the input is of a type
		// that tracks it.
		if (getEditorInput() instanceof AbstractDesignDirectoryEditorInput<?>){
			((AbstractDesignDirectoryEditorInput<?>)getEditorInput()).setDirty(true);
		}
			
		setDirty(true);
		
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		DesignDirectoryEditorInput<DatastoreModelEntity> editorInput = (DesignDirectoryEditorInput<DatastoreModelEntity>)getEditorInput();
		Datastore datastore = editorInput.getModelEntity().getDesignDirectoryEntity();
		datastore.setName(panel.getNameText().getText());
		datastore.setDescription(panel.getDescriptionText().getText());
		try {
			// The whole multi-line text is parsed, but only the first resulting object is kept and
			// cast to PolicyBinding, so the text must describe at least one object of that type.
			List<SQLObject> contentObjects = DesignDirectoryUtil.stringToSQLObjects(panel.getPolicyBindingText().getText());
			datastore.setPersistenceContent((PolicyBinding)contentObjects.get(0));
		} catch (IOException e) {
			// On a parse failure the name and description are already updated, but the previous
			// persistence content is kept.
			e.printStackTrace();
		}
	}	
	
}
