/*
 * Loads the game's interface images from the app's assets into static Bitmap fields as soon as the
 * class is first used, and provides helpers to scale, compress, convert and release them. Every
 * field initializer goes through getImageFromAssetsFile, which reads through the shared
 * AssetManager in am. That is why am is declared before all the Bitmap fields: static initializers
 * run in textual order. Four string-keyed maps hold arrays of Bitmaps that arenaImgDel releases.
 * delBitmap releases a fixed subset of the loaded fields. The dp and px helpers convert sizes
 * using the screen density.
 */
package com.image;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import cn.mm.g300002776380.MainActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * All members are static, so the whole set of images is shared process-wide and decoded once,
 * during class initialization, on whichever thread first touches the class.
 */
public class StateImage {
	/**
	 * Reads MainActivity.main while the class initializes, so that activity must already be set
	 * before any member of this class is first touched. Otherwise the call chain fails and every
	 * image field below stays unloaded.
	 */
	public static AssetManager am = MainActivity.main.getResources().getAssets();
	/**
	 * Each of the four maps is keyed by a string and holds a Bitmap array. arenaImgDel releases
	 * these arrays but keeps the keys, leaving each key mapped to null.
	 */
	public static Map<String, Bitmap[]> playerMap = new HashMap<String, Bitmap[]>();
	public static Map<String, Bitmap[]> direnMap = new HashMap<String, Bitmap[]>();
	public static Map<String, Bitmap[]> ourtreaMap = new HashMap<String, Bitmap[]>();
	public static Map<String, Bitmap[]> direntreaMap = new HashMap<String, Bitmap[]>();
	
