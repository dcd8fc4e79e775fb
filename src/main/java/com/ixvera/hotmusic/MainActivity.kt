/*
 * Builds the main screen as a two-page pager, with the home page at position 0 and the mine page
 * at position 1, linked to a tab layout. initViewsAndEvents first sets the status bar and requests
 * the system config. It then installs the adapter and turns off swiping, so pages do not change by
 * finger drag. Last, it binds the tab layout and registers a callback that restyles the status bar
 * for whichever page is selected.
 */
package com.ixvera.hotmusic

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.ixvera.base.utils.StatusBarUtils
import com.ixvera.hotmusic.base.BaseActivity
import com.ixvera.hotmusic.base.utils.SystemConfigUtil
import com.ixvera.hotmusic.databinding.ActivityMainBinding
import com.ixvera.hotmusic.fragment.HomeFragment
import com.ixvera.hotmusic.user.fragment.MineFragment

class MainActivity : BaseActivity<ActivityMainBinding>() {

    override fun initViewsAndEvents() {//初始化一些操作
        initStatusBar(false)
        SystemConfigUtil.getInstance().getSystemConfig(this)
        // Fragments are created on demand, and any position other than 0 yields a new
        // MineFragment.
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) HomeFragment()
                else MineFragment()
            }
        }
        binding.viewPager2.isUserInputEnabled = false
        ViewPager2Delegate.install(binding.viewPager2, binding.tabLayout)
        // Both pages call translucentStatusBar with the same first flag, and only the last flag
        // differs: false on the home page, true on the mine page.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        StatusBarUtils.translucentStatusBar(this@MainActivity, true, false)
                    }
                    1 -> {
                        runOnUiThread {
                            StatusBarUtils.translucentStatusBar(this@MainActivity, true, true)
                        }
                    }
                }
            }
        })
    }

    override fun onClickEvent(view: View?) {
    }
}
