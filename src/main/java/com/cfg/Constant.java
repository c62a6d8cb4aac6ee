/*
 * Holds global settings and input state as public static fields: touch coordinates, display scale,
 * server address, player switches, tile sizes and billing codes. All of them are shared across the
 * whole game.
 */
package com.cfg;

/**
 * 全局常量与设置
 */
public class Constant {
	/** 点击的逻辑坐标, -1 为无点击 */
	public static int pointx = -1;
	public static int pointy = -1;
	/** 按住时的逻辑坐标, -1 为未按下 */
	public static int pointPressx = -1;
	public static int pointPressy = -1;
	public static int movex = -1;
	public static int movey = -1;
	public static boolean keyDown = false;
	public static boolean UIkeyDown = false;
	/** 屏幕相对 800x480 的缩放, 由 MainActivity 设置 */
	public static float ScaleX = 1f;
	/**
	 * Both stay 1 until MainActivity.onCreate measures the display.
	 */
	public static float ScaleY = 1f;
	/** 游戏服务器 */
	public static String IP = "127.0.0.1";
	public static int PORT = 10001;
	/** 服务器列表地址: 指向本机 */
	public static String HTTPIP = "http://127.0.0.1:10080/serverlist";
	public static String NETIP = "";
	/** 是否已连接 */
	public static boolean NetTrue = false;
	/** 为 true 时隐藏其他玩家 / 隐藏聊天 / 关闭音乐 */
	public static boolean PlayerSwitch = false;
	public static boolean ChatSwitch = false;
	public static boolean MusicSwitch = false;
	/** 不再提示: 跳过战斗 / 转盘刷新 */
	public static boolean paySwtich1 = false;
	/**
	 * Static, so it keeps its value for the life of the process; ArenaJobsTest clears it after
	 * job55 so later tests see the prompt again.
	 */
	public static boolean paySwtich2 = false;
	/** 震动偏移 */
	public static int tiaox = 0;
	public static int tiaoy = 0;
	/** 地砖宽高(像素)与地图的列数、行数 */
	public static int MapCeil = 40;
	/**
	 * With these defaults the map is 40 x 40 = 1600 pixels wide and 10 x 20 = 200 pixels tall.
	 */
	public static int MapCeilh = 20;
	public static int MapCeilWnum = 40;
	public static int MapCeilHnum = 10;
	/** 渠道ID */
	public static int CHANNEL = 1;
	public static int PIN = 1;
	/** 客户端版本 */
	public static String VERSION = "1.0";
	/** 计费点: 10,30,50,100,150,180,200,250,280,300 元宝 */
	public static String[] GOLD = { "PAY01", "PAY02", "PAY03", "PAY04", "PAY05", "PAY06",
			"PAY07", "PAY08", "PAY09", "PAY10" };
}