	/**
	 * A decode failure in getImageFromAssetsFile is caught there and yields null, so a missing
	 * asset leaves its field null rather than aborting class initialization.
	 */
	public static Bitmap taboff = StateImage.getImageFromAssetsFile("ui/taboff.png");
	public static Bitmap tabon = StateImage.getImageFromAssetsFile("ui/tabon.png");
	public static Bitmap tab1off = StateImage.getImageFromAssetsFile("ui/tab1off.png");
	public static Bitmap tab1on = StateImage.getImageFromAssetsFile("ui/tab1on.png");
	public static Bitmap back = StateImage.getImageFromAssetsFile("ui/uifh.png");
	public static Bitmap button = StateImage.getImageFromAssetsFile("ui/button.png");
	public static Bitmap button_1 = StateImage.getImageFromAssetsFile("ui/button_1.png");
	public static Bitmap button_2 = StateImage.getImageFromAssetsFile("ui/button_2.png");
	public static Bitmap button_cancel = StateImage.getImageFromAssetsFile("ui/button_cancel.png");
	public static Bitmap button_new_off = StateImage.getImageFromAssetsFile("ui/button_new_off.png");
	public static Bitmap button_new_off1 = StateImage.getImageFromAssetsFile("ui/button_new_off1.png");
	public static Bitmap button_new_on = StateImage.getImageFromAssetsFile("ui/button_new_on.png");
	public static Bitmap title = StateImage.getImageFromAssetsFile("ui/title.png");
	public static Bitmap tips_button_word1 = StateImage.getImageFromAssetsFile("ui/buttonfont/tips_button_word1.png");
	public static Bitmap elements = StateImage.getImageFromAssetsFile("ui/backpack/elements.png");
	public static Bitmap seletrec = StateImage.getImageFromAssetsFile("ui/select.png");
	public static Bitmap shejiao = StateImage.getImageFromAssetsFile("ui/title/shejiao.png");
	public static Bitmap xitong = StateImage.getImageFromAssetsFile("ui/title/xitong.png");
	public static Bitmap title_missionlist = StateImage.getImageFromAssetsFile("ui/title/missionlist.png");
	public static Bitmap title_sell = StateImage.getImageFromAssetsFile("ui/title/sell.png");
	public static Bitmap title_qianghua = StateImage.getImageFromAssetsFile("ui/title/qianghua.png");
	public static Bitmap shuxing = StateImage.getImageFromAssetsFile("ui/title/shuxing.png");
	public static Bitmap beibao = StateImage.getImageFromAssetsFile("ui/title/beibao.png");
	public static Bitmap wuxing = StateImage.getImageFromAssetsFile("ui/title/wuxing.png");
	public static Bitmap lingxia = StateImage.getImageFromAssetsFile("ui/title/lingxia.png");
	public static Bitmap mart = StateImage.getImageFromAssetsFile("ui/title/mart.png");
	public static Bitmap cangku = StateImage.getImageFromAssetsFile("ui/title/cangku.png");
	public static Bitmap ticket = StateImage.getImageFromAssetsFile("ui/title/ticket.png");
	public static Bitmap realmission = StateImage.getImageFromAssetsFile("ui/title/realmission.png");
	public static Bitmap xinqing = StateImage.getImageFromAssetsFile("ui/title/xinqing.png");
	public static Bitmap liaotian = StateImage.getImageFromAssetsFile("ui/title/liaotian.png");
	public static Bitmap jingjichang = StateImage.getImageFromAssetsFile("ui/title/jingjichang.png");
	public static Bitmap huodong = StateImage.getImageFromAssetsFile("ui/title/huodong.png");
	public static Bitmap store = StateImage.getImageFromAssetsFile("ui/title/store.png");
	public static Bitmap tonggao = StateImage.getImageFromAssetsFile("ui/title/tonggao.png");
	public static Bitmap wabao_title = StateImage.getImageFromAssetsFile("ui/title/wabao.png"); //挖宝
	public static Bitmap buzhen = StateImage.getImageFromAssetsFile("ui/title/buzhen.png"); //布阵
	public static Bitmap jianxing = StateImage.getImageFromAssetsFile("ui/title/jianxing.png"); //剑星	
	public static Bitmap wendao = StateImage.getImageFromAssetsFile("ui/title/wendao.png"); //问道
	public static Bitmap chengjiu = StateImage.getImageFromAssetsFile("ui/title/chengjiu.png"); //成就
	public static Bitmap zhuanpan = StateImage.getImageFromAssetsFile("ui/title/zhuanpan.png"); //转盘
	public static Bitmap jinrufuben = StateImage.getImageFromAssetsFile("ui/title/jinrufuben.png"); //进入副本
	public static Bitmap fubenpingjia = StateImage.getImageFromAssetsFile("ui/title/fubenpingjia.png"); //副本评价
	public static Bitmap saodangfuben = StateImage.getImageFromAssetsFile("ui/title/saodangfuben.png"); //扫荡副本
	public static Bitmap saodangjiangli = StateImage.getImageFromAssetsFile("ui/title/saodangjiangli.png"); //扫荡奖励
	public static Bitmap lingjiang1 = StateImage.getImageFromAssetsFile("ui/title/lingjiang.png"); //领奖
	public static Bitmap chongzhi = StateImage.getImageFromAssetsFile("ui/title/chongzhi.png"); //充值
	public static Bitmap baowujiefeng = StateImage.getImageFromAssetsFile("ui/title/baowujiefeng.png"); //宝物界面
	
	public static Bitmap tabHaoyou = StateImage.getImageFromAssetsFile("ui/tab/haoyou.png");
	public static Bitmap tabXinjian = StateImage.getImageFromAssetsFile("ui/tab/xinjian.png");
	public static Bitmap tabNpc = StateImage.getImageFromAssetsFile("ui/tab/npc.png");
	public static Bitmap tabWanjia = StateImage.getImageFromAssetsFile("ui/tab/wanjia.png");
	public static Bitmap bangding = StateImage.getImageFromAssetsFile("ui/tab/bangding.png");
	public static Bitmap anquan = StateImage.getImageFromAssetsFile("ui/tab/anquan.png");
	
	public static Bitmap tabBangzhu = StateImage.getImageFromAssetsFile("ui/tab/bangzhu.png");
	public static Bitmap tabShezhi = StateImage.getImageFromAssetsFile("ui/tab/shezhi.png");
	public static Bitmap missions_branch = StateImage.getImageFromAssetsFile("ui/tab/missionsbranch.png"); //支线任务
	public static Bitmap missions_main = StateImage.getImageFromAssetsFile("ui/tab/missionsmain.png"); //主线任务
	
