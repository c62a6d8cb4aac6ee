/*
 * Loads and frees the bitmaps the game screen uses: UI icons, NPC pictures, flower and firework
 * effects, digit sheets, and the player and clothing animation frames. createImg is the entry
 * point. It calls createUi and createPlayerImg, then loads the rest, and delGameImg recycles the
 * images again. The scene thread shown above calls createImg when switching to the game and
 * delGameImg when returning to the menu. Every image comes from StateImage.getImageFromAssetsFile
 * with a path relative to the assets folder. Fields are public with no getters, so callers read
 * them directly, and a recycled bitmap cannot be drawn on Android until createImg loads it again.
 */
package com.calrizo;

import android.graphics.Bitmap;

import com.image.StateImage;
import com.ixvizo.sprite.Sprite;

/**
 * 游戏图片
 * 
 */
public class ImgGame {
	public Bitmap num1;

	/**
	 * Each array gets 24 frames that createPlayerImg cuts from one 12-column by 2-row sheet: set 1
	 * from player/BC0000 and GC0000, set 2 from 0001, set 3 from 0002, set 4 from 0003.
	 */
	public Bitmap[] nanplayerSprite1;
	public Bitmap[] nvplayerSprite1;
	public Bitmap[] nanplayerSprite2;
	public Bitmap[] nvplayerSprite2;
	public Bitmap[] nanplayerSprite3;
	public Bitmap[] nvplayerSprite3;
	public Bitmap[] nanplayerSprite4;
	public Bitmap[] nvplayerSprite4;

	/**
	 * Working fields reused for each of the four player sheets while slicing; when createPlayerImg
	 * returns they point at the 0003 sheets, which it has just recycled.
	 */
	public Bitmap NanImg;
	public Bitmap NvImg;

	/**
	 * Working fields for the clothing sheets clothes/BH000x and GH000x, reused and left recycled
	 * in the same way as NanImg and NvImg.
	 */
	public Bitmap NanMz;
	public Bitmap NvMz;

	/**
	 * Clothing frames in the same 24-frame, row-major order as the player arrays, set N coming
	 * from sheet 000(N-1).
	 */
	public Bitmap[] NanMz1;
	public Bitmap[] NanMz2;
	public Bitmap[] NanMz3;
	public Bitmap[] NanMz4;

	public Bitmap[] NvMz1;
	public Bitmap[] NvMz2;
	public Bitmap[] NvMz3;
	public Bitmap[] NvMz4;

	public Bitmap dj;// 等级

	public Bitmap nanTx;
	public Bitmap nvTx;

	public Bitmap jtImg;

	/**
	 * Three frames loaded from effect/hua/1.png to 3.png.
	 */
	public Bitmap[] HuaYu;

	public Bitmap yanHua1;
	public Bitmap yanHua2;
	public Bitmap yanHua3;
	public Bitmap yanHua4;
	public Bitmap yanHua5;
	public Bitmap bf;
	public Bitmap xf;

	public Bitmap yanHuazuo;
	public Bitmap yanHuayou;

	/**
	 * Sized 21 but only partly filled by createImg; the slots left empty stay null.
	 */
	public Bitmap[] npcType;
	
	public Bitmap yingzi;

	public Bitmap num3;

	public Bitmap Fh;

	public Bitmap chatk;

	public Bitmap headUi;
	public Bitmap actionUi;
	public Bitmap chatUi;
	public Bitmap parkUi;
	public Bitmap taskUi;
	public Bitmap socialUi;
	public Bitmap payUi;
	public Bitmap cfgUi;
	public Bitmap hideUi;
	public Bitmap mapUi;
	public Bitmap antique;// 古董

	public Bitmap jianxing;

	public Bitmap jiaImg;// +
	public Bitmap jianImg;

	public Bitmap helper;

	public Bitmap awards;

