package com.net;

import android.graphics.Bitmap;

import cn.mm.g300002776380.MainActivity;

import com.cfg.CaChe;
import com.calrizo.ImgManage;
import com.calrizo.SceneManage;
import com.image.StateImage;
import com.talrevo.TalreVo;
import com.talrevo.bean.Bean_FightAward;
import com.talrevo.bean.Bean_Item;
import com.talrevo.bean.Bean_Mission;
import com.talrevo.bean.Bean_TreaSkill;
import com.talrevo.bean.Bean_Treasure;
import com.talrevo.bean.Bean_ZoneElite;
import com.talrevo.bean.Bean_zone;
import com.talrevo.ui.Ui_BaoWuShuXing;
import com.talrevo.ui.Ui_JiNeng;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Handlers that read server packets for treasures, skills, equipment, zones, missions and
// sweep awards, and update the UI.
public class NetManage implements Cmd {
    private SceneManage scene;

    /**
     * Rejects a negative count before it sizes an array, so a bad length fails as an IOException
     * inside the caller's catch instead of a NegativeArraySizeException escaping it.
     */
    private static int readCount(DataInputStream dis) throws IOException {
        int count = dis.readInt();
        if (count < 0) {
            throw new IOException("negative count: " + count);
        }
        return count;
    }

