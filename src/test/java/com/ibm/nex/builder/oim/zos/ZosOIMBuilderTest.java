package com.ibm.nex.builder.oim.zos;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * The control statements go to the host as 80-byte records of which only columns 1 to 72 are read.
 */
public class ZosOIMBuilderTest {

	@Test
	public void nameWithItsSeparatorStaysWithinColumn72() throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		ZosOIMBuilder builder = new ZosOIMBuilder(output);
		builder.open();
		// 64 columns plus CUSTOMER (8) reach column 72. The separator would fall in column 73.
		builder.writeString(String.format("%-64s", "  TABLE (")); // the name would end in column 72
		builder.writeQuotableLongName("CUSTOMER", ".");
		builder.writeQuotableLongName("ORDERS", null);
		builder.close();

		// The name moves whole to the next line with its separator. ORDERS has no separator and
		// follows on the same line, with no trailing newline.
		assertEquals(String.format("%-64s", "  TABLE (") + "\nCUSTOMER.ORDERS", output.toString("UTF-8"));
	}
}
