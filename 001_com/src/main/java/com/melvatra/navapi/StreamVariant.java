package com.melvatra.navapi;

import com.melvatra.comm.DynFile;
import com.melvatra.jdbc.NvSQLWarning;
import com.melvatra.jdbc.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.sql.Types;

public class StreamVariant extends Variant {

	/**
	 * Holds the stream most recently handed out. Each read below closes it first, so only one open
	 * stream per element is in use.
	 */
	InputStream is = null;
	private RowCur m_ChapterRowCur = null;
	private String m_userEncoding = null;

	Object m_data;
	private int iChapterRowsetFlags = 0;

	public StreamVariant(int id) {
		super(id);

		// text streams get the text flag for the chapter rowset
		if (id == java.sql.Types.LONGVARCHAR) {
			iChapterRowsetFlags |= 0x100000;
		}
	}

	/*
	 * Returns all the bytes of this chain as a byte array.
	 */

	public byte[] getBytes() throws SQLException {
		// call the method getChapterRowset and initiates ChapterRowset object
		if (m_ChapterRowCur == null)
			m_ChapterRowCur = m_rowCur.getChapterRowset(m_ordinal,
					iChapterRowsetFlags, false);

		if (is != null) {
			try {
				is.close();
				is = null;
			} catch (IOException e) {
				throw new SQLException(e.getMessage(), "", 0);
			}
		}
		m_ChapterRowCur.setActiveChapter(this);
		// The -1 argument is passed so the whole remaining stream is read in one call.
		return m_ChapterRowCur.nvIoStreamRead(-1);
	}

	/*
	 * Sets the scale, width and size.
	 */

	public void initilize(int scale, int width, int size) throws SQLException {
		m_scale = scale;
		m_width = width;
		m_size = size;
	}

	/*
	 * Does nothing.
	 */
	public void setAsciiStream(InputStream inStream, int length) {
	}

	/*
	 * Returns the character stream of this element wrapped as an ASCII stream.
	 */
	public InputStream getAsciiStream() throws SQLException {
		return new BlobReaderInputStream(getCharacterStream(), true);
	}

	/*
	 * This method returns a String from this element of a chain by calling
	 * Rowcursor.nvIoStreamRead() method. The bytes are decoded with the user
	 * encoding, otherwise the server encoding, otherwise UTF-8.
	 */
	public String getString() throws SQLException {
		// call the method getChapterRowset and initiates ChapterRowset object
		if (m_ChapterRowCur == null)
			m_ChapterRowCur = m_rowCur.getChapterRowset(m_ordinal,
					iChapterRowsetFlags, false);

		if (is != null) {
			try {
				is.close();
				is = null;
			} catch (IOException e) {
				throw new SQLException(e.getMessage(), "", 0);
			}
		}
		m_ChapterRowCur.setActiveChapter(this);
		byte[] bb = m_ChapterRowCur.nvIoStreamRead(-1);
		try {
			String str = null;

			// A null byte array gives a null string. Decoding uses the user encoding first, then
			// the server encoding, and finally UTF-8.
			if (bb != null) {
				// if user define encoding use them
				if (m_userEncoding != null) {
					str = new String(bb, m_userEncoding);
				}
				// otherwise use server encoding
				else if (m_serverEncoding != null) {
					str = new String(bb, m_serverEncoding);
				} else {
					StringBuffer Sb = new StringBuffer();
					str = Utils.Utf8ToString(bb, Sb, 0, bb.length);
				}
			}

			return str;
		}

		catch (UnsupportedEncodingException e) {
			throw NvSQLWarning.createSQLException(e);
		}

	}

	/**
	 * The new binary stream is kept in the field, so a later read or close also shuts this
	 * reader's underlying stream.
	 */
	public Reader getCharacterStream() throws SQLException {
		is = getBinaryStream();
		InputStreamReader r = null;
		try {
			if (m_userEncoding != null) {
				r = new InputStreamReader(is, m_userEncoding);

			}

			else if (m_serverEncoding != null) {
				r = new InputStreamReader(is, m_serverEncoding);
			} else
				r = new InputStreamReader(is, "UTF8");
		} catch (UnsupportedEncodingException e) {
			throw NvSQLWarning.createSQLException(e);
		}
		return r;
	}

