/*
 * Round-trips multipart data: each test writes parts with a MultiPartOutputStream under a fresh
 * UUID boundary, to a temp file or a byte array, then reads them back with a MultiPartInputStream
 * given the same boundary. Reading follows a fixed order per part: nextBoundary moves to the part,
 * the content type, transfer encoding and content id getters report its headers, and readPart
 * drains its bytes. The checks cover header values, exact part lengths and bytes, and, in the
 * file-based multi-part tests, isAtEndBoundary after the last part.
 */
package com.ibm.nex.core.rest.io;

import com.ibm.nex.runservice.tool.io.MultiPartInputStream;
import com.ibm.nex.runservice.tool.io.MultiPartOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.UUID;

import junit.framework.TestCase;

public class MultiPartInputStreamTest
        extends TestCase {

    public static final String COPYRIGHT =
            "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

    public void testCorrectSizeAndContent()
            throws Exception {

        File tempDirectory = new File(System.getProperty("java.io.tmpdir")); //$NON-NLS-1$
        File file = new File(tempDirectory, "test-multipart.txt"); //$NON-NLS-1$
        String boundary = UUID.randomUUID().toString();
        MultiPartOutputStream out = new MultiPartOutputStream(new FileOutputStream(file), boundary);

        // Part 0
        String contentType = "text/plain"; //$NON-NLS-1$
        String contentId = String.format("attachment_%d", 0); //$NON-NLS-1$
        // Null is passed as the transfer encoding, which is why getContentTransferEncoding is
        // expected to return null on the reading side.
        out.newBoundary(contentType, null, contentId);

        // "See" + 1 gives "See1", four ASCII bytes in UTF-8, which is the length asserted below.
        String s = "See" + 1;
        byte[] b = s.getBytes("UTF-8");
        out.write(b);

        out.endBoundary();

        // The file stream is closed through the writer before the same file is reopened for
        // reading.
        out.getOutputStream().close();

        // Re-open the file and read it
        MultiPartInputStream in = new MultiPartInputStream(new RandomInputStream(new FileInputStream(file)), boundary);
        assertTrue(in.nextBoundary());
        assertEquals("text/plain", in.getContentType()); //$NON-NLS-1$
        assertNull(in.getContentTransferEncoding());
        assertEquals(String.format("attachment_%d", 0), in.getContentId()); //$NON-NLS-1$
        byte[] content = readPart(in);

        // Neither of the last two bytes may be CR or LF, so any line break the framing puts before
        // the next boundary must not come back as part content.
        assertTrue(content[content.length - 1] != (byte) 0x0D
                && content[content.length - 1] != (byte) 0x0A);
        assertTrue(content[content.length - 2] != (byte) 0x0D
                && content[content.length - 2] != (byte) 0x0A);
        assertEquals(4, content.length);
        assertEquals(s, new String(content));

    }

    /**
     * Ten text parts of 1000 CRLF-terminated lines each; a part is far larger than readPart's
     * 1234-byte buffer, so its content must come back whole across many read calls.
     */
    public void testLargeTextContent()
            throws Exception {

        File tempDirectory = new File(System.getProperty("java.io.tmpdir"));
        File file = new File(tempDirectory, "multipart.txt");
        String boundary = UUID.randomUUID().toString();
        MultiPartOutputStream out = new MultiPartOutputStream(new FileOutputStream(file), boundary);
        for (int i = 0; i < 10; i++) {
            String contentType = "text/plain";
            String contentId = String.format("attachment_%d", i);
            out.newBoundary(contentType, null, contentId);
            for (int j = 0; j < 1000; j++) {
                // For i = 2 and j = 7 the line ends in "part # 2 line # 7\r\n"; the tokenizer
                // below drops the CRLF so the suffix can be matched.
                String s = String.format("This is a somewhat useless and long-ish, uninteresting line of worthless stuff... -- and oh, by the way it's part # %d line # %d\r\n", i, j);
                byte[] b = s.getBytes("UTF-8");
                out.write(b);
            }
        }
        // endBoundary is called once after all parts; each newBoundary call starts the next part.
        out.endBoundary();

        out.getOutputStream().close();

        // Re-open the file and read it
        MultiPartInputStream in = new MultiPartInputStream(new RandomInputStream(new FileInputStream(file)), boundary);
        for (int i = 0; i < 10; i++) {
            assertTrue(in.nextBoundary());
            assertEquals("text/plain", in.getContentType());
            assertNull(in.getContentTransferEncoding());
            assertEquals(String.format("attachment_%d", i), in.getContentId());
            byte[] content = readPart(in);
            String s = new String(content, "UTF-8");
            // StringTokenizer treats CR and LF each as a delimiter and skips empty tokens, so
            // every CRLF pair yields one line and no blank ones, whether or not the final CRLF is
            // returned.
            StringTokenizer st = new StringTokenizer(s, "\r\n");
            int j = 0;
            while (st.hasMoreTokens()) {
                String line = st.nextToken();
                assertTrue(line.startsWith("This is"));
                assertTrue(line.endsWith(String.format("part # %d line # %d", i, j)));
                j++;
            }
            // Exactly 1000 lines per part shows that no line was lost and none was split.
            assertEquals(1000, j);
        }

        assertTrue(in.isAtEndBoundary());
        in.getInputStream().close();
    }

    public void testSmallBinaryContent()
            throws Exception {

        // Written to an in-memory buffer and read straight from its bytes, without a
        // RandomInputStream wrapper.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        String boundary = UUID.randomUUID().toString();
        MultiPartOutputStream out = new MultiPartOutputStream(baos, boundary);

        for (int i = 0; i < 5; i++) {
            String contentType = "application/octet-stream";
            String contentId = String.format("attachment_%d", i);
            out.newBoundary(contentType, null, contentId);
            // Part i holds 17 + i copies of 'A' + i: part 0 is 17 'A' bytes and part 4 is 21 'E'
            // bytes, so both length and fill byte identify the part.
            byte[] b = new byte[17 + i];
            for (int j = 0; j < b.length; j++) {
                b[j] = (byte) ('A' + i);
            }
            out.write(b);
        }
        out.endBoundary();

        baos.flush();

        // Read the written bytes back
        MultiPartInputStream in = new MultiPartInputStream(new ByteArrayInputStream(baos.toByteArray()), boundary);
        for (int i = 0; i < 5; i++) {
            assertTrue(in.nextBoundary());
            assertEquals("application/octet-stream", in.getContentType());
            assertNull(in.getContentTransferEncoding());
            assertEquals(String.format("attachment_%d", i), in.getContentId());
            byte[] content = readPart(in);
            assertEquals(17 + i, content.length);
            for (int j = 0; j < content.length; j++) {
                assertEquals((byte) ('A' + i), content[j]);
            }
        }

        in.close();
    }

    public void testLargeBinaryContent()
            throws Exception {

        Random rnd = new Random();

        byte[][] parts = new byte[10][];

        File tempDirectory = new File(System.getProperty("java.io.tmpdir"));
        File file = new File(tempDirectory, "multipart.bin");
        String boundary = UUID.randomUUID().toString();
        MultiPartOutputStream out = new MultiPartOutputStream(new FileOutputStream(file), boundary);

        for (int i = 0; i < 10; i++) {
            // nextInt(1024) yields 0 to 1023, so sizes run 1 to 1024; no part is empty and each is
            // smaller than readPart's buffer.
            int size = rnd.nextInt(1024) + 1;
            parts[i] = new byte[size];
            // Random bytes can include CR, LF or any other value, so the byte-by-byte check below
            // shows the reader passes them through unchanged.
            rnd.nextBytes(parts[i]);
            String contentType = "application/octet-stream";
            String contentId = String.format("attachment_%d", i);
            out.newBoundary(contentType, null, contentId);
            out.write(parts[i]);
        }
        out.endBoundary();

        out.getOutputStream().close();

        // Re-open the file and read it
        MultiPartInputStream in = new MultiPartInputStream(new RandomInputStream(new FileInputStream(file)), boundary);
        for (int i = 0; i < 10; i++) {
            assertTrue(in.nextBoundary());
            assertEquals("application/octet-stream", in.getContentType());
            assertNull(in.getContentTransferEncoding());
            assertEquals(String.format("attachment_%d", i), in.getContentId());
            byte[] content = readPart(in);
            assertEquals(parts[i].length, content.length);
            for (int j = 0; j < content.length; j++) {
                assertEquals(parts[i][j], content[j]);
            }
        }

        assertTrue(in.isAtEndBoundary());
        in.getInputStream().close();
    }

    /**
     * Drains the current part by reading 1234-byte chunks until read returns 0 or -1; because any
     * non-positive count ends the loop, a read returning 0 mid-part would cut the part short. The
     * 64 KiB figure only presizes the output buffer, which grows for larger parts.
     */
    private byte[] readPart(MultiPartInputStream in)
            throws IOException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream(64 * 1024);
        byte[] temp = new byte[1234];
        int r;
        do {
            r = in.read(temp);
            if (r > 0) {
                baos.write(temp, 0, r);
            }
        } while (r > 0);
        return baos.toByteArray();
    }
}
