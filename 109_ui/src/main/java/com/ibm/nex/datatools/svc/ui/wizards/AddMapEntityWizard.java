/*
 * Three-page wizard for mapping entities: pick a source entity from a given list, pick a target
 * entity from the logical model at a workspace path, then view a summary page that takes its data
 * from this wizard. performFinish succeeds only when both the source and the target page hold an
 * entity selection. Callers then read getSourceEntity and getTargetEntity; addPages must have run
 * before either call, since both read the pages directly.
 */
package com.ibm.nex.datatools.svc.ui.wizards;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.ui.wizard.AbstractWizard;
import com.ibm.nex.core.ui.wizard.SummaryWizardPage;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectionWithFilterPageRoot;
import com.ibm.nex.datatools.svc.ui.Messages;

import java.util.List;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;

public class AddMapEntityWizard extends AbstractWizard {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";
	private SourceEntitySelectionPage sourceEntityPage;
	private TargetEntitySelectionPage targetEntityPage;
	private SummaryWizardPage summaryPage;
	private String targetModelPath;
	private List<Entity> sourceEntities;
	public String getTargetModelPath() {
		return targetModelPath;
	}

	public AddMapEntityWizard(String targetModelPath,
			List<Entity> sourceEntitiesList) {
		this.targetModelPath = targetModelPath;
		this.sourceEntities = sourceEntitiesList;
	}

	public boolean performFinish() {
		// Returning false keeps the wizard open until both entities are chosen.
		if (getSourceEntity() != null && getTargetEntity() != null)
			return true;

		return false;
	}

	public void addPages() {

		sourceEntityPage = new SourceEntitySelectionPage(
				"sourceEntitySelectionPage",
				Messages.SourceEntitySelectionPage_Title, null);
		sourceEntityPage.setMessage(Messages.SourceEntitySelectionPage_Message);
		sourceEntityPage.setInputs(sourceEntities);
		addPage(sourceEntityPage);

		EntitySelectionWithFilterPageRoot root = null;
		IResource targetModelResource = getTargetResource();
		// With no target model path the root stays null and the target page is given no model to
		// browse.
		if (targetModelResource != null) {
			root = new EntitySelectionWithFilterPageRoot(new IResource[] {targetModelResource});
		}
		targetEntityPage = new TargetEntitySelectionPage(
				"targetEntitySelectionPage",
				Messages.TargetEntitySelectionPage_Title, null);
		targetEntityPage.setRoot(root);
		targetEntityPage.setMessage(Messages.TargetEntitySelectionPage_Message);
		addPage(targetEntityPage);

		summaryPage = new SummaryWizardPage("SummaryWizardPage");
		summaryPage.setTitle(Messages.SummaryWizardPage_SummaryTitle);
		summaryPage
				.setDescription(Messages.SummaryWizardPage_SummaryDescription);
		// The summary page reads its content from this wizard.
		summaryPage.setSummaryDataSource(this);

		addPage(summaryPage);
	}

	public void setTargetModelPath(String targetModelPath) {
		this.targetModelPath = targetModelPath;
	}

	public List<Entity> getSourceEntities() {
		return sourceEntities;
	}

	public void setSourceEntities(List<Entity> sourceEntities) {
		this.sourceEntities = sourceEntities;
	}

	/**
	 * The path is taken relative to the workspace root, for example "/Proj/model.ldm"; a file
	 * handle comes back even if no such file exists.
	 */
	public IResource getTargetResource() {
		if (targetModelPath != null)
			return ResourcesPlugin.getWorkspace().getRoot()
					.getFile(new Path(targetModelPath));
		else
			return null;
	}

	public Entity getSourceEntity() {
		return sourceEntityPage.getSelectedEntity();
	}

	public Entity getTargetEntity() {
		// The last selection may be an object other than an Entity, and then the result is null.
		if (targetEntityPage.getLastSelectedObject() != null
				&& targetEntityPage.getLastSelectedObject() instanceof Entity)
			return (Entity) targetEntityPage.getLastSelectedObject();
		else
			return null;
	}
}
