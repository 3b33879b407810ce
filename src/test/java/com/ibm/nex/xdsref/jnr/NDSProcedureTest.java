package com.ibm.nex.xdsref.jnr;

import static org.junit.Assert.fail;

import com.ibm.nex.xdsref.jmr.MDSRParm;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * A procedure of a connection, run on the stand-in of the nexr1600 library
 * (313_jnr/src/main/c), which must be on java.library.path.
 */
public class NDSProcedureTest {

	@Test
	public void prepareReachesTheConnectionsAdaptor() throws Exception {
		NDSAttachment attachment = new NDSAttachment((short) 1, (short) 6, 0);
		NDSConnection connection = attachment.acqConnection();
		connection.setNdsFormCstr("server=ifx");
		connection.setCharSet(StandardCharsets.UTF_8);
		connection.setUserId("user");
		connection.setPassword("password");
		connection.connect();
		NDSProcedure procedure = connection.acqProcedure();
		procedure.setPrcText("proc1");
		procedure.setPrcParm(new MDSRParm(null, MDSRParm.RPRM_NPROC, (short) 0) {
		});
		try {
			procedure.prepare();
			fail("the stand-in prepared a procedure");
		} catch (NDSException expected) {
			// the stand-in's adaptor holds no data store
		} finally {
			attachment.force();
		}
	}
}
