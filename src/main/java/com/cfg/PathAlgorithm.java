/*
 * Tries a cheap route before A* does. It steps one cell at a time along x until the column
 * matches, then along y, and records each step.
 */
package com.cfg;

import java.util.ArrayList;
import java.util.List;

/**
 * 直线寻路: 先横向后纵向一格一格走向目标, 途中遇到障碍则放弃(返回 null), 由 Ax 接手.
 * 地图按 [行][列] 存放, 0 为可走.
 */
public class PathAlgorithm {

	/** 返回从起点(不含)到终点的相邻格子 {x, y}; 走不通时返回 null */
	public int[][] getPath(int sx, int sy, int ex, int ey, int[][] map) {
		if (!Ax.walkable(ex, ey, map)) {
			return null;
		}
		List<int[]> path = new ArrayList<int[]>();
		int x = sx;
		int y = sy;
		// Example: (0,0) to (2,1) gives {1,0},{2,0},{2,1}. A start equal to the goal adds nothing,
		// and the method returns null.
		while (x != ex || y != ey) {
			if (x != ex) {
				x += x < ex ? 1 : -1;
			} else {
				y += y < ey ? 1 : -1;
			}
			if (!Ax.walkable(x, y, map)) {
				return null;
			}
			path.add(new int[] { x, y });
		}
		return path.isEmpty() ? null : path.toArray(new int[0][]);
	}
}
