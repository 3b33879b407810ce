package com.ibm.nex.rr.component.pojo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * ContentDetail maps a single record of the CONTENT_DETAIL table.
 */
@Entity
@Table(name = "CONTENT_DETAIL")
@IdClass(value = ContentDetailId.class)
public class ContentDetail implements Serializable {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	/**
	 * Generated serial version uid.
	 */
	private static final long serialVersionUID = -4068199197912810508L;

	/**
	 * Together with sequence this forms the key, and the field names and types must match those in
	 * ContentDetailId for the IdClass mapping to work.
	 */
	@Id
	@Column(name = "CONTENT_ID")
	private String id;

	@Id
	@Column(name = "SEQUENCE")
	private int sequence;

	/**
	 * One row holds one chunk of data; the sequence field orders the chunks that share a content
	 * id.
	 */
	@Column(name = "BLOCK")
	private byte[] block;
	
	/**
	 * CONTENT_ID is mapped both by the id field and by this join, so the two must name the same
	 * value or the row key and the parent link disagree.
	 */
	@ManyToOne
	@JoinColumn(name = "CONTENT_ID", referencedColumnName = "CONTENT_ID", nullable = false)
	private Content content;

	/**
	 * Constructs a new <code>ContentDetail</code> object with a <code>null</code> id,
	 * zero sequence, and <code>null</code> block.
	 */
	public ContentDetail() {
		super();
	}

	/**
	 * Constructs a new <code>ContentDetail</code> object with the specified id,
	 * sequence, and block.
	 * 
	 * @param id
	 *            the content detail id
	 * @param sequence
	 *            the content detail sequence
	 * @param block
	 *            the content detail block
	 */
	public ContentDetail(String id, int sequence, byte[] block) {
		// The parent content is not set here, so setContent must still be called to fill the join.
		super();
		this.id = id;
		this.sequence = sequence;
		this.block = block;
	}

	/**
	 * Returns the content detail id.
	 * 
	 * @return the content detail id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the content detail id.
	 * 
	 * @param id the content detail id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns the content detail sequence.
	 * 
	 * @return the content detail sequence
	 */
	public int getSequence() {
		return sequence;
	}

	/**
	 * Sets the content detail sequence.
	 * 
	 * @param sequence the content detail sequence
	 */
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	/**
	 * Returns the content detail block (row data).
	 * 
	 * @return the content detail block
	 */
	public byte[] getBlock() {
		return block;
	}

	/**
	 * Sets the content detail block (row data).
	 * 
	 * @param block the content detail block
	 */
	public void setBlock(byte[] block) {
		this.block = block;
	}

	/**
	 * Returns the parent <code>Content</code> object.
	 * 
	 * @return the parent <code>Content</code> object
	 */
	public Content getContent() {
		return content;
	}

	/**
	 * Sets the parent <code>Content</code> object.
	 * 
	 * @param content the parent <code>Content</code> object
	 */
	public void setContent(Content content) {
		this.content = content;
	}
}
