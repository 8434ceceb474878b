/*
 * Builds fixed lists of media entries. getVideo1 and getViedo2 give video items, and getAudio1 and
 * getAudio2 give audio items, each returning a new list on every call. Every video entry points at
 * the same bundled clip, every audio entry at the same bundled sound, and all entries share one
 * cover.
 */
package english.spoken.kouyu.entity;

import english.spoken.kouyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A video or audio item: rawId is the playable URI of its bundled clip, cover its picture.
 */
public class VideoModel {

    private static final String COVER = "file:///android_asset/images/cover.png";
    /**
     * The android.resource form takes the app's package as authority, followed by the numeric raw
     * resource id. The players open it as an ordinary URI, as PlayerActivity does with
     * setDataSource.
     */
    private static final String VIDEO = "android.resource://english.spoken.kouyu/" + R.raw.sample_video;
    private static final String AUDIO = "android.resource://english.spoken.kouyu/" + R.raw.sample_audio;

    public String name;
    public String title1;
    public String cover;
    public String rawId;

    public VideoModel(String name, String title1, String cover, String rawId) {
        this.name = name;
        this.title1 = title1;
        this.cover = cover;
        this.rawId = rawId;
    }

    /**
     * Four entries; MediaTest expects the first video list to show exactly this many.
     */
    public static List<VideoModel> getVideo1() {
        List<VideoModel> list = new ArrayList<>();
        list.add(new VideoModel("英语口语入门第1课", "打招呼与自我介绍", COVER, VIDEO));
        list.add(new VideoModel("英语口语入门第2课", "数字和时间", COVER, VIDEO));
        list.add(new VideoModel("英语口语入门第3课", "购物常用句", COVER, VIDEO));
        list.add(new VideoModel("英语口语入门第4课", "问路与交通", COVER, VIDEO));
        return list;
    }

    public static List<VideoModel> getViedo2() {
        List<VideoModel> list = new ArrayList<>();
        list.add(new VideoModel("看电影学英语", "生活场景对话精讲", COVER, VIDEO));
        list.add(new VideoModel("美式发音技巧", "连读与弱读", COVER, VIDEO));
        list.add(new VideoModel("职场英语", "会议与邮件表达", COVER, VIDEO));
        return list;
    }

    public static List<VideoModel> getAudio1() {
        List<VideoModel> list = new ArrayList<>();
        list.add(new VideoModel("每日英语听力", "早安问候", COVER, AUDIO));
        list.add(new VideoModel("英语儿歌", "字母歌", COVER, AUDIO));
        list.add(new VideoModel("旅行英语", "酒店入住", COVER, AUDIO));
        list.add(new VideoModel("睡前英语故事", "小熊的一天", COVER, AUDIO));
        return list;
    }

    /**
     * Its first entry is what MediaTest taps in the audio list and then checks in the extras
     * passed to PlayerActivity.
     */
    public static List<VideoModel> getAudio2() {
        List<VideoModel> list = new ArrayList<>();
        list.add(new VideoModel("基础听力第1课", "Excuse me!", COVER, AUDIO));
        list.add(new VideoModel("基础听力第2课", "Sorry, sir.", COVER, AUDIO));
        list.add(new VideoModel("英语晨读", "经典短文朗读", COVER, AUDIO));
        return list;
    }
}
