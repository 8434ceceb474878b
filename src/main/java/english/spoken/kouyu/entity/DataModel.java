/*
 * LitePal-backed record holding a public title and image string.
 */
package english.spoken.kouyu.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {

    public String title;
    public String image;

}