    private void readTreaSkill(DataInputStream dis) {
        try {
            // 铭文技能
            Map<String, Bean_TreaSkill> eqQuipData = new HashMap<String, Bean_TreaSkill>();
            List<Bean_TreaSkill> diaoWenData = new ArrayList<Bean_TreaSkill>();// 雕文数据
            // 技能名称集合
            List<String> nameList = new ArrayList<String>(2);
            String[] name = new String[2];
            // 当前宝物
            String id = dis.readInt() + "";
            String image2 = dis.readUTF();
            // 获取图片
            Bitmap image = ImgManage.getImageFromAssetsFile("treasures/"
                    + image2 + ".png");
            String name2 = dis.readUTF();
            // 当前宝物
            Bean_Treasure oneTreasure = new Bean_Treasure(id, name2, image, "");
            System.out.println("当前宝物>>>>>" + "id" + id + "  path>>>" + image2
                    + "   name>>>" + name2);

            // The slot count is trusted as sent; a negative value just skips the loop and the slot
            // map stays empty.
            int skillNum = dis.readInt();
            System.out.println("skillNum>>" + skillNum);
            // 技能槽
            for (int i = 0; i < skillNum; i++) {
                // The first int is read and compared only; a value of 2 skips the slot and reads
                // nothing more for it, so that slot gets no map entry at all.
                if (dis.readInt() != 2) {
                    // This second int is only present when the first was not 2; a 2 here marks an
                    // empty slot, stored as a blank Bean_TreaSkill under the slot index.
                    if (dis.readInt() == 2) {
                        // 铭文技能
                        eqQuipData.put(i + "", new Bean_TreaSkill());
                    } else {
                        // 铭文技能
                        int state = dis.readInt();
                        String id1 = dis.readInt() + "";
                        String name1 = dis.readUTF();
                        // 获取图片
                        Bitmap image1 = ImgManage
                                .getImageFromAssetsFile("item/"
                                        + dis.readUTF() + ".png");
                        int level1 = dis.readInt();
                        int type = dis.readInt();
                        String dis2 = dis.readUTF();
                        int location = dis.readInt();
                        // Only locations 1 and 2 fill the two name cells; any other location is
                        // still stored with the skill but adds no name.
                        if (location >= 1 && location <= name.length) {
                            name[location - 1] = name1;
                        }
                        System.out.println("技能槽技能>>>>>" + "state1" + state + "  id>>>"
                                + id1 + "   name>>>" + name1 + "level>>>"
                                + level1 + "type>>>" + type + " location>>."
                                + location);
                        // 铭文技能
                        eqQuipData.put(i + "", new Bean_TreaSkill(id1, image1,
                                dis2, level1, name1, type, state, location));
                    }
                }
            }

            // Copies names in location order and skips empty cells, so nameList holds zero to two
            // names, with location 1 before location 2.
            for (int i = 0; i < name.length; i++) {
                if (name[i] != null) {
                    nameList.add(name[i]);
                }
            }
            // 雕纹数据
            int diaoWenNum = dis.readInt();
            // 原材料 雕文
            for (int i = 0; i < diaoWenNum; i++) {
                String id2 = dis.readUTF();
                String image3 = dis.readUTF();
                // 获取图片
                Bitmap image4 = ImgManage.getImageFromAssetsFile("item/"
                        + image3 + ".png");
                int num1 = dis.readInt();
                String name3 = dis.readUTF();
                int level2 = dis.readInt();
                int type2 = dis.readInt();
                String dis3 = dis.readUTF();
                // 雕文技能
                diaoWenData.add(new Bean_TreaSkill(id2, dis3, level2, name3,
                        type2, num1, image4));
                System.out.println("铭文符>>>>>" + "num1" + num1 + "  id>>>" + id2
                        + "   name>>>" + name3 + "level>>>" + level2 + "type>>>"
                        + type2 + "dis>>>" + dis3 + "temp>>" + image3);
            }

            // The old UI is cleared only after the whole packet is read, so a read failure leaves
            // the current screen in place.
            TalreVo.TALREVO.del();
            // 铭文技能界面
            TalreVo.TALREVO.showJN(oneTreasure, eqQuipData,
                    diaoWenData, nameList);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void readTreaSkill_operate(DataInputStream dis) {
        try {
            // 1穿戴2卸载 3镶嵌4验证
            int type = dis.readInt();
            // 是否成功
            int state = dis.readInt();
            switch (type) {
            case 1:// 穿戴
                if (state == 1) {
                    // 位置号
                    int location = dis.readInt();
                    int tId = dis.readInt();
                    String id = dis.readInt() + "";
                    String name = dis.readUTF();
                    String tuPian = dis.readUTF();
                    // 获取图片
                    Bitmap image3 = ImgManage.getImageFromAssetsFile("item/"
                            + tuPian + ".png");
                    int level = dis.readInt();
                    // This int is read only to keep the stream aligned and is not used; the bean
                    // is built with the operation type, which is 1 here.
                    dis.readInt();
                    String dis2 = dis.readUTF();
                    TalreVo.TALREVO.delUi2();
                    // 当前界面
                    Ui_JiNeng now = (Ui_JiNeng) TalreVo.TALREVO
                            .getStairUi();
                    // 加数据
                    now.getEqSkillData().put(location - 1 + "",
                            new Bean_TreaSkill(id, image3, dis2, level, name,
                                    type, tId, location));
                    // 雕文
                    int num = now.getDiaoWenIndex();
                    // Uses one glyph from the selected stack: above one it counts down, and at one
                    // it removes the entry and clears the selection to -1 so no stale index is
                    // left.
                    int count = now.getDiaoWenData().get(num).getNum();
                    if (count > 1) {
                        now.getDiaoWenData().get(num).setNum(count - 1);
                    } else if (count <= 1) {
                        now.getDiaoWenData().remove(num);
                        now.setDiaoWenIndex(-1);
                    }
                } else {
                    String name = dis.readUTF();
                    TalreVo.TALREVO.delUi2();// 删除1号层
                    TalreVo.TALREVO.showtip2(name, 1, 249);
                }
                break;
            case 2:// 卸载
                if (state == 1) {
                    String id = dis.readUTF();
                    // 图片id
                    String tuPianNo = dis.readUTF();
                    System.out.println("tupianNo>>>>" + tuPianNo);
                    Bitmap image3 = ImgManage.getImageFromAssetsFile("item/"
                            + tuPianNo + ".png");
                    int level = dis.readInt();
                    String dis2 = dis.readUTF();
                    int type2 = dis.readInt();
                    int location = dis.readInt();
                    String name = dis.readUTF();
                    TalreVo.TALREVO.delUi2();
                    // 当前界面
                    Ui_JiNeng now = (Ui_JiNeng) TalreVo.TALREVO
                            .getStairUi();
                    // 删除技能
                    int index = now.getEqIndex();
                    Bean_TreaSkill treaSkill = new Bean_TreaSkill();
                    // Unequipping puts a blank skill into the selected slot instead of removing
                    // the key, so the slot stays present and shows as empty.
                    now.getEqSkillData().put(index + "", treaSkill);
                    // 雕文
                    List<Bean_TreaSkill> diaoWenData = now.getDiaoWenData();
                    // 判断雕文是否有
                    int found = 0;
                    // The loop does not stop at a match, so duplicate ids each get one more and
                    // the selection ends on the last match.
                    for (int i = 0; i < diaoWenData.size(); i++) {
                        // 相等就加1
                        if (diaoWenData.get(i).getId().equals(id)) {
                            int count = diaoWenData.get(i).getNum() + 1;
                            diaoWenData.get(i).setNum(count);
                            now.setDiaoWenIndex(i);
                            found = 1;
                        }
                    }
                    if (found == 0) {// 雕文没有，就加个雕文
                        // A glyph that is not yet in the list goes in at index 0, which moves
                        // every existing index, including a stored selection, up by one.
                        diaoWenData.add(0, new Bean_TreaSkill(id, name, type2,
                                dis2, location, level, image3));
                    }
                } else {
                    TalreVo.TALREVO.delUi2();// 删除1号层
                    String warning = dis.readUTF();
                    TalreVo.TALREVO.showtip2(warning, 1, 249);
                }
                break;
            case 3:// 镶嵌
                if (state == 1) {
                    TalreVo.TALREVO.delUi2();// 删除1号层
                    // 当前界面
                    Ui_JiNeng now = (Ui_JiNeng) TalreVo.TALREVO
                            .getStairUi();
                    int index = now.getEqIndex();
                    // 位置号
                    int location = dis.readInt();
                    // 状态-镶嵌成功，-设置状态，
                    now.getEqSkillData().get(index + "").setState(1);
                    now.getEqSkillData().get(index + "")
                            .setLocation(location);
                    // 名字集合
                    List<String> name = now.getNameList();
                    System.out.println("name.size>>>location" + name.size()
                            + location);
                    // The name list holds at most two entries, and List.add only takes an index
                    // from 0 to size, so location 1 or 2 only goes in when that spot can exist;
                    // any other location leaves the list unchanged.
                    if (name.size() < 2 && location >= 1
                            && location - 1 <= name.size()) {
                        name.add(location - 1, now.getEqSkillData()
                                .get(index + "").getName());
                    }
                } else {
                    String name = dis.readUTF();
                    TalreVo.TALREVO.delUi2();// 删除1号层
                    TalreVo.TALREVO.showtip2(name, 1, 249);
                }
                break;
            case 4:// 验证
                if (state == 1) {
                    TalreVo.TALREVO.delUi2();// 删除1号层
                    // 当前界面
                    Ui_JiNeng now = (Ui_JiNeng) TalreVo.TALREVO
                            .getStairUi();
                    int index = now.getEqIndex();
                    // State 2 marks the selected slot as verified; state 1 is set by inlaying.
                    now.getEqSkillData().get(index + "").setState(2);
                } else {
                    String name = dis.readUTF();
                    TalreVo.TALREVO.delUi2();// 删除1号层
                    TalreVo.TALREVO.showtip2(name, 1, 249);
                }
                break;
            default:
                break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 装备宝物
    private void readZbItem(DataInputStream dis) {
        try {
            // The item block is present only when this flag is true; the six ints and the message
            // after it are always sent.
            boolean hasItem = dis.readBoolean();
            Bean_Item item = null;
            if (hasItem) {
                String itemId = Integer.toString(dis.readInt());
                int itemType = dis.readInt();
                String itemName = dis.readUTF();
                String itemDetailInfo = dis.readUTF();
                String picName = dis.readUTF();
                Bitmap itemImg = ImgManage
                        .getImageFromAssetsFile("item/" + picName + ".png");
                String itemExtraData = dis.readUTF();

                int gadis = dis.readInt();
                int attack = dis.readInt();
                int equipDefence = dis.readInt();
                int energy = dis.readInt();

                int fifth = dis.readInt();
                int martial = dis.readInt();

                int needlevel = dis.readInt();
                int needhuman = dis.readInt();
                int quality = dis.readInt();

                int build = dis.readInt();

                int canSell = dis.readInt();
                int activity = dis.readInt();
                int extraValue = dis.readInt();

                // Purity is a single byte, unlike the int stats before it, so it must be read with
                // readByte to keep the stream aligned.
                byte purity = dis.readByte();

                item = new Bean_Item(itemId, itemName, itemDetailInfo,
                        itemImg, itemExtraData, itemType, gadis,
                        attack, equipDefence, energy, fifth, martial, needlevel,
                        needhuman, quality, build, canSell, activity, extraValue,
                        purity);
            }
            // Exactly six ints follow, one per slot, whatever the flag was.
            int[] byTreasures = new int[6];
            for (int i = 0; i < byTreasures.length; i++) {
                byTreasures[i] = dis.readInt();
            }
            String warning = dis.readUTF();

            // The flag chooses between the UI call that also takes the new item and the one that
            // only takes the six values.
            if (hasItem)
                TalreVo.TALREVO.backpack_treat_eq1(byTreasures, item);
            else
                TalreVo.TALREVO.backpack_treat_eq(byTreasures);

            scene.getTalreVo().delUi2();
            MainActivity.main.showToast(warning);

            // Clears the input lock only after the UI has updated; any exception before this line
            // leaves it set.
            CaChe.keyLock = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readZbQu(DataInputStream dis) {
        try {
            int[] bytetreasures = new int[6];
            for (int i = 0; i < bytetreasures.length; i++) {
                bytetreasures[i] = dis.readInt();
            }
            String warning = dis.readUTF();
            TalreVo.TALREVO.backpack_treat_xx(bytetreasures);
            scene.getTalreVo().delUi2();
            MainActivity.main.showToast(warning);
            // If this handler throws, the exception is dropped silently and the lock stays set.
            CaChe.keyLock = false;
        } catch (Exception e) {

        }
    }

    private void readZbTh(DataInputStream dis) {
        try {

            boolean isSuc = dis.readBoolean();
            byte tianjiaValue = dis.readByte();

            System.out.println(tianjiaValue + "   ,    " + isSuc);
            // The treasure block is sent only on a successful action of kind 2; kind 1 and
            // failures go straight to the message.
            if (isSuc && tianjiaValue == 2) {
                int id = dis.readInt();
                Bitmap image = StateImage
                        .getImageFromAssetsFile("treasures/" + id + ".png");
                String no = Integer.toString(dis.readInt());
                String name = dis.readUTF();
                String happen = dis.readUTF();
                byte type = dis.readByte();
                short level = dis.readShort();
                int price = dis.readInt();

                byte quality = dis.readByte();
                byte byType = dis.readByte();
                int gadis = dis.readInt();
                int attack = dis.readInt();
                int equipDefence = dis.readInt();
                int energy = dis.readInt();
                int build = dis.readInt();
                int damDefense = dis.readInt();
                String description = dis.readUTF();
                // The bean is created to take the fields off the stream, and it is not kept.
                new Bean_Treasure(name, no, happen,
                        image, description, byType, type, price, level, quality,
                        gadis, attack, equipDefence, energy, damDefense, build);

            }
            String ms = dis.readUTF();
            // A trailing byte is read and ignored so the stream stays aligned.
            dis.readByte();

            // The open panel is updated only when it is the treasure attribute screen; part 0
            // follows kind 1 and part -1 follows kind 2.
            if (isSuc
                    && TalreVo.TALREVO.getStairUi() instanceof Ui_BaoWuShuXing) {
                Ui_BaoWuShuXing laoSUI = (Ui_BaoWuShuXing) TalreVo.TALREVO
                        .getStairUi();
                if (tianjiaValue == 1) {
                    laoSUI.setPart(0);
                    System.out.println("已经装备");
                } else if (tianjiaValue == 2) {
                    laoSUI.setPart(-1);
                    System.out.println("已经卸载");
                }
            }
            scene.getTalreVo().delUi2();
            MainActivity.main.showToast(ms);
            CaChe.keyLock = false;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 鉴宝背包数
    private void readjianxing(DataInputStream dis) {
        try {
            int num = readCount(dis);
            // A count of zero gives an empty array and still opens the appraisal screen.
            Bean_Treasure[] bt = new Bean_Treasure[num];
            for (int i = 0; i < num; i++) {
                String id = Integer.toString(dis.readInt());
                String name = dis.readUTF();
                // The image file is named by a number from the stream, not by the treasure id read
                // above.
                Bitmap image = StateImage.getImageFromAssetsFile("treasures/"
                        + dis.readInt() + ".png");
                bt[i] = new Bean_Treasure(id, name, image);
            }
            TalreVo.TALREVO.del();
            CaChe.keyLock = false;
            TalreVo.TALREVO.showAntiqueAppraisal(bt);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void readjingyingben1(DataInputStream dis) {
        try {
            int num = readCount(dis);
            Bean_ZoneElite[] bz = new Bean_ZoneElite[num];
            for (int i = 0; i < num; i++) {
                String id = dis.readUTF();
                boolean isLock = dis.readBoolean();
                // Images come from the array position, so the first entry uses bigtablet0.png
                // whatever its id is.
                Bitmap image = StateImage
                        .getImageFromAssetsFile("ui/zoneelite/bigtablet" + i
                                + ".png");
                bz[i] = new Bean_ZoneElite();
                bz[i].setBigZoneId(id);
                bz[i].setBigZoneImg(image);
                bz[i].setBigZoneSwitch(isLock);
            }
            TalreVo.TALREVO.del();
            CaChe.keyLock = false;
            TalreVo.TALREVO.showZoneElite(bz);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void readjingyingben2(DataInputStream dis) {
        try {
            int num = readCount(dis);
            Bean_zone[] zone = new Bean_zone[num];
            for (int i = 0; i < zone.length; i++) {
                String id = dis.readUTF();
                String name = dis.readUTF();
                int lock = dis.readInt();
                zone[i] = new Bean_zone(id, name, lock);
            }
            // Unlike the next handler, this one opens its screen without clearing the current UI
            // first.
            CaChe.keyLock = false;
            TalreVo.TALREVO.showZoneElite1(zone);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void readjingyingben21(DataInputStream dis) {
        try {
            int num = readCount(dis);
            Bean_zone[] zone = new Bean_zone[num];
            for (int i = 0; i < zone.length; i++) {
                String id = dis.readUTF();
                String name = dis.readUTF();
                int lock = dis.readInt();
                zone[i] = new Bean_zone(id, name, lock);

            }
            // This int and the string after it come after the zone list, so they can only be read
            // once every zone has been read.
            int jyzm = dis.readInt();

            String jyb = dis.readUTF();
            CaChe.keyLock = false;
            TalreVo.TALREVO.del();
            TalreVo.TALREVO.showZoneElite11(zone, jyzm, jyb);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void readjyflush(DataInputStream dis) {
        try {
            int num = readCount(dis);
            Bean_zone[] zone = new Bean_zone[num];
            for (int i = 0; i < zone.length; i++) {
                String id = dis.readUTF();
                String name = dis.readUTF();
                int lock = dis.readInt();
                zone[i] = new Bean_zone(id, name, lock);
            }
            CaChe.keyLock = false;
            // Refreshes the elite data on the current screen instead of opening a new one.
            TalreVo.TALREVO.setelitedata(zone);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void readmoney(DataInputStream dis) {
        try {
            int gold = dis.readInt();
            int seal = dis.readInt();
            ArrayList<String> data = new ArrayList<String>();
            // The first entry is a tag that tells the scene how to read the values after it:
            // "gold" is followed by gold and seal.
            data.add("gold");
            data.add("" + gold);
            data.add("" + seal);
            scene.getGameScene().setData(data);
            CaChe.keyLock = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 活动问答任务
    private void realMission(DataInputStream dis) {
        try {
            // 活动名称
            String name = dis.readUTF();
            boolean canDo = dis.readBoolean();// 是否可以做活动
            // The UI is cleared before the branch, so it is cleared on both paths.
            TalreVo.TALREVO.del();
            if (canDo) {
                byte num = dis.readByte();// 任务数
                // The count is a signed byte, so at most 127 missions; a negative value is
                // rejected here.
                if (num < 0) {
                    throw new IOException("negative count: " + num);
                }
                Bean_Mission[] data = new Bean_Mission[num];
                // 读服务端任务名
                for (int i = 0; i < data.length; i++) {
                    byte index = dis.readByte();
                    String tid = dis.readUTF();
                    // This string and the one read after the description are read only to stay
                    // aligned and are not used.
                    dis.readUTF();
                    String description = dis.readUTF();
                    dis.readUTF();
                    data[i] = new Bean_Mission(tid, description, index + "");
                }
                // Only the first mission is shown, so a count of zero ends in an
                // ArrayIndexOutOfBoundsException, which the IOException catch does not take.
                TalreVo.TALREVO.showrealmission("活动答题", name, data[0], 0);
            } else {
                String warning = dis.readUTF();
                TalreVo.TALREVO.showtip2(warning, 1, 1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 活动提交
    private void realmissionOK(DataInputStream dis) {
        try {
            boolean msg = dis.readBoolean();
            TalreVo.TALREVO.delUi2();
            if (msg) {
                String pth1 = dis.readUTF();
                String pth2 = dis.readUTF();
                // 当前元宝
                int nowCoin = dis.readInt();
                ArrayList<String> data = new ArrayList<String>();
                // The "gold2" tag carries only the current coin value, one number after the tag.
                data.add("gold2");
                data.add("" + nowCoin);
                scene.getGameScene().setData(data);
                // Both success strings are joined with nothing between them and shown as one tip.
                TalreVo.TALREVO.showtip2(pth1 + pth2, 1, 1);
            } else {
                String name = dis.readUTF();
                TalreVo.TALREVO.showtip2(name, 1, 1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void sweepaward(DataInputStream dis) {
        try {
            int zid = dis.readInt();
            Bean_FightAward bf = new Bean_FightAward();
            int jy = dis.readInt();
            int dl = dis.readInt();
            int size = readCount(dis);
            String[] name = new String[size];
            int[] num = new int[size];
            Bitmap[] pic = new Bitmap[size];
            for (int i = 0; i < size; i++) {
                // 如果是物品则为1 为宝物则为2
                int type = dis.readInt();

                String pic1 = dis.readUTF();
                name[i] = dis.readUTF();
                // Type 1 loads from item/ and every other type from treasures/; the image name is
                // read before the display name in both cases.
                if (type == 1) {
                    // 获取图片
                    pic[i] = StateImage.getImageFromAssetsFile("item/" + pic1
                            + ".png");
                } else
                    pic[i] = StateImage.getImageFromAssetsFile("treasures/"
                            + pic1 + ".png");
                // The quantity comes after the name and image, so these three arrays stay aligned
                // by index.
                num[i] = dis.readInt();
            }
            bf.setJingyan(jy);
            bf.setLingqi(dl);
            bf.setName(name);
            bf.setPic(pic);
            bf.setNum(num);
            // The award popup replaces only the top layer.
            TalreVo.TALREVO.delUi2();
            TalreVo.TALREVO.showZoneSweepAward(zid, bf);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
