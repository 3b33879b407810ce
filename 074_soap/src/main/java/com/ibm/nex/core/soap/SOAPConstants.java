package com.ibm.nex.core.soap;

/**
 * Shared namespace URIs and prefixes.
 */
public interface SOAPConstants
{
  /**
   * Namespace for XSI (XML Schema instance) elements and attributes.
   */
  public static final String NAMESPACE_URI_XSI = "http://www.w3.org/2001/XMLSchema-instance";

  /**
   * Namespace for XSD (XML Schema definition) elements and attributes.
   */
  public static final String NAMESPACE_URI_XSD = "http://www.w3.org/2001/XMLSchema";

  /**
   * Namespace prefix for the XSI (XML Schema instance) namespace.
   */
  public static final String PREFIX_XSI = "xsi";

  /**
   * Namespace prefix for the XSD (XML Schema definition) namespace.
   */
  public static final String PREFIX_XSD = "xsd";

  /**
   * Default prefix for the WSDL namespace in SOAPBase.
   */
  public static final String PREFIX_TNS = "tns";

  /**
   * Default prefix for the schema namespace in SOAPBase.
   */
  public static final String PREFIX_NS1 = "ns1";
}
