/*
 * Two public, unchecked fields that callers set and read directly.
 */
package com.adsmogo.model.obj;

/** One ad network's entry in the host's config: its key and network type. */
public class Ration {
	public String key;
	public int type;
}
