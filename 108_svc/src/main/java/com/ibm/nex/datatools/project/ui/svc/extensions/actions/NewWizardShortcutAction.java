/*
 * Contributes a New submenu to the explorer's context menu, filled with new-wizard shortcuts by a
 * WizardActionGroup. init must run before fillContextMenu, since it builds the group from the view
 * site's workbench window and the workbench new-wizard registry; dispose drops it again. When the
 * first selected element is a ServiceFolder, shortcuts whose wizard local id starts with the
 * distributed or z/OS prefix are moved out of the New submenu into two nested submenus.
 */
package com.ibm.nex.datatools.project.ui.svc.extensions.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractCommandAwareActionProvider;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.nex.datatools.project.ui.svc.extensions.DataProjectExplorerSvcUIPlugin;
import com.ibm.nex.datatools.project.ui.svc.extensions.ImageDescription;
import com.ibm.nex.datatools.project.ui.svc.extensions.Messages;
import com.ibm.nex.datatools.project.ui.svc.extensions.providers.content.node.ServiceFolder;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.navigator.wizards.WizardShortcutAction;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;
import org.eclipse.ui.navigator.WizardActionGroup;

/**
 *
 *         New Wizard menu Action.
 */
public class NewWizardShortcutAction extends AbstractCommandAwareActionProvider {

	/** The menu label. */
    private static final String NEW = ResourceLoader.COM_IBM_DATATOOLS_PROJECT_UI_NEW_MENU;

    /** The NewWizard action group. */
    private WizardActionGroup wizard = null;
    
    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractCommandAwareActionProvider#dispose()
     */
    public void dispose() {
        super.dispose();
        wizard = null;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractCommandAwareActionProvider#init(org.eclipse.ui.navigator.ICommonActionExtensionSite)
     */
    public void init(ICommonActionExtensionSite aConfig) {
        super.init(aConfig);
        // The view site is cast to ICommonViewerWorkbenchSite to reach its workbench window, so a
        // site of another type fails with ClassCastException; the group lists wizards registered
        // under the new type.
        wizard = new WizardActionGroup(
                ((ICommonViewerWorkbenchSite) aConfig.getViewSite())
                        .getWorkbenchWindow(),
                PlatformUI.getWorkbench().getNewWizardRegistry(), "new");
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
     */
    public void fillContextMenu(IMenuManager menu) {

        IStructuredSelection theSelection = (IStructuredSelection) getContext()
                .getSelection();
        // create the "new" submenu holding the wizard shortcuts
        MenuManager submenu = new MenuManager(NEW,
                "com.ibm.datatools.project.ui.commonexplorer.newMenuWizard");
        // add the submenu to the group marked group.new
        menu.appendToGroup("group.new", submenu);

        // Passing the current context lets the group pick the wizard shortcuts that apply to the
        // selection; the submenu's items are read after filling so they can be sorted below.
        wizard.setContext(getContext());
        wizard.fillContextMenu(submenu);
        IContributionItem[] items = submenu.getItems();        
        
        // on a service folder, move the distributed and z/OS wizards into their own submenus
        if(theSelection != null && theSelection.getFirstElement() instanceof ServiceFolder ){
        	// Both nested submenus share this one icon, which is the same file as
        	// ZOS_SERVICE_ICON.
        	ImageDescriptor image = DataProjectExplorerSvcUIPlugin.getImageDescriptor(ImageDescription.DISTRIBUTED_SERVICE_ICON);
    		MenuManager distributedSubMenu = new MenuManager(Messages.Distributed_Service, image, "common.new.Distribute");
    		MenuManager zosSubMenu = new MenuManager(Messages.ZOS_Service, image, "common.new.ZOS");
    		
			// The loop walks the array read before it began, so removing entries from submenu
			// while moving them does not skip any. An item whose id matches neither prefix, or
			// that is not an action item, stays in the New submenu.
			for(IContributionItem item : items){
				if(item instanceof ActionContributionItem){
					IAction itemAction = ((ActionContributionItem) item).getAction();
					if(itemAction instanceof WizardShortcutAction && (((WizardShortcutAction)itemAction).getLocalId().startsWith("com.ibm.nex.ois.resources.ui.distributed"))){
						submenu.remove(item);
						distributedSubMenu.add(item);
					}else if(itemAction instanceof WizardShortcutAction && (((WizardShortcutAction)itemAction).getLocalId().startsWith("com.ibm.nex.ois.resources.ui.zos"))){
						submenu.remove(item);
						zosSubMenu.add(item);
					}
				}
			}
			// Both nested submenus are appended after the remaining shortcuts whether or not any
			// shortcut was moved into them.
			submenu.add(distributedSubMenu);
			submenu.add(zosSubMenu);	        	
        }	
    }
    
}