	public static Bitmap tab_xitong = StateImage.getImageFromAssetsFile("ui/tab/xitong.png");//系统
	public static Bitmap tab_huodong = StateImage.getImageFromAssetsFile("ui/tab/huodong.png");//活动
	public static Bitmap tabBeibao = StateImage.getImageFromAssetsFile("ui/tab/beibao.png");//背包
	public static Bitmap tabLingxia = StateImage.getImageFromAssetsFile("ui/tab/lingxia.png");//灵侠
	
	public static Bitmap geren = StateImage.getImageFromAssetsFile("ui/tab/geren.png"); //个人
	public static Bitmap shijie = StateImage.getImageFromAssetsFile("ui/tab/shijie.png"); //世界
	public static Bitmap qvyu = StateImage.getImageFromAssetsFile("ui/tab/qvyu.png"); //区域
	public static Bitmap zonghe = StateImage.getImageFromAssetsFile("ui/tab/zonghe.png"); //综合
	public static Bitmap dress = StateImage.getImageFromAssetsFile("ui/tab/shizhuang.png"); //时装
	public static Bitmap hair = StateImage.getImageFromAssetsFile("ui/tab/faxing.png"); //发型
	public static Bitmap lingqu = StateImage.getImageFromAssetsFile("ui/tab/lingqu.png"); //领取
	public static Bitmap shouye = StateImage.getImageFromAssetsFile("ui/tab/shouye.png"); // 首页
	public static Bitmap moye = StateImage.getImageFromAssetsFile("ui/tab/moye.png"); //末页
	
	public static Bitmap dajiangmingdan = StateImage.getImageFromAssetsFile("ui/tab1/dajiangmingdan.png");
	public static Bitmap wodejiangli = StateImage.getImageFromAssetsFile("ui/tab1/wodejiangli.png");
	public static Bitmap baowu = StateImage.getImageFromAssetsFile("ui/tab1/baowu.png");
	public static Bitmap daojv = StateImage.getImageFromAssetsFile("ui/tab1/daojv.png");
	public static Bitmap libao = StateImage.getImageFromAssetsFile("ui/tab1/libao.png");
	public static Bitmap xianshizhekou = StateImage.getImageFromAssetsFile("ui/tab1/xianshizhekou.png");
	public static Bitmap zhuangbei1 = StateImage.getImageFromAssetsFile("ui/tab1/zhuangbei.png");
	public static Bitmap award1 = StateImage.getImageFromAssetsFile("ui/tab1/award1.png");
	public static Bitmap award2 = StateImage.getImageFromAssetsFile("ui/tab1/award2.png");
	public static Bitmap award3 = StateImage.getImageFromAssetsFile("ui/tab1/award3.png");
	public static Bitmap award4 = StateImage.getImageFromAssetsFile("ui/tab1/award4.png");
	public static Bitmap award5 = StateImage.getImageFromAssetsFile("ui/tab1/award5.png");
	
	public static Bitmap butShangye = getImageFromAssetsFile("ui/buttonfont/shangye.png");
	public static Bitmap butXiaye = getImageFromAssetsFile("ui/buttonfont/xiaye.png");
	
