package english.spoken.kouyu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A bundled article: filePath names its HTML file in the assets. In the grid title2 is a bare
 * reader count in units of 10,000; in the list it is a line of text.
 */
public class Tab3Model implements Serializable {

    private static final String COVER = "file:///android_asset/images/cover.png";

    public String title1;
    public String title2;
    public String img;
    public String filePath;

    public Tab3Model(String title1, String title2, String img, String filePath) {
        this.title1 = title1;
        this.title2 = title2;
        this.img = img;
        this.filePath = filePath;
    }

    public static List<Tab3Model> getDatas() {
        List<Tab3Model> list = new ArrayList<>();
        list.add(new Tab3Model("日常问候", "12", COVER, "articles/article1.html"));
        list.add(new Tab3Model("餐厅点餐", "8", COVER, "articles/article2.html"));
        list.add(new Tab3Model("问路指路", "5", COVER, "articles/article3.html"));
        return list;
    }

    public static List<Tab3Model> getDatas2() {
        List<Tab3Model> list = new ArrayList<>();
        list.add(new Tab3Model("机场英语", "值机、安检和登机时最常用的句子", COVER, "articles/article4.html"));
        list.add(new Tab3Model("聊聊天气", "用天气打开话题的简单说法", COVER, "articles/article5.html"));
        list.add(new Tab3Model("英文面试", "面试中介绍自己和回答问题", COVER, "articles/article6.html"));
        return list;
    }
}
