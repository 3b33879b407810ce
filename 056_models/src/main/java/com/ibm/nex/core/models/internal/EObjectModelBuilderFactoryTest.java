package com.ibm.nex.core.models.internal;

import com.ibm.nex.core.models.EObjectModelBuilder;
import com.ibm.nex.core.models.ModelBuilderFactory;
import com.ibm.nex.core.models.ModelManager;
import com.ibm.nex.core.models.OptimModelsPlugin;

import junit.framework.TestCase;

import org.eclipse.emf.ecore.EObject;

/**
 * The EObject model builder factory test.
 * 
 */
public class EObjectModelBuilderFactoryTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * Test the extension point
	 */
	public void testExtension() {

		// Get the model manager service

		ModelManager modelManager = OptimModelsPlugin.getModelManager();

		// Get the EObject model builder factory

		ModelBuilderFactory<EObject, EObjectModelBuilder> factory = modelManager
				.getModelBuilderFactory(EObjectModelBuilder.class);

		assertNotNull(factory);

		// The file extension is fixed by the registered factory and must match the one reported by
		// each builder it creates.
		assertEquals("xmi", factory.getFileExtension()); // $NON-NLS-1$

		// Try creating a model builder w/ the EObjectModelBuilder class

		EObjectModelBuilder modelBuilder = factory
				.createModelBuilder(EObjectModelBuilder.class);

		// Assert model builder is not null

		assertNotNull(modelBuilder);

		assertEquals("xmi", modelBuilder.getFileExtension()); // $NON-NLS-1$

	}

}