	public Bitmap main;
	public Bitmap awardb;
	public Bitmap gameaward;
	public Bitmap turntable;
	public Bitmap huanpao;
	public Bitmap missionbg;
	public Bitmap missionring;

	public Bitmap open;// 开
	public Bitmap close;// 关

	public Bitmap elite1;// 文刀1
	public Bitmap elite2;// 文刀2

	public Bitmap resuit;// 结算

	public Bitmap achievementbg;
	/**
	 * Frame strips built in createUi with 6, 3 and 10 frames respectively.
	 */
	public Sprite achievementframe;
	public Sprite achievementcomplete;
	public Sprite achievementnum;
	public Bitmap nextbattle;

	public Bitmap moneyapp;

	public Sprite award;
	public Sprite explore;
	public Bitmap society;

	/**
	 * Built in createImg on top of addLive, split into 5 frames.
	 */
	public Sprite Live;
	public Bitmap addLive;// 加血
	public Bitmap[] awardbox;

	/**
	 * Guards against null and already-recycled bitmaps, so freeing the same field twice does
	 * nothing. The field itself is not cleared.
	 */
	private void del(Bitmap bit) {
		if (bit != null && !bit.isRecycled()) {
			bit.recycle();
		}
	}

	/**
	 * Recycles every live entry and sets the slot to null, but keeps the array itself. A null
	 * array or null entries are skipped.
	 */
	private void delArrayImg(Bitmap[] img) {
		if (img != null) {
			for (int i = 0; i < img.length; i++) {
				if (img[i] != null && !img[i].isRecycled()) {
					img[i].recycle();
					img[i] = null;
				}
			}
		}
	}

	/**
	 * Same as the one-dimensional version, but each row must be non-null, since img[i].length is
	 * read without a check.
	 */
	private void delArrayImg(Bitmap[][] img) {
		if (img != null) {
			for (int i = 0; i < img.length; i++) {
				for (int j = 0; j < img[i].length; j++) {
					if (img[i][j] != null && !img[i][j].isRecycled()) {
						img[i][j].recycle();
						img[i][j] = null;
					}
				}
			}
		}
	}