	public static Bitmap butQueding = getImageFromAssetsFile("ui/buttonfont/quding.png");
	public static Bitmap fangqi = getImageFromAssetsFile("ui/buttonfont/fangqi.png");// 放弃
	public static Bitmap xunlu = getImageFromAssetsFile("ui/buttonfont/xunlu.png");// 寻路
	public static Bitmap goumai = getImageFromAssetsFile("ui/buttonfont/goumai.png");// 购买
	public static Bitmap chengjiao = getImageFromAssetsFile("ui/buttonfont/chengjiao.png");// 成交
	public static Bitmap chujia = getImageFromAssetsFile("ui/buttonfont/chujia.png");// 出价
	public static Bitmap tiaozhan = getImageFromAssetsFile("ui/buttonfont/tiaozhan.png");// 挑战
	public static Bitmap suiji = getImageFromAssetsFile("ui/buttonfont/suiji.png");// 随机
	public static Bitmap qianghua1 = getImageFromAssetsFile("ui/buttonfont/qianghua1.png");// 强化
	public static Bitmap qianghua2 = getImageFromAssetsFile("ui/buttonfont/qianghua2.png");// 强化2
	public static Bitmap jieshou1 = getImageFromAssetsFile("ui/buttonfont/jieshourenwu.png"); //接受任务
	public static Bitmap wancheng = getImageFromAssetsFile("ui/buttonfont/wanchengrenwu.png");// 完成任务
	public static Bitmap qvxiao = getImageFromAssetsFile("ui/buttonfont/quxiao.png");// 取消
	public static Bitmap shenzhu = getImageFromAssetsFile("ui/buttonfont/shenzhu.png");
	public static Bitmap canyu = getImageFromAssetsFile("ui/buttonfont/canyu.png");// 参与
	public static Bitmap chushou = getImageFromAssetsFile("ui/buttonfont/chushou.png");// 出售
	public static Bitmap qianghua = getImageFromAssetsFile("ui/buttonfont/qianghua.png");// 强化
	public static Bitmap xiexia = getImageFromAssetsFile("ui/buttonfont/xiexia.png");// 卸下
	public static Bitmap zhuangbei = getImageFromAssetsFile("ui/buttonfont/zhuangbei.png");// 装备
	public static Bitmap shiyong = getImageFromAssetsFile("ui/buttonfont/shiyong.png");// 使用
	public static Bitmap zhenglibeibao = getImageFromAssetsFile("ui/buttonfont/zhenglibeibao.png");// 整理背包
	public static Bitmap cunru = getImageFromAssetsFile("ui/buttonfont/cunru.png");// 存入
	public static Bitmap quchu = getImageFromAssetsFile("ui/buttonfont/quchu.png");// 取出
	public static Bitmap tijiao = getImageFromAssetsFile("ui/buttonfont/tijiao.png");// 提交
	public static Bitmap jieshou = getImageFromAssetsFile("ui/buttonfont/jieshou.png");// 接受
	public static Bitmap shangchuan = getImageFromAssetsFile("ui/buttonfont/shangchuan.png");// 上传
	/**
	 * Reads the same asset as qvxiao but decodes it again, so the two fields hold separate Bitmap
	 * objects; recycling one leaves the other usable.
	 */
	public static Bitmap butquxiao = getImageFromAssetsFile("ui/buttonfont/quxiao.png"); //取消 
	public static Bitmap shiqv = getImageFromAssetsFile("ui/buttonfont/shiqv.png"); //失去
	/**
	 * Decodes the same file as goumai into its own Bitmap, so the two fields never share pixel
	 * memory.
	 */
	public static Bitmap buy = getImageFromAssetsFile("ui/buttonfont/goumai.png");// 购买
	public static Bitmap query = getImageFromAssetsFile("ui/buttonfont/query.png");// 查询
	public static Bitmap pay = getImageFromAssetsFile("ui/buttonfont/pay.png");// 支付
	public static Bitmap surepay = getImageFromAssetsFile("ui/buttonfont/surepay.png");// 确定支付
	public static Bitmap fanhui = getImageFromAssetsFile("ui/buttonfont/fanhui.png");// 返回
	public static Bitmap diaowen = getImageFromAssetsFile("ui/buttonfont/diaowen.png");// 雕纹
	public static Bitmap diaoke = getImageFromAssetsFile("ui/buttonfont/diaoke.png");// 雕刻
	
	public static Bitmap lingqubutton = getImageFromAssetsFile("ui/buttonfont/lingqu.png");// 领取
	public static Bitmap wabao1 = getImageFromAssetsFile("ui/buttonfont/wabao1.png");// 挖宝1
	public static Bitmap wabao2 = getImageFromAssetsFile("ui/buttonfont/wabao2.png");// 挖宝2
	public static Bitmap wabao = getImageFromAssetsFile("ui/buttonfont/wabao.png");// 挖宝
	
