/*
 * Checks that SynchronizedContentEntityManager passes calls through to the ContentEntityManager it
 * wraps, with no database. setUp builds a dynamic proxy for ContentEntityManager whose
 * GenericInvocationHandler records the last method called and its arguments. Each test wraps that
 * proxy, calls the wrapper once, and then reads back the recorded method name and arguments.
 */
package com.ibm.nex.core.entity.directory.persistence;

import com.ibm.nex.core.entity.AttributeProvider;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.entity.directory.internal.DefinitionContentEntity;
import com.ibm.nex.core.entity.persistence.GenericInvocationHandler;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

public class SynchronizedContentEntityManagerTest extends TestCase {

	/** Copyright */
	public static final String COPYRIGHT = "\ufffd Copyright Acme\ufffd Widgets, Ltd. 2017"; //$NON-NLS-1$
	
    /**
     * Shared between setUp and the tests; it holds only the most recent invocation, so each test
     * checks right after its single call.
     */
    private GenericInvocationHandler invocationHandler;
	private ContentEntityManager entityManager;
    
    /**
     * JUnit runs setUp before each test, so each test gets a fresh handler and proxy with no calls
     * recorded yet.
     */
    @SuppressWarnings("unchecked")
    protected void setUp() throws Exception {
        // The cast through raw Class lets the class literal match the constructor's Class<?
        // extends AttributeProvider> parameter, and the annotation hides the unchecked warning.
        invocationHandler = new GenericInvocationHandler((Class<? extends AttributeProvider>) (Class) MockSQLObjectDirectoryContentEntity.class);
        // The proxy implements only ContentEntityManager, and every call on it goes to
        // invocationHandler.
        entityManager = (ContentEntityManager) Proxy.newProxyInstance(getClass()
                .getClassLoader(), new Class[] {ContentEntityManager.class}, invocationHandler);
    }

	@SuppressWarnings("unchecked")
	public void testQueryDirectoryContents() throws SQLException, IOException {
    	
		// This local hides the proxy field of the same name: calls go to the wrapper, which holds
		// the proxy.
		SynchronizedContentEntityManager entityManager = getSynchronizedContentEntityManager();
		
		MockSQLObjectDirectoryContentEntity entity = null; 
		List<MockSQLObjectDirectoryContentEntity> entities = new ArrayList<MockSQLObjectDirectoryContentEntity>();
		for (int i = 0; i < 10; i++) {
			entity = new MockSQLObjectDirectoryContentEntity();
			// The ids are made-up strings that are only compared, never looked up.
			entity.setId("BOGUS" + i);
			entities.add(entity);
		}
		
		// The return value is ignored; the test checks only what reached the proxy.
		entityManager.queryDirectoryContents(entities);
		
        Method method = invocationHandler.getMethod();
        assertNotNull(method);
        
        assertEquals("queryDirectoryContents", method.getName());
		
        Object[] args = invocationHandler.getArgs();
        
        assertNotNull(args);
        // Exactly one argument must arrive; its elements are then checked in order by id, e.g.
        // index 3 must be "BOGUS3".
        assertEquals(1, args.length);
        assertTrue(args[0] instanceof List);
        
        List<MockSQLObjectDirectoryContentEntity> testListArg = null;
        MockSQLObjectDirectoryContentEntity testEntity = null;
        testListArg = (List<MockSQLObjectDirectoryContentEntity>) args[0];
        assertEquals(testListArg.size(), 10);
        for (int i = 0; i < 10; i++) {
        	testEntity = testListArg.get(i);
        	assertEquals(testEntity.getId(), "BOGUS" + i);
        }
	}
    
	@SuppressWarnings("unchecked")
	public void testGetSQLObjectDirectoryContents() throws SQLException, IOException {
    	
		SynchronizedContentEntityManager entityManager = getSynchronizedContentEntityManager();
		
		MockSQLObjectDirectoryContentEntity entity = null; 
		List<MockSQLObjectDirectoryContentEntity> entities = new ArrayList<MockSQLObjectDirectoryContentEntity>();
		List<String> entityIDs = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			entity = new MockSQLObjectDirectoryContentEntity();
			entityIDs.add("BOGUS" + i);
			entity.setId("BOGUS" + i);
			entities.add(entity);
		}
		
		// The two class arguments are passed straight through; only the id list is inspected
		// afterwards.
		entityManager.getSQLObjectDirectoryContents(entityIDs, DefinitionContentEntity.class, SQLObjectDirectoryContent.class);
		
        Method method = invocationHandler.getMethod();
        assertNotNull(method);
        
        assertEquals("getSQLObjectDirectoryContents", method.getName());
		
        Object[] args = invocationHandler.getArgs();
        
        assertNotNull(args);
        // All three parameters must be forwarded, though only the first is checked for type and
        // content.
        assertEquals(3, args.length);
        assertTrue(args[0] instanceof List);
        
        List<String> testEntityIDs = null;
        String id = null;
        testEntityIDs = (List<String>) args[0];
        assertEquals(testEntityIDs.size(), 10);
        for (int i = 0; i < 10; i++) {
        	id = testEntityIDs.get(i);
        	assertEquals(id, "BOGUS" + i);
        }
	}

	/**
	 * Each call builds a new wrapper around the same proxy, so every call lands in the one shared
	 * handler.
	 */
	private SynchronizedContentEntityManager getSynchronizedContentEntityManager() {
		return new SynchronizedContentEntityManager(entityManager);
	}

}
