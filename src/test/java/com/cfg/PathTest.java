/*
 * Tests two path finders over a small map that has a wall in column 2 and an open bottom row.
 * PathAlgorithm.getPath must follow a straight open line or give null. getAxPath must find the
 * shortest way round the wall. Both must give null for blocked, outside or enclosed targets. Paths
 * leave out the start cell and end on the target.
 */
package com.cfg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Paths over MapManage.MapData: [row][column], 0 walkable, adjacent {x, y} steps ending at the target. */
public class PathTest {
	// a wall in column 2 from row 0 to row 2; row 3 is open
	private static final int[][] MAP = {
			{ 0, 0, 1, 0, 0 },
			{ 0, 0, 1, 0, 0 },
			{ 0, 0, 1, 0, 0 },
			{ 0, 0, 0, 0, 0 } };

	/**
	 * Replays the path from (sx, sy), which is not itself in the path. Each step must move exactly
	 * one cell horizontally or vertically onto a free MAP cell, and the last position must equal
	 * the target. It checks against MAP only, so it suits paths over MAP.
	 */
	private static void assertWalk(int sx, int sy, int ex, int ey, int[][] path) {
		int x = sx, y = sy;
		for (int[] step : path) {
			assertEquals("one cell a step", 1, Math.abs(step[0] - x) + Math.abs(step[1] - y));
			assertEquals("only walkable cells", 0, MAP[step[1]][step[0]]);
			x = step[0];
			y = step[1];
		}
		assertArrayEquals(new int[] { ex, ey }, new int[] { x, y });
	}

	@Test
	public void theDirectRouteGoesStraightWhenOpen() {
		// Row 3 is fully open, so the path from (0,3) to (4,3) is the four cells after the start.
		int[][] path = new PathAlgorithm().getPath(0, 3, 4, 3, MAP);
		assertArrayEquals(new int[][] { { 1, 3 }, { 2, 3 }, { 3, 3 }, { 4, 3 } }, path);
	}

	@Test
	public void theDirectRouteGivesUpAtAWallAndAStarGoesRound() {
		assertNull(new PathAlgorithm().getPath(0, 0, 4, 0, MAP));
		int[][] path = new Ax().getAxPath(0, 0, 4, 0, MAP);
		assertWalk(0, 0, 4, 0, path);
		// Down column 0 from row 0 to row 3 takes 3 steps, across row 3 to column 4 takes 4, and
		// up to row 0 takes 3, for 10 in all.
		assertEquals("shortest way round the wall", 10, path.length);
	}

	@Test
	public void aBlockedOrOutsideTargetHasNoPath() {
		// (2,1) is wall, column 7 lies beyond the five columns, and row -1 is negative; every one
		// of them must give null rather than throw.
		assertNull(new PathAlgorithm().getPath(0, 0, 2, 1, MAP));
		assertNull(new Ax().getAxPath(0, 0, 2, 1, MAP));
		assertNull(new Ax().getAxPath(0, 0, 7, 1, MAP));
		assertNull(new Ax().getAxPath(0, 0, 1, -1, MAP));
	}

	@Test
	public void anEnclosedTargetIsUnreachable() {
		// Cell (0,0) is shut in by walls at (1,0) and (0,1), so (2,0) is unreachable from it,
		// while (2,0) to (2,1) is a single step down column 2.
		int[][] closed = { { 0, 1, 0 }, { 1, 1, 0 } };
		assertNull(new Ax().getAxPath(0, 0, 2, 0, closed));
		assertTrue(new Ax().getAxPath(2, 0, 2, 1, closed).length == 1);
	}
}
