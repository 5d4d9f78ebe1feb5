/*
 * Keeps the news channel order as one comma-separated string under channelInfo. The
 * isModifyChannel flag records whether the user has saved their own order. Readers split that
 * string and number the channels from 1 in order.
 */
package galvavo.com.gkw.utils;

import galvavo.com.gkw.model.AllInformationType;

import java.util.List;

/**
 * 新闻频道处理工具类
 */

public class ChannelUtil {

    //存储频道信息
    public static void storageChannelInfo(List<AllInformationType> dataList) {
        String channels = "头条,要闻,新品,政策,人物,下载,应用,安装,使用,维修,视频";
        // Until a modified order is saved, the default list is written again on every call. After
        // that the saved list is loaded into dataList.
        if (!SpUtils.getBoolean("isModifyChannel")) {
            SpUtils.setString("channelInfo", channels);
        } else {
            getModifyChannelInfo(dataList);
        }
    }

    //解析频道数据
    public static void analysisChannel(List<AllInformationType> dataList) {
        String channels = SpUtils.getString("channelInfo");

        // If nothing is stored, dataList is left unchanged.
        if (channels != null && !"".equals(channels)) {
            String str[] = channels.split(",");
            for (int i = 0; i < str.length; i++) {
                // Ids start at 1, so the first channel in the string gets 1.
                dataList.add(new AllInformationType(str[i], i + 1));
            }
        }
    }

    //获取频道信息
    public static String[] getChannelInfo() {
        // Returns null rather than an empty array when nothing is stored.
        String[] channelInfos = null;
        String channels = SpUtils.getString("channelInfo");

        if (!"".equals(channels) && channels != null) {
            channelInfos = channels.split(",");
        }
        return channelInfos;
    }

    //修改频道信息 存储,修改完成后，字符串发生变化
    public static void modifyChannelInfo(List<AllInformationType> dataList) {
        String channelInfo = "";
        // Joins the names with commas, for example [A, B, C] gives "A,B,C". An empty list stores
        // an empty string, which the readers treat as no channels.
        for (int i = 0; i < dataList.size(); i++) {
            if (i == 0) {
                channelInfo = dataList.get(i).getName();
            } else {
                channelInfo += ("," + dataList.get(i).getName());
            }
        }

        SpUtils.setString("channelInfo", channelInfo);
        // Setting isModifyChannel makes later storageChannelInfo calls keep this order instead of
        // the default one.
        SpUtils.setBoolean("isModifyChannel", true);
        SpUtils.setBoolean("isItemChannele", true);
    }

    //获取修改的频道信息
    private static void getModifyChannelInfo(List<AllInformationType> dataList) {
        // A null list is skipped.
        if (dataList != null) {
            String modifiChannelInfo = SpUtils.getString("channelInfo");
            String[] channels = modifiChannelInfo.split(",");

            for (int i = 0; i < channels.length; i++) {
                dataList.add(new AllInformationType(channels[i], i + 1));
            }
        }
    }

    public static void noLoadChannel() {
        SpUtils.setBoolean("isItemChannele", false);
    }
}
