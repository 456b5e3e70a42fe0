/*
 * Plain mutable holder. TagView copies its fields into a chip only in drawTags, so changes made
 * afterwards show after the next drawTags.
 */
package com.daltabex.syoker.view.tagview;

/**
 * One chip of a TagView: its text and how it looks.
 */
public class Tag {

	public int id;
	public String text;
	/** Background colour of the chip. */
	public int layoutColor;
	public int tagTextColor = 0xff333333;
	/** Text size in sp. */
	public float tagTextSize = 14f;
	/** Corner radius of the chip in pixels. */
	public float radius;
	public boolean isDeletable;

	public Tag(int id, String text, int color) {
		this.id = id;
		this.text = text;
		this.layoutColor = color;
	}
}
