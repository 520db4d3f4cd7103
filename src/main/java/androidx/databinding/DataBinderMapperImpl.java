/*
 * Maps each bound layout resource id to the binding class that wraps an inflated view of it, and
 * maps a root tag back to its layout id. LAYOUT_IDS and LAYOUT_NAMES are parallel arrays, and both
 * lookups match on the tag "layout/<name>_0" built from the name at the same index. getDataBinder
 * first resolves the index, then checks the root view's tag, and only then constructs the binding
 * through its switch. Adding a layout means adding its id and name at the same index and a case in
 * the switch.
 */
package androidx.databinding;

import android.view.View;

import app.binding.AppBarMainBinding;
import app.binding.HowToUseBinding;
import app.binding.BottomBarMainBinding;
import app.binding.CastBottomSheetBinding;
import app.binding.ConnectFireTvBinding;
import app.binding.ConnectTvBinding;
import app.binding.DisconnectBinding;
import app.binding.IconLabelBinding;
import app.binding.ImageConstraintBinding;
import app.binding.ImageFrameBinding;
import app.binding.ImageListBinding;
import app.binding.ImageTextLinearBinding;
import app.binding.ImagesOverlayBinding;
import app.binding.ListLayoutBinding;
import app.binding.LottieRecyclerBinding;
import app.binding.LottieTextBinding;
import app.binding.MainContentBinding;
import app.binding.PagerBarBindingImpl;
import app.binding.PagerMainBinding;
import app.binding.PairingAlertBinding;
import app.binding.PinCodeBinding;
import app.binding.SearchDeviceBinding;
import app.binding.ProgressListBinding;
import app.binding.RatingCardBinding;
import app.binding.RemoteKeysBinding;
import app.binding.RoundedImageContentBinding;
import app.binding.SectionBinding;
import app.binding.SelectableRowBinding;
import app.binding.SplashBinding;
import app.binding.DeviceGroupBinding;
import app.binding.VideoListBinding;
import app.binding.WebViewLayoutBinding;

import com.quanera.remote.tv.smart.R;

import java.util.Collections;
import java.util.List;

