/*
 * Adapts a row cursor's stream to a Reader by asking nvIoStreamRead for one unit at a time and
 * turning SQLException into IOException. read fills the buffer one character per call until len
 * characters are stored, the stream ends, or a read fails.
 */
package com.melvatra.navapi;

import java.io.IOException;
import java.io.Reader;
import java.sql.SQLException;

public class CharacterStream extends Reader
{
    private RowCur m_rowCur;

    public CharacterStream(RowCur rowCur)
    {
        m_rowCur = rowCur;
    }

    public int read(char[] b, int off, int len)
        throws IOException
    {

        if (b == null)
        {
            throw new NullPointerException();
        }
        else if ((off < 0)
                 || (off > b.length)
                 || (len < 0)
                 || ((off + len) > b.length)
                 || ((off + len) < 0))
        {
            throw new IndexOutOfBoundsException();
        }
        else if (len == 0)
        {
            return 0;
        }

        // The first character is read outside the try block. An IOException here propagates, and
        // end of stream gives -1.
        int c = readChar();

        if (c == -1)
        {
            return -1;
        }

        b[off] = (char) c;

        int i = 1;

        // A failure after the first character ends the read early and returns the count already
        // stored. With len 5 and a failure on the third character, the result is 2.
        try
        {

            for (; i < len; ++i)
            {

                c = readChar();

                if (c == -1)
                {
                    break;
                }

                if (b != null)
                {
                    b[off + i] = (char) c;
                }
            }
        }
        catch (IOException ee)
        {
        }

        return i;
    }

    public int readChar() throws IOException
    {
    	try {
        // Asks the cursor for one unit and returns element 0 of the array it gives back.
        return m_rowCur.nvIoStreamRead(1)[0];
    	} catch (SQLException e) {
    		throw new IOException(e.getMessage());
    	}
    }

    public void close() throws IOException
    {
    }

}
