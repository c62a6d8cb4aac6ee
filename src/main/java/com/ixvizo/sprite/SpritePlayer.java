/*
 * Frame-index tables for sprite sheets: walk sequences per direction, idle sequences that repeat
 * indices so frames hold for several paints, and STILL/MOVE codes.
 */
package com.ixvizo.sprite;

public interface SpritePlayer {

	int[] walkLeft = { 16, 17, 18, 19, 20, 21, 22, 23 }; // 用于移动
	int[] walkRight = { 4, 5, 6, 7, 8, 9, 10, 11 }; // 用于移动
	int[] leftStill = { 12, 12, 13, 13,
			14, 14, 15, 15, 15, 15, 14,
			14, 13, 13, 12, 12 };
	int[] rightStill = initRightStill();
	int STILL = 1;
	int MOVE = 2;

	static int[] initRightStill() {
		// Unset slots stay 0, so the 19 entries run 0,0,1,1,2,2,3,3,3,3,2,2,2,2,1,1,1,0,0.
		int[] rightStill0 = new int[19];
		rightStill0[2] = 1;
		rightStill0[3] = 1;
		rightStill0[4] = 2;
		rightStill0[5] = 2;
		rightStill0[6] = 3;
		rightStill0[7] = 3;
		rightStill0[8] = 3;
		rightStill0[9] = 3;
		rightStill0[10] = 2;
		rightStill0[11] = 2;
		rightStill0[12] = 2;
		rightStill0[13] = 2;
		rightStill0[14] = 1;
		rightStill0[15] = 1;
		rightStill0[16] = 1;
		return rightStill0;
	}

}
