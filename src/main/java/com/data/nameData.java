/*
 * Supplies a random display name from one of two fixed name lists. getName chooses the list from
 * its sex argument and draws a uniformly random index into it, so repeated calls can return the
 * same name.
 */
package com.data;

import java.util.Random;

public class nameData {
	/**
	 * Public and non-final, so other code can replace or edit the list; getName reads whatever
	 * array is stored here at call time.
	 */
	public String[] manName = { "\u91d1\u534f\u5fc3", "\u91d1\u5ffb\u6155", "\u534f\u6668", "\u6b66\u6000\u5b89",
			"\u6155\u5bb9\u6042\u8fbe", "\u66f2\u6052\u6587", "\u708e\u71a0\u71a0", "\u4f50\u661f\u6656",
			"\u516c\u5b59\u66dc\u6b66", "\u6155\u5bb9\u660c\u4e16", "\u51b7\u5fc3\u6cc9", "\u7a46\u6674\u660a",
			"\u9189\u81ea\u52b1", "\u4f5f\u708e\u5dde", "\u534e\u708e\u6708", "\u725b\u5fc3\u7280",
			"\u8463\u5fc3\u7167", "\u67f3\u5bfb\u82b3", "\u6155\u5bb9\u65fb\u4e91", "\u53f8\u9a6c\u5bfb\u5e7d",
			"\u590f\u4faf\u5bfb\u80dc", "\u6b27\u9633\u667a\u8fbe", "\u8bf8\u845b\u667a\u743c",
			"\u8bf8\u845b\u667a\u654f", "\u667a\u601d\u95f2", "\u97e9\u667a\u777f", "\u8e0f\u96ea\u626c\u5347",
			"\u897f\u95e8\u70ab\u7136", "\u53f8\u9a6c\u7115\u6717", "\u5251\u65ed\u65e5", "\u5411\u65ed\u654f",
			"\u667a\u4e39\u8f89", "\u7aa6\u6893\u6986", "\u9a6c\u695a\u5929", "\u6b27\u6995\u6d77",
			"\u7d2b\u82f1\u8d24", "\u798f\u8363\u7199", "\u4ea6\u83c1\u82f1", "\u8e0f\u96ea\u840c\u9633",
			"\u5bd2\u79cb\u65f8", "\u7bab\u7b1b", "\u7afa\u5bd2", "\u6d41\u4e91\u7b26\u7965", "\u51b7\u5f3c\u4eae",
			"\u591a\u9686\u548c\u6cf0", "\u6155\u548c\u749e", "\u91d1\u548c\u8c6b", "\u9038\u4e91\u96c4\u5f3a",
			"\u592a\u5b50\u4fee\u6770", "\u695a\u8c6a\u5065", "\u6768\u7199\u534e", "\u4e91\u9ad8\u6717",
			"\u695a\u5609\u61ff", "\u7693\u8f69" };
	public String[] womenName = { "\u67f3\u6674\u971e", "\u5c39\u6696\u70df", "\u897f\u95e8\u5f64\u5f64",
			"\u7eb3\u5170\u5bfb\u8bd7", "\u9752\u4e91\u626c\u99a8", "\u4e4c\u7115\u4e3d", "\u91d1\u591a\u7f8e",
			"\u7a0b\u591a\u76c8", "\u5170\u65ed\u5349", "\u6155\u5bb9\u4e39\u7075", "\u848b\u6850\u534e",
			"\u845b\u6885\u98ce", "\u51e4\u68a6\u6cfd", "\u6885\u68a6\u96e8", "\u6c34\u828a\u828a",
			"\u6b66\u82ac\u83f2", "\u91d1\u695a\u695a", "\u68a6\u6995\u6d77", "\u6cf0\u5b89\u829d\u82f1",
			"\u9646\u8299\u84c9", "\u9752\u7530\u8339\u8587", "\u4f55\u831c\u7ea2", "\u767d\u8424\u96ea",
			"\u90ed\u83c0\u67f3", "\u9b4f\u8426\u6000", "\u7d2b\u8559\u82e5", "\u4e07\u8587\u6b4c",
			"\u53f2\u7b60\u5fc3", "\u7eb3\u5170\u548c\u6021", "\u53f8\u9a6c\u548c\u60a6", "\u4ee4\u72d0\u8309\u8389",
			"\u66f2\u8559\u5170", "\u725b\u83c0\u83c0", "\u9a6c\u84dd\u9752", "\u827e\u79c0\u5a9b",
			"\u8521\u79cb\u5174", "\u6c34\u4e3d\u82b3", "\u845b\u840c\u9633", "\u4e07\u83b9\u7389",
			"\u897f\u95e8\u8317\u96ea", "\u8521\u548c\u8c6b", "\u91d1\u82ab\u534e", "\u675c\u827e\u73b2",
			"\u5357\u5bab\u82b3\u82d3", "\u6d41\u4e91\u82e5\u6dd1", "\u91ca\u82c7\u7136", "\u79cb\u827e\u771f" };

	/**
	 * Only a sex of exactly 0 selects manName; any other value, such as 1 or -1, falls through to
	 * womenName.
	 */
	public String getName(int cat, int sex) {
		int num = 0;
		// A new Random is created on every call, so no generator state is shared between calls,
		// instances or threads.
		Random r = new Random();
		if (sex == 0) {
			// nextInt(n) returns a value from 0 to n-1, so the index is always in range; an empty
			// array would make nextInt(0) throw IllegalArgumentException.
			num = r.nextInt(manName.length);
			return (manName[num]);
		} else {
			num = r.nextInt(womenName.length);
			return (womenName[num]);
		}
	}
}