	// 初始化UI图片
	private void createUi() {
		// One path variable is reassigned per asset folder; the names after it are joined onto
		// whatever folder is current.
		String path = "ui/gameui/";
		dj = StateImage.getImageFromAssetsFile(path + "dj.png");
		nanTx = StateImage.getImageFromAssetsFile(path + "ntx.png");
		nvTx = StateImage.getImageFromAssetsFile(path + "vtx.png");
		headUi = StateImage.getImageFromAssetsFile(path + "headui.png");
		actionUi = StateImage.getImageFromAssetsFile(path + "actionui.png");
		chatUi = StateImage.getImageFromAssetsFile(path + "chatui.png");
		parkUi = StateImage.getImageFromAssetsFile(path + "parkui.png");
		taskUi = StateImage.getImageFromAssetsFile(path + "taskui.png");
		socialUi = StateImage.getImageFromAssetsFile(path + "socialui.png");
		payUi = StateImage.getImageFromAssetsFile(path + "pay.png");
		cfgUi = StateImage.getImageFromAssetsFile(path + "cfgui.png");
		jianxing = StateImage.getImageFromAssetsFile(path + "jianxing.png");
		hideUi = StateImage.getImageFromAssetsFile(path + "hide.png");
		mapUi = StateImage.getImageFromAssetsFile(path + "mapui.png");
		antique = StateImage.getImageFromAssetsFile(path + "antique.png");
		jiaImg = StateImage.getImageFromAssetsFile(path + "jia.png");
		jianImg = StateImage.getImageFromAssetsFile(path + "jian.png");
		helper = StateImage.getImageFromAssetsFile(path + "helper.png");
		open = StateImage.getImageFromAssetsFile(path + "open.png");
		close = StateImage.getImageFromAssetsFile(path + "close.png");
		elite1 = StateImage.getImageFromAssetsFile(path + "wendao.png");
		elite2 = StateImage.getImageFromAssetsFile(path + "wendao1.png");
		awardb = StateImage.getImageFromAssetsFile(path + "awardb.png");
		awards = StateImage.getImageFromAssetsFile(path + "awards.png");
		moneyapp = StateImage.getImageFromAssetsFile(path + "moneyapp.png");

		gameaward = StateImage.getImageFromAssetsFile(path + "gameaward.png");
		turntable = StateImage.getImageFromAssetsFile(path + "turntable.png");

		path = "ui/mission/";
		huanpao = StateImage.getImageFromAssetsFile(path + "huanpao.png");
		main = StateImage.getImageFromAssetsFile(path + "main.png");
		missionbg = StateImage.getImageFromAssetsFile(path + "missionbg.png");
		missionring = StateImage.getImageFromAssetsFile(path + "missionring.png");

		path = "ui/gameui/";
		nextbattle = StateImage.getImageFromAssetsFile(path + "nextbattle.png");
		resuit = StateImage.getImageFromAssetsFile(path + "resuit.png");

		// 社团icon
		path = "ui/society/";
		society = StateImage.getImageFromAssetsFile(path + "societyflg.png");

		path = "ui/gameui/";
		// Horizontal strips of 5 frames each.
		Bitmap bit1 = StateImage.getImageFromAssetsFile(path + "award.png");
		award = new Sprite(bit1, 5, 1);

		Bitmap bit2 = StateImage.getImageFromAssetsFile(path + "explore.png");
		explore = new Sprite(bit2, 5, 1);

		achievementbg = StateImage.getImageFromAssetsFile(path
				+ "achievementbg.png");
		Bitmap bit3 = StateImage.getImageFromAssetsFile(path
				+ "achievementframe.png");
		Bitmap bit4 = StateImage.getImageFromAssetsFile(path
				+ "achievementcomplete.png");
		achievementframe = new Sprite(bit3, 6, 1);
		achievementcomplete = new Sprite(bit4, 3, 1);

		// Digit strip from the attack-effect folder, split into 10 frames.
		Bitmap bit5 = StateImage
				.getImageFromAssetsFile("action/effatt/num5.png");
		achievementnum = new Sprite(bit5, 10, 1);

		awardbox = new Bitmap[2];
		awardbox[0] = StateImage.getImageFromAssetsFile("ui/boxoff.png");
		awardbox[1] = StateImage.getImageFromAssetsFile("ui/boxon.png");

		// The five source sheets are recycled right after the Sprite objects are built from them.
		// Only awardbox and the plain bitmaps stay loaded as fields.
		del(bit3);
		del(bit4);
		del(bit1);
		del(bit2);
		del(bit5);
	}

