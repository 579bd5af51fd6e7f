package com.fenrano.animator.body;

//enumeration for the type of body bits

public enum BodyType {
	/**
	 * Constant order fixes ordinal values; reordering changes any stored ordinals.
	 */
	LIMB,HEAD,
	TEXT
}
