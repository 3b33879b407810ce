/*
 * Hosts a single form page for editing a selection policy. init accepts only a
 * SelectionPolicyEditorInput and names the part after it, addPages builds the one page and titles
 * it from the registered policy type's label, and createPages hides the tab strip when only that
 * page exists. Dirty state comes from the page; saving runs the page's save inside the shared
 * command manager, and Save As is turned off.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.ImageDescription;
import com.ibm.nex.ois.runtime.PolicyType;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.editor.FormEditor;

public class SelectionPolicyEditor extends FormEditor { 

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	private String planName;

	/**
	 * One shared command manager for all instances; doSave routes the page save through it.
	 */
	private final static DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;

	private SelectionPolicyPage selectionPolicyPage;

	/**
	 * @return selectionPolicyPage
	 */
	public SelectionPolicyPage getSelectionPolicyPage() {
		return selectionPolicyPage;
	}

	public void doSave(final IProgressMonitor monitor) {

		// The page save is wrapped in a Runnable so the manager runs it as a command instead of
		// the editor calling it directly.
		manager.runCommand(new Runnable() { 
			public void run() {
				selectionPolicyPage
				.doSave(monitor);
			}
		});

	}

	public void doSaveAs() {
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	public boolean isDirty() {
		return selectionPolicyPage.isDirty();
	}

	@Override
	protected void createPages() {
		super.createPages();

		// With a single page the tab row has no use, so a tab-folder container gets zero tab
		// height.
		if (getPageCount() == 1) {
			if (getContainer() instanceof CTabFolder) {
				((CTabFolder) getContainer()).setTabHeight(0);
			}
		}
	}

	@Override
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		// Any other input type is rejected before site or input are set.
		if (!(input instanceof SelectionPolicyEditorInput)) {
			throw new PartInitException(
					ResourceLoader.DATATOOLS_CORE_UI_PHYSICAL_EDITOR_INVALID_INPUT_MSG);
		} else { 
			setSite(site);
			setInput(input);
			setPartName(input.getName());
		}
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public Image getTitleImage() {
		return DataAccessPlanUIPlugin.getImage(ImageDescription.POLICY_BINDING);
	}

	@Override
	protected void addPages() { 
		try {
			selectionPolicyPage = new SelectionPolicyPage(this, "selectionPolicy", "Selection");
			
			// Looks up the access policy type by kind and id; if no match is found the page keeps
			// its default form text.
			PolicyType selectionPolicyType = PolicyModelHelper.getPolicyType("com.ibm.nex.ois.runtime.policyTypeKind.access", "com.ibm.nex.ois.runtime.policy.selectionPolicyType");
			if (selectionPolicyType != null) {
				selectionPolicyPage.setFormText(selectionPolicyType.getLabel());
			}			
			addPage(selectionPolicyPage);
			
		} catch (PartInitException e) {
			// A page that fails to initialize is logged and not added, so selectionPolicyPage may
			// still be set while the editor has no pages.
			DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e);
		}
	}

	@Override
	public void dispose() {
		if (selectionPolicyPage != null && !selectionPolicyPage.isDirty()) {
			// Closing the editor saves the page with a null monitor only when it holds no
			// unsaved changes, so changes the user chose to discard are not written.
			selectionPolicyPage.doSave(null);
		}
		super.dispose();
	}
	
}
