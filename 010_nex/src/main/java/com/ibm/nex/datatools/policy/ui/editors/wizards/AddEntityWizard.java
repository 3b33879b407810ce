package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.nex.core.ui.wizard.AbstractWizard;
import com.ibm.nex.core.ui.wizard.SummaryWizardPage;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectionWithFilterPageRoot;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;

/**
 * The main wizard to add entities to an access plan
 */

public class AddEntityWizard extends AbstractWizard {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2008, 2009"; //$NON-NLS-1$

	/*
	 * Wizard pages
	 */
	private AddEntitySelectionPage selectEntityPage;

	private AddEntityTypePage addEntityTypePage;

	private SummaryWizardPage summaryPage;

	private RelationshipsSelectionPage relationshipSelectionPage;

	private AddEntityWizardContext context;

	/*
	 * existing entities in current access plan
	 */
	private List<String> existingEntities;

	/*
	 * Repository Root entity
	 */
	private EntitySelectionWithFilterPageRoot root;

	/*
	 * Existing PolicyBindings
	 */
	private PolicyBinding selectionPolicyBinding;

	private static ContainmentService containmentService = DataToolsPlugin
			.getDefault().getContainmentService();

	/**
	 * The context is created here before any page is given it, so every page shares the same
	 * instance; existing entities are copied into it from this wizard's list.
	 */
	public void addPages() {
		// entity selection page
		selectEntityPage = new AddEntitySelectionPage(
				"Entity Selection Page"); //$NON-NLS-1$

		AddEntityWizardContext context = getContext();
		context.setExistingEntities(getExistingEntities());

		// All three configurable pages read and write the one context from getContext(), so
		// replacing it through setContext after this point leaves the pages holding the old one.
		selectEntityPage.setMutliSelection(true);
		selectEntityPage.setContext(getContext());
		selectEntityPage.setRoot(root);
		selectEntityPage
				.setTitle(Messages.AddEntityWizard_EntitySelectionPage_Title);
		selectEntityPage
				.setDescription(Messages.AddEntityWizard_EntitySelectionPage_Description);
		addPage(selectEntityPage);

		// entity type page
		addEntityTypePage = new AddEntityTypePage("Add Entity Type", null, null); //$NON-NLS-1$
		addEntityTypePage.setContext(getContext());
		addEntityTypePage.setTitle(Messages.AddEntityTypePage_Title);
		addEntityTypePage.setDescription(Messages.AddEntityTypePage_Description);
		// The type and relationship pages start skipped and are only shown once updateSkipPages
		// finds relationships to entities already in the plan.
		addEntityTypePage.setSkip(true);
		addPage(addEntityTypePage);

		// relationship selection page
		relationshipSelectionPage = new RelationshipsSelectionPage(
				"Select relationships", null, null); //$NON-NLS-1$
		relationshipSelectionPage.setContext(getContext());
		relationshipSelectionPage
				.setTitle(Messages.RelationshipsSelectionPage_Title);
		relationshipSelectionPage
				.setDescription(Messages.RelationshipsSelectionPage_Description);
		relationshipSelectionPage.setSkip(true);
		addPage(relationshipSelectionPage);

		// summary page
		summaryPage = new SummaryWizardPage(
				"SummaryWizardPage"); //$NON-NLS-1$
		summaryPage.setTitle(Messages.SummaryWizardPage_SummaryTitle);
		summaryPage
				.setDescription(Messages.SummaryWizardPage_SummaryDescription);
		summaryPage.setSummaryDataSource(this);
		addPage(summaryPage);
	}

	/**
	 * Returns true without reading the context; whatever the pages collected stays in the context
	 * for the caller to read.
	 */
	public boolean performFinish() {
		return true;
	}

	/**
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.wizards.AddEntityWizardContext
	 */
	public AddEntityWizardContext getContext() {

		// Lazily created so pages and callers see one shared instance even if setContext was never
		// called.
		if (context == null) {
			context = new AddEntityWizardContextImpl();
		}

		return context;
	}

	/**
	 * 
	 * @see com.ibm.nex.datatools.policy.ui.editors.wizards.AddEntityWizardContext
	 */
	public void setContext(AddEntityWizardContext context) {
		this.context = context;
	}

	/**
	 * Skipping pages
	 * 
	 * @param relationshipPageOnly
	 *            only relationshipPage
	 * @param skip
	 *            pages
	 */
	public void skipAddEntityTypeAndRelationshipPages(
			boolean relationshipPageOnly, boolean skip) {

		// Skipping the type page also forces the relationship page to be skipped, but un-skipping
		// the type page leaves the relationship page as it was.
		if (relationshipPageOnly == false) {

			addEntityTypePage.setSkip(skip);

			if (addEntityTypePage.shouldSkip()) {
				relationshipSelectionPage.setSkip(true);
			}

		} else {
			// relationships page
			relationshipSelectionPage.setSkip(skip);
		}
	}