	/*
	 * Does nothing.
	 */

	public void setBinaryStream(InputStream inStream, int length) {
	}

	/*
	 * Returns a stream over the bytes of this element; a previously opened
	 * stream is closed first.
	 */
	public InputStream getBinaryStream() throws SQLException {
		// call the method getChapterRowset and initiates ChapterRowset object
		if (m_ChapterRowCur == null)
			m_ChapterRowCur = m_rowCur.getChapterRowset(m_ordinal,
					iChapterRowsetFlags, false);
		// Unlike the other read methods, the field is not cleared after close. It is overwritten
		// at once with the new stream.
		if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				throw new SQLException(e.getMessage(), "", 0);
			}
		}
		m_ChapterRowCur.setActiveChapter(this);
		is = new BlobStream(m_ChapterRowCur);
		return is;
	}

	public void setUnicodeStream(InputStream x, int length) {
	}

	public InputStream getUnicodeStream() throws SQLException {
		return new BlobReaderInputStream(getCharacterStream(), false);
	}

	public String getTypeName() {
		String str = null;
		int id = getTypeId();

		switch (id) {
		case Types.LONGVARBINARY:
			str = "IMAGE";
			break;

		case Types.LONGVARCHAR:
			str = "TEXT";
			break;
		}

		return str;
	}

	/**
	 * Only the bookmark data is read here, keyed by the bookmark type. Other types leave the data
	 * unchanged. Binary values use the fixed length m_size.
	 */
	public void readData(DynFile dynfile) throws SQLException {
		switch (m_bookmarkId) {

		case Types.CHAR:
		case Types.VARCHAR:
			m_data = dynfile.dynfGetLongString();
			break;

		case Types.INTEGER:
			int i = dynfile.dynfGetInt4BE();
			m_data = new Integer(i);
			break;

		case Types.VARBINARY:
		case Types.BINARY:
			m_data = dynfile.dynfGetBytes(m_size);
			break;
		}
	}

	public void writeData(DynFile dynfile) throws SQLException {
		switch (m_bookmarkId) {

		case Types.CHAR:
		case Types.VARCHAR:
			dynfile.dynfPutLongString((String) m_data);
			break;

		case Types.INTEGER:
			dynfile.dynfPutInt4BE(((Integer) m_data).intValue());
			break;

		case Types.BINARY:
		case Types.VARBINARY:
			dynfile.dynfPutBytes((byte[]) m_data, m_size);
			break;

		}
	}

	/**
	 * The header is always written. The data follows only for non-null values, so a reader must
	 * check the indicator byte.
	 */
	public void writeAll(DynFile dynfile) throws SQLException {
		dynfile.dynfPutPacket((short) -11);

		dynfile.dynfPutInt4(Variant.jdbcToNetId(m_bookmarkId)); /* Variant Type */
		dynfile.dynfPutInt4(m_width);
		dynfile.dynfPutInt4(m_scale);
		dynfile.dynfPutInt4(m_size);
		dynfile.dynfPutByte(m_indicator);

		if (isNull())
			return;

		writeData(dynfile);
	}

	/*
	 * Close and free the stream
	 */

	public void close() throws SQLException {
		if (is != null) {
			try {
				is.close();
				is = null;
			} catch (IOException e) {
				throw new SQLException(e.getMessage(), "", 0);
			}
		}
	}

	public String getClassName() {
		String var = "";
		int bbId = 0;

		bbId = getTypeId();

		switch (bbId) {

		case Types.LONGVARBINARY:
			byte[] bb = {};
			var = bb.getClass().getName();
			break;
		case Types.LONGVARCHAR:
			String str = new String();
			var = str.getClass().getName();
			break;

		default:
			var = "";
			break;

		}// end switch
		return var;
	}

	public Object getObject() throws SQLException {
		if (isNull())
			return null;

		switch (getTypeId()) {
		case Types.LONGVARBINARY:
			return getBytes();
		case Types.LONGVARCHAR:
			return getString();
		}

		return m_data;
	}

	public void setUserEncoding(String encoding) {
		m_userEncoding = encoding;
	}
}
