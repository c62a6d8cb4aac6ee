/*
 * Shows a dialogue box that steps through a list of Bean_TalkNpc entries, one entry per tap. The
 * constructor builds the paints and loads one portrait per distinct speaker name into hm. Paint
 * then draws the current entry's box, frame, portrait and tap hint, and renders its text one
 * character at a time, coloured by <color>...</color> tags that initcolortext parses again on
 * every frame. Point advances npctalk_bp_index, and once it passes the last entry the dialogue
 * calls del() on TalreVo.TALREVO and recsavedata() on the surface view's net manager.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.cfg.CaChe;
import com.calrizo.MySurfaceView;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_TalkNpc;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * NPC对话
 */
public class Ui_NPCtalk extends UiBack implements Ui {

	private TextPaint textPainthand;

	private TextPaint textPaint;

	private ArrayList<Bean_TalkNpc> npctalk_bp;

	/**
	 * Portraits keyed by speaker name and filled once by bitmapinit; a name used by several
	 * entries is loaded only on its first appearance.
	 */
	HashMap<String, Bitmap> hm = new HashMap<String , Bitmap>();

	/**
	 * Paint draws only while this is below npctalk_bp.size(), so once talknext moves it past the
	 * end nothing more is drawn.
	 */
	private int npctalk_bp_index = 0;

	MySurfaceView surfaceview;

	/**
	 * Geometry of the rounded box drawn by Paint: the full 800-pixel width, starting 315 pixels
	 * down and 165 pixels tall.
	 */
	int tip_x = 0;
	int tip_y = 315;
	int tip_w = 800;
	int tip_h = 165;
	int textX = tip_x + 25;
	int textY = tip_y + 25;
	int textWidth = tip_w - 40;

	int fDensity = 1;

	Bean_TalkNpc bean_TalkNpc = null;

	Bitmap kuangtou1;
	Bitmap kuangtou2;
	Bitmap hand;

	StaticLayout layout;

	TextPaint paintwhite;
	TextPaint paintred;
	TextPaint paintyellow;
	TextPaint paintgreen;

	String text;

	/**
	 * Pen state for paintcolortext: wtext is the x offset within the current line, text_w is the
	 * fixed 20-pixel advance per character, text_h is the y offset of the current line and TW is
	 * the number of characters per line. wtext, text_h and count are all reset to 0 at the end of
	 * every call.
	 */
	int wtext = 0;
	int text_w = 20;
	int text_h = 0;
	int line = 0;
	int TW = 28;

	int count = 0;

	boolean cont = false;

	/**
	 * 
	 * @param surfaceview
	 * @param npctalk_bp
	 */
	public Ui_NPCtalk(MySurfaceView surfaceview,
			ArrayList<Bean_TalkNpc> npctalk_bp) {

		this.surfaceview = surfaceview;
		this.npctalk_bp = npctalk_bp;
		textInit();
		npctalk_bp_index = 0;
		bitmapinit();

	}

	/**
	 * For a speaker named user (any case), CaChe.sex picks the file: 1 loads <name>.png and 2
	 * loads <name>1.png. Any other value leaves no entry for that name in hm.
	 */
	private void bitmapinit() {
		Log.d("NPC TEST ", "CaChe.sex = " + CaChe.sex);
		kuangtou1 = StateImage.getImageFromAssetsFile("ui/talk/kuangtou1.png");
		kuangtou2 = StateImage.getImageFromAssetsFile("ui/talk/kuangtou2.png");
		hand = StateImage.getImageFromAssetsFile("ui/talk/hand.png");
		for (int i = 0; i < npctalk_bp.size(); i++) {
			if (!hm.containsKey(npctalk_bp.get(i).getName())) {
				if (npctalk_bp.get(i).getName().equalsIgnoreCase("user")) {
					switch (CaChe.sex) {
					case 1:
						hm.put(npctalk_bp.get(i).getName(), StateImage
								.getImageFromAssetsFile("ui/talk/"
										+ npctalk_bp.get(i).getName() + ".png"));
						break;

					case 2:
						hm.put(npctalk_bp.get(i).getName(), StateImage
								.getImageFromAssetsFile("ui/talk/"
										+ npctalk_bp.get(i).getName()
										+ "1.png"));
						break;

					default:
						break;
					}

				} else {
					hm.put(npctalk_bp.get(i).getName(), StateImage
							.getImageFromAssetsFile("ui/talk/"
									+ npctalk_bp.get(i).getName() + ".png"));
				}
			}
		}
	}