	public static Bitmap shangzhen = getImageFromAssetsFile("ui/buttonfont/shangzhen.png");// 上阵
	public static Bitmap xiazhen = getImageFromAssetsFile("ui/buttonfont/xiazhen.png");// 下阵
	public static Bitmap zhenxingkaiqi = getImageFromAssetsFile("ui/buttonfont/zhenxingkaiqi.png");// 阵型开启
	public static Bitmap zhenxingbaocun = getImageFromAssetsFile("ui/buttonfont/zhenxingbaocun.png");// 阵型保存
	
	public static Bitmap huifu = getImageFromAssetsFile("ui/buttonfont/huifu.png");// 回复
	public static Bitmap shijianqingchu = getImageFromAssetsFile("ui/buttonfont/shijianqingchu.png");// 时间清除
	public static Bitmap tiligoumai = getImageFromAssetsFile("ui/buttonfont/tiligoumai.png");// 体力购买
	public static Bitmap tuotaihuangu = getImageFromAssetsFile("ui/buttonfont/tuotaihuangu.png"); //脱胎换骨
	
	public static Bitmap help = getImageFromAssetsFile("ui/help.png");
	public static Bitmap helpbg = getImageFromAssetsFile("ui/helpbg.png");
	
	// 日常
	public static Bitmap chakandajiang = getImageFromAssetsFile("ui/buttonfont1/chakandajiang.png"); //查看大奖
	public static Bitmap jianxing1 = getImageFromAssetsFile("ui/buttonfont1/jianxing.png"); //剑星
	public static Bitmap wanmeijianxing = getImageFromAssetsFile("ui/buttonfont1/wanmeijianxing.png"); //完美剑星
	public static Bitmap shuaxin = getImageFromAssetsFile("ui/buttonfont1/shuaxin.png"); //刷新
	public static Bitmap xunlu1 = getImageFromAssetsFile("ui/buttonfont1/xunlu.png"); //寻路
	public static Bitmap saodang = getImageFromAssetsFile("ui/buttonfont1/saodang.png"); //扫荡
	public static Bitmap tiaozhanfuben = getImageFromAssetsFile("ui/buttonfont1/tiaozhanfuben.png"); //挑战副本
	public static Bitmap zaicitiaozhan = getImageFromAssetsFile("ui/buttonfont1/zaicitiaozhan.png"); //再次挑战
	public static Bitmap kaishisaodang = getImageFromAssetsFile("ui/buttonfont1/kaishisaodang.png"); //开始扫荡
	public static Bitmap shiqu = getImageFromAssetsFile("ui/buttonfont1/shiqu.png"); //失去
	public static Bitmap likai = getImageFromAssetsFile("ui/buttonfont1/likai.png"); //离开
	public static Bitmap lingqu1 = getImageFromAssetsFile("ui/buttonfont1/lingqu.png"); //领取
	public static Bitmap lingqu2 = getImageFromAssetsFile("ui/buttonfont1/lingqu1.png"); //领取
	public static Bitmap lingjiang = getImageFromAssetsFile("ui/buttonfont1/lingjiang.png"); //领奖
	public static Bitmap goumai1 = getImageFromAssetsFile("ui/buttonfont1/goumai.png"); //购买
	public static Bitmap yidingqu = getImageFromAssetsFile("ui/buttonfont1/yilingqu.png"); //已领取
	public static Bitmap duihuan = getImageFromAssetsFile("ui/buttonfont1/duihuan.png"); //兑换
	
	public static Bitmap baowushuxing = getImageFromAssetsFile("ui/baowushuxing/baowushuxing.png"); //宝物属性
	
	public static Bitmap baowuSXLH = getImageFromAssetsFile("ui/baowushuxing/sxlh.png"); //宝物属性镶嵌
	
