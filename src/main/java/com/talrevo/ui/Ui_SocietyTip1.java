/*
 * Shows a modal tip with a title image, wrapped text and one or two buttons; type 2 adds an input
 * box and an optional hint image. Typed text is kept in the static inPutText, which each new
 * instance clears. The first button sets sure only when that text has none of the listed symbols,
 * and the second sets cancel; callers read both through getSure and getCancel. A back tap instead
 * resets the creation flag on an underlying Ui_SecretSociety, if there is one, and removes this
 * dialog with delUi2.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cn.mm.g300002776380.MainActivity;

import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.TalreVo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description 仙盟堤示类
 * 
 */
public class Ui_SocietyTip1 extends UiBack implements Ui {
	// 背景大小
	private int bg_w = 345;
	private int bg_h = 241;
	private int bg_x;
	private int bg_y;
	// 标题坐标
	private int title_x;
	private int title_y;
	// 按钮坐标
	private int[][] button_xy;
	// text坐标
	private int text_x;
	private int text_y;
	// 类型
	private int type = -1;
	private Bitmap bg;
	private Bitmap[] button;
	private Bitmap titleImg;

	private Paint textPaint;
	private String text;
	private int buttonNum;
	private boolean sure;
	private boolean cancel;
	// 输入框坐标
	private int inPut_x;
	private int inPut_y;
	private int inPut_w = 220;
	private int inPut_h = 40;

	// 创建仙盟
	private Bitmap input;
	// 输入内容
	public static String inPutText = "";
	// 提示
	private Bitmap textImg;
	private int textImg_w;
	private int textImg_h;
	private int textImg_x;
	private int textImg_y;

	private Bitmap button1;
	private Bitmap button2;

	/**
	 * paraInit needs titleImg to be non-null. Every button that is drawn must be non-null, and
	 * buttonNum must be at most 2, because only two button bitmaps exist.
	 */
	public Ui_SocietyTip1(int type, Bitmap button1, Bitmap button2, Bitmap titleImg, Bitmap textImg, String text, 
			int buttonNum) {
		// The static input is shared by all instances, so clearing it here keeps text typed in an
		// earlier dialog from showing up.
		inPutText = "";
		this.type = type;
		this.button1 = button1;
		this.button2 = button2;
		this.text = text;
		this.buttonNum = buttonNum;
		this.textImg = textImg;
		this.titleImg = titleImg;
		paintInit();
		bitmapInit();
		paraInit();
		buttonInit();
	}

	/**
	 * ui逻辑处理
	 */
	@Override
	public void Logic() {

	}

	/**
	 * ui绘制
	 */
	@Override
	public void Paint(Canvas canvas, Paint paint) {
		// 背景
		canvas.drawBitmap(bg, bg_x, bg_y, paint);
		// 标题
		canvas.drawBitmap(titleImg, title_x, title_y, paint);
		// text_x and text_y are set only for types 1 and 2; any other type draws the text at
		// (0,0).
		DraraRel.PaintString(canvas, textPaint, text, text_x, text_y, 300, 0xff000000, 0xffffffff);
		// 按钮
		for (int i = 0; i < button_xy.length; i++) {
			// 背景
			canvas.drawBitmap(StateImage.button, button_xy[i][0], button_xy[i][1], paint);
			// 图标
			canvas.drawBitmap(button[i], button_xy[i][0] + (105 - button[i].getWidth()) / 2, button_xy[i][1]
					+ (50 - button[i].getHeight()) / 2, paint);
		}
		// 输入
		if (type == 2) {
			canvas.drawBitmap(input, inPut_x, inPut_y, paint);
			// The hint image is optional, and when it is null paraInit leaves textImg_h at 0, so
			// the input box moves up right under the title.
			if (textImg != null)
				canvas.drawBitmap(textImg, textImg_x, textImg_y, paint);
		}
		// 输入内容
		if (!inPutText.equals("")) {
			// Typed text is drawn larger at 20 and then set back to the 16 from paintInit, which
			// the next frame's description text expects.
			textPaint.setTextSize(20);
			DraraRel.paintName(inPutText, canvas, textPaint, inPut_x + 15, inPut_y + 30, 0xff000000, 0xffffff00);
			textPaint.setTextSize(16);
		}

	}

	public void paintInit() {
		textPaint = new Paint();
		textPaint.setAlpha(225);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(16);
		textPaint.setStyle(Paint.Style.FILL);
	}

	/**
	 * ui触屏处理
	 */
	@Override
	public void Point() {
		if (super.BackPoint()) {
			// Resets the setting on the Ui_SecretSociety underneath before this dialog is removed.
			if (TalreVo.TALREVO.getStairUi() != null && TalreVo.TALREVO.getStairUi() instanceof Ui_SecretSociety) {
				((Ui_SecretSociety) TalreVo.TALREVO.getStairUi()).setIsCreateSociety(-1);
			}
			TalreVo.TALREVO.delUi2();
		} else {
			// 按钮
			buttonPoint();
			// 输入
			if (Constant.pointx > inPut_x && Constant.pointx < inPut_x + inPut_w && Constant.pointy > inPut_y
					&& Constant.pointy < inPut_y + inPut_h && type == 2) {
				// The input box opens only on type 2 dialogs, even though the box position is zero
				// for other types.
				MainActivity.main.useInput(16);
			}
		}
	}

