/*
 * Draws the start menu (a background, a login button and a version label) and turns a tap on the
 * button into a server connection attempt. PointScreen only records the press in yhdlXY[2] and
 * switches the button to its pressed image. The next Logic call does the work: it closes the
 * current network link and loads the last saved server record. With a record, it either calls
 * showLogic or opens a new connection; without one, it requests the server IP. The flag is then
 * cleared, so one tap gives one attempt.
 */
package com.bravotix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
import com.cfg.Constant;
import com.calrizo.ImgMenu;
import com.calrizo.SceneManage;
import com.drararel.DraraRel;
import com.lanravex.Scene;
import com.talrevo.TalreVo;
import com.util.Save;

import java.util.ArrayList;

public class MenuScene implements Scene {
	private SceneManage sceneManage;
	private ImgMenu imgMenu;
	private boolean isLoad;
	private int yhdlXY[] = { 310, 300, 0 }; // 用户登陆XY座标 第三位为按下标志 0代表没按下 1代表按下

	public MenuScene(SceneManage sceneManage) {
		isLoad = false;
		this.sceneManage = sceneManage;
		this.imgMenu = this.sceneManage.getImgmenu();
		createOn();
	}

	@Override
	public void createOn() {

	}

	@Override
	public void del(boolean D) {

	}

	private int longz[] = { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 6, 7, 7,
			6, 6, 5, 5, 4, 4, 3, 3, 2, 2, 1, 1, 0, 0 };

	@Override
	public void mission(String Key, String name) {

	}

	private void bitmapPaint(Bitmap img, Canvas canvas, Paint paint, int x,
			int y) {
		// Skips null or recycled bitmaps, because drawing a recycled Bitmap on a Canvas throws.
		if (img != null && !img.isRecycled()) {
			canvas.drawBitmap(img, x, y, paint);
		}
	}

	@Override
	public void setData(ArrayList data) {

	}

	@Override
	public void Logic() {
		if (yhdlXY[2] == 1) {
			// 取消长链接
			MainActivity.main.getMyView().NetClose();
			// The record is read by position: 0 server id, 1 area, 2 name, 3 IP and an optional 4
			// port. A four-element record gets the default port 10001.
			String[] lastserver = Save.openlastdata();
			if (lastserver != null && lastserver.length > 0) {
				CaChe.serverid = lastserver[0];
				Constant.IP = lastserver[3];
				CaChe.serverarea = lastserver[1];
				CaChe.servername = lastserver[2];
				System.out.println("lastserver .length>>>>>"
						+ lastserver.length);
				if (lastserver.length > 4) {
					Constant.PORT = Integer.parseInt(lastserver[4]);
				} else {
					Constant.PORT = 10001;
				}
				if (Constant.NetTrue == true) {
					MainActivity.main.showLogic(null);
				} else {
					TalreVo.TALREVO.showWait();
					// 创建长连接
					CaChe.Login = true;
					CaChe.Create = false;
					MainActivity.main.getMyView().NetConnectAu(Constant.IP,
							Constant.PORT);
				}
			} else {
				MainActivity.main.getMyView().getserverIP();
			}
			// Clearing the flag here stops the next frame from closing and reopening the
			// connection again.
			yhdlXY[2] = 0;
		}
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		bitmapPaint(imgMenu.menuBackGround, canvas, paint, 0, 0);
		if (!isLoad) {
			bitmapPaint(imgMenu.yhdl, canvas, paint, yhdlXY[0], yhdlXY[1]);
		} else {
			bitmapPaint(imgMenu.yhdl1, canvas, paint, yhdlXY[0], yhdlXY[1]);
		}
		DraraRel.paintName("Ver:" + Constant.VERSION, canvas, paint, 0, 420,
				0xff000000, 0xfffef200);
	}

	/**
	 * The hit test uses strict bounds and the size of the unpressed image. Once pressed, isLoad
	 * stays true, so the pressed image remains shown.
	 */
	@Override
	public void PointScreen() {
		// 用户登陆按下
		if (Constant.pointx > yhdlXY[0]
				&& Constant.pointx < yhdlXY[0] + imgMenu.yhdl.getWidth()
				&& Constant.pointy > yhdlXY[1]
				&& Constant.pointy < yhdlXY[1] + imgMenu.yhdl.getHeight()) {
			yhdlXY[2] = 1;// 用户登陆按下
			isLoad = true;
		}
	}
}
