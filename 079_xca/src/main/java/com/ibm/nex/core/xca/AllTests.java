/*
 * Gathers the XCAHelper, byte-array, set-id and packet test classes into one JUnit 3 suite, so a
 * runner can execute them all through the static suite() method. Tests run in the order they are
 * added here.
 */
package com.ibm.nex.core.xca;

import com.ibm.nex.core.xca.internal.ByteArrayBuilderTest;
import com.ibm.nex.core.xca.internal.ByteArrayParserTest;
import com.ibm.nex.core.xca.internal.SetIdFactoryTest;
import com.ibm.nex.core.xca.packet.AbstractPacketTest;
import com.ibm.nex.core.xca.packet.AbstractPayloadPacketTest;
import com.ibm.nex.core.xca.packet.Packet0100Test;
import com.ibm.nex.core.xca.packet.Packet0120Test;
import com.ibm.nex.core.xca.packet.Packet0600Test;
import com.ibm.nex.core.xca.packet.Packet0700Test;
import com.ibm.nex.core.xca.packet.Packet0702Test;
import com.ibm.nex.core.xca.packet.Packet0704Test;
import com.ibm.nex.core.xca.packet.Packet0706Test;
import com.ibm.nex.core.xca.packet.Packet0708Test;
import com.ibm.nex.core.xca.packet.PacketFactoryTest;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2012";
	
	public static Test suite() {
		
		// The string is only the label a runner shows for this suite.
		TestSuite suite = new TestSuite("Test for com.ibm.nex.core.xca");
		
		// addTestSuite turns every public test method of the given TestCase class into a test in
		// this suite.
		suite.addTestSuite(XCAHelperTest.class);
		
		suite.addTestSuite(ByteArrayBuilderTest.class);
		suite.addTestSuite(ByteArrayParserTest.class);
		suite.addTestSuite(SetIdFactoryTest.class);
		
		// Packet tests come last, after the byte-level and helper tests they depend on.
		suite.addTestSuite(AbstractPacketTest.class);
		suite.addTestSuite(AbstractPayloadPacketTest.class);
		suite.addTestSuite(Packet0100Test.class);
		suite.addTestSuite(Packet0120Test.class);
		suite.addTestSuite(Packet0600Test.class);
		suite.addTestSuite(Packet0700Test.class);
		suite.addTestSuite(Packet0702Test.class);
		suite.addTestSuite(Packet0704Test.class);
		suite.addTestSuite(Packet0706Test.class);
		suite.addTestSuite(Packet0708Test.class);
		suite.addTestSuite(PacketFactoryTest.class);
		
		return suite;
	}
}
