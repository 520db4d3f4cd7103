/*
 * Runs the settings screen. initViews fills in the haptic checkbox and its status, and
 * initListeners wires each row to its action. The haptic row and initViews share the
 * "haptic_feedback" boolean in the "settings" preferences, reached through an AppSettings
 * singleton that is created on first use. The other rows open the language, FAQ and policy
 * screens, post a share intent, show a rating dialog until the user has rated, or send a feedback
 * email.
 */
package app.remote.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.app.AppSettings
import app.base.BindingFragment
import app.binding.SelectableRowBindingBase
import app.dialog.RatingDialog
import app.media2.EmailSender
import app.util.ViewHelpers
import com.quanera.remote.tv.smart.R
import com.quanera.remote.tv.smart.data.local.SharedPreUtils
import com.quanera.remote.tv.smart.ui.help.FaqActivity
import com.quanera.remote.tv.smart.ui.language.LanguageActivity
import com.quanera.remote.tv.smart.ui.policy.PolicyActivity

class SettingsFragment : BindingFragment<SelectableRowBindingBase>() {
    /**
     * Supplies the layout resource behind the binding used by every listener here.
     */
    override fun getLayoutId(): Int {
        return R.layout.select_row_binding
    }

    override fun initListeners() {
        ViewHelpers.setOnClick(binding.viewVibrate) {
            val c = requireContext()
            // AppSettings is created on first use with this fragment's context. Later taps, and
            // initViews, reuse that instance and the context stored in it.
            if (AppSettings.instance == null) {
                val settings = AppSettings()
                settings.context = c
                AppSettings.instance = settings
            }
            val settings = AppSettings.instance!!
            // The new value is read before the checkbox flips, so it equals the checkbox state
            // after the flip. A checked box writes false and is left unchecked.
            val shouldEnable = !binding.cbVibrate.isChecked()
            val editor = settings.context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
            editor.putBoolean("haptic_feedback", shouldEnable)
            // initViews reads the same key with a default of true, so a key that was never written
            // shows as enabled.
            editor.apply()
            binding.cbVibrate.setChecked(!binding.cbVibrate.isChecked())
        }
        ViewHelpers.setOnClick(binding.viewLanguage) {
            val bundle = bundleOf("OpenSetting" to true)
            startActivityWithAnimation(LanguageActivity::class.java, bundle)
        }
        ViewHelpers.setOnClick(binding.viewFaq) {
            startActivityWithAnimation(
                FaqActivity::class.java,
                null
            )
        }
        ViewHelpers.setOnClick(binding.viewShare) {
            val c = requireContext()
            try {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.setType("text/plain")
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, c.getString(R.string.app_name))
                val shareBody =
                    c.getString(R.string.app_name) + "\n" + c.getString(R.string.share_via)
                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "$shareBody\nhttps://play.google.com/store/apps/details?id=com.quanera.remote.tv.smart"
                )
                // The intent is not started here. It is posted with a 250 ms delay on a Handler
                // bound to the calling thread's looper, and DelayedIntentRunnable carries the
                // context and the intent.
                Handler().postDelayed(DelayedIntentRunnable(c, 1, sharingIntent), 250)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        ViewHelpers.setOnClick(binding.viewRateUs) {
            if (SharedPreUtils.instance == null) {
                SharedPreUtils.instance = SharedPreUtils()
            }
            // count is a boolean flag read from the "data" preferences, false until rated=true has
            // been stored there.
            val count = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
                .getBoolean("rated", false)
            if (!count) {
                // The dialog is shown only while rated is false; otherwise a toast says the app
                // was rated before.
                val ratingDialog: RatingDialog = RatingDialog(
                    requireActivity(),
                    true,
                    ShowToastAction(this),
                    LogDismissAction.INSTANCE
                )
                ratingDialog.show()
            } else {
                Toast.makeText(requireContext(), R.string.rated_before, Toast.LENGTH_SHORT)
                    .show()
            }
        }
        ViewHelpers.setOnClick(binding.viewFeedback) {
            val c = requireContext()
            try {
                val appName = c.getString(R.string.app_name)
                val subject =
                    c.getString(R.string.email_suggest_subject, appName, c.getPackageName())
                val model = Build.MODEL
                val sdk = Build.VERSION.SDK_INT.toString()
                val subTitle = c.getString(R.string.email_suggest_sub_title, appName)
                // The version shown in the feedback body is the fixed text "1.0.0", the same text
                // set on tvVersion below.
                val info = c.getString(R.string.info, model, "1.0.0", sdk)
                // Four blank lines lead the body, ahead of the subtitle and device info framed by
                // dashed lines.
                val body = "\n\n\n\n-------------------------------\n$subTitle\n-------------------------------\n$info"
                val toEmail = "feedback@example.com"
                EmailSender.send(
                    c,
                    arrayOf(toEmail),
                    subject,
                    body
                )
            } catch (e: Exception) {
                // Any exception while building or sending the email ends in the cant_send_email
                // toast.
                Toast.makeText(c, c.getString(R.string.cant_send_email), Toast.LENGTH_SHORT)
                    .show()
                e.printStackTrace()
            }
        }
        ViewHelpers.setOnClick(binding.viewPrivacy) {
            startActivityWithAnimation(
                PolicyActivity::class.java,
                null
            )
        }
    }

    override fun initViews() {
        val context = requireContext()
        if (AppSettings.instance == null) {
            val settings = AppSettings()
            settings.context = context
            AppSettings.instance = settings
        }
        // With a default of true, haptic feedback counts as on until the row is first toggled.
        val enable = AppSettings.instance!!.context.getSharedPreferences("settings", Context.MODE_PRIVATE)
            .getBoolean("haptic_feedback", true)
        binding.cbVibrate.setChecked(enable)
        val hapticLive = HapticLiveData(requireContext())
        // The status text follows HapticLiveData while this fragment's lifecycle is active, apart
        // from the checkbox set just above.
        hapticLive.observe(this, Observer<Boolean?> { hapticEnabled ->
            binding.tvVibrateStatus.setText(getString(if (hapticEnabled!!) R.string.haptic_feedback_enabled else R.string.haptic_feedback_disabled))
        })
        binding.tvVersion.setText("1.0.0")
    }
}
