/*
 * Checks that the entity selection page is complete for a selection of the lone entity, and not
 * for the package, a mixed selection or an empty one, by feeding it selection events and reading
 * its completeness, error message and last selected object. A package holding one entity serves as
 * the model. The page is given a wizard proxy whose only non-null answer is a container proxy.
 * Every selection goes through one helper that wraps the elements in a structured selection from a
 * shared provider proxy.
 */
package com.ibm.nex.datatools.models.u.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizard;
import org.junit.Test;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.datatools.models.ui.Messages;

/**
 * The start entity page of the new selection policy wizard: only an entity completes it, and the
 * wizard reads the chosen entity back as the page's last selected object.
 */
public class EntitySelectionWithFilterPageTest {

	/**
	 * Every method of this proxy returns null; it is needed only as an event source, because
	 * SelectionChangedEvent is an EventObject, which rejects a null source.
	 */
	private static final ISelectionProvider SOURCE = (ISelectionProvider) Proxy.newProxyInstance(
			EntitySelectionWithFilterPageTest.class.getClassLoader(), new Class<?>[] { ISelectionProvider.class },
			(p, m, a) -> null);

	private static void select(EntitySelectionWithFilterPage page, Object... elements) {
		// The varargs become the selection in the given order, and with no elements the selection
		// is empty.
		page.selectionChanged(new SelectionChangedEvent(SOURCE, new StructuredSelection(elements)));
	}

	@Test
	public void onlyAnEntityCompletesThePage() {
		Package model = LogicalDataModelFactory.eINSTANCE.createPackage();
		Entity orders = LogicalDataModelFactory.eINSTANCE.createEntity();
		model.getContents().add(orders);
		EntitySelectionWithFilterPage page = new EntitySelectionWithFilterPage("StartEntitySelectionPage");
		// This proxy answers null to every call; the wizard proxy returns it from getContainer, so
		// a page that asks its wizard for a container gets an object rather than null.
		final IWizardContainer container = (IWizardContainer) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IWizardContainer.class }, (p, m, a) -> null);
		page.setWizard((IWizard) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IWizard.class },
				(p, m, a) -> m.getName().equals("getContainer") ? container : null));

		// The package alone is not an entity, so the page stays incomplete and shows the invalid
		// selection message.
		select(page, model);
		assertFalse(page.isPageComplete());
		assertEquals(Messages.EntitySelectionWithFilterPage_InvalidSelectionError, page.getErrorMessage());

		select(page, orders);
		assertTrue(page.isPageComplete());
		assertNull(page.getErrorMessage());
		assertSame(orders, page.getLastSelectedObject());

		// Two elements, one of them the entity, still leave the page incomplete.
		select(page, orders, model);
		assertFalse(page.isPageComplete());

		// An empty selection leaves the page incomplete but, unlike the package, sets no error
		// message.
		select(page);
		assertFalse(page.isPageComplete());
		assertNull(page.getErrorMessage());
	}
}
