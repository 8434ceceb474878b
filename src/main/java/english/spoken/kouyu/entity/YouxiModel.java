/*
 * LitePal-backed record of nine public string fields; saving and querying come from
 * LitePalSupport.
 */
package english.spoken.kouyu.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {

    public String title;
    public String score;
    public String renqi;
    public String image;
    public String huamian;
    public String type;
    public String yunyingshang;
    public String biaoqian;
    public String sysId;

}
