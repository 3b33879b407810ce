package com.ibm.nex.core.models.product.options.policy;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '
 * <em><b>Protocol</b></em>', and utility methods for working with them. <!--
 * end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.nex.core.models.product.options.policy.Protocol#getValue
 * <em>Value</em>}</li>
 * <li>{@link com.ibm.nex.core.models.product.options.policy.Protocol#getName
 * <em>Name</em>}</li>
 * <li>{@link com.ibm.nex.core.models.product.options.policy.Protocol#getLiteral
 * <em>Literal</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.ibm.nex.core.models.product.options.policy.PolicyPackage#getProtocol()
 * @model
 * @generated
 */
public enum Protocol {
	/**
	 * The '<em><b>SUPPORTED PROTOCOLS</b></em>' literal object. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc -->
	 * All supported xxxxx protocols. <!-- end-model-doc -->
	 * 
	 * @see #SUPPORTED_PROTOCOLS_VALUE
	 * @generated
	 * @ordered
	 */
	SUPPORTED_PROTOCOLS(1, "SUPPORTED_PROTOCOLS", "A"),

	/**
	 * The '<em><b>NETBIOS TCP</b></em>' literal object. <!-- begin-user-doc
	 * --> <!-- end-user-doc --> <!-- begin-model-doc --> NetBIOS encapsulated
	 * in TCP protocol (NBT). <!-- end-model-doc -->
	 * 
	 * @see #NETBIOS_TCP_VALUE
	 * @generated
	 * @ordered
	 */
	NETBIOS_TCP(2, "NETBIOS_TCP", "NT"),

	/**
	 * The '<em><b>NETBIOS IPX</b></em>' literal object. <!-- begin-user-doc
	 * --> <!-- end-user-doc --> <!-- begin-model-doc --> NetBIOS encapsulated
	 * in IPX protocol. <!-- end-model-doc -->
	 * 
	 * @see #NETBIOS_IPX_VALUE
	 * @generated
	 * @ordered
	 */
	NETBIOS_IPX(3, "NETBIOS_IPX", "NI"),

	/**
	 * The '<em><b>NETBEUI NETBIOS</b></em>' literal object. <!-- begin-user-doc
	 * --> <!-- end-user-doc --> <!-- begin-model-doc --> NetBEUI's own NetBIOS
	 * protocol. <!-- end-model-doc -->
	 * 
	 * @see #NETBEUI_NETBIOS_VALUE
	 * @generated
	 * @ordered
	 */
	NETBEUI_NETBIOS(4, "NETBEUI_NETBIOS", "NN"),

	/**
	 * The '<em><b>TCP IP</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc --> TCP / IP. <!-- end-model-doc -->
	 * 
	 * @see #TCP_IP_VALUE
	 * @generated
	 * @ordered
	 */
	TCP_IP(5, "TCP_IP", "TCP"),

	/**
	 * The '<em><b>NAMED PIPE</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> Named Pipes.
	 * <!-- end-model-doc -->
	 * 
	 * @see #NAMED_PIPE_VALUE
	 * @generated
	 * @ordered
	 */
	NAMED_PIPE(6, "NAMED_PIPE", "NP"),

	/**
	 * The '<em><b>SPX</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc --> Microsoft SPX / IPX protocol.
	 * <!-- end-model-doc -->
	 * 
	 * @see #SPX_VALUE
	 * @generated
	 * @ordered
	 */
	SPX(7, "SPX", "SPX"),

	/**
	 * The '<em><b>DECNET</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc --> DECnet connection protocol.
	 * <!-- end-model-doc -->
	 * 
	 * @see #DECNET_VALUE
	 * @generated
	 * @ordered
	 */
	DECNET(8, "DECNET", "D"),

	/**
	 * The '<em><b>APPLE TALK</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> AppleTalk protocol.
	 * <!-- end-model-doc -->
	 * 
	 * @see #APPLE_TALK_VALUE
	 * @generated
	 * @ordered
	 */
	APPLE_TALK(9, "APPLE_TALK", "AT"),

	/**
	 * The '<em><b>BANYAN VINES SSP</b></em>' literal object. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> Banyan
	 * Vines SSP/IP connection protocol. <!-- end-model-doc -->
	 * 
	 * @see #BANYAN_VINES_SSP_VALUE
	 * @generated
	 * @ordered
	 */
	BANYAN_VINES_SSP(10, "BANYAN_VINES_SSP", "BVS"),

	/**
	 * The '<em><b>INTERNET INFO SERVER</b></em>' literal object. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> IIS
	 * Request. <!-- end-model-doc -->
	 * 
	 * @see #INTERNET_INFO_SERVER_VALUE
	 * @generated
	 * @ordered
	 */
	INTERNET_INFO_SERVER(11, "INTERNET_INFO_SERVER", "IIS");

	/**
	 * The '<em><b>SUPPORTED PROTOCOLS</b></em>' literal value. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc -->
	 * All supported xxxxx protocols. <!-- end-model-doc -->
	 * 
	 * @see #SUPPORTED_PROTOCOLS
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int SUPPORTED_PROTOCOLS_VALUE = 1;

	/**
	 * The '<em><b>NETBIOS TCP</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> NetBIOS encapsulated in
	 * TCP protocol (NBT). <!-- end-model-doc -->
	 * 
	 * @see #NETBIOS_TCP
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int NETBIOS_TCP_VALUE = 2;

	/**
	 * The '<em><b>NETBIOS IPX</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> NetBIOS encapsulated in
	 * IPX protocol. <!-- end-model-doc -->
	 * 
	 * @see #NETBIOS_IPX
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int NETBIOS_IPX_VALUE = 3;

	/**
	 * The '<em><b>NETBEUI NETBIOS</b></em>' literal value. <!-- begin-user-doc
	 * --> <!-- end-user-doc --> <!-- begin-model-doc --> NetBEUI's own NetBIOS
	 * protocol. <!-- end-model-doc -->
	 * 
	 * @see #NETBEUI_NETBIOS
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int NETBEUI_NETBIOS_VALUE = 4;

	/**
	 * The '<em><b>TCP IP</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc --> TCP / IP. <!-- end-model-doc -->
	 * 
	 * @see #TCP_IP
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int TCP_IP_VALUE = 5;

	/**
	 * The '<em><b>NAMED PIPE</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> Named Pipes.
	 * <!-- end-model-doc -->
	 * 
	 * @see #NAMED_PIPE
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int NAMED_PIPE_VALUE = 6;

	/**
	 * The '<em><b>SPX</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc --> Microsoft SPX / IPX protocol.
	 * <!-- end-model-doc -->
	 * 
	 * @see #SPX
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int SPX_VALUE = 7;

	/**
	 * The '<em><b>DECNET</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc --> DECnet connection protocol.
	 * <!-- end-model-doc -->
	 * 
	 * @see #DECNET
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int DECNET_VALUE = 8;

	/**
	 * The '<em><b>APPLE TALK</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc --> AppleTalk protocol.
	 * <!-- end-model-doc -->
	 * 
	 * @see #APPLE_TALK
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int APPLE_TALK_VALUE = 9;

	/**
	 * The '<em><b>BANYAN VINES SSP</b></em>' literal value. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> Banyan
	 * Vines SSP/IP connection protocol. <!-- end-model-doc -->
	 * 
	 * @see #BANYAN_VINES_SSP
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int BANYAN_VINES_SSP_VALUE = 10;

	/**
	 * The '<em><b>INTERNET INFO SERVER</b></em>' literal value. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> IIS
	 * Request. <!-- end-model-doc -->
	 * 
	 * @see #INTERNET_INFO_SERVER
	 * @model 
	 * @generated
	 * @ordered
	 */
	public static final int INTERNET_INFO_SERVER_VALUE = 11;

	/**
	 * An array of all the '<em><b>Protocol</b></em>' enumerators. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	private static final Protocol[] VALUES = { SUPPORTED_PROTOCOLS,
			NETBIOS_TCP, NETBIOS_IPX, NETBEUI_NETBIOS, TCP_IP, NAMED_PIPE,
			SPX, DECNET, APPLE_TALK, BANYAN_VINES_SSP, INTERNET_INFO_SERVER, };

	/**
	 * Returns the '<em><b>Protocol</b></em>' literal with the specified literal
	 * value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param literal
	 *            the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @see #getLiteral()
	 * @generated
	 */
	public static Protocol get(String literal) {
		for (int i = 0; i < VALUES.length; ++i) {
			Protocol result = VALUES[i];
			if (result.toString().equalsIgnoreCase(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Protocol</b></em>' literal with the specified name.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param name
	 *            the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @see #getName()
	 * @generated
	 */
	public static Protocol getByName(String name) {
		name = name.toUpperCase();

		for (int i = 0; i < VALUES.length; ++i) {
			Protocol result = VALUES[i];
			if (result.getName().equalsIgnoreCase(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Protocol</b></em>' literal with the specified integer
	 * value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static Protocol get(int value) {
		switch (value) {
		case SUPPORTED_PROTOCOLS_VALUE:
			return SUPPORTED_PROTOCOLS;
		case NETBIOS_TCP_VALUE:
			return NETBIOS_TCP;
		case NETBIOS_IPX_VALUE:
			return NETBIOS_IPX;
		case NETBEUI_NETBIOS_VALUE:
			return NETBEUI_NETBIOS;
		case TCP_IP_VALUE:
			return TCP_IP;
		case NAMED_PIPE_VALUE:
			return NAMED_PIPE;
		case SPX_VALUE:
			return SPX;
		case DECNET_VALUE:
			return DECNET;
		case APPLE_TALK_VALUE:
			return APPLE_TALK;
		case BANYAN_VINES_SSP_VALUE:
			return BANYAN_VINES_SSP;
		case INTERNET_INFO_SERVER_VALUE:
			return INTERNET_INFO_SERVER;
		}
		return null;
	}

	/**
	 * Returns the value of this '<em><b>Protocol</b></em>' literal. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value.
	 * @generated
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of this '<em><b>Protocol</b></em>' literal. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the name.
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of this '<em><b>Protocol</b></em>' literal. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the literal value.
	 * @generated
	 */
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string
	 * representation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	@Override
	public String toString() {
		return literal;
	}

	/**
	 * The integer value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	private final int value;

	/**
	 * The literal instance name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	private final String name;

	/**
	 * The literal representation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	private final String literal;

	/**
	 * Creates an instance. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	private Protocol(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

} //Protocol
