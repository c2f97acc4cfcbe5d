/*
 * Static helpers that parse values out of byte arrays and XOR-decode loaded data in place. They
 * also forward colour fills and text drawing to DrawHelper. The XOR routines read
 * Activity_Move.playMode at call time, which decides which key table they use and whether the
 * bytes change at all, so the mode must be set before decoding.
 */
package com.mivozo.CartoonPlayer;

import android.util.Log;

import java.util.Arrays;
import java.util.Random;

public final class ByteUtil {

	private static Random random;
	static boolean debugEnabled;
	static{
		random = new Random(System.currentTimeMillis());
		debugEnabled = true;
	}

	public static int randomInt(int i) {
		//相当于 & 0x7fffffff
		// 去掉符号位
		return ((random.nextInt()<<1)>>>1) % i;
	}
	public static String bytesToString(byte data[], int offset, int len) {
		// A len of 0 means read to the end of data; if the decode throws, the trace is printed and
		// null is returned.
		String str = null;
		try {
			if (len == 0)
				len = data.length - offset;

			str = new String(data, offset, len, "UTF-8");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return str;
	}

	public static void fillRectColor(int w, int h, int alpha, int digital) {
		// digital packs a colour as 0xRRGGBB; for 0x123456, dividing by 65536 gives red 0x12,
		// dividing by 256 and taking mod 256 gives green 0x34, and mod 256 gives blue 0x56.
		DrawHelper.fillRect(0.0F, 0.0F, w, h, alpha, ((digital/256)/256%256), ((digital/256)%256), digital%256);
	    }
	
	public static void fillRectAlpha(int left,int top, int w, int h, int digital) {
		DrawHelper.fillRect(left, top, w, h, 255, ((digital/256)/256%256), (digital/256)%256, digital%256);
	    }
	public static void drawString(String str, int x, int y){
		DrawHelper.drawText(str, x, y);
		return;
	}
	public static byte[] xorDecode(byte data[]) {
		data = xorKey(data);
		return data;
	}
	/**
	 * Assembles len bytes little-endian: the byte at offset + j is shifted left by 8*j. For
	 * example, bytes 0x01 0x02 give 0x0201 = 513. A len of 0 reads to the end; lengths above four
	 * do not fit an int. On an index error the value built so far is returned.
	 */
	public  static int  bytesToInt(byte data[], int offset, int len) {
		int intLen = 0;
		try {
			if (len == 0)
				len = data.length - offset;

			for (int i = 0; i < len; i++) {
				int k = data[offset + len - 1 - i] & 0xff;

			    intLen |= k<<(8 * (len - 1 - i));
			}
		} catch (Exception ex) {
			Log.d("Move_A", "len" + data.length);
			Log.d("Move_A", "pos" + offset);
			Log.d("Move_A", "len" + len);
			ex.printStackTrace();
		}
		Log.d("Move_A", "PPPPP intLen=" + intLen);
		return intLen;
	}

	public static byte[] readBytes(byte data[], int offset, int len) {
		return Arrays.copyOfRange(data, offset, offset + len);
	}

	/**
	 * Only in playMode 0 or 2 are the bytes XORed in place with Markers.dqtKey, and the key
	 * restarts every key-length bytes; other modes return the array unchanged. A null array ends
	 * in the catch and returns null.
	 */
	public static byte[] decryptDqtFile(byte data[]){
        int i,maxO = 0;
        byte temp = 0x00;
        try{
		   if(Activity_Move.playMode ==0 || Activity_Move.playMode ==2){
			   Log.d("Move_A", "decryptDQTFile=" + Activity_Move.playMode);
			   maxO = 0;
			   for(i=0;i<data.length;i++){
				   temp = data[i];

				   temp = (byte)(temp^Markers.dqtKey[maxO]);
				   maxO++;
				   if(maxO > (Markers.dqtKey.length-1)) maxO=0;
				   data[i]=temp;
			   }
		   }
        }catch (Exception ex) {
			ex.printStackTrace();
			data = null;
		}
		return data;
	}
	/**
	 * Mode 0 XORs with Markers.keyA and modes 2 and 3 with Markers.keyB, each key repeating
	 * cyclically; any other mode returns the input untouched. The same array is changed and
	 * returned, or null if an exception occurs.
	 */
	private static byte[] xorKey(byte data[]) {
		int i, maxO = 0;
		byte temp = 0x00;
		try {
			if (Activity_Move.playMode == 0 ) {
				maxO = 0;
				for (i = 0; i < data.length; i++) {
					temp = data[i];

					temp = (byte) (temp ^ Markers.keyA[maxO]);
					maxO++;
					if (maxO > (Markers.keyA.length - 1))
						maxO = 0;
					data[i] = temp;
				}
				return data;
			} else if ((Activity_Move.playMode == 2)|| (Activity_Move.playMode == 3)) {
				maxO = 0;
				for (i = 0; i < data.length; i++) {
					temp = data[i];

					temp = (byte) (temp ^ Markers.keyB[maxO]);
					maxO++;
					if (maxO > (Markers.keyB.length - 1))
						maxO = 0;
					data[i] = temp;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			data = null;
		}
		return data;

	}

}
