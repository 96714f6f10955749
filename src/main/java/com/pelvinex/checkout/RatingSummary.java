package com.pelvinex.checkout;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

abstract class RatingSummary {
	private static int guardCounter;
	private static int guardState = 1;
	private static int[] cipherKey = {};

	// Decodes an obfuscated string stored as pairs of packed ints
	private static String decodeString(int[] encoded, int length) {
		int step = guardCounter + 85;
		guardState = step % 128;
		char[] block = new char[4];
		char[] decoded = new char[encoded.length << 1];
		int[] key = (int[]) cipherKey.clone();
		int nextStep = guardState + 51;
		guardCounter = nextStep % 128;
		for (int index = 0; index < encoded.length; index += 2) {
			int first = encoded[index];
			block[0] = (char) (first >> 16);
			block[1] = (char) first;
			int second = encoded[index + 1];
			block[2] = (char) (second >> 16);
			block[3] = (char) second;
			StringCipher.Block.transform(block, key, false);
			int target = index << 1;
			decoded[target] = block[0];
			decoded[target + 1] = block[1];
			decoded[target + 2] = block[2];
			decoded[target + 3] = block[3];
		}
		return new String(decoded, 0, length);
	}

	static void deleteBitmap(Context context) {
		ContextWrapper contextWrapper = new ContextWrapper(context.getApplicationContext());
		File picDir = contextWrapper.getDir(decodeString(new int[]{}, 6).intern(), Context.MODE_PRIVATE);
		File oldFile = new File(picDir, decodeString(new int[]{}, 12).intern());
		boolean isDeleted = oldFile.delete();

		if (isDeleted) {
			int step = guardState + 77;
			guardCounter = step % 128;
			int parity = step % 2;
			CheckoutState.resetState();
			if (parity != 0) {
				throw null;
			}
		}
	}

	static void saveBitmap(Context context, Bitmap bmp) {
		ContextWrapper contextWrapper = new ContextWrapper(context.getApplicationContext());
		File picDir = contextWrapper.getDir(decodeString(new int[]{}, 6).intern(), Context.MODE_PRIVATE);
		File oldFile = new File(picDir, decodeString(new int[]{}, 12).intern());
		OutputStream fOut = null;

		try {
			fOut = new FileOutputStream(oldFile);
			if (bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut)) {
				int step = guardState + 65;
				guardCounter = step % 128;
				CheckoutState.resetState();
			}
		} catch (Exception e) {
			if (fOut != null) {
				try {
					fOut.close();
				} catch (IOException closeError) {
					return;
				}
			}
			int step = guardCounter + 13;
			guardState = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
			return;
		} catch (Throwable t) {
			if (fOut != null) {
				try {
					fOut.close();
				} catch (IOException closeError) {
				}
			}
			throw t;
		}
		try {
			fOut.close();
		} catch (IOException e) {
		}
	}
}
