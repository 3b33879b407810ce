/*
 * Wizard page where the user picks attributes of the mask entity as hash value arguments, using a
 * slush bucket panel with available and selected lists. The available paths come from the Entity
 * stored in the shared wizard context and are converted to SQL object paths. Every panel
 * modification writes the selected paths back to the context under HASH_VALUE_ARGUMENTS_ITEM_NAME
 * and then revalidates. The page is complete once at least one path is selected. The ordering page
 * is skipped when exactly one path is selected.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.ui.wizard.SlushBucketPanel;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;

public class HashValueArgumentsPage extends AbstractBindWizardPage implements ModifyListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	public static final String HEADER =
	"$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.plugins/com.ibm.nex.core.models.prv.ui/src/main/java/com/ibm/nex/core/models/prv/ui/wizard/HashValueArgumentsPage.java,v 1.10 2008/08/21 21:09:31 devuser Exp $";
	
	/**
	 * Shared context key; HashValueArgumentsOrderPage reads the same list through it.
	 */
	public static final String HASH_VALUE_ARGUMENTS_ITEM_NAME = "com.ibm.nex.datatools.policy.ui.editors.wizards.hashValueArguments"; //$NON-NLS-1$
	private SlushBucketPanel panel;
	private HashValueArgumentsOrderPage hashValueArgumentsOrderPage = null;


	public HashValueArgumentsPage() {
		super("Hash value arguments", Messages.HashValueArgumentsPage_pageTitle, null); 
		setDescription(Messages.HashValueArgumentsPage_pageMessage);
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		
		panel = new SlushBucketPanel(parent, SWT.NONE, false);
		panel.addModifyListener(this);
		setControl(panel);
		setPageComplete(false);
	}

	public List<String[]> getSummaryData() {
		ArrayList<String[]> summaryData = new ArrayList<String[]>();
			
		// The single summary row reports how many paths are selected, for example "2" when two
		// attributes were moved across.
		String[] prop1 = new String[]{Messages.HashValueArgumentsPage_summaryString, Integer.toString(panel.getSelectedItems().size())}; 
		summaryData.add(prop1);
		
		return summaryData;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		// The context is updated first because validatePage, through setSkipOrderPage, reads the
		// selected list back from the context.
		updateContext();
		validatePage();
	}

	public void setVisible(boolean visible) {
		// The lists are filled only when both are empty, which in practice means the first show;
		// later shows keep the user's current choice. Stored selections are removed from the
		// available list so that no path appears in both lists.
		if ( visible && panel.getAvailableItems().size() == 0 && panel.getSelectedItems().size() == 0 ) {
			List<String> availablePaths = getAllSourcePaths();
			PolicyBindWizardContext context = getPolicyBindWizardContext();
			if ( context != null ) {
				List<String> selectedPath = (List<String>)context.getValueMap().
					get(HASH_VALUE_ARGUMENTS_ITEM_NAME);
				if ( selectedPath != null && !selectedPath.isEmpty() ) {
					availablePaths.removeAll(selectedPath);
					panel.setItems(availablePaths, selectedPath);
				} else {
					panel.setItems(availablePaths);
				}
			}
			validatePage();
		}
		super.setVisible(visible);
	}
	
	@Override
	protected void onVisible() {
		super.onVisible();
		setSkipOrderPage();
	}

	protected void validatePage() {
		boolean complete = true;
		if (panel.getSelectedItems().size() < 1)
			complete = false;
		
		setSkipOrderPage();
		
		// setPageComplete is called only when the state actually changes.
		if ( isPageComplete() != complete) {
			setPageComplete(complete);
		}

	}
	
	private List<String> getAllSourcePaths() {
		PolicyBindWizardContext context = getPolicyBindWizardContext();
		// Expects the mask entity to have been stored in the context under this key by an earlier
		// step.
		Entity entity = (Entity)context.getValueMap().get("com.ibm.nex.datatools.policy.ui.editors.wizards.maskEntity");

		List<Attribute> attributes = entity.getAttributes();
		return getFullPaths(attributes);
	}

	private List<String> getFullPaths(List<Attribute> attributeList) {
		List<String> fullPathList = new ArrayList<String>(attributeList.size());
		for ( Attribute item : attributeList ) {
			fullPathList.add(ModelUIHelper.getSQLObjectPath(item));
		}
		return fullPathList;
	}

	// The order page is skipped when only a single argument is selected
	private void setSkipOrderPage() {

		IWizard wiz = getWizard();
		if ( wiz instanceof AddPolicyBindingWizard) {
			List<String> paths = (List<String>)getPolicyBindWizardContext().getValueMap()
				.get(HashValueArgumentsPage.HASH_VALUE_ARGUMENTS_ITEM_NAME);
			// A null list means no selection has been recorded yet, and the skip state stays as it
			// is. One path gives skip true; zero or two or more paths give false.
			if ( paths != null )
				skipHashValueOrderPage(paths.size() == 1);
		}
	}


	private void skipHashValueOrderPage(boolean doSkip) {
		// The order page lookup is cached once it is found. If it is not found, the method returns
		// and tries again on the next call.
		if ( hashValueArgumentsOrderPage == null ) {
			hashValueArgumentsOrderPage = getPage(HashValueArgumentsOrderPage.class);
			if ( hashValueArgumentsOrderPage == null )
				return;
		}

		hashValueArgumentsOrderPage.setSkip(doSkip);
	}
	
	private void updateContext() {
		Set<String> selectedItemSet = panel.getSelectedItems();
		// The set is copied into a new list, so the stored order follows the set's iteration order
		// until the user changes it on the order page.
		List<String> paths = new ArrayList<String>(selectedItemSet);
		PolicyBindWizardContext context = getPolicyBindWizardContext();
		context.getValueMap().put(HASH_VALUE_ARGUMENTS_ITEM_NAME, paths);

	}

}
