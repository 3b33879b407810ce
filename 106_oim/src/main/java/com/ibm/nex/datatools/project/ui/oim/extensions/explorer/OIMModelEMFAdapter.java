/*
 * Explorer adapter that handles only files with the "oim" extension. openModel schedules UI-thread
 * work for an opened file. That work finds or creates the file's model node, opens it, makes its
 * folder visible in the common viewer, optionally selects it and posts an open event. getModel
 * finds an existing node by comparing the file with each model's IResource adapter. The
 * shouldRefresh field is reset on each openModel call and set inside the runnable when a folder
 * item had to be added, telling the selection step to refresh the project first.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.explorer;

import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceAdapterManager;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceProjectExplorerHelper;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.IDataContentProvider;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerEMFAdapter;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.node.IModelFolder;
import com.ibm.datatools.project.ui.node.INodeServiceFactory;
import com.ibm.datatools.project.ui.services.IServiceManager;
import com.ibm.nex.datatools.project.ui.oim.extensions.node.IOIMModelFolder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonViewer;

public class OIMModelEMFAdapter extends ProjectExplorerEMFAdapter {

	public static final String COPYRIGHT =
		  "\ufffd Copyright IBM Corp. 2008, 2009"; 
	
	private static INodeServiceFactory nodeFactory = IServiceManager.INSTANCE.getNodeServiceFactory();
    private boolean shouldRefresh;
    
	public OIMModelEMFAdapter(IDataContentProvider contentProvider) {
		super(contentProvider);
		// Removal must come first: it takes the adapter off the helper's default extension list,
		// and the add then registers it for "oim" only.
		ResourceAdapterManager.getManager().removeExplorerAdapter(this,
				ResourceProjectExplorerHelper.INSTANCE
						.getSupportedModelExtensions());
		ResourceAdapterManager.getManager().addExplorerAdapter(this,
				new String[] { "oim" });

	}

	/**
	 * Registers nothing, so this adapter sets up no model listener service.
	 */
	public void registerModelListenerService() {
	}
	
    @Override
	public void unqueueOpenedModel() {
		super.unqueueOpenedModel();
		// Besides the base queue, also clears the manager's queue of opened "oim" models.
		ResourceAdapterManager.getManager().unqueueOpenedModel(new String[] { "oim" });
	}	

    public void openModel(final IFile file, Resource emfResource,
               final boolean select) {
    	// Only the runnable below sets this flag back to true.
    	this.shouldRefresh = false;
      // Viewer changes must run on the display thread, so openModel returns before the tree has
      // been updated.
      Display.getDefault().asyncExec(new Runnable() {

        public void run() {
          CommonViewer viewer = getViewer();
          IModel model = getModel(file);
          
          if (model != null) {

            model.open();
            
            // Expand all of the parents of the model.
            if(viewer.testFindItem(model) == null){
            	
            	if(!viewer.getExpandedState(model.getParent())){
            		// The cast assumes the model's parent is an IModelFolder.
            		viewer.expandToLevel(((IModelFolder)model.getParent()).getParent(), 1);
            	}

            	viewer.expandToLevel(model.getParent(), 1);
            	viewer.add(model.getParent(), model);
            }
            // Adds the model's roots under it, then refreshes its labels so the opened state
            // shows.
            viewer.add(model, model.getRoots());
            viewer.refresh(model, true);
                        
          } else {
        
        	// No node yet: the parent comes from the content provider, and only OIM model folders
        	// are handled. Any other parent leaves model null, so nothing is selected or posted.
        	Object parent = null;
        	
			if (contentProvider != null) {

				parent = contentProvider.getParent(file);
				
			}
			if (parent != null && parent instanceof IOIMModelFolder) {
				if (!viewer.getExpandedState(parent)) {
					
					// The folder itself is not in the tree: add it under its own parent and set
					// shouldRefresh so the project is refreshed before selection.
					if(viewer.testFindItem(parent)== null){
						viewer.add(((IOIMModelFolder)parent).getParent(), parent);
						viewer.expandToLevel(parent, 1);
						shouldRefresh = true;
					}
					else{
						viewer.expandToLevel(parent, 1);
					}
				}
				
				// Second lookup; a new node is made with the factory only if none is registered
				// yet.
				model = getModel(file);
				
				if (model == null) {
					model = nodeFactory.makeModel(file, (IOIMModelFolder)parent);
				}
				
				model.open();				
				// The node is added to the viewer only when addModel reports that it registered
				// it.
				if (contentProvider.addModel(contentProvider.getModels(),
						model) && parent != null) {
					if (!viewer.getExpandedState(parent)) {
						viewer.expandToLevel(((IModelFolder)parent).getParent(), 1);
					}
					viewer.add(parent, model);
				}
			}
          }

          // Post an OpenModelEvent.
          IModel selection = model;
          
          if (selection != null) {
            if (select) {
            	if(shouldRefresh){
            		viewer.refresh(file.getProject());
            	}
            	viewer.expandToLevel(selection, 1);
            	viewer.setSelection(new StructuredSelection(selection), true);
         }
            // The event is sent only for a node that reports itself open.
            if (model != null && model.isOpen()) {
              sendOpenModelEvent(model);
            }
          }
        }
      });
    }

    /**
     * Linear scan that returns the first model whose IResource adapter equals the file. A null
     * file, or no content provider, gives null.
     */
    private IModel getModel(IFile file) {
      List modelList = contentProvider != null ? contentProvider.getModels() : Collections.EMPTY_LIST;
      
      for (Iterator i = modelList.iterator(); i.hasNext();) {
        IModel model = (IModel)i.next();
        
        if (file != null 
        		&& file.equals(model.getAdapter(IResource.class))) {
          return model;
        }
      }
      
      return null;
    }

}
