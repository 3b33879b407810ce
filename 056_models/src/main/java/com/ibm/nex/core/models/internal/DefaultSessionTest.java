/*
 * Tests DefaultSession's argument checks and its round trips to real workspace files. Each file
 * test makes its own project under a name from ModuleNameFactory, opens it, and creates an empty
 * file. It then builds a file URI from that file's location. A model is written either through the
 * session or through a separate plain ResourceSetImpl, then read back through the other path.
 * Reading through the other path shows the data really reached disk rather than only the session's
 * in-memory resource set. Each test builds a new DefaultSession on the shared modelManager field.
 */
package com.ibm.nex.core.models.internal;

import java.io.ByteArrayInputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.TestCase;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * The DefaultSession test
 * 
 * 
 */
public class DefaultSessionTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * JUnit 3 makes a new test instance for each test method, so each test starts with its own
	 * manager.
	 */
	private DefaultModelManager modelManager = new DefaultModelManager();

	public void testResourceSet() {
		DefaultSession session = new DefaultSession(modelManager);
		assertNotNull(session.getResourceSet());
	}

	@SuppressWarnings("unchecked")
	public void testArgumentValidation() throws Exception {

		// Test illegal arguments

		DefaultSession session = new DefaultSession(modelManager);

		// getResource(URI, boolean)

		try {

			// Each block below calls with one bad argument and the rest valid; reaching fail means
			// no IllegalArgumentException was thrown, which fails the test.
			session.getResource(null, false);

			fail("DefaultSession failed to reject null URI"); //$NON-NLS-1$

		} catch (IllegalArgumentException exception) {
			// OK
		}

		// load(URI)

		try {

			session.load(null);

			fail("DefaultSession failed to reject null URI"); //$NON-NLS-1$

		} catch (IllegalArgumentException exception) {
			// OK
		}

		// load(URI, Class<T>)

		URI uri = URI.createFileURI("test.dsm"); //$NON-NLS-1$

		try {

			// Here the URI is valid and the type argument is null, so the exception must come from
			// the check on the type.
			session.load(uri, null);

			fail("DefaultSession failed to reject null URI"); //$NON-NLS-1$

		} catch (IllegalArgumentException exception) {
			// OK
		}

		// save(Resource, Map)

		ResourceSet resourceSet = new ResourceSetImpl();

		// Starting from null checks the null-resource case first; a resource is assigned only
		// afterwards.
		Resource resource = null;

		Map<String, Object> saveOptions = new HashMap<String, Object>();

		try {

			session.save(resource, saveOptions);

			fail("DefaultSession failed to reject null resource"); //$NON-NLS-1$

		} catch (IllegalArgumentException exception) {
			// OK
		}

		// This resource belongs to a separate resource set, not the session's, so save must refuse
		// it even though it is non-null.
		resource = resourceSet.createResource(uri);

		try {

			session.save(resource, saveOptions);

			fail("DefaultSession failed to reject alien resource"); //$NON-NLS-1$

		} catch (IllegalArgumentException exception) {
			// OK
		}

		// A resource made by the session itself leaves the null options map as the only bad
		// argument.
		resource = session.createResource(uri);

		try {

			session.save(resource, null);

			fail("DefaultSession failed to reject null save options"); //$NON-NLS-1$

		} catch (IllegalArgumentException exception) {
			// OK
		}

		// save(URI, Object, Map), save(Object, Map)

		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();

		try {

			// The three-argument save is checked one argument at a time: URI, then model, then
			// options.
			session.save(null, schema, saveOptions);

			fail("DefaultSession failed to reject null URI"); //$NON-NLS-1$

		} catch (IllegalArgumentException exception) {
			// OK
		}

		try {

			session.save(uri, null, saveOptions);

			fail("DefaultSession failed to reject null model"); //$NON-NLS-1$

		} catch (IllegalArgumentException exception) {
			// OK
		}

		try {

			session.save(uri, schema, null);

			fail("DefaultSession failed to reject null save options"); //$NON-NLS-1$

		} catch (IllegalArgumentException exception) {
			// OK
		}

		// Typed as Schema rather than Resource, the null goes to the save(Object, Map) overload
		// instead of save(Resource, Map).
		schema = null;

		try {

			session.save(schema, saveOptions);

			fail("DefaultSession failed to reject null model"); //$NON-NLS-1$

		} catch (IllegalArgumentException exception) {
			// OK
		}

		// A fresh schema was never added to any resource, so its eResource() is null and
		// save(Object, Map) has nowhere to write it.
		schema = SQLSchemaFactory.eINSTANCE.createSchema();

		try {

			session.save(schema, saveOptions);

			fail("DefaultSession failed to reject model with no resource"); //$NON-NLS-1$

		} catch (IllegalArgumentException exception) {
			// OK
		}

		// createResource(URI)

		try {

			session.createResource(null);

			fail("DefaultSession failed to reject null URI"); //$NON-NLS-1$

		} catch (IllegalArgumentException exception) {
			// OK
		}

	}

	@SuppressWarnings("unchecked")
	public void testResourceSave() throws Exception {

		// Test resource save

		DefaultSession session = new DefaultSession(modelManager);

		// Names grow with the clock, so this project never clashes with one left by an earlier
		// test in the same workspace.
		String name = ModuleNameFactory.getDefault().getModuleName();

		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(
				name);

		project.create(null);

		assertTrue(project.exists());

		// A project must exist and be open before files can be created in it.
		project.open(null);

		IFile file = project.getFile("test.dbm"); //$NON-NLS-1$

		// Creates the file with no bytes so it has a location on disk; true forces creation even
		// if the workspace is out of sync with the file system.
		file.create(new ByteArrayInputStream(new byte[0]), true, null);

		// getLocation() gives a file-system path, so EMF reads and writes this file directly
		// rather than through a platform URI.
		URI uri = URI.createFileURI(file.getLocation().toString());

		// Create a new resource

		Resource resource = session.createResource(uri);

		// Add an object

		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		// Adding the schema to the resource's contents makes it the single root object that save
		// writes.
		List<EObject> contents = resource.getContents();
		contents.add(schema);

		schema.setName("TEST"); //$NON-NLS-1$
		schema.setDescription("This is a test..."); //$NON-NLS-1$

		// Save

		session.save(resource);

		// Assert that it was saved

		ResourceSet resourceSet = new ResourceSetImpl();

		// A fresh resource set has nothing cached, so getResource with true must load from the
		// file and proves the session's save reached disk.
		resource = resourceSet.getResource(uri, true);

		assertNotNull(resource);

		// Exactly one root is expected, for example the one Schema added above, with nothing
		// duplicated by the save.
		assertEquals(1, resource.getContents().size());

		Object object = resource.getContents().get(0);

		assertTrue(object instanceof Schema);

		schema = (Schema) object;

		assertEquals("TEST", schema.getName()); //$NON-NLS-1$
		assertEquals("This is a test...", schema.getDescription()); //$NON-NLS-1$

	}

	public void testModelSave() throws Exception {

		// Test model save

		DefaultSession session = new DefaultSession(modelManager);

		String name = ModuleNameFactory.getDefault().getModuleName();

		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(
				name);

		project.create(null);

		assertTrue(project.exists());

		project.open(null);

		IFile file = project.getFile("test.dbm"); //$NON-NLS-1$

		file.create(new ByteArrayInputStream(new byte[0]), true, null);

		URI uri = URI.createFileURI(file.getLocation().toString());

		// Create a model

		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();

		schema.setName("TEST"); //$NON-NLS-1$
		schema.setDescription("This is a test..."); //$NON-NLS-1$

		// Save

		Resource resource = session.save(uri, schema);

		// Assert resource is not null, resourceSet matches

		assertNotNull(resource);

		// save(uri, model) creates the resource inside the session's own resource set, not a
		// private one.
		assertSame(session.getResourceSet(), resource.getResourceSet());

		// Assert that it was saved

		ResourceSet resourceSet = new ResourceSetImpl();

		resource = resourceSet.getResource(uri, true);

		assertNotNull(resource);

		assertEquals(1, resource.getContents().size());

		Object object = resource.getContents().get(0);

		assertTrue(object instanceof Schema);

		schema = (Schema) object;

		assertEquals("TEST", schema.getName()); //$NON-NLS-1$
		assertEquals("This is a test...", schema.getDescription()); //$NON-NLS-1$

	}

	@SuppressWarnings("unchecked")
	public void testResourceLoad() throws Exception {

		String name = ModuleNameFactory.getDefault().getModuleName();

		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(
				name);

		project.create(null);

		assertTrue(project.exists());

		project.open(null);

		IFile file = project.getFile("test.dbm"); //$NON-NLS-1$

		file.create(new ByteArrayInputStream(new byte[0]), true, null);

		URI uri = URI.createFileURI(file.getLocation().toString());

		// Create a resource

		ResourceSet resourceSet = new ResourceSetImpl();

		// The file is written outside the session, so the later session.load has to read it from
		// disk.
		Resource resource = resourceSet.createResource(uri);

		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("TEST"); //$NON-NLS-1$
		schema.setDescription("This is a test..."); //$NON-NLS-1$
		List<EObject> contents = resource.getContents();
		contents.add(schema);

		resource.save(Collections.EMPTY_MAP);

		// Load it

		DefaultSession session = new DefaultSession(modelManager);

		// load(uri) returns the resource itself, and its URI must equal the one requested.
		resource = session.load(uri);

		// Assert

		assertNotNull(resource);
		assertEquals(uri, resource.getURI());

		assertEquals(1, resource.getContents().size());

		Object object = resource.getContents().get(0);

		assertTrue(object instanceof Schema);

		schema = (Schema) object;

		assertEquals("TEST", schema.getName()); //$NON-NLS-1$
		assertEquals("This is a test...", schema.getDescription()); //$NON-NLS-1$

	}

	public void testModelLoad() throws Exception {

		String name = ModuleNameFactory.getDefault().getModuleName();

		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(
				name);

		project.create(null);

		assertTrue(project.exists());

		project.open(null);

		IFile file = project.getFile("test.dbm"); //$NON-NLS-1$

		file.create(new ByteArrayInputStream(new byte[0]), true, null);

		URI uri = URI.createFileURI(file.getLocation().toString());

		// Create a resource

		ResourceSet resourceSet = new ResourceSetImpl();

		Resource resource = resourceSet.createResource(uri);

		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("TEST"); //$NON-NLS-1$
		schema.setDescription("This is a test..."); //$NON-NLS-1$

		List<EObject> contents = resource.getContents();
		contents.add(schema);

		resource.save(Collections.EMPTY_MAP);

		// Load it

		DefaultSession session = new DefaultSession(modelManager);

		// load with a class returns the root object typed as that class.
		schema = session.load(uri, Schema.class);

		// Assert

		assertNotNull(schema);

		assertEquals("TEST", schema.getName()); //$NON-NLS-1$
		assertEquals("This is a test...", schema.getDescription()); //$NON-NLS-1$

		// Load as another class, ensure that it returns null

		PersistentTable table = session.load(uri, PersistentTable.class);

		// The same file loaded as PersistentTable gives null, because the stored root is a Schema.
		assertNull(table);

	}

	@SuppressWarnings("unchecked")
	public void testGetResource() throws Exception {

		// Test get resource

		String name = ModuleNameFactory.getDefault().getModuleName();

		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(
				name);

		project.create(null);

		assertTrue(project.exists());

		project.open(null);

		// Unlike the other tests, the file is not created yet, so nothing exists on disk at this
		// URI.
		IFile file = project.getFile("test.dsm"); //$NON-NLS-1$

		URI uri = URI.createFileURI(file.getLocation().toString());

		// Get resource without force

		DefaultSession session = new DefaultSession(modelManager);

		// With false, getResource only looks in the session and must not load, so it returns null
		// for a URI never loaded.
		assertNull(session.getResource(uri, false));

		// Create resource

		file.create(new ByteArrayInputStream(new byte[0]), true, null);

		ResourceSet resourceSet = new ResourceSetImpl();

		Resource resource = resourceSet.createResource(uri);

		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("TEST"); //$NON-NLS-1$
		schema.setDescription("This is a test..."); //$NON-NLS-1$

		List<EObject> contents = resource.getContents();
		contents.add(schema);

		resource.save(Collections.EMPTY_MAP);

		// Get resource w/ force

		resource = session.getResource(uri, true);

		assertNotNull(resource);

	}

	public void testHasModel() throws Exception {

		String name = ModuleNameFactory.getDefault().getModuleName();

		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(
				name);

		project.create(null);

		assertTrue(project.exists());

		project.open(null);

		IFile file = project.getFile("test.dbm"); //$NON-NLS-1$

		URI uri = URI.createFileURI(file.getLocation().toString());

		// Creating the file after building the URI is fine, since the URI comes from the location
		// path, which does not depend on the file existing.
		file.create(new ByteArrayInputStream(new byte[0]), true, null);

		ResourceSet resourceSet = new ResourceSetImpl();

		Resource resource = resourceSet.createResource(uri);

		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("TEST"); //$NON-NLS-1$
		schema.setDescription("This is a test..."); //$NON-NLS-1$
		List<EObject> contents = resource.getContents();
		contents.add(schema);

		resource.save(Collections.EMPTY_MAP);

		// In the steps below, hasModel is false before load and true after it. After unload,
		// getResource(uri, false) still finds the resource, yet hasModel is false again.
		DefaultSession session = new DefaultSession(modelManager);

		// Check model before loaded

		assertFalse(session.hasModel(uri));

		// Load

		session.load(uri);

		// Check model after loaded

		assertTrue(session.hasModel(uri));

		// Unload

		session.unload(uri);

		// Resource should still be in session

		assertNotNull(session.getResource(uri, false));

		// Model should no longer be in session

		assertFalse(session.hasModel(uri));

	}

	public void testGetModel() throws Exception {

		// Test get model

		String name = ModuleNameFactory.getDefault().getModuleName();

		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(
				name);

		project.create(null);

		assertTrue(project.exists());

		project.open(null);

		IFile file = project.getFile("test.dbm"); //$NON-NLS-1$

		URI uri = URI.createFileURI(file.getLocation().toString());

		file.create(new ByteArrayInputStream(new byte[0]), true, null);

		ResourceSet resourceSet = new ResourceSetImpl();

		Resource resource = resourceSet.createResource(uri);

		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("TEST"); //$NON-NLS-1$
		schema.setDescription("This is a test..."); //$NON-NLS-1$

		List<EObject> contents = resource.getContents();
		contents.add(schema);

		resource.save(Collections.EMPTY_MAP);

		DefaultSession session = new DefaultSession(modelManager);

		// Check model before loaded

		assertNull(session.getModel(uri, Schema.class));

		// Before any load, getModel returns null and hasModel is false.
		assertFalse(session.hasModel(uri));

		// Load

		schema = session.load(uri, Schema.class);

		// Check model after loaded

		assertSame(schema, session.getModel(uri, Schema.class));

	}

	public void testUnload() throws Exception {

		// Test unload

		String name = ModuleNameFactory.getDefault().getModuleName();

		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(
				name);

		project.create(null);

		assertTrue(project.exists());

		project.open(null);

		IFile file = project.getFile("test.dbm"); //$NON-NLS-1$

		file.create(new ByteArrayInputStream(new byte[0]), true, null);

		URI uri = URI.createFileURI(file.getLocation().toString());

		// Create and save a resource

		ResourceSet saveResourceSet = new ResourceSetImpl();

		Resource saveResource = saveResourceSet.createResource(uri);

		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("TEST"); //$NON-NLS-1$
		schema.setDescription("This is a test..."); //$NON-NLS-1$

		List<EObject> saveContents = saveResource.getContents();
		saveContents.add(schema);

		saveResource.save(Collections.EMPTY_MAP);

		// Load

		DefaultSession session = new DefaultSession(modelManager);

		// The session now holds its own loaded copy of the file's contents.
		Resource loadResource = session.load(uri);

		assertNotNull(loadResource);

		// Modify and save

		ResourceSet changeResourceSet = new ResourceSetImpl();

		// A second, independent resource set overwrites the file with a new description, leaving
		// the session's copy stale.
		Resource changeResource = changeResourceSet.createResource(uri);

		schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("TEST"); //$NON-NLS-1$
		schema.setDescription("This is a new test..."); //$NON-NLS-1$

		List<EObject> changeContents = changeResource.getContents();
		changeContents.add(schema);

		changeResource.save(Collections.EMPTY_MAP);

		// Unload

		session.unload(uri);

		// Should be able to reload with modification

		schema = session.load(uri, Schema.class);

		assertNotNull(schema);

		// The reload must show the changed description, so unload really dropped the stale copy
		// instead of serving it again.
		assertEquals("This is a new test...", schema.getDescription()); //$NON-NLS-1$

		// A new session keeps the resource loaded above out of the recycling check that follows.
		session = new DefaultSession(modelManager);

		// Create new model

		Schema schema1 = SQLSchemaFactory.eINSTANCE.createSchema();
		// The name is the file's name, for example test.dbm.
		schema1.setName(file.getName());
		schema1.setDescription("This is a test..."); //$NON-NLS-1$
		session.save(uri, schema1);
		// save(uri, model) attached schema1 to a resource, which eResource() exposes.
		Resource recycledResource = schema1.eResource();

		assertNotNull(recycledResource);

		// Delete and unload resource

		file.delete(true, null);

		// Unload must still clear the resource even though its file was just deleted.
		session.unload(uri);

		// Assert resource is now empty, model is detached

		assertTrue(recycledResource.getContents().isEmpty());
		// Unload empties the resource but keeps the resource object, and the removed schema no
		// longer points to it.
		assertNull(schema1.eResource());

		// Reuse resource

		Schema schema2 = SQLSchemaFactory.eINSTANCE.createSchema();
		schema2.setName("TEST"); //$NON-NLS-1$
		schema2.setDescription("This is a new test..."); //$NON-NLS-1$

		session.save(uri, schema2);

		// Saving again to the same URI reuses the emptied resource object rather than creating a
		// new one.
		assertSame(recycledResource, schema2.eResource());

		// One root means schema1 did not come back when the resource was reused.
		assertEquals(1, schema2.eResource().getContents().size());

	}

}