	/**
	 * UI images come first, then the player frames, then the remaining effects and icons. The
	 * order matters only where a later step reuses an earlier result, as Live does with addLive
	 * below.
	 */
	public void createImg() {
		createUi();
		createPlayerImg();

		String str = "player/";
		yingzi = StateImage.getImageFromAssetsFile( str + "yingzi.png");
		
		String path = "player/";
		addLive = StateImage.getImageFromAssetsFile(path + "sj.png");
		// addLive stays in its field as well as inside the Sprite; delGameImg frees the Sprite
		// first and then recycles addLive.
		Live = new Sprite(addLive, 5, 1);

		path = "ui/";
		Fh = StateImage.getImageFromAssetsFile(path + "fh2.png");
		jtImg = StateImage.getImageFromAssetsFile(path + "jt.png");

		path = "chat/";
		chatk = StateImage.getImageFromAssetsFile(path + "chatk.png");

		path = "npc/";
		npcType = new Bitmap[21];
		for (int i = 0; i < npcType.length; i++) {
			// Loads npc/1.png to npc/12.png into slots 0–11 and npc/21.png into slot 20. For
			// example, i = 5 reads "npc/6.png", while i = 15 is skipped and stays null.
			if (i < 12 || i == 20) {
				npcType[i] = StateImage.getImageFromAssetsFile(path + (i + 1)
						+ ".png");
			}
		}

		path = "effect/hua/";
		HuaYu = new Bitmap[3];
		for (int i = 0; i < 3; i++) {
			HuaYu[i] = StateImage.getImageFromAssetsFile(path + (i + 1) + ".png");
		}

		yanHua1 = StateImage.getImageFromAssetsFile("effect/hua/yh1.png");
		yanHua2 = StateImage.getImageFromAssetsFile("effect/hua/yh2.png");
		yanHua3 = StateImage.getImageFromAssetsFile("effect/hua/yh3.png");
		yanHua4 = StateImage.getImageFromAssetsFile("effect/hua/yh4.png");
		yanHua5 = StateImage.getImageFromAssetsFile("effect/hua/yh5.png");

		yanHuazuo = StateImage.getImageFromAssetsFile("effect/hua/yhzuo.png");
		yanHuayou = StateImage.getImageFromAssetsFile("effect/hua/yhyou.png");

		bf = StateImage.getImageFromAssetsFile("effect/hua/bf.png");

		path = "message/";
		xf = StateImage.getImageFromAssetsFile(path + "xf.png");

		num1 = StateImage.getImageFromAssetsFile("action/effatt/num1.png");
		num3 = StateImage.getImageFromAssetsFile("action/effatt/num3.png");

		// Asks the VM to collect right after the heavy loading, so garbage from the loading step
		// is cleared early.
		System.gc();
	}

