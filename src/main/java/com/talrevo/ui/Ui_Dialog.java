/*
 * Draws a chat dialog on an Android Canvas and reacts to taps on it. Paint draws the frame, four
 * tabs, title, scroll arrows and input bar. When reload is set, Paint splits chatData into per-tab
 * lists by the kinds string, formats the current tab's list into wrapped StaticLayouts and draws
 * up to five rows starting at the static index initial. Point hit-tests Constant.pointx/pointy and
 * updates tabindex, target, listIndex, initial and the lock flag, which the next Paint reads
 * through objPaint, or opens text input through MainActivity.main.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.ixvizo.sprite.Sprite;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_Dialog;

import java.util.ArrayList;

public class Ui_Dialog extends UiBack implements Ui {
	public String targetId, targetName;
	public String tempName[],tempId[];
	/**
	 * These bitmap arrays are static, so ImgInit in any new instance replaces them for every
	 * instance.
	 */
	public static Bitmap tabBitmaps[], listBitmaps[];
	public static Bitmap up, down, input;
	public static Bitmap up2, down2;
	/**
	 * Index of the message drawn in the bottom row; the arrows in Point move it and a tab switch
	 * resets it to 0. Being static, it is shared by all instances.
	 */
	public static int initial = 0;
	// 对话框背景
	int bg_x, bg_y, bg_w = 610, bg_h = 410;
	int tt_x, tt_y;
	int textX;
	private int clip_X, clip_Y, clip_R, clip_B;
	// 消息框背景
	int dbg_x, dbg_y, dbg_w = 566, dbg_h = 282;
	// 信息分块背景
	int mbg_x, mbg_y[], mbg_w = 546, mbg_h = 42;
	/**
	 * Wrap width handed to each StaticLayout: 546 - 10 = 536 px.
	 */
	int textWidth = mbg_w - 10;
	// 消息上下切换箭头
	int up_x, up_y, down_y;
	boolean sure = false, cancel = false;
	// 选项卡信息
	int tab_x, tab_y;
	/**
	 * Tap rectangle of the text input field; a tap here opens input through MainActivity.
	 */
	int inArea_x, inArea_y, inArea_w, inArea_h;
	int input_x, input_y;
	int sbutton_x, sbutton_y, sbutton_w, sbutton_h;
	// 选项卡选中颜色
	private static int colour_tabback[] = { 0x6F1FC791, 0x7F07607C, 0x6F1FC791 },
			colour_tabseach[] = { 0xFF1FC791, 0xFF07607C, 0xFF1FC791 };
	static int tab_w = 73, tab_h = 39;
	private static Paint uiPaint1 = new Paint();
	private static TextPaint textPaint;
	static {
		uiPaint1.setAntiAlias(true);
		uiPaint1.setStyle(Paint.Style.FILL);
		uiPaint1.setTextSize(16);
		uiPaint1.setColor(Color.WHITE);
		textPaint = new TextPaint();
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(16);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setAntiAlias(true);
	}
	/**
	 * Three top-left positions stacked upward from the input bar; only entry 0 is drawn by
	 * listPaint and hit-tested by Point.
	 */
	int listXY[][];
	/**
	 * Parallel to text: entry i is the wrapped form of text entry i. Both are rebuilt from the
	 * current tab's list on every Paint.
	 */
	private ArrayList<StaticLayout> layout;
	private ArrayList<String> text;
	/**
	 * liststate chooses the listBitmaps image drawn by listPaint: 2 once objPaint resolves a
	 * target, otherwise an image chosen per tab.
	 */
	private int tabindex = 0, tab_num = 4, liststate = 1;
	private boolean show = false;
	/**
	 * lock is raised by a row tap in Point and consumed by objPaint, which turns it into uishow
	 * for kinds "3" messages. ischange swaps the down-arrow image, and reload makes the next Paint
	 * re-split chatData.
	 */
	public boolean uishow = false, ischange = false, reload = true, lock = false;
	public int state = -1;
	/**
	 * Index into the current tab's list of the tapped message; -1 means no target, shown as the
	 * all-recipients label with targetId "1".
	 */
	private int target = -1;
	/**
	 * Which side of a kinds "3" message is the target: 0 for sender, 1 for receiver, matching the
	 * order of tempName and tempId; -1 means none chosen.
	 */
	public int listIndex = -1;
	ArrayList<Bean_Dialog> chatData;
	ArrayList<Bean_Dialog> zongheData;
	ArrayList<Bean_Dialog> shijieData;
	ArrayList<Bean_Dialog> qvyuData;
	ArrayList<Bean_Dialog> miliaoData;
	/**
	 * One-slot holder for the message at target, refilled on each objPaint.
	 */
	Bean_Dialog tempData[];

	// 参数初始化
	private void parameterInit() {
		// 背景坐标初始化
		bg_x = 80;
		bg_y = 40;
		// 消息背景坐标初始化
		dbg_x = bg_x + 13;
		dbg_y = bg_y + 57;
		// 消息裁剪区域
		this.clip_X = dbg_x;
		// The clip top sits 10 px below the message box, so a row above that line is cut off.
		this.clip_Y = dbg_y + 10;
		this.clip_R = dbg_x + dbg_w;
		this.clip_B = dbg_y + dbg_h;
		mbg_x = dbg_x + 10;
		mbg_y = new int[5];
		for (int i = 0; i < mbg_y.length; i++) {
			// Rows are laid out bottom-up, so row 0 is nearest the input bar. With dbg_y = 97 and
			// dbg_h = 282, row 0 is at 371 - 52 = 319 and row 4 is at 371 - 260 = 111.
			mbg_y[i] = dbg_y + dbg_h - 8 - (mbg_h + 10) * (i + 1);
		}
		textX = this.mbg_x + 5;
		// 选项卡坐标初始化
		tab_x = dbg_x + 137;
		tab_y = dbg_y - 37;
		// 大标题位置坐标初始化
		tt_x = bg_x + (bg_w - StateImage.title.getWidth()) / 2;
		tt_y = bg_y - 15;
		// 消息切换箭头坐标初始化
		up_x = dbg_x + dbg_w + 8;
		up_y = dbg_y + 57;
		// The down arrow shares up_x and sits 150 px below the up arrow.
		down_y = up_y + 150;
		// input
		input_x = dbg_x + 2;
		input_y = dbg_y + dbg_h;
		// Input field and send button offsets are measured from the input bar bitmap's top-left.
		inArea_x = input_x + 144;
		inArea_y = input_y + 14;
		inArea_w = 364;
		inArea_h = 42;
		sbutton_x = inArea_x + inArea_w + 3;
		sbutton_y = input_y + 8;
		sbutton_w = 50;
		sbutton_h = 45;
		// 消息目标
		// 坐标初始化
		listXY = new int[3][2];
		for (int i = 0; i < listXY.length; i++) {
			listXY[i][0] = input_x + 13;
			// Each position rises by the height of its list bitmap plus 5 px. This reads
			// listBitmaps, so ImgInit must run before parameterInit.
			listXY[i][1] = input_y + 14 - (listBitmaps[i].getHeight() + 5) * (i);
		}
	}

	// 图片初始化
	private void ImgInit() {
		up = StateImage.getImageFromAssetsFile("ui/dialog/up.png");
		down = StateImage.getImageFromAssetsFile("ui/dialog/down.png");
		up2 = StateImage.getImageFromAssetsFile("ui/dialog/up2.png");
		down2 = StateImage.getImageFromAssetsFile("ui/dialog/down2.png");
		input = StateImage.getImageFromAssetsFile("ui/dialog/input.png");
		// 选项卡
		tabBitmaps = new Bitmap[4];
		tabBitmaps[0] = StateImage.zonghe;
		tabBitmaps[1] = StateImage.shijie;
		tabBitmaps[2] = StateImage.qvyu;
		tabBitmaps[3] = StateImage.geren;
		// 选项卡下拉列
		listBitmaps = new Bitmap[4];
		// listPaint indexes this order: 2 when a target is set, 1 for tabs 0 and 1, 0 for tab 2, 3
		// for tab 3.
		listBitmaps[0] = StateImage.getImageFromAssetsFile("ui/dialog/input_qvyu.png");
		listBitmaps[1] = StateImage.getImageFromAssetsFile("ui/dialog/input_shijie.png");
		listBitmaps[2] = StateImage.getImageFromAssetsFile("ui/dialog/input_miliao.png");
		listBitmaps[3] = StateImage.getImageFromAssetsFile("ui/dialog/input_geren.png");
	}

	/**
	 * 释放图片
	 */
	private void release() {
		// Runs when the back area is tapped. These are static, so a later instance must run
		// ImgInit again before drawing them.
		Ui_Dialog.up.recycle();
		Ui_Dialog.down.recycle();
		Ui_Dialog.up2.recycle();
		Ui_Dialog.down2.recycle();
		input.recycle();
		for (int i = 0; i < listBitmaps.length; i++) {
			listBitmaps[i].recycle();
		}
	}

	/**
	 * 选项卡的显示
	 * 
	 * @param canvas
	 * @param x
	 * @param y
	 * @param num
	 *            几个选项卡
	 * @param TabSelected
	 *            被选中的选项卡
	 * @param bitmaps
	 *            选项卡中的图片
	 * */
	private void TabPaint(Canvas canvas, int x, int y, int num, int TabSelected, Bitmap[] bitmaps, Paint paint) {
		// Draws num tabs from left to right, filling the selected one with the stronger colour
		// set.
		for (int i = 0; i < num; i++) {
			if (i == TabSelected) {
				DraraRel.RoundRectPaint(canvas, x, y, tab_w, tab_h, colour_tabseach, 6);
			} else {
				DraraRel.RoundRectPaint(canvas, x, y, tab_w, tab_h, colour_tabback, 6);
			}
			if (bitmaps != null) {
				// A recycled bitmap is skipped, so the tab background is still drawn without its
				// icon.
				if (!bitmaps[i].isRecycled()) {
					// Centres the icon inside the 73x39 tab, shifted 2 px to the right.
					canvas.drawBitmap(bitmaps[i], x + 2 + (tab_w - bitmaps[i].getWidth()) / 2, y + (tab_h - bitmaps[i].getHeight()) / 2, paint);
				}
			}
			// Tabs are spaced 74 px apart, one pixel more than tab_w.
			x += 74;
		}
	}

	/**
	 * Draws min(5, size - initial) rows, and row i shows layout entry initial + i. With 7 messages
	 * and initial = 3, four rows show entries 3 to 6, with entry 3 at the bottom. Nothing is drawn
	 * once initial reaches the size.
	 */
	private void chatPaint(Canvas g, Paint p) {
		g.save();
		g.clipRect(clip_X, clip_Y, clip_R, clip_B);
		if (layout.size() - initial >= mbg_y.length) {
			for (int i = 0; i < mbg_y.length; i++) {
				if (layout.get(i) != null) {
					DraraRel.RoundRectPaint(g, mbg_x, mbg_y[i], mbg_w, mbg_h + 4, DraraRel.colour_area_bg, 6);
					textsPaint(g, initial + i, textX, mbg_y[i] + 1, textPaint);
				}
			}
		} else if (layout.size() - initial < mbg_y.length && layout.size() - initial > 0) {
			for (int i = 0; i < layout.size() - initial; i++) {
				if (layout.get(i) != null) {
					DraraRel.RoundRectPaint(g, mbg_x, mbg_y[i], mbg_w, mbg_h + 4, DraraRel.colour_area_bg, 6);
					textsPaint(g, initial + i, textX, mbg_y[i] + 1, textPaint);
				}
			}
		}
		g.restore();
	}

	/**
	 * 文本的绘制
	 * */
	private void textsPaint(Canvas g, int i, int x, int y, Paint p) {
		// The per-row save, translate and restore puts the layout's origin at the row's top-left
		// and undoes the translate before the next row.
		g.save();
		g.clipRect(clip_X, clip_Y, clip_R, clip_B);
		g.translate(x, y);
		layout.get(i).draw(g);
		g.restore();
	}

	/**
	 * 根据模块分类消息内容
	 * 
	 * @param data
	 *            收到的全部消息
	 * */
	private void dataInit(ArrayList<Bean_Dialog> data) {
		// Clearing first keeps repeated calls from duplicating messages.
		zongheData.clear();
		shijieData.clear();
		qvyuData.clear();
		miliaoData.clear();
		for (int i = 0; i < data.size(); i++) {
			// Every message goes into zongheData. Kinds "1" goes to shijieData, kinds "2" and "4"
			// to qvyuData, kinds "3" to miliaoData, and any other kinds appears only in
			// zongheData.
			zongheData.add(data.get(i));
			if(data.get(i).getKinds().equals("1")){
				shijieData.add(data.get(i));
			}
			if(data.get(i).getKinds().equals("2")){
				qvyuData.add(data.get(i));
			}
			if(data.get(i).getKinds().equals("3")){
				miliaoData.add(data.get(i));
			}
			if (data.get(i).getKinds().equals("4")) {
				qvyuData.add(data.get(i));
			}
		}
		
	}

	private void paintLogic(ArrayList<Bean_Dialog> list) {
		// Both lists are rebuilt from scratch on each call, which happens on each Paint.
		text.clear();
		layout.clear();
		for (int i = 0; i < list.size(); i++) {
            // kinds is parsed as an int, so a non-numeric value throws NumberFormatException.
            // Kinds 3 is worded relative to CaChe.userId as you-to-them or them-to-you.
            if (Integer.parseInt(list.get(i).getKinds())==3) {//密聊消息的显示
                if (list.get(i).getSendUid().equals(CaChe.userId)) {
                	text.add("【"+channelName[Integer.parseInt(list.get(i).getKinds())-1]+"】【你】对【"+list.get(i).getRecUname()+"】说："+ list.get(i).getContent());
				}else if (list.get(i).getRecUid().equals(CaChe.userId)) {
					text.add("【"+channelName[Integer.parseInt(list.get(i).getKinds())-1]+"】【"+list.get(i).getSendUname()+"】对【你】说："+ list.get(i).getContent());
				}
			}else if (Integer.parseInt(list.get(i).getKinds())==4) {
                if (list.get(i).getSendUid().equals(CaChe.userId)) {
                	text.add("【挑逗】【你】挑逗了【"+list.get(i).getRecUname()+"】一小下下!!!");
				}else if (list.get(i).getRecUid().equals(CaChe.userId)) {
					text.add("【挑逗】【"+list.get(i).getSendUname()+"】挑逗了【你】一小下下!!!");
				}else {
					text.add("【挑逗】【"+list.get(i).getSendUname()+"】挑逗了【"+list.get(i).getRecUname()+"】一小下下!!!");
				}
			}else if(Integer.parseInt(list.get(i).getKinds())==5){
				text.add("【烟花】 " + list.get(i).getSendUname() +"说："+ list.get(i).getContent());
			}else {
				// channelName is indexed by kinds - 1, so kinds 1 uses entry 0 and kinds 2 uses
				// entry 1.
				text.add("【"+channelName[Integer.parseInt(list.get(i).getKinds())-1]+"】 " + list.get(i).getSendUname() +"说："+ list.get(i).getContent());
			}
			// Wraps at textWidth with line spacing multiplier 1, no extra spacing and font padding
			// included.
			layout.add(new StaticLayout(text.get(i), textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, true));
        }
	}

	/**
	 * Works out the chat target shown in the input bar and sets targetId, targetName and liststate
	 * from the message at target in the given list. Paint passes chatData for tab 0 and the tab's
	 * own list otherwise.
	 */
	private void objPaint(Canvas canvas,ArrayList<Bean_Dialog> list,Paint paint) {
		if (target==-1) {
			 float TitleWidth;
	            float TitleX ;
	            float TitleY;
	            TitleWidth = paint.measureText("所有人");
	            // The label is centred in a 65 px slot that starts 82 px into the input bar. A 40
	            // px wide label lands at input_x + 94.5.
	            TitleX =input_x+82 + (65 - TitleWidth) / 2;
	            TitleY = input_y + 21+18;
	            canvas.drawText("所有人", TitleX,TitleY, uiPaint1);
	            // "1" is the id that Point treats as sending to all recipients.
	            targetId="1";
		}else {
			tempData[0]=list.get(target);
			// Tab 0 accepts kinds 1, 2 and 3. Each other tab reacts only to its own kinds, so any
			// other message leaves targetId and liststate unchanged.
			switch (tabindex) {
			case 0:
				if(tempData[0].getKinds().equals("1")){//世界消息
	            	float TitleWidth;
		            float TitleX ;
		            float TitleY;
		            TitleWidth = paint.measureText(zongheData.get(target).getSendUname());
		            TitleX =input_x+82 + (65 - TitleWidth) / 2;
		            TitleY = input_y + 21+18;
		            canvas.drawText(tempData[0].getSendUname(), TitleX,TitleY, uiPaint1);
		            liststate=2;
		            targetId=tempData[0].getSendUid();
		            targetName=tempData[0].getSendUname();
	            }
	            else {
					if(tempData[0].getKinds().equals("2")){//区域
						float TitleWidth;
			            float TitleX ;
			            float TitleY;
			            TitleWidth = paint.measureText(zongheData.get(target).getSendUname());
			            TitleX =input_x + 82+ (65 - TitleWidth) / 2;
			            TitleY = input_y + 21+18;
			            canvas.drawText(tempData[0].getSendUname(), TitleX,TitleY, uiPaint1);
			            liststate=2;
			            targetId=tempData[0].getSendUid();
			            targetName=tempData[0].getSendUname();
					}else {
						if (tempData[0].getKinds().equals("3")) {
							// For private messages both sides are offered, and listIndex picks
							// which name and id become the target.
							tempName = new String[] { tempData[0].getSendUname(), tempData[0].getRecUname(), };
							tempId = new String[] { tempData[0].getSendUid(), tempData[0].getRecUid(), };
							if (listIndex >= 0) {
								float TitleWidth;
								float TitleX;
								float TitleY;
								TitleWidth = paint.measureText(zongheData.get(target).getSendUname());
								TitleX = input_x + 82 + (65 - TitleWidth) / 2;
								TitleY = input_y + 21 + 18;
								canvas.drawText(tempName[listIndex], TitleX, TitleY, uiPaint1);
								targetId = tempId[listIndex];
							}
							// Converts one tap's lock into a single uishow request.
							if (lock) {
								uishow = true;
								lock = false;
							}
							liststate = 2;
						}
					}
				}
				break;
			case 1:
				if(tempData[0].getKinds().equals("1")){//世界
	            	 float TitleWidth;
			            float TitleX ;
			            float TitleY;
			            TitleWidth = paint.measureText(tempData[0].getSendUname());
			            TitleX =input_x+82 + (65 - TitleWidth) / 2;
			            TitleY = input_y + 21+18;
			            canvas.drawText(tempData[0].getSendUname(), TitleX,TitleY, uiPaint1);
			            liststate=2;
			            targetId=tempData[0].getSendUid();
			            targetName=tempData[0].getSendUname();
	            }
				break;
			case 2:
				if(tempData[0].getKinds().equals("2")){//区域
					 float TitleWidth;
			            float TitleX ;
			            float TitleY;
			            TitleWidth = paint.measureText(tempData[0].getSendUname());
			            TitleX =input_x + 82+ (65 - TitleWidth) / 2;
			            TitleY = input_y + 21+18;
			            canvas.drawText(tempData[0].getSendUname(), TitleX,TitleY, uiPaint1);
			            liststate=2;
			            targetId=tempData[0].getSendUid();
			            targetName=tempData[0].getSendUname();
				}
				break;
			case 3:
				// Same private-message handling as tab 0, except the label width is measured from
				// the chosen name.
				if(tempData[0].getKinds().equals("3")){//密聊
					tempName = new String[]{tempData[0].getSendUname(),tempData[0].getRecUname(),};
					tempId = new String[]{tempData[0].getSendUid(),tempData[0].getRecUid()};
					if (listIndex>=0) {
						float TitleWidth;
				        float TitleX ;
				        float TitleY;
				        TitleWidth = paint.measureText(tempName[listIndex]);
				        TitleX =input_x+82+ (65 - TitleWidth) / 2;
				        TitleY = input_y + 21+18;
				        canvas.drawText(tempName[listIndex],TitleX,TitleY, uiPaint1);
				        targetId=tempId[listIndex];
					}
					if (lock) {
						System.out.println("打开二级UI");
						uishow=true;
						lock=false;
					}
					liststate=2;
				}
				break;
			default:
				break;
			}
		}
	}
	private void listPaint(Canvas g,Paint p) {
		// Once a target is resolved the list image is listBitmaps[2] on every tab.
		if(liststate==2){
			g.drawBitmap(listBitmaps[2], listXY[0][0], listXY[0][1], p);
		}else if(liststate!=2){
			switch (tabindex) {
			case 0:
				g.drawBitmap(listBitmaps[1], listXY[0][0], listXY[0][1], p);
				break;
			case 1:
				g.drawBitmap(listBitmaps[1], listXY[0][0], listXY[0][1], p);
				break;
			case 2:
				g.drawBitmap(listBitmaps[0], listXY[0][0], listXY[0][1], p);
				break;
			case 3:
				g.drawBitmap(listBitmaps[3], listXY[0][0], listXY[0][1], p);
				break;
			}
		}
	}
	private Sprite sprite;
	private Bitmap[] dBitmaps;

	public Ui_Dialog(ArrayList<Bean_Dialog> data) {
		this.chatData = data;
		// Order matters: images before parameterInit, which reads listBitmaps heights, and before
		// the Sprite built from down2.
		ImgInit();
		parameterInit();
		text = new ArrayList<String>();
		layout = new ArrayList<StaticLayout>();
		zongheData = new ArrayList<Bean_Dialog>();
		shijieData = new ArrayList<Bean_Dialog>();
		qvyuData = new ArrayList<Bean_Dialog>();
		miliaoData = new ArrayList<Bean_Dialog>();
		tempData = new Bean_Dialog[1];
		sprite = new Sprite(down2, 2, 1);
		// These frames are drawn in place of the down arrow while ischange is set.
		dBitmaps = sprite.getSpriteArrayImg();
	}
	/**
	 * Indexed by kinds - 1 in paintLogic; only kinds 1 and 2 reach it there.
	 */
	public String channelName[]={"世界","区域","密聊",};

	public void Logic() {

	}

	public boolean getSure() {
		return sure;
	}

	public boolean getCancel() {
		return cancel;
	}

	public void Paint(Canvas g, Paint p) {
		// 绘制主界面背景
		DraraRel.RoundRectPaint(g, bg_x, bg_y, bg_w, bg_h, DraraRel.colour_base_bg, 6);
		DraraRel.RoundRectPaint(g, dbg_x, dbg_y, dbg_w, dbg_h, DraraRel.colour_area_bg, 6);
		// 绘制选项卡
		TabPaint(g, tab_x, tab_y, tab_num, tabindex, tabBitmaps, p);
		// 绘制标题
		DraraRel.TitleTabPaint(g, StateImage.title, StateImage.liaotian, tt_x, tt_y, p);
		// Draws the UiBack part, which BackPoint in Point hit-tests.
		super.Paint(p, g);
		g.drawBitmap(up, up_x, up_y, p);
		if (!ischange) {
			g.drawBitmap(down, up_x, down_y, p);
		} else if (ischange) {
			// Every frame is drawn at the same spot, each over the one before.
			for (int i = 0; i < dBitmaps.length; i++) {
				g.drawBitmap(dBitmaps[i], up_x - 4, down_y, p);
			}
		}
		g.drawBitmap(input, input_x, input_y, p);
		// 给各个数据模块赋值
		if (reload) {
			dataInit(chatData);
			reload=false;
		}
		// paintLogic must run before chatPaint, because chatPaint and Point read the layout it
		// rebuilds.
		switch (tabindex) {
		case 0:
			paintLogic(zongheData);
			objPaint(g,chatData,p);
			break;
		case 1:
			paintLogic(shijieData);
			objPaint(g,shijieData,p);
			break;
		case 2:
			paintLogic(qvyuData);
			objPaint(g,qvyuData,p);
			break;
		case 3:
			paintLogic(miliaoData);
			objPaint(g,miliaoData,p);
			break;
		}
		chatPaint(g, textPaint);
		listPaint(g, p);
	}

	// 点击处理
	public void Point(){
		// A back tap sets cancel and recycles the dialog bitmaps; no other tap handling runs on
		// that call.
		if (super.BackPoint()) {
			cancel=true;	
			release();
		}else {			
			//切换选项卡
			for (int i = 0; i < tab_num; i++) {
				// A tab hit selects that tab, scrolls back to the newest row, clears the target
				// and resets liststate: 0 for tab 2, 1 for the others.
				if(Constant.pointx >tab_x+tab_w*i&&Constant.pointx<tab_x+tab_w*(i+1)&&Constant.pointy >tab_y&&Constant.pointy <tab_y+tab_h){
					tabindex=i;
					initial=0;
					target=-1;
					switch (tabindex) {
					case 0:
						liststate=1;
						break;
					case 1:
						liststate=1;
						break;
					case 2:
						liststate=0;
						break;
					case 3:
						liststate=1;
						break;
					}
				}
			}
			//下拉列表
			if(Constant.pointx >listXY[0][0]&&Constant.pointx <listXY[0][0]+listBitmaps[0].getWidth()&&Constant.pointy >listXY[0][1]&&Constant.pointy <listXY[0][1]+listBitmaps[0].getHeight()){
				show=true;
			}
			// 选择聊天对象
			if (layout.size()-initial>=mbg_y.length) {
				for (int i = 0; i < mbg_y.length; i++) {
					if (Constant.pointx >mbg_x+80&&Constant.pointx <mbg_x+mbg_w&&Constant.pointy >mbg_y[i]&&Constant.pointy <mbg_y[i]+mbg_h) {
						target=initial+i;
						lock=true;
						listIndex=-1;
					}
				}
			}else if(layout.size()-initial<mbg_y.length){
				for (int i = 0; i < layout.size()-initial; i++) {
					if (Constant.pointx >mbg_x+80&&Constant.pointx <mbg_x+mbg_w&&Constant.pointy >mbg_y[i]&&Constant.pointy <mbg_y[i]+mbg_h) {
						target=initial+i;
						lock=true;
						listIndex=-1;
					}
				}
			}
			//点击input区域
			if(Constant.pointx >inArea_x&&Constant.pointx <inArea_x+inArea_w&&Constant.pointy >inArea_y&&Constant.pointy <inArea_y+inArea_h){
				// Any id other than "1" opens input with channel "3" and that id.
				if(!targetId.equals("1")){//是否为所有人的id
					//密聊
					MainActivity.main.useInput(6, "3",targetId);
				}else{
					// Tab 3 switches the dialog itself to tab 1 before the channel is worked out.
					if(tabindex==3){
						tabindex=1;
					}
					//选择的对象为所有人
					MainActivity.main.useInput(6, Integer.toString(tabindex==0?tabindex+1:tabindex),targetId);
				}
			}
			//点击发送按钮
			if(Constant.pointx >sbutton_x&&Constant.pointx<sbutton_x+sbutton_w&&Constant.pointy>sbutton_y&&Constant.pointy<sbutton_y+sbutton_h){
				// 发送按钮暂无处理
			}
			
			// 点击更新内容
			if (Constant.pointx >up_x-4&&Constant.pointx <up_x+up.getWidth()+4&&Constant.pointy >up_y-12&&Constant.pointy <up_y+up.getHeight()+12) {
				// Scrolls older while more than one message remains from initial onward. With 7
				// messages, initial stops at 6.
				if (layout.size()-initial>1) {
					initial++;
				}
			}
			if (Constant.pointx >up_x-4&&Constant.pointx <up_x+down.getWidth()+4&&Constant.pointy >down_y-12&&Constant.pointy <down_y+down.getHeight()+12) {
				// size - initial < size is the same as initial > 0. At 0 the down arrow instead
				// clears ischange and re-splits chatData at once.
				if (layout.size()-initial<layout.size()) {
					initial--;
				}else {
					ischange = false;
					reload=true;
					if (reload) {
						dataInit(chatData);
						reload=false;	
					}
				}
			}
			
		}
	}
	public int getState(){
		return state;
	}
	/**
	 * @return the chatData
	 */
	public ArrayList<Bean_Dialog> getChatData() {
		return chatData;
	}
	/**
	 * @param chatData the chatData to set
	 */
	public void setChatData(ArrayList<Bean_Dialog> chatData) {
		// The new list is only split into tabs after reload is set, by setReload or a down-arrow
		// tap at the bottom.
		this.chatData = chatData;
	}
	public boolean isReload() {
		return reload;
	}	
	/**
	 * Setting true makes the next Paint re-split chatData into the tab lists.
	 */
	public void setReload(boolean reload) {
		this.reload = reload;
	}
	public ArrayList<Bean_Dialog> getShijieData() {
		return shijieData;
	}
	public void setShijieData(ArrayList<Bean_Dialog> shijieData) {
		this.shijieData = shijieData;
	}
	public ArrayList<Bean_Dialog> getQvyuData() {
		return qvyuData;
	}
	public void setQvyuData(ArrayList<Bean_Dialog> qvyuData) {
		this.qvyuData = qvyuData;
	}
	public ArrayList<Bean_Dialog> getMiliaoData() {
		return miliaoData;
	}
	public void setMiliaoData(ArrayList<Bean_Dialog> miliaoData) {
		this.miliaoData = miliaoData;
	}
	public void setState(int s){
		state=s;
	}
	
	public int getListIndex() {
		return listIndex;
	}
	/**
	 * 0 picks the sender and 1 the receiver of a private message, per the order objPaint builds
	 * tempName and tempId.
	 */
	public void setListIndex(int listIndex) {
		this.listIndex = listIndex;
	}
	public int getTarget() {
		return target;
	}
	public void setTarget(int target) {
		this.target = target;
	}
	public Bean_Dialog[] getTempData() {
		return tempData;
	}
	public void setTempData(Bean_Dialog[] tempData) {
		this.tempData = tempData;
	}
	public String[] getTempName() {
		return tempName;
	}
	public void setTempName(String[] tempName) {
		this.tempName = tempName;
	}
	public String[] getTempId() {
		return tempId;
	}
	public void setTempId(String[] tempId) {
		this.tempId = tempId;
	}
	public boolean isUishow() {
		return uishow;
	}
	/**
	 * Set by objPaint after a row tap on a private message.
	 */
	public void setUishow(boolean uishow) {
		this.uishow = uishow;
	}
	
}
