/*
 * Concrete query manager for the tests. Its constructor registers the named JPQL query "parents"
 * right after the superclass receives the entity manager, and getParents runs that query to load
 * every Parent entity. addQuery and getQuery are redeclared public here and only forward to the
 * superclass.
 */
package com.ibm.nex.common.openjpa;

import com.ibm.nex.common.openjpa.pojo.Parent;

import java.util.List;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAQuery;

public class MockQueryManager extends AbstractQueryManager {
	public final static String COPYRIGHT= 
		"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$


	public MockQueryManager(OpenJPAEntityManager entityManager) {
		super(entityManager);
		addQuery("parents", "select p from Parent p");  //$NON-NLS-1$
	}
	
	public List<Parent> getParents() {
		OpenJPAQuery query = getQuery("parents");
		List<Parent> parents = query.getResultList();
		return parents;
	}
	
	@Override
	public void addQuery(String name, String jpql) {
		super.addQuery(name, jpql);
	}
	
	
	@Override
	public OpenJPAQuery getQuery(String name) {
		return super.getQuery(name);
	}

}