	/**
	 * Update skipped pages according to the selected entity
	 * 
	 * @param selectedEntity
	 *            the selected entity
	 */
	public void updateSkipPages(Entity selectedEntity) {

		// A null entity leaves context and page skip state unchanged. This method uses the context
		// field directly, so getContext() must have run first (addPages does this).
		if (selectedEntity != null) {

			// empty old data
			context.getIncludedRelatedEntities().clear();
			context.getRelatedEntities().clear();
			List<Relationship> existingRelationshipList = new ArrayList<Relationship>();

			// getDirect related entities (parent)
			PrimaryKey pk = selectedEntity.getPrimaryKey();
			// Relationship ends on the primary key lead to relationships where this entity is the
			// parent; each one is kept only if its child is already in the plan.
			if (pk != null) {
				List<RelationshipEnd> rEndsList = pk.getRelationshipEnds();
				Iterator<RelationshipEnd> rEndIterator = rEndsList.iterator();
				while (rEndIterator.hasNext()) {
					RelationshipEnd rEnd = rEndIterator.next();
					// Assumes every relationship end is contained by a Relationship; any other
					// container makes this cast throw.
					Relationship relationship = (Relationship) containmentService
							.getContainer(rEnd);
					Entity childEntity = relationship.getChildEnd().getEntity();

					// A self-referencing relationship is ignored here because its child is the
					// selected entity itself.
					if (childEntity != selectedEntity) {
						if (isIncludedInStartRelatedList(childEntity)) {
							existingRelationshipList.add(relationship);
						}
					}
				}
			}

			// getDirect related entities (child)
			Iterator<Relationship> relationShipIterator = selectedEntity
					.getRelationships().iterator();
			while (relationShipIterator.hasNext()) {
				Relationship relationShip = relationShipIterator.next();
				Entity parent = relationShip.getParentEnd().getEntity();
				// Relationships owned by the entity are those where it is the child; kept only if
				// the parent is already in the plan.
				if (parent != selectedEntity) {
					if (isIncludedInStartRelatedList(parent)) {
						existingRelationshipList.add(relationShip);
					}
				}
			}

			// No link to anything already in the plan: the entity is added as a reference entity
			// and both extra pages are skipped.
			if (existingRelationshipList.size() == 0) {
				// nothing, set as reference table
				context.setAddingAsReferenceEntity(true);
				skipAddEntityTypeAndRelationshipPages(false, true);

			} else {
				if (context != null) {

					skipAddEntityTypeAndRelationshipPages(false, false);
					context.setExistingRelationshipList(existingRelationshipList);

					List<Entity> relatedEntities = new ArrayList<Entity>();
					DataAccessPlanHelper.populateRelatedEntities(
							selectedEntity, relatedEntities, null,
							DataAccessPlanHelper.parent
									| DataAccessPlanHelper.child);

					// Equal counts are taken to mean every related entity already has a
					// relationship in the plan, so there is nothing left to select and the
					// relationship page is skipped. Example: 3 related entities and 3 kept
					// relationships skip it; 3 and 2 show it.
					if (relatedEntities.size() > 0) {
						if (relatedEntities.size() == existingRelationshipList
								.size()) {
							skipAddEntityTypeAndRelationshipPages(true, true);
						} else {
							skipAddEntityTypeAndRelationshipPages(true, false);
							// removing old relationship
							List<Entity> removeEntities = new ArrayList<Entity>();
							Iterator<Entity> relatedEntityIterator = relatedEntities
									.iterator();
							while (relatedEntityIterator.hasNext()) {
								Entity relatedEntity = relatedEntityIterator.next();
								// Only related entities not yet in the plan, and not the selected
								// entity itself, are left for the relationship page to offer.
								if (isIncludedInStartRelatedList(relatedEntity)) {
									removeEntities.add(relatedEntity);
								} else if (relatedEntity == selectedEntity) {
									// exclude self reference
									removeEntities.add(relatedEntity);
								}
							}
							relatedEntities.removeAll(removeEntities);
							context.setRelatedEntities(relatedEntities);
						}
					}
				}
			}
		}
	}

	/**
	 * Update skipped pages, used to skip the entity type and relationship
	 * pages no matter what entity is selected
	 * 
	 * @param addAsReference
	 *            skip the entity type and relationship pages
	 */
	public void updateSkipPages(boolean addAsReference) {
		// Does nothing before addPages has created the pages.
		if (addEntityTypePage != null && relationshipSelectionPage != null) {
			addEntityTypePage.setSkip(addAsReference);
			relationshipSelectionPage.setSkip(addAsReference);
		}
	}

	/**
	 * 
	 * @param entity
	 *            the entity
	 * @return true if the entity is included in the startRelatedList, false
	 *         otherwise
	 */
	public boolean isIncludedInStartRelatedList(Entity entity) {
		boolean isIncluded = false;
		// With no list of existing entities set, nothing counts as included.
		if (existingEntities != null) {

			// Membership is by SQL object path string, so the entries of existingEntities must use
			// the same path format as ModelUIHelper.getSQLObjectPath.
			String tableEnityPath = ModelUIHelper.getSQLObjectPath(entity);
			isIncluded = existingEntities.contains(tableEnityPath);
		}

		return isIncluded;
	}

	/**
	 * 
	 * @return root of EntitySelectionWithFilterPageRoot
	 */
	public EntitySelectionWithFilterPageRoot getRoot() {
		return root;
	}

	/**
	 * 
	 * @param root
	 *            of EntitySelectionWithFilterPageRoot
	 */
	public void setRoot(EntitySelectionWithFilterPageRoot root) {
		this.root = root;
	}

	public PolicyBinding getSelectionPolicyBinding() {
		return selectionPolicyBinding;
	}

	public void setSelectionPolicyBinding(PolicyBinding selectionPolicyBinding) {
		this.selectionPolicyBinding = selectionPolicyBinding;
	}

	public List<String> getExistingEntities() {
		return existingEntities;
	}

	/**
	 * 
	 * @param existingEntities
	 *            in access plan
	 */
	public void setExistingEntities(List<String> existingEntities) {
		this.existingEntities = existingEntities;
	}
}
