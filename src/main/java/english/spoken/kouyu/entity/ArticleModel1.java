package english.spoken.kouyu.entity;

import java.io.Serializable;

/**
 * Article shown by ArticleDetailActivity1: name is its title, url its text and img its picture.
 */
public class ArticleModel1 implements Serializable {

    public ArticleModel1(String name, String url, String img) {
        this.name = name;
        this.url = url;
        this.img = img;
    }

    public String name;
    public String url;
    public String img;
}
