/*
 * Shows the balance detail screen as three swipeable pages, each a ClassWalltListFragment created
 * with 0, 3 or 4, titled 全部, 收入记录 and 支出记录. A date range picked in the calendar dialog from the
 * title bar icon is stored in start_data and end_data and handed only to the fragment on the
 * current page. Selecting another page hands it the same stored range. initViewsAndEvents sets up
 * the title bar, then initView creates the fragments, then the content view is shown.
 */
package com.ixvera.hotmusic.wallet;

import android.text.TextPaint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.hotmusic.base.BaseStateActivity;
import com.ixvera.hotmusic.wallet.databinding.ActivityWalletDetailBinding;
import com.ixvera.hotmusic.wallet.dialog.CalendarScreenDialog;

import java.util.ArrayList;

/**
 * 余额明细
 */
public class UserWalletDetailActivity extends BaseStateActivity<ActivityWalletDetailBinding> {

    /**
     * start_data and end_data hold the last range chosen in the dialog. They stay empty strings
     * until a range is picked, so a page selected before any pick is passed two empty strings.
     */
    private String start_data = "";
    private String end_data = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("余额明细", Title.BLACK_TITLE);
        inflate.icCommonTitleBar.ivRight.setImageResource(R.mipmap.ic_date_icon);
        inflate.icCommonTitleBar.ivRight.setVisibility(View.VISIBLE);
        inflate.icCommonTitleBar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarScreenDialog dialog = new CalendarScreenDialog(mActivity);
                dialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
                    @Override
                    public void OnCalendarListener(String start, String end) {
                        start_data = start;
                        end_data = end;
                        // Only the visible page gets the new range here; the other pages get it
                        // later through onPageSelected when the user moves to them.
                        getStartEnd();
                    }
                });
                dialog.show();
            }
        });
        initView();
        showContentView();
    }

    @Override
    public void onClickEvent(View view) {

    }

    /**
     * 各种TabLaout代码
     */
    private void initView() {
        binding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                getStartEnd();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Page order 0, 1, 2 matches the tab titles below and the branches in getStartEnd. The
        // values 0, 3 and 4 are only passed through to getInstance.
        fragment = ClassWalltListFragment.getInstance(0);
        fragment2 = ClassWalltListFragment.getInstance(3);
        fragment3 = ClassWalltListFragment.getInstance(4);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(fragment);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        // With three pages and a limit of 3, none of the pages is dropped, so the fragments held
        // in the fields stay the ones that get the range.
        binding.vpContent.setOffscreenPageLimit(3);
        binding.tabLayout.setViewPager(binding.vpContent, new String[]{"全部", "收入记录", "支出记录"}, this, fragmentList);

        // Bolds only the first tab's title at start. This relies on the tab layout's first child
        // being the LinearLayout of tabs and each tab containing tv_tab_title; the cast fails if
        // that layout changes.
        LinearLayout firstTab = (LinearLayout) binding.tabLayout.getChildAt(0);
        TextView tv_tab_title = firstTab.getChildAt(0).findViewById(R.id.tv_tab_title);
        TextPaint paint = tv_tab_title.getPaint();
        paint.setFakeBoldText(true);
    }


    private ClassWalltListFragment fragment;
    private ClassWalltListFragment fragment2;
    private ClassWalltListFragment fragment3;

    /**
     * Chooses the fragment by the pager's current index. Any index outside 0 to 2 sends nothing.
     */
    private void getStartEnd() {
        if (binding.vpContent.getCurrentItem() == 0) {
            fragment.setStartEnd(start_data, end_data);
        } else if (binding.vpContent.getCurrentItem() == 1) {
            fragment2.setStartEnd(start_data, end_data);
        } else if (binding.vpContent.getCurrentItem() == 2) {
            fragment3.setStartEnd(start_data, end_data);
        }
    }

}
