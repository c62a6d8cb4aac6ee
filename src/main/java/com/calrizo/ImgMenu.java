/*
 * Holds the menu scene's bitmaps. The constructor loads the logo and font images at once, and
 * createImg loads the background, buttons and animated logo. delMenuImg recycles both groups, and
 * the scene thread above calls it before loading the game images.
 */
package com.calrizo;

import com.image.StateImage;
import android.graphics.Bitmap;

import com.ixvizo.sprite.Sprite;

public class ImgMenu {
    public Bitmap[] LogoImg;// logo图片
    public Bitmap logoFont;
    public Bitmap menuBackGround;

    public Bitmap createPlayerBackGround;
    public Bitmap butCj2;
    public Bitmap select;//选择
    
    public Bitmap ksty;//开始游戏
    public Bitmap ksty1;
    
    public Bitmap yhdl;//用户登陆
    public Bitmap yhdl1;

    public Sprite logo1;//logo
    private Bitmap logo;
    
    /**
     * The logo images are loaded here rather than in createImg, so they exist from construction.
     * Once delMenuImg has set LogoImg to null, a later createImg does not bring them back.
     */
    public ImgMenu() {
        LogoImg = new Bitmap[1];
        LogoImg[0] = StateImage.getImageFromAssetsFile("logo/logo01.png");
        logoFont = StateImage.getImageFromAssetsFile("logo/font.png");
    }

    /**
     * Unlike the ImgGame helper, this one does not check isRecycled. It only skips null.
     */
    private void del(Bitmap bit) {
        if (bit != null) {
            bit.recycle();
        }
    }

    public void createImg() {
        menuBackGround = StateImage.getImageFromAssetsFile("menu/menuback/back.jpg");
        ksty = StateImage.getImageFromAssetsFile("menu/menuback/ksty.png");
        ksty1 = StateImage.getImageFromAssetsFile("menu/menuback/ksty1.png");
        yhdl = StateImage.getImageFromAssetsFile("menu/menuback/yhdl.jpg");
        yhdl1 = StateImage.getImageFromAssetsFile("menu/menuback/yhdl1.jpg");
        logo = StateImage.getImageFromAssetsFile("menu/menuback/logo.png");
        // The logo strip is split into 8 frames.
        logo1 = new Sprite(logo, 8, 1);
        createPlayerBackGround = StateImage.getImageFromAssetsFile("menu/create.png");
        butCj2 = StateImage.getImageFromAssetsFile("menu/btcj2.png");
        select = StateImage.getImageFromAssetsFile("menu/select.png");
    }

    public void delMenuImg() {
        if (LogoImg != null) {
            for (int i = 0; i < LogoImg.length; i++) {
                if (LogoImg[i] != null) {
                    LogoImg[i].recycle();
                    LogoImg[i] = null;
                }
            }
            LogoImg = null;
        }
        
        del(logoFont);
        del(createPlayerBackGround);
        del(menuBackGround);
        del(butCj2);

        // logo1 is created only in createImg, so that method must have run first.
        logo1.del();
        del(logo);
        del(menuBackGround);
        del(ksty);
        del(ksty1);
        del(yhdl);
        del(yhdl1);
        System.gc();
    }
}
