/*
 * Drives the player screen for one song: it reads the song id and trial settings from the launch
 * extras, asks the shared music binder to play that song unless it is already current, and then
 * redraws from the binder's state. Redraws come from its own clicks and seek gestures and from
 * broadcasts handled in mMusicReceiverListener, which maps each player action to the matching show
 * methods. Collection status goes through two server requests, and downloads are queued with Aria
 * with the song stored as JSON in the task so MyDownloadActivity can rebuild it. The receiver
 * registered during setup is unregistered in onDestroy.
 */
package com.ixvera.hotmusic.music

import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.SeekBar
import com.arialyy.aria.core.Aria
import com.google.gson.Gson
import com.ixvera.base.imageload.ImageLoader
import com.ixvera.base.utils.StringUtils
import com.ixvera.hotmusic.base.BaseActivity
import com.ixvera.hotmusic.base.app.BaseRequestApi
import com.ixvera.hotmusic.base.manager.AccountManger
import com.ixvera.hotmusic.music.adapter.MusicTagAdapter
import com.ixvera.hotmusic.music.app.MusicApplication
import com.ixvera.hotmusic.music.bean.MusicBean
import com.ixvera.hotmusic.music.databinding.ActivityMusicPlayBinding
import com.ixvera.hotmusic.music.dialog.PlayModeDialgo
import com.ixvera.hotmusic.music.dialog.PlayerSetDialog
import com.ixvera.hotmusic.music.receiver.MusicBroadcastReceiver
import com.ixvera.hotmusic.music.receiver.ReceiverManager
import com.ixvera.network.ProRequest
import com.ixvera.network.bean.BaseBean
import com.ixvera.network.noHttp.core.ICallback
import com.lxj.xpopup.XPopup
import java.io.File

/**
 * 播放页
 */
class MusicPlayActivity : BaseActivity<ActivityMusicPlayBinding>() {
    /**
     * Null when the extras lack it; compared with the binder's current song to decide whether to
     * start playback.
     */
    private var aid: String? = null
    private var vip = false
    /**
     * Trial length in seconds, used only for the toast at setup; the trial cut-off check on pause
     * uses the song's own vip_listentime instead.
     */
    private var vipListenTime = 0

    private val tagAdapter by lazy { MusicTagAdapter() }
    /**
     * Created lazily on first use during setup, and the same instance is unregistered in
     * onDestroy.
     */
    private val mMusicBroadcastReceiver: MusicBroadcastReceiver by lazy { MusicBroadcastReceiver() }

    //拖动进度条时不随播放更新
    private var isTracking = false

    /**
     * A null bundle or missing keys give null, false and 0, so no trial message is shown.
     */
    override fun getBundleData(bundle: Bundle?) {
        aid = bundle?.getString("aid")
        vip = bundle?.getBoolean("vip") ?: false
        vipListenTime = bundle?.getInt("vip_listentime") ?: 0
    }

    override fun initViewsAndEvents() {
        addTopMargin(binding!!.ivBack)
        binding!!.rvTag.adapter = tagAdapter
        setClick(binding!!.ivBack, binding!!.ivPaue, binding!!.ivLast, binding!!.ivNext, binding!!.ivMode,
            binding!!.ivSet, binding!!.ivCollection, binding!!.ivDown)
        // Seeking happens once, on release: while dragging only the time label follows the thumb,
        // and isTracking stops showProgress from pulling the thumb back to the playing position.
        binding!!.seekbarProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is in milliseconds, matching the max set from binder.duration in
                // showProgress, so a thumb at 95000 means 95 seconds into the song.
                if (fromUser) {
                    binding!!.tvPlayTime.text = StringUtils.millisecondConversionTime(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isTracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // isTracking is cleared before showProgress, which otherwise returns early and
                // leaves the bar out of step with the player.
                isTracking = false
                MusicApplication.getApplication().getmMusicBinder()?.seekTo(seekBar.progress)
                showProgress()
            }
        })

        // The receiver is registered before the binder check below, so the unregister in onDestroy
        // always has a matching registration even when setup stops early.
        mMusicBroadcastReceiver.setmMusicReceiverListener(mMusicReceiverListener)
        ReceiverManager.registerMusicReceiver(this, mMusicBroadcastReceiver)

