package com.net;

import android.graphics.Bitmap;
import android.util.Log;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
import com.calrizo.ImgManage;
import com.calrizo.SceneManage;
import com.image.StateImage;
import com.bravotix.GameScene;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_Appraisal;
import com.talrevo.bean.Bean_Areana1;
import com.talrevo.bean.Bean_Award;
import com.talrevo.bean.Bean_Fashion;
import com.talrevo.bean.Bean_Guide;
import com.talrevo.bean.Bean_MoneyStore;
import com.talrevo.bean.Bean_Pay;
import com.talrevo.bean.Bean_Posy;
import com.talrevo.bean.Bean_Strengthening;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NetManage implements Cmd {
    private SceneManage scene;

    private void getJJC(DataInputStream dis) {
        try {
            int sucess = dis.readInt();
            System.out.println(" 是否成功>>>>> " + sucess);
            switch (sucess) {
                case 1: {

                    List<Bean_Areana1> datalist1 = new ArrayList<Bean_Areana1>();
                    List<Bean_Areana1> datalist2 = new ArrayList<Bean_Areana1>();
                    int dllistcount = dis.readInt();
                    for (int i = 0; i < dllistcount; i++) {
                        String useName = dis.readUTF();
                        String nick = dis.readUTF();
                        int jianjieid = dis.readInt();
                        int level = dis.readInt();
                        int place = dis.readInt();
                        Bean_Areana1 ba1 = new Bean_Areana1(nick, jianjieid, level, place, useName);
                        datalist1.add(ba1);
                    }

                    int dllistcount2 = dis.readInt();
                    for (int i = 0; i < dllistcount2; i++) {
                        String useName = dis.readUTF();
                        String nick = dis.readUTF();
                        int jianjieid = dis.readInt();
                        int level = dis.readInt();
                        int place = dis.readInt();
                        Bean_Areana1 ba = new Bean_Areana1(nick, jianjieid, level, place, useName);
                        datalist2.add(ba);
                    }

                    TalreVo.TALREVO.del();
                    TalreVo.TALREVO.showSingleSports(datalist1, datalist2);
                    break;
                }

                case 2: {
                    String a = dis.readUTF();
                    TalreVo.TALREVO.delUi2();
                    TalreVo.TALREVO.showtip2(a, 1, 249);
                    break;
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getName(DataInputStream dis) {
        try {
            String name = CaChe.netname = dis.readUTF();
            CaChe.inputname = "";
            TalreVo.TALREVO.del();
            CaChe.keyLock = false;
            System.out.println("接受到的名字》》》》" + name);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getNotice(DataInputStream dis) {
        try {

            String sTip = dis.readUTF();
            String hasReward = "";

            String rewardTip = "";
            if (dis.readBoolean()) {

                hasReward = dis.readUTF();
                rewardTip = dis.readUTF();
                String rewardTitle = dis.readUTF();
            }


            boolean isBind =dis.readBoolean();
            int itemID = dis.readInt();
            boolean isOld=dis.readBoolean();
            int num2=0;
            boolean hasTreasureId =dis.readBoolean();
            if( hasTreasureId){
                   num2 = dis.readInt();
            }
            new Bean_Award(isBind, hasTreasureId, isOld, itemID, num2);
            CaChe.keyLock=false;
            TalreVo.TALREVO.del();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getStrengthening(DataInputStream dis) {
        try {
            int type = dis.readInt();
            int pos = dis.readInt();
            int oldlevel = dis.readInt();
            int wpositem = dis.readInt();
            int wold = dis.readInt();

            int wxinxing = dis.readInt();
            int m1 = dis.readInt();
            int m2 = dis.readInt();
            Bean_Strengthening[] bs = new Bean_Strengthening[2];
            bs[0] = new Bean_Strengthening(wpositem, pos, wold, wxinxing);
            bs[1] = new Bean_Strengthening(wpositem, pos, m1, m2);


            String uiName = dis.readUTF();
            CaChe.keyLock = false;
            TalreVo.TALREVO.showStrengthening(bs, type, pos, oldlevel);
            MainActivity.main.showToast(uiName);
            TalreVo.TALREVO.delUi2();
            CaChe.keyLock=false;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getStrengtheningUI(DataInputStream dis) {
        try {
            //强化界面
            int wtype = dis.readInt();
            int wpos = dis.readInt();
            int wlevel = dis.readInt();
            int m1 = dis.readInt();
            int m2 = dis.readInt();
            int m3 = dis.readInt();
            Bean_Strengthening[] bs = new Bean_Strengthening[2];
            bs[0] = new Bean_Strengthening(wpos, wtype, wlevel, m1);
            bs[1] = new Bean_Strengthening(wpos, wtype, m2, m3);

            CaChe.keyLock = false;
            TalreVo.TALREVO.showStrengtheningUI(bs);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getTicket(DataInputStream dis) {
        try {
            //兑奖券使用返回
            byte judge = dis.readByte();
            String isBind = dis.readUTF();
            String ticketId = dis.readUTF();
            TalreVo.TALREVO.del();
            if (judge == 1) {
                TalreVo.TALREVO.showtip2(isBind, 1, 1);
            } else if (judge == 2) {
                TalreVo.TALREVO.showticket(ticketId, isBind);
            }


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getVIP(DataInputStream dis) {
        try {
            //vip主界面
            int viplevel = dis.readInt();
            int rmb = dis.readInt();
            int allrmb = dis.readInt();

            Bean_Pay bp = new Bean_Pay(viplevel, rmb, allrmb);
            TalreVo.TALREVO.del();
            TalreVo.TALREVO.showPayUI(bp);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getVIPGold(DataInputStream dis) {
        try {
            if (dis.readBoolean()) {
                int gold = dis.readInt();
                ArrayList<String> dataStr;
                dataStr = new ArrayList<String>();
                dataStr.add("gold1");
                dataStr.add(gold + "");
                scene.getGameScene().setData(dataStr);
            }

            String uiName = dis.readUTF();
            MainActivity.main.showToast(uiName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getdiaowen(DataInputStream dis) {
        try {
            byte length = dis.readByte();
            System.out.println("空1雕文数" + length);
            Bean_Posy[] posy1 = new Bean_Posy[length];
            for (int i = 0; i < length; i++) {
                String name = dis.readUTF();
                String level = dis.readUTF();
                byte color = dis.readByte();
                String fname = dis.readUTF();

                Bitmap pic = ImgManage.getImageFromAssetsFile("item/" + fname + ".png");
                posy1[i] = new Bean_Posy(name, level, color, pic);
            }

            length = dis.readByte();
            System.out.println("空2雕文数" + length);
            Bean_Posy[] posy2 = new Bean_Posy[length];
            for (int i = 0; i < length; i++) {
                String name = dis.readUTF();
                String level = dis.readUTF();
                byte color = dis.readByte();
                String fname = dis.readUTF();

                Bitmap pic = ImgManage.getImageFromAssetsFile("item/" + fname + ".png");
                posy2[i] = new Bean_Posy(name, level, color, pic);
            }

            TalreVo.TALREVO.delUi2();
            CaChe.keyLock = false;
            TalreVo.TALREVO.showPosy(posy1, posy2);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getgonggao(DataInputStream dis) {
        try {
            String note = dis.readUTF();
            ((GameScene) scene.getGameScene()).addGonggao(note);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void getgonggao2(DataInputStream dis) {
        try {
            String note = dis.readUTF();
            ((GameScene) scene.getGameScene()).addGonggao2(note);
            Log.d("getgonggao2", "gameScene.addGonggao2(note);");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void getguide(DataInputStream dis) {
        try {

            int guideNum = dis.readInt();
            int state[] = new int[guideNum];
            int position[][] = new int[guideNum][2];
            int pointrect[][] = new int[guideNum][4];
            Bean_Guide[] data = new Bean_Guide[guideNum];
            for (int i = 0; i < guideNum; i++) {
                state[i] = dis.readInt();
                for (int j = 0; j < position[i].length; j++) {
                    position[i][j] = dis.readInt();
                }
                for (int j = 0; j < pointrect[i].length; j++) {
                    pointrect[i][j] = dis.readInt();
                }
                data[i] = new Bean_Guide();
                data[i].setState(state[i]);
                data[i].setPaintXY(position[i]);
                data[i].setPointrect(pointrect[i]);
            }
            ArrayList<String> dataStr;
            dataStr = new ArrayList<String>();
            dataStr.add("openmenu");
            scene.getGameScene().setData(dataStr);
            TalreVo.TALREVO.showguide(data);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void gethuanzhuang(DataInputStream dis) {
        try {

            byte length = dis.readByte();
            Bean_Fashion[] fb = new Bean_Fashion[length];
            for (int i = 0; i < length; i++) {
                String fashionName = dis.readUTF();
                String name = dis.readUTF();
                byte color = dis.readByte();
                int fashionType = dis.readInt();
                String fname = dis.readUTF();
                Bitmap pic = StateImage.getImageFromAssetsFile("ui/store/" + fname);
                fb[i] = new Bean_Fashion(fashionName, color, name, fashionType, pic);
            }
            TalreVo.TALREVO.del();
            TalreVo.TALREVO.showfashionStore(fb);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getjianxingcailiao(DataInputStream dis) {
        try {

            Bean_Appraisal bf = new Bean_Appraisal();
            String name = dis.readUTF();
            int color = dis.readInt();
            int level = dis.readInt();
            int rank = dis.readInt();
            String[] Jnname = new String[2];
            Jnname[0] = dis.readUTF();
            Jnname[1] = dis.readUTF();
            int[] Shuxing = new int[6];
            for (int i = 0; i < Shuxing.length; i++) {
                Shuxing[i] = dis.readInt();
            }
            boolean isfull = dis.readBoolean();
            if (!isfull) {
                String jiedaiName = dis.readUTF();
                String jiedaiId = dis.readUTF();
                Bitmap jiedaiPic = StateImage.getImageFromAssetsFile("item/" + jiedaiId + ".png");
                String jiedaiMapname = dis.readUTF();
                String jiedaiMapid = dis.readUTF();
                String jiedaiNum = dis.readUTF();
                int clNum = dis.readInt();
                String[] clname = new String[clNum];
                Bitmap[] clPic = new Bitmap[clNum];
                String[] clmapname = new String[clNum];
                String[] clmapid = new String[clNum];
                String[] clnum = new String[clNum];
                for (int i = 0; i < clNum; i++) {
                    clname[i] = dis.readUTF();
                    String clid = dis.readUTF();
                    clPic[i] = StateImage.getImageFromAssetsFile("item/" + clid + ".png");
                    clmapname[i] = dis.readUTF();
                    clmapid[i] = dis.readUTF();
                    clnum[i] = dis.readUTF();
                }

                boolean complete = dis.readBoolean();
                int money = dis.readInt();

                bf.setComplete(complete);
                bf.setClmapid(clmapid);
                bf.setClmapname(clmapname);
                bf.setClname(clname);
                bf.setClPic(clPic);
                bf.setClnum(clnum);
                bf.setJdname(jiedaiName);
                bf.setJdmapid(jiedaiMapid);
                bf.setJdmapname(jiedaiMapname);
                bf.setJdPic(jiedaiPic);
                bf.setJdnum(jiedaiNum);
                bf.setMoney(money);
            }
            bf.setJnname(Jnname);
            bf.setName(name);
            bf.setLevel(level);
            bf.setPinji(rank);
            bf.setShuxing(Shuxing);
            bf.setPinzhi(color);
            bf.setIsfull(isfull);
            CaChe.keyLock = false;
            TalreVo.TALREVO.delUi2();
            TalreVo.TALREVO.setAppraisaldata(bf);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getmoneyAPP1(DataInputStream dis) {
        try {

            int i1, i2, i5, i6, i7;
            float t;
            String s1;
            String s2, s3, s4, s5;
            Bean_MoneyStore[] m1;
            int length;
            int t1;
            int t2;
            int vipLevel;
            t1 = dis.readInt();
            t2 = dis.readInt();
            vipLevel = dis.readInt();
            length = dis.readInt();
            m1 = new Bean_MoneyStore[length];
            for (int i = 0; i < length; i++) {
                i1 = dis.readInt();
                i2 = dis.readInt();
                s1 = dis.readUTF();
                s2 = dis.readUTF();
                s3 = dis.readUTF();
                s4 = dis.readUTF();

                i5 = dis.readInt();
                i6 = dis.readInt();
                i7 = dis.readInt();
                t = dis.readFloat();
                s5 = dis.readUTF();

                Bitmap bm = null;
                if (i1 == 2) {
                    bm = StateImage.getImageFromAssetsFile("treasures/" + s3 + ".png");
                } else if (i1 == 1) {
                    bm = StateImage.getImageFromAssetsFile("item/" + s3 + ".png");
                }
                m1[i] = new Bean_MoneyStore();
                m1[i].setDiscount(i7);
                m1[i].setGoodsdescription(s5);
                m1[i].setGoodsid(s1);
                m1[i].setGoodsname(s4);
                m1[i].setItemid(s2);
                m1[i].setLevel(i6);
                m1[i].setPrice1(i2);
                m1[i].setPrice2(i5);
                m1[i].setTime(t);
                m1[i].setType(i1);
                m1[i].setGoodspic(bm);
            }
            length = dis.readInt();
            Bean_MoneyStore[] m2 = new Bean_MoneyStore[length];
            for (int i = 0; i < length; i++) {
                i1 = dis.readInt();
                i2 = dis.readInt();
                s1 = dis.readUTF();
                s2 = dis.readUTF();
                s3 = dis.readUTF();
                s4 = dis.readUTF();
                i5 = dis.readInt();
                i6 = dis.readInt();
                i7 = dis.readInt();
                t = dis.readFloat();
                s5 = dis.readUTF();

                Bitmap bm = null;
                if (i1 == 2) {
                    bm = StateImage.getImageFromAssetsFile("treasures/" + s3 + ".png");
                } else if (i1 == 1) {
                    bm = StateImage.getImageFromAssetsFile("item/" + s3 + ".png");
                }
                m2[i] = new Bean_MoneyStore();
                m2[i].setDiscount(i7);
                m2[i].setGoodsdescription(s5);
                m2[i].setGoodsid(s1);
                m2[i].setGoodsname(s4);
                m2[i].setItemid(s2);
                m2[i].setLevel(i6);
                m2[i].setPrice1(i2);
                m2[i].setPrice2(i5);
                m2[i].setTime(t);
                m2[i].setType(i1);
                m2[i].setGoodspic(bm);
            }
            length = dis.readInt();
            Bean_MoneyStore[] m3 = new Bean_MoneyStore[length];
            for (int i = 0; i < length; i++) {
                i1 = dis.readInt();
                i2 = dis.readInt();
                s1 = dis.readUTF();
                s2 = dis.readUTF();
                s3 = dis.readUTF();
                s4 = dis.readUTF();
                i5 = dis.readInt();
                i6 = dis.readInt();
                i7 = dis.readInt();
                t = dis.readFloat();
                s5 = dis.readUTF();

                Bitmap bm = null;
                if (i1 == 2) {
                    bm = StateImage.getImageFromAssetsFile("treasures/" + s3 + ".png");
                } else if (i1 == 1) {
                    bm = StateImage.getImageFromAssetsFile("item/" + s3 + ".png");
                }
                m3[i] = new Bean_MoneyStore();
                m3[i].setDiscount(i7);
                m3[i].setGoodsdescription(s5);
                m3[i].setGoodsid(s1);
                m3[i].setGoodsname(s4);
                m3[i].setItemid(s2);
                m3[i].setLevel(i6);
                m3[i].setPrice1(i2);
                m3[i].setPrice2(i5);
                m3[i].setTime(t);
                m3[i].setType(i1);
                m3[i].setGoodspic(bm);
            }
            length = dis.readInt();
            Bean_MoneyStore[] m4 = new Bean_MoneyStore[length];
            for (int i = 0; i < length; i++) {
                i1 = dis.readInt();
                i2 = dis.readInt();
                s1 = dis.readUTF();
                s2 = dis.readUTF();
                s3 = dis.readUTF();
                s4 = dis.readUTF();
                i5 = dis.readInt();
                i6 = dis.readInt();
                i7 = dis.readInt();
                t = dis.readFloat();
                s5 = dis.readUTF();

                Bitmap bm = null;
                if (i1 == 2) {
                    bm = StateImage.getImageFromAssetsFile("treasures/" + s3 + ".png");
                } else if (i1 == 1) {
                    bm = StateImage.getImageFromAssetsFile("item/" + s3 + ".png");
                }
                m4[i] = new Bean_MoneyStore();
                m4[i].setDiscount(i7);
                m4[i].setGoodsdescription(s5);
                m4[i].setGoodsid(s1);
                m4[i].setGoodsname(s4);
                m4[i].setItemid(s2);
                m4[i].setLevel(i6);
                m4[i].setPrice1(i2);
                m4[i].setPrice2(i5);
                m4[i].setTime(t);
                m4[i].setType(i1);
                m4[i].setGoodspic(bm);
            }
            length = dis.readInt();
            Bean_MoneyStore[] m5 = new Bean_MoneyStore[length];
            for (int i = 0; i < length; i++) {
                i1 = dis.readInt();
                i2 = dis.readInt();
                s1 = dis.readUTF();
                s2 = dis.readUTF();
                s3 = dis.readUTF();
                s4 = dis.readUTF();
                i5 = dis.readInt();
                i6 = dis.readInt();
                i7 = dis.readInt();
                t = dis.readFloat();
                s5 = dis.readUTF();

                Bitmap bm = null;
                if (i1 == 2) {
                    bm = StateImage.getImageFromAssetsFile("treasures/" + s3 + ".png");
                } else if (i1 == 1) {
                    bm = StateImage.getImageFromAssetsFile("item/" + s3 + ".png");
                }
                m5[i] = new Bean_MoneyStore();
                m5[i].setDiscount(i7);
                m5[i].setGoodsdescription(s5);
                m5[i].setGoodsid(s1);
                m5[i].setGoodsname(s4);
                m5[i].setItemid(s2);
                m5[i].setLevel(i6);
                m5[i].setPrice1(i2);
                m5[i].setPrice2(i5);
                m5[i].setTime(t);
                m5[i].setType(i1);
                m5[i].setGoodspic(bm);
            }

            CaChe.keyLock = false;
            TalreVo.TALREVO.del();
            TalreVo.TALREVO.showMoneyStore(t1, t2, vipLevel, m1, m2, m3, m4, m5);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getmoneyAPP2(DataInputStream dis) {
        try {

            int t1;
            String str;
            t1 = dis.readInt();
            int count;
            count = dis.readInt();
            int state;
            state = dis.readInt();
            str = dis.readUTF();
            MainActivity.main.showToast(str);
            CaChe.keyLock = false;
            TalreVo.TALREVO.delUi2();
            TalreVo.TALREVO.setMoneyStore(t1, count, state);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getprice(DataInputStream dis) {
        try {
            int count = dis.readInt();
            TalreVo.TALREVO.mart_treat_getrate(count);
            CaChe.keyLock = false;
            scene.getTalreVo().delUi2();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
