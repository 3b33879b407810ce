/*
 * Checks that SynchronizedEntityManager forwards each EntityManager operation unchanged to the
 * manager it wraps. setUp builds a dynamic proxy that implements EntityManager and sends every
 * call to one GenericInvocationHandler. Each test wraps that proxy in a new
 * SynchronizedEntityManager and calls one wrapper method. It then reads back from the handler the
 * Method and argument array that reached the proxy, and compares the method name and each
 * argument. Return values of the wrapper calls are discarded, so only delegation is checked, not
 * results.
 */
package com.ibm.nex.core.entity.persistence;

import com.ibm.nex.core.entity.AttributeProvider;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

/**
 * Unit tests for the SynchronizedEntityManager class.
 *
 */
public class SynchronizedEntityManagerTest extends TestCase {
	
	/**
	 * Field copyright.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012"; //$NON-NLS-1$
	
	/**
	 * Shared by the EntityManager proxy and, in testPopulateEntity, the ResultSet proxy. The
	 * assertions expect its getMethod and getArgs to describe the latest call it received.
	 */
	private GenericInvocationHandler invocationHandler;
	/**
	 * A JDK dynamic proxy rather than a real manager: every method called on it is routed to
	 * invocationHandler, so the wrapper's delegate has no database behind it.
	 */
	private EntityManager entityManager;

