package com.ixvera.hotmusic.user.adapter;

import android.text.TextUtils;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.hotmusic.user.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Grid of picked image paths. The "#NULL#" item is the add tile, not an image.
 */
public class FirstUploadImageAdapter extends CommonQuickAdapter<String> {
    /**
     * When true, delete buttons stay hidden on every tile.
     */
    private boolean isClick;
    public FirstUploadImageAdapter(boolean isClick) {
        super(R.layout.item_first_upload_image);
        addChildClickViewIds(R.id.del_pic);
        this.isClick=isClick;
    }

    /**
     * The add tile never shows a delete button and always shows the add icon. Real images show it
     * only while isClick is false.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (TextUtils.equals(item,"#NULL#")){
            helper.setVisible(R.id.del_pic,false);
        }else {
            if (isClick){
                helper.setVisible(R.id.del_pic,false);
            }else {
                helper.setVisible(R.id.del_pic,true);
            }
        }
        RadiusImageView pic = helper.getView(R.id.pic);
        if (TextUtils.equals(item,"#NULL#")){
            pic.setImageResource(R.mipmap.ic_kitchen_upload_add);
        }else {
            // The add icon also serves as the placeholder while a real image loads.
            ImageLoader.display(getContext(), pic,item,R.mipmap.ic_kitchen_upload_add);
        }
    }

    //删除图片
    public void deleteImage(int position,int maxSize){
        // Out-of-range positions at or past the end are ignored, with no change or refresh.
        if (getData().size()>position){
            // maxSize is the maximum tile count. When the list is full, it can hold no add tile. For
            // example, with maxSize 9 and nine images, deleting one leaves eight images plus "#NULL#"
            // at index 0, so the add tile comes back.
            if (getData().size()==maxSize){
                if (!TextUtils.equals(getData().get(0),"#NULL#")){
                    getData().remove(position);
                    getData().add(0,"#NULL#");
                }else {
                    getData().remove(position);
                }
            }else {
                getData().remove(position);
            }
            // Rebinds the whole grid, because the placeholder insert shifts every position.
            notifyDataSetChanged();
        }
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
