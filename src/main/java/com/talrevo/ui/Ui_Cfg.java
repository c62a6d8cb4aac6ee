/*
 * Implements a four-tab settings dialog that is drawn on a canvas and driven by taps read from
 * Constant.pointx and Constant.pointy. Point hit-tests each tap against the same geometry that
 * Paint draws, so it can switch tabs, flip the three switches in the shared config bean, or raise
 * flags such as toMenu, exitGame, sendChangeAu, sendChangePass, change and Cancel. Other code
 * polls those flags through the getters and clears them through the setters. Typed text arrives
 * through setters after Point requests input by code, and Paint renders whichever tab tabIndex
 * selects.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.image.StateImage;
import com.drararel.DraraRel;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_CfgBean;

public class Ui_Cfg extends UiBack implements Ui {
	/** 删除缓存 **/
	private void del() {
		// Clears the three bind inputs in the shared cache bean, so closing the dialog by either
		// close path discards any bind entries that were never sent.
		CaChe.cfgbean.setInputid("");
		CaChe.cfgbean.setInputpass("");
		CaChe.cfgbean.setInputphone("");
	}

	/**
	 * Tab 0 rows are spaced 50 px apart; indices 0 to 2 toggle cfgBool entries and indices 3 to 5
	 * are one-shot actions handled in Point.
	 */
	private String[] cfgName = { "角色屏蔽", "聊天屏蔽", "音乐屏蔽", "返回登陆界面",
			"退出游戏", "取消默认" };
	/**
	 * Row labels for tab 2 (binding) and tab 3 (security), drawn 70 px apart.
	 */
	private String[] cfgBangding = { "游戏账号", "游戏密码", "手机号" };
	private String[] cfgAnquan = { "绑定状态", "原有密码", "修改密码" };

	/**
	 * Dialog origin and size; every hit box in Point and every draw call in Paint is offset from
	 * these four values.
	 */
	int tip_x = 230;
	int tip_y = 40;
	int tip_w = 350; // 背景
	int tip_h = 400;
	private boolean Cancel = false;
	private int tabIndex = 0;
	private int tabnum = 4;
	private String oldPassword = "";
	private String oldPassword1 = "";
	private String newPassword = "";
	private String newPassword1 = "";
	/**
	 * Change record per switch: row i, column 0 is set when switch i turns on, column 1 when it
	 * turns off; setChange clears both columns.
	 */
	private boolean[][] gSwitch = new boolean[3][2];// 游戏设置对应CFG

	private boolean toMenu = false;
	private boolean exitGame = false;

	/**
	 * Same object as CaChe.cfgbean, so toggles and inputs written here are visible through the
	 * cache.
	 */
	Bean_CfgBean cfgbean = CaChe.cfgbean;

	private Bitmap[] tabFontImg;

	public Ui_Cfg() {
		// Seeds the bean's switch array from the Constant flags on every construction, so tab 0
		// opens showing the current values.
		cfgbean
				.setCfgBool(new boolean[] { Constant.PlayerSwitch,
						Constant.ChatSwitch, Constant.MusicSwitch });
		// Array order must match tab position, because tab i occupies y from tip_y+20+i*65 in both
		// TabPaint and Point.
		tabFontImg = new Bitmap[tabnum];
		tabFontImg[0] = StateImage.tabShezhi;
		tabFontImg[1] = StateImage.tabBangzhu;
		tabFontImg[2] = StateImage.bangding;
		tabFontImg[3] = StateImage.anquan;
	}

	@Override
	public void Point() {
		// The back control from UiBack is tested first; a tap above tip_y+10 within 30 px of the
		// right edge (x 550 to 610 with the defaults) also closes the dialog.
		if (super.BackPoint()) {
			Cancel = true;
			del();
			return;
		} else if (Constant.pointy < tip_y + 10
				&& Constant.pointx > tip_x + tip_w - 30
				&& Constant.pointx < tip_x + tip_w + 30) {
			System.out.println("CFG关闭");

			Cancel = true;
			del();
			return;
		}

		// Tab column spans x 530 to 590 with the defaults. For example, y=130 falls inside tab 1
		// (125 to 190). A tap in this column that hits no tab returns without changing anything.
		if (Constant.pointx > tip_x + tip_w - 50
				&& Constant.pointx < tip_x + tip_w - 50 + 60) {
			for (int i = 0; i < tabnum; i++) {
				if (Constant.pointy > tip_y + 20 + i * 65
						&& Constant.pointy < tip_y + 20 + 65 + i * 65) {
					tabIndex = i;
					return;
				}
			}
			return;
		}

		if (tabIndex == 0) {
			// Rows are 50 px tall starting at tip_y+30, so with the defaults y=180 lands in row 2
			// (170 to 220), the music switch.
			for (int i = 0; i < cfgName.length; i++) {
				if (Constant.pointx > tip_x + 10
						&& Constant.pointx < tip_x + tip_w - 70
						&& Constant.pointy > tip_y + 30 + i * 50
						&& Constant.pointy < tip_y + 30 + i * 50 + 50) {

					// Rows 3 to 5 are actions rather than switches; break ends the scan because
					// the tap has already matched a row.
					if (i > 2) {
						if (i == 3) {
							System.out.println("返回登陆界面");
							toMenu = true;
						}
						if (i == 4) {
							System.out.println("退出游戏");
							exitGame = true;
						}
						if (i == 5) {
							Constant.paySwtich1 = false;
							Constant.paySwtich2 = false;
							MainActivity.main.showToast("成功取消默认!");
						}
						break;
					}
					// Flips the switch, then records its direction in gSwitch and raises change so
					// the caller can read getSwitch.
					cfgbean.cfgBool[i] = !cfgbean.cfgBool[i];
					change = true;
					if (cfgbean.cfgBool[i]) {
						gSwitch[i][0] = true;
					} else if (!cfgbean.cfgBool[i]) {
						gSwitch[i][1] = true;
					}
				}
			}
		} else if (tabIndex == 2) {
			// Tab 2 accepts taps only while unbound and only within one button width of tip_x+100.
			// The three field bands request input codes 7, 8 and 9; the band from tip_y+305 to
			// tip_y+355 is the confirm button.
			if (Constant.pointx > tip_x + 100
					&& Constant.pointx < tip_x + 100 + StateImage.button.getWidth()
					&& !cfgbean.bangding) {
				if (Constant.pointy > tip_y + 50
						&& Constant.pointy < tip_y + 90) {
					MainActivity.main.useInput(7);
				} else if (Constant.pointy > tip_y + 120
						&& Constant.pointy < tip_y + 160) {
					MainActivity.main.useInput(8);
				} else if (Constant.pointy > tip_y + 190
						&& Constant.pointy < tip_y + 230) {
					MainActivity.main.useInput(9);
				} else if (Constant.pointy > tip_y + 305
						&& Constant.pointy < tip_y + 305 + 50) {
					// Set before validation, so Paint shows the pressed button image on any
					// confirm tap, even one that fails validation.
					changAu = true;
					// The first failed check shows its toast and stops. sendChangeAu is raised
					// only for an 8 to 13 character account, a 6 to 12 character password and an
					// 11 character phone number; for example, a 7 character account only gets the
					// length toast.
					if (cfgbean.getInputid().equals("")) {
						MainActivity.main.showToast("请输入绑定账号！");
					} else if (cfgbean.getInputid().length() < 8
							|| cfgbean.getInputid().length() > 13) {
						MainActivity.main.showToast("绑定账号长度8-13位，请重新输入！");
					} else if (cfgbean.getInputpass().equals("")) {
						MainActivity.main.showToast("请输入新密码！");
					} else if (cfgbean.getInputpass().length() < 6
							|| cfgbean.getInputpass().length() > 12) {
						MainActivity.main.showToast("新密码长度6-12位，请重新输入！");
					} else if (cfgbean.getInputphone().equals("")) {
						MainActivity.main.showToast("请输入手机号码！");
					} else if (cfgbean.getInputphone().length() != 11) {
						MainActivity.main.showToast("手机号码长度11位，请重新输入！");
					} else
						sendChangeAu = true;
				}
			}
		} else if (tabIndex == 3) {
			// Tab 3 responds only after binding. Input code 14 fills the old password row and code
			// 13 the new one; the status row has no input.
			if (cfgbean.bangding
					&& Constant.pointx > tip_x + 100
					&& Constant.pointx < tip_x + 100 + StateImage.button.getWidth()) {
				if (Constant.pointy > tip_y + 120
						&& Constant.pointy < tip_y + 160) {
					MainActivity.main.useInput(14);
				} else if (Constant.pointy > tip_y + 190
						&& Constant.pointy < tip_y + 230) {
					MainActivity.main.useInput(13);
				}
				else if (Constant.pointy > tip_y + 305
						&& Constant.pointy < tip_y + 305 + 50) {
					// Same pattern as binding: both passwords must be 6 to 12 characters before
					// sendChangePass is raised for the caller to act on.
					changpass = true;
					if (oldPassword.equals("")) {
						MainActivity.main.showToast("请输入原始密码！");
					} else if (oldPassword.length() < 6
							|| oldPassword.length() > 12) {
						MainActivity.main.showToast("原始密码长度6-12位，请重新输入！");
					} else if (newPassword.equals("")) {
						MainActivity.main.showToast("请输入新密码！");
					} else if (newPassword.length() < 6
							|| newPassword.length() > 12) {
						MainActivity.main.showToast("新密码长度6-12位，请重新输入！");
					} else
						sendChangePass = true;
				}
			}
		}
	}

	/**
	 * Empty; all state changes happen in Point and the setters.
	 */
	@Override
	public void Logic() {

	}

	/**
	 * Stays true until external code calls setSendChangeAu(false) after sending.
	 */
	private boolean sendChangeAu;

	public boolean isSendChangeAu() {
		return sendChangeAu;
	}

	public void setSendChangeAu(boolean sendChangeAu) {
		this.sendChangeAu = sendChangeAu;
	}

	private boolean sendChangePass;

	public boolean isSendChangePass() {
		return sendChangePass;
	}

	public void setSendChangePass(boolean sendChangePass) {
		this.sendChangePass = sendChangePass;
	}

	/**
	 * When false, tab 2 shows a placeholder instead of the typed values; only the setter changes
	 * it.
	 */
	private boolean inputSwitch;

	public void setinputid(String inputid) {
		cfgbean.setInputid(inputid);
	}

	public void setinputpassword(String inputpass) {
		cfgbean.setInputpass(inputpass);
	}

	public void setinputphone(String inputphone) {
		cfgbean.setInputphone(inputphone);
	}

	public boolean isInputSwitch() {
		return inputSwitch;
	}

	public void setInputSwitch(boolean inputSwitch) {
		this.inputSwitch = inputSwitch;
	}

	private boolean anquaninputSwitch;

	public boolean isAnquaninputSwitch() {
		return anquaninputSwitch;
	}

	public void setAnquaninputSwitch(boolean anquaninputSwitch) {
		this.anquaninputSwitch = anquaninputSwitch;
	}

	private boolean changAu;
	private boolean changpass;
	private boolean change;

	public boolean isChange() {
		return change;
	}

	public void setChange(boolean change) {
		// Clears every gSwitch record whatever the argument is, so calling setChange(false) after
		// reading getSwitch also resets the on/off history.
		for (int i = 0; i < gSwitch.length; i++) {
			gSwitch[i][0] = false;
			gSwitch[i][1] = false;
		}
		this.change = change;
	}

	public boolean isToMenu() {
		return toMenu;
	}

	public void setToMenu(boolean toMenu) {
		this.toMenu = toMenu;
	}

	public boolean isExitGame() {
		return exitGame;
	}

	public void setExitGame(boolean exitGame) {
		this.exitGame = exitGame;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	public void setOldPassword(String oldPassword) {
		// The raw value is kept for the length checks in Point, while oldPassword1 holds the
		// DraraRel.textchange form that Paint draws in tab 3.
		this.oldPassword = oldPassword;
		oldPassword1 = DraraRel.textchange(oldPassword);
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
		newPassword1 = DraraRel.textchange(newPassword);
	}

	@Override
	public void Paint(Canvas canvas, Paint g) {
		// 背景
		DraraRel.RoundRectPaint(canvas, tip_x, tip_y, tip_w, tip_h,
				DraraRel.colour_base_bg, 10);
		// 内部背景
		DraraRel.RoundRectPaint(canvas, tip_x + 10, tip_y + 20, tip_w - 60,
				355, DraraRel.colour_area_bg, 10);
		if (StateImage.title != null)
			canvas.drawBitmap(StateImage.title, tip_x + (tip_w - 150) / 2, tip_y - 15, g);
		if (StateImage.shejiao != null)
			canvas.drawBitmap(StateImage.xitong, tip_x
					+ (tip_w - StateImage.xitong.getWidth()) / 2, tip_y - 8, g);

		// Drawn at the same x and y as the tab hit column tested in Point, so the two must change
		// together.
		DraraRel.TabPaint(canvas, tip_x + tip_w - 50, tip_y + 20, tabnum,
				tabIndex, tabFontImg, g);
		if (tabIndex == 0) {
			for (int i = 0; i < cfgName.length; i++) {
				DraraRel.paintName(cfgName[i], canvas, g, tip_x + 40, tip_y
						+ 70 + i * 50, Color.BLACK, -69120);
				// Separator sits 10 px below each label baseline.
				g.setColor(Color.LTGRAY);
				canvas.drawLine(tip_x + 20, tip_y + 80 + i * 50, tip_x + 280,
						tip_y + 80 + i * 50, g);
				if (i < 3) {
					// Draws a 20x20 box at tip_x+230; when the switch is on, two red strokes of
					// width 5 form a tick, and the stroke width is reset to 1 afterwards.
					g.setStyle(Style.STROKE);
					canvas.drawRect(tip_x + 230, tip_y + 53 + i * 50, tip_x
							+ 230 + 20, tip_y + 53 + i * 50 + 20, g);
					g.setStyle(Style.FILL);
					if (cfgbean.cfgBool[i]) {
						g.setColor(Color.RED);
						g.setStrokeWidth(5);
						canvas.drawLine(tip_x + 230, tip_y + 53 + i * 50 + 10,
								tip_x + 230 + 10, tip_y + 53 + i * 50 + 20, g);
						canvas.drawLine(tip_x + 230 + 10, tip_y + 53 + i * 50
								+ 20, tip_x + 230 + 20, tip_y + 53 + i * 50, g);
						g.setStrokeWidth(1);
					}
				}
			}
		}

		if (tabIndex == 1) {
			DraraRel.paintName("欢迎加入寻秦问道官方群",
					canvas, g, tip_x + 40, tip_y + 50, Color.BLACK,
					-69120);
			DraraRel.paintName("提出您的宝贵意见",
					canvas, g, tip_x + 40, tip_y + 80, Color.BLACK,
					-69120);
			DraraRel.paintName("我们会努力做到更 好！",
					canvas, g, tip_x + 40, tip_y + 110, Color.BLACK,
					-69120);
			DraraRel.paintName("客服QQ：123456789",
					canvas, g, tip_x + 40, tip_y + 140, Color.BLACK,
					-69120);
			DraraRel.paintName("客服QQ群：987654321",
					canvas, g, tip_x + 40, tip_y + 170, Color.BLACK,
					-69120);
			DraraRel.paintName("客服电话：01000000000",
					canvas, g, tip_x + 40, tip_y + 200, Color.BLACK,
					-69120);
			DraraRel.paintName("客服手机：13800000000",
					canvas, g, tip_x + 40, tip_y + 230, Color.BLACK,
					-69120);
		}
		if (tabIndex == 2) {

			for (int i = 0; i < cfgBangding.length; i++) {
				DraraRel.paintName(cfgBangding[i], canvas, g, tip_x + 20,
						tip_y + 70 + i * 70, Color.BLACK, -69120);
				// While unbound, each row shows the typed input (or a placeholder when inputSwitch
				// is off). Once bound it shows idpass entries, with index 1 masked.
				if (!cfgbean.bangding) {
					if (inputSwitch) {
						if (i == 0) {
							g.setTextSize(17);
							DraraRel.paintName(cfgbean.inputid, canvas, g, tip_x + 105,
									tip_y + 70 + i * 70, Color.BLACK, Color.WHITE);
							g.setTextSize(20);
						} else if (i == 1) {
							DraraRel.paintName(cfgbean.inputpass1, canvas, g, tip_x + 105,
									tip_y + 70 + i * 70, Color.BLACK, Color.WHITE);
						} else if (i == 2) {
							DraraRel.paintName(cfgbean.inputphone, canvas, g, tip_x + 105,
									tip_y + 70 + i * 70, Color.BLACK, Color.WHITE);
						}
					} else {
						DraraRel.paintName("未绑定*", canvas, g, tip_x + 130, tip_y
								+ 70 + i * 70, Color.BLACK, Color.WHITE);
					}
					DraraRel.paintName("*绑定后可获得20元宝奖励！", canvas, g, tip_x + 15,
							tip_y + 250, Color.BLACK, -69120);
					DraraRel.paintName("*绑定后可凭手机号码找回密码！", canvas, g, tip_x + 15,
							tip_y + 270, Color.BLACK, -69120);
				} else {
					if (i == 1) {
						DraraRel.paintName("******", canvas, g, tip_x + 130,
								tip_y + 70 + i * 70, Color.BLACK, Color.WHITE);
					} else
						DraraRel.paintName(cfgbean.idpass[i], canvas, g, tip_x + 130,
								tip_y + 70 + i * 70, Color.BLACK, Color.WHITE);
					DraraRel.paintName("账号已绑定", canvas, g, tip_x + 90
							+ (100 - StateImage.butQueding.getWidth()) / 2, tip_y + 290 + 15, Color.BLACK,
							-69120);
				}
				g.setColor(Color.LTGRAY);
				canvas.drawLine(tip_x + 20, tip_y + 80 + i * 70, tip_x + 280,
						tip_y + 80 + i * 70, g);
			}
			if (!cfgbean.bangding) {
				// 按钮
				if (changAu) {
					canvas.drawBitmap(StateImage.button_1, tip_x + 100, tip_y + 290, g);
					changAu = false;
				} else
					canvas.drawBitmap(StateImage.button, tip_x + 100, tip_y + 290, g);
				canvas.drawBitmap(StateImage.butQueding, tip_x + 100
						+ (112 - StateImage.butQueding.getWidth()) / 2 - 2, tip_y
						+ 290 + 12, g);
			}
		}
		if (tabIndex == 3) {
			for (int i = 0; i < cfgAnquan.length; i++) {
				DraraRel.paintName(cfgAnquan[i], canvas, g, tip_x + 40, tip_y
						+ 70 + i * 70, Color.BLACK, -69120);
				if (i == 0) {
					if (!cfgbean.bangding)
						DraraRel.paintName("未绑定*", canvas, g, tip_x + 130, tip_y
								+ 70 + i * 70, Color.BLACK, Color.WHITE);
					else
						DraraRel.paintName("已绑定*", canvas, g, tip_x + 130, tip_y
								+ 70 + i * 70, Color.BLACK, Color.WHITE);
				}
				// The masked password values appear only while anquaninputSwitch is set from
				// outside.
				if (anquaninputSwitch) {
					if (i == 1) {
						DraraRel.paintName(oldPassword1, canvas, g, tip_x + 130,
								tip_y + 70 + i * 70, Color.BLACK, Color.WHITE);
					}
					if (i == 2) {
						DraraRel.paintName(newPassword1, canvas, g, tip_x + 130,
								tip_y + 70 + i * 70, Color.BLACK, Color.WHITE);
					}
				}
				DraraRel.paintName("未绑定用户暂不开通修改密码！", canvas, g, tip_x + 15,
						tip_y + 250, Color.BLACK, -69120);
				DraraRel.paintName("修改密码需要花费2元宝！", canvas, g, tip_x + 15,
						tip_y + 270, Color.BLACK, -69120);
				g.setColor(Color.LTGRAY);
				canvas.drawLine(tip_x + 20, tip_y + 80 + i * 70, tip_x + 280,
						tip_y + 80 + i * 70, g);
			}

			// The button is drawn only when bound, matching the condition Point uses for its
			// confirm band.
			if (cfgbean.bangding) {
				if (changpass) {
					canvas.drawBitmap(StateImage.button_1, tip_x + 100, tip_y + 290, g);
					changpass = false;
				} else
					canvas.drawBitmap(StateImage.button, tip_x + 100, tip_y + 290, g);
				canvas.drawBitmap(StateImage.butQueding, tip_x + 100
						+ (112 - StateImage.butQueding.getWidth()) / 2 - 2, tip_y
						+ 290 + 12, g);
			}
		}
		// Called last so the back control is drawn above the dialog.
		super.Paint(g, canvas);
	}

	// 配置菜单的Cancel
	@Override
	public boolean getCancel() {
		// Nothing in this class resets Cancel once it is set.
		return Cancel;
	}

	@Override
	public boolean getSure() {
		// Always false; this dialog has no confirm outcome of its own.
		return false;
	}

	public boolean[][] getSwitch() {
		// Returns the field itself, so a later setChange clears the same array the caller holds.
		return gSwitch;
	}

	public int getTabIndex() {
		return tabIndex;
	}

	public void setTabIndex(int tabIndex) {
		this.tabIndex = tabIndex;
	}

	public Bean_CfgBean getCfgbean() {
		return cfgbean;
	}
}
