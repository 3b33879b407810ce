/*
 * Builds a physical table with one NOT NULL column that is the only member of a physical foreign
 * key, then turns that key into a logical relationship. It checks that the relationship makes the
 * parent's existence mandatory and gives the parent end cardinality ONE.
 */
package com.ibm.nex.migration.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.Test;

import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Relationship;

/**
 * The migration of a physical foreign key into a logical relationship.
 */
public class DamMigratorImplTest {

	@Test
	public void aMandatoryKeyGivesAMandatoryParent() {
		PersistentTable orders = SQLTablesFactory.eINSTANCE.createPersistentTable();
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName("CUST_ID");
		// A non-nullable member means every row must refer to a parent, which is the case that has
		// to give a mandatory relationship.
		column.setNullable(false);
		orders.getColumns().add(column);
		ForeignKey key = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		key.getMembers().add(column);
		orders.getConstraints().add(key);
		LogicalDataModelFactory factory = LogicalDataModelFactory.eINSTANCE;
		// The arguments are two new logical entities with null between them, a new logical foreign
		// key, the physical key built above and the relationship's name.
		Relationship relationship = new DamMigratorImpl().createRelationship(factory.createEntity(), null,
				factory.createEntity(), factory.createForeignKey(), key, "ORDERS_CUSTOMERS_FK");
		assertFalse(relationship.isExistenceOptional());
		assertEquals(CardinalityType.ONE_LITERAL, relationship.getParentEnd().getCardinality());
	}
}
