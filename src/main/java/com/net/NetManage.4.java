package com.net;

import android.graphics.Bitmap;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
import com.data.ActionData_new;
import com.data.SkillAttData;
import com.calrizo.SceneManage;
import com.image.StateImage;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_Achievement2;
import com.talrevo.bean.Bean_FightAward;
import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NetManage implements Cmd
{
    
    
    private SceneManage scene;

    private void readAchievementlist2(DataInputStream dis)
    {
        try
        {
            int a = dis.readInt();
            Bean_Achievement2[] bean = new Bean_Achievement2[a];
            for (int i = 0; i < a; i++)
            {
                bean[i] = new Bean_Achievement2();
                String id = dis.readUTF();
                boolean complete = dis.readBoolean();
                int point = dis.readInt();
                String text = dis.readUTF();
                bean[i].setId("" + id);
                bean[i].setComplete(complete);
                bean[i].setPoint(point);
                bean[i].setText(text);
            }
            String category = dis.readUTF();
            CaChe.keyLock = false;
            TalreVo.TALREVO.delUi2();
            TalreVo.TALREVO.showAchievement2(bean, category);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

   
    private void readAddFriend(DataInputStream dis)
    {
        try
        {
            String id = dis.readUTF();
            TalreVo.TALREVO.del();
            TalreVo.TALREVO.showtip2(id, 2, 1);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

   
    private void readAttData(DataInputStream dis)
    {
        try
        {
            int type = dis.readInt();// 战斗类型
            int bosstcroe = 0;
            boolean islast = false;
            if (type == 1 || type == 2)
            {
                bosstcroe = dis.readInt();
            }
            else
            {// 是否是最后一场
                islast = dis.readBoolean();
                System.out.println("是不是最后一场" + islast);
            }
            
            String video=dis.readUTF();
            ActionData_new data = new ActionData_new();
            int otherplaynum = dis.readInt();// 敌人数量
            System.out.println("敌人数量" + otherplaynum);
            int otherplaysign[] = new int[otherplaynum];
            String otherplayID[] = new String[otherplaynum];// 敌方ID
            String otherplayname[] = new String[otherplaynum];// 敌方名字
            String otherplayImg[] = new String[otherplaynum];// 敌方图片
            int otherplayposition[] = new int[otherplaynum];// 敌方位置
            int otherplayfive[] = new int[otherplaynum];
            int otherState[] = new int[otherplaynum];// 敌方宝物状态
            String type1 = "敌方类型" + "{";
            String idString = "敌方id" + "{";
            String nameString = "敌方名字" + "{";
            String imgString = "敌方图片" + "{";
            String posString = "敌方位置" + "{";
            String StateString = "敌方宝物jie封状态" + "{";
            String fiveString = "敌方五行" + "{";
            System.out.println(">>>>>>>>敌人数据<<<<<<<<<<<<");
            for (int i = 0; i < otherplaynum; i++)
            {
                otherplaysign[i] = dis.readInt();
                otherplayID[i] = dis.readUTF();
                otherplayname[i] = dis.readUTF();
                otherplayImg[i] = dis.readUTF();
                otherplayposition[i] = dis.readInt();
                type1 += " , " + otherplaysign[i];
                idString += " , " + otherplayID[i];
                nameString += " , " + otherplayname[i];
                imgString += " , " + otherplayImg[i];
                posString += " , " + otherplayposition[i];
                System.out.println("敌人ID" + otherplayID[i]);
                System.out.println("敌人名字" + otherplayname[i]);
                System.out.println("敌人图片" + otherplayImg[i]);
                System.out.println("敌人位置" + otherplayposition[i]);
                if (type == 1||type==2)
                {
                    otherplayfive[i] = dis.readInt();
                    otherState[i] = dis.readInt();
                    StateString += " ," + otherState[i];
                    System.out.println("敌方宝物状态>>>>>" + otherState[i]);
                    if (otherState[i] == 1)
                    {
                        otherplayImg[i] = "HL9" + otherplayfive[i] + "10";
                    }
                }
                
                System.out.println("敌人类型" + otherplaysign[i]);
                fiveString += " , " + otherplayfive[i];
            }
            System.out.println(type1 + "}");
            System.out.println(idString + "}");
            System.out.println(nameString + "}");
            System.out.println(imgString + "}");
            System.out.println(posString + "}");
            System.out.println(StateString + "}");
            System.out.println(fiveString + "}");
            // 接受数据我方数据
            
            int playnum = dis.readInt();
            System.out.println("我方人物个数>>>" + playnum);
            String[] ID = new String[playnum];// 我方ID
            String[] name = new String[playnum];// 我方名字
            String[] Img = new String[playnum];// 我方图片
            int[] position = new int[playnum];// 我方位置
            int[] playsign = new int[playnum];// 我方类型
            int[] five = new int[playnum];
            int[] mystate = new int[playnum];// 我方状态
            System.out.println(">>>>>>>>我方数据<<<<<<<<<<<<");
            String type2 = "我方类型" + "{";
            String idString2 = "我方id" + "{";
            String nameString2 = "我方名字" + "{";
            String imgString2 = "我方图片" + "{";
            String posString2 = "我方位置" + "{";
            String StateString2 = "我方宝物jie封状态" + "{";
            String fiveString2 = "我方五行" + "{";
            for (int i = 0; i < playnum; i++)
            {
                playsign[i] = dis.readInt();
                ID[i] = dis.readUTF();
                name[i] = dis.readUTF();
                Img[i] = dis.readUTF();
                position[i] = dis.readInt();
                five[i] = dis.readInt();
                mystate[i] = dis.readInt();
                type2 += " , " + mystate[i];
                idString2 += " , " + ID[i];
                nameString2 += " , " + name[i];
                imgString2 += " , " + Img[i];
                posString2 += " , " + position[i];
                fiveString2 += " , " + five[i];
                StateString2 += " ," + mystate[i];
                System.out.println("我方类型" + playsign[i]);
                System.out.println("我方ID" + ID[i]);
                System.out.println("我方名字" + name[i]);
                System.out.println("我方图片" + Img[i]);
                System.out.println("我方位置" + position[i]);
                if (mystate[i] == 1)
                {
                    Img[i] = "H9" + five[i] + "10";
                }
                if (i == playnum - 1)
                {
                    System.out.println(type2 + "}");
                    System.out.println(idString2 + "}");
                    System.out.println(nameString2 + "}");
                    System.out.println(imgString2 + "}");
                    System.out.println(posString2 + "}");
                    System.out.println(StateString2 + "}");
                    System.out.println(fiveString2 + "}");
                }
            }
            int result = dis.readInt();// 战斗结果
            System.out.println(">>>>>>>>战斗数据<<<<<<<<<<<<");
            int[][] defenceBloodnum;// 敌方每回合血量
            int[][] otherplaymp;// 敌方每回合怒气
            int[][] defenceBloodnum1;// 我方每回合血量
            int[][] otherplaymp1;// 我方每回合怒气
            int[] camp;// 每次出手类型
            int[] position1;// 每次出手位置
            int[] defensep;// 每次防御位置
            int[] defensed;// 每次攻击动作
            int[] playermp;// 每次防御动作
            int[] defenceBloodnum2;// 每次伤害值
            int[] defenceactionnum;// 每次防御人数
            String playermp1 = null;
            String defenceBloodnum3 = null;
            String playermp2 = null;
            String defenceBloodnum4 = null;
            String camp1 = "出手放类型" + "  " + "{";
            String position2 = "出手放位置" + "  " + "{";
            String defensep2 = "防御放位置" + "  " + "{";
            String defensed2 = "攻击动作" + " " + "{";
            String defensed3 = "防御动作" + "{";
            String playermp3 = "普通伤害值" + " " + "{";
            String defenceBloodnum5 = "技能伤害值" + " " + "{";
            String defensep3 = "技能防位置" + " " + "{";
            String defensep4 = "技能防御动作" + "{";
            String defensed4 = "技能名字图片" + "{";
            String defensed5 = "技能多阵图片" + "{";
            String defensed6 = "防御人数" + "{";
            int count = dis.readInt();// 回合数
            
            defenceBloodnum = new int[count][otherplaynum];
            defenceBloodnum1 = new int[count][playnum];
            otherplaymp = new int[count][otherplaynum];
            otherplaymp1 = new int[count][playnum];
            camp = new int[count];// 每次出手类型
            position1 = new int[count];// 每次出手位置
            defensep = new int[count];// 每次防御位置
            defensed = new int[count];// 每次攻击动作
            playermp = new int[count];// 每次防御动作
            defenceBloodnum2 = new int[count];// 每次伤害值
            defenceactionnum = new int[count];//防御人数
            Map<String, SkillAttData> detailedattData = new HashMap<String, SkillAttData>();
            for (int n = 0; n < count; n++)
            {
                for (int i = 0; i < playnum; i++)
                {
                    defenceBloodnum1[n][i] = dis.readInt();// 血量
                    otherplaymp1[n][i] = dis.readInt();// 怒气
                    if (i == 0)
                    {
                        defenceBloodnum3 += " ,  { " + defenceBloodnum1[n][i];
                        playermp2 += " , { " + otherplaymp1[n][i];
                    }
                    else if (i == playnum - 1)
                    {
                        defenceBloodnum3 += defenceBloodnum1[n][i] + "  } ";
                        playermp2 += otherplaymp1[n][i] + "  } ";
                    }
                    else
                    {
                        defenceBloodnum3 += defenceBloodnum1[n][i] + " , ";
                        playermp2 += otherplaymp1[n][i] + " , ";
                    }
                }
                for (int i = 0; i < otherplaynum; i++)
                {
                    defenceBloodnum[n][i] = dis.readInt();// 血量
                    otherplaymp[n][i] = dis.readInt();// 怒气
                    if (i == 0)
                    {
                        defenceBloodnum4 += "  ,  { " + defenceBloodnum[n][i];
                        playermp1 += "  ,  { " + otherplaymp[n][i];
                    }
                    else if (i == otherplaynum - 1)
                    {
                        defenceBloodnum4 += defenceBloodnum[n][i] + "  } ";
                        playermp1 += otherplaymp[n][i] + "  } ";
                    }
                    else
                    {
                        defenceBloodnum4 += defenceBloodnum[n][i] + " , ";
                        playermp1 += otherplaymp[n][i] + " , ";
                    }
                }
                camp[n] = dis.readInt();// 出手类型
                position1[n] = dis.readInt();// 出手位置
                defensep[n] = dis.readInt();// 防御位置
                defensed[n] = dis.readInt();// 攻击动作
                playermp[n] = dis.readInt();// 防御动作
                defenceBloodnum2[n] = dis.readInt();// 伤害值
                defenceactionnum[n] = dis.readInt();//防御人数
                System.out.println("每次防御类型" + ">>>>>" + playermp[n] + "   回合数>>>>" + n);
                System.out.println("每次防御的人数" + ">>>>>" + defenceactionnum[n]);
                camp1 += "  , " + camp[n];
                position2 += "  , " + position1[n];
                defensep2 += "  , " + defensep[n];
                defensed2 += "  , " + defensed[n];
                defensed3 += "  , " + playermp[n];
                playermp3 += "  , " + defenceBloodnum2[n];
                defensed6 += "  ,  " + defenceactionnum[n];
                // 防御动作为202时附带技能数据
                if (playermp[n] == 202)
                {
                    int reaptime = dis.readInt();
                    System.out.println("循环次数>>>>>" + reaptime);
                    int[] defenceLocation = new int[reaptime];// 防御位置
                    int[] defenceAction = new int[reaptime];// 防御动作
                    int[] defenceHurt = new int[reaptime];// 防御伤害值
                    for (int i = 0; i < reaptime; i++)

                    {
                        defenceLocation[i] = dis.readInt();// 防御位置
                        defenceAction[i] = dis.readInt();// 防御动作
                        defenceHurt[i] = dis.readInt();// 防御伤害值
                        if (i == 0)
                        {
                            defenceBloodnum5 += "  ,  { " + defenceHurt[i];
                            defensep3 += " , { " + defenceLocation[i];
                            defensep4 += " , { " + defenceAction[i];
                        }
                        else if (i == reaptime - 1)
                        {
                            defenceBloodnum5 += defenceHurt[i] + "  } ";
                            defensep3 += defenceLocation[i] + "  } ";
                            defensep4 += defenceAction[i] + "  } ";
                        }
                        else
                        {
                            defenceBloodnum5 += defenceHurt[i] + " , ";
                            defensep3 += defenceLocation[i] + " , ";
                            defensep4 += defenceAction[i] + " , ";
                        }
                        System.out.println("defenceHurt [ n ]>>>>" + defenceHurt[i] + "  defenceAction [ n ] "
                            + defenceAction[i] + "   defenceLocation [ n ]   " + defenceLocation[i] + "   ,  " + n);
                        
                    }
                    String defenceName = dis.readUTF();// 技能名字
                    String defenceImg = dis.readUTF();// 技能图片
                    defensed4 = "  , " + defenceName;
                    defensed5 = "  ,  " + defenceName;
                    String indext = n + "";
                    detailedattData.put(indext, new SkillAttData(defenceLocation, defenceAction, defenceHurt,
                        defenceName, defenceImg));
                }
                if (n == count - 1)
                {
                    System.out.println(camp1 + "  } ");
                    System.out.println(position2 + "  } ");
                    System.out.println(defensep2 + "  } ");
                    System.out.println(defensed2 + "  } ");
                    System.out.println(defensed3 + "  } ");
                    System.out.println(playermp3 + "  } ");
                    System.out.println(defensed3 + "  } ");
                    System.out.println(defenceBloodnum5 + "  } ");
                    System.out.println(defensed6 + "  } ");
                    System.out.println(defensep3 + "}");
                    System.out.println(defensep4 + "  } ");
                    System.out.println(defensed4 + "}");
                    System.out.println(defensed5 + "  } ");
                    System.out.println("我方血量" + "{" + defenceBloodnum3 + "  } ");
                    System.out.println("我方血量" + "{" + defenceBloodnum4 + "  } ");
                    System.out.println("我方怒气" + "{" + playermp2 + "  } ");
                    System.out.println("我方怒气" + "{" + playermp1 + "  } ");
                }
            }
            data.setPkOrAtt(type);// 类型
            
            data.setOtherplaysex(bosstcroe);
            
            data.setOtherplaysign(otherplaysign);
            
            data.setOtherplayposition(otherplayposition);
            
            data.setOtherplayfive(otherplayfive);
            data.setOtherplayImg(otherplayImg);
            
            data.setPlaysign(playsign);
            data.setPlayposition(position);
            data.setPlayfive(five);
            data.setPlayImg(Img);
            
            data.setPlayerState(mystate);
            
            data.setOtherPlayHP(defenceBloodnum);
            data.setPlayerHP(defenceBloodnum1);
            
            data.setAttackdate(defensed);
            
            data.setAttackposition(position1);
            
            data.setCampofatt(camp);
            
            data.setDefenddate(playermp);
            
            data.setDefendposition(defensep);
            
            data.setHurt(defenceBloodnum2);
            
            data.setPlayerFury(otherplaymp1);
            
            data.setOtherFury(otherplaymp);
            
            data.setOtherState(otherState);
            
            data.setDefenceNum(defenceactionnum);
            
            Bean_FightAward b_fight = new Bean_FightAward();
            int jingyan = 0;
            int yinbi = 0;
            int lingqi = 0;
            if (type == 0)
            {
                jingyan = dis.readInt();// 经验
                
                yinbi = dis.readInt();// 银币
                
                lingqi = dis.readInt();// 灵气
            }
            else if (type == 1)
            {
                jingyan = dis.readInt();// 经验
                
                yinbi = dis.readInt();// 银币
                
            }
            else if (type == 2)
            {
                jingyan = dis.readInt();// 经验
                
                yinbi = dis.readInt();// 银币
                
            }
            int anum = dis.readInt();
            System.out.println("   exp   " + jingyan + "   yinbi   " + yinbi + "  lingqi   " + lingqi + "  anum  " + anum);
            String[] name3 = new String[anum];
            Bitmap[] bm = new Bitmap[anum];
            for (int i = 0; i < anum; i++)
            {
                int itemType = dis.readInt();
                System.out.println("type>>>>" + itemType);
                String path = dis.readUTF();
                System.out.println("path>>>>" + path);
                name3[i] = dis.readUTF(); // 名字
                if (itemType == 1)
                {
                    
                    bm[i] = (StateImage.getImageFromAssetsFile("item/" + path + ".png"));
                }
                else
                {
                    bm[i] = (StateImage.getImageFromAssetsFile("treasures/" + path + ".png"));
                }
            }
            boolean isfull = dis.readBoolean();// 背包是否装满
           
            b_fight.setJingyan(jingyan);
            b_fight.setLingqi(lingqi);
            b_fight.setYinbi(yinbi);
            b_fight.setName(name3);
            b_fight.setPic(bm);
            
            b_fight.setIslast(islast);
            b_fight.setIsfull(isfull);
            
            
            ArrayList<Object> list = new ArrayList<Object>();
            list.add("atticon");
            list.add(data);
            list.add(video);
            list.add(""+result);
            list.add(b_fight);
            list.add(detailedattData);
            this.scene.getGameScene().setData(list);
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
    }

    private void readBuy(DataInputStream dis)
    {
        try
        {
            int a = dis.readInt();
            int b = dis.readInt();
            String outTransactionNo = dis.readUTF();
            MainActivity.main.showToast(outTransactionNo);
            ArrayList<Object> list = new ArrayList<Object>();
            list.add("gold");
            list.add(a + "");
            list.add(b + "");
            this.scene.getGameScene().setData(list);
            this.scene.getTalreVo().delUi2();
            CaChe.keyLock = false;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
