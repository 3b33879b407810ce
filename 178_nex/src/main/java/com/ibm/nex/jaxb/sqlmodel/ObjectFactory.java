/*
 * Serves as the JAXB registry for a set of XML bindings that cover the SQL model packages and the
 * Ecore metamodel. It maps global element names to Java classes and gives callers two ways to
 * build objects. The parameterless create methods construct a new, empty model object. The
 * one-argument overloads wrap a given object in a JAXBElement that carries one of the static QName
 * constants, so the marshaller knows which element name and namespace to write. There is no
 * instance state: every field is a static final QName, so one factory can be shared freely and the
 * order of calls never matters.
 */
package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	private static final QName _User_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/accesscontrol.ecore", "User");
	/**
	 * Tables namespace: TemporaryTable and, further down, ViewTable, BaseTable, PersistentTable,
	 * Column, Trigger, Table and DerivedTable. XML namespace matching is an exact string
	 * comparison, so documents must use this URI character for character, including its empty
	 * authority part.
	 */
	private static final QName _TemporaryTable_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/tables.ecore", "TemporaryTable");
	/**
	 * Routines namespace. It holds RoutineResultTable even though that name ends in Table,
	 * together with Source, Method, Function, Procedure, Parameter, Routine and the two function
	 * variants.
	 */
	private static final QName _RoutineResultTable_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/routines.ecore", "RoutineResultTable");
	/**
	 * Expressions namespace: ValueExpression, QueryExpression and SearchCondition, plus their
	 * Default counterparts.
	 */
	private static final QName _ValueExpression_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/expressions.ecore", "ValueExpression");
	/**
	 * Constraints namespace. Besides the key and check constraints, it also holds Index,
	 * IndexMember, Assertion and TableConstraint.
	 */
	private static final QName _IndexMember_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", "IndexMember");
	/**
	 * Datatypes namespace, the largest group of constants. It covers the primitive, constructed
	 * and user-defined SQL types, plus CharacterSet, Field, Domain and AttributeDefinition.
	 */
	private static final QName _IntervalDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "IntervalDataType");
	/**
	 * Schema namespace: TypedElement, Event, Dependency, Comment, Schema, Catalog, Sequence,
	 * Database, SQLObject, IdentitySpecifier and ObjectExtension. TypedElement here is a separate
	 * name from Ecore's ETypedElement.
	 */
	private static final QName _TypedElement_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/schema.ecore", "TypedElement");
	private static final QName _AuthorizationIdentifier_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/accesscontrol.ecore", "AuthorizationIdentifier");
	private static final QName _DataLinkDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "DataLinkDataType");
	private static final QName _Assertion_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", "Assertion");
	private static final QName _QueryExpressionDefault_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/expressions.ecore", "QueryExpressionDefault");
	/**
	 * First Ecore metamodel name. Unlike the SQL namespaces, the Ecore namespace URI has an
	 * ordinary host part. All of its local names begin with E.
	 */
	private static final QName _EGenericType_QNAME = new QName("http://www.eclipse.org/emf/2002/Ecore", "EGenericType");
	private static final QName _CheckConstraint_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", "CheckConstraint");
	private static final QName _TimeDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "TimeDataType");
	private static final QName _EClass_QNAME = new QName("http://www.eclipse.org/emf/2002/Ecore", "EClass");
	private static final QName _Constraint_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", "Constraint");
	private static final QName _ViewTable_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/tables.ecore", "ViewTable");
	/**
	 * Statements namespace. Every name in it begins with SQL, and SQLStatementDefault is the only
	 * one with a parameterless creator.
	 */
	private static final QName _SQLSessionStatement_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/statements.ecore", "SQLSessionStatement");
	private static final QName _XMLDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "XMLDataType");
	private static final QName _SQLSchemaStatement_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/statements.ecore", "SQLSchemaStatement");
	private static final QName _Event_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/schema.ecore", "Event");
	private static final QName _EFactory_QNAME = new QName("http://www.eclipse.org/emf/2002/Ecore", "EFactory");
	private static final QName _DataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "DataType");
	private static final QName _BooleanDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "BooleanDataType");
	private static final QName _Dependency_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/schema.ecore", "Dependency");
	private static final QName _ETypedElement_QNAME = new QName("http://www.eclipse.org/emf/2002/Ecore", "ETypedElement");
	private static final QName _ElementType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "ElementType");
	private static final QName _SQLControlStatement_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/statements.ecore", "SQLControlStatement");
	private static final QName _SQLStatement_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/statements.ecore", "SQLStatement");
	private static final QName _BaseTable_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/tables.ecore", "BaseTable");
	private static final QName _SearchConditionDefault_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/expressions.ecore", "SearchConditionDefault");
	private static final QName _IntegerDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "IntegerDataType");
	private static final QName _UniqueConstraint_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", "UniqueConstraint");
	private static final QName _EDataType_QNAME = new QName("http://www.eclipse.org/emf/2002/Ecore", "EDataType");
	private static final QName _PersistentTable_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/tables.ecore", "PersistentTable");
	private static final QName _ENamedElement_QNAME = new QName("http://www.eclipse.org/emf/2002/Ecore", "ENamedElement");
	private static final QName _PredefinedDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "PredefinedDataType");
	private static final QName _ReferenceDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "ReferenceDataType");
	private static final QName _Source_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/routines.ecore", "Source");
	private static final QName _ExactNumericDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "ExactNumericDataType");
	private static final QName _EModelElement_QNAME = new QName("http://www.eclipse.org/emf/2002/Ecore", "EModelElement");
	private static final QName _SQLDataChangeStatement_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/statements.ecore", "SQLDataChangeStatement");
	private static final QName _Index_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", "Index");
	private static final QName _ArrayDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "ArrayDataType");
	private static final QName _DistinctUserDefinedType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "DistinctUserDefinedType");
	private static final QName _EPackage_QNAME = new QName("http://www.eclipse.org/emf/2002/Ecore", "EPackage");
	private static final QName _Comment_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/schema.ecore", "Comment");
	private static final QName _StructuredUserDefinedType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "StructuredUserDefinedType");
	private static final QName _EClassifier_QNAME = new QName("http://www.eclipse.org/emf/2002/Ecore", "EClassifier");
	private static final QName _Method_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/routines.ecore", "Method");
	private static final QName _RoleAuthorization_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/accesscontrol.ecore", "RoleAuthorization");
	private static final QName _Column_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/tables.ecore", "Column");
	private static final QName _ETypeParameter_QNAME = new QName("http://www.eclipse.org/emf/2002/Ecore", "ETypeParameter");
	private static final QName _BuiltInFunction_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/routines.ecore", "BuiltInFunction");
	private static final QName _EAnnotation_QNAME = new QName("http://www.eclipse.org/emf/2002/Ecore", "EAnnotation");
	private static final QName _Privilege_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/accesscontrol.ecore", "Privilege");
	private static final QName _Role_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/accesscontrol.ecore", "Role");
	private static final QName _ReferenceConstraint_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", "ReferenceConstraint");
	private static final QName _EOperation_QNAME = new QName("http://www.eclipse.org/emf/2002/Ecore", "EOperation");
	private static final QName _Trigger_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/tables.ecore", "Trigger");
	private static final QName _SQLDataStatement_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/statements.ecore", "SQLDataStatement");
	private static final QName _Function_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/routines.ecore", "Function");
	private static final QName _CharacterSet_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "CharacterSet");
	private static final QName _Schema_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/schema.ecore", "Schema");
	private static final QName _ApproximateNumericDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "ApproximateNumericDataType");
	private static final QName _CharacterStringDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "CharacterStringDataType");
	private static final QName _SQLTransactionStatement_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/statements.ecore", "SQLTransactionStatement");
	private static final QName _Catalog_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/schema.ecore", "Catalog");
	private static final QName _EReference_QNAME = new QName("http://www.eclipse.org/emf/2002/Ecore", "EReference");
	private static final QName _QueryExpression_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/expressions.ecore", "QueryExpression");
	private static final QName _FixedPrecisionDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "FixedPrecisionDataType");
	private static final QName _SQLDiagnosticsStatement_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/statements.ecore", "SQLDiagnosticsStatement");
	private static final QName _Table_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/tables.ecore", "Table");
	private static final QName _Group_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/accesscontrol.ecore", "Group");
	private static final QName _EStructuralFeature_QNAME = new QName("http://www.eclipse.org/emf/2002/Ecore", "EStructuralFeature");
	private static final QName _BinaryStringDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "BinaryStringDataType");
	private static final QName _Sequence_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/schema.ecore", "Sequence");
	private static final QName _ConstructedDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "ConstructedDataType");
	private static final QName _Database_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/schema.ecore", "Database");
	private static final QName _TableConstraint_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", "TableConstraint");
	/**
	 * Paired with createEObject(Object), whose declared type is Object rather than EObject, so
	 * this element name can wrap a value of any class.
	 */
	private static final QName _EObject_QNAME = new QName("http://www.eclipse.org/emf/2002/Ecore", "EObject");
	private static final QName _EParameter_QNAME = new QName("http://www.eclipse.org/emf/2002/Ecore", "EParameter");
	private static final QName _EEnum_QNAME = new QName("http://www.eclipse.org/emf/2002/Ecore", "EEnum");
	private static final QName _EEnumLiteral_QNAME = new QName("http://www.eclipse.org/emf/2002/Ecore", "EEnumLiteral");
	private static final QName _MultisetDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "MultisetDataType");
	private static final QName _Routine_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/routines.ecore", "Routine");
	private static final QName _DerivedTable_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/tables.ecore", "DerivedTable");
	private static final QName _SQLDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "SQLDataType");
	private static final QName _SQLObject_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/schema.ecore", "SQLObject");
	private static final QName _Procedure_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/routines.ecore", "Procedure");
	private static final QName _IdentitySpecifier_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/schema.ecore", "IdentitySpecifier");
	private static final QName _Field_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "Field");
	private static final QName _RowDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "RowDataType");
	private static final QName _Parameter_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/routines.ecore", "Parameter");
	private static final QName _SQLDynamicStatement_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/statements.ecore", "SQLDynamicStatement");
	private static final QName _CollectionDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "CollectionDataType");
	private static final QName _ForeignKey_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", "ForeignKey");
	private static final QName _Domain_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "Domain");
	private static final QName _UserDefinedTypeOrdering_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "UserDefinedTypeOrdering");
	private static final QName _AttributeDefinition_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "AttributeDefinition");
	private static final QName _DateDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "DateDataType");
	private static final QName _ValueExpressionDefault_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/expressions.ecore", "ValueExpressionDefault");
	private static final QName _PrimaryKey_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", "PrimaryKey");
	private static final QName _EAttribute_QNAME = new QName("http://www.eclipse.org/emf/2002/Ecore", "EAttribute");
	private static final QName _UserDefinedType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "UserDefinedType");
	private static final QName _EStringToStringMapEntry_QNAME = new QName("http://www.eclipse.org/emf/2002/Ecore", "EStringToStringMapEntry");
	private static final QName _ObjectExtension_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/schema.ecore", "ObjectExtension");
	private static final QName _NumericalDataType_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", "NumericalDataType");
	private static final QName _SQLConnectionStatement_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/statements.ecore", "SQLConnectionStatement");
	private static final QName _SQLStatementDefault_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/statements.ecore", "SQLStatementDefault");
	private static final QName _SearchCondition_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/expressions.ecore", "SearchCondition");
	/**
	 * These constants are independent of one another, so the order in which they are declared and
	 * initialised has no effect.
	 */
	private static final QName _UserDefinedFunction_QNAME = new QName("http:///org/eclipse/datatools/modelbase/sql/routines.ecore", "UserDefinedFunction");

	
	/**
	 * A public no-argument constructor with no body. Because the class has no instance fields,
	 * every factory instance behaves identically.
	 */
	public ObjectFactory() {
		
	}

	/**
	 * Returns a new EPackage on every call, with whatever defaults its own constructor sets.
	 * Nothing is cached, so two calls never yield the same instance.
	 */
	public EPackage createEPackage() {
		return new EPackage();
	}

	/**
	 * Builds an empty EOperation. To marshal it as a top-level element, populate it and pass it to
	 * createEOperation(EOperation).
	 */
	public EOperation createEOperation() {
		return new EOperation();
	}

	public EParameter createEParameter() {
		return new EParameter();
	}

	public EFactory createEFactory() {
		return new EFactory();
	}

	public EReference createEReference() {
		return new EReference();
	}

	/**
	 * Overload resolution by argument count separates this from createEEnum(EEnum). Calling it
	 * with no argument always yields a bare object, never a JAXBElement.
	 */
	public EEnum createEEnum() {
		return new EEnum();
	}

	public EDataType createEDataType() {
		return new EDataType();
	}

	public EEnumLiteral createEEnumLiteral() {
		return new EEnumLiteral();
	}

	public ETypeParameter createETypeParameter() {
		return new ETypeParameter();
	}

	public EGenericType createEGenericType() {
		return new EGenericType();
	}

	public EClass createEClass() {
		return new EClass();
	}

	public EAnnotation createEAnnotation() {
		return new EAnnotation();
	}

	public EAttribute createEAttribute() {
		return new EAttribute();
	}

	/**
	 * Creates one key/value entry object. Callers add entries to whatever holds them; the factory
	 * keeps no reference.
	 */
	public EStringToStringMapEntry createEStringToStringMapEntry() {
		return new EStringToStringMapEntry();
	}

	/**
	 * Constructs an EObject instance, while the matching wrapper createEObject(Object) accepts any
	 * Object. The two overloads therefore differ in the type they handle.
	 */
	public EObject createEObject() {
		return new EObject();
	}

	/**
	 * The first of the access-control creators. Privilege, RoleAuthorization, Role, User and Group
	 * can all be built bare, but AuthorizationIdentifier can only be wrapped.
	 */
	public Privilege createPrivilege() {
		return new Privilege();
	}

	public RoleAuthorization createRoleAuthorization() {
		return new RoleAuthorization();
	}

	public Role createRole() {
		return new Role();
	}

	public User createUser() {
		return new User();
	}

	public Group createGroup() {
		return new Group();
	}

	/**
	 * IdentitySpecifier lives in the schema namespace and has both a bare creator and a wrapper.
	 */
	public IdentitySpecifier createIdentitySpecifier() {
		return new IdentitySpecifier();
	}
	
	public Sequence createSequence() {
		return new Sequence();
	}

	public Schema createSchema() {
		return new Schema();
	}

	public Catalog createCatalog() {
		return new Catalog();
	}

	public Event createEvent() {
		return new Event();
	}

	public Database createDatabase() {
		return new Database();
	}

	public Dependency createDependency() {
		return new Dependency();
	}

	public Comment createComment() {
		return new Comment();
	}


	/**
	 * Method here resolves to this package's class, not java.lang.reflect.Method, because nothing
	 * imports a type by that name. Adding such an import would break this resolution.
	 */
	public Method createMethod() {
		return new Method();
	}

	public Procedure createProcedure() {
		return new Procedure();
	}

	public UserDefinedFunction createUserDefinedFunction() {
		return new UserDefinedFunction();
	}

	public Function createFunction() {
		return new Function();
	}

	public Parameter createParameter() {
		return new Parameter();
	}

	public BuiltInFunction createBuiltInFunction() {
		return new BuiltInFunction();
	}

	/**
	 * Source resolves to the package class for the same reason. An imported Source type from
	 * another API would clash with it.
	 */
	public Source createSource() {
		return new Source();
	}

	/**
	 * RoutineResultTable is a routines-namespace type, even though the other table creators nearby
	 * belong to the tables namespace.
	 */
	public RoutineResultTable createRoutineResultTable() {
		return new RoutineResultTable();
	}

	public Column createColumn() {
		return new Column();
	}

	public PersistentTable createPersistentTable() {
		return new PersistentTable();
	}

	public Trigger createTrigger() {
		return new Trigger();
	}

	public ViewTable createViewTable() {
		return new ViewTable();
	}

	public TemporaryTable createTemporaryTable() {
		return new TemporaryTable();
	}

	/**
	 * One of the four Default creators. Among the statement and expression types, only these
	 * Default forms can be built bare. The plain SQLStatement, QueryExpression, ValueExpression
	 * and SearchCondition elements can only be wrapped.
	 */
	public SQLStatementDefault createSQLStatementDefault() {
		return new SQLStatementDefault();
	}

	public QueryExpressionDefault createQueryExpressionDefault() {
		return new QueryExpressionDefault();
	}

	public ValueExpressionDefault createValueExpressionDefault() {
		return new ValueExpressionDefault();
	}

	public SearchConditionDefault createSearchConditionDefault() {
		return new SearchConditionDefault();
	}

	/**
	 * The Index creator belongs with the constraints group, not with tables.
	 */
	public Index createIndex() {
		return new Index();
	}

	public Assertion createAssertion() {
		return new Assertion();
	}

	public CheckConstraint createCheckConstraint() {
		return new CheckConstraint();
	}

	public ForeignKey createForeignKey() {
		return new ForeignKey();
	}

	public IndexMember createIndexMember() {
		return new IndexMember();
	}

	public PrimaryKey createPrimaryKey() {
		return new PrimaryKey();
	}

	public UniqueConstraint createUniqueConstraint() {
		return new UniqueConstraint();
	}

	/**
	 * The first datatype creator. Several datatype names, such as DataType, NumericalDataType and
	 * ExactNumericDataType, have wrappers but no bare creator.
	 */
	public IntegerDataType createIntegerDataType() {
		return new IntegerDataType();
	}

	public DataLinkDataType createDataLinkDataType() {
		return new DataLinkDataType();
	}

	public IntervalDataType createIntervalDataType() {
		return new IntervalDataType();
	}

	public TimeDataType createTimeDataType() {
		return new TimeDataType();
	}

	public CharacterSet createCharacterSet() {
		return new CharacterSet();
	}

	/**
	 * Field resolves to this package's class, not java.lang.reflect.Field, since no import brings
	 * in the latter.
	 */
	public Field createField() {
		return new Field();
	}

	public XMLDataType createXMLDataType() {
		return new XMLDataType();
	}

	public DistinctUserDefinedType createDistinctUserDefinedType() {
		return new DistinctUserDefinedType();
	}

	public ApproximateNumericDataType createApproximateNumericDataType() {
		return new ApproximateNumericDataType();
	}

	public RowDataType createRowDataType() {
		return new RowDataType();
	}

	public CharacterStringDataType createCharacterStringDataType() {
		return new CharacterStringDataType();
	}

	/**
	 * Domain sits in the datatypes namespace alongside the type classes.
	 */
	public Domain createDomain() {
		return new Domain();
	}

	public StructuredUserDefinedType createStructuredUserDefinedType() {
		return new StructuredUserDefinedType();
	}

	public UserDefinedTypeOrdering createUserDefinedTypeOrdering() {
		return new UserDefinedTypeOrdering();
	}

	public BooleanDataType createBooleanDataType() {
		return new BooleanDataType();
	}

	public FixedPrecisionDataType createFixedPrecisionDataType() {
		return new FixedPrecisionDataType();
	}

	public AttributeDefinition createAttributeDefinition() {
		return new AttributeDefinition();
	}

	public DateDataType createDateDataType() {
		return new DateDataType();
	}

	public ElementType createElementType() {
		return new ElementType();
	}

	/**
	 * This is the last parameterless creator. Every method after it wraps a supplied value instead
	 * of building one.
	 */
	public BinaryStringDataType createBinaryStringDataType() {
		return new BinaryStringDataType();
	}

	/**
	 * Wraps a User as a top-level User element of the access-control namespace. createUser()
	 * builds the bare object, and this overload names it for marshalling. Since only one overload
	 * takes a single argument, createUser(null) still compiles.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/accesscontrol.ecore", name = "User")
	public JAXBElement<User> createUser(User value) {
		// A null scope makes JAXBElement record GlobalScope, which marks this as a top-level
		// element rather than one local to a class. A null value produces a wrapper that JAXB
		// reports as nil.
		return new JAXBElement<User>(_User_QNAME, User.class, null, value);
	}

	/**
	 * The element name written for a TemporaryTable comes from the QName held in this wrapper.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/tables.ecore", name = "TemporaryTable")
	public JAXBElement<TemporaryTable> createTemporaryTable(TemporaryTable value) {
		return new JAXBElement<TemporaryTable>(_TemporaryTable_QNAME, TemporaryTable.class, null, value);
	}

	/**
	 * This element belongs to the routines namespace, not the tables one, despite the Table suffix
	 * in its name.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/routines.ecore", name = "RoutineResultTable")
	public JAXBElement<RoutineResultTable> createRoutineResultTable(RoutineResultTable value) {
		return new JAXBElement<RoutineResultTable>(_RoutineResultTable_QNAME, RoutineResultTable.class, null, value);
	}

	/**
	 * ValueExpression has no parameterless creator here, so the value must be built outside this
	 * factory. If its runtime class is a subclass of ValueExpression, JAXB records the concrete
	 * type with an xsi:type attribute.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/expressions.ecore", name = "ValueExpression")
	public JAXBElement<ValueExpression> createValueExpression(ValueExpression value) {
		return new JAXBElement<ValueExpression>(_ValueExpression_QNAME, ValueExpression.class, null, value);
	}

	/**
	 * Wraps an IndexMember under the constraints namespace. createIndexMember() supplies a bare
	 * instance to fill first.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", name = "IndexMember")
	public JAXBElement<IndexMember> createIndexMember(IndexMember value) {
		return new JAXBElement<IndexMember>(_IndexMember_QNAME, IndexMember.class, null, value);
	}

	/**
	 * The wrapper's declared type is IntervalDataType, and JAXB compares the value's runtime class
	 * against it when deciding whether to write xsi:type.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "IntervalDataType")
	public JAXBElement<IntervalDataType> createIntervalDataType(IntervalDataType value) {
		return new JAXBElement<IntervalDataType>(_IntervalDataType_QNAME, IntervalDataType.class, null, value);
	}

	/**
	 * A schema-namespace element with no bare creator. It is distinct from ETypedElement, which
	 * has its own constant and the Ecore namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/schema.ecore", name = "TypedElement")
	public JAXBElement<TypedElement> createTypedElement(TypedElement value) {
		return new JAXBElement<TypedElement>(_TypedElement_QNAME, TypedElement.class, null, value);
	}

	/**
	 * AuthorizationIdentifier can only be wrapped, while User, Role and Group in the same
	 * namespace can also be built bare.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/accesscontrol.ecore", name = "AuthorizationIdentifier")
	public JAXBElement<AuthorizationIdentifier> createAuthorizationIdentifier(AuthorizationIdentifier value) {
		return new JAXBElement<AuthorizationIdentifier>(_AuthorizationIdentifier_QNAME, AuthorizationIdentifier.class, null, value);
	}

	/**
	 * Wraps a DataLinkDataType. The result is a new JAXBElement each time, holding the caller's
	 * object itself.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "DataLinkDataType")
	public JAXBElement<DataLinkDataType> createDataLinkDataType(DataLinkDataType value) {
		return new JAXBElement<DataLinkDataType>(_DataLinkDataType_QNAME, DataLinkDataType.class, null, value);
	}

	/**
	 * Assertion is a constraints-namespace element with both a bare creator and this wrapper.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", name = "Assertion")
	public JAXBElement<Assertion> createAssertion(Assertion value) {
		return new JAXBElement<Assertion>(_Assertion_QNAME, Assertion.class, null, value);
	}

	/**
	 * QueryExpressionDefault can be built bare and wrapped, whereas the QueryExpression element
	 * further down is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/expressions.ecore", name = "QueryExpressionDefault")
	public JAXBElement<QueryExpressionDefault> createQueryExpressionDefault(QueryExpressionDefault value) {
		return new JAXBElement<QueryExpressionDefault>(_QueryExpressionDefault_QNAME, QueryExpressionDefault.class, null, value);
	}

	/**
	 * The first Ecore wrapper. It uses the Ecore namespace URI, so documents must match that
	 * string exactly.
	 */
	@XmlElementDecl(namespace = "http://www.eclipse.org/emf/2002/Ecore", name = "EGenericType")
	public JAXBElement<EGenericType> createEGenericType(EGenericType value) {
		return new JAXBElement<EGenericType>(_EGenericType_QNAME, EGenericType.class, null, value);
	}

	/**
	 * Wraps a CheckConstraint under the constraints namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", name = "CheckConstraint")
	public JAXBElement<CheckConstraint> createCheckConstraint(CheckConstraint value) {
		return new JAXBElement<CheckConstraint>(_CheckConstraint_QNAME, CheckConstraint.class, null, value);
	}

	/**
	 * TimeDataType wrapper. A caller that needs a fresh value can combine it with
	 * createTimeDataType().
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "TimeDataType")
	public JAXBElement<TimeDataType> createTimeDataType(TimeDataType value) {
		return new JAXBElement<TimeDataType>(_TimeDataType_QNAME, TimeDataType.class, null, value);
	}

	/**
	 * Wraps an EClass in the Ecore namespace.
	 */
	@XmlElementDecl(namespace = "http://www.eclipse.org/emf/2002/Ecore", name = "EClass")
	public JAXBElement<EClass> createEClass(EClass value) {
		return new JAXBElement<EClass>(_EClass_QNAME, EClass.class, null, value);
	}

	/**
	 * Constraint is wrapper-only. The concrete constraint kinds nearby are the ones with bare
	 * creators.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", name = "Constraint")
	public JAXBElement<Constraint> createConstraint(Constraint value) {
		return new JAXBElement<Constraint>(_Constraint_QNAME, Constraint.class, null, value);
	}

	/**
	 * ViewTable element of the tables namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/tables.ecore", name = "ViewTable")
	public JAXBElement<ViewTable> createViewTable(ViewTable value) {
		return new JAXBElement<ViewTable>(_ViewTable_QNAME, ViewTable.class, null, value);
	}

	/**
	 * The first statements-namespace wrapper. SQLSessionStatement has no bare creator, so callers
	 * supply an instance built elsewhere.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/statements.ecore", name = "SQLSessionStatement")
	public JAXBElement<SQLSessionStatement> createSQLSessionStatement(SQLSessionStatement value) {
		return new JAXBElement<SQLSessionStatement>(_SQLSessionStatement_QNAME, SQLSessionStatement.class, null, value);
	}

	/**
	 * XMLDataType element in the datatypes namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "XMLDataType")
	public JAXBElement<XMLDataType> createXMLDataType(XMLDataType value) {
		return new JAXBElement<XMLDataType>(_XMLDataType_QNAME, XMLDataType.class, null, value);
	}

	/**
	 * SQLSchemaStatement is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/statements.ecore", name = "SQLSchemaStatement")
	public JAXBElement<SQLSchemaStatement> createSQLSchemaStatement(SQLSchemaStatement value) {
		return new JAXBElement<SQLSchemaStatement>(_SQLSchemaStatement_QNAME, SQLSchemaStatement.class, null, value);
	}

	/**
	 * Event belongs to the schema namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/schema.ecore", name = "Event")
	public JAXBElement<Event> createEvent(Event value) {
		return new JAXBElement<Event>(_Event_QNAME, Event.class, null, value);
	}

	/**
	 * Wraps an EFactory in the Ecore namespace.
	 */
	@XmlElementDecl(namespace = "http://www.eclipse.org/emf/2002/Ecore", name = "EFactory")
	public JAXBElement<EFactory> createEFactory(EFactory value) {
		return new JAXBElement<EFactory>(_EFactory_QNAME, EFactory.class, null, value);
	}

	/**
	 * The declared type DataType is broad. A more specific runtime class passed here is marshalled
	 * with xsi:type naming it.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "DataType")
	public JAXBElement<DataType> createDataType(DataType value) {
		return new JAXBElement<DataType>(_DataType_QNAME, DataType.class, null, value);
	}

	/**
	 * Wraps a BooleanDataType.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "BooleanDataType")
	public JAXBElement<BooleanDataType> createBooleanDataType(BooleanDataType value) {
		return new JAXBElement<BooleanDataType>(_BooleanDataType_QNAME, BooleanDataType.class, null, value);
	}

	/**
	 * Dependency is a schema-namespace element.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/schema.ecore", name = "Dependency")
	public JAXBElement<Dependency> createDependency(Dependency value) {
		return new JAXBElement<Dependency>(_Dependency_QNAME, Dependency.class, null, value);
	}

	/**
	 * Ecore's ETypedElement is wrapper-only here.
	 */
	@XmlElementDecl(namespace = "http://www.eclipse.org/emf/2002/Ecore", name = "ETypedElement")
	public JAXBElement<ETypedElement> createETypedElement(ETypedElement value) {
		return new JAXBElement<ETypedElement>(_ETypedElement_QNAME, ETypedElement.class, null, value);
	}

	/**
	 * ElementType lives in the datatypes namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "ElementType")
	public JAXBElement<ElementType> createElementType(ElementType value) {
		return new JAXBElement<ElementType>(_ElementType_QNAME, ElementType.class, null, value);
	}

	/**
	 * SQLControlStatement has no bare creator.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/statements.ecore", name = "SQLControlStatement")
	public JAXBElement<SQLControlStatement> createSQLControlStatement(SQLControlStatement value) {
		return new JAXBElement<SQLControlStatement>(_SQLControlStatement_QNAME, SQLControlStatement.class, null, value);
	}

	/**
	 * The general SQLStatement element. Only its Default form can be created bare by this factory.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/statements.ecore", name = "SQLStatement")
	public JAXBElement<SQLStatement> createSQLStatement(SQLStatement value) {
		return new JAXBElement<SQLStatement>(_SQLStatement_QNAME, SQLStatement.class, null, value);
	}

	/**
	 * BaseTable is wrapper-only, while PersistentTable, ViewTable and TemporaryTable have bare
	 * creators.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/tables.ecore", name = "BaseTable")
	public JAXBElement<BaseTable> createBaseTable(BaseTable value) {
		return new JAXBElement<BaseTable>(_BaseTable_QNAME, BaseTable.class, null, value);
	}

	/**
	 * Wraps a SearchConditionDefault under the expressions namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/expressions.ecore", name = "SearchConditionDefault")
	public JAXBElement<SearchConditionDefault> createSearchConditionDefault(SearchConditionDefault value) {
		return new JAXBElement<SearchConditionDefault>(_SearchConditionDefault_QNAME, SearchConditionDefault.class, null, value);
	}

	/**
	 * IntegerDataType wrapper.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "IntegerDataType")
	public JAXBElement<IntegerDataType> createIntegerDataType(IntegerDataType value) {
		return new JAXBElement<IntegerDataType>(_IntegerDataType_QNAME, IntegerDataType.class, null, value);
	}

	/**
	 * UniqueConstraint in the constraints namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", name = "UniqueConstraint")
	public JAXBElement<UniqueConstraint> createUniqueConstraint(UniqueConstraint value) {
		return new JAXBElement<UniqueConstraint>(_UniqueConstraint_QNAME, UniqueConstraint.class, null, value);
	}

	/**
	 * Wraps an Ecore EDataType.
	 */
	@XmlElementDecl(namespace = "http://www.eclipse.org/emf/2002/Ecore", name = "EDataType")
	public JAXBElement<EDataType> createEDataType(EDataType value) {
		return new JAXBElement<EDataType>(_EDataType_QNAME, EDataType.class, null, value);
	}

	/**
	 * PersistentTable element of the tables namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/tables.ecore", name = "PersistentTable")
	public JAXBElement<PersistentTable> createPersistentTable(PersistentTable value) {
		return new JAXBElement<PersistentTable>(_PersistentTable_QNAME, PersistentTable.class, null, value);
	}

	/**
	 * ENamedElement is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http://www.eclipse.org/emf/2002/Ecore", name = "ENamedElement")
	public JAXBElement<ENamedElement> createENamedElement(ENamedElement value) {
		return new JAXBElement<ENamedElement>(_ENamedElement_QNAME, ENamedElement.class, null, value);
	}

	/**
	 * PredefinedDataType has no bare creator here.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "PredefinedDataType")
	public JAXBElement<PredefinedDataType> createPredefinedDataType(PredefinedDataType value) {
		return new JAXBElement<PredefinedDataType>(_PredefinedDataType_QNAME, PredefinedDataType.class, null, value);
	}

	/**
	 * ReferenceDataType is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "ReferenceDataType")
	public JAXBElement<ReferenceDataType> createReferenceDataType(ReferenceDataType value) {
		return new JAXBElement<ReferenceDataType>(_ReferenceDataType_QNAME, ReferenceDataType.class, null, value);
	}

	/**
	 * Source here is this package's class. The element belongs to the routines namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/routines.ecore", name = "Source")
	public JAXBElement<Source> createSource(Source value) {
		return new JAXBElement<Source>(_Source_QNAME, Source.class, null, value);
	}

	/**
	 * ExactNumericDataType is wrapper-only, unlike ApproximateNumericDataType.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "ExactNumericDataType")
	public JAXBElement<ExactNumericDataType> createExactNumericDataType(ExactNumericDataType value) {
		return new JAXBElement<ExactNumericDataType>(_ExactNumericDataType_QNAME, ExactNumericDataType.class, null, value);
	}

	/**
	 * EModelElement is wrapper-only in the Ecore namespace.
	 */
	@XmlElementDecl(namespace = "http://www.eclipse.org/emf/2002/Ecore", name = "EModelElement")
	public JAXBElement<EModelElement> createEModelElement(EModelElement value) {
		return new JAXBElement<EModelElement>(_EModelElement_QNAME, EModelElement.class, null, value);
	}

	/**
	 * SQLDataChangeStatement has no bare creator.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/statements.ecore", name = "SQLDataChangeStatement")
	public JAXBElement<SQLDataChangeStatement> createSQLDataChangeStatement(SQLDataChangeStatement value) {
		return new JAXBElement<SQLDataChangeStatement>(_SQLDataChangeStatement_QNAME, SQLDataChangeStatement.class, null, value);
	}

	/**
	 * The Index element belongs to the constraints namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", name = "Index")
	public JAXBElement<Index> createIndex(Index value) {
		return new JAXBElement<Index>(_Index_QNAME, Index.class, null, value);
	}

	/**
	 * ArrayDataType is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "ArrayDataType")
	public JAXBElement<ArrayDataType> createArrayDataType(ArrayDataType value) {
		return new JAXBElement<ArrayDataType>(_ArrayDataType_QNAME, ArrayDataType.class, null, value);
	}

	/**
	 * Wraps a DistinctUserDefinedType.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "DistinctUserDefinedType")
	public JAXBElement<DistinctUserDefinedType> createDistinctUserDefinedType(DistinctUserDefinedType value) {
		return new JAXBElement<DistinctUserDefinedType>(_DistinctUserDefinedType_QNAME, DistinctUserDefinedType.class, null, value);
	}

	/**
	 * Wraps an EPackage. createEPackage() builds the bare object that goes into it.
	 */
	@XmlElementDecl(namespace = "http://www.eclipse.org/emf/2002/Ecore", name = "EPackage")
	public JAXBElement<EPackage> createEPackage(EPackage value) {
		return new JAXBElement<EPackage>(_EPackage_QNAME, EPackage.class, null, value);
	}

	/**
	 * Comment resolves to this package's class in the schema namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/schema.ecore", name = "Comment")
	public JAXBElement<Comment> createComment(Comment value) {
		return new JAXBElement<Comment>(_Comment_QNAME, Comment.class, null, value);
	}

	/**
	 * StructuredUserDefinedType element.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "StructuredUserDefinedType")
	public JAXBElement<StructuredUserDefinedType> createStructuredUserDefinedType(StructuredUserDefinedType value) {
		return new JAXBElement<StructuredUserDefinedType>(_StructuredUserDefinedType_QNAME, StructuredUserDefinedType.class, null, value);
	}

	/**
	 * EClassifier is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http://www.eclipse.org/emf/2002/Ecore", name = "EClassifier")
	public JAXBElement<EClassifier> createEClassifier(EClassifier value) {
		return new JAXBElement<EClassifier>(_EClassifier_QNAME, EClassifier.class, null, value);
	}

	/**
	 * Method is this package's class, not the reflection type.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/routines.ecore", name = "Method")
	public JAXBElement<Method> createMethod(Method value) {
		return new JAXBElement<Method>(_Method_QNAME, Method.class, null, value);
	}

	/**
	 * RoleAuthorization in the access-control namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/accesscontrol.ecore", name = "RoleAuthorization")
	public JAXBElement<RoleAuthorization> createRoleAuthorization(RoleAuthorization value) {
		return new JAXBElement<RoleAuthorization>(_RoleAuthorization_QNAME, RoleAuthorization.class, null, value);
	}

	/**
	 * Column element of the tables namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/tables.ecore", name = "Column")
	public JAXBElement<Column> createColumn(Column value) {
		return new JAXBElement<Column>(_Column_QNAME, Column.class, null, value);
	}

	/**
	 * Wraps an ETypeParameter.
	 */
	@XmlElementDecl(namespace = "http://www.eclipse.org/emf/2002/Ecore", name = "ETypeParameter")
	public JAXBElement<ETypeParameter> createETypeParameter(ETypeParameter value) {
		return new JAXBElement<ETypeParameter>(_ETypeParameter_QNAME, ETypeParameter.class, null, value);
	}

	/**
	 * BuiltInFunction belongs to the routines namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/routines.ecore", name = "BuiltInFunction")
	public JAXBElement<BuiltInFunction> createBuiltInFunction(BuiltInFunction value) {
		return new JAXBElement<BuiltInFunction>(_BuiltInFunction_QNAME, BuiltInFunction.class, null, value);
	}

	/**
	 * Wraps an EAnnotation.
	 */
	@XmlElementDecl(namespace = "http://www.eclipse.org/emf/2002/Ecore", name = "EAnnotation")
	public JAXBElement<EAnnotation> createEAnnotation(EAnnotation value) {
		return new JAXBElement<EAnnotation>(_EAnnotation_QNAME, EAnnotation.class, null, value);
	}

	/**
	 * Privilege in the access-control namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/accesscontrol.ecore", name = "Privilege")
	public JAXBElement<Privilege> createPrivilege(Privilege value) {
		return new JAXBElement<Privilege>(_Privilege_QNAME, Privilege.class, null, value);
	}

	/**
	 * Role element.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/accesscontrol.ecore", name = "Role")
	public JAXBElement<Role> createRole(Role value) {
		return new JAXBElement<Role>(_Role_QNAME, Role.class, null, value);
	}

	/**
	 * ReferenceConstraint is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", name = "ReferenceConstraint")
	public JAXBElement<ReferenceConstraint> createReferenceConstraint(ReferenceConstraint value) {
		return new JAXBElement<ReferenceConstraint>(_ReferenceConstraint_QNAME, ReferenceConstraint.class, null, value);
	}

	/**
	 * Wraps an EOperation.
	 */
	@XmlElementDecl(namespace = "http://www.eclipse.org/emf/2002/Ecore", name = "EOperation")
	public JAXBElement<EOperation> createEOperation(EOperation value) {
		return new JAXBElement<EOperation>(_EOperation_QNAME, EOperation.class, null, value);
	}

	/**
	 * Trigger is in the tables namespace, not the routines one.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/tables.ecore", name = "Trigger")
	public JAXBElement<Trigger> createTrigger(Trigger value) {
		return new JAXBElement<Trigger>(_Trigger_QNAME, Trigger.class, null, value);
	}

	/**
	 * SQLDataStatement is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/statements.ecore", name = "SQLDataStatement")
	public JAXBElement<SQLDataStatement> createSQLDataStatement(SQLDataStatement value) {
		return new JAXBElement<SQLDataStatement>(_SQLDataStatement_QNAME, SQLDataStatement.class, null, value);
	}

	/**
	 * Function element in the routines namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/routines.ecore", name = "Function")
	public JAXBElement<Function> createFunction(Function value) {
		return new JAXBElement<Function>(_Function_QNAME, Function.class, null, value);
	}

	/**
	 * CharacterSet belongs to the datatypes namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "CharacterSet")
	public JAXBElement<CharacterSet> createCharacterSet(CharacterSet value) {
		return new JAXBElement<CharacterSet>(_CharacterSet_QNAME, CharacterSet.class, null, value);
	}

	/**
	 * Schema element.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/schema.ecore", name = "Schema")
	public JAXBElement<Schema> createSchema(Schema value) {
		return new JAXBElement<Schema>(_Schema_QNAME, Schema.class, null, value);
	}

	/**
	 * ApproximateNumericDataType wrapper.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "ApproximateNumericDataType")
	public JAXBElement<ApproximateNumericDataType> createApproximateNumericDataType(ApproximateNumericDataType value) {
		return new JAXBElement<ApproximateNumericDataType>(_ApproximateNumericDataType_QNAME, ApproximateNumericDataType.class, null, value);
	}

	/**
	 * CharacterStringDataType wrapper.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "CharacterStringDataType")
	public JAXBElement<CharacterStringDataType> createCharacterStringDataType(CharacterStringDataType value) {
		return new JAXBElement<CharacterStringDataType>(_CharacterStringDataType_QNAME, CharacterStringDataType.class, null, value);
	}

	/**
	 * SQLTransactionStatement is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/statements.ecore", name = "SQLTransactionStatement")
	public JAXBElement<SQLTransactionStatement> createSQLTransactionStatement(SQLTransactionStatement value) {
		return new JAXBElement<SQLTransactionStatement>(_SQLTransactionStatement_QNAME, SQLTransactionStatement.class, null, value);
	}

	/**
	 * Catalog element in the schema namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/schema.ecore", name = "Catalog")
	public JAXBElement<Catalog> createCatalog(Catalog value) {
		return new JAXBElement<Catalog>(_Catalog_QNAME, Catalog.class, null, value);
	}

	/**
	 * Wraps an EReference.
	 */
	@XmlElementDecl(namespace = "http://www.eclipse.org/emf/2002/Ecore", name = "EReference")
	public JAXBElement<EReference> createEReference(EReference value) {
		return new JAXBElement<EReference>(_EReference_QNAME, EReference.class, null, value);
	}

	/**
	 * QueryExpression is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/expressions.ecore", name = "QueryExpression")
	public JAXBElement<QueryExpression> createQueryExpression(QueryExpression value) {
		return new JAXBElement<QueryExpression>(_QueryExpression_QNAME, QueryExpression.class, null, value);
	}

	/**
	 * FixedPrecisionDataType wrapper.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "FixedPrecisionDataType")
	public JAXBElement<FixedPrecisionDataType> createFixedPrecisionDataType(FixedPrecisionDataType value) {
		return new JAXBElement<FixedPrecisionDataType>(_FixedPrecisionDataType_QNAME, FixedPrecisionDataType.class, null, value);
	}

	/**
	 * SQLDiagnosticsStatement is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/statements.ecore", name = "SQLDiagnosticsStatement")
	public JAXBElement<SQLDiagnosticsStatement> createSQLDiagnosticsStatement(SQLDiagnosticsStatement value) {
		return new JAXBElement<SQLDiagnosticsStatement>(_SQLDiagnosticsStatement_QNAME, SQLDiagnosticsStatement.class, null, value);
	}

	/**
	 * The general Table element. It has no bare creator.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/tables.ecore", name = "Table")
	public JAXBElement<Table> createTable(Table value) {
		return new JAXBElement<Table>(_Table_QNAME, Table.class, null, value);
	}

	/**
	 * Group in the access-control namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/accesscontrol.ecore", name = "Group")
	public JAXBElement<Group> createGroup(Group value) {
		return new JAXBElement<Group>(_Group_QNAME, Group.class, null, value);
	}

	/**
	 * EStructuralFeature is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http://www.eclipse.org/emf/2002/Ecore", name = "EStructuralFeature")
	public JAXBElement<EStructuralFeature> createEStructuralFeature(EStructuralFeature value) {
		return new JAXBElement<EStructuralFeature>(_EStructuralFeature_QNAME, EStructuralFeature.class, null, value);
	}

	/**
	 * BinaryStringDataType wrapper.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "BinaryStringDataType")
	public JAXBElement<BinaryStringDataType> createBinaryStringDataType(BinaryStringDataType value) {
		return new JAXBElement<BinaryStringDataType>(_BinaryStringDataType_QNAME, BinaryStringDataType.class, null, value);
	}

	/**
	 * Sequence element in the schema namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/schema.ecore", name = "Sequence")
	public JAXBElement<Sequence> createSequence(Sequence value) {
		return new JAXBElement<Sequence>(_Sequence_QNAME, Sequence.class, null, value);
	}

	/**
	 * ConstructedDataType is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "ConstructedDataType")
	public JAXBElement<ConstructedDataType> createConstructedDataType(ConstructedDataType value) {
		return new JAXBElement<ConstructedDataType>(_ConstructedDataType_QNAME, ConstructedDataType.class, null, value);
	}
	
	/**
	 * Database element in the schema namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/schema.ecore", name = "Database")
	public JAXBElement<Database> createDatabase(Database value) {
		return new JAXBElement<Database>(_Database_QNAME, Database.class, null, value);
	}

	/**
	 * TableConstraint belongs to the constraints namespace, not the tables one.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", name = "TableConstraint")
	public JAXBElement<TableConstraint> createTableConstraint(TableConstraint value) {
		return new JAXBElement<TableConstraint>(_TableConstraint_QNAME, TableConstraint.class, null, value);
	}

	/**
	 * Takes an Object, so values of any class fit under the EObject element, including an instance
	 * from createEObject().
	 */
	@XmlElementDecl(namespace = "http://www.eclipse.org/emf/2002/Ecore", name = "EObject")
	public JAXBElement<Object> createEObject(Object value) {
		// With Object.class as the declared type, the marshaller works out how to write the
		// content from the value's runtime class.
		return new JAXBElement<Object>(_EObject_QNAME, Object.class, null, value);
	}

	/**
	 * Wraps an EParameter.
	 */
	@XmlElementDecl(namespace = "http://www.eclipse.org/emf/2002/Ecore", name = "EParameter")
	public JAXBElement<EParameter> createEParameter(EParameter value) {
		return new JAXBElement<EParameter>(_EParameter_QNAME, EParameter.class, null, value);
	}

	/**
	 * Wraps an EEnum.
	 */
	@XmlElementDecl(namespace = "http://www.eclipse.org/emf/2002/Ecore", name = "EEnum")
	public JAXBElement<EEnum> createEEnum(EEnum value) {
		return new JAXBElement<EEnum>(_EEnum_QNAME, EEnum.class, null, value);
	}

	/**
	 * Wraps an EEnumLiteral.
	 */
	@XmlElementDecl(namespace = "http://www.eclipse.org/emf/2002/Ecore", name = "EEnumLiteral")
	public JAXBElement<EEnumLiteral> createEEnumLiteral(EEnumLiteral value) {
		return new JAXBElement<EEnumLiteral>(_EEnumLiteral_QNAME, EEnumLiteral.class, null, value);
	}

	/**
	 * MultisetDataType is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "MultisetDataType")
	public JAXBElement<MultisetDataType> createMultisetDataType(MultisetDataType value) {
		return new JAXBElement<MultisetDataType>(_MultisetDataType_QNAME, MultisetDataType.class, null, value);
	}

	/**
	 * Routine is wrapper-only, unlike Function and Procedure.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/routines.ecore", name = "Routine")
	public JAXBElement<Routine> createRoutine(Routine value) {
		return new JAXBElement<Routine>(_Routine_QNAME, Routine.class, null, value);
	}

	/**
	 * DerivedTable is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/tables.ecore", name = "DerivedTable")
	public JAXBElement<DerivedTable> createDerivedTable(DerivedTable value) {
		return new JAXBElement<DerivedTable>(_DerivedTable_QNAME, DerivedTable.class, null, value);
	}

	/**
	 * SQLDataType is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "SQLDataType")
	public JAXBElement<SQLDataType> createSQLDataType(SQLDataType value) {
		return new JAXBElement<SQLDataType>(_SQLDataType_QNAME, SQLDataType.class, null, value);
	}

	/**
	 * SQLObject is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/schema.ecore", name = "SQLObject")
	public JAXBElement<SQLObject> createSQLObject(SQLObject value) {
		return new JAXBElement<SQLObject>(_SQLObject_QNAME, SQLObject.class, null, value);
	}

	/**
	 * Procedure element in the routines namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/routines.ecore", name = "Procedure")
	public JAXBElement<Procedure> createProcedure(Procedure value) {
		return new JAXBElement<Procedure>(_Procedure_QNAME, Procedure.class, null, value);
	}

	/**
	 * IdentitySpecifier element.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/schema.ecore", name = "IdentitySpecifier")
	public JAXBElement<IdentitySpecifier> createIdentitySpecifier(IdentitySpecifier value) {
		return new JAXBElement<IdentitySpecifier>(_IdentitySpecifier_QNAME, IdentitySpecifier.class, null, value);
	}

	/**
	 * Field is this package's class, in the datatypes namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "Field")
	public JAXBElement<Field> createField(Field value) {
		return new JAXBElement<Field>(_Field_QNAME, Field.class, null, value);
	}

	/**
	 * RowDataType wrapper.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "RowDataType")
	public JAXBElement<RowDataType> createRowDataType(RowDataType value) {
		return new JAXBElement<RowDataType>(_RowDataType_QNAME, RowDataType.class, null, value);
	}

	/**
	 * Parameter element in the routines namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/routines.ecore", name = "Parameter")
	public JAXBElement<Parameter> createParameter(Parameter value) {
		return new JAXBElement<Parameter>(_Parameter_QNAME, Parameter.class, null, value);
	}

	/**
	 * SQLDynamicStatement is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/statements.ecore", name = "SQLDynamicStatement")
	public JAXBElement<SQLDynamicStatement> createSQLDynamicStatement(SQLDynamicStatement value) {
		return new JAXBElement<SQLDynamicStatement>(_SQLDynamicStatement_QNAME, SQLDynamicStatement.class, null, value);
	}

	/**
	 * CollectionDataType is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "CollectionDataType")
	public JAXBElement<CollectionDataType> createCollectionDataType(CollectionDataType value) {
		return new JAXBElement<CollectionDataType>(_CollectionDataType_QNAME, CollectionDataType.class, null, value);
	}

	/**
	 * ForeignKey in the constraints namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", name = "ForeignKey")
	public JAXBElement<ForeignKey> createForeignKey(ForeignKey value) {
		return new JAXBElement<ForeignKey>(_ForeignKey_QNAME, ForeignKey.class, null, value);
	}

	/**
	 * Domain element.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "Domain")
	public JAXBElement<Domain> createDomain(Domain value) {
		return new JAXBElement<Domain>(_Domain_QNAME, Domain.class, null, value);
	}

	/**
	 * UserDefinedTypeOrdering wrapper.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "UserDefinedTypeOrdering")
	public JAXBElement<UserDefinedTypeOrdering> createUserDefinedTypeOrdering(UserDefinedTypeOrdering value) {
		return new JAXBElement<UserDefinedTypeOrdering>(_UserDefinedTypeOrdering_QNAME, UserDefinedTypeOrdering.class, null, value);
	}

	/**
	 * AttributeDefinition wrapper.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "AttributeDefinition")
	public JAXBElement<AttributeDefinition> createAttributeDefinition(AttributeDefinition value) {
		return new JAXBElement<AttributeDefinition>(_AttributeDefinition_QNAME, AttributeDefinition.class, null, value);
	}

	/**
	 * DateDataType wrapper.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "DateDataType")
	public JAXBElement<DateDataType> createDateDataType(DateDataType value) {
		return new JAXBElement<DateDataType>(_DateDataType_QNAME, DateDataType.class, null, value);
	}

	/**
	 * ValueExpressionDefault under the expressions namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/expressions.ecore", name = "ValueExpressionDefault")
	public JAXBElement<ValueExpressionDefault> createValueExpressionDefault(ValueExpressionDefault value) {
		return new JAXBElement<ValueExpressionDefault>(_ValueExpressionDefault_QNAME, ValueExpressionDefault.class, null, value);
	}

	/**
	 * PrimaryKey in the constraints namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", name = "PrimaryKey")
	public JAXBElement<PrimaryKey> createPrimaryKey(PrimaryKey value) {
		return new JAXBElement<PrimaryKey>(_PrimaryKey_QNAME, PrimaryKey.class, null, value);
	}

	/**
	 * Wraps an EAttribute.
	 */
	@XmlElementDecl(namespace = "http://www.eclipse.org/emf/2002/Ecore", name = "EAttribute")
	public JAXBElement<EAttribute> createEAttribute(EAttribute value) {
		return new JAXBElement<EAttribute>(_EAttribute_QNAME, EAttribute.class, null, value);
	}

	/**
	 * UserDefinedType is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "UserDefinedType")
	public JAXBElement<UserDefinedType> createUserDefinedType(UserDefinedType value) {
		return new JAXBElement<UserDefinedType>(_UserDefinedType_QNAME, UserDefinedType.class, null, value);
	}

	/**
	 * Wraps one EStringToStringMapEntry as a top-level element.
	 */
	@XmlElementDecl(namespace = "http://www.eclipse.org/emf/2002/Ecore", name = "EStringToStringMapEntry")
	public JAXBElement<EStringToStringMapEntry> createEStringToStringMapEntry(EStringToStringMapEntry value) {
		return new JAXBElement<EStringToStringMapEntry>(_EStringToStringMapEntry_QNAME, EStringToStringMapEntry.class, null, value);
	}

	/**
	 * ObjectExtension is wrapper-only in the schema namespace.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/schema.ecore", name = "ObjectExtension")
	public JAXBElement<ObjectExtension> createObjectExtension(ObjectExtension value) {
		return new JAXBElement<ObjectExtension>(_ObjectExtension_QNAME, ObjectExtension.class, null, value);
	}

	/**
	 * NumericalDataType is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", name = "NumericalDataType")
	public JAXBElement<NumericalDataType> createNumericalDataType(NumericalDataType value) {
		return new JAXBElement<NumericalDataType>(_NumericalDataType_QNAME, NumericalDataType.class, null, value);
	}

	/**
	 * SQLConnectionStatement is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/statements.ecore", name = "SQLConnectionStatement")
	public JAXBElement<SQLConnectionStatement> createSQLConnectionStatement(SQLConnectionStatement value) {
		return new JAXBElement<SQLConnectionStatement>(_SQLConnectionStatement_QNAME, SQLConnectionStatement.class, null, value);
	}

	/**
	 * SQLStatementDefault has both this wrapper and a bare creator.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/statements.ecore", name = "SQLStatementDefault")
	public JAXBElement<SQLStatementDefault> createSQLStatementDefault(SQLStatementDefault value) {
		return new JAXBElement<SQLStatementDefault>(_SQLStatementDefault_QNAME, SQLStatementDefault.class, null, value);
	}

	/**
	 * SearchCondition is wrapper-only.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/expressions.ecore", name = "SearchCondition")
	public JAXBElement<SearchCondition> createSearchCondition(SearchCondition value) {
		return new JAXBElement<SearchCondition>(_SearchCondition_QNAME, SearchCondition.class, null, value);
	}

	/**
	 * The final wrapper, for UserDefinedFunction in the routines namespace. Like the others, it
	 * returns a new JAXBElement that holds the given object.
	 */
	@XmlElementDecl(namespace = "http:///org/eclipse/datatools/modelbase/sql/routines.ecore", name = "UserDefinedFunction")
	public JAXBElement<UserDefinedFunction> createUserDefinedFunction(UserDefinedFunction value) {
		return new JAXBElement<UserDefinedFunction>(_UserDefinedFunction_QNAME, UserDefinedFunction.class, null, value);
	}

}
