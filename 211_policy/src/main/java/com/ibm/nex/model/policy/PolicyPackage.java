/*
 * Defines the Ecore package for the policy model: its namespace name, URI and prefix, the integer
 * IDs of its classes and enums and of the features inside each class, getters for the matching
 * EClass, EAttribute, EReference and EEnum objects, and a Literals interface that caches those
 * objects as constants. The package object comes from PolicyPackageImpl.init() through eINSTANCE,
 * and every Literals constant is read from that instance, so the package is in place before any
 * constant holds a value. Class IDs run from 0 to 22, while feature IDs restart at 0 in each
 * class.
 */
package com.ibm.nex.model.policy;

import com.ibm.nex.model.policy.impl.PolicyPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Two numbering schemes live side by side: a class ID such as POLICY = 9 is unique in the package,
 * while a feature ID counts only within its class, so POLICY__ID = 8 and
 * POLICY_BINDING__SQL_OBJECT = 8 name different features.
 */
public interface PolicyPackage
  extends EPackage
{
  String eNAME = "policy";
  /**
   * Namespace URI under which EMF registers this package and which serialized models record, so a
   * document that carries a different URI is not matched to this package by that lookup.
   */
  String eNS_URI = "http://www.ibm.com/nex/ecore/2.2.0/policy";
  String eNS_PREFIX = "policy";
  /**
   * Set once, when this interface is initialized, from PolicyPackageImpl.init(); every Literals
   * constant below reads its value through this instance.
   */
  PolicyPackage eINSTANCE = PolicyPackageImpl.init();
  /**
   * Each class block follows one pattern: the class ID, then one ID per feature starting at 0,
   * then FEATURE_COUNT, which is the highest feature ID plus one; BASE_JAVA_TYPE has only
   * VALUE_TYPE, so its count is 1.
   */
  int BASE_JAVA_TYPE = 0;
  int BASE_JAVA_TYPE__VALUE_TYPE = 0;
  int BASE_JAVA_TYPE_FEATURE_COUNT = 1;
  /**
   * DATE_TYPE keeps VALUE_TYPE at 0, the same slot it has in BASE_JAVA_TYPE, and numbers its own
   * DATE_FORMAT from 1, which gives a count of 2.
   */
  int DATE_TYPE = 1;
  int DATE_TYPE__VALUE_TYPE = 0;
  int DATE_TYPE__DATE_FORMAT = 1;
  int DATE_TYPE_FEATURE_COUNT = 2;
  /**
   * ENUM_TYPE also keeps VALUE_TYPE at 0 and adds ENUM_CLASS_NAME at 1 and ENUM_CLASS at 2, so its
   * count is 3.
   */
  int ENUM_TYPE = 2;
  int ENUM_TYPE__VALUE_TYPE = 0;
  int ENUM_TYPE__ENUM_CLASS_NAME = 1;
  int ENUM_TYPE__ENUM_CLASS = 2;
  int ENUM_TYPE_FEATURE_COUNT = 3;
  int JAVA_COLLECTION_TYPE = 3;
  int JAVA_COLLECTION_TYPE__VALUE_TYPE = 0;
  int JAVA_COLLECTION_TYPE__MAX_SIZE = 1;
  int JAVA_COLLECTION_TYPE_FEATURE_COUNT = 2;
  /**
   * JAVA_LIST_TYPE and JAVA_MAP_TYPE repeat JAVA_COLLECTION_TYPE's two IDs exactly and add none,
   * so MAX_SIZE is feature 1 in all three classes.
   */
  int JAVA_LIST_TYPE = 4;
  int JAVA_LIST_TYPE__VALUE_TYPE = 0;
  int JAVA_LIST_TYPE__MAX_SIZE = 1;
  int JAVA_LIST_TYPE_FEATURE_COUNT = 2;
  int JAVA_MAP_TYPE = 5;
  int JAVA_MAP_TYPE__VALUE_TYPE = 0;
  int JAVA_MAP_TYPE__MAX_SIZE = 1;
  int JAVA_MAP_TYPE_FEATURE_COUNT = 2;
  /**
   * LOOKUP_POLICY has a count of 1, so ACCESS_MODEL at 0 is its only feature and the POLICY__*
   * numbers do not apply to it.
   */
  int LOOKUP_POLICY = 6;
  int LOOKUP_POLICY__ACCESS_MODEL = 0;
  int LOOKUP_POLICY_FEATURE_COUNT = 1;
  /**
   * POLICY_BINDING is class 10 although it is declared before classes 7, 8 and 9, so class IDs do
   * not follow the order of this list and must be taken from the constants.
   */
  int POLICY_BINDING = 10;
  /**
   * Features 0 to 7, EANNOTATIONS through PRIVILEGES, carry these same numbers in every class
   * below whose FEATURE_COUNT is 9 or more.
   */
  int POLICY_BINDING__EANNOTATIONS = 0;
  int POLICY_BINDING__NAME = 1;
  int POLICY_BINDING__DEPENDENCIES = 2;
  int POLICY_BINDING__DESCRIPTION = 3;
  int POLICY_BINDING__LABEL = 4;
  int POLICY_BINDING__COMMENTS = 5;
  int POLICY_BINDING__EXTENSIONS = 6;
  int POLICY_BINDING__PRIVILEGES = 7;
  /**
   * SQL_OBJECT sits at 8 here, as in POLICY_PROPERTY and the two content classes, but POLICY uses
   * 8 for ID and PROPERTY_BINDING uses it for BINDING_TYPE, so slot 8 has to be read per class.
   */
  int POLICY_BINDING__SQL_OBJECT = 8;
  int POLICY_BINDING__POLICY = 9;
  int POLICY_BINDING__BINDING_ORDER = 10;
  int POLICY_BINDING__POLICY_TARGETS = 11;
  int POLICY_BINDING_FEATURE_COUNT = 12;
  /**
   * LOOKUP_POLICY_BINDING has exactly POLICY_BINDING's twelve IDs and count, adding no feature of
   * its own.
   */
  int LOOKUP_POLICY_BINDING = 7;
  int LOOKUP_POLICY_BINDING__EANNOTATIONS = 0;
  int LOOKUP_POLICY_BINDING__NAME = 1;
  int LOOKUP_POLICY_BINDING__DEPENDENCIES = 2;
  int LOOKUP_POLICY_BINDING__DESCRIPTION = 3;
  int LOOKUP_POLICY_BINDING__LABEL = 4;
  int LOOKUP_POLICY_BINDING__COMMENTS = 5;
  int LOOKUP_POLICY_BINDING__EXTENSIONS = 6;
  int LOOKUP_POLICY_BINDING__PRIVILEGES = 7;
  int LOOKUP_POLICY_BINDING__SQL_OBJECT = 8;
  int LOOKUP_POLICY_BINDING__POLICY = 9;
  int LOOKUP_POLICY_BINDING__BINDING_ORDER = 10;
  int LOOKUP_POLICY_BINDING__POLICY_TARGETS = 11;
  int LOOKUP_POLICY_BINDING_FEATURE_COUNT = 12;
  /**
   * OVERRIDE_BINDING keeps all twelve POLICY_BINDING IDs and appends OVERRIDDEN_BINDING as 12,
   * which raises its count to 13.
   */
  int OVERRIDE_BINDING = 8;
  int OVERRIDE_BINDING__EANNOTATIONS = 0;
  int OVERRIDE_BINDING__NAME = 1;
  int OVERRIDE_BINDING__DEPENDENCIES = 2;
  int OVERRIDE_BINDING__DESCRIPTION = 3;
  int OVERRIDE_BINDING__LABEL = 4;
  int OVERRIDE_BINDING__COMMENTS = 5;
  int OVERRIDE_BINDING__EXTENSIONS = 6;
  int OVERRIDE_BINDING__PRIVILEGES = 7;
  int OVERRIDE_BINDING__SQL_OBJECT = 8;
  int OVERRIDE_BINDING__POLICY = 9;
  int OVERRIDE_BINDING__BINDING_ORDER = 10;
  int OVERRIDE_BINDING__POLICY_TARGETS = 11;
  int OVERRIDE_BINDING__OVERRIDDEN_BINDING = 12;
  int OVERRIDE_BINDING_FEATURE_COUNT = 13;
  /**
   * POLICY numbers ID, TYPE, POLICY_MODEL and the two property lists from 8 to 12 after the shared
   * eight, for a count of 13; MAPPED_POLICY repeats these thirteen IDs.
   */
  int POLICY = 9;
  int POLICY__EANNOTATIONS = 0;
  int POLICY__NAME = 1;
  int POLICY__DEPENDENCIES = 2;
  int POLICY__DESCRIPTION = 3;
  int POLICY__LABEL = 4;
  int POLICY__COMMENTS = 5;
  int POLICY__EXTENSIONS = 6;
  int POLICY__PRIVILEGES = 7;
  int POLICY__ID = 8;
  int POLICY__TYPE = 9;
  int POLICY__POLICY_MODEL = 10;
  int POLICY__INPUT_PROPERTIES = 11;
  int POLICY__OUTPUT_PROPERTIES = 12;
  int POLICY_FEATURE_COUNT = 13;
  /**
   * POLICY_PROPERTY has the most features in the package, fifteen: the shared 0 to 8 including
   * SQL_OBJECT, then ID through POLICY at 9 to 14.
   */
  int POLICY_PROPERTY = 11;
  int POLICY_PROPERTY__EANNOTATIONS = 0;
  int POLICY_PROPERTY__NAME = 1;
  int POLICY_PROPERTY__DEPENDENCIES = 2;
  int POLICY_PROPERTY__DESCRIPTION = 3;
  int POLICY_PROPERTY__LABEL = 4;
  int POLICY_PROPERTY__COMMENTS = 5;
  int POLICY_PROPERTY__EXTENSIONS = 6;
  int POLICY_PROPERTY__PRIVILEGES = 7;
  int POLICY_PROPERTY__SQL_OBJECT = 8;
  int POLICY_PROPERTY__ID = 9;
  int POLICY_PROPERTY__REQUIRED = 10;
  /**
   * This JAVA_TYPE is a reference whose value is a BaseJavaType, as getPolicyProperty_JavaType and
   * PolicyProperty.getJavaType show, not the JAVA_TYPE enum with class ID 19.
   */
  int POLICY_PROPERTY__JAVA_TYPE = 11;
  int POLICY_PROPERTY__PROPERTY_TYPE = 12;
  int POLICY_PROPERTY__BINDING = 13;
  int POLICY_PROPERTY__POLICY = 14;
  int POLICY_PROPERTY_FEATURE_COUNT = 15;
  /**
   * PROPERTY_BINDING has no SQL_OBJECT slot; BINDING_TYPE takes 8, and the three binding classes
   * that follow keep 0 to 8 and number their own features from 9.
   */
  int PROPERTY_BINDING = 12;
  int PROPERTY_BINDING__EANNOTATIONS = 0;
  int PROPERTY_BINDING__NAME = 1;
  int PROPERTY_BINDING__DEPENDENCIES = 2;
  int PROPERTY_BINDING__DESCRIPTION = 3;
  int PROPERTY_BINDING__LABEL = 4;
  int PROPERTY_BINDING__COMMENTS = 5;
  int PROPERTY_BINDING__EXTENSIONS = 6;
  int PROPERTY_BINDING__PRIVILEGES = 7;
  int PROPERTY_BINDING__BINDING_TYPE = 8;
  int PROPERTY_BINDING_FEATURE_COUNT = 9;
  int BASE_JAVA_TYPE_PROPERTY_BINDING = 13;
  int BASE_JAVA_TYPE_PROPERTY_BINDING__EANNOTATIONS = 0;
  int BASE_JAVA_TYPE_PROPERTY_BINDING__NAME = 1;
  int BASE_JAVA_TYPE_PROPERTY_BINDING__DEPENDENCIES = 2;
  int BASE_JAVA_TYPE_PROPERTY_BINDING__DESCRIPTION = 3;
  int BASE_JAVA_TYPE_PROPERTY_BINDING__LABEL = 4;
  int BASE_JAVA_TYPE_PROPERTY_BINDING__COMMENTS = 5;
  int BASE_JAVA_TYPE_PROPERTY_BINDING__EXTENSIONS = 6;
  int BASE_JAVA_TYPE_PROPERTY_BINDING__PRIVILEGES = 7;
  int BASE_JAVA_TYPE_PROPERTY_BINDING__BINDING_TYPE = 8;
  int BASE_JAVA_TYPE_PROPERTY_BINDING__PATH = 9;
  int BASE_JAVA_TYPE_PROPERTY_BINDING__VALUE = 10;
  int BASE_JAVA_TYPE_PROPERTY_BINDING_FEATURE_COUNT = 11;
  /**
   * LIST_PROPERTY_BINDING has the same layout as BASE_JAVA_TYPE_PROPERTY_BINDING, with PATHS and
   * VALUES at 9 and 10 where that class has PATH and VALUE.
   */
  int LIST_PROPERTY_BINDING = 14;
  int LIST_PROPERTY_BINDING__EANNOTATIONS = 0;
  int LIST_PROPERTY_BINDING__NAME = 1;
  int LIST_PROPERTY_BINDING__DEPENDENCIES = 2;
  int LIST_PROPERTY_BINDING__DESCRIPTION = 3;
  int LIST_PROPERTY_BINDING__LABEL = 4;
  int LIST_PROPERTY_BINDING__COMMENTS = 5;
  int LIST_PROPERTY_BINDING__EXTENSIONS = 6;
  int LIST_PROPERTY_BINDING__PRIVILEGES = 7;
  int LIST_PROPERTY_BINDING__BINDING_TYPE = 8;
  int LIST_PROPERTY_BINDING__PATHS = 9;
  int LIST_PROPERTY_BINDING__VALUES = 10;
  int LIST_PROPERTY_BINDING_FEATURE_COUNT = 11;
  /**
   * MAP_PROPERTY_BINDING adds only VALUE_MAP at 9, so its count is 10.
   */
  int MAP_PROPERTY_BINDING = 15;
  int MAP_PROPERTY_BINDING__EANNOTATIONS = 0;
  int MAP_PROPERTY_BINDING__NAME = 1;
  int MAP_PROPERTY_BINDING__DEPENDENCIES = 2;
  int MAP_PROPERTY_BINDING__DESCRIPTION = 3;
  int MAP_PROPERTY_BINDING__LABEL = 4;
  int MAP_PROPERTY_BINDING__COMMENTS = 5;
  int MAP_PROPERTY_BINDING__EXTENSIONS = 6;
  int MAP_PROPERTY_BINDING__PRIVILEGES = 7;
  int MAP_PROPERTY_BINDING__BINDING_TYPE = 8;
  int MAP_PROPERTY_BINDING__VALUE_MAP = 9;
  int MAP_PROPERTY_BINDING_FEATURE_COUNT = 10;
  /**
   * PERSISTENCE_CONTENT declares no features at all, so its count is 0 and it has no feature IDs.
   */
  int PERSISTENCE_CONTENT = 16;
  int PERSISTENCE_CONTENT_FEATURE_COUNT = 0;
  /**
   * EBYTE_ARRAY_CONTENT and ESTRING_CONTENT share IDs 0 to 8 and each puts its CONTENT feature at
   * 9; each CONTENT is reached through its own getter.
   */
  int EBYTE_ARRAY_CONTENT = 17;
  int EBYTE_ARRAY_CONTENT__EANNOTATIONS = 0;
  int EBYTE_ARRAY_CONTENT__NAME = 1;
  int EBYTE_ARRAY_CONTENT__DEPENDENCIES = 2;
  int EBYTE_ARRAY_CONTENT__DESCRIPTION = 3;
  int EBYTE_ARRAY_CONTENT__LABEL = 4;
  int EBYTE_ARRAY_CONTENT__COMMENTS = 5;
  int EBYTE_ARRAY_CONTENT__EXTENSIONS = 6;
  int EBYTE_ARRAY_CONTENT__PRIVILEGES = 7;
  int EBYTE_ARRAY_CONTENT__SQL_OBJECT = 8;
  int EBYTE_ARRAY_CONTENT__CONTENT = 9;
  int EBYTE_ARRAY_CONTENT_FEATURE_COUNT = 10;
  int ESTRING_CONTENT = 18;
  int ESTRING_CONTENT__EANNOTATIONS = 0;
  int ESTRING_CONTENT__NAME = 1;
  int ESTRING_CONTENT__DEPENDENCIES = 2;
  int ESTRING_CONTENT__DESCRIPTION = 3;
  int ESTRING_CONTENT__LABEL = 4;
  int ESTRING_CONTENT__COMMENTS = 5;
  int ESTRING_CONTENT__EXTENSIONS = 6;
  int ESTRING_CONTENT__PRIVILEGES = 7;
  int ESTRING_CONTENT__SQL_OBJECT = 8;
  int ESTRING_CONTENT__CONTENT = 9;
  int ESTRING_CONTENT_FEATURE_COUNT = 10;
  /**
   * IDs 19 to 21 belong to enums, which is why they have no feature constants or FEATURE_COUNT;
   * getJavaType, getPropertyType and getPropertyBindingType return them as EEnum objects.
   */
  int JAVA_TYPE = 19;
  int PROPERTY_TYPE = 20;
  int PROPERTY_BINDING_TYPE = 21;
  /**
   * MAPPED_POLICY is a POLICY that also holds the source-to-target mapping; it keeps the thirteen
   * POLICY feature IDs and adds MAP as 13.
   */
  int MAPPED_POLICY = 22;
  int MAPPED_POLICY__EANNOTATIONS = 0;
  int MAPPED_POLICY__NAME = 1;
  int MAPPED_POLICY__DEPENDENCIES = 2;
  int MAPPED_POLICY__DESCRIPTION = 3;
  int MAPPED_POLICY__LABEL = 4;
  int MAPPED_POLICY__COMMENTS = 5;
  int MAPPED_POLICY__EXTENSIONS = 6;
  int MAPPED_POLICY__PRIVILEGES = 7;
  int MAPPED_POLICY__ID = 8;
  int MAPPED_POLICY__TYPE = 9;
  int MAPPED_POLICY__POLICY_MODEL = 10;
  int MAPPED_POLICY__INPUT_PROPERTIES = 11;
  int MAPPED_POLICY__OUTPUT_PROPERTIES = 12;
  int MAPPED_POLICY__MAP = 13;
  int MAPPED_POLICY_FEATURE_COUNT = 14;
  
  /**
   * Each getter returns the metadata object for the class or feature its name pairs, such as
   * getBaseJavaType for BASE_JAVA_TYPE; Literals caches these same results.
   */
  EClass getBaseJavaType();
  
  /**
   * Feature getters exist only for features a class declares itself, so DATE_TYPE's VALUE_TYPE is
   * reached through this getter rather than one of its own.
   */
  EAttribute getBaseJavaType_ValueType();
  
  EClass getDateType();
  
  EAttribute getDateType_DateFormat();
  
  EClass getEnumType();
  
  EAttribute getEnumType_EnumClassName();
  
  EAttribute getEnumType_EnumClass();
  
  EClass getJavaCollectionType();
  
  EAttribute getJavaCollectionType_MaxSize();
  
  /**
   * JAVA_LIST_TYPE and JAVA_MAP_TYPE declare no features, so only their class getters appear.
   */
  EClass getJavaListType();
  
  EClass getJavaMapType();
  
  EClass getLookupPolicy();
  
  EReference getLookupPolicy_AccessModel();
  
  EClass getLookupPolicyBinding();
  
  EClass getOverrideBinding();
  
  EAttribute getOverrideBinding_OverriddenBinding();
  
  EClass getPolicy();
  
  EAttribute getPolicy_Id();
  
  EAttribute getPolicy_Type();
  
  /**
   * POLICY_MODEL, INPUT_PROPERTIES and OUTPUT_PROPERTIES are references to other model objects,
   * while ID and TYPE above are attributes.
   */
  EReference getPolicy_PolicyModel();
  
  EReference getPolicy_InputProperties();
  
  EReference getPolicy_OutputProperties();
  
  EClass getPolicyBinding();
  
  EReference getPolicyBinding_Policy();
  
  EAttribute getPolicyBinding_BindingOrder();
  
  EAttribute getPolicyBinding_PolicyTargets();
  
  EClass getPolicyProperty();
  
  EAttribute getPolicyProperty_Id();
  
  EAttribute getPolicyProperty_Required();
  
  EReference getPolicyProperty_JavaType();
  
  EAttribute getPolicyProperty_PropertyType();
  
  EReference getPolicyProperty_Binding();
  
  /**
   * The POLICY feature of a property is a reference to a Policy, matching PolicyProperty.getPolicy
   * and setPolicy.
   */
  EReference getPolicyProperty_Policy();
  
  EClass getPropertyBinding();
  
  EAttribute getPropertyBinding_BindingType();
  
  EClass getBaseJavaTypePropertyBinding();
  
  EAttribute getBaseJavaTypePropertyBinding_Path();
  
  EAttribute getBaseJavaTypePropertyBinding_Value();
  
  EClass getListPropertyBinding();
  
  EAttribute getListPropertyBinding_Paths();
  
  EAttribute getListPropertyBinding_Values();
  
  EClass getMapPropertyBinding();
  
  EReference getMapPropertyBinding_ValueMap();
  
  EClass getPersistenceContent();
  
  EClass getEByteArrayContent();
  
  EAttribute getEByteArrayContent_Content();
  
  EClass getEStringContent();
  
  EAttribute getEStringContent_Content();
  
  EEnum getJavaType();
  
  EEnum getPropertyType();
  
  EEnum getPropertyBindingType();
  
  EClass getMappedPolicy();
  
  EReference getMappedPolicy_Map();
  
  /**
   * Returns the factory that goes with this package, used to create instances of its classes.
   */
  PolicyFactory getPolicyFactory();
  
  /**
   * Literals holds each class, enum and declared feature as a constant, so code can write
   * Literals.POLICY__ID instead of calling a getter; inherited features get no constants here.
   */
  public static abstract interface Literals
  {
    /**
     * Each constant is taken from eINSTANCE when Literals is first initialized, so it holds the
     * object the matching getter returned at that time.
     */
    public static final EClass BASE_JAVA_TYPE = PolicyPackage.eINSTANCE.getBaseJavaType();
    public static final EAttribute BASE_JAVA_TYPE__VALUE_TYPE = PolicyPackage.eINSTANCE.getBaseJavaType_ValueType();
    public static final EClass DATE_TYPE = PolicyPackage.eINSTANCE.getDateType();
    public static final EAttribute DATE_TYPE__DATE_FORMAT = PolicyPackage.eINSTANCE.getDateType_DateFormat();
    public static final EClass ENUM_TYPE = PolicyPackage.eINSTANCE.getEnumType();
    public static final EAttribute ENUM_TYPE__ENUM_CLASS_NAME = PolicyPackage.eINSTANCE.getEnumType_EnumClassName();
    public static final EAttribute ENUM_TYPE__ENUM_CLASS = PolicyPackage.eINSTANCE.getEnumType_EnumClass();
    public static final EClass JAVA_COLLECTION_TYPE = PolicyPackage.eINSTANCE.getJavaCollectionType();
    public static final EAttribute JAVA_COLLECTION_TYPE__MAX_SIZE = PolicyPackage.eINSTANCE.getJavaCollectionType_MaxSize();
    public static final EClass JAVA_LIST_TYPE = PolicyPackage.eINSTANCE.getJavaListType();
    public static final EClass JAVA_MAP_TYPE = PolicyPackage.eINSTANCE.getJavaMapType();
    public static final EClass LOOKUP_POLICY = PolicyPackage.eINSTANCE.getLookupPolicy();
    public static final EReference LOOKUP_POLICY__ACCESS_MODEL = PolicyPackage.eINSTANCE.getLookupPolicy_AccessModel();
    /**
     * No feature constants follow for LOOKUP_POLICY_BINDING; its features are reached through the
     * POLICY_BINDING constants.
     */
    public static final EClass LOOKUP_POLICY_BINDING = PolicyPackage.eINSTANCE.getLookupPolicyBinding();
    public static final EClass OVERRIDE_BINDING = PolicyPackage.eINSTANCE.getOverrideBinding();
    public static final EAttribute OVERRIDE_BINDING__OVERRIDDEN_BINDING = PolicyPackage.eINSTANCE.getOverrideBinding_OverriddenBinding();
    public static final EClass POLICY = PolicyPackage.eINSTANCE.getPolicy();
    public static final EAttribute POLICY__ID = PolicyPackage.eINSTANCE.getPolicy_Id();
    public static final EAttribute POLICY__TYPE = PolicyPackage.eINSTANCE.getPolicy_Type();
    public static final EReference POLICY__POLICY_MODEL = PolicyPackage.eINSTANCE.getPolicy_PolicyModel();
    public static final EReference POLICY__INPUT_PROPERTIES = PolicyPackage.eINSTANCE.getPolicy_InputProperties();
    public static final EReference POLICY__OUTPUT_PROPERTIES = PolicyPackage.eINSTANCE.getPolicy_OutputProperties();
    public static final EClass POLICY_BINDING = PolicyPackage.eINSTANCE.getPolicyBinding();
    public static final EReference POLICY_BINDING__POLICY = PolicyPackage.eINSTANCE.getPolicyBinding_Policy();
    public static final EAttribute POLICY_BINDING__BINDING_ORDER = PolicyPackage.eINSTANCE.getPolicyBinding_BindingOrder();
    public static final EAttribute POLICY_BINDING__POLICY_TARGETS = PolicyPackage.eINSTANCE.getPolicyBinding_PolicyTargets();
    public static final EClass POLICY_PROPERTY = PolicyPackage.eINSTANCE.getPolicyProperty();
    public static final EAttribute POLICY_PROPERTY__ID = PolicyPackage.eINSTANCE.getPolicyProperty_Id();
    public static final EAttribute POLICY_PROPERTY__REQUIRED = PolicyPackage.eINSTANCE.getPolicyProperty_Required();
    public static final EReference POLICY_PROPERTY__JAVA_TYPE = PolicyPackage.eINSTANCE.getPolicyProperty_JavaType();
    public static final EAttribute POLICY_PROPERTY__PROPERTY_TYPE = PolicyPackage.eINSTANCE.getPolicyProperty_PropertyType();
    public static final EReference POLICY_PROPERTY__BINDING = PolicyPackage.eINSTANCE.getPolicyProperty_Binding();
    public static final EReference POLICY_PROPERTY__POLICY = PolicyPackage.eINSTANCE.getPolicyProperty_Policy();
    public static final EClass PROPERTY_BINDING = PolicyPackage.eINSTANCE.getPropertyBinding();
    public static final EAttribute PROPERTY_BINDING__BINDING_TYPE = PolicyPackage.eINSTANCE.getPropertyBinding_BindingType();
    public static final EClass BASE_JAVA_TYPE_PROPERTY_BINDING = PolicyPackage.eINSTANCE.getBaseJavaTypePropertyBinding();
    public static final EAttribute BASE_JAVA_TYPE_PROPERTY_BINDING__PATH = PolicyPackage.eINSTANCE.getBaseJavaTypePropertyBinding_Path();
    public static final EAttribute BASE_JAVA_TYPE_PROPERTY_BINDING__VALUE = PolicyPackage.eINSTANCE.getBaseJavaTypePropertyBinding_Value();
    public static final EClass LIST_PROPERTY_BINDING = PolicyPackage.eINSTANCE.getListPropertyBinding();
    public static final EAttribute LIST_PROPERTY_BINDING__PATHS = PolicyPackage.eINSTANCE.getListPropertyBinding_Paths();
    public static final EAttribute LIST_PROPERTY_BINDING__VALUES = PolicyPackage.eINSTANCE.getListPropertyBinding_Values();
    public static final EClass MAP_PROPERTY_BINDING = PolicyPackage.eINSTANCE.getMapPropertyBinding();
    public static final EReference MAP_PROPERTY_BINDING__VALUE_MAP = PolicyPackage.eINSTANCE.getMapPropertyBinding_ValueMap();
    public static final EClass PERSISTENCE_CONTENT = PolicyPackage.eINSTANCE.getPersistenceContent();
    public static final EClass EBYTE_ARRAY_CONTENT = PolicyPackage.eINSTANCE.getEByteArrayContent();
    public static final EAttribute EBYTE_ARRAY_CONTENT__CONTENT = PolicyPackage.eINSTANCE.getEByteArrayContent_Content();
    public static final EClass ESTRING_CONTENT = PolicyPackage.eINSTANCE.getEStringContent();
    public static final EAttribute ESTRING_CONTENT__CONTENT = PolicyPackage.eINSTANCE.getEStringContent_Content();
    /**
     * This JAVA_TYPE is the enum, unlike the POLICY_PROPERTY__JAVA_TYPE reference above.
     */
    public static final EEnum JAVA_TYPE = PolicyPackage.eINSTANCE.getJavaType();
    public static final EEnum PROPERTY_TYPE = PolicyPackage.eINSTANCE.getPropertyType();
    public static final EEnum PROPERTY_BINDING_TYPE = PolicyPackage.eINSTANCE.getPropertyBindingType();
    public static final EClass MAPPED_POLICY = PolicyPackage.eINSTANCE.getMappedPolicy();
    /**
     * MAP is the only feature constant for MAPPED_POLICY; its inherited features are reached
     * through the POLICY constants.
     */
    public static final EReference MAPPED_POLICY__MAP = PolicyPackage.eINSTANCE.getMappedPolicy_Map();
  }
}