        // Without a bound service nothing is played or drawn and the screen keeps its layout
        // defaults.
        val binder = MusicApplication.getApplication().getmMusicBinder() ?: return
        // 当前歌曲就是打开的歌曲时继续播放, 否则播放新的歌曲
        if (binder.currentSong?.aid != aid) {
            // Opening the song that is already current resumes the display without restarting it;
            // any other aid starts that song.
            binder.playMusic(aid)
        }
        // Trial notice only when the extras mark the song vip and the account is not vip.
        if (vip && !AccountManger.getInstance().isVip) {
            toast("会员歌曲，可试听${vipListenTime}秒")
        }
        showSong()
        showPlayState()
        showMode()
        showProgress()
    }

    /**
     * 歌曲信息, 歌词, 标签, 收藏和下载状态
     */
    private fun showSong() {
        val song = MusicApplication.getApplication().getmMusicBinder()?.currentSong ?: return
        binding!!.tvTitle.text = song.song_name
        binding!!.tvSubtitle.text = song.author_name
        ImageLoader.loadNetImage(this, song.img, R.mipmap.ic_logo, binding!!.civCover)
        ImageLoader.loadNetImage(this, song.img, binding!!.ivBg)
        // Tag list: the label first when non-empty, then every image_label entry, so label "Pop"
        // with image_label [A, B] gives [Pop, A, B].
        val tags = ArrayList<String>()
        if (!StringUtils.isEmpty(song.label)) {
            tags.add(song.label)
        }
        tags.addAll(song.image_label)
        tagAdapter.addNewData(tags)
        binding!!.lrcviewSong.loadLrc(song.lyric)
        showCollection()
        // Counted as downloaded when the song is flagged is_download, as the rows saved by
        // MyDownloadActivity are, or when Aria holds a completed task for the same play_url; a
        // task still running keeps the download button visible.
        val downloaded = song.isIs_download || Aria.download(this).getFirstDownloadEntity(song.play_url)?.isComplete == true
        binding!!.ivDown.visibility = if (downloaded) View.GONE else View.VISIBLE
        binding!!.ivDownloaded.visibility = if (downloaded) View.VISIBLE else View.GONE
        // Each song redraw triggers a detail request so the collection icon reflects the server's
        // state.
        getDetail(song.aid)
    }

    private fun showCollection() {
        val song = MusicApplication.getApplication().getmMusicBinder()?.currentSong ?: return
        binding!!.ivCollection.setImageResource(if (song.isCollection) R.mipmap.ic_player_collection else R.mipmap.ic_player_collection_no)
    }

    private fun showPlayState() {
        // A missing binder counts as not playing, so the play icon is shown.
        val playing = MusicApplication.getApplication().getmMusicBinder()?.playState ?: false
        binding!!.ivPaue.setImageResource(if (playing) R.mipmap.ic_player_pause else R.mipmap.ic_player_play)
    }

    private fun showMode() {
        // Modes 2 and 3 get their own icons; 1, any other value or a missing binder fall back to
        // the list icon, matching the toasts in onClickEvent.
        when (MusicApplication.getApplication().getmMusicBinder()?.playModel) {
            2 -> binding!!.ivMode.setImageResource(R.mipmap.ic_player_mode_one)
            3 -> binding!!.ivMode.setImageResource(R.mipmap.ic_player_mode_random)
            else -> binding!!.ivMode.setImageResource(R.mipmap.ic_player_mode_list)
        }
    }

    private fun showProgress() {
        val binder = MusicApplication.getApplication().getmMusicBinder() ?: return
        // Skipped while the user drags, so progress broadcasts during a drag do not move the thumb
        // under the finger.
        if (isTracking) return
        // Max and progress both come from the binder in milliseconds, narrowed to Int for the
        // SeekBar.
        binding!!.seekbarProgress.max = binder.duration.toInt()
        binding!!.seekbarProgress.progress = binder.progress.toInt()
        binding!!.tvPlayTime.text = StringUtils.millisecondConversionTime(binder.progress)
        binding!!.tvTime.text = StringUtils.millisecondConversionTime(binder.duration)
        binding!!.lrcviewSong.updateTime(binder.progress)
    }

    /**
     * 歌曲详情, 取收藏状态
     */
    private fun getDetail(songId: String) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/m7440/66bdbddc001fa")).apply {
            addParam("aid", songId)
        }.build().postAsync(true, object : ICallback<BaseBean<MusicBean>> {
            override fun onSuccess(data: BaseBean<MusicBean>?) {
                // Unsuccessful or empty responses are dropped without a message, as are network
                // failures below.
                if (data == null || !data.isSucc || data.data == null) return
                val song = MusicApplication.getApplication().getmMusicBinder()?.currentSong ?: return
                // The song may change while the request is in flight; a reply for an older song is
                // ignored so it cannot overwrite the current song's flag.
                if (song.aid != songId) return
                // Only the collection flag is taken from the detail; the rest of the playing song
                // stays as the binder holds it.
                song.is_collection = data.data!!.is_collection
                showCollection()
            }

            override fun onFail(error_code: Int, msg: String) {
            }
        })
    }

    /**
     * 收藏/取消收藏
     */
    private fun collection() {
        // Stops here, before any request, when checkLogin returns false.
        if (!AccountManger.getInstance().checkLogin()) return
        // The song is captured now, so a successful toggle is applied to this object even if
        // playback has moved on, while showCollection draws whichever song is current.
        val song = MusicApplication.getApplication().getmMusicBinder()?.currentSong ?: return
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("/api/m7440/66bdd8e4ed577")).apply {
            // The same id is sent under both parameter names.
            addParam("music_id", song.aid)
            addParam("aid", song.aid)
        }.build().postAsync(true, object : ICallback<BaseBean<Any>> {
            override fun onSuccess(data: BaseBean<Any>?) {
                if (data == null) return
                toast(data.msg)
                if (data.isSucc) {
                    // The request toggles the server state, so the local flag flips to match:
                    // collected becomes 0, not collected becomes 1.
                    song.is_collection = if (song.isCollection) 0 else 1
                    showCollection()
                }
            }

            override fun onFail(error_code: Int, msg: String) {
                toast(msg)
            }
        })
    }

    /**
     * 下载, 交给下载列表(Aria), 歌曲信息存在任务的扩展字段
     */
    private fun download() {
        val song = MusicApplication.getApplication().getmMusicBinder()?.currentSong ?: return
        // Vip songs can be downloaded only by vip accounts.
        if (song.isVip && !AccountManger.getInstance().isVip) {
            toast("开通会员后可下载")
            return
        }
        // Duplicate guard: a song already flagged local, or any Aria task for this URL whatever
        // its state, is not queued again.
        if (song.isIs_download || Aria.download(this).taskExists(song.play_url)) {
            toast("已在下载列表中")
            return
        }
        // File name is the song id, an underscore and the URL's last path segment, so aid 12 with
        // .../music/b.mp3 gives 12_b.mp3 in the app's Music files directory; the task's extend
        // field then carries the whole song as Gson JSON, which MyDownloadActivity parses back
        // into PlaySongBean to list, save and play the file.
        val file = File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), song.aid + "_" + song.play_url.substringAfterLast('/'))
        // 存到应用自己的目录, 不需要读写权限
        Aria.download(this).load(song.play_url)
            .ignoreCheckPermissions()
            .setFilePath(file.absolutePath)
            .setExtendField(Gson().toJson(song))
            .create()
        toast("已加入下载列表")
    }

    override fun onClickEvent(view: View?) {
        // Fetched once per click; buttons that need it do nothing when it is missing, while back
        // and settings work regardless.
        val binder = MusicApplication.getApplication().getmMusicBinder()
        when (view?.id) {
            R.id.iv_back -> finish()
            R.id.iv_paue -> {
                if (binder == null) return
                // One button toggles pause and start; the icon is not changed here but by
                // showPlayState, which the receiver calls on start and pause broadcasts.
                if (binder.playState) binder.pause() else binder.start()
            }
            R.id.iv_last -> binder?.previous()
            R.id.iv_next -> binder?.next()
            R.id.iv_mode -> {
                // The dialog reports the chosen mode as 1, 2 or 3; it is stored on the binder, the
                // icon is redrawn and a matching toast is shown.
                XPopup.Builder(this).asCustom(PlayModeDialgo(this) { playMode ->
                    binder?.playModel = playMode
                    showMode()
                    when (playMode) {
                        1 -> toast("列表循环")
                        2 -> toast("单曲循环")
                        3 -> toast("随机播放")
                    }
                }).show()
            }
            R.id.iv_set -> XPopup.Builder(this).asCustom(PlayerSetDialog(this)).show()
            R.id.iv_collection -> collection()
            R.id.iv_down -> download()
        }
    }

    /**
     * Maps each player broadcast to redraws: a new song redraws everything song-related, start,
     * stop and pause redraw the button and bar, progress ticks only move the bar, and an error
     * resets the button with a toast.
     */
    private val mMusicReceiverListener = MusicBroadcastReceiver.MusicReceiverListener { context, intent ->
        when (intent.action) {
            "com.tenz.tenzmusic_music_play_song" -> {
                showSong()
                showProgress()
            }
            "com.tenz.tenzmusic_music_play_start", "com.tenz.tenzmusic_music_play_stop" -> {
                showPlayState()
                showProgress()
            }
            "com.tenz.tenzmusic_music_playing" -> showProgress()
            "com.tenz.tenzmusic_music_play_pause" -> {
                showPlayState()
                showProgress()
                val binder = MusicApplication.getApplication().getmMusicBinder() ?: return@MusicReceiverListener
                val song = binder.currentSong ?: return@MusicReceiverListener
                // Trial end check on pause: vip_starttime and vip_listentime are seconds, so with
                // 30 and 60 a pause at 90000 ms or later shows the trial-over message, while one
                // at 89000 ms does not.
                if (song.isVip && !AccountManger.getInstance().isVip
                    && binder.progress >= (song.vip_starttime + song.vip_listentime) * 1000L) {
                    toast("试听结束，开通会员可收听完整版")
                }
            }
            "com.tenz.tenzmusic_music_play_error" -> {
                showPlayState()
                toast("播放失败")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in initViewsAndEvents.
        ReceiverManager.unRegisterMusicReceiver(this, mMusicBroadcastReceiver)
    }
}
