/*
 * Holds the game's changing run-time state as public static fields. Screens, network code and
 * MainActivity read and write them directly, with no locking, and the values last as long as the
 * process.
 */
package com.cfg;

import com.talrevo.bean.Bean_CfgBean;
import com.talrevo.bean.Bean_Mission;

/**
 * 运行时缓存
 */
public class CaChe {
	/** 等待服务器回应时锁住点击 */
	public static boolean keyLock = false;
	/** 心跳线程的循环条件 */
	public static boolean XINTIAO = true;
	public static boolean isgame = false;
	/** 连接后是登录还是创建 */
	public static boolean Login = false;
	public static boolean Create = false;
	public static boolean isScene = false;
	public static boolean awardSwitch = false;
	public static boolean awardboxSwitch = false;
	public static int awardboxselect = 0;
	public static boolean isHaveMessage = false;
	public static boolean paySwitch = false;
	/** 输入框的结果 */
	public static boolean inputsure = false;
	/**
	 * inputsure is raised when a text dialog with code 1, 3 or 12 is confirmed or a photo arrives;
	 * this field then holds the text.
	 */
	public static String inputString = "";
	/**
	 * Receives the text of input code 4.
	 */
	public static String inputname = "";
	public static String netname = "";
	public static boolean isCreateGoOn = false;
	/**
	 * Created at class load, so it is non-null from the start.
	 */
	public static Bean_CfgBean cfgbean = new Bean_CfgBean();
	public static Bean_Mission mymissonmain;
	public static Bean_Mission mymissonbranch;
	public static int autotype = 0;
	public static int exploreSwitch = 0;
	public static int hair = 0;
	public static int yfId = 0;
	public static int sex = 0;
	public static int netsex = 0;
	public static int movieToLgion = 0;
	public static int paynum = 0;
	public static int yuanbao = 0;
	public static int sceneindex = 0;
	public static int zonedifficulty = 0;
	public static String name = "";
	public static String userId = "";
	public static String Au = "";
	public static String sceneId = "";
	/**
	 * Selects the saved accounts that MainActivity.showLogic loads through Save.open when it is
	 * given no records.
	 */
	public static String serverid = "";
	public static String serverarea = "";
	public static String servername = "";
	public static String materialmapid;
	public static String monsterId;
	public static String ThisMusic;
	/** 商户附加信息 */
	public static String adjunct = "xqwd";
}
