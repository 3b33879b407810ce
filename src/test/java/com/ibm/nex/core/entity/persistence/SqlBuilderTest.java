/*
 * Checks that the Oracle rewrite upper-cases a statement's words but keeps the text inside quoted
 * literals, including a doubled quote, and that ${schema} and ${table} are filled in from a table
 * descriptor.
 */
package com.ibm.nex.core.entity.persistence;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

public class SqlBuilderTest {

	@Test
	public void oracleKeepsTheCaseOfAUserStatementsLiterals() {
		SqlBuilder builder = new SqlBuilder(Dialect.ORACLE);
		assertEquals("SELECT ID FROM T WHERE NAME = 'Ada' OR NAME = 'O''Hara'",
				builder.rewriteStatement(null, "select id from t where name = 'Ada' or name = 'O''Hara'").getSqlString());
		TableDescriptor table = new TableDescriptor(null, "optim", "t", new ArrayList<ColumnDescriptor>(),
				new ArrayList<PrimaryKeyDescriptor>(), new ArrayList<ForeignKeyDescriptor>());
		// The expected text has the schema quoted and upper-cased and the table name upper-cased
		// without quotes.
		assertEquals("SELECT ID FROM \"OPTIM\".T WHERE NAME = 'Ada'",
				builder.rewriteStatement(table, "select id from ${schema}.${table} where name = 'Ada'").getSqlString());
	}
}
