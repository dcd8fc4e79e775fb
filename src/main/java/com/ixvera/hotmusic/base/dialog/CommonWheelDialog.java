/*
 * Presents a single-column scroll wheel of strings in a popup with a title, a cancel button and a
 * submit button. initView wires the buttons and styles the wheel, and setWheelData fills it
 * afterwards. Submit hands the selected text and its position to the registered listener, then
 * closes the popup.
 */
package com.ixvera.hotmusic.base.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.ixvera.hotmusic.base.BasePopup;
import com.ixvera.hotmusic.base.R;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.List;

public class CommonWheelDialog extends BasePopup{

    private WheelView wheelAccount;
    private TextView tvSubmit,tvCancel,tvTitle;
    private OnWheelSelectCompleteListener mListener;

    public CommonWheelDialog(Activity activity) {
        super(activity, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_wheel;
    }

    @Override
    protected void initView() {
        wheelAccount=view.findViewById(R.id.wheel_account);
        tvSubmit=view.findViewById(R.id.tv_submit);
        tvCancel=view.findViewById(R.id.tv_cancel);
        tvTitle=view.findViewById(R.id.tv_wheel_title);
        tvCancel.setOnClickListener(v -> dismiss());
        // The listener is optional; without one, submit only dismisses. The item is taken from
        // toString of the wheel's current selection, so the wheel needs data before submit is
        // tapped.
        tvSubmit.setOnClickListener(v -> {
            if (mListener!=null){
                mListener.onComplete(wheelAccount.getSelectionItem().toString(),wheelAccount.getCurrentPosition());
            }
            dismiss();
        });
        // The selected row is drawn at size 20 in black, and the other rows at 16 in the grey
        // color at half opacity.
        WheelView.WheelViewStyle wheelViewStyle=new WheelView.WheelViewStyle();
        wheelViewStyle.selectedTextSize=20;
        wheelViewStyle.textSize=16;
        wheelViewStyle.textColor=mActivity.getResources().getColor(R.color.color_BFBFBF);
        wheelViewStyle.selectedTextColor=mActivity.getResources().getColor(R.color.black);
        wheelViewStyle.textAlpha=0.5f;
        wheelAccount.setWheelAdapter(new ArrayWheelAdapter( mActivity));
        wheelAccount.setSkin(WheelView.Skin.None);
        wheelAccount.setStyle(wheelViewStyle);

    }

    /**
     * 设置滚轮数据
     * @param data
     */
    public void setWheelData(List<String> data){
        wheelAccount.setWheelData(data);
    }

    /**
     * 设置滚轮数据
     * @param title
     * @param data
     */
    public void setWheelData(String title,List<String> data){
        tvTitle.setText(title);
        wheelAccount.setWheelData(data);
    }

    public void setOnWheelSelectCompleteListener(OnWheelSelectCompleteListener listener){
        mListener=listener;
    }


    /**
     * Receives the chosen string together with the wheel's current position.
     */
    public interface OnWheelSelectCompleteListener{
        void onComplete(String item,int position);
    }
}
