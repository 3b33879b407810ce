/*
 * Opens an editor for service data models. Before the base DataModelEditor builds its controls, it
 * loads the svc EMF package and maps the svc file extension to a DataModelResourceFactory in the
 * shared resource set. It then adds a ServiceDataModelEditorForm below those controls. The title
 * comes from the plugin's messages and the icon from its images.
 */
package com.ibm.nex.datatools.project.ui.svc.internal.extensions.editors;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.internal.core.resource.DataModelResourceFactory;
import com.ibm.nex.datatools.project.ui.svc.extensions.DataProjectExplorerSvcUIPlugin;
import com.ibm.nex.datatools.project.ui.svc.extensions.ImageDescription;
import com.ibm.nex.datatools.project.ui.svc.extensions.Messages;
import com.ibm.nex.datatools.project.ui.svc.internal.extensions.editors.form.ServiceDataModelEditorForm;
import com.ibm.nex.model.svc.SvcPackage;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public class ServiceDataModelEditor extends DataModelEditor {
    public final static String COPYRIGHT = "\ufffd Copyright Example Ltd. 2008, 2009";
    private static final String TITLE = Messages.SVC_Editor_Title;

    @Override
    public void createPartControl(Composite parent) {
        // make sure the svc package is initialized and registered
        SvcPackage.eINSTANCE.eClass();

        ResourceSet set = DataToolsPlugin.getDefault().getResourceSet();
        // This registration must come before super.createPartControl so the base editor can load
        // .svc files; the map is shared, so a repeat call only replaces the entry.
        set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("svc", new DataModelResourceFactory());

        super.createPartControl(parent);
        // Runs after the base controls exist; createForm stores the new form in the inherited form
        // field, then fills it.
        createForm(parent);
    }

    protected String getEditorTitle() {
        return TITLE;
    }

    protected void createForm(Composite parent) {
        form = new ServiceDataModelEditorForm(this, parent, getEditorTitle());
        form.createFormContent();
    }

    @Override
    public Image getTitleImage() {
        return DataProjectExplorerSvcUIPlugin.getImage(ImageDescription.SERVICE_ICON);
    }

}