	/* (non-Javadoc)
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		
		// JUnit 3 runs setUp before each test method, so each test gets a fresh handler and
		// nothing recorded by one test is visible in another.
		this.invocationHandler = new GenericInvocationHandler(
				FooEntity.class);
		
		// The proxy class implements only EntityManager, which is why the cast succeeds. The test
		// class's loader must be able to see that interface.
		this.entityManager = (EntityManager)Proxy.newProxyInstance(
				this.getClass().getClassLoader(), 
				new Class[] { EntityManager.class }, 
				this.invocationHandler);
		
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#registerEntity(java.lang.Class)}.
	 */
	@SuppressWarnings("rawtypes")
	public void testRegisterEntity() throws Exception {
		
		// The wrapper under test gets the proxy as its delegate. Every test opens with this
		// construction so that each one checks a single forwarded call in isolation.
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		// The single Class parameter reaches the handler as args[0] of a one-element array.
		entityManager.registerEntity(FooEntity.class);
		
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("registerEntity", method.getName()); //$NON-NLS-1$
		
		Object[] args = invocationHandler.getArgs();
		assertNotNull(args);
		assertEquals(1, args.length);
		// assertSame requires the very Class object that was passed in, not merely an equal one.
		assertSame(FooEntity.class, args[0]);
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#hasEntity(java.lang.String)}.
	 */
	public void testHasEntity() throws Exception {
		
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		// The entity name passed is FooEntity's simple name. assertEquals on args[0] is enough
		// here because only the string's value matters.
		entityManager.hasEntity(FooEntity.class.getSimpleName());
		
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("hasEntity", method.getName()); //$NON-NLS-1$
		
		Object[] args = invocationHandler.getArgs();
		assertNotNull(args);
		assertEquals(1, args.length);
		assertEquals(FooEntity.class.getSimpleName(), args[0]);
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#hasEntityForTable(java.lang.String)}.
	 */
	public void testHasEntityForTable() throws Exception {
		
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		// A plain table name. The assertions only need the string to arrive unchanged; nothing
		// looks for a real table.
		entityManager.hasEntityForTable("foo"); //$NON-NLS-1$
		
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("hasEntityForTable", method.getName()); //$NON-NLS-1$
		
		Object[] args = invocationHandler.getArgs();
		assertNotNull(args);
		assertEquals(1, args.length);
		assertEquals("foo", args[0]); //$NON-NLS-1$
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#createEntity(java.lang.String)}.
	 */
	public void testCreateEntity() throws Exception {
		
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		// Same shape as testHasEntity, with the entity name as the only argument.
		entityManager.createEntity(FooEntity.class.getSimpleName());
		
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("createEntity", method.getName()); //$NON-NLS-1$
		
		Object[] args = invocationHandler.getArgs();
		assertNotNull(args);
		assertEquals(1, args.length);
		assertEquals(FooEntity.class.getSimpleName(), args[0]);
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#createEntityForTable(java.lang.String)}.
	 */
	public void testCreateEntityForTable() throws Exception {
		
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		entityManager.createEntityForTable("foo"); //$NON-NLS-1$
		
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("createEntityForTable", method.getName()); //$NON-NLS-1$
		
		Object[] args = invocationHandler.getArgs();
		assertNotNull(args);
		assertEquals(1, args.length);
		assertEquals("foo", args[0]); //$NON-NLS-1$
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#isInTransaction()}.
	 */
	public void testIsInTransaction() throws Exception {
		
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		// isInTransaction takes no parameters, and its result is ignored because only delegation
		// is under test.
		entityManager.isInTransaction();
		
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("isInTransaction", method.getName()); //$NON-NLS-1$
		
		// For a method with no parameters, java.lang.reflect.Proxy passes null to the handler
		// rather than an empty array. That is why this test and the other no-argument tests use
		// assertNull instead of a length check.
		Object[] args = invocationHandler.getArgs();
		assertNull(args);
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#beginTransaction()}.
	 */
	public void testBeginTransaction() throws Exception {
		
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		// Forwarding is checked once per transaction method; no begin, commit or rollback sequence
		// is exercised across calls.
		entityManager.beginTransaction();
		
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("beginTransaction", method.getName()); //$NON-NLS-1$
		
		Object[] args = invocationHandler.getArgs();
		assertNull(args);
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#commitTransaction()}.
	 */
	public void testCommitTransaction() throws Exception {
		
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		entityManager.commitTransaction();
		
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("commitTransaction", method.getName()); //$NON-NLS-1$
		
		Object[] args = invocationHandler.getArgs();
		assertNull(args);
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#rollbackTransaction()}.
	 */
	public void testRollbackTransaction() throws Exception {
		
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		entityManager.rollbackTransaction();
		
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("rollbackTransaction", method.getName()); //$NON-NLS-1$
		
		Object[] args = invocationHandler.getArgs();
		assertNull(args);
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#executeQuery(java.lang.Class, java.lang.String, java.lang.Object[])}.
	 */
	public void testExecuteQuery() throws Exception {
		
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		// The third parameter is an Object[], and Proxy delivers it as a single element. The
		// handler therefore sees three arguments, with the whole array in args[2].
		entityManager.executeQuery(FooEntity.class, "getFoos", //$NON-NLS-1$
				new Object[] { "foo_1" }); //$NON-NLS-1$
		
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("executeQuery", method.getName()); //$NON-NLS-1$
		
		Object[] args = invocationHandler.getArgs();
		assertNotNull(args);
		assertEquals(3, args.length);
		assertSame(FooEntity.class, args[0]);
		assertEquals("getFoos", args[1]); //$NON-NLS-1$
		
		// Unpacks that array to confirm that its one element, "foo_1", arrived intact.
		Object[] parameters = (Object[])args[2];
		assertEquals(1, parameters.length);
		assertEquals("foo_1", parameters[0]); //$NON-NLS-1$
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#queryEntities(java.lang.Class, java.lang.String, java.lang.Object[])}.
	 */
	@SuppressWarnings("rawtypes")
	public void testQueryEntities() throws Exception {
		
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		// First overload, which takes only the entity class, so exactly one argument is expected.
		entityManager.queryEntities(FooEntity.class);
		
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("queryEntities", method.getName()); //$NON-NLS-1$
		
		Object[] args = invocationHandler.getArgs();
		assertNotNull(args);
		assertEquals(1, args.length);
		assertSame(FooEntity.class, args[0]);
		
		// Second overload on the same wrapper. The handler now reports this later call, which is
		// why method and args are read again instead of reusing the earlier values.
		entityManager.queryEntities(FooEntity.class, "getFoos", //$NON-NLS-1$
				new Object[] { "foo_1" }); //$NON-NLS-1$
		
		method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("queryEntities", method.getName()); //$NON-NLS-1$
		
		args = invocationHandler.getArgs();
		assertNotNull(args);
		assertEquals(3, args.length);
		assertSame(FooEntity.class, args[0]);
		assertEquals("getFoos", args[1]); //$NON-NLS-1$
		
		Object[] parameters = (Object[])args[2];
		assertEquals(1, parameters.length);
		assertEquals("foo_1", parameters[0]); //$NON-NLS-1$
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#queryEntity(com.ibm.nex.core.entity.AttributeProvider)}.
	 */
	public void testQueryEntity() throws Exception {
		
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		// A fresh entity whose identity, not its attribute values, is what the assertSame checks
		// track.
		FooEntity foo = new FooEntity();
		
		entityManager.queryEntity(foo);
		
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("queryEntity", method.getName()); //$NON-NLS-1$
		
		Object[] args = invocationHandler.getArgs();
		assertNotNull(args);
		assertEquals(1, args.length);
		assertSame(foo, args[0]);
		
		// The three-argument overload; args[2] again arrives as the whole parameter array.
		entityManager.queryEntity(foo, "getFoo", //$NON-NLS-1$
				new Object[] { "foo_1" }); //$NON-NLS-1$
		
		method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("queryEntity", method.getName()); //$NON-NLS-1$
		
		args = invocationHandler.getArgs();
		assertNotNull(args);
		assertEquals(3, args.length);
		assertSame(foo, args[0]);
		assertEquals("getFoo", args[1]); //$NON-NLS-1$
		
		Object[] parameters = (Object[])args[2];
		assertEquals(1, parameters.length);
		assertEquals("foo_1", parameters[0]); //$NON-NLS-1$
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#queryChildEntities(com.ibm.nex.core.entity.AttributeProvider, java.lang.Class)}.
	 */
	@SuppressWarnings("rawtypes")
	public void testQueryChildEntities() throws Exception {
		
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		BarEntity bar = new BarEntity();
		
		// The parent instance comes first and the child class second. The checks on args[0] and
		// args[1] pin down that order.
		entityManager.queryChildEntities(bar, FooEntity.class);
		
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("queryChildEntities", method.getName()); //$NON-NLS-1$
		
		Object[] args = invocationHandler.getArgs();
		assertNotNull(args);
		assertEquals(2, args.length);
		assertSame(bar, args[0]);
		assertSame(FooEntity.class, args[1]);
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#insertEntity(com.ibm.nex.core.entity.AttributeProvider)}.
	 */
	public void testInsertEntity() throws Exception {
		
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		BarEntity bar = new BarEntity();
		
		entityManager.insertEntity(bar);
		
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("insertEntity", method.getName()); //$NON-NLS-1$
		
		Object[] args = invocationHandler.getArgs();
		assertNotNull(args);
		assertEquals(1, args.length);
		assertSame(bar, args[0]);
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#insertEntities(java.util.List)}.
	 */
	public void testInsertEntities() throws Exception {
		
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		// An empty list is enough, because the only check is that the wrapper passes this same
		// list instance. Its elements never matter.
		List<AttributeProvider> attributeProviders = 
				new ArrayList<AttributeProvider>();
		
		entityManager.insertEntities(attributeProviders);
		
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("insertEntities", method.getName()); //$NON-NLS-1$
		
		Object[] args = invocationHandler.getArgs();
		assertNotNull(args);
		assertEquals(1, args.length);
		assertSame(attributeProviders, args[0]);
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#updateEntity(com.ibm.nex.core.entity.AttributeProvider)}.
	 */
	public void testUpdateEntity() throws Exception {
		
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		BarEntity bar = new BarEntity();
		
		entityManager.updateEntity(bar);
		
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("updateEntity", method.getName()); //$NON-NLS-1$
		
		Object[] args = invocationHandler.getArgs();
		assertNotNull(args);
		assertEquals(1, args.length);
		assertSame(bar, args[0]);
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#deleteEntity(com.ibm.nex.core.entity.AttributeProvider)}.
	 */
	public void testDeleteEntity() throws Exception {
		
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		BarEntity bar = new BarEntity();
		
		entityManager.deleteEntity(bar);
		
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("deleteEntity", method.getName()); //$NON-NLS-1$
		
		Object[] args = invocationHandler.getArgs();
		assertNotNull(args);
		assertEquals(1, args.length);
		assertSame(bar, args[0]);
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#deleteEntities(java.util.List)}.
	 */
	public void testDeleteEntities() throws Exception {
		
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		List<AttributeProvider> attributeProviders = 
				new ArrayList<AttributeProvider>();
		
		// Mirrors testInsertEntities: an empty list, matched by identity.
		entityManager.deleteEntities(attributeProviders);
		
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("deleteEntities", method.getName()); //$NON-NLS-1$
		
		Object[] args = invocationHandler.getArgs();
		assertNotNull(args);
		assertEquals(1, args.length);
		assertSame(attributeProviders, args[0]);
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#populateEntity(com.ibm.nex.core.entity.AttributeProvider, java.sql.ResultSet)}.
	 */
	public void testPopulateEntity() throws Exception {
		
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		BarEntity bar = new BarEntity();
		
		// The result set is a second proxy on the same handler, so no database connection is
		// needed. Calls on it are recorded by the same handler as calls on the manager proxy.
		ResultSet resultSet = (ResultSet)Proxy.newProxyInstance(
				this.getClass().getClassLoader(), 
				new Class[] { ResultSet.class }, 
				this.invocationHandler);
		
		entityManager.populateEntity(bar, resultSet);
		
		// Both proxies share one handler and only the latest call is read back. This therefore
		// expects populateEntity on the manager to be the last call the handler saw; any call on
		// resultSet made after forwarding would be reported instead.
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("populateEntity", method.getName()); //$NON-NLS-1$
		
		Object[] args = invocationHandler.getArgs();
		assertNotNull(args);
		assertEquals(2, args.length);
		assertSame(bar, args[0]);
		// assertSame shows that the wrapper passes the caller's ResultSet object itself, not a
		// wrapper around it.
		assertSame(resultSet, args[1]);
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#isClosed()}.
	 */
	public void testIsClosed() throws Exception {
		
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		entityManager.isClosed();
		
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("isClosed", method.getName()); //$NON-NLS-1$
		
		Object[] args = invocationHandler.getArgs();
		assertNull(args);
	}

	/**
	 * Test method for {@link com.ibm.nex.core.entity.persistence.SynchronizedEntityManager#close()}.
	 */
	public void testClose() throws Exception {
		
		SynchronizedEntityManager entityManager = new SynchronizedEntityManager(
				this.entityManager);
		
		// The wrapper's close must reach the delegate. Because setUp builds a new proxy for every
		// test, closing here has no effect on other tests.
		entityManager.close();
		
		Method method = invocationHandler.getMethod();
		assertNotNull(method);
		assertEquals("close", method.getName()); //$NON-NLS-1$
		
		Object[] args = invocationHandler.getArgs();
		assertNull(args);
	}

}
