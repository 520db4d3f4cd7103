/*
 * Runs the main screen: a four-page ViewPager2 switched only by a custom bottom bar, under an app
 * bar whose cast icon shows and changes the TV connection. setupViews stores two preference flags,
 * builds the pager and highlights the first tab, and onReady wires the clicks. Swiping is off and
 * the page callback is empty, so each bottom-bar click has to call both setCurrentItem and
 * selectTab to keep the highlight, the title and the page in step.
 */
package com.quanera.remote.tv.smart.ui.main

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import app.base.BindingActivity
import app.binding.MainScreenBinding
import app.dialog.ConnectTvDialog
import app.dialog.DisconnectDialog
import app.media.MainPagerAdapter
import app.remote.ui.ChannelFragment
import app.remote.ui.MediaChooserFragment
import app.remote.ui.RemoteFragment
import app.remote.ui.SettingsFragment
import app.util.onClick
import com.quanera.remote.tv.smart.R
import com.quanera.remote.tv.smart.data.local.SharedPreUtils
import com.quanera.remote.tv.smart.ui.search.SearchDeviceActivity
import com.connectsdk.TVConnected

class MainActivity : BindingActivity<MainScreenBinding>() {
    companion object {
        const val INITIAL_TAB = 0
    }

    private var pagerAdapter: MainPagerAdapter? = null

    override fun getLayoutId() = R.layout.main_screen

    override fun setupViews() {

        if (SharedPreUtils.instance == null) {
            SharedPreUtils.instance = SharedPreUtils() // Əgər yoxdursa yarat
        }

        // Stores SESSION_OPEN_APP as true on every setup; apply() writes in the background without
        // blocking the UI thread.
        val sharedPreferences = this.getSharedPreferences("SESSION_OPEN_APP", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("SESSION_OPEN_APP", true)
        editor.apply()


        if (SharedPreUtils.instance == null) {
            SharedPreUtils.instance = SharedPreUtils() // Əgər yoxdursa yarat
        }

        // CONSENT_APP is likewise set to true unconditionally.
        val consentPreferences = this.getSharedPreferences("CONSENT_APP", Context.MODE_PRIVATE)
        val consentEditor = consentPreferences.edit()
        consentEditor.putBoolean("CONSENT_APP", true)
        consentEditor.apply()


        // ── ViewPager2 ────────────────────────────────────────────────────────
        pagerAdapter = MainPagerAdapter(supportFragmentManager, lifecycle).also { adapter ->
            adapter.fragments += RemoteFragment()
            adapter.fragments += MediaChooserFragment()
            adapter.fragments += ChannelFragment()
            adapter.fragments += SettingsFragment()
        }

        binding.pager.apply {
            // Page indices follow insertion order: 0 remote, 1 media chooser, 2 channel, 3
            // settings, the same indices selectTab handles.
            adapter = pagerAdapter
            // Swiping is disabled so pages change only through the bottom-bar handlers, which also
            // update the highlight.
            isUserInputEnabled = false
            // With four pages, a limit of 4 keeps every created fragment alive between tab
            // switches.
            offscreenPageLimit = 4

            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                    }
                }
            )
        }

        selectTab(INITIAL_TAB)
    }

    // ── Tab bar ───────────────────────────────────────────────────────────────

    /**
     * [position] → tab sırası (0-based): seçilmiş tab-ı vurğulayır və başlığı yeniləyir.
     */
    fun selectTab(position: Int) {
        // Dims all icons and labels to 0.3, then the when block raises the chosen tab to 1; a
        // position outside 0..3 leaves every tab dimmed.
        with(binding.bottomBar) {
            tabIconRemote.alpha = 0.3f; tabLabelRemote.alpha = 0.3f
            tabIconCast.alpha = 0.3f; tabLabelCast.alpha = 0.3f
            tabIconChannel.alpha = 0.3f; tabLabelChannel.alpha = 0.3f
            tabIconSetting.alpha = 0.3f; tabLabelSetting.alpha = 0.3f
        }
        when (position) {
            // Tab 0 does not touch tvTitle, so the title keeps whatever text was set last.
            0 -> with(binding.bottomBar) {
                tabIconRemote.alpha = 1f; tabLabelRemote.alpha = 1f
            }

            1 -> with(binding.bottomBar) {
                binding.appBar.tvTitle.text = getString(R.string.cast_media)
                tabIconCast.alpha = 1f; tabLabelCast.alpha = 1f
            }

            2 -> with(binding.bottomBar) {
                binding.appBar.tvTitle.text = getString(R.string.live_channel)
                tabIconChannel.alpha = 1f; tabLabelChannel.alpha = 1f
            }

            3 -> with(binding.bottomBar) {
                binding.appBar.tvTitle.text = getString(R.string.setting)
                tabIconSetting.alpha = 1f; tabLabelSetting.alpha = 1f
            }
        }
    }

    // ── Back → ConnectTvDialog ────────────────────────────────────────────────

    override fun onBackPressed() {
        // Back opens ConnectTvDialog, cancelable, and does not finish the activity here.
        ConnectTvDialog(this, true).show()
    }


    fun setTitle(title: String) {
        binding.appBar.tvTitle.text = title
    }


    override fun onReady() {

        // Connection state is read at click time. When connected, it shows the disconnect dialog
        // with the TV name and a DisconnectTvAction for this activity; otherwise the device search
        // screen opens.
        binding.appBar.ivCast.onClick {
            if (TVConnected.getInstance().isConnected) {
                val tvName = TVConnected.getInstance().deviceName
                DisconnectDialog(this@MainActivity, tvName, DisconnectTvAction(this@MainActivity)).show()
            } else {
                this@MainActivity.startActivityWithAnimation(SearchDeviceActivity::class.java, null)
            }
        }

        // A click on the tab already shown is ignored; otherwise the pager moves and selectTab
        // refreshes the highlight and title for the same index.
        binding.bottomBar.viewRemote.onClick { if (binding.pager.currentItem != 0) {
            binding.pager.setCurrentItem(0)
            selectTab(0)
        } }

        binding.bottomBar.viewCast.onClick { if (binding.pager.currentItem != 1) {
            binding.pager.setCurrentItem(1)
            selectTab(1)
        } }

        binding.bottomBar.viewChannel.onClick { if (binding.pager.currentItem != 2) {
            binding.pager.setCurrentItem(2)
            selectTab(2)
        } }

        binding.bottomBar.viewSetting.onClick {
            if (binding.pager.currentItem != 3) {
                binding.pager.setCurrentItem(3)
                selectTab(3)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Re-read on every resume so that coming back from the device search screen shows the
        // current connection state.
        binding.appBar.ivCast.setImageResource(
            if (TVConnected.getInstance().isConnected) R.drawable.ic_connect else R.drawable.ic_disconnect
        )
    }
}