/**
 * The mapper the data-binding annotation processor would generate: each bound layout to its
 * binding class, checked by the root tag "layout/<name>_0". DataBindingUtil instantiates it by
 * this name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Entry i must be the layout whose name is LAYOUT_NAMES[i], since indexOf and getLayoutId move
     * between the two arrays by index; both hold 32 entries.
     */
    private static final int[] LAYOUT_IDS = {
            R.layout.activity_faq, R.layout.activity_how_to_use, R.layout.activity_language, R.layout.activity_policy,
            R.layout.activity_scm, R.layout.activity_search_device, R.layout.activity_splash, R.layout.app_bar_main,
            R.layout.bottom_bar_main, R.layout.cast_bottom_sheet, R.layout.connect_fire_tv, R.layout.connect_tv,
            R.layout.disconnect, R.layout.fragment_channel, R.layout.fragment_media_chooser, R.layout.fragment_remote,
            R.layout.item_device, R.layout.item_device_group, R.layout.item_pager, R.layout.item_photo,
            R.layout.item_queue, R.layout.item_thumb, R.layout.item_video, R.layout.lottie_list,
            R.layout.main_screen, R.layout.pager_bar, R.layout.pager_list, R.layout.pairing_alert,
            R.layout.pin_code, R.layout.rating_card, R.layout.select_row_binding, R.layout.video_list};

    /**
     * Each name is checked as "layout/" + name + "_0", so "pin_code" expects the root tag
     * "layout/pin_code_0".
     */
    private static final String[] LAYOUT_NAMES = {
            "activity_faq", "activity_how_to_use", "activity_language", "activity_policy",
            "activity_scm", "activity_search_device", "activity_splash", "app_bar_main",
            "bottom_bar_main", "cast_bottom_sheet", "connect_fire_tv", "connect_tv",
            "disconnect", "fragment_channel", "fragment_media_chooser", "fragment_remote",
            "item_device", "item_device_group", "item_pager", "item_photo",
            "item_queue", "item_thumb", "item_video", "lottie_list",
            "main_screen", "pager_bar", "pager_list", "pairing_alert",
            "pin_code", "rating_card", "select_row_binding", "video_list"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from LAYOUT_IDS gives -1, and the method returns null instead of throwing,
        // so layouts without a binding are passed over quietly.
        int index = indexOf(layoutId);
        if (index < 0) {
            return null;
        }
        // The tag comes from the inflated root; a null tag never equals the expected string, so it
        // throws below rather than returning null.
        Object tag = view.getTag();
        // Example: R.layout.disconnect sits at index 12, so the root must carry
        // "layout/disconnect_0"; any other tag raises IllegalArgumentException with the received
        // value.
        if (!("layout/" + LAYOUT_NAMES[index] + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[index] + " is invalid. Received: " + tag);
        }
        // Reached only for ids found by indexOf, so a case must exist for every id in LAYOUT_IDS
        // or the default below returns null for a layout that passed the tag check.
        switch (layoutId) {
            case R.layout.activity_faq: return new ImageListBinding(component, view);
            case R.layout.activity_how_to_use: return new HowToUseBinding(component, view);
            case R.layout.activity_language: return new ListLayoutBinding(component, view);
            case R.layout.activity_policy: return new WebViewLayoutBinding(component, view);
            case R.layout.activity_scm: return new LottieTextBinding(component, view);
            case R.layout.activity_search_device: return new SearchDeviceBinding(component, view);
            case R.layout.activity_splash: return new SplashBinding(component, view);
            case R.layout.app_bar_main: return new AppBarMainBinding(component, view);
            case R.layout.bottom_bar_main: return new BottomBarMainBinding(component, view);
            case R.layout.cast_bottom_sheet: return new CastBottomSheetBinding(component, view);
            case R.layout.connect_fire_tv: return new ConnectFireTvBinding(component, view);
            case R.layout.connect_tv: return new ConnectTvBinding(component, view);
            case R.layout.disconnect: return new DisconnectBinding(component, view);
            case R.layout.fragment_channel: return new ProgressListBinding(component, view);
            case R.layout.fragment_media_chooser: return new SectionBinding(component, view);
            case R.layout.fragment_remote: return new RemoteKeysBinding(component, view);
            case R.layout.item_device: return new IconLabelBinding(component, view);
            case R.layout.item_device_group: return new DeviceGroupBinding(component, view);
            case R.layout.item_pager: return new ImageFrameBinding(component, view);
            case R.layout.item_photo: return new RoundedImageContentBinding(component, view);
            case R.layout.item_queue: return new ImagesOverlayBinding(component, view);
            case R.layout.item_thumb: return new ImageConstraintBinding(component, view);
            case R.layout.item_video: return new ImageTextLinearBinding(component, view);
            case R.layout.lottie_list: return new LottieRecyclerBinding(component, view);
            case R.layout.main_screen: return new MainContentBinding(component, view);
            case R.layout.pager_bar: return new PagerBarBindingImpl(component, view);
            case R.layout.pager_list: return new PagerMainBinding(component, view);
            case R.layout.pairing_alert: return new PairingAlertBinding(component, view);
            case R.layout.pin_code: return new PinCodeBinding(component, view);
            case R.layout.rating_card: return new RatingCardBinding(component, view);
            case R.layout.select_row_binding: return new SelectableRowBinding(component, view);
            case R.layout.video_list: return new VideoListBinding(component, view);
            // Hit only if an id is in LAYOUT_IDS but has no case here.
            default: return null;
        }
    }

    /**
     * Always null, so a caller that passes several root views gets no binding from this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No bound layout has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A string is rebuilt for each entry; for "layout/pager_bar_0" the loop stops at index 25
        // and returns R.layout.pager_bar.
        for (int i = 0; i < LAYOUT_NAMES.length; i++) {
            if (("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
                return LAYOUT_IDS[i];
            }
        }
        // 0 means no match; this also covers a null tag, because equals(null) is false.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // The only BR id is _all (0); no layout declares a variable.
        return id == 0 ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // No other mapper is added, so layout lookups go only through the arrays and switch above.
        return Collections.emptyList();
    }

    /**
     * A linear scan that returns the first matching index, which is then used for both
     * LAYOUT_NAMES and the tag check.
     */
    private static int indexOf(int layoutId) {
        for (int i = 0; i < LAYOUT_IDS.length; i++) {
            if (LAYOUT_IDS[i] == layoutId) {
                return i;
            }
        }
        return -1;
    }
}
