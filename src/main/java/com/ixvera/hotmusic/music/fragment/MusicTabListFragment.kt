/*
 * Shows a music category as a tab list of its child types above a ViewPager2. Each page of the
 * pager is a MusicListFragment for one child, or a single page for the category itself when it has
 * no children. Tapping a tab and turning a page both set isSelect on every item so that only the
 * item at that position is selected. The arguments supply musicType, showImg and enableRefresh.
 */
package com.ixvera.hotmusic.music.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ixvera.hotmusic.base.BaseFragment
import com.ixvera.hotmusic.music.adapter.MusicTypeTwoAdapter
import com.ixvera.hotmusic.music.bean.MusicTypeBean
import com.ixvera.hotmusic.music.databinding.FragmentMusicTabListBinding

class MusicTabListFragment : BaseFragment<FragmentMusicTabListBinding>() {


    /**
     * This is null when the arguments carry no musicType, and the single page then receives null
     * as its type.
     */
    val musicType: MusicTypeBean? by lazy {
        arguments?.getSerializable("musicType") as MusicTypeBean?
    }

    private val listAdapter: MusicTypeTwoAdapter by lazy {
        MusicTypeTwoAdapter(arguments?.getBoolean("showImg") ?: false)
    }

    override fun initViewsAndEvents(view: View?, savedInstanceState: Bundle?) {

        binding.rvType.adapter = listAdapter
        // Tapping item 2 of 4 leaves only item 2 selected and jumps the pager there without
        // animation.
        listAdapter.setOnItemClickListener { _, _, position ->
            for ((index, value) in listAdapter.data.withIndex()) {
                value.isSelect = index == position
            }
            listAdapter.notifyDataSetChanged()
            binding.vpMusic.setCurrentItem(position, false)
        }
        binding.vpMusic.adapter =
            object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun getItemCount(): Int {
                    return if (musicType?.children.isNullOrEmpty()) {//没有子标签使用当前标签
                        1
                    } else {
                        musicType?.children?.size ?: 1
                    }
                }

                override fun createFragment(position: Int): Fragment {
                    val listFragment = MusicListFragment()
                    listFragment.arguments = Bundle().apply {
                        putSerializable(
                            "musicType", if (musicType?.children.isNullOrEmpty()) {//没有子标签使用当前标签
                                musicType
                            } else {
                                // Pages index children directly, so page order matches tab order.
                                musicType?.children?.get(position) ?: musicType
                            }
                        )
                        // The refresh flag is read from this fragment's arguments, not from the
                        // child bundle being built, hence the qualified this.
                        putBoolean("enableRefresh", this@MusicTabListFragment.arguments?.getBoolean("enableRefresh") ?: false)
                    }
                    return listFragment
                }
            }
        // With swiping off, pages change only through tab taps.
        binding.vpMusic.isUserInputEnabled = false
        binding.vpMusic.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                for ((index, value) in listAdapter.data.withIndex()) {
                    value.isSelect = index == position
                }
                listAdapter.notifyDataSetChanged()

            }
        })
        if (!musicType?.children.isNullOrEmpty()) {
            // The first child is marked before the list reaches the adapter, matching the pager's
            // starting page 0.
            musicType?.children?.get(0)!!.isSelect = true
        }
        if ((musicType?.children?.size ?: 0) > 0) {
            listAdapter.addNewData(musicType?.children)
            binding.rvType.visibility = View.VISIBLE
        } else {
            binding.rvType.visibility = View.GONE
        }
    }

    override fun lazyInit(view: View?, savedInstanceState: Bundle?) {
    }

    override fun onClickEvent(view: View?) {
    }


    /**
     * FragmentStateAdapter tags pages "f" plus the item id, which by default equals the position,
     * so page 1 is "f1". Nothing happens if that page has not been created.
     */
    fun onRefresh() {
        (childFragmentManager.findFragmentByTag("f${binding.vpMusic.currentItem}") as? MusicListFragment)?.onRefresh()
    }
}