	// Splits text marked with <color>...</color> tags into single characters, each with its color
	private static ArrayList<ColorText> initcolortext(String text) {

		ArrayList<StringBuffer> stringbuffer = new ArrayList<StringBuffer>();
		ArrayList<StringBuffer> stringbuffer_color = new ArrayList<StringBuffer>();
		ArrayList<ColorText> clrtxt = new ArrayList<ColorText>();

		StringBuffer textduan = new StringBuffer();

		// Text outside angle brackets becomes a segment in stringbuffer, and each tag body becomes
		// an entry in stringbuffer_color. For "a<red>bc</red>d" this gives segments a, bc, d and
		// tags red, /red.
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == '<') {
				stringbuffer.add(textduan);
				textduan = new StringBuffer();
			} else if (text.charAt(i) == '>') {
				stringbuffer_color.add(textduan);
				textduan = new StringBuffer();
			} else {
				textduan.append(text.charAt(i));
			}
		}
		stringbuffer.add(textduan);

		// Closing tags such as /red are dropped, leaving only colour names, so for the example
		// above only red remains.
		for (int i = 1; i < stringbuffer_color.size(); i++) {

			if (stringbuffer_color.get(i).charAt(0) == '/') {
				stringbuffer_color.remove(i);
			}
		}

		// Segments alternate between plain and tagged: even positions are white and odd ones take
		// the next colour name. For "<red>x</red>" the segments are "", x, "", so the leading
		// empty segment keeps x at an odd position and x gets red.
		boolean isW = false;
		int cot = 0;
		for (int i = 0; i < stringbuffer.size(); i++) {
			ColorText colortext = new ColorText();
			colortext.setContent(stringbuffer.get(i).toString());
			if (isW) {
				isW = false;
			} else {
				isW = true;
			}
			if (isW) {
				colortext.setColor("white");
			} else {
				if (cot < stringbuffer_color.size()) {
					colortext.setColor(stringbuffer_color.get(cot).toString());
					cot++;
				}
			}

			clrtxt.add(colortext);
		}
		// Empty segments are removed only after colours are assigned, because they are needed to
		// keep the white and coloured alternation aligned.
		for (int i = 0; i < clrtxt.size(); i++) {
			if (clrtxt.get(i).getContent().equalsIgnoreCase("")) {
				clrtxt.remove(i);
			}

		}

		for (int i = 0; i < clrtxt.size(); i++) {
		}

		ArrayList<ColorText> clrtxt2 = new ArrayList<ColorText>();
		// Each segment is split into one ColorText per character, and each character keeps its
		// segment's colour.
		for (int i = 0; i < clrtxt.size(); i++) {
			String color = clrtxt.get(i).getColor();
			char[] tch = clrtxt.get(i).getContent().toCharArray();
			for (int j = 0; j < clrtxt.get(i).getContent().length(); j++) {
				ColorText cst = new ColorText();
				cst.setColor(color);
				cst.setContent(tch[j]);
				clrtxt2.add(cst);
			}
		}

		for (int i = 0; i < clrtxt2.size(); i++) {
		}

		return clrtxt2;
	}

	/**
	 * textPainthand draws the tap hint, textPaint is used only by pianttext, and the four 22-pixel
	 * paints are chosen by colour name in paintcolortext.
	 */
	private void textInit() {
		textPainthand = new TextPaint();
		textPainthand.setARGB(255, 255, 255, 0); // 设置成不透明
		textPainthand.setTextSize(22);
		textPainthand.setStyle(Paint.Style.FILL);
		textPainthand.setAntiAlias(true);

		// 初始化画笔

		textPaint = new TextPaint();
		textPaint.setARGB(255, 255, 255, 205); // 设置成不透明
		textPaint.setTextSize(26);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);

		paintwhite = new TextPaint();
		paintwhite.setColor(Color.WHITE);
		paintwhite.setTextSize(22);
		paintwhite.setStyle(Paint.Style.FILL);
		paintwhite.setAntiAlias(true);

		paintred = new TextPaint();
		paintred.setColor(Color.RED);
		paintred.setTextSize(22);
		paintred.setStyle(Paint.Style.FILL);
		paintred.setAntiAlias(true);

		paintyellow = new TextPaint();
		paintyellow.setColor(Color.YELLOW);
		paintyellow.setTextSize(22);
		paintyellow.setStyle(Paint.Style.FILL);
		paintyellow.setAntiAlias(true);

		paintgreen = new TextPaint();
		paintgreen.setColor(Color.GREEN);
		paintgreen.setTextSize(22);
		paintgreen.setStyle(Paint.Style.FILL);
		paintgreen.setAntiAlias(true);
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		// A speaker name ending in user places the portrait on the left at x=-25 with the hint on
		// the right and text from x=220. Any other speaker is placed at x=560, with the hint at
		// x=120 and text from x=20.
		if (npctalk_bp_index < npctalk_bp.size()) {
			bean_TalkNpc = npctalk_bp.get(npctalk_bp_index);
			DraraRel.RoundRectPaint(canvas, tip_x, tip_y, tip_w, tip_h,
					DraraRel.colour_base_bg, 6);
			if (bean_TalkNpc.getName().endsWith("user")) {
				canvas.drawBitmap(kuangtou2, 0, 314, paint);
				canvas.drawBitmap(hm.get(bean_TalkNpc.getName()), -25, 130,
						paint);
				Painttishi(canvas, textPainthand, 600, 450);
				paintcolortext(canvas, paint, bean_TalkNpc.getTalkcontent(),
						tip_x + 220, tip_y + 40);
			} else {
				canvas.drawBitmap(kuangtou1, 0, 314, paint);
				canvas.drawBitmap(hm.get(bean_TalkNpc.getName()), 560, 130,
						paint);
				Painttishi(canvas, textPainthand, 120, 450);
				paintcolortext(canvas, paint, bean_TalkNpc.getTalkcontent(),
						tip_x + 20, tip_y + 40);
			}

		}
	}

	/**
	 * The hand image is drawn 30 pixels left of and 20 pixels above the hint text's baseline.
	 */
	public void Painttishi(Canvas canvas, Paint paint, int x, int y) {
		canvas.drawBitmap(hand, x - 30, y - 20, paint);
		canvas.drawText("点击继续", x, y, paint);
	}

	public void paintcolortext(Canvas canvas, Paint paint, String text, int x,
			int y) {

		ArrayList<ColorText> cts_str2 = initcolortext(text);
		for (int i = 0; i < cts_str2.size(); i++) {
			String color = cts_str2.get(i).getColor();
			// Only red, yellow, green and white are drawn. A character with any other colour is
			// skipped without advancing wtext or count.
			if (color.equalsIgnoreCase("red")) {

				canvas.drawText("" + cts_str2.get(i).getCharContent(), wtext
						+ x, text_h + y, paintred);
				wtext += text_w;
				count++;
				// Line breaks happen only after the 28th and 56th characters. With text starting
				// at x=220, the 28th character lands at 220+27*20=760, and the 29th starts again
				// at x=220, 24 pixels lower.
				if (count == TW) {
					text_h = 24;
					wtext = 0;
				} else if (count == (TW * 2)) {
					text_h = 48;
					wtext = 0;
				}

			} else if (color.equalsIgnoreCase("yellow")) {

				canvas.drawText("" + cts_str2.get(i).getCharContent(), wtext
						+ x, text_h + y, paintyellow);
				wtext += text_w;
				count++;
				if (count == TW) {
					text_h = 24;
					wtext = 0;
				} else if (count == (TW * 2)) {
					text_h = 48;
					wtext = 0;
				}

			} else if (color.equalsIgnoreCase("green")) {

				canvas.drawText("" + cts_str2.get(i).getCharContent(), wtext
						+ x, text_h + y, paintgreen);
				wtext += text_w;
				count++;
				if (count == TW) {
					text_h = 24;
					wtext = 0;
				} else if (count == (TW * 2)) {
					text_h = 48;
					wtext = 0;
				}

			} else if (color.equalsIgnoreCase("white")) {

				canvas.drawText("" + cts_str2.get(i).getCharContent(), wtext
						+ x, text_h + y, paintwhite);
				wtext += text_w;
				count++;
				if (count == TW) {
					text_h = 24;
					wtext = 0;
				} else if (count == (TW * 2)) {
					text_h = 48;
					wtext = 0;
				}

			}

		}
		// The pen state is reset so the next frame's redraw starts again at the first line.
		text_h = 0;
		wtext = 0;
		count = 0;

	}

	public void pianttext(String text, Canvas canvas, int x, int y) {

		// The text wraps at 580 pixels scaled by fDensity. The canvas is left translated by (x, y)
		// after the call returns.
		StaticLayout layout = new StaticLayout(text, textPaint, 580 * fDensity,
				Layout.Alignment.ALIGN_NORMAL, 1, 0, false);

		canvas.translate(x, y);
		layout.draw(canvas);

	}

	@Override
	public void Point() {
		talknext();
	}

	/**
	 * Each tap moves to the next line of dialogue. When the last line is passed, the talk closes
	 * and the reply held back during it is handled.
	 */
	void talknext() {
		// The index is raised before the check. With three entries, the third tap makes it 3,
		// which ends the talk.
		npctalk_bp_index++;
		if (npctalk_bp_index >= npctalk_bp.size()) {
			com.talrevo.TalreVo.TALREVO.del();
			surfaceview.getNetManage().recsavedata();
		}

	}

	@Override
	public boolean getSure() {
		return false;
	}

	@Override
	public boolean getCancel() {
		return false;
	}

	/**
	 * Nothing advances per tick; the dialogue moves forward only through taps handled by Point.
	 */
	@Override
	public void Logic() {

	}

}