	/**
	 * 图片释放
	 */
	public void bitmapDel() {
		bg = StateImage.getImageFromAssetsFile("ui/quicktip/bg.png");
		input = StateImage.getImageFromAssetsFile("ui/society/input.png");
		button = new Bitmap[] { button1, button2 };
		if (button != null) {
			for (int i = 0; i < button.length; i++) {
				// Each released bitmap is set to null, so a null check sees it as already freed.
				if (button[i] != null) {
					button[i].recycle();
					button[i] = null;
				}
			}
		}
		if (bg != null) {
			bg.recycle();
			bg = null;
		}
		if (input != null) {
			input.recycle();
			input = null;
		}
		if (textImg != null) {
			textImg.recycle();
			textImg = null;
		}
	}

	/**
	 * 返回键
	 */
	@Override
	public boolean getCancel() {
		return cancel;
	}

	/**
	 * 确定键
	 */
	@Override
	public boolean getSure() {
		return sure;
	}

	/**
	 * 参数初始化
	 */
	public void paraInit() {
		// 背景坐标
		bg_x = (480 * 5 / 3 - bg_w) / 2;
		// The layout assumes an 800x480 frame (480*5/3 and 320*3/2), so bg = ((800-345)/2,
		// (480-241)/2) = (227,119).
		bg_y = (320 * 3 / 2 - bg_h) / 2;
		// 标题坐标
		title_x = (480 * 5 / 3 - titleImg.getWidth()) / 2;
		// For types other than 2, the title sits 25 px below the panel top, at y = 144.
		title_y = bg_y + 10 + 15;
		if (textImg != null) {
			textImg_w = textImg.getWidth();
			textImg_h = textImg.getHeight();
		}
		switch (type) {
		// text坐标
		case 1:
			text_x = bg_x + 20;
			// Leaves 46 px below the title top for the first text line: 144+46 = 190.
			text_y = title_y + 15 + 16 + 15;
			break;
		// Stacks title, hint image, input box and text from top to bottom, each step 5 to 10 px
		// below the one before.
		case 2:
			// 标题
			title_y = bg_y + 10 + 10;
			// 输入
			textImg_x = bg_x + 20;
			textImg_y = title_y + titleImg.getHeight() + 5;
			// Centred horizontally: (800-220)/2 = 290.
			inPut_x = (480 * 5 / 3 - inPut_w) / 2;
			inPut_y = textImg_y + textImg_h + 5;
			// text坐标
			text_x = bg_x + 20;
			text_y = inPut_y + inPut_h + 10 + 16;
			break;
		default:
			break;
		}

	}

	/**
	 * 图片初始化
	 */
	public void bitmapInit() {
		// 背景
		bg = StateImage.getImageFromAssetsFile("ui/quicktip/bg.png");
		// 输入
		input = StateImage.getImageFromAssetsFile("ui/society/input.png");
		button = new Bitmap[] { button1, button2 };

	}

	/**
	 * 按钮初始化
	 */
	public void buttonInit() {
		// One button is centred at x = 227+(345-105)/2 = 347; two buttons sit 200 px apart at x =
		// 257 and 457. Either way they share y = 119+241-75 = 285.
		button_xy = new int[buttonNum][2];
		for (int i = 0; i < button_xy.length; i++) {
			// 如果是单按钮居中，多个按钮向左靠齐
			if (buttonNum == 1) {
				button_xy[i][0] = bg_x + (bg_w - 105) / 2;
			} else {
				button_xy[i][0] = bg_x + 30 + i * (200);
			}
			button_xy[i][1] = bg_y + bg_h - 60 - 15;
		}
	}

	/**
	 * 按钮点击
	 */
	public void buttonPoint() {
		for (int i = 0; i < button_xy.length; i++) {
			// The tap box is 100 px wide, though the drawn button is 105 px wide.
			if (Constant.pointx > button_xy[i][0] && Constant.pointx < button_xy[i][0] + 100
					&& Constant.pointy > button_xy[i][1] && Constant.pointy < button_xy[i][1] + 50) {
				switch (i) {
				case 0:
					// 检测输入
					String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"; // 表示要过滤掉的字符
					Pattern p = Pattern.compile(regEx);
					Matcher m = p.matcher(inPutText);
					// find() matches if any single character of the input is in the class, so
					// "a@b" is rejected while "abc" and an empty string pass.
					if (m.find()) {
						MainActivity.main.showToast("姓名不允许输入特殊符号！");
						// Returning early leaves sure false, so the dialog stays open for the user
						// to edit the text.
						return;
					}
					sure = true;

					break;
				case 1:
					// Only the second button can set cancel, so a one-button dialog never reports
					// cancel.
					cancel = true;
					break;
				}
			}
		}

	}

}
