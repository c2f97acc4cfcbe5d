package com.mivozo.CartoonPlayer;

/**
 * Constants of the pack format. A picture in a pack is stored without its JPEG head: the head is
 * rebuilt from START_OF_IMAGE, a quantisation table of dqt.jpg, FRAME_START, the height and
 * width, and FRAME_END (baseline frame of three components, luma sampled 2x2). dqtKey, keyA and
 * keyB are the repeating XOR keys of dqt.jpg and of the header parts of a pack.
 */
final class Markers {
	static final byte[] START_OF_IMAGE = { (byte) 0xFF, (byte) 0xD8 };

	static final byte[] FRAME_START = { (byte) 0xFF, (byte) 0xC0, 0x00, 0x11, 0x08 };

	static final byte[] FRAME_END = { 0x03, 0x01, 0x22, 0x00, 0x02, 0x11, 0x01, 0x03, 0x11, 0x01 };

	static final byte[] dqtKey = { 0x4D, 0x22, 0x71, 0x0E };

	static final byte[] keyA = { 0x5A, 0x13, 0x7C, 0x2E, 0x61 };

	static final byte[] keyB = { 0x31, 0x6B, 0x09 };
}