	public static Bitmap baowulianhua = getImageFromAssetsFile("ui/baowulianhua/baowulianhua.png"); //宝物炼化
	public static Bitmap jinshi = getImageFromAssetsFile("ui/shuxinglianhua/jinshi.png");
	public static Bitmap mushi = getImageFromAssetsFile("ui/shuxinglianhua/mushi.png");
	public static Bitmap shuishi = getImageFromAssetsFile("ui/shuxinglianhua/shuishi.png");
	public static Bitmap huoshi = getImageFromAssetsFile("ui/shuxinglianhua/huoshi.png");
	public static Bitmap tushi = getImageFromAssetsFile("ui/shuxinglianhua/tushi.png");
	
	/**
	 * Has no initializer, so it starts as null; nothing in this class assigns it.
	 */
	public static Bitmap CameraPic;

	/**
	 * Returns a new bitmap whose size is w by h, derived from the source's size; the source bitmap
	 * is left as it is.
	 */
	public static Bitmap Zoom( Bitmap bit, float w, float h ) {
		int width = bit.getWidth();
		int height = bit.getHeight();
		Matrix matrix = new Matrix();
		// The scale factor is the target size divided by the current size, in float. For example,
		// a 200 by 100 bitmap with w = 100 and h = 100 gives factors 0.5 and 1.0, halving the
		// width and keeping the height.
		float scaleWidht = w / width;
		float scaleHeight = h / height;
		matrix.postScale( scaleWidht, scaleHeight );
		// Passing true turns on bilinear filtering while the matrix is applied, which smooths the
		// result when scaling.
		Bitmap newbmp =
		Bitmap.createBitmap( bit, 0, 0, width, height, matrix, true );
		return newbmp;
	}

	/**
	 * Walks all four bitmap maps, recycles every non-null Bitmap in each array and clears its
	 * array slot. It then maps each key to null, so the map keeps its keys while all values become
	 * null.
	 */
	public static void arenaImgDel() {
		// Builds a raw array of the four maps so that one loop can handle them all; the generic
		// type is unchecked here.
		Map<String, Bitmap[]>[] map = new Map[] { playerMap, direnMap, ourtreaMap,
		direntreaMap };
		for ( int i = 0; i < map.length; i++ ) {
			Map<String, Bitmap[]> vec = map[i];
			// The loop iterates the live key set. Replacing the value of an existing key is not a
			// structural change to a HashMap, so the put at the end of the loop does not disturb
			// the iteration.
			Set<String> set = vec.keySet();
			for ( String mapKey : set ) {
				Bitmap[] bs = vec.get( mapKey );
				// A key whose value is already null, such as one left by an earlier call, is
				// skipped here and simply set to null again.
				if ( bs != null ) {
					for ( int j = 0; j < bs.length; j++ ) {
						if ( bs[ j ] != null ) {
							bs[ j ].recycle();
							bs[ j ] = null;
						}
					}
				}
				// Only the value is cleared. The key stays in the map, so a later get returns null
				// rather than reporting the key as absent.
				vec.put( mapKey, null );
			}
		}
	}

	/** 按JPEG质量逐步压缩，直到数据不超过100KB */
	public static Bitmap compressImage( Bitmap bitmap ) {
		// Starts from a full-quality JPEG encoding of the input. The input bitmap itself is never
		// changed, and the caller receives a newly decoded copy.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress( Bitmap.CompressFormat.JPEG, 100, baos );
		// 每次按10%压缩
		int options = 100;
		// The loop test runs before options is lowered, so the first pass re-encodes at quality
		// 100 and each later pass drops by 10. Example: a 350 KB result at 100 gives a second try
		// at 100, then 90, 80, and so on until the size is 100 KB or less or quality 0 was tried.
		while ( baos.toByteArray().length / 1024 > 100 && options >= 0 ) {
			baos.reset();
			bitmap.compress( Bitmap.CompressFormat.JPEG, options, baos );
			// The loop ends after quality zero has been tried, so an image that is still over
			// 100 KB at that point is returned as encoded at quality zero.
			options -= 10;
		}
		// Decodes whatever encoding the loop ended with. The size test divides by 1024 using
		// integer division, so any encoding up to 103423 bytes (where 103423 / 1024 = 100) counts
		// as small enough. Because JPEG has no alpha channel, any transparency in the input is not
		// kept in the result.
		ByteArrayInputStream bais = new ByteArrayInputStream( baos
				.toByteArray() );
		// decodeStream returns null if the bytes cannot be decoded, and that null is passed
		// straight back to the caller.
		Bitmap _bitmap = BitmapFactory.decodeStream( bais, null, null );
		return _bitmap;
	}

