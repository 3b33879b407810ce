/*
 * Assembles the JUnit 3 suite for this bundle. The activator and entity tests always run, along
 * with the synchronized manager tests. The persistence tests are added only when
 * AbstractPersistenceTest reports them enabled.
 */
package com.ibm.nex.core.entity;

import com.ibm.nex.common.test.AbstractPersistenceTest;
import com.ibm.nex.core.entity.directory.persistence.DefaultContentEntityManagerTest;
import com.ibm.nex.core.entity.directory.persistence.SynchronizedContentEntityManagerTest;
import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactoryTest;
import com.ibm.nex.core.entity.persistence.DefaultEntityManagerTest;
import com.ibm.nex.core.entity.persistence.EnumeratedStatementManagerTest;
import com.ibm.nex.core.entity.persistence.SynchronizedEntityManagerTest;

import junit.framework.Test;
import junit.framework.TestSuite;

/**
 * This class is used to test all of the classes in this plug-in.
 */
public class AllTests {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Holdings 2011";

	public static Test suite() {
		TestSuite suite = new TestSuite("Test for com.ibm.nex.core.entity");

		// Base classes
		suite.addTestSuite(ActivatorTest.class);
		suite.addTestSuite(AbstractEntityTest.class);

		// Synchronized managers
		suite.addTestSuite(SynchronizedEntityManagerTest.class);
		suite.addTestSuite(SynchronizedContentEntityManagerTest.class);

		// The flag is read once, when the suite is built, so the four persistence test classes are
		// either all included in the returned suite or all left out.
		if (!AbstractPersistenceTest.arePersistenceTestsDisabled()) {
			// Persistence tests
			suite.addTestSuite(EnumeratedStatementManagerTest.class);
			suite.addTestSuite(DefaultEntityManagerFactoryTest.class);
			suite.addTestSuite(DefaultEntityManagerTest.class);
			suite.addTestSuite(DefaultContentEntityManagerTest.class);
		}

		return suite;
	}
}
