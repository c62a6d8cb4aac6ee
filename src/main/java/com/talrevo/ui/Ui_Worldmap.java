/*
 * Shows a world map with one city image per bean at the bean's coordinates, and a marker on the
 * city flagged as the current one. The constructor loads each city image from the bean's city id
 * and stores it on the bean, and Point hit-tests against that image's size. Tapping a city that is
 * open, allowed for the player's level and not the current one stores its id, sets sure and
 * recycles the bitmaps; callers read getSelectICityID once getSure is true. Tapping back sets
 * cancel, and other cases show a toast.
 */
package com.talrevo.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cn.mm.g300002776380.MainActivity;

import com.cfg.Constant;
import com.image.StateImage;
import com.talrevo.Ui;
import com.talrevo.UiBack;
import com.talrevo.bean.Bean_worldmap;

public class Ui_Worldmap extends UiBack implements Ui {
	boolean sure = false;
	boolean cancel = false;

	private Bitmap worldmap_bg, worldmap_from, worldmap_title;
	private Bitmap[] worldmap_city;
	
	private int map_x = 60, map_y = 50, map_w = 680, map_h = 350;
	
	private Bean_worldmap[] bean_worldmaps;
	
	private String selectICityID;
	
	public Ui_Worldmap(Bean_worldmap[] bean_worldmaps) {
		this.bean_worldmaps = bean_worldmaps;
		bitmapInit();
		parameterInit();
	}

	@Override
	public void Logic() {
	}

	@Override
	public void Paint(Canvas canvas, Paint paint) {
		super.Paint(paint, canvas);
		worldmapPaint(canvas, paint);
		CityPaint(canvas, paint);
		super.Paint(paint, canvas);
	}

	@Override
	public void Point() {
		if (super.BackPoint()) {
			cancel = true;
			return;
		}
		// Each hit city is checked in order (not open, level restriction, already here); the loop
		// does not stop at a match, so overlapping cities are each handled.
		for(int i = 0; i < bean_worldmaps.length; i ++){
			if (Constant.pointx > bean_worldmaps[i].getImgx() && Constant.pointx < bean_worldmaps[i].getImgx() + bean_worldmaps[i].getCityimg().getWidth() &&
					Constant.pointy > bean_worldmaps[i].getImgy() && Constant.pointy < bean_worldmaps[i].getImgy() + bean_worldmaps[i].getCityimg().getHeight()){
				if(!bean_worldmaps[i].isIsopen())MainActivity.main.showToast("本景区暂未开放,敬请期待！");
				else if(!bean_worldmaps[i].isRestraint())MainActivity.main.showToast("亲~本场景要到"+bean_worldmaps[i].getLevel()+"级才能进入哦~");
				else if(!bean_worldmaps[i].isImgfrom()){
					selectICityID = bean_worldmaps[i].getCityid();
					sure = true;
					// After this the bitmaps are recycled and nulled, so the screen must not be
					// painted again, since drawing a recycled bitmap throws.
					release();
				}
				else MainActivity.main.showToast("你已经在这里了！");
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
	
	public String getSelectICityID(){
		return selectICityID;
	}
	
	private void CityPaint(Canvas canvas, Paint paint){
		for(int i = 0; i < bean_worldmaps.length; i ++){
			canvas.drawBitmap(bean_worldmaps[i].getCityimg(), bean_worldmaps[i].getImgx(), bean_worldmaps[i].getImgy(), paint);
			// The current-city marker is drawn 20 px right of the city image, aligned to its top.
			if(bean_worldmaps[i].isImgfrom())
				canvas.drawBitmap(worldmap_from, bean_worldmaps[i].getImgx() + 20, bean_worldmaps[i].getImgy(), paint);
		}
	}
	
	private void bitmapInit() {
		worldmap_bg = StateImage.getImageFromAssetsFile("ui/worldmap/worldmap.png");
		worldmap_from = StateImage.getImageFromAssetsFile("ui/worldmap/from.png");
		worldmap_title = StateImage.getImageFromAssetsFile("ui/worldmap/title.png");
		worldmap_city = new Bitmap[bean_worldmaps.length];
		for (int i = 0; i < worldmap_city.length; i++){
			// The asset name comes from the city id, so every bean needs its city id set before
			// construction.
			String path = "ui/worldmap/"+ bean_worldmaps[i].getCityid() +".png";
			worldmap_city[i] = StateImage.getImageFromAssetsFile(path);
			bean_worldmaps[i].setCityimg(worldmap_city[i]);
		}			
	}
	
	private void parameterInit(){
	}
	
	private void release(){
		System.out.println("释放世界地图资源");
		// Recycling frees the bitmap pixels; the fields are nulled so nothing keeps a reference to
		// the recycled objects.
		worldmap_bg.recycle();
		worldmap_bg = null;
		worldmap_from.recycle();
		worldmap_from = null;
		for(int i = 0; i < worldmap_city.length; i++){
			worldmap_city[i].recycle();
			worldmap_city[i] =null;
		}
	}
	
	private void worldmapPaint(Canvas canvas, Paint paint){
		canvas.drawBitmap(worldmap_bg, 0, 0, paint);
	}
}