	/**
	 * Repeats one step for four player sheet pairs and then four clothing sheet pairs. Each step
	 * loads a male and a female sheet, measures a frame size, and cuts 24 sub-bitmaps with
	 * Bitmap.createBitmap. That call throws if a rectangle falls outside its source.
	 */
	public void createPlayerImg() {
		String str = "player/BC0000.png";
		NanImg = StateImage.getImageFromAssetsFile(str);
		str = "player/GC0000.png";
		NvImg = StateImage.getImageFromAssetsFile(str);

		int k = 0;
		// Integer division drops any remainder. For example, a 1205 x 300 sheet gives w = 100 and
		// h = 150, and the last 5 columns of pixels are never used. The female sheet is cut with
		// the size measured on the male one.
		int w = NanImg.getWidth() / 12;
		int h = NanImg.getHeight() / 2;
		nanplayerSprite1 = new Bitmap[24];
		nvplayerSprite1 = new Bitmap[24];
		// Row-major order: k = a * 12 + b, so frame 13 is row 1, column 1, cut at (w, h).
		for (int a = 0; a < 2; a++) {
			for (int b = 0; b < 12; b++) {
				nanplayerSprite1[k] = Bitmap.createBitmap(NanImg, b * w, a * h,
						w, h);
				nvplayerSprite1[k] = Bitmap.createBitmap(NvImg, b * w, a * h, w,
						h);
				k++;
			}
		}

		str = "player/BC0001.png";
		NanImg = StateImage.getImageFromAssetsFile(str);
		str = "player/GC0001.png";
		NvImg = StateImage.getImageFromAssetsFile(str);

		k = 0;
		w = NanImg.getWidth() / 12;
		h = NanImg.getHeight() / 2;
		nanplayerSprite2 = new Bitmap[24];
		nvplayerSprite2 = new Bitmap[24];
		for (int a = 0; a < 2; a++) {
			for (int b = 0; b < 12; b++) {
				nanplayerSprite2[k] = Bitmap.createBitmap(NanImg, b * w, a * h,
						w, h);
				nvplayerSprite2[k] = Bitmap.createBitmap(NvImg, b * w, a * h, w,
						h);
				k++;
			}
		}

		str = "player/BC0002.png";
		NanImg = StateImage.getImageFromAssetsFile(str);
		str = "player/GC0002.png";
		NvImg = StateImage.getImageFromAssetsFile(str);

		k = 0;
		w = NanImg.getWidth() / 12;
		h = NanImg.getHeight() / 2;
		nanplayerSprite3 = new Bitmap[24];
		nvplayerSprite3 = new Bitmap[24];
		for (int a = 0; a < 2; a++) {
			for (int b = 0; b < 12; b++) {
				nanplayerSprite3[k] = Bitmap.createBitmap(NanImg, b * w, a * h,
						w, h);
				nvplayerSprite3[k] = Bitmap.createBitmap(NvImg, b * w, a * h, w,
						h);
				k++;
			}
		}

		str = "player/BC0003.png";
		NanImg = StateImage.getImageFromAssetsFile(str);
		str = "player/GC0003.png";
		NvImg = StateImage.getImageFromAssetsFile(str);

		k = 0;
		w = NanImg.getWidth() / 12;
		h = NanImg.getHeight() / 2;
		nanplayerSprite4 = new Bitmap[24];
		nvplayerSprite4 = new Bitmap[24];
		for (int a = 0; a < 2; a++) {
			for (int b = 0; b < 12; b++) {
				nanplayerSprite4[k] = Bitmap.createBitmap(NanImg, b * w, a * h,
						w, h);
				nvplayerSprite4[k] = Bitmap.createBitmap(NvImg, b * w, a * h, w,
						h);
				k++;
			}
		}

		str = "clothes/BH0000.png";
		NanMz = StateImage.getImageFromAssetsFile(str);
		str = "clothes/GH0000.png";
		NvMz = StateImage.getImageFromAssetsFile(str);

		k = 0;
		w = NanMz.getWidth() / 12;
		h = NanMz.getHeight() / 2;
		// Column width comes from the male clothing sheet for both, while the row height is
		// measured separately on each sheet. With NvMz 600 pixels tall, h2 = 300, and row 1 starts
		// at y = 300.
		int h2 = NvMz.getHeight() / 2;
		NanMz1 = new Bitmap[24];
		NvMz1 = new Bitmap[24];
		for (int a = 0; a < 2; a++) {
			for (int b = 0; b < 12; b++) {
				NanMz1[k] = Bitmap.createBitmap(NanMz, b * w, a * h, w, h);
				NvMz1[k] = Bitmap.createBitmap(NvMz, b * w, a * h2, w, h2);
				k++;
			}
		}

		str = "clothes/BH0001.png";
		NanMz = StateImage.getImageFromAssetsFile(str);
		str = "clothes/GH0001.png";
		NvMz = StateImage.getImageFromAssetsFile(str);

		k = 0;
		w = NanMz.getWidth() / 12;
		h = NanMz.getHeight() / 2;
		h2 = NvMz.getHeight() / 2;
		NanMz2 = new Bitmap[24];
		NvMz2 = new Bitmap[24];
		for (int a = 0; a < 2; a++) {
			for (int b = 0; b < 12; b++) {
				NanMz2[k] = Bitmap.createBitmap(NanMz, b * w, a * h, w, h);
				NvMz2[k] = Bitmap.createBitmap(NvMz, b * w, a * h2, w, h2);
				k++;
			}
		}

		str = "clothes/BH0002.png";
		NanMz = StateImage.getImageFromAssetsFile(str);
		str = "clothes/GH0002.png";
		NvMz = StateImage.getImageFromAssetsFile(str);

		k = 0;
		w = NanMz.getWidth() / 12;
		h = NanMz.getHeight() / 2;
		h2 = NvMz.getHeight() / 2;
		NanMz3 = new Bitmap[24];
		NvMz3 = new Bitmap[24];
		for (int a = 0; a < 2; a++) {
			for (int b = 0; b < 12; b++) {
				NanMz3[k] = Bitmap.createBitmap(NanMz, b * w, a * h, w, h);
				NvMz3[k] = Bitmap.createBitmap(NvMz, b * w, a * h2, w, h2);
				k++;
			}
		}

		str = "clothes/BH0003.png";
		NanMz = StateImage.getImageFromAssetsFile(str);
		str = "clothes/GH0003.png";
		NvMz = StateImage.getImageFromAssetsFile(str);

		k = 0;
		w = NanMz.getWidth() / 12;
		h = NanMz.getHeight() / 2;
		h2 = NvMz.getHeight() / 2;
		NanMz4 = new Bitmap[24];
		NvMz4 = new Bitmap[24];
		for (int a = 0; a < 2; a++) {
			for (int b = 0; b < 12; b++) {
				NanMz4[k] = Bitmap.createBitmap(NanMz, b * w, a * h, w, h);
				NvMz4[k] = Bitmap.createBitmap(NvMz, b * w, a * h2, w, h2);
				k++;
			}
		}

		// Only the sheets currently referenced, those from the 0003 files, are recycled here; the
		// cut frames remain in the arrays.
		del(NanImg);
		del(NvImg);
		del(NanMz);
		del(NvMz);
	}

