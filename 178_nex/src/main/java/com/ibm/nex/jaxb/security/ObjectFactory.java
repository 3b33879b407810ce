package com.ibm.nex.jaxb.security;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ibm.nex.jaxb.security package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: com.ibm.nex.jaxb.security
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Optima }
	 * 
	 */
	public Optima createOptima() {
		// Each create method returns a fresh, empty instance with no fields set; list properties
		// are filled lazily by their getters.
		return new Optima();
	}

	/**
	 * Create an instance of {@link AccessControlDomain }
	 * 
	 */
	public AccessControlDomain createAccessControlDomain() {
		return new AccessControlDomain();
	}

	/**
	 * Create an instance of {@link AccessControlList }
	 * 
	 */
	public AccessControlList createAccessControlList() {
		// The new list has no ace entries, although the schema needs at least one before it will
		// validate.
		return new AccessControlList();
	}

	/**
	 * Create an instance of {@link FileAccessDefinition }
	 * 
	 */
	public FileAccessDefinition createFileAccessDefinition() {
		return new FileAccessDefinition();
	}

	/**
	 * Create an instance of {@link AccessControlListACE }
	 * 
	 */
	public AccessControlListACE createAccessControlListACE() {
		return new AccessControlListACE();
	}

	/**
	 * Create an instance of {@link Table }
	 * 
	 */
	public Table createTable() {
		return new Table();
	}

	/**
	 * Create an instance of {@link Principal }
	 * 
	 */
	public Principal createPrincipal() {
		return new Principal();
	}

	/**
	 * Create an instance of {@link Column }
	 * 
	 */
	public Column createColumn() {
		// Columns made here are not linked to any Table until added through getCol().
		return new Column();
	}

	/**
	 * Create an instance of {@link Role }
	 * 
	 */
	public Role createRole() {
		return new Role();
	}

	/**
	 * Create an instance of {@link TableColumnACE }
	 * 
	 */
	public TableColumnACE createTableColumnACE() {
		return new TableColumnACE();
	}

}
