/* Stand-in for DslTabLayout (com.angcyo.tablayout), not served: links a ViewPager2 and a DslTabLayout so that selecting either selects the other. */
package com.angcyo.tablayout.delegate2;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

public class ViewPager2Delegate {

    public static void install(ViewPager2 viewPager, DslTabLayout tabLayout) {
        tabLayout.setCurrentItem(viewPager.getCurrentItem(), false);
        tabLayout.setOnTabSelectedListener(index -> viewPager.setCurrentItem(index, false));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentItem(position, false);
            }
        });
    }
}
