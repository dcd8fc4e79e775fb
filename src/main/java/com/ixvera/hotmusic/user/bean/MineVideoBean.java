/*
 * Carries one video record: counts, cover and playback URLs, location, author fields, linked goods
 * and recipe, and flags for like, collect, follow, pin and live state.
 */
package com.ixvera.hotmusic.user.bean;

import java.io.Serializable;
import java.util.List;

public class MineVideoBean implements Serializable {

    public String id;
    public String area_name;
    public String avatar;
    public int check;
    public String city_name;
    public int collect_number;//收藏数
    public int comment_number;//评论
    public String content;
    public String create_time;
    public String file_id;
    public int heart_number;//点赞数
    public String image_url;//视频封面
    public String lat;
    public String lng;
    public String music_name;
    public String nickname;
    public int play_num;//播放数量
    public String pro_name;

    public String title;//标题

    public int share_number;//分享
    public String user_id;
    public String user_nickname;
    public String video_duration;
    public String video_id;
    public String video_url;
    public int type;//视频类型
    /**
     * status starts at 1 on every new instance, while the other int fields start at 0.
     */
    public int status = 1;//视频状态

    public List<MineVideoGoodsBean> goods_info;//关联商品
    public MineVideoCookBean menu_info;//关联菜谱
    public int top;//置顶
    public int is_heart;//是否点赞
    public int is_collect;//是否收藏
    public String aid;
    public String reason;
    public int is_focus;//是否关注
    public int is_live;//是否正在直播
    public int is_Living;//是否正在直播
    public Object label;

    //我的作品
    public boolean isWorks;
    /**
     * isWorks and isSetup are plain booleans that default to false.
     */
    public boolean isSetup;


}
