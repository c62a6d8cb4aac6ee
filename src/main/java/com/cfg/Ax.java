/*
 * Finds a shortest four-way path on a grid with A*, using a step cost of 1 and the Manhattan
 * distance to the goal as the estimate. The walkable test is shared with PathAlgorithm.
 */
package com.cfg;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

/**
 * A* 寻路, 四方向, 地图按 [行][列] 存放, 0 为可走.
 */
public class Ax {

	/** 返回从起点(不含)到终点的相邻格子 {x, y}; 不可到达时返回 null */
	public int[][] getAxPath(int sx, int sy, int ex, int ey, int[][] map) {
		// Returns null for an unwalkable goal, a start off the map or a start equal to the goal.
		// The start cell itself need not be walkable.
		if (!walkable(ex, ey, map) || map[0].length == 0 || sy < 0 || sy >= map.length
				|| sx < 0 || sx >= map[0].length || (sx == ex && sy == ey)) {
			return null;
		}
		int w = map[0].length;
		int h = map.length;
		int[] cost = new int[w * h];
		int[] from = new int[w * h];
		java.util.Arrays.fill(cost, Integer.MAX_VALUE);
		int start = sy * w + sx;
		int end = ey * w + ex;
		cost[start] = 0;
		from[start] = -1;
		// {估价, 格子}
		PriorityQueue<int[]> open = new PriorityQueue<int[]>(16, (a, b) -> a[0] - b[0]);
		// Entries are ordered by cost so far plus estimate. A cell is queued again each time a
		// cheaper route to it is found.
		open.add(new int[] { Math.abs(ex - sx) + Math.abs(ey - sy), start });
		int[][] steps = { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };
		while (!open.isEmpty()) {
			int cell = open.poll()[1];
			if (cell == end) {
				List<int[]> path = new ArrayList<int[]>();
				// Follows the from links back to start and prepends each cell, so the result runs
				// from the first step to the goal. Example: (0,0) to (2,0) on an open row gives
				// {1,0},{2,0}.
				for (int c = end; c != start; c = from[c]) {
					path.add(0, new int[] { c % w, c / w });
				}
				return path.toArray(new int[0][]);
			}
			for (int[] s : steps) {
				// Cells are numbered y*w+x, so the column is cell % w and the row is cell / w.
				int x = cell % w + s[0];
				int y = cell / w + s[1];
				if (walkable(x, y, map) && cost[cell] + 1 < cost[y * w + x]) {
					cost[y * w + x] = cost[cell] + 1;
					from[y * w + x] = cell;
					open.add(new int[] { cost[y * w + x] + Math.abs(ex - x) + Math.abs(ey - y), y * w + x });
				}
			}
		}
		return null;
	}

	static boolean walkable(int x, int y, int[][] map) {
		return map != null && y >= 0 && y < map.length && x >= 0 && x < map[y].length && map[y][x] == 0;
	}
}
