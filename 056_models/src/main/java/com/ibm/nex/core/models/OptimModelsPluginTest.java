/*
 * Checks that the plug-in's static accessors return a non-null plug-in instance and a non-null
 * model manager.
 */
package com.ibm.nex.core.models;

import junit.framework.TestCase;

/**
 * Acceptance tests for the models plug-in.
 * 
 */
public class OptimModelsPluginTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	public void testDefault() {
		OptimModelsPlugin plugin = OptimModelsPlugin.getDefault();
		assertNotNull(plugin);
	}
	
	public void testModelManager() {
		ModelManager modelManager = OptimModelsPlugin.getModelManager();
		assertNotNull(modelManager);
	}
}