	/**
	 * Recycles a fixed set of 20 of the loaded image fields and then sets each of them to null.
	 * Once this has run, those fields must not be drawn or recycled again. Fields not named here,
	 * such as button_2 or tabon, stay loaded.
	 */
	public static void delBitmap() {
		// Each of these calls dereferences the field directly, so every field in this list must
		// still hold a Bitmap; a field left null by a failed load or an earlier call would make
		// this line throw.
		button.recycle();
		button_1.recycle();
		button_cancel.recycle();
		title.recycle();
		tips_button_word1.recycle();
		elements.recycle();
		shejiao.recycle();
		tabHaoyou.recycle();
		tabXinjian.recycle();
		tabNpc.recycle();
		tabWanjia.recycle();
		butShangye.recycle();
		butXiaye.recycle();
		store.recycle();
		dress.recycle();
		hair.recycle();
		query.recycle();
		pay.recycle();
		surepay.recycle();
		fanhui.recycle();
		
		// Clearing the fields after recycling drops the static references to the recycled bitmaps,
		// so any later use shows up as a null field rather than an attempt to draw a recycled
		// bitmap.
		button = null;
		button_1 = null;
		button_cancel = null;
		title = null;
		tips_button_word1 = null;
		elements = null;
		shejiao = null;
		tabHaoyou = null;
		tabXinjian = null;
		tabNpc = null;
		tabWanjia = null;
		butShangye = null;
		butXiaye = null;
		store = null;
		dress = null;
		hair = null;
		query = null;
		pay = null;
		surepay = null;
		fanhui = null;
	}

	/**
	 * Converts density-independent pixels to physical pixels, using the density factor of the
	 * given context's display metrics.
	 */
	public static int dip2px( Context context, float dpValue ) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive results to the nearest pixel. Example: 10
		// dp at density 1.5 gives 15.0 + 0.5 = 15.5, which casts to 15. Because the cast truncates
		// toward zero, negative inputs round differently: -10 dp gives -14.5, which casts to -14.
		return ( int ) ( dpValue * scale + 0.5f );
	}

	/**
	 * 根据文件名读取相应图片
	 * 
	 * @param filename 文件名
	 * @return 图片内容，读取失败时为null
	 */
	public static Bitmap getImageFromAssetsFile( String filename ) {
		Bitmap bit = null;
		try {
			// The same decode options are used for every asset, so every bitmap loaded by this
			// class shares these settings.
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// Asks the decoder for the 16-bit RGB_565 pixel format, which has no alpha channel.
			// This halves memory per pixel compared with ARGB_8888.
			opt.inPreferredConfig = Bitmap.Config.RGB_565;
			// inPurgeable and inInputShareable let the platform discard decoded pixel memory and
			// re-decode it from the retained input when needed. Some Android releases ignore these
			// flags.
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			// The path is relative to the assets folder, as with the ui/... names used throughout
			// this class.
			InputStream is = am.open( filename );
			// If the data cannot be decoded, decodeStream returns null without throwing, so the
			// method returns null in that case too.
			bit = BitmapFactory.decodeStream( is, null, opt );
			is.close();
		} catch ( Exception e ) {
			// Any failure, such as a missing asset, is only printed. The method then returns the
			// null that bit still holds, so callers must be ready for a null result.
			e.printStackTrace();
		}
		return bit;
	}
	/**
	 * The inverse of dip2px: divides by the display density and rounds the same way. Example: 45
	 * px at density 3.0 gives 15.0 + 0.5 = 15.5, which casts to 15 dp.
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * Encodes the bitmap as PNG into a byte array held in memory and returns those bytes. The
	 * bitmap is left unchanged.
	 */
	public static byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 has no effect on the result and the
		// output keeps every pixel, including alpha if the bitmap has any.
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}
	
}
