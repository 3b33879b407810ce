/*
 * Tests the default model manager's contract. Null or incomplete factory registrations and null
 * lookups fail with IllegalArgumentException, a duplicate registration fails with
 * IllegalStateException, and a registered factory is found by its builder class or by that class's
 * name. The shared session must be one cached instance, while createSession returns a fresh
 * session bound to the manager. The notification test runs against a live workspace: it saves a
 * schema through a session into a project file and checks that a listener sees the save until the
 * listener is removed.
 */
package com.ibm.nex.core.models.internal;

import com.ibm.nex.core.models.DummyModelBuilderFactory;
import com.ibm.nex.core.models.MockModel;
import com.ibm.nex.core.models.MockModelBuilder;
import com.ibm.nex.core.models.MockModelBuilderFactory;
import com.ibm.nex.core.models.ModelBuilderFactory;
import com.ibm.nex.core.models.ModelChangeEvent;
import com.ibm.nex.core.models.Session;

import java.io.ByteArrayInputStream;

import junit.framework.TestCase;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.URI;

/**
 * Tests {@link DefaultModelManager}.
 * 
 */
public class DefaultModelManagerTest extends TestCase {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	public void testArgumentValidation() throws Exception {
		DefaultModelManager modelManager = new DefaultModelManager();
		
		/*
		 * Rejects a null model builder factory instance.
		 */
		try {
			modelManager.addModelBuilderFactory(null);
			fail("DefaultModelManager failed to reject null model builder factory");
		} catch (IllegalArgumentException e) {
		}
		
		/*
		 * Rejects a model builder factory instance with a null type.
		 */
		try {
			// The first constructor argument is the builder type and the second is the file
			// extension. Registration requires both to be non-null.
			modelManager.addModelBuilderFactory(new DummyModelBuilderFactory<MockModel, MockModelBuilder>(null, "dummy"));
			fail("DefaultModelManager failed to reject model builder factory with null type");
		} catch (IllegalArgumentException e) {
		}
		
		/*
		 * Rejects a model builder factory instance with a null file extension.
		 */
		try {
			modelManager.addModelBuilderFactory(new DummyModelBuilderFactory<MockModel, MockModelBuilder>(MockModelBuilder.class, null));
			fail("DefaultModelManager failed to reject model builder factory with null file extension");
		} catch (IllegalArgumentException e) {
		}
		
		/*
		 * Rejects a null type argument for the getModelBuilderFactory(Class) operation.
		 */
		try {
			// The cast selects the Class overload, because a bare null would match both
			// getModelBuilderFactory overloads and would not compile.
			modelManager.getModelBuilderFactory((Class<MockModelBuilder>)null);
			fail("DefaultModelManager failed to reject null type");
		} catch (IllegalArgumentException e) {
		}
		
		/*
		 * Rejects a null typeName argument for the getModelBuilderFactory(String) operation.
		 */
		try {
			modelManager.getModelBuilderFactory((String)null);
			fail("DefaultModelManager failed to reject null type name");
		} catch (IllegalArgumentException e) {
		}
	}
	
	public void testSession() {
		DefaultModelManager modelManager = new DefaultModelManager();
		
		Session sharedSession = modelManager.getSharedSession();
		assertNotNull(sharedSession);
		// Repeated calls return the same shared session, while each createSession call below
		// returns a new one tied to this manager.
		assertSame(sharedSession, modelManager.getSharedSession());
		
		Session session = modelManager.createSession();
		assertNotNull(session);
		assertNotSame(sharedSession, session);
		assertSame(modelManager, session.getModelManager());
		assertNotSame(session, modelManager.createSession());
	}
	
	public void testStateManagement() {
		DefaultModelManager modelManager = new DefaultModelManager();
		
		/*
		 * Rejects duplicate model builder factories.
		 */
		MockModelBuilderFactory modelBuilderFactory = new MockModelBuilderFactory();
		modelManager.addModelBuilderFactory(modelBuilderFactory);
		try {
			// Registering the same factory a second time counts as a state error, not an argument
			// error, so it throws IllegalStateException.
			modelManager.addModelBuilderFactory(modelBuilderFactory);
			fail("DefaultModelManager failed to reject duplicate model builder factory");
		} catch (IllegalStateException e) {
		}
	}
	
	public void testModelBuilderFactoryManagement() {
		DefaultModelManager modelManager = new DefaultModelManager();
		
		MockModelBuilderFactory modelBuilderFactory1 = new MockModelBuilderFactory();
		modelManager.addModelBuilderFactory(modelBuilderFactory1);
		
		/*
 		 * Obtains model builder factories correctly.
 		 */
 		ModelBuilderFactory<MockModel, MockModelBuilder> modelBuilderFactory2 = modelManager.getModelBuilderFactory(MockModelBuilder.class);
 		assertNotNull(modelBuilderFactory2);
 		// Lookup by the builder class returns the registered instance itself, not a copy or
 		// wrapper.
 		assertSame(modelBuilderFactory1, modelBuilderFactory2);
 		
 		ModelBuilderFactory<?, ?> modelBuilderFactory3 = modelManager.getModelBuilderFactory(MockModelBuilder.class.getName());
 		assertNotNull(modelBuilderFactory3);
 		// Lookup by the fully qualified class name must resolve to the same instance as lookup by
 		// Class.
 		assertSame(modelBuilderFactory1, modelBuilderFactory3);
	}
	
	public void testChangeNotifications() throws Exception {
		DefaultModelManager modelManager = new DefaultModelManager();
		
		MockModelChangeListener listener = new MockModelChangeListener();
		modelManager.addModelChangeListener(listener);

		Session session = modelManager.createSession();
		
		String name = ModuleNameFactory.getDefault().getModuleName();
		// The workspace comes from ResourcesPlugin, so this test needs the Eclipse resources
		// plug-in running.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		project.create(null);
		assertTrue(project.exists());
		project.open(null);
		
		IFile file = project.getFile("test.service");
		// The file is created empty with a zero-byte stream. The save below then writes the schema
		// to the file's location on disk.
		file.create(new ByteArrayInputStream(new byte[0]), true, null);

 		URI uri = URI.createFileURI(file.getLocation().toString());
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("TEST");
		schema.setDescription("A test schema...");
		session.save(uri, schema);
		
		ModelChangeEvent event = listener.getEvent();
		assertNotNull(event);
		assertSame(modelManager, event.getModelManager());
		// assertSame requires the event to carry the very URI instance passed to save, not just an
		// equal one.
		assertSame(uri, event.getURI());
		
		modelManager.removeModelChangeListener(listener);
		
		// Clearing the recorded event is needed. Otherwise the event from the first save would
		// remain, and the assertNull check could not tell whether a new event arrived after
		// removal.
		listener.setEvent(null);
		session.save(uri, schema);
		assertNull(listener.getEvent());
	}
}
