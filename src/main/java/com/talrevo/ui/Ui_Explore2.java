/*
 * Shows the dig map. Each Bean_Expore becomes a grave icon with its name and level marks, and a
 * tapped grave shows its note. A single button either starts a dig, claims a reward, or asks to
 * clear the countdown. If a bean reports isIsnow at construction, Init animates a shovel over it
 * and starts a thread that counts cdtime down; at zero it removes this UI through TalreVo. Point
 * only sets flags and selectid for the caller to read through the getters.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.ixvizo.sprite.Sprite;
import com.talrevo.Ui;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_Expore;

public class Ui_Explore2 implements Ui {
	boolean sure = false;
	boolean cancel = false;

	/**
	 * This is the index into expores of the tapped grave, or -1 before any tap. While it is -1 the
	 * note is hidden and a dig cannot start.
	 */
	private int select = -1;

	private Bitmap BG, lv, chanzipic, chanzitemp, fh;

	private Bitmap muImg[];

	private Sprite chanzi;

	private int wabaobutton[] = { 20, 400 };

	// 宝物奖励
	private boolean jiangliSwitch;

	// 挖宝
	private boolean wabaoSwitch;
	private StaticLayout layout;
	private TextPaint textPaint;
	private int textWidth;
	// 时间清除按钮
	private boolean shijianqingchuSwitch;

	private Bean_Expore expores[];
	/**
	 * 开始倒计时
	 * */
	private boolean iscd = false;

	private int cdtime;
	private int CDnum;
	private String selectid;

	/**
	 * Runs on its own thread and shares cdtime, iscd and chanzi with the drawing code. It
	 * decrements before sleeping, so a CD of 3 shows 2 at once and reaches 0 about two seconds
	 * later.
	 */
	public class MyThread implements Runnable {
		@Override
		public void run() {
			// The thread decrements once a second; at zero it ends the countdown, hides the shovel
			// sprite and removes this UI through TalreVo.
			while (cdtime > 0) {
				cdtime--;
				if (cdtime == 0) {
					iscd = false;
					chanzi.setHide(true);
					TalreVo.TALREVO.delUi2();
				}
				try {
					Thread.sleep(1000);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * e supplies every grave that is drawn and hit-tested. cdnum is only stored and handed back by
	 * getCDnum.
	 */
	public Ui_Explore2(Bean_Expore e[], int cdnum) {
		this.expores = e;
		this.CDnum = cdnum;
		Init();
	}

	private void CDtimePaint(Canvas c, Paint p) {

		if (iscd) {
			DraraRel.paintName("挖宝剩余时间：", c, p, 660, 440, Color.BLACK, Color.YELLOW);

			DraraRel.paintName(cdtime + "秒", c, p, 660, 460, Color.BLACK, Color.YELLOW);
		}
	}

	private void Init() {
		BG = StateImage.getImageFromAssetsFile("ui/explore/bg.png");
		lv = StateImage.getImageFromAssetsFile("ui/explore/lv.png");
		chanzitemp = StateImage.getImageFromAssetsFile("ui/explore/chanzi.png");
		fh = StateImage.getImageFromAssetsFile("ui/fh2.png");
		chanzi = new Sprite(chanzitemp, 2, 1);
		chanzipic = StateImage.getImageFromAssetsFile("ui/explore/chanzi1.png");

		muImg = new Bitmap[3];
		muImg[0] = StateImage.getImageFromAssetsFile("ui/explore/mu1.png");
		muImg[1] = StateImage.getImageFromAssetsFile("ui/explore/mu2.png");
		muImg[2] = StateImage.getImageFromAssetsFile("ui/explore/mu3.png");

		textPaint = new TextPaint();
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(13);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
		textWidth = 500;
		// Only the first grave with isIsnow is used, and break ends the loop, so at most one
		// countdown thread starts per instance.
		for (int i = 0; i < expores.length; i++) {
			if (expores[i].isIsnow()) {
				cdtime = expores[i].getCD();
				iscd = true;
				chanzi.setFormSequence(new int[] { 0, 0, 0, 0, 0, 1, 1, 1, 1, 1 });
				// The shovel is placed 40 pixels right of the grave and 280 above it.
				chanzi.setSpriteX(expores[i].getX() + 40);
				chanzi.setSpriteY(expores[i].getY() - 280);
				chanzi.setHide(false);
				new Thread(new MyThread()).start();
				break;
			}
		}
	}

	private void bgPaint(Canvas c, Paint p) {
		c.drawBitmap(BG, 0, 0, p);
		c.drawBitmap(fh, 700, 0, p);

	}

	private void buttonPaint(Canvas c, Paint p) {
		if (wabaoSwitch || shijianqingchuSwitch) {
			c.drawBitmap(StateImage.button_1, wabaobutton[0], wabaobutton[1], p);
			shijianqingchuSwitch = false;
			wabaoSwitch = false;
		} else {
			c.drawBitmap(StateImage.button, wabaobutton[0], wabaobutton[1], p);
		}
		// The label follows iscd, so it switches from clear to dig as soon as the countdown thread
		// clears iscd.
		if (iscd) {
			c.drawBitmap(StateImage.shijianqingchu, wabaobutton[0] + (StateImage.button_1.getWidth() - StateImage.shijianqingchu.getWidth()) / 2 + 1, wabaobutton[1] + 12, p);
		} else {
			c.drawBitmap(StateImage.wabao, wabaobutton[0] + (StateImage.button_1.getWidth() - StateImage.wabao.getWidth()) / 2, wabaobutton[1] + 12, p);
		}
	}

	private void gravePaint(Canvas c, Paint p) {
		for (int i = 0; i < expores.length; i++) {
			// getType is 1-based: types 1, 2 and 3 pick mu1, mu2 and mu3.
			c.drawBitmap(muImg[expores[i].getType() - 1], expores[i].getX(), expores[i].getY(), p);
			DraraRel.paintName(expores[i].getName(), c, p, expores[i].getX() + 3, expores[i].getY() + 60, Color.BLACK, Color.YELLOW);
			// Draws one lv icon per level, stepped by the icon width plus 5. For example, level 3
			// draws at x, x+w+5 and x+2w+10.
			for (int k = 0; k < expores[i].getLv(); k++) {
				c.drawBitmap(lv, expores[i].getX() + (lv.getWidth() + 5) * k, expores[i].getY() + 63, p);
			}
			if (i == select) {
				c.drawBitmap(chanzipic, expores[i].getX(), expores[i].getY(), p);
			}
		}
		if (chanzi != null) {
			if (iscd) {
				chanzi.Paint(c, p, 0);
			}
		}
	}

	private void layoutPaint(Canvas c, Paint p) {
		if (select != -1) {
			c.save();
			c.translate(150, 380);
			layout.draw(c);
			c.restore();
		}

	}

	/**
	 * Recycles the background, level, back-button and grave bitmaps and nulls them. chanzitemp and
	 * chanzipic are not touched here.
	 */
	private void release() {
		System.out.println("释放地图资源");
		BG.recycle();
		BG = null;
		lv.recycle();
		lv = null;
		fh.recycle();
		fh = null;
		for (int i = 0; i < muImg.length; i++) {
			muImg[i].recycle();
			muImg[i] = null;
		}
	}

	@Override
	public void Logic() {

	}

	@Override
	public void Paint(Canvas c, Paint p) {
		// The drawing order sets the layering: background, graves with the shovel, the note, the
		// button, then the countdown text on top.
		bgPaint(c, p);
		gravePaint(c, p);
		layoutPaint(c, p);
		buttonPaint(c, p);
		CDtimePaint(c, p);
	}

	@Override
	public void Point() {
		// 返回
		if (Constant.pointx > 700 && Constant.pointx < 800 && Constant.pointy > 0 && Constant.pointy < 50) {
			cancel = true;
			return;
		}
		for (int i = 0; i < expores.length; i++) {
			// Every grave is tested against mu1's size whatever its type, and the first match
			// wins.
			if (Constant.pointx > expores[i].getX() && Constant.pointx < expores[i].getX() + muImg[0].getWidth() && Constant.pointy > expores[i].getY() && Constant.pointy < expores[i].getY() + muImg[0].getHeight()) {
				select = i;
				// The note layout is rebuilt on each tap at 500 pixels wide, and layoutPaint draws
				// it at (150,380).
				layout = new StaticLayout(expores[i].getNote(), textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
				return;
			}
		}
		if (Constant.pointx > wabaobutton[0] && Constant.pointx < wabaobutton[0] + StateImage.button.getWidth() && Constant.pointy > wabaobutton[1] && Constant.pointy < wabaobutton[1] + StateImage.button.getHeight()) {
			// 倒计时中的点击
			if (iscd) {
				shijianqingchuSwitch = true;
			} else {
				// 领取奖励
				if (CaChe.exploreSwitch == 3) {
					jiangliSwitch = true;
				}
				// 接受挖宝任务
				if (select != -1 && CaChe.exploreSwitch == 1) {
					selectid = expores[select].getId();
					wabaoSwitch = true;
				}
			}
		}

	}

	@Override
	public boolean getCancel() {
		return cancel;
	}

	@Override
	public boolean getSure() {
		return sure;
	}

	public boolean isJiangliSwitch() {
		return jiangliSwitch;
	}

	public boolean isWabaoSwitch() {
		return wabaoSwitch;
	}

	public void setJiangliSwitch(boolean jiangliSwitch) {
		this.jiangliSwitch = jiangliSwitch;
	}

	public String getSelectid() {
		return selectid;
	}

	public boolean isShijianqingchuSwitch() {
		return shijianqingchuSwitch;
	}

	public void setShijianqingchuSwitch(boolean shijianqingchuSwitch) {
		this.shijianqingchuSwitch = shijianqingchuSwitch;
	}

	public int getCDnum() {
		return CDnum;
	}

}