	// 删除角色
	public void delPlayer() {
		// Frees the working player sheets, player frame sets 1 to 3 and all four clothing sets.
		// Player set 4 is released only by delGameImg.
		System.out.println("释放角色图");
		del(NanImg);
		del(NvImg);

		delArrayImg(nanplayerSprite1);
		delArrayImg(nanplayerSprite2);
		delArrayImg(nanplayerSprite3);

		delArrayImg(nvplayerSprite1);
		delArrayImg(nvplayerSprite2);
		delArrayImg(nvplayerSprite3);

		delArrayImg(NanMz1);
		delArrayImg(NanMz2);
		delArrayImg(NanMz3);
		delArrayImg(NanMz4);

		delArrayImg(NvMz1);
		delArrayImg(NvMz2);
		delArrayImg(NvMz3);
		delArrayImg(NvMz4);

	}

	/**
	 * Releases the images listed below through the null-safe helpers, so it runs without error
	 * even if createImg never ran. Some fields loaded by createImg are not in this list and stay
	 * as they are.
	 */
	public void delGameImg() {
		del(Fh);
		del(dj);
		del(nanTx);
		del(nvTx);
		del(jtImg);
		del(headUi);
		del(actionUi);
		del(chatUi);
		del(parkUi);
		del(taskUi);
		del(socialUi);
		del(payUi);
		del(cfgUi);
		del(hideUi);
		del(mapUi);
		del(antique);
		del(helper);
		del(xf);
		del(yingzi);

		delArrayImg(nanplayerSprite1);
		delArrayImg(nanplayerSprite2);
		delArrayImg(nanplayerSprite3);
		delArrayImg(nanplayerSprite4);

		delArrayImg(nvplayerSprite1);
		delArrayImg(nvplayerSprite2);
		delArrayImg(nvplayerSprite3);
		delArrayImg(nvplayerSprite4);

		delArrayImg(NanMz1);
		delArrayImg(NanMz2);
		delArrayImg(NanMz3);
		delArrayImg(NanMz4);

		delArrayImg(NvMz1);
		delArrayImg(NvMz2);
		delArrayImg(NvMz3);
		delArrayImg(NvMz4);

		delArrayImg(HuaYu);
		delArrayImg(npcType);

		// The Sprite is released and dropped before its source bitmap addLive is recycled.
		if (Live != null) {
			Live.del();
			Live = null;
		}

		del(addLive);

		del(num1);
		del(yanHua1);
		del(yanHua2);
		del(yanHua3);
		del(yanHua4);
		del(yanHua5);
		del(yanHuazuo);
		del(yanHuayou);
		del(bf);
		del(chatk);

		// Requests a collection so the recycled memory is reclaimed before the menu images are
		// loaded.
		System.gc();
	}

	public void delUi() {

	}
}
